/*
 * Tests the app lock under Robolectric: PinCodeActivity in its check types, the lock that appears
 * when the app returns to the foreground, and the fingerprint dialog the PIN screen shows. Each
 * screen is chosen through the key_pin_code_type extra. The screens' timers are passed by idling
 * the main looper for fixed spans. The fingerprint tests set the shadow FingerprintManager to
 * report hardware and an enrolled finger, then drive its success and error callbacks directly.
 */
package com.telsarix.securitymanager.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.init.LauncherActivity
import com.telsarix.securitymanager.init.Phone
import com.telsarix.securitymanager.pincode.PinCodeActivity
import com.telsarix.securitymanager.setting.ProductInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import security.fingerprint.FingerprintDialogHandler
import java.time.Duration
import support.AppHost
import support.idleUntil

/** The app lock: the PIN screen in its check types and the lock on return to the foreground. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    @get:Rule
    val host = AppHost()

    @Before
    fun setUp() {
        // Sets up the lock so that typing Phone.PIN unlocks every check below.
        Phone.setPin()
    }

    /** The screens wait a moment (200 ms after the 4th digit, 100 ms after a finger) before acting. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Passes the check type as the raw extra. 2 is the type the foreground lock uses; 3 and 4 are
     * the checks the settings hub starts.
     */
    private fun pinScreen(type: Int) = Robolectric.buildActivity(PinCodeActivity::class.java,
        Intent().putExtra("key_pin_code_type", type)).setup().get()

    @Test
    fun wrongPinWarnsWithAFreshKeypadAndTheRightOneUnlocks() {
        val lock = pinScreen(2)
        // Type 2 hides the close button, so the foreground lock can only be left by unlocking.
        assertEquals(View.GONE, lock.findViewById<View>(R.id.btn_close).visibility)
        Phone.type(lock, "1111")
        later()
        assertEquals(lock.getString(R.string.PASW_CHNG_TXT02), lock.findViewById<TextView>(R.id.tv_pw_des).text.toString())
        assertFalse(lock.isFinishing)
        // After a wrong PIN, the warning shows, the screen stays open and the first digit field is
        // empty, so entry starts over.
        assertEquals("", lock.findViewById<TextView>(R.id.tv_pw1).text.toString())
        Phone.type(lock, Phone.PIN)
        later()
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
    }

    @Test
    fun checksFromSettingsCanBeClosed() {
        // Both settings checks offer a close button, and it ends the check with RESULT_CANCELED.
        for (type in listOf(3, 4)) {
            val check = pinScreen(type)
            check.findViewById<View>(R.id.btn_close).performClick()
            assertTrue(check.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(check).resultCode)
        }
    }

    @Test
    fun returnToTheForegroundLocksAnyScreenButThePinAndLauncher() {
        // Takes a screen to the background and back, and returns the PIN lock it started on
        // return, or null if none was started.
        fun locks(type: Class<out Activity>, intent: Intent? = null): IntentForResult? {
            val screen = Robolectric.buildActivity(type, intent).setup()
            val shadow = shadowOf(screen.get())
            // Drains any start-for-result made during setup, so only starts made on return are
            // counted.
            while (shadow.nextStartedActivityForResult != null) continue
            // To the background: ProcessLifecycleOwner reports the stop 700 ms after the last pause.
            screen.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            // restart then resume is the return to the foreground.
            screen.restart().resume()
            // Other starts may be queued, so the first one aimed at PinCodeActivity is taken.
            val lock = generateSequence { shadow.nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == PinCodeActivity::class.java.name }
            // The screen is destroyed before returning, so its lifecycle does not carry into the
            // next call.
            screen.pause().stop().destroy()
            return lock
        }
        val lock = locks(ProductInfoActivity::class.java)!!
        // The foreground lock uses request code 10001 and check type 2.
        assertEquals(10001, lock.requestCode)
        assertEquals(2, lock.intent.getIntExtra("key_pin_code_type", -1))

        // Neither the PIN screen itself nor the launcher raises the lock on return.
        assertNull(locks(PinCodeActivity::class.java, lock.intent))
        assertNull(locks(LauncherActivity::class.java))
    }

    /** The PIN lock on with an enrolled finger; gives the sensor. */
    private fun fingerprintLock(): ShadowFingerprintManager {
        Phone.setPin(fingerprint = true)
        val app = RuntimeEnvironment.getApplication()
        // Uses the shadow of the system FingerprintManager. With hardware detected and one
        // enrolled finger, the PIN screen opens the fingerprint dialog.
        val sensor = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
        return sensor
    }

    private fun status(dialog: Dialog) = dialog.findViewById<TextView>(R.id.fingerprint_status).text.toString()

    @Test
    fun enrolledFingerprintUnlocksLikeThePin() {
        val sensor = fingerprintLock()
        val lock = pinScreen(2)
        // The dialog is shown after the screen starts, so the looper runs until it is visible.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(lock.getString(R.string.PASW_FING_TXT01), status(dialog))
        // A success from the sensor finishes the lock with RESULT_OK once its wait has passed, and
        // it closes the dialog.
        sensor.authenticationSucceeds()
        later()
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sensorErrorShowsOnThePromptAndNeedsNoPromptWhenItsTimeIsUp() {
        fingerprintLock()
        val lock = pinScreen(2)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The shadow keeps the callback of the pending authenticate call in a static field. Here
        // that callback is the screen's FingerprintDialogHandler, so errors can be sent to it
        // directly.
        val handler = ReflectionHelpers.getStaticField<FingerprintDialogHandler>(ShadowFingerprintManager::class.java, "pendingCallback")
        handler.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "Fingerprint hardware not available.")
        // The error text is shown on the status line exactly as given.
        assertEquals("Fingerprint hardware not available.", status(dialog))
        // The prompt, the handler's callback, is collected before the message's time is up.
        handler.callbackRef.clear()
        // Idles for exactly ERROR_RESET_DELAY_MILLIS. The status returns to the prompt text even
        // though the callback reference was cleared, and the lock stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FingerprintDialogHandler.ERROR_RESET_DELAY_MILLIS))
        assertEquals(lock.getString(R.string.PASW_FING_TXT01), status(dialog))
        assertFalse(lock.isFinishing)
    }
}
