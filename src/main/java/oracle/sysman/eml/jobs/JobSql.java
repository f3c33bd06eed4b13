/*
 * Holds the SQL queries, SQL fragments and PL/SQL call blocks that job-management code sends to
 * the repository database. It also holds the repository's error numbers and one helper that builds
 * a status filter. Most members are complete statements whose ? markers the caller binds in
 * textual order; many wrap a marker in HEXTORAW, so that value is bound as a hex string. Some
 * members are fragments: getAllJobs is extended with the target clauses and with the text
 * statusClause returns, and getJobTypes and getAllJobsFirstTargetClause leave a parenthesis open
 * that the caller must close. The class holds no mutable state, because every field is a static
 * final constant.
 */
package oracle.sysman.eml.jobs;

/**
 * Pure constant holder with one static helper, so nothing needs to be instantiated or initialised
 * before use, and calls may happen in any order.
 */
public class JobSql
{
// ORA error codes raised by the repository
 public static final int ACTIVE_EXECUTIONS_EXIST_ERR = 20414;
 /**
  * These numbers lie in the 20000 to 20999 range that the database reserves for errors raised by
  * application PL/SQL, so callers compare them with the vendor code of a caught SQLException.
  */
 public static final int JOB_SUSPENDED_ERR = 20422;
 public static final int EXEC_RESUME_JOB_SUSPENDED = 20432;
 
 /**
  * Kept apart from the group above but used the same way, as a vendor error code to match on a
  * failed call.
  */
 public static final int SQL_EDIT_EXPIRED_JOB_ERROR = 20424;


  // ****************************************************
  // ****    OBJECT DATA QUERIES                     ****
  // ****************************************************
  public static final String getAllJobs =
             "SELECT Job.job_type, Job.job_name,  "+
             "        Job.job_description,  Job.job_owner,  JobSumm.scheduled_time, "+
             "        JobSumm.end_time,  JobSumm.timezone_region,  "+
             "        JobSumm.status, JobSumm.job_id, JobSumm.execution_id  "+
             " FROM MGMT_JOB Job, MGMT_JOB_EXEC_SUMMARY JobSumm  "+
             " WHERE JobSumm.job_id=Job.job_id  AND JobSumm.status NOT IN (17,19) AND  "+
             "  is_corrective_action = 0 ";

  // first target clause is used when a target name or target type is supplied
  public static final String getAllJobsFirstTargetClause =
              " AND JobSumm.EXECUTION_ID IN  ( SELECT EXECUTION_ID "+
              "   FROM MGMT_JOB_TARGET jobTgt, MGMT_TARGETS tgt "+
              "   WHERE jobTgt.target_guid = tgt.target_guid ";
  /**
   * Appended after getAllJobsFirstTargetClause and ends with "like ", so the caller must follow it
   * with a pattern or bind marker. The caller must also close the parenthesis that the first
   * target clause opened, otherwise the statement does not parse.
   */
  public static final String getAllJobsTargetNameClause =
              " AND tgt.display_name like ";
  /**
   * Same contract as the name clause, but it uses an exact match on type_display_name. The two
   * clauses can be appended one after the other inside the same open subquery before the closing
   * parenthesis.
   */
  public static final String getAllJobsTargetTypeClause =
              " AND tgt.type_display_name = ";

  /**
   * The first bind is the job id and the second is an execution id. The subquery finds that
   * execution's scheduled_time, and the outer query returns every execution of the job with the
   * same scheduled_time. The first column is execution_id aliased as targets. Subtracting two
   * dates gives days, so multiplying by 24*60*60 gives seconds; for example, 0.25 day becomes
   * 21600 seconds. When end_time is null, DECODE substitutes MGMT_GLOBAL.sysdate_UTC, so a running
   * execution is timed up to now.
   */
  public static final String getAllExecsInRun =
        "SELECT JobSumm.execution_id targets,  JobSumm.execution_id, JobSumm.status, "+
        "       JobSumm.start_time,  JobSumm.end_time, "+
        "       JobSumm.timezone_region,  "+
        "       (( DECODE ( JobSumm.end_time, NULL, MGMT_GLOBAL.sysdate_UTC, JobSumm.end_time ) "+
        "          -JobSumm.start_time)*24*60*60)   run_time_seconds  "+
        " FROM MGMT_JOB_EXEC_SUMMARY JobSumm  "+
        " WHERE JobSumm.job_id=? "+
        "  AND JobSumm.scheduled_time= "+
        "  ( SELECT JobSumm.scheduled_time "+
        "     FROM MGMT_JOB_EXEC_SUMMARY JobSumm "+
	"     WHERE JobSumm.execution_id=? ) "+
        "  AND JobSumm.status NOT IN (17,19) "
        ;

  /**
   * The text ends inside the EXISTS subquery with its parenthesis still open, so the caller can
   * append further job conditions and must add the closing ")". Only job types whose
   * latest-version row has a category other than 3 and at least one matching non-corrective job
   * are returned.
   */
  public static final String getJobTypes =
             "SELECT DISTINCT jobinfo.job_type "+
             " FROM     MGMT_JOB_TYPE_MAX_VERSIONS mv, "+
             "          MGMT_JOB_TYPE_INFO     jobinfo "+
             " WHERE           mv.job_type_id = jobinfo.job_type_id "+
             " AND             jobinfo.job_type_category != 3 AND EXISTS     "+
             "    (SELECT 1 FROM MGMT_JOB job         "+
             "         WHERE    mv.job_type          = job.job_type         "+
             "         AND      mv.major_version     = job.job_type_major_version         "+
             "         AND      is_corrective_action = 0 ";
  /**
   * This is the corrective-action counterpart of getJobTypes. It is a complete statement with no
   * binds, and it joins through MGMT_CORRECTIVE_ACTION restricted to ca_scope 4, so only types
   * used by those corrective actions appear.
   */
  public static final String getJobTypesForCAFilter =
             "SELECT DISTINCT job.job_type "+
             " FROM MGMT_JOB job, MGMT_CORRECTIVE_ACTION ca, "+
             "      MGMT_JOB_TYPE_INFO jobinfo , MGMT_JOB_TYPE_MAX_VERSIONS mv "+
             " WHERE job.job_id = ca.job_id "+
	     " AND   job.job_type = mv.job_type  "+
	     " AND   job.job_type_major_version = mv.major_version"+
	     " AND   mv.job_type_id = jobinfo.job_type_id "+
             " AND   jobinfo.job_type_category != 3"+
             " AND   ca.ca_scope = 4";

