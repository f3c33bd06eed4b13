/*
 * Holds a fixed set of public static final String identifiers, grouped under short comments by the
 * screen or message kind they belong to. Almost every value is spelled exactly like its field
 * name; the instruction-text and delete-warning constants near the end are the exceptions, with
 * mixed-case values unlike their names. Because each field is a compile-time constant, the Java
 * compiler copies its value into every class that reads it, so a changed value reaches a caller
 * only after that caller is recompiled. No field depends on another and no method runs, so there
 * is no required order of use.
 */
package oracle.sysman.eml.ecm.util;

public final class EcmResourceID {
    /**
     * Prompt texts for a Boolean choice...
     */
    public static final String ECM_YES             = "ECM_YES";
    /**
     * The string value repeats the field name, so the identifier in source and the string seen at
     * run time read the same; keep that pairing when adding entries.
     */
    public static final String ECM_NO              = "ECM_NO";
    /**
     * All values in the class are pairwise distinct, so a new constant that reused an existing
     * value could not be told apart from it by string comparison.
     */
    public static final String ECM_OK              = "ECM_OK";


    /**
     * Generic labels
     */
    // labels appearing in soft tabs
    public static final String ECM_FUNCTIONS           = "ECM_FUNCTIONS";
    /**
     * Order within this group has no effect on behaviour, because each field is read on its own by
     * name and nothing here iterates over the constants.
     */
    public static final String ECM_JOBSUMMARY          = "ECM_JOBSUMMARY";
    public static final String ECM_PATCHCACHE          = "ECM_PATCHCACHE";
    public static final String ECM_PATCHCACHEADD       = "ECM_PATCHCACHEADD";
    public static final String ECM_ADDLIBCOMPONENT     = "ECM_ADDLIBCOMPONENT";
    public static final String ECM_VIEWPATCHDETAILS    = "ECM_VIEWPATCHDETAILS";
    public static final String ECM_PATCHREADME         = "ECM_PATCHREADME";
    /**
     * The HISTORY entries share a prefix only by naming; nothing in the class ties them together,
     * so adding or removing one touches no other field.
     */
    public static final String ECM_HISTORYOSCOMP       = "ECM_HISTORYOSCOMP";
    public static final String ECM_HISTORYOSKERNEL     = "ECM_HISTORYOSKERNEL";
    public static final String ECM_HISTORYOSPATCHES    = "ECM_HISTORYOSPATCHES";
    public static final String ECM_HISTORYFILESYSTEMS  = "ECM_HISTORYFILESYSTEMS";
    public static final String ECM_HISTORYHOSTCONFIG   = "ECM_HISTORYHOSTCONFIG";
    public static final String ECM_OSSUMMARY           = "ECM_OSSUMMARY";
    public static final String ECM_PROVISIONING        = "ECM_PROVISIONING";
    
    // labels appearing in messages & alerts
    public static final String ECM_ERROR               = "ECM_ERROR";
    public static final String ECM_WARNING             = "ECM_WARNING";
    public static final String ECM_INFORMATION         = "ECM_INFORMATION";
    
    /**
     * From here the FUNC_ prefix groups identifiers for titles, headers, labels and bullet texts,
     * each still equal to its own name.
     */
    public static final String FUNC_INTRO_TITLE        = "FUNC_INTRO_TITLE";
    public static final String FUNC_INTRO_HDR          = "FUNC_INTRO_HDR";
    public static final String FUNC_INVENTORY_INSTALL_HDR = "FUNC_INVENTORY_INSTALL_HDR";
    public static final String FUNC_INSTALLED_SOFTWARE_LBL = "FUNC_INSTALLED_SOFTWARE_LBL";
    public static final String FUNC_INSTANCES_LBL      = "FUNC_INSTANCES_LBL";
    public static final String FUNC_INSTALLATIONS_LBL  = "FUNC_INSTALLATIONS_LBL";
    public static final String FUNC_INVENTORY_TABLE_SUMMARY = "FUNC_INVENTORY_TABLE_SUMMARY";
    public static final String FUNC_INVENTORY_TABLE_ALTERNATE = "FUNC_INVENTORY_TABLE_ALTERNATE";
    public static final String FUNC_CONTENT_HDR        = "FUNC_CONTENT_HDR";
    public static final String FUNC_CONTENT_TXT        = "FUNC_CONTENT_TXT";
    /**
     * The bullet texts are separate numbered fields, 1 to 6, rather than an array, so adding a
     * seventh means declaring a new constant; nothing here counts or indexes them.
     */
    public static final String FUNC_BULLET_TXT1        = "FUNC_BULLET_TXT1";
    public static final String FUNC_BULLET_TXT2        = "FUNC_BULLET_TXT2";
    public static final String FUNC_BULLET_TXT3        = "FUNC_BULLET_TXT3";
    public static final String FUNC_BULLET_TXT4        = "FUNC_BULLET_TXT4";
    public static final String FUNC_BULLET_TXT5        = "FUNC_BULLET_TXT5";
    public static final String FUNC_BULLET_TXT6        = "FUNC_BULLET_TXT6";

