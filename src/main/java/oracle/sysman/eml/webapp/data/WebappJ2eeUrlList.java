/*
 * Holds a loaded list of URLs for one web application, together with the filter settings it was
 * built with. It is stored in the servlet cache under a key built from the application name.
 * Callers fetch a cached list and use filterEquals to check that its time context, order, row
 * count, minimum hits and minimum-hits type match a request before reusing it.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.chronos.CacheHelper;

public class WebappJ2eeUrlList
{

  protected WebappJ2eeUrlList()
  {}

  /**
   * The key comes from webappName, so that field has to be set before storing; a null name gives a
   * key ending in "null".
   */
  protected void setCachedUrls(PageInfo pageInfo)
  {

    // cached per application
    CacheHelper.setCachedObject(pageInfo.getServletContext(),
                                pageInfo.getServletRequest(),
                                getCacheKey(webappName),
                                this,
                                300000L);
  }

  protected static WebappJ2eeUrlList getCachedUrls(PageInfo pageInfo,
                                                   Webapp webapp)
  {

    // Uses the same key scheme as setCachedUrls, built from webapp.getName().
    WebappJ2eeUrlList urlList = (WebappJ2eeUrlList)CacheHelper.
                                getCachedObject(pageInfo.getServletContext(),
                                                pageInfo.getServletRequest(),
                                                getCacheKey(webapp.getName()));

    return urlList;
  }

  private static String getCacheKey(String app)
  {
    // For example, app "shop" gives "oracle.sysman.eml.webapp.data.WebappJ2eeUrlList:shop".
    return WebappJ2eeUrlList.class.getName() + ":" + app;
  }

  /**
   * This overload compares with no minHitsType, so a list built with a type does not match.
   */
  public boolean filterEquals(String tcId, String ord, int rc, int mh)
  {
    return filterEquals(tcId, ord, rc, null, mh);
  }

  public boolean filterEquals(String tcId,
                              String ord,
                              int rc,
                              String mht,
                              int mh)
  {
    // The integer settings are checked first. Each string setting then has to match exactly, and
    // null matches only null.
    if (rowCount != rc || minHits != mh)
      return false;
    if (timeContextId == null)
    {
      if (tcId != null)
        return false;
    } else
    {
      if (!timeContextId.equals(tcId))
        return false;
    }
    if (orderBy == null)
    {
      if (ord != null)
        return false;
    } else
    {
      if (!orderBy.equals(ord))
        return false;
    }
    if (minHitsType == null)
    {
      if (mht != null)
        return false;
    } else
    {
      if (!minHitsType.equals(mht))
        return false;
    }
    return true;
  }

  protected String webappName;
  protected HashMap urlsMap;
  protected ArrayList urlsList;
  protected Date urlsLoaded;
  protected String timeContextId;
  protected String orderBy;
  protected int rowCount;
  protected String minHitsType;
  protected int minHits;
  protected boolean maxRowsReached;

}
