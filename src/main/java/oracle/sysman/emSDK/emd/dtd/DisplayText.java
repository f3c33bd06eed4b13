package oracle.sysman.emSDK.emd.dtd;

/**
 * The text of a Label or Description element and the id of its translation.
 */
public class DisplayText
{
  private final String m_nlsId;
  private String m_contents;

  DisplayText(String nlsId)
  {
    m_nlsId = nlsId;
  }

  public String getNlsId()
  {
    return m_nlsId;
  }

  public String getContents()
  {
    return m_contents;
  }

  void appendContents(String text)
  {
    m_contents = (m_contents == null) ? text : m_contents + text;
  }
}
