package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricThresholdsDataObject implements Constants {

	private static final Category m_log = Category
			.getInstance(MetricThresholdsDataObject.class);

	/**
	 * Logs every collection, metric, condition and key column at debug level and changes nothing.
	 * A null collection ends at once, and a metric with no conditions is skipped.
	 */
	public static void printTargetCollectionContents(TargetCollection targetCollection) {

		if (targetCollection == null) {
			if (m_log.isDebugEnabled())
				m_log.debug("targetCollection == null, so returning ...");
			return;
		}

		Enumeration collections = targetCollection.getCollections();

		while (collections != null && collections.hasMoreElements()) {
			CollectionItem collectionItem = (CollectionItem) collections
					.nextElement();
			String collName = collectionItem.getCollName();
			if (m_log.isDebugEnabled())
				m_log.debug("found collection item: " + collName);
			Enumeration metricColls = collectionItem.getMetricCollsEn();

			while (metricColls != null && metricColls.hasMoreElements()) {
				MetricColl metricColl = (MetricColl) metricColls.nextElement();
				String metricName = metricColl.getMetricName();
				if (m_log.isDebugEnabled())
					m_log.debug("found metric collection: " + metricName);
				Vector conditions = metricColl.getConditions();

				if (conditions == null) {
					if (m_log.isDebugEnabled())
						m_log.debug("no conditions found for: " + collName
								+ " - " + metricName + ", so continuing ...");
					continue;
				}

				for (int i = 0; i < conditions.size(); i++) {
					Condition condition = (Condition) conditions.elementAt(i);
					String fixitJob = "";
					FixitJob fJob = condition.getFixitJob();
					if (fJob != null) {
						Enumeration properties = fJob.getProperties();
						while (properties != null
								&& properties.hasMoreElements()) {
							Property property = (Property) properties
									.nextElement();
							// Only the last property's contents are kept, so a fixit job with
							// several properties is logged with its final one.
							fixitJob = property.getContents();
						}
					}
					if (m_log.isDebugEnabled())
						m_log.debug("found condition: "
								+ condition.getColumnName() + " - "
								+ condition.getWarning() + " - "
								+ condition.getCritical() + " - "
								+ condition.getOperator() + " - "
								+ condition.getOccurrence() + " - "
								+ condition.getMessage() + " - " + fixitJob);
					Vector keyColumns = condition.getKeyColumns();

					if (keyColumns == null) {
						if (m_log.isDebugEnabled())
							m_log.debug("no key column objects for this condition ...");
					} else {
						for (int j = 0; j < keyColumns.size(); j++) {
							KeyColumn keyColumn = (KeyColumn) keyColumns
									.elementAt(j);
							if (m_log.isDebugEnabled())
								m_log.debug("found key column: "
										+ keyColumn.getName() + " - "
										+ keyColumn.getValue());
						}
					}
				}
			}
		}
	}

	/**
	 * Maps the page name to a help topic. A page not listed here passes a null topic.
	 */
	private static void setupHelp(BajaContext context, Page page) {
		String helpID = null;
		String curPageName = page.getName();
		if (curPageName.equals("monitoring/manageMetrics")) {
			helpID = "alert_cs_manage_metrics_page";
		} else if (curPageName.equals("monitoring/editMetricThresholds")) {
			helpID = "alert_cs_edit_metric_thresholds_page";
		} else if (curPageName
				.equals("monitoring/editKeyColumn")) {
			helpID = "alert_cs_manage_metric_indexes_page";
		} else if (curPageName
				.equals("monitoring/rearrangeKeyColumns")) {
			helpID = "alert_cs_reorder_metric_indexes_page";
		} else if (curPageName
				.equals("monitoring/copyMetricThresholds")) {
			helpID = "alert_cs_copy_metric_thresholds_page";
		} else if (curPageName
				.equals("monitoring/copyMetricThresholdsConf")) {
			helpID = "alert_cs_copy_metric_thresholds_confirmation_page";
		} else if (curPageName.equals("monitoring/targetBaselines")) {
			helpID = "alert_cs_use_baseline_page";
		} else if (curPageName
				.equals("monitoring/editAvailResponseAction")) {
			helpID = "alert_cs_response_to_target_down_page";
		} else if (curPageName.equals("monitoring/selectTarget")) {
			helpID = "alert_cs_select_target_page";
		}
		Help.setHelpTopic(context, helpID);
	}
	
	/**
	 * Populate the data dictionary for table data
	 */
	public static DataObject getTargetListData(RenderingContext context, String namespaceURI, String name){
		// Builds one row per target of the session's target type, keyed "targetName". The cached
		// copy is keyed by page name.
		ArrayMap oneRow = null;
		BajaContext bajaContext = oracle.cabo.servlet.ui.BajaRenderingContext.getBajaContext(context);
		DictionaryData rowData = null;
		DictionaryData data = new DictionaryData();
		Exception ex = null;
		
		GenDataObjectList list = new GenDataObjectList(true);

		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession session = bajaContext.getServletRequest().getSession();
		Page page = BajaRenderingContext.getPage(context);

		oracle.sysman.emSDK.svc.cache.CacheManager cacheMgr = (oracle.sysman.emSDK.svc.cache.CacheManager) oracle.sysman.emSDK.svc.ServiceUtil
		  .getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		  
		DictionaryData cachedData = (DictionaryData) cacheMgr.getCachedObject(session, page.getName());
		String searchClause = "";
		
		String targetName = (String)session.getAttribute("target");
		String targetType = (String)session.getAttribute("type");
		
		//Check to see: If searchString has been entered or not.
		String targetEntered = page.getProperty("targetEntered");
		if (targetEntered != null && targetEntered.trim().length() > 0) {
	
		        //Create a search phrase if property was updated.
			searchClause =  " and target_name like ?";
			data.put("targetEntered",targetEntered);
		}
		
		// A cached table is returned only when no search text is set. With search text the query
		// always runs again, and the cache is not consulted.
		if (cachedData != null && searchClause.equals(""))
			return cachedData;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
				bajaContext, ConnectionService.class.getName());
		
		try {
			
			String query = "select target_name from mgmt_targets where target_type=?";
			query = query + searchClause;
			
			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			
			stmt.clearParameters();
			stmt.setString(1, targetType);
			if (searchClause.length() > 0)
				stmt.setString(2, "%" + targetEntered + "%");
		
			result = stmt.executeQuery();
			while (result.next()) {
				String availableTargetName = result.getString(result
						.findColumn("target_name"));				
				oneRow = new ArrayMap(1, 1);
				// The session's own target is left out of the list. The comparison is exact and
				// case-sensitive.
				if(!availableTargetName.equals(targetName)){
					oneRow.put("targetName", availableTargetName);
					rowData = new DictionaryData(oneRow);
					list.addItem(rowData);
				}
			}
				
				
		} catch (SQLException e) {
			// The error is kept so that a table is still returned, with node set to "errNode" and
			// no "row" entry.
			ex = e;
			m_log.error("SQLException: Unable to get list of targets from repository");
			m_log.error(e.getMessage(), e);
		} finally {
			JDBCUtil.close(stmt, result);
		}
		
		data.put("node", "okNode");
		ColumnInfo[] columnInfoArray = new ColumnInfo[1];
		// The comparator reads the same "targetName" key that each row was given above.
		NamedStringComparator m_targetComparator = new NamedStringComparator("targetName");
		    
	    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request); 
	    columnInfoArray[0] = new ColumnInfo(mntrBundle.getString("NAME"),
			m_targetComparator, true);
		  
		list.setColumnInfo(columnInfoArray);
		  
		String sortValue = page.getProperty("value");
		String sortState = page.getProperty("state");
		String tableName = page.getProperty("source");
			  
		if (sortValue != null && tableName.equals("targetSearchTable")) {
			int columnIndex = getSortColumn(sortValue);
			// The state parameter names the current order, so "ascending" gives a descending sort
			// and any other non-empty value gives an ascending one. An empty or missing state
			// leaves the direction to sort(column).
			boolean ascending = !getSortState(sortState);
			if ((sortState != null) && (!"".equals(sortState.trim())) ){
				list.sort(columnIndex, ascending);
			}
			else list.sort(columnIndex);
		} else {
			// Without a sort request from this table, rows are ordered by name, ascending.
			list.sort(0, true);
		}		  
		data.put("column", list.getColumnData());
			
		if(ex != null)
					data.put("node", "errNode");
		else {
			data.put("row", list);
		       
		      if(list.getMax() > list.getBlockSize()) {
			        data.put("blockSize", "" + list.getBlockSize());
			        data.put("minValue", "1");
			        data.put("maxValue", "" + list.getMax());
			        data.put("value",      "" + (list.getStart() + 1));
			        // The table is cached only when it spans more than one block. doGoto and
			        // doSort therefore find cached data only for paged tables, and a single-block
			        // result is queried again on every render.
			        cacheMgr.setCachedObject(session, page.getName(), data);
			    }
		}
			  
		return data;
	}
	
	private static int getSortColumn(String sortValue)
	{
		int columnIndex = 0;
		try
		  {
		    // A non-numeric or missing sort value falls back to column 0; e.g. "1" gives 1, and
		    // "x" or null gives 0.
		    columnIndex = Integer.parseInt(sortValue);
		  }
		catch (NumberFormatException e)
		  {
		    columnIndex = 0;
		  }
		return columnIndex;
	}
	
	private static boolean getSortState(String sortState)
	{
		// Only the exact string "ascending" yields true. Null, "descending" or any other text
		// yields false.
		boolean ascending = false;
		
		if (sortState == null)
		    return (false);
		  if ("ascending".equals(sortState))
		    ascending = true;
		
		return ascending;
	}
	
	public static EventResult selectTarget(BajaContext context, Page page,
			PageEvent event){
		context.getServletRequest();
		String targetName = event.getParameter("targetName");
		if(targetName == null) targetName = "";
		// A missing name is stored as empty text, which getTargetListData treats as no search.
		page.setProperty("targetEntered", targetName);
		return new EventResult(page);
	}

	public static EventResult doGoto(BajaContext context, Page page,
			PageEvent event) throws Throwable {

		EventResult result = null;
		//get the new page number from the browser
		int start = Integer.parseInt(event.getParameter("value"));
		// The page number is parsed before this try, so a missing or non-numeric value escapes as
		// NumberFormatException instead of being logged here.
		try {
			CacheManager cacheMgr = (CacheManager) oracle.sysman.emSDK.svc.ServiceUtil
					.getService(context,
							"oracle.sysman.emSDK.svc.cache.CacheManager");

			String cacheName = page.getName();
			HttpSession session = context.getServletRequest().getSession();
			DictionaryData cachedData = (DictionaryData) cacheMgr
					.getCachedObject(session, cacheName);
			if (cachedData != null) {
				 //get the list
			    GenDataObjectList list = (GenDataObjectList) cachedData.selectValue(null, "row");
			    if(list != null && start > 0) {
			    	// Browser page numbers are 1-based and the list start is 0-based. For example,
			    	// value 3 is stored as start 2 and reported back as getStart() + 1. A value of
			    	// 0 or less leaves the position unchanged.
			    	list.setStart(start - 1);
			       cachedData.put("blockSize", "" + list.getBlockSize());
			       cachedData.put("minValue", "1");
			       cachedData.put("maxValue", "" + list.getMax());
			       cachedData.put("value",    "" + (list.getStart() + 1));
			    }
			}
		} catch (Throwable t) {
			m_log.error(t.getMessage(), t);
		}

		//return the same page
		result = new EventResult(page);
		return result;
	}
	
	/**
	 * Event handler to go to different page numbers for table pagination
	 */
	public static EventResult doGoto1(BajaContext context, Page page,
			PageEvent event) throws Throwable {

		   HttpServletRequest request = context.getServletRequest();
		   
		   int start = 0;
		   String value = event.getParameter("value");
		   boolean showAll = false;
		   
		   // "all" turns piecemeal paging off and returns to the first row. A non-numeric value
		   // becomes 0, which leaves the current position alone.
		   if((value != null) && value.equals("all")) showAll = true;
		   else {
		     //get the new page number from the browser
		     try { start = Integer.parseInt(value); }
		     catch(NumberFormatException e) { start = 0; }
		
		   }

		   CacheManager cacheMgr = (CacheManager) oracle.sysman.emSDK.svc.ServiceUtil
		       .getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		     
		   context.getServletRequest().getSession();
		   String currentTargetName = page.getProperty("target");
		   String currentTargetType = page.getProperty("type");
		   // The cache entry is looked up by the page's target name and type, not by page name as
		   // in doGoto.
		   String cacheName = getCopyThresholdsPageCacheName(currentTargetName,currentTargetType);
		   HashMap cacheData = (HashMap) getCachedObject(context,cacheName);
	
		   String selected = "";
		   String radioButtonSelection = "";
		   String selectedTargetsTableLengthString = null;
		   if(cacheData != null) {
		    	GenDataObjectList list = 
		    	   (GenDataObjectList) cacheData.get("tableDataKey");
		    	if(list != null) {		    		
				        // Get the states of selected checkboxes
				        // and preserve checkbox states upon return from a pagination event
		    		selectedTargetsTableLengthString = request.getParameter("selectedTargetsTable:length");
				        int selectedInt = -1;
				        // The selected parameter carries the index of the one chosen row. Each row
				        // is reset to "false", and only the row whose index equals the last parsed
				        // index is set to "true".
				        if(selectedTargetsTableLengthString != null && selectedTargetsTableLengthString.trim().length() > 0){
				          int selectedTargetsTableLengthInt = Integer.parseInt(selectedTargetsTableLengthString);
				          for(int i=0; i<selectedTargetsTableLengthInt; i++){
				            selected=request.getParameter("selectedTargetsTable:selected:"+i);
				            radioButtonSelection = event.getParameter("selectedTargetsTable:copyOptionRadioButton:"+i);
				            DictionaryData rowData = (DictionaryData) list.getItem(i);
				            rowData.updateValue(null, "selected", "false");
				            // Preserve current selected states of radio buttons
				            if(selected != null && selected.trim().length() > 0) {
				            	selectedInt = Integer.parseInt(selected);
				            }
				            if(selectedInt == i){
				            	rowData.updateValue(null, "selected", "true");
				            }

				            // Radio value "0" sets selectCopyCommon and clears selectCopyAll, and
				            // "1" does the reverse. Any other value leaves both flags as they
				            // were.
				            if(radioButtonSelection.equals("0")){
				              rowData.updateValue(null, "selectCopyCommon", new Boolean("true"));
				              rowData.updateValue(null, "selectCopyAll", new Boolean("false"));
				            } else
				              if(radioButtonSelection.equals("1")){
				                rowData.updateValue(null, "selectCopyCommon", new Boolean("false"));
				                rowData.updateValue(null, "selectCopyAll", new Boolean("true"));
				              }
					        
				            list.setItem(rowData,i+list.getStart());
				          }

				        }
				        cacheData.put("tableDataKey",list);
				      
				        // Block metadata is refreshed only for a real page number. showAll only
				        // resets the start and paging mode.
				        if(start > 0) {
				                    list.setStart(start-1);
				            list.setPieceMeal(true);
				            cacheData.put("blockSize", list.getBlockSize() + "");
				            cacheData.put("minValue",  "1");
				            cacheData.put("maxValue",  list.getMax() + "");
				            cacheData.put("value",     list.getStart()+1 + "");
				        } else if(showAll) {
				                  list.setStart(0);
				          list.setPieceMeal(false);
				        }
				      }
		    	}
		    //return the same page
		    return new EventResult(page);
		  }
		
	public static EventResult doSort(BajaContext context, Page page,
			PageEvent event) throws Throwable {

		DictionaryData cacheData = null;
		oracle.sysman.emSDK.svc.cache.CacheManager cacheMgr = 
				(oracle.sysman.emSDK.svc.cache.CacheManager) 
				oracle.sysman.emSDK.svc.ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = context.getServletRequest().getSession();
		String sortValue = event.getParameter("value");
		String sortState = event.getParameter("state");
		String tableName = event.getParameter("source");
		boolean sortIt = false;
		
		DictionaryData cachedData = (DictionaryData) cacheMgr.getCachedObject(session, page.getName());
		
		if(cachedData != null) {
			
			int columnIndex = getSortColumn(sortValue);
			boolean ascending = !getSortState(sortState);
			GenDataObjectList list = (GenDataObjectList) cachedData.selectValue(null, "row");
			
			if( (sortState != null) && (!"".equals(sortState.trim())) ){
				list.sort(columnIndex, ascending);
			}
			else list.sort(columnIndex);		
			// After a sort the list goes back to its first block, and "value" is reset to 1 to
			// match.
			list.setStart(0);
			cachedData.put("value",    "" + (list.getStart()+1));
			cachedData.put("column", list.getColumnData());
		}
		
		else{
			// Without a cached table, the sort request is kept as page properties.
			// getTargetListData reads value, state and source on the next render, and it sorts by
			// them only when source is "targetSearchTable".
			page.setProperty("value", sortValue);
			page.setProperty("state", sortState);
			page.setProperty("source", tableName);
		}
		
		EventResult result = new EventResult(page);

		return result;
	}

	/**
	 * Event to sort the list of available targets by target name
	 */
	public static EventResult doSort1(BajaContext context, Page page,
			PageEvent event) throws Throwable {

		  String currentTargetName = page.getProperty("target");
		  String currentTargetType = page.getProperty("type");
		  String sortValue = event.getParameter("value");
		  String sortState = event.getParameter("state");
		  String cacheName = getCopyThresholdsPageCacheName(currentTargetName,currentTargetType);
		  HashMap cacheData = (HashMap) getCachedObject(context,cacheName);
		  
		  if(cacheData != null) {
		    GenDataObjectList list =
		      (GenDataObjectList) cacheData.get("tableDataKey");
		    			// Get the states of selected checkboxes
			    	// and preserve checkbox states upon return from a pagination event
			    	String selectedString = "";
			        String radioButtonSelection = "";
			        String tableLengthString = event.getParameter("selectedTargetsTable:length");
			        if(tableLengthString != null && tableLengthString.trim().length()>0){
			        	int counter = 0;
			        	int selected= -1;
			        	int tableLength = Integer.parseInt(tableLengthString);
			          // Checkbox and radio states are written into the row objects before sorting,
			          // so they move with their rows when the list is reordered.
			          for(int i=0; i<tableLength; i++){
			            selectedString = event.getParameter("selectedTargetsTable:selected:"+i);
			            radioButtonSelection = event.getParameter("selectedTargetsTable:copyOptionRadioButton:"+i);
			            //Get the current row
			            DictionaryData rowData = (DictionaryData) list.getItem(i);
			            rowData.updateValue(null, "selected", "false");
			            // Preserve current selected states of radio buttons
			            if(selectedString != null && selectedString.trim().length() > 0){
			            	selected = Integer.parseInt(selectedString);
			            	if(selected == i){
			                	rowData.updateValue(null, "selected", "true");
			            	}else{
			                	rowData.updateValue(null, "selected", "false");
			            	}
			            } else{
			            	rowData.updateValue(null, "selected", "false");
			            }
		              
			            if(radioButtonSelection.equals("0")){
			              rowData.updateValue(null, "selectCopyCommon", new Boolean("true"));
			              rowData.updateValue(null, "selectCopyAll", new Boolean("false"));
			            } else
			              if(radioButtonSelection.equals("1")){
			                rowData.updateValue(null, "selectCopyCommon", new Boolean("false"));
			                rowData.updateValue(null, "selectCopyAll", new Boolean("true"));
			              }
			          }
			          
			        }		    
		    int columnIndex = getSortColumn(sortValue);
		    boolean ascending = !getSortState(sortState);
		    if((sortState != null) && (!"".equals(sortState.trim()))){
		      list.sort(columnIndex, ascending);
		    } else list.sort(columnIndex);
		
		    // After a sort the list goes back to its first block. Paging metadata is written only
		    // when there is more than one block.
		    list.setStart(0);
		    if(list.getMax() > list.getBlockSize()) {
		      cacheData.put("blockSize", list.getBlockSize() + "");
		      cacheData.put("minValue",  "1");
		      cacheData.put("maxValue",  list.getMax() + "");
		      cacheData.put("value",     list.getStart()+1 + "");
		    }
		    cacheData.put("column", list.getColumnData());
		    cacheData.put("tableDataKey",list);
		  } //endif cacheData != null
		  else {
		    // Without a cached table, the sort request is kept as page properties for the next
		    // load. No source property is set here.
		    page.setProperty("value", sortValue);
		    page.setProperty("state", sortState);
		  }
		  
		  return doLoad(context, page, event);
	}
	
	
	/**
	 * Fill the DataDictionary for the pending changes list
	 */
	public static DataObject getPendingChangesData(RenderingContext context, String namespaceURI, String name){
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getPendingChangesData(): IN");
		BajaContext bajaContext = oracle.cabo.servlet.ui.BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		ContextUtil.getContext(page);
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
	
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		DictionaryData data = new DictionaryData();
		new GenDataObjectList(true);
		int numberOfPendingChanges = 0;

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		Exception ex = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
				bajaContext, ConnectionService.class.getName());
		try {
			String query = "begin emd_mntr_baseline.get_number_of_pending_changes(?,?,?); end; ";
			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			// The procedure's third argument is an OUT number, read back as an int.
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.execute();
			numberOfPendingChanges = stmt.getInt(3);

		} catch (SQLException e) {
			ex = e;
			m_log.error("Error while getting number of pending changes");
			m_log.error(e.getMessage(), e);
		} finally {
			JDBCUtil.close(stmt, result);
		}
		
		// On success the data carries the count, its label and a link. On failure it carries
		// "errNode" and the SQL message, and the count is not shown.
		if(ex == null) {
		
			data.put("node", "okNode");
			data.put("numberOfPendingChanges", new Integer(numberOfPendingChanges).toString());
			
			data.put("numberOfPendingChangesText", rb.getString("NUMBER_OF_PENDING_CHANGES"));
			HashMap pageProperties = new HashMap(2);
			pageProperties.put("target", targetName);
			pageProperties.put("type", targetType);
			
			HashMap queryParams = new HashMap(1);
			queryParams.put("event", "doLoad");
			// The link targets the pending changes page with target and type as page properties
			// and event=doLoad as a query parameter.
			String metricThresholdsPendingChangesPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricThresholdsPendingChanges");
			String metricThresholdsPendingChangesPageURL  = URLUtil.getURL(metricThresholdsPendingChangesPageName, pageProperties, queryParams);
			
			data.put("numberOfPendingChangesDestination", metricThresholdsPendingChangesPageURL);
		}
		else{
			data.put("node", "errNode");
			data.put("errMsg", ex.getMessage());
		}
		
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getPendingChangesData(): OUT");	
		return data;
	}
}
