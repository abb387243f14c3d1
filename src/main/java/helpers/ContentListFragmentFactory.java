/*
 * Static factory that packs the title, recipe list and favourites flag under "title", "contents"
 * and "isFavoriteContent"; CategoryAdapter passes false for its category lists. The raw list must
 * hold Serializable items for the arguments to be saved.
 */
package helpers;

import android.os.Bundle;

import java.util.ArrayList;

import app.home.fragments.ContentListFragment;

/**
 * Builds a recipe list screen with its title, its recipes and whether it lists the favourites.
 */
public final class ContentListFragmentFactory {
    public static ContentListFragment create(String title, ArrayList contents, boolean isFavorite) {
        ContentListFragment fragment = new ContentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("contents", contents);
        bundle.putBoolean("isFavoriteContent", isFavorite);
        fragment.setArguments(bundle);
        return fragment;
    }
}