  /**
   * The correlated MAX(major_version) subquery keeps one version row per job type, the highest.
   * Each job type therefore comes back with the bundle of its newest major version only.
   */
  public static final String getJobTypeBundles =
     " SELECT  ji.job_type, nls_bundle "+
     " FROM    MGMT_JOB_TYPE_DISPLAY_INFO di, "+
     "         MGMT_JOB_TYPE_MAX_VERSIONS mv, "+ 
     "         MGMT_JOB_TYPE_INFO ji "+
     " WHERE   mv.job_type_id=di.job_type_id  "+
     " AND     ji.job_type_id=mv.job_type_id "+
     " AND     ji.job_type=mv.job_type "+
     " AND     mv.major_version = (SELECT MAX(major_version) "+ 
     "                             FROM MGMT_JOB_TYPE_MAX_VERSIONS  "+
     "                             WHERE job_type=ji.job_type)";
  /**
   * Uses the same newest-major-version rule as getJobTypeBundles, and also returns the type's
   * nlsid and default text. DISTINCT removes repeats when several display-info rows yield
   * identical values.
   */
  public static final String getJobTypeNlsInfo =
   "SELECT DISTINCT ji.job_type, jdi.nls_bundle, ji.job_type_nlsid, ji.job_type_default "+
   "FROM MGMT_JOB_TYPE_DISPLAY_INFO jdi, MGMT_JOB_TYPE_INFO ji, MGMT_JOB_TYPE_MAX_VERSIONS mv  "+
   " WHERE jdi.job_type_id=ji.job_type_id"+
   " AND   ji.job_type_id=mv.job_type_id"+
   " AND   ji.job_type=mv.job_type"+
   " AND   mv.major_version = (SELECT MAX(major_version) "+ 
   "                            FROM MGMT_JOB_TYPE_MAX_VERSIONS  "+
   "                            WHERE job_type=ji.job_type)";

    /**
     * This is a UNION of two parenthesised selects, so a type that qualifies both ways appears
     * once. The first branch needs a non-null uri with uri_use 7, and the second needs
     * use_default_create_ui = 1. Both branches also need the newest major version and one of two
     * conditions: the type lists a single target type that at least one existing target has, or
     * the type lists no single target type at all.
     */
    public static final String getCreatableJobTypes = "(SELECT ji.job_type "+
    " FROM MGMT_JOB_TYPE_URI_INFO ui, MGMT_JOB_TYPE_MAX_VERSIONS mv, MGMT_JOB_TYPE_INFO ji "+
    " WHERE uri_use = 7  "+
    " AND uri IS NOT NULL "+
    " AND ui.job_type_id=mv.job_type_id "+
    " AND ji.job_type_id=mv.job_type_id "+
    " AND mv.major_version=(SELECT MAX(major_version)"+
    "                       FROM MGMT_JOB_TYPE_MAX_VERSIONS"+
    "                       WHERE job_type=ji.job_type) "+
    " AND (         "+
    "       EXISTS(               "+
    "               SELECT stt.single_target_type   "+
    "               FROM   MGMT_JOB_SINGLE_TARGET_TYPES stt, MGMT_TARGETS t "+
    "               WHERE  stt.job_type_id=ji.job_type_id  "+
    "               AND    stt.single_target_type=t.target_type  "+
    "              )      "+  
    "       OR        "+
    "        NOT EXISTS(                    "+
    "                   SELECT single_target_type    "+
    "                   FROM   MGMT_JOB_SINGLE_TARGET_TYPES     "+
    "                   WHERE job_type_id=ji.job_type_id    "+
    "                  )     "+
    "     )      "+
    " ) UNION  "+
    " (SELECT ji.job_type  "+
    "  FROM MGMT_JOB_TYPE_DISPLAY_INFO di, "+
    "       MGMT_JOB_TYPE_MAX_VERSIONS mv, "+
    "       MGMT_JOB_TYPE_INFO ji "+
    " WHERE use_default_create_ui = 1  "+
    " AND di.job_type_id=mv.job_type_id  "+
    " AND ji.job_type_id=mv.job_type_id  "+
    " AND mv.major_version=(SELECT MAX(major_version) "+
    "                        FROM MGMT_JOB_TYPE_MAX_VERSIONS "+
    "                        WHERE job_type=ji.job_type) "+
    " AND (         "+
    "       EXISTS(               "+
    "               SELECT stt.single_target_type   "+
    "               FROM   MGMT_JOB_SINGLE_TARGET_TYPES stt, MGMT_TARGETS t "+
    "               WHERE  stt.job_type_id=ji.job_type_id  "+
    "               AND    stt.single_target_type=t.target_type  "+
    "              )      "+  
    "       OR        "+
    "        NOT EXISTS(                    "+
    "                   SELECT single_target_type    "+
    "                   FROM   MGMT_JOB_SINGLE_TARGET_TYPES     "+
    "                   WHERE job_type_id=ji.job_type_id    "+
    "                  )     "+
    "      )  "+
    " ) ";


