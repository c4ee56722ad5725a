/*
 * Shows a toast-like activity with a title and a message that fades in and closes on a button tap
 * or after five seconds. Callers use show(), which passes both texts as intent extras. The
 * activity reads those extras back in onCreate. Opening uses an empty transition, and finish()
 * applies a fade-out.
 */
package com.telsarix.v3mobileenterprise.permissiontoast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.TextView
import com.telsarix.securitymanager.R

class PermissionToastTextActivity : Activity() {

    companion object {
        const val TOAST_TITLE_KEY = "toast_title"
        const val TOAST_MESSAGE_KEY = "toast_message"
        const val TOAST_DURATION_MS = 5000L

        fun show(context: Context, title: String, message: String) {
            val intent = Intent(context, PermissionToastTextActivity::class.java)
            intent.putExtra(TOAST_TITLE_KEY, title)
            intent.putExtra(TOAST_MESSAGE_KEY, message)
            // A context that is not an activity has no task to join, so Android requires NEW_TASK
            // here.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toast_setting_text)
        overridePendingTransition(R.anim.empty, R.anim.empty)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // The root view fades in from transparent to opaque over 300 ms.
        findViewById<View>(R.id.toastRoot).animation = AlphaAnimation(0f, 1f).apply {
            duration = 300L
        }
        findViewById<TextView>(R.id.titleText).text = intent.getStringExtra(TOAST_TITLE_KEY)
        findViewById<TextView>(R.id.messageText).text =
            intent.getStringExtra(TOAST_MESSAGE_KEY)
        findViewById<Button>(R.id.button).apply {
            setOnClickListener { finishOnClick(this@PermissionToastTextActivity, it) }
            // The timeout is posted on the button view and fires after TOAST_DURATION_MS, 5000 ms.
            postDelayed({ finishOnTimeout(this@PermissionToastTextActivity) }, TOAST_DURATION_MS)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.empty, R.anim.fade_out)
    }
}

/**
 * Both the click and the timeout can fire, so each checks isFinishing to avoid a second finish
 * call.
 */
private fun finishOnClick(activity: PermissionToastTextActivity, view: View) {
    if (activity.isFinishing.not()) {
        activity.finish()
    }
}

private fun finishOnTimeout(activity: PermissionToastTextActivity) {
    if (activity.isFinishing.not()) {
        activity.finish()
    }
}
