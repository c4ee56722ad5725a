/*
 * Gson model holding the code string of a login history error.
 */
package app.loginhistory2

import com.google.gson.annotations.SerializedName

data class LoginHistoryErrors(
    @SerializedName("code") val code: String)
