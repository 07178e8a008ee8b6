/*
 * Serves as the home screen: it loads a banner ad, makes sure two app folders exist under external
 * storage, and routes taps on three pressable cards to photo selection, saved creations or wishes.
 * On Android 6.0 and later it asks for storage permission before making the folders. A card tap
 * records its target in selectedScreen, then openNextScreen either shows the loaded interstitial
 * and opens the target when the ad closes, or opens it at once. Request code 1 ties
 * requestStoragePermission to onRequestPermissionsResult, which creates the folders once both
 * permissions are granted. Back shows an exit dialog, and the privacy, rate and share icons each
 * launch an external intent.
 */
package com.example.demotest.DFOOTRS;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ui.press.anim.PressAnimationGroup;
import ui.press.anim.PressAnimator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {
    private AdView adView;
    private MyApplication appInstance;
    /**
     * Target chosen by the last card tap: 1 is photo selection, 2 is creations and 3 is wishes. It
     * starts at 1, and openNextScreen treats any value other than 1 or 2 like 3.
     */
    private int selectedScreen = 1;
    @BindView(R.id.card_create)
    CardView cardCreate;
    @BindView(R.id.card_creation)
    CardView cardCreation;
    @BindView(R.id.card_wish)
    CardView cardWish;
    @BindView(R.id.img_privacy)
    ImageView imgPrivacy;
    @BindView(R.id.img_rate)
    ImageView imgRate;
    @BindView(R.id.img_share)
    ImageView imgShare;

    /**
     * Sends one banner request to the layout's ad view. adView stays null until this runs, which
     * is why the lifecycle methods check it first.
     */
    private void setupAdView() {
        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void createAppFolders() {
        // Both folders sit directly under the external storage root, named by string resources.
        // mkdir() creates only the last path segment and its result is not checked, so a failed
        // create goes unnoticed here.
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name));
        File folderTwo = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name_two));
        if (!folder.exists()) {
            folder.mkdir();
        }
        if (!folderTwo.exists()) {
            folderTwo.mkdir();
        }

        MyApplication.getInstance();
    }

    private void showExitDialog() {
        // The dialog uses a custom layout. txt_yes closes it and finishes the activity, while
        // txt_no closes it and opens this app's store listing, built from the package name.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        View exitDialogView = this.getLayoutInflater().inflate(R.layout.ddddd_eeee, null);

        builder.setView(exitDialogView);
        final AlertDialog dialog = builder.create();

        TextView txtNo = exitDialogView.findViewById(R.id.txt_no);
        TextView txtYes = exitDialogView.findViewById(R.id.txt_yes);


        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateIntent);
            }
        });

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    private void initUi() {
        setupAdView();
        appInstance = MyApplication.getInstance();
        // Runtime permissions exist only from API 23. Below that the storage permissions are
        // granted at install, so the folders are made directly. On newer versions a missing
        // permission defers the folders to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                requestStoragePermission();
            } else {
                createAppFolders();
            }
        } else {
            createAppFolders();
        }
        // All three cards shrink to 80% while pressed, over 50 ms each way. They share one click
        // listener that sets selectedScreen before navigating, and a view with any other id
        // returns without navigating.
        PressAnimationGroup touchHelper = PressAnimator.applyTo(cardCreate, cardWish,cardCreation);
        touchHelper.setScale(0.8f);
        touchHelper.setPushDuration(50);
        touchHelper.setReleaseDuration(50);
        touchHelper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.card_create:
                        // Only the create card clears the shared selectedPhotos list; the other
                        // cards leave it as is.
                        appInstance.selectedPhotos.clear();
                        selectedScreen = 1;
                        break;
                    case R.id.card_creation:
                        selectedScreen = 2;
                        break;
                    case R.id.card_wish:
                        selectedScreen = 3;
                        break;
                    default:
                        return;
                }
                openNextScreen();
            }
        });
    }

    private void requestStoragePermission() {
        // Request code 1 must match the check in onRequestPermissionsResult. Both permissions are
        // asked for in a single request.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }

    private void openNextScreen() {
        // When this is true, the next screen opens from the listener's onAdClosed() callback, which
        // also passes a fresh request to loadAd(). Otherwise it opens immediately.
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();


        // setAdListener replaces the previous listener, so only the one from the newest tap
        // handles the close. selectedScreen is read when the ad closes, so the latest tap decides
        // the target.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent;
                if (selectedScreen == 1) {
                    intent = new Intent(MainActivity.this, PhotoSelectActivity.class);
                } else if(selectedScreen == 2) {
                    intent = new Intent(MainActivity.this, MyCreationActivity.class);
                }
                else {
                    intent = new Intent(MainActivity.this, WishesActivity.class);
                }
                startActivity(intent);
                interstitialAd.loadAd((new AdRequest.Builder().build()));
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
            }
        });
        } else {
            Intent intent;
            if (selectedScreen == 1) {
                intent = new Intent(this, PhotoSelectActivity.class);
            } else if(selectedScreen == 2) {
                intent = new Intent(this, MyCreationActivity.class);
            }
            else {
                intent = new Intent(this, WishesActivity.class);
            }
            startActivity(intent);
        }
    }

    public boolean hasStoragePermission() {
        // Both permissions must hold.
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Back never finishes the activity directly; only the dialog's yes option does.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sssss);
        ButterKnife.bind(this);
        initUi();
    }

    /**
     * Releases the banner when the activity is destroyed. onPause and onResume below forward the
     * matching calls so the ad stops and restarts with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Both permissions default to granted and are then overwritten with the reported
            // results. An empty grantResults does nothing, and a denial requests both permissions
            // again unless the user chose not to be asked again.
            Map<String, Integer> map = new HashMap<>();
            map.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
            map.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                // Index i pairs permissions[i] with grantResults[i].
                for (int i = 0; i < permissions.length; i++) {
                    map.put(permissions[i], grantResults[i]);
                }
                if (map.get("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                        && map.get("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    createAppFolders();
                    return;
                }
                // In the case where the user chose not to be asked again, nothing further happens
                // here. The folders then stay uncreated until a later initUi finds both
                // permissions granted.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    requestStoragePermission();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_privacy:
                // Privacy, rate and share catch any exception from starting the intent, such as
                // when no app can handle it.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-site.example/2020/07/privacypolicy.html"));
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.img_rate:
                try {
                    // The market: scheme opens the listing in a store app. If no app can take it,
                    // the start throws and the exception is only logged.
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(rateIntent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.img_share:
                try {
                    // Shares a plain-text message that contains the app's store link. A chooser
                    // titled "choose one" lets the user pick the target app each time.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Birthday Video Maker App");

                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Best Birthday Video Maker.\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    Log.d("CWQSDDF", "shareApp: " + e);
                    return;
                }

            default:
        }
    }
}
