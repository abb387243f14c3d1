/*
 * Click handler tied to a DetailFragment. On each click it reads the fragment's current content
 * and asks Glide for that recipe's first image as a bitmap. ImageLoadListener then opens the share
 * chooser when the load ends, whether it succeeds or fails. The mode picked at construction
 * selects a branch, but both branches run the same steps.
 */
package app.home.fragments;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Objects;

import runtime.Checks;

import collections.CollectionUtils;

import common.ImageLoadListener;

import targets.GlideImageTarget;

import ads.codes.RecipeContent;

/**
 * Both modes do the same thing: load the first image of the detail content and share it.
 */
public final class ShareClickListener implements View.OnClickListener {

    /**
     * Any value reaches the share steps: 0 takes the first branch and every other value takes the
     * default one.
     */
    public final int mode;
    public final DetailFragment owner;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DetailFragment detailFragment = owner;
        // Loads the first image of the content as a bitmap and hands it to the listener
        switch (mode) {
            case 0: {
                Checks.checkParameterNotNull(detailFragment, "this$0");
                // requireContext throws if the fragment is no longer attached, so a click after
                // detaching stops here.
                Context context = detailFragment.requireContext();
                // The content is read at click time, so the recipe shared is whatever the fragment
                // holds at that moment.
                RecipeContent recipeContent = detailFragment.content;
                Checks.checkNotNull(recipeContent);
                // Without images the load fails and the title is shared alone.
                // The listener receives the context and the content along with the result.
                RequestBuilder request = Glide.with(context).asBitmap().load((String) CollectionUtils.firstOrNull(recipeContent.getImages())).listener(new ImageLoadListener(context, recipeContent));
                Objects.requireNonNull(request);
                // A new target is made on each click, so repeated taps start separate loads.
                GlideImageTarget target = new GlideImageTarget();
                // into starts the load, and the share is started from ImageLoadListener's
                // callbacks.
                request.into(target);
                return;
            }
            default: {
                Checks.checkParameterNotNull(detailFragment, "this$0");
                Context context = detailFragment.requireContext();
                RecipeContent recipeContent = detailFragment.content;
                Checks.checkNotNull(recipeContent);
                RequestBuilder request = Glide.with(context).asBitmap().load((String) CollectionUtils.firstOrNull(recipeContent.getImages())).listener(new ImageLoadListener(context, recipeContent));
                Objects.requireNonNull(request);
                GlideImageTarget target = new GlideImageTarget();
                request.into(target);
                return;
            }
        }
    }

    public ShareClickListener(DetailFragment detailFragment, int mode) {
        this.mode = mode;
        this.owner = detailFragment;
    }
}
