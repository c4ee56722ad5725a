package app.schema;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One piece of text (field 1), listed as the labels of a {@link Template}.
 */
public final class Chunk extends
        com.google.protobuf.GeneratedMessageLite<
                Chunk, Chunk.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private Chunk() {
        text_ = "";
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;

    public String getText() {
        return text_;
    }

    public com.google.protobuf.ByteString
    getTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(text_);
    }

    private void setText(
            String value) {
        value.getClass();

        text_ = value;
    }

    private void clearText() {

        text_ = getDefaultInstance().getText();
    }

    private void setTextBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        text_ = value.toStringUtf8();

    }

    public static Chunk parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Chunk prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Chunk, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getText() {
            return instance.getText();
        }
        public com.google.protobuf.ByteString
        getTextBytes() {
            return instance.getTextBytes();
        }
        public Builder setText(
                String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }
        public Builder clearText() {
            copyOnWrite();
            instance.clearText();
            return this;
        }
        public Builder setTextBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTextBytes(value);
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
        return new Chunk();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "text_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Chunk> parser = PARSER;
        if (parser == null) {
          synchronized (app.schema.Chunk.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Chunk>(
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

    private static final Chunk DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Chunk();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Chunk.class, DEFAULT_INSTANCE);
    }

    public static Chunk getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Chunk> PARSER;

    public static com.google.protobuf.Parser<Chunk> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
