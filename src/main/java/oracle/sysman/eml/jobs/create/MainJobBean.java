/*
 * Drives the job create, edit, copy, view and corrective-action pages by keeping one set of page
 * beans (general, parameters, credentials, schedule segment, access, notification) that all read
 * one shared FlagsBean. A caller sets the source job, initial target, model, locale and the action
 * in the flags, then calls initialize, which runs MGMT_JOB_UI.get_job_info and fills the beans
 * from a source job, a corrective-action model or plain defaults. changeTargetType refetches
 * parameter and credential metadata when the user picks another target type. The save paths
 * (submitJob, saveToLibrary, editJob, saveToCALibrary, editFromFixCA) first validate the beans,
 * then call JobManager, commit, and roll back whenever the commit was not reached. Failures come
 * back as lists of messages or validation objects rather than as exceptions.
 */
package oracle.sysman.eml.jobs.create;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredException;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.NotifyStates;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.job.ui.ParametersMetadata;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.target.CALargeParamIntgBean;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 ** Holds the transient state of the job creation pages.
 */
public class MainJobBean
{
    // The logger for this class
    private static final Category s_log = Category.getInstance(MainJobBean.class);

    // Fields
    private String      m_username;
    /**
     * Job type: sent to get_job_info only for a fresh create, and replaced after every initialize
     * with the type the procedure returns.
     */
    private String      m_type;
    private String       m_initialTargetType;
    private String       m_initialTarget;
    private String       m_initialMbrTargetType;
    /**
     * Set only when an existing job is edited or viewed (copied from the source ID), or after a
     * successful submit (from the returned job ID).
     */
    private String       m_jobID;
    /**
     * Execution ID returned as the second element by scheduleJob; null until a submit succeeds.
     */
    private String       m_execID;
    /**
     * Null means a fresh create. initialize then adopts the procedure's output for position 3, and
     * saveToLibrary and saveToCALibrary replace it with the ID of a newly created library job.
     */
    private String       m_sourceJobID;
    private String       m_sourceExecID;
    /**
     * Defaults to the logged-in user in initialize when the procedure returns no owner. For a
     * model it is taken from the model's owner.
     */
    private String       m_sourceJobOwner = null;
    private String       m_sourceJobName = null;
    /**
     * Read by initialize only when no source job ID is set; its name, description, parameters and
     * overridden credentials then seed the pages.
     */
    private CorrectiveAction m_modelCA;
    /**
     * Only the exact string "true" gives a non-owner the "full" user type on a model.
     */
    private String m_msPriv;
    /**
     * These four values, together with the key columns and violation context columns below, are
     * passed unchanged to setTargetProperties in initializeParametersBean.
     */
    private int m_msNumKeyColumns = 0;
    private String[] m_msKeyColumns = null;
    private int m_msPolicyType = 1;
    private String[] m_msViolCtxtColumns;
    /**
     * Used for every resource bundle lookup and for every SQL error message, so setLocale has to
     * run before any method that reports errors.
     */
    private Locale m_locale;
    private String m_createURI;
    private boolean m_isJsp;
    /**
     * Read from procedure position 27. When false and the action is createNew, initialize stops
     * early and gotoCustomUI reports true.
     */
    private boolean m_usesDefaultUI;

	/**
	 * The parameters bean and the credentials bean may be swapped for new instances by initialize,
	 * changeTargetType or setParameterBean. Callers should fetch them through the getters each
	 * time rather than keep a reference.
	 */
	private GeneralBean          			m_generalBean;
	private ParametersBean                  m_parametersBean;
	private CredentialsBean                 m_credentialsBean;
	private ScheduleSegmentBean 			m_scheduleSegmentBean;
	private AccessPageBean                  m_accessBean;
	private JobCreateNotifBean              m_jobCreateNotifBean;
	private FlagsBean                       m_flagsBean;

    /**
     * Owner of the source job for edit and view, otherwise the logged-in user. It is handed to the
     * credentials bean, and it is the owner passed on every edit call.
     */
    private String      m_jobOwner;
    private String      m_createTextNlsId;
    private String      m_createTextDefault;

    /**
     * Time zone the schedule held when initialize finished loading, recorded before it may be
     * cleared as invalid.
     */
    private TimeZoneInfo m_editOpTimezone;

    // Functions
    // Constructors

    MainJobBean(String username)
    {
        // save username
        m_username = username;

        // The flags bean is created first because the general, parameters and access beans all
        // receive this same instance. Action, change and display-mode flags set anywhere are then
        // seen by all of them.
        this.m_flagsBean          = new FlagsBean();
        this.m_generalBean        = new GeneralBean(m_flagsBean);
        this.m_parametersBean     = new ParametersBean(m_flagsBean);
        
        // An empty credentials bean stays in place only when initialize gets no credential
        // metadata.
        this.m_credentialsBean    = new CredentialsBean();
        this.m_scheduleSegmentBean = new ScheduleSegmentBean(); 
        this.m_accessBean         = new AccessPageBean(m_flagsBean, m_username);
        this.m_jobCreateNotifBean = new JobCreateNotifBean();

    }

    // Processing methods

