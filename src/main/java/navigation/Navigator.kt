package navigation

import android.app.Activity
import android.content.Intent
import com.telsarix.securitymanager.pincode.RegResultCompleteActivity
import com.telsarix.securitymanager.pincode.RegResultErrorActivity
import com.telsarix.securitymanager.pincode.RegResultFailureActivity
import java.net.URLEncoder

/**
 * Intents of the registration / approval result screens.
 */
object Navigator {

    /** 인증 코드 오류 (1001) / 만료 (1002) */
    const val RESULT_INVALID_OTP = 1001
    const val RESULT_EXPIRED_OTP = 1002

    /** 등록 완료: 기기 이름 (URL 인코딩)과 등록 일시 */
    fun completeIntent(activity: Activity, deviceName: String?, registDate: String?): Intent =
        Intent(activity, RegResultCompleteActivity::class.java)
            .putExtra("key_comp_device", deviceName?.let { URLEncoder.encode(it, "UTF-8") })
            .putExtra("key_comp_date", registDate)

    /** 인증 실패 (resultType: RESULT_INVALID_OTP, RESULT_EXPIRED_OTP) */
    fun failureIntent(activity: Activity, resultType: Int): Intent =
        Intent(activity, RegResultFailureActivity::class.java).putExtra("key_result_type", resultType)

    /** 인증 실패 (오류 코드 표시) */
    fun failureWithCodeIntent(activity: Activity, errorCode: Int): Intent =
        Intent(activity, RegResultFailureActivity::class.java)
            .putExtra("key_result_type", 9998).putExtra("key_err_code", errorCode)

    /** 서버 오류 (오류 코드 표시) */
    fun authErrorIntent(activity: Activity, errorCode: Int): Intent =
        Intent(activity, RegResultErrorActivity::class.java)
            .putExtra("key_result_type", 9997).putExtra("key_err_code", errorCode)

    /** 네트워크 오류 */
    fun networkErrorIntent(activity: Activity): Intent = Intent(activity, RegResultErrorActivity::class.java)
}
