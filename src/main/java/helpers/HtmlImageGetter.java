/*
 * Html.fromHtml calls getDrawable for each image source and needs a drawable at once. An empty
 * placeholder is therefore returned and filled later by Glide's callback. Each call gets its own
 * holder, so one getter serves all images of a text.
 */
package helpers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads each <img> of an HTML text with Glide and shows it in the text once loaded.
 */
public final class HtmlImageGetter implements Html.ImageGetter {
    private final TextView textView;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder has zero bounds until the image loads, so at first it takes no room in
        // the text.
        LevelListDrawable holder = new LevelListDrawable();
        Glide.with(textView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                holder.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                // Bounds are the bitmap's pixel size, so a 200 by 100 bitmap takes 200 by 100 in
                // the text.
                holder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                holder.setLevel(1);
                // Setting the same text again lays it out around the loaded image.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }
}
