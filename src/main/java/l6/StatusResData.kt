package l6

import com.google.gson.annotations.SerializedName

/**
 * Unread counts per board ("alert", "news"); status 200 means the counts are valid.
 */
class StatusResData {
    @SerializedName("status")
    var status = 0

    @SerializedName("datas")
    var datas: MessageCount? = null

    class MessageCount {
        @SerializedName("alert")
        var alert = 0

        @SerializedName("news")
        var news = 0
    }
}
