/*
 * Extension wrappers over HtmlCompat: parseAsHtml turns an HTML string into Spanned text and
 * toHtml turns Spanned text back into HTML, each handing its arguments straight to the library.
 */
package app.text

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Flags 0 equals HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block elements with blank
 * lines.
 */
fun String.parseAsHtml(flags: Int = HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter: Html.ImageGetter? = null, tagHandler: Html.TagHandler? = null): Spanned {

    return HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)

}

fun Spanned.toHtml(option: Int = HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE): String {

    return HtmlCompat.toHtml(this, option)

}
