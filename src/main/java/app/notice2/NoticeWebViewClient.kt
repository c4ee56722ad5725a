/*
 * Watches the notice WebView: it hides the dialog's loading spinner when a page finishes and sorts
 * every navigation by URL scheme. Intent, market, tel, mailto and v3m-prefixed http(s) links leave
 * the WebView as activity launches started from the dialog's activity. Failed launches are logged,
 * or in the v3m branch ignored. Any other URL is loaded into the same WebView.
 */
package app.notice2

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dialog2.Logger

internal class NoticeWebViewClient(val parent: NoticeDialog) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        parent.setProgressVisible(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val s = request.url.toString()

        if (s.startsWith("intent://")) {
            try {
                // Component and selector are cleared and BROWSABLE is added, so the URI's action,
                // data and package decide which app handles the intent.
                val intent = Intent.parseUri(s, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                intent.`package`.also { pkgs ->
                    if (pkgs != null) {
                        try {
                            if (parent.activity.packageManager.getLaunchIntentForPackage(pkgs) == null) {
                                val marketIntent = Intent(Intent.ACTION_VIEW)
                                marketIntent.data = Uri.parse("market://details?id=$pkgs")
                                parent.activity.startActivity(marketIntent)
                            } else {
                                parent.activity.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            Logger.d("TAG", e.message.toString(), e)
                        }
                        return true
                    }
                    // Reached only when the package is null, so this returns false and the WebView
                    // handles the intent: URL itself.
                    return pkgs != null
                }
            } catch (e: Exception) {
                Logger.d("TAG", e.message.toString(), e)
                // A URI that fails to parse also returns false, which leaves it to the WebView.
                return false
            }
        } else if (s.startsWith("market://")) {
            try {
                Intent.parseUri(s, Intent.URI_INTENT_SCHEME)?.apply {
                    component = null
                    selector = null
                    parent.activity.startActivity(this)
                }
            } catch (e: Exception) {
                Logger.d("TAG", e.message.toString(), e)
            }

            return true
        } else if (s.startsWith("tel:")) {
            try {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(s))
                parent.activity.startActivity(dialIntent)
            } catch (e: Exception) {
                Logger.d("TAG", e.message.toString(), e)
            }

            return true
        } else if (s.startsWith("mailto:")) {
            try {
                // ACTION_SENDTO with the mailto: URI opens an email composer addressed from that
                // URI.
                val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(s))
                parent.activity.startActivity(mailIntent)
            } catch (e: Exception) {
                Logger.d("TAG", e.message.toString(), e)
            }

            return true
        } else if (s.startsWith("v3mhttp://") || s.startsWith("v3mhttps://")) {
            try {
                // Strip the "v3m" prefix and open the remaining http(s) URL externally
                val substring = s.substring(3, s.length)
                val viewIntent = Intent(Intent.ACTION_VIEW)
                // This branch alone adds FLAG_ACTIVITY_NEW_TASK, so the link opens in a separate
                // task rather than on the activity's stack.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                viewIntent.data = Uri.parse(substring)
                parent.activity.startActivity(viewIntent)
            } catch (e: Exception) {
            }
            return true
        }

        // Ordinary http(s) and all other unmatched schemes load here, and returning true stops the
        // WebView's own handling, since loadUrl has already started the request.
        view.loadUrl(s)
        return true
    }
}
