/*
 * Lets a deep link with the asma scheme, opened from Chrome, choose which set of API, OAuth and
 * mobile-web server URLs the app stores in ServerUrlPrefs. It acts only once: if a server is
 * already marked initialized, it closes at once. It also just finishes when the check on extras,
 * sender or scheme fails. On a recognised URI it writes all three URLs, flags the server as
 * initialized, logs the chosen code and restarts the app through its launcher intent.
 */
package com.telsarix.securitymanager.firebase.remoteconfig

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.preferences.ServerUrlPrefs
import app.preferences.ServerUrlPrefs.ServerAddress
import app.dialog2.Logger

class QAConfigActivity : AppCompatActivity() {
    companion object {
        const val SCHEME_ASMA = "asma"
        const val HOST_CAPTURE = "capture"
        const val URI_DEV_SERVER = "asma://config/server/development"
        const val URI_STAGING_SERVER = "asma://config/server/staging"
        const val URI_REAL_SERVER = "asma://config/server/real"

        const val SERVER_CODE_DEFAULT = 100
        const val SERVER_CODE_DEV = 200
        const val SERVER_CODE_STAGING = 300
        const val SERVER_CODE_REAL = 400
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (ServerUrlPrefs.isServerInitialized) {
            finish()
            return
        }

        val bundle = intent.extras ?: run {
            finish()
            return
        }
        // This is null when the extra is missing. The null-safe equals below then yields false,
        // and the screen closes.
        val appId = bundle.getString("com.android.browser.application_id")
        // Chrome names itself in the id extra, which any sender can write; the referrer, with its
        // extras dropped, is the app that the system saw start this screen.
        intent.removeExtra(Intent.EXTRA_REFERRER)
        intent.removeExtra(Intent.EXTRA_REFERRER_NAME)
        if (appId.equals("com.android.chrome", ignoreCase = true) == false || referrer?.authority != appId) {
            finish()
            return
        }

        if (intent.scheme == null || intent.scheme!!.equals(SCHEME_ASMA, ignoreCase = true) == false) {
            finish()
            return
        }

        val uri = intent.data.toString()
        var serverCode = SERVER_CODE_DEFAULT

        when {
            uri.equals(URI_DEV_SERVER, ignoreCase = true) -> {
                serverCode = SERVER_CODE_DEV
                ServerUrlPrefs.apiServerUrl = ServerAddress.API_DEV.url
                ServerUrlPrefs.oauthServerUrl = ServerAddress.OAUTH_DEV.url
                ServerUrlPrefs.mobileWebServerUrl = ServerAddress.MOBILE_WEB_DEV.url
            }

            uri.contains(URI_STAGING_SERVER) -> {
                serverCode = SERVER_CODE_STAGING
                ServerUrlPrefs.apiServerUrl = ServerAddress.API_STG.url
                ServerUrlPrefs.oauthServerUrl = ServerAddress.OAUTH_STG.url
                ServerUrlPrefs.mobileWebServerUrl = ServerAddress.MOBILE_WEB_STG.url
            }

            uri.equals(URI_REAL_SERVER, ignoreCase = true) -> {
                serverCode = SERVER_CODE_REAL
                ServerUrlPrefs.apiServerUrl = ServerAddress.API_REAL.url
                ServerUrlPrefs.oauthServerUrl = ServerAddress.OAUTH_REAL.url
                ServerUrlPrefs.mobileWebServerUrl = ServerAddress.MOBILE_WEB_REAL.url
            }
        }

        // An unmatched URI keeps SERVER_CODE_DEFAULT (100), so the flag stays false, no URL is
        // written, and a later link can try again.
        ServerUrlPrefs.isServerInitialized = serverCode != SERVER_CODE_DEFAULT
        Logger.log("API Server Override : $serverCode")
        finish()
        // The screen finishes first, and then the app's launcher screen is started again after the
        // stored URLs change.
        startActivity(packageManager.getLaunchIntentForPackage(packageName))
    }
}
