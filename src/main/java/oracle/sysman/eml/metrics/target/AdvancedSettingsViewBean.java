/*
 * Backs the advanced-settings page for one metric column's threshold policy, either on a target or
 * on a monitoring template. The constructor reads the page properties to choose the mode, builds a
 * per-session cache key and looks up the column's metadata. setModelBean then supplies the
 * monitoring settings and the privilege flag, and init builds or reuses the cached display data
 * and derives read-only flags plus fixit and corrective-action state that the getters expose to
 * the page. Callers must run the constructor, then setModelBean (and setTablePageCacheMap when
 * coming from the table page), before init; checkForWarnCritTip queries the repository on its own.
 */
package oracle.sysman.eml.metrics.target;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds request-scoped state for one metric column, with display data kept in a session cache
 * keyed by m_cacheName so that later requests on the same page reuse it.
 */
public class AdvancedSettingsViewBean
{
  /**
   * Category is used for logging the statement. This uses a Category from log4j.
   */
  private static final Category  m_log            = Category
                                                      .getInstance(AdvancedSettingsViewBean.class);

  /**
   * Request context copied from PageInfo in the constructor and used by every later lookup of
   * services, bundles and URLs.
   */
  private ServletContext         m_context         = null;
  private HttpServletRequest     m_request         = null;
  /**
   * Page file name; the exact strings "metrics/target/advancedSettings" and
   * "metrics/template/advancedSettings" choose target or template behaviour throughout.
   */
  private String                 m_fileName        = null;
  private Map                    m_prop            = null;
  private ResourceBundle         m_sdkRB           = null;
  private ResourceBundle         m_mntrRB          = null;
  /**
   * Session cache key built in the constructor from the page kind, target or template, metric,
   * column and optional key value and collection name.
   */
  private String                 m_cacheName       = null;
  private String                 m_targetName      = null;
  private String                 m_targetType      = null;
  private String				 m_templateName    = null;
  private String                 m_mode            = null;
  private String                 m_metricName      = null;
  private String                 m_metricColumn    = null;
  private String                 m_metricColumnGuid = null;
  private String                 m_metricColumnLabel = null;
  private String                 m_keyValue        = null;
  /**
   * Localized key-column labels with zero-based indexes, filled in the constructor; createData
   * reads entry i for key column i.
   */
  private String[]               m_keyColumnLabelPart = null;
  private String				 m_collName        = null;
  /**
   * Stays null until init loads it from the cache or from the policy; getMetricColumnLabel treats
   * null as non-transposed.
   */
  private Integer                m_isTransposed     = null;
  private String                 m_nodeValue       = null;
  private String                 m_errorMessage    = null;
  private String                 m_header          = null;
  /**
   * String flag rather than boolean; createData sets it to "true" for the Response/Status
   * availability metric and init stores it in the cache map.
   */
  private String                 m_availMetric     = "false";
  /**
   * Set from the model by setModelBean, and init can clear it for deleted multi-key policies;
   * every read-only flag depends on it.
   */
  private Boolean                m_hasPriv         = Boolean.FALSE;
  private Boolean 				 m_showWarnCritTip = Boolean.FALSE;
  /**
   * True only when returnUrl names one of the two advancedSettingsTable pages; init then takes the
   * policy from m_tablePageCacheMap instead of m_MSBean.
   */
  private boolean                m_fromAdvSetTablePage = false;
  private String				 m_returnUrl       = null;
  private boolean			     m_showHealthHeader = false;
  private Integer				 m_numKeyColumns    = null;
  private boolean                m_fixitSet        = false;
  private boolean                m_fixitSetServerMetric = false;
  private String                 m_fixitJob        = null;
  /**
   * Stays "none" unless init finds a fixit job on a push policy in target context, when it becomes
   * "warning".
   */
  private String                 m_agRspActMsgType = "none";
  private String                 m_fixitURL        = null;
  private boolean                m_warnCASet       = false;
  private String                 m_warnCAName      = null;
  private String                 m_warnCAURL       = null;
  private boolean                m_critCASet       = false;
  private String                 m_critCAName      = null;
  private String                 m_critCAURL       = null;
  private String                 m_infoCAName      = null;
  private Object                 m_modelBean       = null;
  private MonitoringSettings     m_MSBean          = null;
  /**
   * Cache map of the table page, which must hold a "policy" entry whenever m_fromAdvSetTablePage
   * is true.
   */
  private HashMap                m_tablePageCacheMap = null;
  private DictionaryData         m_data            = null;
  private DictionaryData         m_errorData       = null;
  /**
   * 0 when the model is TargetSettings and 1 when it is a Template; it gates the server-metric
   * warning and the mark-for-delete display.
   */
  private int                    m_accessContext   = 0;
  
