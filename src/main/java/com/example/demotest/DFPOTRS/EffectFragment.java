/*
 * Shows one icon per TransitionType value in a horizontally scrolling row. Tapping an icon stores
 * that type as the shared theme in MyApplication, asks the host editor to reload, then starts the
 * GFJHSMM service with the theme's enum name. The theme is set before getThemeName is read, so the
 * extra always carries the newly picked theme.
 */
package com.example.demotest.DFPOTRS;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.demotest.DFCVTRS.GFJHSMM;
import com.example.demotest.DFOOTRS.VideoEditorActivity;
import com.example.demotest.MyApplication;
import com.example.demotest.transition.TransitionType;

/**
 * The Effect tab: every theme by its icon. Picking one makes it the theme and renders again.
 */
public class EffectFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getContext());
        // values() gives every enum constant in declaration order, so adding a constant adds an
        // icon here.
        for (final TransitionType type : TransitionType.values()) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(type.getIconRes());
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast throws ClassCastException if this fragment is hosted by any
                    // activity other than VideoEditorActivity.
                    VideoEditorActivity editor = (VideoEditorActivity) getActivity();
                    MyApplication app = MyApplication.getInstance();
                    app.selectedTheme = type;
                    editor.reloadAfterEdit();
                    // The extra is keyed "selected_theme" and holds selectedTheme.name(), for
                    // example "Jalousie_BT".
                    Intent render = new Intent(editor, GFJHSMM.class);
                    render.putExtra("selected_theme", app.getThemeName());
                    editor.startService(render);
                }
            });
            row.addView(icon);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.addView(row);
        return scroll;
    }
}
