/*
 * Title and body text of a notice in one language.
 */
package fcm

import com.google.gson.annotations.SerializedName

data class I18nContents(
    @SerializedName("title")
    val title: String,
    @SerializedName("contents")
    val contents: String,
)
