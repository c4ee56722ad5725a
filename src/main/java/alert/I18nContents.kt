/*
 * Carries three strings that Gson reads from and writes to the JSON keys named in each annotation.
 */
package alert

import com.google.gson.annotations.SerializedName

data class I18nContents(
    @field:SerializedName("alertType") val alertType: String,
    @field:SerializedName("alertAction") val alertAction: String,
    @field:SerializedName("title") val title: String
)
