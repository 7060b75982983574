/*
 * Declares the Room database over twelve entity tables and hands out one shared instance along
 * with its DataDao. getDatabase() builds that instance on first use under a class lock and seeds
 * the file from a bundled asset, and closeDb() closes and drops it so a later call rebuilds it.
 */
package com.ixmelix.mahirbahasainggris.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixmelix.mahirbahasainggris.database.entity.ConversationEntity;
import com.ixmelix.mahirbahasainggris.database.entity.DaftarEntity;
import com.ixmelix.mahirbahasainggris.database.entity.GrammarEntity;
import com.ixmelix.mahirbahasainggris.database.entity.KamusEntity;
import com.ixmelix.mahirbahasainggris.database.entity.ListEntity;
import com.ixmelix.mahirbahasainggris.database.entity.MyFavoriteEntity;
import com.ixmelix.mahirbahasainggris.database.entity.PhraseEntity;
import com.ixmelix.mahirbahasainggris.database.entity.QuotesEntity;
import com.ixmelix.mahirbahasainggris.database.entity.SpeechEntity;
import com.ixmelix.mahirbahasainggris.database.entity.StoryEntity;
import com.ixmelix.mahirbahasainggris.database.entity.TensesEntity;
import com.ixmelix.mahirbahasainggris.database.entity.VocabularyEntity;

/**
 * Version 1 with exportSchema off means no schema file is written, and the asset's tables must
 * match these entities, because Room checks the schema when it opens the database.
 */
@Database(entities = {
        ConversationEntity.class,
        DaftarEntity.class,
        GrammarEntity.class,
        PhraseEntity.class,
        QuotesEntity.class,
        SpeechEntity.class,
        StoryEntity.class,
        TensesEntity.class,
        ListEntity.class,
        VocabularyEntity.class,
        MyFavoriteEntity.class,
        KamusEntity.class},
        version = 1,
        exportSchema = false)
public abstract class MyRoomDatabase extends RoomDatabase {

    // volatile makes a fully built instance visible to other threads that read it outside the lock
    // in getDatabase().
    private static volatile MyRoomDatabase instance;

    public abstract DataDao dataDao();

    public static MyRoomDatabase getDatabase(final Context context) {
        // The first null check skips the lock once the database is built, and the second, inside
        // the lock, stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (MyRoomDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton holds no Activity. On first
                    // creation Room copies databases/database.db from the assets into
                    // newdatabase.db, and allowMainThreadQueries lets DAO calls run on the UI
                    // thread without Room throwing.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            MyRoomDatabase.class, "newdatabase.db")
                            .createFromAsset("databases/database.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public static void closeDb() {
        if (instance != null) {
            // The reference is cleared after closing, so the next getDatabase() call opens the
            // database again.
            instance.close();
            instance = null;
        }
    }
}
