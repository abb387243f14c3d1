/*
 * Glide request listener for the share flow. A failed load is routed into onResourceReady with a
 * null bitmap, so one method builds the share intent in both cases. A loaded bitmap is first saved
 * to the device's image store, and the location returned becomes the attached stream.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ads.codes.RecipeContent;

/**
 * Shares a recipe once its image has loaded: the image and the title go out through a chooser.
 * Without an image, the title goes out alone.
 */
public final class ImageLoadListener implements RequestListener<Bitmap> {
    private final Context context;
    private final RecipeContent content;

    public ImageLoadListener(Context context, RecipeContent content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Without an image (none, or it failed to load) the title is shared alone.
        return onResourceReady(null, model, target, null, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // insertImage names the saved image after the recipe title; when it returns null, the
        // intent carries only the title.
        String path = resource == null ? null : MediaStore.Images.Media.insertImage(context.getContentResolver(), resource, content.getTitle(), null);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_TEXT, content.getTitle());
        if (path != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        }
        context.startActivity(Intent.createChooser(send, content.getTitle()));
        // Returning false lets Glide go on to deliver the result to the target as usual.
        return false;
    }
}
