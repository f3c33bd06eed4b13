/*
 * Holds named constants for a patching, configuration-search and patch-advisory web module: page
 * paths, image paths, request and session attribute keys, event and bean names, display labels,
 * default identifiers and numeric limits. There are no methods, and no state beyond static final
 * fields. All fields but three (S_WIZARDPATCHSEQ, PATCH_CONTEXT and PROXY_TEST_CONTEXT) are
 * compile-time constants, which javac copies into every class that reads them, so changing a value
 * means recompiling those readers too. Several constants share the same text, so they name the
 * same slot when used as keys in one map.
 */
package oracle.sysman.eml.ecm.patch;

/**
 * Oracle ECM Oracle Software Patching
 * ------------------------------------
 *
 * This class defines string constants that are used as keys for variables that
 * are passed between patch pages.
 *    
 *    
 */
public class PatchConsts
{

    /**
     * History page paths share the prefix "ecm/track/history/" and carry no leading slash or file
     * extension, unlike a few paths further down; code that joins a base to any of these must not
     * assume one form.
     */
    public static final String S_PAGE_HIST_KERNELPARAM       = "ecm/track/history/historyOSKernel";
    public static final String S_PAGE_HIST_PACKAGES          = "ecm/track/history/historyOSComponents";
    public static final String S_PAGE_HIST_PATCHES           = "ecm/track/history/historyOSPatches";
    public static final String S_PAGE_HIST_ORACLEOTHER       = "ecm/track/history/historyOracleOther";
    public static final String S_PAGE_HIST_ORACLESOFTWARE    = "ecm/track/history/historyOracleSoftware";
    public static final String S_PAGE_HIST_ORACLEHARDWARE    = "ecm/track/history/historyOracleHardware";
    public static final String S_PAGE_HIST_FILESYSTEMS       = "ecm/track/history/historyFileSystems";
    public static final String S_PAGE_HIST_HOSTCONFIG        = "ecm/track/history/historyHostConfig";
    /**
     * Search page paths follow the same relative form under "ecm/search/"; the differing letter
     * case in values such as "searchinitoraSettings" is part of the path and must be kept exactly.
     */
    public static final String S_PAGE_SEARCH_FSHOST          = "ecm/search/searchFileSysOnHosts";
    public static final String S_PAGE_SEARCH_INTPATCHHOMES   = "ecm/search/searchIntPatchesInHomes";
    public static final String S_PAGE_SEARCH_OSHWSUMMARIES   = "ecm/search/searchOSHWSummaries";
    public static final String S_PAGE_SEARCH_OTHERSW         = "ecm/search/searchOtherSWOnHosts";
    public static final String S_PAGE_SEARCH_PATCHSETSHOMES  = "ecm/search/searchPatchsetsInHomes";
    public static final String S_PAGE_SEARCH_CONFIGHOSTS     = "ecm/search/searchConfigOnHosts";
    public static final String S_PAGE_SEARCH_CONFIG          = "ecm/search/searchConfiguration";
    public static final String S_PAGE_SEARCH_PRODUCTS        = "ecm/search/searchOracleProducts";
    public static final String S_PAGE_SEARCH_ONEOFF          = "ecm/search/searchOneOffPatches";
    public static final String S_PAGE_SEARCH_INITORA         = "ecm/search/searchinitoraSettings";
    public static final String S_PAGE_SEARCH_OSCOMP          = "ecm/search/searchOSComponents";
    public static final String S_PAGE_SEARCH_OSPATCH         = "ecm/search/searchOSPatches";
    public static final String S_PAGE_SEARCH_KERNELPARAM     = "ecm/search/searchKernelParamSettings";
    public static final String S_PAGE_SEARCH_KERNELCHANGE    = "ecm/search/searchKernelParamChanges";
    /**
     * This path starts with a slash and ends in ".jsp", so it is absolute and names the file
     * directly, while the search paths above are relative and have no extension.
     */
    public static final String S_PAGE_SEARCH_SQLQUERY        = "/ecm/sql/sqlQuery.jsp";
    /**
     * Both missing-configuration paths start with a slash and have no extension, a third form
     * alongside the relative and ".jsp" paths above.
     */
    public static final String S_PAGE_MISSING_CONFIG         = "/ecm/track/missingConfig";
    public static final String S_PAGE_MISSING_CONFIG_VIEW    = "/ecm/track/missingConfigView";

    /**
     * This value is also the leading text of S_PAGE_CRITICALPATCH and S_PAGE_CRITICALINTERIMPATCH;
     * for example
     * "ecm/patch/critical/patchAdvisoriesCriticalPatch".startsWith(S_PAGE_CRITICAL_PATCH) is true,
     * so only equals() tells the three pages apart.
     */
    public static final String S_PAGE_CRITICAL_PATCH         = "ecm/patch/critical/patchAdvisories";

    /**
     * Platform identifiers are long constants with distinct values, so they can be compared with
     * == against a long; an int operand is widened to long before the comparison.
     */
    public static final long l_PLATFORM_SUNOS64     = 23L;
    /**
     * The digits of this value are the same as the string S_DEFAULT_ARU_PLATFORM, so
     * Long.parseLong(S_DEFAULT_ARU_PLATFORM) == l_PLATFORM_SUNOS32 evaluates to true.
     */
    public static final long l_PLATFORM_SUNOS32     = 453L;
    public static final long l_PLATFORM_GENERIC     = 2000L;
    public static final long l_PLATFORM_NLSGENERIC  = 1234L;


    /**
     * Status icon paths are absolute (leading slash) under "/ecm/images/", so they resolve from
     * the web root and not from the path of the current page.
     */
    public static final String S_IMG_WARNING = "/ecm/images/warningind_status.gif";
    public static final String S_IMG_ERROR = "/ecm/images/criticalind_status.gif";
    public static final String S_IMG_OK = "/ecm/images/okind_status.gif";

    public static final String S_IMG_DB = "/ecm/images/oracle_sysman_database.gif";
    public static final String S_IMG_LSTNR = "/ecm/images/oracle_sysman_listener.gif";
    /**
     * Same absolute image folder as the status icons; only the file names differ.
     */
    public static final String S_IMG_TELNET  = "/ecm/images/telnet.gif";

