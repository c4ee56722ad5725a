package tooltip

/**
 * How a Tooltip appears: type FADE fades it in over duration ms.
 */
class TooltipAnimation(val type: Int, val duration: Int, val hideContentWhenAnimating: Boolean) {
    companion object {
        const val FADE = 1
    }
}
