/*
 * Tests the birthday wishes list under Robolectric. setUp writes a small JSON database file and
 * points the FirebaseDatabase.FILE_PROPERTY system property at it; tearDown clears that property.
 * online sets or removes the active mobile network, and rows and message read the list's rows and
 * one row's text. The tests check that the three wishes load and the loading dialog closes, that
 * being offline shows a retry panel that loads once online, that a missing file leaves an empty
 * list, and that a row copies and shares its wish.
 */
package com.example.demotest.DFOOTRS;

import static com.example.demotest.TestSupport.click;
import static com.example.demotest.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.TestSupport;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WishesActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestSupport.vpn(false);
        File data = folder.newFile("database.json");
        // Only the three values under wishes must show, in key order a, b, c; the other node must
        // not appear in the list.
        Files.write(data.toPath(), "{\"other\":[\"no\"],\"wishes\":{\"a\":\"Happy birthday!\",\"b\":\"Many happy returns\",\"c\":\"Best wishes\"}}"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, data.getPath());
    }

    @After
    public void tearDown() {
        // This is a JVM-wide property, so the missing-file test's override does not leak into
        // later tests.
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
    }

    private static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) TestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a connected, available mobile network when online; null leaves no active network at
        // all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, true) : null);
    }

    private static ViewGroup rows(WishesActivity wishes) {
        return wishes.findViewById(R.id.rv_msg);
    }

    private static String message(WishesActivity wishes, int row) {
        // Each row's first child holds the item's views, so the text is looked up from there.
        return ((TextView) ((ViewGroup) rows(wishes).getChildAt(row)).getChildAt(0).findViewById(R.id.txt_msg)).getText().toString();
    }

    @Test
    public void onlineListShowsEveryWishAndClosesTheDialog() {
        WishesActivity wishes = Robolectric.buildActivity(WishesActivity.class).setup().get();
        // Ten milliseconds of looper time let callbacks posted to the main looper run before the
        // asserts.
        idle(10);
        // The loading dialog is still the latest one, so no other dialog was shown after it.
        assertEquals(wishes.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(wishes.loadingDialog.isShowing());
        assertEquals(3, rows(wishes).getChildCount());
        assertEquals("Happy birthday!", message(wishes, 0));
        assertEquals("Best wishes", message(wishes, 2));
    }

    @Test
    public void offlineShowsRetryThatLoadsOnceOnline() {
        online(false);
        WishesActivity wishes = Robolectric.buildActivity(WishesActivity.class).setup().get();
        assertEquals(View.VISIBLE, wishes.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, rows(wishes).getVisibility());

        online(true);
        // click idles the looper, so the reloaded rows are already in the list when the asserts
        // run.
        click(wishes.findViewById(R.id.txt_retry));
        assertEquals(View.GONE, wishes.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(3, rows(wishes).getChildCount());

        click(wishes.findViewById(R.id.iv_back));
        assertTrue(wishes.isFinishing());
    }

    @Test
    public void missingDataFileClosesTheDialogWithAnEmptyList() {
        // Points the property at a file that does not exist, overriding setUp for this test only.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, new File(folder.getRoot(), "missing.json").getPath());
        WishesActivity wishes = Robolectric.buildActivity(WishesActivity.class).setup().get();
        idle(10);
        assertFalse(wishes.loadingDialog.isShowing());
        assertEquals(0, rows(wishes).getChildCount());
    }

    @Test
    public void rowCopiesAndSharesItsWish() {
        WishesActivity wishes = Robolectric.buildActivity(WishesActivity.class).setup().get();
        idle(10);
        // Row 1 holds the second wish, Many happy returns.
        View row = ((ViewGroup) rows(wishes).getChildAt(1)).getChildAt(0);

        row.findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) wishes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Birthday Wish", clipboard.getPrimaryClip().getDescription().getLabel());
        assertEquals("Many happy returns", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copy To Clipboard", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.img_share).performClick();
        // The row starts a chooser that wraps the plain-text send intent.
        Intent chooser = shadowOf(wishes).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Many happy returns", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
