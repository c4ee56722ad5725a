/*
 * Maps msg_id values to the payload type each push message carries.
 */
package fcm

enum class FcmMessageType(val value: String) {
    KEY("msg_id"),

    DEV_AUTH("ASM1001"),
    LOGIN_HISTORY("ASM1002"),
    COMMON_NOTICE("ASM1003"),
    ;
}
