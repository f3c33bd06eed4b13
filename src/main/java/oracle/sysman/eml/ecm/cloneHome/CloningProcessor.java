/*
 * Validates a cloning request and builds the cloning job for a software home, taking the source
 * either from a software library component or from an installed home recorded in the repository.
 * submitJob drives a fixed sequence: load source details into the shared CloneHomeObject cho,
 * apply the subclass's product settings, check the source (installed homes only), check product
 * settings, load and check destinations, set scripts and job name, then call createJob. Each step
 * returns 0 on success or a numeric code that submitJob returns at once, and messages pile up in
 * m_errorMsgs for getError to join. setParams must be called before submitJob, because the
 * repository connection and provisioning context are used throughout.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.patch.PatchVerify;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.TableDOL;

import org.apache.log4j.Category;

abstract class CloningProcessor implements CommandProcessor
{
	/**
	 * Upper-case key names that parse accepts: the first four come from the "source_params" string
	 * and PATH and VERSION from "swlib_component". Keys in the input are upper-cased before they
	 * are matched against these.
	 */
	public static final String TARGETNAME 		= "TARGETNAME";
	public static final String HOMELOC   		= "HOMELOC";
	public static final String HOMENAME  		= "HOMENAME";
	public static final String SCRATCHLOC  		= "SCRATCHLOC";
	public static final String PATH             = "PATH";
	public static final String VERSION          = "VERSION";
	
	/**
	 * Request values keyed by form name, such as "isSwLib", "source_params", "dest_properties",
	 * "jobname" and the script lists; the database fallback in submitJob writes "isRac" back into
	 * this table and passes it on.
	 */
	protected Hashtable  m_parameters      = null;
	protected Connection m_conn            = null;
	private ProvisionContext m_Context     = null;
	private DataObject m_SourceInfo        = null;
	private ResourceBundle m_clonerb   = null;
	/**
	 * Shared model of the clone: the source loaders, validators, setScripts and the subclasses all
	 * read and write it, so the order of steps in submitJob decides what is set when each check
	 * runs.
	 */
	protected CloneHomeObject cho          = new CloneHomeObject();
	protected Locale locale                = null;
	protected String m_tryFtp              = null;
	/**
	 * Collects user-facing messages from every step and is never cleared, so a later step's
	 * messages follow an earlier step's messages in the text getError returns.
	 */
	protected ArrayList m_errorMsgs        = new ArrayList();

	/**
	 * Log category keyed on the CloneHomeHandler class rather than this class, so entries from
	 * here appear under that handler's name.
	 */
	protected static final Category s_log = 
		Category.getInstance(CloneHomeHandler.class);
  
	/**
	 * Set by buildValidatedJobParams before the pipeline runs, and copied into the database
	 * processor when submitJob falls back to it.
	 */
	protected boolean bValidationOnly = false;
	protected Parameter[] m_jobParams;
	protected Target[] m_jobTargets;
	protected String m_jobType = "";

	CloningProcessor(Hashtable parameters, Locale loc)
	{
		m_parameters = parameters;
		locale = loc;
		// The "tryftp_copy" value is read once at construction and stays null when the request has
		// no such key.
		m_tryFtp = (String)m_parameters.get("tryftp_copy");
		m_clonerb  = ResourceBundle.getBundle(
				       CloneHomeResourceBundle.class.getName(), locale);		
	}
	
	protected abstract int setProductSpecificParams();
	protected abstract int setProductSpecificDestinationInfo(String destFile);
	protected abstract String[] createJob() throws SQLException;
	protected abstract int doProductSettingValidations();
	protected abstract int doProductDestValidations();

	/**
	 * Returns 0 on success. Otherwise it returns the code of the first step that failed: 1 for an
	 * unparsable source string, 3 for an unknown source or failed source checks, 2 for destination
	 * errors, 9 when createJob raises SQLException, 7 when the app server step returns 10, -1 for
	 * rejected host credentials, or whatever a subclass step returns.
	 */
	public int submitJob()
	     throws ComponentException, PropertyException, SQLException
	{
		String isSWLibStr = (String)m_parameters.get("isSwLib");
		// Boolean.valueOf is true only for "true" in any case, so a missing or null "isSwLib"
		// selects the installed-home path.
		boolean isSWLib = Boolean.valueOf(isSWLibStr).booleanValue();;
		int errCode = 0;

		if (isSWLib) {
			if ((errCode = setSWLibParams()) != 0)
				return errCode;
		}
		else
			if ((errCode = setSourceOracleHomeParams()) != 0)
				return errCode;

        errCode = setProductSpecificParams();
        // An app server clone whose product settings fail is retried as a database clone.
        if (errCode != 0 && ASCloneProcessor.class.isInstance(this)) {
           // Product-settings code 10 from the app server processor is turned into 7 and stops the
           // request; it does not start the database fallback.
           if (errCode == 10) {
              return 7;
           }
           // The fallback database clone gets "isRac" set to false in the shared parameter table,
           // so the caller's table holds that value afterwards.
           m_parameters.put("isRac", Boolean.toString(false));
           DBCloneProcessor dbProcessor = new DBCloneProcessor(m_parameters, locale);
           dbProcessor.bValidationOnly = bValidationOnly;
           CommandProcessor processor = dbProcessor;
           processor.setParams(m_conn, m_Context);
           int code = 0;
           // The fallback runs the whole pipeline again from the start, source loading included,
           // and its job parameters, targets, type and joined error text are copied here so
           // callers can read them from this object.
           code = processor.submitJob();
           m_jobParams = dbProcessor.getJobParams();
           m_jobTargets = dbProcessor.getJobTargets();
           m_jobType = dbProcessor.getJobType();
           String errors = processor.getError();
           m_errorMsgs.add(errors);
           return code; // whatever the result of the DB category clone.
        }

		// Source type was set by setSWLibParams or setSourceOracleHomeParams; only installed homes
		// need the credential and prerequisite checks run on the source host.
		if (cho.getSourceType().equals("InstalledHome")) {
			errCode = validateSourceSettings();
			if (errCode != 0)
				return errCode;
		}
		
		errCode = doProductSettingValidations();
		if (errCode != 0)
			return errCode;
			
		// Destination rows have to be loaded into cho from "dest_properties" before
		// validateDestination can count and check them.
		if ((errCode = setDestinationInfo((String)m_parameters.get("dest_properties"))) != 0)
			return errCode;

		errCode = validateDestination();
		if (errCode != 0)
			return errCode;
		// setScripts reads cho.getProduct(), so it has to run after the source loaders have called
		// setProductVersionDetails.
		setScripts();
		/* Set the job name and description */
		cho.setJobName((String)m_parameters.get("jobname"));
		cho.setJobDesc((String)m_parameters.get("jobdesc"));
		/* create the job for the cloning */
		try
		{
			// The array createJob returns is not used here; only an SQLException changes the
			// outcome, and it becomes code 9 with a message built from the shared resource
			// bundle's submit-error header.
			createJob();
		}
		catch (SQLException sqle)
		{	
			ResourceBundle erb  = ResourceBundle.getBundle(
									EcmResourceBundle.class.getName(), locale);
			String msgHdr    = erb.getString("ERRMSG_SUBMITERR");
			String errorMsg  = msgHdr+":"+ sqle.getLocalizedMessage();
			m_errorMsgs.add(errorMsg);
			return 9;
		}
		
		return 0;
	}

	/**
	 * Runs the same pipeline as submitJob with the validation-only flag set; the flag stays set
	 * for any later call on this instance.
	 */
	public int buildValidatedJobParams()
	     throws ComponentException, PropertyException, SQLException
	{
          bValidationOnly = true;
		  return submitJob();
	}

	public Parameter[] getJobParams()
	{
		return m_jobParams;
	}

	public Target[] getJobTargets()
	{
		return m_jobTargets;
	}

	public String getJobType()
	{
		return m_jobType;
	}
	
	public void setParams(Connection conn, ProvisionContext context)
	{
		m_conn = conn;
		m_Context = context;
	}

	/**
	 * Each message is followed by the platform line separator, so an empty list gives "" and two
	 * messages give "a" + separator + "b" + separator.
	 */
	public String getError()
	{
		String errString = "";
        int count = m_errorMsgs.size();
        String newline = System.getProperty("line.separator");
        for (int i = 0; i < count; i++)
		{
			errString += (String)(m_errorMsgs.get(i)) + newline;
        }
		return errString;
	}
	
	/**
	 * Loads the clonable homes for the host from the repository, then scans them in order and
	 * returns the first row whose "host" equals hostname and whose "locHome" equals homeLoc.
	 * Returns null when none matches, which setSourceOracleHomeParams turns into code 3.
	 */
	private DataObject getSourceHomeInfo(String hostname, String homeLoc) 
		throws SQLException
	{
		TableDOL clonableHomes = null;		
		clonableHomes = CloneHomeSql.getClonableHomes(m_conn, 
				(BajaContext) null, 
				"HOST_NAME", hostname, false, null);
		int size = clonableHomes.getMax();
		for (int index = 0; index < size; ++index)
		{
			DataObject row = clonableHomes.getItem(index);
			// The repository query is already filtered by host name, but each row's host is still
			// compared exactly before the home location is checked.
			if (!hostname.equals(row.selectValue(null, 
				"host")))
				continue;
				
			if (homeLoc.equals(row.selectValue(null, 
				"locHome")))
				return row;
		}
		return null;
	}
	
	/**
	 * Resolves the library component for the path and revision to a URN, then copies the
	 * component's configuration properties, name and description into a single dictionary row.
	 * Each missing property is stored as "", which lets callers test length without a null check.
	 */
	DataObject getSourceLibInfo(String componentPath, String revision) 
		throws ComponentException, PropertyException
	{
		TableDOL clonableLibs = new TableDOL();

		// The provisioning context has to be set before the component manager is fetched, so
		// setParams must already have supplied m_Context.
		ProvisioningRequest.setContext(m_Context);
		ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
		new ComponentSearchCriteria();
		URN urn = compMgr.getURNForPath(componentPath, revision);
                Component comp = compMgr.getComponent(urn);
                PropertyGetter props = comp.getConfigurationProperties();  
      
		DictionaryData newRow = new DictionaryData();
		
		newRow.put("urn", urn);
		newRow.put("id", urn.getGuid());
		newRow.put("revision", comp.getVersion());
		String sItem = null;
		sItem = (String)props.get("products");
		newRow.put("products", sItem == null ? "" : sItem);
		sItem = (String)props.get("platform");
		newRow.put("platform", sItem == null ? "" : sItem);
		sItem = (String)props.get("bitLength");
		newRow.put("bitLength", sItem == null ? "" : sItem);
		sItem = (String)props.get("instanceName");
		newRow.put("instanceName", sItem == null ? "" : sItem);
		sItem = (String)props.get("installType");
		newRow.put("installType", sItem == null ? "" : sItem);
		sItem = (String)props.get("homeSpace");
		newRow.put("homeSpace", sItem == null ? "" : sItem);
		sItem = (String)props.get("archSpace");
		newRow.put("archSpace", sItem == null ? "" : sItem);
		sItem = (String)props.get("isRac");
		newRow.put("isRac", sItem == null ? "" : sItem);
		sItem = (String)props.get("adHocClonable");
		newRow.put("adHocClonable", sItem == null ? "" : sItem);
		sItem = (String)props.get("homeKind");
		newRow.put("homeKind", sItem == null ? "" : sItem);
		sItem = (String)props.get("ouiPlatform");
		newRow.put("ouiPlatform", sItem == null ? "" : sItem);
		sItem = (String)props.get("clonerStageSpace");
		newRow.put("clonerStageSpace", sItem == null ? "" : sItem);
		sItem = (String)props.get("clonerStageCount");
		newRow.put("clonerStageCount", sItem == null ? "" : sItem);
		sItem = (String)props.get("InfrastructureUse");
		newRow.put("InfrastructureUse", sItem == null ? "" : sItem);
                sItem = (String)props.get("DatabaseManagedClusterSupport");
		newRow.put("DatabaseManagedClusterSupport", sItem == null ? "" : sItem);
		sItem = comp.getDisplayName();
		newRow.put("compName", sItem == null ? "" : sItem);
		sItem = comp.getDescription();
		newRow.put("compDesc", sItem == null ? "" : sItem);
		clonableLibs.addItem(newRow);
		
		if (clonableLibs.getLength() == 0)
			return null;
		return clonableLibs.getItem(0);
	}

	protected int setDestinationInfo(String destfile)
	{
		return setProductSpecificDestinationInfo(destfile);
	}

	/**
	 * Reads the library component's path and version from "swlib_component", for example
	 * "path:/comps/db; version:2", and fills cho with the component's platform, products and space
	 * figures. Returns 1 when the string does not parse, 3 when no component row comes back, and 0
	 * otherwise.
	 */
	private int setSWLibParams()
	     throws ComponentException, PropertyException
	{

		HashMap map = new HashMap();
		int errCode = 0;
		map.put(PATH, null);
		map.put(VERSION, null);
		if ((errCode = parse((String)m_parameters.get("swlib_component"), 
			map)) != 0) 
		return 1;
				
		m_SourceInfo = getSourceLibInfo(
			(String)map.get(PATH),
			(String)map.get(VERSION));
		
		if (m_SourceInfo == null)
			return 3;
			
		long homeSpaceReq = 0;			
		long archiveSpaceReq = 0;
		int clonerStageCount = 0;
		String products = (String)m_SourceInfo.selectValue(null, 
			"products");
		String toNum = (String)m_SourceInfo.selectValue(null, 
				"homeSpace");
		// Space and stage-count strings that are empty leave the value at 0; any other text must
		// be a valid number or the parse throws NumberFormatException.
		if (toNum.length() != 0)
			homeSpaceReq = Long.parseLong(toNum);
		toNum = (String)m_SourceInfo.selectValue(null, 
				"archSpace");
		if (toNum.length() != 0)
			archiveSpaceReq = Long.parseLong(toNum);
		String isClustered = (String)m_SourceInfo.selectValue(null, "isClustered");
		// The clustered flag defaults to "false" when the row has no value or an empty one.
		if (isClustered == null || isClustered.length() == 0)
			isClustered = "false";
	
		toNum = (String)m_SourceInfo.selectValue(null, "clonerStageCount");
		if (toNum.length() != 0)
			clonerStageCount = Integer.parseInt(toNum);
		
		cho.setCloneFromSwLib(
                -1, 
                0,
                (String)m_SourceInfo.selectValue(null, 
				"id"),
				(String)m_SourceInfo.selectValue(null, 
				"revision"),
				(String)m_SourceInfo.selectValue(null, 
				"platform"),
				(String)m_SourceInfo.selectValue(null, 
				"bitLength"),
				products,
				(String)m_SourceInfo.selectValue(null, 
                "instanceName"),
				(String)m_SourceInfo.selectValue(null, 
                "installType"),
				homeSpaceReq,
				archiveSpaceReq,
				Boolean.getBoolean(isClustered), 
				Boolean.valueOf((String)m_SourceInfo.selectValue(null, 
				"adHocClonable")).booleanValue(),
				(String)m_SourceInfo.selectValue(null, 
				"ouiPlatform"),
				(String)m_SourceInfo.selectValue(null, "homeKind"),
                (String)m_SourceInfo.selectValue(null, "InfrastructureUse"),
                (String)m_SourceInfo.selectValue(null, "DatabaseManagedClusterSupport"));
		cho.setCloneHomeSpaceReq(homeSpaceReq);
		cho.setCloneArchiveSpaceReq(archiveSpaceReq);
		cho.setClonerStageCount(clonerStageCount);
		cho.setSourceType("SoftwareLibrary");
		
		// Product and version come from the component's products list; isClusterCloneSupported
		// below reads them, so this call has to come first.
		setProductVersionDetails();
		
		cho.setIsClustered(Boolean.valueOf(isClustered));
		cho.setIsClusterCloneSupported(
			CloneValidator.isClusterCloneSupported(cho.getProduct(),cho.getVersion()));		
		return 0;
	}
	
	/**
	 * Reads host, home location, home name and scratch directory from "source_params", finds the
	 * matching repository home, and fills cho's clone-from details with them and with the
	 * request's username, password and exclude list. Returns 1 on a parse failure, 3 when the home
	 * is unknown, and 0 otherwise, even when loading the cluster details fails.
	 */
	private int setSourceOracleHomeParams() throws SQLException
	{

		HashMap map = new HashMap();
		int errCode = 0;
		map.put(TARGETNAME, null);
		map.put(HOMELOC, null);
		map.put(HOMENAME, null);
		map.put(SCRATCHLOC, null);	
		if ((errCode = parse((String)m_parameters.get("source_params"), 
			map)) != 0) 
		return 1;
		
		String sourceHostName = (String)map.get(TARGETNAME);
		String loc = (String)map.get(HOMELOC);
		int locLen = loc.length();
		// Only one trailing "/" or "\" is removed. For example "/u01/app/" with home name "H1"
		// gives the repository key "/u01/app (H1)".
		if (loc.charAt(locLen-1) == '/' || loc.charAt(locLen-1) == '\\')
			loc = loc.substring(0, locLen-1);
		String locHome = loc+" ("+(String)map.get(HOMENAME)+")";
		m_SourceInfo = getSourceHomeInfo(sourceHostName, locHome);
		
		if (m_SourceInfo == null)
			return 3;
			
		cho.setCloneFrom(m_conn, 
                -1,
                0,
                locHome,
				sourceHostName,
				(String)m_SourceInfo.selectValue(null, 
				"platform"),
				(String)m_SourceInfo.selectValue(null, 
				"bitLength"),
				(String)m_SourceInfo.selectValue(null, 
				"targets"),
				(String)m_SourceInfo.selectValue(null, 
				"products"),
				(String)m_SourceInfo.selectValue(null, 
				"emdURL"),
				(String)m_SourceInfo.selectValue(null, 
				"ouiPlatform"),
				(String)m_SourceInfo.selectValue(null, 
				"homeKind"),
				(String)m_SourceInfo.selectValue(null, 
				"adHocClonable"),
				(String)m_SourceInfo.selectValue(null, 
				"productVersions"));
                cho.getCloneFrom().setWorkingDir((String) map.get(SCRATCHLOC));
                cho.getCloneFrom().setUsername((String) m_parameters.get("username"));
                cho.getCloneFrom().setPassword((String) m_parameters.get("password"));
                String excludeFiles = (String)m_parameters.get("list_exclude_files");
                // A non-empty "list_exclude_files" value is passed to the clone-from object; an
                // empty one leaves its exclude list unset.
                if (excludeFiles.length() != 0)
                   cho.getCloneFrom().setExcludeFiles(excludeFiles);
                cho.setSourceType("InstalledHome");
                
                setProductVersionDetails();
                
				try
				{
					// Cutting locHome to the length of the trimmed location gives back the bare
					// path without the " (name)" suffix, for example "/u01/app".
					String tmploc = locHome.substring(0, loc.length());
					CloneHomeSql.setClusterDetails ((OracleConnection)m_conn, cho, sourceHostName, tmploc);					
				}
				catch(SQLException sqle)
				{
					// Failures while loading the cluster nodes are logged and recorded, but the
					// method still returns 0, so the pipeline continues with whatever cluster
					// details cho already has.
					s_log.error("Getting RAC/CRS nodes from repository ", sqle);
					String msg  		= m_clonerb.getString("ERRHDR_SQLERROR") + ":" + sqle.getMessage();
					m_errorMsgs.add(msg);	
				}
				catch(RepositoryOperationException e)
				{
					s_log.error("Getting RAC/CRS nodes from repository ", e);
					String msg  		= m_clonerb.getString("ERRHDR_SQLERROR") + ":" + e.getMessage();
					m_errorMsgs.add(msg);	
				}
                
		return 0;
		
	}
	
        /**
         * Splits source on ";" into "name:value" pairs, trims both sides and upper-cases the name,
         * then stores the value under a key the caller already put in map. Returns -1 for a pair
         * with no ":", for a name that is not a key, or when not every key was supplied; blank
         * pairs are skipped.
         */
        private int parse(String source, HashMap map)
	{

		StringTokenizer st = new StringTokenizer(source, ";");
		HashSet hashset = new HashSet();
		
		while (st.hasMoreTokens())
		{
			String pair = st.nextToken().trim();
			if (pair.length() == 0)
				continue;
				
			int separatorindex = pair.indexOf(":");
			if(separatorindex == -1)
				return -1;
				
			String name = pair.substring(0, separatorindex);
			name = name.trim();
			// Only the first ":" separates name from value, so "path:/a:b" stores "/a:b" under
			// PATH.
			String value = pair.substring(separatorindex + 1);
			value = value.trim();
			name = name.toUpperCase();
			
			if (map.containsKey(name) == false)
				return -1;
			
			// A name given twice keeps the last value and counts once in the set. For example
			// "homeloc:/a;homeloc:/b" leaves HOMELOC as "/b".
			map.remove(name);
			map.put(name, value);
			hashset.add(name);
		}
		// Every key the caller put in map must have been seen once. With four keys and only three
		// distinct names supplied, 3 != 4 and parse returns -1.
		if (hashset.size() != map.size())
			return -1;
			
		return 0;		

	}

	/**
	 * Sets the run mode for each script kind: "skip" when the list is null or empty, "sudo" for
	 * root scripts, and "sudo" or "normal" for pre- and post-scripts depending on the matching
	 * "run_*_as_root" flag.
	 */
	private void setScripts()
	{
		String preScripts = (String)m_parameters.get("prescripts");
		String postScripts = (String)m_parameters.get("postscripts");
		String rootScripts = (String)m_parameters.get("rootscripts");
		if (rootScripts == null || rootScripts.length() == 0) 
		{
			cho.setRunRootScripts("skip");			
		} 
		else 
		{
			cho.setRootScript(rootScripts);
			cho.setRunRootScripts("sudo");
			// Clusterware clones whose RAC mode is 2 also run the add-node root script.
			if (cho.getProduct().equals("Clusterware") && (cho.getRacMode() == 2) )
			{
				cho.setRunRootAddNode(true);
				cho.setRootAddNodeScript();	
			}
		} 
		if (preScripts == null || preScripts.length() == 0) 
		{
			cho.setRunPreScripts("skip");
		} 
		else 
		{
			String runAsRoot = (String)m_parameters.get("run_prescripts_as_root");
			// Only the text "true" in any case selects root; a missing flag or any other value
			// runs the scripts normally.
			if (runAsRoot != null && runAsRoot.equalsIgnoreCase("true"))
				cho.setRunPreScripts("sudo");
			else
				cho.setRunPreScripts("normal");				
			cho.setPreScript(preScripts);
		} 
		if (postScripts == null || postScripts.length() == 0) 
		{
			cho.setRunPostScripts("skip");
		} 
		else 
		{
			String runAsRoot = (String)m_parameters.get("run_postscripts_as_root");
			if (runAsRoot != null && runAsRoot.equalsIgnoreCase("true"))
				cho.setRunPostScripts("sudo");
			else
				cho.setRunPostScripts("normal");				
			cho.setPostScript(postScripts);
		} 
	}
	
	/**
	 * Splits the source's products string into product and version through CloneHomeHandler and
	 * keeps the full list as well; m_SourceInfo must already be loaded.
	 */
	protected void setProductVersionDetails() {
		String products = (String)m_SourceInfo.selectValue(null, "products");
		String[] array = CloneHomeHandler.getProductAndVersion(cho.getXMLUtility(), products);
		cho.setProductList(products);
		cho.setProduct(array[0]);
		cho.setVersion(array[1]);
	}
		
	/**
	 * Checks the installed source home: first the host credentials, then the source prerequisites,
	 * returning the first non-zero code. A missing-credential message is recorded when either
	 * checkIfNullEmpty call returns false, but that alone does not stop validation.
	 */
	private int validateSourceSettings()
	{
		CloneFromObject cfo = cho.getCloneFrom();
		String host = cfo.getHost();
		String uname = cfo.getUsername();
		String pw = cfo.getPassword();
		if(!CloneValidator.checkIfNullEmpty(uname)
		|| !CloneValidator.checkIfNullEmpty(pw))
		{
			String errMsg = 
				"validateSourceSettings: password not supplied";
			s_log.error(errMsg);
			errMsg = m_clonerb.getString("ERRMSG_MISSINGCRED");
			m_errorMsgs.add(errMsg);	
		}
			
		// check the host credentials and then check prerequisites
		int ret = verifyHostCredentials(uname, pw, host);
		if ( ret != 0 )
			return ret;
				
		ret = checkSourcePrereqs();	
		if ( ret != 0 )
			return ret;
		
		return 0;
	}
	
	/**
	 * verifyCredentials returns exit code, severity and message at indexes 0, 1 and 2. The check
	 * fails with -1 only when the code is non-zero, the message is non-empty and the severity is
	 * "error"; warnings pass.
	 */
	private int verifyHostCredentials(String uname, String pw, String host)
	{
		ArrayList ret = PatchVerify.verifyCredentials( 
				locale, m_conn, uname, pw, host, "host" );
		String exitVal = (String)ret.get( 0 );
		String severity = (String)ret.get( 1 );
		String errMsg = (String)ret.get( 2 );
		int errcode = Integer.parseInt( exitVal );
		if ( errcode != 0 && errMsg != null && errMsg.length() > 0
			 && severity.equals( "error" ) )
		{
			errMsg = host +":"+errMsg;	
			m_errorMsgs.add(errMsg);
			return -1;	
		}
		return 0;				
	}
	
	/**
	 * Runs the source prerequisite check through the source host's agent and turns its result list
	 * into messages and space figures on cho. Any message this method records sets errorMsg, so
	 * the method then returns 3; otherwise it returns 0.
	 */
	private int checkSourcePrereqs()
	{
		String errorMsg = null;
		CloneFromObject cfo = cho.getCloneFrom();
		String emdURL = cfo.getEmdURL();
		String host = cfo.getHost();
		String sourcePlatform = cfo.getPlatform();
		String loc = cfo.getLocation();
		String uname = cfo.getUsername();
		String pw = cfo.getPassword();
		String workingDir = cfo.getWorkingDir();
		String exFileLocs = cfo.getExcludeFiles();
		
		/* First check the agent compatibility */
		try
		{
			// An incompatible agent, or a failure to contact it, is recorded with a trailing "+"
			// but does not stop the remaining checks.
			if (!CloneValidator.isAgentCompatible(emdURL, cho))
			{
				errorMsg = host + ":" +
					m_clonerb.getString("ERRMSG_AGENT_INCOMP") + 
					"+"; 
				m_errorMsgs.add(errorMsg); 
			}
		}
		catch (CommException ce)
		{
				errorMsg = host + ":" +
					m_clonerb.getString("ERRMSG_AGENT_ERROR") + 
					"+"; 
				m_errorMsgs.add(errorMsg); 
		}
		ArrayList results = SourceEnvironment.checkPrerequisites (
				locale,	
				emdURL,	
				sourcePlatform, 						
				loc, 
				uname, 
				pw,
				exFileLocs,
				workingDir);
				
		// Result indexes used below: 0 exit code, 2 message, 3 working directory writable, 4
		// working directory space, 5 cloner stage count, 6 cloner stage space, 7 home readable, 8
		// home space, 9 archive space, 10 and 11 the counts summed for the parameter step.
		String exitVal = (String)results.get(0);
		String errMsg = (String)results.get(2);
		int errcode = Integer.parseInt( exitVal );
		if (errcode != 0 && errMsg != null && errMsg.length() > 0) 
		{
			errorMsg = host + ":" + errMsg; 
			m_errorMsgs.add(errorMsg); 
		}
		
		String spaceHome = (String)results.get(8);
		String spaceArchive = (String)results.get(9);
		String workDirIsRW = (String)results.get(3);
		String spaceAvailWorkDir = (String)results.get(4);
		
		String pcnt = (String)results.get(10);
		String pscnt = (String)results.get(11);	
		
		String isReadableHome = (String)results.get(7);
		String ouiPlatform = cfo.getOuiPlatform();
		String homeKind = cfo.getHomeKind();
		String prodVersions = cfo.getProductVersions();
		
		int clonerStageCnt = 0;
		if (isReadableHome == null)
			isReadableHome = "false";
		
		String clonerStageStr = (String)results.get(5);
		if (clonerStageStr != null)
			clonerStageCnt = Integer.parseInt(clonerStageStr);
		
		String spaceRqdClonerStage = (String)results.get(6);
		
		
		// The parameter step is only ever switched off here, when both counts are zero; a step
		// that is already disabled is left as it is.
		if (!cho.getParamStepDisabled()) {
			int i_pcnt = Integer.parseInt(pcnt);
			int i_pscnt = Integer.parseInt(pscnt);
			if ((i_pcnt + i_pscnt) == 0)
				cho.setParamStepDisabled(true);
		}
		
		// These figures must be numeric strings; a null or non-numeric entry throws
		// NumberFormatException out of submitJob.
		long l_spaceHome = Long.parseLong(spaceHome);
		long l_spaceArchive = Long.parseLong(spaceArchive);
		long l_spaceWorkDir = Long.parseLong(spaceAvailWorkDir);
                long l_spaceRqdClonerStage = Long.parseLong(spaceRqdClonerStage);

		// Collect the error messages for the source checks
			
		if (isReadableHome.equalsIgnoreCase("false"))
		{
			Object[] arg = {uname, loc, loc, loc};	
			String msg = m_clonerb.getString("ERRMSG_HOMENOTREADABLE");
			errMsg = MessageFormat.format(msg, arg);
			errorMsg = host+":"+errMsg;
			m_errorMsgs.add(errorMsg);
		}
		// A home size of 0 is reported as unknown space for the source location.
		if (l_spaceHome == 0)
		{
			Object[] arg = {loc};
			String msg = m_clonerb.getString("ERRMSG_SPACEUNKNOWN");
			errMsg = MessageFormat.format(msg, arg);
			errorMsg = host + ":" + errMsg; 
			m_errorMsgs.add(errorMsg);	
		}
	
		if (workDirIsRW.equalsIgnoreCase("false"))
		{			
			String subst = m_clonerb.getString("ERRMSG_SUBSTSOURCE");
			Object[] arg = {workingDir, subst};
			String msg = m_clonerb.getString("ERRMSG_CANTWRITEWDIR");
			errMsg = MessageFormat.format(msg, arg);
			errorMsg = host+":"+errMsg;				
			m_errorMsgs.add(errorMsg);
		}
		if (l_spaceWorkDir == 0)
		{
			Object[] arg = {workingDir};
			String msg = m_clonerb.getString("ERRMSG_SPACEUNKNOWN");
			errMsg = MessageFormat.format(msg, arg);
			errorMsg = host+":"+errMsg;
			m_errorMsgs.add(errorMsg);
		}
		else if (l_spaceWorkDir > 0 && l_spaceWorkDir < l_spaceArchive)
		{				
			long l_spaceReq = (l_spaceArchive+1023) / 1024;
			String spaceReq = new Long(l_spaceReq).toString();
			Object[] arg = {workingDir, spaceReq};
			String msg = m_clonerb.getString("ERRMSG_INSUFSPACESOURCE");
			errMsg = MessageFormat.format(msg, arg);
			errorMsg = host+":"+errMsg;
			m_errorMsgs.add(errorMsg);
		}

		
		// With no cloner stage on the source, the required stage space is taken from a central
		// stage for the home kind and platform, and an error is recorded if that stage does not
		// support the home's product versions.
		if (clonerStageCnt == 0)
		{
			if(homeKind != null && homeKind.length() > 0 &&
			   prodVersions != null && prodVersions.length() > 0)
			{
				CentralClonerStage cs = 
					new CentralClonerStage(homeKind, ouiPlatform);
				l_spaceRqdClonerStage = cs.getZipPlusExpandedSize();
				boolean productSupported = 
					cs.supportsVersions(prodVersions);

				if (productSupported == false) {
					errMsg = 
						m_clonerb.getString("ERRMSG_CLONERSTAGE");
					errorMsg = loc + ":" + errMsg;
					m_errorMsgs.add(errorMsg);
				}
			}
		}
			
		// The space figures are stored on cho even when errors were found, so later checks read
		// the values measured here.
		cho.setCloneHomeSpaceReq(l_spaceHome);
		cho.setCloneArchiveSpaceReq(l_spaceArchive);
		cho.setCloneSourceWorkDirAvailable(l_spaceWorkDir);
		cho.setCloneDestClonerStageSpaceReq(l_spaceRqdClonerStage);
		cho.setClonerStageCount(clonerStageCnt);

		if (errorMsg != null && errorMsg.length() > 0) 
			return 3;
		else
			return 0;
	}
		
	/**
	 * Returns 2 when cho has no destination rows, then the subclass's destination code if it is
	 * non-zero, and otherwise the result of the per-row host checks.
	 */
	private int validateDestination()
	{
		cho.getCloneDestTableDOL();
		int rowCnt = cho.getCloneDestRowCount();
		if (rowCnt == 0)
		{
			String errorMsg = m_clonerb.getString("ERRMSG_NODEST");
			m_errorMsgs.add(errorMsg);
			return 2;
		}

        int ret = doProductDestValidations();
        if ( ret != 0 )
           return ret;

        return validateDestHostHome();
   }
    
	/**
	 * Checks each destination row in order and stops at the first failure, returning 2; 0 means
	 * every non-blank row passed. The checks run in this order: missing fields, host known, not
	 * the source itself, no repeated host, same platform, compatible agent, and, when the
	 * destination is the source host, that the source home can be read.
	 */
	private int validateDestHostHome()
	{
		String errorMsg = null;
		int ret = 0;
		new ArrayList();
		ArrayList cmprHost = new ArrayList();
		CloneFromObject cfo = cho.getCloneFrom();
        
        // For an installed-home source the different-host flag on the clone-from object is reset
        // before the rows are examined.
        if(cho.getSourceType().equals("InstalledHome"))
           cfo.setCloneToDiffHostFlag(false);

		TableDOL tableDOL = cho.getCloneDestTableDOL();
		cho.getCloneDestRowCount();		
		boolean dataEntered = false;
		for (int i = 0; i < tableDOL.getMax(); i++) 
		{	
			DataObject dO = tableDOL.getItem(i);
			String loc = 
				((String)dO.selectValue(null, 
				"directory")).trim();
			String home = 
				((String)dO.selectValue(null, 
				"home")).trim();
			String host = 
				((String)dO.selectValue(null, 
				"host")).trim();
			String uname = 
				(String)dO.selectValue(null, "username");
			String hiddenpw = 
				(String)dO.selectValue(null, "hiddenpassword");
			String workingDir = 
				((String)dO.selectValue(null, "workingDir")).trim();
			// Null username or password become "" so the blank-row test and checkMissingData can
			// compare strings.
			if (uname == null)
				uname="";
			uname = uname.trim();
			if (hiddenpw == null)
				hiddenpw="";
			hiddenpw = hiddenpw.trim();				
			errorMsg = checkMissingData(i, loc, home, host, uname, 
				hiddenpw, workingDir);	
			if (errorMsg != null)
			{
				m_errorMsgs.add(errorMsg);	
				break;
			}
			// A row with every field blank is skipped, but only after checkMissingData has had a
			// chance to reject it.
			if ((loc.equals("") && home.equals("") && host.equals("") && 
				uname.equals("") && hiddenpw.equals("") && 
				workingDir.equals("")))
				continue;
				
			errorMsg = DestinationValidator.hostExists(m_conn, 
				m_clonerb, host);
			if (errorMsg != null)
			{
				m_errorMsgs.add(errorMsg);	
				break;
			}
				
			if (cho.getSourceType().equals("InstalledHome")) {
				errorMsg = DestinationValidator.destSameAsSource(
					m_clonerb, cho, host, loc);
				if (errorMsg != null)	
				{		
					m_errorMsgs.add(errorMsg);					
					break;
				}
			}
   
			// cmprHost holds the hosts of rows that passed so far, so the second row naming a host
			// is the one reported as a duplicate.
			errorMsg = DestinationValidator.compareHostsforDuplicate(
				m_clonerb, cmprHost, host);
			if (errorMsg != null)
			{
				m_errorMsgs.add(errorMsg);	
				break;
			}

			cmprHost.add(host);
			
			try
			{
				errorMsg = platformSame(m_conn, m_clonerb, cho, host);	
				if (errorMsg != null)
				{
					m_errorMsgs.add(errorMsg);	
					break;
				}
                errorMsg = checkDestPrereq(cho, dO, m_conn);	
				if (errorMsg != null)
				{
					m_errorMsgs.add(errorMsg);	
					break;
				}
                if(cho.getSourceType().equals("InstalledHome"))//if not app/library
                {
					String srcHost = cfo.getHost();
					// When a destination is the source host, the source home must also be readable
					// with the source credentials; a failure there records its own messages and
					// ends the loop with code 2.
					if(srcHost.equals(host))
					{
						ret = checkSrcReadable(cho,cfo.getUsername(),cfo.getPassword());
						if ( ret != 0 )
							break;
					}
                }

			}
			catch (SQLException e) 
			{
				errorMsg = m_clonerb.getString("ERRHDR_SQLERROR");
				errorMsg = errorMsg + ":"+ e.getMessage();
				m_errorMsgs.add(errorMsg);	
				break;
			}
		}
		if ((errorMsg == null) && (ret == 0) )
			return 0;
		else
			return 2;
	}
	
	/**
	 * Returns a message naming the 1-based row and the blank columns, for example row index 0
	 * missing host and directory gives row "1" with the directory and host labels separated by
	 * ";". It returns null when CloneValidator finds nothing missing, and also when only the
	 * username or password is blank, since those add no label.
	 */
	private String checkMissingData(int row, String loc, String home, 
		String host, String uname, String hiddenpw, String workingDir)
	{
		String errMsg = null;
	
		if (CloneValidator.checkDestMissingData(host, loc, home, 
			uname, hiddenpw, workingDir))
		{
			String missingMsg = "";
			String rowSel = Integer.toString(row);
			
			if (loc.length() == 0)
				missingMsg += m_clonerb.getString("HDR_LOC")+";"; 
				
			if (home.length() == 0)
				missingMsg += m_clonerb.getString("HDR_HOME")+";";
				
			if (host.length() == 0)
				missingMsg += m_clonerb.getString("HDR_HOST")+";";
				
			if (workingDir.length() == 0)
				missingMsg += m_clonerb.getString("HDR_WORKINGDIR")+";";
			
			if (missingMsg.length() > 0)
			{
				rowSel = Integer.toString(row+1);
				Object[] arg = {rowSel, missingMsg};
				String msg = m_clonerb.getString("ERRMSG_MISSINGDATA");
				errMsg = MessageFormat.format(msg, arg);
			}
		}
		return errMsg;
	}

	/**
	 * Compares the destination host's repository platform id and bit length with the source's,
	 * reporting only the first mismatch. The source values come from the repository host record
	 * for an installed home and from the library component otherwise. A destination with no
	 * platform record gives the table-inconsistent message.
	 */
	private String platformSame(Connection conn, ResourceBundle rb, 
		CloneHomeObject cho, String destHost) throws SQLException
	{
		String label = destHost;
		String errMsg = null;
		String sourceHost = null;
		String sOSName = null;
		String sPlatformId = null;
		String sBitlen = null;
		
		CloneFromObject cfo = cho.getCloneFrom();
		CloneFromSwLib cfsl = cho.getCloneFromSwLib();
		
		if (cho.getSourceType().equals("InstalledHome")) {
			sourceHost = cfo.getHost();
			HashMap sData = CloneHomeSql.getHostPlatformInfo(conn, sourceHost);
			sOSName = (String)sData.get("OSName");
			sPlatformId = (String)sData.get("OUIPlatform");
			sBitlen = (String)sData.get("BitLen");
		}
		else {
			sOSName = cfsl.getPlatform();
			sPlatformId = cfsl.getPlatformId();
			sBitlen = cfsl.getBitlen();
		}
		HashMap dData = 
			CloneHomeSql.getHostPlatformInfo(conn, destHost);
		if (dData != null)
		{
 
			String dOSName = (String)dData.get("OSName");
			String dPlatformId = (String)dData.get("OUIPlatform");
			String dBitlen = (String)dData.get("BitLen");			
			if (!CloneValidator.isEqual(dPlatformId, sPlatformId))
			{
				Object[] arg = {dOSName};
				String msg = m_clonerb.getString("ERRMSG_MATCHPLATFORM");
				errMsg = MessageFormat.format(msg, arg);
			}
			else if (!CloneValidator.isEqual(dBitlen, sBitlen))
			{
				Object[] arg = {dBitlen, dOSName};
				String msg = m_clonerb.getString("ERRMSG_MATCHBITLEN");
				errMsg = MessageFormat.format(msg, arg);
			}
		}
		else 
		{
			Object[] arg = {destHost};
			String msg = m_clonerb.getString("TABLE_INCONSISTENT");
			errMsg = MessageFormat.format(msg, arg);
		}
		return errMsg;
	}
    
    /**
     * Looks up the destination host's agent URL in the repository and returns a host-prefixed
     * message when that agent is incompatible or cannot be reached, or null when it passes.
     */
    private String checkDestPrereq(CloneHomeObject cho, DataObject dO, Connection conn) throws SQLException 
    {
		new HashMap();
		String labels = "";
		String errMsgs = null;
		ResourceBundle.getBundle(PatchResourceBundle.class.getName(), locale);
		cho.getCloneFrom();
		String host = (String)dO.selectValue(null,
				"host");
		String emdURL = CloneHomeSql.getHostEmdURL(conn, host);
		/* First check the agent compatibility */
		try
		{
			if (!CloneValidator.isAgentCompatible(emdURL, cho))
			{
				errMsgs = host + ":" +
					m_clonerb.getString("ERRMSG_AGENT_INCOMP");
			}
		}
		catch (CommException ce)
		{
			errMsgs = host + ":" +
				m_clonerb.getString("ERRMSG_AGENT_ERROR") + "+";
		}
		return errMsgs;
    }
    
    /**
     * Runs the source prerequisite check again with the given credentials and records any
     * prerequisite error and an unreadable-home message. Returns -1 when either was recorded and 0
     * otherwise.
     */
    protected int checkSrcReadable(CloneHomeObject cho,String uname,String pw) 
    {
		String errorMsg = "";
		ResourceBundle.getBundle(PatchResourceBundle.class.getName(), locale);
		CloneFromObject cfo = cho.getCloneFrom();
		String host = cfo.getHost();
		String loc = cfo.getLocation();
		String workingDir=cfo.getWorkingDir();
		String exFileLocs = cfo.getExcludeFiles();
		String emdURL=cfo.getEmdURL();
		String sourcePlatform=cfo.getPlatform();
		
		ArrayList results = SourceEnvironment.checkPrerequisites (
				locale,	
				emdURL,	
				sourcePlatform, 						
				loc, 
				uname, 
				pw,
				exFileLocs,
				workingDir);

		/*
		/ Part 1. prerequisite checking errors
		*/
		String exitVal = (String)results.get(0);
		String errMsg = (String)results.get(2);
		int errcode = Integer.parseInt( exitVal );
		if (errcode != 0 && errMsg != null && errMsg.length() > 0) 
		{
			errorMsg = host + ":" + errMsg; 
			m_errorMsgs.add(errorMsg); 
		
		}
		
		// A missing readable flag counts as "false", so the home is reported unreadable.
		String isReadableHome = (String)results.get(7);
		if (isReadableHome == null)
			isReadableHome = "false";
		if (isReadableHome.equalsIgnoreCase("false"))
		{
			Object[] arg = {uname};	
			ResourceBundle.getBundle(PatchResourceBundle.class.getName(), locale);
			String msg = m_clonerb.getString("ERRMSG_HOMENOTREADABLEBYDEST");
			errMsg = MessageFormat.format(msg, arg);
	
			errMsg = MessageFormat.format(msg, arg);
			errorMsg = loc + ":" + errMsg;
			m_errorMsgs.add(errorMsg); 				
		}
	
		if (errorMsg != null && errorMsg.length() > 0) 
			return -1;
		else
			return 0;
    
    }
}
