/*
 * Builds the data behind the filer home page and its tab bar. doLoad checks that the target and
 * type request parameters exist before the page renders. getFilerInfo calls one repository stored
 * procedure and turns its outputs into display strings, metric-detail links and blackout links.
 * getFoldersInfo builds the four tab destinations, and getFilerRelateInfo builds the related-links
 * list. Each data-object method reads target and type from the current Page and returns a
 * DictionaryData keyed by the names the page template binds to. getFilerInfo writes
 * checkCIFSEnabled and filerShowCapacity onto the page, and getFoldersInfo copies them into the
 * tab URLs, so the tabs carry those flags only when getFilerInfo has already run for the same
 * page.
 */
package oracle.sysman.eml.target.filer;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.DATE;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/** 
 * The {@link FilerOverviewDataObject}  class creates an object containing information needed to create the Filer
 * Home Page user interface.<br />
 * 
 * It also provides the tab destinations and the related links shown on the filer pages.
 * Destinations to the tabbed pages are built through the
 * {@link oracle.sysman.eml.mntr.target.TargetUtil} class.
 */
public class FilerOverviewDataObject implements FilerConstants, Constants 
{

	/**
	 * Log4j category shared by every method of the class; most debug messages are wrapped in
	 * isDebugEnabled checks so their string concatenation is skipped when debug logging is off.
	 */
	private static final Category m_log                    =      Category.getInstance(FilerOverviewDataObject.class);	

	/**
	 * Sentinel for a number the repository could not supply. Locals start at this value, and the
	 * display code compares results against it to choose the not-available text. Compared with a
	 * double it widens to -1.0, so the capacity fields use the same sentinel.
	 */
	private static final int NUM_UNAVAILABLE          = -1;

	/**
	 * Vendor codes matched against the vendor output of the stored procedure; any value that is
	 * neither these two codes nor the sentinel leaves the displayed vendor as an empty string.
	 */
	private static final int NETWORK_APPLIANCE_VENDOR = 1;

	private static final int DELL_VENDOR              = 2;

	/**
	 * Type codes matched exactly against the type string returned by the stored procedure; each
	 * one selects an English type name and a localized product-type resource key.
	 */
	private static final String TYPE_FILER            = ".1.3.6.1.4.1.789.2.1";

	private static final String TYPE_NETCACHE         = ".1.3.6.1.4.1.789.2.2";

	/**
	 * A non-empty type string that equals none of the three codes leaves both the English type
	 * name and the product type empty.
	 */
	private static final String TYPE_CLUSTERED        = ".1.3.6.1.4.1.789.2.3";

	/**
	 * Class-wide host name, overwritten by each successful getFilerInfo call, so all requests
	 * share one value and the most recent load wins.
	 */
	private static String target_host_name		  = null;

	/**
	 * Loaded once when the class initializes, from the bundle for the JVM default locale, unlike
	 * the per-request bundles that the methods fetch through NLSUtil.
	 */
	private static final String STRING_UNAVAILABLE    = ResourceBundle.getBundle(FilerResourceBundle.class.getName()).getString("NOT_AVAILABLE");

	/**
	 * Shown for the aggregate and flexible capacity figures when the version bucket is 6.X and the
	 * value is still the sentinel.
	 */
	private static final String STRING_NOT_APPLICABLE = ResourceBundle.getBundle(FilerResourceBundle.class.getName()).getString("NOT_APPLICABLE");

	/**
     * The entry point for the Filer Home Page.  This method takes three
     * parameters: a BajaContext, a Page, and a PageEvent.  It then
     * checks for the existance of the <b>target</b> and <b>type</b>
     * URL parameters.
     * 
     * If a parameter is missing, it returns a result that displays the error page
     * with the collected messages.  Otherwise it sets the help topic for the overview
     * page and returns a result for the page itself.
     * 
     * @param context the context of the page
     * @param page the page the object is being created for
     * @param event the event associated with the page
     * @return the newly created result
 	 */
	public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
	{
		// The IN and OUT debug messages bracket the method so nested calls can be followed in the
		// log.
		if (m_log.isDebugEnabled())
		{
			m_log.debug("FilerOverviewDataObject.doLoad: IN");
		}

		EventResult result = null;


		// check that the "target" and "type" parameters are present
		String[] params = { "target", "type"};
		MessageData  msgData = new MessageData();
		// A true result means at least one listed parameter failed the check; the messages
		// gathered in msgData become the data provider of the error page.
		boolean error = PageUtil.checkParams(page,  params, msgData);

		if (error)
		{
			// there was an error, display the regular error page
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);

			// convert MessageData to something usable in a dataprovider
			errResult.setDataProvider(msgData.toDataProvider());
			result = errResult;
		}  
		else
		{                         
			// set help
			if ("target/filer/filerOverview".equals(page.getName()))
			{
				Help.setHelpTopic(context, "netapp_gc_cs_home");
			}

			// On success the same page is returned unchanged and rendering continues with the
			// data-object methods of this class.
			result   = new EventResult(page);
		}
        	

		if (m_log.isDebugEnabled())
		{
			m_log.debug("FilerOverviewDataObject.doLoad: OUT");
		}

