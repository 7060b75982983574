package com.ixmelix.mahirbahasainggris.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixmelix.mahirbahasainggris.R;

/**
 * Loads one interstitial when created, the way QuizActivity does, and shows it on request once it
 * has loaded.
 */
public class InterstitialAds {

    private final Activity activity;
    /**
     * Null until the load succeeds; a failed load leaves it null for this object's life, as
     * nothing loads again.
     */
    private InterstitialAd mInterstitialAd;

    public InterstitialAds(Activity activity) {
        this.activity = activity;
        // The load is asynchronous, so showAds called right after construction usually finds no
        // ad.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), GdprAds.getAdRequest(activity), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
        });
    }

    /**
     * Does nothing while no ad has loaded.
     */
    public void showAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
    }
}