  /**
   * Keeps types that use the default create UI, are editable, are at their newest major version,
   * and whose single-target-type list is either empty or matched by an existing target. No binds
   * are needed.
   */
  public static final String getLibraryCreatableJobTypes =
    " SELECT ji.job_type "+
    " FROM MGMT_JOB_TYPE_DISPLAY_INFO di, MGMT_JOB_TYPE_MAX_VERSIONS mv, "+
    "      MGMT_JOB_TYPE_INFO ji "+
    " WHERE di.use_default_create_ui = 1   "+
    "  AND ji.job_type_id=di.job_type_id   "+
    "  AND di.job_type_id=mv.job_type_id   "+
    "  AND mv.major_version=(SELECT MAX(major_version)                         "+
    "                         FROM MGMT_JOB_TYPE_MAX_VERSIONS                         "+
    "                         WHERE job_type=ji.job_type )   "+
    "  AND ji.editable=1   "+
    "  AND (         "+
    "       EXISTS(               "+
    "               SELECT stt.single_target_type   "+
    "               FROM   MGMT_JOB_SINGLE_TARGET_TYPES stt, MGMT_TARGETS t "+
    "               WHERE  stt.job_type_id=ji.job_type_id  "+
    "               AND    stt.single_target_type=t.target_type  "+
    "              )      "+  
    "       OR        "+
    "        NOT EXISTS(                    "+
    "                   SELECT single_target_type    "+
    "                   FROM   MGMT_JOB_SINGLE_TARGET_TYPES     "+
    "                   WHERE  job_type_id=ji.job_type_id    "+
    "                  )     "+
    "       ) ";

  /**
   * The WHERE conditions are the same as in getLibraryCreatableJobTypes, only in a different
   * order, so both statements return the same job types.
   */
  public static final String getCACreatableJobTypes =
    " SELECT ji.job_type "+
    " FROM MGMT_JOB_TYPE_DISPLAY_INFO di,  "+
    "      MGMT_JOB_TYPE_MAX_VERSIONS mv,  "+
    "      MGMT_JOB_TYPE_INFO ji "+
    " WHERE di.job_type_id=ji.job_type_id   "+
    "  AND di.job_type_id=mv.job_type_id   "+
    "  AND mv.major_version=(SELECT MAX(major_version)                         "+
    "                        FROM MGMT_JOB_TYPE_MAX_VERSIONS                         "+
    "                        WHERE job_type=ji.job_type)   "+
    "  AND di.use_default_create_ui=1   "+
    "  AND ji.editable=1  "+
    " AND (         "+
    "       EXISTS(               "+
    "               SELECT stt.single_target_type   "+
    "               FROM   MGMT_JOB_SINGLE_TARGET_TYPES stt, MGMT_TARGETS t "+
    "               WHERE  stt.job_type_id=ji.job_type_id  "+
    "               AND    stt.single_target_type=t.target_type  "+
    "              )      "+  
    "       OR        "+
    "        NOT EXISTS(                    "+
    "                   SELECT single_target_type    "+
    "                   FROM   MGMT_JOB_SINGLE_TARGET_TYPES     "+
    "                   WHERE  job_type_id=ji.job_type_id    "+
    "                  )     "+
    "       ) ";

  /**
   * The single bind is a hex execution id. Date differences are multiplied by 86400 to give
   * seconds. delay_seconds subtracts MGMT_GLOBAL.to_utc of scheduled_time in its timezone_region
   * from start_time. run_time_seconds uses the current UTC time when end_time is null. The (+)
   * outer joins keep the row when the job has no schedule or no corrective-action record, leaving
   * frequency_code and ca_reference_count null. The job type's flags come from the
   * MGMT_JOB_TYPE_INFO row of the job's own major version.
   */
  public static final String getJobSummary =
             "SELECT Job.job_type  "+
             "   ,Job.job_name  "+
             "   ,Job.job_description  "+
             "   ,Job.job_owner  "+
             "   ,JobSumm.scheduled_time  "+
             "   ,JobSumm.start_time  "+
             "   ,JobSumm.end_time  "+
             "   ,JobSumm.timezone_region  "+
             "   ,( (JobSumm.start_time - MGMT_GLOBAL.to_utc( "+
             "                          JobSumm.scheduled_time, "+
             "                           JobSumm.timezone_region)    )*24*60*60) delay_seconds  "+
             "   ,(( DECODE ( JobSumm.end_time, NULL, MGMT_GLOBAL.sysdate_utc, JobSumm.end_time ) "+
             "        -JobSumm.start_time)*24*60*60)   run_time_seconds  "+
             "   ,JobSumm.status  "+
             "   ,Job.schedule_id  "+
             "   ,JobSch.frequency_code  "+
             "   ,JobType.suspendable  "+
             "   ,JobType.editable  "+
             "   ,JobType.restartable  "+
             "   ,JobType.restartable  "+
             "   ,MGMT_JOB_UI.uses_default_create_ui(Job.job_type) as use_default_create_ui  "+
             "   ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER  "+
             "           ,'FULL_JOB' ,Job.job_id )   as has_full_job  "+
             "   ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER  "+
             "           ,'SUPER_USER')   as is_super_user  "+
             "   ,JobSumm.job_id  "+
             "   ,JobSumm.source_execution_id "+
	     "   ,jobType.JOB_TYPE_CATEGORY  "+
	     "   ,Job.is_corrective_action , CorrAction.ca_reference_count "+
             " FROM MGMT_JOB Job    ,MGMT_JOB_EXEC_SUMMARY JobSumm    "+
             "    ,MGMT_JOB_SCHEDULE     JobSch     ,MGMT_JOB_TYPE_INFO    JobType    "+
	     "    ,MGMT_JOB_TYPE_MAX_VERSIONS MaxVersions    "+
             "    ,MGMT_CORRECTIVE_ACTION  CorrAction  "+
	     "  WHERE  JobSumm.job_id=Job.job_id  "+
	     "    AND Job.job_type    = MaxVersions.job_type  "+
	     "    AND Job.job_type_major_version    = MaxVersions.major_version  "+
	     "    AND JobType.job_type_id    = MaxVersions.job_type_id  "+
             " AND Job.schedule_id = JobSch.schedule_id (+) "+
             " AND Job.job_id = CorrAction.job_id (+) "+
             " AND JobSumm.execution_id=HEXTORAW( ? ) "+
             " AND JobSumm.status NOT IN (17,19) ";

