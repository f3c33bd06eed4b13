// Stand-in for the cluster API's PrCcMsg message ids; the texts are in PrCcMsg.
package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

public interface PrCcMsgID {
    String BUNDLE = "oracle.cluster.resources.PrCcMsg";

    MessageKey INVALID_PARAM_VALUE = new MessageKey(BUNDLE, "PRCC-1001");
}
