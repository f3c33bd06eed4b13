/*
 * Acknowledges one metric violation for the logged-in user and turns the outcome into a message
 * page. filterPageProperties copies the return URL, target, type, context type and violation GUID
 * from the action parameters into the page properties. prepareData reads them back, calls
 * getAcknowledgeDetails, and copies the resulting message text, type and header into request
 * attributes before handing off to PageHandler. getAcknowledgeDetails runs the database procedure
 * and writes its verdict into instance fields, which prepareData and getPageHeader then read, so
 * the procedure call must happen before those fields are published. getNavigatorPath builds a
 * two-level navigation path from request parameters.
 */
package oracle.sysman.eml.mntr.metrics;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Class for performing acknowledgment for violations in a page
 *
 */

public class AlertAcknowledgeDataObject extends PageHandler
{

    private static final Category m_log =
         Category.getInstance(
         AlertAcknowledgeDataObject.class);

    /////////////////////////////////////////////////////////////////////////////
    // member data
    /////////////////////////////////////////////////////////////////////////////

    // message details
    private String messageType   = "confirmation";
    /**
     * These defaults stay in place until getAcknowledgeDetails overwrites them. This header is a
     * literal, unlike the headers set after the procedure runs, which are looked up in the UI
     * message bundle.
     */
    private String pageHeader   = "CONFIRMATION";
    /**
     * messageDesc2 is assigned only in the already-acknowledged case and is not cleared by the
     * other cases, so the page depends on showMessageDesc2 to decide whether it is shown.
     */
    private String messageDesc1 = null;
    private String messageDesc2 = null;
    private boolean showMessageDesc2 = false;

    /**
     * filterPageProperties method
     *
     * @param pageURL The page path
     * @param actionParams Map of all parameters that were passed in for this action
     *
     * @return Map  The filtered properties to be used in this invocation of the page
     *
     * @exception IllegalArgumentException Invalid Argument.
     */

    public Map filterPageProperties(String pageURL, Map actionParams) throws IllegalArgumentException
    {
        Map newMap = super.filterPageProperties(pageURL,actionParams);

        String returnUrl   = (String)actionParams.get("returnUrl");
        String targetName = (String)actionParams.get("target");
        String targetType = (String)actionParams.get("type");
        String ctxType    = (String)actionParams.get("ctxType");
        String severityGuid = (String)actionParams.get("severityGuid");

        // A key is added only when its parameter is present, so an absent parameter never
        // overwrites a value that the base class's map already holds.
        if (returnUrl != null)
            newMap.put("returnUrl", returnUrl);

        if (targetName != null)
            newMap.put("target", targetName);

        if (targetType != null)
            newMap.put("type", targetType);

        if (ctxType != null)
            newMap.put("ctxType", ctxType);

        if (severityGuid != null)
            newMap.put("severityGuid", severityGuid);

        return newMap;
    }

    /**
     * Fill data object.
     */
    @SuppressWarnings("rawtypes")
    protected PageForward prepareData(PageInfo pageInfo) throws IOException,
            ServletException
    {
        // Get input param
        HttpServletRequest request = pageInfo.getServletRequest();
        // Get session
        HttpSession         session = request.getSession(true);
        // Get context where servlet is running
        ServletContext      context = session.getServletContext();

        // Returns the page properties
        Map properties = pageInfo.getProperties();

        if(m_log.isDebugEnabled())
        {
            m_log.debug("IN AlertAcknowledgeDataObject ->prepareData ->properties="
                        + properties);
        }

        // The stored returnUrl is relative; context and servlet path are prefixed. A missing value
        // leaves returnUrl null, so no return link is set below.
        String returnUrl    = properties.get("returnUrl") == null ? null :
                              request.getContextPath() + request.getServletPath() + "/" +
                              (String)properties.get("returnUrl");


        String targetName  = (String)properties.get("target");
        String targetType  = (String)properties.get("type");
        String severityGuid = (String)properties.get("severityGuid");
        // The user passed to the procedure comes from the login on the request, not from the page
        // properties.
        String user         = LoginUtil.getUserName(request);

        //Get the data
        getAcknowledgeDetails(targetName,targetType,severityGuid,
    			              user,request,context);


        // This is set only when a returnUrl property was present. For example, context path /em,
        // servlet path /console and stored value monitoring/page give /em/console/monitoring/page.
        if(returnUrl != null)
            request.setAttribute("returnPageUrl", returnUrl);

        // Each description is published only when it is set. The show flag, message type and
        // header below are always set, and they fall back to the field defaults if
        // getAcknowledgeDetails changed nothing.
        if(messageDesc1 != null)
            request.setAttribute("ALERT_ACKNOWLEDGE_DESC1",
                                 messageDesc1);

        if(messageDesc2 != null)
            request.setAttribute("ALERT_ACKNOWLEDGE_DESC2",
                                 messageDesc2);


        request.setAttribute("SHOW_ALERT_ACKNOWLEDGE_DESC2",
                             new Boolean(showMessageDesc2));

        request.setAttribute("messageType", messageType);
        request.setAttribute("pageHeader", pageHeader);

        // The forward decision is left to PageHandler once all attributes are in place.
        return super.prepareData(pageInfo);

    }

