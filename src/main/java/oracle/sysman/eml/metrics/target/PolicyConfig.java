package oracle.sysman.eml.metrics.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This is the Policy Config JavaBean object. This JavaBean object represents a policy configuration.
 * A Monitor is a monitor configuration and an exception is a monitor exception configuration.
 */
public class PolicyConfig implements Cloneable
{
    /**
     * Key value
     */
    private String      m_keyValue;

    /**
     * Key value part (if policy has several key columns)
     */
    private String[]    m_keyValuePart;

    /**
     * Key operator
     */
    private int         m_keyOperator;

    /**
     * Key operator part(if policy has several key columns)
     */
    private int[]       m_keyOperatorPart;

    /**
     * Evaluation order
     */
    private int         m_evalOrder;

    /**
     * Is this policy config an exception or monitor
     */
    private int         m_isException;

    /**
     * Is this policy config push or a pull
     */
    private int         m_isPush;

    /**
     * Critical corrective action
     */
    private CorrectiveAction m_critCA;

    /**
     * Warning corrective action
     */
    private CorrectiveAction m_warnCA;

    /**
     * Info corrective action
     */
    private CorrectiveAction m_infoCA;

    /**
     * Fixit job name
     */
    private String      m_fixitJob;

    /**
     * Number of simultaneous actions
     */
    private int         m_simultaneousActions;

    /**
     * Policy importance
     */
    private int         m_importance;

    /**
     * Number of occurrences
     */
    private int         m_numOccurrences;

    /**
     * Prevent override flag
     */
    private int         m_preventOverride;

    /**
     * Does policy have an active baseline
     */
    private int         m_hasActiveBaseline;

    /**
     * Condition operator
     */
    private int         m_conditionOperator;

    /**
     * Message
     */
    private String      m_message;

    /**
     * Message NLSID
     */
    private String      m_messageNLSID;

    /**
     * Clear message
     */
    private String      m_clearMessage;

    /**
     * Clear message NLSID
     */
    private String      m_clearMessageNLSID;

    /**
     * Selection type
     */
    private int         m_selectionType = 0;

    /**
     * Map of PolicyConfigParam JavaBeans. Policy parameter name is key, PolicyConfigParam JavaBean is value.
     */
    private Map         m_policyConfigParamMap;

    /**
     * Created CAs Map (key= CA name, value=CorrectiveAction)
     */
    private Map         m_createdCAs;

    /**
     * Modified CAs Map (key= CA name, value=CorrectiveAction)
     */
    private Map         m_modifiedCAs;

    /**
     * Constructor
     *
     * @param   keyValue           The key value
     * @param   keyValuePart       The key value part
     * @param   keyOperator        The key operator
     * @param   evalOrder          Evaluation order
     * @param   isException        Is policy config an exception
     * @param   isPush             Is policy config push
     * @param   critCA             Critical corrective action
     * @param   warnCA             Warning corrective action
     * @param   infoCA             Info corrective action
     * @param   fixitJob           Fixit job
     * @param   simultaneousActions Number of simultaneous actions
     * @param   importance         Policy importance
     * @param   numOccurrences     Number of occurrences
     * @param   preventOverride    Flag indicating if override is prevented
     * @param   hasActiveBaseline  Flag indicating if policy has active baseline
     * @param   conditionOperator  Policy condition operator
     * @param   message            The message
     * @param   messageNLSID       NLSID of the message
     * @param   clearMessage       The clear message
     * @param   clearMessageNLSID  NLSID of the clear message
     */
    public PolicyConfig(String keyValue, String[] keyValuePart, int keyOperator,
                        int evalOrder, int isException, int isPush, CorrectiveAction critCA, CorrectiveAction warnCA,
                        CorrectiveAction infoCA, String fixitJob, int simultaneousActions, int importance,
                        int numOccurrences, int preventOverride, int hasActiveBaseline, int conditionOperator,
                        String message, String messageNLSID, String clearMessage, String clearMessageNLSID)
    {
        m_keyValue            = keyValue;
        m_keyValuePart        = keyValuePart;
        m_keyOperator         = keyOperator;
        m_evalOrder           = evalOrder;
        m_isException         = isException;
        m_isPush              = isPush;
        m_critCA              = critCA;
        m_warnCA              = warnCA;
        m_infoCA              = infoCA;
        m_fixitJob            = fixitJob;
        m_simultaneousActions = simultaneousActions;
        m_importance          = importance;
        m_numOccurrences      = numOccurrences;
        m_preventOverride     = preventOverride;
        m_hasActiveBaseline   = hasActiveBaseline;
        m_conditionOperator   = conditionOperator;
        m_message             = message;
        m_messageNLSID        = messageNLSID;
        m_clearMessage        = clearMessage;
        m_clearMessageNLSID   = clearMessageNLSID;
        // Each instance gets its own empty maps, so params and CAs added to one config never show
        // up in another built from the same arguments.
        m_policyConfigParamMap = new HashMap();
        m_createdCAs          = new HashMap();
        m_modifiedCAs         = new HashMap();
    }

