package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * 알림 설정 관련 SharedPreferences
 */
class AlertPreferences(context: Context) {

    /**
     * Lookups match on code, so each code must stay unique. If two entries shared a code, find
     * would return the first one.
     */
    enum class AlertType(val key: String, val code: Int, val index: Int) {
        TYPE_BOARD_DEVICE_OFFLINE("type_board_device_offline", 135, 0),    //장기 미접속 기기
        TYPE_BOARD_LICENSE_PURCHASED("type_board_license_purchased", 290, 1), //라이센스 구매 알림
        TYPE_BOARD_USAGE_RATE("type_board_usage_rate", 48, 2),             //사용률 알림
        TYPE_BOARD_DEVICE_REG_OVER("type_board_device_reg_over", 49, 3),   //초과 등록 알림
        TYPE_BOARD_LICENSE_EXPIRING("type_board_license_expiring", 50, 4), //라이센스 만료 예정 알림
        TYPE_BOARD_LICENSE_EXPIRED("type_board_license_expired", 51, 5),   //라이센스 만료 알림
        TYPE_BOARD_MALWARE_INFECTED("type_board_malware_infected", 52, 6), //악성코드 감염 알림
        TYPE_BOARD_POLICY_CHANGED("type_board_policy_changed", 53, 7),     //정책 변경 알림
        TYPE_BOARD_DEVICE_WARN("type_board_device_warn", 271, 8),  //장치 경고 알림
    }

    companion object {
        const val ALERT_PREFS_NAME = "asma_pref_alert"

        /**
         * Each call builds a new holder and a new AlertPreferences, so nothing is cached between
         * calls.
         */
        fun getInstance(context: Context) = AlertPreferencesHolder(context).alertPreferences
    }

    class AlertPreferencesHolder(context: Context) {
        val alertPreferences = AlertPreferences(context)
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(
            ALERT_PREFS_NAME,
            Context.MODE_PRIVATE
        )

    fun isAlertEnabled(code: Int): Boolean {
        // Unlisted codes always count as enabled. A listed type with no stored value defaults to
        // enabled too.
        val type = AlertType.values().find { it.code == code } ?: return true
        return preferences.getBoolean(type.key, true)
    }

}
