/*
 * Builds the data behind a transaction home page and the links and labels its JSP reads.
 * populateData checks a privilege, loads a PerformanceData object for the transaction, and fills
 * the key-beacons bean, the alerts bean and a TxnGeneralMetrics object from the database.
 * prepareData then builds the chart, sets the recorder and Siebel playback flags, and puts request
 * attributes and related links on the request. setPageInfo and the bean setters must be called
 * before populateData, and populateData before prepareData; otherwise pd stays null and
 * prepareData returns early. The disable flags and pd are instance state shared by the preparation
 * steps and the JSP getters.
 */
package oracle.sysman.eml.chronos.controller;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnAlertsViewBean;
import oracle.sysman.eml.chronos.data.TxnPerfChartBean;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.PerformanceData;
import oracle.sysman.eml.gensvc.test.data.ui.BeaconsSummaryBean;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

public class TxnHomepageModel 
{

	private static final Category m_log = Category.getInstance("console.csm.target");	
	
	// Constants
	public static final String EDIT_TEST_EVENT = "editTestEvent";
	public static final String EDIT_MON_SETTINGS_EVENT = "editMonSettingsEvent";
	public static final String VIEW_TEST_EVENT	= "viewTestEvent";
	
	/**
	 * Sets the page info object reference 
	 * @param pageInfo 
	 */
    protected void setPageInfo( PageInfo pageInfo )    
    {
        // Every JSP getter and checkForIEBrowser read this reference through getPageInfo, so it
        // must be set before any of them runs or they throw NullPointerException.
        m_pageInfo = pageInfo;
    }
    
    /**
     * Intermediate class to provide chart bean data.
     */

    private class SimpleChartDescriptor implements TxnPerfChartBean.chartDescriptor
 {
     /**
      * Adapts the loaded PerformanceData to the chart bean's descriptor interface; prepareData
      * fills both public fields before handing the descriptor to chartBean.prepChartData.
      */
     public PerformanceData pd;
     public String yAxisLabel; 
     
     /**
      * Returns fixed column positions (0 for key, 4 for data, 3 for time) that the chart bean uses
      * to pick values out of the chart data vector.
      */
     public int getSrcIndexForKey()   // chart data is obtained by array index not by user-friendly strings
     { 
         return   0;
     }
     public int getSrcIndexForData()
     {
         return 4;
     }
     public int getSrcIndexForTime()
     {
         return 3;
     }
     public Vector getChartData()
     {    
         return pd.getChartData();     
     } 
     public float [] getThresholds()   
     {
         // Returning null means the chart gets no threshold lines.
         return null;   
     }
     public String getYAxisLabel()
     {
         return yAxisLabel;     
     }    
 }
    
 
    /**
     * Special method called to get Txn Type which is actually known only after PerformanceData class has
     * been populated from database
     * @return Test type
     */
    protected String getTestType()
    {   
        // pd is null until populateData has run, so callers such as the button-destination getters
        // may put a null txnType into their URLs.
        if ( pd != null )
        {
            return pd.getTestType();
        }
        else
        {
            return null;
        }
    }
    
