/*
 * Backs the report definitions list page: it sorts incoming events, keeps a report definition bean
 * and a search bean in the session, and sends the user to create, edit, delete-confirmation or
 * render pages. handleEvent runs first and deals with list-level events: tree expand and collapse,
 * the messages shown after a create or edit, search filter set-up and reading the selected row. It
 * then passes the event name and the selected row to doHandleEvent, which runs the repository
 * checks and builds the forward. prepareData rebuilds the bean when refresh has cleared it from
 * the session. Error and warning texts live in two instance fields, which doHandleEvent clears at
 * its start and copies into request attributes at its end.
 */
package oracle.sysman.eml.ip.ui.nav;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AccessUpdateData;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPConfirmation;
import oracle.sysman.eml.ip.render.util.IPHelp;
import oracle.sysman.eml.ip.render.util.TimestampBean;
import oracle.sysman.eml.ip.ui.edit.IPRepDefEditController;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Page handler for the report definitions list page
 */
public class ReportsController extends PageHandler
{

  /**
   * Shared by every method here; errors in events, deletes and system-report lookups are logged
   * through it.
   */
  private static Category m_log = Category.getInstance(ReportsController.class);
  
  /**
   * Only search definition this controller has; it is passed to every SearchBean lookup so each
   * one finds the same kind of search.
   */
  private ReportsSearch m_search = new ReportsSearch();
  
  /**
   * handle events that originate from the report list page
   */  
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException 
  {
    // The event name comes from the "event" parameter, or from the request attribute of the same
    // name when the parameter is missing or empty; each block below tests it independently, so
    // several blocks can run for one event.
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = pageInfo.getPath();
    HttpSession session = request.getSession();
        
    PageForward pageForward = null;
    
    String newPage = null;
    
    Hashtable pageParam = new Hashtable();
    Hashtable eventParam =  new Hashtable();    
    
    String selectedReportGuid = null;
    String selectedReportOwner = null;
    String beanCtxType = null;
    
    // Reset on the session for every event, before any branch runs.
    request.getSession().setAttribute("applicationMode", "false");

    String eventName = request.getParameter("event");
    
    if ((eventName == null) || (eventName.length() == 0))
    	eventName = (String) request.getAttribute("event");

    // Prefix of the table's request parameters, such as "reports:selected", read through the data
    // set further down.
    String tableName = "reports";
    
    // Compared with "reports/admin" below to decide whether the search bean and filter set-up
    // runs.
    String pgName = pageInfo.getFileName();

    if (eventName != null && eventName.equals("SCPES")) 
    {
        // Clears the cached list so prepareData rebuilds it.
        refresh(pageInfo);
    }
    
    //event - node expansion/collapse. Use same bean to retain data to
    //re-display
    if (eventName != null && (eventName.equals("expand") || eventName.equals("expandAll") || eventName.equals("collapseAll")))
    {
      // For tree events the session bean is kept, so rows already loaded are redisplayed; only its
      // proxy is rebuilt from the state parameters. Nothing happens where no bean is in the
      // session.
      ReportDefinitionBean rb = (ReportDefinitionBean)session.getAttribute("ReportDefinitionBean");
      if ( rb != null )
      {
        // The proxy stored here is not null, so prepareData keeps it and does not build a fresh
        // empty one.
        HGridDataProxy proxy = setReportsHGridProxy (request);      
        rb.setProxy (proxy);
        request.setAttribute("reportDefinitionBean", rb);
      }
    }

    //create cancelled event, use same bean to redisplay contents
    if (eventName != null && eventName.equals("createCancelled"))
    {
      // Where no bean survives, the event becomes the empty string, which matches no branch in
      // doHandleEvent; being non-null, it also skips that method's cache clearing.
      ReportDefinitionBean rb = (ReportDefinitionBean)session.getAttribute("ReportDefinitionBean");
      if ( rb != null )
        request.setAttribute("reportDefinitionBean", rb);
      else
        eventName = "";
    }   
    
    //create report completed event; display any errors/warnings encountered during
    //report creation, then refresh report definition table
    if (eventName != null && eventName.equals("createComplete"))
    {
      // The create page leaves its outcome in an inter-page message keyed by the "ipMsgID"
      // parameter; peekMessage reads it, and where it is missing no confirmation is shown but the
      // list is still refreshed.
      ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), pageInfo.getServletRequest());
    
      MessageManager messageManager = MessageManager.getInstance(request);
      String stripMsgID = request.getParameter("ipMsgID");
      InterPageMessage interpagemessage = messageManager.peekMessage(stripMsgID);

