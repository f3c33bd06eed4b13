package oracle.sysman.eml.target.svclvl;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.eml.bam.jobs.RepoServiceUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusDBHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Handles reading/writing of SL rule
 *
 */

public class SLRuleBean {
    private String m_svcName;
    private String m_targetType;
    private String m_nlsTargetTypeName;
    private ArrayList respMetricAllKeyValues;
    private ArrayList respMetricAllNames;  
    private ArrayList respMetricAllColumns; 
    private ArrayList respMetricAllLabels; 
    private ArrayList respMetricAllConcats; 
    private ArrayList respMetricKeyValues;  
    private ArrayList respMetricNames;
    private ArrayList respMetricColumns;
    private ArrayList respMetricLabels; 
    private ArrayList respMetricConcats; 

    private ArrayList busMetricAllKeyValues; 
    private ArrayList busMetricAllNames;  
    private ArrayList busMetricAllColumns; 
    private ArrayList busMetricAllLabels; 
    private ArrayList busMetricAllConcats;
    private ArrayList busMetricKeyValues;  
    private ArrayList busMetricNames;
    private ArrayList busMetricColumns;
    private ArrayList busMetricLabels; 
    private ArrayList busMetricConcats; 
    private String repeatSequence;
    private String starttime;
    private String endtime;
    private String timezone;
    private TimeZone timezoneValue;
    private int availIncl;
    private float expSL;
    private String txtExpSL;

    private HttpServletRequest request;
    private HttpServletResponse response;
    private ServletContext context;
    private ResourceBundle resBundle;

    private boolean noRule = false;
  
    // messages
    private boolean showError = false;
    private String messageType;
    private boolean showOK = true;
    private boolean showBusCriteria = false;
  