  // gets the execution that was started as a retry of the given execution
  public static final String getRetriedNextInfo =
                     "SELECT JobSumm.execution_id retried_next_execution_id, "+
                     " JobSumm.scheduled_time, "+
                     " JobSumm.timezone_region "+
                     " FROM MGMT_JOB_EXEC_SUMMARY JobSumm "+
                     " WHERE JobSumm.source_execution_id != JobSumm.execution_id "+
                     " AND JobSumm.source_execution_id=HEXTORAW( ? ) "+
                     " AND JobSumm.status != 17";


  // scheduled time of a single execution
  public static final String getScheduledTime = "SELECT JobSumm.scheduled_time, "+
          " JobSumm.timezone_region "+
          " FROM  MGMT_JOB_EXEC_SUMMARY JobSumm"+
          " WHERE JobSumm.execution_id=HEXTORAW( ? ) "+
          " AND JobSumm.status NOT IN (17,19)";

  /**
   * Returns no row when the hex id matches no job, so callers must handle an empty result rather
   * than expect nulls.
   */
  public static final String getJobInfo =
             "SELECT JOB_NAME,JOB_TYPE "+
             " FROM MGMT_JOB "+
             " WHERE JOB_ID = HEXTORAW( ? ) ";

  /**
   * The bind is the output_id of a step, as returned in the output_id column of getStepLog.
   */
  public static final String getExecOutput =
             "SELECT jo.output "+
             " FROM MGMT_JOB_OUTPUT jo "+
             " WHERE jo.output_id= HEXTORAW( ? ) ";

  /**
   * Binds are the job id then the execution id, both as hex strings. Only targets of that
   * particular execution are returned.
   */
  public static final String getJobTargetsShort =
       "SELECT t.target_guid, t.host_name, t.display_name "+
       "      ,t.target_name, t.target_type, t.timezone_region "+
       " FROM MGMT_TARGETS t, MGMT_JOB_TARGET jt "+
       " WHERE jt.target_guid = t.target_guid   "+
       " AND jt.job_id = HEXTORAW( ? ) "+
       " AND jt.execution_id = HEXTORAW( ? ) " ;


  // distinct timezones of the members of a group
  public static final String getHomoGroupTimezones =
       "SELECT DISTINCT t.timezone_region "+
       " FROM MGMT_TARGETS t, MGMT_FLAT_TARGET_MEMBERSHIPS m "+
       " WHERE m.composite_target_guid = ? "+
       "   AND t.target_guid = m.member_target_guid";

  /**
   * This is the type-restricted variant of getHomoGroupTimezones. Binds are the composite target
   * guid then a target type, so only members of that type contribute time zones.
   */
  public static final String getHeteroGroupTimezones =
       "SELECT DISTINCT t.timezone_region "+
       " FROM MGMT_TARGETS t, MGMT_FLAT_TARGET_MEMBERSHIPS m "+
       " WHERE m.composite_target_guid = ? "+
       "   AND t.target_guid = m.member_target_guid"+
       "   AND t.target_type = ? ";

  /**
   * The bind is a hex execution id and one row is returned per step in MGMT_JOB_HISTORY. Run time
   * is converted to seconds as in getAllExecsInRun, timing unfinished steps against the current
   * UTC time. The targets column is built per step by MGMT_JOB_UI.get_step_targets_str.
   */
  public static final String getExecLogs =
             "SELECT step_name,  step_status, step_type,  step_id, "+
             "        start_time,  end_time,  timezone_region,  "+
             " (( DECODE ( end_time, NULL, MGMT_GLOBAL.sysdate_utc, end_time ) "+
             "         - start_time)*24*60*60)     run_time_seconds, "+
             " MGMT_JOB_UI.get_step_targets_str(step_id) targets "+
             " FROM MGMT_JOB_HISTORY  WHERE execution_id = HEXTORAW( ? ) ";

  /**
   * Takes step_id bound directly, without HEXTORAW. The execution-plan row is matched by step name
   * and by the job type id that MGMT_JOB_ENGINE.get_job_type_id resolves for the step's job and
   * execution. Only executions whose summary status is 19 are filtered out.
   */
  public static final String getStepLog =
            "SELECT JobExec.step_name,  "+
            " JobExec.step_status,  "+
            " JobExec.step_status_code,  "+
            " JobExec.step_type,  "+
            " JobExec.output_id,  "+
            " JobExec.error_id,  "+
            " JobExec.start_time,  "+
            " JobExec.end_time,  "+
            " JobExec.timezone_region,  "+
            " (( DECODE ( JobExec.end_time, NULL, MGMT_GLOBAL.sysdate_utc, JobExec.end_time ) "+
            "        -JobExec.start_time)*24*60*60)     run_time_seconds,  "+
            " MGMT_JOB_UI.get_step_targets_str(JobExec.step_id) targets,  "+
            " JobExec.iterate_param, JobExec.iterate_param_index,  "+
            " ExecPlan.command_name,  "+
            " JobExec.oms_name,  "+
            " ExecPlan.step_nlsid,  "+
            " ExecPlan.step_default,  "+
            " JobTypeInfo.job_type  "+
            " FROM MGMT_JOB_HISTORY JobExec, "+
            "      MGMT_JOB_EXECPLAN ExecPlan, MGMT_JOB_EXEC_SUMMARY JobExecSumm, "+
            "      MGMT_JOB_TYPE_INFO JobTypeInfo  "+
            "  WHERE step_id=? AND ExecPlan.step_name=JobExec.step_name "+
            "    AND ExecPlan.job_type_id=MGMT_JOB_ENGINE.get_job_type_id(JobExec.job_id,  "+
            "       JobExec.execution_id) "+
            "    AND JobExec.execution_id=JobExecSumm.execution_id "+
            "    AND ExecPlan.job_type_id=JobTypeInfo.job_type_id "+
            "    AND JobExecSumm.status != 19";

