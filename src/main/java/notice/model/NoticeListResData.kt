/*
 * Top-level notice list response: a status string, the notice data and an errors object.
 */
package notice.model

import com.google.gson.annotations.SerializedName

data class NoticeListResData (
    @SerializedName("status")
    val status: String,
    @SerializedName("datas")
    val datas: NoticeListDatas,
    @SerializedName("errors")
    val errors: NoticeErrors
)
