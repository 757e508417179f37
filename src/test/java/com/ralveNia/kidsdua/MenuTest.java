/*
 * Covers MainActivity, the menu that Splash opens: its font, the duas button with its interstitial
 * and house-ad paths, the rate, join and share buttons with their fallbacks, and the exit dialog.
 * Ads answer no fill unless a test sets AdRequest.fill. appsTake narrows which schemes resolve to
 * an app, which is how each fallback is reached.
 */
package com.ralveNia.kidsdua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
    @Test
    public void launcherOpensTheMenuWithWordsInTheAppFont() {
        // Starts from the manifest's launcher intent, as a device would, then starts the menu from
        // the intent Splash started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = start(Splash.class, launch);
        MainActivity menu = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        // Splash stays open beneath the menu, so the exit path can later clear back to it.
        assertFalse(splash.isFinishing());
        // typface is static: it must hold a loaded font rather than the default, and every button
        // must use that same object.
        assertNotEquals(Typeface.DEFAULT, MainActivity.typface);
        for (int id : new int[] {R.id.DuaScreen, R.id.rateUs, R.id.joinUs, R.id.shareBtn}) {
            Button button = menu.findViewById(id);
            assertFalse(button.getText().toString().isEmpty());
            assertSame(MainActivity.typface, button.getTypeface());
        }
    }

    @Test
    public void duasOpenOnlyWhenTheLoadedInterstitialIsDismissed() {
        // With fill on, the interstitial loads during setup and the click shows it. The list opens
        // only once the show and dismiss answers run on the main looper, so nothing has started
        // before idle.
        AdRequest.fill = true;
        MainActivity menu = start(MainActivity.class);
        menu.findViewById(R.id.DuaScreen).performClick();
        assertNull(started());
        idle();
        assertStarted(DuaList.class);
    }

    @Test
    public void duasOpenWhenTheLoadedInterstitialFailsToShowAndItIsNotRetried() {
        AdRequest.fill = true;
        // After the failed show the list still opens, and the second click goes to the house ad,
        // so the failed interstitial is not shown again.
        InterstitialAd.failToShow = true;
        MainActivity menu = start(MainActivity.class);
        menu.findViewById(R.id.DuaScreen).performClick();
        idle();
        assertStarted(DuaList.class);
        menu.findViewById(R.id.DuaScreen).performClick();
        assertStarted(MyAdActivity.class);
    }

    @Test
    public void withoutInterstitialDuasOpenBehindTheHouseAdWhenItHasAPackage() {
        start(MainActivity.class).findViewById(R.id.DuaScreen).performClick();
        assertStarted(MyAdActivity.class);
        // With no interstitial, a non-empty adPkj sends the click to MyAdActivity, and an empty
        // adPkj opens the list directly.
        Splash.adPkj = "";
        start(MainActivity.class).findViewById(R.id.DuaScreen).performClick();
        assertStarted(DuaList.class);
    }

    @Test
    public void rateUsThanksAndOpensTheStoreElseItsWebPage() {
        MainActivity menu = start(MainActivity.class);
        menu.findViewById(R.id.rateUs).performClick();
        assertEquals("شكرا لك", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.ralveNia.kidsdua", started().getDataString());
        // Before appsTake no activity check is made, so the market intent counts as started; once
        // only http resolves, the web store page opens instead.
        appsTake("http");
        menu.findViewById(R.id.rateUs).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.ralveNia.kidsdua", started().getDataString());
    }

    @Test
    public void joinUsOpensThePageAppElseTheWebElseNothing() {
        MainActivity menu = start(MainActivity.class);
        menu.findViewById(R.id.joinUs).performClick();
        assertEquals("fb://page/100000000000000", started().getDataString());
        // Three cases: without checks the page-app link is taken, with no app nothing starts, and
        // with http the web page opens.
        appsTake();
        menu.findViewById(R.id.joinUs).performClick();
        assertNull(started());
        appsTake("http");
        menu.findViewById(R.id.joinUs).performClick();
        assertEquals("http://www.facebook.com/example.apps.page", started().getDataString());
    }

    @Test
    public void shareOffersTheAppTextInAChooser() {
        start(MainActivity.class).findViewById(R.id.shareBtn).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("الأدعية اليومية للأطفال", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the shared text is pinned, to the app link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://app-link.example/share"));
    }

    @Test
    public void backAsksBeforeExitAndYesClosesTheTaskThroughSplash() {
        MainActivity menu = start(MainActivity.class);
        pressBack(menu);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("هل تريد الخروج ؟", shadowOf(dialog).getMessage().toString());
        // No closes the dialog and starts nothing; idle runs the dismissal posted to the main
        // looper.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(started());
        assertFalse(menu.isFinishing());

        pressBack(menu);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Yes starts Splash with EXIT and CLEAR_TOP. CLEAR_TOP clears the menu above Splash, and
        // Splash finishes on seeing EXIT without starting anything.
        Intent exit = started();
        assertEquals(Splash.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("EXIT", false));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(start(Splash.class, exit).isFinishing());
        assertNull(started());
    }
}
