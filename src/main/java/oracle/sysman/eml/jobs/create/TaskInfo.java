/*
 * Holds the state of one job task as plain mutable properties that callers set and read back.
 * There is no validation, copying or derived value. Each setter stores the given reference
 * directly, so a list, map or bean changed after it is set is the same object a later getter
 * returns. Properties never set keep Java defaults: null for references and false for both boolean
 * flags. Other classes read it through their task beans; for example, TaskViewBean.setHeader uses
 * the abort flag to pick header texts.
 */
package oracle.sysman.eml.jobs.create;

import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.jobtype.TaskNode;

public class TaskInfo
{
	private String	  m_jobType;
	private String	  m_jobOwner;
	private TaskNode     m_taskNode;
	/**
	 * Defaults to false until setIsSingleTarget is called; nothing here ties it to the target type
	 * or the task list.
	 */
	private boolean	  m_isSingleTarget;
	private String	  m_targetType;
	/**
	 * When true, TaskViewBean.setHeader picks the abort variants of the create, edit and view
	 * header keys. The final fallback header ignores it.
	 */
	private boolean	  m_isAbortTask;
	/**
	 * Raw List with no element type enforced. The same object is handed back by getDependsOnTasks,
	 * so edits through either side are shared.
	 */
	private List        m_dependsOnTasks;
	private String m_parentTaskName;
	private String	  m_taskName;
	private List        m_tasks;
	private String	  m_returnURL;
	/**
	 * Raw List like the others. Its element type is whatever the caller put in; nothing here
	 * checks it.
	 */
	private List        m_errors;
	private FlagsBean   m_flagsBean;
	/**
	 * Raw Map whose key and value types are not checked here.
	 */
	private Map m_taskMetadataMap;
	private ParametersBean m_parametersBean;
	/**
	 * Set independently of m_sourceMultiTaskJob; nothing in this class keeps the id and the job
	 * object consistent with each other.
	 */
	private String m_sourceJobId;
	private MultiTaskJob m_sourceMultiTaskJob;

	public TaskInfo()
	{
	}

	public void setJobType(String jobType)
	{
		m_jobType = jobType;
	}

	public String getJobType()
	{
		return m_jobType;
	}

	public void setJobOwner(String jobOwner)
	{
		m_jobOwner = jobOwner;
	}

	public String getJobOwner()
	{
		return m_jobOwner;
	}

	public void setTaskNode(TaskNode taskNode)
	{
		m_taskNode = taskNode;
	}

	public TaskNode getTaskNode()
	{
		return m_taskNode;
	}

	public void setIsSingleTarget(boolean isSingleTarget)
	{
		m_isSingleTarget = isSingleTarget;
	}

	public boolean isSingleTarget()
	{
		return m_isSingleTarget;
	}

	public void setTargetType(String targetType)
	{
		m_targetType = targetType;
	}

	public String getTargetType()
	{
		return m_targetType;
	}

	public void setIsAbortTask(boolean isAbortTask)
	{
		m_isAbortTask = isAbortTask;
	}

	public boolean isAbortTask()
	{
		return m_isAbortTask;
	}

	public void setDependsOnTasks(List dependsOnTasks)
	{
		m_dependsOnTasks = dependsOnTasks;
	}

	public List getDependsOnTasks()
	{
		return m_dependsOnTasks;
	}

	public void setTasks(List tasks)
	{
		m_tasks = tasks;
	}

	public List getTasks()
	{
		return m_tasks;
	}

	public void setReturnURL(String returnURL)
	{
		m_returnURL = returnURL;
	}

	public String getReturnURL()
	{
		return m_returnURL;
	}

	public void setParentTaskName(String parentTaskName)
	{
		m_parentTaskName = parentTaskName;
	}

	public String getParentTaskName()
	{
		return m_parentTaskName;
	}

	public void setTaskName(String taskName)
	{
		m_taskName = taskName;
	}

	public String getTaskName()
	{
		return m_taskName;
	}

	public void setErrors(List errors)
	{
		m_errors = errors;
	}

	public List getErrors()
	{
		return m_errors;
	}

	public void setFlagsBean(FlagsBean flagsBean)
	{
		m_flagsBean = flagsBean;
	}

	public FlagsBean getFlagsBean()
	{
		return m_flagsBean;
	}

	public void setTaskMetadataMap(Map taskMetadataMap)
	{
		m_taskMetadataMap = taskMetadataMap;
	}

	public Map getTaskMetadataMap()
	{
		return m_taskMetadataMap;
	}

	public void setParametersBean(ParametersBean parametersBean)
	{
		m_parametersBean = parametersBean;
	}

	public ParametersBean getParametersBean()
	{
		return m_parametersBean;
	}

	public void setSourceJobId(String jobId)
	{
		m_sourceJobId = jobId;
	}

	public String getSourceJobId()
	{
		return m_sourceJobId;
	}

	public void setSourceMultiTaskJob(MultiTaskJob multiTaskJob)
	{
		m_sourceMultiTaskJob = multiTaskJob;
	}

	public MultiTaskJob getSourceMultiTaskJob()
	{
		return m_sourceMultiTaskJob;
	}
}
