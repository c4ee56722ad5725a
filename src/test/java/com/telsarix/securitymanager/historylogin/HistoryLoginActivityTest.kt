/*
 * Tests HistoryLoginActivity, reached through ActivityNavigator.openLoginHistory after a sign-in
 * to the console server. It reuses the list, chip, dialog and date-picker helpers from the alert
 * tests. It checks paging through the 26 logins, unfolding a row, and filtering by keyword and
 * date range. Each chip can be removed on its own, and cancel clears both.
 */
package com.telsarix.securitymanager.historylogin

import android.view.View
import android.widget.EditText
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.historyalert.dialogTexts
import com.telsarix.securitymanager.historyalert.more
import com.telsarix.securitymanager.historyalert.opened
import com.telsarix.securitymanager.historyalert.pickDate
import com.telsarix.securitymanager.historyalert.row
import com.telsarix.securitymanager.historyalert.rows
import com.telsarix.securitymanager.historyalert.shown
import com.telsarix.securitymanager.historyalert.signIn
import com.telsarix.securitymanager.historyalert.text
import com.telsarix.securitymanager.historyalert.texts
import navigation.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppHost
import support.idleUntil
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HistoryLoginActivityTest {
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server

    private fun open(): HistoryLoginActivity {
        // Each call signs in afresh and builds the screen from the intent the host started, as the
        // system would.
        val host = signIn(server, "admin@example.com", "Admin#2024")
        ActivityNavigator.openLoginHistory(host) // the drawer's and the home login card's way in
        return opened(host, HistoryLoginActivity::class.java)
    }

    @Test
    fun loginCardOpensTheLoginsInPagesOf20() {
        val a = open()
        var list = a.rows(R.id.list_history_login, 21)
        // 26 of the 30 log entries are logins (the rest are logouts)
        assertEquals("Total 26", a.text(R.id.tv_count))
        assertEquals("Login history", a.supportActionBar!!.title)
        // One more tap loads the remaining 6, giving 26 rows with no more button on the last.
        list.more()
        list = a.rows(R.id.list_history_login, 26)
        assertEquals(View.GONE, list.row(25).findViewById<View>(R.id.more_view_button).visibility)

        // a row unfolds its account and address
        list.row(0).performClick()
        assertTrue(texts(list.row(0)).any { it.contains("@example.com") })
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.view_fold).visibility)
    }

    @Test
    fun keywordAndDatesFilterWithRemovableChips() {
        val a = open()
        a.rows(R.id.list_history_login, 21)
        val today = LocalDate.now()

        shadowOf(a).clickMenuItem(R.id.action_filter)
        // While the filter sheet is open, back only closes the sheet.
        a.onBackPressedDispatcher.onBackPressed()
        assertFalse(a.shown(R.id.top_sheet))
        assertFalse(a.isFinishing)

        shadowOf(a).clickMenuItem(R.id.action_filter)
        // The keyword is typed, unlike the alert type, which is picked from a sheet.
        a.findViewById<EditText>(R.id.et_keyword).setText("alex")
        a.pickDate(a.findViewById(R.id.tv_endDate), "END_DATE_PICKER", today.minusDays(10))
        a.pickDate(a.findViewById(R.id.tv_startDate), "START_DATE_PICKER", today.minusDays(5))
        // A start after the end is refused as on the alert screen: the start field is emptied and
        // search is disabled.
        assertTrue(dialogTexts().contains("Invalid date range"))
        assertEquals("", a.text(R.id.tv_startDate))
        assertFalse(a.findViewById<View>(R.id.btn_search).isEnabled)

        a.pickDate(a.findViewById(R.id.tv_startDate), "START_DATE_PICKER", today.minusDays(60))
        // Start 60 days back and end 10 days back: of the 10 matching logins, the ages 11, 15, 26,
        // 38, 40, 47 and 51 fall inside and 1, 2 and 4 fall outside, so the total is 7.
        a.findViewById<View>(R.id.btn_search).performClick()
        // Alex Choi's 10 logins are 1, 2, 4, 11, 15, 26, 38, 40, 47 and 51 days old
        idleUntil { a.text(R.id.tv_count) == "Total 7" }
        // An active filter hides the toolbar, as on the pre-filtered alert screen.
        assertFalse(a.shown(R.id.toolbar))
        assertEquals("alex", a.text(R.id.et_query_item_keyword))
        assertEquals("${today.minusDays(60)}~${today.minusDays(10)}", a.text(R.id.et_query_item_day))

        // Removing the date chip keeps the keyword, which gives 10 logins. Removing the keyword
        // then brings back all 26 and the toolbar.
        a.findViewById<View>(R.id.iv_day_delete).performClick()
        idleUntil { a.text(R.id.tv_count) == "Total 10" }
        a.findViewById<View>(R.id.iv_keyword_delete).performClick()
        idleUntil { a.text(R.id.tv_count) == "Total 26" }
        assertTrue(a.shown(R.id.toolbar))
        assertFalse(a.shown(R.id.layout_query_item))

        shadowOf(a).clickMenuItem(R.id.action_filter)
        // A keyword that matches no one gives 0 rows and the search message in the empty layout.
        a.findViewById<EditText>(R.id.et_keyword).setText("nobody")
        a.findViewById<View>(R.id.btn_search).performClick()
        idleUntil { a.text(R.id.tv_count) == "Total 0" }
        assertEquals(a.getString(R.string.LOGINLOG_RESULT_DES01), a.text(R.id.textView2))

        // cancel_query also empties the keyword field in the sheet, so the next filter starts
        // blank.
        a.findViewById<View>(R.id.cancel_query).performClick()
        idleUntil { a.text(R.id.tv_count) == "Total 26" }
        assertTrue(a.shown(R.id.toolbar))
        assertEquals("", a.text(R.id.et_keyword))
    }
}
