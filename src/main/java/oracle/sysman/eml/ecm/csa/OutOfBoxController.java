/*
 * Drives an admin page that shows whether the out-of-box compliance standards are switched on and
 * lets privileged users switch them on or off. On every render, prepareData reads the on/off flag
 * from the database into m_OOBStat, then applies any activate or deactivate event. It then puts
 * the status image, the toggle button, the links, any error table and the help topic into request
 * attributes for the page. Table paging and sorting go through handleEvent, which changes the
 * OutOfBoxBean cached in the HTTP session. When prepareData then sees a sort or goto event, it
 * leaves that bean as it is. The activate, deactivate and status methods each open their own
 * connection and report failures as a Hashtable with "titleText" and "mainText" keys instead of
 * throwing.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class is the controller for the out of box admin page.
 */
public class OutOfBoxController extends PageHandler
{

    /**
     * Session attribute key under which the table bean is cached between requests, so paging and
     * sorting work on the same rows.
     */
    private static final String SEARCH_OOB_BEAN = "oracle.sysman.eml.ecm.csa.OutOfBoxBean";

    /**
     * Last status read by getOOBStatus: 0 is treated as off and any other value as on. It is an
     * instance field, so it is reset at the start of each prepareData call.
     */
    private int m_OOBStat = 0;

    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {

        // Reset so that a failed or empty status query leaves the page showing the standards as
        // off.
        m_OOBStat = 0;
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
        request.getSession();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,ConnectionService.class.getName());
        ArrayMap linkProps = null;                              

        // Breadcrumb link back to the getting-started page, read by the page through the
        // "breadDest" attribute.
        request.setAttribute("breadDest", 
            PageUtil.getDestination(consoleServletPath + "/ecm/csa/gettingStarted", null, null));
            
        // The privilege check decides two things: the "hasPrivs" attribute the page reads, and
        // further down whether activate/deactivate events are honoured.
        boolean hasPrivs = LoginUtil.isUserPrivileged(request);
        if( hasPrivs == true){
            request.setAttribute("hasPrivs", Boolean.TRUE);
        }
        else{
            request.setAttribute("hasPrivs", Boolean.FALSE);
        }
        
