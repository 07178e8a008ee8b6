/*
 * Holds one row's category label for a RecyclerView; the constructor binds nothing itself, so
 * txtCategory stays null until CategoryHolder_ViewBinding sets it.
 */
package com.example.demotest.DFGETRS;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.birthdayvideomaker.photovideomaker.R;

public class CategoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_category)
    TextView txtCategory;

    protected CategoryHolder(View itemView) {
        super(itemView);
    }
}
