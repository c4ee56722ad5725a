/*
 * Declares the Retrofit HTTP endpoints the app calls: registering, confirming, checking and
 * deleting a security manager, posting admin login records, reading notices, alerts, statistics,
 * license summary and badge counts, and refreshing an OAuth token. Each method only builds a
 * Retrofit Call, and nothing is sent until the caller executes or enqueues it. The body-carrying
 * POSTs send an Accept header asking for JSON. Several calls declare nullable response types, so
 * callers must handle an empty body.
 */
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
import retrofit2.Call
import message.MessageReadResData
import app.notice.NoticeDetailResData
import notice.model.NoticeListReqData
import notice.model.NoticeListResData
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import p6.TokenResData
import q6.RegisterReqData
import q6.RegisterResData
import r6.ManagerDeleteResData

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path segment the base URL carries.
 */
interface SecurityApi {

    /**
     * 관리자등록
     */
    @Headers("Accept: application/json")
    @POST("/devices/securityManagerRegist")
    fun registerSecurityManager(@Body param: RegisterReqData): Call<RegisterResData>

    /**
     * 관리자등록확인
     */
    @Headers("Accept: application/json")
    @POST("/devices/securityManagerConfirm")
    fun confirmSecurityManager(@Body param: AuthReqData): Call<AuthResData?>

    /**
     * 관리자 삭제
     */
    @PUT("/devices/securityManagerDelete/{userId}")
    fun deleteSecurityManager(@Path("userId") id: String): Call<ManagerDeleteResData?>

    /**
     * 관리자확인
     */
    @GET("/devices/securityManagerCheck")
    fun checkSecurityManager(): Call<AuthResponse?>

    /**
     * 관리자로그인
     */
    @Headers("Accept: application/json")
    @POST("/member/logs/admin-log")
    fun postAdminLog(@Body param: LoginHistoryReqData): Call<LoginHistoryResponse?>

    /**
     * 공지사항
     */
    @Headers("Accept: application/json")
    @POST("/notice/news")
    fun postNews(@Body param: NoticeListReqData): Call<NoticeListResData?>

    /**
     * 공지사항상세조회
     */
    @GET("/notice/news/{boardSeq}")
    fun getNews(@Path("boardSeq") id: String): Call<NoticeDetailResData?>

    /**
     * 통계조회
     */
    @GET("/devices/statistics")
    fun getStatistics(): Call<StatisticsResData>

    /**
     * 알림
     */
    @Headers("Accept: application/json")
    @POST("/notice/alert")
    fun postNoticeAlert(@Body param: AlertHistoryReqData): Call<AlertResData>

    /**
     * 라이선스
     */
    @GET("/member/licenseSummary")
    fun getLicenseSummary(@Query("rePurchaseGbn") rePurchaseGbn: String): Call<LicenseResData>

    /**
     * 뱃지갯수
     */
    @GET("/notice/message-cnt")
    fun getMessageCount(): Call<StatusResData?>

    /**
     * 뱃지갯수삭제
     */
    @PUT("/notice/message-cnt/{boardSeq}")
    fun deleteMessage(@Path("boardSeq") id: String): Call<MessageReadResData?>

    /**
     * Token refresh is sent as form-encoded fields rather than a JSON body. Retrofit leaves out a
     * field whose value is null, so a null grantType sends only refresh_token.
     */
    @Headers("Accept: application/json")
    @POST("/oauth/token")
    @FormUrlEncoded
    fun requestToken(
        @Field("grant_type") grantType: String?,
        @Field("refresh_token") refreshToken: String
    ): Call<TokenResData?>
}
