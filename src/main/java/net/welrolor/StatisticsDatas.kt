/*
 * This Gson-mapped statistics payload holds a total employee count and one object with the count
 * breakdown.
 */
package net.welrolor

import com.google.gson.annotations.SerializedName

data class StatisticsDatas(
    @SerializedName("empTotalCount") val empTotalCount: Int,
    @SerializedName("statistics") val statistics: StatisticsItemData,
)
