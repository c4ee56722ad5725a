/*
 * Read access to a message's name, description and display name, each as a String or its UTF-8
 * bytes, plus its indexed Label list.
 */
package app.schema;

import java.util.List;

public interface MetricDefinitionOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
    String getName();

    com.google.protobuf.ByteString
    getNameBytes();

    List<Label>
    getLabelsList();

    Label getLabels(int index);

    int getLabelsCount();

    String getDescription();

    com.google.protobuf.ByteString
    getDescriptionBytes();

    String getDisplayName();

    com.google.protobuf.ByteString
    getDisplayNameBytes();
}
