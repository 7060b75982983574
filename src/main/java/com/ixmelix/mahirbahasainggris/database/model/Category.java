/*
 * Immutable value holding a category's int id and its number, name and detail strings; it has no
 * Room annotations and exposes only getters.
 */
package com.ixmelix.mahirbahasainggris.database.model;

public class Category {
    private int id;
    private String categoryName;
    private String categoryNo;
    private String categoryDetail;

    /**
     * Arguments come in the order id, number, name, detail, unlike the field order, so callers
     * must pass the number before the name.
     */
    public Category(int id, String categoryNo, String categoryName, String categoryDetail) {
        this.id = id;
        this.categoryName = categoryName;
        this.categoryNo = categoryNo;
        this.categoryDetail = categoryDetail;
    }

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNo() {
        return categoryNo;
    }

    public String getCategoryDetail() {
        return categoryDetail;
    }
}
