/*
 * Binds the message text and the copy and share icons of a wish row into a WishAdapter.Holder, and
 * nulls all three on unbind. unbind clears target before returning, so a second call finds it null
 * and throws IllegalStateException instead of clearing again.
 */
package com.example.demotest.DFGETRS;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.birthdayvideomaker.photovideomaker.R;

public class WishAdapter$Holder_ViewBinding implements Unbinder {
    private WishAdapter.Holder target;

    public WishAdapter$Holder_ViewBinding(WishAdapter.Holder holder, View view) {
        this.target = holder;
        // All three lookups check the view type, so each id must name a TextView or ImageView as
        // declared.
        holder.txtMsg = Utils.findRequiredViewAsType(view, R.id.txt_msg, "field 'txtMsg'", TextView.class);
        holder.imgCopy = Utils.findRequiredViewAsType(view, R.id.img_copy, "field 'imgCopy'", ImageView.class);
        holder.imgShare = Utils.findRequiredViewAsType(view, R.id.img_share, "field 'imgShare'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        WishAdapter.Holder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.txtMsg = null;
            holder.imgCopy = null;
            holder.imgShare = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
