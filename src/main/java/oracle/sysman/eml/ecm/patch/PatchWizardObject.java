/*
 * Holds the per-session state of the patch wizard: each page reads and writes the chosen patch,
 * targets, homes, destinations, credentials, filters, search criteria and script options on one
 * object kept in the HttpSession under a fixed attribute key. getHandle fetches or creates that
 * object and createNew replaces it, so pages share state only through that session entry. Several
 * getters load values from the repository through a Connection and cache them in fields. Adding a
 * destination also records a default platform type, which later decides between Windows and Unix
 * script text. The default apply script is built from resource bundle patterns, the selected
 * patch's bug number and an OPatch command, and for EMD patchsets a custom CCR script read from
 * files under the home directory is placed before it.
 */
package oracle.sysman.eml.ecm.patch;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.HomePlatformInfo;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.VectorDOL;

import org.apache.log4j.Category;

/****
 * This class acts like an object to store and pass around
 * all the parameters collected by various wizard pages.
 *  
 */

public class PatchWizardObject 
{
	
	
	/***********************************************************************
	 * GLOBAL CLASS VARIABLES
	 ***********************************************************************/
	
	public static final String TYPE_ORACLEDATABASE = "oracle_database";
	public static final String TYPE_IAS = "oracle_ias";
	public static final String TYPE_ORACLEEMD ="oracle_emd"; 
	
	//Wizard names for jsp chooser
	public static final String PATCHFIRST = "patchFirst";
	public static final String APPLY_PATCH = "applyPatch";
	public static final String TARGETFIRST = "targetFirst";
	public static final String INIT = "init";
	
	// target type of the patch and its display name
	private String m_patchTargetType = null;
	/**
	 * Cache written by getDisplayTargetType; it keeps its last value when a call has no type to
	 * resolve.
	 */
	private String m_patchDisplayTargetType = null;
	
	// platform type strings
	public static final String S_PLATFORM_TYPE_UNIX ="unix";
	/**
	 * Returned by getPlatformType; only the windows value changes script text, and every other
	 * value, null included, selects the Unix resources.
	 */
	public static final String S_PLATFORM_TYPE_WINDOWS = "windows";
	public static final String S_PLATFORM_TYPE_AIX = "aix";
	
	/**
	 * Label strings that pages store and read back; this class never interprets them.
	 */
	private String m_preferredFlag = "explicit credentials"; 
	private String m_homesFlag = "Each Home"; 
	private boolean m_selectAllFlag = false; 	// variable controls selectAll button
												//	 for multi select Homes/ORACLE_HOME page
	
	private boolean  m_isNewContext = false;
	/**
	 * Derived in setPatchTargetType, where it is TRUE only for the EMD target type, or forced by
	 * setIsEMD; it gates the agent warning and the CCR script.
	 */
	private Boolean m_isEMD = Boolean.FALSE;
	/**
	 * Never reassigned in this class; while TRUE, getDefaultScript appends the OPatch apply
	 * command.
	 */
	private Boolean m_isOPatch = Boolean.TRUE;
	
	/**
	 * Patch search results; setARULookupPatches(null) empties this list in place rather than
	 * dropping it.
	 */
	private ArrayList m_ARULookupPatches;
	private TableDOL m_SortedPatchTable;
	//  create a hashmap to hold multiple pieces of search criteria data
	private HashMap m_searchCriteria;
	private String m_patchIdx= null;		// parameter to dictate which item was selected
	private String m_rowIdx="0";
	private String m_patchBlockStart = null;
	private String m_retURL = null;
	
	// Destination Objects
	private Vector <PatchDestinationObject> m_selDestinations;
	
	private VectorDOL  m_selectedTargets;	// total of 1 targetName (String)
	// which point to the user selected target from the task bar wizard
	private VectorDOL m_choiceTargets;		//Collection of KeyValue options
	private VectorDOL m_selectedHomes;	// restricted to only ONE selection
	private VectorDOL m_choiceHomes;	//Collection of KeyValue options
	
	
	/**
	 * Rows of DictionaryData carrying hostName and directory keys, as read by containsHostDirRow.
	 */
	private ArrayList m_hostDirTableEntries;
	private int m_hostDirTableRowCount = 0;
	
	//ARU search choice variables
	private VectorDOL m_familyChoiceDOL;
	private VectorDOL m_platformChoiceDOL;
	private VectorDOL m_languageChoiceDOL;
	
	private String m_patchJobName = null;
	private String m_patchJobDesc = null;
	private String m_isApply = null;
	private String m_executeTime = null;
	
	private ARUPatchData m_ARUpatchToApply;		// specific patch from the task bar wizard
	private TargetsSql m_targetToPatch;		// specific target from the task bar wizard
	
	/**
	 * Starts equal to the PATCHFIRST value; pages switch it with setWizardSequence.
	 */
	private String m_wizardSequence = "patchFirst";
	
	private String m_searchType = null;
	
	private String m_applyScript=null;
	private String m_finishStatus = "success";		// flag for result Summary page
	
	private String m_wizStep2 = null;				// Identifies where we are in the wizard for targetFirst case
	private String m_wizStep3 = null;
	
	/**
	 * Host names without duplicates, kept by setSelectedHost and removeSelectedHost.
	 */
	private Vector m_selectedHosts;
	
	private String m_defaultDirectory;
	/**
	 * Set by addDestination from a host's platform and cleared by clearDestinations; null counts
	 * as Unix in every script builder.
	 */
	private String m_defaultPlatformType = null;
	
	private boolean m_cacheUpdate = true;
	
	private TableDOL m_creds;
	private TableDOL m_readOnlyCreds;
	private boolean m_isNewCreds = false;
	private int m_credentialType = 0;
	private String m_uname=null;
	private String m_pwd=null;
	
	private String m_homesOptFilter = null;
	private String m_previousHomesOptFilter = null;
	
	// Target Pages related variables
	private String m_targetsOptFilter = null;
	private String m_emFilter = null;
	private String m_previousTargetsOptFilter = null;
	
	private String m_targetTypeFilter = null;
	private String m_previousTargetTypeFilter = null;

	private DictionaryData m_targetsOrder;		// Identifies the index for a target from the global list of Table2Chooser targets
	private Vector m_dbTargets;
	private Vector m_choiceAllTargets;
	private Vector m_choiceAllHomes;
	
	/*********************************************************************************************************
	 * summary, script and staging variables
	 *********************************************************************************************************/
	
	private TableDOL m_summaryTargetTable;
	private AgentResult m_agentResult = null;				// result of agent patchset analysis
	/**
	 * Package-visible; getWarningOnSharedHomeAndPlatform reads its INFO-level platform message.
	 */
	HomePlatformInfo m_homePlatformInfo = null;
	
	private String applyPatchPrescript = null;
	private String applyPresriptSumode = null;
	private String patchPrescriptLocation = null;
	
	private String applyPatchPostscript = null;
	private String applyPatchPostscriptSumode = null;
	private String patchPostScriptLocation = null;
	
	private String dbTobeStarted = null;
	private String dbTobeShutdown = null;
	
	private String applyRunsqlPrescript = null;
	private String runsqlPrescriptSumode = null;
	private String runsqlPrescriptLocation = null;
	
	private String applyRunsqlPostscript = null;
	private String applyRunsqlPostscriptSumode = null;
	private String applyRunsqlScript = null;
	private String applyDefaultSqlScript = null;
	
	private String runsqlPostscriptLocation = null;
	private String runsqlScriptLocation = null;
	
	private String runsqlDbtobeStarted = null;
	private String runsqlDbtobeShutdown = null;
	
	/**
	 * Visibility flags for page regions; the patch prescript, patch step and target properties
	 * sections start shown, the rest hidden.
	 */
	private Boolean hideShowRunSqlFlag = Boolean.FALSE;
	private Boolean hideShowPatchPrescript = Boolean.TRUE;
	private Boolean hideShowPatchPostscript = Boolean.FALSE;
	
	private Boolean hideShowPatchStep = Boolean.TRUE;
	private Boolean hideShowTargetProperties = Boolean.TRUE;
	
	//Patch Staging related variables
	private String editDefaultApplyScript = null;
	private String applyPatchStage = null;
	private String patchStageLocation = null;
	
	// patch wizard context - CPF
	private Boolean m_contextCPF = Boolean.FALSE;
	
