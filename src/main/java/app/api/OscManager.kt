/*
 * Turns each screen's console request into one asynchronous Retrofit call whose result reaches a
 * ResponseCallback on the main thread. An interceptor adds the access token from AccountPrefs to
 * every request. On a 401 the authenticator renews both tokens through refreshToken and retries
 * once. enqueue maps the outcome to onSuccess, or to onFailure with either a Throwable or an
 * ErrorInfo.
 */
package app.api

import alert.AlertHistoryReqData
import alert.AlertResData
import android.content.Context
import android.os.Handler
import android.os.Looper
import api.SecurityApi
import app.api.callback.ResponseCallback
import app.api.error.ErrorInfo
import app.authdata.AuthReqData
import app.authdata.AuthResData
import app.license.LicenseResData
import app.loginhistory2.LoginHistoryReqData
import app.loginhistory2.LoginHistoryResponse
import app.preferences.AccountPrefs
import app.preferences.ServerUrlPrefs
import com.google.gson.Gson
import l6.StatusResData
import message.MessageReadResData
import net.welrolor.AuthResponse
import net.welrolor.StatisticsResData
import notice.model.NoticeListReqData
import notice.model.NoticeListResData
import okhttp3.OkHttpClient
import q6.RegisterReqData
import q6.RegisterResData
import r6.ManagerDeleteResData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The console's API for the app's screens: each call sends the stored access token and, when the
 * console answers 401, renews the token once with the stored refresh token and repeats the call.
 */
class OscManager(context: Context) {

    /**
     * The token is read from AccountPrefs as each request goes out, not when the client is built,
     * so a renewed token takes effect at once.
     */
    private val api: SecurityApi = retrofit(ServerUrlPrefs.apiServerUrl, OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer ${AccountPrefs.accessToken}").build())
        }
        .authenticator { _, response ->
            if (response.priorResponse() == null && refreshToken()) {
                // priorResponse is null only for the first answer, so each call gets at most one
                // renewal. The retried request does not pass through application interceptors
                // again, so the new token is set here.
                response.request().newBuilder()
                    .header("Authorization", "Bearer ${AccountPrefs.accessToken}").build()
            } else {
                // Giving up lets the 401 reach enqueue, which reports it as ErrorInfo(401,
                // errors).
                null
            }
        }
        .build())

    /** 기기 인증 상태 확인 */
    fun request(cb: ResponseCallback<AuthResponse>) = enqueue(api.checkSecurityManager(), cb)

    fun register(req: RegisterReqData, cb: ResponseCallback<RegisterResData>) =
        enqueue(api.registerSecurityManager(req), cb)

    fun requestAuth(req: AuthReqData, cb: ResponseCallback<AuthResData>) =
        enqueue(api.confirmSecurityManager(req), cb)

    fun unregister(email: String, cb: ResponseCallback<ManagerDeleteResData>) =
        enqueue(api.deleteSecurityManager(email), cb)

    fun requestCountSummary(cb: ResponseCallback<StatisticsResData>) = enqueue(api.getStatistics(), cb)

    fun requestLicense(rePurchaseGbn: String, cb: ResponseCallback<LicenseResData>) =
        enqueue(api.getLicenseSummary(rePurchaseGbn), cb)

    fun requestStatus(cb: ResponseCallback<StatusResData>) = enqueue(api.getMessageCount(), cb)

    fun setMessageRead(boardType: String, cb: ResponseCallback<MessageReadResData>) =
        enqueue(api.deleteMessage(boardType), cb)

    fun requestNoticeList(req: NoticeListReqData, cb: ResponseCallback<NoticeListResData>) =
        enqueue(api.postNews(req), cb)

    fun requestAlertHistory(req: AlertHistoryReqData, cb: ResponseCallback<AlertResData>) =
        enqueue(api.postNoticeAlert(req), cb)

    fun requestLoginHistory(req: LoginHistoryReqData, cb: ResponseCallback<LoginHistoryResponse>) =
        enqueue(api.postAdminLog(req), cb)

    private fun <T : Any> enqueue(call: Call<out T?>, cb: ResponseCallback<T>) {
        // A Call<out T?> cannot take a Callback<T?>, so it is cast; such a call only produces T
        // values.
        @Suppress("UNCHECKED_CAST")
        (call as Call<T?>).enqueue(object : Callback<T?> {
            override fun onResponse(call: Call<T?>, response: Response<T?>) {
                val body = response.body()
                // A 2xx with no body counts as failure: a 204 reaches onFailure as ErrorInfo(204,
                // null).
                if (response.isSuccessful && body != null) {
                    cb.onSuccess(body)
                } else {
                    val errors = try {
                        // Gson returns null for a null error body, and it throws
                        // JsonSyntaxException, a RuntimeException, on text that is not JSON;
                        // either way errors ends up null.
                        gson.fromJson(response.errorBody()?.string(), ErrorInfo::class.java)?.errors
                    } catch (e: RuntimeException) {
                        null
                    }
                    cb.onFailure(null, ErrorInfo(response.code(), errors))
                }
            }

            override fun onFailure(call: Call<T?>, t: Throwable) = cb.onFailure(t, null)
        })
    }

    /** 저장된 refresh token 으로 access token 갱신 */
    private fun refreshToken(): Boolean {
        val refresh = AccountPrefs.refreshToken
        // With no stored refresh token, no renewal is tried and the 401 stands.
        if (refresh.isEmpty()) return false
        val token = try {
            // A bare client with no interceptor or authenticator, so the token request carries no
            // bearer header and cannot trigger another renewal. execute blocks the thread that
            // received the 401.
            retrofit(ServerUrlPrefs.oauthServerUrl, OkHttpClient())
                .requestToken("refresh_token", refresh).execute().body()
        } catch (e: java.io.IOException) {
            null
        }
        val access = token?.accessToken ?: return false
        AccountPrefs.accessToken = access
        // A response without a new refresh token keeps the stored one.
        token.refreshToken?.let { AccountPrefs.refreshToken = it }
        return true
    }

    /**
     * callbackExecutor posts each Retrofit callback to the main looper, which is why
     * ResponseCallback results arrive on the main thread.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient): SecurityApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(SecurityApi::class.java)

    companion object {
        private val gson = Gson()
    }
}
