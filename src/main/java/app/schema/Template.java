/*
 * Read-only accessors for a name, a content string and a repeated Chunk list, implementable by
 * both a message and its builder.
 */
package app.schema;

import java.util.List;

public interface
        Template extends
        com.google.protobuf.MessageLiteOrBuilder {
    String getName();

    com.google.protobuf.ByteString
    getNameBytes();

    String getContent();

    com.google.protobuf.ByteString
    getContentBytes();

    List<Chunk>
    getLabelsList();

    /**
     * Valid indexes run from zero to getLabelsCount() minus one.
     */
    Chunk getLabels(int index);

    int getLabelsCount();
}
