/*
 * Holds the values that describe one step in a job's log, as a mutable bean with one getter and
 * one setter per field and no other behaviour. Setters store exactly what they receive, with no
 * checks or conversion, so nulls and any numbers are kept as given. Getters return the stored
 * values unchanged.
 */
package oracle.sysman.emdrep.jobs;

import java.sql.Timestamp;

public class StepLog {
	/**
	 * String fields that are never set read as null.
	 */
	private String  m_stepName;
	private String  m_targetsStr;
	private	String m_command;
	private	String m_iterParam;
	/**
	 * The iteration parameter index is kept as text here, unlike the int index in JobStep.
	 */
	private	String m_iterParamIndex;
	private	String m_omsName;
	private	String m_stepNlsid;
	private	String m_stepDefault;
	private	String m_jobType;
	private	String m_stoppedBy;
	private	String m_stopErrorMessage;
	private	String m_stopBundleName;
	/**
	 * The status, exit code, step type and status detail are plain ints with no range checks, and
	 * they read as 0 until set.
	 */
	private	int m_nStatus;
	private	int m_nExitCode;
	private	int m_nStepType;
	private	int m_nStatusDetail;
	private	int m_stepId;
	/**
	 * Stored as given; the bean neither computes it nor links it to the start and end dates.
	 */
	private	float   m_runTime;
	/**
	 * Timestamp is mutable and neither the setter nor the getter copies it, so changing the
	 * returned object changes the stored start date; m_endDate works the same way.
	 */
	private Timestamp m_startDate;
	private Timestamp m_endDate;
    private String m_region;
    private String m_outputID;
    private String m_errorID;
    
	public void setStepName(String stepName) 
	{
		m_stepName = stepName;	
	}
	public String getStepName()
	{
		return m_stepName;
	}

	public void setTargetsStr(String targetsStr) 
	{
		m_targetsStr = targetsStr;	
	}
	public String getTargetsStr()
	{
		return m_targetsStr;
	}

	public void setCommand(String command) 
	{
		m_command = command;	
	}
	public String getCommand()
	{
		return m_command;
	}

	public void setIterParam(String iterPm) 
	{
		m_iterParam = iterPm;	
	}
	public String getIterParam()
	{
		return m_iterParam;
	}
	public void setIterParamIndex(String iterPmI) 
	{
		m_iterParamIndex = iterPmI;	
	}
	public String getIterParamIndex()
	{
		return m_iterParamIndex;
	}

	public void setOmsName(String omsName) 
	{
		m_omsName = omsName;	
	}
	public String getOmsName()
	{
		return m_omsName;
	}

	public void setStepNlsid(String stepNlsid) 
	{
		m_stepNlsid = stepNlsid;	
	}
	public String getStepNlsid()
	{
		return m_stepNlsid;
	}

	public void setStepDefault(String stepDefault) 
	{
		m_stepDefault = stepDefault;	
	}
	public String getStepDefault()
	{
		return m_stepDefault;
	}

	public void setJobType(String jobType) 
	{
		m_jobType = jobType;	
	}
	public String getJobType()
	{
		return m_jobType;
	}

	public void setStoppedBy(String stoppedBy) 
	{
		m_stoppedBy = stoppedBy;	
	}
	public String getStoppedBy()
	{
		return m_stoppedBy;
	}

	public void setStopErrorMessage(String stopErrorMessage) 
	{
		m_stopErrorMessage = stopErrorMessage;	
	}
	public String getStopErrorMessage()
	{
		return m_stopErrorMessage;
	}

	public void setStopBundleName(String stopBundleName) 
	{
		m_stopBundleName = stopBundleName;	
	}
	public String getStopBundleName()
	{
		return m_stopBundleName;
	}

	public void setNStatus(int nStatus) 
	{
		m_nStatus = nStatus;	
	}
	public int getNStatus()
	{
		return m_nStatus;
	}

	public void setNExitCode(int nExitCode) 
	{
		m_nExitCode = nExitCode;	
	}
	public int getNExitCode()
	{
		return m_nExitCode;
	}

	public void setNStepType(int nStepType) 
	{
		m_nStepType = nStepType;	
	}
	public int getNStepType()
	{
		return m_nStepType;
	}

	public void setNStatusDetail(int nStatusDetail) 
	{
		m_nStatusDetail = nStatusDetail;	
	}
	public int getNStatusDetail()
	{
		return m_nStatusDetail;
	}

	public void setRunTime(float runTime) 
	{
		m_runTime = runTime;	
	}
	public float getRunTime()
	{
		return m_runTime;
	}

	public void setStartDate(Timestamp startDate) 
	{
		m_startDate = startDate;	
	}
	public Timestamp getStartDate()
	{
		return m_startDate;
	}

	public void setEndDate(Timestamp endDate) 
	{
		m_endDate = endDate;	
	}
	/**
	 * Returns the same Timestamp object that setEndDate stored, or null if it was never set.
	 */
	public Timestamp getEndDate()
	{
		return m_endDate;
	}
    
	public void setRegion(String region) 
	{
		m_region = region;	
	}
	public String getRegion()
	{
		return m_region;
	}            
    public void setOutputID(String outputID) 
    {
        m_outputID = outputID;    
    }
    public String getOutputID()
    {
        return m_outputID;
    }            
    public void setErrorID(String errorID) 
    {
        m_errorID = errorID;    
    }
    public String getErrorID()
    {
        return m_errorID;
    }            
	/**
	 * Setters have no ordering rule between them, and the step id can be set at any point.
	 */
	public void setStepId(int stepId) 
	{
		m_stepId = stepId;	
	}
	public int getStepId()
	{
		return m_stepId;
	}
    
}