    /**
     * Constructor for an exception policy config
     *
     * @param   keyValue           The key value
     * @param   keyValuePart       The key value part
     * @param   keyOperator        The key operator
     * @param   evalOrder          Evaluation order
     */
    public PolicyConfig(String keyValue, String[] keyValuePart, int keyOperator, int evalOrder)
    {
        // This constructor always marks the config as an exception; the CAs, fixit job, messages
        // and numeric settings stay at their defaults (null or 0) until set.
        m_keyValue            = keyValue;
        m_keyValuePart        = keyValuePart;
        m_keyOperator         = keyOperator;
        m_evalOrder           = evalOrder;
        // Hard-wired to 1 here; getIsPush, getConditionOperator and the message getters have no
        // setters, so on an exception config they keep returning 0 or null.
        m_isException         = 1;
        m_policyConfigParamMap = new HashMap();
        m_createdCAs          = new HashMap();
        m_modifiedCAs         = new HashMap();
    }

    /**
     * Gets the key value
     *
     * @return The key value
     */
    public String getKeyValue()
    {
        return m_keyValue;
    }


    /**
     * Sets the key value
     *
     * @param   keyValue           The key value
     */
    public void setKeyValue(String keyValue)
    {
        m_keyValue = keyValue;
    }


    /**
     * Gets the key value part
     *
     * @return The key value part
     */
    public String[] getKeyValuePart()
    {
        return m_keyValuePart;
    }


    /**
     * Sets the key value part
     *
     * @param   keyValuePart       The key value part
     */
    public void setKeyValuePart(String[] keyValuePart)
    {
        m_keyValuePart = keyValuePart;
    }


    /**
     * Gets the key operator
     *
     * @return The key operator
     */
    public int getKeyOperator()
    {
        return m_keyOperator;
    }


    /**
     * Sets the key operator
     *
     * @param   keyOperator        Key operator
     */
    public void setKeyOperator(int keyOperator)
    {
        // Changing the operator rebuilds the cached part array so getKeyOperatorPart never returns
        // parts of a previous operator. The width is fixed at 5 here, while toStruct derives its
        // own parts from the policy's key column count instead of using this cache.
        m_keyOperator = keyOperator;
        // Update the key operator part array
        m_keyOperatorPart = MonitoringSettingsUtil.getKeyOperatorPart(m_keyOperator, 5);
    }


    /**
     * Gets the key operator part
     *
     * @return The key operator part
     */
    public int[] getKeyOperatorPart()
    {
        // Initialize the key operator part array if it is null
        if (m_keyOperatorPart == null)
        {
            m_keyOperatorPart = MonitoringSettingsUtil.getKeyOperatorPart(m_keyOperator, 5);
        }
        // The cached array itself is returned, so a caller that writes into it changes what later
        // calls see until the next setKeyOperator.
        return m_keyOperatorPart;
    }


    /**
     * Gets the evaluation order
     *
     * @return The evaluation order
     */
    public int getEvalOrder()
    {
        return m_evalOrder;
    }


