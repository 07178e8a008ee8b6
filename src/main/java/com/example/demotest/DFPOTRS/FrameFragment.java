/*
 * Builds a horizontally scrolling row of frame choices: a "None" text entry for the -1 sentinel,
 * then one image per frame drawable. A tap passes the chosen value, sentinel included, to the host
 * VideoEditorActivity's setFrame.
 */
package com.example.demotest.DFPOTRS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.DFOOTRS.VideoEditorActivity;

/**
 * The Frame tab: no frame, or one of the frames drawn over the video.
 */
public class FrameFragment extends Fragment {
    /**
     * -1 comes first so "None" is the leftmost choice, and it is the same value MyApplication's
     * frameResource treats as no frame.
     */
    static final int[] FRAMES = {-1, R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getContext());
        for (final int frame : FRAMES) {
            View option;
            // -1 is not a drawable id, so it gets a text label instead of setImageResource.
            if (frame == -1) {
                TextView none = new TextView(getContext());
                none.setText("None");
                option = none;
            } else {
                ImageView image = new ImageView(getContext());
                image.setImageResource(frame);
                option = image;
            }
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((VideoEditorActivity) getActivity()).setFrame(frame);
                }
            });
            // LayoutParams sizes are in pixels, so each choice is 160 by 160 pixels whatever the
            // screen density.
            row.addView(option, new LinearLayout.LayoutParams(160, 160));
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.addView(row);
        return scroll;
    }
}
