/*
 * Builds a full-screen dialog that names a permission type and lists the items it covers, then
 * hands a DialogHandle to the caller's allow and back-press callbacks. The companion show keeps a
 * weak reference to the last dialog, so opening a new one dismisses it first.
 */
package com.telsarix.securitymanager.permission

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import base.BaseDialog
import com.telsarix.securitymanager.R
import app.ui.binding.RequirePermissionDialogBinding
import app.dialog.ButtonData
import app.dialog.DialogHandle
import permissions.PermissionType
import java.lang.ref.WeakReference

@SuppressLint("SetJavaScriptEnabled")
internal class RequirePermissionDialog(activity: AppCompatActivity,
                              private val type: PermissionType,
                              private val allowButton: ButtonData,
                              private val callback: ((DialogHandle) -> Unit)?
) : BaseDialog(activity, R.style.FullScreenDialogTheme) {

    var binding: RequirePermissionDialogBinding

    init {
        binding = RequirePermissionDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Joins item labels with commas: for example, items Camera and Microphone give "Camera,
        // Microphone", and an empty item list gives an empty string.
        val permissionList = StringBuilder().apply {
            type.items.forEach { item ->
                if (isNotEmpty()) append(", ")
                append(context.getText(item.resId))
            }
        }
        val permissionName = context.getText(type.nameRes)
        // The format string receives the joined list first and the permission name second.
        binding.bodyText.text = String.format(context.getText(R.string.COM_PMS_TXT01).toString(), permissionList, permissionName)
        // A null text keeps the layout's own button label, and a null callback leaves the button
        // without a listener.
        allowButton.text?.let { binding.actionButton.text = it }
        allowButton.callback.let { callback ->
            if (callback != null)
                binding.actionButton.setOnClickListener { callback(DialogHandle(this)) }
        }
    }
    /**
     * A back press never dismisses the dialog by itself, and with no callback it does nothing.
     */
    override fun onBackPressedCallback() {
        callback?.invoke(DialogHandle(this))
    }

    companion object { // Only one dialog is kept: showing a new one dismisses the previous one
        private var current: WeakReference<RequirePermissionDialog>? = null
        fun show(activity: AppCompatActivity,
                 type: PermissionType,
                 allowButton: ButtonData,
                 callback: ((DialogHandle) -> Unit)? = null
        ) {
            current?.get()?.dismiss()
            RequirePermissionDialog(activity, type, allowButton, callback).also { current = WeakReference(it) }.show()
        }
    }
}
