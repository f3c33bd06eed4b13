package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese (Taiwan) resource bundle for the multi-target Execute SQL and Execute Host
 * Command pages. ResourceBundle finds this class by the "_zh_TW" suffix on the base name, so
 * renaming the class or moving its package stops the lookup. Each constant is both the key and its
 * own name, and a key must appear in contents for getString to find it here.
 */
public class MultiTargetMsg_zh_TW extends ListResourceBundle
{

  //  ***************************  TOP-LEVEL JSPS  **************************  

  // label for Execute SQL UI page
  public static final String EXECUTE_SQL_TITLE = "EXECUTE_SQL_TITLE";
  
  // label for Execute Host Command UI page
  public static final String EXECUTE_CMD_TITLE = "EXECUTE_CMD_TITLE";

  // link text for Execute SQL from breadcrumb
  public static final String EXECUTE_SQL_CRUMB = "EXECUTE_SQL_CRUMB";

  // link text for Execute Command from breadcrumb  
  public static final String EXECUTE_CMD_CRUMB = "EXECUTE_CMD_CRUMB";

  
  //
  // ************** GENERAL STRINGS - These strings are reusable.
  //

  // group
  public static final String GROUP = "GROUP";
  
  // database
  public static final String DATABASE = "DATABASE";

  // host
  public static final String HOST = "HOST";

  // sql
  public static final String SQL = "SQL";

  // host command
  public static final String HOST_COMMAND = "HOST_COMMAND";
  
  // SQL history
  public static final String SQL_HISTORY = "SQL_HISTORY";

  // load
  public static final String LOAD = "LOAD";
  
  // load boxes
  public static final String LOAD_RESULTS = "LOAD_RESULTS";
  /**
   * These load keys sit under the "load boxes" comment and have no comments of their own.
   * LOAD_CMD_ONLY and LOAD_SQL_ONLY load only the statement. The LOAD_HOVER_TEXT variants describe
   * what a load brings in: the full context with results, or the statement with its targets and
   * credentials.
   */
  public static final String LOAD_CMD_ONLY = "LOAD_CMD_ONLY";
  public static final String LOAD_SQL_ONLY = "LOAD_SQL_ONLY";
  public static final String LOAD_HOVER_TEXT = "LOAD_HOVER_TEXT";
  public static final String LOAD_HOVER_TEXT_SQL = "LOAD_HOVER_TEXT_SQL";
  public static final String LOAD_HOVER_TEXT_CMD = "LOAD_HOVER_TEXT_CMD";


  // save
  public static final String SAVE = "SAVE";
  
  // execute (a script / host command)
  public static final String EXECUTE = "EXECUTE";
  
  // save in table
  public static final String SAVE_RESULTS_IN_TABLE = "SAVE_RESULTS_IN_TABLE";
  
  // schema
  public static final String SCHEMA = "SCHEMA";

  // table name
  public static final String TABLE_NAME = "TABLE_NAME";
  
  // save in OMS file
  public static final String SAVE_RESULTS_IN_OMS_FILE = "SAVE_RESULTS_IN_OMS_FILE";
  /**
   * This tip asks for the full path and name of a file to be created on the OMS host. It pairs
   * with SAVE_RESULTS_IN_OMS_FILE.
   */
  public static final String SAVE_RESULTS_IN_OMS_FILE_TIP = "SAVE_RESULTS_IN_OMS_FILE_TIP";

  // file
  public static final String FILE = "FILE";

  // tip on maximum * returned
  public static final String MAX_ROWS_TIP = "MAX_ROWS_TIP";
  /**
   * Both tips state a display cap: 200 rows for MAX_ROWS_TIP and 500 lines for MAX_LINES_TIP. If
   * the cap the pages actually apply changes, the numbers in these texts need the same change,
   * since nothing links them.
   */
  public static final String MAX_LINES_TIP = "MAX_LINES_TIP";
  
  // Execute SQL instructions
  public static final String INSTRUCTION_TEXT_DB = "INSTRUCTION_TEXT_DB";
  
  // Introduction text for list of database that the SQL WILL BE EXECUTED on
  public static final String WILL_BE_EXECUTED_DB = "WILL_BE_EXECUTED_DB";

  // Introduction text for list of hosts that the COMMAND WILL BE EXECUTED on
  public static final String WILL_BE_EXECUTED_HOST = "WILL_BE_EXECUTED_HOST";

