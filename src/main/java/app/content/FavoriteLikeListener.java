/*
 * Keeps the "favorite_content" string list in SharedPrefs in step with one card's like button. A
 * like appends the content id as a string and an unlike removes it. Each change is written back
 * before the adapter is notified. The card's position and adapter are fixed when the listener is
 * built during binding.
 */
package app.content;

import com.like.LikeButton;

import java.util.ArrayList;

import prefs.SharedPrefs;

import runtime.Checks;

import ads.codes.RecipeContent;

import callbacks.LikeListener;

public final class FavoriteLikeListener implements LikeListener {
    public final RecipeContent content;

    public final ContentAdapter adapter;
    public final int position;

    @Override
    public void onUnliked(LikeButton likeButton) {
        Checks.checkParameterNotNull(likeButton, "likeButton");
        ArrayList strings = SharedPrefs.getStringList("favorite_content");
        strings.remove("" + this.content.getContentId());
        SharedPrefs.putStringList("favorite_content", strings);
        this.adapter.notifyItemRangeChanged(position, 1);
        // In the favorites list an unliked item is removed from the list.
        if (this.adapter.showLikes) {
            // The int argument removes by index, unlike strings.remove above, which removes the id
            // string by value.
            this.adapter.items.remove(position);
            adapter.notifyItemRemoved(this.position);
            adapter.notifyItemRangeChanged(position, this.adapter.items.size());
        }

    }

    @Override
    public void onLiked(LikeButton likeButton) {
        Checks.checkParameterNotNull(likeButton, "likeButton");
        ArrayList strings = SharedPrefs.getStringList("favorite_content");
        strings.add("" + this.content.getContentId());
        SharedPrefs.putStringList("favorite_content", strings);
        this.adapter.notifyItemRangeChanged(position, 1);
        this.adapter.notifyDataSetChanged();
    }


    public FavoriteLikeListener(int position, ContentAdapter adapter, RecipeContent content) {
        this.content = content;
        this.adapter = adapter;
        this.position = position;
    }
}
