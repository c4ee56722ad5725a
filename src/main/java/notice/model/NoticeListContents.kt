/*
 * Holds one notice entry as Gson maps it from the JSON keys named in each SerializedName
 * annotation. Every field is a non-null Kotlin type, but Gson sets fields reflectively, so a key
 * missing from the JSON can still leave a field null at runtime. Instances sit in
 * NoticeListDatas.contents.
 */
package notice.model

import com.google.gson.annotations.SerializedName

data class NoticeListContents(
    @SerializedName("alertTypeCode") val alertTypeCode: String,
    @SerializedName("docNum") val docNum: Int,
    @SerializedName("rNum") val rNum: Int,
    @SerializedName("boardSeq") val boardSeq: Int,
    @SerializedName("createDate") val createDate: String,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("title") val title: String,
    @SerializedName("contents") val contents: String,
    @SerializedName("readCount") val readCount: Int,
    @SerializedName("url") val url: String,
    @SerializedName("murl") val murl: String,
    @SerializedName("data1") val data1: String,
    @SerializedName("data2") val data2: String,
    @SerializedName("data3") val data3: String,
    @SerializedName("tag1") val tag1: String,
    @SerializedName("tag2") val tag2: String,
    @SerializedName("tag3") val tag3: String,
    @SerializedName("type") val type: String
)
