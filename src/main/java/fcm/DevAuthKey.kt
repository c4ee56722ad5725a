/*
 * Lists the string keys carried by a device-authentication push payload.
 */
package fcm

enum class DevAuthKey(val value: String) {
    OTP("otp"),
    EMP_NAME("emp_name"),
    EMAIL("email"),
    GROUP_NAME("group_name"),
    AUTH_SEQ("authSeq"),
    ;
}
