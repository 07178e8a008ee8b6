/*
 * Checks that MyCreationActivity lists only the .mp4 files of the Birthday Video Maker folder on
 * external storage, newest first by modification time, and that a tapped one opens
 * VideoShareActivity with its path in the url extra.
 */
package com.example.demotest.DFOOTRS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.demotest.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    @Test
    public void listsSavedVideosNewestFirstAndOpensOne() throws Exception {
        TestSupport.vpn(false);
        File dir = new File(Environment.getExternalStorageDirectory(), "Birthday Video Maker");
        dir.mkdirs();
        String[] names = {"old.mp4", "new.mp4", "notes.txt"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            file.createNewFile();
            // Times of 1,000,000, 2,000,000 and 3,000,000 ms make old.mp4 older than new.mp4;
            // notes.txt is newest but must not be listed.
            file.setLastModified(1_000_000L * (i + 1));
        }
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) creations.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("new.mp4", list.getAdapter().getItem(0));
        assertEquals("old.mp4", list.getAdapter().getItem(1));

        shadowOf(list).performItemClick(0);
        Intent share = shadowOf(creations).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), share.getComponent().getClassName());
        // The extra holds the full path, not just the file name.
        assertEquals(new File(dir, "new.mp4").getPath(), share.getStringExtra("url"));
    }
}
