package r6

import com.google.gson.annotations.SerializedName

/**
 * Answer to removing this device's manager registration.
 */
data class ManagerDeleteResData(
    @SerializedName("status") val status: String)
