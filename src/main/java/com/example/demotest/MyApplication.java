package com.example.demotest;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.example.demotest.model.AudioInfo;
import com.example.demotest.model.Photo;
import com.example.demotest.transition.TransitionType;
import com.example.demotest.util.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's state shared by its screens and services: the selected photos, the theme, frame,
 * music and speed of the video, and the frames rendered so far.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /** Set to stop the render service early. */
    public static volatile boolean stopProcessing = false;

    public final ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /** Paths of the rendered frames, in order; filled by the render service's thread. */
    public final List<String> videoFrames = Collections.synchronizedList(new ArrayList<String>());
    public volatile int frameLimit = Integer.MAX_VALUE;
    public TransitionType selectedTheme = TransitionType.Jalousie_BT;
    public boolean musicSelected = false;
    private AudioInfo musicInfo;
    private float secondsPerImage = 4.0f;
    private int frameResource = -1;

    public static MyApplication getInstance() {
        return instance;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        File root = getExternalFilesDir(null);
        AppConstants.tempDir = new File(root, "temp");
        AppConstants.musicDir = new File(root, "music");
        AppConstants.frameDir = new File(root, "frames");
        AppConstants.tempDir.mkdirs();
    }

    public ArrayList<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    /** Adds the photo once more to the selection; its badge shows how often it is in it. */
    public void addSelectedPhoto(Photo photo) {
        selectedPhotos.add(photo);
        photo.selectedCount++;
    }

    public String getThemeName() {
        return selectedTheme.name();
    }

    public float getSecondsPerImage() {
        return secondsPerImage;
    }

    public void setSecondsPerImage(float secondsPerImage) {
        this.secondsPerImage = secondsPerImage;
    }

    public AudioInfo getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(AudioInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    /** -1 means no frame. */
    public int getFrameResource() {
        return frameResource;
    }

    public void setFrameResource(int frameResource) {
        this.frameResource = frameResource;
    }
}
