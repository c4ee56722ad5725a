/*
 * Notice list request with paging, keyword and sort options; all fields nullable, and Gson omits
 * null fields by default.
 */
package notice.model

import com.google.gson.annotations.SerializedName

data class NoticeListReqData(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("listPerPage")
    val listPerPage: Int?,
    @SerializedName("keyword")
    val keyword: String?,
    @SerializedName("sortField")
    val sortField: String?,
    @SerializedName("sortDir")
    val sortDir: String?
)
