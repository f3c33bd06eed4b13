/*
 * Supplies URL prefixes to page rendering as data objects. Each method takes the current rendering
 * context and puts one or more strings into a new dictionary under fixed keys. The servlet context
 * path, with a suffix from BajaUtil, is the base for every value. The patch-cache method chooses
 * its suffix from the current page name. The search method builds a whole set of search-page links
 * at once. The image path instead comes from BajaUtil.getContextPath.
 */
package oracle.sysman.eml.ecm;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.cabo.BajaUtil;

public class ContextPathData
{


  /**
   * Uses an empty suffix, so the stored value is the bare servlet context path.
   */
  public static DataObject getContextPath(RenderingContext rc,
                                          String classString, String dataID)
  {
    final String S_CONTEXTPATH = "contextPath";

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

    DictionaryData data = new DictionaryData();

    Page page = BajaRenderingContext.getPage(rc);

    String pageName = page.getName();

    String blank ="";

    String contextPath = BajaUtil.getServletContextPath(bajaContext, blank);

    data.put(S_CONTEXTPATH, contextPath);

    return data;

  } // end getContextPath


  public static DataObject getPatchCacheContextPath(RenderingContext rc,
                                          String classString, String dataID)
  {
    final String S_CONTEXTPATH = "contextPath";

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

    DictionaryData data = new DictionaryData();

    Page page = BajaRenderingContext.getPage(rc);

    String pageName = page.getName();

    String redirURL = null;

    // Picks the opposite patch-cache page as the target: on a page whose name ends with
    // patchCacheAdd the link points to patchCacheTable, and on patchCacheTable it points to
    // patchCacheAdd with INIT set. Any other page name leaves the suffix null.
    if (pageName.endsWith("patchCacheAdd"))
    {
      redirURL = "ecm/patch/patchCacheTable";
    } else if (pageName.endsWith("patchCacheTable"))
    {
      redirURL = "ecm/patch/patchCacheAdd$INIT=true";
    }

    String contextPath = BajaUtil.getServletContextPath(bajaContext, redirURL);

    data.put(S_CONTEXTPATH, contextPath);

    return data;

  } // end getPatchCacheContextPath



  public static DataObject getSearchContextPath(RenderingContext rc,
                                          String namespaceURI, String localName)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

    DictionaryData data = new DictionaryData();

    Page page = BajaRenderingContext.getPage(rc);
    String pageName = page.getName();




    // The search type is appended to this base. For example, OSPATCHES yields contextPath +
    // "ecm/search/searchPage?SearchType=OSPATCHES".
    String baseSearchPage = "ecm/search/searchPage?SearchType=";


    String blank ="";
    // Each link below is plain string concatenation onto this value, with no separator added
    // between the context path and the relative page path.
    String contextPath = BajaUtil.getServletContextPath(bajaContext, blank);

    String searchOracleProducts = contextPath + baseSearchPage +
                                "ORACLE_PRODUCTS";

    String searchOtherSWOnHosts = contextPath + baseSearchPage +
                                "OSREGSW";

    String searchPatchsetsInHomes = contextPath + baseSearchPage +
                                "PATCHSETS_INSTALLED";

    // These three search pages take their own page names with a "$INIT=true" suffix instead of a
    // SearchType parameter on the shared search page.
    String searchIntPatchesInHomes = contextPath +
                                     "ecm/search/searchIntPatchesInHomes" +
                                     "$INIT=true";

    String searchOracleComponentHistory = contextPath +
                                     "ecm/search/searchOracleComponentHistory" +
                                     "$INIT=true";


    String searchinitoraSettings = contextPath +
                                     "ecm/search/searchinitoraSettings" +
                                     "$INIT=true";

    String searchOSComponents = contextPath + baseSearchPage +
                                 "OSCOMPONENTS";

    String searchOSPatches = contextPath + baseSearchPage +
        					 "OSPATCHES";

    String searchKernelParamSettings = contextPath + baseSearchPage +
        						 "OSPROPERTYSETTINGS";

    String searchKernelParamChanges = contextPath + baseSearchPage +
        								 "OSPROPERTYCHANGES";

  	String searchOSHWSummaries = contextPath + baseSearchPage +
  								"HARDWARESUMMARIES";

  	String searchConfigOnHosts = contextPath + baseSearchPage +
  								"NICCONFIGS";

  	String searchFileSysOnHosts = contextPath + baseSearchPage +
  								"FSYSTEMS";

    // The SQL result destination uses a "?" before INIT, unlike the "$" form of the search pages
    // above.
    String sqlQueryResultDestination = contextPath +
                                     "ecm/sql/sqlQueryResultDestination" +
                                     "?INIT=true";

    // Each data key matches the local variable name, and pages bind to these exact keys.
    data.put("searchOracleProducts", searchOracleProducts);
    data.put("searchOtherSWOnHosts", searchOtherSWOnHosts);
    data.put("searchPatchsetsInHomes", searchPatchsetsInHomes);
    data.put("searchIntPatchesInHomes", searchIntPatchesInHomes);
    data.put("searchOracleComponentHistory", searchOracleComponentHistory);
    data.put("searchinitoraSettings", searchinitoraSettings);
    data.put("searchOSComponents", searchOSComponents);
    data.put("searchOSPatches", searchOSPatches);
    data.put("searchKernelParamSettings", searchKernelParamSettings);
    data.put("searchKernelParamChanges", searchKernelParamChanges);
    data.put("searchOSHWSummaries", searchOSHWSummaries);
    data.put("searchConfigOnHosts", searchConfigOnHosts);
    data.put("searchFileSysOnHosts", searchFileSysOnHosts);


    data.put("sqlQueryResultDestination", sqlQueryResultDestination);



    return data;

  } // end getSearchContextPath



  /**
   * Get the context path for images.
   *@return    DataObject containing the image path
   */
  public static DataObject getImagePath(RenderingContext rc,
                                          String namespaceURI, String localName)
  {
    final String S_IMAGEPATH = "imagePath";
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

    DictionaryData data = new DictionaryData();

    Page page = BajaRenderingContext.getPage(rc);

    String pageName = page.getName();

    String blank = "";

    String imagePath = BajaUtil.getContextPath(bajaContext, blank);
    data.put(S_IMAGEPATH, imagePath);

    return data;

  } // end getImagePath


} // end class ContextPathData
