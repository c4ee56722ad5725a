/*
 * Persists the OAuth, API and mobile-web base URLs, plus a flag recording whether they have been
 * initialised. Each URL property reads its key from ServerUrlKey, falls back to the matching
 * production entry of ServerAddress, and writes straight to SharedPrefsStore.
 */
package app.preferences

/**
 * 서버 URL 정보
 */
object ServerUrlPrefs {

    /**
     * Every fallback points at a REAL entry, so an unset URL resolves to production rather than
     * development or staging.
     */
    enum class ServerUrlKey(val key: String, val defaultValue: String) {
        OAUTH_SERVER_URL("asma_android_oauth_url", ServerAddress.OAUTH_REAL.url),
        API_SERVER_URL("asma_android_api_url", ServerAddress.API_REAL.url),
        MOBILE_WEB_SERVER_URL("asma_android_osc_mobile_web_url", ServerAddress.MOBILE_WEB_REAL.url),
    }

    /**
     * Entries come in development, staging and production triples per server. They are full https
     * hosts with no trailing slash.
     */
    enum class ServerAddress(val url:String){
        OAUTH_DEV("https://kscdev-oauth.vendor.example"),//OAuth 인증 서버 개발
        OAUTH_STG("https://oscstg-oauth.vendor.example"),//OAuth 인증 서버 스테이징
        OAUTH_REAL("https://osc-oauth.vendor.example"),//OAuth 인증 서버 리얼

        API_DEV("https://kscdev-data.vendor.example"),//API 서버 개발
        API_STG("https://oscstg-data.vendor.example"),//API 서버 스테이징
        API_REAL("https://osc-data.vendor.example"),//API 서버 리얼

        MOBILE_WEB_DEV("https://kscdev-m.vendor.example"),//Mobile Web 개발 서버
        MOBILE_WEB_STG("https://kscstg-m.vendor.example"),//Mobile Web 스테이징 서버
        MOBILE_WEB_REAL("https://osc-m.vendor.example"),//Mobile Web 리얼 서버

        /**
         * These three hold only a path starting with a slash and no host, unlike the host entries
         * above.
         */
        MOBILE_WEB_REG_LOGIN_PATH("/smlogin/loginInt"),
        MOBILE_WEB_LOGIN_PATH("/login/loginInt"),
        MOBILE_WEB_REGISTER_PATH("/settings/admins/adminAuthFist"),
    }

    var oauthServerUrl: String
        get() = SharedPrefsStore.getString(ServerUrlKey.OAUTH_SERVER_URL.key, ServerUrlKey.OAUTH_SERVER_URL.defaultValue)
        set(value) = SharedPrefsStore.putString(ServerUrlKey.OAUTH_SERVER_URL.key, value)

    var apiServerUrl: String
        get() = SharedPrefsStore.getString(ServerUrlKey.API_SERVER_URL.key, ServerUrlKey.API_SERVER_URL.defaultValue)
        set(value) = SharedPrefsStore.putString(ServerUrlKey.API_SERVER_URL.key, value)

    var mobileWebServerUrl: String
        get() = SharedPrefsStore.getString(ServerUrlKey.MOBILE_WEB_SERVER_URL.key, ServerUrlKey.MOBILE_WEB_SERVER_URL.defaultValue)
        set(value) = SharedPrefsStore.putString(ServerUrlKey.MOBILE_WEB_SERVER_URL.key, value)

    /**
     * STATE is the only entry. Its fallback is false, so the flag reads as not initialised until
     * something writes true.
     */
    enum class ServerInitState(val key:String, val isDefaultValue:Boolean){
        STATE("osc_server_url_init_state", false)
    }

    var isServerInitialized: Boolean
        get() = SharedPrefsStore.getBoolean(ServerInitState.STATE.key, ServerInitState.STATE.isDefaultValue)
        set(value) = SharedPrefsStore.putBoolean(ServerInitState.STATE.key, value)
}
