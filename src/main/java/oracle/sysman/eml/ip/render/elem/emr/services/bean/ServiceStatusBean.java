/*
 * Loads and lays out a service status dashboard for one report element. populateBean parses the
 * service name:type list and looks up GUIDs, statuses, component counts and metrics through the DB
 * helpers. For the service_dashboard element it also fills helper beans for service levels,
 * visible columns and metric choices. Every per-service list is kept parallel, so position i is
 * one service, through GUID filtering, metric trimming and sort, which reorders all of them with
 * one permutation. The sorted lists are saved in the session under the element id, and
 * getTableLayout then turns them into a table of name, status, performance, usage, components and
 * service level columns.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.include.IncludeBean;
import oracle.cabo.ui.beans.include.IncludeUINodeList;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean;
import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.chart.EmChartImageMapBean;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.constants.ServiceConstants;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLDBHelper;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusDBHelper;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.eml.ip.render.util.IPReportURL;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsgID;

import org.apache.log4j.Category;

/**
 * Fields hold the request and response of the populating render, the parallel per-service lists
 * and the built table; getters such as getTableNode and getServiceStatusNos read what populateBean
 * left behind.
 */
public class ServiceStatusBean extends RenderBean
{

    private ArrayList m_svcAllList = null;
    private ArrayList m_guidAllList = null;
    /**
     * m_svcList, m_targetTypeList, m_guidList, m_timezoneList and m_serviceStatusList are
     * parallel: position i in each refers to the same service, and generateGUIDList and
     * reOrderBean keep them aligned.
     */
    private ArrayList m_svcList = null;
    private ArrayList m_targetTypeList = null;
    private ArrayList m_guidList = null;
    private ArrayList m_timezoneList = null;
    private ArrayList m_serviceStatusList = null;

    /**
     * Component member counts per service (total, up, down, unknown), each an Integer or null, in
     * the same order as m_svcList.
     */
    private ArrayList m_totalList = null;
    private ArrayList m_upList = null;
    private ArrayList m_downList = null;
    private ArrayList m_unknownList = null;


    /**
     * Per service, each holds one list of that service's usage metrics; after
     * generateMetricDetails every inner list is cut to the user's choice or to at most three
     * entries.
     */
    private ArrayList m_usageMetricGUIDsList = null;
    private ArrayList m_usageMetricShortNamesList = null;
    private ArrayList m_usageMetricLongNamesList = null;
    private ArrayList m_usageMetricValuesList = null;
    private ArrayList m_usageMetricStatusesList = null;

    /**
     * Same layout as the usage lists, for performance metrics.
     */
    private ArrayList m_perfMetricGUIDsList = null;
    private ArrayList m_perfMetricShortNamesList = null;
    private ArrayList m_perfMetricLongNamesList = null;
    private ArrayList m_perfMetricValuesList = null;
    private ArrayList m_perfMetricStatusesList = null;

    private ArrayList m_busMetricGUIDsList = null;
    private ArrayList m_busMetricShortNamesList = null;
    private ArrayList m_busMetricLongNamesList = null;
    private ArrayList m_busMetricValuesList = null;
    private ArrayList m_busMetricStatusesList = null;

    private HttpServletRequest request;
    private HttpServletResponse response;
    private String m_linkedReportURL = null;
    private String m_reportURI = null;
    private String m_serviceChartsURL = null;
    private String m_serviceDetailsURL = null;
    private Date m_populatedDate = null;
    private String m_sortOrder = null;
    private String m_sortBy = null;
    private String m_reportElemId = null;
    private String m_dashRep = null;
    private String m_dashRepId = null;
    private String m_repId = null;
    private String m_elemName = null;
    /**
     * True only for the service_dashboard element, where it adds the service level columns and the
     * second header row; getTableLayout clears it again when the service level column is off.
     */
    private boolean m_populateSLBean = false;
    private HashMap m_paramMap;
    /**
     * These three beans are built only for the service_dashboard element: m_sColBean gives the
     * visible columns and m_sMetricSelectionBean the user's metric picks, and both stay null for
     * other elements.
     */
    private SLTableBean m_slBean;
    private ServiceColumnsBean m_sColBean;
    private ServiceMetricSelectionBean m_sMetricSelectionBean;
    private ResourceBundle m_slRB = null;
    private String m_refreshURL = null;
    private String m_timezone = null;
    private String elemNum = null;
    private String m_imagesPath = null;
    /**
     * m_link is false on printable pages and turns off the sort links and the refresh URL;
     * m_preview_link is also false in render mode 14 and turns off every drill-down link.
     */
    private boolean m_link = true;
    private boolean m_preview_link = true;
    /**
     * VIEW_TARGET privilege data for the GUIDs; it stays null on a public servlet, and then no
     * service name links to its home page.
     */
    private ArrayList m_guidsPrivsList = null;


    public static final String SERVICE_LIST = "dashboard_service_list";
    public static final String ALL_SERVICES = "all";
    public static final String SEL_SERVICES = "selected";

    /**
     * Localized labels set by getTableLayout and read by getChartNode and getServiceStatusNos, so
     * those only have text once the table has been built.
     */
    String UP_STATUS = null;
    String DOWN_STATUS = null;
    String UNKNOWN_STATUS = null;
    String STATUS = null;
    String COMPONENTS=null;

    /**
     * One Boolean per service, filled by generateMetricDetails: usageMetSize and perfMetSize are
     * true when the list was cut to three, showUserSelected* when the user picked the metrics;
     * getTableLayout picks the image tooltip from them.
     */
    ArrayList usageMetSize = null;
    ArrayList perfMetSize = null;
    ArrayList busMetSize = null;

    /**
     * Parameters of this element; sort takes sortBy, sortOrder and elemNum out, and getReportURI
     * puts fresh values back for each sort link.
     */
    HashMap reqMap;

    ArrayList showUserSelectedUsageMetrics = null;
    ArrayList showUserSelectedPerfMetrics = null;

    /**
     * Table built at the end of populateBean and returned by getTableNode.
     */
    TableLayoutBean tableNode;
    private static Category m_log = Category.getInstance(ServiceStatusBean.class);


	String showStatusCol = null ;
      	String showPerformanceCol = null;
      	String showUsageCol = null;
 	String showBusinessCol = null;
 	String showComponentsCol = null;
      	String showServiceLevelCol = null;
      	/**
      	 * Element name from the parameter map; getTableLayout turns the service level column on by
      	 * default only when it is service_dashboard.
      	 */
      	String m_elementName = null ;

      	
     /**
      * Runs one helper query and unpacks its six result lists by position: status, total, up,
      * down, unknown and timezone, each indexed like m_svcList.
      */
     private void generateStatuses() throws SQLException
     {
		ArrayList list = ServiceStatusDBHelper.generateStatuses(m_svcList, m_targetTypeList, request);
		m_serviceStatusList = (ArrayList) list.get(0);
		m_totalList = (ArrayList) list.get(1);
		m_upList = (ArrayList) list.get(2);
		m_downList = (ArrayList) list.get(3);
		m_unknownList = (ArrayList) list.get(4);
		m_timezoneList = (ArrayList) list.get(5);
	}

    /**
     * Looks up a GUID for each name:type pair; privileges come from the same pairs unless the
     * request is on a public servlet.
     */
    private void generateGUIDList() throws SQLException
    {
	        String[] guid ;
        	guid = SLDBHelper.getServiceGUID_ids(ServiceStatusUtil.createArray(m_svcList,m_targetTypeList), request.getSession().getServletContext(), request);
        	m_guidsPrivsList = null;
        	if(!EMServletUtil.isPublicServlet(request))
        	{
            		m_guidsPrivsList = SLDBHelper.getGUIDsPrivs(ServiceStatusUtil.createArray(m_svcList, m_targetTypeList), request , "VIEW_TARGET");
        	}
        	SLUtil.logDebugMsg(m_log, "SVCList : " + m_svcList.size());
		SLUtil.logDebugMsg(m_log, "m_targetTypeList : " + m_targetTypeList.size());
		
        	// If the lookup returns nothing, m_guidList is left empty.
        	m_guidList = new ArrayList();
        	if(guid != null && guid.length != 0)
        	{
            		m_guidList = new ArrayList(Arrays.asList(guid));
        	}
        	// Drops each service whose GUID came back null from the three parallel lists at once;
        	// i-- re-checks the slot the next entry shifts into. For example, GUIDs [g1, null, g3]
        	// leave two services, g1 and g3, each with its own name and type.
        	for(int i=0;i<m_guidList.size();i++)
        	{
			if(m_guidList.get(i) == null)
			{
				m_guidList.remove(i);
				m_svcList.remove(i);
				m_targetTypeList.remove(i);
				i--;
			}
		}

    }

