/*
 * Callback that receives the login-history request data, which may be null.
 */
package callback

import app.loginhistory2.LoginHistoryReqData

interface ResponseListener {
    fun onResponse(requestData: LoginHistoryReqData?)
}