   /**
    * Populates bean with SL rule data; creates dual-list info for page
    *
    * @param context
    * @param request
    * @param svcName
    * @param targetType
    *
    */
  public void populateBean(ServletContext context, HttpServletRequest request,
                            String svcName, String targetType) throws SQLException {
		this.request = request;
    this.context = context;
    resBundle = NLSUtil.getBundle(SLRuleMesg.class.getName(), request);

    m_svcName = svcName;
    m_targetType = targetType;
    m_nlsTargetTypeName = SLRuleUtil.getNLSTargetTypeName(request,targetType);
    
    // Request, context, bundle and names are stored before these returns, so the page can still
    // render titles with an empty service name or target type.
    if ((svcName == null) || (svcName.equals(""))) return;
    if ((targetType == null) || (targetType.equals(""))) return;
		
      readRule(svcName, targetType);

			// Set up leading and trailing lists
			ArrayList respMetricsAll = getResponseMetrics(svcName, targetType);
			// The helper result is read from indexes 1 to 4 as keys, names, columns and labels;
			// index 0 is not used here.
			respMetricAllKeyValues = (ArrayList) respMetricsAll.get(1);
			respMetricAllNames = (ArrayList) respMetricsAll.get(2);
			respMetricAllColumns = (ArrayList) respMetricsAll.get(3);
      respMetricAllLabels = (ArrayList) respMetricsAll.get(4);
      respMetricAllConcats = new ArrayList();
      // Each all-list entry becomes "name|column|key", for example "Resp|time|k1"; this format
      // must match the concats built in readRule so selections can be found.
      for (int index = 0; index < respMetricAllNames.size(); index++) {
        respMetricAllConcats.add(respMetricAllNames.get(index) + "|" + respMetricAllColumns.get(index) + "|" + respMetricAllKeyValues.get(index));
      }
      // readRule sets noRule when the service has no rule, so defaults are filled in instead of
      // matching selected metrics.
      if (noRule)
        populateWithDefaultValues();
      else {
        generateMetricLists();
      }

      // A separate connection is opened only for the business-data check and closed right after
      // it.
      Connection con = getConnection();
			showBusCriteria = RepoServiceUtil.isBusinessDataEnabled(svcName, targetType, con);
      JDBCUtil.close(con);

      // Business metric lists are built only when business data is enabled; otherwise their fields
      // stay null and the business list getters return empty lists.
      if (showBusCriteria) {
        ArrayList busMetricsAll = getBusinessMetrics(svcName, targetType);
        busMetricAllKeyValues = (ArrayList) busMetricsAll.get(1);
        busMetricAllNames = (ArrayList) busMetricsAll.get(2);
        busMetricAllColumns = (ArrayList) busMetricsAll.get(3);
        busMetricAllLabels = (ArrayList) busMetricsAll.get(4);
        busMetricAllConcats = new ArrayList();
        for (int index = 0; index < busMetricAllNames.size(); index++) {
          busMetricAllConcats.add(busMetricAllNames.get(index) + "|" + busMetricAllColumns.get(index) + "|" + busMetricAllKeyValues.get(index));
        }
        generateBusinessMetricLists();
      }

  }
  /**
    * Populates metric data from database
    * @param svcName
    * @param targetType
    * Read data from database
    */
   public void readRule(String svcName, String targetType) throws SQLException {
     Connection con = getConnection();
     if (con == null) throw new SQLException("Connection is null");
 		 
     String plsqlcall = "{call em_sl.get_service_level(?,?,?,?,?,?,?,?,?,?,?,?)}";
     OracleCallableStatement cstmt = null;
 		 try {
       cstmt = (OracleCallableStatement) con.prepareCall(plsqlcall);
       cstmt.setString(1,svcName);
       cstmt.setString(2,targetType);
       cstmt.registerOutParameter(3,java.sql.Types.VARCHAR);
       cstmt.registerOutParameter(4,java.sql.Types.VARCHAR);
       cstmt.registerOutParameter(5,java.sql.Types.VARCHAR);
       cstmt.registerOutParameter(6,java.sql.Types.VARCHAR);
       cstmt.registerOutParameter(7,java.sql.Types.NUMERIC);
       cstmt.registerOutParameter(8,oracle.jdbc.OracleTypes.ARRAY,"SMP_EMD_NVPAIR_ARRAY");
       cstmt.registerOutParameter(9,oracle.jdbc.OracleTypes.ARRAY,"SMP_EMD_NVPAIR_ARRAY");
       cstmt.registerOutParameter(10,oracle.jdbc.OracleTypes.ARRAY,"SMP_EMD_NVPAIR_ARRAY");
       cstmt.registerOutParameter(11,oracle.jdbc.OracleTypes.ARRAY,"SMP_EMD_NVPAIR_ARRAY");
       cstmt.registerOutParameter(12,java.sql.Types.NUMERIC);
 			 
       cstmt.execute();

       // The time zone is read before the no-rule check so it is set even when no rule exists; a
       // null value here would throw before noRule is set.
       timezone = cstmt.getString(6).trim();
       timezoneValue = SLRuleUtil.getTimeZone(timezone);

       // A null repeat sequence marks a service with no rule; the remaining out parameters are
       // left unread and the caller fills in defaults.
       if (cstmt.getString(3) == null) {
         noRule = true;
         return;
       }

       repeatSequence = cstmt.getString(3).trim();
       starttime = cstmt.getString(4).trim();
       endtime = cstmt.getString(5).trim();

       availIncl = cstmt.getInt(7);
       expSL = cstmt.getFloat(12);

       // Slot 8 holds the key values (attribute 1 of each pair) and slot 9 the metric name and
       // column (attributes 0 and 1); they are combined by position, so both arrays must have the
       // same order and length.
       ARRAY arr = (ARRAY) cstmt.getARRAY(8);
       Object [] metricArray = (Object[]) arr.getArray();
       respMetricKeyValues = new ArrayList();
       if (metricArray.length == 0) System.out.println ("No metrics");
       else {
         for (int i=0; i<metricArray.length; i++) {
           Object[] metric = ((STRUCT)metricArray[i]).getAttributes();
           respMetricKeyValues.add(metric[1]);
           System.out.println (metric[1]);
         }
       }
 	
       arr = (ARRAY) cstmt.getARRAY(9);
       metricArray = (Object[]) arr.getArray();
       respMetricNames = new ArrayList();
       respMetricColumns = new ArrayList();
       respMetricConcats = new ArrayList();
       if (metricArray.length == 0) System.out.println ("No metrics");
       else {
         for (int i=0; i<metricArray.length; i++) {
           Object[] metric = ((STRUCT)metricArray[i]).getAttributes();
           respMetricNames.add(metric[0]);
           System.out.println (metric[0]);
           respMetricColumns.add(metric[1]);
           System.out.println (metric[1]);
         }
       }
 	
       // Builds "name|column|key" strings in the same format as the all-list concats, so
       // generateMetricLists can match them with indexOf.
       for (int index = 0; index < respMetricNames.size(); index++) {
         respMetricConcats.add(respMetricNames.get(index) + "|" + respMetricColumns.get(index) + "|" + respMetricKeyValues.get(index));
       }
 
       // Business metrics come back in slots 10 and 11 with the same key-value and name/column
       // split as the response metrics.
       arr = (ARRAY) cstmt.getARRAY(10);
       Object [] bmetricArray = (Object[]) arr.getArray();
       busMetricKeyValues = new ArrayList();
       if (bmetricArray.length == 0) System.out.println ("No Business Metrics");
       else {
         for (int i=0; i<bmetricArray.length; i++) {
           Object[] bmetric = ((STRUCT)bmetricArray[i]).getAttributes();
           busMetricKeyValues.add(bmetric[1]);
         }
       }
 	
       arr = (ARRAY) cstmt.getARRAY(11);
       bmetricArray = (Object[]) arr.getArray();
       busMetricNames = new ArrayList();
       busMetricColumns = new ArrayList();
       busMetricConcats = new ArrayList();
       if (bmetricArray.length == 0) System.out.println ("No Business metrics");
       else {
         for (int i=0; i<bmetricArray.length; i++) {
           Object[] bmetric = ((STRUCT)bmetricArray[i]).getAttributes();
           busMetricNames.add(bmetric[0]);
           busMetricColumns.add(bmetric[1]);
         }
       }
 	
       // Concats use the "name|column|key" format that generateBusinessMetricLists matches against
       // the business all-list.
       for (int index = 0; index < busMetricNames.size(); index++) {
         busMetricConcats.add(busMetricNames.get(index) + "|" + busMetricColumns.get(index) + "|" + busMetricKeyValues.get(index));
       }

     } catch (java.sql.SQLException e) {
       e.printStackTrace();
       throw e;
     } finally {
       close(cstmt, con);
     }
   }

