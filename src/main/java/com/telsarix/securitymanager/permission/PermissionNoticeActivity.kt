/*
 * Shows a permission notice list and, on confirm, closes with RESULT_OK, first asking for
 * notification permission on Android 13+ when notifications are off. That request goes through
 * RequirePermissionDialog: a grant closes at once, while a DENIED_NOSHOW refusal or the request's
 * second callback opens app settings and closes once that returns. Back presses need a second
 * press within a timed window.
 */
package com.telsarix.securitymanager.permission

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import base.BaseActivity
import com.telsarix.securitymanager.R
import app.ui.binding.PermissionNoticeActivityBinding
import app.dialog.ButtonData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.permission.PermissionAdapter
import app.permission.PermissionHelper
import app.permission.PermissionState
import permissions.PermissionType

class PermissionNoticeActivity : BaseActivity() {
    companion object {
        /**
         * Length of the window, in milliseconds, during which a second back press finishes the
         * screen.
         */
        const val BACK_PRESS_DELAY_MS = 2000L
    }

    private lateinit var binding: PermissionNoticeActivityBinding
    /**
     * True only between the first back press and the timed reset.
     */
    private var backPressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionNoticeActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        initViews()
    }

    override fun onBackPressedCallback() {
        if (backPressed) {
            finish()
        } else {
            Toast.makeText(this, getString(R.string.COM_EXIT), Toast.LENGTH_SHORT).show()
            backPressed = true
            // A second back press within the delay closes the screen
            CoroutineScope(Dispatchers.Default).launch {
                delay(BACK_PRESS_DELAY_MS)
                // The reset is moved back to the main thread, where onBackPressedCallback reads
                // the flag.
                withContext(Dispatchers.Main) {
                    backPressed = false
                }
            }
        }
    }

    private fun initViews() {
        binding.recycler.adapter = PermissionAdapter()
        binding.confirmBtn.setOnClickListener {
            // The notification runtime permission exists only from API 33 (TIRAMISU), so older
            // devices skip straight to finishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionHelper.isNotificationEnabled(this)) {
                    RequirePermissionDialog.show(this,
                        PermissionType.NOTIFICATION,
                        ButtonData(callback = { dialog ->
                            PermissionHelper.requestNotificationPermission(this,
                                { success ->
                                    if (success) {
                                        dialog.dismiss()
                                        this.finishWithResult()
                                    } else {
                                        // On a refusal whose state is not DENIED_NOSHOW, the
                                        // dialog stays open so the user can tap allow again.
                                        if (PermissionType.NOTIFICATION.getState(this) == PermissionState.DENIED_NOSHOW) {
                                            dialog.dismiss()
                                            PermissionHelper.openAppSettings(this) { this.finishWithResult() }
                                        }
                                    }
                            }, {
                                    dialog.dismiss()
                                    PermissionHelper.openAppSettings(this) { this.finishWithResult() }
                                })
                        }),
                        { dialog -> dialog.dismiss() })
                } else {
                    finishWithResult()
                }
            } else {
                finishWithResult()
            }
        }
    }

    /**
     * Each path that leaves the screen from the confirm button ends here with RESULT_OK, whatever
     * the final permission state.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }
}
