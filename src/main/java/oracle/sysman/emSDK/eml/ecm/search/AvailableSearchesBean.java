package oracle.sysman.emSDK.eml.ecm.search;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * 
 * Available Searches Stand Alone Page Segment. A Page segment 
 * that displays a search field and is always hidden
 */
public class AvailableSearchesBean
{
  // The name for this source (pageSegmentType + instance)
  // Has to be used as mark up when dynamically modifying page segment at run time
  private String   m_sourceName;
  private PageInfo m_pageInfo;

  /**
   * The source name is fixed at construction; it is also the prefix of the Go event name.
   */
  public AvailableSearchesBean(PageSegmentContext psc)
  {
    setSourceName(psc);

  }

  /**
   * Setups the source name, based on the instance
   * naming supplied by the page segment context argument
   *
   * @param psc page segment context
   */
  private void setSourceName(PageSegmentContext psc)
  {
    m_sourceName = psc.getPageSegmentType();
    // if there is a instance name add in the event name
    if (psc.getPageSegmentInstanceName() != null)
      m_sourceName += "_" + psc.getPageSegmentInstanceName();
  }

  /**
   * Get source name
   *
   * @return source name
   */
  public String getSourceName()
  {
    return m_sourceName;
  }

  /**
   * Get go button event name
   *
   * @return event name
   */
  public String getGoEventName()
  {
    // Example: source "search_x" gives the event "search_x_Go".
    return m_sourceName + "_" + "Go";
  }
}