	//calling script context
	private String m_isDefAgentScript = null;
	/**
	 * CCR state held as the strings true or false; getDefScriptWithCCR sets the patchset flag, the
	 * license text and the display flag as side effects.
	 */
	private String m_isCCRAgentPatchSet = null;
	private String m_CCRLicense = null;
	private String m_DisplayCCRLicense = null;
	
	private String m_unknownTargetType = null;

	//DBCPU context
	private Boolean m_contextDBCpu = Boolean.FALSE;
	
	/*********************************************************************************************************
	 * 		LOGGING VARIABLES
	 *********************************************************************************************************/

    private static Category logger = Category.getInstance("eml.ecm.patch");

	
	/***********************************************************************
	 * CONSTRUCTOR 
	 ***********************************************************************/
	
	public  PatchWizardObject()
	{
		// Every collection field is created here, so getters can test getLength or size without
		// null checks; only string and flag fields start null.
		m_ARULookupPatches = new ArrayList();
		m_creds = new TableDOL();
		
		m_readOnlyCreds = new TableDOL();
		m_summaryTargetTable = new TableDOL();
		m_selDestinations = new Vector();
		
		m_SortedPatchTable = new TableDOL();
		m_selectedTargets = new VectorDOL();
		m_selectedHomes = new VectorDOL();
		m_choiceTargets = new VectorDOL ();
		m_choiceHomes = new VectorDOL ();
		m_hostDirTableEntries = new ArrayList ();
		
		m_familyChoiceDOL = new VectorDOL ();
		m_platformChoiceDOL = new VectorDOL ();
		m_languageChoiceDOL = new VectorDOL ();
		
		m_searchCriteria = new HashMap();
		
		m_targetsOrder = new DictionaryData();
		m_selectedHosts = new Vector();
		m_choiceAllTargets = new Vector();
		m_choiceAllHomes = new Vector();
		m_dbTargets = new Vector();
	}
	
	
	/*************************************************************************************
	 * Creates a new wizard object, stores it in the session and returns a reference to it.
	 * @param httpSess
	 * @return a reference to the patchWizardObject
	 ***********************************************************************************/
	public static PatchWizardObject createNew(HttpSession httpSess)
	{
		PatchWizardObject pwo = new PatchWizardObject();

		// Same attribute key as getHandle and cleanup; all three must agree for pages to find the
		// wizard state.
		String sessVal = "PATCH_patchWizardObject";
		
		// cleanup Session Memory
		cleanup(httpSess);
		
		// cleanup runs first, so the previous wizard's object is removed from the session before
		// the fresh one is stored.
		httpSess.setAttribute(sessVal,pwo);
		// m_isNewContext belongs to each wizard object, so every session has its own flag. It is set
		// true here and reset to false by a later getHandle call that finds this object.
		pwo.m_isNewContext = true;

		return pwo;
	}
	
	
	/**
	 * Records the position of a target in m_choiceAllTargets as a string; for example
	 * setTargetIndex("db1", 3) stores "3" under db1, overwriting any earlier index for that name.
	 */
	public void setTargetIndex(String targetName, int key) {
 
		m_targetsOrder.put(targetName,Integer.toString(key));
	}
	
	
	public int getTargetIndex(String targetName) {
		
		// An absent name yields null from the dictionary and the method returns -1; otherwise the
		// stored string is parsed, so "3" comes back as 3.
		String indx= (String)m_targetsOrder.selectValue(null, targetName);
		if(indx == null)
			return -1;
		
		return Integer.parseInt(indx);
	}
    
    
	/**
	 * Stores a shallow clone, so later additions to the caller's vector are not seen here; the
	 * previous vector is cleared before being replaced, which also empties it for anyone still
	 * holding it.
	 */
	public void setChoiceAllTargets(Vector allTargets) {
		
		if (m_choiceAllTargets != null)
			m_choiceAllTargets.clear();
		
		m_choiceAllTargets = (Vector)allTargets.clone();
	}
	
	
	public Vector getChoiceAllTargets() {

		return m_choiceAllTargets;
	}
	
	
	/**
	 * Same replace-by-clone rule as setChoiceAllTargets, applied to the home list.
	 */
	public void setChoiceAllHomes(Vector allHomes) {
		
		if(m_choiceAllHomes != null)
			m_choiceAllHomes.clear();
		
		m_choiceAllHomes = (Vector)allHomes.clone();
	}
	
	
	public Vector getChoiceAllHomes() {
		
	  return m_choiceAllHomes;	
	}
	
	
	/**
	 * Keeps the caller's vector itself, not a copy.
	 */
	public void setTargetsInOracleHomes(Vector otherTargets) {
		
		m_dbTargets = otherTargets;
	}
	
	
	public Vector getTargetsInOracleHomes() {
		
		return m_dbTargets;
	}
	
	
	public  boolean isNewContext()
	{
		return m_isNewContext;
	}
	
	/**
	 * Only stored and returned here; callers decide what the flag controls.
	 */
	public void setCacheUpdate(boolean isUpdate) {
		
		m_cacheUpdate = isUpdate;
	}
	
	public boolean getCacheUpdate() {
		
		return m_cacheUpdate;
	}	

	/*************************************************************
	 * getter/setter methods for select flags and label strings
	 */

	public void setPreferredFlag(String flag) {
		
		m_preferredFlag = flag;
	}
	
	
	public void setSelectFlag(boolean flag) {
		
		m_selectAllFlag = flag;
	}
	
	
	public void setHomesFlag(String flag) {
		
		m_homesFlag = flag;
	}
	
	
	public boolean getSelectFlag() {
		
		return m_selectAllFlag;
	}
	
	
	public String getHomesFlag() {
		
		return m_homesFlag;
	}
	
	
	public String getPreferredFlag() {
		
		return m_preferredFlag;
	}
	
	/**
	 * Gets the handle of the wizard obejct from the HTTPSession
	 * (fetches from session or creates one if none exists)
	 * @param httpSess
	 * @return a reference to the patchWizardObject
	 */
	public static PatchWizardObject getHandle(HttpSession httpSess) {

		String sessVal = "PATCH_patchWizardObject";
			
		PatchWizardObject pwo = (PatchWizardObject)httpSess.getAttribute(sessVal);

		// a reused session is not a new context
		if (pwo != null)
			pwo.m_isNewContext = false;
		
		// Only a missing attribute leads to createNew, which also marks the new object as a new
		// context.
		if (pwo == null)
		{
			pwo = createNew(httpSess);
		}
		return pwo;
	}
	
	
	/**
	 * Removes the wizard object; the next getHandle call then creates a fresh one.
	 */
	public static void cleanup(HttpSession httpSess)
	{
		String sessVal = "PATCH_patchWizardObject";
		
		httpSess.removeAttribute(sessVal);
	}
	
	
	/**
	 * Returns the stored type without any repository lookup, so it stays null until a setter or
	 * the Connection overload fills it.
	 */
	public String getPatchTargetType()
	{
		return m_patchTargetType;
	}
	
	
	// allow get of patchTargetType without going through the
	// overloading of the getDisplayTargetType (!!)
	public String getPatchTargetType(Connection conn) {
		// Resolves the type from the selected patch's product only while the field is null, then
		// caches it; with no patch selected the field stays null and the next call tries again.
		String tType = null;
		if(m_patchTargetType ==  null) {
			if(getARUPatchToApply() != null)
				tType = ARUSearchCriteriaSql.getTargetType(conn, getARUPatchToApply().getProduct()); 
			m_patchTargetType = tType;
		}
		return m_patchTargetType;
	}
	
	public int  getCredentialType() {
		
		return m_credentialType;
	}
	
	public void setCredentialType(int credType) {
		
		m_credentialType = credType;
	}
	
	public String getAllTargetUname() {
		
		return m_uname;
	}
	
	public String getAllTargetPwd() {
		
		return m_pwd;
	}
	
	/**
	 * A null user name or password is stored as an empty string, so the getters return null only
	 * before the first call.
	 */
	public void setAllTargetCredentials(String uname, String pwd) {
		
		if(uname == null) m_uname = "";
		else m_uname = uname;
		
		if(pwd == null) m_pwd = "";
		else m_pwd = pwd;
	}
	