    /**
     * Loads the job data required for the initial page display.
     * @param conn A connection, used to fetch all data.
     * @return List of errors, or null if there are none.
     */
    public List initialize(Connection conn)
    {
        if (s_log.isDebugEnabled()) {
            s_log.debug("MainJobBean.initialize: enter");
        }
        
        // Stays null unless a step fails, so a null return means the pages are ready.
        List errors = null;
        // The action must already be in the shared flags bean; an unknown or null action is
        // rejected before the procedure runs.
        String action = m_flagsBean.getAction();
        CallableStatement stmt = null;
        // All four cursors and the statement are closed in the finally block, including on the
        // early returns below.
        ResultSet initialTargetRs = null, targetsRs = null,
                  credsRs = null, accessRs = null;

        try {
            // The anonymous block has 38 placeholders: 18, 14 and 6 in the three string pieces.
            // Each one is bound or registered below, up to position 38.
            stmt = conn.prepareCall("BEGIN MGMT_JOB_UI.get_job_info("+
                                    "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                                    "?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                                    "?,?,?,?,?,?); END;");


            /* 1) Job type */
            /*
            ** For normal runtime job copies, m_type is OUT. Otherwise, it is
            ** IN. m_sourceJobID indicates whether this is a copy or create.
            ** If the action is a create, m_sourceJobID is not defined
            */
            stmt.registerOutParameter(1, 12);
            // Position 1 is both input and output. A copy sends a single space instead of the
            // type, and the returned value is read back into m_type after execute in every case.
            if (m_sourceJobID == null) {
                stmt.setString(1, m_type);
            }
            else {
                stmt.setString(1, " ");
            }

            /* 2) Action */
            if ("createNew".equals(action)) {
                // The action string becomes a numeric code: createNew 1, editJob 2, any
                // create-like action 3, viewJob 4. The tests run in that order, so editJob is
                // matched before the create-like check.
                stmt.setInt(2, 1);
            }
            else if ("editJob".equals(action)) {
                stmt.setInt(2, 2);
            }
			else if (JobUtil.isCreateLikeAction(action)) {
                stmt.setInt(2, 3);
            }
            else if ("viewJob".equals(action)) {
                stmt.setInt(2, 4);
            }
            else {
                // An unrecognised action returns a one-entry list before execute runs; the finally
                // block still closes the prepared statement.
                if (errors == null)
                    errors = new ArrayList();
                errors.add(new String("Invalid action:"+action));
				return errors;
            }

            /* 3) Source job id */
            stmt.registerOutParameter(3, 12);
            if (m_sourceJobID != null) {
                // Position 3 is also input and output. A create sends a blank, and the procedure's
                // value becomes m_sourceJobID after execute.
                stmt.setString(3, m_sourceJobID);
            }
            else {
                stmt.setString(3, " ");
            }

            /* 4) Source exec. id */
            stmt.setString(4, m_sourceExecID);

            /*
            ** Primary target information. This is used primarily when no
            ** source or model job is available.
            */
            /* 5) Initial target type */ /* type name */
            /* 6) Initial target */
            /* 7) Initial member target type */ /* Group type name */
            stmt.setString(5, m_initialTargetType);
            // These three describe the target the user started from. The procedure uses them to
            // produce the initial targets cursor read from position 11.
            stmt.setString(6, m_initialTarget);
            stmt.setString(7, m_initialMbrTargetType);

    
            /*
            ** Data values that are filled in by the get_info procedure. Some of
            ** these values are filled in only if there is a source or model job.
            ** Otherwise, they are initialized as part of the initialize() method.
            */
            /* 8) Source job name */
            /* 9) Source job owner */
            /* 10) Source job description */
            /* 11) Initial targets - REF CURSOR */
            /* 12) Targets of the source job - REF CURSOR */
            /* 13) Parameter values */
            /* 14) Credentials of the source job - REF CURSOR */
            /* 15) Job schedule definition */
            /* 16) What users or roles have access to this source job (and with what access level?) - REF CURSOR */
            /* 17) Is the job editable by the current user? */

            // START of out parameters for this query
            stmt.registerOutParameter(8, 12);
            stmt.registerOutParameter(9, 12);
            stmt.registerOutParameter(10, 12);
            // Positions 11, 12, 14 and 16 are read back with getCursor. Position 13 is read with
            // getARRAY, and 15 is handed to JobEngine.extractSchedule.
            stmt.registerOutParameter(11, -10);
            stmt.registerOutParameter(12, -10);
            stmt.registerOutParameter(13, 2003, "MGMT_JOB_PARAM_LIST");
            stmt.registerOutParameter(14, -10);
            stmt.registerOutParameter(15, 2002, "MGMT_JOB_SCHEDULE_RECORD");
            stmt.registerOutParameter(16, -10);
            stmt.registerOutParameter(17, 2);

            /*
            ** Data values that are filled in by the get_info procedure. Some of
            ** these values are filled in only if there is a source or model job.
            ** Otherwise, they are initialized as part of the initialize() method.
            */
            /* 18) Job is expired? */
            /* 19) Job params metadata */
            /* 20) Credentials metadata */
            /* 21) Target type properties */
            /* 22) Super admins */
            /* 23) Cluster target types */
            /* 24) Group target types */
            /* 25) Edit mode: Full if job type is editable, else ReadOnly */
            /* 26) Can submit to a group */
            /* 27) Does job use default UI */
            /* 28) Create URI */

            stmt.registerOutParameter(18, 2);
            // Positions 19, 20 and 35 come back as STRUCTs of the named types. Positions 21, 22,
            // 23, 24 and 30 come back as arrays, the string arrays through
            // JobUtil.extractStringArray.
            stmt.registerOutParameter(19, 2002, "MGMT_JOB_PARAMETER_METADATA");
            stmt.registerOutParameter(20, 2002, "MGMT_JOB_CREDENTIAL_RECORD");
            stmt.registerOutParameter(21, 2003, "MGMT_TARGET_TYPE_PROP_ARRAY");
            stmt.registerOutParameter(22, 2003, "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(23, 2003, "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(24, 2003, "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(25, 2);
            stmt.registerOutParameter(26, 2);
            stmt.registerOutParameter(27, 2);
            stmt.registerOutParameter(28, 12);


            /*
            ** More data values that are filled in by the get_info procedure
            */
            /* 29) isJsp */
            /* 30) Job type target types */
            /* 31) pref target type */
            /* 32) create text NLS id */
            /* 33) create text default value */

            stmt.registerOutParameter(29, 2);
            stmt.registerOutParameter(30, 2003, "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(31, 12);
            stmt.registerOutParameter(32, 12);
            stmt.registerOutParameter(33, 12);


			/* 34)  Library job name copied from click to edit or save to library */
			stmt.registerOutParameter(34, 12);

			/* 35) Notification data */
			stmt.registerOutParameter(35, 2002, "MGMT_JOB_NOTIF_EMAIL_SCH_INFO");

			/* 36) Job status */
			stmt.registerOutParameter(36, 2);
			/* 37) Context Type */
			stmt.registerOutParameter(37, 2);
			/* 38) View on targets */
			stmt.registerOutParameter(38, 2);

            if (s_log.isDebugEnabled()) {
                s_log.debug("Calling MGMT_JOB_UI.get_job_info");
                s_log.debug("Job Type: "+m_type);
                s_log.debug("Job id: "+m_sourceJobID);
                s_log.debug("Action: "+action);
            }
            // A SQLException from here or from any read below skips the rest of the loading and
            // ends in the catch block with one localized message.
            stmt.execute();

            if (s_log.isDebugEnabled()) {
                s_log.debug("MGMT_JOB_UI.get_job_info executed "+
                            "without exception");
            }

            // Overwrites the type for copies too, so every later step uses the source job's type.
            m_type = stmt.getString(1);
            if (m_sourceJobID == null) {
                m_sourceJobID = stmt.getString(3);
            }

            // Both the default-UI flag and the create URI must be read before gotoCustomUI is
            // consulted, since the caller needs them to redirect.
            m_usesDefaultUI = (boolean)stmt.getBoolean(27);
            m_createURI     = stmt.getString(28);
            m_isJsp         = (stmt.getInt(29) == 1);

            // A custom-UI create returns null here with the page beans untouched; only the type,
            // source ID, default-UI flag, create URI and JSP flag have been filled.
            if (gotoCustomUI()) { return null; }

            String[] jobTargetTypes = JobUtil.extractStringArray((OracleCallableStatement)stmt, 30);

            String[] clusterTargetTypes = JobUtil.extractStringArray((OracleCallableStatement)stmt, 23);
            String[] groupTargetTypes = JobUtil.extractStringArray((OracleCallableStatement)stmt, 24);

            String defaultTargetType = (String)stmt.getString(31);
            m_createTextNlsId     = (String)stmt.getString(32);
            m_createTextDefault   = (String)stmt.getString(33);

            // Passed to the general bean below, together with the cluster and group type lists
            // read just above.
            boolean cansubmitToGroup = (boolean)stmt.getBoolean(26);           
            
            m_sourceJobOwner = stmt.getString(9);


            // Example: user A editing a job owned by B gets m_jobOwner B, while a createLike of
            // the same job gets A, because create-like actions always take the current user.
            if (m_sourceJobOwner==null)
                m_sourceJobOwner = m_username;
            if (m_sourceJobID != null && !JobUtil.isCreateLikeAction(action)) {
                m_jobOwner = m_sourceJobOwner;
            }
            else {
                m_jobOwner = m_username;
            }

            // The initial targets fill the general bean first. When a source job exists,
            // setJobData reads the job's own targets cursor and replaces them if that cursor has
            // rows.
            initialTargetRs = ((OracleCallableStatement) stmt).getCursor (11);

            m_generalBean.setType(m_type);
            m_generalBean.setTargetTypes(jobTargetTypes);
            m_generalBean.setSelectedTargetType(defaultTargetType);
            m_generalBean.setClusterTargetTypes(clusterTargetTypes);
            m_generalBean.setGroupTargetTypes(groupTargetTypes);
            m_generalBean.setCanSubmitToGroup(cansubmitToGroup);
            
			initializeTargets(initialTargetRs);

            // Parameter metadata and target type properties are turned into parameter definitions
            // for the default target type.
            STRUCT parameterStruct = ((OracleCallableStatement) stmt).getSTRUCT (19);
            ARRAY targetPropArray = ((OracleCallableStatement)stmt).getARRAY(21);
            initializeParametersBean(parameterStruct, targetPropArray,
                                     m_parametersBean,
                                     m_type, defaultTargetType);

            STRUCT credMetadataStruct = ((OracleCallableStatement)stmt).getSTRUCT(20);

            // The credential metadata replaces the empty credentials bean from the constructor;
            // the owner and target type are then set on whichever bean is current.
            if (credMetadataStruct != null) {
                m_credentialsBean = CredentialsBean.extractRow(credMetadataStruct);
            }

            m_credentialsBean.setJobOwner(getJobOwner());

            m_credentialsBean.setTargetType(defaultTargetType);

			String []superUsers = JobUtil.extractStringArray((OracleCallableStatement)stmt, 22);


			/*
			** Determine whether the current logged in user is one of the super admins
			*/
			boolean isSuperUser = false;
			// The match is exact and case-sensitive against the logged-in user name. The result
			// changes both the user type and the access list built later.
			if (superUsers != null) {
				for (int i =0;i<superUsers.length; i++) {
					if (superUsers[i].equals(m_username)) {
						isSuperUser =true;
						break;
					}
				}
			}

			String []allowedTargetTypes = JobUtil.extractStringArray((OracleCallableStatement)stmt, 23);
			String []submitTargetTypes = JobUtil.extractStringArray((OracleCallableStatement)stmt, 24);

            // A job without a source gets only the super administrators as its starting access
            // rows. Source jobs get their access rows in setJobData.
            if (m_sourceJobID==null) {
			/*
			** Only if there is no source job
				*/
				Map accessRows = AccessPageBean.getSuperAdministrators(superUsers,
					 m_username);
				m_accessBean.setAccessRows(accessRows);
			}

            // new page edit flag
			boolean jobTypeEditable = stmt.getBoolean(25);

			// Default UI and owner user type are set for every non-custom path. The source-job and
			// model branches refine the user type below.
			m_flagsBean.setCanEdit(jobTypeEditable);
			m_flagsBean.setDefaultUI(m_usesDefaultUI);
			m_flagsBean.setUserType("owner");

			// Create-like actions need a job type that is both editable and uses the default UI.
			// Otherwise the method returns a message naming either createLike or the other copy
			// actions, before any source data is loaded.
			if (JobUtil.isCreateLikeAction(action) &&
				(!jobTypeEditable || !m_usesDefaultUI)) {
				if (errors == null) {
					errors = new ArrayList();
				}
				ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
				if ("createLike".equals(action)) {
					errors.add(jobsRB.getString("CREATE_LIKE_UNSUPPORTED_ERROR"));
				}
				else {
					errors.add(jobsRB.getString("CREATE_COPY_LIB_UNSUPPORTED_ERROR"));
				}
				return errors;
			}

			// Source-job branch: every value read from here on describes the existing job.
			if (m_sourceJobID != null) {

				String jobName = stmt.getString(8);
				m_sourceJobName = jobName;
				// submitLibraryJob takes the library job name from position 34. copyToLibrary and
				// createLike start with an empty name the user must fill in, and any other action
				// keeps the source job's name.
				if ("submitLibraryJob".equals(action)) {
					m_generalBean.setName(stmt.getString(34));
				} else if ("copyToLibrary".equals(action) || "createLike".equals(action) ) {
					m_generalBean.setName("");
				} else {
					m_generalBean.setName(jobName);
				}
	            // The job's targets come from cursor 12, and extractParams turns the array in
	            // position 13 into Parameter objects.
	            m_generalBean.setDescription(stmt.getString(10));

	            targetsRs = ((OracleCallableStatement) stmt).getCursor(12);

	            Parameter[] params = extractParams((OracleCallableStatement)stmt, 13);

				credsRs = ((OracleCallableStatement) stmt).getCursor(14);
             	/* Do not use the job's credentials for a template Corrective Action
              * since it should have empty credentials
              */
            if ("msTemplateCA".equals(m_flagsBean.getCtxType())) {
                 	// The cursor is closed and nulled, so setJobData finds neither a cursor nor a
                 	// credential array. isPreferred then stays true and the preferred flag stays
                 	// 1.
                 	JDBCUtil.close(credsRs);
                 	credsRs = null;
             	}


				// A non-null schedule makes setJobData rebuild the schedule segment bean from it.
				Schedule s = JobEngine.extractSchedule((OracleCallableStatement) stmt, 15);

	            accessRs = ((OracleCallableStatement) stmt).getCursor(16);
				boolean editableByCurrentUser = stmt.getBoolean(17);

				/*
				** Set user type. This is used by the access page
				 */

				if (m_sourceJobOwner != null && m_sourceJobOwner.equals(m_username)) {
					m_flagsBean.setUserType("owner");
				} else if (editableByCurrentUser && isSuperUser) {
					m_flagsBean.setUserType("superfull");
				} else if (editableByCurrentUser) {
					m_flagsBean.setUserType("full");
				} else if(isSuperUser) {
					m_flagsBean.setUserType("superuser");
				} else {
					m_flagsBean.setUserType("view");
				}

				/*
				** If we are editing or viewing an existing job, set the jobID
				** so that the access page can display the access information.
				*/
				if ("editJob".equals(action) ||
					"viewJob".equals(action)) {
					m_jobID = m_sourceJobID;
				}

				// for create like and create copy there is no expired
				if (!JobUtil.isCreateLikeAction(action)) {
					// Position 36 equal to 3 marks the job as reassigned. For such a job, change
					// flag 16 is raised only when the credentials page mode is 2, and
					// editNormalJob then resends parameters and overridden credentials.
					m_flagsBean.setExpired(stmt.getBoolean(18));
					int jobStatus = stmt.getInt(36);
					m_flagsBean.setReassigned(3==jobStatus);
					if (m_flagsBean.isReassigned()) {
						// mark the credentials of a reassigned job as changed
						if (2 == DisplayFlags.getDisplayFlags(m_flagsBean)
							.getCredsPageMode()) {
							m_flagsBean.change(16);
						}
					}
				}
				else {
					// Create-like actions start a new job, so they always begin neither expired
					// nor reassigned.
					m_flagsBean.setExpired(false);
					m_flagsBean.setReassigned(false);
				}

	            // Position 37 equal to 1 gives ctxLibrary and any other value gives ctxActive. The
	            // context is set only for edit, view and similar actions on non-TypeCA flags, so a
	            // context chosen earlier by the caller survives creates and copies.
	            int ctxType = stmt.getInt(37);

				//in some cases we don't want have to set explicit contenxt type
				if (!"createNew".equals(action) &&
					!JobUtil.isCreateLikeAction(action) &&
					!m_flagsBean.getType().equals("TypeCA")) {
					if (ctxType == 1) {
						m_flagsBean.setCtxType("ctxLibrary");
					}
					else  {
						m_flagsBean.setCtxType("ctxActive");
					}
				}

				int viewOnTargets = stmt.getInt(38);
				// Only the value 1 turns the view-on-targets flag on.
				m_flagsBean.setViewOnTargets(viewOnTargets == 1);

		        // The source job's data goes in with no credential array, so credentials can come
		        // only from the cursor.
		        setJobData(targetsRs, credsRs, null, accessRs, params, s,
                           isSuperUser);
			}
            else if (m_modelCA != null) { // handle models
                // Model branch: a corrective-action model stands in for the source job, and its
                // overridden credentials arrive as records instead of a cursor.
                m_generalBean.setName(m_modelCA.getName());
                m_generalBean.setDescription(m_modelCA.getDescription());

                // Retrieve parameters from Model
                Parameter[] params = m_modelCA.getParameters();
                JobCredRecord[] credArray = m_modelCA.getOverriddenCreds();

                m_sourceJobOwner = m_modelCA.getOwner();
                // Same ladder as for source jobs, except that the "true" string in m_msPriv grants
                // "full" instead of the editable check.
                if (m_modelCA.getOwner().equals(m_username)) {
					m_flagsBean.setUserType("owner");
				} else if("true".equals(m_msPriv)) {
					m_flagsBean.setUserType("full");
				} else if(isSuperUser) {
					m_flagsBean.setUserType("superuser");
				} else {
					m_flagsBean.setUserType("view");
				}

                   // When the model carries its own parameters bean, that bean replaces the
                   // current one before setJobData, so the model's parameters are set on it.
                   if (m_modelCA.getCALargeParamIntgBean() != null &&
                  	m_modelCA.getCALargeParamIntgBean().getParametersBean() != null) {
                    	m_parametersBean = m_modelCA.getCALargeParamIntgBean().getParametersBean();
                   }

                // With null cursors and a null schedule, setJobData keeps the initial targets and
                // the current schedule bean, and builds the access list without a cursor.
                setJobData(null, null, credArray, null, params, null, isSuperUser);
            }


			// The notification bean is rebuilt from position 35 for every path that reaches here,
			// with the current user and the job owner.
			m_jobCreateNotifBean = JobCreateNotifBean.fromStruct(
					(STRUCT)((OracleCallableStatement)stmt).getSTRUCT(35),
					 getUsername(), getJobOwner());

			 // When targets are required, the time zone list always starts with the
			 // TimeZoneInfo(2, 1) entry; the schedule's own selection may follow it.
			 List tzList = new ArrayList();
  			 if (m_generalBean.getTargetsAreRequired()) {
  				tzList.add(new TimeZoneInfo(2, 1));
  			}
  			TimeZoneInfo selectedTz = m_scheduleSegmentBean.getSelectedTimezone();
  			// Recorded before the check below may clear it, so getEditOpTimezone still returns
  			// what the loaded schedule held.
  			m_editOpTimezone = selectedTz;
			// A time zone that cannot be rebuilt is dropped only when the schedule page mode is 2.
			// Change flag 32 is raised as well, which makes editNormalJob resend the schedule.
			if (JobUtil.isInvalidTimezone(m_scheduleSegmentBean, selectedTz, m_flagsBean) &&
				2 == DisplayFlags.getDisplayFlags(m_flagsBean)
						.getSchedulePageMode()) {
				//if the timezone cannot be recreated, mark the schedule as changed
				//and clear the selected timezone
				m_flagsBean.change(32);
  				m_scheduleSegmentBean.setSelectedTimezone(null);
			}
  			else if (selectedTz != null &&
				(selectedTz.getTimezoneType() != 1 ||
				 !m_flagsBean.getDefaultUI() ||
				 1 == DisplayFlags.getDisplayFlags(m_flagsBean).getSchedulePageMode())) {
  				tzList.add(selectedTz);
  			}
  			// With nothing to offer, the schedule bean keeps whatever list it already had.
  			if (tzList.size() > 0) {
  				TimeZoneInfo tzInfo[] = new TimeZoneInfo[tzList.size()];
  				tzInfo = (TimeZoneInfo [])tzList.toArray(tzInfo);
  				m_scheduleSegmentBean.setTimezoneList(tzInfo);
  			}
        }
        catch(SQLException e) {
            // Only the first failure is reported. Values already copied into the beans before the
            // failure stay there.
            s_log.error(e, e);
            String error = JobUtil.getSQLExceptionMessage(e, m_locale);
            if (errors == null)
                errors = new ArrayList();
            errors.add(error);
        }
        finally {
            JDBCUtil.close(initialTargetRs);
            JDBCUtil.close(targetsRs);
            JDBCUtil.close(accessRs);
            JDBCUtil.close(credsRs);
            JDBCUtil.close(stmt);
        }

        if (s_log.isDebugEnabled()) {
            s_log.debug("MainJobBean.initialize: exit");
        }

       return errors;

    }



    /**
     * Converts the MGMT_JOB_PARAM_LIST array into Parameter objects, taking attribute 0 as the
     * name, 1 as the kind, 2 as a scalar and 3 as a vector. Kind 1 gives a scalar parameter, 0 a
     * vector, 2 a name-only parameter. Any other kind leaves its slot null, and setJobData skips
     * null slots. Example: ("a",1,"x",null) and ("b",0,null,["p","q"]) give Parameter("a","x") and
     * Parameter("b",{"p","q"}).
     */
    private static Parameter[] extractParams(OracleCallableStatement stmt, int index)
                                             throws SQLException
    {
        ARRAY array = (ARRAY)stmt.getARRAY(index);
        Object[] objArray = (Object[])array.getArray();
        Parameter[] p = new Parameter[objArray.length];

        for (int i=0; i<p.length; i++) {
            STRUCT struct = (STRUCT)objArray[i];
            Object[] fields = struct.getAttributes();
            String paramName = (String)fields[0];
            BigDecimal bd = (BigDecimal)fields[1];
            // The kind arrives as a NUMBER, so it is read as BigDecimal first and then narrowed.
            int paramType = bd.intValue();
            if (paramType == 1) {
                String scalarValue = (String)fields[2];
                p[i] = new Parameter(paramName, scalarValue);
            }
            else if (paramType == 0) {
                ARRAY vectorParamsArray = (ARRAY)fields[3];
                // Each element of the nested array becomes one string of the vector parameter, in
                // the array's order.
                Object[] vectorParamObjs = (Object[])vectorParamsArray.getArray();
                String[] vectorParams = new String[vectorParamObjs.length];
                for (int j=0; j<vectorParamObjs.length; j++) {
                    vectorParams[j] = (String)vectorParamObjs[j];
                }
                p[i] = new Parameter(paramName, vectorParams);
            }
            else if (paramType == 2) {
                p[i] = new Parameter(paramName);
            }
        }

        return p;
    }

	/**
	 * Fills the targets, parameters, credentials, access and schedule
	 * of the source job or model into the page beans.
	 */
	private void setJobData(ResultSet targetsRs, ResultSet credsRs, JobCredRecord[] credArray,
		ResultSet accessRs, Parameter[] params, Schedule schedule,
		boolean isSuperUser) throws java.sql.SQLException
	{
		if (s_log.isDebugEnabled()) {
			s_log.debug("MainJobBean.setJobData: enter");
		}

		// Replaces the general bean's targets only when the cursor has rows. A null cursor, as in
		// the model path, leaves the initial targets.
		initializeTargets(targetsRs);
		// Preferred credentials are the starting point; the flag moves to 2 further down only when
		// overridden credentials are found.
		m_credentialsBean.setPreferredFlag(1);

		// A copy of the parameters without null slots. Entries are removed from this copy, while
		// the full array stays available for looking up credential set names.
		List parametersList = new ArrayList();
		for (int i=0; i<params.length; i++) {
			if (params[i] != null) {
				parametersList.add(params[i]);
			}
		}

		// resolve the credential set names and drop the parameters that only carry credential info
		CredentialSource[] credSrcArr = m_credentialsBean.getCredentialSourceList();
		if (credSrcArr != null) {
			for (int i=0; i<credSrcArr.length; i++) {
				// When the credential set name lives in a parameter, that parameter's scalar value
				// becomes the preferred set name. Example: m_csNameVar "credSet" and parameter
				// credSet="HostCreds" give m_prefSetName "HostCreds".
				if (credSrcArr[i].m_bNameVar) {
					for (int j=0; j<params.length; j++) {
						if (params[j] != null &&
							params[j].getName().equals(credSrcArr[i].m_csNameVar)) {
							credSrcArr[i].m_prefSetName = params[j].getScalarValue();
							break;
						}
					}

					// The name parameter, the credential column parameter and, when flagged, the
					// target type parameter are removed so the parameters page does not show them.
					// Each loop removes only the first parameter with that name.
					String nameVar = credSrcArr[i].m_csNameVar;
					for (int k=0; k<parametersList.size(); k++) {
						if (nameVar != null &&
							nameVar.equals(((Parameter)parametersList.get(k)).getName())) {
							parametersList.remove(k);
							break;
						}
					}

					String credColParam = credSrcArr[i].m_credColumnParam;
					for (int k=0; k<parametersList.size(); k++) {
						if (credColParam != null &&
							credColParam.equals(((Parameter)parametersList.get(k)).getName())) {
							parametersList.remove(k);
							break;
						}
					}

					if (credSrcArr[i].m_bTargetTypeVar) {
						String targetTypeVar = credSrcArr[i].m_csTargetTypeVar;
						for (int k=0; k<parametersList.size(); k++) {
							if (targetTypeVar != null &&
								targetTypeVar.equals(((Parameter)parametersList.get(k)).getName())) {
								parametersList.remove(k);
								break;
							}
						}
					}
				}
				else {
					// Without a name variable, m_csNameVar already holds the set name itself.
					credSrcArr[i].m_prefSetName = credSrcArr[i].m_csNameVar;
				}
			}
		}

		// Overridden credentials are copied only when the flags say credentials are copied and
		// corrective-action credentials are not to be dropped. Otherwise the job falls back to
		// preferred credentials.
		if (m_flagsBean.isCredsCopied() && !m_flagsBean.dropCACredentials()) {
			boolean isPreferred = true;
			if (credsRs != null) {
				while (credsRs.next()) {
					isPreferred = false;
					credsRs.getString(1);
					credsRs.getString(2);
					// Of each cursor row only the set name (3), column (5), value (6) and raw
					// stored value (7) are kept. The raw value is converted through
					// createFromRepValue.
					String credSetName = credsRs.getString(3);
					credsRs.getString(4);
					String credSetCol = credsRs.getString(5);
					String credSetColValue = credsRs.getString(6);
					m_credentialsBean.setOverridenCredentials(credSetName, credSetCol,
						credSetColValue, createFromRepValue(credsRs.getString(7)), true);
				}
			}
			else if (credArray != null && !m_flagsBean.dropCACredentials()) {
				// The model path has no cursor, so each row of every overridden credential record
				// is applied, without a stored raw value.
				for (int i=0; i<credArray.length; i++) {
					String credSetName = credArray[i].getSetName();
					CredRowRecord[] rowArray = credArray[i].getValues();
					for (int j=0; j<rowArray.length; j++) {
						String credSetCol = rowArray[j].getCredentialSetColumn();
						String credSetColValue = rowArray[j].getCredentialValue();
						isPreferred = false;
						m_credentialsBean.setOverridenCredentials(credSetName, credSetCol,
							credSetColValue, null, false);
					}
				}
			}
			// A single overridden row from either source is enough to switch the credentials bean
			// to overridden mode (flag 2).
			if (!isPreferred) {
				m_credentialsBean.setPreferredFlag(2);
			}
		}
		else {
			m_credentialsBean.setPreferredFlag(1);
		}

		Parameter[] paramsArr = new Parameter[parametersList.size()];
		paramsArr = (Parameter[])parametersList.toArray(paramsArr);
		// Only the parameters left after the credential-related removals reach the parameters
		// page.
		m_parametersBean.setParameters(paramsArr);

		int paramDispMode = DisplayFlags.getDisplayFlags(m_flagsBean).getParamPageMode();
		// Parameter page mode 2 is kept, and every other mode becomes display mode 1 on the
		// parameters context.
		if (paramDispMode == 2) {
			m_parametersBean.getParametersContext().setDisplayMode(2);
		}
		else {
			m_parametersBean.getParametersContext().setDisplayMode(1);
		}

		// Super admins see the access list as "SUPER", everyone else as "ADMIN"; create-like
		// actions also change how the list is built from the source owner.
		String userType = "ADMIN";
		if (isSuperUser) {
			userType = "SUPER";
		}
		boolean isCreateLike = JobUtil.isCreateLikeAction(m_flagsBean.getAction());
		Map accessList = AccessPageBean.getAccessList(accessRs, m_sourceJobOwner,
			m_username, userType, isCreateLike);
		m_accessBean.setAccessRows(accessList);

		if (schedule != null) {
			// The schedule bean is rebuilt from the source schedule, replacing any earlier one;
			// schedule page mode 1 makes it read-only.
			m_scheduleSegmentBean = JobUIUtil.getScheduleSegmentBean(schedule);
			int schDispMode = DisplayFlags.getDisplayFlags(m_flagsBean).getSchedulePageMode();
			if (schDispMode == 1) {
				m_scheduleSegmentBean.setReadOnlyMode(true);
			}
			else {
				m_scheduleSegmentBean.setReadOnlyMode(false);
			}
		}

		if (s_log.isDebugEnabled()) {
			s_log.debug("MainJobBean.setJobData: exit");
		}
	}

    /**
     * Changes target types and resets various list types.
     * @param conn Database connection to use.
     * @param targetType New target type.
     * @return List of errors, if any, otherwise null;
     */
    public List changeTargetType(Connection conn, String targetType)
    {
        if (s_log.isDebugEnabled()) {
            s_log.debug("MainJobBean.changeTargetType: enter");
        }

       List errors = null;
       String SQL =
        "BEGIN MGMT_JOB_UI.get_param_creds_info(?,?,?,?,?,?,?,?); END;";

        CallableStatement stmt = null;
        ResultSet rs = null;

        try {
            // Position 3 is always sent as 1, the code initialize uses for createNew, whatever
            // action is in progress.
            stmt = conn.prepareCall("BEGIN MGMT_JOB_UI.get_param_creds_info(?,?,?,?,?,?,?,?); END;");

            // 1) Job type
            stmt.setString(1, m_type);
            // 2) Target type
            stmt.setString(2, targetType);
            // 3) Action
            stmt.setInt(3, 1);

            // 4) Cluster target types
            // 5) Group target types
            // 6) Parameter definitions
            // 7) Credential definitions
            // 8) Target Property Metadata
            stmt.registerOutParameter(4, 2003,
                                   "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(5, 2003,
                                   "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(6, 2002,
                                   "MGMT_JOB_PARAMETER_METADATA");

            stmt.registerOutParameter(7, 2002,
                                   "MGMT_JOB_CREDENTIAL_RECORD");

            stmt.registerOutParameter(8, 2003,
                                      "MGMT_TARGET_TYPE_PROP_ARRAY");


            if (s_log.isDebugEnabled()) {
                s_log.debug("Calling MGMT_JOB_UI.get_param_creds_info");
                s_log.debug("Target type: "+targetType);
            }
            stmt.execute();
            if (s_log.isDebugEnabled()) {
                s_log.debug("Executed MGMT_JOB_UI.get_param_creds_info "+
                                "without exception");
            }

		 String[] clusterTypes = JobUtil.extractStringArray((OracleCallableStatement)stmt, 4);
			String[] groupTypes = JobUtil.extractStringArray((OracleCallableStatement)stmt, 5);

			STRUCT parameterStruct = ((OracleCallableStatement)stmt).getSTRUCT (6);
            ARRAY targetPropArray = ((OracleCallableStatement)stmt).getARRAY(8);
			// A fresh parameters bean is filled here and assigned to the field only after every
			// read succeeds. A failure therefore leaves the previous parameter and credential
			// beans in place.
			ParametersBean parametersBean = new ParametersBean(m_flagsBean);
			initializeParametersBean(parameterStruct, targetPropArray,
									 parametersBean, m_type, targetType);

            // Extract SelectedTargetCredentials from metadata
            STRUCT credMetadataStruct =
                             ((OracleCallableStatement)stmt).getSTRUCT(7);
            // When no credential metadata comes back, an empty credentials bean is used, as the
            // constructor does.
            CredentialsBean credentialsBean = new CredentialsBean();
            if (credMetadataStruct != null) {
                credentialsBean = CredentialsBean.extractRow(credMetadataStruct);
            }

            // The owner comes from initialize, so initialize must have run first.
            credentialsBean.setJobOwner(getJobOwner());

            credentialsBean.setTargetType(targetType);


            m_parametersBean = parametersBean;
            m_credentialsBean = credentialsBean;
            // Both the selected targets and the existing target rows are cleared, because targets
            // of the old type are not valid for the new one.
            m_generalBean.setTargets(null);
            m_generalBean.setExistingTargetList(null);
            m_generalBean.setSelectedTargetType(targetType);
            m_generalBean.setClusterTargetTypes(clusterTypes);
            m_generalBean.setGroupTargetTypes(groupTypes);

    }
	catch(SQLException e) {
        s_log.error(e, e);
        // The SQL message is placed into the TARGET_TYPE_CHANGE_FAILED template as its {0}
        // argument.
        ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
        String errorTemplate = jobsRB.getString("TARGET_TYPE_CHANGE_FAILED");
        String sqlError = JobUtil.getSQLExceptionMessage(e, m_locale);
        String error = MessageFormat.format(errorTemplate, new Object[] {sqlError});
        errors = new ArrayList();
        errors.add(error);
    }
    finally {
        JDBCUtil.close(stmt);
    }

    if (s_log.isDebugEnabled()) {
       s_log.debug("MainJobBean.changeTargetType: exit");
    }

    return errors;
 }


 public String getUsername() {
     return m_username;
 }

 public String getType()
 {
     return m_type;
 }

 public void setType(String type)
 {
     m_type = type;
 }

 public String getCreateURI() {
    return m_createURI;
 }

 public boolean isJsp() {
	 return m_isJsp;
 }

 /**
  * True only for createNew on a job type without the default UI; edits, copies and views of such
  * types stay on these pages.
  */
 public boolean gotoCustomUI(){
     return !m_usesDefaultUI && "createNew".equals(m_flagsBean.getAction());
 }

 public FlagsBean getFlagsBean() {
	 return m_flagsBean;
 }

 public GeneralBean getGeneralBean() {
     return m_generalBean;
 }

 public ParametersBean getParametersBean() {
     return m_parametersBean;
 }

 public ScheduleSegmentBean getScheduleSegmentBean() {
     return m_scheduleSegmentBean;
 }

 public CredentialsBean getCredentialsBean(){
     return m_credentialsBean;
 }

 public AccessPageBean getAccessBean() {
     return m_accessBean;
 }

 public JobCreateNotifBean getJobCreateNotifBean() {
	return m_jobCreateNotifBean;
 }

 public String getJobID() {
     return m_jobID;
 }

 /**
  * Null until initialize has run; see the owner rules there.
  */
 public String getJobOwner() {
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

 /**
  * Must be set before initialize to copy, edit or view a job. Leaving it null makes initialize
  * treat the page as a create.
  */
 public void setSourceJobID(String sourceJobID)
 {
     m_sourceJobID = sourceJobID;
 }

 public String getSourceJobID() {
     return m_sourceJobID;
 }

 public void setSourceExecID(String sourceExecID)
 {
     m_sourceExecID = sourceExecID;
 }

 public String getSourceExecID() {
    return m_sourceExecID;
 }

 public String getSourceJobName() {
	 return m_sourceJobName;
 }

    /**
     * Consulted by initialize only when no source job ID is set.
     */
    public void setModelCA(CorrectiveAction model) {
        m_modelCA = model;
    }

    public CorrectiveAction getModelCA() {
        return m_modelCA;
    }

    public void setMSPriv(String msPriv) {
        m_msPriv = msPriv;
    }

    /**
     * Kept for the target properties step of initializeParametersBean, which runs inside
     * initialize and changeTargetType.
     */
    public void setMSKeyColumns(int numKeyColumns, String[] keyColumns) {
       m_msNumKeyColumns = numKeyColumns;
       m_msKeyColumns = keyColumns;
    }

    public void setMSPolicyType(int msPolicyType) {
        m_msPolicyType = msPolicyType;
    }

    public void setMSViolCtxtColumns(String[] msViolCtxtColumns) {
       m_msViolCtxtColumns = msViolCtxtColumns;
    }

  public String getCreateTextNlsId() {
       return m_createTextNlsId;
 }

 public String getCreateTextDefault() {
     return m_createTextDefault;
 }

 /**
  * Required before any call that reports errors, since every message is localized with this
  * locale.
  */
 public void setLocale(Locale locale) {
     m_locale = locale;
 }


	 /**
	  *
	  * @param conn
	  * @param paramIntgBean
	  * @param validate whether to validate the job before submitting it
	  *
	  * @return List of errors if job fails validation or submission, or null if job
	  * succeeds
	  */
	 public List submitJob(Connection conn,
 	                          ParametersIntgBean paramIntgBean, boolean validate) {
		  if (s_log.isDebugEnabled()) {
              s_log.debug("MainJobBean.submitJob: enter");
          }

		 List errors = null;
		 //do pre-submit validation on client's side.

		 if (validate) {
             // Unless the current overridden credentials are to be used, preferred credentials are
             // validated even if the credentials bean is not in preferred mode.
             boolean forceValidatePref = !m_flagsBean.useCurrentOverrideCreds();
             errors = doActiveJobValidation(conn, forceValidatePref, getUsername());

			 // The returned list can hold strings, a JobPrefCredSet of invalid credentials and a
			 // String[][] of property results, so callers have to check each entry's type.
			 if (errors != null) {
				 return errors;
			 }
		 }

		 boolean isCommitted = false;
		 try {

			 // Element 0 is the new job ID and element 1 its execution ID.
			 String[] id = scheduleJob(conn);

			 // Post-submit parameter work and access updates join the same transaction as the job
			 // creation, so all of them commit together.
			 paramIntgBean.postSubmit(conn, m_parametersBean.getParametersContext(),
				id[0], m_parametersBean.getActualParams());

			 m_accessBean.updateAccess(conn, id[0], false);
			 // isCommitted becomes true only after commit succeeds. Any failure before that,
			 // including unchecked exceptions, makes the finally block roll back everything
			 // written so far.
			 conn.commit();
			 isCommitted = true;

			 m_jobID = id[0];
			 m_execID = id[1];

			 if (s_log.isDebugEnabled()) {
				 s_log.debug("Submit successful");
				 s_log.debug("Job ID: " + m_jobID);
				 s_log.debug("Execution ID: " + m_execID);
			 }
		 } catch (SQLException e) {
             // Each SQL failure yields a one-message list, and the rollback in finally undoes the
             // whole submit.
             s_log.error(e, e);
			 String error = JobUtil.getSQLExceptionMessage(e, m_locale);
             if (errors == null)
                errors = new ArrayList();
			 errors = new ArrayList();
			 errors.add(error);
         } finally {
		 	if (!isCommitted) {
				 JDBCUtil.forceTransactionRollback (conn);
			}
		}
        if (s_log.isDebugEnabled()) {
            s_log.debug("MainJobBean.submitJob: exit");
        }

    return errors;
  }

	 /**
		 *
		 * @param conn
		 * @param paramIntgBean
		 *
		 * @return List of errors if job fails validation or saving, or null if job
		 * succeeds
		 */
		public List saveToLibrary(Connection conn,
			ParametersIntgBean paramIntgBean) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("MainJobBean.saveToLibrary: enter");
			}

			// Library jobs are checked only locally: name, overridden credentials and required
			// parameters, with no target or repository checks.
			List errors = doLibraryJobValidation();
			if (errors != null) {
				return errors;
			}

			boolean isCommitted = false;
			try {
					String ctxType = m_flagsBean.getCtxType();
					String action = m_flagsBean.getAction();

					String libraryJobID = null;
					// Editing an existing library job changes it in place under m_sourceJobID.
					// Access is rewritten only when change flag 64 was raised.
					if ("ctxLibrary".equals(ctxType) &&
					   "editJob".equals(action)) {
						editNormalJob(conn, true);
						paramIntgBean.postSubmit(conn, m_parametersBean.getParametersContext(),
							 m_sourceJobID, m_parametersBean.getActualParams());
						if (m_flagsBean.isChanged(64)) {
							m_accessBean.updateAccess(conn, m_sourceJobID , true);
						}
					} else {
						// Every other case creates a new library job, grants access on it, and
						// after commit adopts its ID as m_sourceJobID.
						libraryJobID = createLibraryJob(conn);
						paramIntgBean.postSubmit(conn, m_parametersBean.getParametersContext(), libraryJobID,
							m_parametersBean.getActualParams());
						m_accessBean.updateAccess(conn, libraryJobID, false);
					}


				conn.commit();
				isCommitted = true;
				if (libraryJobID != null) {
					m_sourceJobID = libraryJobID;
				}

				if (s_log.isDebugEnabled()) {
					s_log.debug("Save to library successful");
					s_log.debug("Job ID: " + m_sourceJobID);
				}

			} catch (SQLException e) {
				s_log.error(e, e);
				String error = JobUtil.getSQLExceptionMessage(e, m_locale);
				if (errors == null)
					errors = new ArrayList();
				errors = new ArrayList();
				errors.add(error);
			} finally {
				if (!isCommitted) {
					JDBCUtil.forceTransactionRollback (conn);
				}
		   }

			if (s_log.isDebugEnabled()) {
				s_log.debug("MainJobBean.saveToLibrary: exit");
			}

			return errors;


		}



	 /**
		 *
		 * @param conn
		 * @param paramIntgBean
		 * @param validate whether to validate the job before editing it
		 *
		 * @return List of errors if job fails validation or editing, or null if job
		 * succeeds
		 */
		public List editJob(Connection conn,
			ParametersIntgBean paramIntgBean, boolean validate) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("MainJobBean.editJob: enter");
		   }

			List errors = null;
			//do pre-submit validation on client's side.

			if (validate) {
 			    // Edits are checked against the job owner's credentials, and preferred credentials
 			    // are not forced.
 			    errors = doActiveJobValidation (conn, false, getJobOwner());
				if (errors != null) {
					return errors;
				}
			}

			boolean isCommitted = false;
			try {
				// editNormalJob sends nothing when no tracked flag changed, but the post-submit
				// and commit still run.
				editNormalJob(conn, false);
				paramIntgBean.postSubmit(conn, m_parametersBean.getParametersContext(),
					m_sourceJobID, m_parametersBean.getActualParams());
				if (m_flagsBean.isChanged(64)) {
					m_accessBean.updateAccess(conn, m_sourceJobID, true);
				}

				conn.commit();
				isCommitted = true;

				if (s_log.isDebugEnabled()) {
					s_log.debug("Edit job successful");
					s_log.debug("Job ID: " + m_sourceJobID);
				}
			} catch (SQLException e) {
				s_log.error(e, e);
				String error = JobUtil.getSQLExceptionMessage(e, m_locale);
				if (errors == null)
					errors = new ArrayList();
				errors = new ArrayList();
				errors.add(error);
			} finally {
				if (!isCommitted) {
					JDBCUtil.forceTransactionRollback (conn);
				}
		   }

			if (s_log.isDebugEnabled()) {
				s_log.debug("MainJobBean.editJob: exit");
			}

			return errors;
		}


