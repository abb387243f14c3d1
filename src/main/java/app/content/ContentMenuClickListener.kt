package app.content

import ads.codes.RecipeContent
import android.app.Activity
import android.view.View
import androidx.fragment.app.l0_2
import app.home.fragments.DetailFragment
import app.util.DetailFragmentFactory
import com.valronex.recetasperuanas.activities.MainActivity
import common.ImageLoadListener
import config.ImageLoaderConfig
import targets.GlideImageTarget
import transactions.TransactionHelper

/**
 * OnClick handler to handle different stuff like - image preview mode and full screen detail view mode.
 *
 * @property content [RecipeContent] object which is clicked
 * @property host Host from which click needs to be served.
 */
class ContentMenuClickListener internal constructor(private val content: RecipeContent, private val host: HomeContentAdapter, private val mModo: Int) : View.OnClickListener {

    /**
     * Only reorders the arguments; both constructors produce the same state.
     */
    internal constructor(host: HomeContentAdapter, content: RecipeContent, mModo: Int) : this(content, host, mModo)

    override fun onClick(v: View?) {
        val fragment: DetailFragment  //Opening detail view for drill down.

        val manager: l0_2
        val target: GlideImageTarget
        when (mModo) {

            // Mode 0 runs the same code as the else branch, so only modes 1 and 2 preview.
            MENU_GRIDLAYOUT_MODE -> {
                //Opening detail view.
                fragment = DetailFragmentFactory.create(content)
                // The host activity must be a MainActivity, or this cast throws.
                manager = (host.activity as MainActivity).l()
                with(TransactionHelper.begin(manager, manager)) {
                    j(fragment, DetailFragment::class.java.simpleName)
                    f = 4099
                    c(DetailFragment::class.java.simpleName)
                    e(false)
                }
            }

            // Expects at least one image; an empty images list throws on index 0.
            MENU_PREVIEW_MODE -> {
                //Opening preview mode.
                val builder = com.bumptech.glide.b_2.c(host.activity as Activity).c(host.activity as Activity).b().y(content.images[0] as String?).x(ImageLoadListener(host.activity as Activity, content))
                target = GlideImageTarget()
                builder.w(target, target, builder, ImageLoaderConfig.transition)
            }

            // Runs the same code as MENU_PREVIEW_MODE.
            MENU_LARGE_MODE -> {
                //Opening preview mode.
                val builder2 = com.bumptech.glide.b_2.c(host.activity as Activity).c(host.activity as Activity).b().y(content.images[0] as String?).x(ImageLoadListener(host.activity as Activity, content))
                target = GlideImageTarget()
                builder2.w(target, target, builder2, ImageLoaderConfig.transition)
            }

            else -> {
                fragment = DetailFragmentFactory.create(content)
                manager = (host.activity as MainActivity).l()
                with(TransactionHelper.begin(manager, manager)) {
                    j(fragment, DetailFragment::class.java.simpleName)
                    f = 4099
                    c(DetailFragment::class.java.simpleName)
                    e(false)
                }
            }
        }
    }

    companion object {
        /** Grid Layout Mode. */
        private val MENU_GRIDLAYOUT_MODE = 0
        /** Preview mode menu. */
        private val MENU_PREVIEW_MODE = 1
        private val MENU_LARGE_MODE = 2
    }
}
