/*
 * Shows every recipe category as a tile with its name and a Glide-loaded image. A tap becomes a
 * fragment transaction that swaps the main container for that category's ContentListFragment. The
 * category list is taken from AppData when the adapter is built, so the app data must already be
 * loaded by then.
 */
package app.content;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valronex.recetasperuanas.R;

import java.util.ArrayList;

import app.home.fragments.ContentListFragment;
import data.AppData;
import helpers.ContentListFragmentFactory;
import models.ContentCategory;

/**
 * Binds the categories of AppData to item_category tiles. A tap opens the category's recipe list.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    /**
     * Field initializers run before the constructor body, and the list reference is kept rather
     * than copied, so a later swap of contentData is not seen here.
     */
    public final ArrayList<ContentCategory> categories = AppData.INSTANCE.contentData.getContentCategories();

    public CategoryAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentCategory category = categories.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(category.getName());
        Glide.with(activity).load(Uri.parse(category.getImage())).centerCrop().into((ImageView) holder.itemView.findViewById(R.id.banner));
        // Each tap builds a new list fragment, titled with the category name and not in favourites
        // mode; adding it to the back stack lets Back return to the categories.
        holder.itemView.setOnClickListener(view -> activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ContentListFragmentFactory.create(category.getName(), category.getContentList(), false),
                        ContentListFragment.class.getSimpleName())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(ContentListFragment.class.getSimpleName())
                .commit());
    }
}
