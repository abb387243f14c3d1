package ads.codes

import ua.b_2

/**
 * Pairs a status string with the codes. Neither field can be null.
 */
data class AdsCodesResponse(

    @b_2("status")
    var status: String,

    @b_2("response")
    var codes: AdsCodes
)
