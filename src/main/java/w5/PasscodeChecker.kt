package w5

import android.content.Context
import crypto.PasscodeStore

/**
 * Whether the app lock has a usable credential: a PIN is stored and can be read back. Fingerprint
 * unlock only stands in for that PIN, so without one there is nothing to enroll with.
 */
object PasscodeChecker {

    fun isEnrolled(context: Context): Boolean =
        !PasscodeStore(context).readEncryptedPasscode().isNullOrEmpty()
}
