/*
 * Base activity that the screens extend, used for setup they share. In onCreate it checks for a
 * VPN and a system HTTP proxy and finishes the task if it finds either. It then builds a
 * non-cancelable loading dialog and starts loading an interstitial ad, and subclasses show both.
 * onResume repeats the two checks but not the setup. The VPN check uses ConnectivityManager on API
 * 21 and up, and scans network interface names on older versions.
 */
package com.example.demotest.DFOOTRS;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.utils.StartupManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Created in loadInterstitialAd during onCreate, so subclasses can read it only after
     * super.onCreate returns; each call to loadInterstitialAd replaces it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built once in onCreate; it cannot be cancelled by the user, so each subclass that shows it
     * must also dismiss it.
     */
    public Dialog loadingDialog;

    /**
     * Collects the names of the interfaces that are up and reports whether "tun0" is among them.
     */
    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception e) {
            // If enumeration throws, including on a null interface enumeration, the names
            // collected so far are still checked.
            Log.d("VadThomasactivity", "checkMobileNetwork: " + e.getMessage());
        }

        // Matches this exact name only, so an up interface named, say, "tun1" gives false.
        return networkList.contains("tun0");

    }

    /**
     * Reads the JVM system property; any non-null proxy host ends the app.
     */
    private void handleProxy() {
        if (System.getProperties().getProperty("http.proxyHost") != null) {
            closeApp();
        }
    }

    /**
     * Returns whether the VPN network is connected or connecting. With no active network, or no
     * VPN network listed, it returns false. If anything throws, result stays true.
     */
    private boolean isVpnConnected() {
        boolean result = true;
        try {
            ConnectivityManager connManager =
                    (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE); // Here, you force to check VPN networks by this instruction below
            if (connManager != null && connManager.getActiveNetworkInfo() != null) {
                NetworkInfo vpnInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
                result = vpnInfo != null && vpnInfo.isConnectedOrConnecting();
            } else {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * On API 16 to 20 finishAffinity finishes this activity and those below it in the task. On 21
     * and up finishAndRemoveTask also removes the task from recents. Below 16 neither branch runs
     * and the activity stays open.
     */
    private void closeApp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    /**
     * Runs once per onCreate: the dialog and the ad exist only after this call.
     */
    private void initialize() {
        new StartupManager(this);
        createLoadingDialog();
        loadInterstitialAd();
    }

    /**
     * Picks the check by API level; both paths end in closeApp, which does nothing on API levels
     * below 16.
     */
    private void checkNetworkAndExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                closeApp();
            }
        } else {
            if (isVpnActive()) {
                closeApp();
            }
        }
    }

    /**
     * Inflates the loading layout with no parent. The window background is made transparent so
     * only that layout is visible around the dialog.
     */
    public void createLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.oooo, null);
        loadingDialog.setContentView(view);

        if (loadingDialog.getWindow() != null)
            loadingDialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
    }

    /**
     * True when the active network is connected or connecting, and false when there is no active
     * network.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * Uses the application context and reads the ad unit id from resources. Loading is
     * asynchronous, so isLoaded() stays false until the request completes.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interAds_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts the message into the custom toast layout and shows it for the long duration at the
     * bottom, raised 30 pixels.
     */
    public void showCustomToast(String message) {
        View view = getLayoutInflater().inflate(R.layout.mbmbm, findViewById(R.id.toast_layout));
        TextView txtMsg = view.findViewById(R.id.txt_msg);

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 30);
        toast.setDuration(Toast.LENGTH_LONG);
        txtMsg.setText(message);
        toast.setView(view);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishing does not stop this method, so initialize still runs after closeApp has been
        // called.
        checkNetworkAndExit();
        handleProxy();
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeating the checks on each resume catches a VPN or proxy that was turned on while the
        // app was in the background.
        checkNetworkAndExit();
        handleProxy();
    }
}
