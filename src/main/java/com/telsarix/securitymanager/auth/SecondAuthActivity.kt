/*
 * Shows a pushed authentication request and sends the user's approve or reject decision to the
 * server. onCreate reads FcmDevAuthData from the intent and closes at once if it is absent. The
 * buttons and the back key call verifyOtp, which builds an AuthReqData from the OTP, the stored
 * push id and a Y/N flag. On success the server callback finishes the screen. On failure it
 * chooses a network-error, auth-error, expired or retry screen by error code. Only the invalid-OTP
 * case keeps this activity open, waiting for its result in onActivityResult.
 */
package com.telsarix.securitymanager.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.authdata.AuthReqData
import app.authdata.AuthResData
import app.preferences.PushIdPrefs
import app.ui.binding.SecondAuthBinding
import app.api.OscManager
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.expired.ExpiredActivity
import app.api.error.ErrorInfo
import fcm.FcmDevAuthData
import app.api.callback.ResponseCallback
import base.BaseActivity
import otp.auth.OtpRequester
import util.CompatUtils
import app.dialog2.Logger
import navigation.Navigator

class SecondAuthActivity : BaseActivity(){

  lateinit var binding: SecondAuthBinding

  /**
   * Set only in onCreate; if the extra is missing, the activity finishes before any handler can
   * read it.
   */
  lateinit var fcmDevAuthData: FcmDevAuthData

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = SecondAuthBinding.inflate(layoutInflater)
    setContentView(binding.rootView)

    CompatUtils.getParcelableExtra(intent, "auth.data", FcmDevAuthData::class.java)?.let {
      fcmDevAuthData = it
    } ?: run {
      Logger.error("TAG", "FcmDevAuthData 가 전달되지 않았습니다")
      finish()
      return
    }

    with(binding) {
      desName.text = fcmDevAuthData.empName
      // A null authSeq gives an empty role label.
      desRole.text = getRoleText(fcmDevAuthData.authSeq?.toInt())
      desEmail.text = fcmDevAuthData.email
      desTeam.text = fcmDevAuthData.groupName
    }

    findViewById<Button>(R.id.btn_comp).setOnClickListener { onConfirmClicked(it) }
    findViewById<Button>(R.id.btn_cancel).setOnClickListener { onCancelClicked(it) }
  }

  /**
   * Maps 1, 2 and 3 to role strings; any other value, including null, gives an empty string.
   */
  fun getRoleText(authSeq: Int?): String {
    return when (authSeq) {
      1 -> getString(R.string.LOGINLOG_TXT04)
      2 -> getString(R.string.LOGINLOG_TXT041)
      3 -> getString(R.string.LOGINLOG_TXT042)
      else -> ""
    }
  }

  // 사용자가 OTP를 승인했을 때 실행되는 함수
  fun onConfirmClicked(view: View) {
    // Unlike cancel, this does not finish right away; the server callback decides whether to close
    // the screen or open another one.
    verifyOtp(true)
  }

  // 사용자가 OTP를 거절했을 때 실행되는 함수
  fun onCancelClicked(view: View) {
    // Cancel closes the screen at once without waiting for the server reply to the rejection.
    verifyOtp(false)
    finish()
  }


  override fun onBackKeyPressed() {
    verifyOtp(false)
    finish()
  }

  /**
   * Request code 9998 ties the returned result to the check in onActivityResult.
   */
  fun startForResultAuthScreen(errorCode: Int) {
    val intent = Navigator.failureWithCodeIntent(this, errorCode)
    @Suppress("DEPRECATION")
    startActivityForResult(intent, 9998)
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
  }

  // The failure screen's finish button (-999) ends the approval here too; back returns to it.
  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 9998 && resultCode == -999) {
      finish()
    }
  }

  fun startAuthErrorActivity(errorCode: Int) {
    val intent = Navigator.authErrorIntent(this, errorCode)
    startActivity(intent)
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
  }

  fun startDefaultActivity() {
    val intent = Navigator.networkErrorIntent(this)
    startActivity(intent)
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
  }

  fun startExpiredActivity() {
    val intent = Intent(this, ExpiredActivity::class.java)
    intent.putExtra("key_expired_type", 1001)
    startActivity(intent)
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
  }

  // OTP 관련 정보를 서버에 요청하여 처리하는 함수
  fun verifyOtp(isApproved: Boolean) {
    // The server receives "Y" for approval and "N" for rejection.
    val otpApprovalYn = if (isApproved) "Y" else "N"

    // A rejection records the request time before the OTP is checked, so the time is recorded even
    // when nothing is sent.
    if (!isApproved) {
      OtpRequester.updateRequestTime()
    }

    val otpCode = fcmDevAuthData.otp
    // Without an OTP nothing is sent and the callback never runs, so approval leaves the screen
    // open; cancel and back still finish on their own.
    if (otpCode == null) {
      Logger.error("TAG", "FcmDevAuthData 의 OTP 가 전달되지 않았습니다")
      return
    }

    val authReqData = AuthReqData(otpCode, PushIdPrefs.pushId, otpApprovalYn)
    OscManager(this).requestAuth(authReqData, object : ResponseCallback<AuthResData> {
      override fun onFailure(throwable: Throwable?, error: ErrorInfo?) {
        Logger.info("error?.status : " + error?.status)
        Logger.info("error.errors?.get(0)?.code: " + error?.errors?.get(0)?.code)
        // A null ErrorInfo is treated as a network failure and opens the default error screen.
        if (error == null) {
          startDefaultActivity()
        } else {
          // A code not listed here, or a null code, opens no screen and only reaches the finish
          // below.
          when (error.errors?.get(0)?.code) {
            "ERR_NOTFOUND"-> {
              startAuthErrorActivity(error.status)
            }
            "ERR_INVALID"-> {
              startAuthErrorActivity(error.status)
            }
            "ERR_FORBIDDEN"-> {
              startExpiredActivity()
            }
            "ERR_INVALID_OTP"-> {
              // 결과를 돌려받아야 하므로 화면을 닫지 않음
              startForResultAuthScreen(error.status)
              return
            }
            "ERR_INTERNAL"-> {
              startAuthErrorActivity(error.status)
            }
          }
        }
        // Every failure path except ERR_INVALID_OTP closes this screen after starting its error
        // screen.
        finish()
      }
      override fun onSuccess(resData: AuthResData) {
        finish()
      }
    })
  }
}