    /**
     * Loads ten category lists by position, 0 to 4 for usage (GUIDs, short names, long names,
     * values, statuses) and 5 to 9 for performance, each holding one inner list per service. Every
     * inner list is then cut to the user's selected metrics or to its first three entries, and one
     * flag pair per service records which happened.
     */
    private void generateMetricDetails() throws SQLException{
		ArrayList list = ServiceStatusDBHelper.generateMetricDetails(m_svcList, m_targetTypeList, request);
		m_usageMetricGUIDsList = (ArrayList)list.get(0) ;
		m_usageMetricShortNamesList = (ArrayList)list.get(1);
		m_usageMetricLongNamesList = (ArrayList)list.get(2);
		m_usageMetricValuesList = (ArrayList)list.get(3);
        m_usageMetricStatusesList = (ArrayList)list.get(4);
        m_perfMetricGUIDsList = (ArrayList)list.get(5) ;
		m_perfMetricShortNamesList = (ArrayList)list.get(6);
		m_perfMetricLongNamesList = (ArrayList)list.get(7);
		m_perfMetricValuesList = (ArrayList)list.get(8);
        m_perfMetricStatusesList = (ArrayList)list.get(9);

        // Reset on each call; the usage flags get one entry per service at category 0 and the
        // performance flags one at category 5, so position i lines up with m_svcList.
        usageMetSize = new ArrayList();
        perfMetSize = new ArrayList();
        busMetSize = new ArrayList();

        showUserSelectedUsageMetrics = new ArrayList();
        showUserSelectedPerfMetrics = new ArrayList();		


        // The long-name lists are copied because filterUserSelected changes the inner lists in
        // place: once category 2 is filtered, categories 3 and 4 still need the unfiltered names
        // to find the same positions.
        ArrayList usageLongNamesList = new ArrayList(); 
        ArrayList perfLongNamesList = new ArrayList();

        try {        
            usageLongNamesList = deepCopyArrayList((ArrayList)list.get(2));
            perfLongNamesList = deepCopyArrayList((ArrayList) list.get(7));
        }
        catch (Exception e) {
            //Log Error
            SLUtil.logDebugMsg(m_log, "Error in generateMetricDetails of ServiceStatusBean : Error in deep copying the metrics array list to a new array list. This Error should not be seen in normal cases. Since this error is seen, there might be a mismatch in the metrics values in dashboard " );                     
            usageLongNamesList = (ArrayList)list.get(2);    
            perfLongNamesList = (ArrayList)list.get(7);        
        }

        for(int index =0 ; index < list.size() ; index++)
		{
            ArrayList categoryList = (ArrayList)list.get(index);
            for(int serviceIndex = 0 ; serviceIndex < categoryList.size() ; serviceIndex++)
            {
                ArrayList serviceList = (ArrayList) categoryList.get(serviceIndex);
                // Each category is taken to follow m_svcList order, so the service whose metric
                // choice applies is found by the same position.
                String svcName = (String)m_svcList.get(serviceIndex);
                String userSelectedUsageMetrics = null;
                String userSelectedPerfMetrics = null;

                if(m_sMetricSelectionBean!= null)
                {
                    userSelectedUsageMetrics = m_sMetricSelectionBean.getUserSelectedUsageMetrics(svcName);
                    userSelectedPerfMetrics = m_sMetricSelectionBean.getUserSelectedPerfMetrics(svcName);                
                }

                // A usage selection applies to categories 0 to 4: getIndexLocations turns the
                // chosen names into positions in the unfiltered long names, and filterUserSelected
                // keeps those positions in this category's list.
                if(userSelectedUsageMetrics != null && index >= 0 && index < 5) // Usage Category metrics
                {
                    if(index == 0)
                    {
                        showUserSelectedUsageMetrics.add(new Boolean("true"));
                        usageMetSize.add(new Boolean("false"));
                    }                     
                    int[] indexLocations = getIndexLocations( (ArrayList)usageLongNamesList.get(serviceIndex) , userSelectedUsageMetrics);                                        
                    ServiceStatusUtil.filterUserSelected(serviceList , indexLocations);                                            
                }                
                else if(userSelectedPerfMetrics != null && index >= 5 && index < 10) // Performance Category metrics
                 {   
                    if(index == 5)
                    {
                        showUserSelectedPerfMetrics.add(new Boolean("true"));
                        perfMetSize.add(new Boolean("false"));
                    }                     
                    // Same for performance, with positions taken from the copied performance long
                    // names.
                    int[] indexLocations = getIndexLocations( (ArrayList)perfLongNamesList.get(serviceIndex) , userSelectedPerfMetrics );                                                            
                    ServiceStatusUtil.filterUserSelected(serviceList , indexLocations);
                 }                 
                 else if(serviceList != null && serviceList.size() > 3)
                 {		
                    // With no selection, a list longer than three is cut, and category 0 or 5
                    // marks the service as cut so the table can show the "top three" tooltip.
                    if(index == 0)
                    {
                        usageMetSize.add(new Boolean("true"));
                        showUserSelectedUsageMetrics.add(new Boolean("false"));
                    }
                    else if(index == 5)
                    {
                        perfMetSize.add(new Boolean("true"));
                        showUserSelectedPerfMetrics.add(new Boolean("false"));

                    }
					// Keeps entries 0 to 2; a service with five usage metrics is left with the
					// first three in every usage category.
					ServiceStatusUtil.removeRange(serviceList, 3, serviceList.size());
				}
                else 
                {  
                    // Three metrics or fewer, or a null list, with no selection: both flags are
                    // false and the image gets no tooltip.
                    if(index == 0)
                    {
                        showUserSelectedUsageMetrics.add(new Boolean("false"));
                        usageMetSize.add(new Boolean("false"));                        
                    }
                    else if(index == 5)
                    {
                        perfMetSize.add(new Boolean("false"));
                        showUserSelectedPerfMetrics.add(new Boolean("false"));
                    }
		} // else
	    } // for serviceIndex
	} // for index
   }// generateMetricDetails


   /**
    * Maps a comma-separated list of metric names to their positions in longNamesList. A name holds
    * commas of its own (its key's parts, as "Total Time (ms),login,bcn1"), so the longest run of
    * the list's parts from each place that is a name counts. Names are compared after trimming, and
    * only the first match counts; a part of no name is left out. For example, "a, c" against
    * [a,b,c] gives [0,2].
    */
   private int[] getIndexLocations(ArrayList longNamesList , String metNames) 
   {
        int retValue[];
        StringTokenizer tk;

        int index = 0;        

        if(longNamesList != null && metNames != null)
        {
            // StringTokenizer skips empty parts, so ",," between names adds nothing.
            tk = new StringTokenizer(metNames, ",");
            String[] parts = new String[tk.countTokens()];
            for(int p = 0 ; p < parts.length ; p++)
                parts[p] = tk.nextToken();
            // Sized for the worst case of one match per part; only the first index entries are
            // copied out at the end.
            int[] found = new int[parts.length];

            for(int p = 0 ; p < parts.length ; p++)
            {
                String metName = "";
                int match = -1, last = p;
                // Grows the candidate one part at a time and keeps the last, longest, length that
                // equals some name, recording the first list position where it matched.
                for(int e = p ; e < parts.length ; e++)
                {
                    metName += (e > p ? "," : "") + parts[e];
                    for(int i = 0 ; i < longNamesList.size() ; i++)
                    {                   
                        if(metName.trim().equals(((String)longNamesList.get(i)).trim()))
                        {                  
                             match = i;
                             last = e;
                             break;
                        }
                    }
                }
                if(match >= 0)
                {
                    found[index++] = match;
                    // Skips the parts the match used. With names ["Total Time (ms),login,bcn1"]
                    // and input "Total Time (ms),login,bcn1,x", the match ends at part 2, so p
                    // resumes at 3; "x" matches nothing, giving [0].
                    p = last;
                }
            }            
            retValue = new int[index];
            System.arraycopy(found, 0, retValue, 0, index);
        }
        else
        {
            // Null names or a null selection give an empty array rather than null.
            retValue = new int[0];
        }
        return retValue;


   }    
     
   

    /**
     * Builds a small pie chart of one service's component counts. pieData[0] holds the down, up
     * and unknown counts, and the three columns read source indexes 0, 1 and 2 in that order as
     * red, green and white slices; pieImageMap gives each slice its link. Zero slices are hidden.
     * Any exception is logged at debug level and null is returned.
     */
    public UINode getChartNode(Object[][] pieData,String title,EmChartImageMapItem[][] pieImageMap)
    {
		StackLayoutBean chartNode = null;
      	ChartDataSource chartData = null;
    	EmChartBean chartBean = null;

    	try
    	{
     		chartBean = new EmChartBean();
    		chartBean.setChartType("pieChart");
    		chartBean.setTitle(title);
     		chartBean.setShortDesc(COMPONENTS);
       		chartBean.setWidth("55");
       		chartBean.setHeight("65");
    		chartBean.setTitleVisible("false");
       		chartBean.setLegendVisible("false");
    		chartBean.setHideZeroSlices("true");
   		chartBean.setBackgroundColor(ServiceConstants.PIE_BACKGROUND);
     		chartBean.setPieSlicesFromColumns("true");


    		EmChartBoundDataSourceBean carDataSourceBean = new EmChartBoundDataSourceBean();
      		chartData = new SimpleChartDataSource(pieData);
       		carDataSourceBean.setChartDataSource(chartData);
      		chartBean.addIndexedChild(carDataSourceBean);

      		EmChartImageMapDataSource mapDataSource = new EmChartImageMapDataSource();
    		mapDataSource.setDataItems(pieImageMap);
     		EmChartImageMapBean mapBean = new EmChartImageMapBean();
    		mapBean.setImageMapDataSource(mapDataSource);
    		chartBean.addIndexedChild(mapBean);


       		EmChartColumnBean down = new EmChartColumnBean();
       		String label = m_slRB.getString("DOWN_STATUS");
       		down.setDisplayLabel(label);
       		down.setSourceIndex("0");
      		down.setItemColor("#FC5454");
       		chartBean.addIndexedChild(down);

       		EmChartColumnBean up = new EmChartColumnBean();
       		label = m_slRB.getString("UP_STATUS");
       		up.setDisplayLabel(label);
       		up.setSourceIndex("1");
       		up.setItemColor("#B8E0B8");
       		chartBean.addIndexedChild(up);

     		EmChartColumnBean unknown = new EmChartColumnBean();
       		label = m_slRB.getString("UNKNOWN_M");
       		unknown.setDisplayLabel(label);
       		unknown.setSourceIndex("2");
       		unknown.setItemColor("#FFFFFF");
       		chartBean.addIndexedChild(unknown);


       		chartNode = new StackLayoutBean();
      		chartNode.addIndexedChild(chartBean);
      	}
    	catch(Exception e)
        {
           if(m_log.isDebugEnabled())
               m_log.debug(e.getMessage());
        }
    	return chartNode;
    }


