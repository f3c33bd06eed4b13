package oracle.sysman.eml.metrics.target;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This is the PolicyConfigParam JavaBean class.
 * This JavaBean object represents a policy parameter configuration.
 */
public class PolicyConfigParam implements Cloneable
{
    /**
     * Policy parameter name
     */
    private String m_paramName;

    /**
     * Policy parameter name display string
     */
    private String m_paramNameDisplay;

    /**
     * Policy parameter type
     */
    private int m_paramType;

    /**
     * Critical value (as string)
     */
    private String m_critThreshold;

    /**
     * Warning value (as string)
     */
    private String m_warnThreshold;

    /**
     * Info value (as string)
     */
    private String m_infoThreshold;

    /**
     * Default critical value (as string)
     */
    private String m_defaultCritThreshold;

    /**
     * Default warning value (as string)
     */
    private String m_defaultWarnThreshold;

    /**
     * Default info value (as string)
     */
    private String m_defaultInfoThreshold;


    /**
     * Constructor
     *
     * @param   paramName             The policy parameter name
     * @param   paramNameDisplay      The policy parameter name string
     * @param   paramType             The policy parameter type
     * @param   critThreshold         The critical value (as string)
     * @param   warnThreshold         The warning value (as string)
     * @param   infoThreshold         The info value (as string)
     * @param   defaultCritThreshold  The default critical value (as string)
     * @param   defaultWarnThreshold  The default warning value (as string)
     * @param   defaultInfoThreshold  The default info value (as string)
     */
    public PolicyConfigParam(String paramName, String paramNameDisplay, int paramType,
                           String critThreshold, String warnThreshold, String infoThreshold,
                           String defaultCritThreshold, String defaultWarnThreshold, String defaultInfoThreshold)
    {
        m_paramName            = paramName;
        m_paramNameDisplay     = paramNameDisplay;
        m_paramType            = paramType;
        m_critThreshold        = critThreshold;
        m_warnThreshold        = warnThreshold;
        m_infoThreshold        = infoThreshold;
        m_defaultCritThreshold = defaultCritThreshold;
        m_defaultWarnThreshold = defaultWarnThreshold;
        m_defaultInfoThreshold = defaultInfoThreshold;
    }


    /**
     * Creates a PolicyConfigParam JavaBean object with a blank parameter name and no thresholds
     *
     */
    public PolicyConfigParam()
    {
        // The name is a single space rather than null or empty, so toStruct still sends a
        // non-empty name when nothing was set.
        m_paramName            = " ";
        m_paramNameDisplay     = null;
        m_paramType            = 0;
        m_critThreshold        = null;
        m_warnThreshold        = null;
        m_infoThreshold        = null;
        m_defaultCritThreshold = null;
        m_defaultWarnThreshold = null;
        m_defaultInfoThreshold = null;
    }


    /**
     * Gets the policy parameter name
     *
     * @return The policy parameter name
     */
    public String getParamName()
    {
        return m_paramName;
    }


    /**
     * Gets the policy parameter name display string.
     *
     * @return The policy parameter name display string
     */
    public String getParamNameDisplay()
    {
        return m_paramNameDisplay;
    }


    /**
     * Gets the policy parameter type.
     *
     * @return The policy parameter type
     */
    public int getParamType()
    {
        return m_paramType;
    }


    /**
     * Gets the default  critical value (as string).
     *
     * @return The default  critical value
     */
    public String getDefaultCritThreshold()
    {
        return m_defaultCritThreshold;
    }


    /**
     * Sets the default  critical value (as string).
     *
     * @param  defaultCritThreshold   Default  critical value
     */
    public void setDefaultCritThreshold(String defaultCritThreshold)
    {
        m_defaultCritThreshold = defaultCritThreshold;
    }


    /**
     * Gets the default warning value (as string).
     *
     * @return The default warning value
     */
    public String getDefaultWarnThreshold()
    {
        return m_defaultWarnThreshold;
    }


    /**
     * Sets the default warning value (as string).
     *
     * @param  defaultWarnThreshold   Default warning value
     */
    public void setDefaultWarnThreshold(String defaultWarnThreshold)
    {
        m_defaultWarnThreshold = defaultWarnThreshold;
    }


    /**
     * Gets the default info value (as string).
     *
     * @return The default info value
     */
    public String getDefaultInfoThreshold()
    {
        return m_defaultInfoThreshold;
    }


    /**
     * Sets the default info value (as string).
     *
     * @param  defaultInfoThreshold   Default info value
     */
    public void setDefaultInfoThreshold(String defaultInfoThreshold)
    {
        m_defaultInfoThreshold = defaultInfoThreshold;
    }


    /**
     * Gets the critical value (as string).
     *
     * @return The critical value
     */
    public String getCritThreshold()
    {
        return m_critThreshold;
    }


    /**
     * Sets the critical value (as string).
     *
     * @param  critThreshold   Critical value
     */
    public void setCritThreshold(String critThreshold)
    {
        m_critThreshold = critThreshold;
    }


    /**
     * Gets the warning value (as string).
     *
     * @return The warning value
     */
    public String getWarnThreshold()
    {
        return m_warnThreshold;
    }


    /**
     * Sets the warning value (as string).
     *
     * @param  warnThreshold   Warning value
     */
    public void setWarnThreshold(String warnThreshold)
    {
        m_warnThreshold = warnThreshold;
    }


    /**
     * Gets the info value.
     *
     * @return The info value
     */
    public String getInfoThreshold()
    {
        return m_infoThreshold;
    }


    /**
     * Sets the info value (as string).
     *
     * @param  infoThreshold   Info value
     */
    public void setInfoThreshold(String infoThreshold)
    {
        m_infoThreshold = infoThreshold;
    }


    /**
     * Clone method
     *
     * @return Object    Clone of this object which can be safely modified
     */
    public Object clone()
    {
        PolicyConfigParam      policyConfigParam = null;

        try
        {
            // A shallow copy is enough because every field is a String or an int, and both are
            // immutable.
            policyConfigParam = (PolicyConfigParam) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // this shouldn't happen, since we are Cloneable
        }

        // Returns null only if super.clone fails. That cannot happen while the class implements
        // Cloneable, but callers such as PolicyConfig.clone store the result unchecked.
        return policyConfigParam;
    }

    /**
     * Returns a MGMT_POLICY_PARAM_VAL STRUCT object for this policy parameter
     *
     * @param   conn             Database connection
     *
     * @exception SQLException for all unexpected JDBC errors
     */
    public STRUCT toStruct(Connection conn) throws SQLException
    {
        // Only the name and the three current thresholds are sent, in the attribute order of
        // MGMT_POLICY_PARAM_VAL. The display name, type and default thresholds stay on the Java
        // side, and null thresholds are passed as nulls.
        Object[]  obj            = new Object[4];
        obj[0]                   = m_paramName;
        obj[1]                   = m_critThreshold;
        obj[2]                   = m_warnThreshold;
        obj[3]                   = m_infoThreshold;

        return JDBCUtil.getStruct(conn, "MGMT_POLICY_PARAM_VAL", obj);
    }

}
