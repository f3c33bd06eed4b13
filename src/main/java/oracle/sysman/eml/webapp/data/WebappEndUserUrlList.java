/*
 * Groups a webapp name, its URL list and a minimum-hits filter, and stores the whole object in a
 * servlet-side cache through CacheHelper. A later request can then fetch it back by webapp name
 * instead of rebuilding it. The store and the lookup build the same key, so an entry is found only
 * under the exact name it was saved with.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.chronos.CacheHelper;

public class WebappEndUserUrlList
{
  protected String webappName;
  protected ArrayList urls;
  protected int minHitsFilter;
  protected Date urlsLoaded;

  protected WebappEndUserUrlList()
  {
  }

  protected WebappEndUserUrlList(String webappName, ArrayList urls, int minHitsFilter)
  {
    this.webappName = webappName;
    this.urls = urls;
    this.minHitsFilter = minHitsFilter;
  }

  // Caches this list for five minutes, keyed by the webapp name
  protected void setCachedUrls(PageInfo pageInfo)
  {
    CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCacheKey(webappName), this, 5 * 60 * 1000L);
  }

  /**
   * Looks up by webapp.getName(), so it matches lists cached under the webappName given to the
   * constructor.
   */
  protected static WebappEndUserUrlList getCachedUrls(PageInfo pageInfo, Webapp webapp)
  {
    WebappEndUserUrlList urlList =
        (WebappEndUserUrlList) CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCacheKey(webapp.getName()));
    return urlList;
  }

  private static String getCacheKey(String app)
  {
    // The key is the full class name, a colon and the app name, which keeps these entries apart
    // from other objects in the same cache.
    return WebappEndUserUrlList.class.getName() + ":" + app;
  }
}
