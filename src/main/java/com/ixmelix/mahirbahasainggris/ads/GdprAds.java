package com.ixmelix.mahirbahasainggris.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request that every banner and interstitial load uses.
 */
public class GdprAds {

    /**
     * The context is not used; every request is a default one with no extra settings.
     */
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
