package com.ixmelix.mahirbahasainggris.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Plain holder for one quote row: the quote text and the category label shown under it.
 */
@Entity(tableName = "quotes")
public class QuotesEntity {
    @PrimaryKey
    int id;
    private String text;
    /**
     * Named as the column, so Room maps it without an annotation; renaming it needs a ColumnInfo
     * name.
     */
    private String category_name;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_name() {
        return category_name;
    }
}