    /**
     * Builds the dashboard table: a header row, plus a sub-header row of time ranges with service
     * levels, then one data row and one spacer row per service. Each row reads the parallel lists
     * at index i, so populateBean must have built and sorted them first; the reqMap set by sort is
     * needed for the sort links.
     */
    public TableLayoutBean getTableLayout()
    {


        ArrayList servList = m_svcList;
	ArrayList guidList = m_guidList;

	// Labels go into fields here because getChartNode and getServiceStatusNos read them later.
	COMPONENTS = m_slRB.getString("COMPONENTS");
    	STATUS = m_slRB.getString("STATUS");
    	String SERVICE = m_slRB.getString("SERVICE");
    	String USAGE = m_slRB.getString("USAGE_AND_BUSINESS_INDICATORS");
    	String PERFORMANCE = m_slRB.getString("PERFORMANCE");
    	String SERVICE_LEVEL =  m_slRB.getString("SERVICE_LEVEL");
    	String NO_TIME_RANGE = m_slRB.getString("NO_TIME_RANGE_SELECTED");
    	String NO_MEMBERS_AVAILABLE = m_slRB.getString("NO_MEMBERS_AVAILABLE");
    	String NO_METRICS_AVAILABLE = m_slRB.getString("NO_METRICS_AVAILABLE");
    	String NO_STATUS_AVAILABLE = m_slRB.getString("NO_STATUS_AVAILABLE");
    	UP_STATUS = m_slRB.getString("UP_STATUS");
    	DOWN_STATUS = m_slRB.getString("DOWN_STATUS");
    	UNKNOWN_STATUS = m_slRB.getString("UNKNOWN_M");
    	
        String USAGE_METRIC_ROLLOVER_TEXT = m_slRB.getString(ServicesMsgID.USAGE_METRIC_ROLLOVER_TEXT);
        String USER_SELECTED_USAGE_METRIC_ROLLOVER_TEXT = m_slRB.getString(ServicesMsgID.USER_SELECTED_USAGE_METRIC_ROLLOVER_TEXT);
        String PERF_METRIC_ROLLOVER_TEXT = m_slRB.getString(ServicesMsgID.PERF_METRIC_ROLLOVER_TEXT);        
        String USER_SELECTED_PERF_METRIC_ROLLOVER_TEXT = m_slRB.getString(ServicesMsgID.USER_SELECTED_PERF_METRIC_ROLLOVER_TEXT);

    	// style is passed to the service level bean's date rows; the three heights are for the
    	// service level header, its sub-headers and its data cells.
    	String style = "Non";
    	String slTableHeaderHeight = "18";
    	String slColHeaderHeight = "17";
    	String slDataRowHeight = "65";

    	// colNums becomes the number of service level time ranges when there are any; it sizes the
    	// service level cells and the column spans computed from it.
    	int colNums=1 ;
    	String statusCol = null;
	String performanceCol = null;
	String usageCol = null;
	String serviceLevelCol = null;
	String componentsCol = null;

	// Only the dashboard element has a column bean; elsewhere all five flags stay null and the
	// defaults below apply.
	if (m_sColBean != null)
	{
		statusCol= m_sColBean.getColStatusValue() ;
		performanceCol = m_sColBean.getColPerformanceValue();
		usageCol = m_sColBean.getColUsageValue();
		serviceLevelCol = m_sColBean.getColServiceLevelValue();
		componentsCol = m_sColBean.getColComponentsValue();
	}

        String linkStyle = null;
      	String linkRef = null;
        String slValue = null;

       	Locale clientLocale = NLSUtil.getClientLocale(request, 2);
       	NumberFormat nf = NumberFormat.getInstance(clientLocale);
     	nf.setMaximumFractionDigits(2);
     	nf.setMinimumFractionDigits(2);

      	TableLayoutBean tlb = new TableLayoutBean();
        RowLayoutBean rowHeader = new RowLayoutBean();
        CellFormatBean [] headCell = new CellFormatBean[9];
        SpacerBean widthSpacer = new SpacerBean();
        widthSpacer.setWidth(7);
      	CellFormatBean headSpCell = null ;

        RowLayoutBean row = null;
        CellFormatBean cell = null;
       	StyledTextBean headerText = null;

        String [] headText = { SERVICE,STATUS,PERFORMANCE, USAGE,COMPONENTS};

               // With no column choices, every column except service level is shown, and service
               // level is on only for the service_dashboard element.
               if ( statusCol == null && performanceCol == null && usageCol == null && componentsCol == null && serviceLevelCol == null)
                 	{
				statusCol = "1" ;
				performanceCol = "1" ;
				usageCol = "1" ;
				componentsCol = "1" ;
				serviceLevelCol = "0" ;

				if(m_elementName != null)
              			{
                			if(m_elementName.equals("service_dashboard"))
                  				serviceLevelCol = "1" ;
                  			else
					serviceLevelCol = "0" ;
				}
         		}

         	// When no column settings were given, serviceLevelCol has been set above.
         	if ( serviceLevelCol.equals("0"))
         	{
     			m_populateSLBean = false ;
         	}


    		// Header cells: index 0 (service) always, 1 to 4 only when their flag is "1". With
    		// service levels each header spans two rows, so the time-range sub-header row sits
    		// under the service level header alone.
    		for (int h = 0 ; h < 5; h++)
    		{
      			headerText = new StyledTextBean();
        		headerText.setText(headText[h]);


			if (  h == 0 ||  (h == 1 && statusCol.equals("1")) || (h == 2 && performanceCol.equals("1"))  || (h == 3 && usageCol.equals("1")) || (h == 4 && componentsCol.equals("1")) )
			{
        			headCell[h] = new CellFormatBean();
        			headCell[h].setHeight("15");
        			headCell[h].setWrappingDisabled(true);
        			if ( m_populateSLBean )
        				headCell[h].setRowSpan(2);
        			headCell[h].setStyleClass("OraNonCompactTableColumnHeader");
        			headCell[h].setWidth("100%");
        			headCell[h].addIndexedChild(widthSpacer);
        			headCell[h].addIndexedChild(headerText);


            			String sortHeader = null;

		      		// Only the service and status headers sort. Their link is the current page
		      		// with sort parameters from getReportURI plus an anchor to this element; the
		      		// column now sorted shows an up arrow for asc and a down arrow otherwise.
		      		if (  h == 0 ||  (h == 1 && statusCol.equals("1")) )
		      		{
                    				if(h==0 )
                    				{
                            				sortHeader = "service"  ;
							if ( m_link )
								headerText.setDestination(getReportURI("service") + "#" + elemNum);
                    				}
                    				else
                    				{
                          				sortHeader = "status"  ;
							if ( m_link )
                          						headerText.setDestination(getReportURI("status") + "#" + elemNum);
                    				}

                    				if( m_sortBy != null && m_sortBy.equals(sortHeader) )
                    				{
                        				ImageBean sortImg;
                        				if(m_sortOrder != null && m_sortOrder.equals("asc"))
                            					sortImg = new ImageBean(m_imagesPath + "sortUp_dBoard.jpg");
                        				else
                            					sortImg = new ImageBean(m_imagesPath + "sortDown_dBoard.jpg");
                        				headCell[h].addIndexedChild(sortImg);
                    				}
                    				headerText.setStyleClass("OraNonCompactTableColumnHeaderLink");
               			}
          			// Performance and usage headers span five columns, matching the image, spacer,
          			// value, spacer and name cells of each data row.
          			if( (h == 2 && performanceCol.equals("1")) || (h == 3 && usageCol.equals("1")) )
					headCell[h].setColumnSpan(5);

               			if ( h == 0 ||  (h == 1 && statusCol.equals("1")) || (h == 2 && performanceCol.equals("1"))  || (h == 3 && usageCol.equals("1")) ||  (h == 4 && componentsCol.equals("1")) )
                    			rowHeader.addIndexedChild(headCell[h]);
               			// A spacer follows each header before components, and after components
               			// only when service levels are shown.
               			if ( h < 4 || ( m_populateSLBean && serviceLevelCol.equals("1")) )
               			{
                       			headSpCell = new CellFormatBean();
	               			headSpCell.addIndexedChild(widthSpacer);
					if (m_populateSLBean )
                        			headSpCell.setRowSpan(2);
               	       			rowHeader.addIndexedChild(headSpCell);
               		 	}
 
			} //if 

    		}//for h

   		// Without service levels the header row goes in at once, followed by a spacer row spanning
   		// 17 columns; with them, the header row is added in the service level block so its
   		// time-range header is appended first.
   		int stSumColNum = 17 ;
       		if(!m_populateSLBean)
        	{
        		tlb.addIndexedChild(rowHeader);
              		row = new RowLayoutBean();
            		headSpCell = new CellFormatBean();
               		headSpCell.addIndexedChild(widthSpacer);
	       		headSpCell.setColumnSpan(stSumColNum);
               		row.addIndexedChild(headSpCell);
              		tlb.addIndexedChild(row);
           	}




        	if ( serviceLevelCol.equals("1"))
        	{
                        if ( m_populateSLBean )
                        {
                             	CellFormatBean slHeaderCell = new CellFormatBean();
                            	StyledTextBean slText= new StyledTextBean();
  				SpacerBean spacer = new SpacerBean();
				spacer.setWidth(7);
                            	slText.setText(SERVICE_LEVEL);
                            	slHeaderCell.setStyleClass("OraNonCompactTableColumnHeader");
                            	slHeaderCell.setHeight(slTableHeaderHeight);
                            	slHeaderCell.setColumnSpan(colNums);
                            	slHeaderCell.setWrappingDisabled(true);
                            	slHeaderCell.setHAlign("left");
                                slHeaderCell.addIndexedChild(spacer);
                            	slHeaderCell.addIndexedChild(slText);
				slHeaderCell.addIndexedChild(spacer);
                            	slHeaderCell.setVAlign("center");
                            	slHeaderCell.setWidth("100%");
                            	// With time ranges, the service level header spans one column per
                            	// range and a second row gets one sub-header per range from the
                            	// service level bean; with none, a one-column message stands in.
                            	if ( (m_slBean.getArrlSLTimeRanges() != null) && ( m_slBean.getArrlSLTimeRanges().size() > 0) )
                            	{
                                    colNums=m_slBean.getArrlSLTimeRanges().size();
                                    slHeaderCell.setColumnSpan(colNums);

                                    rowHeader.addIndexedChild(slHeaderCell);
                                    tlb.addIndexedChild(rowHeader);

                                    CellFormatBean[] slHeaderCol = new CellFormatBean[colNums];
                                    RowLayoutBean slHeaderRow = new RowLayoutBean();


				   int startColNo = 0;
        			   int timeRangeColNum = 0;

                                    for (startColNo=0; startColNo < colNums; startColNo++)
                                    {
                                           slHeaderCol[startColNo] = new CellFormatBean();
                                           slHeaderCol[startColNo].setHeight(slColHeaderHeight);
                                           slHeaderCol[startColNo].setWrappingDisabled(true);

                                           slHeaderCol[startColNo].setHAlign("center");
                                           slHeaderCol[startColNo].setVAlign("center");
                                           slHeaderCol[startColNo].setStyleClass("OraNonCompactTableColumnSubHeader");
                                           slHeaderCol[startColNo].setWidth("100%");

                                         
					    slText = new StyledTextBean();

                                    	    // Ranges whose descriptor starts with "3:" pass true
                                    	    // as the last getDateRows argument, all others false.
                                    	    if ( m_slBean.getArrlNumSLTimeRanges(timeRangeColNum).startsWith("3:") )
 					    {
                                            	slHeaderCol[startColNo].addIndexedChild(m_slBean.getDateRows(m_slBean.getTimePeriodListVal(timeRangeColNum), style, 
											timeRangeColNum, m_imagesPath + "sortUp_dBoard_small.jpg", 
											m_imagesPath + "sortDown_dBoard_small.jpg",true));
					    }
                                    	    else
                                    	    {
                                            	slHeaderCol[startColNo].addIndexedChild(m_slBean.getDateRows(m_slBean.getTimePeriodListVal(timeRangeColNum), style, 
											timeRangeColNum, m_imagesPath + "sortUp_dBoard_small.jpg",
					 						m_imagesPath + "sortDown_dBoard_small.jpg",false));
                                    	    }
                                    	    timeRangeColNum++;
                                            slHeaderRow.addIndexedChild(slHeaderCol[startColNo]);

                                    } //for				

                                   tlb.addIndexedChild(slHeaderRow);

                           	} // if
                           	else
                            	{
                                	rowHeader.addIndexedChild(slHeaderCell);
                                   	row = new RowLayoutBean();
                                      	row.addIndexedChild(getErrorMessage(NO_TIME_RANGE,1, "OraNonCompactTableLink"));
                               		tlb.addIndexedChild(rowHeader);
                                    	tlb.addIndexedChild(row);
                            	}
            		}


    		// Two time ranges give 17 + 2*2 = 21 columns; this spacer row is added only when the
    		// service level column is on.
    		int dashColNum = 17+2*colNums;
		// total number of columns for the dashboard

    		row = new RowLayoutBean();
    		cell = new CellFormatBean();
    		cell.addIndexedChild(new SpacerBean(0,7));
		cell.setColumnSpan(dashColNum);
    		row.addIndexedChild(cell);
    		tlb.addIndexedChild(row);
    }


        // One data row per service; every list read here is indexed by i and must hold one entry
        // per service after generateMetricDetails and sort.
        for(int i=0; i< servList.size(); i++) {

            	ArrayList usageShortNameList=(ArrayList)m_usageMetricShortNamesList.get(i);
            	ArrayList usageLongNameList=(ArrayList)m_usageMetricLongNamesList.get(i);
            	ArrayList usageValueList=(ArrayList)m_usageMetricValuesList.get(i);
                ArrayList usageStatusList=(ArrayList)m_usageMetricStatusesList.get(i);

            	ArrayList perfShortNameList=(ArrayList)m_perfMetricShortNamesList.get(i);
            	ArrayList perfLongNameList=(ArrayList)m_perfMetricLongNamesList.get(i);
            	ArrayList perfValueList=(ArrayList)m_perfMetricValuesList.get(i);
                ArrayList perfStatusList=(ArrayList)m_perfMetricStatusesList.get(i);

            	String redirectURL = null;
            	StyledTextBean textMsg =null;
            	IncludeBean chart = null;
            	CellFormatBean chartCell = null;
            	SpacerBean serSpace = new SpacerBean();
            	serSpace.setWidth(7);

            	row = new RowLayoutBean();
            	RowLayoutBean compRows[] =new RowLayoutBean[3];

            	RowLayoutBean serRow = new RowLayoutBean();

            	CellFormatBean serviceCell = new CellFormatBean();
            	CellFormatBean statusCell = new CellFormatBean();

            	CellFormatBean servSpCell = new CellFormatBean();

            	CellFormatBean servTxtCell = new CellFormatBean();

            	textMsg = new StyledTextBean();
            	ImageBean img = new ImageBean();
            	SpacerBean smallSp = new SpacerBean();
            	smallSp.setWidth(3);

		// Service home URL, built for every row but set as the name's destination only when the
		// privilege check below passes.
		redirectURL = SLUtil.getSvcURL(request, response, (String)m_svcList.get(i) , (String)m_targetTypeList.get(i));
            	SLUtil.logDebugMsg(m_log , "TargetType:   " + ((String) m_targetTypeList.get(i)));
        	SLUtil.logDebugMsg(m_log , "setDestination:   " + redirectURL);

           	textMsg.setStyleClass("OraNonCompactTableServiceLink");
           	String  serviceNameStr = (String)servList.get(i);
            	textMsg.setText(serviceNameStr);
		textMsg.setShortDesc(serviceNameStr);
            	servSpCell.addIndexedChild(serSpace);
            	servTxtCell.addIndexedChild(textMsg);

            	serRow.addIndexedChild(servSpCell);
            	serRow.addIndexedChild(servTxtCell);

            	serviceCell.addIndexedChild(serRow);
	    	SLUtil.logDebugMsg(m_log, "Service Name  : " + (String)servList.get(i));
            	// A name links home only with preview links on and privilege "1" for its GUID;
            	// with no privilege list, as on a public servlet, the default "0" leaves plain
            	// text.
            	String privilege = "0";
            	if (m_guidsPrivsList != null)
            	{
                	privilege = SLDBHelper.getPriv((String)m_guidList.get(i), m_guidsPrivsList);
            	}
            	if(privilege.equals("1") && m_preview_link)
            	{
                	textMsg.setDestination(redirectURL);
            	}

            	String compURL = null ;
            	// compURL opens Service_Details for this one service (name:type) and is shared by
            	// the status image, the pie slices and the component counts; it stays null when
            	// preview links are off.
            	if ( m_preview_link)
            	{   
		        HashMap queryParams = new HashMap();
			queryParams.put("rootList",(String)m_svcList.get(i)+":"+(String)m_targetTypeList.get(i) );
                	queryParams.put("dashRep", m_dashRep);
                	queryParams.put("dashRepId", m_dashRepId);
                	queryParams.put("rptTZ",m_timezone);            
                	compURL = IPReportURL.getURLForName(request.getSession().getServletContext(), request, "Service_Details", "SYSMAN", null, queryParams, false);
            	}
            	serviceCell.setHAlign("left");
            	serviceCell.setStyleClass("OraNonCompactTableCellStyle");
            	serviceCell.setHeight("30");
                      	     	
            	// A null status shows a one-column message instead of an image. Status 0 is down,
            	// 1 up and any other value unknown, for both the image and its tooltip.
            	if ( m_serviceStatusList.get(i) == null )
            	{
                        	statusCell = getErrorMessage(NO_STATUS_AVAILABLE,1,"OraNonCompactTableLink");
            	}
            	else
            	{
                        	img = new ImageBean();
                        	img.setSource(m_imagesPath + getStatusImage(((Integer)m_serviceStatusList.get(i)).intValue()));
                        	if (m_preview_link)
			   		img.setDestination(compURL);                                        
		   		statusCell.addIndexedChild(img);
			   	if(((Integer)m_serviceStatusList.get(i)).intValue() == 0 )
                        		img.setShortDesc(DOWN_STATUS);
                    	   	else if(((Integer)m_serviceStatusList.get(i)).intValue() == 1 )
                        		img.setShortDesc(UP_STATUS);
                        	else
                            		img.setShortDesc(UNKNOWN_STATUS);
            		} // else
            			statusCell.setHAlign("center");
            			statusCell.setStyleClass("OraNonCompactTableCellStyle");

	
		// guidIndex is the row position i; the GUID list saved in the session by populateBean is
		// the sorted one, so the index matches this row. The two URLs differ only in the tab they
		// open, Response or Usage.
		HashMap queryParams = new HashMap();
		queryParams.put("guidIndex", new Integer(i).toString());
		queryParams.put("choiceValue", "1");
		queryParams.put("showTab", "Response");
		queryParams.put("reportElemId", m_reportElemId);
		queryParams.put("dashRep", m_dashRep);
		queryParams.put("rptTZ",m_timezone);
		String perfURL = IPReportURL.getURLForName(request.getSession().getServletContext(), request, "Service_Charts", "SYSMAN", null, queryParams, false);
 
		queryParams = new HashMap();
		queryParams.put("guidIndex", new Integer(i).toString());
		queryParams.put("choiceValue", "1");
		queryParams.put("showTab", "Usage");
		queryParams.put("reportElemId", m_reportElemId);
		queryParams.put("dashRep", m_dashRep);
		queryParams.put("rptTZ",m_timezone);
		String usageURL = IPReportURL.getURLForName(request.getSession().getServletContext(), request, "Service_Charts", "SYSMAN", null, queryParams, false);

           	// These spacer cells are reused, the same instance being added several times within
           	// one row.
           	headSpCell = new CellFormatBean();
            	headSpCell.addIndexedChild(widthSpacer);

            	CellFormatBean sbImageCell = new CellFormatBean();
            	sbImageCell.addIndexedChild(smallSp);
            	sbImageCell.setStyleClass("OraNonCompactTableCellStyle");

             	CellFormatBean widthSpCell = new CellFormatBean();
            	widthSpCell.setStyleClass("OraNonCompactTableCellStyle");
            	widthSpCell.addIndexedChild(widthSpacer);


            	row.addIndexedChild(serviceCell);

	    	if ( statusCol.equals("1") )
	    	{
           		row.addIndexedChild(headSpCell);
           		row.addIndexedChild(statusCell);
            	}

      		CellFormatBean valueCell =null;
           	CellFormatBean nameCell =null;
      		CellFormatBean metImgCell = null;

    		// Performance takes five cells: status image, narrow spacer, values, spacer and names;
    		// with no metrics one message spans the same five.
    		if(performanceCol.equals("1"))
    		{
         		row.addIndexedChild(headSpCell);
                        if(perfShortNameList !=null && perfShortNameList.size() > 0)
                        {

                	valueCell = new CellFormatBean();
                	nameCell = new CellFormatBean();
                	img = new ImageBean();
                	metImgCell = new CellFormatBean();
                	// The image name joins the status code of every shown performance metric, so
                	// it follows their number and order.
                	img.setSource(m_imagesPath + getImageName(perfStatusList));

                        if (m_preview_link)
                        {
                		img.setDestination(perfURL);            

		                // A list cut to three takes precedence over a user selection for the
		                // tooltip; with neither flag the image has none. Tooltips and the link are
		                // only set when preview links are on.
		                if(perfMetSize != null && i < perfMetSize.size() && ((Boolean)perfMetSize.get(i)).booleanValue() == true)
		                {
					metImgCell.setShortDesc(PERF_METRIC_ROLLOVER_TEXT);
		                     	img.setShortDesc(PERF_METRIC_ROLLOVER_TEXT);
		                }
                        	else if(((Boolean)showUserSelectedPerfMetrics.get(i)).booleanValue() == true)
		                {

          					metImgCell.setShortDesc(USER_SELECTED_PERF_METRIC_ROLLOVER_TEXT);
		                     	img.setShortDesc(USER_SELECTED_PERF_METRIC_ROLLOVER_TEXT);
		                }

         		}

                	metImgCell.addIndexedChild(img);
                	metImgCell.setStyleClass("OraNonCompactTableCellStyle");

         		// Values link to the Response tab; the name column shows short names with the long
         		// names as tooltips.
         		valueCell.addIndexedChild(getMetricTableLayout(perfValueList,null, perfURL, true));
         		valueCell.setStyleClass("OraNonCompactTableCellStyle");
         		valueCell.setHAlign("right");

                	nameCell.addIndexedChild(getMetricTableLayout(perfShortNameList,perfLongNameList,perfURL,false));
         		nameCell.setStyleClass("OraNonCompactTableCellStyle");
	         	nameCell.setHAlign("left");
			row.addIndexedChild(metImgCell);
             		row.addIndexedChild(sbImageCell);
			row.addIndexedChild(valueCell);
       			row.addIndexedChild(widthSpCell);
			row.addIndexedChild(nameCell);

                        }
                        else
                        {
                             row.addIndexedChild(getErrorMessage(NO_METRICS_AVAILABLE,5, "OraNonCompactTableLink"));
                        }
                 }

    		// Usage follows the same five-cell layout as performance, with values linking to the
    		// Usage tab.
    		if(usageCol.equals("1"))
    		{
         		row.addIndexedChild(headSpCell);
                        if(usageShortNameList !=null && usageShortNameList.size() > 0)
                        {
                	valueCell = new CellFormatBean();
                	nameCell = new CellFormatBean();
                	img = new ImageBean();
                	metImgCell = new CellFormatBean();
                	img.setSource(m_imagesPath + getImageName(usageStatusList));

                        if (m_preview_link)
                        {
                		img.setDestination(usageURL);            

		                if(usageMetSize != null && i < usageMetSize.size() && ((Boolean)usageMetSize.get(i)).booleanValue() == true)
		                {
		                        metImgCell.setShortDesc(USAGE_METRIC_ROLLOVER_TEXT);
		                        img.setShortDesc(USAGE_METRIC_ROLLOVER_TEXT);
		                }
                        	else if(((Boolean)showUserSelectedUsageMetrics.get(i)).booleanValue() == true)
		                {

          					metImgCell.setShortDesc(USER_SELECTED_USAGE_METRIC_ROLLOVER_TEXT);
		                     	img.setShortDesc(USER_SELECTED_USAGE_METRIC_ROLLOVER_TEXT);
		                }

         		}
                	metImgCell.addIndexedChild(img);
                	metImgCell.setStyleClass("OraNonCompactTableCellStyle");

         		valueCell.addIndexedChild(getMetricTableLayout(usageValueList,null, usageURL, true));
         		valueCell.setStyleClass("OraNonCompactTableCellStyle");
         		valueCell.setHAlign("right");

                	nameCell.addIndexedChild(getMetricTableLayout(usageShortNameList,usageLongNameList,null, false));
         		nameCell.setStyleClass("OraNonCompactTableCellStyle");
	         	nameCell.setHAlign("left");

        		row.addIndexedChild(metImgCell);
             		row.addIndexedChild(sbImageCell);
			row.addIndexedChild(valueCell);
       			row.addIndexedChild(widthSpCell);
			row.addIndexedChild(nameCell);
                        }
                        else
                        {
                             row.addIndexedChild(getErrorMessage(NO_METRICS_AVAILABLE,5, "OraNonCompactTableLink"));
                        }
         
    		}

        
    		// Components show a pie chart beside a small table of counts; the title is the
    		// CHART_TITLE message with "name(type)" filled in.
    		if (componentsCol.equals("1"))
    		{
           		row.addIndexedChild(headSpCell);

                	chart = new IncludeBean();
           		chartCell = new CellFormatBean();
           		Object[] serviceName = new Object[1];
           		serviceName[0] = (String)servList.get(i) + "(" + (String)m_targetTypeList.get(i) + ")";
           		String title = MessageFormat.format(m_slRB.getString("CHART_TITLE"), serviceName);

            		EmChartImageMapItem[][] pieImageMap = new EmChartImageMapItem[1][3];

            		// Slices and counts point at the availability anchor of the details page; with
            		// preview links off compURL stays null, and so do the slice links.
            		if (compURL != null) 
				compURL += "#availability";
            		pieImageMap[0][0]=new EmChartImageMapItem(DOWN_STATUS,compURL);
            		pieImageMap[0][1]= new EmChartImageMapItem(UP_STATUS,compURL);
           		pieImageMap[0][2]=new EmChartImageMapItem(UNKNOWN_STATUS,compURL);

            		Object[][] pieData = new Object[1][3];
            		StyledTextBean[][] compData = new StyledTextBean[3][2];

              		String downLabel = m_slRB.getString("DOWN_STATUS");
               		String upLabel =  m_slRB.getString("UP_STATUS");
              		String unknownLabel = m_slRB.getString("UNKNOWN_M");

    			// Counts are filled only when all three are present; the pieData order down, up,
    			// unknown matches the chart's source indexes 0, 1 and 2.
    			if (m_downList.get(i) != null && m_upList.get(i) != null && m_unknownList.get(i) != null)
    			{
            			pieData[0][0] = new Double(((Integer)m_downList.get(i)).doubleValue());
            			pieData[0][1] = new Double(((Integer)m_upList.get(i)).doubleValue());
            			pieData[0][2] = new Double(((Integer)m_unknownList.get(i)).doubleValue());

            			compData[0][0] = new StyledTextBean(((Integer)m_downList.get(i)).toString(), "OraNonCompactTableLink");
            			compData[0][1]= new StyledTextBean(downLabel, "OraNonCompactTableData");
                                
            
           			compData[1][0] = new StyledTextBean(((Integer)m_upList.get(i)).toString(), "OraNonCompactTableLink");
            			compData[1][1]= new StyledTextBean(upLabel, "OraNonCompactTableData");
                                
            
            			compData[2][0] = new StyledTextBean(((Integer)m_unknownList.get(i)).toString(), "OraNonCompactTableLink");
            			compData[2][1]= new StyledTextBean(unknownLabel, "OraNonCompactTableData");
   			}


    			// A count row stays empty when its down or unknown count is 0, while the up count
    			// always shows; with down 0, up 4 and unknown 1 only the up and unknown rows get
    			// text.
    			for (int k=0; k < compData.length; k++)
    			{
         			valueCell=new CellFormatBean();
                		nameCell = new CellFormatBean();
                		compRows[k] = new RowLayoutBean();
                		cell = new CellFormatBean();
                		if(compData[k][0] != null && compData[k][1] != null )
  				{
		    			if (compData[k][0].getText().equals("0") && compData[k][1].getText().equals(downLabel))
			     	    		;
		    			else if (compData[k][0].getText().equals("0") && compData[k][1].getText().equals(unknownLabel))
			     	    		;
		    			else  
					{
					   	if ( m_preview_link ) 
				     			compData[k][0].setDestination(compURL);
                        			valueCell.addIndexedChild(compData[k][0]);
                        			cell.addIndexedChild(smallSp);
                        			nameCell.addIndexedChild(compData[k][1]);
		                        	compRows[k].addIndexedChild(valueCell);
		                        	compRows[k].addIndexedChild(cell);
		                        	compRows[k].addIndexedChild(nameCell);
					}

				} // if null, if equals


            		 }//end of for

            		CellFormatBean compCell = new CellFormatBean();

            		RowLayoutBean compRow = new RowLayoutBean();


                         // All three counts null, or all three zero, means no members, and one
                         // message cell replaces the chart.
                         if(m_downList.get(i) == null && m_upList.get(i) == null && m_unknownList.get(i) == null ||
                         ((Integer)m_downList.get(i)).intValue() == 0 && ((Integer)m_upList.get(i)).intValue() == 0 && ((Integer)m_unknownList.get(i)).intValue() == 0)
                         {
                              	row.addIndexedChild(getErrorMessage(NO_MEMBERS_AVAILABLE,1, "OraNonCompactTableLink"));
                         }
                         else
                         {


            			cell = new CellFormatBean();
             			cell.addIndexedChildren(compRows);
            			chartCell.setIndexedNodeList(new IncludeUINodeList());
            			chart.setNode(getChartNode(pieData,title,pieImageMap));
            			chartCell.addIndexedChild(chart);
            			chartCell.setHAlign("center");

            			compRow.addIndexedChild(chartCell);
            			compRow.addIndexedChild(cell);

            			compCell.addIndexedChild(compRow);
	     			compCell.setStyleClass("OraNonCompactTableCellStyle");
            			compCell.setHAlign("left");
            			row.addIndexedChild(compCell);

         		} //if
    		} //if

        
    		// One cell per time range, only when the service level bean has level lists; range k
    		// reads that bean's list k at row i, and sort passes the same permutation to the bean
    		// when sorting by service or status.
    		if (serviceLevelCol.equals("1"))
    		{
			row.addIndexedChild(headSpCell);

             		if ( m_populateSLBean &&   (m_slBean.getArrlServiceLevels() != null) && ( m_slBean.getArrlServiceLevels(0) != null)  && (m_slBean.getArrlServiceLevels(0).size() > 0))
                      	{
                             	int slDataColCount=0;
                     
	      			SpacerBean spacer = new SpacerBean();
				spacer.setWidth(10);

                          	StyledTextBean slText = null;
                        	CellFormatBean[] slDataCol = new CellFormatBean[colNums];

                        	int startColNo=0;
                        	slDataColCount=0;

                        	for (startColNo=0; startColNo < colNums; startColNo++)
                          	{
                                	slDataCol[startColNo] = new CellFormatBean();
                                	slDataCol[startColNo].setStyleClass("OraNonCompactTableCellStyle");
	 		
                				slText = new StyledTextBean();
                		                // Levels are cut, not rounded, to two places and formatted
                		                // in the client locale: 99.987 becomes 99.98, shown as
                		                // "99.98%", or "99,98%" where the decimal mark is a comma.
                		                BigDecimal bigd = ((BigDecimal)m_slBean.getArrlServiceLevels(slDataColCount).get(i)).setScale(2,BigDecimal.ROUND_DOWN);
                                		slText.setText(nf.format(bigd) + "%");

                                		// Green when the level meets or beats the expected level
                                		// at the same position, red otherwise.
                                		if (((BigDecimal)m_slBean.getArrlServiceLevels(slDataColCount).get(i)).doubleValue()  >= ((BigDecimal)m_slBean.getArrlExpServiceLevels(slDataColCount).get(i)).doubleValue())
                                        		linkStyle = "OraGreenSLTableLink";
                                		else
                                        		linkStyle =  "OraRedSLTableLink";

                       	   	   	// The details link carries the row index and the range's duration,
                       	   	   	// and uses the service level bean's own timezone rather than
                       	   	   	// m_timezone.
                       	   	   	queryParams = new HashMap();
					queryParams.put("comboIndex",new Integer(i).toString());
					queryParams.put("durationIndex0",m_slBean.getDurationList(slDataColCount));
					queryParams.put("reportIdElemId",m_slBean.getReportIdElemId() );
					queryParams.put("dashRep", m_dashRep);
					queryParams.put("dashRepId", m_dashRepId);
					queryParams.put("rptTZ",m_slBean.getStrTimezone());
					linkRef = IPReportURL.getURLForName(request.getSession().getServletContext(), request, "ServiceLevel_Details", "SYSMAN", null, queryParams, false);


       		  	        		String value = (m_slBean.getArrlServiceLevels(slDataColCount).get(i)).toString();
                                		// A value whose text contains "-1" shows NOT_APPLICABLE in
                                		// red with no link; otherwise the percentage is set again
                                		// and linked to the details, anchored to this element.
                                		if ( value.indexOf("-1") !=-1 )
							{
								slText.setText(m_slRB.getString("NOT_APPLICABLE"));
								linkStyle = "OraRedSLTableLink";
				     			}
                                		else
                                		{
                                        		BigDecimal bigd2 = ((BigDecimal)m_slBean.getArrlServiceLevels(slDataColCount).get(i)).setScale(2,BigDecimal.ROUND_DOWN);
                                        		slText.setText(nf.format(bigd2) + "%");
                                        		if ( m_preview_link )
				     				slText.setDestination(linkRef +"#" + elemNum);
                                		}
						        slText.setStyleClass(linkStyle);
                          			slDataCol[startColNo].addIndexedChild(slText);
	                          		slDataCol[startColNo].addIndexedChild(spacer);
                                		slDataCol[startColNo].setHeight(slDataRowHeight);
                                		slDataColCount++;
              	     	    	} //for

                    		row.addIndexedChildren(slDataCol);
				row.setHAlign("right");


              	} // if

    		} //if


	
    		tlb.addIndexedChild(row);
		tlb.setWidth("100%");

                SpacerBean sp1 = new SpacerBean();
    		sp1.setWidth(10);
               
    		RowLayoutBean rowSpace = new RowLayoutBean();

    		CellFormatBean cellSp = new CellFormatBean();
    		cellSp.addIndexedChild(sp1);

		// The spacer after each service spans 18 + 2*colNums columns with service levels, 22 for
		// two ranges, and 17 without.
		if ( m_populateSLBean )
			cellSp.setColumnSpan(18 + 2*colNums );
		else
			cellSp.setColumnSpan(17);

    		rowSpace.addIndexedChild(cellSp);
    
    		tlb.addIndexedChild(rowSpace);


        } //for

    	tlb.setBorderWidth(0);

   	return tlb;

    }


