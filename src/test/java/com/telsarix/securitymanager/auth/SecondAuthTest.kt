/*
 * Drives second-factor approval end to end against the console server that AppHost starts. Each
 * test makes the server issue a login code, delivers it to FCMService as a push message, and
 * follows what the app does with it. With a screen in front, the push becomes a prompt dialog
 * whose OK starts SecondAuthActivity. In the background it becomes a notification that leads
 * through LauncherActivity and MainActivity. The approval screen's buttons and back press send Y
 * or N, which the tests read back with lastApproval.
 */
package com.telsarix.securitymanager.auth

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.expired.ExpiredActivity
import com.telsarix.securitymanager.firebase.messaging.FCMService
import com.telsarix.securitymanager.init.LauncherActivity
import com.telsarix.securitymanager.init.Phone
import com.telsarix.securitymanager.main.MainActivity
import com.telsarix.securitymanager.pincode.RegResultFailureActivity
import com.telsarix.securitymanager.setting.ProductInfoActivity
import fcm.FcmDevAuthData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** Second-factor approval of a console login: the ASM1001 push, the prompt and SecondAuthActivity. */
@RunWith(RobolectricTestRunner::class)
class SecondAuthTest {
    /**
     * console = true gives the rule a console server, reached through server below; setUp and
     * every test talk to that one instance.
     */
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server
    /**
     * Every console login, push and approval here is for this one account, so lastApproval(email)
     * sees the answers each test sends.
     */
    private val email = "admin@example.com"

    @Before
    fun setUp() {
        // Runs before each test so the app is prepared against the same server that issues the
        // codes.
        Phone.setUp(server)
    }

    /**
     * Builds and creates a fresh FCMService on each call and hands it a RemoteMessage whose data
     * bundle holds the message id, code, name, email, group and authSeq. Only the otp differs
     * between calls.
     */
    private fun pushLogin(otp: String) = Robolectric.buildService(FCMService::class.java).create().get()
        .onMessageReceived(RemoteMessage(Bundle().apply {
            putString("msg_id", "ASM1001"); putString("otp", otp); putString("emp_name", "Dana Park")
            putString("email", email); putString("group_name", "IT Security"); putString("authSeq", "1")
        }))

    /**
     * Opens SecondAuthActivity directly with the same auth.data extra the prompt's OK passes,
     * skipping the push and the prompt.
     */
    private fun approval(otp: String?) = Robolectric.buildActivity(SecondAuthActivity::class.java,
        Intent().putExtra("auth.data", FcmDevAuthData(otp, "Dana Park", email, "IT Security", "1"))).setup().get()

    /**
     * This is the dialog Robolectric last saw created. After a second push, getting the same
     * object back means no new prompt was made.
     */
    private fun prompt() = ShadowDialog.getLatestDialog()

    @Test
    fun pushInFrontPromptsOnceThenCancelRejectsAndOkOpensTheApproval() {
        // With ProductInfoActivity created and resumed, the push turns into a dialog. The
        // background test creates no screen and gets a notification instead.
        val screen = Robolectric.buildActivity(ProductInfoActivity::class.java).setup().get()
        val first = server.consoleLogin(email)
        pushLogin(first)
        idleUntil { prompt()?.isShowing == true }
        val shown = prompt()
        assertEquals(screen.getString(R.string.NOTI_TXT03), shown.findViewById<TextView>(R.id.dialog_title).text.toString())

        // The same login pushed again within 10 s is not asked twice
        pushLogin(first)
        // Runs the main looper over about half a second (50 rounds of 10 ms), so any second prompt
        // would have appeared before the identity check.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertSame(shown, prompt())

        // Cancel on the prompt alone sends the rejection; the poll waits until the server has
        // recorded N.
        shown.findViewById<View>(R.id.btnCancel).performClick()
        idleUntil { server.lastApproval(email) == "N" }

        var next: String
        // Asks for new logins until the server hands out a code other than the first, since a
        // repeated code would count as the same login and raise no prompt.
        do next = server.consoleLogin(email) while (next == first)
        pushLogin(next)
        // The wait needs both a different dialog object and that it is showing, because the
        // cancelled prompt can still be the latest dialog.
        idleUntil { prompt() !== shown && prompt()?.isShowing == true }
        prompt().findViewById<View>(R.id.btnOk).performClick()
        // OK starts the approval from the screen in front; that intent is then built into the
        // activity as the system would.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(SecondAuthActivity::class.java.name, opened.component!!.className)

        val approve = Robolectric.buildActivity(SecondAuthActivity::class.java, opened).setup().get()
        assertEquals("Dana Park", approve.findViewById<TextView>(R.id.des_name).text.toString())
        // The role line shows the fixed string LOGINLOG_TXT04, not a value from the push.
        assertEquals(approve.getString(R.string.LOGINLOG_TXT04), approve.findViewById<TextView>(R.id.des_role).text.toString())
        assertEquals("IT Security", approve.findViewById<TextView>(R.id.des_team).text.toString())
        approve.findViewById<View>(R.id.btn_comp).performClick()
        // btn_comp approves. The screen finishes once the server has answered, and only then is Y
        // expected.
        idleUntil { approve.isFinishing }
        assertEquals("Y", server.lastApproval(email))
    }

