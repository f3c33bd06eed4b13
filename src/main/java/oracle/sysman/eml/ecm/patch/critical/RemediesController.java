/*
 * Serves the critical-patch remedies page and its list-of-values popups. It keeps table beans in a
 * per-user cache through CPFHelper, so selections and query results carry over from one request to
 * the next. handleEvent reads the event and search option, then either redirects (to the remedy
 * detail or advisory page) or updates cached beans: it loads alerts for a host and directory,
 * builds remedies from the selected alerts, and sorts or pages a table. prepareData attaches
 * cached beans, LOV data or remedy-detail data to the request, chosen by the page file name.
 * getAndPopulateAlertsBean caches the current host and directory, which getShowRemediesUrl later
 * reads to build a link that reloads the page with the same selection.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.remedy.Remedy;
import oracle.sysman.eml.ecm.patch.critical.uidata.AffectedHomesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.AlertsBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFUtilBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.LovData;
import oracle.sysman.eml.ecm.patch.critical.uidata.OracleHomesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.RemediesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.RemedyDetailBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.RemedyListBean;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

 /** <p>Handle event for Remedies page</p>*/
 public class RemediesController extends PageHandler
{

  private static final String INIT = "init";
  private static final String DO_SEARCH = "doSearch";
  private static final String BEAN_ADVISORY_HOMES = "advHomesBean";
  private static final String BEAN_ADVISORY_HOMES_REMEDIES = "advHomesRemediesBean";

