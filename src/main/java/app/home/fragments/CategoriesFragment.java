/*
 * Shows the category screen as a two-column grid: onViewCreated sets the action bar title, may
 * show an interstitial ad, then configures the RecyclerView and attaches a CategoryAdapter built
 * from the host activity. It relies on onCreateView having inflated a layout that contains the
 * list view.
 */
package app.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdManager;

import app.content.CategoryAdapter;

import com.valronex.recetasperuanas.R;

import common.BaseActivity;

import ui.ActionBarHelper;

import java.util.Objects;

import runtime.Checks;

public final class CategoriesFragment extends Fragment {

    public RecyclerView categoryList;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(view, "view");

        this.categoryList = (RecyclerView) view.findViewById(R.id.rv_category);

        // Assumes a BaseActivity host, as the cast throws otherwise.
        ActionBarHelper actionBar = ((BaseActivity) requireActivity()).getActionBarHelper();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(getString(R.string.categories_title));

        // The ad is shown only when the AdManager flag is on and both activity and context are
        // present, which they are while the fragment is attached.
        if (AdManager.interstitialEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Context context = getContext();
                if (context != null) {
                    AdManager.showInterstitial(activity, context);
                }
            }
        }

        CategoryAdapter categoryAdapter = new CategoryAdapter(requireActivity());
        getContext();
        // Span count 2 places two categories per row, so six categories fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        RecyclerView recyclerView = this.categoryList;
        Checks.checkNotNull(recyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView2 = this.categoryList;
        Checks.checkNotNull(recyclerView2);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView3 = this.categoryList;
        Checks.checkNotNull(recyclerView3);
        RecyclerView.ItemAnimator itemAnimator = recyclerView3.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        RecyclerView recyclerView4 = this.categoryList;
        Checks.checkNotNull(recyclerView4);
        // The adapter is set last, after the layout manager and animator are in place.
        recyclerView4.setAdapter(categoryAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_categories, viewGroup, false);
        return inflate;
    }
}
