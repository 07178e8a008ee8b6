/*
 * Exercises the video editor under Robolectric. setUp selects three one-colour photos, gives the
 * theme music a 1000 ms length, records every MediaPlayer created and builds the editor.
 * runStartedRender plays the part of the system: it runs the GFJHSMM service the editor started
 * and waits for its static isCompleted flag. The tests check that the 60 rendered frames play in
 * the preview and pause on tap, that picking an effect clears the frames and renders again, and
 * that the frame, time and music tabs change the app's settings.
 */
package com.example.demotest.DFOOTRS;

import static com.example.demotest.TestSupport.click;
import static com.example.demotest.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.DFCVTRS.GFJHSMM;
import com.example.demotest.MyApplication;
import com.example.demotest.TestSupport;
import com.example.demotest.model.Photo;
import com.example.demotest.transition.TransitionType;
import com.example.demotest.util.AppConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MyApplication app;
    private VideoEditorActivity editor;
    /**
     * Filled by the create listener in setUp, so its size counts every player the editor has made
     * so far.
     */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.vpn(false);
        app = MyApplication.getInstance();
        for (int i = 0; i < 3; i++) {
            // Writes files 0.png to 2.png in grey 0x404040, 0x505050 and 0x606060, so each photo
            // differs from the others.
            app.addSelectedPhoto(new Photo(TestSupport.image(folder.getRoot(), i + ".png", 0x101010 * (i + 4)).getPath()));
        }
        TestSupport.mediaInfo(new File(AppConstants.musicDir, "temp.mp3"), 1000);
        // Set before the editor is built, so its first player is recorded too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        editor = Robolectric.buildActivity(VideoEditorActivity.class).setup().get();
        // Waits until the theme music's second player (made on the UI thread, then played) and
        // the first photo are in: their fades move Robolectric's clock, so later they would let
        // the preview tick while the frames render.
        ImageView preview = editor.findViewById(R.id.ivPreview);
        TestSupport.waitFor(() -> players.size() == 2 && preview.getDrawable() != null);
    }

    /** Runs the render service the editor started last, as the system would, until it is done. */
    static void runStartedRender(Activity activity) throws InterruptedException {
        // getNextStartedService takes the intent off the queue, which is why the effect test only
        // peeks before calling this.
        Intent render = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(GFJHSMM.class.getName(), render.getComponent().getClassName());
        Robolectric.buildService(GFJHSMM.class, render).create().startCommand(0, 1);
        // waitFor gives up after 600 rounds of about 50 ms each, roughly 30 s, without failing, so
        // the asserts that follow a render are what catch one that never finished.
        TestSupport.waitFor(() -> GFJHSMM.isCompleted);
    }

    private View page(int tab) {
        click(((ViewGroup) editor.findViewById(R.id.tabLayout)).getChildAt(tab));
        View page = ((ViewGroup) editor.findViewById(R.id.pager)).getChildAt(tab);
        assertEquals(View.VISIBLE, page.getVisibility());
        return page;
    }

    private View option(int tab, int option) {
        ViewGroup page = (ViewGroup) page(tab);
        // An option page holds its options either inside one child group or directly, and the
        // option index counts within that group.
        return (page.getChildAt(0) instanceof ViewGroup ? (ViewGroup) page.getChildAt(0) : page).getChildAt(option);
    }

    private String text(int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    @Test
    public void previewPlaysTheRenderedFramesAndPausesOnTap() throws Exception {
        runStartedRender(editor);
        assertEquals(60, app.videoFrames.size());
        SeekBar seekbar = editor.findViewById(R.id.seekbar);
        assertEquals(60, seekbar.getMax());
        assertEquals("00:08", text(R.id.endTime));

        // A tick comes every 200 ms, and its redraw moves Robolectric's clock by a frame delay.
        idle((200 + ShadowChoreographer.getFrameDelay().toMillis()) * 30);
        // All 60 frames are rendered, so the buffered mark stands at the end while playback is
        // only mid-way.
        assertEquals(60, seekbar.getSecondaryProgress());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_FileLoader).getVisibility());
        int shown = seekbar.getProgress();
        assertTrue(shown >= 28 && shown <= 30);
        // The start label is frame*4/30 seconds: frame 29 gives 116/30 = 3 in integer division, so
        // 00:03, and frame 30 gives 00:04.
        assertEquals(String.format("00:%02d", shown * 4 / 30), text(R.id.startTime));

        click(editor.findViewById(R.id.videoClickView));
        // One second first lets the pause take hold; the progress then must not move over the next
        // second.
        idle(1000);
        shown = seekbar.getProgress();
        idle(1000);
        assertEquals(shown, seekbar.getProgress());
        click(editor.findViewById(R.id.videoClickView));
        idle(1000);
        assertTrue(seekbar.getProgress() > shown);

        editor.onBackPressed();
        // Back brings up the exit dialog, and its txt_exit button confirms leaving.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_exit).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void effectTabRendersAgainWithThePickedTheme() throws Exception {
        runStartedRender(editor);
        // The effect options are listed in TransitionType order, so the ordinal picks Whole3D_LR.
        click(option(0, TransitionType.Whole3D_LR.ordinal()));
        assertEquals(TransitionType.Whole3D_LR, app.selectedTheme);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_FileLoader).getVisibility());
        assertEquals(0, app.videoFrames.size());
        // Peeked rather than taken, so runStartedRender still finds this intent.
        Intent render = shadowOf(editor.getApplication()).peekNextStartedService();
        assertEquals("Whole3D_LR", render.getStringExtra("selected_theme"));
        runStartedRender(editor);
        assertEquals(60, app.videoFrames.size());

        // The theme music is measured again, and every player but the preview's is released.
        TestSupport.waitFor(() -> players.size() == 5);
        for (MediaPlayer player : players.subList(0, 4)) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void frameTimeAndMusicTabsChangeTheVideo() throws Exception {
        ImageView frame = editor.findViewById(R.id.ivFrame);
        click(option(1, 2));
        assertEquals(R.drawable.frame_2, app.getFrameResource());
        TestSupport.waitFor(() -> frame.getDrawable() != null);
        assertNotNull(frame.getDrawable());
        click(option(1, 0));
        // Option 0 clears the frame: the resource becomes -1 and the overlay image is removed at
        // once, with no wait.
        assertEquals(-1, app.getFrameResource());
        assertNull(frame.getDrawable());

        click(option(2, 1));
        assertEquals(2f, app.getSecondsPerImage(), 0f);
        assertEquals("00:04", text(R.id.endTime));

        // Tapping the music page itself opens the cutter for a result rather than showing options.
        click(page(3));
        Intent cutter = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MusicCutterActivity.class.getName(), cutter.getComponent().getClassName());
        File clip = folder.newFile("temp.mp3");
        // The picked clip gets a 3000 ms length so its player can be prepared like the theme
        // music.
        TestSupport.mediaInfo(clip, 3000);
        shadowOf(editor).receiveResult(cutter, Activity.RESULT_OK, new Intent().putExtra("url", clip.getPath()));
        assertEquals(clip.getPath(), app.getMusicInfo().path);
        assertTrue(app.musicSelected);
        assertFalse(editor.isFinishing());
    }
}
