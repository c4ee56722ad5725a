/*
 * Exercises the PIN setting screen by pressing keypad views and idling the main looper until the
 * screen answers. A mismatched second entry sends the user back to the first entry; a matching one
 * finishes with RESULT_OK and leaves the PIN encrypted in preferences through PasscodeStore.
 * Because setUp creates the PIN key before each test, a test can delete it to reach the
 * storage-failure path. The fingerprint test turns on the hardware and secure-lock shadows before
 * the screen opens and expects a dialog in place of an immediate finish.
 */
package com.telsarix.securitymanager.pincode

import android.app.Activity
import android.app.KeyguardManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.TextView
import app.preferences.SharedPrefsStore
import com.telsarix.securitymanager.R
import crypto.AesKeystore
import crypto.PasscodeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import support.AppHost
import support.idleUntil
import util.PrefsStore
import java.security.KeyStore

/** Step 4: the app PIN, typed twice on the keypad, stored encrypted; then the fingerprint question. */
@RunWith(RobolectricTestRunner::class)
class PinCodeSettingActivityTest {
    @get:Rule
    val host = AppHost()

    @Before
    fun setUp() {
        // The launcher makes the PIN key at each start.
        PasscodeStore(RuntimeEnvironment.getApplication()).refreshPasscode()
    }

    private fun open() = Robolectric.buildActivity(PinCodeSettingActivity::class.java).setup().get()

    /**
     * The text and colour of tv_pw_des carry the screen's prompt or warning, and every wait and
     * assertion on a message reads them.
     */
    private fun message(activity: Activity) = activity.findViewById<TextView>(R.id.tv_pw_des)

    /** Types the PIN, then waits for the screen's answer: the message [then], or the end. */
    private fun type(activity: Activity, pin: String, then: Int? = null) {
        // Each digit character picks its key by its distance from '0'. For example, '7' - '0' = 7
        // selects R.id.key7.
        pin.forEach { activity.findViewById<View>(RegistrationTest.keyIds[it - '0']).performClick() }
        // With no message given, the wait ends only once the activity is finishing; otherwise it
        // ends when the prompt shows exactly that string.
        idleUntil { if (then == null) activity.isFinishing else message(activity).text == activity.getString(then) }
    }

    @Test
    fun pinTwiceWithMismatchRestartStoresItEncrypted() {
        val activity = open()
        assertEquals(activity.getString(R.string.PASW_SET_TXT01), message(activity).text)
        type(activity, "1234", R.string.PASW_SET_TXT02)
        // 1243 differs from 1234 only in its last two digits, and that is enough to get the
        // PASW_SET_TXT04 warning.
        type(activity, "1243", R.string.PASW_SET_TXT04)
        assertEquals(activity.getColor(R.color.pw_warn), message(activity).currentTextColor)
        // After the mismatch the first digit field is empty again, so the next four digits count
        // as a fresh first entry.
        assertEquals("", activity.findViewById<TextView>(R.id.tv_pw1).text.toString())
        type(activity, "2580", R.string.PASW_SET_TXT02)
        assertFalse(activity.isFinishing)
        type(activity, "2580")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Read through PasscodeStore, the value decrypts to the typed PIN, while the raw
        // preference checked below is non-empty and never holds the digits.
        assertEquals("2580", PasscodeStore(activity).readEncryptedPasscode())
        val stored = PrefsStore.getString(activity, "res_enc_passcode", "")
        assertTrue(stored.isNotEmpty() && !stored.contains("2580"))
        assertTrue(PrefsStore.getBoolean(activity, "show_intro", false))
        // With the default fingerprint shadow no fingerprint choice is recorded, because the
        // screen finishes without asking.
        assertFalse(activity.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).contains("ASMA_FP"))
    }

    @Test
    fun pinThatCannotBeStoredTurnsNoLockOn() {
        // The keystore has lost the PIN key.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(AesKeystore.KEY_ALIAS)
        // The key is deleted after setUp made it, so storing fails: the screen still finishes,
        // shows the PASW_SET_TOAST01 toast and leaves show_intro unset.
        val activity = open()
        type(activity, "2580", R.string.PASW_SET_TXT02)
        type(activity, "2580")
        assertEquals(activity.getString(R.string.PASW_SET_TOAST01), ShadowToast.getTextOfLatestToast())
        assertFalse(PrefsStore.getBoolean(activity, "show_intro", false))
    }

    @Test
    fun fingerprintQuestionWhereAFingerCanBeUsed() {
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setIsHardwareDetected(true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        val activity = open()
        type(activity, "1357", R.string.PASW_SET_TXT02)
        "1357".forEach { activity.findViewById<View>(RegistrationTest.keyIds[it - '0']).performClick() }
        // The second entry is typed without type() because the screen answers with a dialog, and
        // type() waits only for a finish or a message.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.PASW_SET_FING_TTL01), dialog.findViewById<TextView>(R.id.tv_ttl).text)
        assertFalse(activity.isFinishing)
        dialog.findViewById<View>(R.id.btn_right).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(PrefsStore.getBoolean(activity, "ASMA_FP", false))
    }
}
