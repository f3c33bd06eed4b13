/*
 * Holds the string, number, array and colour constants that the service elements share: request,
 * session and attribute keys, report and element names, page paths, stored procedure call strings,
 * date patterns, style class names, image names, colours and paging settings. Nothing here has
 * methods; every value except the paging indices is a literal or an alias of another constant. The
 * paging indices come from a private counter that the class initializer increments in declaration
 * order. Several values appear under more than one name, so changing one of them does not change
 * the other.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.constants;

import java.awt.Color;

/**
 * This class contains the constants used by the Service elements
 * 
 */
public class ServiceConstants
{
    // Parameter keys of all the parameters required to view Service Element.
    public static final String SVC_HEADER_PARAM                 = "oracle.sysman.eml.ip.render.elem.emr.services.elemName";
    /**
     * Short element names. Unlike SVC_HEADER_PARAM, which holds a full package-qualified key,
     * these carry no prefix.
     */
    public static final String SVC_STATUS_SUMMARY               = "dashboard_service_status";
    public static final String SVC_DASHBOARD                    = "service_dashboard";
    public static final String SVC_LEVEL_SUMMARY                = "servicelevel_table";
    public static final String SVC_LEVEL_VIOLATIONS             = "Violations_table";
    public static final String SVC_LEVEL_DETAILS                    = "ServiceLevel_Details_Elem";
    public static final String REPORT_OWNER                     = "SYSMAN";
    public static final String REPORT_SERVICE_CHARTS            = "Service_Charts";
    /**
     * Has the same text as LINKED_REPORT_NAME and RPT_SL_DETAILS. Editing one of the three does
     * not change the others, so a report lookup could then miss.
     */
    public static final String REPORT_SERVICELEVEL_DETAILS      = "ServiceLevel_Details";
    public static final String REPORT_SERVICE_DETAILS           = "Service_Details";
    
    //Timeout duration
    public static final double TIMEOUT_DURATION             = 300;

    //Session parameter keys
    public static final String SL_DURATION_LIST = "slDurationList";
    public static final String SL_NUM_DURATION_LIST = "slNumDurationList";
    /**
     * Has the same text as GUID_LIST, so both names point to the same entry in any map or session
     * they are used with.
     */
    public static final String DASHBOARD_GUID_LIST = "dashboardGUIDList";
    public static final String DASHBOARD_COMBO_LIST = "dashboardComboList";
    public static final String DELIMITED_TIMERANGES = "delimitedTimeRanges";
    public static final String DELIMITED_SVC_GUID = "delimitedServiceGUID";
    public static final String DELIMITED_SVC_COMBO = "delimitedServiceCombo";
    /**
     * A different key from DISPLAY_TIMEZONE ("dispTZ"). A value stored under one cannot be read
     * back through the other.
     */
    public static final String SELECTED_TIMEZONE = "rptTZ";

    
    // Request Parameter Keys
    public static final String GUID_INDEX = "guidIndex";
    public static final String COMBO_INDEX = "comboIndex";
    public static final String DURATION_INDEX = "durationIndex";
    public static final String SERVICE_NAME = "serviceName";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String CANCEL = "cancel";
    public static final String OK = "ok";
    public static final String EVENT = "event";
    public static final String SORT_BY = "sortBy";
    public static final String SORT_ORDER = "sortOrder";
    /**
     * These are lowercase tokens, and String.equals is case-sensitive, so "ASC" would not match
     * SORT_ASC.
     */
    public static final String SORT_ASC = "asc";
    public static final String SORT_DESC = "desc";

    //Sort images
    public static final String SORT_UP_IMAGE = "sortUp.jpg";
    public static final String SORT_DOWN_IMAGE = "sortDown.jpg";
    public static final String SORT_UP_DBOARD_IMAGE = "sortUp_dBoard.jpg";
    public static final String SORT_DOWN_DBOARD_IMAGE = "sortDown_dBoard.jpg";
    public static final String SORT_UP_DBOARD_SMALL_IMAGE = "sortUp_dBoard_small.jpg";
    public static final String SORT_DOWN_DBOARD_SMALL_IMAGE = "sortDown_dBoard_small.jpg";
    
