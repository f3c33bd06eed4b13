/*
 * Builds the data behind the general page of a notification rule editor, working from a session
 * map stored under "notifRuleCache". getRuleGeneralData copies the rule name, description, public
 * flag, target type and all-or-individual choice out of that map and fills in defaults. When the
 * map has no target type list yet, it also runs a four-cursor PL/SQL call and merges the results
 * into one sorted, deduplicated list of type rows, which it writes back to the session. It then
 * builds a paged, sortable table of the chosen targets for the current type, applying goto and
 * sort events from the request and saving the sort and paging state under "generalPageUI". The
 * table getters load lazily, and once m_nodeValue is set, later loads return at once.
 */
package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds the general page state, filled only by getRuleGeneralData; getRulePageData and the table
 * getters are the entry points that trigger it.
 */
public class NotifRuleGeneral extends NotifRule
{
  /**
   * After a load these hold the cached values or their defaults: empty name, description and type,
   * m_public "false" and m_targetAll "all".
   */
  private String m_ruleName = null;
  private String m_ruleType = null;
  private String m_ruleDesc = null;
  private String m_public = null;
  private String m_targetAll = null;
  private String m_msgApplyToAll = null;
  private String m_msgApplyToSpecified = null;

  /**
   * Rows carry "available" (display name) and "availID" (type code), sorted ascending by display
   * name.
   */
  private ArrayList m_typeList = null;
  /**
   * One row per chosen target of the current rule type; it is rebuilt on each load.
   */
  private GenDataObjectList m_selectedTargets = null;

  /**
   * Set only when the matching validation error flag is on in the request; otherwise they stay
   * null.
   */
  private String m_ruleNameMsg = null;    
  private String m_targetTypeMsg = null; 
  
  private static final Category m_log = Category.getInstance(NotifRuleGeneral.class); 

 
  public NotifRuleGeneral(PageInfo pageInfo)
  {
    super(pageInfo);
  }

  public String getNotifRuleName()
  {
    return m_ruleName;
  }

  public String getNotifRuleDesc()
  {
    return m_ruleDesc;
  }

  /**
   * Only the exact string "true" gives true; unlike getSelectedTargets this does not load first,
   * so getRuleGeneralData must have run.
   */
  public boolean getPublicRule()
  {
    return( m_public.equals("true") );
  }

  public String getRuleType()
  {
    return m_ruleType;
  }

  public String getAllOrIndividual()
  {
    return m_targetAll;
  }

  /**
   * True for the default "all", which makes getShowAddTable false.
   */
  public boolean getDisableAdd()
  {
    return( m_targetAll.equals("all") );
  }
  
  public boolean getShowAddTable() {
    return !getDisableAdd();      
  }

  public ArrayList getTypeList()
  {
    return m_typeList;
  }

  public GenDataObjectList getSelectedTargets()
  {
    // Loads on first use; if the load stops early because the cache is lost, the field stays null.
    if (m_selectedTargets == null)
    {
      getRuleGeneralData();
    }

    return m_selectedTargets;
  }

  public DataObjectList getColumnHeader()
  {
    if (m_selectedTargets == null)
    {
      getRuleGeneralData();
    }

    return m_selectedTargets.getColumnData();
  }

  public int getValue()
  {
    if (m_selectedTargets == null)
    {
      getRuleGeneralData();
    }
    // The list start is zero-based and the page works one-based, so a start of 0 is shown as 1.
    return m_selectedTargets.getStart()+1;
  }

  public int getMaxValue()
  {
    if (m_selectedTargets == null)
    {
      getRuleGeneralData();
    }
    return m_selectedTargets.getMax();
  }

  public String getRuleNameMsg() {
    return m_ruleNameMsg;
  }

  /**
   * A message type is returned only alongside a message, so the page shows no type without text.
   */
  public String getRuleNameMsgType() {
    if( m_ruleNameMsg !=  null) {
      return getMsgType();
    }
    return null;
  }
  
  public String getTargetTypeMsg() {
    return m_targetTypeMsg;
  }
 
  public String getTargetTypeMsgType() {
    if( m_targetTypeMsg != null) {
      return getMsgType();
    }
    return null;
  }

  public String getMsgApplyRuleToAll()
  {
	return m_msgApplyToAll;
  }
  
  public String getMsgApplyRuleToSpecified()
  {
	return m_msgApplyToSpecified;
  }
  
  /**
   * The general page is index 0 among the rule pages.
   */
  protected int getPageIndex(){ return 0; }

  protected void getRulePageData()
  {
    getRuleGeneralData();
  }

