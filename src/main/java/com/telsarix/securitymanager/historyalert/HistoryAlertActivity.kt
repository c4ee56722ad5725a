/*
 * Shows a paged list of alert history entries, with an optional filter by date range and alert
 * type. Each request passes its filter to requestAlerts, and a successful reply goes through
 * showAlertData into the list that the adapter draws. The current filter lives in startDate,
 * endDate and boardTypeCodes. listPerPage holds how many rows the next request asks for. The
 * filter panel (the top-sheet fragment), the type-picker bottom sheet and the query bar all change
 * that shared state, then reload. A successful load also marks alert messages as read.
 */
package com.telsarix.securitymanager.historyalert

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityHistoryAlertBinding
import alert.AlertContents
import alert.AlertDatas
import alert.AlertHistoryReqData
import alert.AlertResData
import app.api.OscManager
import com.telsarix.securitymanager.R
import app.api.error.ErrorInfo
import app.api.callback.ResponseCallback
import message.MessageReadResData
import base.BaseActivity
import app.dialog2.Logger
import model.AlertType
import adapter.AlertHistoryAdapter
import alerthistory.FilterAlertHistoryFragment
import alerthistory.AlertTypeSelectSheet
import listener.AlertListener
import listener.SearchResultListener
import java.text.NumberFormat

class HistoryAlertActivity : BaseActivity(), SearchResultListener {

    /**
     * Back closes the filter panel first if it is showing, and only a second press leaves the
     * screen.
     */
    override fun onBackKeyPressed() {
        if (binding.topSheet.visibility == View.VISIBLE) {
            binding.topSheet.visibility = View.GONE
        } else {
            finish()
        }
    }

    /**
     * Total rows the next request asks for, always from page 1. It grows by 20 on each request and
     * is set to 0 before any new query, so that query starts again at 20.
     */
    var listPerPage = 0
    /**
     * The current filter. The "load more" row reuses it, so a later page keeps the same query.
     */
    var startDate: String? = null
    var endDate: String? = null
    var boardTypeCodes: Array<String>? = null
    lateinit var mAlertHistoryAdapter: AlertHistoryAdapter
    lateinit var mBottomSheet: AlertTypeSelectSheet
    /**
     * Handed to the adapter when it is built. refreshAdapter tells the adapter to redraw after
     * this list changes.
     */
    lateinit var mDataList: MutableList<AlertContents?>
    lateinit var mFilterAlertHistoryFragment: FilterAlertHistoryFragment
    lateinit var mListView: RecyclerView
    private lateinit var binding: ActivityHistoryAlertBinding

    private fun showAlertData(data: AlertDatas, fromSearch: Boolean) {

        // The reply holds every row from the first one up to listPerPage, so the list is rebuilt
        // rather than appended to.
        mDataList.clear()
        // The total is formatted with the locale's grouping, e.g. 1234 becomes "1,234" in an
        // English locale.
        binding.tvCount.text =
            String.format(getString(R.string.LOGINLOG_TXT01), NumberFormat.getInstance().format(data.count))
        for (i in 0 until data.contents.size) {
            mDataList.add(data.contents[i])
        }

        Logger.debug("data.contents.size: " + data.contents.size)
        Logger.debug("data.count: " + data.count)
        // With no results, the wording of the empty-state message depends on whether a filter was
        // applied.
        if (data.count == 0) {
            binding.listHistoryAlert.visibility = View.GONE
            binding.layoutEmptyList.visibility = View.VISIBLE
            binding.textView2.text =
                getString(if (fromSearch) R.string.LOGINLOG_RESULT_DES01 else R.string.ALARM_DES01)
        } else {
            binding.listHistoryAlert.visibility = View.VISIBLE
            binding.layoutEmptyList.visibility = View.GONE
            // placeholder row that loads the next page
            if (data.contents.size < data.count) {
                mDataList.add(
                    AlertContents(
                        AlertHistoryAdapter.MORE_VIEW,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null
                    )
                )
            }
        }

        refreshAdapter()
    }

    fun refreshAdapter() {
        // Hands the current type codes to the adapter before the redraw.
        mAlertHistoryAdapter.typeCodes = boardTypeCodes
        mAlertHistoryAdapter.notifyDataSetChanged()
    }

