package oracle.sysman.eml.pref;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NotifController extends PageHandler implements NotifRuleConstants
{
  private static final Category m_log = Category.getInstance(NotifController.class);
  
  // Loads the metrics of the cached target type (for the selected targets
  // or for all targets) and fills the label, key column and rendering maps
  // of the cache data
  protected static ArrayList getMetricsInfo(ServletContext context, HttpServletRequest request, 
                                     HashMap cacheData, boolean allTargets) 
  {
    if(m_log.isDebugEnabled())
      m_log.debug("allTargets="+allTargets);
    
    String targetType = (String) cacheData.get("GENERAL_TYPE");
    HashMap typeAllMetricsMap = (HashMap) cacheData.get("TYPE_ALL_METRICS_MAP");
    HashMap metricLabelMap = (HashMap) cacheData.get("METRIC_LABEL_MAP");
    HashMap metricKeyColMap = (HashMap) cacheData.get("METRIC_KEY_COLUMN_MAP");
    // The renderable map is always replaced, so values from an earlier call do not survive.
    HashMap renderableKeyColMap = new HashMap();
    if (typeAllMetricsMap == null) 
      typeAllMetricsMap = new HashMap();
    if(metricLabelMap == null)
      metricLabelMap = new HashMap();
    if(metricKeyColMap == null)
      metricKeyColMap = new HashMap();
    ArrayList tmpTargetNames = new ArrayList();
   
    // The maps are put back into the cache so that the defaults created above are shared with
    // later calls.
    cacheData.put("TYPE_ALL_METRICS_MAP", typeAllMetricsMap);
    cacheData.put("METRIC_LABEL_MAP", metricLabelMap);
    cacheData.put("METRIC_KEY_COLUMN_MAP", metricKeyColMap);
    cacheData.put("RENDERABLE_KEY_COLUMN_MAP", renderableKeyColMap);
    String targetAll = (String)cacheData.get("GENERAL_ALL");
    if(m_log.isDebugEnabled())
      m_log.debug("targetAll="+targetAll);
    boolean forAllTargets = false;
    if("all".equals(targetAll))
      forAllTargets = true;
    else {
      HashMap typeSelectedTargetsMap = 
          (HashMap) cacheData.get("TYPE_SELECTED_TARGETS_MAP");
      if (typeSelectedTargetsMap == null) {
        typeSelectedTargetsMap = new HashMap();
        cacheData.put("TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap);
      }
      
      
      ArrayList selectedTargets = (ArrayList)typeSelectedTargetsMap.get(targetType);
      if(m_log.isDebugEnabled())
        m_log.debug("selectedTargets="+selectedTargets);
      String targetNameType = null;
      if(selectedTargets != null && selectedTargets.size() > 0){
        for(int i= 0; i < selectedTargets.size();i++){
          targetNameType = (String) selectedTargets.get(i);
          // Entries have the form "name|type"; an entry without "|" makes indexOf return -1 and
          // substring throw.
          int sep = targetNameType.indexOf("|");
          String tName = targetNameType.substring(0,sep);
          String tType = targetNameType.substring(sep+1);
          if(tType.equals(targetType))
            tmpTargetNames.add(tName);
          else{
            // A selected entry of another target type makes the call cover all targets; names
            // gathered so far are then ignored.
            forAllTargets = true;
            break;
          }
        }
      }
    }
    String [] targetNamesArray = new String[0];
    // With no selection, or a selection of one entry named "null", an empty name array is passed,
    // the same as for all targets.
    if(!forAllTargets == true){
      targetNamesArray = new String[tmpTargetNames.size()];
      if(tmpTargetNames.size()== 1){
        if(((String)tmpTargetNames.get(0)).equals("null")){
          targetNamesArray = new String[0];
        }
        else
          for(int i= 0; i < tmpTargetNames.size();i++)
            targetNamesArray[i] = (String) tmpTargetNames.get(i);
      }
      else
        for(int i= 0; i < tmpTargetNames.size();i++)
          targetNamesArray[i] = (String) tmpTargetNames.get(i);    
    }
    if(m_log.isDebugEnabled())
      m_log.debug("targetNamesArray.length="+targetNamesArray.length);
 
    ArrayList allMetrics = new ArrayList();
    long startTime = 0;
    long endTime = 0;
    ConnectionService connSrv = (ConnectionService)
        ServiceUtil.getService(context,
          ConnectionService.class.getName());          
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result0 = null;
    ResultSet result1 = null;
    Exception ex = null; 
    try {
      String query = "begin mgmt_preferences.get_metrics_for_rule(?,?,?,?); end; ";
      if(m_log.isDebugEnabled())
      m_log.debug("Query: "+query);
    
      conn = (OracleConnection) connSrv.getConnection(request);
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters(); 
      stmt.setString(1, targetType); 
 
      ArrayDescriptor desc = 
      ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      // The names are sent as the database collection type SMP_EMD_STRING_ARRAY; an empty array
      // means no name filter for the procedure.
      ARRAY newArray = new ARRAY(desc, conn, targetNamesArray);
      stmt.setARRAY(2, newArray);
      
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.execute();
       
      //result set for metric information
      result0 = (ResultSet) stmt.getCursor(3);
      //result set for rendering hint
      result1 = (ResultSet) stmt.getCursor(4); 
      
      ResultSet[] results = {result0, result1};
      
      // Cursor 3 fills the metric list and the label maps; cursor 4 fills the label maps and the
      // renderable map. Both loops write the same label keys, so rows of cursor 4 replace labels
      // from cursor 3.
      for(int idx=0; idx<=1; idx++){
        ResultSet result = results[idx];
        int mnIndex = result.findColumn("metric_name");
        int mnlIndex = result.findColumn("metric_label");
        int mcIndex = result.findColumn("metric_column");
        int mclIndex = result.findColumn("column_label");
        int kcIndex = result.findColumn("key_column"); 
        int mnlNLSIdIndex = result.findColumn("metric_label_nlsid");
        int mclNLSIdIndex = result.findColumn("column_label_nlsid");
        String mnName;
        String mnLabel;
        String mnLabelNLSId;
        String mcLabelNLSId; 
        String mcName;
        String mcLabel; 
        String keyColumn;
        while (result.next()) {
          mnName = result.getString(mnIndex);
          mnLabel = result.getString(mnlIndex);
          mnLabelNLSId = result.getString(mnlNLSIdIndex);
          mcName = result.getString(mcIndex);
          mcLabel = result.getString(mclIndex);
          mcLabelNLSId = result.getString(mclNLSIdIndex);
          keyColumn = result.getString(kcIndex);
          // Read by column name on every row, unlike the other columns whose indexes are looked up
          // once.
          int isRenderable = result.getInt("is_renderable");
          
          //            skip the "Response" metric
          if(mnName.equals("Response") && mcName.equals("Status")){
            if(m_log.isDebugEnabled())
              m_log.debug("response metric found, skipping ...");
            continue;
          }
          
          mnLabel = TargetMetricUtil.getLocalizedLabel(request, 
              targetType, mnLabel, 
              mnLabelNLSId);
          // Check if metric label is not present
          // by doing above search. If metric label 
          // is not found we will use metric name
          // as metric label
          if (mnLabel == null || mnLabel.trim().length()==0)
            mnLabel = mnName;
          
          mcLabel = TargetMetricUtil.getLocalizedLabel(request, 
              targetType, mcLabel, 
              mcLabelNLSId);
          // Check if column label is not present
          // by doing above search. If column label 
          // is not found we will use column name
          // as column label
          if (mcLabel == null || mcLabel.trim().length()==0)
            mcLabel = mcName;
         
          // If key column found is null , initialize it to empty string
          if(keyColumn == null || keyColumn.trim().length() == 0)
            keyColumn = "";
  
            // Keys used for map
            String metricIdWithTypeStr = targetType + "|" + mnName + "|" + mcName;
            String metricLabelStr = mcLabel;
  
            metricLabelMap.put(metricIdWithTypeStr, metricLabelStr);
            metricKeyColMap.put(metricIdWithTypeStr, keyColumn);
  
            if(idx == 0){
              // Metrics are stored as "metric|column" without the type, and duplicates from
              // several rows are added only once.
              if(!allMetrics.contains(mnName + "|" + mcName))
                allMetrics.add(mnName + "|" + mcName);
            }else if(idx == 1){
              // Once a metric has a renderable value, a later nonzero row keeps the earlier value,
              // while a zero row replaces it; a zero seen at any point after the first row is
              // therefore kept over a later nonzero row.
              Integer oldValue = (Integer) renderableKeyColMap.get(metricIdWithTypeStr);
              if(oldValue != null){
                if(isRenderable != 0){
                    continue;
                  }
              } 
              renderableKeyColMap.put(metricIdWithTypeStr, new Integer(isRenderable));                    
              }
          } //end while
        } //end for
        endTime = System.currentTimeMillis();
      } catch (SQLException e) {
        m_log.error(e.getMessage(), e);
        ex = e;
      } finally { 
        // Both cursors are closed before the statement and connection, and in every case,
        // including failure.
        JDBCUtil.close(result0);
        JDBCUtil.close(result1);
        JDBCUtil.close(conn, stmt);      
      }
    
      // On a database error the request is flagged and the metrics collected before the error are
      // returned, so callers can receive a partial list.
      if (ex != null) { 
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("internalError", ex.getMessage());
        return allMetrics;
      }
      return allMetrics;  
    }
  
    /**
     * Removes the selected metrics from the view and the selectedObjects are also
     * deleted.
     */
  private static void removeMetrics(PageInfo pageInfo)
    {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap cacheData = 
            (HashMap) NotifRule.getCachedObject(pageInfo.getServletContext(),
                request.getSession(), "notifRuleCache");
    if (cacheData == null)
      return;
    
    // The current page state is recorded first, so the selection read below reflects the submitted
    // form.
    processMetricsPage(pageInfo);
    
      // get the list of selected metrics
    HashMap metricsPageUI = (HashMap) cacheData.get("metricsPageUI");
    if (metricsPageUI == null) {
      metricsPageUI = new HashMap();
      cacheData.put("metricsPageUI", metricsPageUI);
    }
    ArrayList metricsWithSelection = 
          (ArrayList) metricsPageUI.get("metricsWithSelection");  
    
    // With nothing selected the request is flagged and the cache stays unchanged.
    if(metricsWithSelection == null || metricsWithSelection.size() == 0){
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("noMetricsSelected",Boolean.TRUE);
      return;
    }
    String targetType = (String) cacheData.get("GENERAL_TYPE");
    HashMap typeSelectedMetricsMap = 
        (HashMap) cacheData.get("TYPE_SELECTED_METRICS_MAP");
    if (typeSelectedMetricsMap == null) {
      typeSelectedMetricsMap = new HashMap();
      cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
    }
    ArrayList selectedMetrics = 
        (ArrayList)typeSelectedMetricsMap.get(targetType);
    if(selectedMetrics == null) { 
      selectedMetrics = new ArrayList();
      typeSelectedMetricsMap.put(targetType, selectedMetrics);
    }
    // get the map that stores the selected objects for the metrics
    HashMap metricSelectedObjectsMap = 
        (HashMap) cacheData.get("METRIC_SELECTED_OBJECTS_MAP");
    if (metricSelectedObjectsMap == null) {
      metricSelectedObjectsMap = new HashMap();
      cacheData.put("METRIC_SELECTED_OBJECTS_MAP", metricSelectedObjectsMap);
    }
    
    // Each selected entry loses both its selected objects, keyed "type|entry", and its place in
    // the selected metrics of the current type.
    for(int i=0; i<metricsWithSelection.size(); i++){
      Object metricsWithSelectionAtIndex = 
          metricsWithSelection.get(i);
      // remove it from selected object map for the metric 
      // if the metric has selected objects
      String metricSelectedObjectsMapKey = 
          targetType+ "|"
              + metricsWithSelectionAtIndex;
      HashMap metricSelectedObjects = 
          (HashMap) metricSelectedObjectsMap.get(metricSelectedObjectsMapKey);
      if (metricSelectedObjects != null)
        metricSelectedObjectsMap.remove(metricSelectedObjectsMapKey);
      // remove it from the list of selected metrics
      selectedMetrics.remove(metricsWithSelectionAtIndex);
    }
    
    // The page state is dropped after removal so the next render starts without a selection.
    cacheData.remove("metricsPageUI");
    
    if(m_log.isDebugEnabled())
     m_log.debug("cacheData="+cacheData); 
    }  
  
  
  /**
    * This method is called to edit a metric. Stores the metric of the
    * chosen row for editing in the cache data and makes sure the
    * metrics of the target type are loaded.
    */
  private static void editMetric(PageInfo pageInfo)
    {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap cacheData = 
            (HashMap) NotifRule.getCachedObject(pageInfo.getServletContext(),
                request.getSession(), "notifRuleCache");
    if (cacheData == null)
      return;
    
    processMetricsPage(pageInfo);
    
    int rowID = 0;
    String rowIDstr = request.getParameter("rowID");
    if(m_log.isDebugEnabled())
      m_log.debug("rowIDstr="+rowIDstr);
    // Without a row ID row 0 is used; a non-numeric value throws NumberFormatException.
    if(rowIDstr != null && rowIDstr.length() >0)
      rowID = Integer.parseInt(rowIDstr);
    String metricNameColumn = request.getParameter("ruleMetrics:metric:"+rowID);
    String keyValues = request.getParameter("ruleMetrics:keyVal:"+rowID);
    String metricNameColumnKeyVal = metricNameColumn;
    // The edit key is "metric|column" followed by "|keys" only when key values were submitted.
    if(keyValues != null && keyValues.length() > 0)
      metricNameColumnKeyVal = metricNameColumnKeyVal + "|" + keyValues;
    ArrayList selection = new ArrayList();  
    selection.add(metricNameColumnKeyVal);    
    HashMap editMetricsPageUI = new HashMap();
    editMetricsPageUI.put("metricsToEdit",selection);
    cacheData.put("editMetricsPageUI",editMetricsPageUI);
    ArrayList allMetrics = null;
    HashMap typeAllMetricsMap = (HashMap) cacheData.get("TYPE_ALL_METRICS_MAP");
    if( typeAllMetricsMap != null){
      String targetType = (String) cacheData.get("GENERAL_TYPE");
      allMetrics = (ArrayList) typeAllMetricsMap.get(targetType);
    }
    // Metrics are fetched only once per type; later edits reuse the cached list for all targets.
    if(allMetrics == null) {  
      allMetrics = 
          getMetricsInfo(pageInfo.getServletContext(), request, cacheData, true);
      String targetType = (String) cacheData.get("GENERAL_TYPE");
      if(m_log.isDebugEnabled())
        m_log.debug("allMetrics="+allMetrics);  
      
      if (typeAllMetricsMap == null) {
        typeAllMetricsMap = new HashMap();
        cacheData.put("TYPE_ALL_METRICS_MAP", typeAllMetricsMap);
      }
      
      // The list is cached even when the load failed, so a failed or partial load is not retried.
      typeAllMetricsMap.put(targetType, allMetrics);
      }
    if(m_log.isDebugEnabled())
      m_log.debug("selection="+selection); 
    }  
  
  
   /** 
   * Records the policies checked on the policies page in the cache data
   */
  private static void processPoliciesPage(PageInfo pageInfo)
  { 
   if(m_log.isDebugEnabled())
     m_log.debug("pageInfo="+pageInfo);
   HttpServletRequest request = pageInfo.getServletRequest();
   HashMap cacheData = 
           (HashMap) NotifRule.getCachedObject(pageInfo.getServletContext(),
               request.getSession(), "notifRuleCache");
   if (cacheData == null)
     return;
  
   HashMap policiesPageUI = (HashMap) cacheData.get("policiesPageUI");
   if (policiesPageUI == null)  {
     policiesPageUI = new HashMap();
     cacheData.put("policiesPageUI", policiesPageUI);
   }
   
   ArrayList policiesWithSelection = 
     (ArrayList) policiesPageUI.get("policiesWithSelection");
   if (policiesWithSelection == null) {
     policiesWithSelection = new ArrayList();
     policiesPageUI.put("policiesWithSelection", policiesWithSelection);
    }
   
   int length = 0;
   String lengthStr = request.getParameter("rulePolicies:length");  
   if(lengthStr != null && lengthStr.length()> 0)
     length = Integer.parseInt(lengthStr);

   // Rows are read from 0 to length-1; a missing or empty length leaves the selection unchanged.
   for(int i=0; i<length; i++){
     String selected = request.getParameter("rulePolicies:selected:"+i);
     String policy = request.getParameter("rulePolicies:policy:"+i);
     // Checked rows are added once; unchecked rows are removed, so the list tracks the page across
     // submits.
     if (selected != null && selected.trim().length() > 0){ 
       if(!policiesWithSelection.contains(policy))    
         policiesWithSelection.add(policy);
     } else { 
       policiesWithSelection.remove(policy);
     }
   }
   if(m_log.isDebugEnabled())
     m_log.debug("cacheData="+cacheData);
  }  
  
 /**
  * Loads the policies of the cached target type with their labels and
  * categories into the cache data and prepares the list of selected
  * policies for that type
  */
 private static void handleAddPolicies(PageInfo pageInfo)
 {
   if(m_log.isDebugEnabled())
     m_log.debug("pageInfo="+pageInfo);
   HttpServletRequest request = pageInfo.getServletRequest();
   HashMap cacheData = 
           (HashMap) NotifRule.getCachedObject(pageInfo.getServletContext(),
               request.getSession(), "notifRuleCache");
   if (cacheData == null)
     return;
   
   String targetType = (String) cacheData.get("GENERAL_TYPE");   
   HashMap typeAllPoliciesMap = (HashMap) cacheData.get("TYPE_ALL_POLICIES_MAP");
   HashMap policyLabelMap = (HashMap) cacheData.get("POLICY_LABEL_MAP");
   HashMap categoryLabelMap = (HashMap) cacheData.get("CATEGORY_LABEL_MAP");
   HashMap policyCategoryMap = (HashMap) cacheData.get("POLICY_CATEGORY_MAP");
   
   if(typeAllPoliciesMap == null){
     typeAllPoliciesMap = new HashMap();
     cacheData.put("TYPE_ALL_POLICIES_MAP", typeAllPoliciesMap);
   }
   
   if(policyLabelMap == null){
     policyLabelMap = new HashMap();
     cacheData.put("POLICY_LABEL_MAP", policyLabelMap);
   }
   
   if(categoryLabelMap == null){
     categoryLabelMap = new HashMap();
     cacheData.put("CATEGORY_LABEL_MAP", categoryLabelMap);
   }
   
   if(policyCategoryMap == null){
     policyCategoryMap = new HashMap();
     cacheData.put("POLICY_CATEGORY_MAP", policyCategoryMap);
   }
   
   ArrayList allPolicies = (ArrayList) typeAllPoliciesMap.get(targetType);
   
   if(m_log.isDebugEnabled()){
     m_log.debug("allPolicies="+allPolicies);
     m_log.debug("targetType="+targetType);
   }
    
   // The query runs only when the type has no cached policy list.
   if(allPolicies == null) { 
       allPolicies = new ArrayList();
       long startTime = 0;
       long endTime = 0; 
       
       ConnectionService connSrv = (ConnectionService)
            ServiceUtil.getService(pageInfo.getServletContext(),
              ConnectionService.class.getName());  
       
       PreparedStatement stmt = null;
       ResultSet result = null;
       Connection conn = null;
       Exception ex = null; 
       try {        
        Locale locale = NLSUtil.getClientLocale(request);
         // The first four parameters give the language and country twice, once for each label
         // lookup; the fifth is the target type. Labels fall back to the plain names when no
         // message is found.
         String sqlString =
         " select r.policy_name, r.policy_label_nlsid, c.category_name, " +
         "        NVL(MGMT_MESSAGE.GET_MESSAGE( " +
         "            R.POLICY_LABEL_NLSID, 'POLICY', ?, ?, R.POLICY_NAME), " +
         "            R.POLICY_NAME) POLICY_LABEL, " +
         "        NVL(MGMT_MESSAGE.GET_MESSAGE( " +
         "            C.CATEGORY_NAME_NLSID, 'CATEGORY', ?, ?, C.CATEGORY_NAME), " +
         "            C.CATEGORY_NAME) CATEGORY_LABEL " +
         "   FROM " +
         "      MGMT_POLICIES R, " +
         "      MGMT_CATEGORIES C, " +
         "      MGMT_CATEGORY_MAP CM " +
         "   WHERE  R.TARGET_TYPE = ? " +
         "          AND R.POLICY_TYPE = 2 " +
         "          AND R.POLICY_GUID = CM.OBJECT_GUID " +
         "          AND CM.CATEGORY_NAME = C.CATEGORY_NAME " +
         "          AND C.CLASS_NAME = 'Functional' ";
      
          if(m_log.isDebugEnabled()) 
           m_log.debug("Query: "+sqlString);
         startTime = System.currentTimeMillis();
         conn = (OracleConnection) connSrv.getConnection(request);
         stmt = conn.prepareStatement(sqlString);
         stmt.setString(1, locale.getLanguage());
         stmt.setString(2, locale.getCountry());
         stmt.setString(3, locale.getLanguage());
         stmt.setString(4, locale.getCountry());
         stmt.setString(5, targetType);
         result = stmt.executeQuery();
         int pnIndex = result.findColumn("policy_name");
         int plIndex = result.findColumn("policy_label");         
         int cnIndex = result.findColumn("category_name");
         int clIndex = result.findColumn("category_label");
         int pnlNLSIdIndex = result.findColumn("policy_label_nlsid");

         String policyName; 
         String policyLabel;
         String categoryName; 
         String categoryLabel; 
         String policyLabelNLSId;         
         while (result.next()) {          
            policyName = result.getString(pnIndex);
            policyLabel = result.getString(plIndex);
            categoryName = result.getString(cnIndex);
            categoryLabel = result.getString(clIndex);
            policyLabelNLSId = result.getString(pnlNLSIdIndex);
            
            if(m_log.isDebugEnabled()){
              m_log.debug("policyName="+policyName);
              m_log.debug("policyLabel="+policyLabel);
              m_log.debug("categoryName="+categoryName);
              m_log.debug("categoryLabel="+categoryLabel);
              m_log.debug("policyLabelNLSId="+policyLabelNLSId);
            }
            allPolicies.add(policyName);
            String policyWithTypeStr = targetType+ "|" + policyName;
            // A null category is stored as "" so the category label key becomes "type|".
            if(categoryName == null)
              categoryName = "";
            policyLabelMap.put(policyWithTypeStr, policyLabel);
            policyCategoryMap.put(policyWithTypeStr, categoryName);
            categoryLabelMap.put(targetType+ "|" + categoryName, categoryLabel);
          }          
         endTime = System.currentTimeMillis();         
       } catch (SQLException e) {
           m_log.error(e.getMessage(), e);
           ex = e;
       } finally { 
           JDBCUtil.close(conn, stmt, result);
       }
        
       // On failure nothing is cached for the type, so the next call queries again.
       if (ex != null) { 
           request.setAttribute("validationFailed", Boolean.TRUE);
           request.setAttribute("internalError", ex.getMessage());
           return;
       }
       typeAllPoliciesMap.put(targetType, allPolicies);
   }
   // An empty result, cached or new, flags the request and no selection list is prepared.
   if(allPolicies.size() == 0){
     request.setAttribute("validationFailed", Boolean.TRUE);
     request.setAttribute("noPoliciesAvailable",Boolean.TRUE);
     return;
   } 
 
   HashMap typeSelectedPoliciesMap = 
         (HashMap) cacheData.get("TYPE_SELECTED_POLICIES_MAP");
   if (typeSelectedPoliciesMap == null) {
       typeSelectedPoliciesMap = new HashMap();
       cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
   }
   ArrayList selectedPolicies = 
       (ArrayList)typeSelectedPoliciesMap.get(targetType);
   if(m_log.isDebugEnabled())
     m_log.debug("selectedPolicies="+selectedPolicies);   
   // The selection list for the type is created empty only on first use, keeping earlier choices.
   if(selectedPolicies == null) { 
     selectedPolicies = new ArrayList();
     typeSelectedPoliciesMap.put(targetType, selectedPolicies);
   }
 }  
}
