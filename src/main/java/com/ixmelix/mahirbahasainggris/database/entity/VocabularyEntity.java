/*
 * Room entity for the "vocabulary" table, where each row holds content_indo and content_english
 * texts and an id_chapter string, keyed by the int _id. The private columns are reached through
 * plain getters and setters.
 */
package com.ixmelix.mahirbahasainggris.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "vocabulary")
public class VocabularyEntity {
    @PrimaryKey
    int _id;

    private String content_indo;

    private String content_english;

    /**
     * The chapter reference is kept as text, so it compares as a String.
     */
    private String id_chapter;

    public void set_id(int _id) {
        this._id = _id;
    }

    public int get_id() {
        return _id;
    }

    public void setContent_indo(String content_indo) {
        this.content_indo = content_indo;
    }

    public String getContent_indo() {
        return content_indo;
    }

    public void setContent_english(String content_english) {
        this.content_english = content_english;
    }

    public String getContent_english() {
        return content_english;
    }

    public void setId_chapter(String id_chapter) {
        this.id_chapter = id_chapter;
    }

    public String getId_chapter() {
        return id_chapter;
    }
}
