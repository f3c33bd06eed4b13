package oracle.sysman.eml.admin.rep.blackout;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Builds the table model for the blackouts main page. It either re-sorts and re-pages the cached
 * row list, or loads the rows through the mgmt_blackout_ui procedures, grouped by blackout name or
 * by target.
 */
public class BlackoutData
{

    private static final Category m_log;

    static 
    {
        m_log = Category.getInstance(BlackoutData.class);
    }

    /**
     * Returns the DictionaryData the page binds to, and always stores it as the main cache. A
     * later request with a cached "row" list skips the database and only re-sorts and re-pages.
     * The view (active, history, future, all) and the grouping come from the page properties.
     */
    public static DataObject getBlackoutsList(RenderingContext context, String namespaceURI, String name)
    {
        GenDataObjectList list = null;
        ColumnInfo colInfoArray[] = null;
        String confirmMsg = null;

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        // Passing true creates a session if none exists, because the page properties and the
        // one-shot messages are kept there.
        HttpSession session = request.getSession(true);
        DictionaryData data = new DictionaryData();

        // The page properties are copied into the session first, so the map read back on the next
        // line reflects the current request.
        BlackoutUtil.putPagePropertiesInSession(page, session);
        ArrayMap pagePropertiesMap = BlackoutUtil.getPageProperties(session);
        String selView = (String)pagePropertiesMap.get("selView");
        if(selView == null){
            selView = "active";
        }
        data.put("selView", selView);
        String eventName = (String) session.getAttribute("eventName");
        if(eventName != null){
            data.put("eventName", eventName);
        }
        // The event name is shown once. It is removed even when absent, so it never carries over
        // to a later request.
        session.removeAttribute("eventName");
        String selViewBy = (String)pagePropertiesMap.get("selViewBy");
        if(selViewBy == null){
            selViewBy = "targets_blackout";
            // The default grouping is written back to the session only when none was chosen.
            session.setAttribute("selViewBy", selViewBy);
        }
        data.put("selViewBy", selViewBy);
        String searchCriteria = (String)pagePropertiesMap.get("searchCriteria");
        // The empty default lets the later trim() calls run without a null check. Only a supplied
        // value is echoed to the page.
        if(searchCriteria == null)
            searchCriteria = "";
        else
            data.put("searchCriteria", searchCriteria);

        String selTargetType = null, selParentType = null, parentSearchCriteria = null,
               showIncludedTargets = null;
        boolean showBlackMainNoOperTip = false;
        boolean isSuperUser = false;
        String currentUser = null;
        boolean updatedByOtherAdmins = false;
        boolean createdByOtherAdmins = false;

        ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        // The cache path is taken only when the cache exists and also holds a "row" list. A cache
        // without rows still supplies sort and paging state to the database path below.
        DictionaryData mainCacheData = getBlkMainCache(bajaContext, page);
        if(mainCacheData != null)
        {
            list  = (GenDataObjectList)mainCacheData.selectValue(null, "row");
        }
        if(mainCacheData != null && list != null)
        {
            int size = 0, block = 0, start = 1;
            boolean showAll = false;
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Blackouts Main --Fetching from Cache--");
            }

            // Only a non-empty message counts. It is removed from the session after it is read, so
            // it shows once.
            confirmMsg = (String)session.getAttribute("confirmMsg");
            boolean confirmMsgFlag = false;
        	if (confirmMsg != null && confirmMsg.length() > 0) {
        		data.put("confirmMsg", confirmMsg);
        		data.put("showConfirmMsg", Boolean.TRUE);
        		session.removeAttribute("confirmMsg");
        		confirmMsgFlag = true;
        	} else { 
                mainCacheData.put("confirmMsg","");
                mainCacheData.put("showConfirmMsg", Boolean.FALSE);
        	}   
        	
            // Precedence is confirmMsg, then confirmAddReason, then confirmRbkConfig. Only the
            // attribute that was used is removed. If both add-reason and rbk-config are set, the
            // rbk-config one stays in the session for the next request.
            if (!confirmMsgFlag) {
            	
		            String confirmAddReason =  (String)session.getAttribute("confirmAddReason");
		            String confirmRBKConfig =  (String)session.getAttribute("confirmRbkConfig");
		            
		            if (confirmAddReason != null && confirmAddReason.length() > 0) {
		            	if (confirmAddReason.equals("true")) {
			            	String confirmAddReasonMsg = rb.getString("BLKOUT_ADD_REASON_SUCCESS");
			            	mainCacheData.put("confirmMsg",confirmAddReasonMsg);
			                mainCacheData.put("showConfirmMsg", Boolean.TRUE);
			                session.removeAttribute("confirmAddReason");
		            	}
		            	else {
		                    mainCacheData.put("confirmMsg","");
		                    mainCacheData.put("showConfirmMsg", Boolean.FALSE);
		                    session.removeAttribute("confirmAddReason");
		            	}
		            }
		            else if (confirmRBKConfig != null && confirmRBKConfig.length() > 0) {
		        		// Only the exact strings "true" and "false" select a message. Any other
		        		// non-empty value clears the message but still consumes the attribute.
		        		if (confirmRBKConfig.equals("true")) {
			            	String  confirmRbkConfigMsg = rb.getString("RBK_CONFIG_ENABLE_SUCCESS");
			            	mainCacheData.put("confirmMsg",confirmRbkConfigMsg);
			                mainCacheData.put("showConfirmMsg", Boolean.TRUE);
			                session.removeAttribute("confirmRbkConfig");
		        		}
		        		else if(confirmRBKConfig.equals("false")) {
			            	String  confirmRbkConfigMsg = rb.getString("RBK_CONFIG_DISABLE_SUCCESS");
			            	mainCacheData.put("confirmMsg",confirmRbkConfigMsg);
			                mainCacheData.put("showConfirmMsg", Boolean.TRUE);
			                session.removeAttribute("confirmRbkConfig");
		        		}
		        		else {
		                    mainCacheData.put("confirmMsg","");
		                    mainCacheData.put("showConfirmMsg", Boolean.FALSE);
		                    session.removeAttribute("confirmRbkConfig");     			
		        		}
		            }
		            else {
	                  	mainCacheData.put("confirmMsg","");
	                    mainCacheData.put("showConfirmMsg", Boolean.FALSE);            		
		            }
		            
            }

            String sortValue    = "0";
            String sortState    = "ascending";
            String startValue    = "1";
            Boolean showAllObj     = Boolean.FALSE;

            // These may return null and overwrite the defaults above. Only sortState and
            // showAllObj are re-defaulted.
            sortValue = (String)mainCacheData.selectValue(null, "tableSortValue");
            sortState = (String)mainCacheData.selectValue(null, "state");
            startValue = (String)mainCacheData.selectValue(null, "tableNavStart");
            showAllObj = (Boolean)mainCacheData.selectValue(null, "tableNavShowAll");
            if(sortState == null)
                sortState = "ascending";
            if(showAllObj == null)
                showAllObj = Boolean.FALSE;

            int columnIndex;
            if("targets_blackout".equals(selViewBy))
            {
                columnIndex = getIntValue(sortValue, 0);
            } else
            {
                columnIndex = getIntValue(sortValue, 0);
            }
            // The flag passed to sort is the negation of the stored state: a stored "ascending"
            // gives false. The database path below uses the same mapping, and the two must stay in
            // step.
            boolean ascending = !"ascending".equals(sortState);
            start = getIntValue(startValue, 1);
            showAll = showAllObj.booleanValue();
            if(m_log.isDebugEnabled())
                m_log.debug("start: " + start + " showAll: " + showAll + " sort value: " + sortValue + " -- sort state: " + sortState);
            // sortState cannot be null here, so the single-argument sort runs only for a blank
            // state.
            if(sortState != null && !"".equals(sortState.trim()))
            {
                list.sort(columnIndex, ascending);
            } else
            {
                list.sort(columnIndex);
            }
            if(!showAll)
            {
                size = list.getMax();
                block = list.getBlockSize();
                list.setShowAll(false);
                // start is 1-based (tableNavStart). The list offset moves only when the rows
                // overflow one block. A start of 0 leaves the offset unchanged.
                if(size > block && start != 0)
                    list.setStart(start - 1);
            } else
            {
                list.setShowAll(true);
            }
            // Computes the half-open window [counterStart, counterEnd) of rows to prepare for
            // display. Example with 57 rows and a block of 25: start 26 gives 25..50, and start 51
            // gives 50..57 because 75 would pass the end. Show-all widens the window to 0..57 only
            // when start is 0 or 1.
            int listMaxSize = list.getMax();
            int counterStart = 0;
            int counterEnd = listMaxSize > list.getBlockSize()? list.getBlockSize() : listMaxSize;
            if(start > 0)
            {
                counterStart = start - 1;
                if(listMaxSize >= counterStart + list.getBlockSize())
                {
                    counterEnd = counterStart + list.getBlockSize();
                } else
                {
                    counterEnd = listMaxSize;
                }
            }
            if(showAll)
                counterEnd = listMaxSize;

            if("blackout_name".equals(selViewBy))
            {
                setupDisplayDataByBlackoutName(bajaContext, list, counterStart, counterEnd);
            } else
            if("targets_blackout".equals(selViewBy))
            {
                setupDisplayDataByTarget(bajaContext, list, page, counterStart, counterEnd);
            }

            // The links and paging values are written before the cache is saved, so the cached
            // copy and the returned copy match.
            createRelatedLinks(context, mainCacheData);
    		// always add following items before saving into session cache
    		mainCacheData.put("blockSize", list.getBlockSize()+"");
    		// "value" is 1-based again: list offset 25 is reported as 26.
    		mainCacheData.put("value", list.getStart() + 1+"");
    		mainCacheData.put("maxValue", list.getMax()+"");
    		mainCacheData.put("minValue", "1"); 
    		mainCacheData.put("node", "okNode");
    		
            mainCacheData.put("column", list.getColumnData());
            mainCacheData.put("row", list);

            setBlkMainCache(bajaContext, page, mainCacheData);
            return mainCacheData;
        }
        // retrieve the data from the database here
       