		 /**
		  * Merges local data errors with repository errors and returns null when both are empty.
		  * Each failing check contributes, so the user sees every problem at once.
		  */
		 private List doActiveJobValidation(Connection conn, boolean forceValidatePref, String jobOwnerName) {

			 List errors = new ArrayList();
			 List dataErrors = doActiveJobDataValidation();
			 if (dataErrors != null) {
				 errors.addAll(dataErrors);
			 }

			 List reposErrors = doReposValidation(conn, forceValidatePref, jobOwnerName);

			 if (reposErrors != null && reposErrors.size() > 0) {
				 errors.addAll(reposErrors);
			 }

			 return (errors.size() == 0) ? null : errors;
		 }


		 /**
		  * Validate the preferred creds and the target properties against the EM repository
		  * @param conn
		  *
		  * @return List of errors, or null if the credentials page is not shown
		  */
		 private List doReposValidation(Connection conn, boolean forceValidatePref, String jobOwnerName) {

		 	 // Returns null when the credentials page mode is 0 or the job has expired. Otherwise
		 	 // it returns a list that may be empty, which doActiveJobValidation treats like null.
		 	 List errors = new ArrayList();

			 int dispMode = DisplayFlags.getDisplayFlags(this.getFlagsBean()).getCredsPageMode();

			 if (dispMode == 0 ||
			 	   this.getFlagsBean().getExpired()) {
			 	  return null;
			 }

  			 OracleCallableStatement stmt = null;

			  try {

				  String sql = "BEGIN MGMT_JOB_UI.DO_ACTIVE_JOB_VALIDATION (?,?,?,?,?,?); END;";

				  stmt = (OracleCallableStatement)conn.prepareCall(sql);
				  // Null when preferred credentials need no check; position 1 is then bound as a
				  // typed SQL NULL, and in both cases it is also read back.
				  JobPrefCredSet jobCredSet = getCredentialRecordsForValidation(conn, forceValidatePref, jobOwnerName);

				  if (jobCredSet !=null) {
					  jobCredSet.bindArray(conn, stmt, 1);
					  stmt.registerOutParameter(1, 2003, "MGMT_JOB_TASK_CRED_SET_ARRAY");
				  } else {
					  stmt.setNull(1, 2003, "MGMT_JOB_TASK_CRED_SET_ARRAY");
					  stmt.registerOutParameter(1, 2003, "MGMT_JOB_TASK_CRED_SET_ARRAY");
				  }

				  stmt.setString(2, jobOwnerName);

  				  // The helper's list holds the targets at index 0, their property values at 1 and
  				  // the target types at 2. Those fill positions 3 to 5, and position 6 receives
  				  // the property check results.
  				  List jobprops = TargetPropsUtil.getNomalJobPropertiesInfo(this);

				  List targetsInfo = (jobprops == null)? null: (List)jobprops.get(0);
				  List targetspropsInfo = (jobprops == null)? null: (List)jobprops.get(1);
				  String targetTypesInfo[] =(jobprops == null)? null: (String [])jobprops.get(2);

				TargetPropsUtil.validateORSetTargetPropsForAllTargets(conn, stmt,
		            targetsInfo, 3, targetspropsInfo, 4, targetTypesInfo, 5,
        			6);

 				 stmt.execute();

				 ARRAY credsArray = stmt.getARRAY(1);
			 	//in case property validation are not passed
			     String val[][]= TargetPropsUtil.fromARRAY(stmt.getARRAY(6));
                  boolean hasInvalidCreds =false;
				 JobPrefCredSet invalidSets = null;
				  if (credsArray != null) {
 					   invalidSets = JobPrefCredSet.fromARRAY(credsArray);
					   // Credential failures are reported as the JobPrefCredSet itself, so a page
					   // can show which targets failed.
					   if (invalidSets.hasInvalidTargets()) {
						    if (s_log.isDebugEnabled()) {
							    s_log.debug("Preferred credentials validation failed");
                            }
                            hasInvalidCreds =true;
						    errors.add(invalidSets);
 					 }
 				   }
                  // Property results are added only when the credentials passed, so at most one of
                  // the two non-string entries is ever reported.
                  if (val != null && !hasInvalidCreds) {
                       errors.add(val);
				 }
			 } catch (SQLException sqle) {
				 // A SQL failure is reported as a plain message in the same list as validation
				 // results.
				 errors.add(JobUtil.getSQLExceptionMessage(sqle, m_locale));
			 } finally {
				 JDBCUtil.close(stmt);
			 }

 			 return errors;

		 }

