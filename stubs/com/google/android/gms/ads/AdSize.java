/* Stand-in for Google Mobile Ads, an ad service that cannot be had here: only what the app calls. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();
}