  /**
   * handles the page event and takes appropriate action.
   * @param pageInfo The PageInfo object
   * @return pageForward The PageForward object contains the destination URI and redirect/forward information
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    //get current request
    HttpServletRequest request = pageInfo.getServletRequest();

    //get the event parameter, indicate what action to take
    String event = request.getParameter("event");

    //check for data-reset & reload the page
    CPFHelper.checkAndResetDataForRefresh(false, pageInfo);

    // show by default home tab selected
    String searchOption = request.getParameter("search_option");
    // Without a search_option parameter the homes tab is assumed; the searchBy attribute tells the
    // JSP which tab to mark as selected.
    if(searchOption==null) {
      searchOption = "homes";
    }
    request.setAttribute("searchBy", searchOption);

    // process the event
    if (event == null || event.trim().equals(""))
    {
      // A request with no event is a fresh visit, so the cached alerts and remedy tables are
      // emptied and the alerts table hidden; otherwise stale rows from an earlier search would
      // reappear.
      clearAlertsList(pageInfo);
      clearRemedyList(pageInfo);
    }
    else
    {
      event = event.trim();

      // These two events return a redirect at once and skip super.handleEvent, unlike every other
      // branch.
      if (event.equals("showRemedyDetailFromHome"))
      {
        return getPageForwardToRemedyDetailPage(pageInfo);
      }
      else if (event.equals("switchSearchBy"))
      {
        return getPageForwardToRemedyAdvisoryPage(pageInfo);
      }
      else if ("show".equals(event))
      {
        // show and hide only flip the visibility flag on the cached alerts bean; its rows are left
        // as they are.
        AlertsBean alertsBean = getAlertsBean(pageInfo);
        alertsBean.setShowTable(Boolean.TRUE);
      }
      else if ("hide".equals(event))
      {
        AlertsBean alertsBean =  getAlertsBean(pageInfo);
        alertsBean.setShowTable(Boolean.FALSE);
      }
      else if (event.equals("getAlerts"))
      {
        //clear old alerts data if any
        clearAlertsList(pageInfo);
        //clear old remedy list if any
        clearRemedyList(pageInfo);
        //get alerts for the selected host/directory
        AlertsBean alertsBean = getAndPopulateAlertsBean(pageInfo, null);
        // Both tables were cleared before the query, so a failed query leaves empty tables instead
        // of the previous host's rows.
        alertsBean.setShowTable(Boolean.TRUE);
        request.setAttribute("alertsBean", alertsBean);
      }
      else if (event.equals("showRemedies"))
      {
        // show By Host
        if(searchOption!=null && searchOption.equals("homes") ){
          // The homes option rebuilds the remedy list from the alerts checked in the form; the
          // alerts option stores its result under a different request attribute,
          // remediesByHomeList.
          request.setAttribute("remedyListBean", searchRemedyByHomes(pageInfo, false));
        }else if(searchOption!=null && searchOption.equals("alerts")){
          request.setAttribute("remediesByHomeList", searchRemedyByAlerts(pageInfo, false));
        }
      }
      else if (event.equals("sort"))
      {
        String sourceTable = request.getParameter("source");
        // The source parameter names the table whose header or navigation control was used; each
        // name maps to the matching cached bean, and an unrecognised name changes nothing.
        if (sourceTable.equals("alerts_table"))
          sortAlertsTable(pageInfo);
        else if (sourceTable.equals("remedy_list_table"))
          sortRemedyListTable(pageInfo);
        else if (sourceTable.equals("remedy_detail_table"))
          sortRemedyDetailTable(pageInfo);
        else if (sourceTable.equals("oracle_homes_table"))
          sortOracleHomesTable(pageInfo);
      }

      else if (event.equals("goto"))
      {
        String sourceTable = request.getParameter("source");
        if (sourceTable.equals("alerts_table"))
          doGotoForAlertsTable(pageInfo);
        else if (sourceTable.equals("remedy_list_table"))
          doGotoForRemedyListTable(pageInfo);
        else if (sourceTable.equals("remedy_detail_table"))
          doGotoForRemedyDetailTable(pageInfo);
        else if (sourceTable.equals("oracle_homes_table"))
          doGotoForOracleHomesTable(pageInfo);
      }
      else if (event.equals("refresh"))
      {
        // Unlike the call at the top of this method, which passes false, doRefresh passes true to
        // CPFHelper.checkAndResetDataForRefresh.
        doRefresh(pageInfo);
      }
      else if (event.equals("applyPatch"))
      {
        boolean success = false;
        // The redirect to the provisioning advisor happens only when this returns true; otherwise
        // control falls through to super.handleEvent and the page is shown again.
        success = setPatchAndHomesIntoSession(pageInfo);

        if (success)
        {
          HashMap props = new HashMap();
          HashMap params = new HashMap();
          String servletPath = EMServletUtil.getConsoleServletPath(pageInfo .getServletContext());
          // The props and params maps are empty, so the destination is the paf/provisioningAdvisor
          // page with no extra parameters, reached by redirect.
          String destination = EcmUIUtil.constructURLWithPageProperties(request, servletPath, "paf/provisioningAdvisor", props, params);
          PageForward pageFwd = new PageForward(destination, true);
          return pageFwd;
        }
      }
      else if (event.equals("showRemediesForHome"))
      {
        // Passing true makes searchRemedyByHomes reload alerts for the home index in the request
        // and use all of them, rather than the checked alert rows.
        request.setAttribute("remedyListBean",searchRemedyByHomes(pageInfo, true));
      }
    }
    // Every event that did not return early ends here, including unknown event names, which change
    // nothing.
    return super.handleEvent(pageInfo);
  }

  /**
   * Prepares data for the remedies JSP page
   * @param pageInfo The PageInfo object
   * @return pageForward The PageForward object contains the destination URI and redirect/forward information
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward prepareData(PageInfo pageInfo)
                            throws ServletException,
                                   IOException
  {

      // Set the JSP specific help topic.

      OnlineHelp.setPatchHelpTopic(pageInfo);

      // A RemediesBean already placed on the request is reused; otherwise the cached one is
      // fetched or created.
      RemediesBean bean = null;
      CPFUtilBean uBean = null;

      HttpServletRequest request = pageInfo.getServletRequest();
      bean = (RemediesBean)request.getAttribute("cpfDefaultBean");
      if (bean == null)
        bean = getRemediesBean(pageInfo);
      uBean = CPFHelper.getCPFUtilBean(pageInfo);
      // These attributes are set for every page this handler serves, whichever branch below runs.
      request.setAttribute("cpfDefaultBean", bean);
      request.setAttribute("contextPath", CPFHelper.getContextPath(pageInfo));
      request.setAttribute("imagePath",  CPFHelper.getImagePath(pageInfo));
      request.setAttribute("cpfUtilBean", uBean);
      String pageName = pageInfo.getFileName();

    String event = request.getParameter("event");

      // The page file name decides what extra data is loaded; each LOV popup gets a DataObjectList
      // queried from the database.
      if (pageName.equals("ecm/patch/cpf/lov/hostLov"))
      {
    request.setAttribute("hostList", getHostList(pageInfo));
      }
      else if (pageName.equals("ecm/patch/cpf/lov/dirLov"))
      {
    request.setAttribute("dirList", getDirList(pageInfo));
      }
      else if (pageName.equals("ecm/patch/cpf/lov/alertLov"))
      {
    request.setAttribute("alertList", getAlertList(pageInfo));
      }
      else if (pageName.equals("ecm/patch/cpf/lov/versionLov"))
      {
    request.setAttribute("versionList", getVersionList(pageInfo));
      }
      else if (pageName.equals("ecm/patch/cpf/remedyDetails"))
      {
          // With no event, or with the load event, the detail tables are loaded from the database.
          // For applyPatch, the cached beans are reused as they are, without a reload.
          if(event==null || event.equals("") || event.equals("load"))
          {
            request.setAttribute("remedyDetailsBean",getAndPopulateRemedyDetailBean(pageInfo));
            request.setAttribute("oracleHomesBean", getAndPopulateOracleHomesForRemedyDetails(pageInfo));
          }
          else if(event.equals("applyPatch"))
          {
            request.setAttribute("remedyDetailsBean",getRemedyDetailBean(pageInfo));
            request.setAttribute("oracleHomesBean",getOracleHomesForRemedyDetailsBean(pageInfo));
          }
        // Labels are looked up in PatchResourceBundle with the locale taken from the request.
        ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(), request);
        request.setAttribute( "remedyText", patchRB.getString("REMEDIES") );
        // getRemedyDetailBean creates the bean when absent, so rdBean is never null. It also
        // overwrites the alertDetail attribute with the cached currentAlert value, replacing what
        // getAndPopulateRemedyDetailBean set a few lines earlier.
        RemedyDetailBean rdBean =  getRemedyDetailBean(pageInfo);
        String remedyLink = rdBean.getShowRemediesUrl(pageInfo);
        request.setAttribute("remedyLink", remedyLink);

        request.setAttribute( "selectedRemedyText", patchRB.getString("SELECTED_REMEDY") );
      }

      // Both beans are attached for every page. After getAlerts or showRemedies these are the same
      // cached instances handleEvent already placed on the request.
      request.setAttribute("alertsBean", getAlertsBean(pageInfo));
      request.setAttribute("remedyListBean", getRemedyListBean(pageInfo));

      if (event != null && event.trim().length() != 0 )
      {
        // The reload event comes from the link built by getShowRemediesUrl; host and directory are
        // restored from the cache rather than from form fields.
        if (event.equals("reload"))
        {
          request.setAttribute("hostLov", CPFHelper.getFromCache(pageInfo, "currentHost")) ;
          request.setAttribute("dirLov", CPFHelper.getFromCache(pageInfo, "currentDir")) ;
        }
      }

     try
      {
          // Always using the bottom of the method to set the JSP Help Topic
          // Please do not move the position of this part of code
          OnlineHelp.setJSPHelpTopic(pageInfo);
      }
      catch (Exception e)
      {
        // A failure while setting the help topic becomes a page error message instead of failing
        // the request.
        CPFHelper.setErrorMessage(pageInfo,e);
      }
      //forward to the jsp page
      return super.prepareData(pageInfo);
   }

  /**
   * Hides the alerts table and drops its rows, leaving the cached bean and its column headers in
   * place.
   */
  private void clearAlertsList(PageInfo pageInfo)
  {
    AlertsBean bean =  getAlertsBean(pageInfo);
    bean.setShowTable(Boolean.FALSE);
    bean.clearRowsData();
  }

