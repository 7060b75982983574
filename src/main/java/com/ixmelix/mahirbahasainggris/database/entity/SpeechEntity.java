/*
 * Room entity for the "speech" table, where each row holds speech_en, speech_id and kategori
 * strings, keyed by the int id. The private columns are read and written through the paired
 * getters and setters.
 */
package com.ixmelix.mahirbahasainggris.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "speech")
public class SpeechEntity {
    @PrimaryKey
    int id;
    private String speech_en;
    private String speech_id;
    private String kategori;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSpeech_en(String speech_en) {
        this.speech_en = speech_en;
    }

    public String getSpeech_en() {
        return speech_en;
    }

    public void setSpeech_id(String speech_id) {
        this.speech_id = speech_id;
    }

    public String getSpeech_id() {
        return speech_id;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public String getKategori() {
        return kategori;
    }
}
