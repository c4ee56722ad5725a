package app.text

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Flags 0 equals HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block elements with blank
 * lines.
 */
fun String.parseAsHtml(flags: Int = 0, imageGetter: Html.ImageGetter? = null, tagHandler: Html.TagHandler? = null): Spanned {

    return HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)

}

fun Spanned.toHtml(option: Int = 0): String {

    return HtmlCompat.toHtml(this, option)

}
