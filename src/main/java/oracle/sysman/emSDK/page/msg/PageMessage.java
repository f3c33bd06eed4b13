package oracle.sysman.emSDK.page.msg;

/**
 * A message shown on a page: its text, and its kind through the subclass.
 */
public abstract class PageMessage
{
  private String m_text;

  public String getText()
  {
    return m_text;
  }

  public void setText(String text)
  {
    m_text = text;
  }
}