	/**
	 * returns the translated display name of the given target type
	 * @param conn
	 * @return
	 */
	public String getDisplayTargetType(Connection conn, String targetType) {
		
		// An explicit targetType wins over the stored patch type and is not saved as the patch
		// type; only the display name cache changes.
		String lookupType = null;
		
		if(targetType != null)
			lookupType = targetType;
		
		else lookupType = m_patchTargetType;
		
		// When neither type is set, the previous display name is returned unchanged, which may be
		// null.
		if (lookupType != null)	{
			
			// The literal Unknown type skips the repository lookup and serves as its own display
			// name.
			if(lookupType.equals("Unknown"))
				m_patchDisplayTargetType = "Unknown";
			
			else
			    m_patchDisplayTargetType = TargetsSql.getTargetDisplayName(conn, lookupType);
		}
		
		return m_patchDisplayTargetType;
	}
					
	public String getWizardSequence()
	{
		return m_wizardSequence;
	}
	
	/**
	 * pTType must be non-null because equals is called on it; m_isEMD becomes TRUE only when it
	 * matches TYPE_ORACLEEMD.
	 */
	public void setPatchTargetType(String pTType)
	{
		m_patchTargetType = pTType;
		m_isEMD = new Boolean(m_patchTargetType.equals(TYPE_ORACLEEMD));
	}
	
	public void setIsEMD(boolean bval)
	{
		m_isEMD = new Boolean(bval);
	}
	
	
	public ArrayList getARULookupPatches() {
		
		return m_ARULookupPatches;
	}
	
	
	/**
	 * Null empties the held list in place, so any caller holding it sees an empty list; a non-null
	 * list is kept by reference.
	 */
	public void setARULookupPatches(ArrayList patchData) {
		
		if (patchData == null) {
			
			if (m_ARULookupPatches != null)
				m_ARULookupPatches.clear();
		}
		
		else		
			m_ARULookupPatches = patchData;
	}
	
	
	public void setSortedPatchTable(TableDOL tableDOL) {
		
		m_SortedPatchTable = tableDOL;
	}
	
	
	/**
	 * An empty table is reported as null, so callers test for null rather than length; the other
	 * DOL and list getters in this class follow the same rule.
	 */
	public TableDOL getSortedPatchTable() {
		
		if(m_SortedPatchTable.getLength() == 0)
			return null;
		
		return m_SortedPatchTable;
	}	
	
	
	public String getPatchIdx() {
		
		return m_patchIdx;
	}
	
	
	public String getPatchStart() {
		return m_patchBlockStart;
	}
	
	
	public void setPatchIdx(String pIdx) {
		
		m_patchIdx = pIdx;
	}
	
	
	public String getRowIdx() {
		return  m_rowIdx;
	}
	
	
	public void setRowIdx(String rIdx) {
		m_rowIdx = rIdx;
	}
	
	public void setPatchStart(String tStart) {
		
		m_patchBlockStart = tStart;
	}	
	
	public String getReturnURL() {
		
		return m_retURL;
	}
	
	
	public void setReturnURL(String rURL) {
		
		m_retURL = rURL;
	}
		
	public void setWizardSequence(String selSequence)
	{
		m_wizardSequence = selSequence;
	}
	
	public VectorDOL getselTargets() {
		
		if(m_selectedTargets.getLength() == 0)
			return null;
		return m_selectedTargets;
	}
	
	// ************************************************
	// entry and accessor routines for host directory
	// ************************************************
	public ArrayList getHostDirList() {
		
		if(m_hostDirTableEntries.size() == 0)
			return null;
		
		return m_hostDirTableEntries;
	}
	
	public void setHostDirRowCount(int count) {
		
		m_hostDirTableRowCount = count;
	}
	
	public int getHostDirRowCount() {
		
		return m_hostDirTableRowCount;
	}
	
	/**
	 * Null clears the list in place; a non-null list replaces it by reference.
	 */
	public void setHostDirList(ArrayList sEntries) {
		
		if (sEntries == null)
			m_hostDirTableEntries.clear();
		
		else
			m_hostDirTableEntries = sEntries;
	}
	
	public void setselTargets(VectorDOL sTargets) {
		
		if(sTargets == null)
			m_selectedTargets.clear();
		
		else
			m_selectedTargets = sTargets;
	}
	
	//Choice targets as KeyValue and index is First Value - Vector (key, value)
	public VectorDOL getchcTargets() {
		
		if(m_choiceTargets.getLength() == 0)
			return null;
		
		return m_choiceTargets;
	}
	
	
	public void setchcTargets(VectorDOL cTargets) {
		
		if(cTargets == null)
			m_choiceTargets.clear();
		
		else
			m_choiceTargets = cTargets;
	}
	
	//Selected Oracle Homes
	public void setselOracleHomes(VectorDOL sHomes) {
		
		if(sHomes == null)
			m_selectedHomes.clear();
		
		else
			m_selectedHomes = sHomes;
	}
	
	
	public VectorDOL getselOracleHomes() {
		
		if(m_selectedHomes.getLength() == 0)
			return null;
		return m_selectedHomes;
	}
	
	//Choice Oracle Homes
	public VectorDOL getchcOracleHomes() {
		
		if(m_choiceHomes.getLength() == 0)
			return null;
		
		return m_choiceHomes;
	}
	
	public void setchcOracleHomes(VectorDOL cHomes) {
		
		if(cHomes == null)
			m_choiceHomes.clear();
		
		else
			m_choiceHomes = cHomes;
	}
	
	/*************************************************************************
	 * Gets the Job Definition property (name), to use for this job
	 *************************************************************************/
	
	public String getPatchJobName() {
		
		return m_patchJobName;
	}
	
	
	/**
	 * Surrounding whitespace is trimmed before storage; null is stored as null.
	 */
	public void setPatchJobName(String pName) {
		
		if(pName != null)
			pName = pName.trim();
		m_patchJobName = pName;
	}

	
	public String getPatchJobDesc() {
		
		return m_patchJobDesc;
	}
	
	
	public void setPatchJobDesc(String pDesc) {
		
		if(pDesc != null)
			pDesc = pDesc.trim();
		m_patchJobDesc = pDesc;
	}	
	
	
	public String getSearchType() {
		
		return m_searchType;
	}
	
	
	public void setSearchType(String searchType) {
		
		m_searchType = searchType;
	}
	
	
	public String getExecuteTime() {
		
		return m_executeTime;
	}
	
	/**
	 * Converts the stored execute time with Formatter.toShortDateShortTime and then formats it
	 * through NLSUtil with the same BajaContext; the stored value itself is left unchanged.
	 */
	public String getExecuteDisplayTime(BajaContext bajaContext) {
		
		return NLSUtil.getFormattedDate(bajaContext,Formatter.toShortDateShortTime(
       			bajaContext,m_executeTime));
	}
	
	
	public void setExecuteTime(String eTime) {
		
		m_executeTime = eTime;
	}
	
	public void setUnknownTargetType(String targetType){
		m_unknownTargetType = targetType;
	}
	
	public String getUnknownTargetType(){
		return m_unknownTargetType;
	}
	
	public ARUPatchData getARUPatchToApply() {
		
		return m_ARUpatchToApply;
	}
	

	public TargetsSql getTargetToPatch() {
		
		return m_targetToPatch;
	}
	
	
	/**
	 * A non-null patch sets the patch type from its product, which also recomputes m_isEMD; a null
	 * patch installs an empty ARUPatchData and leaves the type as it was.
	 */
	public void setARUPatchToApply(Connection conn, ARUPatchData selPatch) {
		
		if (selPatch != null) {

			String tType  = ARUSearchCriteriaSql.getTargetType(conn, selPatch.getProduct());
			setPatchTargetType(tType);
			m_ARUpatchToApply = selPatch;
		}
		else
			m_ARUpatchToApply = new ARUPatchData();

		// Reset Target Page State
		setHomesOptFilter(null);
		// Each filter setter shifts the current value into its previous field, so clearing the
		// previous fields after the current ones leaves both null; in the reverse order a stale
		// previous filter would remain.
		setPreviousHomesOptFilter(null);
		setTargetsOptFilter(null);
		// The grid control filter keeps no previous value, and clearing it makes its getter return
		// the OMS_AGT default.
		setEMGridControlFilter(null);
		setPreviousTargetsOptFilter(null);
		setTargetTypeFilter(null);
		setPreviousTargetTypeFilter(null);
		
	}
	
	
	/**
	 * The destination is added before the field is set; addDestination may also update the default
	 * platform type from the target's host.
	 */
	public void setTargetToPatch(Connection conn, TargetsSql selTarget) {
		
		addDestination(conn, selTarget,(String)null);
		m_targetToPatch = selTarget;
	}
	
	
	/**
	 * The family list is loaded once and reused while it is non-empty; an empty result is queried
	 * again on the next call.
	 */
	public VectorDOL getProductFamilyAll(Connection conn) {
		
		if (m_familyChoiceDOL.getLength() == 0) 
			m_familyChoiceDOL = ARUSearchCriteriaSql.getProductFamilyAll(conn);
		
		return m_familyChoiceDOL;
	}
	