   private void close(Statement stmt, Connection con) {
     if (stmt != null) {
       try {
         stmt.close();
       } catch (Exception e) {
         e.printStackTrace();
       }
     }
     if (con != null) {
       try {
         con.close();
       } catch (Exception e) {
         e.printStackTrace();
       }
     }
   }


  /**
    * Populates bean with data defined by method params; creates dual-list info for page
    *
    * @param context
    * @param request
    * @param svcName service name
    * @param targetType target type
    * @param repeatSequence repeat sequence
    * @param starttime start time
    * @param endtime end time
    * @param availIncl inclusion of unmonitored/blackout times
    * @param respIncl labels of the metrics included in Response Performance Metric dual-selection list
    * @param respInclConcats concatenated name/column/key of the included Response Performance Metrics
    * @param respNotIncl labels of the metrics not included in Response Performance Metric dual-selection list
    * @param respNotInclConcats concatenated name/column/key of the not-included Response Performance Metrics
    * @param busIncl labels of the metrics included in Business Metric dual-selection list
    * @param busInclConcats concatenated name/column/key of the included Business Metrics
    * @param busNotIncl labels of the metrics not included in Business Metric dual-selection list
    * @param busNotInclConcats concatenated name/column/key of the not-included Business Metrics
    * @param txtExpSL expected service level
    * @param timezone timezone
    *
    */
  public void populateBeanWithValues(ServletContext context, HttpServletRequest request,
                            String svcName, String targetType, String repeatSequence, String starttime,
                            String endtime, String availIncl, String respIncl, String respInclConcats, String respNotIncl, String respNotInclConcats,
                            String busIncl, String busInclConcats, String busNotIncl, String busNotInclConcats, String txtExpSL, String timezone) {

		this.request = request;
    this.context = context;
    m_svcName = svcName;
    m_targetType = targetType;
    this.repeatSequence = repeatSequence;
    this.starttime = starttime;
    this.endtime = endtime;
    this.txtExpSL = txtExpSL;
    try {
      this.availIncl = Integer.parseInt(availIncl);
    } catch (NumberFormatException e) {}

    // Set up selected (trailing) list
		respMetricLabels = SLRuleUtil.createArrayList(respIncl, ":");
		respMetricConcats = SLRuleUtil.createArrayList(respInclConcats, ":");
		busMetricLabels = SLRuleUtil.createArrayList(busIncl, ":");
		busMetricConcats = SLRuleUtil.createArrayList(busInclConcats, ":");

    // Get time zone
    this.timezone = timezone;
    timezoneValue = SLRuleUtil.getTimeZone(timezone);

    // If no repeat sequence is specified, populate with default values
    //   so that editor fields are not blank
    if (repeatSequence == null) populateWithDefaultValues();

    // Set up leading (unselected) list
		respMetricAllLabels = SLRuleUtil.createArrayList(respNotIncl, ":");
		respMetricAllConcats = SLRuleUtil.createArrayList(respNotInclConcats, ":");

		busMetricAllLabels = SLRuleUtil.createArrayList(busNotIncl, ":");
		busMetricAllConcats = SLRuleUtil.createArrayList(busNotInclConcats, ":");

    // Show error message and set message type
		resBundle = NLSUtil.getBundle(SLRuleMesg.class.getName(), request);
    m_nlsTargetTypeName = SLRuleUtil.getNLSTargetTypeName(request,targetType);
    // This path is used to redisplay a form with an error, so the error message is always turned
    // on.
    showError = true;
    messageType = "error";
  }
  /**
    * Writes rule data to database
    * @param context context
    * @param request request
    * @param svcName service name
    * @param targetType target type
    * @param repeatSequence repeat sequence
    * @param starttime start time
    * @param endtime end time
    * @param availIncl inclusion of unmonitored/blackout times
    * @param respInclConcats concatenated name/column/key of the included Response Performance Metrics
    * @param busInclConcats concatenated name/column/key of the included Business Metrics
    * @param expSL expected service level
    * Write data to database
    */
   public void editRule(ServletContext context, HttpServletRequest request, String svcName,
                       String targetType, String repeatSequence,String starttime,
                       String endtime, int availIncl,
                       String respInclConcats,
                       String busInclConcats, float expSL ) throws SQLException {

     this.context = context;
     this.request = request;
     Connection con = getConnection();
     if (con == null) throw new SQLException("Connection is null");

     // Combine performance and business concats lists
     String allMetricsConcats = "";
     // Joins the two colon-separated lists with ":" only when both are non-empty, so no empty
     // entry is produced; when both are blank the result stays blank and null arrays are passed.
     if (respInclConcats.trim().length() > 0 && busInclConcats.trim().length() > 0) {
       allMetricsConcats = respInclConcats + ":" + busInclConcats;
     }
     else if (respInclConcats.trim().length() == 0) allMetricsConcats = busInclConcats;
     else if (busInclConcats.trim().length() == 0) allMetricsConcats = respInclConcats;
 		
     String plsqlcall = "{call em_sl.set_service_level(?,?,?,?,?,?,?,?,?)}";
     OracleCallableStatement cstmt = null;
 		 try {
 		  cstmt = (OracleCallableStatement) con.prepareCall(plsqlcall);
       cstmt.setString(1,svcName);
       cstmt.setString(2,targetType);
       cstmt.setString(3,repeatSequence);
       cstmt.setString(4,starttime);
       cstmt.setString(5,endtime);
       cstmt.setInt(6,availIncl);
 
       // Set metric data to pass to procedure
       if (allMetricsConcats.equals("")) {
         // With no selected metrics the procedure receives typed nulls for both array parameters
         // instead of empty arrays.
         cstmt.setNull(7,oracle.jdbc.OracleTypes.ARRAY,"SMP_EMD_NVPAIR_ARRAY");
         cstmt.setNull(8,oracle.jdbc.OracleTypes.ARRAY,"VARCHAR2_TABLE");
       }
       else {
         // The combined string is split into parallel name, column and key lists at indexes 0, 1
         // and 2; position i in each list describes the same metric.
         ArrayList metrics = SLRuleUtil.createMetricNameColumnKeyValueLists(allMetricsConcats);
         ArrayList metricNames = (ArrayList) metrics.get(0);
         ArrayList metricColumns = (ArrayList) metrics.get(1);
         ArrayList metricKeyValues = (ArrayList) metrics.get(2);

         // Create metrics array to pass metric name and key column
         Object[] metricNameColumnArray = SLRuleUtil.createNVPairArray(metricNames, metricColumns);
         ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", con);
         ARRAY array = new ARRAY(desc, con, metricNameColumnArray);
         cstmt.setArray(7,array);

         // Create array to pass key values
         desc = ArrayDescriptor.createDescriptor("VARCHAR2_TABLE", con);
         array = new ARRAY(desc, con, metricKeyValues.toArray());
         cstmt.setArray(8,array);
       }

       cstmt.setFloat(9,expSL);
       cstmt.execute();
     } catch (java.sql.SQLException e) {
       e.printStackTrace();
       throw e;
     } finally {
       close(cstmt, con);
     }
   }
  
