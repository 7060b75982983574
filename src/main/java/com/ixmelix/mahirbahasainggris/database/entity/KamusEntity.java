package com.ixmelix.mahirbahasainggris.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Plain holder for one word of the word-search list; words are stored in capital letters.
 */
@Entity(tableName = "kamus")
public class KamusEntity {
    @PrimaryKey
    int id;
    /**
     * Read alone by getWord, which returns these strings in table order up to its limit.
     */
    private String word;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
