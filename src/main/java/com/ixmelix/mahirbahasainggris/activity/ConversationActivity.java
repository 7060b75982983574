/*
 * Shows one conversation and reads either speaker's English line aloud when its card is tapped.
 * onCreate sets up the ads, the TextToSpeech engine, the title from the "TITLE" extra and the
 * list, then starts the loading view and calls getConversation, whose one-shot observer fills the
 * adapter and hides the loader. Taps reach Sound through the adapter's two click callbacks, and
 * Sound uses the shared tts field. The engine starts asynchronously and gets its language only in
 * onInit. Pausing or stopping halts speech, while going back or being destroyed also shuts the
 * engine down.
 */
package com.ixmelix.mahirbahasainggris.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.adapter.ConversationAdapter;
import com.ixmelix.mahirbahasainggris.database.entity.ConversationEntity;
import com.ixmelix.mahirbahasainggris.ads.BannerAds;
import com.ixmelix.mahirbahasainggris.ads.InterstitialAds;
import com.ixmelix.mahirbahasainggris.database.DataViewModel;
import com.ixmelix.mahirbahasainggris.navigation.LVBlock;
import com.ixmelix.mahirbahasainggris.util.Constants;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;

import java.util.Locale;

/**
 * Shows one conversation as a list of exchanges and speaks a speaker's English line through
 * TextToSpeech when that speaker's card is tapped.
 */
public class ConversationActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Shared by Sound, onInit and the lifecycle methods; the same instance is shut down in both
     * onBackPressed and onDestroy.
     */
    private TextToSpeech tts;
    /**
     * Kept as the raw extra string and converted to an int only when the conversation is
     * requested.
     */
    private String catId;
    private DataViewModel dataViewModel;
    private ConversationAdapter conversationAdapter;
    private LVBlock mLVPlayBall;
    private InterstitialAds myInterstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase);
        // Scoped to this activity, so the view model and its LiveData outlive a configuration
        // change.
        dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);
        // Created early so the interstitial has time to load before the back press that shows it.
        myInterstitialAds = new InterstitialAds(this);
        BannerAds myBannerAds = new BannerAds(this);
        myBannerAds.showBannerAd(ConversationActivity.this, findViewById(R.id.lay_adView));

        // The engine is not ready when the constructor returns; onInit reports the outcome later.
        tts = new TextToSpeech(this, this);

        AppCompatImageView backspace = findViewById(R.id.backspace);

        backspace.setOnClickListener(v -> {
            Constants.animateHeartButton(v);
            onBackPressed();
        });

        Intent intent = getIntent();
        // The "IDS" extra is parsed with Integer.parseInt in getConversation, so a missing or
        // non-numeric value throws at startup.
        catId = intent.getStringExtra("IDS");
        String title = intent.getStringExtra("TITLE");

        TextViewMedium mTitle = findViewById(R.id.title);
        mTitle.setText(title);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
        conversationAdapter = new ConversationAdapter();
        recyclerView.setAdapter(conversationAdapter);

        mLVPlayBall = findViewById(R.id.lv_playball);
        mLVPlayBall.setViewColor(getResources().getColor(R.color.colorAccent));
        mLVPlayBall.setShadowColor(getResources().getColor(R.color.newdividerColor));
        // The loading animation runs until the conversation arrives, then the observer stops
        // and hides it.
        mLVPlayBall.startAnim();
        getConversation();

        // Each card has two tappable speakers, and each callback passes only that speaker's
        // English text to Sound.
        conversationAdapter.setOnItemClickListener(new ConversationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick1(ConversationEntity conversationEntity, int position) {
                Sound(conversationEntity.getPeople_1_en());
            }

            @Override
            public void onItemClick2(ConversationEntity conversationEntity, int position) {
                Sound(conversationEntity.getPeople_2_en());
            }
        });
    }

    /**
     * Requests the exchanges for catId, then observes the result once; the observer is detached
     * after the first delivery, so later changes to the data are not shown.
     */
    private void getConversation(){

        // The view model is told which conversation to load before its LiveData is observed.
        dataViewModel.getconversationids(Integer.parseInt(catId));
        // Skips adding a second observer if one is already active on this LiveData.
        if (!dataViewModel.getconversationid().hasActiveObservers()) {
            dataViewModel.getconversationid().observe(this, kelas -> {
                conversationAdapter.setData(kelas);
                dataViewModel.getconversationid().removeObservers(this);
                // Hiding the loader inside the observer means it stays visible until the first
                // result, even an empty one, is delivered.
                mLVPlayBall.stopAnim();
                mLVPlayBall.setVisibility(View.GONE);
            });
        }
    }

    /**
     * QUEUE_FLUSH drops any line still being spoken, so a new tap always interrupts the previous
     * one. The four-argument speak exists only from Lollipop.
     */
    private void Sound(String kalimat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(kalimat, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            tts.speak(kalimat, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown before super.onBackPressed finishes the activity, and the engine is
        // released after that.
        myInterstitialAds.showAds();
        super.onBackPressed();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only stops the current line; the engine stays alive so speech works again after
        // resuming.
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public void onInit(int status) {
        // Only a SUCCESS status selects US English, which matches the English text that Sound is
        // given.
        if (status == TextToSpeech.SUCCESS) {

            tts.setLanguage(Locale.US);

        } else {
            // If the engine fails, the user sees this long toast. Taps still call Sound
            // afterwards.
            Toast.makeText(this, "Mohon maaf, perangkat samrtphone anda belum mendukung fitur Text-To-Speech, Sehingga tidak dapa memutar audio", Toast.LENGTH_LONG).show();
        }
    }

}
