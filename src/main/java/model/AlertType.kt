package model

import android.content.Context
import com.telsarix.securitymanager.R

/**
 * Alert types of the alert-history filter, in the order the type sheet lists them. code is the
 * board type code sent as boardTypeCodes to /notice/alert (and carried by the "alert.code" push
 * extra); ALL ("0") means no type filter. The other nine follow AlertPreferences.AlertType, whose
 * titles are R.array.board_type_title in the same order, so titleIndex is the entry of that array.
 */
enum class AlertType(val code: String, private val titleIndex: Int) {
    ALL("0", -1),
    INACTIVE_ACCOUNT("135", 0),
    LICENSE_PURCHASE("290", 1),
    USAGE("48", 2),
    REGISTER_EXCEED("49", 3),
    LICENSE_EXPIRATION_WARNING("50", 4),
    LICENSE_EXPIRATION("51", 5),
    MALWARE_INFECTION("52", 6),
    POLICY_CHANGED("53", 7),
    SECURITY_WEAKNESS("271", 8);

    /**
     * ALL has no entry in board_type_title; it is titled "All" (ALERT_ALL).
     */
    fun getTitle(context: Context): String =
        if (titleIndex < 0) context.getString(R.string.ALERT_ALL)
        else context.resources.getStringArray(R.array.board_type_title)[titleIndex]
}
