/*
 * Models the JSON reply: a status string, plus AdsCodes read from "response".
 */
package ads.codes

import com.google.gson.annotations.SerializedName

data class AdsCodesResponse(

    @SerializedName("status")
    var status: String,

    @SerializedName("response")
    var codes: AdsCodes
)