	/**
	 * Unlike families and languages, platforms are queried on every call, so each getAny value
	 * gets its own result.
	 */
	public VectorDOL getPlatformsAll(Connection conn, boolean getAny, ResourceBundle rb) {
		
		m_platformChoiceDOL = ARUSearchCriteriaSql.getPlatformsAll(conn, getAny, rb);
		
		return m_platformChoiceDOL;
	}
	
	/*
	 * returns all languages, including the "any" choice
	 * @param conn
	 * @param rb
	 * @return
	 */
	public VectorDOL getLanguagesAll(Connection conn, ResourceBundle rb) {
			
		// Delegates with getAny true, so the any choice is included when the list is first loaded.
		return getLanguagesAll(conn, true, rb);
	}	
	
	public VectorDOL getLanguagesAll(Connection conn, boolean getAny, ResourceBundle rb) {
		
		// Once a non-empty list is cached, later calls return it whatever getAny they pass.
		if (m_languageChoiceDOL.getLength() == 0)
			m_languageChoiceDOL = ARUSearchCriteriaSql.getLanguagesAll(conn, getAny, rb);

		return m_languageChoiceDOL;
	}	

	/***************************************************************
	 * getter/setter methods for  the search criteria
	 */
	public HashMap getSearchCriteria() {
		
		return m_searchCriteria;
	}	
	
	public String  getItemSearchCriteria(String keyLookup) {
		
		// Values are stored as objects, so a Date put by the Date overload comes back as its
		// toString text.
		return asString(m_searchCriteria.get(keyLookup));
	}
	
	/**
	 * Trims the value and returns the previous mapping cast to String.
	 */
	public String  setItemSearchCriteria(String key, String value) {
		
		if (value != null)
			value = value.trim();
		
		return (String)m_searchCriteria.put(key,value);
	}
	
	public String  removeItemSearchCriteria(String key) {
		
		return (String)m_searchCriteria.remove(key);
	}
	
	/**
	 * Stores the Date object itself; the previous value is returned as text through asString.
	 */
	public String  setItemSearchCriteria(String key, Date  value) {
		
		return asString(m_searchCriteria.put(key, value));
	}
	
	private static String asString(Object o) {
		
		return (o == null) ? null : o.toString();
	}
	
	public void setSearchCriteria(String searchType, String bugNo, String product_family,
			String product, String productName, String platform, String language,
			String release, String releaseName, String since, String until )
	{
		// Every field is trimmed and stored even when null, so keys from an earlier search are
		// overwritten rather than kept.
		if (searchType != null)
			searchType = searchType.trim();
		m_searchCriteria.put("searchType",searchType);
		
		if (bugNo != null)
			bugNo = bugNo.trim();
		m_searchCriteria.put("bugNo",bugNo);
		
		if (product_family != null)
			product_family = product_family.trim();
		m_searchCriteria.put("product_family",product_family);
		
		if (product != null)
			product = product.trim();
		
		m_searchCriteria.put("product",product);
		
		if (productName != null)
			productName = productName.trim();
		m_searchCriteria.put("productName",productName);
		
		if (platform != null)
			platform = platform.trim();
		m_searchCriteria.put("platform",platform);
		
		if (language != null)
			language = language.trim();
		m_searchCriteria.put("language",language);
		
		if (release != null)
			release = release.trim();
		m_searchCriteria.put("release",release);
		
		if (releaseName != null)
			releaseName = releaseName.trim();
		// Only the release name goes through ARUPatchData.stripPrefix before it is stored.
		m_searchCriteria.put("releaseName",ARUPatchData.stripPrefix(releaseName));
		
		if (since != null)
			since = since.trim();
		m_searchCriteria.put("since",since);
		
		if (until != null)
			until = until.trim();
		m_searchCriteria.put("until",until);
	}
	
	
	public void clearSearchCriteria()
	{
		if (m_searchCriteria != null)
			m_searchCriteria.clear();
	}

	public Boolean getIsEMD() {
		
		return m_isEMD;	
	}
	
	public Boolean getIsOPatch() {
		
		return m_isOPatch;	
	}
	

	/**
	 * The first read with no value set stores and returns true.
	 */
	public String getOpApply() {
		if(m_isApply == null) m_isApply = "true";
		return m_isApply;
	}


	public void setOpApply(String isApply) {
		m_isApply = isApply;
	}
	
	
	public String getSummaryStatus() {
		
		return m_finishStatus;
	}
	
	
	public void setSummaryStatus(String cond) {
		
		m_finishStatus = cond;
	}
		
	public String getSubDirectory(ResourceBundle rb) {
		
		// A null bundle falls back to PatchResourceBundle for the default locale; the other script
		// builders do the same.
		if (rb == null ) {
			
	        rb = ResourceBundle.getBundle(PatchResourceBundle.class.getName(), Locale.getDefault());
		}
		
		// A patch must already be selected, since its bug number is read here. For bug 1234567 the
		// format arguments are EMStagedPatches and 1234567, placed into the Windows or Unix
		// DEF_SUBDIR pattern.
		String patchName = Long.toString(m_ARUpatchToApply.getBugNo());
		String dest = "EMStagedPatches";
		Object[] arg = {dest, patchName};
		String msg = null;
		
		// Only an explicit windows platform picks the Windows pattern; null or any other type uses
		// the Unix one.
		if(m_defaultPlatformType != null && m_defaultPlatformType.equals(S_PLATFORM_TYPE_WINDOWS))
			msg = rb.getString("DEF_SUBDIR_WIN");
		else
			msg = rb.getString("DEF_SUBDIR_UNIX");
		
		return MessageFormat.format(msg, arg);
	}
	
	// builds the OPatch apply command for the default platform
	private String getOneOffCommand(ResourceBundle rb) {

		if (rb == null) {
			
			rb = ResourceBundle.getBundle(PatchResourceBundle.class.getName(), Locale.getDefault());
		}

		// One argument: the perl call of the OPatch apply script, written with %NAME% variables
		// and quoted paths for Windows and with $NAME variables for Unix, both ending in apply
		// -silent.
		Object[] arg = new Object[1];
		String msg = null;

		if(m_defaultPlatformType != null && m_defaultPlatformType.equals(S_PLATFORM_TYPE_WINDOWS))
		{
			msg = rb.getString("DEF_APPLY_COMMAND_WIN");
			arg[0] = "\"%PERL_BIN%\\perl\" \"%EMDROOT%\\sysman\\admin\\scripts\\osm\\ecmApplyOPatch.pl\"" +
				" apply -silent";
		}
		else
		{
			msg = rb.getString("DEF_APPLY_COMMAND_UNIX");
			arg[0] = "$PERL_BIN/perl $EMDROOT/sysman/admin/scripts/osm/ecmApplyOPatch.pl apply -silent";
		}

		return MessageFormat.format(msg, arg);
	}
	
	
	private String  getDefaultScript(ResourceBundle rb) {
		
		String defScript=null;
		
		if (rb == null) {
			
	        rb = ResourceBundle.getBundle(PatchResourceBundle.class.getName(), Locale.getDefault());
		}
		
		// The staging subdirectory is the only argument of the DEF_SCRIPT pattern, so the header
		// and the subdirectory follow the same platform choice.
		String dest = getSubDirectory(rb);
		Object[] arg = {dest};
		String msg = null;
		
		if(m_defaultPlatformType != null && m_defaultPlatformType.equals(S_PLATFORM_TYPE_WINDOWS))
			msg = rb.getString("DEF_SCRIPT_WIN");
		else
			msg = rb.getString("DEF_SCRIPT_UNIX");
		
		defScript = MessageFormat.format(msg, arg);
		
		// getIsOPatch returns a Boolean that is unboxed here; when it is true the OPatch command
		// is appended directly after the header.
		if (getIsOPatch()) 
			defScript+=getOneOffCommand(rb);
		
		// Must run before the CCR flag test: getDefScriptWithCCR sets that flag to true when it
		// reads a custom script, and may also load the license text for display.
		String defScriptWithCCR = getDefScriptWithCCR();
		if ("true".equalsIgnoreCase(getCCRAgentPatchSet()) && defScriptWithCCR != null) {
			if (logger.isInfoEnabled())
				logger.info("Doing Agent patching with CCR.");
			// The CCR script is placed ahead of the default script, separated by a blank line.
			return(defScriptWithCCR + "\n\n" + defScript);
		}
			
		return(defScript);
	}
		
