/*
 * Serves the monitoring-template administration pages: the template list, template delete
 * confirmations, target selection for creating a template, and the list of pending and past
 * template apply operations with its stop and delete confirmations. handleEvent picks a private
 * handler from the request path and the event name. A handler either stores a bean under the
 * "defaultBean" request attribute and returns null, so the base PageHandler renders the current
 * page, or returns a PageForward to another page name or to a full URL. State that must survive
 * between requests is kept in per-session CacheManager entries. The setup-page entry holds the
 * search bean id, sort, paging and the execution IDs for a template delete.
 * "metrics/template/pendingChanges" holds the selected execution IDs and the operation filter
 * values. "metrics/template/selectTarget" holds the target type picked in the target selector.
 * Database work runs stored procedures and queries over connections taken from ConnectionService.
 */
package oracle.sysman.eml.metrics.template;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.tmpl.data.ServiceTemplateException;
import oracle.sysman.eml.webapp.tmpl.data.TemplatePrivilegeUtils;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Handlers that return null hand control back to the base class, which then prepares data and
 * renders the page named by the current path.
 */
public class TemplatesController extends PageHandler
{
  /**
   * Most debug output is guarded by isDebugEnabled so that message strings are only built when
   * debug logging is on.
   */
  private static final Category m_log = Category.getInstance(TemplatesController.class);

  /**
   * Search definition for the template list; it is passed to SearchBean.getInstance and
   * SearchBean.getFromSession and is shared by every request this controller instance serves.
   */
  private TemplatesSearch m_search = new TemplatesSearch();
  /**
   * Search definition for the apply-operations list, used in the same way by
   * getPendingChangesSearchBean.
   */
  private PendingChangesSearch m_PendingChangesSearch = new PendingChangesSearch();
  
  /**
   * Method filterPageProperties override
   * Copies the candidates 'templateName', 'templateTargetType', 'target', 'view' and
   * 'prefillFilters' into the page properties, except for the pending changes page.
   * @param path the path string of the action requested
   * @param candidateProps the request that comes into the page system
   * @return Map properties that will be passed on to the controller for processing
   */
  public Map filterPageProperties(String path, Map candidateProps) 
    throws IllegalArgumentException
  {
    // Starts from the base class's filtered properties, so a key missing from the request keeps
    // whatever value the base class put there.
    Map properties = super.filterPageProperties(path, candidateProps);
    // The pending-changes page is excluded; its handlers read templateName, templateTargetType,
    // target and view straight from the request parameters instead.
    if (!path.equals("metrics/template/pendingChanges"))
    {
      String templateName = (String) candidateProps.get("templateName");
      String templateTargetType = (String) candidateProps.get("templateTargetType");
      String targetName = (String) candidateProps.get("target");
      String view = (String) candidateProps.get("view");
      String prefillFilters = (String) candidateProps.get("prefillFilters");
      // Only non-null values are copied, so an absent request value never overwrites an entry with
      // null.
      if (null != templateName)
        properties.put("templateName", templateName);
      if (null != templateTargetType)
        properties.put("templateTargetType", templateTargetType);
      if (null != targetName)
        properties.put("target", targetName);
      if (null != view)
        properties.put("view", view);
      if (null != prefillFilters)
        properties.put("prefillFilters", prefillFilters);
    }
    return properties;
  }

