/*
 * Butter Knife binding for VideoShareActivity. The constructor finds the player and the four share
 * icons by id and casts each to its field type. It gives each icon a debounced listener that calls
 * onViewClicked(View), and that method dispatches on the clicked view's id. A missing required
 * view makes the lookup throw. unbind clears the fields and listeners and throws if it is called
 * twice.
 */
package com.example.demotest.DFOOTRS;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.birthdayvideomaker.photovideomaker.R;

public class VideoShareActivity_ViewBinding implements Unbinder {
  private VideoShareActivity target;

  /**
   * The four raw icon views are kept only so that unbind can detach their listeners.
   */
  private View viewImgWa;

  private View viewImgFa;

  private View viewImgInsta;

  private View viewImgMore;

  public VideoShareActivity_ViewBinding(final VideoShareActivity target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.img_wa, "field 'imgWa' and method 'onViewClicked'");
    target.imgWa = Utils.castView(view, R.id.img_wa, "field 'imgWa'", ImageView.class);
    viewImgWa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view, and the target works out the share app from
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fa, "field 'imgFa' and method 'onViewClicked'");
    target.imgFa = Utils.castView(view, R.id.img_fa, "field 'imgFa'", ImageView.class);
    viewImgFa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_insta, "field 'imgInsta' and method 'onViewClicked'");
    target.imgInsta = Utils.castView(view, R.id.img_insta, "field 'imgInsta'", ImageView.class);
    viewImgInsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoShareActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.imgWa = null;
    target.imgFa = null;
    target.imgInsta = null;
    target.imgMore = null;

    // Detaching the listeners releases their references to the cleared target.
    viewImgWa.setOnClickListener(null);
    viewImgWa = null;
    viewImgFa.setOnClickListener(null);
    viewImgFa = null;
    viewImgInsta.setOnClickListener(null);
    viewImgInsta = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
  }
}
