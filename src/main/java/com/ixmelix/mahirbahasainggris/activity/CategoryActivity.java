/*
 * Shows a scrolling list of lesson entries for one learning section and opens the matching lesson
 * screen when an entry is tapped. onCreate reads the "SUBTITLE" extra for the toolbar title and
 * the "IDS" extra to pick one of seven categoryDataN builders. The builder appends hard-coded
 * Category objects to the shared categories list, which is then handed to HomeAdapter. The
 * adapter's click listener routes on each entry's numeric id to one of seven activities, passing
 * "TITLE" and "IDS" extras along. Both the toolbar back icon and system back go through
 * onBackPressed, which asks the interstitial ad to show before the default back handling runs.
 */
package com.ixmelix.mahirbahasainggris.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.adapter.HomeAdapter;
import com.ixmelix.mahirbahasainggris.ads.BannerAds;
import com.ixmelix.mahirbahasainggris.ads.InterstitialAds;
import com.ixmelix.mahirbahasainggris.database.model.Category;
import com.ixmelix.mahirbahasainggris.util.Constants;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;

import java.util.ArrayList;
import java.util.List;

/**
 * Section screen whose list content is fixed at creation time by the "IDS" extra and never changes
 * afterwards; nothing here adds, removes or reorders entries after onCreate.
 */