	// Provide the default apply patch script,
	//  unless customized in holder
	public String getApplyScript(ResourceBundle rb, boolean getDefault) {
		
		// A customized script is returned unless the caller asks for the default; with no
		// customized script the default is built fresh on every call.
		if(m_applyScript != null && !getDefault)
			return m_applyScript;
		
		// OS specific tokens
		return getDefaultScript(rb);
	}
	
	
	public String getApplyScriptInstr(ResourceBundle rb) {
		
		String scriptInstr = null;

		if(rb == null) {
			
			rb = ResourceBundle.getBundle(PatchResourceBundle.class.getName(), Locale.getDefault());
		}
			
		// Single argument: the shell name resource, PW_CMDSHELL for Windows and PW_BOURNESHELL
		// otherwise, substituted into PW_SCRIPTMSG.
		Object[] arg = new Object[1];
		String msg = rb.getString("PW_SCRIPTMSG");
		
		if(m_defaultPlatformType != null && m_defaultPlatformType.equals(S_PLATFORM_TYPE_WINDOWS))
			arg[0] = rb.getString("PW_CMDSHELL");
		else
			arg[0] = rb.getString("PW_BOURNESHELL");
		
		scriptInstr = MessageFormat.format(msg, arg);
		return scriptInstr;
	}
	
	
	public void setApplyScript(String script) {
		
		m_applyScript = script;
	}
	
	public void setWizStep2(String page) {
		
		m_wizStep2 = page;
	}
	
	
	public String getWizStep2() {
		
		// Returns an empty string instead of null, so callers can call equals on it directly, as
		// isDatabasePatchingByTargets does.
		if (m_wizStep2 == null)
			return "";
		else
		    return m_wizStep2;
	}
	
	
	public void setWizStep3(String page) {
		
		m_wizStep3 = page;
	}
	
	public String getWizStep3() {
		
		// A first read with no step set stores the credentials page as the third step.
		if (m_wizStep3 == null)
			setWizStep3("ecm/patch/patchWiz_Credentials");
		return m_wizStep3;
	}
	
	
	/**
	 * Returns the live vector, so changes by the caller alter the destinations; every
	 * addDestination overload appends without checking for duplicates.
	 */
	public Vector getDestinationList() {
		
		return m_selDestinations;
	}
	
	
	public void addDestination(Connection conn, String targetName) {
		
		TargetsSql target = null;
		// Any failure of the lookup falls back to a target carrying only the name, with type, host
		// and home null; that target then adds a destination without a platform lookup.
		try
		{
			target = TargetsSql.getTargetByName(conn, targetName);
		}
		catch(Exception e)
		{
			target = new TargetsSql(conn);
			target.setTargetName(targetName);
			target.setTargetType(null);
			target.setHostName(null);
			target.setOracleHome(null);
		}

		// A null home tells the overload to take the home from the target.
		addDestination(conn, target,(String)null);
	}
	
	
	public void addDestination(String targetName) {
		
		TargetsSql target = null;
		
		// The name must have been registered with setTargetIndex against the current
		// m_choiceAllTargets; the stored position selects the TargetsSql element.
		int target_index = getTargetIndex(targetName);
		target = (TargetsSql)m_choiceAllTargets.elementAt(target_index);
		
		String oracleHome=target.getOracleHome();
		String hostName = target.getHostName();
		String targetType = target.getTargetType();
		
		// This path does no platform lookup, so m_defaultPlatformType stays as it was.
		PatchDestinationObject item =  new PatchDestinationObject(targetName, hostName, null, oracleHome, targetType);
		
		m_selDestinations.add(item);
	}
	
	public void removeDestination(PatchDestinationObject pdO) {
		
		// Vector.remove matches with equals, so an equal but distinct object is removed too, and
		// only the first match goes.
		if (m_selDestinations.contains(pdO))
			m_selDestinations.remove(pdO);
	}
	
	// Handles general Addition of a single destination
	// The target passed -in may be "null",
	// such as from host/ORACLE_HOME combo page
	// therefore check for this
	public void addDestination(Connection conn, TargetsSql target, String oracleHome) {
		
		String targetName = null;
		String hostName = null;
		String targetType  = null; 
		
		// A null target yields a destination with only the home set, and the platform type is left
		// unchanged.
		if(target != null) {
			
			targetName = target.getTargetName();
			hostName = target.getHostName();
			targetType  = target.getTargetType(); 
			
			// An explicit non-empty home overrides the target's own home.
			if(oracleHome == null || oracleHome.length() == 0)
				oracleHome = target.getOracleHome();
			
			// grab default platform type
			if(hostName != null &&  hostName.length() > 0) {
				
				try {
					
					// Unlike the other overloads, this one refreshes the platform on every call,
					// so the last host added decides the script platform; lookup failures are
					// ignored and keep the previous value.
					m_defaultPlatformType = getPlatformType(conn, hostName);
				}
				catch(Exception e) {}
			}
		}
		
		PatchDestinationObject item =  new PatchDestinationObject(targetName,hostName,null, oracleHome, targetType);
		m_selDestinations.add(item);
	}
	
	
	public void addDestination(String hostName, String oracleHomePath, String targetType) {
		
		// The host name fills both host positions and the target name is empty, not null.
		PatchDestinationObject item =  new PatchDestinationObject("", hostName, hostName, oracleHomePath, targetType);
		m_selDestinations.add(item);
	}
	
	
	public void addDestination(Connection conn, String targetName, 
			String hostName, String oracleHomePath, String targetType,
			String username, String password, String platformId, String platformType) {
		
		// grab default platform type
		if(hostName != null &&  hostName.length() > 0 && m_defaultPlatformType == null) {
			
			try {
				
				m_defaultPlatformType = getPlatformType(conn, hostName);
			}
			catch(Exception e) {}
		}
		// Credentials and platform values are passed to the destination unchanged.
		PatchDestinationObject item =  new PatchDestinationObject(targetName, hostName, hostName, oracleHomePath, targetType, username, password, platformId, platformType);
		m_selDestinations.add(item);
	}
	
	// Handles CREDS Addition
	public void addDestination(Connection conn, String hostName, String directory, String platform_type, 
			String platform, String username, String password) {
		
		TargetsSql target = new TargetsSql(conn);
		target.setTargetName(null);
		target.setTargetType("host");
		target.setHostName(hostName);
		target.setOracleHome(directory);
		
		// grab default platform type
		if(hostName != null &&  hostName.length() > 0 && m_defaultPlatformType == null) {
			
			try {
				
				m_defaultPlatformType = getPlatformType(conn, hostName);
			}
			catch(Exception e) {}
		}
		
		// The destination gets a null target name and a null target type, and the directory is
		// used as its home.
		PatchDestinationObject item =  new PatchDestinationObject(null,hostName,hostName, directory, null, 
				username, password,platform, platform_type);

		m_selDestinations.add(item);
	}
	
	public static boolean containsHostDirRow(PatchWizardObject pwo, String hostName, String directory) {

		final String S_HOSTNAME = "hostName";
		final String S_DIRECTORY = "directory";
		// Uses the null-for-empty getter, so an empty list returns false without iterating.
		ArrayList hdList = pwo.getHostDirList();

		if(hdList != null) {

		   DictionaryData rowData;
		   String lhostName;
		   String ldirectory;

		   for(int h = 0; h < hdList.size(); h++) {

			   rowData = (DictionaryData)hdList.get(h);
			   lhostName 	= (String)rowData.selectValue(null,S_HOSTNAME);
			   ldirectory 	= (String)rowData.selectValue(null,S_DIRECTORY);

			   // Case-sensitive exact match on both keys; rows missing either key never match.
			   if(lhostName != null && ldirectory != null &&
					   lhostName.equals(hostName) && ldirectory.equals(directory))
				   return true;
		   }
		}

		return false;
	}
	
    
	
	/**
	 * Destinations and the summary table are cleared together, and so are both credential tables.
	 */
	public void clearDestinations() {
		
		if(m_selDestinations != null) {
			
			m_selDestinations.clear();
			m_summaryTargetTable.clear();
		}
		
		if(m_creds != null) {
			
			m_creds.clear();
			m_readOnlyCreds.clear();
		}
		
		// Resetting the platform type lets the next addDestination set it from its own host.
		if(m_defaultPlatformType != null)
			m_defaultPlatformType = null;
	}
	
	

