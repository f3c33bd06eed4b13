/*
 * Shared constants for the blackout administration pages: operation names, resource bundle keys
 * for validation errors, numeric message ids, status and frequency codes, database type names and
 * request or cache keys. Classes implement or reference the interface to use these values, so the
 * string values, not the field names, are what must match bundles, requests and database objects.
 * Several numeric groups reuse the same small integers, so a value means something only together
 * with the group it came from.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.text.SimpleDateFormat;

/**
 * As interface fields, every member below is implicitly public, static and final whether or not
 * the modifiers are written, and any implementing class can use them unqualified.
 */
public interface BlackoutConstants {

    /**
     * A single formatter instance shared by every user of the interface; the pattern gives a
     * four-digit year, two-digit month and day, then a 12-hour clock hour with minutes and the
     * AM/PM marker, so 14:05 is written as 02:05 followed by PM.
     */
    static final SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd hh:mm a");
    /*
     * BLACKOUT CORE PAGE OPERATIONS
     */
    static final String CREATE_OP = "add";
    /**
     * Operation names are compared as strings, so the values, such as "add" for create, are what
     * callers pass and test.
     */
    static final String CREATE_LIKE_OP = "createLike";
    static final String EDIT_OP = "edit";
    static final String STOP_OP = "stop";
    static final String DELETE_OP = "delete";
    static final String CREATE_RBK_OP = "createRBK";
    /*
     * BLACKOUT ERROR BUNDLE KEYS
     */
    static final String BLK_NO_NAME_ERR = "blkNoNameErr";
    static final String BLK_NAME_LEN_ERR = "blkInvNameLengthErr";
    static final String BLK_NAME_INV_ERR = "blkInvNameErr";
    static final String BLK_DESC_INV_ERR = "blkInvDescErr";
    static final String BLK_DESC_LEN_ERR = "blkInvDescErr";
    static final String BLK_NO_REASON_ERR = "blkNoReasonErr";
    static final String BLK_NO_NEW_REASON_ERR = "blkNoNewReasonErr";
    static final String BLK_REASON_INV_ERR = "blkInvReasonErr";
    static final String BLK_REASON_DUP_ERR = "blkDupReasonErr";
    static final String BLK_NO_TGTS_SEL_ERR = "blkNoTgtsSelErr";
    static final String BLK_NO_TZ_SEL_ERR = "blkNoTZSelErr";
    static final String BLK_INV_START_DATE_ERR = "blkInvStartErr";
    static final String BLK_START_DATE_AFTER_NOW_ERR = "blkStartAfterEndErr";
    static final String BLK_START_DATE_BEFORE_NOW_ERR = "blkStartBeforeEndErr";
    static final String BLK_END_DATE_BEFORE_NOW_ERR = "blkEndBeforeCurrErr";
    static final String BLK_INV_DURATION_ERR = "blkInvDurationErr";
    static final String BLK_INV_END_DATE_ERR = "blkInvEndDateErr";
    static final String BLK_END_BEFORE_START_ERR = "blkEndBeforeStartErr";
    static final String BLK_DUP_NAME_ERR = "blkDupNameErr";
    static final String BLK_NO_PRIVS_ERR = "blkNoPrivsErr";
    static final String BLK_CACHE_EXPIRED_ERR = "blkCacheExpiredErr";
    static final String BLK_INTERNAL_ERR = "blkInternalErr";
    static final String BLK_END_IS_NOT_EXTENDED_ERR = "blkEndIsNotExtendedErr";
    static final String BLK_DUR_IS_NOT_EXTENDED_ERR = "blkDurIsNotExtendedErr";

