/*
 * Butter Knife binding for WishesActivity. The constructor finds the layout, the list, the
 * no-internet panel and two clickable views by id and casts each to its field type. The retry text
 * and the back icon get debounced listeners that call onViewClicked(View). unbind nulls the fields
 * and detaches both listeners, and it throws on a second call.
 */
package com.example.demotest.DFOOTRS;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.birthdayvideomaker.photovideomaker.R;

public class WishesActivity_ViewBinding implements Unbinder {
  private WishesActivity target;

  /**
   * Kept so that unbind can remove the retry listener after the target's field has been nulled.
   */
  private View viewTxtRetry;

  /**
   * Kept for the same reason, for the back icon.
   */
  private View viewIvBack;

  public WishesActivity_ViewBinding(final WishesActivity target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_retry, "field 'txtRetry' and method 'onViewClicked'");
    target.txtRetry = Utils.castView(view, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    viewTxtRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, and the target chooses retry or back from its id.
        target.onViewClicked(p0);
      }
    });
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WishesActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.rvMsg = null;
    target.txtRetry = null;
    target.llNoInternet = null;
    target.ivBack = null;

    // Detaching the listeners stops them from calling into the released activity.
    viewTxtRetry.setOnClickListener(null);
    viewTxtRetry = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
