package app.schema;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A label of a {@link MetricDefinition}: its key (field 1) and description (field 3).
 */
public final class Label extends
        com.google.protobuf.GeneratedMessageLite<
                Label, Label.Builder> implements
        LabelOrBuilder {
    private Label() {
        key_ = "";
        description_ = "";
    }

    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;

    @Override
    public String getKey() {
        return key_;
    }

    @Override
    public com.google.protobuf.ByteString
    getKeyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(key_);
    }

    private void setKey(
            String value) {
        value.getClass();

        key_ = value;
    }

    private void clearKey() {

        key_ = getDefaultInstance().getKey();
    }

    private void setKeyBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        key_ = value.toStringUtf8();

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

    private void setDescription(
            String value) {
        value.getClass();

        description_ = value;
    }

    private void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }

    private void setDescriptionBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        description_ = value.toStringUtf8();

    }

    public static Label parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Label prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Label, Builder> implements
            LabelOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getKey() {
            return instance.getKey();
        }
        @Override
        public com.google.protobuf.ByteString
        getKeyBytes() {
            return instance.getKeyBytes();
        }
        public Builder setKey(
                String value) {
            copyOnWrite();
            instance.setKey(value);
            return this;
        }
        public Builder clearKey() {
            copyOnWrite();
            instance.clearKey();
            return this;
        }
        public Builder setKeyBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setKeyBytes(value);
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
    }
    // Serves the runtime's requests for new instances, builders, schema and parser.
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Label();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "key_",
            "description_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Label> parser = PARSER;
        if (parser == null) {
          synchronized (app.schema.Label.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Label>(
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

    private static final Label DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Label();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Label.class, DEFAULT_INSTANCE);
    }

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Label> PARSER;

    public static com.google.protobuf.Parser<Label> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