  // Introduction for databases + hosts
  public static final String WILL_BE_EXECUTED_DB_HOST = "WILL_BE_EXECUTED_DB_HOST";

  // details
  public static final String DETAILS = "DETAILS";
  
  // execution status
  public static final String EXECUTION_STATUS  = "EXECUTION_STATUS";
  
  // total rows
  public static final String TOTAL_ROWS = "TOTAL_ROWS";
  
 
  //  ***********************  RESULTS PAGE  ************************  

  // schema must be specified
  public static final String SCHEMA_MUST_BE_SPECIFIED = "SCHEMA_MUST_BE_SPECIFIED";
    
  // table name must be specified
  public static final String TABLE_NAME_MUST_BE_SPECIFIED = "TABLE_NAME_MUST_BE_SPECIFIED";
  
  // SQL must be specified
  public static final String SQL_MUST_BE_SPECIFIED = "SQL_MUST_BE_SPECIFIED";
  
  // host command must be specified
  public static final String HOST_COMMAND_MUST_BE_SPECIFIED = "HOST_COMMAND_MUST_BE_SPECIFIED";
  
  // list of errors on save page must be corrected
  public static final String EXAMINE_AND_CORRECT = "EXAMINE_AND_CORRECT";
  

  //  *************************  TARGETS  ***************************

  // 'Target' capitalized (singular)
  public static final String TARGET = "TARGET";

  // 'Targets' capitalized (plural)
  public static final String TARGETS = "TARGETS";

  // label above targets: text
  public static final String TARGETS_TABLE_EMPTY = "TARGETS_TABLE_EMPTY";
  
  // cancel
  public static final String CANCEL = "CANCEL";

  //  ***********************  PROCESSING PAGE **********************

  // "Processing: Execute SQL"
  public static final String PROC_EXECUTING_SQL = "PROC_EXECUTING_SQL";
  
  // 'processing' describes what's happening while the SQL is executing
  public static final String PROC_EXE_INSTR_WAIT_DATABASES = "PROC_EXE_INSTR_WAIT_DATABASES";
    
  // 'processing' describes what you can do about it
  public static final String PROC_EXE_INSTR_CANCEL_DATABASES = "PROC_EXE_INSTR_CANCEL_DATABASES";
  
  // "Processing: Execute Host Command"
  public static final String PROC_EXECUTING_CMD = "PROC_EXECUTING_CMD";
  
  // 'processing' describes what's happening while the command is executing
  public static final String PROC_EXE_INSTR_WAIT_HOSTS = "PROC_EXE_INSTR_WAIT_HOSTS";
    
  // 'processing' describes what you can do about it
  public static final String PROC_EXE_INSTR_CANCEL_HOSTS = "PROC_EXE_INSTR_CANCEL_HOSTS";
  
  // 'processing' describes what's happening while the command is executing
  public static final String PROC_EXE_INSTR_WAIT_DB_HOSTS = "PROC_EXE_INSTR_WAIT_DB_HOSTS";
    
  // 'processing' describes what you can do about it
  public static final String PROC_EXE_INSTR_CANCEL_DB_HOSTS = "PROC_EXE_INSTR_CANCEL_DB_HOSTS";
  
  // subheading 'Current execution status' above table with list of targets and their status
  public static final String PROC_CURR_EXE_STATUS = "PROC_CURR_EXE_STATUS";
  
  // subhead for table of results
  public static final String DATABASES_CURR_EXECUTING = "DATABASES_CURR_EXECUTING";
  /**
   * These keys are the same subhead as DATABASES_CURR_EXECUTING, for host targets and for
   * database-host targets. The choice among the three follows the target type being run.
   */
  public static final String HOSTS_CURR_EXECUTING = "HOSTS_CURR_EXECUTING";
  public static final String DB_HOSTS_CURR_EXECUTING = "DB_HOSTS_CURR_EXECUTING";
  
  
  //  *********************  GENERAL SQL / COMMAND RESULTS  *******************

  // 'Completed' as in 'in state of completed'
  public static final String COMPLETED = "COMPLETED";
  
  // in execution on X out of Y targets
  public static final String M_OF_N = "M_OF_N";
  
  // 'Succeeded' as in 'in state of suceeded'
  public static final String SUCCEEDED = "SUCCEEDED";
  
  // 'Failed' as in 'in state of failed'
  public static final String FAILED = "FAILED";
  
