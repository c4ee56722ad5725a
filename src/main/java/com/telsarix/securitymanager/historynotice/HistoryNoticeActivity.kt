/*
 * Shows a notice history list that grows in pages of 20 and can be narrowed by a keyword from a
 * filter fragment in a top sheet. Every load goes through requestHistory, which always asks for
 * page 1 with a larger listPerPage, and then renderHistory, which replaces the whole shared
 * dataList. Search, clear and cancel actions reset listPerPage to 0 before requesting, so the list
 * starts again at 20 rows. A successful load also marks "news" messages read.
 */
package com.telsarix.securitymanager.historynotice

import adapter.NoticeHistoryAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.api.callback.ResponseCallback
import com.telsarix.securitymanager.R
import app.ui.binding.ActivityHistoryNoticeBinding
import app.api.error.ErrorInfo
import app.brarofen.FilterNoticeHistoryFragment
import java.text.NumberFormat
import app.dialog2.Logger
import notice.model.NoticeListContents
import notice.model.NoticeListDatas
import notice.model.NoticeListReqData
import notice.model.NoticeListResData
import app.api.OscManager
import search.SearchListener

class HistoryNoticeActivity : BaseActivity() {

    private lateinit var binding: ActivityHistoryNoticeBinding

    /**
     * Number of rows requested on page 1. requestHistory adds 20 before each call, so 0 gives a
     * first request of 20, then 40, 60 and so on; a failed call takes the 20 back.
     */
    var listPerPage: Int = 0
    /**
     * Null means no keyword; it is sent with each request and copied to the adapter on refresh.
     */
    var filterKeyword: String? = null

    /**
     * The same list object is given to the adapter, so renderHistory changes what the adapter
     * shows in place.
     */
    lateinit var dataList: MutableList<NoticeListContents>

    lateinit var listView: RecyclerView
    lateinit var noticeAdapter: NoticeHistoryAdapter

