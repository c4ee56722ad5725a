/*
 * Wraps a single status string that Gson reads from the JSON key status.
 */
package app.authdata

import com.google.gson.annotations.SerializedName

data class AuthResData(
    @SerializedName("status") val status : String,
)