    	if(m_log.isDebugEnabled()){
    		m_log.debug("Blackouts Main --Fetching from Database--");
    	}
        
        // The database path always starts from an empty list. Rows from an earlier cache are not
        // merged.
        list = new GenDataObjectList(true);
        if("targets_blackout".equals(selViewBy))
        {
        	
            selTargetType = (String)pagePropertiesMap.get("selTargetType");
            if(selTargetType != null)
                data.put("selTargetType", selTargetType);
            else
            {
                selTargetType = "all_types";
                data.put("selTargetType", "all_types");
            }

            parentSearchCriteria = (String)pagePropertiesMap.get("parentSearchCriteria");
            if(parentSearchCriteria == null)
                parentSearchCriteria = "";
            else
                data.put("parentSearchCriteria", parentSearchCriteria);

            // Any value except "false", including an absent one, turns included targets on. From
            // here on, null means off and "true" means on.
            showIncludedTargets = (String)pagePropertiesMap.get("showIncludedTargets");
            if ("false".equals(showIncludedTargets))
            { 
              showIncludedTargets = null;
            }
            else
            {
              showIncludedTargets = "true";
            }
            
            data.put("showIncludedTargets", showIncludedTargets != null ? Boolean.TRUE : Boolean.FALSE);
            
            selParentType = (String)pagePropertiesMap.get("selParentType");
            // The empty default keeps the trim() calls in the target query and the debug output
            // from failing.
            if(selParentType == null)
                selParentType = "";
            // A chosen parent type forces included targets on, even if the user asked for "false".
            if(selParentType != null && selParentType.trim().length() != 0)
            {
                data.put("selParentType", selParentType);
                data.put("showIncludedTargets",Boolean.TRUE);
                showIncludedTargets = "true";
            }
        }
        

