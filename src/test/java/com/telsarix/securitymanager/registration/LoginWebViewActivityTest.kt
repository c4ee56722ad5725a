/*
 * Drives the login WebView screen. At start it must load the console's login path and register a
 * bridge named ASMAWV, then react to the login answer the page's script would pass to that bridge.
 * The tests call the bridge directly with answers from the test server, and they switch the
 * connectivity shadow to check the offline error view and its retry.
 */
package com.telsarix.securitymanager.registration

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.preferences.AccountPrefs
import bridge.LoginJavascriptInterface
import com.telsarix.securitymanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.AppHost
import support.idleUntil
import support.loadError
import support.loadRequest

/** Step 2: the console's login page in the WebView hands its answer to the "ASMAWV" bridge. */
@RunWith(RobolectricTestRunner::class)
class LoginWebViewActivityTest {
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server

    private fun open() = Robolectric.buildActivity(LoginWebViewActivity::class.java,
        Intent().putExtra(LoginWebViewActivity.KEY_LOGIN_TYPE, true)).setup().get()

    private fun page(activity: Activity) = shadowOf(activity.findViewById<WebView>(R.id.webView))

    @Test
    fun signInStoresTheAccountAndCompletesTheStep() {
        val activity = open()
        // The login path is appended to the rule's server address, so the page is expected from
        // that server.
        assertEquals(server.url() + "/smlogin/loginInt", page(activity).lastLoadedUrl)
        val bridge = page(activity).getJavascriptInterface("ASMAWV") as LoginJavascriptInterface
        val answer = server.login("admin@example.com", "Admin#2024")
        bridge.loginResult(answer)
        // The answer is not handled at once, so the test idles until the screen finishes.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Both stored tokens must be non-empty substrings of the server's answer, which shows they
        // were taken from that answer.
        assertTrue(answer.contains(AccountPrefs.accessToken) && AccountPrefs.accessToken.isNotEmpty())
        assertTrue(answer.contains(AccountPrefs.refreshToken) && AccountPrefs.refreshToken.isNotEmpty())
        assertEquals("admin@example.com", AccountPrefs.loginEmail)
        assertTrue(AccountPrefs.empSeq.isNotEmpty())
    }

    @Test
    fun refusedSignInShowsTheAlertAndReloads() {
        val activity = open()
        val bridge = page(activity).getJavascriptInterface("ASMAWV") as LoginJavascriptInterface
        bridge.loginResult(server.login("admin@example.com", "wrong"))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(activity.isFinishing)
        assertEquals("", AccountPrefs.accessToken)
        val dialog = ShadowDialog.getLatestDialog()
        // Pressing the dialog's right button dismisses it and loads the login page again.
        dialog.findViewById<TextView>(R.id.btn_right).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(server.url() + "/smlogin/loginInt", page(activity).lastLoadedUrl)
    }

    @Test
    fun offlineShowsTheErrorViewAndRetryLoads() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The connected network info is saved before it is cleared, so the second retry can
        // restore it.
        val online = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null)
        val activity = open()
        val error = activity.findViewById<View>(R.id.conErrView)
        assertEquals(View.VISIBLE, error.visibility)
        // While offline the screen shows the error view and loads nothing, and a retry that is
        // still offline changes neither.
        assertNull(page(activity).lastLoadedUrl)
        error.findViewById<View>(R.id.retryBtn).performClick()
        assertEquals(View.VISIBLE, error.visibility)

        connectivity.setActiveNetworkInfo(online)
        error.findViewById<View>(R.id.retryBtn).performClick()
        assertEquals(View.GONE, error.visibility)
        assertEquals(server.url() + "/smlogin/loginInt", page(activity).lastLoadedUrl)

        // The page comes up; an image on it failing leaves it up.
        val web = activity.findViewById<WebView>(R.id.webView)
        page(activity).webViewClient.onPageFinished(web, server.url() + "/smlogin/loginInt")
        // This error, built with false as the request's second argument, leaves the WebView
        // visible and the error view hidden.
        page(activity).webViewClient.onReceivedError(web, loadRequest(server.url() + "/favicon.ico", false), loadError())
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, error.visibility)
    }
}
