/*
 * Plays the video file named by the "url" extra, shows a banner ad and shares the file. Tapping
 * one of four icons sets shareTarget and calls shareWithAd. shareWithAd shows the inherited
 * interstitial when it is loaded and shares once the ad is closed; otherwise it shares at once.
 * shareToTarget sends the call to a per-app method. Each of those methods builds an ACTION_SEND
 * intent with a content URI from FileProvider under the fixed authority and turns any exception
 * into a toast. The banner ad is paused, resumed and destroyed along with the activity.
 */
package com.example.demotest.DFOOTRS;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.birthdayvideomaker.photovideomaker.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class VideoShareActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.img_wa)
    ImageView imgWa;
    @BindView(R.id.img_fa)
    ImageView imgFa;
    @BindView(R.id.img_insta)
    ImageView imgInsta;
    @BindView(R.id.img_more)
    ImageView imgMore;

    // 1 = WhatsApp, 2 = Facebook, 3 = Instagram, 4 = any app
    private int shareTarget = 1;
    /**
     * Assigned in initAdView during onCreate; the lifecycle methods still null-check it before
     * use.
     */
    private AdView adView;
    /**
     * Assigned only when the intent has extras. Every share method passes it to FileProvider, so a
     * failure to build the URI ends in that method's toast.
     */
    private File videoFile;

    private void initAdView() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The ad loads first; the player is set up only when extras are present.
     */
    private void setupVideo() {
        initAdView();

        if (getIntent().getExtras() != null) {
            String videoPath = getIntent().getStringExtra("url");
            videoFile = new File(videoPath);

            if (videoPath != null) {
                // Registers the file with the media scanner, so it can show up in media apps; the
                // completion callback does nothing.
                scanFile(this, videoPath);
            }

            videoplayer.setUp(getIntent().getStringExtra("url"), 0, "");
            // The thumbnail is loaded by Glide from a file URI of the same path that the player
            // streams.
            Glide.with(this)
                    .load(Uri.fromFile(videoFile)).into(videoplayer.thumbImageView);
            JZVideoPlayer.setVideoImageDisplayType(0);
            videoplayer.startVideo();
        }
    }

    private void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }

    private void shareGeneric() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri videoURI = FileProvider.getUriForFile(this,
                    "com.birthdayvideomaker.photovideomaker.provider", videoFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            shareIntent.setType("video/*");
            startActivity(Intent.createChooser(shareIntent, "Share video"));

        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToFacebook() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            shareIntent.setPackage("com.facebook.katana");
            Uri videoURI = FileProvider.getUriForFile(this,
                    "com.birthdayvideomaker.photovideomaker.provider", videoFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            startActivity(Intent.createChooser(shareIntent, "Share video"));

        } catch (Exception e) {
            Toast.makeText(this, "Please install facebook first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Started directly rather than through a chooser. If Instagram is not installed, startActivity
     * throws ActivityNotFoundException, and the catch block shows the install prompt.
     */
    private void shareToInstagram() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            shareIntent.setType("video/mp4");
            Uri videoURI = FileProvider.getUriForFile(this,
                    "com.birthdayvideomaker.photovideomaker.provider", videoFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            startActivity(shareIntent);

        } catch (Exception e) {
            Toast.makeText(this, "Please install instagram first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Values other than 1 to 4 fall through and share nothing; only onViewClicked sets this field.
     */
    private void shareToTarget() {
        switch (shareTarget) {
            case 1:
                shareToWhatsApp();
                break;
            case 2:
                shareToFacebook();
                break;
            case 3:
                shareToInstagram();
                break;
            case 4:
                shareGeneric();
                break;
        }
    }

    /**
     * Of the share methods, only this one adds the read-URI permission flag to the intent.
     */
    private void shareToWhatsApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            Uri videoURI = FileProvider.getUriForFile(this,
                    "com.birthdayvideomaker.photovideomaker.provider", videoFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            shareIntent.setType("video/*");

            // Grants the receiving app read access to the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareIntent, "Share video"));

        } catch (Exception e) {
            Toast.makeText(this, "Please install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareWithAd() {
        // When isLoaded() is true, sharing waits for the listener's onAdClosed(). Otherwise it runs at once. Each
        // click attaches a new listener.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reads shareTarget when the ad closes, so it uses the target from the latest
                    // click. Nothing here reloads the ad after it has been shown.
                    shareToTarget();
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
            shareToTarget();
        }
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the press is consumed and the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before setupVideo, which uses the bound videoplayer field.
        setContentView(R.layout.ggggg);
        ButterKnife.bind(this);

        setupVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback while the screen is not visible.
        JZVideoPlayer.releaseAllVideos();
        if (adView != null) adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    /**
     * The default branch returns before shareWithAd, so an unrecognized id neither changes the
     * target nor shows an ad.
     */
    @OnClick({R.id.img_wa, R.id.img_fa, R.id.img_insta, R.id.img_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wa:
                shareTarget = 1;
                break;
            case R.id.img_fa:
                shareTarget = 2;
                break;
            case R.id.img_insta:
                shareTarget = 3;
                break;
            case R.id.img_more:
                shareTarget = 4;
                break;
            default:
                return;
        }

        shareWithAd();
    }
}
