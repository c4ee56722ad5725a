/*
 * Groups the ko and en I18nContents for the i18n field of AlertContents.
 */
package alert

import com.google.gson.annotations.SerializedName

data class I18n(
    @SerializedName("ko")
    val ko: I18nContents,
    @SerializedName("en")
    val en: I18nContents
)
