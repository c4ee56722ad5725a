package store

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.dialog2.DeviceInfo
import app.dialog2.Logger
import app.receivers.ReceiverRegistrar
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.init.LauncherActivity
import fcm.FcmLoginHistoryData
import fcm.I18n
import fcm.I18nContents

/**
 * Shows the console's pushes to the user as notifications: a login notice (ASM1002) and a common
 * notice (ASM1003, already allowed by AlertPreferences in FcmManager). A tap opens the app through
 * LauncherActivity, so the device check and the PIN lock run first.
 */
class AuthNoticeStore(private val context: Context) {

    /**
     * Who logged in to the console and when. One notification per login (tag "login"); the same
     * login pushed twice replaces its own notification. A tap just opens the app.
     */
    fun saveLoginHistory(data: FcmLoginHistoryData) {
        val text = "${data.emp_name} (${data.emp_id}) ${data.login_date}"
        notify(context, ReceiverRegistrar.CHANNEL_AUTH, TAG_LOGIN, "${data.emp_id}|${data.login_date}".hashCode(),
            R.drawable.icon_menu_loginlog, context.getString(R.string.MENU_TXT01), text, launcherIntent(context))
    }

    /**
     * The notice in the phone's language (Korean, otherwise English). One notification per alert
     * type (tag "notice", id = the type's code); a tap opens the alert history of that type
     * ("from"=2, "alert.code"=the type).
     */
    fun saveCommonNotice(alertCodeType: String, i18n: I18n) {
        // Gson leaves a language missing from the push null: the other one is shown then.
        val wanted: I18nContents? = DeviceInfo.inPhoneLanguage(i18n.ko, i18n.en)
        val contents = wanted ?: DeviceInfo.inPhoneLanguage(i18n.en, i18n.ko) as I18nContents? ?: return
        val intent = launcherIntent(context)
            .putExtra("from", 2)
            .putExtra("alert.code", alertCodeType)
        notify(context, ReceiverRegistrar.CHANNEL_NOTICE, TAG_NOTICE, alertCodeType.toIntOrNull() ?: alertCodeType.hashCode(),
            R.drawable.icon_menu_alarm, contents.title, contents.contents, intent)
    }

    companion object {
        const val TAG_AUTH = "auth"
        const val TAG_LOGIN = "login"
        const val TAG_NOTICE = "notice"

        fun launcherIntent(ctx: Context): Intent = Intent(ctx, LauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        /**
         * Posts one notification whose tap starts [tapIntent]. The id is also the PendingIntent's
         * request code, so notifications with different extras keep their own.
         * Nothing is shown while notifications are off (API 33+: permission not granted).
         */
        fun notify(ctx: Context, channel: String, tag: String, id: Int, icon: Int,
                   title: String?, text: String?, tapIntent: Intent) {
            val manager = NotificationManagerCompat.from(ctx)
            if (!manager.areNotificationsEnabled()) {
                Logger.log("AuthNoticeStore", "notifications are off: $tag $id not shown")
                return
            }
            val pendingIntent = PendingIntent.getActivity(ctx, id, tapIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(ctx, channel)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(if (channel == ReceiverRegistrar.CHANNEL_AUTH) NotificationCompat.PRIORITY_HIGH
                             else NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            try {
                manager.notify(tag, id, notification)
            } catch (e: SecurityException) {
                Logger.e("AuthNoticeStore", e.message, e)
            }
        }
    }
}
