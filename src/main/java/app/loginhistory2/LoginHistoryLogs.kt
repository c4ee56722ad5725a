/*
 * Gson model for one login history entry, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package app.loginhistory2

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin, but Gson sets fields by reflection, so a missing JSON key
 * can still leave a field null.
 */
data class LoginHistoryLogs(
    @SerializedName("logSeq") val logSeq: Int,
    @SerializedName("userId") val userId: String,
    @SerializedName("logDate") val logDate: String,
    @SerializedName("eventName") val eventName: String,
    @SerializedName("messageKey") val messageKey: String,
    @SerializedName("logDetail") val logDetail: String,
    @SerializedName("logDetailMessageKey") val logDetailMessageKey: String,
    @SerializedName("authSeq") val authSeq: Int,
    @SerializedName("authMessageKey") val authMessageKey: String,
    @SerializedName("empName") val empName: String,
    @SerializedName("groupName") val groupName: String,
    @SerializedName("groupPath") val groupPath: String,
    @SerializedName("ip") val ip: String)
