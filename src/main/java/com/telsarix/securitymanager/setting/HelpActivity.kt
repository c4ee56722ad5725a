/*
 * Shows a help web page in a WebView and swaps in an error panel with a retry button when loading
 * fails or the device is offline. onCreate wires the toolbar, views, WebView settings and a
 * client, then loads the URL built from helpUrl plus a query from two string resources. The client
 * records the first URL it routes (firstUrl) and each page start (currentUrl). showError sets
 * showingError and retryUrl, which keeps the WebView hidden until onRetryClick clears the flag.
 * handleBackPressed compares currentUrl with firstUrl, ignoring one trailing slash, to choose
 * between going back in WebView history and finishing.
 */
package com.telsarix.securitymanager.setting

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ActionMode
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.telsarix.securitymanager.R
import l.UrlUtils
import base.BaseActivity
import app.dialog2.DeviceInfo

/**
 * 도움말 웹페이지를 보여주는 스크린
 */
class HelpActivity : BaseActivity() {

    var webView: WebView? = null
        private set

    private var errorView: View? = null
    /**
     * True from showError until a retry with network; while set, onPageFinished leaves the views
     * alone and back press finishes instead of going back.
     */
    private var showingError = false

    private var actionMode: ActionMode? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_help)
        setupToolbar()

        webView = findViewById<View>(R.id.webView) as WebView
        if (webView == null) {
            return
        }

        errorView = findViewById(R.id.conErrView)
        if (errorView != null) {
            (errorView?.findViewById<View>(R.id.retryBtn) as Button).setOnClickListener { view ->
                onRetryClick(view)
            }
        }

        // Kept hidden until onPageFinished reports a real page, so nothing half-loaded or failed
        // is shown first.
        webView?.visibility = View.GONE

        webView?.settings?.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            setSupportZoom(false)
        }
        webView?.isHorizontalScrollBarEnabled = false
        webView?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Only the first URL routed here is kept and is never replaced afterwards;
                // handleBackPressed uses it to tell the entry detail page from later ones.
                if (firstUrl.isEmpty()) {
                    firstUrl = url
                }
                // Loading in this same view and returning true keeps every followed link inside
                // the help screen.
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                currentUrl = url
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (showingError) {
                    return
                }

                // about:blank counts as a failure and goes to the error panel.
                if (url == "about:blank") {
                    showError(url)
                } else {
                    view.visibility = View.VISIBLE
                    val errorView = findViewById<View>(R.id.conErrView)
                    errorView?.visibility = View.GONE
                }
            }


            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Both error callbacks end in showError with the failing URL, which becomes the
                // retry target; a failing image or favicon leaves the page up.
                if (request.isForMainFrame) onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            }

            // Older form of the callback; the newer one above forwards main-frame errors here.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                showError(failingUrl)
            }
        }

        // When offline no load is tried; the built URL becomes retryUrl, so Retry opens the help
        // start page.
        if (DeviceInfo.isNetworkConnected(applicationContext)) {
            webView?.loadUrl(buildUrl())
        } else {
            showError(buildUrl())
        }
    }

    private val helpUrl = "https://help.vendor.example/rdir/link.do"

    private var firstUrl = ""
    private var currentUrl = ""
    private var retryUrl = ""

    private fun buildQueryString(): String {
        val seq = getString(R.string.HELP_SEQ)
        val lang = getString(R.string.HELP_LANG)
        // With seq "12" and lang "ko" this returns "?seq=12&locale=ko".
        return String.format("?seq=%s&locale=%s", seq, lang)
    }

    private fun buildUrl(): String {
        return UrlUtils.join(helpUrl, buildQueryString())
    }

    /**
     * An index page always finishes; otherwise go back unless the current page equals firstUrl or
     * an error is showing. Example: currentUrl "x/detail/" and firstUrl "x/detail" both normalize
     * to "x/detail", so the screen finishes.
     */
    override fun handleBackPressed() {
        if (currentUrl.contains("index.html")) {
            // 도움말 목차일 때
            finish()
        } else if (webView != null && normalizeUrl(currentUrl) != normalizeUrl(firstUrl) && !showingError) {
            // 도움말 상세일 때 처음으로 들어온 상세 화면이면 화면을 종료하고, 아니면 이전 페이지로
            webView?.goBack()
        } else {
            finish()
        }
    }

    /**
     * Called from onPause so a text-selection action mode does not outlive the visible screen.
     */
    private fun clearActionMode() {
        actionMode?.finish()
        actionMode = null
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                title = getString(R.string.MENU_TXT06)
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        // Kept so clearActionMode can end it later.
        actionMode = mode
    }


    /**
     * Does nothing while offline, leaving the error panel up; otherwise it reloads the URL that
     * showError last recorded.
     */
    fun onRetryClick(view: View) {
        if (DeviceInfo.isNetworkConnected(applicationContext)) {
            if (showingError) {
                showingError = false
                errorView?.visibility = View.GONE
            }
            webView?.loadUrl(retryUrl)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is ignored and every item is reported handled; the up button goes
        // through the back dispatcher like a system back press.
        super.onOptionsItemSelected(item)

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        clearActionMode()
    }

    /**
     * Null or empty gives ""; only one trailing slash is removed, so "a//" becomes "a/".
     */
    private fun normalizeUrl(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        }

        var result = url
        if (result[result.length - 1] == '/') {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * Every failure of the page itself comes here (not of its images); the failing URL replaces
     * any earlier retry target.
     */
    private fun showError(url: String) {
        // Set before hiding so a later onPageFinished for the failed load returns early instead of
        // showing the WebView again.
        showingError = true
        retryUrl = url
        webView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }
}