    /**
     * Sets the evaluation order
     *
     * @param   evalOrder          Evaluation order
     */
    public void setEvalOrder(int evalOrder)
    {
        m_evalOrder = evalOrder;
    }


    /**
     * Gets the is exception flag
     *
     * @return The is exception flag
     */
    public int getIsException()
    {
        return m_isException;
    }


    /**
     * Sets the is exception flag
     *
     * @param   isException        The is exception flag
     */
    public void setIsException(int isException)
    {
        m_isException = isException;
    }


    /**
     * Gets the is push flag
     *
     * @return The is push flag
     */
    public int getIsPush()
    {
        return m_isPush;
    }


    /**
     * Gets the critical corrective action
     *
     * @return The critical corrective action
     */
    public CorrectiveAction getCritCA()
    {
        return m_critCA;
    }


    /**
     * Sets the critical corrective action
     *
     * @param   critCA             Critical corrective action
     */
    public void setCritCA(CorrectiveAction critCA)
    {
        m_critCA = critCA;
    }


    /**
     * Gets the warning corrective action
     *
     * @return The warning corrective action
     */
    public CorrectiveAction getWarnCA()
    {
        return m_warnCA;
    }


    /**
     * Sets the warning corrective action
     *
     * @param   warnCA             Warning corrective action
     */
    public void setWarnCA(CorrectiveAction warnCA)
    {
        m_warnCA = warnCA;
    }


    /**
     * Gets the info corrective action
     *
     * @return The info corrective action
     */
    public CorrectiveAction getInfoCA()
    {
        return m_infoCA;
    }


    /**
     * Sets the info corrective action
     *
     * @param   infoCA             Info corrective action
     */
    public void setInfoCA(CorrectiveAction infoCA)
    {
        m_infoCA = infoCA;
    }


    /**
     * Gets the fixit job
     *
     * @return The fixit job
     */
    public String getFixitJob()
    {
        return m_fixitJob;
    }


    /**
     * Sets the fixit job
     *
     * @param   fixitJob           Fixit job
     */
    public void setFixitJob(String fixitJob)
    {
        m_fixitJob = fixitJob;
    }


    /**
     * Gets the number of simultaneous actions
     *
     * @return The number of simultaneous actions
     */
    public int getSimultaneousActions()
    {
        return m_simultaneousActions;
    }


    /**
     * Sets the number of simultaneous actions
     *
     * @param   simultaneousActions    Number of simultaneous actions
     */
    public void setSimultaneousActions(int simultaneousActions)
    {
        m_simultaneousActions = simultaneousActions;
    }


    /**
     * Gets the policy importance
     *
     * @return The policy importance
     */
    public int getImportance()
    {
        return m_importance;
    }


    /**
     * Sets the policy importance
     *
     * @param   importance     Policy importance
     */
    public void setImportance(int importance)
    {
        m_importance = importance;
    }


    /**
     * Gets the number of occurrences
     *
     * @return The number of occurrences
     */
    public int getNumOccurrences()
    {
        return m_numOccurrences;
    }


    /**
     * Sets the number of occurrences
     *
     * @param   numOccurrences     Number of occurrences
     */
    public void setNumOccurrences(int numOccurrences)
    {
        m_numOccurrences = numOccurrences;
    }


    /**
     * Gets the prevent override flag
     *
     * @return The prevent override flag
     */
    public int getPreventOverride()
    {
        return m_preventOverride;
    }


    /**
     * Sets the prevent override flag
     *
     * @param   preventOverride    Prevent override flag
     */
    public void setPreventOverride(int preventOverride)
    {
        m_preventOverride = preventOverride;
    }


    /**
     * Gets the has active baseline flag
     *
     * @return The has active baseline flag
     */
    public int getHasActiveBaseline()
    {
        return m_hasActiveBaseline;
    }


    /**
     * Sets the has active baseline flag
     *
     * @param   hasActiveBaseline   The has active baseline flag
     */
    public void setHasActiveBaseline(int hasActiveBaseline)
    {
        m_hasActiveBaseline = hasActiveBaseline;
    }


