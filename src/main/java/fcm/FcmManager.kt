/*
 * Handles incoming Firebase data messages and token refreshes. onMessageReceived reads msg_id,
 * turns the whole data map back into JSON and parses it with parseJson into the payload class for
 * that type. Device-auth data is broadcast within the app, login history is saved to
 * AuthNoticeStore, and common notices are saved only when their alert type is enabled. Messages
 * with no msg_id, an unknown msg_id, or a payload that fails to parse are dropped. onNewToken
 * stores the new token in PushIdPrefs.
 */
package fcm

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.json.JSONObject
import app.preferences.AlertPreferences
import app.preferences.PushIdPrefs
import store.AuthNoticeStore
import app.dialog2.Logger
import com.telsarix.securitymanager.utils.ForeBackChecker

class FcmManager {

    fun onMessageReceived(ctx: Context, remoteMessage: RemoteMessage) {
        // Logs a copy of the map without the otp key, so the one-time code never reaches the log.
        Logger.i("fcm data = ${remoteMessage.data - DevAuthKey.OTP.value}")

        val rawData = remoteMessage.data

        val notifiedType: String = rawData[FcmMessageType.KEY.value] ?: return
        val jsonObj = JSONObject(rawData)
        when (notifiedType) {
            FcmMessageType.DEV_AUTH.value -> {
                val dto = parseJson(jsonObj.toString(), FcmDevAuthData::class.java)
                Logger.i("${dto?.copy(otp = null)}")
                if (dto == null) return
                val intent = Intent(ForeBackChecker.ACTION_NOTIFIED)
                // Limits delivery to receivers in this app's own package.
                intent.setPackage(ctx.packageName)
                intent.putExtra("auth.data", dto)
                ctx.sendBroadcast(intent)
            }
            FcmMessageType.LOGIN_HISTORY.value -> {
                val rawJson = jsonObj.toString()
                val dto = parseJson(rawJson, FcmLoginHistoryData::class.java)
                Logger.i("$dto")
                if (dto == null) return
                val localStore = AuthNoticeStore(ctx)
                localStore.saveLoginHistory(dto)
            }
            FcmMessageType.COMMON_NOTICE.value -> {
                val dto = parseJson(jsonObj.toString(), FcmCommonNoticeData::class.java)
                Logger.i("$dto")
                if (dto == null) return

                val pref = AlertPreferences.getInstance(ctx)
                // Disabled alert types are dropped before the nested i18n JSON is parsed or
                // anything is stored.
                if (!pref.isAlertEnabled(dto.alert_code_type.toInt())) return
                val i18n = parseJson(dto.i18n, I18n::class.java) ?: return

                val localStore = AuthNoticeStore(ctx)
                localStore.saveCommonNotice(dto.alert_code_type, i18n)
            }
        }
    }

    fun onNewToken(newToken: String) {
        Logger.d("TAG", "FCMManager token: $newToken")
        PushIdPrefs.pushId = newToken
    }

    /**
     * Returns null on a JSON syntax error and logs it; other exceptions reach the caller.
     */
    fun <T> parseJson(rawJson: String, type: Class<T>): T? {
        return try {
            val gson = GsonBuilder().disableHtmlEscaping().create()
            gson.fromJson(rawJson, type)
        } catch (e: JsonSyntaxException) {
            Logger.e("TAG", e.message, e)
            null
        }
    }
}