  // 'Remains' (unprocessed)
  public static final String REMAINING = "REMAINING";
  
  // error heading: 'Schema Validation Exception'
  public static final String SCHEMA_VALIDATION_EXC = "SCHEMA_VALIDATION_EXC";
  
  // error text: non-existent schema, please specify an existing one
  public static final String SCHEMA_DOES_NOT_EXIST = "SCHEMA_DOES_NOT_EXIST";
  
  // error heading: 'Table Validation Exception'
  public static final String TABLE_VALIDATION_EXC = "TABLE_VALIDATION_EXC";
  
  // error text: table exists, please specify a non-existent one
  public static final String TABLE_EXISTS = "TABLE_EXISTS";

  // error heading: 'File Validation Exception'
  public static final String FILE_VALIDATION_EXC = "FILE_VALIDATION_EXC";
  
  // error text: file exists, please specify a non-existent one
  public static final String FILE_EXISTS = "FILE_EXISTS";

  // text shown when execution succeeded.
  public static final String EXECUTION_STATUS_GOOD = "EXECUTION_STATUS_GOOD";
  
  // text shown when execution failed.
  public static final String EXECUTION_STATUS_BAD = "EXECUTION_STATUS_BAD";  
  
  // no results available
  public static final String NO_RESULTS_AVAILABLE = "NO_RESULTS_AVAILABLE";
  
  // Host and database credentials missing
  public static final String DB_HOST_CREDS_MISSING = "DB_HOST_CREDS_MISSING";

  // Database credentials missing
  public static final String DB_CREDS_MISSING = "DB_CREDS_MISSING";  

  // Host credentials missing
  public static final String HOST_CREDS_MISSING = "HOST_CREDS_MISSING";  
  
  // general missing credentials message
  public static final String CREDS_MISSING = "CREDS_MISSING";  
  
  //  ******************  EXECUTION RESULTS  ********************

  // Execution and save results
  public static final String EXECUTION_RESULTS = "EXECUTION_RESULTS";  
  /**
   * This key heads the save results section, next to EXECUTION_RESULTS.
   */
  public static final String SAVE_RESULTS = "SAVE_RESULTS";  
  
  //  ******************  SQL HISTORY  *********************

  // command history heading
  public static final String COMMAND_HISTORY = "COMMAND_HISTORY";
  
  // execution history heading
  public static final String EXECUTION_HISTORY = "EXECUTION_HISTORY";
  
  // no sql/host command history available
  public static final String NO_HISTORY = "NO_HISTORY";


  //  ******************  LOAD  *********************  
  
  // LOAD_FROM_FILE
  public static final String LOAD_FROM_FILE = "LOAD_FROM_FILE";
  
  // LOAD_OS_SCRIPT
  public static final String LOAD_OS_SCRIPT = "LOAD_OS_SCRIPT";
  
  // choose from the job library
  public static final String LOAD_FROM_JOB_LIBRARY = "LOAD_FROM_JOB_LIBRARY";
  
  // file is too large to upload
  public final static String FILE_TOO_LARGE = "FILE_TOO_LARGE";
  
  // exception message
  public final static String FILE_LOAD_EXCEPTION = "FILE_LOAD_EXCEPTION";
  
  // file must be specified
  public final static String FILE_MUST_BE_SPECIFIED = "FILE_MUST_BE_SPECIFIED";
 
  // the specified file is empty
  public final static String FILE_IS_EMPTY = "FILE_IS_EMPTY";
  
  // the job library is empty
  public final static String NO_JOBS_IN_JOB_LIBRARY = "NO_JOBS_IN_JOB_LIBRARY";

  // load from job library INFO TIP for SQL and CMD
  public final static String LOAD_FROM_JOB_LIBRARY_TIP_CMD = "LOAD_FROM_JOB_LIBRARY_TIP_CMD";
  
  /**
   * This key is the SQL counterpart of LOAD_FROM_JOB_LIBRARY_TIP_CMD. The shared comment above
   * covers both.
   */
  public final static String LOAD_FROM_JOB_LIBRARY_TIP_SQL = "LOAD_FROM_JOB_LIBRARY_TIP_SQL";
  
  // JOB_NAME
  public static final String JOB_NAME = "JOB_NAME";
  
  // JOB_TYPE
  public static final String JOB_TYPE = "JOB_TYPE";
  
