/*
 * Keeps the signed-in account's access token, refresh token, employee sequence and login email as
 * string properties backed by SharedPrefsStore. Each getter and setter passes straight to the
 * store with the key from AccountKey, so this object holds no state of its own.
 */
package app.preferences

/**
 * 등록 계정 정보
 */
object AccountPrefs {

    /**
     * Each entry pairs a storage key with the fallback its getter passes on a read. All four fall
     * back to an empty string, and the properties are non-null Strings.
     */
    enum class AccountKey(val key: String, val defaultValue: String) {
        ACCESS_TOKEN("accessToken", ""),
        REFRESH_TOKEN("refreshToken", ""),
        EMP_SEQUENCE("empSeq", ""),
        LOGIN_EMAIL("loginEmail", ""),
    }
    var accessToken: String
        get() = SharedPrefsStore.getString(AccountKey.ACCESS_TOKEN.key, AccountKey.ACCESS_TOKEN.defaultValue)
        set(value) = SharedPrefsStore.putString(AccountKey.ACCESS_TOKEN.key, value)

    var empSeq: String
        get() = SharedPrefsStore.getString(AccountKey.EMP_SEQUENCE.key, AccountKey.EMP_SEQUENCE.defaultValue)
        set(value) = SharedPrefsStore.putString(AccountKey.EMP_SEQUENCE.key, value)

    var loginEmail: String
        get() = SharedPrefsStore.getString(AccountKey.LOGIN_EMAIL.key, AccountKey.LOGIN_EMAIL.defaultValue)
        set(value) = SharedPrefsStore.putString(AccountKey.LOGIN_EMAIL.key, value)

    var refreshToken: String
        get() = SharedPrefsStore.getString(AccountKey.REFRESH_TOKEN.key, AccountKey.REFRESH_TOKEN.defaultValue)
        set(value) = SharedPrefsStore.putString(AccountKey.REFRESH_TOKEN.key, value)
}
