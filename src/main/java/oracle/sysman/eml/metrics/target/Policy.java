/*
 * Holds one policy or metric definition for a context target and turns it into a database object
 * for saving. Per-key-value PolicyConfig entries, agent-side metrics and corrective actions
 * created or modified in the GUI live in separate maps, filled through the set and update methods
 * after construction. getKeyColumnPart and getKeyColumnRenderPart build per-column arrays on first
 * use and keep them. toStruct sorts the configs by evaluation order, converts each one and wraps
 * them in an MGMT_MNTR_METRIC or MGMT_MNTR_POLICY struct. clone copies the four maps entry by
 * entry, so editing the copy's maps leaves the original's alone.
 */
package oracle.sysman.eml.metrics.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

public class Policy implements Cloneable
{
    /**
     * Context target name
     */
    private String m_contextTargetName = null;
    /**
     * Context target type
     */
    private String m_contextTargetType = null;
    /**
     * Policy's GUID
     */
    private String m_policyGuid;
    /**
     * Metric's GUID
     */
    private String m_metricGuid;
    /**
     * Policy type (1 for metric)
     */
    private int    m_policyType;
    /**
     * Policy name
     */
    private String m_policyName;
    /**
     * Policy name part displayed on UI
     */
    private String m_policyNameDisplay;
    /**
     * Policy label part
     */
    private String m_policyLabel;
    /**
     * Policy lable nlsid part
     */
    private String m_policyLabelNLSID;
    /**
     * Policy detailed url
     */
    private String m_policyUrlLink;
    /**
     * Metric type information
     */
    private int    m_metricType;
    /**
     * Metric name
     */
    private String m_metricName;
    /**
     * Flag indicating if to delete
     */
    private int    m_toDelete = 0;
    /**
     * Flag indicating if has error
     */
    private boolean m_hasError = false;

    /**
     * Policy description
     */
    private String m_description;
    /**
     * Violation Level number
     */
    private int    m_violationLevel;
    /**
     * Comparison type
     */
    private int    m_conditionType;
    /**
     * Key Column name(substitution variables delimited w/';')
     */
    private String m_keyColumn;
    /**
     * Single key column rendering
     */
    private String[] m_keyColumnPart;
    /**
     * One flag per key column, where 1 shows the column and 0 hides it. It is filled by the
     * constructor or built lazily in getKeyColumnRenderPart.
     */
    private int[]    m_keyColumnRenderPart;
    /**
     * Condition (comparison value)
     */
    private String m_condition;
    /**
     * Condition operator
     */
    private int    m_conditionOperator;
    /**
     * Detailed URL link
     */
    private String m_detailedUrlLink;
    /**
     * Policy's owner
     */
    private String m_owner;
    /**
     * Category
     */
    private String m_category;
    /**
     * Category name displayed on UI
     */
    private String m_categoryDisplay;
    /**
     * Policy Collection name(empty or single value)
     */
    private String m_collName;
    /**
     * Policy enable flag
     */
    private int    m_isEnabled;
    /**
     * Number of key columns
     */
    private int    m_numKeyColumns;
    /**
     * Number of key values
     */
    private int    m_numKeyValues;
    /**
     * Repository flag
     */
    private int    m_isRepository;
    /**
     * Transposed flag
     */
    private int    m_isTransposed;
    /**
     * Push flag
     */
    private int    m_hasPush;
    /**
     * Pull flag
     */
    private int    m_hasPull;
    /**
     * Remote flag
     */
    private int    m_remote;

    private int    m_nonThresholdedAlerts;

    private int    m_keyonlyThresholds;
    /**
     * Flag indicating what type of elements should eventually be selected
     * - 0 for none
     * - 1 for key elements
     * - 2 for visible elements
     */
    private int    m_selectionType = 0;
    /**
     * Policy Configs
     */
    private Map     m_policyConfigMap;
    /**
     * PolicyAgentSideMetric entries keyed by agent-side metric name, deep-copied by clone.
     */
    private Map     m_policyAgentSideMetricMap;
    /**
     * Corrective Actions created in GUI
     */
    private Map     m_createdCAs;
    /**
     * Corrective Actions modified in GUI
     */
    private Map     m_modifiedCAs;
    /**
     * Distinct violation context column names
     */
    private Vector   m_violationCtxtColumns;

