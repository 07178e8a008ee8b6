package com.example.demotest.DFGETRS;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holder with one category label, filled in by CategoryHolder_ViewBinding.
 */
public class CategoryHolder extends RecyclerView.d0 {

    @BindView
    TextView txtCategory;

    protected CategoryHolder() {
        super(null);
    }
}
