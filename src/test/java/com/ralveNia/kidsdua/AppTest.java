package com.ralveNia.kidsdua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;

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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
