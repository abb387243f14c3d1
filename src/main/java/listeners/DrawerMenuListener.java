/*
 * Each time the drawer opens, it finds the fragment in the main container, maps its type to a
 * drawer item id and checks that item. The drawer view's context must be a FragmentActivity, since
 * the cast fails otherwise.
 */
package listeners;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valronex.recetasperuanas.R;

import app.home.fragments.AboutFragment;
import app.home.fragments.CategoriesFragment;
import app.home.fragments.ContentListFragment;
import app.home.fragments.HomeFragment;
import app.home.fragments.RadioStationsFragment;

/**
 * When the drawer opens, checks the drawer item of the screen shown.
 */
public final class DrawerMenuListener extends DrawerLayout.SimpleDrawerListener {
    public final Menu menu;

    public DrawerMenuListener(Menu menu) {
        this.menu = menu;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Fragment shown = ((FragmentActivity) drawerView.getContext()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        int id = shown instanceof HomeFragment ? R.id.nav_home
                : shown instanceof CategoriesFragment ? R.id.nav_categories
                : shown instanceof RadioStationsFragment ? R.id.nav_radio
                : shown instanceof AboutFragment ? R.id.nav_about
                : shown instanceof ContentListFragment && ((ContentListFragment) shown).isFavorite ? R.id.nav_favorites : 0;
        MenuItem item = menu == null ? null : menu.findItem(id);
        // When no item has the id, nothing changes and the previous check stays.
        if (item != null) {
            item.setChecked(true);
        }
    }
}