    /**
     * Gets the condition operator
     *
     * @return The condition operator
     */
    public int getConditionOperator()
    {
        return m_conditionOperator;
    }


    /**
     * Gets the message
     *
     * @return The message
     */
    public String getMessage()
    {
        return m_message;
    }


    /**
     * Sets the message
     *
     * @param   message           The message
     */
    public void setMessage(String message)
    {
        m_message = message;
    }


    /**
     * Gets the message NLSID
     *
     * @return The message NLSID
     */
    public String getMessageNLSID()
    {
        return m_messageNLSID;
    }


    /**
     * Gets the clear message
     *
     * @return The clear message
     */
    public String getClearMessage()
    {
        return m_clearMessage;
    }


    /**
     * Gets the clear message NLSID
     *
     * @return The clear message NLSID
     */
    public String getClearMessageNLSID()
    {
        return m_clearMessageNLSID;
    }


    /**
     * Gets the selection type
     *
     * @return The selection type
     */
    public int getSelectionType()
    {
        return m_selectionType;
    }


    /**
     * Sets the selection type
     *
     * @param selectionType Selection type
     */
    public void setSelectionType(int selectionType)
    {
        m_selectionType = selectionType;
    }


    /**
     * Gets the PolicyConfigParam JavaBean with this policy parameter name
     *
     * @param  paramName       Policy parameter name
     *
     * @return The PolicyConfigParam JavaBean with this policy parameter name
     */
    public PolicyConfigParam getPolicyConfigParam(String paramName)
    {
        return (PolicyConfigParam)m_policyConfigParamMap.get(paramName);
    }


    /**
     * Sets the PolicyConfigParam JavaBean for this policy parameter name
     *
     * @param  paramName              Policy parameter name
     * @param  policyConfigParam      PolicyConfigParam JavaBean
     */
    public void setPolicyConfigParam(String paramName, PolicyConfigParam policyConfigParam)
    {
        m_policyConfigParamMap.put(paramName, policyConfigParam);
    }


    /**
     * Removes the policy parameter
     *
     * @param  paramName       Policy parameter name
     */
    public void removePolicyConfigParam(String paramName)
    {
        m_policyConfigParamMap.remove(paramName);
    }


    /**
     * Gets the Map of PolicyConfigParam JavaBeans. Policy parameter name is key, PolicyConfigParam JavaBeans is value.
     *
     * @return The Map of PolicyConfigParam JavaBeans
     */
    public Map getPolicyConfigParamMap()
    {
        // Returns the live map, not a copy; puts or removes by a caller act directly on this
        // config and on what toStruct sends.
        return m_policyConfigParamMap;
    }


    /**
     * Adds a created CA
     *
     * @param  name              CA name
     * @param  ca                CorrectiveAction JavaBean object
     */
    public void addCreatedCA(String name, CorrectiveAction ca)
    {
        // A second add under the same name replaces the earlier CA.
        m_createdCAs.put(name, ca);
    }


    /**
     * Gets a created CA
     *
     * @param  name              CA name
     */
    public CorrectiveAction getCreatedCA(String name)
    {
        return (CorrectiveAction)m_createdCAs.get(name);
    }


    /**
     * Gets the created CAs map.
     *
     * @return    Created CAs map
     */
    public Map getCreatedCAs()
    {
        return m_createdCAs;
    }


    /**
     * Adds all entries of the given map to the created CAs map.
     *
     * @param  createdCAs        Created CAs map
     */
    public void setCreatedCAs(Map createdCAs)
    {
        // Merges rather than replaces: existing entries not in the given map are kept, and entries
        // with the same name are overwritten.
        m_createdCAs.putAll(createdCAs);
    }


    /**
     * Adds a modified CA
     *
     * @param  name              CA name
     * @param  ca                CorrectiveAction JavaBean object
     */
    public void addModifiedCA(String name, CorrectiveAction ca)
    {
        m_modifiedCAs.put(name, ca);
    }


    /**
     * Gets a modified CA
     *
     * @param  name              CA name
     */
    public CorrectiveAction getModifiedCA(String name)
    {
        return (CorrectiveAction)m_modifiedCAs.get(name);
    }


