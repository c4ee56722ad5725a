/*
 * Covers two settings screens under Robolectric. The first is the passcode screen: its lock
 * checkbox sets up a PIN through PinCodeSettingActivity and asks before clearing it. The second is
 * the alert list: its apply action saves only a real change, and the push service then honours
 * that change. State passes between steps through the PrefsStore flags, PasscodeStore and the
 * alert SharedPreferences. The screens pick up changes when they are paused and resumed, not
 * through results handed back. The PIN typing helper comes from SettingActivityTest.
 */
package com.telsarix.securitymanager.setting

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AlertPreferences
import app.preferences.AlertPreferences.AlertType
import com.google.firebase.messaging.RemoteMessage
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.firebase.messaging.FCMService
import com.telsarix.securitymanager.pincode.PinCodeSettingActivity
import com.telsarix.securitymanager.setting.SettingActivityTest.Companion.typePin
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import support.AppHost
import support.idleUntil
import util.PrefsStore

@RunWith(RobolectricTestRunner::class)
class SettingPasscodeAlertTest {
    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Makes the passcode key, as the launcher would, before any PIN is stored.
        PasscodeStore(app).refreshPasscode()
    }

    @Test
    fun lockOnSetsUpAPinAndLockOffAsksThenClearsIt() {
        // The controller is kept so the screen can be paused and resumed later, which makes it
        // read its state again.
        val screen = Robolectric.buildActivity(SettingPasscodeActivity::class.java).setup()
        val passcode = screen.get()
        val lock = passcode.findViewById<CheckBox>(R.id.check_pw)

        // No PIN yet: turning the lock on opens the PIN setup and leaves the box off until then.
        lock.performClick()
        val setup = shadowOf(passcode).nextStartedActivityForResult.intent
        assertEquals(PinCodeSettingActivity::class.java.name, setup.component!!.className)
        // 10000 is the setting type the lock box sends for a first PIN; the change-PIN row below
        // sends 10001.
        assertEquals(10000, setup.getIntExtra(PinCodeSettingActivity.SETTING_TYPE_KEY, -1))
        assertFalse(lock.isChecked)
        val pinSetting = Robolectric.buildActivity(PinCodeSettingActivity::class.java, setup).setup().get()
        val prompt = pinSetting.findViewById<TextView>(R.id.tv_pw_des)
        typePin(pinSetting, "2580")
        // After the first entry the prompt switches to the confirm text. Waiting for that switch
        // keeps the second entry from landing in the first.
        idleUntil { prompt.text == pinSetting.getString(R.string.PASW_SET_TXT02) }
        typePin(pinSetting, "2580")
        idleUntil { pinSetting.isFinishing }

        // Back on the screen: the lock is on, with the fingerprint and change-PIN rows.
        screen.pause().resume()
        assertTrue(lock.isChecked)
        assertTrue(PrefsStore.getBoolean(app, "show_intro", false))
        assertEquals(View.VISIBLE, passcode.findViewById<View>(R.id.item_fp).visibility)
        passcode.findViewById<View>(R.id.check_fp).performClick()
        // The fingerprint box writes ASMA_FP to PrefsStore as soon as it is clicked.
        assertTrue(PrefsStore.getBoolean(app, "ASMA_FP", false))
        passcode.findViewById<View>(R.id.item_pw_set).performClick()
        assertEquals(10001, shadowOf(passcode).nextStartedActivityForResult.intent
            .getIntExtra(PinCodeSettingActivity.SETTING_TYPE_KEY, -1))

        // Turning it off asks first: "No" keeps everything, "Yes" clears the flag and the PIN.
        touchUp(lock)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(lock.isChecked)
        // After Cancel, the stored PIN still reads as it was typed.
        assertEquals("2580", PasscodeStore(app).readEncryptedPasscode())
        touchUp(lock)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertFalse(lock.isChecked)
        assertFalse(PrefsStore.getBoolean(app, "show_intro", true))
        // After OK, the stored PIN reads null or empty and the change-PIN row is hidden.
        assertTrue(PasscodeStore(app).readEncryptedPasscode().isNullOrEmpty())
        assertEquals(View.GONE, passcode.findViewById<View>(R.id.item_pw_set).visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun alertListSavesOnlyAChangeAndPushesHonourIt() {
        // POST_NOTIFICATIONS is granted so the pushes at the end are allowed to post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alerts = Robolectric.buildActivity(SettingAlertActivity::class.java).setup().get()
        val list = alerts.findViewById<RecyclerView>(R.id.list_alert)
        val menu = alerts.findViewById<Toolbar>(R.id.toolbar).menu
        // Idles first so that any menu update posted by the last click has run before the apply
        // item is read.
        val apply = { ShadowLooper.idleMainLooper(); menu.findItem(R.id.action_apply) }
        // Each AlertType's row sits at the adapter position given by its index.
        val box = { type: AlertType ->
            list.findViewHolderForAdapterPosition(type.index)!!.itemView.findViewById<CheckBox>(R.id.check_alert)
        }
        val titles = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
        }
        assertEquals(alerts.resources.getStringArray(R.array.board_type_title).toList(), titles)
        // Every type starts switched on and nothing differs from what is saved, so apply begins
        // disabled.
        assertTrue(AlertType.values().all { box(it).isChecked })
        assertFalse(apply().isEnabled)

        // Off and on again is no change.
        box(AlertType.TYPE_BOARD_MALWARE_INFECTED).performClick()
        assertTrue(apply().isEnabled)
        box(AlertType.TYPE_BOARD_MALWARE_INFECTED).performClick()
        assertFalse(apply().isEnabled)

        box(AlertType.TYPE_BOARD_MALWARE_INFECTED).performClick()
        assertTrue(apply().isEnabled)
        // Runs the apply item as a tap would. After the save the toast shows, and apply turns off
        // because the list now matches what is saved.
        menu.performIdentifierAction(R.id.action_apply, 0)
        assertEquals(alerts.getString(R.string.SET_ALARM_TOAST01), ShadowToast.getTextOfLatestToast())
        assertFalse(apply().isEnabled)
        val saved = app.getSharedPreferences(AlertPreferences.ALERT_PREFS_NAME, Context.MODE_PRIVATE)
        // true is the default, so only a stored false passes this check.
        assertFalse(saved.getBoolean(AlertType.TYPE_BOARD_MALWARE_INFECTED.key, true))

        // A console notice (ASM1003) of the switched-off type posts nothing; another type does.
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The number of posted notifications goes from 0 to 1: the type switched off posts
        // nothing, and the type still on posts.
        service.onMessageReceived(notice(AlertType.TYPE_BOARD_MALWARE_INFECTED.code))
        assertEquals(0, posted.allNotifications.size)
        service.onMessageReceived(notice(AlertType.TYPE_BOARD_POLICY_CHANGED.code))
        assertEquals(1, posted.allNotifications.size)
    }

    /**
     * A short press at the same point inside the view: down at time 0 and up 50 ms later.
     */
    private fun touchUp(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * Builds the data bundle of an ASM1003 notice for the given alert code. i18n carries a title
     * and contents for each language.
     */
    private fun notice(code: Int) = RemoteMessage(Bundle().apply {
        putString("msg_id", "ASM1003")
        putString("alert_code_type", code.toString())
        putString("create_date", "2024-05-02 10:00:00")
        putString("i18n", """{"ko":{"title":"알림","contents":"내용"},"en":{"title":"Alert","contents":"Details"}}""")
    })
}
