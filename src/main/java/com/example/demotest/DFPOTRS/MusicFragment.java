/*
 * Shows a single "Choose Music" label that launches MusicCutterActivity for a result.
 */
package com.example.demotest.DFPOTRS;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.demotest.DFOOTRS.MusicCutterActivity;

/**
 * The Music tab: opens the music cutter, whose clip comes back to the editor as request 100.
 */
public class MusicFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView choose = new TextView(getContext());
        choose.setText("Choose Music");
        choose.setPadding(24, 24, 24, 24);
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes through the activity rather than the fragment, so result code
                // 100 arrives in the activity's onActivityResult, not in this fragment's.
                getActivity().startActivityForResult(new Intent(getActivity(), MusicCutterActivity.class), 100);
            }
        });
        return choose;
    }
}