      if(interpagemessage != null)
      {
        HashMap msgMap = (HashMap) interpagemessage.getBody();
        String title = (String) msgMap.get("title");    
        ArrayList warningList = (ArrayList) msgMap.get("warningArray");
        String exceptionMsg = (String)msgMap.get("createExceptionMsg");
        
        String confirmationMsg = null;
        
        // An exception text takes precedence over warnings: with both present, the message type is
        // "error", and the warning list is still rendered by the separate check below.
        if (exceptionMsg != null)
        {
          // The localized pattern receives the report title as argument 0; the exception text is
          // appended after a colon.
          confirmationMsg = MessageFormat.format(rb.getString("FAILED_CREATE_CONFIRMATION"), new String[] {title}); 
          confirmationMsg += ": " + exceptionMsg;

          request.setAttribute("messageType", "error");         
        } 
        else if (warningList != null)
        {           
          confirmationMsg = MessageFormat.format(rb.getString("SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS"), new String[] {title}); 
          request.setAttribute("messageType", "info");
        }           
        else
        { 
          confirmationMsg = MessageFormat.format(rb.getString("SUCCESSFUL_CREATE_CONFIRMATION"), new String[] {title}); 
          request.setAttribute("messageType", "confirmation");
        }
        
        request.setAttribute("renderCreateConfirmation", "true");
        request.setAttribute("confirmation", confirmationMsg);
        
        // Runs whatever message type was chosen above, so warnings show next to a failure message
        // too.
        if ( warningList != null )
        {
          request.setAttribute("renderWarnings", "true");
          request.setAttribute("warningList", warningList);
        }
      }
      