	/**
	 * Reads target, type, txnName and txnId from the request, loads performance data twice
	 * (current period, then 24 hours), and fills the key-beacons, alerts and general-metrics
	 * objects; the beacon and alerts beans must already be set, or this throws
	 * NullPointerException.
	 */
	protected void populateData(PageInfo pageInfo, OracleConnection conn) throws SQLException
	{ 
	    HttpServletRequest request = pageInfo.getServletRequest();
	    String targetName = request.getParameter("target");
	    String targetType = request.getParameter("type");
	    String txnName = request.getParameter("txnName");
	    String txnId = request.getParameter("txnId");
	    if( m_log.isDebugEnabled() )
	    {
		     m_log.debug("Txn Homepage data will be retrieved");
	    }
        
        //Check for privileges on the target
        try
        {
        	// Any nonzero result of the privilege check for bit mask 1<<4 (16), and any
        	// MetaDataException, disables both the recorder and Siebel playback.
        	int result = MetaDataUtil.getHasPrivilege(targetName, 
                                targetType, 
                                (1<<4),conn);
           if(result != 0)
           {	   
        	   disableRecorder = "true";
               disableSiebelplayback = "true";
           }
        }
        catch (MetaDataException e)
        {
        	disableRecorder = "true";
            disableSiebelplayback = "true";
        }
        
        // A new PerformanceData replaces any earlier one; init must run on the connection before
        // the locale and chart settings are applied.
        pd = new PerformanceData(targetName,targetType, txnId, txnName);        
        pd.init(conn);
        pd.setLocale(NLSUtil.getClientLocale(request));
		         
        HashMap availBeacons = pd.getAllAvailBeacons();
        String local_bcn_id = pd.getLocalBcnId();
        int size = availBeacons.size();
        Iterator bcns = availBeacons.keySet().iterator();
        
        // reserve a slot for the local beacon if it is not among the available ones
        if (local_bcn_id != null) if (!availBeacons.keySet().contains(local_bcn_id))size++;
        String [] bcn_ids = new String[size];
        
        int i = 0;
        while (bcns.hasNext()){  bcn_ids[i] = (String)bcns.next(); i++;}
        // i reaches size-1 only when the extra slot was reserved above: for {a, b} plus c, the
        // loop leaves i=2 and bcn_ids[2]=c. With no available beacons and a local one, size is 1
        // and i is 0, so the array holds just the local beacon.
        if (i == size-1)bcn_ids[i] = local_bcn_id;
        
        // The chart is limited to this transaction id and to the single metric returned by
        // getChartMetric.
        pd.setChart_bcn_ids(bcn_ids);
        pd.setChart_compids(new String [] {txnId});
        String metric_id = pd.getChartMetric();
        pd.setChart_metrics(new String [] {metric_id});
		// The current period is collected first so that the key-beacons bean below is populated
		// from current data. Only after that is the period switched to 24 hours.
		pd.setPeriod("pCur");
        pd.collectInfo(conn);
        
        // get key beacon data
        keyBeaconsBean.setPerformanceData(pd);
        // This call must come before the period change on the next lines, because keyBeaconsBean
        // reads the same pd object that is then recollected for "p24h".
        keyBeaconsBean.populateData(request);
		
		// get chart data over the last 24 hours
		pd.setPeriod("p24h");
        pd.collectInfo(conn);
         
        // get alerts data
        alertsBean.prepareData(conn, pd, request);
               
        // Get other performance metrics for this transaction
        String testType = getTestType();
        request.setAttribute("txnType", testType);   
        // A fresh TxnGeneralMetrics is built on every call from the test type just loaded;
        // prepareData later renders it.
        m_generalMetrics = new TxnGeneralMetrics(testType);
        m_generalMetrics.populateData(pageInfo, conn);
	}
	
