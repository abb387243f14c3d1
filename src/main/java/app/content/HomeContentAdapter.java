/*
 * Binds RecipeContent cards for the home lists: title, HTML description, first image and three
 * click targets. Each target gets its own ContentMenuClickListener, which holds this adapter and
 * the recipe. The three listeners differ only by a mode number of 0, 1 or 2.
 */
package app.content;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valronex.recetasperuanas.R;

import java.util.ArrayList;

import ads.codes.RecipeContent;
import collections.CollectionUtils;

/**
 * Binds recipes to the item_home_content cards of the home lists. A tap on the card opens the
 * detail screen, the share icon and text share the recipe.
 */
public final class HomeContentAdapter extends RecyclerView.Adapter<SimpleContentViewHolder> {
    public final FragmentActivity activity;
    public final ArrayList<RecipeContent> items;

    public HomeContentAdapter(FragmentActivity activity, ArrayList<RecipeContent> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SimpleContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_content, parent, false));
    }

    @Override
    public void onBindViewHolder(SimpleContentViewHolder holder, int position) {
        RecipeContent content = items.get(position);
        holder.title.setText(content.getTitle());
        holder.description.setHtml(content.getDescription());
        // An image-less recipe gives null here, and the next line turns it into an empty string so
        // Uri.parse still receives a string.
        String firstImage = (String) CollectionUtils.firstOrNull(content.getImages());
        Glide.with(activity).load(Uri.parse(firstImage == null ? "" : firstImage)).centerCrop().into(holder.banner);
        // Listeners are made again on every bind, so a recycled card always acts on the recipe now
        // bound to it, not the one it showed before.
        holder.container.setOnClickListener(new ContentMenuClickListener(this, content, 0));
        holder.shareIcon.setOnClickListener(new ContentMenuClickListener(this, content, 1));
        holder.shareText.setOnClickListener(new ContentMenuClickListener(this, content, 2));
    }
}