	public Vector getSelectedHosts() {
		
		return m_selectedHosts;
	}
	
	public void setSelectedHost(String hostName) {
		
		// Null clears all selected hosts; a name already present is not added twice.
		if(hostName == null)
			m_selectedHosts.clear();
		
		else
		{
			if(!m_selectedHosts.contains(hostName))
				m_selectedHosts.add(hostName);
		}
	}
	
	
	public void removeSelectedHost(String hostName) {
		
		if(m_selectedHosts.contains(hostName))
			m_selectedHosts.remove(hostName);
	}
	
	
	public String getDefaultDirectory() {
		
		return m_defaultDirectory;
	}
	
	
	public void setDefaultDirectory(String dirName) {
		
		m_defaultDirectory = dirName;
	}
	
	/**
	 * Callers in this class pass host names. The repository platform string is matched by prefix:
	 * one beginning with Windows maps to windows, one beginning with AIX to aix, and anything
	 * else, null included, to unix.
	 */
	public static String getPlatformType(Connection conn, String targetName) {
		
		String platformType = TargetsSql.getPlatformType(conn, targetName);
		
		if(platformType != null && platformType.startsWith("Windows"))
			return S_PLATFORM_TYPE_WINDOWS;
		if(platformType != null && platformType.startsWith("AIX"))
			return S_PLATFORM_TYPE_AIX;
			
		else
			return S_PLATFORM_TYPE_UNIX;
	}
	
	
	public boolean isNewCreds() {
		
		return m_isNewCreds;
	}
	
	
	public void setIsNewCreds(boolean bool) {
		
		m_isNewCreds = bool;
	}
	
	
	public TableDOL getCredsTableDOL() {
		
		if (m_creds.getLength() == 0)
			return null;
		
		else
			return m_creds;
	}
	
	
	public TableDOL getReadOnlyCredsTableDOL() {
		
		if (m_readOnlyCreds.getLength() == 0)
			return null;
		
		else
		   return m_readOnlyCreds;
	}
	
	public void setCredsTableDOL(TableDOL tableDOLCreds)
	{
		if (tableDOLCreds != null)
		{
			// The held table object stays the same while its items are replaced by items 0 to
			// getMax()-1 of the argument; a null argument keeps the previous contents.
			m_creds.clear();

			for(int i = 0; i < tableDOLCreds.getMax(); i++)
				m_creds.addItem(tableDOLCreds.getItem(i));
		}
	}
	
	public void setReadOnlyCredsTableDOL(TableDOL tableDOLCreds)
	{
		if (tableDOLCreds != null)
		{
			m_readOnlyCreds.clear();

			for(int i = 0; i < tableDOLCreds.getMax(); i++)
				m_readOnlyCreds.addItem(tableDOLCreds.getItem(i));
		}
	}
	
	public TableDOL getSummaryTargetTable() {
		
		if (m_summaryTargetTable.getLength() == 0)
			return null;
		
		return m_summaryTargetTable;
	}
	
	/****
	 * Copies the items from the summaryDOL into the m_summaryTargetTable
	 * @param summaryDOL
	 */
	public void setSummaryTargetTable(TableDOL summaryDOL)
	{
		// A null table leaves the summary unchanged.
		if (summaryDOL != null)
		{
			m_summaryTargetTable.clear();

			for(int i = 0; i < summaryDOL.getMax(); i++)
				m_summaryTargetTable.addItem(summaryDOL.getItem(i));
		}
	}
	
	public void setHomesOptFilter(String optFilter) {
		
		// The old value moves to the previous field before the new one is stored, so pages can
		// compare the two to see whether the filter changed.
		m_previousHomesOptFilter = m_homesOptFilter;
		m_homesOptFilter = optFilter;
	}
	
	
	public void setTargetTypeFilter(String optFilter) {
		
		m_previousTargetTypeFilter = m_targetTypeFilter;
		m_targetTypeFilter = optFilter;
	}
	
	
	public String getPrevHomesOptFilter() {
		
		// Null reads as OPT_ALL for both the current and the previous home filter.
		if (m_previousHomesOptFilter == null)
			return "OPT_ALL";
		
		else
			return m_previousHomesOptFilter;
	}
	
	
	public String getHomesOptFilter() {
		
		if (m_homesOptFilter == null)
			return "OPT_ALL";
		
		else
			return m_homesOptFilter;
	}
	
	
	private void setPreviousHomesOptFilter(String opt) {
		
		m_previousHomesOptFilter = opt;
	}
	
	private void setPreviousTargetTypeFilter(String opt) {
		
		m_previousTargetTypeFilter = opt;
	}

	/**
	 * Makes previous equal to current, so a later comparison sees no change.
	 */
	public void makeHomesOptFilterSame() {
		
		m_previousHomesOptFilter = m_homesOptFilter;
	}
	
	
	public void makeTargetTypeFilterSame() {
		
		m_previousTargetTypeFilter = m_targetTypeFilter;
	}
	
	public void setEMGridControlFilter(String optFilter) {
		
		m_emFilter = optFilter;
	}
	
	
	public String getEMGridControlFilter()
	{
		// Null reads as OMS_AGT; this filter keeps no previous value.
		if (m_emFilter == null)
			return "OMS_AGT";
		
		else
			return m_emFilter;
	}
	
	
	public void setTargetsOptFilter(String optFilter) {
		
		m_previousTargetsOptFilter = m_targetsOptFilter;
		m_targetsOptFilter = optFilter;
	}
	
	public String getPrevTargetsOptFilter() {
		
		if (m_previousTargetsOptFilter == null)
			return "OPT_ALL";
		
		else
			return m_previousTargetsOptFilter;
	}
	
	
	public String getTargetsOptFilter() {
		
		if (m_targetsOptFilter == null)
			return "OPT_ALL";
		
		else
			return m_targetsOptFilter;
	}
	
	
	private void setPreviousTargetsOptFilter(String opt) 
	{	
		m_previousTargetsOptFilter = opt;
	}

	
	public void makeTargetsOptFilterSame()
	{	
		m_previousTargetsOptFilter = m_targetsOptFilter;
	}
	
	
	public String getPrevTargetTypeFilter() {
		
		if (m_previousTargetTypeFilter == null)
			return "OPT_ALL";
		else
			return m_previousTargetTypeFilter;
	}
	
	/**
	 * Unlike the other filter getters, this returns null rather than OPT_ALL when unset, while its
	 * previous-value getter defaults to OPT_ALL.
	 */
	public String getTargetTypeFilter() {
		
		return m_targetTypeFilter;
	}
	
	/****
	 * Get method for getting current context.
	 * @return CPF context
	 */
	public Boolean getContextCPF() {	
		return m_contextCPF;
	}
	
	/*****
	 * Set method to store current context
	 * @param ctx
	 */
	public void setContextCPF(Boolean ctx) {
		m_contextCPF = ctx;
	}
	

	/**
	 * Holds the result of the analyzeAgentPatch from the agent
	 * @param agentResult
	 */
	public void setAgentResult(AgentResult agentResult)
	{
		m_agentResult = agentResult;
	}
	
	/**
	 * Gets the result of the analyzeAgentPatch from the agent
	 */
	public AgentResult getAgentResult()
	{
		return m_agentResult;
	}
	
	/**
	 * Sets the HomePlaformInfo out
	 * @param data
	 */
	public void setHomePlatformInfo(HomePlatformInfo data){
		m_homePlatformInfo = data;
	}
	
	/**
	 * Gets the HomePlatform Info
	 * @return
	 */
	public HomePlatformInfo getHomePlatformInfo(){
		return m_homePlatformInfo;
	}
	