  /**
   * Stores each argument as given and starts the four maps and the context-column list empty. The
   * keyColumnRenderPart array is kept by reference, so the UDM hiding step in
   * getKeyColumnRenderPart also changes the caller's array.
   */
  public Policy(String policyGuid,
                 String policyName,
                 String policyLabel,
                 String policyLabelNLSID,
                 String policyNameDisplay,
                 String metricGuid,
                 String metricName,
                 String keyColumn,
                 int[]  keyColumnRenderPart,
                 int    policyType,
                 int    metricType,
                 String description,
                 int    violationLevel,
                 String collName,
                 int    isEnabled,
                 int    conditionType,
                 String condition,
                 int    conditionOperator,
                 int    numKeyColumns,
                 int    numKeyValues,
                 int    isRepository,
                 int    isTransposed,
                 int    hasPush,
                 int    hasPull,
                 int    remote,
                 int    nonThresholdedAlerts,
                 int    keyonlyThresholds,
                 String detailedUrlLink,
                 String owner,
                 String category,
                 String categoryDisplay)
  {
    m_policyGuid = policyGuid;
    m_policyName = policyName;
    m_policyLabel = policyLabel;
    m_policyLabelNLSID = policyLabelNLSID;
    m_policyNameDisplay = policyNameDisplay;
    m_metricGuid = metricGuid;
    m_metricName = metricName;
    m_keyColumn = keyColumn;
    m_keyColumnRenderPart = keyColumnRenderPart;
    m_policyType = policyType;
    m_metricType = metricType;
    m_description = description;
    m_violationLevel = violationLevel;
    m_collName = collName;
    m_isEnabled = isEnabled;
    m_conditionType = conditionType;
    m_condition = condition;
    m_conditionOperator = conditionOperator;
    m_numKeyColumns = numKeyColumns;
    m_numKeyValues = numKeyValues;
    m_isRepository = isRepository;
    m_isTransposed = isTransposed;
    m_hasPush = hasPush;
    m_hasPull = hasPull;
    m_remote = remote;
    m_nonThresholdedAlerts = nonThresholdedAlerts;
    m_keyonlyThresholds = keyonlyThresholds;
    m_detailedUrlLink = detailedUrlLink;
    m_owner = owner;
    m_category = category;
    m_categoryDisplay = categoryDisplay;
    m_policyConfigMap = new HashMap();
    m_policyAgentSideMetricMap = new HashMap();
    m_createdCAs = new HashMap();
    m_modifiedCAs = new HashMap();
    m_violationCtxtColumns = new Vector();
  }

  public void setTargetName(String name)
  {
      m_contextTargetName = name;
  }

  public void setTargetType(String type)
  {
      m_contextTargetType = type;
  }

  public String getTargetName()
  {
      return m_contextTargetName;
  }

  public String getTargetType()
  {
      return m_contextTargetType;
  }

  public String getPolicyGuid()
  {
     return m_policyGuid;
  }

  public String getPolicyName()
  {
     return m_policyName;
  }

  public String getPolicyLabel()
  {
     return m_policyLabel;
  }

  public String getPolicyLabelNLSID()
  {
     return m_policyLabelNLSID;
  }

  public String getPolicyNameDisplay()
  {
     return m_policyNameDisplay;
  }

  public String getOwner()
  {
     return m_owner;
  }

  public String getDescription()
  {
     return m_description;
  }

  public int getViolationLevel()
  {
     return m_violationLevel;
  }

  public int getConditionType()
  {
     return m_conditionType;
  }

  public String getCondition()
  {
     return m_condition;
  }

  public int getConditionOperator()
  {
     return m_conditionOperator;
  }

  public String getDetailedUrlLink()
  {
     return m_detailedUrlLink;
  }

  public String getCategory()
  {
     return m_category;
  }

