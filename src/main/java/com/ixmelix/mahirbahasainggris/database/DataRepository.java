/*
 * Wraps the one DataDao from MyRoomDatabase and keeps one LiveData for each content kind: word
 * list, quotes, speech, story, conversation, tenses, grammar, phrase and vocabulary. Each kind has
 * a pair of methods. A void loader asks the DAO for a new LiveData and stores it in the field, and
 * a getter returns whatever the field holds. The constructor fills every field with a default
 * query, so no getter returns null on a new repository. Callers must run the loader before the
 * getter, because the loader swaps in a new object rather than pushing data into the old one.
 */
package com.ixmelix.mahirbahasainggris.database;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ixmelix.mahirbahasainggris.database.entity.ConversationEntity;
import com.ixmelix.mahirbahasainggris.database.entity.GrammarEntity;
import com.ixmelix.mahirbahasainggris.database.entity.PhraseEntity;
import com.ixmelix.mahirbahasainggris.database.entity.QuotesEntity;
import com.ixmelix.mahirbahasainggris.database.entity.SpeechEntity;
import com.ixmelix.mahirbahasainggris.database.entity.StoryEntity;
import com.ixmelix.mahirbahasainggris.database.entity.TensesEntity;
import com.ixmelix.mahirbahasainggris.database.entity.VocabularyEntity;

import java.util.List;

public class DataRepository {

    private LiveData<List<String>> factoryWord;
    private LiveData<List<QuotesEntity>> quotesEntityLiveData;
    private LiveData<List<SpeechEntity>> speechEntityLiveData;
    private LiveData<List<StoryEntity>> storyEntityLiveData;
    private LiveData<List<ConversationEntity>> conversationEntityLiveData;
    private LiveData<List<TensesEntity>> tensesEntityLiveData;
    private LiveData<List<GrammarEntity>> grammarEntityLiveData;
    private LiveData<List<PhraseEntity>> phraseEntityLiveData;
    private LiveData<List<VocabularyEntity>> vocabularyEntityLiveData;
    private DataDao dataDao;

    /**
     * Opens or reuses the shared database, then primes each field so an observer attached before
     * any loader call still has a LiveData to watch. The word list uses index 10, quotes use the
     * DAO's query that takes no argument, and every other kind uses id 1.
     */
    public DataRepository(Context context) {
        MyRoomDatabase db = MyRoomDatabase.getDatabase(context);
        dataDao = db.dataDao();
        factoryWord = dataDao.getWord(10);
        quotesEntityLiveData = dataDao.getquotebyid();
        speechEntityLiveData = dataDao.getspeechid(1);
        storyEntityLiveData = dataDao.getstoryid(1);
        conversationEntityLiveData = dataDao.getconversationid(1);
        tensesEntityLiveData = dataDao.gettensesid(1);
        grammarEntityLiveData = dataDao.getgrammarid(1);
        phraseEntityLiveData = dataDao.getphraseid(1);
        vocabularyEntityLiveData = dataDao.getvocabularyid(1);
    }

    //quotes
    public void getquotebyids() {
        // Replaces the field with a fresh LiveData from the same query, while an observer on the
        // previous object keeps watching that one, so callers must read getquotebyid() again after
        // this call.
        quotesEntityLiveData = dataDao.getquotebyid();
    }
    public LiveData<List<QuotesEntity>> getquotebyid() {
        return quotesEntityLiveData;
    }

    //kamus
    public void getWord(int index) {
        // Example: getWord(25) followed by getWord() returns the DAO's LiveData for 25, and the
        // object built for 10 in the constructor is no longer held here.
        factoryWord = dataDao.getWord(index);
    }
    public LiveData<List<String>> getWord() {
        return factoryWord;
    }

    //speech
    public void getspeechids(int id) {
        // Example: getspeechids(3) makes getspeechid() return the DAO's LiveData for id 3 until
        // the next loader call replaces it.
        speechEntityLiveData = dataDao.getspeechid(id);
    }
    public LiveData<List<SpeechEntity>> getspeechid() {
        return speechEntityLiveData;
    }

    //story
    public void getstoryids(int id) {
        storyEntityLiveData = dataDao.getstoryid(id);
    }
    public LiveData<List<StoryEntity>> getstoryid() {
        return storyEntityLiveData;
    }

    //conversation
    public void getconversationids(int id) {
        conversationEntityLiveData= dataDao.getconversationid(id);
    }
    public LiveData<List<ConversationEntity>> getconversationid() {
        return conversationEntityLiveData;
    }

    //tenses
    public void gettensesids(int id) {
        tensesEntityLiveData= dataDao.gettensesid(id);
    }
    public LiveData<List<TensesEntity>> gettensesid() {
        return tensesEntityLiveData;
    }

    //grammar
    public void getgrammarids(int id) {
        grammarEntityLiveData= dataDao.getgrammarid(id);
    }
    public LiveData<List<GrammarEntity>> getgrammarid() {
        return grammarEntityLiveData;
    }

    //phrase
    public void getphraseids(int id) {
        phraseEntityLiveData= dataDao.getphraseid(id);
    }
    public LiveData<List<PhraseEntity>> getphraseid() {
        return phraseEntityLiveData;
    }

    //vocabulary
    public void getvocabularyids(int id) {
        vocabularyEntityLiveData= dataDao.getvocabularyid(id);
    }
    public LiveData<List<VocabularyEntity>> getvocabularyid() {
        return vocabularyEntityLiveData;
    }
}
