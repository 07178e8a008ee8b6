/*
 * Butter Knife binding for VideoEditorActivity. The constructor looks up each required view in
 * source by id, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners to videoClickView and ivLeft. A missing view or a wrong type makes the
 * Utils lookup throw, naming the field in the message. unbind nulls every field and detaches both
 * listeners, so it may be called only once.
 */
package com.example.demotest.DFOOTRS;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class VideoEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private VideoEditorActivity target;

  /**
   * Kept so that unbind can remove the listener after the target's field has been nulled.
   */
  private View viewVideoClickView;

  /**
   * Kept for the same reason as viewVideoClickView, for the left icon.
   */
  private View viewIvLeft;

  public VideoEditorActivity_ViewBinding(final VideoEditorActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", CustomViewPager.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.ivFrame, "field 'ivFrame'", ImageView.class);
    target.playPause = Utils.findRequiredViewAsType(source, R.id.playPause, "field 'playPause'", ImageView.class);
    target.llFileLoader = Utils.findRequiredViewAsType(source, R.id.ll_FileLoader, "field 'llFileLoader'", LinearLayout.class);
    // Stored as a plain View with no cast, because the target field is typed View.
    view = Utils.findRequiredView(source, R.id.videoClickView, "field 'videoClickView' and method 'onViewClicked'");
    target.videoClickView = view;
    viewVideoClickView = view;
    // The debouncing listener ignores further clicks on bound views until the main loop re-enables
    // clicking, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, unlike the ivLeft listener below.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so this goes to the onViewClicked(View) overload.
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.llVideoView = Utils.findRequiredViewAsType(source, R.id.ll_VideoView, "field 'llVideoView'", RelativeLayout.class);
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoEditorActivity target = this.target;
    // A second unbind call fails here instead of dereferencing null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.startTime = null;
    target.seekbar = null;
    target.endTime = null;
    target.ivPreview = null;
    target.ivFrame = null;
    target.playPause = null;
    target.llFileLoader = null;
    target.videoClickView = null;
    target.ivLeft = null;
    target.txtTitle = null;
    target.txtNext = null;
    target.llMedia = null;
    target.llVideoView = null;
    target.mainlayout = null;

    // Removes the listeners so the views no longer hold references back into the target.
    viewVideoClickView.setOnClickListener(null);
    viewVideoClickView = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
