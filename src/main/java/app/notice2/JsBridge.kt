/*
 * Lets page JavaScript, through the NotiDlgPPEvent name that NoticeDialog registers, set the show
 * flag for whichever notice id is currently stored in preferences.
 */
package app.notice2

import android.webkit.JavascriptInterface
import app.preferences.PatchNoticePrefs

internal class JsBridge {
    @JavascriptInterface
    fun showNotiDialog() {
        PatchNoticePrefs.setNoticeShown(PatchNoticePrefs.preferNoticeId, true)
    }

    @JavascriptInterface
    fun noShowNotiDialog() {
        PatchNoticePrefs.setNoticeShown(PatchNoticePrefs.preferNoticeId, false)
    }
}
