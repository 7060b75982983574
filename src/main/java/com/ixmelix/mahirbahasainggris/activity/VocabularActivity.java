/*
 * Lists one category's vocabulary entries and speaks an entry's English content when its row is
 * tapped. onCreate reads the category id and title from the launching Intent, attaches a
 * VocabularyAdapter to a vertical RecyclerView, starts the LVBlock animation and calls
 * getVocabulary. The observer in getVocabulary fills the adapter with the first delivered list and
 * hides the animation. A TextToSpeech engine set to US English in onInit does the speaking; it is
 * stopped on pause and stop, and stopped and shut down on back and in onDestroy.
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
import com.ixmelix.mahirbahasainggris.adapter.VocabularyAdapter;
import com.ixmelix.mahirbahasainggris.ads.BannerAds;
import com.ixmelix.mahirbahasainggris.ads.InterstitialAds;
import com.ixmelix.mahirbahasainggris.database.DataViewModel;
import com.ixmelix.mahirbahasainggris.navigation.LVBlock;
import com.ixmelix.mahirbahasainggris.util.Constants;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;

import java.util.Locale;

public class VocabularActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Built in onCreate with this activity as the init listener; the lifecycle methods check it
     * for null before use.
     */
    private TextToSpeech tts;
    /**
     * Raw "IDS" extra, parsed to an int when the vocabulary is requested.
     */
    private String catId;
    private DataViewModel dataViewModel;
    private VocabularyAdapter vocabularyAdapter;
    private LVBlock mLVPlayBall;
    private InterstitialAds myInterstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabular);
        dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);
        myInterstitialAds = new InterstitialAds(this);
        BannerAds myBannerAds = new BannerAds(this);
        myBannerAds.showBannerAd(VocabularActivity.this, findViewById(R.id.lay_adView));

        // Readiness arrives asynchronously through onInit, which is where the language is set.
        tts = new TextToSpeech(this, this);

        AppCompatImageView backspace = findViewById(R.id.backspace);

        backspace.setOnClickListener(v -> {
            Constants.animateHeartButton(v);
            onBackPressed();
        });


        Intent intent = getIntent();
        catId = intent.getStringExtra("IDS");
        String title = intent.getStringExtra("TITLE");

        TextViewMedium mTitle = findViewById(R.id.title);
        mTitle.setText(title);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
        vocabularyAdapter = new VocabularyAdapter(this);
        recyclerView.setAdapter(vocabularyAdapter);

        mLVPlayBall = findViewById(R.id.lv_playball);
        mLVPlayBall.setViewColor(getResources().getColor(R.color.colorAccent));
        mLVPlayBall.setShadowColor(getResources().getColor(R.color.newdividerColor));
        // Runs until getVocabulary's observer has delivered the entries.
        mLVPlayBall.startAnim();

        getVocabulary();

        vocabularyAdapter.setOnItemClickListener((item, position) -> {

            // Speaks only the entry's English content; the position argument is ignored.
            String myString = item.getContent_english();
            Sound(myString);
        });


    }

    private void getVocabulary(){

        // Integer.parseInt throws NumberFormatException when "IDS" is absent or not a number. The
        // query is triggered before observing so the LiveData is loaded for this category.
        dataViewModel.getvocabularyids(Integer.parseInt(catId));
        // Observing only when no observer is active avoids duplicates, and the observer detaches
        // after its first list so the adapter is set once.
        if (!dataViewModel.getvocabularyid().hasActiveObservers()) {
            dataViewModel.getvocabularyid().observe(this, kelas -> {
                vocabularyAdapter.setData(kelas);
                dataViewModel.getvocabularyid().removeObservers(this);
                mLVPlayBall.stopAnim();
                mLVPlayBall.setVisibility(View.GONE);
            });
        }

    }

    private void Sound(String kalimat) {
        // On API 21 and up the Bundle and utterance-id overload is used, and older devices use the
        // HashMap overload. QUEUE_FLUSH interrupts the current word so each tap is heard at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(kalimat, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            tts.speak(kalimat, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is requested first, then the activity finishes and the engine is stopped and
        // released.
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

        // Keeps speech from continuing once the activity is no longer in front, while the engine
        // remains available.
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
        // Only a successful init chooses US English; any failure shows a long toast instead.
        if (status == TextToSpeech.SUCCESS) {

            tts.setLanguage(Locale.US);

        } else {
            Toast.makeText(this, "Mohon maaf, perangkat samrtphone anda belum mendukung fitur Text-To-Speech, Sehingga tidak dapa memutar audio", Toast.LENGTH_LONG).show();
        }
    }

}
