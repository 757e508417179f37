package com.ralveNia.kidsdua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each test starts as the app does: a fresh launch of Splash, online, with ads answering "no fill". */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void launch() {
        AdRequest.fill = false;
        InterstitialAd.failToShow = false;
        Splash.images = null;
        Robolectric.buildActivity(Splash.class).setup();
        shadowOf(app).clearNextStartedActivities();
    }

    <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** An activity that the app started and the test has not taken yet, the latest first; or null. */
    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    void assertStarted(Class<? extends Activity> type) {
        assertEquals(type.getName(), started().getComponent().getClassName());
    }

    /** From now on an implicit intent finds an app only when its scheme is one of these. */
    void appsTake(String... schemes) {
        shadowOf(app).checkActivities(true);
        for (String scheme : schemes) {
            ComponentName other = new ComponentName("other.app", scheme);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(scheme);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
        }
    }

    void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Starts a screen while its image loader is held up, as on a slow device: the loader cannot read
     * the resources until this returns. A screen that waited for it would hang, so after 5 s a
     * stand-in set of pictures ends such a wait.
     */
    static <T extends Activity> T startWhileLoading(Class<T> type, Intent intent) {
        Thread endWait = new Thread(() -> {
            try {
                Thread.sleep(5000);
                Drawable[] standIn = new Drawable[36];
                Arrays.fill(standIn, new ColorDrawable());
                Splash.images = standIn;
            } catch (InterruptedException e) {
            }
        });
        synchronized (RuntimeEnvironment.getApplication().getAssets()) {
            endWait.start();
            T screen = start(type, intent);
            endWait.interrupt();
            return screen;
        }
    }

    /** Runs the main thread's tasks until the screen's image view shows a picture. */
    static <T extends Activity> T loaded(T screen, int image) throws InterruptedException {
        ImageView view = screen.findViewById(image);
        for (long end = System.currentTimeMillis() + 10000; view.getDrawable() == null
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        return screen;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
