/*
 * Shows the open source license notice as plain text inside a WebView. licensePath picks a Korean
 * or English asset folder from the default locale, licenseHtml reads that asset and escapes it,
 * and setupWebView wraps the result in htmlTemplate and loads it as data. Both getters are
 * recomputed on each access.
 */
package com.telsarix.securitymanager.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import com.telsarix.securitymanager.R
import l.UrlUtils
import base.BaseActivity
import app.ui.binding.OpenSourceBinding
import app.dialog2.Logger
import java.io.IOException
import java.util.Locale

@SuppressLint("SetJavaScriptEnabled")
class OpenSourceActivity : BaseActivity() {
    /**
     * The %s slot receives already escaped text; the word-break rules wrap long unbroken strings,
     * and the trailing breaks add space below the text.
     */
    private val htmlTemplate =
        "<html><head><style type=\"text/css\"> body {word-break: break-all; word-break: break-word} </style></head><body>%s<br><br><br></body></html>"

    private lateinit var binding: OpenSourceBinding
    private val licenseHtml: String
        get() = readAssetAsHtml(licensePath)

    private val licensePath: String
        get() {
            // Only a Korean default language picks ko_kr; every other language falls back to
            // en_us.
            val folder = if (Locale.getDefault().language == Locale.KOREAN.language) {
                "ko_kr/"
            } else {
                "en_us/"
            }
            return UrlUtils.join("opensource/", UrlUtils.join(folder, "OpenSourceSoftwareLicenseNotice.txt"))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OpenSourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWebView()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.ABOUT_BTN02)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupWebView() {
        // Runs before the WebView is configured; onCreate relies on this call for the toolbar and
        // has no separate setup step.
        setupToolbar()

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "UTF-8"
            settings.setSupportZoom(false)
            isHorizontalScrollBarEnabled = false
        }

        // A null base URL means the page has no origin of its own; the text is all inline in the
        // template.
        binding.webView.loadDataWithBaseURL(null, String.format(htmlTemplate, licenseHtml), "text/html", "UTF-8", null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun readAssetAsHtml(fileName: String): String {
        // An empty path gives "" and no asset is opened.
        if (fileName.isNullOrEmpty()) return ""

        var result = ""

        try {
            val stream = assets.open(fileName)
            // The whole asset is read with one read sized by available().
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()

            result = String(buffer, Charsets.UTF_8)
            // Escaping keeps license text literal rather than markup; "a<b\nc" becomes
            // "a&lt;b<br>c<br>" after the next line.
            result = TextUtils.htmlEncode(result).replace("\n", "<br>")
            result += "<br>"

        } catch (e: IOException) {
            // On an IOException the method returns "", so the page shows only the template.
            Logger.d("TAG", e.message, e)
        }

        return result
    }
}
