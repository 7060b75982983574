/*
 * Room entity for the "conversation" table, where each row holds the text columns people_1_en,
 * people_1_id, people_2_en, people_2_id and convId and is keyed by the int id. Room reads and
 * writes the private columns through the paired getters and setters, which only store and return
 * the value.
 */
package com.ixmelix.mahirbahasainggris.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "conversation")
public class ConversationEntity {
    @PrimaryKey
    int id;
    private String people_1_en;
    private String people_1_id;
    private String people_2_en;
    private String people_2_id;
    private String convId;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPeople_1_en(String people_1_en) {
        this.people_1_en = people_1_en;
    }

    public String getPeople_1_en() {
        return people_1_en;
    }

    public void setPeople_1_id(String people_1_id) {
        this.people_1_id = people_1_id;
    }

    public String getPeople_1_id() {
        return people_1_id;
    }

    public void setPeople_2_en(String people_2_en) {
        this.people_2_en = people_2_en;
    }

    public String getPeople_2_en() {
        return people_2_en;
    }

    public void setPeople_2_id(String people_2_id) {
        this.people_2_id = people_2_id;
    }

    public String getPeople_2_id() {
        return people_2_id;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public String getConvId() {
        return convId;
    }
}
