/*
 * Handles clicks on a slider page, chosen by the position given at construction. Position 0 opens
 * the full detail screen for the page's recipe by replacing fragment_container and pushing onto
 * the back stack. Any other position starts a share: the first image is loaded as a bitmap by
 * Glide, and ImageLoadListener receives the result together with the recipe.
 */
package app.home.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valronex.recetasperuanas.R;

import common.ImageLoadListener;
import app.util.DetailFragmentFactory;
import ads.codes.RecipeContent;
import collections.CollectionUtils;
import targets.GlideImageTarget;

import java.util.ArrayList;

public final class SliderClickListener implements View.OnClickListener {
    /**
     * 0 opens the details; 1 and 2 run the same share code and only mark which view was tapped.
     */
    public final int position;
    public final SliderFragment owner;

    public SliderClickListener(SliderFragment frag, int position) {
        this.position = position;
        this.owner = frag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context;
        Fragment frag;

        FragmentManager supportFragmentManager;
        FragmentTransaction transaction;

        RecipeContent recipeContent;
        ArrayList<String> images;
        RequestBuilder load;
        GlideImageTarget simpleTarget;

        switch (position) {
            case 0:
                frag = DetailFragmentFactory.create(
                        owner.content
                );
                supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
                transaction = supportFragmentManager.beginTransaction();
                // The fragment tag and back stack name use the DetailFragment class name, the same
                // names the home navigation uses for its screens.
                transaction.replace(R.id.fragment_container, frag, DetailFragment.class.getSimpleName());

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.addToBackStack(DetailFragment.class.getSimpleName());

                transaction.commit();

                break;
            case 1:
                context = owner.requireContext();
                recipeContent = owner.content;

                // Without images the load fails and the title is shared alone, as SliderFragment
                // shows an empty URI.
                images = recipeContent.getImages();

                // The listener gets the context and recipe needed to build the share, and the
                // target only receives the loaded bitmap.
                load = Glide.with(context).asBitmap().load(
                        CollectionUtils.firstOrNull(images)
                ).listener(new ImageLoadListener(context, recipeContent));
                simpleTarget = new GlideImageTarget();
                load.into(simpleTarget);
                break;
            // Any position other than 0 or 1 shares the same way as case 1.
            default:

                context = owner.requireContext();
                recipeContent = owner.content;

                images = recipeContent.getImages();

                load = Glide.with(context).asBitmap().load(
                        CollectionUtils.firstOrNull(images)
                ).listener(new ImageLoadListener(context, recipeContent));
                simpleTarget = new GlideImageTarget();
                load.into(simpleTarget);
        }
    }
}
