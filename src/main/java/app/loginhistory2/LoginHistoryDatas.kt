/*
 * Gson model of a login history result: a count and log entries.
 */
package app.loginhistory2

import com.google.gson.annotations.SerializedName

data class LoginHistoryDatas(
    @SerializedName("count") val count: Int,
    @SerializedName("logs") val logs: List<LoginHistoryLogs>)
