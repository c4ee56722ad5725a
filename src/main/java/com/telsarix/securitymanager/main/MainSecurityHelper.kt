package com.telsarix.securitymanager.main

import android.content.Context
import android.content.Intent
import app.preferences.PushIdPrefs
import app.api.OscManager
import com.telsarix.securitymanager.R
import com.telsarix.securitymanager.auth.SecondAuthActivity
import com.telsarix.securitymanager.historyalert.HistoryAlertActivity
import app.api.error.ErrorInfo
import app.authdata.AuthReqData
import app.authdata.AuthResData
import app.api.callback.ResponseCallback
import app.init.InitFlowManager
import net.welrolor.AuthInfo
import net.welrolor.StatisticsResData
import app.listener.StatusListener
import app.license.LicenseResData
import navigation.ActivityNavigator
import l6.StatusResData
import base.BaseActivity
import notice.listener.NoticeListCallback
import notice.model.NoticeListReqData
import notice.model.NoticeListResData
import q5.SessionCleaner
import app.dialog2.Logger

class MainSecurityHelper {
    /**
     * The flags below live in the companion, so every MainSecurityHelper shares them, even though
     * instance hands out a new object on each access.
     */
    companion object {
        // 호출할 때마다 InstanceHolder 를 새로 만들어 인스턴스를 반환
        val instance: MainSecurityHelper
            get() = InstanceHolder().instance

        const val REQUEST_CODE_SECOND_AUTH = 10003
        const val REQUEST_CODE_SECOND = 10004
        const val REQUEST_CODE_THIRD = 10005

        // 2차 인증 요청 여부 플래그
        private var authReq = false

        // 2차 인증 요청 여부 getter
        fun isAuthReq(): Boolean = authReq

        // 1차 -> 2차 인증 전환 여부 플래그
        private var isSecondAuthProgress = false

        // 1차 -> 2차 인증 전환 여부 getter
        fun isSecondAuthProgress(): Boolean = isSecondAuthProgress

        // 2차 인증 요청 여부 설정
        fun setAuthReq(userAuthReq: Boolean) {
            authReq = userAuthReq
        }

        // 1차 -> 2차 인증 전환 여부 설정
        fun setIsSecondAuthProgress(isProgress: Boolean) {
            isSecondAuthProgress = isProgress
        }
    }

    class InstanceHolder {
        companion object {}

        val instance = MainSecurityHelper()
    }

    /**
     * intent 의 "from" 값에 따라 shortcut 동작을 수행
     *
     * @param mActivity: 호출원 Activity
     * @param intent: shortcut 정보가 담긴 intent
     */
    fun intentActForShortcut(mActivity: BaseActivity, intent: Intent?) {
        if (intent == null)
            return

        // A missing "from" extra reads as -1. Like any value other than 1, 2 or 3, it does
        // nothing.
        when(intent.getIntExtra("from", -1)) {
            // 공지사항으로 이동
            1 -> {
                ActivityNavigator.goNoticePage(mActivity)
            }
            // 이력 알림 화면으로 이동
            2 -> {
                // The incoming intent is reused, so its extras travel on to HistoryAlertActivity.
                intent.setClass(mActivity, HistoryAlertActivity::class.java)
                ActivityNavigator.startPage(mActivity, intent)
            }
            // 2차 인증 요청 상태이면 2차 인증 화면 호출
            3 -> {
                Logger.log("xxxx AuthCheck ? : ${isAuthReq()}")
                // The progress flag is raised before the check. It is cleared only after the
                // second-auth screen is launched, so when authReq is false it stays true.
                setIsSecondAuthProgress(true)
                if (isAuthReq()) {
                    intent.setClass(mActivity, SecondAuthActivity::class.java)
                    mActivity.startActivityForResult(intent, REQUEST_CODE_SECOND_AUTH)
                    // This follows startActivityForResult so that the slide animation applies to
                    // that transition.
                    mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                    setIsSecondAuthProgress(false)
                    mActivity.finish()
                }
            }
        }
    }

