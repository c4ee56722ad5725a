/*
 * Response envelope pairing an integer status with the license data under datas.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class LicenseResData(
    @SerializedName("status")
    val status: Int,
    @SerializedName("datas")
    val datas: LicenseData
)
