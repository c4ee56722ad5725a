/*
 * Extension that HTML-encodes a string's reserved characters through TextUtils.htmlEncode.
 */
package app.text

import android.text.TextUtils

fun String.escapeHtml(): String {

    return TextUtils.htmlEncode(this)

}
