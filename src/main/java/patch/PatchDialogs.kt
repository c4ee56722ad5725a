package patch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.ui.binding.ForcePatchDialogBinding
import callbacks.PatchChoiceListener

/**
 * The forced-patch dialog: the installed version is no longer served, so the user can only update
 * or leave.
 */
object PatchDialogs {

    private var dialog: AlertDialog? = null

    fun showForcePatch(activity: Activity, listener: PatchChoiceListener) {
        val binding = ForcePatchDialogBinding.inflate(activity.layoutInflater)
        binding.rightOkButton.setOnClickListener { listener.onResult(0) }
        binding.leftFinishButton.setOnClickListener { listener.onResult(1) }
        dialog?.dismiss()
        dialog = AlertDialog.Builder(activity).setView(binding.root).setCancelable(false).show()
    }

    /**
     * Closes the dialog; with update, opens the app's page in the store.
     */
    fun dismissForcePatch(activity: Activity, update: Boolean) {
        dialog?.dismiss()
        dialog = null
        if (update) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
            } catch (e: ActivityNotFoundException) {
                // 스토어 앱이 없는 기기
            }
        }
    }
}