    /**
     * A scheme prefix with nothing after it; putting it in front of a host name gives a
     * telnet-scheme URL.
     */
    public static final String S_TELNET_URL  = "telnet://";

    /**
     * Attribute key whose value is the camel-case text "has64bit"; the lookup is case-sensitive.
     */
    public static final String S_HAS64BIT    = "has64bit";



    /**
     * Prefix and suffix wrap extra target data in parentheses with spaces: S_PREFIX_TARGETDATA +
     * "db1" + S_SUFFIX_TARGETDATA gives " ( db1 )", with a leading space that separates it from
     * any text before it.
     */
    public static final String S_PREFIX_TARGETDATA = " ( ";
    public static final String S_SUFFIX_TARGETDATA = " )";

    /**
     * The home pair has the same text as the target pair but is declared apart, so the two
     * wrappings can be changed on their own.
     */
    public static final String S_PREFIX_HOMESDATA = " ( ";
    public static final String S_SUFFIX_HOMESDATA = " )";
    /**
     * Joining "a" + HOME_SEPARATOR + "b" gives "a - b"; when split back with String.split, the
     * plain hyphen and spaces have no regex meaning.
     */
    public static final String HOME_SEPARATOR     = " - ";

    public static final String S_IMG_CONFIRM = "/ecm/images/confirmicon_pagetitle.gif";
    /**
     * The declaration is wrapped over two lines; the value is one string literal with no line
     * break in it.
     */
    public static final String S_PAGE_CRITICALPATCH          
        = "ecm/patch/critical/patchAdvisoriesCriticalPatch";
    public static final String S_PAGE_CRITICALINTERIMPATCH   
        = "ecm/patch/critical/patchAdvisoriesCriticalInterimPatch";

    /**
     * Patch page paths are relative under "ecm/patch/", in the same form as the history and search
     * pages.
     */
    public static final String S_PAGE_CONFIGPARAMS           = "ecm/patch/patchConfigParams";
    public static final String S_PAGE_STAGERESULTS           = "ecm/patch/patchStageResults";
    
    public static final String S_PAGE_VIEWCRITERIA           = "ecm/patch/patchViewCriteria";                                                       
    public static final String S_PAGE_DEST                   = "ecm/patch/patchWiz_Dest";         
    public static final String S_PAGE_MULTIHOST              = "ecm/patch/patchAddMultipleHosts";  
    public static final String S_PAGE_CACHEADD               = "ecm/patch/patchCacheAdd";               
    public static final String S_PAGE_CACHETABLE             = "ecm/patch/patchCacheTable";  
    /**
     * The confirmation pages sit directly under "ecm/" and not under "ecm/patch/", so they are
     * shared page names and not part of the patch folder.
     */
    public static final String S_PAGE_CONFDEL                = "ecm/ecmConfirmDelete";  
    public static final String S_PAGE_CONFJOB                = "ecm/ecmConfirmJob";


    public static final String S_EMDEPOT  = "EMStagedPatches";  


    /**
     * Wizard step pages; the homes, agents and EMD-credentials pages declared here and below are
     * not in S_WIZARDPATCHSEQ, so stepping through that array never reaches them.
     */
    public static final String S_PAGE_PATCH                  = "ecm/patch/patchWiz_Patch";       
    public static final String S_PAGE_TARGETS                = "ecm/patch/patchWiz_Targets";
    public static final String S_PAGE_ORACLE_HOMES           = "ecm/patch/patchWiz_Homes";
    public static final String S_PAGE_AGENT_HOMES            = "ecm/patch/patchWiz_Agents";
    public static final String S_PAGE_CREDENTIALS            = "ecm/patch/patchWiz_Credentials";
    
    /**
     * Specific EMDs credentials is set to their patching request 
     */
    public static final String S_PAGE_EMD_CREDENTIALS        = "ecm/patch/patchWiz_EMDCredentials";
    public static final String S_PAGE_SCHEDULE               = "ecm/patch/patchWiz_Schedule";      
    public static final String S_PAGE_STAGEORAPPLY           = "ecm/patch/patchWiz_Operation";  
    public static final String S_PAGE_SUMMARY                = "ecm/patch/patchWiz_Summary";

    /**
     * Array of six page paths in wizard order: patch, targets, credentials, operation, schedule,
     * summary; index 0 is the first step and index 5 the last. Because it is an array and not a
     * compile-time constant, readers pick up its contents at run time without recompiling.
     */
    public static final String[] S_WIZARDPATCHSEQ = {
         S_PAGE_PATCH      
         ,S_PAGE_TARGETS
         ,S_PAGE_CREDENTIALS
         ,S_PAGE_STAGEORAPPLY       
         ,S_PAGE_SCHEDULE 
         ,S_PAGE_SUMMARY
    };

    /**
     * Patch wizard page attributes - common to all pages
     */
    public static final String S_PATCHID          = "patchId";      // Patch Id of the patch selected
    public static final String S_PATCHTYPE        = "patchType";    // patch type eg Patchset, one-off,
    // prereuisite etc.
    public static final String S_PATCHRELEASE     = "patchRelease"; // Patch Release ie Versions that it applies to
    public static final String S_PATCHSETRELEASE  = "patchsetRelease"; // Patch Release ie Versions that it is
    // a patchset for
    public static final String S_PATCHAPPLICABLEON = "patchApplicableOn";
    public static final String S_PATCHPRODUCT     = "patchProduct"; // Product
    public static final String S_PATCHPLATFORM    = "patchPlatform";// Platform
    public static final String S_PATCHDESCRIPTION = "patchDescription";    // Patch Description
    /**
     * Keys for the bug list and the two URL attributes; each value is case-sensitive and must
     * match the text used where the attribute is stored.
     */
    public static final String S_BUGLIST          = "bugList";
    public static final String S_PATCHIDURL       = "patchIdURL";
    public static final String S_BUGFIXURL        = "bugfixNumberURL";
    public static final String S_PATCHENTRYDATE   = "patchEntryDate";
    public static final String S_DESTINATION      = "destination";
    public static final String S_IMAGE            = "image";
    /**
     * The key text is just "guid", shorter than the constant's name suggests, so a search for
     * "patchGuid" will not find where it is used.
     */
    public static final String S_PATCHGGUID       = "guid";

