/*
 * Feeds a ViewPager with one ImageSliderFragment per image of a single RecipeContent. getCount
 * follows the image list, and getItem builds each page's arguments from the same recipe. Every
 * page receives the whole recipe plus its own position and the page total.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ads.codes.RecipeContent;

import app.home.fragments.ImageSliderFragment;

/**
 * One ImageSliderFragment page for each image of a recipe.
 */
public final class ContentPagerAdapter extends FragmentStatePagerAdapter {
    private final RecipeContent content;
    private final boolean showToolbar;

    public ContentPagerAdapter(FragmentManager fragmentManager, RecipeContent content, boolean showToolbar) {
        // Only the visible page is resumed; the others stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.content = content;
        this.showToolbar = showToolbar;
    }

    @Override
    public int getCount() {
        return content.getImages().size();
    }

    @Override
    public Fragment getItem(int position) {
        ImageSliderFragment fragment = new ImageSliderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // With three images, page 1 gets position 1 and total 3.
        bundle.putInt("total", getCount());
        bundle.putBoolean("showToolbar", showToolbar);
        bundle.putSerializable("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }
}
