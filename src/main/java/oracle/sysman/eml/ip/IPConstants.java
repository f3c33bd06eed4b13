/*
 * Holds the string and integer constants shared across the reporting application: request
 * parameter names, keys for maps describing report elements and categories, repository table
 * names, element parameter keys, bind-variable tokens, JSP paths, status codes and completion
 * event names. Every field is a compile-time constant of an interface, so implementing classes can
 * use the names unqualified, and the values are copied into each class that uses them; changing a
 * value needs those classes recompiled. Several keys are built by concatenating earlier constants,
 * so their full text follows the base key they extend.
 */
package oracle.sysman.eml.ip;

public interface IPConstants
{
	/**
	 * Subsystem name for report messages; the three keys that follow name separate info, warning
	 * and error tables.
	 */
	public static final String MESSAGE_SUBSYSTEM  = "REPORTS";
	public static final String INFO_TABLE_KEY     = "info";
	public static final String WARNING_TABLE_KEY  = "warnings";
	public static final String ERROR_TABLE_KEY    = "errors";
	/**
	 * Although the value reads like a fully qualified class name, here it is only a string key;
	 * nothing in this interface ties it to a class.
	 */
	public static final String ELEM_RENDER_CONTEXT= "oracle.sysman.eml.ip.render.elem.ElemRenderContext";
	
	public static final String IP_LINK_FACTORY_NAME          = "ipreports";
	public static final String EVENT                         = "event";

	// The following values are used throughout the reporting application to tag
	// request parameters, etc.
	public static  final String REPORT_ACTION_PARAM            = "action";
	/**
	 * These values, not the constant names, are the request parameter names themselves; code that
	 * writes a literal such as "reportID" instead of the constant stops matching if the value
	 * changes.
	 */
	public static  final String REPORT_GUID_PARAM              = "reportID";
	public static  final String REPORT_KEY_PARAM               = "reportKEY";
	public static  final String REPORT_VERSION_GUID_PARAM      = "versionID";
	public static  final String REPORT_OWNER_PARAM             = "owner";
	public static  final String REPORT_TITLE_PARAM             = "title";
	public static  final String REPORT_TARGET_GUID_PARAM       = "targetGuid";
	public static  final String REPORT_MEMBERS_OF_PARAM        = "membersOf";
	/**
	 * The generate, restore, save, genAndSave, preview and createLike values are all different
	 * strings, so an equality check against one of them selects exactly one case.
	 */
	public static  final String REPORT_ACTION_GEN_PARAM        = "generate";
	public static  final String REPORT_ACTION_RESTORE_PARAM    = "restore";
	public static  final String REPORT_ACTION_SAVE_PARAM       = "save";
	public static  final String REPORT_ACTION_SAVE_AND_GEN_PARAM = "genAndSave";
	public static  final String REPORT_ACTION_PREVIEW_PARAM    = "preview";
	public static  final String REPORT_ACTION_CREATE_LIKE      = "createLike";
	public static  final String REPORT_PRINTABLE_PAGE          = "printablePage"; 
	public static  final String REPORT_APPLICATION_MODE_PARAM  = "applicationMode";
	public static  final String REPORT_CATEGORY_PARAM          = "category";
	public static  final String REPORT_SUBCATEGORY_PARAM       = "subcategory";
	public static  final String REPORT_DESCRIPTION_PARAM       = "description";
	
