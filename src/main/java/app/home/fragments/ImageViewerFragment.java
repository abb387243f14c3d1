/*
 * Inflates the image slider layout, may show an interstitial through AdManager, then reads the
 * recipe from its arguments. The recipe goes to a ContentPagerAdapter created with showToolbar set
 * to false. onCreateView supplies the view, and onViewCreated finds the pager in it before
 * attaching the adapter.
 */
package app.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.valronex.recetasperuanas.R;

import adapters.ContentPagerAdapter;
import app.ads2.AdManager;
import ads.codes.RecipeContent;

// The full-screen image viewer: the recipe's images in a pager.
public final class ImageViewerFragment extends Fragment {
    public ViewPager sliderPager;
    public RecipeContent content;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This lookup comes first because the adapter below is set on this pager.
        this.sliderPager = view.findViewById(R.id.slider_pager);

        // An interstitial may be shown each time this runs, guarded against a missing activity or
        // context as in DetailFragment.
        if (AdManager.interstitialEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Context context = getContext();
                if (context != null) AdManager.showInterstitial(activity, context);
            }

        }

        Bundle arguments = getArguments();
        // Without arguments no adapter is set, and the pager stays empty.
        if (arguments != null) {
            // content stays null when the "content" key is absent, and that null is passed on to
            // the pager adapter.
            this.content = (RecipeContent) arguments.getSerializable("content");
            // The child fragment manager makes the image pages belong to this fragment, so they
            // are destroyed along with it; false is passed as showToolbar to every page.
            ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), this.content, false);
            sliderPager.setAdapter(pagerAdapter);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_image_slider, viewGroup, false);
    }
}