    /**
     * The refreshed-host message identifiers come in numbered parts: MSG1 twice (ALL_REFRESHED and
     * REFRESHED), MSG2 twice (REFRESHED and NOT_REFRESHED), then MSG3 and MSG4; the number is part
     * of each value, so a caller picks each part by its exact name.
     */
    public static final String FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1 = "FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1";
    public static final String FUNC_INVENTORY_HOSTS_REFRESHED_MSG1 = "FUNC_INVENTORY_HOSTS_REFRESHED_MSG1";
    public static final String FUNC_INVENTORY_HOSTS_REFRESHED_MSG2 = "FUNC_INVENTORY_HOSTS_REFRESHED_MSG2";
    public static final String FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2 = "FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2";
    public static final String FUNC_INVENTORY_HOSTS_REFRESHED_MSG3 = "FUNC_INVENTORY_HOSTS_REFRESHED_MSG3";
    public static final String FUNC_INVENTORY_HOSTS_REFRESHED_MSG4 = "FUNC_INVENTORY_HOSTS_REFRESHED_MSG4";
    
    /**
     * Each FUNC_ area below opens with a _HDR entry followed by its item entries, a pattern
     * repeated for patching, cloning, inventory tracking and config.
     */
    public static final String FUNC_PATCHING_HDR       = "FUNC_PATCHING_HDR";
    public static final String FUNC_PATCHING_APPLY     = "FUNC_PATCHING_APPLY";
    public static final String FUNC_PATCH_AGENT        = "FUNC_PATCH_AGENT";    
    public static final String FUNC_PATCHING_CONFIG    = "FUNC_PATCHING_CONFIG";
    public static final String FUNC_PATCHING_VIEW      = "FUNC_PATCHING_VIEW";
    public static final String FUNC_PATCHING_DEPL_PROCS = "FUNC_PATCHING_DEPL_PROCS";
    
    public static final String FUNC_CLONING_HDR        = "FUNC_CLONING_HDR";
    public static final String FUNC_CLONING_HOME       = "FUNC_CLONING_HOME";
    public static final String FUNC_CLONING_INSTANCE   = "FUNC_CLONING_INSTANCE";

    public static final String FUNC_INVENTORY_TRACKING_HDR = "FUNC_INVENTORY_TRACKING_HDR";
    public static final String FUNC_INVENTORY_TRACKING_SEARCH = "FUNC_INVENTORY_TRACKING_SEARCH";
    public static final String FUNC_INVENTORY_TRACKING_CAPTURE = "FUNC_INVENTORY_TRACKING_CAPTURE";
    public static final String FUNC_INVENTORY_TRACKING_VIEW = "FUNC_INVENTORY_TRACKING_VIEW";
    public static final String FUNC_INVENTORY_TRACKING_COMPARE = "FUNC_INVENTORY_TRACKING_COMPARE";
    
    public static final String FUNC_CONFIG_HDR         = "FUNC_CONFIG_HDR";
    public static final String FUNC_CONFIG_CHECK       = "FUNC_CONFIG_CHECK";
    public static final String FUNC_CONFIG_VIEW        = "FUNC_CONFIG_VIEW";

    public static final String FUNC_UNIMPL_TXT         = "FUNC_UNIMPL_TXT";
    
    /**
     * HOST_INVENTORY_TBL_ and HOST_INVENTORY_SUM_TBL_ both end in _HDR and _TTL entries, but the
     * SUM_ infix keeps all of their values distinct.
     */
    public static final String HOST_INVENTORY_TBL_OS_LBL = "HOST_INVENTORY_TBL_OS_LBL";
    public static final String HOST_INVENTORY_TBL_COUNT_LBL = "HOST_INVENTORY_TBL_COUNT_LBL";
    public static final String HOST_INVENTORY_TBL_HDR  = "HOST_INVENTORY_TBL_HDR";
    public static final String HOST_INVENTORY_TBL_TTL  = "HOST_INVENTORY_TBL_TTL";

    public static final String HOST_INVENTORY_SUM_TBL_HOSTS_LBL = "HOST_INVENTORY_SUM_TBL_HOSTS_LBL";
    public static final String HOST_INVENTORY_SUM_TBL_HWSUM_LBL = "HOST_INVENTORY_SUM_TBL_HWSUM_LBL";    
    public static final String HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL = "HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL";
    public static final String HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL = "HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL";
    public static final String HOST_INVENTORY_SUM_TBL_HDR  = "HOST_INVENTORY_SUM_TBL_HDR";
    public static final String HOST_INVENTORY_SUM_TBL_TTL  = "HOST_INVENTORY_SUM_TBL_TTL";