    // Delimiters
    public static final String DELIMITER = ";";
    public static final String COMMA_DELIMITER = ",";
    public static final String COLON_DELIMITER = ":";
    
    //Key of the style configuration attribute.
    public static final String STYLE_CONFIGURATION = "styleConfiguration";
    
    // Request Keys.Critical: Names should match with types in SQL
    public static final String GUID_ARRAY = "TARGET_GUID_ARRAY";
    public static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";    
    public static final String PIE_TIME_RECORD_ARRAY = "PIE_TIME_RECORD_ARRAY";
    
    // Common SQLs
    public static final String GET_SVC_SLA = "{call em_dashboard_service.get_services_sla_value(?,?,?,?,?,?,?,?)}";
    public static final String GET_SVC_TGT_LIST = "{call em_dashboard_service.get_services_list(?)}";
    public static final String GET_SVC_FRM_GUID = "{call em_dashboard_service.get_servicenames_from_guids(?,?)}";
        /**
         * Both strings call the same procedure name, one with six placeholders and one with seven.
         * The bindings a caller supplies must match the count of the string it prepares.
         */
        public static final String GET_SL_HISTORY = "{call em_dashboard_service.get_sl_history(?,?,?,?,?,?)}"; 
    public static final String GET_NLS_SL_HISTORY = "{call em_dashboard_service.get_sl_history(?,?,?,?,?,?,?)}";
    
    //Various time selections
    public static final String LAST_SEL = "0";
    public static final String PREV_SEL = "1";
    public static final String CAL_SEL = "2";    
    public static final String CUSTOM_SEL = "3";
    
    //Date formats
    public static final String DATE_FORMAT = "dd-MMM-yyyy";
    public static final String INTERNAL_DATE_FORMAT = "dd-MM-yyyy";
    
    //Targets and violations specific strings
    public static final String LAST_TIME_RANGES[] = {"Last 24 Hours","Last 7 Days","Last 31 Days"};
    /**
     * Values are in days, matching the labels: 24 hours is 1 day. VAL_CHOICE_24, VAL_CHOICE_7 and
     * VAL_CHOICE_31 hold the same numbers as strings.
     */
    public static final double LAST_DURATION[] = {1,7,31};
    /**
     * PREV_DURATION_UNIT is the plural form of this array at the same four indexes.
     */
    public static final String DURATION_UNIT[] = {"Day", "Week", "Month", "Year"};
    public static final String PREV_DURATION_UNIT[] = {"Days", "Weeks","Months", "Years"};
    /**
     * Has no "Day" entry, so its indexes are shifted by one against DURATION_UNIT: "Month" is
     * index 2 there but index 1 here.
     */
    public static final String THIS_DURATION_UNIT[] = {"Week", "Month", "Year"};

    /**
     * The same file names as STATUS_DOWN13_IMAGE, STATUS_UP13_IMAGE and STATUS_UNKNOWN13_IMAGE
     * further down.
     */
    public static final String AVAIL_STATUS_DOWN_IMAGE  = "down13.gif";
    public static final String AVAIL_STATUS_UP_IMAGE    = "up13.gif";
    public static final String AVAIL_STATUS_UNKNOWN_IMAGE   = "unknown13.gif";    
    
    public static final String EXPAND_IMAGE             = "dBoard_minus.jpg";
    public static final String COLLAPSE_IMAGE           = "dBoard_plus.jpg";
    /**
     * Names the same image file as the logo constant on the next line.
     */
    public static final String SERVICE_DASHBOARD_LOGO   = "bannerOemLight.gif";
        public static final String ORACLE_LOGO                = "bannerOemLight.gif";
        
        public static final int MAX_PRE_NO_YEARS = 99;
    
    public static final String LINKED_REPORT_NAME = "ServiceLevel_Details";
    public static final String REPORT_NAME        = "ServiceLevel";
    public static final String SL_TABLE_BEAN      = "SLTableBean";
    
