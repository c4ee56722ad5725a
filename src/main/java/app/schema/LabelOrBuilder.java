/*
 * Key and description getters shared by Label and its Builder, as String or bytes.
 */
package app.schema;

public interface LabelOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
    String getKey();

    com.google.protobuf.ByteString
    getKeyBytes();

    String getDescription();

    com.google.protobuf.ByteString
    getDescriptionBytes();
}