  /**
   * Resolves the mode and cache key from the page properties and fetches column metadata; it sets
   * the noMetricErr request attribute when no column GUID is found.
   */
  public AdvancedSettingsViewBean (PageInfo pageInfo) 
  {
  	m_context     = pageInfo.getServletContext();
	  m_request     = pageInfo.getServletRequest();
	  m_fileName    = pageInfo.getFileName();
	  m_prop        = pageInfo.getProperties();
    m_sdkRB       = NLSUtil.getBundle( SDKUIMsg.class.getName(),m_request );
    m_mntrRB      = NLSUtil.getBundle( MntrResourceBundle.class.getName(),m_request );
    
    String cacheName = null;
    // Target page: the key includes target name and type, for example target "db1" of type "host"
    // gives "metrics/target/advancedSettingsdb1host".
    if (m_fileName.equals("metrics/target/advancedSettings"))
    {
      m_targetName   = (String)m_prop.get("target");
      m_targetType   = (String)m_prop.get("type");
      cacheName      = "metrics/target/advancedSettings" + m_targetName + m_targetType;
    }
    else if (m_fileName.equals("metrics/template/advancedSettings"))
    {
    	m_templateName = (String)m_prop.get("templateName");
    	m_targetType   = (String)m_prop.get("templateTargetType");
    	m_mode         = (String)m_prop.get("mode");
    	// Create and createLike have no stored template yet, so their key omits the template name;
    	// the null check is evaluated first, so m_mode is only read when a template name exists.
    	if (m_templateName == null || m_mode.equals("create") || m_mode.equals("createLike"))
    		cacheName    = "metrics/template/advancedSettings" + m_targetType + m_mode;
    	else
    		cacheName    = "metrics/template/advancedSettings" + m_templateName + m_targetType + m_mode;
    	//create links
    	Link[] links = AdminData.getSetupTabs(m_request);
    	// Template pages also get the setup navigation tabs and the health header.
    	m_request.setAttribute("setupLinks",links);
    	m_showHealthHeader = true;
    }
    m_metricName   = (String)m_prop.get("metric");
    m_metricColumn = (String)m_prop.get("metricColumn");
    m_keyValue = (String)m_prop.get("keyValue");
    m_collName = (String)m_prop.get("collName");
    
    // Appends metric and column, then key value and collection name when present; for example a
    // target key plus "Load" and "cpuUtil" ends "...hostLoadcpuUtil".
    m_cacheName = cacheName  + m_metricName + m_metricColumn;
    if(m_keyValue != null)
      m_cacheName += m_keyValue ;
    if(m_collName != null)
      m_cacheName += m_collName ;

    // Set a parameter showing from where we come
    m_returnUrl   = (String)m_prop.get("returnUrl");
    // Any other return URL, or none, leaves the flag false and the policy comes from the
    // monitoring settings.
    if(m_returnUrl != null && (m_returnUrl.equals("metrics/target/advancedSettingsTable") || m_returnUrl.equals("metrics/template/advancedSettingsTable")))
    	m_fromAdvSetTablePage = true;
	
    // The target name is passed as null, so the metadata depends only on target type, metric and
    // column.
    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(m_context,m_request,null,m_targetType,m_metricName,m_metricColumn);
    if (metadata != null)
    {
      m_metricColumnGuid = metadata.getGuid();
      m_metricColumnLabel =  TargetMetricUtil.getLocalizedLabel(m_request,m_targetType,metadata.getLabel(),metadata.getLabelNLSId()); 
      m_keyColumnLabelPart = new String[5];
      new StringBuffer();
      int i = 1;
      // Metadata numbers key columns from 1 while the label array starts at 0, so key i goes into
      // slot i-1; keys without metadata leave a null label.
      for (; i <= metadata.getNumKeys(); i++) 
      {
        MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
        if(keyMetadata == null) 
          continue;
        m_keyColumnLabelPart[i-1] = TargetMetricUtil.getLocalizedLabel(m_request,m_targetType,keyMetadata.getLabel(),keyMetadata.getLabelNLSId());
      }
    }
    
    // A missing metadata object also leaves the GUID null, so the same request flag covers both
    // cases.
    if (m_metricColumnGuid == null)
    {
      m_request.setAttribute("noMetricErr",Boolean.TRUE);
    }
  }

