/*
 * Shows one image of a recipe's gallery with a position label such as "3/7". The arguments give
 * the position, total, content and whether to keep the toolbar; the image at that position is
 * loaded with Glide into the rounded image view, and tapping the page opens the full-screen viewer
 * through TapListener.
 */
package app.home.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.codes.RecipeContent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valronex.recetasperuanas.R;
import com.joooonho.SelectableRoundedImageView;

import common.BaseActivity;

import ui.ActionBarHelper;

import java.util.Objects;

import runtime.Checks;

public final class ImageSliderFragment extends Fragment {

    public ConstraintLayout parentLayout;
    /**
     * The recipe read from the "content" argument; TapListener passes it on to
     * ImageViewerFragment.
     */
    public RecipeContent content;
    public SelectableRoundedImageView sliderImage;
    public TextView imageNumber;


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(view, "view");
        this.parentLayout = (ConstraintLayout) view.findViewById(R.id.const_parent);
        this.sliderImage = (SelectableRoundedImageView) view.findViewById(R.id.slider_image);
        this.imageNumber = (TextView) view.findViewById(R.id.image_number);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Zero-based index into the recipe's image list; getInt gives 0 when the key is
            // missing.
            int position = bundle.getInt("position");
            // The toolbar is hidden unless the caller sets showToolbar to true.
            if (!bundle.getBoolean("showToolbar")) {
                ActionBarHelper actionBar = ((BaseActivity) requireActivity()).getActionBarHelper();
                Objects.requireNonNull(actionBar);
                actionBar.hide();
            }
            if (this.imageNumber != null) {
                // The label is one-based: position 2 with a total of 7 shows "3/7".
                String format = String.format("%d/%d", position + 1, bundle.getInt("total"));
                Checks.checkValueNotNull(format, "format(format, *args)");
                this.imageNumber.setText(format);
            }
            this.content = (RecipeContent) bundle.getSerializable("content");
            if (this.content != null) {
                FragmentActivity activity = requireActivity();
                // Glide.with the activity ties the load to the activity's lifecycle.
                RequestManager requestManager = Glide.with(activity);
                RecipeContent recipeContent = this.content;
                Checks.checkNotNull(recipeContent);
                // position must be within getImages(), or get throws; centerCrop fills the view
                // and trims the overflow.
                RequestBuilder request = requestManager.load(Uri.parse(recipeContent.getImages().get(position))).centerCrop();
                SelectableRoundedImageView selectableRoundedImageView = this.sliderImage;
                Checks.checkNotNull(selectableRoundedImageView);
                request.into(selectableRoundedImageView);
                View view2 = this.parentLayout;
                if (view2 != null) {
                    // The tap handler is attached only when content exists, since the viewer needs
                    // it.
                    view2.setOnClickListener(new TapListener(0, this));
                }
            }
        }
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_content_image, viewGroup, false);
        return inflate;
    }
}
