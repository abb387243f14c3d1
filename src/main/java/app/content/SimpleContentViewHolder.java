/*
 * Holds the banner, title, HTML description, share text, share icon and card container of a
 * content row: the same views as ContentViewHolder, without the like button. The constructor finds
 * each view by id, passes it to Checks.checkValueNotNull with a message naming the lookup, and
 * casts it. The layout must therefore supply views of these types under these ids.
 */
package app.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valronex.recetasperuanas.R;
import com.joooonho.SelectableRoundedImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import runtime.Checks;

public final class SimpleContentViewHolder extends RecyclerView.ViewHolder {
    public final SelectableRoundedImageView banner;
    public final TextView title;
    public final HtmlTextView description;
    public final TextView shareText;
    public final ImageView shareIcon;
    public final ConstraintLayout container;

    /**
     * Runs once per created row view; the fields stay fixed while the holder is reused for
     * different items.
     */
    public SimpleContentViewHolder(View view) {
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
        View containerView = view.findViewById(R.id.const_parent);
        Checks.checkValueNotNull(containerView, "view.findViewById(R.id.const_parent)");
        this.container = (ConstraintLayout) containerView;
    }
}
