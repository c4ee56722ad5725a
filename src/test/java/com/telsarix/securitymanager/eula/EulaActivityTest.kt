/*
 * Checks EulaActivity's agreement flow, its link to the detail text for the current locale, and
 * its back handling. Agreement is stored in EulaPreferences together with a hash that
 * LicenseTextLoader.isEulaChanged compares against.
 */
package com.telsarix.securitymanager.eula

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.eula.LicenseTextLoader
import app.preferences.EulaPreferences
import com.telsarix.securitymanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import support.AppHost

@RunWith(RobolectricTestRunner::class)
class EulaActivityTest {
    @get:Rule
    val host = AppHost()

    private fun open() = Robolectric.buildActivity(EulaActivity::class.java).setup().get()

    @Test
    fun acceptNeedsTheBoxThenStoresAgreementAndHash() {
        val activity = open()
        // Before agreement isEulaChanged is true. After agreement it turns false, since the stored
        // hash now matches the text.
        assertTrue(LicenseTextLoader.isEulaChanged(activity))
        // Confirm without the checkbox only shows the EULA_TOAST01 toast: the screen stays open
        // and nothing is stored.
        activity.findViewById<View>(R.id.confirmBtn).performClick()
        assertEquals(activity.getString(R.string.EULA_TOAST01), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(EulaPreferences.isAgreed)

        activity.findViewById<View>(R.id.eulaChk).performClick()
        activity.findViewById<View>(R.id.confirmBtn).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(EulaPreferences.isAgreed)
        // The stored version is a lowercase hex string, the hash that isEulaChanged checks.
        assertTrue(EulaPreferences.version.matches(Regex("[0-9a-f]+")))
        assertFalse(LicenseTextLoader.isEulaChanged(activity))
    }

    @Test
    fun detailsShowTheTextOfTheLocale() {
        val activity = open()
        activity.findViewById<View>(R.id.eulaBtn).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(EulaDetailActivity::class.java.name, detail.component!!.className)
        // Each call first changes the default locale, then builds a new detail screen from the
        // same intent. The text is read back from the WebView's last loadDataWithBaseURL call.
        val shown = { locale: Locale ->
            Locale.setDefault(locale)
            val screen = Robolectric.buildActivity(EulaDetailActivity::class.java, detail).setup().get()
            shadowOf(screen.findViewById<WebView>(R.id.eulaWebview)).lastLoadDataWithBaseURL.data
        }
        val default = Locale.getDefault()
        // The default locale is process-wide, so finally restores it and later tests do not run in
        // the Korean or US locale.
        try {
            assertTrue(shown(Locale.KOREA).contains("최종 사용자 사용권 계약"))
            assertTrue(shown(Locale.US).contains("END USER LICENSE AGREEMENT"))
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun backAsksToExit() {
        val activity = open()
        // Back does not finish the screen; it opens a dialog titled COM_END_TTL.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.COM_END_TTL), dialog.findViewById<TextView>(R.id.dialog_title).text)
        assertFalse(activity.isFinishing)
    }
}
