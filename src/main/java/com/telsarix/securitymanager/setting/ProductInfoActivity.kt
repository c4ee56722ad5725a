/*
 * Shows the app version and two buttons that open the EULA detail screen and OpenSourceActivity.
 * onCreate runs loadVersionInfo before setupViews, because setupViews formats versionText into the
 * version label. The version lookup failing leaves the "N/A" default in place. Both screens are
 * started with the same clear-top and single-top flags.
 */
package com.telsarix.securitymanager.setting

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.eula.EulaDetailActivity
import base.BaseActivity
import app.ui.binding.ProductInfoActivityBinding
import app.dialog2.Logger
import util.CompatUtils

/**
 * 제품 정보를 보여주는 액티비티
 */
class ProductInfoActivity : BaseActivity() {
    /**
     * Remains "N/A" when the package lookup throws.
     */
    private var versionText: String = "N/A"
    private lateinit var binding: ProductInfoActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProductInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadVersionInfo()
        setupViews()
    }

    private fun loadVersionInfo() {
        try {
            val info = CompatUtils.getPackageInfo(packageManager, packageName, 0)
            // For versionName "2.1.0" and versionCode 45 this yields "2.1.0(Build 45)".
            versionText = "${info.versionName}(Build ${info.versionCode})"
        } catch (e: Exception) {
            // Any exception is only logged, with "unknown error" when it has no message.
            Logger.d("TAG", e.message ?: "unknown error", e)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.MENU_TXT05)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViews() {
        setupToolbar()

        // versionText is substituted into the ABOUT_TXT01 format string.
        binding.productVersionTv.text = String.format(getString(R.string.ABOUT_TXT01), versionText)

        binding.licenseTermsBtn.setOnClickListener { onEulaClick(it) }
        binding.opensourceLicenseBtn.setOnClickListener { onOpenSourceClick(it) }
    }


    /**
     * 라이센스 약관 눌렀을때
     */
    fun onEulaClick(view: View) {
        openEulaDetail()
    }

    /**
     * 오픈소스 라이센스 눌렀을때
     */
    fun onOpenSourceClick(view: View) {
        openOpenSourceLicense()
    }


    /**
     * EULA 상세 화면 열기
     */
    private fun openEulaDetail() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task, clearing the
        // activities above it, instead of stacking a second copy.
        val intent = Intent(this, EulaDetailActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
    }

    /**
     * 오픈 소스 라이센스 열기
     */
    private fun openOpenSourceLicense() {
        val intent = Intent(this, OpenSourceActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through the back dispatcher; the result of super is still returned.
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
