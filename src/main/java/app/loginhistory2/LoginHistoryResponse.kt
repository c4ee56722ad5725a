package app.loginhistory2

import com.google.gson.annotations.SerializedName

/**
 * Admin login history answer; errors is present only when the server refuses the request.
 */
data class LoginHistoryResponse(
    @SerializedName("status") val status: String,
    @SerializedName("datas") val data: LoginHistoryDatas,
    @SerializedName("errors") val errors: List<LoginHistoryErrors>?)
