/*
 * Callback that receives one chosen size as an int.
 */
package com.example.demotest.callback;

public interface SizePickListener {
    void onSizeSelected(int size);
}
