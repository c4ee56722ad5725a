/*
 * Shows the login web page in a WebView, loading loginUrl when the network is up and otherwise
 * showing an error panel with a retry button. A JavaScript bridge registered as "ASMAWV" receives
 * loginMode and two callbacks: onLoginComplete returns RESULT_OK and closes, and onLoginError
 * shows a dialog and reloads. hasError links the error callbacks, onPageFinished and retry: once
 * it is set, finished pages no longer reveal the WebView until retry clears it. lastUrl lets
 * shouldOverrideUrlLoading turn a link back to the page just left into a back step. Back presses
 * walk WebView history first, then show the end dialog in login mode or finish.
 */
package com.telsarix.securitymanager.registration

import android.graphics.Bitmap
import android.os.Bundle
import android.view.ActionMode
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import bridge.LoginJavascriptInterface
import com.telsarix.securitymanager.R
import app.preferences.ServerUrlPrefs
import app.dialog2.AlertHelper
import app.dialog2.DeviceInfo
import app.dialog2.Logger

class LoginWebViewActivity : BaseActivity() {

    private lateinit var mWebView: WebView
    private lateinit var errView: View
    /**
     * Taken from the KEY_LOGIN_TYPE extra, defaulting to true when the extra is absent.
     */
    private var loginMode = false
    /**
     * Built once when the activity is constructed, from the server URL held in ServerUrlPrefs.
     */
    private val loginUrl: String =
        ServerUrlPrefs.mobileWebServerUrl + ServerUrlPrefs.ServerAddress.MOBILE_WEB_REG_LOGIN_PATH.url
    /**
     * The URL left by the most recent back step, or empty when there is none.
     */
    private var lastUrl: String = ""
    private var hasError = false
    private var actionMode: ActionMode? = null
    override fun handleBackPressed() {
        if (mWebView.canGoBack()) {
            // The page being left is recorded so that a later link back to it is treated as a back
            // step.
            lastUrl = mWebView.url ?: ""
            mWebView.goBack()
        } else {
            if (loginMode) {
                AlertHelper.showEndDialog(this)
            } else {
                finish()
            }

        }
    }

    override fun finish() {
        super.finish()
        // The slide animation applies to every finish, including the one after a successful login.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    fun clearActionMode() {
        actionMode?.finish()
        actionMode = null
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        actionMode = mode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_web_view)
        setupToolbar()

        loginMode = intent.getBooleanExtra(KEY_LOGIN_TYPE, true)
        mWebView = findViewById(R.id.webView)
        errView = findViewById(R.id.conErrView)
        val retryBtn: Button = errView.findViewById(R.id.retryBtn)
        // Without network this does nothing and the error panel stays up.
        retryBtn.setOnClickListener {
            if (DeviceInfo.isNetworkConnected(applicationContext)) {
                if (hasError) {
                    // Cleared before loading so that onPageFinished for the new load can reveal
                    // the WebView.
                    hasError = false
                    errView.visibility = View.GONE
                }
                Logger.debug("TAG", "Login Url: $loginUrl")
                mWebView.loadUrl(loginUrl)
            }
        }

        // Hidden until onPageFinished reveals it for a successful, non-blank page.
        mWebView.visibility = View.GONE
        val webSettings: WebSettings = mWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.setSupportZoom(false)
        // Page script reaches the bridge under the name "ASMAWV"; the two completion handlers are
        // passed as method references.
        mWebView.addJavascriptInterface(
            LoginJavascriptInterface(
                this,
                loginMode,
                ::onLoginComplete,
                ::onLoginError
            ), "ASMAWV"
        )
        mWebView.isHorizontalScrollBarEnabled = false
        mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        mWebView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                showErrorViewState()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // A request without a URL is left to the WebView's default handling.
                val url = request.url ?: return false
                val target = url.toString()
                // 직전에 떠난 URL로 다시 이동하면 뒤로 가기로 처리
                if (target == this@LoginWebViewActivity.lastUrl) {
                    this@LoginWebViewActivity.lastUrl = view.url ?: ""
                    view.goBack()
                } else {
                    this@LoginWebViewActivity.lastUrl = ""
                    view.loadUrl(target)
                }
                // Every other navigation is consumed here and performed explicitly through loadUrl
                // or goBack.
                return true
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only the page itself failing replaces it; an image or favicon failing does not.
                if (request.isForMainFrame) onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Once an error is shown, a later page finish must not hide the panel.
                if (hasError) {
                    return
                }
                // A blank page is treated as a failed load.
                if (url == "about:blank") {
                    showErrorViewState()
                    return
                }
                view.visibility = View.VISIBLE
                errView.visibility = View.GONE
            }
        }

        if (DeviceInfo.isNetworkConnected(applicationContext)) {
            Logger.debug("TAG", "Login Url: $loginUrl")
            mWebView.loadUrl(loginUrl)
        } else {
            showErrorViewState()
        }
    }

    /**
     * Every item is reported as handled, and the home arrow goes through the back-press dispatcher
     * like a hardware back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Closes any open text-selection action mode so that it does not persist while the
        // activity is paused.
        clearActionMode()
    }

    /**
     * Must run after setContentView, because it looks up the toolbar in the inflated layout.
     */
    fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).also {
            setSupportActionBar(it)
        }.run {
            supportActionBar?.also {
                it.title = getString(R.string.LOGIN_TTL01)
                it.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    private fun onLoginComplete() {
        setResult(RESULT_OK)
        finish()
    }

    private fun onLoginError() {
        val title = getString(R.string.HOME_EXPIRE_ALERT_TTL01)
        val message = getString(R.string.HOME_EXPIRE_ALERT_TXT01)
        val btnTitle = getString(R.string.COM_BTN_OK)
        AlertHelper.showActionDialog(this, title, message, btnTitle) {
            // The reload leaves hasError as it is.
            mWebView.loadUrl(loginUrl)
        }
    }

    private fun showErrorViewState() {
        // Set before the views switch, so onPageFinished for the failing load returns early.
        hasError = true
        mWebView.visibility = View.GONE
        errView.visibility = View.VISIBLE
    }

    companion object {
        const val KEY_LOGIN_TYPE = "key_login_type"
    }
}
