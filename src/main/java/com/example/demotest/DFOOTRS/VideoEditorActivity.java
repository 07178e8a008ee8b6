/*
 * Runs the video preview screen. A service started with the theme name fills app.videoFrames, and
 * a Handler-posted ticker loads those entries one by one into ivPreview with Glide, advancing the
 * seek bar and the time labels while a looping MediaPlayer plays the chosen music or the theme's
 * music. The ticker reposts itself every playbackSpeed × 50 ms, idles when it catches up with the
 * frames rendered so far, and rewinds and pauses at the end. setPlaybackSpeed, reloadAfterEdit and
 * a returned music clip rewind the ticker and start playback again, while setFrame only swaps the
 * overlay in ivFrame. State shared with other screens and threads lives in MyApplication, and Save
 * starts NBBNXC and opens CVWRDF.
 */
package com.example.demotest.DFOOTRS;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.DFCVTRS.GFJHSMM;
import com.example.demotest.DFCVTRS.NBBNXC;
import com.example.demotest.DFGETRS.PreviewPagerAdapter;
import com.example.demotest.DFPOTRS.EffectFragment;
import com.example.demotest.DFPOTRS.FrameFragment;
import com.example.demotest.DFPOTRS.MusicFragment;
import com.example.demotest.DFPOTRS.TimeFragment;
import com.example.demotest.MyApplication;
import com.example.demotest.model.AudioInfo;
import com.example.demotest.transition.TransitionType;
import com.example.demotest.model.Photo;
import com.example.demotest.util.AppConstants;
import com.example.demotest.views.CustomViewPager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.MediaStoreSignature;

import androidx.viewpager.widget.ViewPager;

