/*
 * Serves a page that lists broken corrective actions and lets the user page, sort, filter and open
 * one for editing. Paging and sorting events act on the table data source from FixCAData and
 * return before the default handling. Every other event first removes the session's cached
 * "brokenCATable" object; it may then post a confirmation or redirect to the job editor.
 * prepareData fills the filter lists and hands a FixCAData model to the "jobs/ca/fixCA" template.
 * The edit redirect carries a return URL back to this page with the current filter parameters.
 */
package oracle.sysman.eml.jobs.ca;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.ui.JobMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.TableDataSource;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is the controller for the Broken Corrective Actions 
 * page. It builds the model for this page and generates the view.
 */
public class FixCAController extends PageHandler {

    /**
     * Nothing in this class assigns it, so getPageHeader always publishes an empty string.
     */
    private String         m_header = "";
    private static final Category  m_log = Category.getInstance(FixCAController.class);
 
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
        return super.validate(pageInfo);        
    }

    /**
     * Returns null for "goto" and "sort" so the page is rendered with the adjusted table. Those
     * two events skip the cache removal below, so they work on the table currently cached rather
     * than a cleared one.
     */
    protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        PageForward pageForward = null;
        String eventName = request.getParameter("event");

        if ("goto".equals(eventName)) {
            // The value is the requested start row. It is put on the request unconditionally, but
            // on the session only when a data source was found.
            String value = JobUtil.getProperty(pageInfo, UIConstants.VALUE_ATTR.getAttributeName());
            if (value != null) {
                request.setAttribute("startRow", value);
                TableDataSource jobsDS = FixCAData.getBrokenCATableDataSource(pageInfo);
                if (jobsDS != null) {
                    jobsDS.setIndexValue(value);
                    session.setAttribute("startRow", value);
                }
                request.setAttribute("tableDataSource", jobsDS);
            }
            return null;
        } else if ("sort".equals(eventName)) {
                String value = (String) pageInfo.getQueryParams().get("value");
                String state = (String) pageInfo.getQueryParams().get("state");
                if (value != null && value.length() > 0) {
                    TableDataSource jobsDS = FixCAData.getBrokenCATableDataSource(pageInfo);
                    if (jobsDS != null) {
                        // The flag is true unless state is exactly "ascending". For example, state
                        // null gives true and "ascending" gives false; that flag goes to sort as
                        // its second argument.
                        boolean bool = 
                            !(state != null && state.equals("ascending"));
                        jobsDS.sort(value, bool);
                    }
                    request.setAttribute("tableDataSource", jobsDS);
                }
                return null;   
        }
        // Reached by any event other than goto and sort, including a null event. The cached object
        // is dropped before the edit or confirmation handling.
        CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(
            pageInfo.getServletContext(),
            CacheManager.class.getName());
        cacheMgr.removeCachedObject(session, "brokenCATable");

        if (eventName != null 
            && eventName.equals("createJobCompletedEvent")){
            // Only this event consumes a pending inter-page message.
            setConfirmationMessage(request);
        }
        if (eventName != null && eventName.equals("edit")) {
            pageForward = getEditPageForward(pageInfo);
        }
        // Events that produce no redirect, such as a plain page load, fall back to the base
        // handler.
        if (pageForward == null)  {
            return super.handleEvent(pageInfo);
        } else {
            return pageForward;
        }
    }
    
    /**
     * Consumes the pending message even when it is ignored. The "message" attribute with a
     * "confirmation" entry is set only when the message body's event is "editFromFixCA", the event
     * posted after editing from this page.
     */
    protected void setConfirmationMessage(HttpServletRequest request) {
        ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
        InterPageMessage ipm = MessageManager.consumeMessage(request);
        if (ipm == null)
            return;
        JobMessage body = (JobMessage)ipm.getBody();
        String ipEvent = body.getEvent();
        if (ipEvent == null || !ipEvent.equals("editFromFixCA"))
            return;
        Map message = new HashMap();
        message.put("confirmation",jobsRB.getString("BROKEN_CA_FIXED"));
        request.setAttribute("message", message);        
    }

    /**
     * The first call's result is discarded. Filters and the group name are placed on the request
     * before FixCAData builds its columns, header and table elements. The template path must be
     * set before delegating to the base class.
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException {
        FixCAData.getBrokenCATableDataSource(pageInfo);
        pageInfo.getFileName();
        // build data for fix broken corrective actions page template
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        FixCAData fixCAData = new FixCAData(pageInfo);
        showFilters(request, context);
        String groupName = request.getParameter("groupName");
        if (groupName != null && !groupName.equals(""))
            request.setAttribute("groupName", groupName);

        fixCAData.setDisplayAllColumns(request);
        fixCAData.setHeader();
        fixCAData.setTableDataElements(pageInfo);

        request.setAttribute("fixCAData", fixCAData);
        pageInfo.setFileName("jobs/ca/fixCA");
        pageInfo.getFileName();
        Help.setHelpTopic(request, "corr_cs_fix_corrective_action_page");
        return super.prepareData(pageInfo);
    }

    /**
     * A missing target type or policy type becomes "", which matches the "all" entries' value,
     * while a missing target name stays null. If any Throwable occurs, it is logged and one or
     * both list attributes stay unset. The finally block closes the connection in every case,
     * including the early return.
     */
    protected void showFilters(HttpServletRequest request, ServletContext context) {
        ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        String filterTgtType = request.getParameter("filterTgtType");
        String filterTgtName = request.getParameter("filterTgtName");
        String filterPolicyType = request.getParameter("filterPolicyType");

        if (filterTgtType == null)
            filterTgtType = "";
        if (filterPolicyType == null)
            filterPolicyType = "";
        request.setAttribute("filterTgtType", filterTgtType);        
        request.setAttribute("filterTgtName", filterTgtName);        
        request.setAttribute("filterPolicyType", filterPolicyType);

        bundle.getString("JOBS_TABLE_ALL_TYPE");
        ConnectionService connSrv = 
        (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
        Connection connection = null;
        try {
            connection = connSrv.getConnection(request);

            // Lists each target type, once and sorted, among jobs flagged broken = 1 that have a
            // corrective action with ca_scope = 1, so the filter only offers types present in the
            // table.
            String targetTypeSQL = "SELECT DISTINCT j.target_type " +
                                   " FROM     MGMT_CORRECTIVE_ACTION c , MGMT_JOB j" +
                                   " WHERE    j.job_id = c.job_id AND" +
                                   "      c.ca_scope=1 AND" +
                                   "      j.broken =1" +
                                   " ORDER BY j.target_type ";
            // The connection stays open here and is closed by the finally block, so getTargetTypes
            // must not close it.
            Vector targetTypeList = getTargetTypes(request, context, connection, targetTypeSQL);
            request.setAttribute("targetTypeList", targetTypeList);

            Vector policyTypeList = getPolicyTypes(request);
            request.setAttribute("policyTypeList", policyTypeList);
        } catch (Throwable e) {
            m_log.error(e) ;
            e.printStackTrace();
            return;
        } finally {
            JDBCUtil.close(connection);
        }
    }
    
    /**
     * Builds the drop-down options, each holding a "text" label and a "value". The localized "all"
     * entry with value "" comes first, then one entry per result row whose label comes from
     * JobUtil for the raw type. On any error, it returns the entries gathered so far, possibly
     * none or only the "all" entry.
     */
    private Vector getTargetTypes(HttpServletRequest request, ServletContext context,
                                  Connection connection,  String targetTypeSQL) {
          PreparedStatement stmt = null;
          ResultSet rs = null;
          Vector targetTypeList = new Vector();
          String displayType = null;
          try {
              stmt = connection.prepareStatement(targetTypeSQL);
              rs = stmt.executeQuery();
              DictionaryData rowData = null;
              int internalTypeIndex = 0;
              if (rs != null)
              internalTypeIndex = rs.findColumn("target_type");
              ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
              displayType = bundle.getString("JOBS_TABLE_ALL_TYPE");
              rowData = new DictionaryData();
              rowData.put("text", displayType);
              rowData.put("value", "");
              targetTypeList.add(rowData);
              while (rs.next()) {
                  String type = rs.getString(internalTypeIndex);
                  displayType = JobUtil.getLocalizedTargetTypeLabel(request, type);
                  rowData = new DictionaryData();
                  rowData.put("text", displayType);
                  rowData.put("value", type);
                  targetTypeList.add(rowData);
              }
          } catch (Throwable e) {
              m_log.error(e) ; 
              e.printStackTrace();

              return targetTypeList;
          } finally {
              // Closes only the statement and result set; the caller owns the connection.
              JDBCUtil.close(stmt, rs);
          }
          return targetTypeList;
    }
    
    /**
     * Returns three fixed options: alerts with value Integer 1, policy violations with Integer 2,
     * and "all" with value "". Unlike the target type list, the "all" option is last here.
     */
    private Vector getPolicyTypes(HttpServletRequest request) {
        Vector policyTypeList = new Vector();
        String displayType = null;
        ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        displayType = bundle.getString("BROKEN_CA_ALERTS");
        DictionaryData rowData = new DictionaryData();
        rowData.put("text", displayType);
        rowData.put("value", new Integer(1));
        policyTypeList.add(rowData);
        
        displayType = bundle.getString("BROKEN_CA_POLICY_VIOLATIONS");
        rowData = new DictionaryData();
        rowData.put("text", displayType);
        rowData.put("value",new Integer(2));
        policyTypeList.add(rowData);
        
        displayType = bundle.getString("JOBS_TABLE_ALL_TYPE");
        rowData = new DictionaryData();
        rowData.put("text", displayType);
        rowData.put("value", "");
        policyTypeList.add(rowData);
        return policyTypeList;
    }
    
    /**
     * The selected row index is used as a suffix on the table's field names. For example, selected
     * = "3" reads "brokenCATable:jobId:3", "brokenCATable:target:3" and so on. Those values become
     * query parameters that open the job editor on its credentials subtab. The return URL travels
     * as the body of an inter-page message.
     */
    private PageForward getEditPageForward(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        //Get the selected row of the repeater
        String selected = request.getParameter("brokenCATable:selected");

        String targetName = request.getParameter("brokenCATable:target:" + selected);
        String targetType = request.getParameter("brokenCATable:type:" + selected);
        String jobId = request.getParameter("brokenCATable:jobId:" + selected);
        String jobType = request.getParameter("brokenCATable:jobType:" + selected);
        String returnURL = getReturnURL(request);

        Map props = new HashMap();
        props.put("event", "editJob");
        props.put("ctxType","targetCA");
        props.put("jobId", jobId);
        props.put("type", targetType);
        props.put("target", targetName);

        props.put("startingPageEvent",
                  "onCredentialsSubtab");

        // Starts from the servlet's base path so the create URI resolves under the same
        // application.
        String destinationPage = request.getContextPath() + request.getServletPath() + "/";

        // single-task jobs carry their job type; multi-task jobs use the multi-task create page
        boolean bMultiTask = jobType == null || "".equals(jobType);
        destinationPage += JobUtil.getCreateURI(bMultiTask, true);

        // Only single-task jobs pass a jobType; the multi-task page gets none.
        if(!bMultiTask)
        {
            props.put("jobType", jobType);
        }
        MessageManager mm = MessageManager.getInstance(session);
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(returnURL);
        // Query parameters are added before the message is appended, so the message goes onto the
        // finished URL.
        destinationPage = URLUtil.getURL(destinationPage, props, null);
        destinationPage = mm.appendToURL(destinationPage, ipm);
        // The second argument is true here, while prepareData and handleEvent rely on the base
        // class instead.
        return new PageForward(destinationPage, true);
    }
   
    /**
     * Rebuilds the "jobs/fixCA" URL with the current group, target, type and three filter
     * parameters, so returning from the editor restores the same filtered view. Parameters absent
     * from the request are put into the map as null.
     */
    private String getReturnURL(HttpServletRequest request) {
        String returnURL = null;
        Map props = new HashMap();
        props.put("groupName", request.getParameter("groupName"));
        props.put("target", request.getParameter("target"));        
        props.put("type", request.getParameter("type"));
        props.put("filterTgtName", request.getParameter("filterTgtName"));
        props.put("filterTgtType", request.getParameter("filterTgtType"));
        props.put("filterPolicyType", request.getParameter("filterPolicyType"));

        returnURL = request.getContextPath() + request.getServletPath() 
            + "/" 
            + "jobs/fixCA";
        returnURL = URLUtil.getURL(returnURL,props);
        return returnURL;
    }

    /**
     * Points at the "targets" page and passes the page's properties through getUixURL with the
     * request, response and context.
     */
    private String getTargetsPageURL(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpServletResponse response = pageInfo.getServletResponse();
        ServletContext context = pageInfo.getServletContext();

        Map mapProperties = pageInfo.getProperties();
            String strDestination = URLUtil.getUixURL(request, response, context,
                                                  request.getContextPath()
                                                  + request.getServletPath() + "/"
                                                  + "targets", mapProperties, null);
        return strDestination;
    }

    /**
     * Also places the header on the request under "header" so the template can read it.
     */
    protected String getPageHeader(PageInfo pageInfo) {
          
          HttpServletRequest request = pageInfo.getServletRequest();
          request.setAttribute("header",m_header);
          return m_header;
    }
}