		 private List doLibraryJobValidation() {
			 List errors = doLibraryJobDataValidation();
			 return errors;
		 }

		 /**
		  * Checks name, targets when the job requires them, required parameters and overridden
		  * credentials. It keeps going after a failure so that all messages are collected.
		  */
		 private List doActiveJobDataValidation() {

			 List errors = new ArrayList();
			 GeneralBean generalBean = this.getGeneralBean();
			 String name = generalBean.getName();
			 ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
			 String nameError = generalBean.validateName(m_locale);
			 if (nameError != null) {
				 if (s_log.isDebugEnabled()) {
					 s_log.debug("Name validation failed");
				 }
				 errors.add(nameError);
			 }
			 // targets must be selected when the job requires them
			 if (generalBean.getTargetsAreRequired()) {
				Target[] targets = generalBean.getTargets();
				 if ((targets == null) || (targets.length == 0)) {
					 if (s_log.isDebugEnabled()) {
						 s_log.debug("Targets validation failed");
					 }
						 String targetsError = jobsRB.getString("CREATE_JOB_NO_TARGETS_SELECTED");
					 errors.add(targetsError);
				}
			 }

			 if (!getParametersBean().validateRequiredParameters()) {
				 if (s_log.isDebugEnabled()) {
					 s_log.debug("Required parameters validation failed");

				 }
				 String parametersError = jobsRB.getString("PARAMETERS_REQUIRED_ERROR");
				 errors.add(parametersError);
			 }

			 if (!doOverrideCredsValidation()) {
				 if (s_log.isDebugEnabled()) {
					 s_log.debug("Override credentials validation failed");

				 }
				 String credsError = jobsRB.getString("CREDENTIALS_REQUIRED_ERROR");
				 errors.add(credsError);
			 }

			 return (errors.size() == 0) ? null : errors;
		 }


