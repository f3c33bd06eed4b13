/*
 * Holds one instance property of a target type, read from SAX attributes by init: its name, an
 * optional default and four flags. Its display is attached later through setDisplay, and
 * getDisplayLabel picks the text to show from it.
 */
package oracle.sysman.emSDK.emd.dtd;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A property each instance of the target type has: &lt;InstanceProperty NAME [CREDENTIAL]
 * [OPTIONAL] [READ_ONLY] [COMPUTED] [DEFAULT]&gt;.
 */
public class InstanceProperty
{
  private String m_name;
  private String m_default;
  private boolean m_credential;
  private boolean m_optional;
  private boolean m_readOnly;
  private boolean m_computed;
  private Display m_display;

  InstanceProperty()
  {
  }

  void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue("NAME");
    if (m_name == null)
      throw new SAXException("InstanceProperty without NAME");
    // DEFAULT stays null when absent, and getdefaultValue returns it as is.
    m_default = atts.getValue("DEFAULT");
    // Each flag is true only for the text TRUE in any case; a missing attribute or other text,
    // such as "yes", gives false.
    m_credential = "TRUE".equalsIgnoreCase(atts.getValue("CREDENTIAL"));
    m_optional = "TRUE".equalsIgnoreCase(atts.getValue("OPTIONAL"));
    m_readOnly = "TRUE".equalsIgnoreCase(atts.getValue("READ_ONLY"));
    m_computed = "TRUE".equalsIgnoreCase(atts.getValue("COMPUTED"));
  }

  public String getName()
  {
    return m_name;
  }

  public String getdefaultValue()
  {
    return m_default;
  }

  public boolean isCredential()
  {
    return m_credential;
  }

  public boolean isOptional()
  {
    return m_optional;
  }

  public boolean isReadOnly()
  {
    return m_readOnly;
  }

  public boolean isComputed()
  {
    return m_computed;
  }

  public Display getDisplay()
  {
    return m_display;
  }

  void setDisplay(Display display)
  {
    m_display = display;
  }

  /**
   * The label, or the name when there is none.
   */
  public String getDisplayLabel()
  {
    // Both a missing Display and a Display without a label lead to the name, which init never
    // leaves null.
    String label = (m_display == null) ? null : m_display.getLabelContents();
    return (label == null) ? m_name : label;
  }
}