      // The search bean id has to be copied into the request before refresh clears the session
      // bean; the admin block below then finds the bean gone and reads the id from this attribute
      // instead.
      ReportDefinitionBean rptBean = (ReportDefinitionBean)session.getAttribute("ReportDefinitionBean");
      if (rptBean != null)
      {
        request.setAttribute("SCPNIN",rptBean.getSearchBeanID() );
      }

      
      //also reset report definition bean to refresh table and display success message
      refresh (pageInfo);
    } 

    //edit report completed event; display any errors/warnings encountered during
    //report editing, then refresh report definition table
    if (eventName != null && eventName.equals("editComplete"))
    {
      // Same flow as createComplete with the edit message keys; the edit page reports its
      // exception under the same "createExceptionMsg" key.
      ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), pageInfo.getServletRequest());
    
      MessageManager messageManager = MessageManager.getInstance(request);
      String stripMsgID = request.getParameter("ipMsgID");
      InterPageMessage interpagemessage = messageManager.peekMessage(stripMsgID);

      if(interpagemessage != null)
      {
        HashMap msgMap = (HashMap) interpagemessage.getBody();
        String title = (String) msgMap.get("title");    
        ArrayList warningList = (ArrayList) msgMap.get("warningArray");
        String exceptionMsg = (String)msgMap.get("createExceptionMsg");

        String confirmationMsg = null;   
        
        if (exceptionMsg != null)
        {
          confirmationMsg = MessageFormat.format(rb.getString("FAILED_EDIT_CONFIRMATION"), new String[] {title}); 
          confirmationMsg += ": " + exceptionMsg;
          
          request.setAttribute("messageType", "error");          
        }   
        else if (warningList != null)
        {           
          confirmationMsg = MessageFormat.format(rb.getString("SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS"), new String[] {title}); 
          request.setAttribute("messageType", "info");
        }           
        else
        { 
          confirmationMsg = MessageFormat.format(rb.getString("SUCCESSFUL_EDIT_CONFIRMATION"), new String[] {title}); 
          request.setAttribute("messageType", "confirmation");
        }
        
        request.setAttribute("renderCreateConfirmation", "true");
        request.setAttribute("confirmation", confirmationMsg);
        
        if ( warningList != null )
        {
          request.setAttribute("renderWarnings", "true");
          request.setAttribute("warningList", warningList);
        }
      } 
      
      // Copied before refresh for the same reason as in the create case.
      ReportDefinitionBean rptBean = (ReportDefinitionBean)session.getAttribute("ReportDefinitionBean");
      if (rptBean != null)
      {
        request.setAttribute("SCPNIN",rptBean.getSearchBeanID() );
      }
      
      //also reset report definition bean to refresh table and display success message
      refresh (pageInfo);
    } 
    
    // admin page: set up the search bean and apply any incoming filter parameters
    if (pgName.equals("reports/admin"))
    {
      // The admin path is served by the same list page.
      pageInfo.setFileName("ip/reports.jsp"); 

      ReportDefinitionBean rptBean = (ReportDefinitionBean)session.getAttribute("ReportDefinitionBean");
      if (rptBean != null)
      {
          request.setAttribute("reportDefinitionBean", rptBean);
      }
      
      // An existing search bean in the session only takes the posted form values; filter
      // parameters in the URL are applied only when no bean is found here.
      SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
      // create new search bean if needed
      if ( null != sb )
      {
          // see if there are any event handler in case the click was on a search bean object
          Hashtable updateErrors = new Hashtable();
          // Validation errors are collected into the table passed in and shown only when it is not
          // empty.
          sb.updateForm(pageInfo, updateErrors);
          if ( !updateErrors.isEmpty() )
              pageInfo.getServletRequest().setAttribute("errors", updateErrors);
      }
      else
      {
          // Falls back first to the id kept on the report bean, then to the request attribute set
          // by the create and edit completion branches, and finally to a new instance.
          String beanID = null;
          if (rptBean != null)
          {
              beanID = rptBean.getSearchBeanID();
          } else {
              beanID = (String) request.getAttribute("SCPNIN");
          }
          
          if (beanID != null)
          {
              sb = SearchBean.getFromSession(pageInfo, m_search, beanID);
          }
          if (sb == null)
          {
              sb = SearchBean.getInstance(request, m_search.getSearchType(), m_search.getSearchVersion(), m_search, false, false);                
          }
          /*
           * Set the search filter from incoming request parameters.
           */
          
          String filterTargetName  = request.getParameter("target");
          // Each filter is applied only when its parameter is present and not empty, so a missing
          // parameter leaves any earlier value in the bean as it was.
          String filterTargetType = request.getParameter("type");
          String filterOwner = request.getParameter("owner");
          String filterTitle = request.getParameter("title");
          String filterMembersOf = request.getParameter("membersOf");
          if ( (null != filterTargetName) && (0 < filterTargetName.length()) )
              sb.setFilterValue( "REPORTS_FILTER_TARGET_NAME" , filterTargetName);
          if ( (null != filterTargetType) && (0 < filterTargetType.length()) )
              sb.setFilterValue( "REPORTS_FILTER_TARGET_TYPE" , filterTargetType);
          if ( (null != filterOwner) && (0 < filterOwner.length()) )
              sb.setFilterValue( "REPORTS_FILTER_OWNER", filterOwner );
          
          if ( (null != filterTitle) && (0 < filterTitle.length()) )
              sb.setFilterValue( "REPORTS_FILTER_TITLE", filterTitle );

          // "membersOf" is stored under one combined key for target name and type, as written
          // here.
          if ( (null != filterMembersOf) && (0 < filterMembersOf.length()) )
              sb.setFilterValue( "REPORTS_FILTER_TARGET_NAME$REPORTS_FILTER_TARGET_TYPE", filterMembersOf );

          SearchBean.getInstance(request, true, sb.getId());
      } 
      
      // Lets the page find this search bean by id on display.
      request.setAttribute("SCPNIN", sb.getId());
    }
    
    // Where no row is selected, index is negative and the GUID and owner stay null for
    // doHandleEvent.
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, tableName);
    
    int index = SelectionUtils.getSelectedIndex(dataSet);
    if (index >= 0)
    {
      dataSet.getItem(index);
      // The selected row number is part of the parameter names; for example "reports:selected" =
      // "3" reads "reports:uniqueID:3" and "reports:owner:3".
      String selRow = request.getParameter("reports:selected");

      selectedReportGuid = request.getParameter("reports:uniqueID:" + selRow);
      selectedReportOwner = request.getParameter("reports:owner:" + selRow);
    } 

    // The GUID and owner read above are only defaults: confirmation events carry their own values
    // inside the event name.
    return doHandleEvent(pageInfo, request, eventName, pageName, selectedReportGuid, selectedReportOwner);
  }
  
  
  /**
   * The actual handler of events called by the page handler.
   */
  protected PageForward doHandleEvent(PageInfo pageInfo, HttpServletRequest request
                                      , String eventName, String pageName
                                      , String selectedReportGuid, String selectedReportOwner
                                      ) throws IOException, ServletException
  {
        // Only one branch of the if-else chain runs, chosen by event name; search-bean handling
        // then runs after any of them. The error and warning fields are reset first so text set
        // during an earlier request does not show on this one.
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();
        m_errorText = null;
        m_warningText = null;
        String dest = null;    
        String newPage = null;        
    
        Hashtable pageParam = new Hashtable(4, 4);
        Hashtable eventParam =  new Hashtable(1, 1);      
        ResourceBundle bundle = NLSUtil.getBundle(IPMsg.class.getName(), request); 
        // Compared with the repository owner in the edit checks.
        String currentUser = LoginUtil.getUserName(request);        
        PageForward pforward = null;
    
        ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
   
        try
        {             
          // A null event means the page was opened without an action, so cached image ids are
          // dropped.
          if (eventName == null)
          {
            //remove all cached image id's from the session data
            IPCacheManager.removeAllCachedObjects(request);
          }
          
          else if ( eventName.equals("refresh"))
          {
            refresh (pageInfo);
          }
          
          else if (eventName.equals("doReportDefinitionCreate"))
          {
            // Clears any edit state held under the null report's key so the create wizard starts
            // empty.
            IPRepDefEditController.clearEditState(pageInfo, IPRepDefEditController.getEditStateCacheKey(null));        
            dest = "reports/edit";
            newPage = "ip/edit/editRepDefGeneralPage.jsp"; 
          } 
          else if (eventName.equals("deleteReport"))
          {  
            // Checks permissions only; nothing is deleted until the user confirms on the page this
            // branch forwards to.
            if (deleteReportOK (request, context, selectedReportGuid, selectedReportOwner ))
            {
              // The user comes back to this same page and its properties after answering the
              // confirmation.
              String returnURL = EMServletUtil.getServletPath(context, request) + "/" + URLUtil.getURL(pageInfo.getPath(),  pageInfo.getProperties());
              ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);; 

              String reportTitle = getReportDefinitionBean(pageInfo).getReportTitle(selectedReportGuid);
              String confirmationMessage = MessageFormat.format(rb.getString("CONFIRM_DELETE_REPORT"), new String[] {reportTitle});    
              // The action string carries the GUID and owner, for example "Delete:GUID1:OWNER1",
              // so the confirmation answer can name the report again.
              pforward = IPConfirmation.getConfirmationPage(pageInfo, confirmationMessage, "Delete:" + selectedReportGuid + ":" +  selectedReportOwner, returnURL);
            }
          }
          else if (eventName.startsWith("confirmationYesDelete"))
          {
            // The event carries its arguments after colons; for example
            // "confirmationYesDelete:GUID1:OWNER1" yields GUID1 and OWNER1. A missing token makes
            // nextToken throw, which the catch below turns into a singleton error.
            StringTokenizer st = new StringTokenizer(eventName, ":");
            eventName = st.nextToken();  //event name
            selectedReportGuid = st.nextToken();
            selectedReportOwner = st.nextToken();
            
            // deleteReport checks permissions again, since state may have changed while the
            // confirmation page was shown.
            if (selectedReportGuid != null && selectedReportGuid.length() > 0)
              deleteReport(request, context, selectedReportGuid, selectedReportOwner);    
            
            // Refreshes even where no GUID was given, so the list reflects any delete made in
            // another session.
            refresh (pageInfo);
          }
          else if (eventName.startsWith("confirmationNoDelete"))
          {
            //do nothing          
            StringTokenizer st = new StringTokenizer(eventName, ":");
            // Only consumes the tokens; the list is redisplayed unchanged.
            eventName = st.nextToken();
            selectedReportGuid = st.nextToken();
          }
          else if (eventName.equals("editReport"))
          {
            // Checks run in a fixed order and the first failure sets the error: system report,
            // then ownership unless the user is privileged, then existence, then stored copies.
            boolean isSystemRpt = isSystemReport  (request, context, selectedReportGuid);

            // isSystemReport returns true when its lookup fails, so a failed lookup also blocks
            // editing here.
            if (isSystemRpt)
                setSingletonError(request, bundle.getString("ERR_CANNOT_EDIT_SYS_RPTS"));
            else if (!currentUser.equals(getReportOwner(request, context, selectedReportGuid, selectedReportOwner)) && !LoginUtil.isUserPrivileged(request))
                setSingletonError(request, bundle.getString("ERR_CANNOT_EDIT_OTHERS_RPTS"));
            else if (!reportExists(request, context, selectedReportGuid))
                setSingletonError(request, bundle.getString("ERR_REPORT_DELETED_IN_ANOTHER_SESSION")); 
            else if (reportHasStoredCopies(request, context, selectedReportGuid))
            {  
              String returnURL = EMServletUtil.getServletPath(context, request) + "/" + URLUtil.getURL(pageInfo.getPath(),  pageInfo.getProperties());
              ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);; 

              String reportTitle = getReportDefinitionBean(pageInfo).getReportTitle(selectedReportGuid);
              String confirmationMessage = MessageFormat.format(rb.getString("CONFIRM_EDIT_REPORT_STORED_COPIES"), new String[] {reportTitle});    
              // Reports with stored copies need confirmation first; "Edit:GUID1" carries the GUID
              // back in the answer.
              pforward = IPConfirmation.getConfirmationPage(pageInfo, confirmationMessage, "Edit:" + selectedReportGuid, returnURL);          
            }
            else
            {
                // Access-list data cached under these keys is cleared so the editor reloads it for
                // this report.
                AccessUpdateData.removeCache(pageInfo.getServletRequest(), "editRepDefAccessKeyName", "editRepDefAccessKeyType");
                dest = "reports/edit"; 

                newPage = "ip/edit/editRepDefGeneralPage.jsp"; 
                pageParam.put("reportID", selectedReportGuid);    
            }
          }
          else if (eventName.startsWith("confirmationYesEdit"))
          {
            // An accepted stored-copies confirmation goes to the publish page rather than the
            // general page.
            StringTokenizer st = new StringTokenizer(eventName, ":");
            eventName = st.nextToken();
            selectedReportGuid = st.nextToken();

            AccessUpdateData.removeCache(pageInfo.getServletRequest(), "editRepDefAccessKeyName", "editRepDefAccessKeyType");
            // Access data is cleared here as well, because the editor is entered without the plain
            // edit branch.
            dest = "reports/edit/publishPage"; 

            newPage = "ip/edit/editRepDefPublishPage.jsp"; 
            pageParam.put("reportID", selectedReportGuid);          
          }
          else if (eventName.startsWith("confirmationNoEdit"))
          {
            // Only consumes the tokens; no edit page opens.
            StringTokenizer st = new StringTokenizer(eventName, ":");
            eventName = st.nextToken();
            selectedReportGuid = st.nextToken();
          } 
          else if (eventName.equals("createLike"))
          {
            // Edit state is cleared before the existence check, so it is cleared even when the
            // report is gone.
            IPRepDefEditController.clearEditState(pageInfo, IPRepDefEditController.getEditStateCacheKey(null)); 
            
            if (!reportExists(request, context, selectedReportGuid))
            {
                setSingletonError(request, bundle.getString("ERR_REPORT_DELETED_IN_ANOTHER_SESSION"));
            }
            else
            {
                  dest = "reports/edit";               
                  newPage = "ip/edit/editRepDefGeneralPage.jsp"; 
                 pageParam.put("reportID", selectedReportGuid);    
                 pageParam.put("action", "createLike");               
             }
          } 
          //handle any search controller event
          SearchBean sb = SearchBean.getFromSession(pageInfo, m_search );
          if ( null != sb)
          {
              // Runs for every event, including ones the chain above did not handle, so search
              // controls on the page keep working.
              Hashtable sbEventErrors = sb.handleEvent(pageInfo );
              if ( null != sbEventErrors && !sbEventErrors.isEmpty() )
                  pageInfo.getServletRequest().setAttribute("errors", sbEventErrors);
          
              // The current target type and name filters are copied into the forward URL
              // parameters, for whichever branch set a destination.
              String tempValue = sb.getFilterValue( "REPORTS_FILTER_TARGET_TYPE" );
              if ((null != tempValue) && (0 != tempValue.length()) )
              {
                  pageParam.put("type",tempValue);
              }
              tempValue = sb.getFilterValue( "REPORTS_FILTER_TARGET_NAME");
              if ((null != tempValue) && (0 != tempValue.length()) )
              {
                  pageParam.put("target",tempValue);
              }
          }        
        } catch (Throwable e) { 
            // Any failure in the branches or search handling is caught, logged and shown as a
            // singleton error, never propagated.
            m_log.error("Error in ReportsController.dohandleEvent", e);
            setSingletonError(request, e.toString());
        }
    
        if ( eventName != null && eventName.equals("showReport") )
        {
          // Handled after the try block and not in the chain, so it sets the render destination
          // even where an earlier step failed.
          String report_guid = request.getParameter("reportID");
          String action      = request.getParameter("actionToDo");
          
          // Without a report id the render page is still the destination, just with no report
          // parameters.
          if (report_guid != null && report_guid.length() > 0)
          {
             pageParam.put("reportID", report_guid); 
             pageParam.put("action", action);        
             
             //only need to pass in maxVersionGuid if action is restore
             if ("restore".equals(action)) 
             {
               // The version id is passed only when the action is "restore".
               String maxVersionGuid  = request.getParameter("versionID");
               pageParam.put("versionID", maxVersionGuid);      
             }
          }

          // The forward below replaces any destination set above.
          dest = "reports/renderRequest";      
          newPage = "ip/render/justInTimeSelectTargets.jsp"; 
        }
            
          //ignore unknown event names
        
        if ( pforward == null && dest != null)
        {
            // A confirmation page already chosen wins over a destination; with neither set, null
            // is returned.
            dest = ServletUtil.getServletContextPath(request, dest);      
        
            // Builds the redirect URL from the path plus the page parameters; eventParam is always
            // empty here.
            dest = URLUtil.getURL(dest, pageParam, eventParam);
            pforward = new PageForward(dest, true);  
            
            // The file name is switched to the target JSP only when a forward is built.
            pageInfo.setFileName(newPage);                 
        }      
        
        // Copies the text set by setSingletonError during this call into request attributes for
        // the page.
        if ( m_errorText != null && m_errorText.length() > 0)
        {
          request.setAttribute("renderSingletonError", "true");
          request.setAttribute("error", m_errorText);  
        }
        
        if ( m_warningText != null && m_warningText.length() > 0)
        {
          request.setAttribute("renderSingletonWarning", "true");
          request.setAttribute("warning", m_warningText); 
        }       

        // Null when no branch asked for navigation.
        return pforward;
  }


  /**
  * Force a full refresh of the report definitions list: reset the timestamp,
  * drop the cached report definition bean and remove all cached objects.
  */
  private void refresh( PageInfo pageInfo ) 
  {
      // Creates a new bean through getReportDefinitionBean where none is in the session, only to
      // reach its timestamp.
      TimestampBean timestamp = getReportDefinitionBean(pageInfo).getTimestampBean();
    
      // Clears the time, then sets it to what getTime returns once cleared.
      timestamp.setTime(null);
      timestamp.setTime(timestamp.getTime());
      
      //remove the current bean from the session so it is rebuilt on redisplay
      pageInfo.getServletRequest().getSession().setAttribute("ReportDefinitionBean", null);
      
      //remove all cached image id's from the session data
      IPCacheManager.removeAllCachedObjects(pageInfo.getServletRequest());
  }

  /*
   * We have a bean that takes care of the data necessary for reports
   * and also provides the method for updating the bean based on user
   * actions.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  { 
    // Runs when the page is displayed; it rebuilds the report bean that refresh removed from the
    // session.
    ServletContext application = pageInfo.getServletContext();     
    HttpServletRequest request = pageInfo.getServletRequest();     
    HttpSession session = request.getSession();
    ResourceBundle bundle = NLSUtil.getBundle(IPMsg.class.getName(), request);    
    
    // A search bean is created only when no search UI node is already on the request.
    if (null == request.getAttribute("eml_ecm_sc_uiNode"))
    {
        // Created with both flags true, unlike the instance made in handleEvent.
        SearchBean sb = SearchBean.getInstance(request, m_search.getSearchType(), m_search.getSearchVersion(), m_search, true, true);                
        request.setAttribute("SCPNIN", sb.getId());        
    }

    // Returns the session bean, or a newly built bean when refresh or a new session left none.
    ReportDefinitionBean rptUIBean =  getReportDefinitionBean (pageInfo);

    // A bean already given a proxy by a tree event keeps it; only a bean without one gets the
    // default empty proxy.
    if (rptUIBean .getProxy() == null)  
    {
      HGridDataProxy proxy  = setReportsHGridProxy (request);       
      rptUIBean.setProxy(proxy);
    }
          
    // Stored in both scopes: the page reads it from the request, and later events and refresh look
    // it up in the session.
    request.setAttribute("reportDefinitionBean", rptUIBean);  
    session.setAttribute("ReportDefinitionBean", rptUIBean);      
    
    // the attribute name is the fully qualified name of the bean class as a String
    request.setAttribute("oracle_sysman_eml_ip_render_util_TimestampBean", rptUIBean.getTimestampBean());

    // Set the help topic
    IPHelp.setIPPageHelpTopic(pageInfo);

    // Setup has to finish before the base class handles the rest of page preparation.
    return super.prepareData(pageInfo);
  }
  
  
  /*-----------------------------------------------------------------------------------------------------
   * ---convenience methods that operate on the report stack ---
   *----------------------------------------------------------------------------------------------------- */
  /**
   * return true if the current user may delete the report
   */
  private boolean deleteReportOK (HttpServletRequest request, ServletContext context, 
                                        String report_id, String reportOwner)
  {
      // Runs the permission checks only; it deletes nothing.
      return deleteReportPossible (request, context, report_id, reportOwner, true);
  }
  

  /**
   * delete a report by calling a stored procedure
   */
  private boolean deleteReport (HttpServletRequest request, ServletContext context, 
                                        String report_id, String reportOwner)
  {
      // Runs the same checks again before the actual delete.
      return deleteReportPossible (request, context, report_id, reportOwner, false);
  }
  

  //checks the delete permission and, unless testDeleteOK is set, deletes the report
  private boolean deleteReportPossible (HttpServletRequest request, ServletContext context, 
                                        String report_id, String reportOwner, boolean testDeleteOK)
  {
    // The connection is opened before the permission checks; the finally block closes it on every
    // path, including an early return.
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    
    OracleConnection conn = null;
    OracleCallableStatement stmt=null;
    boolean isSystemRpt = false;
 
    String currentUser = LoginUtil.getUserName(request);    
  
    try
    {
        // A SQLException here or in any later step is logged and returns false without a singleton
        // error.
        conn = (OracleConnection)connSrv.getConnection(request);    
       
        // On a failed lookup isSystemReport returns true, so the delete is refused.
        isSystemRpt = ReportsController.isSystemReport (request, context, report_id);
        
        //if report is a system report, return without deleting; set a singleton error but do not log any errors
        if (isSystemRpt)
        {
          ResourceBundle bundle = NLSUtil.getBundle(IPMsg.class.getName(), request);
          bundle.getString("ERR_CANNOT_DEL_SYS_RPTS");       
          setSingletonError(request, bundle.getString("ERR_CANNOT_DEL_SYS_RPTS"));    
          return false;        
        }
        
        // else if report is not the user own's report and user is not privileged, return without deleting
        // set a singleton error but do not log any errors
        else if (!currentUser.equals(getReportOwner(request, context, report_id, reportOwner)) && !LoginUtil.isUserPrivileged(request))
        { 
          ResourceBundle bundle = NLSUtil.getBundle(IPMsg.class.getName(), request);          
          bundle.getString("ERR_CANNOT_DEL_OTHERS_RPTS") ;     
          setSingletonError(request, bundle.getString("ERR_CANNOT_DEL_OTHERS_RPTS"));
          // A null owner from a failed lookup never equals the current user, so only privileged
          // users get past this check then.
          return false;        
        }
        else if (testDeleteOK)
        {
            // The check-only call stops here, after the permission checks pass.
            return true;
        }
         
        //delete publish job, if applicable
        deletePublishJob (conn, report_id);

        // delete report def using stored procedure
        String query = "begin mgmt_ip.delete_report (?,?); end; ";
        // Scheduled publish jobs are removed before the report definition is deleted.
        stmt = (OracleCallableStatement)conn.prepareCall (query); 
        stmt.clearParameters();
        stmt.setString(1, report_id);
        // The second argument is bound to 1 and the procedure is run in one statement.
        stmt.setInt(2, 1);
    
        stmt.execute();
     }//end try
     catch(SQLException e) 
     {
       // A failed delete is logged only; the caller still refreshes the list.
       m_log.error(e.getMessage(), e);
       return false;
     }
     finally 
     {     
       JDBCUtil.close(conn, stmt);
     }  
     // Reached only after the stored procedure ran without error.
     return true;
  }
  
  
  /**
   * return true if report id is a system report
   */
  public static boolean isSystemReport (HttpServletRequest request, ServletContext context, String reportID )
  {
    // The SYSTEM_REPORT flag is read for the GUID; any row equal to 1 makes the result true, and
    // no row returns false. Any exception is logged and returns true, so callers treat reports
    // that cannot be checked as system reports.
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    String query = "select SYSTEM_REPORT from MGMT_IP_REPORT_DEF where REPORT_GUID = ?";
    int isSystemRpt = 0;
    boolean bIsSystemRpt = false;
    
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,ConnectionService.class.getName());      
  
    try
    {
      conn = connSrv.getConnection (request);
      stmt = conn.prepareStatement (query);
      stmt.clearParameters();

      stmt.setString(1, reportID);
      result = stmt.executeQuery();

      // Loops over every row; once a row gives 1, the result stays true.
      while ( result.next() )
      {
        isSystemRpt = result.getInt(1);

        if (isSystemRpt == 1)
            bIsSystemRpt = true;
      }
    } catch (SQLException e) {
      String errMsg = "Failed to execute query :" + query + ": in order to determine whether or not the report is a system report :" + e;
      m_log.error(errMsg, e);
      return true;
    } catch (Exception e) {
      String errMsg = "Unknown Exception in ReportsController.isSystemReport() :" + e;
      m_log.error(errMsg, e);
      return true;
    } finally {
      JDBCUtil.close(stmt, result);
    }    
    return bIsSystemRpt;
  }  

  /**
   * Counts matching rows and returns true only when the count is exactly 1; the GUID is bound as
   * hex text and turned into raw with hextoraw. Any exception leaves the result false, so failures
   * look the same as a deleted report.
   */
  public static boolean reportExists (HttpServletRequest request, ServletContext context, String reportID )
  {
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    
    String query = "select count (*) from MGMT_IP_REPORT_DEF where REPORT_GUID = hextoraw(?)";
    int reportExists = 0;
    boolean bReportExists = false;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,ConnectionService.class.getName());      
  
    try
    {
      conn = connSrv.getConnection (request);
      stmt = conn.prepareStatement (query);
      stmt.clearParameters();

      stmt.setString(1, reportID);
      result = stmt.executeQuery();

      while ( result.next() )
      {
        reportExists = result.getInt(1);

        // A count of 0, and also any count above 1, returns false.
        if (reportExists == 1)
            bReportExists = true;
      }
    } catch (SQLException e) {
      String errMsg = "Failed to execute query :" + query + ": in order to determine whether or not the report exists :" + e;
    } catch (Exception e) {
      String errMsg = "Unknown Exception in ReportsController.reportExists() :" + e;
    } finally {
      JDBCUtil.close(stmt, result);
    }    
    return bReportExists;
  }  

  /**
   * return the owner the repository holds for the report, or the given owner where it holds no such report
   * (null where the lookup fails)
   */
  public static String getReportOwner (HttpServletRequest request, ServletContext context, String reportID, String reportOwner)
  {
    // The lookup uses the hex GUID; when no row matches, the owner passed in (from the selected
    // row) is returned, and any exception returns null. The edit and delete checks then compare
    // the result with the current user.
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    
    String query = "select OWNER from MGMT_IP_REPORT_DEF where REPORT_GUID = hextoraw(?)";
    // Default used when the repository has no row for this GUID.
    String owner = reportOwner;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,ConnectionService.class.getName());      
  
    try
    {
      conn = connSrv.getConnection (request);
      stmt = conn.prepareStatement (query);
      stmt.clearParameters();

      stmt.setString(1, reportID);
      result = stmt.executeQuery();

      if ( result.next() )
      {
        owner = result.getString(1);
      }
    } catch (Exception e) {
      // A null owner fails the ownership comparison in callers, leaving only privileged users
      // allowed.
      owner = null;
    } finally {
      JDBCUtil.close(stmt, result);
    }    
    return owner;
  }  

  /**
   * Returns true when at least one stored report row exists for the GUID.
   */
  public static boolean reportHasStoredCopies (HttpServletRequest request, ServletContext context, String reportID )
  {
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    
    // rownum = 1 stops the query after the first match, since only existence matters.
    String query = "SELECT report_guid FROM MGMT_IP_STORED_REPORT WHERE report_guid = hextoraw(?)" +
    		            " AND rownum = 1";
    boolean bStored = false;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,ConnectionService.class.getName());      
  
    try
    {
      conn = connSrv.getConnection (request);
      stmt = conn.prepareStatement (query);
      stmt.clearParameters();

      stmt.setString(1, reportID);
      result = stmt.executeQuery();

      if ( result.next() )
      {
        bStored = true;
      }
      
    } catch (SQLException e) {
      String errMsg = "Failed to execute query :" + query + ": in order to determine whether or not the report has stored copies :" + e;
    } catch (Exception e) {
      String errMsg = "Unknown Exception in ReportsController.hasStoredCopies() :" + e;
    } finally {
      JDBCUtil.close(stmt, result);
    }    
    // Exceptions leave this false, so editing then goes ahead without the stored-copies
    // confirmation.
    return bStored;
  }  
  
  /**
   * Stop the schedule and delete the job. Job info can be retreived from the database
   * if it exists (and cancel it) before removing the record.
   */
  private void deletePublishJob(Connection conn, String reportID) throws SQLException
  {
    // Reads the schedule GUIDs held in the definition row and, for each one that is not null,
    // stops the job and then deletes it. A SQLException is logged only at debug level and not
    // rethrown, so the report delete goes on either way.
    PreparedStatement stmt = null;
    ResultSet result = null;
    StringBuffer query = new  StringBuffer (200);
    
  	try
    {
			query.append ("select ");
			query.append ("  schedule_guid");
			query.append (" from ");
			query.append ("MGMT_IP_REPORT_DEF");
			query.append (" where report_guid = hextoraw(?)");

			stmt = conn.prepareStatement(query.toString());
			stmt.clearParameters();
      
			int iBind = 1;    
			// The single bind is the hex report GUID.
			stmt.setString (iBind++, reportID);
			result = stmt.executeQuery();
		  
		  //loop thru the schedule job id(s) of the report
		  while(result.next())
			{
		    // A null schedule GUID means the report has no publish job, so it is skipped.
		    String jobID = result.getString(1);
		    if (jobID != null)
		    {
          // Stopping runs before deleting for each job; the true flag is passed to deleteJob so
          // records are committed incrementally.
          JobManager jobManager = JobManager.instance();
          boolean intermittentCommitFlag = true;
          
           //Stop the ongoing job
          jobManager.stopJob(conn,jobID);   
          
          //Delete record and cancel non-recurring jobs. Pass in intermmittent commit flag to
          //commit records incrementally
          jobManager.deleteJob(conn,jobID,intermittentCommitFlag); 
		    }
			}
    } 
    catch (SQLException e)
    {
      // Logged only when debug is enabled.
      if (m_log.isDebugEnabled())
        m_log.debug(e.getMessage(), e);
    } 
    finally 
    {
      JDBCUtil.close(stmt, result);
    }
  }

	/**
	 * Returns the session bean or builds and initialises a new one; a new bean is not stored here,
	 * and prepareData stores it in the session.
	 */
	protected ReportDefinitionBean getReportDefinitionBean(PageInfo pageInfo)
	{
	  HttpSession session = pageInfo.getServletRequest().getSession();
	  ServletContext context = pageInfo.getServletContext();
	  HttpServletRequest request = pageInfo.getServletRequest();

	  //If no user bean, create one
	  ReportDefinitionBean rb = (ReportDefinitionBean)session.getAttribute("ReportDefinitionBean");
	  if ( rb == null )
	  {
	    // The new bean is initialised with the servlet context and request.
	    rb = new ReportDefinitionBean(pageInfo);
	    rb.init(context, request);
	  }
	  return rb;
	}
  
  /**
   * Page header comes from the session bean; it is null before prepareData has stored a bean.
   */
  @Override
  protected String getPageHeader(PageInfo pageInfo)
	{
	  HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
	  
	  ReportDefinitionBean rb = (ReportDefinitionBean)session.getAttribute("ReportDefinitionBean");
	  if ( rb != null )
	    return rb.getHeader();
	  return null;
	}

  @Override
  public Link[] getNavigatorPath( PageInfo pageInfo )
  {
    // No navigator path is supplied for this page.
    return null;
  }   
   

  /**
   * Builds the client-state tree proxy from the "event", "state", "root" and "node" parameters.
   * Every branch creates a ClientStateHGridDataProxy, so the cast at the end always holds.
   */
  private HGridDataProxy setReportsHGridProxy (HttpServletRequest request)
  {
    HGridDataProxy proxy =  null;

    String  event = request.getParameter("event");
    
    //for client state hgrid...
    String state = request.getParameter("state");           //nodes state
    // "_root" is used when "root" is absent.
    String root = request.getParameter( "root" );           //root node
    String node = request.getParameter("node");             //node which was expanded
    
    // Retrieve root node
    if ( root == null )
    {
      root = request.getParameter( "_root" );
    }

    // "expand" opens the one node given; "focus" makes the root node the top of the tree;
    // "expandAll" and "collapseAll" pass true and false for the whole tree.
    if ( "expand".equals( event ) )
    {
      // Expand node
      proxy = new ClientStateHGridDataProxy( state, root, node );
    }
    else
    if ( "focus".equals( event ) )
    {
      //Focusing on a node, i.e., using it as root.
      proxy = new ClientStateHGridDataProxy( state, root );
    }
    else
    if ( "expandAll".equals( event ) )
    {
    	// True opens every node under the root.
    	proxy = new ClientStateHGridDataProxy( state, root, true );
    }
    else
    if ( "collapseAll".equals( event ) )
    {
    	// False closes every node under the root.
    	proxy = new ClientStateHGridDataProxy( state, root, false );
    }
    else
    {
    	//Refresh panel anyway, this also handles initial call when loading page.
      // Create model with empty dataset
      proxy = new ClientStateHGridDataProxy();      
    }

    ( ( ClientStateHGridDataProxy )proxy ).setBreadCrumbsEnabled( false );
    
    // Breadcrumbs are turned off on every proxy returned.
    return proxy;
  }
  
  /**
   * Written by setSingletonError and setSingletonWarning and read at the end of doHandleEvent;
   * both are instance fields, so they are shared by every call on this controller.
   */
  private String m_errorText = null;
  private String m_warningText = null;

  /**
   * Keeps only the latest text, so a later error in the same event replaces an earlier one; the
   * request argument is not used.
   */
  public void setSingletonError(HttpServletRequest request, String errorText)
  {
    m_errorText = errorText;
  }
  
  /**
   * The request argument is not used; doHandleEvent shows the text only when it is not empty.
   */
  public void setSingletonWarning(HttpServletRequest request, String warningText)
  {
    m_warningText = warningText;
  }  
}