    /**
     * Gets the modified CAs map.
     *
     * @return    Modified CAs map
     */
    public Map getModifiedCAs()
    {
        return m_modifiedCAs;
    }


    /**
     * Adds all entries of the given map to the modified CAs map.
     *
     * @param  modifiedCAs       Modified CAs map
     */
    public void setModifiedCAs(Map modifiedCAs)
    {
        // Merges into the existing map, like setCreatedCAs; use removeModifiedCAs first to start
        // from empty.
        m_modifiedCAs.putAll(modifiedCAs);
    }


    /**
     * Replaces the modified CAs map with an empty one.
     */
    public void removeModifiedCAs()
    {
        // A new map is assigned rather than cleared in place, so a map reference earlier returned
        // by getModifiedCAs keeps its old contents and is no longer linked to this config.
        m_modifiedCAs = new HashMap();
    }


    /**
     * Clone method
     *
     * @return Object    Clone of this object which can be safely modified
     */
    public Object clone()
    {
        PolicyConfig      policyConfig = null;

        try
        {
            // super.clone copies every field by reference, including the key arrays, the cached
            // key operator part and all three maps; the steps below replace the maps and CAs with
            // copies so edits to the clone do not reach the original.
            policyConfig = (PolicyConfig) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // this shouldn't happen, since we are Cloneable
        }

        // Clone the policyConfigParamMap
        Map policyConfigParamMap     = new HashMap();
        // Each param is cloned into a new map. A null value in the map would throw
        // NullPointerException here.
        Iterator                als  = m_policyConfigParamMap.entrySet().iterator();
        while (als.hasNext())
        {
            Map.Entry entry              = (Map.Entry)als.next();
            String    paramName          = (String)entry.getKey();
            PolicyConfigParam policyConfigParam = (PolicyConfigParam)entry.getValue();
            policyConfigParamMap.put(paramName, policyConfigParam.clone());
        }
        // The key value part and key operator part arrays are not replaced, so the clone and the
        // original still share those arrays.
        policyConfig.m_policyConfigParamMap = policyConfigParamMap;

        // Each severity CA is cloned only when set, so a null CA stays null in the clone.
        if (m_critCA != null)
            policyConfig.m_critCA = (CorrectiveAction)m_critCA.clone();

        if (m_warnCA != null)
            policyConfig.m_warnCA = (CorrectiveAction)m_warnCA.clone();

        if (m_infoCA != null)
            policyConfig.m_infoCA = (CorrectiveAction)m_infoCA.clone();

        // Clone the created CAs map
        Map createdCAs = new HashMap();
        // Reuses the iterator variable for the created CAs; as above, a null CA value would throw
        // NullPointerException.
        als = m_createdCAs.entrySet().iterator();
        while (als.hasNext())
        {
            Map.Entry entry = (Map.Entry)als.next();
            String caName = (String)entry.getKey();
            CorrectiveAction ca = (CorrectiveAction)entry.getValue();
            createdCAs.put(caName, ca.clone());
        }
        policyConfig.m_createdCAs = createdCAs;

        // Clone the modified CAs map
        Map modifiedCAs = new HashMap();
        als = m_modifiedCAs.entrySet().iterator();
        while (als.hasNext())
        {
            Map.Entry entry = (Map.Entry)als.next();
            String caName = (String)entry.getKey();
            CorrectiveAction ca = (CorrectiveAction)entry.getValue();
            modifiedCAs.put(caName, ca.clone());
        }
        policyConfig.m_modifiedCAs = modifiedCAs;

        return policyConfig;
    }