  public String getCategoryDisplay()
  {
     return m_categoryDisplay;
  }

  public String getMetricGuid()
  {
     return m_metricGuid;
  }

  public String getMetricName()
  {
     return m_metricName;
  }

  public boolean getHasError()
  {
     return m_hasError;
  }

  public void setHasError(boolean hasError)
  {
      m_hasError = hasError;
  }

  public int getToDelete()
  {
     return m_toDelete;
  }

  /**
   * Normalizes the flag so m_toDelete only ever holds 0 or 1. For example, 1 stays 1, while 2 or
   * -1 become 0. toStruct writes this value into the metric struct.
   */
  public void setToDelete(int delete)
  {
      if(delete == 1)
      {
          delete = 1;
      }
      else
      {
          delete = 0;
      }

      m_toDelete = delete;
  }

  public String getKeyColumn()
  {
     return m_keyColumn;
  }

  /**
   * On the first call with a non-null key column, splits it on ';' into five slots and caches the
   * result. Later calls return the same array even if the key column changes.
   */
  public String[] getKeyColumnPart()
  {
      if((m_keyColumn != null) && (m_keyColumnPart == null))
      {
          // Five slots are allocated, so the key column is expected to hold at most five
          // ';'-separated parts. Slots without a part stay as empty strings.
          m_keyColumnPart = new String[5];

          for(int i=0; i<5; i++)
          {
              m_keyColumnPart[i] = "";
          }

          int i=0;
          // StringTokenizer skips empty tokens. For example, "a;;b" fills slot 0 with "a", slot 1
          // with "b" and leaves slots 2 to 4 empty.
          StringTokenizer tokens = new StringTokenizer(m_keyColumn,";");

          while(tokens.hasMoreTokens())
          {
              m_keyColumnPart[i] = tokens.nextToken();
              i++;
          }
      }
      return m_keyColumnPart;
  }

  /**
   * Returns the render flags, defaulting every one of five columns to visible (1) when none were
   * supplied. The UDM check runs on every call and writes into the cached array.
   */
  public int[] getKeyColumnRenderPart()
  {
      if(m_keyColumnRenderPart == null)
      {
          m_keyColumnRenderPart = new int[5];

          for(int i=0; i<5; i++)
          {
              m_keyColumnRenderPart[i] = 1;
          }
      }

      // Hide the first key column of transposed UDM metrics with several key columns
      if(getMetricName().indexOf("UDM") >= 0)
      {
          if((getIsTransposed()==1) && (getNumKeyColumns() > 1))
          {
              // The change is written into the returned array itself, so once set the hidden flag
              // stays. For example, a transposed metric named with "UDM" and 3 key columns gets
              // {0,1,1,1,1} from the defaults.
              m_keyColumnRenderPart[0] = 0;
          }
      }

      return m_keyColumnRenderPart;
  }

  public int getPolicyType()
  {
     return m_policyType;
  }

  public int getMetricType()
  {
     return m_metricType;
  }

  public String getCollName()
  {
     return m_collName;
  }

  public void setCollName(String collName)
  {
     m_collName = collName;
  }

  public int getIsEnabled()
  {
     return m_isEnabled;
  }

  public void setIsEnabled(int isEnabled)
  {
      m_isEnabled = isEnabled;
  }

  public int getNumKeyColumns()
  {
      return m_numKeyColumns;
  }

  public int getNumKeyValues()
  {
     return m_numKeyValues;
  }

  public void setNumKeyValues(int numKeyValues)
  {
      m_numKeyValues = numKeyValues;
  }

  public int getIsRepository()
  {
     return m_isRepository;
  }

  public int getIsTransposed()
  {
     return m_isTransposed;
  }

  public int getHasPush()
  {
     return m_hasPush;
  }

  public int getHasPull()
  {
     return m_hasPull;
  }

  public int getRemote()
  {
     return m_remote;
  }

  public int getNonThresholdedAlerts()
  {
     return m_nonThresholdedAlerts;
  }

  public int getKeyonlyThresholds()
  {
     return m_keyonlyThresholds;
  }

