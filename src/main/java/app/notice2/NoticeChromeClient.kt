/*
 * Routes notice page chrome events back to the owning NoticeDialog: a script closing its window
 * dismisses the dialog, and JavaScript alerts appear as native AlertDialogs.
 */
package app.notice2

import android.content.DialogInterface
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.telsarix.securitymanager.R

internal class NoticeChromeClient(val parent: NoticeDialog) : WebChromeClient() {

    companion object {
        /**
         * Dismisses the alert and confirms the JsResult, so the page's blocked alert() call
         * returns.
         */
        private fun confirmAlert(result: JsResult, di: DialogInterface, which: Int) {
            di.dismiss()
            result.confirm()
        }

        /**
         * Only the JsResult needs settling here, because the dialog is already closing through
         * cancellation.
         */
        private fun cancelAlert(result: JsResult, di: DialogInterface) {
            result.cancel()
        }
    }

    /**
     * Goes through NoticeDialog.dismiss, so window.close() also finishes the activity or runs the
     * dismiss listener.
     */
    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        parent.dismiss()
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        AlertDialog.Builder(parent.context)
            .setTitle(R.string.COM_PRODUCT_SHORT_NAME)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(R.string.COM_BTN_CLOSE) { dialog, which ->
                confirmAlert(result, dialog, which)
            }
            .setOnCancelListener { dialog ->
                cancelAlert(result, dialog)
            }
            .create()
            .show()

        // Returning true tells the WebView that this client handles the alert and will settle the
        // JsResult itself.
        return true
    }
}
