/*
 * Pairs a notice count with its list of notice entries.
 */
package notice.model

import com.google.gson.annotations.SerializedName

data class NoticeListDatas (
    @SerializedName("count")
    val count: Int,
    @SerializedName("contents")
    val contents: List<NoticeListContents>
)
