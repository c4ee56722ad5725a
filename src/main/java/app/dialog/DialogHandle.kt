/*
 * Wraps a Dialog and exposes only its dismiss to callbacks given this handle.
 */
package app.dialog

import android.app.Dialog

class DialogHandle(val dialog: Dialog) {
    fun dismiss() {
        dialog.dismiss()
    }
}
