/*
 * Shows one recipe in full, read from the Serializable "content" argument, and runs that setup
 * only when the argument is present. It fills the title, HTML description, image slider, like
 * button and share controls. It builds a horizontal list of related recipes by looking up each
 * related id across the categories held in AppData. A YouTube player is attached only for video
 * content and hidden otherwise. An interstitial may be shown first, before any content is bound.
 */
package app.home.fragments;

import android.content.Context;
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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valronex.recetasperuanas.R;
import com.like.LikeButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import adapters.ContentPagerAdapter;
import app.content.ContentAdapter;
import app.content.TaskDispatcher;
import app.ads2.AdManager;
import ui.ActionBarHelper;
import prefs.SharedPrefs;
import common.BaseActivity;
import data.AppData;
import helpers.HtmlImageGetter;
import models.ContentCategory;
import ads.codes.RecipeContent;
import youtube.PlayerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * The view fields are set in onViewCreated and any of them may be null if the layout lacks that
 * id, which is why most uses are null-checked.
 */
public final class DetailFragment extends Fragment {
    public YouTubePlayerView youtubePlayerView;
    public HtmlTextView contentDescription;
    public ImageView shareIcon;
    public RecipeContent content;
    public RecyclerView relatedList;
    public ConstraintLayout relatedParent;
    public ViewPager sliderPager;
    public TextView title;
    public LikeButton likeButton;
    public TextView shareText;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.sliderPager = view.findViewById(R.id.slider_pager);
        this.relatedList = view.findViewById(R.id.rv_related_content_list);
        this.relatedParent = view.findViewById(R.id.related_content_parent);
        this.title = view.findViewById(R.id.title);
        this.shareIcon = view.findViewById(R.id.iv_share);
        this.shareText = view.findViewById(R.id.tv_share);
        this.contentDescription = view.findViewById(R.id.content_description);
        this.youtubePlayerView = view.findViewById(R.id.youtube_player_view);
        RelativeLayout relativeLayout_cont_like = view.findViewById(R.id.cont_like);
        this.likeButton = view.findViewById(R.id.like_button);

        // The ad is requested before the content is bound and only while both an activity and a
        // context are attached.
        if (AdManager.interstitialEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Context context = getContext();
                if (context != null) AdManager.showInterstitial(activity, context);
            }
        }

        Bundle arguments = getArguments();
        // The assignment inside the condition stores the content; with no arguments or no
        // "content" entry, nothing below runs and the inflated layout stays unfilled.
        if (arguments != null && (this.content = (RecipeContent) arguments.getSerializable("content")) != null) {
            ActionBarHelper actionBar = ((BaseActivity) requireActivity()).getActionBarHelper();
            actionBar.setTitle(content.getTitle());

            if (this.title != null) {
                this.title.setText(this.content.getTitle());
            }

            HtmlTextView contentDetails = this.contentDescription;
            if (contentDetails != null) {
                contentDetails.setHtml(this.content.getDescription(), new HtmlImageGetter(contentDetails));
            }

            // The tag listener is installed only when the description view exists, the same check
            // as above.
            if (contentDetails != null)
                contentDetails.setOnClickATagListener(new TaskDispatcher(3));

            // The icon and the text both share, told apart by the second argument of
            // ShareClickListener (0 for the icon, 1 for the text).
            ImageView imageView = this.shareIcon;
            if (imageView != null)
                imageView.setOnClickListener(new ShareClickListener(this, 0));
            TextView textView = this.shareText;
            if (textView != null)
                textView.setOnClickListener(new ShareClickListener(this, 1));

            FragmentManager m = getChildFragmentManager();
            // The child fragment manager is used because the pager's pages are nested inside this
            // fragment.
            ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(m, content, true);

            sliderPager.setAdapter(pagerAdapter);

            // With no related ids, the whole related section is hidden instead of showing an empty
            // list.
            if (content.getRelatedContent().size() > 0) {
                ArrayList related = new ArrayList();

                // Each related id adds at most one item, so the related list keeps the order of
                // getRelatedContent; an id found in no category is skipped, and a repeated id is
                // added again.
                for (Integer relatedId : content.getRelatedContent()) {
                    Iterator<ContentCategory> it = AppData.INSTANCE.contentData.getContentCategories().iterator();

                    while (it.hasNext()) {
                        ContentCategory category = it.next();
                        ArrayList<RecipeContent> list = category.getContentList();

                        // Each category needs at least one entry here, as get(size - 1) on an
                        // empty list throws.
                        Number number = category.getContentList().get(list.size() - 1).getContentId();

                        // The last entry's id acts as an upper bound: for a category with ids 3,
                        // 7, 12, id 7 is found by the scan, id 12 matches the last entry directly,
                        // and id 15 skips the category.
                        boolean greater = number.intValue() > relatedId.intValue();
                        boolean found = false;

                        if (greater) {
                            // Search the whole category for the related id
                            Iterator<RecipeContent> it2 = category.getContentList().iterator();

                            while (it2.hasNext()) {
                                RecipeContent next = it2.next();

                                if (Objects.equals(next.getContentId(), relatedId)) {
                                    related.add(next);
                                    found = true;
                                    break;
                                }
                            }
                        } else if (Objects.equals(category.getContentList().get(category.getContentList().size() - 1).getContentId(), relatedId)) {
                            related.add(category.getContentList().get(category.getContentList().size() - 1));
                            found = true;
                        }

                        // Stops at the first category that held the id, so a recipe listed in
                        // several categories is added once.
                        if (found) {
                            break;
                        }
                    }
                }

                FragmentActivity context = requireActivity();
                ContentAdapter adapter = new ContentAdapter(context, related, false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

                relatedList.setLayoutManager(layoutManager);
                relatedList.setItemAnimator(new DefaultItemAnimator());
                RecyclerView.ItemAnimator itemAnimator = this.relatedList.getItemAnimator();
                ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

                relatedList.setAdapter(adapter);
            } else {
                ConstraintLayout constraintLayout = this.relatedParent;
                if (constraintLayout != null)
                    constraintLayout.setVisibility(View.GONE);
            }

            // Favorites are kept as a string list, so the id is turned into a string before the
            // lookup; the same key is read by the slider page.
            if (likeButton != null) {
                likeButton.setLiked(
                        SharedPrefs.getStringList("favorite_content")
                                .contains(content.getContentId() + "")
                );
                likeButton.setOnLikeListener(new FavoriteToggleListener(0, this));
            }

            if (content.isVideo()) {
                Lifecycle lifecycle = getLifecycle();
                // Registering the player view as an observer lets it receive this fragment's
                // lifecycle events.
                lifecycle.addObserver(youtubePlayerView);

                if (youtubePlayerView != null) {
                    PlayerListener playerListener = new PlayerListener(2, this);
                    youtubePlayerView.addYouTubePlayerListener(playerListener);
                }
            } else {
                if (youtubePlayerView != null)
                    youtubePlayerView.setVisibility(View.GONE);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_detail_content, viewGroup, false);
    }
}