	/**
	 * Prepares data for rendering.
	 */
	protected void prepareData(PageInfo pageInfo)
	{ 
	    HttpServletRequest request = pageInfo.getServletRequest();
	    Map properties = pageInfo.getProperties();
		  
		//Get the errors if any and set it in the request
		setErrors(request, properties);
		
		String targetType = request.getParameter("type");
        
        if( pd == null )
            return;
        
        // The locale is set again from the request currently being prepared before metric names
        // and labels are looked up.
        pd.setLocale(NLSUtil.getClientLocale(request));
        HashMap metrics = pd.getTxnMetrics();
        String metric_id = pd.getChartMetric();
        String metric_nlsId = pd.getMetricNLSID(metric_id);
        String metric_name = (String)metrics.get(metric_id);
        SimpleChartDescriptor desc = new SimpleChartDescriptor();
        desc.pd = pd;
        // The y-axis label is localized from the chart metric's display name and its NLS id, both
        // resolved from the metric id chosen by pd.
        desc.yAxisLabel = TargetMetricUtil.getLocalizedLabel(request, 
                                                             targetType, 
                                                             metric_name, 
                                                             metric_nlsId);
        // chartBean must have been set through setChartBean; it is sized to 500 by 250 with the
        // legend on the east side.
        chartBean.prepChartData(desc);
        chartBean.setLegendPos("east");
        chartBean.setWidth("500");
        chartBean.setHeight("250");
       
        // The flags are only ever set to "true" in this class, never back to "false", so a flag
        // disabled here or in populateData stays disabled. The recorder stays enabled only for
        // HTTP or DHTML tests, and Siebel playback only for SIEBEL tests.
        if((!"HTTP".equals(pd.getTestType()))&&(!"DHTML".equals(pd.getTestType())))
        {    
		    disableRecorder = "true";
        }
        
        if(!"SIEBEL".equals(pd.getTestType()))
        {  
		    disableSiebelplayback = "true";
	    }
        
        //Generate the data for the tables and set it on the pageInfo.
        if(m_generalMetrics != null)
        {
             m_generalMetrics.prepareData(pageInfo);
        }
        
		// This can disable both flags again and add an "info" message attribute when the browser
		// is not IE.
		checkForIEBrowser(request);
        request.setAttribute("txnType", getTestType());
        TransactionData td = pd.getTransactionData();
        if ( td != null )
        {    
            // isKeyTest is set only when transaction data exists; otherwise the attribute stays
            // absent.
            request.setAttribute("isKeyTest", td.getIsRepresentative() );
        }
        request.setAttribute("relatedLinks", getRelatedLinks(pageInfo).getRelatedLinks());
	}
	
	/**
	 * Prepares the TxnSubTabs Data
	 */
	protected static void prepareTab(PageInfo pageInfo,int pageIndex)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ArrayList subtabs = new ArrayList();
        String txnName = request.getParameter("txnName");
        String txnId = request.getParameter("txnId");
        
        Map query = new HashMap(3);
        Map tabData = null;
     
        query.put("txnName", txnName);
        query.put("txnId", txnId);
     
    /* Overview Tab */
        tabData = new HashMap(2);
    	tabData.put("name",NLSUtil.getBundle(SDKUIMsg.class.getName(), 
    		request).getString("12"));
        tabData.put("dest", HomeUtil.getPageLink("monitoring/website/txn/txnHomepage", pageInfo, query));
        subtabs.add(tabData);

     /* Performance Tab */
     	tabData = new HashMap(2);
        tabData.put("name", GensvcStr.getMessage(pageInfo, "PERFORMANCE"));
        tabData.put("dest", HomeUtil.getPageLink("monitoring/website/txn/txnPerfPage", pageInfo, query));
     	subtabs.add(tabData);
      
