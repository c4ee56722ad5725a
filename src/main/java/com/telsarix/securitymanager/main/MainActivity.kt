package com.telsarix.securitymanager.main

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog2.AlertHelper
import app.dialog2.Logger
import app.home.HomeAlertFragment
import app.home.HomeLoginFragment
import app.license.LicenseResData
import app.permission.PermissionHelper
import app.preferences.InitStepPrefs
import app.preferences.SupportUrlPrefs
import app.ui.binding.MainBinding
import base.BaseActivity
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.expired.ExpiredActivity
import com.telsarix.securitymanager.historyalert.HistoryAlertActivity
import com.telsarix.securitymanager.license.LicenseSummaryActivity
import com.telsarix.securitymanager.setting.ProductInfoActivity
import com.telsarix.securitymanager.setting.SettingActivity
import l6.StatusResData
import navigation.ActivityNavigator
import net.welrolor.AuthInfo
import notice.listener.NoticeListCallback
import notice.model.NoticeListResData
import otp.auth.OtpRequester

/**
 * Home screen: the warning banner, the licence icon, the latest notice and the recent alert and
 * login cards, each filled from the console on every return to the screen, plus the drawer menu.
 * A launch from a push (extra "from") is acted on once the device-auth check has answered.
 */
class MainActivity : BaseActivity(), NoticeListCallback {

    companion object {
        // Connection error screen (ExpiredActivity without a type); OK there means "try again".
        const val REQUEST_CODE_CONNECTION_ERROR = 9999
    }

    lateinit var binding: MainBinding

    // The launch intent whose shortcut waits for the device-auth answer; null once acted on.
    private var pendingShortcut: Intent? = null

    // A device-auth check is under way; its answer always comes back through onRequestError.
    private var authChecking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initMenu()
        initHomeViews()
        initHomeCards(savedInstanceState)

