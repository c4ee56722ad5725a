package p6

import com.google.gson.annotations.SerializedName

/**
 * OAuth token answer.
 */
data class TokenResData(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?)
