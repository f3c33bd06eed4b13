package oracle.sysman.emSDK.tgt.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The sub tabs of a target home page: each a map of "text" and "link", handed to the page as the
 * request attributes "subTabs" and "subTabSelectedIndex".
 */
public class SubTabs
{
  public static final String REQUEST_KEY = "subTabs";
  public static final String SELECTED_KEY = "subTabSelectedIndex";

  private final PageInfo m_pageInfo;
  private final List m_tabs = new ArrayList();

  public SubTabs(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  public void addSubTab(String text, String link)
  {
    Map m = new HashMap();
    m.put("text", text);
    m.put("link", link);
    m_tabs.add(m);
  }

  public List getSubTabs()
  {
    return m_tabs;
  }

  public void addToServletRequest(PageInfo pageInfo, int selectedIndex)
  {
    pageInfo.getServletRequest().setAttribute(REQUEST_KEY, m_tabs);
    pageInfo.getServletRequest().setAttribute(SELECTED_KEY, new Integer(selectedIndex));
  }
}
