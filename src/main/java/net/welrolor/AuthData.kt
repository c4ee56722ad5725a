/*
 * Gson maps the device-auth "datas" object into this class, and requestDeviceAuth compares its
 * fields with local values.
 */
package net.welrolor

import com.google.gson.annotations.SerializedName

class AuthData {
    @SerializedName("progress")
    var progress: String? = null

    @SerializedName("authDevice")
    var authDevice: String? = null

    @SerializedName("deviceInfo")
    var deviceInfo: DeviceInfo? = null

    @SerializedName("authInfo")
    var authInfo: AuthInfo? = null
}
