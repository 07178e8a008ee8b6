/*
 * Connects MusicCutterActivity's fields to views found by id inside a source view. Clicks on
 * iv_left go through a debouncing listener to onViewClicked. unbind clears every bound field and
 * the click listener, and because the target is cleared, a second unbind throws.
 */
package com.example.demotest.DFOOTRS;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.birthdayvideomaker.photovideomaker.R;

public class MusicCutterActivity_ViewBinding implements Unbinder {
    private MusicCutterActivity target;
    private View sourceView;

    /**
     * The required-view lookups throw when an id is missing or its view has the wrong type, and
     * the quoted description goes into the message.
     */
    public MusicCutterActivity_ViewBinding(MusicCutterActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // sourceView is kept so that unbind can remove the click listener.
        this.sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MusicCutterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivLeft = null;
        target.txtTitle = null;
        target.ivRight = null;
        target.toolbar = null;
        target.rvMusic = null;
        this.sourceView.setOnClickListener(null);
        this.sourceView = null;
    }
}
