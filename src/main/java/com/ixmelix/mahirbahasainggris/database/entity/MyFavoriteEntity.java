package com.ixmelix.mahirbahasainggris.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Table kept in the database schema; no screen reads it.
 */
@Entity(tableName = "my_favorite")
public class MyFavoriteEntity {
    /**
     * Room needs a primary key on every entity, even this otherwise empty table.
     */
    @PrimaryKey
    int id;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