   /**
    * Block ids come back in ascending order, so a caller walking the result sees the command
    * blocks in id order.
    */
   public static final String getStepCommandBlocks =
           "SELECT command_block_id,     command_block_status "+
           " FROM MGMT_JOB_STEP_COMMAND_LOG "+
           " WHERE step_id=? "+
           " ORDER BY command_block_id ";
   /**
    * Binds are the step id then the command block id, one of the ids returned by
    * getStepCommandBlocks.
    */
   public static final String getCommandBlockInfo =
          "SELECT command_block_status,     command_block_text_id,     command_block_error "+
          " FROM MGMT_JOB_STEP_COMMAND_LOG "+
          " WHERE step_id=? and command_block_id=?";


  /**
   * The bind is the hex param_id of a parameter whose value is kept in the large-parameter table
   * rather than inline.
   */
  public static final String getLargeParamValue =
            "SELECT param_value FROM MGMT_JOB_LARGE_PARAMS WHERE param_id = HEXTORAW(?)";

  /**
   * Binds are an execution id, bound directly without HEXTORAW, then a parameter name. Display
   * labels are looked up for the job's own major version, so a parameter without a display-info
   * row for that version yields no row.
   */
  public static final String getParamDisplayInfo  = "SELECT jp.PARAMETER_NAME,jp.PARAMETER_TYPE,jp.ENCRYPTED,jp.SCALAR_VALUE,  jp.VECTOR_VALUE,"+
         " j.JOB_TYPE, i.LABEL_DEFAULT, i.LABEL_NLSID FROM mgmt_job_parameter jp, MGMT_JOB j,"+
         " MGMT_JOB_TYPE_MAX_VERSIONS mv, MGMT_JOB_TYPE_PARAM_DSPLY_INFO i WHERE jp.execution_id = ?"+
         " AND jp.parameter_name = ? AND jp.JOB_ID = j.JOB_ID AND j.JOB_TYPE = mv.JOB_TYPE AND j.job_type_major_version=mv.major_version"+
         " AND mv.job_type_id=i.job_type_id AND jp.PARAMETER_NAME = i.PARAMETER_NAME";



  /**
   * COUNT(UNIQUE ...) counts each execution id once even if it appears in several summary rows,
   * and executions with status 17 or 19 are not counted.
   */
  public static final String getNumExecutions=
         "SELECT count(unique execution_id) numExec FROM MGMT_JOB_EXEC_SUMMARY  "+
         "WHERE job_id=HEXTORAW( ? )  "+
         "AND status NOT IN (17,19)";

  /**
   * No binds are needed; it returns every display error code for every job type version row.
   */
  public static final String getErrorCodesData=              
         "SELECT mv.JOB_TYPE, ec.ID, ec.NLSID, ec.DEFAULT_VALUE "+
              " FROM MGMT_JOB_DISPLAY_ERROR_CODES ec,  "+
              " MGMT_JOB_TYPE_MAX_VERSIONS mv "+
            " WHERE mv.JOB_TYPE_ID = ec.JOB_TYPE_ID";


  // ****************************************************
  // ****    SUBMIT JOB METHOD QUERIES               ****
  // ****************************************************

  public static final String getCreateData =
             "SELECT distinct Job.job_id, Job.job_type, Job.job_name, "+
             "Job.job_description, Job.schedule_id  "+
             " FROM MGMT_JOB Job, MGMT_JOB_EXEC_SUMMARY JobSumm  "+
             " WHERE execution_id = HEXTORAW( ? )  "+
             " AND JobSumm.job_id=Job.job_id  "+
             " AND Job.nested = 0  AND JobSumm.status NOT IN (17,19) ";

  // common null execution constant
  public static final String NULL_EXEC_ID = "0000000000000000";



  /**
   * Only parameters with parameter_type 1 for the hex execution id are returned. scalar_value is
   * whatever MGMT_JOB_ENGINE.decrypt_scalar returns for the row's encrypted flag and stored value.
   */
  public static final String getCreateParams =
             "SELECT parameter_name, "+
             "     MGMT_JOB_ENGINE.decrypt_scalar(encrypted, scalar_value) scalar_value "+
             " FROM MGMT_JOB_PARAMETER "+
             " WHERE parameter_type = 1   "+
             "   AND execution_id = HEXTORAW( ? )";

   // target types available as a filter value
   public static final String getTargetTypes =
       "SELECT tt.target_type "+
       " FROM  MGMT_TARGET_TYPES tt "+
       " WHERE EXISTS  "+
       "   (SELECT /*+leading(t)*/ 1 "+
       "   FROM MGMT_TARGETS t, "+
       "        MGMT_JOB_EXT_TARGETS jt, "+
       "        MGMT_JOB j"+
       "   WHERE  j.job_id = jt.job_id" +
       "   AND    j.system_job = 0" +
       "   AND    j.is_library = 0" +
       "   AND    j.is_corrective_action = 0" +
       "   AND  t.target_type = tt.target_type "+
       "   AND  j.job_status != 5 " + 
       "   AND  jt.target_guid = t.target_guid "+
       "   AND  jt.execution_id != HEXTORAW('0000000000000000'))";


 // target types of corrective actions, used as filter values
 public static final String getTargetTypesForCAFilter =
       "SELECT DISTINCT j.target_type "+
       " FROM     MGMT_CORRECTIVE_ACTION c , MGMT_JOB j "+
       " WHERE    j.job_id = c.job_id"+
       " AND      j.target_type IS NOT NULL "+
       " AND      c.ca_scope=4"+
       " AND      j.job_status != 5" +
       " ORDER BY j.target_type ";