    @Test
    fun pushInTheBackgroundIsANotificationWhoseTapOpensTheApproval() {
        val otp = server.consoleLogin(email)
        pushLogin(otp)
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        // With no activity created, one idle lets FCMService post its notification; single() fails
        // if there are none or several.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // savedIntent is the Intent inside the notification's PendingIntent. It goes to
        // LauncherActivity with from = 3, not straight to the approval.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(LauncherActivity::class.java.name, tap.component!!.className)
        assertEquals(3, tap.getIntExtra("from", -1))

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, tap).setup().get()
        var main: Intent? = null
        // The launcher starts MainActivity asynchronously, so the test polls and keeps the intent
        // through also.
        idleUntil { shadowOf(launcher).nextStartedActivity?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        var approval: Intent? = null
        idleUntil {
            // MainActivity starts the approval for a result, so the poll reads
            // nextStartedActivityForResult and matches on the class, skipping any other start.
            shadowOf(home).nextStartedActivityForResult?.intent?.takeIf {
                it.component?.className == SecondAuthActivity::class.java.name }?.also { approval = it } != null
        }
        // The code carried by the notification tap arrives unchanged in the approval's auth.data
        // extra.
        assertEquals(otp, (approval!!.getParcelableExtra("auth.data", FcmDevAuthData::class.java))!!.otp)
    }

    @Test
    fun rejectAndBackBothSendN() {
        // Both the cancel button and the system back press finish the screen at once and send N. A
        // fresh console login for each keeps the two answers apart.
        val reject = approval(server.consoleLogin(email))
        reject.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(reject.isFinishing)
        idleUntil { server.lastApproval(email) == "N" }

        val back = approval(server.consoleLogin(email))
        back.onBackPressedDispatcher.onBackPressed()
        assertTrue(back.isFinishing)
        idleUntil { server.lastApproval(email) == "N" }
    }

    @Test
    fun wrongCodeShowsItsFailureAndAForbiddenAccountExpires() {
        val otp = server.consoleLogin(email)
        // Builds a code that differs from the issued one: 0001 when the server issued 0000,
        // otherwise 0000.
        val wrong = approval(if (otp == "0000") "0001" else "0000")
        wrong.findViewById<View>(R.id.btn_comp).performClick()
        var failure: Intent? = null
        // The failure screen is started for a result with request code 9998, which is asserted
        // inside the poll. Its intent carries 400 as key_err_code.
        idleUntil { shadowOf(wrong).nextStartedActivityForResult?.also { assertEquals(9998, it.requestCode) }?.intent?.also { failure = it } != null }
        assertEquals(RegResultFailureActivity::class.java.name, failure!!.component!!.className)
        assertEquals(400, failure!!.getIntExtra("key_err_code", 0))
        assertFalse(wrong.isFinishing)
        // The approval finishes only after the failure screen's result (code -999) comes back, and
        // the server must not have recorded Y.
        shadowOf(wrong).receiveResult(failure, -999, null)
        assertTrue(wrong.isFinishing)
        assertNotEquals("Y", server.lastApproval(email))

        // After signing in as the blocked account, the issued code is refused. The approval then
        // finishes and starts ExpiredActivity with key_expired_type 1001.
        Phone.signIn(server, "blocked@example.com", "Blocked#2024")
        val refused = approval(otp)
        refused.findViewById<View>(R.id.btn_comp).performClick()
        idleUntil { refused.isFinishing }
        val expired = shadowOf(refused).nextStartedActivity
        assertEquals(ExpiredActivity::class.java.name, expired.component!!.className)
        assertEquals(1001, expired.getIntExtra("key_expired_type", -1))
    }
}
