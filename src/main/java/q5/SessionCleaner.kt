package q5

import android.content.Context
import com.telsarix.securitymanager.main.MainSecurityHelper

/**
 * Clears what the home screen keeps of the last device-auth check before it checks again: the
 * second-auth request and hand-over flags, which only the new check's answer sets again.
 */
class SessionCleaner(@Suppress("UNUSED_PARAMETER") context: Context) {

    fun clear() {
        MainSecurityHelper.setAuthReq(false)
        MainSecurityHelper.setIsSecondAuthProgress(false)
    }
}
