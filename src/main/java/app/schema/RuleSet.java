package app.schema;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RuleSet extends
        com.google.protobuf.h0_2<
                RuleSet, RuleSet.Builder> implements
        RuleSetOrBuilder {
    public RuleSet() {
        rules_ = com.google.protobuf.f1_2.h();
    }

    public static final int RULES_FIELD_NUMBER = 1;
    private com.google.protobuf.l0_2.k_2<Rule> rules_;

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
        com.google.protobuf.l0_2.k_2<Rule> tmp = rules_;
        if (!tmp.f2()) {
            rules_ =
                    com.google.protobuf.h0_2.yi(tmp);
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
        com.google.protobuf.a_2.a_3.Nh(
                values, rules_);
    }

    public final void clearRules() {
        rules_ = com.google.protobuf.f1_2.h();
    }

    public final void removeRules(int index) {
        ensureRulesIsMutable();
        rules_.remove(index);
    }

    public static RuleSet parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Mi(
                DEFAULT_INSTANCE, data);
    }

    public static RuleSet parseFrom(
            ByteBuffer data,
            com.google.protobuf.x_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Ni(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RuleSet parseFrom(
            com.google.protobuf.k_2 data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Gi(
                DEFAULT_INSTANCE, data);
    }

    public static RuleSet parseFrom(
            com.google.protobuf.k_2 data,
            com.google.protobuf.x_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Hi(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RuleSet parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Oi(DEFAULT_INSTANCE, data);
    }

    public static RuleSet parseFrom(
            byte[] data,
            com.google.protobuf.x_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Pi(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RuleSet parseFrom(
            InputStream input)
            throws IOException {
        return com.google.protobuf.h0_2.Ei(
                DEFAULT_INSTANCE, input);
    }

    public static RuleSet parseFrom(
            InputStream input,
            com.google.protobuf.x_2 extensionRegistry)
            throws IOException {
        return com.google.protobuf.h0_2.Fi(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RuleSet parseDelimitedFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.h0_2.Ki(DEFAULT_INSTANCE, input);
    }

    public static RuleSet parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.x_2 extensionRegistry)
            throws IOException {
        return com.google.protobuf.h0_2.Li(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RuleSet parseFrom(
            com.google.protobuf.m_2 input)
            throws IOException {
        return com.google.protobuf.h0_2.Ii(
                DEFAULT_INSTANCE, input);
    }

    public static RuleSet parseFrom(
            com.google.protobuf.m_2 input,
            com.google.protobuf.x_2 extensionRegistry)
            throws IOException {
        return com.google.protobuf.h0_2.Ji(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Uh();
    }
    public static Builder newBuilder(RuleSet prototype) {
        return (Builder) DEFAULT_INSTANCE.Vh(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.h0_2.b_2<
                    RuleSet, Builder> implements
            RuleSetOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<Rule> getRulesList() {
            return Collections.unmodifiableList(
                    ((RuleSet) y).getRulesList());
        }
        @Override
        public int getRulesCount() {
            return y.getRulesCount();
        }
        @Override
        public Rule getRules(int index) {
            return y.getRules(index);
        }
        public Builder setRules(
                int index, Rule value) {
            ii();
            y.setRules(index, value);
            return this;
        }
        public Builder setRules(
                int index, Rule.Builder builderForValue) {
            ii();
            y.setRules(index,
                 builderForValue.build());
            return this;
        }
        public Builder addRules(Rule value) {
            ii();
            y.addRules(value);
            return this;
        }
        public Builder addRules(
                int index, Rule value) {
            ii();
            y.addRules(index, value);
            return this;
        }
        public Builder addRules(
                Rule.Builder builderForValue) {
            ii();
            y.addRules(builderForValue.build());
            return this;
        }
        public Builder addRules(
                int index, Rule.Builder builderForValue) {
            ii();
            y.addRules(index,
                 builderForValue.build());
            return this;
        }
        public Builder addAllRules(
                Iterable<? extends Rule> values) {
            ii();
            y.addAllRules(values);
            return this;
        }
        public Builder clearRules() {
            ii();
            y.clearRules();
            return this;
        }
        public Builder removeRules(int index) {
            ii();
            y.removeRules(index);
            return this;
        }

    }
    // Serves the runtime's requests for new instances, builders, schema and parser.
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object Yh(
            com.google.protobuf.h0_2.i_2 method,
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
              "";
          return new hc.d1_2(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        hc.y0_2<RuleSet> parser = PARSER;
        if (parser == null) {
          synchronized (app.schema.RuleSet.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.h0_2.c_2<RuleSet>(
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
        com.google.protobuf.h0_2.Wi(
                RuleSet.class, DEFAULT_INSTANCE);
    }

    public static RuleSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile hc.y0_2<RuleSet> PARSER;

    public static hc.y0_2<RuleSet> parser() {
        return DEFAULT_INSTANCE.Pg();
    }
}
