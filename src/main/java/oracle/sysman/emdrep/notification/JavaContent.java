package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.notification.AlertCANotificationMessage;
import oracle.sysman.emSDK.notification.AlertNotificationMessage;
import oracle.sysman.emSDK.notification.JobNotificationMessage;
import oracle.sysman.emSDK.notification.NotificationMessage;
import oracle.sysman.emSDK.notification.ViolationCANotificationMessage;
import oracle.sysman.emSDK.notification.ViolationNotificationMessage;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds the fields of one notification and builds the matching NotificationMessage from them; each
 * setter only stores its value, except the keys and violation context setters, which also split
 * entries into parallel label and value arrays.
 */
public class JavaContent extends NotificationContent
{
	// Target Name
	private String m_targetName;
	// Target Type
	private String m_targetType;
	// Target Display Name
	private String m_targetDisplayName;
	// Target Type Display Name
	private String m_targetTypeDisplayName;
	// Host
	private String m_host;
	// Metric Name
	private String m_metricName;
	// Policy Name
	private String m_policyName;
	// Column Name
	private String m_metricColumn;
	// Metric Display Name
	private String m_metricDisplayName;
	// Policy Display Name
	private String m_policyDisplayName;
	// Metric Column Display Name
	private String m_metricColumnDisplayName;
	// Metric Description
	private String m_metricDescription;
	// Severity Level
	private String m_violationLevel;
	// Severity Message
	private String m_severityMessage;
	// Metric Value
	private String m_metricValue;
	// Rule Name
	private String m_ruleName;
	// Rule Owner
	private String m_ruleOwner;
	// Metric Keys
	private ArrayList m_keys;
        // Policy Violation Context
        private ArrayList m_violationContext;
	// Job Name
	private String m_jobName;
	// Job Type
	private String m_jobType;
	// Job Owner
	private String m_jobOwner;
	// Job Status
	private String m_jobStatus;
	// Step Output of Remediation Steps if any
	private String m_stepOutput;
	// Source Type (Alert, Violation, Job)
	private int m_sourceType;
	// Consolidated Targets
	private String[] m_targetNames;
	// Consolidated Target Types
	private String[] m_targetTypes;
	// Device Context
	private String[] m_deviceContext;
	// Contexts Key Names
	private String[] m_keyNames;
	// Contexts Key Values
	private String[] m_keyValues;
        // Policy Violation Context Names 
        private String[] m_violationContextNames;
        // Policy Violation Context Values 
        private String[] m_violationContextValues;

      // Build the notification message matching the source type
      public NotificationMessage getNotificationMessage()
      {
        // The message objects are built over this instance, so fields set afterwards are still
        // seen through it.
        NotificationMessage nm=null;
        switch(m_sourceType) 
        {
          case Notification.METRIC_SEVERITY:
             nm = new AlertNotificationMessage(this); break;
          case Notification.POLICY_VIOLATION: 
             nm = new ViolationNotificationMessage(this); break;
	  case Notification.JOB_STATE_CHANGE: 
             nm = new JobNotificationMessage(this); break;
	  case Notification.METRIC_CA_STATE_CHANGE: 
             nm = new AlertCANotificationMessage(this); break;
	  case Notification.POLICY_CA_STATE_CHANGE: 
             nm = new ViolationCANotificationMessage(this); break;
	  // Any source type not listed here, including the RCA types defined on Notification, gets an
	  // alert message.
	  default: nm = new AlertNotificationMessage(this); break;
        } 
        
        return nm;
      }



	/**
	* Set the source type (metric alert, policy violation, job)
	*
	* @param sourceType Source type.
	*/
	public void setSourceType(int sourceType)
	{
		this.m_sourceType = sourceType;
	}

	/**
	* Set the target name
	*
	* @param targetName Target Name.
	*/
	public void setTargetName(String targetName)
	{
		this.m_targetName = targetName;
	}


	/**
	* Set the target type
	*
	* @param targetType Target Type.
	*/
	public void setTargetType(String targetType)
	{
		this.m_targetType = targetType;
	}


	/**
	* Set the target display name
	*
	* @param targetDisplayName Target Display Name.
	*/
	public void setTargetDisplayName(String targetDisplayName)
	{
		this.m_targetDisplayName = targetDisplayName;
	}


