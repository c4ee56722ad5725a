package permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.permission.PermissionItem
import app.permission.PermissionState
import com.telsarix.securitymanager.R

/**
 * A runtime permission the app asks for: the system setting items it covers, its name, and the
 * API level from which it must be requested.
 */
enum class PermissionType(
    val permission: String,
    val minSdk: Int,
    val items: List<PermissionItem>,
    @StringRes val nameRes: Int
) {
    NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU,
        listOf(PermissionItem.NOTIFICATION), R.string.DMOS_USE_ALER_TXT04);

    /**
     * DENIED_NOSHOW: refused and the system no longer shows its prompt (read after a refusal).
     */
    fun getState(activity: Activity): PermissionState = when {
        Build.VERSION.SDK_INT < minSdk -> PermissionState.NO_REQUIRED
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ->
            PermissionState.GRANTED
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> PermissionState.DENIED
        else -> PermissionState.DENIED_NOSHOW
    }
}
