/*
 * Common-notice push payload read by Gson, with i18n still raw JSON that is parsed separately into
 * I18n.
 */
package fcm

import com.google.gson.annotations.SerializedName

data class FcmCommonNoticeData(
    @SerializedName("create_date")
    val create_date: String,

    @SerializedName("alert_code_type")
    val alert_code_type: String,

    @SerializedName("i18n")
    val i18n: String,
)
