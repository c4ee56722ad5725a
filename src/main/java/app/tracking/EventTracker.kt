package app.tracking

import android.app.Activity
import app.dialog2.Logger
import app.permission.PermissionEvent

/**
 * Records the user's steps in the app: each event with the screen it happened on.
 */
object EventTracker {

    fun track(activity: Activity, event: PermissionEvent) {
        Logger.log(TAG, "${event.eventName} (${activity.javaClass.simpleName})")
    }

    private const val TAG = "EventTracker"
}
