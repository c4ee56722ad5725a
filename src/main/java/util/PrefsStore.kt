package util

import android.content.Context
import app.preferences.SharedPrefsStore

/**
 * Context-taking access to the same preferences file as SharedPrefsStore, for callers (Java among
 * them) that hold a Context rather than relying on the process-start initialization.
 */
object PrefsStore {

    private fun prefs(context: Context) =
        context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        prefs(context).getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(context: Context, key: String, value: String) =
        prefs(context).edit().putString(key, value).apply()

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun remove(context: Context, vararg keys: String) {
        val editor = prefs(context).edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }
}
