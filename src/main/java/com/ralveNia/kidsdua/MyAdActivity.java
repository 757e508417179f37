/*
 * Shows a full-screen house ad, loading the image from Splash.largeAdImg with Glide while a
 * progress bar is visible. All three exits (the close button, a tap on the image, and back) start
 * DuaList and finish this activity, so the user always continues to the list. Only a tap on the
 * image also opens the store page for Splash.adPkj.
 */
package com.ralveNia.kidsdua;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MyAdActivity extends Activity {
    Button close;
    ImageView adImage;
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ad);

        close = findViewById(R.id.closeBtn);
        adImage = findViewById(R.id.adImage);
        progress = findViewById(R.id.progress);

        Glide.with(this)
                .load(Splash.largeAdImg)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its default failure handling,
                        // and the progress bar stays visible when loading fails.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Hidden only once the image is ready.
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(adImage);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextScreen();
                finish();
            }
        });
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextScreen();
                // DuaList starts before the store page, so the list is what remains in this app
                // once the store is left and this screen has finished.
                openAd(Splash.adPkj);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so finish() is what closes the screen, after the list is started.
        goNextScreen();
        finish();
    }

    private void openAd(String adPkj) {
        try {
            // Uses the market: scheme first and falls back to the https store page when no app
            // handles that scheme.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + adPkj)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + adPkj)));
        }
    }

    private void goNextScreen() {
        startActivity(new Intent(MyAdActivity.this, DuaList.class));
    }
}
