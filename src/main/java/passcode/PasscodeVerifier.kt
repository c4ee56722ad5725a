package passcode

import android.content.Context
import crypto.PasscodeStore

/**
 * Checks a typed PIN against the one the user set (stored encrypted by PasscodeStore).
 */
object PasscodeVerifier {

    /**
     * False when no PIN is stored or it cannot be read.
     */
    fun matches(context: Context, pinCode: String): Boolean {
        val store = PasscodeStore(context)
        // A PIN still under the legacy RSA key is read from there until refreshPasscode moved it.
        val stored = store.readEncryptedPasscode().orEmpty().ifEmpty { store.loadPasscode().orEmpty() }
        return stored.isNotEmpty() && stored == pinCode
    }
}
