/*
 * Lists the string keys of a login-history push payload.
 */
package fcm

enum class LoginHistoryKey(val value: String) {
    EMP_ID("emp_id"),
    EMP_NAME("emp_name"),
    LOGIN_DATE("login_date");
}
