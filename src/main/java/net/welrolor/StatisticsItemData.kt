/*
 * Gson builds this class, in which every count is a non-null Int. The default reflective adapter
 * does not call the Kotlin constructor, so a key missing from the JSON leaves its count at 0
 * instead of failing.
 */
package net.welrolor

import com.google.gson.annotations.SerializedName

/**
 * Blank lines split the properties into groups: device, employee and offline counts; per-platform
 * counts; warning counts ending with two scan counts; and the dom and mobiDom counts. Each
 * property name matches its JSON key.
 */
data class StatisticsItemData(
    @SerializedName("deviceCount") val deviceCount: Int,
    @SerializedName("empCount") val empCount: Int,
    @SerializedName("offlineCount") val offlineCount: Int,

    @SerializedName("windowsCount") val windowsCount: Int,
    @SerializedName("macCount") val macCount: Int,
    @SerializedName("windowsServerCount") val windowsServerCount: Int,
    @SerializedName("linuxServerCount") val linuxServerCount: Int,
    @SerializedName("esaWindowsCount") val esaWindowsCount: Int,

    @SerializedName("totalWarningCount") val totalWarningCount: Int,
    @SerializedName("v3WarningCount") val v3WarningCount: Int,
    @SerializedName("v3WindowsWarningCount") val v3WindowsWarningCount: Int,
    @SerializedName("esaWindowsWarningCount") val esaWindowsWarningCount: Int,
    @SerializedName("macWarningCount") val macWarningCount: Int,
    @SerializedName("windowServerWarningCount") val windowServerWarningCount: Int,
    @SerializedName("linuxWarningCount") val linuxWarningCount: Int,
    @SerializedName("esaWarningCount") val esaWarningCount: Int,
    @SerializedName("windowsOsWarningCount") val windowsOsWarningCount: Int,
    @SerializedName("v3AndroidWarningCount") val v3AndroidWarningCount: Int,
    @SerializedName("v3ScanCount") val v3ScanCount: Int,
    @SerializedName("esaScanCount") val esaScanCount: Int,

    @SerializedName("domMacCount") val domMacCount: Int,
    @SerializedName("domWindowCount") val domWindowCount: Int,
    @SerializedName("domLinuxCount") val domLinuxCount: Int,
    @SerializedName("mobiDomWindowCount") val mobiDomWindowCount: Int,
    @SerializedName("mobiDomLinuxCount") val mobiDomLinuxCount: Int,
)