    public static final String UNIMPL_DEST             = "UNIMPL_DEST";
    
    /**
     * The PDL_ entries cover authentication, download, repository access, parse and URL cases,
     * while the two UNEXPECTED_ entries that follow carry no PDL_ prefix, so a search by that
     * prefix alone would miss them.
     */
    public static final String PDL_METALINK_AUTH              = "PDL_METALINK_AUTH";
    public static final String PDL_ENSURE_DOWNLOAD            = "PDL_ENSURE_DOWNLOAD";    
    public static final String PDL_METALINK_AUTH_FAILED       = "PDL_METALINK_AUTH_FAILED";    
    public static final String PDL_REP_ACCESS_ERROR           = "PDL_REP_ACCESS_ERROR";
    public static final String PDL_DATA_PARSE_ERROR           = "PDL_DATA_PARSE_ERROR";
    public static final String PDL_URL_EXCEPTION              = "PDL_URL_EXCEPTION";
    public static final String UNEXPECTED_IO_EXCEPTION        = "UNEXPECTED_IO_EXCEPTION";
    public static final String UNEXPECTED_EXCEPTION           = "UNEXPECTED_EXCEPTION";
    
    public static final String OS_DETAILS                     = "OS_DETAILS";
    public static final String TASKS                          = "TASKS";
    
    /**
     * The ARU_ group mirrors part of the PDL_ group, with its own parse and URL entries, but its
     * values differ by prefix and cannot clash with them.
     */
    public static final String ARU_DATA_PARSE_ERROR           = "ARU_DATA_PARSE_ERROR";
    public static final String ARU_DOWNLOADING_DATA           = "ARU_DOWNLOADING_DATA";
    public static final String ARU_URL_EXCEPTION              = "ARU_URL_EXCEPTION";
    public static final String ARU_MISSING_CREDENTIALS        = "ARU_MISSING_CREDENTIALS";

    /**
     * The SQL_ entries are plain constants like the rest; picking which one applies to a result or
     * failure is left to the code that reads them.
     */
    public static final String SQL_NO_QUERY                   = "SQL_NO_QUERY";
    public static final String SQL_RESULT                     = "SQL_RESULT";
    public static final String SQL_AUTHORIZATION_ERROR        = "SQL_AUTHORIZATION_ERROR";
    public static final String SQL_NOT_AUTHORIZED             = "SQL_NOT_AUTHORIZED";    
    public static final String SQL_DATABASE_ERROR             = "SQL_DATABASE_ERROR";
    

    // error messages for input validations
    public static final String ERRPREFIX                = "ERRPREFIX";
    /**
     * ERRHDR_INVDATE names a header, while the ERR_ entries after it name single cases: time,
     * year, month, day, date-time, date, date format, time format, a future date and no date.
     */
    public static final String ERRHDR_INVDATE           = "ERRHDR_INVDATE";
    public static final String ERR_INVTIME              = "ERR_INVTIME";
    public static final String ERR_INVYEAR              = "ERR_INVYEAR";
    public static final String ERR_INVMONTH             = "ERR_INVMONTH";
    public static final String ERR_INVDAY               = "ERR_INVDAY";
    public static final String ERR_INVDATETIME          = "ERR_INVDATETIME";
    public static final String ERR_INVDATE              = "ERR_INVDATE";
    public static final String ERR_INVDATEFORMAT        = "ERR_INVDATEFORMAT";
    public static final String ERR_INVTIMEFORMAT        = "ERR_INVTIMEFORMAT";
    public static final String ERR_DATEFUTURE           = "ERR_DATEFUTURE";
    public static final String ERR_NODATE               = "ERR_NODATE";

    // for XPATCH errors
    public static final String XERR_INVDATEFORMAT        = "XERR_INVDATEFORMAT";
    /**
     * These XERR_ entries end like ERR_INVDATEFORMAT and ERR_INVTIMEFORMAT, but the X prefix is in
     * the values too, so the two families never compare equal.
     */
    public static final String XERR_INVTIMEFORMAT        = "XERR_INVTIMEFORMAT";

    // tips for fields and form elements
    public static final String TIP_EXAMPLE              = "TIP_EXAMPLE";