        // A recreated screen has already acted on its launch intent.
        if (savedInstanceState == null) {
            pendingShortcut = intent
        }
    }

    /**
     * The launcher reopens this screen with CLEAR_TOP|SINGLE_TOP; onResume, which follows, checks
     * the device again and then acts on the new intent's shortcut.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        pendingShortcut = intent
    }

    override fun onResume() {
        super.onResume()
        updateNotificationPanel()
        loadHomeData()
    }

    override fun onRestart() {
        super.onRestart()
        // Back from another screen: the cards ask the console again (the first load is their own).
        alertFragment()?.takeIf { it.view != null }?.loadAlerts()
        loginFragment()?.takeIf { it.view != null }?.loadLoginInfo()
    }

    /**
     * Back closes the open drawer first; otherwise it asks whether to end the app.
     */
    override fun handleBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            AlertHelper.showEndDialog(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            InitStepPrefs.InitStep.INIT_STEP_EXPIRE.value,
            InitStepPrefs.InitStep.INIT_STEP_TOKEN_LOGIN.value,
            REQUEST_CODE_CONNECTION_ERROR -> {
                // As on the launcher, a screen left without OK ends the app here.
                if (resultCode != RESULT_OK) {
                    finish()
                    return
                }
                // An expired device registers again; otherwise onResume checks the device again.
                if (requestCode == InitStepPrefs.InitStep.INIT_STEP_EXPIRE.value) {
                    ActivityNavigator.startLogin(this)
                }
            }
        }
    }

    private fun loadHomeData() {
        if (isFinishing) {
            return
        }
        val helper = MainSecurityHelper.instance
        if (!authChecking) {
            authChecking = true
            helper.getAuthStatus(this, this)
        }
        helper.getAlarmCount(this, this)
        helper.getRecentNotice(this, this)
        helper.getCurrentStatus(this, this)
        helper.getLatestNotice(this, this)
    }

    private fun initHomeViews() {
        binding.mainNoticeLayout.setOnClickListener { ActivityNavigator.goNoticePage(this) }
        binding.licenseImage.setOnClickListener {
            ActivityNavigator.startPage(this, Intent(this, LicenseSummaryActivity::class.java))
        }
        binding.menuNotificationButton.setOnClickListener { requestNotification() }
    }

    /**
     * The recent alert and login cards; a recreated screen gets them back from the fragment
     * manager.
     */
    private fun initHomeCards(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.mainAlertLayout, HomeAlertFragment())
                .add(R.id.mainLoginLayout, HomeLoginFragment())
                .commit()
        }
    }

    private fun alertFragment() = supportFragmentManager.findFragmentById(R.id.mainAlertLayout) as? HomeAlertFragment

    private fun loginFragment() = supportFragmentManager.findFragmentById(R.id.mainLoginLayout) as? HomeLoginFragment

    private fun initMenu() {
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.menuRecyclerView.adapter = MenuAdapter { menu -> onMenuSelected(menu) }
        binding.menuIcon.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.menuIconButton.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
    }

    private fun onMenuSelected(menu: MenuAdapter.MainSetMenu) {
        when (menu) {
            MenuAdapter.MainSetMenu.HISTORY_LOGIN -> ActivityNavigator.openLoginHistory(this)
            MenuAdapter.MainSetMenu.HISTORY_ALARM ->
                ActivityNavigator.startPage(this, Intent(this, HistoryAlertActivity::class.java))
            MenuAdapter.MainSetMenu.NOTICE -> ActivityNavigator.goNoticePage(this)
            MenuAdapter.MainSetMenu.SETTINGS ->
                ActivityNavigator.startPage(this, Intent(this, SettingActivity::class.java))
            MenuAdapter.MainSetMenu.ABOUT ->
                ActivityNavigator.startPage(this, Intent(this, ProductInfoActivity::class.java))
            MenuAdapter.MainSetMenu.HELP -> ActivityNavigator.openHelp(this)
            MenuAdapter.MainSetMenu.SECURITY_CENTER -> openUrl(SupportUrlPrefs.securityCenterUrl)
            MenuAdapter.MainSetMenu.BUSINESS_CUSTOMER_SUPPORT -> openUrl(SupportUrlPrefs.businessCustomerSupportUrl)
            MenuAdapter.MainSetMenu.CUSTOMER_SUPPORT -> openUrl(SupportUrlPrefs.customerSupportUrl)
            // The divider and the section header do nothing.
            MenuAdapter.MainSetMenu.BORDER_LINE, MenuAdapter.MainSetMenu.SHORT_CUT -> return
        }
        // Closed at once, so that a return to this screen shows the home.
        binding.drawerLayout.closeDrawer(GravityCompat.START, false)
    }

    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Logger.e("MainActivity", "no browser for $url", e)
        }
    }

    /**
     * The panel asking to turn notifications on shows only while they are off.
     */
    private fun updateNotificationPanel() {
        binding.menuNotificationAlert.visibility =
            if (PermissionHelper.isNotificationEnabled(this)) View.GONE else View.VISIBLE
    }

    private fun requestNotification() {
        PermissionHelper.requestNotificationPermission(this, { granted ->
            // A refusal the system no longer asks about can only be undone in the app's settings.
            if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                openNotificationSettings()
            } else {
                updateNotificationPanel()
            }
        }, { openNotificationSettings() })
    }

    private fun openNotificationSettings() = PermissionHelper.openAppSettings(this) { updateNotificationPanel() }

    /**
     * Latest notice: its title and date, or the empty text when there is none or the call failed.
     */
    override fun onListLoaded(res: NoticeListResData?) {
        if (isFinishing || isDestroyed) {
            return
        }
        val latest = res?.datas?.contents?.firstOrNull()
        if (latest == null) {
            binding.titleNoticeText.visibility = View.GONE
            binding.termNoticeText.visibility = View.GONE
            binding.noticeEmptyText.visibility = View.VISIBLE
        } else {
            binding.titleNoticeText.text = latest.title
            binding.termNoticeText.text = latest.createDate
            binding.titleNoticeText.visibility = View.VISIBLE
            binding.termNoticeText.visibility = View.VISIBLE
            binding.noticeEmptyText.visibility = View.GONE
        }
    }

    /**
     * Warning count: the warning banner with the count, the safe banner at 0, no banner when the
     * count is unknown (failed call).
     */
    override fun onWarningCountLoaded(count: Int?) {
        if (isFinishing || isDestroyed) {
            return
        }
        val banner = binding.mainBannerLayout
        if (count == null) {
            banner.root.visibility = View.GONE
            return
        }
        banner.root.visibility = View.VISIBLE
        if (count > 0) {
            banner.tvStatus.text = resources.getQuantityString(R.plurals.banner_warn_count, count, count)
            banner.bannerWarn.visibility = View.VISIBLE
            banner.bannerSafe.visibility = View.GONE
        } else {
            banner.bannerWarn.visibility = View.GONE
            banner.bannerSafe.visibility = View.VISIBLE
        }
    }

    /**
     * Unread counts: the notice badge, and the alert card's badge.
     */
    override fun onStatusLoaded(status: StatusResData?) {
        if (isFinishing || isDestroyed) {
            return
        }
        val counts = status?.datas
        binding.badgeImage.visibility = if ((counts?.news ?: 0) > 0) View.VISIBLE else View.GONE
        alertFragment()?.takeIf { it.view != null }?.setBadgeVisible((counts?.alert ?: 0) > 0)
    }

    /**
     * Licences: the icon shows while a licence ends within 30 days (or has ended), as the licence
     * summary lists them.
     */
    override fun onDataLoaded(data: LicenseResData?) {
        if (isFinishing || isDestroyed) {
            return
        }
        val expiring = data?.datas?.licenseGroup?.any { it.termDay <= 30 } == true
        binding.licenseImage.visibility = if (expiring) View.VISIBLE else View.GONE
    }

    /**
     * Device-auth answer, routed as on the launcher: 201 authorised, 202 a console login waits for
     * approval, 203/204 expired, 205 token login, anything else a connection error. The shortcut
     * runs once the device is known to be authorised.
     */
    override fun onRequestError(code: Int?, info: AuthInfo?) {
        authChecking = false
        if (isFinishing || isDestroyed) {
            return
        }
        when (code) {
            201 -> runPendingShortcut()
            202 -> {
                // A launch from the approval push opens the same approval through its shortcut.
                if (pendingShortcut?.getIntExtra("from", -1) != 3) {
                    OtpRequester.requestOtp(this, info)
                }
                runPendingShortcut()
            }
            203 -> ActivityNavigator.navigateForResult(
                this,
                InitStepPrefs.InitStep.INIT_STEP_EXPIRE.value,
                ExpiredActivity.TYPE_EXPIRED_INTRO
            )
            204 -> ActivityNavigator.navigateForResult(
                this,
                InitStepPrefs.InitStep.INIT_STEP_EXPIRE.value,
                ExpiredActivity.TYPE_EXPIRED_FIRST
            )
            205 -> ActivityNavigator.navigateForResult(
                this,
                InitStepPrefs.InitStep.INIT_STEP_TOKEN_LOGIN.value,
                ExpiredActivity.TYPE_EXPIRED_SECOND
            )
            else -> ActivityNavigator.navigateForResult(
                this,
                REQUEST_CODE_CONNECTION_ERROR,
                ExpiredActivity.TYPE_UNKNOWN
            )
        }
    }

    private fun runPendingShortcut() {
        val shortcut = pendingShortcut ?: return
        pendingShortcut = null
        MainSecurityHelper.instance.intentActForShortcut(this, shortcut)
    }
}

