package oracle.sysman.eml.webapp.tmpl.data;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyChoice;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TransactionData.EncryptString;
import oracle.sysman.eml.chronos.data.TransactionData.Step;
import oracle.sysman.eml.chronos.data.TransactionData.TemplateString;
import oracle.sysman.eml.chronos.data.TxnDBEMDPushObj;
import oracle.sysman.eml.gensvc.test.util.DHTMLActionType;
import oracle.sysman.eml.gensvc.test.util.DHTMLActionsHandler;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.test.util.NameValuePairUtil;
import oracle.sysman.eml.gensvc.test.util.NameValuePairUtil.NameValueStringPair;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationError;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WebappTemplateData {

	/**
	 * Logger shared by the JDBC helpers; each catch block logs the exception here, then rethrows
	 * it or wraps it in a ServiceTemplateException.
	 */
	private static final Category m_log = Category.getInstance("console.csm.target");

	// start of pieces for variable generation
	public static final String PROTOCOL_PREFIX = "PROTOCOL";
	public static final String PORT_PREFIX = "PORT";
	public static final String HOST_PREFIX = "HOST";
	public static final String PASSWORD_PREFIX = "PASSWORD";
	/**
	 * Generated variable names are a prefix plus a sequence number, such as HOST1 or VARIABLE2;
	 * addIfNeeded picks the number for PROTOCOL, PORT, HOST and VARIABLE, while PASSWORD names
	 * come from the numPwds counter.
	 */
	public static final String VARIABLE_PREFIX = "VARIABLE";

	public static final String VARIABLE_TABLE_NAME = "variableTable";
	public static final String TRANSACTION_TABLE_NAME = "transactionTable";
	public static final String BEACON_TABLE_NAME = "beaconTable";
	/**
	 * The request parameter name for a variable is one of these prefixes plus the variable name,
	 * for example "variable_HOST1" for its value and "use_default_HOST1" for its use-default
	 * checkbox.
	 */
	private static final class VARIABLE_TABLE {
		private static final String VALUE_FORM_NAME = "variable_";
		private static final String USE_DEFAULT_FORM_NAME = "use_default_";
	}
	/**
	 * Transaction form names are one of these prefixes plus the test id, built by the
	 * getTxn...FormName methods.
	 */
	private static final class TRANSACTION_TABLE {
		private static final String AVAILABILITY_FORM = "transaction_availability_";
		private static final String MONITORING_FORM = "monitoring_";
		private static final String INCLUDED_FORM = "included_";
		private static final String OVERWRITE_FORM = "overwrite_";
	}
	/**
	 * Beacon form names are one of these prefixes plus the beacon id, built by
	 * getBeaconAvailabilityFormName and getBeaconIncludedFormName.
	 */
	private static final class BEACON_TABLE {
		private static final String AVAILABILITY_FORM = "beacon_availability_";
		private static final String INCLUDED_FORM = "included_";
	}
	/**
	 * All four maps are TreeMaps, so their values iterate in key order; the variable table,
	 * getSelectedVariableIndex and writeTemplate all follow variable-name order. transactions is
	 * keyed by test id, readers by test type and beacons by beacon id.
	 */
	private Map variables = new TreeMap();
	private Map transactions = new TreeMap();
	private Map readers = new TreeMap();
	private Map beacons = new TreeMap();
	/**
	 * Web context path that is put in front of every icon path and of the form path.
	 */
	private String ctxPath;
	// count of password variables generated so far
	private int numPwds = 0;
	/**
	 * Set by readTemplate from the privilege flag the repository returns; true only when that flag
	 * is "Y".
	 */
	private boolean hasPrivilegeOnAllBeacons;
	/**
	 * One-shot flag: readTemplate sets it when the privilege flag is not "Y", and
	 * getShowBeaconPrivilegeWarning resets it on its first read.
	 */
	private boolean showBeaconPrivilegeWarning = false;

	/**
	 * Icon paths relative to the context path; the row builders join them to ctxPath.
	 */
	private static final String DELETE_ICON = "/images/remove_enabled.gif";
	private static final String VIEW_ICON = "/images/eyeglasses.gif";
	private static final String UPDATE_ICON = "/images/updateicon_enabled.gif";
	private static final String CHECK_ICON = "/images/processCheck.gif";

	public static final String VIEW_PAGE_NAME = "viewWebappTemplate";
	public static final String CREATE_PAGE_NAME = "createWebappTemplate";
	public static final String APPLY_PAGE_NAME = "applyWebappTemplate";
	public static final String EDIT_BEACONS_PAGE_NAME = "createWebappTemplateEditBeacons";
	public static final String EDIT_TRANSACTIONS_PAGE_NAME = "createWebappTemplateEditTransactions";
	public static final String ADD_VARIABLE_PAGE_NAME = "createWebappTemplateAddVariable";
	public static final String REMOVE_VARIABLE_PAGE_NAME = "createWebappTemplateRemoveVariable";
	public static final String REPLACE_VARIABLE_PAGE_NAME = "createWebappTemplateReplaceVariable";
	public static final String RENAME_VARIABLE_PAGE_NAME = "createWebappTemplateRenameVariable";
	/**
	 * State codes compared with the monitoring-state columns of the repository cursors;
	 * setMntrStatesFromRepos and apply treat only "M" as monitored.
	 */
	private static final String MONITORING = "M";
	private static final String NOT_MONITORING = "NM";
	/**
	 * Flags passed to stored procedures as Y/N strings for keyness, template mode and monitoring
	 * state.
	 */
	private static final String REPOS_YES = "Y";
	private static final String REPOS_NO = "N";
	/**
	 * Keys that the row onclick scripts send to the form, each paired with the id of the clicked
	 * test or beacon.
	 */
	public static final String REMOVE_BCN_VARIABLE = "removeBcn";
	public static final String REMOVE_TXN_VARIABLE = "removeTxn";
	public static final String EDIT_TXN_VARIABLE = "editTxn";
	public static final String MON_SETTINGS_TXN_VARIABLE = "monSettingsTxn";
	public static final String PAGE_NAME = "pageName";
	public static final String RETURN_URL = "returnURL";

	/**
	 * Only a property with exactly this name is split into protocol, host and port variables by
	 * parseUrlProperty.
	 */
	private static final String URL_KEY = "url";
	/**
	 * Attribute of an open-type DHTML action whose URL parseDHTMLActions turns into variables.
	 */
	private static final String NEW_VALUE_ACTION_ATTR = "newValue";

        /**
         * Form name written into every generated submitForm script, so the rows post back to the
         * form that holds them.
         */
        public String formName = "createTemplateForm";
	private String returnURL = WebappTemplateData.CREATE_PAGE_NAME;
	private String uiMode = "";
	private String replaceTextPageUrl = "createWebappTemplateReplaceVariable";

	private String replacementText = "";

	/**
	 * null means no preview has been computed; isReplacementPreviewSet reports exactly that.
	 */
	private List replacementPreview = null;

	/**
	 * Values stored in messageTypeCode to tell the page whether confirmationMessage is an error or
	 * a confirmation.
	 */
	public static final String ERROR = "0";
	public static final String CONFIRMATION = "1";

	/**
	 * getConfirmationMessage, getUnusedVariableMessage and getReplaceTextErrorMessage clear their
	 * field on read, so each message shows on one render only.
	 */
	private String confirmationMessage = null;
	private String messageTypeCode = null;
	private String replaceTextErrorMessage = null;
	private boolean renderReplaceTextErrorMessage = false;
	private String removeConfirmationMessage = null;
	private String unusedVariableMessage = null;
	/**
	 * List of PropertyLocation objects set by the caller, usually the result of locateVariable.
	 */
	private List variableLocations = null;

	public List getReplacementPreview()
	{
		return this.replacementPreview;
	}


	public void setReplacementPreview(List list)
	{
		this.replacementPreview = list;
	}

	public boolean isReplacementPreviewSet()
	{
		return this.replacementPreview!=null;
	}

	public String getReplacementText()
	{
		return this.replacementText;
	}

	public void setReplacementText( String s )
	{
		this.replacementText=s;
	}

	public List getVariableLocations()
	{
		return this.variableLocations;
	}

	public void setVariableLocations( List varLocs )
	{
		this.variableLocations = varLocs;
	}

	public void setLocaleForVariableRefs( Locale locale )
	{
		// A null list makes this a no-op; otherwise every element is cast to PropertyLocation, so
		// the list may hold nothing else.
		if ( this.variableLocations == null )
		{
			return;
		}
		Iterator it = this.variableLocations.iterator();
		while ( it.hasNext() )
		{
			PropertyLocation propLoc = (PropertyLocation) it.next();
			propLoc.setLocale( locale );
		}
	}

	public void setLocaleForReplaceTextPreview( Locale locale )
	{
		// Same locale update as setLocaleForVariableRefs, applied to the preview list from
		// previewInsertVariable.
		if ( this.replacementPreview == null )
		{
			return;
		}
		Iterator it = this.replacementPreview.iterator();
		while ( it.hasNext() )
		{
			PropertyLocation propLoc = (PropertyLocation) it.next();
			propLoc.setLocale( locale );
		}
	}

	public boolean variableOccurs()
	{
		// True only when locations were set and at least one was found; a null list and an empty
		// list both give false.
		return ((this.variableLocations != null) && (this.variableLocations.size() > 0));
	}

	public boolean getShowBeaconPrivilegeWarning(){
		// Read-once getter: the flag is reset, so the warning appears on the first render after
		// readTemplate and not on later ones.
		boolean ret = showBeaconPrivilegeWarning;
		showBeaconPrivilegeWarning = false;
		return ret;
	}

	public String getBeaconPrivilegeWarning(HttpServletRequest request){
		// The message is looked up in the client's locale; ResourceBundle throws
		// MissingResourceException when the key is absent.
		Locale locale = NLSUtil.getClientLocale(request);
		ResourceBundle rb = ResourceBundle.getBundle( WebappMsg.class.getName(), locale );
		return rb.getString("BEACON_PRIVILEGE_WARNING");
	}
        
	public String getUiMode(){
		return this.uiMode;
	}

	public void setUiMode(String s){
		this.uiMode = s;
	}

	public String getReturnURL(){
		return this.returnURL;
	}

	public void setReturnURL(String s) {
		this.returnURL = s;
	}

	public String getFormPath()
	{
		// Absolute form path built from the context path, for example
		// "/em/console/webapp/tmpl/createWebappTemplate" when ctxPath is "/em".
		return this .ctxPath + "/console/webapp/tmpl/createWebappTemplate";
	}

	public String getReplaceTextPageUrl(){
		return this.replaceTextPageUrl;
	}
        
	public void setReplaceTextPageUrl(String s) {
		this.replaceTextPageUrl = s;
	}        

	public WebappTemplateData(String ctxPath) {
		this.ctxPath = ctxPath;
	}

	public String getVariableParamName(Variable var) {
		// For a variable named HOST1 this gives "variable_HOST1"; the request handler must use the
		// same name to read the posted value.
		return VARIABLE_TABLE.VALUE_FORM_NAME + var.getName();
	}

	public String getVariableUseDefaultName(Variable var) {
		return VARIABLE_TABLE.USE_DEFAULT_FORM_NAME + var.getName();
	}

	public List getVariableTable() {
		// One row per variable, in variable-name order because variables is a TreeMap.
		List rval = new ArrayList();
		Iterator it = getVariables();
		while(it.hasNext()) {
			Object o = it.next();
			Variable var = (Variable) o;
			Map row = getVariableUINode(var);
			rval.add(row);
		}
		return rval;
	}

	private Map getVariableUINode(Variable var){
		// Password variables show six asterisks as their view value; the variableValue entry still
		// holds var.getValue().
		Map row = new HashMap();
		row.put("variableName", var.getName());
		row.put("variableValue", var.getValue());
		row.put("variableViewValue", var.isPassword()? "******" : var.getValue());
		row.put("variableFormName", getVariableParamName(var));
		row.put("variableUseDefaultState", new Boolean(var.isUseDefault()));
		row.put("variableUseDefaultName", getVariableUseDefaultName(var));
		row.put("isPassword", new Boolean(var.isPassword()));
		return row;
	}

	public List getTransactionTable() {
		// Create page: only tests included in the template.
		return getTransactionTable(false);
	}

	public List getApplyTransactionTable() {
		// Apply page: every test, included or not.
		return getTransactionTable(true);
	}

	/* Create and return data for the Tests UI table in the Create Template Data page.
	 * @param allTxns - display all txns
	 */
	private List getTransactionTable(boolean allTxns) {
		List rval = new ArrayList();
		Iterator it = getTransactions();
		while (it.hasNext()) {
			Transaction data = (Transaction) it.next();
			// if showing all transactions or
			// the transaction is included in the template, display it in the table
			if(allTxns || data.isIncludeInTemplate())  {
				Map row = getTransactionUINode(data);
				rval.add(row);
			}
		}
		return rval;
	}

	/* Builds the attribute map for one row of the tests UI table.
	 */
	private Map getTransactionUINode(Transaction data) {
		// Each onclick script posts the form with the action key and the test id, for example
		// submitForm('createTemplateForm',1,{'editTxn':'<id>'});return false; the id is put in
		// unescaped, so it must not contain a quote.
		Map row = new HashMap();
		row.put(TXN_NAME_KEY, data.getName());
		row.put("txnOnClickEdit", "submitForm('" + formName + "',1,{'" + EDIT_TXN_VARIABLE + "':'" + data.getId() + "'});return false");
		row.put("txnOnClickMonSettings", "submitForm('" + formName + "',1,{'" + MON_SETTINGS_TXN_VARIABLE + "':'" + data.getId() + "'});return false");
		row.put("txnMonitoringState", new Boolean(data.isMonitoring()));
		row.put("txnMonitoringName", getTxnMonitoringFormName(data));
		row.put("txnAvailabilityState", new Boolean(data.isAvailabilityTxn()));
		row.put("txnAvailabilityName", getTxnAvailabilityFormName(data));
		// The availability checkbox is disabled whenever monitoring is off, matching
		// validateTxnStates, which rejects included availability tests that are not monitored.
		row.put("txnAvailabilityDisabled", new Boolean(!data.isMonitoring()));
		row.put("txnSettingsIcon", ctxPath + UPDATE_ICON);
		row.put("txnSettingsViewIcon", ctxPath + VIEW_ICON);
		row.put("txnIncludedState", new Boolean(data.isIncludeInTemplate()));
		row.put("txnIncludedName", getTxnIncludedFormName(data));
		row.put("txnOverwriteState", new Boolean(data.isOverwriteExisting()));
		row.put("txnOverwriteName", getTxnOverwriteFormName(data));
		row.put("txnOnClickRemove", "submitForm('" + formName + "',1,{'" + REMOVE_TXN_VARIABLE + "':'" + data.getId() + "'});return false");
		row.put("txnRemoveIcon", ctxPath + DELETE_ICON);
		row.put("chkImage", ctxPath + CHECK_ICON);
		return row;
	}

	public String getTxnAvailabilityFormName(Transaction data) {
		// Form names are the prefix plus the test id, so each id gives its own parameter per row.
		return TRANSACTION_TABLE.AVAILABILITY_FORM + data.getId();
	}

	public String getTxnMonitoringFormName(Transaction data) {
		return TRANSACTION_TABLE.MONITORING_FORM + data.getId();
	}

	public String getTxnIncludedFormName(Transaction data) {
		return TRANSACTION_TABLE.INCLUDED_FORM + data.getId();
	}

	public String getTxnOverwriteFormName(Transaction data) {
		return TRANSACTION_TABLE.OVERWRITE_FORM + data.getId();
	}

	public List getBeaconTable() {
		// Create page: only beacons included in the template.
		return getBeaconTable(false);
	}

	public List getApplyBeaconTable() {
		// Apply page: every beacon.
		return getBeaconTable(true);
	}

	/*
	 * @param allBcns - display all bcns
	 */
	private List getBeaconTable(boolean allBcns) {
		List rval = new ArrayList();
		Iterator it = getBeacons();
		while(it.hasNext()) {
			TemplateBeacon beacon = (TemplateBeacon) it.next();
			if (allBcns || beacon.isIncludeInTemplate()) {
				Map row = getBeaconUINode(beacon);
				rval.add(row);
			}
		}
		return rval;
	}

	/**
	 * @param beacon - the beacon information object to put in an attribute set for display in UI
	 * @return a map of attribute names and values representing the beacon for display in the beacon UI table
	 */
	private Map getBeaconUINode(TemplateBeacon beacon){
		// Same pattern as getTransactionUINode: the remove script posts the removeBcn key with the
		// beacon id, and state flags are boxed Booleans for the UI table.
		Map row = new HashMap();
		row.put("bcnName", beacon.getName());
		row.put("bcnAvailabilityState", new Boolean(beacon.isAvailability()));
		row.put("bcnAvailabilityName", getBeaconAvailabilityFormName(beacon));
		row.put("bcnOnClickRemove", "submitForm('" + formName + "',1,{'" + REMOVE_BCN_VARIABLE + "':'" + beacon.getId() +"'});return false");
		row.put("bcnRemoveIcon", ctxPath + DELETE_ICON);
		row.put("bcnIncludedState", new Boolean(beacon.isIncludeInTemplate()));
		row.put("bcnIncludedName", getBeaconIncludedFormName(beacon));
		row.put("chkImage", ctxPath + CHECK_ICON);
		return row;
	}

	public String getBeaconAvailabilityFormName(TemplateBeacon beacon) {
		return BEACON_TABLE.AVAILABILITY_FORM + beacon.getId();
	}

	public String getBeaconIncludedFormName(TemplateBeacon beacon) {
		return BEACON_TABLE.INCLUDED_FORM + beacon.getId();
	}

	/**
	 * Map keys used by getEnabledDisabledTestGroups, getKeyTestPairsArrays and splitTemplateTests
	 * to hand grouped results back to save and apply.
	 */
	private static final String ENABLED_TESTS_KEY = "enabledTests";
	private static final String DISABLED_TESTS_KEY = "disabledTests";
	private static final String KEY_TESTS = "keyTests";
	private static final String NON_KEY_TESTS = "nonKeyTests";
	private static final String NUM_TESTS = "numTests";
	private static final String NEW_TESTS_KEY = "newTests";
	private static final String OVERWRITE_TESTS_KEY = "overwriteTests";
	private static final String WRONG_TYPE_TESTS_KEY = "wrongTypeTests";

	/**
	 * PL/SQL calls; the number of placeholders in each matches the parameters the calling method
	 * binds and registers.
	 */
	private static final String GET_TESTS = 
		"BEGIN GENSVC.GET_TESTS(?, ?, ?);END;";
	private static final String GET_MNTR_STATES_FOR_TMPL = 
		"BEGIN GENSVC.GET_MNTR_STATES_FOR_TMPL(?, ?, ?);END;";
	public static final String SET_MNTR_STATES_FOR_TMPL = "BEGIN GENSVC.SET_MNTR_STATES_FOR_TMPL(?, ?, ?, ?, ?);END;";

	private static final String SET_TEMPLATE_BEACONS = 
		"BEGIN MGMT_GENSVC_MONTMPL.SET_TEMPLATE_BEACONS(?, ?); END;";
	private static final String READ_TMPL = 
		"BEGIN MGMT_GENSVC_MONTMPL.READ_TEMPLATE(?, ?, ?, ?, ?); END;";
	private static final String WRITE_TMPL = 
		"BEGIN MGMT_GENSVC_MONTMPL.WRITE_TEMPLATE(?, ?, ?); END;";
	private static final String ASSOC_BCNS = 
		"BEGIN EMD_BCNTXN.EMD_BCN_ASSOC_TMPL_APPLY(?,?,?,?,?); END;";
	private static final String SET_TESTS_KEYNESS = 
		"BEGIN EMD_BCNTXN.SET_TESTS_KEYNESS (?,?,?,?,?,?,?); END;";
	private static final String SET_TEMPLATE_TESTS_MNTR_STATE = 
		"BEGIN GENSVC.SET_TEMPLATE_TESTS_MNTR_STATE(?, ?, ?, ?);END;";

	// transaction attributes
	private static final String TXN_NAME_KEY = "txnName";
	/**
	 * Keys of the per-test info maps that getTests builds from the target's test cursor.
	 */
	private static final String TXN_TYPE_KEY = "txnType";
	private static final String TXN_ID_KEY = "txnId";
	private static final String TXN_STATE_KEY = "txnState";
	private static final String TXN_AVAIL_KEY = "txnAvail";


	/**
	 * Variable picked in the UI; getSelectedVariableIndex finds its position in the variable
	 * table.
	 */
	private Variable selectedVariable;

	private void setPasswordVars(Transaction txn, TestPropertyReader reader) {
		// Used for tests read from a saved template, whose values are already templatized: it only
		// flags existing variables as passwords and does not rewrite values. Steps are visited
		// first, then per-beacon overrides, then test-level properties.
		TransactionData txnData = txn.getTxnData();
		Iterator itr = null;
		HashMap props = null;
		HashMap perBcnProps = null;

		itr = txnData.getStepFlatList().iterator(); 
		while(itr.hasNext()){
			TransactionData.Step	step = null;
			step = (TransactionData.Step)itr.next();
			props = step.getPropertiesMap(false);
			setVarsState( props, reader );
		}	
		// now handle the transaction properties
		props = txnData.getPropertiesMap();
		perBcnProps = txnData.getPerbcnPropertiesMaps (false);
		setBcnVarsState ( perBcnProps, reader );
		setVarsState ( props, reader );
			
	}

	private void setBcnVarsState ( Map bcnProps, TestPropertyReader reader ) {

		// A null map of beacon overrides is a no-op; the parameter is reused to hold each beacon's
		// property map in turn, and null per-beacon maps are skipped.
		if(null == bcnProps){return;}
		// do for each bcn
		Iterator bcnPropIt = bcnProps.entrySet().iterator();
		while(bcnPropIt.hasNext()){
			Map.Entry entry = (Map.Entry) bcnPropIt.next();
			bcnProps = (Map) entry.getValue();
			if (bcnProps != null) {
				setVarsState ( bcnProps, reader );
			}
		}
	}

	private void setVarsState ( Map props, TestPropertyReader reader ) {
		// Only TemplateString values of properties that the metadata marks as password are
		// checked; with no reader nothing is marked. Each referenced name that exists in variables
		// is flagged with setAsPassword, and unknown names are ignored.
		Iterator propIt = props.entrySet().iterator();
		while(propIt.hasNext()){
			TemplateString ts = null;
			Iterator it = null;
			Map.Entry entry = (Map.Entry) propIt.next();
			String propName = (String) entry.getKey();
			TestProperty tp = (reader != null) ? reader.getPropertyByName(propName) : null;
			Object value = entry.getValue();
			if((tp != null) && tp.getIsPassword()){
				if((value != null) && (value instanceof TemplateString)){
					ts = (TemplateString)VariableParser.templatize(value.toString(),true);
					it = ts.getVariables().keySet().iterator();
					while(it.hasNext()){
						String varName = (String)it.next();
						Variable var = (Variable)variables.get(varName);
						if(var != null){
							var.setAsPassword();
						}
					}
				}
			}
		}
	}
	
	private TestPropertyReader readTestPropertyReader(String txnType, OracleConnection conn)
		throws SQLException, ServiceTemplateException {
		
		// The cached reader wins; only a type seen for the first time causes a metadata read from
		// the database, and metadata errors are wrapped together with the type.
		TestPropertyReader reader = getTestPropertyReader(txnType);
		if (reader == null) {
			try{
				reader = TestMetadataUtil.readProperties(txnType, conn);
			}catch(TestMetadataException e) {
				throw new ServiceTemplateException(e, txnType);
			}
		}
		return reader;
	}

	private void addTransaction(Transaction data, OracleConnection conn) throws SQLException, ServiceTemplateException {
		TransactionData txnData = data.getTxnData();
		String txnType = txnData.getType();

		// make sure we've always got a reader
		TestPropertyReader reader = readTestPropertyReader(txnType, conn);
		// The reader is stored even when the test turns out to be present already, so later
		// validation and traversal always find metadata for this type.
		readers.put(txnType, reader);

		// A duplicate id returns before any rewriting, so values are never templatized twice and
		// no second set of variables is created.
		if (transactions.containsKey(data.getId())) {
			return;
		}
		Iterator itr = null;
		HashMap props = null;
		HashMap perBcnProps = null;

		// Each step's map is rewritten in place by preProcessProps and then set back on the step;
		// test-level and per-beacon maps follow the same get, process, set order.
		itr = txnData.getStepFlatList().iterator(); 
		while(itr.hasNext()){
			TransactionData.Step	step = null;
			step = (TransactionData.Step)itr.next();
			props = step.getPropertiesMap(false);
			preProcessProps(props, reader);
			step.setPropertiesMap(props);
		}
		// now handle the transaction properties
		props = txnData.getPropertiesMap();
		preProcessProps(props, reader);
		txnData.setPropertiesMap(props);

		// check for per-bcn props
		perBcnProps = txnData.getPerbcnPropertiesMaps (false); 
		preProcessBcnProps(perBcnProps, reader);
		txnData.setPerbcnPropertiesMaps(perBcnProps);
		
		// clear the step and stepgroup ids
		resetStepIds(data);
		resetStepgroupIds(data);
		
		// add
		transactions.put(data.getId(), data);
	}

	/*
	 * bcnProps - map of property maps, one map for each bcn.  key is bcnID, value is the properties map
	 * testMetadata - info for the test for which this bcnProperties map refers
	 */
	private void preProcessBcnProps(Map bcnProps, TestPropertyReader testMetadata ){
		// bcnProps maps beacon id to that beacon's override map; a null outer map is a no-op and
		// the parameter is reused as the loop's inner map.
		if(null == bcnProps){return;}
		
		// do for each bcn
		Iterator bcnPropIt = bcnProps.entrySet().iterator();
		while(bcnPropIt.hasNext()){
			Map.Entry entry = (Map.Entry) bcnPropIt.next();
			bcnProps = (Map) entry.getValue();
			if (bcnProps != null) {
				preProcessProps(bcnProps, testMetadata);
			}
		}
	}

	// Note that NameValuePairs contain only substistutable values and so any password variables in them
	// must be handled differently.
	private void preProcessProps(Map props, TestPropertyReader testMetadata) {
		// Values are replaced through Map.Entry.setValue while iterating entrySet; this changes
		// values only, so the iteration stays valid.
		Iterator propIt = props.entrySet().iterator();
		// go through each property and replace non-bindable values with variables
		while(propIt.hasNext()){
			Map.Entry entry = (Map.Entry) propIt.next();
			String propName = (String) entry.getKey();
			Object oldValue = entry.getValue();
			Object newValue = getNewValue(propName, oldValue, testMetadata);
			entry.setValue(newValue);
		}
	}

	// compute the templatized value of a property, creating variables as needed
	private Object getNewValue(String propName, Object oldValue, TestPropertyReader testMetadata) {

		// Rule order: password properties first, then TemplatizeByDefault "true", then a
		// Templatize qualifier (DHTMLActions, NameValuePair or any other value), and last plain
		// String or EncryptString values. Anything else, such as a non-string value with no
		// qualifier, is returned unchanged. Example: a password property with a single value
		// becomes an encrypted template string "{PASSWORD1}".
		TestProperty testProperty = (testMetadata != null) ? testMetadata.getPropertyByName(propName) : null;
		// The result is encrypted when the old value already was an EncryptString or when the
		// metadata asks for encryption.
		boolean encrypt = (oldValue instanceof TransactionData.EncryptString) ||
				  ((testProperty != null) && testProperty.getEncrypt()) ? true : false;
		boolean isPwd = (testProperty != null) && testProperty.getIsPassword();
		Object newValue = oldValue;
		String defaultTemplatize = null;
		String templatize = null;
		// When a qualifier lookup throws, both qualifiers stay null and the value falls through to
		// the plain-string rules.
		if (testProperty != null) {
			try {
			  defaultTemplatize = testProperty.getQualifierValueAsString("TemplatizeByDefault");
			  templatize = testProperty.getQualifierValueAsString("Templatize");
			} catch (TestMetadataException tEx) {
			   //eat the exception
			}
		}
		// isPwd can only be true when testProperty is non-null, so the calls below are reached
		// with metadata present.
		if (isPwd) {
			// if property is a NVPAIR, store as password variables
			if (testProperty.isNameValuePair()) {
				newValue = parseNameValuePairs(oldValue.toString(), encrypt, isPwd);
			} else {
				// The whole password is replaced by a fresh PASSWORD variable created without a
				// value, so the value read from the target is not carried into the template.
				newValue = addPasswordVariable();
			}
		} else if (Boolean.TRUE.toString().equals(defaultTemplatize) ) {
                    newValue = addGenericVariable(oldValue, encrypt);
		}else if(templatize != null ) {
			// if property is a DHTML action,separate value of "newValue" attr & save in var
			if (templatize.equals("DHTMLActions")) {
				newValue = parseDHTMLActions(escape(oldValue.toString()), encrypt);
                        // if property is a NVPAIR, separate values & save in var
			} else if (templatize.equals("NameValuePair")) {
				newValue = parseNameValuePairs(oldValue.toString(), encrypt, isPwd);
			} else {
				newValue = addGenericVariable(oldValue, encrypt);
			}
		} else if(oldValue != null) {
			if (((oldValue instanceof String)) ||
					(oldValue instanceof TransactionData.EncryptString)) {
				// parse URLs and put parts of them in variables
				if (propName.equals(URL_KEY)) {
				  // A property named url is split into protocol, host and port variables; every
				  // other string is only escaped.
				  newValue = parseUrlProperty(escape(oldValue.toString()), encrypt);
				} else {
				  String escapedStr = escape(oldValue.toString());
				  // This path yields a plain String or EncryptString, not a TemplateString,
				  // because no variable was put in.
				  newValue = encrypt? new TransactionData.EncryptString(escapedStr) : escapedStr;
				}
			}
		}
		return newValue;
	}

	private Object parseUrlProperty(String escapedUrl, boolean encrypt) {

			  try {
				  // Example: protocol http, host h1, port 8080 and path /a become
				  // "{PROTOCOL1}://{HOST1}:{PORT1}/a", reusing any existing PROTOCOL, HOST or PORT
				  // variable with the same value. A URL with no explicit port has getPort() equal
				  // to -1, so no PORT variable is made.
				  StringBuffer newURL = new StringBuffer(escapedUrl);
				  URL url = new URL(escapedUrl);

				  if (url.getPort() > 0) {
					  String portStr = Integer.toString(url.getPort());
					  String portVar = addIfNeeded(PORT_PREFIX, portStr);
					  // the port follows a colon, so digits inside the host are left alone
					  int portStart = newURL.toString().indexOf(":" + portStr) + 1;
					  // indexOf gives -1 when ":port" is not found, and the +1 turns that into 0,
					  // so this test skips the replacement in that case.
					  if (portStart > 0) {
						  newURL.replace(portStart, portStart + portStr.length(), '{' + portVar + '}');
					  }
				  }

				  String protocolVar = addIfNeeded(PROTOCOL_PREFIX, url.getProtocol());
				  // replaceVar swaps only the first occurrence; the protocol sits at the start,
				  // and the host is replaced after it.
				  replaceVar(newURL, url.getProtocol(), protocolVar);

				  String hostVar = addIfNeeded(HOST_PREFIX, url.getHost());
				  replaceVar(newURL, url.getHost(), hostVar);
				  return new TemplateString(newURL.toString(), encrypt);
			  } catch (MalformedURLException e) {
				  // A value that java.net.URL rejects is kept, escaped, with no variables.
				  return encrypt ? new TransactionData.EncryptString(escapedUrl) : escapedUrl;
			  }
	}

	private Object addGenericVariable(Object oldVal, boolean encrypt) {
		// A value that equals an existing VARIABLEn reuses that name, so two properties that both
		// hold "abc" share VARIABLE1.
		String varName = addIfNeeded(VARIABLE_PREFIX, oldVal.toString());
		String properVarName = '{' + varName + '}';
		// generate a template string, always varied because of the new variable
		return new TemplateString(properVarName, encrypt);
	}

	private Object addPasswordVariable() {
		// generate unique name
		numPwds ++;
		String name = PASSWORD_PREFIX + Integer.toString(numPwds);
		// add to variables
		Variable var = new Variable(name, true); 
		variables.put(name, var);
		// generate a template string, always varied because of the new variable
		String newString = '{' + name + '}';
		return new TemplateString(newString, true);
	}

	private void resetStepgroupIds(Transaction data) {
		// Cleared so the repository assigns new stepgroup ids when the test is created again.
		List stepgroups = data.getTxnData().getStepgroups();
		Iterator it = stepgroups.iterator();
		while(it.hasNext()){
			TransactionData.Stepgroup	stepgroup = null;
			stepgroup = (TransactionData.Stepgroup)it.next();
			stepgroup.setId(null);
		}
	}

	private void resetStepIds(Transaction data) {
		// Cleared so the repository assigns new step ids when the test is created again.
		List steps = data.getStepFlatList();
		Iterator it = steps.iterator();
		while(it.hasNext()){
			TransactionData.Step	step = null;
			step = (TransactionData.Step)it.next();
			step.setId(null);
		}
	}

	public void addExistingTransaction(Transaction txn, OracleConnection connection) throws ServiceTemplateException {
		// Used by load: values are taken as stored, with no templatizing; only password flags are
		// set. A duplicate id keeps the test already in the map, but password flags are still
		// derived from the test passed in.
		TransactionData txnData = txn.getTxnData();
		String txnType = txnData.getType();

		// make sure we've always got a reader
		TestPropertyReader reader = null;
		try {
			reader = readTestPropertyReader(txnType, connection);
		} catch (SQLException e) {
			m_log.error("Exception caught!",e);
			throw new ServiceTemplateException(e);
		}
		readers.put(txnType, reader);

		if (!transactions.containsKey(txn.getId())) {
			transactions.put(txn.getId(), txn);
		}

		setPasswordVars(txn, reader);
	}

	private void replaceVar(StringBuffer newURL, String oldValue, String varName) {

		// Replaces only the first occurrence of oldValue; a value that does not occur leaves the
		// buffer unchanged.
		int start = newURL.toString().indexOf(oldValue);
		if (start != -1) {
			String var = '{' + varName + '}';
			newURL.replace(start, start + oldValue.length(), var);
		}
	}

	private String addIfNeeded(String prefix, String value) {
		// Tries PREFIX1 to PREFIX99 in order: the first free name gets a new variable holding the
		// value, a name already holding the same value is reused, and null is returned when all 99
		// hold other values. Example: HOST1=a and HOST2=b give HOST2 for "b" and HOST3 for "c".
		for (int seq = 1; seq < 100; seq++) {
			String varName = prefix + Integer.toString(seq);
			Variable val = (Variable)variables.get(varName);
			if (val == null) {
				// insert new variable
				Variable var = new Variable(varName, value, value, true);
				variables.put(varName, var);
				return varName;
			} else if (val.getValue().equals(value)) {
				return varName;
			}
		}
		// hopeless
		return null;
	}
	/**
	 *  @return true if the value is an encrypted string or an encrypted template string
	 */
	public static boolean isEncrypt(Object ob) {
		// Plain strings and other objects count as not encrypted; a TemplateString reports its own
		// flag.
		boolean encrypt = false;

		if (ob instanceof TransactionData.EncryptString) {
			encrypt = true;
		} else
		if (ob instanceof TransactionData.TemplateString) {
			encrypt = ((TransactionData.TemplateString)ob).isEncrypt();
		} 
		return encrypt;
	}

	private Object expand(PropertyLocation propLoc) throws VariableFormatException, VariableNotFoundException {
		// Variable references are resolved against the live variables map; the property's metadata
		// is passed to the parser as well.
		Object input= propLoc.getPropValue();

			if(( input==null)|| (input.toString()==null)){
				return input;
			}
			String str = VariableParser.detemplatize(input.toString(), variables, propLoc.getTestProperty());

			// if target is encryptable, return un-escaped encryptstring
			if (isEncrypt(input)) {
				return new TransactionData.EncryptString(str);
			} else {
				return str;
			}
	}

	public void expandTransaction(TransactionData txnData) throws VariableFormatException, VariableNotFoundException {
		// The visitor adds the test, step and property names to parse and lookup errors before
		// rethrowing them, so the message points at the failing value. txnData is changed in
		// place; getExpandedTransaction passes a copy so the model keeps its templates.
		StringVisitor expander = new StringVisitor() {
			public Object visit(PropertyLocation propLoc) throws VariableFormatException, VariableNotFoundException {
				try {
					return expand(propLoc);						
				}catch(VariableFormatException e){
					e.setExceptionArgs(propLoc.getTestName(),
							   propLoc.getStepName(),
							   propLoc.getPropertyName());
					throw e;
				}catch(VariableNotFoundException e){
					e.setExceptionArgs(propLoc.getTestName(),
							   propLoc.getStepName(),
							   propLoc.getPropertyName());
					throw e;
				}
			}};
		visitTxnData(txnData, expander);
	}

	public boolean renameVariable(final Variable var, final String newName) {
		// The check is an exact-case key lookup, so it only catches a clash that is spelt the
		// same.
		if (variables.get(newName) != null) {
			return false;
		}

		final String oldVarName = '{' + var.getName() + '}';
		final String newVarName = '{' + newName + '}';

		// Only TemplateString values can hold references, so other values pass through;
		// replaceExpr with its last argument true swaps whole {NAME} tokens whose text matches
		// ignoring case.
		StringVisitor renamer = new StringVisitor() {
			public Object visit(PropertyLocation propLoc) throws VariableFormatException, VariableNotFoundException {
				Object oldVal = propLoc.getPropValue();
				if (oldVal instanceof TemplateString) {
					boolean encrypt = ((TemplateString)oldVal).isEncrypt();
					// variable names are matched ignoring case
					String newStr = replaceExpr(oldVal.toString(), oldVarName, newVarName,
							true);
					TransactionData.TemplateString ts = new TransactionData.TemplateString(newStr, encrypt);
					return ts;
				} else {
					return oldVal;
				}
			}
			
		};

		try {
			visitAllTxns(renamer);

			// rename the variable in the model
			String oldName = var.getName();
			removeVariable(oldName);
			var.setName(newName);
			addVariable(var);
                        
		} catch (VariableFormatException e) {
			return false;
		} catch (VariableNotFoundException e) {
			return false;
		}
		return true;
	}

	public void extractVariable(final Variable var) {

		// Inlines the variable: every {NAME} token, matched ignoring case, is replaced by the
		// variable's escaped value and the text is templatized again. For a password variable the
		// replacement is null, which replaceExpr treats as an empty string.
		final String varName = '{' + var.getName() + '}';
		final boolean isPwd = var.isPassword();
		final String value = isPwd ? null : escape(var.getValue());

		StringVisitor extracter = new StringVisitor() {
			public Object visit(PropertyLocation propLoc) throws VariableFormatException, VariableNotFoundException {
				Object oldVal = propLoc.getPropValue();
                                TestProperty property = propLoc.getTestProperty();

				if (oldVal instanceof TemplateString) {
                                    // Password variables are inlined only inside name-value-pair
                                    // properties; in other password properties the whole value is
                                    // cleared to null, and only when it is exactly the one
                                    // reference.
                                    if (!isPwd || property.isNameValuePair()) { // variable not password or property is nvpair
						if (isPwd && !property.isNameValuePair()) {
							return null;
						}
						// replace the expression; variables are case insensitive
						String newStrVal =  replaceExpr( oldVal.toString(), varName, value, true);
						boolean encrypt = ((TemplateString)oldVal).isEncrypt();

						// The variable map of the new template string is cleared with
						// setVariables(null).
						Object obj = VariableParser.templatize(newStrVal, encrypt);
						if(obj instanceof TemplateString){
							((TemplateString)obj).setVariables(null);
						}
						return obj;
					}
					// a password variable in a non-nvpair property is only removed when it is the whole value
					if(VariableParser.definesOneVariable(oldVal.toString()) && oldVal.toString().equals(varName)){
						return null;
					}
				}
				return oldVal;
			}
		};

		// Parse errors from the visitor are swallowed; any values already rewritten stay
		// rewritten.
		try {
			visitAllTxns(extracter);
		} catch (VariableFormatException e) {
		} catch (VariableNotFoundException e) {
		}
	}
        
        private String escapeNonAlphaNumeric(String input)
        {           
           // Puts a backslash before every character that is not a letter or digit so that
           // replaceAll matches the user's text literally; for example "a.b:80" becomes
           // "a\.b\:80".
           StringBuffer output = new StringBuffer();
           int length = input.length();
           for (int i = 0; i < length; i++) {
              char c = input.charAt(i);        
              //
              // does this char need to be escaped
              //
              if (!Character.isLetterOrDigit(c)) {
                 output.append('\\');
              }
              output.append(c);
           }
           return (output.toString());
        }

	private String replaceExpr(String orig, String regEx, String replacement, boolean renameOrRemoveVariable) {
        
            // Splits orig into literal runs and {...} tokens, with "{{" read as an escaped brace
            // inside a literal run. With the last argument false, regEx is applied to literal runs
            // only and tokens are copied as they are; with true, literal runs are copied and each
            // token equal to regEx ignoring case is replaced. Example: "x{host1}y" with "{HOST1}"
            // and "{SERVER}" and true gives "x{SERVER}y".
            if (replacement == null) {
                replacement = "";
            }

            int start = 0;
            int end = -1;
            int beginVar = -1;
            int endVar = -1;
            StringBuffer buffer = new StringBuffer();

            while (start != -1 && start < orig.length()) {

                // Replace characters found up to the next variable or eol.
                end = orig.indexOf('{', start);
                // Skips pairs of braces so an escaped "{{" is not taken for the start of a token.
                while (end != -1 && end + 1 < orig.length() && orig.charAt(end + 1) == '{') {
                    end = orig.indexOf('{', end + 2);
                }

                // With no '{' left, or one that is the last character, the rest of the string is a
                // single literal run.
                if (end == -1 || end + 1 >= orig.length()) {
                    end = orig.length();
                }

                if (!renameOrRemoveVariable) {
                    buffer.append(orig.substring(start, end).replaceAll(regEx, replacement));
                } else {
                    buffer.append(orig.substring(start, end));
                }

                // now go past the variable
                if (end == orig.length()) {
                    break;
                } else {
                    beginVar = end;
                    // endVar points just past the closing brace, so the whole token, braces
                    // included, is compared or copied.
                    endVar = orig.indexOf('}', beginVar + 1) + 1;
                    // Copy from { to past the variable
                    if (!renameOrRemoveVariable) {
                        buffer.append(orig.substring(beginVar, endVar));
                    } else {
                        String originalVar = orig.substring(beginVar, endVar);
                        if (originalVar.equalsIgnoreCase(regEx)) {
                            buffer.append(replacement);
                        } else {
                            buffer.append(originalVar);
                        }
                    }
                }
                start = endVar;
            }
            return buffer.toString();
        }
                
	public List previewInsertVariable(final Variable var, final String oldText) {

		// Dry run of replaceVariable: matching locations get the proposed text through setNewValue
		// and are collected, while the visitor returns the old value so the model is unchanged.
		// Example: text "8080" and variable PORT1 turn "host:8080/x" into a preview of
		// "host:{PORT1}/x".
		final String varName = '{' + var.getName() + '}';
		List ret = new ArrayList();

		final String text = escapeNonAlphaNumeric(oldText);

		StringVisitor previewer = new StringVisitor() {
			public Object visit(PropertyLocation propLoc) throws VariableFormatException, VariableNotFoundException {
				Object oldVal = propLoc.getPropValue();
				String testVal = oldVal.toString();

				if (oldVal instanceof TemplateString) {
					// In TemplateString values only literal runs are searched, so text inside
					// existing references is never matched; plain strings are searched in full.
					testVal = replaceExpr(oldVal.toString(), text, varName, false);
				} else {
                                   testVal = oldVal.toString().replaceAll(text, varName);
                                }

				if (!testVal.equals(oldVal.toString())) {
					propLoc.setNewValue(testVal);
					ret.add(propLoc);
				}
				return oldVal;
			}
		};

		try {
			visitAllTxns(previewer);
		} catch (VariableFormatException e) {
		} catch (VariableNotFoundException e) {
		}
		return ret;
	}

	public boolean replaceVariable(final Variable var, final String oldText) {

		// Same matching as previewInsertVariable, but changed values are stored as TemplateString
		// with their encryption flag kept; unchanged values are returned as the same object.
		final String varName = '{' + var.getName() + '}';

		final String text = escapeNonAlphaNumeric(oldText);

		StringVisitor replacer = new StringVisitor() {

			public Object visit(PropertyLocation propLoc) throws VariableFormatException, VariableNotFoundException {
				Object oldVal = propLoc.getPropValue();
				String strVal = oldVal.toString();

				if (oldVal instanceof TemplateString) {
					strVal = replaceExpr(strVal, text, varName,false);
				} else {
                                   strVal = strVal.replaceAll(text, varName);
                                }
				if (strVal.equals(oldVal.toString())) {
					return oldVal;
				}
				return new TemplateString(strVal.toString(), isEncrypt(oldVal));
			}
		};

		try {
			visitAllTxns(replacer);
		} catch (VariableFormatException e) {
		} catch (VariableNotFoundException e) {
		}
		// Returns true in every case, even when the visitor threw part-way.
		return true;
	}

	public boolean addVariable(Variable var) {
		// Keys are case-sensitive, and a duplicate name leaves the existing variable in place and
		// returns false.
		if (!variables.containsKey(var.getName())) {
			variables.put(var.getName(), var);
			return true;
		}
		return false;
	}

	public Variable getVariable(String name) {
		// The name is upper-cased first, so this finds only variables stored under upper-case
		// names.
		return (Variable) variables.get(name.toUpperCase());
	}

	public Variable removeVariable(String name) {
		// Removes by exact name and returns the removed variable, or null if there was none.
		return (Variable) variables.remove(name);
	}

	public void addBeacon(TemplateBeacon beacon) {
		// The first beacon with a given id wins; later ones with the same id are ignored.
		if (!beacons.containsKey(beacon.getId())) {
			beacons.put(beacon.getId(), beacon);
		}
	}

	public TemplateBeacon getBeacon(String id) {
		return (TemplateBeacon)beacons.get(id);
	}

	public Transaction getTransaction(String id) {
		return (Transaction)transactions.get(id);
	}

	public TestPropertyReader getTestPropertyReader(String txnType) {
		return (TestPropertyReader)readers.get(txnType);
	}

	public static final String escape(String input) {
		return VariableParser.escape(input);
	}

	private String serviceTemplateType = null;

	/**
	 * Get the template type
	 */
	public String getTemplateType() {
		return this.serviceTemplateType; 
	}

	public void setTemplateType(String type) {
		this.serviceTemplateType = type;
	}

	public Iterator getTransactions() {
		// Iterators over live map views, in key order; they show later changes to the maps.
		return transactions.values().iterator();
	}

	public Iterator getVariables() {
		return variables.values().iterator();
	}

	public Iterator getBeacons() {
		return beacons.values().iterator();
	}

	public TemplateBeacon[] getBeaconList() {
		TemplateBeacon array[] = null;
		// Only beacons stored in the map are returned, included or not.
		array = (TemplateBeacon[])beacons.values().toArray(new TemplateBeacon[0]);
		return array;
	}

	public Beacon[] getSuperclassBeaconList() {
		Beacon array[] = null;
		array = (Beacon[])beacons.values().toArray(new Beacon[0]);
		return array;
	}

	private List getItems(Iterator items, boolean flag) {
		// Keeps items whose include flag equals flag; every element must be a TemplateItem.
		List rval = new ArrayList();
		while (items.hasNext()) {
			TemplateItem item = (TemplateItem) items.next();
			if (item.isIncludeInTemplate() == flag) {
				rval.add(item);
			}
		}
		return rval;
	}

	public List getIncludedBeacons() {
		return getItems(getBeacons(), true);
	}

	public List getExcludedBeacons() {
		return getItems(getBeacons(), false);
	}

	public List getIncludedTransactions() {
		return getItems(getTransactions(), true);
	}

	public List getExcludedTransactions() {
		return getItems(getTransactions(), false);
	}

	private String getTargetGuid(String targetName, String targetType, OracleConnection connection) throws SQLException {
		PreparedStatement stmt = null;
		ResultSet result = null;
		String rval = null;
		try {
			// Returns the guid from the first matching row, or null when the name and type match
			// no target.
			stmt = connection.prepareStatement("select target_guid from mgmt_targets where target_name=? AND target_type=?");
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			result = stmt.executeQuery();
			if (result.next()) {
				rval = result.getString(1);
			}
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(result);
		}
		return rval;
	}

	private String getTemplateGuid(String templateName, String templateType, OracleConnection connection) throws SQLException {
		PreparedStatement stmt = null;
		ResultSet result = null;
		String rval = null;
		try {
			// Looks the template up by name and target type; null when not found, which callers
			// turn into an exception.
			stmt = connection.prepareStatement("select template_guid from mgmt_templates where template_name=? AND target_type=?");
			stmt.clearParameters();
			stmt.setString(1, templateName);
			stmt.setString(2, templateType);
			result = stmt.executeQuery();
		if (result.next()) {
				rval = result.getString(1);
			}
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(result);
		}
		return rval;
	}

	private String getLocalBeacon(String tgtId, OracleConnection connection)
		throws SQLException {

	   PreparedStatement stmt = null;
	   ResultSet result = null;
	   String rval = null;

	   try {
		   // Guid of the target's local beacon, or null when none is flagged local;
		   // getAssocBeaconArray compares beacon ids against it.
		   stmt = connection.prepareStatement("select bt.beacon_target_guid from mgmt_bcn_target bt where bt.target_guid = ? and bt.is_local = 'Y' ");
		   stmt.clearParameters();
		   stmt.setString(1, tgtId);		   
		   result = stmt.executeQuery();
		   if (result.next()) {
			   rval = result.getString(1);
		   }
	   } catch (SQLException e) {
	      m_log.error("Exception caught!",e);
		   throw e;
	   } finally {
		   JDBCUtil.close(stmt);
		   JDBCUtil.close(result);
	   }

	   return rval;
	}

	private ARRAY getAssocBeaconArray(String tgtId, OracleConnection connection)
		throws SQLException {

		final String BEACON_STRUCT = "MGMT_BCN_ASSOC";
		final String BEACON_ARRAY = "MGMT_BCN_ASSOC_ARRAY";

		Iterator bcns;
		TemplateBeacon bcn;
		ArrayList bcnOut;
		STRUCT bcnStruct;
		Object obj[];
		// Each included beacon becomes an MGMT_BCN_ASSOC struct of name, the literal type
		// "oracle_beacon", an availability Y/N and a Y/N that says whether it is the target's
		// local beacon.
		String localBeaconId = getLocalBeacon(tgtId, connection);

		bcnOut = new ArrayList();
		for(bcns = getBeacons(); bcns.hasNext(); ){
		    bcn = (TemplateBeacon)bcns.next();
		    if(bcn.isIncludeInTemplate()){
			obj = new Object[4];
			obj[0] = bcn.getName();
			obj[1] = "oracle_beacon";
			obj[2] = bcn.isAvailability() ? "Y" : "N";
			obj[3] = (bcn.getId().equals(localBeaconId)) ? "Y" : "N";
			bcnStruct = JDBCUtil.getStruct(connection, BEACON_STRUCT, obj);
			bcnOut.add(bcnStruct);		
		    }
		}
		return JDBCUtil.getArray(connection, BEACON_ARRAY, bcnOut.toArray());
    }

    /*
     * get count of beacons to be applied
     */
    private int getNumBeaconsToApply(){
	Iterator allBcns;
	TemplateBeacon bcn;
	int bcnsToApply = 0;

	// Counts included beacons only; assocTemplateBeacons uses the count to skip the stored
	// procedure when it is zero.
	for(allBcns = getBeacons(); allBcns.hasNext(); ){
	    bcn = (TemplateBeacon)allBcns.next();
	    if(bcn.isIncludeInTemplate()){bcnsToApply ++;}
	}
	return bcnsToApply;
    }

	private void assocTemplateBeacons(String targetName, String targetType, String targetID, OracleConnection connection)
		throws SQLException, ServiceTemplateException {

		int numBcns;
		OracleCallableStatement stmt = null;
		ARRAY bcns;
		int result;
		String errDesc, args[];

		// With no included beacons nothing is sent to the repository at all.
		numBcns = getNumBeaconsToApply();
		// not much to do if there are no beacons
		if(0 == numBcns) return;

		stmt = null;
		try {
			bcns = getAssocBeaconArray(targetID, connection);
			stmt = (OracleCallableStatement)connection.prepareCall(ASSOC_BCNS);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.setARRAY(3, bcns);
			stmt.registerOutParameter(4, java.sql.Types.INTEGER);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			result = stmt.getInt(4);
			errDesc = stmt.getString(5);
			// Only an out code of 21 is raised here, as ServiceTemplateException with the returned
			// description; other out codes are not checked.
			if(result == 21){
				args = new String[1];
				args[0] = errDesc;
				throw new ServiceTemplateException(3, args);
			}
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	private ARRAY readTemplate(String targetID, OracleConnection connection) throws SQLException {

		OracleCallableStatement stmt = null;
		ARRAY tests = null;

		try {
			// One call returns four outputs: the template's test ids, its beacons, its variables
			// and a privilege flag. Beacons and variables go into the model right away through
			// addBeacon and addVariable, so duplicates keep what is already there; the test id
			// array is returned for getTransactions.
			stmt = (OracleCallableStatement) connection.prepareCall(READ_TMPL);
			stmt.clearParameters();
			stmt.setString(1, targetID);
			stmt.registerOutParameter(2, Types.ARRAY, "MGMT_GENSVC_OBJID_ARRAY");
			stmt.registerOutParameter(3, Types.ARRAY, "MGMT_GENSVC_TMPL_BCN_ARRAY");
			stmt.registerOutParameter(4, Types.ARRAY, "MGMT_GENSVC_TMPL_VAR_ARRAY");
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			tests = stmt.getARRAY(2);
			ARRAY bcns = stmt.getARRAY(3);
			ARRAY vars = stmt.getARRAY(4);
			String privs = stmt.getString(5);
			// The privilege flag must be exactly "Y" for full beacon privileges; anything else,
			// null included, turns on the one-shot warning.
			hasPrivilegeOnAllBeacons = "Y".equals(privs);
			showBeaconPrivilegeWarning = !hasPrivilegeOnAllBeacons;
			if (bcns != null) {
				Object array[] = (Object[]) bcns.getArray();
				for (int i = 0; i < array.length; i++) {
					STRUCT bcnStruct = (STRUCT) array[i];
					Object bcn[] = (Object[]) bcnStruct.getAttributes();
					// The third attribute comes back as a NUMBER, and 1 is read as an availability
					// beacon.
					TemplateBeacon beacon = new TemplateBeacon((String)bcn[0],
															   (String)bcn[1],
															   ((BigDecimal)bcn[2]).intValue() == 1 ? true : false,
															   true);
					addBeacon(beacon);
				}
			}

			if (vars != null) {
				Object array[] = (Object[]) vars.getArray();
				for (int i = 0; i < array.length; i++) {
					STRUCT varStruct = (STRUCT) array[i];
					Object var[] = (Object[]) varStruct.getAttributes();
					// Each variable struct gives its name and value, in that order.
					Variable variable = new Variable((String)var[0], (String)var[1]);
					addVariable(variable);
				}
			}
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {
			JDBCUtil.close(stmt);
		}
		return tests;
	}

	private ARRAY getBeaconArray(OracleConnection connection) throws SQLException {
		final String BEACON_STRUCT = "MGMT_GENSVC_TMPL_BCN";
		final String BEACON_ARRAY = "MGMT_GENSVC_TMPL_BCN_ARRAY";

		Iterator bcns;
		TemplateBeacon bcn;
		ArrayList bcnOut;
		STRUCT bcnStruct;
		Object obj[];

		bcnOut = new ArrayList();
		// Writes included beacons only, each as id, name and 1 or 0 for availability, the layout
		// readTemplate reads back.
		for(bcns = getBeacons(); bcns.hasNext(); ){
			bcn = (TemplateBeacon)bcns.next();
			if(bcn.isIncludeInTemplate()){
				obj = new Object[3];
				obj[0] = bcn.getId();
				obj[1] = bcn.getName();
				obj[2] = bcn.isAvailability() ? 
					new Integer(1) : new Integer(0);
				bcnStruct = JDBCUtil.getStruct(connection, BEACON_STRUCT, obj);
				bcnOut.add(bcnStruct);
			}
		}
		return JDBCUtil.getArray(connection, BEACON_ARRAY, bcnOut.toArray());
	}

	private ARRAY getTxnArray(OracleConnection connection) throws SQLException {
		final String TXN_ARRAY = "MGMT_GENSVC_OBJID_ARRAY";

		Iterator txns;
		Transaction txn;
		ArrayList txnOut;

		txnOut = new ArrayList();
		// Only ids of included tests are written, so excluded tests are dropped from the saved
		// template.
		for(txns = getTransactions(); txns.hasNext(); ){
			txn = (Transaction)txns.next();
			if(txn.isIncludeInTemplate()){
				txnOut.add(txn.getId());
			}
		}
		return JDBCUtil.getArray(connection, TXN_ARRAY, txnOut.toArray());
	}

	private void setTemplateBeacons(String templateID, OracleConnection connection)
		throws SQLException {

		OracleCallableStatement stmt = null;
		ARRAY bcnArray;
		
		try {
			// The whole included-beacon list is sent in one call; the order of beacons has no
			// effect on the call.
			bcnArray = getBeaconArray(connection);
			stmt = (OracleCallableStatement)connection.prepareCall(SET_TEMPLATE_BEACONS);
			stmt.clearParameters();
			stmt.setString(1, templateID);
			stmt.setARRAY(2, bcnArray);
			stmt.execute();
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	private void writeTemplate(String templateID, OracleConnection connection) throws SQLException {
		final String VAR_STRUCT = "MGMT_GENSVC_TMPL_VAR";
		final String VAR_ARRAY = "MGMT_GENSVC_TMPL_VAR_ARRAY";

		Iterator vars;
		Variable var;
		ArrayList varOut;
		STRUCT varStruct;
		Object obj[];

		// Every variable in the model is written, used or not; save removes unused password
		// variables before calling this.
		ARRAY txnArray = getTxnArray(connection);
		vars = getVariables();
		varOut = new ArrayList();
		while(vars.hasNext()) {
			var = (Variable)vars.next();
				obj = new Object[2];
				obj[0] = var.getName();
				obj[1] = var.getValue();
				varStruct = JDBCUtil.getStruct(connection, VAR_STRUCT, obj);
				varOut.add(varStruct);
			}
		ARRAY varArray = JDBCUtil.getArray(connection, VAR_ARRAY, varOut.toArray());

		OracleCallableStatement stmt = null;
		try {

			stmt = (OracleCallableStatement) connection.prepareCall(WRITE_TMPL);
			stmt.clearParameters();
			stmt.setString(1, templateID);
			stmt.setARRAY(2, txnArray);
			stmt.setARRAY(3, varArray);
			stmt.execute();
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	private TransactionData[] getTransactions(String targetName, String targetType, String targetID, ARRAY txns, boolean isTemplate,OracleConnection connection)
		throws SQLException, ServiceTemplateException {

		// A null or empty id array gives null rather than an exception.
		if ((null == txns) || (txns.length() == 0)) {
			return null;
		}
		Object txnsArray[] = (Object[]) txns.getArray();

		ArrayList txnIds = new ArrayList();
		for (int i = 0; i < txnsArray.length; i++) {
			String txnId = (String) txnsArray[i];
			txnIds.add(txnId);
		}

		// The last argument is passed as true. A null result is reported with code 20 when reading
		// a template and 21 when reading a target, each with the name and type.
		TransactionData txnDataArray[] =
			TxnDBEMDPushObj.getTransactions(connection, targetID, txnIds, true);
		if (txnDataArray == null) {
			if (isTemplate) {
				throw new ServiceTemplateException(20, new String[] {targetName, targetType});
			} else {
				throw new ServiceTemplateException(21, new String[] {targetName, targetType});
			}
		}
		return txnDataArray;
	}

	public boolean hasViewableSensitive() {
		// True when any test in the model has a step with a post_data property.
		Iterator testIt = getTransactions();
		while (testIt.hasNext()) {
			Transaction test = (Transaction) testIt.next();
			TransactionData td = test.getTxnData();
			if (hasViewableSensitive(td)) {
				return true;
			}
		}
		return false;
	}

	private boolean hasViewableSensitive(TransactionData[] txns) {
		// A null array counts as having no sensitive data.
		if (txns == null) {
			return false;
		}

		for (int i = 0; i < txns.length; i++) {
			TransactionData td = txns[i];
			if (hasViewableSensitive(td)) {
				return true;
			}
		}
		return false;
	}

	private boolean hasViewableSensitive(TransactionData td) {
		if (td == null) {
			return false;
		}
		// Only step properties are checked; any non-null post_data value counts as sensitive,
		// encrypted or not.
		Iterator stepIt = td.getStepFlatList().iterator();
		while (stepIt.hasNext()) {
			Step step = (Step) stepIt.next();
			Object postData = step.getProperty("post_data", false);
			if (postData != null) {
				return true;
			}
		}
		return false;
	}

	private void setMntrStatesFromRepos(String name, String type, boolean isCreate, OracleConnection connection)
		throws SQLException {

		// create passes isCreate true, so the states come from the target's tests; load passes
		// false, so they come from the template. Only ids already in transactions are updated, and
		// any state other than "M" means not monitored.
		HashMap map = getMntrStates(name, type, !isCreate, connection);
		Iterator it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			String txnId = (String)entry.getKey();
			String state = (String)entry.getValue();
			Transaction txn = (Transaction)transactions.get(txnId);
			if (txn != null) {
				txn.setMonitoring(MONITORING.equals(state));
			}
		}
	}

		
		
	private void setTestsKeyness(
		String name, String type, ARRAY tests,
		boolean set, boolean isTemplate,
		OracleConnection connection)
		throws SQLException {

		int errCode;
		String errMsg;
		
		// An empty array returns without calling the repository.
		if (tests.length() == 0) {
			return;
		}
		
		OracleCallableStatement stmt = null;
		try {
			stmt = (OracleCallableStatement)connection.prepareCall(SET_TESTS_KEYNESS);
			stmt.clearParameters();
			stmt.setString(1, name);
			stmt.setString(2, type);
			stmt.setARRAY(3, tests);
			stmt.setString(4, set ? REPOS_YES : REPOS_NO);
			stmt.setString(5, isTemplate ? REPOS_YES : REPOS_NO);
			stmt.registerOutParameter(6, java.sql.Types.INTEGER);
			stmt.registerOutParameter(7, Types.VARCHAR);
			
			stmt.execute();
			errCode = stmt.getInt(6);
			errMsg = stmt.getString(7);
			// A non-zero error code becomes an SQLException carrying the procedure's message and
			// code, which is logged and rethrown like any other SQL error.
			if (errCode != 0) {
				throw new SQLException(errMsg, "", errCode);
			}
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	private Map getKeyTestPairsArrays(OracleConnection connection, List overwriteTests)
		throws SQLException {

		final String NV_PAIR_STRUCT = "SMP_EMD_NVPAIR";
		final String NV_PAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";
		
		Map testGroups = new HashMap();
		ArrayList keyTestList = new ArrayList();
		ArrayList nonKeyTestList = new ArrayList();
		
		// Overwritten availability tests go to the key group and all others to the non-key group,
		// each as a name and type pair; both arrays are always built, possibly empty.
		Iterator it = overwriteTests.iterator();
		while (it.hasNext()) {
			Transaction txn = (Transaction)it.next();
			Object testPair[] = new Object[2];
			testPair[0] = txn.getName();
			testPair[1] = txn.getType();
			STRUCT struct = JDBCUtil.getStruct(connection, NV_PAIR_STRUCT, testPair);
			if (txn.isAvailabilityTxn()) {
				keyTestList.add(struct);
			} else {
				nonKeyTestList.add(struct);
			}
		}
		testGroups.put(KEY_TESTS, JDBCUtil.getArray(connection, NV_PAIR_ARRAY, keyTestList.toArray()));
		testGroups.put(NON_KEY_TESTS, JDBCUtil.getArray(connection, NV_PAIR_ARRAY, nonKeyTestList.toArray()));
		
		return testGroups;
	}

	private HashMap getMntrStates(String name, String type, boolean isTemplate, OracleConnection connection)
		throws SQLException {
		final String GET_TESTS = "BEGIN GENSVC.GET_TESTS(?, ?, ?);END;"; 
		final String GET_MNTR_STATES_FOR_TMPL = "BEGIN GENSVC.GET_MNTR_STATES_FOR_TMPL(?, ?, ?);END;"; 
		
		OracleCallableStatement stmt = null;
		ResultSet rs = null;
		int txnIdIndex = 0;
		int stateIndex = 0;
		HashMap map = new HashMap();
		
		try {
			// The two procedures return different cursor layouts: the template cursor has id in
			// column 1 and state in 2, the target test cursor has id in 1 and state in 4.
			if (isTemplate) {
				stmt = (OracleCallableStatement)connection.prepareCall(GET_MNTR_STATES_FOR_TMPL);
				txnIdIndex = 1;
				stateIndex = 2;
			} else {
				stmt = (OracleCallableStatement)connection.prepareCall(GET_TESTS);
				txnIdIndex = 1;
				stateIndex = 4;
			}
			stmt.clearParameters();
			stmt.setString(1, name);
			stmt.setString(2, type);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			stmt.execute();
			rs = (ResultSet)stmt.getObject(3);
			while (rs.next()) {
				String txnId = rs.getString(txnIdIndex);
				String state = rs.getString(stateIndex);
				map.put(txnId, state);
			}
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {			
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
		return map;
	}
	
	private HashMap getTests(String targetName, String targetType,
							OracleConnection connection) throws SQLException {
	
		final String GET_TESTS = "BEGIN GENSVC.GET_TESTS(?, ?, ?);END;"; 
	
		OracleCallableStatement stmt = null;
		ResultSet rs = null;
		HashMap map = new HashMap();
		
		try {
			// Cursor columns are id, name, type, state and availability. The map is keyed by test
			// name, so two tests with the same name keep only the last row, and apply matches
			// template tests to target tests by name.
			stmt = (OracleCallableStatement)connection.prepareCall(GET_TESTS);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			stmt.execute();
			rs = (ResultSet)stmt.getObject(3);
			while (rs.next()) {
				String txnId = rs.getString(1);
				String name = rs.getString(2);
				String type = rs.getString(3);
				String state = rs.getString(4);
				String avail = rs.getString(5);
				HashMap txnInfo = new HashMap();
				txnInfo.put(TXN_ID_KEY, txnId);
				txnInfo.put(TXN_NAME_KEY, name);
				txnInfo.put(TXN_TYPE_KEY, type);
				txnInfo.put(TXN_STATE_KEY, state);
				txnInfo.put(TXN_AVAIL_KEY, avail);
				String mapId = name;
				map.put(mapId, txnInfo);
			}
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {		
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
		return map;
	}
	
	private void setTemplateTestsMntrStateOnRepos(String templateName, String templateType, 
														ARRAY tests, boolean enable, OracleConnection connection) 
														throws SQLException {
		
		// An empty array returns at once; save also calls this only when at least one test is
		// included.
		if (tests.length() == 0) {
			return;
		}
		OracleCallableStatement stmt = null;
		try {
			stmt = (OracleCallableStatement)connection.prepareCall(SET_TEMPLATE_TESTS_MNTR_STATE);
			stmt.clearParameters();
			stmt.setString(1, templateName);
			stmt.setString(2, templateType);
			stmt.setARRAY(3, tests);
			stmt.setString(4, enable ? REPOS_YES : REPOS_NO);
			stmt.execute();
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw e;
		} finally {	
			JDBCUtil.close(stmt);
		}
	}
	
	private Map getEnabledDisabledTestGroups(OracleConnection connection) throws SQLException {

		final String NV_PAIR_STRUCT = "SMP_EMD_NVPAIR";
		final String NV_PAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";
		
		Map testGroups = new HashMap();
		ArrayList enabledTestList = new ArrayList();
		ArrayList disabledTestList = new ArrayList();
		Transaction txn;
		int testsToInclude = 0;
		Iterator it;
		
		// Included tests are sorted into monitored and unmonitored name and type arrays; NUM_TESTS
		// holds how many were included.
		it = getTransactions();
		while (it.hasNext()) {
			txn = (Transaction)it.next();
			if (txn.isIncludeInTemplate()) {
				testsToInclude++;
				Object testPair[] = new Object[2];
				testPair[0] = txn.getName();
				testPair[1] = txn.getType();
				STRUCT struct = JDBCUtil.getStruct(connection, NV_PAIR_STRUCT, testPair);
				if (txn.isMonitoring()) {
					enabledTestList.add(struct);
				} else {
					disabledTestList.add(struct);
				}
			}
		}
		testGroups.put(ENABLED_TESTS_KEY, JDBCUtil.getArray(connection, NV_PAIR_ARRAY, enabledTestList.toArray()));
		testGroups.put(DISABLED_TESTS_KEY, JDBCUtil.getArray(connection, NV_PAIR_ARRAY, disabledTestList.toArray()));
		testGroups.put(NUM_TESTS, new Integer(testsToInclude));
		
		return testGroups;
	}

	/**
	* Create a new template.
	* @param targetName - target with which to associate the template
	* @param targetType - type of the target with which to associate the template
	* @param connection - database connection
	* @return true if the template included sensitive data false otherwise
	*/
	public boolean create(String targetName, String targetType, OracleConnection connection) throws ServiceTemplateException  {

		// Order: resolve the target guid, read the template outputs (which also load beacons and
		// variables), fetch full test data, check privileges for sensitive data, templatize each
		// test through addTransaction, and finally copy the monitoring states from the target.
		ARRAY tests;
		String targetID;
		boolean hasSensitive = false;
		TransactionData txns[];
		Transaction data;

		// The template type is recorded before any lookup, so it stays set even when create fails.
		serviceTemplateType = targetType;

		try {
			targetID = getTargetGuid(targetName, targetType, connection);
			if (targetID == null) {
				throw new ServiceTemplateException(5, new String[] {targetName, targetType} );
			}

			tests = readTemplate(targetID, connection);

			// if the template has no tests no need to process it. Return false
			if (tests == null || tests.length() == 0) {
				return false;
			}

			// tests is non-empty here, so getTransactions either returns an array or throws; it
			// cannot return null.
			txns = getTransactions(targetName, targetType, targetID, tests, false, connection);

			// check whether the template has viewable sensitive data. 
			hasSensitive = hasViewableSensitive(txns);

			// if the template has viewable sensitive data ensure that the user has privileges
			// to create the template
			if (hasSensitive) {
				// The operator privilege check is made only when some step holds post_data;
				// without sensitive data no check is made.
				if (!TemplatePrivilegeUtils.hasOperatorPrivileges(targetName, targetType, connection)) {
					throw new ServiceTemplateException(1);
				}
			}

			for(int i = 0; i < txns.length; i++){
				data = new Transaction(txns[i]);
				addTransaction(data, connection);
			}
			setMntrStatesFromRepos(targetName, targetType, true, connection);
			return hasSensitive;
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw new ServiceTemplateException(e);
		}
	}

	/** For one of this instance's variables, locate the properties that use the variable.
	 * @param var - the variable in question
	 * @param allTests - locate variable occurrences in all tests in the template. Otherwise just locate occurrences
	 * for the subset of tests included in the template.
	 *
	 * @return An ArrayList of PropertyLocation objects.
	 */

	public ArrayList locateVariable( final Variable var, boolean allTests ) {

		// Captures the name of the variable, ignoring any case of its letters
		final String varName = "(.)*(\\A|[^{])(\\{\\{)*\\{(?i:" + var.getName() + ")" + "\\" + '}' + "(\\}\\})*(\\Z|[^}])(.)*";
		final ArrayList locations = new ArrayList();

		StringVisitor locator = new StringVisitor() {
			public Object visit(PropertyLocation propLoc) throws VariableFormatException, VariableNotFoundException {
				Object oldVal = propLoc.getPropValue();
				// The pattern built above matches a value that holds {NAME}, with the name matched
				// ignoring case, whose opening brace follows an even number of other braces, so an
				// escaped literal such as "{{HOST1}}" does not match while "a{host1}b" does.
				if (oldVal.toString().matches(varName)) {
					locations.add(propLoc);
				}
				return oldVal;
			}
		};

		try {
			if (allTests) {
				visitAllTxns(locator);
			} else {
				visitIncludedTxns(locator);
			}
		} catch (VariableFormatException e) {
		} catch (VariableNotFoundException e) {
		}
		return locations;
	}

	/** 
	 * @return the list of password variables that are not used by any included test.
	 * */

	private ArrayList validateVariables() throws ServiceTemplateException {
		// check to make sure that the variable does not conflict with values for its properties. ie a non-password var
		// can not be used in a password field and vice-versa
		Variable var = null;
		// Only included tests are searched, so a password variable used only by excluded tests
		// counts as unused and save will drop it.
		Iterator it = getVariables();
		ArrayList unusedPwdVars = new ArrayList();

		while ( it.hasNext() ) {
			var = (Variable) it.next();
			ArrayList varLocs = locateVariable( var, false );
			validateVar( var, varLocs );
			// We need to mutate the collection of all variables, so we do it outside the iterator.
			// We keep up with the unused password vars here.
			if ( var.isPassword() ) {
				if ( varLocs.size() == 0 ) {
					unusedPwdVars.add( var );
				}
			}
		}
		return unusedPwdVars;
	}

	/** A non-password variable may not be used in a password property, and a password
	   variable may not be used in a non-password property. */

	private void validateVar( Variable var, List varLocs ) throws ServiceTemplateException {
                
		// A property without metadata counts as non-password, so a password variable found there
		// is rejected. The first mismatch ends validation with code 10 and an English message
		// naming the variable, property, test, step and beacon.
		for ( Iterator locIt = varLocs.iterator(); locIt.hasNext(); ) {
			PropertyLocation loc = (PropertyLocation) locIt.next();
                        TestProperty property = loc.getTestProperty();
			String propName = loc.getPropertyDisplayName();
			loc.getPropStringValue();
			String testName = loc.getTestName();
			String stepName = loc.getStepName();
			String beaconName = loc.getBeaconName();
                        String errMsg = null;

			if ( property != null && property.getIsPassword()) {
				if ( !var.isPassword()) {
					errMsg = "Variable " + var.getName() + " is a non-password variable and cannot be used" +
						 " in password field " + propName + " in test " + testName +
						 ( stepName != null ? ", step " + stepName : "" ) +
						 ( beaconName != null ? ", beacon override " + beaconName : "" );

					throw new ServiceTemplateException( 10, new String[] { errMsg } );
				}
			} else {
				if ( var.isPassword() ) {
					errMsg = "Variable " + var.getName() + " is a password variable and cannot be used" +
						 " in non-password field " + propName + " in test " + testName +
						 ( stepName != null ? ", step " + stepName : "" ) +
						 ( beaconName != null ? ", beacon override " + beaconName : "" );

					throw new ServiceTemplateException( 10, new String[] { errMsg } );
				}
			}
		}
	}

	private void validateTestsCreate(OracleConnection connection) throws ServiceTemplateException {

		// Only included tests are validated. Any error other than VALIDATOR_MISSING_VALUE aborts
		// at once; missing values are collected across all tests, keyed by test name, and thrown
		// together so the page can list every empty field.
		Iterator it = getTransactions();
		Transaction txn = null;
		HashMap errorMap = new HashMap();

		while(it.hasNext())
		{
			txn = (Transaction)it.next();
			try {
				if (txn.isIncludeInTemplate()) {
					validateTxn(txn.getTxnData(), true, connection);
				}
			} catch (ValidationException e) {
				ValidationError[] ve = e.getErrors();
				// any error other than a missing value fails the save right away
				for(int i=0; i<ve.length; i++) {
					String errorId = ve[i].getErrorStringNLSID();
					if (!"VALIDATOR_MISSING_VALUE".equals(errorId)) {
						throw new ServiceTemplateException(e);
					}
				}

				// collect the locations of the missing values
				PropertyLocation mpls[] = new PropertyLocation[ve.length];
				String txnName = txn.getName();
				String txnType = txn.getType();
				TestPropertyReader reader = getTestPropertyReader(txnType);
				for (int i=0; i<ve.length; i++) {
					TestProperty property = ve[i].getProperty();
					Step step = ve[i].getStep();
					String stepName = (step != null) ? step.getName() : null;
					String beaconId = ve[i].getBeaconId();
					// A beacon id in a validation error must exist in the beacons map, since its
					// name is read from there.
					String beaconName = (beaconId != null) ? getBeacon(beaconId).getName() : null;
					mpls[i] = new PropertyLocation(txnName,
							txnType,
							stepName,
							beaconName,
							property.getPropertyName(),
							null);
					mpls[i].setTestPropertyReader(reader);
					mpls[i].setTestProperty(property);
				}
				errorMap.put(txn.getName(), mpls);
			}
		}
		if (errorMap.size() > 0) {
			throw new ServiceTemplateException(errorMap);
		}
	}

	/**
	* Load an existing template from the repository.
	* @param templateName - name of template
	* @param templateType - target type of template
	* @param connection - database connection
	*
	*/
	public void load( String templateName, String templateType, OracleConnection connection )
	    throws ServiceTemplateException {

		// Order: resolve the template guid, read its outputs (beacons and variables go straight
		// into the model), fetch test data, add each test without templatizing, then take
		// monitoring states from the template.
		this.serviceTemplateType = templateType;
		try {
			String templateID = getTemplateGuid(templateName, templateType, connection);
			if (templateID == null) {
				throw new ServiceTemplateException(4, new String[] {templateName, templateType} );
			}

			ARRAY tests = readTemplate(templateID, connection);
			// ignore templates with no tests
			if (tests == null || tests.length() == 0) {
				return;
			}

			// tests is non-empty, so this returns an array or throws; a null result is never
			// looped over.
			TransactionData txns[] = getTransactions(templateName, templateType, templateID, tests, true, connection);

			for (int i = 0; i < txns.length; i++) {
				Transaction txn = new Transaction(txns[i]);
				addExistingTransaction(txn, connection);
			}
			setMntrStatesFromRepos(templateName, templateType, false, connection);
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw new ServiceTemplateException(e);
		}
	}

	/**
	* Save changes to an existing template to the repository.
	* @param templateName - the unique name to be used by the template
	* @param templateType - type of the target with which the template is associated
	* @param isCreate - true if the template tests are to be created, false if they are to be modified
	* @param connection - database connection
	*/
	public void save( String templateName, String templateType, boolean isCreate, OracleConnection connection )
	    throws ServiceTemplateException {

		// All validation runs before the first repository write: variable compatibility,
		// availability monitoring, then test metadata. A failure in any of them changes nothing in
		// the repository.
		try {
			//Before calling writeTemplate we must strip out unused password variables
			// and throw an exception if a variable is being used in a property incompatible with itself.

			ArrayList unusedPwdVars = validateVariables();
			for ( int i = 0; i < unusedPwdVars.size(); i++ ) {
				Variable var = (Variable) unusedPwdVars.get( i );
				removeVariable( var.getName() );
			}

			// make sure that included availability tests are monitored
			validateTxnStates(getTransactions());

			//Check to see if all the txns are valid tests according to the test metadata
			validateTestsCreate(connection);

			String templateID = getTemplateGuid( templateName, templateType, connection );
			if (templateID == null) {
				throw new ServiceTemplateException(4, new String[] {templateName, templateType} );
			}

			// The beacon list is written before the tests, in both the create and modify paths.
			setTemplateBeacons(templateID, connection);

			// Create pushes each included test as new, starting monitoring only for monitored
			// tests; modify updates existing tests. The ids are cleared first so the tests count
			// as new.
			if(isCreate) {
				Iterator txns = getTransactions();
				while(txns.hasNext()){
					Transaction txn = (Transaction)txns.next();
					if(txn.isIncludeInTemplate()){
						updateTxnDataTarget(txn, templateName, templateType, templateID, true);
						TxnDBEMDPushObj push = new TxnDBEMDPushObj(txn.getTxnData());
						if(txn.isMonitoring()){
							handleError(push.createAndPush(connection));
						}else{
							handleError(push.createTxn(connection));
						}
					}
				}
			}
			else {
				Map groups = getEnabledDisabledTestGroups(connection);
				ARRAY enabledTests = (ARRAY)groups.get(ENABLED_TESTS_KEY);
				ARRAY disabledTests = (ARRAY)groups.get(DISABLED_TESTS_KEY);
				int numTests = ((Integer)groups.get(NUM_TESTS)).intValue();

				if(numTests > 0) {
					// Monitored tests are switched on before their data is modified and
					// unmonitored ones are switched off afterwards; both calls go through the
					// template name and type.
					setTemplateTestsMntrStateOnRepos(templateName, templateType, enabledTests, true, connection);
					Iterator txns = getTransactions();
					while(txns.hasNext()) {
						Transaction txn = (Transaction)txns.next();
						if (txn.isIncludeInTemplate()) {
							updateTxnDataTarget(txn, templateName, templateType, templateID, false);
							TxnDBEMDPushObj push = new TxnDBEMDPushObj(txn.getTxnData());
							handleError(push.modifyTxnData(connection));
						}
					}
					setTemplateTestsMntrStateOnRepos(templateName, templateType, disabledTests, false, connection);
				}
			}
			// Test ids and variables are written last, whichever path ran and even when no test is
			// included.
			writeTemplate(templateID, connection);
		} catch (SQLException e) {
		      m_log.error("Exception caught!",e);
			throw new ServiceTemplateException(e);
		}
	}

	private void updateTxnDataTarget(Transaction txn, String name, String type, String id, boolean resetTxnIds) {
		// An InvalidArgumentException from the name or type setter is swallowed, so the target id
		// may be set while the name or type keeps its old value.
		TransactionData txnData = txn.getTxnData();
		txnData.setTargetId(id);
		try {
			txnData.setTargetName(name);
			txnData.setTargetType(type);
		} catch (InvalidArgumentException e) {
		}
		// When resetTxnIds is true, the test, step and stepgroup ids are all cleared so the push
		// creates new records; when false they are kept for modification.
		if(resetTxnIds){
			txnData.setId(null);
			resetStepIds(txn);
			resetStepgroupIds(txn);
		}
	}

	private void validateTxnStates(Iterator txns) throws ServiceTemplateException {

		// data validation: availability tests must have a monitored state
		ArrayList list = new ArrayList();
		// Collects every included availability test that is not monitored as "name:type" and
		// reports them all in one exception with code 6.
		while(txns.hasNext()){
			Transaction txn = (Transaction)txns.next();
			if(txn.isIncludeInTemplate() && txn.isAvailabilityTxn() && !txn.isMonitoring()){
				list.add(txn.getName() + ":" + txn.getType());
			}
		}
		if(list.size() > 0) {
			throw new ServiceTemplateException(6, new String[] {list.toString()});
		}
	}

	/**
	* Validate transaction parameters.
	* @param txnData - transaction data object
	* @param isTemplateMode - true if validating transaction for template save, false is applying
	* @param connection - database connection
	*/
	private void validateTxn(TransactionData txnData, boolean isTemplateMode, OracleConnection connection) throws ValidationException {

		// The reader comes from the cache, so the test's type must already have been loaded by
		// create or load; scrubTest removes properties before validation, with the mode telling
		// template save from apply.
		String txnType = txnData.getType();
		TestPropertyReader reader = getTestPropertyReader(txnType);

		// removes unnecessary properties from txnData before validation
		MetadataUtil.scrubTest(txnData, reader, isTemplateMode, null);

		ValidationException.validate(txnData, reader);
	}

	/**
	* Create TxnDBEmdPushObj object for an existing ID that corresponds to an existing target.
	*/
	private TxnDBEMDPushObj getTargetTxnPushObj(String targetName, String targetType, String txnID,
											 OracleConnection connection)
		throws ServiceTemplateException {

		// Builds a stub holding only target name, type and id, then fills it from the repository;
		// retrieval errors are raised through handleError.
		TransactionData oldTxn = null;
		try{
		    oldTxn = new TransactionData(targetName, targetType);
		}catch(InvalidArgumentException ie){}

		oldTxn.setId(txnID);

		// get txn details from database
		TxnDBEMDPushObj push = new TxnDBEMDPushObj(oldTxn);
		handleError(push.retrieveTxnDetails(connection));
		return push;
	}

	/* Transform data from the Create Template UI for "applying" to the target.  Here we expand the variables and
	 * package test availabilty, monitoring states, overwrite states, and include states so they're easily retrieved
	 * without having to check if fields for any of these are there and what their values are.  We only do this
	 * expansion for the tests to be included in the template, which is all we care about in this method.
	 * @return - a map of the tests to include in the template where the test key holds the test data, including
	 * the states in readily accessible attributes.
	 * @throws exceptions if the template text fails to expand
	 */
	private Map getTransactionsForApply() throws VariableFormatException, VariableNotFoundException {

		// Only included tests are expanded, each on a copy, and the result is keyed by test id; a
		// bad or unknown reference stops the whole apply before any repository work.
		Iterator it = getTransactions();
		Map expandedApplyTxns = new HashMap();
		while (it.hasNext()) {
			Transaction txn = (Transaction)it.next();
			if (txn.isIncludeInTemplate()) {
				Transaction expandedTxn = getExpandedTransaction(txn);
				expandedApplyTxns.put(expandedTxn.getId(), expandedTxn);
			}
		}

		return expandedApplyTxns;
	}

	private Transaction getExpandedTransaction(Transaction txn) throws VariableFormatException, VariableNotFoundException {

		TransactionData txnData = txn.getTxnData();
		// Expansion runs on a copy so the model keeps its {NAME} references, and the flags are
		// copied by hand because the new Transaction is built from data alone.
		TransactionData txnDataCopy = (TransactionData)txnData.getCopy();
		expandTransaction(txnDataCopy);
		Transaction expandedTxn = new Transaction(txnDataCopy);
		expandedTxn.setAvailabilityTxn(txn.isAvailabilityTxn());
		expandedTxn.setMonitoring(txn.isMonitoring());
		expandedTxn.setOverwriteExisting(txn.isOverwriteExisting());
		expandedTxn.setIncludeInTemplate(txn.isIncludeInTemplate());

		return expandedTxn;
	}

	/**
	* Apply template to target.
	* @param targetName - name of target to which to apply the template
	* @param targetType - target type of target to which to apply the template
	* @param connection - database connection
	*
	* @return array of guids corresponding to the test ids returned from the repository.
	*/
	public String[] apply(String targetName, String targetType, OracleConnection connection)
		throws SQLException, ServiceTemplateException, VariableFormatException, VariableNotFoundException {

		// Order: expand and validate locally, check the target and operator privileges, associate
		// beacons, then sort template tests against the target's tests by name. Wrong-type matches
		// abort before any test is written; new tests are then created, overwritten tests
		// modified, and the ids of all created and modified tests are returned, new ones first.
		String targetID = null;
		TxnDBEMDPushObj push = null;
		String txnID;
		HashMap targetTests;
		Iterator it;
		boolean tmplEnabled, tgtEnabled, tmplRep;
		String txnState;
		String[] ids = null;
		Transaction txn;
		TransactionData txnData = null;

		Map applyTests = getTransactionsForApply();

		// validate if the transction is in a state that can be applied

		it = applyTests.values().iterator();
		// Availability tests must be monitored; this is checked on the expanded copies before any
		// database access.
		validateTxnStates(it);

		it = applyTests.values().iterator();
		while(it.hasNext()){
			txn = (Transaction)it.next();
			txnData = txn.getTxnData();
			try{
				validateTxn(txnData, false, connection);
			} catch(ValidationException ex){
				throw new ServiceTemplateException(ex);
			}
		}

		// make sure the passed name and type combination corresponds to a target
		targetID = getTargetGuid(targetName, targetType, connection);
		if(null == targetID) {
			throw new ServiceTemplateException(5, new String[] {targetName, targetType} );
		}

		// make sure the user has operator privileges on the target
		if(!TemplatePrivilegeUtils.hasOperatorPrivileges(targetName, targetType, connection)) {
			throw new ServiceTemplateException(2);
		}

		TemplatePrivilegeUtils.hasBeaconOperatorPrivileges(targetID, connection);

		assocTemplateBeacons(targetName, targetType, targetID, connection);

		Map targetTests1;

		// get tests for the target object passed
		targetTests1 = getTests(targetName, targetType, connection);
		targetTests = (HashMap)targetTests1;
		// Matching tests whose overwrite flag is off fall into none of the three lists and are
		// left untouched on the target.
		Map testGroups = splitTemplateTests(targetTests, applyTests);
		List newTests = (List)testGroups.get(NEW_TESTS_KEY);
		List overwriteTests = (List)testGroups.get(OVERWRITE_TESTS_KEY);
		List wrongTypeTests = (List)testGroups.get(WRONG_TYPE_TESTS_KEY);

		if (wrongTypeTests.size() > 0) {
			// generate error message and throw exception
			Iterator wrongTestsIter = wrongTypeTests.iterator();
			ArrayList testNames = new ArrayList();
			while (wrongTestsIter.hasNext()) {
				txn = (Transaction)wrongTestsIter.next();
				testNames.add(txn.getName());
			}
			String args[] = new String[1];
			args[0] = testNames.toString();
			throw new ServiceTemplateException(11, args);
		}

		ArrayList ids1 = new ArrayList();
		for (Iterator newTestsIter = newTests.iterator(); newTestsIter.hasNext();) {
			txn = (Transaction)newTestsIter.next();
			// New tests are retargeted with ids cleared, then created with monitoring started only
			// when the template test is monitored.
			updateTxnDataTarget(txn, targetName, targetType, targetID, true);

			//Create the test with or without it being enabled
			push = new TxnDBEMDPushObj(txn.getTxnData());
			if(txn.isMonitoring()){
				handleError(push.createAndPush(connection));
			}else{
				handleError(push.createTxn(connection));
			}
			ids1.add(push.getTransactionData().getId());
		}

		Map keyTestsGroups = getKeyTestPairsArrays(connection, overwriteTests);
		ARRAY keyTestArray = (ARRAY)keyTestsGroups.get(KEY_TESTS);
		ARRAY nonKeyTestArray = (ARRAY)keyTestsGroups.get(NON_KEY_TESTS);
		// reset keyness for tests to be overwritten
		if (nonKeyTestArray.length() > 0) {
			setTestsKeyness(targetName, targetType, nonKeyTestArray, false, false, connection);
		}

		for(it = overwriteTests.iterator(); it.hasNext(); ){
			txn = (Transaction)it.next();
			updateTxnDataTarget(txn, targetName, targetType, targetID, true);

			String mapId = txn.getName();
			// This lookup cannot miss, since splitTemplateTests put a test here only when its name
			// was a key of targetTests.
			HashMap txnInfo = (HashMap)targetTests.get(mapId);
			txnID = (String)txnInfo.get(TXN_ID_KEY);
			txnState = (String)txnInfo.get(TXN_STATE_KEY);

			tgtEnabled = MONITORING.equals(txnState) ? true : false;
			tmplEnabled = txn.isMonitoring();
			tmplRep = txn.isAvailabilityTxn();

			// The target's existing test is loaded and then overlaid with the template data by
			// modifyUsing, so the target's test id is kept.
			push = getTargetTxnPushObj(targetName, targetType, txnID, connection);
			push.getTransactionData().modifyUsing(txn.getTxnData());

			// Enabled on the target but not in the template: monitoring is stopped first, then the
			// data modified. Disabled on the target but enabled in the template: data is modified
			// first, with the representative flag cleared for availability tests, then monitoring
			// is started. Otherwise only the data is modified.
			if(tgtEnabled && !tmplEnabled){
				handleError(push.processStopDelete(1, connection));
				handleError(push.modifyTxnData(connection));
			}else if(!tgtEnabled && tmplEnabled){
				if(tmplRep){
					push.getTransactionData().setIsRepresentative(false);
				}
				handleError(push.modifyTxnData(connection));
				handleError(push.processStartMonitor(connection));
			}else{
				handleError(push.modifyTxnData(connection));
			}
			ids1.add(txnID);
		}

		// set key status for tests that should be set to key			
		if (keyTestArray.length() > 0) {
			setTestsKeyness(targetName, targetType, keyTestArray, true, false, connection);
		}

		ids =(String[])(ids1.toArray(new String[0]));
		return ids;
	}

	/**
	* Apply template to targets.
	* @param targets - array of names and types of targets corresponding to the targets to apply the template to
	* @param connection - database connection
	*/
	public void apply(String targets[][], OracleConnection connection)
	    throws SQLException, ServiceTemplateException, VariableFormatException, VariableNotFoundException  {

		// Targets are handled one after another; the first failure ends the loop and targets
		// already done keep their changes. Each entry must hold the name at index 0 and the type
		// at index 1.
		for (int i = 0; i < targets.length; i++) {
			String[] target = targets[i];
			apply(target[0], target[1], connection);
		}
		return;
	}

	private Map splitTemplateTests(Map targetTests, Map templateTests) {
		// Matching is by test name. A name not on the target is new; a name on the target goes to
		// the overwrite list only when overwrite is on and the types agree, and to the wrong-type
		// list when they differ.
		List newTests = new ArrayList();
		List overwriteTests = new ArrayList();
		List existingTestsWrongType = new ArrayList();

		Transaction txn;
		String mapId;
		// broken down into tests we're going to create and ones
		// we're going to modify
		for(Iterator txns = templateTests.values().iterator(); txns.hasNext(); ){
			txn = (Transaction)txns.next();
			if(txn.isIncludeInTemplate()){
				mapId = txn.getName();
				if(targetTests.containsKey(mapId)){ // overwritten tests
					if(txn.isOverwriteExisting()){
						Map targetTestInfo = (Map)targetTests.get(mapId);
						String existingTestType = (String)targetTestInfo.get(TXN_TYPE_KEY);
						if(!txn.getType().equals(existingTestType)){
							existingTestsWrongType.add(txn);
						}else {
							overwriteTests.add(txn);
						}
					}
				}else{ // new tests
					newTests.add(txn);
				}
			}
		}
		Map groups = new HashMap();
		groups.put(NEW_TESTS_KEY, newTests);
		groups.put(OVERWRITE_TESTS_KEY, overwriteTests);
		groups.put(WRONG_TYPE_TESTS_KEY, existingTestsWrongType);
		return groups;
	}

	public String getCtxPath() {
		return ctxPath;
	}

	public void setCtxPath(String ctxPath) {
		this.ctxPath = ctxPath;
	}
        
	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}        
        

	public void updateTransaction(TransactionData txnData, HttpServletRequest request){
		// Edits are checked against a copy of the variables map, so a rejected edit leaves both
		// variables and the stored test as they were. Only when steps, test properties and beacon
		// properties all pass are the new test data and the copy committed; an unknown test id
		// changes nothing.
		Map varsCopy = new TreeMap(variables);
		TestPropertyReader reader;

		reader = getTestPropertyReader( txnData.getType() );

		Transaction oldTxn = getTransaction( txnData.getId() );

		if ( oldTxn != null ) {
			Iterator oldSteps = oldTxn.getStepFlatList().iterator();
			Iterator newSteps = txnData.getStepFlatList().iterator();

			if ( !processSteps( oldSteps, newSteps, reader, request, varsCopy ) ) {
				return;
			}
			// Now handle transaction
			// properties

			Map oldProps = oldTxn.getTxnData().getPropertiesMap();
			Map newProps = txnData.getPropertiesMap();

			if ( !processNewProperties( oldProps, newProps, reader, request, varsCopy ) ) {
				return;
			}
			// handle beacon-specific
			// properties
			Map oldBcnProps = oldTxn.getTxnData().getPerbcnPropertiesMaps( false );
			Map newBcnProps = txnData.getPerbcnPropertiesMaps( false );

			if ( !processNewBcnProperties( oldBcnProps, newBcnProps, reader, request, varsCopy ) ) {
				return;
			}
			oldTxn.setTxnData( txnData );
			this.variables = varsCopy;
		}
	}

	/**
	 * A null or empty table means success; any entries become a ServiceTemplateException.
	 */
	private void handleError(Hashtable errors) throws ServiceTemplateException {
		if((errors != null) && (errors.size() > 0)){
			throw new ServiceTemplateException(errors);
		}
	}

	private Object processVariables(String oldVal, TemplateString newVal, Map vars)
		throws VariableFormatException, VariableNotFoundException {

		// Parses the old text against the given variable map and updates that map from the new
		// template string; updateTransaction passes its working copy here.
		VariableParser parser = new VariableParser(oldVal, vars);
		return parser.updateContent(newVal);
	}

	/*
	 * For "Add/Edit" operations, this processes the transaction steps.
	 * @return false if the properties of a step could not be processed.
	 * */
	private boolean processSteps(Iterator oldSteps, Iterator newSteps, TestPropertyReader reader,
			HttpServletRequest request, Map vars) {
		// Steps are paired by position, and pairing stops at the shorter list, so extra steps on
		// either side are not checked.
		while (oldSteps.hasNext() && newSteps.hasNext()) {
			Step oldStep = (Step)oldSteps.next();
			Step newStep = (Step)newSteps.next();
			if (oldStep != null) {
				if (!processNewProperties(oldStep.getPropertiesMap(false),
						newStep.getPropertiesMap(false), reader, request,
						vars)) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean processNewBcnProperties(Map oldBcnProps, Map newBcnProps, 
				     TestPropertyReader reader, 
				     HttpServletRequest request, Map vars) {
		// Override maps are matched by beacon id; a beacon new in the edit is checked against a
		// null old map, and entries with a null id or map are skipped.
		boolean rval = true;

		if (newBcnProps == null) {
			return true;
		}

		Iterator newBcnPropIt = newBcnProps.entrySet().iterator();
		while (newBcnPropIt.hasNext()) {
			Map.Entry entry = (Map.Entry)newBcnPropIt.next();
			String bcnid = (String)entry.getKey();
			Map newBcnPropMap = (Map) entry.getValue();
			if ((bcnid != null) && ( newBcnPropMap != null)) {
				Map oldBcnPropMap = null;
				if (oldBcnProps != null) {
					oldBcnPropMap = (Map) oldBcnProps.get(bcnid);
				}
				if (!processNewProperties(oldBcnPropMap, newBcnPropMap, reader, 
						   request, vars)) {
					return false;
				}
			}
		}
		return rval;
	}


	private boolean processNewProperties(Map oldProperties, Map newProperties, TestPropertyReader reader,
			HttpServletRequest request, Map vars) {
		// A null new map passes; properties without metadata are skipped.
		if (newProperties == null) {
			return true;
		}

		Iterator it = newProperties.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			String propName = (String)entry.getKey();

			TestProperty tp = (reader != null) ? reader.getPropertyByName(propName) : null;			
			Object newVal = entry.getValue();
			Object oldVal = (oldProperties != null) ? oldProperties.get(propName) : null;

			if (tp == null) {
				continue;		//No metadata for this property, going to next property
			}

			// For a changed password value, names it references that are not in the model are
			// added to the working copy as password variables; a name that already exists as a
			// non-password variable rejects the edit with an error message. Names are checked
			// against the model, not the copy.
			if (tp.getIsPassword()) {	//Processing Password properties
				if (newVal != null && newVal instanceof TemplateString) {
					String oldValString = "";
					if (oldVal != null) {		//Old password is not null, setting corresponding local variable
						oldValString = oldVal.toString();
					}
					String newValStr = newVal.toString();
					if (!newValStr.equals(oldValString)) {	//Password value has changed
						Map newVars = ((TemplateString)newVal).getVariables();	//New variable structure
						if (newVars == null) {
							continue;
						}
						Iterator entriesIter = newVars.entrySet().iterator();
						while (entriesIter.hasNext()) {
							Object key = ((Map.Entry) entriesIter.next()).getKey();
							Variable curVar = (Variable) variables.get(key);
							if (curVar == null) {
							    Variable newVar = new Variable(key.toString(), true);
							    vars.put(key.toString(), newVar);
							} else if (!curVar.isPassword()) {
							   setConfirmationMessage(WebappStr.getMessage(request, "TXN_EDIT_ERROR") +
											WebappStr.getMessage(request, "CONFLICTING_PWDVAR_NAME", new Object [] 
												    {((Variable)curVar).getName().toUpperCase()}));
											setMessageTypeCode(WebappTemplateData.ERROR);
											return false;
						    }
						}
					}
				}
				continue;
			} 
			//Non-password property
			if (newVal != null && newVal instanceof TemplateString) {
				String oldValString = "";
				if (oldVal != null) {
					oldValString = oldVal.toString();
				}
				try {
					//a new value ?
					if (newVal.toString().equals(oldValString)) {  
						continue;
					}
					Object obj = processVariables(oldValString, (TemplateString)newVal, vars);
					((TemplateString)newVal).setVariables(null);
					if (obj instanceof TransactionData.MalformedString) {
						setConfirmationMessage(WebappStr.getMessage(request, "TXN_EDIT_ERROR") +
										    WebappStr.getMessage(request, "INVALID_PWDVAR_LOCATION",
												    new Object[] {obj.toString().toUpperCase()}
									  ));
						setMessageTypeCode(WebappTemplateData.ERROR);
						return false;
					} 
				} catch (VariableFormatException vfe) {
					return false;
				} catch(VariableNotFoundException vnf) {
					return false;
				}
			}
		}
		return true;
	}

	// methods to handle properties contained in transactions
	private interface StringVisitor {
		Object visit(PropertyLocation propLoc) throws VariableFormatException, VariableNotFoundException;
	}

	private void visitAllTxns(StringVisitor visitor) throws VariableFormatException, VariableNotFoundException {
		// Visits every test in id order, included or not.
		Iterator txns = getTransactions();
		while (txns.hasNext()) {
			Transaction txn =(Transaction)txns.next();
			visitTxnData(txn.getTxnData(), visitor);
		}
	}

	private void visitIncludedTxns(StringVisitor visitor) throws VariableFormatException, VariableNotFoundException {
		// Visits only tests included in the template.
		Iterator txns = getTransactions();
		while (txns.hasNext()) {
			Transaction txn =(Transaction)txns.next();
			if (txn.isIncludeInTemplate()) {
				visitTxnData(txn.getTxnData(), visitor);
			}
		}
	}

	private void visitTxnData(TransactionData data, StringVisitor visitor)
		throws VariableFormatException, VariableNotFoundException {

		// Order is steps, test-level properties, then per-beacon overrides; each map is set back
		// on its owner after visiting so the visitor's changes are stored.
		Iterator steps = data.getStepFlatList().iterator();
		while (steps.hasNext()) {
			Step step = (Step) steps.next();
			visitStep(step, visitor, data.getName(), data.getType());
		}
		HashMap txnProps = data.getPropertiesMap();
		visitPropertyMap(txnProps, visitor, data.getName(), data.getType(), null, null);
		data.setPropertiesMap(txnProps);
		
		HashMap perBcnProps = null;
		perBcnProps = data.getPerbcnPropertiesMaps(false);
		visitBcnProps(perBcnProps, visitor, data.getName(), data.getType());
		data.setPerbcnPropertiesMaps(perBcnProps);
		
	}

	/* Visits the properties of each beacon override in the supplied
	 * map of beacon ids to property maps.
	 */
	private void visitBcnProps(Map bcnProps, StringVisitor visitor, String txnName, String txnType)
		throws VariableFormatException, VariableNotFoundException {

		// Each beacon id in the override map must be present in beacons, since its name is read
		// from there for the visited locations.
		if (null == bcnProps) {
			return;
		}
		String bcnId, bcnName;
		Map props;

		Iterator it = bcnProps.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			bcnId = (String)entry.getKey();
			bcnName = ((TemplateBeacon)beacons.get(bcnId)).getName();
			props = (Map)entry.getValue();
			if (props != null) {
				visitPropertyMap(props, visitor, txnName, txnType, null, bcnName);
			}
		}
	}

	private void visitStep(Step step, StringVisitor visitor, String txnName, String txnType)
		throws VariableFormatException, VariableNotFoundException {

		// The visited map is set back on the step so the visitor's changes are stored.
		HashMap props = step.getPropertiesMap(false);
		visitPropertyMap(props, visitor, txnName, txnType, step.getName(), null);
		step.setPropertiesMap(props);
	}

	private void visitPropertyMap(Map props, StringVisitor visitor, String txnName, String txnType, String stepName,
			String beaconName)
			throws VariableFormatException, VariableNotFoundException {
		
		// Only String, EncryptString and TemplateString values are visited; hidden properties and
		// properties with a choice list are skipped, so their values are never renamed, replaced
		// or expanded. A property without metadata is visited.
		Iterator propIterator = props.entrySet().iterator();		
		while (propIterator.hasNext()) {
			Object val;
			Map.Entry entry = (Map.Entry) propIterator.next();
			String propName = (String) entry.getKey().toString();
			val = entry.getValue();
			if ((val instanceof String) || 
				 (val instanceof EncryptString) || 
				 (val instanceof TemplateString)) { 
			    
				PropertyLocation propLoc =
							 new PropertyLocation(txnName,
										  txnType,
										  stepName,
										  beaconName,
										  propName,
										  val);
				TestPropertyReader reader = getTestPropertyReader( txnType );
				propLoc.setTestPropertyReader( reader );
				TestProperty property = (reader != null) ? reader.getPropertyByName( propName ) : null;
				if ((property != null) && property.getHidden()) {
					continue;
				}
				TestPropertyChoice choices[] = (property != null) ? property.getChoices() : null;
				if ((choices == null) || (choices.length == 0)) {
					entry.setValue(visitor.visit(propLoc));
				}
			}
		}
	}
		
	public void setSelectedVariable(Variable var){
		this.selectedVariable = var;
	}

	public Variable getSelectedVariable(){
		return this.selectedVariable; 
	}

	public int getSelectedVariableIndex(){
		// Finds the selected variable by object identity in name order; 0 is returned both for the
		// first variable and when nothing is selected or found.
		Iterator it;
		int ret = 0;
		Variable var = getSelectedVariable();

		if(var != null){
			it = getVariables();
			while(it.hasNext()){
				if(var == (Variable)it.next()){
					return ret;
				}
				ret ++;
			}
		}

		return 0;
	}

	public String getUnusedVariableMessage() {
		// Read-once: returns the message and clears it.
		String tmp = unusedVariableMessage;
		unusedVariableMessage = null;
		return tmp;
	}

	public void setUnusedVariableMessage(String msg) {
		unusedVariableMessage = msg;
	}

	public String getRemoveConfirmationMessage() {
		return this.removeConfirmationMessage;
	}

	public void setRemoveConfirmationMessage(String msg) {
		this.removeConfirmationMessage = msg;
	}

	public boolean isDisplayConfirmation() {
		// True while a confirmation or error message is waiting; getConfirmationMessage clears it.
		return this.confirmationMessage != null;
	}

	public void setConfirmationMessage(String message) {
		this.confirmationMessage = message;
	}

	public void setReplaceTextErrorMessage(String message) {
		this.replaceTextErrorMessage = message;
		// The render flag follows whether a message is set, so setting null also hides it.
		this.renderReplaceTextErrorMessage = (message != null);
	}

	public String getMessageTypeCode() {
		return this.messageTypeCode;
	}

	public void setMessageTypeCode(String type) {
		this.messageTypeCode = type;
	}

	public String getConfirmationMessage() {
		// Read-once: returns the message and clears it, so it shows on a single render.
		String tmp = confirmationMessage;
		confirmationMessage = null;
		return tmp;
	}

	public boolean getRenderReplaceTextErrorMessage() {
		return renderReplaceTextErrorMessage;
	}

	public String getReplaceTextErrorMessage() {
		// Read-once: returns the message and clears both it and its render flag.
		String tmp = replaceTextErrorMessage;
		replaceTextErrorMessage = null;
		renderReplaceTextErrorMessage = false;
		return tmp;
	}

	/**
	* Parse out the value of the "newValue" attribute in DHTML actions and save as template variable.
	* @param actions - DHTML actions string
	* @return a template string that may have a variable in place of parsed out values
	*/
	private Object parseDHTMLActions(String actions, boolean encrypt) {
		// Splits the actions with DHTMLActionsHandler and parses each one as an XML element. For
		// elements whose type matches OPEN ignoring case, the newValue URL is templatized through
		// parseUrlProperty and the element is serialized again. With no actions found the result
		// is an empty template string.
		if (actions == null) {
			return new TemplateString(actions, encrypt);
		}

		String actionsTemplate = "";

		DHTMLActionsHandler handler = new DHTMLActionsHandler();
		ArrayList actionsList = handler.getValues(actions);

		if (!actionsList.isEmpty()) {
			// Set before the try so that any parse or transform exception leaves the original
			// actions as the result.
			actionsTemplate = actions;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// actions are plain elements; refuse DTDs so no external entities get resolved
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				factory.setExpandEntityReferences(false);
				DocumentBuilder builder = factory.newDocumentBuilder();

			   	for (int i = 0; i < actionsList.size(); i++) {
					String action = (String)actionsList.get(i);
					Document doc = builder.parse(new InputSource(new StringReader(action)));
					Node node = doc.getDocumentElement();
					NamedNodeMap attrNodes = node.getAttributes();
					// check for "type" attr
					Node typeAttrNode = attrNodes.getNamedItem("type");
					if (typeAttrNode != null) {
						if (typeAttrNode.getNodeValue().equalsIgnoreCase(DHTMLActionType.OPEN.getName())) {
							Node newValueAttrNode = attrNodes.getNamedItem(NEW_VALUE_ACTION_ATTR);
							if (newValueAttrNode != null) {
								String newValue = newValueAttrNode.getNodeValue();
								Object newValueTemplate = parseUrlProperty(newValue, encrypt);
								// update node with template string
								newValueAttrNode.setNodeValue(newValueTemplate.toString());
								// write modified element to string value
								Source source = new DOMSource(doc);
								StringWriter writer = new StringWriter();
								StreamResult result = new StreamResult(writer);
								Transformer transformer = TransformerFactory.newInstance().newTransformer();
								transformer.transform(source, result);
								String resultStr = writer.toString();
								if (resultStr != null) {
									// indexOf gives -1 when the serializer wrote no XML
									// declaration, so rootIndex becomes 1 and the whole string is
									// kept; otherwise everything up to and including "?>" is cut
									// off.
									int rootIndex = resultStr.indexOf("?>") + 2;
									if (rootIndex < 2){
										actionsList.set(i, resultStr); 
									} else {
										actionsList.set(i, resultStr.substring(rootIndex));
									}
								}
							}
						}
					}
				}
				// Any parse or transform failure skips this step, and the result then keeps the
				// original actions.
				actionsTemplate = handler.formatValues(actionsList);
			} catch (ParserConfigurationException pEx) {
			} catch (SAXException sEx) {
			} catch (IOException ioEx) {
			} catch (TransformerConfigurationException tcEx) {
			} catch (TransformerException tEx) {
			}   
	        }
		return new TemplateString(actionsTemplate, encrypt);
	}

	/**
	* Parse out the name value pairs and save as template variable.
	* @param nameValuePairs - name-value string
	* @return a template string that may have a variable in place of parsed out values
	*/
	private Object parseNameValuePairs(String nameValuePairs, boolean encrypt, boolean isPwd) {
		// Each pair's value is replaced by a reference to a variable named after the upper-cased
		// pair name and made unique, for example user=scott becomes user={USER}, or {USER1} when
		// USER is taken. Password pairs get a variable without a value, others keep the original
		// value; an empty list gives an empty string.
		if (nameValuePairs == null) {
			return new TemplateString(nameValuePairs, encrypt);
		}

		String newValue = "";

		ArrayList nameValuePairsList = NameValuePairUtil.getNameValuePairList(nameValuePairs);
		if (!nameValuePairsList.isEmpty()) {
			Iterator itr = nameValuePairsList.iterator();
			while (itr.hasNext()) {
				NameValueStringPair nameValue = (NameValueStringPair)itr.next();
				String name = nameValue.getName();
				String tmplVarName = name.toUpperCase();
				String variableName = getUniqueVariableName(tmplVarName); 
				String origValue = nameValue.getValue();
				Variable var = isPwd ? new Variable(variableName, true) : new Variable(variableName, origValue);
				variables.put(variableName, var);
				String value = '{' + variableName + '}';
				nameValue.setValue(value);
			}
			newValue = NameValuePairUtil.getNameValuePair(nameValuePairsList);
		}

		return new TemplateString(newValue, encrypt);
	}

	/**
	 * returns unique variable name for the specified prefix. 
	 */
	private String getUniqueVariableName(String prefix) {
		// Tries the bare prefix first and then prefix1 to prefix99; returns null when all 100
		// names are taken.
		String varName = prefix;
		for (int seq = 0; seq < 100; seq++) {
			if (seq > 0 ) {
				varName = prefix + seq;
			}
			Variable val = (Variable)variables.get(varName);
			if (val == null) {
				return varName;
			}
		}
		return null;
	}
}