	// The following constants define the HashMap keys for the ReportElementDefBean
	public static final String ELEMENT_ID                   = "elementID";
	/**
	 * Keys for the element-definition map are case-sensitive strings, so "elementID" and
	 * "elementId" would be different entries.
	 */
	public static final String ELEMENT_NAME                 = "elementName";
	public static final String ELEMENT_TYPE                 = "elementType";
	public static final String ELEMENT_DESC                 = "elementDescription";
	public static final String ELEMENT_DISPLAY_NAME	        = "elementDisplayName";
	public static final String ELEMENT_DISPLAY_TYPE         = "elementDisplayType";
	public static final String ELEMENT_DISPLAY_DESC         = "elementDisplayDescription";
        public static final String ELEMENT_IMAGE		= "elementImage";
	public static final String ELEMENT_COUNT                = "elementCount";
	public static final String ELEMENT_TARGETS              = "elementTargets";
	public static final String ELEMENT_ORDER		= "elementOrder";
	public static final String ELEMENT_ROW			= "elementRow";
	public static final String ELEMENT_HEADER		= "elementHeader";
	public static final String ELEMENT_HEADER_NLSID		= "elementHeaderNlsid";
	public static final String ELEMENT_PARAMETERS           = "elementParameters";
	public static final String ELEMENT_CONTROLLER_CLASS_NAME= "elementControllerClassName";
	public static final String ELEMENT_PARAM_CONTROLLER_CLASS_NAMES = "elementParamControllerClassNames";
        public static final String ELEMENT_REPORT_ID            = "elementReportID";
        public static final String ELEMENT_SELECTED             = "selected";
        public static final String ELEMENT_TARGET_NAMES         = "elementTargetNames";
        
        // The following constants are used for the static category arrays	
	public static final String CATEGORY_NAMES	= "categoryNames";
	/**
	 * Names, values and aliases for categories and subcategories are kept under separate keys, so
	 * each of the six arrays is looked up by its own key.
	 */
	public static final String CATEGORY_VALUES	= "categoryValues";
	public static final String CATEGORY_ALIASES	= "categoryAliases";	
	public static final String SUBCATEGORY_NAMES	= "subcategoryNames";
	public static final String SUBCATEGORY_VALUES	= "subcategoryValues";
	public static final String SUBCATEGORY_ALIASES	= "subcategoryAliases";	
	public static final String TEXT_KEY		= "text";
	public static final String VALUE_KEY		= "value";
	public static final String DESTINATION_KEY	= "destination";
	
	
        // UTC Timezone string
	public static final String UTC_TIMEZONE		= "UTC";
	
	// Default table names in the repository's database schema
    public static final String REPORT_DEF_TABLE                 = "MGMT_IP_REPORT_DEF";
    /**
     * Not every constant in this group ends in _TABLE: REPORT_ELEM_DEFAULT_PARAMS,
     * REPORT_DEF_JIT_TYPES and REPORT_ELEM_PARAM_CLASSES also hold table names.
     */
    public static final String REPORT_DEF_ELEMENTS_TABLE        = "MGMT_IP_REPORT_DEF_ELEMENTS";
    public static final String REPORT_ELEM_TYPE_DEF_TABLE       = "MGMT_IP_REPORT_ELEM_DEF";
    public static final String REPORT_ELEM_PARAMS_TABLE         = "MGMT_IP_REPORT_ELEM_PARAMS";
    public static final String REPORT_ELEM_TARGETS_TABLE        = "MGMT_IP_REPORT_ELEM_TARGETS";
    public static final String REPORT_STORED_REPORT_TABLE       = "MGMT_IP_STORED_REPORT";
    public static final String REPORT_ELEM_PURGE_POLICY_TABLE   = "MGMT_IP_PURGE_POLICY";
    public static final String REPORT_EMAIL_TABLE               = "MGMT_IP_EMAIL_REPORT";
    public static final String REPORT_ELEM_DEFAULT_PARAMS       = "MGMT_IP_ELEM_DEFAULT_PARAMS";
    public static final String REPORT_ELEM_IMAGE_TABLE          = "MGMT_IP_REPORT_ELEM_IMAGE";
    public static final String REPORT_DEF_JIT_TYPES             = "MGMT_IP_REPORT_DEF_JIT_TYPES";
    // table defining the param classes for a report elem def
    public static final String REPORT_ELEM_PARAM_CLASSES        = "MGMT_IP_ELEM_PARAM_CLASSES";
    // Attribute name for holding the report definition bean
	public static final String REPORT_DEF_BEAN_KEY						= "ReportDefinitionBeanKey";
	
