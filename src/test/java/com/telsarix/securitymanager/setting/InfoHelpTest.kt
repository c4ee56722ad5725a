/*
 * Checks the product information, open-source notices and help screens. The first test reads the
 * version line, follows both buttons through the shadow's started intents and renders the notices
 * under two locales. The help tests call the WebView client callbacks by hand, since no page
 * really loads under Robolectric, and use the connectivity shadow to move between offline and
 * online.
 */
package com.telsarix.securitymanager.setting

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.eula.EulaDetailActivity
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
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.Locale
import support.AppHost
import support.loadError
import support.loadRequest

@RunWith(RobolectricTestRunner::class)
class InfoHelpTest {
    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The address the help screen must load first, and load again on retry once it is back online.
     */
    private val helpUrl = "https://help.vendor.example/rdir/link.do?seq=1&locale=en"

    @Test
    fun productInfoShowsTheVersionAndOpensEulaAndNoticesPerLocale() {
        val about = Robolectric.buildActivity(ProductInfoActivity::class.java).setup().get()
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // The version line is ABOUT_TXT01 filled with the version name, followed by "(Build ", the
        // version code and a closing parenthesis.
        @Suppress("DEPRECATION")
        assertEquals(app.getString(R.string.ABOUT_TXT01, "${info.versionName}(Build ${info.versionCode})"),
            about.findViewById<TextView>(R.id.productVersionTv).text.toString())

        about.findViewById<View>(R.id.licenseTermsBtn).performClick()
        val eula = shadowOf(about).nextStartedActivity
        assertEquals(EulaDetailActivity::class.java.name, eula.component!!.className)
        // The EULA intent must carry FLAG_ACTIVITY_CLEAR_TOP; the bitwise and is non-zero only
        // when that bit is set.
        assertTrue(eula.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        about.findViewById<View>(R.id.opensourceLicenseBtn).performClick()
        val notices = shadowOf(about).nextStartedActivity
        assertEquals(OpenSourceActivity::class.java.name, notices.component!!.className)

        // The notice text as the page shows it: line breaks kept, markup characters escaped.
        val shown = { shownNotice(notices) }
        // shown builds a new notices screen on each call, so the locale in force at that moment
        // decides the text.
        val en = shown()
        // Line breaks appear as <br> and quotes as &quot;, exactly as the page data holds them.
        assertTrue(en.contains("Converter Gson 2.9.0<br> - Apache License 2.0") && en.contains("an &quot;AS IS&quot; basis"))
        val default = Locale.getDefault()
        try {
            Locale.setDefault(Locale.KOREA)
            assertTrue(shown().contains("오픈 소스 소프트웨어 라이선스 고지"))
        } finally {
            // Restoring the locale in finally means a failed assertion cannot leave the Korean
            // locale as the default for later tests.
            Locale.setDefault(default)
        }
    }

    @Test
    fun helpLoadsItsAddressAndGoesBackAsFarAsTheFirstFollowedPage() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val web = help.findViewById<WebView>(R.id.webView)
        assertEquals(helpUrl, shadowOf(web).getLastLoadedUrl())
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, helpUrl, null)
        client.onPageFinished(web, helpUrl)
        assertEquals(View.VISIBLE, web.visibility)

        // A page followed from the landing page, then one more: back returns once, then closes.
        client.shouldOverrideUrlLoading(web, "https://help.vendor.example/guide/a.html")
        client.shouldOverrideUrlLoading(web, "https://help.vendor.example/guide/b.html")
        client.onPageStarted(web, "https://help.vendor.example/guide/b.html", null)
        // The shadow is told there is history, so the screen's back handling has a page to go back
        // to.
        shadowOf(web).setCanGoBack(true)
        help.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(help.isFinishing)
        // Once the first followed page is current again, back closes the screen and does not go
        // back.
        client.onPageStarted(web, "https://help.vendor.example/guide/a.html", null)
        help.onBackPressedDispatcher.onBackPressed()
        assertTrue(help.isFinishing)

        // On the contents page back closes at once.
        val index = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val indexWeb = index.findViewById<WebView>(R.id.webView)
        shadowOf(indexWeb).webViewClient.onPageStarted(indexWeb, "https://help.vendor.example/index.html", null)
        index.onBackPressedDispatcher.onBackPressed()
        assertTrue(index.isFinishing)
    }

    @Test
    fun helpShowsTheErrorViewOfflineAndOnALoadErrorUntilRetry() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(null)
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val web = help.findViewById<WebView>(R.id.webView)
        val error = help.findViewById<View>(R.id.conErrView)
        val retry = help.findViewById<View>(R.id.retryBtn)
        // Started with no network, the screen loads nothing and shows the error view; a retry
        // while still offline also loads nothing.
        assertNull(shadowOf(web).getLastLoadedUrl())
        assertEquals(View.VISIBLE, error.visibility)
        retry.performClick()
        assertNull(shadowOf(web).getLastLoadedUrl())

        // Setting a connected Wi-Fi network info lets the next retry find a connection.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        retry.performClick()
        assertEquals(helpUrl, shadowOf(web).getLastLoadedUrl())
        assertEquals(View.GONE, error.visibility)
        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, helpUrl)

        // A failing image leaves the page up; a failing page shows the error view, and Retry
        // loads that page again.
        client.onReceivedError(web, loadRequest("https://help.vendor.example/logo.png", false), loadError())
        assertEquals(View.VISIBLE, web.visibility)
        val page = "https://help.vendor.example/guide/a.html"
        client.onReceivedError(web, loadRequest(page), loadError())
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, web.visibility)
        retry.performClick()
        // Retry reloads the page that failed, not the starting address.
        assertEquals(page, shadowOf(web).getLastLoadedUrl())
    }

    /**
     * Builds the notices screen from the started intent and returns the data it passed to
     * loadDataWithBaseURL, which is the page text.
     */
    private fun shownNotice(intent: Intent): String {
        val notices = Robolectric.buildActivity(OpenSourceActivity::class.java, intent).setup().get()
        return shadowOf(notices.findViewById<WebView>(R.id.opensourceWebview)).lastLoadDataWithBaseURL.data
    }
}
