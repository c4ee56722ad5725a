package app.schema;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One rule of a {@link RuleSet}: the selector (field 1) of the elements it applies to.
 */
public final class Rule extends
        com.google.protobuf.GeneratedMessageLite<
                Rule, Rule.Builder> implements
        RuleOrBuilder {
    private Rule() {
        selector_ = "";
    }

    public static final int SELECTOR_FIELD_NUMBER = 1;
    private String selector_;

    @Override
    public String getSelector() {
        return selector_;
    }

    @Override
    public com.google.protobuf.ByteString
    getSelectorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(selector_);
    }

    private void setSelector(
            String value) {
        value.getClass();

        selector_ = value;
    }

    private void clearSelector() {

        selector_ = getDefaultInstance().getSelector();
    }

    private void setSelectorBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        selector_ = value.toStringUtf8();

    }

    public static Rule parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Rule prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Rule, Builder> implements
            RuleOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getSelector() {
            return instance.getSelector();
        }
        @Override
        public com.google.protobuf.ByteString
        getSelectorBytes() {
            return instance.getSelectorBytes();
        }
        public Builder setSelector(
                String value) {
            copyOnWrite();
            instance.setSelector(value);
            return this;
        }
        public Builder clearSelector() {
            copyOnWrite();
            instance.clearSelector();
            return this;
        }
        public Builder setSelectorBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSelectorBytes(value);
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
        return new Rule();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "selector_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Rule> parser = PARSER;
        if (parser == null) {
          synchronized (app.schema.Rule.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Rule>(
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

    private static final Rule DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Rule();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Rule.class, DEFAULT_INSTANCE);
    }

    public static Rule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Rule> PARSER;

    public static com.google.protobuf.Parser<Rule> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
