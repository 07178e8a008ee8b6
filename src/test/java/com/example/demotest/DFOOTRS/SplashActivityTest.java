/*
 * Drives the splash screen under Robolectric's paused main looper. With only a disconnected VPN
 * listed, it waits 1800 ms of looper time, then starts MainActivity and finishes. A connected VPN
 * or a set http.proxyHost makes it finish right after setup. One test instead creates
 * WishesActivity and checks its loading dialog and its not-yet-loaded interstitial.
 */
package com.example.demotest.DFOOTRS;

import static com.example.demotest.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.demotest.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Each test starts from a listed but disconnected VPN network; connectedVpnClosesTheScreen
        // overrides it.
        TestSupport.vpn(false);
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so a proxy set in one test would otherwise close the
        // splash in later ones.
        System.clearProperty("http.proxyHost");
    }

    @Test
    public void splashOpensMainAfter1800ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1700 ms falls short of the delay, so nothing has started yet; the next 100 ms reach
        // exactly 1800.
        idle(1700);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void screenGetsLoadingDialogAndInterstitial() {
        WishesActivity screen = Robolectric.buildActivity(WishesActivity.class).create().get();
        assertFalse(screen.isFinishing());
        assertNotNull(screen.loadingDialog);
        assertFalse(screen.interstitialAd.isLoaded());
    }

    @Test
    public void deviceListingNoVpnNetworkKeepsTheScreen() {
        ConnectivityManager cm = (ConnectivityManager) TestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null entry drops the VPN network altogether, unlike the disconnected one that setUp
        // lists.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, null);
        assertFalse(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
    }

    @Test
    public void connectedVpnClosesTheScreen() {
        TestSupport.vpn(true);
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
    }

    @Test
    public void proxySettingClosesTheScreen() {
        System.setProperty("http.proxyHost", "proxy.invalid");
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
    }
}
