/*
 * Serves the CSA client configuration pages, where a request parameter picks a tab and the
 * CSAClientBean behind it is kept in the session cache. prepareData chooses the JSP for the tab
 * and, except on sort or goto events, discards and rebuilds the bean for the target. handleEvent
 * takes the bean from the cache, or rebuilds it if it is missing, and applies sorting or paging to
 * one of its four sub-tables. Both methods put the bean on the request as "clientBean", and
 * getPageHeader reads it from there to build the title.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.url.EncoderUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * Controller for populating the CSA client bean and serving as an
 * interface between client side view and the CSA client information
 */
public class CSAClientController extends PageHandler
{
  /**
   * Default Inactive time
   */
  private static final int s_DEFAULT_INACTIVE_TIME = 120000 ;

/**
   * @param pageInfo
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // Standard Variable initialization
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();

    Hashtable errors = new Hashtable();

    try
      {
        // A failure to set this help topic is only traced, so the page still renders.
        Help.setHelpTopic(request, "inv_cs_client_configuration_page");
      }
    catch(Exception h)
      {
        Trace.displayException(h);
      }

    // Set the Help topic for on line help
    try
      {
        // Only HelpNoTopicFoundException is caught here; any other exception from this call
        // propagates.
        OnlineHelp.setJSPHelpTopic(pageInfo);
      }
    catch( HelpNoTopicFoundException h )
      {
        Trace.displayException(h);
      }
    String event = request.getParameter("event");
    String tab = request.getParameter("tabChoice");
    // "tabChoice" takes precedence, and "tab" is read only when "tabChoice" is missing or empty.
    if (tab == null  ||  tab.equals(""))
      {
        tab = request.getParameter("tab");
      }
    // Any unrecognised or null tab falls through to the general page. The request attribute is
    // always set to one of five known values, whatever was sent.
    if ("rules".equals(tab))
      {
        pageInfo.setFileName("/ecm/csa/CSAClientRules.jsp");
        request.setAttribute("tabChoice", "rules");
      }
    else if ("cookies".equals(tab))
      {
        pageInfo.setFileName("/ecm/csa/CSAClientCookies.jsp");
        request.setAttribute("tabChoice", "cookies");
      }
    else if ("custom".equals(tab))
      {
        pageInfo.setFileName("/ecm/csa/CSAClientCustom.jsp");
        request.setAttribute("tabChoice", "custom");
      }
    else if ("sw".equals(tab))
      {
        pageInfo.setFileName("/ecm/csa/CSAClientSW.jsp");
        request.setAttribute("tabChoice", "sw");
      }
    else
      {
        // DEFAULT for the tabChoice
        request.setAttribute("tabChoice", "general");
        pageInfo.setFileName("/ecm/csa/CSAClient.jsp");
      }
    // Sort and goto return before the bean is rebuilt, so the sort order and paging held in the
    // cached bean survive. handleEvent applies those events to the cached bean.
    if (event != null && (event.equals("sort") || event.equals("goto")))
      return super.prepareData(pageInfo);
    String targetName = request.getParameter("target");
    if (targetName == null  ||  targetName.equals(""))
      targetName = request.getParameter("client");
    // The attribute keeps the value exactly as received, before the UTF-8 decoding below.
    request.setAttribute("client", targetName);
    // A null target is left null, and the concatenated cache key then begins with "null".
    if (targetName != null)
      targetName = EncoderUtils.decodeString(targetName,"UTF-8");


    // Initialize the CACHE
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");

    // The key joins the target name and the bean class name, so each target has its own entry per
    // session. Removing the entry first means every ordinary page load discards earlier sort and
    // paging state.
    cacheMgr.removeCachedObject(session, targetName + CSAClientBean.class.getName());

    // Create the Bean
    CSAClientBean clientBean = new CSAClientBean(targetName);

    // The errors from init are published only when non-empty, so a JSP can test for the
    // attribute's presence.
    errors = clientBean.init(pageInfo);

    if (errors != null && !errors.isEmpty())
      request.setAttribute("errors", errors);

    // The new bean is stored with s_DEFAULT_INACTIVE_TIME so that later sort and goto events find
    // it under the same key.
    cacheMgr.setCachedObject(session, targetName + CSAClientBean.class.getName(), clientBean,
                s_DEFAULT_INACTIVE_TIME);
    request.setAttribute("clientBean", clientBean);

    return super.prepareData(pageInfo);
  }

  /**
   * @param pageInfo
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");

    String event = request.getParameter("event");

    if (event != null && (event.equals("sort") || event.equals("goto")))
    {
      String targetName = request.getParameter("target");
      if (targetName == null || targetName.equals(""))
        targetName = request.getParameter("client");

      CSAClientBean clientBean = (CSAClientBean) cacheMgr.getCachedObject(session,
                    targetName + CSAClientBean.class.getName());
      // If the entry has expired or was never created, the bean is rebuilt. Errors from init are
      // not published on this path.
      if (clientBean == null)
      {
        clientBean = new CSAClientBean(targetName);
        clientBean.init(pageInfo);
        cacheMgr.setCachedObject(session, targetName + CSAClientBean.class.getName(), clientBean,
                    s_DEFAULT_INACTIVE_TIME);
      }

      // "source" names the sub-table to act on. A null or unknown source changes nothing, and a
      // null "value" is ignored.
      if (event.equals("sort"))
      {
        String source = request.getParameter("source");
        String value = request.getParameter("value");
        if (source != null)
        {
          if (source.equals("rulesTable"))
          {
            CSAClientRulesBean bean = clientBean.getRulesBean();
            if (value != null)
            {
              // A non-numeric value makes parseInt throw NumberFormatException. The sort direction
              // toggles: a column whose status is "ascending" is sorted descending, and any other
              // status gives ascending. For example, a first click on an unsorted column sorts it
              // ascending, and a second click sorts it descending.
              int columnIndex = Integer.parseInt(value);
              String state = bean.getColumnSortingStatusString(columnIndex);
              bean.sort(columnIndex, (state == null || !state.equals("ascending")));
            }
          }
          else if (source.equals("customTable"))
          {
            CSAClientCustomBean bean = clientBean.getCustomBean();
            if (value != null)
            {
              int columnIndex = Integer.parseInt(value);
              String state = bean.getColumnSortingStatusString(columnIndex);
              bean.sort(columnIndex, (state == null || !state.equals("ascending")));
            }
          }
          else if (source.equals("cookiesTable"))
          {
            CSAClientCookiesBean bean = clientBean.getCookiesBean();
            if (value != null)
            {
              int columnIndex = Integer.parseInt(value);
              String state = bean.getColumnSortingStatusString(columnIndex);
              bean.sort(columnIndex, (state == null || !state.equals("ascending")));
            }
          }
          else if (source.equals("swTable"))
          {
            CSAClientSWBean bean = clientBean.getSwBean();
            if (value != null)
            {
              int columnIndex = Integer.parseInt(value);
              String state = bean.getColumnSortingStatusString(columnIndex);
              bean.sort(columnIndex, (state == null || !state.equals("ascending")));
            }
          }
        }
      }

      if (event.equals("goto"))
      {
        String value = request.getParameter("value");
        String source = request.getParameter("source");

        // A missing or empty value means rowIndex 1 with showAll false. The value "all" sets
        // showAll and leaves rowIndex at 1. A value of "26" gives start index 26 with showAll
        // false.
        int rowIndex = 1;
        boolean showAll = false;
        if (value != null && !value.equals(""))
        {
          if (value.equals("all"))
            showAll = true;
          else
          {
            rowIndex = Integer.parseInt(value);
          }
        }
        if (source != null)
        {
          if (source.equals("rulesTable"))
          {
            CSAClientRulesBean bean = clientBean.getRulesBean();
            bean.setStartIndex(rowIndex);
            bean.setShowAll(showAll);
          }
          else if (source.equals("swTable"))
          {
            CSAClientSWBean bean = clientBean.getSwBean();
            bean.setStartIndex(rowIndex);
            bean.setShowAll(showAll);
          }
          else if (source.equals("customTable"))
          {
            CSAClientCustomBean bean = clientBean.getCustomBean();
            bean.setStartIndex(rowIndex);
            bean.setShowAll(showAll);
          }
          else if (source.equals("cookiesTable"))
          {
            CSAClientCookiesBean bean = clientBean.getCookiesBean();
            bean.setStartIndex(rowIndex);
            bean.setShowAll(showAll);
          }
        }
      }
      // The bean is placed on the request so the JSP renders the updated table state.
      request.setAttribute("clientBean", clientBean);
    }

    // Other events go straight to the superclass without touching the bean.
    return super.handleEvent(pageInfo);
  }

  /* This method is used to get the page header for the page.
   *
   * @return header stirng for the page
   */
  public String getPageHeader(PageInfo info)
  {

    HttpServletRequest  request = info.getServletRequest();
    // This requires prepareData or handleEvent to have set "clientBean" first, because the code
    // dereferences it without a null check.
    CSAClientBean clientBean = (CSAClientBean) request.getAttribute("clientBean");
    ResourceBundle csaRB = NLSUtil.getBundle(CSAResourceBundle.class.getName(),
                request);

    String displayName = clientBean.getDisplayName();
    // The display name is the only argument formatted into the CSA_PAGETITLE pattern.
    String title = MessageFormat.format(csaRB.getString("CSA_PAGETITLE"), new Object[]
                  { displayName });
    return title;
  }

}
