/*
 * Drives MusicCutterActivity against a fake media store filled by addSong: the list of MP3 songs
 * with their titles and mm:ss durations, the empty case, and the trim dialog that plays a song and
 * returns a clip through the result intent's url extra. Each song file holds counting bytes, so a
 * returned clip can be compared with an exact prefix of its source. Playback is checked through
 * the activity's player field, and a scan of all thread stacks shows whether a SeekLoopRunnable is
 * still running.
 */
package com.example.demotest.DFOOTRS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.TestMediaStore;
import com.example.demotest.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MusicCutterActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.vpn(false);
        TestMediaStore.install();
    }

    /** A song of the media store whose file holds size bytes counting up from 0. */
    private File addSong(String title, String fileName, long durationMs, int size) throws Exception {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // The cast wraps, so byte i equals byte i + 256; comparisons are position by position,
            // so the repeats do no harm.
            bytes[i] = (byte) i;
        }
        File file = folder.newFile(fileName);
        Files.write(file.toPath(), bytes);
        TestSupport.mediaInfo(file, (int) durationMs);
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.Audio.AudioColumns._ID, 1L);
        row.put(MediaStore.Audio.AudioColumns.TITLE, title);
        row.put(MediaStore.Audio.AudioColumns.DATA, file.getPath());
        row.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, fileName);
        row.put(MediaStore.Audio.AudioColumns.DURATION, durationMs);
        TestMediaStore.add("audio", row);
        return file;
    }

    private static ViewGroup rows(MusicCutterActivity cutter) throws InterruptedException {
        ViewGroup list = cutter.findViewById(R.id.rv_music);
        // Rows are read only after the loading dialog has closed.
        TestSupport.waitFor(() -> !cutter.loadingDialog.isShowing());
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the song's row, then Select in the trim dialog; returns the bytes of the clip. */
    private static byte[] select(MusicCutterActivity cutter, int row) throws Exception {
        // Child 0 of the row is the view that takes the tap.
        TestSupport.click(((ViewGroup) rows(cutter).getChildAt(row)).getChildAt(0));
        Dialog trim = ShadowDialog.getLatestDialog();
        ImageView playPause = trim.findViewById(R.id.imageViewPlayPauseSelectSection);
        // Opening the trim dialog starts playback at once.
        assertTrue(cutter.player.isPlaying());
        playPause.performClick();
        assertFalse(cutter.player.isPlaying());
        // The button's icon must switch to play, checked through the resource its drawable was
        // created from.
        assertEquals(R.drawable.icon_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        trim.findViewById(R.id.buttonSelectSection).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());
        String url = shadowOf(cutter).getResultIntent().getStringExtra("url");
        // Both selecting tests expect the clip in a file named temp.mp3.
        assertEquals("temp.mp3", new File(url).getName());
        return Files.readAllBytes(new File(url).toPath());
    }

    @Test
    public void listsTheMp3sWithNameAndDuration() throws Exception {
        addSong("Happy Song", "happy.mp3", 125500, 10);
        // The .wav row is left out and the upper-case .MP3 is kept, so only two rows show.
        addSong("Not an mp3", "tune.wav", 1000, 10);
        addSong("Party", "party.MP3", 3725000, 10);
        ViewGroup rows = rows(Robolectric.buildActivity(MusicCutterActivity.class).setup().get());
        assertEquals(2, rows.getChildCount());
        assertEquals("Happy Song", text(rows.getChildAt(0), R.id.txt_name));
        // 125500 ms is 125 s, shown as 02:05; the half second is dropped.
        assertEquals("02:05", text(rows.getChildAt(0), R.id.txt_duration));
        assertEquals("Party", text(rows.getChildAt(1), R.id.txt_name));
        // 3725000 ms is 3725 s, 62 min 5 s; the minutes go past 59 since there is no hour field.
        assertEquals("62:05", text(rows.getChildAt(1), R.id.txt_duration));
    }

    @Test
    public void emptyStoreSaysNoMusic() throws Exception {
        MusicCutterActivity cutter = Robolectric.buildActivity(MusicCutterActivity.class).setup().get();
        assertEquals(0, rows(cutter).getChildCount());
        assertEquals("No Music Found!", ShadowToast.getTextOfLatestToast());
        // iv_left finishes the screen.
        TestSupport.click(cutter.findViewById(R.id.iv_left));
        assertTrue(cutter.isFinishing());
    }

    @Test
    public void longSongReturnsItsFirstThirtySeconds() throws Exception {
        // 60 s of audio spread over 1000 bytes.
        File song = addSong("Long", "long.mp3", 60000, 1000);
        MusicCutterActivity cutter = Robolectric.buildActivity(MusicCutterActivity.class).setup().get();
        byte[] clip = select(cutter, 0);
        assertEquals("01:00", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.textViewDurationSelectSection));
        // Thirty of sixty seconds is half the file, so the clip must be exactly its first 500
        // bytes.
        assertArrayEquals(Arrays.copyOf(Files.readAllBytes(song.toPath()), 500), clip);
    }

    @Test
    public void unplayableSongOpensNoDialog() throws Exception {
        File song = addSong("Broken", "broken.mp3", 60000, 100);
        // Makes setting this path as the player's data source throw, as an unreadable file would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song.getPath()), new IOException("unreadable"));
        MusicCutterActivity cutter = Robolectric.buildActivity(MusicCutterActivity.class).setup().get();
        TestSupport.click(((ViewGroup) rows(cutter).getChildAt(0)).getChildAt(0));
        // The latest dialog is not showing, so no trim dialog was opened for this song.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Can't play this music", ShadowToast.getTextOfLatestToast());
    }

    private static boolean trimWatcherRuns() {
        // True while any live thread has a stack frame of a class whose name ends in
        // SeekLoopRunnable.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> Arrays.stream(thread.getStackTrace())
                .anyMatch(frame -> frame.getClassName().endsWith("SeekLoopRunnable")));
    }

    @Test
    public void pausedTrimStaysPausedAndClosingReleasesItsPlayer() throws Exception {
        addSong("Long", "long.mp3", 60000, 1000);
        ActivityController<MusicCutterActivity> controller = Robolectric.buildActivity(MusicCutterActivity.class).setup();
        MusicCutterActivity cutter = controller.get();
        TestSupport.click(((ViewGroup) rows(cutter).getChildAt(0)).getChildAt(0));
        Dialog trim = ShadowDialog.getLatestDialog();
        View playPause = trim.findViewById(R.id.imageViewPlayPauseSelectSection);
        // Pause, play, pause: playback is on after the second tap, and after the third its watcher
        // thread must end.
        playPause.performClick();
        playPause.performClick();
        assertTrue(cutter.player.isPlaying());
        playPause.performClick();
        TestSupport.waitFor(() -> !trimWatcherRuns());
        assertFalse(trimWatcherRuns());

        // Pausing and resuming the screen must not restart a player the user paused.
        controller.pause().resume();
        assertFalse(cutter.player.isPlaying());

        MediaPlayer player = cutter.player;
        // Cancelling the dialog must release the player; END is the MediaPlayer state after
        // release.
        trim.cancel();
        TestSupport.idle(10);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void shortSongReturnsAllOfIt() throws Exception {
        File song = addSong("Short", "short.mp3", 20000, 300);
        byte[] clip = select(Robolectric.buildActivity(MusicCutterActivity.class).setup().get(), 0);
        // 20 s is under the 30 s clip length, so the whole 300-byte file comes back.
        assertArrayEquals(Files.readAllBytes(song.toPath()), clip);
    }
}
