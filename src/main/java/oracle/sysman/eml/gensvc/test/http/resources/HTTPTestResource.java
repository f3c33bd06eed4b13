/*
 * Supplies the default English display text for the HTTP test settings as a standard Java resource
 * bundle. A static two-column table pairs each key from HTTPTestResourceID with the label or
 * tooltip text shown for it. ListResourceBundle calls getContents to get that table and builds its
 * own key lookup from it, so no lookup logic lives here. Locale subclasses such as the German
 * table have this class as their parent bundle, so keys they do not list are answered from this
 * table. The English subclass adds nothing and inherits this table unchanged.
 */
package oracle.sysman.eml.gensvc.test.http.resources;

import java.util.ListResourceBundle;

/**
 * Loaded through ResourceBundle.getBundle with this class's fully qualified name as the base name.
 * For example, getString(HTTPTestResourceID.HTTP_PASSWORD) on the loaded bundle returns
 * "Password". Looking up a key that no table along the parent chain lists ends in
 * MissingResourceException.
 */
public class HTTPTestResource extends ListResourceBundle
{
	/**
	 * Returns the static table itself rather than a fresh copy. ListResourceBundle reads it on its
	 * first lookup to build a key-to-value map, and HTTPTestResource_en reaches the same table by
	 * inheriting this method.
	 */
	public Object[][] getContents()
	{
		// Because the array is static and final, every instance of this class and of
		// HTTPTestResource_en hands out the same table object.
		return contents;
	}