    /**
     * Each call asks for page 1 with a bigger page size: 20 rows, then 40, then 60. Callers that
     * start a new query reset listPerPage to 0 first.
     */
    private fun requestAlerts(startDate: String?, limitDate: String?, typeCodes: Array<String>?, fromSearch: Boolean) {
        listPerPage += 20

        val data = AlertHistoryReqData(
            1,
            listPerPage,
            startDate,
            limitDate,
            if (typeCodes == null || typeCodes.isEmpty() || typeCodes[0] == "0") null else typeCodes,
            null,
            null,
            "Y"
        )

        OscManager(this).requestAlertHistory(data, object : ResponseCallback<AlertResData> {
            override fun onSuccess(alertResData: AlertResData) {
                Logger.debug("xxxx OSCManager requestAlertData onResponse: $alertResData")
                showAlertData(alertResData.datas, fromSearch)

                // Alert messages are marked read only after a load succeeds. A failure here is
                // only logged and does not touch the list.
                OscManager(applicationContext).setMessageRead("alert", object : ResponseCallback<MessageReadResData> {
                    override fun onSuccess(resData: MessageReadResData) {
                        Logger.debug("OSCManager setMessageRead onResponse response status: ${resData.status}")
                    }

                    override fun onFailure(error: Throwable?, errorInfo: ErrorInfo?) {
                        Logger.debug("OSCManager setMessageRead onFailure: $error")
                    }
                })
            }

            // On failure the list is left unchanged and listPerPage goes back.
            override fun onFailure(error: Throwable?, errorInfo: ErrorInfo?) {
                // Undoes the increment, so the next "more" tap asks for the same size again.
                listPerPage -= 20
                Logger.debug("xxxx OSCManager requestAlertData onFailure")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryAlertBinding.inflate(layoutInflater)
        // Order matters. setupList builds the filter fragment, bottom sheet, list and adapter that
        // the later steps and the first reply use. loadInitialData must come last because it
        // starts the first request.
        setContentView(binding.rootView)

        setupList()
        setupToolbar()
        loadInitialData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.menu_history, menu)

        return true
    }

    /**
     * Home goes through the back dispatcher, so it follows the same panel-first rule as the back
     * key. Both branches still return the superclass result.
     */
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

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    fun loadInitialData() {

        // When started with an "alert.code" extra, the screen opens already filtered to that type.
        // The request goes through onSearchResult so the query bar shows the filter.
        val type = intent.getStringExtra("alert.code")
        if (type == null) {
            requestAlerts(startDate, endDate, boardTypeCodes, false)
        } else {
            boardTypeCodes = arrayOf(type)
            // Only the type code is set. Paging and dates stay empty, and onSearchResult resets
            // paging anyway.
            val data = AlertHistoryReqData(null, null, null, null, boardTypeCodes, null, null, "Y")

            onSearchResult(data)
        }
    }

    fun setupFilters() {

        mFilterAlertHistoryFragment = FilterAlertHistoryFragment()
        // A reset in the fragment hides the panel as INVISIBLE, while the other paths use GONE.
        mFilterAlertHistoryFragment.setResetListener {
            binding.topSheet.visibility = View.INVISIBLE
        }
        // Applying a filter in the fragment calls back into onSearchResult.
        mFilterAlertHistoryFragment.setSearchResultListener(this)

        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.top_sheet, mFilterAlertHistoryFragment)
        ft.commit()

        mBottomSheet = AlertTypeSelectSheet()
        mBottomSheet.setListener(object : AlertListener {
            override fun onTypeSelected(type: String, text: String) {
                // Replaces any earlier type with the single picked one.
                boardTypeCodes = arrayOf(type)

                if (!boardTypeCodes.isNullOrEmpty()) {
                    // Any code other than the all-types code labels the keyword field, restarts
                    // paging and reloads with that type.
                    if (boardTypeCodes == null || boardTypeCodes!![0] != AlertType.ALL.code) {
                        val alertType = boardTypeCodes!!.getOrNull(0)
                        binding.etQueryItemKeyword.setText(when (alertType) {
                            AlertType.ALL.code -> getString(AlertType.ALL.titleRes)
                            AlertType.INACTIVE_ACCOUNT.code -> getString(AlertType.INACTIVE_ACCOUNT.titleRes)
                            AlertType.LICENSE_PURCHASE.code -> getString(AlertType.LICENSE_PURCHASE.titleRes)
                            AlertType.USAGE.code -> getString(AlertType.USAGE.titleRes)
                            AlertType.REGISTER_EXCEED.code -> getString(AlertType.REGISTER_EXCEED.titleRes)
                            AlertType.LICENSE_EXPIRATION_WARNING.code -> getString(AlertType.LICENSE_EXPIRATION_WARNING.titleRes)
                            AlertType.LICENSE_EXPIRATION.code -> getString(AlertType.LICENSE_EXPIRATION.titleRes)
                            AlertType.MALWARE_INFECTION.code -> getString(AlertType.MALWARE_INFECTION.titleRes)
                            AlertType.POLICY_CHANGED.code -> getString(AlertType.POLICY_CHANGED.titleRes)
                            AlertType.SECURITY_WEAKNESS.code -> getString(AlertType.SECURITY_WEAKNESS.titleRes)
                            else -> null
                        })

                        binding.etQueryItemKeyword.visibility = View.VISIBLE

                        listPerPage = 0
                        requestAlerts(startDate, endDate, boardTypeCodes, true)
                        Logger.debug("xxx onTypeSelected Code: $type, Text: $text")
                        return
                    }
                }

                // The all-types choice clears the stored type. It then puts the fragment and the
                // sheet back to their all-types state and clears the keyword field, so every part
                // shows no type filter.
                listPerPage = 0
                boardTypeCodes = null
                requestAlerts(startDate, endDate, arrayOf(type), true)
                mFilterAlertHistoryFragment.filterType = AlertType.ALL.code
                mFilterAlertHistoryFragment.setFilterText("")
                mFilterAlertHistoryFragment.setSearchEnabled(false)
                mBottomSheet.alertType = AlertType.ALL

                binding.etQueryItemKeyword.setText("")

                Logger.debug("xxx onTypeSelected Code: $type, Text: $text")
            }
        })
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(getString(R.string.MENU_TXT02))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Tapping the toolbar scrolls the content back to the top.
        binding.toolbar.setOnClickListener { view: View? ->
            binding.viewContent.smoothScrollTo(0, 0)
        }
    }

    override fun onSearchResult(reqData: AlertHistoryReqData?) {
        // Closes the filter panel whatever the result.
        binding.topSheet.visibility = View.GONE

        // A null request clears the whole filter and returns to the plain toolbar. It still
        // reloads at the end, with fromSearch true.
        if (reqData == null) {
            Logger.debug("reqData is null")
            listPerPage = 0
            startDate = null
            endDate = null
            boardTypeCodes = null

            binding.toolbar.visibility = View.VISIBLE
            binding.layoutQueryItem.visibility = View.GONE
            binding.etQueryItemKeyword.setText("")
        } else {
            Logger.debug(reqData.toString())
            listPerPage = 0
            startDate = reqData.startDate
            endDate = reqData.limitDate
            boardTypeCodes = reqData.boardTypeCodes

            // A request with no dates and no types reloads with the plain toolbar instead of an
            // empty query bar.
            if (startDate.isNullOrEmpty() && endDate.isNullOrEmpty() && boardTypeCodes.isNullOrEmpty()) {

                binding.toolbar.visibility = View.VISIBLE
                binding.layoutQueryItem.visibility = View.GONE

                requestAlerts(startDate, endDate, boardTypeCodes, true)
                return
            }

            binding.toolbar.visibility = View.GONE
            binding.layoutQueryItem.visibility = View.VISIBLE

            if (!boardTypeCodes.isNullOrEmpty()) {
                // Maps the first type code to its title for the keyword field, the same way
                // onTypeSelected does.
                val alertType = boardTypeCodes?.getOrNull(0)
                binding.etQueryItemKeyword.setText(when (alertType) {
                    AlertType.ALL.code -> getString(AlertType.ALL.titleRes)
                    AlertType.INACTIVE_ACCOUNT.code -> getString(AlertType.INACTIVE_ACCOUNT.titleRes)
                    AlertType.LICENSE_PURCHASE.code -> getString(AlertType.LICENSE_PURCHASE.titleRes)
                    AlertType.USAGE.code -> getString(AlertType.USAGE.titleRes)
                    AlertType.REGISTER_EXCEED.code -> getString(AlertType.REGISTER_EXCEED.titleRes)
                    AlertType.LICENSE_EXPIRATION_WARNING.code -> getString(AlertType.LICENSE_EXPIRATION_WARNING.titleRes)
                    AlertType.LICENSE_EXPIRATION.code -> getString(AlertType.LICENSE_EXPIRATION.titleRes)
                    AlertType.MALWARE_INFECTION.code -> getString(AlertType.MALWARE_INFECTION.titleRes)
                    AlertType.POLICY_CHANGED.code -> getString(AlertType.POLICY_CHANGED.titleRes)
                    AlertType.SECURITY_WEAKNESS.code -> getString(AlertType.SECURITY_WEAKNESS.titleRes)
                    else -> null
                })

                binding.etQueryItemKeyword.visibility = View.VISIBLE

            } else {
                binding.etQueryItemKeyword.visibility = View.VISIBLE
                binding.etQueryItemKeyword.text = null
            }

            // The date chip needs both ends. Example: "2024-01-01" and "2024-01-31" show as
            // "2024-01-01~2024-01-31", but if either date is missing the chip and its delete
            // button are hidden.
            if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
                binding.etQueryItemDay.visibility = View.GONE
                binding.ivDayDelete.visibility = View.GONE
            } else {
                binding.etQueryItemDay.setText("$startDate~$endDate")
                binding.etQueryItemDay.visibility = View.VISIBLE
                binding.ivDayDelete.visibility = View.VISIBLE
            }
        }

        requestAlerts(startDate, endDate, boardTypeCodes, true)
    }

