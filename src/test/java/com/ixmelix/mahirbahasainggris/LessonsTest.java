/*
 * Opens each of the seven lesson screens the way a user does, through a CategoryActivity row, and
 * checks what they show against the rows their DataViewModel holds. open builds the category
 * screen for a group, taps row 1, checks which screen the tap starts and builds that screen from
 * the same intent. row waits for list items to bind, and model reads the view model from the
 * activity. engine and spoken read the last text-to-speech instance Robolectric shadowed, which is
 * how taps on cards and sound buttons are checked. List screens, HTML lesson screens, and the
 * story and speech text screens each get their own test.
 */
package com.ixmelix.mahirbahasainggris;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.activity.CategoryActivity;
import com.ixmelix.mahirbahasainggris.activity.ConversationActivity;
import com.ixmelix.mahirbahasainggris.activity.GrammarActivity;
import com.ixmelix.mahirbahasainggris.activity.PhraseActivity;
import com.ixmelix.mahirbahasainggris.activity.SpeechActivity;
import com.ixmelix.mahirbahasainggris.activity.StoryActivity;
import com.ixmelix.mahirbahasainggris.activity.TensesActivity;
import com.ixmelix.mahirbahasainggris.activity.VocabularActivity;
import com.ixmelix.mahirbahasainggris.database.DataViewModel;
import com.ixmelix.mahirbahasainggris.database.entity.ConversationEntity;
import com.ixmelix.mahirbahasainggris.database.entity.PhraseEntity;
import com.ixmelix.mahirbahasainggris.database.entity.SpeechEntity;
import com.ixmelix.mahirbahasainggris.database.entity.StoryEntity;
import com.ixmelix.mahirbahasainggris.database.entity.VocabularyEntity;
import com.ixmelix.mahirbahasainggris.util.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /**
     * Row position 1 is the second item, so every lesson test sees the second entry of its group
     * (chapter "2" for vocabulary, "53" for phrases). The returned controller is already set up;
     * tests that need lifecycle steps keep it.
     */
    private static <T extends Activity> ActivityController<T> open(String group, Class<T> screen) {
        // Fixed TITLE and SUBTITLE values are enough here, because the assertions only check
        // content that depends on IDS.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("TITLE", "Lesson").putExtra("SUBTITLE", "Group").putExtra("IDS", group);
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        row(category.findViewById(R.id.recycler_view), 1).findViewById(R.id.mLinear).performClick();
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    private static View row(RecyclerView list, int position) {
        // Each poll lets 20 ms of looper time pass so the adapter can bind; a null holder means
        // that position is not laid out yet.
        TestHost.waitUntil(() -> {
            TestHost.idle(20);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The tests treat the LiveData values read from this view model as the expected content of the
     * screen.
     */
    private static DataViewModel model(Activity activity) {
        return new ViewModelProvider((FragmentActivity) activity).get(DataViewModel.class);
    }

    /**
     * Reads the most recently created TextToSpeech, so every check sees the engine of the screen
     * opened last.
     */
    private static ShadowTextToSpeech engine() {
        return Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    private static String spoken() {
        return engine().getLastSpokenText();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String html(WebView web) {
        // The page is read only after the WebView becomes visible; data is the HTML string last
        // passed to loadDataWithBaseURL.
        TestHost.waitUntil(() -> web.getVisibility() == View.VISIBLE);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    // The second vocabulary item lists chapter 2, English over Indonesian, and a tap speaks the English.
    @Test
    public void vocabulary() {
        Activity a = open("1", VocabularActivity.class).get();
        View item = row(a.findViewById(R.id.recycler_view), 0);
        // getValue is already filled here, because row only returns after items were bound from
        // it.
        VocabularyEntity first = model(a).getvocabularyid().getValue().get(0);
        assertEquals("2", first.getId_chapter());
        assertEquals(first.getContent_english(), text(item, R.id.tv_category_name));
        assertEquals(first.getContent_indo(), text(item, R.id.tv_category_detail));
        // The lv_playball view must be hidden once items are listed.
        assertEquals(View.GONE, a.findViewById(R.id.lv_playball).getVisibility());
        item.findViewById(R.id.mLinear).performClick();
        assertEquals(first.getContent_english(), spoken());
    }

    // Phrases of item "53" show and speak, also after the screen was paused and resumed.
    @Test
    public void phrase() {
        ActivityController<PhraseActivity> controller = open("2", PhraseActivity.class);
        Activity a = controller.get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        View item = row(list, 0);
        List<PhraseEntity> rows = model(a).getphraseid().getValue();
        assertEquals("53", rows.get(0).getId_chapter());
        assertEquals(rows.get(0).getPhrase_english(), text(item, R.id.tv_category_name));
        assertEquals(rows.get(0).getPhrase_indo(), text(item, R.id.tv_category_detail));
        assertEquals(View.GONE, a.findViewById(R.id.lv_playball).getVisibility());
        item.findViewById(R.id.mLinear).performClick();
        assertEquals(rows.get(0).getPhrase_english(), spoken());
        // A pause and resume must leave the same engine usable: the next tap still speaks and the
        // engine reports no shutdown.
        controller.pause().resume();
        row(list, 1).findViewById(R.id.mLinear).performClick();
        assertFalse(engine().isShutdown());
        assertEquals(rows.get(1).getPhrase_english(), spoken());
    }

    // Grammar item 2 shows its stored HTML in black text (the default light look).
    @Test
    public void grammar() {
        Activity a = open("3", GrammarActivity.class).get();
        String page = html(a.findViewById(R.id.my_webview));
        // Grammar rows are checked by their numeric id 2, unlike the string chapter used by the
        // list screens.
        assertEquals(2, model(a).getgrammarid().getValue().get(0).getId());
        assertTrue(page.contains("<font color='#000000'>" + model(a).getgrammarid().getValue().get(0).getHtml()));
    }

    // Tenses item 2 shows its stored HTML, in white text in the dark look.
    @Test
    public void tenses() {
        // The preference is written before the screen is built, so it is already stored when the
        // screen opens; the white font asserted below is what is expected for this stored value.
        new SharedPref(RuntimeEnvironment.getApplication()).setDarkMode(false);
        Activity a = open("4", TensesActivity.class).get();
        String page = html(a.findViewById(R.id.my_webview));
        assertEquals(2, model(a).gettensesid().getValue().get(0).getId());
        assertTrue(page.contains("<font color='#FFFFFF'>" + model(a).gettensesid().getValue().get(0).getHtml()));
    }

    // Conversation 2 shows both speakers; each card speaks its own speaker's English line.
    @Test
    public void conversation() {
        Activity a = open("5", ConversationActivity.class).get();
        View item = row(a.findViewById(R.id.recycler_view), 0);
        ConversationEntity first = model(a).getconversationid().getValue().get(0);
        assertEquals("2", first.getConvId());
        assertEquals(first.getPeople_1_en(), text(item, R.id.tv_english1));
        assertEquals(first.getPeople_1_id(), text(item, R.id.tv_indo1));
        assertEquals(first.getPeople_2_en(), text(item, R.id.tv_english2));
        assertEquals(first.getPeople_2_id(), text(item, R.id.tv_indo2));
        item.findViewById(R.id.mLinear1).performClick();
        assertEquals(first.getPeople_1_en(), spoken());
        item.findViewById(R.id.mLinear2).performClick();
        assertEquals(first.getPeople_2_en(), spoken());
    }

    // Story 2 shows both texts without tags, the sound button reads the English, and back closes it and its speech engine.
    @Test
    public void story() {
        ActivityController<StoryActivity> controller = open("6", StoryActivity.class);
        Activity a = controller.get();
        TextView eng = a.findViewById(R.id.eng);
        TestHost.waitUntil(() -> eng.length() > 0);
        StoryEntity story = model(a).getstoryid().getValue().get(0);
        assertEquals("2", story.getCat_story());
        // Html.fromHtml turns the stored markup into plain text for comparison, and trim removes
        // whitespace at either end, which rendering may add or drop.
        assertEquals(Html.fromHtml(story.getStory_eng()).toString().trim(), eng.getText().toString().trim());
        // indo is looked up from the decor view because the text helper takes a View.
        assertEquals(Html.fromHtml(story.getStory_indo()).toString().trim(), text(a.getWindow().getDecorView(), R.id.indo).trim());
        a.findViewById(R.id.soaund).performClick();
        // The spoken text must equal the eng view's text exactly, untrimmed.
        assertEquals(eng.getText().toString(), spoken());
        a.findViewById(R.id.backspace).performClick();
        assertTrue(a.isFinishing());
        // Back only marks the screen finishing; the engine shutdown is checked after the
        // controller drives the screen to destroy.
        controller.pause().stop().destroy();
        assertTrue(engine().isShutdown());
    }

    // Speech 2 shows both texts without tags, the sound button reads the English, and the closed screen shuts its engine.
    @Test
    public void speech() {
        ActivityController<SpeechActivity> controller = open("7", SpeechActivity.class);
        Activity a = controller.get();
        TextView eng = a.findViewById(R.id.eng);
        TestHost.waitUntil(() -> eng.length() > 0);
        SpeechEntity speech = model(a).getspeechid().getValue().get(0);
        assertEquals(2, speech.getId());
        assertEquals(Html.fromHtml(speech.getSpeech_en()).toString().trim(), eng.getText().toString().trim());
        assertEquals(Html.fromHtml(speech.getSpeech_id()).toString().trim(), text(a.getWindow().getDecorView(), R.id.indo).trim());
        a.findViewById(R.id.soaund).performClick();
        assertEquals(eng.getText().toString(), spoken());
        // Here the screen is closed by the lifecycle alone, without the back button.
        controller.pause().stop().destroy();
        assertTrue(engine().isShutdown());
    }
}
