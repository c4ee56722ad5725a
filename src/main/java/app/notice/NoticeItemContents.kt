package app.notice

import com.google.gson.annotations.SerializedName

//  Notice item contents data class
data class NoticeItemContents
(
    @SerializedName("alertTypeCode")
    val alertTypeCode: String,

    @SerializedName("docNum")
    val docNum: Int,

    @SerializedName("rNum")
    val rNum: Int,

    @SerializedName("boardSeq")
    val boardSeq: Int,

    @SerializedName("createDate")
    val createDate: String, //  Notice item creation date

    @SerializedName("contentType")
    val contentType: String,    //  Notice content type

    @SerializedName("title")
    val title: String,  //  Notice item title

    @SerializedName("contents")
    val contents: String,   //  Notice Item contents

    @SerializedName("readCount")
    val readCount: Int,     //  Notice item read count

    @SerializedName("url")
    val url: String,    //  Notice item url

    @SerializedName("data1")
    val data1: String,  //  Notice item data1

    @SerializedName("data2")
    val data2: String,  //  Notice item data2

    @SerializedName("data3")
    val data3: String,  //  Notice item data3

    @SerializedName("tag1")
    val tag1: String,   //  Notice item tag1

    @SerializedName("tag2")
    val tag2: String,   //  Notice item tag2

    @SerializedName("tag3")
    val tag3: String,   //  Notice item tag3

    @SerializedName("type")
    val type: String    //  Notice item type
)