  private void getRuleGeneralData()
  {

    // A prior call has already settled the page as "okNode" or "errNode"; this keeps repeated
    // getter calls from redoing the load.
    if (m_nodeValue != null)
    { 
      return;
    }
    // get cached data to check if cache is lost
    HashMap cacheData = (HashMap)getCachedObject(m_context, m_request.getSession(), "notifRuleCache");
    if (m_log.isDebugEnabled()) { 
      m_log.debug("cacheData="+cacheData); }
    if (cacheData == null)
    {
      // The session lost the rule data, so the page goes to the error node and nothing else is
      // read.
      m_cacheLost = true;
      m_nodeValue = "errNode";
      return;
    }

    // Any validation error messages?
    Boolean failed = (Boolean)m_request.getAttribute("validationFailed");
    // Each error added below is a triple of field label, message and the id of the field to focus.
    if (failed != null && failed.booleanValue())
    {
      m_valErrMsg = new ArrayList();
      String[] error;

      // Rule name error
      Boolean emptyRuleName = (Boolean)m_request.getAttribute("showEmptyRuleNameError");
      if (emptyRuleName != null && emptyRuleName.booleanValue())
      {
        error = new String[3];
        error[0] = m_notifRB.getString("RULE_NAME");
        error[1] = m_notifRB.getString("RULE_NAME_EMPTY_ERR");
        error[2] = "notifRuleName";
        m_valErrMsg.add(error);
        m_ruleNameMsg = m_notifRB.getString("RULE_NAME_EMPTY_ERR_ACTION");
      }

      // Target type error
      Boolean emptyTargetType = (Boolean)m_request.getAttribute("showEmptyTargetTypeError");
      if (emptyTargetType != null && emptyTargetType.booleanValue())
      {
        error = new String[3];
        error[0] = m_notifRB.getString("TARGET_TYPE");
        error[1] = m_notifRB.getString("TARGET_TYPE_EMPTY_ERR");
        error[2] = "itemTypeChoice";
        m_valErrMsg.add(error);
        m_targetTypeMsg = m_notifRB.getString("TARGET_TYPE_EMPTY_ERR_ACTION");
      }
      
      // No Target Selected error
      Boolean noTargetsSelected = (Boolean)m_request.getAttribute("noTargetsSelected");
      if (noTargetsSelected != null && noTargetsSelected.booleanValue())
      {
        error = new String[3];
        error[0] = m_notifRB.getString("SELECTED_TARGETS");
        error[1] = m_notifRB.getString("TARGETS_EMPTY_ERR");
        // The missing-targets error has no single input field, so its focus id is left empty.
        error[2] = "";
        m_valErrMsg.add(error);
      }
      
      // Check for other common errors
      checkCommonErrors();
    }

    // get GENERAL page data from cache
    m_mode         = (String)cacheData.get("MODE");
    m_ruleName     = (String)cacheData.get("GENERAL_NAME");
    m_ruleDesc     = (String)cacheData.get("GENERAL_DESC");
    m_public       = (String)cacheData.get("GENERAL_PUBLIC");
    m_ruleType     = (String)cacheData.get("GENERAL_TYPE");
    m_targetAll    = (String)cacheData.get("GENERAL_ALL");

    if (m_mode==null)
    {
      m_mode = "MODE_CREATE";
    }

    if (m_ruleName == null)
    {
      m_ruleName = "";
    }

    if (m_ruleDesc == null)
    {
      m_ruleDesc = "";
    }

    if (m_public == null)
    {
      m_public = "false";
    }

    if ( m_ruleType == null)
    {
      m_ruleType = "";
    }

    if ( m_targetAll == null)
    {
      m_targetAll = "all";
    }

    HashMap targetTypeNameMap = (HashMap)cacheData.get("TARGET_TYPE_NAME_MAP");
    ArrayList targetTypeList = (ArrayList)cacheData.get("TARGET_TYPE_LIST");
    if (m_log.isDebugEnabled()) { 
      m_log.debug("targetTypeNameMap="+targetTypeNameMap); 
      m_log.debug("targetTypeList="+targetTypeList); 
    }

    // The database is queried only when either cached structure is missing; after a good run both
    // are stored, so later loads reuse them.
    if (targetTypeNameMap == null || targetTypeList == null)
    {
      targetTypeNameMap = new HashMap();
      targetTypeList = new ArrayList(); 
      // In embedded DB console mode, types that isExcludedEmDbType rejects are dropped from every
      // list below.
      boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(m_context);

      long startTime = 0;
      long endTime = 0;

      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, 
        ConnectionService.class.getName());    
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet result1 = null;
      ResultSet result2 = null;
      ResultSet result3 = null;
      ResultSet result4 = null;
      Exception ex = null;
      try
      {
	// All four parameters are output cursors, read back in order 1 to 4.
	String query = "begin " +
                         "mgmt_preferences.get_rule_target_types(?,?,?,?); " +
                         "end; ";
        if (m_log.isDebugEnabled()) {
          m_log.debug("Query: " + query);
        }
        conn = (OracleConnection)connSrv.getConnection(m_request);
        startTime = System.currentTimeMillis();  
        stmt = (OracleCallableStatement)conn.prepareCall(query);
	stmt.clearParameters();
	stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.registerOutParameter(3, OracleTypes.CURSOR);
        stmt.registerOutParameter(4, OracleTypes.CURSOR);
        stmt.execute();
        result1 = (ResultSet)stmt.getCursor(1);
        result2 = (ResultSet)stmt.getCursor(2);
        result3 = (ResultSet)stmt.getCursor(3);
        result4 = (ResultSet)stmt.getCursor(4);
        GenDataObjectList dataList = new GenDataObjectList(); 
        ArrayList typeList = new ArrayList();
        ArrayList  availTargetTypeList = new ArrayList();
        // Each type goes into its own category list even when it was already seen, but only its
        // first appearance across all four cursors adds a display row. For example, "host" in
        // cursors 1 and 2 lands in both the availability and metric lists with a single row.
        while (result1 != null && result1.next())
        {    
          String tType = result1.getString("target_type");
          if (bIsEmbeddedDB && isExcludedEmDbType(tType)) 
          {
             continue ;
          }         
	  availTargetTypeList.add(tType);
          if (typeList.contains(tType)) 
          {
            continue;
          }
          String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, tType); 
          // The raw type code is used as the label when no localized label exists.
          String dName = (localizedDisplayType != null) ? localizedDisplayType : tType;
          targetTypeNameMap.put(tType, dName);
          DictionaryData rowData = new DictionaryData();
          rowData.put("available", dName);
          rowData.put("availID", tType);
          dataList.addItem(rowData);
          typeList.add(tType);
        }
         
	ArrayList  metricTargetTypeList = new ArrayList();
        // Same merge as above for the second cursor; types seen earlier only extend
        // metricTargetTypeList.
        while (result2 != null && result2.next())
        { 
	  String tType = result2.getString("target_type");
	  if (bIsEmbeddedDB && isExcludedEmDbType(tType)) 
          {
           continue ;
          }
          metricTargetTypeList.add(tType);
          if (typeList.contains(tType)) 
          {
            continue;
          }
	  String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, tType); 
          String dName = (localizedDisplayType != null) ? localizedDisplayType : tType;
          targetTypeNameMap.put(tType, dName);
          DictionaryData rowData = new DictionaryData();
          rowData.put("available", dName);
          rowData.put("availID", tType);
          dataList.addItem(rowData);
          typeList.add(tType);
        }
	
