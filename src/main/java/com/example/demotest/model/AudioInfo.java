package com.example.demotest.model;

/**
 * A music file: its path, title, file name and duration in milliseconds.
 */
public class AudioInfo {
    public String path;
    public String name;
    public String displayName;
    public long duration;
}
