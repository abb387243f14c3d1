/*
 * Glide target whose callbacks do nothing, so the bitmap is never kept in this object.
 */
package targets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The target of a share load: the bitmap is handed on by the request's ImageLoadListener, so
 * nothing is shown here.
 */
public final class GlideImageTarget extends CustomTarget<Bitmap> {
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    }

    /**
     * Nothing to release, since onResourceReady stored no reference.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
