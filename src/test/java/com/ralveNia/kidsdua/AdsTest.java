/*
 * Checks the banner and the web ad on each of the three ad-showing screens. The banner always
 * fails, since each launch sets every ad request to answer no fill, so the web ad takes its place
 * and loads Splash.adLink. A link tapped in it leaves through an intent, or stays in the web view
 * when no app takes it. An empty adLink, or no network, leaves no ad space, and offline no banner
 * is added and nothing loads.
 */
package com.ralveNia.kidsdua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

/** The banner and the web ad of the three screens that show them. */
public class AdsTest extends AppTest {
    /**
     * Kept as Class<?> so one loop can open each screen; open narrows each one back to Activity.
     */
    private static final Class<?>[] SCREENS = {MainActivity.class, DuaList.class, DuaScreen.class};

    private Activity open(Class<?> type) {
        // asSubclass throws ClassCastException for a class that is not an Activity, so only
        // activity classes belong in SCREENS.
        return start(type.asSubclass(Activity.class));
    }

    @Test
    public void failedBannerGivesItsPlaceToTheWebAdWhoseLinksOpenOutside() {
        for (Class<?> type : SCREENS) {
            Activity screen = open(type);
            // Asserted right after open, so the no-fill answer posted to the main looper must
            // already have reached the screen during setup.
            View banner = ((ViewGroup) screen.findViewById(R.id.admobLayout)).getChildAt(0);
            assertTrue(banner instanceof AdView);
            assertEquals(View.GONE, banner.getVisibility());
            WebView web = screen.findViewById(R.id.webViewAd);
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(Splash.adLink, shadowOf(web).getLastLoadedUrl());
            // True means the web view does not load the link itself; the next checks show an
            // intent carried it out while the ad page stayed loaded.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://ad.example/offer"));
            assertEquals("http://ad.example/offer", started().getDataString());
            assertEquals(Splash.adLink, shadowOf(web).getLastLoadedUrl());
        }
        // adGapView follows the web ad: it is visible here and gone when adLink is empty.
        assertEquals(View.VISIBLE, open(DuaList.class).findViewById(R.id.adGapView).getVisibility());
    }

    @Test
    public void webAdLinkThatNoAppTakesOpensInTheAd() {
        // With no schemes, every implicit intent finds no app, so the override has to load the
        // link in the web view.
        appsTake();
        for (Class<?> type : SCREENS) {
            WebView web = open(type).findViewById(R.id.webViewAd);
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://ad.example/offer");
            assertEquals("http://ad.example/offer", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void failedBannerWithoutAdLinkLeavesNoAdSpace() {
        // Splash.adLink is static but is set again by the next test's launch of Splash, so this
        // change does not leak.
        Splash.adLink = "";
        for (Class<?> type : SCREENS) {
            assertEquals(View.GONE, open(type).findViewById(R.id.webViewAd).getVisibility());
        }
        assertEquals(View.GONE, open(DuaList.class).findViewById(R.id.adGapView).getVisibility());
    }

    @Test
    public void offlineMakesNoRequestAndHidesTheWebAd() {
        // With no active network, the screens must add no banner and load no URL.
        offline();
        for (Class<?> type : SCREENS) {
            Activity screen = open(type);
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.admobLayout)).getChildCount());
            assertEquals(View.GONE, screen.findViewById(R.id.webViewAd).getVisibility());
            assertNull(shadowOf((WebView) screen.findViewById(R.id.webViewAd)).getLastLoadedUrl());
        }
    }
}
