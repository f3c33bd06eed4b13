/*
 * Defines a fixed set of message-ID string keys for pages that run SQL or host commands against
 * several targets at once. The keys cover titles, labels, progress text, validation errors and
 * history. Each value spells its own field name exactly, so a key's text and the constant that
 * names it never differ. The fields are compile-time constants, so Java inlines their values into
 * any class that reads them. Changing a value therefore takes effect only once those classes are
 * recompiled.
 */
package oracle.sysman.eml.rsc.target;

/**
 * All message-IDs related to execute SQL/CMD on multiple targets
 */

public final class MultiTargetMsgID {

	/**
	 * Titles and breadcrumbs come in SQL and CMD pairs, so a caller picks the key by whether the
	 * run is a database query or a host command.
	 */
	public final static String EXECUTE_SQL_TITLE ="EXECUTE_SQL_TITLE";
	public final static String EXECUTE_CMD_TITLE ="EXECUTE_CMD_TITLE";
	public final static String EXECUTE_SQL_CRUMB ="EXECUTE_SQL_CRUMB";
	public final static String EXECUTE_CMD_CRUMB ="EXECUTE_CMD_CRUMB";   
	
	/**
	 * Target-kind labels; the same three kinds reappear below as DB, HOST and DB_HOST variants of
	 * the status and instruction keys.
	 */
	public final static String GROUP="GROUP";              //e.g. Group
	public final static String DATABASE="DATABASE";        //e.g. Database
	public final static String HOST="HOST";                     //e.g. Host
	
	/**
	 * Names of the two kinds of work that can be sent to targets, used as labels next to the input
	 * area.
	 */
	public final static String SQL="SQL";                           //e.g. SQL
	public final static String HOST_COMMAND="HOST_COMMAND";   //e.g. Host Command
	
	public final static String SQL_HISTORY="SQL_HISTORY";
	
	/**
	 * Keys for loading prior input; the _SQL and _CMD suffixed variants let hover text and filters
	 * differ by execution mode.
	 */
	public final static String LOAD="LOAD";
	public final static String LOAD_RESULTS="LOAD_RESULTS";
	public final static String LOAD_CMD_ONLY="LOAD_CMD_ONLY";
	public final static String LOAD_SQL_ONLY="LOAD_SQL_ONLY";
	public final static String LOAD_HOVER_TEXT="LOAD_HOVER_TEXT";
	public final static String LOAD_HOVER_TEXT_SQL="LOAD_HOVER_TEXT_SQL";
	public final static String LOAD_HOVER_TEXT_CMD="LOAD_HOVER_TEXT_CMD";
	
	public final static String SAVE="SAVE";	
	public final static String EXECUTE="EXECUTE";

	
	/**
	 * Options for where results are stored, either a table identified by schema and table name or
	 * a file; FILE is the generic label shared by both.
	 */
	public final static String SAVE_RESULTS_IN_TABLE="SAVE_RESULTS_IN_TABLE";
	public final static String SCHEMA="SCHEMA";                     
    public final static String TABLE_NAME="TABLE_NAME";        	 
    public final static String SAVE_RESULTS_IN_OMS_FILE="SAVE_RESULTS_IN_OMS_FILE";
    public final static String SAVE_RESULTS_IN_OMS_FILE_TIP="SAVE_RESULTS_IN_OMS_FILE_TIP";
    public final static String FILE="FILE";    	
				
	/**
	 * Tooltips for limits: rows apply to SQL result sets, lines to command output.
	 */
	public final static String MAX_ROWS_TIP="MAX_ROWS_TIP";
	public final static String MAX_LINES_TIP="MAX_LINES_TIP";
			
	/**
	 * Instruction and notice keys; the WILL_BE_EXECUTED_* trio selects text for database-only,
	 * host-only or mixed target sets.
	 */
	public final static String INSTRUCTION_TEXT_DB="INSTRUCTION_TEXT_DB";	
	public final static String WILL_BE_EXECUTED_DB="WILL_BE_EXECUTED_DB";	
	public final static String WILL_BE_EXECUTED_HOST="WILL_BE_EXECUTED_HOST";
	public final static String WILL_BE_EXECUTED_DB_HOST="WILL_BE_EXECUTED_DB_HOST";
	public final static String DETAILS="DETAILS";

	public final static String EXECUTION_STATUS="EXECUTION_STATUS";
	public final static String TOTAL_ROWS="TOTAL_ROWS";
	
