/*
 * Pairs a count with a Gson-parsed list of AlertContents records.
 */
package alert

import com.google.gson.annotations.SerializedName

data class AlertDatas(
    @SerializedName("count")
    val count: Int,
    @SerializedName("contents")
    val contents: List<AlertContents>
)
