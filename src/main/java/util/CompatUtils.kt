/*
 * Each helper checks SDK_INT on every call and uses the typed API 33 overload there and the
 * deprecated one below it.
 */
package util

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcelable

/**
 * Calls whose platform form changed at API 33, made once for every API level.
 */
object CompatUtils {

    fun getPackageInfo(pm: PackageManager, packageName: String, flags: Int): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // PackageInfoFlags takes a long, so the Int flags are widened with their bits
            // unchanged.
            pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(packageName, flags)
        }

    fun <T : Parcelable> getParcelableExtra(intent: Intent, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(key, clazz)
        } else {
            // The older overload infers T from the return type and does not check it against
            // clazz.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(key)
        }
}
