package alerthistory

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Sets the border drawable of a filter field (bg_border_grey normal, bg_border_blue active).
 */
object BorderHelper {

    @JvmStatic
    fun setBorder(fragment: Fragment, @DrawableRes res: Int, view: View) {
        view.background = ContextCompat.getDrawable(fragment.requireContext(), res)
    }
}
