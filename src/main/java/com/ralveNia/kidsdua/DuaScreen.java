/*
 * Displays one entry of a 36-entry sequence, made of a title, a picture and a text, and lets the
 * user step forward and back through it and play a bundled sound for the current entry. The entry
 * content lives in static arrays on Splash. If those arrays are not yet filled, initImgs fills
 * them on a worker thread and then calls setData on the main thread; otherwise onStart calls
 * setData. Every move to another entry swaps in a new MediaPlayer, and playSound reuses that
 * player. When a network is present, a banner ad is requested, and if it fails a web page from
 * Splash.adLink is shown in its place.
 */
package com.ralveNia.kidsdua;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class DuaScreen extends Activity implements View.OnClickListener {
    TextView DuaText, title;
    ImageView duaImage, soundImage;
    Button back, next;
    /**
     * The single player shared by onClick, playSound, onKeyUp and onDestroy. It is created in
     * onCreate and replaced with a new instance on every next or back move.
     */
    MediaPlayer mp;
    /**
     * Stays null until setData runs, and setData uses it as its run-once flag.
     */
    Intent activityIntent;
    /**
     * Position in the parallel arrays Splash.images, Splash.TitlesList and Splash.DuaTextList.
     * onClick keeps it within 0..35, matching the 36 slots initImgs allocates.
     */
    int indexNow = 0;

    /**
     * Stays null when isOnline was false in onCreate, which is why onDestroy checks it before
     * destroying.
     */
    private AdView adView;
    /**
     * Fallback ad surface. It is hidden when offline, and filled or hidden by callWebAd after the
     * banner fails.
     */
    private WebView webAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dua_screen);

        // Slot 35 is the last one initImgs writes. Testing only the array would not be enough,
        // because the loader assigns a new, empty 36-slot array before filling it, so a non-null
        // array can still hold null drawables.
        if (Splash.images == null || Splash.images[35] == null) {
            initImgs();
        }

        title = findViewById(R.id.titleDuaScreen);
        DuaText = findViewById(R.id.duaaTV);
        duaImage = findViewById(R.id.duaScreenImage);
        soundImage = findViewById(R.id.soundImage);
        back = findViewById(R.id.backBtn);
        next = findViewById(R.id.nextBtn);
        webAds = findViewById(R.id.webViewAd);

        // Only one ad path starts here. When offline, no AdView is created, and the web view is
        // hidden at once rather than left as the layout declares it.
        if (isOnline()) {
            callAdmob();
        } else {
            webAds.setVisibility(View.GONE);
        }

        // Must exist before any click can reach playSound or the release calls in onClick.
        mp = new MediaPlayer();

        title.setTypeface(MainActivity.typface);


        next.setOnClickListener(this);
        back.setOnClickListener(this);
        soundImage.setOnClickListener(this);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The data is shown only once all images have been loaded. Until then the loader shows
        // it when it ends, so the main thread never waits.
        if (Splash.images != null && Splash.images[35] != null)
            setData();

    }

    /**
     * Shows the entry chosen by the caller. It is called from onStart when the images are ready,
     * or posted by initImgs once loading ends, so it may be reached twice; the guard below keeps
     * it to one effect.
     */
    private void setData() {
        // Runs once, so a later start keeps the entry that next and back moved to.
        if (activityIntent != null) return;
        activityIntent = getIntent();
        // Without an "Index" extra the screen opens on entry 0. An index outside 0..35 would fail
        // on the array reads that follow.
        indexNow = activityIntent.getIntExtra("Index", 0);
        // The first title comes from the intent, while later titles come from Splash.TitlesList.
        // If the caller passes a different string, the first title can differ from the array entry
        // at the same index.
        title.setText(activityIntent.getStringExtra("Title"));
        duaImage.setImageDrawable(Splash.images[indexNow]);
        DuaText.setText(Splash.DuaTextList[indexNow]);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.nextBtn) {

            // The upper bound is 35, so stepping from 34 reaches 35, the last slot. A press at 35
            // only shows a toast saying this is the last entry.
            if (indexNow < 35) {
                indexNow++;

                // Title, image and text are read at the same new index, so the three arrays must
                // stay the same length and order.
                title.setText(Splash.TitlesList[indexNow]);
                duaImage.setImageDrawable(Splash.images[indexNow]);
                DuaText.setText(Splash.DuaTextList[indexNow]);
                try {
                    // A sound still playing on the old entry is stopped and released. It is then
                    // replaced by a fresh player, so playSound never works on a released instance.
                    // If stop or release throws, the player is paused instead. Either way the old
                    // player is released below, playing or not.
                    if (mp != null && mp.isPlaying()) {
                        mp.stop();
                        mp.release();
                    }
                } catch (Exception e) {
                    try
                    {
                        if (mp != null)
                             mp.pause();
                    }catch (IllegalStateException e1){ }

                }
                mp.release();
                    mp = new MediaPlayer();

            } else {
                // The index is left unchanged, and the player is not touched on this path.
                Toast.makeText(this, "عفواً هذا آخر دعاء", Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.backBtn) {
            // Mirrors the next branch. From 1 the index goes to 0, and a press at 0 only shows a
            // toast saying this is the first entry.
            if (indexNow > 0) {
                indexNow--;

                title.setText(Splash.TitlesList[indexNow]);
                duaImage.setImageDrawable(Splash.images[indexNow]);
                DuaText.setText(Splash.DuaTextList[indexNow]);
                try {
                    // The same stop-or-pause handling as the next branch, followed by an
                    // unconditional release and a new player, so the sound of the previous entry
                    // never carries over.
                    if (mp != null && mp.isPlaying()) {
                        mp.stop();
                        mp.release();
                    }
                } catch (Exception e) {
                    try
                    {
                        if (mp != null)
                            mp.pause();
                    }catch (IllegalStateException e1){ }

                }
                mp.release();
                mp = new MediaPlayer();

            } else {
                Toast.makeText(this, "عفواً هذا أول دعاء", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.soundImage) {
            // Index i plays raw resource s(i+1): index 0 plays s1 and index 35 plays s36. Each
            // resource is addressed by an android.resource URI built from the package name and the
            // resource id. An index outside 0..35 matches no case and plays nothing.
            switch (indexNow) {
                case 0:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s1));

                    break;
                case 1:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s2));

                    break;
                case 2:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s3));

                    break;

                case 3:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s4));

                    break;
                case 4:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s5));

                    break;
                case 5:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s6));

                    break;
                case 6:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s7));

                    break;
                case 7:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s8));

                    break;
                case 8:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s9));

                    break;
                case 9:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s10));

                    break;
                case 10:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s11));

                    break;

                case 11:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s12));

                    break;
                case 12:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s13));

                    break;
                case 13:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s14));

                    break;
                case 14:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s15));

                    break;
                case 15:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s16));

                    break;
                case 16:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s17));

                    break;

                case 17:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s18));

                    break;
                case 18:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s19));

                    break;
                case 19:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s20));

                    break;
                case 20:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s21));

                    break;
                case 21:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s22));

                    break;
                case 22:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s23));

                    break;

                case 23:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s24));

                    break;
                case 24:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s25));

                    break;
                case 25:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s26));

                    break;
                case 26:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s27));

                    break;
                case 27:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s28));

                    break;
                case 28:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s29));

                    break;

                case 29:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s30));

                    break;
                case 30:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s31));

                    break;
                case 31:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s32));

                    break;
                case 32:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s33));

                    break;
                case 33:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s34));

                    break;
                case 34:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s35));

                    break;
                case 35:
                    playSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s36));

                    break;






            }
        }
    }





    /**
     * Loads and starts one sound on the shared player. A second tap on the same entry restarts the
     * sound from the beginning, because reset drops whatever was playing.
     */
    private void playSound(Uri soundPath) {

        try {
            // Reset returns the player to its idle state, which setDataSource requires. A player
            // that has played before would otherwise reject a new source.
            mp.reset();
            mp.setDataSource(this,soundPath );
            // prepare is synchronous, so the main thread waits until the resource is ready. Any
            // failure in these four calls is caught below, so the tap simply produces no sound.
            mp.prepare();

            mp.start();

        }catch (Exception e){


        }



    }

    /**
     * Back stops a sound that is still playing and closes the screen. Playback is stopped before
     * finish, so the sound does not continue after the screen is gone.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (mp != null && mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                }
            } catch (Exception e) {

            }
            finish();
        }
        // Returning true for every key, not only back, marks all key-up events as handled here.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever player is current, including one created by the most recent next or
        // back press that was never played.
        mp.release();
        if (adView != null) adView.destroy();
    }

    /**
     * Requires the layout to contain admobLayout, because the banner is built in code and added to
     * that container, not declared in the layout.
     */
    public void callAdmob() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.LARGE_BANNER);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        LinearLayout adContainer = findViewById(R.id.admobLayout);
        // The banner is attached before loading, so it can appear in place as soon as onAdLoaded
        // makes it visible.
        adContainer.addView(adView);

        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed banner is hidden and the web-page ad is tried next. The two ads never
                // show together through this path.
                Log.e("onAdFailedToLoad", adError.getMessage());
                adView.setVisibility(View.GONE);
                callWebAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Used once, in onCreate, to decide whether any ad is requested at all.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // From API 23 the active network's capabilities are read. Older versions fall back to the
        // deprecated NetworkInfo check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }

            NetworkCapabilities activeNetwork = connectivityManager.getNetworkCapabilities(network);

            // The network counts as online only if it has a Wi-Fi, cellular or Ethernet transport.
            // A network with capabilities but none of these three transports gives false.
            return activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));

        } else {
            // Before API 23, a null active network, for example in airplane mode, also gives
            // false.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }

    /**
     * Reached only from the banner's failure callback. The page address comes from Splash.adLink,
     * and a null or empty link hides the view.
     */
    public void callWebAd() {
        if (Splash.adLink != null && !Splash.adLink.equals("")) {
            // JavaScript is enabled and caching is turned off, so every load fetches the page
            // fresh from Splash.adLink.
            webAds.getSettings().setJavaScriptEnabled(true);

            webAds.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webAds.setVisibility(View.VISIBLE);
            webAds.setBackgroundColor(Color.TRANSPARENT);

            // Taps on links inside the ad do not navigate the web view. Each link is handed to
            // another app, and the method returns true so the web view itself stays on the ad
            // page.
            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // When no installed app can open the link, the web view loads it itself as
                        // a fallback.
                        Log.i("ADError", "" + e.getMessage());
                        view.loadUrl(url);
                    }
                    return true;
                }
            };
            webAds.setWebViewClient(webViewClient);
            webAds.loadUrl(Splash.adLink);
            // Swallow move gestures so the ad cannot be scrolled
            webAds.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // Only move events are consumed. Down and up events still reach the web view,
                    // so taps on links keep working while the page cannot be dragged.
                    if (event.getAction() == MotionEvent.ACTION_MOVE)
                        return true;
                    return false;
                }
            });
        } else webAds.setVisibility(View.GONE);
    }

    public void initImgs() {
        // Decoding runs off the main thread. onStart reads the arrays only once slot 35 is set;
        // otherwise the data is shown from here, on the main thread, when it is.
        new Thread() {
            public void run() {
                // Both string arrays are assigned before any drawable. Anything that has waited
                // for slot 35 can therefore rely on the text and titles as well.
                Splash.DuaTextList = getApplicationContext().getResources().getStringArray(R.array.DuaArray);
                Splash.TitlesList = getApplicationContext().getResources().getStringArray(R.array.TitlesArray);
                // A fresh array replaces any earlier one, and its slots stay null until the lines
                // below fill them in order from 0 to 35.
                Splash.images = new Drawable[36];
                Splash.images[0] = getResources().getDrawable(R.drawable.image1);
                Splash.images[1] = getResources().getDrawable(R.drawable.image2);
                Splash.images[2] = getResources().getDrawable(R.drawable.image3);
                Splash.images[3] = getResources().getDrawable(R.drawable.image4);
                Splash.images[4] = getResources().getDrawable(R.drawable.image5);
                Splash.images[5] = getResources().getDrawable(R.drawable.image6);
                Splash.images[6] = getResources().getDrawable(R.drawable.image7);
                Splash.images[7] = getResources().getDrawable(R.drawable.image8);
                Splash.images[8] = getResources().getDrawable(R.drawable.image9);
                Splash.images[9] = getResources().getDrawable(R.drawable.image10);
                Splash.images[10] = getResources().getDrawable(R.drawable.image11);
                Splash.images[11] = getResources().getDrawable(R.drawable.image12);
                Splash.images[12] = getResources().getDrawable(R.drawable.image13);
                Splash.images[13] = getResources().getDrawable(R.drawable.image14);
                Splash.images[14] = getResources().getDrawable(R.drawable.image15);
                Splash.images[15] = getResources().getDrawable(R.drawable.image16);
                Splash.images[16] = getResources().getDrawable(R.drawable.image17);
                Splash.images[17] = getResources().getDrawable(R.drawable.image18);
                Splash.images[18] = getResources().getDrawable(R.drawable.image19);
                Splash.images[19] = getResources().getDrawable(R.drawable.image20);
                Splash.images[20] = getResources().getDrawable(R.drawable.image21);
                Splash.images[21] = getResources().getDrawable(R.drawable.image22);
                Splash.images[22] = getResources().getDrawable(R.drawable.image23);
                Splash.images[23] = getResources().getDrawable(R.drawable.image24);
                Splash.images[24] = getResources().getDrawable(R.drawable.image25);
                Splash.images[25] = getResources().getDrawable(R.drawable.image26);
                Splash.images[26] = getResources().getDrawable(R.drawable.image27);
                Splash.images[27] = getResources().getDrawable(R.drawable.image28);
                Splash.images[28] = getResources().getDrawable(R.drawable.image29);
                Splash.images[29] = getResources().getDrawable(R.drawable.image30);
                Splash.images[30] = getResources().getDrawable(R.drawable.image31);
                Splash.images[31] = getResources().getDrawable(R.drawable.image32);
                Splash.images[32] = getResources().getDrawable(R.drawable.image33);
                Splash.images[33] = getResources().getDrawable(R.drawable.image34);
                Splash.images[34] = getResources().getDrawable(R.drawable.image35);
                Splash.images[35] = getResources().getDrawable(R.drawable.image36);
                // Hands control back to the main thread once every slot is set. The view updates
                // in setData must not run on this worker thread, and setData's guard keeps a
                // second call from onStart harmless.
                runOnUiThread(DuaScreen.this::setData);
            }
        }.start();
    }
}