 /**
  * Unlike getTargetTypesForCAFilter, this uses ca_scope 1 and broken = 1. It applies neither the
  * job_status nor the non-null target_type condition.
  */
 public static final String getTargetTypesForBrokenCAFilter =
       "SELECT DISTINCT j.target_type "+
       " FROM     MGMT_CORRECTIVE_ACTION c , MGMT_JOB j "+
       " WHERE    j.job_id = c.job_id"+
       " AND      c.ca_scope=1"+ 
       " AND      j.broken =1 "+
       " ORDER BY j.target_type ";

  /**
   * Takes no binds and lists each owner once among jobs that have a corrective-action record with
   * ca_scope 4.
   */
  public static final String getCAOwners =
       "SELECT DISTINCT job_owner "+
       " FROM MGMT_JOB j , MGMT_CORRECTIVE_ACTION  c "+
       " WHERE j.job_id = c.job_id "+
       " AND c.ca_scope = 4";

  /**
   * Takes no binds; jobs with job_status 5 and corrective-action jobs are left out of the owner
   * list.
   */
  public static final String getOwners =
       "SELECT DISTINCT job_owner "+
       " FROM MGMT_JOB "+
       " WHERE job_status != 5 AND is_corrective_action = 0 ";

  /**
   * Returns one row per SUPER_USER grant. The privilege name is fixed in the text, so no bind is
   * needed.
   */
  public static final String getSuperUsers= "SELECT GRANTEE,PRIV_NAME FROM MGMT_PRIV_GRANTS "+
                                            "WHERE PRIV_NAME='SUPER_USER'";
                                         

  /**
   * An anonymous PL/SQL block with three markers, so it must be run as a callable statement with
   * all three parameters set before execution.
   */
  public static final String updateAccessRepositoryTable= " BEGIN MGMT_USER.MODIFY_JOB_GRANTS(?,?,?); END; ";
         
  /**
   * An anonymous PL/SQL block with three markers that must each be bound or registered on a
   * callable statement before it runs.
   */
  public static final String getJobGrants= "BEGIN MGMT_JOBS.GET_JOB_GRANTS(?,?,?); END; ";
  /**
   * The single bind is the grantee name. A user holding several privileges gets several rows.
   */
  public static final String getEmUserType= "SELECT PRIV_NAME FROM MGMT_PRIV_GRANTS "+ 
                                            "WHERE GRANTEE= ?";
  /**
   * Binds are the grantee then the guid the grant applies to.
   */
  public static final String getEmUserTypeAndAccess= "SELECT PRIV_NAME FROM MGMT_PRIV_GRANTS "+ 
                                            "WHERE GRANTEE= ? AND GUID = ? ";
                                 
  /**
   * MINUS and UNION have equal precedence and apply left to right, so the result is created users
   * minus SUPER_USER grantees, with roles then added. Six binds follow in pairs of two LIKE
   * patterns for users, grantees and roles. The second column labels each row ADMIN or ROLE.
   */
  public static final String getAllAdministrators= " select user_name,'ADMIN' from mgmt_created_users "+
                                                   "where user_name like ? or user_name like ? "+
                                                   " minus  "+
                                                   "select grantee,'ADMIN' from mgmt_priv_grants  "+
                                                   "where priv_name='SUPER_USER'  "+
                                                   "and ( grantee like ?  or grantee like ? ) "+
                                                   "union  "+
                                                   "select role_name,'ROLE' from mgmt_roles  "+
                                                   "where role_name like ? or role_name like ? ";  
 
  /**
   * Two LIKE pattern binds; a role matching either pattern is returned once with the label ROLE.
   */
  public static final String getRoles= " select role_name,'ROLE' from mgmt_roles  "+
                                      "where role_name like ? or role_name like ? "; 
  /**
   * This is getAllAdministrators without the role branch. Its four binds are two user-name
   * patterns followed by the same two patterns for the SUPER_USER grantees that are subtracted.
   */
  public static final String getAdministrators= " select user_name,'ADMIN' from mgmt_created_users "+
                                                   "where user_name like ? or user_name like ? "+
                                                   " minus  "+
                                                   "select grantee,'ADMIN' from mgmt_priv_grants  "+
                                                   "where priv_name='SUPER_USER'  "+
                                                   "and ( grantee like ?  or grantee like ? ) "; 
     
  /**
   * The bind is a hex job id; no row is returned for an unknown job.
   */
  public static final String getJobOwner = 
       "SELECT JOB_OWNER FROM MGMT_JOB WHERE JOB_ID = HEXTORAW( ? ) ";

  /**
   * Calls a stored procedure through six markers, which must all be bound or registered on a
   * callable statement.
   */
  public static final String get_job_status_data    = "BEGIN mgmt_job_ui.get_status_rollup_counts(?,?,?,?,?,?); END;";
  /**
   * A four-marker PL/SQL block run the same way as get_job_status_data.
   */
  public static final String get_job_library_data    = "BEGIN mgmt_job_ui.get_library_data(?,?,?,?); END;";


  // create data for a library job
  public static final String getLibraryCreateData =
        "SELECT Job.job_id, job_type, job_name, job_description, schedule_id  "+
        " FROM MGMT_JOB Job"+
        " WHERE job_id = HEXTORAW( ? ) ";

   /**
    * Same projection as getCreateParams, but it is keyed by hex job id. It only takes parameter
    * rows whose execution_id equals the NULL_EXEC_ID literal.
    */
   public static final String getLibraryCreateParams =
       "SELECT parameter_name, "+
       "     MGMT_JOB_ENGINE.decrypt_scalar(encrypted, scalar_value) scalar_value"+
       " FROM MGMT_JOB_PARAMETER "+
       " WHERE parameter_type = 1   "+
       "   AND job_id = HEXTORAW( ? ) AND execution_id = HEXTORAW('0000000000000000')";

