package app.notice

import com.google.gson.annotations.SerializedName

//  Notice errors data class
data class NoticeErrors
(
    @SerializedName("code")
    val code: String    //  error code
)