	/**
	* Set the target type display name
	*
	* @param targetTypeDisplayName Target Type Display Name.
	*/
	public void setTargetTypeDisplayName(String targetTypeDisplayName)
	{
		this.m_targetTypeDisplayName = targetTypeDisplayName;
	}


	/**
	* Set the host
	*
	* @param host Host.
	*/
	public void setHost(String host)
	{
		this.m_host = host;
	}

	/**
	* Set metric name
	*
	* @param metricName Metric name.
	*/
	public void setMetricName(String metricName)
	{
		this.m_metricName = metricName;
	}

	/**
	* Set policy name
	*
	* @param policyName Policy Name.
	*/
	public void setPolicyName(String policyName)
	{
		this.m_policyName = policyName;
	}

	/**
	* Set metric column name
	*
	* @param metricColumn Metric column name.
	*/
	public void setMetricColumn(String metricColumn)
	{
		this.m_metricColumn = metricColumn;
	}

	/**
	* Set metric display name
	*
	* @param metricDisplayName Metric Display Name.
	*/
	public void setMetricDisplayName(String metricDisplayName)
	{
		this.m_metricDisplayName = metricDisplayName;
	}

	/**
	* Set policy display name
	*
	* @param policyDisplayName Policy Display Name.
	*/
	public void setPolicyDisplayName(String policyDisplayName)
	{
		this.m_policyDisplayName = policyDisplayName;
	}

	/**
	* Set metric column display name
	*
	* @param metricColumnDisplayName Metric Column Display Name.
	*/
	public void setMetricColumnDisplayName(String metricColumnDisplayName)
	{
		this.m_metricColumnDisplayName = metricColumnDisplayName;
	}

	/**
	* Set metric description
	*
	* @param metricDescription Metric Description.
	*/
	public void setMetricDescription(String metricDescription)
	{
		this.m_metricDescription = metricDescription;
	}

	/**
	* Set violation level
	*
	* @param violationLevel Violation level.
	*/
	public void setViolationLevel(String violationLevel)
	{
		this.m_violationLevel = violationLevel;
	}

	/**
	* Set severity message
	*
	* @param severityMessage description of the event.
	*/
	public void setSeverityMessage(String severityMessage)
	{
		this.m_severityMessage = severityMessage;
	}

	/**
	* Set metric value
	*
	* @param metricValue Metric Value.
	*/
	public void setMetricValue(String metricValue)
	{
		this.m_metricValue = metricValue;
	}

	/**
	* Set rule name
	*
	* @param ruleName Rule Name.
	*/
	public void setRuleName(String ruleName)
	{
		this.m_ruleName = ruleName;
	}

	/**
	* Set rule owner
	*
	* @param ruleOwner Rule Owner.
	*/
	public void setRuleOwner(String ruleOwner)
	{
		this.m_ruleOwner = ruleOwner;
	}

	/**
	* Set job name
	*
	* @param jobName Job Name.
	*/
	public void setJobName(String jobName)
	{
		this.m_jobName = jobName;
	}

	/**
	* Set job type
	*
	* @param jobType Job Type.
	*/
	public void setJobType(String jobType)
	{
		this.m_jobType = jobType;
	}

	/**
	* Set job owner
	*
	* @param jobOwner Job Owner.
	*/
	public void setJobOwner(String jobOwner)
	{
		this.m_jobOwner = jobOwner;
	}

	/**
	* Set job status
	*
	* @param jobStatus Job Status.
	*/
	public void setJobStatus(String jobStatus)
	{
		this.m_jobStatus = jobStatus;
	}

	/**
	* Set the consolidated target names. The order of the targets are 
	* aligned with that of the target types. 
	*
	* @param targetNames Names of the consolidated targets.
	*/
	public void setTargetNames(String[] targetNames)
	{
		this.m_targetNames = targetNames;
	}


	/**
	* Set the consolidated target types.  The order of the targets are 
	* aligned with that of the target names. 
	*
	* @param targetTypes Types of the consolidated targets.
	*/
	public void setTargetTypes(String[] targetTypes)
	{
		this.m_targetTypes = targetTypes;
	}


