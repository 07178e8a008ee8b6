/*
 * Callback that receives the AudioInfo item chosen as a filter.
 */
package com.example.demotest.callback;

import com.example.demotest.model.AudioInfo;

public interface FilterSelectListener {
    void onFilterSelected(AudioInfo musicInfo);
}