	ArrayList  policyTargetTypeList = new ArrayList();
	// Same merge for the third cursor, feeding policyTargetTypeList.
	while (result3 != null && result3.next())
        {
	  String tType = result3.getString("target_type");
	  if (bIsEmbeddedDB && isExcludedEmDbType(tType)) 
          {
           continue ;
          }
          policyTargetTypeList.add(tType);
          if (typeList.contains(tType)) 
          {
            continue;
          }
	  String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, tType); 
          String dName = (localizedDisplayType != null) ? localizedDisplayType : tType;
          targetTypeNameMap.put(tType, dName);
          DictionaryData rowData = new DictionaryData();
          rowData.put("available", dName);
          rowData.put("availID", tType);
          dataList.addItem(rowData);
          typeList.add(tType);
	 }
	
	ArrayList  jobTargetTypeList = new ArrayList();
	// Same merge for the fourth cursor, feeding jobTargetTypeList.
	while (result4 != null && result4.next())
        {    
          String tType = result4.getString("target_type");
          if (bIsEmbeddedDB && isExcludedEmDbType(tType)) 
          {
             continue ;
          }
	  jobTargetTypeList.add(tType);
          if (typeList.contains(tType)) 
          {
            continue;
          }
	  String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, tType); 
          String dName = (localizedDisplayType != null) ? localizedDisplayType : tType;
          targetTypeNameMap.put(tType, dName);
          DictionaryData rowData = new DictionaryData();
          rowData.put("available", dName);
          rowData.put("availID", tType);
          dataList.addItem(rowData);
          typeList.add(tType);
       }
        endTime = System.currentTimeMillis();  
	// The per-category lists keep the duplicates removed from the display list, so each category
	// stays complete on its own.
	cacheData.put("AVAIL_TARGET_TYPE_LIST", availTargetTypeList);
        cacheData.put("METRIC_TARGET_TYPE_LIST", metricTargetTypeList);
        cacheData.put("POLICY_TARGET_TYPE_LIST", policyTargetTypeList);
        cacheData.put("JOB_TARGET_TYPE_LIST", jobTargetTypeList);
	// One unlabeled column sorted by display name puts the type choices in alphabetical order of
	// what the user sees.
	ColumnInfo[] columnInfoArray = new ColumnInfo[1];
        columnInfoArray[0] = new ColumnInfo("",
                            new NamedStringComparator("available"), true);
        dataList.setColumnInfo(columnInfoArray);
        dataList.sort(0, true);
        // The sorted rows are copied into targetTypeList, which is what gets cached and exposed
        // through getTypeList.
        for (int i=0; i<dataList.getMax(); i++)
        {
          targetTypeList.add(dataList.getItem(i));
        }
      } catch(SQLException e) {
          m_log.error(e.getMessage(), e);
          ex = e;
      } finally {
         // Cursors, statement and connection are closed whether the query succeeded or threw.
         JDBCUtil.close(result1);
         JDBCUtil.close(result2);
         JDBCUtil.close(result3);
         JDBCUtil.close(conn, stmt, result4);
      }
     

      // On a SQL failure nothing is cached, so the next load tries the query again.
      if (ex != null)
      {
        m_nodeValue = "errNode";
        m_errMsg    = ex.getMessage();
        return;
      }

      // default the target type
      if (m_ruleType == null ||
          m_ruleType.length() == 0)
      {
        m_ruleType = "oracle_database";
      }

      cacheData.put("TARGET_TYPE_NAME_MAP", targetTypeNameMap);
      cacheData.put("TARGET_TYPE_LIST", targetTypeList);
      cacheData.put("GENERAL_TYPE", m_ruleType);
      setCachedObject(m_context, m_request.getSession(), "notifRuleCache", cacheData);
    
      if (m_log.isDebugEnabled()) {
        m_log.debug("m_ruleType="+m_ruleType);
        m_log.debug("No.of milliseconds for executing query: "+(endTime - startTime));
      }
    }

    m_typeList = targetTypeList;

    // Maps a type code to the list of its chosen targets, each stored as a "name|type" string; an
    // empty map is created and cached on first use.
    HashMap typeSelectedTargetsMap = (HashMap)cacheData.get("TYPE_SELECTED_TARGETS_MAP");
    if (typeSelectedTargetsMap == null)
    {
      typeSelectedTargetsMap = new HashMap();
      cacheData.put("TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap);
    }

    // A type with no stored entry gets a fresh empty list, which is not put back into the map.
    ArrayList selectedTargets = (ArrayList)typeSelectedTargetsMap.get(m_ruleType);
    if (selectedTargets == null)
    {
      selectedTargets = new ArrayList();
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("typeSelectedTargetsMap="+typeSelectedTargetsMap);
      m_log.debug("selectedTargets="+selectedTargets);
    }

    // Falls back to the raw type code when the map has no display name, for example when the type
    // came from the cache but is not in the query results.
    String typeName = (String)targetTypeNameMap.get(m_ruleType);
    if (typeName == null)
    {
      typeName = m_ruleType;
    }

    m_msgApplyToAll = MessageFormat.format(m_notifRB.getString("APPLY_RULE_TO_ALL_TARGETS"),
	typeName);
    // The type name fills two placeholders in the specified-targets message.
    m_msgApplyToSpecified = MessageFormat.format(m_notifRB.getString("APPLY_RULE_TO_TARGETS_SPEC"),
	typeName, typeName);

    HashMap generalPageUI = (HashMap)cacheData.get("generalPageUI");
    if (generalPageUI == null)
    {
      generalPageUI = new HashMap();
      cacheData.put("generalPageUI", generalPageUI); 
    }

    // Entries from this list are shown as checked in the table; the list is kept under
    // generalPageUI across requests.
    ArrayList targetsWithSelection = (ArrayList)generalPageUI.get("targetsWithSelection");
    if (targetsWithSelection == null)
    {
      targetsWithSelection = new ArrayList();
      generalPageUI.put("targetsWithSelection", targetsWithSelection);
    }

    m_selectedTargets = new GenDataObjectList(true, TABLE_BLOCK_SIZE);
    for (int i=0; i<selectedTargets.size(); i++)
    {
      // entries are "name|type"
      String targetNameType = (String)selectedTargets.get(i);    
      // Splits at the first "|", so "db1|oracle_database" gives name "db1" and type
      // "oracle_database". Every entry must contain "|", or the substring call throws.
      int sep = targetNameType.indexOf("|");
      String tName = targetNameType.substring(0, sep);
      String tType = targetNameType.substring(sep+1);
      // Label lookup order is the cached map, then the localized label, then the raw code.
      String typeDisplayName = (String)targetTypeNameMap.get(tType);
      if (typeDisplayName == null)
      {
	typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, tType); 
      }
      if (typeDisplayName == null)
      {
        typeDisplayName = tType;  
      }
      
      DictionaryData oneRow = new DictionaryData(); 
      oneRow.put("text", tName);
      oneRow.put("value", targetNameType);
      oneRow.put("targetName", tName);
      oneRow.put("targetType", tType);
      oneRow.put("typeLabel", typeDisplayName);

      if( targetsWithSelection.contains(targetNameType) ) {
        oneRow.put("selected", Boolean.TRUE);
      }
      m_selectedTargets.addItem(oneRow);
    }

    // Column 0 sorts by target name and column 1 by type label; sortColIndex refers to these
    // positions.
    ColumnInfo[] columnInfoArray = new ColumnInfo[2];
    columnInfoArray[0] = new ColumnInfo(m_notifRB.getString("TARGET_NAME"),
                         new NamedStringComparator("text"), true);
    columnInfoArray[1] = new ColumnInfo(m_notifRB.getString("TARGET_TYPE"),
                         new NamedStringComparator("typeLabel"), true);
    m_selectedTargets.setColumnInfo( columnInfoArray );

    // get event data from request
    String event    = m_request.getParameter("event");
    String strValue = m_request.getParameter("value");
    String sortState= m_request.getParameter("state");
    if (m_log.isDebugEnabled()) { 
      m_log.debug("strValue="+strValue); 
      m_log.debug("sortState="+sortState); 
      m_log.debug("event="+event); 
    }


    // get sort and range data from cache
    int sortColIndex = 0; 
    Integer cachedSortColIndex = (Integer)generalPageUI.get("sortColIndex");
    if (cachedSortColIndex != null)
    {
      sortColIndex = cachedSortColIndex.intValue();
    }

    int gotoStart = 1;
    int intValue = 0;
    boolean showAll = false;
    // A value of "all" shows every row starting at the first page. Any other non-empty value must
    // be an integer, or parseInt throws NumberFormatException.
    if ("all".equals(strValue))
    {
      intValue = 1;
      showAll = true;
    }
    else if (strValue != null && strValue.length() > 0)
    {
      intValue = Integer.parseInt(strValue);
    }

    boolean ascending = true; 
    Boolean cachedAscending = (Boolean)generalPageUI.get("sortAscending");
    if (cachedAscending != null)
    {
      ascending = cachedAscending.booleanValue();
    }

    // A state of "ascending" sorts descending and any other non-empty state sorts ascending; with
    // no state, the cached direction is kept.
    if (sortState != null && sortState.length() > 0)
    {
      ascending = !"ascending".equals(sortState);
    }

    // For goto the value is a one-based row, so value 11 later becomes start 10.
    if ("goto".equals(event))
    {
      gotoStart = intValue;
    }
    else if ("sort".equals(event))
    {
      sortColIndex = intValue;
      Boolean cachedShowAll = (Boolean)generalPageUI.get("showAll");
      if ((cachedShowAll != null) && (cachedShowAll.booleanValue() == true))
      {
        showAll = true;
      }
    }

    // Sorting happens before paging is set, so the page is cut from the sorted order.
    m_selectedTargets.sort(sortColIndex, ascending);
    if (showAll == true)
    {
      m_selectedTargets.setShowAll(true);
    }
    else
    {
      m_selectedTargets.setBlockSize(TABLE_BLOCK_SIZE);
    }
    // gotoStart defaults to 1, so any event other than goto resets to start 0.
    m_selectedTargets.setStart(gotoStart-1);

    // set back the new value
    generalPageUI.put("sortColIndex", new Integer(sortColIndex));
    generalPageUI.put("sortAscending", new Boolean(ascending));
    generalPageUI.put("showAll", new Boolean(showAll));

    // Reaching here marks a complete load; this same value also makes later calls return at the
    // guard above.
    m_nodeValue = "okNode";
    
    if (m_log.isDebugEnabled()) { 
      m_log.debug("m_selectedTargets.getMax()="+m_selectedTargets.getMax()); 
    }
    
  }    
}
