/*
 * Checks the full-screen permission notice. show() starts it from the application context with a
 * title and a message; its button closes it; left alone, it closes itself after about five
 * seconds. The second screen is timed from its own creation, so the two bounds, still open at 4.9
 * s and closed at 5.1 s, bracket the delay.
 */
package com.telsarix.v3mobileenterprise.permissiontoast

import android.content.Intent
import android.os.SystemClock
import android.widget.TextView
import com.telsarix.securitymanager.R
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import support.AppHost

@RunWith(RobolectricTestRunner::class)
class PermissionToastTextActivityTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun showsTitleAndMessageAndClosesOnTheButtonOrAfterFiveSeconds() {
        val app = RuntimeEnvironment.getApplication()
        PermissionToastTextActivity.show(app, "Notifications are off", "Turn them on to get console alerts.")
        val shown = shadowOf(app).nextStartedActivity
        // NEW_TASK is needed because the start comes from the application rather than from an
        // activity.
        assertTrue(shown.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val toast = Robolectric.buildActivity(PermissionToastTextActivity::class.java, shown).setup().get()
        assertEquals("Notifications are off", toast.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Turn them on to get console alerts.", toast.findViewById<TextView>(R.id.messageText).text.toString())
        toast.findViewById<TextView>(R.id.button).performClick()
        assertTrue(toast.isFinishing)

        val opened = SystemClock.uptimeMillis()
        val waiting = Robolectric.buildActivity(PermissionToastTextActivity::class.java, shown).setup().get()
        // Idles up to 4.9 s after this screen opened, subtracting the time setup() already used.
        // If setup took 30 ms, for example, it idles 4870 ms.
        ShadowLooper.idleMainLooper(opened + 4900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertFalse(waiting.isFinishing)
        // 200 ms more reaches 5.1 s, past the close.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(waiting.isFinishing)
    }
}
