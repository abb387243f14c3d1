/*
 * Shows one recipe as a slider page: its first image, title, HTML description and like state, read
 * from the "content" argument. Tapping the page opens the full details, and the share text and
 * icon start a share through SliderClickListener. Setup runs only when arguments exist; without
 * them the inflated layout stays empty.
 */
package app.home.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valronex.recetasperuanas.R;
import com.joooonho.SelectableRoundedImageView;
import com.like.LikeButton;

import app.content.TaskDispatcher;
import collections.CollectionUtils;
import prefs.SharedPrefs;
import ads.codes.RecipeContent;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Fields are filled in onViewCreated; content is also read by SliderClickListener when the page or
 * a share control is clicked.
 */
public final class SliderFragment extends Fragment {


    public ConstraintLayout constParent;
    public HtmlTextView contentDetails;
    public ImageView shareIcon;
    public SelectableRoundedImageView sliderImage;
    public LikeButton likeButton;
    public RecipeContent content;
    public TextView shareText;
    public TextView title;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        this.constParent = (ConstraintLayout) view.findViewById(R.id.const_parent);

        this.shareIcon = (ImageView) view.findViewById(R.id.iv_share);
        this.shareText = (TextView) view.findViewById(R.id.tv_share);
        this.title = view.findViewById(R.id.title);

        this.contentDetails = (HtmlTextView) view.findViewById(R.id.content_details);
        this.sliderImage = (SelectableRoundedImageView) view.findViewById(R.id.slider_image);

        RelativeLayout contLike = (RelativeLayout) view.findViewById(R.id.cont_like);
        this.likeButton = (LikeButton) view.findViewById(R.id.like_button);

        Bundle bundle = getArguments();
        if (bundle != null) {

            // The content is stored before any listener is made, since every listener reads it
            // from this field on click.
            this.content = (RecipeContent) bundle.getSerializable("content");

            ConstraintLayout constraintLayout = this.constParent;
            if (constraintLayout != null)
                constraintLayout.setOnClickListener(new SliderClickListener(this, 0));


            FragmentActivity activity = requireActivity();
            // The image load is tied to the hosting activity.
            RequestManager requestManager = Glide.with(activity);

            RecipeContent content = this.content;
            ArrayList<String> arrayList = content.getImages();

            String firstImage = (String) CollectionUtils.firstOrNull(arrayList);
            RequestBuilder request = requestManager.load(
                    Uri.parse(firstImage == null ? "" : firstImage)
            ).centerCrop();


            request.into(this.sliderImage);


            LikeButton likeButton = this.likeButton;
            if (likeButton != null) {

                // Same favorites key and string form as the detail screen, so both show the same
                // like state.
                likeButton.setLiked(SharedPrefs.getStringList("favorite_content").contains(content.getContentId() + ""));
                likeButton.setOnLikeListener(new FavoriteToggleListener(1, this));
            }

            TextView titleView = this.title;
            if (titleView != null) {

                titleView.setText(content.getTitle());
            }
            if (this.contentDetails != null) {

                // Unlike the detail screen, no image getter is passed here.
                contentDetails.setHtml(
                        content.getDescription()
                );
            }


            HtmlTextView detailsView = this.contentDetails;
            if (detailsView != null) {

                detailsView.setOnClickATagListener(new TaskDispatcher(4));
            }

            TextView shareTextView = this.shareText;
            if (shareTextView != null) {

                // The text and icon get positions 1 and 2, which SliderClickListener handles the
                // same way.
                shareTextView.setOnClickListener(new SliderClickListener(this, 1));
            }
            ImageView shareIconView = this.shareIcon;
            if (shareIconView != null) {

                shareIconView.setOnClickListener(new SliderClickListener(this, 2));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // attachToRoot is false; the pager or fragment manager attaches the returned view.
        return layoutInflater.inflate(R.layout.fragment_slider, viewGroup, false);
    }
}