    public static final String OLD_TIMERANGES     = "oldTimeRanges";
    /**
     * Three entries separated by DELIMITER, each split into two parts by COLON_DELIMITER. The
     * leading "0" matches LAST_SEL, and the second parts 0, 1 and 2 match the three positions of
     * LAST_TIME_RANGES and LAST_DURATION.
     */
    public static final String DEFAULT_TIMERANGES = "0:0;0:1;0:2"; //24 hours,7days, month
        public static final String TIMERANGES         = "timeRanges";
    
        public static final String SHOW_NAMES         = "showNamesChecked";
        public static final String DELIMITED_SVC_LIST = "delimitedServiceList";
        
        public static final String OLD_SVC_GUID = "oldServiceGUID";
        public static final String OLD_SVC_COMBO = "oldServiceCombo";
        
        public static final String OLD_SVC_COL = "oldColValues";
        public static final String DELIMITED_SVC_COL = "delimitedColValues";
        
        /**
         * Equal to VAL_TRUE and VAL_FALSE. String.valueOf(true) gives the same lowercase text, so
         * a boolean turned into a string compares equal to TRUE.
         */
        public static final String TRUE = "true";
        public static final String FALSE = "false";
    
        public static final String SVC_GUID      = "serviceGUID";
        public static final String SVC_COMBO     = "serviceCombo";
        public static final String TIMEPERIOD    = "timePeriod";
        public static final String NON           = "Non";
        public static final String DO_LOAD       = "doLoad";
        public static final String OLD_SHOW_NAMES = "oldshowNamesChecked";
        
        // JSP page paths
        public static final String SL_RENDER_TIMERANGE_PAGE     = "/ip/render/elem/emr/services/render/slTableRender.jsp";
        public static final String SL_EDIT_TIMERANGE_PAGE       = "/ip/render/elem/emr/services/param/slTableParam.jsp";
        public static final String SL_EDIT_SVC_TGT_PAGE         = "/ip/render/elem/emr/services/param/svcTgtParam.jsp";
        public static final String SL_EDIT_SVC_COL_PAGE         = "/ip/render/elem/emr/services/param/svcColParam.jsp";
        public static final String SL_EDIT_SHOW_NAME_PAGE       = "/ip/render/elem/emr/services/param/showSvcNamesParam.jsp";
        public static final String SL_DETAILS_RENDER_PAGE       = "/ip/render/elem/emr/services/render/slDetailsRender.jsp";
        /**
         * These two pages sit under "/target/svclvl" instead of the "/ip/render/elem/emr/services"
         * tree that the other pages use.
         */
        public static final String SL_DETAILS_BLAF_RENDER_PAGE  = "/target/svclvl/slDetailsRenderConsole.jsp";
        public static final String SL_DETAILS_BLAF_PAGE         = "/target/svclvl/slDetailsConsole.jsp";
        public static final String SL_VIOLATIONS_RENDER_PAGE    = "/ip/render/elem/emr/services/render/slViolationsRender.jsp";
        public static final String SL_VIOLATIONS_PARAM_PAGE     = "/ip/render/elem/emr/services/param/slViolationsParam.jsp";
    
    public static final String EDIT_SL_RULE_LINK = "/em/console/ip/sl?GUID= ";
    
    // Session Attributes
    public static final String ATTR_DURATION = "duration";
    public static final String ATTR_PIE_CHART = "pieData1";
    public static final String ATTR_CIGAR_BAR = "cigar";
    public static final String ATTR_TABLE = "tableData";
    public static final String ATTR_CHART_HEIGHT = "chartHeight";
    public static final String ATTR_CHART_WIDTH = "chartWidth";
    
    // Default Sizes for the graphs
    public static final int SIZE_CIGAR_HEIGHT = 3;
    public static final int SIZE__BUSINESS_HRS_CIGAR_HEIGHT = 15;
    public static final int SIZE_CIGAR_WIDTH = 250;
    /**
     * Unlike the cigar sizes, these are strings. Code that needs numbers must parse them, for
     * example Integer.parseInt("535") gives 535.
     */
    public static final String SIZE_PIE_HEIGHT = "150";
    public static final String SIZE_PIE_WIDTH = "535";
    
