/*
 * Runs DataViewModel against the packaged database under Robolectric. Each query is started by a
 * setter, such as getvocabularyids(7), and its result is read from the LiveData returned by the
 * matching getter. The read helper observes that LiveData and polls until it holds a value. One
 * test checks row filters and orderings; the other checks the word LIMIT and that each request
 * produces a fresh LiveData.
 */
package com.ixmelix.mahirbahasainggris;

import androidx.lifecycle.LiveData;

import com.ixmelix.mahirbahasainggris.database.DataViewModel;
import com.ixmelix.mahirbahasainggris.database.entity.ConversationEntity;
import com.ixmelix.mahirbahasainggris.database.entity.PhraseEntity;
import com.ixmelix.mahirbahasainggris.database.entity.QuotesEntity;
import com.ixmelix.mahirbahasainggris.database.entity.StoryEntity;
import com.ixmelix.mahirbahasainggris.database.entity.VocabularyEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * LiveData computes and delivers only while it has an active observer, so an empty observer is
     * attached first. The wait ends on any non-null value, including an empty list.
     */
    static <T> T read(LiveData<T> data) {
        data.observeForever(v -> { });
        TestHost.waitUntil(() -> data.getValue() != null);
        return data.getValue();
    }

    // Each setter reads the rows of the item it was given from the packaged database.
    @Test
    public void readsTheRowsOfEachKind() {
        DataViewModel vm = new DataViewModel(RuntimeEnvironment.getApplication());
        // The getter must be called after its setter, because it returns the LiveData created by
        // the most recent request.
        vm.getvocabularyids(7);
        List<VocabularyEntity> words = read(vm.getvocabularyid());
        assertFalse(words.isEmpty());
        for (VocabularyEntity w : words) {
            assertEquals("7", w.getId_chapter());
        }
        vm.getphraseids(60);
        List<PhraseEntity> phrases = read(vm.getphraseid());
        assertFalse(phrases.isEmpty());
        for (PhraseEntity p : phrases) {
            assertEquals("60", p.getId_chapter());
        }
        vm.getgrammarids(4);
        assertEquals(4, read(vm.getgrammarid()).get(0).getId());
        vm.gettensesids(5);
        assertEquals(5, read(vm.gettensesid()).get(0).getId());
        vm.getspeechids(3);
        assertEquals(3, read(vm.getspeechid()).get(0).getId());
        vm.getstoryids(2);
        List<StoryEntity> stories = read(vm.getstoryid());
        assertEquals(1, stories.size());
        assertEquals("2", stories.get(0).getCat_story());
        vm.getconversationids(3);
        List<ConversationEntity> lines = read(vm.getconversationid());
        assertTrue(lines.size() > 1);
        for (int i = 0; i < lines.size(); i++) {
            assertEquals("3", lines.get(i).getConvId());
            // Conversation lines must come back in strictly ascending id order.
            assertTrue(i == 0 || lines.get(i - 1).getId() < lines.get(i).getId());
        }
        vm.getquotebyids();
        List<QuotesEntity> quotes = read(vm.getquotebyid());
        assertTrue(quotes.size() >= 25);
        for (QuotesEntity q : quotes) {
            assertFalse(q.getText().isEmpty());
            assertFalse(q.getCategory_name().isEmpty());
        }
        vm.getWord(1000);
        List<String> kamus = read(vm.getWord());
        assertTrue(kamus.size() >= 100);
        for (String word : kamus) {
            // At most 10 letters, so any word fits along a 10-cell line of the board.
            assertTrue(word, word.matches("[A-Z]{3,10}"));
        }
    }

    // The word request honours its LIMIT, and each request gives a new LiveData (shuffle and replay rely on it).
    @Test
    public void wordsHonourTheLimitAndEachRequestIsNewLiveData() {
        DataViewModel vm = new DataViewModel(RuntimeEnvironment.getApplication());
        vm.getWord(5);
        LiveData<List<String>> first = vm.getWord();
        assertTrue(read(first).size() <= 5);
        vm.getWord(5);
        // Identity, not content, is compared: a repeated request with the same limit still has to
        // produce a different object.
        assertNotSame(first, vm.getWord());
    }
}
