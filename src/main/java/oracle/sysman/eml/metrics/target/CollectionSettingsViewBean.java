/*
 * Backs the page that shows the collection settings of one metric, either for a target (target
 * name and type) or for a monitoring template (template name, type and mode); the page file name
 * picks which. The constructor reads the request properties, builds a session cache key and
 * resolves the metric and column GUIDs and the display label. setModelBean must run next to supply
 * the MonitoringSettings and the privilege. init then either reuses the tables cached in the
 * session or builds them from the collection config, a stored procedure call and the schedule
 * bean, and stores them back. The getters expose the results to the page, and init reports
 * failures as request attributes instead of throwing.
 */
package oracle.sysman.eml.metrics.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.xml.sax.SAXException;

public class CollectionSettingsViewBean
{
  private ServletContext   m_context         = null;
  private HttpServletRequest m_request         = null;
  private String           m_fileName        = null;
  private Map              m_prop            = null;

  private ResourceBundle   m_mntrRB          = null;
  private String           m_cacheName       = null;
  private String           m_targetName      = null;
  private String           m_targetType      = null;
  private String           m_templateName    = null;
  private String           m_mode            = null;
  private String           m_metricName      = null;
  private String           m_metricColumn    = null;
  private String           m_metricGuid      = null;
  private String           m_metricColumnGuid      = null;
  private String           m_keyValue        = null;
  private String           m_policyName      = null;
  private String           m_displayLabel    = null;
  private String           m_collName        = null;
  /**
   * Nonzero means the collection is transposed. It makes getDisplayLabel and initCollectionInfo
   * use the key value or collection name instead of the metric label.
   */
  private Integer          m_isTransposed    = null;
  private Integer          m_numKeyColumns   = null;
  private String           m_nodeValue       = null;
  private String           m_errorMessage    = null;
  private String           m_header          = null;
  /**
   * Starts false and is set by setModelBean. init lowers it again when the policy is marked for
   * deletion, so read it only after init.
   */
  private Boolean          m_hasPriv         = Boolean.FALSE;
  private Boolean          m_supportedAgent  = Boolean.TRUE;

  private String           m_selectedCollection  = "Yes";
  private String           m_selectedRadioButton = "1";
  private String           m_uploadInterval      = null;

  private boolean          m_showHealthHeader = false;

  private Object             m_modelBean = null;
  private MonitoringSettings m_MSBean    = null;
  /**
   * Filled by initCollectionInfo with the GUID of each header row of the metric cursor, and cached
   * under "metricGuidVec".
   */
  private Vector             m_affectedMetricGuidVec   = null;
  private Vector             m_affectedMetricLabelVec  = null;
  private Vector             m_affectedPolicyLabelVec  = null;
  private DictionaryData     m_affectedMetricTableData = null;
  private DictionaryData     m_affectedPolicyTableData = null;
  private DictionaryData     m_data                    = null;
  private DictionaryData     m_errorData               = null;

