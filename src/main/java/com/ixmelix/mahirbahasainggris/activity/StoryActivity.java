/*
 * Shows one story in English and Indonesian and reads the English text aloud when the sound button
 * is tapped. onCreate reads the category id and title from the launching Intent, finds the text
 * views and button, and calls getStory. getStory requests the rows from DataViewModel, takes the
 * first one, wraps both languages in an HTML page string and converts each to Spanned for display.
 * It then enables the sound button, so Sound never runs before spannedEng exists. The TextToSpeech
 * engine chooses US English in onInit, is stopped on back, pause and stop, and is shut down in
 * onDestroy; the window stays awake while the activity is resumed.
 */
package com.ixmelix.mahirbahasainggris.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.ads.BannerAds;
import com.ixmelix.mahirbahasainggris.ads.InterstitialAds;
import com.ixmelix.mahirbahasainggris.database.DataViewModel;
import com.ixmelix.mahirbahasainggris.util.Constants;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;
import com.ixmelix.mahirbahasainggris.util.TextViewRegular;

import java.util.Locale;

public class StoryActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    private TextToSpeech tts;
    String catId;
    private DataViewModel dataViewModel;
    private TextViewMedium eng;
    private TextViewRegular ind;
    private AppCompatImageView sound;
    /**
     * Shared between getStory's observer, which sets it, and Sound, which speaks it; null until
     * the story loads.
     */
    Spanned spannedEng;
    Spanned spannedInd;

    String kontenEng,kontenIndo;

    String title;

    private InterstitialAds myInterstitialAds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);
        myInterstitialAds = new InterstitialAds(this);
        BannerAds myBannerAds = new BannerAds(this);
        myBannerAds.showBannerAd(StoryActivity.this, findViewById(R.id.lay_adView));

        tts = new TextToSpeech(this, this);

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
        // Selection is what lets a marquee-ellipsized TextView scroll a title that is too long to
        // fit.
        mTitle.setSelected(true);
        eng=findViewById(R.id.eng);
        ind= findViewById(R.id.indo);
        sound= findViewById(R.id.soaund);



        getStory();
    }

    private void getStory() {
        // A missing or non-numeric "IDS" extra makes parseInt throw NumberFormatException. The
        // request is made before observing so that the LiveData is loaded for this category.
        dataViewModel.getstoryids(Integer.parseInt(catId));
        // Adds the observer only if none is active; the observer unregisters itself after the
        // first list, so the content is filled exactly once.
        if (!dataViewModel.getstoryid().hasActiveObservers()) {
            dataViewModel.getstoryid().observe(this, kelas -> {
                 // Only the first row is used, and an empty list would make get(0) throw
                 // IndexOutOfBoundsException.
                 kontenEng = kelas.get(0).getStory_eng();
                 kontenIndo = kelas.get(0).getStory_indo();
                dataViewModel.getstoryid().removeObservers(this);


                String konten1= "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/><style></style></head><body>"+kontenEng+"</body></html>";
                String konten2= "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/><style></style></head><body>"+kontenIndo+"</body></html>";
                // Converts the wrapped HTML into Spanned styling the TextViews can display.
                spannedEng = Html.fromHtml(konten1);
                eng.setText(spannedEng);

                spannedInd = Html.fromHtml(konten2);
                ind.setText(spannedInd);

                // Wired here, after spannedEng is assigned, so the button only speaks once content
                // exists.
                sound.setOnClickListener(v -> {
                    Constants.animateHeartButton(v);
                    Sound();
                });
            });
        }
    }

    private void Sound() {
        // API 21 and up take the Spanned as a CharSequence with a null Bundle and utterance id;
        // below that, String.valueOf turns it into the String the older overload needs.
        // QUEUE_FLUSH replaces any reading in progress.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(spannedEng, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            tts.speak(String.valueOf(spannedEng), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onBackPressed() {
        myInterstitialAds.showAds();
        super.onBackPressed();
        if (tts != null) {
            // Only stop is called here; onDestroy shuts the engine down.
            tts.stop();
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
    protected void onResume() {
        super.onResume();
        // Keeps the screen from timing out while the story is open in front, for example during a
        // long reading; the flag is not cleared on pause.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (tts != null) {
            // Silences the engine when the activity leaves the foreground without releasing it.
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
        // SUCCESS selects US English; any other status shows a long toast.
        if (status == TextToSpeech.SUCCESS) {

            tts.setLanguage(Locale.US);

        } else {
            Toast.makeText(this, "Mohon maaf, perangkat samrtphone anda belum mendukung fitur Text-To-Speech, Sehingga tidak dapa memutar audio", Toast.LENGTH_LONG).show();
        }
    }

}
