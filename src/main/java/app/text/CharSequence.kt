/*
 * Extension functions forwarding digit-only checks and trimmed length to TextUtils.
 */
package app.text

import android.text.TextUtils

fun CharSequence.isDigitsOnly(): Boolean {
    return TextUtils.isDigitsOnly(this)
}
fun CharSequence.trimmedLength(): Int {
    return TextUtils.getTrimmedLength(this)
}