        confirmMsg = (String) session.getAttribute("confirmMsg");
        boolean confirmMsgFlag = false; 

        if(confirmMsg != null && confirmMsg.length()>0){
        	data.put("confirmMsg",confirmMsg);
            data.put("showConfirmMsg", Boolean.TRUE);
            session.removeAttribute("confirmMsg");
            confirmMsgFlag = true;
		} else {
        	data.put("confirmMsg","");
            data.put("showConfirmMsg", Boolean.FALSE);
            
		}

        if (!confirmMsgFlag) {
	        String confirmAddReason =  (String)session.getAttribute("confirmAddReason");
	        String confirmRBKConfig =  (String)session.getAttribute("confirmRbkConfig");
	        if (confirmAddReason != null && confirmAddReason.length() > 0) {
	        	if (confirmAddReason.equals("true")) {
	            	String confirmAddReasonMsg = rb.getString("BLKOUT_ADD_REASON_SUCCESS");
	            	data.put("confirmMsg",confirmAddReasonMsg);
	                data.put("showConfirmMsg", Boolean.TRUE);
	                session.removeAttribute("confirmAddReason");
	        	}
	        	else {
	                data.put("confirmMsg","");
	                data.put("showConfirmMsg", Boolean.FALSE);
	                session.removeAttribute("confirmAddReason");
	        	}
	        }
	        else if (confirmRBKConfig != null && confirmRBKConfig.length() > 0) {
        		if (confirmRBKConfig.equals("true")) {
	            	String confirmRbkConfigMsg = rb.getString("RBK_CONFIG_ENABLE_SUCCESS");
	            	data.put("confirmMsg",confirmRbkConfigMsg);
	                data.put("showConfirmMsg", Boolean.TRUE);
	                session.removeAttribute("confirmRbkConfig");
        		}
        		else if(confirmRBKConfig.equals("false")) {
	            	String confirmRbkConfigMsg = rb.getString("RBK_CONFIG_DISABLE_SUCCESS");
	            	data.put("confirmMsg",confirmRbkConfigMsg);
	                data.put("showConfirmMsg", Boolean.TRUE);
	                session.removeAttribute("confirmRbkConfig");
        		}
        		else {
	                data.put("confirmMsg","");
	                data.put("showConfirmMsg", Boolean.FALSE);
	                session.removeAttribute("confirmRbkConfig");     			
        		}
	        }
	        else {
             	data.put("confirmMsg","");
                data.put("showConfirmMsg", Boolean.FALSE);            		
	        }
        }

		// Privilege and user name are read once. They feed the per-row checks for rows created or
		// updated by other admins.
		isSuperUser = LoginUtil.isUserPrivileged(request);
		currentUser =  LoginUtil.getUserName(request);

