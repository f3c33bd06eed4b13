/*
 * Holds one name, value and optional link that Email renders as one line of a notification
 * message.
 */
package oracle.sysman.emdrep.notification;

public class ContentItem
{
  private String m_name = null;
  private String m_value = null;
  private String m_link = null;

  public ContentItem(String name, String value, String link)
  {
    m_name = name;
    m_value = value;
    m_link = link;
  }

  /**
   * Builds an item that has no link.
   */
  public ContentItem(String name, String value)
  {
    this(name, value, null);
  }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  public String getLink()
  {
    return m_link;
  }
}