    /**
     * A readable phrase with spaces, distinct from CPF_DATA_REFRESH ("RefreshCPFData"); the two
     * are not interchangeable.
     */
    public static final  String S_CPF_DATA_REFRESH = "CPF Data Refreshed";


    /**
     * Target Page related attributes
     */
    public static final String S_TARGETNAME       = "targetName";
    /**
     * Target attribute keys all start with "target", except S_TABLEDATA, whose value is all
     * lowercase.
     */
    public static final String S_TARGETTYPE       = "targetType";
    public static final String S_TARGETPLATFORM   = "targetPlatform";
    public static final String S_TARGETRELEASE    = "targetRelease";
    public static final String S_TABLEDATA        = "tabledata";

    /**
     * Oracle Home page related attributes.
     * Also used for Agent home page
     */
    public static final String S_SELECTED         = "selected";
    /**
     * S_SELECTED has the same text as SELECTED declared further down, so both constants reach the
     * same attribute in any shared map.
     */
    public static final String S_TARGETHOST       = "targetHost";
    public static final String S_HOSTDEST         = "hostDest";
    public static final String S_TARGETHOME       = "targetHome";
    public static final String S_HOMEDEST         = "homeDest";
    public static final String S_TARGETSNAME      = "targetsName";

    /**
     * Credential related attributes
     */
    public static final String S_SAVECRED         = "saveCred";
    public static final String S_CREDTYPE         = "credType";
    public static final String S_USERNAME         = "username";
    /**
     * Key for the index of a username entry, kept apart from the username text itself.
     */
    public static final String S_UNIDX            = "usernameIdx";
    public static final String S_PASSWORD         = "password";
    /**
     * Key for a hidden form field that sits next to the visible S_PASSWORD field; the two keys
     * differ, so they hold separate values.
     */
    public static final String S_HIDDENPASSWORD   = "hiddenpassword";
    public static final String S_SKIPTARGET       = "skipTarget";
    /**
     * These two values are the same as TXT_USERNAME and TXT_PASSWORD declared further down; all
     * four differ in case from S_USERNAME and S_PASSWORD ("username", "password"), so they are
     * separate keys.
     */
    public static final String S_ALLUSERNAME      = "userName";
    public static final String S_ALLPASSWORD      = "passWord";

    /**
     * EMD Credentials attributes
     */
    public static final String S_HOMEINFO             = "homeInfo";
    /**
     * Keys describing one home for EMD credentials; S_HOMECOMPONENTNAME and S_HOMECOMPONENTVERSION
     * have no "home" prefix in their text.
     */
    public static final String S_CONTAINERGUID        = "containerGuid";
    public static final String S_HOMEPLATFORM         = "homePlatform";
    public static final String S_HOMEHOST             = "homeHost";
    public static final String S_ORACLEHOMEPATH       = "oracleHomePath";
    public static final String S_ORACLEHOMENAME       = "oracleHomeName";
    /**
     * The key text starts with "oracleHome" and so differs from its constant name; match on the
     * value, not the name.
     */
    public static final String S_HOMEPATCHEDSTATUS    = "oracleHomePatchedStatus";
    public static final String S_HOMECOMPONENTNAME    = "componentName";
    public static final String S_HOMECOMPONENTVERSION = "componentVersion";





    /**
     * Schedule pages Attributes
     */
    public static final String S_JOBNAME      = "jobName";   
    /**
     * Schedule and result keys; S_FAILURE and S_SUCCESS are lowercase words, and comparisons
     * against them are case-sensitive.
     */
    public static final String S_JOBDESC      = "jobDesc";     
    public static final String S_STATUS       = "status";     
    public static final String S_FAILURE      = "failure";      
    public static final String S_SUCCESS      = "success";       
    public static final String S_ERRHDR       = "errhdr";        
    public static final String S_ERRMSG       = "errmsg";


    /**
     * These match what Boolean.toString returns, so Boolean.valueOf(S_TRUE) is true and
     * Boolean.valueOf(S_FALSE) is false.
     */
    public static final String S_TRUE     = "true";
    public static final String S_FALSE    = "false";

    /**
     * S_VALUE_KEY has the same text as TABLE_VALUE_KEY, so the two constants are interchangeable
     * as keys.
     */
    public static final String S_VALUE_KEY  = "value";
    public static final String S_STATE_KEY  = "state";

    /**
     * Sort direction words are written out in full; the shorter forms "asc" or "desc" would not be
     * equal to them.
     */
    public static final String S_ASC        = "ascending";
    public static final String S_DESC       = "descending";

    /**
     * Keys under which a sort value and its state can be held, separate from the plain S_VALUE_KEY
     * and S_STATE_KEY.
     */
    public static final String S_SORT_VALUE    = "sortValue";
    public static final String S_SORT_STATE    = "sortState";

    /**
     * Lowercase marker text; equals() is case-sensitive, so "Now" would not match.
     */
    public static final String S_NOW        = "now";


    /**
     * Each key is either a choice list or the selection made from it; the trailing numbers are
     * kept as they stand.
     */
    public static final String S_SELPATCH              = "selPatch";       // 1
    public static final String S_CHOICETARGETS         = "choiceTargets";  // 1
    public static final String S_SELECTEDTARGETS       = "selectedTargets";// 2
    public static final String S_CHOICEHOMES           = "choiceHomes";    // 2
    public static final String S_SELECTEDHOMES         = "selectedHomes";  // 3
    public static final String S_CHOICEADMINS          = "choiceAdmins";   // 3
    public static final String S_SELECTEDADMINS        = "selectedAdmins"; // 3



