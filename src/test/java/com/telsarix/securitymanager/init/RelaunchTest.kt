/*
 * Covers the launcher after a completed setup, where a device check against the console stub picks
 * the next screen. It can open main directly, the PIN lock, the EULA again, or ExpiredActivity
 * with a type and request code. ExpiredActivity covers an unregistered device, a blocked account,
 * a lost token and no connection. Each test prepares the phone with Phone.setUp, launches, and
 * then waits either for the screen started for a result (forResult) or for a plain start of a
 * given class (started). receiveResult feeds each result back to follow the chain, and open builds
 * ExpiredActivity from the launcher's intent to test its buttons separately.
 */
package com.telsarix.securitymanager.init

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.eula.LicenseTextLoader
import app.preferences.AccountPrefs
import app.preferences.InitStepPrefs
import app.preferences.ServerUrlPrefs
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.eula.EulaActivity
import com.telsarix.securitymanager.expired.ExpiredActivity
import com.telsarix.securitymanager.main.MainActivity
import com.telsarix.securitymanager.pincode.PinCodeActivity
import com.telsarix.securitymanager.registration.LoginWebViewActivity
import crypto.PasscodeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import support.AppHost
import support.Console
import support.idleUntil
import util.PrefsStore

/** A launch after setup (step 999): the console's device check decides where the launcher goes. */
@RunWith(RobolectricTestRunner::class)
class RelaunchTest {
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server

    /**
     * setup() runs create, start and resume, so the device check is already under way when this
     * returns; its outcome is awaited with idleUntil.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()

    /**
     * Polls until the launcher has started something for a result and returns it. Each poll takes
     * an entry off the shadow's queue, so a later call sees the next one.
     */
    private fun forResult(a: Activity): IntentForResult {
        var started: IntentForResult? = null
        idleUntil { shadowOf(a).nextStartedActivityForResult?.also { started = it } != null }
        return started!!
    }

    /** The next screen of class [c] that [a] starts (its screens started for a result come first). */
    private fun started(a: Activity, c: Class<*>): Intent {
        var started: Intent? = null
        // Started intents of other classes are taken off the queue and dropped while polling, so
        // earlier starts don't hide the match.
        idleUntil { shadowOf(a).nextStartedActivity?.takeIf { it.component?.className == c.name }?.also { started = it } != null }
        return started!!
    }

    /**
     * Builds the screen straight from the intent the launcher sent, independent of the launcher.
     */
    private fun <T : Activity> open(c: Class<T>, i: Intent): T = Robolectric.buildActivity(c, i).setup().get()