	/**
	 * Required-field errors, each tied to one input above (schema, table name, SQL text or host
	 * command).
	 */
	public final static String SCHEMA_MUST_BE_SPECIFIED="SCHEMA_MUST_BE_SPECIFIED";
	public final static String TABLE_NAME_MUST_BE_SPECIFIED="TABLE_NAME_MUST_BE_SPECIFIED";
	
	public final static String SQL_MUST_BE_SPECIFIED="SQL_MUST_BE_SPECIFIED";
	public final static String HOST_COMMAND_MUST_BE_SPECIFIED="HOST_COMMAND_MUST_BE_SPECIFIED";
		/**
		 * Generic prompt that can follow any of the validation errors above.
		 */
		public final static String EXAMINE_AND_CORRECT="EXAMINE_AND_CORRECT";
		
		public final static String TARGET="TARGET";
		public final static String TARGETS="TARGETS";
	/**
	 * Shown when the target list holds no rows, as distinct from NO_TARGETS_FOUND further down.
	 */
	public final static String TARGETS_TABLE_EMPTY="TARGETS_TABLE_EMPTY";
		
	public final static String CANCEL="CANCEL";
	
	
	/**
	 * Progress-page keys follow a fixed pattern: an EXECUTING heading, then a WAIT and a CANCEL
	 * instruction, for each of databases, hosts and database hosts.
	 */
	public final static String PROC_EXECUTING_SQL="PROC_EXECUTING_SQL";	
	 //e.g. Cancel would stop the remaining databases from being processed.
	public final static String PROC_EXE_INSTR_WAIT_DATABASES
	                                        ="PROC_EXE_INSTR_WAIT_DATABASES";    
	public final static String PROC_EXE_INSTR_CANCEL_DATABASES
	                                        ="PROC_EXE_INSTR_CANCEL_DATABASES"; 
	
	public final static String PROC_EXECUTING_CMD="PROC_EXECUTING_CMD";	
	  //e.g. Cancel would stop the remaining hosts from being processed.
	public final static String PROC_EXE_INSTR_WAIT_HOSTS
	                                           ="PROC_EXE_INSTR_WAIT_HOSTS";    
	public final static String PROC_EXE_INSTR_CANCEL_HOSTS
	                                           ="PROC_EXE_INSTR_CANCEL_HOSTS";  

	/**
	 * Mixed-target variant used when both database and host targets are in the same run.
	 */
	public final static String PROC_EXE_INSTR_WAIT_DB_HOSTS
	                                      ="PROC_EXE_INSTR_WAIT_DB_HOSTS";    
	public final static String PROC_EXE_INSTR_CANCEL_DB_HOSTS
	                                      ="PROC_EXE_INSTR_CANCEL_DB_HOSTS";  
	
    public final static String PROC_CURR_EXE_STATUS="PROC_CURR_EXE_STATUS";           //e.g. Processing more...
    
    /**
     * Headings for the list of targets still running, again split into databases, hosts and both.
     */
    public final static String DATABASES_CURR_EXECUTING="DATABASES_CURR_EXECUTING";
	public final static String HOSTS_CURR_EXECUTING="HOSTS_CURR_EXECUTING";
	public final static String DB_HOSTS_CURR_EXECUTING="DB_HOSTS_CURR_EXECUTING";
	public final static String COMPLETED="COMPLETED";	       //e.g. 12 DATABASES Completed
	public final static String SUCCEEDED="SUCCEEDED";
	public final static String FAILED="FAILED";
	/**
	 * Counter labels; completed is expected to equal succeeded plus failed, with remaining
	 * covering the rest.
	 */
	public final static String REMAINING="REMAINING";
			
	/**
	 * Each pair is a generic validation-exception key plus a specific reason: a schema that is
	 * missing, a table or a file that already exists.
	 */
	public final static String SCHEMA_VALIDATION_EXC="SCHEMA_VALIDATION_EXC";
	public final static String SCHEMA_DOES_NOT_EXIST="SCHEMA_DOES_NOT_EXIST";
	
    public final static String TABLE_VALIDATION_EXC="TABLE_VALIDATION_EXC";
	public final static String TABLE_EXISTS="TABLE_EXISTS";
		
	public final static String FILE_VALIDATION_EXC="FILE_VALIDATION_EXC";
	public final static String FILE_EXISTS="FILE_EXISTS";
	
	/**
	 * Overall outcome keys, plus a fallback for when a target returned nothing.
	 */
	public final static String EXECUTION_STATUS_GOOD="EXECUTION_STATUS_GOOD";
	public final static String EXECUTION_STATUS_BAD="EXECUTION_STATUS_BAD";
	public final static String NO_RESULTS_AVAILABLE="NO_RESULTS_AVAILABLE";
	
