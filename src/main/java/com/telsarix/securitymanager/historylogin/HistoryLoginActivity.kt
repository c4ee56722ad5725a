/*
 * Shows the user's login history as a list fetched from the server, filtered by an optional
 * keyword and date range. The filter state (startDate, endDate, searchKeyword) and the request
 * size (listPerPage) are held in fields. The filter fragment in the top sheet, the query row's
 * delete and cancel buttons, and the adapter's load-more hook all change that state and then call
 * requestHistory. On success, showLoginHistory rebuilds the shared list from the response.
 * onCreate must run initViews before the first request, because the response callback writes into
 * mDataList and the adapter.
 */
package com.telsarix.securitymanager.historylogin

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loginhistory.FilterLoginHistoryFragment
import app.loginhistory2.LoginHistoryDatas
import app.loginhistory2.LoginHistoryLogs
import app.loginhistory2.LoginHistoryReqData
import app.loginhistory2.LoginHistoryResponse
import app.ui.binding.ActivityHistoryLoginBinding
import adapter.LoginHistoryAdapter
import app.api.OscManager
import callback.ResponseListener
import com.telsarix.securitymanager.R
import app.api.error.ErrorInfo
import app.api.callback.ResponseCallback
import java.text.NumberFormat
import base.BaseActivity
import app.dialog2.Logger

class HistoryLoginActivity : BaseActivity() {
    lateinit var mFilterLoginHistoryFragment: FilterLoginHistoryFragment
    lateinit var mListView: RecyclerView
    /**
     * This same list instance is handed to the adapter in initViews, so clearing or adding here
     * changes what the adapter shows; the adapter only sees it after a notify.
     */
    lateinit var mDataList: MutableList<LoginHistoryLogs>
    lateinit var mLoginHistoryAdapter: LoginHistoryAdapter
    var listPerPage = 0
    /**
     * Current filter values, where null means no filter; every requestHistory call reads them,
     * including load-more, so more rows keep the same filter.
     */
    var startDate: String? = null
    var endDate: String? = null
    var searchKeyword: String? = null
    private lateinit var binding: ActivityHistoryLoginBinding

    /**
     * Replaces the whole list rather than appending, since each request asks again for all rows up
     * to listPerPage. For example, with count 57 and 40 logs returned, 40 rows plus one marker row
     * are shown.
     */
    private fun showLoginHistory(data: LoginHistoryDatas, fromSearch: Boolean) {
        mDataList.clear()
        val totalCountText = NumberFormat.getInstance().format(data.count)
        // The count shown is the server's total (data.count), formatted for the current locale,
        // not the number of rows received.
        binding.tvCount.text = String.format(getString(R.string.LOGINLOG_TXT01), totalCountText)
        for (item in data.logs) {
            mDataList.add(item)
        }
        Logger.log("data.logs.size: " + data.logs.size)
        Logger.log("data.count: " + data.count)
        if (data.count == 0) {
            binding.listHistoryLogin.visibility = View.GONE
            binding.layoutEmptyList.visibility = View.VISIBLE
            // fromSearch only picks which empty-list message appears: the search-result text after
            // a filtered request, the plain one otherwise.
            binding.textView2.text =
                getString(if (fromSearch) R.string.LOGINLOG_RESULT_DES01 else R.string.LOGINLOG_DES01)
        } else {
            binding.listHistoryLogin.visibility = View.VISIBLE
            binding.layoutEmptyList.visibility = View.GONE
            // The marker row is added only while fewer rows have arrived than the server total, so
            // the load-more row disappears once all rows are loaded.
            if (data.logs.size < data.count) {
                // Add "moreView" item for load more functionality
                mDataList.add(LoginHistoryLogs(0, LoginHistoryAdapter.MORE_VIEW, "", "", "", "", "", 0, "", "", "", "", ""))
            }
            updateAdapter()
        }
    }

    private fun updateAdapter() {
        // The adapter is given the current keyword on every refresh, so a changed or cleared
        // keyword takes effect on the next response.
        mLoginHistoryAdapter.keyword = searchKeyword
        mLoginHistoryAdapter.notifyDataSetChanged()
    }

