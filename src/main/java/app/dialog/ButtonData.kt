/*
 * Pairs an optional button label with an optional click callback that receives a DialogHandle.
 */
package app.dialog

import android.content.Context
import androidx.annotation.StringRes

internal data class ButtonData(
    val text: String? = null,
    val callback: ((DialogHandle) -> Unit)? = null
) {
    /**
     * Resolves the label from a string resource.
     */
    constructor(context: Context, @StringRes textRes: Int, callback: ((DialogHandle) -> Unit)? = null)
    : this(context.getText(textRes).toString(), callback)
}