    // Job scheduling...
    public static final String FUNC_CLONING_DATABASE    = "FUNC_CLONING_DATABASE";
    /**
     * FUNC_CLONING_DATABASE sits under the job-scheduling comment rather than beside the other
     * cloning fields; position has no effect, so it is found by name alone.
     */
    public static final String HDR_JOBCONFIRM           = "HDR_JOBCONFIRM";
    public static final String HDR_JOBCONFHEADER        = "HDR_JOBCONFHEADER";
    public static final String BTN_JOBCONFIRM           = "BTN_JOBCONFIRM";
    public static final String HDR_CONFIRMATION         = "HDR_CONFIRMATION";
    public static final String HDR_ROOTSHMSG            = "HDR_ROOTSHMSG";
    public static final String BTN_RETURN               = "BTN_RETURN";
    public static final String MSGHDR_PAGEINVALID       = "MSGHDR_PAGEINVALID";
    public static final String MSG_PAGEINVALID          = "MSG_PAGEINVALID";
    /**
     * Headers and bodies pair up as ERRHDR_ and ERRMSG_ with matching suffixes (SCHEDERR,
     * SUBMITERR, and below LOADDATETIME, FAILEDSAVE, SETDATE), so each error of this kind has one
     * header identifier and one body identifier.
     */
    public static final String ERRHDR_SCHEDERR          = "ERRHDR_SCHEDERR";
    public static final String ERRMSG_SCHEDERR          = "ERRMSG_SCHEDERR";
    public static final String ERRHDR_SUBMITERR         = "ERRHDR_SUBMITERR";
    public static final String ERRMSG_SUBMITERR         = "ERRMSG_SUBMITERR";


    // Job Scheduling Parameters
    public static final String OPT_IMMED                = "OPT_IMMED";
    /**
     * OPT_LATER is the other half of the OPT_IMMED choice just above; LBL_AM and LBL_PM below form
     * a second pair of the same kind.
     */
    public static final String OPT_LATER                = "OPT_LATER";
    public static final String LBL_DATE                 = "LBL_DATE";
    public static final String LBL_TIME                 = "LBL_TIME";
    public static final String LBL_AM                   = "LBL_AM";
    public static final String LBL_PM                   = "LBL_PM";
    public static final String LBL_TIMEZONE             = "LBL_TIMEZONE";
    public static final String TIP_DATE                 = "TIP_DATE";
    /**
     * The hour and minute help identifiers are separate fields, so the two time parts can each be
     * given their own help entry.
     */
    public static final String TIMEHOUR_HELP            = "TIMEHOUR_HELP";
    public static final String TIMEMINUTE_HELP          = "TIMEMINUTE_HELP";
    public static final String ERRHDR_LOADDATETIME      = "ERRHDR_LOADDATETIME";
    public static final String ERRMSG_LOADDATETIME      = "ERRMSG_LOADDATETIME";
    public static final String ERRHDR_FAILEDSAVE        = "ERRHDR_FAILEDSAVE";
    public static final String ERRMSG_FAILEDSAVE        = "ERRMSG_FAILEDSAVE";
    public static final String ERRHDR_SETDATE           = "ERRHDR_SETDATE";
    public static final String ERRMSG_SETDATE           = "ERRMSG_SETDATE";

    // The component scheduling the instructions
    public static final String COMP_INSTR_SCHED         = "COMP_INSTR_SCHED";

    // Unexpected failure message text
    public static final String ERRMSG_UNEXPECTED        = "ERRMSG_UNEXPECTED";

    // Instruction text
    public static final String ECMMSG_ARU_JOB_INSTR_TEXT = "RefreshFromMetalink_Create_Instruction_Text";

    // Delete Instruction Warning
    public static final String ECMMSG_ARU_JOB_DELETE_WARNING = "RefreshFromMetalink_Job_Delete_Warning";

    // Job type display name
    public static final String ECMMSG_ARU_JOB_TYPE_DISPLAY = "ECMMSG_ARU_JOB_TYPE_DISPLAY";
    /**
     * Unlike the instruction-text and delete-warning constants above it, this entry keeps the
     * name-equals-value pattern.
     */
    public static final String ECMMSG_PATCH_JOB_TYPE_DISPLAY = "ECMMSG_PATCH_JOB_TYPE_DISPLAY";

    public static final String PATCH_LINUX_HOSTS = "PATCH_LINUX_HOSTS";
    
    /**
     * ERRMSG_INVALIDDIR and ERRMSG_NOTEMPFILE have no matching ERRHDR_ field in this class, unlike
     * the scheduling errors above.
     */
    public static final String ERRMSG_INVALIDDIR = "ERRMSG_INVALIDDIR";
    public static final String ERRMSG_NOTEMPFILE = "ERRMSG_NOTEMPFILE";
    public static final String DB_INSTALLATION_LBL = "DB_INSTALLATION_LBL";
    public static final String PATCHED_LBL = "PATCHED_LBL";

    /**
     * The last identifier follows the ARU_ prefix of the earlier group but sits apart from it; its
     * place in the file does not change how it is read.
     */
    public static final String ARU_DLOAD_CS_PATCHES = "ARU_DLOAD_CS_PATCHES";

    /**
     * The constructor takes no arguments and sets nothing; since every member is static, an
     * instance holds no state and no instance is needed to read any constant.
     */
    public EcmResourceID() {
    }
}
