package com.example.demotest.DFOOTRS;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.birthdayvideomaker.photovideomaker.R;

public class CWQSDDF_ViewBinding implements Unbinder {
  private CWQSDDF target;

  private View viewImgRate;

  private View viewImgShare;

  private View viewImgPrivacy;

  /**
   * Binds the three cards and three image views from source. A click on any of the three images is
   * routed to target.onViewClicked(View).
   */
  public CWQSDDF_ViewBinding(final CWQSDDF target, View source) {
    this.target = target;

    View view;
    target.cardCreate = c_2.c(source, R.id.card_create, "field 'cardCreate'", CardView.class);
    target.cardWish = c_2.c(source, R.id.card_wish, "field 'cardWish'", CardView.class);
    target.cardCreation = c_2.c(source, R.id.card_creation, "field 'cardCreation'", CardView.class);
    view = c_2.b(source, R.id.img_rate, "field 'imgRate' and method 'onViewClicked'");
    target.imgRate = c_2.a(view, R.id.img_rate, "field 'imgRate'", ImageView.class);
    // Each clickable view is kept in its own field so a() can still detach its listener after the
    // target field has been nulled.
    viewImgRate = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.b(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = c_2.a(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.b(source, R.id.img_privacy, "field 'imgPrivacy' and method 'onViewClicked'");
    target.imgPrivacy = c_2.a(view, R.id.img_privacy, "field 'imgPrivacy'", ImageView.class);
    viewImgPrivacy = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void a() {
    CWQSDDF target = this.target;
    // The bindings can be cleared only once; a second call throws because target is nulled right
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardCreate = null;
    target.cardWish = null;
    target.cardCreation = null;
    target.imgRate = null;
    target.imgShare = null;
    target.imgPrivacy = null;

    // The anonymous listeners capture target, so they are removed here as well as the fields.
    viewImgRate.setOnClickListener(null);
    viewImgRate = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgPrivacy.setOnClickListener(null);
    viewImgPrivacy = null;
  }
}
