package oracle.sysman.eml.gensvc.view.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.chronos.data.TableDescriptor;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcHomeData;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * Table descriptor for the service home alerts segment. Rows come from GenSvcHomeData alerts,
 * filtered by severity when a drilldown filter is set, and the column layout is fixed at five
 * entries.
 */
public class GenSvcHomeAlertsViewBean extends TableDescriptor
{
	//this bean has two states, normal and drilldown.  Optional parameters
	//guide flow.  drilldown involves one key parameter of the guy you're drilling down to!
	private String targetName, targetType;
	private GenSvcHomeData data_bean;
	private HttpServletRequest m_request;
	private String m_tableID;
	private String m_ctxPath;
	private ResourceBundle gensvcRB, mntrRB;

	public static String TESTS_CHOICE_BOX = "TESTS_CHOICE_BOX";
	public static String MTR_ERR_IMAGE = "MTR_ERR_IMAGE";
	public static String METRIC_ERROR_COUNT = "METRIC_ERROR_COUNT";
	public static String METRIC_ERROR_COUNT_LINK = "METRIC_ERROR_COUNT_LINK";
	public static String SHOW_MTR_ERR = "SHOW_MTR_ERR";
	
	
	/**
	 * Rebuilt by getDefaultChoices on construction and on every getData call, which also rebuilds
	 * hdrMap.
	 */
	private ArrayList testTypeChoices = null;
	private String selectedValue;

	private String header;
	private HashMap hdrMap;
	private TableUtils table;
	private String[] colLabels;

	/**
	 * Any value other than -1 puts the bean in drilldown mode.
	 */
	private int severityFilter = -1;  // - 1 means there is no severity filter.
	private String lastUpdateTime = null; // time string when last time grabAlerts is called
	private String refreshImage = null; // Image used for the refresh link
	
	public GenSvcHomeAlertsViewBean(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		m_request = request;
		targetName = request.getParameter("target");				
		targetType = request.getParameter("type");
		//load the resource bundle
		Locale locale = NLSUtil.getClientLocale(request);
		gensvcRB = ResourceBundle.getBundle (GensvcResourceBundle.class.getName (), locale);
		mntrRB = ResourceBundle.getBundle (MntrResourceBundle.class.getName (), locale);

		//calls the actual generation of the test choice box
		testTypeChoices = getDefaultChoices();
		// Must be a key that getDefaultChoices puts in hdrMap, or prepareData leaves the header
		// null.
		setSelectedValue("ALL");
		refreshImage = HomeUtil.getContextPath(request, "images/refresh.gif");				
	}

	public boolean getIsDrilldown()
	{
		return (severityFilter != -1);
	}

	public boolean getIsNotDrilldown()
	{
		return (severityFilter == -1);
	}
		
	public String getHeader() 
	{
		return header; 
	}

