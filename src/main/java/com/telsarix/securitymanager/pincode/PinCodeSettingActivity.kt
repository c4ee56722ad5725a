/*
 * Runs the PIN setup screen as a small state machine: a new PIN is entered and then confirmed, and
 * when changing a PIN the old one must be verified first. Each completed entry from the PIN field
 * reaches onPinEntered on the main thread after a short delay, and the current step decides
 * whether the entry is checked, kept in firstPin or compared with it. restartFlow and
 * showStepMessage both reset the field and update the prompt text and colour. A matching pair is
 * stored through PasscodeStore, and the screen then either closes or asks about fingerprint
 * unlock; every exit goes through the overridden finish.
 */
package com.telsarix.securitymanager.pincode

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.preferences.InitStepPrefs
import app.ui.binding.PincodeActivityBinding
import com.telsarix.securitymanager.R
import crypto.PasscodeStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import base.BaseActivity
import security.fingerprint.FingerprintUtil
import util.PrefsStore
import passcode.PasscodeVerifier

class PinCodeSettingActivity: BaseActivity() {

    companion object {

        const val SETTING_TYPE_KEY = "key_setting_type"
        /**
         * Every check except the change toast tests only for TYPE_SET_PIN, so any other value of
         * this extra behaves as a change.
         */
        const val TYPE_SET_PIN = 10000 // pin 번호 설정
        const val TYPE_CHANGE_PIN = 10001 // pin 번호 변경

        private const val STEP_VERIFY_OLD = 1000
        private const val STEP_ENTER_NEW = 1001
        private const val STEP_CONFIRM_NEW = 1002

        /**
         * MSG_FIRST has no case of its own in showStepMessage and falls to the default prompt;
         * only the two mismatch codes are drawn in the warning colour.
         */
        private const val MSG_NONE = 0
        private const val MSG_FIRST = 1
        private const val MSG_CONFIRM = 2
        private const val MSG_CHANGE_MISMATCH = 3
        private const val MSG_MISMATCH = 4

        private const val UI_DELAY_MILLIS = 200L
    }

    private lateinit var binding: PincodeActivityBinding

    /**
     * Holds the ENTER_NEW entry until the confirmation arrives, and is blanked to "" when the two
     * differ.
     */
    private var firstPin: String? = null
    private var confirmPin: String? = null

    private var settingType: Int = TYPE_SET_PIN
    /**
     * Decides how the next completed entry is handled; initView and restartFlow set it from
     * settingType, and onPinEntered moves it forward.
     */
    private var step: Int = STEP_ENTER_NEW

