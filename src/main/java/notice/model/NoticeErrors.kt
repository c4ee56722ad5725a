/*
 * Holds the error code from a notice response's errors object.
 */
package notice.model

import com.google.gson.annotations.SerializedName

data class NoticeErrors (
    @SerializedName("code")
    val code: String
)