    // Splits a ";"-delimited list of "name:type" pairs into the service name and target type lists.
    public void generateNameTypeLists(   String  delimitedString   )
    {
	SLUtil.logDebugMsg(m_log, "generateNameTypeLists:delimitedString="+delimitedString);
	// Null or empty input leaves both lists as they were. Each pair splits at its first ':', so
	// "svc1:typeA;svc2:typeB" gives names [svc1, svc2] and types [typeA, typeB]; a pair without
	// ':' makes substring throw.
	if((delimitedString != null) && (delimitedString.length() >0))
        {
        	ArrayList combo = SLUtil.getList(delimitedString,";");
		m_targetTypeList = new ArrayList();
		m_svcList = new ArrayList();
		for (int i=0;i< combo.size(); i++)
        	{		
			String comboString =  (String)combo.get(i) ;
             		String name = comboString.substring(0, comboString.indexOf(":"));
            		String tgtType = comboString.substring(comboString.indexOf(":") + 1,comboString.length());
			m_svcList.add(name);
	     		m_targetTypeList.add(tgtType);
		}
        }
    }
    /**
     * Runs the data load in a fixed order and returns this: link flags, request, element id,
     * bundle, service list, GUIDs, the dashboard's helper beans, statuses and metrics, sort,
     * session lists, then the table. A missing service list, no GUIDs or no time ranges set the
     * error strings and return early with no table.
     */
    public Object populateBean(PageSegmentContext pageSegmentContext, HashMap paramMap) throws SQLException {

        String svcDashElemName = "service_dashboard";
        String svcStatusElemName="dashboard_service_status";        
        String elemNameParam = "oracle.sysman.eml.ip.render.elem.emr.services.elemName";
        ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        elemNum = "elem_" + renderCtx.getElementNumber();

		
        // Printable pages get no links at all; render mode 14 only loses the drill-down links.
        if (renderCtx.isPrintablePage())
        {
            m_link = false ;
			m_preview_link = false;
        }
		// Render mode 14: no preview links
        if(14 == renderCtx.getRenderMode()){
			m_preview_link = false;
		}

        request = pageSegmentContext.getHttpServletRequest();
        response = pageSegmentContext.getHttpServletResponse();

        //getting unique element id
        m_reportElemId = SLUtil.getReportIdElementId(ElemRenderContext.getElemRenderContext(pageSegmentContext));

        // This element's URL parameters are stored under its id before sort reads sortBy and
        // sortOrder by the same id.
        SLUtil.storeURLParamsInSession(m_reportElemId, request);
    	m_slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);