	/**
	 * Returns null rather than an empty array when there is no data bean, no alerts, or no alert
	 * matching the severity filter.
	 */
	public Object[][] getData()
	{
		if (data_bean == null)
			return null;

		//refresh test type list
		testTypeChoices = getDefaultChoices();
		
		//get raw data from database, translate it to an array/vector of objects
		//that the table bean knows how to handle.  if need be, setup URLs.
		ArrayList alerts = data_bean.getAlerts();
		if (alerts == null || alerts.size() == 0)
			return null;

		// Check if there is a severity value filtering.
		// If there is, then only get alerts with the filtering value
		boolean checkSeverity = (severityFilter != -1) ? true : false;
			
		//we're going to filter them so I need a size-agnostic interim collection
		ArrayList actualList = new ArrayList();
		
		for (int i = 0; i < alerts.size(); i++) 
		{
			GenSvcHomeData.Alert currAlert = (GenSvcHomeData.Alert) alerts.get(i);
			
			if ((checkSeverity == false) || (currAlert.severity_code == severityFilter))
			{
				// The five slots must line up with getColTypes, getColLabels, getColWidths and
				// getShowHideCols.
				Object[] alertInfo = new Object[5];
				
				// Target/Test name link
				DictionaryData firstCol = new DictionaryData();
				firstCol.put("DATA",currAlert.subjectName);
				firstCol.put("DESC",currAlert.subjectName);

				// Target/Test type link
				DictionaryData secondCol = new DictionaryData();
				
				// This map serves as the target homepage query first and is then extended with the
				// alert details parameters, so the target link is built before the extra keys are
				// added.
				HashMap targetMap = new HashMap();
				targetMap.put("target", currAlert.subjectName);
				targetMap.put("type", currAlert.subjectType);
				
				// Test selections label the second column with the test type and link the name to
				// the transaction homepage. Other selections use the target type label and target
				// homepage.
				if (isTestTable() == true)
				{
					String localizedTestType = MetadataUtil.getNLSTestType(m_request,targetType,currAlert.subjectType);
					secondCol.put("DATA", localizedTestType);
					secondCol.put("DESC", localizedTestType);
					
					// Set Target name link for a test.
					HashMap testLinkProps = new HashMap();
					GenSvcUtil.prepareDefaultProperties(m_request,testLinkProps);
					testLinkProps.put("txnId",currAlert.subjectGuid);
					testLinkProps.put("txnName",currAlert.subjectName);
					testLinkProps.put("txnType",currAlert.subjectType);
					
					String testDest = HomeUtil.getDestination(m_request, "monitoring/website/txn/txnHomepage", null, testLinkProps);
					firstCol.put("DEST",testDest);
				}
				else
				{
					String localType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request,currAlert.subjectType);
					secondCol.put("DATA", localType);
					secondCol.put("DESC", localType);

					// Set Target name link for a target.
					String dest = IntegrationManager.getTargetHomepageURL(m_request.getSession().getServletContext(), m_request, currAlert.subjectType, targetMap);
					firstCol.put("DEST",dest);
				}
				
				// Message link
				DictionaryData fifthColumn = new DictionaryData();
				
				String message = TargetMetricUtil.getLocalizedSeverityMessage(m_request, currAlert.subjectType, currAlert.message,
				currAlert.message_nls, currAlert.message_params);

				fifthColumn.put("DATA",message);

				GenSvcUtil.prepareDefaultProperties(m_request,targetMap);
				targetMap.put("severityGuid", currAlert.severity_guid);
				if (m_request.getParameter("ctxType")!=null)
					targetMap.put("ctxType", m_request.getParameter("ctxType"));
				if(m_request.getAttribute("pageName")!=null)
					targetMap.put("pageName", m_request.getAttribute("pageName"));
				if(m_request.getParameter(TESTS_CHOICE_BOX)!=null)
					targetMap.put(TESTS_CHOICE_BOX, m_request.getParameter(TESTS_CHOICE_BOX));
				String dest = HomeUtil.getDestination(m_request, "monitoring/alertDetails", targetMap, null);
				fifthColumn.put("DEST",dest);
				
				
				alertInfo[0] = firstCol;
				alertInfo[1] = secondCol;
				// Severity is kept as a number so the table sorts and renders it with column type
				// 6.
				alertInfo[2] = new Integer(currAlert.severity_code);
				alertInfo[3] = currAlert.triggered_date;
				alertInfo[4] = fifthColumn;
				actualList.add(alertInfo);
			}
		}
		
