/*
 * Holds ad unit ids that Gson reads from JSON; each SerializedName key, such as "banner2", sets
 * which JSON field fills the property.
 */
package ads.codes

import com.google.gson.annotations.SerializedName

/**
 * Each ad format has two ids, plus one pub value.
 */
data class AdsCodes(
    @SerializedName("banner")
    var bannerId: String,
    @SerializedName("banner2")
    var bannerId2: String,

    @SerializedName("interstitial")
    var interstitialId: String,
    @SerializedName("interstitial2")

    var interstitialId2: String,

    @SerializedName("native")
    var nativeId: String,
    @SerializedName("native2")
    var nativeId2: String,
    @SerializedName("pub")
    var pub: String,
)
