/*
 * Binds a list of RecipeContent items to recipe cards in a RecyclerView. onCreateViewHolder
 * inflates item_content_layout into a ContentViewHolder, and onBindViewHolder fills its banner,
 * title and HTML description and attaches share, container and like listeners. Each card's liked
 * state is read from the "favorite_content" string list in SharedPrefs, which FavoriteLikeListener
 * writes and which can also lead it to shrink this adapter's items.
 */
package app.content;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valronex.recetasperuanas.R;

import java.util.ArrayList;

import prefs.SharedPrefs;

import runtime.Checks;

import ads.codes.RecipeContent;
import collections.CollectionUtils;

public final class ContentAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Raw list whose elements must be RecipeContent, since binding casts them.
     * FavoriteLikeListener removes entries from it by index.
     */
    public final ArrayList items;
    /**
     * When true, unliking a card also removes it from items.
     */
    public final boolean showLikes;


    public ContentAdapter(FragmentActivity activity, ArrayList items, boolean showLikes) {
        this.activity = activity;
        this.items = items;
        this.showLikes = showLikes;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        RecipeContent content = (RecipeContent) items.get(position);
        contentHolder.description.setHtml(content.getDescription());
        contentHolder.description.setOnClickATagListener(new TaskDispatcher(0));
        RequestManager requests = Glide.with(activity);
        ArrayList<String> images = content.getImages();
        Checks.checkValueNotNull(images, "content.images");
        String firstImage = (String) CollectionUtils.firstOrNull(images);
        // A null first image is loaded as an empty Uri rather than passed as null.
        requests.load(Uri.parse(firstImage == null ? "" : firstImage)).centerCrop().into(contentHolder.banner);
        String title = content.getTitle();
        contentHolder.title.setText(title);

        // The share icon, the share text and the whole card each get their own
        // ContentClickListener; the first two differ only in the leading int.
        ContentClickListener clickListener = new ContentClickListener(0, this, content);
        contentHolder.shareIcon.setOnClickListener(clickListener);
        clickListener = new ContentClickListener(1, this, content);
        contentHolder.shareText.setOnClickListener(clickListener);
        clickListener = new ContentClickListener(content, this);
        contentHolder.container.setOnClickListener(clickListener);
        // Ids are stored as strings, so the id is turned into a string before the membership test.
        contentHolder.likeButton.setLiked(Boolean.valueOf(SharedPrefs.getStringList("favorite_content")
                .contains("" + content.getContentId())));
        // The listener keeps the bind-time position, which it later uses to notify and to remove.
        contentHolder.likeButton.setOnLikeListener(new FavoriteLikeListener(position, this, content));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameterNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, RecyclerView adds the view itself, and the parent only supplies
        // layout params.
        View itemView = inflater.inflate(R.layout.item_content_layout, parent, false);

        Checks.checkValueNotNull(itemView, "itemView");
        return new ContentViewHolder(itemView);
    }


}
