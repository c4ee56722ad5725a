/*
 * Checks Event's factories, equality, hashing and toString, and the same for Encoding. The
 * factories differ by priority and by whether a code is given. The NoCode ones leave code null, so
 * an event with code 0 is not equal to one without a code. A null payload is refused with a
 * NullPointerException.
 */
package event

import com.google.android.datatransport.Priority
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

class EventTest {
    @Test
    fun factoriesEqualityAndToString() {
        val e = Event.ofHighest(3, "p")
        assertEquals(Priority.HIGHEST, e.priority)
        assertEquals(e, Event.ofHighest(3, "p"))
        assertEquals(e.hashCode(), Event.ofHighest(3, "p").hashCode())
        // Equality covers priority as well: the same code and payload with another priority is
        // unequal.
        assertNotEquals(e, Event.ofDefault(3, "p"))
        assertNotEquals(e, Event.ofHighestNoCode("p"))
        assertNotEquals(Event.ofVeryLowNoCode("p"), Event.ofVeryLow(0, "p"))
        assertEquals(Event.ofDefaultNoCode("p"), Event.ofDefaultNoCode("p"))
        assertNull(Event.ofVeryLowNoCode("p").code)
        assertEquals("Event{code=3, payload=p, priority=HIGHEST}", e.toString())
        assertEquals("Event{code=null, payload=x, priority=VERY_LOW}", Event.ofVeryLowNoCode("x").toString())
        assertEquals(Encoding.of("json"), Encoding("json"))
        assertNotEquals(Encoding.of("json"), Encoding.of("proto"))
        assertEquals("Encoding{name=\"json\"}", Encoding.of("json").toString())
        // A null payload must throw NullPointerException; fail() catches the case where it does
        // not.
        try { Event.ofDefault<String?>(1, null); fail() } catch (e: NullPointerException) {}
    }
}
