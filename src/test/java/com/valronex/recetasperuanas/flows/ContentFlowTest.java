/*
 * Drives whole screen flows from the home screen: slider pages, view-all links, category lists,
 * recipe detail, related recipes, the video player and the image viewer. Each step clicks a view
 * and idles the looper so fragment transactions run. It then finds views inside the fragment now
 * shown in fragment_container. page, row and text are shared helpers, and FavoritesShareTest also
 * uses row. Expected titles and counts come from the app's data.
 */
package com.valronex.recetasperuanas.flows;

import static com.valronex.recetasperuanas.TestApp.idle;
import static com.valronex.recetasperuanas.TestApp.idleUntil;
import static com.valronex.recetasperuanas.TestApp.shown;
import static com.valronex.recetasperuanas.TestApp.title;
import static com.valronex.recetasperuanas.TestApp.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valronex.recetasperuanas.R;
import com.valronex.recetasperuanas.TestApp;
import com.valronex.recetasperuanas.activities.MainActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.fragments.DetailFragment;
import app.home.fragments.ImageViewerFragment;
import youtube.PlayerListener;

@RunWith(RobolectricTestRunner.class)
public class ContentFlowTest {
    /**
     * Makes the position current and idles so the pager has built that page; instantiateItem then
     * returns the fragment already attached there instead of a new one without a view.
     */
    private static Fragment page(View pager, int position) {
        ViewPager viewPager = (ViewPager) pager;
        viewPager.setCurrentItem(position, false);
        idle();
        return (Fragment) ((FragmentStatePagerAdapter) viewPager.getAdapter()).instantiateItem(viewPager, position);
    }

