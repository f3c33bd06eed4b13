/*
 * Lists saved configuration snapshots in a searchable, sortable table and starts the view,
 * compare, export, import, delete and multi-delete flows from the selected row. In handleEvent,
 * the target name and type filters are filled from request parameters, or from the snapshot named
 * by configGuid, and the search form is applied. Control then passes through onEvent to one action
 * method per event, and any PageForward is left in the request attribute fwdRqd. prepareData
 * handles paging, sorting and save-progress results, and decides whether the table is rebuilt from
 * the search bean's SQL. State shared between requests lives in the SavedConfigBean stored in the
 * session. Messages go into the request attributes errors and errorType.
 */
package oracle.sysman.eml.ecm.config;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SaveConfigProgressPage;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
  Controller class for the saved configuration page. The saved configuration 
  page provides a list of searchable and sortable saved configurations. Any
  configuration from the list can be viewed, compared, deleted or exported,
  and configurations can be imported into the repository.
  @see oracle.sysman.emSDK.svlt.PageHandler The base class for page handlers
*/
public class
SavedConfigController extends PageHandler
  implements SavedConfigConstants
{

  /**
   * Session attribute name under which the page's SavedConfigBean persists between requests;
   * resetBean clears it, so the next getBean call builds a new bean with a new search bean.
   */
  public static final String SESSION_BEAN =
   "oracle.sysman.eml.ecm.config.SAVED_CONFIG_BEAN";
  /**
   * Request parameter carrying the selected row as an offset within the visible page, not as an
   * absolute row; each action adds getIndexOfFirstVisibleRow to it before reading row data.
   */
  public static final String SELECTED_INDEX = "savedConfigResult:selected";

  /**
   * Supplies the search type, version and search definition whenever a new SearchBean is created
   * here; it belongs to this controller instance rather than to any one session.
   */
  private SavedConfigSearch m_search = new SavedConfigSearch();

  private static Category s_log =
    Category.getInstance(SavedConfigController.class.getName());


  /**
   * Constructor
   */
  public SavedConfigController()
  {  
  }


  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {

    // The event parameter is read from the request again here, so the value prepareData sees is
    // the raw parameter; a missing event stays null rather than becoming "doLoad".
    HttpServletRequest request = pageInfo.getServletRequest();

    // Handle on-page events (table navigation, sorting and save/delete
    // results) before the results table is rebuilt.

    String event = request.getParameter("event");

    // getBean creates and stores the session bean if none exists, so bean is not null on the
    // normal path and the search bean lookup below reuses its registered id.
    SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
    SearchBean sb = getSearchBean(pageInfo, bean);

    String target = null;
    String type = null;
    // The file name is set to the list page before events are handled, so each branch below only
    // adds messages or table state on top of the same page.
    pageInfo.setFileName(getDefaultPage(pageInfo));

    // Handle table navigation and multi-delete events
    if (event != null) {
      // goto and sort change only paging or ordering on the existing data source; their events are
      // missing from the rebuild list further down, so the already loaded and sorted rows are
      // kept.
      if (event.equals("goto")) {
        onGoto(pageInfo);
      }
      else if (event.equals("sort")) {
        onSort(pageInfo);
      }
      // This is a separate check rather than part of the goto/sort chain; the same event also
      // triggers a table rebuild below, so the confirmation appears over freshly queried rows.
      if (event.equals("multiDeleteSuccess")) {
        s_log.info("Multiple configurations deleted successfully");
        setErrorMsgRsc(pageInfo, "CONFIRM_MSG_TITLE", 
                       "SAVED_CONFIG_MULTI_DELETE_SUCCESS", "confirmation");
      }
      
    }
    
    // handle save  progress success
    if("progressSuccess".equals(event))
    {    
        // The message is consumed, so a repeated request with the same event finds nothing and
        // shows no save result a second time.
        InterPageMessage ipMsg = MessageManager.consumeMessage(request);
        if (ipMsg != null)
        {
           Object msgObj = ipMsg.getBody();
           ProcessBean pb = null;
           if (msgObj instanceof ProcessBean)
             pb = (ProcessBean)msgObj;
           if(pb != null)
           {
             // The processing object is cast without a type check; a ProcessBean from another flow
             // would have to carry a SaveConfigProgressPage for this branch to work.
             SaveConfigProgressPage saveConfigObject = (SaveConfigProgressPage)pb.getProcessingObject();
             if(saveConfigObject != null)
             {
               // A fresh search bean is forced so filters left over from earlier searches do not
               // hide the just-saved configuration; the list is then narrowed to the saved
               // target's name and type.
               sb = getSearchBean(pageInfo, bean, true);
               sb.setFilterValue("LBL_TARGET_NAME" , saveConfigObject.getTarget());
               sb.setFilterValue("LBL_TARGET_TYPE" , saveConfigObject.getTargetType());            
               // The filters are set whether or not the save succeeded, but the confirmation
               // message is only set on success.
               if(saveConfigObject.getSaveConfigSuccess() == true)
               {
                 s_log.info("Configuration for target " + saveConfigObject.getTarget() + "(" +
                           saveConfigObject.getTargetType() + ")" +
                           "saved in repository at " + new Date());             
                 // Also set the success message
                 String successMsg = EcmUIUtil.getResourceString(request,
                                                   SavedConfigMsg.class.getName(), 
                                                   "MSG_SAVE_SINGLE_SUCCESS", new String[]
                                                    {saveConfigObject.getDisplayTargetType()});
                 setErrorMsgTxt(pageInfo, "CONFIRM_MSG_TITLE", successMsg, "confirmation");
                                   
               }
             }
           }
        }
    }
    // handle save config error
    else if("progressError".equals(event))
    {
        // Stays null when no message or processing object is found, and is then replaced by an
        // empty string so the resource pattern still receives a string argument.
        String saveErrorMessage = null;
        InterPageMessage ipMsg = MessageManager.consumeMessage(request);
        if (ipMsg != null)
        {
           Object msgObj = ipMsg.getBody();
           ProcessBean pb = null;
           if (msgObj instanceof ProcessBean)
             pb = (ProcessBean)msgObj;
           if(pb != null)
           {
             SaveConfigProgressPage saveConfigObject = (SaveConfigProgressPage)pb.getProcessingObject();
             if(saveConfigObject != null)                        
               saveErrorMessage = saveConfigObject.getSaveErrorMsg();   
           }          
        }
        if(saveErrorMessage == null)
          saveErrorMessage = ""; 
        // set error message in error page
        s_log.info("Error while saving configuration. " + saveErrorMessage);          
        // The error text from the save flow is inserted into the MSG_SAVE_PROGRESS_ERR pattern of
        // the SavedConfigMsg bundle before being shown with the error title.
        String errorMsg = EcmUIUtil.getResourceString(request,
                    SavedConfigMsg.class.getName(), 
                    "MSG_SAVE_PROGRESS_ERR", new String[]
                     {saveErrorMessage});
        setErrorMsgTxt(pageInfo, "ERROR_MSG_TITLE", errorMsg, "error"); 
    }     

    // update the seach Parameter
    if((sb != null) && (bean != null))
    {
        SearchBean.getInstance(pageInfo, true, sb.getId());
        // The SQL is rebuilt from the current filter values on every request and copied into the
        // bean, even for events that do not re-run the query, so the bean always holds the
        // statement matching the visible filters.
        sb.buildSqlStatement();
        bean.setSqlStatement(sb.getSqlStatement());
        // The updateResultsTable method rebuilds the data table.
        // Only do this on initial load, import, delete, search or
        // after a successful save or multiple delete.
        if ((event == null) || (event.equals("doLoad")) ||
            (event.equals("import")) || (event.equals("confirmationYes"))
            || (event.equals("SCPES")) ||(event.equals("progressSuccess"))
            || (event.equals("multiDeleteSuccess")))
          bean.updateResultsTable(pageInfo);
        else // the rows' links (SavedConfigResultUI.getUrlAt) are made with the request the page is drawn for
          ((SavedConfigResult)bean.getUiDataSource().getTwoDDataSource()).request = request;
    }
    try
    {
      // A missing help topic is only logged; the page still renders.
      OnlineHelp.setConfigHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
      CompareWizUtils.logException(s_log, h);
    }
    // Returns whatever the base class decides; this method leaves any forward choice to the base
    // class and to handleEvent.
    return super.prepareData(pageInfo);
  
  }


/**
 * Returns the search bean of the given SavedConfigBean, creating one if
 * the bean has none yet.
 * @param pageInfo 
 * @param bean  a reference to the SavedConfigBean
 * @return the search bean, or null if bean is null
 */  
  private SearchBean getSearchBean(PageInfo pageInfo, SavedConfigBean bean)
  {
    // Delegates with forceFresh false, so an existing registered search bean is reused and its
    // filters are kept.
    return getSearchBean(pageInfo, bean, false);
  }

  private SearchBean getSearchBean(PageInfo pageInfo, SavedConfigBean bean,
                                  boolean forceFresh)
  {
    SearchBean searchBean = null;
    if(null != bean)
    {
      // It's critical to know when to get the fresh instance because
      // previous state of data affect the resulting page.
      if((bean.getSearchBeanId() != null) && (!forceFresh))
      {
        // Reuse the search bean already registered for this bean
        searchBean = SearchBean.getInstance(pageInfo, true, 
                                            bean.getSearchBeanId());
      }
      else
      {
        // A new search bean is created and registered on the bean, replacing the previous id, so
        // later calls without forceFresh get this instance.
        searchBean = SearchBean.getInstance(pageInfo, m_search.getSearchType(),                  
                            m_search.getSearchVersion(), m_search,
                            true, true, null);
        bean.setSearchBean(searchBean);
      }
    }
    return searchBean;
  }
  /**
   * Delegates to the base class.
   * @see oracle.sysman.emSDK.svlt.PageHandler#filterPageProperties
   */
  public Map filterPageProperties(String path, Map candidates)
    throws IllegalArgumentException
  {
    // Returns the base class result unchanged.
    Map map = super.filterPageProperties(path, candidates);
    return map;
  }


  /**
   * Maps one request event to an action; the checks are independent ifs, so at most one matches
   * for a given event string, and those that produce a URL set destination. Delete and
   * confirmation events store their own forward or message and leave destination null.
   */
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    String destination = null;

    if (event != null)
    {
      // Every event with the prefix SCP, such as SCPES, is a search-form event and goes to the
      // search bean.
      if(event.startsWith("SCP"))
        destination = onSearchFilterEvent(pageInfo);
      if (event.equals("view"))
        destination = onView(pageInfo);
      if (event.equals("compare"))
        destination = onCompare(pageInfo, false);
      if (event.equals("compareToMultiple"))
        destination = onCompare(pageInfo, true);
      // The confirmation page forward is stored in the request by goToConfirmationPage itself, so
      // nothing is assigned to destination here.
      if (event.equals("delete"))
        goToConfirmationPage(pageInfo);
      if("confirmationYes".equals(event))
        onDelete(pageInfo);
      if("confirmationNo".equals(event))
        doNoEvent(pageInfo);
      if (event.equals("import"))
        destination = onImport(pageInfo);
      if (event.equals("export"))
        destination = onExport(pageInfo);
      if (event.equals("multipleDelete"))
        destination = onMultipleDelete(pageInfo);
      // After any event the bean's selected row is reset to 0, so a stale selection does not carry
      // over to the next render.
      setSelectedIndex(pageInfo, 0);     
    }

    if (destination != null) {
      // A non-null destination is wrapped in a PageForward and stored under fwdRqd, where
      // handleEvent picks it up through getPageForward.
      PageForward pageFwd = new PageForward(destination, true);
      setPageForward(pageInfo, pageFwd);
    }
    return destination;
  }


  /*
   * Forwards to a confirmation page when the user selects a row from the
   * table of saved configurations and clicks the Delete button.
   */ 
  private PageForward goToConfirmationPage(PageInfo pageInfo)
  {
    // Builds the delete confirmation. The absolute row index is first visible row plus
    // SELECTED_INDEX; for example a first visible row of 20 and a selection of "3" give row 23.
    // That absolute index is stored as deleteRowIdx in the confirmation data for onDelete.
    pageInfo.getQueryParams();
    HttpServletRequest request = pageInfo.getServletRequest();
    String value = request.getParameter(SELECTED_INDEX);
    PageForward pgFwd = null;

    // With no selection, no forward is created and null is returned, so the list page renders
    // again.
    if (value == null|| value.equals(""))
    {
      // Nothing selected
    }
      else
      {
        ResourceBundle scRB = NLSUtil.getBundle(SavedConfigMsg.class.getName(),
                                                   request);
        SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
        SavedConfigResultUI uiDataSource = bean.getUiDataSource();

        // Integer.parseInt throws NumberFormatException for a non-numeric value, so the parameter
        // must hold a decimal row offset.
        int rowIndex = uiDataSource.getIndexOfFirstVisibleRow() +
            Integer.parseInt(value);
        String configGuid = uiDataSource.getConfigGuid(rowIndex);

        // A null guid means the computed row has no data, so an error message is shown instead of
        // asking for confirmation.
        if (configGuid == null)
        {
          setErrorMsgRsc(pageInfo, "ERROR_MSG_TITLE",
                         "ROW_SELECT_DATA_NOT_FOUND", "error");
          return null;
        }
        else
        {
          HashMap formParams = new HashMap();
          HashMap props = new HashMap();

          // The index is stored as a string because onDelete parses it back with Integer.parseInt;
          // it is already absolute, so onDelete must not add the first visible row again.
          formParams.put("deleteRowIdx", "" + rowIndex);
          String selectedGlobalTabOrButton = "functions";
          String selectedGlobalHeader = SubtabPref.getFunctionsTabLabel(request,
              "Hardware & Software");

          // The empty property map gives a return URL to the list page with no target or type
          // properties.
          String returnURL = EcmUIUtil.
              constructURLWithPageProperties(request, "ecm/config/savedConfig",
                                             props, null);

          // Target type, target name and collection time of the row fill the placeholders of
          // CONFIG_DELETION_MESSAGE in that order.
          String[] args =
              {
              uiDataSource.getDisplayTargetType(rowIndex),
              uiDataSource.getDisplayTargetName(rowIndex),
              uiDataSource.getCollectedTime(rowIndex)
          };
          String questionText = EcmUIUtil.getResourceString(request,
              SavedConfigMsg.class.getName(),
              "CONFIG_DELETION_MESSAGE", args);

          ConfirmationPageData cpData = new ConfirmationPageData();
          cpData.setQuestionText(questionText);
          cpData.setReturnURL(returnURL);
          cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
          cpData.setSelectedGlobalHeader(selectedGlobalHeader);
          cpData.setObject(formParams);
          // storeData keeps the confirmation data with the request so onDelete and doNoEvent can
          // read it back with getConfirmationPageData after the user answers.
          cpData.storeData(request);
          pgFwd = ConfirmationPageUtils.getPageForward(request, cpData);
          setPageForward(pageInfo, pgFwd);
        }
      }
      return pgFwd;
  }


  /**
   * Apply update of filter values to the search bean
   */
  private String onSearchFilterEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {

   // Applies search form input to the search bean held in the session. Form errors stop processing
   // and are exposed as the errors attribute. Without them, the bean's own event handling runs,
   // and only for SCPES is the resulting SQL copied into the page bean. Always returns null, so
   // the list page is shown again.
   SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
   if(null != sb)
   {
     // Now apply any changes
     Hashtable updateErrors = new Hashtable();
     // The search bean is given the current pageInfo before updateForm so its internal lookups use
     // this request.
     sb.setPageInfo(pageInfo); // provide a pageInfo for internal use
     sb.updateForm(pageInfo, updateErrors);
     if (!updateErrors.isEmpty())
     {
        pageInfo.getServletRequest().setAttribute("errors", updateErrors);
     }
     else
     {
       // Handle the directives (i.e., buttons )in the event parameter
       Hashtable eventErrors =  sb.handleEvent(pageInfo);
       if ( null != eventErrors && !eventErrors.isEmpty())
          pageInfo.getServletRequest().setAttribute("errors", eventErrors);
       else
       {
         String event = pageInfo.getServletRequest().getParameter("event");
         if("SCPES".equals(event))
         {
           // get access to the bean that contians result query statement
           SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
           // Copying the statement here lets the results table, rebuilt by prepareData for SCPES,
           // run the updated search.
           bean.setSqlStatement(sb.getSqlStatement());         
         }         
       }
      }  

     } // end sb != null
    return null;
  }


  /*
   * Trigger the export flow in CT. This is done only when the user clicks
   * Export button after selecting a single row from the table.
   */
  private String onExport(PageInfo pageInfo)
  {
    // Builds the export URL for the selected row from its target name, target type, snapshot type
    // and configuration guid. Returns null when no row is selected or when any of target type,
    // target name or guid is missing; in the latter case an error message is also set and logged.
    HttpServletRequest request = pageInfo.getServletRequest();
    String destination = null;
    String value = request.getParameter(SELECTED_INDEX);
    
    StringBuffer sb = null;

    IntegrationManager iSrv = IntegrationManager.getInstance(pageInfo.getServletContext());

    if (value == null|| value.equals(""))
    {
      // Fall through
    }
      else
      {
        SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
        SavedConfigResultUI uiDataSource = bean.getUiDataSource();
        // Absolute row index, computed the same way as in goToConfirmationPage.
        int rowIndex = uiDataSource.getIndexOfFirstVisibleRow() +
            Integer.parseInt(value);
        String targetType = uiDataSource.getTargetType(rowIndex);
        String targetName = uiDataSource.getTargetName(rowIndex);
        String configGuid = uiDataSource.getConfigGuid(rowIndex);
        String snapshotType = uiDataSource.getSnapshotType(rowIndex);
        if (targetType == null|| targetName == null|| configGuid == null)
        {
          setErrorMsgRsc(pageInfo, "ERROR_MSG_TITLE",
                         "ROW_SELECT_DATA_NOT_FOUND", "error");
          s_log.error("no data for configuration selected for export");
          return destination;
        }
        // The snapshot type is passed without a null check; only target type, target name and guid
        // are required above.
        destination = SnapshotUrls.getExportConfigURL(request,
                                                     targetName, targetType,
                                                     snapshotType, 
                                                     configGuid);
      }
    return destination;
  } 


  /*
   * Trigger the import flow in CT. This is done when the user clicks Import
   * button. The import page returns to the saved configuration page through
   * the cancel URL passed as returnUrl.
   */
  private String onImport(PageInfo pageInfo)
  {
    // Sends the user to the import page with a return URL that reloads this list through the
    // doLoad event. That return URL is appended to the query string as produced by
    // constructURLWithPageProperties, after event=Load$returnUrl=.
    HttpServletRequest request = pageInfo.getServletRequest();
    String destination = null;
    // The console servlet path ends with a slash here so the relative page path can be appended
    // directly.
    String consoleServletPath =
        EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) +
        "/";
    String cancelURL = null;

    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);

    String uri = "ecm/config/savedConfig";

    // Get the cancel URL using EcmUIUtil utility
    cancelURL = EcmUIUtil.
        constructURLWithPageProperties(request, uri, null, eventParams);

    destination = PageUtil.
        getDestination(consoleServletPath + "ecm/track/impInventory" +
                       "?event=Load$" + "returnUrl" + "=" + cancelURL, null,
                       null);
    return destination;
  }


  /**
   * Opens the DELETE_SAVED_CONFIGS integration page and passes the current target name and type
   * filter values as target and type. It also passes a cancel URL that reloads this page with
   * doLoad. No row selection is needed.
   */
  private String onMultipleDelete(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String destination = null;

    String cancelURL = null;
    HashMap props = new HashMap();
    HashMap eventParams = new HashMap();
    SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
    // The filter values are read from the bean's registered search bean, so the delete page starts
    // with the same target the list is filtered on.
    SearchBean sb = getSearchBean(pageInfo, bean); 
    
    props.put("target", sb.getFilterValue("LBL_TARGET_NAME"));
    props.put("type" ,sb.getFilterValue("LBL_TARGET_TYPE"));
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    String uri = "ecm/config/savedConfig";
    cancelURL = EcmUIUtil.constructURLWithPageProperties(request, uri, null, 
                                                         eventParams);
    props.put("cancelUrl" ,cancelURL);
    destination = IntegrationManager.getPageURL(pageInfo.getServletContext(),
                                                request, "DELETE_SAVED_CONFIGS", props);

    return destination;
  }

  /*
   * Trigger the visual presentation of the selected snapshot. This is done 
   * by returning a URL to take the user to the desired UI. This is done
   * only when the user clicks the view button after making a selection from
   * the results table.
   */
  private String onView(PageInfo pageInfo)
  {
    // Picks the viewer for the selected row. Host targets use the hostConfigSummary page keyed by
    // snapshotguid. Other targets use the integration page named by the row's view URL type. If no
    // destination results, a warning naming the target type is shown and null is returned, keeping
    // the user on the list.
    HttpServletRequest request = pageInfo.getServletRequest();
    String destination = null;
    String value = request.getParameter(SELECTED_INDEX);
    StringBuffer sb = null;
    IntegrationManager iSrv = IntegrationManager.
        getInstance(pageInfo.getServletContext());

     if (value == null|| value.equals(""))
     {
       // Fall through here
     }
     else
     {
       SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
       SavedConfigResultUI uiDataSource =
           bean.getUiDataSource();

       int rowIndex = uiDataSource.getIndexOfFirstVisibleRow() +
           Integer.parseInt(value);
       String targetType = uiDataSource.getTargetType(rowIndex);
       String targetName = uiDataSource.getTargetName(rowIndex);
       String configGuid = uiDataSource.getConfigGuid(rowIndex);

       if (targetType == null|| targetName == null|| configGuid == null)
       {
         setErrorMsgRsc(pageInfo, "ERROR_MSG_TITLE",
                        "ROW_SELECT_DATA_NOT_FOUND", "error");
         return destination;
       }

       // The host check comes first, so a host row is never sent to the generic viewer even if it
       // has a view URL type.
       if (TrackUtilities.isHostTargetType(targetType))
       {
         // Host targets use the host configuration summary page
         HashMap props = new HashMap();

         props.put("snapshotguid", configGuid);
         props.put("target", targetName);
         props.put("type", targetType);
         HashMap eventParams = new HashMap();
         eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
         destination = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/hostConfigSummary",
                                                                props, eventParams);
       }
       else
       {
         // The view URL type stored on the row is used as the integration page name given to
         // getPageURL.
         String viewUrlPageType = 
                 uiDataSource.getViewUrl(rowIndex);
         // Without a specific viewer, use the generic viewer if installed
         if(viewUrlPageType == null && EcmUtil.isGenericViewerInstalled())
           viewUrlPageType = "CONFIG_VIEW"; 

         // These property names differ from the host branch: configGuid here, snapshotguid there.
         HashMap props = new HashMap();
         props.put("configGuid", configGuid);
         props.put("target", targetName);
         props.put("type", targetType);
         destination = IntegrationManager.getPageURL(pageInfo.getServletContext(),
                                                request, viewUrlPageType, props);
       }

       if(destination == null)
       {
         // show a warning message
         String errorMsg = EcmUIUtil.getResourceString(request, 
                                              SavedConfigMsg.class.getName(), 
                              "MSG_VIEW_URL_NOT_FOUND", new String[]
                                {uiDataSource.getDisplayTargetType(rowIndex)});
         setErrorMsgTxt(pageInfo, "WARNING_MSG_TITLE", errorMsg, 
                        "warning"); 
       }
     }

     return destination;
  }


  /*
   * Trigger the comparison flow in CT. This is done only when the user clicks
   * either "Compare to Multiple Configurations" or "Compare to Single
   * Configuration" button after selecting a single row from the table.
   */
  private String onCompare(PageInfo pageInfo, boolean isMultiple)
  {
    // Starts a comparison with the selected row as the first configuration. isMultiple false opens
    // COMPARE_CONFIG_SECONDCONFIG and true opens COMPARE_CONFIG_WIZ_FIRSTCONFIG. Both receive the
    // guid as fConfigGuid and a cancel URL back to this list. Rows with comparison switched off
    // get a warning and no forward.
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    String destination = null;
    String value = request.getParameter(SELECTED_INDEX);
    StringBuffer sb = null;

    IntegrationManager iSrv = IntegrationManager.
        getInstance(servletContext);
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        servletContext, ConnectionService.class.getName());
    OracleConnection oconn = null;

    if (value == null|| value.equals(""))
    {
      // Fall through
    }
    else
    {
      SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
      SavedConfigResultUI uiDataSource =
          bean.getUiDataSource();

      int rowIndex = uiDataSource.getIndexOfFirstVisibleRow() +
          Integer.parseInt(value);
      // A null flag means the computed row does not exist, which is reported as missing row data;
      // a non-null false means comparison is off for this snapshot.
      Boolean isCompareOn = uiDataSource.getComparisonEnabled(rowIndex);

      if (isCompareOn == null)
      {
        setErrorMsgRsc(pageInfo, "ERROR_MSG_TITLE",
                       "ROW_SELECT_DATA_NOT_FOUND", "error");
        return destination;
      }
      if (isCompareOn.booleanValue())
      {
        String targetType = uiDataSource.getTargetType(rowIndex);
        String configGuid = uiDataSource.getConfigGuid(rowIndex);

        String cancelUrl = null;

        HashMap props = new HashMap();
        HashMap eventParams = new HashMap();
        eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);

        String uri = "ecm/config/savedConfig";
        // The cancel URL reloads the list with doLoad, which resets the session bean through
        // handleEvent.
        cancelUrl = EcmUIUtil.constructURLWithPageProperties(request, uri, null, 
                                                             eventParams);
        eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);

        props.put("fConfigGuid", configGuid);
        props.put("cancelUrl", cancelUrl);

        if (!isMultiple)
        {
          destination = IntegrationManager.getPageURL(pageInfo.getServletContext(),
                                                 request, "COMPARE_CONFIG_SECONDCONFIG", props);
        }
        else
        {
          destination = IntegrationManager.getPageURL(pageInfo.getServletContext(),
                                                      request, "COMPARE_CONFIG_WIZ_FIRSTCONFIG", 
                                                      props);
        }
      }
      else // Comparison is OFF, show a warning message
      {
        // The warning names the snapshot type and the display target type, in that order, as
        // arguments of MSG_COMPARISON_OFF.
        String errorMsg = EcmUIUtil.getResourceString(request,
                                SavedConfigMsg.class.getName(),
                                "MSG_COMPARISON_OFF",
                                new String[]
                                {uiDataSource.getSnapshotType(rowIndex), 
                                 uiDataSource.getDisplayTargetType(rowIndex)});      
        setErrorMsgTxt(pageInfo, "WARNING_MSG_TITLE", 
                       errorMsg, "warning");
      }
    }
    return destination;
  }

  /**
   * Deletes the snapshot with the given guid.
   * @return the number of deleted snapshots
   */
   private int deleteSnapshot(OracleConnection oconn, String targetType, 
                                String configGuid)
      throws SQLException, RepositoryOperationException
   {
     // Deletes one snapshot by guid on the given connection and returns how many were deleted.
     // Host snapshots go through Snapshot.delete, and its returned count is passed on. Other
     // snapshots go through the ECM_CT.DELETE_SNAPSHOT procedure, and 1 is returned once the call
     // completes without an exception. SQLException and RepositoryOperationException propagate to
     // the caller.
     int num = 0;
     s_log.info("deleting configuration for " + targetType + " target");
     s_log.debug("deleting configuration for " + targetType + " target");

     if (TrackUtilities.isHostTargetType(targetType))
     {
       // Host snapshots are deleted through Snapshot
       ArrayList params = new ArrayList(1);
       // Snapshot.delete takes a list of parameter arrays, one per snapshot; here the list holds a
       // single array with the guid.
       params.add(new Object[] {configGuid});
       num = Snapshot.delete(params, oconn, 1);     
     }
     else
     {
       // The guid is bound as a string and converted with HEXTORAW, so it must be a hexadecimal
       // guid string.
       TrackUtilities.
           executeCallableStatement(oconn,
                                    "begin " + "ECM_CT.DELETE_SNAPSHOT" +
                                    "(HEXTORAW(?)); end; ",
                                    new int[] {1},
                                    new Object[] {configGuid}, 0);
       num = 1;
     }
     return num;
   }

  private String onDelete(PageInfo pageInfo)
  {
    // Runs after the user confirms deletion. The absolute row index saved by goToConfirmationPage
    // is read back, target type and guid are taken from that row, and the snapshot is deleted. A
    // success message is set only when exactly one snapshot was reported deleted. Failures are
    // logged and shown through CompareWizUtils. Returns null.
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    String destination = null;

    IntegrationManager iSrv = IntegrationManager.getInstance(servletContext);
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        servletContext, ConnectionService.class.getName());
    OracleConnection oconn = null;

    ConfirmationPageData cpData =
        ConfirmationPageUtils.getConfirmationPageData(request);
    if (cpData != null)
    {
      // formParams is the HashMap stored by goToConfirmationPage, so deleteRowIdx is present when
      // the confirmation came from that method.
      Map formParams = (Map) cpData.getObject();
      String tableIdx = (String) formParams.get("deleteRowIdx");
      if (tableIdx != null&& !tableIdx.equals(""))
      {
        SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
        SavedConfigResultUI uiDataSource =
            bean.getUiDataSource();
        // The index is used as is, with no first visible row added, because it was made absolute
        // when the confirmation was built.
        int rowIndex = Integer.parseInt(tableIdx);
        String targetType = uiDataSource.getTargetType(rowIndex);
        String configGuid = uiDataSource.getConfigGuid(rowIndex);
        try
        {
          // The connection is taken from the ConnectionService for this request and passed to
          // deleteSnapshot.
          oconn = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
          int deleteCount = deleteSnapshot(oconn, targetType, configGuid); 
          if(deleteCount == 1)
          {
             setErrorMsgRsc(pageInfo, "CONFIRM_MSG_TITLE",
                            "SAVED_CONFIG_DELETE_SUCCESS", "confirmation");
          }
        }
        catch (SQLException e)
        {
          CompareWizUtils.logException(s_log, e);
          // SQL errors are shown with the SQL_ERROR text from the PolicyJspMsg bundle; repository
          // errors use the default display.
          CompareWizUtils.displayException(request, e, PolicyJspMsg.class.
                                           getName(), "SQL_ERROR", null);
        }
        catch (RepositoryOperationException e)
        {
          CompareWizUtils.logException(s_log, e);
          CompareWizUtils.displayException(request, e);
        }
      
      }
    }
    return destination;
  }

  private PageForward
    handleInitializeMyTargetSelection(PageInfo pageInfo, SearchBean sb)
  {
    // Prepares the forward to the shared target selection page. Only one target may be chosen, and
    // the search runs on load, prefilled with the current target name filter when it is not blank.
    // The return URL points back to this page's file with the page properties plus filterToSet and
    // SCPNIN. This method returns the forward without calling onEvent.
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();

    // get properties for target selection objects that's customizable
    ResourceBundle rb = ResourceBundle.getBundle(
         CompareConfigWizMsg.class.getName(), 
         NLSUtil.getClientLocale(request));
    targetSelection.setAllowOnlySingleSelection(true);
    targetSelection.setPreSelectOn(true);
    targetSelection.setShowOnHost(false);
    // NLS
    targetSelection.setTargetSelectionPageHeader(rb.
                                                  getString("HDR_TARGET_SEL"));
    targetSelection.setShowAllTargetType(true);
    
    // Now, set the searchParamBean
    SearchParamBean tpSearchBean = new SearchParamBean();
    String filterVal = sb.getFilterValue("LBL_TARGET_NAME");
    // A blank or whitespace-only filter leaves the target name empty in the selection search.
    if(filterVal != null && filterVal.trim().length() >0)
      tpSearchBean.setTargetName(filterVal);
    targetSelection.setSearchParamBean(tpSearchBean);
    targetSelection.setSearchOnLoad(true);
    
    // set the properties
    properties.put("filterToSet", "LBL_TARGET_NAME");
    properties.put("SCPNIN" , sb.getId()); // add params to pageInfo
    String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, 
                                     pageInfo.getFileName()), 
                                    properties, null);
    targetSelection.setReturnURL(returnURL);
    String targetSelectionURL = TargetSelectionUtil.
      getTargetSelectionURL(request, targetSelection);
    return new PageForward(targetSelectionURL, true);
    
  }

  private void handleProcessSelectedTargets(PageInfo pageInfo, SearchBean sb)
  {
    // Runs when the target selection page returns. It writes each chosen target's name into the
    // filter named by the filterToSet parameter. With several targets the last one wins, though
    // single selection is requested when the selection page is built. Nothing happens when no
    // selection bean is found.
    HttpServletRequest request = pageInfo.getServletRequest();
    String filterToSet = request.getParameter("filterToSet");
    TargetSelectionUIBean targetSelection = TargetSelectionUtil.getTargetSelectionUIBean(request);
    if(targetSelection != null)
    {
      // retrieve the list of selected targets
      ArrayList selectedTargets = targetSelection.getSelectedTargets();
      for (int i = 0; i < selectedTargets.size(); i++)
      {
        SelectedTarget selectedTarget = (SelectedTarget) selectedTargets.get(i);

        String targetName = selectedTarget.getTargetName();
        String targetType = selectedTarget.getTargetType();
        String key = targetName+ targetType;
        // Only the target name is written; the target type of the selection does not change the
        // type filter.
        sb.setFilterValue(filterToSet, targetName);
      }
    }

  }
  private void doNoEvent(PageInfo pageInfo)
  {
    // Handles the No answer on the delete confirmation; the confirmation data is read but nothing
    // is changed, so the list is shown as before.
    HttpServletRequest request = pageInfo.getServletRequest();    
    ConfirmationPageData cpData = ConfirmationPageUtils.
                                    getConfirmationPageData(request);
    // the confirmation can be used if needed
    Map formParams = (Map) cpData.getObject();
    // Do nothing here. We are simply not going to take any action
  }
  
  protected Object getSourceObject(PageInfo pageInfo, String source)
    throws IntrospectionException, InvocationTargetException, 
           IllegalAccessException
  {
    // Any non-empty source name resolves to the bean's results data source, the only table on this
    // page. The source text itself is not compared. Null is returned for an empty source, a
    // missing bean, or a data source that is not a TableUIDataSource.
    Object sourceObject = null;

    if (source != null&& !source.equals(""))
    {
      // The results table data source is the only source object
      SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
      if (bean != null)
      {
        sourceObject = bean.getUiDataSource();
        if (sourceObject != null&& !(sourceObject instanceof TableUIDataSource))
          sourceObject = null;
      }
    }
    return sourceObject;
  }


  protected void onGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Moves the visible window of the results table. The value parameter is either "all", which
    // shows every row from row 0, or a 1-based row number; for example "26" makes row 25 the first
    // visible row. Any exception, including a non-numeric value, is logged and rethrown as a
    // ServletException.
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      // Note: The "source" tells us which object to process (i.e., the
      // source of the event)
      String source = request.getParameter("source");
      Object sourceObject = getSourceObject(pageInfo, source);

      if (sourceObject != null)
      {
        // The "value" tells us which page WE ARE GOING TO!
        String value = request.getParameter("value");

        if (value != null&& !value.equals(""))
        {
          // Page numbers start with 1, rows numbered starting from 0
          int rowIndex = 0;

          // The cast requires the source object to be a SimpleTableUIDataSource, which
          // getSourceObject does not check.
          SimpleTableUIDataSource uiDataSource =
              (SimpleTableUIDataSource) sourceObject;

          if ("all".equals(value))
            uiDataSource.setShowAll("yes");
          else
          {
            rowIndex = Integer.parseInt(value) - 1;
            uiDataSource.setShowAll("no");
          }

          uiDataSource.setIndexOfFirstVisibleRow(rowIndex);
        }
      }
    }
    catch (Exception e)
    {
      CompareWizUtils.logException(s_log, e);
      throw new ServletException(e.toString());
    }

  }


  protected void onSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Sorts the loaded rows in place on the column index given by value. The order is ascending
    // only when state is exactly "ascending"; a missing or other state sorts descending. The
    // window then returns to the first row unless the first visible row index is -1. Exceptions
    // are logged and rethrown as ServletException.
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      String source = request.getParameter("source");
      Object sourceObject = getSourceObject(pageInfo, source);

      if (sourceObject != null)
      {
        String value = request.getParameter("value");

        if (value != null&& !value.equals(""))
        {
          SavedConfigResultUI uiDataSource =
              (SavedConfigResultUI) sourceObject;
          TwoDDataSource twoDDataSource = uiDataSource.getTwoDDataSource();

          int columnIndex = Integer.parseInt(value);

          String state = request.getParameter("state");

          // The sort acts on the already loaded data, which prepareData keeps for the sort event
          // by not rebuilding the table.
          twoDDataSource.sort(columnIndex,
                              ((state != null) &&
                               (state.equals("ascending"))));

          // This will reset the display to now show an offset of 0.
          if (uiDataSource.getIndexOfFirstVisibleRow() != -1)
            uiDataSource.setIndexOfFirstVisibleRow(0);
        }
      } // end for each source object
    }
    catch (Exception e)
    {
      CompareWizUtils.logException(s_log, e);
      throw new ServletException(e.toString());
    }
  } // end on Sort

  protected void setSelectedIndex(PageInfo pageInfo, int ind)
  {
    // getBean creates the session bean if needed, so this works even on the first request.
    SavedConfigBean beanObject = (SavedConfigBean) getBean(pageInfo);   
    beanObject.setSelectedIndex(ind);
  }
  
  protected void resetBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // getSession(true) creates a session if none exists, so resetting is possible on a first
    // visit; only the bean attribute is cleared.
    HttpSession session = request.getSession(true);

    session.setAttribute(SESSION_BEAN, null);
  }


  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // Exposes the page bean and two message bundles to the page. The bean goes under both
    // defaultBean and savedConfigBean. The SavedConfigMsg and SDKUIMsg bundles are wrapped as
    // BundleDataObject for the request's locale. Nothing is set when getBean returns null.
    HttpServletRequest request = pageInfo.getServletRequest();
    Object beanObject = getBean(pageInfo);
    if (beanObject != null)
    {
      request.setAttribute("defaultBean", beanObject);
      request.setAttribute("savedConfigBean", beanObject);

      request.setAttribute("savedConfigBundle",
                           new BundleDataObject(NLSUtil.
                                                getBundle(SavedConfigMsg.class.
                                                          getName(), 
                                                 request)));

      request.setAttribute("sdkBundle",
                           new BundleDataObject(NLSUtil.getBundle(SDKUIMsg.class.getName(), 
                                                                  request)));
    }

  }


  protected PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // fwdRqd is a request attribute, so a forward stored by onEvent or goToConfirmationPage lasts
    // only for the current request.
    PageForward pageFwd = (PageForward) request.getAttribute("fwdRqd");
    return pageFwd;
  }


  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("fwdRqd", pageFwd);
  }


  protected String getNewPage(PageInfo pageInfo)
  {
    // Always the list page, since getDefaultPage ignores the event.
    return getDefaultPage(pageInfo);
  }


  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Entry point for a page event. Target and type start from request parameters but are replaced
    // by the values of the snapshot named by configGuid when that snapshot is found. A null or
    // doLoad event resets the session bean. The filters are then applied, the event is dispatched,
    // and the stored forward is returned if there is one. Otherwise the page file and request
    // attributes are set and null is returned.
    String event = request.getParameter("event");
    // get values for search form from parameters 
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String configGuid = request.getParameter("configGuid");
    // Look up target name and type of the given configuration
    if (configGuid != null)
    {
      ServletContext servletContext = pageInfo.getServletContext();
      ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(servletContext, 
                                                   ConnectionService.class.
                                                    getName());
      OracleConnection oconn = null;
      // The same guid is looked up in both snapshot tables; UNION drops identical rows, and only
      // the first row returned is used.
      StringBuffer sql = new StringBuffer(
                      "SELECT target_name,target_type FROM mgmt_ecm_gen_snapshot " +
                      "WHERE snapshot_guid= ? "
                      + " UNION SELECT target_name, target_type FROM mgmt_ecm_snapshot " +
                      "WHERE snapshot_guid= ?");
      PreparedStatement stmt = null;
      Exception ex = null;
      ResultSet result = null;
      try
      {
        oconn = (OracleConnection)connSrv.getConnection(pageInfo.getServletRequest());        
        stmt =  oconn.prepareStatement(sql.toString());
        stmt.setString(1, configGuid);
        stmt.setString(2, configGuid);  
        result = stmt.executeQuery();
        if(result.next())
        {
          target = result.getString(1);
          type = result.getString(2);
        }
      }
      catch (SQLException e) 
      {
        // If there is an exception, don't do anything, fall through
      }
      finally
      {
        // Called in finally, so it runs after both a successful query and a SQLException.
        JDBCUtil.close(oconn, stmt, result);
      }
    }
    
    // If this is a new entry NULL event make sure the user
    // data is cleared.
    if ((event == null)||(event.equals("doLoad")))
    {
      // Clearing the bean before getBean below means a fresh bean and search bean are built, so
      // earlier filters and table state do not survive a reload; the event is then treated as
      // doLoad for onEvent.
      resetBean(pageInfo);
      event = "doLoad";
    }
    // get access to the bean that contians result query statement
    SavedConfigBean bean = (SavedConfigBean) getBean(pageInfo);
    if(bean != null)
    {   
      // The filters from the request or the snapshot lookup are written only when non-null, so a
      // missing parameter keeps whatever the search bean already holds.
      SearchBean sb = getSearchBean(pageInfo, bean);
      if(target != null)
      {
        sb.setFilterValue("LBL_TARGET_NAME" , target);
      }
      if(type != null)
      {
        sb.setFilterValue("LBL_TARGET_TYPE" , type);
      }            
    }
    // now time to apply the filter form data to the search bean      
    SearchBean sb = getSearchBean(pageInfo, bean);
    Hashtable updateErrors = new Hashtable();
    sb.setPageInfo(pageInfo); // provide a pageInfo for internal use
    sb.updateForm(pageInfo, updateErrors);
    // Form errors skip target selection handling but onEvent still runs below, so the errors
    // attribute may later be overwritten by a message set in an action.
    if(!updateErrors.isEmpty()) // if error exists stay where you are
    {
      pageInfo.getServletRequest().setAttribute("errors", updateErrors);
    } 
    else
    {
      if("initializeMyTargetSelection".equals(event))
      {
        // Returns at once with the forward to target selection; onEvent and setRequestAttributes
        // are not reached on this path.
        return handleInitializeMyTargetSelection(pageInfo, sb);
      }
      else if("processSelectedTargets".equals(event))
      {
        handleProcessSelectedTargets(pageInfo, sb);
      }
    }
  
    // onEvent may store a forward in fwdRqd even when it returns null, as for delete, so the
    // stored forward is checked before the returned page name.
    String newPage = onEvent(event, pageInfo);
    PageForward pageFwd = getPageForward(pageInfo);
    if (pageFwd != null)
      return pageFwd;

    if (newPage == null)
      newPage = getNewPage(pageInfo);

    // With no forward, the page renders the returned destination or the list page, with beans and
    // bundles placed in the request.
    pageInfo.setFileName(newPage);

    setRequestAttributes(pageInfo);

    return null;
  }


  protected Object getSavedConfigBean(PageInfo pageInfo)
  {
    // Returns the session bean, building it on first use. A new bean gets a results data source
    // over a SavedConfigResult built from this pageInfo, the request's context path, and an empty
    // search bean from m_search. The new bean is stored under SESSION_BEAN, so later requests in
    // the session reuse it.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    SavedConfigBean bean = null;
    Object beanObject = session.getAttribute(SESSION_BEAN);

    if (beanObject != null&& beanObject instanceof SavedConfigBean)
    {
      bean = (SavedConfigBean) beanObject;
    }
    else
    {
      String servletContextPath = EcmSessionUtil.getContextPath(request);

      SavedConfigResultUI uiDataSource = new 
              SavedConfigResultUI(new SavedConfigResult(pageInfo));
      uiDataSource.setServletContextPath(servletContextPath);

      bean = new SavedConfigBean();
      bean.setUiDataSource(uiDataSource);
      // create an empty search object 
      SearchBean sb =  SearchBean.getInstance(pageInfo,
                                              m_search.getSearchType(),
                                              m_search.getSearchVersion(), 
                                              m_search);
      bean.setSearchBean(sb);

      // Store the bean in the session
      session.setAttribute(SESSION_BEAN, bean);

    }
    return bean;
  }


  protected Object getBean(PageInfo pageInfo)
  {
    // Every page path gets the bean through here; the bean is refreshed with the current pageInfo
    // and published as defaultBean and savedConfigBean on each call, whether it came from the
    // session or was just built.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String event = request.getParameter("event");
    SavedConfigBean bean = null;
    Object beanObject = session.getAttribute(SESSION_BEAN);

    if (beanObject != null&& beanObject instanceof SavedConfigBean)
    {
      bean = (SavedConfigBean) beanObject;
    }
    else
    {
      bean = (SavedConfigBean) getSavedConfigBean(pageInfo);
    }
    // set pageInfo for the bean object
    bean.setPageInfo(pageInfo);
    request.setAttribute("defaultBean", bean);
    request.setAttribute("savedConfigBean", bean);
    return bean;
  }


  private String getMainPage()
  {
    // Path of the list page, also used as the target of the cancel and return URLs built in this
    // class.
    String mainPage = "ecm/config/savedConfig";
    return mainPage;
  }


  protected String getDefaultPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String mainPage = getMainPage();
    return mainPage;
  }


  protected ResourceBundle getResourceBundle(PageInfo pageInfo)
  {
    // The bundle is chosen for the request through NLSUtil, so messages follow the client's
    // locale.
    ServletContext ctxt = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String baseName = SavedConfigMsg.class.getName();
    ResourceBundle scRB = NLSUtil.getBundle(baseName, request);
    return scRB;
  }


  protected void setErrorMsgRsc(PageInfo pageInfo, String title, String error,
                                String messageType)
  {
    // Looks up the message key in the SavedConfigMsg bundle and falls back to the key text itself
    // when the bundle lacks it, so a missing entry shows the raw key rather than failing.
    ResourceBundle scRB = getResourceBundle(pageInfo);
    String errorNLS = null;
    try
    {
       errorNLS = scRB.getString(error);
    }
    catch(MissingResourceException mre)
    {
        errorNLS = error; // fall back to the key
    }    
    setErrorMsgTxt(pageInfo, title, errorNLS, messageType);

  }


  protected void setErrorMsgTxt(PageInfo pageInfo, String title, String error,
                                String messageType)
  {
    // The title must be a key present in the SavedConfigMsg bundle; unlike the message in
    // setErrorMsgRsc, it has no fallback and a missing key raises MissingResourceException.
    ResourceBundle scRB = getResourceBundle(pageInfo);
    String titleNLS = scRB.getString(title);
    
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errorTable = new Hashtable();

    errorTable.put("titleText", titleNLS);
    errorTable.put("mainText", error);
    // A single errors attribute is set per call, so a later message in the same request replaces
    // an earlier one; errorType is confirmation, error or warning as passed by callers.
    request.setAttribute("errors", errorTable);
    request.setAttribute("errorType", messageType);
  }

}