    /**
     * The "All" text is the same as SEARCH_PATCHES_ALL, so either constant matches the other in a
     * comparison.
     */
    public static final String S_TYPEPATCH     = "Patch";
    public static final String S_TYPEPATCHSET  = "Patchset"; 
    public static final String S_TYPEPATCHALL  = "All"; 

    public static final String S_DOVERIFY     = "doVerify";
    public static final String S_EXECUTETIME  = "executeTime";
    
    /**
     * Concatenating a patch id after this prefix gives, for example, "PATCH_" + "123" =
     * "PATCH_123"; the underscore is part of the prefix.
     */
    public static final String S_PATCHPREFIX  = "PATCH_";

    /**
     * Table names are capitalised words with no separator, unlike the lowercase underscore table
     * ids used on the advisory pages.
     */
    public static final String S_CACHETABLE   = "CacheTable";
    public static final String S_HISTORYTABLE = "HistoryTable";
    public static final String S_SUMMARYTABLE = "SummaryTable";
    

    /**
     * ***************************************************************************
     * Attributed used in session for EMD Credentials
     */


    public static final String S_PATCHWIZARDOBJECT          = "patchWizardObject";
    /**
     * Session attribute keys, each holding one object under a fixed name; storing another object
     * under the same key replaces the first.
     */
    public static final String S_PATCHGENERICSESSIONOBJECT  = "patchGenericSessionObject";


    // session patchcriteria object id
    public static final String S_PATCHCRITERIAOBJECT    = "PatchCriteriaObject";

    public static final String S_PATCHREGISTEROBJECT    = "patchRegisterObject";

    public static final String S_PATCHSEARCHOBJECT      = "patchSearchObject";

    /**
     * The value is "patchSQLObject", which differs from the constant name; lookups go by the
     * value.
     */
    public static final String S_PATCHADD               = "patchSQLObject";



    /**
     * Rule attribute keys use short forms ("eDate", "uDate", "intVal"), so the value and not the
     * name is what must match the form field.
     */
    public static final String S_RULENAME     = "ruleName";
    public static final String S_RULEDESC     = "ruleDesc";
    public static final String S_EFFDATE      = "eDate";
    public static final String S_EFFTIME      = "eTime";
    public static final String S_UNTILDATE    = "uDate";
    public static final String S_FREQINDEX    = "freq";
    public static final String S_INTERVALVAL  = "intVal";
    public static final String S_INTERVALTYPE = "intType";
    /**
     * Day-of-week and day-of-month keys have a lowercase "of" in the middle.
     */
    public static final String S_DOW          = "dayofWeek";
    public static final String S_DOM          = "dayofMonth";
    public static final String S_RULECREATOR  = "ruleCreator";
    public static final String S_RULELASTMOD  = "ruleLastMod";
    public static final String S_RULEADMINS   = "ruleAdmins";

    /**
     * S_ANY is lowercase "any" and SEARCH_ANY is "Any"; equals() treats them as different strings.
     */
    public static final String S_SEARCH_ADV     = "advanced";
    public static final String S_SEARCH_SIMPLE  = "simple";
    public static final String S_ANY            = "any";

    /**
     * Prompt texts kept as constants so a selected value can be compared with equals() to tell
     * whether a real product or platform was chosen.
     */
    public static final String S_SELECT_A_PRODUCT_FIRST     = "select a product first";
    public static final String S_SELECT_A_PLATFORM          = "select a platform";

    /**
     * Both product-family prompts share leading text; only equals() and not startsWith() tells
     * them apart.
     */
    public static final String S_SELECT_A_PRODUCT_FAMILY     = "select a product family";
    public static final String S_SELECT_A_PRODUCT_FAMILY_FIRST     = "select a product family first";

    /**
     * Fallback type label starting with a capital letter.
     */
    public static final String S_UNKNOWN_TYPE   = "Unknown";



    // target type strings
    public static final String S_TTYPE_HOST           = "host";
    /**
     * Target type strings are lowercase with underscores and are matched case-sensitively.
     */
    public static final String S_TTYPE_ORACLEDB       = "oracle_database";
    public static final String S_TTYPE_ORACLELSNR     = "oracle_listener";
    public static final String S_TTYPE_ORACLEEMD      = "oracle_emd";
    public static final String S_TTYPE_IAS            = "oracle_ias";

    // patch status strings
    public static final String S_PSTATUS_PWPROTECTED  = "password protected";


    /**
     * Default family and product names, kept in pairs: a family name, then the product within it.
     */
    public static final String S_DEF_DB_FAMILY        = "Oracle Database";
    public static final String S_DEF_DB_PRODUCT       = "RDBMS Server";
    public static final String S_DEF_AGENT_FAMILY     = "Oracle System Management Products";
    public static final String S_DEF_AGENT_PRODUCT    = "Intelligent Agent";

    /**
     * The family and product values here are the same text, unlike the database and agent pairs
     * above.
     */
    public static final String S_DEF_IAS_FAMILY       = "Oracle Application Server Products";
    public static final String S_DEF_IAS_PRODUCT      = "Oracle Application Server Products";


    /**
     * Held as a string, so a numeric check needs Integer.parseInt(S_PATCH_CACHE_MAX), which gives
     * 700.
     */
    public static final String S_PATCH_CACHE_MAX      = "700";

    public static final String S_METALINK_URL          =  "http://updates.oracle.com";
    public static final String S_METALINK_AUTH_URL     =  "http://metalink.oracle.com/metalink/plsql/ml2_gui.startup";
    public static final String S_METALINK_USERNAME     =  "";
    public static final String S_METALINK_PASSWORD     =  "";


    // default ARU settings
    public static final String S_DEFAULT_ARU_PLATFORM          =  "453";
    /**
     * S_DEFAULT_ARU_PRODUCTFAMILY has the same text as S_DB_ARU_PRODUCTFAMILY, so the default
     * family is that database family id.
     */
    public static final String S_DEFAULT_ARU_PRODUCTFAMILY     =  "9480";
    public static final String S_DEFAULT_ARU_PRODUCT           =  "9481";
    public static final String S_DEFAULT_ARU_LANGUAGE          =  "0";

