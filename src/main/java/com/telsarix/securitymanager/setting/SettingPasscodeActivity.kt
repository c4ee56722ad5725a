/*
 * Settings screen for a passcode lock and a fingerprint option, whose states are kept in
 * PrefsStore under "show_intro" and "ASMA_FP". On every resume the views and listeners are rebound
 * from the stored values, and onCheckedChanged saves each change and shows or hides the dependent
 * rows. Turning the passcode on without an enrolled PIN opens PinCodeSettingActivity instead.
 * Turning it off is intercepted in onTouch and needs confirmation in a dialog, which also removes
 * the stored "res_enc_passcode" entry.
 */
package com.telsarix.securitymanager.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.pincode.PinCodeSettingActivity
import base.BaseActivity
import app.dialog2.AlertHelper
import app.dialog2.Logger
import util.PrefsStore
import w5.PasscodeChecker

class SettingPasscodeActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener, View.OnTouchListener {
    lateinit var checkPasscode: CheckBox
    lateinit var checkFingerprint: CheckBox

    companion object {
        const val REQUEST_CODE_PASSCODE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_pasw)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the checkboxes are reread from PrefsStore after the user
        // returns from another screen.
        initViews()
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigator.back()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setTitle(R.string.SET_TXT01)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initViews() {
        checkPasscode = findViewById(R.id.check_pw)
        checkFingerprint = findViewById(R.id.check_fp)
        checkPasscode.setOnCheckedChangeListener(this)
        checkFingerprint.setOnCheckedChangeListener(this)
        // The listeners are attached first, so when a stored value differs from the box's current
        // state, onCheckedChanged fires and also sets the visibility of the dependent rows.
        checkPasscode.isChecked = PrefsStore.getBoolean(this, "show_intro", false)
        checkFingerprint.isChecked = PrefsStore.getBoolean(this, "ASMA_FP", false)

        findViewById<View>(R.id.item_pw_set).setOnClickListener(this)
        findViewById<View>(R.id.check_pw).setOnTouchListener(this)
    }

    private fun startPinCodeSetting(settingType: Int) {
        val intent = Intent(this, PinCodeSettingActivity::class.java)
        intent.putExtra(PinCodeSettingActivity.SETTING_TYPE_KEY, settingType)

        startActivityForResult(intent, 0)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PASSCODE && resultCode == Activity.RESULT_OK) {
            checkPasscode.isChecked = true
        }
    }

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (button?.id) {
            R.id.check_fp -> PrefsStore.putBoolean(this, "ASMA_FP", isChecked)
            R.id.check_pw -> {
                Logger.log("click PW : ${checkPasscode.isChecked}")
                // Turning the passcode on with no PIN enrolled opens PIN creation and unchecks the
                // box. That uncheck re-enters this method with false, which takes the else branch,
                // stores false and hides item_fp and item_pw_set.
                if (!PasscodeChecker.isEnrolled(this) && isChecked) {
                    startPinCodeSetting(PinCodeSettingActivity.TYPE_SET_PIN)
                    button.isChecked = false
                } else {
                    PrefsStore.putBoolean(this, "show_intro", isChecked)

                    // The fingerprint row and the change-PIN row are visible only while the
                    // passcode is on.
                    findViewById<View>(R.id.item_fp).visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    findViewById<View>(R.id.item_pw_set).visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.item_pw_set -> {
                // Tapping the change-PIN row opens PinCodeSettingActivity in change mode.
                startPinCodeSetting(PinCodeSettingActivity.TYPE_CHANGE_PIN)
            }
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (view?.id) {
            R.id.check_pw -> { // 패스워드 설정 끄기
                // Only lifting the finger on a checked box is intercepted. Returning true consumes
                // the touch so the CheckBox does not toggle itself, and the dialog decides
                // instead. A touch on an unchecked box returns false and toggles normally.
                if (checkPasscode.isChecked && event?.action == MotionEvent.ACTION_UP) {
                    val options = AlertHelper.DialogBundle().apply {
                        title = getString(R.string.SET_PASW_TTL01)
                        message = getString(R.string.SET_PASW_TXT04)
                        positiveTxt = getString(R.string.COM_BTN_YES)
                        // Yes unchecks the box, which through onCheckedChanged stores false and
                        // hides the rows, then removes the stored passcode entry. No keeps the box
                        // checked, which changes nothing and fires no listener.
                        positiveAction = {
                            checkPasscode.isChecked = false
                            PrefsStore.remove(this@SettingPasscodeActivity, "res_enc_passcode")
                        }
                        negativeTxt = getString(R.string.COM_BTN_NO)
                        negativeAction = {
                            checkPasscode.isChecked = true
                        }
                    }
                    AlertHelper.showDialog(this, options)
                    return true
                }
            }
        }
        return false
    }
}
