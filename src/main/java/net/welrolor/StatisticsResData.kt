/*
 * This is the top-level statistics response, and datas holds the employee total and the count
 * breakdown.
 */
package net.welrolor

import com.google.gson.annotations.SerializedName

data class StatisticsResData(
    @SerializedName("status") val status: Int,
    @SerializedName("datas") val datas: StatisticsDatas,
)