	/**
	 * Returns the warning message for shared home(agent) and patch platform
	 * @return
	 */
	public MessageData getWarningOnSharedHomeAndPlatform(ResourceBundle patch_rb)
	{
		MessageData msgData = null;
		StringBuffer mesg = new StringBuffer();
		
		String sharedHomeWarning = null; //warning on shared home
		String platformWarning = null;   //warning on patch platform
		
		String sharedHomeWarnHeader = null;
		String platformWarnHeader = null;
		// Unboxes m_isEMD; the agent result's message is used only for EMD patches and only when
		// its type is INFO.
		boolean isAgentPatch = getIsEMD();
		
		if(isAgentPatch){
			AgentResult agentResult = getAgentResult();
			
			if(agentResult!=null){
				if((agentResult.getMessageType()!=null)&&(agentResult.getMessageType().equals("INFO"))){
					sharedHomeWarnHeader = agentResult.getMessageHeader();
					sharedHomeWarning = agentResult.getMessage();	
				}	
			}
		}
		
		if(m_homePlatformInfo != null){
			// The platform message counts only at INFO level; its formatted text may carry html
			// tags.
			if("INFO".equals(m_homePlatformInfo.getMessageLevel())){
				platformWarnHeader = m_homePlatformInfo.getMessageHeader();
				platformWarning = m_homePlatformInfo.getFormattedMessage();
			}
		}
		
		String header = null;
		
		// With one warning, its own header and text are used; with neither, mesg stays empty and
		// null is returned.
		if((sharedHomeWarning == null) && (platformWarning != null)){
			header = platformWarnHeader;
			mesg.append(platformWarning);
		}else if((sharedHomeWarning != null) && (platformWarning == null)){
			header = sharedHomeWarnHeader;
			mesg.append(sharedHomeWarning);
		}else if((sharedHomeWarning != null) && (platformWarning != null)){
			// Both warnings merge into one html block under the SUM_WARNINGS header. For shared
			// header A with text x and platform header B with text <html>y</html>, the result is
			// <html><p>A-x</p><p>B-y</p></html>: the inner html opening tag is removed and its
			// closing tag also closes the paragraph.
			header = patch_rb.getString("SUM_WARNINGS");
			mesg.append("<html>");
			mesg.append("<p>");
			mesg.append(sharedHomeWarnHeader + "-" + sharedHomeWarning);
			mesg.append("</p><p>");
			mesg.append(platformWarnHeader + "-" + (platformWarning.replaceAll("<html>", "").replaceAll("</html>","</p></html>")));
		}
		
		// A MessageData is created only when there is text, so callers must handle null.
		if(mesg.length()>0){
			msgData = new MessageData();
			msgData.addInfo(header, mesg.toString(), null);	
		}
		
		return msgData;
	}
	
	public void setApplyPatchPrescript(String val){
		applyPatchPrescript = val;
	}
	
	public String getApplyPatchPrescript(){
		// The script option getters return false when unset, and the location getters return an
		// empty string.
		return ((applyPatchPrescript==null)? "false":applyPatchPrescript);
	}
	
	public void setApplyPatchPrescriptSumode(String val){
		applyPresriptSumode = val;
	}
	
	public String getApplyPatchPrescriptSumode(){
		return ((applyPresriptSumode==null)? "false":applyPresriptSumode);
	}
	
	public void setPatchPrescriptLocation(String val){
		patchPrescriptLocation = val;
	}
	
	public String getPatchPrescriptLocation(){
		return ((patchPrescriptLocation==null)? "":patchPrescriptLocation);
	}
	
	public void setApplyPatchPostscript(String val){
		applyPatchPostscript = val;
	}
	
	public String getApplyPatchPostscript(){
		return ((applyPatchPostscript==null)? "false":applyPatchPostscript);
	}
	
	public void setApplyPatchPostscriptSumode(String val){
		applyPatchPostscriptSumode = val;
	}
	
	public String getApplyPatchPostscriptSumode(){
		return ((applyPatchPostscriptSumode==null)? "false":applyPatchPostscriptSumode);
	}
	
	public void setPatchPostscriptLocation(String val){
		patchPostScriptLocation = val;
	}
	
	public String getPatchPostscriptLocation(){
		return ((patchPostScriptLocation==null)? "":patchPostScriptLocation);
	}
	
	public void setDbTobeStarted(String val){
		dbTobeStarted = val;
	}
	
	public String getDbTobeStarted(){
		return ((dbTobeStarted==null)? "false":dbTobeStarted);
	}
	
	public void setDbTobeShutdown(String val){
		dbTobeShutdown = val;
	}
	
	public String getDbTobeShutdown(){
		// Unlike the other flags, database shutdown defaults to true when unset.
		return ((dbTobeShutdown==null)? "true":dbTobeShutdown);
	}
	
	public void setApplyRunsqlPrescript(String val){
		applyRunsqlPrescript = val;
	}
	
	public String getApplyRunsqlPrescript(){
		return ((applyRunsqlPrescript==null)? "false":applyRunsqlPrescript);
	}
	
	public void setApplyRunsqlPrescriptSumode(String val){
		runsqlPrescriptSumode = val;
	}
	
	public String getApplyRunsqlPrescriptSumode(){
		return ((runsqlPrescriptSumode==null)? "false":runsqlPrescriptSumode);
	}
	
	public void setRunsqlPrescriptLocation(String val){
		runsqlPrescriptLocation = val;
	}
	
	public String getRunsqlPrescriptLocation(){
		return ((runsqlPrescriptLocation==null)? "":runsqlPrescriptLocation);
	}
	
	public void setApplyRunsqlPostscript(String val){
		applyRunsqlPostscript = val;
	}
	
	public String getApplyRunsqlPostscript(){
		return ((applyRunsqlPostscript==null)? "false":applyRunsqlPostscript);
	}
	
	public void setApplyRunsqlPostscriptSumode(String val){
		applyRunsqlPostscriptSumode = val;
	}
	
	public String getApplyRunsqlPostscriptSumode(){
		return ((applyRunsqlPostscriptSumode==null)? "false":applyRunsqlPostscriptSumode);
	}
	
	public void setRunsqlPostscriptLocation(String val){
		runsqlPostscriptLocation = val;
	}
	
	public String getRunsqlPostscriptLocation(){
		return ((runsqlPostscriptLocation==null)? "":runsqlPostscriptLocation);
	}
	
	public void setRunsqlDbtobeStarted(String val){
		runsqlDbtobeStarted = val;
	}
	
	public String getRunsqlDbtobeStarted(){
		return ((runsqlDbtobeStarted==null)? "false":runsqlDbtobeStarted);
	}
	
	public void setRunsqlDbtobeShutdown(String val){
		runsqlDbtobeShutdown = val;
	}
	
	public String getRunsqlDbtobeShutdown(){
		return ((runsqlDbtobeShutdown==null)? "false":runsqlDbtobeShutdown);
	}
	
	public void setHideShowRunsqlFlag(Boolean val){
		hideShowRunSqlFlag = val;
	}
	
	public Boolean getHideShowRunsqlFlag(){
		return hideShowRunSqlFlag;
	}
	
	public void setHideShowPatchPostscript(Boolean val){
		hideShowPatchPostscript = val;
	}
	
	public Boolean getHideShowPatchPostscript(){
		return hideShowPatchPostscript;
	}

	public void setHideShowPatchPrescript(Boolean val){
		hideShowPatchPrescript = val;
	}
	
	public Boolean getHideShowPatchPrescript(){
		return hideShowPatchPrescript;
	}
	
	
	public void setHideShowPatchStep(Boolean val){
		hideShowPatchStep = val;
	}
	
	public Boolean getHideShowPatchStep(){
		return hideShowPatchStep;
	}
	
	public void setHideShowTargetProperties(Boolean val){
		hideShowTargetProperties = val;
	}
	
	public Boolean getHideShowTargetProperties(){
		return hideShowTargetProperties;
	}
	
	public void setApplyRunsqlScript(String val){
		applyRunsqlScript = val;
	}
	
	public String getApplyRunsqlScript(){
		return ((applyRunsqlScript==null)? "false":applyRunsqlScript);
	}
	
	public void setIsDefaultSqlScript(String val){
		applyDefaultSqlScript = val;
	}
	
	public String getIsDefaultSqlScript(){
		return ((applyDefaultSqlScript==null)? "false":applyDefaultSqlScript);
	}
	
	public void setRunsqlScriptLocation(String val){
		runsqlScriptLocation = val;
	}
	
	public String getRunsqlScriptLocation(){
		return ((runsqlScriptLocation==null)? "":runsqlScriptLocation);
	}
	