       	m_imagesPath = ServiceStatusUtil.getImagesPath(request);
       	m_refreshURL = ServiceStatusUtil.getURL(request);

		m_paramMap = paramMap;

		m_elemName = (String)paramMap.get("oracle.sysman.eml.ip.render.elem.headerParam");
        m_timezone = (String)paramMap.get("rptTZ");
        String svcNameTypeList   = (String)paramMap.get("delimitedServiceCombo");
        // Parsed before the check below, so a null or empty list leaves the lists untouched and
        // the method only sets the error.
        generateNameTypeLists( svcNameTypeList   );

	if(svcNameTypeList == null || svcNameTypeList.equals(""))
        {
		
                setErrorStrings(null,request,m_slRB.getString("INPUT_PARAM_REQD"),m_slRB.getString("NO_SERVICE_SELECTED"), "error");
		return this;
        }
      SLUtil.logDebugMsg(m_log, "Populating data:SVC_COMBO"+(String)paramMap.get("delimitedServiceCombo"));
     	//setting GUID list as input
  	generateGUIDList();

	// Services without a GUID have been dropped; when none is left the element shows the
	// no-service error.
	if(m_guidList.size() == 0 )
	{
		setErrorStrings(null,request,m_slRB.getString("INPUT_PARAM_REQD"),m_slRB.getString("NO_SERVICE_SELECTED"), "error");
		return this;
	}

