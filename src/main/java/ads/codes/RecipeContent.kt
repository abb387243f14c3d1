package ads.codes

import java.io.Serializable

/**
 * A recipe as the data file holds it: the description is HTML, relatedContent holds other
 * recipes' contentIds, and videoId names the YouTube video of a video recipe.
 */
class RecipeContent(
    var contentId: Int = 0,
    var title: String = "",
    var description: String = "",
    var images: ArrayList<String> = ArrayList(),
    var relatedContent: ArrayList<Int> = ArrayList(),
    var isVideo: Boolean = false,
    var videoId: String = "",
) : Serializable
