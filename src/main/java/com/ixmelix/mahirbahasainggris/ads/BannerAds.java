/*
 * Builds one banner AdView with the unit id and banner size, then, on showBannerAd, puts it in the
 * given frame and loads it with the request from GdprAds.
 */
package com.ixmelix.mahirbahasainggris.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixmelix.mahirbahasainggris.R;

/**
 * Puts a banner into a screen's ad frame and loads it.
 */
public class BannerAds {

    private final AdView adView;

    public BannerAds(Activity activity) {
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        adView.setAdSize(AdSize.BANNER);
    }

    public void showBannerAd(Activity activity, FrameLayout frameLayout) {
        // Clearing the frame first leaves the banner as its only child.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(GdprAds.getAdRequest(activity));
    }
}
