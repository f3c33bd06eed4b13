package oracle.sysman.eml.page.seg;

/**
 * One page segment placed on a page: its segment type and its instance name.
 */
public class PageSegmentInstance
{
  private String m_name;
  private String m_type;

  public PageSegmentInstance(String type, String name)
  {
    m_name = name;
    m_type = type;
  }

  public String getName()
  {
    return m_name;
  }

  public String getType()
  {
    return m_type;
  }
}
