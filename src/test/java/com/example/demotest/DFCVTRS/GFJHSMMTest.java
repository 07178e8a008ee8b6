/*
 * Runs the GFJHSMM service under Robolectric on four generated images and checks the frame paths
 * it leaves in MyApplication.videoFrames. Each test starts the service with a theme name in the
 * selected_theme extra, then waits on the static isCompleted flag. Beyond a full render, the tests
 * check three ways a render ends early or is replaced: the app's frameLimit, the static
 * stopProcessing flag, and a second start while a render is running.
 */
package com.example.demotest.DFCVTRS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.demotest.MyApplication;
import com.example.demotest.TestSupport;
import com.example.demotest.model.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GFJHSMMTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = MyApplication.getInstance();
        for (int i = 0; i < 4; i++) {
            // 0x202020 * (i + 1) gives each image its own value: 0x202020, 0x404040, 0x606060 and
            // 0x808080.
            app.addSelectedPhoto(new Photo(TestSupport.image(folder.getRoot(), i + ".png", 0x202020 * (i + 1)).getPath()));
        }
    }

    @After
    public void tearDown() {
        // stopProcessing is static and outlives the test, so it is cleared here and cannot end the
        // next test's render.
        MyApplication.stopProcessing = false;
    }

    private void render(String theme) throws InterruptedException {
        Robolectric.buildService(GFJHSMM.class, new Intent().putExtra("selected_theme", theme)).create().startCommand(0, 1);
        // Checked right after the start: if the render finished inside startCommand instead of on
        // another thread, this would fail.
        assertFalse(GFJHSMM.isCompleted);
        TestSupport.waitFor(() -> GFJHSMM.isCompleted);
        assertTrue(GFJHSMM.isCompleted);
    }

    @Test
    public void rendersThirtyFramesPerPairInOrder() throws Exception {
        render("SepartConbine_RL");
        // Four photos form three consecutive pairs, and at thirty frames a pair that makes 90.
        assertEquals(90, app.videoFrames.size());
        for (int i = 0; i < 90; i++) {
            File frame = new File(app.videoFrames.get(i));
            // The five-digit zero-padded suffix must equal the list index, e.g. index 7 ends in
            // _00007.jpg, so the list is in render order.
            assertTrue(frame.getName().endsWith(String.format("_%05d.jpg", i)));
            assertTrue(frame.length() > 0);
        }
    }

    @Test
    public void stopsAtTheFrameLimit() throws Exception {
        // 40 is below the 90 a full render of four photos gives, so a count of 40 shows the render
        // stopped at the limit.
        app.frameLimit = 40;
        render("RollInTurn_TB");
        assertEquals(40, app.videoFrames.size());
    }

    @Test
    public void stopFlagEndsTheRender() throws Exception {
        MyApplication.stopProcessing = true;
        render("Whole3D_BT");
        assertEquals(0, app.videoFrames.size());
    }

    @Test
    public void newStartReplacesTheRunningRender() throws Exception {
        Robolectric.buildService(GFJHSMM.class, new Intent().putExtra("selected_theme", "Roll2D_TB")).create().startCommand(0, 1);
        render("Jalousie_LR");
        // Gives the replaced render time to add stray frames before the list is checked.
        Thread.sleep(200);
        assertEquals(90, app.videoFrames.size());
        String first = new File(app.videoFrames.get(0)).getName();
        for (String frame : app.videoFrames) {
            // Every name must share the first frame's prefix up to its last underscore, so no
            // frame of the replaced Roll2D_TB render is in the list.
            assertTrue(new File(frame).getName().startsWith(first.substring(0, first.lastIndexOf('_'))));
        }
    }
}
