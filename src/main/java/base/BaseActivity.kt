package base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.init.InitFlowManager
import app.listener.StatusListener
import com.telsarix.securitymanager.R
import net.welrolor.AuthInfo
import otp.auth.OtpRequester

/**
 * Base of the app's screens: one back-press chain that subclasses hook at the level they need,
 * a runtime-permission request and an activity launch that each report back to a callback.
 */
open class BaseActivity : AppCompatActivity() {

    private var permissionResult: ((Boolean) -> Unit)? = null
    private var launchResult: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackPressed()
        })
    }

    /**
     * Back press: handleBackPressed → onBackKeyPressed → onBackPressedCallback → finish.
     */
    open fun handleBackPressed() = onBackKeyPressed()

    open fun onBackKeyPressed() = onBackPressedCallback()

    open fun onBackPressedCallback() = finish()

    /**
     * Moves out of this screen: back() leaves it with the backward slide (the mirror of
     * ActivityNavigator's forward move).
     */
    val navigator = BackNavigator()

    inner class BackNavigator {
        fun back() {
            finish()
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
    }

    /**
     * A console login is waiting for this user's approval (push ASM1001 while in the foreground).
     */
    open fun onNotified() {
        // The push carries no trusted data: the console's device check names the pending login.
        InitFlowManager.requestDeviceAuth(this, object : StatusListener {
            override fun onStatus(status: Int, authInfo: AuthInfo?) {
                if (status == 202 && authInfo != null && !isFinishing && !isDestroyed) {
                    OtpRequester.requestOtp(this@BaseActivity, authInfo)
                }
            }
        })
    }

    fun requestPermission(permission: String, result: (Boolean) -> Unit) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            result(true)
            return
        }
        permissionResult = result
        ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_PERMISSION)
    }

    fun launchForResult(intent: Intent, callback: () -> Unit) {
        launchResult = callback
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_LAUNCH)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            permissionResult?.invoke(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            permissionResult = null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LAUNCH) {
            launchResult?.invoke()
            launchResult = null
        }
    }

    companion object {
        private const val REQUEST_PERMISSION = 7001
        private const val REQUEST_LAUNCH = 7002
    }
}
