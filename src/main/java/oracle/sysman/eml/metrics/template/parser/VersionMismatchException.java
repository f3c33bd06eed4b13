/*
 * Checked exception carrying two version strings, one for the template and one for OMS.
 */
package oracle.sysman.eml.metrics.template.parser;

public class VersionMismatchException extends Exception
{
  private String m_tempVersion;
  private String m_omsVersion;

  /**
   * No message is passed to Exception, so getMessage returns null and callers read the two getters
   * instead.
   */
  public VersionMismatchException (String tempVersion, String omsVersion)
  {
    m_tempVersion = tempVersion;
    m_omsVersion = omsVersion;
  }

  public String getTemplateVersion ()
  {
    return m_tempVersion;
  }

  public String getOMSVersion ()
  {
    return m_omsVersion;
  }
}
