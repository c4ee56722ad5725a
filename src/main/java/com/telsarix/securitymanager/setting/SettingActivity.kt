/*
 * Settings screen with three rows: usage guide, privacy settings and unregistering the account.
 * The guide row and the confirmed unregister may both pass through the intro screen first when the
 * "show_intro" preference is true, and both use REQUEST_CODE_INTRO. introPending records which
 * flow started the intro, so onActivityResult either unregisters or opens the guide. Unregistering
 * sends the stored login email to OscManager and opens the login screen only on success.
 */
package com.telsarix.securitymanager.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.preferences.AccountPrefs
import app.preferences.SharedPrefsStore
import app.api.OscManager
import com.telsarix.securitymanager.R
import app.api.error.ErrorInfo
import app.api.callback.ResponseCallback
import navigation.ActivityNavigator
import base.BaseActivity
import app.ui.binding.ActivitySettingsBinding
import r6.ManagerDeleteResData
import app.dialog2.AlertHelper
import util.PrefsStore

/**
 * 설정 스크린
 */
class SettingActivity : BaseActivity() {

    /**
     * Set to this in onCreate; it stays null before that.
     */
    var context: Context? = null

    // binding
    private lateinit var binding: ActivitySettingsBinding

    /**
     * True from confirming unregister until refreshAccount runs or the intro returns without
     * RESULT_OK.
     */
    private var introPending = false

    private var dialog: AlertDialog? = null

    companion object {
        /**
         * Both intro launches use this code and differ only in the last argument to
         * startIntroForResult.
         */
        const val REQUEST_CODE_INTRO = 1100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this

        setupClickListeners()
        setupToolbar()
    }
    private fun setupClickListeners() {
        binding.itemPincode.setOnClickListener { onIntroButtonClick(it) }
        binding.itemAlert.setOnClickListener { onPrivacyClick(it) }
        binding.itemUnreg.setOnClickListener { onDrgstClick(it) }
    }

    /**
     * 사용방법 눌렀을때
     */
    fun onIntroButtonClick(view: View) {
        // A missing preference counts as false, so the guide opens directly.
        val showIntro = PrefsStore.getBoolean(this, "show_intro", false)
        if (showIntro) {
            ActivityNavigator.startIntroForResult(this, REQUEST_CODE_INTRO, 3)
        } else {
            ActivityNavigator.openUsageGuide(this)
        }
    }

    fun onPrivacyClick(view: View) {
        ActivityNavigator.openPrivacySettings(this)
    }

    fun onDrgstClick(view: View) {
        dialog = AlertHelper.createDialog(this, AlertHelper.DialogBundle().apply {
            title = getString(R.string.SET_DRGST_TTL01)
            message = getString(R.string.SET_DRGST_TXT01)
            positiveTxt = getString(R.string.SET_DRGST_BTN01)
            positiveAction = {
                introPending = true

                val showIntro = PrefsStore.getBoolean(this@SettingActivity,
                    "show_intro", false)
                if (showIntro) {
                    ActivityNavigator.startIntroForResult(this@SettingActivity, REQUEST_CODE_INTRO, 4)
                } else {
                    refreshAccount()
                }
            }
            negativeTxt = getString(R.string.COM_BTN_CANCEL)
        })

        // The dialog is kept in a field rather than only shown.
        dialog?.show()
    }

    private fun setupToolbar() {
       findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
           setSupportActionBar(toolbar)
           supportActionBar?.apply {
               setTitle(R.string.MENU_TXT04)
               setDisplayHomeAsUpEnabled(true)
           }
       }
    }

    private fun refreshAccount() {
        // Cleared first so a later intro result from the guide row is not taken as an unregister.
        introPending = false

        // An empty string is sent when no login email is stored.
        val email = SharedPrefsStore.getString(AccountPrefs.AccountKey.LOGIN_EMAIL.key, "")

        OscManager(this).unregister(email, object : ResponseCallback<ManagerDeleteResData> {
            override fun onFailure(error: Throwable?, info: ErrorInfo?) {

            }

            // Only a successful unregister moves on to the login screen; a failure leaves this
            // screen as it is.
            override fun onSuccess(resData: ManagerDeleteResData) {
                openLoginScreen()
            }
        })
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled intro only clears introPending, so a later passcode-row check opens the guide.
        if (requestCode == REQUEST_CODE_INTRO && resultCode == Activity.RESULT_OK) {
            if (introPending) {
                refreshAccount()
            } else {
                ActivityNavigator.openUsageGuide(this)
            }
        } else if (requestCode == REQUEST_CODE_INTRO) {
            introPending = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through the back dispatcher; super's result is returned.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openLoginScreen() {
        ActivityNavigator.startLogin(this)
    }

}
