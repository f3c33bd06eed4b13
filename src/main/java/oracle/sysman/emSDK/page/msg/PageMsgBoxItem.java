package oracle.sysman.emSDK.page.msg;

/**
 * One entry of a page message box: a label, its message and the page it links to.
 */
public class PageMsgBoxItem
{
  private String m_label;
  private String m_message;
  private String m_destination;

  public PageMsgBoxItem(String label, String message, String destination)
  {
    m_label = label;
    m_message = message;
    m_destination = destination;
  }

  public String getLabel()
  {
    return m_label;
  }
}
