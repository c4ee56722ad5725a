/*
 * Exercises the string and Spanned extension helpers under Robolectric: digit checks, trimming,
 * HTML escaping and parsing, span lookup and layout direction.
 */
package app.text

import android.text.style.StyleSpan
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TextHelpersTest {
    @Test
    fun textHelpers() {
        assertTrue("0123".isDigitsOnly())
        assertFalse("12a".isDigitsOnly())
        // Leading spaces and the trailing space and newline are not counted.
        assertEquals(3, "  abc \n".trimmedLength())
        // All five of < > " & ' are replaced by entities.
        assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&#39;", "<a href=\"x\">&'".escapeHtml())
        val spanned = "<b>bold</b> plain".parseAsHtml()
        assertEquals("bold plain", spanned.toString())
        assertEquals(1, spanned.getSpans<StyleSpan>().size)
        // The search starts at offset 5, after the bold word that spans 0 to 4, so no StyleSpan is
        // found.
        assertEquals(0, spanned.getSpans<StyleSpan>(5).size)
        assertTrue(spanned.toHtml().contains("<b>bold</b>"))
        // Arabic is written right to left; Korean is written left to right.
        assertEquals(View.LAYOUT_DIRECTION_RTL, Locale("ar").getLayoutDirection())
        assertEquals(View.LAYOUT_DIRECTION_LTR, Locale.KOREAN.getLayoutDirection())
        assertEquals("ab", "ab".toSpanned().toString())
    }
}
