/*
 * Callbacks that apply a named style to text in a TextView and report changed or confirmed text.
 */
package com.example.demotest.callback;

import android.widget.TextView;

public interface TextEditCallback {
    void applyTextStyle(String text, String style, TextView textView);

    void onTextChanged(String text);

    void onTextConfirmed(String text);
}
