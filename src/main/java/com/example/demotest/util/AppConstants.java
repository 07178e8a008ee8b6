package com.example.demotest.util;

import java.io.File;

/**
 * The app's working folders, set by MyApplication as it starts: tempDir holds the music cutter's
 * clip, musicDir the theme's music, frameDir the rendered frames.
 */
public class AppConstants {
    public static File tempDir;
    public static File musicDir;
    public static File frameDir;

    /** Empties the rendered frames' folder. */
    public static void resetTempFiles() {
        deleteFile(frameDir);
        frameDir.mkdirs();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