      m_elementName = (String) paramMap.get(elemNameParam);

	if ((paramMap.get(elemNameParam))!=null)
        {
      		// The dashboard element needs its three helper beans before generateMetricDetails,
      		// which reads the metric selection bean. The parameter map is replaced by the time
      		// parameters from SLUtil.getJITTimeParam, and a blank delimitedTimeRanges stops with
      		// an error.
      		if(((String)paramMap.get(elemNameParam)).equals(svcDashElemName))
      		{   
        		m_populateSLBean = true ;
        		m_slBean = new SLTableBean();
        		m_sColBean = new ServiceColumnsBean();
              m_sMetricSelectionBean = new ServiceMetricSelectionBean();	

			m_slBean.setShowNames(false);
			paramMap = SLUtil.getJITTimeParam(ElemRenderContext.getElemRenderContext(pageSegmentContext),request);

 			ElemRenderContext renderCtx1 = ElemRenderContext.getElemRenderContext(pageSegmentContext);
			elemNum = "elem_" + renderCtx1.getElementNumber();
			if (((String)paramMap.get("delimitedTimeRanges") == null) || ((String)paramMap.get("delimitedTimeRanges")).trim().equals("") || (((String)paramMap.get("delimitedTimeRanges")).trim().length() ==0))
			{
		        	setErrorStrings(null,request,m_slRB.getString("INPUT_PARAM_REQD"),m_slRB.getString("NO_TIME_RANGE_SELECTED"), "error");
				return this;
			}

			m_slBean.populateBean(paramMap, pageSegmentContext);
			m_sColBean.populateBean(paramMap, pageSegmentContext);
        		m_sMetricSelectionBean.populateBean(paramMap, pageSegmentContext);			
		}
	}

