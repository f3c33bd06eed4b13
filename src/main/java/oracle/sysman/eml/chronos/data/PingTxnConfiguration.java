/*
 * Ping test definition: a TransactionData built from a target name and type, plus the property
 * keys for its host, mode, packet count, maximum TTL and timeout; ICMPPingTxnCollGeneratorV1 reads
 * the last three through these constants.
 */
package oracle.sysman.eml.chronos.data;

import oracle.sysman.eml.chronos.admin.InvalidArgumentException;

import org.apache.log4j.Category;

public class PingTxnConfiguration
extends TransactionData
{
  private static final Category m_log = Category.getInstance("console.csm.target");
  public static final String PING_TYPE = "PING";
  private final String PING_HOST_NAME = "targetHost";
  private final String PING_MODE = "mode";
  public static final String PING_NUM_PACKETS = "numpackets";
  public static final String PING_MAX_TTL = "maxttl";
  public static final String PING_TIMEOUT = "maxtime";
  public static final String METRIC_COLUMN_AVERAGE_RESPONSE = "avg";
  public PingTxnConfiguration()
  {
  }
  public PingTxnConfiguration(String targetName, String targetType)
    throws InvalidArgumentException
  {
    super(targetName, targetType);
  }

}