    // Date Format for rendering the last refresh time
    public static final String REFRESH_DATE_FORMAT  = "EEE MMM dd, yyyy hh:mm:ss a z";
    public static final String SL_DETAILS_BEAN = "slDetailsBean";
    public static final String SL_DETAILS_TITLE = "Service Level Violations";
    
    //SL Details Render constants
    public static final String REPORT_ID_ELEM_ID = "reportIdElemId";
    
        //Styles
    public static final String STYLE_GREEN_FONT_BOLD                     = "OraGreenInlineTextBold";
    public static final String STYLE_RED_FONT_BOLD                       = "OraRedInlineTextBold";
    public static final String STYLE_ORA_NON_COMPACT_TABLECOLUMN_HEADER = "OraNonCompactTableColumnHeader";
    public static final String STYLE_ORA_COMPACT_TABLECOLUMN_HEADER     = "OraCompactTableColumnHeader";
    public static final String STYLE_ORA_COMPACT_TABLE_CELLSTYLE         = "OraCompactTableCellStyle";
    public static final String STYLE_ORA_COMPACT_TABLE_CELLSTYLE_FIXED  = "OraCompactTableCellStyleFixed";
    public static final String STYLE_ORA_COMPACT_TABLECOLUMN_SUBHEADER  = "OraCompactTableColumnSubHeader";
    public static final String STYLE_ORA_COMPACT_SORTABLECOLUMN_SUBHEADER_LINK   = "OraCompactSortableColumnSubHeaderLink";
    public static final String STYLE_ORA_COMPACT_CELL_RIGHT_BORDER     = "OraCompactCellRightBorder";
    public static final String STYLE_ORA_COMPACT_CELL_BOTTOM_BORDER     = "OraCompactCellBottomBorder";
    public static final String STYLE_ORA_COMPACT_CELL_BOTTOMRIGHT_BORDER     = "OraCompactCellBottomRightBorder";
    public static final String STYLE_ORA_COMPACT_CELL_BOTTOM_BORDER_FIXED     = "OraCompactCellBottomBorderFixed";
    public static final String STYLE_NON_COMPACT_TABLE_TEXTSTYLE = "OraNonCompactTableTextStyle";
    public static final String STYLE_ORA_TIP_TEXT = "OraTipText";
    public static final String STYLE_ORA_ERROR_NAME_TEXT = "OraErrorNameText";
    
    public static final String STYLE_ORA_NON_COMPACT_TABLECOLUMN_HEADER_LINK = "OraNonCompactTableColumnHeaderLink";
    public static final String STYLE_ORA_NON_COMPACT_TABLE_CELLSTYLE = "OraNonCompactTableCellStyle";
    public static final String STYLE_ORA_NON_COMPACT_TABLECOLUMN_SUBHEADER = "OraNonCompactTableColumnSubHeader";
    public static final String STYLE_SL_GREEN_LINK = "OraGreenSLTableLink";
    public static final String STYLE_SL_RED_LINK = "OraRedSLTableLink";    
    public static final String STYLE_NON_COMPACT_TABLE_LINK = "OraNonCompactTableLink";
    public static final String STYLE_NON_COMPACT_TABLE_DATA = "OraNonCompactTableData";    
    public static final String STYLE_NON_COMPACT_SORTABLE_COLUMN_SUBHEADER_LINK = "OraNonCompactSortableColumnSubHeaderLink";
    public static final String STYLE_ORA_FILTER_TEXT = "OraFilterText";
    public static final String STYLE_ORA_PAGE_REFRESH_TEXT = "OraPageRefreshText";
    public static final String STYLE_ORA_PAGE_REFRESH = "OraPageRefresh";
    public static final String STYLE_ORA_REFRESH_BACKGROUND = "OraBackground";
    public static final String STYLE_ORA_REFRESH_BACKGROUND_TEXT = "OraBackgroundText";
        public static final String STYLE_ORA_TOP_NONSELECTED_HEADER = "OraTopNonSelectedHeader";
    public static final String STYLE_ORA_TOP_SELECTED_HEADER = "OraTopSelectedHeader";
    public static final String STYLE_ORA_BOTTOM_NONSELECTED_HEADER = "OraBottomNonSelectedHeader";
    public static final String STYLE_ORA_BOTTOM_SELECTED_HEADER = "OraBottomSelectedHeader";
    public static final String STYLE_ORA_DASHBOARD_LINE = "OraDashboardLine";
    public static final String STYLE_ORA_NON_COMPACT_TABLE_COLUMN_MAIN_HEADER="OraNonCompactTableColumnMainHeader";
    public static final String STYLE_ORA_NON_COMPACT_TABLE_COLUMN_HEADER_THIN="OraNonCompactTableColumnHeaderThin";
    public static final String STYLE_ORA_COMPACT_TABLE_NORMAL_SUBHEADER="OraCompactTableNormalSubHeader"; 
    public static final String STYLE_ORA_NON_COMPACT_TABLE_SERVICE_LINK="OraNonCompactTableServiceLink";
        
