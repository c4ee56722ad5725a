package q6

import com.google.gson.annotations.SerializedName

/**
 * Device registration with the one-time code the console issued for the account.
 */
data class RegisterReqData(
    @SerializedName("otp") val otp: String,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("pushKey") val pushKey: String,
    @SerializedName("deviceName") val deviceName: String?)
