/*
 * Read access to a lite protobuf message's selector, as text or bytes.
 */
package app.schema;

public interface RuleOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
    String getSelector();

    com.google.protobuf.ByteString
    getSelectorBytes();
}