  /**
   * DECODE yields 1 when job_owner equals the current user and 0 otherwise. has_full_job and
   * is_super_user are the values MGMT_USER.has_priv returns for that user.
   */
  public static final String getLibraryButtonData =
      "SELECT Job.job_name, Job.job_type, Job.job_owner  "+
      "   ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER  "+
      "      ,'FULL_JOB' ,Job.job_id )   as has_full_job  "+
      "   ,DECODE(Job.job_owner, MGMT_USER.GET_CURRENT_EM_USER, 1, 0 )   as is_owner  "+
      "   ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER  "+
      "           ,'SUPER_USER')   as is_super_user  "+
      " FROM MGMT_JOB Job  "+
      " WHERE Job.job_id= HEXTORAW(?) ";

  /**
   * A three-marker PL/SQL block for a callable statement.
   */
  public static final String getTargetsNoPrefCreds =
        "BEGIN MGMT_JOB_UI.get_targets_prefcreds_not_set(?,?,?); END;";

  /**
   * A five-marker PL/SQL block for a callable statement.
   */
  public static final String get_ca_library_data    = "BEGIN mgmt_job_ui.get_ca_library_data(?,?,?,?,?); END;";

   /**
    * The join to MGMT_CORRECTIVE_ACTION with ca_scope 4 means a job without such a record returns
    * no row at all, not a row of nulls.
    */
   public static final String getCAIsAllowed =
           "SELECT Job.job_name, Job.job_type, Job.target_type, Job.job_owner  "+
           "   ,DECODE(Job.job_owner, MGMT_USER.GET_CURRENT_EM_USER, 1, 0 )   as is_owner  "+
           "   ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER  "+
           "      ,'SUPER_USER')   as is_super_user  "+
           " FROM MGMT_JOB Job, MGMT_CORRECTIVE_ACTION CA  "+
           " WHERE Job.job_id= HEXTORAW(?) "+
           "   AND CA.job_id = Job.job_id "+
           "   AND CA.ca_scope = 4";

   /**
    * A three-marker PL/SQL block for a callable statement.
    */
   public static final String get_ca_select_from_lib_data = "BEGIN mgmt_job_ui.get_ca_select_from_lib_data(?,?,?); END;";

   /**
    * Maps a hex execution id to its job id. Several summary rows with the same execution id would
    * return one row each.
    */
   public static final String get_job_id_from_exec_id = "SELECT job_id FROM MGMT_JOB_EXEC_SUMMARY WHERE execution_id= HEXTORAW( ? )";

   /**
    * Every marker in this long call must be bound or registered, in order, against
    * MGMT_JOB_UI.get_job_info's parameter list, or the call fails.
    */
   public static final String initialize_main_job =
                    "BEGIN MGMT_JOB_UI.get_job_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); END;";

   /**
    * Like initialize_main_job, the marker count must equal the parameter list of
    * MGMT_JOB_UI.get_multitask_job_info.
    */
   public static final String initialize_multitask_job = "BEGIN MGMT_JOB_UI.get_multitask_job_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); END;";

   /**
    * Binds are target name then target type. A job counts once even when it is the critical,
    * warning or info action of several policy associations, because of COUNT(UNIQUE job_id). It
    * counts only with policy_type 1 and job_status other than 5.
    */
   public static final String countMetricThresholdBrokenCAs =
           "SELECT count(unique(j.job_id)) broken "+
           "  FROM mgmt_job j, "+
           "       mgmt_policy_assoc_cfg mpac, "+
           "       mgmt_policies mp, "+
           "       mgmt_targets mt "+
           " WHERE (j.job_id = mpac.crit_action_job_id OR "+
           "        j.job_id = mpac.warn_action_job_id OR "+
           "        j.job_id = mpac.info_action_job_id) "+
           "   AND j.broken = 1 "+
           "   AND mp.policy_guid = mpac.policy_guid "+
           "   AND mt.target_name = ? "+
           "   AND mt.target_type = ? "+
           "   AND mpac.object_guid = mt.target_guid "+
           "   AND mp.policy_type = 1 "+
		   "   AND j.job_status != 5";

   /**
    * Identical to countMetricThresholdBrokenCAs except for the condition policy_type = 2.
    */
   public static final String countPolicyBrokenCAs =
           "SELECT count(unique(j.job_id)) broken "+
           "  FROM mgmt_job j, "+
           "       mgmt_policy_assoc_cfg mpac, "+
           "       mgmt_policies mp, "+
           "       mgmt_targets mt "+
           " WHERE (j.job_id = mpac.crit_action_job_id OR "+
           "        j.job_id = mpac.warn_action_job_id OR "+
           "        j.job_id = mpac.info_action_job_id) "+
           "   AND j.broken = 1 "+
           "   AND mp.policy_guid = mpac.policy_guid "+
           "   AND mt.target_name = ? "+
           "   AND mt.target_type = ? "+
           "   AND mpac.object_guid = mt.target_guid "+
           "   AND mp.policy_type = 2 "+
		   "   AND j.job_status != 5";

   /**
    * Takes no binds and counts broken corrective-action jobs linked to any policy association.
    * Unlike the per-target counts, it has no job_status condition.
    */
   public static final String countAllBrokenCAs =
		   "      SELECT count(unique(j.job_id)) AS count "+
		   "       FROM mgmt_job j, "+
		   "            mgmt_policy_assoc_cfg mpac,  "+
		   "             mgmt_policies mp "+
		   "        WHERE j.broken = 1 "+
		   "          AND j.is_corrective_action =1 "+
		   "          AND (j.job_id = mpac.crit_action_job_id OR "+
		   "               j.job_id = mpac.warn_action_job_id OR "+
		   "               j.job_id = mpac.info_action_job_id) "+ 
		   "         AND mp.policy_guid = mpac.policy_guid ";