   private Connection getConnection() {
		 Connection con = null;
		 try {
			 ConnectionService connSrv= (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
			 con = connSrv.getConnection(request); 
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
     return con;
   }

   /**
    * Populates with default values
    */
   private void populateWithDefaultValues() {
     // One flag per day, all seven set, with a 09:00 to 18:00 window and 95% expected level.
     repeatSequence = "1111111";
     starttime = "0900";
     endtime = "1800";
     availIncl = 1;
     expSL = (float) 95.0;
   }
  /**
    * Populates bean w/cleared values for proper display on goal form
    *
    * @param context
    * @param request
    * @param svcName
    * @param targetType
    *
    */
  public void populateWithEmptyValues(ServletContext context, HttpServletRequest request,
                            String svcName, String targetType) {
    // All seven days unchecked and both times set to 0000 clear the goal form; txtExpSL is set to
    // "" so getExpSL shows a blank field instead of the float.
    this.repeatSequence = "0000000";
    this.starttime = "0000";
    this.endtime = "0000";
    availIncl = 1;
    this.txtExpSL = "";

    // Show error message and set message type
    showError = true;
    messageType = "error";

    // No need for OK button
    showOK = false;

    // In case "populateBeanWithValues" wasn't used
    if (this.request == null) this.request = request;
    if (this.context == null) this.context = context;
    if (m_svcName == null) m_svcName = svcName;
    if (m_targetType == null) m_targetType = targetType;

    // Falls back to the raw target type as the display name when no translated name was looked up.
    if (m_nlsTargetTypeName == null) m_nlsTargetTypeName = targetType;
		if (resBundle == null) resBundle = NLSUtil.getBundle(SLRuleMesg.class.getName(), request);
  }

  /**
    * Finds if a day is checked
    *
    * @param dayno day number (1 to 7)
    * @return string representation of boolean value
    *
    */
  public String dayChecked(int dayno) {
    int ret;
    try {
      // Reads the digit at position dayno-1 of the seven-character sequence, for example dayno 3
      // on "0110000" gives "1" and returns "true"; a dayno outside 1 to 7 throws
      // StringIndexOutOfBoundsException, which is not caught.
      ret = Integer.parseInt(repeatSequence.trim().substring(dayno-1,dayno));
      if (ret == 1) return "true";
      else return "false";
    } catch (NumberFormatException e) {
      return "false";
    }
  }

    /**
     * Finds the index to have selected
     *
     * @param time hour or min
     * @return string representation of int value
     *
     */
    public String getSelectedIndex(String time) {
      int index = 1;

      try {
      // Times are HHMM strings: for "0930", starthour gives 9 and startmin gives 30; an unknown
      // key or an unparsable value leaves the default of 1.
      if (time.equals("starthour")) index = Integer.parseInt(starttime.trim().substring(0,2));
      if (time.equals("startmin")) index = Integer.parseInt(starttime.trim().substring(2));
      if (time.equals("endhour")) index = Integer.parseInt(endtime.trim().substring(0,2));
      if (time.equals("endmin")) index = Integer.parseInt(endtime.trim().substring(2));
      } catch (NumberFormatException e) {}
      return Integer.toString(index);
    }

  /**
    * Determine if unmonitored or blackout time inclusion is checked
    *
    * @param status "unmonitored" or "blackout"
    * @return string representation of boolean value
    *
    */
  public String availInclChecked(String status) {
    // Codes 3 and 4 include unmonitored time, and 2 and 4 include blackout time, so 4 includes
    // both; any other code, such as the default 1, includes neither.
    if (status.equals("unmonitored")) {
      switch (availIncl) {
        case 3: return "true";
        case 4: return "true";
        default: return "false";
      }
    }
    // Blackout
    else if (status.equals("blackout")) {
      switch (availIncl) {
        case 2: return "true";
        case 4: return "true";
        default: return "false";
      }
    }
    else
      return "false";
  }


  /**
    * Builds the Response Performance Metric dual-list: moves the selected
    *   metrics from the all-list to the trailing list and drops selected
    *   metrics that are not in the all-list
    *
    */
    private void generateMetricLists() {
      if (respMetricConcats != null) {
        respMetricLabels = new ArrayList();

        for (int index = 0; index < respMetricConcats.size(); index++) {
          int metricIndex;
          // Each selected concat is looked up by exact string match against the all-list; on a hit
          // its label moves to the trailing list and the entry is removed from both all-lists, so
          // the leading list keeps only unselected metrics.
          if ((metricIndex = respMetricAllConcats.indexOf((String) respMetricConcats.get(index))) != -1) {
            respMetricLabels.add(respMetricAllLabels.get(metricIndex));
            respMetricAllConcats.remove(metricIndex);
            respMetricAllLabels.remove(metricIndex);
          }
          else {
            // A selected metric absent from the all-list is dropped; the index is stepped back
            // because remove shifts the next element into this slot.
            respMetricConcats.remove(index);
            index --;
          }
        }
      }
    }

  /**
    * Builds the Business Metric dual-list: moves the selected metrics from
    *   the all-list to the trailing list and drops selected metrics that are
    *   not in the all-list
    *
    */
    private void generateBusinessMetricLists() {
      if (busMetricConcats != null) {
        busMetricLabels = new ArrayList();

        for (int index = 0; index < busMetricConcats.size(); index++) {
          int metricIndex;
          // Same exact-match move as the response lists: a hit shifts the label to the trailing
          // list and removes the entry from both business all-lists.
          if ((metricIndex = busMetricAllConcats.indexOf((String) busMetricConcats.get(index))) != -1) {
            busMetricLabels.add(busMetricAllLabels.get(metricIndex));
            busMetricAllConcats.remove(metricIndex);
            busMetricAllLabels.remove(metricIndex);
          }
          else {
            // Removing shifts later entries left, so the index is decremented to recheck the same
            // slot.
            busMetricConcats.remove(index);
            index --;
          }
        }
      }
    }

  /* ****************************    Getters   **************************** */

    /**
     * Get expected service level
     *
     * @return string value
     */
    public String getExpSL() {
      // Text entered on a redisplayed form takes precedence over the number read from the
      // database.
      if (txtExpSL != null) return txtExpSL;
      return Float.toString(expSL);
    }
    
    /**
     * Get service name
     *
     * @return string value
     */
  public String getSvcName() {
    return m_svcName;
  }
  
    /**
     * Get URL for home page of service
     *
     * @return string value
     */
  public String getSvcHomePageURL() {
    // The response field is never assigned in this class, so it is passed here as null.
    return SLRuleUtil.getSvcURL(m_svcName, m_targetType, request, response, context);
  }
	
    /**
     * Get target type
     *
     * @return string value
     */
  public String getTargetType() {
    return m_targetType;
  }
	
	/**
   * Get Response Metrics
   * @param svcName service name
   * @param targetType target type
     *
     * @return list data
     */
  private ArrayList getResponseMetrics(String svcName, String targetType) throws SQLException {
		return ServiceStatusDBHelper.getMetrics(request, svcName, targetType, "Performance", false);
  }
  
	/**
   * Get Business Metrics
   * @param svcName service name
   * @param targetType target type
     *
     * @return list data
     */
  private ArrayList getBusinessMetrics(String svcName, String targetType) throws SQLException {
		return ServiceStatusDBHelper.getMetrics(request, svcName, targetType, "Business", false);
  }
 
    /**
     * Get form action 
     * @return string value
     */
  public String getActionURI() {
    return request.getContextPath() + "/console/" + "target/svclvl/slrule";
  }
  
    /**
     * Get title
     *
     * @return string value
     */
  public String getSvcTitle() { 
    return MessageFormat.format(resBundle.getString("SL_SERVICE_BREADCRUMB_TEXT"), new Object[] {m_nlsTargetTypeName, m_svcName});
  }
  
    /**
     * Gets long time zone string
     *
     * @return string value
     */
  public String getLongTimezone() { 
		if (timezoneValue != null) {
			String[] timeZone_BHrs_ids = new String[1];
			timeZone_BHrs_ids[0] = timezoneValue.getID();
			// The label joins the client-locale short time zone name with the Java short display
			// name, for example "label (PST) " with a trailing space.
			return NLSUtil.getTZLabels(NLSUtil.getClientLocale(request), timeZone_BHrs_ids, TimeZoneDisplay.SHORT)[0]+" ("+timezoneValue.getDisplayName(false, TimeZone.SHORT)+") ";
		}
		else return timezone;
	}

    /**
     * Gets short time zone string
     *
     * @return string value
     */
  public String getTimezone() { 
		return timezone;
	}

    /**
     * Get metric data for leading dual-select list
     *
     * @return list data
     */
  public DataObjectList getMetricLeadingList() {
    ListDataObjectList metricLeadingList = new ListDataObjectList();
    DictionaryData column;

    if (respMetricAllConcats != null) {

      for (int k=0; k<respMetricAllConcats.size(); k++) {
        column = new DictionaryData();
        column.put("metricLabel", (String) respMetricAllLabels.get(k));
        column.put("metricConcats", (String) respMetricAllConcats.get(k));
        metricLeadingList.addItem(column);
      }
    }
    return metricLeadingList;
  }


    /**
     * Get metric data for trailing dual-select list
     *
     * @return list data
     */
  public DataObjectList getMetricTrailingList() {
    ListDataObjectList metricTrailingList = new ListDataObjectList();
    DictionaryData column;

    if (respMetricConcats != null) {
   
      // Labels and concats are read by the same index, so both lists must stay the same length.
      for (int k=0; k<respMetricConcats.size(); k++) {
        column = new DictionaryData();
        column.put("metricLabel",(String) respMetricLabels.get(k));
        column.put("metricConcats",(String) respMetricConcats.get(k));
        metricTrailingList.addItem(column);
      }

    }


    return metricTrailingList;
  }


    /**
     * Get Business metric data for leading dual-select list
     *
     * @return list data
     */
  public DataObjectList getBusinessMetricLeadingList() {
    ListDataObjectList leadingList = new ListDataObjectList();
    DictionaryData column;
    if (busMetricAllConcats != null) {
      for (int k=0; k<busMetricAllConcats.size(); k++) {
        column = new DictionaryData();
        column.put("metricLabel", (String) busMetricAllLabels.get(k));
        column.put("metricConcats", (String) busMetricAllConcats.get(k));
        leadingList.addItem(column);
      }
    }
    return leadingList;
  }


    /**
     * Get Business metric data for trailing dual-select list
     *
     * @return list data
     */
  public DataObjectList getBusinessMetricTrailingList() {
    ListDataObjectList trailingList = new ListDataObjectList();
    DictionaryData column;

    if (busMetricConcats != null) {
      for (int k=0; k<busMetricConcats.size(); k++) {
        column = new DictionaryData();
        column.put("metricLabel",(String) busMetricLabels.get(k));
        column.put("metricConcats",(String) busMetricConcats.get(k));
        trailingList.addItem(column);
      }
    }

    return trailingList;
  }

    /**
     * Get list of hours 
     *
     * @return list data
     */
  public DataObjectList getHourList() {
    ListDataObjectList hourList = new ListDataObjectList();
    DictionaryData column;

    for (int k=0; k<24; k++) {
      column = new DictionaryData();
      column.put("hour", SLRuleUtil.getTwoDigitString(k));
      hourList.addItem(column);
    }

    return hourList;
  }

    /**
     * Get list of end hours (0 to 24)
     *
     * @return list data
     */
  public DataObjectList getEndHourList() {
    ListDataObjectList hourList = new ListDataObjectList();
    DictionaryData column;

    // End hours run to 24 inclusive so an end time of 2400 can mark the end of the day; start
    // hours stop at 23.
    for (int k=0; k<=24; k++) {
      column = new DictionaryData();
      column.put("hour", SLRuleUtil.getTwoDigitString(k));
      hourList.addItem(column);
    }

    return hourList;
  }

    /**
     * Get list of minutes
     *
     * @return list data
     */
  public DataObjectList getMinList() {
    ListDataObjectList minList = new ListDataObjectList();
    DictionaryData column;

    for (int k=0; k<60; k++) {
      column = new DictionaryData();
      column.put("min", SLRuleUtil.getTwoDigitString(k));
      minList.addItem(column);
    }

    return minList;
  }

    /**
     * Find whether error is shown
     *
     * @return string value of boolean value
     */
  public String getShowError() {
    if (showError) return "true";
    return "false";
  }

    /**
     * Get message type
     *
     * @return string value
     */
  public String getMessageType() {
    return messageType;
  }

    /**
     * Find whether OK is shown
     *
     * @return string value of boolean value
     */
  public String getShowOK() {
    if (showOK) return "true";
    return "false";
  }

    /**
     * Find whether business criteria is included
     *
     * @return string value of boolean value
     */
  public String getShowBusCriteria() {
    return showBusCriteria? "true" : "false";
  }

}