	/**
	 * Credential-missing keys mirror the three target kinds, with CREDS_MISSING as the
	 * kind-neutral form.
	 */
	public final static String DB_HOST_CREDS_MISSING="DB_HOST_CREDS_MISSING";	
	public final static String DB_CREDS_MISSING="DB_CREDS_MISSING";
	public final static String HOST_CREDS_MISSING="HOST_CREDS_MISSING";
	public final static String CREDS_MISSING="CREDS_MISSING";
	
	public final static String EXECUTION_RESULTS="EXECUTION_RESULTS";
	public final static String SAVE_RESULTS="SAVE_RESULTS";
	
	/**
	 * History keys; NO_HISTORY covers the empty-history case.
	 */
	public final static String COMMAND_HISTORY="COMMAND_HISTORY";
	public final static String EXECUTION_HISTORY="EXECUTION_HISTORY";
	public final static String NO_HISTORY="NO_HISTORY";
	
	/**
	 * Load sources: a file, an OS script or a saved job from the job library.
	 */
	public final static String LOAD_FROM_FILE="LOAD_FROM_FILE";
	public final static String LOAD_OS_SCRIPT="LOAD_OS_SCRIPT";
	public final static String LOAD_FROM_JOB_LIBRARY="LOAD_FROM_JOB_LIBRARY";
	
	/**
	 * File-load failures; FILE_TOO_LARGE and FILE_IS_EMPTY are distinct keys from FILE_TOO_LARGE2
	 * and FILE_EMPTY below, so the two sets are not interchangeable.
	 */
	public final static String FILE_TOO_LARGE="FILE_TOO_LARGE";
	public final static String FILE_LOAD_EXCEPTION="FILE_LOAD_EXCEPTION";
	public final static String FILE_MUST_BE_SPECIFIED="FILE_MUST_BE_SPECIFIED";
	public final static String FILE_IS_EMPTY="FILE_IS_EMPTY";
	
	/**
	 * The job-library picker reuses the _CMD and _SQL tooltip split used elsewhere.
	 */
	public final static String NO_JOBS_IN_JOB_LIBRARY="NO_JOBS_IN_JOB_LIBRARY";
	public final static String LOAD_FROM_JOB_LIBRARY_TIP_CMD="LOAD_FROM_JOB_LIBRARY_TIP_CMD";
	public final static String LOAD_FROM_JOB_LIBRARY_TIP_SQL="LOAD_FROM_JOB_LIBRARY_TIP_SQL";
	
	/**
	 * Column labels for a job-library listing.
	 */
	public final static String JOB_NAME="JOB_NAME";
	public final static String JOB_TYPE="JOB_TYPE";
	public final static String JOB_ID="JOB_ID";
	public final static String COMMAND="COMMAND";
	
	/**
	 * Result-page states, covering no run at all, no matching targets, full results, and truncated
	 * output.
	 */
	public final static String NO_EXECUTION_CONDUCTED="NO_EXECUTION_CONDUCTED";
	public final static String NO_TARGETS_FOUND="NO_TARGETS_FOUND";
	public final static String COMPLETE_EXECUTION_RESULTS="COMPLETE_EXECUTION_RESULTS";
	public final static String EXECUTED="EXECUTED";
	public final static String RESULTS_TRUNCATED="RESULTS_TRUNCATED";
	
	public final static String TARGETS_TABLE="TARGETS_TABLE";
	public final static String TYPE="TYPE";                  //target type label
	/**
	 * Key for a position-of-total counter such as 3 of 10.
	 */
	public final static String M_OF_N="M_OF_N";
	public final static String HISTORY_TIP_SQL="HISTORY_TIP_SQL";
	public final static String HISTORY_TIP_CMD="HISTORY_TIP_CMD";
	/**
	 * Shown when handing the work off as a job fails.
	 */
	public final static String JOB_SUBMIT_ERROR="JOB_SUBMIT_ERROR";
	
