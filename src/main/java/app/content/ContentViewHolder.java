/*
 * Looks up the banner, title, HTML description, share text, share icon, like button and card
 * container once, when a row view is created, so ContentAdapter's bind step can reach them through
 * final fields. Each lookup goes through Checks.checkValueNotNull with a message naming the call,
 * and the result is then cast. The row layout must therefore carry these ids with views of these
 * types, or creation fails with a ClassCastException.
 */
package app.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valronex.recetasperuanas.R;
import com.joooonho.SelectableRoundedImageView;
import com.like.LikeButton;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import runtime.Checks;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
public final SelectableRoundedImageView banner;
public final TextView title;
public final HtmlTextView description;
public final TextView shareText;
public final ImageView shareIcon;
public final LikeButton likeButton;
public final ConstraintLayout container;

/**
 * Called from ContentAdapter.onCreateViewHolder with the row inflated from item_content_layout.
 */
public ContentViewHolder(View view) {
super(view);
View bannerView = view.findViewById(R.id.banner);
Checks.checkValueNotNull(bannerView, "view.findViewById(R.id.banner)");
this.banner = (SelectableRoundedImageView) bannerView;
View titleView = view.findViewById(R.id.title);
Checks.checkValueNotNull(titleView, "view.findViewById(R.id.title)");
this.title = (TextView) titleView;
View descriptionView = view.findViewById(R.id.content_description);
Checks.checkValueNotNull(descriptionView, "view.findViewById(R.id.content_description)");
this.description = (HtmlTextView) descriptionView;
View shareTextView = view.findViewById(R.id.tv_share);
Checks.checkValueNotNull(shareTextView, "view.findViewById(R.id.tv_share)");
this.shareText = (TextView) shareTextView;
View shareIconView = view.findViewById(R.id.iv_share);
Checks.checkValueNotNull(shareIconView, "view.findViewById(R.id.iv_share)");
this.shareIcon = (ImageView) shareIconView;
View likeContainerView = view.findViewById(R.id.cont_like);
Checks.checkValueNotNull(likeContainerView, "view.findViewById(R.id.cont_like)");
RelativeLayout likeContainer = (RelativeLayout) likeContainerView;
View likeButtonView = view.findViewById(R.id.like_button);
Checks.checkValueNotNull(likeButtonView, "view.findViewById(R.id.like_button)");
// The like button's liked state and listener are set later, on each bind.
this.likeButton = (LikeButton) likeButtonView;
View containerView = view.findViewById(R.id.const_parent);
Checks.checkValueNotNull(containerView, "view.findViewById(R.id.const_parent)");
this.container = (ConstraintLayout) containerView;
}
}
