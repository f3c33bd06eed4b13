/*
 * Backs the data exchange hub pages: it builds page data for the hub setup, view and
 * delete-confirm pages, and handles their create, create-like, view, add, edit and delete events.
 * The table actions redirect to a target page and pass the chosen operation and hub name as page
 * properties, which getServerData and the add, edit and delete handlers read back. Add, edit and
 * delete write through DataHub and related repository helpers, then redirect to the hub list. A
 * successful add or edit leaves a one-time message in the HTTP session. A failed add leaves the
 * exception and the entered values in the session until getServerData shows and clears them. Each
 * handler gets its own repository connection from ConnectionService for the current request.
 */
package oracle.sysman.eml.bam.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.DataSource;
import oracle.sysman.eml.bam.config.InboundDataSession;
import oracle.sysman.eml.bam.config.OutboundDataSession;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.jobs.RepoServiceUtil;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.eml.bam.notif.RepoUtilAlert;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class BamServerEvents  implements SecConstants, Constants,RepConstants
{
    private static final Category m_log = Category.getInstance(BamServerEvents.class);
    
    private static String  _deleteServer = null;   
    // The hub an add refused, and its error, kept in the user's session until the page shows them.
    private static final String ERROR_SERVER_ATTR = "bamHubErrorServer";
    private static final String ERROR_ATTR = "bamHubError";
    
    // The session attribute holding the message that the hubs page shows once.
    static final String MESSAGE_ATTR = "bamHubMessage";
    
    // Page Actions 
    /**
     * This is the callback to retrieve page data
     */
    public static  DataObject getServerData(RenderingContext context, String namespaceURI, String name)
    {
       
        // Fills the setup/view form. The result holds a title and the operation, and, for
        // createLike, edit, view or a refused add, also the hub name, JNDI provider URL, user
        // name, password and titles. Values come either from the repository hub named by the
        // serverName page property or, right after addBamServer failed, from what the user typed.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        // Help inf Start
        Help.setHelpTopic(bajaContext,"exchange_gc_cs_create_data_exchange_hub");
        Page page = BajaRenderingContext.getPage(context);
       
        String actionName = page.getName();
        
        DictionaryData data = new DictionaryData();
       
      
        ResourceBundle rb =
                NLSUtil.getBundle(BamMsg.class.getName(),
                                  bajaContext.getServletRequest());    

       
        
        CacheManager cacheMgr =(CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
       
        bajaContext.getServletRequest().getSession();
             
        // title       
        String header = rb.getString("SERVER_SETUP");
        // This is the default title; the createLike, edit and view branches below replace it with
        // a title that names the hub.
        data.put("title",
                 MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),
                                                 header));
             
        // Both properties are set by gotoCreate, gotoCreateLike and gotoView, and by the edit link
        // built below; a plain create carries no serverName.
        String operation = PageUtil.getDecodedProperty(page, "operation");
        String serverName = PageUtil.getDecodedProperty(page, "serverName");
        
        if(operation != null){
            data.put("operation",operation);     
        }
        
        HttpSession session = bajaContext.getServletRequest().getSession();
        // These attributes are present only when the previous request was an addBamServer that
        // failed. They are removed at the end of this method, so the error shows on one render
        // only.
        DataHub errorServer = (DataHub)session.getAttribute(ERROR_SERVER_ATTR);
        Exception exp = (Exception)session.getAttribute(ERROR_ATTR);
        int error = (errorServer != null) ? 1 : 0;
        // A plain create with no pending error skips this block and returns only the title and
        // operation, so the form starts empty.
        if ("createLike".equals(operation) || "edit".equals(operation) || "view".equals(operation) || error == 1) {
            ServletContext servletContext =
                (ServletContext)bajaContext.getService(ServletContext.class,
                                                       null);
            HttpServletRequest request = bajaContext.getServletRequest();
            ConnectionService connSrv =
                (ConnectionService)ServiceUtil.getService(servletContext,
                                                          ConnectionService.class.getName());
            OracleConnection conn = null;
            try {
                // If the connection cannot be obtained, the exception is only logged and conn
                // stays null.
                conn =
                        (OracleConnection)connSrv.getConnection(request);
            } catch (Exception e) {
                m_log.error(e, e);
            }  
            
            // On error, the form is refilled from the DataHub that addBamServer built from the
            // submitted fields, so the user sees the values they entered rather than repository
            // values.
            DataHub server  = errorServer;
            
            if (error == 0) {                               
               server = DataHub.getDataHubFromName(serverName,conn);                
            }else {
                data.put("errorOccurred",Boolean.TRUE);
                 ConfigManager mgr1 = ConfigManager.getInstance(servletContext);
                 String repUser= mgr1.getProperty("oracle.sysman.eml.mntr.emdRepUser");
                 // A duplicate hub name is recognised by the primary-key violation text, qualified
                 // by the repository user. With user REPO, for example, the message must contain
                 // "unique constraint (REPO.MGMT_BAM_DATA_HUBS_PK)" to show the localised
                 // HUB_EXISTS text. Any other failure shows the exception message, or its toString
                 // when the message is null.
                 if(exp.getMessage() != null && exp.getMessage().indexOf("unique constraint (" + repUser + ".MGMT_BAM_DATA_HUBS_PK)") >=0){
                      data.put("message", rb.getString("HUB_EXISTS"));
                  }else{
                      data.put("message", exp.getMessage() != null ? exp.getMessage() : exp.toString());
                  }
            }
                        
            data.put("jndiProvider",server.getJndiProviderURL());
            data.put("userName",server.getUserName());
            data.put("password",server.getPassword());
            
            // This strips the prefix from the page name: indexOf('/') is 3, so substring(4) gives
            // "dataHubSetup", the target of the edit link.
            int index = "bam/dataHubSetup".indexOf('/');
            String url = "bam/dataHubSetup".substring(index+1);
                            
            Page newPage = new Page(url);
           
            // The edit link reopens the setup page in edit mode for the same hub; the edit title
            // and URL are put in the data only for the edit and view branches.
            newPage.setProperty("operation","edit");
            newPage.setProperty("serverName",serverName);
            
            String editURL = PageUtil.getDestination(newPage);
                    
            if("createLike".equals(operation)){ 
                
                // For create-like, the name starts blank so a new one must be entered, while the
                // other fields are copied from the source hub. After a refused add, the rejected
                // name is shown again.
                if(error == 0){
                    data.put("serverName","");
                }else{
                    data.put("serverName",server.getName());
                }
                
                // This title names the source hub from the page property, not the hub being
                // created.
                String title = rb.getString("CREATE_LIKE_HUB")+": "+serverName;
                data.put("likeTitle",title);        
                data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),title));
                
            }else{
                String viewTitle = rb.getString("VIEW_HUB")+": "+server.getName();
                String editTitle = rb.getString("EDIT_HUB")+": "+server.getName();
                
                data.put("serverName",server.getName());
                data.put("viewTitle",viewTitle);
                data.put("editTitle",editTitle);
                data.put("editURL",editURL);
                
                if("edit".equals(operation)){
                    data.put("title",MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),editTitle));
                }else  if("view".equals(operation)){
                    data.put("title",MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),viewTitle));
                }
            }
       }
       
       // Clear the error kept for this page
       session.removeAttribute(ERROR_SERVER_ATTR);
       session.removeAttribute(ERROR_ATTR);
       return data;
    }
      
    public static EventResult addBamServer(BajaContext context, Page page, PageEvent event) throws Throwable
    {    
        // Creates a hub from the form fields ServerName, jndiProvider, Username and Password, then
        // creates its notification device. On success, it stores a one-time message under
        // MESSAGE_ATTR and redirects to the hub list. On any exception, it stores the exception
        // and the entered values in the session and re-renders the same page, where getServerData
        // reads and clears them.
        ServletContext servletContext =
            (ServletContext)context.getService(ServletContext.class,
                                               null);
        HttpServletRequest request = context.getServletRequest();

        
        ResourceBundle rb =
                NLSUtil.getBundle(BamMsg.class.getName(),
                                  request);          

        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(servletContext,
                                                      ConnectionService.class.getName());
        OracleConnection conn = null;
        PreparedStatement pstmt =  null;
        String serverGUID = null;
        
        try {
            conn =
                    (OracleConnection)connSrv.getConnection(request);
        } catch (Exception e) {
            m_log.error(e, e);
        }
        
        String serverName = null;
        String jndiProvider = null;
        String username = null;
        String password = null;
        
        try {
            
            serverName = event.getParameter("ServerName");
            jndiProvider =  event.getParameter("jndiProvider");
            username =  event.getParameter("Username");
            password =  event.getParameter("Password");                        
            // The hub row is written first and the notification device second, under the same
            // name. An exception from either step takes the error path below.
            DataHub.addDataHub(serverName, jndiProvider,username, password,conn);
            RepoUtilAlert.createBAMNotificationDevice(serverName, conn);
            
            // The message is assembled from bundle pieces with spaces between them: THE, the hub
            // name, then HUB_CREATED.
            request.getSession().setAttribute(MESSAGE_ATTR, rb.getString("THE") + " " + serverName + " " + rb.getString("HUB_CREATED"));
            
            if (m_log.isInfoEnabled()) {
                m_log.info("Data Hub " + serverName +
                           " successfully added");
            }
        } catch (Exception e) {
            m_log.error(e, e);
            
            request.getSession().setAttribute(ERROR_ATTR, e);
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("Data Hub not successfully added");
            }               
            
            // This DataHub is stored beside the exception so that getServerData can refill every
            // form field with the values as entered.
            request.getSession().setAttribute(ERROR_SERVER_ATTR, new DataHub(serverName, jndiProvider,username,password,null));
            
            // Returning the current page, rather than redirecting, re-renders the form with the
            // two error attributes just stored.
            return new EventResult(page);
        }

        // After a successful add, control goes to the hub list page through its encoded URL.
        Page addPage = new Page("bam/dataHub");
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);
    }
    
    public static EventResult editBamServer(BajaContext context, Page page, PageEvent event)  throws Throwable{   
        // Updates the provider URL, user name and password of the hub named by the serverName page
        // property. The name comes from the page, not the form, so it cannot be changed here.
        // Unlike add, a failure is logged and rethrown rather than shown on the form.
        ServletContext servletContext =
            (ServletContext)context.getService(ServletContext.class,
                                               null);
        HttpServletRequest request = context.getServletRequest();

        
        ResourceBundle rb =
                NLSUtil.getBundle(BamMsg.class.getName(),
                                  request);
        
        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(servletContext,
                                                      ConnectionService.class.getName());
        OracleConnection conn = null;
        String serverGUID = null;
        
        try {
            conn =
                    (OracleConnection)connSrv.getConnection(request);
        } catch (Exception e) {
            m_log.error(e, e);
        }
    
       
        try {
            String serverName = PageUtil.getDecodedProperty(page, "serverName");
            String jndiProvider = event.getParameter("jndiProvider");
            String username = event.getParameter("Username");
            String password = event.getParameter("Password");
            
            DataHub.updateDataHub(serverName,jndiProvider,username,password,conn);
            
            // This is the same message pattern as add, ending with HUB_EDITED; the hub list shows
            // it once.
            request.getSession().setAttribute(MESSAGE_ATTR, rb.getString("THE") + " " + serverName + " " + rb.getString("HUB_EDITED"));
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("Data Hub " + serverName + " successfully updated");
            }
        } catch (Exception e) {
            m_log.error(e, e);
            if (m_log.isDebugEnabled()) {
                m_log.debug("Data Hub not successfully updated");
            }
            throw e;
        }
 
        Page addPage = new Page("bam/dataHub");
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);
    } 
       
    // Delete data and action
    public static DataObject getDeleteData(RenderingContext context, String namespaceURI, String name){
        
        // Builds the delete confirmation page. The title joins DELETE_HUB, the hub name and the
        // CONFIRMATION text from the notification bundle, and a description names the hub.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        
        ResourceBundle rb =
                NLSUtil.getBundle(BamMsg.class.getName(),
                                  bajaContext.getServletRequest());
        
        ResourceBundle notifRb =
                NLSUtil.getBundle(NotifMsg.class.getName(),
                                  bajaContext.getServletRequest());
         
        // Help inf Start
        Help.setHelpTopic(bajaContext,"exchange_gc_cs_data_exchange_hub");       
        Page page = BajaRenderingContext.getPage(context);
        String actionName = page.getName();
        
        DictionaryData data = new DictionaryData();
        
        String deleteServer = PageUtil.getDecodedProperty(page, "serverName");
        String header = rb.getString("DELETE_HUB") + " " + deleteServer + " " + notifRb.getString("CONFIRMATION");
        data.put("title",
                 MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),
                                                 header));
        
        // DELETE_HUB_MSG1 and DELETE_HUB_MSG2 are joined to the name with no spaces added, so any
        // spacing must come from the bundle strings.
        data.put("desc",rb.getString("DELETE_HUB_MSG1") + deleteServer + rb.getString("DELETE_HUB_MSG2"));
       
        return data;
    }
    
    public static EventResult gotoDeleteConfirm( BajaContext context,  Page page,  PageEvent event) throws Throwable{
        
        // Reads the selected row from the hub table. The selected parameter holds the row index,
        // and each row's name arrives as its own parameter suffixed by that index: with selected
        // "2", the name is read from "serverTable:serverName:2".
        HttpServletRequest request = context.getServletRequest();
        
        // Fetching the Confirmation Parameters
        String selected = request.getParameter("serverTable:selected");           
        
        String serverName = request.getParameter("serverTable:serverName:" + selected);
        
       
        _deleteServer = serverName;
      
         
        Page addPage = new Page("bam/dataHubDeleteConfirm");
        // The name travels to the confirm page as a page property, which is where removeServer
        // reads it.
        addPage.setProperty("serverName",serverName);
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);           
    }
 
    
    public static EventResult removeServer( BajaContext context,  Page page,  PageEvent event) throws Throwable{
          
        // Deletes a hub and everything tied to it, in this order. First, each outbound session
        // with its metrics, alerts, status, diagnostics, notification rule and job. Then, each
        // inbound session with its data sources, business data, diagnostics and job. Finally, the
        // hub row and its notification device. Exceptions from the repository steps are logged and
        // rethrown; job exceptions are only logged.
        ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
        HttpServletRequest request = context.getServletRequest();
        ConnectionService connSrv =(ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        OracleConnection conn = null;
        PreparedStatement pstmt =  null;
        String serverGUID = null;       
        
       
        try {
            conn = (OracleConnection)connSrv.getConnection(request);
        } catch (Exception e) {
            m_log.error(e, e);
        }
    
       
        try {           
                  
           String serverName = PageUtil.getDecodedProperty(page, "serverName");
       
           // The GUID is read before anything is removed, because both session lookups key on it.
           byte[] hubGuid = DataHub.getDataHubGuid(serverName, conn);
           
           // get all outbound sessions
           ArrayList osessions = OutboundDataSession.getOutboundSessionsFromHub(hubGuid, conn); 
           
           // The job owner is the repository user of this connection; it is passed when stopping
           // each session's job.
           String jobOwner = RepoUtil.getUserName(conn);
               
           //delete output sessions
           int j = 0;
           // Visits each outbound session name once, in list order; j is advanced inside the body.
           for(; !(osessions.isEmpty()) && j < osessions.size(); ) {                           
               String sessionName = (String)osessions.get(j++);
               RepoUtil.removeOutboundSessionMetrics(sessionName, conn);
               RepoUtil.removeOutboundSessionAlerts(sessionName, conn);
               RepoUtil.removeOutboundSessionStatus(sessionName, conn);
               RepoUtil.removeOutboundSessionDiag(sessionName, conn);                   
               OutboundDataSession.removeOutboundSession(sessionName, conn);
               RepoUtilAlert.deleteNotificationRule(sessionName, conn);
               // delete job
               String jobName = '_' + sessionName + "OSJob";
               
               if (m_log.isDebugEnabled()) {
                   m_log.debug("Job name is " + jobName);
               }
               
               Connection conn1 = null;
               boolean error = false;
                try {
                    if (!error) {
                        // Jobs are stopped and deleted over a separate connection with auto-commit
                        // off. Any exception in this block is logged and not rethrown, so the
                        // remaining sessions and the hub are still removed.
                        conn1 = connSrv.getConnection(request);
                        conn1.setAutoCommit(false);
                        // a failed stop must not prevent the job from being deleted
                        try {
                            JobManager.instance().stopJob(conn1, jobName,jobOwner);
                        }catch(Exception e){
                            m_log.error(e, e);
                        }
                            
                        JobManager.instance().deleteJob(conn1, jobName, false,false);
                    }
                } catch (Exception e) {                    
                    m_log.error(e, e);             
                }              
           }
            
           // The counter is reset for the inbound pass, which uses the same hub GUID.
           j = 0;      
            // get all input sessions
           ArrayList isessions = InboundDataSession.getInboundSessionsFromHub(hubGuid, conn);
            
           //delete input sessions
           for(; !(isessions.isEmpty()) && j < isessions.size();){             
               String sessionName = (String)isessions.get(j++);            
               // Sources are read before removeInboundSessionSources deletes them, because their
               // target and KPI details are still needed to disable business data.
               ArrayList dataSources = (ArrayList)DataSource.getInboundSessionSources(sessionName, conn);            
               DataSource.removeInboundSessionSources(sessionName, conn);
                for (int i = 0; i < dataSources.size(); ++i) {
                    DataSource dataSource = (DataSource)dataSources.get(i);
                    // Only sources of type 0 are processed; for each one, the target's type and
                    // name are looked up from its GUID.
                    if (dataSource.getType() == 0) {
                        byte[] targetGuid = dataSource.getTargetGuid();
                        String targetType = Target.getTargetType(targetGuid, conn);
                        String targetName = Target.getTargetName(targetGuid, conn);
                        ArrayList kpiNames =
                            (ArrayList)dataSource.getKpiNames();                        
                        String[] deleteArray = null;                      
                        if (kpiNames != null) {
                            deleteArray = new String[kpiNames.size()];                             
                            for (int k = 0; k < kpiNames.size(); ++k) {
                                String kpi = (String)kpiNames.get(k);
                                // Each business-data name is the source name plus a KPI: source
                                // "src1" with KPI "latency" gives "src1_latency".
                                deleteArray[k] = dataSource.getName() + "_" + kpi;
                            }                              
                            if (m_log.isDebugEnabled()) {
                                m_log.debug("disabling deleteArray = " +kpiNames);
                            }                                
                            // Disabling is skipped when either target lookup returns null.
                            if ((targetName != null) && (targetType != null)&& (deleteArray != null))
                                RepoServiceUtil.disableBusinessData(targetName, targetType, sessionName, deleteArray, conn);
                        }
                    }
                }          
               //delete diagnostics
               RepoUtil.removeInboundSessionDiag(sessionName, conn);                   
                // delete session
               InboundDataSession.removeInboundSession(sessionName, conn);
               // delete job
               String jobName = '_' + sessionName + "ISJob";
               // This follows the same stop-then-delete pattern as the outbound jobs, here for the
               // job "_" + session name + "ISJob".
               Connection conn1 = null;
               boolean error = false;
                try {
                    if (!error) {
                        conn1 = connSrv.getConnection(request);
                        conn1.setAutoCommit(false);
                        // a failed stop must not prevent the job from being deleted
                        try {
                            JobManager.instance().stopJob(conn1, jobName,jobOwner);
                        }catch(Exception e){
                            m_log.error(e, e);
                                                        
                        }
                        JobManager.instance().deleteJob(conn1, jobName, false,false);
                    }
                } catch (Exception e) {                    
                    m_log.error(e, e);                             
                }    
               
           }
          
            //delete server setup
            DataHub.removeDataHub(serverName, conn);
           
            if (m_log.isDebugEnabled()) {
                m_log.debug("Data Exchange Hub " + serverName +" and all sessions associated with it are deleted");
            }              
            // The notification device is removed by the same hub name that addBamServer used to
            // create it.
            RepoUtilAlert.deleteNotificationDevice(serverName, conn);
       } catch (Exception e) {
           m_log.error(e, e);        
           throw e;
       }    
      
        Page addPage = new Page("bam/dataHub");
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);
    } 
     
    //table actions 
    public static EventResult gotoCreate( BajaContext context,  Page page,  PageEvent event) throws Throwable{
        // The event name becomes the operation property that getServerData checks for createLike,
        // edit or view; any other name gives the empty setup form.
        String operation = event.getName();
        Page addPage = new Page("bam/dataHubSetup");
        addPage.setProperty("operation",operation);
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);   
     }

    public static EventResult gotoCreateLike( BajaContext context,  Page page,  PageEvent event) throws Throwable{
           
        HttpServletRequest request = context.getServletRequest();
        
        // Carries the selected row's hub name to the setup page so that getServerData can copy
        // that hub's settings. The row lookup works as in gotoDeleteConfirm.
        String operation = event.getName();

        Page addPage = new Page("bam/dataHubSetup");
        addPage.setProperty("operation",operation);
        
        //get number of table rows
        int length = 0;
        String lengthStr = request.getParameter("serverTable:length");
        if (lengthStr != null && lengthStr.length() > 0) {
            length = Integer.parseInt(lengthStr);
        }
        
        // Fetching the selected server
        String selected = request.getParameter("serverTable:selected");           
        
        String serverName = request.getParameter("serverTable:serverName:" + selected);
         
        addPage.setProperty("serverName",serverName);
                              
        String szUrl = context.getPageEncoder().encodePageURL(addPage);

        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

        return new EventResult(newPage);
      }
    
   
    public static EventResult gotoView( BajaContext context,  Page page,  PageEvent event) throws Throwable{
        
         HttpServletRequest request = context.getServletRequest();
        
         // Uses the same selected-row lookup as gotoCreateLike, but opens the dataHubView page
         // with the event name as its operation.
         String operation = event.getName();
   
         Page addPage = new Page("bam/dataHubView");
         addPage.setProperty("operation",operation);
        
         //get number of table rows
         int length = 0;
         String lengthStr = request.getParameter("serverTable:length");
         if (lengthStr != null && lengthStr.length() > 0) {
             length = Integer.parseInt(lengthStr);
         }
        
         // Fetching the selected server
         String selected = request.getParameter("serverTable:selected");           
        
         String serverName = request.getParameter("serverTable:serverName:" + selected);
         
         addPage.setProperty("serverName",serverName);
                              
         String szUrl = context.getPageEncoder().encodePageURL(addPage);

         Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

         return new EventResult(newPage);
      }
}
