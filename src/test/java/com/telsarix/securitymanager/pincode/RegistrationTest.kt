/*
 * Covers registering the phone with a one-time code from the rule's test server, through
 * PinCodeActivity opened as TYPE_REG_AUTH. Each test signs in through the login bridge, types a
 * code on the keypad and captures the result activity that the screen starts for a result. It then
 * builds that activity from the captured intent, presses its button and hands its result code back
 * with receiveResult, as the framework would on finish.
 */
package com.telsarix.securitymanager.pincode

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.init.InitFlowManager
import app.listener.StatusListener
import bridge.LoginJavascriptInterface
import com.telsarix.securitymanager.R
import fcm.FcmManager
import net.welrolor.AuthInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import support.AppHost
import support.idleUntil
import java.time.Duration

/** Step 3: the one-time code the console issued registers this phone (PinCodeActivity type 0). */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server

    @Before
    fun setUp() {
        // Runs before each test, so a push token is already set when a code is submitted.
        FcmManager().onNewToken("push-token-a1")
    }

    private fun signIn(email: String, password: String) {
        val page = Robolectric.buildActivity(Activity::class.java).get()
        // Signs in without the WebView: an unstarted plain Activity hosts the bridge, both
        // callbacks do nothing, and loginResult gets the server's login answer as the page's
        // script would pass it.
        LoginJavascriptInterface(page, true, {}, {}).loginResult(server.login(email, password))
    }

    private fun open() = Robolectric.buildActivity(PinCodeActivity::class.java,
        Intent().putExtra(PinCodeActivity.PIN_CODE_TYPE_KEY, PinCodeActivity.TYPE_REG_AUTH)).setup().get()

    private fun type(activity: Activity, code: String) {
        code.forEach { activity.findViewById<View>(keyIds[it - '0']).performClick() }
        // Moves the main looper 300 ms ahead, so work posted with a delay after the last key press
        // runs before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun shown(activity: Activity): ShadowActivity.IntentForResult {
        var started: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult removes the entry it returns, so the first non-null one is
        // kept in started and not read a second time.
        idleUntil { shadowOf(activity).nextStartedActivityForResult?.also { started = it } != null }
        return started!!
    }

    @Test
    fun rightCodeRegistersThisPhoneAndCompletesTheStep() {
        signIn("admin@example.com", "Admin#2024")
        val activity = open()
        type(activity, server.issueRegistrationCode("admin@example.com"))
        val result = shown(activity)
        assertEquals(RegResultCompleteActivity::class.java.name, result.intent.component!!.className)

        val complete = Robolectric.buildActivity(RegResultCompleteActivity::class.java, result.intent).setup().get()
        assertTrue(complete.findViewById<TextView>(R.id.des_device).text.isNotBlank())
        // The pattern matches four digits, any one character, two digits, any one character, two
        // digits and then anything.
        assertTrue(complete.findViewById<TextView>(R.id.des_date).text.matches(Regex("\\d{4}.\\d{2}.\\d{2}.*")))
        complete.findViewById<View>(R.id.btn_comp).performClick()
        assertTrue(complete.isFinishing)
        // Pressing the button sets a result code on the completion screen; passing that code back
        // is what lets PinCodeActivity finish with RESULT_OK.
        shadowOf(activity).receiveResult(result.intent, shadowOf(complete).resultCode, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The console now knows this phone: the device check authorizes it.
        var answer = 0
        InitFlowManager.requestDeviceAuth(activity, object : StatusListener {
            override fun onStatus(status: Int, authInfo: AuthInfo?) { answer = status }
        })
        // The status starts at 0, so the wait ends on the first status the device check reports;
        // the test expects 201.
        idleUntil { answer != 0 }
        assertEquals(201, answer)
    }

    @Test
    fun wrongAndExpiredCodesShowTheirFailureAndTheCodeIsTypedAgain() {
        signIn("admin@example.com", "Admin#2024")
        val code = server.issueRegistrationCode("admin@example.com")
        val activity = open()
        // The typed code always differs from the issued one. An issued 0000 makes the test type
        // 1111, and any other issued code makes it type 0000.
        type(activity, if (code == "0000") "1111" else "0000")
        val wrong = shown(activity)
        assertEquals(RegResultFailureActivity::class.java.name, wrong.intent.component!!.className)
        assertEquals(1001, wrong.intent.getIntExtra("key_result_type", 0))
        val failure = Robolectric.buildActivity(RegResultFailureActivity::class.java, wrong.intent).setup().get()
        assertEquals(failure.getString(R.string.OTP_ERROR_TXT03), failure.findViewById<TextView>(R.id.tv_des).text)
        failure.findViewById<View>(R.id.btn_finish).performClick()
        shadowOf(activity).receiveResult(wrong.intent, shadowOf(failure).resultCode, null)
        // After the failure screen returns, the code entry stays open with its digits cleared for
        // another try.
        assertFalse(activity.isFinishing)
        assertEquals("", activity.findViewById<TextView>(R.id.tv_pw1).text.toString())

        signIn("viewer@example.com", "Viewer#2024")
        // With the other account signed in, the test server's answer to 7310 gives result type
        // 1002 and the OTP_ERROR_TXT04 text.
        type(activity, "7310")
        val expired = shown(activity)
        assertEquals(1002, expired.intent.getIntExtra("key_result_type", 0))
        val screen = Robolectric.buildActivity(RegResultFailureActivity::class.java, expired.intent).setup().get()
        assertEquals(screen.getString(R.string.OTP_ERROR_TXT04), screen.findViewById<TextView>(R.id.tv_des).text)
    }

    @Test
    fun noNetworkShowsTheNetworkError() {
        signIn("admin@example.com", "Admin#2024")
        val activity = open()
        // The network is removed after the screen opens, so only the code submission sees the
        // phone offline.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        type(activity, server.issueRegistrationCode("admin@example.com"))
        val result = shown(activity)
        assertEquals(RegResultErrorActivity::class.java.name, result.intent.component!!.className)
        val error = Robolectric.buildActivity(RegResultErrorActivity::class.java, result.intent).setup().get()
        assertEquals(error.getString(R.string.OTP_ERROR_TXT02), error.findViewById<TextView>(R.id.tv_des).text)
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.iv_net_error).visibility)
    }

    companion object {
        val keyIds = intArrayOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)
    }
}
