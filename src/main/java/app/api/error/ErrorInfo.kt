package app.api.error

import app.loginhistory2.LoginHistoryErrors
import com.google.gson.annotations.SerializedName

/**
 * An error answer of the console: the HTTP status and the error codes of its body.
 */
class ErrorInfo(
    val status: Int,
    @SerializedName("errors") val errors: List<LoginHistoryErrors>?
)