    lateinit var filterNoticeHistoryFragment: FilterNoticeHistoryFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupToolbar()
        requestHistory(filterKeyword, false)
    }

    /**
     * An open top sheet is closed first; only when it is not VISIBLE does back finish the
     * activity.
     */
    override fun handleBackPressed() {
        if (binding.topSheet.visibility == View.VISIBLE) {
            binding.topSheet.visibility = View.GONE
        } else {
            finish()
        }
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
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.action_filter -> {
                binding.topSheet.visibility = View.VISIBLE
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.MENU_TXT03)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Tapping the toolbar scrolls the content view back to the top.
        binding.toolbar.setOnClickListener {
            binding.viewContent.smoothScrollTo(0, 0)
        }
    }

    fun setupViews() {
        setupFilterFragment()

        // Must exist before the adapter is built below, because the adapter keeps this list.
        dataList = mutableListOf<NoticeListContents>()

        val layoutManager = LinearLayoutManager(this)
        listView = findViewById(R.id.list_history_notice)

        noticeAdapter = NoticeHistoryAdapter(this, dataList)

        listView.layoutManager = layoutManager
        listView.adapter = noticeAdapter

        // Load more keeps the current keyword but passes isFilter false. For example, after 20
        // rows it requests page 1 with 40 rows, and the list is rebuilt from that reply.
        noticeAdapter.setOnLoadMore {
            requestHistory(filterKeyword, false)
        }

        // The query bar stays hidden until a search with a non-null request shows it.
        binding.layoutQueryItem.visibility = View.GONE

        binding.etQueryItemKeyword.setOnClickListener {
            binding.topSheet.visibility = View.VISIBLE
        }

        binding.ivKeywordDelete.setOnClickListener {
            // Reset so the next request adds 20 and starts again with the first 20 rows.
            listPerPage = 0
            binding.etQueryItemKeyword.setText("")
            filterKeyword = null
            binding.toolbar.visibility = View.VISIBLE
            binding.layoutQueryItem.visibility = View.GONE
            filterNoticeHistoryFragment.setFilterText("")
            binding.etQueryItemKeyword.setText("")
            requestHistory(filterKeyword, false)
        }

        binding.cancelQuery.setOnClickListener {
            // Same reset as the delete icon, but the request is made before the views are
            // restored.
            listPerPage = 0
            filterKeyword = null
            requestHistory(null, false)
            binding.toolbar.visibility = View.VISIBLE
            binding.layoutQueryItem.visibility = View.GONE
            binding.etQueryItemKeyword.setText("")
            filterNoticeHistoryFragment.setFilterText("")
        }
    }

    fun setupFilterFragment() {
        filterNoticeHistoryFragment = FilterNoticeHistoryFragment()
        filterNoticeHistoryFragment.setCloseCallback {
            // INVISIBLE rather than GONE, so handleBackPressed treats the sheet as closed.
            binding.topSheet.visibility = View.INVISIBLE
        }
        filterNoticeHistoryFragment.setSearchListener(object : SearchListener {
            override fun onSearch(reqData: NoticeListReqData?) {
                binding.topSheet.visibility = View.GONE
                // A null request clears the keyword, yet the reload at the end still passes
                // isFilter true.
                if (reqData == null) {
                    Logger.log("reqData is null")
                    listPerPage = 0
                    filterKeyword = null
                    binding.toolbar.visibility = View.VISIBLE
                    binding.layoutQueryItem.visibility = View.GONE
                    binding.etQueryItemKeyword.setText("")
                } else {
                    Logger.log(reqData.toString())
                    listPerPage = 0
                    filterKeyword = reqData.keyword

                    binding.toolbar.visibility = View.GONE
                    binding.layoutQueryItem.visibility = View.VISIBLE
                    binding.etQueryItemKeyword.setText(filterKeyword)

                    // With no keyword the query bar is shown without a delete icon.
                    if (filterKeyword.isNullOrEmpty()) {
                        binding.ivKeywordDelete.visibility = View.GONE
                    } else {
                        binding.etQueryItemKeyword.visibility = View.VISIBLE
                        binding.ivKeywordDelete.visibility = View.VISIBLE
                    }
                }

                requestHistory(filterKeyword, true)
            }
        })

        // Puts the fragment into the top_sheet container that the menu and keyword field make
        // visible.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.top_sheet, filterNoticeHistoryFragment)
            .commit()
    }

    /**
     * Sorted by createDate, newest first; the page is always 1 and only the size grows.
     */
    private fun requestHistory(keyword: String?, isFilter: Boolean) {
        listPerPage += 20

        val reqData = NoticeListReqData(
            page = 1,
            listPerPage = listPerPage,
            keyword = keyword,
            sortField = "createDate",
            sortDir = "desc"
        )

        OscManager(this).requestNoticeList(reqData, object :
            ResponseCallback<NoticeListResData> {
            override fun onSuccess(t: NoticeListResData) {
                Logger.log("xxxx OSCManager requestNoticeList onResponse: " + t)
                // The list is rendered before the read call is made.
                renderHistory(t.datas, isFilter)
                // "news" messages are marked read only after a successful load. On failure nothing
                // is marked, and listPerPage goes back.
                OscManager(applicationContext).setMessageRead("news", MessageReadCallback())
            }

            override fun onFailure(t: Throwable?, error: ErrorInfo?) {
                // Undoes the increment so a retry asks for the same number of rows.
                listPerPage -= 20
                Logger.log("xxxx OSCManager requestNoticeList onFailure")
            }
        })
    }

    fun refreshNoticeList() {
        // The adapter gets the current keyword before it redraws.
        noticeAdapter.filterKeyword = filterKeyword
        noticeAdapter.refresh()
    }

    private fun renderHistory(data: NoticeListDatas, isFilter: Boolean) {
        // Each reply replaces everything shown, including any earlier load-more row.
        dataList.clear()
        // Formats the total with the default locale's grouping; 1234 becomes "1,234" in a US
        // locale.
        val countStr = NumberFormat.getInstance().format(data.count)
        binding.tvCount.text = String.format(getString(R.string.LOGINLOG_TXT01), countStr)
        for (item in data.contents) {
            dataList.add(item)
        }
        Logger.log("data.logs.size: " + data.contents.size)
        Logger.log("data.count: " + data.count)
        // The empty message depends on isFilter: the search-result text after a search, the plain
        // notice text otherwise.
        if (data.count == 0) {
            binding.listHistoryNotice.visibility = View.GONE
            binding.layoutEmptyList.visibility = View.VISIBLE
            binding.textView2.text =
                getString(if (isFilter) R.string.LOGINLOG_RESULT_DES01 else R.string.NOTICE_DES01)
        } else {
            binding.listHistoryNotice.visibility = View.VISIBLE
            binding.layoutEmptyList.visibility = View.GONE

            // 모든 데이터가 화면에 출력되지 않았을 때 더보기(도착한 데이터 개수가 총데이터 개수보다 작으니까)
            if (data.contents.size < data.count) {
                // Example: count 45 with 20 rows returned gives 21 entries, the last being this
                // row typed MORE_VIEW with blank strings and zero numbers.
                dataList.add(
                    NoticeListContents(
                        "", 0, 0, 0, "", "",
                        NoticeHistoryAdapter.MORE_VIEW, "", 0, "", "", "",
                        "", "", "", "", "", ""
                    )
                )
            }

            // The adapter is refreshed only when rows exist; the empty branch shows the empty
            // layout instead.
            refreshNoticeList()
        }
    }
}
