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

// Slider
public final class ImageSliderFragment2 extends Fragment {
    public ViewPager sliderPager;
    public RecipeContent content2;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.sliderPager = view.findViewById(R.id.slider_pager);

        // An interstitial may be shown each time this runs, guarded against a missing activity or
        // context as in DetailFragment.
        if (AdManager.interstitialEnabled) {
            FragmentActivity activityAdFail = getActivity();
            if (activityAdFail != null) {
                Context context = getContext();
                if (context != null) AdManager.showInterstitial(activityAdFail, context);
            }

        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // content2 stays null when the "content" key is absent, and that null is passed on to
            // the pager adapter.
            this.content2 = (RecipeContent) arguments.getSerializable("content");
            ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), this.content2, false);
            ViewPager viewPager = this.sliderPager;
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_image_slider, viewGroup, false);
    }
}
