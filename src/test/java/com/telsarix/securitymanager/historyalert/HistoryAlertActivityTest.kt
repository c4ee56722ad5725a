/*
 * Exercises HistoryAlertActivity against the console server's seeded alerts. Each test signs in
 * through the shared helpers and then reads rows, chips and totals off the screen. Lists load in
 * pages of 20, and the last row carries the more button. Opening from a push with an alert code
 * pre-filters the list and hides the toolbar. The filter sheet narrows by type and date range and
 * refuses a start date after the end date.
 */
package com.telsarix.securitymanager.historyalert

import android.content.Intent
import android.os.Looper
import android.view.View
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
import java.time.Duration
import java.time.LocalDate
import support.AppHost

@RunWith(RobolectricTestRunner::class)
class HistoryAlertActivityTest {
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server

    /**
     * The default intent has no extras, the way the drawer test opens the screen.
     */
    private fun open(host: android.app.Activity, intent: Intent = Intent(host, HistoryAlertActivity::class.java)) =
        Robolectric.buildActivity(HistoryAlertActivity::class.java, intent).setup().get()

    @Test
    fun drawerOpensAllAlertsInPagesOf20AndMarksThemRead() {
        val host = signIn(server, "admin@example.com", "Admin#2024")
        // The admin account starts with 4 unread alerts. Opening the screen marks them read, which
        // the later poll waits for.
        assertEquals(4, unread(host).alert)
        val a = open(host)
        // 21 rows show the first page of 20 out of a total of 45.
        var list = a.rows(R.id.list_history_alert, 21)
        assertEquals("Total 45", a.text(R.id.tv_count))
        assertEquals("Alert history", a.supportActionBar!!.title)
        // newest first, each title with its type when no type is chosen
        assertEquals("[Policy changed] Policy Default applied to Sales", texts(list.row(0))[0])
        // The read marks reach the server asynchronously, hence a poll rather than one check.
        support.idleUntil { unread(host).alert == 0 }

        // Each tap on more loads the next page, so the row count goes 21, 41, then 45. At 45 the
        // last row's more button is gone.
        list.more()
        list = a.rows(R.id.list_history_alert, 41)
        list.more()
        list = a.rows(R.id.list_history_alert, 45)
        assertEquals(View.GONE, list.row(44).findViewById<View>(R.id.more_view_button).visibility)

        // a tap on the toolbar goes back to the top
        val content = a.findViewById<View>(R.id.view_content)
        // The content is scrolled well down first, so the final check proves that the toolbar tap
        // scrolled it back.
        content.scrollTo(0, 2000)
        assertTrue(content.scrollY > 0)
        a.findViewById<View>(R.id.toolbar).performClick()
        // The scroll back is animated. Each round advances the clock 50 ms and calls computeScroll
        // to apply the scroller's position, one second in all.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            content.computeScroll()
        }
        assertEquals(0, content.scrollY)
    }

    @Test
    fun pushShortcutOpensItsTypeAndTheChipsChangeOrCancelIt() {
        val host = signIn(server, "admin@example.com", "Admin#2024")
        // The extras from = 2 and alert.code 52 pre-filter the list to one type, whose name then
        // shows on the keyword chip.
        val a = open(host, Intent(host, HistoryAlertActivity::class.java).putExtra("from", 2).putExtra("alert.code", "52"))
        val list = a.rows(R.id.list_history_alert, 5)
        assertEquals("Total 5", a.text(R.id.tv_count))
        // In this pre-filtered mode the toolbar is hidden and no date chip shows.
        assertFalse(a.shown(R.id.toolbar))
        assertEquals("Malware infection", a.text(R.id.et_query_item_keyword))
        assertFalse(a.shown(R.id.et_query_item_day))
        // Text index 1 in a row is the message, prefixed with the type name.
        assertTrue((0 until 5).all { texts(list.row(it))[1].startsWith("Malware infection: ") })

        // the type chip opens the type sheet; another type reloads
        a.findViewById<View>(R.id.et_query_item_keyword).performClick()
        tapInDialog("Policy changed")
        // The reload still has 5 rows, so the poll waits for the first row's prefix to change
        // rather than the count.
        support.idleUntil { texts(a.rows(R.id.list_history_alert, 5).row(0))[1].startsWith("Policy changed: ") }
        assertEquals("Policy changed", a.text(R.id.et_query_item_keyword))

        // cancel_query drops the filter: the full first page returns, the toolbar comes back and
        // the chip bar hides.
        a.findViewById<View>(R.id.cancel_query).performClick()
        a.rows(R.id.list_history_alert, 21)
        assertTrue(a.shown(R.id.toolbar))
        assertFalse(a.shown(R.id.layout_query_item))
    }

    @Test
    fun filterSheetSearchesTypeAndDatesAndRefusesStartAfterEnd() {
        val a = open(signIn(server, "admin@example.com", "Admin#2024"))
        a.rows(R.id.list_history_alert, 21)
        // Dates are taken relative to today, so the seeded ages line up with the picker on any day
        // the test runs.
        val today = LocalDate.now()

        // back closes the open filter first
        shadowOf(a).clickMenuItem(R.id.action_filter)
        assertTrue(a.shown(R.id.top_sheet))
        // While the filter sheet is open, back only closes the sheet.
        a.onBackPressedDispatcher.onBackPressed()
        assertFalse(a.shown(R.id.top_sheet))
        assertFalse(a.isFinishing)

        shadowOf(a).clickMenuItem(R.id.action_filter)
        a.findViewById<View>(R.id.tv_keyword).performClick()
        tapInDialog("License expired")
        // The end date is set first, so that picking a start one day later triggers the range
        // check.
        a.pickDate(a.findViewById(R.id.tv_endDate), "END_DATE_PICKER", today.minusDays(3))
        a.pickDate(a.findViewById(R.id.tv_startDate), "START_DATE_PICKER", today.minusDays(2))
        assertTrue(dialogTexts().contains("Invalid date range"))
        // The rejected start is cleared, and search stays disabled until a valid start is picked.
        assertEquals("", a.text(R.id.tv_startDate))
        assertFalse(a.findViewById<View>(R.id.btn_search).isEnabled)

        // licence-expired alerts are 0, 4, 8, 14 and 38 days old
        a.pickDate(a.findViewById(R.id.tv_startDate), "START_DATE_PICKER", today.minusDays(40))
        a.findViewById<View>(R.id.btn_search).performClick()
        // A start 40 days back and an end 3 days back cover the ages 4, 8, 14 and 38 and leave out
        // the alert from today, so the total is 4.
        support.idleUntil { a.text(R.id.tv_count) == "Total 4" }
        assertFalse(a.shown(R.id.top_sheet))
        assertEquals("License expired", a.text(R.id.et_query_item_keyword))
        // The date chip shows the range as start~end in ISO form.
        assertEquals("${today.minusDays(40)}~${today.minusDays(3)}", a.text(R.id.et_query_item_day))

        // removing the date chip keeps the type
        a.findViewById<View>(R.id.iv_day_delete).performClick()
        // Without the date range, all 5 licence-expired alerts return.
        support.idleUntil { a.text(R.id.tv_count) == "Total 5" }
        assertFalse(a.shown(R.id.et_query_item_day))

        // no alert is older than 85 days
        a.findViewById<View>(R.id.cancel_query).performClick()
        shadowOf(a).clickMenuItem(R.id.action_filter)
        a.pickDate(a.findViewById(R.id.tv_startDate), "START_DATE_PICKER", today.minusDays(200))
        a.pickDate(a.findViewById(R.id.tv_endDate), "END_DATE_PICKER", today.minusDays(100))
        a.findViewById<View>(R.id.btn_search).performClick()
        // The range 200 to 100 days back holds nothing, so the count is 0 and the empty layout
        // shows the search message LOGINLOG_RESULT_DES01.
        support.idleUntil { a.text(R.id.tv_count) == "Total 0" }
        assertTrue(a.shown(R.id.layout_empty_list))
        assertEquals(a.getString(R.string.LOGINLOG_RESULT_DES01), a.text(R.id.textView2))
    }

    @Test
    fun anAccountWithoutAlertsSeesTheEmptyList() {
        val a = open(signIn(server, "viewer@example.com", "Viewer#2024"))
        support.idleUntil { a.text(R.id.tv_count) == "Total 0" }
        assertTrue(a.shown(R.id.layout_empty_list))
        // An account with no alerts gets the other empty message, ALARM_DES01, not the search one.
        assertEquals(a.getString(R.string.ALARM_DES01), a.text(R.id.textView2))

        // The home menu item finishes the screen.
        shadowOf(a).clickMenuItem(android.R.id.home)
        assertTrue(a.isFinishing)
    }
}
