package security.fingerprint

import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager

/**
 * Tells whether fingerprint unlock can be offered, as one code from the FingerprintManager state.
 * Codes 0 and 1 mean it can be offered (PinCodeSettingActivity asks about it only then); the
 * others mean it cannot.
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

    /** Sensor present but no secure lock screen (PIN, pattern or password), so none can be enrolled. */
    const val KEYGUARD_NOT_SECURE = 2

    /** No fingerprint sensor, or no FingerprintManager on this device. */
    const val NO_HARDWARE = 3

    /** The fingerprint state may not be read (USE_FINGERPRINT not granted). */
    const val NOT_PERMITTED = 4

    @JvmStatic
    fun getAvailability(ctx: Context): Int {
        val manager = ctx.getSystemService(FingerprintManager::class.java) ?: return NO_HARDWARE
        return try {
            val keyguard = ctx.getSystemService(KeyguardManager::class.java)
            when {
                !manager.isHardwareDetected -> NO_HARDWARE
                keyguard == null || !keyguard.isKeyguardSecure -> KEYGUARD_NOT_SECURE
                !manager.hasEnrolledFingerprints() -> NOT_ENROLLED
                else -> AVAILABLE
            }
        } catch (e: SecurityException) {
            NOT_PERMITTED
        }
    }
}
