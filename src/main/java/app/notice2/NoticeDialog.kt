/*
 * Shows a remote notice page in a translucent dimmed dialog over an activity, with JavaScript
 * enabled and a JsBridge attached. showNotice decides whether to show it at all, and the init
 * block wires up the WebView, its two clients and the close button. On dismissal the dialog either
 * finishes the activity or runs the caller's listener, depending on finishOnDismiss. The close
 * button saves the opt-out checkbox only in the listener case.
 */
package app.notice2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import app.preferences.PatchNoticePrefs
import app.ui.binding.NoticeLayoutBinding

@SuppressLint("SetJavaScriptEnabled")
class NoticeDialog(
        val activity: Activity,
        noticeUrl: String,
        val noticeId: String,
        private val finishOnDismiss: Boolean,
        var dismissListener: () -> Unit
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    private var binding: NoticeLayoutBinding

    companion object {
        /**
         * Used by show as the window's dim level behind the dialog, where 0 means no dim and 1
         * means fully dark.
         */
        const val DIM_AMOUNT = 0.8f

        /**
         * Shows nothing unless the URL is non-empty, contains "http" and the activity is non-null;
         * then dismissListener runs at once.
         * The id is stored first so JsBridge calls apply to this notice.
         */
        fun showNotice(activity: Activity?, aNotiId: String, noticeUrl: String?, finishOnDismiss: Boolean, dismissListener: () -> Unit) {
            if (noticeUrl != null && noticeUrl.isNotEmpty() && noticeUrl.contains("http") && activity != null) {
                PatchNoticePrefs.preferNoticeId = aNotiId

                // A notice whose stored flag is false is skipped, but the listener still runs, so
                // the caller's flow continues either way.
                if (!PatchNoticePrefs.isNoticeShown(aNotiId)) {
                    dismissListener()
                    return
                }

                val dialog = NoticeDialog(activity, noticeUrl, aNotiId, finishOnDismiss, dismissListener)

                dialog.apply {
                    if (isShowing)
                        return@apply

                    show()
                }
            } else {
                dismissListener()
            }
        }

        private fun onCloseClick(dialog: NoticeDialog, view: View) {
            if (!dialog.finishOnDismiss) {
                // The stored value is the inverse of the checkbox, so ticking it saves false and
                // showNotice skips this id the next time.
                PatchNoticePrefs.setNoticeShown(dialog.noticeId, !dialog.binding.noShowCheckBox.isChecked)
            }
            // Stops the page before the dialog closes, so it cannot keep loading after dismissal.
            dialog.binding.noticeWebView.stopLoading()
            dialog.dismiss()

        }
    }


    init {
        binding = NoticeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // JavaScript must be on for both the page's alerts and the NotiDlgPPEvent bridge calls to
        // work.
        binding.noticeWebView.settings.javaScriptEnabled = true
        binding.noticeWebView.addJavascriptInterface(JsBridge(), "NotiDlgPPEvent")
        binding.noticeWebView.isVerticalScrollBarEnabled = true
        binding.noticeWebView.loadUrl(noticeUrl)
        binding.noticeWebView.webViewClient = NoticeWebViewClient(this)
        binding.noticeWebView.webChromeClient = NoticeChromeClient(this)

        // The spinner stays visible until NoticeWebViewClient.onPageFinished hides it through
        // setProgressVisible.
        binding.loadingProgress.visibility = View.VISIBLE
        // The opt-out row is hidden when dismissal finishes the activity, which matches
        // onCloseClick saving nothing in that case.
        binding.noShowLayout.visibility = if (finishOnDismiss) View.GONE else View.VISIBLE

        binding.closeButton.setOnClickListener {
            onCloseClick(this, it)
        }
    }

    /**
     * Any call to dismiss, including one from the close button or from window.close(), either
     * finishes the activity or runs dismissListener, never both.
     */
    override fun dismiss() {
        if (finishOnDismiss) {
            activity.finish()
        } else {
            dismissListener()
        }

        super.dismiss()
    }

    override fun show() {
        // Sets the dim amount and FLAG_DIM_BEHIND on the window attributes before super.show, so
        // the dialog appears already dimmed.
        val dialogWindow = window
        val attributes = window?.attributes
        attributes?.apply {
            dimAmount = DIM_AMOUNT
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        dialogWindow?.attributes = attributes
        super.show()
    }

    fun setProgressVisible(visible: Boolean) {
        binding.loadingProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
