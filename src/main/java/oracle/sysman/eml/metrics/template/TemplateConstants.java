/*
 * Holds the shared string keys and integer codes used across the template code: credential field
 * and script-variable names, threshold modes, error numbers, selection states, form and event
 * identifiers, job-control events and session attribute names. Every member is a public static
 * final compile-time constant, so its value is inlined into each class that reads it, and changing
 * one means recompiling those classes. The class keeps no state and has no behaviour.
 */
package oracle.sysman.eml.metrics.template;

public class TemplateConstants
{
  /**
   * USER_NAME and USER_NAME_DB differ only in case ("username" against "UserName"), so a
   * case-sensitive lookup treats them as separate keys.
   */
  public static final String USER_NAME = "username";
  public static final String USER_NAME_DB = "UserName";
  public static final String PASSWORD = "password";

  /**
   * The three credential-set names are distinct strings, so each can serve as its own key.
   */
  public static final String SINGLE_CRED = "SingleCred";
  public static final String HOST_UDM_CREDENTIALS = "HostUDMCreds";
  public static final String DB_UDM_CREDENTIALS = "DBCredsUDM";

  /**
   * The three threshold modes are the distinct values 0, 1 and 2; because 0 is the default for an
   * int field, an unset mode field reads as APPLY_ALL_THRESHOLDS.
   */
  public static final int APPLY_COMMON_THRESHOLDS = 1;
  public static final int APPLY_ALL_THRESHOLDS = 0;
  public static final int APPLY_ALL_THRESHOLDS_WITH_RETAIN = 2;
    
  // Credential script variables
  public static final String DEST_TARGETS_TABLE = "destinationTargetsTable";
  /**
   * The _TABLE names pair with the scopes above them, for example eachUDMAllTargets with
   * eachUDMAllTargetsTable, and all eight values differ.
   */
  public static final String ONE_CRED_FOR_ALL_UDMS_TGTS = "allUDMsAllTargets";
  public static final String CRED_PER_UDM_FOR_ALL_TGTS = "eachUDMAllTargets";
  public static final String CRED_PER_UDM_PER_TGT = "eachUDMEachTarget";
  public static final String CRED_PER_UDM_FOR_ALL_TGTS_TABLE = "eachUDMAllTargetsTable";
  public static final String CRED_PER_UDM_PER_TGT_TABLE = "eachUDMEachTargetTable";
  public static final String CRED_BAT_UPD_TGT_TABLE = "credBatchUpdTgtTable";
  public static final String CRED_BAT_UPD_UDM_TABLE = "credBatchUpdUDMTable";

  /**
   * These error numbers are all distinct, so comparing a returned code against each of them
   * matches at most one.
   */
  public static final int TARGET_DOES_NOT_EXIST_ERR = 20206;
  public static final int TEMPLATE_ALREADY_EXISTS_ERR = 20776;
  public static final int TEMPLATE_DOES_NOT_EXIST_ERR = 20775;
  public static final int INSUFFICIENT_PRIVILEGES_ERR = 20221;

  /**
   * Selection states run from 0 to 4 with no gaps, and SELECTION_NONE is 0, so a default int field
   * reads as no selection.
   */
  public final static int SELECTION_NONE = 0;
  public final static int SELECTION_ADD = 1;
  public final static int SELECTION_REMOVE = 2;
  public final static int SELECTION_ADD_PARTIAL = 3;
  public final static int SELECTION_REMOVE_PARTIAL = 4;

  // the anchor ID for names in Template forms
  public final static String NAME_ANCHOR_KEY = "nameAnchor";

  // the ID for an extra input text which can display messages when name ID is empty
  public final static String NAME_INLINE_MESSAGE_KEY = "nameInlineMessage";

  // the ID for a message type text which can show error, warning and info message when name message 
  // inline text is empty
  public final static String NAME_MESSAGE_TYPE_KEY = "nameMessageType";
  
  // the error code to check for duplicated template name error
  public final static String DUPLICATE_NAME_ERROR = "duplicateNameError";
  
  // the error code to check whether template name entered is empty or not
  public final static String EMPTY_NAME_ERROR = "emptyNameError";
    
  // the error code to check whether signal received 
  // at the time of saving template information to agent repository
  public final static String SAVE_TO_REPOSITORY_ERROR = "saveToRepositoryError";
  
  // flag value indicating that an error occurred
  public final static int HAS_ERROR = 1;
  
  // flag value indicating that no error occurred
  public final static int NO_ERROR = 0;
  
