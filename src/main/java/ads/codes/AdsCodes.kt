package ads.codes

import com.google.gson.annotations.SerializedName as b_2

/**
 * All seven ids are non-null strings, and equality compares every field, pub included.
 */
data class AdsCodes(
    @b_2("banner")
    var bannerId: String,
    @b_2("banner2")
    var bannerId2: String,

    @b_2("interstitial")
    var interstitialId: String,
    @b_2("interstitial2")

    var interstitialId2: String,

    @b_2("native")
    var nativeId: String,
    @b_2("native2")
    var nativeId2: String,
    @b_2("pub")
    var pub: String,
)