		return result;
	}

	/**
     * Retrieves the information needed to build the body of the Filer Home Page
     * for the filer named by the page's target and type properties, and places it
     * in a DictionaryData.
     * 
     * @param context the rendering context of the page
     * @param namespaceURI the namespace URI of the data object
     * @param name the name of the data object
     * @return a DictionaryData holding the filer information, or the error
     * information when the repository could not be read
	 */
	public static DataObject getFilerInfo(RenderingContext context, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
		{        
			m_log.debug("FilerOverviewDataObject.getFilerInfo: IN");
		}

		BajaContext bajaContext          = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext    = (ServletContext) bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request       = bajaContext.getServletRequest();
		bajaContext.getServletResponse();
		Page page                        = BajaRenderingContext.getPage(context);
		Map map                          = ContextUtil.getContext(page);
		Dictionary properties            = page.getProperties();
		DictionaryData data              = new DictionaryData();

		String target = ((Page)page).getProperty("target");
		String type   = ((Page)page).getProperty("type");
		// showLast decides whether the normal detail section stays visible when the current status
		// is not 1; the last-state link built near the end of this method sets it to true.
		String showLast = ((Page)page).getProperty("showLast");
		String pageType = ((Page)page).getProperty("pageType");
		page.setProperty("pageType",pageType);
    
		if (m_log.isDebugEnabled())
		{
			m_log.debug("target name: " + target);
			m_log.debug("target type: " + type);
		}

		ResourceBundle rbUI = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		ResourceBundle rb   = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

		// filerMap copies the navigation context and adds target and type. filerPropMap carries
		// the context plus parameters for every generated link. context1 adds event=doLoad so each
		// destination triggers the doLoad handler.
		HashMap filerMap      = new HashMap(map);      
		ArrayMap filerPropMap = new ArrayMap(3+map.size());
		ArrayMap context1     = new ArrayMap();
		
		context1.put("event", "doLoad");
		// filerPropMap is reused for every metric-detail link below, with metricColumn overwritten
		// before each getDestination call, so each URL reflects only the keys set at the time it
		// is built.
		ContextUtil.setContext(filerPropMap , map);
		filerPropMap.put("type" , type);
		filerPropMap.put("target" , target);
		filerMap.put("target" , target);
		filerMap.put("type" , type);

		String pageName = "target/filer/filerOverview";

		// The refresh link reloads the overview page for the same target through FilerUtil.
		data.put("refreshUrl",FilerUtil.getDestination(request,page,pageName));

		data.put("refreshIcon",
			request.getContextPath() + "/" + "images/refresh.gif");
		
		// byDay applies only to the alert history link; pageType is overwritten with byMonth
		// before the capacity metric links are built.
		filerPropMap.put("pageType", "byDay");
		
		String alertHistoryDest = PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,
		"monitoring/severityChart"),filerPropMap,context1);
		
		data.put("alertHistoryDest",alertHistoryDest);
		
		OracleConnection conn                       = null;
		OracleCallableStatement stmt                = null;
		ConnectionService connSrv                   = (ConnectionService) ServiceUtil.getService(bajaContext,
			ConnectionService.class.getName());
		
		// Numeric locals start at the sentinel or zero. On a repository failure the method returns
		// early, so these defaults matter only for values the procedure does not overwrite, such
		// as the four aggregate and flexible figures outside the 7.X bucket.
		int currentStatus                           = NUM_UNAVAILABLE;
       
		String statusStr                            = "";

       	DATE upSinceDATE                            = null;

    	// Holds at most the first ten addresses; the joined text built in the cursor loop is what
    	// gets displayed.
    	String[] ipAddress                          = new String[10];

       	String ipAddressValues                      = "";

       	String version                              = null;

       	int vendor                                  = 0;

       	String vendorEnumerate                      = "";

       	String model                                = "";

       	String clusterPartnerName                   = "";

       	int clusterPartnerFlag                      = 0;

       	int cifsStatus                              = NUM_UNAVAILABLE;

       	int qtreesStatus                            = NUM_UNAVAILABLE;

       	double availPct                             = (double) NUM_UNAVAILABLE;

       	String systemID                             = "";

       	String agentName                            = "";

       	String filerTypeDisplayName                 = "";

       	String filerHostName                        = "";

       	String filerType                            = "";

       	String versionBucket                        = "";		

       	int capacityEnabled                         = NUM_UNAVAILABLE;

       	double volumeCapacityTotal                     = 0.0;

       	double volumeCapacityUsed                      = 0.0;

       	// These four stay at the sentinel unless the version bucket is 7.X, which is how the
       	// display code tells not-applicable from unavailable.
       	double aggregateCapacityTotal                  = (double) NUM_UNAVAILABLE;

       	double aggregateCapacityAllocated              = (double) NUM_UNAVAILABLE;

       	double flexibleCapacityTotal                   = (double) NUM_UNAVAILABLE;

       	double flexibleCapacityAllocated               = (double) NUM_UNAVAILABLE;

       	double qtreeCapacityLimit                      = 0.0;

       	double qtreeCapacityUsed                       = 0.0;

       	ResultSet ipValuesResult =null;

       	Exception ex                                = null;

       	String errMsg                               = "";

       	long startT                                 = 0;
       
       	long endT                                   = 0;

       	// Counts cursor rows; the finally block reads it to decide whether any address was found,
       	// including when an exception interrupted the loop.
       	int loopValue                               = 0;

       	try {            
			String query = "";

			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

			startT = System.currentTimeMillis();

			// The anonymous PL/SQL block calls the procedure with 27 positional parameters:
			// positions 1 and 2 are inputs and 3 through 27 are outputs, so each registration type
			// must match the getter used for the same position below.
			query=
				"begin emd_mntr_filer.getFilerSitemapInfo" +
			        "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, ?,?,? ,? ); end;";

			stmt = (OracleCallableStatement) conn.prepareCall(query);
        	  
			if (m_log.isDebugEnabled())	m_log.debug("Query: " + query);
 
			// Parameters are cleared before binding the target name and target type inputs.
			stmt.clearParameters();

			stmt.setString(1,target);
        	  
			stmt.setString(2,type);
        	  
			stmt.registerOutParameter(3,Types.VARCHAR);
        	  
			stmt.registerOutParameter(4,Types.NUMERIC);

			stmt.registerOutParameter(5,Types.NUMERIC);

			stmt.registerOutParameter(6,Types.DATE);
                             
			stmt.registerOutParameter(7,OracleTypes.CURSOR);

			stmt.registerOutParameter(8,Types.VARCHAR);

			stmt.registerOutParameter(9,Types.NUMERIC);

			stmt.registerOutParameter(10,Types.VARCHAR);

			stmt.registerOutParameter(11,Types.VARCHAR);
                                          
			stmt.registerOutParameter(12,Types.VARCHAR);

			stmt.registerOutParameter(13,Types.NUMERIC);
                             
			stmt.registerOutParameter(14,Types.NUMERIC);

			stmt.registerOutParameter(15,Types.NUMERIC);

			stmt.registerOutParameter(16,Types.NUMERIC);
                             
			stmt.registerOutParameter(17,Types.NUMERIC);

			stmt.registerOutParameter(18,Types.NUMERIC);

			stmt.registerOutParameter(19,Types.VARCHAR);
           	
			stmt.registerOutParameter(20,Types.NUMERIC);
                             
			stmt.registerOutParameter(21,Types.VARCHAR);

			stmt.registerOutParameter(22,Types.VARCHAR);
                             
			stmt.registerOutParameter(23,Types.NUMERIC);

			stmt.registerOutParameter(24,Types.NUMERIC);

			stmt.registerOutParameter(25,Types.NUMERIC);

			stmt.registerOutParameter(26,Types.NUMERIC);

			stmt.registerOutParameter(27,Types.VARCHAR);
                             
			// The boolean from execute is not needed; every result is read from the registered
			// output parameters.
			boolean ignore = stmt.execute();

			if(m_log.isDebugEnabled()) m_log.debug("ignore: " + ignore);

			filerTypeDisplayName                        = stmt.getString(3);
        	  
			// Standard JDBC returns 0 from getInt and 0.0 from getDouble for SQL NULL, so the
			// sentinel checks below fire only when the procedure itself returns -1.
			currentStatus                               = stmt.getInt(4);

			availPct                                    = stmt.getDouble(5);

			upSinceDATE                                 = stmt.getDATE(6);
			
			String versionTmp                    	    = stmt.getString(8);

			// The version is the text between character index 14 and the first colon, trimmed; for
			// example, fourteen leading characters followed by " 7.0.4: build" yield "7.0.4".
			if(versionTmp!=null)
			{
				int len = versionTmp.length();
				String strIndex = versionTmp.substring(14,versionTmp.indexOf(":"));
				version = strIndex.trim();
			}

			vendor                                      = stmt.getInt(9);

			model                                       = stmt.getString(10);

			filerType                                   = stmt.getString(11);

			systemID                                    = stmt.getString(12);

			cifsStatus                                  = stmt.getInt(13);

			volumeCapacityUsed                          = stmt.getDouble(14);
		 
			volumeCapacityTotal                         = stmt.getDouble(15);

			qtreeCapacityUsed                           = stmt.getDouble(16);
		 
			qtreeCapacityLimit                          = stmt.getDouble(17);
		
			capacityEnabled                             = stmt.getInt(18);

			clusterPartnerName                          = stmt.getString(19);

			clusterPartnerFlag                          = stmt.getInt(20);

			agentName                                   = stmt.getString(21);

			filerHostName                               = stmt.getString(22);

			versionBucket                               = stmt.getString(27);			

			// Positions 23 to 26 are read only for the 7.X bucket; any other bucket keeps the four
			// aggregate and flexible values at the sentinel.
			if(versionBucket.equals("7.X"))
		        {	             
		        	  aggregateCapacityTotal      = stmt.getDouble(23);
       			  
		        	  aggregateCapacityAllocated  = stmt.getDouble(24);
       	        
                          flexibleCapacityTotal       = stmt.getDouble(25);
       				
                          flexibleCapacityAllocated   = stmt.getDouble(26);
			}

   		       // The cursor at position 7 is read after the scalar outputs. Each row's first
   		       // column is one address, and the addresses are joined with ", ", so rows "a" and
   		       // "b" give "a, b".
   		       ipValuesResult  = (ResultSet) stmt.getCursor(7);
			boolean firstTime = true;
          	while(ipValuesResult != null && ipValuesResult.next())
		  {
		    if(!firstTime){
	                ipAddressValues = ipAddressValues.concat(", ");
		    }

		    // ipAddress keeps only the first ten addresses; every row is still added to the text.
		    String ipValue = ipValuesResult.getString(1);
		    if (loopValue < ipAddress.length) ipAddress[loopValue] = ipValue;
	
		    ipAddressValues = ipAddressValues.concat(ipValue);

		    firstTime = false;

                    loopValue = loopValue + 1;

		  }

       	} catch (Exception e) {
			 // The exception is kept so that, after the finally block closes the JDBC resources,
			 // the method can return only the error entries.
			 ex = e;
  
			 ResourceBundle rbBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
 
          	  if (e instanceof SQLException) 
			  {
				int sqlCode = ((SQLException) e).getErrorCode();
            				
				m_log.error("SQL Error Code: " + sqlCode);

				// Error code 20206 produces the does-not-exist message with only the target name.
				// Any other SQL error, and any non-SQL exception, is logged with its stack trace
				// and produces the generic repository message with the target and the exception
				// text.
				if (sqlCode == 20206) {
					Object[] args1 = {target};
					errMsg = MessageFormat.format(rbBundle.getString("ERR_TARGET_DOES_NOT_EXIST"),args1);
				} 
				else 
				{
	              			m_log.error(e.getMessage(), e);
				        Object[] args1 = {target, e.toString()};
                 			errMsg = MessageFormat.format(rbBundle.getString("ERR_GET_DATA_FROM_REPOS"),args1);

			     	}
			  } 
          	  else 
			  {
				m_log.error(e.getMessage(), e);
				Object[] args1  = {target, e.toString()};
             			errMsg = MessageFormat.format(rbBundle.getString("ERR_GET_DATA_FROM_REPOS"),args1);
          	  }

          	  // errNode selects the error branch of the page, and showNormal false hides the
          	  // normal detail section.
          	  data.put("node", "errNode");
          	  data.put("errMsg", errMsg);
          	  data.put("showNormal", "false");
       	} finally {
        	  // Runs on both success and failure: when no address row was read, the address text
        	  // becomes the not-available string.
        	  if (loopValue == 0) {  
        		  ipAddressValues = STRING_UNAVAILABLE;
        	  } 
        	  // Closes the connection, the statement and the address cursor.
        	  JDBCUtil.close(conn,stmt,ipValuesResult);
        	}
                
	       // On failure only the error entries added in the catch block are returned; none of the
	       // display values below are computed.
	       if (ex != null) {
	          return data;
	       }

	       if(m_log.isDebugEnabled())
	       {
			m_log.debug("End database access ...");
        	  	m_log.debug("Current Status: " + currentStatus);

        	  	if(upSinceDATE != null) {
		  		m_log.debug("Up Time Timestamp: " + upSinceDATE.timestampValue());
          		}
			
             		m_log.debug("Ip Address: " + ipAddressValues);
          	  	m_log.debug("Version: " + version);
          	  	m_log.debug("Model: "   + model);
          	  	m_log.debug("Type: "  + filerType);
          	  	m_log.debug("Cluster Partner: " + clusterPartnerName);
          	  	m_log.debug("System ID: " + systemID);
         		m_log.debug("Traditional Volume Capacity Total: " + volumeCapacityTotal);
             		m_log.debug("Traditional Volume Capacity Used: " + volumeCapacityUsed);
             		m_log.debug("Aggregate Capacity Total "       + aggregateCapacityTotal);
             		m_log.debug("Aggregate Capacity Allocated"    + aggregateCapacityAllocated);
            		m_log.debug("Flexible Capacity Total"         + flexibleCapacityTotal);
             		m_log.debug("Flexible Capacity Allocated"     + flexibleCapacityAllocated);
             		m_log.debug("Qtree Capacity Limit: " + qtreeCapacityLimit);
            		m_log.debug("Qtree Capacity Used: "  + qtreeCapacityUsed);
             		m_log.debug("Monitored Agent: " + agentName);
		}

		/* Set the hostName received to a global variable */
	       target_host_name = filerHostName;

       	//get the monitoring agent target.
       	ArrayMap context2     = new ArrayMap(1);
	     	// The agent link opens the agent targets page with the agent name as target and
	     	// oracle_emd as type; a null or blank agent name shows the not-available text with no
	     	// link.
	     	context2.put("target", agentName);
	     	context2.put("type", "oracle_emd");
	     	
	     	if (agentName!=null && !agentName.trim().equals("")) {    	   
          		String agentPageName    = BajaUtil.getServletContextPath(bajaContext,
          			"admin/rep/emdConfig/emdTargetsMain");
          		data.put("filerAgentName", agentName);
          		data.put("filerAgentDest", PageUtil.getDestination(agentPageName, context2,null));       		
        	} else {
        		data.put("filerAgentName", STRING_UNAVAILABLE);
        	}

	  	// showNormal is set true here and may be set back to false by the status check further
	  	// down.
	  	data.put("showNormal", "true");	

       	if (version!=null && !version.trim().equals("")) {
          		data.put("filerVersion", version);
       	} else {
          		data.put("filerVersion", STRING_UNAVAILABLE);
       	}
        
	  	if (systemID!=null && !systemID.trim().equals("")) {
          		data.put("filerSystemID", systemID);
       	} else {
          		data.put("filerSystemID", STRING_UNAVAILABLE);
       	}      

	   	// A vendor code of 0, which is what a SQL NULL reads as, matches neither vendor branch and
	   	// displays as an empty string.
	   	if (vendor == NUM_UNAVAILABLE) {
          		data.put("filerVendor", STRING_UNAVAILABLE);
       	} else {           
			if (vendor == NETWORK_APPLIANCE_VENDOR) {

             			vendorEnumerate = rb.getString("FILER_VENDOR_NETWORK_APPLIANCE");
          		} else if (vendor == DELL_VENDOR ) {
	     		vendorEnumerate = rb.getString("FILER_VENDOR_DELL");
          		}
	     	data.put("filerVendor", vendorEnumerate);
       	}    
      
       	if (model!=null && !model.trim().equals("")) {
        	  data.put("filerModel", model);
       	} else {
          		data.put("filerModel", STRING_UNAVAILABLE);
       	}     
      
       	String typeEnumerated = "";
       	String productType    = "";
			
    	// typeEnumerated holds an English name that the cluster check compares against, while
    	// productType is the localized text shown on the page. A blank type also sets the cluster
    	// partner to not available, and the later not-applicable branch is then skipped.
    	if (filerType!=null && !filerType.trim().equals(""))
    	{
          if (filerType.equals(TYPE_FILER)) 
	  {     
               	typeEnumerated = "Filer";
               	productType    = rb.getString("FILER_FILER");
	  } 
	  else if(filerType.equals(TYPE_NETCACHE)) 
	  {
       		typeEnumerated = "NetCache";
               	productType    = rb.getString("FILER_NETCACHE");             
	  }
	  else if(filerType.equals(TYPE_CLUSTERED)) 
          {
        	typeEnumerated = "Clustered Filer";
               	productType    = rb.getString("FILER_CLUSTERED_FILER");
          }
        } 
        else 
	  {
     		typeEnumerated = STRING_UNAVAILABLE;
               	productType    = STRING_UNAVAILABLE;
		data.put("filerClusterPartner", STRING_UNAVAILABLE);
          }
        
          // The localized product type is also handed to FilerUtil before it is put into the page
          // data.
          FilerUtil.setNetAppProductType(productType);
       	data.put("ipAddress", ipAddressValues);
       	data.put("filerType", productType);

       	// Only a CIFS status of 2 sets the flag to "true"; any other value, including 0 from NULL
       	// or the sentinel, gives "false". The page property is what getFoldersInfo carries into
       	// the tab URLs.
       	if(cifsStatus==2) 
       	{
    		filerMap.put("checkCIFSEnabled", "true");
    		page.setProperty("checkCIFSEnabled", "true");
       	} 
       	else 
	    {
    		filerMap.put("checkCIFSEnabled", "false");
    		page.setProperty("checkCIFSEnabled", "false");
       	}

       	// typeText is reset to " GB" before each capacity block because a terabyte branch changes
       	// it to " TB".
       	String typeText = " GB";

	    String metricName = "FilerCapacity";

	    // All capacity links go to the metric detail page for the FilerCapacity metric by month;
	    // each link then sets its own metricColumn.
	    filerPropMap.put("metric",metricName );
	
	    filerPropMap.put("keyValue" ,null);
	
	    filerPropMap.put("pageType","byMonth");

	    String destPage = ServletUtil.getServletContextPath(request, "monitoring/metricDetail");
        
      	// Values above 1024 are divided by 1024 and labelled TB; all values are rounded up to two
      	// decimals. For example, 1536.004 gives 1.500004 and displays as "1.51 TB", while 500.5
      	// stays "500.50 GB".
      	if (volumeCapacityTotal == NUM_UNAVAILABLE)
     	{
        		data.put("filerVolumeCapacityTotal", STRING_UNAVAILABLE);
     	} 
     	else 
     	{
        		BigDecimal volCapacityTotal;

        		if(volumeCapacityTotal > 1024.0)
           		{		        
		    		volCapacityTotal = (new BigDecimal(volumeCapacityTotal / 1024.0)).setScale(2, BigDecimal.ROUND_CEILING);

		    		typeText = " TB";        		
        		} 
			else 
			{
               		volCapacityTotal = (new BigDecimal(volumeCapacityTotal)).setScale(2, BigDecimal.ROUND_CEILING);
           		}  
        		data.put("filerVolumeCapacityTotal", volCapacityTotal + typeText); 

            		filerPropMap.put("metricColumn" , "VolumeCapacityTotalGb");

                 	String capacityTDest = PageUtil.getDestination(destPage, filerPropMap, null);

       		data.put("capacityTDest",capacityTDest);       		
     	}
        
       	typeText = " GB";
        
     	if (volumeCapacityUsed == NUM_UNAVAILABLE) 
     	{
        		data.put("filerVolumeCapacityUsed",    STRING_UNAVAILABLE);
     	} 
     	else 
     	{
        		BigDecimal volCapacityUsed;     
        
        		if(volumeCapacityUsed > 1024.0) 
         		{
           			volCapacityUsed = (new BigDecimal(volumeCapacityUsed / 1024.0)).setScale(2, BigDecimal.ROUND_CEILING);

		    		typeText = " TB";        		
        		} 
			else 
			{        			
            	   		volCapacityUsed = (new BigDecimal(volumeCapacityUsed)).setScale(2, BigDecimal.ROUND_CEILING);
        		} 

		    data.put("filerVolumeCapacityUsed", volCapacityUsed  + typeText);      
		    // The percentage is 100 divided by the total, times the used value, rounded by
		    // Math.rint; total 200 and used 50 give 25.0, shown as " (25.0%)" because rint returns
		    // a double.
		    data.put("capacityPercent",  " (" + Math.rint(100.0 / (volumeCapacityTotal) * volumeCapacityUsed) + "%)");

		  	
	       	filerPropMap.put("metricColumn" , "VolumeCapacityUsedGb");

	        	String capacityUDest = PageUtil.getDestination(destPage,filerPropMap,context1);

            		data.put("capacityUDest",capacityUDest);
		
            		// Both the used-capacity link and the percent-used link are built from the
            		// same filerPropMap, differing only in metricColumn.
            		filerPropMap.put("metricColumn" ,"VolumeCapacityPercentUsed");

                  String capacityPercentDest = PageUtil.getDestination(destPage,filerPropMap,context1);

            		data.put("capacityPercentDest",capacityPercentDest);
     	}
        
        typeText = " GB";

        // At the sentinel, the 6.X bucket shows not applicable and 7.X shows not available; any
        // other bucket leaves the key unset.
        if(aggregateCapacityTotal == NUM_UNAVAILABLE)
        {
           if(versionBucket.equals("6.X")) 
		   {
 	 		data.put("filerAggregateCapacityTotal", STRING_NOT_APPLICABLE);
           } 
		   else if (versionBucket.equals("7.X")) 
		   {
                data.put("filerAggregateCapacityTotal", STRING_UNAVAILABLE );
           }
        } 
		else 
		{
             BigDecimal aggCapacityTotal;
     
             if(aggregateCapacityTotal > 1024.0)
             {
                aggCapacityTotal = (new BigDecimal(aggregateCapacityTotal / 1024.0)).setScale(2, BigDecimal.ROUND_CEILING);
	           
				typeText = " TB";
             } 
			 else 
			 {
                aggCapacityTotal = (new BigDecimal(aggregateCapacityTotal)).setScale(2, BigDecimal.ROUND_CEILING);
             }   
				
				data.put("filerAggregateCapacityTotal", aggCapacityTotal + typeText);

				filerPropMap.put("metricColumn" , "AggregateCapacityTotalGb");
				
                String aggrCapacityTDest = PageUtil.getDestination(destPage, filerPropMap, context1);

                data.put("aggrCapacityTDest",aggrCapacityTDest);
        }

         typeText = " GB";         
         if(aggregateCapacityAllocated == NUM_UNAVAILABLE) 
         {
            if(versionBucket.equals("6.X"))
			{
	            data.put("filerAggregateCapacityAllocated", STRING_NOT_APPLICABLE);
            }
			else if (versionBucket.equals("7.X")) 
			{
                data.put("filerAggregateCapacityAllocated", STRING_UNAVAILABLE);
            }
         } 
		 else 
		 {
          	BigDecimal aggCapacityAlloc;           

          	if(aggregateCapacityAllocated > 1024.0) 
          	{
             	aggCapacityAlloc = (new BigDecimal(aggregateCapacityAllocated / 1024.0)).setScale(2, BigDecimal.ROUND_CEILING);

		    	typeText = " TB";        		

          	} 
		  	else 
		  	{     
             		aggCapacityAlloc = (new BigDecimal (aggregateCapacityAllocated)).setScale(2, BigDecimal.ROUND_CEILING);
            		
          	}   

	  		m_log.debug("aggCapacityAlloc=" + aggCapacityAlloc );  
		    data.put("filerAggregateCapacityAllocated", aggCapacityAlloc + typeText);
           	// Aggregate percent allocated uses the same rint formula: total 1000 and allocated 250
           	// give " (25.0%)".
           	data.put("aggregateCapacityPercent", " (" + Math.rint(100.0 / (aggregateCapacityTotal) * aggregateCapacityAllocated) + "%)");


    		filerPropMap.put("metricColumn" , "AggregateCapacityAllocatedGb");

            String aggrCapacityAllocDest = PageUtil.getDestination(destPage, filerPropMap, context1);

            data.put("aggrCapacityAllocDest",aggrCapacityAllocDest);
		
            filerPropMap.put("metricColumn" , "AggregateCapacityPercentAllocated");

                 String aggregateCapacityPercentDest = PageUtil.getDestination(destPage, filerPropMap, context1);

            data.put("aggregateCapacityPercentDest",aggregateCapacityPercentDest);					
          }

          typeText = " GB";          
          // Flexible volume figures follow the same bucket rules and the same GB/TB formatting as
          // the aggregate figures.
          if(flexibleCapacityTotal == NUM_UNAVAILABLE) 
          {
              if(versionBucket.equals("6.X"))
			  {
                  data.put("filerFlexibleCapacityTotal", STRING_NOT_APPLICABLE);
              } 
			  else if (versionBucket.equals("7.X")) 
			  {
                  data.put("filerFlexibleCapacityTotal", STRING_UNAVAILABLE);
              }       
          } 
		  else 
		  {
              BigDecimal flexCapacityTotal;           
              
              if(flexibleCapacityTotal > 1024.0) 
              { 
                  flexCapacityTotal = (new BigDecimal(flexibleCapacityTotal / 1024.0)).setScale(2, BigDecimal.ROUND_CEILING);

		    	  typeText = " TB";        		

              } 
			  else 
			  {
                  flexCapacityTotal = (new BigDecimal(flexibleCapacityTotal)).setScale(2, BigDecimal.ROUND_CEILING);
              }   
    		  data.put("filerFlexibleCapacityTotal", flexCapacityTotal + typeText);
		    	
    		  filerPropMap.put("metricColumn","FlexibleVolumeCapacityTotalGb");

              String	flexCapacityTDest = PageUtil.getDestination(destPage, filerPropMap, context1);

              data.put("flexCapacityTDest",flexCapacityTDest);
          }

          typeText = " GB";          
          if(flexibleCapacityAllocated == NUM_UNAVAILABLE) 
          {
              if(versionBucket.equals("6.X")) 
              {
                  data.put("filerFlexibleCapacityAllocated", STRING_NOT_APPLICABLE);
              } 
			  else if (versionBucket.equals("7.X")) 
			  {
                  data.put("filerFlexibleCapacityAllocated",STRING_UNAVAILABLE);
              }  
          } 
		  else 
		  {
             BigDecimal flexCapacityAlloc;          
      
             if(flexibleCapacityAllocated > 1024.0) 
             {
                  flexCapacityAlloc = (new BigDecimal(flexibleCapacityAllocated / 1024.0)).setScale(2, BigDecimal.ROUND_CEILING);

		    	  typeText = " TB";        		

             } 
			 else 
			 {
                  flexCapacityAlloc = (new BigDecimal(flexibleCapacityAllocated)).setScale(2, BigDecimal.ROUND_CEILING);
             } 
				  data.put("filerFlexibleCapacityAllocated", flexCapacityAlloc + typeText);
              	  // Flexible percent used is allocated divided by total times 100, rounded with
              	  // Math.rint.
              	  data.put("flexibleCapacityPercent", " (" + Math.rint(100.0 / (flexibleCapacityTotal) * flexibleCapacityAllocated)+                  "%)");              	
                  filerPropMap.put("metricColumn" , "FlexibleVolumeCapacityUsedGb");  

                  String flexCapacityAllocDest = PageUtil.getDestination(destPage, filerPropMap, context1);
		  data.put("flexCapacityAllocDest",flexCapacityAllocDest);
		
                  filerPropMap.put("metricColumn" , "FlexibleVolumeCapacityPercentUsed");

                  String flexibleCapacityPercentDest = PageUtil.getDestination(destPage, filerPropMap, context1);
		  data.put("flexibleCapacityPercentDest",flexibleCapacityPercentDest);
          } 

       	// A capacity flag of 1 shows the qtree figures and records filerShowCapacity on the page
       	// for the tab links. Otherwise, a known volume total shows the not-enabled text and an
       	// unknown one shows not available.
       	if(capacityEnabled==1) 
       	{
        		typeText = " GB";
            	page.setProperty("filerShowCapacity","true");

        		data.put("filerShowCapacity", "true");        		
	
          	if ((qtreeCapacityLimit) == NUM_UNAVAILABLE) 
		  	{
             		data.put("filerQtreeCapacityLimit", STRING_UNAVAILABLE);
          	} 
		  	else 
			{
        			BigDecimal qtreCapacityLimit;        
              
              	// Qtree limit formatting follows the same rule: above 1024 it is shown in TB,
              	// otherwise in GB, rounded up to two decimals.
              	if(qtreeCapacityLimit > 1024.0) 
        	    	{
            			qtreCapacityLimit = (new BigDecimal(qtreeCapacityLimit / 1024.0)).setScale(2, BigDecimal.ROUND_CEILING);

		    		typeText = " TB";        		
              	} 
			  	else 
			  	{
            			qtreCapacityLimit = (new BigDecimal(qtreeCapacityLimit)).setScale(2, BigDecimal.ROUND_CEILING);
        		}  
              	data.put("filerQtreeCapacityLimit", qtreCapacityLimit + typeText);
		
              filerPropMap.put("metricColumn" , "QtreeCapacityLimitGb");

			  String qtreeLimitDest = PageUtil.getDestination(destPage, filerPropMap, context1);

			  data.put("qtreeLimitDest" ,qtreeLimitDest);
          	}

		  	typeText = " GB";
        
          	if ((qtreeCapacityLimit) == NUM_UNAVAILABLE) 
		  	{
              	data.put("filerQtreeCapacityUsed", STRING_UNAVAILABLE);
          	} 
		  	else 
		  	{        
        			BigDecimal qtreCapacityUsed;

              	if(qtreeCapacityUsed > 1024.0) 
        	    	{
            			qtreCapacityUsed = (new BigDecimal(qtreeCapacityUsed / 1024.0)).setScale(2, BigDecimal.ROUND_CEILING);

		    		typeText = " TB";        		
              	} 
			  	else 
			  	{
            			qtreCapacityUsed = (new BigDecimal(qtreeCapacityUsed)).setScale(2, BigDecimal.ROUND_CEILING);              
        		}

              	data.put("filerQtreeCapacityUsed" , qtreCapacityUsed + typeText);
		    
		    // Qtree percent uses limit and used; limit 400 and used 100 give " (25.0%)".
		    data.put("qtreePercent" , " (" + Math.rint(100.0 / (qtreeCapacityLimit) * qtreeCapacityUsed) + "%)");
		  
			  filerPropMap.put("metricColumn" ,"QtreeCapacityUsedGb");

              String qtreeUsedDest = PageUtil.getDestination(destPage, filerPropMap, context1);

              data.put("qtreeUsedDest" , qtreeUsedDest);
		
              filerPropMap.put("metricColumn" ,"QtreeCapacityPercentUsed");

              String qtreePercentDest = PageUtil.getDestination(destPage, filerPropMap, context1);
		  
			  data.put("qtreePercentDest",qtreePercentDest);
          	}                      
       	} 
	   	else if( volumeCapacityTotal  != NUM_UNAVAILABLE) 
		  	{
          	data.put("filerShowCapacity"  , "false");
          	data.put("filerQtreeCapacityUsed", rb.getString("FILER_NOT_ENABLED"));
          	data.put("filerQtreeCapacityLimit", rb.getString("FILER_NOT_ENABLED"));
       	} 
	 	else 
		{
          data.put("filerShowCapacity"  , "false");
          data.put("filerQtreeCapacityUsed" , STRING_UNAVAILABLE );
          data.put("filerQtreeCapacityLimit" , STRING_UNAVAILABLE);
       	}
      
	 	// real-time info 
	 	data.put("header", FilerUtil.getHeaderString(request,target));

		// Only status 1 shows the up-since time, formatted for the request locale; any other
		// status hides the normal section unless showLast is "true".
		if (currentStatus == 1) 
		{
           	if(upSinceDATE == null) 
           	{
              		data.put("sinceTime", STRING_UNAVAILABLE);
           	} 
		   	else 
		   	{              
              		data.put("sinceTime", NLSUtil.getFormattedDate(servletContext,request ,upSinceDATE.timestampValue()));                  
           	}
      	} 
		else if( showLast==null || !showLast.equals("true")) 
		{          
          	data.put("showNormal", "false");          
      	}
      
      	//Obtain blackout settings.

		HashMap propertiesHashMap         = new HashMap();

		String strDestination             = null;

		IntegrationManager im             = IntegrationManager.getInstance(servletContext);

		URLGenerator ug = null;

		// Status 5 offers the stop-blackout page filtered to active blackouts for this target.
		// Every other status, including the sentinel, offers the create-blackout page for this
		// target.
		if (currentStatus == 5) 
		{
       			data.put("isStopBlackout" ,Boolean.TRUE);
       			data.put("isCreateBlackout", Boolean.FALSE);
       			propertiesHashMap.put("selTargetType",type);
       			propertiesHashMap.put("searchCriteria",target);
       			propertiesHashMap.put("selView","active");
       			propertiesHashMap.put("showIncludedTargets","true");
       			ug= im.getPageURLGenerator(servletContext,request, "STOP_BLACKOUT",propertiesHashMap);
       			strDestination = ug.getURL(servletContext, request,propertiesHashMap);
       			data.put("blackoutsLinkDest" ,strDestination); 
         
       	} 
		else
		{
	      		data.put("isStopBlackout", Boolean.FALSE);
       			data.put("isCreateBlackout", Boolean.TRUE);
	      		propertiesHashMap.put("target", target);
	      		propertiesHashMap.put("type",type);
	      		propertiesHashMap.put("from","homePage");
	      		ug = im.getPageURLGenerator(servletContext,request, "CREATE_BLACKOUT",propertiesHashMap);
	      		strDestination = ug.getURL(servletContext, request,propertiesHashMap);
	      		data.put("blackoutsLinkDest" , strDestination);   
	    }
      	//End of Blackout.  

	  	if (currentStatus == NUM_UNAVAILABLE) 
	  	{
         		// The since label is chosen by MntrUtil from the status code; the sentinel gets
         		// the not-available text instead.
         		data.put("sinceText", STRING_UNAVAILABLE);
      	} 
	  	else 
	  	{
        		data.put("sinceText", MntrUtil.getAvailableSinceLabel(request,currentStatus ));
      	}  

      	// The traffic icon and availability label are both looked up from the same status code,
      	// including the sentinel.
      	data.put("trafficImage",MetricUtil.getAvailTrafficIconDest(request,currentStatus));

      	data.put("trafficStatusStr", MetricUtil.getAvailabilityLabel(request,currentStatus));          
       
      	if (availPct != NUM_UNAVAILABLE) 
      	{
        		// The whole-number test takes the truncated hundredths modulo 100. For 100.0,
        		// 10000 % 100 is 0 and the page shows "100". For 99.25, 9925 % 100 is 25 and it
        		// shows "99.25". For 99.004, 9900 % 100 is 0 and it shows "99".
        		int availPctAsInt = (int) (availPct * 100.0)%100;

          	if (availPctAsInt == 0)
          	{
	        		data.put("trafficAvailStr", (int) availPct + "");
          	}
		  	else
		  	{
	        		data.put("trafficAvailStr", availPct + "");
             	}            
      	} 
 	  	else 
	  	{
        		data.put("trafficAvailStr", rbUI.getString("NOT_APPLICABLE"));
      	} 

      	data.put("availDest", FilerUtil.getAvailDest(context));

      	// Now see if this filer is part of a cluster.
      	if(typeEnumerated.equalsIgnoreCase("Clustered Filer")) 
      	{
	      	if(clusterPartnerName != null) 
	      	{	        	 
	        		
	      		// Cleared so the partner link carries only the partner name and the same target
	      		// type; the navigation context is passed to TargetUtil separately.
	      		filerPropMap.clear();
	        		
	      		filerPropMap.put("target" , clusterPartnerName);
	        		
	      		filerPropMap.put("type" , type);
		  	
				String clusterDest = TargetUtil.getDestination(request, null, "target/filer/filerOverview", filerPropMap,context1, map);

	        		data.put("filerShowCluster", "true");
       	
                data.put("filerClusterPartner", clusterPartnerName);
       	
                if (clusterPartnerFlag == 1) 
				{
                	data.put("filerClusterPartnerDest", clusterDest);
                }
              
           } 
		   else 
		   {
               data.put("filerClusterPartner", rb.getString("FILER_TARGET_NOT_MONITORED"));
           } 
      } 
	  else if (!typeEnumerated.equals(STRING_UNAVAILABLE)){	  
           // Non-clustered types get the not-applicable text; when the type is unknown, the
           // cluster partner was already set to not available.
           data.put("filerClusterPartner", rbUI.getString("NOT_APPLICABLE"));
      } 

	  // showLast=true in the properties given to the new Page makes the last-state link reopen the
	  // overview with the normal section shown even when the status is not 1.
	  properties.put("showLast","true");
                              
      data.put("lastStateDest", TargetUtil.getDestination(null,
        new Page(ServletUtil.getServletContextPath(request, "target/filer/filerOverview"),properties),
          map)); 
                          
      data.put("boldStyle", FilerUtil.getBoldStyle());  
       
      if (m_log.isDebugEnabled())
      {
      	  m_log.debug("FilerOverviewDataObject.getFilerInfo: OUT");
      }

      // okNode selects the normal branch of the page; the error path returns before reaching this
      // line.
      data.put("node","okNode");

      return data;
   }


	/**
	 * Provides the destinations of the filer tab layout (overview, performance,
	 * volumes and qtrees) and the currently selected tab.
	 * 
	 * @param context the rendering context of the page
	 * @param namespaceURI the namespace URI of the data object
	 * @param name the name of the data object
	 * @return a DictionaryData holding the tab destinations and the selected tab
	 */
	public static DataObject getFoldersInfo(RenderingContext context, String namespaceURI, String name)
	{
	   if (m_log.isDebugEnabled())
	   {        
		  m_log.debug("FilerOverviewDataObject.getFolderInfo: IN");
	   }

       	BajaContext bajaContext       = BajaRenderingContext.getBajaContext(context);
       	ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

       	HttpServletRequest request    = bajaContext.getServletRequest();

       	Page page                     = BajaRenderingContext.getPage(context);
       	Map map                       = ContextUtil.getContext(page);

       	DictionaryData data           = new DictionaryData();
       
       	String targetName             = page.getProperty("target");
       	String typeName               = page.getProperty("type");	   
       	String pageType               = page.getProperty("pageType");
       	String selTab                 = page.getProperty("selTab");

       	// With no explicit selTab, the tab index is derived from the page name: qtrees 3, volume
       	// details 2, performance summary 1, anything else 0.
       	if (selTab == null) {
	  		String pageName = page.getName();
	  		if("target/filer/filerQtrees".equals(pageName)) 
	  		{
	     		selTab = "3";
	  		} 
	  		else if ("target/filer/filerVolumeDetails".equals(pageName)) 
	  		{
	     		selTab = "2";
	  		} 
	  		else if ("target/filer/filerPerformanceSummary".equals(pageName)) 
	  		{
	     		selTab = "1";
	  		} 
	  		else 
	  		{
	     		selTab = "0";
	  		}
       	}

       	if (m_log.isDebugEnabled())
       	{
	  		m_log.debug("target name: " + targetName);
	  		m_log.debug("target type: " + typeName);
       	}
    
       	// This will be carried through to the next pages.
       	ArrayMap destPropMap = new ArrayMap(6+map.size());
       	// destPropMap is reused for all four tab links with selTab overwritten before each call,
       	// so each destination keeps only the values set before it is built.
       	destPropMap.put("type", typeName);
       	destPropMap.put("target", targetName);
       	// These flags are page properties written by getFilerInfo; if it has not run, they are
       	// null in the tab URLs.
       	destPropMap.put("checkCIFSEnabled" , page.getProperty("checkCIFSEnabled"));
       	destPropMap.put("filerShowCapacity" , page.getProperty("filerShowCapacity"));
       	destPropMap.put("pageType" , pageType);
       
       ArrayMap context1 = new ArrayMap();
       context1.put("event", "doLoad");

       	// give the interior pages (which require this information) a chance to see it
       	data.put("boldStyle", FilerUtil.getBoldStyle());
		
       	// A missing filerShowCapacity property is reported as "false" so the template always
       	// receives a value.
       	if(page.getProperty("filerShowCapacity") == null) 
       	{
       		data.put("filerShowCapacity", "false");
       	} 
       	else 
	   	{
          	data.put("filerShowCapacity", page.getProperty("filerShowCapacity"));
       	}
       
       	destPropMap.put("selTab", "3");
       
       	String filerQtreeDest = TargetUtil.getDestination(request, page, "target/filer/filerQtrees", destPropMap,context1, map);

       
       	destPropMap.put("selTab", "2");
       	String filerVolumeDest = TargetUtil.getDestination(request, page, "target/filer/filerVolumeDetails",  destPropMap, context1, map);

       	destPropMap.put("selTab", "0"); 
       	String filerOverviewDest = TargetUtil.getDestination(request, page, "target/filer/filerOverview",  destPropMap, context1, map);

       	// The performance link is built last because it alone replaces a null pageType with
       	// "current"; the other three links carry the page's original pageType.
       	destPropMap.put("selTab", "1"); 
       	if(pageType == null) 
       	{
          	destPropMap.put("pageType" , "current");
       	} 
       	else 
	   	{
          	destPropMap.put("pageType" , pageType);
       	}
       	String filerPerformanceDest = TargetUtil.getDestination(request, page, "target/filer/filerPerformanceSummary",  destPropMap, context1, map);       
       
       	data.put("selectedTab", selTab);
       
       	data.put("filerQtreeDest", filerQtreeDest);
       	data.put("filerVolumeDest", filerVolumeDest);
       	data.put("filerOverviewDest", filerOverviewDest);

       	data.put("filerPerformanceDest", filerPerformanceDest);

       	if (m_log.isDebugEnabled())
    	{
       		m_log.debug("target name: " + targetName);
       		m_log.debug("target type: " + typeName);
    	}

    	return data;
     }	
	
    /**
     * Provides the related links of the Filer Home Page: the console, management and
     * view links of the filer followed by the related links registered with the
     * integration framework, sorted.
     * 
     * @param context the rendering context of the page
     * @param namespaceURI the namespace URI of the data object
     * @param name the name of the data object
     * @return a DictionaryData holding the list of related links
    */
     public static DataObject getFilerRelateInfo(RenderingContext context, String namespaceURI, String name)
     {
        if (m_log.isDebugEnabled())
        {        
           m_log.debug("FilerOverviewDataObject.getFilerRelateInfo: IN");
        }

        BajaContext bajaContext       = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request    = bajaContext.getServletRequest();
        Page page                     = BajaRenderingContext.getPage(context);
        Map map                       = ContextUtil.getContext(page);
        Dictionary properties         = page.getProperties();       
        DictionaryData data           = new DictionaryData();
       
        String filerTargetName        = page.getProperty("target");
        String typeName               = page.getProperty("type");
	   	String sqlString              = null;
	   	String filerHostName	      = null;
       	ArrayMap context1              = new ArrayMap();
       context1.put("event", "doLoad");
        if (m_log.isDebugEnabled())
        {
           m_log.debug("target name: " + filerTargetName);
           m_log.debug("target type: " + typeName);
        }

       	ResourceBundle rb  = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

        OracleConnection conn  = null;
        PreparedStatement stmt = null;
        ResultSet result       = null;
	   	ConnectionService connSrv   = (ConnectionService) ServiceUtil.getService(bajaContext,ConnectionService.class.getName());

	   	try {
		conn      = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
	   	// Reads the target's agenthost property, matching the property name case-insensitively,
	   	// and keeps the first row. When there is no row, or when any exception occurs,
	   	// filerHostName stays null.
	   	sqlString = "SELECT prop.property_value from mgmt_targets tgt,mgmt_target_properties prop where tgt.target_guid = prop.target_guid and tgt.target_name= ? and tgt.target_type= ? and lower(property_name) = 'agenthost'";
      
			stmt = conn.prepareStatement(sqlString);
		
			stmt.setString(1, filerTargetName); 
		
			stmt.setString(2, typeName);
		
			result  = stmt.executeQuery();
			if (m_log.isDebugEnabled()) m_log.debug("Query: " + sqlString);
			if (result.next()) {
         			filerHostName    =    result.getString(1);
			}
		} catch(Exception e)
		{
		} finally {
           		JDBCUtil.close(conn,stmt,result);    
		}

		// The six fixed links fill indexes 0 to 5, and the integration links are copied in after
		// them.
		final int NUM_LINKS           = 6;// number of fixed links before the integration links

      		// context2 is a HashMap handed to the integration framework; context3 is an ArrayMap
      		// used for the page destinations of the fixed links. Both hold the navigation context
      		// plus target and type.
      		HashMap context2   = new HashMap(3+map.size());
      		ContextUtil.setContext(context2,map);
      		context2.put("target",filerTargetName);

      		context2.put("type",typeName);

     	 	ArrayMap context3  = new ArrayMap(3+map.size());

      		ContextUtil.setContext(context3,map);

      		context3.put("target",filerTargetName);

      		context3.put("type",typeName);

      		// The returned array's length decides the final size of links.
      		Link[] defaultLinks = IntegrationManager.getRelatedLinks(servletContext, request, "filer_homepage", context2);

      		Link[] links = new Link[NUM_LINKS + defaultLinks.length];  
            
		/* Console Related Links */

		Link ln = new Link();

		ln.setName(rb.getString("FILER_TELNET"));

		ln.setText(rb.getString("FILER_TELNET"));

      		// The console link uses the telnet scheme with the agent host name read above.
      		ln.setDestination("telnet://"+filerHostName);

		links[0] = ln;

		// Console Related links end. 
	
        	ln = new Link(); 
        
			// management tasks
	  ln.setName(rb.getString("FILER_RAID_CONFIGURATION"));               
	   ln.setText(rb.getString("FILER_RAID_CONFIGURATION"));
	   // Each management link opens its filer page for the same target with event=doLoad.
	   ln.setDestination(PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"target/filer/filerRaidConfiguration"), context3,context1));
	   links[1] = ln;
        
        ln = new Link();

        ln.setName(rb.getString("FILER_SPARE_DISKS"));               
	   ln.setText(rb.getString("FILER_SPARE_DISKS"));
	   ln.setDestination(PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"target/filer/filerSpareDisks"), context3,context1));
	   links[2] = ln;
	   
	   ln = new Link();

        ln.setName(rb.getString("FILER_DISK_SUMMARY"));               
        ln.setText(rb.getString("FILER_DISK_SUMMARY"));
        ln.setDestination(PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"target/filer/filerDiskSummary"), context3,context1));
        links[3] = ln;
	   
	   ln = new Link();

        ln.setName(rb.getString("FILER_NFS_STATISTICS"));               
        ln.setText(rb.getString("FILER_NFS_STATISTICS"));
        ln.setDestination(PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"target/filer/filerNfsStats"), context3,context1));
        links[4] = ln;
	    
        ln = new Link();

		 // view tasks

		 ln.setName(rb.getString("FILER_VIEW"));
         ln.setText(rb.getString("FILER_VIEW"));
  		 // targetFrame _blank is copied into each row as propNewWin so the template opens this
  		 // link in a new window.
  		 ln.setProperty("targetFrame", "_blank");
	   	 ln.setDestination("http://" + filerHostName + "/na_admin");
	    links[5] = ln;  
		 
		 // add default links
         System.arraycopy(defaultLinks, 0, links, NUM_LINKS, defaultLinks.length);
        
         // This is called to sort the list
		 IntegrationManager.sortRelatedLinks(servletContext, request, links);

        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData oneRow = null;
        int count = 0;
      
        for (int i = 0; i < links.length; i++)
        {
           int j = count%3;
           if (j == 0)
           {
              oneRow = new DictionaryData();
              list.addItem(oneRow);
           }
           oneRow.put("text" + j, links[i].getText());
           String destination = links[i].getDestination();
           String propNewWin = links[i].getProperty("targetFrame");       
           if (destination != null) {
               oneRow.put("destination" + j, destination);
           }
           if (propNewWin != null) {
               oneRow.put("propNewWin" + j, propNewWin);
           }
           count ++;
        }
         
        list = new GenDataObjectList(false);
        oneRow = null;
      
        // The list placed in the page data has one row per sorted link, with text always set and
        // destination and propNewWin added only when they are not null.
        for (int i = 0; i < links.length; i++)
        {
           oneRow = new DictionaryData();
           oneRow.put("text", links[i].getText());
           String destination = links[i].getDestination();
           String propNewWin = links[i].getProperty("targetFrame");
           
           if (destination != null) {
               oneRow.put("destination", destination);
           }
           
           if (propNewWin != null) {
               oneRow.put("propNewWin", propNewWin);
           }

           list.addItem(oneRow);      
        }
      
        // The template reads the links from the relatedLinks key.
        data.put("relatedLinks", list); 
        
        if (m_log.isDebugEnabled())
        {
           m_log.debug("FilerOverviewDataObject.getFilerRelateInfo: OUT");
        }

        return data;
     }
}
