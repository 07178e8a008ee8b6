/*
 * Drives PhotoSelectActivity against a fake media store of image rows, each with a file path and
 * an album name. The grid is read cell by cell from its row views, and taps wait until every cell
 * shows a drawable. The tests check the selection badges, the album spinner that swaps the grid's
 * contents, the eight-photo cap with its custom toast, Next opening VideoEditorActivity, and that
 * an image which cannot load is refused.
 */
package com.example.demotest.DFOOTRS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.MyApplication;
import com.example.demotest.TestMediaStore;
import com.example.demotest.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.vpn(false);
        TestMediaStore.install();
    }

    private static void addImage(String path, String album) {
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.Images.Media.DATA, path);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        TestMediaStore.add("images", row);
    }

    /** The grid's cells, row by row. */
    private static List<View> cells(PhotoSelectActivity screen) {
        List<View> cells = new ArrayList<>();
        ViewGroup grid = screen.findViewById(R.id.rv_photo);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add(row.getChildAt(c));
            }
        }
        return cells;
    }

    private static PhotoSelectActivity openWithLoadedImages() throws Exception {
        PhotoSelectActivity screen = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        // Taps only start once every cell holds a drawable, so they act on loaded images.
        TestSupport.waitFor(() -> cells(screen).stream()
                .allMatch(cell -> ((ImageView) cell.findViewById(R.id.img_photo)).getDrawable() != null));
        return screen;
    }

    private static String badge(View cell) {
        TextView badge = cell.findViewById(R.id.txtView1);
        // A hidden badge counts as empty, whatever text it still holds.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void tapsSelectUpToEightPhotosThenNextOpensTheEditor() throws Exception {
        for (int i = 0; i < 6; i++) {
            addImage(TestSupport.image(folder.getRoot(), "a" + i + ".png", 0x3366cc).getPath(), "Camera");
        }
        addImage(TestSupport.image(folder.getRoot(), "b.png", 0xcc3366).getPath(), "Birthday");
        PhotoSelectActivity screen = openWithLoadedImages();
        // Six cells, not seven: the grid shows one album at a time, the Camera one first.
        assertEquals(6, cells(screen).size());

        List<View> cells = cells(screen);
        cells.get(0).findViewById(R.id.clickableView).performClick();
        cells.get(0).findViewById(R.id.clickableView).performClick();
        // Two taps on one cell give its badge 2; the same photo can be picked more than once.
        assertEquals("2", badge(cells.get(0)));
        assertEquals("", badge(cells.get(1)));
        for (int i = 1; i < 6; i++) {
            cells.get(i).findViewById(R.id.clickableView).performClick();
        }

        Spinner albums = screen.findViewById(R.id.spinner_album);
        // Index 1 is the Birthday album, whose one image replaces the six in the grid.
        albums.setSelection(1);
        TestSupport.waitFor(() -> cells(screen).size() == 1
                && ((ImageView) cells(screen).get(0).findViewById(R.id.img_photo)).getDrawable() != null);
        View birthday = cells(screen).get(0).findViewById(R.id.clickableView);
        birthday.performClick();
        // Two taps on the first cell, five on the others and one here make 8, the cap, with no
        // warning yet.
        assertEquals(8, MyApplication.getInstance().selectedPhotos.size());
        assertNull(ShadowToast.getLatestToast());

        birthday.performClick();
        // A ninth pick is refused and the toast, built with a custom view, gives the reason in
        // txt_msg.
        assertEquals(8, MyApplication.getInstance().selectedPhotos.size());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_msg);
        assertEquals("You can select only 8 photo", message.getText().toString());

        screen.findViewById(R.id.txt_next).performClick();
        assertEquals(VideoEditorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unloadedImageCannotBeSelected() throws Exception {
        // This path names a file that is never created, so its image cannot load.
        addImage(new File(folder.getRoot(), "gone.png").getPath(), "Camera");
        PhotoSelectActivity screen = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        // A fixed wait replaces openWithLoadedImages, whose wait for a drawable in every cell may
        // never end here.
        TestSupport.idle(100);
        cells(screen).get(0).findViewById(R.id.clickableView).performClick();
        assertEquals("Image corrupted.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, MyApplication.getInstance().selectedPhotos.size());
    }
}