    /**
     * This private method retrieves the errror title and details.
     *
     * @param targetName Name of the target.
     * @param targetType Type of the target.
     * @param severityGuid Guid to identify violation
     * @param user Name of the user.
     * @param request HttpServletRequest
     * @param servletContext context of EM servlet
     *
     */
    private void getAcknowledgeDetails(String targetName,String targetType,
    		                          String severityGuid,
                                      String user,HttpServletRequest request,
                                      ServletContext servletContext)
    {
    	// get the metrics resource bundle
    	ResourceBundle mntrRB  = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    	// Get the UI message bundle
        ResourceBundle rb = NLSUtil.getBundle(
                                    SDKUIMsg.class.getName(), request);

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        // Get the connection service
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                servletContext, ConnectionService.class.getName());


        // Any failure from getting the connection through the commit, including an acknowledgement
        // time that fails to parse, lands in the catch block, which replaces the message with the
        // internal-error text.
        try
        {
            // Gets a connection
            conn = (OracleConnection) connSrv.getConnection(request);

            // Invoke the package function 'em_metric_ui.acknowledge_alert' for acknowledging the
            // violation
            String query = "begin em_metric_ui.acknowledge_alert ( "
                + " p_target_name => ? ,"
                + " p_target_type => ? ,"
                + " p_violation_guid => ? ,"
                + " p_user => ? ,"
                + " p_acknowledged => ? ,"
                + " p_not_applicable => ? ,"
                +  " p_has_priv => ? ,"
                +  " p_ack_by => ? ,"
                +  " p_ack_when => ?);"
                + "  end;";

            if(m_log.isDebugEnabled())
            {
               m_log.debug("getAcknowledgeDetails->query="
                                       + query);
            }

            stmt = (OracleCallableStatement) conn.prepareCall(query);

            // The GUID string is converted to bytes and bound as a RAW for p_violation_guid.
            // Parameters 1 to 4 are inputs and 5 to 9 are outputs, read back after execute in the
            // same positions as the named arguments in the call text.
            RAW sevGuid = new RAW(StringUtil.asciiStringToByteArray(severityGuid));
            // These initial values are always replaced right after execute. An exception before
            // that skips the branch logic entirely.
            int acknowledged = 0;
            int notApplicable = 1;
            int hasPriv = 0;
            String acknowledgedBy = null;
            Timestamp acknowledgedWhen = null;


            stmt.clearParameters();
            stmt.setString  (1, targetName);
            stmt.setString(2, targetType);
            stmt.setRAW(3, sevGuid);
            stmt.setString(4, user);
            stmt.registerOutParameter(5, OracleTypes.NUMBER);
            stmt.registerOutParameter(6, OracleTypes.NUMBER);
            stmt.registerOutParameter(7, OracleTypes.NUMBER);
            stmt.registerOutParameter(8, OracleTypes.VARCHAR);
            stmt.registerOutParameter(9, OracleTypes.DATE);

            stmt.execute();

            acknowledged = stmt.getInt(5);
            notApplicable = stmt.getInt(6);
            hasPriv = stmt.getInt(7);
            acknowledgedBy = stmt.getString(8);
            acknowledgedWhen = stmt.getTimestamp(9);

			// The cases are checked in order. An already-acknowledged violation therefore reports
			// who acknowledged it even when the user lacks privilege, for example acknowledged 1
			// with hasPriv 0. The confirmation case needs all three flags as shown. When no case
			// matches, such as hasPriv 1, notApplicable 0 and acknowledged 2, every message field
			// keeps its earlier value.
			if(hasPriv == 1 && notApplicable == 0 && acknowledged == 0) {
				messageDesc1 = mntrRB.getString("ALERT_ACKNOWLEDGE_DESC1");
				messageType = "confirmation";
				pageHeader = rb.getString("CONFIRMATION");
				showMessageDesc2 = false;
			} else if (acknowledged == 1) {
				messageDesc1 = mntrRB.getString("ALERT_ACKNOWLEDGE_DESC2");

				// The acknowledgement time is formatted for the client locale and parsed back with
				// a MEDIUM date and time pattern in that locale. It is then formatted again using
				// the server's default time zone ID. A parse failure throws and is reported as an
				// internal error.
				Locale locale = NLSUtil.getClientLocale(request);
				String timezone = TimeZone.getDefault().getID();
				String dateToString = NLSUtil.getFormattedDate(locale,acknowledgedWhen);

				DateFormat formatter = DateFormat.getDateTimeInstance(
						DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
				Date dateWithTimestamp = formatter.parse(dateToString);

				String formatAcknowledgedWhen = NLSUtil.getFormattedDateWithTZ(
						locale, dateWithTimestamp, timezone);
				// The third message pattern receives the acknowledging user as argument 0 and the
				// formatted time as argument 1.
				messageDesc2 = MessageFormat.format(mntrRB
						.getString("ALERT_ACKNOWLEDGE_DESC3"), acknowledgedBy,
						formatAcknowledgedWhen);

				messageType = "info";
				pageHeader = rb.getString("INFORMATION");
				showMessageDesc2 = true;
			} else if (notApplicable == 1) {
				messageDesc1 = mntrRB.getString("ALERT_ACKNOWLEDGE_NA");
				messageType = "info";
				pageHeader = rb.getString("INFORMATION");
				showMessageDesc2 = false;
			} else if (hasPriv == 0) {
				messageDesc1 = mntrRB
						.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG");
				messageType = "error";
				pageHeader = rb.getString("ERROR");
				showMessageDesc2 = false;
			}

            // The commit comes only after all out parameters are read and the message is chosen,
            // so changes made by the procedure are kept only when the whole sequence succeeded.
            conn.commit();

        }
        catch(Exception e)
        {
            // The exception is written at error level, but only when debug logging is enabled.
            if(m_log.isDebugEnabled())
            {
            	m_log.error(e.getMessage(), e);
            }
            messageDesc1 = mntrRB.getString("INTERNAL_ERR_MSG");
            messageType = "error";
			pageHeader = rb.getString("ERROR");
			showMessageDesc2 = false;
            // A rollback failure is ignored so that the internal-error message already chosen
            // still reaches the page.
            try
            {
               // conn is null if getConnection itself threw; there is nothing to roll back then.
               if (conn != null)
                   conn.rollback();
            }
            catch(SQLException se)
            {
               // No op
            }
        }
        finally
        {
            // Both the connection and the statement are handed to JDBCUtil.close on the success
            // path and on the failure path.
            JDBCUtil.close(conn, stmt);
        }
    }




    /**
     * getNavigatorPath method
     *
     * @param pageInfo the page information
     *
     * @return Link[] The NavigationBar Path.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {

        HttpServletRequest request = pageInfo.getServletRequest();

        String ctxType    = request.getParameter("ctxType");
        String targetType = request.getParameter("type");
        String targetName = request.getParameter("target");

        // Get the UI message bundle
        ResourceBundle rb = NLSUtil.getBundle(
                                    SDKUIMsg.class.getName(), request);

        // The default path is events then critical, and a ctxType request parameter replaces the
        // second entry. These values are read from the request parameters directly, not from the
        // filtered page properties.
        Link[] navigatorPath = new Link[2];
        navigatorPath[0] = new SelectionLink("events");
        navigatorPath[1] = new SelectionLink("critical");

        if(ctxType != null)
        {
            navigatorPath[1] = new SelectionLink(ctxType);
        }

            return navigatorPath;
    }

    /**
     * getPageHeader method
     *
     * @return String The message title.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        // Returns the header chosen by the last getAcknowledgeDetails run, or the literal default
        // if nothing has changed it.
        return pageHeader;
    }
}
