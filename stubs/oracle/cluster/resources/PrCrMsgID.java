// Stand-in for the cluster API's PrCrMsg message ids; the texts are in PrCrMsg.
package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

public interface PrCrMsgID {
    String BUNDLE = "oracle.cluster.resources.PrCrMsg";

    MessageKey RES_ADD_FAILED = new MessageKey(BUNDLE, "PRCR-1001");
    MessageKey RES_NOT_EXISTS = new MessageKey(BUNDLE, "PRCR-1002");
    MessageKey RES_ATTR_NAME_INVALID = new MessageKey(BUNDLE, "PRCR-1003");
    MessageKey RES_ATTR_VALUE_INVALID = new MessageKey(BUNDLE, "PRCR-1004");
    MessageKey RES_LOOKUP_FAILED = new MessageKey(BUNDLE, "PRCR-1005");
    MessageKey RES_GET_DEP_RES_FAILED = new MessageKey(BUNDLE, "PRCR-1006");
    MessageKey RES_SET_DEP_RES_FAILED = new MessageKey(BUNDLE, "PRCR-1007");
    MessageKey RES_TYPE_NOT_EXISTS = new MessageKey(BUNDLE, "PRCR-1008");
}