	/**
	 * Mode-switch and credential-choice labels; host credentials are offered per host, per
	 * database host or per listener host.
	 */
	public final static String CHANGE_TARGET_TYPE="CHANGE_TARGET_TYPE";
	public final static String CHANGE_TARGET_TYPE_TIP="CHANGE_TARGET_TYPE_TIP";
	public final static String HOST_CREDS="HOST_CREDS";
	public final static String HOST_AND_DATABASE_CREDS="HOST_AND_DATABASE_CREDS";
	public final static String DATABASE_HOST_CREDS="DATABASE_HOST_CREDS";
	public final static String LISTENER_HOST_CREDS="LISTENER_HOST_CREDS";
	public final static String SWITCH_TO_SIMPLE_LINK="SWITCH_TO_SIMPLE_LINK";
	public final static String SWITCH_TO_SIMPLE_TIP="SWITCH_TO_SIMPLE_TIP";
	public final static String OS_SCRIPT_TIP="OS_SCRIPT_TIP";
	
	//this is for adv. mode loading file from target host.
	public final static String FILE_ON_BROWSER="FILE_ON_BROWSER";
	/**
	 * Paired labels let the file source be either the user's browser or a chosen target host, the
	 * latter also needing a host to be named.
	 */
	public final static String FILE_ON_HOST="FILE_ON_HOST";
	public final static String BROWSER_FILE="BROWSER_FILE";
	public final static String HOST_FILE="HOST_FILE";
	public final static String HOST_MUST_BE_SPECIFIED="HOST_MUST_BE_SPECIFIED";
	
	//these to be used for search next/prev and select host button
	public final static String SEARCH_AND_SELECT_HOST="SEARCH_AND_SELECT_HOST";
	public final static String SELECT_HOST_INSTR="SELECT_HOST_INSTR";
	public final static String NO_HOSTS="NO_HOSTS";
	public final static String SELECT="SELECT";
	
	//file input validation messages
	public final static String FILE_AGENT_NOT_ACCESS_WITH_EXC="FILE_AGENT_NOT_ACCESS_WITH_EXC";
	/**
	 * Each key names one failure path when reading a file on a remote host, from agent access
	 * through I/O errors to size and emptiness checks.
	 */
	public final static String FILE_HOST_CREDS_NOT_AVAILABLE="FILE_HOST_CREDS_NOT_AVAILABLE";
	public final static String FILE_REMOTE_OP_EXCEPTION="FILE_REMOTE_OP_EXCEPTION";
	public final static String FILE_AGENT_NOT_ACCESSIBLE="FILE_AGENT_NOT_ACCESSIBLE";
	public final static String FILE_COMMUNICATION_EXCEPTION="FILE_COMMUNICATION_EXCEPTION";
	public final static String FILE_DOES_NOT_EXIST="FILE_DOES_NOT_EXIST";
	public final static String DIRECTORY_NO_FILE="DIRECTORY_NO_FILE";
	public final static String FILE_IO_EXCEPTION="FILE_IO_EXCEPTION";
	public final static String FILE_EXCEPTION="FILE_EXCEPTION";
	public final static String FILE_EMPTY="FILE_EMPTY";
	public final static String FILE_TOO_LARGE2="FILE_TOO_LARGE2";
	public final static String UNKNOWN_HOST="UNKNOWN_HOST";
	
	/**
	 * Reported when a target property needed for execution is invalid.
	 */
	public final static String INV_TARGET_PROPERTY="INV_TARGET_PROPERTY";

	/**
	 * Labels for the history-retention option and the host and file pickers.
	 */
	public final static String KEEP_HISTORY="KEEP_HISTORY";
	public final static String CLICK_TO_SELECT_HOST="CLICK_TO_SELECT_HOST";
	public final static String CLICK_TO_SELECT_FILE="CLICK_TO_SELECT_FILE";
	public final static String HOSTS="HOSTS";
	
	//For OS Script
	public final static String LIBRARY_JOBS="LIBRARY_JOBS";
	/**
	 * OS-script results can be marked incomplete, and a script can be rejected as too large before
	 * it runs.
	 */
	public final static String COMMANDS_EXECUTED="COMMANDS_EXECUTED";
	public final static String RESULTS_INCOMPLETE="RESULTS_INCOMPLETE";
	public final static String OS_SCRIPT_TOO_LARGE="OS_SCRIPT_TOO_LARGE";
	
	/**
	 * Retention toggle, again with separate SQL and CMD tooltips.
	 */
	public final static String KEEP="KEEP";
	public final static String KEEP_TIP_SQL="KEEP_TIP_SQL";
	public final static String KEEP_TIP_CMD="KEEP_TIP_CMD";
	
	public final static String EXECUTION_SUMMARY="EXECUTION_SUMMARY";

	/**
	 * A private constructor with no other constructor stops instances from being created, and
	 * because the class is final it cannot be subclassed either, so it serves only as a holder of
	 * constants.
	 */
	private MultiTargetMsgID () {}
	
}
