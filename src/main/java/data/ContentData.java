/*
 * The getter returns the field itself rather than a copy, so edits to the list show everywhere.
 */
package data;

import java.util.ArrayList;

import models.ContentCategory;

// The recipe categories, each with its content list.
public final class ContentData {
    public ArrayList<ContentCategory> contentCategories = new ArrayList<>();

    public ArrayList<ContentCategory> getContentCategories() {
        return contentCategories;
    }
}
