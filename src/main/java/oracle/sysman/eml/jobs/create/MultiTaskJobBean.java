/*
 * Backs the pages that create, edit, view and save multi-task jobs, including library jobs and
 * corrective actions. The constructor builds the general, tasks, schedule, access and notification
 * sub-beans around one shared FlagsBean, which carries the action, context type, user type and
 * change bits. The caller sets the source (job id, execution id or corrective-action model), the
 * initial target, the locale and the privilege string, then calls initialize. initialize loads any
 * source job and runs MGMT_JOB_UI.get_multitask_job_info to fill the sub-beans. A save method
 * (submitJob, saveToLibrary, editJob, saveToCALibrary, editFromFixCA or saveToMonitoringSettings)
 * then validates the page state, builds a MultiTaskJob and hands it to JobManager or to a cache
 * map. The methods that write to the database commit on success and roll back otherwise; every
 * public operation reports problems as a returned list instead of throwing.
 */
package oracle.sysman.eml.jobs.create;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.jobtype.CustomJobTask;
import oracle.sysman.emSDK.jobtype.Task;
import oracle.sysman.emSDK.jobtype.TaskNode;
import oracle.sysman.emSDK.jobtype.UserJobType;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.target.CALargeParamIntgBean;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Backing bean for creating, editing, viewing Multi-task jobs.
 */
public class MultiTaskJobBean
{
	/**
	 * Every debug call is guarded by isDebugEnabled, so message strings are only concatenated when
	 * debug logging is on.
	 */
	private static final Category s_log =
		Category.getInstance(MultiTaskJobBean.class);

	/**
	 * The signed-in user given to the constructor; it is compared against the superuser list and
	 * is the owner of new jobs and of every corrective action saved here.
	 */
	private String m_username;
	/**
	 * Owner used when jobs are built: the current user for new and create-like actions, otherwise
	 * the source job's owner, as chosen in initialize.
	 */
	private String m_jobOwner;
	/**
	 * Owner of the loaded source job, or the current user when there is none; access rows for an
	 * existing job are built against it.
	 */
	private String m_sourceJobOwner = null;
	/**
	 * Name of the loaded source job, captured in initialize before the general bean's name may be
	 * cleared or replaced.
	 */
	private String m_sourceJobName = null;
	/**
	 * Job id returned by the last successful submitJob or by a newly created user corrective
	 * action in saveToCALibrary.
	 */
	private String m_jobID;
	/**
	 * Execution id returned by the last successful submitJob.
	 */
	private String m_execID;

	/**
	 * Initial target values are passed straight into parameters 5 to 7 of get_multitask_job_info;
	 * m_initialTarget and m_initialTargetType also become the only job target when an existing job
	 * is opened in msTargetCA context.
	 */
	private String m_initialTargetType;
	private String m_initialTarget;
	private String m_initialMbrTargetType;

	/**
	 * Id of the existing job being viewed, edited or copied. It can be set directly, looked up
	 * from m_sourceExecID, taken from the model corrective action, or replaced by a newly saved
	 * library or CA job id.
	 */
	private String m_sourceJobID;
	/**
	 * When set, initialize resolves it to a job id that overwrites m_sourceJobID, even with null
	 * when no row matches.
	 */
	private String m_sourceExecID;

	/**
	 * Corrective-action model whose job replaces any job loaded from the repository in initialize;
	 * set only through setModelCA.
	 */
	private CorrectiveAction m_modelCA;
	/**
	 * Only the exact string "true" grants a non-owner full rights on a model corrective action.
	 */
	private String m_msPriv;

	/**
	 * Used for resource bundles and SQL error messages; validation calls ResourceBundle.getBundle
	 * with it, so it must be set before any validating method runs.
	 */
	private Locale m_locale;

	private GeneralBean			m_generalBean;
	private MultiTaskBean		m_multiTaskBean;
	private ScheduleSegmentBean m_scheduleSegmentBean;
	private AccessPageBean		m_accessBean;
	private JobCreateNotifBean	m_jobCreateNotifBean;

	/**
	 * Shared by reference with the general, tasks and access beans, so flag changes made here are
	 * seen by all of them.
	 */
	private FlagsBean			m_flagsBean;

	/**
	 * Task metadata keyed by JobUtil.getTaskMetadataKey(jobType, targetType); initialize replaces
	 * it with a new map for source jobs and pushes it to the tasks bean, and validation reads it
	 * per task.
	 */
	private Map					m_metadata;

	/**
	 * Time zones offered on the schedule page, rebuilt by initialize and changeTargetsMode and
	 * copied into the schedule bean only when non-empty.
	 */
	private List				m_tzList;

	/**
	 * Job most recently built by a save method; getMTJobMetaInfo hands it to the parameter
	 * callbacks, so it must be assigned before those callbacks run.
	 */
	private MultiTaskJob		m_multiTaskJob;

	/**
	 * The flags bean is created first because the general, tasks and access beans all take it at
	 * construction; the metadata map is likewise created before the tasks bean that receives it.
	 */
	public MultiTaskJobBean(String username)
	{
		m_username = username;

		m_flagsBean = new FlagsBean();

		m_generalBean = new GeneralBean(m_flagsBean);
		m_metadata = new HashMap();
		m_multiTaskBean = new MultiTaskBean(m_flagsBean, m_metadata);
		m_scheduleSegmentBean = new ScheduleSegmentBean();
		m_accessBean = new AccessPageBean(m_flagsBean, m_username);
		m_jobCreateNotifBean = new JobCreateNotifBean();

	}

	/**
	 * Resolves m_sourceExecID to its job id through MGMT_JOB_EXEC_SUMMARY, converting the hex
	 * string with HEXTORAW; returns null when no execution row matches, and closes the statement
	 * and result set even when the query fails.
	 */
	private String getJobId(Connection conn)
		throws SQLException
	{
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.getJobId: enter");

		PreparedStatement stmt = null;
		ResultSet result = null;
		String jobId = null;

		try
		{
			if(s_log.isDebugEnabled())
				s_log.debug("getting job id for exec id: " + m_sourceExecID);

			stmt = conn.prepareStatement(
				"SELECT job_id FROM MGMT_JOB_EXEC_SUMMARY WHERE execution_id= "+
				"HEXTORAW( ? )");
			stmt.setString(1, m_sourceExecID);
			result = stmt.executeQuery();
			if(result.next())
				jobId = result.getString(1);

			if(s_log.isDebugEnabled())
				s_log.debug("job id: " + jobId);
		}
		finally
		{
			JDBCUtil.close(stmt, result);
		}

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.getJobId: exit");

		return jobId;
	}

