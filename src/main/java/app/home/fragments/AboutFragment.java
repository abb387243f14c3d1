/*
 * Shows the about screen: onCreateView inflates the layout, then onViewCreated looks up its views,
 * sets the action bar title, hooks the two link views to AboutLinkClickListener and hides the
 * consent card. The view fields are filled only in onViewCreated, so they are null before it runs.
 */
package app.home.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.valronex.recetasperuanas.R;

import common.BaseActivity;

import ui.ActionBarHelper;

import java.util.Objects;

import runtime.Checks;

public final class AboutFragment extends Fragment {

    public TextView tosTitleView;
    public TextView websiteView;

    public CardView consentCard;


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(view, "view");

        this.websiteView = (TextView) view.findViewById(R.id.website);
        this.tosTitleView = (TextView) view.findViewById(R.id.tos_title);
        this.consentCard = (CardView) view.findViewById(R.id.cv_consent);
        TextView consentTitle = (TextView) view.findViewById(R.id.consent_title);
        // The cast assumes the hosting activity is a BaseActivity; any other host throws
        // ClassCastException here.
        ActionBarHelper actionBar = ((BaseActivity) requireActivity()).getActionBarHelper();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(getString(R.string.about_title));
        View view2 = this.websiteView;
        if (view2 != null) {
            // Mode 0 opens the developer page and mode 1 below opens the policies page; a view
            // missing from the layout is skipped.
            view2.setOnClickListener(new AboutLinkClickListener(this, 0));
        }
        View view3 = this.tosTitleView;
        if (view3 != null) {
            view3.setOnClickListener(new AboutLinkClickListener(this, 1));
        }
        View cardView = this.consentCard;
        if (cardView != null) {
            // GONE, so the card takes no layout space.
            cardView.setVisibility(View.GONE);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_about_us, viewGroup, false);
        return inflate;
    }
}
