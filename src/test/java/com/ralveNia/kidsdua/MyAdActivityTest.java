/*
 * Tests MyAdActivity, the house-ad screen. Its large image must appear with the progress view
 * hidden, and close, back or a tap on the image must each open DuaList and finish the screen.
 */
package com.ralveNia.kidsdua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;

public class MyAdActivityTest extends AppTest {
    @After
    public void stopGlide() {
        // Glide keeps one shared instance; tearing it down after each test keeps one test's loads
        // out of the next.
        Glide.tearDown();
    }

    @Test
    public void showsTheLargeAdImageAndHidesTheProgress() throws InterruptedException {
        MyAdActivity ad = loaded(start(MyAdActivity.class), R.id.adImage);
        assertEquals(View.GONE, ad.progress.getVisibility());
        assertNotNull(ad.adImage.getDrawable());
    }

    @Test
    public void closeAndBackOpenTheList() {
        MyAdActivity ad = start(MyAdActivity.class);
        ad.close.performClick();
        assertStarted(DuaList.class);
        assertTrue(ad.isFinishing());
        ad = start(MyAdActivity.class);
        pressBack(ad);
        assertStarted(DuaList.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void imageTapOpensTheListAndTheStorePageElseItsWebPage() {
        MyAdActivity ad = start(MyAdActivity.class);
        ad.adImage.performClick();
        // started() gives the latest first: the list was started before the store page, beneath it.
        assertEquals("market://details?id=" + Splash.adPkj, started().getDataString());
        assertStarted(DuaList.class);
        assertTrue(ad.isFinishing());
        // Once only https resolves, the market link finds no app, so the tap falls back to the
        // store's https page with the list still started beneath it.
        appsTake("https");
        start(MyAdActivity.class).adImage.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + Splash.adPkj, started().getDataString());
        assertStarted(DuaList.class);
    }
}
