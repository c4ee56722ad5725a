/*
 * Covers QAConfigActivity, opened from a browsable link. It switches the stored server addresses
 * only when its referrer is Chrome and the servers are not yet set, and then relaunches
 * LauncherActivity. In every case shown the screen finishes.
 */
package com.telsarix.securitymanager.firebase.remoteconfig

import android.content.Intent
import android.net.Uri
import app.preferences.ServerUrlPrefs
import app.preferences.ServerUrlPrefs.ServerAddress
import com.telsarix.securitymanager.init.LauncherActivity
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
import org.robolectric.util.ReflectionHelpers
import support.AppHost

@RunWith(RobolectricTestRunner::class)
class QAConfigActivityTest {
    @get:Rule
    val host = AppHost()

    /**
     * A VIEW intent with the BROWSABLE category, which the manifest routes to QAConfigActivity;
     * path names the server set.
     */
    private fun link(path: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("asma://config/server/$path")).addCategory(Intent.CATEGORY_BROWSABLE)

    /**
     * Adds the extra a browser puts on links it opens. The test shows that this extra alone is not
     * accepted.
     */
    private fun fromChrome(intent: Intent) = intent.putExtra("com.android.browser.application_id", "com.android.chrome")

    /** Started by Chrome: the system records Chrome as the screen's referrer. */
    private fun openedByChrome(intent: Intent) = Robolectric.buildActivity(QAConfigActivity::class.java, fromChrome(intent))
        .also { ReflectionHelpers.setField(it.get(), "mReferrer", "com.android.chrome") }.create().get()

    @Test
    fun serverLinkFromChromeSwitchesTheServersOnceAndRelaunches() {
        val app = RuntimeEnvironment.getApplication()
        // The link must resolve to this activity, or the later cases would test something no
        // browser could reach.
        assertEquals(QAConfigActivity::class.java.name,
            app.packageManager.resolveActivity(link("staging"), 0)!!.activityInfo.name)

        // Opened by anything but Chrome, even with Chrome's id in the extra: refused.
        val other = Robolectric.buildActivity(QAConfigActivity::class.java, fromChrome(link("staging"))).create().get()
        // Without Chrome as referrer the activity finishes, starts nothing and leaves the servers
        // uninitialized.
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)
        assertFalse(ServerUrlPrefs.isServerInitialized)

        val qa = openedByChrome(link("staging"))
        // The staging link sets all three addresses to their STG entries in ServerAddress
        // together.
        assertEquals(listOf(ServerAddress.API_STG.url, ServerAddress.OAUTH_STG.url, ServerAddress.MOBILE_WEB_STG.url),
            listOf(ServerUrlPrefs.apiServerUrl, ServerUrlPrefs.oauthServerUrl, ServerUrlPrefs.mobileWebServerUrl))
        assertTrue(ServerUrlPrefs.isServerInitialized)
        assertTrue(qa.isFinishing)
        assertEquals(LauncherActivity::class.java.name, shadowOf(qa).nextStartedActivity.component!!.className)

        // Once the servers are set, a later link changes nothing.
        val again = openedByChrome(link("real"))
        // isServerInitialized, set by the first link, blocks the second: the API address stays on
        // staging although the link asks for another set.
        assertTrue(again.isFinishing)
        assertEquals(ServerAddress.API_STG.url, ServerUrlPrefs.apiServerUrl)
    }
}
