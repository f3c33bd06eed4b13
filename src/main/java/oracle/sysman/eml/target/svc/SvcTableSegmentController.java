package oracle.sysman.eml.target.svc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.PolicyViolationComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The SvcTableSegmentController is responsible for querying for the Service data and inserting the
 * results in the data tag .jsp segment. It prepares the data when first loading it and then it resorts
 * when the sort event is not null and navigates through the display window when the navigation is invoked.
 */
public class SvcTableSegmentController extends PageSegmentHandler
{
	/**
	 * Log4j category
	 */
	private static final Category m_log = Category.getInstance(SvcTableSegmentController.class);

	/**
	 * Table Header data value used in the segment
	 */
	public static final String TABLE_HEADER_DATA = "tableHeaderData";

	/**
	 * Avail_column value used in this class
	 */
	private static final String AVAIL_COLUMN = "availability";

	/**
	 * Target name data attribute used in this class
	 */
	private static final String TARGET_NAME_DATA_ATTR  = "targetNameData";

	/**
	 * Target name Display data attribute used in this class
	 */
	private static final String TARGET_NAME_DISP_DATA_ATTR = "displayNameData";

	/**
	 * Target guid data attribute used in this class
	 */
	private static final String TARGET_GUID_DATA_ATTR  = "targetGUIDData";

	/**
	 * Target type data attribute used in this class
	 */
	private static final String TARGET_TYPE_DATA_ATTR  = "targetTypeData";

	/**
	 * Target type Display data attribute used in this class
	 */
	private static final String TARGET_TYPE_DISP_DATA_ATTR = "typeDisplayNameData";