    // db product family id
    public static final String S_DB_ARU_PRODUCTFAMILY          =  "9480";
    /**
     * A product id held as a string, like the other identifiers in this group; compare it with
     * equals() and not with ==.
     */
    public static final String S_CORE_ARU_PRODUCT          =  "9499";


    /**
     * Shell-style $PERL_BIN and $EMDROOT references stay unexpanded in the string; whatever runs
     * the command must expand them before the script path is valid.
     */
    public static final  String S_DEF_APPLY_COMMAND_UNIX    ="$PERL_BIN/perl $EMDROOT/sysman/admin/scripts/osm/ecmApplyOPatch.pl apply -silent";
    /**
     * At run time the Java escapes turn into "%PERL_BIN%\perl"
     * "%EMDROOT%\sysman\admin\scripts\osm\ecmApplyOPatch.pl" apply -silent; the quotes keep each
     * expanded path as one argument even if it contains spaces.
     */
    public static final  String S_DEF_APPLY_COMMAND_WIN     ="\"%PERL_BIN%\\perl\" \"%EMDROOT%\\sysman\\admin\\scripts\\osm\\ecmApplyOPatch.pl\" apply -silent";


    // CPF Specific constants

    public static final String   COMPOSITE_TARGET_NAME_PROPERTY = "composite_target_name";
    /**
     * Property names in lowercase with underscores.
     */
    public static final String   COMPOSITE_TARGET_TYPE_PROPERTY = "composite_target_type";

    /**
     * Name for a header, followed by two bean names that use camel case and end in "Bean".
     */
    public static final String   CPF_HEADER       = "header";
    public static final String   CPF_DEFAULT_BEAN = "cpfDefaultBean";
    public static final String   CPF_UTIL_BEAN    = "cpfUtilBean";
    
    
    	
	    // common to all the choicelet pages
		
		public static final String PATCH_ADVISORIES_PAGE = "patchAdvisories";
		/**
		 * Page names; each one has an index constant below with the same prefix.
		 */
		public static final String AFFECTED_HOMES_PAGE = "affectedHomes" ;
		public static final String REMEDIES_PAGE = "remedies";
				
		/**
		 * Indexes 0 to 2 cover all three page names with no gaps, so an array of length 3 indexed
		 * by them has one slot per page.
		 */
		public static final int PATCH_ADVISORIES_IDX = 0;
		public static final int AFFECTED_HOMES_IDX   = 1;
		public static final int REMEDIES_IDX         = 2;
		
		/**
		 * Key text in lowercase plural form.
		 */
		public static final String ERRORS = "errors";

	
	    /**
	     * Keys for a title and a main text, plus the request parameter name under which an event
	     * name such as SORT_EVENT is sent.
	     */
	    public static final String TITLE_TEXT = "titleText";
	    public static final String MAIN_TEXT = "mainText";
		public static final String EVENT_PARAM = "event";
		
		/**
		 * Evaluated at compile time as 900000 in int arithmetic, far below Integer.MAX_VALUE
		 * (2147483647), so there is no overflow; raising the first factor above 2386 would
		 * overflow int.
		 */
		public static final int CACHE_EXPIRATION_TIME = 15 * 60 * 1000;
		
		
		//patches advisories page constants
		
		
		// Managed Beans names
		public static final String PATCH_ADVISORIES_BEAN = "patchAdvisoriesBean";
		/**
		 * Managed bean names, one per advisory page, in camel case ending in "Bean".
		 */
		public static final String AFFECTED_HOMES_BEAN   = "affectedHomesBean";
	    public static final String REMEDIES_BEAN         = "remediesBean";
		
		/**
		 * Event names sent as the value of EVENT_PARAM; TABLE_VALUE_KEY has the same text as
		 * S_VALUE_KEY.
		 */
		public static final String SORT_EVENT = "sort";
		public static final String GOTO_EVENT = "goto";
		public static final String REFRESH_EVENT = "refresh";
		public static final String TABLE_VALUE_KEY = "value";
		/**
		 * A block size of 10 spread over, for example, 25 rows gives 3 blocks, computed as (25 +
		 * 10 - 1) / 10, because plain int division 25 / 10 gives 2.
		 */
		public static final int DEFAULT_BLOCK_SIZE = 10;
		
		// This resources bundle is used in Java beans to display text 
		public static final String PATCH_RESOURCE_BUNDLE = 
			"oracle.sysman.eml.ecm.patch.util.PatchResourceBundle";
		
		/** BEGIN Affected Homes page constants  */
		
		public static final String HOST_LOV      = "hostLov";
		/**
		 * List and LOV keys come in pairs for host, directory and alert, with the LOV keys ending
		 * in "Lov" and the list keys in "List".
		 */
		public static final String HOST_LIST     = "hostList";
		public static final String ALERT_LOV     = "alertLov";
		public static final String HOST_NAME     = "hostName";
		public static final String DIR_NAME      = "dirName";
	    public static final String ALERT_NAME    = "alertName";
		
	    /**
	     * Same naming rule as the host and alert keys.
	     */
	    public static final String DIR_LOV 	     = "dirLov";
        public static final String DIR_LIST      = "dirList";
	    public static final String ALERT_LIST    = "alertList";
		
		/**
		 * Keys for the current choice in each of the three lists above.
		 */
		public static final String SELECTED_HOST  = "selectedHost";
		public static final String SELECTED_DIR   = "selectedDir";
		public static final String SELECTED_ALERT = "selectedAlert";
		
		/**
		 * REMEDY_SEARCH_OPTION uses an underscore ("search_option") while its neighbours use camel
		 * case; keys must match exactly.
		 */
		public static final String REMEDY_SWITCH_SEARCH_BY = "switchSearchBy";
		public static final String REMEDY_SEARCH_BY = "searchBy";
		public static final String REMEDY_SEARCH_OPTION = "search_option";
		
		/**
		 * Two values of the remedy search mode, both lowercase plurals.
		 */
		public static final String  SEARCH_REMEDY_BY_HOMES     = "homes";
	    public static final String  SEARCH_REMEDY_BY_ALERTS    = "alerts";
		
