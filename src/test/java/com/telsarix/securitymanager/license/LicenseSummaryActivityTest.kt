/*
 * Opens the licence summary screen against the console stub and checks its three rows. Each row
 * shows the product name, an expiry line built from today's date with the count in use, and then
 * either the days left or "Expired". A second test shows that a failing console call finishes the
 * screen and leaves the list empty.
 */
package com.telsarix.securitymanager.license

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.historyalert.row
import com.telsarix.securitymanager.historyalert.rows
import com.telsarix.securitymanager.historyalert.signIn
import com.telsarix.securitymanager.historyalert.texts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.AppHost
import support.idleUntil
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class LicenseSummaryActivityTest {
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server

    @Test
    fun licenceIconShowsTheLicencesEndingWithin30Days() {
        // signIn returns a context that serves as the intent's source, and this local host shadows
        // the rule property inside the test.
        val host = signIn(server, "admin@example.com", "Admin#2024")
        // as the main screen's licence icon opens it
        val a = Robolectric.buildActivity(LicenseSummaryActivity::class.java,
            Intent(host, LicenseSummaryActivity::class.java)).setup().get()
        val list = a.rows(R.id.list_license, 3)
        assertEquals("License summary", a.supportActionBar!!.title)
        // The expiry dates are relative to LocalDate.now(), so the expected strings are computed
        // the same way. A date 12 days ahead reads "12 days left", and one 3 days past reads
        // "Expired".
        val today = LocalDate.now()
        assertEquals(listOf("Endpoint Guard Standard", "Expires ${today.plusDays(12)}, 48 in use", "12 days left"),
            texts(list.row(0)))
        assertEquals("27 days left", texts(list.row(1))[2])
        assertEquals(listOf("Mail Filter", "Expires ${today.minusDays(3)}, 0 in use", "Expired"), texts(list.row(2)))
    }

    @Test
    fun aFailedCallClosesTheScreen() {
        signIn(server, "blocked@example.com", "Blocked#2024")
        // The blocked account's call fails, so the screen finishes without filling its adapter.
        val a = Robolectric.buildActivity(LicenseSummaryActivity::class.java).setup().get()
        idleUntil { a.isFinishing }
        assertEquals(0, a.findViewById<RecyclerView>(R.id.list_license).adapter!!.itemCount)
    }
}