    // setting guids and populating reports
	if(m_guidList != null)
	{
    		SLUtil.logDebugMsg(m_log, "PERFTTEST: Before generateStatuses: " + new Date());
        	// Both queries use the name and type lists as left by generateGUIDList, so their
        	// results line up with m_guidList.
        	generateStatuses();

    		SLUtil.logDebugMsg(m_log, "PERFTTEST: After generateStatuses and before generateMetricDetails: " + new Date());
        	generateMetricDetails();

    		SLUtil.logDebugMsg(m_log, "PERFTTEST: After generateMetricDetails: " + new Date());
		
	}
      
      	// For the dashboard, the service level and column beans are built again from a fresh time
      	// parameter map and replace the earlier ones; the metric selection bean is kept, and a
      	// blank time range still returns early.
      	m_elementName = (String) paramMap.get(elemNameParam);

   	if ((paramMap.get(elemNameParam))!=null)
        	{
			if(((String)paramMap.get(elemNameParam)).equals(svcDashElemName))
			{
				m_populateSLBean = true ;
				m_slBean = new SLTableBean();
				m_sColBean = new ServiceColumnsBean();


				m_slBean.setShowNames(false);
				paramMap = SLUtil.getJITTimeParam(ElemRenderContext.getElemRenderContext(pageSegmentContext),request);

				ElemRenderContext renderCtx1 = ElemRenderContext.getElemRenderContext(pageSegmentContext);
				elemNum = "elem_" + renderCtx1.getElementNumber();
				if (((String)paramMap.get("delimitedTimeRanges") == null) || ((String)paramMap.get("delimitedTimeRanges")).trim().equals("") || (((String)paramMap.get("delimitedTimeRanges")).trim().length() ==0))
		   		{
		        		setErrorStrings(null,request,m_slRB.getString("INPUT_PARAM_REQD"),m_slRB.getString("NO_TIME_RANGE_SELECTED"), "error");
					return this;
		   		}
		
				m_slBean.populateBean(paramMap, pageSegmentContext);
				m_sColBean.populateBean(paramMap, pageSegmentContext);
        		}
			
        	}
		
       	// Base URLs without parameters; the table builds its own parameterized ones.
       	m_serviceChartsURL = IPReportURL.getURLForName(request.getSession().getServletContext(), request, "Service_Charts", "SYSMAN", null, null, false);
       	m_serviceDetailsURL = IPReportURL.getURLForName(request.getSession().getServletContext(), request, "Service_Details", "SYSMAN", null, null, false);

        m_populatedDate = new Date();
        // sort reorders every parallel list, so it runs after statuses and metrics exist and
        // before the session lists are saved, keeping session positions equal to the rendered
        // rows.
        sort();


    	// The report title and id go into the drill-down URLs, so they are read before
    	// getTableLayout.
    	m_dashRep =   ElemRenderContext.getElemRenderContext(pageSegmentContext).getReport().getTitle();
    	m_dashRepId = ElemRenderContext.getElemRenderContext(pageSegmentContext).getReportID();
    	SLUtil.logDebugMsg(m_log,"Report Name : "+ m_dashRep);
        ServiceStatusUtil.putSvcListIntoSession(request, m_reportElemId, m_svcList);
        ServiceStatusUtil.putGUIDListIntoSession(request, m_reportElemId, m_guidList);
        ServiceStatusUtil.putTimezoneListIntoSession(request, m_reportElemId, m_timezoneList);
        ServiceStatusUtil.putTypeListIntoSession(request, m_reportElemId, m_targetTypeList);
        SLTableBean.setReportOwnerRenderContext(pageSegmentContext, "Service_Charts");
        SLTableBean.setReportOwnerRenderContext(pageSegmentContext, "Service_Details");        

