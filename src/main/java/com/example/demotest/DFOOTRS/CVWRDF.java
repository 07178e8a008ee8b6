/*
 * Polls NBBNXC's static flags every 500 ms on this activity's handler until the save ends, then
 * finishes whether or not a video was made.
 */
package com.example.demotest.DFOOTRS;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.DFCVTRS.NBBNXC;

/**
 * Shows that the video is being made while NBBNXC saves it, then opens VideoShareActivity with
 * the video's path as "url".
 */
public class CVWRDF extends BaseActivity {
    private final Handler handler = new Handler();

    private final Runnable waitForVideo = new Runnable() {
        @Override
        public void run() {
            if (!NBBNXC.isCompleted) {
                handler.postDelayed(this, 500);
                return;
            }
            // A null path here means save threw.
            if (NBBNXC.videoPath != null) {
                Intent intent = new Intent(CVWRDF.this, VideoShareActivity.class);
                intent.putExtra("url", NBBNXC.videoPath);
                startActivity(intent);
            } else {
                Toast.makeText(CVWRDF.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving);
        handler.postDelayed(waitForVideo, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop so it can't open VideoShareActivity after this screen is gone.
        handler.removeCallbacks(waitForVideo);
    }
}
