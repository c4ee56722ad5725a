/*
 * Login-history push payload that FcmManager reads with Gson and passes to
 * AuthNoticeStore.saveLoginHistory; it is also Parcelable.
 */
package fcm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FcmLoginHistoryData constructor(
    @SerializedName("emp_id")
    val emp_id: String,
    @SerializedName("emp_name")
    val emp_name: String,
    @SerializedName("login_date")
    val login_date: String,
) : Parcelable
