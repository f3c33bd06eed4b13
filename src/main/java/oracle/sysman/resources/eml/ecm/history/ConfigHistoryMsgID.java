/*
 * Defines the lookup keys for the configuration history text bundles as String constants, so code
 * that reads the text and the German bundle that stores it share one spelling. Each value repeats
 * its constant's name except MSG_NONEFOUND, whose value is MSG_NONFOUND. The English base bundle
 * keys most of its rows with string literals instead, so a value here and the literal there must
 * stay identical, or an English lookup for that key ends in MissingResourceException.
 */
package oracle.sysman.resources.eml.ecm.history;

/**
 * Keys for the configuration history resource strings. Each constant's
 * value is the key under which the text is stored in ConfigHistoryMsg.
 */
public final class ConfigHistoryMsgID {
    //-------------------------------------------------------------------
    // V A R I A B L E S

        //-----------------------
        // Title text for the Configuration History page:
        //-----------------------
    
        public static final String TITLE_CONFIGURATION_HISTORY = "TITLE_CONFIGURATION_HISTORY";  
        /**
         * Every value is a compile-time constant, so classes that use it copy the string at
         * compile time, and changing a value takes effect only after those classes are recompiled.
         */
        public static final String TEXT_CONFIGURATION_HISTORY  = "TEXT_CONFIGURATION_HISTORY";
        public static final String TITLE_HISTORY_RECORD_DETAIL = "TITLE_HISTORY_RECORD_DETAIL";
        /**
         * Its text has two slots in order; filling {0}=10:00 and {1}=11:00 gives "The following
         * changes occurred between 10:00 and 11:00.".
         */
        public static final String TEXT_HISTORY_RECORD_DETAIL  = "TEXT_HISTORY_RECORD_DETAIL";
        /**
         * The text is "{0} (Summary)", so a value of Host in the slot gives "Host (Summary)".
         */
        public static final String HDR_PARENT_SUMMARY          = "HDR_PARENT_SUMMARY";
        public static final String TITLE_MAX_ROWS_EXCEEDED     = "TITLE_MAX_ROWS_EXCEEDED";
        public static final String TITLE_PROCESSING_SEARCH     = "TITLE_PROCESSING_SEARCH";
        public static final String TEXT_PROCESSING_SEARCH      = "TEXT_PROCESSING_SEARCH";
        public static final String TEXT_PROCESSING_INFO        = "TEXT_PROCESSING_INFO";
        /**
         * The base bundle writes this key as a literal while the German bundle uses this constant,
         * so the two rows meet only because the value equals that literal.
         */
        public static final String MSG_PROCESS_IN_PROGRESS     = "MSG_PROCESS_IN_PROGRESS";
    
        /**
         * LBL_SIMPLE_SEARCH_CRITERIA and LBL_ADVANCED_SEARCH_CRITERIA label opposite choices:
         * excluding versus including category-specific filters.
         */
        public static final String LBL_SEARCH_CRITERIA                = "LBL_SEARCH_CRITERIA";
        public static final String LBL_SIMPLE_SEARCH_CRITERIA         = "LBL_SIMPLE_SEARCH_CRITERIA";
        public static final String LBL_ADVANCED_SEARCH_CRITERIA       = "LBL_ADVANCED_SEARCH_CRITERIA";
        public static final String LBL_ADVANCED_GROUP_HEADER          = "LBL_ADVANCED_GROUP_HEADER";
        /**
         * Both bundles map this key, like LBL_GHOST_FILTER, to a lone non-breaking space, so the
         * value is non-empty and survives trim().
         */
        public static final String LBL_GHOST_GROUP_HEADER             = "LBL_GHOST_GROUP_HEADER";
        public static final String LBL_DELTAGUID                      = "LBL_DELTAGUID";
        /**
         * LBL_DELTATIME, LBL_STARTDATE and LBL_ENDDATE are separate keys but map to the same text
         * in both bundles, so one can be reworded without touching the others.
         */
        public static final String LBL_DELTATIME                      = "LBL_DELTATIME";
        public static final String LBL_TIMEZONE                       = "LBL_TIMEZONE";
        public static final String LBL_TARGETNAME                     = "LBL_TARGETNAME";
        public static final String LBL_TARGETPROP                     = "LBL_TARGETPROP";
        public static final String LBL_TARGETTYPE                     = "LBL_TARGETTYPE";
        public static final String LBL_HOSTNAME                       = "LBL_HOSTNAME";
        /**
         * The $ is a legal Java identifier character and is also part of the key string; dropping
         * it on either side breaks the match.
         */
        public static final String LBL_TARGETNAME$                    = "LBL_TARGETNAME$";
        public static final String LBL_OPERATION                      = "LBL_OPERATION";
        /**
         * This key has the same text as LBL_OPERATION in both bundles, yet the two are looked up
         * separately.
         */
        public static final String LBL_CHANGETYPE                     = "LBL_CHANGETYPE";
        public static final String LBL_CHANGES                        = "LBL_CHANGES";
        public static final String LBL_ENTRIES                        = "LBL_ENTRIES";
        public static final String LBL_DESCRIPTOR                     = "LBL_DESCRIPTOR";
        public static final String LBL_NAME                           = "LBL_NAME";
        public static final String LBL_VALUE                          = "LBL_VALUE";
        /**
         * LBL_KEY and LBL_KEY1 to LBL_KEY6 are numbered labels rendered as "Key 1" and so on; no
         * key past 6 is defined.
         */
        public static final String LBL_KEY                            = "LBL_KEY";
        public static final String LBL_KEY1                           = "LBL_KEY1";
        public static final String LBL_KEY2                           = "LBL_KEY2";
        public static final String LBL_KEY3                           = "LBL_KEY3";
        public static final String LBL_KEY4                           = "LBL_KEY4";
        public static final String LBL_KEY5                           = "LBL_KEY5";
        public static final String LBL_KEY6                           = "LBL_KEY6";
        public static final String LBL_ATTRIBUTE                      = "LBL_ATTRIBUTE";
        public static final String LBL_NEWVALUE                       = "LBL_NEWVALUE";
        public static final String LBL_OLDVALUE                       = "LBL_OLDVALUE";
        public static final String LBL_DETAIL                         = "LBL_DETAIL";
        public static final String LBL_DETAIL_DESC                    = "LBL_DETAIL_DESC";
        public static final String LBL_CATEGORY                       = "LBL_CATEGORY";
        public static final String LBL_STARTDATE                      = "LBL_STARTDATE";
        public static final String LBL_ENDDATE                        = "LBL_ENDDATE";
        public static final String LBL_GHOST_FILTER                   = "LBL_GHOST_FILTER";
        public static final String LBL_GROUPBY                        = "LBL_GROUPBY";
        public static final String LBL_GROUPBY_CATEGORY               = "LBL_GROUPBY_CATEGORY";
        public static final String LBL_GROUPBY_NONE                   = "LBL_GROUPBY_NONE";
        public static final String LBL_LISTTARGETNAME                 = "LBL_LISTTARGETNAME";
        public static final String LBL_LISTHOSTNAME                   = "LBL_LISTHOSTNAME";
        public static final String LBL_LISTGROUPNAME                  = "LBL_LISTGROUPNAME";
        public static final String LBL_ALL                            = "LBL_ALL";
        public static final String LBL_ANY                            = "LBL_ANY";
        public static final String LBL_SQL                            = "LBL_SQL";
    
