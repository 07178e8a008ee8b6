package com.example.demotest.utils;

import android.content.Context;

/**
 * Made by every screen as it starts. Nothing says what it should start, so it does nothing.
 */
public class StartupManager {

    public StartupManager(Context context) {
    }
}