    @Test
    fun registeredDeviceOpensMainWithTheLaunchExtras() {
        Phone.setUp(server)
        // Extras on the launch intent reach MainActivity unchanged, here from = 2 and alert.code =
        // "50".
        val launcher = launch(Intent(Intent.ACTION_MAIN).putExtra("from", 2).putExtra("alert.code", "50"))
        val main = started(launcher, MainActivity::class.java)
        assertEquals(2, main.getIntExtra("from", -1))
        assertEquals("50", main.getStringExtra("alert.code"))
        // CLEAR_TOP is set on the main intent, and the launcher finishes once it has started main.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun pinLockComesFirstAndItsOkOpensMain() {
        Phone.setUp(server)
        Phone.setPin()
        val launcher = launch()
        // With the lock on, the PIN screen comes first with request code 10001 and pin type 2, and
        // OK from it opens main.
        val lock = forResult(launcher)
        assertEquals(PinCodeActivity::class.java.name, lock.intent.component!!.className)
        assertEquals(10001, lock.requestCode)
        assertEquals(2, lock.intent.getIntExtra("key_pin_code_type", -1))
        shadowOf(launcher).receiveResult(lock.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun changedEulaIsAskedAgainThenMainOpensWithTheLockOff() {
        Phone.setUp(server)
        // Clearing the agreement makes the launcher ask for the EULA again (request 10002) before
        // opening main.
        LicenseTextLoader.setEulaAgreed(RuntimeEnvironment.getApplication(), false)
        val launcher = launch()
        val eula = forResult(launcher)
        assertEquals(EulaActivity::class.java.name, eula.intent.component!!.className)
        assertEquals(10002, eula.requestCode)
        shadowOf(launcher).receiveResult(eula.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun deviceNotRegisteredHereExpiresAndReRegisters() {
        // The viewer's registered phone is another one (android-0001)
        Phone.setUp(server, "viewer@example.com", "Viewer#2024", register = false)
        Phone.setPin(fingerprint = true)
        val launcher = launch()
        val expired = forResult(launcher)
        assertEquals(ExpiredActivity::class.java.name, expired.intent.component!!.className)
        // An unregistered device gets request code 9997 with expired type 1000.
        assertEquals(9997, expired.requestCode)
        assertEquals(1000, expired.intent.getIntExtra("key_expired_type", -1))

        val screen = open(ExpiredActivity::class.java, expired.intent)
        assertEquals(screen.getString(R.string.HOME_EXPIRE_TTL02), screen.findViewById<TextView>(R.id.tv_ttl).text)
        // OK on that screen returns RESULT_OK and clears the stored PIN, the intro flag and the
        // fingerprint flag that setPin set above.
        screen.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(PasscodeStore(app).readEncryptedPasscode().isNullOrEmpty())
        assertFalse(PrefsStore.getBoolean(app, "show_intro", false))
        assertFalse(PrefsStore.getBoolean(app, "ASMA_FP", false))

        // Back at the launcher, OK leads to the login page in registration mode while the stored
        // step stays at finish.
        shadowOf(launcher).receiveResult(expired.intent, Activity.RESULT_OK, null)
        val login = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(LoginWebViewActivity::class.java.name, login.intent.component!!.className)
        assertTrue(login.intent.getBooleanExtra("key_login_type", false))
        assertEquals(InitStepPrefs.InitStep.INIT_STEP_FINISH.step, InitStepPrefs.currentStep)

        // A signed-in account without any registered phone is told the same
        server.stop()
        // The server getter reads host.server on each use, so replacing it here makes the calls
        // below use the fresh console.
        host.server = Console.start()
        // The admin account, left unregistered on this new console, gets the same type 1000.
        Phone.setUp(server, register = false)
        assertEquals(1000, forResult(launch()).intent.getIntExtra("key_expired_type", -1))
    }

    @Test
    fun forbiddenAccountExpiresWithOpenMainOrClose() {
        // The blocked account gets type 1001 on the same request code 9997.
        Phone.setUp(server, "blocked@example.com", "Blocked#2024", register = false)
        val launcher = launch()
        val expired = forResult(launcher)
        assertEquals(9997, expired.requestCode)
        assertEquals(1001, expired.intent.getIntExtra("key_expired_type", -1))
        val screen = open(ExpiredActivity::class.java, expired.intent)
        // OK starts main from the expired screen itself and finishes that screen, while a
        // cancelled result finishes the launcher.
        screen.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        shadowOf(launcher).receiveResult(expired.intent, Activity.RESULT_CANCELED, null)
        assertTrue(launcher.isFinishing)

        // Close on a screen built from the same intent only finishes that screen.
        val again = open(ExpiredActivity::class.java, expired.intent)
        again.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun lostTokenAsksToSignInAgainThenOpensMain() {
        Phone.setUp(server)
        // Tokens the console won't accept lead to type 1002 with request code 9996.
        AccountPrefs.accessToken = "revoked"
        AccountPrefs.refreshToken = "revoked"
        val launcher = launch()
        val expired = forResult(launcher)
        assertEquals(9996, expired.requestCode)
        assertEquals(1002, expired.intent.getIntExtra("key_expired_type", -1))

        val screen = open(ExpiredActivity::class.java, expired.intent)
        screen.findViewById<View>(R.id.btn_ok).performClick()
        // OK here starts the login page for a result with code 10005, and not in registration
        // mode.
        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LoginWebViewActivity::class.java.name, login.intent.component!!.className)
        assertEquals(10005, login.requestCode)
        assertFalse(login.intent.getBooleanExtra("key_login_type", true))
        // Signing in before the result is delivered gives the screen a valid sign-in. It then
        // keeps the finish step, returns RESULT_OK and finishes.
        Phone.signIn(server, "admin@example.com", "Admin#2024")
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)
        assertEquals(InitStepPrefs.InitStep.INIT_STEP_FINISH.step, InitStepPrefs.currentStep)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)

        shadowOf(launcher).receiveResult(expired.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun noConsoleShowsTheConnectionErrorAndRetryChecksAgain() {
        Phone.setUp(server)
        // No console answers at this address, so the check fails and ExpiredActivity is started
        // with request code 9999.
        ServerUrlPrefs.apiServerUrl = "http://127.0.0.1:9/"
        val launcher = launch()
        val error = forResult(launcher)
        assertEquals(9999, error.requestCode)
        val screen = open(ExpiredActivity::class.java, error.intent)
        // The real URL is restored before the retry, so the retried check succeeds and the screen
        // returns RESULT_OK.
        ServerUrlPrefs.apiServerUrl = server.url()
        screen.findViewById<View>(R.id.retryBtn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(launcher).receiveResult(error.intent, Activity.RESULT_OK, null)
        started(launcher, MainActivity::class.java)
    }
}
