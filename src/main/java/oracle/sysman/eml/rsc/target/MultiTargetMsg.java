package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * Multi target message resource bundle, subclass of ListResourceBundle - English
 */
public class MultiTargetMsg extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once, lazily, to build its lookup map, so the array returned
   * here is the single source of every message in this bundle. It hands back the shared static
   * array itself and not a copy, so anything that modifies the array after loading changes what
   * later bundle instances see.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  final static Object[][] contents =
  {
    // LABEL: pagetitle, i18n.
    {"EXECUTE_SQL_TITLE", "Execute SQL"},

    // LABEL: pagetitle, i18n.
    {"EXECUTE_CMD_TITLE", "Execute Host Command"},

    // LABEL: breadcrumb, i18n.
    {"EXECUTE_SQL_CRUMB", "Execute SQL"},

    // LABEL: breadcrumb, i18n.
    {"EXECUTE_CMD_CRUMB", "Execute Host Command"},

    // LABEL: multi target, i18n.
    {"GROUP", "Group"},

    // LABEL: multi target, i18n.
    {"DATABASE", "Database"},

    // LABEL: multi target, i18n.
    {"HOST", "Host"},

    // LABEL: multi target, i18n.
    {"SQL", "SQL"},

    // LABEL: multi target, i18n.
    {"HOST_COMMAND", "Host Command"},

    // LABEL: multi target, i18n.
    {"SQL_HISTORY", "SQL History"},

    // LABEL: multi target, i18n.
    {"LOAD", "Load"},

    // LABEL: multi target, i18n.
    {"LOAD_RESULTS", "Load Results"},

    // LABEL: multi target, i18n.
    {"LOAD_CMD_ONLY", "Load Command And OS Script Only"},

    // LABEL: multi target, i18n.
    {"LOAD_SQL_ONLY", "Load SQL Only"},

    // LABEL: multi target, i18n.
    {"LOAD_HOVER_TEXT", "Load complete execution context, including results"},

    // LABEL: multi target, i18n.
    {"LOAD_HOVER_TEXT_SQL", "Load SQL, targets, and credentials"},

    // LABEL: multi target, i18n.
    {"LOAD_HOVER_TEXT_CMD", "Load command, OS script, targets, and credentials"},

    // LABEL: multi target, i18n.
    {"SAVE", "Save"},

    // LABEL: multi target, i18n.
    {"EXECUTE", "Execute"},

    // LABEL: multi target, i18n.
    {"SAVE_RESULTS_IN_TABLE", "Save results in repository database table"},

    // LABEL: multi target, i18n.
    {"SCHEMA", "Schema"},

    // LABEL: multi target, i18n.
    {"TABLE_NAME", "Table Name"},

    // LABEL: multi target, i18n.
    {"SAVE_RESULTS_IN_OMS_FILE", "Save results in file on OMS"},

    // LABEL: multi target, i18n.
    {"SAVE_RESULTS_IN_OMS_FILE_TIP", "Provide the full path and name of a file to be created on the OMS host."},

    // LABEL: multi target, i18n.
    {"FILE", "File"},

    // LABEL: multi target, i18n.
    {"MAX_ROWS_TIP", "If the SQL entered returns more than 200 rows for a database, only 200 will be visible "
        + "via the UI. To save and view all rows, click the save results checkbox and enter a schema and table name. "
        + "The table will be created in the repository database and results will be stored in that table."},

    // LABEL: multi target, i18n.
    {"MAX_LINES_TIP", "If the SQL entered returns more than 500 lines of data "
        + "for a database, only 500 will be visible via the UI. To save and view all lines, "
        + "click the save results checkbox and enter a file name. The file will be created "
        + "on the OMS host and results will be stored in that file."},

    // LABEL: multi target, i18n.
    {"INSTRUCTION_TEXT_DB", "SQL, SQL*Plus or PL/SQL commands can be entered in the input field below. Commands will be executed in autocommit mode. Any database changes resulting from the commands must be rolled back manually if the changes are not desired."},

    // LABEL: multi target, i18n.
    {"WILL_BE_EXECUTED_DB", "The commands entered above will be executed on the following databases."},

    // LABEL: multi target, i18n.
    {"WILL_BE_EXECUTED_HOST", "The command entered above will be executed on the following hosts."},

    // LABEL: multi target, i18n.
    {"WILL_BE_EXECUTED_DB_HOST", "The commands entered above will be executed on the following database hosts."},

    // LABEL: multi target, i18n.
    {"DETAILS", "Details"},

    // LABEL: multi target, i18n.
    {"EXECUTION_STATUS", "Execution Status"},

    // LABEL: multi target, i18n.
    {"TOTAL_ROWS", "Total Rows"},

    // LABEL: multi target, i18n.
    {"SCHEMA_MUST_BE_SPECIFIED", "A schema must be specified."},

    // LABEL: multi target, i18n.
    {"TABLE_NAME_MUST_BE_SPECIFIED", "A table name must be specified."},

    // LABEL: multi target, i18n.
    {"SQL_MUST_BE_SPECIFIED", "SQL or a fully qualified script name preceded by '@' must be specified."},

    // LABEL: multi target, i18n.
    {"HOST_COMMAND_MUST_BE_SPECIFIED", "A host command must be specified."},

    // LABEL: multi target, i18n.
    {"EXAMINE_AND_CORRECT", "Examine and correct the following errors, then retry the operation:"},

    // LABEL: multi target, i18n.
    {"TARGET", "Target"},

    // LABEL: multi target, i18n.
    {"TARGETS", "Targets"},

    // LABEL: multi target, i18n.
    {"TARGETS_TABLE_EMPTY", "The targets table is empty. Click the Add button to add targets."},

    // LABEL: multi target, i18n.
    {"CANCEL", "Cancel"},

    // LABEL: multi target, i18n.
    {"PROC_EXECUTING_SQL", "Processing: Executing SQL"},

    // LABEL: multi target, i18n.
    {"PROC_EXE_INSTR_WAIT_DATABASES", "The SQL is now being executed on the specified databases."},

    // LABEL: multi target, i18n.
    {"PROC_EXE_INSTR_CANCEL_DATABASES", "Click the Cancel button to cancel processing for all databases on which SQL execution has not yet started."},

    // LABEL: multi target, i18n.
    {"PROC_EXECUTING_CMD", "Processing: Executing Host Command"},

    // LABEL: multi target, i18n.
    {"PROC_EXE_INSTR_WAIT_HOSTS", "The host command is now being executed on the specified hosts."},

    // LABEL: multi target, i18n.
    {"PROC_EXE_INSTR_CANCEL_HOSTS", "Click the Cancel button to cancel processing for all hosts on which command execution has not yet started."},

    // LABEL: multi target, i18n.
    {"PROC_EXE_INSTR_WAIT_DB_HOSTS", "The host command is now being executed on the specified database hosts."},

    // LABEL: multi target, i18n.
    {"PROC_EXE_INSTR_CANCEL_DB_HOSTS", "Click the Cancel button to cancel processing for all database hosts on which command execution has not yet started."},

    // LABEL: multi target, i18n.
    {"PROC_CURR_EXE_STATUS", "Current Execution Status"},

    // LABEL: multi target, i18n.
    {"DATABASES_CURR_EXECUTING", "Databases Currently Executing"},

    // LABEL: multi target, i18n.
    {"HOSTS_CURR_EXECUTING", "Hosts Currently Executing"},

    // LABEL: multi target, i18n.
    {"DB_HOSTS_CURR_EXECUTING", "Database Hosts Currently Executing"},

    // LABEL: multi target, i18n.
    {"COMPLETED", "Completed"},

    // LABEL: multi target, i18n.
    {"SUCCEEDED", "Succeeded"},

    // LABEL: multi target, i18n.
    {"FAILED", "Failed"},

    // LABEL: multi target, i18n.
    {"REMAINING", "Remaining"},

    // LABEL: multi target, i18n.
    {"SCHEMA_VALIDATION_EXC", "Schema validation exception: "},

    // LABEL: multi target, i18n.
    {"SCHEMA_DOES_NOT_EXIST", "Schema does not exist, specify an existing schema."},

    // LABEL: multi target, i18n.
    {"TABLE_VALIDATION_EXC", "Table validation exception: "},

    // LABEL: multi target, i18n.
    {"TABLE_EXISTS", "Table already exists, specify a non-existing table"},

    // LABEL: multi target, i18n.
    {"FILE_VALIDATION_EXC", "File validation exception: "},

    // LABEL: multi target, i18n.
    {"FILE_EXISTS", "File already exists, specify a non-existing file"},

    // LABEL: multi target, i18n.
    {"EXECUTION_STATUS_GOOD", "Succeeded"},

    // LABEL: multi target, i18n.
    {"EXECUTION_STATUS_BAD", "Failed"},

    // LABEL: multi target, i18n.
    {"NO_RESULTS_AVAILABLE", "(No results available)"},

    // LABEL: multi target, i18n.
    {"DB_HOST_CREDS_MISSING", "Database and host credentials missing."},

    // LABEL: multi target, i18n.
    {"DB_CREDS_MISSING", "Database credentials missing."},

    // LABEL: multi target, i18n.
    {"HOST_CREDS_MISSING", "Host credentials missing."},

    // LABEL: multi target, i18n.
    {"CREDS_MISSING", "Preferred credentials are missing for one or more targets."},

    // LABEL: multi target, i18n.
    {"EXECUTION_RESULTS", "Execution Results"},

    // LABEL: multi target, i18n.
    {"SAVE_RESULTS", "Save Results"},

    // LABEL: multi target, i18n.
    {"COMMAND_HISTORY", "Command History"},

    // LABEL: multi target, i18n.
    {"EXECUTION_HISTORY", "Execution History"},

    // LABEL: multi target, i18n.
    {"NO_HISTORY", "(No history)"},

    // LABEL: multi target, i18n.
    {"LOAD_FROM_FILE", "Load From File"},

    // LABEL: multi target, i18n.
    {"LOAD_OS_SCRIPT", "Load OS Script"},

    // LABEL: multi target, i18n.
    {"LOAD_FROM_JOB_LIBRARY", "Load From Job Library"},

    // LABEL: multi target, i18n.
    {"FILE_TOO_LARGE", "The file specified ({0}) is too large. It must be smaller than 4G bytes."},

    // LABEL: multi target, i18n.
    {"FILE_LOAD_EXCEPTION", "An exception occurred uploading the file ({0}): {1}"},

    // LABEL: multi target, i18n.
    {"FILE_MUST_BE_SPECIFIED", "A file must be specified."},

    // LABEL: multi target, i18n.
    {"FILE_IS_EMPTY", "The file specified ({0}) is empty."},

    // LABEL: multi target, i18n.
    {"NO_JOBS_IN_JOB_LIBRARY", "(No jobs in job library)"},

    // LABEL: multi target, i18n.
    {"LOAD_FROM_JOB_LIBRARY_TIP_CMD", "You can load the command, OS script, targets, and credentials that are used in a job."},

    // LABEL: multi target, i18n.
    {"LOAD_FROM_JOB_LIBRARY_TIP_SQL", "You can load the SQL, targets, and credentials that are used in a job."},

    // LABEL: multi target, i18n.
    {"JOB_NAME", "Job Name"},

    // LABEL: multi target, i18n.
    {"JOB_TYPE", "Job Type"},

    // LABEL: multi target, i18n.
    {"JOB_ID", "Job ID"},

    // LABEL: multi target, i18n.
    {"COMMAND", "Command"},

    // LABEL: multi target, i18n.
    {"NO_EXECUTION_CONDUCTED", "(No execution conducted)"},

    // LABEL: multi target, i18n.
    {"NO_TARGETS_FOUND", "(No targets found)"},

    // LABEL: multi target, i18n.
    {"COMPLETE_EXECUTION_RESULTS", "Complete Execution Results"},

    // LABEL: table header, i18n.
    {"EXECUTED", "Executed"},

    // LABEL: table header, i18n.
    {"RESULTS_TRUNCATED", "Results truncated"},

    // LABEL: table header, i18n.
    {"TARGETS_TABLE", "Targets_Table"},

    // LABEL: table header, i18n.
    {"TYPE", "Type"},

    // LABEL: multi target, i18n.
    {"M_OF_N", "{0} of {1}"},

    // LABEL: multi target, i18n.
    {"HISTORY_TIP_SQL", "The following SQL statements have been executed using Execute SQL. "
        + "You can load a statement only or you can load the complete execution context of a statement, "
        + "including targets, credentials, and results."},

    // LABEL: multi target, i18n.
    {"HISTORY_TIP_CMD", "The following host commands have been executed using Execute Host Command. "
        + "You can load a command and OS script only or you can load the complete execution context of "
        + "a command, including targets, credentials, and results."},

    // LABEL: multi target, i18n.
    {"JOB_SUBMIT_ERROR", "An error occurred while submitting the job: "},

    // LABEL: multi target, i18n.
    {"CHANGE_TARGET_TYPE", "Change Target Type"},

    // LABEL: multi target, i18n.
    {"CHANGE_TARGET_TYPE_TIP", "Changing the target type will "
        + "re-initialize the host credentials, command, OS script, and targets table."},

    // LABEL: multi target, i18n.
    {"HOST_CREDS", "Host Credentials"},

    // LABEL: multi target, i18n.
    {"HOST_AND_DATABASE_CREDS", "Host and Database Credentials"},

    // LABEL: multi target, i18n.
    {"DATABASE_HOST_CREDS", "Database Host Credentials"},

    // LABEL: multi target, i18n.
    {"LISTENER_HOST_CREDS", "Listener Host Credentials"},

    // LABEL: multi target, i18n.
    {"SWITCH_TO_SIMPLE_LINK", "Switch To Single Target Mode"},

    // LABEL: multi target, i18n.
    {"SWITCH_TO_SIMPLE_TIP", "Single target mode will be launched in context of the first host in the table."},

    // LABEL: multi target, i18n.
    {"OS_SCRIPT_TIP", "Optionally, enter a script for use with the command above."},

    // LABEL: multi target, i18n.
    {"FILE_ON_BROWSER", "File is located on your browser machine"},

    // LABEL: multi target, i18n.
    {"FILE_ON_HOST", "File is located on host machine"},

    // LABEL: multi target, i18n.
    {"BROWSER_FILE", "Browser File"},

    // LABEL: multi target, i18n.
    {"HOST_FILE", "Host File"},

    // LABEL: multi target, i18n.
    {"HOST_MUST_BE_SPECIFIED", "A host must be specified."},

    // LABEL: multi target, i18n.
    {"SEARCH_AND_SELECT_HOST", "Search and Select: Host"},

    // LABEL: multi target, i18n.
    {"SELECT_HOST_INSTR", ""},

    // LABEL: multi target, i18n.
    {"NO_HOSTS", "(No hosts found)"},

    // LABEL: multi target, i18n.
    {"SELECT", "Select"},

    // LABEL: multi target, i18n.
    {"FILE_AGENT_NOT_ACCESS_WITH_EXC", "Cannot load file because the agent is not accessible. Agent exception: {0}"},

    // LABEL: multi target, i18n.
    {"FILE_HOST_CREDS_NOT_AVAILABLE", "Cannot load file because the host credentials are not available. "
        + "Click Cancel, enter credentials, and then try again."},

    // LABEL: multi target, i18n.
    {"FILE_REMOTE_OP_EXCEPTION", "Remote operation exception accessing the file: {0}"},

    // LABEL: multi target, i18n.
    {"FILE_AGENT_NOT_ACCESSIBLE", "Cannot load file because the agent is not accessible."},

    // LABEL: multi target, i18n.
    {"FILE_COMMUNICATION_EXCEPTION", "Communication exception accessing the file: {0}"},

    // LABEL: multi target, i18n.
    {"FILE_DOES_NOT_EXIST", "The file does not exist or is not accessible."},

    // LABEL: multi target, i18n.
    {"DIRECTORY_NO_FILE", "Directory specified without a file."},

    // LABEL: multi target, i18n.
    {"FILE_IO_EXCEPTION", "IO exception accessing the file: {0}"},

    // LABEL: multi target, i18n.
    {"FILE_EXCEPTION", "Exception accessing the file: {0}"},

    // LABEL: multi target, i18n.
    {"FILE_EMPTY", "The file is empty."},

    // LABEL: multi target, i18n.
    {"FILE_TOO_LARGE2", "The file is too large. It must be smaller than 4G bytes."},

    // LABEL: multi target, i18n.
    {"UNKNOWN_HOST", "Unknown host. Host must be in targets table. Select another host."},

    // LABEL: multi target, i18n.
    {"INV_TARGET_PROPERTY", "Invalid target property: {0}. See the online help for a list of valid target properties."},

    // LABEL: multi target, i18n.
    {"KEEP_HISTORY", "Keep the execution history for this command"},

    // LABEL: multi target, i18n.
    {"CLICK_TO_SELECT_HOST", "Click to select a host"},

    // LABEL: multi target, i18n.
    {"CLICK_TO_SELECT_FILE", "Click to select a file"},

    // LABEL: multi target, i18n.
    {"HOSTS", "Hosts"},

    // LABEL: multi target, i18n.
    {"LIBRARY_JOBS", "Library jobs"},

    // LABEL: multi target, i18n.
    {"COMMANDS_EXECUTED", "Commands executed"},

    // LABEL: multi target, i18n.
    {"RESULTS_INCOMPLETE", "Execution was cancelled so the results may not be complete."},

    // LABEL: multi target, i18n.
    {"OS_SCRIPT_TOO_LARGE", "The script is too large. It must be smaller than 4G bytes."},

    // LABEL: multi target, i18n.
    {"KEEP", "Keep"},

    // LABEL: multi target, i18n.
    {"KEEP_TIP_SQL", "To keep the execution history for a statement, execute the statement with the 'Keep the "
        + "execution history for this command' option chosen. The statement and its results will persist across "
        + "Enterprise Manager sessions."},

    // LABEL: multi target, i18n.
    {"KEEP_TIP_CMD", "To keep the execution history for a command, execute the "
        + "command with the 'Keep the execution history for this command' option chosen. The command and its "
        + "results will persist across Enterprise Manager sessions."},

    // LABEL: multi target, i18n.
    {"EXECUTION_SUMMARY", "Execution Summary"}
  };
}
