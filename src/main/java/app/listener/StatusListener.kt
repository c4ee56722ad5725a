/*
 * Callback that receives an integer status and an AuthInfo that may be null.
 */
package app.listener

import net.welrolor.AuthInfo

interface StatusListener {
    fun onStatus(status: Int, authInfo: AuthInfo?)
}
