/*
 * Reports whether a non-blank path names an existing file or directory, returning false for null,
 * blank input or any exception raised.
 */
package com.example.demotest.util;

import java.io.File;

public class FileUtils {

    public static boolean fileExists(String path) {
        if (path != null && path.trim().length() > 0) {
            try {
                if (!new File(path).exists()) {
                    return false;
                }
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }
}