	/**
	 * Loads the page state and returns null on success or a list of messages; SQL errors are
	 * localized, other exceptions become their toString, and an unknown action returns early with
	 * a single message. The finally block closes every cursor and the statement on all paths.
	 */
	public List initialize(Connection conn)
	{
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.initialize: enter");

		List errors = null;
		OracleCallableStatement stmt = null;
		MultiTaskJob mtJob = null;
		UserJobType ujt = null;
		ResultSet initialTargetRs = null;
		ResultSet accessRs = null;
		ResultSet targetsRs = null;
		boolean isSuperUser = false;
		TaskMetadata[] taskMetadataArr = null;
		Target[] targets = null;

		// The action string drives the owner choice, the procedure's mode code, the job name
		// handling and the context type below.
		String action = m_flagsBean.getAction();

		try
		{
			// Resets the tasks bean to defaults before any source job is applied, so state from an
			// earlier load does not leak in.
			m_multiTaskBean.initalizeDefault(m_username);

			// An execution id takes precedence: its lookup overwrites any job id set earlier, and
			// a missing row leaves the page treated as a new job.
			if(m_sourceExecID != null)
				 m_sourceJobID = getJobId(conn);

			// Loads the repository copy of the source job; a model corrective action checked next
			// replaces this job and its id.
			if(m_sourceJobID != null)
			{
				m_multiTaskBean.setSourceJobId(m_sourceJobID);

				JobManager jobManager = JobManager.instance();
				mtJob = jobManager.getMultiTaskJob(conn, m_sourceJobID);
				m_multiTaskBean.setSourceMultiTaskJob(mtJob);
			}

			if(m_modelCA != null)
			{
				mtJob = m_modelCA.getMultiTaskJob();
				m_multiTaskBean.setSourceMultiTaskJob(mtJob);
				m_multiTaskBean.setSourceJobId(m_modelCA.getJobID());
			}
			// Everything in this block requires a source job from either the repository or the
			// model; with none, the current user owns the job and the source owner alike.
			if(mtJob != null)
			{
				ujt = mtJob.getJobType();
				m_multiTaskBean.setUserJobType(ujt);
				m_multiTaskBean.setSelectedTargetType(mtJob.getJobType().getTargetType());
				// Runs after setUserJobType and setSelectedTargetType because it reads the tasks,
				// abort task and target mode from the tasks bean; the result is sent to the
				// procedure as parameter 20.
				taskMetadataArr = getUnInitializedMetadataArray();
				targets = mtJob.getJobTargets();
				m_sourceJobOwner = mtJob.getOwner();

				// Copy-like actions produce a new job owned by the current user; view and edit
				// keep the source job's owner.
				if(!JobUtil.isCreateLikeAction(action))
					m_jobOwner = m_sourceJobOwner;
				else
					m_jobOwner = getUsername();

				// When an existing job is opened as a target corrective action, its targets are
				// replaced by the single initial target, and the targets array sent to the
				// procedure is refreshed to match.
				if((m_sourceJobID != null)	&&
				   ("msTargetCA".equals(m_flagsBean.getCtxType())))
				{
					ArrayList targetList = new ArrayList(1);
					targetList.add(new Target(m_initialTarget, m_initialTargetType));
					mtJob.setJobTargets(targetList);
					targets = mtJob.getJobTargets();
				}

				// Gives the top task node a task keyed "TOP_TASK_NODE_KEY"; the metadata,
				// validation and credential loops all skip that name.
				ujt.getTopTaskNode().setTask(new Task("TOP_TASK_NODE_KEY", null));

				m_generalBean.setName(mtJob.getName());
				m_generalBean.setDescription(mtJob.getDescription());
				m_generalBean.setTargets(mtJob.getJobTargets());
				m_generalBean.setSelectedTargetType(mtJob.getJobType().getTargetType());
				m_generalBean.setIsSingleTarget(mtJob.isSingleTarget());
			}
			else
			{
				m_jobOwner = m_username;
				m_sourceJobOwner = m_username;
			}

			 //
			 // Begin - Pulling in the data which will populate the page
			 //
			stmt = (OracleCallableStatement)conn.prepareCall(
			"BEGIN MGMT_JOB_UI.get_multitask_job_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); END;");

			// The procedure takes inputs 1 to 7, returns 8 to 25, and uses 20 for both; a single
			// space is passed when there is no source job id.
			if(m_sourceJobID != null)
				stmt.setString(1, m_sourceJobID);
			else
				stmt.setString(1, " ");

			// Maps the action to a mode code: createNew 1, editJob 2, any create-like action 3,
			// viewJob 4. editJob is tested before the create-like check, so the order of these
			// branches decides the code.
			if("createNew".equals(action))
				stmt.setInt(2, 1);
			else if(("editJob".equals(action)))
 				stmt.setInt(2, 2);
			else if(JobUtil.isCreateLikeAction(action))
 				stmt.setInt(2, 3);
			else if(("viewJob".equals(action)))
 				stmt.setInt(2, 4);
			else
			{
				// Returning here skips execute, but the finally block still closes the prepared
				// statement.
				if(errors == null)
					errors = new ArrayList();
				errors.add(new String("Invalid action:" + action));
				return errors;
			}

			// mtJob is non-null here because setting m_modelCA always loads its job above; for
			// other sources the target type is passed as null.
			if(m_modelCA != null)
				stmt.setString(3, mtJob.getJobType().getTargetType());
			else
				stmt.setString(3, null);
 			// Targets are those of the source job, or null when no job was loaded.
 			JDBCUtil.setArray(conn, stmt, 4, "MGMT_JOB_TARGET_LIST",
 								JobEngine.getTargetsList(conn, targets));
			stmt.setString(5, m_initialTargetType);
			stmt.setString(6, m_initialTarget);
			stmt.setString(7, m_initialMbrTargetType);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			// Parameters 9 to 14 come back as string arrays: job target types, cluster types,
			// group types, all job types, job types for the default target type, and superuser
			// names.
			stmt.registerOutParameter(9, java.sql.Types.ARRAY, "SMP_EMD_STRING_ARRAY");
			stmt.registerOutParameter(10,java.sql.Types.ARRAY, "SMP_EMD_STRING_ARRAY");
			stmt.registerOutParameter(11,java.sql.Types.ARRAY, "SMP_EMD_STRING_ARRAY");
			stmt.registerOutParameter(12,java.sql.Types.ARRAY, "SMP_EMD_STRING_ARRAY");
			stmt.registerOutParameter(13,java.sql.Types.ARRAY, "SMP_EMD_STRING_ARRAY");
			stmt.registerOutParameter(14,java.sql.Types.ARRAY, "SMP_EMD_STRING_ARRAY");
			stmt.registerOutParameter(15,oracle.jdbc.OracleTypes.CURSOR);
			stmt.registerOutParameter(16,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18,oracle.jdbc.OracleTypes.CURSOR);
			stmt.registerOutParameter(19,oracle.jdbc.OracleTypes.CURSOR);

			// Parameter 20 is bound with the partly built metadata array and also registered as
			// output, so the procedure returns the same list filled in.
			TaskMetadata.bindArray(conn, stmt, 20, taskMetadataArr);
			stmt.registerOutParameter(20, java.sql.Types.ARRAY, "MGMT_PARAM_CRED_TGT_MET_ARR");

			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.STRUCT,
									"MGMT_JOB_NOTIF_EMAIL_SCH_INFO");
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(24, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);

			if(s_log.isDebugEnabled())
			{
				s_log.debug("Calling MGMT_JOB_UI.get_multitask_job_info");
				s_log.debug("Job id: "+ m_sourceJobID);
				s_log.debug("Action: "+ action);
			}

			stmt.execute();

			if(s_log.isDebugEnabled())
				s_log.debug("MGMT_JOB_UI.get_multitask_job_info executed without exception");

			// Extract
            String defaultTargetType = stmt.getString(8);
            // Each array is read by position, so this order must match the procedure's out
            // parameters.
            String[] jobTargetTypes = JobUtil.extractStringArray(stmt, 9);
            String[] clusterTypes = JobUtil.extractStringArray(stmt, 10);
            String[] groupTypes = JobUtil.extractStringArray(stmt, 11);
            String[] allJobTypes = JobUtil.extractStringArray(stmt, 12);
            String[] jobTypesForSelectedTargetType = JobUtil.extractStringArray(stmt, 13);
            String[] superUsers = JobUtil.extractStringArray(stmt, 14);

            // SYS and SYSTEM are always superusers; anyone else must match an entry of the
            // returned list exactly, case included.
            if ("SYS".equals(m_username) || "SYSTEM".equals(m_username))
            {
                isSuperUser = true;
            }
            else if (superUsers != null)
            {
                for (int i=0; i< superUsers.length; i++)
                {
                    if (superUsers[i].equals(m_username))
                    {
                        isSuperUser = true;
                        break;
                    }

                }
            }

            // Cursor 18 is read only when a default target type comes back, but it is closed in
            // finally either way.
            initialTargetRs = stmt.getCursor(18);

 			// Job name rules for an existing source: submitLibraryJob takes the name from out
 			// parameter 21, copyToLibrary and createLike clear it so a new name must be entered,
 			// and every other action keeps the source name.
 			if((m_sourceJobID != null))
            {
				m_sourceJobName = mtJob.getName();

				if(("submitLibraryJob".equals(action)))
					m_generalBean.setName(stmt.getString(21));
				else if(("copyToLibrary".equals(action)) ||
						("createLike".equals(action)))
					m_generalBean.setName("");
				else
                	m_generalBean.setName(m_sourceJobName);
            }
			m_generalBean.setType("multitask");

			m_generalBean.setCanSubmitToGroup(true);
			m_multiTaskBean.setJobOwner(m_jobOwner);
			m_multiTaskBean.setAllJobTypes(allJobTypes);

			// A default target type puts the page in typed mode with target lists from cursor 18;
			// without one, target type, targets and single-target mode are cleared in both the
			// general and tasks beans.
			if (defaultTargetType != null)
			{
				m_generalBean.setTargetTypes(jobTargetTypes);
				m_generalBean.setSelectedTargetType(defaultTargetType);
				m_generalBean.setClusterTargetTypes(clusterTypes);
				m_generalBean.setGroupTargetTypes(groupTypes);
				m_generalBean.setHasDefaultTargetType((defaultTargetType != null));
				// Replaces the targets set earlier from the job object with the rows of cursor 18,
				// but only when that cursor has at least one row.
				initializeTargets(initialTargetRs);
				m_multiTaskBean.setSelectedTargetType(defaultTargetType);
				m_multiTaskBean.setJobTypesForSelectedTargetType(jobTypesForSelectedTargetType);
			}
			else
			{
				m_generalBean.setIsSingleTarget(false);
				m_generalBean.setTargets(null);
				m_generalBean.setExistingTargetList(null);
				m_generalBean.setHasDefaultTargetType(false);
				m_generalBean.setSelectedTargetType(null);
				m_multiTaskBean.setSelectedTargetType(null);
				m_multiTaskBean.setIsSingleTarget(false);
				m_multiTaskBean.setJobTypesForSelectedTargetType(null);
			}

			// Defaults for a new job; for existing jobs and model corrective actions the user type
			// is recomputed below.
			m_flagsBean.setUserType("owner");
			m_flagsBean.setCanEdit(true);

			m_tzList = new ArrayList();

			// The metadata filled by the procedure replaces the map only when a source job or
			// model exists; otherwise the map from construction remains. Entries are keyed by job
			// type and target type, so duplicate pairs keep the last one returned.
			if((m_sourceJobID != null) || (m_modelCA != null))
			{
				taskMetadataArr = TaskMetadata.fromARRAY(stmt.getARRAY(20));
				m_metadata = new HashMap();
				if(taskMetadataArr != null)
				{
					for(int i = 0; i < taskMetadataArr.length; i++)
					{
						String key = JobUtil.getTaskMetadataKey(taskMetadataArr[i].getJobType(),
																taskMetadataArr[i].getTargetType());
						m_metadata.put(key, taskMetadataArr[i]);
					}
				}
				m_multiTaskBean.setMetadata(m_metadata);
			}

			// The notification bean is rebuilt from the struct in parameter 22 on every
			// initialize, discarding the one made in the constructor.
			m_jobCreateNotifBean = JobCreateNotifBean.fromStruct(stmt.getSTRUCT(22),
																 getUsername(),
																 getJobOwner());

			// A new job starts with access rows for the superusers only.
			if(m_sourceJobID == null)
			{
				Map accessRows =
					AccessPageBean.getSuperAdministrators(superUsers, m_username);
				m_accessBean.setAccessRows(accessRows);
			}

			// Single target jobs and new jobs offer the target time zone
			if(m_multiTaskBean.getIsSingleTarget() ||
			   ("createNew".equals(action)))
				m_tzList.add(new TimeZoneInfo(2, 1));

			// Existing job as source
			if((m_sourceJobID != null))
			{
				// Access rows, the editable flag and the job targets come from parameters 15, 16
				// and 19, which the procedure only fills meaningfully for an existing job.
				accessRs = stmt.getCursor(15);
				boolean editableByCurrentUser  = stmt.getBoolean(16);
				targetsRs = stmt.getCursor(19);

 				// Targets from cursor 19 override those from cursor 18 when it has rows.
 				initializeTargets(targetsRs);

 				// Process for access
				String userType = "ADMIN";
				if(isSuperUser)
					userType = "SUPER";

				boolean isCreateLike = JobUtil.isCreateLikeAction(action);
				Map accessList =
				  AccessPageBean.getAccessList(accessRs, m_sourceJobOwner, 
											   m_username, userType, isCreateLike);
				m_accessBean.setAccessRows(accessList);

				// User type for an existing job: the owner gets "owner"; otherwise editable plus
				// superuser gives "superfull", editable alone "full", superuser alone "superuser",
				// and anyone else "view".
				if(mtJob.getOwner() != null && mtJob.getOwner().equals(m_username))
				{
					m_flagsBean.setUserType("owner");
				}
				else
				{
					if(editableByCurrentUser && isSuperUser)
						m_flagsBean.setUserType("superfull");
					else if(editableByCurrentUser)
						m_flagsBean.setUserType("full");
					else if(isSuperUser)
						m_flagsBean.setUserType("superuser");
					else
						m_flagsBean.setUserType("view");
				}

				// For create like, the expired and reassigned flags are reset
				if(!JobUtil.isCreateLikeAction(action))
				{
					// Expired comes from parameter 17 and reassigned means job status 3 in
					// parameter 23; create-like actions clear both because the copy is a new job.
					m_flagsBean.setExpired(stmt.getBoolean(17));
					int jobStatus = stmt.getInt(23);
					m_flagsBean.setReassigned(3 == jobStatus);

					// When a reassigned job's tasks page would be in mode 2, change bit 4 is
					// recorded on the flags; doEdit tests that same bit.
					if(m_flagsBean.isReassigned())
					{
						DisplayFlags displayFlags = DisplayFlags.getDisplayFlags(m_flagsBean);
						if(2 == displayFlags.getTasksPageMode())
							m_flagsBean.change(4);
					}
				}
				else
				{
					m_flagsBean.setExpired(false);
					m_flagsBean.setReassigned(false);
				}

				// A stored schedule is converted into the schedule bean, and its time zone is
				// adjusted to the target mode.
				Schedule schedule = mtJob.getSchedule();
				if(schedule != null)
				{
					m_scheduleSegmentBean = JobUIUtil.getScheduleSegmentBean(schedule);
					TimeZoneInfo selectedTz =
							m_scheduleSegmentBean.getSelectedTimezone();
					if(selectedTz != null)
					{
						// A stored zone of type 1 is replaced: by TimeZoneInfo(2, 1) for a
						// single-target job, otherwise by the default zone. Any other stored zone
						// is added to the offered list so it stays selectable.
						if(selectedTz.getTimezoneType() == 1)
						{
							if(m_multiTaskBean.getIsSingleTarget())
							{
								m_scheduleSegmentBean.setSelectedTimezone(new TimeZoneInfo(2, 1));
							}
							else
							{
								m_scheduleSegmentBean.setSelectedTimezone(new TimeZoneInfo(NLSUtil.getDefaultTimeZone()));
							}
						}
						else
							m_tzList.add(selectedTz);
					}

					// The schedule segment is read-only only when the schedule page mode is 1.
					int schDispMode = DisplayFlags.getDisplayFlags(m_flagsBean).getSchedulePageMode();
					if(schDispMode == 1)
					{
						m_scheduleSegmentBean.setReadOnlyMode(true);
					}
					else
					{
						m_scheduleSegmentBean.setReadOnlyMode(false);
					}

				}

				// Local lookup of creds if we are pulling from the
				// library and not copied from a CA
				if(!m_flagsBean.isCredsCopied() ||
				m_flagsBean.dropCACredentials())
					m_multiTaskBean.resetAllTasksToPrefCreds();
			}

			// m_tzList was created above so it is never null here; an empty list leaves the
			// schedule bean's existing time zone list in place.
			if(m_tzList != null && (m_tzList.size() > 0))
			{
				TimeZoneInfo[] timezones = new TimeZoneInfo[m_tzList.size()];
				timezones = (TimeZoneInfo[])m_tzList.toArray(timezones);
				m_scheduleSegmentBean.setTimezoneList(timezones);
			}
 
            // Fill CA attributes retrieved from the CA model
			if(m_modelCA != null)
			{
				// determine permissions for CA
				if(mtJob.getOwner() != null && mtJob.getOwner().equals(m_username))
				{
					m_flagsBean.setUserType("owner");
				}
				else
				{
					// For a model corrective action this runs after the existing-job rules, so it
					// overrides the user type set there: owner, then msPriv "true" for full, then
					// superuser, otherwise view.
					if("true".equals(m_msPriv))
						m_flagsBean.setUserType("full");
					else if(isSuperUser)
						m_flagsBean.setUserType("superuser");
					else
						m_flagsBean.setUserType("view");
				}

				// Dropping corrective-action credentials resets every task to preferred
				// credentials, as for library jobs above.
				if(m_flagsBean.dropCACredentials())
					m_multiTaskBean.resetAllTasksToPrefCreds();
			}

			// Parameter 24 sets the context only for non-create actions outside the "TypeCA" type:
			// 1 means library, any other value active; create actions keep the context they came
			// with.
			int ctxType = stmt.getInt(24);
			if((!"createNew".equals(action)) &&
			   (!JobUtil.isCreateLikeAction(action)) &&
			   (!m_flagsBean.getType().equals("TypeCA")))
			{
				if(ctxType == 1)
					m_flagsBean.setCtxType("ctxLibrary");
				else
					m_flagsBean.setCtxType("ctxActive");
			}

			// Parameter 25 equal to 1 turns on the view-on-targets flag; any other value turns it
			// off.
			int viewOnTargets = stmt.getInt(25);
			m_flagsBean.setViewOnTargets(viewOnTargets == 1);

			// Template corrective actions always use preferred credentials, whatever the earlier
			// steps decided.
			if("msTemplateCA".equals(m_flagsBean.getCtxType()))
				m_multiTaskBean.resetAllTasksToPrefCreds();

		}
		catch(SQLException e)
		{
			// A database failure becomes a localized message; the page receives it instead of an
			// exception.
			s_log.error(e,e);
			String error = JobUtil.getSQLExceptionMessage(e, m_locale);
			if(errors == null)
				errors = new ArrayList();
			errors.add(error);
		}
		catch(Exception e)
		{
			s_log.error(e,e);
			if(errors == null)
				errors = new ArrayList();
			errors.add(e.toString());
		}
		finally
		{
			// Closing the cursors before the statement releases them in the order they were opened
			// from it.
			JDBCUtil.close(initialTargetRs);
			JDBCUtil.close(targetsRs);
			JDBCUtil.close(accessRs);
			JDBCUtil.close(stmt);
		}

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.initialize: exit");

