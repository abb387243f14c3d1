/*
 * Starts the app as TestApp does, through the splash screen into MainActivity. It then checks the
 * home screen's contents and each drawer item's screen title. The expected titles and counts come
 * from the data file the app loads, so changing that data changes these asserts.
 */
package com.valronex.recetasperuanas;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;

import com.valronex.recetasperuanas.activities.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensTheHomeScreenWithTheDataFile() {
        MainActivity main = TestApp.start();
        assertEquals("Inicio", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        // Three featured recipes fill the slider.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.slider_pager)).getAdapter().getCount());
        assertEquals("Picarones", TestApp.titles(main.findViewById(R.id.rv_latest_content_list)).get(0));
        assertEquals("Lomo saltado", TestApp.titles(main.findViewById(R.id.rv_top_content_list)).get(0));
        assertEquals("Entradas", TestApp.titles(main.findViewById(R.id.rv_category_list)).get(0));
    }

    @Test
    public void eachDrawerItemShowsItsScreensTitle() {
        MainActivity main = TestApp.start();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // items and titles line up by index; nav_home comes last, so the loop also checks the way
        // back to the home title.
        int[] items = {R.id.nav_categories, R.id.nav_favorites, R.id.nav_radio, R.id.nav_about, R.id.nav_home};
        String[] titles = {"Categorías", "Favoritos", "Radio", "Acerca de", "Inicio"};
        for (int i = 0; i < items.length; i++) {
            TestApp.open(main, items[i]);
            // The message lists every expected title and the index, to show which step failed.
            assertEquals(Arrays.toString(titles) + " at " + i, titles[i], toolbar.getTitle().toString());
        }
    }
}