  /**
   * Everything derived here depends on m_fileName; any other file name leaves the target, template
   * and cache prefix null.
   */
  public CollectionSettingsViewBean(PageInfo pageInfo)
  {
    m_context          = pageInfo.getServletContext();
    m_request          = pageInfo.getServletRequest();
    m_fileName         = pageInfo.getFileName();
    m_prop             = pageInfo.getProperties();
    m_mntrRB           = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    String cacheName   = null;

    if (m_fileName.equals("metrics/target/collectionSettings"))
    {
      m_targetName   = (String) m_prop.get("target");
      m_targetType   = (String) m_prop.get("type");
      // For example, target "t1" of type "host" gives the prefix
      // "metrics/target/collectionSettingst1host".
      cacheName      = "metrics/target/collectionSettings" + m_targetName + m_targetType;
    }
    else if (m_fileName.equals("metrics/template/collectionSettings"))
    {
      m_templateName = (String) m_prop.get("templateName");
      m_targetType   = (String) m_prop.get("templateTargetType");
      m_mode         = (String) m_prop.get("mode");

      // In "create" and "createLike" modes the template name is left out of the key. This means
      // all new templates of one type and mode share a cache entry. A non-null template name
      // requires a non-null mode, or the equals calls fail.
      if (m_templateName != null && !m_mode.equals("create") &&
          !m_mode.equals("createLike"))
        cacheName  = "metrics/template/collectionSettings" + m_templateName + m_targetType + m_mode;
      else
        cacheName  = "metrics/template/collectionSettings" + m_targetType + m_mode;

      // Template pages also need the setup tabs, which the page reads from the "setupLinks"
      // request attribute.
      Link links[] = AdminData.getSetupTabs(m_request);

      m_request.setAttribute("setupLinks", links);

      m_showHealthHeader = true;
    }

    m_metricName     = (String) m_prop.get("metric");
    m_policyName     = (String) m_prop.get("rule");
    m_metricColumn   = (String) m_prop.get("metricColumn");
    m_keyValue       = (String) m_prop.get("keyValue");
    m_collName       = (String) m_prop.get("collName");
    // Appending the collection name keeps separate cache entries for different collections of the
    // same metric.
    if(m_collName==null)
      m_cacheName      = cacheName + m_metricName;
    else
      m_cacheName      = cacheName + m_metricName + m_collName;

    // A null result leaves both GUIDs null, which the check below reports as "noMetricErr".
    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(m_context, m_request, null,
                                                               m_targetType, m_metricName, m_metricColumn);

    if (metadata != null)
    {
      m_metricGuid     = metadata.getMetricGuid();
      m_metricColumnGuid = metadata.getGuid();

      if (m_policyName != null)
      {
        // A policy rule name takes precedence, so its localized name is shown instead of any
        // metric or column label.
        m_displayLabel   = PolicyJspUtil.getPolicyRuleDisplayName(pageInfo, NLSUtil.getClientLocale(m_request, 1),
                                                                  m_policyName, m_targetType);
      }
      else
      {
        // With no column requested the metric-level label is localized; otherwise the column label
        // is.
        if(m_metricColumn==null)
          m_displayLabel = TargetMetricUtil.getLocalizedLabel(m_request , m_targetType , metadata.getMetricLabel() ,
                                                            metadata.getMetricLabelNLSId());
        else
          m_displayLabel = TargetMetricUtil.getLocalizedLabel(m_request , m_targetType , metadata.getLabel() ,
                                                            metadata.getLabelNLSId());
      }
    }

    // The error is raised only when the GUID needed for the requested level is missing: the metric
    // GUID for a whole metric, or the column GUID for a column.
    if((m_metricColumn == null && m_metricGuid == null) ||
      (m_metricColumn != null && m_metricColumnGuid == null))
    {
      m_request.setAttribute("noMetricErr", Boolean.TRUE);
    }
  }