  // JOB_ID
  public static final String JOB_ID = "JOB_ID";
  
  // COMMAND
  public static final String COMMAND = "COMMAND";
  
  // no execution conducted
  public final static String NO_EXECUTION_CONDUCTED = "NO_EXECUTION_CONDUCTED";
  
  // no targets found
  public final static String NO_TARGETS_FOUND = "NO_TARGETS_FOUND";
  
  // complete execution results
  public final static String COMPLETE_EXECUTION_RESULTS = "COMPLETE_EXECUTION_RESULTS";
  
  // executed
  public final static String EXECUTED = "EXECUTED";
  
  // results trunctuated
  public final static String RESULTS_TRUNCATED = "RESULTS_TRUNCATED";

  // targetsTable
  public final static String TARGETS_TABLE = "TARGETS_TABLE";
  
  // TYPE
  public final static String TYPE = "TYPE";
  
  // command executed on the following (list of) hosts:
  public final static String HISTORY_TIP_CMD = "HISTORY_TIP_CMD";
  
  // SQL executed against the following (list of) db's
  public final static String HISTORY_TIP_SQL = "HISTORY_TIP_SQL";
  
  // error building scheduler job  
  public final static String JOB_SUBMIT_ERROR = "JOB_SUBMIT_ERROR";

  // change target type
  public final static String CHANGE_TARGET_TYPE = "CHANGE_TARGET_TYPE";
  /**
   * This tip warns that changing the target type resets the host credentials, the command, the OS
   * script and the targets table. The credential keys that follow label the credential section for
   * each kind of target.
   */
  public final static String CHANGE_TARGET_TYPE_TIP = "CHANGE_TARGET_TYPE_TIP";
  public final static String HOST_CREDS = "HOST_CREDS";
  public final static String HOST_AND_DATABASE_CREDS = "HOST_AND_DATABASE_CREDS";
  // database host
  public final static String DATABASE_HOST_CREDS = "DATABASE_HOST_CREDS";
  // Listener host
  public final static String LISTENER_HOST_CREDS = "LISTENER_HOST_CREDS";

  /**
   * The link text and its tip describe switching to single-target mode, which starts in the
   * context of the first host in the table.
   */
  public final static String SWITCH_TO_SIMPLE_LINK = "SWITCH_TO_SIMPLE_LINK";
  public final static String SWITCH_TO_SIMPLE_TIP = "SWITCH_TO_SIMPLE_TIP";
  
  public final static String OS_SCRIPT_TIP = "OS_SCRIPT_TIP";
  
  // file servlet
  public final static String FILE_ON_BROWSER = "FILE_ON_BROWSER";
  /**
   * These keys label the two file sources, the browser machine and the host machine, for the file
   * servlet.
   */
  public final static String FILE_ON_HOST = "FILE_ON_HOST";
  public final static String BROWSER_FILE = "BROWSER_FILE";
  public final static String HOST_FILE = "HOST_FILE";

  /**
   * This validation message shows when a host file is chosen but no host is given.
   */
  public final static String HOST_MUST_BE_SPECIFIED = "HOST_MUST_BE_SPECIFIED";

  // select host
  public final static String SEARCH_AND_SELECT_HOST = "SEARCH_AND_SELECT_HOST";
  /**
   * SELECT_HOST_INSTR maps to an empty string. It still resolves without a
   * MissingResourceException, but it renders no text.
   */
  public final static String SELECT_HOST_INSTR = "SELECT_HOST_INSTR";
  public final static String NO_HOSTS = "NO_HOSTS";
  public final static String SELECT = "SELECT";
    

