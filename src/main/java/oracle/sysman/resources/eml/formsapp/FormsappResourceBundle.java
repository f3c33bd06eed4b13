/*
 * Holds the English text for the Forms application monitoring pages. This covers task and page
 * titles, recording instructions, setup steps, confirmations, error messages and sentences that
 * describe recorded user actions. Each entry pairs a key constant from FormsappResourceBundleID
 * with its text. A java.util.ResourceBundle lookup by that key reaches the text through
 * getContents. Some texts carry numbered placeholders such as {0} for the caller to fill in when
 * shown, and the rest are used as they stand.
 */
package oracle.sysman.resources.eml.formsapp;

/**
 * This class has the bundle's base name with no locale suffix, so ResourceBundle.getBundle treats
 * it as the root fallback. Any class with the same base name plus a locale suffix is searched
 * first, and keys missing there fall through to this table. A key found in neither makes getString
 * throw MissingResourceException.
 */
public class FormsappResourceBundle extends java.util.ListResourceBundle
{
	/**
	 * Returns the static array itself, not a copy. ListResourceBundle calls this the first time
	 * the bundle needs a lookup and copies the pairs into its own map. Because of that copy, a
	 * null key or value makes the load throw NullPointerException, and every key must be a String.
	 * Changes to the array after that load are not seen by the bundle that was already loaded.
	 */
	public Object[][] getContents()
	{	return contents ;
	}

