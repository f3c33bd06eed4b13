/*
 * Maps each SuperCluster cluster-layer message to its key in one resource bundle. Every constant
 * pairs the same bundle name with an "SCLC-" id. The ids run from 1001 to 1023 in declaration
 * order, with none repeated.
 */
package oracle.supercluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Message ids of the SuperCluster cluster layer; the texts are in SclcMsg.properties.
 */
public interface SclcMsgID
{
  /**
   * This is the bundle base name that every key below shares. A lookup through any of these keys
   * therefore draws its text from this bundle alone.
   */
  public static final String BUNDLE = "oracle.supercluster.resources.SclcMsg";

  /**
   * Interface fields are implicitly public, static and final. Any class that implements the
   * interface or imports it statically sees these keys without qualification.
   */
  public static final MessageKey SERVER_START_FAILED = new MessageKey(BUNDLE, "SCLC-1001");
  public static final MessageKey SERVER_STOP_FAILED = new MessageKey(BUNDLE, "SCLC-1002");
  public static final MessageKey SERVER_STAT_FAILED = new MessageKey(BUNDLE, "SCLC-1003");
  public static final MessageKey SERVER_NOT_RUNNING = new MessageKey(BUNDLE, "SCLC-1004");
  public static final MessageKey LOGGER_CONFIG_FAILED = new MessageKey(BUNDLE, "SCLC-1005");
  public static final MessageKey PORT_FILE_FAILED = new MessageKey(BUNDLE, "SCLC-1006");
  public static final MessageKey STATUS_LISTENER_FAILED = new MessageKey(BUNDLE, "SCLC-1007");
  public static final MessageKey CREATE_GOSSIPSERVER_FAILED = new MessageKey(BUNDLE, "SCLC-1008");
  public static final MessageKey GET_GOSSIPSERVER_FAILED = new MessageKey(BUNDLE, "SCLC-1009");
  public static final MessageKey GET_CLUSTER_TIER_FAILED = new MessageKey(BUNDLE, "SCLC-1010");
  public static final MessageKey GET_TDI_FAILED = new MessageKey(BUNDLE, "SCLC-1011");
  public static final MessageKey GET_TIER_NAME_FAILED = new MessageKey(BUNDLE, "SCLC-1012");
  public static final MessageKey GET_ADDR_FAILED = new MessageKey(BUNDLE, "SCLC-1013");
  public static final MessageKey GET_DISC_METHOD_FAILED = new MessageKey(BUNDLE, "SCLC-1014");
  public static final MessageKey NOT_MCAST_DISC_METHOD = new MessageKey(BUNDLE, "SCLC-1015");
  public static final MessageKey NOT_GOSSIPSERVER_DISC_METHOD = new MessageKey(BUNDLE, "SCLC-1016");
  public static final MessageKey GET_MCAST_ADDR_FAILED = new MessageKey(BUNDLE, "SCLC-1017");
  public static final MessageKey NOT_MCAST_ADDRESS = new MessageKey(BUNDLE, "SCLC-1018");
  public static final MessageKey GET_MBRS_FAILED = new MessageKey(BUNDLE, "SCLC-1019");
  public static final MessageKey GET_SCREP_FAILED = new MessageKey(BUNDLE, "SCLC-1020");
  public static final MessageKey GET_FILTERS_FAILED = new MessageKey(BUNDLE, "SCLC-1021");
  public static final MessageKey SET_FILTERS_FAILED = new MessageKey(BUNDLE, "SCLC-1022");
  /**
   * The last id in use is SCLC-1023. Any key added here needs an id not taken above.
   */
  public static final MessageKey ILLEGAL_ARG = new MessageKey(BUNDLE, "SCLC-1023");
}
