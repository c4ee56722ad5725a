/*
 * Shows a tooltip through AlertHelper over a plain Activity and advances the main looper by hand.
 * The test checks the tooltip's text and that its box sits below the anchor by the tip's height.
 * It checks that a tap removes the tooltip and calls the listener only once. It also checks that a
 * tooltip left alone disappears between 19 and 21 seconds.
 */
package tooltip

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog2.AlertHelper
import com.telsarix.securitymanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TooltipTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun showsUnderItsAnchorAndGoesOnTouchOrAfterItsDuration() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val anchor = TextView(activity).also { root.addView(it, FrameLayout.LayoutParams(200, 100)) }
        // A top of 300 plus a height of 100 puts the anchor's bottom at 400, which is the y the
        // tooltip box is checked against.
        anchor.translationY = 300f
        looper.idle()
        var dismissed = 0
        val listener = object : Tooltip.DismissListener { override fun onDismiss() { dismissed++ } }
        AlertHelper.showTooltip(activity, "Tap to see details", root, anchor, listener)
        // Runs 400 ms of posted work before the tooltip is looked up as root's second child.
        looper.idleFor(400, TimeUnit.MILLISECONDS)
        val container = root.getChildAt(1) as FrameLayout
        val text = container.findViewById<TextView>(R.id.text_des)
        assertEquals("Tap to see details", text.text.toString())
        val tipHeight = activity.resources.getDimensionPixelOffset(R.dimen.tooltip_tip_height)
        assertEquals(400f + tipHeight, (text.parent as android.view.View).y)
        assertTrue(text.isShown)
        container.performClick()
        assertFalse(text.isShown)
        assertEquals(1, root.childCount)
        // Letting the display time run out after the tap must not call the listener a second time.
        looper.idleFor(21, TimeUnit.SECONDS)
        assertEquals(1, dismissed)
        AlertHelper.showTooltip(activity, "later", root, anchor, listener)
        // After 19 s the second tooltip is still shown; after 2 s more it is gone and the listener
        // has run again.
        looper.idleFor(19, TimeUnit.SECONDS)
        assertEquals(2, root.childCount)
        looper.idleFor(2, TimeUnit.SECONDS)
        assertEquals(1, root.childCount)
        assertEquals(2, dismissed)
    }
}
