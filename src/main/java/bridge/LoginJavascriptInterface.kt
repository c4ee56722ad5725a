package bridge

import android.app.Activity
import android.webkit.JavascriptInterface
import app.dialog2.Logger
import app.preferences.AccountPrefs
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

/**
 * The "ASMAWV" object of the console's mobile-web login page. The page calls
 * loginResult(json) with {"result":"Y", accessToken, refreshToken, empSeq, email} when the user
 * signed in, or {"result":"N", message} when not. On "Y" the account is stored and onComplete runs,
 * otherwise onError; both on the UI thread (the page calls from a WebView thread).
 *
 * @param loginMode true for the registration login of the setup, false for a re-login
 */
class LoginJavascriptInterface(
    private val activity: Activity,
    private val loginMode: Boolean,
    private val onComplete: () -> Unit,
    private val onError: () -> Unit
) {

    private class LoginResult(
        @SerializedName("result") val result: String?,
        @SerializedName("accessToken") val accessToken: String?,
        @SerializedName("refreshToken") val refreshToken: String?,
        @SerializedName("empSeq") val empSeq: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("message") val message: String?)

    @JavascriptInterface
    fun loginResult(json: String?) {
        val answer = try {
            Gson().fromJson(json, LoginResult::class.java)
        } catch (e: JsonParseException) {
            Logger.e(TAG, "login result not readable: $json", e)
            null
        }
        val accessToken = answer?.accessToken
        if (answer?.result == "Y" && !accessToken.isNullOrEmpty()) {
            AccountPrefs.accessToken = accessToken
            AccountPrefs.refreshToken = answer.refreshToken.orEmpty()
            AccountPrefs.empSeq = answer.empSeq.orEmpty()
            AccountPrefs.loginEmail = answer.email.orEmpty()
            Logger.log(TAG, "login ok (loginMode=$loginMode)")
            activity.runOnUiThread { onComplete() }
        } else {
            Logger.log(TAG, "login failed: ${answer?.message}")
            activity.runOnUiThread { onError() }
        }
    }

    companion object {
        private const val TAG = "LoginJavascriptInterface"
    }
}