    /**
     * Every exit reports RESULT_OK to the caller, including the close button, a failed store and
     * either fingerprint choice.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    // 설정, 변경 -> pin 입력 Listener 에서 호출
    private fun onPinEntered(pinCode: String) {
        when (step) {
            STEP_VERIFY_OLD -> {
                // PasscodeVerifier checks the entry against the stored PIN before a new one may be
                // entered.
                if (PasscodeVerifier.matches(this, pinCode)) {
                    restartFlow(MSG_FIRST)
                    // restartFlow resets step to the flow's first step, so the next step must be
                    // assigned after that call, never before.
                    step = STEP_ENTER_NEW
                } else {
                    // resets the input first, then shows the mismatch message
                    restartFlow(STEP_VERIFY_OLD)
                    step = STEP_VERIFY_OLD
                    showStepMessage(MSG_CHANGE_MISMATCH)
                }
            }
            STEP_ENTER_NEW -> {
                firstPin = pinCode
                restartFlow(MSG_CONFIRM)
                // Same order as above: setting CONFIRM_NEW before restartFlow would be
                // overwritten.
                step = STEP_CONFIRM_NEW
            }
            STEP_CONFIRM_NEW -> {
                confirmPin = pinCode
                // A blank value on either side returns here without resetting the field or moving
                // the step, so the next entry is treated as another confirmation.
                if (TextUtils.isEmpty(firstPin) || TextUtils.isEmpty(confirmPin)) return
                binding.pinCodeEdit.reset()
                // Example: 1234 then 1234 goes to completePinSetup; 1234 then 1235 clears both
                // values and restarts the flow, at ENTER_NEW for a set and VERIFY_OLD for a
                // change.
                if (firstPin == confirmPin) {
                    completePinSetup(pinCode)
                } else {
                    firstPin = ""
                    confirmPin = ""
                    // restartFlow restarts the whole flow: a set returns to ENTER_NEW, while a
                    // change returns to VERIFY_OLD, so the old PIN must be verified again.
                    restartFlow(if (settingType == TYPE_SET_PIN) MSG_MISMATCH else MSG_CHANGE_MISMATCH)
                }
            }
        }
    }

    /**
     * The PIN is stored before fingerprint is offered, so declining fingerprint still keeps the
     * new PIN. A PIN that cannot be stored turns no lock on: the screen says so and closes.
     */
    private fun completePinSetup(pinCode: String) {
        if (!PasscodeStore(this).storePasscode(pinCode)) {
            Toast.makeText(this, getString(R.string.PASW_SET_TOAST01), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // show_intro is written only after the store succeeded.
        PrefsStore.putBoolean(this, "show_intro", true)

        val availability = FingerprintUtil.getAvailability(this)
        // The fingerprint dialog opens only when availability is NOT_ENROLLED or AVAILABLE; any
        // other value closes the screen at once, with a toast only for TYPE_CHANGE_PIN.
        if (availability != FingerprintUtil.NOT_ENROLLED && availability != FingerprintUtil.AVAILABLE) {
            if (settingType == TYPE_CHANGE_PIN) {
                Toast.makeText(this, getString(R.string.PASW_CHNG_TOAST01), Toast.LENGTH_SHORT).show()
            }
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            showFingerprintDialog()
        }
    }

    private fun restartFlow(msgCode: Int) {
        step = if (settingType == TYPE_SET_PIN) STEP_ENTER_NEW else STEP_VERIFY_OLD
        showStepMessage(msgCode)
        binding.pinCodeEdit.reset()
    }

    private fun initView() {
        // A missing extra gives TYPE_SET_PIN.
        settingType = intent.getIntExtra(SETTING_TYPE_KEY, TYPE_SET_PIN)

        step = if (settingType == TYPE_SET_PIN) STEP_ENTER_NEW else STEP_VERIFY_OLD
        // Each filled entry starts its own coroutine, which waits UI_DELAY_MILLIS off the main
        // thread and then runs onPinEntered on Dispatchers.Main, so step and the views are changed
        // only on the main thread.
        binding.pinCodeEdit.setPinCodeFilledListener { pinCode ->
            CoroutineScope(Dispatchers.Default).launch {
                delay(UI_DELAY_MILLIS)
                withContext(Dispatchers.Main) {
                    onPinEntered(pinCode)
                }
            }
        }

        binding.tvPwDes.text = if (settingType == TYPE_SET_PIN) {
            getString(R.string.PASW_SET_TXT01)
        } else {
            getString(R.string.PASW_TXT01)
        }

        binding.btnClose.visibility = View.VISIBLE
        binding.btnClose.setOnClickListener { onBackClick(it) }

        // The init step is marked finished as soon as the screen is set up, before any PIN is
        // stored.
        InitStepPrefs.currentStep = InitStepPrefs.InitStep.INIT_STEP_FINISH.step
    }

    private fun showFingerprintDialog() {
        val fpView = LayoutInflater.from(this).inflate(R.layout.dialog_finger_print, null, false)
        val adfpDialog = AlertDialog.Builder(this).apply {
            // The dialog can close only through its two buttons, since it is not cancelable and
            // outside taps are ignored.
            setCancelable(false)
            setView(fpView)
        }.create()

        fpView.findViewById<TextView>(R.id.tv_ttl).setText(R.string.PASW_SET_FING_TTL01)
        fpView.findViewById<TextView>(R.id.tv_des01).setText(R.string.PASW_SET_FING_TXT01)

        fpView.findViewById<Button>(R.id.btn_left).apply {
            setOnClickListener { onFingerprintDeclined(adfpDialog) }
        }

        fpView.findViewById<Button>(R.id.btn_right).apply {
            setOnClickListener { onFingerprintAccepted(adfpDialog) }
        }

        adfpDialog.setCanceledOnTouchOutside(false)
        adfpDialog.show()
    }

    /**
     * Both fingerprint choices write ASMA_FP and close the screen; they differ only in the stored
     * flag.
     */
    private fun onFingerprintDeclined(dialog: AlertDialog) {
        PrefsStore.putBoolean(this, "ASMA_FP", false)
        dialog.dismiss()
        finish()
    }

    private fun onFingerprintAccepted(dialog: AlertDialog) {
        PrefsStore.putBoolean(this, "ASMA_FP", true)
        dialog.dismiss()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PincodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // initView reads binding, so it has to run after the inflate above.
        initView()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Maps a message code to prompt text and colour. Example: MSG_MISMATCH gives PASW_SET_TXT04 in
     * pw_warn, while MSG_FIRST or any unknown code gives PASW_SET_TXT01 in K3.
     */
    private fun showStepMessage(msgCode: Int) {
        binding.apply {
            val strId = when (msgCode) {
                MSG_NONE -> R.string.PASW_TXT01
                MSG_CONFIRM -> R.string.PASW_SET_TXT02
                MSG_CHANGE_MISMATCH -> R.string.PASW_CHNG_TXT02
                MSG_MISMATCH -> R.string.PASW_SET_TXT04
                else -> R.string.PASW_SET_TXT01
            }

            // MSG_FIRST, MSG_CONFIRM and the fallback all give K3, so only the mismatch codes
            // change the colour.
            val colorId = run {
                if (msgCode == MSG_FIRST || msgCode == MSG_CONFIRM) {
                    R.color.K3
                } else if (msgCode == MSG_CHANGE_MISMATCH || msgCode == MSG_MISMATCH) {
                    R.color.pw_warn
                } else {
                    R.color.K3
                }
            }

            tvPwDes.text = getString(strId)
            tvPwDes.setTextColor(getColor(colorId))
        }
    }
}