  /**
   * Names for the pending-changes search bean, its prefill property and the target-name field.
   */
  public static final String PENDING_CHANGES_SEARCH_BEAN = "pendingChangesSearchBean";
  public static final String PREFILL_FILTERS_PROPERTY = "prefillFilters";
  public static final String TARGET_NAME = "targetName";

  public static final String HAS_PRIVILEGES = "hasPrivileges";
  public static final String HAS_SENSITIVE = "hasSensitive";

  public static final String TESTS_DATA_BEAN = "testsDataBean";
  
  // variables used for controlling pending jobs
  public final static String STOP_PENDING_JOBS_CONFIRMATION_EVENT = "stopJobConfirmation";
  /**
   * Each stop action has a confirmation event and a direct event, in a single-item and an "all"
   * form, giving four distinct names.
   */
  public final static String STOP_ALL_PENDING_JOBS_CONFIRMATION_EVENT = "stopAllJobsConfirmation";
  public final static String STOP_PENDING_JOBS_EVENT = "stopJobs";
  public final static String STOP_ALL_PENDING_JOBS_EVENT = "stopAllJobs";
  
  /**
   * The delete events follow the same four-way split as the stop events: single or all, direct or
   * confirmation.
   */
  public final static String DELETE_PAST_JOBS_EVENT = "deleteJobs";
  public final static String DELETE_ALL_PAST_JOBS_EVENT = "deleteAllJobs";
  public final static String DELETE_PAST_JOBS_CONFIRMATION_EVENT = "deleteJobsConfirmation";
  public final static String DELETE_ALL_PAST_JOBS_CONFIRMATION_EVENT = "deleteAllJobsConfirmation";
  
  public static final String PENDING_CHANGES_TABLE_NAME_KEY = "pendingChangesTable";
  public final static String EXECUTION_IDS_MAP_KEY = "executionIDsMap";

  public final static String ALL_EXECUTION_IDS_MAP_KEY = "allExecutionIDsMap";
  
  /**
   * VIEW_OPERATIONS_PAGE_PROPERTY is the key, and PENDING_VIEW and PAST_VIEW are the two values
   * declared beside it.
   */
  public final static String VIEW_OPERATIONS_PAGE_PROPERTY = "view";
  public final static String PENDING_VIEW = "pending";
  public final static String PAST_VIEW = "past";

  /**
   * Keys that separate pending changes shown with privilege, without privilege, and the full set.
   */
  public final static String PENDING_CHANGES_PRIV_KEY = "pendingChangesPriv";
  public final static String PENDING_CHANGES_NO_PRIV_KEY = "pendingChangesNoPriv";
  public final static String ALL_PENDING_CHANGES_KEY = "allPendingChanges";
  public final static String OK_EVENT = "ok";

  public final static String DELETE_TEMPLATE_EXECUTION_IDS_MAP_KEY = "deleteTemplateExecutionIDsMap";
  public static final String TEMPLATE_NAME_CLICK_BINDING = "templateNameClickBinding";  
  public static final String AGENT_NAME_KEY = "agentName";
  
  
  // session variables ...
  public static final String CHOICE_TARGET_NAME = "choiceTargetName";
  public static final String CHOICE_TEMPLATE_NAME = "choiceTemplateName";
  public static final String SEARCH_TEMPLATE_OPERATIONS = "searchTemplateOperations";
  /**
   * Name filters come in pairs for template name and target name: the exact-match forms here and
   * the contains forms further down.
   */
  public static final String IS_EXACTLY_TEMPLATENAME = "is_exactly_TemplateName";
  public static final String IS_EXACTLY_TARGETNAME = "is_exactly_TargetName";
  
  public static final String TEMPLATELIST = "templateList";
  public static final String CACHE_FOR_URL = "cache_for_url";
  public static final String M_TEMPLATENAME = "m_templateName";
  public static final String M_TEMPLATETARGETTYPE = "m_templateTargetType";
  public static final String M_TARGETNAME = "m_targetName";
  public static final String M_VIEW = "m_view";
  public static final String M_OPERATORTEMPLATENAME = "m_operatorTemplateName";
  public static final String M_OPERATORTARGETNAME = "m_operatorTargetName";
  public static final String M_RETURNURLINREQUEST = "returnURLInReq"; 
  public static final String CONTAINS_TEMPLATENAME = "contains_TemplateName";
  public static final String CONTAINS_TARGETNAME = "contains_TargetName";
  
  

  /**
   * A private constructor prevents instantiation, so the constants are only reached through the
   * class name.
   */
  private TemplateConstants()
  {
  }

}
