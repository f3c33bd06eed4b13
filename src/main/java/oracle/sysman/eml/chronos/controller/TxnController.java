/*
 * Handles the website transaction pages by routing on the page path. The websiteRedirect path
 * becomes a redirect forward to a user-performance page chosen by the drillMetricDropDown query
 * parameter. The txnDataDisplay path builds a TxnDataDisplay bean from query parameters and
 * database data, and any other path is shown as its own file name. handleEvent then sets a help
 * topic derived from the same path and parameters and stores the website resource bundle in the
 * session. A forward, whether from the redirect branch or from the pageForward request attribute,
 * takes the place of the file name.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconConstants;
import oracle.sysman.eml.chronos.data.TxnDataDisplay;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
* Handles transaction-specific actions
*/

public class TxnController extends PageHandler
{

    private static final Category m_log =Category.getInstance("console.csm.target");
    /**
     * Class name passed to NLSUtil.getBundle to load the localized website strings for error
     * titles.
     */
    private static final String websiteBundleClassName = WebsiteResourceBundle.class.getName();

    
    /**
     * Request attribute from which handleEvent takes a forward when no routing branch produced
     * one.
     */
    private static final String PAGE_FORWARD_ATTR = "pageForward";
    private static final String EVENT                 = "event";
    private static final String APPLY                 = "apply";
    private static final String AVAILABILITY_TABLE    = "availabilityTable:";
    /**
     * getBeaconGUID puts this between a table name and a row value to form a request parameter
     * name.
     */
    private static final String PARAMETER_NAME        = "TblForm:";
    private static final String CHECKBOX              = "checkBox";
    private static final String MESSAGE_TYPE_ERROR           ="error";
    private static final String MESSAGE_TYPE_INFORMATION =  "information";     
    private static final String BEACON_RESOURCE_BUNDLE   ="BeaconResourceBundle"; 
    private static final String WEBSITE_RESOURCE_BUNDLE   ="WebsiteResourceBundle";
	private static final String websiteOverviewPage  = "monitoring/website/websiteOverview";
    
    /**
     * Returns null unconditionally, so validation never yields a forward of its own.
     */
    protected PageForward validate(PageInfo pageInfo) 
    throws IOException, ServletException
    {
        return null;
    }
                                                                                                                                                         
