/*
 * Holds one host entry of IP address, host name and alias as values in the DictionaryData
 * inherited from AdminBean, read and written through typed getters and setters keyed by the
 * constants below.
 */
package oracle.sysman.eml.host.admin;

import oracle.cabo.ui.data.DictionaryData;

public class HostConfigurationBean  extends AdminBean
{
  public static final String IPADDRESS = "IPAddress";
  public static final String HOSTNAME = "HostName";
  public static final String HOSTALIAS = "HostAlias";

  public HostConfigurationBean() {
  }

  /**
   * Creates a new DictionaryData and stores the three values along with objectstatus set to N; the
   * no-arg constructor sets up none of this itself.
   */
  public HostConfigurationBean( String IPAddress, String HostName, String HostAlias) {
    m_ClassData = new DictionaryData() ;
    m_ClassData.put( IPADDRESS, IPAddress ) ;
    m_ClassData.put( HOSTNAME, HostName ) ;
    m_ClassData.put( HOSTALIAS, HostAlias ) ;
    m_ClassData.put( "objectstatus","N" ) ;
  }

  public String getIPAddress() {
    return (String) m_ClassData.selectValue(null, IPADDRESS);
  }

  public void setIPAddress( String newIPAddress  ) {
    m_ClassData.put(IPADDRESS, newIPAddress);
  }

  public String getHostName() {
    return (String) m_ClassData.selectValue(null, HOSTNAME);
  }

  public void setHostName( String newHostName  ) {
    m_ClassData.put(HOSTNAME, newHostName);
  }

  public String getHostAlias() {
    return (String) m_ClassData.selectValue(null, HOSTALIAS);
  }

  public void setHostAlias( String newHostAlias ) {
    m_ClassData.put(HOSTALIAS, newHostAlias);
  }

}
