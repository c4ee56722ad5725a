/*
 * Follows the launcher through the first-run setup. At each step the test waits for the screen
 * started for a result, checks that the stored step index matches, and answers RESULT_OK so the
 * launcher chains to the next screen. The first test walks every step and ends on MainActivity
 * with the launcher finished. The second shows that a cancelled step finishes the launcher and
 * leaves the stored step unchanged.
 */
package com.telsarix.securitymanager.init

import android.app.Activity
import android.content.Intent
import app.preferences.InitStepPrefs
import com.telsarix.securitymanager.eula.EulaActivity
import com.telsarix.securitymanager.main.MainActivity
import com.telsarix.securitymanager.permission.PermissionNoticeActivity
import com.telsarix.securitymanager.pincode.PinCodeActivity
import com.telsarix.securitymanager.pincode.PinCodeSettingActivity
import com.telsarix.securitymanager.registration.LoginWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppHost
import support.idleUntil

/** The launcher chains the setup steps 0→4 on each screen's result, then opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class SetupFlowTest {
    @get:Rule
    val host = AppHost(console = true)

    /**
     * Launched with the MAIN/LAUNCHER intent the home screen sends.
     */
    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

    @Test
    fun freshInstallWalksEveryStepToTheMainScreen() {
        val launcher = launch()
        val steps = listOf(PermissionNoticeActivity::class.java, EulaActivity::class.java,
            LoginWebViewActivity::class.java, PinCodeActivity::class.java, PinCodeSettingActivity::class.java)
        // step is both the list index and the expected stored value, so the EULA at index 1 starts
        // while the stored step is 1.
        steps.forEachIndexed { step, screen ->
            var started: Intent? = null
            idleUntil { shadowOf(launcher).nextStartedActivityForResult?.also { started = it.intent } != null }
            assertEquals(screen.name, started!!.component!!.className)
            assertEquals(step, InitStepPrefs.currentStep)
            // The login screen opens in registration mode, and the PIN screen opens with type 0,
            // where a relaunch uses type 2.
            if (screen == LoginWebViewActivity::class.java) assertTrue(started!!.getBooleanExtra("key_login_type", false))
            if (screen == PinCodeActivity::class.java) assertEquals(0, started!!.getIntExtra("key_pin_code_type", -1))
            // The launcher stays alive while it waits for each step's result.
            assertFalse(launcher.isFinishing)
            shadowOf(launcher).receiveResult(started, Activity.RESULT_OK, null)
        }
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun leavingAStepEndsTheLauncherAndKeepsTheStep() {
        // Starting part-way through, the stored step decides which screen opens first.
        InitStepPrefs.currentStep = InitStepPrefs.InitStep.INIT_STEP_REG_LOGIN.step
        val launcher = launch()
        var started: Intent? = null
        idleUntil { shadowOf(launcher).nextStartedActivityForResult?.also { started = it.intent } != null }
        assertEquals(LoginWebViewActivity::class.java.name, started!!.component!!.className)
        // A cancelled result finishes the launcher and keeps the step, so the next launch starts
        // again at the login.
        shadowOf(launcher).receiveResult(started, Activity.RESULT_CANCELED, null)
        assertTrue(launcher.isFinishing)
        assertEquals(InitStepPrefs.InitStep.INIT_STEP_REG_LOGIN.step, InitStepPrefs.currentStep)
    }
}
