/*
 * Encodes the rendered frames into an MP4 on a background thread started by each start command.
 * save snapshots the frame paths under the videoFrames lock and draws each frame, then the
 * optional overlay, on one reused bitmap. It converts that bitmap to the sink's input colour space
 * and writes it as a key frame, with timestamps derived from the seconds per image. addMusic then
 * feeds MP3 packets until the audio covers the video. videoPath is set before isCompleted, so a
 * poller that sees completion also sees the path.
 */
package com.example.demotest.DFCVTRS;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.MyApplication;
import com.example.demotest.model.AudioInfo;

import org.jcodec.api.transcode.PixelStore;
import org.jcodec.api.transcode.SinkImpl;
import org.jcodec.api.transcode.VideoFrameWithPacket;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.Transform;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves the video: encodes MyApplication.videoFrames in order, the chosen frame drawn over each,
 * into a new H.264 MP4 in the folder_name folder, at GFJHSMM.FRAMES_PER_PHOTO frames per photo
 * over the chosen seconds per image, with the app's music as its MP3 track, from its start,
 * repeated or cut to the video's length. isCompleted and videoPath tell CVWRDF when it is done and
 * where the video is (videoPath stays null when the save failed).
 */
public class NBBNXC extends Service {
    public static volatile boolean isCompleted = false;
    public static volatile String videoPath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isCompleted = false;
        // Reset first, so a poller can't pick up the previous save's result.
        videoPath = null;
        final File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.folder_name));
        final File video = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        new Thread() {
            @Override
            public void run() {
                try {
                    dir.mkdirs();
                    save(MyApplication.getInstance(), video);
                    // Reached only when save returns without throwing.
                    videoPath = video.getAbsolutePath();
                } catch (Exception e) {
                    Log.d("NBBNXC", "save: " + e);
                }
                isCompleted = true;
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }

    private void save(MyApplication app, File video) throws Exception {
        List<String> frames;
        synchronized (app.videoFrames) {
            // A copy, so GFJHSMM can keep appending while this loop runs.
            frames = new ArrayList<>(app.videoFrames);
        }
        int size = GFJHSMM.VIDEO_SIZE;
        Rect bounds = new Rect(0, 0, size, size);
        // A frame resource of -1 means no overlay.
        Bitmap overlay = app.getFrameResource() == -1 ? null
                : BitmapFactory.decodeResource(getResources(), app.getFrameResource());
        FileChannelWrapper channel = NIOUtils.writableChannel(video);
        try {
            SinkImpl sink = SinkImpl.createWithStream(channel, Format.MOV, Codec.H264, Codec.MP3);
            sink.init();
            Transform transform = ColorUtil.getTransform(ColorSpace.RGB, sink.getInputColor());
            // The frame rate is 30 frames over the seconds per image, both scaled by 100 to keep
            // two decimals. For example, 4.0 s gives 3000/400, which is 7.5 fps.
            Rational fps = Rational.R(GFJHSMM.FRAMES_PER_PHOTO * 100, Math.round(app.getSecondsPerImage() * 100));
            int frameNo = 0;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int[] pixels = new int[size * size];
            Picture picture = Picture.create(size, size, ColorSpace.RGB);
            byte[] rgb = picture.getPlaneData(0);
            Picture yuv = Picture.create(size, size, sink.getInputColor());
            for (String path : frames) {
                Bitmap frame = BitmapFactory.decodeFile(path);
                // The bitmap is reused, so an unreadable frame leaves the previous picture on the
                // canvas.
                if (frame != null) {
                    canvas.drawBitmap(frame, null, bounds, null);
                }
                if (overlay != null) {
                    canvas.drawBitmap(overlay, null, bounds, null);
                }
                bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
                for (int i = 0; i < pixels.length; i++) {
                    // jcodec stores 8-bit RGB samples shifted down by 128, one R, G, B triple per
                    // pixel. For example, red 200 becomes 72 and 0 becomes -128.
                    rgb[3 * i] = (byte) (((pixels[i] >> 16) & 0xff) - 128);
                    rgb[3 * i + 1] = (byte) (((pixels[i] >> 8) & 0xff) - 128);
                    rgb[3 * i + 2] = (byte) ((pixels[i] & 0xff) - 128);
                }
                transform.transform(picture, yuv);
                // Timestamp and duration are in units of 1/num seconds. For example, frame 3 at
                // 3000/400 starts at 1200, i.e. 0.4 s, and lasts 400.
                Packet packet = Packet.createPacket(null, (long) frameNo * fps.getDen(), fps.getNum(), fps.getDen(),
                        frameNo++, Packet.FrameType.KEY, null);
                sink.outputVideoFrame(new VideoFrameWithPacket(packet, new PixelStore.LoanerPicture(yuv, 0)));
            }
            AudioInfo music = app.getMusicInfo();
            if (music != null) {
                // This is the video's length in seconds; for example, 60 frames at 3000/400 gives
                // 60 * 400 / 3000 = 8 s.
                addMusic(sink, new File(music.path), (double) frameNo * fps.getDen() / fps.getNum());
            }
            sink.finish();
        } finally {
            // Closed even when encoding throws; the partly written file stays and videoPath stays
            // null.
            channel.close();
        }
    }

    /** Adds the MP3's frames as they are, from its start again at its end, until they last seconds. */
    private void addMusic(SinkImpl sink, File mp3, double seconds) throws IOException {
        // Each outer pass reopens the file and starts from its first frame, and a file with no
        // frame returns at once instead of looping forever. The length is checked before each
        // packet, so the last packet can run past seconds by up to one frame.
        double added = 0;
        while (added < seconds) {
            MPEGAudioDemuxer demuxer = new MPEGAudioDemuxer(NIOUtils.readableChannel(mp3));
            try {
                Packet packet = demuxer.nextFrame();
                if (packet == null) {
                    return;
                }
                for (; packet != null && added < seconds; packet = demuxer.nextFrame()) {
                    sink.outputAudioPacket(packet, demuxer.getMeta().getAudioCodecMeta());
                    added += packet.getDurationD();
                }
            } finally {
                demuxer.close();
            }
        }
    }
}
