package oracle.sysman.eml.ip.render.reg;

import java.sql.Timestamp;

/**
 * @class IPVersion
 *
 * The class representing the IPVersion in the registry
 */
public class IPVersion
{
  /**
   * All fields start null until set.
   */
  public IPVersion() {}

  public void setVersionID( String id ) { m_versionID = id; }

  public void setTimestampUTC(Timestamp timestamp)
  {
    m_timestamp_utc = timestamp;
  }

  public void setOMSTimezone(String timezone) { m_omsTimezone = timezone; }

  public String getVersionID() { return m_versionID; }

  public Timestamp getTimestampUTC(){   return m_timestamp_utc; }

  public String getOMSTimezone() { return m_omsTimezone; }


  // -------------------- Data Members for the Version State ---------------
  String m_versionID     = null;
  Timestamp m_timestamp_utc = null;
  String  m_omsTimezone  = null;
}
