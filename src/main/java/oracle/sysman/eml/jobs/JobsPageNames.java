/*
 * Page-name constants for the job and corrective-action pages. JobLinkFactory compares requested
 * link names against them to choose a breadcrumb trail.
 */
package oracle.sysman.eml.jobs;

public interface JobsPageNames {

  /**
   * Corrective-action editor pages, which take their trail from addCorrectiveActionLinks.
   */
  public static final String JOBS_CA_GENERAL_PAGE       = "jobs/ca/general";
  public static final String JOBS_CA_PARAMETERS_PAGE    = "jobs/ca/parameters";
  public static final String JOBS_CA_CREDENTIALS_PAGE   = "jobs/ca/credentials";
  
  /**
   * Multi-task corrective-action pages. The task-level ones also get the session task crumb.
   */
  public static final String JOBS_MT_CA_GENERAL_PAGE    = "jobs/mtca/general";
  public static final String JOBS_MT_CA_TASKS_PAGE      = "jobs/mtca/tasks";
  public static final String JOBS_MT_CA_TASK_GENERAL_PAGE    = "jobs/mtca/task/general";
  public static final String JOBS_MT_CA_TASK_PARAMETERS_PAGE = "jobs/mtca/task/parameters";
  public static final String JOBS_MT_CA_TASK_CREDENTIALS_PAGE = "jobs/mtca/task/credentials";
  public static final String JOBS_CREATE_MT_CA_SEL_TASK_TYPE = "jobs/mtca/selectTaskType";

  /*
   * Page for adding a new corrective action.
   */
  public static final String JOBS_ADD_CA_PAGE    = "jobs/ca/addCA";
  
  public static final String JOBS_CA_LIST_PAGE   = "jobs/ca/caList";
  
  /**
   * Multi-task job task pages, whose trail adds the session job and task crumbs.
   */
  public static final String JOBS_MT_TASK_GENERAL_PAGE    = "jobs/mt/task/general";
  public static final String JOBS_MT_TASK_PARAMETERS_PAGE = "jobs/mt/task/parameters";
  public static final String JOBS_MT_TASK_CREDENTIALS_PAGE = "jobs/mt/task/credentials";

  public static final String JOBS_RESULTS_TASK_PAGE = "jobs/task";

  public static final String CONFIRM_JOB_ACTION_PAGE = "jobs/confirmationPage";

  public static final String JOBS_CREATE_NOTIF_PAGE="jobs/main/jobCreateNotif";
  public static final String JOBS_CREATE_SEL_TASK_TYPE = "jobs/main/selectTaskType";
}