	/**
	 * Each row is {key, text}. Column 0 must be a String, because ListResourceBundle casts it to
	 * String, and neither column may be null or building the map throws NullPointerException. Keys
	 * ending in _TIP hold longer helper text for the label key with the same stem: HTTP_REALM is
	 * the label "Authentication Realm" and HTTP_REALM_TIP tells where the realm is shown.
	 * HTTP_ACTIONS_PLAYBACK and HTTP_ACTIONS map to identical text, so callers choose the key by
	 * context, not by its text. A new key needs a row here so that locales lacking it still fall
	 * back to English.
	 */
	static final Object[][] contents = {
		{HTTPTestResourceID.HTTP, "Web Transaction"},
		{HTTPTestResourceID.HTTP_INPUT_VALUES, "Input Parameters"},
		{HTTPTestResourceID.HTTP_ACTIONS_GROUP, "Actions"},
		{HTTPTestResourceID.HTTP_REQUEST, "Request"},
		{HTTPTestResourceID.HTTP_INTERVAL, "Interval"},
		{HTTPTestResourceID.HTTP_VALIDATION, "Validation"},
		{HTTPTestResourceID.HTTP_BASIC_AUTH, "Basic Authentication"},
		{HTTPTestResourceID.HTTP_COLLECTION, "Metric Collection"},
		{HTTPTestResourceID.HTTP_MISC, "Miscellaneous"},
		{HTTPTestResourceID.HTTP_URL, "URL"},
		{HTTPTestResourceID.HTTP_METHOD, "HTTP Method"},
		{HTTPTestResourceID.HTTP_GET, "GET"},
		{HTTPTestResourceID.HTTP_POST, "POST"},
		{HTTPTestResourceID.HTTP_HEAD, "HEAD"},
		{HTTPTestResourceID.HTTP_HEADERS, "HTTP Headers"},
		{HTTPTestResourceID.HTTP_POST_DATA, "POST Data"},
		{HTTPTestResourceID.HTTP_REQUEST_MODE, "Request Mode"},
		{HTTPTestResourceID.HTTP_USER_ACTION, "User Action"},
		{HTTPTestResourceID.HTTP_REDIRECT, "302 Redirect"},
		{HTTPTestResourceID.HTTP_META_REDIRECT, "Meta 302 Redirect"},
		{HTTPTestResourceID.HTTP_SCRIPT_REDIRECT, "Javascript Redirect"},
		{HTTPTestResourceID.HTTP_ONLOAD_SUBMIT, "Javascript Onload Submit"},
		{HTTPTestResourceID.HTTP_FRAME, "Frame"},
		{HTTPTestResourceID.HTTP_TARGET_FRAME, "Target Frame"},
		{HTTPTestResourceID.HTTP_COLLECTION_INTERVAL, "Collection Interval (minutes)"},
		{HTTPTestResourceID.HTTP_SUCCESS_STRING, "Success Strings"},
		{HTTPTestResourceID.HTTP_SUCCESS_STRING_TIP, "A transaction is up if each success string appears at least once within the transaction. Regular Expression mode is supported by version 10.2.0.4 or later beacons."},
		{HTTPTestResourceID.HTTP_SESSION_PARAMETERS, "Session Parameters"},
		{HTTPTestResourceID.HTTP_SESSION_PARAMETERS_TIP, "A comma separated list of query parameters whose values are unique and consistent for the entire session."},
		{HTTPTestResourceID.HTTP_FAILURE_STRING, "Failure Strings"},
		{HTTPTestResourceID.HTTP_FAILURE_STRING_TIP, "A transaction is down if any failure string appears within the transaction. Regular Expression mode is supported by version 10.2.0.4 or later beacons."},
		{HTTPTestResourceID.HTTP_REALM, "Authentication Realm"},
		{HTTPTestResourceID.HTTP_REALM_TIP, "Realm can be found at the top of basic authentication dialog box."},
		{HTTPTestResourceID.HTTP_USER, "User"},
		{HTTPTestResourceID.HTTP_PASSWORD, "Password"},
		{HTTPTestResourceID.HTTP_ANCHOR_HINT, "Anchor Hint"},
		{HTTPTestResourceID.HTTP_HIDDEN_INPUT_HINT, "Hidden Input Hint"},
		{HTTPTestResourceID.HTTP_IGNORE_HIDDEN_INPUT_HINT, "Ignore Hidden Input Hint for"},
		{HTTPTestResourceID.HTTP_TIMEOUT, "Transaction Timeout (ms)"},
		{HTTPTestResourceID.HTTP_CONN_TIMEOUT, "Connection Timeout (ms)"},
		{HTTPTestResourceID.HTTP_READ_TIMEOUT, "Read Timeout (ms)"},
		{HTTPTestResourceID.HTTP_RETRIES, "Number of Retries on Failure"},
		{HTTPTestResourceID.HTTP_RETRY_INTERVAL, "Time Between Retries (ms)"},
		{HTTPTestResourceID.HTTP_GRANULARITY, "Collection Granularity"},
		{HTTPTestResourceID.HTTP_GRANULARITY_TIP, "The amount of data collected by the Agent. Step mode collects the most amount of data, Transaction mode collects the least amount of data."},
		{HTTPTestResourceID.HTTP_TRANSACTION, "Transaction"},
		{HTTPTestResourceID.HTTP_UAGROUP, "Step Group"},
		{HTTPTestResourceID.HTTP_PAGE, "Step"},
		{HTTPTestResourceID.HTTP_MATCH_STRINGS_IN_HEADER, "Match Strings In Header"},
		{HTTPTestResourceID.HTTP_PAGE_DATA_ON_FAILURE, "Page Data On Failure"},
		{HTTPTestResourceID.HTTP_CHARSET, "Character Set"},
		{HTTPTestResourceID.HTTP_USE_CACHE, "Use Cache"},
		{HTTPTestResourceID.HTTP_YES, "Yes"},
		{HTTPTestResourceID.HTTP_NO, "No"},
		{HTTPTestResourceID.HTTP_TIME_ZONE, "Time Zone"},
		{HTTPTestResourceID.HTTP_TIME_ZONE_REGION, "Time Zone Region"},
		{HTTPTestResourceID.HTTP_NUM_THREADS, "Number of Simulated Browser Threads"},
		{HTTPTestResourceID.HTTP_STEP_NAME, "Step Name"},
		{HTTPTestResourceID.HTTP_ACCEPT_LANGUAGE, "Accept-Language Header"},
		{HTTPTestResourceID.HTTP_USER_AGENT, "User-Agent Header"},
		{HTTPTestResourceID.HTTP_USER_AGENT_TIP, "e.g. Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1) OracleEMAgentURLTiming/3.0"},
		{HTTPTestResourceID.HTTP_CONTENT, "Fetch Images and Javascript"},
		{HTTPTestResourceID.HTTP_CERTIFICATES, "Authenticate SSL Certificates"},
		{HTTPTestResourceID.HTTP_REGEX_VARIABLES, "Regular Expression Variables"},
		{HTTPTestResourceID.HTTP_CONST_VARIABLES, "Constant Variables"},
		{HTTPTestResourceID.HTTP_WINDOW_ID, "Window Identifier"},
		{HTTPTestResourceID.HTTP_COMPONENTS, "Validate Page Components (.js, .css)"},
		{HTTPTestResourceID.HTTP_MAX_DOWNLOAD, "Maximum Download Buffer Size (bytes)"},
		{HTTPTestResourceID.HTTP_SENSITIVE_VALUES, "Sensitive Parameters"},
		{HTTPTestResourceID.HTTP_SENSITIVE_VALUES_TIP, "Values are masked."},
		{HTTPTestResourceID.HTTP_FORM_SUBMIT, "Form Submit"},
		{HTTPTestResourceID.HTTP_SUCCESS_STRING_MODES, "Success String Modes"},
		{HTTPTestResourceID.HTTP_FAILURE_STRING_MODES, "Failure String Modes"},
		{HTTPTestResourceID.HTTP_VARIABLES_MODES, "Modes for Regular Expression Variables"},
		{HTTPTestResourceID.HTTP_REGULAR_TEXT, "Regular Text"},
		{HTTPTestResourceID.HTTP_REGULAR_EXPRESSION, "Regular Expression"},
		{HTTPTestResourceID.HTTP_URL_ENCODE, "URL Encode"},
		{HTTPTestResourceID.HTTP_RAW_TEXT, "Raw Text"},
		{HTTPTestResourceID.HTTP_CHAR_REF_DECODE, "Character Reference Decode"},
		{HTTPTestResourceID.HTTP_CHAR_REF_URL_ENCODE, "Character Ref Decode, URL Encode"},
		{HTTPTestResourceID.HTTP_NONSENSITIVE_VALUES, "Nonsensitive Parameters"},
		{HTTPTestResourceID.HTTP_NONSENSITIVE_VALUES_TIP, "e.g. Name = USR, Value = jsmith. During playback, \"[USR]\" in the URL or POST Data fields will be substituted with \"jsmith\"."},
		{HTTPTestResourceID.HTTP_PLAYBACK_MODE, "Playback Mode"},
		{HTTPTestResourceID.HTTP_ACTIONS_PLAYBACK, "DHTML Script"},
		{HTTPTestResourceID.HTTP_REQUEST_SIMULATION_PLAYBACK, "Request Simulation"},
		{HTTPTestResourceID.HTTP_REC_VERSION, "Recorder Version"},
		{HTTPTestResourceID.HTTP_ACTIONS, "DHTML Script"},
		{HTTPTestResourceID.HTTP_ACTIONS_TIP, "This section is for information purposes only. They are only used in Browser Simulation Mode."},
		{HTTPTestResourceID.HTTP_QUERY_PARAM, "Recorded Query Parameter"},
		{HTTPTestResourceID.HTTP_QUERY_PARAM_TIP, "This is used by version 10.2.0.3 or earlier beacons."}
};
}
