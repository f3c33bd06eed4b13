/*
 * Holds what is needed to build or edit a multi-task job: task names, the user job type, task
 * nodes keyed by task name, parameter beans keyed by task name, task metadata, flags and the
 * source job. The built MultiTaskJob, source job id and source corrective action are filled in
 * later through setters. getParametersContext(taskName, sourceJobId) prefers the context of a
 * stored parameter bean and otherwise builds one from metadata for the task's job type and target
 * type.
 */
package oracle.sysman.eml.jobs.create;

import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.jobtype.CustomJobTask;
import oracle.sysman.emSDK.jobtype.TaskNode;
import oracle.sysman.emSDK.jobtype.UserJobType;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;

import org.apache.log4j.Category;

public class MTJobMetaInfo
{
	/* Log */
	private static final Category	m_log					= Category
																	.getInstance(MTJobMetaInfo.class);

	private List					m_taskNames;
	private UserJobType				m_ujt;
	private Map						m_tasksMap;
	private Map						m_parameterBeans;
	private Map						m_metadata;
	private FlagsBean				m_flagsBean;
	private MultiTaskJob			m_sourceMultiTaskJob;
	private String					m_sourceJobId;

	/**
	 * Stays null until setMultiTaskJob is called; the constructor never sets it.
	 */
	private MultiTaskJob			m_multiTaskJob;

	private CorrectiveAction		m_sourceModelCA;

	public MTJobMetaInfo(List taskNames, UserJobType ujt, Map taskMap,
			Map parameterBeans, Map metadata, FlagsBean flagsBean,
			MultiTaskJob sourceMultiTaskJob)
	{
		m_taskNames = taskNames;
		m_ujt = ujt;
		m_tasksMap = taskMap;
		m_parameterBeans = parameterBeans;
		m_metadata = metadata;
		m_flagsBean = flagsBean;
		m_sourceMultiTaskJob = sourceMultiTaskJob;
	}

	public List getTaskNames()
	{
		return m_taskNames;
	}

	public UserJobType getUserJobType()
	{
		return m_ujt;
	}

	public Map getTasksMap()
	{
		return m_tasksMap;
	}

	public ParametersContext getParametersContext(String taskName)
	{
		ParametersContext ctx = null;
		ParametersBean tmpParamBean = (ParametersBean) m_parameterBeans
				.get(taskName);
		// Returns null when no ParametersBean is stored under taskName, which makes the
		// two-argument overload build a new context.
		if (tmpParamBean != null) {
			ctx = tmpParamBean.getParametersContext();
		}
		return ctx;
	}

	public FlagsBean getFlagsBean()
	{
		return m_flagsBean;
	}

	public MultiTaskJob getSourceMultiTaskJob()
	{
		return m_sourceMultiTaskJob;
	}

	public void setMultiTaskJob(MultiTaskJob multiTaskJob)
	{
		m_multiTaskJob = multiTaskJob;
	}

	public String getSourceJobId()
	{
		return m_sourceJobId;
	}

	public void setSourceJobId(String sourceJobId)
	{
		m_sourceJobId = sourceJobId;
	}

	public MultiTaskJob getMultiTaskJob()
	{
		return m_multiTaskJob;
	}

	public Map getParametersBeansMap()
	{
		return m_parameterBeans;
	}

	public ParametersContext getParametersContext(String taskName,
			final String sourceJobId)
	{
		ParametersContext context = getParametersContext(taskName);
		if (context == null) {
			TaskNode node = (TaskNode) this.m_tasksMap.get(taskName);
			CustomJobTask customJobTask = null;
			// A name missing from the tasks map but equal to the abort task's name resolves to
			// that abort task; any other name uses the node's task, so it must be in the map.
			if (node == null && getUserJobType().getAbortTask() != null
					&& getUserJobType().getAbortTask().getName().equals(taskName)) {
				customJobTask = (CustomJobTask)getUserJobType().getAbortTask();
			}
			else {
				customJobTask = (CustomJobTask) node.getTask();
			}

			// Tasks sharing both job type and target type share one TaskMetadata entry under this
			// key.
			String taskMetadataKey = JobUtil.getTaskMetadataKey(
					customJobTask.getJobType(), customJobTask.getTargetType());
			TaskMetadata metadata = (TaskMetadata) this.m_metadata
					.get(taskMetadataKey);

			context = new ParametersContext();

			// Without metadata the new context gets no parameters metadata or job type, but is
			// still marked as a task and tied to sourceJobId.
			if (metadata != null) {
				context.setParametersMetadata(metadata.getParametersMetadata());
				context.setJobType(customJobTask.getJobType());
			}
			context.setIsTask(true);
			context.setSourceJobId(sourceJobId);
		}
		// Runs on both paths, so a context taken from a bean is also stamped with taskName.
		context.setTaskName(taskName);
		return context;
	}
	
	public CorrectiveAction getSourceModelCA() {
		return m_sourceModelCA;
	}
	
	public void setSourceModelCA(CorrectiveAction modelCA) {
		m_sourceModelCA = modelCA;
	}
}
