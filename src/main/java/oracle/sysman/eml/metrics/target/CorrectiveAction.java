/*
 * Describes a corrective action job, built either from a plain job's name, description, type,
 * owner, parameters and overridden credentials, or from a MultiTaskJob whose name it copies. Both
 * constructors hand the job id to the optional large-parameter bean. Only the first constructor
 * creates the parameter and credential lists, as growable ArrayLists that addParameter and
 * addOverriddenCred extend and that the getters copy out as arrays. clone deep-copies either the
 * multi-task job or, when there is none, each parameter and credential.
 */
package oracle.sysman.eml.metrics.target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.job.dtd.Parameter;

public class CorrectiveAction implements Cloneable
{
  String m_jobid = null;
  String m_name = null;
  MultiTaskJob m_multiTaskJob = null;
	String m_description = null;
	String m_jobType = null;
	String m_owner = null;
	List m_parameters = null;
	List m_overriddenCreds = null;
	/**
	 * Zero until setCaReferenceCount is called; nothing else in this class changes it.
	 */
	int m_caReferenceCount;
	private CALargeParamIntgBean m_cALargeParamIntgBean;

	public CorrectiveAction(String name, String description, String type,
		String owner, Parameter[] parameters, JobCredRecord[] overriddenCreds,
		String jobid, CALargeParamIntgBean aCalrgParamIntgBean)
	{
		m_name = name;
		m_description = description;
		m_jobType = type;
		m_owner = owner;
		m_jobid = jobid;
        m_cALargeParamIntgBean = aCalrgParamIntgBean;
        // The bean receives the id only here, so a later setJobID updates this object's field
        // alone, not the bean.
        if(m_cALargeParamIntgBean!=null)
            m_cALargeParamIntgBean.setJobId(m_jobid);

		// A null or empty array becomes a growable ArrayList. A non-empty array is copied into
		// a growable ArrayList, so addParameter can add to it.
		if (parameters == null || parameters.length == 0)
		{
			m_parameters = new ArrayList();
		}
		else
			m_parameters = new ArrayList(Arrays.asList(parameters));

		if (overriddenCreds == null || overriddenCreds.length == 0)
		{
			m_overriddenCreds = new ArrayList();
		}
		else
			m_overriddenCreds = new ArrayList(Arrays.asList(overriddenCreds));
	}

	public CorrectiveAction(MultiTaskJob multiTaskJob, String jobid, CALargeParamIntgBean aCalrgParamIntgBean)
	{
		m_multiTaskJob = multiTaskJob;
		m_name = multiTaskJob.getName();
		m_jobid = jobid;
        m_cALargeParamIntgBean = aCalrgParamIntgBean;
        if(m_cALargeParamIntgBean!=null)
            m_cALargeParamIntgBean.setJobId(m_jobid);
	}

	public void addParameter(Parameter parameter)
	{
		m_parameters.add(parameter);
	}

	public void addOverriddenCred(JobCredRecord cred)
	{
		m_overriddenCreds.add(cred);
	}

	public String getName()
	{
		return (m_name);
	}

	public String getDescription()
	{
		return (m_description);
	}

	public String getJobType()
	{
		return (m_jobType);
	}

	public String getOwner()
	{
		return (m_owner);
	}

	public String getJobID()
	{
		return (m_jobid);
	}

	public void setJobID(String jobid)
	{
		m_jobid = jobid;
	}

	public int getCaReferenceCount()
	{
		return m_caReferenceCount;
	}

	public void setCaReferenceCount(int caReferenceCount)
	{
		m_caReferenceCount = caReferenceCount;
	}

	public MultiTaskJob getMultiTaskJob()
	{
		return (m_multiTaskJob);
	}

	public Parameter[] getParameters()
	{
		// A new array is built on each call, so changing the returned array does not alter the
		// stored list.
		return (Parameter[]) (m_parameters.toArray(new Parameter[m_parameters.size()]));
	}

	public JobCredRecord[] getOverriddenCreds()
	{
		return (JobCredRecord[]) m_overriddenCreds.toArray(new JobCredRecord[m_overriddenCreds.size()]);
	}

	public void stripOverrideCredentials()
	{
		// A null list stays null and an empty one is kept; otherwise a new empty list replaces it,
		// and a wrapped multi-task job then strips its own credentials too.
		if (m_overriddenCreds != null && m_overriddenCreds.size() > 0)
		{
			m_overriddenCreds = new ArrayList();
		}

		if (m_multiTaskJob != null)
		{
			m_multiTaskJob.stripOverrideCredentials();
		}
	}

    public Object clone()
    {
        CorrectiveAction correctiveAction = null;
        try
        {
            // The class implements Cloneable, so Object.clone copies every field shallowly,
            // including the strings and the large-parameter bean, which stay shared with the
            // original.
            correctiveAction = (CorrectiveAction)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        if (m_multiTaskJob != null)
        {
           // In this branch the parameter and credential list fields keep the references that
           // super.clone copied.
           correctiveAction.m_multiTaskJob = (MultiTaskJob)m_multiTaskJob.clone();
        }
        else
        {
            Parameter param = null;
            int numParameters = m_parameters.size();
            correctiveAction.m_parameters = new ArrayList(numParameters);
            // Each parameter and then each credential is cloned, so edits made through the copy do
            // not reach this object's entries.
            for (int i=0; i<numParameters; i++)
            {
                param = (Parameter)m_parameters.get(i);
                correctiveAction.m_parameters.add(param.clone());
            }

            int numOverriddenCreds = m_overriddenCreds.size();
            correctiveAction.m_overriddenCreds = new ArrayList(numOverriddenCreds);
            for (int i=0; i<numOverriddenCreds; i++)
            {
                correctiveAction.m_overriddenCreds.add(((JobCredRecord)m_overriddenCreds.get(i)).clone());
            }
        }
        return correctiveAction;
    }
    
    public CALargeParamIntgBean getCALargeParamIntgBean()
    {
        return m_cALargeParamIntgBean;
    }
	
}
