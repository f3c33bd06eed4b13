/*
 * Shared string constants for the root cause analysis code: event names, request parameter names,
 * list-of-values column format keys and message types. Classes implement this interface to use the
 * names unqualified; RcaCausesPageSegmentHandler, for one, reads the "event" request parameter
 * under EVENT and compares its value with SORT, GOTO and REFRESH.
 */
package oracle.sysman.eml.rca;

public interface RcaConstants 
{
	public static final String EDIT_BUTTON_EVENT = "edit";
	public static final String ADD_BUTTON_EVENT = "add";	
	public static final String REMOVE_BUTTON_EVENT = "remove";
	
	public static final String CONTINUE_BUTTON_EVENT = "continue";
	public static final String CANCEL_BUTTON_EVENT = "cancel";
	public static final String BACK_BUTTON_EVENT = "back";
	public static final String FINISH_BUTTON_EVENT = "finish";
	public static final String OK_EVENT = "ok";	
	/**
	 * EVENT is the name of the request parameter, not an event value; its value is matched against
	 * the event constants that follow it.
	 */
	public static final String EVENT = "event";	
	public static final String SORT="sort";
	public static final String GOTO="goto";
	/**
	 * Unlike the other event values this one is capitalized, and the handler compares with equals,
	 * so a request must send exactly "Refresh" to clear the cached causes data.
	 */
	public static final String REFRESH="Refresh";   
	
	public static final String METRIC_CHANGED="MetricChanged";	

	public static final String DEP_TARGET="depTarget";
	public static final String DEP_TYPE="depType";	
	
	//LOV
	public static final String COLUMN_DATA_FORMAT = "columnDataFormat";
	public static final String TEXT_FORMAT = "textFormat";
	public static final String ICON_BUTTON_FORMAT = "iconButtonFormat";
	public static final String NUMBER_FORMAT = "numberFormat";
	public static final String WIDTH = "width";
	public static final String COLUMN_NAME = "columnName";
	public static final String NEW_RECORD = "newRecord";
	public static final String KEY_NAME = "keyName";
	public static final String KEY_VALUE = "keyValue";
	public static final String HAS_ERROR = "hasError";
	public static final String VALIDATION_ERROR = "Validation Error";
	public static final String TIMEOUT_ERROR = "Timeout error";
	public static final String KEY_SREACH_WINDOW = "keySearchWindow";
	public static final String LOV_SELECT = "lovSelect";
	public static final String LOV_UPDATE = "lovUpdate";
	public static final String LOV_FILTER = "lovFilter";
	public static final String TARGET_NOT_FOUND_ERROR = "Target not found";		
	public static final String ERROR_TYPE = "error";
	/**
	 * The causes table builder passes WARNING_TYPE with its message when the table data cannot be
	 * prepared, whether the error is an SQLException or anything else.
	 */
	public static final String WARNING_TYPE = "warning";	
	public static final String PERMISSION_ERROR = "Permission Error";
	public static final String DATA_ERROR = "Data Error";
	//END LOV				
	
	//update ID
	public static final String UPDATE_ID = "updateId";
	
	//severity guid
	public static final String SEVERITY_GUID = "severityGuid";
	
	//confirmation
	public static final String CONFIRMATION = "Confirmation";	
	public static final String CONFIRMATION_TYPE = "confirmation";	
	
	//for guided and interactive analysis
	public static final String ROOT_CAUSE_ONLY = "rootOnly";		
	public static final String PREV_UPDATE = "prev";
}
