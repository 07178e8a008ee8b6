/*
 * Connects a CategoryHolder's txtCategory to the row's txt_category view and releases it on
 * unbind, which may run only once: a second call throws IllegalStateException.
 */
package com.example.demotest.DFGETRS;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.birthdayvideomaker.photovideomaker.R;

public class CategoryHolder_ViewBinding implements Unbinder {
    private CategoryHolder target;

    public CategoryHolder_ViewBinding(CategoryHolder categoryHolder, View view) {
        this.target = categoryHolder;
        // Butter Knife puts the quoted field name into the error it raises when the id is absent
        // or its view is not a TextView.
        categoryHolder.txtCategory = Utils.findRequiredViewAsType(view, R.id.txt_category, "field 'txtCategory'",
                TextView.class);
    }

    @Override
    public void unbind() {
        CategoryHolder categoryHolder = this.target;
        if (categoryHolder != null) {
            this.target = null;
            categoryHolder.txtCategory = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
