/*
 * Room entity for the "story" table, where each row holds story_eng, story_indo and cat_story
 * strings, keyed by the int id. The private columns are read and written through the paired
 * getters and setters.
 */
package com.ixmelix.mahirbahasainggris.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "story")
public class StoryEntity {
    @PrimaryKey
    int id;
    private String story_eng;
    private String story_indo;
    private String cat_story;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setStory_eng(String story_eng) {
        this.story_eng = story_eng;
    }

    public String getStory_eng() {
        return story_eng;
    }

    public void setStory_indo(String story_indo) {
        this.story_indo = story_indo;
    }

    public String getStory_indo() {
        return story_indo;
    }

    public void setCat_story(String cat_story) {
        this.cat_story = cat_story;
    }

    public String getCat_story() {
        return cat_story;
    }
}
