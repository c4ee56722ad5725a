/*
 * Gson model holding the license groups parsed from a response.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class LicenseData(
    @SerializedName("licenseGroup")
    val licenseGroup: List<LicenseGroup>
)
