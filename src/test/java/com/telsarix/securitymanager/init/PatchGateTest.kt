/*
 * Checks the launcher's patch-notice gate, which reads three Remote Config values (state, version
 * and page URL) before the setup moves on to the EULA step. publish writes all three values.
 * launch builds the launcher and drains the main looper so that either the dialog or the next step
 * is in place. startedStep reports which screen the launcher started for a result. In these tests
 * state 1 is a notice the user can dismiss, state 2 is an end-of-service notice that closes the
 * app, and state 3 is a forced patch compared with the installed versionCode.
 */
package com.telsarix.securitymanager.init

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import app.notice2.NoticeDialog
import app.preferences.InitStepPrefs
import app.preferences.PatchNoticePrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.eula.EulaActivity
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.AppHost
import support.loadRequest

/** The console's patch notice (Remote Config) before the setup continues; installed versionCode is 1. */
@RunWith(RobolectricTestRunner::class)
class PatchGateTest {
    @get:Rule
    val host = AppHost()

    @Before
    fun setUp() {
        // Each test starts at the EULA step, so a launcher that gets past the gate starts
        // EulaActivity, which is what startedStep is compared against.
        InitStepPrefs.currentStep = InitStepPrefs.InitStep.INIT_STEP_EULA.step
    }

    @After
    fun tearDown() = publish("0", "0")

    /**
     * url defaults to NOTICE_URL, so only the test about a notice without a page passes its own
     * value.
     */
    private fun publish(state: String, version: String, url: String = NOTICE_URL) = FirebaseRemoteConfig.getInstance().run {
        setRemoteValue(PatchNoticePrefs.PatchNoticeKey.PATCH_NOTICE_STATE.key, state)
        setRemoteValue(PatchNoticePrefs.PatchNoticeKey.PATCH_NOTICE_VERSION.key, version)
        setRemoteValue(PatchNoticePrefs.PatchNoticeKey.PATCH_NOTICE_URL.key, url)
    }

    /**
     * idle() runs the work the launcher posted, so the dialog is showing or the next step has
     * started before the test looks.
     */
    private fun launch(): LauncherActivity =
        Robolectric.buildActivity(LauncherActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * This is null while the launcher has started nothing for a result, which is how the tests
     * tell that the gate is still holding.
     */
    private fun startedStep(launcher: LauncherActivity) =
        shadowOf(launcher).nextStartedActivityForResult?.intent?.component?.className

    @Test
    fun noticeContinuesSetupOnCloseAndDontShowAgainIsKept() {
        publish("1", "7")
        val launcher = launch()
        val dialog = ShadowDialog.getLatestDialog() as NoticeDialog
        assertTrue(dialog.isShowing)
        // While the notice is showing, the setup has not moved on.
        assertNull(startedStep(launcher))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.noshow_view).visibility)
        // The notice's phone and mail links open the dialer and the mail app.
        val page = dialog.findViewById<WebView>(R.id.notice_webview)
        // Each link is handed to the WebView's client the way the page would load it. The client
        // starts an activity for the link, and that activity's action and data are recorded.
        val opened = listOf("tel:0212345678", "mailto:help@example.com").map { link ->
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, loadRequest(link))
            shadowOf(launcher).nextStartedActivity.run { "$action $dataString" }
        }
        assertEquals(listOf("${Intent.ACTION_DIAL} tel:0212345678", "${Intent.ACTION_SENDTO} mailto:help@example.com"), opened)
        // Ticking "don't show again" and then closing continues to the EULA step.
        // isNoticeShown("7") stays false, so the kept choice is checked by the next launch showing
        // no dialog.
        dialog.findViewById<CheckBox>(R.id.noshow_chk).performClick()
        dialog.findViewById<View>(R.id.close_btn).performClick()
        assertEquals(EulaActivity::class.java.name, startedStep(launcher))
        assertFalse(PatchNoticePrefs.isNoticeShown("7"))

        // The next launch goes straight on.
        ShadowDialog.reset()
        val again = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(EulaActivity::class.java.name, startedStep(again))
    }

    @Test
    fun noticeWithoutAPageGoesOn() {
        // With "none" as the page URL, the launcher shows no dialog and goes straight on to the
        // EULA.
        publish("1", "7", "none")
        assertEquals(EulaActivity::class.java.name, startedStep(launch()))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun endOfServiceNoticeHasNoBoxAndClosingEndsTheApp() {
        // An end-of-service notice has no "don't show again" row. Closing it finishes the launcher
        // without starting any step.
        publish("2", "7")
        val launcher = launch()
        val dialog = ShadowDialog.getLatestDialog() as NoticeDialog
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.noshow_view).visibility)
        dialog.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(launcher.isFinishing)
        assertNull(startedStep(launcher))
    }

    @Test
    fun forcedPatchAboveTheInstalledVersionBlocksAndEqualVersionGoesOn() {
        // Version 2 is above the installed versionCode 1, so OK opens the store page for this
        // package, finishes the launcher and dismisses the dialog.
        publish("3", "2")
        val launcher = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.right_ok_btn).performClick()
        val store = shadowOf(launcher).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${launcher.packageName}", store.dataString)
        assertTrue(launcher.isFinishing)
        assertFalse(dialog.isShowing)
        assertNull(startedStep(launcher))

        // Version 1 equals the installed one, so the same forced state lets the setup go on.
        publish("3", "1")
        assertEquals(EulaActivity::class.java.name, startedStep(launch()))
    }

    companion object {
        const val NOTICE_URL = "https://console.example.com/notice/patch.html"
    }
}
