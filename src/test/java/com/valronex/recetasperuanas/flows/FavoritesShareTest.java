/*
 * Checks two flows. In the first, liking recipes from the slider, a detail screen and a category
 * list builds the favourites screen and the id list stored in SharedPrefs under favorite_content.
 * In the second, sharing sends a chooser wrapping an ACTION_SEND Intent, with the first image
 * attached when the recipe has one and the title alone when it has none. The test reads the stored
 * list directly and finds rows through row from ContentFlowTest.
 */
package com.valronex.recetasperuanas.flows;

import static com.valronex.recetasperuanas.TestApp.idle;
import static com.valronex.recetasperuanas.TestApp.open;
import static com.valronex.recetasperuanas.TestApp.idleUntil;
import static com.valronex.recetasperuanas.TestApp.shown;
import static com.valronex.recetasperuanas.flows.ContentFlowTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.like.LikeButton;
import com.valronex.recetasperuanas.R;
import com.valronex.recetasperuanas.TestApp;
import com.valronex.recetasperuanas.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.AppData;
import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class FavoritesShareTest {
    private static RecyclerView list(MainActivity main) {
        return shown(main).requireView().findViewById(R.id.list_recycler_view);
    }

    @Test
    public void likesFromListSliderAndDetailMakeTheFavouritesList() {
        MainActivity main = TestApp.start();
        open(main, R.id.nav_favorites);
        // The favourites list starts empty in a fresh test.
        assertEquals(0, list(main).getAdapter().getItemCount());
        open(main, R.id.nav_home);
        // The slider's second page, Lomo saltado (4).
        ViewPager slider = main.findViewById(R.id.slider_pager);
        slider.setCurrentItem(1, false);
        idle();
        ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentStatePagerAdapter) slider.getAdapter())
                .instantiateItem(slider, 1)).requireView().findViewById(R.id.like_button).performClick();
        // Picarones (7) on its detail screen, opened from the latest list.
        ((RecyclerView) main.findViewById(R.id.rv_latest_content_list)).getChildAt(0).performClick();
        idle();
        // The detail screen opened from the latest list is now the shown fragment, and its like
        // button is found there.
        shown(main).requireView().findViewById(R.id.like_button).performClick();
        // Ceviche (1) in the Entradas list; unliked and liked again.
        main.onBackPressed();
        idle();
        ((RecyclerView) main.findViewById(R.id.rv_category_list)).getChildAt(0).performClick();
        idle();
        View like = row(list(main), 0).findViewById(R.id.like_button);
        // An odd number of clicks leaves it liked, and adding it again after removal keeps a
        // single entry, appended after 4 and 7.
        like.performClick();
        like.performClick();
        like.performClick();
        // Ids are stored as strings in the order they were liked.
        assertEquals("[4, 7, 1]", SharedPrefs.getStringList("favorite_content").toString());

        open(main, R.id.nav_favorites);
        RecyclerView favorites = list(main);
        assertEquals(3, favorites.getAdapter().getItemCount());
        // Unliking row 0 leaves [4, 7], so row 0 is Ceviche, id 1: the screen lists the latest
        // like first.
        LikeButton first = row(favorites, 0).findViewById(R.id.like_button);
        assertTrue(first.isLiked());
        // Unliking on the favourites screen drops the row from the adapter, after an idle, and
        // from the stored list.
        first.performClick();
        idle();
        assertEquals(2, favorites.getAdapter().getItemCount());
        assertEquals("[4, 7]", SharedPrefs.getStringList("favorite_content").toString());
    }

    @Test
    public void shareSendsTheFirstImageWithTheTitleAndWithoutImagesTheTitleAlone() throws Exception {
        MainActivity main = TestApp.start();
        ((RecyclerView) main.findViewById(R.id.rv_category_list)).getChildAt(0).performClick();
        idle();
        // The share starts asynchronously, so the test polls for the started activity.
        row(list(main), 0).findViewById(R.id.iv_share).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // get, unlike peek, consumes the started Intent, so later shares are read fresh.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Ceviche de pescado", send.getStringExtra(Intent.EXTRA_TEXT));
        // With images, one is attached as EXTRA_STREAM next to the title text.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Clearing the first featured recipe's images in the shared data switches its next shares
        // to text only; the slider's first page shows that recipe.
        AppData.INSTANCE.featured.get(0).getImages().clear();
        main.onBackPressed();
        idle();
        ViewPager slider = main.findViewById(R.id.slider_pager);
        View page = ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentStatePagerAdapter) slider.getAdapter())
                .instantiateItem(slider, 0)).requireView();
        // The share text, then the share icon.
        for (int share : new int[]{R.id.tv_share, R.id.iv_share}) {
            page.findViewById(share).performClick();
            idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Ceviche de pescado", send.getStringExtra(Intent.EXTRA_TEXT));
            // Without images there is no stream extra at all, not just a null one.
            assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertFalse(send.hasExtra(Intent.EXTRA_STREAM));
        }
    }
}
