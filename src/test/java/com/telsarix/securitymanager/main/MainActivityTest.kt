/*
 * Exercises the home screen against the console stub. It covers the cards filled by the home
 * calls, the empty and failure states, the device-check routing to ExpiredActivity, the shortcut
 * extras, the drawer menu, back handling and the notification panel. admin signs in and registers
 * this device, viewer signs in on the device already registered for it, and signIn alone leaves
 * the device unregistered. open builds MainActivity, whose setup starts the device check and the
 * home calls. started and requested poll the shadow until an intent appears, and idleHome waits
 * for the answers before the tests assert that parts stay hidden.
 */
package com.telsarix.securitymanager.main

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.OscManager
import app.api.callback.ResponseCallback
import app.api.error.ErrorInfo
import app.preferences.InitStepPrefs
import app.preferences.PushIdPrefs
import app.preferences.ServerUrlPrefs
import app.preferences.SupportUrlPrefs
import bridge.LoginJavascriptInterface
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.auth.SecondAuthActivity
import com.telsarix.securitymanager.expired.ExpiredActivity
import com.telsarix.securitymanager.historyalert.HistoryAlertActivity
import com.telsarix.securitymanager.historylogin.HistoryLoginActivity
import com.telsarix.securitymanager.historynotice.HistoryNoticeActivity
import com.telsarix.securitymanager.license.LicenseSummaryActivity
import com.telsarix.securitymanager.setting.HelpActivity
import com.telsarix.securitymanager.setting.ProductInfoActivity
import com.telsarix.securitymanager.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import q6.RegisterReqData
import q6.RegisterResData
import support.AppHost
import support.idleUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server
    private val app get() = RuntimeEnvironment.getApplication()

    private fun signIn(email: String, password: String) {
        // A resumed plain activity hosts the bridge, and the console's login answer goes through
        // the method the login page calls.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginJavascriptInterface(page, true, {}, {}).loginResult(server.login(email, password))
    }

    /**
     * Sets the ANDROID_ID and push id the app reports, so they can line up with a registration.
     */
    private fun device(id: String, pushKey: String) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
        PushIdPrefs.pushId = pushKey
    }

    /** admin with this device registered by its code, as the setup's PIN step does. */
    private fun admin() {
        signIn("admin@example.com", "Admin#2024")
        device("android-test", "push-test")
        var done = false
        // done flips in the callback and idleUntil waits for it; a failure throws with the
        // console's status.
        OscManager(app).register(RegisterReqData("4829", "android-test", "push-test", "Test phone"),
            object : ResponseCallback<RegisterResData> {
                override fun onSuccess(resData: RegisterResData) { done = true }
                override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) = throw AssertionError("register ${errorInfo?.status}")
            })
        idleUntil { done }
    }

    /** viewer on the device the seed registered for it; no data. */
    private fun viewer() {
        signIn("viewer@example.com", "Viewer#2024")
        device("android-0001", "push-0001")
    }

    private fun open(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun card(main: MainActivity, id: Int) = main.findViewById<View>(id)
    /**
     * Returns -1 while the card's list has no adapter yet, which idleHome uses to tell that the
     * alert call hasn't answered.
     */
    private fun rows(card: View) = card.findViewById<RecyclerView>(R.id.reportHistoryRv).adapter?.itemCount ?: -1
    private fun emptyShown(card: View) = card.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun started(activity: Activity): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun requested(activity: Activity): ShadowActivity.IntentForResult {
        var next: ShadowActivity.IntentForResult? = null
        idleUntil { shadowOf(activity).nextStartedActivityForResult?.also { next = it } != null }
        return next!!
    }

    private fun assertOpens(cls: Class<*>, intent: Intent) = assertEquals(cls.name, intent.component?.className)

    /** Waits for the device check and the five home calls to have answered. */
    private fun idleHome(main: MainActivity) {
        // Waits until the alert card has an adapter and the drawer menu has rows. The real 300 ms
        // pause then lets answers still in flight on other threads arrive, and the last idleUntil
        // runs what they posted.
        idleUntil { rows(card(main, R.id.mainAlertLayout)) >= 0 && main.binding.menuRecyclerView.childCount > 0 }
        Thread.sleep(300)
        idleUntil { true }
    }

    @Test
    fun cardsShowTheConsoleDataAndOpenTheirScreens() {
        admin()
        val main = open().get()
        val alerts = card(main, R.id.mainAlertLayout)
        val logins = card(main, R.id.mainLoginLayout)
        // Every part fills on its own, so all the expected effects are polled together: three rows
        // in each card, the licence icon, the notice badge and title, the warning banner and the
        // alert card's badge.
        idleUntil {
            rows(alerts) == 3 && rows(logins) == 3 && main.binding.licenseImage.visibility == View.VISIBLE &&
                main.binding.badgeImage.visibility == View.VISIBLE && main.binding.titleNoticeText.text.isNotEmpty() &&
                main.binding.mainBannerLayout.bannerWarn.visibility == View.VISIBLE &&
                alerts.findViewById<View>(R.id.ivBadge).visibility == View.VISIBLE
        }
        val banner = main.binding.mainBannerLayout
        // The banner status starts with the console's count of 7, and the safe banner is hidden.
        assertTrue(banner.tvStatus.text.startsWith("7 "))
        assertEquals(View.GONE, banner.bannerSafe.visibility)
        assertEquals(View.GONE, main.binding.noticeEmptyText.visibility)
        // The notice term starts with a date in yyyy-MM-dd form.
        assertTrue(main.binding.termNoticeText.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d.*")))
        assertFalse(emptyShown(alerts) || emptyShown(logins))

        main.binding.mainNoticeLayout.performClick()
        assertOpens(HistoryNoticeActivity::class.java, started(main))
        main.binding.licenseImage.performClick()
        assertOpens(LicenseSummaryActivity::class.java, started(main))
        // The alert card's title opens HelpActivity, while the login card's title opens the login
        // history.
        alerts.findViewById<View>(R.id.titleLayout).performClick()
        assertOpens(HelpActivity::class.java, started(main))
        logins.findViewById<View>(R.id.titleLayout).performClick()
        assertOpens(HistoryLoginActivity::class.java, started(main))
    }

    @Test
    fun accountWithoutDataShowsEmptyStates() {
        viewer()
        val main = open().get()
        val alerts = card(main, R.id.mainAlertLayout)
        val logins = card(main, R.id.mainLoginLayout)
        idleUntil {
            // For an account with no data, the safe banner, the notice empty text and both cards'
            // empty states show.
            main.binding.mainBannerLayout.bannerSafe.visibility == View.VISIBLE && main.binding.noticeEmptyText.visibility == View.VISIBLE &&
                emptyShown(alerts) && emptyShown(logins)
        }
        idleHome(main)
        assertEquals(View.GONE, main.binding.mainBannerLayout.bannerWarn.visibility)
        assertEquals(View.GONE, main.binding.licenseImage.visibility)
        assertEquals(View.GONE, main.binding.badgeImage.visibility)
        assertEquals(View.GONE, alerts.findViewById<View>(R.id.ivBadge).visibility)
        assertEquals(app.getString(R.string.HOME_DES04), text(alerts, R.id.tv_empty))
        assertEquals(app.getString(R.string.LOGINLOG_DES01), text(logins, R.id.tv_empty))
        // Nothing was started for a result, so the device check passed for viewer.
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun failedCallsShowEachPartsFailureState() {
        signIn("blocked@example.com", "Blocked#2024") // every call answers 403
        val main = open().get()
        // The failed device check starts ExpiredActivity for a result with the first expired type.
        val request = requested(main)
        assertOpens(ExpiredActivity::class.java, request.intent)
        assertEquals(ExpiredActivity.TYPE_EXPIRED_FIRST, request.intent.getIntExtra(ExpiredActivity.EXTRA_EXPIRED_TYPE, 0))
        val alerts = card(main, R.id.mainAlertLayout)
        val logins = card(main, R.id.mainLoginLayout)
        // The other parts still settle into empty states, and the banner is hidden as a whole
        // instead of showing the safe state.
        idleUntil {
            main.binding.noticeEmptyText.visibility == View.VISIBLE && emptyShown(alerts) && emptyShown(logins) &&
                main.binding.mainBannerLayout.root.visibility == View.GONE
        }
        idleHome(main)
        assertEquals(View.GONE, main.binding.licenseImage.visibility)
        assertEquals(View.GONE, main.binding.badgeImage.visibility)
    }

    @Test
    fun deviceCheckAnswersRouteAsOnTheLauncher() {
        // Each call opens a new MainActivity and returns the request code and expired type it asks
        // for. The sign-in and URL changes below build on each other, so the order of the checks
        // matters.
        fun route(): Pair<Int, Int> {
            val r = requested(open().get())
            assertOpens(ExpiredActivity::class.java, r.intent)
            return r.requestCode to r.intent.getIntExtra(ExpiredActivity.EXTRA_EXPIRED_TYPE, 0)
        }
        // not signed in: 205, token login
        assertEquals(InitStepPrefs.InitStep.INIT_STEP_TOKEN_LOGIN.value to ExpiredActivity.TYPE_EXPIRED_SECOND, route())
        // signed in, this device not registered: 203
        signIn("admin@example.com", "Admin#2024")
        assertEquals(InitStepPrefs.InitStep.INIT_STEP_EXPIRE.value to ExpiredActivity.TYPE_EXPIRED_INTRO, route())
        // no answer: 9999, connection error
        ServerUrlPrefs.apiServerUrl = "http://127.0.0.1:9/"
        assertEquals(MainActivity.REQUEST_CODE_CONNECTION_ERROR to ExpiredActivity.TYPE_UNKNOWN, route())
    }

    @Test
    fun pendingConsoleLoginAsksForApproval() {
        admin()
        // A console sign-in waiting for approval makes the home screen show a dialog with
        // NOTI_DES03 and stay open.
        server.consoleLogin("admin@example.com")
        val main = open().get()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.NOTI_DES03), dialog.findViewById<TextView>(R.id.dialog_content).text.toString())
        assertFalse(main.isFinishing)
    }

    @Test
    fun shortcutsOpenTheirScreensAtLaunchAndOnNewIntent() {
        admin()
        // from = 1 at launch opens the notice history.
        val controller = open(Intent(app, MainActivity::class.java).putExtra("from", 1))
        val main = controller.get()
        assertOpens(HistoryNoticeActivity::class.java, started(main))

        // pause, newIntent and resume deliver the shortcut to the running activity. from = 2 opens
        // the alert history with alert.code passed through.
        controller.pause().newIntent(Intent(app, MainActivity::class.java).putExtra("from", 2).putExtra("alert.code", "50")).resume()
        val alertHistory = started(main)
        assertOpens(HistoryAlertActivity::class.java, alertHistory)
        assertEquals("50", alertHistory.getStringExtra("alert.code"))

        // from = 3 starts SecondAuthActivity for a result and finishes main.
        controller.pause().newIntent(Intent(app, MainActivity::class.java).putExtra("from", 3)).resume()
        val secondAuth = requested(main)
        assertOpens(SecondAuthActivity::class.java, secondAuth.intent)
        assertEquals(MainSecurityHelper.REQUEST_CODE_SECOND_AUTH, secondAuth.requestCode)
        assertTrue(main.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun menuRowsOpenTheirScreens() {
        viewer()
        val main = open().get()
        idleHome(main)
        val rv = main.binding.menuRecyclerView
        // Menu rows sit at their enum ordinal, and the drawer is opened without animation before
        // each tap.
        fun tap(menu: MenuAdapter.MainSetMenu): Intent {
            main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
            rv.findViewHolderForAdapterPosition(menu.ordinal)!!.itemView.performClick()
            return started(main)
        }
        assertOpens(HistoryLoginActivity::class.java, tap(MenuAdapter.MainSetMenu.HISTORY_LOGIN))
        assertOpens(HistoryAlertActivity::class.java, tap(MenuAdapter.MainSetMenu.HISTORY_ALARM))
        assertOpens(HistoryNoticeActivity::class.java, tap(MenuAdapter.MainSetMenu.NOTICE))
        assertOpens(SettingActivity::class.java, tap(MenuAdapter.MainSetMenu.SETTINGS))
        assertOpens(ProductInfoActivity::class.java, tap(MenuAdapter.MainSetMenu.ABOUT))
        assertOpens(HelpActivity::class.java, tap(MenuAdapter.MainSetMenu.HELP))
        // After a row is tapped, the drawer is closed.
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // Link rows open a VIEW intent to the URL kept in SupportUrlPrefs.
        mapOf(MenuAdapter.MainSetMenu.SECURITY_CENTER to SupportUrlPrefs.securityCenterUrl,
            MenuAdapter.MainSetMenu.BUSINESS_CUSTOMER_SUPPORT to SupportUrlPrefs.businessCustomerSupportUrl,
            MenuAdapter.MainSetMenu.CUSTOMER_SUPPORT to SupportUrlPrefs.customerSupportUrl).forEach { (menu, url) ->
            val browser = tap(menu)
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(url, browser.dataString)
        }
    }

    @Test
    fun recycledDividerAndHeaderRowsDropTheClickOfTheirLastRow() {
        val tapped = mutableListOf<MenuAdapter.MainSetMenu>()
        // One holder is bound to SETTINGS and tapped, then rebound to the divider and the shortcut
        // header and tapped again; only the SETTINGS tap is recorded.
        val adapter = MenuAdapter { tapped += it }
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        val holder = adapter.createViewHolder(RecyclerView(themed).apply { layoutManager = LinearLayoutManager(themed) }, 0)
        adapter.bindViewHolder(holder, MenuAdapter.MainSetMenu.SETTINGS.ordinal)
        holder.itemView.performClick()
        for (row in listOf(MenuAdapter.MainSetMenu.BORDER_LINE, MenuAdapter.MainSetMenu.SHORT_CUT)) {
            adapter.bindViewHolder(holder, row.ordinal)
            holder.itemView.performClick()
        }
        assertEquals(listOf(MenuAdapter.MainSetMenu.SETTINGS), tapped)
    }

    /** The drawer slides only as frames are drawn. */
    private fun frames(main: MainActivity) {
        // The 8×8 bitmap only gives the draw calls a target. Each of the 20 rounds advances the
        // clock by 50 ms (1 s in all) and draws the window, which moves the drawer's slide
        // forward.
        val canvas = Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            main.window.decorView.draw(canvas)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backClosesTheDrawerElseAsksToExit() {
        viewer()
        val main = open().get()
        idleHome(main)
        main.binding.menuIconButton.performClick()
        frames(main)
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // The first back closes the open drawer with no dialog, and the second back shows the exit
        // dialog while the activity keeps running.
        main.onBackPressedDispatcher.onBackPressed()
        frames(main)
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertNull(ShadowDialog.getLatestDialog())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun notificationPanelShowsWhileOffAndItsButtonAsks() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications are off before the screen opens, so the panel shows.
        notifications.setNotificationsEnabled(false)
        viewer()
        val main = open().get()
        idleHome(main)
        assertEquals(View.VISIBLE, main.binding.menuNotificationAlert.visibility)
        main.binding.menuNotificationButton.performClick()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // refused for good: the app's settings open; back from there with notifications on
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = requested(main).intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        notifications.setNotificationsEnabled(true)
        // The result code is CANCELED, so it is the enabled state on return that hides the panel.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(View.GONE, main.binding.menuNotificationAlert.visibility)
    }
}
