/*
 * Builds the data for a page fragment that lists per-key threshold settings for one metric column,
 * either for a monitored target or for a monitoring template; the page file name decides which.
 * The constructor reads the page properties and the metric column metadata and derives a session
 * cache key. setModelBean must then supply the monitoring settings and the privilege before init
 * runs. init reuses or builds the table data from a cloned Policy and keeps it in a session cache
 * map under that key. createTable turns each PolicyConfig into a row, along with the column
 * headers, column formats and display flags the page reads. Separate methods call stored database
 * routines to decide which key-value, warning and critical tips appear.
 */
package oracle.sysman.eml.metrics.target;

import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This is the ViewBean class for advancedSettingsTable page fragment.
 */
public class AdvancedSettingsTableViewBean
{
  /**
   * Debug and error logger shared by the database-calling methods below.
   */
  private static final Category m_log = Category.getInstance(AdvancedSettingsTableViewBean.class);

  /**
   * Compared with m_metricName in createTable to decide whether the alert log ignore-pattern text
   * area is shown.
   */
  public static final String GENERIC_ALERT_LOG_METRIC = "alertLog";
  /**
   * Property key looked up in the collection config property map to read the stored ignore
   * pattern.
   */
  public static final String GENERIC_ALERT_LOG_METRIC_SUPPRESS_PATTERN = "ignorePattern";

  private ServletContext   m_context      = null;
  private HttpServletRequest m_request    = null;
  private String             m_fileName   = null;
  /**
   * Page properties; the constructor and the tip-check methods read target, template, metric and
   * mode values from it.
   */
  private Map                m_prop       = null;
  private ResourceBundle     m_mntrRB     = null;

  /**
   * Session cache key built in the constructor; init, createTable and getDisplayEditButtons all
   * use it to reach the same cached HashMap.
   */
  private String             m_cacheName  = null;
  private String             m_targetName = null;
  private String             m_targetType = null;
  private String             m_templateName = null;
  private String             m_mode       = null;
  private String             m_metricName = null;
  private String             m_metricColumn     = null;
  private String             m_metricColumnGuid = null;
  private String             m_metricColumnLabel = null;
  private String             m_keyColumnLabel   = null;
  /**
   * Localized key column labels, where index i-1 holds key i; sized to five to match the five key
   * header columns built in createTable.
   */
  private String[]           m_keyColumnLabelPart = null;

  private String             m_nodeValue      = null;
  private String             m_errorMessage   = null;
  private String             m_header         = null;
  private String             m_displayTipPart = "";
  /**
   * Set to TRUE by setShowKeyNotation only when some policy config on the target page has an
   * active baseline.
   */
  private Boolean            m_showKeyNotation = Boolean.FALSE;
  private Boolean            m_hasPriv = Boolean.FALSE;
  /**
   * Becomes FALSE in setModelBean for target agents older than 10.2; the tip getters check it.
   */
  private Boolean            m_supportedAgent  = Boolean.TRUE;
  private Boolean            m_hideTipPart = Boolean.FALSE;
  private Boolean            m_showKeyValueTip  = Boolean.FALSE;
  private Boolean            m_showWarnCritTip = Boolean.FALSE;
  /**
   * Overwritten for each row in createTable, so it ends up holding the last row's push flag, which
   * init then caches.
   */
  private int                m_isPush;
  private String             m_colName = "";
  private String             m_hideTip = "N"; // "Y" for server generated metrics
  private boolean            m_showHealthHeader = false;

  private Object m_modelBean     = null;
  private MonitoringSettings m_MSBean  = null;

  private DictionaryData     m_tableData = null;
  private DictionaryData     m_errorData = null;
  /**
   * Value 0 makes createTable drop the first key header and its format column; set from the first
   * render flag only for transposed multi-key UDM policies.
   */
  private int                m_displayFirstKeyColumn = 1; // specifies whether the first key column should be displayed or not

  /**
   * 0 for a target model bean, 1 for a template; createTable uses it to decide
   * displayMarkedForDelete.
   */
  private int                m_accessContext = 0;

  /**
   * Reads the page context and resolves the metric column guid and labels; the table itself is
   * built later, in init.
   */
  public AdvancedSettingsTableViewBean(PageInfo pageInfo)
  {
    m_context    = pageInfo.getServletContext();
    m_request    = pageInfo.getServletRequest();
    m_fileName   = pageInfo.getFileName();
    m_prop       = pageInfo.getProperties();
    m_mntrRB     = (ResourceBundle)NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);

    String cacheName     = null;

    // On the target page, the cache key covers the target name and type, so each target keeps its
    // own cached table.
    if (m_fileName.equals("metrics/target/advancedSettingsTable"))
    {
      m_targetName = (String) m_prop.get("target");
      m_targetType = (String) m_prop.get("type");
      cacheName    = "metrics/target/advancedSettingsTable" + m_targetName + m_targetType;
    }
    else if (m_fileName.equals("metrics/template/advancedSettingsTable"))
    {
      m_templateName = (String)m_prop.get("templateName");
      m_targetType   = (String)m_prop.get("templateTargetType");
      m_mode       = (String)m_prop.get("mode");
      // In create modes, or when there is no template name, the name is left out, so the key
      // depends only on target type and mode.
      if( null == m_templateName || m_mode.equals("create") || m_mode.equals("createLike") )
        cacheName = "metrics/template/advancedSettingsTable" + m_targetType + m_mode;
      else
      cacheName = "metrics/template/advancedSettingsTable" + m_templateName + m_targetType + m_mode;

      // The setup tabs are handed to the page through a request attribute, and only the template
      // page gets the health header.
      Link[] links = AdminData.getSetupTabs(m_request);
      m_request.setAttribute("setupLinks", links);
      m_showHealthHeader = true;
    }

