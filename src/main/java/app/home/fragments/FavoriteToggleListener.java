/*
 * Keeps the saved favorites list in step with a like button on a detail or slider screen. Each
 * callback reads the "favorite_content" string list from SharedPrefs, adds or removes the shown
 * item's id as a string, and writes the whole list back, so the stored list is the only shared
 * state.
 */
package app.home.fragments;

import androidx.fragment.app.Fragment;

import com.like.LikeButton;

import java.util.ArrayList;

import ads.codes.RecipeContent;

import prefs.SharedPrefs;

import runtime.Checks;

import callbacks.LikeListener;

public final class FavoriteToggleListener implements LikeListener {

    /**
     * 0 means the owner is a DetailFragment; any other value means a SliderFragment. An owner of
     * the wrong type fails at the cast.
     */
    public final int mode;
    public final Fragment owner;

    @Override
    public final void onUnliked(LikeButton likeButton) {
        int mode = this.mode;
        Fragment fragment = owner;
        switch (mode) {
            case 0: {
                Checks.checkParameterNotNull(likeButton, "likeButton");
                // The list is read fresh on every callback, so changes made elsewhere since the
                // last tap are kept.
                ArrayList favorites = SharedPrefs.getStringList("favorite_content");
                RecipeContent recipeContent = ((DetailFragment) fragment).content;
                Checks.checkNotNull(recipeContent);
                // Ids are compared as strings, so id 42 is removed as "42"; List.remove(Object)
                // drops only the first match.
                favorites.remove(recipeContent.getContentId() + "");
                SharedPrefs.putStringList("favorite_content", favorites);
                return;
            }
            default: {
                Checks.checkParameterNotNull(likeButton, "likeButton");
                ArrayList favorites = SharedPrefs.getStringList("favorite_content");
                RecipeContent recipeContent = ((SliderFragment) fragment).content;
                Checks.checkNotNull(recipeContent);
                favorites.remove(recipeContent.getContentId() + "");
                SharedPrefs.putStringList("favorite_content", favorites);
                return;
            }
        }
    }

    /**
     * Arguments are mode first, then the owning fragment.
     */
    public FavoriteToggleListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onLiked(LikeButton likeButton) {
        int mode = this.mode;
        Fragment fragment = owner;
        switch (mode) {
            case 0: {
                Checks.checkParameterNotNull(likeButton, "likeButton");
                ArrayList favorites = SharedPrefs.getStringList("favorite_content");
                RecipeContent recipeContent = ((DetailFragment) fragment).content;
                Checks.checkNotNull(recipeContent);
                // add does not check for an existing entry, so liking the same item twice stores
                // "42" twice.
                favorites.add(recipeContent.getContentId() + "");
                SharedPrefs.putStringList("favorite_content", favorites);
                return;
            }
            default: {
                Checks.checkParameterNotNull(likeButton, "likeButton");
                ArrayList favorites = SharedPrefs.getStringList("favorite_content");
                RecipeContent recipeContent = ((SliderFragment) fragment).content;
                Checks.checkNotNull(recipeContent);
                favorites.add(recipeContent.getContentId() + "");
                SharedPrefs.putStringList("favorite_content", favorites);
                return;
            }
        }
    }
}
