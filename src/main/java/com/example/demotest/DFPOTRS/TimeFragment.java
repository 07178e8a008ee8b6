/*
 * Lays out one label per entry of SECONDS in a plain, non-scrolling row. A tap hands that value to
 * the host VideoEditorActivity's setPlaybackSpeed.
 */
package com.example.demotest.DFPOTRS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.demotest.DFOOTRS.VideoEditorActivity;

/**
 * The Time tab: the seconds each photo is shown.
 */
public class TimeFragment extends Fragment {
    /**
     * Whole seconds only, because the labels round each value.
     */
    static final float[] SECONDS = {1f, 2f, 3f, 4f, 5f};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getContext());
        for (final float seconds : SECONDS) {
            TextView option = new TextView(getContext());
            // Math.round turns 3f into 3, so the label reads "3 s".
            option.setText(Math.round(seconds) + " s");
            option.setPadding(24, 24, 24, 24);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((VideoEditorActivity) getActivity()).setPlaybackSpeed(seconds);
                }
            });
            row.addView(option);
        }
        // The row is returned without a scroll view, so labels past the screen edge cannot be
        // reached.
        return row;
    }
}
