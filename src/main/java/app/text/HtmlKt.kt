package app.text

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Flags 0 equals HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block elements with blank
 * lines.
 */
fun String.fromHtml2(flags: Int = 0, imageGetter: Html.ImageGetter? = null, tagHandler: Html.TagHandler? = null): Spanned {

    return HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)

}

fun Spanned.toHtml2(option: Int = 0): String {

    return HtmlCompat.toHtml(this, option)

}