		 /**
		  * Same checks as for active jobs minus the targets test, with credentials checked before
		  * parameters; doCAValidation uses it too.
		  */
		 private List doLibraryJobDataValidation() {

			 List errors = new ArrayList();
			 GeneralBean generalBean = m_generalBean;
			 String name = generalBean.getName();

			 ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
			 String nameError = generalBean.validateName(m_locale);
			 if (nameError != null) {
				 if (s_log.isDebugEnabled()) {
					 s_log.debug("Name validation failed");
				 }
				 errors.add(nameError);
			 }


 			 if (!doOverrideCredsValidation()) {
				 if (s_log.isDebugEnabled()) {
					 s_log.debug("Override credentials validation failed");

				 }
				 String credsError = jobsRB.getString("CREDENTIALS_REQUIRED_ERROR");
				 errors.add(credsError);
			 }
			   if (!getParametersBean().validateRequiredParameters()) {
				 if (s_log.isDebugEnabled()) {
					 s_log.debug("Required parameters validation failed");
				 }
				 String parametersError = jobsRB.getString("PARAMETERS_REQUIRED_ERROR");
				 errors.add(parametersError);
			 }

			 return (errors.size() == 0) ? null : errors;
		 }


		 /**
		  * Returns null when there is nothing to validate: credentials page hidden, job expired,
		  * or overridden mode without forcing. Otherwise it wraps the preferred sets for all
		  * selected targets as a single task.
		  */
		 private JobPrefCredSet getCredentialRecordsForValidation(Connection conn, boolean forceValidatePref,
			 String ownerName) {

             List errors = new ArrayList();

			 CredentialsBean credsBean = this.getCredentialsBean();

			 int dispMode = DisplayFlags.getDisplayFlags(this.getFlagsBean()).getCredsPageMode();

			 if (dispMode == 0 ||
			 	   this.getFlagsBean().getExpired()) {
			 	  return null;
			 }


			 if (credsBean.getPreferredFlag() != 1 &&
				!forceValidatePref) {

              return null;

			 }
			 //validate  all targets
			  TaskPrefCredSet taskCredSet = credsBean.getPreferredCredentialsSets(getGeneralBean().getTargets());

			  TaskPrefCredSet[] taskPrefCredSets = new TaskPrefCredSet[1];
			  taskPrefCredSets[0] = taskCredSet;

			  JobPrefCredSet jobCredSet = new JobPrefCredSet(taskPrefCredSets);


			  return jobCredSet;


        }