    /**
     * Routes by path, sets the help topic and session bundle, then either returns a forward or
     * sets the file name on pageInfo and returns null.
     */
    protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException
    {
        if(m_log.isDebugEnabled())
        {
            m_log.debug("Inside TxnController.handleEvent****");
        }
                                                                                                                                                         
        //get request
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletContext();
                                                                                                                                                         
        PageForward pageFwd = null;
                                                                                                                                                         
        ControllerUtil.traceParams(pageInfo);
                                                                                                                                                         
        String path = pageInfo.getPath();
        if(m_log.isDebugEnabled())
            m_log.debug("path = " + path);
                                                                                                                                                         
        String newPage = null;
                                                                                                                                                         
        Map queryParams = (HashMap) pageInfo.getQueryParams();
        Map properties  = (HashMap) pageInfo.getProperties();
                                                                                                                                                         
        ControllerUtil.getEventParameters(queryParams);
                                                                                                                                    
        // Only these two paths get special handling; any other path is used unchanged as the page
        // file name.
        if (path.equals("monitoring/website/websiteRedirect"))
        {	
        	 pageFwd = handleWebsiteRedirect(pageInfo);
        }
	else if (path.equals("monitoring/website/txnDataDisplay"))
        {       
        	newPage = handleTxnDataDisplay(pageInfo);
       
        }
        else
        {
            newPage = path;
        }
                                                                                                                                                         
        
		// set the help topic
 
        if (path.equals("monitoring/website/txnDataDisplay"))
        {
            // The topic joins the path and the static axis; for example, staticAxis bcn gives
            // monitoring/website/txnDataDisplaybcn. handleTxnDataDisplay has already thrown if the
            // axis was missing.
            String staticAxis = (String) queryParams.get("staticAxis");
	    WebappHelpTopics.setHelpTopic(pageInfo,  "monitoring/website/txnDataDisplay" + staticAxis);
        }
        else if (path.equals("monitoring/website/websiteRedirect"))
	{
	    // webserverMet maps to a fixed topic, and any other choice is appended to
	    // monitoring/userPerfBy, which matches the page that handleWebsiteRedirect forwards to.
	    String choice = (String) queryParams.get("drillMetricDropDown");
	    if(choice.equals("webserverMet"))
	    {
	        WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/userPerfWebserver");
	    }
	    else
	    {
	        WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/userPerfBy" + choice);
	    }
	}
	else if(pageFwd != null)
	{
	    WebappHelpTopics.setHelpTopic(pageInfo, pageFwd.getPath());
	}
	else
	{
  	    WebappHelpTopics.setHelpTopic(pageInfo, newPage);
	}
	               
	// set the bundle in the session
	ControllerUtil.setSessionBundle(request, "website_csm_resource_bundle");
 
	if(m_log.isDebugEnabled())
        {
            m_log.debug("Handled the event ");
        }
                                                                                                                                                         
        //get request again
        request = pageInfo.getServletRequest();
                                                                                                                                                         
        // A forward from the redirect branch takes priority; otherwise a forward left on the
        // request under pageForward is used.
        if(pageFwd == null)
        {
            pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
        }
                                                                                                                                                         
        if(pageFwd != null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Page Forward " + pageFwd.getPath());
            return pageFwd;
        }
                                                                                                                                                         
        if(m_log.isDebugEnabled())
            m_log.debug("Setting the page name " + newPage);
                                                                                                                                                         
       // This point is reached only when there is no forward, and the redirect branch always
       // produces one, so newPage was assigned by one of the other routing branches.
       if(newPage!=null)
          pageInfo.setFileName(newPage);
                                                                                                                                                
        return null;
    }

    /**
     * The title is the localized ERROR_TEXT string. A null message becomes empty because Hashtable
     * rejects null values. The table is stored as the errors request attribute with fatal set to
     * true.
     */
    private static void setFatalErrorTblInRequest( HttpServletRequest request, String msg)
    {
	ResourceBundle rb = (ResourceBundle) NLSUtil.getBundle(websiteBundleClassName, request);
	String title =  rb.getString("ERROR_TEXT");
	if (msg == null){
		msg = "";
	}
	Hashtable errTbl = new Hashtable();
	errTbl.put("titleText", title);
	errTbl.put("mainText", msg);
	errTbl.put("fatal", "true");
	request.setAttribute("errors", errTbl);
    }

    /**
     * Builds a redirect under the application base path with target and type taken from the page
     * properties, metric latency and pageType byDay; the properties must hold target and type,
     * because Hashtable rejects null values. The choice webserverMet leads to
     * monitoring/userPerfWebserver; any other choice leads to monitoring/userPerfBy and is also
     * passed on as objType.
     */
    public PageForward handleWebsiteRedirect(PageInfo pageInfo) throws ServletException, IOException
    {
    	pageInfo.getServletRequest();
	Map queryParams  = pageInfo.getQueryParams();
	Map properties   = pageInfo.getProperties();
	Hashtable params = new Hashtable();
	String choice = (String) queryParams.get("drillMetricDropDown");
	
	String path = ControllerUtil.getBasePath(pageInfo) + "/";
	params.put( "target", (String)properties.get("target"));
        params.put( "type", (String)properties.get("type"));
	params.put("metric", "latency");
	params.put("pageType", "byDay");
	if(choice.equals("webserverMet")){
		path += "monitoring/userPerfWebserver";
	}
	else {
		path += "monitoring/userPerfBy";
		params.put("objType", choice);
	}
	path = PageUtil.getDestination(path, params, null);
	return new PageForward(path, true);
    }

