/*
 * Drives the settings hub under Robolectric: the main drawer's rows, the PIN checks the hub starts
 * for its passcode row and for unregistering, and a full unregister against the console. Each test
 * builds an activity, clicks a view, reads the started intent from the activity's shadow, and then
 * hands a result back with receiveResult, because Robolectric does not return a child's result to
 * its caller. pinCheck and startedClasses drain the shadow's queue of started intents, so each
 * check sees only what the latest click started. deviceStatus asks the console through
 * InitFlowManager and runs the main looper until the answer arrives.
 */
package com.telsarix.securitymanager.setting

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.init.InitFlowManager
import app.listener.StatusListener
import app.preferences.InitStepPrefs
import app.preferences.PushIdPrefs
import bridge.LoginJavascriptInterface
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.init.LauncherActivity
import com.telsarix.securitymanager.main.MainActivity
import com.telsarix.securitymanager.main.MenuAdapter.MainSetMenu
import com.telsarix.securitymanager.pincode.PinCodeActivity
import com.telsarix.securitymanager.registration.LoginWebViewActivity
import crypto.PasscodeStore
import net.welrolor.AuthInfo
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import support.AppHost
import support.idleUntil
import util.PrefsStore
import java.util.concurrent.TimeUnit

/**
 * The settings hub as the main drawer opens it: the passcode row behind the PIN check, and the
 * unregister that the console stand-in then refuses to authorise.
 */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val host = AppHost(console = true)
    /**
     * Read through the rule on each access rather than stored in a field.
     */
    private val server get() = host.server

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The launcher makes the passcode key at the app's start.
        PasscodeStore(app).refreshPasscode()
    }

    @Test
    fun drawerOpensSettingsAboutAndHelp() {
        // setup() takes the activity through create, start and resume, so the drawer's
        // RecyclerView is laid out and its view holders exist for the clicks below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<RecyclerView>(R.id.menuRv)
        // Each menu entry's ordinal serves as its adapter position. The rows are clicked in turn,
        // and each click's started activity is popped from the shadow's queue, so the list keeps
        // the order of the clicks.
        val opened = listOf(MainSetMenu.SETTINGS, MainSetMenu.ABOUT, MainSetMenu.HELP).map { row ->
            menu.findViewHolderForAdapterPosition(row.ordinal)!!.itemView.performClick()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(SettingActivity::class.java.name, ProductInfoActivity::class.java.name,
            HelpActivity::class.java.name), opened)
    }

    @Test
    fun cancelledUnregisterCheckThenPasscodeRowOpensPasscodeSettings() {
        // Turns the lock on so that both rows below have to pass a PIN check.
        lockWith("1234")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        // Unregister asked and confirmed, then its PIN check (type 4) closed.
        settings.findViewById<View>(R.id.item_unreg).performClick()
        // The confirm dialog is the latest one shown, and pressing its OK is what starts the type
        // 4 PIN check.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        val unregCheck = pinCheck(settings, 4)
        // The PIN screen is built from the exact intent the hub sent, so it sees type 4 and shows
        // a close button, which ends it with RESULT_CANCELED.
        val closed = Robolectric.buildActivity(PinCodeActivity::class.java, unregCheck).setup().get()
        closed.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).resultCode)
        // The cancel is handed to the hub by hand. The hub has to stay usable afterwards, which
        // the passcode row below then shows.
        shadowOf(settings).receiveResult(unregCheck, Activity.RESULT_CANCELED, null)

        // The passcode row: PIN check type 3, the right PIN, then the passcode settings.
        settings.findViewById<View>(R.id.item_pincode).performClick()
        val check = pinCheck(settings, 3)
        val pin = Robolectric.buildActivity(PinCodeActivity::class.java, check).setup().get()
        // typePin also lets the screen's pause after the last digit run, so by the next line it
        // has finished.
        typePin(pin, "1234")
        assertTrue(pin.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        // Handing RESULT_OK back is what makes the hub start the passcode settings. startedClasses
        // returning exactly one class shows that nothing else was started.
        shadowOf(settings).receiveResult(check, Activity.RESULT_OK, null)
        assertEquals(listOf(SettingPasscodeActivity::class.java.name), startedClasses(settings))
        // The hub stays open underneath the passcode settings.
        assertTrue(!settings.isFinishing)
    }

    @Test
    fun unregisterDeletesTheDeviceAndReturnsToRegistration() {
        // viewer@example.com has this phone registered (android-0001 / push-0001).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-0001")
        PushIdPrefs.pushId = "push-0001"
        // The init step is set to finished, as after a completed registration.
        InitStepPrefs.currentStep = InitStepPrefs.InitStep.INIT_STEP_FINISH.step
        lockWith("1234")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Passes the console's login answer to the bridge's loginResult, as the web login page
        // would, before the device status is checked.
        LoginJavascriptInterface(settings, true, {}, {}).loginResult(server.login("viewer@example.com", "Viewer#2024"))
        // The console answers 201 while it knows this device; after the unregister it answers 203.
        assertEquals(201, deviceStatus())

        settings.findViewById<View>(R.id.item_unreg).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        val check = pinCheck(settings, 4)
        val pin = Robolectric.buildActivity(PinCodeActivity::class.java, check).setup().get()
        typePin(pin, "1234")
        // The PIN screen's own result code, RESULT_OK after the right PIN, is handed to the hub.
        // The hub then unregisters, and idleUntil runs the looper until the hub finishes.
        shadowOf(settings).receiveResult(check, shadowOf(pin).resultCode, null)
        idleUntil { settings.isFinishing }

        val relaunch = shadowOf(settings).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, relaunch.component!!.className)
        // Only the two task flags are masked out, so other flags on the intent do not matter. Both
        // must be set so that the relaunch begins a fresh task with none of the old screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            relaunch.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // The console no longer knows the device.
        assertEquals(203, deviceStatus())

        // The launcher starts the registration again from its web login.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, relaunch).setup().get()
        var login: Intent? = null
        // The launcher starts its next screen after background work, so the looper is run until an
        // intent appears. The intent is captured in passing because the shadow hands each one out
        // only once.
        idleUntil { shadowOf(launcher).nextStartedActivity?.also { login = it } != null }
        assertEquals(LoginWebViewActivity::class.java.name, login!!.component!!.className)
    }

    /**
     * Turns the app lock on: the PIN goes into PasscodeStore and show_intro is set to true, the
     * same two things the lock checkbox sets in SettingPasscodeAlertTest.
     */
    private fun lockWith(pin: String) {
        PasscodeStore(app).storePasscode(pin)
        PrefsStore.putBoolean(app, "show_intro", true)
    }

    /**
     * Pops the latest start-for-result and checks that it is the PIN screen, with the hub's
     * REQUEST_CODE_INTRO and the given type. The default of -1 makes a missing type extra fail.
     * The startedClasses call then empties the plain started queue, so later asserts see only new
     * starts.
     */
    private fun pinCheck(activity: Activity, type: Int): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PinCodeActivity::class.java.name, started.intent.component!!.className)
        assertEquals(SettingActivity.REQUEST_CODE_INTRO, started.requestCode)
        assertEquals(type, started.intent.getIntExtra(PinCodeActivity.PIN_CODE_TYPE_KEY, -1))
        startedClasses(activity)
        return started.intent
    }

    /**
     * Asks the console through requestDeviceAuth and runs the looper until the listener has stored
     * a status. The authInfo passed along is ignored.
     */
    private fun deviceStatus(): Int {
        var answer: Int? = null
        InitFlowManager.requestDeviceAuth(app, object : StatusListener {
            override fun onStatus(status: Int, authInfo: AuthInfo?) { answer = status }
        })
        idleUntil { answer != null }
        return answer!!
    }

    companion object {
        /**
         * Index i holds the key for digit i, so keys[c - '0'] maps a digit character to its key:
         * '7' - '0' = 7 gives key7.
         */
        private val keys = intArrayOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)

        /** Taps the digits on a PIN keypad screen and lets its short pause pass. */
        fun typePin(activity: Activity, pin: String) {
            // Any non-digit character lands outside 0..9 and throws.
            pin.forEach { activity.findViewById<TextView>(keys[it - '0']).performClick() }
            // 300 ms is more than the 200 ms the PIN screen waits after the fourth digit.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        }

        /** The classes of every activity started so far, latest first (the list is emptied). */
        fun startedClasses(activity: Activity): List<String> =
            generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()
    }
}