    fun setupList() {

        // Must run before the listeners below, because they use mBottomSheet and
        // mFilterAlertHistoryFragment.
        setupFilters()

        mDataList = ArrayList()

        val layoutManager = LinearLayoutManager(this)
        mListView = findViewById(R.id.list_history_alert)
        mAlertHistoryAdapter = AlertHistoryAdapter(this, mDataList)
        mListView.setLayoutManager(layoutManager)
        mListView.setAdapter(mAlertHistoryAdapter)

        mAlertHistoryAdapter.setOnMoreClickListener(object : AlertHistoryAdapter.OnMoreClickListener {
            override fun onMoreClick() {
                // The "more" row reloads with the current filter and a larger page. fromSearch
                // false only picks the empty-state wording.
                requestAlerts(startDate, endDate, boardTypeCodes, false)
            }
        })

        binding.layoutQueryItem.visibility = View.GONE

        binding.etQueryItemKeyword.setOnClickListener {
            // Opens the type picker and preselects the current type when it matches a known
            // AlertType.
            mBottomSheet.show(supportFragmentManager, mBottomSheet.tag)

            val selectedType = AlertType.entries.toTypedArray().firstOrNull { it.code == boardTypeCodes?.get(0) }
            if (selectedType != null) {
                mBottomSheet.alertType = selectedType
            }
        }

        // Removing the date range keeps the type filter. It clears the dates both here and in the
        // fragment, then reloads.
        binding.ivDayDelete.setOnClickListener {
            listPerPage = 0

            binding.etQueryItemDay.setText("")
            binding.etQueryItemDay.visibility = View.GONE
            binding.ivDayDelete.visibility = View.GONE

            startDate = null
            endDate = null
            mFilterAlertHistoryFragment.setStartDateText("")
            mFilterAlertHistoryFragment.setEndDateText("")

            requestAlerts(startDate, endDate, boardTypeCodes, true)
        }

        // Cancel clears every filter and reloads the unfiltered list. It then resets the fragment
        // and sheet to all types with search disabled, and brings back the plain toolbar.
        binding.cancelQuery.setOnClickListener {
            listPerPage = 0
            startDate = null
            endDate = null
            boardTypeCodes = null

            requestAlerts(startDate, endDate, boardTypeCodes, false)

            mFilterAlertHistoryFragment.filterType = AlertType.ALL.code
            mFilterAlertHistoryFragment.setFilterText("")
            mFilterAlertHistoryFragment.setStartDateText("")
            mFilterAlertHistoryFragment.setEndDateText("")
            mFilterAlertHistoryFragment.setSearchEnabled(false)
            mBottomSheet.alertType = AlertType.ALL

            binding.toolbar.visibility = View.VISIBLE
            binding.layoutQueryItem.visibility = View.GONE
            binding.etQueryItemKeyword.setText("")
        }
    }
}
