/*
 * Serves one SliderFragment per featured item and hands each page its item under the "content"
 * key. The list is raw, so getItem casts each element to Serializable, and an element that is not
 * Serializable fails at that cast.
 */
package app.content;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.home.fragments.SliderFragment;

/**
 * The home slider: one SliderFragment page for each featured recipe.
 */
public final class HomePagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList featured;

    public HomePagerAdapter(FragmentManager fragmentManager, ArrayList featured) {
        // Pages off screen stay at STARTED; only the current one is resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.featured = featured;
    }

    @Override
    public int getCount() {
        return featured.size();
    }

    @Override
    public Fragment getItem(int position) {
        SliderFragment fragment = new SliderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", (java.io.Serializable) featured.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }
}
