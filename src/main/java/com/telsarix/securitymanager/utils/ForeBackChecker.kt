/*
 * Keeps app-wide foreground state and the most recently started or resumed activity, and reacts to
 * broadcasts using both. The lifecycle onStart and onStop callbacks flip isForeground. The
 * activity callbacks keep currentActivity up to date, so the instance must be registered in both
 * roles for these fields to change. When the app comes to the foreground, the intro flow may run
 * over the current screen. A received broadcast either goes to the visible lockable activity or,
 * failing that, hands the intent's auth data to ApprovalNotifier.
 */
package com.telsarix.securitymanager.utils

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telsarix.securitymanager.auth.SecondAuthActivity
import com.telsarix.securitymanager.eula.EulaActivity
import com.telsarix.securitymanager.eula.EulaDetailActivity
import com.telsarix.securitymanager.expired.ExpiredActivity
import com.telsarix.securitymanager.init.LauncherActivity
import com.telsarix.securitymanager.pincode.PinCodeActivity
import app.init.InitFlowManager
import base.BaseActivity
import q5.ApprovalNotifier
import fcm.FcmDevAuthData
import util.CompatUtils

class ForeBackChecker : BroadcastReceiver(), DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    @JvmField
    var isForeground = false
    @JvmField
    var currentActivity: Activity? = null

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
    }

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true

        // Nothing happens until some activity has been started or resumed at least once.
        val targetActivity = currentActivity ?: return

        if (targetActivity is PinCodeActivity ||
            targetActivity is LauncherActivity
        ) {
            return
        }
        InitFlowManager.showIntroIfNeeded(targetActivity)
    }

    /**
     * Returns true only for BaseActivity subclasses other than the PIN, expired, second-auth and
     * two EULA screens. A null activity or a non-BaseActivity returns false.
     */
    fun isLockable(activity: Activity?): Boolean {
        if (activity is BaseActivity) {
            if (activity is PinCodeActivity) {
                return false
            } else if (activity is ExpiredActivity) {
                return false
            } else if (activity is SecondAuthActivity) {
                return false
            } else if (activity is EulaActivity) {
                return false
            } else if (activity is EulaDetailActivity) {
                return false
            }
            return true
        }
        return false
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val activity = currentActivity
        // When the app is in the foreground on a lockable screen, that activity handles the
        // notification itself and the intent is not read. The cast is sound because isLockable
        // returned true only for a BaseActivity.
        if (isForeground && isLockable(activity)) {
            (activity as BaseActivity).onNotified()
            return
        }
        if (intent == null) {
            return
        }
        // In the background or on a non-lockable screen, the FcmDevAuthData stored under
        // "auth.data" goes to ApprovalNotifier. A missing extra does nothing.
        val authData = CompatUtils.getParcelableExtra(intent, "auth.data", FcmDevAuthData::class.java)
        authData?.let {
            ApprovalNotifier(context).handleAuthData(it)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        const val ACTION_NOTIFIED = "action_notified"
    }

}
