/*
 * Runs the save path end to end: three photos and the music file temp.mp3 go through
 * VideoEditorActivity, whose Next button first starts the GFJHSMM render service and, once the
 * render is done, the NBBNXC save service and the CVWRDF screen. Each service is run here from the
 * intent the app recorded, and the saved MP4 is opened with JCodec to count its frames, check
 * their size and duration, and compare its MP3 track packet by packet with the music. The same
 * save intent is then rerun with longer music and with no music.
 */
package com.example.demotest.DFOOTRS;

import static com.example.demotest.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.DFCVTRS.GFJHSMM;
import com.example.demotest.DFCVTRS.NBBNXC;
import com.example.demotest.MyApplication;
import com.example.demotest.TestSupport;
import com.example.demotest.model.Photo;
import com.example.demotest.util.AppConstants;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;
import org.jcodec.containers.mp4.demuxer.AbstractMP4DemuxerTrack;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveVideoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void saveEncodesEveryRenderedFrameAndOpensTheShareScreen() throws Exception {
        TestSupport.vpn(false);
        MyApplication app = MyApplication.getInstance();
        for (int i = 0; i < 3; i++) {
            app.addSelectedPhoto(new Photo(TestSupport.image(folder.getRoot(), i + ".png", 0x303030 * (i + 1)).getPath()));
        }
        TestSupport.mediaInfo(new File(AppConstants.musicDir, "temp.mp3"), 1000);
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class).setup().get();
        // Next is tapped only once the editor has set the app's music info.
        TestSupport.waitFor(() -> app.getMusicInfo() != null);
        editor.findViewById(R.id.txt_next).performClick();
        assertEquals("Theme Applying...", ShadowToast.getTextOfLatestToast());

        Intent render = shadowOf(app).getNextStartedService();
        // The first Next starts exactly one service, the render.
        assertNull(shadowOf(app).getNextStartedService());
        // Under Robolectric a started service is only recorded, so the recorded intent is run
        // here.
        Robolectric.buildService(GFJHSMM.class, render).create().startCommand(0, 1);
        TestSupport.waitFor(() -> GFJHSMM.isCompleted);
        editor.setFrame(R.drawable.frame_1);

        idle(1000);
        editor.findViewById(R.id.txt_next).performClick();
        Intent save = shadowOf(app).getNextStartedService();
        assertEquals(NBBNXC.class.getName(), save.getComponent().getClassName());
        // The second Next starts the save service and the CVWRDF screen together.
        assertEquals(CVWRDF.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        CVWRDF saving = Robolectric.buildActivity(CVWRDF.class).setup().get();
        File video = saved(save);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Birthday Video Maker"), video.getParentFile());

        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(video));
        int frames = 0;
        for (Picture picture = grab.getNativeFrame(); picture != null; picture = grab.getNativeFrame()) {
            assertEquals(GFJHSMM.VIDEO_SIZE, picture.getWidth());
            assertEquals(GFJHSMM.VIDEO_SIZE, picture.getHeight());
            frames++;
        }
        // Three photos form two pairs at 30 frames each, 60 frames, which the track's metadata
        // puts at 8 s.
        assertEquals(60, frames);
        assertEquals(8.0, grab.getVideoTrack().getMeta().getTotalDuration(), 0.01);
        File music = new File(app.getMusicInfo().path);
        assertMusic(video, music);

        idle(500);
        Intent share = shadowOf(saving).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(video.getPath(), share.getStringExtra("url"));
        // After the wait the saving screen passes the video's path to the share screen and
        // finishes.
        assertTrue(saving.isFinishing());

        // Music longer than the video is cut at its end; without music the video has no sound.
        File longMusic = folder.newFile("long.mp3");
        // Ten appended copies make the music far longer than the 8 s video.
        for (int i = 0; i < 10; i++) {
            Files.write(longMusic.toPath(), Files.readAllBytes(music.toPath()), StandardOpenOption.APPEND);
        }
        app.getMusicInfo().path = longMusic.getPath();
        assertMusic(saved(save), longMusic);
        app.setMusicInfo(null);
        // With no music info the MP4 has no audio track at all.
        assertTrue(MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(saved(save))).getAudioTracks().isEmpty());
    }

    private static File saved(Intent save) throws InterruptedException {
        Robolectric.buildService(NBBNXC.class, save).create().startCommand(0, 1);
        // isCompleted and videoPath are static on NBBNXC, so each call reads the result of the
        // latest run.
        TestSupport.waitFor(() -> NBBNXC.isCompleted);
        return new File(NBBNXC.videoPath);
    }

    /** The MP3 track holds the music's frames from its start, again at its end, for the video's 8 s. */
    private static void assertMusic(File video, File mp3) throws IOException {
        List<DemuxerTrack> tracks = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video)).getAudioTracks();
        AbstractMP4DemuxerTrack audio = (AbstractMP4DemuxerTrack) tracks.get(0);
        assertEquals(".mp3", audio.getFourcc());
        // The tolerance is one MP3 frame: 1152 samples at 44100 Hz, about 26 ms.
        assertEquals(8.0, audio.getMeta().getTotalDuration(), 1152.0 / 44100);
        MPEGAudioDemuxer music = new MPEGAudioDemuxer(NIOUtils.readableChannel(mp3));
        for (Packet packet = audio.nextFrame(); packet != null; packet = audio.nextFrame()) {
            Packet expected = music.nextFrame();
            // Once the music runs out, a fresh demuxer makes the next video packet compare with
            // the music's first packet.
            if (expected == null) {
                music = new MPEGAudioDemuxer(NIOUtils.readableChannel(mp3));
                expected = music.nextFrame();
            }
            // Packets compare by the remaining bytes of their data buffers.
            assertEquals(expected.getData(), packet.getData());
        }
    }
}