    m_metricName  = (String) m_prop.get("metric");
    m_metricColumn = (String) m_prop.get("metricColumn");
    // The parts are joined with no separator; for example a target key
    // "metrics/target/advancedSettingsTabledb1host" followed by the metric and column names.
    m_cacheName     = cacheName + m_metricName + m_metricColumn;
    m_colName      = (String) m_prop.get("collName");

    // Get the metric column metadata to retrieve the metric column label and guid
    // In case of template we need to get the guid fresh and set since this the template
    // may be a different one, and the metric and metricColumn parameters in the request
    // are not updated
    MetricColumnMetadata mcm = MetricDetailUtil.getMetricColumnMetadata(m_context, m_request, null, m_targetType, m_metricName, m_metricColumn);

    if (mcm != null)
    {
      m_metricColumnGuid = mcm.getGuid();
      m_metricColumnLabel = (String) TargetMetricUtil.getLocalizedLabel(m_request, m_targetType,
                                                                        mcm.getLabel(), mcm.getLabelNLSId());
      // get the key columns metadata to figure out the key column labels
      m_keyColumnLabelPart = new String[5];
      StringBuffer tmpBuf = new StringBuffer();
      // Keys are numbered from 1 in the metadata, while the label array is 0-based.
      for (int i = 1; i<= mcm.getNumKeys(); i++ )
      {
        MetricColumnMetadata tmpMCM = mcm.getKeyColumnMetadata(i);

        if (tmpMCM != null)
        {
          m_keyColumnLabelPart[i - 1] = (String) TargetMetricUtil.getLocalizedLabel(m_request, m_targetType,
                                                                      tmpMCM.getLabel(), tmpMCM.getLabelNLSId());
        }
      }
    }

