package com.ralveNia.kidsdua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/**
 * The launcher. It holds the data the other screens share, reads the house-ad settings and opens
 * MainActivity, staying beneath it so that MainActivity's exit (CLEAR_TOP with EXIT) closes the task.
 */
public class Splash extends Activity {
    /**
     * Filled on the initImgs threads of DuaList and DuaScreen and read by their main thread, so it
     * is volatile: a read there must see the loader's write.
     */
    public static volatile Drawable[] images;
    public static String[] DuaTextList, TitlesList;
    public static String adLink, adPkj, largeAdImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        adLink = getString(R.string.adLink);
        adPkj = getString(R.string.adPkj);
        largeAdImg = getString(R.string.largeAdImg);
        startActivity(new Intent(this, MainActivity.class));
    }
}
