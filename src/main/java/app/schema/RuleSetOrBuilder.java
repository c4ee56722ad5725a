/*
 * Read access to a lite protobuf message's repeated Rule list, whole or by index.
 */
package app.schema;

import java.util.List;

public interface RuleSetOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
    List<Rule>
    getRulesList();

    Rule getRules(int index);

    int getRulesCount();
}
