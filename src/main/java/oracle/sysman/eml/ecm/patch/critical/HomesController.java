/*
 * Serves a page listing affected homes. handleEvent reads the "event" request parameter and runs
 * sorting, paging, refresh, search or a disclosure toggle, or redirects to a remedies page.
 * prepareData then puts an AffectedHomesBean, a CPFUtilBean, path values and the current search
 * type into request attributes. The bean under "cpfDefaultBean" links these steps: doSort and
 * doGoto store it there, prepareData reuses it, and getPageHeader reads it. The search type is
 * kept between requests in the CPFHelper cache.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.uidata.AffectedHomesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFUtilBean;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.Trace;

public class HomesController extends PageHandler
{


  
  protected PageForward handleEvent ( PageInfo pageInfo ) throws ServletException, IOException
  {
    String val = null;
    HttpServletRequest request      = pageInfo.getServletRequest();
    val = request.getParameter("event");
    
    // Runs on every request with false, before any event is handled; doRefresh repeats the call
    // with true.
    CPFHelper.checkAndResetDataForRefresh (false, pageInfo);


    // A missing or blank event skips dispatch. The first four events match after trimming, but the
    // last three must match exactly, so " show" changes nothing.
    if (val != null && !val.trim().equals("") )
    {
      if (val.trim().equals("sort") )
        doSort(pageInfo);
      else if (val.trim().equals("goto") )
        doGoto(pageInfo);      
      else if( val.trim().equals("refresh") )
        doRefresh(pageInfo);
      else if( val.trim().equals("searchHomes") )
        handleSearch(pageInfo);
      else if(val.equals("showRemediesForHome")) {
        // Returns the redirect at once, so super.handleEvent is not called for this event.
        return getPageForwarderToRemediesPage(pageInfo);
      }
      else if( val.equals("show") )
        AffectedHomesBean.setDisclosedVal(true); 
      else if( val.equals("hide") )
        AffectedHomesBean.setDisclosedVal(false);	 
      
	 }
    
    return super.handleEvent(pageInfo);        
  }


  protected PageForward prepareData( PageInfo pageInfo ) throws ServletException, IOException 
  {
    OnlineHelp.setPatchHelpTopic(pageInfo);

    AffectedHomesBean bean = null;
    CPFUtilBean uBean      = null;
    HttpServletRequest request      = pageInfo.getServletRequest();


    // A bean stored earlier in this request by doSort or doGoto is used first, so its sorted or
    // paged state is what gets displayed.
    bean = (AffectedHomesBean) request.getAttribute("cpfDefaultBean");

    if (bean == null)
      bean = CPFHelper.getAffectedHomesBean (pageInfo);
    
    uBean = CPFHelper.getCPFUtilBean (pageInfo);    
    bean.setRefreshIconURL(pageInfo);
    bean.setRefreshIconDest(pageInfo);

    request.setAttribute ("cpfDefaultBean", bean);

    request.setAttribute ("contextPath", CPFHelper.getContextPath (pageInfo));
    request.setAttribute ("imagePath", CPFHelper.getImagePath (pageInfo));
    request.setAttribute ("cpfUtilBean", uBean);

    String searchType = null, prevSearchType = null;
    String event      = request.getParameter("event");
    prevSearchType = (String) CPFHelper.getFromCache(pageInfo, "searchType");
    
    if(prevSearchType == null) prevSearchType = "allHomes";

    // A search event always selects "filterHomes", whatever searchType parameter was sent.
    if(event != null && event.trim().equals("searchHomes") ) {
      searchType = "filterHomes";
    }
    else {
      // Falls back to the cached type, then to "allHomes". Example: the cache holds "filterHomes"
      // and the request sends searchType=allHomes, so setAllHomes runs and "allHomes" is cached
      // next.
      searchType = request.getParameter("searchType");
      if(searchType == null) searchType = prevSearchType;
      // switching back to "all homes" reloads the unfiltered table
      if(!prevSearchType.equals("allHomes") && searchType.equals("allHomes"))
        setAllHomes(pageInfo);    
    }

    request.setAttribute("searchType", searchType);
    // Argument order is value then key, unlike getFromCache, which takes only the key.
    CPFHelper.putIntoCache(pageInfo, searchType, "searchType");
              
    // If no help topic is found, the page still renders: the exception is traced and shown as an
    // error message.
    try
    {
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
      Trace.displayException(h);
      CPFHelper.setErrorMessage (request, "No Help Topic", h.getMessage());
    }

    return super.prepareData(pageInfo);
  }


  private void doSort(PageInfo pageInfo)
  {
    AffectedHomesBean bean = CPFHelper.getAffectedHomesBean (pageInfo);
    CPFHelper.doSort (pageInfo, bean);

    HttpServletRequest request      = pageInfo.getServletRequest();
    request.setAttribute ("cpfDefaultBean", bean);
  }
  
  private void doGoto(PageInfo pageInfo)
  {
    AffectedHomesBean bean = CPFHelper.getAffectedHomesBean (pageInfo);
    CPFHelper.doGoto (pageInfo, bean);
    HttpServletRequest request      = pageInfo.getServletRequest();
    request.setAttribute ("cpfDefaultBean", bean);
  }


  private void doRefresh(PageInfo pageInfo)
  {    
    CPFHelper.checkAndResetDataForRefresh (true, pageInfo);
  }




  /**
   * Relies on the "cpfDefaultBean" attribute having been set, as prepareData does, before it runs.
   */
  protected String getPageHeader( PageInfo pageInfo )
  {
    String header = null;
    AffectedHomesBean bean = null;
    HttpServletRequest request      = pageInfo.getServletRequest();
    
    bean = (AffectedHomesBean) request.getAttribute("cpfDefaultBean");

    header = bean.getHeader(pageInfo);
    request.setAttribute("header" , header);
    return header;
  }

  


  private void handleSearch(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String platform   = request.getParameter("platform");
    String host       = request.getParameter("hostLov");
    String product    = request.getParameter("product");
    String version    = request.getParameter("versionLov");

    
    AffectedHomesBean bean = CPFHelper.getAffectedHomesBean (pageInfo);
    // Raw parameter values are passed, so any filter absent from the request arrives as null.
    bean.setParameters(platform, host, product, version);

    try
    {
      // Reloads the table through a database connection; an SQLException is recorded as a page
      // error message instead of being thrown.
      bean.setTableData (pageInfo, CPFHelper.getConnection (pageInfo));
    }
    catch(SQLException sqle)
    {
      CPFHelper.setErrorMessage (pageInfo, sqle);
    }
  }

  private void setAllHomes(PageInfo pageInfo)
  {
    AffectedHomesBean bean = CPFHelper.getAffectedHomesBean (pageInfo);
    // All four filters set to null make the same reload path as handleSearch return the unfiltered
    // table.
    bean.setParameters(null, null, null, null);

    try
    {
      bean.setTableData (pageInfo, CPFHelper.getConnection (pageInfo));
    }
    catch(SQLException sqle)
    {
      CPFHelper.setErrorMessage (pageInfo, sqle);
    }
  }


  
    private PageForward getPageForwarderToRemediesPage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pattern = "affected_homes:selected";
        String homeIndx = null;
        // the selected row index comes in a parameter whose name starts with the table's selection prefix
        Enumeration paramNames = request.getParameterNames();
        while(paramNames.hasMoreElements()) {
            String param = (String)paramNames.nextElement();
            // The first parameter with the selection prefix wins. If none matches, homeIndx stays
            // null and is still passed on.
            if(param.startsWith(pattern)) {
                homeIndx = request.getParameter(param);
                break;
            }
        }
        HashMap params = new HashMap();
        params.put("event", "showRemediesForHome");
        params.put("homeIndx", homeIndx);
        String servletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
        // Builds the remedies page URL from the console servlet path, carrying the event name and
        // selected home index as parameters.
        String destination = EcmUIUtil.constructURLWithPageProperties(request, servletPath, "ecm/patch/cpf/remedies", null, params);
        PageForward pageFwd = new PageForward(destination, true);
        return pageFwd;
    }
}
