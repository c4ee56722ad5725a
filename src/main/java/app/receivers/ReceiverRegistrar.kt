package app.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.telsarix.securitymanager.R

/**
 * Registers the notification channels that the console's pushes arrive on: the login-approval
 * channel and the notice channel. Below API 33 at process start; from API 33 after the
 * notification permission step.
 */
class ReceiverRegistrar(private val context: Context) {

    fun registerAuthChannel() = register(CHANNEL_AUTH, R.string.channel_auth_name, NotificationManager.IMPORTANCE_HIGH)

    fun registerNoticeChannel() = register(CHANNEL_NOTICE, R.string.channel_notice_name, NotificationManager.IMPORTANCE_DEFAULT)

    private fun register(id: String, name: Int, importance: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(id, context.getString(name), importance))
    }

    companion object {
        const val CHANNEL_AUTH = "asma_auth"
        const val CHANNEL_NOTICE = "asma_notice"
    }
}