    // Initialization parameter to enable/disable the reports UI
    public static final String ENABLE_REPORTS_UI	= "em.ip.ui.enable";
	
	// Modes - On Demand and Target-List Based
	public static final String ON_DEMAND_MODE              = "ON_DEMAND_MODE";
	/**
	 * Each mode value equals its constant name, e.g. TARGET_LIST_MODE is "TARGET_LIST_MODE", so a
	 * stored mode string can be compared directly with either constant.
	 */
	public static final String TARGET_LIST_MODE            = "TARGET_LIST_MODE";

	// Target list constants
	public static final String ANY_TYPE	= "any_type";
	/**
	 * These two values are lowercase, unlike the uppercase mode values above, and String
	 * comparison is case-sensitive.
	 */
	public static final String NO_TYPES	= "no_types";
	
	// Element Parameters
	public static final String SQL_STATEMENT_PARAM			= "oracle.sysman.eml.ip.render.elem.sqlStatement";
    /**
     * The named-statement key shares the render.elem prefix with SQL_STATEMENT_PARAM but continues
     * "NamedSqlStatement" instead of "sqlStatement", so the two are independent keys.
     */
    public static final String SQL_NAMED_STATEMENT_PARAM    = "oracle.sysman.eml.ip.render.elem.NamedSqlStatement";
    
	public static final String SQL_STATEMENT_IS_PLSQL		= "oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql";
	/**
	 * Both bind keys repeat the text of SQL_STATEMENT_PARAM literally rather than concatenating
	 * it, so editing SQL_STATEMENT_PARAM leaves them unchanged; this one stays
	 * "oracle.sysman.eml.ip.render.elem.sqlStatement.bindSingleTarget".
	 */
	public static final String SQL_STATEMENT_BIND_SINGLE_TARGET	= "oracle.sysman.eml.ip.render.elem.sqlStatement.bindSingleTarget";
	public static final String SQL_STATEMENT_BIND_MULTI_TARGETS	= "oracle.sysman.eml.ip.render.elem.sqlStatement.bindMultiTargets";
	// For headers
	public static final String HEADER_PARAM         = "oracle.sysman.eml.ip.render.elem.headerParam";
	/**
	 * Unlike the header key above, this value has no package-style prefix.
	 */
	public static final String UPLOADED_FILE        = "uploadedFile";         
	// For images
        public static final String IMAGE_PARAM                  = "oracle.sysman.eml.ip.render.elem.ImageParam";
       
	// Time period parameters
	public static final String TIME_PERIOD_PARAM			= "oracle.sysman.eml.ip.render.elem.TimePeriodParam";
	/**
	 * The time-period values are Strings, so comparisons against them must use equals rather than
	 * ==.
	 */
	public static final String TIME_PERIOD_LAST_24_HOURS            = "0:0";
        public static final String TIME_PERIOD_LAST_7_DAYS              = "0:1";
        public static final String TIME_PERIOD_LAST_31_DAYS             = "0:2";
	// Timezone region parameter
	public static final String TIMEZONE_REGION_PARAM		= "oracle.sysman.eml.ip.render.elem.TimezoneRegion";
	// For element-specific time periods.
	public static final String TIME_PERIOD_OPTION_PARAM			= "oracle.sysman.eml.ip.render.elem.TimePeriodOption";
	public static final String TIME_PERIOD_USERCUST_PARAM		= "oracle.sysman.eml.ip.render.elem.TimePeriodUserCust";	
        // For the timeperiod option, the issue is inherit or override
        public static final String TIME_PERIOD_OPTION_INHERIT_PARAM         = TIME_PERIOD_OPTION_PARAM + ".InheritOrOverride";
	/**
	 * Built from TIME_PERIOD_OPTION_INHERIT_PARAM, itself TIME_PERIOD_OPTION_PARAM plus
	 * ".InheritOrOverride", so the full value is
	 * "oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.InheritReportTimePeriod".
	 */
	public static final String TIME_PERIOD_OPTION_USE_INHERIT   = 
            TIME_PERIOD_OPTION_INHERIT_PARAM + ".InheritReportTimePeriod";
	/**
	 * Differs from the inherit value only in its last segment ".UseElementTimePeriod"; both change
	 * together if TIME_PERIOD_OPTION_PARAM changes.
	 */
	public static final String TIME_PERIOD_USE_ELEMENT_SPECIFIC   = 
            TIME_PERIOD_OPTION_INHERIT_PARAM + ".UseElementTimePeriod";

