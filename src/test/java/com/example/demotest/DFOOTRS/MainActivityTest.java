/*
 * Drives MainActivity under Robolectric: the storage-permission request made at start and the two
 * folders made once both permissions are granted, the cards and icons that start other screens or
 * outside intents, and the exit dialog shown on back. Started activities are read back through the
 * shadow with getNextStartedActivity, and folders are looked up on external storage by their
 * string-resource names.
 */
package com.example.demotest.DFOOTRS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.MyApplication;
import com.example.demotest.TestSupport;
import com.example.demotest.model.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The result arrays passed below are matched to this array by position, so index 1 is always
     * the write permission.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Before
    public void setUp() {
        TestSupport.vpn(false);
    }

    @After
    public void tearDown() {
        // Turns off the activity check that rateWithoutAStoreAppKeepsTheScreen turns on; while it
        // is on, starting an intent that no activity matches throws.
        shadowOf(TestSupport.app()).checkActivities(false);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * name is a string resource id, not text; its resolved string is the folder's name under
     * external storage.
     */
    private static File folder(int name) {
        return new File(Environment.getExternalStorageDirectory(), TestSupport.app().getString(name));
    }

    private static Intent clickAndGetStarted(MainActivity main, int id) {
        TestSupport.click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void foldersAreMadeOnceBothPermissionsAreGranted() {
        MainActivity main = start();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The request uses code 1, the code the results below are sent back with.
        assertEquals(1, request.requestCode);
        assertFalse(folder(R.string.folder_name).exists());

        // A denial asks again while the system still shows the request, and not once the user
        // chose not to be asked again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        main.onRequestPermissionsResult(1, STORAGE, new int[]{0, -1});
        assertFalse(folder(R.string.folder_name).exists());
        // The old request is read before the assignment, so this compares it with a newly fetched
        // one and keeps the new one in request; a different object proves the screen asked again.
        assertNotSame(request, request = shadowOf(main).getLastRequestedPermission());
        assertEquals(STORAGE.length, request.requestedPermissions.length);
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], false);
        // With the rationale off, {0, -1} (granted, denied) reads as a denial the user asked not
        // to see again.
        main.onRequestPermissionsResult(1, STORAGE, new int[]{0, -1});
        assertSame(request, shadowOf(main).getLastRequestedPermission());

        // Only when both entries are 0, granted, are the two folders made.
        main.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        assertTrue(folder(R.string.folder_name).isDirectory());
        assertTrue(folder(R.string.folder_name_two).isDirectory());
    }

    @Test
    public void grantedPermissionsMakeFoldersAtStart() {
        TestSupport.grantStorage();
        start();
        assertTrue(folder(R.string.folder_name).isDirectory());
        assertTrue(folder(R.string.folder_name_two).isDirectory());
    }

    @Test
    public void cardsOpenTheirScreens() {
        MainActivity main = start();
        // A stale selection added before the tap, so the check after it shows the create card
        // empties selectedPhotos.
        MyApplication.getInstance().addSelectedPhoto(new Photo("/old.jpg"));

        assertEquals(PhotoSelectActivity.class.getName(), clickAndGetStarted(main, R.id.card_create).getComponent().getClassName());
        assertTrue(MyApplication.getInstance().selectedPhotos.isEmpty());
        assertEquals(MyCreationActivity.class.getName(), clickAndGetStarted(main, R.id.card_creation).getComponent().getClassName());
        assertEquals(WishesActivity.class.getName(), clickAndGetStarted(main, R.id.card_wish).getComponent().getClassName());
    }

    @Test
    public void iconsOpenPolicyStoreAndShare() {
        MainActivity main = start();
        Intent privacy = clickAndGetStarted(main, R.id.img_privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().endsWith("privacypolicy.html"));

        Intent rate = clickAndGetStarted(main, R.id.img_rate);
        // The store link uses the market scheme with the app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());

        Intent chooser = clickAndGetStarted(main, R.id.img_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the shared text must contain
        // the package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));
    }

    @Test
    public void rateWithoutAStoreAppKeepsTheScreen() {
        MainActivity main = start();
        // With this on, the market intent has no activity to resolve it, so starting it fails; the
        // screen must stay open regardless.
        shadowOf(main.getApplication()).checkActivities(true);
        TestSupport.click(main.findViewById(R.id.img_rate));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backShowsExitDialog() {
        MainActivity main = start();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog and opens a Play Store page, and the screen stays open.
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Yes finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertTrue(main.isFinishing());
    }
}
