package q5

import android.content.Context
import app.receivers.ReceiverRegistrar
import com.telsarix.securitymanager.R
import fcm.FcmDevAuthData
import store.AuthNoticeStore

/**
 * A console login waits for approval while the app is not in front (push ASM1001): a notification
 * whose tap opens LauncherActivity with "from"=3 and "auth.data", which the main screen hands on to
 * SecondAuthActivity.
 */
class ApprovalNotifier(private val context: Context) {

    /**
     * Only one approval is pending at a time, so a newer one replaces the shown notification
     * (tag "auth", id 1001).
     */
    fun handleAuthData(data: FcmDevAuthData) {
        val intent = AuthNoticeStore.launcherIntent(context)
            .putExtra("from", 3)
            .putExtra("auth.data", data)
        AuthNoticeStore.notify(context, ReceiverRegistrar.CHANNEL_AUTH, AuthNoticeStore.TAG_AUTH, NOTIFICATION_ID,
            R.drawable.icon_menu_loginlog, context.getString(R.string.NOTI_TXT03),
            context.getString(R.string.NOTI_DES03), intent)
    }

    companion object {
        const val NOTIFICATION_ID = 1001
    }
}
