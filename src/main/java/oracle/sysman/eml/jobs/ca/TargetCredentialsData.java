package oracle.sysman.eml.jobs.ca;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.sql.ARRAY;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.jobs.JobUtil;

import org.apache.log4j.Category;

/**
 * Represents a row of target credentials data returned from the database.
 */
public class TargetCredentialsData 
{
	private String m_targetName;		// Name of the target
	private String m_targetType;		// Type of the target
	private String m_displayTargetType;	// Type of the target, localized
	
	private String m_metric;			// Metric of the alert
	
	private String m_policyName;		// Name of the policy associated with the alert if any
	
	private String m_columnLabel;		// Column display label of the metric of the alert
	
	private String m_columnLabelNlsid;	// Column Nlsid of the metric of the alert
	
	private int    m_severity;			// Severity of the alert
	
	private String m_ca;				// The alert action (command) associated with the alert
	
	private String m_jobType;			// Job type of the alert job responsible for taking action
	
	private String m_currentOwner;		// Current owner of alert job
	
	private String m_jobId;				// Job id of the alert job	
	
	private String m_keyValue;			// Target key value
		
	private int m_reason;				// Reason of why job not finished		
	
	private int m_policyType; 		    // Type of the policy	
		
	static final Category m_log				= Category.getInstance(TargetCredentialsData.class);

	/**
	 * Constructor - initializes all the instance data members.
	 * 
	 * @param targetName
	 * @param targetType
	 * @param displayTargetType
	 * @param policyNameDisplay
	 * @param columnLabelDisplay
	 * @param severity
	 * @param ca
	 * @param currentOwner
	 * @param jobID
	 * @param keyValue
	 * @param brokenReason
	 * @param policyType
	 * @param jobType
	 */
	public TargetCredentialsData(String targetName, String targetType, String displayTargetType, String policyNameDisplay, String columnLabelDisplay, BigDecimal severity, String ca, String currentOwner, String jobID, String keyValue, BigDecimal brokenReason, BigDecimal policyType, String jobType)
	{
		this.m_targetName 			= targetName;
		this.m_targetType 			= targetType;
		this.m_displayTargetType	= displayTargetType;
		this.m_policyName			= policyNameDisplay;
		this.m_columnLabel			= columnLabelDisplay;
		// severity, brokenReason and policyType must not be null; extractRow replaces null
		// severity, reason and policy type with -1 before this.
		this.m_severity   			= severity.intValue();
		this.m_ca         			= ca;
		this.m_currentOwner			= currentOwner;
		this.m_jobId				= jobID;
		this.m_keyValue				= keyValue;
		this.m_reason				= brokenReason.intValue();
		this.m_policyType			= policyType.intValue();
		this.m_jobType				= jobType;		
	}		

	/**
	 * Getter method to extract Target Name of the incident.
	 * @return m_targetName  target Name of the incident
	 */
	public String getTargetName()
	{
		return this.m_targetName;
	}

	/**
	 * Getter method to extract Target Type of the incident.
	 * @return m_targetType  Target Type of the incident
	 */
	public String getTargetType()
	{
		return this.m_targetType;
	}
	
	/**
	 * Getter method to extract Localized Display Target Type of the incident.
	 * @return m_displayTargetType  Localized Display Target Type of the incident
	 */
	public String getDisplayTargetType()
	{
		return this.m_displayTargetType;
	}
	
	/**
	 * Getter method to extract Column Label of the incident.
	 * @return m_columnLabel  Column label of the incident
	 */
	public String getMetricColumnLabel()
	{
		return this.m_columnLabel;
	}

	/**
	 * Getter method to extract policy name with which the alert is associated.
	 * @return m_policyName  policy name
	 */
	public String getPolicyName()
	{
		return this.m_policyName;
	}

	/**
	 * Getter method to extract severity of the incident.
	 * @return m_severity
	 */
	public int getSeverity()
	{
		return this.m_severity;
	}

