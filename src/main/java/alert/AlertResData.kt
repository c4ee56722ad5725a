/*
 * Top-level response pairing a status string with the AlertDatas page.
 */
package alert

import com.google.gson.annotations.SerializedName

data class AlertResData(
    @SerializedName("status")
    val status: String,
    @SerializedName("datas")
    val datas: AlertDatas
)
