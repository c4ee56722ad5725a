package app.schema;

import java.util.List;

public interface
        Template extends
        hc.p0_2 {
    String getName();

    com.google.protobuf.k_2
    getNameBytes();

    String getContent();

    com.google.protobuf.k_2
    getContentBytes();

    List<Chunk>
    getLabelsList();

    Chunk getLabels(int index);

    int getLabelsCount();
}