	/**
	 * Each row is a {key, text} pair, and row order does not affect lookup because the pairs end
	 * up in a map. Texts with {n} follow java.text.MessageFormat pattern syntax. For example,
	 * TEXTBOX_CHANGED formatted with the arguments ("Name", "Smith", "Main") gives: The following
	 * text was typed into object "Name" : "Smith" in Window "Main". The \" escapes are Java source
	 * escapes and reach the text as plain double quotes, which MessageFormat leaves unchanged. A
	 * single quote, by contrast, starts a quoted span in MessageFormat, so a literal apostrophe in
	 * a formatted pattern must be written twice. A new row needs its key constant to exist in
	 * FormsappResourceBundleID.
	 */
	static final Object[][] contents =
	{
		{FormsappResourceBundleID.FORMSAPP_TASKS, "Forms Application Tasks"},
    	{FormsappResourceBundleID.FORMS_TEST_OPTION_HEADER, "Forms Transaction"},
   		{FormsappResourceBundleID.FORMS_TEST_OPTION_RECORD, "Record a Forms Transaction"},
   		{FormsappResourceBundleID.FORMS_RECORDING_INSTRUCTION, "Please enter in the address bar the Forms URL you would like to record."},
   		{FormsappResourceBundleID.FORMS_RECORDING_HEADER, "Record Forms Transaction"},
   		{FormsappResourceBundleID.FORMS_DATA_POST_COMPLETED, "Forms transaction recorded successfully!"},
		{FormsappResourceBundleID.FORMS_TXN_REC_INST_INTRO, "To record a Forms Transaction, do the following:"},
		{FormsappResourceBundleID.FORMS_TXN_REC_INST_STEP_1, "1.  Click Start. This opens a browser window that will be used to record the Forms transaction."},
		{FormsappResourceBundleID.FORMS_TXN_REC_INST_STEP_2, "2.  Enter the URL of the Forms transaction that you want to record. Only activities related to Forms will be recorded."},
		{FormsappResourceBundleID.FORMS_TXN_REC_INST_STEP_3, "3.  To complete recording the transaction, exit the Forms application or close the recording window."},
		{FormsappResourceBundleID.FORMS_TXN_REC_INST_STEP_4, "4.  Click Continue to return to the previous page. Some default values extracted from the recording will be populated in the Create / Edit Service Test - Forms Transaction page."},
		{FormsappResourceBundleID.FORMS_SERVER, "Forms Server"},
		{FormsappResourceBundleID.FORMS_EUM_CONF_INST_HEAD, "Setting Up the Forms and Web Server to Monitor End-User Performance"},
		{FormsappResourceBundleID.FORMS_SYSTEM_CONFIG_TIP, "Click System Configuration to add or remove a Forms server component."},
		{FormsappResourceBundleID.FORMS_WEBSERVER_SYSTEM_CONFIG_TIP, "Click System Configuration to add or remove a Forms or Web Server component."},
		{FormsappResourceBundleID.FORMS_EUM_CONFIG_STEPS, "To configure the Forms and Web Server correctly, follow these steps: "},
		{FormsappResourceBundleID.ADD_COMPONENTS, "Click \"{0}\" to identify and add the system components required to run the Forms application." },
		{FormsappResourceBundleID.CONFIGURE_EUM_FORMS_COMPONENTS, "Click \"Configure\" in the Forms server table to enable End-User Performance Monitoring on the Forms server components." },
		{FormsappResourceBundleID.CONFIGURE_WEBSERVER_COMPONENTS, "Click \"Configure\" in the Web Server table to enable End-User Performance Monitoring on the Web Server components." },
		{FormsappResourceBundleID.CONFIGURE_FORMS_APACHE_TXT, "To enable End-User Performance Monitoring, you must configure the Apache server. As part of this configuration, you need to change the format of Apache access_log from Common to Combined. Click Continue to change apache log format. Apache server will be restarted automatically for the changes to take effect."},
		{FormsappResourceBundleID.FORMS_RESTART_APACHE_MSG, "Click Continue to apply the changes and restart the Apache server."},
		{FormsappResourceBundleID.ENABLE_FORMS_TRANSACTION_MONITORING, "Enable Forms Transaction Monitoring"},
		{FormsappResourceBundleID.CONFIGURE_FORMS_LOGIN, "Configure {0}: Login"},
		{FormsappResourceBundleID.CONFIGURE_FORMS_SECTION, "Configure {0}: Configuration Sections"},
		{FormsappResourceBundleID.SECTION_MONITORING, "Section Monitoring"},
		{FormsappResourceBundleID.SECTIONS, "Sections"},
		{FormsappResourceBundleID.FORMS_REC_CONF_INST_HEAD, "Setting Up the Forms Server to Monitor Forms Transactions"},
		{FormsappResourceBundleID.FORMS_REC_CONFIG_STEPS, "To configure Forms Transaction Monitoring correctly, follow these steps: "},
		{FormsappResourceBundleID.ADD_FORMS_COMPONENTS, "Click \"{0}\" to identify and add the system components required by the Forms application." },
		{FormsappResourceBundleID.CONFIGURE_FORMS_COMPONENTS, "Click \"Configure\" to enable transaction monitoring on the Forms server components." },
		{FormsappResourceBundleID.FORMS_CONFIG_LOGIN_MSG, "Enter the host login information for the administrator of this Forms Server instance." },
		{FormsappResourceBundleID.FORMS_CONFIG_LOGIN_WARNING, "Login not successful."},
		{FormsappResourceBundleID.GET_FORMS_SECTION_ERROR, "Error while getting Forms configuration sections information." },
		{FormsappResourceBundleID.INSTALL_RECORDER_JAR_ERROR, "Error while copying over Forms recorder jar files." },
		{FormsappResourceBundleID.CONFIG_FORMS_SECTION_ERROR, "Error while updating Forms configuration file." },
		{FormsappResourceBundleID.FORMS_SECTION_CONFIG_TXT, "Configure Forms configuration file for enabling End-User Performance Monitoring on specific sections."},
		{FormsappResourceBundleID.SECTION_CONFIGURATION_MESSAGE, "You can enable or disable transaction monitoring on specific sections defined in Forms configuration file."},
		{FormsappResourceBundleID.NO_SECTION_CONFIGURATION_AVAILABLE, "No Section-Level Configuration Data Available" },
		{FormsappResourceBundleID.SECTION_CONFIGURATION_TIP, "Configuration sections listed here are defined in formsweb.cfg. " },
		{FormsappResourceBundleID.FORMS_CONFIG_CONFIRM_MSG, "Configuring Forms server for transaction monitoring. Are you sure you want to continue?" },
		{FormsappResourceBundleID.FORMS_RECORDER_INSTALLED_MSG, "This Forms server has already been configured with Forms transaction recorder." },
		{FormsappResourceBundleID.FORMS_CONFIG_COMPLETED_MSG, "Forms configuration for Forms Transaction Monitoring has successfully completed."},
		{FormsappResourceBundleID.FORMS_EUM_CONFIG_COMPLETED_MSG, "Forms configuration for End-User Performance Monitoring has successfully completed."},
		{FormsappResourceBundleID.MONITORING_CONFIG, "Monitoring Configuration for {0}" },
		{FormsappResourceBundleID.ADD_SECTION, "Add New Section" },
		{FormsappResourceBundleID.REMOVE_SECTION, "Remove Section" },
		{FormsappResourceBundleID.INVALID_SECTION_NAME_ERROR, "New section name cannot be empty!" },
		{FormsappResourceBundleID.SECTION_NAME_CONFLICT_ERROR, "Section name conflict: {0}"},
		{FormsappResourceBundleID.CONFIGURE_FORMS_LOGIN_FOR_EUM, "Configure {0} For End-User Performance Monitoring: Login"},
		{FormsappResourceBundleID.CONFIGURE_FORMS_SECTION_FOR_EUM, "Configure {0} For End-User Performance Monitoring: Configuration Sections"},
		{FormsappResourceBundleID.EUM_URL, "End-User Performance Monitoring URL"},
		{FormsappResourceBundleID.INVALID_EUM_URL_ERROR, "Enter a Valid End-User Performance Monitoring URL For Enabling!"},
		{FormsappResourceBundleID.FORMS_EUMCONFIG_CONFIRM_MSG, "Are you sure you want to continue?" },
		{FormsappResourceBundleID.RECORD, "Record"},
		{FormsappResourceBundleID.FORMS_TRANS_START_REC, "Start"},
		{FormsappResourceBundleID.FORMS_TRANS_REC_AGAIN, "Record Again"},
		{FormsappResourceBundleID.TXN_NOT_RECORDED, "Transaction was not recorded successfully. Please make sure your Forms server was properly configured with the transaction recorder."},
		{FormsappResourceBundleID.YES, "Yes"},
		{FormsappResourceBundleID.NO, "No"},
		{FormsappResourceBundleID.CONF_FORMSAPP_APACHE, "Configure Web Server: {0}"},
		{FormsappResourceBundleID.FORMS_ACTIONS_WATCHLIST, "Forms Actions Watch List"},
		{FormsappResourceBundleID.FORMS_ACTIONS_WATCHLIST_DESC, "The Watch List measures the end-user response time of critical Forms actions as identified by the Forms Application administrator. This is a measure of the actual forms application performance response times from the end-users' perspective.  The response time includes the total time taken for a Forms action to complete."},
		{FormsappResourceBundleID.NO_FORMS_ACTION_WATCHLIST, "No Watch List Forms Action Defined"},
		{FormsappResourceBundleID.NAME_HDR, "Name"},
		{FormsappResourceBundleID.TYPE_HDR, "Type"},
		{FormsappResourceBundleID.CURRENT_STATUS, "Status"},
		{FormsappResourceBundleID.MONITORING_STATUS, "Monitoring Status"},
		{FormsappResourceBundleID.ENABLE_MONITORING, "Enable Monitoring"},
		{FormsappResourceBundleID.MENU_ITEM_SELECTED, "Menu item \"{0}\" selected in Window \"{1}\"."},
		{FormsappResourceBundleID.ALERT_DISMISSED,"Alert \"{0}\" dismissed in Window \"{1}\"."},
		{FormsappResourceBundleID.TEXTBOX_CHANGED, "The following text was typed into object \"{0}\" : \"{1}\" in Window \"{2}\"."}, 
		{FormsappResourceBundleID.BUTTON_PRESSED, "Button \"{0}\" pressed in Window \"{1}\"."},
		{FormsappResourceBundleID.CHECKBOX_CHANGED, "Checkbox \"{0}\" value is now \"{1}\" in Window \"{2}\"."},
		{FormsappResourceBundleID.FORMS_RECORDING_MISSING_ERROR, "Forms transaction is not recorded."},
		{FormsappResourceBundleID.FORMS_RECORDING_TYPE_MISSING_ERROR, "Forms transaction recording type is missing."},
		{FormsappResourceBundleID.FORMS_SERVER_HOST_MISSING_ERROR, "Forms server host is required in socket mode."},
		{FormsappResourceBundleID.FORMS_SERVER_PORT_MISSING_ERROR, "Forms server port is required in socket mode."},
		{FormsappResourceBundleID.APPS_LINK_PROPERTY_MISSING_ERROR, "Missing target property for {0}: configuration link required for Oracle Application Manager configuration."},
		{FormsappResourceBundleID.APPS_JARLOCATION_PROPERTY_MISSING_ERROR, "Missing target property for {0}: Forms jar location required for configuration."},
		{FormsappResourceBundleID.IE_REQ_INFO, "Microsoft Internet Explorer 5.0 or above is required to record a Forms transaction.  The corresponding button is disabled in this browser."},
		{FormsappResourceBundleID.RACE_CONDITION_ERROR, "A race condition has occured while recording the transaction. Please record again."},
		{FormsappResourceBundleID.RECORDER_VERSION_MISMATCH_ERROR, "Forms transaction recorder has a version different than the acceptable version {0}."},
		{FormsappResourceBundleID.INVALID_PORT_ERROR, "Invalid Port number {0}."}
	};
}
