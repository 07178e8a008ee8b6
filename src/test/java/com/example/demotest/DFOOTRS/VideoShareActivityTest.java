/*
 * Checks the video share screen under Robolectric. setUp creates an empty video_1.mp4 in a
 * Birthday Video Maker folder of external storage. open starts the screen with that path in the
 * url extra, and share clicks one button and takes the next started activity. The two chooser
 * buttons and More must send a chooser wrapping a send intent that carries the file's content URI,
 * and img_insta must send a direct intent. Each button shows its own toast when no app can take
 * the share or the file lies outside the provider's roots.
 */
package com.example.demotest.DFOOTRS;

import static com.example.demotest.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoShareActivityTest {
    /**
     * FileProvider.getUriForFile percent-encodes the space in the folder name as %20, under the
     * root name external_files.
     */
    private static final String URI = "content://com.birthdayvideomaker.photovideomaker.provider/external_files/Birthday%20Video%20Maker/video_1.mp4";
    private File video;

    @Before
    public void setUp() throws Exception {
        TestSupport.vpn(false);
        video = new File(Environment.getExternalStorageDirectory(), "Birthday Video Maker/video_1.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
    }

    private static VideoShareActivity open(String url) {
        Intent intent = new Intent(TestSupport.app(), VideoShareActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(VideoShareActivity.class, intent).setup().get();
    }

    private static Intent share(VideoShareActivity screen, int id) {
        click(screen.findViewById(id));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void buttonsSendTheVideosContentUri() {
        VideoShareActivity screen = open(video.getPath());
        VideoView player = (VideoView) ((ViewGroup) screen.findViewById(R.id.videoplayer)).getChildAt(0);
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());

        // More sets no package, so any app may take the share.
        String[] packages = {"com.whatsapp", "com.facebook.katana", null};
        int[] buttons = {R.id.img_wa, R.id.img_fa, R.id.img_more};
        for (int i = 0; i < buttons.length; i++) {
            Intent chooser = share(screen, buttons[i]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(packages[i], send.getPackage());
            assertEquals(Uri.parse(URI), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        Intent instagram = share(screen, R.id.img_insta);
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals(Uri.parse(URI), instagram.getParcelableExtra(Intent.EXTRA_STREAM));

        // From here startActivity throws when no activity resolves the intent, as on a device
        // without that app.
        shadowOf(TestSupport.app()).checkActivities(true);
        share(screen, R.id.img_insta);
        assertEquals("Please install instagram first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileOutsideTheProviderPathsShowsEachButtonsToast() {
        // No provider root contains this path, so the content URI cannot be built and each button
        // falls back to its own toast.
        VideoShareActivity screen = open("/data/local/other.mp4");
        int[] buttons = {R.id.img_wa, R.id.img_fa, R.id.img_insta, R.id.img_more};
        String[] toasts = {"Please install whatsapp first", "Please install facebook first", "Please install instagram first", "Something went wrong"};
        for (int i = 0; i < buttons.length; i++) {
            share(screen, buttons[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
