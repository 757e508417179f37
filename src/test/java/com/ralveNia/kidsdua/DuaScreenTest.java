/*
 * Drives DuaScreen through its picture loading, its next and back buttons, a pause and resume, and
 * its sound button. Most tests open it as tile 1 of a loaded DuaList, so it gets the intent the
 * list builds. The first test instead opens it directly at Index 5, before any list has loaded the
 * pictures. Title, text and picture are checked against TitlesArray, DuaArray and the imageN
 * drawables, where Index i shows image(i + 1).
 */
package com.ralveNia.kidsdua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class DuaScreenTest extends AppTest {
    private final Resources res = app.getResources();

    /** DuaScreen as tile 1 of the list opens it. */
    private ActivityController<DuaScreen> first() throws InterruptedException {
        // The list loads every picture first, so DuaScreen starts with Splash.images filled; the
        // click only records the intent, which started() hands to a new DuaScreen.
        loaded(start(DuaList.class), R.id.duaImage36).findViewById(R.id.duaImage1).performClick();
        return Robolectric.buildActivity(DuaScreen.class, started()).setup();
    }

    private int picture(DuaScreen screen) {
        // Gives the drawable resource id the picture was made from, for comparison with
        // getIdentifier results.
        return shadowOf(((ImageView) screen.findViewById(R.id.duaScreenImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensAtOnceAndLoadsThePicturesItselfWhenOpenedBeforeTheList() throws InterruptedException {
        // Index 5 is the sixth dua, so the expected picture is image6 and the text is DuaArray[5].
        DuaScreen screen = startWhileLoading(DuaScreen.class, new Intent(app, DuaScreen.class).putExtra("Index", 5));
        // Still empty here, because the loader cannot read resources until startWhileLoading has
        // returned.
        assertNull(((ImageView) screen.findViewById(R.id.duaScreenImage)).getDrawable());
        loaded(screen, R.id.duaScreenImage);
        assertEquals(res.getIdentifier("image6", "drawable", app.getPackageName()), picture(screen));
        assertEquals(res.getStringArray(R.array.DuaArray)[5], ((TextView) screen.findViewById(R.id.duaaTV)).getText());
    }

    @Test
    public void showsEachDuaAndStopsAtTheEnds() throws InterruptedException {
        DuaScreen screen = first().get();
        screen.findViewById(R.id.backBtn).performClick();
        // On the first dua, back stays put and only shows a toast, whose Arabic text is compared
        // exactly.
        assertEquals("عفواً هذا أول دعاء", ShadowToast.getTextOfLatestToast());
        // Each pass checks dua i and then presses next. The last pass presses next on dua 35,
        // which gives the end toast and leaves dua 35 shown.
        for (int i = 0; i < 36; i++) {
            assertEquals(res.getStringArray(R.array.TitlesArray)[i], ((TextView) screen.findViewById(R.id.titleDuaScreen)).getText());
            assertEquals(res.getStringArray(R.array.DuaArray)[i], ((TextView) screen.findViewById(R.id.duaaTV)).getText());
            assertEquals(res.getIdentifier("image" + (i + 1), "drawable", app.getPackageName()), picture(screen));
            screen.findViewById(R.id.nextBtn).performClick();
        }
        assertEquals("عفواً هذا آخر دعاء", ShadowToast.getTextOfLatestToast());
        assertEquals(res.getStringArray(R.array.DuaArray)[35], ((TextView) screen.findViewById(R.id.duaaTV)).getText());
        screen.findViewById(R.id.backBtn).performClick();
        assertEquals(res.getStringArray(R.array.DuaArray)[34], ((TextView) screen.findViewById(R.id.duaaTV)).getText());
    }

    @Test
    public void keepsItsDuaWhenTheAppIsLeftAndResumed() throws InterruptedException {
        ActivityController<DuaScreen> controller = first();
        DuaScreen screen = controller.get();
        screen.findViewById(R.id.nextBtn).performClick();
        screen.findViewById(R.id.nextBtn).performClick();
        // Leaves the screen and comes back without recreating it; after two nexts from dua 0 it
        // must still show dua 2 and go on to dua 3.
        controller.pause().stop().restart().resume();
        assertEquals(res.getStringArray(R.array.TitlesArray)[2], ((TextView) screen.findViewById(R.id.titleDuaScreen)).getText());
        assertEquals(res.getStringArray(R.array.DuaArray)[2], ((TextView) screen.findViewById(R.id.duaaTV)).getText());
        screen.findViewById(R.id.nextBtn).performClick();
        assertEquals(res.getStringArray(R.array.DuaArray)[3], ((TextView) screen.findViewById(R.id.duaaTV)).getText());
    }

    @Test
    public void soundPlaysItsDuaAndStopsOnNextAndBack() throws InterruptedException {
        // Slot 0 stays unused so that sounds[n] matches raw resource sN. Each sound gets a 1000 ms
        // duration and no preparation delay, so the player can prepare and play it.
        DataSource[] sounds = new DataSource[37];
        for (int n = 1; n <= 36; n++) {
            int raw = res.getIdentifier("s" + n, "raw", app.getPackageName());
            sounds[n] = DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + raw));
            ShadowMediaPlayer.addMediaInfo(sounds[n], new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        DuaScreen screen = first().get();
        MediaPlayer playing = null;
        for (int n = 1; n <= 36; n++) {
            // From the second dua on, next must release the playing player, which leaves it in
            // END.
            if (playing != null) {
                screen.findViewById(R.id.nextBtn).performClick();
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
            }
            screen.findViewById(R.id.soundImage).performClick();
            // Each click must give a playing player whose source is sN for dua n.
            playing = screen.mp;
            assertTrue(playing.isPlaying());
            assertEquals(sounds[n], shadowOf(playing).getDataSource());
        }
        // Back must release the last player and finish the screen.
        pressBack(screen);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertTrue(screen.isFinishing());
    }
}
