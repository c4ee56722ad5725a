/*
 * Checks generated protobuf messages. Serializing and parsing gives back an equal message,
 * length-delimited messages read back in order from one stream, builders copy rather than change
 * their source, and bad input is refused.
 */
package app.schema

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class SchemaTest {
    @Test
    fun builtMessagesWriteAndParseBackEqual() {
        // One label is added as a builder and one as a built message; both forms end up in the
        // list.
        val m = MetricDefinition.newBuilder().setName("cpu").setDescription("load").setDisplayName("CPU")
            .addLabels(Label.newBuilder().setKey("host").setDescription("h"))
            .addLabels(Label.newBuilder().setKey("zone").build()).build()
        val back = MetricDefinition.parseFrom(m.toByteArray())
        assertEquals(m, back)
        assertEquals("zone", back.getLabels(1).key)
        val r = RuleSet.newBuilder().addRules(Rule.newBuilder().setSelector("a.b")).build()
        assertEquals(r, RuleSet.parseFrom(r.toByteString()))
        val c = Chunk.newBuilder().setText("t").build()
        assertEquals(c, Chunk.parseFrom(c.toByteArray()))
    }

    @Test
    fun delimitedStreamsCopiesOnWriteAndBadInput() {
        val m = MetricDefinition.newBuilder().setName("a").build()
        val out = ByteArrayOutputStream()
        m.writeDelimitedTo(out)
        // newBuilder(m) copies m, so setting the name here leaves m as it was, as the check below
        // confirms.
        MetricDefinition.newBuilder(m).setName("b").build().writeDelimitedTo(out)
        val input = ByteArrayInputStream(out.toByteArray())
        assertEquals("a", MetricDefinition.parseDelimitedFrom(input).name)
        assertEquals("b", MetricDefinition.parseDelimitedFrom(input).name)
        assertEquals("a", m.name)
        // The index form inserts at the front, so y comes before x.
        val r = RuleSet.newBuilder().addRules(Rule.newBuilder().setSelector("x")).addRules(0, Rule.newBuilder().setSelector("y").build()).build()
        val fewer = RuleSet.newBuilder(r).removeRules(0).build()
        assertEquals(listOf("y", "x"), r.rulesList.map { it.selector })
        assertEquals(listOf("x"), fewer.rulesList.map { it.selector })
        assertNotEquals(r, fewer)
        // A lone 0xff byte is not valid UTF-8, so the builder rejects it as the bytes of a string
        // field.
        try { MetricDefinition.newBuilder().setNameBytes(ByteString.copyFrom(byteArrayOf(0xff.toByte()))); fail() }
        catch (e: IllegalArgumentException) {}
        // Two bytes cut the encoded message short, so parsing fails instead of returning a partial
        // message.
        try { MetricDefinition.parseFrom(m.toByteArray().copyOf(2)); fail() }
        catch (e: InvalidProtocolBufferException) {}
    }
}