		ResourceBundle arb = (ResourceBundle)NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
		ResourceBundle srb = (ResourceBundle)NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		data.put("pageTitle", MntrUtil.getFormattedPageTitle(request,arb.getString("BLACKOUT_TITLE")));
        // The target-type and parent-type lists are filled only in the target view, which is the
        // only view that filters on them.
        if("targets_blackout".equals(selViewBy)) {
        	//Populate the UI elements (List boxes, parent case objects etc.)
        	getAvailableTargetTypes(bajaContext, page, data, false);
        	getParentTargetTypes(bajaContext, data);
        }
        //get the basic entity information to display on the main page
            String sql = null;
            OracleConnection conn = null;
    		OracleCallableStatement stmt = null;
    		ResultSet result = null;
        if("blackout_name".equals(selViewBy))
        {
            try
            {
        		ServletContext svltCtx;
        		svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
        		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
        		conn = (OracleConnection)connSrv.getConnection(request);
                if(searchCriteria != null && searchCriteria.trim().length() != 0)
                {
                    // Positional parameters are view code, search text, and the cursor out
                    // parameter. The view code maps history to 1, all to 2, future to 3, and
                    // anything else (including "active") to 0. The same mapping is repeated in
                    // every call below.
                    sql = "begin mgmt_blackout_ui.search_blackouts_by_name(?,?,?); end; ";
                    stmt = (OracleCallableStatement)conn.prepareCall(sql);
                    stmt.clearParameters();
                    if ("history".equals(selView))
                    {
                        stmt.setInt(1, 1);
                    } else    
                    if ("all".equals(selView))
                    {
                        stmt.setInt(1, 2);
                    } else    
                    if ("future".equals(selView))
                    {
                        stmt.setInt(1, 3);
                    } else
                    {
                        stmt.setInt(1, 0);
                    }
                    stmt.setString(2, searchCriteria);
                    // -10 is the Oracle JDBC cursor type, which is why the result is read with
                    // getCursor and not as a scalar.
                    stmt.registerOutParameter(3, -10);
                    stmt.execute();
                    result = (ResultSet)stmt.getCursor(3);
                } else
                {
                    sql = "begin mgmt_blackout_ui.get_blackouts(?,?); end; ";
                    stmt = (OracleCallableStatement)conn.prepareCall(sql);
                    stmt.clearParameters();
                    if ("history".equals(selView))
                    {
                        stmt.setInt(1, 1);
                    } else    
                    if ("all".equals(selView))
                    {
                        stmt.setInt(1, 2);
                    } else    
                    if ("future".equals(selView))
                    {
                        stmt.setInt(1, 3);
                    } else
                    {
                        stmt.setInt(1, 0);
                    }
                    stmt.registerOutParameter(2, -10);
                    stmt.execute();
                    result = (ResultSet)stmt.getCursor(2);
                }
                // Each row gets its own map below, because every DictionaryData wraps the map it
                // was given.
                ArrayMap oneRow = new ArrayMap(6, 6);
                if(result != null)
                {
                    result.getMetaData();
                    // findColumn throws SQLException if the cursor lacks a column. That lands in
                    // the catch below, which sets the error node.
                    int bnIndx = result.findColumn("blackout_name");
                    int brIndx = result.findColumn("reason");
                    int cbIndx = result.findColumn("created_by");
                    int ctIndx = result.findColumn("created_thru");
                    int lupIndx = result.findColumn("last_updated_by");
                    int tzIndx = result.findColumn("timezone_offset");
                    int tzRgnIndx = result.findColumn("timezone_region");
                    int stIndx = result.findColumn("start_time");
                    int durIndx = result.findColumn("duration");
                    int durSrcIndx = result.findColumn("duration_source");
                    int etIndx = result.findColumn("end_time");
                    int bsIndx = result.findColumn("blackout_status");
                    int letIndx = result.findColumn("last_end_time");
                    int intrvlIndx = result.findColumn("interval");
                    int schTimeIndx = result.findColumn("scheduled_time");
                    int freqCodeIndx = result.findColumn("frequency_code");
                    int bcIndx = result.findColumn("blackout_desc");
                    while(result.next())    
                    {
                    	int blkStatus = result.getInt(bsIndx);
                        String blkName = result.getString(bnIndx);
                        String blkReason = result.getString(brIndx);
                        String createdBy = result.getString(cbIndx); 
                        String createdThru = result.getString(ctIndx);
                        String lastUpdatedBy = result.getString(lupIndx);
                        int tzDelta = result.getInt(tzIndx);
                        String tzRgn = result.getString(tzRgnIndx);
                        Timestamp startDate = result.getTimestamp(stIndx);          
                        int duration = result.getInt(durIndx);
                        int durationSource = result.getInt(durSrcIndx);
                        Timestamp endDate = result.getTimestamp(etIndx);    
                        Timestamp lastEndDate = result.getTimestamp(letIndx);    
                        Timestamp schStartDate = result.getTimestamp(schTimeIndx);
                        int interval = result.getInt(intrvlIndx);
                        int freqCode = result.getInt(freqCodeIndx);
                        String blkDesc = result.getString(bcIndx);
                        String tzDeltaStr = getTimezoneString(tzDelta);
                        // These target fields stay empty in the name view, so rows here carry the
                        // same keys as target-view rows.
                        String blkoutTarget = "";
                        String blkoutTargetType = "";  
                        String targetDest = "";
                        String blkoutFull = "";  
                        oneRow = new ArrayMap(6, 6);
                        oneRow.put("selView", selView);
                        oneRow.put("blkoutName", blkName);
                        if (createdThru == null)  
                        {
                           createdThru = "";
                        }
                        // A blank reason leaves "blkoutReason" unset, not set to an empty string.
                        if(blkReason != null && blkReason.trim().length() != 0)
                        {
                            String rsnNlsStr = getReasonDispString(request, blkReason);
                            blkReason = rsnNlsStr;
                            oneRow.put("blkoutReason", blkReason);                    
                        }
                        oneRow.put("lastUpdatedBy", lastUpdatedBy);
                        
                        // Repeating blackouts (freqCode other than 1) show the scheduled time, and
                        // one-time blackouts show the start time. For statuses 10, 11 and 3, a
                        // non-null last end time replaces either one.
                        if(freqCode != 1)  
                            oneRow.put("startTimeActual", schStartDate);
                        else
                        {
                            oneRow.put("startTimeActual", startDate);
                        }
                    	if ((blkStatus == 10) || (blkStatus == 11) || (blkStatus == 3)) {
                    		if (lastEndDate != null) { 
                    			//if exists actual, will use actual
                    			oneRow.put("startTimeActual", lastEndDate);
                    		}
                    	} 

                        // Weekly, monthly and yearly repeats report the interval in their own
                        // unit. It is replaced by minutes so the repeat column sorts numerically
                        // against minute-based intervals: 10080 for a week, 43200 for a 30-day
                        // month, and 525600 for a 365-day year.
                        if (freqCode == 4) { // weekly repeat, actual should be in minutes, not in weeks
                        	interval = 60*24*7;
                        }	
                        else {
                        	if (freqCode == 5) { // monthly repeat, actual should be in minutes, not in days
	                            interval = 60*24*30;
                        	}	
                        	else {
                         	if (freqCode == 6) { // yearly repeat, actual should be in minutes, not in days
	                                interval = 60*24*365;
                        		}  
                        	}  
                        }
                        // Duration source 3 is stored as Integer.MAX_VALUE, so those rows sort
                        // after every finite duration in the numeric duration column.
                        if (durationSource == 3) {
                            duration = Integer.MAX_VALUE;
                        }
                        // Check if there are any admins other than the current user
                        if (isSuperUser && !updatedByOtherAdmins && !(currentUser.equals(lastUpdatedBy)) ) {
                        	updatedByOtherAdmins = true;
                        }
                        oneRow.put("createdBy", createdBy);
                        oneRow.put("createdThru", createdThru);
                        if (isSuperUser && !createdByOtherAdmins && !(currentUser.equals(createdBy)) ) {
                        	createdByOtherAdmins = true;
                        }
                        oneRow.put("blkStatus", String.valueOf(blkStatus));                    
                        oneRow.put("interval", String.valueOf(interval));
                        oneRow.put("freqCode", String.valueOf(freqCode));
                        oneRow.put("tzDeltaStr", tzDeltaStr);
                        oneRow.put("tzRgn", tzRgn);
                        oneRow.put("startDate", startDate);                    
                        oneRow.put("schStartDate", schStartDate);                    
                        oneRow.put("durationInt", String.valueOf(duration));
                        oneRow.put("durationSource", String.valueOf(durationSource)); 
                        oneRow.put("endDate", endDate);  
                        oneRow.put("lastEndDate", lastEndDate);  
                        oneRow.put("blkoutStatus", getBlkStatusString(rb, blkStatus));
                        oneRow.put("blkoutComments", blkDesc);
                        oneRow.put("blkoutTarget", blkoutTarget);
                        oneRow.put("blkoutTargetType", blkoutTargetType);
                        oneRow.put("targetDest", targetDest);
                        oneRow.put("blkoutFull", blkoutFull);
                        oneRow.put("targetName", "");
                        oneRow.put("targetType", "");
                        oneRow.put("fullBlackout", "");
                        DictionaryData rowData = new DictionaryData(oneRow);
                        list.addItem(rowData);
                    }
                }
            }
            catch(SQLException e)
            {
                // Rows read before the failure stay in the list and are still sorted and paged
                // below.
                m_log.error(e.getMessage(), e);
                data.put("node", "errNode");
                data.put("errMsg", rb.getString("ERR_GETTING_BLACKOUTS"));
            } finally {
            // The connection, statement and cursor are closed on both the success and the failure
            // path.
            JDBCUtil.close(conn, stmt, result);
              }
		} // by name