		// If size == 0, there is an alert, but the alert's severity is not the one we need.
		if (actualList.size() == 0)
		{
			return null;
		}
		else
		{
			// The array is sized exactly, so toArray fills it without allocating a new one.
			Object[][] retThis = new Object[actualList.size()][5];
			actualList.toArray(retThis);
			return retThis;
		}
	}

	public int[] getColTypes()
	{
		// Column type codes follow the slot order in getData, with the date column at index 3.
		int[] typeArray = {0, 0, 6, 3, 0};
		return typeArray;
	}

	public String[] getColLabels()
	{
		return colLabels;
	}

	public int getDefaultSortingIdx()
	{
		// The date triggered column
		return 3;
	}
		
	public boolean isAscendSort()
	{
		// By default, descending order
		return false;
	}
		 
	public String getContextPath()
	{
		return m_ctxPath;
	}

	public String getAlternateText()
	{
		return mntrRB.getString("NO_ALERTS_ALT");
	}

	public String getWidth()
	{
		return "100%";
	}

	public Locale getLocale()
	{
		return NLSUtil.getClientLocale(m_request);
	}

	public String getTableID()
	{
		return m_tableID;
	}

	public String[] getColWidths()
	{
		String[] widths = new String[5]; 
		widths[0] = null; 
		widths[1] = null; 
		widths[2] = null; 
		widths[3] = null;
		widths[4] = "60%";
		return widths;
	}
	
	/**
	 * In drilldown every row has the same severity, so the severity column is hidden.
	 */
	public boolean[] getShowHideCols()
	{
		if (getIsDrilldown())
		{
			boolean[] showHide = new boolean[5];
			showHide[0] = true;showHide[1] = true;showHide[2] = false;showHide[3] = true;showHide[4] = true;
			return showHide;
		}
		else
		{
			return super.getShowHideCols();
		}
	}
	public UINode getTableBean()
	{
		if (table != null)
			return table.getTableBean();
		else
			return null;
	}

	public TableUtils getTable()
	{
		return table;
	}
	
	public void setDataBean(GenSvcHomeData d)
	{
		data_bean = d;
	}

    private boolean isTestTable()
    {
		// Throws if selectedValue is null, so setSelectedValue must never be given null.
		return ((selectedValue.equals("KEY_TEST_ALERTS")) || (selectedValue.equals("ALL_TEST_ALERTS")));
	}
	
	/**
	 * Per-request setup: it reloads the bundles for the client locale, sets labels, the header and
	 * table id, then loads alerts only if no data bean was injected.
	 */
	public void prepareData(PageSegmentContext psc, OracleConnection conn) throws GenSvcException
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		Locale locale = NLSUtil.getClientLocale(request);
		gensvcRB = ResourceBundle.getBundle (GensvcResourceBundle.class.getName (), locale);
		mntrRB = ResourceBundle.getBundle (MntrResourceBundle.class.getName (), locale);
    	
        if (isTestTable())
		{
							colLabels = new String[] { gensvcRB.getString("TEST"), gensvcRB.getString("TEST_TYPE"),  mntrRB.getString("SEVERITY"), mntrRB.getString("ALERT_TRIGGERED"), mntrRB.getString("MESSAGE") };
		}
		else
		{
			colLabels = new String[] { mntrRB.getString("TARGET_NAME"), mntrRB.getString("TARGET_TYPE"), mntrRB.getString("SEVERITY"), mntrRB.getString("ALERT_TRIGGERED"), mntrRB.getString("MESSAGE") };
		}
		
		m_request = request;
		m_ctxPath = request.getContextPath();
		// Example: segment type "X" and instance "1" give table id "X1TABLE".
		m_tableID = psc.getPageSegmentType() + psc.getPageSegmentInstanceName () + "TABLE";

		// hdrMap must already be built by the constructor for this lookup; an unknown selection
		// yields a null header.
		header = (String) hdrMap.get(selectedValue);
		
		// If there is a severity filter, append it to the header
		if (getIsDrilldown()) {
			// Runs before the target checks, so the header is set even when the method throws.
			header += " : " + MetricUtil.getSeverityLabel(request, severityFilter);
		}
		//ensure we have a target
		if (targetName == null)
			throw new GenSvcException(2);
		if (targetType == null)
			throw new GenSvcException(3);

		if (data_bean == null)
		{
			data_bean = new GenSvcHomeData(targetName, targetType);
			data_bean.grabAlerts(conn, selectedValue);
			// The last update time only changes when alerts are actually fetched here.
			setLastUpdateTime (GenSvcUtil.getTimestampInTargetTZ (request,null)); 
		}
		//crank out the table bean
		if (table == null)
			table = new TableUtils();
				
		// Needs colLabels, m_tableID and data_bean set above, since the table reads them back from
		// this bean.
		table.prepTableData(this);			
		        
		/* check for metric errors, and if any show them */
		if (data_bean.getNumberOfMetricErrors() != 0 && !getIsDrilldown())
		{
			request.setAttribute(SHOW_MTR_ERR, true);
			request.setAttribute(METRIC_ERROR_COUNT, new Integer(data_bean.getNumberOfMetricErrors()));
			HashMap props = new HashMap (3);
			GenSvcUtil.prepareDefaultProperties(request,props);
			request.setAttribute(MTR_ERR_IMAGE, HomeUtil.getContextPath(request,"images/collectionError.gif")); 
			request.setAttribute(METRIC_ERROR_COUNT_LINK, HomeUtil.getDestination(request,"target/targetMetricErrors", props,null));
		}
        else
		{
			request.setAttribute(SHOW_MTR_ERR, false);
		}		
	}

	public String getSelectedValue()
	{
		return selectedValue;
	}
	
	public void setSelectedValue(String selection)
	{
		selectedValue = selection;
	}

	/**
	 * Each choice is a map holding the localized "text" and the "value" posted back. hdrMap maps
	 * the same value to the header text.
	 */
	private ArrayList getDefaultChoices() 
	{
		//really, this is just a list of hashmaps that hold the nls string
		//and the value of the element to be used in the jsp.
		ArrayList list = new ArrayList();
		//hdrMap is the hashmap that contains the table header as we were to filter on a test 
		hdrMap = new HashMap();
		
		HashMap map = new HashMap();      
		String text = gensvcRB.getString("ALL_SERVICE_ALERTS");
		map.put("text", text);
		map.put("value", "ALL");
		hdrMap.put("ALL", text);
		list.add(map);

		map = new HashMap();      
		text = gensvcRB.getString("PERFORMANCE_ALERTS");
		map.put("text", text);
		map.put("value", "Performance");
		hdrMap.put("Performance", text);
		list.add(map);

		map = new HashMap();      
		text = gensvcRB.getString("USAGE_ALERTS");
		map.put("text", text);
		map.put("value", "Usage");
		hdrMap.put("Usage", text);
		list.add(map);

		map = new HashMap();      
		text = gensvcRB.getString("BUSINESS_ALERTS");
		map.put("text", text);
		map.put("value", "Business");
		// The header entry is always kept, so a posted Business selection still gets a header when
		// the choice is not listed.
		hdrMap.put("Business", text);
		// Only add to the list if there is a business test 
		if (Boolean.TRUE.equals(m_request.getAttribute("hasBusiness")))
			list.add(map);

		map = new HashMap();      
		text = gensvcRB.getString("KEY_TEST_ALERTS");
		map.put("text", text);
		map.put("value", "KEY_TEST_ALERTS");
		hdrMap.put("KEY_TEST_ALERTS", text);
		list.add(map);
		
		map = new HashMap();      
		text = gensvcRB.getString("ALL_TEST_ALERTS");
		map.put("text", text);
		map.put("value", "ALL_TEST_ALERTS");
		hdrMap.put("ALL_TEST_ALERTS", text);
		list.add(map);

		map = new HashMap();      
		text = gensvcRB.getString("SYSTEM_ALERTS");
		map.put("text", text);
		map.put("value", "SYSTEM_ALERTS");
		hdrMap.put("SYSTEM_ALERTS", text);
		list.add(map);

		return list;
	}

	public ArrayList getChoices()
	{
		return testTypeChoices;
	}

	public void setRequest(HttpServletRequest m_request)
	{
		this.m_request = m_request;
	}
	
    public void setSeverityFilter(int severityFilter)
	{
		this.severityFilter = severityFilter; 
    }

	public int getSeverityFilter()
	{
		return severityFilter;
	}
	
    public void setLastUpdateTime(String lastUpdTime)
	{
		lastUpdateTime = lastUpdTime; 
    }

	public String getLastUpdateTime()
	{
		return lastUpdateTime;
	}
	
	public String getRefreshImage()
	{
		return refreshImage;
	}
    
	public String getSummaryText()
	{
		return getHeader();
	}
	
}
