package oracle.sysman.eml.ip.render.elem.system;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityGroupComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SysDashRenderBean {
    private static final Category m_log =  Category.getInstance(SysDashRenderBean.class);
    private String m_eventName = null;
    private String beanID = null;
    private String m_userName = null;
    private ResourceBundle sdkRB = null;
    private ResourceBundle sdrb = null;
    private ResourceBundle mntrRB = null;
    public DataObject m_availableAlertTableData = null;
    public DataObject m_availableTargetRollupTableData = null;
    private GenDataObjectList m_targetColumnFormatsRollupData = null;
    private String m_property = null;
    private String m_targetTypeReqd = null;
    private String m_sDashCaller = null;
    private String m_sDashTargetType = null;
    private String m_sDashTargetStatus = null;
    private String m_alertsTableReqd = "On";
    public boolean m_showAlertsTable = true;
    public boolean showAlertInfo = false;
    public String rowsExceededMsg = "";
    
    private String critKey = "criticalCountName";
    private String warnKey = "warningCountName";
  
    
    
    
    public long getValueAlert() {
    	
 
    	if(m_availableAlertTableData == null)
    		return 0;
    	
    	GenDataObjectList list = (GenDataObjectList)m_availableAlertTableData.selectValue(null, "tableDataKey");
     
    	// Converts the list's 0-based start index to the 1-based row number shown to the user.
    	// Returns 0 when no data is loaded yet.
    	return (long)list.getStart() + 1;      
    }

    private void populateAlertColumnHeaderData(GenDataObjectList tableData) 
    {		
    	if(tableData == null)
    		return;

    	ColumnInfo[] columnInfoArray = null;
    	// The column order must match the sort index used later; index 2 is the date column, which
    	// is the default sort.
    	columnInfoArray = new ColumnInfo[5];		
    	columnInfoArray[0]= new ColumnInfo(sdkRB.getString("SEVERITY"), new NamedStringComparator("severity"), true);
    	columnInfoArray[1]= new ColumnInfo(sdkRB.getString("5"), new TargetNameComparator(), true);
    	columnInfoArray[2] = new ColumnInfo(sdkRB.getString("DATE"), new TimestampComparator("date1"), true);
    	columnInfoArray[3] = new ColumnInfo(sdkRB.getString("MESSAGE"), new NamedStringComparator("message"), true);
    	columnInfoArray[4] = new ColumnInfo(sdrb.getString("LATEST_COMMENT"), new NamedStringComparator("comment"), true);
            
    	tableData.setColumnInfo(columnInfoArray);
    }

    public DataObjectList getColumnHeaderDataAlert() { 	
    	GenDataObjectList tableData = null;
    	if(m_availableAlertTableData !=null)
    		tableData = (GenDataObjectList)m_availableAlertTableData.selectValue(null, "tableDataKey");
    	else
    	{
    		tableData = new GenDataObjectList(false);
    		populateAlertColumnHeaderData(tableData);
    	}
    	// Without loaded data, a header-only list is built so column titles can still render.
    	return tableData.getColumnData();
    }

    public void setShowAlertInfo(boolean showAlert) {
    	// Can only turn the flag on; passing false never clears it.
    	if(showAlert)
    		showAlertInfo = true;
    	}

    public boolean getShowAlertInfo() {
    	return showAlertInfo;
       }

    public void setRowsExceededMsg(String rowsMsg) {
    	rowsExceededMsg = rowsMsg;
      }

    public String getRowsExceededMsg() {
    	return rowsExceededMsg;
    }

    public void getAlertObjectData(HttpServletRequest request, HttpServletResponse response, String instanceName)
   {
		HttpSession session=request.getSession();
		ServletContext context = request.getSession().getServletContext();
	    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

        OracleConnection conn = null; 
        OracleCallableStatement stmt = null;
        ResultSet rsViewObject = null;
        String cacheNameAlert = "";
        String severity = "";	
        String severity_type = "";	
        String severity_guid = "";	
        String targetName = "";
        String targetType = "";

        String date = "";
        String message = "";
        String messageNLSId = "";
        String messageParams = "";
        String comment = "";
        String groupName = m_property;
        String messageDest = null;
        String metricName = "";
        String metricColumn = "";
        String keyValue = "";
        String status="";
        String criticalState = sdkRB.getString("CRITICAL");
        String warnState = sdkRB.getString("WARNING");
        String downState = sdkRB.getString("DOWN");
        URLGenerator alertPageURLG = null;
        IntegrationManager.getInstance(context);

        new HashMap();
        HashMap cacheDataAlert = null;
        int criticals = 0;
        int warnings = 0;
        int downs = 0;
        
        String severityCode = "-100";
     
        // Built with block size 10; this size sets how many rows one page renders.
        GenDataObjectList tableData =  new GenDataObjectList(true, 10);         

        try 
        {
        	// Headers are set before the query so the table keeps its columns even if the call
        	// fails.
        	populateAlertColumnHeaderData(tableData);    
            String sql = "begin em_system_dashboard.get_alert_info(?,?,?,?,?,?,?,?,?); end;"; 
            
            conn = (OracleConnection)connSrv.getConnection(request);

            stmt = (OracleCallableStatement)conn.prepareCall(sql);	  
            stmt.setString(1, groupName);
            stmt.setString(2, m_targetTypeReqd);
            stmt.setString(3, m_alertsTableReqd);
            stmt.setString(4, m_sDashTargetType);
            stmt.setString(5, m_sDashTargetStatus);
            stmt.registerOutParameter(6,OracleTypes.CURSOR);
            stmt.registerOutParameter(7,OracleTypes.NUMBER);
            stmt.registerOutParameter(8,OracleTypes.NUMBER);
            stmt.registerOutParameter(9,OracleTypes.NUMBER);
            stmt.execute();

            // Out parameters 7 to 9 are totals computed by the procedure and do not depend on how
            // many rows the cursor returns.
            rsViewObject = (ResultSet)stmt.getCursor(6);
            criticals = stmt.getInt(7);
            warnings = stmt.getInt(8);
            downs = stmt.getInt(9);
            int severity_description = 0;
            int severity_type_int    = 0;
            int severity_guid_int    = 0;
            int TARGET_NAME = 0;
            int alrt_timestmp = 0;
            int alert_message = 0;
            int alert_messageNLSId = 0;
            int alert_messageParams = 0;
            int alert_comment = 0;
            int TARGET_TYPE = 0;
            int METRIC_NAME = 0;
            int METRIC_COLUMN = 0;
	    int KEY_VALUE = 0;
            int TARGET_STATUS = 0;
            boolean showMessage = false;
            
 
            String contextPath = request.getContextPath();
            String downImagePath = contextPath + "/" + "images/a3sysdash_down.gif";
	    String criticalImagePath = contextPath + "/" + "images/a2sysdash_critical.gif";
            String warningImagePath = contextPath + "/" + "images/a1sysdash_warning.gif";

            if(m_showAlertsTable)
            {

                if(rsViewObject !=null)
                {  
                    // Looks up column positions once by name, so the loop does not depend on the
                    // cursor's column order.
                    severity_description = rsViewObject.findColumn("severity_description");
                    severity_type_int = rsViewObject.findColumn("severity_type");
                    TARGET_NAME  = (rsViewObject.findColumn("TARGET_NAME"));
                    alrt_timestmp= rsViewObject.findColumn("alrt_timestmp");
                    alert_message   = rsViewObject.findColumn("alert_message");
                    alert_messageNLSId = rsViewObject.findColumn("message_nlsid");
                    alert_messageParams = rsViewObject.findColumn("message_params");
                    alert_comment = rsViewObject.findColumn("alert_comment");
                    TARGET_TYPE  = (rsViewObject.findColumn("TARGET_TYPE"));
                    METRIC_NAME  = (rsViewObject.findColumn("METRIC_NAME"));
                    METRIC_COLUMN  = (rsViewObject.findColumn("METRIC_COLUMN"));
		    KEY_VALUE  = (rsViewObject.findColumn("KEY_VALUE"));
                    TARGET_STATUS = rsViewObject.findColumn("TARGET_STATUS");
                    severity_guid_int = rsViewObject.findColumn("severity_guid");

                }

                while (rsViewObject!=null && rsViewObject.next()) 
                { 	
                    DictionaryData rowData = new DictionaryData(); 
                    severity = rsViewObject.getString(severity_description);
            	    severity_type = rsViewObject.getString(severity_type_int);
                    severity_guid = rsViewObject.getString(severity_guid_int);

                    // Resets the code for each row so a value from the previous row is never
                    // carried over. showMessage, by contrast, is never reset, so once it is true
                    // later rows also get message and comment filled in.
                    severityCode = "-100";
		    targetName = rsViewObject.getString(TARGET_NAME);
		    Timestamp timestamp = rsViewObject.getTimestamp(alrt_timestmp);
                    message = rsViewObject.getString(alert_message);
                    messageNLSId = rsViewObject.getString(alert_messageNLSId);
                    messageParams = rsViewObject.getString(alert_messageParams);
                    comment = rsViewObject.getString(alert_comment);	  
                    targetType = rsViewObject.getString(TARGET_TYPE);
                    metricName = rsViewObject.getString(METRIC_NAME);
                    putData(rowData,"metricName",metricName);
                    putData(rowData, "severity", criticalImagePath);
                    metricColumn = rsViewObject.getString(METRIC_COLUMN); 
                    putData(rowData,"metricColumn",metricColumn);
                    keyValue = rsViewObject.getString(KEY_VALUE); 
                    putData(rowData,"keyValue",keyValue);
                    status = rsViewObject.getString(TARGET_STATUS);  

	    	    putData(rowData,"targetName",targetName);

                    putData(rowData,"severityGuid", severity_guid);
		    putData(rowData, "targetType", targetType);
		    putData(rowData, "date1", timestamp); 
                    // Only a Critical row, or a Warning row whose target status is not "0", gets a
                    // severity code, icon and message. Any other row keeps severityCode "-100" and
                    // the critical icon from the earlier putData, but is still added to the table.
                    if(  "Critical".equals(severity) || ("Warning".equals(severity) && !status.equals("0"))   )
                    {
	
                    if( "Critical".equals(severity) )
                    {
                      if (status.equals("0") )
                      {

                        // A Critical alert on a target with status "0" is shown as down only when
                        // severity_type is "1". Otherwise the row keeps the default "-100" code.
                        if( severity_type.equals("1") )
                        {
		          severityCode = "0";
		          putData(rowData, "severity", downImagePath); 
		  	  putData(rowData, "srtDesc", downState); 
                          showMessage = true;
                        }

                      }
		 
                      else
                      {
                        severityCode = "25";   
		        putData(rowData, "severity", criticalImagePath); 
		 	putData(rowData, "srtDesc", criticalState); 
            showMessage = true;
                      }

		    }

    	            if( "Warning".equals(severity) && !status.equals("0") )
		    {
		      severityCode = "20";
		      putData(rowData, "severity", warningImagePath); 
		      putData(rowData, "srtDesc", warnState); 
		       showMessage = true;
                    }

		    putData(rowData, "severityCode", severityCode);
                     
                    if(showMessage)
                    {		    
		       message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams); 
	    	       if(message == null || message.trim().length() ==0)
		         message = mntrRB.getString("MESSAGE_NOT_DEFINED"); 
		         putData(rowData,"message", message); 
                         if(comment != null && comment.length() > 0) 
		         {  
	  	            comment = MetricDetailUtil.getEncodedComment(comment); 
	  	            putData(rowData,"comment", comment); 
                               } 
		         else 
               		         putData(rowData,"comment", " ");
                    }
                    }

	        tableData.addItem(rowData); 	

  		 
	    	}//while rs
            }//if(m_showAlertsTable
         } 
            catch ( SQLException e){ 
           // SQL errors are logged only in debug mode. After an error the method still goes on
           // with zero counts and an empty table.
           if (m_log.isDebugEnabled()) 
            { 
                m_log.error(e.getMessage(), e); 
            } 
        } finally{
            // Closes the connection, statement and cursor on every path, including failures.
            JDBCUtil.close(conn, stmt, rsViewObject);
        } 

	 // set the number of critical, warning and down alerts
	 setCritical(criticals);
	 setWarning(warnings);
	 setDown(downs);

	 // display a message to the user if they are being shown more than the first 2000 alerts.
         if ((criticals + warnings + downs) > 2000)
	 {
	   setShowAlertInfo(true);
           // Shows the max-rows notice only once the three counts returned by the procedure add up
           // to more than 2000. For example, 1500 critical + 400 warning + 200 down = 2100, which
           // shows it; exactly 2000 does not.
           setRowsExceededMsg(SearchUtil.getMaxRowsExceededMsg(context, request, null, false));
	 }

	 // Link destinations are built only for a known user.
	 if(m_userName != null) 	 
	 {
		setCriticalDest(request);
		setWarningDest(request);
		setDownDest(request, response);
          }
	  
               	if((m_sDashCaller != null) && (m_sDashCaller.equals("EM")))
                	{
 
                        if(m_log.isDebugEnabled()) 	
                        m_log.debug("Call from EM");
                	}
                	else
                	{ 
                        setBrowserHeader(request);
                        }  

                 if(m_showAlertsTable)  
                 { 
	         	CacheManager cacheManager1 =  (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
         
			HashMap cacheData = null;
		         // EM callers share sort settings keyed by group name; other callers key them by
		         // bean id and instance name, so two portlets on one page do not overwrite each
		         // other.
		         if(m_sDashCaller != null && m_sDashCaller.equals("EM")) 		
                   	 cacheData = (HashMap)cacheManager1.getCachedObject(session, "tablecolumnkeyAlert" +groupName);
                 	else
       			 cacheData = (HashMap)cacheManager1.getCachedObject(session, "tablecolumnkeyAlert" +beanID+instanceName);

                 	int intcolumnIndex = 2; 
	            	String m_sortState = null; 
		   int value = 0;
		   boolean showAll = false;
		   String AlertTableValue = "0";
		   int counterStart = 0;
                 	if(cacheData != null) 
                       {
                        	Integer objintcolumnIndex = (Integer)cacheData.get("columnIndex"); 
                                AlertTableValue = (String) cacheData.get("AlertTableValue");  
				if(AlertTableValue != null && AlertTableValue.equals("all"))
				{
				    showAll = true;
				 }
				else
				try{
				    // A non-numeric AlertTableValue leaves value at 0, so the table shows the
				    // first block.
				    value = Integer.parseInt(AlertTableValue);
				}
				catch(NumberFormatException e)
				{
				if(m_log.isDebugEnabled()) 			
					m_log.debug("This is exception Alert "+e);

				}
                        	m_sortState = (String)cacheData.get("columnState");
                    if(objintcolumnIndex != null)     
                       intcolumnIndex = objintcolumnIndex; 
                    // Clears the session map after reading it, so the settings are kept only if a
                    // Refresh event writes them back below.
                    cacheData.clear(); 
                 	}	

              	  	if(m_eventName != null && m_eventName.equalsIgnoreCase("Refresh"))
                   	{  
				boolean ascending = false; 
 
                if(m_sortState != null)
                {
		    if(m_sortState.equals("ascending"))
		   	ascending = true;
		  	// A stored "ascending" state is passed as descending=false; any other stored state
		  	// sorts descending. Without a stored state the table sorts ascending.
		  	tableData.sort(intcolumnIndex, !ascending);           	
                }
		else
			tableData.sort(intcolumnIndex, ascending);
		 
				if(value > 0)
				{
					// The cached AlertTableValue is a 1-based row number and setStart takes a
					// 0-based index. For example, a value of 11 starts the page at index 10.
					counterStart = value -1;	    			    
	    				tableData.setStart(counterStart);
					tableData.setPieceMeal(true);                   
				}
				else if(showAll)
				{
					tableData.setShowAll(true);
				}
                          
                    	cacheManager1 =  (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
		if(m_sDashCaller != null && m_sDashCaller.equals("EM")) 
                    cacheData = (HashMap)cacheManager1.getCachedObject(session,"tablecolumnkeyAlert" +groupName);
		else
		cacheData = (HashMap)cacheManager1.getCachedObject(session,"tablecolumnkeyAlert" +beanID+instanceName);

                    if(cacheData == null) {cacheData = new HashMap();}      
                    Integer objintcolumnIndex = new Integer(intcolumnIndex);
                    cacheData.put("columnIndex",objintcolumnIndex); 
                    cacheData.put("columnState",m_sortState);
			cacheData.put("AlertTableValue",AlertTableValue);
		if(m_sDashCaller != null && m_sDashCaller.equals("EM")) 
                   cacheManager1.setCachedObject(session,"tablecolumnkeyAlert" +groupName, cacheData,Long.MAX_VALUE); 
		else
			cacheManager1.setCachedObject(session,"tablecolumnkeyAlert" +beanID+instanceName, cacheData,Long.MAX_VALUE);
                	}else 
                       tableData.sort(2, false);   

	     	m_availableAlertTableData = new DictionaryData("tableDataKey", tableData);  

			CacheManager cacheManager =  (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
		// Any caller that is neither "EM" nor null keeps an empty cache name.
		if(m_sDashCaller != null && m_sDashCaller.equals("EM")) 
		 	cacheNameAlert = "alertCache"+groupName;
		else if(m_sDashCaller == null)
			cacheNameAlert = "aCR" + beanID + instanceName + m_targetTypeReqd + m_sDashTargetType;
		
                	cacheDataAlert = (HashMap)cacheManager.getCachedObject(session,cacheNameAlert); 
                	 if(cacheDataAlert == null) {cacheDataAlert = new HashMap();} 

	     		int listMaxSize =  tableData.getMax(); int counterEnd= 0;
			// Works out the exclusive end of the visible block. With max 35, block size 10 and
			// start 10, the end is 20; with start 30, it is capped at 35. In show-all mode the end
			// is always the full size.
			counterEnd = (listMaxSize > (tableData.getBlockSize()) ? tableData.getBlockSize() : listMaxSize);
		         if(listMaxSize >= (counterStart +  tableData.getBlockSize()))
			    counterEnd = (counterStart +   tableData.getBlockSize());
				else counterEnd = listMaxSize;
		         if(showAll)
				counterEnd = 	listMaxSize;
	      		setUpAlertObjectData(request,tableData,counterStart,counterEnd);  
		 
	      		cacheDataAlert.put("row",tableData); 
                   cacheManager.setCachedObject(session,cacheNameAlert, cacheDataAlert, Long.MAX_VALUE);
	    		setAlertTableName(instanceName);
            	}// Alerts Table
            if(m_log.isDebugEnabled()) 	    	     
                m_log.debug("SysDashRenderBean.getAlertObjectData: OUT");    	     	     	     
   }

    
 
    public DataObject getTargetRollupTableData() {
		return m_availableTargetRollupTableData;
	 }

    public void setTargetRollupTableData(DataObject dataObject)
    {
		m_availableTargetRollupTableData = dataObject;
    }

    public DataObjectList getTargetColumnFormatsRollup()
    {
    	String columnFormatKey = "columnDataFormat";
    	// Built lazily once; one format entry per rollup column, in the same order as the rollup
    	// headers.
    	if(m_targetColumnFormatsRollupData == null){
    		m_targetColumnFormatsRollupData = new GenDataObjectList(false);

    		//Target Type 
    		DictionaryData column = new DictionaryData();
    		column.put(columnFormatKey, "textFormat");

    		m_targetColumnFormatsRollupData.addItem(column);		

    		//status
    		column = new DictionaryData();
    		column.put(columnFormatKey, "numberFormat");

    		m_targetColumnFormatsRollupData.addItem(column);

		//Alerts
    		column = new DictionaryData();
    		column.put(columnFormatKey, "numberFormat");
    		m_targetColumnFormatsRollupData.addItem(column);
    	}

    	return m_targetColumnFormatsRollupData;
    }
    
    /**
     * Returns 1 rather than 0 when there is no data.
     */
    public long getMaxTargetRollupValue() {
		if(m_availableTargetRollupTableData == null){
			return 1;
		}
		GenDataObjectList list = (GenDataObjectList)m_availableTargetRollupTableData.selectValue(null, "tableDataKey");
			return list.getMax();		          
		}
		
   public long getValueTargetRollup() {
    	 
   	if(m_availableTargetRollupTableData == null)
   		return 0;

   	GenDataObjectList list = (GenDataObjectList)m_availableTargetRollupTableData.selectValue(null, "tableDataKey");
   	return (long)list.getStart() + 1;      
   }
 
   private void populateTargetRollupColumnHeaderData(GenDataObjectList tableData) 
   {		
	if(tableData == null)
		return;
                
	// Status sort priority follows this key order; "a8" comes before "a7", so agent-down sorts
	// ahead of up.
	String[] keys = { "a1downCntRollup", "a2unKnwnCntRollup", "a3targetUnreachCntRollup", "a4stErrorCntRollup", "a5blkCntRollup", "a6naCntRollup", "a8agntDwnCntRollup",  "a7upCntRollup" };
	ColumnInfo[] columnInfoArray = null;
	columnInfoArray = new ColumnInfo[3];
	columnInfoArray[0]= new ColumnInfo(sdkRB.getString("TARGET_TYPE"), new TargetTypeComparator(), true);
   	columnInfoArray[1]= new ColumnInfo(sdkRB.getString("STATUS"), new AvailabilityGroupComparator(keys), true);	
	// Alert sorting compares the critical count, then the warning count, using the keys in critKey
	// and warnKey.
	columnInfoArray[2] = new ColumnInfo(sdkRB.getString("ALERTS"), new AlertComparator(critKey, warnKey), true);
		
	tableData.setColumnInfo(columnInfoArray);
		
	}
   
   
   public DataObjectList getColumnHeaderDataTargetRollup() { 	
	   	GenDataObjectList tableData = null;
	   	if(m_availableTargetRollupTableData !=null)
	   		tableData = (GenDataObjectList)m_availableTargetRollupTableData.selectValue(null, "tableDataKey");
	   	else
	   	{
	   		tableData = new GenDataObjectList(false);
	   		populateTargetRollupColumnHeaderData(tableData);
	   	}
	   	return tableData.getColumnData();
   } 
    
}// end of class