    //Pie Chart Dots
    public static final String RED_DOT_IMAGE    = "redDot.jpg";
    public static final String BLACK_DOT_IMAGE  = "blackDot.jpg";
    public static final String WHITE_DOT_IMAGE  = "whiteDot.jpg";
    public static final String PINK_DOT_IMAGE   = "pinkDot.jpg";
    public static final String PURPLE_DOT_IMAGE = "purpleDot.jpg";
    public static final String BLUE_DOT_IMAGE   = "blueDot.jpg";
    
    // Colors
    public static final String RED      = "#FC6666";
    public static final String ORANGE   = "#FF9999";
    public static final String GREEN    = "#CCFFCC";
    public static final String BLUE     = "#99CCFF";
    public static final String GREY     = "#CCCCCC";
    /**
     * CREAM and WHITE hold the same value, so both render identically.
     */
    public static final String CREAM    = "#FFFFFF";
    public static final String WHITE    = "#FFFFFF";
    public static final String BLACK    = "#000000";
    
    //Service Status parameters
    public static final String  SERVICE_STATUS_BEAN     =   "ServiceStatusBean";
    public static final String  PARAM_NOT_IN_EIP="notInEIP";

    /**
     * The same keys as GUID_INDEX and DURATION_INDEX, so request values read through either name
     * match.
     */
    public static final String  PARAM_GUID_INDEX        =   "guidIndex";
    public static final String  PARAM_DURATION_INDEX    =   "durationIndex";
    public static final String VAL_TRUE                 =   "true";
    public static final String VAL_FALSE                =   "false";
    public static final String VAL_SERVICE              =   "service";
    public static final String VAL_STATUS               =   "status";
    /**
     * Has the same text as REPORT_SERVICE_CHARTS.
     */
    public static final String RPT_SERVICE_CHARTS       =   "Service_Charts";
        public static final String RPT_SL_DETAILS         =   "ServiceLevel_Details";
        
    public static final String SVC_LIST = "dashboardServiceList";
    /**
     * The same key as DASHBOARD_GUID_LIST.
     */
    public static final String GUID_LIST = "dashboardGUIDList";
    public static final String SYS_INFO = "sysDashboardGUIDList";
    public static final String TIMEZONE_LIST = "dashboardTimezoneList";
    public static final String CHARTS_SVC_LIST ="dashboardChartsServiceList";
    
    /**
     * The pie sizes come in three pairs, all strings: SIZE_PIE_WIDTH by SIZE_PIE_HEIGHT is 535 by
     * 150, this pair is 55 by 65, and VAL_PIEWIDTH by VAL_PIEHEIGHT is 225 by 110.
     */
    public static final String PIE_WIDTH = "55";
    public static final String PIE_HEIGHT = "65";
    public static final String PIE_TITLE = "Pie Chart";
    /**
     * A java.awt.Color object, not a hex string like the other colours, so it cannot be used where
     * a string is expected. Its hex form would be "#F7F7F7".
     */
    public static final Color PIE_BACKGROUND = new Color (247 ,247 ,247);
    /**
     * "#B8E0B8" is red 184, green 224, blue 184, and "#FC5454" is red 252, green 84, blue 84.
     */
    public static final String UP_COLOR         =   "#B8E0B8";
    public static final String DOWN_COLOR       =   "#FC5454";
    