  /**
   * These messages report failures while reading a file from a host through the agent. The values
   * of FILE_AGENT_NOT_ACCESS_WITH_EXC, FILE_REMOTE_OP_EXCEPTION, FILE_COMMUNICATION_EXCEPTION,
   * FILE_IO_EXCEPTION and FILE_EXCEPTION hold a {0} placeholder that the caller fills with the
   * exception text. The others take no argument.
   */
  public final static String FILE_AGENT_NOT_ACCESS_WITH_EXC = "FILE_AGENT_NOT_ACCESS_WITH_EXC";
  public final static String FILE_HOST_CREDS_NOT_AVAILABLE = "FILE_HOST_CREDS_NOT_AVAILABLE";
  public final static String FILE_REMOTE_OP_EXCEPTION = "FILE_REMOTE_OP_EXCEPTION";
  public final static String FILE_AGENT_NOT_ACCESSIBLE = "FILE_AGENT_NOT_ACCESSIBLE";
  public final static String FILE_COMMUNICATION_EXCEPTION = "FILE_COMMUNICATION_EXCEPTION";
  public final static String FILE_DOES_NOT_EXIST = "FILE_DOES_NOT_EXIST";
  public final static String DIRECTORY_NO_FILE = "DIRECTORY_NO_FILE";
  public final static String FILE_IO_EXCEPTION = "FILE_IO_EXCEPTION";
  public final static String FILE_EXCEPTION = "FILE_EXCEPTION";
  public final static String FILE_EMPTY = "FILE_EMPTY";
  /**
   * FILE_TOO_LARGE2 is the argument-free form of FILE_TOO_LARGE, which puts the file name in {0}.
   * Both state the same 4 GB limit, as does OS_SCRIPT_TOO_LARGE, so a change to the limit means
   * editing all three texts.
   */
  public final static String FILE_TOO_LARGE2 = "FILE_TOO_LARGE2";
  public final static String UNKNOWN_HOST = "UNKNOWN_HOST";
  public final static String INV_TARGET_PROPERTY = "INV_TARGET_PROPERTY";

  /**
   * KEEP_HISTORY is the checkbox label that KEEP_TIP_SQL and KEEP_TIP_CMD quote by its text. If it
   * is retranslated, the quoted wording in those tips must change with it.
   */
  public final static String KEEP_HISTORY = "KEEP_HISTORY";
  
  /**
   * These keys have no comments of their own. They are the click-to-select hints, the heading
   * labels for hosts, library jobs and executed commands, and the notice that results may be
   * incomplete after a cancel.
   */
  public final static String CLICK_TO_SELECT_HOST = "CLICK_TO_SELECT_HOST";
  public final static String CLICK_TO_SELECT_FILE = "CLICK_TO_SELECT_FILE";
  public final static String HOSTS = "HOSTS";
  public final static String LIBRARY_JOBS = "LIBRARY_JOBS";
  public final static String COMMANDS_EXECUTED = "COMMANDS_EXECUTED";
  public final static String RESULTS_INCOMPLETE = "RESULTS_INCOMPLETE";
  /**
   * This message applies the same 4 GB limit as FILE_TOO_LARGE2, here to the OS script.
   */
  public final static String OS_SCRIPT_TOO_LARGE = "OS_SCRIPT_TOO_LARGE";
  public final static String KEEP = "KEEP";  
  public final static String KEEP_TIP_SQL = "KEEP_TIP_SQL";
  public final static String KEEP_TIP_CMD = "KEEP_TIP_CMD";
  
  /**
   * EXECUTION_SUMMARY is a heading label, and its pair is the last entry in contents.
   */
  public final static String EXECUTION_SUMMARY = "EXECUTION_SUMMARY";
  
  /**
   * ListResourceBundle calls this to build its key lookup. A key listed twice in contents resolves
   * to only one of its values, so each key should appear once.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the static table itself. Every lookup made through this bundle reads from that
    // one array.
    return contents;
  }
  
  /**
   *               FOR TRANSLATION - THE CONTENTS ARRAY
   * 
   * ***********************************************************************
   * To translate the property values, change ONLY what is in between the
   * quotation marks that follow each ",".
   * 
   * Do NOT change anything else in this file. 
   * =======================================================================
   */
  
