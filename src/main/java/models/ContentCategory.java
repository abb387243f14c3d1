/*
 * Plain data holder whose getters hand out the live fields, so adding to the returned list changes
 * this category; contentList starts as an empty list while name and image start null.
 */
package models;

import java.util.ArrayList;

import ads.codes.RecipeContent;

// A recipe category: its name, its image and the content it lists.
public final class ContentCategory {
    public String name;
    public String image;
    public ArrayList<RecipeContent> contentList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<RecipeContent> getContentList() {
        return contentList;
    }
}