    /*
     * RECURRING BLACKOUT ERROR BUNDLE KEYS
     */
    static final String BLK_INV_REPEAT_END_DATE_ERR = "blkInvRepEndDateErr";
    static final String BLK_REPEAT_END_BEFORE_START_ERR = "blkRepEndBeforeStartErr";
    static final String BLK_REPEAT_DUR_IN_HRS_AND_MIN_ERR = "blkRepeatingDurInHrsAndMinErr";
    static final String BLK_INV_REPEAT_INTERVAL_DURATION_ERR = "blkInvRepIntervalDurationErr";
    static final String BLK_REPEAT_INTERVAL_LESS_THAN_DURATION_ERR = "blkRepIntrvlLessThanDurationErr";
    static final String BLK_INV_HRS_MIN_RPT_INTRVL_ERR = "blkHrsMinInvRepIntervalDurationErr";
    static final String BLK_HRS_MIN_RPT_INTRVL__LESS_THAN_DURATION_ERR = "blkHrsMinRepIntrvlLessThanDurationErr";
    static final String BLK_NO_DAYS_OF_WEEK_SEL_ERR = "blkRepDayOfWeekNotSelErr";
    static final String BLK_DAYS_OF_WEEK_SEP_LESS_THAN_DUR_ERR = "blkRepDayOfWeekSepLessThanDurErr";
    static final String BLK_NO_DAYS_OF_MONTH_SEL_ERR = "blkRepDayOfMonthNotSelErr";
    static final String BLK_DAYS_OF_MONTH_SEP_LESS_THAN_DUR_ERR = "blkRepDayOfMonthSepLessThanDurErr";
    static final String BLK_NO_DAYS_IN_YEAR_ERR = "blkNoDaysInYearErr";
    static final String BLK_DUP_DAYS_IN_YEAR_ERR = "blkDupDaysInYearErr";
    static final String BLK_DAYS_IN_YEAR_SEP_LESS_THAN_DUR_ERR = "blkDaysInYearSepLessThanDurErr";
    static final String BLK_DAYS_IN_YEAR_NOT_BETWEEN_SEL_DATES_ERR = "blkDaysInYearNotBtwnStarAndEndErr";

    /*
     * RBK BLOCK ERROR BUNDLE KEYS
     */
    static final String BLK_NO_AVAIL_DATA_SEL_ERR = "blkNoAvailDataSelErr";
    static final String BLK_AVAIL_TAR_DOWNTIME_ERR = "blkAvailTarDwontimeErr";

    /*
     * RBK CONFIG PAGE ERROR BUNDLE KEYS
     */
    static final String RBK_START_TIME_BEFORE_AVAIL_REC_ERR = "rbkStartTimeBeforeAvailRecErr";
    static final String RBK_OVL_UNSUPPORTED_TAR_CUR_STATE_ERR = "rbkOvlUnsupTarCurStateErr";
    static final String RBK_GET_NO_AVAIL_FETCH_ERR = "rbkGetNoAvailFetchErr";
    static final String RBK_BLK_OVL_FETCH_ERR = "RBK_BLK_OVL_FETCH_ERR";

    /*
     * BLACKOUT PRIVILEGES
     */
    static final int HAS_PRIV = 1;
    static final int NO_PRIV = -1;

    /*
     * MESSAGE IDS
     */
    static final int AGENT_STARTED_BLACKOUT = 20710;
    static final int NOT_CREATED_BY = 20709;

    static final int NO_SUCH_BLACKOUT = 20703;

    static final int INVALID_STATE_FOR_MODIFY = 20711;
    static final int INVALID_STATE_FOR_DELETE = 20712;
    static final int INVALID_STATE_FOR_STOP = 20713;

    static final int NO_PRIVS_ON_SELECTED_TARGETS = 20714;
    static final int NO_OP_PRIVS_ON_HOST_TARGETS = 20715;
    static final int BLACKOUT_ALREADY_EXISTS = 20716;
    static final int TARGET_DOES_NOT_EXIST = 20206;

    static final int ENDDATE_LESS_THAN_STARTDATE = 20410;

    static final int INSUFFICIENT_PRIVILEGES_ERR = 20221;

    /*
     * RBK DISABLED ERROR
     */
    static final int RBK_DISABLED = 20982;

    /*
     * BLACKOUT/RBK TARGET STATUS FIELDS
     */
    static final int TARGET_IN_BLKOUT = 1;
    static final int TARGET_NOT_IN_BLKOUT = 0;

    /*
     * DURATION SOURCE
     */
    static final int DURATION_SOURCE_END_DATE = 1;
    static final int DURATION_SOURCE_INTERVAL = 2;
    static final int DURATION_SOURCE_INDEFINITE = 3;

    /*
     * BLACKOUT STATUS
     */
    static final int START_PENDING = 0;
    static final int START_PROCESSING = 1;
    static final int START_PARTIAL = 2;
    static final int START_FAILED = 3;
    static final int STARTED = 4;

