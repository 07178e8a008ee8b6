/*
 * Holds an album name and its photo list; getPhotos returns the list itself for in-place filling,
 * and toString yields the name.
 */
package com.example.demotest.model;

import java.util.ArrayList;

/**
 * The photos of one album.
 */
public class PhotoGroup {
    public final String name;
    private final ArrayList<Photo> photos = new ArrayList<>();

    public PhotoGroup(String name) {
        this.name = name;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    @Override
    public String toString() {
        return name;
    }
}
