/*
 * Room queries over the bundled tables. Each one returns LiveData that Room fills off the main
 * thread and updates again when the table changes. Most queries filter on a single id argument and
 * return a list even when at most one row can match.
 */
package com.ixmelix.mahirbahasainggris.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.ixmelix.mahirbahasainggris.database.entity.ConversationEntity;
import com.ixmelix.mahirbahasainggris.database.entity.GrammarEntity;
import com.ixmelix.mahirbahasainggris.database.entity.PhraseEntity;
import com.ixmelix.mahirbahasainggris.database.entity.QuotesEntity;
import com.ixmelix.mahirbahasainggris.database.entity.SpeechEntity;
import com.ixmelix.mahirbahasainggris.database.entity.StoryEntity;
import com.ixmelix.mahirbahasainggris.database.entity.TensesEntity;
import com.ixmelix.mahirbahasainggris.database.entity.VocabularyEntity;

import java.util.List;

/**
 * Read-only queries over the prepackaged database. The text key columns (cat_story, convId,
 * id_chapter) are compared with an int argument, which SQLite matches through the columns' TEXT
 * affinity, so 1 finds '1'.
 */
@Dao
public interface DataDao {

    /**
     * index caps the number of words; 0 returns none, and a negative value means no limit in
     * SQLite. With no ORDER BY, the order of the rows is not guaranteed.
     */
    @Query("SELECT word FROM kamus LIMIT :index")
    LiveData<List<String>> getWord(int index);

    /**
     * Returns every quote row, with no filter.
     */
    @Query("SELECT * FROM quotes")
    LiveData<List<QuotesEntity>> getquotebyid();

    @Query("SELECT * FROM speech WHERE id = :id")
    LiveData<List<SpeechEntity>> getspeechid(int id);

    @Query("SELECT * FROM story WHERE cat_story = :id")
    LiveData<List<StoryEntity>> getstoryid(int id);

    /**
     * Only this query sorts, by id, so the exchanges come back in their stored order.
     */
    @Query("SELECT * FROM conversation WHERE convId = :id ORDER BY id")
    LiveData<List<ConversationEntity>> getconversationid(int id);

    @Query("SELECT * FROM tenses WHERE id = :id")
    LiveData<List<TensesEntity>> gettensesid(int id);

    /**
     * Filters on the primary key, so the list has at most one row, which GrammarActivity reads at
     * index 0.
     */
    @Query("SELECT * FROM grammar WHERE id = :id")
    LiveData<List<GrammarEntity>> getgrammarid(int id);

    /**
     * Filters on a chapter column, so one call can return many phrases.
     */
    @Query("SELECT * FROM phrase WHERE id_chapter = :id")
    LiveData<List<PhraseEntity>> getphraseid(int id);

    @Query("SELECT * FROM vocabulary WHERE id_chapter = :id")
    LiveData<List<VocabularyEntity>> getvocabularyid(int id);
}
