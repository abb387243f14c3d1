package app.content

import ads.codes.RecipeContent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.home.fragments.DetailFragment
import app.util.DetailFragmentFactory
import com.valronex.recetasperuanas.activities.MainActivity
import common.ImageLoadListener
import com.bumptech.glide.Glide
import targets.GlideImageTarget
import com.valronex.recetasperuanas.R

/**
 * OnClick handler to handle different stuff like - share mode and full screen detail view mode.
 *
 * @property mode Mode which decides what the click opens.
 * @property host Host from which click needs to be served.
 * @property content [RecipeContent] object which is clicked
 */
class ContentClickListener internal constructor(private val mode: Int,
                                                private val host: ContentAdapter,
                                                private val content: RecipeContent) : View.OnClickListener {

    /**
     * Defaults the mode to MODE_DETAIL, so a listener built this way always opens the detail
     * fragment.
     */
    internal constructor(content: RecipeContent, host: ContentAdapter) : this(MODE_DETAIL, host, content)

    override fun onClick(v: View?) {
        val fragment: DetailFragment //Opening detail view for drill down.
        val manager: FragmentManager
        val target: GlideImageTarget
        when (mode) {

            // The image at index 0 is the one loaded; without images, the title is shared alone.
            MODE_SHARE_ICON -> {
                //Sharing.
                val builder = Glide.with(host.activity).asBitmap().load(content.images.firstOrNull()).listener(ImageLoadListener(host.activity, content))
                target = GlideImageTarget()
                builder.into(target)
            }

            // Runs the same code as MODE_SHARE_ICON, so both modes give the same result.
            MODE_SHARE_TEXT -> {
                //Sharing.
                val builder = Glide.with(host.activity).asBitmap().load(content.images.firstOrNull()).listener(ImageLoadListener(host.activity, content))
                target = GlideImageTarget()
                builder.into(target)
            }

            else -> {
                fragment = DetailFragmentFactory.create(content)
                // The host activity must be a MainActivity, or this cast throws.
                manager = (host.activity as MainActivity).supportFragmentManager
                with(manager.beginTransaction()) {
                    // The same class-name string is passed to both replace and addToBackStack.
                    replace(R.id.fragment_container, fragment, DetailFragment::class.java.simpleName)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    addToBackStack(DetailFragment::class.java.simpleName)
                    commit()
                }
            }
        }
    }

    companion object {

        /** Mode of the share icon. */
        private val MODE_SHARE_ICON = 0
        /** Mode of the share text. */
        private val MODE_SHARE_TEXT = 1
        /** Mode to identify detail view. */
        private val MODE_DETAIL = 2
    }
}