  public int getSelectionType()
  {
      return m_selectionType;
  }

  public void setSelectionType(int selectionType)
  {
      m_selectionType = selectionType;
  }


  /**
   * Looks up the config for one key value and returns null when none is stored.
   */
  public PolicyConfig getPolicyConfig(String keyValue)
  {
     return (PolicyConfig)m_policyConfigMap.get(keyValue);
  }

  public void setPolicyConfig(String keyValue,PolicyConfig policyConfig)
  {
      m_policyConfigMap.put(keyValue, policyConfig);
  }

  public void removePolicyConfig(String keyValue)
  {
      m_policyConfigMap.remove(keyValue);
  }

  /**
   * Returns the live map, not a copy, so changes made through it change this policy and what
   * toStruct sends.
   */
  public Map getPolicyConfigMap()
  {
      return m_policyConfigMap;
  }

  public PolicyAgentSideMetric getPolicyAgentSideMetric(String agentSideMetricName)
  {
      return (PolicyAgentSideMetric)m_policyAgentSideMetricMap.get(agentSideMetricName);
  }

  public void setPolicyAgentSideMetric(String agentSideMetricName, PolicyAgentSideMetric policyAgentSideMetric)
  {
      m_policyAgentSideMetricMap.put(agentSideMetricName, policyAgentSideMetric);
  }

  public void removePolicyAgentSideMetric(String agentSideMetricName)
  {
      m_policyAgentSideMetricMap.remove(agentSideMetricName);
  }

  public Map getPolicyAgentSideMetricMap()
  {
      return m_policyAgentSideMetricMap;
  }

  public CorrectiveAction getCreatedCA(String name)
  {
       return (CorrectiveAction)m_createdCAs.get(name);
  }

  public java.util.Map getCreatedCAs()
  {
       return m_createdCAs;
  }

  public CorrectiveAction getModifiedCA(String name)
  {
       return (CorrectiveAction)m_modifiedCAs.get(name);
  }

  public java.util.Map getModifiedCAs()
  {
       return m_modifiedCAs;
  }

  /**
   * Adds the given entries to the existing maps. An entry whose name is already present replaces
   * the old corrective action.
   */
  public void updateCorrectiveActionMaps(Map created, Map modified)
  {
      m_createdCAs.putAll(created);
      m_modifiedCAs.putAll(modified);
  }

  /**
   * Keeps each column name once, in first-added order, so repeated context columns do not produce
   * duplicate entries.
   */
  public void addViolationCtxtColumn(String columnName)
  {
      if(!m_violationCtxtColumns.contains(columnName))
      {
          m_violationCtxtColumns.add(columnName);
      }
  }

  /**
   * Returns a new array, so changing it does not alter the stored column list.
   */
  public String[] getViolationCtxtColumns()
  {
      return (String[])m_violationCtxtColumns.toArray(new String[0]);
  }

