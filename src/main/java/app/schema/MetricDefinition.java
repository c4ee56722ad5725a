package app.schema;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class MetricDefinition extends
        com.google.protobuf.h0_2<
                MetricDefinition, MetricDefinition.Builder> implements
        MetricDefinitionOrBuilder {
    public MetricDefinition() {
        name_ = "";
        labels_ = com.google.protobuf.f1_2.h();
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
    public com.google.protobuf.k_2
    getNameBytes() {
        return com.google.protobuf.k_2.I(name_);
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
            com.google.protobuf.k_2 value) {
        com.google.protobuf.a_2.m1(value);
        name_ = value.y0();

    }

    public static final int LABELS_FIELD_NUMBER = 2;
    private com.google.protobuf.l0_2.k_2<Label> labels_;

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
        com.google.protobuf.l0_2.k_2<Label> tmp = labels_;
        if (!tmp.f2()) {
            labels_ =
                    com.google.protobuf.h0_2.yi(tmp);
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
        com.google.protobuf.a_2.a_3.Nh(
                values, labels_);
    }

    public final void clearLabels() {
        labels_ = com.google.protobuf.f1_2.h();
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
    public com.google.protobuf.k_2
    getDescriptionBytes() {
        return com.google.protobuf.k_2.I(description_);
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
            com.google.protobuf.k_2 value) {
        com.google.protobuf.a_2.m1(value);
        description_ = value.y0();

    }

    public static final int DISPLAY_NAME_FIELD_NUMBER = 4;
    private String displayName_;

    @Override
    public String getDisplayName() {
        return displayName_;
    }

    @Override
    public com.google.protobuf.k_2
    getDisplayNameBytes() {
        return com.google.protobuf.k_2.I(displayName_);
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
            com.google.protobuf.k_2 value) {
        com.google.protobuf.a_2.m1(value);
        displayName_ = value.y0();

    }

    public static MetricDefinition parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Mi(
                DEFAULT_INSTANCE, data);
    }
    public static MetricDefinition parseFrom(
            ByteBuffer data,
            com.google.protobuf.x_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Ni(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetricDefinition parseFrom(
            com.google.protobuf.k_2 data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Gi(
                DEFAULT_INSTANCE, data);
    }
    public static MetricDefinition parseFrom(
            com.google.protobuf.k_2 data,
            com.google.protobuf.x_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Hi(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetricDefinition parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Oi(DEFAULT_INSTANCE, data);
    }
    public static MetricDefinition parseFrom(
            byte[] data,
            com.google.protobuf.x_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.h0_2.Pi(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetricDefinition parseFrom(
            InputStream input)
            throws IOException {
        return com.google.protobuf.h0_2.Ei(
                DEFAULT_INSTANCE, input);
    }
    public static MetricDefinition parseFrom(
            InputStream input,
            com.google.protobuf.x_2 extensionRegistry)
            throws IOException {
        return com.google.protobuf.h0_2.Fi(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetricDefinition parseDelimitedFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.h0_2.Ki(DEFAULT_INSTANCE, input);
    }
    public static MetricDefinition parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.x_2 extensionRegistry)
            throws IOException {
        return com.google.protobuf.h0_2.Li(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetricDefinition parseFrom(
            com.google.protobuf.m_2 input)
            throws IOException {
        return com.google.protobuf.h0_2.Ii(
                DEFAULT_INSTANCE, input);
    }
    public static MetricDefinition parseFrom(
            com.google.protobuf.m_2 input,
            com.google.protobuf.x_2 extensionRegistry)
            throws IOException {
        return com.google.protobuf.h0_2.Ji(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Uh();
    }
    public static Builder newBuilder(MetricDefinition prototype) {
        return (Builder) DEFAULT_INSTANCE.Vh(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.h0_2.b_2<
                    MetricDefinition, Builder> implements
            MetricDefinitionOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getName() {
            return y.getName();
        }
        @Override
        public com.google.protobuf.k_2
        getNameBytes() {
            return y.getNameBytes();
        }
        public Builder setName(
                String value) {
            ii();
            y.setName(value);
            return this;
        }
        public Builder clearName() {
            ii();
            y.clearName();
            return this;
        }
        public Builder setNameBytes(
                com.google.protobuf.k_2 value) {
            ii();
            y.setNameBytes(value);
            return this;
        }
        @Override
        public List<Label> getLabelsList() {
            return Collections.unmodifiableList(
                    ((MetricDefinition) y).getLabelsList());
        }
        @Override
        public int getLabelsCount() {
            return y.getLabelsCount();
        }
        @Override
        public Label getLabels(int index) {
            return y.getLabels(index);
        }
        public Builder setLabels(
                int index, Label value) {
            ii();
            y.setLabels(index, value);
            return this;
        }
        public Builder setLabels(
                int index, Label.Builder builderForValue) {
            ii();
            y.setLabels(index,
                 builderForValue.build());
            return this;
        }
        public Builder addLabels(Label value) {
            ii();
            y.addLabels(value);
            return this;
        }
        public Builder addLabels(
                int index, Label value) {
            ii();
            y.addLabels(index, value);
            return this;
        }
        public Builder addLabels(
                Label.Builder builderForValue) {
            ii();
            y.addLabels(builderForValue.build());
            return this;
        }
        public Builder addLabels(
                int index, Label.Builder builderForValue) {
            ii();
            y.addLabels(index,
                 builderForValue.build());
            return this;
        }
        public Builder addAllLabels(
                Iterable<? extends Label> values) {
            ii();
            y.addAllLabels(values);
            return this;
        }
        public Builder clearLabels() {
            ii();
            y.clearLabels();
            return this;
        }
        public Builder removeLabels(int index) {
            ii();
            y.removeLabels(index);
            return this;
        }

        @Override
        public String getDescription() {
            return y.getDescription();
        }
        @Override
        public com.google.protobuf.k_2
        getDescriptionBytes() {
            return y.getDescriptionBytes();
        }
        public Builder setDescription(
                String value) {
            ii();
            y.setDescription(value);
            return this;
        }
        public Builder clearDescription() {
            ii();
            y.clearDescription();
            return this;
        }

        public Builder setDescriptionBytes(
                com.google.protobuf.k_2 value) {
            ii();
            y.setDescriptionBytes(value);
            return this;
        }
        @Override
        public String getDisplayName() {
            return y.getDisplayName();
        }
        @Override
        public com.google.protobuf.k_2
        getDisplayNameBytes() {
            return y.getDisplayNameBytes();
        }
        public Builder setDisplayName(
                String value) {
            ii();
            y.setDisplayName(value);
            return this;
        }
        public Builder clearDisplayName() {
            ii();
            y.clearDisplayName();
            return this;
        }
        public Builder setDisplayNameBytes(
                com.google.protobuf.k_2 value) {
            ii();
            y.setDisplayNameBytes(value);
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
              "";
          return new hc.d1_2(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        hc.y0_2<MetricDefinition> parser = PARSER;
        if (parser == null) {
          synchronized (app.schema.MetricDefinition.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.h0_2.c_2<MetricDefinition>(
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
        com.google.protobuf.h0_2.Wi(
                MetricDefinition.class, DEFAULT_INSTANCE);
    }

    public static MetricDefinition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile hc.y0_2<MetricDefinition> PARSER;

    public static hc.y0_2<MetricDefinition> parser() {
        return DEFAULT_INSTANCE.Pg();
    }
}
