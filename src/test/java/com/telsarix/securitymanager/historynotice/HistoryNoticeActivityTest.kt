/*
 * Drives the notice history screen against the console stub through Robolectric. The first test
 * opens the screen through ActivityNavigator and checks the page size, the newest-first order, the
 * read count and the unread counter. The second exercises the filter sheet: its keyword search,
 * the removable keyword chip, the empty result and cancelling the query. The helpers imported from
 * the historyalert test package do the signing in, opening and row lookups. Totals such as 25
 * notices, 4 mail matches and 2 unread come from the console's data.
 */
package com.telsarix.securitymanager.historynotice

import android.view.View
import android.widget.EditText
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.historyalert.more
import com.telsarix.securitymanager.historyalert.opened
import com.telsarix.securitymanager.historyalert.row
import com.telsarix.securitymanager.historyalert.rows
import com.telsarix.securitymanager.historyalert.shown
import com.telsarix.securitymanager.historyalert.signIn
import com.telsarix.securitymanager.historyalert.text
import com.telsarix.securitymanager.historyalert.texts
import com.telsarix.securitymanager.historyalert.unread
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

@RunWith(RobolectricTestRunner::class)
class HistoryNoticeActivityTest {
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server

    @Test
    fun noticeCardOpensTheNoticesInPagesOf20AndMarksThemRead() {
        // signIn returns the context used to navigate, and this local host shadows the rule
        // property of the same name inside the test.
        val host = signIn(server, "admin@example.com", "Admin#2024")
        assertEquals(2, unread(host).news)
        ActivityNavigator.goNoticePage(host) // the drawer's, the home notice card's and shortcut 1's way in
        val a = opened(host, HistoryNoticeActivity::class.java)
        // The screen loads notices in pages of 20, so 21 rows are awaited: 20 notices plus a row
        // carrying the more button that more() taps.
        var list = a.rows(R.id.list_history_notice, 21)
        assertEquals("Total 25", a.text(R.id.tv_count))
        assertEquals("Notices", a.supportActionBar!!.title)
        // newest first, with its read count
        assertEquals("Console 4.4 release notes", texts(list.row(0))[0])
        assertTrue(texts(list.row(0)).contains("55 views"))
        // The unread count drops only after the list has loaded, so it is polled until it reaches
        // zero rather than read once.
        idleUntil { unread(host).news == 0 }
        list.more()
        // After the second page all 25 notices are loaded, so the last notice's more button is
        // hidden.
        list = a.rows(R.id.list_history_notice, 25)
        assertEquals(View.GONE, list.row(24).findViewById<View>(R.id.more_view_button).visibility)
    }

    @Test
    fun keywordSearchWithRemovableChip() {
        val host = signIn(server, "admin@example.com", "Admin#2024")
        ActivityNavigator.goNoticePage(host)
        val a = opened(host, HistoryNoticeActivity::class.java)
        a.rows(R.id.list_history_notice, 21)

        // With the filter sheet open, back closes the sheet and leaves the activity running
        // instead of finishing it.
        shadowOf(a).clickMenuItem(R.id.action_filter)
        a.onBackPressedDispatcher.onBackPressed()
        assertFalse(a.shown(R.id.top_sheet))
        assertFalse(a.isFinishing)

        shadowOf(a).clickMenuItem(R.id.action_filter)
        a.findViewById<EditText>(R.id.et_keyword).setText("mail")
        a.findViewById<View>(R.id.btn_search).performClick()
        // The search goes through a console call, so the test waits for the count label to change;
        // 4 notices match "mail".
        idleUntil { a.text(R.id.tv_count) == "Total 4" }
        // While a keyword filter is applied, the toolbar is hidden and the query row shows the
        // keyword as a chip.
        assertFalse(a.shown(R.id.toolbar))
        assertEquals("mail", a.text(R.id.et_query_item_keyword))
        assertTrue(texts(a.rows(R.id.list_history_notice, 4).row(0))[0].startsWith("Mail delivery delay"))

        // Deleting the chip drops the filter, so the total returns to 25 and the toolbar shows
        // again.
        a.findViewById<View>(R.id.iv_keyword_delete).performClick()
        idleUntil { a.text(R.id.tv_count) == "Total 25" }
        assertTrue(a.shown(R.id.toolbar))

        shadowOf(a).clickMenuItem(R.id.action_filter)
        a.findViewById<EditText>(R.id.et_keyword).setText("nothing like this")
        a.findViewById<View>(R.id.btn_search).performClick()
        idleUntil { a.text(R.id.tv_count) == "Total 0" }
        // A search with no match shows the no-result text in place of the list.
        assertEquals(a.getString(R.string.LOGINLOG_RESULT_DES01), a.text(R.id.textView2))
        // Cancelling the query clears the filter, reloads the full list and hides the query row.
        a.findViewById<View>(R.id.cancel_query).performClick()
        idleUntil { a.text(R.id.tv_count) == "Total 25" }
        assertFalse(a.shown(R.id.layout_query_item))
    }
}
