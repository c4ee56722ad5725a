/*
 * Persists patch and notice data: a state code, a URL and a version, plus per-notice shown flags,
 * a preferred notice ID and patch version numbers. PatchNoticeKey entries carry their own
 * fallbacks, while PatchKey entries are bare key strings whose fallbacks are written inline in
 * each accessor. Every read and write goes straight to SharedPrefsStore.
 */
package app.preferences

/**
 * Patch & Notice State
 */
object PatchNoticePrefs {
    /**
     * When nothing is stored, the state falls back to NA's code "0", the URL to an empty string,
     * and the version to the string "0", not an Int.
     */
    enum class PatchNoticeKey(val key:String, val defaultValue:String){
        PATCH_NOTICE_STATE("asma_android_patch_notice_state", PatchNoticeState.NA.code),
        PATCH_NOTICE_URL("asma_android_patch_notice_url", ""),
        PATCH_NOTICE_VERSION("asma_android_patch_notice_version", "0"),
    }
    enum class PatchNoticeState(val code:String){
        NA("0"),
        NOTICE_NORMAL("1"),
        NOTICE_EOS("2"),
        PATCH_FORCE("3")
    }
    /**
     * Holds the raw code string rather than the enum, so callers compare it against
     * PatchNoticeState.code values.
     */
    var patchNoticeState: String
        get() = SharedPrefsStore.getString(PatchNoticeKey.PATCH_NOTICE_STATE.key, PatchNoticeKey.PATCH_NOTICE_STATE.defaultValue)
        set(value) = SharedPrefsStore.putString(PatchNoticeKey.PATCH_NOTICE_STATE.key, value)

    var patchNoticeUrl: String
        get() = SharedPrefsStore.getString(PatchNoticeKey.PATCH_NOTICE_URL.key, PatchNoticeKey.PATCH_NOTICE_URL.defaultValue)
        set(value) = SharedPrefsStore.putString(PatchNoticeKey.PATCH_NOTICE_URL.key, value)

    var patchNoticeVersion: String
        get() = SharedPrefsStore.getString(PatchNoticeKey.PATCH_NOTICE_VERSION.key, PatchNoticeKey.PATCH_NOTICE_VERSION.defaultValue)
        set(value) = SharedPrefsStore.putString(PatchNoticeKey.PATCH_NOTICE_VERSION.key, value)

    /**
     * 공지 및 패치 Key
     */
    enum class PatchKey(val key: String) {
        // PREFER_SHOW_STATE is only a prefix. The notice ID is appended to it, which gives one key
        // per notice.
        PREFER_NOTICE_ID("noti_id"), PREFER_SHOW_STATE("noti_"), CURR_VERSION("patch_current_version"),
        PATCH_VERSION("patch_version"), PATCH_OPTION("patch_optionYN");
    }

    /**
     * 특정 notiId의 공지 보여주기 상태
     */
    fun isNoticeShown(id: String): Boolean {
        // For id "42" the key is "noti_42". With no stored flag, the fallback true makes the
        // notice count as shown.
        return SharedPrefsStore.getBoolean(PatchKey.PREFER_SHOW_STATE.key + id, true)
    }

    /**
     * 특정 notiId의 공지 보여주기 상태 설정
     */
    fun setNoticeShown(id: String, shown: Boolean) {
        // Writes under the same prefixed key that isNoticeShown reads, so the same id must be
        // passed to both.
        SharedPrefsStore.putBoolean(PatchKey.PREFER_SHOW_STATE.key + id, shown)
    }

    /**
     * 선호하는 공지 ID
     */
    var preferNoticeId: String
        get() = SharedPrefsStore.getString(PatchKey.PREFER_NOTICE_ID.key, "notiid")
        set(value) = SharedPrefsStore.putString(PatchKey.PREFER_NOTICE_ID.key, value)

    /**
     * 현재 패치 버전
     */
    var currentVersion: Int
        get() = SharedPrefsStore.getInt(PatchKey.CURR_VERSION.key, 0)
        set(value) = SharedPrefsStore.putInt(PatchKey.CURR_VERSION.key, value)

    /**
     * 패치 버전
     */
    var patchVersion: Int
        get() = SharedPrefsStore.getInt(PatchKey.PATCH_VERSION.key, 0)
        set(value) = SharedPrefsStore.putInt(PatchKey.PATCH_VERSION.key, value)

    /**
     * 패치 옵션 활성화 상태
     */
    var isPatchOptionEnabled: Boolean
        get() = SharedPrefsStore.getBoolean(PatchKey.PATCH_OPTION.key, false)
        set(value) = SharedPrefsStore.putBoolean(PatchKey.PATCH_OPTION.key, value)
}
