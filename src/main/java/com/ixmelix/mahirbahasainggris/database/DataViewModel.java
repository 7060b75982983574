/*
 * Exposes DataRepository's LiveData for each content kind to the UI through an AndroidViewModel,
 * so the references survive configuration changes such as rotation. Each kind mirrors the
 * repository's pair. The void loader forwards the id to the repository's loader and then copies
 * the repository's new LiveData into this class's own field, and the getter returns that field.
 * The two steps must stay in this order, because reading the repository first would cache the
 * previous query. Unlike the repository's fields, these fields start null, so a getter called
 * before its loader returns null.
 */
package com.ixmelix.mahirbahasainggris.database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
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

public class DataViewModel extends AndroidViewModel {

    private LiveData<List<String>> factoryWord;
    private LiveData<List<QuotesEntity>> quotesEntityLiveData;
    private LiveData<List<SpeechEntity>> speechEntityLiveData;
    private LiveData<List<StoryEntity>> storyEntityLiveData;
    private LiveData<List<ConversationEntity>> conversationEntityLiveData;
    private LiveData<List<TensesEntity>> tensesEntityLiveData;
    private LiveData<List<GrammarEntity>> grammarEntityLiveData;
    private LiveData<List<PhraseEntity>> phraseEntityLiveData;
    private LiveData<List<VocabularyEntity>> vocabularyEntityLiveData;
    private DataRepository dataRepository;

    /**
     * The Application is passed as the Context, and the database singleton also calls
     * getApplicationContext() on it, so no Activity is kept alive by this object.
     */
    public DataViewModel(@NonNull Application application) {
        super(application);
        dataRepository = new DataRepository(application);
    }

    //kamus
    public void getWord(int index) {
        // Example: getWord(5) makes the repository replace its word LiveData with the DAO's result
        // for 5, and the next line copies that same object here, so getWord() then returns it.
        dataRepository.getWord(index);
        factoryWord = dataRepository.getWord();
    }
    public LiveData<List<String>> getWord() {
        return factoryWord;
    }

    //quotes
    public void getquotebyids() {
        // Takes no id: it reruns the repository's quote query and then caches the newly created
        // object.
        dataRepository.getquotebyids();
        quotesEntityLiveData = dataRepository.getquotebyid();
    }
    public LiveData<List<QuotesEntity>> getquotebyid() {
        return quotesEntityLiveData;
    }

    //speech
    public void getspeechids(int id) {
        // Observers must be attached to the value from getspeechid() after this call, since the
        // field now points to a different LiveData than before.
        dataRepository.getspeechids(id);
        speechEntityLiveData = dataRepository.getspeechid();
    }
    public LiveData<List<SpeechEntity>> getspeechid() {
        return speechEntityLiveData;
    }

    //story
    public void getstoryids(int id) {
        dataRepository.getstoryids(id);
        storyEntityLiveData = dataRepository.getstoryid();
    }
    public LiveData<List<StoryEntity>> getstoryid() {
        return storyEntityLiveData;
    }

    //conversation
    public void getconversationids(int id) {
        dataRepository.getconversationids(id);
        conversationEntityLiveData = dataRepository.getconversationid();
    }
    public LiveData<List<ConversationEntity>> getconversationid() {
        return conversationEntityLiveData;
    }

    //tenses
    public void gettensesids(int id) {
        dataRepository.gettensesids(id);
        tensesEntityLiveData = dataRepository.gettensesid();
    }
    public LiveData<List<TensesEntity>> gettensesid() {
        return tensesEntityLiveData;
    }

    //grammar
    public void getgrammarids(int id) {
        dataRepository.getgrammarids(id);
        grammarEntityLiveData = dataRepository.getgrammarid();
    }
    public LiveData<List<GrammarEntity>> getgrammarid() {
        return grammarEntityLiveData;
    }

    //phrase
    public void getphraseids(int id) {
        dataRepository.getphraseids(id);
        phraseEntityLiveData = dataRepository.getphraseid();
    }
    public LiveData<List<PhraseEntity>> getphraseid() {
        return phraseEntityLiveData;
    }

    //vocabulary
    public void getvocabularyids(int id) {
        // The same two-step pattern as the other kinds: until this runs once, getvocabularyid()
        // returns null even though the repository already holds its default query for id 1.
        dataRepository.getvocabularyids(id);
        vocabularyEntityLiveData = dataRepository.getvocabularyid();
    }
    public LiveData<List<VocabularyEntity>> getvocabularyid() {
        return vocabularyEntityLiveData;
    }
}