        tableNode = getTableLayout();
        return this;

    }

    public  TableLayoutBean getTableNode() {
         return tableNode;
    }

    /**
     * Applies the sort named in this element's parameters. Sorting by service or status reorders
     * this bean and the service level bean with one permutation; any other sortBy takes the
     * service level bean's own order and reorders only this bean. Without sortBy, or with no order
     * available, nothing moves.
     */
    private void sort()
    {

        reqMap = SLUtil.getParamMapOfElem(m_reportElemId, request);
        int[] sortOrderList = null;
        boolean reOrderSLBean = false;
        reqMap.remove("sortBy");
        reqMap.remove("elemNum");
        reqMap.remove("sortOrder");
        if(SLUtil.getParamValue("sortBy", m_reportElemId, request) == null)
        {
            return;
        }
        m_sortBy = SLUtil.getParamValue("sortBy", m_reportElemId, request);
        m_sortOrder = SLUtil.getParamValue("sortOrder", m_reportElemId, request);

        if(m_sortBy.equals("service") || m_sortBy.equals("status"))
        {
            reOrderSLBean = true;
            sortOrderList = getSortOrderList();
        }
        else if(m_populateSLBean)
        {
            sortOrderList =  m_slBean.getSortOrderList();
        }
        if(sortOrderList == null)
        {
            return;
        }
        reOrderBean(sortOrderList);
        if(m_populateSLBean && reOrderSLBean)
        {
            m_slBean.reOrderBean(sortOrderList);
        }
    }

    /**
     * Permutation for service-name or status order from SLUtil.getSortIndexList; m_sortBy must be
     * "service" or "status", as sort ensures before calling.
     */
    public int[] getSortOrderList()
    {
        int[] sortOrderList=null;
        if(m_sortBy.equals("service"))
            sortOrderList = SLUtil.getSortIndexList(m_svcList,m_sortOrder);
        if(m_sortBy.equals("status"))
            sortOrderList = SLUtil.getSortIndexList(m_serviceStatusList,m_sortOrder);

        SLUtil.logDebugMsg(m_log, "Printing sortOrderList: " + sortOrderList);
        for(int i = 0; i < sortOrderList.length; i++)
        {
            SLUtil.logDebugMsg(m_log, "LIST  "+sortOrderList[i]);
        }
        return sortOrderList;
    }

    /**
     * Applies one index permutation to every per-service list, including the flag lists, so
     * position i still names one service in all of them; a list left out would pair a service with
     * another's data.
     */
    public void reOrderBean(int[] sortOrderList)
    {
        m_svcList=SLUtil.sortList(m_svcList, sortOrderList);
        m_serviceStatusList = SLUtil.sortList(m_serviceStatusList,sortOrderList);
        m_guidList=SLUtil.sortList(m_guidList, sortOrderList);
        m_totalList= SLUtil.sortList(m_totalList,sortOrderList);
        m_upList = SLUtil.sortList(m_upList,sortOrderList);
        m_downList = SLUtil.sortList(m_downList,sortOrderList);
        m_unknownList = SLUtil.sortList(m_unknownList,sortOrderList);
        m_timezoneList= SLUtil.sortList(m_timezoneList, sortOrderList);
        m_usageMetricGUIDsList=SLUtil.sortList(m_usageMetricGUIDsList,sortOrderList);
        m_usageMetricShortNamesList= SLUtil.sortList(m_usageMetricShortNamesList, sortOrderList);
        m_usageMetricLongNamesList= SLUtil.sortList(m_usageMetricLongNamesList, sortOrderList);
        m_usageMetricValuesList= SLUtil.sortList(m_usageMetricValuesList, sortOrderList);
        m_usageMetricStatusesList= SLUtil.sortList(m_usageMetricStatusesList, sortOrderList);
        m_perfMetricGUIDsList=SLUtil.sortList(m_perfMetricGUIDsList,sortOrderList);
        m_perfMetricShortNamesList= SLUtil.sortList(m_perfMetricShortNamesList, sortOrderList);
        m_perfMetricLongNamesList= SLUtil.sortList(m_perfMetricLongNamesList, sortOrderList);
        m_perfMetricValuesList= SLUtil.sortList(m_perfMetricValuesList, sortOrderList);
        m_perfMetricStatusesList= SLUtil.sortList(m_perfMetricStatusesList, sortOrderList);
        m_busMetricGUIDsList=SLUtil.sortList(m_busMetricGUIDsList,sortOrderList);
        m_busMetricShortNamesList= SLUtil.sortList(m_busMetricShortNamesList, sortOrderList);
        m_busMetricLongNamesList= SLUtil.sortList(m_busMetricLongNamesList, sortOrderList);
        m_busMetricValuesList= SLUtil.sortList(m_busMetricValuesList, sortOrderList);
        m_busMetricStatusesList= SLUtil.sortList(m_busMetricStatusesList, sortOrderList);

	m_targetTypeList = SLUtil.sortList(m_targetTypeList, sortOrderList);
	usageMetSize = SLUtil.sortList(usageMetSize, sortOrderList);
	perfMetSize = SLUtil.sortList(perfMetSize, sortOrderList);
	showUserSelectedUsageMetrics = SLUtil.sortList(showUserSelectedUsageMetrics, sortOrderList);
	showUserSelectedPerfMetrics = SLUtil.sortList(showUserSelectedPerfMetrics, sortOrderList);

}

    /**
     * Appends the status code of each non-null metric status in list order, so two statuses give
     * metricStatus, two codes and .jpg, and a null or empty list gives metricStatus.jpg.
     */
    public String getImageName(ArrayList statusList)
    {
        String imgName = "metricStatus";
        if(statusList!= null && statusList.size() >0)
        {
	    for(int statusIndex = 0; statusIndex < statusList.size(); statusIndex++)
            {
                if(statusList.get(statusIndex) != null)
                {
                	imgName += ServiceStatusUtil.getStatusCode(((Integer)statusList.get(statusIndex)).intValue());
                    	SLUtil.logDebugMsg(m_log, "Metric Image : " + imgName);
                }
	    }
        }
        return (imgName + ".jpg");
    }

    /**
     * 0 is down, 1 up, anything else unknown, matching the tooltips set in getTableLayout.
     */
    public String getStatusImage(int status){
	if(status == 0)
		return "down32.gif";
	else if(status == 1)
		return "up32.gif";
	return "unknown32.gif";
    }

     /**
      * True once 300 seconds, five minutes, have passed since populateBean set the populated date;
      * both times are whole seconds from long division. Before populateBean reaches that point the
      * date is null.
      */
     public boolean isTimedOut()
    {
        double num = ((new Date()).getTime())/1000;
        //in seconds
        double poptime = getPopulatedDate().getTime()/1000;
        if((num-poptime)>=300)
            return true;
        return false;
    }

    /**
     * Builds a sort link on the current request URI from reqMap. The column already sorted flips
     * its order; any other column, or no sort yet, starts ascending. With sortBy service and
     * sortOrder asc, the service link asks for desc and the status link for asc. reqMap is changed
     * in place, so each call overwrites the previous sort keys.
     */
    public String getReportURI(String sortIndex)
    {

        String sortOrder=null;
        SLUtil.logDebugMsg(m_log, "Sort Order : " + m_sortOrder );
        SLUtil.logDebugMsg(m_log, "Sort By : " + m_sortBy );
        SLUtil.logDebugMsg(m_log, "SORT Index : " + sortIndex);

        if(m_sortOrder != null && m_sortBy != null)
        {
            if(m_sortBy.equals(sortIndex))
            {
                if(m_sortOrder.equals("asc"))
                    sortOrder="desc";
                else
                    sortOrder="asc";
            }
            else
            {
                sortOrder="asc";
            }
        }
        else
        {
             sortOrder="asc";
        }
        SLUtil.logDebugMsg(m_log, "Report URI : " + m_reportURI);
        reqMap.put("sortBy",sortIndex);
        reqMap.put("sortOrder",sortOrder);
        reqMap.put("elemNum",new Integer(SLUtil.getElemNum(m_reportElemId,request)).toString());

        return URLUtil.getURL(request.getRequestURI(), null, reqMap);

    }

    /**
     * Sets the message through both error setters plus the title and type; the exception is logged
     * only when debug is on and it is non-null.
     */
    public void setErrorStrings(Exception e,HttpServletRequest request, String errTitle, String errMessage, String messageType)
    {
        setErrorWithString(request, errMessage, messageType);
        SLUtil.logDebugMsg(m_log, "setErrorStrings : Error Set");
        setErrorMessage(errMessage);
        setErrorMessageTitle(errTitle);
        setMessageType(messageType);
        if(m_log.isDebugEnabled())
        if(e != null)
            m_log.error(e.getMessage());
    }
    public Date getPopulatedDate()
    {
        return m_populatedDate;
    }

    public String getPageRefresh(){
    	return ServiceStatusUtil.getPageRefreshByTimeZone(m_timezone, request);
    }
    /**
     * One single-cell row per entry. With numValue each entry is a Double shown with two decimals
     * through DecimalFormat "0.00" in the default locale, 3.14159 becoming 3.14, and linked to
     * destURL when preview links are on; a null shows the no-data text. Otherwise entries are
     * names: more than 20 characters are cut to 20 plus "....", with the matching metricShortDescs
     * entry as tooltip.
     */
    public  TableLayoutBean getMetricTableLayout(ArrayList metricValues,ArrayList metricShortDescs, String destURL , boolean numValue)
    {
            String NO_DATA = m_slRB.getString("SC_NO_DATA");
            DecimalFormat myFormatter= null;
            RowLayoutBean metricRows = null;
            CellFormatBean resCell = null;
            CellFormatBean metValueCell = null;
            String formatValue = null;
            StyledTextBean metricData = null;
            TableLayoutBean tlb = new TableLayoutBean();

            for(int j = 0 ; j < metricValues.size() ; j++)
            {
                SLUtil.logDebugMsg(m_log, "Metric Value/Name : " + metricValues.get(j));

                metValueCell = new CellFormatBean();

 		if  ( numValue  )
                {
                	if((Double)metricValues.get(j) == null)
                	{
                    		metricData = new StyledTextBean(NO_DATA,"OraNonCompactTableLink");
                	}
                	else
                	{
                    		formatValue = new String();
                    		myFormatter = new DecimalFormat("0.00");
                    		formatValue = myFormatter.format(((Double)metricValues.get(j)).doubleValue());
                    		metricData = new StyledTextBean(formatValue,"OraNonCompactTableLink");
                   	 	if (m_preview_link)
			    			metricData.setDestination(destURL); 
                    		metValueCell.setHAlign("right");
                    		SLUtil.logDebugMsg(m_log, "Metric Value : " + formatValue);
                	}
		}
            	else
                {

                    		formatValue = (String)metricValues.get(j);
                    		metricData = new StyledTextBean();
                    		if( formatValue.length() > 20 )
                        		metricData.setText(formatValue.substring(0,20) + "....");
                    		else
                        		metricData.setText(formatValue);
				metricData.setShortDesc((String)metricShortDescs.get(j));
			
				metricData.setStyleClass("OraNonCompactTableData");
               
                    		SLUtil.logDebugMsg(m_log, "Metric Value : " + formatValue);
                 
                }

                
                metValueCell.addIndexedChild(metricData);
                metValueCell.setWrappingDisabled(true);
                metricRows = new RowLayoutBean();
                metricRows.addIndexedChild(metValueCell);
                tlb.addIndexedChild(metricRows);
            }
            return tlb;
    }

        /**
         * Message cell spanning colSpan columns; callers pass 5 where it stands in for the five
         * metric cells and 1 for a single cell.
         */
        public CellFormatBean getErrorMessage(String errMsg,int colSpan, String textStyle)
        {

               CellFormatBean cell = new CellFormatBean();
               StyledTextBean textMsg = new StyledTextBean(errMsg,textStyle);
               cell.addIndexedChild(textMsg);
               cell.setHAlign("left");
               cell.setColumnSpan(colSpan);
               cell.setStyleClass("OraNonCompactTableCellStyle");
               return cell;

        }

        public String getReportName()
        {
            	return m_dashRep;
        }
        public String getElementName()
        {
            	return m_elemName;
        }
	/**
	 * Null on printable pages, where m_link is false.
	 */
	public String  getRefreshURL()
	{
		if (m_link)
        		return m_refreshURL;
		return null;
	}
    	public String getDashboardImage()
    	{

     		if ( m_populateSLBean)
        		return m_imagesPath + "bannerOemLight.gif";
      		else
        		return m_imagesPath + "bannerOemLight.gif";
    	}

       /**
        * Counts services by status, with null and codes other than 0 and 1 counted as unknown. Up
        * is always listed, down and unknown only when nonzero: statuses [0, 1, 1, null] give the
        * STATUS label, then "1" with the down label, "2" with the up label and "1" with the
        * unknown label, comma-separated. The labels are set by getTableLayout, so call this after
        * populateBean built the table.
        */
       public String getServiceStatusNos()
       {

             String s;
             int up,down,unknown;
             up=down=unknown=0;
             s= STATUS + ": ";
             for(int i = 0; i < m_serviceStatusList.size(); i++)
             {
                 if(m_serviceStatusList.get(i) == null)
                 {
                     unknown++;
                     continue;
                 }
                 switch((Integer)m_serviceStatusList.get(i))
                 {
                     case 0:
                          down++;
                          break;
                     case 1:
                          up++;
                          break;
                     default:
                          unknown++;
                          break;
                  }

              }
	
              if (down > 0)
              {
                  s = s + down + " " + DOWN_STATUS + ",";
              }
             s = s + up + " " + UP_STATUS ;
             if (unknown > 0)
	     {
                  	s=  s+ "," +unknown + " "+UNKNOWN_STATUS;
                }
              return s;

        }
        public String  getElementNum()
        {
	    return elemNum;
        }

    private Connection getConnection(HttpServletRequest request)
    {
       Connection con = null;
       ServletContext context = request.getSession(false).getServletContext();

       try
       {
          ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
          con =  connSrv.getConnection(request);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

	return con;
    }

    /**
     * Copies the list by serializing it to a byte array and reading it back, so nested lists come
     * back as new objects that later in-place filtering cannot change. Every element must be
     * serializable, and any failure is rethrown to the caller.
     */
    private ArrayList deepCopyArrayList(ArrayList list) throws Exception 
    {
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        try  {
                ByteArrayOutputStream baos = new ByteArrayOutputStream( 100 );
                oos = new ObjectOutputStream( baos );
                oos.writeObject( list );
                oos.flush();
                byte [] buf = baos.toByteArray();        
                ByteArrayInputStream bais = new ByteArrayInputStream( buf );
                ois = new ObjectInputStream( bais );
                ArrayList newlist = (ArrayList) ois.readObject();
                return newlist;
            }        
            catch(Exception e)  {
               throw e;
            } finally {
                oos.close();
                ois.close();
            }
    }
}