	/**
	* Set the descriptive keys.
	*
	* @param keys Descriptive Keys.
	*/
	public void setKeys(ArrayList keys)
	{
		// The list is kept as given; the name and value arrays are filled from it, index for
		// index.
		this.m_keys = keys;
		// A null or empty list leaves the previous key arrays unchanged, which may be null if keys
		// were never set.
		if (keys != null && keys.size() > 0)
		{
			m_keyNames = new String[keys.size()];
			m_keyValues = new String[keys.size()];
			for (int i = 0; i < keys.size(); i++)
			{
				// Every element must be a ColumnInfo, or the cast throws ClassCastException.
				m_keyNames[i] = ((ColumnInfo) keys.get(i)).getLabel();
				m_keyValues[i] = ((ColumnInfo) keys.get(i)).getValue();
			}
		}
	}

        /**
	* Set the policy violation context.
	*
	* @param violationContext Policy violation context.
	*/
	public void setViolationContext(ArrayList violationContext)
	{
		// Same rules as setKeys: an empty or null list leaves the earlier arrays in place, and
		// every element must be a ColumnInfo.
		this.m_violationContext = violationContext;
		if (violationContext != null && violationContext.size() > 0)
		{
			m_violationContextNames = new String[violationContext.size()];
			m_violationContextValues = new String[violationContext.size()];
			for (int i = 0; i < violationContext.size(); i++)
			{
				m_violationContextNames[i] = ((ColumnInfo) violationContext.get(i)).getLabel();
				m_violationContextValues[i] = ((ColumnInfo) violationContext.get(i)).getValue();
			}
		}
	}


	/**
	* Set the device context for this notification.
	*
	* @param conn DB connection
	* @param n Notification
	*/

