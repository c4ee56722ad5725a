/*
 * Feeds console pushes straight into FCMService and reads what the NotificationManager shadow
 * recorded. The pushes are a login notice, ASM1003 common notices chosen by the phone's language
 * and filtered by the alert preferences, and a new push token. Each push builds a fresh service,
 * calls onMessageReceived with a data bundle, then idles the main looper. One test changes the
 * default locale, and tearDown restores it after every test.
 */
package fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.preferences.AlertPreferences
import app.preferences.PushIdPrefs
import com.google.firebase.messaging.RemoteMessage
import com.telsarix.securitymanager.firebase.messaging.FCMService
import com.telsarix.securitymanager.init.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import support.AppHost

/** The console's pushes through FCMService: login notices, common notices and a new push token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Saved when the test instance is made, so tearDown can put it back.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() = Locale.setDefault(locale)

    private fun service() = Robolectric.buildService(FCMService::class.java).create().get()

    private fun push(vararg data: Pair<String, String>) {
        service().onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        // Idles so that work the service posted to the main looper has run before shown() is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun loginNoticeTellsWhoAndWhen() {
        push("msg_id" to "ASM1002", "emp_id" to "dana.park", "emp_name" to "Dana Park", "login_date" to "2024-05-02 09:14")
        val n = shown().single()
        // The text is used as the failure message, so a mismatch shows what was actually posted.
        assertTrue(text(n), text(n).contains("Dana Park") && text(n).contains("2024-05-02 09:14"))
        // Tapping the notice opens the launcher.
        assertEquals(LauncherActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun commonNoticeInThePhonesLanguageWhenItsTypeIsAllowed() {
        val i18n = """{"ko":{"title":"라이선스 만료 예정","contents":"30일 남음"},"en":{"title":"Licence ending","contents":"30 days left"}}"""
        // The first notice is read with a Korean locale and the second with an English one, so
        // each takes its title and contents from the matching i18n entry.
        Locale.setDefault(Locale.KOREAN)
        push("msg_id" to "ASM1003", "create_date" to "2024-05-02", "alert_code_type" to "50", "i18n" to i18n)
        Locale.setDefault(Locale.ENGLISH)
        push("msg_id" to "ASM1003", "create_date" to "2024-05-02", "alert_code_type" to "51", "i18n" to i18n)
        // commit writes synchronously, so the type is off before the next push. That push, code
        // 53, then posts nothing, which leaves two notices.
        app.getSharedPreferences(AlertPreferences.ALERT_PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(AlertPreferences.AlertType.TYPE_BOARD_POLICY_CHANGED.key, false).commit()
        push("msg_id" to "ASM1003", "create_date" to "2024-05-02", "alert_code_type" to "53", "i18n" to i18n)

        // Sorting on a Boolean puts false first, so the notice with the Korean title sorts first
        // and destructures into ko.
        val (ko, en) = shown().sortedBy { title(it) != "라이선스 만료 예정" }
        assertEquals(2, shown().size)
        assertEquals("30일 남음", text(ko))
        assertEquals("Licence ending", title(en))
        val tap = shadowOf(ko.contentIntent).savedIntent
        assertEquals(LauncherActivity::class.java.name, tap.component!!.className)
        // The tap intent carries from = 2 and the alert code as a string.
        assertEquals(2, tap.getIntExtra("from", -1))
        assertEquals("50", tap.getStringExtra("alert.code"))
    }

    @Test
    fun newTokenIsStored() {
        service().onNewToken("token-2")
        assertEquals("token-2", PushIdPrefs.pushId)
    }
}