        /**
         * CATEGORY_TYPES and GROUPBY_TYPES key prompt texts for choosing from the category list
         * and from the view-mode list.
         */
        public static final String CATEGORY_TYPES              = "CATEGORY_TYPES";
        public static final String GROUPBY_TYPES               = "GROUPBY_TYPES";
        
        public static final String BTN_SEARCHSQL               = "BTN_SEARCHSQL";
        public static final String BTN_SAVETOFILE              = "BTN_SAVETOFILE";
        public static final String BTN_CANCEL                  = "BTN_CANCEL";
        public static final String BTN_OK                      = "BTN_OK";
      
        /**
         * NEW_OPTION and OLD_OPTION wrap one slot, so {0}=Value gives "New Value" and "Old Value";
         * ATTR_OPTION with 3 gives "(3 attributes...)".
         */
        public static final String NEW_OPTION                  = "NEW_OPTION"; 
        public static final String OLD_OPTION                  = "OLD_OPTION"; 
        public static final String ATTR_OPTION                 = "ATTR_OPTION";
        public static final String MSG_EMPTYSEARCH             = "MSG_EMPTYSEARCH";
        public static final String MSG_PRESSSEARCH             = "MSG_PRESSSEARCH";
        public static final String TBLSUM_RESULTSTABLE         = "TBLSUM_RESULTSTABLE";
        public static final String MSG_SEARCHABORTED           = "MSG_SEARCHABORTED";
        /**
         * The name reads NONE but the value lacks the E; both bundles store the text under
         * MSG_NONFOUND, so lookups must go through this constant rather than a string retyped from
         * its name.
         */
        public static final String MSG_NONEFOUND               = "MSG_NONFOUND";
        public static final String MSG_CHANGES                 = "MSG_CHANGES";
        public static final String MSG_NOCHANGES               = "MSG_NOCHANGES";
        /**
         * The text opens with an escaped quote around a slot, so {0}=From yields a message
         * starting "Change Discovered: From" in quotes, then "- date range is invalid.".
         */
        public static final String MSG_DATEINVALID             = "MSG_DATEINVALID";
      
        /**
         * SQL_ERROR and SQL_TOOLONG key short error titles: a general SQL failure and an over-long
         * parameter.
         */
        public static final String SQL_ERROR                   = "SQL_ERROR";
        public static final String SQL_TOOLONG                 = "SQL_TOOLONG";
      
        public static final String TIP_CATEGORYUSAGE           = "TIP_CATEGORYUSAGE";
        public static final String TIP_DATEUSAGE               = "TIP_DATEUSAGE";
        /**
         * Its text begins with {0} and ends with {1}; with 500 in {1} the English text ends "may
         * be less than 500.".
         */
        public static final String TIP_MAXROWSEXCEEDED         = "TIP_MAXROWSEXCEEDED";
    
        /**
         * Maps to the single word "is" in English and "ist" in German.
         */
        public static final String OPR_IS                      = "OPR_IS";

        public static final String LBL_ALL_TARGET_TYPES        = "LBL_ALL_TARGET_TYPES";
        
        public static final String LBL_CHANGES_COUNT           = "LBL_CHANGES_COUNT";
        
        /**
         * One slot for a day count: {0}=7 gives "Configuration changes detected for the last 7
         * days".
         */
        public static final String TEXT_CONFIGURATION_CHANGES_FOR_DAYS = "TEXT_CONFIGURATION_CHANGES_FOR_DAYS";
    
        public static final String TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE  = "TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE";
        
        /**
         * A key added here needs a row with the same value in each bundle, or lookups for it fall
         * through to MissingResourceException.
         */
        public static final String TITLE_CONFIGURATION_CHANGES     = "TITLE_CONFIGURATION_CHANGES";
      
    // ------------------------------------------------------------------
    // C O N S T R U C T O R
    // The constructor is private; this class only holds constants.
    // ------------------------------------------------------------------
    private ConfigHistoryMsgID(){
    } // End ConfigHistoryMsgID constructor

        
        
} // End ConfigHistoryMsgID class
