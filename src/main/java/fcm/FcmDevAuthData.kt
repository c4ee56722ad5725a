/*
 * Device-authentication push payload read by Gson and made Parcelable, so FcmManager can send it
 * as an Intent extra; every field may be null.
 */
package fcm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FcmDevAuthData constructor(
    @SerializedName("otp")
    val otp: String?,
    @SerializedName("emp_name")
    val empName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("group_name")
    val groupName: String?,
    @SerializedName("authSeq")
    var authSeq: String?,
) : Parcelable
