/*
 * Looks up the play icon, name, duration and use views of one music row and stores them in a
 * MusicAdapter.Holder, then nulls them on unbind. The target reference doubles as the bound flag:
 * unbind clears it first, so a repeated unbind finds null and throws IllegalStateException.
 */
package com.example.demotest.DFGETRS;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.birthdayvideomaker.photovideomaker.R;

public class MusicAdapter$Holder_ViewBinding implements Unbinder {
    private MusicAdapter.Holder target;

    public MusicAdapter$Holder_ViewBinding(MusicAdapter.Holder holder, View view) {
        this.target = holder;
        // Each lookup throws if its id is missing or holds another view type, so the row layout
        // must contain all four views.
        holder.imgPlay = Utils.findRequiredViewAsType(view, R.id.img_play, "field 'imgPlay'", ImageView.class);

        holder.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);

        holder.txtDuration = Utils.findRequiredViewAsType(view, R.id.txt_duration, "field 'txtDuration'", TextView.class);

        holder.txtUse = Utils.findRequiredViewAsType(view, R.id.txt_use, "field 'txtUse'", TextView.class);
    }

    @Override
    public void unbind() {
        MusicAdapter.Holder Holder = this.target;
        if (Holder != null) {
            this.target = null;
            Holder.imgPlay = null;
            Holder.txtName = null;
            Holder.txtDuration = null;
            Holder.txtUse = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
