/*
 * Drives the home screen of MainActivity under Robolectric and checks it against the app's Room
 * data. It covers the quote with its category, the copy and share actions, the tips card, and the
 * seven category cards down to each group's lesson screen. Each test starts from the fresh
 * MainActivity built in setUp. waitForQuote is the shared checkpoint: it waits until a quote
 * shows, then looks that quote up in the database to prove the category line belongs to it.
 * Screens that get started are caught as intents from the shadow activity and, where needed, built
 * as new activities from those intents.
 */
package com.ixmelix.mahirbahasainggris;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.activity.CategoryActivity;
import com.ixmelix.mahirbahasainggris.activity.ConversationActivity;
import com.ixmelix.mahirbahasainggris.activity.GrammarActivity;
import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.activity.PhraseActivity;
import com.ixmelix.mahirbahasainggris.activity.SpeechActivity;
import com.ixmelix.mahirbahasainggris.activity.StoryActivity;
import com.ixmelix.mahirbahasainggris.activity.TensesActivity;
import com.ixmelix.mahirbahasainggris.activity.VocabularActivity;
import com.ixmelix.mahirbahasainggris.database.DataViewModel;
import com.ixmelix.mahirbahasainggris.database.MyRoomDatabase;
import com.ixmelix.mahirbahasainggris.fragment.TipsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so the home fragment is attached before any test
        // reads its views.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // The home quote comes from the database with its own category, and shuffle loads a new one.
    @Test
    public void quoteShowsAndShuffleLoadsAnother() {
        String first = waitForQuote();
        String next = first;
        // Shuffle may pick the same quote again, so the loop retries up to 15 times and stops at
        // the first different text; the assertion below fails only if all 15 attempts repeat the
        // first quote.
        for (int i = 0; i < 15 && next.equals(first); i++) {
            // Both fields are emptied first so that waitForQuote waits for the newly loaded quote
            // instead of returning the old text at once.
            text(R.id.quoteText).setText("");
            text(R.id.catText).setText("");
            main.findViewById(R.id.shuffle).performClick();
            next = waitForQuote();
        }
        assertNotEquals(first, next);
        // Each load lets go of its observer once the quote shows.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertFalse(new ViewModelProvider(home).get(DataViewModel.class).getquotebyid().hasObservers());
    }

    // Copy puts quote and category on the clipboard with a toast; share offers them in a chooser.
    @Test
    public void copyAndShareTheQuote() {
        // The expected clip is the quote, a newline, then the category line exactly as shown, for
        // example the quote text followed by "- name -".
        String quote = waitForQuote() + "\n" + text(R.id.catText).getText();
        main.findViewById(R.id.txtCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_msg), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.txtShare).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only newer
        // launches.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the prefix is checked; the shared text may carry more after the quote and category.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(quote + "\n"));
    }

    // The tips card shows TipsFragment with its HTML page under the tips title.
    @Test
    public void tipsCardOpensTips() {
        main.findViewById(R.id.tips).performClick();
        // The looper is let run so the fragment change started by the click is applied before the
        // container is read.
        TestHost.idle(0);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TipsFragment);
        assertEquals(main.getString(R.string.tips), text(R.id.title).getText().toString());
        WebView web = main.findViewById(R.id.my_webview);
        assertTrue(web.isShown());
        // Only the HTML last passed to loadDataWithBaseURL is inspected, and only for its full
        // asset image URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("file:///android_asset/1.jpg"));
    }

    // The seven categories list with names and images; each opens CategoryActivity with its extras.
    @Test
    public void categoriesShowAndOpenTheirList() {
        String[] names = {"Vocabulary", "Phrase", "Grammar", "Tenses", "Conversation", "Stories", "Speech"};
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());
        Intent first = null;
        for (int i = 0; i < 7; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row.itemView.findViewById(R.id.tv_category_name);
            assertEquals(names[i], name.getText().toString());
            ImageView thumb = row.itemView.findViewById(R.id.thumbnail);
            // The image is only checked for having become a BitmapDrawable; the wait covers it
            // being set some time after binding.
            TestHost.waitUntil(() -> thumb.getDrawable() instanceof BitmapDrawable);

            row.itemView.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(names[i], intent.getStringExtra("TITLE"));
            // Category ids are one-based: position 0 (Vocabulary) sends "1" and position 6
            // (Speech) sends "7".
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("IDS"));
            assertEquals(((TextView) row.itemView.findViewById(R.id.tv_category_detail)).getText().toString(),
                    intent.getStringExtra("SUBTITLE"));
            if (first == null) {
                first = intent;
            }
        }

        // The Vocabulary intent from the loop is replayed into a real CategoryActivity, so the
        // screen it opens is checked and not just its extras.
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, first).setup().get();
        assertEquals(first.getStringExtra("SUBTITLE"),
                ((TextView) category.findViewById(R.id.title)).getText().toString());
        RecyclerView items = category.findViewById(R.id.recycler_view);
        assertEquals(51, items.getAdapter().getItemCount());
        assertEquals("Vocabulary 1", ((TextView) items.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_category_name)).getText().toString());

        category.findViewById(R.id.backspace).performClick();
        assertTrue(category.isFinishing());
    }

    // Each group lists its item count, and an item opens that group's lesson screen with its number.
    @Test
    public void eachGroupListsItemsAndOpensItsLesson() {
        int[] counts = {51, 30, 15, 18, 35, 29, 8};
        String[] numbers = {"2", "54", "4", "5", "6", "7", "8"};
        Class<?>[] screens = {VocabularActivity.class, PhraseActivity.class, GrammarActivity.class,
                TensesActivity.class, ConversationActivity.class, StoryActivity.class, SpeechActivity.class};
        // Groups are opened directly with only the IDS extra, without going through the home
        // cards.
        for (int g = 1; g <= 7; g++) {
            Intent open = new Intent(main, CategoryActivity.class).putExtra("IDS", String.valueOf(g));
            CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, open).setup().get();
            RecyclerView items = category.findViewById(R.id.recycler_view);
            assertEquals(counts[g - 1], items.getAdapter().getItemCount());

            // Position g is clicked in group g, so each group is tested at a different row: group
            // 3 clicks row 3 and expects "4", while group 2 clicks row 2 and expects "54".
            RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(g);
            row.itemView.performClick();
            Intent lesson = shadowOf(category).getNextStartedActivity();
            assertEquals(screens[g - 1].getName(), lesson.getComponent().getClassName());
            assertEquals(((TextView) row.itemView.findViewById(R.id.tv_category_name)).getText().toString(),
                    lesson.getStringExtra("TITLE"));
            assertEquals(numbers[g - 1], lesson.getStringExtra("IDS"));
        }
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    /**
     * Returns the shown quote after asserting that the database row with exactly that text has the
     * category shown beneath it, framed as "- category -".
     */
    private String waitForQuote() {
        TestHost.waitUntil(() -> text(R.id.quoteText).length() > 0);
        String quote = text(R.id.quoteText).getText().toString();
        // try-with-resources closes the cursor even when an assertion inside it fails.
        try (Cursor c = MyRoomDatabase.getDatabase(main).query("SELECT category_name FROM quotes WHERE text = ?",
                new Object[]{quote})) {
            // moveToFirst is false when no quotes row has this exact text, so a shown quote that
            // is not in the table fails here.
            assertTrue(c.moveToFirst());
            assertEquals("- " + c.getString(0) + " -", text(R.id.catText).getText().toString());
        }
        return quote;
    }
}
