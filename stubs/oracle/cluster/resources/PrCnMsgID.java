// Stand-in for the cluster API's PrCnMsg message ids; the texts are in PrCnMsg.
package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

public interface PrCnMsgID {
    String BUNDLE = "oracle.cluster.resources.PrCnMsg";

    MessageKey GET_PORT_FAILED = new MessageKey(BUNDLE, "PRCN-2001");
    MessageKey GET_PROPS_FAILED = new MessageKey(BUNDLE, "PRCN-2002");
    MessageKey SET_PROPS_FAILED = new MessageKey(BUNDLE, "PRCN-2003");
}