	/**
	 * Prepare Data method called by the service segment
	 * @param psc PageSegmentContext
	 * @return instance of PageForward representing the page wrapper and data tag .jsp wrapped together
	 */
	@Override
	protected PageForward prepareData(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		if (targetName == null || targetType == null)
		{
			throw new IllegalArgumentException("svc segment: " +
							    "targetname and targettype parameters must be present in request.");
		}

		SvcTableSegmentBean svcTableBean = getSvcTableData(psc.getHttpServletRequest());

		NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		if ( (svcTableBean == null) && m_log.isDebugEnabled() )
		{
			m_log.debug("services: svcTableBean is unexpectedly null");
		}

		ResourceBundle prefRB = NLSUtil.getBundle(PrefMsg.class.getName(), request);
		String segHeader = prefRB.getString("Services");
		psc.setAttribute("header", segHeader);        

		// svcTableBean is used here even when it was null above, which only gets logged.
		Map[] tableData = svcTableBean.getTableData();

		/* create list that manages stateful data */
		GenDataObjectList svcList = new GenDataObjectList(true);

		if (svcTableBean.isMaxRowsExceeded())
		{
			psc.setAttribute("svcTableMessage", SearchUtil.getMaxRowsExceededMsg(context, request, null));
			psc.setAttribute("svcTableMessageType", "warning");
			psc.setAttribute("renderMessage",Boolean.TRUE);
		}
		else
			psc.setAttribute("renderMessage", Boolean.FALSE);
    
		boolean showAll = false;
		int navValue = svcTableBean.getNavValue();

		int start;
		// A nav value of -1 comes from the "all" goto event and means every row is shown, starting
		// at the first.
		if (navValue == -1)
		{
			showAll = true;
			start = 1;
		}
		else
			start = navValue;

		int listMaxSize = tableData.length;

		// The nav value is 1-based while the list start is 0-based, so 1 becomes 0 and 11 becomes
		// 10.
		svcList.setStart(start - 1);

		// Each cached row is copied into a fresh DictionaryData, so adding the style entries never
		// changes the cached maps.
		for (int i=0; i < listMaxSize; i++)
		{
			DictionaryData oneRow = new DictionaryData();
            		
			// Every value in a row map is cast to String, so getSvcTableData must store counts and
			// status codes as strings.
			Iterator iter = tableData[i].entrySet().iterator();
			while (iter.hasNext())
			{	
				Map.Entry entry = (Map.Entry)iter.next();
				String key = (String)entry.getKey();
				String val = (String)entry.getValue();
				oneRow.put(key,val);
			}
              
			/* add the warning, critical and information styles */
			oneRow.put("criticalStyle", getCriticalStyle());
			oneRow.put("warningStyle" , getWarningStyle() );
			oneRow.put("informationStyle",getInformationStyle());

			// add a row to genDataObjLIst
			svcList.addItem(oneRow);
		}

		Vector memberColumnInfo = svcTableBean.getColumnInfo();

		int numColumns = memberColumnInfo.size();

		ColumnInfo[] columnInfoArray = new ColumnInfo[numColumns];

		// Columns stay in the order built in getSvcTableData, which is also the order of the six
		// format entries below.
		for(int i = 0; i < numColumns; i++)
		{
			ColumnInfo columnInfo = (ColumnInfo)memberColumnInfo.elementAt(i);
       	     
			columnInfoArray[i] = columnInfo;
		}
		
		svcList.setColumnInfo(columnInfoArray);

		//set the No Data message
		String altText = mntrRB.getString("NO_DATA");             

		int sortColumnIndex = svcTableBean.getSortColumnIndex(); 
		boolean sortAscending = svcTableBean.isSortAscending(); 

		// The sort runs on every render, so a sort choice kept in the cached bean carries over to
		// later page loads.
		svcList.sort(sortColumnIndex, sortAscending);
		psc.setAttribute("svcList", svcList);

		//check if the full list has to be displayed
		if (showAll)
			svcList.setShowAll(true);

		// set the sizes
		psc.setAttribute("blockSize", new Integer(svcList.getBlockSize()));
		psc.setAttribute("listMaxSize", new Integer(listMaxSize));
       	 
		//set the navigation value to that current in the memorylist
		psc.setAttribute("value", new Integer(svcList.getStart()));
			
		// Set the table format for the row banding feature
		psc.setAttribute("tableFormat", TableStyle.getRowBandingFormat());

		psc.setAttribute("alter", altText);

		psc.setAttribute("columnHeader", svcList.getColumnData());

		// One format per column, in the same order as the column info: name, type, availability,
		// performance alerts, usage alerts, policy violations.
		GenDataObjectList columnFormats = new GenDataObjectList(false);

		DictionaryData column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		column.put("width", "10%");
		columnFormats.addItem(column);  // Target name

		column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		column.put("width", "10%");
		column.put("cellNoWrapFormat", Boolean.TRUE);
		columnFormats.addItem(column);  // Target Type

		column = new DictionaryData();
		column.put("columnDataFormat", "iconButtonFormat");
		column.put("width", "10%");
		column.put("cellNoWrapFormat", Boolean.TRUE);
		columnFormats.addItem(column);  // Avail

		column = new DictionaryData();
		column.put("columnDataFormat", "numberFormat");
		column.put("width", "10%");
		columnFormats.addItem(column);  // Perf Alerts

		column = new DictionaryData();
		column.put("columnDataFormat", "numberFormat");
		column.put("width", "10%");
		columnFormats.addItem(column);  // Usage Alerts

		column = new DictionaryData();
		column.put("columnDataFormat", "numberFormat");
		column.put("width", "10%");
		columnFormats.addItem(column);  // Policy Violations

		psc.setAttribute("columnFormats", columnFormats);

		CacheManager cacheMgr = (CacheManager)
												ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

		// The bean is cached again so the page state stays under the key built from the request's
		// target type and name.
		String CACHE_KEY = getCacheKey(targetType, targetName);
		cacheMgr.setCachedObject(session, CACHE_KEY, svcTableBean);

		psc.setFileName("/target/svc/svcTableSegment.jsp");
		return super.prepareData(psc);
	}

	/**
	 * Handles user events from the segment.
	 * @param psc PageSegmentContext
	 * @return PageForward created in the super class
	 */
	@Override
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		String event = request.getParameter("event");

		// Without an event parameter nothing is handled and the superclass handler is not called.
		if (event == null) return null;

		// Dropping the cached bean makes the next getSvcTableData call query the repository again;
		// the source check below still runs for this event.
		if ("Refresh".equals(event))
		{
			// refresh event occured so just remove the cache
			String targetName = request.getParameter("target");
			String targetType = request.getParameter("type");
			String CACHE_KEY = getCacheKey(targetType, targetName);

			CacheManager cacheMgr = (CacheManager)
												ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			cacheMgr.removeCachedObject(session, CACHE_KEY);
		}

