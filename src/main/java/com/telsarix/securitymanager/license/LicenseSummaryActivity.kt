/*
 * Shows a list of licence groups from a server request, limited to groups with short terms.
 * onCreate inflates the layout, binds a RecyclerView to an adapter over one mutable list,
 * configures the toolbar, and then requests licences with "N". A successful response refills that
 * list in place and notifies the adapter, while any failure closes the screen. The list must be
 * set up before the request, because the callback uses both lateinit fields.
 */
package com.telsarix.securitymanager.license

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.license2.LicenseSummaryAdapter
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.telsarix.securitymanager.R
import app.api.error.ErrorInfo
import app.license.LicenseGroup
import app.license.LicenseResData
import app.api.OscManager
import app.api.callback.ResponseCallback

class LicenseSummaryActivity : BaseActivity() {
    /**
     * onDataLoaded clears and refills this exact instance, which is the list handed to
     * LicenseSummaryAdapter, rather than assigning a new one.
     */
    lateinit var mDataList: MutableList<LicenseGroup>
    lateinit var listView: RecyclerView
    lateinit var licenseAdapter: LicenseSummaryAdapter

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.LISC_TTL01))
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupList() {
        mDataList = ArrayList()
        val llm = LinearLayoutManager(this)
        listView = findViewById<View>(R.id.list_license) as RecyclerView
        licenseAdapter = LicenseSummaryAdapter(this, mDataList)
        listView.layoutManager = llm
        listView.adapter = licenseAdapter
    }

    private fun requestLicenses() {
        val oscManager = OscManager(this)
        oscManager.requestLicense("N", object : ResponseCallback<LicenseResData> {
            override fun onSuccess(data: LicenseResData) {
                onDataLoaded(data)
            }

            override fun onFailure(throwable: Throwable?, error: ErrorInfo?) {
                // Any failure closes the screen without showing the error.
                finish()
            }
        })
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_license_summary)
        // Must precede requestLicenses, since reading mDataList or licenseAdapter before
        // assignment throws UninitializedPropertyAccessException.
        setupList()
        setupToolbar()
        requestLicenses()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts as a back press, and super still handles the item
            // afterwards.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    fun onDataLoaded(data: LicenseResData?) {
        // Old entries are dropped first. A null response, or a null or empty group list, leaves
        // the list empty, and the adapter is still notified.
        if (!(mDataList.isEmpty())) {
            mDataList.clear()
        }
        val licenseGroupList = data?.datas?.licenseGroup
        if (licenseGroupList != null && !licenseGroupList.isEmpty()) {
            // Only groups with a term of at most 30 days are listed.
            for (i in licenseGroupList.indices) {
                val licenseGroup = licenseGroupList[i]
                // Terms of 7 and 30 days are kept, while 31 is dropped.
                if (licenseGroup.termDay <= 30) {
                    mDataList.add(licenseGroup)
                }
            }
        }
        licenseAdapter.notifyDataSetChanged()
    }
}