	// Used to determine if a report's elements should apply report target selections
	// or have their own set of targets to perform the action on
	public static final String SET_TARGETS_OPTION_INHERIT_PARAM		= "oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride";
	/**
	 * The three target choices each append a suffix to SET_TARGETS_OPTION_INHERIT_PARAM, so this
	 * one is
	 * "oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.InheritTargetsSelectedByViewer";
	 * the base key itself is a literal, not derived from another constant.
	 */
	public static final String SET_TARGETS_OPTION_USE_INHERIT	= SET_TARGETS_OPTION_INHERIT_PARAM+".InheritTargetsSelectedByViewer";
	public static final String SET_TARGETS_OPTION_USE_ALL_TARGETS   = SET_TARGETS_OPTION_INHERIT_PARAM + ".UseAllTargets";
	public static final String SET_TARGETS_OPTION_USE_ELEMENT_TARGETS        = SET_TARGETS_OPTION_INHERIT_PARAM + ".UseElementTargets";
	// Default tooltip style for the element information.
	public static final String DEFAULT_ANNOTATION_STYLE = "OraTipText";
	
	// Maximum table column lengths
	public static final String TABLE_MAX_CATEGORY_LENGTH    = "100";
	/**
	 * The column length limits are Strings, so a numeric check must parse them first, e.g.
	 * Integer.parseInt("500") for the description limit.
	 */
	public static final String TABLE_MAX_TITLE_LENGTH       = "100";
	public static final String TABLE_MAX_DESC_LENGTH        = "500";

	// Bind parameter prefix 
	public static final String BIND_PARAM_PREFIX            = "bindVar";
	// Constants to use with the container class to identify some metaparameters,
	// such as mixed target types and the number of targets allowed.
	public static final String METAPARAM_ALLOWS_MIXED_TARGET_TYPES = "oracle.sysman.eml.ip.render.elem.metaParam.allowsMixedTargetTypes";
	/**
	 * These are key names only; the allowed types, the all-targets flag and the minimum and
	 * maximum counts are values held under these keys, not here.
	 */
	public static final String METAPARAM_ALLOWED_TARGET_TYPES = "oracle.sysman.eml.ip.render.elem.metaParam.allowedTargetTypes";
	public static final String METAPARAM_SUPPORTS_ALL_TARGETS = "oracle.sysman.eml.ip.render.elem.metaParam.supportsAllTargets";
	public static final String METAPARAM_MIN_TARGETS_ALLOWED = "oracle.sysman.eml.ip.render.elem.metaParam.minTargetsAllowed";
	public static final String METAPARAM_MAX_TARGETS_ALLOWED = "oracle.sysman.eml.ip.render.elem.metaParam.maxTargetsAllowed";
	public static final String BOUND_TARGET_TYPE_PARAM  = "oracle.sysman.eml.ip.render.elem.boundTargetType";
	public static final String ADJUST_TIME_PARAM        = "oracle.sysman.eml.ip.render.elem.adjustTimes";

    // Simple constants for string checks
    public static final String TRUE     = "true";
    /**
     * Lowercase, matching what Boolean.toString produces, so a boolean turned into text compares
     * equal to TRUE or FALSE.
     */
    public static final String FALSE    = "false";
    
