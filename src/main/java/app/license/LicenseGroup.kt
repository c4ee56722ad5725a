/*
 * Gson model for one license entry; each JSON key maps to the Kotlin property with the same name.
 */
package app.license

import com.google.gson.annotations.SerializedName

/**
 * All properties are declared non-null, but Gson sets them reflectively. A key missing from the
 * JSON can therefore leave null in a String field, or zero in an Int field, despite the declared
 * type. Only activateDateCheck and termDay are parsed as Int. Count-like values such as
 * allowInstallQty, usedCount and offlineCount stay strings.
 */
data class LicenseGroup(
    @SerializedName("activateCheck")
    val activateCheck: String,
    @SerializedName("activateDateCheck")
    val activateDateCheck: Int,
    @SerializedName("chargerName")
    val chargerName: String,
    @SerializedName("chargerEmail")
    val chargerEmail: String,
    @SerializedName("chargerTelNo")
    val chargerTelNo: String,
    @SerializedName("chargerUrl")
    val chargerUrl: String,
    @SerializedName("licName")
    val licName: String,
    @SerializedName("termDay")
    val termDay: Int,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("licenseKey")
    val licenseKey: String,
    @SerializedName("activateDate")
    val activateDate: String,
    @SerializedName("buyDate")
    val buyDate: String,
    @SerializedName("expireDate")
    val expireDate: String,
    @SerializedName("installKey")
    val installKey: String,
    @SerializedName("autoPay")
    val autoPay: String,
    @SerializedName("allowInstallQty")
    val allowInstallQty: String,
    @SerializedName("allowApplyDay")
    val allowApplyDay: String,
    @SerializedName("usedCount")
    val usedCount: String,
    @SerializedName("offlineCount")
    val offlineCount: String,
    @SerializedName("inputRoute")
    val inputRoute: String,
    @SerializedName("prodSeq")
    val prodSeq: String,
    @SerializedName("status")
    val status: String
)
