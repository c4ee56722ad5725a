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
                val intent = Intent.parseUri(s, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                intent.`package`.also { pkgs ->
                    if (pkgs != null) {
                        try {
                            // No launch intent for the package is treated as not installed, so its
                            // store page opens instead.
                            if (parent.activity.packageManager.getLaunchIntentForPackage(pkgs) == null) {
                                val intent2 = Intent(Intent.ACTION_VIEW)
                                intent2.data = Uri.parse("market://details?id=$pkgs")
                                parent.activity.startActivity(intent2)
                            } else {
                                parent.activity.startActivity(intent)
                            }
                        } catch (e2: Exception) {
                            Logger.d("TAG", e2.message.toString(), e2)
                        }
                        // Counts as handled whenever a package is named, even if starting failed.
                        // Without a package, false lets the WebView process the URL itself.
                        return true
                    }
                    return pkgs != null
                }
            } catch (e22: Exception) {
                Logger.d("TAG", e22.message.toString(), e22)
                return false
            }
        } else if (s.startsWith("market://")) {
            try {
                Intent.parseUri(s, Intent.URI_INTENT_SCHEME)?.apply {
                    component = null
                    selector = null
                    parent.activity.startActivity(this)
                }
            } catch (e3: Exception) {
                Logger.d("TAG", e3.message.toString(), e3)
            }

            return true
        } else if (s.startsWith("tel:")) {
            try {
                val intent3 = Intent(Intent.ACTION_DIAL, Uri.parse(s))
                parent.activity.startActivity(intent3)
            } catch (e4: Exception) {
                Logger.d("TAG", e4.message.toString(), e4)
            }

            return true
        } else if (s.startsWith("mailto:")) {
            try {
                val intent4 = Intent(Intent.ACTION_SENDTO, Uri.parse(s))
                parent.activity.startActivity(intent4)
            } catch (e5: Exception) {
                Logger.d("TAG", e5.message.toString(), e5)
            }

            return true
        } else if (s.startsWith("v3mhttp://") || s.startsWith("v3mhttps://")) {
            try {
                // Strip the "v3m" prefix and open the remaining http(s) URL externally
                val substring = s.substring(3, s.length)
                val intent5 = Intent(Intent.ACTION_VIEW)
                intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent5.data = Uri.parse(substring)
                parent.activity.startActivity(intent5)
            } catch (e6: Exception) {
            }
            return true
        }

        view.loadUrl(s)
        return true
    }
}
