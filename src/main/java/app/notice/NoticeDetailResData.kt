package app.notice

import com.google.gson.annotations.SerializedName

/**
 * One notice by its boardSeq.
 */
data class NoticeDetailResData(
    @SerializedName("status") val status: String,
    @SerializedName("datas") val datas: NoticeItemContents?,
    @SerializedName("errors") val errors: List<NoticeErrors>?)