  /**
   * The first element in each pair is the string key, and the second is the value.
   * Note that each pair is enclosed in {} braces, and each pair is separated by a ",".
   * Keep that in mind when searching for pairs to change.
   */
  static final Object[][] contents =
  {
    { EXECUTE_SQL_TITLE, "執行 SQL" }, 
    { EXECUTE_CMD_TITLE, "執行主機命令" }, 
    { EXECUTE_SQL_CRUMB, "執行 SQL" }, 
    { EXECUTE_CMD_CRUMB, "執行主機命令" }, 
    { GROUP, "群組" }, 
    { DATABASE, "資料庫" }, 
    { HOST, "主機" }, 
    { SQL, "SQL" }, 
    { HOST_COMMAND, "主機命令" }, 
    { SQL_HISTORY, "SQL 歷史記錄" }, 
    { LOAD, "載入" }, 
    { LOAD_RESULTS, "載入結果" }, 
    { LOAD_CMD_ONLY, "僅載入命令和作業系統命令檔" }, 
    { LOAD_SQL_ONLY, "僅載入 SQL" }, 
    { LOAD_HOVER_TEXT, "載入完整的執行相關資訊環境, 包括結果" }, 
    { LOAD_HOVER_TEXT_SQL, "載入 SQL, 目標和證明資料" }, 
    { LOAD_HOVER_TEXT_CMD, "載入命令, 作業系統命令檔, 目標和證明資料" }, 
    { SAVE, "儲存" }, 
    { EXECUTE, "執行" }, 
    { SAVE_RESULTS_IN_TABLE, "將結果儲存至儲存區域資料庫表格" }, 
    { SCHEMA, "綱要" }, 
    { TABLE_NAME, "表格名稱" }, 
    { SAVE_RESULTS_IN_OMS_FILE, "將結果儲存在 OMS 的檔案" }, 
    { SAVE_RESULTS_IN_OMS_FILE_TIP, "提供要建立在 OMS 主機上的檔案之完整路徑和名稱." }, 
    { FILE, "檔案" }, 
    { MAX_ROWS_TIP, "如果輸入的 SQL 傳回 200 個以上的資料列給資料庫, 則只會在 UI 看到 200 個. 若要儲存及檢視所有資料列, 請按一下儲存結果核取方塊, 然後輸入綱要和表格名稱. 表格會建立在儲存區域資料庫, 而且結果會儲存在該表格中." }, 
    { MAX_LINES_TIP, "如果輸入的 SQL 傳回 500 行以上的資料給資料庫, 則只會在 UI 看到 500 行. 若要儲存及檢視所有行, 請按一下儲存結果核取方塊, 然後輸入檔案名稱. 檔案會建立在 OMS 主機, 而且結果會儲存在該檔案中." }, 
    { INSTRUCTION_TEXT_DB, "SQL, SQL*Plus 或 PL/SQL 命令可以輸入在以下輸入欄位. 命令會在自動確定模式執行. 如果不想要命令產生的任何資料庫變更, 必須手動倒回." }, 
    { WILL_BE_EXECUTED_DB, "在上面輸入的命令會在以下資料庫中執行." }, 
    { WILL_BE_EXECUTED_HOST, "在上面輸入的命令會在以下主機中執行." }, 
    { WILL_BE_EXECUTED_DB_HOST, "將在下列資料庫主機執行以上輸入的命令." }, 
    { DETAILS, "詳細資訊" }, 
    { EXECUTION_STATUS, "執行狀態" }, 
    { TOTAL_ROWS, "資料列總數" }, 
    { SCHEMA_MUST_BE_SPECIFIED, "必須指定綱要." }, 
    { TABLE_NAME_MUST_BE_SPECIFIED, "必須指定表格名稱." }, 
    { SQL_MUST_BE_SPECIFIED, "必須指定前面是 '@' 的 SQL 或完整的命令檔名稱." }, 
    { HOST_COMMAND_MUST_BE_SPECIFIED, "必須指定主機命令." }, 
    { EXAMINE_AND_CORRECT, "檢查並更正下列錯誤, 然後重試作業:" }, 
    { TARGET, "目標" }, 
    { TARGETS, "目標" }, 
    { TARGETS_TABLE_EMPTY, "目標表格是空的. 請按一下「新增」按鈕來新增目標." }, 
    { CANCEL, "取消" }, 
    { PROC_EXECUTING_SQL, "處理: 執行 SQL" }, 
    { PROC_EXE_INSTR_WAIT_DATABASES, "SQL 現在正在指定的資料庫上執行." }, 
    { PROC_EXE_INSTR_CANCEL_DATABASES, "按一下「取消」按鈕, 取消尚未啟動 SQL 執行項目的所有資料庫之處理作業." }, 
    { PROC_EXECUTING_CMD, "處理: 執行主機命令" }, 
    { PROC_EXE_INSTR_WAIT_HOSTS, "主機命令正在指定的主機上執行." }, 
    { PROC_EXE_INSTR_CANCEL_HOSTS, "按一下「取消」按鈕, 取消尚未啟動命令執行的所有主機之處理作業." }, 
    { PROC_EXE_INSTR_WAIT_DB_HOSTS, "正在指定的資料庫主機執行主機命令." }, 
    { PROC_EXE_INSTR_CANCEL_DB_HOSTS, "按一下「取消」按鈕可取消處理尚未開始執行命令的所有資料庫主機." }, 
    { PROC_CURR_EXE_STATUS, "目前的執行狀態" }, 
    { DATABASES_CURR_EXECUTING, "資料庫目前正在執行" }, 
    { HOSTS_CURR_EXECUTING, "主機目前正在執行" }, 
    { DB_HOSTS_CURR_EXECUTING, "資料庫主機目前正在執行" }, 
    { COMPLETED, "完成" }, 
    { SUCCEEDED, "成功" }, 
    { FAILED, "失敗" }, 
    { REMAINING, "剩餘" }, 
    { SCHEMA_VALIDATION_EXC, "綱要違規異常狀況: " }, 
    { SCHEMA_DOES_NOT_EXIST, "綱要不存在, 請指定現有的綱要." }, 
    { TABLE_VALIDATION_EXC, "表格違規異常狀況:" }, 
    { TABLE_EXISTS, "表格已經存在, 請指定不存在的表格" }, 
    { FILE_VALIDATION_EXC, "檔案違規異常狀況:" }, 
    { FILE_EXISTS, "檔案已經存在, 請指定不存在的檔案" }, 
    { EXECUTION_STATUS_GOOD, "成功" }, 
    { EXECUTION_STATUS_BAD, "失敗" }, 
    { NO_RESULTS_AVAILABLE, "(沒有結果)" }, 
    { DB_HOST_CREDS_MISSING, "遺漏資料庫和主機證明資料." }, 
    { DB_CREDS_MISSING, "遺漏資料庫證明資料." }, 
    { HOST_CREDS_MISSING, "遺漏主機證明資料." }, 
    { CREDS_MISSING, "一或多個目標遺漏偏好的證明資料." }, 
    { EXECUTION_RESULTS, "執行結果" }, 
    { SAVE_RESULTS, "儲存結果" }, 
    { COMMAND_HISTORY, "命令歷史記錄" }, 
    { EXECUTION_HISTORY, "執行歷史記錄" }, 
    { NO_HISTORY, "(沒有歷史記錄)" }, 
    { LOAD_FROM_FILE, "從檔案載入" }, 
    { LOAD_OS_SCRIPT, "載入作業系統命令檔" }, 
    { LOAD_FROM_JOB_LIBRARY, "從工作庫載入" }, 
    { FILE_TOO_LARGE, "指定的檔案 ({0}) 太大. 它的大小必須小於 4 GB." }, 
    { FILE_LOAD_EXCEPTION, "上傳檔案 ({0}) 時發生異常狀況: {1}" }, 
    { FILE_MUST_BE_SPECIFIED, "必須指定檔案." }, 
    { FILE_IS_EMPTY, "指定的檔案 ({0}) 是空的." }, 
    { NO_JOBS_IN_JOB_LIBRARY, "(工作庫中沒有工作)" }, 
    { LOAD_FROM_JOB_LIBRARY_TIP_CMD, "您可以載入命令, 作業系統命令檔, 目標和用於工作的證明資料." }, 
    { LOAD_FROM_JOB_LIBRARY_TIP_SQL, "您可以載入 SQL, 目標和用於工作的證明資料." }, 
    { JOB_NAME, "工作名稱" }, 
    { JOB_TYPE, "工作類型" }, 
    { JOB_ID, "工作 ID" }, 
    { COMMAND, "命令" }, 
    { NO_EXECUTION_CONDUCTED, "(未執行)" }, 
    { NO_TARGETS_FOUND, "(找不到目標)" }, 
    { COMPLETE_EXECUTION_RESULTS, "完整的執行結果" }, 
    { EXECUTED, "已執行" }, 
    { RESULTS_TRUNCATED, "結果被截斷" }, 
    { TARGETS_TABLE, "Targets_Table" }, 
    { TYPE, "類型" }, 
    { M_OF_N, "{0}, 共 {1}" }, 
    { HISTORY_TIP_SQL, "以下的 SQL 敘述句已使用「執行 SQL」來執行. 您可以只載入敘述句, 也可以載入敘述句的完整執行內容, 包括目標, 證明資料和結果." }, 
    { HISTORY_TIP_CMD, "已使用「執行主機命令」執行下列主機命令. 您可以只載入命令和作業系統命令檔, 也可以載入命令的完整執行內容, 包括目標, 證明資料和結果." }, 
    { JOB_SUBMIT_ERROR, "送出工作時發生錯誤:" }, 
    { CHANGE_TARGET_TYPE, "變更目標類型" }, 
    { CHANGE_TARGET_TYPE_TIP, "變更目標類型會重新起始主機證明資料, 命令, 作業系統命令檔和目標表格." }, 
    { HOST_CREDS, "主機證明資料" }, 
    { HOST_AND_DATABASE_CREDS, "主機和資料庫證明資料" }, 
    { DATABASE_HOST_CREDS, "資料庫主機證明資料" }, 
    { LISTENER_HOST_CREDS, "監聽器主機證明資料" }, 
    { SWITCH_TO_SIMPLE_LINK, "切換至單一目標模式" }, 
    { SWITCH_TO_SIMPLE_TIP, "將在表格中之第一個主機的相關資訊環境中啟動單一目標模式." }, 
    { OS_SCRIPT_TIP, "或者, 輸入要用於以上命令的命令檔." }, 
    { FILE_ON_BROWSER, "檔案在您的瀏覽器機器上" }, 
    { FILE_ON_HOST, "檔案在主機機器上" }, 
    { BROWSER_FILE, "瀏覽器檔案" }, 
    { HOST_FILE, "主機檔案" }, 
    { HOST_MUST_BE_SPECIFIED, "必須指定主機." }, 
    { SEARCH_AND_SELECT_HOST, "搜尋並選取: 主機" }, 
    { SELECT_HOST_INSTR, "" }, 
    { NO_HOSTS, "(找不到主機)" }, 
    { SELECT, "選取" }, 
    { FILE_AGENT_NOT_ACCESS_WITH_EXC, "無法存取代理程式, 所以無法載入檔案. 代理程式異常狀況: {0}" }, 
    { FILE_HOST_CREDS_NOT_AVAILABLE, "沒有主機證明資料, 所以無法載入檔案. 請按一下「取消」, 輸入證明資料, 然後再試一次." }, 
    { FILE_REMOTE_OP_EXCEPTION, "存取檔案時發生遠端作業異常狀況: {0}" }, 
    { FILE_AGENT_NOT_ACCESSIBLE, "因為代理程式無法存取, 所以無法載入檔案." }, 
    { FILE_COMMUNICATION_EXCEPTION, "存取檔案時發生通訊異常狀況: {0}" }, 
    { FILE_DOES_NOT_EXIST, "檔案不存在或無法存取." }, 
    { DIRECTORY_NO_FILE, "指定的目錄沒有檔案." }, 
    { FILE_IO_EXCEPTION, "存取檔案時發生 IO 異常狀況: {0}" }, 
    { FILE_EXCEPTION, "存取檔案時發生異常狀況: {0}" }, 
    { FILE_EMPTY, "檔案是空的." }, 
    { FILE_TOO_LARGE2, "檔案太大. 它的大小必須小於 4 GB." }, 
    { UNKNOWN_HOST, "主機不明. 主機必須在目標表格中. 請選取其他主機." }, 
    { INV_TARGET_PROPERTY, "無效的目標特性: {0}. 請參閱線上說明, 取得有效的目標特性清單." }, 
    { KEEP_HISTORY, "保留此命令的執行歷史記錄" }, 
    { CLICK_TO_SELECT_HOST, "按一下以選取主機" }, 
    { CLICK_TO_SELECT_FILE, "按一下以選取檔案" }, 
    { HOSTS, "主機" }, 
    { LIBRARY_JOBS, "程式庫工作" }, 
    { COMMANDS_EXECUTED, "已執行命令" }, 
    { RESULTS_INCOMPLETE, "已取消執行, 結果可能不完整." }, 
    { OS_SCRIPT_TOO_LARGE, "命令檔太大. 它的大小必須小於 4 GB." }, 
    { KEEP, "保留" }, 
    { KEEP_TIP_SQL, "若要保留敘述句的執行歷史記錄, 請選擇「保留此命令的執行歷史記錄」選項來執行敘述句. 敘述句及其結果將會保存在 Enterprise Manager 階段作業中." }, 
    { KEEP_TIP_CMD, "若要保留命令的執行歷史記錄, 請選擇「保留此命令的執行歷史記錄」選項來執行命令. 命令及其結果將會保存在 Enterprise Manager 階段作業中." }, 
    { EXECUTION_SUMMARY, "執行摘要" }, 
  };


}
