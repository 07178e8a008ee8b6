/*
 * Renders preview frames on a background thread for each start command, and a newer start cancels
 * an older render. A static generation counter is bumped under the videoFrames lock together with
 * clearing the list, and it tags each render. A render thread checks its tag before each frame and
 * again under the lock before appending, so only the newest render adds paths. Rendering also
 * stops at MyApplication.stopProcessing or once videoFrames reaches frameLimit, and only the
 * thread whose render is still the newest sets isCompleted.
 */
package com.example.demotest.DFCVTRS;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.Log;

import com.example.demotest.MyApplication;
import com.example.demotest.model.Photo;
import com.example.demotest.transition.TransitionType;
import com.example.demotest.util.AppConstants;
import com.example.demotest.util.transition.TransitionEffects.Effect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Renders the preview's frames: for each pair of consecutive selected photos, FRAMES_PER_PHOTO
 * frames of an effect picked at random from the "selected_theme" extra's transitions. Each frame
 * is written to AppConstants.frameDir and its path appended to MyApplication.videoFrames. A new
 * start replaces a render that is still running.
 */
public class GFJHSMM extends Service {
    public static final int FRAMES_PER_PHOTO = 30;
    public static final int VIDEO_SIZE = 480;
    public static volatile boolean isCompleted = false;
    /**
     * Changed only in onStartCommand, inside the videoFrames lock, so a thread that takes the lock
     * sees the increment and the clear together.
     */
    private static int generation = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final MyApplication app = MyApplication.getInstance();
        final TransitionType theme = TransitionType.valueOf(intent.getStringExtra("selected_theme"));
        final int render;
        synchronized (app.videoFrames) {
            render = ++generation;
            app.videoFrames.clear();
        }
        isCompleted = false;
        new Thread() {
            @Override
            public void run() {
                try {
                    render(app, theme, render);
                } catch (Exception e) {
                    Log.d("GFJHSMM", "render: " + e);
                }
                if (render == generation) {
                    isCompleted = true;
                }
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }

    private void render(MyApplication app, TransitionType theme, int render) throws Exception {
        AppConstants.frameDir.mkdirs();
        // A copy, so later changes to the selection don't move this render's loop bound.
        List<Photo> photos = new ArrayList<>(app.getSelectedPhotos());
        List<Effect> effects = theme.getTransitions();
        Random random = new Random();
        // Each photo is decoded once, because the bitmap loaded as to becomes from for the next
        // pair. With fewer than two photos the loop never runs and no frame is written.
        Bitmap from = photos.isEmpty() ? null : load(photos.get(0));
        for (int i = 0; i + 1 < photos.size(); i++) {
            Bitmap to = load(photos.get(i + 1));
            Effect effect = effects.get(random.nextInt(effects.size()));
            for (int step = 0; step < FRAMES_PER_PHOTO; step++) {
                if (MyApplication.stopProcessing || app.videoFrames.size() >= app.frameLimit || render != generation) {
                    return;
                }
                Bitmap frame = Bitmap.createBitmap(VIDEO_SIZE, VIDEO_SIZE, Bitmap.Config.ARGB_8888);
                effect.draw(new Canvas(frame), from, to, step, FRAMES_PER_PHOTO);
                File file = new File(AppConstants.frameDir,
                        String.format("frame_%d_%05d.jpg", render, i * FRAMES_PER_PHOTO + step));
                try (OutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                frame.recycle();
                synchronized (app.videoFrames) {
                    // Checked again under the lock because onStartCommand may have cleared the
                    // list while this frame was being written.
                    if (render != generation) {
                        return;
                    }
                    app.videoFrames.add(file.getAbsolutePath());
                }
            }
            from = to;
        }
    }

    /** The photo scaled to the video's size; an unreadable one gives a black picture. */
    private static Bitmap load(Photo photo) {
        // The decoded photo is stretched to fill 480 by 480 without keeping its aspect ratio.
        Bitmap bitmap = Bitmap.createBitmap(VIDEO_SIZE, VIDEO_SIZE, Bitmap.Config.ARGB_8888);
        Bitmap decoded = BitmapFactory.decodeFile(photo.getImagePath());
        if (decoded != null) {
            new Canvas(bitmap).drawBitmap(decoded, null, new Rect(0, 0, VIDEO_SIZE, VIDEO_SIZE), null);
        }
        return bitmap;
    }
}
