/*
 * Shared names and values for the job UI: keys for job identity, action names, context-type
 * values, event names and integer page modes. A class that implements the interface can use them
 * unqualified.
 */
package oracle.sysman.emSDK.job.ui;

public interface JobUIConstants 
{
   public static final String JOB_TYPE = "jobType";
   public static final String JOB_NAME = "jobName";
   public static final String JOB_ID = "jobId";
   public static final String EXEC_ID = "execId";
   public static final String MULTI_TASK_JOB_TYPE = "multitask";

   /**
    * Values that name the action taken on a job: create new, create like, view or edit.
    */
   public static final String CREATE_NEW_ACTION = "createNew";
   public static final String CREATE_LIKE_ACTION = "createLike";
   public static final String VIEW_ACTION = "viewJob";
   public static final String EDIT_ACTION = "editJob";

   //-- context type property and its values
   public static final String CTX_TYPE_PROPERTY = "ctxType";
   /**
    * The two values that CTX_TYPE_PROPERTY can carry.
    */
   public static final String CTX_TYPE_LIBRARY = "ctxLibrary";
   public static final String CTX_TYPE_LOGS = "ctxLogs";


   //-- events
   public static final String SUBMIT_EVENT = "submit";
   /**
    * Event names used when saving a job, either to the library or as an edit.
    */
   public static final String SAVE_TO_LIBRARY_EVENT = "saveToLibrary";
   public static final String EDIT_EVENT = "edit";

   public static final String SUBMIT_AND_SAVE_EVENT = "submitAndSave";
   public static final String SUBMIT_FROM_LIBRARY_EVENT = "submitFromLibrary";
   public static final String CANCEL_EVENT = "cancel";

   /**
    * Names of events that report a finished job creation or a finished response action.
    */
   public static final String CREATE_JOB_COMPLETED_EVENT = "createJobCompletedEvent";
   public static final String RESPONSE_ACTION_COMPLETED_EVENT = "responseActionCompletedEvent";

   public static final String SAVE_TO_CA_LIBRARY_EVENT = "saveToCALibrary";
   public static final String SAVE_TO_MONITORING_SETTINGS_EVENT = "saveToMonitoringSettings";

   public static final String EDIT_FROM_FIX_CA_EVENT = "editFromFixCA";

   public static final String DISPLACED_CA_PARAMETER = "displacedCA";
   public static final String _PARAMETER = "displacedCA";

   //-- job page modes
   public static final int VIEW_MODE = 1;
   public static final int EDIT_MODE = 2;

}
