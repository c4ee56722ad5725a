/*
 * Request parameters for fetching alert history: paging, a date range, board type codes and sort
 * options.
 */
package alert

import com.google.gson.annotations.SerializedName

/**
 * Every field except securityManagerReq is nullable, and with Gson's default settings null fields
 * are left out of the JSON.
 */
data class AlertHistoryReqData(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("listPerPage")
    val listPerPage: Int?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("limitDate")
    val limitDate: String?,
    @SerializedName("boardTypeCodes")
    val boardTypeCodes: Array<String>?,
    @SerializedName("sortField")
    val sortField: String?,
    @SerializedName("sortDir")
    val sortDir: String?,
    @SerializedName("securityManagerReq")
    val securityManagerReq: String
)
