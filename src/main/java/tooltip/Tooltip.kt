/*
 * Builder.build creates the tooltip and shows it at once: show adds a full-size FrameLayout
 * holding the tip triangle and the content to rootView, keeps it invisible, and posts place, which
 * runs after layout when the anchor's and content's sizes are known. place positions both views
 * from window coordinates and then reveals the container, optionally with a fade. The shown flag
 * ties show to dismiss, so a timer, a touch and a direct call end the tooltip only once.
 */
package tooltip

import android.content.Context
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A tip and a content view shown over rootView below anchorView (gravity BOTTOM, the only one).
 * It goes on dismiss(), on a touch when dismissOnTouch is set, or after duration ms.
 */
class Tooltip private constructor(private val builder: Builder) {

    class Builder(val context: Context) {
        var anchorView: View? = null
        var gravity: Int = BOTTOM
        var contentView: View? = null
        var rootView: ViewGroup? = null
        var dismissOnTouch: Boolean = false
        var tip: Tip? = null
        var animation: TooltipAnimation? = null
        /** Keeps the content inside rootView's width. */
        var autoAdjust: Boolean = false
        /** Milliseconds until the tooltip goes by itself; 0 keeps it. */
        var duration: Long = 0
        var onDismiss: (() -> Unit)? = null

        fun build(): Tooltip = Tooltip(this).also { it.show() }
    }

    class Tip(val width: Int, val height: Int, val color: Int, val radius: Int)

    interface DismissListener {
        fun onDismiss()
    }

    private val container = FrameLayout(builder.context)
    private val tipView = View(builder.context)
    private var shown = false

    private fun show() {
        // Without a root or content view nothing is added and shown stays false, so dismiss does
        // nothing and onDismiss never fires.
        val root = builder.rootView ?: return
        val content = builder.contentView ?: return
        val tip = builder.tip
        if (tip != null) {
            tipView.background = tipDrawable(tip)
            container.addView(tipView, FrameLayout.LayoutParams(tip.width, tip.height))
        }
        container.addView(content, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (builder.dismissOnTouch) {
            container.setOnClickListener { dismiss() }
        }
        // Invisible rather than gone, so the container still takes part in layout and place can
        // read real sizes before anything appears.
        container.visibility = View.INVISIBLE
        root.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shown = true
        container.post { place(root, content) }
        if (builder.duration > 0) {
            // If a touch has already dismissed the tooltip, this timed call reaches the shown
            // guard and does nothing.
            container.postDelayed({ dismiss() }, builder.duration)
        }
    }

    private fun place(root: ViewGroup, content: View) {
        val anchor = builder.anchorView ?: return
        // Positions are relative to the container, which may sit inside root's padding.
        val rootPos = IntArray(2).also { container.getLocationInWindow(it) }
        val anchorPos = IntArray(2).also { anchor.getLocationInWindow(it) }
        val left = anchorPos[0] - rootPos[0]
        val top = anchorPos[1] - rootPos[1]
        val tipW = builder.tip?.width ?: 0
        val tipH = builder.tip?.height ?: 0
        val centerX = left + anchor.width / 2
        // Example: an anchor 80x40 at window (100, 300), the container at (0, 50), a 20x10 tip and
        // content 200 wide give left 100, top 250 and centerX 140, so the tip goes to (130, 290)
        // and the content to (40, 300), both centred under the anchor.
        val (tipX, tipY, x, y) = listOf(centerX - tipW / 2, top + anchor.height,
            centerX - content.width / 2, top + anchor.height + tipH)
        tipView.x = tipX.toFloat()
        tipView.y = tipY.toFloat()
        // With autoAdjust, a content x of -30 becomes 0, and in a container 360 wide an x of 180
        // becomes 160, the largest x that keeps the content's right edge inside.
        content.x = (if (builder.autoAdjust) x.coerceIn(0, maxOf(0, container.width - content.width)) else x).toFloat()
        content.y = y.toFloat()
        container.visibility = View.VISIBLE
        // Only FADE has an effect; any other type shows the tooltip at once.
        builder.animation?.let { animation ->
            if (animation.type == TooltipAnimation.FADE) {
                container.alpha = 0f
                if (animation.hideContentWhenAnimating) content.visibility = View.INVISIBLE
                container.animate().alpha(1f).setDuration(animation.duration.toLong())
                    .withEndAction { content.visibility = View.VISIBLE }
            }
        }
    }

    // A triangle of the tip's colour pointing from the content to the anchor.
    private fun tipDrawable(tip: Tip): ShapeDrawable {
        val w = tip.width.toFloat()
        val h = tip.height.toFloat()
        // Bottom-left, top-centre, bottom-right: the apex is the top middle, the point that
        // touches the anchor's bottom edge.
        val path = Path().apply {
            moveTo(0f, h); lineTo(w / 2, 0f); lineTo(w, h)
            close()
        }
        return ShapeDrawable(PathShape(path, w, h)).apply { paint.color = tip.color }
    }

    fun dismiss() {
        // A second dismiss, or one after show returned early, stops here without removing anything
        // or calling onDismiss.
        if (!shown) return
        shown = false
        (container.parent as? ViewGroup)?.removeView(container)
        builder.onDismiss?.invoke()
    }

    companion object {
        const val BOTTOM = 3
    }
}
