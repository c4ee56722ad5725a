/*
 * Persists the customer support, business customer support and security centre page URLs in
 * SharedPrefsStore. Each property reads its key from SupportUrlKey and falls back to the built-in
 * address from SupportUrlDefault, so an unset value still yields a usable page.
 */
package app.preferences

/**
 * 고객지원 페이지 URL 정보
 */
object SupportUrlPrefs {

    /**
     * Built-in addresses used only as fallbacks. A stored value under the matching key takes
     * precedence on each read.
     */
    enum class SupportUrlDefault(val url: String) {
        CUSTOMER_SUPPORT("https://www.vendor.example/kr/site/support/supportMain.do"),
        BUSINESS_CUSTOMER_SUPPORT("https://ask.vendor.example/hc/ko"),
        SECURITY_CENTER("https://www.vendor.example/kr/site/securityinfo/main.do"),
    }
    /**
     * Each key is paired with its SupportUrlDefault entry. Changing a default here affects only
     * installs where nothing has been stored under that key.
     */
    enum class SupportUrlKey(val key: String, val defaultValue: String) {
        CUSTOMER_SUPPORT_URL("asma_android_customer_support_url", SupportUrlDefault.CUSTOMER_SUPPORT.url),
        BUSINESS_CUSTOMER_SUPPORT_URL("asma_android_business_customer_support_url", SupportUrlDefault.BUSINESS_CUSTOMER_SUPPORT.url),
        SECURITY_CENTER_URL("asma_android_security_center_url", SupportUrlDefault.SECURITY_CENTER.url),
    }

    /**
     * The setter stores the value exactly as given. An empty string is kept and is not replaced by
     * the default.
     */
    var customerSupportUrl: String
        get() = SharedPrefsStore.getString(SupportUrlKey.CUSTOMER_SUPPORT_URL.key, SupportUrlKey.CUSTOMER_SUPPORT_URL.defaultValue)
        set(value) = SharedPrefsStore.putString(SupportUrlKey.CUSTOMER_SUPPORT_URL.key, value)

    var businessCustomerSupportUrl: String
        get() = SharedPrefsStore.getString(SupportUrlKey.BUSINESS_CUSTOMER_SUPPORT_URL.key, SupportUrlKey.BUSINESS_CUSTOMER_SUPPORT_URL.defaultValue)
        set(value) = SharedPrefsStore.putString(SupportUrlKey.BUSINESS_CUSTOMER_SUPPORT_URL.key, value)

    var securityCenterUrl: String
        get() = SharedPrefsStore.getString(SupportUrlKey.SECURITY_CENTER_URL.key, SupportUrlKey.SECURITY_CENTER_URL.defaultValue)
        set(value) = SharedPrefsStore.putString(SupportUrlKey.SECURITY_CENTER_URL.key, value)
}