import ui.press.anim.PressAnimationGroup;
import ui.press.anim.PressAnimator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class VideoEditorActivity extends BaseActivity {
    /**
     * The selected photos; (size - 1) sets both the seek bar length and the total time label, so
     * one photo gives a zero-length preview.
     */
    private ArrayList<Photo> mediaItems;
    private AdView adView;
    @BindView(R.id.ivFrame)
    ImageView ivFrame;
    @BindView(R.id.videoClickView)
    View videoClickView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.mainlayout)
    LinearLayout mainlayout;
    @BindView(R.id.pager)
    CustomViewPager viewPager;
    @BindView(R.id.ll_VideoView)
    RelativeLayout llVideoView;
    @BindView(R.id.ivPreview)
    ImageView ivPreview;
    @BindView(R.id.playPause)
    ImageView playPause;
    @BindView(R.id.ll_FileLoader)
    public LinearLayout llFileLoader;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;

    /**
     * The looping preview player, replaced by each loadMusic call, which releases the previous
     * one.
     */
    private MediaPlayer mediaPlayer;
    private MyApplication app;
    private RequestManager glideManager;
    /**
     * True until the theme audio has been fully copied to temp.mp3; after that, AudioLoaderThread
     * reuses that file as it is for the rest of this activity's life.
     */
    private boolean themeAudioToCopy = true;

    /**
     * Index of the next frame to show, shared by advanceFrame, the ticker's reset, reloadPreview
     * and onActivityResult.
     */
    int frameIndex = 0;
    /**
     * Created during construction on the main thread, so every ticker run and UI change it posts
     * happens on the UI thread.
     */
    private Handler handler = new Handler();

    private void initAdView() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Called once per tick: rewinds at the end, hides the loader once playback has begun, and
     * shows one more frame only if the service has already rendered it.
     */
    private void advanceFrame() {
        try {
            // At the end, reset() pauses the ticker, so run() does not repost and the preview
            // stops on the first frame.
            if (frameIndex >= seekbar.getMax()) {
                frameIndex = 0;
                ticker.reset();
                return;
            }
            // frameIndex only grows after a frame was shown, so the loader is hidden and the music
            // started on the tick after the first frame appears.
            if (frameIndex > 0 && llFileLoader.getVisibility() == View.VISIBLE) {
                llFileLoader.setVisibility(View.GONE);
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
            // Secondary progress follows the frames rendered so far by the service
            seekbar.setSecondaryProgress(app.videoFrames.size());
            // If the progress has caught up with the rendered frames, this tick shows nothing and
            // the next one tries again; with an empty list both values are 0, so the modulo below
            // never divides by zero.
            if (seekbar.getProgress() < seekbar.getSecondaryProgress()) {
                // Keeps the index inside the rendered list even if that list was cleared and
                // refilled with fewer entries.
                frameIndex %= app.videoFrames.size();
                BitmapTypeRequest<String> load = glideManager.load(app.videoFrames.get(frameIndex)).asBitmap();
                // A signature built from the current time gives each load a new cache key, so a
                // frame file rewritten under the same name is not served from Glide's cache.
                load.signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0));
                load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                load.into(new PreviewBitmapTarget());
                frameIndex++;
                if (!userSeeking) {
                    seekbar.setProgress(frameIndex);
                }
                // Elapsed seconds: for example frameIndex = 2 × FRAMES_PER_PHOTO at 4 seconds per
                // image gives 8, shown as "00:08".
                int sec = (int) (((float) frameIndex / GFJHSMM.FRAMES_PER_PHOTO) * playbackSpeed);
                startTime.setText(String.format("%02d:%02d", sec / 60, sec % 60));

                int totalSec = (int) ((mediaItems.size() - 1) * playbackSpeed);
                endTime.setText(String.format("%02d:%02d", totalSec / 60, totalSec % 60));
            }
        } catch (Exception e) {
            // A failed load rebuilds the Glide manager, and the next tick tries again with the
            // same frameIndex.
            glideManager = Glide.with(this);
        }
    }

    /**
     * Toggles the ticker between playing and paused.
     */
    @OnClick
    public void onViewClicked() {
        if (ticker.isPaused()) {
            ticker.play();
        } else {
            ticker.pause();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only the back arrow is handled; it opens the same exit dialog as the system back button.
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows each frame once Glide has decoded it; frames land in the order their loads finish.
     */
    class PreviewBitmapTarget extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            ivPreview.setImageBitmap(resource);
        }
    }

    /**
     * While true, the ticker still advances frameIndex but leaves the seek bar's progress alone.
     */
    boolean userSeeking = false;

    /**
     * The one Runnable that is posted, removed and checked everywhere; play() removes it before
     * posting, so at most one tick is pending.
     */
    public PreviewTicker ticker = new PreviewTicker();

    /**
     * Self-reposting timer: run() shows a frame and posts itself again unless paused, and pause,
     * play and reset also drive the music and the play/pause icon.
     */
    class PreviewTicker implements Runnable {

        boolean paused = false;
        public boolean isPaused(){
            return paused;
        }

        /**
         * Pausing only sets the flag; a tick already posted still runs once and then stops
         * reposting.
         */
        public void pause() {
            paused = true;
            pauseMusic();
            // Fades the play icon in over 500 ms and keeps it shown, as setFillAfter holds the
            // final alpha.
            Animation animation = new AlphaAnimation(0.00f, 1.00f);
            animation.setDuration(500L);
            animation.setFillAfter(true);
            playPause.startAnimation(animation);

            animation.setAnimationListener(new HidePlayIconListener());

        }
        public void play(){
            paused = false;
            resumeMusic();

            // Keep a single pending tick so repeated play() calls don't speed up the preview
            handler.removeCallbacks(ticker);
            // Delay is seconds per image × 50 ms: at 4 seconds per image a tick comes every 200
            // ms.
            handler.postDelayed(ticker, Math.round(playbackSpeed * 50f));

            // Fades the icon out; its listener makes it invisible when the fade ends.
            Animation animation = new AlphaAnimation(1.00f, 0.00f);
            animation.setDuration(500L);
            animation.setFillAfter(true);
            animation.setAnimationListener(new ShowPlayIconListener());
            playPause.startAnimation(animation);

        }

        /**
         * Attached to the fade-in, it makes the icon visible as the animation starts.
         */
        class HidePlayIconListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {
                playPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * Attached to the fade-out: visible while it fades, invisible once the fade ends.
         */
        class ShowPlayIconListener implements Animation.AnimationListener {

            @Override
            public void onAnimationStart(Animation animation) {
                playPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playPause.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * Rewinds to the first frame, stops the current player and creates a new one from the
         * app's music info, releasing the old one.
         */
        public void reset(){
            pause();
            frameIndex = 0;
            // Stopping before loadMusic keeps the old track from sounding; if no music info is
            // set, loadMusic leaves this stopped player in place.
            if (mediaPlayer != null)
                mediaPlayer.stop();
            loadMusic();
            seekbar.setProgress(frameIndex);
        }

        /**
         * One tick: advanceFrame may call reset, which pauses, so the paused check must come after
         * it.
         */
        @Override
        public void run() {
            advanceFrame();
            if(!paused){
                handler.postDelayed(ticker, Math.round(playbackSpeed * 50f));
            }
        }
    }

    /**
     * Seconds each photo stays on screen; it sets both the tick delay and the time labels, and
     * initView replaces this default with the app's value.
     */
    private float playbackSpeed = 4.0f;

    /**
     * Builds the toolbar, tabs and pager, reads photos and speed from the app, shows the first
     * photo and starts music and the ticker.
     */
    private void initView() {
        initAdView();

        txtTitle.setText("Video Preview");
        txtTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        txtNext.setText("Save");
        PressAnimationGroup pushDownAnim = PressAnimator.applyTo(txtNext);
        pushDownAnim.setScale(0.8f);
        pushDownAnim.setPushDuration(50L);
        pushDownAnim.setReleaseDuration(50L);
        pushDownAnim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving is refused while the loader is shown, that is before the first
                        // rendered frames have played.
                        if (llFileLoader.getVisibility() == View.VISIBLE) {
                            Toast.makeText(app, "Theme Applying...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // NBBNXC is started before leaving, and CVWRDF is opened with or without
                        // an ad.
                        startService(new Intent(VideoEditorActivity.this, NBBNXC.class));
                        goToResultScreen();
                    }
                });
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);
        // With swiping off, pages change only through tab selection.
        viewPager.setPagingEnabled(false);
        setupPagerAdapter(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // This creates the tabs from the adapter's four pages, which setupTabIcons needs before it
        // calls getTabAt(0..3).
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();


        this.glideManager = Glide.with(this);
        this.playbackSpeed = this.app.getSecondsPerImage();
        this.mediaItems = this.app.getSelectedPhotos();
        // 30 seekbar steps per image
        this.seekbar.setMax((this.mediaItems.size() - 1) * GFJHSMM.FRAMES_PER_PHOTO);


        // Total time counts gaps between photos: 5 photos at 4 seconds give 16, shown as "00:16".
        int totalSec = (int) ((mediaItems.size() - 1) * playbackSpeed);
        endTime.setText(String.format("%02d:%02d", totalSec / 60, totalSec % 60));
        // With no photos there is nothing to preview, so the activity closes.
        if (this.app.getSelectedPhotos().size() > 0) {

            glideManager.load(app.getSelectedPhotos().get(0).imagePath)
                    .into(ivPreview);
        } else {
            Toast.makeText(this, "Reload Application", Toast.LENGTH_LONG).show();
            finish();
        }
        // Either starts the ticker now or copies the theme audio first; the play() below also
        // starts it, and play() removes any pending tick before posting, so both calls still leave
        // one tick.
        this.ensurePreviewMusic();
        ticker.play();
    }

    private void pauseMusic() {
        if (this.mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    /**
     * Music stays silent while the loader is shown; advanceFrame starts it once frames begin to
     * play.
     */
    private void resumeMusic() {
        if (this.llFileLoader.getVisibility() != View.VISIBLE
                && mediaPlayer != null
                && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Does nothing without music info, keeping whatever player existed.
     */
    private void loadMusic() {
        AudioInfo info = this.app.getMusicInfo();
        if (info != null) {
            File musicFile = new File(info.path);
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }
            this.mediaPlayer = MediaPlayer.create(this, Uri.fromFile(musicFile));
            // Looping keeps the music going when the preview runs longer than the track.
            this.mediaPlayer.setLooping(true);
        }
    }

    /**
     * Rewinds, restarts frame rendering if the service is finished or not running, recomputes
     * lengths for the current photos and plays again.
     */
    private void reloadPreview() {
        ticker.reset();
        // A running, unfinished service keeps its rendered frames; otherwise the frame list is
        // cleared and rendering begins again for the current theme.
        if (GFJHSMM.isCompleted || !MyApplication.isServiceRunning(this.app, GFJHSMM.class)) {
            MyApplication.stopProcessing = false;
            this.app.videoFrames.clear();
            // Lifts the frame cap so the restarted service can render a full preview.
            this.app.frameLimit = Integer.MAX_VALUE;
            Intent previewService = new Intent(getApplicationContext(), GFJHSMM.class);
            previewService.putExtra("selected_theme", this.app.getThemeName());
            startService(previewService);
        }
        // Both rewinds come after reset, so the seek bar starts at zero with the new maximum.
        frameIndex = 0;
        this.seekbar.setProgress(0);
        this.mediaItems = this.app.getSelectedPhotos();
        int totalSec = (int) ((mediaItems.size() - 1) * playbackSpeed);
        this.seekbar.setMax((this.app.getSelectedPhotos().size() - 1) * GFJHSMM.FRAMES_PER_PHOTO);

        endTime.setText(String.format("%02d:%02d", totalSec / 60, totalSec % 60));

        ticker.play();
    }

    /**
     * Stores the new seconds per image here and in the app, then rebuilds the preview; any failure
     * is only printed.
     */
    public void setPlaybackSpeed(float playbackSpeed) {
        try {
            this.playbackSpeed = playbackSpeed;
            app.setSecondsPerImage(playbackSpeed);
            reloadPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is stored in app even when it is -1, which clears ivFrame.
     */
    public void setFrame(int frameRes) {
        // -1 means no frame
        if (frameRes != -1) {
            glideManager.load(frameRes).into(ivFrame);
        } else {
            // Clearing cancels any pending frame load, so a late result cannot repaint the overlay
            // after it was removed.
            Glide.clear(ivFrame);
            ivFrame.setImageDrawable(null);
        }
        app.setFrameResource(frameRes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 counts as a music choice whatever its result code, so ensurePreviewMusic
        // will no longer copy the theme audio.
        if (requestCode == 101) {
            app.musicSelected = true;
            frameIndex = 0;
        }
        // The flag set here keeps later reloadAfterEdit calls from overwriting this clip with the
        // theme music.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Log.d("WEREWD", "onActivityResult: ======>> " + data.getStringExtra("url"));
            // The returned clip becomes the music of the preview and of the saved video.
            AudioInfo clip = new AudioInfo();
            clip.path = data.getStringExtra("url");
            app.setMusicInfo(clip);
            app.musicSelected = true;
            try {
                reloadPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each custom view's position must match the page order added in setupPagerAdapter.
     */
    private void setupTabIcons() {
        View effect = getLayoutInflater().inflate(R.layout.llll, null);
        effect.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_frame);
        ((TextView) effect.findViewById(R.id.text)).setText("Effect");
        tabLayout.getTabAt(0).setCustomView(effect);

        View frame = getLayoutInflater().inflate(R.layout.llll, null);
        frame.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_anim);
        ((TextView) frame.findViewById(R.id.text)).setText("Frame");
        tabLayout.getTabAt(1).setCustomView(frame);

        View duration = getLayoutInflater().inflate(R.layout.llll, null);
        duration.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_time);
        ((TextView) duration.findViewById(R.id.text)).setText("Time");
        tabLayout.getTabAt(2).setCustomView(duration);

        View audio = getLayoutInflater().inflate(R.layout.llll, null);
        audio.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_addsong);
        ((TextView) audio.findViewById(R.id.text)).setText("Music");
        tabLayout.getTabAt(3).setCustomView(audio);
    }

    /**
     * Page order: effect, frame, time, music, the same order the tab icons use.
     */
    private void setupPagerAdapter(ViewPager viewPager) {
        PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new EffectFragment(), "Effect");
        pagerAdapter.addFragment(new FrameFragment(), "Frame");
        pagerAdapter.addFragment(new TimeFragment(), "Time");
        pagerAdapter.addFragment(new MusicFragment(), "Music");

        viewPager.setAdapter(pagerAdapter);
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so back or a tap outside dismisses the dialog without leaving.
        builder.setCancelable(true);
        View exitDialogView = getLayoutInflater().inflate(R.layout.nnnnn, null);
        builder.setView(exitDialogView);
        final AlertDialog dialog = builder.create();
        TextView txtCancel = exitDialogView.findViewById(R.id.txt_cancel);
        TextView txtExit = exitDialogView.findViewById(R.id.txt_exit);

        txtCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        txtExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
                // Passing 0, 0 closes the screen with no transition animation.
                overridePendingTransition(0, 0);


            }
        });


        dialog.show();

    }

    private void goToResultScreen() {
        // When interstitialAd.isLoaded() returns true, the move to CVWRDF waits for the listener's onAdClosed()
        // callback; otherwise it happens at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent save = new Intent(app, CVWRDF.class);
                    // CLEAR_TOP removes activities above an existing CVWRDF, and finish() drops
                    // this screen from the back stack.
                    save.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(save);
                    finish();
                    // Requests the next interstitial so one can be ready for a later save.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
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
            Intent save = new Intent(app, CVWRDF.class);
            save.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(save);
            finish();
        }
    }

    /**
     * Starts the frame service first, so rendering runs while the layout is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.app = MyApplication.getInstance();
        // Clearing the shared frames first keeps a previous session's frames from being shown.
        this.app.videoFrames.clear();
        // Resets the shared stop flag before the service is started.
        MyApplication.stopProcessing = false;
        Intent previewService = new Intent(getApplicationContext(), GFJHSMM.class);
        previewService.putExtra("selected_theme", this.app.getThemeName());
        startService(previewService);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jjjj);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Releases the preview player and the banner; the theme-length player releases itself in its
     * prepared listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }


    /**
     * Pausing the ticker also pauses the music; onResume does not restart either, so the user taps
     * to continue.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ticker.pause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called after an edit that needs new frames: shows the loader, empties the frames, rewinds
     * and clears Glide's caches so stale images are not reused.
     */
    public void reloadAfterEdit() {
        llFileLoader.setVisibility(View.VISIBLE);
        MyApplication.stopProcessing = false;
        app.videoFrames.clear();
        // Removing the pending tick first stops it from showing a frame from the list just
        // cleared.
        handler.removeCallbacks(ticker);
        ticker.reset();
        // Glide's memory cache is cleared here on the UI thread, while its disk cache must be
        // cleared on a background thread.
        Glide.get(this)
                .clearMemory();
        new ClearCacheThread().start();
        AppConstants.resetTempFiles();
        // Playback starts again right away when music was chosen, or after the theme audio is
        // copied.
        ensurePreviewMusic();
    }

    class ClearCacheThread extends Thread {
        @Override
        public void run() {
            Glide.get(VideoEditorActivity.this)
                    .clearDiskCache();
        }
    }

    /**
     * A chosen track is already in the app's music info, so only the theme audio needs copying
     * first.
     */
    public void ensurePreviewMusic() {
        if (this.app.musicSelected) {
            ticker.play();
        } else {
            new AudioLoaderThread().start();
        }
    }

    /**
     * Copies the current theme's raw audio to musicDir/temp.mp3, stores it as the app's music,
     * then builds the player and starts the ticker on the UI thread.
     */
    class AudioLoaderThread extends Thread {

        @Override
        public void run() {
            final TransitionType theme = VideoEditorActivity.this.app.selectedTheme;
            try {
                // mkdirs creates any missing parent folders too.
                if (!AppConstants.musicDir.exists()) {
                    AppConstants.musicDir.mkdirs();
                }

                File tempFile = new File(AppConstants.musicDir, "temp.mp3");
                // The theme's raw audio is copied to the temp file only once
                if (themeAudioToCopy) {
                    if (tempFile.exists()) {
                        AppConstants.deleteFile(tempFile);
                    }
                    // Try-with-resources closes both streams even when a read or write fails.
                    try (InputStream audioInputStream = getResources().openRawResource(theme.getRawRes());
                         FileOutputStream audioOutputStream = new FileOutputStream(tempFile)) {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = audioInputStream.read(buffer);
                            // read returns -1 at the end of the stream; the flag is cleared only
                            // after that full copy.
                            if (read > 0) {
                                audioOutputStream.write(buffer, 0, read);
                            } else {
                                themeAudioToCopy = false;
                                break;
                            }
                        }
                    }
                }
                // This player only measures the music; the UI thread's player is loadMusic's.
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(tempFile.getAbsolutePath());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setVolume(25f, 25f);
                mediaPlayer.prepare();
                AudioInfo audioInfo = new AudioInfo();
                audioInfo.path = tempFile.getAbsolutePath();

                // When the listener runs, it writes the track length into the same AudioInfo
                // object that is stored in the app below.
                mediaPlayer.setOnPreparedListener(new DurationListener(audioInfo));
                // Storing the info lets loadMusic build the preview player from temp.mp3 on the UI
                // thread.
                VideoEditorActivity.this.app.setMusicInfo(audioInfo);
            } catch (Exception e) {
                // A failure is only logged; the UI step below still runs and uses whatever music
                // info the app holds.
                Log.d("WEREWD", "run: " + e);

            }
            // MediaPlayer and the ticker must be handled on the UI thread, so the final step is
            // posted there.
            VideoEditorActivity.this.runOnUiThread(new OnAudioReadyRunnable());
        }

        /**
         * Records the track length into the given AudioInfo, then stops and releases the player it
         * was called for.
         */
        class DurationListener implements MediaPlayer.OnPreparedListener {
            private final AudioInfo audioInfo;

            DurationListener(AudioInfo audioInfo) {
                this.audioInfo = audioInfo;
            }


            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                audioInfo.duration = mediaPlayer.getDuration();
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }

        /**
         * Builds the preview player from the music info just stored, then resumes the ticker.
         */
        class OnAudioReadyRunnable implements Runnable {
            @Override
            public void run() {
                loadMusic();
                ticker.play();

            }
        }
    }
}
