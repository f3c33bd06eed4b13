package oracle.sysman.emSDK.tgt.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The related links of a target home page: each a map of "text", "description" and "link",
 * handed to the page as Links among the request's related links (PageHandler.addRelatedLink's list).
 */
public class RelatedLinks
{
  public static final String REQUEST_KEY = "oracle.sysman.emSDK.svlt.RelatedLinks";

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

  /**
   * Adds these links, as Links, to the page's related links: the list PageHandler.addRelatedLink keeps in the request.
   */
  public void addToServletRequest(PageInfo pageInfo)
  {
    ServletRequest request = pageInfo.getServletRequest();
    List links = (List) request.getAttribute(REQUEST_KEY);
    if (links == null)
    {
      links = new ArrayList();
      request.setAttribute(REQUEST_KEY, links);
    }
    for (Object o : m_links)
    {
      Map m = (Map) o;
      Link link = new Link();
      link.setText((String) m.get("text"));
      link.setShortDesc((String) m.get("description"));
      link.setDestination((String) m.get("link"));
      links.add(link);
    }
  }
}
