package com.ixmelix.mahirbahasainggris.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Plain holder for one tenses lesson, stored as an HTML fragment.
 */
@Entity(tableName = "tenses")
public class TensesEntity {
    /**
     * Looked up by gettensesid, which matches this key, so a lesson has one row.
     */
    @PrimaryKey
    int id;
    /**
     * Named as the column, so Room maps it by name; keep the two the same.
     */
    private String html;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getHtml() {
        return html;
    }
}