        String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";
        Hashtable errors = new Hashtable();
        // Message bundle chosen for the request's locale; every user-visible label and error
        // heading below comes from it.
        ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), pageInfo.getServletRequest());        
        String event = request.getParameter("event");
        // Must run before the branches below, because they decide between activate and deactivate
        // from m_OOBStat. Any query error lands in errors.
        errors = getOOBStatus(connSrv, pageInfo);
        String buttonValue = "";
        String statusImage = "";
        String status = "";
        String buttonText = "";
                
        //if event is null, then this is the first load, so display other info as well
        if (event == null)
        {
            // A first load always builds and populates a new bean rather than reusing the session
            // copy, so the table reflects the current database rows. Its populate errors replace
            // the status-query errors held in errors.
            OutOfBoxBean bean = new OutOfBoxBean(request);
            errors = bean.populateTable(connSrv, pageInfo);
            if (( errors != null) && (!errors.isEmpty()))
            {    
                request.setAttribute("errors", errors);
            }
            // Caching the fresh bean in the session lets later sort and goto requests work on
            // these rows.
            setOutOfBoxBean(request, bean); 
            
            //get OOB status and set attribute based on status
            if (m_OOBStat == 0)
            {
                // Example: a stored status of 0 shows the down image and an "activate" button; 1
                // shows the up image and a "deactivate" button.
                statusImage = "/em/images/40down.gif";
                buttonValue = "activate";
                buttonText = rb.getString("ACTIVATE");
            }
            else
            {
                statusImage = "/em/images/40up.gif";
                buttonValue = "deactivate";
                buttonText = rb.getString("DEACTIVATE");
            }
        }
        else //sort/goto are handled in handleEvent
        {
            // The button value comes back from the page, so after a sort or goto the same toggle
            // state is sent back out.
            buttonValue = request.getParameter("buttonValue");
            // Sort and goto were already applied to the session bean by handleEvent. Other events
            // reuse that bean without re-querying the table.
            if(!event.equals("sort") && !event.equals("goto")){
                OutOfBoxBean bean = getOutOfBoxBean(pageInfo);
                setOutOfBoxBean(request, bean);
                
                // handle activate/deactivate if the user has sufficient privileges

                if( hasPrivs == true ) {
                    // Any event other than activate or deactivate falls through, leaving
                    // statusImage and buttonText empty.
                    if (event.equals("activate"))
                    {
                        statusImage = "/em/images/40up.gif";
                        //check if OOB is already turned on
                        if (m_OOBStat == 1)
                        {
                            // The "already on" notice is added only when the status read
                            // succeeded, so an SQL error from getOOBStatus is not overwritten.
                            if (( errors == null) || ( errors.isEmpty()))
                            {
                                errors.put("titleText", rb.getString("ERRHDR_NOP"));
                                errors.put("mainText", rb.getString("ERRMSG_ON"));
                                buttonValue = "deactivate";
                                buttonText = rb.getString("DEACTIVATE");
                            }
                        }
                        else //turn on OOB
                        {
                            // Only reached when the stored status is 0. An empty table from
                            // activateOOB means the update was committed.
                            errors = activateOOB(connSrv, pageInfo);
                            if (errors.isEmpty())
                            {
                                status = rb.getString("ON");
                                buttonValue = "deactivate";
                                buttonText = rb.getString("DEACTIVATE");
                            }
                            else
                            {
                                // On failure the display reverts to the off state, because the
                                // rollback left the status unchanged.
                                statusImage = "/em/images/40down.gif";
                                buttonValue = "activate";
                                buttonText = rb.getString("ACTIVATE");
                            }
                        }   
                    }
                    else if (event.equals("deactivate"))
                    {
                        // Mirrors the activate branch: an already-off state produces a notice,
                        // otherwise the update is attempted and the display reverts if it fails.
                        statusImage = "/em/images/40down.gif";
                        //check if OOB is already turned off
                        if (m_OOBStat == 0)
                        {
                            if (( errors == null) || ( errors.isEmpty()))
                            {
                                errors.put("titleText", rb.getString("ERRHDR_NOP"));
                                errors.put("mainText", rb.getString("ERRMSG_OFF"));
                                buttonValue = "activate";
                                buttonText = rb.getString("ACTIVATE");
                            }
                        }
                        else //turn off OOB
                        {
                            errors = deactivateOOB(connSrv, pageInfo);
                            if (errors.isEmpty())
                            {
                                status = rb.getString("OFF");
                                buttonValue = "activate";
                                buttonText = rb.getString("ACTIVATE");
                            }
                            else
                            {
                                statusImage = "/em/images/40up.gif";
                                buttonValue = "deactivate";
                                buttonText = rb.getString("DEACTIVATE");
                            }
                        }   
                    }
                }
            }

        }
                        
        //set/reset the buttonValue in request scope.  This allows it to be switched with activate/deactivate        
        request.setAttribute("buttonValue", buttonValue);
        request.setAttribute("statusImage", statusImage);
        request.setAttribute("buttonText", buttonText);
            
        //set destinations        
        String OOBDest = PageUtil.getDestination(consoleServletPath + "admin/rep/outOfBox", null, null);
        
        // The target-associations link carries event=doLoad so that page starts with its initial
        // load.
        linkProps = new ArrayMap();
        linkProps.put("event", "doLoad");         
        String assocDest = PageUtil.getDestination(consoleServletPath + "admin/rep/targetAssociations", null, linkProps);
        
        request.setAttribute("OOBDest", OOBDest);
        request.setAttribute("assocDest", assocDest);
        
        // set the app destination links
        String appPath = EMServletUtil.getPublicServletPath(context) + "/ecm/csa/CSA";      
        // An absolute link is built from the incoming request's scheme, host name and port, plus
        // the public servlet path. Concatenating with "" turns the integer port into text.
        String scheme = request.getScheme();
        String server = request.getServerName();
        String port = "" + request.getServerPort();
        String appURL = scheme+"://"+server+":"+port+appPath;
        // Same application link with the application=OCS query parameter appended.
        String appURLForOCS = appURL+"?application=OCS";
        
        request.setAttribute("appLink",appURL);
        request.setAttribute("appLinkForOCS",appURLForOCS);
        
        // Publishes whichever error table was assigned last: from the status read, the populate
        // step, or the activate/deactivate attempt.
        if (( errors != null) && (!errors.isEmpty()))
        {    
            request.setAttribute("errors", errors);
        }
        
        // A failure to set either help topic is only traced, so the page still renders without
        // help.
        try  {
            Help.setHelpTopic(request, "inv_cs_csa_ingrid_control_page");
        } catch (Exception h) {
            Trace.displayException(h);
        }
		
	try  {
            OnlineHelp.setJSPHelpTopic(pageInfo);
	    } catch (HelpNoTopicFoundException h) {
		Trace.displayException(h);
	} 
	
        // Side-navigation data for the admin pages, built per request from pageInfo.
        AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
        request.setAttribute("adminSideNavBean",adminSideNavData);
        
        // The base handler decides where to forward once all request attributes are in place.
        return super.prepareData(pageInfo);
    }

    /**
     * Get OutOfBoxBean in session.
     */
    protected OutOfBoxBean getOutOfBoxBean(PageInfo pageInfo)
    {
        // Returns the session's cached bean, creating and populating one only if none is there
        // yet. So populateTable runs once per session on this path, and later calls reuse the
        // cached rows.
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = SEARCH_OOB_BEAN;
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
        Hashtable errors = new Hashtable();

        OutOfBoxBean bean = (OutOfBoxBean) session.getAttribute(sessionObj);
        if (bean == null)
        {
            bean = new OutOfBoxBean(request);
            errors = bean.populateTable(connSrv, pageInfo);
            if (( errors != null) && (!errors.isEmpty()))
            {    
                // Errors from populating a bean created here can only reach the page through this
                // request attribute.
                request.setAttribute("errors", errors);
            }
            session.setAttribute(sessionObj, bean);
        }
        // The cached bean outlives the request, so it is given the current pageInfo on every call.
        bean.setPageInfo(pageInfo);
        return bean;
    }

    /**
     * set OutOfBoxBean in session.
     */
    protected void setOutOfBoxBean(HttpServletRequest request, OutOfBoxBean bean)
    {
        // Stores the bean in the session for later events and under "outOfBoxBean" in the request
        // for the page being rendered.
        HttpSession session = request.getSession(true);
        String sessionObj = SEARCH_OOB_BEAN;
        session.setAttribute(sessionObj, bean);
        request.setAttribute("outOfBoxBean", bean);
    }

    /**
     * Handle events
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {       
        // Handles only the table events, sort and goto, by changing the session bean. Returning
        // null leaves prepareData to build the page, and it skips these two events.
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        NLSUtil.getBundle(CSAResourceBundle.class.getName(), pageInfo.getServletRequest());
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,ConnectionService.class.getName());

        //everything after this is based on the event
        if (event != null)
        {
            if (event.equals("sort"))
            {
                this.handleSort(pageInfo);
            }
            else if (event.equals("goto"))
            {
                this.handleGoto(pageInfo);
            }
        }
        return null;
    }
 
    /**
     * Moves the table to the requested start index. A missing "value" resets it to 1.
     */
    private void handleGoto(PageInfo pageInfo)
        throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletContext();
        request.getSession();
        String value = request.getParameter("value");
        
        OutOfBoxBean bean = getOutOfBoxBean(pageInfo);
        if(value!=null)
        {
            // A non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
            // caught here.
            bean.setStartIndex(Integer.parseInt(value));
        }
        else
        {
            bean.setStartIndex(1);
        }
        setOutOfBoxBean(request,bean);
    }

    /**
     * Sorts the column whose index is in "value". Without a value the bean is only stored back,
     * unchanged.
     */
    private void handleSort(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletContext();
        request.getSession();
        request.getParameter("collectionTag");
        String value = request.getParameter("value");
        
        OutOfBoxBean bean = getOutOfBoxBean(pageInfo);
        if(value!=null)
        {
            int columnIndex = Integer.parseInt(value);
            String state = bean.getColumnSortingStatusString(columnIndex);
            // The flag is true unless the column is currently "ascending". Example: first click,
            // state null, passes true; once the bean reports "ascending", the next click passes
            // false, so repeated clicks alternate.
            bean.sort(columnIndex,
                state == null ||
                !state.equals("ascending")
            );
        }
        setOutOfBoxBean(request,bean);
    }

    /**
     * This method is to determine the status of Out Of Box compliance standards
     * @param connSrv, the connection service in the servlet context
     * @param pageInfo
     * @return errors hashtable if any
     */
    private Hashtable getOOBStatus(ConnectionService connSrv, PageInfo pageInfo)
    {        
        // Reads the single status flag into m_OOBStat. It returns an empty table on success, or
        // the error heading and message on failure.
        ResultSet rset = null;
        PreparedStatement stmt = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        Connection conn = null;
        Hashtable errors = new Hashtable();
        ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
    
        //get the status
        String query = 
            "SELECT status FROM mgmt_ecm_csa_out_of_box";

        try
        {
            conn = connSrv.getConnection(request);
            stmt = conn.prepareStatement(query);
            rset = stmt.executeQuery();
            // Only the first row is read; a query with no rows counts as status 0.
            if (rset != null && rset.next())
            {
                int status = rset.getInt(rset.findColumn("status"));
                m_OOBStat=status;
            }
            else
            {
                m_OOBStat = 0;
            }
        }
        catch (SQLException e)
        {
            // Both catch blocks fill the same two keys that prepareData copies to the "errors"
            // attribute. m_OOBStat then keeps the 0 set at the start of prepareData.
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
        }
        catch (Exception e)
        {
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
        }
        finally
        {
            // Closes the connection, statement and result set whether or not the query succeeded.
            JDBCUtil.close(conn, stmt, rset);
        }
        return errors;
    }

    /**
     * This method is to update the status of OCS Out of box standards to ON
     * @param connSrv, the connection service in the servlet context
     * @param pageInfo
     * @return errors hashtable if any
     */
    private Hashtable activateOOB(ConnectionService connSrv, PageInfo pageInfo)
    {
        
        // Sets the status to 1 on every row of the table and commits before the connection is
        // closed.
        ResultSet rset = null;
        PreparedStatement stmt = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        Connection conn = null;
        Hashtable errors = new Hashtable();
        ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
    
        //set the status
        String query = 
            "UPDATE mgmt_ecm_csa_out_of_box SET status = 1";

        try
        {
            conn = connSrv.getConnection(request);
            stmt = conn.prepareStatement(query);
            stmt.execute();
            conn.commit();    
        }
        catch (SQLException e)
        {
            // Any failure records the error, then attempts a rollback so a partial update is not
            // kept.
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            try
            {
                // If the connection could not be obtained, conn is null here, so rollback is only
                // attempted on an obtained connection.
                if (conn != null)
                    conn.rollback();
            }
            catch (SQLException se)
            {
                // A rollback failure replaces the original message under "mainText", so only the
                // later error is shown.
                errors.put("mainText", se.getMessage());
            }
        }
        catch (Exception e)
        {
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            try
            {
                if (conn != null)
                    conn.rollback();
            }
            catch (SQLException se)
            {
                errors.put("mainText", se.getMessage());
            }
        }
        finally
        {
            JDBCUtil.close(conn, stmt, rset);
        }
        return errors;
    }

    /**
     * This method is to update the status of OCS Out of box standards to OFF
     * @param connSrv, the connection service in the servlet context
     * @param pageInfo
     * @return errors hashtable if any
     */
    private Hashtable deactivateOOB(ConnectionService connSrv, PageInfo pageInfo)
    {
        
        // Same steps as activateOOB, but writes status 0. The empty-table result on success is
        // what prepareData tests to switch the button back to "activate".
        ResultSet rset = null;
        PreparedStatement stmt = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        Connection conn = null;
        Hashtable errors = new Hashtable();
        ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
    
        //set the status
        String query = 
            "UPDATE mgmt_ecm_csa_out_of_box SET status = 0";

        try
        {
            conn = connSrv.getConnection(request);
            stmt = conn.prepareStatement(query);
            stmt.execute();
            conn.commit();
        }
        catch (SQLException e)
        {
            // Error keys and rollback handling match activateOOB, including a rollback failure
            // overwriting "mainText".
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            try
            {
                if (conn != null)
                    conn.rollback();
            }
            catch (SQLException se)
            {
                errors.put("mainText", se.getMessage());
            }
        }
        catch (Exception e)
        {
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            try
            {
                if (conn != null)
                    conn.rollback();
            }
            catch (SQLException se)
            {
                errors.put("mainText", se.getMessage());
            }
        }
        finally
        {
            JDBCUtil.close(conn, stmt, rset);
        }
        return errors;
    }

    /** 
     * method to get the page header
     */
    public String getPageHeader(PageInfo pageInfo)
    {
        // The header text is looked up per request so it follows the request's locale.
        // ResourceBundle.getString throws MissingResourceException if the key is absent.
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
        
        return rb.getString("OUT_OF_BOX_HDR");
    }
}
