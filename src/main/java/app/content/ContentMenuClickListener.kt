package app.content

import ads.codes.RecipeContent
import android.app.Activity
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
 * @property content [RecipeContent] object which is clicked
 * @property host Host from which click needs to be served.
 */
class ContentMenuClickListener internal constructor(private val content: RecipeContent, private val host: HomeContentAdapter, private val mode: Int) : View.OnClickListener {

    /**
     * Only reorders the arguments; both constructors produce the same state.
     */
    internal constructor(host: HomeContentAdapter, content: RecipeContent, mode: Int) : this(content, host, mode)

    override fun onClick(v: View?) {
        val fragment: DetailFragment  //Opening detail view for drill down.

        val manager: FragmentManager
        val target: GlideImageTarget
        when (mode) {

            // Mode 0 runs the same code as the else branch, so only modes 1 and 2 share.
            MENU_DETAIL_MODE -> {
                //Opening detail view.
                fragment = DetailFragmentFactory.create(content)
                // The host activity must be a MainActivity, or this cast throws.
                manager = (host.activity as MainActivity).supportFragmentManager
                with(manager.beginTransaction()) {
                    replace(R.id.fragment_container, fragment, DetailFragment::class.java.simpleName)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    addToBackStack(DetailFragment::class.java.simpleName)
                    commit()
                }
            }

            // The first image is shared; without images, the title alone.
            MENU_SHARE_ICON_MODE -> {
                //Sharing.
                val builder = Glide.with(host.activity as Activity).asBitmap().load(content.images.firstOrNull()).listener(ImageLoadListener(host.activity as Activity, content))
                target = GlideImageTarget()
                builder.into(target)
            }

            // Runs the same code as MENU_SHARE_ICON_MODE.
            MENU_SHARE_TEXT_MODE -> {
                //Sharing.
                val builder2 = Glide.with(host.activity as Activity).asBitmap().load(content.images.firstOrNull()).listener(ImageLoadListener(host.activity as Activity, content))
                target = GlideImageTarget()
                builder2.into(target)
            }

            else -> {
                fragment = DetailFragmentFactory.create(content)
                manager = (host.activity as MainActivity).supportFragmentManager
                with(manager.beginTransaction()) {
                    replace(R.id.fragment_container, fragment, DetailFragment::class.java.simpleName)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    addToBackStack(DetailFragment::class.java.simpleName)
                    commit()
                }
            }
        }
    }

    companion object {
        /** Detail mode. */
        private val MENU_DETAIL_MODE = 0
        /** Share icon mode. */
        private val MENU_SHARE_ICON_MODE = 1
        private val MENU_SHARE_TEXT_MODE = 2
    }
}
