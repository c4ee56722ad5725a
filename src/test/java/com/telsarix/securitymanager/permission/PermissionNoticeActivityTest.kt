/*
 * Drives the notification-permission notice screen through Robolectric in three cases: confirming
 * with notifications on, confirming with them off through the in-app dialog and the runtime
 * request, and leaving with back. Each test builds a fresh resumed activity and reads its
 * finishing state and result code from the activity's shadow.
 */
package com.telsarix.securitymanager.permission

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.widget.TextView
import com.telsarix.securitymanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.AppHost

@RunWith(RobolectricTestRunner::class)
class PermissionNoticeActivityTest {
    @get:Rule
    val host = AppHost()

    /**
     * setup() runs create, start, resume and the visible step, so the confirm button is laid out
     * and clickable when get() returns.
     */
    private fun open() = Robolectric.buildActivity(PermissionNoticeActivity::class.java).setup().get()

    @Test
    fun confirmWithNotificationsAllowedGoesOn() {
        val activity = open()
        activity.findViewById<TextView>(R.id.confirmBtn).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun notificationsOffAskAndAllowRunsTheRuntimeRequest() {
        val activity = open()
        // Notifications are switched off only after the screen is up, so the check these
        // assertions depend on happens at the click.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        activity.findViewById<TextView>(R.id.confirmBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as RequirePermissionDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.bodyText).text.contains(activity.getString(R.string.DMOS_USE_ALER_TXT04)))
        assertFalse(activity.isFinishing)

        dialog.findViewById<TextView>(R.id.button).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // No system prompt runs here, so the test grants the permission itself and then delivers
        // the result under the request code the shadow recorded.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backTwiceLeaves() {
        val activity = open()
        // The first back press only shows the COM_EXIT toast; the second press then finishes the
        // screen with RESULT_CANCELED.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.COM_EXIT), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
