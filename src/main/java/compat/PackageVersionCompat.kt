package compat

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed version code as one Long on every API level.
 */
class PackageVersionCompat {
    object Impl {
        fun getVersionCode(info: PackageInfo): Long = PackageInfoCompat.getLongVersionCode(info)
    }
}
