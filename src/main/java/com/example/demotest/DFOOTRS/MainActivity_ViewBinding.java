/*
 * Connects a MainActivity to its layout: the constructor finds three cards and three images under
 * source, writes them into the activity's fields and gives each image a click listener that calls
 * the activity's onViewClicked. unbind() reverses this, nulling those fields and removing the
 * listeners, and may run only once per binding.
 */
package com.example.demotest.DFOOTRS;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.birthdayvideomaker.photovideomaker.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewImgRate;

  private View viewImgShare;

  private View viewImgPrivacy;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in that error.
    target.cardCreate = Utils.findRequiredViewAsType(source, R.id.card_create, "field 'cardCreate'", CardView.class);
    target.cardWish = Utils.findRequiredViewAsType(source, R.id.card_wish, "field 'cardWish'", CardView.class);
    target.cardCreation = Utils.findRequiredViewAsType(source, R.id.card_creation, "field 'cardCreation'", CardView.class);
    view = Utils.findRequiredView(source, R.id.img_rate, "field 'imgRate' and method 'onViewClicked'");
    target.imgRate = Utils.castView(view, R.id.img_rate, "field 'imgRate'", ImageView.class);
    // Each clickable view is kept in its own field so unbind() can still detach its listener
    // after the target field has been nulled.
    viewImgRate = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a double tap reaches onViewClicked once. All three images go through that same
    // method, with v as the view tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_privacy, "field 'imgPrivacy' and method 'onViewClicked'");
    target.imgPrivacy = Utils.castView(view, R.id.img_privacy, "field 'imgPrivacy'", ImageView.class);
    viewImgPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag. Clearing it first makes a second unbind throw here instead
    // of reaching the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardCreate = null;
    target.cardWish = null;
    target.cardCreation = null;
    target.imgRate = null;
    target.imgShare = null;
    target.imgPrivacy = null;

    viewImgRate.setOnClickListener(null);
    viewImgRate = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgPrivacy.setOnClickListener(null);
    viewImgPrivacy = null;
  }
}