  /**
   * TargetSettings gives access context 0 and takes its privilege from the model's int flag;
   * Template gives context 1 and grants privilege only in create, edit and createLike modes. Any
   * other type only stores the object.
   */
  public void setModelBean(Object modelBean)
  {
    m_modelBean = modelBean;
    
    if (modelBean instanceof TargetSettings) 
    {
    	TargetSettings model = (TargetSettings)modelBean;
      m_MSBean = model.getMonitoringSettings();
      setHasPriv(model.getHasPriv());
      m_accessContext = 0;
    }
    else if (modelBean instanceof Template) 
    { 
    	Template model = (Template)modelBean;
      m_accessContext = 1;
      m_MSBean = model.getMonitoringSettings();
      String mode = model.getMode();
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
   * Must be called before init when the page came from the advanced-settings table, because init
   * reads the "policy" entry from this map.
   */
  public void setTablePageCacheMap(HashMap tablePageCacheMap)
  {
    m_tablePageCacheMap = tablePageCacheMap;
  }

  /**
   * Loads or builds the page data: on a cache miss it finds the policy and its configuration,
   * builds m_data with createData and fills the cache map; on every successful call it then
   * recomputes read-only flags and fixit and corrective-action state, and writes the map back.
   */
  public void init()
  {
    HttpSession session = m_request.getSession();
    
      CacheManager cacheMgr = (CacheManager)ServiceUtil.
                              getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      // The map lives in the user's session under m_cacheName, so one metric column's edits
      // persist across requests on that page.
      HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, m_cacheName);
      
      if (cacheMap == null)
        cacheMap = new HashMap();
  
      // A cache hit skips the whole rebuild below, including the policy lookup and createData.
      m_data = (DictionaryData)cacheMap.get("data");
      m_isTransposed = (Integer)cacheMap.get("isTransposed");
      m_numKeyColumns = (Integer)cacheMap.get("numberOfKeys");
      
      if (m_data == null)
      {
        Policy policy = null;
        if (m_fromAdvSetTablePage) 
          policy = (Policy)m_tablePageCacheMap.get("policy");          
        else
          policy = m_MSBean.getPolicy(m_metricColumnGuid,m_collName);

        PolicyConfig policyConfig = null;
        if (policy != null)
        {
            // A policy without key columns keeps its single configuration under the key " "; keyed
            // policies are looked up by the requested key value.
            if(policy.getNumKeyColumns() == 0)
              policyConfig = policy.getPolicyConfig(" ");
            else
              policyConfig = policy.getPolicyConfig(m_keyValue);

        }
        // Without a configuration the page gets noMetricDataErr and m_data stays null; nothing is
        // cached, so the next call tries again.
        if (policyConfig == null)
        {
          m_request.setAttribute("noMetricDataErr", Boolean.TRUE);
          return;
        }
        // Works on a clone so the page's edits go to the cached object rather than the instance
        // held by the policy.
        policyConfig = (PolicyConfig)policyConfig.clone();
        m_isTransposed = new Integer( policy.getIsTransposed());
        m_data = createData(policy,policyConfig);
        // createData returns null when a UDM's collection configuration is missing; it has already
        // set noMetricDataErr.
        if (m_data == null)
          return;
        m_numKeyColumns = new Integer(policy.getNumKeyColumns());
        
        // These keys are the contract with getDisplayNumOccr and the rest of init, which read
        // "policy" and "policyConfig" back from this map.
        cacheMap.put("policy",policy);
        cacheMap.put("policyConfig",policyConfig);
        cacheMap.put("data",m_data);
        cacheMap.put("returnUrl", m_returnUrl);
        cacheMap.put("isTransposed" , m_isTransposed);
        cacheMap.put("numberOfKeys" , m_numKeyColumns);
        cacheMap.put("availMetricFlag" , m_availMetric);
      }

      // Read back from the map so that the cache-hit and rebuild paths share the code below.
      Policy policy = (Policy)cacheMap.get("policy");
      String toDisplayReadOnly = "false";
      
      // Policies marked for deletion are shown read only
      if (policy.getToDelete() == 1)
      {
        // A policy marked for deletion locks corrective actions, fixit and thresholds regardless
        // of privilege.
        m_data.put("casReadOnly", Boolean.TRUE);
        m_data.put("fixitReadOnly", Boolean.TRUE);
        toDisplayReadOnly = "true";
        m_data.put("markForDelete",Boolean.TRUE);
        m_data.put("markForDeleteIndoText",m_mntrRB.getString("DELETE_UDM_INFO_TEXT"));
        
        // A deleted multi-key policy also loses privilege, which makes getHasPriv and
        // getDisplayNumOccr report false for the rest of the request.
        if(policy.getNumKeyColumns() > 1)
        {
          setHasPriv(Boolean.FALSE);
          m_data.put("displayMarkForDeleteTextInfo", Boolean.TRUE);
        }
      }
      else if (m_hasPriv == true)
      {
        m_data.put("casReadOnly", Boolean.FALSE);
        // Even with page privilege, the fixit job stays read-only unless LoginUtil reports a
        // privileged user.
        m_data.put("fixitReadOnly", Boolean.valueOf(!LoginUtil.isUserPrivileged(m_request)));
        toDisplayReadOnly = "false";
        m_data.put("markForDelete",Boolean.FALSE);
      }
      else
      {
        // Without privilege, only the text fields are forced read-only here; the flags createData
        // set at build time remain.
        toDisplayReadOnly = "true";
      }
      
      // Read from the cache because the availability flag is only computed when createData ran,
      // possibly on an earlier request; "true" forces thresholds and message read-only.
      String m_availMetric = (String)cacheMap.get("availMetricFlag");
      if(  "true".equals( m_availMetric ) ){
         toDisplayReadOnly = "true";
      }
      // On the target page an active baseline locks thresholds whatever the privilege; the
      // template page ignores baselines.
      if (((PolicyConfig)cacheMap.get("policyConfig")).getHasActiveBaseline() != 0 &&
          m_fileName.equals("metrics/target/advancedSettings"))
        m_data.put("thresholdReadOnly","true");
      else
        m_data.put("thresholdReadOnly",toDisplayReadOnly);
      m_data.put("alertMessageReadOnly",toDisplayReadOnly);
      
      PolicyConfig policyConfig = (PolicyConfig)cacheMap.get("policyConfig");

      CorrectiveAction critCA = policyConfig.getCritCA();
      CorrectiveAction warnCA = policyConfig.getWarnCA();
      String fixitJob = policyConfig.getFixitJob();

      // A fixit job takes precedence: when it is set, the critical, warning and info
      // corrective-action fields are left unset.
      if (fixitJob != null)
      {
        m_fixitSet = true;
        
        // Push policies on a target (context 0) flag the fixit as a server metric and switch the
        // message type to "warning".
        if ( (policy.getHasPush() == 1) && (0 == m_accessContext) )
        {
          m_fixitSetServerMetric = true;
          setAgRspActMsgType("warning"); 
        }
        
        m_fixitJob = fixitJob;
        if (LoginUtil.isUserPrivileged(m_request))
        { 
          HashMap params = new HashMap(1);
          params.put("event","editResponseAction");
          // The edit link is the current request URI plus the page properties with
          // event=editResponseAction; unprivileged users get no link.
          m_fixitURL = URLUtil.getURL(m_request.getRequestURI(),m_prop,params);
        }
        else
          m_fixitURL = null;
      }
      else
      {
        // Each corrective action present gets its name and an edit URL carrying event editCritCA
        // or editWarnCA; the info action only exposes its name.
        if (critCA != null)
        {
          m_critCASet = true;
          m_critCAName = critCA.getName();
          HashMap params = new HashMap(1);
          params.put("event","editCritCA");
          m_critCAURL = URLUtil.getURL(m_request.getRequestURI(),m_prop,params);
        }
        if (warnCA != null)
        {
          m_warnCASet = true;
          m_warnCAName = warnCA.getName();
          HashMap params = new HashMap(1);
          params.put("event","editWarnCA");
          m_warnCAURL = URLUtil.getURL(m_request.getRequestURI(),m_prop,params);
        }
        if (policyConfig.getInfoCA() != null)
          m_infoCAName = policyConfig.getInfoCA().getName();
      }
      // The map is written back on every successful init, even on a cache hit, with Long.MAX_VALUE
      // passed as the last argument.
      cacheMgr.setCachedObject(session, m_cacheName, cacheMap, Long.MAX_VALUE);
  
  }

  /**
   * Builds the display data for the given policy and its configuration.
   */
  private DictionaryData createData(Policy policy, PolicyConfig policyConfig)
  {
    // Fills a DictionaryData with keys the page binds to: key rows, corrective-action flags,
    // thresholds, occurrences, schedule, override flags and UDM details; it returns null only when
    // a transposed UDM has no collection configuration.
    DictionaryData data = new DictionaryData();
    
    // Search resource bundle for the SQL query header
    ResourceBundle searchRb = NLSUtil.getBundle( SearchResourceBundle.class.getName(),m_request );

    // Only metric "Response" with column "Status" counts as the availability metric; it also
    // records this in m_availMetric for init to cache.
    boolean isAvailMetric = false;
    if (m_metricName.equals("Response") &&
        m_metricColumn.equals("Status") )
    {  isAvailMetric = true;
       m_availMetric = "true";
    }
    
    if (!m_hasPriv)
      data.put("markForDeleteReadOnly", Boolean.TRUE);
    else
      data.put("markForDeleteReadOnly", Boolean.FALSE);
    
    // For multi key columns add list
    int numKeyColumns = policy.getNumKeyColumns();
    
    // Builds one row per rendered key column pairing its label with its value part.
    if (numKeyColumns > 0)
    {
      GenDataObjectList keyValueList = new GenDataObjectList(false);
      int[] keyColumnRenderPart      = policy.getKeyColumnRenderPart();
      String keyValue                = policyConfig.getKeyValue();
      String[] keyValuePart          = policyConfig.getKeyValuePart();
      int[] keyOperatorPart          = policyConfig.getKeyOperatorPart();
      
      // Encodes each key value part together with its operator, giving one entry per key column.
      String[] encodedKeyValuePart = MonitoringSettingsUtil.getEncodedKeyValuePart(keyValuePart,keyOperatorPart,numKeyColumns);
      
      for (int i = 0; i < numKeyColumns; i++)
      {
        // A render part of 0 hides that key column, so no row is added for it.
        if (keyColumnRenderPart[i] == 0)
          continue;

        DictionaryData oneRow = new DictionaryData();
        
        
        oneRow.put("keyColumnLabel",m_keyColumnLabelPart[i]);
        
        // A key value of " " is the catch-all configuration, so every row shows the localized "all
        // others" label instead of the parts.
        if(!(keyValue.equals(" ")) )
        {
          oneRow.put("keyValuePart",encodedKeyValuePart[i]);
        }
        else
        {
          oneRow.put("keyValuePart",m_mntrRB.getString("ALL_OTHERS_LABEL"));
        }
        keyValueList.addItem(oneRow);
      }
      data.put("keyValueList",keyValueList);
    }
    
    // Warning and Critical CA
    if (policyConfig.getSimultaneousActions() == 1)
      data.put("preventMultipleCAs",Boolean.TRUE);
    else
      data.put("preventMultipleCAs",Boolean.FALSE);
    
    if (!m_hasPriv)
      data.put("casReadOnly",Boolean.TRUE);
    else
      data.put("casReadOnly",Boolean.FALSE);

    // Fixit needs both page privilege and a privileged login; failing either makes it read-only.
    if (!m_hasPriv || !LoginUtil.isUserPrivileged(m_request))
      data.put("fixitReadOnly",Boolean.TRUE);
    else
      data.put("fixitReadOnly",Boolean.FALSE);

    // Warning and Critical thresholds
    data.put("comparisonOperator", MonitoringSettingsUtil.getConditionOperatorString(m_request,policyConfig.getConditionOperator()));

    // Thresholds come from the parameter entry keyed by " "; when it or a threshold is absent, the
    // "warning" or "critical" key is left out.
    PolicyConfigParam policyConfigParam = policyConfig.getPolicyConfigParam(" ");
    if (policyConfigParam != null)
    {
      String warnThreshold = policyConfigParam.getWarnThreshold();
      String critThreshold = policyConfigParam.getCritThreshold();

      if (warnThreshold != null)
        data.put("warning",warnThreshold);
    
      if (critThreshold != null)
        data.put("critical",critThreshold);
    }

    int hasActiveBaseline = policyConfig.getHasActiveBaseline(); 
    // thresholdReadOnly is only ever set to "true" here; init later overwrites it on every call.
    if (!m_hasPriv || isAvailMetric ||
        (hasActiveBaseline != 0 && m_fileName.equals("metrics/target/advancedSettings")))
      data.put("thresholdReadOnly", "true");
    
    // The availability metric hides the operator, warning threshold and warning action choice, and
    // shows the localized "down" text as its critical value.
    if (isAvailMetric)
    {
      data.put("showComparisonOperator",Boolean.FALSE);
      data.put("showWarningThreshold",  Boolean.FALSE);
      data.put("showWarnCAChoice",      Boolean.FALSE);
      data.put("critical", m_sdkRB.getString("AVAIL_DOWN"));
    }
    
    // Number of Occurrences
    data.put("numOccurrences", policyConfig.getNumOccurrences() + "");

    // Collection Schedule
    if (isAvailMetric && (m_targetType.equals("host") || m_targetType.equals("oracle_emd")))
      data.put("collectionSchedule",m_mntrRB.getString("HOST_STATUS_COLL_SCHEDULE"));
    else
    {
      // Host and agent availability use a fixed localized schedule text; every other case asks
      // MonitoringSettingsUtil, and a null result leaves the key absent.
      String collSchedule = MonitoringSettingsUtil.getCollectionScheduleString(m_request,m_MSBean,policy);
      if (collSchedule != null)
        data.put("collectionSchedule", collSchedule);
    }
    
    // showTip
    if (hasActiveBaseline != 0 && m_fileName.equals("metrics/target/advancedSettings"))
      data.put("showTip", Boolean.TRUE);
    
    // showTemplateOverride
    if (m_fileName.equals("metrics/target/advancedSettings") && hasActiveBaseline == 0)
      data.put("showTemplateOverride", Boolean.TRUE);

    // preventOverride
    if (policyConfig.getPreventOverride() == 1)
      data.put("preventOverride", Boolean.TRUE);

    // preventOverrideReadOnly
    if (!m_hasPriv || (hasActiveBaseline != 0 && m_fileName.equals("metrics/target/advancedSettings")))
      data.put("preventOverrideReadOnly", Boolean.TRUE);

    // Stays null unless the policy is a transposed metric whose name contains "UDM", so the UDM
    // detail block below only runs for those.
    HashMap collItemProps = null;
    //UDM selection
    if (policy.getIsTransposed() == 1 && policy.getMetricName().indexOf("UDM") >= 0)
    {   
        // A missing collection configuration aborts the build: noMetricDataErr is set and null
        // returned.
        CollectionConfig collectionConfig= m_MSBean.getCollectionConfig(policy.getMetricGuid(),policy.getCollName());
        if (collectionConfig == null)
        {
            m_request.setAttribute("noMetricDataErr", Boolean.TRUE);
            return null;
        }
        collItemProps = (HashMap)collectionConfig.getPropertyMap();
        if( policy.getNumKeyColumns() > 1 )
          data.put("multiKeyColumns", Boolean.TRUE);
    }
    if(collItemProps != null)
    {
      data.put("displayUDMDetails", Boolean.TRUE);
      data.put("hideKeyDetails", Boolean.FALSE);
      data.put("displayOutputType", Boolean.TRUE);  
       
      // "Number", matched case-insensitively, shows the NUMBER label; any other non-null value
      // type shows STRING.
      String valueType = (String)collItemProps.get("valuetype");
      if(valueType != null)
      {
        if(valueType.equalsIgnoreCase("Number"))
        {
          data.put("valueType", m_mntrRB.getString("NUMBER"));  
        }else{
          
          data.put("valueType", m_mntrRB.getString("STRING"));
        }
          
      }
      String id = (String)collItemProps.get("ID");
      if( id != null)
      {
        data.put("id", id);
      }
      // Database targets show the SQL statement under the search bundle's query header; output
      // type is two columns for more than one key, otherwise a single value.
      if(("oracle_database".equals(m_targetType)) || ("rac_database".equals(m_targetType)))
      {  
        String sqlStmt = (String)collItemProps.get("sqlstmt");
        data.put("targetType", "database");
        data.put("displayOutputType", Boolean.TRUE);
        data.put("displayEnve", Boolean.FALSE);
        if( policy.getNumKeyColumns() > 1)
          data.put("outputType", m_mntrRB.getString("TWO_COLUMNS"));
        else
          data.put("outputType", m_mntrRB.getString("SINGLE_VALUE"));
        if(sqlStmt != null)
        {
          data.put("statement", searchRb.getString("HDR_SQLQUERY"));
          data.put("command", sqlStmt);
        }
      }
      else if("host".equals(m_targetType))
      {  
        // Host targets show the command under the SCRIPT label and show the environment section
        // instead of output type.
        String command = (String)collItemProps.get("command");
        data.put("displayOutputType", Boolean.FALSE);
        data.put("displayEnve", Boolean.TRUE);
        data.put("targetType", "host");
        if(command !=null)
        {  
        data.put("command", command);
        data.put("statement",m_mntrRB.getString("SCRIPT"));  
        }
      }
      String message = policyConfig.getMessage();
      if(message != null)
        data.put("alertMessage",message);
      
    }
    
    // In template context the mark-for-delete control is shown only for a transposed single-key
    // UDM; otherwise the key stays unset. Target context sets it false explicitly.
    if(1 == m_accessContext)
    {  
      if(policy.getIsTransposed() == 1 && policy.getNumKeyColumns() == 1 
                                                            && policy.getMetricName().indexOf("UDM") >= 0)
      {
        data.put("displayMarkedForDelete", Boolean.TRUE);
      }
    }else{
      // will not be displayed
      data.put("displayMarkedForDelete", Boolean.FALSE);
    }

    // The alert message area is shown only for transposed single-key metrics whose name contains
    // "SQLUDM"; non-transposed metrics hide it explicitly.
    if(policy.getIsTransposed() == 1)
    {
      if(policy.getNumKeyColumns() == 1)
      {
        if( policy.getMetricName().indexOf("SQLUDM") >= 0 )
          data.put("displayAlertMessage", Boolean.TRUE);
      }  
    }else{
      //alert message text area will not be displayed
      data.put("displayAlertMessage", Boolean.FALSE);
    }
    
    return data;
  }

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
   * Non-transposed metrics, or a call before init, use the column's metadata label; transposed
   * multi-key UDMs use the collection name, and other transposed metrics use the key value.
   */
  public String getMetricColumnLabel()
  {
    if (m_isTransposed == null || m_isTransposed.intValue() == 0)
      return m_metricColumnLabel;
    
    // Multi-key UDMs are labelled by their collection name
    if (m_numKeyColumns != null && m_numKeyColumns.intValue() > 1 && 
       (m_metricName.indexOf( "UDM" ) >= 0) )
        return m_collName;

    return m_keyValue;
  }
  public DataObject getData()
  {
    return m_data;
  }
  
  public void setErrData(DictionaryData errorData)
  {
    m_errorData = errorData;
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
   * Gives "true" or "false" as text from the Boolean privilege flag.
   */
  public String getHasPrivString()
  {
    return m_hasPriv.toString();
  }
  
  /**
   * Reads the policy from the session cache, so before init has filled it only the privilege
   * decides; a deleted transposed UDM also hides the occurrence count.
   */
  public Boolean getDisplayNumOccr()
  {
    Boolean displayNumOccr = Boolean.TRUE;
    HttpSession session = m_request.getSession();
    
    CacheManager cacheMgr = (CacheManager)ServiceUtil.
                            getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, m_cacheName);
    if (cacheMap == null)
      cacheMap = new HashMap();

    if (!m_hasPriv)
      displayNumOccr = Boolean.FALSE;

    Policy policy = (Policy)cacheMap.get("policy");
    if (policy != null && policy.getToDelete() == 1 &&
        policy.getIsTransposed() == 1 && policy.getMetricName().indexOf("UDM") >= 0)
      displayNumOccr = Boolean.FALSE;

    return displayNumOccr;
  }
   
  private void setHasPriv(Boolean hasPriv)
  {
    m_hasPriv = hasPriv;
  }
  
  /**
   * Maps the model's int flag: 0 means no privilege and any other value grants it.
   */
  private void setHasPriv(int hasPriv)
  {
    if (hasPriv == 0)
      m_hasPriv = Boolean.FALSE;
    else
      m_hasPriv = Boolean.TRUE;
  }

  public boolean getFromAdvSetTablePage()
  {
    return m_fromAdvSetTablePage;
  }

  public boolean getFixitSet()
  {
    return m_fixitSet;
  }

  public boolean getFixitSetServerMetric()
  {
    return m_fixitSetServerMetric;
  }
  
  /**
   * Inverse of getFixitSet; the page binds to both.
   */
  public boolean getFixitUnset()
  {
    return !m_fixitSet;
  }
  
  public String getFixitJob()
  {
    return m_fixitJob;
  }

  public String getFixitURL()
  {
    return m_fixitURL;
  }

  public boolean getWarnCASet()
  {
    return m_warnCASet;
  }
  
  public boolean getWarnCAUnset()
  {
    return !m_warnCASet;
  }
  
  public String getWarnCAName()
  {
    return m_warnCAName;
  }

  public String getWarnCAURL()
  {
    return m_warnCAURL;
  }

  public boolean getCritCASet()
  {
    return m_critCASet;
  }
  
  public boolean getCritCAUnset()
  {
    return !m_critCASet;
  }
  
  public String getCritCAName()
  {
    return m_critCAName;
  }

  public String getCritCAURL()
  {
    return m_critCAURL;
  }

  public String getInfoCAName()
  {
    return m_infoCAName;
  }

  public boolean getShowHealthHeader()
  {
    return m_showHealthHeader;
  }
  
  /**
   * Only init calls this, for push fixit jobs in target context.
   */
  private void setAgRspActMsgType(String agRspActMsgType) 
  {
    m_agRspActMsgType = agRspActMsgType;
  }
  
  public String getAgRspActMsgType() 
  {
    return m_agRspActMsgType;
  }
  
  private void setShowWarnCritTip(Boolean showWarnCritTip)
  {
	  m_showWarnCritTip = showWarnCritTip;
  }
  
  public Boolean getShowWarnCritTip()
  {
	  return m_showWarnCritTip;
  }
  
  /**
   * Decides whether the warning/critical tip is shown by calling a repository function; template
   * view mode skips the call and returns false.
   */
  public void checkForWarnCritTip() 
  {
	  if(m_fileName.equals("metrics/template/advancedSettings")) 
	  {
		  m_mode = (String)m_prop.get("mode");
		  if ("view".equals(m_mode)) {
			  m_showWarnCritTip = Boolean.FALSE;
			  return;
		  }
	  } 
	  // The connection comes from the platform ConnectionService for this request.
	  ConnectionService     connSrv            = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());

	  OracleConnection      conn               = null;
	  OracleCallableStatement  stmt            = null;
	  Exception             ex                 = null;
	  int					numOfOccurrences   = 0;
	  String				query              = null;
	  
	  try	{
		  m_log.debug("m_targetName :" + m_targetName );
		  m_log.debug("m_targetType :" + m_targetType );
		  m_log.debug("m_metricName :" + m_metricName );
		  m_log.debug("m_metricColumn :" + m_metricColumn );

		  // Anonymous PL/SQL block: bind 1 receives the function's numeric result, and binds 2 to
		  // 5 carry target name, type, metric and column.
		  query = "begin ? := emd_mntr.check_for_warn_crit_tip( l_target_name_in => ?, l_target_type_in => ?, l_metric_name_in => ?, l_metric_column_in => ?); end;";

		  conn = (OracleConnection) connSrv.getConnection(m_request);
		  stmt = (OracleCallableStatement)conn.prepareCall(query);

		  stmt.clearParameters();
		  // 2 is java.sql.Types.NUMERIC
		  stmt.registerOutParameter(1, 2);
		  stmt.setString(2, m_targetName);
		  stmt.setString(3, m_targetType);
		  stmt.setString(4, m_metricName);
		  stmt.setString(5, m_metricColumn);
		  stmt.execute();

		  // Only a positive result from the function shows the tip.
		  numOfOccurrences = stmt.getInt(1);

	  }	catch (SQLException e)	{
		  // SQL errors are logged and not rethrown, so the count stays 0 and the tip is hidden.
		  m_log.error(e.getMessage(), e);
	  } finally {
		  // Runs on success and failure alike, so the connection and statement are closed
		  // whichever way the try ends.
		  JDBCUtil.close(conn, stmt);
	  }
	  
	  // Any positive count turns the tip on; zero or a failed call turns it off.
	  if ( numOfOccurrences > 0 ) {
		  m_showWarnCritTip = Boolean.TRUE;
		  m_log.debug("MetricName and metricColumn have Tablespace Space Used (%) as column label");
	  } else {
		  m_showWarnCritTip = Boolean.FALSE;
		  m_log.debug("MetricName and metricColumn do not have Tablespace Space Used (%) as column label ");
	  }
  }  
  
}