    /**
     * Returns a MGMT_POLICY_KEY_VAL STRUCT object for this policy config
     *
     * @param   conn             Database connection
     * @param   policy           Policy JavaBean
     *
     * @exception SQLException for all unexpected JDBC errors
     */
    public STRUCT toStruct(Connection conn, Policy policy) throws SQLException
    {
        Object[]  keyArray  = null;

        // Zero key columns produce a single condition from the whole key value; otherwise one
        // condition is built per key column from the value parts.
        int numKeyColumns            = policy.getNumKeyColumns();
        if (numKeyColumns == 0)
        {
            // Set up the key column condition array
            keyArray = new STRUCT[1];
            // Set up key
            Object[]  keyObj   = new Object[3];
            keyObj[0]          = m_keyValue;
            // With no key columns the operator is sent unsplit, and the column name slot is left
            // null.
            keyObj[1]          = new Integer(m_keyOperator);
            keyObj[2]          = null;   // NA for policy that has no key columns
            keyArray[0] = JDBCUtil.getStruct(conn, "MGMT_POLICY_KEY_COL_COND", keyObj);
        }
        else
        {
            // Set up the key column condition array
            keyArray       = new STRUCT[numKeyColumns];

            // Set up the key operator part array
            int[]    keyOperatorPart       = MonitoringSettingsUtil.getKeyOperatorPart(m_keyOperator, numKeyColumns);

            // Get the key column part
            String[] keyColumnPart     = policy.getKeyColumnPart();

            for (int i=0; i<numKeyColumns; i++)
            {
                Object[]  keyObj   = new Object[3];
                // m_keyValuePart must hold at least numKeyColumns entries. If it is null or
                // shorter, this throws; the policy's key column part array has the same
                // requirement.
                keyObj[0]          = m_keyValuePart[i];
                keyObj[1]          = new Integer(keyOperatorPart[i]);
                keyObj[2]          = keyColumnPart[i];
                keyArray[i]        = JDBCUtil.getStruct(conn, "MGMT_POLICY_KEY_COL_COND", keyObj);
            }
        }

        // Set up the policy config param array
        Vector policyConfigParamVec    = new Vector();
        // Params are sent in HashMap iteration order, so the array order is not stable across
        // runs; only the set of entries is defined.
        Iterator                als  = m_policyConfigParamMap.entrySet().iterator();
        while (als.hasNext())
        {
            Map.Entry entry              = (Map.Entry)als.next();
            PolicyConfigParam policyConfigParam = (PolicyConfigParam)entry.getValue();

            STRUCT struct = policyConfigParam.toStruct(conn);
            policyConfigParamVec.addElement(struct);
        }
        // Sized from the collected STRUCTs; an empty param map yields a zero-length array, not
        // null.
        Object[]  policyConfigParamArray     = new STRUCT[policyConfigParamVec.size()];
        policyConfigParamVec.toArray(policyConfigParamArray);

        // Convert java object to struct
        Object[]  obj               = new Object[17];
        obj[0]                = JDBCUtil.getArray(conn, "MGMT_POLICY_KEY_COL_COND_ARRAY", keyArray);
        obj[1]                = new Integer(m_isException);
        obj[2]                = new Integer(m_preventOverride);
        // Only the CA names are sent, not the CA objects; a missing CA becomes a null name.
        if (m_critCA != null)
            obj[3]            = m_critCA.getName();
        else
            obj[3]            = null;
        if (m_warnCA != null)
            obj[4]            = m_warnCA.getName();
        else
            obj[4]            = null;
        if (m_infoCA != null)
            obj[5]            = m_infoCA.getName();
        else
            obj[5]            = null;
        obj[6]                = m_fixitJob;
        obj[7]                = new Integer(m_simultaneousActions);
        obj[8]                = new Integer(m_importance);
        obj[9]                = new Integer(m_numOccurrences);
        obj[10]               = new Integer(m_isPush);
        obj[11]               = new Integer(m_conditionOperator);
        obj[12]               = m_message;
        obj[13]               = m_messageNLSID;
        obj[14]               = m_clearMessage;
        obj[15]               = m_clearMessageNLSID;
        obj[16]               = JDBCUtil.getArray(conn, "MGMT_POLICY_PARAM_VAL_ARRAY", policyConfigParamArray);

        // The evaluation order, key value part and selection type are not part of this STRUCT.
        return JDBCUtil.getStruct(conn, "MGMT_POLICY_KEY_VAL", obj);
    }

}