  /**
  * function to handle all the action events from the different pages
  */
  public PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // Any Throwable raised below is caught at the end and rethrown as a ServletException.
    try
    {
      PageForward pageForward = null;
      String newPage = null;
      String path = pageInfo.getPath();
  
      HttpServletRequest request = pageInfo.getServletRequest();
      Map properties = pageInfo.getProperties();
      Map queryParams = pageInfo.getQueryParams();
      // The event is read from the form parameter first; a missing or blank value falls back to
      // the query parameter, which may leave eventName null.
      String eventName = request.getParameter("event");
      if (eventName == null || eventName.trim().length()==0)
        eventName = (String) queryParams.get("event");
  
      if (m_log.isDebugEnabled())
      {
        m_log.debug("IN MONITORING TEMPLATES CONTROLLER, eventName = " + eventName);
        m_log.debug("PATH = " + path);
      }

      // On the setup page, loading, paging, sorting, refreshing, search-component events, cancels
      // and progress-page results all end in handleMainPageEvent, which rebuilds the template
      // list.
      if (path.equals("metrics/template/templatesSetup"))
      {
        //main templates setup page
        if ((eventName == null) || (eventName.trim().length() == 0) || "doLoad".equals(eventName)
            || "Submit".equals(eventName) || "Delete".equals(eventName)
            || SearchBean.isScEvent(request) || "sort".equals(eventName)
            || "goto".equals(eventName) || "Refresh".equals(eventName)
            || "cancel".equals(eventName) || "progressSuccess".equals(eventName)
            || "progressError".equals(eventName))
        {
          // These two events arrive from the apply progress page. The ProcessBean carries the
          // ApplyTemplateSettings whose template name goes into the result message.
          if ("progressSuccess".equals(eventName) ||"progressError".equals(eventName))
          {
            ProcessBean pb = ProgressPageUtils.getProcessBean(request);
            ApplyTemplateSettings applyTemplateSettings =
              (ApplyTemplateSettings) pb.getProcessingObject();
            String templateName = applyTemplateSettings.getTemplate().getName();
            TemplatesSetupData templatesSetupData = new TemplatesSetupData(pageInfo);
            ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
            if ("progressSuccess".equals(eventName))
            {
              String successMessage =
                MessageFormat.format(templMsg.getString("TEMPLATE_APPLY_CONFIRMATION_MESSAGE_2"),
                templateName);
              templatesSetupData.setShowInformationalMessage(Boolean.TRUE);
              templatesSetupData.setInformationalMessage(successMessage);
            }
            else if ("progressError".equals(eventName))
            {
              String errorMessage =
                MessageFormat.format(templMsg.getString("APPLY_TEMPLATE_ERROR_MESSAGE_SIMPLE"),
                templateName);
              templatesSetupData.setShowErrorMessage(Boolean.TRUE);
              templatesSetupData.setErrorMessage(errorMessage);
            }
            // The prepared bean is stored as defaultBean before handleMainPageEvent runs. That
            // method reuses an existing defaultBean instead of building one from the inter-page
            // message, so the success or error text survives into the rendered page.
            request.setAttribute("defaultBean", templatesSetupData);
          }//if ("progressSuccess".equals(eventName) ||"progressError".equals(eventName))
          pageForward = handleMainPageEvent(pageInfo);
        }
        //user wants to create a new template
        else if ("Create".equals(eventName))
        {
          pageForward = handleCreateTemplateEvent(pageInfo);
        }
        else if ("Edit".equals(eventName))
        {
          pageForward = handleEditTemplateEvent(pageInfo);
        }
        else if ("View".equals(eventName) || "createTemplateLike".equals(eventName)
          || "applyTemplate".equals(eventName) || "compareSettings".equals(eventName))
        {
          // These four events each lead to a URL forward built from the selected template's name
          // and type.
          pageForward = handleTemplateEvent(pageInfo);
        }
        else if ("confirmDelete".equals(eventName))
        {
          // An event that matches none of the branches leaves pageForward null, and the base
          // handler renders the setup page.
          pageForward = handleConfirmTemplateDeletionEvent(pageInfo);
        }
      }//if (path.equals("metrics/template/templatesSetup"))
      else if (path.equals("metrics/template/deleteTemplateConfirmation"))
      {
        // A null event means the confirmation page is being shown for the first time, so its text
        // is prepared before rendering.
        if (eventName == null)
        {
          pageForward = handleShowDeleteConfirmationEvent(pageInfo);
        }
        else if ("cancel".equals(eventName))
        {
          pageForward = handleCancelEvent(pageInfo);
        }
        else if ("Delete".equals(eventName))
        {
          pageForward = handleDeleteTemplateEvent(pageInfo);
        }
      }//if (path.equals("metrics/template/deleteTemplateConfirmation"))
      else if (path.equals("metrics/template/deleteTemplateConfirmationStop"))
      {
        // This variant of the confirmation page also offers to stop the template's pending apply
        // operations, using counts cached by computeTemplatePrivileges.
        if (eventName == null)
        {
          pageForward = handleShowDeleteConfirmationStopEvent(pageInfo);
        }
        else if ("cancel".equals(eventName))
        {
          pageForward = handleCancelEvent(pageInfo);
        }
        else if ("Delete".equals(eventName))
        {
          pageForward = handleDeleteTemplateEvent(pageInfo);
        }
      }//if (path.equals("metrics/template/deleteTemplateConfirmationStop"))
      else if (path.equals("metrics/template/selectTarget"))
      {
        // The first visit to the target selection page skips the null-forward check below and goes
        // straight to the base handler, with the page marked as being in its normal state.
        if (eventName == null)
        {
          request.setAttribute("nodeValue", "okNode");
          return super.handleEvent(pageInfo);
        }
        else if ("cancel".equals(eventName))
        {
          pageForward = handleCancelEvent(pageInfo);
        }
        //processing the create template event
        else if ("Continue".equals(eventName) || eventName.trim().length()==0)
        {
          pageForward = handleContinueCreateTemplateEvent(pageInfo);
        }
        //target selection initialization
        else if ("initializeTargetSelection".equals(eventName))
        {
          pageForward = handleInitializeTargetSelection(pageInfo);
        }
        // handle processing selected targets
        else if ("processSelectedTargets".equals(eventName))
        {
          // No forward is returned. The chosen target name is left in the request and its type in
          // the selectTarget cache, and the base handler re-renders the selection page.
          handleProcessSelectedTargets(pageInfo);
        }
        /*processing the web tester target choose link
          Return to requesting page
        */
        else if ("webtesterTargetSelection".equals(eventName))
        {
          pageForward = handleWebtesterTargetSelection(pageInfo);
        }
      }//else if (path.equals("metrics/template/selectTarget"))
      else if (path.equals("metrics/template/pendingChanges"))
      {
        // First loads, search-component events, the operations search and returns from a stop or
        // delete confirmation all rebuild the operations list through one handler.
        if ((eventName == null)
            || eventName.equals("doLoad") || SearchBean.isScEvent(request)
            || eventName.equals("searchTemplateOperations")
            || "cancel".equals(eventName))
        {
          pageForward = handleShowDestinationTargetsWithoutSearchComponent(pageInfo);
        }
        else if("Submit".equals(eventName))
        {
          // Submit leaves the operations page, either for the cached return URL or for the
          // template setup page.
          pageForward = handleCancelShowDestinationTargets(pageInfo);
        }
        else if ("sort".equals(eventName))
        {
          pageForward = handleSortPendingChanges(pageInfo);
        }
        else if ("goto".equals(eventName))
        {
          // Checkbox state on the current table page is written into the cache before paging. This
          // keeps selections made on earlier pages and carries them to the confirmation pages.
          updatePendingChangesForm(pageInfo);
          pageForward = handleGotoPendingChanges(pageInfo);
        }
        else if ("Refresh".equals(eventName))
        {
          pageForward = handleRefreshPendingChanges(pageInfo);
        }
        else if ("stopJobConfirmation".equals(eventName))
        {
          updatePendingChangesForm(pageInfo);
          pageForward = handleStopJobsConfirmation(pageInfo);
        }
        else if ("stopAllJobsConfirmation".equals(eventName))
        {
          // Stop all and delete all need no row selection, so the form state is not read first.
          pageForward = handleStopAllJobsConfirmation(pageInfo);
        }
        else if ("deleteJobsConfirmation".equals(eventName))
        {
          updatePendingChangesForm(pageInfo);
          pageForward = handleDeleteJobsConfirmation(pageInfo);
        }
        else if ("deleteAllJobsConfirmation".equals(eventName))
        {
          pageForward = handleDeleteAllJobsConfirmation(pageInfo);
        }
      }//if (path.equals("metrics/template/pendingChanges"))
      else if (path.equals("metrics/template/stopConfirmation"))
      {
        if (eventName == null)
        {
          // A null event on the confirmation pages just lets the base handler render the
          // confirmation.
          pageForward = null;
        }
        else if ("cancel".equals(eventName))
        {
          pageForward = handleCancelStopDeleteJobEvent(pageInfo);
        }
        else if ("stopJobs".equals(eventName))
        {
          pageForward = handleStopJobsEvent(pageInfo);
        }
      }//if (path.equals("metrics/template/stopConfirmation"))
      else if (path.equals("metrics/template/stopAllConfirmation"))
      {
        if (eventName == null)
        {
          pageForward = null;
        }
        else if ("cancel".equals(eventName))
        {
          pageForward = handleCancelStopDeleteJobEvent(pageInfo);
        }
        else if ("stopAllJobs".equals(eventName))
        {
          // Stopping all operations uses the same handler as stopping the selected ones; the
          // handler picks the execution-ID map by event name.
          pageForward = handleStopJobsEvent(pageInfo);
        }
      }//if (path.equals("metrics/template/stopAllConfirmation"))
      else if (path.equals("metrics/template/deleteConfirmation"))
      {
        if (eventName == null)
        {
          pageForward = null;
        }
        else if ("cancel".equals(eventName))
        {
          pageForward = handleCancelStopDeleteJobEvent(pageInfo);
        }
        else if ("deleteJobs".equals(eventName))
        {
          pageForward = handleDeleteJobsEvent(pageInfo);
        }
      }//if (path.equals("metrics/template/deleteConfirmation"))
      else if (path.equals("metrics/template/deleteAllConfirmation"))
      {
        if (eventName == null)
        {
          pageForward = null;
        }
        else if ("cancel".equals(eventName))
        {
          pageForward = handleCancelStopDeleteJobEvent(pageInfo);
        }
        else if ("deleteAllJobs".equals(eventName))
        {
          // Deleting all past operations likewise shares the handler used for deleting the
          // selected ones.
          pageForward = handleDeleteJobsEvent(pageInfo);
        }
      }//if (path.equals("metrics/template/deleteAllConfirmation"))
      else
      {
        // An unknown path is logged, and the ServletException thrown here is caught below and
        // replaced by the generic one.
        m_log.error("Invalid URL: No controller for corresponding path \"" + path + "\"");
        throw new ServletException("Invalid URL: No controller for corresponding path \"" + path +
          "\"");
      }
      // A null pageForward means the current page should be rendered, which the base class does.
      if (null != pageForward)
        return pageForward;
      //calling the super class to process the request
      return super.handleEvent(pageInfo);
    }
    catch (Throwable t)
    {
      // The original exception is only logged. The caller receives a ServletException with a fixed
      // message and no cause attached.
      m_log.error("Fatal Error! Caught unexpected exception", t);
      String message = "error!";
      throw new ServletException(message);
    }
  }

  //method to get the page header as per the page
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    String fileName = pageInfo.getFileName();
    String pageHeader = "";
    ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    if ("metrics/template/templatesSetup".equals(fileName))
    {
      pageHeader = templMsg.getString("SETUP_HEADER");
    }
    else if ("metrics/template/deleteTemplateConfirmation".equals(fileName) ||
      "metrics/template/deleteTemplateConfirmationStop".equals(fileName))
    {
      pageHeader = templMsg.getString("DELETE_CONFIRMATION_HEADER");
    }
    else if ("metrics/template/selectTarget".equals(fileName))
    {
      pageHeader = templMsg.getString("SELECT_TARGET_HEADER");
    }
    else if ("metrics/template/pendingChanges".equals(fileName))
    {
      pageHeader = templMsg.getString("APPLY_OPERATIONS_HEADER_SIMPLE");
    }
    else if ("metrics/template/stopConfirmation".equals(fileName))
    {
      pageHeader = templMsg.getString("STOP_PENDING_APPLY_OPERATIONS_HEADER");
    }
    else if ("metrics/template/stopAllConfirmation".equals(fileName))
    {
      pageHeader = templMsg.getString("STOP_ALL_PENDING_APPLY_OPERATIONS_HEADER");
    }
    else if ("metrics/template/deleteConfirmation".equals(fileName))
    {
      pageHeader = templMsg.getString("DELETE_PAST_APPLY_OPERATIONS_PAGE_HEADER");
    }
    else if ("metrics/template/deleteAllConfirmation".equals(fileName))
    {
      pageHeader = templMsg.getString("DELETE_ALL_PAST_APPLY_OPERATIONS_PAGE_HEADER");
    }

    request.setAttribute("pageHeader", pageHeader);

    return pageHeader;
  }//end method getPageHeader

  //override of method prepareData
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // Every page handled here gets the integrated related links and the setup tabs before the base
    // class prepares the rest.
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String path = pageInfo.getPath();

    addIntegratedRelatedLinks(pageInfo, "TEMPLATE_MAIN_SETUP_PAGE");

    Link[] links = AdminData.getSetupTabs(request);
    request.setAttribute("setupLinks", links);
    // Only the setup, target selection and pending-changes pages set their own help topic; the
    // other pages keep whatever topic is already set.
    if ("metrics/template/templatesSetup".equals(path))
      Help.setHelpTopic(request, "oem_admin_cs_mon_temp");
    else if ("metrics/template/selectTarget".equals(path))
      Help.setHelpTopic(request, "oem_admin_cs_mon_temp_sel_targ");
    else if ("metrics/template/pendingChanges".equals(path))
      Help.setHelpTopic(request, "oem_admin_cs_mon_temp_pend_apply");

    return super.prepareData(pageInfo);
  }


  /**
   * Looks up the CacheManager service from the servlet context on each call; entries are per
   * session and keyed by cache name, and callers treat a null result as absent or expired data.
   */
  protected static Object getCachedObject(ServletContext servletContext, HttpSession session, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
      CacheManager.class.getName());
    String cacheNameToUse = cacheName;
    Object object = cacheMgr.getCachedObject(session, cacheNameToUse);
    return object;
  }

  /**
   * Drops the named session cache entry so that the next read of the page data starts from the
   * database.
   */
  protected static void resetCachedObject(ServletContext servletContext, HttpSession session, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
      CacheManager.class.getName());
    cacheMgr.resetCachedObject(session, cacheName);
  }

  /**
   * Stores the object under the name for the session; every caller in this class passes
   * Long.MAX_VALUE as the inactivity limit.
   */
  protected static void setCachedObject(ServletContext servletContext, HttpSession session, String cacheName, Object cacheData, long maxInactiveTime)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
      CacheManager.class.getName());

    cacheMgr.setCachedObject(session, cacheName, cacheData, maxInactiveTime);
  }

  /**
    * method to handle the template main setup event
    *
    * @return the PageForward object for the main templates setup page
    */
  private PageForward handleMainPageEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleMainPageEvent: IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    String path = pageInfo.getPath();
    Map properties = pageInfo.getProperties();
    Map queryParams = pageInfo.getQueryParams();

    GenDataObjectList list = null;
    String searchBeanId = null;

    String eventName = request.getParameter("event");
    if (m_log.isDebugEnabled())
      m_log.debug("eventName: " + eventName);
    // The setup-page cache is a HashMap that holds, among others, the keys "templatesSearch",
    // "templates", "value" and "state".
    String cacheName = TemplatesSetupData.getCacheName();
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);

    //check if search was done. It does for next/prev and sort events.
    searchBeanId = request.getParameter("SCPNIN");
    if (cacheData != null)
    {
      if (null == searchBeanId)
      {
        searchBeanId = (String) cacheData.get("templatesSearch");
        if (m_log.isDebugEnabled())
          m_log.debug("searchBeanId from cache= " + searchBeanId);
      }

      //clean up required data from session for "Refresh" and "Submit" events
      if ("Refresh".equals(eventName) || "Submit".equals(eventName))
      {
        resetCachedObject(context, session, cacheName);
      }
    }

    
    // A bean may already be present from the progress-result branch of handleEvent; in that case
    // the inter-page message is not examined.
    TemplatesSetupData templatesSetupData = (TemplatesSetupData)request.getAttribute("defaultBean");
    if (templatesSetupData == null)
    {
      templatesSetupData = new TemplatesSetupData(pageInfo);
      //examine the InterPageMessage for any informational messages
      InterPageMessage interPageMsg = MessageManager.peekMessage(request);
      if (interPageMsg != null)
      {
        Object body = interPageMsg.getBody();
        if (body instanceof Map)
        {
          Map templateIPM = (Map) body;
          // A search id that came with the message is used only when neither the request nor the
          // cache provided one.
          if (searchBeanId == null)
          {
            searchBeanId = (String) templateIPM.get("searchBeanId");
          }
          String errorMessage = (String) templateIPM.get("errorMessage");
          Boolean showError = (Boolean) templateIPM.get("showError");
          Boolean showInformation = (Boolean) templateIPM.get("showInformation");
          //set the informational message
          Template templateModelBean = (Template)templateIPM.get("templateModelBean");
          // When a template model bean came with the message, a set showError flag makes the text
          // appear as an informational message. Without a model bean, showError shows it as an
          // error and showInformation shows it as information.
          if (templateModelBean != null)
          {
            if (Boolean.TRUE == showError)
            {
              templatesSetupData.setShowInformationalMessage(Boolean.TRUE);
            }
            // A null or empty text leaves the bean's own default message in place.
            if ((errorMessage != null) && (!"".equals(errorMessage)))
              templatesSetupData.setInformationalMessage(errorMessage);
          }
          else if (Boolean.TRUE == showError)
          {
            templatesSetupData.setShowErrorMessage(Boolean.TRUE);
            if ((errorMessage != null) && (!"".equals(errorMessage)))
              templatesSetupData.setErrorMessage(errorMessage);
          }
          else if (Boolean.TRUE == showInformation)
          {
            templatesSetupData.setShowInformationalMessage(Boolean.TRUE);
            if ((errorMessage != null) && (!"".equals(errorMessage)))
              templatesSetupData.setInformationalMessage(errorMessage);
          }
          MessageManager.consumeMessage(request);
        }
      }//if (interPageMsg != null)
      //set the default bean
      request.setAttribute("defaultBean", templatesSetupData);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("cacheName: " + cacheName);

    // The sort column and direction are stored in the cache map, and blank values are stored as
    // null. Nothing is stored when no cache exists.
    if ("sort".equals(eventName))
    {
      String sortValue = request.getParameter("value");
      String sortState = request.getParameter("state");
      if (m_log.isDebugEnabled())
      {
        m_log.debug("sortValue: " + sortValue);
        m_log.debug("sortState: " + sortState);
      }
      if (cacheData != null)
      {
        if ((sortValue != null) && (sortValue.trim().length() > 0))
        {
          m_log.debug("setting non null sort value for table");
          cacheData.put("value", sortValue);
        }
        else
        {
          m_log.debug("setting null sort value for table");
          cacheData.put("value", null);
        }

        if ((sortState != null) && (sortState.trim().length() > 0))
        {
          m_log.debug("setting non null sort state for table");
          cacheData.put("state", sortState);
        }
        else
        {
          m_log.debug("setting null sort state for table");
          cacheData.put("state", null);
        }

      }
    }
    // The goto value is either "all" or a one-based row number. Any other text sets start to 0,
    // which matches neither branch below, so paging stays as it was.
    if ("goto".equals(eventName))
    {
      int start = -1;
      boolean showAll = false;
      String value = request.getParameter("value");
      if (value != null && value.equals("all"))
      {
        showAll = true;
      }
      else
      {
        try
        {
          start = Integer.parseInt(value);
        }
        catch (Exception ex)
        {
          //ignore and set start to 0
          start = 0;
        }
      }

      if (cacheData != null)
      {
        list = (GenDataObjectList)cacheData.get("templates");
        if (list == null)
        {
          if (m_log.isDebugEnabled())
            m_log.debug("list for table is null!!");
        }
        else
        {
          // The one-based value becomes a zero-based start; for example, value "26" sets the start
          // to 25 and turns on piecemeal fetching.
          if (start > 0)
          {
            list.setStart(start - 1);
            list.setPieceMeal(true);
          }
          else if (showAll)
          {
            list.setShowAll(true);
          }
        }
        // The map is stored back even when the list was missing, which keeps the entry alive with
        // the unlimited inactivity time.
        setCachedObject(context, session, cacheName, cacheData, Long.MAX_VALUE);
      }
    }

    // if the user hit okay on the record search popup, we
    // will remove the list from the cache so that the search
    // will pull objects from the database.

    if ("SCPES".equals(eventName))
    {
      resetCachedObject(context, session, cacheName);
    }

    //get the search bean and use it to set the templates in the
    //TemplatesSetupData bean
    SearchBean tSearchBean = getTemplatesSearchBean(searchBeanId, pageInfo);
    templatesSetupData.getTemplates(tSearchBean.getSqlStatement());

    //store the search in the cache
    if ("SCPES".equals(eventName))
    {
      // After the reset and reload above, the cache entry is read again and the search id is added
      // to it, so later sort and paging events find the same search.
      cacheData = (HashMap) getCachedObject(context, session, cacheName);
      cacheData.put("templatesSearch", searchBeanId);
      setCachedObject(context, session, cacheName, cacheData, Long.MAX_VALUE);
    }

    request.setAttribute("defaultBean", templatesSetupData);
    // The admin side navigation bean is needed by the setup page's layout and is set on each path
    // that renders this page.
    AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
    request.setAttribute("adminSideNavBean", adminSideNavData);

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleMainPageEvent: OUT");
    return null;
  }//end method handleMainPageEvent

  /**
  * handles the view, create like, apply and compare settings events
  * @return the PageForward object for the template named selected
  */
  private PageForward handleTemplateEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleTemplateEvent: IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String eventName = request.getParameter("event");
    // Name and type come either from the "source" row id or from the selected row of the templates
    // table.
    String templateName = getSelTemplateName(request);
    String templateTargetType = getSelTemplateType(request);
    String forwardURL = null;
    HashMap properties = new HashMap();
    properties.put("templateName", templateName);
    properties.put("templateTargetType", templateTargetType);

    // For viewing or creating a template like the selected one, the cached service-template data,
    // the cached template model bean and the wizard's cache are cleared. The wizard then loads
    // fresh data for this template and mode.
    if ("View".equals(eventName) || "createTemplateLike".equals(eventName))
    {
      String mode = null;
      if ("View".equals(eventName))
      {
        properties.put("mode", "view");
        mode = "view";
      }
      else if ("createTemplateLike".equals(eventName))
      {
        properties.put("mode", "createLike");
        mode = "createLike";
      }
      
      TemplatePrivilegeUtils.
        resetCreateServiceTemplateCacheMap(request, templateTargetType);
        
      MonitoringSettingsUtil.resetCachedTemplateModelBean(context, request,
        templateName, templateTargetType, mode);
      
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());
      // The wizard's cache name is derived from the same properties (name, type and mode) that go
      // into the forward URL, so this clears exactly the entry the wizard will use.
      String cacheName =
        TemplatesWizardController.getCacheName(properties);
      cacheMgr.resetCachedObject(request.getSession(), cacheName);

      // The forward goes to a full URL with name, type and mode as parameters; apply and compare
      // pass only name and type and clear no caches.
      forwardURL = URLUtil.getURL(
        ServletUtil.getServletContextPath(request, "metrics/template/general"), properties, null);
    }

    else if ("applyTemplate".equals(eventName))
    {
      forwardURL = URLUtil.getURL(
        ServletUtil.getServletContextPath(request, "metrics/template/applyGeneral"), properties, null);
    }
    else if ("compareSettings".equals(eventName))
    {
      forwardURL = URLUtil.getURL(
        ServletUtil.getServletContextPath(request, "metrics/template/compareSettings"),
        properties, null);
    }
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleTemplateEvent: OUT");
    // URL-based forwards in this class use the two-argument constructor with true, while page-name
    // forwards use the one-argument form.
    return new PageForward(forwardURL, true);
  }//end method handleTemplateEvent

  /**
  * handler method for the event to navigate to the edit page for a particular template
  * @return the PageForward object for the edit page, or null to stay on the main templates setup page
  */
  private PageForward handleEditTemplateEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleEditTemplateEvent: IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    ResourceBundle tmplBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    String templateName = getSelTemplateName(request);
    String templateTargetType = getSelTemplateType(request);
    
    // Only the literal "false" triggers the database privilege check. Any other value, including a
    // missing parameter, keeps the user on the setup page with the warning built below.
    String isTemplatePublic = isSelTemplatePublic(request);
    if ("false".equals(isTemplatePublic))
    {
      return computeTemplatePrivileges(pageInfo, "Edit");
    }

    TemplatesSetupData templatesSetupData = new TemplatesSetupData(pageInfo);
    templatesSetupData.setShowWarningMessage(Boolean.TRUE);
    templatesSetupData.setWarningMessage(MessageFormat.format(
      tmplBundle.getString("EDIT_NON_PUBLIC_TEMPLATE_ERROR_MESSAGE"),
      templateName));

    String cacheName = TemplatesSetupData.getCacheName();
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    String searchBeanId = request.getParameter("SCPNIN");
    // The current search is kept so that the re-rendered list shows the same filtered rows as
    // before.
    if (cacheData != null)
      if (null == searchBeanId)
      {
        searchBeanId = (String) cacheData.get("templatesSearch");
        if (m_log.isDebugEnabled())
          m_log.debug("searchBeanId from cache= " + searchBeanId);
      }

    SearchBean tSearchBean = getTemplatesSearchBean(searchBeanId, pageInfo);
    templatesSetupData.getTemplates(tSearchBean.getSqlStatement());

    request.setAttribute("defaultBean", templatesSetupData);
    AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
    request.setAttribute("adminSideNavBean", adminSideNavData);

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleEditTemplateEvent: OUT");
    // Returning null renders the setup page with the warning.
    return null;
  }//end method handleEditTemplateEvent
  
  private PageForward handleShowDeleteConfirmationEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleShowDeleteConfirmationEvent: IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    // The template name reaches the properties through filterPageProperties, which copies it from
    // the request.
    String templateName = (String)properties.get("templateName");
    
    ResourceBundle tmplBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    String confirmationString = MessageFormat.format(
        tmplBundle.getString("DELETE_CONFIRMATION_TEXT"),
        templateName);

    // The confirmation page reads its text from the "viewBean" map.
    HashMap viewBean = new HashMap(1);
    viewBean.put("confirmationString", confirmationString);

    request.setAttribute("viewBean", viewBean);

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleShowDeleteConfirmationEvent: OUT");
  return null;
  }

  private PageForward handleShowDeleteConfirmationStopEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleShowDeleteConfirmationStopEvent: IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    Boolean showTip = Boolean.FALSE;
    HashMap viewBean = new HashMap();
    
    ResourceBundle tmplBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    String templateName = (String)properties.get("templateName");
    
    String cacheName = TemplatesSetupData.getCacheName();
    // computeTemplatePrivileges stores the two counts as strings in the setup cache before
    // forwarding here, so both keys are expected to be present.
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    String pendingChangesPriv = (String)cacheData.get("pendingChangesPriv");
    String pendingChangesNoPriv = (String)cacheData.get("pendingChangesNoPriv");
    // A tip is added only when some pending operations could not be matched to the user's
    // privileges; for example, priv "3" and noPriv "2" produce a message about 3 operations and a
    // tip about 2.
    if (new Integer(pendingChangesNoPriv).intValue() > 0)
    {
      showTip = Boolean.TRUE;
      //set the tip message
      String tip = MessageFormat.format(
        tmplBundle.getString("DELETE_TEMPLATE_CONFIRMATION_TIP"),
        templateName, pendingChangesNoPriv);
      viewBean.put("tip", tip);
    }

    String confirmationString = MessageFormat.format(
      tmplBundle.getString("DELETE_TEMPLATE_CONFIRMATION_MESSAGE"),
      templateName, pendingChangesPriv);
    String checkBoxLabel = MessageFormat.format(
      tmplBundle.getString("STOP_ALL_APPLY_OPERATIONS_CHECKBOX_LABEL"),
      templateName);

    viewBean.put("confirmationString", confirmationString);
    viewBean.put("checkBoxLabel", checkBoxLabel);
    // The stop-operations checkbox starts checked, so the default delete also stops the pending
    // operations the user may stop.
    viewBean.put("checked", Boolean.TRUE);
    viewBean.put("showTip", showTip);
    request.setAttribute("viewBean", viewBean);

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleShowDeleteConfirmationStopEvent: OUT");
    return null;
  }

  private PageForward handleDeleteTemplateEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleDeleteTemplateEvent: IN");

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    Map properties = pageInfo.getProperties();
    PageForward pageForward = null;
    Boolean stopPendingChanges = Boolean.TRUE;
    ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String templateName = (String) properties.get("templateName");
    String templateTargetType = (String) properties.get("templateTargetType");
    // An HTML checkbox that is unchecked sends no parameter at all, so null means the user chose
    // not to stop pending operations.
    String stopPendingChangesString = request.getParameter("stopPendingChanges");

    //since stopPendingChangesString is null means check box was turned off
    if (stopPendingChangesString == null)
    {
      stopPendingChanges = Boolean.FALSE;
    }

    // Comparing Boolean objects by identity works here because stopPendingChanges only ever holds
    // the Boolean.TRUE or Boolean.FALSE constants.
    if (stopPendingChanges == Boolean.FALSE)
    {
      TemplatesSetupData templatesSetupData = new TemplatesSetupData(pageInfo);
      // deleteTemplate reports failure by returning the exception instead of throwing it; null
      // means the template was deleted.
      Exception exception = templatesSetupData.deleteTemplate(templateName, templateTargetType);
      if (exception == null)
      {
        templatesSetupData.setShowInformationalMessage(Boolean.TRUE);
        templatesSetupData.setInformationalMessage(MessageFormat.format(
          templMsg.getString("TEMPLATE_SUCCESSFULLY_DELETED_INFO_MESSAGE"), templateName));

        String cacheName = TemplatesSetupData.getCacheName();
        // After a delete the cached list is stale, so it is dropped and the setup page reloads the
        // templates.
        resetCachedObject(context, session, cacheName);
      }
      else
      {
        String errorMessage = null;
        // Database error 20775 is reported with the does-not-exist message and 20221 with the
        // insufficient-privileges message. Other SQL errors show the driver's text, and non-SQL
        // exceptions leave the message null.
        if (exception instanceof SQLException)
        {
          int errorCode = ((SQLException) exception).getErrorCode();
          if (errorCode == 20775)
          {
            errorMessage = MessageFormat.format(
              templMsg.getString("TEMPLATE_DOES_NOT_EXIST_ERROR_MESSAGE"), templateName);
          }
          else if (errorCode == 20221)
          {
            errorMessage = MessageFormat.format(
              templMsg.getString("INSUFFICIENT_PRIVILEGES_DELETE_ERROR_MESSAGE"), templateName);
          }
          else
          {
            errorMessage = exception.getMessage();
          }
        }

        templatesSetupData.setShowErrorMessage(Boolean.TRUE);
        templatesSetupData.setErrorMessage(errorMessage);
      }

      request.setAttribute("defaultBean", templatesSetupData);
      // Forwarding with empty properties and query parameters keeps the deleted template's name
      // and type from reaching the setup page.
      pageForward = new PageForward("metrics/template/templatesSetup");
      pageForward.setForwardProperties(new HashMap());
      pageForward.setForwardQueryParams(new HashMap());
    }
    else
    {
      pageForward = handleDeleteTemplateStopJobs(pageInfo);
    }

    return pageForward;
  }//end method handleDeleteTemplateEvent

  /**
   * Deletes the template and then stops its pending apply operations in one connection, reporting
   * how many stops succeeded or were refused.
   */
  private PageForward handleDeleteTemplateStopJobs(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    String searchBeanId = null;
    SearchBean tSearchBean = null;
    HashMap executionIDs = null;
    String query = null;
    PageForward pageForward = null;
    
    TemplatesSetupData templatesSetupData = new TemplatesSetupData(pageInfo);
    ResourceBundle templateBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String templateName = (String) properties.get("templateName");
    String templateTargetType = (String) properties.get("templateTargetType");
    
    searchBeanId = request.getParameter("SCPNIN");
    String cacheName = TemplatesSetupData.getCacheName();
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);

    // Without the setup cache the execution IDs collected at confirmation time are gone, so the
    // user is sent back to the list with the session-expired error.
    if (cacheData == null)
    {
      String errorMessage = templateBundle.getString("PENDING_CHANGES_SESSION_EXPIRED");
      templatesSetupData.setErrorMessage(errorMessage);
      templatesSetupData.setShowErrorMessage(Boolean.TRUE);
      tSearchBean = getTemplatesSearchBean(searchBeanId, pageInfo);
      templatesSetupData.getTemplates(tSearchBean.getSqlStatement());

      request.setAttribute("defaultBean", templatesSetupData);
      AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
      request.setAttribute("adminSideNavBean", adminSideNavData);

      //return to template main page
      pageForward = new PageForward("metrics/template/templatesSetup");
      pageForward.setForwardProperties(new HashMap());
      pageForward.setForwardQueryParams(new HashMap());
      return pageForward;
    }
    if (cacheData != null)
    {
      if (null == searchBeanId)
      {
        searchBeanId = (String) cacheData.get("templatesSearch");
        if (m_log.isDebugEnabled())
          m_log.debug("searchBeanId from cache= " + searchBeanId);
      }
    }

    // This map was filled by computeTemplatePrivileges with the execution IDs the user may stop,
    // keyed and valued by the same ID.
    executionIDs = (HashMap) cacheData.get("deleteTemplateExecutionIDsMap");
    Collection executionIDsCollection = executionIDs.values();
    String[] executionIDsArray = new String[executionIDs.size()];
    executionIDsCollection.toArray(executionIDsArray);

    OracleConnection connection = null;
    OracleCallableStatement stmt = null;
    ConnectionService connectionService = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    Exception ex = null;
    String errMsg = "";
    ResultSet noPrivileges = null;
    ResultSet alreadyExecuting = null;
    int noPrivilegesNum = 0;
    int alreadyExecutingNum = 0;
    boolean deleteSuccessful = false;
    boolean stopSuccessful = false;

    try 
    {
      connection = (OracleConnection)connectionService.getConnection(request);
      //delete the template
      stmt = (OracleCallableStatement) connection.prepareCall(
        "begin mgmt_template.delete_template(?,?); end;");
      stmt.clearParameters();
      stmt.setString(1, templateTargetType);
      stmt.setString(2, templateName);
      stmt.execute();
      deleteSuccessful = true;
      stmt.close();

      //stop the operations related to the deleted template
      stmt = (OracleCallableStatement) connection.prepareCall(
        "begin mgmt_target_update.stop_executions(?,?,?); end;");

      // The IDs are passed as a database array of the MGMT_JOB_GUID_ARRAY type, built from the
      // string array.
      ArrayDescriptor executionIDsArrayDesc = ArrayDescriptor.createDescriptor(
        "MGMT_JOB_GUID_ARRAY", connection);
      ARRAY executionIDsARRAY = new ARRAY(executionIDsArrayDesc, connection, executionIDsArray);
      stmt.clearParameters();
      stmt.setArray(1, executionIDsARRAY);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.execute();
      // stopSuccessful marks that the stop call itself returned, so the error branch can tell
      // which of the two steps failed.
      stopSuccessful = true;

      // The second out cursor lists executions the user may not stop and the third lists
      // executions already running; only their row counts are used.
      noPrivileges = (ResultSet)stmt.getCursor(2);
      while (noPrivileges != null && noPrivileges.next())
      {
        noPrivilegesNum++;
      }
      alreadyExecuting = (ResultSet)stmt.getCursor(3);
      while (alreadyExecuting != null && alreadyExecuting.next())
      {
        alreadyExecutingNum++;
      }
    }
    catch (Exception e)
    {
      ex = e;
      String errorMessage = e.getMessage();
      m_log.debug("errorMessage = "+errorMessage);
      m_log.error(errorMessage, e);
    }
    finally
    {
      // Both cursors and then the statement and connection are closed whether or not an exception
      // occurred.
      JDBCUtil.close(noPrivileges);
      JDBCUtil.close(alreadyExecuting);
      JDBCUtil.close(connection, stmt);
    }//end finally

    if (ex == null)
    {
      String confirmationMessage = MessageFormat.format(
        templateBundle.getString("TEMPLATE_SUCCESSFULLY_DELETED_INFO_MESSAGE"), templateName);
      // With no refused and no running executions, the success text is appended to the delete
      // message.
      if (noPrivilegesNum == 0 && alreadyExecutingNum == 0)
      {
        confirmationMessage += " " + templateBundle.getString(
          "STOP_APPLY_OPERATIONS_RESULT_INFO_SUCCESS");
      }
      else
      {
        if (noPrivilegesNum > 0)
        {
          confirmationMessage += " " + MessageFormat.format(
            templateBundle.getString("STOP_APPLY_OPERATIONS_RESULT_INFO_NO_PRIV"),
            String.valueOf(noPrivilegesNum));
        }
        if (alreadyExecutingNum > 0)
        {
          confirmationMessage += " " + MessageFormat.format(
            templateBundle.getString("STOP_APPLY_OPERATIONS_RESULT_INFO_ALREADY_EXECUTING"),
            String.valueOf(alreadyExecutingNum));
        }

        if (noPrivilegesNum > 0 || alreadyExecutingNum > 0)
        {
          // The rest counts as stopped: for example, 5 IDs with 1 refused and 1 already running
          // give 3 successful stops.
          int successfulStopOperations = executionIDs.size() - noPrivilegesNum - alreadyExecutingNum;
          if (successfulStopOperations > 0)
          {
            confirmationMessage += " " + MessageFormat.format(
              templateBundle.getString("STOP_APPLY_OPERATIONS_RESULT_INFO_REMAINING_SUCCESS"),
              String.valueOf(successfulStopOperations));
          }
        }
      }//else not all successful

      templatesSetupData.setInformationalMessage(confirmationMessage);
      templatesSetupData.setShowInformationalMessage(Boolean.TRUE);
      // The list after a delete is loaded with this fixed query instead of the saved search. It
      // counts, per template, the distinct pending operation and destination pairs, and the (+)
      // outer joins keep templates without matches, with a null count.
      templatesSetupData.getTemplates(
        "SELECT t.template_guid,       t.template_name as template_name,       t.target_type as target_type,       t.is_public as is_public,       t.owner as owner,       t.created_date as created_date,       t.last_updated_date as last_updated_date,       t.last_updated_by as last_updated_by,       c.count as count  FROM mgmt_templates t,       (SELECT source_target_guid,               count(*) count          FROM (SELECT DISTINCT dat.source_target_guid,                                dat.operation_guid,                                det.destination_target_guid                  FROM mgmt_update_operations_data dat,                       mgmt_update_operations_details det,                       mgmt_targets tgt,                        (SELECT target_guid, target_name                           FROM mgmt_targets                          WHERE target_type = 'oracle_emd') emd                  WHERE dat.operation_guid = det.operation_guid                   AND det.destination_target_guid = tgt.target_guid                   AND det.agent_guid = emd.target_guid (+)                    AND dat.data_set_type = 4                   AND det.execution_status IN (1,2,6))      GROUP BY source_target_guid) c WHERE t.template_guid = c.source_target_guid(+)");

      //reset the cache
      resetCachedObject(context, session, cacheName);
    }
    else
    {
      String errorMessage = null;
      // The message names the first step that did not complete: the delete, then the stop; if both
      // completed, the failure came from reading the cursors and a generic message is shown.
      if (!deleteSuccessful)
      {
        errorMessage = MessageFormat.format(
          templateBundle.getString("DELETE_TEMPLATE_STOP_JOBS_ERROR_MESSAGE"), templateName);
      }
      else if (!stopSuccessful)
      {
        errorMessage = MessageFormat.format(
          templateBundle.getString("DELETE_TEMPLATE_STOP_JOBS_ERROR_MESSAGE_2"), templateName);
      }
      else
      {
        //some exception happened 
        ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        errorMessage = mntrBundle.getString("ERR_OCCUR");
      }

      templatesSetupData.setErrorMessage(errorMessage);
      templatesSetupData.setShowErrorMessage(Boolean.TRUE);
      tSearchBean = getTemplatesSearchBean(searchBeanId, pageInfo);
      templatesSetupData.getTemplates(tSearchBean.getSqlStatement());
    }

    request.setAttribute("defaultBean", templatesSetupData);
    AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
    request.setAttribute("adminSideNavBean", adminSideNavData);

    //return to template main page
    pageForward = new PageForward("metrics/template/templatesSetup");
    pageForward.setForwardProperties(new HashMap());
    pageForward.setForwardQueryParams(new HashMap());
    return pageForward;
  }
  
  private PageForward handleConfirmTemplateDeletionEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleConfirmTemplateDeletionEvent: IN");
      
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    ResourceBundle tmplBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    String templateName = getSelTemplateName(request);
    String templateTargetType = getSelTemplateType(request);
    // Same flow as the edit handler: a non-public template goes to the privilege check, which also
    // gathers the pending operations for the delete confirmation.
    String isTemplatePublic = isSelTemplatePublic(request);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("templateName = "+templateName);
      m_log.debug("templateTargetType = "+templateTargetType);
      m_log.debug("isTemplatePublic = "+isTemplatePublic);
    }
    
    if ("false".equals(isTemplatePublic))
    {
      return computeTemplatePrivileges(pageInfo, "confirmDelete");
    }
    
    TemplatesSetupData templatesSetupData = new TemplatesSetupData(pageInfo);
    templatesSetupData.setShowWarningMessage(Boolean.TRUE);
    // The warning comes from DELETE_NON_PUBLIC_TEMPLATE_ERROR_MESSAGE, and the list is re-rendered
    // with the current search.
    templatesSetupData.setWarningMessage(MessageFormat.format(
      tmplBundle.getString("DELETE_NON_PUBLIC_TEMPLATE_ERROR_MESSAGE"),
      templateName));
    
    String cacheName = TemplatesSetupData.getCacheName();
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    String searchBeanId = request.getParameter("SCPNIN");
    if (cacheData != null)
      if (null == searchBeanId)
      {
        searchBeanId = (String) cacheData.get("templatesSearch");
        if (m_log.isDebugEnabled())
          m_log.debug("searchBeanId from cache= " + searchBeanId);
      }
    
    SearchBean tSearchBean = getTemplatesSearchBean(searchBeanId, pageInfo);
    templatesSetupData.getTemplates(tSearchBean.getSqlStatement());

    request.setAttribute("defaultBean", templatesSetupData);
    AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
    request.setAttribute("adminSideNavBean", adminSideNavData);

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleDeleteTemplateEvent: OUT");
    return null;
  }
  
  /**
  * @return the PageForward object to the main templates setup page
  */
  private PageForward handleCancelEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleCancelEvent: IN");

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    // Clears the target type picked in the selector, so a later create starts without it.
    resetCachedObject(context, session, "metrics/template/selectTarget");

    PageForward pageForward = new PageForward("metrics/template/templatesSetup");
    pageForward.setForwardProperties(new HashMap());
    pageForward.setForwardQueryParams(new HashMap());

    return pageForward;
  }

  /**
  * method to handle the create template event. Forwards to the
  * target selection page
  * @return the PageForward object for target selection
  */
  private PageForward handleCreateTemplateEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleCreateTemplateEvent: IN");

    HttpServletRequest request = pageInfo.getServletRequest();

    PageForward pageForward = new PageForward("metrics/template/selectTarget");
    // The target selection page renders its normal state when nodeValue is "okNode".
    request.setAttribute("nodeValue", "okNode");
    pageForward.setForwardProperties(new HashMap());
    pageForward.setForwardQueryParams(new HashMap());

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleCreateTemplateEvent: OUT");
    return pageForward;
  }

   /**
  * method to validate the target name entered and
  * go to the create template wizard page
  * @return the PageForward object for the create template wizard page
  */
  private PageForward handleContinueCreateTemplateEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleContinueCreateTemplateEvent: IN");

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String nodeValue = "okNode";
    String errorMessage = "";
    String templateTargetType = "";
    boolean isTemplateTargetTypeAvailable = false;
    ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    // A target type is cached only when the target was chosen through the target selector; a
    // typed-in name has no type yet.
    HashMap cacheData = (HashMap) getCachedObject(context, session, "metrics/template/selectTarget");
    if (cacheData != null)
    {
      templateTargetType = (String)cacheData.get("templateTargetType");
    }
    if ((templateTargetType != null) && (templateTargetType.trim().length() > 0))
    {
      isTemplateTargetTypeAvailable = true;
    }
    String selectedTargetName = request.getParameter("selectedTargetName");
    // A blank target name is rejected before any database work, and the selection page shows the
    // error next to the target field.
    if ((selectedTargetName == null) || (selectedTargetName.trim().length() == 0))
    {
      errorMessage = templMsg.getString("NO_TARGET_SPECIFIED");
      request.setAttribute("nodeValue", nodeValue);
      request.setAttribute("showTargetErrorMessage", Boolean.TRUE);
      request.setAttribute("targetErrorMessage", errorMessage);
      return null;
    }

    Connection connection = null;
    OracleCallableStatement stmt = null;
    ConnectionService connectionService = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    Exception ex = null;
    ResultSet resultData = null;
    int count = 0;
    String query = null;

    try
    {
      connection = (OracleConnection)connectionService.getConnection(request);
      // With a known type, the call to mgmt_target.get_target_guid checks that the name and type
      // pair exists. Without a type, the query returns every allowed type for that name, excluding
      // types whose disallow_template property is '1'.
      if (!isTemplateTargetTypeAvailable)
        query = "SELECT target_type FROM mgmt_targets WHERE target_name = ?   AND target_type NOT IN        ( SELECT target_type            FROM mgmt_type_properties           WHERE property_name='disallow_template'             AND property_value='1') ";
      else
        query = "begin ? := mgmt_target.get_target_guid(?,?); end; ";
      stmt = (OracleCallableStatement) connection.prepareCall(query);
      stmt.clearParameters();

      if (isTemplateTargetTypeAvailable)
      {
        stmt.registerOutParameter(1, Types.VARCHAR);
        stmt.setString(2, selectedTargetName);
        stmt.setString(3, templateTargetType);
        stmt.execute();
      }
      else
      {
        stmt.setString(1, selectedTargetName);
        resultData = stmt.executeQuery();

        //verify that only 1 target is retrieved
        while (resultData != null && resultData.next())
        {
          if (!isTemplateTargetTypeAvailable)
          {
            templateTargetType = resultData.getString(resultData.findColumn("target_type"));
            count++;
          }
        }//while (resultData != null && resultData.next()

      }
    }
    catch (Exception e)
    {
      nodeValue = "errNode";
      String errMsg = e.getMessage();
      m_log.error(errMsg, e);

      ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      errorMessage = MessageFormat.format(mntrBundle.getString("ERR_RETRIEVING"), errMsg);

      if (isTemplateTargetTypeAvailable)
      {
        if (e instanceof SQLException)
        {
          int errorCode = ((SQLException) e).getErrorCode();
          // With a known type, database error 20206 from the lookup is shown as the
          // no-matching-target message instead of the generic retrieval error.
          if (errorCode == 20206)
          {
            m_log.debug("CATCHING EXCEPTION");
            errorMessage = MessageFormat.format(templMsg.getString("NO_MATCHING_TARGET"),
            selectedTargetName);
          }
        }
      }
    }
    finally
    {
      // Only the result set is closed here; the connection stays open because the remote-metrics
      // check below reuses it.
      JDBCUtil.close(resultData);
    }//end finally

    if ("errNode".equals(nodeValue))
    {
      request.setAttribute("nodeValue", "errNode");
      request.setAttribute("errorMessage", errorMessage);
      // Each early return closes the connection and statement itself because it leaves before the
      // later finally block.
      JDBCUtil.close(connection, stmt);
      return null;
    }

    //if selected target was not present in mgmt targets
    //show error message
    if (!isTemplateTargetTypeAvailable && (count == 0 || count > 1))

    {
      // For example, a name that exists under two allowed types gives count 2 and the
      // more-than-one message, and an unknown name gives count 0 and the no-match message.
      if (count == 0)
      {
        errorMessage = MessageFormat.format(templMsg.getString("NO_MATCHING_TARGET"),
          selectedTargetName);
      }
      else if (count > 1)
      {
        errorMessage = templMsg.getString("MORE_THAN_ONE_MATCHING_TARGET");
      }

      request.setAttribute("selectedTarget", selectedTargetName);
      request.setAttribute("nodeValue", nodeValue);
      request.setAttribute("showTargetErrorMessage", Boolean.TRUE);
      request.setAttribute("targetErrorMessage", errorMessage);
      JDBCUtil.close(connection, stmt);
      return null;
    }
    
    //check if the template target type has remote metrics;
    //if it does, build the webapp template data for the selected target
    try
    {
      //check if the has remote result is in the cache
      boolean hasRemoteMetrics = true;
      // getHasRemote returns 0 when the answer is not cached yet; the answer is then computed over
      // the open connection and cached. Otherwise 1 means true and any other code false.
      int hasRemoteCode = TemplatePrivilegeUtils.
        getHasRemote(request, templateTargetType);
      if (hasRemoteCode == 0)
      {
        hasRemoteMetrics =
          TemplatePrivilegeUtils.hasRemoteMetrics(templateTargetType, (OracleConnection)connection);         
        TemplatePrivilegeUtils.setHasRemote(request, templateTargetType, hasRemoteMetrics);  
      }
      else
      {
        hasRemoteMetrics = (hasRemoteCode == 1? true : false);         
      }
      if (hasRemoteMetrics)
      {         
        //set the webapp template to the cacheMap
        boolean hasViewableSensitive = true;
        // For types with remote metrics, a WebappTemplateData is built for the chosen target and
        // stored in the service-template cache map, together with the flag returned by create.
        WebappTemplateData w_data = 
          new WebappTemplateData(request.getContextPath() + "/");       
        try
        {
          hasViewableSensitive = w_data.create(selectedTargetName, 
            templateTargetType, (OracleConnection)connection);
        }
        catch (ServiceTemplateException ste)
        {
          // A failure to build the web application data is shown as a target error on the
          // selection page rather than as a general error.
          errorMessage = ste.getMessage(request);
          
          request.setAttribute("selectedTarget", selectedTargetName);
          request.setAttribute("nodeValue", nodeValue);
          request.setAttribute("showTargetErrorMessage", Boolean.TRUE);
          request.setAttribute("targetErrorMessage", errorMessage);
          return null;
        }     
        TemplatePrivilegeUtils.populateCreateServiceTemplateCacheMap(request,
          selectedTargetName, templateTargetType, w_data, true, hasViewableSensitive);
      }
    }
    catch(SQLException sq)
    {
      nodeValue = "errNode";
      String errMsg = sq.getMessage();
      m_log.error(errMsg, sq);

      ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      errorMessage = MessageFormat.format(mntrBundle.getString("ERR_RETRIEVING"), errMsg);
      request.setAttribute("nodeValue", nodeValue);
      request.setAttribute("errorMessage", errorMessage);
      return null;     
    }

    finally
    {
      // This finally covers every exit from the try above, including its early returns, and closes
      // the connection and statement.
      JDBCUtil.close(connection, stmt);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("Before forward, target type = "+templateTargetType);

    // The wizard receives the target, its type and create mode; the type is either the cached
    // selector value or the one found by the lookup.
    HashMap properties = new HashMap(3);
    properties.put("target", selectedTargetName);

    properties.put("templateTargetType", templateTargetType);

    properties.put("mode", "create");

    String redirectURL = URLUtil.getURL(
        ServletUtil.getServletContextPath(request, "metrics/template/general"), properties, null);

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleContinueCreateTemplateEvent: OUT");

    // The selector cache, the wizard cache for these properties and the cached model bean for
    // create mode are all cleared, so the wizard starts from the chosen target.
    resetCachedObject(context, session, "metrics/template/selectTarget");

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
      CacheManager.class.getName());
    String cacheName =
      TemplatesWizardController.getCacheName(properties);
    cacheMgr.resetCachedObject(session, cacheName);

    //reset the cached template model bean for the create mode
    MonitoringSettingsUtil.resetCachedTemplateModelBean(context, request, null,
      templateTargetType, "create");
          
    
    return new PageForward(redirectURL, true);
  }

  private PageForward handleShowDestinationTargetsWithoutSearchComponent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    String eventName = request.getParameter("event");
    String templateName = request.getParameter("templateName");
    String templateTargetType = request.getParameter("templateTargetType");
    String targetName = request.getParameter("target");
    String view = request.getParameter("view");

    // Unlike handleShowDestinationTargets, this handler uses one fixed cache name for all
    // operation lists in the session.
    String cacheName = "metrics/template/pendingChanges"; 

    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
     
    // "cache_for_url" holds the URL of the page that opened the operations list, under
    // "returnURLInReq".
    String cacheNameForURL = "cache_for_url";
    HashMap cacheDataForURL = (HashMap) getCachedObject(context, session, cacheNameForURL);

   
    PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);
    if ("searchTemplateOperations".equals(eventName) || eventName==null)
    {
      // A name and type without a view restores the operator and filter values saved in the cache
      // and keeps the cache. Any other combination starts over by dropping the cache.
      if (templateName != null && templateTargetType != null && view == null)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("TemplatesController.handleShowDestinationTargetsWithoutSearchComponent : "+
           "two params null, view not null, event is null or equal to SEARCH_TEMPLATE_OPERATIONS but not resetting cache");
        }
        if (cacheData != null)
        { 
          if (m_log.isDebugEnabled())
          {
            m_log.debug("TemplatesController.handleShowDestinationTargetsWithoutSearchComponent : cache present");
          } 
          pendingChangesData.setTemplateName((String)cacheData.get("m_templateName"));
          pendingChangesData.setTemplateTargetType((String)cacheData.get("m_templateTargetType"));
          pendingChangesData.setTarget((String)cacheData.get("m_targetName"));
          pendingChangesData.setOperatorTemplateName((String)cacheData.get("m_operatorTemplateName"));
          pendingChangesData.setView((String)cacheData.get("m_view"));
          pendingChangesData.setOperatorTargetName((String)cacheData.get("m_operatorTargetName"));
        }
        else
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("TemplatesController.handleShowDestinationTargetsWithoutSearchComponent : no cache present");
          }
        }
      }
      else
      {
        if (m_log.isDebugEnabled())m_log.debug("TemplatesController.handleShowDestinationTargetsWithoutSearchComponent : resetting cache");
        resetCachedObject(context, session, cacheName);
      }
    }
    else if("cancel".equals(eventName))
    {
      if (m_log.isDebugEnabled())m_log.debug("TemplatesController.handleShowDestinationTargetsWithoutSearchComponent : event is cancel, but resetting cache this time");
      pendingChangesData.setTemplateName((String)cacheData.get("m_templateName"));
      pendingChangesData.setTemplateTargetType((String)cacheData.get("m_templateTargetType"));
      pendingChangesData.setTarget((String)cacheData.get("m_targetName"));
      pendingChangesData.setOperatorTemplateName((String)cacheData.get("m_operatorTemplateName"));
      pendingChangesData.setView((String)cacheData.get("m_view"));
      pendingChangesData.setOperatorTargetName((String)cacheData.get("m_operatorTargetName"));
      resetCachedObject(context, session, cacheName);
    }

   
    // The return URL is given to the bean so that the page can link back to where the user came
    // from.
    if (cacheDataForURL != null)
    {
      if (cacheDataForURL.get("returnURLInReq")!=null)
      {
        pendingChangesData.setReturnURLInRequest((String)cacheDataForURL.get("returnURLInReq"));
      }
    }


    // The empty SQL string means the bean builds its own query; for example, this handler passes
    // no search bean SQL.
    pendingChangesData.getPendingChangesData(context, request, "");
    //if handling Search Component event
    if ("searchTemplateOperations".equals(eventName))
    {
      // After the search event the entry is read and stored again with the unlimited inactivity
      // time.
      cacheData = (HashMap) getCachedObject(context, session, cacheName);
      setCachedObject(context, session, cacheName, cacheData, Long.MAX_VALUE);

    }
    

    request.setAttribute("defaultBean", pendingChangesData);
    return null;
  }

  private PageForward handleShowDestinationTargets(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    String searchBeanId = null;

    String eventName = request.getParameter("event");
    ResourceBundle templateBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String templateName = (String) properties.get("templateName");
    String templateTargetType = (String) properties.get("templateTargetType");
    String targetName = (String) properties.get("target");

    // This variant keys its cache by template name, target type and target name and drives the
    // list through the search component.
    String cacheName = PendingChangesData.getCacheName(templateName, templateTargetType, targetName); 

    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);

    // The search bean id is only looked up when an event came in; a first load uses a fresh search
    // bean.
    if (eventName != null)
    {
      //check if search was done. It does for sort events
      searchBeanId = request.getParameter("SCPNIN");
      if (cacheData != null)
      {
        if (null == searchBeanId)
        {
          searchBeanId = (String) cacheData.get("pendingChangesSearchBean");
          if (m_log.isDebugEnabled())
            m_log.debug("searchBeanId from cache= " + searchBeanId);
        }

      }
    }

    //reset the cache whn SEARCH_COMPONENT_ENTER_SEARCH_EVENT event or eventName==null
    if ("SCPES".equals(eventName) || eventName==null)
    {
      // The search-enter event and a first load both drop the cached list, so the data is loaded
      // from the database with the current filters.
      resetCachedObject(context, session, cacheName);
    }

    PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);
    SearchBean tSearchBean = getPendingChangesSearchBean(searchBeanId, pageInfo);
    pendingChangesData.getPendingChangesData(context, request, tSearchBean.getSqlStatement());
    
    //if handling Search Component event
    if ("SCPES".equals(eventName))
    {
      cacheData = (HashMap) getCachedObject(context, session, cacheName);
      // The search id is saved in the refreshed cache, so later sort events find the same search.
      cacheData.put("pendingChangesSearchBean", searchBeanId);
      setCachedObject(context, session, cacheName, cacheData, Long.MAX_VALUE);

    }

    request.setAttribute("defaultBean", pendingChangesData);

    return null;
  }

  /**
  * Method to cancel out of the Pending Changes page 
  * reset out the cache and forward back to the return URL or the template setup page
  * @return the PageForward object for the proper page
  */
  private PageForward handleCancelShowDestinationTargets(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    String redirectURL = null;

    String templateName = (String) properties.get("templateName");
    String templateTargetType = (String) properties.get("templateTargetType");
    String targetName = (String) properties.get("target");
    if (templateName == null || templateTargetType == null || targetName == null)
    {
      templateName = request.getParameter("templateName");
      templateTargetType = request.getParameter("templateTargetType");
      targetName = request.getParameter("target");
    }
    String cacheName = "metrics/template/pendingChanges"; 

    String cacheNameForURL = "cache_for_url";
    HashMap cacheDataForURL = (HashMap) getCachedObject(context, session, cacheNameForURL);
    // The return URL is read before both caches are cleared below.
    if (cacheDataForURL != null)
      redirectURL = (String)cacheDataForURL.get("returnURLInReq");   

      
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
            CacheManager.class.getName());
    cacheManager.resetCachedObject(session, cacheName);
    cacheManager.resetCachedObject(session, "cache_for_url"); 
    
    
    // Without a stored return URL the user goes to the template setup page.
    if(redirectURL == null)
    {
      redirectURL = URLUtil.getURL(
        ServletUtil.getServletContextPath(request, "metrics/template/templatesSetup"), null, null);
      if (m_log.isDebugEnabled())m_log.debug("redirectURL, targetName are null, hence sending to template setup page");
    }    
    else
      if (m_log.isDebugEnabled())m_log.debug("redirectURL, targetName are not null " + redirectURL );
  
             
    return new PageForward(redirectURL, true);
  }


  private PageForward handleSortPendingChanges(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    String cacheName = "metrics/template/pendingChanges"; 
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);

    String sortValue = request.getParameter("value");
    String sortState = request.getParameter("state");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("sortValue: " + sortValue);
      m_log.debug("sortState: " + sortState);
    }
    // Sort column and direction are stored in the cache map, with blanks stored as null, before
    // the list is rebuilt.
    if (cacheData != null)
    {
      if ((sortValue != null) && (sortValue.trim().length() > 0))
      {
        cacheData.put("value", sortValue);
      }
      else
      {
        cacheData.put("value", null);
      }

      if ((sortState != null) && (sortState.trim().length() > 0))
      {
        cacheData.put("state", sortState);
      }
      else
      {
        cacheData.put("state", null);
      }

    }
    PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);
    pendingChangesData.getPendingChangesData(context, request,"");
    request.setAttribute("defaultBean", pendingChangesData);
    return null;
  }//end method handleSortPendingChanges

  private PageForward handleStopJobsConfirmation(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    PageForward pageForward = null;
    String searchBeanId = null;

    PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);
    ResourceBundle templateBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String templateName = (String) properties.get("templateName");
    String templateTargetType = (String) properties.get("templateTargetType");
    String targetName = (String) properties.get("target");

    searchBeanId = request.getParameter("SCPNIN");
    // The cache name comes from the template name, type and target in the page properties.
    String cacheName = PendingChangesData.getCacheName(templateName, templateTargetType, targetName);

    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    // A missing cache means the selections from earlier requests are gone, so the list is shown
    // again with the session-expired error.
    if (cacheData == null)
    {
      String errorMessage = templateBundle.getString("PENDING_CHANGES_SESSION_EXPIRED");
      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);
      SearchBean tSearchBean = getPendingChangesSearchBean(searchBeanId, pageInfo);
      pendingChangesData.getPendingChangesData(context, request, tSearchBean.getSqlStatement());

      request.setAttribute("defaultBean", pendingChangesData);
      return null;
    }

    HashMap executionIDs = (HashMap) cacheData.get("executionIDsMap");
    // With no execution IDs selected, the list is re-rendered with an error instead of moving to
    // the confirmation page.
    if (executionIDs == null || executionIDs.size() == 0)
    {
      if (cacheData != null)
      {
        if (null == searchBeanId)
        {
          searchBeanId = (String) cacheData.get("pendingChangesSearchBean");
        }
      }
      String errorMessage = templateBundle.getString("STOP_DELETE_APPLY_OPERATIONS_NO_SELECTION_ERROR");
      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);
      SearchBean tSearchBean = getPendingChangesSearchBean(searchBeanId, pageInfo);
      pendingChangesData.getPendingChangesData(context, request, tSearchBean.getSqlStatement());

      request.setAttribute("defaultBean", pendingChangesData);
    }
    else
    {
      pageForward = new PageForward("metrics/template/stopConfirmation");
      // The page properties go along so that the confirmation page and its cancel can return to
      // the same operations list.
      pageForward.setForwardProperties(properties);
      pageForward.setForwardQueryParams(new HashMap());
    }
    return pageForward;
  }//end method handleStopJobsConfirmation

  private PageForward handleStopAllJobsConfirmation(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    String searchBeanId = null;
    ResourceBundle templateBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String templateName = (String) properties.get("templateName");
    String templateTargetType = (String) properties.get("templateTargetType");
    String targetName = (String) properties.get("target");

    searchBeanId = request.getParameter("SCPNIN");
    String cacheName = PendingChangesData.getCacheName(templateName, templateTargetType, targetName);

    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    // Stopping all needs no selection, so only the presence of the cache is checked.
    if (cacheData == null)
    {
      String errorMessage = templateBundle.getString("PENDING_CHANGES_SESSION_EXPIRED");
      PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);
      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);
      SearchBean tSearchBean = getPendingChangesSearchBean(searchBeanId, pageInfo);
      pendingChangesData.getPendingChangesData(context, request, tSearchBean.getSqlStatement());

      request.setAttribute("defaultBean", pendingChangesData);
      return null;
    }
    PageForward pageForward = new PageForward("metrics/template/stopAllConfirmation");
    pageForward.setForwardProperties(properties);
    pageForward.setForwardQueryParams(new HashMap());
    return pageForward;

  }//end method handleStopAllJobsConfirmation

  private PageForward handleDeleteJobsConfirmation(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    PageForward pageForward = null;

    PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);
    ResourceBundle templateBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    String cacheName = "metrics/template/pendingChanges";

    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    if (cacheData == null)
    {
      String errorMessage = templateBundle.getString("PENDING_CHANGES_SESSION_EXPIRED");
      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);

      pendingChangesData.getPendingChangesData(context, request, "");
      request.setAttribute("defaultBean", pendingChangesData);
      return null;
    }

    // The map holds the execution IDs that updatePendingChangesForm recorded from the checked
    // rows.
    HashMap executionIDs = (HashMap) cacheData.get("executionIDsMap");
    if (executionIDs == null || executionIDs.size() == 0)
    {
      String errorMessage = templateBundle.getString("STOP_DELETE_APPLY_OPERATIONS_NO_SELECTION_ERROR");
      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);

      // The saved filter values are restored so that the re-rendered list matches what the user
      // was looking at.
      pendingChangesData.setTemplateName((String)cacheData.get("m_templateName"));
      pendingChangesData.setTemplateTargetType((String)cacheData.get("m_templateTargetType"));
      pendingChangesData.setTarget((String)cacheData.get("m_targetName"));
      pendingChangesData.setOperatorTemplateName((String)cacheData.get("m_operatorTemplateName"));
      pendingChangesData.setView((String)cacheData.get("m_view"));
      pendingChangesData.setOperatorTargetName((String)cacheData.get("m_operatorTargetName"));


      pendingChangesData.getPendingChangesData(context, request, "");
      request.setAttribute("defaultBean", pendingChangesData);
    }
    else
    {
      pageForward = new PageForward("metrics/template/deleteConfirmation");
      pageForward.setForwardProperties(properties);
      pageForward.setForwardQueryParams(new HashMap());
    }
    return pageForward;
  }//end method handleDeleteJobsConfirmation

  private PageForward handleDeleteAllJobsConfirmation(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    ResourceBundle templateBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    String cacheName = "metrics/template/pendingChanges";

    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    // Deleting all needs no selection, so only the presence of the cache is checked.
    if (cacheData == null)
    {
      String errorMessage = templateBundle.getString("PENDING_CHANGES_SESSION_EXPIRED");
      PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);

      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);

      pendingChangesData.getPendingChangesData(context, request, "");
      request.setAttribute("defaultBean", pendingChangesData);
      return null;
    }

    PageForward pageForward = new PageForward("metrics/template/deleteAllConfirmation");
    pageForward.setForwardProperties(properties);
    pageForward.setForwardQueryParams(new HashMap());
    return pageForward;
  }//end method handleDeleteAllJobsConfirmation

  private PageForward handleRefreshPendingChanges(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    String cacheName = "metrics/template/pendingChanges";
    // Dropping the cache first makes the show handler reload from the database. The "Refresh"
    // event matches neither of that handler's branches, so no filter values are restored from the
    // cache.
    resetCachedObject(context, session, cacheName);
    return handleShowDestinationTargetsWithoutSearchComponent(pageInfo);

  }

  private PageForward handleGotoPendingChanges(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    String cacheName = "metrics/template/pendingChanges"; 
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    // A missing or non-numeric value leaves start at -1, so the list's start is not changed.
    int start = -1;
    try
    {
      start = Integer.parseInt(request.getParameter("value"));
    }
    catch (Exception ex)
    {
      start = -1;
      ex.printStackTrace();
    }

    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList) cacheData.get("pendingChanges");
      if (list != null && start > 0)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("list.getBlockSize(): " + list.getBlockSize());
          m_log.debug("list.getMax(): " + list.getMax());
          m_log.debug("list.getStart(): " + list.getStart());
        }
        // The one-based row number becomes a zero-based start; for example, value "11" sets the
        // start to 10.
        list.setStart(start - 1);
        cacheData.put("pendingChanges", list);
      }
      setCachedObject(context, session, cacheName, cacheData, Long.MAX_VALUE);
    }
    else
    {
      if (m_log.isDebugEnabled())
        m_log.debug("handleGotoPendingChanges cacheData is null");
    }
    PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);
	  pendingChangesData.getPendingChangesData(context, request,"");
	  request.setAttribute("defaultBean", pendingChangesData);
    return null;
  }

  private PageForward handleCancelStopDeleteJobEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    String templateName = (String) properties.get("templateName");
    String templateTargetType = (String) properties.get("templateTargetType");
    String targetName = (String) properties.get("target");

    m_log.debug("handleCancelStopDeleteJobEvent templateName = "+templateName);
    m_log.debug("handleCancelStopDeleteJobEvent templateTargetType = "+templateTargetType);
    m_log.debug("handleCancelStopDeleteJobEvent targetName = "+targetName);

    PageForward pageForward = new PageForward("metrics/template/pendingChanges");
    pageForward.setForwardProperties(properties);
    pageForward.setForwardQueryParams(new HashMap());
    return pageForward;
  }//end method handleCancelStopDeleteJobEvent
  
  /**
  * Method to process target selection
  */
  private PageForward handleInitializeTargetSelection(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleInitializeTargetSelection: IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    // The selector allows only one target, preselects it, and searches as soon as it opens.
    TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
    targetSelection.setAllowOnlySingleSelection(true); 

    targetSelection.setPreSelectOn(true);

    SearchParamBean searchBean = new SearchParamBean();

    targetSelection.setSearchParamBean(searchBean);
    targetSelection.setSearchOnLoad(true);

    //specifying a sql to restrict selection
    targetSelection.setSqlToRestrictSelection(
      "SELECT target_guid   FROM mgmt_targets  WHERE target_type NOT IN     ( SELECT target_type         FROM mgmt_type_properties        WHERE property_name='disallow_template'          AND property_value = '1') ");

    String[] suppTypes = getSupportedTargetTypes(request);
    targetSelection.setTargetTypes(suppTypes);


    // The selector returns to the selectTarget page with the current page properties in the URL.
    String returnURL = URLUtil.getURL(
      ServletUtil.getServletContextPath(request, "metrics/template/selectTarget"), properties, null);

    targetSelection.setReturnURL(returnURL);

    String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelection);

    request.setAttribute("targetselectionURL", targetSelectionURL);


    // This attribute is set for the request being forwarded away from, matching the other
    // selection handlers.
    request.setAttribute("nodeValue", "okNode");
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleInitializeTargetSelection: OUT");

    return new PageForward(targetSelectionURL, true);
  }


  private void handleProcessSelectedTargets(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesController.handleProcessSelectedTargets: IN");

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    Map properties = pageInfo.getProperties();
    String targetName = null;
    String targetType = null;

    TargetSelectionUIBean targetSelection =
      TargetSelectionUtil.getTargetSelectionUIBean(request);

    if (targetSelection != null)
    {
      ArrayList selectedTargets = targetSelection.getSelectedTargets();
      // Each pass overwrites the name and type, so the last selected target wins; with single
      // selection there is at most one.
      for (int i = 0; i < selectedTargets.size(); i++)
      {
        SelectedTarget selectedTarget = (SelectedTarget)selectedTargets.get(i);
        targetName = selectedTarget.getTargetName();
        targetType = selectedTarget.getTargetType();
      }
    }//if (targetSelection != null)

    // The name goes to the request so that the re-rendered selection page can show it in the
    // target field.
    if ((targetName != null) && (targetName.trim().length() > 0))
      request.setAttribute("selectedTarget", targetName);


    // The type is kept in the session because the Continue event arrives in a later request and
    // reads it from this cache.
    if ((targetType != null) && (targetType.trim().length() > 0))
    {
      HashMap cacheData = (HashMap) getCachedObject(context, session, "metrics/template/selectTarget");
      if (cacheData == null)
        cacheData = new HashMap();
      cacheData.put("templateTargetType", targetType);
      setCachedObject(context, session, "metrics/template/selectTarget", cacheData, Long.MAX_VALUE);
    }

    request.setAttribute("nodeValue", "okNode");
  }//end method handleProcessSelectedTargets

  /**
  * Method to handle selection from within webtestor of extra targets (source/destination)
  */
  public PageForward handleWebtesterTargetSelection(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    TargetSelectionUIBean targetSelectionUiBean;

    // The target selection utility processes the webtester request and returns the bean that
    // describes the calling page.
    targetSelectionUiBean = TargetSelectionUtil.processWebtesterRequest(request);

    String url = URLUtil.getURL(ServletUtil.getServletContextPath(
      request, "metrics/template/selectTarget"), pageInfo.getProperties(), null);

    // The selectTarget URL with the current properties is passed along when the calling page's URL
    // is computed.
    String newURL = TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean, request, url);

    return new PageForward(newURL, true);
  }

  /**
   * Writes every request parameter, query parameter and page property to the debug log; with debug
   * logging off it does nothing but walk the request parameter names.
   */
  public static void traceParams(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Entering ControllerUtil.traceParams()");

    HttpServletRequest request = pageInfo.getServletRequest();

    for (Enumeration parameters = request.getParameterNames();parameters.hasMoreElements();)
    {
      String parameter = (String)parameters.nextElement();
      if (m_log.isDebugEnabled())
        m_log.debug("Request parameter: " + parameter + " Value: " + request.getParameter(parameter));
    }

    Map queryParams = pageInfo.getQueryParams();
    if (queryParams != null)
    {
      for (Iterator keySetIter = queryParams.keySet().iterator();keySetIter.hasNext();)
      {
        String key = (String) keySetIter.next();
        if (m_log.isDebugEnabled())
          m_log.debug("Query parameter: " + key + ",  value: " + queryParams.get(key));
      }
    }
    else 
    { 
      if (m_log.isDebugEnabled())
        m_log.debug("Query param is NULL");
    }
    
    Map properties = pageInfo.getProperties();
    if (properties != null)
    {
      for (Iterator keySetIter = properties.keySet().iterator();keySetIter.hasNext();)
      {
        String key = (String) keySetIter.next();
        if (m_log.isDebugEnabled())
          m_log.debug("Property: " + key + ",  value: " + properties.get(key));
      }   
    }
    else
    {  
      if (m_log.isDebugEnabled())
        m_log.debug("Properties is NULL");
    }           

    if (m_log.isDebugEnabled())
      m_log.debug("Leaving traceParams()");
  }

  /**
    * The method to get a SearchBean instance from request or from Session or from
    * a new instance that is created in this call.
    */
  private SearchBean getTemplatesSearchBean(String searchBeanId, PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String eventName = request.getParameter("event");
    Hashtable updateErrors = new Hashtable();
    // A known id is looked up in the session; without an id, a new search bean is created below.
    SearchBean sb = (null == searchBeanId) ? null : (SearchBean)SearchBean.getFromSession(request, m_search, searchBeanId);
    if (null != sb)
    {
      // update the choice value display pair for the selected field
      String fId = "target_type";
      // The target_type choices are refreshed, and the filter is hidden when it offers nothing to
      // choose; for example, a single choice whose value is "" hides it.
      sb.refreshChoiceValueDisplayPairs(fId, 0);
      HashMap formFilters = sb.getFormFilterInstances();
      ArrayList formFilterInfos = (ArrayList)formFilters.get(fId);
      FormFilterInfo ffi = (FormFilterInfo)formFilterInfos.get(0);
      String[][] values = ffi.getChoiceValueDisplayPairs();
      if (null == values ||
        (null != values &&
        (0 == values.length ||
        (1 == values.length && values[0][0].equals("")))))
      {
        sb.setFilterShowInstance(fId, false);
      }
      // Form values are applied first; only when they are valid are presets applied and the search
      // component event handled, otherwise the errors are added to the request.
      sb.updateForm(request, updateErrors);
      if (!updateErrors.isEmpty())
        EcmUtil.addErrorsToRequest(request, updateErrors);
      else
      {
        handleFilterPresetsIfAny(sb, pageInfo);
        Hashtable eventErrors = sb.handleEvent(request);
        if (null != eventErrors && !eventErrors.isEmpty())
          EcmUtil.addErrorsToRequest(request, eventErrors);
      }
    }
    else
    {
      // A new bean uses the template search definition, and the form is read from the request only
      // when no preset filters were applied.
      sb = SearchBean.getInstance (request, m_search.getSearchType (),
           m_search.getSearchVersion (),
           m_search, false, false);
      if (!handleFilterPresetsIfAny(sb, pageInfo))
      {
        sb.updateForm(request, updateErrors);
        if (!updateErrors.isEmpty())
          EcmUtil.addErrorsToRequest(request, updateErrors);
      }
    }
    // The bean's id is passed to SearchBean.getInstance once more before it is returned, on both
    // paths.
    SearchBean.getInstance(request, true, sb.getId());

    return sb;
  }

  private SearchBean getPendingChangesSearchBean(String searchBeanId, PageInfo pageInfo)
    throws ServletException, IOException
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    String eventName = request.getParameter("event");

    Hashtable updateErrors = new Hashtable();
    m_log.debug("----->SEARCH BEAN ID = "+searchBeanId);
    // Same lookup as for templates, but with the operations search definition and without
    // refreshing any filter choices.
    SearchBean sb = (null == searchBeanId) ? null : (SearchBean)SearchBean.getFromSession(request, m_PendingChangesSearch, searchBeanId);
    if (null != sb)
    {
      sb.updateForm(request, updateErrors);
      if (!updateErrors.isEmpty())
        EcmUtil.addErrorsToRequest(request, updateErrors);
      else
      {
        Hashtable eventErrors = sb.handleEvent(request);
        if (null != eventErrors && !eventErrors.isEmpty())
          EcmUtil.addErrorsToRequest(request, eventErrors);
      }
    }
    else
    {
      if(m_log.isDebugEnabled())m_log.debug("SEARCH BEAN IS NOT ON SESSION");
      sb = SearchBean.getInstance (request, m_PendingChangesSearch.getSearchType (),
           m_PendingChangesSearch.getSearchVersion (),
           m_PendingChangesSearch, false, false);

      // Presets from the request take the place of the form values; when none apply, the form is
      // read from the request.
      if (!handlePendingChangesFilterPresetsIfAny(sb, pageInfo))
      {
        sb.updateForm(request, updateErrors);
        if (!updateErrors.isEmpty())
          EcmUtil.addErrorsToRequest(request, updateErrors);
      }
    } // end if
    SearchBean.getInstance(request, true, sb.getId());
    if(m_log.isDebugEnabled())m_log.debug("SEARCH BEAN ID = "+sb.getId());

    return sb;
  }

  /**
  * method to check if the page has obtained a request to prefill values
  * into search filters. If so, prefill values and reset the cached object
  * @return true if prefilled some values. false if no values prefilled
  */
  private boolean handleFilterPresetsIfAny(SearchBean sb, PageInfo pageInfo)
  {
    //check if preset filters are requested
    HttpServletRequest request = pageInfo.getServletRequest();
    // Any prefillFilters value, including "false", counts as a request for presets here.
    String doPreset = request.getParameter("prefillFilters");
    if (doPreset == null)
      return false;

    //get the parameters from the request
    String templateName = request.getParameter("templateName");
    String targetType = request.getParameter("templateTargetType");
    String policyName = request.getParameter("rule");

    boolean foundPresets = false;
    //check if the parameters are present, if yes set them into search form
    if (null != templateName || null != targetType || null != policyName)
    {
      //fill in filter values into table and reset the cached object
      foundPresets = true;
      // The setup cache is dropped so that the list is reloaded with the preset filters instead of
      // the cached rows.
      resetCachedObject(request.getSession(true).getServletContext(),
        request.getSession(true), TemplatesSetupData.getCacheName());
      if (null != templateName)
      {
        sb.setFilterValue("template_name", templateName);
      }
      if (null != targetType)
      {
        sb.setFilterValue("target_type", targetType);
        // Setting the type or the policy filter switches the search out of simple mode, so those
        // filters become visible.
        sb.setSimpleMode(false);
      }

      if (null != policyName)
      {

        // The policy rule's display name is looked up for the client's locale and placed in the
        // MTMPL_POLICY filter.
        Locale locale = NLSUtil.getClientLocale(request);
        String displayName = PolicyJspUtil.getPolicyRuleDisplayName(
          pageInfo, locale,  policyName, targetType);
        sb.setFormFilterInfo("MTMPL_POLICY", 0,
          "eml.metrics.template.IE", displayName);
        sb.setSimpleMode(false);
      }//end if (null != policyName)
    }


    return foundPresets;
  }//end method handleFilterPresetsIfAny

  /**
  * method to check if the page has obtained a request to prefill values into seach filters
  * @return true if prefilled some values. false if no values prefilled
  */
  private boolean handlePendingChangesFilterPresetsIfAny(SearchBean sb, PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    String templateName = request.getParameter("templateName");
    String templateTargetType = request.getParameter("templateTargetType");
    String targetName = request.getParameter("target");
    String doPreset = request.getParameter("prefillFilters");
    String view = request.getParameter("view");

    // Without prefillFilters and without a view, the list shows past operations for the given type
    // and target, and the template name is ignored; for example, target=T sets status "past" and
    // the target filter T and returns true.
    if (doPreset == null)
    {
      //no prefillFilters and no view: show the past operations by default
      if (view == null)
      {
        sb.setFilterValue("execution_status", "past");
        if(null != templateTargetType)
        {
          sb.setFilterValue("target_type", templateTargetType);
        }
        if(null != targetName)
        {
          Filter filter = sb.getDescriptor().getFilter("target_name");
          FormFilterInfo ffi = filter.getFormFilterInfo(sb, 0);
          ffi.setSelectedOperator("SCPSIE");
          sb.setFilterValue("target_name", targetName);
        }
        return true;
      }
    }// end if (doPreset == null)
    else if (doPreset.equals("false"))
    {
      //if doPreset != null and doPreset value is false
      return false;
    }


    
    //get the parameters from the request
    //check if the parameters are present, if yes set them into search form
    boolean foundPresets = false;

    // From here, prefillFilters is present with a value other than "false", or it is absent while
    // a view was given.
    if (view == null)
    {
      foundPresets = true;
      sb.setFilterValue("execution_status", "past");
    }
    
    // For example, prefillFilters=true, templateName=X and view=V drop the per-target cache and
    // set the template filter X with the SCPSIE operator and the status filter V, and the method
    // returns true.
    if (null != templateName || null != templateTargetType || null != targetName || null != view)
    {
      //fill in filter values into table and reset the cached object
      foundPresets = true;
      resetCachedObject(request.getSession(true).getServletContext(),
        request.getSession(true), PendingChangesData.getCacheName(templateName, templateTargetType, targetName));
      if (null != templateName && !"".equals(templateName))
      {
        Filter filter = sb.getDescriptor().getFilter("template_name");
        FormFilterInfo ffi = filter.getFormFilterInfo(sb, 0);
        ffi.setSelectedOperator("SCPSIE");
        sb.setFilterValue("template_name", templateName);
      }
      if(null != templateTargetType)
      {
        sb.setFilterValue("target_type", templateTargetType);
      }
      if(null != targetName && !"".equals(targetName))
      {
        Filter filter = sb.getDescriptor().getFilter("target_name");
        FormFilterInfo ffi = filter.getFormFilterInfo(sb, 0);        
        ffi.setSelectedOperator("SCPSIE");
        sb.setFilterValue("target_name", targetName);
      }
      if (null != view)
      {
        // A given view overrides the default "past" status filter.
        sb.setFilterValue("execution_status", view);
      }
    }


    return foundPresets;
  }//end method handlePendingChangesFilterPresetsIfAny


  private PageForward computeTemplatePrivileges(PageInfo pageInfo, String eventName)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    String pageName=null;
    String forwardURL=null;
    ResourceBundle mntrResourceBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle templateBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String templateName = getSelTemplateName(request);
    String templateTargetType = getSelTemplateType(request);
    String cacheName = TemplatesSetupData.getCacheName();
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    
    
    HashMap properties = new HashMap();
    properties.put("templateName", templateName);
    properties.put("templateTargetType", templateTargetType);
    // Only edit adds a mode, because the edit wizard needs it and the delete confirmation page
    // does not.
    if ("Edit".equals(eventName))
    {
      properties.put("mode", "edit");
    }
    OracleConnection connection = null;
    OracleCallableStatement stmt = null;
    ConnectionService connectionService = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    Exception ex = null;
    ResultSet resultSet = null;
    int hasPriv = 0;
    int allPendingChanges = 0;
    String nodeValue = "okNode";
    String errorMessage = null;
    HashMap executionIDs = new HashMap();
    
    try
    {
      connection = (OracleConnection)connectionService.getConnection(request);
      // The procedure receives template name, type and event. Out parameter 4 is the privilege
      // flag, 5 a cursor of execution IDs and 6 the total count of pending operations.
      stmt = (OracleCallableStatement) connection.prepareCall(
        "begin emd_mntr.get_has_template_priv(?,?,?,?,?,?); end;");
      stmt.clearParameters();
      stmt.setString(1, templateName);
      stmt.setString(2, templateTargetType);
      stmt.setString(3, eventName);
      stmt.registerOutParameter(4, 2);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, 2);
      stmt.execute();
  
      hasPriv = stmt.getInt(4);
      // The operations are only gathered for a delete the user is allowed to make.
      if ("confirmDelete".equals(eventName) && hasPriv == 1)
      {
        resultSet = (ResultSet)stmt.getCursor(5);
        while (resultSet != null && resultSet.next())
        {
          //get the columns
          String executionID = resultSet.getString(resultSet.findColumn("execution_id"));
          // Duplicate execution IDs from the cursor are stored once, so the map size is the number
          // of distinct operations.
          if (!executionIDs.containsKey(executionID))
          {
            executionIDs.put(executionID, executionID);
          }
        }

        allPendingChanges = stmt.getInt(6);
      }
    }
    catch (Exception e)
    {
      nodeValue = "errNode";
      String errMsg = e.getMessage();
      m_log.error(errMsg, e);
  
      errorMessage = MessageFormat.format(mntrResourceBundle.getString("ERR_RETRIEVING"), errMsg);
    }
    finally
    {
      JDBCUtil.close(resultSet);
      JDBCUtil.close(connection, stmt);
    }//end finally
  
  
    // On a database error the error node and message are set, and returning null re-renders the
    // current page with them.
    if ("errNode".equals(nodeValue))
    {
      request.setAttribute("nodeValue", "errNode");
      request.setAttribute("errorMessage", errorMessage);
      return null;
    }
    
    if (hasPriv == 1)
    {
      if ("confirmDelete".equals(eventName))
      {
        // With no pending operations the plain confirmation is used; otherwise the page with the
        // stop option is used.
        if (allPendingChanges == 0)
        {
          pageName = "metrics/template/deleteTemplateConfirmation";
        }
        else
        {
          pageName = "metrics/template/deleteTemplateConfirmationStop";

          int pendingChangesPriv = executionIDs.size();
          // Operations the user cannot stop are the rest of the total; for example, 5 in all and 3
          // distinct IDs give 2.
          int pendingChangesNoPriv = allPendingChanges - pendingChangesPriv;
          // The counts and IDs are stored only when the setup cache exists, and the
          // stop-confirmation page reads them from there.
          if (cacheData != null)
          {
            cacheData.put("pendingChangesPriv", String.valueOf(pendingChangesPriv));
            cacheData.put("pendingChangesNoPriv", String.valueOf(pendingChangesNoPriv));
            cacheData.put("deleteTemplateExecutionIDsMap", executionIDs);
          }
        }
      }
      else if ("Edit".equals(eventName))
      {
        pageName = "metrics/template/general";  
      }
      // The forward URL carries the name, type and, for edit, the mode.
      forwardURL = URLUtil.getURL(
        ServletUtil.getServletContextPath(request, pageName), properties, null);
        
      return new PageForward(forwardURL, true);
    }
    else
    {
      // Without the privilege, the setup list is re-rendered with the current search and a warning
      // for the requested action.
      TemplatesSetupData templatesSetupData = new TemplatesSetupData(pageInfo);
      templatesSetupData.setShowWarningMessage(Boolean.TRUE);
      
      String message = null;
      if ("confirmDelete".equals(eventName))
      {
        message = MessageFormat.format(
          templateBundle.getString("INSUFFICIENT_PRIVILEGES_DELETE_ERROR_MESSAGE"),
          templateName);
      }
      else if ("Edit".equals(eventName))
      {
        message = MessageFormat.format(
          templateBundle.getString("INSUFFICIENT_PRIVILEGES_EDIT_ERROR_MESSAGE"),
          templateName);
      }
      templatesSetupData.setWarningMessage(message);
      
      String searchBeanId = request.getParameter("SCPNIN");
      if (cacheData != null)
      {
        if (null == searchBeanId)
        {
          searchBeanId = (String) cacheData.get("templatesSearch");
          if (m_log.isDebugEnabled())
            m_log.debug("searchBeanId from cache= " + searchBeanId);
        }
      }
      SearchBean tSearchBean = getTemplatesSearchBean(searchBeanId, pageInfo);
      templatesSetupData.getTemplates(tSearchBean.getSqlStatement());

      request.setAttribute("defaultBean", templatesSetupData);
      AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
      request.setAttribute("adminSideNavBean", adminSideNavData);
    }
    
    return null;    
  }
  
  protected void updatePendingChangesForm(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    String cacheName = "metrics/template/pendingChanges";
    // Without the cache there is no table data to update, so the selections in this request are
    // not recorded.
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    if (cacheData == null)
      return;
    GenDataObjectList tableData = (GenDataObjectList) cacheData.get("pendingChanges");
    HashMap executionIDs = (HashMap)cacheData.get("executionIDsMap");
    if (executionIDs == null)
    {
      executionIDs = new HashMap();
      cacheData.put("executionIDsMap", executionIDs);
    }

    int tableLengthInt = 0;
    // The table reports how many rows the current page shows; without that value no rows are
    // processed.
    String tableLengthString = request.getParameter("pendingChangesTable:length");
    if (tableLengthString != null && tableLengthString.trim().length() > 0)
    {
      tableLengthInt = Integer.parseInt(tableLengthString);
    }

    String selectedString = "";
    int selectedInt = -1;

    // Each row's execution ID is added to the map when its checkbox is set and removed when it is
    // not. Selections on other table pages stay in the map.
    for (int i = 0; i < tableLengthInt; i++)
    {
      DictionaryData rowData = (DictionaryData) tableData.getItem(i);
      selectedString = request.getParameter("pendingChangesTable:selected:" + i);
      String executionID = request.getParameter("pendingChangesTable:executionID:" + i);
      if (selectedString != null && selectedString.trim().length() > 0)
      {
        // selectedInt keeps its last parsed value across rows, but only a value equal to the
        // current row index marks that row as selected.
        selectedInt = Integer.parseInt(selectedString);
      }

      if (selectedInt == i)
      {
        rowData.updateValue(null, "selected", "true");
        // The row is written back at start plus i; for example, with start 10, row 3 of the page
        // becomes item 13 of the list.
        tableData.setItem(rowData, i+tableData.getStart());
        if (!executionIDs.containsKey(executionID))
        {
          executionIDs.put(executionID, executionID);
          m_log.debug("storing executionID = "+executionID);
        }
      }
      else
      {
        rowData.updateValue(null, "selected", "false");
        tableData.setItem(rowData, i+tableData.getStart());
        //check if executionID is in cache
        if (executionIDs.containsKey(executionID))
        {
          String removedExecutionID = (String)executionIDs.remove(executionID);
          m_log.debug("removing executionID = "+removedExecutionID);
        }
      }
    }//end for (int i = 0; i < tableLengthInt; i++)
  }

  private PageForward handleStopJobsEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    HashMap executionIDs = null;
    String query = null;

    PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);
    ResourceBundle templateBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String eventName = request.getParameter("event");
    String cacheName = "metrics/template/pendingChanges";
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);

    // Without the cache the selected IDs are lost, so the list is shown again with the
    // session-expired error.
    if (cacheData == null)
    {
      String errorMessage = templateBundle.getString("PENDING_CHANGES_SESSION_EXPIRED");
      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);
      pendingChangesData.getPendingChangesData(context, request, "");
      request.setAttribute("defaultBean", pendingChangesData);

      PageForward pageForward = new PageForward("metrics/template/pendingChanges");
      pageForward.setForwardProperties(properties);
      pageForward.setForwardQueryParams(new HashMap());
      return pageForward;
    }

    // Stopping the selected operations uses the IDs recorded from the checkboxes; stopping all
    // uses the "allExecutionIDsMap" entry in the same cache.
    if ("stopJobs".equals(eventName))
    {
      executionIDs = (HashMap) cacheData.get("executionIDsMap");
    }
    else if ("stopAllJobs".equals(eventName))
    {
      executionIDs = (HashMap) cacheData.get("allExecutionIDsMap");
    }

    Collection executionIDsCollection = executionIDs.values();
    String[] executionIDsArray = new String[executionIDs.size()];
    executionIDsCollection.toArray(executionIDsArray);

    OracleConnection connection = null;
    OracleCallableStatement stmt = null;
    ConnectionService connectionService = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    Exception ex = null;
    String errMsg = "";
    ResultSet noPrivileges = null;
    ResultSet alreadyExecuting = null;
    int noPrivilegesNum = 0;
    int alreadyExecutingNum = 0;

    try
    {
      connection = (OracleConnection)connectionService.getConnection(request);
      // The database procedure returns two cursors: executions the user may not stop and
      // executions already running.
      stmt = (OracleCallableStatement) connection.prepareCall(
        "begin mgmt_target_update.stop_executions(?,?,?); end;");

      ArrayDescriptor executionIDsArrayDesc = ArrayDescriptor.createDescriptor(
        "MGMT_JOB_GUID_ARRAY", connection);
      ARRAY executionIDsARRAY = new ARRAY(executionIDsArrayDesc, connection, executionIDsArray);
      stmt.clearParameters();
      stmt.setArray(1, executionIDsARRAY);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.execute();

      noPrivileges = (ResultSet)stmt.getCursor(2);
      while (noPrivileges != null && noPrivileges.next())
      {
        noPrivilegesNum++;
      }
      alreadyExecuting = (ResultSet)stmt.getCursor(3);
      while (alreadyExecuting != null && alreadyExecuting.next())
      {
        alreadyExecutingNum++;
      }
    }
    catch (Exception e)
    {
      ex = e;
      String errorMessage = e.getMessage();
      m_log.debug("errorMessage = "+errorMessage);
      m_log.error(errorMessage, e);
    }
    finally
    {
      JDBCUtil.close(noPrivileges);
      JDBCUtil.close(alreadyExecuting);
      JDBCUtil.close(connection, stmt);
    }//end finally

    String confirmationMessage = "";
    if (ex == null)
    {
      // With no refusals, the plain success message is shown; otherwise each non-zero count adds
      // its own sentence.
      if (noPrivilegesNum == 0 && alreadyExecutingNum == 0)
      {
        confirmationMessage = templateBundle.getString("STOP_APPLY_OPERATIONS_RESULT_INFO_SUCCESS");
      }
      else
      {
        if (noPrivilegesNum > 0)
        {
          confirmationMessage = MessageFormat.format(
            templateBundle.getString("STOP_APPLY_OPERATIONS_RESULT_INFO_NO_PRIV"),
            String.valueOf(noPrivilegesNum));
        }
        if (alreadyExecutingNum > 0)
        {
          confirmationMessage += " " + MessageFormat.format(
            templateBundle.getString("STOP_APPLY_OPERATIONS_RESULT_INFO_ALREADY_EXECUTING"),
            String.valueOf(alreadyExecutingNum));
        }

        if (noPrivilegesNum > 0 || alreadyExecutingNum > 0)
        {
          // For example, 4 IDs with 1 refused and none running give 3 successful stops in the
          // message.
          int successfulStopOperations = executionIDs.size() - noPrivilegesNum - alreadyExecutingNum;
          if (successfulStopOperations > 0)
          {
            confirmationMessage += " " + MessageFormat.format(
              templateBundle.getString("STOP_APPLY_OPERATIONS_RESULT_INFO_REMAINING_SUCCESS"),
              String.valueOf(successfulStopOperations));
          }
        }
      }

      pendingChangesData.setConfirmationMessage(confirmationMessage);
      pendingChangesData.setShowConfirmationMessage(Boolean.TRUE);
    }//if (ex == null)
    else
    {
      String errorMessage = templateBundle.getString("STOP_APPLY_OPERATIONS_RESULT_ERROR");
      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);
    }

    // The filter values saved in the cache are copied into the bean before the cache is dropped
    // below.
    if ("stopJobs".equals(eventName) || "stopAllJobs".equals(eventName))
    {
      pendingChangesData.setTemplateName((String)cacheData.get("m_templateName"));
      pendingChangesData.setTemplateTargetType((String)cacheData.get("m_templateTargetType"));
      pendingChangesData.setTarget((String)cacheData.get("m_targetName"));
      pendingChangesData.setOperatorTemplateName((String)cacheData.get("m_operatorTemplateName"));
      pendingChangesData.setView((String)cacheData.get("m_view"));
      pendingChangesData.setOperatorTargetName((String)cacheData.get("m_operatorTargetName"));

    }


    // The cache is dropped so that the list and selections are reloaded from the database after
    // the stop.
    resetCachedObject(context, session, cacheName);
    pendingChangesData.getPendingChangesData(context, request,"");
    request.setAttribute("defaultBean", pendingChangesData);

    PageForward pageForward = new PageForward("metrics/template/pendingChanges");
    pageForward.setForwardProperties(properties);
    pageForward.setForwardQueryParams(new HashMap());
    return pageForward;
  }//end method handleStopJobsEvent

  private PageForward handleDeleteJobsEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    HashMap executionIDs = null;

    ResourceBundle templateBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String eventName = request.getParameter("event");
    PendingChangesData pendingChangesData = new PendingChangesData(pageInfo);
    String cacheName = "metrics/template/pendingChanges";
    HashMap cacheData = (HashMap)getCachedObject(context, session, cacheName);

    if (cacheData == null)
    {
      String errorMessage = templateBundle.getString("PENDING_CHANGES_SESSION_EXPIRED");
      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);

      pendingChangesData.getPendingChangesData(context, request,"");
      request.setAttribute("defaultBean", pendingChangesData);

      PageForward pageForward = new PageForward("metrics/template/pendingChanges");
      pageForward.setForwardProperties(properties);
      pageForward.setForwardQueryParams(new HashMap());
      return pageForward;
    }

    // Deleting the selected operations uses the checkbox IDs; deleting all uses
    // "allExecutionIDsMap".
    if ("deleteJobs".equals(eventName))
    {
      executionIDs = (HashMap) cacheData.get("executionIDsMap");
    }
    else if ("deleteAllJobs".equals(eventName))
    {
      executionIDs = (HashMap) cacheData.get("allExecutionIDsMap");
    }

    Collection executionIDsCollection = executionIDs.values();
    String[] executionIDsArray = new String[executionIDs.size()];
    executionIDsCollection.toArray(executionIDsArray);

    OracleConnection connection = null;
    OracleCallableStatement stmt = null;
    ConnectionService connectionService = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    Exception ex = null;
    String errMsg = "";
    ResultSet noPrivileges = null;
    ResultSet wrongState = null;
    int noPrivilegesNum = 0;
    int wrongStateNum = 0;

    try
    {
      connection = (OracleConnection)connectionService.getConnection(request);
      stmt = (OracleCallableStatement) connection.prepareCall(
        "begin mgmt_target_update.delete_executions(?,?,?); end;");

      ArrayDescriptor executionIDsArrayDesc = ArrayDescriptor.createDescriptor(
        "MGMT_JOB_GUID_ARRAY", connection);
      ARRAY executionIDsARRAY = new ARRAY(executionIDsArrayDesc, connection, executionIDsArray);
      stmt.clearParameters();
      stmt.setArray(1, executionIDsARRAY);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.executeQuery();

      // Only the second cursor, the executions the user may not delete, is counted.
      noPrivileges = (ResultSet)stmt.getCursor(2);
      while (noPrivileges != null && noPrivileges.next())
      {
        noPrivilegesNum++;
      }
    }
    catch (Exception e)
    {
      ex = e;
      String errorMessage = e.getMessage();
      m_log.debug("errorMessage = "+errorMessage);
      m_log.error(errorMessage, e);
    }
    finally
    {
      JDBCUtil.close(noPrivileges);
      JDBCUtil.close(wrongState);
      JDBCUtil.close(connection, stmt);
    }//end finally

    if (ex == null)
    {
      String confirmationMessage = "";
      if (noPrivilegesNum == 0)
      {
        confirmationMessage = templateBundle.getString("DELETE_APPLY_OPERATIONS_RESULT_INFO_SUCCESS");
      }
      else
      {
        // For example, 5 IDs with 2 refused report 2 refusals and 3 successful deletes.
        int successfulStopOperations = executionIDs.size() - noPrivilegesNum;
        confirmationMessage = MessageFormat.format(
          templateBundle.getString("DELETE_APPLY_OPERATIONS_RESULT_INFO_NO_PRIV"),
          String.valueOf(noPrivilegesNum)) + " " +
          MessageFormat.format(
          templateBundle.getString("STOP_APPLY_OPERATIONS_RESULT_INFO_REMAINING_SUCCESS"),
          String.valueOf(successfulStopOperations));
      }

      pendingChangesData.setConfirmationMessage(confirmationMessage);
      pendingChangesData.setShowConfirmationMessage(Boolean.TRUE);
    }//if (ex == null)
    else
    {
      String errorMessage = templateBundle.getString("DELETE_APPLY_OPERATIONS_RESULT_ERROR");
      pendingChangesData.setErrorMessage(errorMessage);
      pendingChangesData.setShowErrorMessage(Boolean.TRUE);
    }

    // setting fresh values for  templateName, templateTargetType, targetName

    if ("deleteJobs".equals(eventName) || "deleteAllJobs".equals(eventName))
    {
      pendingChangesData.setTemplateName((String)cacheData.get("m_templateName"));
      pendingChangesData.setTemplateTargetType((String)cacheData.get("m_templateTargetType"));
      pendingChangesData.setTarget((String)cacheData.get("m_targetName"));
      pendingChangesData.setOperatorTemplateName((String)cacheData.get("m_operatorTemplateName"));
      pendingChangesData.setView((String)cacheData.get("m_view"));
      pendingChangesData.setOperatorTargetName((String)cacheData.get("m_operatorTargetName"));
    }

    // As after a stop, the filters are restored into the bean, then the cache is dropped and the
    // list reloaded.
    resetCachedObject(context, session, cacheName);
    pendingChangesData.getPendingChangesData(context, request, "");
    request.setAttribute("defaultBean", pendingChangesData);

    PageForward pageForward = new PageForward("metrics/template/pendingChanges");
    pageForward.setForwardProperties(properties);
    pageForward.setForwardQueryParams(new HashMap());
    return pageForward;
  }//end method handleDeleteJobsEvent

  /**
   * Method to get an array of the target types that are supported
   * @return a string representation of the list of target types
   * the array forms the input to the target selection form
   */
  private String[] getSupportedTargetTypes(HttpServletRequest request)
  {
    ArrayList types = new ArrayList();
    ServletContext context = request.getSession().getServletContext();
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrc = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    String targetType = "";

    try
    {
      conn = connSrc.getConnection(request);
      // Lists the distinct types of existing targets, leaving out types whose disallow_template
      // property is '1'.
      stmt = conn.prepareStatement
      ("SELECT DISTINCT target_type   FROM mgmt_targets WHERE target_type NOT IN        ( SELECT target_type            FROM mgmt_type_properties           WHERE property_name='disallow_template'             AND property_value='1') ");

      result = stmt.executeQuery();

      if (result != null)
      {
        while (result.next())
        {
          targetType = result.getString("target_type");
          types.add(targetType);
        }
      }
    }
    catch (Exception e)
    {
      // A failure is only logged; whatever types were read before it are returned, possibly none.
      m_log.error("Non-fatal Error getting target types  that don't support templates: " +
        e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn,stmt, result);
    }
    String[] typesList = new String[types.size()];
    typesList = (String[]) types.toArray(typesList);
    return typesList;
  }

  /** 
  * method to get the selected template name
  * @return the name of the selected template as String
  */
  private String getSelTemplateName(HttpServletRequest request)
  {
    String templateName = null;
    // The "source" parameter carries "name|type" for the chosen row; for example, "T1|typeA"
    // yields T1, and a missing or empty value falls back to the templates table selection.
    String rowID = request.getParameter("source");
    String [] rowIDParts = null;
    if (!("".equals(rowID)) && rowID != null)
    {
      rowIDParts = new String[2];
      int i = 0;
      StringTokenizer tokenizer = new StringTokenizer(rowID, "|"); 
      while (tokenizer.hasMoreTokens()) 
      {
        rowIDParts[i] = tokenizer.nextToken();
        i++;
      }

      templateName = rowIDParts[0];
    }
    else
    {
      String selectedString = request.getParameter("templatesTable:selected");
      // The selected row index is appended to the hidden field name to read that row's template
      // name.
      templateName = request.getParameter("templatesTable:templateNameKey:" + selectedString);
    }

    return templateName;
  }//end method getSelTemplateName

  /** 
  * method to get the selected template type
  * @return the type of the selected template as String
  */
  private String getSelTemplateType(HttpServletRequest request)
  {
    String templateTargetType = null;
    String rowID = request.getParameter("source");
    String [] rowIDParts = null;
    if (!("".equals(rowID)) && rowID != null)
    {
      rowIDParts = new String[2];
      int i = 0;
      StringTokenizer tokenizer = new StringTokenizer(rowID, "|"); 
      while (tokenizer.hasMoreTokens()) 
      {
        rowIDParts[i] = tokenizer.nextToken();
        i++;
      }

      // The same "name|type" split as in getSelTemplateName; the second token is the type.
      templateTargetType = rowIDParts[1];
    }
    else
    {
      String selectedString = request.getParameter("templatesTable:selected");
      templateTargetType = request.getParameter("templatesTable:templateTargetType:" + selectedString);
    }
    return templateTargetType;
  }//end method getSelTemplateType

  /**
  * Method to get the isPublic attribute of the template selected
  */
  private String isSelTemplatePublic(HttpServletRequest request)
  {
    String selectedString = request.getParameter("templatesTable:selected");
    // Reads the selected row's hidden is-public field, which yields null when no row or field is
    // present.
    return request.getParameter("templatesTable:templateIsPublic:" + selectedString);
  }
}//end class TemplatesController
