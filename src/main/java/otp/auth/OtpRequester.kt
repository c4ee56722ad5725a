/*
 * Shows one dialog at a time asking the user to confirm an incoming OTP request, ignoring a repeat
 * of the same OTP within ten seconds. The singleton keeps the open dialog, the last OTP and a
 * timestamp across calls. Confirming passes the request's details as FcmDevAuthData to
 * ActivityNavigator.openSecondAuth; declining or cancelling refreshes the timestamp and calls
 * sendAuthRejection with the OTP.
 */
package otp.auth

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import fcm.FcmDevAuthData
import navigation.ActivityNavigator
import net.welrolor.AuthInfo
import app.dialog2.AlertHelper
import app.dialog2.Logger
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.main.MainSecurityHelper
import java.util.Date

object OtpRequester {

    private var dialog: AlertDialog? = null
    private var lastToken: String? = null
    /**
     * Epoch milliseconds; starting at 0 means the first request passes the ten-second check.
     */
    private var lastRequestTime: Long = 0

    fun updateRequestTime() {
        lastRequestTime = Date().time
    }

    fun requestOtp(activity: Activity, info: AuthInfo?) {
        // Ignore a repeated request for the same OTP within 10 seconds
        if (lastToken == info?.otp && Date().time - lastRequestTime < 10000L) {
            Logger.log("TAG", "이전 OTP 요청이므로 표시하지 않음")
            return
        }
        lastToken = info?.otp
        updateRequestTime()
        // Dismisses any earlier dialog so only the newest request stays on screen.
        dialog?.dismiss()

        val config = AlertHelper.DialogBundle().apply {
            title = activity.getString(R.string.NOTI_TXT03)
            message = activity.getString(R.string.NOTI_DES03)
            positiveTxt = activity.getString(R.string.COM_BTN_OK)
            positiveAction = {
                val intent = Intent().apply {
                    val authData = FcmDevAuthData(
                        otp = info?.otp,
                        empName = info?.empName,
                        email = info?.email,
                        groupName = info?.groupName,
                        authSeq = info?.authSeq,
                    )
                    putExtra("auth.data", authData)
                    ActivityNavigator.openSecondAuth(activity, authData)
                }
            }

            negativeTxt = activity.getString(R.string.COM_BTN_CANCEL)
            negativeAction = {
                updateRequestTime()
                MainSecurityHelper.instance.sendAuthRejection(activity, info?.otp)
            }
            cancelAction = DialogInterface.OnCancelListener {
                updateRequestTime()
                MainSecurityHelper.instance.sendAuthRejection(activity, info?.otp)
            }
        }
        dialog = AlertHelper.createDialog(activity, config)
        dialog?.show()
    }
}
