package oracle.sysman.emSDK.targetData;

import java.util.Date;

/**
 * One alert of a target: when it was raised, its severity and its message.
 */
public class Alert
{
  public Alert( Date timestamp, int severity, String message )
  {
    m_timestamp = timestamp;
    m_severity = severity;
    m_message = message;
  }

  public Date getTimestamp() { return( m_timestamp ); }
  public int getSeverity() { return( m_severity ); }
  public String getMessage() { return( m_message ); }

  private Date m_timestamp;
  private int m_severity;
  private String m_message;
}