		/**
		 * Action and bean names for the affected-homes search.
		 */
		public static final String SEARCH_AFFECTED_HOMES   = "searchHomes";
		public static final String ALERTS_BEAN         	   = "alertsBean";
		public static final String GET_ALERTS          	   = "getAlerts";
		
		/**
		 * Table ids are lowercase with underscores, unlike the camel-case bean names.
		 */
		public static final String ALERTS_TABLE     	   = "alerts_table";
		public static final String ADVISORIES_TABLE        = "patch_advisories";
		public static final String AFFECTED_HOMES_TABLE    = "affected_homes";
		/** END Affected Homes page constants  */

		/** BEGIN Remedies page constants  */
		public static final String SHOW_REMEDIES 		   = "showRemedies";
        /**
         * The value says "ForAlert" while the constant name says "BY_ADVISORY"; lookups go by the
         * value.
         */
        public static final String SHOW_REMEDIES_BY_ADVISORY      = "showRemediesForAlert";
		public static final String SHOW_REMEDIES_BY_HOMES      = "showRemediesForHome";
		/**
		 * Each remedy table id is paired with the bean name on the next line.
		 */
		public static final String REMEDY_LIST_TABLE	   = "remedy_list_table";
		public static final String REMEDY_LIST_BEAN            = "remedyListBean";
		public static final String REMEDY_TABLE_BY_HOME        = "remedies_table_by_home";
		public static final String REMEDIES_BY_HOME_BEAN       = "remediesByHomeBean";
		public static final String FILTER_REMEDIES             = "filterRemedies";
		public static final String REMEDY_DETAIL_TABLE         = "remedy_detail_table";
		public static final String REMEDY_DETAIL_BEAN          = "remedyDetailsBean";
		public static final String ORACLE_HOMES_TABLE 		   = "oracle_homes_table";
		public static final String ORACLE_HOMES_BEAN		   = "oracleHomesBean";
		/** END Remedies page constants  */
		
		
				
		public static final  String ALERT_DETAIL = "alertDetail";
		/**
		 * Wrapped declaration; the value is one camel-case key.
		 */
		public static final  String PERCENTAGE_OF_HOMES_FIXED = 
			"percentageOfAffectedHomesFixed";
		
		public static final String REMEDIES_BY_HOME_LIST =
			"remediesByHomeList";
		
				
		/**
		 * PLATFORM has the same text as S_PLATFORM, so the two are interchangeable as keys.
		 */
		public static final String   PLATFORM             = "platform";
		public static final String   VERSION_LOV          = "versionLov";
		public static final String   ROW_KEY_PARAM        = "rowKey";
		public static final  String   REMEDIES_LINK_PARAM  =   "remediesLink";
		/**
		 * Joining "a" + SEPARATOR + "b" gives "a:b"; neither ":" nor "," is a regex metacharacter,
		 * so String.split on them splits on the literal character.
		 */
		public static final  String   SEPARATOR =	":";
		/**
		 * The checked marker is "yes", not S_TRUE, so testing it against "true" fails.
		 */
		public static final String CHECKED = "yes";
		public static final String SELECTION = "selection";
		/**
		 * Same text as S_SELECTED.
		 */
		public static final String SELECTED  = "selected";
			
		/**
		 * Option and index keys; HOME_SEARCH_OPTION uses underscores like REMEDY_SEARCH_OPTION.
		 */
		public static final String  HOME_SEARCH_OPTION                =   "home_search_option";
		public static final String  HOME_GROUP_INDX  				  =	 "homeGroupIndex";
		public static final  String  REMEDY_INDX                      =    "remedyIndex";
		public static final String  CONTEXT_PATH				       =  "contextPath";
		public static final String   IMAGE_PATH                        =   "imagePath";
		/**
		 * CPF_DATA is "cpfData" and differs from CPF_DATA_REFRESH; the two keys hold different
		 * things.
		 */
		public static final String   CPF_DATA				         =  "cpfData";
		public static final String   SELECTED_VERSION                 =   "selectedVersion";
          public static final String   VERSION_NAME 			       =    "versionName";
          public static final String   VERSION_LIST			       =    "versionList";
          public static final String   PRODUCT =                       "product";
		
          /**
           * A compile-time false constant, so code under if (DEBUG) can be left out by the
           * compiler, and turning it on needs a rebuild of the code that reads it.
           */
          public static final boolean DEBUG = false;
          
          /**
           * The trailing space separates the word from a number: REMEDY_NAME_PREFIX + 1 gives
           * "Remedy 1".
           */
          public static final String REMEDY_NAME_PREFIX = "Remedy ";
          
          /**
           * The trailing space is part of the key text, so only this constant and not a retyped
           * "patchIndx" will match it.
           */
          public static final String PATCH_INDX = "patchIndx ";
          
          
          //patchset/patches page
          
        public static final String HOME_CONTEXT                     =       "home";
        /**
         * The two context values are distinct lowercase words sent under CONTEXT_PARAM.
         */
        public static final String ALERT_CONTEXT                    =       "alert";
        public static final String CONTEXT_PARAM                    =       "context";
        public static final String APPLY_PATCH                      =       "applyPatch";
        public static final String CURRENT_HOST                     =       "currentHost";
        public static final String CURRENT_DIR                      =       "currentDir";
        public static final String CURRENT_ALERT                    =       "currentAlert";
        public static final String PATCH_TO_APPLY                   =       "patchToApply";
        
        public static final String ORACLE_HOMES                     =       "oracleHomes";
        public static final String SELECTED_HOME_INDX_PARAM         =       "homeIndx";
        
        /**
         * HOME_FILTER_TYPE has the same text as S_SEARCHTYPE, so the two are interchangeable as
         * keys.
         */
        public static final String HOME_FILTER_TYPE                 =       "searchType";
        public static final String SHOW_ALL_HOMES                   =       "allHomes";
        
