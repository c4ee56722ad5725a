package security.fingerprint

import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager

/**
 * Tells whether fingerprint unlock can be offered, as one code from the FingerprintManager state.
 * Codes 0 and 1 mean it can be offered (PinCodeSettingActivity asks about it only then); 2 means
 * it cannot.
 */
@Suppress("DEPRECATION")
object FingerprintUtil {

    /** Sensor present, at least one fingerprint enrolled, secure lock screen. */
    const val AVAILABLE = 0

    /**
     * Sensor present and secure lock screen, but no fingerprint enrolled yet. It can be offered:
     * the user may enroll one later, and the lock uses it only once one is enrolled.
     */
    const val NOT_ENROLLED = 1

    /**
     * No fingerprint sensor or FingerprintManager; or no secure lock screen (PIN, pattern or
     * password), so none can be enrolled; or the state may not be read (USE_FINGERPRINT not
     * granted).
     */
    const val UNAVAILABLE = 2

    @JvmStatic
    fun getAvailability(ctx: Context): Int {
        val manager = ctx.getSystemService(FingerprintManager::class.java) ?: return UNAVAILABLE
        return try {
            val keyguard = ctx.getSystemService(KeyguardManager::class.java)
            when {
                !manager.isHardwareDetected || keyguard == null || !keyguard.isKeyguardSecure -> UNAVAILABLE
                !manager.hasEnrolledFingerprints() -> NOT_ENROLLED
                else -> AVAILABLE
            }
        } catch (e: SecurityException) {
            UNAVAILABLE
        }
    }
}
