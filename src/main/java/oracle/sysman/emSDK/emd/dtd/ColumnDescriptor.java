/*
 * Holds one table-metric column read from SAX attributes: init fills the name, short name, type
 * index and key flag, and the display and GUID are attached afterwards through their setters.
 * Until init runs, the getters return only field defaults.
 */
package oracle.sysman.emSDK.emd.dtd;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A column of a table metric: &lt;ColumnDescriptor NAME TYPE [SHORT_NAME] [IS_KEY]&gt;.
 */
public class ColumnDescriptor
{
  private String m_name;
  private String m_shortName;
  private int m_type;
  private boolean m_key;
  private Display m_display;
  private String m_guid;

  ColumnDescriptor()
  {
  }

  void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue("NAME");
    if (m_name == null)
      throw new SAXException("ColumnDescriptor without NAME");
    m_shortName = atts.getValue("SHORT_NAME");
    m_type = Metric.typeId(atts.getValue("TYPE"));
    // IS_KEY counts only when it reads TRUE in any case; a missing attribute or any other text
    // leaves the column a non-key.
    m_key = "TRUE".equalsIgnoreCase(atts.getValue("IS_KEY"));
  }

  public String getName()
  {
    return m_name;
  }

  public String getShortName()
  {
    return m_shortName;
  }

  /**
   * Index of the column type in Metric.TYPES, -1 when unknown.
   */
  int getType()
  {
    return m_type;
  }

  public boolean isKey()
  {
    return m_key;
  }

  public Display getDisplay()
  {
    return m_display;
  }

  void setDisplay(Display display)
  {
    m_display = display;
  }

  public String getGUID()
  {
    return m_guid;
  }

  public void setGUID(String guid)
  {
    m_guid = guid;
  }
}
