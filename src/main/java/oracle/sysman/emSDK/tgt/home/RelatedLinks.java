package oracle.sysman.emSDK.tgt.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The related links of a target home page: each a map of "text", "description" and "link",
 * handed to the page as the request attribute "relatedLinks".
 */
public class RelatedLinks
{
  public static final String REQUEST_KEY = "relatedLinks";

  private final PageInfo m_pageInfo;
  private final List m_links = new ArrayList();

  public RelatedLinks(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  public void addRelatedLink(String text, String description, String link)
  {
    Map m = new HashMap();
    m.put("text", text);
    m.put("description", description);
    m.put("link", link);
    m_links.add(m);
  }

  /**
   * Adds the other list's links after these.
   */
  public void appendLinks(RelatedLinks other)
  {
    if (other != null)
      m_links.addAll(other.m_links);
  }

  public List getRelatedLinks()
  {
    return m_links;
  }

  public void addToServletRequest(PageInfo pageInfo)
  {
    pageInfo.getServletRequest().setAttribute(REQUEST_KEY, m_links);
  }
}
