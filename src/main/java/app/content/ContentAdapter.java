package app.content;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.v_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.f0_2;

import com.valronex.recetasperuanas.R;

import java.util.ArrayList;

import prefs.SharedPrefs;

import u7.t0_2;

import ads.codes.RecipeContent;

/**
 * Binds RecipeContent items to item_content_layout rows. When showLikes is true, the list shows
 * favourites, and unliking an item removes its row.
 */
public final class ContentAdapter extends f0_2 {
    public final Activity activity;
    public final ArrayList items;
    public final boolean showLikes;


    public ContentAdapter(v_2 activity, ArrayList items, boolean showLikes) {
        this.activity = activity;
        this.items = items;
        this.showLikes = showLikes;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public long b(int position) {
        return (long) position;
    }

    @Override
    public int c(int position) {
        return position;
    }

    @Override
    public void d(e1_2 holder, int position) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        RecipeContent content = (RecipeContent) items.get(position);
        contentHolder.description.setHtml(content.getDescription());
        contentHolder.description.setOnClickATagListener(new TaskDispatcher(0));
        com.bumptech.glide.n_2 requests = com.bumptech.glide.b_2.c(activity).b(activity);
        ArrayList<String> images = content.getImages();
        t0_2.q(images, "content.images");
        // When there is no first image, the banner loads an empty Uri instead of passing null to
        // Uri.parse.
        String firstImage = (String) qb.d_2.j0(images);
        ((com.bumptech.glide.m_2) requests.h(Uri.parse(firstImage == null ? "" : firstImage)).e()).v(contentHolder.banner);
        String title = content.getTitle();
        contentHolder.title.setText(title);

        ContentClickListener clickListener = new ContentClickListener(0, this, content);
        contentHolder.shareIcon.setOnClickListener(clickListener);
        clickListener = new ContentClickListener(1, this, content);
        contentHolder.shareText.setOnClickListener(clickListener);
        clickListener = new ContentClickListener(content, this);
        contentHolder.container.setOnClickListener(clickListener);
        // The liked state is read from prefs on every bind, so it follows changes made from other
        // rows.
        contentHolder.likeButton.setLiked(Boolean.valueOf(SharedPrefs.getStringList("favorite_content")
                .contains("" + content.getContentId())));
        // The listener keeps the position from this bind, and it is not updated when rows above
        // are removed.
        contentHolder.likeButton.setOnLikeListener(new FavoriteLikeListener(position, this, content));


    }

    @Override
    public e1_2 e(RecyclerView parent, int viewType) {
        t0_2.r(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still used
        // to build its layout params.
        View itemView = inflater.inflate(R.layout.item_content_layout, parent, false);

        t0_2.q(itemView, "itemView");
        return new ContentViewHolder(itemView);
    }


}
