/*
 * Fetches and activates Firebase Remote Config on each attach call, copies six string values into
 * the patch-notice and support-URL prefs on success, then reports the outcome to the caller.
 */
package bootstrap

import android.app.Activity
import app.preferences.PatchNoticePrefs
import app.preferences.PatchNoticePrefs.PatchNoticeKey
import app.preferences.SupportUrlPrefs
import app.preferences.SupportUrlPrefs.SupportUrlKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads the console's remote settings (patch notice, support pages) into the prefs, then tells
 * the launcher. A key the console does not publish keeps its stored value.
 */
object SecurityBootstrap {

    fun <T> attach(activity: T) where T : Activity, T : InitFinishedListener {
        val config = FirebaseRemoteConfig.getInstance()
        // Scoping the listener to the activity means Firebase removes it when that activity stops.
        config.fetchAndActivate().addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                // An empty string, which getString returns for an absent key, skips the store
                // call.
                fun read(key: String, store: (String) -> Unit) =
                    config.getString(key).takeIf { it.isNotEmpty() }?.let(store)
                read(PatchNoticeKey.PATCH_NOTICE_STATE.key) { PatchNoticePrefs.patchNoticeState = it }
                read(PatchNoticeKey.PATCH_NOTICE_URL.key) { PatchNoticePrefs.patchNoticeUrl = it }
                read(PatchNoticeKey.PATCH_NOTICE_VERSION.key) { PatchNoticePrefs.patchNoticeVersion = it }
                read(SupportUrlKey.CUSTOMER_SUPPORT_URL.key) { SupportUrlPrefs.customerSupportUrl = it }
                read(SupportUrlKey.BUSINESS_CUSTOMER_SUPPORT_URL.key) { SupportUrlPrefs.businessCustomerSupportUrl = it }
                read(SupportUrlKey.SECURITY_CENTER_URL.key) { SupportUrlPrefs.securityCenterUrl = it }
            }
            // Runs on failure too, with false, after no pref was written.
            activity.onInitFinished(task.isSuccessful)
        }
    }
}