		 /**
		  * A hidden credentials page or an expired job counts as valid, since the user cannot
		  * change credentials there.
		  */
		 private boolean doOverrideCredsValidation() {

             List errors = new ArrayList();

			 CredentialsBean credsBean = this.getCredentialsBean();

			 int dispMode = DisplayFlags.getDisplayFlags(this.getFlagsBean()).getCredsPageMode();

			 if (dispMode == 0 ||
			 	   this.getFlagsBean().getExpired()) {
			 	  return true;
			 }

             return credsBean.doOverrideCredsValidation();

         }


    /**
     * Perform job validation when Submit from Library is selected from the
     * library page. Jobs without the default UI are not validated.
     *
	 * @param conn Database connection to use.
	 */
	public List doSubmitFromLibraryValidation(Connection conn)
    {
        // Jobs without the default UI have no page state to check, so they pass straight through.
        if (!m_usesDefaultUI) {
            return null;

        }

        // Validation uses the current bean state, the same way submitJob does before it schedules.
        boolean forceValidatePref = ! m_flagsBean.useCurrentOverrideCreds();

       // used the current settings and validate against updated data
       List errors = doActiveJobValidation(conn, forceValidatePref, getUsername());
       return errors;
	}


	 /**
	  * Gathers the page state and schedules the job through JobManager. Null targets and
	  * parameters become empty arrays, and overridden credentials are sent only when the flags ask
	  * for the current ones.
	  */
	 private String[] scheduleJob(Connection conn)throws java.sql.SQLException
	 {
		 if (s_log.isDebugEnabled()) {
			 s_log.debug("MainJobBean.scheduleJob: enter");
		 }

		 GeneralBean generalBean   = this.getGeneralBean();
		 String name           = generalBean.getName();
		 String type           = generalBean.getType();
		 String description	   = generalBean.getDescription();
		 String targetType = generalBean.getSelectedTargetType();
		 Target[] targets = generalBean.getTargets();
		 if (targets == null)
			 targets = new Target[0];

		 // Credential parameters and ordinary parameters are merged here; see getJobParameters for
		 // the order.
		 Parameter[] parameters = getJobParameters();
		 if (parameters == null)
			 parameters = new Parameter[0];
		 Schedule schedule = JobUIUtil.getSchedule(this.getScheduleSegmentBean());

		 JobCredRecord[] overridenCreds = null;
		 if (m_flagsBean.useCurrentOverrideCreds()) {
			overridenCreds = getCredentialsBean().getOverridenCredentials();
		 }

		 if (s_log.isDebugEnabled()) {
			 s_log.debug("Calling JobManager.scheduleJob");
		 }

		 JobManager jobManager = JobManager.instance();
		 String id[] = jobManager.scheduleJob(conn,
		 name, type, description, targetType, targets, parameters,
		 schedule, overridenCreds, getJobCreateNotifBean().getNotifyStates());

		 if (s_log.isDebugEnabled()) {
			 s_log.debug("MainJobBean.scheduleJob: exit");
		 }

		 return id;
	 }


