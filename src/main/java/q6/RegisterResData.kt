package q6

import app.loginhistory2.LoginHistoryErrors
import com.google.gson.annotations.SerializedName

/**
 * Registration result: the registered device name and date on success.
 */
data class RegisterResData(
    @SerializedName("status") val status: String,
    @SerializedName("datas") val datas: RegisterDatas?,
    @SerializedName("errors") val errors: List<LoginHistoryErrors>?) {

    data class RegisterDatas(
        @SerializedName("deviceName") val deviceName: String?,
        @SerializedName("registDate") val registDate: String?)
}
