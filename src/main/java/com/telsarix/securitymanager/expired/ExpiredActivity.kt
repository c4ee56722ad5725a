/*
 * Shows an expiry screen whose image, title, description and OK-button label are picked by an int
 * type passed in the starting intent. When no type is given, it shows a connection-error layout
 * with a retry button instead. The OK button's action also depends on that type: the intro type
 * clears stored keys and returns a result, and the second type opens another screen for a result
 * and waits for it in onActivityResult. The remaining types go to the main screen. Close and back
 * both end every activity in the task's affinity.
 */
package com.telsarix.securitymanager.expired

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.preferences.InitStepPrefs
import com.telsarix.securitymanager.R
import navigation.ActivityNavigator
import base.BaseActivity
import util.PrefsStore

class ExpiredActivity : BaseActivity() {
    companion object {
        const val TYPE_UNKNOWN = 9999
        const val TYPE_EXPIRED_INTRO = 1000
        const val TYPE_EXPIRED_FIRST = 1001
        const val TYPE_EXPIRED_SECOND = 1002
        const val TYPE_EXPIRED_THIRD = 1003

        const val EXTRA_EXPIRED_TYPE = "key_expired_type"

        const val RESULT_OK_CODE = -1;
    }

    /**
     * Set once in onCreate from the intent extra. TYPE_UNKNOWN here means no extra was sent, which
     * selects the error layout.
     */
    private var expiredType = TYPE_UNKNOWN

    private fun handleOkClick(ctx: BaseActivity, v: View) {
        when (expiredType) {
            TYPE_EXPIRED_INTRO -> {
                with (ctx) {
                    markIntroShown()
                    setResult(RESULT_OK_CODE)
                    finish()
                }
            }

            TYPE_EXPIRED_SECOND -> {
                with (ctx) {
                    // Request code 10005 must match the one checked in onActivityResult, which
                    // finishes this screen only when that screen returns RESULT_OK.
                    ActivityNavigator.navigateForResult(this, 10005)
                }
            }
            else -> {
                with (ctx) {
                    ActivityNavigator.navigateToMain(this)
                    finish()
                }
            }
        }
    }

    private fun handleCloseClick(ctx: BaseActivity, v: View) {
        with (ctx) {
            finishAffinity()
        }
    }

    private fun handleRetryClick(ctx: BaseActivity, v: View) {
        // RESULT_OK_CODE is -1, the same value as Activity.RESULT_OK, so a caller testing for
        // RESULT_OK sees success.
        ctx.setResult(RESULT_OK_CODE)
        ctx.finish()
    }

    override fun handleBackPressed() {
        finishAffinity()
    }

    /**
     * Removes three keys from PrefsStore. The intro type calls this before it returns its result.
     */
    fun markIntroShown() {
        PrefsStore.remove(this, "res_enc_passcode", "show_intro", "ASMA_FP")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10005 -> {
                if (resultCode == RESULT_OK) {
                    // Marks the init steps as finished before this screen returns success to its
                    // own caller.
                    InitStepPrefs.currentStep = InitStepPrefs.InitStep.INIT_STEP_FINISH.step
                    setResult(RESULT_OK_CODE)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val expired = intent.getIntExtra(EXTRA_EXPIRED_TYPE, TYPE_UNKNOWN)
        expiredType = expired

        if (expiredType != TYPE_UNKNOWN) {
            setContentView(R.layout.activity_expired)

            findViewById<Button>(R.id.btn_ok).setOnClickListener {
                handleOkClick(this, it)
            }

            findViewById<Button>(R.id.btn_close).setOnClickListener {
                handleCloseClick(this, it)
            }
        } else {
            setContentView(R.layout.layout_connect_error)
        }

        // Branches on the raw extra, so the intro and the third expiry share the same artwork and
        // strings.
        when (expired) {
            TYPE_EXPIRED_INTRO, TYPE_EXPIRED_THIRD -> {
                findViewById<ImageView>(R.id.iv_expire).setImageResource(R.drawable.img_expire_2)
                findViewById<TextView>(R.id.tv_ttl).text = getString(R.string.HOME_EXPIRE_TTL02)
                findViewById<TextView>(R.id.tv_des).text = getString(R.string.HOME_EXPIRE_TXT02)
                findViewById<Button>(R.id.btn_ok).text = getString(R.string.HOME_EXPIRE_BTN02)
            }
            TYPE_EXPIRED_FIRST -> {
                findViewById<ImageView>(R.id.iv_expire).setImageResource(R.drawable.img_expire_1)
                findViewById<TextView>(R.id.tv_ttl).text = getString(R.string.HOME_EXPIRE_TTL01)
                findViewById<TextView>(R.id.tv_des).text = getString(R.string.HOME_EXPIRE_TXT01)
                findViewById<Button>(R.id.btn_ok).text = getString(R.string.HOME_EXPIRE_BTN01)
            }
            TYPE_EXPIRED_SECOND -> {
                findViewById<ImageView>(R.id.iv_expire).setImageResource(R.drawable.img_expire_1)
                findViewById<TextView>(R.id.tv_ttl).text = getString(R.string.HOME_EXPIRE_TTL03)
                findViewById<TextView>(R.id.tv_des).text = getString(R.string.HOME_EXPIRE_TXT03)
                findViewById<Button>(R.id.btn_ok).text = getString(R.string.HOME_EXPIRE_BTN03)
            }
            else -> {
                // Reached for TYPE_UNKNOWN, after the connect-error layout was set above.
                findViewById<Button>(R.id.retryBtn).setOnClickListener {
                    handleRetryClick(this,it)
                }
            }
        }
    }
}
