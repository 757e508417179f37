/* Stand-in for Google Mobile Ads, an ad service that cannot be had here: only what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** After this, no answer reaches the listener. */
    public void destroy() {
        listener = null;
    }

    public void loadAd(AdRequest request) {
        // Answers on the main looper after the caller has returned, as the real service does.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (AdRequest.fill) listener.onAdLoaded();
            else listener.onAdFailedToLoad(new LoadAdError("No fill."));
        });
    }
}
