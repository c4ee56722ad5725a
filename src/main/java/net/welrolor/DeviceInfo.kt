/*
 * These server values must equal the local Android ID and stored push ID for requestDeviceAuth to
 * count the device as authorized.
 */
package net.welrolor

import com.google.gson.annotations.SerializedName

class DeviceInfo {
    @SerializedName("deviceId")
    var deviceId: String? = null

    @SerializedName("pushKey")
    var pushKey: String? = null
}