  /**
   * Deep-copies the policy config, agent-side metric and corrective action maps.
   */
  public Object clone()
  {
    Policy policy = null;
    try
    {
      // The class implements Cloneable, so super.clone succeeds here. It copies fields shallowly,
      // so m_keyColumnPart, m_keyColumnRenderPart and m_violationCtxtColumns stay shared with the
      // original.
      policy = (Policy)super.clone();
    }
    catch(CloneNotSupportedException e)
    {
      //ignore
    }

    //clone policyConfigMap
    Map policyConfigMap = new HashMap();
    // Each PolicyConfig is cloned into a fresh map so threshold edits on the copy do not reach the
    // original. The keys are strings and are reused as they are.
    Iterator iter = m_policyConfigMap.entrySet().iterator();
    while(iter.hasNext())
    {
        Map.Entry entry = (Map.Entry)iter.next();

        String keyValue = (String)entry.getKey();
        PolicyConfig policyConfig = (PolicyConfig)entry.getValue();

        policyConfigMap.put(keyValue, policyConfig.clone());
    }
    policy.m_policyConfigMap = policyConfigMap;

    Map policyAgentSideMetricMap = new HashMap();
    iter = m_policyAgentSideMetricMap.entrySet().iterator();

    while(iter.hasNext())
    {
        Map.Entry entry = (Map.Entry)iter.next();

        String agentSideMetricName = (String)entry.getKey();
        PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric)entry.getValue();

        policyAgentSideMetricMap.put(agentSideMetricName, policyAgentSideMetric.clone());
    }
    policy.m_policyAgentSideMetricMap = policyAgentSideMetricMap;
    //clone createdCAs
    Map createdCAs = new HashMap();
    // Corrective actions are copied the same way, so the copy can track its own GUI-created and
    // modified actions.
    iter = m_createdCAs.entrySet().iterator();
    while(iter.hasNext())
    {
        Map.Entry entry = (Map.Entry)iter.next();

        String caName = (String)entry.getKey();
        CorrectiveAction ca = (CorrectiveAction)entry.getValue();

        createdCAs.put(caName, ca.clone());
    }
    policy.m_createdCAs = createdCAs;
    //clone modifiedCAs
    Map modifiedCAs = new HashMap();
    iter = m_modifiedCAs.entrySet().iterator();
    while(iter.hasNext())
    {
        Map.Entry entry = (Map.Entry)iter.next();

        String caName = (String)entry.getKey();
        CorrectiveAction ca = (CorrectiveAction)entry.getValue();

        modifiedCAs.put(caName, ca.clone());
    }
    policy.m_modifiedCAs = modifiedCAs;
    return policy;
  }
  /*
  *  Builds the metric or policy struct, with the policy configs sorted by evaluation order.
  *  @return the policy struct
 */
  public STRUCT toStruct(Connection conn, int theContext) throws SQLException
  {
    // Policy type 2 gets a comparator built with (false, true), and every other type gets the
    // default ordering. Sorting fixes the order of the key-value array sent to the database.
    EvalOrderComparator comp = m_policyType == 2 ? new EvalOrderComparator(false, true) : new EvalOrderComparator();

    PolicyConfig[] policyConfigs = new PolicyConfig[m_policyConfigMap.size()];
    // The configs are copied into an array first because a HashMap has no stable order for them.
    m_policyConfigMap.values().toArray(policyConfigs);
    Arrays.sort(policyConfigs, comp);

    Object[] policyConfigArray = new STRUCT[policyConfigs.length];
    for(int i=0; i<policyConfigs.length; i++)
    {
        // Each config builds its own struct and gets this policy passed in, so it can read
        // policy-level fields while converting.
        policyConfigArray[i] = policyConfigs[i].toStruct(conn,this);
    }
    String collName = null;
    // In context 1, a non-transposed metric uses its metric name as the collection name, and all
    // other cases use m_collName. For example, context 1 with m_isTransposed 0 sends m_metricName,
    // while context 1 with m_isTransposed 1 sends m_collName.
    if(theContext == 1 && m_isTransposed == 0)
        collName = m_metricName;
    else
        collName = m_collName;
    // Type 1 builds a six-field MGMT_MNTR_METRIC struct that adds the metric name and the delete
    // flag. Any other type builds a four-field MGMT_MNTR_POLICY struct.
    if(m_policyType == 1)
    {
        Object[] obj = new Object[6];
        obj[0] = m_metricName;
        obj[1] = m_policyName;
        obj[2] = collName;
        obj[3] = new Integer(m_isEnabled);
        obj[4] = JDBCUtil.getArray(conn, "MGMT_POLICY_KEY_VAL_ARRAY", policyConfigArray);
        obj[5] = new Integer(m_toDelete);
        return JDBCUtil.getStruct(conn, "MGMT_MNTR_METRIC", obj);
    }
    else
    {
        Object[] obj = new Object[4];
        obj[0] = m_policyName;
        obj[1] = collName;
        obj[2] = new Integer(m_isEnabled);
        obj[3] = JDBCUtil.getArray(conn, "MGMT_POLICY_KEY_VAL_ARRAY", policyConfigArray);
        return JDBCUtil.getStruct(conn, "MGMT_MNTR_POLICY", obj);
    }
  }
}
