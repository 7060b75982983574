/*
 * Loads one tense lesson as HTML through DataViewModel and renders it in a WebView. onCreate reads
 * the category id and title from the Intent, sets the WebView up hidden and transparent, starts
 * the LVBlock animation and calls getwebview. Its observer takes the first row's HTML and wraps it
 * in a page whose font colour follows the night-mode preference. It loads that page, then swaps
 * the animation for the WebView. Going back shows an interstitial ad before finishing.
 */
package com.ixmelix.mahirbahasainggris.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.ads.BannerAds;
import com.ixmelix.mahirbahasainggris.ads.InterstitialAds;
import com.ixmelix.mahirbahasainggris.database.DataViewModel;
import com.ixmelix.mahirbahasainggris.navigation.LVBlock;
import com.ixmelix.mahirbahasainggris.util.Constants;
import com.ixmelix.mahirbahasainggris.util.SharedPref;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;

public class TensesActivity extends AppCompatActivity {

    String catId;
    private DataViewModel dataViewModel;
    String kontenHtml;
    private WebView webView;
    String title;

    private InterstitialAds myInterstitialAds;
    private LVBlock mLVPlayBall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenses);
        dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);
        myInterstitialAds = new InterstitialAds(this);

        BannerAds myBannerAds= new BannerAds(this);
        myBannerAds.showBannerAd(TensesActivity.this, findViewById(R.id.lay_adView));

        AppCompatImageView backspace= findViewById(R.id.backspace);

        backspace.setOnClickListener(v -> {
            Constants.animateHeartButton(v);
            onBackPressed();
        });

        Intent intent= getIntent();
        catId= intent.getStringExtra("IDS");
        title = intent.getStringExtra("TITLE");

        TextViewMedium mTitle= findViewById(R.id.title);
        mTitle.setText(title);
        mTitle.setSelected(true);

        webView = findViewById(R.id.my_webview);
        // JavaScript is enabled so scripts in the stored lesson HTML can run. Setting a
        // WebViewClient keeps link loads inside this WebView instead of handing them to another
        // app, and the WebChromeClient gives JavaScript UI events such as alerts a handler.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The transparent background lets the layout behind the WebView show through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // INVISIBLE keeps the WebView's layout space while it is empty; it is shown only after the
        // lesson is loaded.
        webView.setVisibility(View.INVISIBLE);

        mLVPlayBall= findViewById(R.id.lv_playball);
        mLVPlayBall.setViewColor(getResources().getColor(R.color.colorAccent));
        mLVPlayBall.setShadowColor(getResources().getColor(R.color.newdividerColor));

        mLVPlayBall.startAnim();

        getwebview();


    }
    private void getwebview() {
        // parseInt throws NumberFormatException when "IDS" is missing or not numeric; the request
        // comes before observing so the LiveData holds this lesson.
        dataViewModel.gettensesids(Integer.parseInt(catId));
        // The guard avoids a second observer, and the observer removes itself after the first
        // delivery so the page is loaded once.
        if (!dataViewModel.gettensesid().hasActiveObservers()) {
            dataViewModel.gettensesid().observe(this, kelas -> {
                // Expects at least one row: get(0) throws IndexOutOfBoundsException on an empty
                // list.
                kontenHtml = kelas.get(0).getHtml();
                dataViewModel.gettensesid().removeObservers(this);

                SharedPref pref= new SharedPref(this);
                String konten1;
                // Night mode wraps the lesson in black font, otherwise white. Both pages share the
                // viewport meta tag and an img rule that scales images down to the screen width.
                if(pref.isNightMode()) {
                    konten1 = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/><style>img {max-width: 100%;height: auto;}</style></head><body>" + "<font color='#000000'>" + kontenHtml + "</font>" + "</body></html>";
                }else{
                    konten1 = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/><style>img {max-width: 100%;height: auto;}</style></head><body>" + "<font color='#FFFFFF'>" + kontenHtml + "</font>" + "</body></html>";
                }


                webView.loadDataWithBaseURL("file:///android_asset/",konten1, "text/html", "utf-8", null);

                // The animation is hidden and the WebView shown only after the load call, so the
                // spinner covers the empty state.
                mLVPlayBall.stopAnim();
                mLVPlayBall.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onBackPressed() {
        // No speech engine lives here, so going back only shows the ad and then finishes.
        myInterstitialAds.showAds();
        super.onBackPressed();
    }
}