    // Constants to determine what type of publishing policy is to be used
    public static final String NO_POLICY_MODE           = "NO_POLICY_MODE";
    /**
     * Together with NO_POLICY_MODE these give three distinct policy values, each equal to its own
     * constant name.
     */
    public static final String KEEP_DAYS_MODE           = "KEEP_DAYS_MODE";
    public static final String KEEP_VERSIONS_MODE       = "KEEP_VERSIONS_MODE";
	
	// Email record constants
    // no publish-to-all emails
    public static final int NO_EMAIL_RECORD = 0;
    // email table record will specify to publish-to-all       
    public static final int EMAIL_ENABLED_ON = 1;
    // email table record will specify to not publish-to-all
    public static final int EMAIL_ENABLED_OFF = 2;

    // Email Mode constants
    public static final int PUBLISH_STATUS_ONLY = 1;
    /**
     * The email modes start at 1 and have no 0 value, unlike the email record constants, where 0
     * is NO_EMAIL_RECORD.
     */
    public static final int PUBLISH_STATUS_AND_ERROR_MSG = 2;
    
    // Display styles
    public static final String BLAF_STYLE = "BLAF";
    public static final String DASHBOARD_STYLE = "DASHBOARD";
    
	// The following values correspond to the JSPs that are specific to the Reports
	// application.
	public static final String REPORTS_RENDER_JSP 						= "ip/render/previewReport.jsp";
	/**
	 * These JSP paths are relative with no leading slash, whereas REPORTS_BRANDING_IMAGE below
	 * starts with "/em/" for direct use as an img src.
	 */
	public static final String REPORTS_RENDER_REQUEST_JSP 				= "ip/render/justInTimeSelectTargets.jsp";
	public static final String REPORTS_PREVIOUS_COPIES_JSP 				= "ip/nav/published.jsp";
	public static final String REPORTS_EDIT_GENERAL_JSP 				= "ip/edit/editRepDefGeneralPage.jsp";
	public static final String REPORTS_EDIT_ELEMENTS_JSP 				= "ip/edit/editRepDefElementsPage.jsp";
	public static final String REPORTS_EDIT_PUBLISH_JSP 				= "ip/edit/editRepDefPublishPage.jsp";
	public static final String REPORTS_EDIT_ACCESS_JSP 				    = "ip/edit/editRepDefAccessPage.jsp";
	public static final String REPORTS_ADMIN_JSP 						= "ip/reports.jsp";
	public static final String REPORTS_PUBLIC_JSP 		                = "ip/nav/publicUser.jsp";
	public static final String REPORTS_EDIT_ELEMENT_SELECTION_JSP   	= "ip/edit/elementSelection.jsp";
	public static final String REPORTS_EDIT_ELEMENT_PARAMETERS_JSP  	= "ip/edit/setParameters.jsp";
	public static final String REPORTS_EDIT_ELEMENT_LAYOUT_JSP        	= "ip/edit/setLayout.jsp";
	public static final String REPORTS_EDIT_GENERAL_ADD_CATEGORY_JSP 	= "ip/edit/addCategory.jsp";
	
	// this is to be used with an <img> tag  - src=REPORTS_BRANDING_IMAGE
	public static final String REPORTS_BRANDING_IMAGE           = "/em/images/reportsBranding.gif";
	