	/**
	 * Getter method to extract c_action(command) of the incident.
	 * @return m_ca
	 */
	public String getCA()
	{
		return this.m_ca;
	}		
	
	/**
	 * Getter method to extract the job type of the alert job 
	 * @return m_jobType  Job type
	 */
	public String getJobType()
	{
		return this.m_jobType;
	}
	
	/**
	 * Getter method to extract current owner of the job
	 * @return
	 */
	public String getCurrentOwner()
	{
		return this.m_currentOwner;
	}
	
	/**
	 * Getter method to extract the job id
	 * @return
	 */
	public String getJobID()
	{
		return this.m_jobId;
	}	
	
	/**
	 * Getter method to extract the reason why the job did not finish
	 * @return
	 */
	public int getReason()
	{
		return this.m_reason;
	}
		
	/**
	 * Returns target key value of the corresponding alert's target if available 
	 * else null.
	 */
	public String getKeyValue()
	{
		return this.m_keyValue;
	}

	/**
	 * Constructs Target Credentials Data object from ARRAY.
	 * 
	 * @param ARRAY containing the row data
	 * @param HttpServletRequest instance
	 * @return array containing data in Target Credentials row format
	 * @throws SQLException if failed
	 */
	public static TargetCredentialsData[] fromARRAY(ARRAY arr, HttpServletRequest request) throws SQLException 
	{
		// Each element must be a STRUCT whose attributes follow the field order extractRow reads,
		// indexes 0 to 12; an empty array gives an empty result.
		Object [] elements = (Object []) arr.getArray();
		TargetCredentialsData[] rows = new TargetCredentialsData[elements.length];

		for(int i = 0; i < elements.length; i++) 
		{
			STRUCT struct = (STRUCT)elements[i];
			TargetCredentialsData row = extractRow(struct, request);
			rows[i] = row;
		}

		return rows;
	}
	
	
	private static TargetCredentialsData extractRow(STRUCT struct, HttpServletRequest request) throws SQLException
	{
		Object[] fields = struct.getAttributes();

		String targetName			= (String)fields[0];
		String targetType			= (String)fields[1];
		String displayTargetType	= JobUtil.getLocalizedTargetTypeLabel(request, targetType);
		// Field 11 is read first; a null policy type becomes -1, as severity and reason do.
		BigDecimal policyType 		= fields[11] == null ? new BigDecimal(-1) : new BigDecimal(fields[11].toString());
		String policyName			= (String)fields[2];	
		String columnLabel  		= (String)fields[3];
		String columnLabelNlsid		= (String)fields[4];
		// Label text is resolved for the request's locale using the target type, the label and its
		// NLS id; the id itself is not kept in the row.
		String columnLabelDisplay	= TargetMetricUtil.getLocalizedLabel(request, targetType, columnLabel, columnLabelNlsid);
		// A null severity becomes -1, so -1 stands for "no severity" in getSeverity.
		BigDecimal severity			= fields[5] == null ? new BigDecimal(-1) : new BigDecimal(fields[5].toString());
		String ca         			= (String)fields[6];		
		String currentOwner			= (String)fields[7];
		
		// Convert the raw job id bytes into a string job id
		Object o1 = fields[8];
		byte[] bJobId = (byte[]) o1;		
		RAW rJobId = new RAW(bJobId);

		// stringValue gives the bytes as hexadecimal text, for example bytes 0x0A 0xFF become
		// "0AFF".
		String jobID 				= rJobId.stringValue();

		String keyValue     		= (String)fields[9];
		// A null broken reason becomes -1 in the same way.
		BigDecimal brokenReason		= fields[10] == null ? new BigDecimal(-1) : new BigDecimal(fields[10].toString());		
		String jobType     			= (String)fields[12];

		return new TargetCredentialsData(targetName, targetType, displayTargetType, policyName, columnLabelDisplay, severity, ca, currentOwner, jobID, keyValue, brokenReason, policyType, jobType);
	}
}
