/*
 * Handles clicks on the home screen's navigation entries, chosen by the position given at
 * construction. Position 0 opens the categories screen; position 1 opens a list of top content;
 * any other position opens a list of the latest content. Each case replaces the activity's
 * fragment_container with a fade and pushes the change onto the back stack, so Back returns to the
 * home screen.
 */
package app.home.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valronex.recetasperuanas.R;

import data.AppData;
import helpers.ContentListFragmentFactory;

import java.util.ArrayList;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is created; one instance is made per entry.
     */
    public final int position;

    /**
     * Used both for string resources and for reaching the hosting activity's fragment manager.
     */
    public final HomeFragment owner;

    public NavigationClickListener(HomeFragment frag, int position) {
        this.position = position;
        this.owner = frag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppData appData = AppData.INSTANCE;

        Fragment home = owner;
        Fragment frag;
        ContentListFragment listFragment;
        FragmentManager m;
        FragmentTransaction transaction;


        switch (position) {
            case 0:
                frag = new CategoriesFragment();

                m = home.requireActivity().getSupportFragmentManager();

                transaction = m.beginTransaction();

                transaction.replace(R.id.fragment_container, frag, CategoriesFragment.class.getSimpleName());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // The back stack entry is named after the class, the same name as the fragment
                // tag.
                transaction.addToBackStack(CategoriesFragment.class.getSimpleName());

                transaction.commit();

                break;

            case 1:
                // A null topContent becomes an empty list, so the list screen is always given a
                // list.
                listFragment = ContentListFragmentFactory.create(
                        home.getString(R.string.top_content_title),
                        appData.topContent != null ? appData.topContent : new ArrayList(),
                        false);

                m = home.requireActivity().getSupportFragmentManager();

                transaction = m.beginTransaction();

                transaction.replace(R.id.fragment_container, listFragment, ContentListFragment.class.getSimpleName());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.addToBackStack(ContentListFragment.class.getSimpleName());

                transaction.commit();

                break;

            // Every position other than 0 and 1 ends here, so an out-of-range position still opens
            // the latest content.
            default:
                listFragment = ContentListFragmentFactory.create(
                        home.getString(R.string.latest_content_title),
                        appData.latestContent != null ? appData.latestContent : new ArrayList(),
                        false
                );
                m = home.requireActivity().getSupportFragmentManager();
                transaction = m.beginTransaction();
                transaction.replace(R.id.fragment_container, listFragment, ContentListFragment.class.getSimpleName());

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.addToBackStack(ContentListFragment.class.getSimpleName());

                transaction.commit();
        }
    }
}
