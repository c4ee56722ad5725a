package base

import android.app.Dialog
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Dialog base whose back press goes to onBackPressedCallback, which dismisses unless overridden.
 */
open class BaseDialog(activity: AppCompatActivity, @StyleRes theme: Int) : Dialog(activity, theme) {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onBackPressedCallback()

    open fun onBackPressedCallback() = dismiss()
}
