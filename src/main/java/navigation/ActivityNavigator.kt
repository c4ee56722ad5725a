/*
 * Each public method builds one Intent and hands it to start, which launches it plainly or for a
 * result and then applies the slide. The ForResult methods return their answers to the caller's
 * onActivityResult under the given request code. Only startLogin writes shared state: it stores
 * the init step, clears the task and finishes the caller.
 */
package navigation

import android.app.Activity
import android.content.Intent
import app.preferences.InitStepPrefs
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.auth.SecondAuthActivity
import com.telsarix.securitymanager.eula.EulaActivity
import com.telsarix.securitymanager.expired.ExpiredActivity
import com.telsarix.securitymanager.historylogin.HistoryLoginActivity
import com.telsarix.securitymanager.historynotice.HistoryNoticeActivity
import com.telsarix.securitymanager.init.LauncherActivity
import com.telsarix.securitymanager.main.MainActivity
import com.telsarix.securitymanager.pincode.PinCodeActivity
import com.telsarix.securitymanager.registration.LoginWebViewActivity
import com.telsarix.securitymanager.setting.HelpActivity
import com.telsarix.securitymanager.setting.SettingAlertActivity
import com.telsarix.securitymanager.setting.SettingPasscodeActivity
import fcm.FcmDevAuthData

/**
 * Opens the app's screens, each with the slide animation of a forward move.
 */
object ActivityNavigator {

    /**
     * With a null requestCode the screen is opened with startActivity and sends no result back;
     * any other value goes to startActivityForResult and comes back under that code.
     */
    private fun start(activity: Activity, intent: Intent, requestCode: Int? = null) {
        @Suppress("DEPRECATION")
        if (requestCode == null) activity.startActivity(intent) else activity.startActivityForResult(intent, requestCode)
        // The transition is set right after the start call, because it applies to the activity
        // change just begun.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    /** 재로그인 (로그인 모드 아님) */
    fun navigateForResult(activity: Activity, requestCode: Int) =
        start(activity, Intent(activity, LoginWebViewActivity::class.java).putExtra(LoginWebViewActivity.KEY_LOGIN_TYPE, false), requestCode)

    /** 인증 만료 / 연결 오류 화면 */
    fun navigateForResult(activity: Activity, requestCode: Int, type: Int) =
        start(activity, Intent(activity, ExpiredActivity::class.java).putExtra(ExpiredActivity.EXTRA_EXPIRED_TYPE, type), requestCode)

    fun navigateToMain(activity: Activity) = start(activity, Intent(activity, MainActivity::class.java))

    /** 변경된 약관 동의 */
    fun startEulaForResult(activity: Activity, requestCode: Int) =
        start(activity, Intent(activity, EulaActivity::class.java), requestCode)

    /** PIN 확인 화면 (type: key_pin_code_type) */
    fun startIntroForResult(activity: Activity, requestCode: Int, type: Int) =
        start(activity, Intent(activity, PinCodeActivity::class.java).putExtra(PinCodeActivity.PIN_CODE_TYPE_KEY, type), requestCode)

    /**
     * The same "auth.data" key that ApprovalNotifier puts on its notification intent.
     */
    fun openSecondAuth(activity: Activity, data: FcmDevAuthData) =
        start(activity, Intent(activity, SecondAuthActivity::class.java).putExtra("auth.data", data))

    /**
     * For an Intent the caller built itself, which gets only the slide animation.
     */
    fun startPage(activity: Activity, intent: Intent) = start(activity, intent)

    fun goNoticePage(activity: Activity) = start(activity, Intent(activity, HistoryNoticeActivity::class.java))

    fun openLoginHistory(activity: Activity) = start(activity, Intent(activity, HistoryLoginActivity::class.java))

    fun openHelp(activity: Activity) = start(activity, Intent(activity, HelpActivity::class.java))

    fun openUsageGuide(activity: Activity) = start(activity, Intent(activity, SettingPasscodeActivity::class.java))

    fun openPrivacySettings(activity: Activity) = start(activity, Intent(activity, SettingAlertActivity::class.java))

    /** 기기 등록 해제 후 등록 로그인부터 다시 */
    fun startLogin(activity: Activity) {
        // The step is stored before the launch, so it is already saved when LauncherActivity
        // starts.
        InitStepPrefs.currentStep = InitStepPrefs.InitStep.INIT_STEP_REG_LOGIN.step
        // NEW_TASK with CLEAR_TASK removes the task's existing activities, so Back cannot return
        // to them.
        start(activity, Intent(activity, LauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // The caller is finished as well.
        activity.finish()
    }
}
