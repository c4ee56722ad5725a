/*
 * Test helper that puts the app into the state a finished setup leaves, so relaunch tests don't
 * have to walk through the setup screens. setUp pins the ANDROID_ID and signs in through the login
 * page's JavaScript bridge. It then stores the push id and, if asked, registers the device with a
 * console-issued code, blocking until the callback answers. Finally it marks the EULA agreed and
 * writes the finish step. setPin turns the PIN lock on, and type taps digits on a keypad screen.
 */
package com.telsarix.securitymanager.init

import android.app.Activity
import android.provider.Settings
import android.view.View
import app.api.OscManager
import app.api.callback.ResponseCallback
import app.api.error.ErrorInfo
import app.eula.LicenseTextLoader
import app.preferences.InitStepPrefs
import app.preferences.PushIdPrefs
import bridge.LoginJavascriptInterface
import com.telsarix.securitymanager.R
import crypto.PasscodeStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import q6.RegisterReqData
import q6.RegisterResData
import stubs.server.ConsoleStubServer
import support.idleUntil
import util.PrefsStore

/**
 * A phone that finished setup, for the relaunch tests: signed in like the login page, registered
 * with a code the console issued, its push id stored and the stored step 999.
 */
object Phone {
    const val PUSH_ID = "push-test-0001"
    const val PIN = "2580"

    fun signIn(server: ConsoleStubServer, email: String, password: String) {
        // A bare activity that is not set up is enough to host the bridge.
        val page = Robolectric.buildActivity(Activity::class.java).get()
        // The console's login answer goes through the same bridge method the login page calls, so
        // the app records the sign-in as it would there.
        LoginJavascriptInterface(page, true, {}, {}).loginResult(server.login(email, password))
    }

    fun setUp(server: ConsoleStubServer, email: String = "admin@example.com", password: String = "Admin#2024",
              register: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID is read back below as the registration's device id, so the device the
        // app reports matches what gets registered.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        signIn(server, email, password)
        PushIdPrefs.pushId = PUSH_ID
        if (register) {
            // done is set in the callback, and idleUntil keeps the loopers running until it flips;
            // a failure throws with the console's status so the test fails at once.
            var done = false
            // The code is issued by the console stub for this email, so the registration uses a
            // code the console accepts.
            val req = RegisterReqData(server.issueRegistrationCode(email),
                Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), PUSH_ID, "Pixel 8")
            OscManager(app).register(req, object : ResponseCallback<RegisterResData> {
                override fun onSuccess(resData: RegisterResData) { done = true }
                override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) = throw AssertionError("register: ${errorInfo?.status}")
            })
            idleUntil { done }
        }
        // With the EULA agreed and the finish step stored, the launcher skips the setup screens
        // and goes to its device check.
        LicenseTextLoader.setEulaAgreed(app, true)
        InitStepPrefs.currentStep = InitStepPrefs.InitStep.INIT_STEP_FINISH.step
    }

    /** The PIN lock on, as PinCodeSettingActivity leaves it. */
    fun setPin(fingerprint: Boolean = false) {
        val app = RuntimeEnvironment.getApplication()
        // A key entry is created only when the store has none, and then the PIN is stored with
        // that key.
        PasscodeStore(app).run { if (!hasKeyEntry()) refreshPasscode(); storePasscode(PIN) }
        // The relaunch tests later expect both flags cleared; ASMA_FP carries the fingerprint
        // choice.
        PrefsStore.putBoolean(app, "show_intro", true)
        PrefsStore.putBoolean(app, "ASMA_FP", fingerprint)
    }

    /**
     * Indexed by digit, so keys[3] is R.id.key3.
     */
    private val keys = intArrayOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
        R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)

    /** Taps the digits on the PIN keypad; the screen handles them 200 ms after the 4th. */
    fun type(screen: Activity, pin: String) {
        // it - '0' turns a digit character into its index, so '5' becomes 5; a character outside
        // '0'..'9' gives an index outside 0..9 and throws.
        pin.forEach { screen.findViewById<View>(keys[it - '0']).performClick() }
    }
}