	 /**
	  * Same gathering as scheduleJob, but it stores a library job and returns its single ID.
	  */
	 private String createLibraryJob(Connection conn)throws java.sql.SQLException
	 {
		 if (s_log.isDebugEnabled()) {
			 s_log.debug("MainJobBean.createLibraryJob: enter");
		 }
		 GeneralBean generalBean   = this.getGeneralBean();
		 String name           = generalBean.getName();
		 String type           = generalBean.getType();
		 String description	   = generalBean.getDescription();
		 String targetType = generalBean.getSelectedTargetType();
		 Target[] targets = generalBean.getTargets();
		 if (targets == null)
			 targets = new Target[0];
		 Parameter[] parameters = getJobParameters();
		 if (parameters == null)
			 parameters = new Parameter[0];
		 Schedule schedule = JobUIUtil.getSchedule(this.getScheduleSegmentBean());
		 JobCredRecord[] overridenCreds = null;
		 if (m_flagsBean.useCurrentOverrideCreds()) {
			 overridenCreds = getCredentialsBean().getOverridenCredentials();
		 }

		 if (s_log.isDebugEnabled()) {
			 s_log.debug("Calling JobManager.createLibraryJob");
		 }

		 JobManager jobManager = JobManager.instance();
		 String libraryJobID = jobManager.createLibraryJob(conn,
		 name, type, description, targetType, targets, parameters,
		 schedule, overridenCreds, getJobCreateNotifBean().getNotifyStates());

		 if (s_log.isDebugEnabled()) {
			 s_log.debug("MainJobBean.createLibraryJob: exit");
		 }
		 return libraryJobID;
	 }


   	 /**
   	  * Sends only the parts whose change flags are raised, leaving the others null: targets on 2,
   	  * parameters on 8 or 16, schedule on 32, overridden credentials on 16 and notifications on
   	  * 128. Name and description are always sent.
   	  */
   	 private void editNormalJob(Connection conn, boolean isLibrary)throws java.sql.SQLException
     {
			 if (s_log.isDebugEnabled()) {
				 s_log.debug("MainJobBean.editJob: enter");
			 }

			 // With no tracked change the job is left unchanged; callers still run their
			 // post-submit and commit steps.
			 if(!doEdit()) {
				 if (s_log.isDebugEnabled()) {
					 s_log.debug("Edit not required, so returning");
				 }
				 return;
			 }


			 GeneralBean generalBean   = m_generalBean;
			 String name           = generalBean.getName();
			 String description	   = generalBean.getDescription();
			 Target[] targets = null;
			 if (m_flagsBean.isChanged(2)) {
					targets = generalBean.getTargets();
			 }
			 Parameter[] parameters = null;
			 if (m_flagsBean.isChanged(8) ||
				 m_flagsBean.isChanged(16)) {
				parameters = getJobParameters();
			 }
			 Schedule schedule = null;

			 if (m_flagsBean.isChanged(32)) {
				 schedule = JobUIUtil.getSchedule(getScheduleSegmentBean());
			 }

			 JobCredRecord[] overridenCreds = null;
			 if (m_flagsBean.isChanged(16)) {
				overridenCreds = getCredentialsBean().getOverridenCredentials();
				// Once credentials are flagged as changed, an empty array is sent instead of null,
				// so the edit call still receives the credential part.
				if (overridenCreds == null) {
					overridenCreds = new JobCredRecord[0];
				}
			 }

				NotifyStates notifyStates = null;
				if (m_flagsBean.isChanged(128)) {
					notifyStates = getJobCreateNotifBean().getNotifyStates();
				}

			 // make sure that the owner is the original one.
			 String owner = getJobOwner();


			 if (s_log.isDebugEnabled()) {
				 s_log.debug("Calling JobManager.editJob");
			 }
			 JobManager jobManager = JobManager.instance();
			 jobManager.editJob(conn, name, isLibrary,owner, description, parameters, targets,
				 schedule, overridenCreds,notifyStates );

			 if (s_log.isDebugEnabled()) {
				 s_log.debug("MainJobBean.editJob: exit");
			 }
		 }


	/**
	 * Validates as a corrective action, then either edits an existing user corrective action in
	 * place (editJob with userCA) or creates a new one and adopts its ID after commit.
	 */
	public List saveToCALibrary(Connection conn,
		ParametersIntgBean paramIntgBean,String event) {
		List errors = null;
        String ctxType = m_flagsBean.getCtxType();
        String action = m_flagsBean.getAction();

		errors = doCAValidation(conn, getUsername(), event);
		if (errors != null) {
			return errors;
		}

		boolean isCommitted = false;
		try {
			if (s_log.isDebugEnabled()) {
				s_log.debug("ctxType " + ctxType + ", action " + action);
			}

			String jobID = null;
			if ("editJob".equals(action) &&
			   "userCA".equals(ctxType)) {
				editLibraryCA(conn);
				paramIntgBean.postSubmit(conn, m_parametersBean.getParametersContext(),
					m_sourceJobID, m_parametersBean.getActualParams());
			} else {
				jobID = createLibraryCA(conn);
				paramIntgBean.postSubmit(conn, m_parametersBean.getParametersContext(),
					jobID, m_parametersBean.getActualParams());
			}



			conn.commit();
			isCommitted = true;
			if (jobID != null) {
				m_sourceJobID = jobID;
			}

		} catch (SQLException e) {
			s_log.error(e, e);
			String error = JobUtil.getSQLExceptionMessage(e, m_locale);
			if (errors == null)
				errors = new ArrayList();
			errors = new ArrayList();
			errors.add(error);
		} finally {
			if (!isCommitted) {
				JDBCUtil.forceTransactionRollback(conn);
			}
		}
		return errors;
	}


	/**
	 * Library data checks always run. Preferred credentials are checked for targetCA, and for
	 * msTargetCA unless the event is saveToCALibrary. A template corrective action (msTemplateCA)
	 * is rejected when it carries overridden credentials (preferred flag 2).
	 */
	private List doCAValidation(Connection conn, String caOwnerName, String event) {
        String ctxType = m_flagsBean.getCtxType();
        String action = m_flagsBean.getAction();



		List errors = new ArrayList();
		List libErrors = doLibraryJobDataValidation();
        if (libErrors != null) {
			errors.addAll(libErrors);
		}
		if ((ctxType.equals("msTargetCA") &&
			 !"saveToCALibrary".equals(event)) ||
			ctxType.equals("targetCA")) {
			List credentialErrors = doCACredentialValidation(conn, caOwnerName);
			if (credentialErrors != null) {
				errors.addAll(credentialErrors);
			}
		}

		if(ctxType.equals("msTemplateCA")) {
			CredentialsBean credsBean = getCredentialsBean();
			if (credsBean.getPreferredFlag() == 2) {
				ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
				String error = jobsRB.getString("TEMPLATE_CA_CREDENTIALS_ERROR");
				errors.add(error);
			}
		}

        return (errors.size() == 0) ?
            null : errors;



	}



	/**
	 * Creates a user corrective action owned by the job owner; unlike library jobs, no targets or
	 * schedule are sent.
	 */
	private String createLibraryCA(Connection conn)throws java.sql.SQLException
	 {
		 GeneralBean generalBean   = m_generalBean;
		 String name           = generalBean.getName();
		 String type           = generalBean.getType();
		 String description	   = generalBean.getDescription();
		 String targetType = generalBean.getSelectedTargetType();
		 Parameter[] parameters = getJobParameters();

		 JobCredRecord[] overridenCreds = null;
		 if (m_flagsBean.useCurrentOverrideCreds()) {
					 overridenCreds = getCredentialsBean().getOverridenCredentials();
				 }

		 // make sure that the owner is the original one.
		 String owner = getJobOwner();


		 String jobID = JobManager.instance().createUserCA(conn,name, owner, targetType,
		  description, type, parameters, overridenCreds);

		 return jobID;

	 }

	 /**
	  * Always sends the overridden credentials, with an empty array when there are none, along
	  * with the merged parameters.
	  */
	 private void editLibraryCA(Connection conn)throws java.sql.SQLException
	 {
		 GeneralBean generalBean   = m_generalBean;
		 String name           = generalBean.getName();
		 String description	   = generalBean.getDescription();
		 Parameter[] parameters = getJobParameters();
		 JobCredRecord[] overridenCreds = getCredentialsBean().getOverridenCredentials();
		 if (overridenCreds == null) {
			 overridenCreds = new JobCredRecord[0];
		 }
		 // make sure that the owner is the original one.
		 String owner = getJobOwner();
		 JobManager.instance().editUserCA(conn,name,
					owner ,description,parameters,
					overridenCreds);
	 }


	 /**
	  * Only editJob writes anything. viewJob skips validation, and any other action is validated
	  * but only commits an empty transaction.
	  */
	 public List editFromFixCA(Connection conn,
		ParametersIntgBean paramIntgBean, String targetName, String targetType) {

		 String ctxType = m_flagsBean.getCtxType();
		 String action = m_flagsBean.getAction();

		 List errors = null;

		 if (!"viewJob".equals(action)) {
			 errors = doCAValidation(conn, getJobOwner(), null);
		 }

		 if (errors != null) {
			return errors;
		 }
		 boolean isCommitted = false;
		 try {
			 if (s_log.isDebugEnabled()) {
				s_log.debug("editFromFixCA(): ctxType " + ctxType + ", action " + action);
			 }
			 if ("editJob".equals(action)) {
				editTargetCA(conn, targetName, targetType);
				paramIntgBean.postSubmit(conn, m_parametersBean.getParametersContext(),
					m_sourceJobID, m_parametersBean.getActualParams());
			 }
			 conn.commit();
			 isCommitted = true;
		 } catch (SQLException e) {
			 s_log.error(e, e);
			 String error = JobUtil.getSQLExceptionMessage(e, m_locale);
			 if (errors == null)
				 errors = new ArrayList();
			 errors = new ArrayList();
			 errors.add(error);
		 } finally {
			 if (!isCommitted) {
				 JDBCUtil.forceTransactionRollback(conn);
			 }
		}

		 return errors;
	}

