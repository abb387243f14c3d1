/*
 * Shows a vertical list of content items whose title, items and favorite flag arrive in the
 * fragment arguments. onViewCreated may first show an interstitial ad, then reads the arguments
 * and configures the RecyclerView with a ContentAdapter. Without arguments nothing past the ad
 * step runs, so the list gets no layout manager or adapter and the title is left as it was.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdManager;

import app.content.ContentAdapter;

import com.valronex.recetasperuanas.R;

import common.BaseActivity;

import ui.ActionBarHelper;

import java.util.ArrayList;
import java.util.Objects;

import runtime.Checks;

public final class ContentListFragment extends Fragment {

    public RecyclerView contentList;
    /**
     * The item list read from the "contents" argument; null when that argument is absent.
     */
    public ArrayList contents;
    /**
     * Read from the "isFavoriteContent" argument and passed to the adapter; false when the key is
     * missing, as getBoolean defaults to false.
     */
    public boolean isFavorite;


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(view, "view");

        this.contentList = (RecyclerView) view.findViewById(R.id.list_recycler_view);

        // Same ad gate as the category screen: flag on and fragment attached.
        if (AdManager.interstitialEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Context context = getContext();
                if (context != null) {
                    AdManager.showInterstitial(activity, context);
                }
            }
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            ActionBarHelper actionBar = ((BaseActivity) requireActivity()).getActionBarHelper();
            Objects.requireNonNull(actionBar);
            actionBar.setTitle(bundle.getString("title"));
            // Unchecked cast of a Serializable; the caller must have stored an ArrayList under
            // this key.
            this.contents = (ArrayList) bundle.getSerializable("contents");
            this.isFavorite = bundle.getBoolean("isFavoriteContent");
            ArrayList arrayList = this.contents;
            ContentAdapter contentAdapter = null;
            // With no contents the adapter stays null, and setAdapter(null) below leaves the list
            // empty.
            if (arrayList != null) {
                FragmentActivity activity = requireActivity();
                boolean isFav = this.isFavorite;
                contentAdapter = new ContentAdapter(activity, arrayList, isFav);
            }
            requireContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            RecyclerView recyclerView = this.contentList;
            Checks.checkNotNull(recyclerView);
            recyclerView.setLayoutManager(linearLayoutManager);
            RecyclerView recyclerView2 = this.contentList;
            Checks.checkNotNull(recyclerView2);
            // Fixed size tells the RecyclerView that item changes do not resize the list itself,
            // which saves layout passes.
            recyclerView2.setHasFixedSize(true);
            RecyclerView recyclerView3 = this.contentList;
            Checks.checkNotNull(recyclerView3);
            // Keeps up to 20 off-screen item views ready before they go back to the shared pool.
            recyclerView3.setItemViewCacheSize(20);
            RecyclerView recyclerView4 = this.contentList;
            Checks.checkNotNull(recyclerView4);
            // Nested scrolling is off, so the list does not pass scroll events to a scrolling
            // parent.
            recyclerView4.setNestedScrollingEnabled(false);
            RecyclerView recyclerView5 = this.contentList;
            Checks.checkNotNull(recyclerView5);
            recyclerView5.setItemAnimator(new DefaultItemAnimator());
            RecyclerView recyclerView6 = this.contentList;
            Checks.checkNotNull(recyclerView6);
            RecyclerView.ItemAnimator itemAnimator = recyclerView6.getItemAnimator();
            Objects.requireNonNull(itemAnimator);
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            RecyclerView recyclerView7 = this.contentList;
            Checks.checkNotNull(recyclerView7);
            recyclerView7.setAdapter(contentAdapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_content, viewGroup, false);
        return inflate;
    }


}
