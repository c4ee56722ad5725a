package alert

import com.google.gson.annotations.SerializedName as c_2

/**
 * Annotation strings are literals and stay unchanged when a property is renamed.
 */
data class I18nContents(
    @field:c_2("alertType") val alertType: String,
    @field:c_2("alertAction") val alertAction: String,
    @field:c_2("title") val title: String
)
