package navigation

import android.app.Activity
import android.content.Intent
import com.telsarix.securitymanager.pincode.RegResultErrorActivity
import com.telsarix.securitymanager.pincode.RegResultFailureActivity

/**
 * Intents of the registration / approval result screens.
 */
object Navigator {

    /** 인증 실패 (오류 코드 표시) */
    fun forResultIntent(activity: Activity, errorCode: Int): Intent =
        Intent(activity, RegResultFailureActivity::class.java)
            .putExtra("key_result_type", 9998).putExtra("key_err_code", errorCode)

    /** 서버 오류 (오류 코드 표시) */
    fun authErrorIntent(activity: Activity, errorCode: Int): Intent =
        Intent(activity, RegResultErrorActivity::class.java)
            .putExtra("key_result_type", 9997).putExtra("key_err_code", errorCode)

    /** 네트워크 오류 */
    fun defaultIntent(activity: Activity): Intent = Intent(activity, RegResultErrorActivity::class.java)
}
