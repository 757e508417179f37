/*
 * Shows a grid of 36 image tiles, each of which opens DuaScreen with its position and title, plus
 * a banner ad that falls back to a web-page ad. The tile pictures, titles and texts live in static
 * arrays on Splash. If those arrays are not yet loaded, onCreate starts a background thread that
 * fills them from resources and then posts fillUI to the main thread; otherwise onStart calls
 * fillUI directly. fillUI sets both the drawables and the click listener, so onClick only runs
 * once the arrays are filled. Ads load only when isOnline reports a connection: callAdmob tries
 * the banner first, and its failure callback turns to callWebAd, which shows Splash.adLink in a
 * WebView or hides the ad area when there is no link.
 */
package com.ralveNia.kidsdua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Acts as its own click listener for every tile. The tile views come from
 * R.layout.activity_dualist and are wired up only in fillUI, never in onCreate.
 */
public class DuaList extends Activity implements View.OnClickListener {

    /**
     * Banner view created in callAdmob. It stays null when onCreate found no connection, which is
     * why onDestroy checks it before destroying it.
     */
    private AdView adView;
    /**
     * WebView that shows Splash.adLink after the banner fails to load. It is hidden when the
     * device is offline at creation or when the link is null or empty.
     */
    private WebView webAds;
    /**
     * Spacer that belongs to the web ad. Only callWebAd hides it, and only when the link is null
     * or empty.
     */
    private View adGapView;

    /**
     * Sets the layout before any findViewById call, then starts loading the shared arrays if
     * needed and picks the ad path. The tiles themselves are filled later, either from onStart or
     * from the loader thread.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dualist);

        // images[35] is the last slot the loader writes, so a null there means loading has not
        // finished. The test is also true while an earlier loader is still running; in that case
        // initImgs starts again and reassigns all three arrays.
        if (Splash.images == null || Splash.images[35] == null) {
            initImgs();
        }

        webAds = findViewById(R.id.webViewAd);

        adGapView = findViewById(R.id.adGapView);

        // When offline, only webAds is hidden here. adView is never created, and adGapView keeps
        // whatever visibility the layout gives it.
        if (isOnline())
            callAdmob();
        else
            webAds.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Until the background loader has filled all images, the tiles stay empty and the loader
        // fills them when it ends, so the main thread never waits. Either way every slot fillUI
        // reads is non-null. TitlesList is assigned before images in initImgs, so onClick can
        // index it once the tiles are live.
        if (Splash.images != null && Splash.images[35] != null)
            fillUI();
    }

    /**
     * Maps tile duaImageN to Index N-1 and to the title at that position in Splash.TitlesList; for
     * example, duaImage5 gives Index 4 and TitlesList[4]. duaImage1 has no case of its own and
     * falls to default with Index 0, as would any other view whose clicks are routed here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Intent next;

        switch (view.getId()) {
            case R.id.duaImage2:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 1);
                next.putExtra("Title", Splash.TitlesList[1]);
                break;
            case R.id.duaImage3:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 2);
                next.putExtra("Title", Splash.TitlesList[2]);
                break;
            case R.id.duaImage4:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 3);
                next.putExtra("Title", Splash.TitlesList[3]);
                break;
            case R.id.duaImage5:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 4);
                next.putExtra("Title", Splash.TitlesList[4]);
                break;
            case R.id.duaImage6:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 5);
                next.putExtra("Title", Splash.TitlesList[5]);
                break;
            case R.id.duaImage7:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 6);
                next.putExtra("Title", Splash.TitlesList[6]);
                break;
            case R.id.duaImage8:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 7);
                next.putExtra("Title", Splash.TitlesList[7]);
                break;
            case R.id.duaImage9:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 8);
                next.putExtra("Title", Splash.TitlesList[8]);
                break;
            case R.id.duaImage10:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 9);
                next.putExtra("Title", Splash.TitlesList[9]);
                break;
            case R.id.duaImage11:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 10);
                next.putExtra("Title", Splash.TitlesList[10]);
                break;
            case R.id.duaImage12:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 11);
                next.putExtra("Title", Splash.TitlesList[11]);
                break;
            case R.id.duaImage13:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 12);
                next.putExtra("Title", Splash.TitlesList[12]);
                break;
            case R.id.duaImage14:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 13);
                next.putExtra("Title", Splash.TitlesList[13]);
                break;
            case R.id.duaImage15:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 14);
                next.putExtra("Title", Splash.TitlesList[14]);
                break;
            case R.id.duaImage16:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 15);
                next.putExtra("Title", Splash.TitlesList[15]);
                break;
            case R.id.duaImage17:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 16);
                next.putExtra("Title", Splash.TitlesList[16]);
                break;
            case R.id.duaImage18:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 17);
                next.putExtra("Title", Splash.TitlesList[17]);
                break;
            case R.id.duaImage19:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 18);
                next.putExtra("Title", Splash.TitlesList[18]);
                break;
            case R.id.duaImage20:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 19);
                next.putExtra("Title", Splash.TitlesList[19]);
                break;
            case R.id.duaImage21:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 20);
                next.putExtra("Title", Splash.TitlesList[20]);
                break;
            case R.id.duaImage22:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 21);
                next.putExtra("Title", Splash.TitlesList[21]);
                break;
            case R.id.duaImage23:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 22);
                next.putExtra("Title", Splash.TitlesList[22]);
                break;
            case R.id.duaImage24:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 23);
                next.putExtra("Title", Splash.TitlesList[23]);
                break;
            case R.id.duaImage25:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 24);
                next.putExtra("Title", Splash.TitlesList[24]);
                break;
            case R.id.duaImage26:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 25);
                next.putExtra("Title", Splash.TitlesList[25]);
                break;
            case R.id.duaImage27:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 26);
                next.putExtra("Title", Splash.TitlesList[26]);
                break;
            case R.id.duaImage28:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 27);
                next.putExtra("Title", Splash.TitlesList[27]);
                break;
            case R.id.duaImage29:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 28);
                next.putExtra("Title", Splash.TitlesList[28]);
                break;
            case R.id.duaImage30:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 29);
                next.putExtra("Title", Splash.TitlesList[29]);
                break;
            case R.id.duaImage31:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 30);
                next.putExtra("Title", Splash.TitlesList[30]);
                break;
            case R.id.duaImage32:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 31);
                next.putExtra("Title", Splash.TitlesList[31]);
                break;
            case R.id.duaImage33:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 32);
                next.putExtra("Title", Splash.TitlesList[32]);
                break;
            case R.id.duaImage34:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 33);
                next.putExtra("Title", Splash.TitlesList[33]);
                break;
            case R.id.duaImage35:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 34);
                next.putExtra("Title", Splash.TitlesList[34]);
                break;
            case R.id.duaImage36:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 35);
                next.putExtra("Title", Splash.TitlesList[35]);
                break;
            // Covers duaImage1, the first tile that fillUI wires up, along with any id not listed
            // above.
            default:
                next = new Intent(this, DuaScreen.class);
                next.putExtra("Index", 0);
                next.putExtra("Title", Splash.TitlesList[0]);
        }

        // Every branch assigns next, so each click starts DuaScreen with exactly one Index and
        // Title pair.
        startActivity(next);
    }

    /**
     * Returns true only if an active network exists and, on API 23 and later, offers Wi-Fi,
     * cellular or Ethernet transport; any other transport counts as offline. It does not check
     * whether the network actually reaches the internet. Below API 23 it relies on the deprecated
     * NetworkInfo.isConnected instead.
     */
    @SuppressWarnings("deprecation")
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connMgr.getActiveNetwork();
            // No active network, for example in airplane mode, means offline.
            if (network == null) return false;

            NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);
            // Capabilities are null when the network is no longer known to the system, so that
            // case is also reported as offline.
            return networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));

        } else {
            // On the pre-M path, a null NetworkInfo likewise means there is no active network.
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null) return false;

            return networkInfo.isConnected();
        }
    }

    /**
     * Builds the banner in code, adds it to admobLayout and requests an ad. The listener decides
     * what is shown: a successful load makes the banner visible, and a failure hides it and hands
     * over to callWebAd. The web ad is therefore tried only after the banner has failed.
     */
    public void callAdmob() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        LinearLayout adContainer = findViewById(R.id.admobLayout);
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {

            // Hides the banner so it takes no space, then tries the web ad. If Splash.adLink is
            // empty, callWebAd in turn hides webAds and adGapView, leaving no ad at all.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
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
     * Loads Splash.adLink into webAds with JavaScript enabled and the cache off, so each call
     * fetches the page fresh. Any link the page tries to follow is handed to another app through
     * ACTION_VIEW instead of replacing the ad. With a null or empty link, both the ad view and its
     * spacer are hidden.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    public void callWebAd() {

        // Null is tested first, so equals is never called on a missing link.
        if (Splash.adLink != null && !Splash.adLink.equals("")) {
            webAds.getSettings().setJavaScriptEnabled(true);
            webAds.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webAds.setVisibility(View.VISIBLE);
            // A transparent background lets the layout behind show through around the ad page.
            webAds.setBackgroundColor(Color.TRANSPARENT);
            WebViewClient webViewClient = new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                    } catch (ActivityNotFoundException e) {
                        // If no app can handle the URL, the failure is logged and the URL is
                        // loaded inside webAds instead, so the tap still leads somewhere.
                        Log.i("ADError", "" + e.getMessage());
                        view.loadUrl(url);
                    }
                    return true;
                }
            };
            webAds.setWebViewClient(webViewClient);
            webAds.loadUrl(Splash.adLink);

            // Swallow move events so the ad cannot be scrolled
            webAds.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false for DOWN and UP lets those events reach the WebView, so a
                    // tap on the ad still follows its link.
                    return (event.getAction() == MotionEvent.ACTION_MOVE);
                }
            });
        } else {
            // Hiding the spacer as well leaves no empty gap where the ad would have been.
            webAds.setVisibility(View.GONE);
            adGapView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills Splash.DuaTextList, Splash.TitlesList and Splash.images from resources on a new
     * thread, then posts fillUI to the main thread. The image slots are written in order from 0 to
     * 35, so a non-null images[35] signals that the whole array is filled. Both onCreate and
     * onStart rely on that test.
     */
    public void initImgs() {

        // Loads on a separate thread so onCreate returns at once. onStart reads these statics
        // only once images[35] is set; otherwise the tiles are filled from here when it is.
        new Thread() {
            @Override
            public void run() {
                // getApplicationContext and getResources here resolve to the activity's methods,
                // since Thread has neither.
                Splash.DuaTextList = getApplicationContext().getResources().getStringArray(
                        R.array.DuaArray);
                Splash.TitlesList = getApplicationContext().getResources().getStringArray(
                        R.array.TitlesArray);

                // The array is published before its slots are filled, which is why readers test
                // the last slot rather than the array reference.
                Splash.images = new Drawable[36];
                // Slot i holds drawable image(i+1): images[0] is image1 and images[35] is image36,
                // matching tile duaImage(i+1) in fillUI.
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
                // Views may only be touched on the main thread, so fillUI is posted there rather
                // than called from the loader thread.
                runOnUiThread(DuaList.this::fillUI);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // adView exists only when callAdmob ran, so it is destroyed only in that case, before the
        // activity's own teardown.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * Must run on the main thread with all 36 slots of Splash.images loaded. Tile duaImageN gets
     * images[N-1]; for example, duaImage36 gets images[35]. Setting the click listener here is
     * what makes each tile live, so a click can only arrive after the arrays are filled. If both
     * onStart and the loader call it, the second call just sets the same drawables and listener
     * again.
     */
    private void fillUI() {
        // Each tile id must exist in activity_dualist, since findViewById returns null for an id
        // the layout lacks.
        ImageView img = findViewById(R.id.duaImage1);
        img.setImageDrawable(Splash.images[0]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage2);
        img.setImageDrawable(Splash.images[1]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage3);
        img.setImageDrawable(Splash.images[2]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage4);
        img.setImageDrawable(Splash.images[3]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage5);
        img.setImageDrawable(Splash.images[4]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage6);
        img.setImageDrawable(Splash.images[5]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage7);
        img.setImageDrawable(Splash.images[6]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage8);
        img.setImageDrawable(Splash.images[7]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage9);
        img.setImageDrawable(Splash.images[8]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage10);
        img.setImageDrawable(Splash.images[9]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage11);
        img.setImageDrawable(Splash.images[10]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage12);
        img.setImageDrawable(Splash.images[11]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage13);
        img.setImageDrawable(Splash.images[12]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage14);
        img.setImageDrawable(Splash.images[13]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage15);
        img.setImageDrawable(Splash.images[14]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage16);
        img.setImageDrawable(Splash.images[15]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage17);
        img.setImageDrawable(Splash.images[16]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage18);
        img.setImageDrawable(Splash.images[17]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage19);
        img.setImageDrawable(Splash.images[18]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage20);
        img.setImageDrawable(Splash.images[19]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage21);
        img.setImageDrawable(Splash.images[20]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage22);
        img.setImageDrawable(Splash.images[21]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage23);
        img.setImageDrawable(Splash.images[22]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage24);
        img.setImageDrawable(Splash.images[23]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage25);
        img.setImageDrawable(Splash.images[24]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage26);
        img.setImageDrawable(Splash.images[25]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage27);
        img.setImageDrawable(Splash.images[26]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage28);
        img.setImageDrawable(Splash.images[27]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage29);
        img.setImageDrawable(Splash.images[28]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage30);
        img.setImageDrawable(Splash.images[29]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage31);
        img.setImageDrawable(Splash.images[30]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage32);
        img.setImageDrawable(Splash.images[31]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage33);
        img.setImageDrawable(Splash.images[32]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage34);
        img.setImageDrawable(Splash.images[33]);
        img.setOnClickListener(this);

        img = findViewById(R.id.duaImage35);
        img.setImageDrawable(Splash.images[34]);
        img.setOnClickListener(this);

        // The last tile reads the slot the loader writes last, the same slot onStart tests before
        // calling here.
        img = findViewById(R.id.duaImage36);
        img.setImageDrawable(Splash.images[35]);
        img.setOnClickListener(this);
    }
}
