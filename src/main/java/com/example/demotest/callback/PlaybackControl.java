/*
 * Receiver for a title string and float speed and volume settings.
 */
package com.example.demotest.callback;

public interface PlaybackControl {
    void setTitle(String title);

    void setSpeed(float speed);

    void setVolume(float volume);
}