	/***
	 * Helper function to find out patching by targets option selected on patchWiz_Targets page. 
	 * This helper function is used by the steps like
	 * 		verifyDest checkbox, RunSQLEdit/RunSQLSummary
	 * 		Controls enablement of OS Credentials field of Destination input table
	 * @return boolean indicating database patching by target page.
	 */
	public boolean isDatabasePatchingByTargets(){
		
		VectorDOL selTargets = getselTargets();
		String patchTargetType = getPatchTargetType();
		
		// True only when targets are selected, the patch type is the database type and the second
		// wizard step is the targets page; getWizStep2 never returns null, so equals cannot throw
		// here.
		boolean dbPatchingByTargets = (selTargets != null && selTargets.getLength() > 0) && 
			(patchTargetType != null && patchTargetType.equals(PatchWizardObject.TYPE_ORACLEDATABASE)) && getWizStep2().equals("ecm/patch/patchWiz_Targets"); 
		
		return dbPatchingByTargets;
	}
	
	public void setEditDefaultApplyScript(String val){
		editDefaultApplyScript = val;
	}
	
	public String getEditDefaultApplyScript(){
		return ((editDefaultApplyScript==null)? "false":editDefaultApplyScript);
	}
	
	public void setApplyPatchStage(String val){
		applyPatchStage = val;
	}
	
	public String getApplyPatchStage(){
		return ((applyPatchStage==null)? "false":applyPatchStage);
	}
	
	public void setPatchStageLocation(String val){
		patchStageLocation = val;
	}
	
	public String getPatchStageLocation(){
		return ((patchStageLocation==null)? "":patchStageLocation);
	}
	
	
	public String getDefAgentScript() {
		// Defaults to true and stores it on the first read.
		if(m_isDefAgentScript == null) m_isDefAgentScript = "true";
		return m_isDefAgentScript;
	}
	
	
	public void setDefAgentScript(String isdefault) {
		m_isDefAgentScript = isdefault;
	}
	
	
	public Boolean getDBCpu() {
		return m_contextDBCpu;
	}
	
	
	public void setDBCpu(Boolean ctx) {
		m_contextDBCpu = ctx;
	}		
	
	public String getCCRAgentPatchSet() {
		// Defaults to false; getDefScriptWithCCR sets it to true after reading a custom script.
		if(m_isCCRAgentPatchSet == null) m_isCCRAgentPatchSet = "false";
		return m_isCCRAgentPatchSet;
	}
	
	public void setCCRAgentPatchSet(String isCCRAgentPatchSet) {
		m_isCCRAgentPatchSet = isCCRAgentPatchSet;
	}
	
	public String getCCRLicense() {
		return ((m_CCRLicense == null)? "":m_CCRLicense);
	}
	
	public void setCCRLicense(String ccrLicense) {
		m_CCRLicense = ccrLicense;
	}
	
	public String getDisplayCCRLicense(){
		if(m_DisplayCCRLicense == null)
			m_DisplayCCRLicense = "false";
		return m_DisplayCCRLicense;
	}
	
	public void setDisplayCCRLicense(String displayCCRLicense){
		m_DisplayCCRLicense = displayCCRLicense;
	}
	
	private String getOHDir(){
		// EMSTATE wins when set and non-empty; otherwise the ORACLE_HOME system property is used,
		// which may be null.
		String OH = System.getProperty("EMSTATE", null);
		if (OH==null || OH.length()<=0)
			OH = System.getProperty("ORACLE_HOME");
		return OH;
	}
	
	private String getDefScriptWithCCR(){
		String defScriptWithCCR = null;
		// Only EMD patches can get a CCR script; every other case returns null.
		if(getIsEMD()) {
			// Both values come from the selected patch, so m_ARUpatchToApply must be set and its
			// type non-null.
			String type = m_ARUpatchToApply.getType();
			String release = m_ARUpatchToApply.getRelease();
			
			/**************************************************************
			 * CCR is included
			 * Conditions:
			 * 		1. Patchset type of patch
			 * 		2. Release newer than 10.2.0.1
			 **************************************************************/
			
			if(type.equalsIgnoreCase("Patchset") && TargetsSql.compareVersionsGeneric(release, "10.2.0.1") == 1){
				
				Boolean licenseExists = Boolean.FALSE;
				String license = null;
				
				String OH = getOHDir();
				// Without a home directory no license or script file can be located.
				if(OH==null){
					if (logger.isInfoEnabled()){
						logger.info("Oracle Home is not defined and hence cant get locations of CCR license files.");
					}
					return null;
				}
				
				/* get location of CCR license related files*/
				if(OH != null){
					File license_install = new File(OH + File.separator + "ccr" +
				              File.separator + "doc" + File.separator + "license.install");
				
					File license_txt = new File(OH + File.separator + "ccr" +
				              File.separator + "doc" + File.separator + "license.txt");
					
					// license.txt takes precedence: its presence enables the CCR script without
					// showing a license. Otherwise license.install must exist; its text is stored
					// for display and the display flag is set to true.
					if(license_txt.exists()){
						licenseExists = Boolean.TRUE;
						if (logger.isInfoEnabled()){
							logger.info("CCR license.txt present at $ORACLE_HOME/ccr/doc/ and it is *NOT* going to be displayed.");
						}
					}else if(!license_install.exists()){
						if (logger.isInfoEnabled()){
							logger.info("CCR license.txt or license.install missing from $ORACLE_HOME/ccr/doc/ .");
						}
						return null;
					}else{
						/* license.install exists and is displayed to the user */
						licenseExists = Boolean.TRUE;
						license = getTextFromFile(license_install);
						if(license == null){
							return null;
						}else{
							// These side effects persist even if a later step returns null, for
							// example when the custom script file is missing.
							setCCRLicense(license);
							setDisplayCCRLicense("true");
							if (logger.isInfoEnabled()){
								logger.info("CCR license.install present at $ORACLE_HOME/ccr/doc/ and it will be displayed.");
							}
						}
					}
					
				 }
				 
				 /* Return Header if license.txt or license.install files are present */
				 if(licenseExists){
					 // The custom script is chosen by the default platform: customscriptwin.txt
					 // for Windows, customscriptux.txt otherwise, both under sysman/install/custom
					 // of the home.
					 if(m_defaultPlatformType != null && m_defaultPlatformType.equals(S_PLATFORM_TYPE_WINDOWS)){
						 
						 File win_custom_script = new File(OH + File.separator + "sysman" +
					              File.separator + "install" + File.separator + "custom" +
					              File.separator + "customscriptwin.txt");
						 
						 if(!win_custom_script.exists()){
							 if (logger.isInfoEnabled()){
									logger.info("Custom CCR windows script customscriptwin.txt missing from $ORACLE_HOME/sysman/install/custom/ .");
							}
							return null;
						 }else{
							defScriptWithCCR = getTextFromFile(win_custom_script);
							if(defScriptWithCCR == null){
								return null;
							}else{
								// Marking the CCR patchset here is what makes getDefaultScript
								// place this text before the default script.
								setCCRAgentPatchSet("true");			
							}
						 }
						 
					 }else{
						 File unix_custom_script = new File(OH + File.separator + "sysman" +
					              File.separator + "install" + File.separator + "custom" +
					              File.separator + "customscriptux.txt");
						 
						 if(!unix_custom_script.exists()){
							 if (logger.isInfoEnabled()){
									logger.info("Custom CCR unix script customscriptux.txt missing from $ORACLE_HOME/sysman/install/custom/ .");
							}
							return null;
						 }else{
							defScriptWithCCR = getTextFromFile(unix_custom_script);
							if(defScriptWithCCR == null){
								return null;
							}else{
								setCCRAgentPatchSet("true");
							}
							
						 }
						 
					 }
				 }
			}
		}
		return defScriptWithCCR;
	}
	
	private String getTextFromFile(File filename){
		
		String filecontents = null;
		BufferedInputStream is = null;
		
		try{
			is = new BufferedInputStream(new FileInputStream( filename ));
			if(is != null){
				// The buffer is sized from available(), and the bytes are decoded with the
				// platform default charset.
				byte[] bytes = new byte[is.available()];
				is.read(bytes,0,is.available());
				filecontents = new String(bytes);
			}
			
		}catch(FileNotFoundException e){
			// Read failures are only logged and yield null, which every caller treats as no CCR
			// content.
			if (logger.isInfoEnabled())
				logger.info("File " + filename.toString() + " cannot be found. Error: " + e.toString());
		}catch(IOException e){
			if (logger.isInfoEnabled())
				logger.info("There was an error in reading the following file: " + filename.toString() +
						". Error: " + e.toString());
		}finally{
			// The stream is closed on every path, and a failing close is ignored.
			if(is != null){
				try{
					is.close();
				}catch(IOException e){}
			}
		}
		
		return filecontents;
	}
}
