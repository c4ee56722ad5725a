/*
 * Extension that reads a locale's layout direction from TextUtils; it may be called only on API 17
 * or later.
 */
@file:SuppressLint("ClassVerificationFailure")

package app.text

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.RequiresApi
import java.util.Locale

@RequiresApi(17)
fun Locale.getLayoutDirection(): Int {

    return TextUtils.getLayoutDirectionFromLocale(this)

}
