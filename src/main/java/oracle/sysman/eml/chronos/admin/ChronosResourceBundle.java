/*
 * Supplies English display text for the web application administration pages. It covers creating
 * and editing targets, watch lists, regions with their subnets and domains, and the error, warning
 * and confirmation messages. The class plugs into the standard ResourceBundle mechanism: the
 * ListResourceBundle base calls getContents for key/value rows and answers getString lookups from
 * them. The class name carries no locale suffix, so ResourceBundle.getBundle treats it as the base
 * bundle and falls back to it for any locale without a more specific sibling class in this
 * package. Limits quoted in the text, such as 128 characters for a name or a prefix between 1 and
 * 32, are only words here and are not checked by this class.
 */
package oracle.sysman.eml.chronos.admin;

import java.util.ListResourceBundle;

/**
 *  Localize the text in this resource bundle.
 * 
 */
public class ChronosResourceBundle extends ListResourceBundle
{
  
  /**
   * Required override of ListResourceBundle. The base class calls it lazily, on the first key
   * lookup or key enumeration, and copies every row into its own lookup table keyed by the first
   * column. If any row has a null key or value, that load throws NullPointerException. If a key is
   * missing from the rows and from any parent bundle, getString throws MissingResourceException
   * instead of returning null, so a renamed or removed key fails at lookup time rather than at
   * compile time.
   */
  public Object[][] getContents()
  {
    // Every call returns the same static array, so each bundle instance that getBundle builds for
    // this class reads identical rows.
    return contents;
  }
  
