/*
 * This is the top-level device-auth response. requestDeviceAuth reads datas and never reads
 * status.
 */
package net.welrolor

import com.google.gson.annotations.SerializedName

class AuthResponse {
    @SerializedName("status")
    var status = 0

    @SerializedName("datas")
    var datas: AuthData? = null
}