  /**
   * Drops the remedy rows but keeps the cached bean, so later lookups reuse the same instance.
   */
  private void clearRemedyList(PageInfo pageInfo)
  {
    RemedyListBean bean = getRemedyListBean(pageInfo);
    bean.clearRowsData();
  }

  /**
   * Reads the cpfDefaultBean request attribute that prepareData sets, so it works only after
   * prepareData has run on this request; the header is also exposed as the header request
   * attribute.
   */
  protected  String getPageHeader(PageInfo pageInfo)
  {
    String header = null;
    RemediesBean bean = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    bean = (RemediesBean)request.getAttribute("cpfDefaultBean");
    header = bean.getHeader(pageInfo);
    request.setAttribute("header", header);

    return header;
  }

  /**
   * Lazily creates the cached AlertsBean. Column headers are set once at creation, and the cache
   * key matches the request attribute name used by the JSP.
   */
  private AlertsBean getAlertsBean(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      AlertsBean bean = (AlertsBean)CPFHelper.getFromCache(pageInfo, "alertsBean");
      if (bean == null)
      {
        bean = new AlertsBean(pageInfo);
        bean.setColumnHeaders();

        CPFHelper.putIntoCache(pageInfo, bean, "alertsBean");
      }
      return bean;
  }

  /**
   * Same lazy-creation pattern as getAlertsBean, under the remedyListBean cache key.
   */
  private RemedyListBean getRemedyListBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RemedyListBean bean = (RemedyListBean)CPFHelper.getFromCache(pageInfo, "remedyListBean");
    if (bean == null)
    {
      bean = new RemedyListBean(pageInfo);
      bean.setColumnHeaders();
      CPFHelper.putIntoCache(pageInfo, bean, "remedyListBean");
    }
    return bean;
  }

  /**
   * Host and directory come from the form unless homeIndx names a home. For example, homeIndx "2"
   * makes CPFHelper.getHome return a pair whose element 0 becomes the host and element 1 the
   * directory.
   */
  private AlertsBean getAndPopulateAlertsBean(PageInfo pageInfo,String homeIndx)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    AlertsBean bean = getAlertsBean(pageInfo);

    String host = request.getParameter("hostLov");
    String dir = request.getParameter("dirLov");

    // add selected home into AlertBean
    if(homeIndx!=null)
    {
      //call came from home tree view
      int homeIdx = -1;

      try {
        homeIdx = Integer.parseInt(homeIndx);
      }catch(Exception e){
        homeIdx = -1;
      }
      // A non-numeric homeIndx parses to -1 here, so the form values are kept; a failure in
      // getHome is reported and likewise leaves the form values.
      if(homeIdx!=-1){
        try {
          String[] homeInfo = CPFHelper.getHome(pageInfo, homeIdx);
          host = (String) homeInfo[0];
          dir = (String) homeInfo[1];
        } catch (Exception e) {
          CPFHelper.setErrorMessage(pageInfo, e);
        }
      }
    }
    request.setAttribute("hostLov", host) ;

    request.setAttribute("dirLov", dir) ;


    // These cached values feed the reload event in prepareData and the link built by
    // getShowRemediesUrl.
    CPFHelper.putIntoCache(pageInfo, host, "currentHost");
    CPFHelper.putIntoCache(pageInfo, dir, "currentDir");

    bean.setHost(pageInfo, host);
    bean.setDirectory(pageInfo, dir);

    try
    {
      // On an SQL error the message is recorded and the bean is still returned, so the page
      // renders with the error shown.
      bean.setTableData(pageInfo, CPFHelper.getConnection(pageInfo));
    }
    catch (SQLException sqle)
    {
      CPFHelper.setErrorMessage(pageInfo, sqle);
    }
    return bean;
  }

  /**
   * Builds the remedy list from alerts. With fromAffectedHome it reloads alerts for one home and
   * uses all of them; otherwise it uses the alert rows checked in the submitted form.
   */
  private RemedyListBean searchRemedyByHomes(PageInfo pageInfo, boolean fromAffectedHome)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    //read host, directory
    String host = request.getParameter("hostLov");
    String dir = request.getParameter("dirLov");

    // In this branch host and directory are cached inside getAndPopulateAlertsBean, which may
    // replace the form values with the chosen home's values.
    if(fromAffectedHome)
    {
      String homeIndx = request.getParameter("homeIndx");
      //clear old alerts data if any
      clearAlertsList(pageInfo);

      //clear old remedy list if any
      clearRemedyList(pageInfo);

      request.setAttribute("alertsBean", getAndPopulateAlertsBean(pageInfo, homeIndx));

      //set the current selected home
      AffectedHomesBean bean = CPFHelper.getAffectedHomesBean(pageInfo);
      bean.setSingleSelectedIndex(homeIndx);
    }
    else
    {
      request.setAttribute("hostLov", host) ;
      request.setAttribute("dirLov", dir) ;

      CPFHelper.putIntoCache(pageInfo, host, "currentHost");
      CPFHelper.putIntoCache(pageInfo, dir, "currentDir");
    }

    //alerts associated with selected home(s)
    AlertsBean alertsBean = getAlertsBean(pageInfo);
    // Earlier selections are cleared first so that only rows checked in this submission count.
    if(fromAffectedHome)
      alertsBean.selectAll();
    else
    {
      //clear all other selections if there are any
      alertsBean.clearPriorSelection();

      //get current set selection
      String pattern = "alerts_table:selected";
      // Each parameter whose name starts with the pattern carries a row index in its value; a
      // value "3" selects alert row 3. A non-numeric value throws NumberFormatException, which is
      // not caught in this method.
      Enumeration paramNames = request.getParameterNames();
      while (paramNames.hasMoreElements()) {
        String param =  (String)paramNames.nextElement();
        if (param.startsWith(pattern)){
          String value = (String)request.getParameter(param);
          int alertIndx = Integer.parseInt(value);
          alertsBean.setSelection(alertIndx);
        }
      }
    }

    // The remedy list bean takes the alert selections and then queries its rows; an SQL error is
    // recorded as a page message.
    RemedyListBean bean = getRemedyListBean(pageInfo);
    bean.setAlerts(pageInfo, alertsBean);

    try
    {
      bean.setTableData(pageInfo, CPFHelper.getConnection(pageInfo));
    }
    catch (SQLException sqle)
    {
      CPFHelper.setErrorMessage(pageInfo, sqle);
    }

    return bean;


  }

  /**
   * Feeds the host popup. Platform and host parameters pass through CPFHelper.delimCaretToSpace
   * before the query, and on an SQL error the list stays null while the error message is set.
   */
  private DataObjectList getHostList(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String platform = (String)request.getParameter("platform");
    String host = (String)request.getParameter("hostLov");
    if (host != null)
          host = CPFHelper.delimCaretToSpace(host);

    if (platform != null)
          platform = CPFHelper.delimCaretToSpace(platform);

    DataObjectList hostList = null;

    try
       {

      hostList = LovData.getHostLov(platform, host, pageInfo, CPFHelper.getConnection(pageInfo));
       }
       catch (SQLException e)
       {
            CPFHelper.setErrorMessage(pageInfo, e);
       }
       // The converted host is echoed back so the popup can show the current value.
       request.setAttribute("selectedHost", host);
       return hostList;
  }

  /**
   * Same pattern as getHostList for the product and version popup; the converted version is echoed
   * as selectedVersion.
   */
  private DataObjectList getVersionList(PageInfo pageInfo)
  {
       HttpServletRequest request = pageInfo.getServletRequest();
       String product = (String)request.getParameter("product");
       String version = (String)request.getParameter("versionLov");
       if (product != null)
            product = CPFHelper.delimCaretToSpace(product);
      if (version != null)
        version = CPFHelper.delimCaretToSpace(version);
      DataObjectList versionList = null;
     try
     {
          versionList = LovData.getVersionLov(product, version, pageInfo, CPFHelper.getConnection(pageInfo));
      }
      catch (SQLException e)
      {
             CPFHelper.setErrorMessage(pageInfo, e);
      }
      request.setAttribute("selectedVersion", version);
      return versionList;
  }

  /**
   * Directory popup: the directory list is filtered by the converted host and directory values.
   */
  private DataObjectList getDirList(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String host = (String)request.getParameter("hostLov");
    String dir = (String)request.getParameter("dirLov");
    if (host != null)
      host = CPFHelper.delimCaretToSpace(host);
    if (dir != null)
      dir = CPFHelper.delimCaretToSpace(dir);
    DataObjectList dirList = null;
    try          {
      dirList = LovData.getDirectoryLov(host, dir, pageInfo, CPFHelper.getConnection(pageInfo));
      }
      catch (SQLException e)
      {
        CPFHelper.setErrorMessage(pageInfo, e);
      }
      request.setAttribute("selectedDir", dir);
      return dirList;
  }

  /**
   * Alert popup: only the alertLov parameter filters the query.
   */
  private DataObjectList getAlertList(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String alert = (String)request.getParameter("alertLov");
    if (alert != null)
      alert = CPFHelper.delimCaretToSpace(alert);
    DataObjectList alertsList = null;

    try
    {
      alertsList = LovData.getAlerts(alert, pageInfo, CPFHelper.getConnection(pageInfo));
    }
    catch (SQLException e)
    {
      CPFHelper.setErrorMessage(pageInfo, e);
     }
    request.setAttribute("selectedAlert", alert);
    return alertsList;
  }

  /**
   * Each sort helper lets CPFHelper.doSort reorder the cached bean for its table, then puts that
   * bean back on the request under the name the JSP reads.
   */
  private void sortAlertsTable(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      AlertsBean bean = getAlertsBean(pageInfo);
      CPFHelper.doSort(pageInfo,bean);
      request.setAttribute("alertsBean", bean);
  }

  private void sortRemedyListTable(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      RemedyListBean bean = getRemedyListBean(pageInfo);
      CPFHelper.doSort(pageInfo,bean);
      request.setAttribute("remedyListBean", bean);
  }

  private void sortRemedyDetailTable(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      RemedyDetailBean bean = getRemedyDetailBean(pageInfo);
      CPFHelper.doSort(pageInfo,bean);
      request.setAttribute("remedyDetailsBean", bean);
  }

  private void sortOracleHomesTable(PageInfo pageInfo)
  {
       HttpServletRequest request = pageInfo.getServletRequest();
       OracleHomesBean bean = getOracleHomesForRemedyDetailsBean(pageInfo);
       CPFHelper.doSort(pageInfo,bean);
       request.setAttribute("oracleHomesBean", bean);
  }

  /**
   * Each goto helper moves the cached bean to the requested page of rows through CPFHelper.doGoto,
   * then re-attaches it under its table's attribute name.
   */
  private void doGotoForRemedyDetailTable(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      RemedyDetailBean bean = getRemedyDetailBean(pageInfo);
      CPFHelper.doGoto(pageInfo, bean);
      request.setAttribute("remedyDetailsBean", bean);
  }

  private void doGotoForOracleHomesTable(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      OracleHomesBean bean = getOracleHomesForRemedyDetailsBean(pageInfo);
      CPFHelper.doGoto(pageInfo, bean);
      request.setAttribute("oracleHomesBean", bean);
  }

  private void doGotoForAlertsTable(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      AlertsBean bean = getAlertsBean(pageInfo);
      CPFHelper.doGoto(pageInfo,bean);
      request.setAttribute("alertsBean", bean);
  }

  private void doGotoForRemedyListTable(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RemedyListBean bean = getRemedyListBean(pageInfo);
    CPFHelper.doGoto(pageInfo, bean);
    request.setAttribute("remedyListBean", bean);
  }

  // show By Alert; always yields an empty list
  private Vector searchRemedyByAlerts(PageInfo pageInfo,boolean isRequestFromAdvisoriesPage)
  {
    return new Vector();
  }

  /**
   * The RemediesBean is created once per cache and timestamped only at creation.
   */
  private RemediesBean getRemediesBean(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      RemediesBean bean = (RemediesBean)CPFHelper.getFromCache(pageInfo, "remediesBean");
      if (bean == null)
      {
      bean = new RemediesBean(pageInfo);
        bean.setTimestamp(pageInfo);
        CPFHelper.putIntoCache(pageInfo, bean, "remediesBean");
      }
      return bean;
  }

  /**
   * Queries the remedy detail rows into the cached bean; remedyIndex and homeGroupIndex are passed
   * through from the request unchanged.
   */
  private RemedyDetailBean getAndPopulateRemedyDetailBean(PageInfo pageInfo)
  {
        HttpServletRequest request = pageInfo.getServletRequest();
        RemedyDetailBean bean = getRemedyDetailBean(pageInfo);

        try
        {
          bean.setTableData(pageInfo, CPFHelper.getConnection(pageInfo));
        }
        catch (SQLException sqle)
        {
          CPFHelper.setErrorMessage(pageInfo, sqle);
        }
        request.setAttribute("alertDetail",CPFHelper.getCurrentAlertDetail(pageInfo));
        request.setAttribute("remedyIndex",request.getParameter("remedyIndex"));
        request.setAttribute("homeGroupIndex", request.getParameter("homeGroupIndex"));
        return bean;
  }

  /**
   * Besides returning the cached bean, every call sets the alertDetail, remedyIndex and
   * homeGroupIndex request attributes, so calling it has side effects on the request.
   */
  private RemedyDetailBean getRemedyDetailBean(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      RemedyDetailBean bean = (RemedyDetailBean)CPFHelper.getFromCache(pageInfo, "remedyDetailsBean");

      if (bean == null)
      {
        bean = new RemedyDetailBean(pageInfo);
        bean.setTimestamp(pageInfo);
        bean.setColumnHeaders();
        CPFHelper.putIntoCache(pageInfo, bean, "remedyDetailsBean");
      }
      request.setAttribute("alertDetail",(String)CPFHelper.getFromCache(pageInfo, "currentAlert"));
      request.setAttribute("remedyIndex",request.getParameter("remedyIndex"));
      request.setAttribute("homeGroupIndex",request.getParameter("homeGroupIndex"));
      return bean;
  }

  /**
   * Runs no query of its own; it returns the same cached bean as
   * getOracleHomesForRemedyDetailsBean.
   */
  private OracleHomesBean getAndPopulateOracleHomesForRemedyDetails(PageInfo pageInfo)
  {
    OracleHomesBean bean = getOracleHomesForRemedyDetailsBean(pageInfo);

    return bean;
  }

  /**
   * Lazily created like the other table beans, timestamped and given column headers once, under
   * the oracleHomesBean key.
   */
  private OracleHomesBean getOracleHomesForRemedyDetailsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    OracleHomesBean bean = (OracleHomesBean)CPFHelper.getFromCache(pageInfo, "oracleHomesBean");

    if (bean == null)
    {
      bean = new OracleHomesBean(pageInfo);
      bean.setTimestamp(pageInfo);
      bean.setColumnHeaders();
      CPFHelper.putIntoCache(pageInfo, bean, "oracleHomesBean");
    }

      return bean;
  }

  // refresh event handler
  private void doRefresh(PageInfo pageInfo)
  {
    // Passing true to CPFHelper.checkAndResetDataForRefresh is the only difference from the check
    // made at the start of handleEvent.
    CPFHelper.checkAndResetDataForRefresh(true, pageInfo);


  }

  private boolean setPatchAndHomesIntoSession(PageInfo pageInfo)
  {

    boolean success = false;
    return success;
  }


  private void saveParametersToSession(PageInfo pageInfo, String alert, String host, String dir)
  {
    CPFHelper.putIntoCache(pageInfo, alert, "alertLov");
    CPFHelper.putIntoCache(pageInfo, dir, "dirLov");
    CPFHelper.putIntoCache(pageInfo, host, "hostLov");
  }

  /**
   * Redirects to the remediesAdvisories page with no extra properties or parameters.
   */
  private PageForward getPageForwardToRemedyAdvisoryPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String servletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    String destination = EcmUIUtil.constructURLWithPageProperties(request,
                   servletPath,
                   "ecm/patch/cpf/remediesAdvisories",
                   null,
                   null);
    // set the page forward's second parameter(redirect) as to true
    PageForward pageFwd = new PageForward(destination,true);
    return pageFwd;
  }

  /**
   * The destination carries event=load, so prepareData reloads the detail and homes tables when
   * the detail page opens.
   */
  private PageForward getPageForwardToRemedyDetailPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String servletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    HashMap params = new HashMap();
    params.put("event","load");

    String destination = EcmUIUtil.constructURLWithPageProperties(request,
                   servletPath,
                   "ecm/patch/cpf/remedyDetails",
                   null,
                   params);
    // read selected remedy's index from table
    int remedyIdx = -1;
    // Only the first parameter matching the pattern is used; the loop stops there.
    String pattern = "remedy_list_table:selected";
    String idxStr = null;
    Enumeration paramNames = request.getParameterNames();
    while (paramNames.hasMoreElements()) {
      String param =  (String)paramNames.nextElement();
      if (param.startsWith(pattern)){
        idxStr = (String)request.getParameter(param);
        break;
      }
    }
    try {
      // If no row was selected, idxStr is null and parseInt throws. The catch records an error and
      // the cache keys below are left unchanged, but the redirect is still issued.
      remedyIdx = Integer.parseInt(idxStr);

      // set selected remedy in session
      RemedyListBean rBean = getRemedyListBean(pageInfo);
      rBean.setSingleSelectedIndex(idxStr);
      Remedy remedy = rBean.getSelectedRemedy();
      OracleHome home = rBean.getSelectedHome();
      OracleHome[] homes = new OracleHome[1];
      homes[0]=home;

      // The selected remedy, its single home wrapped in a one-element array, and the link back to
      // this page are cached under the RDB_ keys.
      CPFHelper.putIntoCache(pageInfo, remedy, "RDB_REMEDY");
      CPFHelper.putIntoCache(pageInfo,homes, "RDB_HOMES");
      CPFHelper.putIntoCache(pageInfo,getShowRemediesUrl(pageInfo), "RDB_LINK");

    }catch(Exception e){
      CPFHelper.setErrorMessage(pageInfo, e);
    }
    // set the page forward's second parameter(redirect) as to true
    PageForward pageFwd = new PageForward(destination,true);
    return pageFwd;
  }

  /**
   * Builds a URL to the REMEDIES page with search_option=homes, the cached host and directory, and
   * event=reload, each value URL-encoded as UTF-8. A null host or directory leaves its parameter
   * empty, for example hostLov=&dirLov=.
   */
  public String getShowRemediesUrl(PageInfo pageInfo) {

    String host =
      (String)CPFHelper.getFromCache(pageInfo, "currentHost");
    String dir =
      (String)CPFHelper.getFromCache(pageInfo, "currentDir");
    RemedyListBean bean = getRemedyListBean(pageInfo);

    String enc = "UTF-8";
    StringBuffer detailURL = new StringBuffer();

    detailURL.append(IntegrationManager.getPageURL(pageInfo.getServletContext(),
                                                   pageInfo.getServletRequest(),
                                                   "REMEDIES",
                                                   null));

    detailURL.append("?");
    detailURL.append("search_option=");
    detailURL.append(URLUtil.encode("homes", enc));
    detailURL.append("&hostLov=");
    if(host!=null)
      detailURL.append(URLUtil.encode(host, enc));
    detailURL.append("&dirLov=");
    if(dir!=null)
      detailURL.append(URLUtil.encode(dir, enc));
    detailURL.append("&event=");
    detailURL.append(URLUtil.encode("reload", enc));

    return detailURL.toString();

  }

}
