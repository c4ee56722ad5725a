package message

import com.google.gson.annotations.SerializedName

/**
 * Answer to clearing a board's unread count.
 */
data class MessageReadResData(
    @SerializedName("status") val status: Int)