        if("targets_blackout".equals(selViewBy))
        {
           try
           {
               ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
               ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
               conn = (OracleConnection)connSrv.getConnection(request);
               // The trim() and equals() calls here rely on the defaults set earlier for this
               // view.
               if (m_log.isDebugEnabled()){	
        	       m_log.debug("searchCriteria: "+searchCriteria.trim().length());
        	       m_log.debug("selTargetType: "+selTargetType.equals("all_types"));
        	       m_log.debug("selParentType: "+selParentType.trim().length());    	
        	       m_log.debug("parentSearchCriteria: "+parentSearchCriteria.trim().length());
               }
           	
               // Four procedures are used. Flat-target versions run when included targets are
               // shown, and by-target versions otherwise. In each pair, the get version runs when
               // all four filters are empty or default, and the search version runs otherwise.
               if (showIncludedTargets != null)          
               { 
                  if (searchCriteria.trim().length() == 0 && selTargetType.equals("all_types") && selParentType.trim().length() == 0
	     			      && parentSearchCriteria.trim().length() == 0 )
	              {
                    sql = "begin mgmt_blackout_ui.get_blackout_by_flat_targets(?,?); end; ";
                    stmt = (OracleCallableStatement)conn.prepareCall(sql);
                    stmt.clearParameters();
                    if ("history".equals(selView))
                    {
                        stmt.setInt(1, 1);
                    } else    
                    if ("all".equals(selView))
                    {
                        stmt.setInt(1, 2);
                    } else    
                    if ("future".equals(selView))
                    {
                        stmt.setInt(1, 3);
                    } else
                    {
                        stmt.setInt(1, 0);
                    }
                    stmt.registerOutParameter(2, -10);
                    stmt.execute();
                    result = (ResultSet)stmt.getCursor(2);
	              }	
                  else 
          	      {
                    sql = "begin mgmt_blackout_ui.search_blackouts_flat_targets(?,?,?,?,?,?); end; ";
                    stmt = (OracleCallableStatement)conn.prepareCall(sql);
                    stmt.clearParameters();
                    // The search procedures take type, name text, parent type, parent text, view
                    // code and cursor, in that order.
                    stmt.setString(1, selTargetType); 
                    stmt.setString(2, searchCriteria);
                    stmt.setString(3, selParentType); 
                    stmt.setString(4, parentSearchCriteria);
				
                    if ("history".equals(selView))
                    {
                        stmt.setInt(5, 1);
                    } else    
                    if ("all".equals(selView))
                    {
                        stmt.setInt(5, 2);
                    } else    
                    if ("future".equals(selView))
                    {
                        stmt.setInt(5, 3);
                    } else
                    {
                        stmt.setInt(5, 0);
                    }
                    stmt.registerOutParameter(6, -10);
                    stmt.execute();
                    result = (ResultSet)stmt.getCursor(6);
		          }
	           } else
	           if (searchCriteria.trim().length() == 0 && selTargetType.equals("all_types") && selParentType.trim().length() == 0
	     			 && parentSearchCriteria.trim().length() == 0 )
               {
                sql = "begin mgmt_blackout_ui.get_blackout_by_target(?,?); end; ";
                stmt = (OracleCallableStatement)conn.prepareCall(sql);
                stmt.clearParameters();
                if ("history".equals(selView))
                {
                    stmt.setInt(1, 1);
                } else    
                if ("all".equals(selView))
                {
                    stmt.setInt(1, 2);
                } else    
                if ("future".equals(selView))
                {
                    stmt.setInt(1, 3);
                } else
                {
                    stmt.setInt(1, 0);
                }
                stmt.registerOutParameter(2, -10);
                stmt.execute();
                result = (ResultSet)stmt.getCursor(2);
               }
               else {
                sql = "begin mgmt_blackout_ui.search_blackouts_by_target(?,?,?,?,?,?); end; ";
                stmt = (OracleCallableStatement)conn.prepareCall(sql);
                stmt.clearParameters();
                stmt.setString(1, selTargetType); 
                stmt.setString(2, searchCriteria);
                stmt.setString(3, selParentType); 
                stmt.setString(4, parentSearchCriteria);
            
                if ("history".equals(selView))
                {
                    stmt.setInt(5, 1);
                } else    
                if ("all".equals(selView))
                {
                    stmt.setInt(5, 2);
                } else    
                if ("future".equals(selView))
                {
                    stmt.setInt(5, 3);
                } else
                {
                    stmt.setInt(5, 0);
                }
                stmt.registerOutParameter(6, -10);
                stmt.execute();
                result = (ResultSet)stmt.getCursor(6);
               }

               ArrayMap oneRow = new ArrayMap(6, 6);
               if(result != null)
               {
                   int bnIndx = result.findColumn("blackout_name");
                   int tgIndx = result.findColumn("Target");
                   int ttIndx = result.findColumn("target_type");
                   int tdnIndx = result.findColumn("type_display_name");
                   int bsIndx = result.findColumn("Status");
                   int bfIndx = result.findColumn("Full");
                   int sdIndx = result.findColumn("start_time");
                   int durIndx = result.findColumn("duration");
                   int freqCodeIndx = result.findColumn("frequency_code");
                   int brIndx = result.findColumn("Reason");
                   int bcIndx = result.findColumn("Comments");
                   int cbIndx = result.findColumn("Created By"); 
                   int lupIndx = result.findColumn("Last Updated By"); 
                   int ctIndx = result.findColumn("created_thru");
                   int durSrcIndx = result.findColumn("duration_source");
                   int etIndx = result.findColumn("end_time");
                   int letIndx = result.findColumn("last_end_time");
                   int schTimeIndx = result.findColumn("scheduled_time");
                   int intrvlIndx = result.findColumn("interval");
                   int tzIndx = result.findColumn("timezone_offset"); 
                   int tzRgnIndx = result.findColumn("timezone_region");
                   // typeLabels is shared across all rows of this request when resolving localized
                   // type names.
                   HashMap typeLabels = new HashMap();
                   HashMap targetsOperPriv = null;
                   // Operator-privilege results cached per creator come from the blackout cache,
                   // if one exists.
                   DictionaryData cacheData = getBlkCache(bajaContext, page);
                   if(cacheData != null)
                   {
                       targetsOperPriv = (HashMap)cacheData.selectValue(null, "creatorOperPrivTargets");
                   }
                   while(result.next())
                   {
                       String blkName = result.getString(bnIndx);
                       String blkTarget  = result.getString(tgIndx);
                       String blkTargetType = result.getString(ttIndx);
                       String blkTypeDisplayName = result.getString(tdnIndx);
                       int blkStatus  = result.getInt(bsIndx);
				       String blkFull = result.getString(bfIndx);
                       Timestamp startDate = result.getTimestamp(sdIndx);          
                       int duration  = result.getInt(durIndx);
                       int freqCode  = result.getInt(freqCodeIndx);
                       String blkReason  = result.getString(brIndx);
                       String blkDesc = result.getString(bcIndx);
				       String createdBy = result.getString(cbIndx); 
				       String lastUpdatedBy = result.getString(lupIndx); 
                       String createdThru = result.getString(ctIndx);
                       int durationSource = result.getInt(durSrcIndx);
                       Timestamp endDate = result.getTimestamp(etIndx);    
                       Timestamp lastEndDate = result.getTimestamp(letIndx);    
                       Timestamp schStartDate = result.getTimestamp(schTimeIndx);
                       int interval = result.getInt(intrvlIndx);
                       int tzDelta = result.getInt(tzIndx);
                       String tzRgn = result.getString(tzRgnIndx);
                       String tzDeltaStr = getTimezoneString(tzDelta);
                       oneRow = new ArrayMap(6, 6);
                       oneRow.put("selView", selView);
                       oneRow.put("blkoutName", blkName);
                       oneRow.put("blkoutTarget", blkTarget);
                       blkTypeDisplayName = getLocalizedTypeName(request, typeLabels, blkTargetType, blkTypeDisplayName);
                       oneRow.put("blkoutTargetType", blkTypeDisplayName);                   
                       oneRow.put("blkTargetType", blkTargetType);
                       oneRow.put("blkoutStatus", getBlkStatusString(rb, blkStatus));
                       if(blkReason != null && blkReason.trim().length() != 0)
                       {
                           String rsnNlsStr = getReasonDispString(request, blkReason);
                           blkReason = rsnNlsStr;
                           oneRow.put("blkoutReason", blkReason);
                       }
                       oneRow.put("blkoutComments", blkDesc);
                       oneRow.put("createdBy", createdBy);
                       oneRow.put("lastUpdatedBy", lastUpdatedBy);
                       oneRow.put("showIncludedTargets", showIncludedTargets != null ? Boolean.TRUE : Boolean.FALSE);
                       // A blank Full value is shown as the literal "N/A".
                       if(blkFull == null || blkFull.trim().length() == 0)
                       {
                           blkFull = "N/A";
                       }
                       if (durationSource == 3) {
                            duration = Integer.MAX_VALUE;
                       }
                       if (freqCode == 4) { // weekly repeat, interval actual should be in minutes, not in weeks
                            interval = 60*24*7;
                       }
                       else {
                            if (freqCode == 5) { // monthly repeat, interval actual should be in minutes, not in months
                                 interval = 60*24*30;
                            }   
                            else {
                     		     if (freqCode == 6) { // yearly repeat, interval actual should be in minutes, not in years
                                      interval = 60*24*365;
                     		     }  
                            }  
                       }

                       oneRow.put("blkFull", blkFull);		   
                       oneRow.put("blkStatus", String.valueOf(blkStatus));                    
                       oneRow.put("interval", String.valueOf(interval));
                       oneRow.put("freqCode", String.valueOf(freqCode));
                       oneRow.put("tzDeltaStr", tzDeltaStr);
                       oneRow.put("tzRgn", tzRgn);
                       oneRow.put("startDate", startDate);                    
                       oneRow.put("schStartDate", schStartDate);                    
                       oneRow.put("durationInt", String.valueOf(duration));
                       oneRow.put("durationSource", String.valueOf(durationSource)); 
                       oneRow.put("endDate", endDate);  
                       oneRow.put("lastEndDate", lastEndDate);  
                       // createdThru is never null in the row, because null becomes an empty
                       // string.
                       if (createdThru == null)  
                         createdThru = "";
                       oneRow.put("createdThru", createdThru);

                       if(freqCode != 1)  
                         oneRow.put("startTimeActual", schStartDate);
                       else
                         oneRow.put("startTimeActual", startDate);
                       if ((blkStatus == 10) || (blkStatus == 11) || (blkStatus == 3)) {
                         if (lastEndDate != null)    //if exists actual, will use actual
                           oneRow.put("startTimeActual", lastEndDate);
                       }   
                       // Check if there are any admins other than the current user
                       if (isSuperUser && !updatedByOtherAdmins && !(currentUser.equals(lastUpdatedBy)) ) {
                            updatedByOtherAdmins = true;
                       }
                       if (isSuperUser && !createdByOtherAdmins && !(currentUser.equals(createdBy)) ) {
                            createdByOtherAdmins = true;
                       }
                       // The privilege check runs only in the all and future views with included
                       // targets shown. It stops after the first row that fails, since one failure
                       // is enough to show the tip.
                       if(!showBlackMainNoOperTip && (showIncludedTargets != null) &&
                               ("all".equals(selView) || "future".equals(selView)))
                       {
                           if(targetsOperPriv != null)
                           {
                	           // The lookup key is the creator name plus "|creator", for example
                	           // "admin1|creator". A null creator gives "null|creator". When the
                	           // key is missing, a fresh map is used and the cached results are
                	           // not reused.
                	           if ((targetsOperPriv.containsKey(createdBy+'|'+"creator")) == false) {
                		           targetsOperPriv = new HashMap();
                	           }
                           } else
                           {
                               targetsOperPriv = new HashMap();
                           }
                           int hasOperatorPriv = checkOperatorPrivs(bajaContext, page, blkTarget, blkTargetType, createdBy, "creator", targetsOperPriv, cacheData);
                           // Any result other than 1 counts as lacking the privilege.
                           if(hasOperatorPriv != 1){
                               showBlackMainNoOperTip = true;
                           }
                       }
                       DictionaryData rowData = new DictionaryData(oneRow);
                       list.addItem(rowData);
                   }
               }
           }
           catch(SQLException e)
           {
               m_log.error(e.getMessage(), e);
               data.put("node", "errNode");
               data.put("errMsg", rb.getString("ERR_GETTING_BLACKOUTS"));
           } finally {
               JDBCUtil.close(conn, stmt, result);
           }

        }// by targets