  /**
   * Must be called before init, which reads m_MSBean without a null check. Any other model type
   * leaves m_MSBean unset.
   */
  public void setModelBean(Object modelBean)
  {
    m_modelBean = modelBean;

    if (modelBean instanceof TargetSettings)
    {
      TargetSettings model = (TargetSettings) modelBean;

      m_MSBean      = model.getMonitoringSettings();
      setHasPriv    (model.getHasPriv());
      String agentVersion = model.getAgentVersion();

      // The agent version must be non-null. A blank version skips the check, and a version below
      // "10.2" turns off getShowDataCollection.
      if (!agentVersion.trim().equals(""))
      {
        if (VersionUtil.compareVersions(agentVersion, "10.2") < 0)
          m_supportedAgent = Boolean.FALSE;
      }
    }
    else if (modelBean instanceof Template)
    {
      Template model = (Template) modelBean;

      m_MSBean  = model.getMonitoringSettings();
      String mode = model.getMode();

      // For templates the privilege comes from the mode alone: the editable modes grant it, and
      // every other mode denies it.
      if (mode.equals("create") || mode.equals("edit") || mode.equals("createLike"))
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
   * Cached entries are used only when all three tables are present. Otherwise everything is
   * rebuilt, and the early returns below leave the map unsaved, so the next request tries again.
   */
  public void init()
  {
    HttpSession  session  = m_request.getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context,
                               CacheManager.class.getName());

    HashMap cacheMap = (HashMap)
                                 cacheMgr.getCachedObject(session,
                                                          m_cacheName);

    if (cacheMap == null)
      cacheMap = new HashMap();

    m_affectedMetricTableData  = (DictionaryData)cacheMap.get("metricTable");
    m_affectedPolicyTableData  = (DictionaryData)cacheMap.get("policyTable");
    m_data                     = (DictionaryData)cacheMap.get("data");
    m_isTransposed             = (Integer)cacheMap.get("isTransposed");
    m_numKeyColumns            = (Integer)cacheMap.get("numOfKeyColumns");

    if (m_affectedMetricTableData == null ||
        m_affectedPolicyTableData == null ||
        m_data                    == null)
    {
      CollectionConfig collectionConfig;

      collectionConfig  = m_MSBean.getCollectionConfig(m_metricGuid, m_collName);

      if (collectionConfig == null)
      {
        m_request.setAttribute("noMetricDataErr",       Boolean.TRUE);
        return;
      }

      // The schedule bean is read from the same cached map. Only a bean already stored there under
      // "scheduleSegment" is filled from the config.
      ScheduleSegmentBean scheduleBean = (ScheduleSegmentBean)cacheMap.get("scheduleSegment");

      if (scheduleBean!=null)
      {
        try
        {
          MonitoringSettingsUtil.convert(collectionConfig, scheduleBean);
        }
        catch(SAXException e)
        {
          m_request.setAttribute("convertCollCfgErr",       e);
          return;
        }

        // Without the privilege the schedule widget becomes read-only.
        scheduleBean.setReadOnlyMode(!getHasPriv());//if user has 'read' only preferene

        // With frequency code 10, every frequency type option is hidden except 10. When the repeat
        // interval is 60 or less, that type's range is also bounded to 1 through 60.
        if(scheduleBean.getFrequencyCode()==10)
        {
          boolean [] options = scheduleBean.getShowFrequencyTypeOptions();

          for(int i=0;i<options.length;i++)
            options[i]=false;

          scheduleBean.setShowFrequencyTypeOption(10,true);
          if( scheduleBean.getRepeatInterval()<= 60 )//Maximum in our UI code is 60min
          {
             scheduleBean.setFrequencyRange(10, 1, 60);
          }
        }

        // Frequency type option 6 is offered only for repository collections.
        if(collectionConfig.getIsRepository()==0)
          scheduleBean.setShowFrequencyTypeOption(6,false);
      }

      // These two values must be set before initCollectionInfo, which branches on them.
      m_isTransposed = new Integer(collectionConfig.getIsTransposed());

      Policy policy = m_MSBean.getPolicy(m_metricColumnGuid, m_collName);

      if(policy!=null)
      {
        m_numKeyColumns = new Integer(policy.getNumKeyColumns());
      }

      Exception ex = initCollectionInfo(collectionConfig);

      if (ex != null)
      {
        m_request.setAttribute("initCollErr", ex);
        return;
      }

      m_affectedMetricTableData = createMetricTable();
      m_affectedPolicyTableData = createPolicyTable();
      m_data                    = createData(collectionConfig);

      // A policy marked for deletion hides the enable button, locks the schedule and adds the info
      // text. It also drops the privilege for the rest of this request.
      if (policy != null && policy.getToDelete() == 1)
      {
        m_data.put("showIsEnabledButton", Boolean.FALSE);
        if (scheduleBean != null)
          scheduleBean.setReadOnlyMode(true);
        // add a "(Info text)" after the Is Enabled button
        m_data.put("markForDeleteIndoText", m_mntrRB.getString("DELETE_UDM_INFO_TEXT"));

        m_data.put("displayMarkedForDelete", Boolean.TRUE);

        setHasPriv(Boolean.FALSE);
      }

      // The map is the object read from or created for the session. The values put here are saved
      // by the setCachedObject call below.
      cacheMap.put  ("collectionConfig",   collectionConfig);
      cacheMap.put  ("metricGuidVec",      m_affectedMetricGuidVec);
      cacheMap.put  ("metricTable",        m_affectedMetricTableData);
      cacheMap.put  ("policyTable",        m_affectedPolicyTableData);
      cacheMap.put  ("data",               m_data);
      cacheMap.put  ("isTransposed",       m_isTransposed);
      cacheMap.put  ("numOfKeyColumns",    m_numKeyColumns);
    }
    else
    {
      // The privilege is not cached, so the deletion mark is checked again on the cached path to
      // keep such policies read-only.
      Policy policy = m_MSBean.getPolicy(m_metricColumnGuid, m_collName);

      if (policy != null && policy.getToDelete() == 1)
        setHasPriv(Boolean.FALSE);
    }

    // The entry is saved with the largest possible lifetime on both paths.
    cacheMgr.setCachedObject(session,
                               m_cacheName,
                               cacheMap,
                               Long.MAX_VALUE);
  }



  /**
   * Fills the three label vectors. A SQLException is returned instead of thrown, and any other
   * exception propagates. Transposed collections skip the database and get a single label.
   */
  private Exception initCollectionInfo(CollectionConfig collectionConfig)
  {
    m_affectedMetricGuidVec   = new Vector();
    m_affectedMetricLabelVec  = new Vector();
    m_affectedPolicyLabelVec  = new Vector();

    if( m_isTransposed != null && m_isTransposed.intValue() != 0 )
    {
      // The same rule as getDisplayLabel. A UDM metric with more than one key column is labelled
      // by its collection name, and anything else by its key value.
      if(m_numKeyColumns!=null && m_numKeyColumns.intValue()>1 && m_metricName.indexOf("UDM")>=0)
        m_affectedMetricLabelVec.addElement(m_collName);
      else
        m_affectedMetricLabelVec.addElement(m_keyValue);
      return null;
    }

    Locale               locale = NLSUtil.getClientLocale(m_request, 1);
    ConnectionService    connSrv = (ConnectionService)ServiceUtil.getService(m_context,
                                                ConnectionService.class.getName());
    OracleConnection     conn = null;
    OracleCallableStatement stmt = null;
    ResultSet            metricCur = null;
    ResultSet            policyCur = null;
    Exception            ex = null;

    try
    {
      String query = null;

      conn = (OracleConnection) connSrv.getConnection(m_request);

      // Target pages pass the target name and collection name; template pages pass the template
      // name and metric GUID. Both calls take the same parameters 2, 4 and 5 and return two
      // cursors in slots 6 and 7.
      if (m_fileName.equals("metrics/target/collectionSettings"))
      {
        query = "begin emd_mntr.get_target_collection_info(?,?,?,?,?,?,?); end;";

        stmt = (OracleCallableStatement)conn.prepareCall(query);
        stmt.clearParameters();
        stmt.setString(1, m_targetName);
        stmt.setString(2, m_targetType);
        stmt.setString(3, collectionConfig.getCollName());
      }
      else
      {
        query = "begin emd_mntr.get_template_collection_info(?,?,?,?,?,?,?); end;";

        stmt = (OracleCallableStatement)conn.prepareCall(query);
        stmt.clearParameters();
        stmt.setString(1, m_templateName);
        stmt.setString(2, m_targetType);
        stmt.setString(3, collectionConfig.getMetricGuid());
      }

      // The client language and country are passed so that labels come back localized.
      stmt.setString(4, locale.getLanguage());
      stmt.setString(5, PolicyJspUtil.getCountry(locale));
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      stmt.execute();

      metricCur = stmt.getCursor(6);
      policyCur = stmt.getCursor(7);

      int    metricGuidIdx        = metricCur.findColumn("metric_guid");
      int    metricNameIdx        = metricCur.findColumn("metric_name");
      int    metricLabelIdx       = metricCur.findColumn("metric_label");
      int    metricLabelNLSIDIdx  = metricCur.findColumn("metric_label_nlsid");
      int    metricColumnIdx      = metricCur.findColumn("metric_column");
      int    columnLabelIdx       = metricCur.findColumn("column_label");
      int    columnLabelNLSIDIdx  = metricCur.findColumn("column_label_nlsid");
      int    metricTypeIdx        = metricCur.findColumn("metric_type");
      int    parentMetricType     = 0;

      while (metricCur != null && metricCur.next())
      {
        String metricGuid       = metricCur.getString(metricGuidIdx);
        String metricName       = metricCur.getString(metricNameIdx);
        String metricLabel      = metricCur.getString(metricLabelIdx);
        String metricLabelNLSID = metricCur.getString(metricLabelNLSIDIdx);
        String metricColumn     = metricCur.getString(metricColumnIdx);
        String columnLabel      = metricCur.getString(columnLabelIdx);
        String columnLabelNLSID = metricCur.getString(columnLabelNLSIDIdx);
        int    metricType       = metricCur.getInt(metricTypeIdx);

        // A row with a blank metric column is a metric header. Its GUID is recorded, and its type
        // governs the column rows that follow it. Column rows before any header see type 0 and are
        // skipped.
        if (metricColumn.trim().length() == 0)
        {
          m_affectedMetricGuidVec.addElement(metricGuid);
          parentMetricType = metricType;

          continue;
        }

        // Only column rows under a parent of type 2 or 5 become affected metric labels.
        if (parentMetricType == 2 || parentMetricType == 5)
        {
          columnLabel = TargetMetricUtil.getLocalizedLabel(m_request , m_targetType , columnLabel ,
                                                            columnLabelNLSID);

          m_affectedMetricLabelVec.addElement(columnLabel);
        }
      }

      int policyLabelIdx = policyCur.findColumn("policy_label");

      while (policyCur != null && policyCur.next())
      {
        String policyLabel         = policyCur.getString(policyLabelIdx);

        m_affectedPolicyLabelVec.addElement(policyLabel);
      }
    }
    catch(SQLException e)
    {
      ex = e;
    }
    finally
    {
      // The cursors and statement are closed in finally, even when the call or a fetch fails.
      JDBCUtil.close(metricCur);
      JDBCUtil.close(policyCur);
      JDBCUtil.close(stmt);
    }

    return ex;
  }

  /**
   * Builds the one-column "affected metrics" table model, with its sort and paging entries, from
   * m_affectedMetricLabelVec.
   */
  private DictionaryData createMetricTable()
  {
    GenDataObjectList data = new GenDataObjectList(true, 10);

    for (int i = 0; i < m_affectedMetricLabelVec.size(); i++)
    {
      String columnLabel  = (String) m_affectedMetricLabelVec.elementAt(i);

      DictionaryData oneRow = new DictionaryData();

      oneRow.put("metricName",   columnLabel);

      data.addItem(oneRow);
    }

    ColumnInfo columnInfoArray[] = new ColumnInfo[1];

    columnInfoArray[0]  = new ColumnInfo(m_mntrRB.getString("AFFECTED_METRICS"),
                                         new NamedStringComparator("metricName"), true);

    data.setColumnInfo(columnInfoArray);

    // The sort request comes from the "source", "value" and "state" request attributes. It applies
    // only when "source" names this table, so sorting the policy table leaves this one in its
    // default order.
    String tableName = (String)m_request.getAttribute("source");
    String sortValue = (String)m_request.getAttribute("value");
    String sortState = (String)m_request.getAttribute("state");
    int    columnIndex;

    if ((sortValue != null) &&
        (tableName != null && tableName.equals("metricTable")))
    {
      columnIndex = 0;

      try
      {
        // A non-numeric sort value falls back to column 0.
        columnIndex = Integer.parseInt(sortValue);
      }
      catch (NumberFormatException e)
      {
        columnIndex = 0;
      }

      if ((sortState != null) &&
          (sortState.trim().length() > 0))
      {
        boolean ascending = false;

        if (sortState.equals("ascending"))
          ascending = true;

        // The negation of ascending is passed, so "ascending" gives false and any other non-blank
        // state gives true.
        data.sort(columnIndex, !ascending);
      }
      else
      {
        data.sort(columnIndex);
      }
    }
    else
    {
      // The default passes true, the same flag that a state other than "ascending" would produce.
      data.sort(0, true);
    }

    DictionaryData oneRow = new DictionaryData();

    oneRow.put("column",    data.getColumnData());
    oneRow.put("row",       data);

    // Paging entries are added only when getMax exceeds the block size. For example, getMax 25
    // with block size 10 and start 0 gives minValue 1, maxValue 25 and value 1.
    if (data.getMax() > data.getBlockSize())
    {
      oneRow.put("blockSize", new Integer(data.getBlockSize()));
      oneRow.put("minValue",  new Integer(1));
      oneRow.put("maxValue",  new Integer(data.getMax()));
      oneRow.put("value",     new Integer(data.getStart() + 1));
    }

    return oneRow;
  }

  /**
   * Works like createMetricTable, but over the policy labels, with the "policyName" key and the
   * "policyTable" source.
   */
  private DictionaryData createPolicyTable()
  {
    GenDataObjectList data = new GenDataObjectList(true, 10);

    for (int i = 0; i < m_affectedPolicyLabelVec.size(); i++)
    {
      String policyLabel  = (String) m_affectedPolicyLabelVec.elementAt(i);

      DictionaryData oneRow = new DictionaryData();

      oneRow.put("policyName",   policyLabel);

      data.addItem(oneRow);
    }

    ColumnInfo columnInfoArray[] = new ColumnInfo[1];

    columnInfoArray[0]  = new ColumnInfo(m_mntrRB.getString("AFFECTED_POLICIES"),
                                         new NamedStringComparator("policyName"), true);

    data.setColumnInfo(columnInfoArray);

    String tableName = (String)m_request.getAttribute("source");
    String sortValue = (String)m_request.getAttribute("value");
    String sortState = (String)m_request.getAttribute("state");
    int    columnIndex;

    if ((sortValue != null) &&
        (tableName != null && tableName.equals("policyTable")))
    {
      columnIndex = 0;

      try
      {
        columnIndex = Integer.parseInt(sortValue);
      }
      catch (NumberFormatException e)
      {
        columnIndex = 0;
      }

      if ((sortState != null) &&
          (sortState.trim().length() > 0))
      {
        boolean ascending = false;

        if (sortState.equals("ascending"))
          ascending = true;

        data.sort(columnIndex, !ascending);
      }
      else
      {
        data.sort(columnIndex);
      }
    }
    else
    {
      data.sort(0, true);
    }

    DictionaryData oneRow = new DictionaryData();

    oneRow.put("column",    data.getColumnData());
    oneRow.put("row",       data);

    if (data.getMax() > data.getBlockSize())
    {
      oneRow.put("blockSize", new Integer(data.getBlockSize()));
      oneRow.put("minValue",  new Integer(1));
      oneRow.put("maxValue",  new Integer(data.getMax()));
      oneRow.put("value",     new Integer(data.getStart() + 1));
    }

    return oneRow;
  }

  /**
   * Builds the flags and strings the page binds to.
   */
  private DictionaryData createData(CollectionConfig collectionConfig)
  {
    DictionaryData oneRow = new DictionaryData();

    if (collectionConfig.getIsEnabled() != 0)
    {
      oneRow.put("isEnabled",        Boolean.TRUE);
      oneRow.put("isEnabledState",   m_mntrRB.getString("ENABLED"));
      oneRow.put("isEnabledButton",  m_mntrRB.getString("DISABLE"));
    }
    else
    {
      oneRow.put("isEnabled",        Boolean.FALSE);
      oneRow.put("isEnabledState",   m_mntrRB.getString("DISABLED"));
      oneRow.put("isEnabledButton",  m_mntrRB.getString("ENABLE"));
    }

    boolean isRequired = false;

    // A collection counts as required only on target pages. Template pages never show the hint.
    if (m_fileName.equals("metrics/target/collectionSettings") &&
        collectionConfig.getIsRequired() != 0)
    {
      isRequired = true;

      oneRow.put("showRequiredCollHint", Boolean.TRUE);
    }

    // The enable/disable button needs the privilege, a collection that is not required, and a
    // metric name other than "Response".
    if (m_hasPriv && isRequired == false && (!m_metricName.equals("Response")))
      oneRow.put("showIsEnabledButton", Boolean.TRUE);
    else
      oneRow.put("showIsEnabledButton", Boolean.FALSE);

    if (collectionConfig.getIsRepository() == 0)
      oneRow.put("showUpload", Boolean.TRUE);

    int upload = collectionConfig.getUploadFrequency();

    // An upload frequency of 0 selects radio button "1". Any other value selects "0" and passes
    // the frequency as a string, so 15 becomes "15".
    if(upload == 0)
    {
        oneRow.put("selectedButton", "1");
    }
    else    // upload!=0
    {
        oneRow.put("selectedButton", "0");
        oneRow.put("upload", upload+"");
    }

    // The push messages apply only to target pages. The second message also needs a policy config
    // for this key that is itself marked push.
    if (m_fileName.equals("metrics/target/collectionSettings") &&
        collectionConfig.getHasPush() != 0 )
    {
      oneRow.put("showSMMMessage", Boolean.TRUE);

      if (m_metricColumnGuid != null)
      {
        Policy        policy = m_MSBean.getPolicy  (m_metricColumnGuid, m_collName);

        if (policy != null)
        {
          PolicyConfig  policyConfig = null;

          // Policies without key columns keep their single config under a one-space key. Keyed
          // policies are looked up by the request's key value.
          if (policy.getNumKeyColumns() == 0)
            policyConfig = policy.getPolicyConfig(" ");
          else
            policyConfig = policy.getPolicyConfig(m_keyValue);


          if (policyConfig != null && policyConfig.getIsPush() != 0)
            oneRow.put("showSGAMessage", Boolean.TRUE);
        }
      }
    }

    return oneRow;
  }

  public String getNodeValue()
  {
    return m_nodeValue;
  }

  public void setNodeValue(String value)
  {
    m_nodeValue = value;
  }

  public String getErrorMessage()
  {
    return m_errorMessage;
  }

  public void setErrorMessage(String value)
  {
    m_errorMessage = value;
  }

  public String getHeader()
  {
    return m_header;
  }

  public void setHeader(String value)
  {
    m_header = value;
  }

  /**
   * Transposed collections use the key value, or the collection name for a multi-key UDM, instead
   * of the label resolved in the constructor.
   */
  public String getDisplayLabel()
  {
    if( m_isTransposed != null && m_isTransposed.intValue() != 0 )
    {
      if(m_numKeyColumns!=null && m_numKeyColumns.intValue()>1 && m_metricName.indexOf("UDM")>=0)
        return m_collName;

      return m_keyValue;
    }

    return m_displayLabel;
  }

  public String getSelectedCollection()
  {
    return m_selectedCollection;
  }

  public String getSelectedRadioButton()
  {
    return m_selectedRadioButton;
  }

  public String getUploadInterval()
  {
    return m_uploadInterval;
  }

  public DataObject getMetricTableData()
  {
    return m_affectedMetricTableData;
  }

  public DataObject getPolicyTableData()
  {
    return m_affectedPolicyTableData;
  }

  public DataObject getData()
  {
    return m_data;
  }

  public Boolean getShowDataCollection()
  {
    return m_supportedAgent;
  }

  public void setErrData (DictionaryData data)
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

  public String getHasPrivString()
  {
    return m_hasPriv.toString();
  }

  private void setHasPriv(Boolean hasPriv)
  {
    m_hasPriv = hasPriv;
  }

  /**
   * Any nonzero value grants the privilege.
   */
  private void setHasPriv(int hasPriv)
  {
    if (hasPriv == 0)
        m_hasPriv = Boolean.FALSE;
    else
        m_hasPriv = Boolean.TRUE;
  }

  public Boolean getHasNoPriv()
  {
    if (m_hasPriv)
      return Boolean.FALSE;
    else
      return Boolean.TRUE;
  }

  /**
   * Both branches of getHasNoPriv return the Boolean constants, so the identity comparison works.
   * The radio display is also forced for a transposed UDM policy marked for deletion.
   */
  public Boolean getDisplayRadio()
  {
    if (getHasNoPriv() == Boolean.TRUE)
      return Boolean.TRUE;

    Policy policy = m_MSBean.getPolicy(m_metricColumnGuid, m_collName);
    if (policy != null && policy.getToDelete() == 1 && policy.getIsTransposed() == 1)
    {
      if(policy.getMetricName().indexOf("UDM")>=0)
      {
        return Boolean.TRUE;
      }
    }
    return Boolean.FALSE;
  }

  public boolean getShowHealthHeader()
  {
    return m_showHealthHeader;
  }
}
