/*
 * Extensions that fetch spans by reified type and convert any CharSequence to Spanned.
 */
package app.text

import android.text.Spanned
import android.text.SpannedString

/**
 * By default the whole text is searched, and T comes from the call site.
 */
inline fun <reified T : Any> Spanned.getSpans(start: Int = 0, end: Int = length): Array<T> {

    return getSpans(start, end, T::class.java)

}

fun CharSequence.toSpanned(): Spanned {

    return SpannedString.valueOf(this)

}