    	if("targets_blackout".equals(selViewBy)){
    		// Array positions are the column indexes that tableSortValue refers to. The target
    		// view has 10 columns and the name view has 8. Reordering them changes which column a
    		// saved sort selects. Each comparator key must match a key put into the rows.
    		colInfoArray = new ColumnInfo[10];
    		colInfoArray[0] = new ColumnInfo(rb.getString("TARGET"), new NamedStringComparator("blkoutTarget"), true);
    		colInfoArray[1] = new ColumnInfo(srb.getString("TYPE"), new NamedStringComparator("blkoutTargetType"), true);
    		colInfoArray[2] = new ColumnInfo(srb.getString("STATUS"), new NamedStringComparator("blkoutStatus"), true);
    		colInfoArray[3] = new ColumnInfo(rb.getString("FULL"), new NamedStringComparator("blkoutFull"), true);
    		String strViewColumnName = srb.getString("START_DATE");
    		// Only the header text follows the view. The date column always sorts on
    		// startTimeActual.
    		if("history".equals(selView)) {
    			strViewColumnName = srb.getString("END_DATE");
    		}
    		else if("future".equals(selView)) {
    			strViewColumnName = rb.getString("NEXT_SCHEDULED_DATE");
    		}
    		else if("all".equals(selView)) {
    			strViewColumnName = srb.getString("DATE");
    		}
    		colInfoArray[4] = new ColumnInfo(strViewColumnName, new TimestampComparator("startTimeActual"),	true);
    		colInfoArray[5] = new ColumnInfo(srb.getString("DURATION"), new NamedNumericComparator("durationInt"), true);
			colInfoArray[6] = new ColumnInfo(srb.getString("REPEAT_HEADER"), new NamedNumericComparator("interval"), true);
			colInfoArray[7] = new ColumnInfo(rb.getString("REASON"), new NamedStringComparator("blkoutReason"), true);
			colInfoArray[8] = new ColumnInfo(rb.getString("CREATED_BY"), new NamedStringComparator("createdBy"), true);
			colInfoArray[9] = new ColumnInfo(rb.getString("LAST_UPDATED_BY"), new NamedStringComparator("lastUpdatedBy"), true);
    		list.setColumnInfo(colInfoArray);
    	}
    	else {
    		colInfoArray = new ColumnInfo[8];
	        colInfoArray[0] = new ColumnInfo(srb.getString("NAME"), new NamedStringComparator("blkoutName"), true);
	        colInfoArray[1] = new ColumnInfo(srb.getString("STATUS"), new NamedStringComparator("blkoutStatus"), true);
	        String strViewColumnName = srb.getString("START_DATE");
    		if("history".equals(selView)) {
    			strViewColumnName = srb.getString("END_DATE");
    		}
    		else if("future".equals(selView)) {
    			strViewColumnName = rb.getString("NEXT_SCHEDULED_DATE");
    		}
    		else if("all".equals(selView)) {
    			strViewColumnName = srb.getString("DATE");
    		}
            colInfoArray[2] = new ColumnInfo(strViewColumnName, new TimestampComparator("startTimeActual"),	true);
            colInfoArray[3]= new ColumnInfo(srb.getString("DURATION"), new NamedNumericComparator("durationInt"), true);
			colInfoArray[4] = new ColumnInfo(srb.getString("REPEAT_HEADER"), new NamedNumericComparator("interval"), true);
			colInfoArray[5] = new ColumnInfo(rb.getString("REASON"), new NamedStringComparator("blkoutReason"), true);
			colInfoArray[6] = new ColumnInfo(rb.getString("CREATED_BY"), new NamedStringComparator("createdBy"), true);
			colInfoArray[7] = new ColumnInfo(rb.getString("LAST_UPDATED_BY"), new NamedStringComparator("lastUpdatedBy"), true);
    		list.setColumnInfo(colInfoArray);
    	}
        
