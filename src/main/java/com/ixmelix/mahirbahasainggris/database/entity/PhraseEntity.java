/*
 * Room entity for the "phrase" table, where each row holds phrase_indo and phrase_english texts
 * and an id_chapter string, keyed by the int _id. The private columns are reached only through
 * plain getters and setters.
 */
package com.ixmelix.mahirbahasainggris.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "phrase")
public class PhraseEntity {
    @PrimaryKey
    int _id;

    private String phrase_indo;

    private String phrase_english;

    /**
     * The chapter reference is stored as a String, not an int.
     */
    private String id_chapter;

    public void set_id(int _id) {
        this._id = _id;
    }

    public int get_id() {
        return _id;
    }

    public void setPhrase_indo(String phrase_indo) {
        this.phrase_indo = phrase_indo;
    }

    public String getPhrase_indo() {
        return phrase_indo;
    }

    public void setPhrase_english(String phrase_english) {
        this.phrase_english = phrase_english;
    }

    public String getPhrase_english() {
        return phrase_english;
    }

    public void setId_chapter(String id_chapter) {
        this.id_chapter = id_chapter;
    }

    public String getId_chapter() {
        return id_chapter;
    }
}