    private fun requestHistory(
        startDate: String?,
        endDate: String?,
        searchKeyword: String?,
        fromSearch: Boolean
    ) {
        // listPerPage grows by 20 before every request, and each filter change resets it to 0. So
        // the first request after a reset sends 20, the next load-more sends 40, and so on.
        listPerPage += 20
        // Only the count argument changes between requests; the other positional values and the
        // single button code are fixed.
        val request = LoginHistoryReqData(
            startDate,
            endDate,
            searchKeyword,
            listPerPage,
            1,
            null,
            null,
            arrayOf("COM_BTN_LOGIN")
        )
        OscManager(this).requestLoginHistory(
            request,
            object : ResponseCallback<LoginHistoryResponse> {
                // On failure the list and the count text are left as they were, and listPerPage
                // goes back.
                override fun onFailure(e: Throwable?, errorInfo: ErrorInfo?) {
                    listPerPage -= 20
                    Logger.log("xxxx OSCManager requestLoginHistoryData onFailure")
                }

                override fun onSuccess(resData: LoginHistoryResponse) {
                    Logger.log("xxxx OSCManager requestLoginHistoryData onResponse: " + resData)
                    // Success always goes through showLoginHistory with the fromSearch flag of the
                    // call that started this request.
                    showLoginHistory(resData.data, fromSearch)
                }
            })
    }

    /**
     * An open top sheet is closed first, so back only finishes the activity when the filter panel
     * is not showing as VISIBLE.
     */
    override fun handleBackPressed() {
        if (binding.topSheet.visibility == View.VISIBLE) {
            binding.topSheet.visibility = View.GONE
        } else {
            finish()
        }
    }