	 /**
	  * Edits the corrective action for the given target name and type, sending overridden
	  * credentials as an empty array when there are none.
	  */
	 private void editTargetCA(Connection conn, String targetName, String targetType)throws java.sql.SQLException
	 {
		 GeneralBean generalBean   = m_generalBean;
		 String name           = generalBean.getName();
		 String description	   = generalBean.getDescription();
		 Parameter[] parameters = getJobParameters();
		 JobCredRecord[] overridenCreds = getCredentialsBean().getOverridenCredentials();
		 if (s_log.isDebugEnabled()) {
			 s_log.debug("editTargetCA(): overridden creds " + (overridenCreds == null?"are null":" of length " + overridenCreds.length));
		 }
		 if (overridenCreds == null) {
			 overridenCreds = new JobCredRecord[0];
		 }
		 String owner = getJobOwner();
		 JobManager.instance().editTargetCA(conn,name,targetName,targetType, description,parameters,
							 overridenCreds);
	 }




	/**
	 * Writes nothing to the database. After CA validation it stores a CorrectiveAction built from
	 * the pages in cacheMap under "correctiveAction", keeping the model's job ID when a model
	 * exists.
	 */
	public List saveToMonitoringSettings(HashMap cacheMap,
		 Connection conn) {

		 List errors = doCAValidation(conn, getJobOwner(), null);


		 if (errors != null) {
			return errors;
		 }
		GeneralBean generalBean   = m_generalBean;
		 String name           = generalBean.getName();
		 String type           = generalBean.getType();
		 String description	   = generalBean.getDescription();
 		Parameter[] parameters = getJobParameters();
 		JobCredRecord[] overriddenCreds = null;
		 overriddenCreds = getCredentialsBean().getOverridenCredentials();

 		// make sure that the owner is the original one.
 		String owner = getJobOwner();

 		String jobid = null;
		 if ( m_modelCA != null)
  			jobid = m_modelCA.getJobID();

 		// A new large-parameter wrapper is built around the current parameters bean and the source
 		// job ID.
 		CALargeParamIntgBean cALargeParamIntgBean = getCALargeParamIntgBean();


		CorrectiveAction model = new CorrectiveAction(name, description,
 			type, owner, parameters, overriddenCreds,
 			jobid, cALargeParamIntgBean);

		cacheMap.put("correctiveAction", model);

 		return errors;


	}



    /**
     * Returns job parameters which consist of Parameters and credential
     * parameters.
     * @return Job parameters.
     */
	private Parameter[] getJobParameters()
	{
		Parameter[] parameters = getParametersBean().getParameters();
		Parameter[] credParameters = this.getCredentialsBean().getCredentialParameters();
		int arrLength = 0;
		if (parameters != null) {
			arrLength += parameters.length;
		}
		if (credParameters != null) {
			arrLength += credParameters.length;
		}

		if (arrLength == 0) {
			return null;
		}

		Parameter[] jobParams = new Parameter[arrLength];
		int index = 0;
		if (credParameters != null) {
			for (int i=0; i<credParameters.length; i++) {
				jobParams[index] = credParameters[i];
				index++;
			}
		}
		if (parameters != null)   {
			for (int i=0; i<parameters.length; i++) {
				jobParams[index] = parameters[i];
				index++;
			}
		}

		return jobParams;

	}

	/**
	 * Reads columns 1, 2 and 4 to 7 of each row. The target name serves as both display name and
	 * target name, and the type name as type display name. With no rows the general bean keeps its
	 * current targets.
	 */
	private void initializeTargets(ResultSet targetsRs)throws java.sql.SQLException
	{
	   if (targetsRs != null) {
		   ArrayList targetList = null;
		   List targets    = null;

		   while (targetsRs.next()) {
			   if (targetList == null)
				   targetList = new ArrayList();
			   if (targets == null)
				   targets    = new ArrayList();

			   String tgtGUID = targetsRs.getString(1);
			   String hostName = targetsRs.getString(2);
			   String tgtName = targetsRs.getString(4);
			   String tgtType = targetsRs.getString(5);
			   String tgtTZRegion = targetsRs.getString(6);
			   String tgtEmdUrl = targetsRs.getString(7);

			   HashMap targetData = new HashMap();
			   targetData.put("DISPLAY_NAME", tgtName);
			   targetData.put("TARGET_NAME", tgtName);
			   targetData.put("TARGET_TYPE", tgtType);
			   targetData.put("TARGET_GUID", tgtGUID);
			   targetData.put("HOST_NAME", hostName);
			   // the type name is used as the type display name
			   targetData.put("TYPE_DISPLAY_NAME", tgtType);
			   targetData.put("TIMEZONE_REGION", tgtTZRegion);
			   targetData.put("EMD_URL", tgtEmdUrl);

			   targetList.add(targetData);
			   targets.add(new Target(tgtName, tgtType));
		   }

		   if (targetList != null && targets !=null) {
			   m_generalBean.setExistingTargetList(targetList);
			   Target[] tgtArray = new Target[targets.size()];
			   tgtArray = (Target[])targets.toArray(tgtArray);
			   m_generalBean.setTargets(tgtArray);

            }
	   }


   }

	/**
	 * Raised change flags 1, 2, 8, 16, 32 or 128 mean an edit is needed. Flag 64 is not one of
	 * them; callers handle it separately through access updates.
	 */
	private boolean doEdit() {
		boolean change = false;

		if (m_flagsBean.isChanged(1) ||
			  m_flagsBean.isChanged(2) ||
			  m_flagsBean.isChanged(8) ||
			  m_flagsBean.isChanged(16) ||
				m_flagsBean.isChanged(32) ||
				m_flagsBean.isChanged(128)	) {
					change = true;
		}

		return change;




   }

   public TimeZoneInfo getEditOpTimezone() {
	   return m_editOpTimezone;
   }

   /**
    * Validates preferred credentials through CredentialsBean rather than the combined repository
    * procedure. It returns null when there is nothing to validate or nothing failed.
    */
   private List doCACredentialValidation(Connection conn, String ownerName) {

	   List errors = new ArrayList();

	   JobPrefCredSet jobCredSet = getCredentialRecordsForValidation(conn, false, ownerName);

	   if (jobCredSet == null) {
		   return null;
	   }

	   JobPrefCredSet invalidSets = null;
	   try {
		   invalidSets = CredentialsBean.validatePreferredCredentials(conn, ownerName, jobCredSet);
	   } catch (SQLException e) {
		   errors.add(JobUtil.getSQLExceptionMessage(e, m_locale));
	   }
	   // The SQL catch leaves invalidSets null, so a failure yields only the error message.
	   if (invalidSets != null) {
		   if (invalidSets.hasInvalidTargets()) {
			   if (s_log.isDebugEnabled()) {
				   s_log.debug("Preferred credentials validation failed");
			   }
			   errors.add(invalidSets);
		   }
	   }

	   return (errors.size() == 0) ? null : errors;
   }


   /**
    * Reads a large parameter of a job as a CLOB with no execution ID; forUpdate selects the
    * variant meant for writing.
    */
   public static CLOB getLargeParameter(Connection conn,
	String jobId, String parameterName, boolean forUpdate) throws SQLException
    {
        if (forUpdate) {
            return (oracle.sysman.emSDK.job.JobManager.instance()).
                getLargeParameterForUpdate(conn, jobId, null, parameterName);
        } else {
            return (oracle.sysman.emSDK.job.JobManager.instance()).
                    getLargeParameter(conn, jobId, null, parameterName);
        }
    }


	/**
	 * The source job ID goes on the parameters context before the data is populated. Target
	 * properties are set only when metadata exists and either has no URI source or that source
	 * asks to show them.
	 */
	private void initializeParametersBean(STRUCT parameterStruct,
			ARRAY targetPropArray,  ParametersBean parametersBean, String jobType,
			String targetType)throws java.sql.SQLException{
		   ParametersMetadata parametersMetadata = null;
           parametersBean.getParametersContext().setSourceJobId(m_sourceJobID);
			if(parameterStruct != null){
				parametersMetadata = ParametersMetadata.getParametersMetadata(
						parameterStruct);
			}
			parametersBean.populateData(parametersMetadata, jobType, targetType);


			if( parametersMetadata != null &&
					(parametersMetadata.getParameterUriSource() == null ||
					parametersMetadata.getParameterUriSource().
					getShowTargetProperties())
				){
				parametersBean.setTargetProperties(
						TargetProperty.fromARRAY(targetPropArray),
						m_locale, m_msNumKeyColumns, m_msKeyColumns,
						m_msPolicyType, m_msViolCtxtColumns);
			}



	}

	/**
	 * Each call returns a new wrapper over the current parameters bean, so later bean replacements
	 * are not reflected in wrappers built earlier.
	 */
	private CALargeParamIntgBean getCALargeParamIntgBean() {

		return new CALargeParamIntgBean(m_parametersBean, m_sourceJobID);
	}


    public void setParameterBean(ParametersBean parameterBean) {
         m_parametersBean = parameterBean;
    }

	/**
	 * Turns a stored raw credential value into row records, passing null through. A CredException
	 * is rethrown as SQLException with the same message, so the SQL error handling of its callers
	 * reports it.
	 */
	static public CredRowRecord[] createFromRepValue(String rawPdp) throws SQLException
    {
        if (rawPdp == null)
            return null;

        CredentialManager crdm = CredentialManager.getInstance();

        try {
            return crdm.getPdpValues(rawPdp);
        } catch (CredException c) {
            throw new SQLException(c.getMessage());
        }
    }


}