	public void setDeviceContext(Connection conn, Notification n)
	{

		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		// Rows are sorted by position so the array keeps the order the parameters were set up in.
		final String sql = "SELECT parameter, position FROM MGMT_NOTIFY_DEVICE_PARAMS WHERE device_name = ? AND profile_name = ? ORDER BY position ASC";
		ArrayList device_ctxt = new ArrayList();

		try
		{
			stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
			stmt.setString(1, n.getDeviceName());
			// The profile_name bind takes the device owner from the notification.
			stmt.setString(2, n.getDeviceOwner());
			rs = stmt.executeQuery();

			while (rs.next())
			{
				device_ctxt.add(rs.getString(1));
			}

			// With no rows, m_deviceContext keeps its earlier value, which is null if it was never
			// set.
			if (device_ctxt.size() > 0)
			{
				m_deviceContext = new String[device_ctxt.size()];
				Object[] contextArray = device_ctxt.toArray();
				System.arraycopy(contextArray, 0, m_deviceContext, 0, device_ctxt.size());
			}
		}
		catch (SQLException e)
		{
			// A database error is passed on to the caller; the finally block still closes the
			// result set and the statement.
			throw new RuntimeException("Could not read device parameters", e);
		}
		finally
		{
			// The result set is closed before its statement.
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
	}

	/**
	* Retrieve the target name
	*
	* @return target name.
	*/
	public String getTargetName()
	{
		return this.m_targetName;
	}

	/**
	* Retrieve the target type
	*
	* @return target type.
	*/
	public String getTargetType()
	{
		return this.m_targetType;
	}

	/**
	* Retrieve the target display name
	*
	* @return Target Display Name.
	*/
	public String getTargetDisplayName()
	{
		return this.m_targetDisplayName;
	}

	/**
	* Retrieve the target type display name
	*
	* @return Target Type Display Name.
	*/
	public String getTargetTypeDisplayName()
	{
		return this.m_targetTypeDisplayName;
	}

	/**
	* Retrieve the host
	*
	* @return Host.
	*/
	public String getHost()
	{
		return this.m_host;
	}


	/**
	* Retrieve the metric name
	*
	* @return metric name.
	*/
	public String getMetricName()
	{
		return this.m_metricName;
	}

	/**
	* Retrieve the metric column name
	*
	* @return metric column name.
	*/
	public String getMetricColumn()
	{
		return this.m_metricColumn;
	}

	/**
	* Retrieve metric display name
	*
	* @return Metric Display Name.
	*/
	public String getMetricDisplayName()
	{
		return this.m_metricDisplayName;
	}

	/**
	* Retrieve metric column display name
	*
	* @return Metric Column Display Name.
	*/
	public String getMetricColumnDisplayName()
	{
		return this.m_metricColumnDisplayName;
	}

	/**
	* Retrieve metric description
	*
	* @return Metric Description.
	*/
	public String getMetricDescription()
	{
		return this.m_metricDescription;
	}

	/**
	* Retrieve violation level
	*
	* @return violation level.
	*/
	public String getViolationLevel()
	{
		return this.m_violationLevel;
	}

	/**
	* Retrieve severity message
	*
	* @return severity message.
	*/
	public String getSeverityMessage()
	{
		return this.m_severityMessage;
	}

	/**
	* Retrieve metric value
	*
	* @return metric value.
	*/
	public String getMetricValue()
	{
		return this.m_metricValue;
	}

	/**
	* Retrieve rule name
	*
	* @return rule name.
	*/
	public String getRuleName()
	{
		return this.m_ruleName;
	}

	/**
	* Retrieve rule owner
	*
	* @return rule owner.
	*/
	public String getRuleOwner()
	{
		return this.m_ruleOwner;
	}

	/**
	* Retrieve key names
	*
	* @return array of key names.
	*/
	public String[] getKeyNames()
	{
		// Both key arrays are null until setKeys gets a non-empty list, and they always have the
		// same length.
		return this.m_keyNames;
	}

	/**
	* Retrieve key values
	*
	* @return array of key values.
	*/
	public String[] getKeyValues()
	{
		return this.m_keyValues;
	}


	/**
	* Retrieve array of policy violation context names
	*
	* @return array of violation context names.
	*/
	public String[] getViolationContextNames()
	{
		return this.m_violationContextNames;
	}

	/**
	* Retrieve array of policy violation context values
	*
	* @return array of violation context values.
	*/
	public String[] getViolationContextValues()
	{
		return this.m_violationContextValues;
	}

	/**
	* Retrieve array of device parameters.
	*
	* @return array of device parameter values, ordered by their position
	*         in the repository.
	*/
	public String[] getDeviceContext()
	{
		// Holds the parameter column values in ascending position order, or null if no rows were
		// read.
		return this.m_deviceContext;
	}


	/**
	* Retrieve the job name
	*
	* @return job name.
	*/
	public String getJobName()
	{
		return this.m_jobName;
	}

	/**
	* Retrieve the job type
	*
	* @return job type.
	*/
	public String getJobType()
	{
		return this.m_jobType;
	}

	/**
	* Retrieve the job owner
	*
	* @return job owner.
	*/
	public String getJobOwner()
	{
		return this.m_jobOwner;
	}

	/**
	* Retrieve the job status
	*
	* @return job status.
	*/
	public String getJobStatus()
	{
		return this.m_jobStatus;
	}

	/**
	* Get the names of the consolidated targets. The order of the targets are
	* aligned with that of the target types.
	*
	* @return the names of the consolidated targets.
	*/
	public String[] getTargetNames()
	{
		return this.m_targetNames;
	}


	/**
	* Get the consolidated target types. The order of the targets are 
	* aligned with that of the target names. 
	*
	* @return The types of a consolidated targets.
	*/
	public String[] getTargetTypes()
	{
		return this.m_targetTypes;
	}

	/**
	* Retrieve the policy name (for Violations)
	*
	* @return the policy name.
	*/
	public String getPolicyName()
	{
		return this.m_policyName;
	}

	/**
	* Retrieve the policy display name (for Violations)
	*
	* @return the Policy Display Name.
	*/
	public String getPolicyDisplayName()
	{
		return this.m_policyDisplayName;
	}

	/**
	* Retrieve the source type
	*
	* @return the source type.
	*/
	public int getSourceType()
	{
		return this.m_sourceType;
	}



	/**
	* Set Step Output of remediation steps (if any)
	*
	* @param stepOutput Step output.
	*/
	public void setStepOutput(String stepOutput)
	{
		this.m_stepOutput = stepOutput;
	}


	/**
	* Get Step Output of remediation steps (if any)
	*
	* @return stepOutput
	*/
	public String getStepOutput()
	{
		return this.m_stepOutput;
	}

}
