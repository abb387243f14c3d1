package ads.codes

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a status string with the codes. Neither field can be null.
 */
data class AdsCodesResponse(

    @b_2("status")
    var status: String,

    @b_2("response")
    var codes: AdsCodes
)
