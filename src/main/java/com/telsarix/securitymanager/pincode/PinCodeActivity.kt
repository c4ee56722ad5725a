package com.telsarix.securitymanager.pincode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.api.OscManager
import app.api.callback.ResponseCallback
import app.api.error.ErrorInfo
import app.dialog2.AlertHelper
import app.dialog2.DeviceInfo
import app.dialog2.Logger
import app.preferences.PushIdPrefs
import app.ui.binding.OtpActivityBinding
import app.ui.binding.PincodeActivityBinding
import base.BaseActivity
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.pincode.customview.PinCodeEditText
import navigation.Navigator
import passcode.PasscodeVerifier
import q6.RegisterReqData
import q6.RegisterResData
import security.fingerprint.FingerprintController
import security.fingerprint.FingerprintUnlockDialog
import util.PrefsStore

/**
 * Keypad screen of two kinds, chosen by "key_pin_code_type":
 * - TYPE_REG_AUTH (setup step 3): the one-time code the console issued registers this device,
 *   and the result screens follow; RESULT_OK once the registration is done.
 * - TYPE_LOCK, and the checks settings asks for (types 3 and 4): the app PIN is checked;
 *   RESULT_OK when it matches.
 */
class PinCodeActivity : BaseActivity() {

    companion object {
        const val PIN_CODE_TYPE_KEY = "key_pin_code_type"

        const val TYPE_REG_AUTH = 0 // 사용자 등록 - 인증 코드
        const val TYPE_LOCK = 2 // 앱 실행 / 복귀 잠금

        private const val REQUEST_REG_COMPLETE = 2001
        private const val REQUEST_REG_RESULT = 2002

        private const val ERR_INVALID_OTP = "ERR_INVALID_OTP"
        private const val ERR_EXPIRED_OTP = "ERR_EXPIRED_OTP"

        private const val UI_DELAY_MILLIS = 200L
    }

    private var pinCodeType = TYPE_LOCK
    private lateinit var pinCodeEdit: PinCodeEditText
    private lateinit var tvPwDes: TextView

    // 등록 요청 중에는 새 입력을 받지 않음
    private var registering = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type is handled as the lock, so the screen never opens without a check.
        pinCodeType = intent.getIntExtra(PIN_CODE_TYPE_KEY, TYPE_LOCK)
        if (pinCodeType == TYPE_REG_AUTH) {
            initOtpView()
        } else {
            initLockView()
        }
        // The 4th digit stays on screen for a moment before the input is handled.
        pinCodeEdit.setPinCodeFilledListener { pinCode ->
            pinCodeEdit.postDelayed({ onPinEntered(pinCode) }, UI_DELAY_MILLIS)
        }
    }

    private fun initOtpView() {
        val binding = OtpActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        pinCodeEdit = binding.pinCodeEdit
        tvPwDes = binding.tvPwDes
        // The code is shown as typed, not masked like a PIN.
        pinCodeEdit.showDigits = true
    }

    private fun initLockView() {
        val binding = PincodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        pinCodeEdit = binding.pinCodeEdit
        tvPwDes = binding.tvPwDes
        tvPwDes.text = getString(R.string.PASW_TXT01)

        // The launch lock has no way out but the PIN; the checks from settings can be closed.
        if (pinCodeType == TYPE_LOCK) {
            binding.btnClose.visibility = View.GONE
        } else {
            binding.btnClose.visibility = View.VISIBLE
            binding.btnClose.setOnClickListener { cancel() }
        }
        // Fingerprint unlock (ASMA_FP): a recognised finger ends in onUnlocked() like a matching PIN.
        if (PrefsStore.getBoolean(this, "ASMA_FP", false) && FingerprintController.isAvailable(this)) {
            FingerprintUnlockDialog(this, ::onUnlocked).show()
        }
    }

    private fun onPinEntered(pinCode: String) {
        if (isFinishing) return
        if (pinCodeType == TYPE_REG_AUTH) {
            registerDevice(pinCode)
        } else if (PasscodeVerifier.matches(this, pinCode)) {
            onUnlocked()
        } else {
            tvPwDes.text = getString(R.string.PASW_CHNG_TXT02)
            tvPwDes.setTextColor(getColor(R.color.pw_warn))
            pinCodeEdit.reset()
        }
    }

    private fun onUnlocked() {
        setResult(RESULT_OK)
        finish()
    }

    private fun cancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * 콘솔이 발급한 인증 코드로 이 기기를 등록한다.
     */
    private fun registerDevice(code: String) {
        if (registering) return
        if (!DeviceInfo.isNetworkConnected(this)) {
            showRegResult(Navigator.networkErrorIntent(this))
            return
        }
        registering = true
        val req = RegisterReqData(code, DeviceInfo.getAndroidId(this), PushIdPrefs.pushId,
            DeviceInfo.getBluetoothName(this))
        OscManager(this).register(req, object : ResponseCallback<RegisterResData> {
            override fun onSuccess(resData: RegisterResData) = runOnUiThread {
                registering = false
                val datas = resData.datas
                @Suppress("DEPRECATION")
                startActivityForResult(Navigator.completeIntent(this@PinCodeActivity,
                    datas?.deviceName, datas?.registDate), REQUEST_REG_COMPLETE)
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
            }

            override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) = runOnUiThread {
                registering = false
                Logger.log("PinCodeActivity", "register failed: ${errorInfo?.status} ${t?.message}")
                showRegResult(regFailureIntent(errorInfo))
            }
        })
    }

    /**
     * No answer → network error; 5xx → server error with its status; a wrong or expired code →
     * its failure screen; any other console error → failure with the status.
     */
    private fun regFailureIntent(errorInfo: ErrorInfo?): Intent {
        if (errorInfo == null) return Navigator.networkErrorIntent(this)
        if (errorInfo.status >= 500) return Navigator.authErrorIntent(this, errorInfo.status)
        val codes = errorInfo.errors.orEmpty().map { it.code }
        return when {
            ERR_INVALID_OTP in codes -> Navigator.failureIntent(this, Navigator.RESULT_INVALID_OTP)
            ERR_EXPIRED_OTP in codes -> Navigator.failureIntent(this, Navigator.RESULT_EXPIRED_OTP)
            else -> Navigator.failureWithCodeIntent(this, errorInfo.status)
        }
    }

    private fun showRegResult(intent: Intent) {
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_REG_RESULT)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The device is registered however the complete screen is left.
            REQUEST_REG_COMPLETE -> onUnlocked()
            // After a failure the code is typed again.
            REQUEST_REG_RESULT -> pinCodeEdit.reset()
        }
    }

    override fun onBackKeyPressed() {
        when (pinCodeType) {
            // Leaving the setup ends the app, as on the other setup screens.
            TYPE_REG_AUTH -> AlertHelper.showEndDialog(this)
            // The lock can't be passed by back: back leaves the app.
            TYPE_LOCK -> finishAffinity()
            else -> cancel()
        }
    }
}