public class CategoryActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and read only in onBackPressed, so it is set before any back action
     * the user can trigger from this screen's UI.
     */
    private InterstitialAds myInterstitialAds;
    /**
     * Filled exactly once, by the single builder the switch in onCreate picks. Each Activity
     * instance starts with a fresh empty list, so recreation does not duplicate entries. If "IDS"
     * matches none of "1" to "7", the list stays empty and the screen shows no rows.
     */
    private final List<Category> categories = new ArrayList<>();

    /**
     * Runs the setup in a fixed order: layout, ads, back button, title, list data, then
     * RecyclerView and click routing. The data must be in the list before the adapter is attached
     * because nothing here notifies the adapter of later changes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first so AppCompat can set up the window before the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first; calling them earlier
        // would return null.
        setContentView(R.layout.activity_category);

        // Interstitial on back
        myInterstitialAds = new InterstitialAds(this);

        // Show Banner Ads
        BannerAds bannerAds = new BannerAds(this);
        // The banner is placed inside this container from the activity layout, so the ad's
        // position on screen is decided by the layout, not by this code.
        FrameLayout frameLayout = findViewById(R.id.lay_adView);
        // The activity is passed again alongside the container, so the banner helper receives both
        // a context and the parent view to attach into.
        bannerAds.showBannerAd(this, frameLayout);

        // Toolbar back icon; it shares the same exit path as the system back button.
        AppCompatImageView backspace = findViewById(R.id.backspace);
        // Plays the button animation and then calls onBackPressed directly, rather than finish(),
        // so the interstitial in onBackPressed is requested on this path too.
        backspace.setOnClickListener(view -> {
            Constants.animateHeartButton(view);
            onBackPressed();
        });

        // The caller-supplied heading for this section, shown unchanged in the toolbar.
        String subTitle = getIntent().getStringExtra("SUBTITLE");

        // Toolbar title view, using the app's own medium-weight text view type.
        TextViewMedium title_toolbar = findViewById(R.id.title);
        title_toolbar.setText(subTitle);

        // Selects which hard-coded list to build. The launching Intent must supply this extra: a
        // Java switch on a null String throws NullPointerException.
        String ids = getIntent().getStringExtra("IDS");
        // Only the exact strings "1" to "7" match. There is no default branch, so any other value
        // falls through silently and leaves the list empty.
        switch (ids) {
            // Each builder stamps its entries with the same numeric id as the case label, which
            // later drives routing. For example, IDS "4" runs categoryData4, whose 18 entries all
            // carry id 4, so tapping any of them opens TensesActivity.
            case "1":
                categoryData1();
                // Each break matters: without it the String switch would fall through and append
                // the next section's entries to the same list.
                break;
            case "2":
                categoryData2();
                break;
            case "3":
                categoryData3();
                break;
            case "4":
                categoryData4();
                break;
            case "5":
                categoryData5();
                break;
            case "6":
                categoryData6();
                break;
            case "7":
                categoryData7();
                break;
        }

        // Single list view that shows whichever section was built above.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Vertical and not reversed, so rows appear top to bottom in the order the builder added
        // them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Built after the list is filled, so the adapter's first layout already sees every entry.
        HomeAdapter adapter = new HomeAdapter(this, categories);
        recyclerView.setAdapter(adapter);
        // Routes a tap by the tapped entry's numeric id; the position argument is not used. Every
        // branch builds the same two extras and differs only in the target activity. An id outside
        // 1 to 7 matches no branch, so the tap does nothing.
        adapter.setOnItemClickListener((category, position) -> {
            // Id 7 comes only from categoryData7, so speech entries open SpeechActivity.
            if (category.getId() == 7) {
                // Explicit Intent naming the outer activity as context, because plain this inside
                // the lambda would be ambiguous to a reader.
                Intent intent = new Intent(CategoryActivity.this, SpeechActivity.class);
                // The entry's name becomes the child screen's title extra, the same way this
                // screen got its SUBTITLE.
                intent.putExtra("TITLE", category.getCategoryName());
                // Reuses the "IDS" key, but here it carries the tapped entry's number string, so
                // the child screen reads a per-entry value rather than a section selector.
                intent.putExtra("IDS", category.getCategoryNo());
                // Starts the lesson screen on top of this one, so back from it returns to this
                // list.
                startActivity(intent);
            } else if (category.getId() == 6) {
                // Id 6 comes only from categoryData6, so story entries open StoryActivity.
                Intent intent = new Intent(CategoryActivity.this, StoryActivity.class);
                intent.putExtra("TITLE", category.getCategoryName());
                intent.putExtra("IDS", category.getCategoryNo());
                startActivity(intent);
            } else if (category.getId() == 5) {
                // Id 5 comes only from categoryData5, so conversation entries open
                // ConversationActivity.
                Intent intent = new Intent(CategoryActivity.this, ConversationActivity.class);
                intent.putExtra("TITLE", category.getCategoryName());
                intent.putExtra("IDS", category.getCategoryNo());
                startActivity(intent);
            } else if (category.getId() == 4) {
                // Id 4 comes only from categoryData4, so tense entries open TensesActivity.
                Intent intent = new Intent(CategoryActivity.this, TensesActivity.class);
                intent.putExtra("TITLE", category.getCategoryName());
                intent.putExtra("IDS", category.getCategoryNo());
                startActivity(intent);
            } else if (category.getId() == 3) {
                // Id 3 comes only from categoryData3, so entries such as Alphabet or Passive Voice
                // open GrammarActivity.
                Intent intent = new Intent(CategoryActivity.this, GrammarActivity.class);
                intent.putExtra("TITLE", category.getCategoryName());
                intent.putExtra("IDS", category.getCategoryNo());
                startActivity(intent);
            } else if (category.getId() == 2) {
                // Id 2 comes only from categoryData2, so common phrase entries open
                // PhraseActivity.
                Intent intent = new Intent(CategoryActivity.this, PhraseActivity.class);
                intent.putExtra("TITLE", category.getCategoryName());
                intent.putExtra("IDS", category.getCategoryNo());
                startActivity(intent);
            } else if (category.getId() == 1) {
                // Id 1 comes only from categoryData1, so vocabulary entries open
                // VocabularActivity.
                Intent intent = new Intent(CategoryActivity.this, VocabularActivity.class);
                intent.putExtra("TITLE", category.getCategoryName());
                intent.putExtra("IDS", category.getCategoryNo());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the section picked by IDS "1": 51 entries, each with id 1 and numbers "1" through
     * "51". Entries are added in ascending order, so list position p holds number p + 1.
     */
    private void categoryData1() {
        Category vocabulary1 = new Category(1, "1", "Vocabulary 1", "Kosa Kata 1");
        // Insertion order is the display order; moving an add call moves its row on screen.
        this.categories.add(vocabulary1);
        Category vocabulary2 = new Category(1, "2", "Vocabulary 2", "Kosa Kata 2");
        this.categories.add(vocabulary2);
        Category vocabulary3 = new Category(1, "3", "Vocabulary 3", "Kosa Kata 3");
        this.categories.add(vocabulary3);
        Category vocabulary4 = new Category(1, "4", "Vocabulary 4", "Kosa Kata 4");
        this.categories.add(vocabulary4);
        Category vocabulary5 = new Category(1, "5", "Vocabulary 5", "Kosa Kata 5");
        this.categories.add(vocabulary5);
        Category vocabulary6 = new Category(1, "6", "Vocabulary 6", "Kosa Kata 6");
        this.categories.add(vocabulary6);
        Category vocabulary7 = new Category(1, "7", "Vocabulary 7", "Kosa Kata 7");
        this.categories.add(vocabulary7);
        Category vocabulary8 = new Category(1, "8", "Vocabulary 8", "Kosa Kata 8");
        this.categories.add(vocabulary8);
        Category vocabulary9 = new Category(1, "9", "Vocabulary 9", "Kosa Kata 9");
        this.categories.add(vocabulary9);
        Category vocabulary10 = new Category(1, "10", "Vocabulary 10", "Kosa Kata 10");
        this.categories.add(vocabulary10);
        Category vocabulary11 = new Category(1, "11", "Vocabulary 11", "Kosa Kata 11");
        this.categories.add(vocabulary11);
        Category vocabulary12 = new Category(1, "12", "Vocabulary 12", "Kosa Kata 12");
        this.categories.add(vocabulary12);
        Category vocabulary13 = new Category(1, "13", "Vocabulary 13", "Kosa Kata 13");
        this.categories.add(vocabulary13);
        Category vocabulary14 = new Category(1, "14", "Vocabulary 14", "Kosa Kata 14");
        this.categories.add(vocabulary14);
        Category vocabulary15 = new Category(1, "15", "Vocabulary 15", "Kosa Kata 15");
        this.categories.add(vocabulary15);
        Category vocabulary16 = new Category(1, "16", "Vocabulary 16", "Kosa Kata 16");
        this.categories.add(vocabulary16);
        Category vocabulary17 = new Category(1, "17", "Vocabulary 17", "Kosa Kata 17");
        this.categories.add(vocabulary17);
        Category vocabulary18 = new Category(1, "18", "Vocabulary 18", "Kosa Kata 18");
        this.categories.add(vocabulary18);
        Category vocabulary19 = new Category(1, "19", "Vocabulary 19", "Kosa Kata 19");
        this.categories.add(vocabulary19);
        Category vocabulary20 = new Category(1, "20", "Vocabulary 20", "Kosa Kata 20");
        this.categories.add(vocabulary20);
        Category vocabulary21 = new Category(1, "21", "Vocabulary 21", "Kosa Kata 21");
        this.categories.add(vocabulary21);
        Category vocabulary22 = new Category(1, "22", "Vocabulary 22", "Kosa Kata 22");
        this.categories.add(vocabulary22);
        Category vocabulary23 = new Category(1, "23", "Vocabulary 23", "Kosa Kata 23");
        this.categories.add(vocabulary23);
        Category vocabulary24 = new Category(1, "24", "Vocabulary 24", "Kosa Kata 24");
        this.categories.add(vocabulary24);
        Category vocabulary25 = new Category(1, "25", "Vocabulary 25", "Kosa Kata 25");
        this.categories.add(vocabulary25);
        Category vocabulary26 = new Category(1, "26", "Vocabulary 26", "Kosa Kata 26");
        this.categories.add(vocabulary26);
        Category vocabulary27 = new Category(1, "27", "Vocabulary 27", "Kosa Kata 27");
        this.categories.add(vocabulary27);
        Category vocabulary28 = new Category(1, "28", "Vocabulary 28", "Kosa Kata 28");
        this.categories.add(vocabulary28);
        Category vocabulary29 = new Category(1, "29", "Vocabulary 29", "Kosa Kata 29");
        this.categories.add(vocabulary29);
        Category vocabulary30 = new Category(1, "30", "Vocabulary 30", "Kosa Kata 30");
        this.categories.add(vocabulary30);
        Category vocabulary31 = new Category(1, "31", "Vocabulary 31", "Kosa Kata 31");
        this.categories.add(vocabulary31);
        Category vocabulary32 = new Category(1, "32", "Vocabulary 32", "Kosa Kata 32");
        this.categories.add(vocabulary32);
        Category vocabulary33 = new Category(1, "33", "Vocabulary 33", "Kosa Kata 33");
        this.categories.add(vocabulary33);
        Category vocabulary34 = new Category(1, "34", "Vocabulary 34", "Kosa Kata 34");
        this.categories.add(vocabulary34);
        Category vocabulary35 = new Category(1, "35", "Vocabulary 35", "Kosa Kata 35");
        this.categories.add(vocabulary35);
        Category vocabulary36 = new Category(1, "36", "Vocabulary 36", "Kosa Kata 36");
        this.categories.add(vocabulary36);
        Category vocabulary37 = new Category(1, "37", "Vocabulary 37", "Kosa Kata 37");
        this.categories.add(vocabulary37);
        Category vocabulary38 = new Category(1, "38", "Vocabulary 38", "Kosa Kata 38");
        this.categories.add(vocabulary38);
        Category vocabulary39 = new Category(1, "39", "Vocabulary 39", "Kosa Kata 39");
        this.categories.add(vocabulary39);
        Category vocabulary40 = new Category(1, "40", "Vocabulary 40", "Kosa Kata 40");
        this.categories.add(vocabulary40);
        Category vocabulary41 = new Category(1, "41", "Vocabulary 41", "Kosa Kata 41");
        this.categories.add(vocabulary41);
        Category vocabulary42 = new Category(1, "42", "Vocabulary 42", "Kosa Kata 42");
        this.categories.add(vocabulary42);
        Category vocabulary43 = new Category(1, "43", "Vocabulary 43", "Kosa Kata 43");
        this.categories.add(vocabulary43);
        Category vocabulary44 = new Category(1, "44", "Vocabulary 44", "Kosa Kata 44");
        this.categories.add(vocabulary44);
        Category vocabulary45 = new Category(1, "45", "Vocabulary 45", "Kosa Kata 45");
        this.categories.add(vocabulary45);
        Category vocabulary46 = new Category(1, "46", "Vocabulary 46", "Kosa Kata 46");
        this.categories.add(vocabulary46);
        Category vocabulary47 = new Category(1, "47", "Vocabulary 47", "Kosa Kata 47");
        this.categories.add(vocabulary47);
        Category vocabulary48 = new Category(1, "48", "Vocabulary 48", "Kosa Kata 48");
        this.categories.add(vocabulary48);
        Category vocabulary49 = new Category(1, "49", "Vocabulary 49", "Kosa Kata 49");
        this.categories.add(vocabulary49);
        Category vocabulary50 = new Category(1, "50", "Vocabulary 50", "Kosa Kata 50");
        this.categories.add(vocabulary50);
        Category vocabulary51 = new Category(1, "51", "Vocabulary 51", "Kosa Kata 51");
        this.categories.add(vocabulary51);
    }

    /**
     * Builds the section picked by IDS "2": 30 entries with id 2. Their numbers do not restart at
     * "1" but continue after the vocabulary range, so phrase n carries number n + 51. For example,
     * Common Phrase 1 has "52" and Common Phrase 30 has "81". That number is what PhraseActivity
     * receives as "IDS".
     */
    private void categoryData2() {
        // First phrase entry; its number "52" directly follows the last vocabulary number "51".
        Category ungkapanUmum1 = new Category(2, "52", "Common Phrase 1", "Ungkapan Umum 1");
        this.categories.add(ungkapanUmum1);
        Category ungkapanUmum2 = new Category(2, "53", "Common Phrase 2", "Ungkapan Umum 2");
        this.categories.add(ungkapanUmum2);
        Category ungkapanUmum3 = new Category(2, "54", "Common Phrase 3", "Ungkapan Umum 3");
        this.categories.add(ungkapanUmum3);
        Category ungkapanUmum4 = new Category(2, "55", "Common Phrase 4", "Ungkapan Umum 4");
        this.categories.add(ungkapanUmum4);
        Category ungkapanUmum5 = new Category(2, "56", "Common Phrase 5", "Ungkapan Umum 5");
        this.categories.add(ungkapanUmum5);
        Category ungkapanUmum6 = new Category(2, "57", "Common Phrase 6", "Ungkapan Umum 6");
        this.categories.add(ungkapanUmum6);
        Category ungkapanUmum7 = new Category(2, "58", "Common Phrase 7", "Ungkapan Umum 7");
        this.categories.add(ungkapanUmum7);
        Category ungkapanUmum8 = new Category(2, "59", "Common Phrase 8", "Ungkapan Umum 8");
        this.categories.add(ungkapanUmum8);
        Category ungkapanUmum9 = new Category(2, "60", "Common Phrase 9", "Ungkapan Umum 9");
        this.categories.add(ungkapanUmum9);
        Category ungkapanUmum10 = new Category(2, "61", "Common Phrase 10", "Ungkapan Umum 10");
        this.categories.add(ungkapanUmum10);
        Category ungkapanUmum11 = new Category(2, "62", "Common Phrase 11", "Ungkapan Umum 11");
        this.categories.add(ungkapanUmum11);
        Category ungkapanUmum12 = new Category(2, "63", "Common Phrase 12", "Ungkapan Umum 12");
        this.categories.add(ungkapanUmum12);
        Category ungkapanUmum13 = new Category(2, "64", "Common Phrase 13", "Ungkapan Umum 13");
        this.categories.add(ungkapanUmum13);
        Category ungkapanUmum14 = new Category(2, "65", "Common Phrase 14", "Ungkapan Umum 14");
        this.categories.add(ungkapanUmum14);
        Category ungkapanUmum15 = new Category(2, "66", "Common Phrase 15", "Ungkapan Umum 15");
        this.categories.add(ungkapanUmum15);
        Category ungkapanUmum16 = new Category(2, "67", "Common Phrase 16", "Ungkapan Umum 16");
        this.categories.add(ungkapanUmum16);
        Category ungkapanUmum17 = new Category(2, "68", "Common Phrase 17", "Ungkapan Umum 17");
        this.categories.add(ungkapanUmum17);
        Category ungkapanUmum18 = new Category(2, "69", "Common Phrase 18", "Ungkapan Umum 18");
        this.categories.add(ungkapanUmum18);
        Category ungkapanUmum19 = new Category(2, "70", "Common Phrase 19", "Ungkapan Umum 19");
        this.categories.add(ungkapanUmum19);
        Category ungkapanUmum20 = new Category(2, "71", "Common Phrase 20", "Ungkapan Umum 20");
        this.categories.add(ungkapanUmum20);
        Category ungkapanUmum21 = new Category(2, "72", "Common Phrase 21", "Ungkapan Umum 21");
        this.categories.add(ungkapanUmum21);
        Category ungkapanUmum22 = new Category(2, "73", "Common Phrase 22", "Ungkapan Umum 22");
        this.categories.add(ungkapanUmum22);
        Category ungkapanUmum23 = new Category(2, "74", "Common Phrase 23", "Ungkapan Umum 23");
        this.categories.add(ungkapanUmum23);
        Category ungkapanUmum24 = new Category(2, "75", "Common Phrase 24", "Ungkapan Umum 24");
        this.categories.add(ungkapanUmum24);
        Category ungkapanUmum25 = new Category(2, "76", "Common Phrase 25", "Ungkapan Umum 25");
        this.categories.add(ungkapanUmum25);
        Category ungkapanUmum26 = new Category(2, "77", "Common Phrase 26", "Ungkapan Umum 26");
        this.categories.add(ungkapanUmum26);
        Category ungkapanUmum27 = new Category(2, "78", "Common Phrase 27", "Ungkapan Umum 27");
        this.categories.add(ungkapanUmum27);
        Category ungkapanUmum28 = new Category(2, "79", "Common Phrase 28", "Ungkapan Umum 28");
        this.categories.add(ungkapanUmum28);
        Category ungkapanUmum29 = new Category(2, "80", "Common Phrase 29", "Ungkapan Umum 29");
        this.categories.add(ungkapanUmum29);
        Category ungkapanUmum30 = new Category(2, "81", "Common Phrase 30", "Ungkapan Umum 30");
        this.categories.add(ungkapanUmum30);
    }

    /**
     * Builds the section picked by IDS "3": 15 grammar entries with id 3 and numbers "1" through
     * "15", one topic per entry.
     */
    private void categoryData3() {
        Category alphabet = new Category(3, "1", "Alphabet", "Huruf Abjad");
        this.categories.add(alphabet);
        Category number = new Category(3, "2", "Numbers", "Nomor - Nomor");
        this.categories.add(number);
        Category capitalLetter = new Category(3, "3", "Capital Letter", "Huruf Kapital");
        this.categories.add(capitalLetter);
        Category color = new Category(3, "4", "Color", "Warna - Warna");
        this.categories.add(color);
        Category namesDay = new Category(3, "5", "Names of the days", "Nama - Nama Hari");
        this.categories.add(namesDay);
        Category usingDate = new Category(3, "6", "Using Date", "Menggunakan Tanggal");
        this.categories.add(usingDate);
        Category namesMonth = new Category(3, "7", "Names Of The Months", "Nama - nama Bulan");
        this.categories.add(namesMonth);
        Category namesSeason = new Category(3, "8", "Names of the Seasons", "Nama - nama Musim");
        this.categories.add(namesSeason);
        Category telling = new Category(3, "9", "Telling Time", "Menanyakan Waktu");
        this.categories.add(telling);
        Category determines = new Category(3, "10", "Determiners", "Kelompok  kata");
        this.categories.add(determines);
        Category articles = new Category(3, "11", "Articles", "Kata Sandang");
        this.categories.add(articles);
        Category partOfSpeech = new Category(3, "12", "Part Of Speech", "Jenis - jenis Kata");
        this.categories.add(partOfSpeech);
        Category sentence = new Category(3, "13", "Sentence", "Kalimat");
        this.categories.add(sentence);
        Category punctuation = new Category(3, "14", "Punctuation", "Tanda Baca");
        this.categories.add(punctuation);
        Category passiveVoice = new Category(3, "15", "Passive Voice", "Kalimat Pasif");
        this.categories.add(passiveVoice);
    }

    /**
     * Builds the section picked by IDS "4": 18 entries with id 4 and numbers "1" through "18". All
     * of them share the same fourth argument, so only the third argument tells the rows apart by
     * text.
     */
    private void categoryData4() {
        Category tensesIntroduction = new Category(4, "1", "Tenses Introduction", "Belajar Tenses");
        this.categories.add(tensesIntroduction);
        Category simpleTense = new Category(4, "2", "Simple Present Tense", "Belajar Tenses");
        this.categories.add(simpleTense);
        Category presentTense = new Category(4, "3", "Present Continuous Tense", "Belajar Tenses");
        this.categories.add(presentTense);
        Category presentPerfectTense = new Category(4, "4", "Present Perfect Tense", "Belajar Tenses");
        this.categories.add(presentPerfectTense);
        Category presentPerfectContinuousTense = new Category(4, "5", "Present Perfect Continuous Tense", "Belajar Tenses");
        this.categories.add(presentPerfectContinuousTense);
        Category simplePastTense = new Category(4, "6", "Simple Past Tense", "Belajar Tenses");
        this.categories.add(simplePastTense);
        Category pastContinuousTense = new Category(4, "7", "Past Continuous Tense", "Belajar Tenses");
        this.categories.add(pastContinuousTense);
        Category pastPerfectTense = new Category(4, "8", "Past Perfect Tense", "Belajar Tenses");
        this.categories.add(pastPerfectTense);
        Category pastPerfectContinuousTense = new Category(4, "9", "Past Perfect Continuous Tense", "Belajar Tenses");
        this.categories.add(pastPerfectContinuousTense);
        Category simpleFutureTense = new Category(4, "10", "Simple Future Tense", "Belajar Tenses");
        this.categories.add(simpleFutureTense);
        Category futureContinuousTense = new Category(4, "11", "Future Continuous Tense", "Belajar Tenses");
        this.categories.add(futureContinuousTense);
        Category futurePerfectTense = new Category(4, "12", "Future Perfect Tense", "Belajar Tenses");
        this.categories.add(futurePerfectTense);
        Category futurePerfectContinuousTense = new Category(4, "13", "Future Perfect Continuous Tense", "Belajar Tenses");
        this.categories.add(futurePerfectContinuousTense);
        Category simplePastFutureTense = new Category(4, "14", "Simple Past Future Tense", "Belajar Tenses");
        this.categories.add(simplePastFutureTense);
        Category pastFutureContinuousTense = new Category(4, "15", "Past Future Continuous Tense", "Belajar Tenses");
        this.categories.add(pastFutureContinuousTense);
        Category pastFuturePerfectTense = new Category(4, "16", "Past Future Perfect Tense", "Belajar Tenses");
        this.categories.add(pastFuturePerfectTense);
        Category pastFuturePerfectContinuousTense = new Category(4, "17", "Past Future Perfect Continuous Tense", "Belajar Tenses");
        this.categories.add(pastFuturePerfectContinuousTense);
        Category tips = new Category(4, "18", "Cara Cepat Menghafal Tenses", "Belajar Tenses");
        this.categories.add(tips);
    }

    /**
     * Builds the section picked by IDS "5": 35 entries with id 5 and numbers "1" through "35".
     * Several consecutive entries repeat the same texts, so only the number passed on as "IDS"
     * separates them for ConversationActivity.
     */
    private void categoryData5() {
        Category simpleIntroduction = new Category(5, "1", "Simple Introduction", "Perkenalan Sederhana");
        this.categories.add(simpleIntroduction);
        Category introductionBus = new Category(5, "2", "Intoduction in Bus", "Berkenalan di Bus");
        this.categories.add(introductionBus);
        Category holiday = new Category(5, "3", "Holiday", "Liburan");
        this.categories.add(holiday);
        Category favoriteMusic = new Category(5, "4", "Favorite Music (Hobby)", "Musik Favorit (Hobi)");
        this.categories.add(favoriteMusic);
        Category favoriteFilm = new Category(5, "5", "Favorite Movie", "Film Favorit");
        this.categories.add(favoriteFilm);
        Category dailyActivity = new Category(5, "6", "Daily Activities", "Aktivitas Sehari-hari");
        this.categories.add(dailyActivity);
        // Numbers "7", "8" and "9" carry identical texts and differ only in their number.
        Category jobInterview1 = new Category(5, "7", "Job Interview", "Interview Kerja");
        this.categories.add(jobInterview1);
        Category jobInterview2 = new Category(5, "8", "Job Interview", "Interview Kerja");
        this.categories.add(jobInterview2);
        Category jobInterview3 = new Category(5, "9", "Job Interview", "Interview Kerja");
        this.categories.add(jobInterview3);
        Category account1 = new Category(5, "10", "Conversation Between 4 Persons", "Percakapan 4 Orang" );
        this.categories.add(account1);
        Category account2 = new Category(5, "11", "Conversation Between 4 Persons", "Percakapan 4 Orang" );
        this.categories.add(account2);
        Category hobby = new Category(5, "12", "Hobby (Two Persons)", "Hobi");
        this.categories.add(hobby);
        Category football = new Category(5, "13", "Football", "Sepak Bola");
        this.categories.add(football);
        Category shopping = new Category(5, "14", "Shopping", "Berbelanja");
        this.categories.add(shopping);
        Category askingQuestion = new Category(5, "15", "Asking Questions", "Bertanya Kabar.");
        this.categories.add(askingQuestion);
        Category askingTelephone = new Category(5, "16", "In Telephone", "Di Telepon.");
        this.categories.add(askingTelephone);
        Category meetingFriend1 = new Category(5, "17", "Meeting Old Friends Part 1", "Bertemu Teman Lama Bagian 1");
        this.categories.add(meetingFriend1);
        Category meetingFriend2 = new Category(5, "18", "Meeting Old Friends Part 2", "Bertemu Teman Lama Bagian 2");
        this.categories.add(meetingFriend2);
        // Numbers "19" to "22" share identical texts; the same holds for "27" to "29" and "30" to
        // "33" further down.
        Category allendFriend1 = new Category(5, "19", "Conversation Between Two People", "Percakapan Bahasa Inggris 2 Orang" );
        this.categories.add(allendFriend1);
        Category allendFriend2 = new Category(5, "20", "Conversation Between Two People", "Percakapan Bahasa Inggris 2 Orang" );
        this.categories.add(allendFriend2);
        Category allendFriend3 = new Category(5, "21", "Conversation Between Two People", "Percakapan Bahasa Inggris 2 Orang" );
        this.categories.add(allendFriend3);
        Category allendFriend4 = new Category(5, "22", "Conversation Between Two People", "Percakapan Bahasa Inggris 2 Orang" );
        this.categories.add(allendFriend4);
        Category friendship = new Category(5, "23", "Friendship", "Persahabatan");
        this.categories.add(friendship);
        Category askingGiving = new Category(5, "24", "Asking And Giving Opinion", "Bertanya dan Memberi Pendapat");
        this.categories.add(askingGiving);
        Category living1 = new Category(5, "25", "School", "Tema Sekolah (2 Orang)");
        this.categories.add(living1);
        Category living2 = new Category(5, "26", "School", "Tema Sekolah (2 Orang)");
        this.categories.add(living2);
        Category fashion1 = new Category(5, "27", "Education, School and Career", "Pendidikan, Sekolah, Dan Pekerjaan" );
        this.categories.add(fashion1);
        Category fashion2 = new Category(5, "28", "Education, School and Career", "Pendidikan, Sekolah, Dan Pekerjaan" );
        this.categories.add(fashion2);
        Category fashion3 = new Category(5, "29", "Education, School and Career", "Pendidikan, Sekolah, Dan Pekerjaan" );
        this.categories.add(fashion3);
        Category commuting1 = new Category(5, "30", "Parent And Child", "Orang Tua Dan Anak" );
        this.categories.add(commuting1);
        Category commuting2 = new Category(5, "31", "Parent And Child", "Orang Tua Dan Anak" );
        this.categories.add(commuting2);
        Category commuting3 = new Category(5, "32", "Parent And Child", "Orang Tua Dan Anak" );
        this.categories.add(commuting3);
        Category commuting4 = new Category(5, "33", "Parent And Child", "Orang Tua Dan Anak" );
        this.categories.add(commuting4);
        Category congratulations = new Category(5, "34", "Congratulations", "Memberi Selamat (Congratulation)");
        this.categories.add(congratulations);
        Category educationPlan = new Category(5, "35", "Education Plan", "Rencana Pendidikan");
        this.categories.add(educationPlan);
    }

    /**
     * Builds the section picked by IDS "6": 29 story entries with id 6 and numbers "1" through
     * "29".
     */
    private void categoryData6() {
        Category hungryWolf = new Category(6, "1", "Hungry Wolf", "Serigala Yang Kelaparan");
        this.categories.add(hungryWolf);
        Category townMouse = new Category(6, "2", "A Town Mouse and A Country Mouse", "Tikus Kota dan Tikus Pedesaan" );
        this.categories.add(townMouse);
        Category elephantFriend = new Category(6, "3", "Elephant and Friends", "Gajah dan Teman-Teman");
        this.categories.add(elephantFriend);
        Category gooseGolden = new Category(6, "4", "The Goose with the Golden Eggs", "Angsa Bertelur Emas");
        this.categories.add(gooseGolden);
        Category ant = new Category(6, "5", "The Ant and the Dove", "Semut dan Merpati");
        this.categories.add(ant);
        Category grasshopper = new Category(6, "6", "The Ant and the Grasshopper", "Semut dan Belalang" );
        this.categories.add(grasshopper);
        Category princessRose = new Category(6, "7", "Princess Rose and the Golden Bird", "Putri Mawar dan Burung Emas" );
        this.categories.add(princessRose);
        Category mouse = new Category(6, "8", "The Greedy Mouse", "Tikus yang Serakah");
        this.categories.add(mouse);
        Category friend = new Category(6, "9", "Friends", "Pertemanan");
        this.categories.add(friend);
        Category hungryMouse = new Category(6, "10", "The Hungry Mouse", "Tikus yang Lapar");
        this.categories.add(hungryMouse);
        Category fox = new Category(6, "11", "The Fox and the Grapes", "Rubah dan Anggur");
        this.categories.add(fox);
        Category farmer = new Category(6, "12", "A Farmer and His Three Sons", "Seorang Petani dan Tiga Anaknya" );
        this.categories.add(farmer);
        Category mouseDeer = new Category(6, "13", "The Mouse Deer and the Crocodile", "Sang Kancil dan Buaya");
        this.categories.add(mouseDeer);
        Category pinocchio = new Category(6, "14", "The Real Story of Pinocchio", "Cerita Nyata dari Pinokio");
        this.categories.add(pinocchio);
        Category myVillage = new Category(6, "15", "Holiday at My Village", "Liburan di Desaku");
        this.categories.add(myVillage);
        Category uncle = new Category(6, "16", "Visited My Uncle’s House", "Mengunjungi Rumah Paman");
        this.categories.add(uncle);
        Category homeHoliday = new Category(6, "17", "Spent Holiday at Home", "Menghabiskan Liburan di Rumah");
        this.categories.add(homeHoliday);
        Category story1 = new Category(6, "18", "Garlic and Onion", "Bawang Merah And Bawang Putih");
        this.categories.add(story1);
        Category story2 = new Category(6, "19", "The Golden Slug (Keong Mas)", "Keong Mas");
        this.categories.add(story2);
        Category story3 = new Category(6, "20", "Mouse Deer and Crocodile", "Cerita Kancil dan Buaya");
        this.categories.add(story3);
        Category story4 = new Category(6, "21", "Pinocchio", "Pinokio" );
        this.categories.add(story4);
        Category story5 = new Category(6, "22", "Snow White", "Putri Salju");
        this.categories.add(story5);
        Category story6 = new Category(6, "23", "A bear and a lion", "Beruang dan singa");
        this.categories.add(story6);
        Category story7 = new Category(6, "24", "The fools of two men", "Kebodohan dua orang pria");
        this.categories.add(story7);
        Category story8 = new Category(6, "25", "The Legend of Malin Kundang", "Legenda Malin Kundang");
        this.categories.add(story8);
        Category story9 = new Category(6, "26", "Lutung Kasarung", "Lutung Kasarung");
        this.categories.add(story9);
        Category story10 = new Category(6, "27", "Cindelaras", "Cindelaras");
        this.categories.add(story10);
        Category story11 = new Category(6, "28", "Timun Mas", "Timun Mas");
        this.categories.add(story11);
        Category story12 = new Category(6, "29", "Roro Jonggrang", "Roro Jonggrang");
        this.categories.add(story12);
    }

    /**
     * Builds the section picked by IDS "7": 8 speech entries with id 7 and numbers "1" through
     * "8".
     */
    private void categoryData7() {
        Category education = new Category(7, "1", "Speech about education", "Pidato Tentang Pendidikan" );
        this.categories.add(education);
        Category cleanliness = new Category(7, "2", "Speech About Cleanliness",  "Pidato Tentang Kebersihan" );
        this.categories.add(cleanliness);
        Category environmentSpeech = new Category(7, "3", "Speech About the Environment",  "Pidato Tentang Lingkungan" );
        this.categories.add(environmentSpeech);
        Category childrenSpeech = new Category(7, "4", "Speech for Children", "Pidato Untuk Anak-Anak"  );
        this.categories.add(childrenSpeech);
        Category smokeSpeech = new Category(7, "5", "Speech About the Dangers of Smoking",  "Pidato Tentang Bahaya Merokok" );
        this.categories.add(smokeSpeech);
        Category drugsSpeech = new Category(7, "6", "Speech About the Dangers of Drugs", "Pidato Tentang Bahaya Narkoba" );
        this.categories.add(drugsSpeech);
        Category parentsSpeech = new Category(7, "7", "Respecting parents", "Menghormati Orang Tua" );
        this.categories.add(parentsSpeech);
        Category teachersSpeech = new Category(7, "8", "Commemorate Teacher's Day", "Memperingati Hari Guru" );
        this.categories.add(teachersSpeech);
    }

    /**
     * Single exit path for both the system back button and the toolbar back icon, which calls this
     * method directly.
     */
    @Override
    public void onBackPressed() {
        // Asks for the interstitial while the activity is still running, before the default back
        // handling below runs.
        myInterstitialAds.showAds();
        // Default back handling, which normally finishes this activity and returns to the screen
        // that launched it.
        super.onBackPressed();
    }
}
