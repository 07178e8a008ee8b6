/*
 * Fills a PhotoAdapter.Holder with the photo image, the tap target and the selection-count text of
 * one grid cell, and nulls them again on unbind, which throws IllegalStateException if called
 * twice.
 */
package com.example.demotest.DFGETRS;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.birthdayvideomaker.photovideomaker.R;

public class PhotoAdapter$Holder_ViewBinding implements Unbinder {
    private PhotoAdapter.Holder target;

    public PhotoAdapter$Holder_ViewBinding(PhotoAdapter.Holder holder, View view) {
        this.target = holder;
        holder.imgPhoto = Utils.findRequiredViewAsType(view, R.id.img_photo, "field 'imgPhoto'",
                ImageView.class);
        // The tap target is looked up as a plain View with no type check, while the count text
        // comes from the txtView1 id.
        holder.clickableView = Utils.findRequiredView(view, R.id.clickableView, "field 'clickableView'");

        holder.txtSelectedCount = Utils.findRequiredViewAsType(view, R.id.txtView1, "field 'txtSelectedCount'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoAdapter.Holder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.imgPhoto = null;
            holder.clickableView = null;
            holder.txtSelectedCount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
