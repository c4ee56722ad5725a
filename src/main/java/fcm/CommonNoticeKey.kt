/*
 * Maps each common-notice field to the lowercase string key it uses.
 */
package fcm

enum class CommonNoticeKey(val value: String) {
    CREATE_DATE("create_date"),
    ALERT_CODE_TYPE("alert_code_type"),
    I18N("i18n"),
    KO("ko"),
    EN("en"),
    TITLE("title"),
    CONTENT("content"),
    ;
}