    // The page checks this request attribute to show its missing-metric error; init still runs
    // with a null guid.
    if (m_metricColumnGuid == null)
    {
      m_request.setAttribute("noMetricErr",Boolean.TRUE);
    }
  }

  /**
   * Must be called before init, because init and createTable read m_MSBean and the privilege flag
   * set here.
   */
  public void setModelBean( Object object)
  {
    m_modelBean = object;

    if( m_modelBean instanceof TargetSettings )
    {
      TargetSettings bean = (TargetSettings) object;
      m_MSBean    = bean.getMonitoringSettings();
      setHasPriv(bean.getHasPriv());
      m_accessContext = 0;
      String version = bean.getAgentVersion();
      // An empty version string skips the check; a version such as "10.1" compares below "10.2"
      // and marks the agent unsupported.
      if(!version.trim().equals("") && (VersionUtil.compareVersions(version, "10.2") < 0) )
      {
        m_supportedAgent = Boolean.FALSE;
      }
    }
    else if( m_modelBean instanceof Template )
    {
      Template bean = (Template) m_modelBean;
      m_MSBean = bean.getMonitoringSettings();
      // Template context: the privilege depends only on the template mode, not on any user
      // privilege.
      m_accessContext = 1;
      String mode = bean.getMode();
      // Only the editing modes grant edit rights; "view" or any other mode makes the table
      // read-only.
      if( mode.equals("create") || mode.equals("edit") || mode.equals("createLike") )
        setHasPriv(Boolean.TRUE);
      else
        setHasPriv(Boolean.FALSE);
    }
  }

  public Object getModelBean()
  {
    return m_modelBean;
  }

  /**
   * Loads the table for this metric column from the session cache, or builds it once from the
   * monitoring settings and caches it, then refreshes the delete and key notation flags.
   */
  public void init()
  {
    HttpSession session  = m_request.getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The map holds "table", "policy", "map", "isPush", "supportedAgent", "hasPriv" and
    // "keyColumnLabel" for this cache key.
    HashMap cacheMap =(HashMap) cacheMgr.getCachedObject(session, m_cacheName);

    if (cacheMap == null)
    {
      cacheMap = new HashMap() ;
    }

    m_tableData     =(DictionaryData) cacheMap.get("table");
    Policy policy   =(Policy)cacheMap.get("policy");
    m_keyColumnLabel = (String)cacheMap.get("keyColumnLabel");

    int[] keyColumnRenderPart = null;
    int numKeyColumns = 0;

    // When the policy comes from the cache, createTable does not run, so the first-key display
    // flag has to be recomputed here.
    if (policy != null)
    {
      numKeyColumns = policy.getNumKeyColumns();
      keyColumnRenderPart = policy.getKeyColumnRenderPart();

      if ( numKeyColumns > 1 && policy.getIsTransposed() == 1 && policy.getMetricName().indexOf("UDM") >= 0) //hideKeyColumn logic
      {
        m_displayFirstKeyColumn = keyColumnRenderPart[0];
      }
    }

    // The table is built only on the first call for this key; later calls reuse the cached table
    // and policy.
    if (m_tableData == null)
    {
      if (policy == null )
      {
        // A missing policy sets noMetricDataErr and returns early, leaving m_tableData null and
        // skipping the cache write.
        policy = m_MSBean.getPolicy(m_metricColumnGuid, m_colName);

        if (policy == null)
        {
          m_request.setAttribute("noMetricDataErr", Boolean.TRUE);
          return;
        }

        // The clone is what gets cached, not the instance held by m_MSBean.
        policy = (Policy)policy.clone();
      }

      numKeyColumns = policy.getNumKeyColumns();

      keyColumnRenderPart = policy.getKeyColumnRenderPart();

      if ( numKeyColumns > 1 && policy.getIsTransposed() == 1 && policy.getMetricName().indexOf("UDM") >= 0) //hideKeyColumn logic
      {
        m_displayFirstKeyColumn = keyColumnRenderPart[0];
      }

      // Combines the labels of the rendered key parts into one label; getInstruction uses it and
      // so does the header of transposed UDM tables.
      m_keyColumnLabel = MonitoringSettingsUtil.getKeyColumnLabel(m_keyColumnLabelPart, keyColumnRenderPart, numKeyColumns);

      m_tableData = new DictionaryData();
      // createTable also sets m_isPush, so it must run before the cache entries below are written.
      createTable(policy, m_tableData);


      // An existing "map" entry is kept rather than replaced, so whatever it already holds
      // survives a rebuild.
      HashMap newKeyMap = (HashMap)cacheMap.get("map");

      if (newKeyMap == null)
      {
        newKeyMap = new HashMap();
      }

      cacheMap.put("policy", policy);
      cacheMap.put("table",m_tableData);
      cacheMap.put("map", newKeyMap);
      cacheMap.put("isPush", new Integer(m_isPush) );
      cacheMap.put("supportedAgent", m_supportedAgent);
      cacheMap.put("hasPriv", m_hasPriv );
      cacheMap.put("keyColumnLabel", m_keyColumnLabel);
    }

    // Recomputed on every call from the current policy, whether it came from the cache or was just
    // built.
    if ( policy.getToDelete() == 1 )
    {
      m_tableData.put("markForDelete", Boolean.TRUE);
    }
    else
    {
      m_tableData.put("markForDelete",Boolean.FALSE);
    }

    setShowKeyNotation(policy);

    // Long.MAX_VALUE is passed as the expiry, keeping the entry for as long as the cache manager
    // holds the session.
    cacheMgr.setCachedObject(session, m_cacheName, cacheMap, Long.MAX_VALUE);
  }

  /**
   * Fills tableData with one row per policy config, sorted by evaluation order, plus headers,
   * formats, paging and display flags; it may return early when a collection config is missing.
   */
  private void createTable(Policy policy, DictionaryData tableData)
  {
    GenDataObjectList rows = new GenDataObjectList();
    DictionaryData oneRow = null;
    ResourceBundle searchRB = (ResourceBundle)NLSUtil.getBundle(SearchResourceBundle.class.getName(), m_request);
    /*Getting the relevant key column data from policy object*/
    int numKeyColumns = policy.getNumKeyColumns();
    int[] keyColumnRenderPart = policy.getKeyColumnRenderPart();
    int numKeyColumnsRendered = 0; // used for the key column width
    // Without privilege, the mark-for-delete control is shown read-only.
    if(!m_hasPriv)//markfordelete readonly
      tableData.put("markForDeleteReadOnly",Boolean.TRUE);
    else
      tableData.put("markForDeleteReadOnly",Boolean.FALSE);
    // Only key parts with a nonzero render flag get a showKeyValuePart entry; the count of these
    // sets the key column width further down.
    for (int i = 0; i < numKeyColumns; i++)
    {
      if (keyColumnRenderPart[i] != 0)
      {
        tableData.put("showKeyValuePart"+ i, Boolean.TRUE);
        numKeyColumnsRendered++;
      }
    }

    Map policyConfigMap = policy.getPolicyConfigMap();

    PolicyConfig[] policyConfigs = new PolicyConfig[policyConfigMap.size()];

    policyConfigMap.values().toArray(policyConfigs);

    // Rows are shown in evaluation order, not in the map's iteration order.
    Arrays.sort(policyConfigs, new EvalOrderComparator());

    String alertMessage = null;

    for(int i=0;i<policyConfigs.length;i++)
    {
      String keyValue = policyConfigs[i].getKeyValue();
      // On the target page, a policy with key-only thresholds hides the catch-all row, which is
      // the one whose key value is a single space.
      if(policy.getKeyonlyThresholds()!=0 && m_fileName.equals("metrics/target/advancedSettingsTable") && keyValue.equals(" "))
      {
        continue;
      }
      // The table-level alert message comes from the first row that is kept.
      if(alertMessage==null)
        alertMessage = policyConfigs[i].getMessage();

      /*Populating all the values in table from policy object*/
      oneRow = new DictionaryData();

      String[] keyValuePart = policyConfigs[i].getKeyValuePart();

      int[] keyOperatorPart =policyConfigs[i].getKeyOperatorPart();

      String[] encodedKeyValuePart = MonitoringSettingsUtil.getEncodedKeyValuePart(keyValuePart, keyOperatorPart, numKeyColumns);

      for(int j=0;j<numKeyColumns;j++)
      {
        // The single-space key value marks the catch-all row; every key column shows the "all
        // others" label instead of encoded parts.
        if(keyValue.equals(" "))
          oneRow.put("keyValuePart"+j,m_mntrRB.getString("ALL_OTHERS_LABEL"));
        else
          oneRow.put("keyValuePart"+j,encodedKeyValuePart[j]);
      }
      // Rows with an active baseline get an info icon, but only on the target page.
      if(policyConfigs[i].getHasActiveBaseline() != 0 && m_fileName.equals("metrics/target/advancedSettingsTable"))
      {
        oneRow.put("showInfoIcon",Boolean.TRUE);
      }

      String opString = MonitoringSettingsUtil.getConditionOperatorString(m_request, policyConfigs[i].getConditionOperator());

      oneRow.put("comparisionOp", opString);

      // Thresholds are read from the parameter entry keyed by a single space; rows without it show
      // empty warning and critical cells.
      PolicyConfigParam policyConfigParam = policyConfigs[i].getPolicyConfigParam(" ");

      if(policyConfigParam != null )
      {
        String warn = policyConfigParam.getWarnThreshold();
        String crit = policyConfigParam.getCritThreshold();
        if(warn != null )
          oneRow.put("warning", warn);
        if(crit != null )
          oneRow.put("critical", crit);
      }

      // Thresholds are read-only when the policy is marked for delete, when there is no privilege,
      // or when a target row has an active baseline.
      if(policy.getToDelete() == 1 || !m_hasPriv || (policyConfigs[i].getHasActiveBaseline() != 0 && m_fileName.equals("metrics/target/advancedSettingsTable")) )
      {
        oneRow.put("thresholdReadOnly",Boolean.TRUE);
      }

      String fixitJob = policyConfigs[i].getFixitJob();

      CorrectiveAction warnCA = policyConfigs[i].getWarnCA();
      CorrectiveAction critCA = policyConfigs[i].getCritCA();

      oneRow.put("correctiveAction", MonitoringSettingsUtil.getCorrectiveActionString(m_request, fixitJob, warnCA, critCA));
      oneRow.put("keyValue", keyValue);
      oneRow.put("evalOrder", policyConfigs[i].getEvalOrder()+"");

      m_isPush = policyConfigs[i].getIsPush();

      /*adding the row to the table data*/
      rows.addItem(oneRow);
    }

    // Creating the column headers

    GenDataObjectList columnHeaders = new GenDataObjectList(false);

    // For transposed multi-key UDM policies, only header index 1 carries the combined key label;
    // with the first key hidden (start 1) there are four key headers, otherwise five.
    if ( numKeyColumns > 1 && policy.getIsTransposed() == 1 && policy.getMetricName().indexOf("UDM") >= 0)
    {
      int start = 0;

      if (m_displayFirstKeyColumn == 0)
      {
        start = 1;
      }

      for (int i = start; i < 5; i++)
      {
        oneRow = new DictionaryData();

        if (i == 1)
        {
          oneRow.put("sortable","no");
          oneRow.put("text",m_keyColumnLabel);
        }

        columnHeaders.addItem(oneRow);
      }
    }
    else
    {
      // For example, with two key columns, headers 0 and 1 get labels and headers 2 to 4 stay
      // empty, so the column count stays fixed.
      for(int i=0;i<5;i++)// generate exactly 5 key columns
      {
        oneRow = new DictionaryData();

        if (i < numKeyColumns)
        {
          oneRow.put("sortable","no");
          oneRow.put("text",m_keyColumnLabelPart[i]);
        }
        columnHeaders.addItem(oneRow);
      }
    }

    // The four fixed headers follow the key headers in this order: operator, warning, critical,
    // corrective action.
    oneRow = new DictionaryData();
    oneRow.put("sortable","no");
    oneRow.put("text",m_mntrRB.getString("COMPARISION_OP_COLHDR_LABEL"));
    columnHeaders.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("sortable","no");
    oneRow.put("text",m_mntrRB.getString("WARNING_THRESHOLD_COLHDR_LABEL"));
    columnHeaders.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("sortable","no");
    oneRow.put("text",m_mntrRB.getString("CRITICAL_THRESHOLD_COLHDR_LABEL"));
    columnHeaders.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("sortable","no");
    oneRow.put("text",m_mntrRB.getString("CORRECTIVE_ACTION"));
    columnHeaders.addItem(oneRow);

    // key column size depends on how many key columns are rendered
    String width = null;
    // Exactly one rendered key column gets 25% width and size 33; zero or several rendered columns
    // get 15% and size 15.
    if(numKeyColumnsRendered == 1)
    {
      tableData.put("keyValueColumnSize",new Integer(33));
      width = "25%";
    }
    else
    {
      tableData.put("keyValueColumnSize",new Integer(15));
      width = "15%";
    }

    // Creating the column formats

    GenDataObjectList columnFormats = new GenDataObjectList(false);

    // The number of format entries has to match the key headers built above, so the same start
    // rule applies.
    if ( numKeyColumns > 1 && policy.getIsTransposed() == 1 && policy.getMetricName().indexOf("UDM") >= 0)
    {
      int start = 0;

      if (m_displayFirstKeyColumn == 0)
      {
        start = 1;
      }

      for (int i = start; i < 5; i++)
      {
        oneRow = new DictionaryData();
        oneRow.put("width",width);
        columnFormats.addItem(oneRow);
      }
    }
    else
    {
      for(int i=0;i<5;i++)
      {
        oneRow = new DictionaryData();
        oneRow.put("width",width);
        columnFormats.addItem(oneRow);
      }
    }

    // These four formats line up with the operator, warning, critical and corrective-action
    // headers; the last one has no width.
    oneRow = new DictionaryData();
    oneRow.put("columnDataFormat","iconButtonFormat");
    oneRow.put("width", "10%"); //limiting this  to 10% always.
    columnFormats.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("width", "10%");
    columnFormats.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("width", "12%");
    columnFormats.addItem(oneRow);

    oneRow = new DictionaryData();
    columnFormats.addItem(oneRow);


    tableData.put("column", columnHeaders);
    tableData.put("columnFormats",columnFormats);
    tableData.put("row", rows);

    // Setup paging
    if (rows.getMax() > rows.getBlockSize())
    {
      // value is the 1-based position of the first row shown, taken from the list's 0-based start.
      tableData.put("blockSize", new Integer(rows.getBlockSize()));
      tableData.put("minValue", new Integer(1));
      tableData.put("maxValue", new Integer(rows.getMax()));
      tableData.put("value", new Integer(rows.getStart() + 1));
    }
    // fill the header fields for UDM metrics
    HashMap props = null;
    // UDM details come from the collection config; when it is missing, the error flag is set and
    // the alert-message and alert-log settings below are skipped.
    if ( policy.getIsTransposed() == 1 && policy.getNumKeyColumns() > 1 && policy.getMetricName().indexOf("UDM") >= 0)
    {
      CollectionConfig collconfig = m_MSBean.getCollectionConfig( policy.getMetricGuid(), policy.getCollName());
      if (collconfig == null)
      {
        m_request.setAttribute("noMetricDataErr", Boolean.TRUE);
        return;
      }
      props = (HashMap)(collconfig.getPropertyMap());
    }

    if(props != null )
    {
      tableData.put("displayUDMDetails", Boolean.TRUE);
      tableData.put("hideKeyDetails", Boolean.FALSE);
      tableData.put("displayOutputType",Boolean.TRUE);
      // A valuetype of "Number" in any letter case shows the NUMBER label, and any other value
      // shows STRING; an absent valuetype sets nothing.
      String outputType = (String) props.get("valuetype");
      if(outputType != null )
      {
        if(outputType.equalsIgnoreCase("Number"))
        {
          tableData.put("valueType", m_mntrRB.getString("NUMBER"));
        }
        else
          tableData.put("valueType", m_mntrRB.getString("STRING"));
      }
      String id = (String) props.get("ID"); //some collections may not have ID
      if(id != null )
        tableData.put("id", id);

      // For the two database target types, the stored SQL statement and a two-column output label
      // are shown as well.
      if ("oracle_database".equals(m_targetType) || "rac_database".equals(m_targetType)) //display SQL query for SQLUDMS
      {
        String sqlCommand = (String) props.get("sqlstmt");
        tableData.put("targetType", "database");
        tableData.put("displayOutputType",Boolean.TRUE);
        tableData.put("outputType", m_mntrRB.getString("TWO_COLUMNS"));
        if(sqlCommand != null )
        {
          tableData.put("statement", searchRB.getString("HDR_SQLQUERY"));
          tableData.put("command", sqlCommand);
        }

      }

    }

    // This is the message taken from the first row that was kept.
    if(alertMessage != null )
      tableData.put("alertMessage", alertMessage);

    // Template pages show the marked-for-delete control only for transposed multi-key UDM
    // policies; target pages always hide it.
    if (1 == m_accessContext)
    {
      if ( policy.getIsTransposed() == 1 && policy.getNumKeyColumns() > 1 && policy.getMetricName().indexOf("UDM") >= 0) //displayMarkedForDelete
      {
        tableData.put("displayMarkedForDelete", Boolean.TRUE);
      }
    }
    else
    {
      tableData.put("displayMarkedForDelete", Boolean.FALSE);
    }

    // Transposed policies show the alert message only when they are multi-key and the metric name
    // contains SQLUDM; other transposed policies leave the flag unset.
    if (policy.getIsTransposed() == 1)
    {
      if (policy.getNumKeyColumns() > 1 && policy.getMetricName().indexOf("SQLUDM") >= 0)
      {
        tableData.put("displayAlertMessage", Boolean.TRUE);
      }
    }
    else
    {
      tableData.put("displayAlertMessage", Boolean.FALSE);
    }

    // Left unset when the policy is editable, so the page falls back to its default for this flag.
    if (policy.getToDelete() == 1 || !m_hasPriv)
    {
      tableData.put("alertMessageReadOnly",Boolean.TRUE);
    }

    // show the alert log pattern text area only for the generic alert log metric
    HttpSession session  = m_request.getSession();
    // The session cache map is read again here so that an ignore pattern stored under
    // "alertLogPattern" can take priority over the collection config.
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheMap =(HashMap) cacheMgr.getCachedObject(session, m_cacheName);

    if (cacheMap == null)
    {
      cacheMap = new HashMap() ;
    }
    if(GENERIC_ALERT_LOG_METRIC.equals(m_metricName))
    {
      // the alert log pattern text area is read-only without privilege
      tableData.put("displayAlertLogPattern", Boolean.TRUE);

      // Without privilege, the pattern is shown but cannot be edited.
      if (!m_hasPriv)
      {
        tableData.put("displayAlertLogPatternReadOnly", Boolean.TRUE);
      }
      else
      {
        tableData.put("displayAlertLogPatternReadOnly", Boolean.FALSE);
      }

      // take the ignore pattern from the cache, else from the collection config
      String ignorePattern = null;
      // A cached pattern wins; otherwise the pattern is read from the collection config for the
      // metric guid, and a missing config sets the error flag and stops.
      ignorePattern = (String)cacheMap.get("alertLogPattern");
      if(ignorePattern == null)
      {
        CollectionConfig collConfig = m_MSBean.getCollectionConfig(policy.getMetricGuid());
        if ( collConfig == null )
        {
          m_request.setAttribute("noMetricDataErr", Boolean.TRUE);
          return;
        }
        HashMap alertLogProperties = (HashMap)collConfig.getPropertyMap();
        if(alertLogProperties != null )
        {
          ignorePattern = (String)alertLogProperties.get(GENERIC_ALERT_LOG_METRIC_SUPPRESS_PATTERN);
          if(ignorePattern != null )
          {
            tableData.put("alertLogPattern", ignorePattern);
          }
        }
      }
      else
      {
        tableData.put("alertLogPattern", ignorePattern);
      }
    }
  }

  // Getter and setter methods

  public String getNodeValue()
  {
    return m_nodeValue;
  }

  public void setNodeValue(String nodeValue)
  {
    m_nodeValue = nodeValue;
  }

  public String getErrorMessage()
  {
    return m_errorMessage;
  }

  public void setErrorMessage(String errorMessage)
  {
    m_errorMessage = errorMessage;
  }

  public String getHeader()
  {
    return m_header;
  }

  public void setHeader(String header)
  {
    m_header = header;
  }

  /**
   * Fetches the policy fresh from the monitoring settings; transposed multi-key UDM policies are
   * labelled with the collection name instead of the metric column label.
   */
  public String getMetricColumnLabel()
  {
    Policy policy   = m_MSBean.getPolicy(m_metricColumnGuid, m_colName);

    if ( policy.getIsTransposed() == 1 && policy.getNumKeyColumns() > 1 && policy.getMetricName().indexOf("UDM") >= 0)
    {
      return m_colName;
    }

    return m_metricColumnLabel;
  }

  /**
   * Transposed multi-key UDM policies get their own fixed instruction; all others have the key
   * column label placed into two slots of the message pattern.
   */
  public String getInstruction()
  {
    Policy policy   = m_MSBean.getPolicy(m_metricColumnGuid, m_colName);

    if ( policy.getIsTransposed() == 1 && policy.getNumKeyColumns() > 1 && policy.getMetricName().indexOf("UDM") >= 0)
    {
      return m_mntrRB.getString("UDM_MONITORED_OBJECTS_INSTRUCTION");
    }

    Object[] msgArgs = { m_keyColumnLabel, m_keyColumnLabel };

    return MessageFormat.format(m_mntrRB.getString("MONITORED_OBJECTS_INSTRUCTION"), msgArgs);
  }

  /**
   * Only the target page shows the key notation; it turns on as soon as any policy config has an
   * active baseline.
   */
  private void setShowKeyNotation(Policy policy)
  {
    if (!m_fileName.equals("metrics/target/advancedSettingsTable"))
    {
      return;
    }

    Iterator iter = policy.getPolicyConfigMap().entrySet().iterator();

    while (iter.hasNext())
    {
      Map.Entry entry = (Map.Entry) iter.next();
      PolicyConfig pcfg = (PolicyConfig)entry.getValue();

      if(pcfg.getHasActiveBaseline() != 0 )
      {
        m_showKeyNotation = Boolean.TRUE;
        break;
      }
    }
  }

  public Boolean getShowKeyNotation()
  {
    return m_showKeyNotation;
  }

  public DataObject getTableData()
  {
    return m_tableData;
  }

  /**
   * Resolves the baseline info icon path against the request's context path.
   */
  public String getInfoIcon()
  {
    return ServletUtil.getContextPath(m_request, "images/bullseye_inlinestatus.gif");
  }

  /**
   * TRUE unless setModelBean found an agent older than 10.2.
   */
  public Boolean getShowTip() {
    return m_supportedAgent;
  }

  /**
   * Reflects the flag that setTipDisplayPart sets, which stays FALSE until checkDBVer has run.
   */
  public Boolean getShowTipPart(){
  return m_hideTipPart;
  }

  /**
   * Depends on m_hideTip, which checkDBVer sets; before that it is "N". An unsupported agent
   * always gets an empty tip.
   */
  public String getTipDisplay()
  {
	String displayTip ="";

	if(m_supportedAgent == Boolean.TRUE)
    {
      if(m_hideTip.equals("N"))
      {
        displayTip = m_mntrRB.getString("KEY_TIP_3");
      }
      else if(m_hideTip.equals("Y"))
      {
        displayTip = m_mntrRB.getString("KEY_TIP_2");
      }
    }
 
   return displayTip;
  }
  
  /**
   * Called from checkDBVer before it updates m_hideTip, so it sees the value from the previous
   * call, or "N" on the first one.
   */
  private void setTipDisplayPart()
  {
    if (m_supportedAgent == Boolean.TRUE)
    {
      if(m_hideTip.equals("N"))
      {
        m_displayTipPart = m_mntrRB.getString("KEY_TIP_4");
        m_hideTipPart = true;
      }
      else if(m_hideTip.equals("Y"))
      {
        m_displayTipPart = "";
        m_hideTipPart = false;
      }
    }
  }

  public String getTipDisplayPart()
  {
    return m_displayTipPart;
  }

  public void setErrData(DictionaryData data)
  {
     m_errorData = data;
  }

  public DataObject getErrData()
  {
     return m_errorData;
  }

  public Boolean getHasPriv()
  {
    return m_hasPriv;
  }



  /**
   * Gives the privilege as "true" or "false" text for the page.
   */
  public String getHasPrivString()
  {

	return m_hasPriv.toString();

  }
  /**
   * Edit buttons are hidden without privilege, and also when the cached policy is marked for
   * delete, transposed and has UDM in its metric name; with no cached policy, only privilege
   * counts.
   */
  public Boolean getDisplayEditButtons()
  {

	Boolean displayEditBtns = Boolean.TRUE;

	HttpSession session  = m_request.getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheMap =(HashMap) cacheMgr.getCachedObject(session, m_cacheName);//policy map


    if (cacheMap == null)
    {
      cacheMap = new HashMap() ;
    }

    if(!m_hasPriv)
    {
      displayEditBtns = Boolean.FALSE;
    }
    Policy policy   =(Policy)cacheMap.get("policy");
    if(policy != null)
    {
       if(policy.getToDelete() == 1)
       {
         if ( policy.getIsTransposed() == 1 && policy.getMetricName().indexOf("UDM") >= 0)
         {
           displayEditBtns = Boolean.FALSE;
         }
       }
    }

    return displayEditBtns;
  }

 /**
  * Text form of getDisplayEditButtons for the page.
  */
 public String getDisplayEditButtonsString()
  {
	Boolean displayEditBtns = getDisplayEditButtons();
	return displayEditBtns.toString();
  }


  private void setHasPriv(Boolean hasPriv)
  {
    m_hasPriv = hasPriv;
  }

  /**
   * Any nonzero privilege value counts as granted; for example 2 gives TRUE and 0 gives FALSE.
   */
  private void setHasPriv(int hasPriv)
  {
    m_hasPriv = ( (hasPriv == 0)? Boolean.FALSE : Boolean.TRUE );
  }

  public boolean getShowHealthHeader()
  {
    return m_showHealthHeader;
  }

  /**
   * Builds a script call that opens the postback page, two levels up, in a 500 by 430 dialog
   * window.
   */
  public String getOnClickScript()
  {
    Map parameters = new HashMap(4);
    String url = "../../pref/postBackWithEvent";
    String onClickScript = ("openWindow(window, '" + url + "'," +
                            "'lovWindow',{width:500, height:430}, true, 'dialog', null);");
    return  onClickScript;
  }

    public int getDisplayFirstKeyColumn()
      {
          return m_displayFirstKeyColumn;
      }

    // checks whether the metric has server generated keys
    public String checkDBVer()
    {
    	// Only the two database target types call the stored routine; other types keep 0 and are
    	// treated as not server generated.
    	ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
    	OracleConnection conn = null;
	    OracleCallableStatement stmt = null;
    	int is_srvr_gnrtd = 0;
    	String hidetip = "N";
    	m_log.debug("m_targetType : " + m_targetType + " m_targetName : " + m_targetName + 
    				" m_metricColumnGuid : " + m_metricColumnGuid);
	
	    if( "oracle_database".equals(m_targetType) ||
          "rac_database".equals(m_targetType) )
  	    {
			String checkDatabaseVerSQL = "begin emd_mntr.is_server_gnrtd_metric( " +
					" target_name_in       => ?,"+ 
					" target_type_in       => ?,"+
					" metric_guid_in       => ?,"+
					" is_srvr_gnrtd         => ?);"+
			" end;";		
	      try{
	    	  conn = (OracleConnection)connSrv.getConnection(m_request);	    	  
	    	  stmt =
	    	  (OracleCallableStatement)conn.prepareCall(checkDatabaseVerSQL);	       
		      stmt.clearParameters();
		      stmt.setString(1, m_targetName);
		      stmt.setString(2, m_targetType);
		      stmt.setString(3, m_metricColumnGuid);		
		      // The fourth placeholder is the numeric result; a nonzero value marks the metric as
		      // server generated.
		      stmt.registerOutParameter(4, Types.NUMERIC); //return                
		      stmt.execute();
		      is_srvr_gnrtd = stmt.getInt(4);//return value; this would display the tip for the KeyValue 
		      m_log.debug("is_srvr_gnrtd : " + is_srvr_gnrtd);
	    } catch(SQLException ex)
	    {
	   	  m_log.debug("AdvancedSettingsTableViewBean::checkDBVer::SQLException" + ex);
		  m_log.error(ex);
	      // A failed call is treated as not server generated, so the non-server tip is shown.
	      is_srvr_gnrtd = 0; //if exception, assuming, metric isn't server generated. 
	    } 
	    catch (Exception ex)
	    {
	   	  m_log.debug("AdvancedSettingsTableViewBean::checkDBVer::Exception" + ex);
		  m_log.error(ex);
	      is_srvr_gnrtd = 0; //if exception, assuming, metric isn't server generated. 
	    }	    
        finally
        {
          // The connection and statement are closed whether or not the call succeeded.
          JDBCUtil.close(conn, stmt);
        }
      }
	      
	    // Server-generated metrics get "Y" and no tip part; the others get "N" and the tip part is
	    // set up through setTipDisplayPart.
	    if(is_srvr_gnrtd != 0)
	    {
	      hidetip="Y";
	    }
	    else
	    {
	      setTipDisplayPart(); 
	      hidetip="N";
	    }
  	  
      m_hideTip = hidetip;
      return hidetip;
    }
  
  public Boolean getShowKeyValueTip()
  {
    return m_showKeyValueTip;
  }
  
  /**
   * This method will handle icon display for key value text field.
   * the icon is decided by checking if the specified metric has Tablespace key as its parent or not
   * 
   * @param  None
   * @return None
   */
  public void checkMetricParentage()
  {
	  // Code to hide the tip on Template page in View mode
	  if (m_fileName.equals("metrics/template/advancedSettings"))
     {
		// On the template page in view mode, the tip is turned off without any database call.
		m_mode       = (String)m_prop.get("mode");
		
		if("view".equals(m_mode))
		{
			m_showKeyValueTip = Boolean.FALSE;
			return;
		}
		
     }
	  
    // Otherwise a stored function is called with the target and metric; a positive result shows
    // the key value tip.
    ConnectionService connSrv    = (ConnectionService)ServiceUtil.getService(m_context,
                                                                             ConnectionService.class.getName());
    OracleConnection  con        = null;
    OracleCallableStatement stmt = null;
    Exception ex                 = null;
    // If this variable returns null or zero, key value tip should not be displayed.
    int numOfOccurrences         = 0;
    String query                 = null;
    
    try
    {
      m_log.debug("m_targetName :" +m_targetName);
      m_log.debug("m_targetType :" +m_targetType);
      m_log.debug("m_metricName :"+ m_metricName);
      m_log.debug("m_metricColumn :"+m_metricColumn);
      
      
      // The function result is bound to the first placeholder, so the four inputs go to positions
      // 2 to 5.
      query = "begin" + " ? := emd_mntr.check_metric_parent( " +
       "l_target_name_in => ?, " +
       "l_target_type_in => ?, " +
       "l_metric_name_in => ?, " +
       "l_metric_column_in => ?" +
       "); end;";
      
      con  = (OracleConnection)connSrv.getConnection(m_request);
      stmt = (OracleCallableStatement)con.prepareCall(query);
      stmt.clearParameters();
      
      stmt.registerOutParameter(1, Types.NUMERIC); //basically procedure(int);
      stmt.setString(2,m_targetName);
      stmt.setString(3,m_targetType);
      stmt.setString (4,m_metricName);
      stmt.setString (5,m_metricColumn);
      
      stmt.execute();
      
      //get sql result
      numOfOccurrences = stmt.getInt(1);
      
    } catch(SQLException e)
    {
      // After a database error, numOfOccurrences stays 0 and the tip is hidden.
      m_log.error(e.getMessage(),e);
    } finally
    {
      JDBCUtil.close(con, stmt);
    }
    
    // Only a count above zero turns the tip on; zero or a failed call turns it off.
    if (numOfOccurrences > 0)
    {
      m_showKeyValueTip = Boolean.TRUE;
      m_log.debug("MetricName and metricColumn have Tablespace in their parentage");
    } else
    {
      m_showKeyValueTip = Boolean.FALSE;
      m_log.debug("MetricName and metricColumn do not have Tablespace in their parentage");
    }
    
  }
  
  private void setShowWarnCritTip(Boolean showWarnCritTip) {
    m_showWarnCritTip = showWarnCritTip;
  }

  public Boolean getShowWarnCritTip()
  {
    return m_showWarnCritTip;
  }  
 
  /**
   * This method determines whether to show tips below warning and critical
   * threshold fields for certain metrics in case of tablespace updates
   * 
   * @param  None
   * @return None
   */
  public void checkForWarnCritTip()
  {
    // Code to hide the tip on Template page in View mode
    if (m_fileName.equals("metrics/template/advancedSettings"))
      {
        // Same view-mode shortcut as checkMetricParentage: the template page in view mode never
        // shows the warning and critical tip.
        m_mode       = (String)m_prop.get("mode");

        if("view".equals(m_mode))
      {      
          m_showWarnCritTip = Boolean.FALSE;
          return;    
        }
      
      }  

    // Calls the stored function with the same four inputs; a positive count shows the tips below
    // the warning and critical fields.
    ConnectionService connSrv    = (ConnectionService)ServiceUtil.getService(m_context,
                                                                             ConnectionService.class.getName());
    OracleConnection con         = null;
    OracleCallableStatement stmt = null;
    Exception ex                 = null;
    // If this variable returns null or zero, warning and critical tip should not be displayed.
    int numOfOccurrences         = 0;
    String query                 = null;
    
    try
    {
      m_log.debug("m_targetName :" +m_targetName);
      m_log.debug("m_targetType :" +m_targetType);
      m_log.debug("m_metricName :"+ m_metricName);
      m_log.debug("m_metricColumn :"+m_metricColumn);  
      
      // The result goes to the first placeholder and the target and metric inputs to positions 2
      // to 5.
      query = "begin" + " ? := emd_mntr.check_for_warn_crit_tip( " +
       "l_target_name_in => ?, " +
       "l_target_type_in => ?, " +
       "l_metric_name_in => ?, " +
       "l_metric_column_in => ?" +
       "); end;";
      
      con  = (OracleConnection)connSrv.getConnection(m_request);
      stmt = (OracleCallableStatement)con.prepareCall(query);
      stmt.clearParameters();
      
      stmt.registerOutParameter(1, Types.NUMERIC); //basically procedure(int);
      stmt.setString(2,m_targetName);
      stmt.setString(3,m_targetType);
      stmt.setString (4,m_metricName);
      stmt.setString (5,m_metricColumn);
      
      stmt.execute();
      
      //get sql result
      numOfOccurrences = stmt.getInt(1);
      
    } catch(SQLException e)
    {
      // After a database error, numOfOccurrences stays 0, so the tip is hidden.
      m_log.error(e.getMessage(),e);
    } finally
    {
      JDBCUtil.close(con, stmt);
    }
    
    // Only a count above zero shows the tip; the flag is rewritten on every call.
    if (numOfOccurrences > 0)
    {
      m_showWarnCritTip = Boolean.TRUE;
      m_log.debug("MetricName and metricColumn have Tablespace Space Used (%) as column label");
    } else
    {
      m_showWarnCritTip = Boolean.FALSE;
      m_log.debug("MetricName and metricColumn do not have Tablespace Space Used (%) as column label ");
    }
    
  }
}