        /**
         * A pair of opposite event names, in lowercase like the other event constants.
         */
        public static final String SHOW_EVENT                       =       "show";
        public static final String HIDE_EVENT                       =       "hide";
        
        public static final String FILTER_HOMES                     =       "filterHomes";
        
        
        
        
        // patchsets / patches group page related constants 
        
        public static final String    PATCHSETS_TABLE    =    "advPatchsetsTable";
        /**
         * Table ids here use camel case ("advPatchesTable"), unlike the underscore table ids used
         * on the remedies pages.
         */
        public static final String    PATCHES_TABLE      =    "advPatchesTable";
        public static final String    PATCHSETS_BEAN     =    "patchsetsBean";
		public static final String    PATCHES_BEAN       =    "patchesBean";
        /**
         * Group bean names follow the "group" + page + "Bean" pattern.
         */
        public static final String GROUP_ADVISORIES_BEAN =    "groupAdvisoriesBean";
        public static final String GROUP_PATCHSETS_BEAN  =    "groupPatchsetsBean";
        public static final String GROUP_PATCHES_BEAN    =     "groupPatchesBean";
		
		public static final String   CPF_GROUP_PAGE_SEGMENT_BEAN = "cpfGroupPSBean";
		
		/**
		 * Each option token's value is the same as its constant's name.
		 */
		public static final String  OPT_NOPATCH                     =   "OPT_NOPATCH";
		public static final String  OPT_ALL                         =   "OPT_ALL";
		
		/**
		 * Keys for downloaded state and size; ARU_PLATFORM_TYPE is an uppercase type token, not a
		 * key.
		 */
		public static final String   PATCH_DOWNLOADED               =    "patchDownloaded";
		public static final String   PATCH_SIZE                     =    "patchSize";
		public static final String   ARU_PLATFORM_TYPE              =    "ARU";
		
		/**
		 * S_HOMEVERSION is a camel-case key, while OPT_AGENT follows the OPT_ token form used
		 * above.
		 */
		public static final String  S_HOMEVERSION                   =   "homeVersion";
		public static final String   OPT_AGENT                      =    "OPT_AGENT";
		
		 /**
		  * Cache bean and name keys all start with "cacheAdvisory".
		  */
		 public static final String CACHE_ADVISORY_HOMES_BEAN = "cacheAdvisoryHomesBean";
		 public static final  String CACHE_ADVISORY_NAME        =   "cacheAdvisoryName";
		  public static final String CACHE_ADVISORY_HOMES_REMEDIES_BEAN 
		  																= "cacheAdvisoryHomesRemediesBean";
		  
		  /**
		   * Uppercase tokens whose values equal their names, like the OPT_ tokens.
		   */
		  public static final String RDB_REMEDY = "RDB_REMEDY";
		  public static final String RDB_HOMES   = "RDB_HOMES";
	
		
		 /**
		  * Different text from S_CPF_DATA_REFRESH; they are separate values.
		  */
		 public static final String CPF_DATA_REFRESH     =    "RefreshCPFData";		  
		  
		/**
		 * S_SEARCHTYPE and S_PLATFORM have the same text as HOME_FILTER_TYPE and PLATFORM.
		 */
		public static final String   S_PATCH                       = "patch";
		public static final String   S_ENTRYID                      =    "entryId";
		public static final String   S_SEARCHTYPE                   =    "searchType";
        public static final String   S_PLATFORM                     =    "platform";
        
        
        
         public static final String    SHOW_PATCH_DETAILS = "patchDetails" ;
          
          
         // advisories page(top level) context constants.
         public static final  String  CPF_PATCH_ADVISORIES = "PATCHADVISORIES";
		 /**
		  * Context tokens are uppercase words joined together, except CPF_REMEDY_DETAILS and
		  * CPF_GROUP_PAGE, which use underscores.
		  */
		 public static final  String  CPF_AFFECTED_HOMES   = "AFFECTEDHOMES" ;
		 public static final  String  CPF_REMEDIES         = "REMEDIES";	
		 
		 // remedies page context constants
		 public static final   String  CPF_REMEDIES_ADVISORIES = "REMEDIESADVISORIES";
         public static final   String  CPF_REMEDY_DETAILS       =      "REMEDY_DETAILS";
		 
		 // group advisories page constants
		 public static final    String  CPF_GROUP_PAGE               =          "GROUP_ADVISORIES";
		 
		 /**
		  * Zero-based column indexes kept as strings: the third column is "2"; Integer.parseInt
		  * turns them back into 0 and 2.
		  */
		 public static final String   FIRST_COLUMN_INDX                    =       "0";
	 	 public static final String  THIRD_COLUMN_INDX                   =         "2";
	 	 
	 	 /**
	 	  * Request parameter names for a group's name and type.
	 	  */
	 	 public static final String    CPF_GROUP_NAME_PARAM              =         "groupName";
	 	 public static final String    CPF_GROUP_TYPE_PARAM              =         "groupType"; 
	 	 
	 	 public static final String    COMMA_SEPARATOR                      =         ",";
	 	 /**
	 	  * "UTF-8" is a standard charset name, so Charset.forName and URLEncoder.encode(String,
	 	  * String) accept it on any Java platform.
	 	  */
	 	 public static final String    CHARACTER_ENCODING                      =         "UTF-8";
	 	 
	 	 /**
	 	  * This short key differs from the dotted base name in PATCH_RESOURCE_BUNDLE above; only
	 	  * the dotted form is a class-style name that ResourceBundle.getBundle can load.
	 	  */
	 	 public static final String   PATCH_RB = "patchResourceBundle";
	 	 
	 	  /**
	 	   * Relative page path in the same form as the other "ecm/patch/" pages.
	 	   */
	 	  public static final String CPF_GROUP_PS = "ecm/patch/cpf/cpfGroupPS";
		  
		  
		  /**
		   * Readable labels with spaces and mixed case, so any comparison must use the exact text.
		   */
		  public static final  String   PREF_CREDS = "preferred credentials";
			public static final  String  EXPL_CREDS = "explicit credentials";
			public static final  String  EACH_HOME  = "Each Home";
			public static final  String  ALL_HOMES = "All Homes";
		