    	String sortValue = "0";
    	String sortState = "ascending";
    	String startValue = "1";
    	Boolean showAllObj = Boolean.FALSE;
    	int columnIndex = 0;
    	int size = 0; 
    	int block = 0; 
    	int start = 1;
    	boolean showAll = false;
        // Without a cache, the defaults above apply: first column, and the first page, not
        // show-all.
        if(mainCacheData != null)
        {
            sortValue = (String)mainCacheData.selectValue(null, "tableSortValue");
            sortState = (String)mainCacheData.selectValue(null, "state");
            startValue = (String)mainCacheData.selectValue(null, "tableNavStart");
            showAllObj = (Boolean)mainCacheData.selectValue(null, "tableNavShowAll");
            if(sortState == null)
                sortState = "ascending";
            if(showAllObj == null)
                showAllObj = Boolean.FALSE;
        }
        if("targets_blackout".equals(selViewBy))
        {
            columnIndex = getIntValue(sortValue, 0);
        } else
        {
            columnIndex = getIntValue(sortValue, 0);
        }
        // Same negated mapping as the cache path: a stored "ascending" passes false.
        boolean ascending = !"ascending".equals(sortState);
        start = getIntValue(startValue, 1);
        showAll = showAllObj.booleanValue();
        if(m_log.isDebugEnabled()){
        	m_log.debug("start: "+start+" showAll: "+showAll+" sort value: "+sortValue+" -- sort state: "+sortState);
        }