   /**
    * This is countAllBrokenCAs plus one bind that restricts the count to jobs of the given
    * target_type.
    */
   public static final String countAllTargetTypeBrokenCAs =
		   "      SELECT count(unique(j.job_id)) AS count "+
		   "       FROM mgmt_job j, "+
		   "            mgmt_policy_assoc_cfg mpac,  "+
		   "             mgmt_policies mp "+
		   "        WHERE j.broken = 1 "+
		   "          AND j.is_corrective_action =1 "+
		   "          AND (j.job_id = mpac.crit_action_job_id OR "+
		   "               j.job_id = mpac.warn_action_job_id OR "+
		   "               j.job_id = mpac.info_action_job_id) "+
		   "         AND mp.policy_guid = mpac.policy_guid "+
		   "   AND j.target_type = ?";

   /**
    * A six-marker PL/SQL block for a callable statement.
    */
   public static final String getCustomData =
       "BEGIN MGMT_JOB_UI.get_custom_data(?,?,?,?,?,?); END;";

   /**
    * A four-marker PL/SQL block for a callable statement.
    */
   public static final String allowStepKill = "BEGIN MGMT_JOB_UI.allow_step_kill(?,?,?,?); END;";
   /**
    * An eight-marker PL/SQL block; all eight must be bound or registered before execution.
    */
   public static final String getStepKillDetails =
          "BEGIN MGMT_JOB_UI.get_step_kill_details(?,?,?,?,?,?,?,?); END;";


  // MessageFormat pattern; {0} is the target type
  public static final String targetSelectorQuery="(SELECT t.target_guid " + 
                     "FROM MGMT_TARGETS t " +
                     "WHERE t.target_type=''{0}'' " +
                     "AND EXISTS " +
                     "(SELECT p.target_type " +
                     " FROM MGMT_TYPE_PROPERTIES p " +
                     " WHERE p.target_type=''{0}'' " +
                     " AND   p.property_name=''is_aggregate'' " +
                     " AND   p.property_value=''1'' " +
                     " ) ) UNION " +
                     "(SELECT  DISTINCT ft.composite_target_guid " +
                     "FROM    MGMT_FLAT_TARGET_MEMBERSHIPS ft " +
                     "WHERE   ft.member_target_type=''{0}'' )";

    public static final String mytest =
            "SELECT JOB_ID FROM MGMT_JOB ";

     /**
      * A six-marker PL/SQL block with a space before the parameter list, which PL/SQL accepts.
      */
     public static final String DO_ACTIVE_JOB_VALIDATION = 
          " BEGIN MGMT_JOB_UI.DO_ACTIVE_JOB_VALIDATION (?,?,?,?,?,?); END; ";


    // negative filter values select a group of status codes
    public static String statusClause(String columnName, String filterStatus)
    {
        // Returning an empty string lets a caller append the result unconditionally; a missing
        // column or filter simply adds no condition.
        if(columnName == null || columnName.length() == 0) return "";
        if(filterStatus == null || filterStatus.length() == 0) return "";

        // The clause starts with " AND ", so it must be appended after a WHERE that already has at
        // least one condition, as getAllJobs does.
        StringBuffer sql = new StringBuffer(" AND ");
          sql.append(columnName);
        // equals is an exact string match, so " -4" with a space misses every group branch. It
        // reaches the final else, where trimming and parsing give " AND col = -4 ".
        if(String.valueOf(-4).equals(filterStatus))
        {
          // For example, statusClause("JobSumm.status", "-4") returns " AND JobSumm.status IN ( 4,
          // 14, 8, 3, 18, 20 ) ".
          sql.append(" IN ( ");
          sql.append(String.valueOf(4)).append(", ");
          sql.append(String.valueOf(14)).append(", ");
          sql.append(String.valueOf(8)).append(", ");
          sql.append(String.valueOf(3)).append(", ");
          sql.append(String.valueOf(18)).append(", ");
          sql.append(String.valueOf(20)).append(" ) ");
        }
        else if(String.valueOf(-6).equals(filterStatus))
        {
          // The "-6" group expands to the five codes 6, 7, 11, 10 and 9 in that order.
          sql.append(" IN ( ");
          sql.append(String.valueOf(6)).append(", ");
          sql.append(String.valueOf(7)).append(", ");
          sql.append(String.valueOf(11)).append(", ");
          sql.append(String.valueOf(10)).append(", ");
          sql.append(String.valueOf(9)).append(" ) ");
        }
        else if(String.valueOf(-1).equals(filterStatus))
        {
          // Uses IN with a single value, so "-1" produces " AND col IN ( 1 ) ".
          sql.append(" IN ( ").append(String.valueOf(1)).append(" ) ");
        }
        else if(String.valueOf(-2).equals(filterStatus))
        {
          // The "-2" group expands to codes 13, 12 and 2.
          sql.append(" IN ( ");
          sql.append(String.valueOf(13)).append(", ");
          sql.append(String.valueOf(12)).append(", ");
          sql.append(String.valueOf(2)).append(" ) ");
        }
        else if(String.valueOf(-5).equals(filterStatus))
        {
          sql.append(" IN ( ").append(String.valueOf(5)).append(" ) ");
        }
        else
        {
          // only a numeric status code is put into the SQL text
          try
          {
            // For example, " 12 " trims to 12 and gives " AND col = 12 ". A value outside the int
            // range, or any non-digit text, makes parseInt throw.
            sql.append(" = ").append(Integer.parseInt(filterStatus.trim())).append(" ");
          }
          catch(NumberFormatException e)
          {
            // An unparseable filter drops the whole clause rather than failing, so the query runs
            // with no status restriction.
            return "";
          }
        }
        // Every group result and every single-code result ends with a space, so further SQL can be
        // appended directly.
        return sql.toString();
      }  
}
