package model

import androidx.annotation.StringRes
import com.telsarix.securitymanager.R

/**
 * Alert types of the alert-history filter, in the order the type sheet lists them. code is the
 * board type code sent as boardTypeCodes to /notice/alert (and carried by the "alert.code" push
 * extra); ALL ("0") means no type filter. titleRes is the type's title; ALL is titled "All".
 */
enum class AlertType(val code: String, @StringRes val titleRes: Int) {
    ALL("0", R.string.ALERT_ALL),
    INACTIVE_ACCOUNT("135", R.string.ALERT_INACTIVE_ACCOUNT),
    LICENSE_PURCHASE("290", R.string.ALERT_LICENSE_PURCHASE),
    USAGE("48", R.string.ALERT_USAGE),
    REGISTER_EXCEED("49", R.string.ALERT_REGISTER_EXCEED),
    LICENSE_EXPIRATION_WARNING("50", R.string.ALERT_LICENSE_EXPIRATION_WARNING),
    LICENSE_EXPIRATION("51", R.string.ALERT_LICENSE_EXPIRATION),
    MALWARE_INFECTION("52", R.string.ALERT_MALWARE_INFECTION),
    POLICY_CHANGED("53", R.string.ALERT_POLICY_CHANGED),
    SECURITY_WEAKNESS("271", R.string.ALERT_SECURITY_WEAKNESS)
}