  /**
   * Each row is a two-element pair: a String key first, then its display text. Values containing
   * {0} or {1} follow java.text.MessageFormat placeholder syntax and stay literal unless a caller
   * formats them. For example, formatting WL_DEL_WARN_PMPT with "Home" gives "You have chosen to
   * remove the watch list item Home. Do you wish to proceed?". RGN_DEL_WARN_PMPT1 and
   * RGN_DEL_WARN_PMPT2 split the RGN_DEL_WARN_PMPT sentence around the name, so joining PMPT1,
   * "East" and PMPT2 gives the same text. Literals joined with + are compile-time constants, so
   * each value is a single String.
   */
  static final Object[][] contents =
  {
	  {"MANAGE_WEBSITE_TEXT", "Web Applications"},
    {"CREATE_WEBSITE_TEXT", "Create"},
    {"NO_TARGETS_TEXT", "No Web Application Targets Defined"},

	  {"WEBSITE_TABLE_COL_HEADER", "Web Applications"},
	  {"EDIT_TEXT", "Edit"},
    {"REMOVE_TEXT", "Remove"},
    
    {"SELECT_MONITOR_NODE_INSTRUCTIONS", "The following nodes are part of this Web Application target. Select the node you want to use to monitor this Web Application."},  
    {"WATCH_LIST_HEADER", "Watch List:  "},
    {"WATCH_LIST_DETAIL_HEADER", "Watch List Detail:  "},    
    {"ADD_WATCH_LIST_HEADER", "Add Watch List Item"},
    {"EDIT_WATCH_LIST_HEADER", "Edit Watch List Item: "},
    {"REGION_HEADER", "Regions:  "},
    {"SUBNET_HEADER", "Subnets"},
    {"DOMAIN_HEADER", "Domains"},
    {"REGION_DETAIL_HEADER", "Region Detail:  "},
    
    {"EM_TITLE", "Oracle Enterprise Manager - "},
    {"WL_DEL_WARN_PMPT", "You have chosen to remove the watch list item {0}. Do you wish to proceed?"},
    {"RGN_DEL_WARN_PMPT", "You have chosen to remove the region {0}. Do you wish to proceed?"},
    
    {"RGN_DEL_WARN_PMPT1", "You have chosen to remove the region "},
    {"RGN_DEL_WARN_PMPT2", ". Do you wish to proceed?"},
    
    {"REGION_DEL_WARN_TITLE", "Oracle Enterprise Manager - Warning"},

    {"WEBSITE_EMD_DELETE_CONFIRM", "Web Application Successfully Deleted from Agent"},
    {"WEBSITE_REP_DELETE_CONFIRM", "Web Application Successfully Deleted from repository"},
    
    {"REGION_DEF_TEXT", "Enter valid subnets and domains as region elements."},  
    {"REGION_INSTR_TEXT", "A region is defined as a combination of one or more subnets and/or domains from which an end-user visits this Web Application. For a subnet definition, enter the IP address and either the subnet prefix length in bits or the subnet mask in dotted decimal notation."},  
    {"NAME_TXT", "Name"},
    {"DESCRIPTION_TXT", "Description"},
    {"SUB_DOM_TXT", "Subnet or Domain"},
    {"SUBNET_IP_COL", "Subnet IP Address"},
    {"SUBNET_PREFIX_COL", "Subnet Prefix (bits)"},
    {"SUBNET_MASK_COL", "Subnet Mask"},
    {"DOMAIN_NAME_COL", "Domain Name"},
    {"INVALID_SUBNET_PREFIX_TXT", "Subnet Prefix length (bits) must be an integer between 1 and 32 (inclusive)."},
    {"INVALID_SUBNET_MASK_TXT", "Subnet Mask is invalid. Please enter again."},    
    {"DELETE_TXT", "Delete"},
    
//  Create Webapplication
    {"GENERAL_HEADER", "General"},
    {"COMPONENTS_HEADER", "Components"},
    {"MONITORING_HOST_HEADER", "Monitoring Host"},
    {"REG_THRESH_PAGE_HEADER", "Response Time Thresholds"},
    {"SUMMARY_HEADER", "Summary"},
    {"EDIT_WEBAPP_HEADER", "Edit Web Application: {0}"},
    {"CREATE_WEBAPP_HEADER", "Create Web Application: {0}"},
    {"CANCEL_TEXT", "Cancel"},
    {"FINISH_TEXT", "Finish"},
    {"MONITORING_HOST_TIP_TEXT", "The following hosts are part of this Web Application " +
    	"target. Select the host you want to use to monitor this Web Application."},
    {"MONITORING_HOST_EDIT_TIP_TEXT", "The following host is selected as the " +
    		"monitoring host for this Web Application."},
    {"PROPERTY_TEXT", "Property"}, 
    {"VALUE_TEXT", "Value"},
    {"NO_EMD_NODE_TEXT", "No Designated Monitoring Node."},
    {"SELECT_TEXT", "Select..."},
    {"HOMEPAGE_URL_TEXT", "Homepage URL"},
    {"PROXY_HOST_TEXT", "Proxy Host"},
    {"PROXY_PORT_TEXT", "Proxy Port"},
    {"DONT_USE_PROXY_TEXT", "Don't Use Proxy For"},
    {"PROXY_HOST_OVERRIDE_TEXT", "Proxy Host Override"},
    {"PROXY_PORT_OVERRIDE_TEXT", "Proxy Port Override"},
    {"HOMEPAGE_URL_TIP_TEXT", "This url will be used to represent the response time " +
    	"of this Web Application. Specify the url fully. " +
    	"Example, http://www.webapp.example/homepage.html"},
    {"VIEW_TEXT", "View"},
    {"ERROR_TEXT", "Error"},
    {"NO_GEN_RPOPS_FOUND_TEXT", "No General Properties Defined."},
    {"TARGET_TEXT", "Target"},
    {"TYPE_TEXT", "Type"},
    {"NO_MEMBER_TARGETS_TEXT", "No Targets Selected."},
    {"CLICK_TO_CONTINUE_TEXT", "Click here to continue."},
    {"SELECT_TARGET_TIP_TEXT", "At least one target should be selected ..."},
    {"SELECT_TARGET_TYPE_TIP_TEXT", "To populate the Available Targets list, first select a target type from the pulldown menu, then press Go"},
    {"AVAILABLE_TARGETS", "Available Targets"},
    {"SELECTED_TARGETS", "Selected Targets"},
    {"ALL_TGT_TYPES_TEXT", "<All Target Types>"},
    {"GO", "Go"},
    {"WEBCACHE_TARGET_SELECT_TIP", "If you wish to collect end-user response time for this " +
    	"Web Application, select at least one Oracle Webcache target."},
    {"SELECT_MONITORING_HOST_TEXT", "One of the hosts should be selected ..."},
    
    {"UNKNOWN_ERROR","Unable to process request. Problem with storing  the data"},
    {"WL_TABLE_ERROR_MSG", "Unable to retrieve Watch List"},
    {"RGN_TABLE_ERROR_MSG", "Unable to retrieve Region definitions"},    
    
    {"DUPLICATE_WATCHLIST_ITEM_MSG", "This Watch list item already exists. Enter a different name and/or url."},
    {"INVALID_WATCHLIST_ITEM_MSG", "This Watch list URL is not a valid URL. " +
    		"Watch List URL must not include protocol, host and port. Enter a valid URL. " +
    		"Example, /index.html. "},
    {"DUPLICATE_REGION_NAME_MSG", "This region name already exists. Enter a different name for this region."},
    {"DUPLICATE_REGION_MEMBER_MSG", "The domain/subnet already exists in this region. Enter a different region element. RowNumber = {0}"},    
    {"SELECT_ITEM_FOR_ACTION_MSG", "Select an item to perform any action "},
    {"ITEM_NOT_AVAILABLE_MSG", "The selected item is not available"},
    {"INCONSISTENT_DATA_STORAGE_MSG", "The data is not consistent. Hence can not display the details. "},    
    {"STORAGE_ERROR_MSG", "Data storage error occured."},
     
    {"NAME_TOO_LONG_MSG", "Name must not contain more than 128 characters."},
    {"DESCRIPTION_TOO_LONG_MSG", "Description must not contain more than 256 characters."},     
    {"RGN_EMPTY_REGION_ELEMENTS", "Region must contain at least one region element. Do not delete all region elements."}, 
    {"RGN_INVALID_ELEMENTS", "Enter valid region elements for the highlighted rows below."},
    {"SUBNET_INVALID_ELEMENTS", "Enter valid subnet elements for the rows: {0}"},    
    {"DOMAIN_INVALID_ELEMENTS", "Enter valid domain elements for the rows: {0}"},    
    {"RGN_DELETE_BEFORE_ADD", "The region must be saved successfully, before deleting the elements"},    
    
    {"INSUFFICIENT_PRIVILEGES_MSG", "Insufficient Privileges: Operator privilege required on this target to perform this action. "},
//	Create Webapplication
    {"INVALID_OPERATION_TYPE", "This page has invalid operation type. "},
    {"TGT_NAME_TYPE_MISSING_MSG", "target and type page properties expected"},
    {"INVALID_URL_MSINVALID_URL_MSG", "The representative url is not valid url. The url must be " +
    		"fully specified. "},
    {"MONITORING_AGENT_TIP_TEXT", "The following agents are monitoring the selected member " +
    		"targets. Select the agent you want to use to monitor this Web Application."},
    {"MONITORING_AGENT_EDIT_TIP_TEXT", "The following agent is selected as the monitoring agent for " +
    		"this Web Application."},
    {"MONITORING_AGENT_HEADER", "Monitoring Agent"},
    {"NO_AGENT_WEBAPP_EDIT_MSG", "Monitoring Agent information could not be retrieved."},
    {"NO_AGENT_WEBAPP_CREATE_MSG", "A Monitoring Agent is required to create a Web Application " +
    		"target. The member targets selected do not have an associated Agent target on " +
    		"which you have view privilege. Go back to the previous page and select a member " +
    		"target with an associated Agent target on which you have view privilege."},
    {"NO_AGENT_URL_MSG", "Unable to retrieve complete target data. Monitoring Agent URL is " +
    		"not available for this target. {0} target is in invalid state. "},
    {"WEBAPP_ADMIN_RETRIEVE_ERR_MSG", "Error retrieving {0} data from repository."},
    {"EMPTY_MEM_TGT_LIST_MSG", "The member target list is empty. Select valid member " +
    		"target list. "},
    {"INVALID_MONITORING_AGENT_URL_MSG", "Internal Error : Monitoring agent URL is empty. "},
    {"INVALID_HOST_TARGET_MSG", "Host Target Not Found {0}"},
    {"UNKNOWN_ERR_MSG", "Unknown data base error occured. "},
    {"WEBAPP_SAVE_REP_ERR_MSG", "Unable to save the target in the repository. Database Error: {0}."},
    {"WEBAPP_SAVE_REP_INTERN_ERR_MSG", "Unable to save the target in the repository. Internal Error."},
    {"AVAIL_TXN_ERR_MSG", "Unable to save the transaction definition in the repository. {0}"},
    {"INVALID_TGT_TYPE_MSG", "Invalid Target name and type."},
    {"INTERNAL_ERR_MSG", "Internal Error."},
    {"AGENT_PUSH_ERR_MSG", "Unable to push the target instance to the agent. {0}"},
    {"AGENT_COMM_ERR_MSG", "Error occurred while communicating with the agent. " +
    		"Agent may be down or may be unreachable. Fix the agent problem and try again."},
    {"AGENT_OP_EX_ERR_MSG", "Agent is reachable. There was an operational error in the agent. " +
    		"Agent Operation error code: {0}. Operation error messsage: {1}. " +
    		"Fix the agent problems and try again."},
    {"TGT_COLL_PUSH_ERR_MSG", "Web Application created but availability transaction could not " +
    		"be pushed to the agent. Error : {0}. Sync the Local beacon by going " +
    		"to Manage Beacons page."},
    {"TGT_DELETE_ERR_MSG", "{0}. Could not delete the target instance. Delete this target again from Web Applications page. " +
    		"This target is inconsistent state."},
    {"TGT_CRT_TXN_FAILED_ERR_MSG", "Unable to create Availability Transaction. Target creation failed."},
    {"TGT_CRT_TXN_FAILED_ERR_MSG", "Unable to create Availability Transaction. Target creation failed."},
    {"TGT_PUSH_FAILED_ERR_MSG", "Unable to push the target instance to the agent. Target creation failed."},
	{"BASE_URL", "Base URL"},
	{"WATCHLIST_DESC", "The URL Watch List provides the administrator " +
			"with the ability to identify the set of critical pages in the Web Application.  " +
			"The performance of a pages added to the Watch List is shown as part of the Web Application performance " +
			"summary shown on the End-User Performance property page.  " +
			"The Watch List item is typically specified as a URL relative to the Base URL of the Web Application, though " +
			"a fully specified URL may be added to the Watch List as well."},
	{"MANAGE_WATCHLIST_DESC", "Use this page to add, edit or remove Watch List items."},
	{"ADD_REGION_TXT", "Add Region"},
	{"MODIFY_REGION_TXT", "Modify Region"},	
	{"NO_REGIONS_TXT", "No regions defined."},  
	{"SUB_DOM_TXT2", "Elements"},
	{"REGION_DEF_TXT2", "Region is defined as group of subnets and domains from which an end-user visits this Web Application."},
	{"INVALID_SUBNET_IP_ERR", "Invalid Subnet IP"},
	{"MISSING_SUBNET_IP_ERR", "Subnet IP missing"},
	{"INVALID_SUBNET_PREFIX_ERR", "Invalid Subnet Prefix"},
	{"INVALID_SUBNET_MASK_ERR", "Invalid Subnet Mask"},
	{"SUBNET_PREFIX_REQD_ERR", "Subnet Prefix or Mask required"},
	{"PREFIX_MASK_NOT_EQUIV_ERR", "Subnet Prefix and Mask are not equivalent"},
	{"INVALID_CHARS_DOMAIN_ERR", "Invalid characters in domain name"},
	{"LEADING_PERIOD_DOMAIN_ERR", "Domain name cannot have leading period"},
	{"HYPHEN_DOMAIN_ERR", "Domain name cannot start or end with hyphen"},
	{"MAX_LENGTH_DOMAIN_ERR", "Maximum length of a domain name is 67 characters"},
	{"MIN_LENGTH_DOMAIN_ERR", "Minimum length of a domain name is 2 characters"}
  };
}
