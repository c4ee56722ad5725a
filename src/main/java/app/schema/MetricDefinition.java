package app.schema;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class MetricDefinition extends
        com.google.protobuf.GeneratedMessageLite<
                MetricDefinition, MetricDefinition.Builder> implements
        MetricDefinitionOrBuilder {
    public MetricDefinition() {
        name_ = "";
        labels_ = emptyProtobufList();
        description_ = "";
        displayName_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }

    public final void setName(
            String value) {
        value.getClass();

        name_ = value;
    }

    public final void clearName() {

        name_ = getDefaultInstance().getName();
    }

    public final void setNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int LABELS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Label> labels_;

    @Override
    public List<Label> getLabelsList() {
        return labels_;
    }

    public List<? extends LabelOrBuilder>
    getLabelsOrBuilderList() {
        return labels_;
    }

    @Override
    public int getLabelsCount() {
        return labels_.size();
    }

    @Override
    public Label getLabels(int index) {
        return labels_.get(index);
    }

    public LabelOrBuilder getLabelsOrBuilder(
            int index) {
        return labels_.get(index);
    }

    // Swaps in a mutable copy of the list before the first change.
    public final void ensureLabelsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<Label> tmp = labels_;
        if (!tmp.isModifiable()) {
            labels_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setLabels(
            int index, Label value) {
        value.getClass();
        ensureLabelsIsMutable();
        labels_.set(index, value);
    }

    public final void addLabels(Label value) {
        value.getClass();
        ensureLabelsIsMutable();
        labels_.add(value);
    }

    public final void addLabels(
            int index, Label value) {
        value.getClass();
        ensureLabelsIsMutable();
        labels_.add(index, value);
    }

    public final void addAllLabels(
            Iterable<? extends Label> values) {
        ensureLabelsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, labels_);
    }

    public final void clearLabels() {
        labels_ = emptyProtobufList();
    }

    public final void removeLabels(int index) {
        ensureLabelsIsMutable();
        labels_.remove(index);
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private String description_;

    @Override
    public String getDescription() {
        return description_;
    }

    @Override
    public com.google.protobuf.ByteString
    getDescriptionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(description_);
    }

    public final void setDescription(
            String value) {
        value.getClass();

        description_ = value;
    }

    public final void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }

    public final void setDescriptionBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        description_ = value.toStringUtf8();

    }

    public static final int DISPLAY_NAME_FIELD_NUMBER = 4;
    private String displayName_;

    @Override
    public String getDisplayName() {
        return displayName_;
    }

    @Override
    public com.google.protobuf.ByteString
    getDisplayNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(displayName_);
    }

    public final void setDisplayName(
            String value) {
        value.getClass();

        displayName_ = value;
    }

    public final void clearDisplayName() {

        displayName_ = getDefaultInstance().getDisplayName();
    }

    public final void setDisplayNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        displayName_ = value.toStringUtf8();

    }

    public static MetricDefinition parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static MetricDefinition parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetricDefinition parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static MetricDefinition parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetricDefinition parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MetricDefinition parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetricDefinition parseFrom(
            InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static MetricDefinition parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetricDefinition parseDelimitedFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MetricDefinition parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetricDefinition parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static MetricDefinition parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MetricDefinition prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MetricDefinition, Builder> implements
            MetricDefinitionOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getName() {
            return instance.getName();
        }
        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        public Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }
        @Override
        public List<Label> getLabelsList() {
            return Collections.unmodifiableList(
                    instance.getLabelsList());
        }
        @Override
        public int getLabelsCount() {
            return instance.getLabelsCount();
        }
        @Override
        public Label getLabels(int index) {
            return instance.getLabels(index);
        }
        public Builder setLabels(
                int index, Label value) {
            copyOnWrite();
            instance.setLabels(index, value);
            return this;
        }
        public Builder setLabels(
                int index, Label.Builder builderForValue) {
            copyOnWrite();
            instance.setLabels(index,
                 builderForValue.build());
            return this;
        }
        public Builder addLabels(Label value) {
            copyOnWrite();
            instance.addLabels(value);
            return this;
        }
        public Builder addLabels(
                int index, Label value) {
            copyOnWrite();
            instance.addLabels(index, value);
            return this;
        }
        public Builder addLabels(
                Label.Builder builderForValue) {
            copyOnWrite();
            instance.addLabels(builderForValue.build());
            return this;
        }
        public Builder addLabels(
                int index, Label.Builder builderForValue) {
            copyOnWrite();
            instance.addLabels(index,
                 builderForValue.build());
            return this;
        }
        public Builder addAllLabels(
                Iterable<? extends Label> values) {
            copyOnWrite();
            instance.addAllLabels(values);
            return this;
        }
        public Builder clearLabels() {
            copyOnWrite();
            instance.clearLabels();
            return this;
        }
        public Builder removeLabels(int index) {
            copyOnWrite();
            instance.removeLabels(index);
            return this;
        }

        @Override
        public String getDescription() {
            return instance.getDescription();
        }
        @Override
        public com.google.protobuf.ByteString
        getDescriptionBytes() {
            return instance.getDescriptionBytes();
        }
        public Builder setDescription(
                String value) {
            copyOnWrite();
            instance.setDescription(value);
            return this;
        }
        public Builder clearDescription() {
            copyOnWrite();
            instance.clearDescription();
            return this;
        }

        public Builder setDescriptionBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDescriptionBytes(value);
            return this;
        }
        @Override
        public String getDisplayName() {
            return instance.getDisplayName();
        }
        @Override
        public com.google.protobuf.ByteString
        getDisplayNameBytes() {
            return instance.getDisplayNameBytes();
        }
        public Builder setDisplayName(
                String value) {
            copyOnWrite();
            instance.setDisplayName(value);
            return this;
        }
        public Builder clearDisplayName() {
            copyOnWrite();
            instance.clearDisplayName();
            return this;
        }
        public Builder setDisplayNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDisplayNameBytes(value);
            return this;
        }

    }
    // Serves the runtime's requests for new instances, builders, schema and parser.
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MetricDefinition();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "name_",
            "labels_",
            Label.class,
            "description_",
            "displayName_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<MetricDefinition> parser = PARSER;
        if (parser == null) {
          synchronized (app.schema.MetricDefinition.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<MetricDefinition>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
    }


    private static final MetricDefinition DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MetricDefinition();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                MetricDefinition.class, DEFAULT_INSTANCE);
    }

    public static MetricDefinition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MetricDefinition> PARSER;

    public static com.google.protobuf.Parser<MetricDefinition> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