    static final int STOP_PENDING = 5;
    static final int STOP_FAILED = 6;
    static final int STOP_PARTIAL = 7;
    static final int EDIT_FAILED = 8;
    static final int EDIT_PARTIAL = 9;
    static final int STOPPED = 10;
    static final int ENDED = 11;
    static final int END_PARTIAL = 12;
    static final int MODIFY_PENDING = 13;
    // ---------------------------------------------------------
    // JOB STATUS
    // ---------------------------------------------------------
    static final int JOB_STATUS_START_PROCESSING = 0;
    static final int JOB_STATUS_START_FAILED = 1;
    static final int JOB_STATUS_STARTED = 2;
    static final int JOB_STATUS_STOP_PROCESSING = 3;
    static final int JOB_STATUS_STOP_FAILED = 4;
    static final int JOB_STATUS_STOPPED = 5;
    /*
     * ORACLE TYPES
     */
    static final String MGMT_BLACKOUT_SCHEDULE_RECORD = "MGMT_BLACKOUT_SCHEDULE_RECORD";
    static final String MGMT_BLACKOUT_TARGET_LIST = "MGMT_BLACKOUT_TARGET_LIST";
    static final String MGMT_JOB_INT_ARRAY = "MGMT_JOB_INT_ARRAY";
    static final String MGMT_TARGET_ARRAY = "MGMT_TARGET_ARRAY";
    /*
     * TARGET_INFO
     */
    static final String MGMT_RBK_TARGET_INFO_ARRAY = "MGMT_RBK_TARGET_INFO_ARRAY";
    static final String MGMT_RBK_TARGET_INFO = "MGMT_RBK_TARGET_INFO";

    /*
     * CONSTANTS (Blackout Specific)
     */
    /* EM_JOB_SCHEDULE */
    static final int TZ_SPECIFIED = 3;
    static final int TZ_REGION_SPECIFIED = 4;

    /* FREQUENCY CODES */
    static final int ONE_TIME_FREQUENCY_CODE = 1;
    static final int INTERVAL_FREQUENCY_CODE = 2;
    static final int DAILY_FREQUENCY_CODE = 3;
    static final int WEEKLY_FREQUENCY_CODE = 4;
    static final int MONTHLY_FREQUENCY_CODE = 5;
    static final int YEARLY_FREQUENCY_CODE = 6;

    /*
     * VIEW CONSTANTS
     */
    static final String SEL_VIEW = "selView";
    static final String SEL_VIEW_BY = "selViewBy";
    static final String SEL_TARGET_TYPE = "selTargetType";
    static final String SEARCH_CRITERIA = "searchCriteria";

    static final String SEL_PARENT_TYPE = "selParentType";
    static final String PARENT_SEARCH_CRITIERIA = "parentSearchCriteria";

    static final String SHOW_INCLUDED_TARGETS = "showIncludedTargets";
    static final String CONFIRM_ADD_REASON = "confirmAddReason";
    static final String EVENT_NAME = "eventName";

    static final String BLACKOUT_CACHE = "blackout_cache";
    /*
     * RBK Config Page Cache Key
     */
    static final String CONFIRM_RBK_CONFIG = "confirmRbkConfig";

    /**
     * Values for the list filter; OLD_BLACKOUTS is sent as "history", not "old".
     */
    static final String ACTIVE_BLACKOUTS = "active";
    static final String OLD_BLACKOUTS = "history";
    static final String ALL_BLACKOUTS = "all";
    static final String FUTURE_BLACKOUTS = "future";

    /**
     * Target type names as lower-case strings.
     */
    static final String TARGET_TYPE_COMPOSITE = "composite";
    static final String TARGET_TYPE_GROUP = "group";
    static final String TARGET_TYPE_HOST = "host";
    static final String TARGET_TYPE_GENERIC_REDUNDANCY_GROUP = "generic_redundancy_group";
    static final String TARGET_TYPE_GENERIC_SYSTEM = "generic_system";
    static final String GROUP_NAME = "groupName";

    static final String VIEW_BY_BLACKOUT_NAME = "blackout_name";
    static final String VIEW_BY_TARGETS_BLACKOUT = "targets_blackout";

    static final String FROM = "from";
    static final String SIDE_NAV = "sideNav";
    static final String HOME_PAGE = "homePage";

    /**
     * Fixed period lengths in minutes: a week is 7 × 24 × 60 = 10080, a month is counted as 30
     * days (30 × 1440 = 43200) and a year as 365 days (365 × 1440 = 525600), so leap days and
     * differing month lengths are ignored.
     */
    static final int WEEK_IN_MIN = 10080;
    static final int MONTH_IN_MIN = 43200;
    static final int YEAR_IN_MIN = 525600;

}