	// Prefix and postfix that pad bind variable substitution tokens,
	// e.g. "??EMIP_BIND_START_DATE??".
	public static final String EMIP_BIND_PREFIX 				                         = "??EMIP_BIND_";
	/**
	 * A complete token is prefix, name and postfix: "??EMIP_BIND_" + "START_DATE" + "??" gives
	 * exactly EMIP_BIND_START_DATE.
	 */
	public static final String EMIP_BIND_POSTFIX				                         = "??";
	public static final String EMIP_BIND_TARGET_GUID 			                     = "??EMIP_BIND_TARGET_GUID??";
	public static final String EMIP_BIND_COMMA_SEPARATED_TARGET_GUIDS    = "??EMIP_BIND_COMMA_SEPARATED_TARGET_GUIDS??";
	/**
	 * Unlike its neighbours this value ends without the "??" postfix, so on its own it is not a
	 * complete token.
	 */
	public static final String EMIP_BIND_PARAM                           = "??EMIP_BIND_PARAM";
	public static final String EMIP_BIND_START_DATE 			                   = "??EMIP_BIND_START_DATE??";
	public static final String EMIP_BIND_END_DATE 				                       = "??EMIP_BIND_END_DATE??";
	public static final String EMIP_BIND_TIMEZONE_REGION                 = "??EMIP_BIND_TIMEZONE_REGION??";
	public static final String EMIP_BIND_RESULTS_CURSOR 		                   = "??EMIP_BIND_RESULTS_CURSOR??";
    public static final String EMIP_BIND_TARGET_GUID_ARRAY 	                   = "??EMIP_BIND_TARGET_GUID_ARRAY??";	
	public static final String EMIP_BIND_LOCALE_COUNTRY 		                   = "??EMIP_BIND_LOCALE_COUNTRY??";	
    public static final String EMIP_BIND_LOCALE_LANGUAGE 		                   = "??EMIP_BIND_LOCALE_LANGUAGE??";	

    public static final String ERROR_SAVING_PARAMETERS              = "errorSavingParameters";

	// Constants for the validation hash map status (vdrsuccess)
	public static final int VALIDATION_STATUS_SUCCESS    = 0;
	/**
	 * The three validation codes are distinct ints, so among them success is exactly 0 and 1 or 2
	 * means errors or warnings.
	 */
	public static final int VALIDATION_STATUS_ERRORS     = 1;
	public static final int VALIDATION_STATUS_WARNINGS   = 2;
	public static final String VALIDATION_WARNING_ARRAY = "warningArray";

    // The HGrid Root node
    public static final String HGRID_ROOT_NODE                              = "hGridRootNode";    
    // Key used for the report def bean
    public static final String REPORT_DEFINITION_BEAN                       = "ReportDefinitionBean";

    // Constants for the node types
    public static final String ROOT_NODE_TYPE                = "ROOT_NODE_TYPE";
    /**
     * Node type values equal their constant names, as the mode constants do.
     */
    public static final String CATEGORY_NODE_TYPE                = "CATEGORY_NODE_TYPE";
    public static final String SUBCATEGORY_NODE_TYPE            = "SUBCATEGORY_NODE_TYPE";
    public static final String REPORT_NODE_TYPE            = "REPORT_NODE_TYPE";

    // event ids used in onCompletion to inform the parent of the result of a report definition create/edit
    public static final String CREATE_EVENT_COMPLETE        = "createComplete";
    /**
     * Completion events come in create and edit pairs; this group has CREATE_CANCELLED_EVENT but
     * no matching edit-cancelled value.
     */
    public static final String EDIT_EVENT_COMPLETE          = "editComplete";
    public static final String SUCCESSFUL_CREATE_EVENT      = "successfulCreate";
    public static final String SUCCESSFUL_EDIT_EVENT        = "successfulEdit";
    public static final String CREATE_CANCELLED_EVENT       = "createCancelled";
    // keys to the results params used in onCompletion
    public static final String EDIT_STATUS                  = "editStatus";
    public static final String CREATE_STATUS                = "createStatus";
    public static final String CREATE_EDIT_EXCEPTION_MSG    = "createExceptionMsg";
    
    public static final String SHOW_REPORT_EVENT                = "showReport";
    
    // target type constants
    public static final String EM_WEBAPP_TARGET_TYPE            = "website";
    /**
     * Target type values are lowercase strings such as "website" and match only when written
     * exactly so.
     */
    public static final String EM_FORMSAPP_TARGET_TYPE          = "formsapp";
    
    
}