    private fun initFilterFragment() {
        mFilterLoginHistoryFragment = FilterLoginHistoryFragment()
        mFilterLoginHistoryFragment.setClearListener({
            // INVISIBLE, not GONE, is used here; handleBackPressed treats anything other than
            // VISIBLE as closed.
            binding.topSheet.visibility = View.INVISIBLE
        })
        mFilterLoginHistoryFragment.setFilterListener(object : ResponseListener {
            override fun onResponse(reqData: LoginHistoryReqData?) {
                binding.topSheet.visibility = View.GONE
                // A null reqData means the filter was cleared, so the state goes back to
                // unfiltered and the toolbar returns in place of the query row.
                if (reqData == null) {
                    Logger.log("reqData is null")
                    listPerPage = 0
                    startDate = null
                    endDate = null
                    searchKeyword = null
                    binding.toolbar.visibility = View.VISIBLE
                    binding.layoutQueryItem.visibility = View.GONE
                    binding.etQueryItemKeyword.setText("")
                } else {
                    Logger.log(reqData.toString())
                    // Resetting to 0 makes the request below send 20 rows for the new filter
                    // instead of continuing the old paging.
                    listPerPage = 0
                    startDate = reqData.startDate
                    endDate = reqData.limitDate
                    searchKeyword = reqData.keyword
                    binding.toolbar.visibility = View.GONE
                    binding.layoutQueryItem.visibility = View.VISIBLE
                    binding.etQueryItemKeyword.setText(searchKeyword)
                    if (searchKeyword.isNullOrEmpty()) {
                        binding.ivKeywordDelete.visibility = View.GONE
                    } else {
                        binding.etQueryItemKeyword.visibility = View.VISIBLE
                        binding.ivKeywordDelete.visibility = View.VISIBLE
                    }
                    if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
                        binding.etQueryItemDay.visibility = View.GONE
                        binding.ivDayDelete.visibility = View.GONE
                    } else {
                        binding.etQueryItemDay.setText("$startDate~$endDate")
                        binding.etQueryItemDay.visibility = View.VISIBLE
                        binding.ivDayDelete.visibility = View.VISIBLE
                    }
                }
                // Both branches request with fromSearch true, so an empty result after clearing
                // here still shows the search-result message.
                requestHistory(startDate, endDate, searchKeyword, true)
            }
        })
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The filter fragment lives inside the top_sheet container, so showing or hiding that view
        // opens or closes the filter panel.
        fragmentTransaction.add(R.id.top_sheet, mFilterLoginHistoryFragment)
        fragmentTransaction.commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(getString(R.string.MENU_TXT01))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setOnClickListener {
            // Tapping the toolbar scrolls the content back to the top.
            binding.viewContent.smoothScrollTo(0, 0)
        }
    }

    private fun initViews() {
        // The filter fragment is created first, because the click listeners below call into
        // mFilterLoginHistoryFragment.
        initFilterFragment()
        mDataList = ArrayList()
        val layoutManager = LinearLayoutManager(this)
        mListView = findViewById<RecyclerView>(R.id.list_history_login)
        mLoginHistoryAdapter = LoginHistoryAdapter(this, mDataList)
        mListView.layoutManager = layoutManager
        mListView.adapter = mLoginHistoryAdapter
        mLoginHistoryAdapter.setOnLoadMoreListener(object : LoginHistoryAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // Load-more reuses the current filter fields; requestHistory adds 20 to
                // listPerPage, and showLoginHistory then replaces the list with the larger result.
                requestHistory(startDate, endDate, searchKeyword, false)
            }
        })
        binding.layoutQueryItem.visibility = View.GONE
        binding.etQueryItemKeyword.setOnClickListener {
            // Reopening the panel from the query row seeds the fragment with the filter now in
            // use.
            mFilterLoginHistoryFragment.setKeyword(searchKeyword)
            mFilterLoginHistoryFragment.setStartDateText(startDate)
            mFilterLoginHistoryFragment.setEndDateText(endDate)
            binding.topSheet.visibility = View.VISIBLE
        }
        binding.ivKeywordDelete.setOnClickListener {
            listPerPage = 0
            binding.etQueryItemKeyword.setText("")
            searchKeyword = null
            binding.ivKeywordDelete.visibility = View.GONE
            // When no dates remain, the keyword was the only filter, so the view goes back to the
            // unfiltered toolbar and requests with fromSearch false.
            if (startDate.isNullOrEmpty() && endDate.isNullOrEmpty()) {
                binding.toolbar.visibility = View.VISIBLE
                binding.layoutQueryItem.visibility = View.GONE
                requestHistory(startDate, endDate, searchKeyword, false)
            } else {
                requestHistory(startDate, endDate, searchKeyword, true)
            }
            // The fragment is updated after the request so its keyword matches the field just
            // cleared.
            mFilterLoginHistoryFragment.setKeyword(searchKeyword)
        }
        binding.ivDayDelete.setOnClickListener {
            listPerPage = 0
            binding.etQueryItemDay.setText("")
            binding.etQueryItemDay.visibility = View.GONE
            binding.ivDayDelete.visibility = View.GONE
            startDate = null
            endDate = null
            // startDate and endDate were set to null just above, so this test depends only on
            // whether a keyword is left.
            if (searchKeyword.isNullOrEmpty() && startDate.isNullOrEmpty() && endDate.isNullOrEmpty()) {
                binding.toolbar.visibility = View.VISIBLE
                binding.layoutQueryItem.visibility = View.GONE
                requestHistory(startDate, endDate, searchKeyword, false)
            } else {
                requestHistory(startDate, endDate, searchKeyword, true)
            }
            mFilterLoginHistoryFragment.setStartDateText(startDate)
            mFilterLoginHistoryFragment.setEndDateText(endDate)
        }
        binding.cancelQuery.setOnClickListener {
            // Cancel clears every filter at once, reloads the unfiltered list from 20 rows, and
            // turns off the fragment's search.
            listPerPage = 0
            startDate = null
            endDate = null
            searchKeyword = null
            requestHistory(startDate, endDate, searchKeyword, false)
            mFilterLoginHistoryFragment.setKeyword(searchKeyword)
            mFilterLoginHistoryFragment.setStartDateText(startDate)
            mFilterLoginHistoryFragment.setEndDateText(endDate)
            mFilterLoginHistoryFragment.setSearchEnabled(false)
            binding.toolbar.visibility = View.VISIBLE
            binding.layoutQueryItem.visibility = View.GONE
            binding.etQueryItemKeyword.setText("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setupToolbar()
        // The first load runs with all filters null, so listPerPage becomes 20 and fromSearch
        // false picks the plain empty message.
        requestHistory(startDate, endDate, searchKeyword, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_history, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button is sent to the back-press dispatcher.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            // The filter action only opens the top sheet; nothing is requested until the
            // fragment's listener fires.
            R.id.action_filter -> binding.topSheet.visibility = View.VISIBLE
        }
        return super.onOptionsItemSelected(item)
    }
}
