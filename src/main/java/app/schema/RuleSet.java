package app.schema;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RuleSet extends
        com.google.protobuf.GeneratedMessageLite<
                RuleSet, RuleSet.Builder> implements
        RuleSetOrBuilder {
    public RuleSet() {
        rules_ = emptyProtobufList();
    }

    public static final int RULES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Rule> rules_;

    @Override
    public List<Rule> getRulesList() {
        return rules_;
    }

    public List<? extends RuleOrBuilder>
    getRulesOrBuilderList() {
        return rules_;
    }

    @Override
    public int getRulesCount() {
        return rules_.size();
    }

    @Override
    public Rule getRules(int index) {
        return rules_.get(index);
    }

    public RuleOrBuilder getRulesOrBuilder(
            int index) {
        return rules_.get(index);
    }

    // Swaps in a mutable copy of the list before the first change.
    public final void ensureRulesIsMutable() {
        com.google.protobuf.Internal.ProtobufList<Rule> tmp = rules_;
        if (!tmp.isModifiable()) {
            rules_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setRules(
            int index, Rule value) {
        value.getClass();
        ensureRulesIsMutable();
        rules_.set(index, value);
    }

    public final void addRules(Rule value) {
        value.getClass();
        ensureRulesIsMutable();
        rules_.add(value);
    }

    public final void addRules(
            int index, Rule value) {
        value.getClass();
        ensureRulesIsMutable();
        rules_.add(index, value);
    }

    public final void addAllRules(
            Iterable<? extends Rule> values) {
        ensureRulesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, rules_);
    }

    public final void clearRules() {
        rules_ = emptyProtobufList();
    }

    public final void removeRules(int index) {
        ensureRulesIsMutable();
        rules_.remove(index);
    }

    public static RuleSet parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RuleSet parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RuleSet parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RuleSet parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RuleSet parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RuleSet parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RuleSet parseFrom(
            InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RuleSet parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RuleSet parseDelimitedFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RuleSet parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RuleSet parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RuleSet parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RuleSet prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RuleSet, Builder> implements
            RuleSetOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<Rule> getRulesList() {
            return Collections.unmodifiableList(
                    instance.getRulesList());
        }
        @Override
        public int getRulesCount() {
            return instance.getRulesCount();
        }
        @Override
        public Rule getRules(int index) {
            return instance.getRules(index);
        }
        public Builder setRules(
                int index, Rule value) {
            copyOnWrite();
            instance.setRules(index, value);
            return this;
        }
        public Builder setRules(
                int index, Rule.Builder builderForValue) {
            copyOnWrite();
            instance.setRules(index,
                 builderForValue.build());
            return this;
        }
        public Builder addRules(Rule value) {
            copyOnWrite();
            instance.addRules(value);
            return this;
        }
        public Builder addRules(
                int index, Rule value) {
            copyOnWrite();
            instance.addRules(index, value);
            return this;
        }
        public Builder addRules(
                Rule.Builder builderForValue) {
            copyOnWrite();
            instance.addRules(builderForValue.build());
            return this;
        }
        public Builder addRules(
                int index, Rule.Builder builderForValue) {
            copyOnWrite();
            instance.addRules(index,
                 builderForValue.build());
            return this;
        }
        public Builder addAllRules(
                Iterable<? extends Rule> values) {
            copyOnWrite();
            instance.addAllRules(values);
            return this;
        }
        public Builder clearRules() {
            copyOnWrite();
            instance.clearRules();
            return this;
        }
        public Builder removeRules(int index) {
            copyOnWrite();
            instance.removeRules(index);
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
        return new RuleSet();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "rules_",
            Rule.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RuleSet> parser = PARSER;
        if (parser == null) {
          synchronized (app.schema.RuleSet.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RuleSet>(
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




    private static final RuleSet DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new RuleSet();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RuleSet.class, DEFAULT_INSTANCE);
    }

    public static RuleSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RuleSet> PARSER;

    public static com.google.protobuf.Parser<RuleSet> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
