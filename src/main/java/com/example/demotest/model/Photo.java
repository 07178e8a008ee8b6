package com.example.demotest.model;

/**
 * An image of the device; selectedCount is how many times it is in the selection.
 */
public class Photo {
    public String imagePath;
    public int selectedCount;

    public Photo(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