    /**
     * Reads the parameter named tableName + TblForm: + value; for example, table
     * availabilityTable: with value checkBox reads availabilityTable:TblForm:checkBox.
     */
    private String getBeaconGUID(HttpServletRequest request, String tableName, String value) 
    {
        StringBuffer selectedParameter = new StringBuffer(tableName);
        selectedParameter.append(PARAMETER_NAME);        
        selectedParameter.append(value);
        return request.getParameter(selectedParameter.toString());
    }

    /**
     * Builds the display bean in a fixed order: initialize it from pageInfo, apply the four
     * required query parameters metNm, txnId, bcnId and staticAxis, apply the optional filters,
     * then load data over a database connection. Any missing required parameter ends the request
     * with a ServletException before a connection is opened.
     */
    private String handleTxnDataDisplay(PageInfo pageInfo) throws ServletException, IOException
    {    
    	
    	HttpServletRequest request = pageInfo.getServletRequest();
    	TxnDataDisplay txnDataDisplay = new TxnDataDisplay();
    	ControllerUtil.initialize( txnDataDisplay, pageInfo);
	Map map = pageInfo.getQueryParams();
        
	String metricName = (String)map.get("metNm");
	if(metricName == null)
	{
		m_log.error("Metric Name missing!");
		throw new ServletException("Metric name missing!");
	}
        txnDataDisplay.setMetricName( metricName);
    
        String txnId = (String)map.get("txnId");
	if(txnId != null)
	{       
        	txnDataDisplay.setTxnSelectedId( txnId );
    	}
	else 
	{
		throw new ServletException("Txn id missing!");
	}
	String bcnId = (String)map.get("bcnId");
	if(bcnId != null )
        {
               
	        txnDataDisplay.setBcnSelectedId( bcnId );
        }
	else 
	{
		throw new ServletException("Bcn id missing!");
	}

	String staticAxis = (String)map.get("staticAxis");
	if(staticAxis != null )
        {
		// Only the exact value bcn makes the beacon axis static; any other non-null value makes
		// the transaction axis static.
		if(staticAxis.equals("bcn"))         
			txnDataDisplay.setBcnStatic();
		else 
			txnDataDisplay.setTxnStatic();
	}
        else 
        {
                throw new ServletException("Static axis missing!");
	}    	


	// set metric column for the filter 
	String metCol = (String)map.get("metCol");
        if(metCol != null )
                txnDataDisplay.setMetricColSelected(metCol);

	// set the period
	String period = (String)map.get("period");
        if(period != null )
                txnDataDisplay.setPeriodSelected(period);
    

    //setup values of the filters 
    String maxFilter = (String)map.get("maxFilter");
    if(maxFilter != null )
        txnDataDisplay.setMaxFilter(maxFilter);

    String minFilter = (String)map.get("minFilter");
    if(minFilter != null )
        txnDataDisplay.setMinFilter(minFilter);

    String maxDateFilter = (String)map.get("maxDateFilter");
    if(maxDateFilter != null )
        txnDataDisplay.setMaxDate(maxDateFilter);

    String minDateFilter = (String)map.get("minDateFilter");
    if(minDateFilter != null )
        txnDataDisplay.setMinDate(minDateFilter);



     OracleConnection conn = null;
     // Get DB connection and initialize the display data.
     try
     {
		// An SQLException from getting the connection or loading data becomes a ServletException
		// carrying the localized INTERNAL_ERR text from the beacon bundle, and the SQL detail goes
		// only to the log. The finally block closes the connection in both outcomes.
		conn = (OracleConnection) ControllerUtil.getConnection(pageInfo);
     		txnDataDisplay.initialize(conn);
     }
     catch(SQLException ex)
     {
     	m_log.error("Failed executing SQL.", ex);
        String errMsg1 = ControllerUtil.getString("INTERNAL_ERR", BeaconConstants.BEACON_RESOURCE_BUNDLE, pageInfo);
        throw new ServletException(errMsg1);
     }
     finally {
		JDBCUtil.close(conn);
     }

    // The bean is exposed to the page as defaultBean, and the returned path becomes the page file
    // name in handleEvent.
    request.setAttribute("defaultBean", txnDataDisplay);

    return "monitoring/website/txnDataDisplay";

    }

}
