/*
 * Handles the notification permission: it requests it at runtime, checks whether notifications are
 * on, and opens this app's system details page while logging that event.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import base.BaseActivity
import app.tracking.EventTracker

object PermissionHelper {

    /**
     * 알림권한 요청
     */
    fun requestNotificationPermission(activity: BaseActivity, grantedResult: (Boolean) -> Unit, needSetting: () -> Unit){

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33). On older
        // versions needSetting is called instead, so the caller can send the user to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestPermission(Manifest.permission.POST_NOTIFICATIONS, grantedResult)
        } else {
            needSetting()
        }

    }

    /**
     * 알림권한 On/Off 여부 확인
     */
    fun isNotificationEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openAppSettings(activity: BaseActivity, needSetting: (() -> Unit)? = null){

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))

        activity.launchForResult(intent) { needSetting?.invoke() }

        EventTracker.track(activity, PermissionEvent.OPEN_APP_SETTINGS)
    }
}