    /**
     * A RecyclerView has view holders only for laid-out positions, and
     * findViewHolderForAdapterPosition returns null for the rest, so the list is scrolled and
     * idled first.
     */
    static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void homeSliderPagesAndViewAllLinks() {
        MainActivity main = TestApp.start();
        View slider = main.findViewById(R.id.slider_pager);
        // Slider positions count from 0, so page 1 is the second featured recipe.
        assertEquals("Lomo saltado", text(page(slider, 1), R.id.title));
        assertTrue(text(page(slider, 2), R.id.content_details).startsWith("Ingredientes: leche condensada"));
        // links, screens and firstRows line up by index; only the categories screen, index 0,
        // shows rv_category, while the other two use list_recycler_view.
        int[] links = {R.id.category_view_all, R.id.top_content_view_all, R.id.latest_content_view_all};
        String[] screens = {"Categorías", "Lo más visto", "Lo último"};
        String[] firstRows = {"Entradas", "Lomo saltado", "Picarones"};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            idle();
            assertEquals(screens[i], title(main));
            assertEquals(firstRows[i], titles(shown(main).requireView().findViewById(i == 0 ? R.id.rv_category : R.id.list_recycler_view)).get(0));
            // Back pops the view-all screen, and the home title must be shown again before the
            // next link is clicked.
            main.onBackPressed();
            idle();
            assertEquals("Inicio", title(main));
        }
    }

    @Test
    public void categoryListRowsAndDetail() throws Exception {
        MainActivity main = TestApp.start();
        RecyclerView categories = main.findViewById(R.id.rv_category_list);
        // The first category row opens that category's recipe list, whose name becomes the action
        // bar title.
        categories.getChildAt(0).performClick();
        idle();
        assertEquals("Entradas", title(main));
        RecyclerView list = shown(main).requireView().findViewById(R.id.list_recycler_view);
        // The count comes from the adapter, since only laid-out rows are children.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Ceviche de pescado", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.content_description)).getText().toString().startsWith("Ingredientes:"));
        // The banner image loads in the background, so the test polls until a drawable is set.
        idleUntil(() -> ((ImageView) row.findViewById(R.id.banner)).getDrawable() != null);

        row.findViewById(R.id.const_parent).performClick();
        idle();
        DetailFragment detail = (DetailFragment) shown(main);
        assertEquals("Ceviche de pescado", title(main));
        assertEquals("Ceviche de pescado", text(detail, R.id.title));
        TextView description = detail.requireView().findViewById(R.id.content_description);
        // The description fills in asynchronously; the wait ends once it holds the recipe steps
        // and exactly one ImageSpan.
        idleUntil(() -> description.getText().toString().contains("Corta el pescado")
                && ((android.text.Spanned) description.getText()).getSpans(0, description.length(), ImageSpan.class).length == 1);
        // The detail slider's first page shows its position and total: the first of two images.
        assertEquals("1/2", text(page(detail.requireView().findViewById(R.id.slider_pager), 0), R.id.image_number));
        View related = detail.requireView().findViewById(R.id.rv_related_content_list);
        assertEquals(2, ((RecyclerView) related).getAdapter().getItemCount());
        // The second related row may lie outside the laid-out area, so row scrolls to it first.
        assertEquals("Ají de gallina", ((TextView) row(related, 1).findViewById(R.id.title)).getText().toString());
        // A recipe without a video keeps the player hidden.
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.youtube_player_view).getVisibility());
    }

    @Test
    public void aRecipeWithoutRelatedHidesTheSectionAndAVideoRecipeShowsItsPlayer() {
        MainActivity main = TestApp.start();
        // This flow reaches the categories through the view-all screen rather than the home list.
        main.findViewById(R.id.category_view_all).performClick();
        idle();
        RecyclerView categories = shown(main).requireView().findViewById(R.id.rv_category);
        categories.getChildAt(0).performClick();
        idle();
        RecyclerView list = shown(main).requireView().findViewById(R.id.list_recycler_view);
        // The third recipe of the first category has no related recipes, so its related section is
        // hidden.
        row(list, 2).findViewById(R.id.const_parent).performClick();
        idle();
        assertEquals("Papa a la huancaína", title(main));
        assertEquals(View.GONE, shown(main).requireView().findViewById(R.id.related_content_parent).getVisibility());
        // The two backs go from detail to the list and from the list to the categories screen;
        // after the idle, the categories screen is shown again.
        main.onBackPressed();
        main.onBackPressed();
        idle();
        // The categories view was rebuilt after going back, so it is looked up again.
        categories = shown(main).requireView().findViewById(R.id.rv_category);
        categories.getChildAt(1).performClick();
        idle();
        list = shown(main).requireView().findViewById(R.id.list_recycler_view);
        list.getChildAt(0).findViewById(R.id.const_parent).performClick();
        idle();
        assertEquals("Lomo saltado", title(main));
        assertEquals(View.VISIBLE, shown(main).requireView().findViewById(R.id.youtube_player_view).getVisibility());
        // The player view gets ready only in a browser; the listener cues the recipe's video then.
        List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for YouTubePlayer and records each called method's name with
        // its arguments.
        YouTubePlayer player = (YouTubePlayer) Proxy.newProxyInstance(YouTubePlayer.class.getClassLoader(),
                new Class<?>[]{YouTubePlayer.class}, (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)));
        // onReady is called directly with the recording player, as the ready player view would;
        // the listener must cue the recipe's video once, starting at 0 seconds.
        new PlayerListener(2, (DetailFragment) shown(main)).onReady(player);
        assertEquals("[cueVideo[M7lc1UVf-VE, 0.0]]", calls.toString());
    }

    @Test
    public void aTapOnADetailImageOpensTheViewerWithoutTheActionBar() {
        MainActivity main = TestApp.start();
        // Tapping the first slider page's const_parent opens that recipe's detail.
        page(main.findViewById(R.id.slider_pager), 0).requireView().findViewById(R.id.const_parent).performClick();
        idle();
        DetailFragment detail = (DetailFragment) shown(main);
        // Tapping an image page in the detail slider replaces the detail with the image viewer.
        page(detail.requireView().findViewById(R.id.slider_pager), 1).requireView().findViewById(R.id.const_parent).performClick();
        idle();
        ImageViewerFragment viewer = (ImageViewerFragment) shown(main);
        assertEquals("1/2", text(page(viewer.requireView().findViewById(R.id.slider_pager), 0), R.id.image_number));
        // The viewer hides the action bar; back restores it and shows the detail screen again.
        assertFalse(main.getSupportActionBar().isShowing());
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportActionBar().isShowing());
        assertNotNull((DetailFragment) shown(main));
    }
}
