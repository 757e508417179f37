/* Stand-in for Google Mobile Ads, an ad service that cannot be had here: only what the app calls. */
package com.google.android.gms.ads;

public class AdRequest {
    /** Every request answers "no fill" unless a test's own call sets this. */
    public static boolean fill;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
