/*
 * Stores the push registration ID as one string property in SharedPrefsStore, falling back to an
 * empty string when unset.
 */
package app.preferences

/**
 * FCM 푸시 Id
 */
object PushIdPrefs {

    enum class PushIdKey(val key: String, val defaultValue: String) {
        FCM_PUSH_ID("fcm_push_id", ""),
    }

    var pushId: String
        get() = SharedPrefsStore.getString(PushIdKey.FCM_PUSH_ID.key, PushIdKey.FCM_PUSH_ID.defaultValue)
        set(value) = SharedPrefsStore.putString(PushIdKey.FCM_PUSH_ID.key, value)
}
