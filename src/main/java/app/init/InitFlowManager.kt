/*
 * Runs the app's first-run setup and launch checks: it stores a step number and opens the screen
 * for that step, using a request code so the calling activity's result handler can go on.
 * startInitStep saves the step in InitStepPrefs and hands off to one start*Step launcher, and
 * getCurrentInitStep reads that step back. needsInitialization runs the EULA-change check before
 * the intro check, and either check may open a screen. requestDeviceAuth asks the server about
 * this device and reports a numeric status to a StatusListener.
 */
package app.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.api.OscManager
import app.api.callback.ResponseCallback
import app.api.error.ErrorInfo
import app.eula.LicenseTextLoader
import app.listener.StatusListener
import navigation.ActivityNavigator
import app.preferences.AccountPrefs
import app.preferences.InitStepPrefs
import app.preferences.PushIdPrefs
import app.preferences.SharedPrefsStore
import app.dialog2.DeviceInfo
import app.dialog2.Logger
import util.PrefsStore
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.eula.EulaActivity
import com.telsarix.securitymanager.permission.PermissionNoticeActivity
import com.telsarix.securitymanager.pincode.PinCodeActivity
import com.telsarix.securitymanager.pincode.PinCodeSettingActivity
import com.telsarix.securitymanager.registration.LoginWebViewActivity
import net.welrolor.AuthResponse

object InitFlowManager {

    /**
     * These are the request codes that showIntroIfNeeded and startSecurityCheck pass, so the
     * caller's result handler can tell those two results apart.
     */
    const val REQUEST_CODE_INTRO = 10001
    const val REQUEST_CODE_SECOND = 10002

    /**
     * This returns the step that startInitStep last saved with saveStep true, or whatever
     * InitStepPrefs already holds.
     */
    @JvmStatic
    fun getCurrentInitStep(): Int = InitStepPrefs.currentStep

    /**
     * The step is saved before the screen starts, so getCurrentInitStep reports it even if that
     * screen never returns. Pass false to replay a step without changing the saved one.
     */
    @JvmStatic
    fun startInitStep(activity: Activity, initStep: Int, saveStep: Boolean = true) {
        initStep.let { initStep ->
            if (saveStep) {
                InitStepPrefs.currentStep = initStep
            }

            // The when has no else branch. INIT_STEP_FINISH, or any number that matches no
            // InitStep, opens nothing, but it is still saved when saveStep is true.
            when (initStep) {
                InitStepPrefs.InitStep.INIT_STEP_PERMISSION.step -> startPermissionStep(activity)
                InitStepPrefs.InitStep.INIT_STEP_EULA.step -> startEulaStep(activity)
                InitStepPrefs.InitStep.INIT_STEP_REG_LOGIN.step -> startLoginStep(activity)
                InitStepPrefs.InitStep.INIT_STEP_REG_AUTH.step -> startPinCodeAuthStep(activity)
                InitStepPrefs.InitStep.INIT_STEP_PINCODE.step -> startPinCodeSettingStep(activity)
                InitStepPrefs.InitStep.INIT_STEP_FINISH.step -> {
                    // 마지막 단계에서는 시작할 화면이 없음
                }
            }
        }
    }

    /**
     * This returns true only when it has opened the EULA screen because LicenseTextLoader reports
     * changed terms. That result comes back under REQUEST_CODE_SECOND.
     */
    fun startSecurityCheck(activity: Activity): Boolean {
        val isChanged = LicenseTextLoader.isEulaChanged(activity)
        if (isChanged) {
            ActivityNavigator.startEulaForResult(activity, REQUEST_CODE_SECOND)
            return true
        }
        return false
    }