    public static final String[] SOURCE_INDEX = 
        {
            "0",
            "1"
        };
    
    public static final String SERVICE_STATUS_PARAM_JSP_PATH                =   "/ip/render/elem/emr/services/param/serviceStatusParam.jsp";
    public static final String SERVICE_STATUS_RENDER_JSP_PATH               =   "/ip/render/elem/emr/services/render/serviceStatusRender.jsp";
    /**
     * A javascript URL that builds a function with the Function constructor, whose body calls
     * openWindow(a, b, c, d), and then invokes it at once with top, the legend page path, the
     * window name "legendWindow", and an options object of width 650 and height 450.
     * Function-constructor bodies resolve names in global scope, so openWindow must be defined
     * globally in the page that runs the link.
     */
    public static final String LEGEND_LINK = "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '/em/ip/render/elem/emr/services/render/legend.jsp','legendWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0})";
    
    public static final String DASHBOARD_BOTTOM_LINK        = "dashboardBottomLink";       
    
    public static final String DOWN_LABEL       =   "down";
    public static final String UP_LABEL         =   "up";
    /**
     * Has the same text as PIE_SLICE_UNKNOWN_LABEL, while the up and down slice labels differ from
     * UP_LABEL and DOWN_LABEL.
     */
    public static final String UNKNOWN_LABEL    = "unknown";    
    public static final String DASHBOARD_HEADER = "dashboardHeader";
    
    /**
     * Each status icon comes in 13, 32 and 40 sizes. The 13 versions share file names with the
     * AVAIL_STATUS images.
     */
    public static final String STATUS_UP32_IMAGE                = "up32.gif";
    public static final String STATUS_DOWN32_IMAGE              = "down32.gif";
    public static final String STATUS_UNKNOWN32_IMAGE           = "unknown32.gif";
    public static final String STATUS_UP13_IMAGE                = "up13.gif";
    public static final String STATUS_DOWN13_IMAGE              = "down13.gif";
    public static final String STATUS_UNKNOWN13_IMAGE           = "unknown13.gif";

    public static final String STATUS_UP40_IMAGE                = "up40.gif";
    public static final String STATUS_DOWN40_IMAGE              = "down40.gif";
    public static final String STATUS_UNKNOWN40_IMAGE           = "unknown40.gif";    
    
    public static final String PIE_SLICE_UP_LABEL       = "upSlice";
    public static final String PIE_SLICE_DOWN_LABEL     = "downSlice";
    public static final String PIE_SLICE_UNKNOWN_LABEL  = "unknown";
    
    public static final String TYPE_LIST = "dashboardTypeList";
    
    public static final String VAL_PIEWIDTH                     = "225"; 
    
    public static final String VAL_PIEHEIGHT                    = "110";
    public static final String VAL_USAGE                        = "Usage";
    public static final String VAL_PERFORMANCE                  = "Performance";
    
    public static final String VAL_RESPONSE                     = "Response";
    public static final String VAL_BUSINESS                     = "Business";
    /**
     * The same day counts as LAST_DURATION, written as strings "1", "7" and "31".
     */
    public static final String VAL_CHOICE_24 = "1";
    public static final String VAL_CHOICE_7  = "7";
    public static final String VAL_CHOICE_31 = "31";
    public static final String SC_PATH_ERROR_PIE = " ";
    public static final String SC_PATH_ERROR_CIGAR = " ";
    public static final String SC_PATH_ERROR_TIMESERIES = " ";
    public static final String VAL_SERIES                            = "Series";
    
    
    /**
     * Has the same text as VAL_STARTDATE, and PARAM_ENDDATE has the same text as VAL_ENDDATE.
     */
    public static final String PARAM_STARTDATE                 = "startdate";
    public static final String PARAM_ENDDATE                   = "enddate";
    public static final String PARAM_SHOWTAB                   = "showTab";
    public static final String PARAM_CHOICEVALUE               = "choiceValue";
    public static final String PARAM_DASHREP                  = "dashRep";
    public static final String PARAM_DASHREPID                  = "dashRepId";
    
    
    public static final String VAL_RIGHT                        = "right";    
    public static final String VAL_LEFT                         = "left";    
    public static final String VAL_CENTER                       = "center";
    public static final String VAL_STARTDATE                    = "startdate";    
    public static final String VAL_ENDDATE                      = "enddate";     
    public static final String VAL_DESC                         = "description";
    public static final String VAL_DURATION                     = "duration";        
    public static final String VAL_RCA			        		= "RCA";
    /**
     * Padded with spaces, so joining "A" and "B" with it gives "A > B".
     */
    public static final String VAL_BREADCRUMB                   = " > ";
    public static final String DISPLAY_TIMEZONE                 = "dispTZ";
    
