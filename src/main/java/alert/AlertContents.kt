/*
 * Holds one alert record parsed from JSON by Gson, where each @SerializedName fixes the JSON key
 * so the mapping still holds if a Kotlin property is renamed. Records arrive in the contents list
 * of AlertDatas, and the i18n field nests per-language I18n data.
 */
package alert

import com.google.gson.annotations.SerializedName

/**
 * Only i18n is declared nullable; every other field is typed as present in each record.
 */
data class AlertContents(
    @SerializedName("alertTypeCode")
    val alertTypeCode: String,
    @SerializedName("docNum")
    val docNum: Long,
    @SerializedName("rnum")
    val rnum: Long,
    @SerializedName("boardSeq")
    val boardSeq: Long,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("contents")
    val contents: String,
    @SerializedName("readCount")
    val readCount: Long,
    @SerializedName("fileSeq")
    val fileSeq: Long,
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("murl")
    val murl: String,
    @SerializedName("data1")
    val data1: String,
    @SerializedName("data2")
    val data2: String,
    @SerializedName("data3")
    val data3: String,
    @SerializedName("tag1")
    val tag1: String,
    @SerializedName("tag2")
    val tag2: String,
    @SerializedName("tag3")
    val tag3: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("i18n")
    val i18n: I18n?
)