		return errors;
	}

	/**
	 * Create a metadata entry for all jobtypes/targettypes
	 * that can be used in this multitask.  This is not populated with data from the back end
	 * and is intended as input for the get_multitask_job_info pl/sql
	 * @return Uninitialized meta data array
	 */
	private TaskMetadata[] getUnInitializedMetadataArray()
	{
		// Builds one empty TaskMetadata per distinct job type and target type pair across all
		// tasks plus the abort task, skipping the top node. For example, tasks A on host, A on
		// host and B on database give two entries.
		List  taskNames = m_multiTaskBean.getTaskNames();
		HashSet metadataKeys = new HashSet();
		List  taskMetadataList = new ArrayList();

		CustomJobTask abortTask = (CustomJobTask)m_multiTaskBean.getUserJobType().getAbortTask();
		if(abortTask != null)
		{
			if(taskNames == null)
				taskNames = new ArrayList();
			// The abort task is appended to the task names so it gets metadata like the regular
			// tasks; it is then found by name rather than through the tasks map.
			taskNames.add(abortTask.getName());
		}

		for(int i = 0; i < taskNames.size(); i++)
		{
			String taskName = (String)taskNames.get(i);
			if(!taskName.equals("TOP_TASK_NODE_KEY"))
			{
				CustomJobTask task = null;
				if((abortTask != null) && (taskName.equals(abortTask.getName())))
					task = abortTask;
				else
					task = (CustomJobTask)((TaskNode)m_multiTaskBean.getTasksMap().get(taskName)).getTask();

				// In multi-target mode each task uses its own target type; in single-target mode
				// every task uses the job's selected type, so tasks sharing a job type collapse to
				// one entry.
				String targetType = null;
				if(!m_multiTaskBean.getIsSingleTarget())
					targetType = task.getTargetType();
				else
					targetType = m_multiTaskBean.getSelectedTargetType();

				String key = JobUtil.getTaskMetadataKey(task.getJobType(), targetType);
				// HashSet.add returns false for a key already seen, which is how duplicates are
				// dropped while first-seen order is kept.
				if(metadataKeys.add(key))
				{
					TaskMetadata metadata = new TaskMetadata();
					metadata.setJobType(task.getJobType());
					metadata.setTargetType(targetType);
					taskMetadataList.add(metadata);
				}
			}
		}

		TaskMetadata[] taskMetadataArr = new TaskMetadata[taskMetadataList.size()];
		taskMetadataArr = (TaskMetadata[])taskMetadataList.toArray(taskMetadataArr);

		return taskMetadataArr;
	}

	/**
	 * For a given Metadata array, use the backend to initialize and return a metadata array
	 * @param conn connection
	 * @param taskMetadataArr Metadata array
	 * @return Array used for UI validation and rendering
	 */
	public static TaskMetadata[] initializeMetadataArray(Connection conn,
														 TaskMetadata[] taskMetadataArr)
	  throws SQLException
	{
        // Sends the given metadata through get_tasks_metadata as an in/out array and returns what
        // the procedure fills in; the statement is closed even if the call fails, and the
        // exception goes to the caller.
        OracleCallableStatement stmt = null;
		TaskMetadata[] returnArr = null;

		try
		{
			String SQL = "BEGIN MGMT_JOB_UI.get_tasks_metadata(?); END;";
			stmt = (OracleCallableStatement)conn.prepareCall(
				"BEGIN MGMT_JOB_UI.get_tasks_metadata(?); END;");
			TaskMetadata.bindArray(conn, stmt, 1, taskMetadataArr);
			stmt.registerOutParameter(1, java.sql.Types.ARRAY, "MGMT_PARAM_CRED_TGT_MET_ARR");
			stmt.execute();

			ARRAY taskMetadataArray = stmt.getARRAY(1);
			returnArr = TaskMetadata.fromARRAY(taskMetadataArray);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}

		return returnArr;
	}

	public GeneralBean getGeneralBean()
	{
		return m_generalBean;
	}

	public ScheduleSegmentBean getScheduleSegmentBean()
	{
		return m_scheduleSegmentBean;
	}

	public AccessPageBean getAccessBean()
	{
		return m_accessBean;
	}

	public FlagsBean getFlagsBean()
	{
		return m_flagsBean;
	}

 	public MultiTaskBean getMultiTaskBean()
	{
		return m_multiTaskBean;
	}

	public String getUsername()
	{
		return m_username;
	}

	public String getSourceJobName()
	{
		return m_sourceJobName;
	}

	public String getJobID()
	{
		return m_jobID;
	}

	public String getJobOwner()
	{
		return m_jobOwner;
	}

	public String getExecID()
	{
		return m_execID;
	}

	public void setInitialTargetType(String initialTargetType)
	{
		m_initialTargetType = initialTargetType;
	}

	public void setInitialTarget(String initialTarget)
	{
		m_initialTarget = initialTarget;
	}

	public void setInitialMbrTargetType(String initialMbrTargetType)
	{
		m_initialMbrTargetType = initialMbrTargetType;
	}

	public void setSourceJobID(String sourceJobID)
	{
		m_sourceJobID = sourceJobID;
		// Keeps the tasks bean's copy of the source id in step with this bean's field.
		m_multiTaskBean.setSourceJobId(sourceJobID);
	}

	public String getSourceJobID()
	{
		return m_sourceJobID;
	}

	public void setSourceExecID(String sourceExecID)
	{
		m_sourceExecID = sourceExecID;
	}

	public String getSourceExecID()
	{
		return m_sourceExecID;
	}

	public void setModelCA(CorrectiveAction model)
	{
		m_modelCA = model;
		// The model must be non-null; its job id and job become the source for the tasks bean, and
		// setSourceJobID updates both this bean and the tasks bean.
		m_multiTaskBean.setSourceJobId(m_modelCA.getJobID());
		setSourceJobID(m_modelCA.getJobID());
		m_multiTaskBean.setSourceMultiTaskJob(m_modelCA.getMultiTaskJob());
        // Parameter beans saved with the model's large-parameter data are restored into the tasks
        // bean only when both that data and its job meta info exist.
        if (m_modelCA.getCALargeParamIntgBean() != null && m_modelCA.getCALargeParamIntgBean().getMTJobMetaInfo() != null)
        {
            Map beans = m_modelCA.getCALargeParamIntgBean().getMTJobMetaInfo().getParametersBeansMap();
            m_multiTaskBean.setParametersBeansMap(beans);
        }

	}

	public void setMSPriv(String msPriv)
	{
		m_msPriv = msPriv;
	}

	public void setLocale(Locale locale)
	{
		m_locale = locale;
	}

	/**
	 * Schedules a new active job. Unless current override credentials are kept, tasks switch to
	 * preferred credentials; with validate true, data and repository checks run with the current
	 * user as owner and stop the submit on any error.
	 */
	public List submitJob(Connection conn, ParametersIntgBean intgBean, boolean validate)
	{
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.submitJob: enter");

		List errors = null;

		if(!m_flagsBean.useCurrentOverrideCreds())
			m_multiTaskBean.resetAllTasksToPrefCreds();

		if(validate)
		{
			errors = doActiveJobValidation(conn, getUsername());
			if(errors != null)
				return errors;
		}
		boolean isCommitted = false;

		try
		{
			// scheduleJob also sets m_multiTaskJob, which the callbacks below read, so it must run
			// first; the result holds the job id at index 0 and the execution id at index 1.
			String[] id = scheduleJob(conn);
			m_accessBean.updateAccess(conn, id[0], false);
			// Parameter callbacks run in the same transaction as the schedule and access updates,
			// so a failure in any of them rolls back all three.
			ParamUtil.performMultiTaskCallbacks(conn,
											getMTJobMetaInfo(m_multiTaskJob),
											intgBean,
											id[0],
											m_sourceJobID);
			conn.commit();
			isCommitted = true;
			m_jobID = id[0];
			m_execID = id[1];
			if(s_log.isDebugEnabled())
			{
				s_log.debug("Submit multitask successful");
				s_log.debug("Job ID: " + m_jobID);
				s_log.debug("Execution ID: " + m_execID);
			}
		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			String error = JobUtil.getSQLExceptionMessage(e, m_locale);
			if(errors == null)
				errors = new ArrayList();

			// Whatever was collected before, the returned list holds just the one failure message.
			errors = new ArrayList();
			errors.add(error);
		}
        catch(IOException e)
        {
            s_log.error(e, e);
            String error = e.getMessage();
            if(errors == null)
                errors = new ArrayList();

            errors = new ArrayList();
            errors.add(error);
        }
        finally
        {
			// Every path that does not reach commit, including unchecked exceptions, rolls the
			// connection back.
			if(!isCommitted)
				JDBCUtil.forceTransactionRollback(conn);
        }

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.submitJob: exit");

		return errors;
	}

	public List saveToLibrary(Connection conn, ParametersIntgBean intgBean)
	{
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.saveToLibrary: enter");

		List errors = null;

		if(!m_flagsBean.useCurrentOverrideCreds())
			m_multiTaskBean.resetAllTasksToPrefCreds();

		// Library jobs only need a valid name and complete task parameters; targets and repository
		// credentials are not checked.
		errors = doLibraryJobValidation();
		if(errors != null)
			return errors;

		boolean isCommitted = false;

		try
		{
			String ctxType = m_flagsBean.getCtxType();
			String action = m_flagsBean.getAction();
 			String libraryJobID = null;

			// Editing a job that is already in the library updates it in place, and its access is
			// rewritten only when change bit 64 is set; any other case creates a new library job
			// with fresh access rows.
			if(("ctxLibrary".equals(ctxType)) &&
			   ("editJob".equals(action)))
			{
				editMultiTaskJob(conn, true);
				libraryJobID = m_sourceJobID;
				if(m_flagsBean.isChanged(64))
   					m_accessBean.updateAccess(conn, m_sourceJobID, true);
			}
			else
			{
				libraryJobID = createLibraryJob(conn);
   				m_accessBean.updateAccess(conn, libraryJobID, false);
			}

			ParamUtil.performMultiTaskCallbacks(conn,
											getMTJobMetaInfo(m_multiTaskJob),
											intgBean,
											libraryJobID,
											m_sourceJobID);
			conn.commit();
			isCommitted = true;
			// After commit the saved library job becomes the source job, so later metadata and
			// callbacks refer to it.
			if(libraryJobID != null)
			{
				m_sourceJobID = libraryJobID;
				m_multiTaskBean.setSourceJobId(m_sourceJobID);
			}

			if(s_log.isDebugEnabled())
			{
				s_log.debug("Save to library multitask successful");
				s_log.debug("Job ID: " + m_sourceJobID);
			}
		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			String error = JobUtil.getSQLExceptionMessage(e, m_locale);
			if(errors == null)
				errors = new ArrayList();

			errors = new ArrayList();
			errors.add(error);
		}
        catch(IOException e)
        {
            s_log.error(e, e);
            String error = e.getMessage();
            if(errors == null)
                errors = new ArrayList();

            errors = new ArrayList();
            errors.add(error);
        }
        finally
        {
			if(!isCommitted)
				JDBCUtil.forceTransactionRollback(conn);
        }

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.saveToLibrary: exit");

		return errors;
	}

	public List editJob(Connection conn, ParametersIntgBean intgBean, boolean validate)
	{
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.editJob: enter");

		List errors = null;

		if(validate)
		{
			// Validation of an existing job uses the job owner, not the current user, for the
			// repository credential check.
			errors = doActiveJobValidation(conn, getJobOwner());
			if(errors != null)
				return errors;
		}

		boolean isCommitted = false;

		try
		{
			// editMultiTaskJob does nothing when no change bits are set, but access and parameter
			// callbacks still run and the transaction is committed.
			editMultiTaskJob(conn, false);

			// Access rows are written only when change bit 64 is set.
			if(m_flagsBean.isChanged(64))
				m_accessBean.updateAccess(conn, m_sourceJobID, true);

			ParamUtil.performMultiTaskCallbacks(conn,
											getMTJobMetaInfo(m_multiTaskJob),
											intgBean,
											m_sourceJobID,
											m_sourceJobID);

			conn.commit();
			isCommitted = true;

			if(s_log.isDebugEnabled())
			{
				s_log.debug("Edit multitask successful");
				s_log.debug("Job ID: " + m_sourceJobID);
			}
		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			String error = JobUtil.getSQLExceptionMessage(e, m_locale);
			if(errors == null)
				errors = new ArrayList();

			errors = new ArrayList();
			errors.add(error);
		}
        catch(IOException e)
        {
            s_log.error(e, e);
            String error = e.getMessage();
            if(errors == null)
                errors = new ArrayList();

            errors = new ArrayList();
            errors.add(error);
        }
        finally
        {
			if(!isCommitted)
				JDBCUtil.forceTransactionRollback(conn);
        }

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.editJob: exit");

		return errors;
	}

	/**
	 * Mechanism for validation for Active Jobs
	 * 1.  Data validation
	 * 2.  DB based validation
	 */
	private List doActiveJobValidation(Connection conn, String jobOwnerName)
	{
		// Runs data checks then repository checks and merges both lists; it returns null rather
		// than an empty list when nothing failed, which callers test for.
		List errors = new ArrayList();

		List dataErrors = doActiveJobDataValidation(conn);
		if (dataErrors != null)
			errors.addAll(dataErrors);

		List reposvalidationErrors = doReposValidation(conn,jobOwnerName);
		if (reposvalidationErrors != null)
			errors.addAll(reposvalidationErrors);

		return (errors.size() == 0)? null : errors;
	}

	/**
	 * Validations on the back end based on actual stored data, such as
	 * preferred credentials and target properties.
	 * @param conn database connection
	 * @return Validation messages, or null if no errors
	 */
	private List doReposValidation(Connection conn, String jobOwnerName)
	{
		// Checks preferred credentials and target properties in one call to
		// DO_ACTIVE_JOB_VALIDATION. The returned list can hold a JobPrefCredSet, a String[][] of
		// target property results, or a message string, so callers must handle those three types.
		List errors = new ArrayList();
        OracleCallableStatement stmt = null;

        try
        {
			String sql = "BEGIN MGMT_JOB_UI.DO_ACTIVE_JOB_VALIDATION (?,?,?,?,?,?); END;";
            stmt = (OracleCallableStatement)conn.prepareCall(sql);

			// Parameter 1 is in/out: it carries the credential sets to check, or a typed null when
			// there are none, and returns the sets found invalid.
			JobPrefCredSet jobCredSet =
				getCredentialRecordsForValidation(conn, jobOwnerName);
			if(jobCredSet != null)
			{
				jobCredSet.bindArray(conn, stmt, 1);
				stmt.registerOutParameter(1, java.sql.Types.ARRAY, "MGMT_JOB_TASK_CRED_SET_ARRAY");
			}
			else
			{
				stmt.setNull(1, java.sql.Types.ARRAY, "MGMT_JOB_TASK_CRED_SET_ARRAY");
				stmt.registerOutParameter(1, java.sql.Types.ARRAY, "MGMT_JOB_TASK_CRED_SET_ARRAY");
			}
			stmt.setString(2, jobOwnerName);
			List jobprops		= TargetPropsUtil.getMultitaskPropertiesInfo(this);

			// The properties info is a list whose items 0, 1 and 2 are the targets, their
			// properties and the target types; they are bound to parameters 3 to 5, with 6 as the
			// result.
			List targetsInfo	= (jobprops==null)?null:(List)jobprops.get(0);
			List targetspropsInfo = (jobprops==null)?null:(List)jobprops.get(1);
			String[] targetTypesInfo =  (jobprops==null)?null:(String[])jobprops.get(2);
			TargetPropsUtil.validateORSetTargetPropsForAllTargets(
													conn,stmt,targetsInfo,3,
													targetspropsInfo,4,
													targetTypesInfo,5,
													6);
			stmt.execute();

			ARRAY credsArray = stmt.getARRAY(1);
			String[][] val = TargetPropsUtil.fromARRAY(stmt.getARRAY(6));

			// Invalid credential sets are reported only when at least one target failed.
			JobPrefCredSet invalidSets = null;
            if(credsArray != null)
			{
                invalidSets = JobPrefCredSet.fromARRAY(credsArray);

				if(invalidSets != null && invalidSets.hasInvalidTargets())
				{
					if(s_log.isDebugEnabled())
						s_log.debug("Preferred credentials validation failed");
					errors.add(invalidSets);
				}
			}
			// Target property results are added only when no credential set array was read; if
			// credential data came back, even with no failures, the property results are not
			// reported.
			if(val != null && invalidSets == null)
				errors.add(val);
		}
		catch(SQLException sqle)
		{
			errors.add(JobUtil.getSQLExceptionMessage(sqle, m_locale));
		}
		finally
		{
			JDBCUtil.close(stmt);
		}

		return errors.size() == 0? null : errors;
    }

	/**
	 * Validation for creating, copying, editing a library job
	 */
	private List doLibraryJobValidation()
	{
		// Library validation is only the data-level check; no database call is made.
		List dataErrors = doLibraryJobDataValidation();
		return dataErrors;
	}

	/**
	 * Validations for any multitask including general and tasks data validation
	 * @param conn Connection to database
	 * @return Validation messages, or null
	 */
	private List doActiveJobDataValidation(Connection conn)
	{
		// Checks the name, requires at least one job target in single-target mode, then checks
		// every task for both required parameters and targets.
		List errors = new ArrayList();

		GeneralBean generalBean = getGeneralBean();
		String name = generalBean.getName();
		ResourceBundle jobsRB =
            ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);

		// General page validation
		String nameError = m_generalBean.validateName(m_locale);
		// validateName returns a message for an invalid name and null for a valid one.
		if(nameError != null)
		{
			if(s_log.isDebugEnabled())
				s_log.debug("Name validation failed");
			errors.add(nameError);
		}

		if(generalBean.isSingleTarget())
		{
			Target[] targets = generalBean.getTargets();
			if((targets == null) || (targets.length == 0))
			{
				if(s_log.isDebugEnabled())
					s_log.debug("Targets validation failed");
				String targetsError = jobsRB.getString("CREATE_JOB_NO_TARGETS_SELECTED");
				errors.add(targetsError);
			}
		}

		List tasksDataErrors = doTasksDataValidation(true, true);
		if(tasksDataErrors != null)
			errors.addAll(tasksDataErrors);

		return  (errors.size() == 0)? null : errors;
	}

	/**
	 * Validations for tasks
	 * @param validateParams Validate parameters
	 * @param validateTargets Validate targets
	 * @return Validation messages, or null
	 */
	private List doTasksDataValidation(boolean validateParams, boolean validateTargets)
	{
		// Returns one message per failing task, plus a message when no tasks are defined; that
		// case does not stop the loop, since an abort task is still checked.
		List errors = new ArrayList();

		List taskNames = m_multiTaskBean.getTaskNames();
		Map tasksMap = m_multiTaskBean.getTasksMap();
		ResourceBundle jobsRB =
            ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);

		// Task names of size zero count as no tasks, the same as null.
		if(taskNames == null || taskNames.size() <= 0)
		{
			if(s_log.isDebugEnabled())
				s_log.debug("Tasks validation failed.  No tasks have been defined.");

			String errStr = jobsRB.getString("NO_TASKS_FOR_MULTITASK_ERR");
			errors.add(errStr);
		}

		CustomJobTask abortTask = (CustomJobTask)m_multiTaskBean.getUserJobType().getAbortTask();
		if(abortTask != null)
		{
			if(taskNames == null)
				taskNames = new ArrayList();
			taskNames.add(abortTask.getName());
		}

		if(taskNames != null)
		{
			for(int i = 0; i < taskNames.size(); i++)
			{
				String taskName = (String)taskNames.get(i);
				if(!taskName.equals("TOP_TASK_NODE_KEY"))
				{
					CustomJobTask task = null;
					if((abortTask != null) && (taskName.equals(abortTask.getName())))
						task = abortTask;
					else
						task = (CustomJobTask)((TaskNode)tasksMap.get(taskName)).getTask();

					String targetType = null;
					   if(!m_multiTaskBean.getIsSingleTarget())
							targetType = task.getTargetType();
					   else
						targetType = getGeneralBean().getSelectedTargetType();

					// Metadata is found with the same key rule used when it was built, so a task
					// whose job type and target type pair was never loaded gets null metadata and
					// passes both checks.
					String metadataKey = JobUtil.getTaskMetadataKey(task.getJobType(), targetType);
					TaskMetadata metadata = (TaskMetadata)m_metadata.get(metadataKey);

					Collection params = task.getParameters();

					boolean paramsValidateFlag = true;
					boolean targetValidateFlag = true;

					if(validateTargets)
						targetValidateFlag = validateTargetsInfo(metadata, task);

					if(validateParams)
						paramsValidateFlag = validateRequiredParameters(metadata, task);

					String errStr = null;

					// One message per task, the combined one taking priority; each check is
					// skipped, and so passes, when its flag is false.
					if(!paramsValidateFlag && !targetValidateFlag)
					{
						if(s_log.isDebugEnabled())
							s_log.debug("Targets and required parameters not specified for task: " + taskName);
						errStr = jobsRB.getString("TARGETS_PARAMS_NOT_SPECIFIED");
					}
					else if(!paramsValidateFlag)
					{
						if(s_log.isDebugEnabled())
							s_log.debug("Required parameters not specified for task: " + taskName);
						errStr = jobsRB.getString("PARAMS_NOT_SPECIFIED");
					}
					else if(!targetValidateFlag)
					{
						if(s_log.isDebugEnabled())
							s_log.debug("Targets not specified for task: " + taskName);
						errStr = jobsRB.getString("TARGETS_NOT_SPECIFIED");
					}

					if(errStr != null)
					{
						// MessageFormat puts the task name at {0}; for a task named T1 missing
						// both, the combined message is formatted with "T1".
						errStr = MessageFormat.format(errStr, new Object[] {taskName});
						errors.add(errStr);
					}
				}
			}
		}

		return  (errors.size() == 0)? null : errors;
	}

	/**
	 * Validations for each task whether or not required parameters have been sets
	 * @param metadata Metadata for all possible targets
	 * @param task Task to validate
	 * @return Validation status
	 */
	private boolean validateRequiredParameters(TaskMetadata metadata,
											   CustomJobTask task)
	{
		// Without metadata, or when the task has no parameters bean or context, the task passes
		// unchecked.
		if(metadata == null)
			return true;

		ParametersContext context = m_multiTaskBean.getParametersBean(task.getName()) == null ?
									null : m_multiTaskBean.getParametersBean(task.getName()).getParametersContext();
		if(context == null)
			return true;

		// Every parameter listed as required must be complete, and the first incomplete one fails
		// the task.
		String[] reqParams = metadata.getRequiredParams();
		for(int i = 0; i < reqParams.length; i++)
		{
			Parameter param = task.getParameter(reqParams[i]);
			boolean val = ParamUtil.isCompleteParameter(param);
			if(!val)
				return false;
		}

		return true;
	}

	/**
	 * Validation of multiple targets on a task
	 * @param metadata Metadata for all possible targets
	 * @param task Task to validate
	 * @return Validation status
	 */
	private boolean validateTargetsInfo(TaskMetadata metadata, CustomJobTask task)
	{
		// Only multi-target jobs are checked here, since single-target tasks use the job's own
		// targets; a task fails when its metadata requires targets and it has a null or empty
		// target list.
		if(!m_multiTaskBean.getIsSingleTarget())
		{
			if(metadata != null && metadata.isTargetsRequired() && (task.getTargets() == null || task.getTargets().size() == 0))
				return false;
		}

		return true;
	}

	/**
	 * Data validations for library jobs, empty job name
	 */
	private List doLibraryJobDataValidation()
	{
		List errors = new ArrayList();

		GeneralBean generalBean = getGeneralBean();
		String name = generalBean.getName();
		ResourceBundle jobsRB =
            ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);

		// General page validation
		String nameError = m_generalBean.validateName(m_locale);
		if(nameError != null)
		{
			if(s_log.isDebugEnabled())
				s_log.debug("Name validation failed");
			errors.add(nameError);
		}

		List tasksDataErrors = doTasksDataValidation(true, false);
		if(tasksDataErrors != null)
			errors.addAll(tasksDataErrors);

		return  (errors.size() == 0)? null : errors;
	}

	/**
	 * Populate data required for Cred DB based validation in order to minimize roundtrips.
	 * @param conn
	 * @param ownerName Job owner
	 * @return credential data used for validation
	 */
	private JobPrefCredSet getCredentialRecordsForValidation(Connection conn,
															 String ownerName)
	{
		// Gathers preferred credential sets for each task that has targets and no override
		// credentials. It returns null only when there are neither task names nor an abort task;
		// otherwise it returns a set, possibly with no entries.
		List errors = new ArrayList();

		List taskNames = m_multiTaskBean.getTaskNames();
		Map tasksMap = m_multiTaskBean.getTasksMap();
		ResourceBundle jobsRB =
            ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);

		CustomJobTask abortTask = (CustomJobTask)m_multiTaskBean.getUserJobType().getAbortTask();
		JobPrefCredSet jobCredSet = null;

		if(abortTask != null)
		{
			if(taskNames == null)
				taskNames = new ArrayList();
			taskNames.add(abortTask.getName());
		}

		if(taskNames != null)
		{
			List taskPrefCredSetList = new ArrayList();
			Target[] jobTgts = null;
			if(m_multiTaskBean.getIsSingleTarget())
				jobTgts = getGeneralBean().getTargets();

			for(int i = 0; i < taskNames.size(); i++)
			{
				String taskName = (String)taskNames.get(i);
				if(!taskName.equals("TOP_TASK_NODE_KEY"))
				{
					CustomJobTask task = null;
					if((abortTask != null) && (taskName.equals(abortTask.getName())))
						task = abortTask;
					else
						task = (CustomJobTask)((TaskNode)tasksMap.get(taskName)).getTask();

					// In multi-target mode a task with a null target list contributes nothing.
					if((!m_multiTaskBean.getIsSingleTarget() &&
					   task.getTargets() == null))
						continue;

					// A task whose override credentials yield at least one set uses those instead,
					// so its preferred credentials need no check.
					if((task.getOverrideCredentials() != null &&
						task.getOverrideCredentials().getCredSets() != null &&
						task.getOverrideCredentials().getCredSets().hasNext()))
						continue;

					String targetType = null;
					if(!m_multiTaskBean.getIsSingleTarget())
						targetType = task.getTargetType();
					else
						targetType = getGeneralBean().getSelectedTargetType();

					String metadataKey = JobUtil.getTaskMetadataKey(task.getJobType(), targetType);
					TaskMetadata metadata = (TaskMetadata)m_metadata.get(metadataKey);

					Target[] targets = null;
					if(!m_multiTaskBean.getIsSingleTarget())
					{
						// Multi-target tasks are checked against their own targets; single-target
						// tasks all share the job's targets.
						targets = new Target[task.getTargets().size()];
						targets = (Target[])task.getTargets().toArray(targets);
					}
					else
						targets = jobTgts;

					TaskPrefCredSet taskPrefCredSets = getPreferredCredentialsSets(metadata, task, targets, targetType);

					if(taskPrefCredSets != null)
						taskPrefCredSetList.add(taskPrefCredSets);
				}
			}

			TaskPrefCredSet[] taskPrefCredSetArr =
					new TaskPrefCredSet[taskPrefCredSetList.size()];
			taskPrefCredSetArr = (TaskPrefCredSet[])taskPrefCredSetList.toArray(taskPrefCredSetArr);
			jobCredSet = new JobPrefCredSet(taskPrefCredSetArr);
		}

		return jobCredSet;
	}

	/**
	 * Returns null when the metadata or its credential sources are missing; otherwise it returns a
	 * TaskPrefCredSet, possibly empty, with one entry per source whose set name can be resolved
	 * and whose set is found.
	 */
	private TaskPrefCredSet getPreferredCredentialsSets(TaskMetadata metadata,
														CustomJobTask task,
														Target[] targets,
														String targetType)
	{
		if(metadata == null)
			return null;

		CredentialSource[] credSrcArr = metadata.getCredentialSource();
		if(credSrcArr == null)
			return null;

		TaskPrefCredSet taskPrefCredSet = null;
		List prefCredSetList = new ArrayList();

		for(int i = 0; i < credSrcArr.length; i++)
		{
			String prefSetName = null;
			CredentialSet prefSet = null;

			// When the set name is held in a variable, it is the scalar value of the task
			// parameter named by m_csNameVar, and stays null if no parameter has that name.
			if(credSrcArr[i].m_bNameVar)
			{
				Collection params = task.getParameters();
				Iterator itr = params.iterator();
				while(itr.hasNext())
				{
					Parameter param = (Parameter)itr.next();
					if(param.getName().equals(credSrcArr[i].m_csNameVar))
					{
						prefSetName = param.getScalarValue();
						break;
					}
				}
			}
			else if((credSrcArr[i].m_bTargetTypeVar) ||
					(credSrcArr[i].m_actualCredentialType.m_targetType.equals(targetType)) )
				prefSetName = credSrcArr[i].m_csNameVar;

			// Otherwise m_csNameVar is the set name itself, used only when the target type is
			// variable or the source's credential type has the task's target type.
			if(prefSetName != null)
				prefSet = credSrcArr[i].getCredSet(prefSetName);

			if(prefSet != null)
				prefCredSetList.add(new PrefCredSet(prefSetName, targetType, targets, task.getName(), prefSet.m_nls_id,prefSet.m_displayName));
		}

		PrefCredSet[] prefCredSetArr = new PrefCredSet[prefCredSetList.size()];
		taskPrefCredSet = new TaskPrefCredSet((PrefCredSet[])prefCredSetList.toArray(prefCredSetArr));

		return taskPrefCredSet;
	}

	/**
	 * Schedule job
	 * @return Array of Job ID and Execution ID
	 */
	private String[] scheduleJob(Connection conn) throws SQLException
	{
		// Builds and schedules a new active job from the current page state and returns the ids
		// from JobManager.scheduleJob.
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.scheduleJob: enter");

		GeneralBean generalBean = getGeneralBean();
		String name = generalBean.getName();
		String description = generalBean.getDescription();
		Target[] targets = generalBean.getTargets();

		Schedule schedule = JobUIUtil.getSchedule(m_scheduleSegmentBean);

		UserJobType originalUjt = m_multiTaskBean.getUserJobType();
		// cloneFresh gives the new job its own copy of the job type, so the tasks bean keeps its
		// own instance.
		UserJobType ujt = (UserJobType)originalUjt.cloneFresh();

		MultiTaskJob mtJob =
			new MultiTaskJob(name, getJobOwner(), description);

		m_multiTaskJob = mtJob;

		mtJob.setJobType(ujt);
 		mtJob.setNotifyStates(getJobCreateNotifBean().getNotifyStates());

		// Targets are copied into a list only when there is at least one; otherwise the job is
		// built with no targets set here.
		if((targets != null) && (targets.length != 0))
		{
			List targetList = new ArrayList(targets.length);
			for(int i = 0; i < targets.length; i++)
			{
				targetList.add((Target)targets[i]);
			}
			mtJob.setJobTargets(targetList);
		}

		mtJob.setSchedule(schedule);

		if(s_log.isDebugEnabled())
			s_log.debug("Calling JobManager.scheduleJob");
		JobManager jobManager = JobManager.instance();
		String[] id = jobManager.scheduleJob(conn, mtJob);

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.scheduleJob: exit");

		return id;
	}

	/**
	 * Create Library job
	 * @return Job ID of created library job
	 */
	private String createLibraryJob(Connection conn) throws SQLException
	{
		// Same construction as scheduleJob with a fresh job type copy, but the job is marked as a
		// library job and created through JobManager.createLibraryJob, which returns only the job
		// id.
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.createLibraryJob: enter");

		GeneralBean generalBean = getGeneralBean();
		String name = generalBean.getName();
		String description = generalBean.getDescription();
		Target[] targets = generalBean.getTargets();

		Schedule schedule = JobUIUtil.getSchedule(m_scheduleSegmentBean);

		// Swap original ujt with cloned instance
		UserJobType originalUjt = m_multiTaskBean.getUserJobType();
		UserJobType ujt = (UserJobType)originalUjt.cloneFresh();

		MultiTaskJob mtJob =
			new MultiTaskJob(name, getJobOwner(), description);

		m_multiTaskJob = mtJob;

		mtJob.setJobType(ujt);
		mtJob.setIsLibraryJob(true);
 		mtJob.setNotifyStates(getJobCreateNotifBean().getNotifyStates());

		if((targets != null) && (targets.length != 0))
		{
			List targetList = new ArrayList(targets.length);
			for(int i = 0; i < targets.length; i++)
			{
				targetList.add((Target)targets[i]);
			}
			mtJob.setJobTargets(targetList);
		}

		mtJob.setSchedule(schedule);

		if(s_log.isDebugEnabled())
			s_log.debug("Calling JobManager.createLibraryJob");
		JobManager jobManager = JobManager.instance();

		String libraryJobID = jobManager.createLibraryJob(conn, mtJob);

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.createLibraryJob: exit");

		return libraryJobID;
	}

	/**
	 * Edit a current multitask
	 * @param conn Database connection
	 * @param isLibrary is job going to be stored in the library
	 */
	private void editMultiTaskJob(Connection conn, boolean isLibrary) throws SQLException
	{
		// Rewrites the existing job from the page state, but only when doEdit finds a relevant
		// change bit; otherwise it returns without building a job or touching the database.
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.editJob: enter");

		if(!doEdit())
		{
			if(s_log.isDebugEnabled())
				s_log.debug("Edit not required, so returning");
			return;
		}

		GeneralBean generalBean = getGeneralBean();
		String name = generalBean.getName();
		String description = generalBean.getDescription();
		Target[] targets = generalBean.getTargets();

		Schedule schedule = JobUIUtil.getSchedule(m_scheduleSegmentBean);
		// Unlike create and schedule, the edited job uses the tasks bean's job type object
		// directly, not a clone.
		UserJobType ujt = m_multiTaskBean.getUserJobType();

		MultiTaskJob mtJob =
			new MultiTaskJob(name, getJobOwner(), description);
		m_multiTaskJob = mtJob;

		mtJob.setJobType(ujt);
		mtJob.setIsLibraryJob(isLibrary);
		mtJob.setNotifyStates(getJobCreateNotifBean().getNotifyStates());

		if((targets != null) && (targets.length != 0))
		{
			List targetList = new ArrayList(targets.length);
			for(int i = 0; i < targets.length; i++)
			{
				targetList.add((Target)targets[i]);
			}
			mtJob.setJobTargets(targetList);
		}

		mtJob.setSchedule(schedule);

		if(s_log.isDebugEnabled())
			s_log.debug("Calling JobManager.editJob");
		JobManager jobManager = JobManager.instance();

		jobManager.editJob(conn, mtJob);

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.editJob: exit");
	}

	/**
	 * Save the JobType as a Corrective Action Library Job
	 * @param conn
	 * @param intgBean Backing beans callback
	 */
	public List saveToCALibrary(Connection conn, ParametersIntgBean intgBean, String event)
	{
		// Saves the job type as a user corrective action. Validation runs with the current user as
		// owner and the given event, and any error returns before the database is touched.
		List errors  = doCAValidation(conn, getUsername(), event);

		if(errors != null)
			return errors;

		boolean isCommitted = false;
		try
		{
			String jobID = null;
			String action = m_flagsBean.getAction();
			String ctxType = m_flagsBean.getCtxType();
			String owner = m_username;
			GeneralBean generalBean = getGeneralBean();
			String name = generalBean.getName();
			String description = generalBean.getDescription();
			String targetType = generalBean.getSelectedTargetType();

			// A multi-target corrective action is created with a null target type.
			if(!generalBean.isSingleTarget())
				targetType = null;

			MultiTaskJob mtJob = new MultiTaskJob(name, owner, description);
			m_multiTaskJob = mtJob;
			mtJob.setJobType(m_multiTaskBean.getUserJobType());
			mtJob.setIsCorrectiveAction(true);
			JobManager jobManager = JobManager.instance();

			// Editing an existing user corrective action updates it in place; every other
			// combination creates a new one owned by the current user.
			if(("editJob".equals(action)) &&
				("userCA".equals(ctxType)))
			{
				jobManager.editMultitaskUserCA(conn, owner, mtJob);
				ParamUtil.performMultiTaskCallbacks(conn,
											getMTJobMetaInfo(mtJob),
											intgBean,
											m_sourceJobID,
											m_sourceJobID);
			}
			else
			{
				jobID = jobManager.createMultitaskUserCA(conn, owner, targetType, mtJob);
				MTJobMetaInfo jobMetaInfo = getMTJobMetaInfo(mtJob);
				String tmpJobId = m_sourceJobID;
 				// When the model has no job id and there is no source job, the source id for the
 				// callbacks comes from the model's large-parameter meta info, which must then
 				// exist.
 				if((m_modelCA != null) &&
				   (m_modelCA.getJobID() == null) &&
				   (tmpJobId == null))
					tmpJobId = m_modelCA.getCALargeParamIntgBean().getMTJobMetaInfo().getSourceJobId();
				m_jobID = jobID;

				ParamUtil.performMultiTaskCallbacks(conn,
											jobMetaInfo,
											intgBean,
											jobID,
											tmpJobId);
			}

			conn.commit();
			isCommitted = true;
			// Only the create path sets jobID, so only a newly created corrective action becomes
			// the new source job.
			if(jobID != null)
			{
				m_sourceJobID = jobID;
				m_multiTaskBean.setSourceJobId(m_sourceJobID);
			}

		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			String error = JobUtil.getSQLExceptionMessage(e, m_locale);
			if(errors == null)
				errors = new ArrayList();

			errors = new ArrayList();
			errors.add(error);
			return errors;
		}
        catch(IOException e)
        {
            s_log.error(e,e);
            String error = e.getMessage();
            if(errors == null)
                errors = new ArrayList();

            errors = new ArrayList();
            errors.add(error);
            return errors;
        }
        finally
        {
			if(!isCommitted)
				JDBCUtil.forceTransactionRollback(conn);
        }
		return errors;
	}

	/**
	 * Saves the edited multitask as the corrective action of the given target
	 * @param conn database connection
	 * @param intgBean Backing beans callback
	 * @param targetName target name
	 * @param targetType target type
	 * @return List of errors, or null
	 */
	public List editFromFixCA(Connection conn, ParametersIntgBean intgBean, String targetName, String targetType)
	{
		// Saves the edited corrective action for one target. Validation is skipped when only
		// viewing, and only the editJob action writes anything; other actions commit an empty
		// transaction.
		String action = m_flagsBean.getAction();

		List errors  = null;

		if(!("viewJob".equals(action)))
			errors = doCAValidation(conn, getJobOwner(), null);

		if(errors != null)
			return errors;

		boolean isCommitted = false;
		try
		{
			String owner = m_username;
			GeneralBean generalBean = getGeneralBean();
			String name = generalBean.getName();
			String description = generalBean.getDescription();

			MultiTaskJob mtJob = new MultiTaskJob(name, owner, description);
			m_multiTaskJob = mtJob;
			mtJob.setJobType(m_multiTaskBean.getUserJobType());
			mtJob.setIsCorrectiveAction(true);
			JobManager jobManager = JobManager.instance();

			if("editJob".equals(action))
			{
				jobManager.editMultitaskTargetCA(conn, targetName, targetType, mtJob);
				ParamUtil.performMultiTaskCallbacks(conn,
											getMTJobMetaInfo(mtJob),
											intgBean,
											m_sourceJobID,
											m_sourceJobID);
			}

			conn.commit();
			isCommitted = true;
		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			String error = JobUtil.getSQLExceptionMessage(e, m_locale);
			if(errors == null)
				errors = new ArrayList();

			errors = new ArrayList();
			errors.add(error);
			return errors;
		}
        catch(IOException e)
        {
            s_log.error(e,e);
            String error = e.getMessage();
            if(errors == null)
                errors = new ArrayList();

            errors = new ArrayList();
            errors.add(error);
            return errors;
        }
        finally
        {
			if(!isCommitted)
				JDBCUtil.forceTransactionRollback(conn);
        }
		return errors;
	}

	/**
	 * Create a multi-task object for use by monitoring settings
	 * @param cacheMap
	 */
	public List saveToMonitoringSettings(HashMap cacheMap, Connection conn)
	{
		// Writes nothing to the database; after validation the job and its parameter data are
		// wrapped in a CorrectiveAction and stored in cacheMap under "correctiveAction", and null
		// is returned on success.
		List errors = doCAValidation(conn, getJobOwner(), null);
		if (errors != null)
            return errors;

		String owner = m_username;
		GeneralBean generalBean = getGeneralBean();
		String name = generalBean.getName();
		String description = generalBean.getDescription();


		MultiTaskJob mtJob = new MultiTaskJob(name, owner, description);
			m_multiTaskJob = mtJob;
		mtJob.setJobType(m_multiTaskBean.getUserJobType());
		mtJob.setIsCorrectiveAction(true);

		String jobid = null;
		if(m_modelCA!= null)
			jobid = m_modelCA.getJobID();
		CALargeParamIntgBean cALargeParamIntgBean = getCALargeParamIntgBean(mtJob);
		CorrectiveAction model = new CorrectiveAction(
			mtJob,
			jobid,
			cALargeParamIntgBean);
		cacheMap.put("correctiveAction", model);
		return errors;
	}

	/**
	 * Validates a corrective action according to the context type. The name is always checked,
	 * task parameters are always checked, and task targets only for multi-target target contexts.
	 * Returns null when there are no errors.
	 */
	public List doCAValidation(Connection conn, String caOwnerName, String event)
	{
		String ctxType = m_flagsBean.getCtxType();
		String action = m_flagsBean.getAction();
		boolean targetsRequired = false;

		List errors = new ArrayList();

		ResourceBundle jobsRB =
			ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);

		GeneralBean generalBean = getGeneralBean();

		// General page validation
		String nameError = m_generalBean.validateName(m_locale);
		if(nameError != null)
			errors.add(nameError);

		// A single-target corrective action needs a non-blank target type, and user or template
		// corrective actions must not have job targets picked.
		if(generalBean.isSingleTarget())
		{
			String targetType = generalBean.getSelectedTargetType();
			if((targetType == null) || (targetType.trim().length() == 0))
			{
				String error = jobsRB.getString("CREATE_CA_TARGET_TYPE_EMPTY");
				errors.add(error);
			}

			if(("userCA".equals(ctxType)) ||
			   ("msTemplateCA".equals(ctxType)))
			{
				Target[] targets = generalBean.getTargets();
				if(targets != null && targets.length > 0)
				{
					String targetsError = jobsRB.getString("CREATE_CA_TARGETS_SELECTED");
					errors.add(targetsError);
				}
			}
		}
		else
		{
			// Multi-target target and msTargetCA contexts require targets on every task, user
			// contexts require none, and templates cannot be multi-target at all.
			if(("targetCA".equals(ctxType)) ||
			   ("msTargetCA".equals(ctxType)))
 				targetsRequired  = true;
			else if("userCA".equals(ctxType))
				targetsRequired  = false;
			else if("msTemplateCA".equals(ctxType))
			{
				String targetsError = jobsRB.getString("CREATE_CA_INVALID_FOR_TEMPLATE");
				errors.add(targetsError);
			}
		}

		List tasksDataErrors = doTasksDataValidation(true, targetsRequired);
		if(tasksDataErrors != null)
			errors.addAll(tasksDataErrors);

 		// Preferred credentials are checked for every target corrective action, and for msTargetCA
 		// except when the event is "saveToCALibrary".
 		if(("targetCA".equals(ctxType)) ||
		   (!("saveToCALibrary".equals(event)) && "msTargetCA".equals(ctxType)))
		{
			List credentialErrors = doCACredentialValidation(conn, caOwnerName) ;
			if(credentialErrors != null)
				errors.addAll(credentialErrors);
		}

		return  (errors.size() == 0)? null : errors;
	}

	/**
	 * Event is initiated by user from create, edit, view job page
	 * @param conn Connection to database
	 * @param targetType Selected target type
	 * @return ErrorList
	 */
	public List changeTargetType(Connection conn, String targetType)
	{
		// Changing the target type fetches the job types, cluster types and group types valid for
		// it, clears the chosen targets and resets all tasks, since tasks built for the old type
		// may no longer apply. Returns null on success or one formatted failure message.
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.changeTargetType: enter");

		List errors = null;
		final String SQL = "BEGIN MGMT_JOB_UI.change_multitask_target_type(?,?,?,?); END;";
		CallableStatement stmt = null;
		ResultSet rs = null;

		try
		{
			stmt = conn.prepareCall(
					"BEGIN MGMT_JOB_UI.change_multitask_target_type(?,?,?,?); END;");

			stmt.setString(1, targetType);
			stmt.registerOutParameter(2, java.sql.Types.ARRAY, "SMP_EMD_STRING_ARRAY");
			stmt.registerOutParameter(3, java.sql.Types.ARRAY, "SMP_EMD_STRING_ARRAY");
			stmt.registerOutParameter(4, java.sql.Types.ARRAY, "SMP_EMD_STRING_ARRAY");

			if(s_log.isDebugEnabled())
			{
				s_log.debug("Calling MGMT_JOB_UI.change_multitask_target_type");
				s_log.debug("Target type: "+ targetType);
			}

			stmt.execute();

			if(s_log.isDebugEnabled())
				s_log.debug("Executed MGMT_JOB_UI.change_multitask_target_type without exception");

			// Extract
			String[] jobTypesForSelectedTargetType =
				JobUtil.extractStringArray((OracleCallableStatement)stmt, 2);
			// Arrays are read by position: 2 is job types, 3 cluster types, 4 group types.
			String[] clusterTypes =
				JobUtil.extractStringArray((OracleCallableStatement)stmt, 3);
			String[] groupTypes =
				JobUtil.extractStringArray((OracleCallableStatement)stmt, 4);

 			// Bean updates run only after the procedure succeeded, so a failed call leaves the
 			// page as it was.
 			m_generalBean.setTargets(null);
			m_generalBean.setExistingTargetList(null);
			m_generalBean.setSelectedTargetType(targetType);
			m_generalBean.setClusterTargetTypes(clusterTypes);
			m_generalBean.setGroupTargetTypes(groupTypes);

			m_multiTaskBean.initalizeDefault(m_username);
			m_multiTaskBean.setSelectedTargetType(targetType);
			m_multiTaskBean.setJobTypesForSelectedTargetType(jobTypesForSelectedTargetType);
		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			ResourceBundle jobsRB =
				ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
			String errorTemplate = jobsRB.getString("TARGET_TYPE_CHANGE_FAILED");
			String sqlError = JobUtil.getSQLExceptionMessage(e, m_locale);
			String error = MessageFormat.format(errorTemplate, new Object[] {sqlError});
			errors = new ArrayList();
			errors.add(error);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.changeTargetType: exit");

		return errors;
	}

	/**
	 * Switching between single- and multi-target mode clears the targets, resets the tasks and
	 * rebuilds the offered time zones.
	 */
	public void changeTargetsMode(boolean bTargetsMode)
	{
		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.changeTargetsMode: enter");

		m_generalBean.setIsSingleTarget(bTargetsMode);
		m_generalBean.setTargets(null);
		m_generalBean.setExistingTargetList(null);

		m_multiTaskBean.initalizeDefault(m_username);
		m_multiTaskBean.setSelectedTargetType(m_generalBean.getSelectedTargetType());
		m_multiTaskBean.setIsSingleTarget(bTargetsMode);

		m_tzList = new ArrayList();

		// Single-target mode offers TimeZoneInfo(2, 1) first in the list.
		if(m_multiTaskBean.getIsSingleTarget())
			m_tzList.add(new TimeZoneInfo(2, 1));

		TimeZoneInfo selectedTz = m_scheduleSegmentBean.getSelectedTimezone();

		// In single-target mode the current zone is kept as a second option. In multi-target mode
		// a zone of type 2 is dropped and the default zone selected instead; any other zone stays.
		// With no zone selected, multi-target mode selects the default.
		if(selectedTz != null)
		{
			if(bTargetsMode)
				m_tzList.add(selectedTz);
			else if(selectedTz.getTimezoneType() != 2)
				m_tzList.add(selectedTz);
			else
			{
				m_scheduleSegmentBean.setSelectedTimezone(
					new TimeZoneInfo(NLSUtil.getDefaultTimeZone()));
			}
		}
		else
		{
			if(!m_multiTaskBean.getIsSingleTarget())
				m_scheduleSegmentBean.setSelectedTimezone(
					new TimeZoneInfo(NLSUtil.getDefaultTimeZone()));
		}

		// An empty list, for example multi-target mode with a type 2 zone that was replaced,
		// clears the schedule bean's time zone list rather than leaving the old one.
		if(m_tzList != null && (m_tzList.size() > 0))
		{
			TimeZoneInfo[] timezones = new TimeZoneInfo[m_tzList.size()];
			timezones = (TimeZoneInfo[])m_tzList.toArray(timezones);
			m_scheduleSegmentBean.setTimezoneList(timezones);
		}
		else
			m_scheduleSegmentBean.setTimezoneList(null);

		if(s_log.isDebugEnabled())
			s_log.debug("MultiTaskJobBean.changeTargetsMode: exit");
	}

	/**
	 * Reads target rows from a cursor into both the display rows and the Target array of the
	 * general bean; columns 1, 2 and 4 to 7 are read by position and column 3 is not used.
	 */
	private void initializeTargets(ResultSet targetsRs)
		throws SQLException
	{
		if(targetsRs != null)
		{
			ArrayList targetList = null;
			List targets = null;

			// Both lists are created on the first row only, so they stay null for an empty cursor.
			while(targetsRs.next())
			{
				if(targetList == null)
					targetList = new ArrayList();
				if(targets == null)
					targets = new ArrayList();

				String tgtGUID		= targetsRs.getString(1);
				String hostName		= targetsRs.getString(2);
				String tgtName		= targetsRs.getString(4);
				String tgtType		= targetsRs.getString(5);
				String tgtTZRegion	= targetsRs.getString(6);
				String	tgtEmdUrl	= targetsRs.getString(7);

				HashMap targetData = new HashMap();
				targetData.put("DISPLAY_NAME", tgtName);
				targetData.put("TARGET_NAME", tgtName);
				targetData.put("TARGET_TYPE",tgtType);
				targetData.put("TARGET_GUID",tgtGUID);
				targetData.put("HOST_NAME",hostName);
				targetData.put("TYPE_DISPLAY_NAME",tgtType);
				targetData.put("TIMEZONE_REGION", tgtTZRegion);
				targetData.put("EMD_URL", tgtEmdUrl);
				targetList.add(targetData);
				targets.add(new Target(tgtName, tgtType));
			}

			// An empty or null cursor leaves the general bean's existing targets untouched.
			if((targetList != null) && (targets != null))
			{
				m_generalBean.setExistingTargetList(targetList);
				Target[] tgtArray = new Target[targets.size()];
				tgtArray = (Target[])targets.toArray(tgtArray);
				m_generalBean.setTargets(tgtArray);
			}
		}

	}

	/**
	 * An edit is needed only when one of change bits 1, 2, 4, 32 or 128 is set; bit 64 alone does
	 * not trigger it, because callers update access separately for that bit.
	 */
	private boolean doEdit()
	{
		if((!m_flagsBean.isChanged(1)) &&
		   (!m_flagsBean.isChanged(2)) &&
		   (!m_flagsBean.isChanged(4)) &&
		   (!m_flagsBean.isChanged(32)) &&
		   (!m_flagsBean.isChanged(128))
		)
		{
			return false;
		}

		return true;
	}

	public List getTimeZoneList()
	{
		return m_tzList;
	}

	public JobCreateNotifBean getJobCreateNotifBean()
	{
		return m_jobCreateNotifBean;
	}

	/**
	 * Returns the entire metadata object for data retrieved from backend
	 * @return Metadata array
	 */
	public Map getMetadata()
	{
		return m_metadata;
	}

	/**
	 * Does preferred credential validation for Corrective Actions.
	 * @param conn database connection
	 * @param ownerName job owner
	 * @return List of validation errors, or null
	 */
	private List doCACredentialValidation(Connection conn, String ownerName)
	{
		// Checks the collected preferred credential sets against the repository for the owner; it
		// returns null when nothing is collected or nothing failed.
		List errors = new ArrayList();

		JobPrefCredSet jobCredSet = getCredentialRecordsForValidation(conn, ownerName);

		if(jobCredSet == null)
			return null;

		JobPrefCredSet invalidSets = null;

		try
		{
			// A database failure is reported as a message, and invalidSets stays null so no
			// credential set is added alongside it.
			invalidSets =
				CredentialsBean.validatePreferredCredentials(conn, ownerName, jobCredSet);
		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			errors.add(JobUtil.getSQLExceptionMessage(e, m_locale));
		}

		if(invalidSets != null)
		{
			if(invalidSets.hasInvalidTargets())
			{
				if(s_log.isDebugEnabled())
					s_log.debug("Preferred credentials validation failed");
				errors.add(invalidSets);
			}
		}

  		return (errors.size() == 0)? null : errors;
	}

	/**
	 * Populates the multi-task job info such that it can be passed the parameters dialog for
	 * validation
	 * @param currentJob the current multitask job bean
	 * @return <code>MTJobMetaInfo</code>
	 */
	private MTJobMetaInfo getMTJobMetaInfo(MultiTaskJob currentJob)
	{
		// Takes the tasks bean's partial meta info and sets the given job, the current source id
		// and the model corrective action on it; the caller must pass the job just built so the
		// callbacks see it.
		MTJobMetaInfo partialInfo = m_multiTaskBean.getPartialMTJobMetaInfo();
		partialInfo.setMultiTaskJob(currentJob);
		partialInfo.setSourceJobId(m_sourceJobID);
		partialInfo.setSourceModelCA(m_modelCA);
		return partialInfo;
	}

	/**
	 * Return a CALargeParamIntg bean from the multi-task JobType and JobMeta info
	 * in order to return the information back to the monitoring settings. 
	 * @param currentJob The current multi-task JobType
	 * @return <code>CALargeParamIntgBean</code>
	 */
	public CALargeParamIntgBean getCALargeParamIntgBean(MultiTaskJob currentJob)
	{
		// Wraps the same meta info used for parameter callbacks, so monitoring settings receive
		// the job together with its source id and model.
		MTJobMetaInfo mTJobMetaInfo = getMTJobMetaInfo(currentJob);
		return new CALargeParamIntgBean(mTJobMetaInfo);
	}

}
