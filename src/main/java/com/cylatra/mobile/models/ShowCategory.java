/*
 * Immutable category entry holding its own id, a parentId and a description, all set once in the
 * constructor; nothing here resolves parentId to another category.
 */
package com.cylatra.mobile.models;

public class ShowCategory {
    private final long id;
    private final long parentId;
    private final String description;

    public ShowCategory(long id, long parentId, String description) {
        this.id = id;
        this.parentId = parentId;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getDescription() {
        return description;
    }
}