        if(sortState != null && !"".equals(sortState.trim()))
        {	
            list.sort(columnIndex, ascending);
        } else
        {
        	list.sort(columnIndex);
        }
        if(!showAll)
        {
            size = list.getMax();
            block = list.getBlockSize();
            list.setShowAll(false);
            if(size > block && start != 0)
                list.setStart(start - 1);
        } else
        {
            list.setShowAll(true);
        }
		// Same window as the cache path. Example with 57 rows and a block of 25: start 26 gives
		// rows 25 to 50.
		int listMaxSize = list.getMax();
        int counterStart = 0;
        int counterEnd = listMaxSize > list.getBlockSize()? list.getBlockSize() : listMaxSize;
        if(start > 0)
        {
            counterStart = start - 1;
            if(listMaxSize >= counterStart + list.getBlockSize())
            {
                counterEnd = counterStart + list.getBlockSize();
            } else
            {
                counterEnd = listMaxSize;
            }
        }
        if(showAll)
            counterEnd = listMaxSize;
        if("blackout_name".equals(selViewBy))
        {
           setupDisplayDataByBlackoutName(bajaContext, list, counterStart, counterEnd);
        } else
        if("targets_blackout".equals(selViewBy))
        {
           setupDisplayDataByTarget(bajaContext, list, page, counterStart, counterEnd);
        }
		createRelatedLinks(context, data);
		// always add following items before saving into session cache
		data.put("blockSize", list.getBlockSize()+"");
		data.put("value", list.getStart() + 1+"");
		data.put("maxValue", list.getMax()+"");
		data.put("minValue", "1"); 
		
		data.put("node", "okNode");
        data.put("column", list.getColumnData());
        data.put("row", list);

        boolean showColumns = (isSuperUser || createdByOtherAdmins || updatedByOtherAdmins);
        // the created by and updated by columns are always displayed
        data.put("showCreatedBy", Boolean.TRUE);
        data.put("showUpdatedBy", Boolean.TRUE);
        // regularUser is always the inverse of isSuperUser.
        data.put("regularUser", isSuperUser ? Boolean.FALSE : Boolean.TRUE);
        data.put("isSuperUser", isSuperUser ? Boolean.TRUE : Boolean.FALSE);
        data.put("isViewByTargets", "targets_blackout".equals(selViewBy) ? Boolean.TRUE : Boolean.FALSE);
        data.put("isNotViewByTargets", "targets_blackout".equals(selViewBy) ? Boolean.FALSE : Boolean.TRUE);

        //active
        Hashtable propMap = new Hashtable();
        propMap.put("selView", "active");
        data.put("activeBlkDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutsMain"), propMap, null));
        //old
        propMap.put("selView", "history");
        data.put("oldBlkDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutsMain"), propMap, null));
        //future
        propMap.put("selView", "future");
        data.put("futureBlkDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutsMain"), propMap, null));
        
        data.put("showBlackMainNoOperTip", showBlackMainNoOperTip ? Boolean.TRUE : Boolean.FALSE);

        // Saving here makes the next request for this page take the cache path, unless the cached
        // data is cleared.
        setBlkMainCache(bajaContext, page, data);
        return data;
    }
}
