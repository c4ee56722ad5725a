/*
 * Holds four non-null strings that Gson maps to and from the JSON keys empName, email, grpName and
 * authSeq.
 */
package app.authdata

import com.google.gson.annotations.SerializedName

data class AuthDatas(
    @SerializedName("empName") val empName : String,
    @SerializedName("email") val email : String,
    @SerializedName("grpName") val grpName : String,
    @SerializedName("authSeq") val authSeq : String,
 )
