/*
 * Starts the app through TestApp.start and prints what the home screen holds: the toolbar title,
 * each featured slider page's title, and the row titles of the latest, top and category lists. It
 * asserts nothing and only reports.
 */
package com.valronex.recetasperuanas;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import android.widget.TextView;

import com.valronex.recetasperuanas.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (see README): launches the app and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity main = TestApp.start();
        System.out.println("Toolbar: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        ViewPager slider = main.findViewById(R.id.slider_pager);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) slider.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            // Each page is made current and the looper idled first, so the pager has built that
            // fragment; instantiateItem then returns the existing fragment, whose view is ready.
            slider.setCurrentItem(i, false);
            TestApp.idle();
            Fragment page = (Fragment) pages.instantiateItem(slider, i);
            System.out.println("Featured: " + ((TextView) page.requireView().findViewById(R.id.title)).getText());
        }
        // titles reads only laid-out rows, so a long list prints just its visible part.
        System.out.println("Latest: " + TestApp.titles(main.findViewById(R.id.rv_latest_content_list)));
        System.out.println("Top: " + TestApp.titles(main.findViewById(R.id.rv_top_content_list)));
        System.out.println("Categories: " + TestApp.titles(main.findViewById(R.id.rv_category_list)));
    }
}