		String eventSource = request.getParameter("source");
		if ( (eventSource !=null ) && (eventSource.equals("svcTable")) )
		{
		            
      			String value = request.getParameter("value");

          	// update any state data in session if needed
			String targetName = request.getParameter("target");
			String targetType = request.getParameter("type");
          		
			CacheManager cacheMgr = (CacheManager)                        
																			ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");  

			String CACHE_KEY = getCacheKey(targetType, targetName);    		

			// On a cache miss this queries again and caches the result before the event is
			// applied.
			SvcTableSegmentBean svcTableBean = getSvcTableData(request);

			if(svcTableBean != null)
			{
			  	if ("goto".equals(event))
				{
					// "all" maps to -1, which prepareData treats as show all rows.
					if ("all".equals(value))
						svcTableBean.setNavValue(-1);
					else
					{
						try
						{
							svcTableBean.setNavValue(Integer.parseInt(value));
						}
						catch (NumberFormatException e)
						{
							m_log.error("svcTable: exception in tableStartValue navigation");
							// A nav value that is not a number falls back to the first row.
							svcTableBean.setNavValue(1);
						}
					}
				}

				if ("sort".equals(event))
				{
					try
					{
						svcTableBean.setSortColumnIndex(Integer.parseInt(value));
					}
					catch (NumberFormatException e)
					{
						// A sort value that is not a number falls back to the first column.
						svcTableBean.setSortColumnIndex(0);
						m_log.error("svc: sortvalue not a number");
					}
					String state = request.getParameter("state");
					// The requested direction is the reverse of the current state: a column shown
					// ascending is sorted descending next, and anything else is sorted ascending.
					if ("ascending".equals(state))
						svcTableBean.setSortAscending(false);
					else
						svcTableBean.setSortAscending(true);
				}
				// The changed bean is stored again under the same key so prepareData picks up the
				// new nav and sort values.
				cacheMgr.setCachedObject(session, CACHE_KEY, svcTableBean);
			}
		}
		return super.handleEvent(psc);
	}


	/**
	 * Returns the services table data for the requested target from the cache, or
	 * queries it from the repository and caches it when not yet cached.
	 * @param request the current request
	 * @return SvcTableSegmentBean holding the data to pass to the jsp
	 */
	private static SvcTableSegmentBean getSvcTableData(HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");            
            
		String CACHE_KEY = getCacheKey(targetType, targetName);

		CacheManager cacheMgr = (CacheManager)
												ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");                                            			

		SvcTableSegmentBean svcTableBean = 
															(SvcTableSegmentBean)cacheMgr.getCachedObject(session, CACHE_KEY);
            
		// A cached bean is returned as is, so table data, sort column and nav value survive
		// between requests until a Refresh event removes it.
		if (svcTableBean != null)
			return svcTableBean;

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet svcCur = null;
		String errMsg = null;

		GenDataObjectList svcList = new GenDataObjectList();

		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		ArrayList svcTableData = new ArrayList();

		// Maximum number of rows to read from the cursor
		int maxRows = SearchUtil.getMaxNumRows(context);

		svcTableBean = new SvcTableSegmentBean();
	
		try
		{
			ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

			conn = (OracleConnection)connSrv.getConnection(request);

			// The procedure takes the target name and type as inputs and returns the services as a
			// REF CURSOR in the third parameter.
			stmt = (OracleCallableStatement) conn.prepareCall("begin " +
															  "em_aggsvc_ui.get_services_for_system(?,?,?); end;");
			stmt.clearParameters();
			stmt.setString(1,targetName);
			stmt.setString(2,targetType);
			stmt.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
			stmt.execute();

			// get the result set contaning all the services
			svcCur = (ResultSet)stmt.getCursor(3);
            
			// A null cursor leaves the table empty with no error message set.
			if (svcCur != null)
			{
                //Find all the columns in the result set and reuse those values
                int targetNameIdx = svcCur.findColumn("target_name");
                int targetTypeIdx = svcCur.findColumn("target_type");
                int displayNameIdx = svcCur.findColumn("display_name");
                int typeDisplayNameIdx = svcCur.findColumn("type_display_name");
       			int currentStatusIdx = svcCur.findColumn("cur_status");

   				//Alerts
   				int perf_warningIdx = -1;
   				int perf_criticalIdx = -1;
   				int usage_warningIdx = -1;
   				int usage_criticalIdx = -1;
      			int policyInformationIdx = -1;
   				int policyWarningIdx = -1;
   				int policyCriticalIdx = -1;

 				perf_warningIdx = svcCur.findColumn("perf_warning_count");
 				perf_criticalIdx = svcCur.findColumn("perf_critical_count");

 				usage_warningIdx = svcCur.findColumn("usage_warning_count");
 				usage_criticalIdx = svcCur.findColumn("usage_critical_count");

 				policyInformationIdx = svcCur.findColumn("policy_information_count");
 				policyWarningIdx = svcCur.findColumn("policy_warning_count");
 				policyCriticalIdx = svcCur.findColumn("policy_critical_count");

 				int hasMemberStatusIdx = -1;


				String serviceName;
				String serviceType;
				String displayName;
				String typeDisplayName;

   				int perfWarning = 0;
   				int perfCritical = 0;
   				int usageWarning = 0;
   				int usageCritical = 0;
   				int policyInformation = 0;
   				int policyWarning = 0;
   				int policyCritical = 0;
				// overall status
				int currentStatus = 0;
                // member status flag
				int hasMemberStatus = 0;

				int numRecords = 0;
				// The order of this condition matters: next() runs first, so numRecords counts
				// only rows that exist; with maxRows 50, rows 1 to 50 are kept and the loop stops
				// on the 51st without adding it.
				while (svcCur.next() && (++numRecords <= maxRows))
				{
					// Go through each row of data
					serviceName = svcCur.getString(targetNameIdx);
					serviceType = svcCur.getString(targetTypeIdx);
					displayName = svcCur.getString(displayNameIdx);

					// Get the translated Target Type Name
					String typeDisplay =
																	TargetMetricUtil.getLocalizedTargetTypeLabel(request, serviceType);

					// If couldn't get a value, use the value from the cursor
					typeDisplayName = (typeDisplay != null) ? typeDisplay : svcCur.getString(typeDisplayNameIdx);

					// if typedisplayName is null, set it to targetType
					typeDisplayName = (typeDisplayName == null) ? serviceType : typeDisplayName;

                                    
					perfWarning = svcCur.getInt(perf_warningIdx);
					perfCritical = svcCur.getInt(perf_criticalIdx);
					usageWarning = svcCur.getInt(usage_warningIdx);
					usageCritical = svcCur.getInt(usage_criticalIdx);
					policyInformation = svcCur.getInt(policyInformationIdx);
					policyWarning = svcCur.getInt(policyWarningIdx);
					policyCritical = svcCur.getInt(policyCriticalIdx);
                    
					hasMemberStatus = 0;
					
					
					Map oneRow = new HashMap();
					oneRow.put(TARGET_NAME_DATA_ATTR, serviceName);
					oneRow.put(TARGET_TYPE_DATA_ATTR, serviceType);
			    oneRow.put(TARGET_NAME_DISP_DATA_ATTR, displayName);
			    oneRow.put(TARGET_TYPE_DISP_DATA_ATTR, typeDisplayName);
			    oneRow.put("targetName", displayName);
			    oneRow.put("typeName", typeDisplayName);
                    
					// adding status info
					currentStatus = svcCur.getInt(currentStatusIdx);
					oneRow.put("currentStatusCode",(currentStatus+""));
                             
					// build up the destination url lists
					HashMap availURLMap = new HashMap();
					availURLMap.put("target", serviceName);
					availURLMap.put("type", serviceType);
					availURLMap.put("timePeriod", "byDay");
					IntegrationManager im = IntegrationManager.getInstance(context);
					URLGenerator availPageURLG = im.getPageURLGenerator(context,
                                                                          request,
                                                                          "AVAILABILITY", availURLMap);

                    
					HashMap urlMap = new HashMap();
					urlMap.put("target", serviceName);
					urlMap.put("type", serviceType);
					String dest = IntegrationManager.getTargetHomepageURL(context, request, serviceType, urlMap);
					if (dest != null)
						oneRow.put("targetNamedestination", dest);
					String availDest = availPageURLG.getURL(context,
                                                              request,
                                                              availURLMap);

				  oneRow.put("currentStatusSrc",
																							MetricUtil.getAvailClickableShortIconDest(request, currentStatus));                    
					oneRow.put("availDest", availDest);
					oneRow.put("availShortDesc",MetricUtil.getAvailabilityLabel(request, currentStatus));
                    
					// adding alert data
				    oneRow.put("perfWarningCountNameKey", perfWarning+"");
					oneRow.put("perfCriticalCountNameKey",perfCritical+"");
					oneRow.put("usageWarningCountNameKey",usageWarning+"");
					oneRow.put("usageCriticalCountNameKey",usageCritical+"");
					oneRow.put("policyInformationCountName",policyInformation+"");
					oneRow.put("policyWarningCountName",policyWarning+"");
					oneRow.put("policyCriticalCountName",policyCritical+"");
                             
					// Every row gets an empty "noData" entry.
					oneRow.put("noData", "");
                             
					svcTableData.add(oneRow);
				}
				if (numRecords > maxRows)
					svcTableBean.setMaxRowsExceeded(true);
			}
	    
		}
		catch (SQLException e)        
		{
			m_log.error("services table segment: sqlexception: " + e.getMessage() + e);
			// The SQL message goes into the localized error text, and processing goes on, so an
			// empty table is still built and cached.
			errMsg = mntrRB.getString("ERR_RETRIEVING");
			errMsg = MessageFormat.format(errMsg, new Object[] {e.getMessage()});
			svcTableBean.setErrMsg(errMsg);
		}
		finally
		{
			// Cursor, statement and connection are closed whether the query succeeded or failed.
			JDBCUtil.close(svcCur);
			JDBCUtil.close(conn,stmt);
		}

		// now add the column info for each of the types of ColumnInfos used
		Vector columnInfo = new Vector();                              
		
		// Only the name, type and performance alerts columns pass true as the last argument; the
		// others pass false.
		columnInfo.add(new ColumnInfo("targetName", mntrRB.getString("NAME"),
										                      new TargetNameComparator(),true));
		columnInfo.add(new ColumnInfo("typeName", mntrRB.getString("TYPE"),
										                      new TargetTypeComparator(),true));        
		columnInfo.add(new ColumnInfo(AVAIL_COLUMN, mntrRB.getString("STATUS"),
										                      new AvailabilityComparator(), false));
		columnInfo.add(new ColumnInfo("perfAlertsColumn", mntrRB.getString("PERF_ALERTS"),
																									new AlertComparator(),true));
		columnInfo.add(new ColumnInfo("usageAlertsColumn", mntrRB.getString("USAGE_ALERTS"),
																									new AlertComparator(), false));
		columnInfo.add(new ColumnInfo("policyName", mntrRB.getString("POLICY_VIOLATIONS"),
																									new PolicyViolationComparator(), false));
		

		// The array is built with the list's exact size, so toArray fills it and returns that
		// array.
		Map[] memTable = new Map[svcTableData.size()];
		svcTableBean.setTableData((Map [])svcTableData.toArray(memTable));
		svcTableBean.setColumnInfo(columnInfo);

		//default to sorting by the first column
		if (svcTableBean.getSortColumnIndex() == -1)
			svcTableBean.setSortColumnIndex(0);

		if (svcTableBean.getNavValue() == -1)
			svcTableBean.setNavValue(1);
		// A failed query is cached too, with its error message, until a Refresh event removes it.
		cacheMgr.setCachedObject(session,CACHE_KEY,svcTableBean);
		return svcTableBean;
	}


	/**
	 * @return CSSStyle the warning style used in the segment for warning alerts.
	 */
	private static CSSStyle getWarningStyle()
	{
		CSSStyle style = new CSSStyle();
		style.setProperty("color", "#ff9900");
		return style;
	}

	/**
	 * @return CSSStyle the critical style used in the segment for critical alerts.
	 */
	private static CSSStyle getCriticalStyle()
	{
		CSSStyle style = new CSSStyle();
		style.setProperty("color", "#ff0000");
		return style;
	}

	/**
	 * @return CSSStyle the information style used in the segment for information alerts.
	 */
	public static CSSStyle getInformationStyle()
	{
		CSSStyle style = new CSSStyle();
		style.setProperty("color", "#6699cc");
		return style;
	}

	/**
	 * Returns the cache key under which the services table state of the given
	 * target is stored.
	 */
	private static String getCacheKey(String targetType, String targetName)
	{
		// The key joins type and name with underscores, for example type "t" and name "n" give
		// "svc_table_t_n". A null parameter becomes the text "null".
		return "svc_table" +"_"+ targetType +"_" + targetName;
	}
}
