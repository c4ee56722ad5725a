/*
 * Carries otp, pushKey and otpApprovalYn as strings, each serialized by Gson under the same JSON
 * key.
 */
package app.authdata

import com.google.gson.annotations.SerializedName

data class AuthReqData(
    @SerializedName("otp") val otp : String,
    @SerializedName("pushKey") val pushKey : String,
    @SerializedName("otpApprovalYn") val otpApprovalYn : String,
)
