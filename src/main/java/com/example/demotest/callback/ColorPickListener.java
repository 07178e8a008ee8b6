/*
 * Callback that receives one chosen color as an int.
 */
package com.example.demotest.callback;

public interface ColorPickListener {
    void onColorSelected(int color);
}