      request.setAttribute("txnSubTabs", subtabs);
	  request.setAttribute("selectedIndex", new Integer(pageIndex));
	}
	
	/**
	 * Returns the RelatedLinks for the CSM related
	 * links
	 */
	protected RelatedLinks getRelatedLinks(PageInfo pageInfo)
	{
		// Starts from the integration manager's default home page links and drops five of them by
		// name. It then adds the monitoring-settings, edit-test and view-test links, all pointing
		// back to the transaction home page.
		ServletContext context = pageInfo.getServletContext();
	    HttpServletRequest request = pageInfo.getServletRequest();
		RelatedLinks relatedLinks = new RelatedLinks(pageInfo);                        
        HashMap prop = new HashMap();
        GenSvcUtil.prepareDefaultProperties(request, prop);
		Link[] defaultLinks = IntegrationManager.getRelatedLinks(context, 
			request,	"default_homepage", prop);
		// A null link array is treated as empty, so only the three added links remain.
		int size = (defaultLinks == null) ? 0 : defaultLinks.length;
		for (int i=0; i < size; i++) 
		{
			String linkName = defaultLinks[i].getName();
		    if(!linkName.equals("ALL_METRICS") && !linkName.equals("BLACKOUTS") && !linkName.equals("TARGET_CONFIG") && !linkName.equals("MANAGE_THRESHOLDS") && !linkName.equals("GENERIC_PROPERTIES"))
		    {
			    String text = defaultLinks[i].getText();
			    relatedLinks.addRelatedLink(text, text, defaultLinks[i].getDestination());
		    }
		}

		ResourceBundle gensvc = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(),
                                                        NLSUtil.getClientLocale(request));
		// prepare the monitoring settings link
		Map props = pageInfo.getProperties();
		// The same params map is reused for all three URLs. "event" is overwritten before each
		// getURL call, so each link carries its own event while all share txnType from
		// getTestType.
		Map params = pageInfo.getQueryParams();
	   	params.put("txnType", getTestType());
	    params.put("event", EDIT_MON_SETTINGS_EVENT);
	    String monSettingsLink =	HomeUtil.getURL(pageInfo,"monitoring/website/txn/txnHomepage", props, params);
		params.put("event", EDIT_TEST_EVENT);
	    String editTestLink =	HomeUtil.getURL(pageInfo,"monitoring/website/txn/txnHomepage", props, params);
			relatedLinks.addRelatedLink(gensvc.getString("MONITORING_SETTINGS"), 
                    gensvc.getString("MONITORING_SETTINGS"),
                    monSettingsLink);
			// One args array serves both the edit and view messages; its only element is the
			// localized SERVICE_TEST text.
			String [] args = new String[1];
	    args[0] = gensvc.getString("SERVICE_TEST");  //Pass bundle key to message        
		relatedLinks.addRelatedLink(GensvcStr.getMessage(request, "EDIT_TEST",args),GensvcStr.getMessage(request, "EDIT_TEST",args), editTestLink);
	    params.put("event", VIEW_TEST_EVENT);
	    String viewTestLink =	HomeUtil.getURL(pageInfo,"monitoring/website/txn/txnHomepage", props, params);
			args[0] = gensvc.getString("SERVICE_TEST");  //Pass bundle key to message        
		relatedLinks.addRelatedLink(GensvcStr.getMessage(request, "VIEW_TEST",args),GensvcStr.getMessage(request, "VIEW_TEST",args), viewTestLink);

		return relatedLinks;
	}

	
	
	/**
	 * Both getters return the string "true" or "false", not a boolean.
	 */
	public String getDisableRecorder()
	{
		return disableRecorder;
	}
	
	public  String getDisableSiebelplayback()
	{
		return disableSiebelplayback;
	}

	/* 
	 * Getter  methods will return various values for JSP text dipslayed on the Home Page
	 */
    public String getRefreshImage()
    {
        return HomeUtil.getContextPath(getPageInfo(), "images/refresh.gif");
    }
    
    /**
     * Links back to the current page path with event=refresh and RefreshUIBean=no. ItemID is
     * carried over only when the request has one.
     */
    public String getRefreshLink()
    {
    	PageInfo pageInfo = getPageInfo();
	    HttpServletRequest request = pageInfo.getServletRequest();
	    Map query = new HashMap(5);
        Map props = pageInfo.getProperties();
        String txnName = request.getParameter("txnName");
        String txnId = request.getParameter("txnId");
        String itemId = request.getParameter("ItemID");
    	query.put("txnName", txnName);
        query.put("txnId", txnId);
        query.put("event", "refresh");
        query.put("RefreshUIBean",  "no"); 
        if (itemId != null)
        {
        	query.put("ItemID", itemId);
        }
        return HomeUtil.getURL(pageInfo, pageInfo.getPath(), 
                props, query);        	
    }
    
    public String getLastUpdateTime()
    {
        return GenSvcUtil.getTimestampInTargetTZ(getPageInfo().getServletRequest(), null);
    }
    
    public String getVerifyTestButtonLabel()
    {
    	return ControllerUtil.getString("VERIFY_SERVICE_TEST", 
                GensvcResourceBundle.class.getName(),
                getPageInfo() );       //Get locale and I18ned message
    }
   
    /**
     * Copies only the non-null transaction parameters and replaces any values already in the map
     * under the same keys. A null query or request makes this a no-op.
     */
    private void prepareDefaultPropertiesForTxnHomepage(Map query, HttpServletRequest request)
    {
    	if(query==null || request==null)
    	{
    		return;
    	}
    	String txnId = request.getParameter("txnId");
    	String txnName = request.getParameter("txnName");
    	String txnType = request.getParameter("txnType");
    	
    	if(txnId!=null)
        	query.put("txnId", txnId);
    	if(txnName!=null)
        	query.put("txnName", txnName);
    	if(txnType!=null)
        	query.put("txnType", txnType);
    }
    
    /**
     * Targets the interactive test page. returnUrl points back to the transaction home page and is
     * built from the query before returnUrl itself is added, so it does not nest itself.
     */
    public String getVerifyTestButtonDestination()
    {
    	PageInfo pageInfo = getPageInfo(); 
        HttpServletRequest request = getPageInfo().getServletRequest();
        Map query = new HashMap();
       
        GenSvcUtil.prepareDefaultProperties(request, query);
        prepareDefaultPropertiesForTxnHomepage(query, request);

        String returnURL = URLUtil.getURL("monitoring/website/txn/txnHomepage", query, null); 
	    query.put("returnUrl", returnURL);

	    return HomeUtil.getURL(pageInfo, "gensvc/admin/gensvcInteractiveTest", null, query);        
    }
      
    public String getPlayButtonLabel()
    {
    	return ControllerUtil.getString("PLAY_TXT", websiteBundleClassName, getPageInfo());   
    }
    
    /**
     * Posts back to the current page with event pbEvent. txnType comes from pd, not from the
     * request.
     */
    public String getPlayButtonDestination()
    {
    	PageInfo pageInfo = getPageInfo(); 
        HttpServletRequest request = getPageInfo().getServletRequest();
        Map query = new HashMap(2);
        Map props = pageInfo.getProperties();
        String txnId = request.getParameter("txnId");
        String txnName = request.getParameter("txnName");
   
    	query.put("txnId", txnId);
    	query.put("txnName", txnName);
    	query.put("txnType", getTestType());
        query.put("event", "pbEvent");

        return HomeUtil.getURL(pageInfo, pageInfo.getPath(), 
                props, query);
    }
    
    /**
     * Unlike the other play buttons, this one targets the Siebel results page, with event
     * pbSiebelEvent.
     */
    public String getSiebelButtonDestination()
    {
    	PageInfo pageInfo = getPageInfo(); 
        HttpServletRequest request = getPageInfo().getServletRequest();
        Map query = new HashMap(2);
        Map props = pageInfo.getProperties();
        String txnId = request.getParameter("txnId");
        String txnName = request.getParameter("txnName");
   
    	query.put("txnId", txnId);
    	query.put("txnName", txnName);
    	query.put("txnType", getTestType());
        query.put("event", "pbSiebelEvent");

        return HomeUtil.getURL(pageInfo, "siebeltt/txn/txnSiebelResults", 
                props, query);
    }
    
    public String getPlayWithTraceButtonLabel()
    {
    	return ControllerUtil.getString("PLAY_WITH_TRC_TXT", websiteBundleClassName, getPageInfo());   
    }
    
    /**
     * The button is visible only when the target is licensed for the "as_diag" pack.
     */
    public Boolean getPlayWithTraceButtonVisibility()
    {
        HttpServletRequest request = getPageInfo().getServletRequest();
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        ArrayList packList = new ArrayList(1);
        packList.add("as_diag");
        if (LicenseUtil.isTargetLicensedForPacks(targetType, targetName, packList, request,  null))
          return Boolean.TRUE;
        else
          return Boolean.FALSE;
    }
    
    /**
     * Same as the play button, but with event pbTraceEvent.
     */
    public String getPlayWithTraceButtonDestination()
    {
    	PageInfo pageInfo = getPageInfo(); 
        HttpServletRequest request = getPageInfo().getServletRequest();
        Map query = new HashMap(3);
        Map props = pageInfo.getProperties();
        String txnId = request.getParameter("txnId");
        String txnName = request.getParameter("txnName");
   
    	query.put("txnId", txnId);
    	query.put("txnName", txnName);
    	query.put("txnType", getTestType());
        query.put("event", "pbTraceEvent");
      
        return HomeUtil.getURL(pageInfo, pageInfo.getPath(), 
                props, query);
    }
    
	private void setErrors(HttpServletRequest request, Map properties)
    {
    	// The errors entry must be a Hashtable or this cast throws ClassCastException; when it is
    	// missing, no attribute is set.
    	Hashtable errors = (Hashtable)properties.get("errors");
        if( errors != null ) 
        {
            request.setAttribute("errors", errors);
        }
    }
	
    /**
     * For test types other than HTTP, DHTML and SIEBEL, it disables both flags and returns without
     * a message. For those three types it disables both only when the browser is not IE, and then
     * also sets an "info" request attribute with title and main text.
     */
    private void checkForIEBrowser(HttpServletRequest request)
    { 
    	if((!"HTTP".equals(getTestType()))&&(!"DHTML".equals(getTestType()))&&(!"SIEBEL".equals(getTestType())))
        {
            disableRecorder = "true";
		    disableSiebelplayback = "true";
		    return;
        }
        
    	boolean isIE = ControllerUtil.isIEBrowser(request);
    	
		if (!isIE)
		{
			disableRecorder = "true";
		    disableSiebelplayback = "true";
		    Hashtable infomsg = null;
		    infomsg = new Hashtable();
		    infomsg.put("titleText",
					ControllerUtil.getString("IE_REQ_INFO_TITLE_TEXT", websiteBundleClassName, getPageInfo()));
        	infomsg.put("mainText",
        			ControllerUtil.getString("IE_REQ_INFO_MAIN_TEXT_3",  websiteBundleClassName, getPageInfo()));
           request.setAttribute("info", infomsg);
		}
    }
	
    /**
     * Get the value of pageInfo.
     * @return Value of pageInfo.
     */
    private PageInfo getPageInfo()
    {
        return m_pageInfo;
    }

 
    /**
     * Set the value of chartBean.
     * @param cb  Value to assign to chartBean.
     */
    protected  void setChartBean(TxnPerfChartBean  cb)
    {
        this.chartBean = cb;
    }


    protected BeaconsSummaryBean getBeaconsSummaryBean()
    {
        return keyBeaconsBean;
    }

    /**
     * Set the value of keyBeaconsBean.
     * @param bean  Value to assign to keyBeaconsBean.
     */
    protected  void setBeaconsSummaryBean(BeaconsSummaryBean  bean)
    {
        this.keyBeaconsBean = bean;
    }
    
        
    /**
     * Get the value of alertsBean.
     * @return Value of alertsBean.
     */
    protected  TxnAlertsViewBean getTxnAlertsBean()
    {
        return alertsBean;
    }

    /**
     * Set the value of alertsBean.
     * @param bean  Value to assign to alertsBean.
     */
    protected  void setTxnAlertsBean(TxnAlertsViewBean  bean)
    {
        this.alertsBean = bean;
    }
 
    protected PerformanceData getPerformanceData()
    {
        return pd;
    }   
    /**
     * Bundle used for the play-button labels and the IE-required message.
     */
    private static final String websiteBundleClassName = WebsiteResourceBundle.class.getName();
    
    // The following class handles all the subtab metrics except overview metrics
    private TxnGeneralMetrics m_generalMetrics;   
    /**
     * Both flags start as "false" and are only ever switched to "true" during preparation.
     */
    private String disableRecorder = "false";
	private String disableSiebelplayback = "false";
	
	private PageInfo m_pageInfo;
    /**
     * Shared by the chart descriptor, the beans, getTestType and the link builders. It is replaced
     * on each populateData call.
     */
    private PerformanceData pd;
    private TxnPerfChartBean chartBean;
    private TxnAlertsViewBean alertsBean;
    private BeaconsSummaryBean keyBeaconsBean;
  
}
