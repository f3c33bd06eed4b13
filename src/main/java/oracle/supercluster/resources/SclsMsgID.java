package oracle.supercluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Message ids of the SuperCluster tier settings; the texts are in SclsMsg.properties.
 */
public interface SclsMsgID
{
  public static final String BUNDLE = "oracle.supercluster.resources.SclsMsg";

  public static final MessageKey INVALID_LOCALPORT_NUMBER = new MessageKey(BUNDLE, "SCLS-1001");
  public static final MessageKey EONS_SETLISTENPORT_FAILED = new MessageKey(BUNDLE, "SCLS-1002");
}