    //----Paging related constants.-----------//
    public static final String DEFAULT_PAGING_LISTBOX_NAME    = "pagingList";
        //paging components name.
        public static final String PAGING_LISTBOX_NAME            = DEFAULT_PAGING_LISTBOX_NAME;  
        public static final String PAGING_PREV_NAME                = "prev";
        public static final String PAGING_NEXT_NAME                = "next";
        public static final String PAGING_PREV_TEXT                = "Previous";
        public static final String PAGING_NEXT_TEXT                = "Next";
        /**
         * The scripts below write to a field called NavDir and use the literal values 'next' and
         * 'prev'. They do not reference these constants, so renaming any of them requires editing
         * the script strings too.
         */
        public static final String PAGING_NAV_DIRECTION_NAME    = "NavDir";
        public static final String PAGING_RESETLIST_NAME        = "resetList";

        
        //paging components style. 
        public static final String PAGING_LISTBOX_STYLE         = ServiceConstants.STYLE_ORA_FILTER_TEXT;
        public static final String PAGING_DISABLE_STYLE         = "OraPaginationDisabled";
        public static final String PAGING_ENABLE_STYLE         = "OraPaginationEnabled";

        
        // paging gap between images.
        public static int PAGING_IMG_SPACE                        = 5;
        //-----Scripts---------//
        public static final String SCRIPT_TO_LISTBOX = " javascript:document.forms[0].submit(); ";
        /**
         * Sets NavDir on the first form of the page to 'next' and then submits it. The
         * previous-link script does the same with 'prev', so the form must contain a NavDir field
         * or the assignment fails before the submit runs.
         */
        public static final String SCRIPT_TO_NEXT_LINK = " javascript:document.forms[0].NavDir.value='next';document.forms[0].submit(); ";
        public static final String SCRIPT_TO_PREV_LINK = " javascript:document.forms[0].NavDir.value='prev';document.forms[0].submit(); ";
        /**
         * Sets resetList to 'true' only if the first form has that field. Either way the form is
         * then submitted, so a page without the field still submits.
         */
        public static final String JS_SUBMIT_WITH_PAGINGLIST = "javascript: if(document.forms[0].resetList) document.forms[0].resetList.value='true'; document.forms[0].submit();";
        
        //-----Images--------//                                                                             
        public static final String PAGING_PREV_ENABLED_IMG              = "/images/ctnavp.gif";
        public static final String PAGING_PREV_DISABLED_IMG             = "/images/ctnavpd.gif";
        public static final String PAGING_NEXT_ENABLED_IMG              = "/images/ctnavn.gif";
        public static final String PAGING_NEXT_DISABLED_IMG             = "/images/ctnavnd.gif";
        
        
        //------default. constants--//
        public static final int DEFAULT_NO_ROWS_PER_PAGE        = 10;
        
    /**
     * A counter that the class initializer reads and increments once per index constant below, in
     * declaration order. It ends at 7.
     */
    private static int PAGING_COMPONENTS = 0;
    
