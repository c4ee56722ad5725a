/*
 * Pairs each permission entry with its display string resource.
 */
package app.permission

import androidx.annotation.StringRes
import com.telsarix.securitymanager.R

enum class PermissionItem(@StringRes val resId: Int) {
    NOTIFICATION(R.string.DMOS_SYST_SETT_TXT01);
}
