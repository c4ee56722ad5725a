package api

import alert.AlertHistoryReqData
import alert.AlertResData
import app.authdata.AuthReqData
import app.authdata.AuthResData
import net.welrolor.AuthResponse
import net.welrolor.StatisticsResData
import app.license.LicenseResData
import app.loginhistory2.LoginHistoryReqData
import app.loginhistory2.LoginHistoryResponse
import l6.StatusResData
import retrofit2.Call as b_2
import message.MessageReadResData
import app.notice.NoticeDetailResData
import notice.model.NoticeListReqData
import notice.model.NoticeListResData
import retrofit2.http.Body as a_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import p6.TokenResData
import q6.RegisterReqData
import q6.RegisterResData
import r6.ManagerDeleteResData

/**
 * Server endpoints; names in curly braces in a path are filled from the argument with the same
 * name, such as userId or boardSeq.
 */
interface SecurityApi {

    /**
     * 관리자등록
     */
    @k_2("Accept: application/json")
    @o_2("/devices/securityManagerRegist")
    fun registerSecurityManager(@a_2 param: RegisterReqData): b_2<RegisterResData>

    /**
     * 관리자등록확인
     */
    @k_2("Accept: application/json")
    @o_2("/devices/securityManagerConfirm")
    fun confirmSecurityManager(@a_2 param: AuthReqData): b_2<AuthResData?>

    /**
     * 관리자 삭제
     */
    @p_2("/devices/securityManagerDelete/{userId}")
    fun deleteSecurityManager(@s_2("userId") id: String): b_2<ManagerDeleteResData?>

    /**
     * 관리자확인
     */
    @f_2("/devices/securityManagerCheck")
    fun checkSecurityManager(): b_2<AuthResponse?>

    /**
     * 관리자로그인
     */
    @k_2("Accept: application/json")
    @o_2("/member/logs/admin-log")
    fun postAdminLog(@a_2 param: LoginHistoryReqData): b_2<LoginHistoryResponse?>

    /**
     * 공지사항
     */
    @k_2("Accept: application/json")
    @o_2("/notice/news")
    fun postNews(@a_2 param: NoticeListReqData): b_2<NoticeListResData?>

    /**
     * 공지사항상세조회
     */
    @f_2("/notice/news/{boardSeq}")
    fun getNews(@s_2("boardSeq") id: String): b_2<NoticeDetailResData?>

    /**
     * 통계조회
     */
    @f_2("/devices/statistics")
    fun getStatistics(): b_2<StatisticsResData>

    /**
     * 알림
     */
    @k_2("Accept: application/json")
    @o_2("/notice/alert")
    fun postNoticeAlert(@a_2 param: AlertHistoryReqData): b_2<AlertResData>

    /**
     * 라이선스
     */
    @f_2("/member/licenseSummary")
    fun getLicenseSummary(@t_2("rePurchaseGbn") rePurchaseGbn: String): b_2<LicenseResData>

    /**
     * 뱃지갯수
     */
    @f_2("/notice/message-cnt")
    fun getMessageCount(): b_2<StatusResData?>

    /**
     * 뱃지갯수삭제
     */
    @p_2("/notice/message-cnt/{boardSeq}")
    fun deleteMessage(@s_2("boardSeq") id: String): b_2<MessageReadResData?>

    /**
     * Token refresh. grant_type may be null, but a refresh_token value is always required; both
     * are sent under these names.
     */
    @k_2("Accept: application/json")
    @o_2("/oauth/token")
    @e_2
    fun requestToken(
        @c_2("grant_type") grantType: String?,
        @c_2("refresh_token") refreshToken: String
    ): b_2<TokenResData?>
}