    /**
     * Each line takes the current counter value and then increments it, which gives PREV_LINK 0,
     * LISTBOX 1, NEXT_LINK 2, HIDDEN_COLLECTION 3, START_INDEX 4, PREV_IMG_INDEX 5 and
     * NEXT_IMG_INDEX 6. Reordering or inserting lines renumbers everything after the change.
     */
    public static final int PAGING_PREV_LINK = PAGING_COMPONENTS++;
    public static final int PAGING_LISTBOX = PAGING_COMPONENTS++;
    public static final int PAGING_NEXT_LINK = PAGING_COMPONENTS++;
    public static final int PAGING_HIDDEN_COLLECTION = PAGING_COMPONENTS++;
    public static final int PAGING_START_INDEX = PAGING_COMPONENTS++;
    public static final int PAGING_PREV_IMG_INDEX = PAGING_COMPONENTS++;
    public static final int PAGING_NEXT_IMG_INDEX = PAGING_COMPONENTS++;
    /**
     * Read after all seven increments, so it equals 7. An array of this length has exactly one
     * slot for each index above.
     */
    public static final int PAGING_COMPONENTS_COUNT = PAGING_COMPONENTS;
    public static final String VAL_TOP                          = "top";       
    public static final String VAL_BOTTOM                       = "bottom";        
    public static final String VAL_MIDDLE                       = "middle";
    public static final String DASHBOARD_TOP_LINK       = "dashboardTopLink";
    
    //Help ids
    public static final String HELPID_SVC_DASH          = "info_pub_gc_cs_svc_dash";
    public static final String HELPID_SVC_STATUS_SUMMARY = "info_pub_gc_cs_svc_status_summary";
    public static final String HELPID_SVC_CHARTS        = "info_pub_gc_cs_svc_elem_charts";
    public static final String HELPID_SVC_DETAILS       = "info_pub_gc_cs_svc_elem_details";
    public static final String HELPID_SVC_GENERIC       = "info_pub_gc_cs_service_elements";
        public static final String HELPID_SVC_SL_DETAILS     = "info_pub_gc_cs_svc_details";
    public static final String HELPID_SVC_SL_SUMMARY     = "info_pub_gc_cs_svc_summary";
    public static final String HELPID_SVC_SL_VIOLATION   = "info_pub_gc_cs_svc_violation";
       
       public static final String DASH_AUTO_RELOAD_IMG   = "/images/warningind_status.gif";
       
        public static int GUIDS_INDEX =0;
        public static int PRIVS_INDEX =1;
      
    public static final String ONLINE_URL_FOR_MAILED_REPORTS = "onlineURLForMailedReports";
    public static final String DASHBOARD_JS_FILE_PATH = "dashboardJSFilePath";
    /**
     * A script path that starts with "/jsLibs/", held apart from DASHBOARD_JS_FILE_PATH, which is
     * a key name and not a path.
     */
    public static final String SVC_STATUS_JS = "/jsLibs/serviceStatusRender.js";
    public static final String VAL_COMPONENTS                   = "components";
    public static final String VAL_SERVICE_LEVEL                = "servicelevel";
    public static final String VAL_FORM_REFRESH                    = "formRefresh";
    public static final String USER_SELECTED_USAGE_METRICS         = "userSelectedUsageMetrics";
    public static final String USER_SELECTED_PERFORMANCE_METRICS   = "userSelectedPerformanceMetrics";
    public static final String METRICS_SELECTION_JSP_URL           = "metricsSelectionJspUrl"; 
    /**
     * Differs from VAL_FORM_REFRESH ("formRefresh") only by the underscore and case, so the two
     * are separate keys.
     */
    public static final String FORM_REFRESH                        = "form_Refresh";
    public static final String METRIC_SELECTION_DATA_OBJECT        = "MetricSelectionDataObject";
    public static final String PAGE_PATH_SVC_METRIC_SELECTION      = "/ip/render/elem/emr/services/param/svcMetricSelection.jsp";
    /**
     * Display texts containing spaces. Matching against them with equals needs the exact text,
     * including case and spacing.
     */
    public static final String DEFAULT_PERFORMANCE_METRICS         = "Default Performance Metrics";
    public static final String DEFAULT_USAGE_AND_BUSINESS_INDICATORS = "Default Usage and Business Indicators";
}