    fun requestDeviceAuth(context: Context, listener: StatusListener) {
        OscManager(context).request(object : ResponseCallback<AuthResponse> {
            override fun onSuccess(resData: AuthResponse) {
                val data = resData.datas
                // All three checks must hold. If datas is null, then null == "Y" is false, so the
                // listener gets 203 with null data. DeviceInfo here is the imported app.dialog2
                // helper, not the server class of the same name.
                val isAuth = data?.authDevice == "Y" &&
                        data?.deviceInfo?.deviceId == DeviceInfo.getAndroidId(context) &&
                        data?.deviceInfo?.pushKey == PushIdPrefs.pushId

                Logger.e("TAG", "-------------------")
                Logger.e("TAG", "data?.authDevice: ${data?.authDevice}")
                Logger.e("TAG", "data?.deviceInfo?.deviceId: ${data?.deviceInfo?.deviceId}")
                Logger.e("TAG", "data?.deviceInfo?.pushKey: ${data?.deviceInfo?.pushKey}")
                Logger.e("TAG", "- - - - - - - - - - -")
                Logger.e(
                    "TAG",
                    "DevicesInfo.getSecureAndroidID(context): ${DeviceInfo.getAndroidId(context)}"
                )
                Logger.e("TAG", "FcmDataManager.FcmPushId: ${PushIdPrefs.pushId}")
                Logger.e("TAG", "-------------------")

                if (isAuth) {
                    val authData = data?.authInfo
                    // To get 202, progress must be "Y" and authInfo must be non-null. Progress "Y"
                    // with a null authInfo gives 201, which is sent with null data.
                    val authStatus = if (data?.progress == "Y" && authData != null) {
                        // On Progress
                        202
                    } else {
                        // Authorized
                        201
                    }
                    listener?.onStatus(authStatus, authData)

                    // The email is stored only after onStatus has run, so a listener that reads
                    // LOGIN_EMAIL inside onStatus still sees the old value. A null email leaves
                    // the stored one as it was.
                    if (authData != null) {
                        authData.email?.let { email ->
                            SharedPrefsStore.putString(
                                AccountPrefs.AccountKey.LOGIN_EMAIL.key,
                                email
                            )
                        }
                    }
                } else {
                    listener?.onStatus(203, data?.authInfo)
                }
            }

            override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) {
                // Status 403 gives 204 and 401 gives 205. Any other status, or a missing ErrorInfo
                // or status, gives 9999.
                val status = errorInfo?.status

                if (status != null) {
                    if (status == 403) {
                        listener?.onStatus(204, null)
                    } else if (status == 401) {
                        listener?.onStatus(205, null)
                    } else {
                        listener?.onStatus(9999, null)
                    }
                } else {
                    listener?.onStatus(9999, null)
                }
            }

        })
    }

    /**
     * This reads show_intro, which is false when unset. It does not clear the flag, so it opens
     * the intro on every call while the flag stays true.
     */
    fun showIntroIfNeeded(activity: Activity): Boolean {
        val show = PrefsStore.getBoolean(activity, "show_intro", false)
        if (show) {
            ActivityNavigator.startIntroForResult(
                activity,
                REQUEST_CODE_INTRO,
                PinCodeActivity.TYPE_LOCK
            )
        }
        return show
    }

    /**
     * This may open a screen. It returns true only when neither screen was opened, and a changed
     * EULA returns false without checking the intro.
     */
    fun needsInitialization(activity: Activity): Boolean {
        if (startSecurityCheck(activity)) {
            return false
        }

        return !showIntroIfNeeded(activity)
    }

    /**
     * 약관 동의 페이지로
     */
    fun startEulaStep(activity: Activity) {
        // Each launcher uses its InitStep value as the request code, while startInitStep matches
        // on step. overridePendingTransition comes right after the start call so that the slide
        // applies to this transition.
        val intent = Intent(activity, EulaActivity::class.java)
        activity.startActivityForResult(intent, InitStepPrefs.InitStep.INIT_STEP_EULA.value)
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    /**
     * 패스워드(pin) 인증 화면
     */
    fun startPinCodeAuthStep(activity: Activity) {
        val intent = Intent(activity, PinCodeActivity::class.java)
        intent.putExtra(
            PinCodeActivity.PIN_CODE_TYPE_KEY,
            PinCodeActivity.TYPE_REG_AUTH
        )
        activity.startActivityForResult(intent, InitStepPrefs.InitStep.INIT_STEP_REG_AUTH.value)
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    /**
     * 권한 인증 페이지
     */
    fun startPermissionStep(activity: Activity) {
        val intent = Intent(activity, PermissionNoticeActivity::class.java)
        activity.startActivityForResult(intent, InitStepPrefs.InitStep.INIT_STEP_PERMISSION.value)
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    /**
     * 패스워드(pin) 선택 페이지
     */
    fun startPinCodeSettingStep(activity: Activity) {
        val intent = Intent(activity, PinCodeSettingActivity::class.java)
        activity.startActivityForResult(intent, InitStepPrefs.InitStep.INIT_STEP_PINCODE.value)
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    /**
     * 로그인 페이지로
     */
    fun startLoginStep(activity: Activity) {
        val intent = Intent(activity, LoginWebViewActivity::class.java)
        intent.putExtra(LoginWebViewActivity.KEY_LOGIN_TYPE, true)
        activity.startActivityForResult(intent, InitStepPrefs.InitStep.INIT_STEP_REG_LOGIN.value)
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

}