    /**
     * 인증 요청 응답을 받으면 2차 인증 진행을 위해 authReq 를 true 로 갱신
     *
     * @param mContext: Context
     */
    fun getAuthStatus(mContext: Context, statusListener: NoticeListCallback) {
        // Reset first so that authReq becomes true only after the device-auth callback below has
        // run.
        authReq = false

        // The session is cleared before device auth is requested.
        SessionCleaner(mContext).clear()
        InitFlowManager.requestDeviceAuth(mContext, object : StatusListener {
            override fun onStatus(status: Int, info: AuthInfo?) {
                // This is set for every status. The status and info are then forwarded through
                // onRequestError.
                setAuthReq(true)
                statusListener.onRequestError(status, info)

            }
        })
    }

    /**
     * Declines the login approval of this OTP on the server (the outcome does not matter, so the
     * response handling is minimal).
     *
     * @param mContext: Context
     * @param otp: the one-time code of the declined approval
     */
    fun sendAuthRejection(mContext: Context, otp: String?) {
        // Without an OTP nothing is sent.
        if (otp == null)
            return

        val pushId = PushIdPrefs.pushId // Push Id 정보
        // 서버로 전달되는 파라미터
        val data = AuthReqData(
                                otp,
                                pushId,
                                "N"
                            )

        // Both outcomes are ignored, and the caller gets no result.
        OscManager(mContext).requestAuth(data, object : ResponseCallback<AuthResData> {
            override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) {
            }
            override fun onSuccess(resData: AuthResData) {
            }
        })
    }

    /**
     * 홈 화면 - 로그인 이상 징후 정보 수량 조회 API
     *
     * @param mContext: Context
     * @param statusListener: onWarningCountLoaded(listenerParam: Int?) 호출을 위한 interface
     */
    fun getAlarmCount(mContext: Context, statusListener: NoticeListCallback) {
        OscManager(mContext).requestCountSummary(object : ResponseCallback<StatisticsResData> {
            override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) {
                // null, not 0, signals a failed request, so the caller can tell it apart from
                // having no alerts.
                statusListener.onWarningCountLoaded(null)
            }

            override fun onSuccess(resData: StatisticsResData) {
                val payload = resData.datas
                // Sum of the five counts, e.g. 2 + 1 + 0 + 3 + 0 = 6.
                val alarmCount = payload.statistics.let { it.domMacCount + it.domWindowCount + it.domLinuxCount + it.mobiDomWindowCount + it.mobiDomLinuxCount }      // mac + windows + linux + > client
                statusListener.onWarningCountLoaded(alarmCount)
            }

        })
    }

    /**
     * 홈 화면 - 공지사항 조회 API
     *
     * @param mContext: Context
     * @param statusListener: onDataLoaded(listenerParam: LicenseResData?) 호출을 위한 interface
     */
    fun getRecentNotice(mContext: Context, statusListener: NoticeListCallback) {
        OscManager(mContext).requestLicense("N", object : ResponseCallback<LicenseResData> {
            override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) {
                statusListener.onDataLoaded(null)
            }

            override fun onSuccess(resData: LicenseResData) {
                statusListener.onDataLoaded(resData)
            }
        })
    }

    /**
     * 홈 화면 - 상태 정보 확인 API
     *
     * @param mContext: Context
     * @param statusListener: onStatusLoaded(listenerParam: StatusResData?) 호출을 위한 interface
     */
    fun getCurrentStatus(mContext: Context, statusListener: NoticeListCallback) {
        OscManager(mContext).requestStatus(object : ResponseCallback<StatusResData> {
            override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) {
                statusListener.onStatusLoaded(null)
            }

            override fun onSuccess(resData: StatusResData) {
                // A delivered response still counts as a failure unless its status is 200. Either
                // way the listener is always called once.
                when (resData.status) {
                    200 -> statusListener.onStatusLoaded(resData)
                    else -> statusListener.onStatusLoaded(null)
                }
            }
        })
    }

    /**
     * 목록 첫 페이지 1건을 작성일(createDate) 내림차순으로 조회
     * 통신 모듈 : OscManager(mContext).requestNoticeList()
     */
    fun getLatestNotice(mContext: Context, statusListener: NoticeListCallback) {
        val data = NoticeListReqData(1, 1, "", "createDate", "desc")
        OscManager(mContext).requestNoticeList(data, object : ResponseCallback<NoticeListResData> {
            override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) {
                statusListener.onListLoaded(null)
            }

            override fun onSuccess(resData: NoticeListResData) {
                statusListener.onListLoaded(resData)
            }

        })
    }
}
