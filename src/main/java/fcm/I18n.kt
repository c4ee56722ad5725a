/*
 * Localized notice text per language, parsed from the i18n JSON string.
 */
package fcm

import com.google.gson.annotations.SerializedName

data class I18n(
    @SerializedName("ko")
    val ko: I18nContents,
    @SerializedName("en")
    val en: I18nContents,
)
