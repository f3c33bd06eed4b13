package oracle.sysman.emdrep.notification;

/**
 *  SNMPContent extends NotificationContent to add a few SNMP specific
 *  notification message members (like SnmpTrapOID and Target uptime).
 */
public class SNMPContent extends NotificationContent
{
  /* needed members */
  private String m_trapOID = null;
  /**
   * Stays 0 unless set, and is sent as the trap timestamp as is.
   */
  private long m_target_uptime = 0;

  // Setter methods for the SNMP specific members.
  public void setSnmpTrapOID(String trapOID) { m_trapOID = trapOID; }
  public void setTargetUptime(long uptime) { m_target_uptime = uptime; }

  // Getter methods
  public String getSnmpTrapOID() { return m_trapOID; }
  /**
   * Value passed straight into the trap PDU's time stamp field.
   */
  public long getTargetUptime() { return m_target_uptime; }
}