			/**
			 * Credential mode codes 1 to 3 plus 4 for shared agent patching; they are distinct, so
			 * a switch on them has one case per mode.
			 */
			public static final  int OH_PREF_CREDS         = 1;
			public static final int   OH_CREDS_EACH_HOME    = 2;
			public static final int OH_CREDS_ALL_HOMES = 3;
			
			public static final int  SHARED_AGENT_PATCHING = 4;
			
			/**
			 * With 50 per query, 120 hosts need (120 + 49) / 50 = 3 queries in int arithmetic,
			 * holding 50, 50 and 20.
			 */
			public static final  int MAX_HOSTS_PERQUERY   =   50; 
		  
		    /**
		     * Same text as S_ALLUSERNAME and S_ALLPASSWORD.
		     */
		    public static final String TXT_USERNAME = "userName";
		    public static final String TXT_PASSWORD = "passWord";
		    
		    /**
		     * Home and host credential keys start with capital letters, unlike the camel-case keys
		     * elsewhere.
		     */
		    public static final String S_OHUSERNAME = "OHUsername";
			public static final String S_OHPASSWORD = "OHPassword";
			
		    public static final String S_HOSTUSERNAME = "HostUsername";
			public static final String S_HOSTPASSWORD = "HostPassword";
		  
		    /**
		     * Choice labels shown as full sentences; the three SEL_ keys after them are uppercase
		     * tokens.
		     */
		    public static final String CH_PREFERRED = "Use Oracle Home Preferred Credentials";
		    public static final String CH_OVERRIDE = "Override Oracle Home Preferred Credentials";
		    public static final String CH_PREF_AGENT = "Use Agent Preferred Credentials";
		    public static final String CH_EXPL_AGENT = "Override Agent Preferred Credentials";		    
		    public static final String CH_CRED_CHOICE = "SEL_CREDS_TYPE";
	        public static final String CH_PREF_CHOICE = "SEL_PREF_TYPE";
	        public static final String CH_HOME_CHOICE = "SEL_HOME_CREDS_TYPE";
	        /**
	         * PATCH_PASSWORD_PROTECTED has the same text as S_PSTATUS_PWPROTECTED.
	         */
	        public static final String PW_EMD_PREF_CREDS = "HostCreds";
	        public static final String PATCH_PASSWORD_PROTECTED = "password protected";
		    public static final String PW_ARRAY_INDEX = "arrayIndex";
		        
		      /**
		       * A single camel-case token starting with a capital letter.
		       */
		      public static final  String  STANDALONE_DB_PATCHING = "PatchStandaloneDatabaseTargets";
	        
		      /**
		       * SEARCH_PATCHES_ALL has the same text as S_TYPEPATCHALL; RESULTS_BLOCK_SIZE equals
		       * DEFAULT_BLOCK_SIZE, but the two are declared separately and can be changed apart.
		       */
		      public static final String SEARCH_PATCHES_ALL = "All";
		      public static final  String VARCHAR2_TABLE_NAME = "VARCHAR2_TABLE";
		      public static final  int RESULTS_BLOCK_SIZE = 10;
		      
		      // Oracle software update related
		      
		      public static final String S_SUBTYPE_ORASOFTUPDATE = "SUB_OraSoftUpdate";
		        public static final String S_OSU_XMLPROP_CREATED         = "NAME_Created";
		          public static final String S_OSU_XMLPROP_TYPE            = "NAME_ProductType";
		          public static final String S_OSU_XMLPROP_PRODUCT_FAMILY  = "NAME_ProductFamily";
		          public static final String S_OSU_XMLPROP_RELEASE         = "NAME_Release";
		          public static final String S_OSU_XMLPROP_LANGUAGE         = "NAME_Language";
		          public static final String S_OSU_XMLPROP_PLATFORM        = "NAME_Platform";
		          public static final String S_OSU_XMLPROP_PRODUCT         = "NAME_ProductId";
		          
		    public static final String SEARCH_ANY = "Any";
		    
		    /**
		     * new String makes an object separate from the interned literal, so == against
		     * "context_patch" is false; compare with the constant itself or use equals(). These
		     * are not compile-time constants, so readers get them at run time.
		     */
		    public static final Object PATCH_CONTEXT = new String("context_patch");
		    public static final Object PROXY_TEST_CONTEXT = new String("context_test_proxy");
		    
		    public static final String METALINK_REALM = "Metalink";
		    
		    public static final int PATCH_TO_DOWNLOAD = 1390304;
		    
		    /**
		     * Wrapped declaration; the value is one camel-case key.
		     */
		    public static final String PATCHING_SETUP_VALIDATION_PROPERTY = 
		    	"patchingSetupValidation";
		    
		    /**
		     * HTTP_OK is 200, the standard HTTP success status code.
		     */
		    public static final int HTTP_OK = 200;	
		    
		    /**
		     * A path with a query string and a leading slash, meant to be joined to a base URL
		     * that has no trailing slash.
		     */
		    public static final String S_ARU_TEST_URL = 
		    	"/ARULink/XMLAPI/download_seed_data?table=aru_languages";
		    
		    public static final String S_PROXY_TEST_URL = "http://www.oracle.com";
		    
		    /**
		     * The dotted value of PATCH_CACHE_LOC_SYS_PROPERTY fits System.getProperty, which
		     * returns null when the property is unset, so a reader needs a fallback.
		     */
		    public static final String PATCH_CACHE_TEMP_LOCATION = "patchCacheTempLocation";	   
		    public static final String PATCH_CACHE_LOC_SYS_PROPERTY = "patchcache.temp.location";
		    
		    /**
		     * Key names for a default SQL script location and two setup product ids; each is
		     * matched as exact text.
		     */
		    public static final String CPU_DEFAULT_SQL_LOCATION = "defaultSqlScript";
		    
		    public static final String PATCHING_SETUP_CS_PROD_ID = "PolicyGroupsProductID";
		    
		    public static final String PATCHING_SETUP_PAR_PROD_ID = "PARProductID";
		    
}
