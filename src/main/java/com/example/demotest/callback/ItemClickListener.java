/*
 * Generic click callback that passes the clicked View and its item of type T.
 */
package com.example.demotest.callback;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T item);
}
