package com.example.demotest.DFOOTRS;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.birthdayvideomaker.photovideomaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Waits 1800 ms after each resume, then opens MainActivity, showing the interstitial first when
 * isLoaded() is true.
 */
public class SplashActivity extends BaseActivity {

    private Handler handler;
    private Runnable runnable;

    private void initialize() {
        // A task still pending from an earlier resume is removed first, so it never runs twice.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        // Posted on every onResume and removed in onStop and onDestroy, so returning to this
        // screen restarts the full delay.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                goToMainActivity();
            }
        }, 1800);
    }

    private void goToMainActivity() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // In this branch MainActivity starts only from onAdClosed(), and the listener is attached
            // after show(). The other callbacks are empty.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    overridePendingTransition(0, 0);
                    finish();

                    // Runs after finish(), on the ad object created in BaseActivity.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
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
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iiiii);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialize();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
