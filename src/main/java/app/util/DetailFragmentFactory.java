/*
 * Static factory for DetailFragment; the recipe goes in the arguments Bundle, so it comes back
 * with the fragment when the fragment is recreated.
 */
package app.util;

import android.os.Bundle;

import ads.codes.RecipeContent;

import app.home.fragments.DetailFragment;

/**
 * Builds the detail screen of one recipe, passed as the "content" argument.
 */
public final class DetailFragmentFactory {
    public static DetailFragment create(RecipeContent content) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }
}
