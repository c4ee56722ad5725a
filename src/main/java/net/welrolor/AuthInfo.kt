/*
 * These are the account fields Gson fills in from the response. requestDeviceAuth passes the whole
 * object to the listener and stores only the email.
 */
package net.welrolor

import com.google.gson.annotations.SerializedName

class AuthInfo {
    @SerializedName("otp")
    var otp: String? = null

    @SerializedName("empName")
    var empName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("groupName")
    var groupName: String? = null

    @SerializedName("authSeq")
    var authSeq: String? = null

    @SerializedName("empSeq")
    var empSeq: String? = null
}
