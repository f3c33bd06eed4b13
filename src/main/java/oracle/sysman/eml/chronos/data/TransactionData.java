/*
 * Models one monitored transaction as a tree of steps, a list of step groups that point into that
 * tree, and layered properties and thresholds that can be overridden per beacon id. The outer
 * object holds transaction-wide properties, collection intervals, auth credentials and HTTP
 * response thresholds. The inner Step and Stepgroup classes reach back into it for defaults, type
 * and the shared set of saved step ids. Property lookups resolve from the most specific layer
 * outward: step per-beacon, step, transaction per-beacon, then transaction. Copy and modify
 * operations rebuild the step tree before repointing group entries at the new steps, so those
 * steps must run in that order.
 */
package oracle.sysman.eml.chronos.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.testMetadata.TransactionDefinitionForPush;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.TargetContext;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 * Besides holding data, instances hand themselves to TxnDBEMDPushObj for persistence and
 * collection, and build validation error tables keyed by titleText and mainText.
 */
public class TransactionData extends TxnMetricBaseObject implements TransactionDefinitionForPush, TxnPropertyMap
{
	// set up a category for this file
	private static final Category m_log	= Category
												.getInstance("console.csm.target"); 

	// Transaction/TransactionStep Status codes
	public static final String MONITORING = "M";
	/**
	 * getStateStr maps these codes, together with MONITORING, to state names; any other code maps
	 * to null.
	 */
	public static final String NOT_MONITORING = "NM";
	public static final String STOPPING = "S";
	public static final String DELETING = "D";

	// Transaction type codes
	public static final int HTTP_RESP_METRIC = 1;
	/**
	 * getMetricType and setMetricType pair 1 with "HTTP", 2 with "PING" and the bare literal 3
	 * with "FTP"; any other type string maps to 0, and setMetricType rejects any other code.
	 */
	public final static int ICMP_PING_METRIC = 2;
	
	// Ping modes
	public static final int PING_NORMAL_MODE = 1;
	/**
	 * Values stored under PING_MODE; getPingMode writes the normal mode into a step that has none.
	 */
	public static final int PING_EXTENDED_MODE = 2;
	
	// Default Ping options
	public static final int PING_DEF_NUM_PACK = 3;
	/**
	 * Fallbacks returned by the Step ping getters when a step has no value of its own; they are
	 * not written back into the step.
	 */
	public static final int PING_DEF_MAX_TTL = 30;
	public static final int PING_DEF_TIMEOUT = 20;	
	
	/**
	 * Identifier of the stored transaction; getCopy copies it, while modifyUsing leaves this
	 * object's id unchanged.
	 */
	protected String      id                   = null;
	protected String      name                 = null;
	protected String      description          = null;
	protected int         version;
	protected String      timeZone;
	protected boolean     isRepresentative     = false;
	protected boolean     isTxnDefined         = false;
	/**
	 * Change flag raised by setters and by checkIsDirty; within this class only setDirty and the
	 * copying in getCopy and modifyUsing can set it to false.
	 */
	protected boolean     isDirty              = false;
	protected boolean     isEdit               = false;
	/**
	 * Transaction-wide properties keyed by name, the lowest layer that per-beacon and step lookups
	 * fall back to; the auth credentials and failure string live here.
	 */
	protected HashMap properties = new HashMap();
	/**
	 * Maps a trimmed beacon id to its own HashMap of property overrides; setProperty(bcnid, ...)
	 * creates each inner map on first use.
	 */
	protected HashMap perBeaconProperties = new HashMap();
	/**
	 * Stepgroup objects in insertion order; their step lists hold references to Step objects
	 * inside the rootStep tree, not copies.
	 */
	protected ArrayList		stepgroups			 = new ArrayList();
	
	/**
	 * Filled by Step.addChild and insertChild whenever a step with an id is attached; getRmSteps
	 * subtracts the ids still present in the tree.
	 */
	protected Set				savedStepIds		 = new HashSet();	// Saved id for all existing steps in database,
																										// used to find out removed steps.
	protected ArrayList		rm_stepgroups		 = new ArrayList();	// Removed ids of step groups.
		
	/**
	 * Drives getMetricType; setType pushes a new value down to every step and group, and new Steps
	 * and Stepgroups take the value current when they are constructed.
	 */
	protected String      type 				 = "HTTP";
	protected boolean 		template 		 = false;
	/**
	 * Transaction-wide collection interval, 5 unless changed; the setter keeps it positive.
	 */
	protected Integer 		collectionInterval = new Integer("5");
	/**
	 * Per-beacon interval overrides; getCollectionInterval(bcnId, true) falls back to
	 * collectionInterval for a beacon without one.
	 */
	protected Map 				perBeaconCollectionInterval = new HashMap();
	
	/**
	 * Property keys; HTTP_URL and HTTP_METHOD are read by Step.getURL and getMethod, and the
	 * private keys below name entries in the properties maps of both classes.
	 */
	public static String HTTP_URL          = "url";
	static public String HTTP_METHOD       = "http_method";
	private String			 INTERVAL		           = "Collection Interval";
	private String			 TIME_ZONE			         = "Time Zone";
	private String			 TIME_ZONE_REGION		   = "Time Zone Region";
	private String			 HTTP_SUCCESS_STRINGS  = "SuccessString";
	private String			 HTTP_FAILURE_STRINGS  = "FailureString";
	private String			 HTTP_MATCH_STR_IN_HDR = "MatchStringsInHeader";
	private String			 HTTP_CHARSET          = "charset";
	private String			 HTTP_USE_CACHE        = "useCache";
	private String 			 HTTP_TIMEOUT					 = "timeout"; 
	private String 			 HTTP_CONN_TIMEOUT		   = "connection_timeout"; 
	private String 			 HTTP_READ_TIMEOUT		   = "read_timeout"; 
	private String			 HTTP_RETRY_INTERVAL	 = "retry_interval";
	private String			 HTTP_RETRIES					 = "retries";
	/**
	 * The three auth keys are written together by setAuthCredentials and read by the getAuth
	 * methods of both the transaction and its steps.
	 */
	private String			 HTTP_AUTH_REALM	     = "authrealm";
	private String			 HTTP_AUTH_USER       = "authuser";
	private String			 HTTP_AUTH_PASSWD     = "authpwd";
	private String 			 HTTP_POST_DATA				 = "post_data"; 
	private String 			 HTTP_ANCHOR_HINT		   = "anchor_hint"; 
	private String 			 HTTP_HIDDEN_INPUT_HINT  = "hidden_input_hint"; 
	private String 			 HTTP_HEADERS				 = "headers";
	private String 			 HTTP_TARGET_FRAME	     = "target_frame"; 
	private String 			 HTTP_REQUEST_MODE	     = "req_mode";
	private String 			 HTTP_NUM_THREADS	     = "numThreads"; 
	public  static String	 HTTP_GRANULARITY	     = "granularity";
	public  static String	 TXN_LEVEL_GRANULARITY  = "transaction";
	private String		 	 HTTP_PAGE_DATA_ON_FAIL = "pageDataOnFailure";
	
	// Ping Parameters
	public static String PING_HOST_NAME = "targetHost";
	public static String PING_MODE = "mode";
	public static String PING_NUM_PACKETS = "numpackets";
	public static String PING_MAX_TTL = "maxttl";
	public static String PING_TIMEOUT = "maxtime";
	
	/**
	 * Root of the step tree: its children are the transaction's top-level steps, and it never
	 * appears in getStepFlatList because the flat list starts at its children.
	 */
	private Step rootStep = new Step();

	/**
	 * Leaves the target context unset; getCopy and getDummyTransaction build objects through this
	 * form.
	 */
	public TransactionData()
	{
	}

	public TransactionData(String targetName, String type)
	throws InvalidArgumentException
	{
		super(targetName,type);
	}
	
	/**
	 * Builds an independent copy: collections are new, Metrics and Steps are copied, while
	 * property values, error and info table entries and group ids are shared by reference. The
	 * step tree is copied before groups are repointed, because replaceOldStepsInGroups pairs old
	 * and new steps by position in the two root lists. The copy's dirty flag equals this one's,
	 * since fields are assigned directly rather than through setters that raise it.
	 */
	public TransactionData getCopy() 
	{
		TransactionData txn = new TransactionData();
		// If the TargetContext constructor throws, the exception is dropped and the copy proceeds
		// with no target context and no context type.
		try
		{
			txn.mTargetContext = new TargetContext(this.getTargetName(), this.getTargetType(), this.getTargetId());
			txn.setContextType(this.getContextType());
		}
		catch (InvalidArgumentException ex)
		{
		}
		//copy baseObject members
		txn.mLocale = this.mLocale;
		// Hashtable.clone is shallow: the tables are new but their entries are the same objects.
		txn.errHashTable = (Hashtable)this.errHashTable.clone();
		txn.infoHashTable = (Hashtable)this.infoHashTable.clone();
		txn.metricName = this.metricName;
		txn.timePeriod = this.timePeriod;
		txn.resultCount = this.resultCount;
		txn.metricAxis = this.metricAxis;
		txn.contextPath = this.contextPath;
		txn.servletPath = this.servletPath;
		
		//txn members
		txn.id = this.id;
		txn.name = this.name;
		txn.description = this.description;
		txn.version = this.version;
		txn.isRepresentative = this.isRepresentative;
		txn.isTxnDefined = this.isTxnDefined;
		txn.isDirty = this.isDirty;
		txn.isEdit = this.isEdit;
		// setType also walks steps and groups, but the copy has none yet, so only its type field
		// changes here.
		txn.setType(this.type);
		txn.timeZone = this.timeZone;
		
		//copy step objects
		txn.rootStep = this.rootStep.getCopy(true);
		// Group copies still reference this object's steps until replaceOldStepsInGroups swaps
		// them for the copies.
		txn.stepgroups = new ArrayList(this.stepgroups.size());
		Iterator itr = this.stepgroups.iterator();
		while (itr.hasNext())
		{
			Stepgroup stepgroup = (Stepgroup)itr.next();
			txn.stepgroups.add(stepgroup.getCopy());
		}
		// Pairs this.rootStep.steps[i] with txn.rootStep.steps[i]; both lists come from the same
		// deep copy, so their sizes match.
		replaceOldStepsInGroups(this.rootStep.steps, txn.rootStep.steps, txn.stepgroups);
		
		//copy additional step information (saved/removed steps)
		txn.savedStepIds = (Set) ((HashSet) this.savedStepIds).clone();
		txn.rm_stepgroups = (ArrayList) this.rm_stepgroups.clone();
		
		//copy properties
		txn.setPropertiesMap(this.properties);
		txn.setPerbcnPropertiesMaps(this.perBeaconProperties);
		// Each Metric is copied with getCopy so threshold edits on the copy stay local; the
		// per-beacon lists below are copied the same way.
		txn.thresholds = new ArrayList(this.thresholds.size());
		for (int i = 0, n = this.thresholds.size(); i < n; ++i)
		{
			Metric m = (Metric) this.thresholds.get(i);
			txn.thresholds.add(m.getCopy());
		}
		txn.perBeaconThresholds = new HashMap(this.perBeaconThresholds.size());
		itr = this.perBeaconThresholds.entrySet().iterator();
		while (itr.hasNext())
		{
			Map.Entry entry = (Map.Entry) itr.next();
			String bcnId = (String) entry.getKey();
			ArrayList bcnThresholds = (ArrayList) entry.getValue();
			ArrayList newBcnThresholds = new ArrayList(bcnThresholds.size());
			for (int i = 0, n = bcnThresholds.size(); i < n; ++i)
			{
				Metric m = (Metric) bcnThresholds.get(i);
				newBcnThresholds.add(m.getCopy());
			}
			txn.perBeaconThresholds.put(bcnId, newBcnThresholds);
		}
		// Uses the validating setter; a null or non-positive value would leave the copy at its
		// default of 5.
		txn.setCollectionInterval(this.getCollectionInterval());
		// Integer values are shared by reference; Integer is immutable.
		txn.perBeaconCollectionInterval.clear();
		txn.perBeaconCollectionInterval.putAll(this.perBeaconCollectionInterval);
		
		return txn;
	}
	
	/**
	 * Replace the elements in newGroups if its order exists in oldSteps.
	 * 
	 * 
	 * @param oldSteps
	 * @param newSteps
	 * @param newGroups
	 */
	private static void replaceOldStepsInGroups(ArrayList oldSteps, ArrayList newSteps, ArrayList newGroups)
	{
		// Builds a HashMap from each old top-level step to the step at the same index in the new
		// list, then rewrites every group entry found in that map. Only the root's direct children
		// are mapped; a group entry that is a nested step, or any other object not in the map, is
		// left as it was. Example: old [A, B], new [A', B'], group [B] becomes [B']. Null
		// arguments make it a no-op; unequal sizes throw IllegalArgumentException.
		if (oldSteps == null || newSteps == null || newGroups == null)
		{
			return;
		}
		if (oldSteps.size() != newSteps.size())
		{
			throw new IllegalArgumentException("old steps and new steps are not identical in size");
		}
		// With no groups there is nothing to repoint, so the map is not built.
		if (newGroups.size() == 0)
		{
			return;
		}
		
		Map old2new = new HashMap(oldSteps.size());
		for (int i = 0, n = oldSteps.size(); i < n; ++i)
		{
			old2new.put(oldSteps.get(i), newSteps.get(i));
		}
		
		for (int i = 0, n = newGroups.size(); i < n; ++i)
		{
			Object g = newGroups.get(i);
			if (g instanceof Stepgroup)
			{
				Stepgroup group = (Stepgroup) g;
				for (int j = 0, m = group.steps.size(); j < m; ++j)
				{
					Object oldStep = group.steps.get(j);
					Object newStep = old2new.get(oldStep);
					// The instanceof test also skips entries the map lacks, for which get returns
					// null.
					if (newStep instanceof Step)
					{
						group.steps.set(j, newStep);
					}
				}
			}
			
		}
	}
	
	/**
	 * Overwrites this object's content with a copy of txnData's, keeping this object's own id,
	 * target context, savedStepIds and base-object fields. Returns false only for a null argument.
	 * Because setStepgroups raises the dirty flag after isDirty has been copied, the flag is true
	 * when this returns, whatever txnData held.
	 */
	public boolean modifyUsing(TransactionData txnData)
	{
		if (txnData == null)
		{
			// Parameter null
			return false;
		}
		// modify members that can be modified
		this.name = txnData.name;
		this.description = txnData.description;
		this.type = txnData.type;
		this.version = txnData.version;
		this.isRepresentative = txnData.isRepresentative;
		this.isTxnDefined = txnData.isTxnDefined;
		this.isDirty = txnData.isDirty;
		this.isEdit = txnData.isEdit;
		this.timeZone = txnData.timeZone;
		// clearStepgroups records the current group ids in rm_stepgroups; setStepgroups below does
		// not take them back out, so a group with the same id stays listed as removed.
		this.clearStepgroups();
		this.clearSteps();
		// Same order as in getCopy: deep-copy the tree, copy the groups, then repoint group
		// entries from txnData's steps to the new copies.
		this.rootStep = txnData.rootStep.getCopy(true);
		this.setStepgroups(txnData.getCopyOfStepgroups());
		replaceOldStepsInGroups(txnData.rootStep.steps, this.rootStep.steps, this.stepgroups);
		
		// The property setters merge, so each map is cleared first to drop keys txnData lacks.
		this.properties.clear();
		this.setPropertiesMap(txnData.properties);
		this.perBeaconProperties.clear();
		this.setPerbcnPropertiesMaps(txnData.perBeaconProperties);
		
		this.thresholds = new ArrayList(txnData.thresholds.size());
		for (int i = 0, n = txnData.thresholds.size(); i < n; ++i)
		{
			Metric m = (Metric) txnData.thresholds.get(i);
			this.thresholds.add(m.getCopy());
		}
		this.perBeaconThresholds = new HashMap(txnData.perBeaconThresholds.size());
		Iterator itr = txnData.perBeaconThresholds.entrySet().iterator();
		while (itr.hasNext())
		{
			Map.Entry entry = (Map.Entry) itr.next();
			String bcnId = (String) entry.getKey();
			ArrayList bcnThresholds = (ArrayList) entry.getValue();
			ArrayList newBcnThresholds = new ArrayList(bcnThresholds.size());
			for (int i = 0, n = bcnThresholds.size(); i < n; ++i)
			{
				Metric m = (Metric) bcnThresholds.get(i);
				newBcnThresholds.add(m.getCopy());
			}
			this.perBeaconThresholds.put(bcnId, newBcnThresholds);
		}
		
		this.setCollectionInterval(txnData.getCollectionInterval());
		this.perBeaconCollectionInterval.clear();
		this.perBeaconCollectionInterval.putAll(txnData.perBeaconCollectionInterval);
		
		return true;
	}

	/**
	 * Each call builds a new TxnDBEMDPushObj around this object; the locale is passed on only when
	 * one is set.
	 */
	public TxnPersistenceInterface getPersistenceInterface()
	{
		TxnDBEMDPushObj txnDBObj = new TxnDBEMDPushObj(this);
		if(this.getLocale() != null)
		{
			txnDBObj.setLocale(this.getLocale());
		}
		return txnDBObj;
	}

	/**
	 * Same construction as getPersistenceInterface, returned through the collection interface
	 * type.
	 */
	public TxnCollectionInterface getCollectionInterface()
	{
		TxnDBEMDPushObj txnDBObj = new TxnDBEMDPushObj(this);
		if(this.getLocale() != null)
		{
			txnDBObj.setLocale(this.getLocale());
		}
		return txnDBObj;
	}
	
	public int getVersion()
	{
		return this.version;
	}
	
	public void setVersion(int inVersion)
	{
		this.version = inVersion;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String inName)
	{
		this.name = inName;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String inId)
	{
		id = inId;
	}
	
	public String getType()
	{
		return type;
	}

	/**
	 * The flat list excludes rootStep itself, so the root keeps the type it had at construction;
	 * steps created later take the transaction's type at that time.
	 */
	public void setType(String inType)
	{
		this.type = inType;
		
		// Propagate the new value to all child steps, including nested steps
    ArrayList steps = this.getStepFlatList();
    for (int i = 0; i < steps.size(); i++)
    {
    	Step step = (Step) steps.get(i);
    	step.setType(inType);
    }
		
		// Propagate the new value to all step groups
		ArrayList stepgroups = this.getStepgroups();
		for (int i = 0; i < stepgroups.size(); i++)
		{
			Stepgroup stepgroup = (Stepgroup) stepgroups.get(i);
			stepgroup.setType(inType);
		}
	}

	public boolean isTemplate()
	{
		return template;
	}

	public void setTemplate(boolean template)
	{
		this.template = template;
	}

	/**
	 * Maps the type string to a metric code: "HTTP" gives 1, "PING" 2, "FTP" 3 and any other
	 * string 0; the type must be non-null.
	 */
	public int getMetricType()
	{
		if (this.type.equals("HTTP"))
		{
			return HTTP_RESP_METRIC;
		}
		else if (this.type.equals("PING"))
		{
			return ICMP_PING_METRIC;
		}
		else if (this.type.equals("FTP"))
		{
			return 3;
		}
		else
		{
			return 0;
		}
	}
	
	public boolean isValidMetricType(int metType)
	{
		return true;
	}
	
	/**
	 * Inverse of getMetricType for codes 1, 2 and 3; other codes return false and leave the type
	 * unchanged. A successful call goes through setType and so also retypes every step and group.
	 */
	public boolean setMetricType(int metType)
	{
		if (metType == HTTP_RESP_METRIC)
		{
			this.setType("HTTP");
		}
		else if (metType == ICMP_PING_METRIC)
		{
			this.setType("PING");
		}
		else if (metType == 3)
		{
			this.setType("FTP");
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	/**
	 * Raises the dirty flag only when the value really changes, with null and empty treated alike.
	 */
	public void setDescription(String inDesc)
	{
		checkIsDirty(this.description, inDesc);
		this.description = inDesc;
	}
	
	public boolean getIsRepresentative()
	{
		return isRepresentative;
	}
	
	public String getIsRepresentativeText()
	{
		if (isRepresentative)
		{
			return "true";
		}
		else
		{
			return "false";
		}
	}
	
	public void setIsRepresentative(boolean isRep)
	{
		this.isRepresentative = isRep;
	}
	
	public Integer getCollectionInterval()
	{
		return this.collectionInterval;
	}
	
	/**
	 * Returns the beacon's own interval, or, with resolve set and no override, the transaction
	 * interval. Example: collectionInterval 5 and b1 set to 10 gives 10 for b1; b2 gives 5 with
	 * resolve and null without. A null or blank id returns null, and the id is not trimmed before
	 * lookup, unlike in the property methods.
	 */
	public Integer getCollectionInterval(String bcnId, boolean resolve)
	{
		if (bcnId == null || bcnId.trim().length() == 0)
		{
			return null;
		}
		Integer interval = (Integer) this.perBeaconCollectionInterval.get(bcnId);
		if (interval == null && resolve)
		{
			return this.collectionInterval;
		}
		return interval;
	}
	
	public Integer getResolvedCollectionInterval(String bcnId)
	{
		return this.getCollectionInterval(bcnId, true);
	}
	
	/**
	 * Refuses a blank id or a null or non-positive interval with false, storing nothing.
	 */
	public boolean setCollectionInterval(String bcnId, Integer inInterval)
	{
		if (bcnId == null || bcnId.trim().length() == 0)
		{
			return false;
		}
		if (inInterval == null || inInterval.intValue() <= 0)
		{
			return false;
		}
		this.perBeaconCollectionInterval.put(bcnId, inInterval);
		return true;
	}
	
	public boolean setCollectionInterval(Integer inInterval)
	{
		if (inInterval == null || inInterval.intValue() <= 0)
		{
			return false;
		}
		this.collectionInterval = inInterval;
		return true;
	}
	
	/**
	 * Returns the removed override, or null for a blank id or a beacon that had none; resolved
	 * lookups then fall back to collectionInterval.
	 */
	public Integer removeCollectionInterval(String bcnId)
	{
		if (bcnId == null || bcnId.trim().length() == 0)
		{
			return null;
		}
		return (Integer) this.perBeaconCollectionInterval.remove(bcnId);
	}
	
	/**
	 * Parses a UI string and returns null on success or a localized message. Empty input gives the
	 * empty-value message; non-integer text, including text with spaces such as " 7", or a value
	 * of 0 or less gives the invalid-value message followed by " :" and the input. The dirty check
	 * compares normalized integers, so "05" against a current 5 marks no change.
	 */
	public String setDefaultInterval(String inInterval)
	{
		String errMsg = null;
		if(inInterval == null || inInterval.trim().equals(""))
		{
			errMsg = getString(WebsiteResourceBundle.class.getName(),
				"COLL_INTERVAL_VALUE_EMPTY");
		}
		else
		{
			int value = -1;
			try
			{
				value = Integer.parseInt(inInterval);
			}
			catch(NumberFormatException e)
			{
				errMsg = getString(WebsiteResourceBundle.class.getName(),
					"INVALID_COLL_INTERVAL_VALUE_MSG") + " :" + inInterval;
				return errMsg;
			}
			if(value <= 0)
			{
				errMsg = getString(WebsiteResourceBundle.class.getName(),
					"INVALID_COLL_INTERVAL_VALUE_MSG") + " :" + inInterval;
				return errMsg;
			}
			String currentStrValue = this.getCollectionInterval().toString();
			checkIsDirty(currentStrValue, Integer.toString(value));
			// Integer.valueOf on the raw text succeeds because parseInt already accepted the same
			// string.
			this.setCollectionInterval(Integer.valueOf(inInterval));
		}
		return errMsg;
	}
	
	public String getTimeZoneRegion()
	{
		return this.timeZone;
	}
	
	/**
	 * A null region is ignored, keeping the previous time zone.
	 */
	public void setTimeZoneRegion(String timeZoneRegion)
	{
		if (timeZoneRegion != null)
		{
			this.timeZone = timeZoneRegion;
		}
	}
	
	public boolean getIsTxnDefined()
	{
		return isTxnDefined;
	}
	
	/**
	 * The dirty flag is raised on every call, even when the value does not change.
	 */
	public void setIsTxnDefined(boolean txnDefined)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Setting the dirty flag ON****");
		}
		setDirty(true);
		this.isTxnDefined = txnDefined;
	}
	
	/**
	 * Maps an internal status code to its state name; null or any unknown code returns null.
	 */
	public static String getStateStr(String str)
	{
     if (str == null)
         return null;
     String retStr = null;
     //internal status constants are "NM", "M", "S", "D"
     if (str.equals("M"))
         retStr = "MONITORING_STATE";
     else if (str.equals("NM"))
         retStr = "NOT_MONITORING_STATE";
     else if (str.equals("S"))
         retStr = "STOPPING_STATE";
     else if (str.equals("D"))
         retStr = "DELETING_STATE";
      return retStr;
	}

	public boolean getDirty()
	{
		return this.isDirty;
	}
	
	/**
	 * The debug message is logged whenever debug is on, including when the flag is set to false.
	 */
	public void setDirty(boolean dirty)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Setting the dirty flag ON****");
		}
		this.isDirty = dirty;
	}	

	/**
	 * Raises the dirty flag when the two values differ, treating null and empty as the same value;
	 * it never lowers the flag. Examples: (null, "") no change; ("", "x") dirty; ("a", null)
	 * dirty; ("a", "b") dirty; ("a", "a") no change.
	 */
	private void checkIsDirty(String origValue, String newValue)
	{
		if(origValue == null || origValue.equals(""))
		{
			if(newValue == null || newValue.equals(""))
			{
				return;
			}
			else
			{
				if (m_log.isDebugEnabled())
				{
					m_log.debug("Original value is null, but not " +
						"the new value");
					m_log.debug("Setting the dirty flag ON****");
					
				}
				setDirty(true);
				return;
			}
		}
		else
		{
			if(newValue == null || newValue.equals(""))
			{
				if (m_log.isDebugEnabled())
				{
					m_log.debug("Original value is not null, but the new value is null");
					m_log.debug("Setting the dirty flag ON****");
				}
				setDirty(true);
				return;
			}
			else
			{
				if(!origValue.equals(newValue))
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("Original value is not equal to  new value ");
						m_log.debug("Setting the dirty flag ON****");
					}
					setDirty(true);
				}
				return;
			}
		}
	}
	
	/**
	 * Returns null when the name is non-empty; otherwise a table with the localized error title
	 * under titleText and the empty-name message under mainText.
	 */
	public Hashtable validateGenProps()
	{
		Hashtable errors = null;
		if(name == null || name.length() <= 0)
		{
			errors = new Hashtable();
			errors.put("titleText", getString(WebsiteResourceBundle.class.getName(),
				"ERROR_TEXT"));
			errors.put("mainText", getString(WebsiteResourceBundle.class.getName(),
				"TXN_NAME_EMPTY_MSG"));
		}
		return errors;
	}
	
	/**
	 * Same table shape as validateGenProps, returned while isTxnDefined is false.
	 */
	public Hashtable validateTxnSteps()
	{
		Hashtable errors = null;
		if(this.getIsTxnDefined() == false)
		{
			errors = new Hashtable();
			errors.put("titleText", getString(WebsiteResourceBundle.class.getName(),
				"ERROR_TEXT"));
			errors.put("mainText", getString(WebsiteResourceBundle.class.getName(),
				"TXN_NOT_DEFINED_MSG"));
		}
		return errors;
	}

	/**
	 * Null keys are refused with false, but null values are stored, so containsProperty can be
	 * true while getProperty returns null.
	 */
	public boolean setProperty(String name, Object value)
	{
		if (name == null)
			return false;

		this.properties.put(name, value);

		return true;
	}

	/**
	 * Merges into the existing map without clearing it; non-String keys are skipped and values are
	 * stored by reference.
	 */
	public boolean setPropertiesMap(HashMap properties)
	{
		if (properties == null)
			return false;

		// Here the the type and key information of original HashMap are ignored,
		// we need further consideration.
		Iterator it = properties.keySet().iterator();

		while (it.hasNext())
		{
			Object key = it.next();
			if (!(key instanceof String))
			{
				continue;
			}
			this.setProperty((String) key, properties.get((String) key));
		}

		return true;
	}

	public boolean containsProperty(String name)
	{
		if (name == null)
			return false;

		return this.properties.containsKey(name);
	}

	public Object removeProperty(String name)
	{
		if (name == null)
			return null;

		return this.properties.remove(name);
	}

	public Object getProperty(String name)
	{
		if (name == null)
			return null;

		return this.properties.get(name);
	}

	public HashMap getPropertiesMap()
	{
		return (HashMap) this.properties.clone();
	}
	
	/**
	 * The beacon id is trimmed first, so " b1 " and "b1" address the same inner map; unlike the
	 * Step version, a null value is stored.
	 */
	public boolean setProperty(String bcnid, String name, Object value)
	{
		if (bcnid == null || (bcnid = bcnid.trim()).equals("") || name == null)
		{
			return false;
		}
	
		HashMap innerHash = null;
		
		if((innerHash = (HashMap)this.perBeaconProperties.get(bcnid))==null)
		{
			innerHash = new HashMap();
			this.perBeaconProperties.put(bcnid, innerHash);
		}
		
		innerHash.put(name, value);

		return true;
	}
	
	/**
	 * properties must be non-null, since it is iterated without a check; each entry goes through
	 * setProperty(bcnid, ...), which creates the inner map on first use.
	 */
	public boolean setPropertiesMap(String bcnid, HashMap properties)
	{
		if (bcnid == null || (bcnid = bcnid.trim()).equals(""))
		{
			return false;
		}
		
		// Here the the type and key information of original HashMap are ignored,
		// we need futher consideration.
		
		Iterator it = properties.keySet().iterator();
		
		while (it.hasNext())
		{
			Object key = it.next();
			if (!(key instanceof String))
			{
				continue;
			}
			this.setProperty(bcnid,(String)key,properties.get((String)key));
		}
		
		return true;
	}
	
	/**
	 * Every key is cast to String and every value to HashMap, and each value must be non-null
	 * because setPropertiesMap iterates it.
	 */
	public boolean setPerbcnPropertiesMaps(HashMap perbcnProperties)
	{
		if(perbcnProperties == null)
		{
			return false;
		}
		
		// Here the the type and key information of original HashMap are ignored,
		// we need futher consideration.
		
		Iterator it = perbcnProperties.keySet().iterator();
			
		while (it.hasNext())
		{
			String bcnid = (String)it.next();
			this.setPropertiesMap(bcnid, (HashMap)perbcnProperties.get(bcnid));
		}
		
		return true;
	}
	
	public boolean containsProperty(String bcnid, String name)
	{
		if (bcnid == null || (bcnid = bcnid.trim()).equals("") || name == null)
		{
			return false;
		}
		
		HashMap innerHash = (HashMap)perBeaconProperties.get(bcnid);
		return (innerHash == null)? false : innerHash.containsKey(name);
	}
	
	public Object removeProperty(String bcnid, String name)
	{
		if (bcnid == null || (bcnid = bcnid.trim()).equals("") || name == null)
		{
			return null;
		}
		
		HashMap innerHash = (HashMap)perBeaconProperties.get(bcnid);
		return (innerHash == null)? null : innerHash.remove(name);
	}
	
	public Object getResolvedProperty(String bcnid, String propertyName)
	{
		return this.getProperty(bcnid, propertyName, true);
	}
	
	public Object getResolvedProperties(String bcnid)
	{
		return this.getPropertiesMap(bcnid,true);
	}
	
	/**
	 * Reads the trimmed beacon's own value; if that is absent or null and resolve is set, falls
	 * back to the transaction-wide value. Example: general timeout 10 and b1 timeout 20 give 20
	 * for (b1, timeout, true), 10 for (b2, timeout, true) and null for (b2, timeout, false).
	 */
	public Object getProperty(String bcnid, String name, boolean resolve)
	{
		if (bcnid == null || (bcnid = bcnid.trim()).equals("") || name == null)
		{
			return null;
		}
		
		HashMap innerHash = (HashMap)this.perBeaconProperties.get(bcnid);
		Object ret = (innerHash == null)? null : innerHash.get(name);
		
		if (resolve && ret == null)
		{
			return this.getProperty(name);
		}
		else
		{
			return ret;
		}
	}
	
	/**
	 * With resolve, returns a fresh copy of the general map overlaid with the beacon overrides,
	 * never null for a valid id. Without resolve, returns a copy of the beacon map alone, or null
	 * when the beacon has none. Either way the caller may change the result without affecting this
	 * object.
	 */
	public HashMap getPropertiesMap(String bcnid, boolean resolve)
	{
		if (bcnid == null || (bcnid = bcnid.trim()).equals(""))
		{
			return null;
		}
		
		HashMap ret = null;
		
		HashMap tmpHash = (HashMap)this.perBeaconProperties.get(bcnid);
		
		if(resolve)
		{
			ret = this.getPropertiesMap();
			if(tmpHash != null)
			{	
				ret.putAll(tmpHash);
			}
		}
		else
		{
			if(tmpHash != null)
			{
				ret = (HashMap)tmpHash.clone();
			}
		}
		
		return ret;
	}
	
	/**
	 * Skips ids whose lookup returns null and returns null rather than an empty map when none
	 * qualify; keys are the ids exactly as passed, untrimmed.
	 */
	public HashMap getPropertiesMaps(String[] bcnids, boolean resolve)
	{
		if(bcnids == null)
		{
			return null;
		}
		
		HashMap ret = null;

		for(int i = 0; i< bcnids.length; i++)
		{
			HashMap props = this.getPropertiesMap(bcnids[i],resolve);
			if(props != null)
			{
				if(ret == null)
				{
					ret = new HashMap();
				}
				ret.put(bcnids[i],props);
			}
		}	
		return ret;
	}
	
	/**
	 * Covers only beacons with per-beacon properties; ids known only through intervals or
	 * thresholds are left out, while getBeaconIds includes them.
	 */
	public HashMap getPerbcnPropertiesMaps(boolean resolve)
	{
		Iterator it = this.perBeaconProperties.keySet().iterator();
		ArrayList bcnids =new ArrayList();
		while(it.hasNext())
		{
			bcnids.add((String)it.next());
		}
		
		String[] beaconids = new String[bcnids.size()];
		for(int i = 0;i<beaconids.length;i++)
		{
			beaconids[i] = (String)bcnids.get(i);
		}
		
		return this.getPropertiesMaps(beaconids,resolve);
	}
	
	/**
	 * Union of every id with any per-beacon setting: properties, interval or thresholds;
	 * duplicates collapse in the set.
	 */
	public Set getBeaconIds()
	{
		Set ids = new HashSet();
		ids.addAll(this.perBeaconProperties.keySet());
		ids.addAll(this.perBeaconCollectionInterval.keySet());
		ids.addAll(this.perBeaconThresholds.keySet());
		return ids;
	}
	
	/**
	 * Attaches the step under the root, recording its id as saved and detaching it from any other
	 * parent.
	 */
	public void addStep(Step step)
	{
		this.rootStep.addChild(step);
	}
	
	public void insertStep(int index, Step step)
	{
		this.rootStep.insertChild(index, step);
	}
	
	/**
	 * After this, getRmSteps reports nothing until steps with ids are attached again.
	 */
	public void clearSavedSteps()
	{
		savedStepIds.clear();
	}
	
	/**
	 * Detaches all top-level steps but leaves savedStepIds as it is, so the ids of cleared steps
	 * then appear in getRmSteps.
	 */
	public void clearSteps()
	{
		this.rootStep.clearChildren();
	}
	
	public Step getStepWithName(String name, boolean deep)
	{
		return this.rootStep.getChildWithName(name, deep);
	}
	
	public Step getStepWithId(String id, boolean deep)
	{
		return this.rootStep.getChildWithId(id, deep);
	}
	
	/**
	 * Arguments are in the reverse order of Step.replaceChild; only a direct child of the root can
	 * be replaced.
	 */
	public boolean replaceStep(Step newStep, Step oldStep)
	{
		return this.rootStep.replaceChild(oldStep, newStep);
	}
	
	/**
	 * Moves a top-level step; Step.relocateChild explains how the target index is read.
	 */
	public boolean relocateStep(int fromIndex, int toIndex)
	{
		return this.rootStep.relocateChild(fromIndex, toIndex);
	}
	
	public boolean removeStep(Step step)
	{
		return this.rootStep.removeChild(step);
	}
	
	/**
	 * Indexes top-level steps only; an index out of range throws IndexOutOfBoundsException.
	 */
	public Step getStepAt(int index)
	{
		return this.rootStep.getStepAt(index);
	}
	
	/**
	 * Counts top-level steps, not nested ones.
	 */
	public int getNumberOfSteps()
	{
		return this.rootStep.getNumberOfChildren();
	}
	
	/**
	 * Every step under the root, depth-first with parents before their children; the root itself
	 * is excluded.
	 */
	public ArrayList getStepFlatList()
	{
		return this.rootStep.getChildrenFlatList();
	}
	
    public Step getStepWithId(String id)
    {
    	return this.getStepWithId(id, true);
    }
	
	/**
	 * A new list of the top-level steps; the Step objects themselves are shared.
	 */
	public ArrayList getSteps()
	{
		return (ArrayList) rootStep.steps.clone();
	}
	
    // Ids of saved steps that are no longer present in the step tree
    public ArrayList getRmSteps()
    {
      // Copies the saved ids, then strikes out each id still present anywhere in the tree.
      // Example: saved {s1, s2, s3} and a tree holding s1 and s3 give [s2]. Steps without an id
      // are ignored, and the result order follows HashSet iteration.
      Set removedStepIds = (Set) ((HashSet) savedStepIds).clone();

      Iterator itr = getStepFlatList().iterator();
      while (itr.hasNext())
      {
        Step step = (Step) itr.next();
        
        if (step.getId() != null)
        {
            removedStepIds.remove(step.getId());
       }
      }
      ArrayList result = new ArrayList(removedStepIds.size());
      result.addAll(removedStepIds);
      return result;
    }
    
	public boolean haveSteps()
	{
		return this.getNumberOfSteps() > 0;
	}
	
	/**
	 * Returns false and records nothing when there are no groups; otherwise every stored group id
	 * goes into rm_stepgroups, a list that can hold the same id more than once.
	 */
	public boolean clearStepgroups()
	{
		if(this.getNumberOfStepgroups() == 0)
		{
			return false;
		}
		// Add removed step group ids to rm_stepgroups if id is not null.
		for(int i = 0; i< stepgroups.size(); i++)
		{
			Stepgroup stepgroup = (Stepgroup)stepgroups.get(i);
			if(stepgroup != null  && stepgroup.getId() != null)
			{
				rm_stepgroups.add(stepgroup.getId());
			}
		}
		stepgroups.clear();
		return true;
	}
	
	/**
	 * Raises the dirty flag and appends the group; if its id is listed as removed,
	 * ArrayList.remove takes out only the first occurrence.
	 */
	public boolean addStepgroup(Stepgroup stepgroup)
	{
		if(stepgroup == null)
		{
			return false;
		}
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Setting the dirty flag ON****");
		}
		setDirty(true);		
		stepgroups.add(stepgroup);
		// Remove the id from rm_stepgroups if it is added back.
		if(stepgroup.getId() != null)
		{
			rm_stepgroups.remove(stepgroup.getId());
		}		
		return true;
	}
	
	/**
	 * Shallow copy of the list; the Stepgroup objects are shared.
	 */
	public ArrayList getStepgroups()
	{
    return (ArrayList) stepgroups.clone();
	}
	
	/**
	 * Copies each group with Stepgroup.getCopy, whose step lists still point at this transaction's
	 * steps.
	 */
	public ArrayList getCopyOfStepgroups()
	{
		ArrayList ret = new ArrayList();
		for(int i = 0; i< stepgroups.size(); i++)
		{
			Stepgroup stepgroup = (Stepgroup)stepgroups.get(i);
			ret.add(i, stepgroup.getCopy());
		}		
		return ret;
	}
	
	/**
	 * Appends rather than replaces, so callers clear first, as modifyUsing does. A null list is
	 * ignored without raising the dirty flag, while an empty list still raises it. Ids of the
	 * added groups are not taken out of rm_stepgroups.
	 */
	public void setStepgroups(ArrayList inStepgroups)
	{
		if(inStepgroups == null)
		{
			return;
		}
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Setting the dirty flag ON****");
		}
		setDirty(true);		
		for(int i = 0; i< inStepgroups.size(); i++)
		{
			stepgroups.add(inStepgroups.get(i));
		}		
	}
	
	/**
	 * A negative index returns null; an index at or past the end throws IndexOutOfBoundsException
	 * from ArrayList.
	 */
	private Stepgroup getStepgroupAt(int index, boolean asCopy)
	{
		if(index < 0)
		{
			return null;
		}
		Stepgroup stpgroup = (Stepgroup)stepgroups.get(index);
		if(stpgroup != null && asCopy)
		{
			return stpgroup.getCopy();
		}
		return stpgroup;
	}
	
	public Stepgroup getStepgroupAt(int index)
	{
		return this.getStepgroupAt(index, false);
	}
	
	public Stepgroup getCopyOfStepgroupAt(int index)
	{
		return this.getStepgroupAt(index, true);
	}
	
	/**
	 * Linear search by id where the first match wins; a null id returns null.
	 */
	private Stepgroup getStepgroupWithId(String id, boolean asCopy)
	{
		if(id == null)
		{
			return null;
		}
		for(int i = 0; i< stepgroups.size(); i++)
		{
			Stepgroup stepgroup = (Stepgroup) stepgroups.get(i);
			if(id.equals(stepgroup.getId()))
			{
				if (asCopy)
				{
					return stepgroup.getCopy();
				}
				return stepgroup;
			}
		}
		return null;
	}
	
	/**
	 * Linear search by exact, case-sensitive name where the first match wins.
	 */
	private Stepgroup getStepgroupWithName(String name, boolean asCopy)
	{
		if(name == null)
		{
			return null;
		}
		for(int i = 0; i< stepgroups.size(); i++)
		{
			Stepgroup stepgroup = (Stepgroup) stepgroups.get(i);
			if(stepgroup.getName().equals(name))
			{
				if (asCopy)
				{
					return stepgroup.getCopy();
				}
				return stepgroup;
			}
		}
		return null;
	}
	
	public Stepgroup getStepgroupWithId(String id)
	{
		return this.getStepgroupWithId(id, false);
	}
	
	public Stepgroup getStepgroupWithName(String name)
	{
		return this.getStepgroupWithName(name, false);
	}
	
	public Stepgroup getCopyOfStepgroupWithId(String id)
	{
		return this.getStepgroupWithId(id, true);
	}
	
	/**
	 * Matches by reference, not equals, and removes the first such entry; a stored id is then
	 * listed in rm_stepgroups, while the group's steps stay in the tree.
	 */
	public boolean removeStepgroup(Stepgroup stepgroup)
	{
		if(stepgroup == null)
		{
			return false;
		}
		if(this.getNumberOfStepgroups() == 0)
		{
			return false;
		}
		for(int i = 0; i< stepgroups.size(); i++)
		{
			if ((stepgroups.get(i) == stepgroup))
			{
				stepgroups.remove(i);
				// Add removed step group id to rm_stepgroups if the groups is stored.
				if(stepgroup.getId() != null)
				{
					rm_stepgroups.add(stepgroup.getId());
				}
				return true;
			}
		}
		return false;
	}
	
	public ArrayList getRmStepgroups()
	{
		return (ArrayList)rm_stepgroups.clone();
	}
	
	public int getNumberOfStepgroups()
	{
		return stepgroups.size();
	}
	
	
	/**
	 * Returns true when stored credentials change. If all three inputs are null or empty, any
	 * stored ones are removed. If all three are non-empty, they are stored when none are stored
	 * yet, when realm or user differ, or when the password differs and is not six asterisks. Any
	 * mix of empty and non-empty inputs changes nothing and returns false. Example: stored (r, u,
	 * p1) with (r, u, p2) gives true, with (r, u, "******") false.
	 */
	public boolean setAuthCredentials(String realm, String user, String pwd)
	{
		boolean doUpdate = false;
		String authRealm = this.getAuthRealm();
		String authUser = this.getAuthUser();
		String authPasswd = this.getAuthPasswd();
		  
	        if((realm == null || realm.length() == 0) && (user == null || user.length() == 0) && (pwd == null || pwd.length() == 0))
		{
		  if(authRealm != null || authUser != null || authPasswd != null)
			{
				this.removeProperty(this.HTTP_AUTH_REALM);
				this.removeProperty(this.HTTP_AUTH_USER);
				this.removeProperty(this.HTTP_AUTH_PASSWD);
				isDirty = true;
				doUpdate = true;
			}
		}
		else if(realm != null && realm.length() > 0 && user != null && user.length() > 0 && pwd != null && pwd.length() > 0)
		{
			//update if any one of them is different
			if(authRealm != null && authUser != null && authPasswd != null)
			{
				if(authRealm.equals(realm) && authUser.equals(user))
				{
				    // With the same realm and user, a password of exactly six asterisks keeps the
				    // stored password.
				    if(!pwd.equals(authPasswd) && !pwd.equals("******"))
					{
						doUpdate = true;
					}
				}
				else
				{
					doUpdate = true;
				}
			}
			else
			{
				doUpdate = true;
			}
			if(doUpdate)
			{
				this.setProperty(this.HTTP_AUTH_REALM, realm);
				this.setProperty(this.HTTP_AUTH_USER, user);
				this.setProperty(this.HTTP_AUTH_PASSWD, pwd);
				isDirty = true;
			}

		}
		
		return doUpdate;
	}
	
	/**
	 * toString lets any stored object, such as an EncryptString, be read back as text.
	 */
	public String getAuthRealm()
	{
		Object ret = this.getProperty(this.HTTP_AUTH_REALM);
		
		return (ret == null)? null : ret.toString();
	}
	
	public String getAuthUser()
	{
		Object ret = this.getProperty(this.HTTP_AUTH_USER);
		
		return (ret == null)? null : ret.toString();
	}
	
	public String getAuthPasswd()
	{
		Object ret = this.getProperty(this.HTTP_AUTH_PASSWD);
		
		return (ret == null)? null : ret.toString();
	}
    
    /**
     * True only for a non-empty stored password.
     */
    public boolean haveAuthPasswd()
    {
        String authPasswd = this.getAuthPasswd();
        if (authPasswd != null && authPasswd.length() > 0)
        {
            return true;
        }
        return false;
    }
	
	/**
	 * Copies the first top-level step's own credentials, not resolved ones, into the transaction.
	 * The password is read back as text, so it is stored here as a plain String rather than an
	 * EncryptString. If that step has a mix of empty and non-empty values, setAuthCredentials
	 * leaves the transaction unchanged.
	 */
	public void copyAuthFromStep()
	{
		if(this.getNumberOfSteps() > 0)
		{
			Step tmpstep = this.getStepAt(0);
			if (tmpstep != null)
			{
				this.setAuthCredentials(tmpstep.getAuthRealm(), tmpstep.getAuthUser(), tmpstep.getAuthPasswd());
			}
		}
	}
	
	/**
	 * Looks up the transaction-level threshold, under a null beacon id, of metric http_response
	 * for the given column.
	 */
	public Metric getMetric(String colName)
	{	
		return this.getThreshold(null, "http_response", colName);
	}	
	
	/**
	 * Returns the stored warning threshold text for the column, or null for a blank column or a
	 * missing metric.
	 */
	public String getDefaultWarnThreshold(String colName)
	{
		if(colName != null && colName.length() > 0)
		{
			int i = 0;
			
			Metric metric = this.getMetric(colName); 
			if(metric != null)
			{
				if(m_log.isDebugEnabled())
				{
					m_log.debug("Warning thresholds "+ metric.getWarningThresh());
				}
				return metric.getWarningThreshString();
			}
		}
		return null;
	}	
	
	public String getDefaultCritThreshold(String colName)
	{
		if(colName != null && colName.length() > 0)
		{
			int i = 0;
			
			Metric metric = this.getMetric(colName); 
			if(metric != null)
			{
				if(m_log.isDebugEnabled())
				{
					m_log.debug("Critical thresholds "+ metric.getCriticalThreshString());
				}				
				return metric.getCriticalThreshString();
			}
		}
		return null;
	}

	// As the value displayed in the UI is in seconds system we read 
	// the value from db and divide it by 1000
	public String getDisplayAvgWarnThreshold()
	{
		// Example: a stored 8000 becomes "8.0". An empty result means no metric; stored text that
		// Float.parseFloat cannot read throws NumberFormatException.
		String dbthresh = this.getDefaultWarnThreshold("avg_response_time");		

		if(dbthresh == null)
			return "";
		else 
	    	return String.valueOf((Float.parseFloat(dbthresh))/1000);
	}

	/**
	 * Critical counterpart of getDisplayAvgWarnThreshold with the same division by 1000.
	 */
	public String getDisplayAvgCritThreshold()
	{
		String dbthresh = this.getDefaultCritThreshold("avg_response_time");		

		if(dbthresh == null)

			return "";
		else 
	    	return String.valueOf((Float.parseFloat(dbthresh))/1000);
	}

	public String getDisplayMaxWarnThreshold()
	{
		String dbthresh = this.getDefaultWarnThreshold("max_response_time");		

		if(dbthresh == null)
			return "";
		else 
	    	return String.valueOf((Float.parseFloat(dbthresh))/1000);
	}

	public String getDisplayMaxCritThreshold()
	{
		String dbthresh = this.getDefaultCritThreshold("max_response_time");		

		if(dbthresh == null)
			return "";
		else 
	    	return String.valueOf((Float.parseFloat(dbthresh))/1000);
	}

	/**
	 * Validates both strings with validateThresholds and returns its message on failure, changing
	 * nothing. On success the values are stored as parsed, without the multiplication by 1000 that
	 * setCollectionDefaults applies, the dirty flag is raised and null is returned.
	 */
	public String setHttpDefaultWarnCritThreshold(String warnThresh, String critThresh)
	{
		String errMsg = null;
		
		errMsg = validateThresholds(warnThresh, critThresh);
		if (errMsg != null)
		{
			return errMsg;
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("Thresholds: "	+ warnThresh + ", " + critThresh);
		}

		// Here we got valid thresholds
		float warnThresInt = Float.parseFloat(warnThresh);
		float critThresInt = Float.parseFloat(critThresh);

		setHttpDefaultWarnCritThreshold(warnThresInt, critThresInt);
		
		this.setDirty(true);
		
		return null;
	}
	
	/**
	 * Replaces the transaction-level thresholds with three http_response metrics:
	 * avg_response_time and max_response_time both get the same warning and critical values with
	 * operator GT, and status gets 0 and 0 with operator EQ. Always returns null.
	 */
	public String setHttpDefaultWarnCritThreshold(float warnThreshInt, float critThreshInt)
	{
		// Putting the thresholds into metric array
		// We put in 3 metrics AvgResponseTime, MaxResponseTime and Status
		// For now status has no thresholds.

		Metric metric;

		// truncateMetricArray passes null to removeAllThresholds, the same beacon key that
		// addMetric uses.
		this.truncateMetricArray();

		// Adding the first metric which is the average response time
		metric = new Metric();
		metric.setName("http_response");
		metric.setColumn("avg_response_time");
		metric.setWarningThresh(new Float(warnThreshInt));
		metric.setCriticalThresh(new Float(critThreshInt));
		metric.setOperator("GT");

		this.addMetric(metric);

		// Adding the second metric which is the maximum response time
		metric = new Metric();
		metric.setName("http_response");
		metric.setColumn("max_response_time");
		metric.setWarningThresh(new Float(warnThreshInt));
		metric.setCriticalThresh(new Float(critThreshInt));
		metric.setOperator("GT");
		this.addMetric(metric);
		
		// Adding the third metric which is the status. We do not have thresholds on for this metric of course.
		metric = new Metric();
		metric.setName("http_response");
		metric.setColumn("status");
		metric.setWarningThresh(new Float(0));
		metric.setCriticalThresh(new Float(0));
		metric.setOperator("EQ");
		this.addMetric(metric);
		
		return null;
	}

	/**
	 * Defaults of 8000 and 12000, which the display getters show as "8.0" and "12.0".
	 */
	public String setHttpDefaultWarnCritThreshold()
	{
		return setHttpDefaultWarnCritThreshold(8000f, 12000f);
	}
	
	public void truncateMetricArray()
	{
		this.removeAllThresholds(null);
	}	
	
	/**
	 * Each element must be a Metric; nothing is cleared first, so callers wanting a replacement
	 * call truncateMetricArray beforehand.
	 */
	public void setMetricArray(ArrayList metricArray)
	{	
		if(metricArray == null)
			return;
		
		for(int i = 0; i< metricArray.size(); i++)
		{
			this.addThreshold(null, (Metric)metricArray.get(i));
		}
		
	}	
	
	public ArrayList getMetricArray()
	{
		return (ArrayList) this.getThresholds(null);	
	}	

	public void addMetric(Metric newMetric)
	{
		this.addThreshold(null, newMetric);
	}	

	/**
	 * Applies the collection form: interval, average and maximum thresholds in seconds, and the
	 * failure string. An interval error does not stop the thresholds, but any threshold error
	 * leaves the stored metrics untouched. All messages are joined in the order interval, average,
	 * maximum and returned under mainText; null means success.
	 */
	public Hashtable setCollectionDefaults(CollectionUIData data)
	{		
		String errMsg = null;
		Hashtable errors = null;
		
		errMsg = setDefaultInterval(data.getInterval());
		String err = null;
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Setting Average warn and Crit Threshs "+ data.getAvgWarnThreshold() +" & "+ data.getAvgCritThreshold());
		}
		
		// Both pairs are validated before either is applied, so a bad maximum pair also blocks a
		// good average pair.
		err = validateThresholds(data.getAvgWarnThreshold(), data.getAvgCritThreshold());
			
		if (m_log.isDebugEnabled())
		  {
		    m_log.debug("Error message "+err);
		  }
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Setting maximum warn and Crit Threshs "+ data.getMaxWarnThreshold() +" & "+ data.getMaxCritThreshold());
		}
		
		String maxErr = validateThresholds(data.getMaxWarnThreshold(), data.getMaxCritThreshold());
		if(err != null)
		{
			if(maxErr != null)
			{
				err += maxErr;
			}
		}
		else
		{
			err = maxErr;
		}
		
		if (m_log.isDebugEnabled())
		  {
		    m_log.debug("Error message "+err);
		  }
		
		// Each dirty check runs only while the object is still clean. The stored text is compared
		// with the scaled input as String.valueOf prints it, so a UI value of 8 gives "8000.0".
		if(err == null)
		{
			//check to see if thresholds are changed
			checkIsDirty(this.getDefaultWarnThreshold("avg_response_time"), String.valueOf((Float.parseFloat(data.getAvgWarnThreshold()))*1000)); 
			if(!this.getDirty())
				checkIsDirty(this.getDefaultCritThreshold("avg_response_time"), String.valueOf((Float.parseFloat(data.getAvgCritThreshold()))*1000)); 
			if(!this.getDirty())
				checkIsDirty(this.getDefaultWarnThreshold("max_response_time"), String.valueOf((Float.parseFloat(data.getMaxWarnThreshold()))*1000)); 
			if(!this.getDirty())
				checkIsDirty(this.getDefaultCritThreshold("max_response_time"), String.valueOf((Float.parseFloat(data.getMaxCritThreshold()))*1000));				

			// Putting the thresholds into metric array
			// We put in 3 metrics AvgResponseTime, MaxResponseTime and Status
			// For now status has no thresholds.
			
			Metric metric;
			
			this.truncateMetricArray();					
						
			// Getting the first metric which is the average response time
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Adding Average metric");
			}
			
			metric = new Metric();
			metric.setName("http_response");
			metric.setColumn("avg_response_time");
			// UI seconds become stored milliseconds: 2.5 becomes 2500.0, the reverse of the
			// division in the display getters.
			metric.setWarningThresh(new Float((Float.parseFloat(data.getAvgWarnThreshold()))*1000));
			metric.setCriticalThresh(new Float((Float.parseFloat(data.getAvgCritThreshold()))*1000));
			metric.setOperator("GT");
			this.addMetric(metric);
			
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Adding Maximum metric");
			}
			
			//Getting the second metric which is the maximum response time
			metric = new Metric();
			metric.setName("http_response");
			metric.setColumn("max_response_time");
			metric.setWarningThresh(new Float((Float.parseFloat(data.getMaxWarnThreshold()))*1000));
			metric.setCriticalThresh(new Float((Float.parseFloat(data.getMaxCritThreshold()))*1000));
			metric.setOperator("GT");
			this.addMetric(metric);
			
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Adding Status metric");
			}
			
			//Getting the third metric which is the status. We do not have thresholds on for this metric of course.
			metric = new Metric();
			metric.setName("http_response");
			metric.setColumn("status");
			metric.setWarningThresh(new Float(0));
			metric.setCriticalThresh(new Float(0));
			metric.setOperator("EQ");
			this.addMetric(metric);	
		}
		
		// Interval message first, then threshold messages, joined without a separator.
		if(errMsg != null)
		{
			if(err != null)
			{
				errMsg += err;
			}
		}
		else
		{
			errMsg = err;
		}
		
		// Just reset this value anyway
		this.setFailureString(data.getFailureString());
		
		// An empty-string message counts as success.
		if(errMsg != null && errMsg.length() > 0)
		{
			errors = new Hashtable();
			errors.put("titleText", getString(WebsiteResourceBundle.class.getName(), "ERROR_TEXT"));
			errors.put("mainText", errMsg);		 
		}
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Avg Warn Thres "+ this.getDefaultWarnThreshold("avg_response_time"));
			m_log.debug("Avg Crit Thres "+ this.getDefaultCritThreshold("avg_response_time"));
			m_log.debug("Max Warn Thres "+ this.getDefaultWarnThreshold("max_response_time"));
			m_log.debug("Max Crit Thres "+ this.getDefaultCritThreshold("max_response_time"));
		}
		
		return errors;
	}
	
	/**
	 * Returns null for a valid pair, else localized text. Checks run in stages and stop at the
	 * first failing stage: empty values, unparsable numbers, values of 0 or less, then warning
	 * above critical; within a stage both messages are joined. Example: ("10", "5") passes the
	 * first three stages and fails the last, and ("5", "5") is valid because equal values are
	 * allowed.
	 */
	private String validateThresholds(String warn, String crit)
	{
		String errMsg = "";
		if(warn == null || "".equals(warn) )
		{
			errMsg = getString(WebsiteResourceBundle.class.getName(),
				"WARN_THRESHOLD_EMPTY");
		}
		
		if(crit == null || "".equals(crit))
		{
			errMsg += getString(WebsiteResourceBundle.class.getName(),
				"CRIT_THRESHOLD_EMPTY");
		}
		
		if(errMsg.length()>0)
		{
			return errMsg;
		}

		float warning = -1f;
		float critical = -1f;
		
		try
		{
			warning = Float.parseFloat(warn);
		}
		catch(java.lang.NumberFormatException e)
		{
			errMsg = getString(WebsiteResourceBundle.class.getName(),
				"INVALID_WARN_THRESHOLD_VALUE_MSG") + " :" + warn;
		}

		try
		{
			critical = Float.parseFloat(crit);
		}
		catch(java.lang.NumberFormatException e)
		{
			errMsg += getString(WebsiteResourceBundle.class.getName(),
				"INVALID_CRIT_THRESHOLD_VALUE_MSG") + " :" + crit;
		}
		
		if(errMsg.length()>0)
		{
			return errMsg;
		}

		// Reached only when both strings parsed.
		if(warning <= 0)
		{
			errMsg = getString(WebsiteResourceBundle.class.getName(),
				"THRESHOLD_GREATER_THAN_ZERO_MSG") + " :" + warn;
		}

		if( critical <= 0)                                              
		{
			errMsg += getString(WebsiteResourceBundle.class.getName(),
				"THRESHOLD_GREATER_THAN_ZERO_MSG") + " :" + crit;
		}
		if(errMsg.length()>0)
		{
			return errMsg;
		}
		
		if( warning > critical)
		{
			errMsg += getString(WebsiteResourceBundle.class.getName(),
				"WARN_LESS_THAN_CRIT_MSG") + " :" + warn;
		}
		if(errMsg.length()>0)
		{
			return errMsg;
		}
		return null;
	}
	
	public String getFailureString()
	{
		return (String) this.getProperty(HTTP_FAILURE_STRINGS);
	}	
	
	/**
	 * Marks the object dirty only on a real change, treating null and empty as equal, then stores
	 * the value, null included.
	 */
	public void setFailureString(String str)
	{
		checkIsDirty(this.getFailureString(), str);
		this.setProperty(HTTP_FAILURE_STRINGS, str);
	}

	/**
	 * Builds a sample transaction with default thresholds, failure string "Error " and eleven
	 * top-level steps, for indices 0 through 10, each with request mode 300. The steps have no
	 * ids, so savedStepIds stays empty. Setting the failure string raises the dirty flag, since
	 * the previous value was null.
	 */
	public static TransactionData getDummyTransaction()
	{
		TransactionData dummy = new TransactionData();
		
		Step step;
		
		dummy.name = "Sample Transaction";
		dummy.description = "Sample Transaction";
		
		dummy.setHttpDefaultWarnCritThreshold();
		dummy.setFailureString("Error ");
		dummy.isTxnDefined = true;
		
		for(int i=0; i <= 10; i++)
		{
			try
			{
				// dummy.new makes the sample transaction the step's outer instance; any exception
				// is discarded and that step is skipped.
				step = dummy.new Step("http://www.sample.example/url_"+i+"/", 300);
				dummy.addStep(step);
			}catch(Exception e){}
		}
		
		return dummy;
	}
	
	/**
	 * Returns the live root, not a copy, so changes to it alter this transaction.
	 */
	public Step getRootStep()
	{
		return this.rootStep;
	}
	
	
/*************************************************************************************************************************************/
/****************************************************Inner class Step*****************************************************************/
/*************************************************************************************************************************************/
	
	public class Step extends TxnMetricBaseObject implements TxnPropertyMap
	{	
		/**
		 * Values for the method property; setMethod stores the char as a one-character string and
		 * getMethod reads its first char back.
		 */
		public static final char GET = 'G';
		public static final char POST = 'P';
			
		protected String name = null;
		protected String id = null;
		/**
		 * Step-level properties that override the transaction's for this step.
		 */
		protected HashMap properties = new HashMap();
		/**
		 * Beacon id to override map for this step, the highest layer in resolved lookups.
		 */
		protected HashMap perBeaconProperties = new HashMap();
		/**
		 * Taken from the outer transaction when the Step is constructed; TransactionData.setType
		 * updates it later.
		 */
		protected String type = TransactionData.this.type;
		
		/**
		 * Set by addChild, insertChild, replaceChild and getCopy; removeChild and clearChildren do
		 * not reset it.
		 */
		private Step parent;
		/**
		 * Direct children in order; the outer class reads this list directly through
		 * rootStep.steps.
		 */
		private ArrayList steps = new ArrayList();
	
		public Step()
		{}

		/**
		 * Stores the URL and request mode as properties; no id is assigned.
		 */
		public Step(String url, int reqMode)
		{
			setURL( url );
			setRequestMode( reqMode );
		}
		
		public void setParent(Step step)
		{
			this.parent = step;
		}
		
		public Step getParent()
		{
			return this.parent;
		}

		public String getId()
		{
			return id;
		}

		public void setId(String inId)
		{
			id = inId;
		}	

		public String getType()
		{
			return type;
		}

		public void setType(String inType)
		{
			this.type = inType;
		}
		
		public int getMetricType()
		{
			if (this.type.equals("HTTP"))
			{
				return HTTP_RESP_METRIC;
			}
			else if (this.type.equals("PING"))
			{
				return ICMP_PING_METRIC;
			}
			else if (this.type.equals("FTP"))
			{
				return 3;
			}
			else
			{
				return 0;
			}
		}
		
		public boolean isValidMetricType(int metType)
		{
			return true;
		}
		
		/**
		 * Unlike the transaction version, changes only this step; its children keep their type.
		 */
		public boolean setMetricType(int metType)
		{
			if (metType == HTTP_RESP_METRIC)
			{
				this.setType("HTTP");
			}
			else if (metType == ICMP_PING_METRIC)
			{
				this.setType("PING");
			}
			else if (metType == 3)
			{
				this.setType("FTP");
			}
			else
			{
				return false;
			}
			return true;
		}

		public String getName()
		{
			return name;
		}
	
		public void setName(String inName)
		{
			this.name = inName;
		}
		
		public boolean setProperty(String name, Object value)
		{
			if (name == null)
				return false;

			this.properties.put(name, value);

			return true;
		}

		public boolean setPropertiesMap(HashMap properties)
		{
			if (properties == null)
				return false;
			
			// Here the the type and key information of original HashMap are ignored,
			// we need futher consideration.
			
			Iterator it = properties.keySet().iterator();
			
			while (it.hasNext())
			{
				Object key = it.next();
				if (!(key instanceof String))
				{
					continue;
				}
				this.setProperty((String) key, properties.get((String)key));
			}

			return true;
		}

		public boolean containsProperty(String name)
		{
			if (name == null)
				return false;

			return this.properties.containsKey(name);
		}

		public Object removeProperty(String name)
		{
			if (name == null)
				return null;

			return this.properties.remove(name);
		}

		public Object getProperty(String name)
		{
			return getProperty(name, false);
		}
		
		/**
		 * With resolve, falls back to the transaction-wide value only when the key is absent; a
		 * key mapped to null returns null without falling back. Per-beacon values are not
		 * consulted.
		 */
		public Object getProperty(String name, boolean resolve)
		{
			if (name == null)
				return null;

			Object ret = properties.get(name);
			if(resolve && !properties.containsKey(name))
			{
				return TransactionData.this.getProperty(name);
			}
			else
			{
				return ret;
			}
		}
		
		/**
		 * With resolve, returns the transaction map overlaid by this step's properties; otherwise
		 * a copy of this step's own. The result is always a new, non-null map.
		 */
		public HashMap getPropertiesMap(boolean resolve)
		{
			HashMap ret = null;
			if(resolve)
			{
				ret = TransactionData.this.getPropertiesMap();
				ret.putAll(this.properties);
			}
			else
			{
				ret = (HashMap) this.properties.clone();
			}
			return ret;
		}
	
		/**
		 * Trims the beacon id; unlike the transaction version, null values are refused with false.
		 */
		public boolean setProperty(String bcnid, String name, Object value)
		{
			if (bcnid == null || (bcnid = bcnid.trim()).equals("") || name == null || value == null)
			{
				return false;
			}
			
			HashMap innerHash = null;
			
			if((innerHash = (HashMap)this.perBeaconProperties.get(bcnid))==null)
			{
				innerHash = new HashMap();
				this.perBeaconProperties.put(bcnid, innerHash);
			}
			
			innerHash.put(name, value);
	
			return true;
		}
		
		/**
		 * properties must be non-null; null values inside it are skipped by setProperty.
		 */
		public boolean setPropertiesMap(String bcnid, HashMap properties)
		{
			if (bcnid == null || (bcnid = bcnid.trim()).equals(""))
			{
				return false;
			}
			
			// Here the the type and key information of original HashMap are ignored,
			// we need futher consideration.
			
			Iterator it = properties.keySet().iterator();
			
			while (it.hasNext())
			{
				Object key = it.next();
				if (!(key instanceof String))
				{
					continue;
				}
				this.setProperty(bcnid,(String)key,properties.get((String)key));
			}
			
			return true;
		}
		
		public boolean setPerbcnPropertiesMaps(HashMap perbcnProperties)
		{
			if(perbcnProperties == null)
			{
				return false;
			}
			
			// Here the the type and key information of original HashMap are ignored,
			// we need futher consideration.
			
			Iterator it = perbcnProperties.keySet().iterator();
				
			while (it.hasNext())
			{
				String bcnid = (String)it.next();
				this.setPropertiesMap(bcnid, (HashMap)perbcnProperties.get(bcnid));
			}
			
			return true;
		}
		
		public boolean containsProperty(String bcnid, String name)
		{
			if (bcnid == null || (bcnid = bcnid.trim()).equals("") || name == null)
			{
				return false;
			}
			
			HashMap innerHash = (HashMap)perBeaconProperties.get(bcnid);
			return (innerHash == null)? false : innerHash.containsKey(name);
		}
		
		public Object removeProperty(String bcnid, String name)
		{
			if (name == null)
        		return null;
        
			if (bcnid == null || (bcnid = bcnid.trim()).equals("") || name == null)
			{
				return null;
			}
			
			HashMap innerHash = (HashMap)perBeaconProperties.get(bcnid);
			return (innerHash == null)? null : innerHash.remove(name);
		}
		
		/**
		 * Reads in order: this step's beacon map, this step's own properties, then, unless
		 * partial, the transaction's beacon map and finally its general properties. Example:
		 * transaction timeout 10, step timeout 30, nothing per beacon: (b1, timeout, true, false)
		 * gives 30; with no step value it gives 10, or null when partial is set. Without resolve
		 * only the step's beacon map is read.
		 */
		public Object getProperty(String bcnid, String name, boolean resolve, boolean partial)
		{
			if (name == null)
			{
				return null;
			}
			if (bcnid == null || (bcnid = bcnid.trim()).equals(""))
			{
				return null;
			}
			
			HashMap innerHash = (HashMap)perBeaconProperties.get(bcnid);
			Object ret = (innerHash == null)? null : innerHash.get(name);
			
			if (resolve && ret == null)
			{
				Object val1 = this.getProperty(name, false);
				if (partial)
				{
					return val1;
				}
				else
				{
					if (val1 != null)
					{
						return val1;
					}
					else
					{
						return TransactionData.this.getProperty(bcnid, name, true);
					}
				}
			}
			else
			{
				return ret;
			}
		}
		
		/**
		 * Builds a merged map where later layers override earlier ones: with resolve and not
		 * partial, transaction general, transaction beacon, step general, step beacon; with
		 * resolve and partial, step general then step beacon; without resolve, the step's beacon
		 * map alone. Example: transaction timeout 10, transaction b1 timeout 20 and step timeout
		 * 30 give 30 for b1; a step b1 timeout of 40 gives 40.
		 */
		public HashMap getPropertiesMap(String bcnid, boolean resolve, boolean partial)
		{
			if (bcnid == null || (bcnid = bcnid.trim()).equals("") )
			{
				return null;
			}
			
			HashMap ret = null;
			if (resolve && !partial)
			{
				ret = TransactionData.this.getPropertiesMap(bcnid, true);
				HashMap tmpHash = this.getPropertiesMap(false);
				if(ret == null)
				{
					ret = tmpHash;
				}
				else
				{
					if(tmpHash != null)
					{	
						ret.putAll(tmpHash);
					}
				}
			}
			else
			{
				if (resolve && partial)
				{
					ret = this.getPropertiesMap(false);
				}
			}
			
			HashMap tmpHash = (HashMap)this.perBeaconProperties.get(bcnid);
			if(ret == null)
			{
				if(tmpHash != null)
				{
					ret = (HashMap)tmpHash.clone();
				}
			}
			else
			{
				if(tmpHash != null)
				{
					ret.putAll(tmpHash);
				}
			}
			
			return ret;
		}
		
		public HashMap getPropertiesMaps(String[] bcnids, boolean resolve, boolean partial)
		{
			if(bcnids == null)
			{
				return null;
			}
			
			HashMap ret = null;

			for(int i = 0; i< bcnids.length; i++)
			{
				HashMap props = this.getPropertiesMap(bcnids[i], resolve, partial);
				if(props != null)
				{
					if(ret == null)
					{
						ret = new HashMap();
					}
					ret.put(bcnids[i],props);
				}
			}	
			return ret;
		}
		
		/**
		 * Covers only beacons with step-level overrides; beacons set only on the transaction are
		 * not included.
		 */
		public HashMap getPerbcnPropertiesMaps(boolean resolve, boolean partial)
		{
			Iterator it = this.perBeaconProperties.keySet().iterator();
			ArrayList bcnids =new ArrayList();
			while(it.hasNext())
			{
				bcnids.add((String)it.next());
			}
			
			String[] beaconids = new String[bcnids.size()];
			for(int i = 0;i<beaconids.length;i++)
			{
				beaconids[i] = (String)bcnids.get(i);
			}
			
			return this.getPropertiesMaps(beaconids, resolve, partial);
		}

		/**
		 * Read without resolve, so a URL set only on the transaction is not returned.
		 */
		public String getURL()
		{
			Object ret = this.getProperty(TransactionData.HTTP_URL, false);

			return (ret == null)? null : ret.toString();
		}
		
		public void setURL(String inUrl)
		{
			this.setProperty(TransactionData.HTTP_URL, inUrl);
		}
		
		/**
		 * Returns a space when unset; only the first character of the stored text is read.
		 */
		public char getMethod()
		{
			Object ret = this.getProperty(TransactionData.HTTP_METHOD, false);
			return (ret == null)? ' ' : ret.toString().charAt(0);
		}
		
		public void setMethod(char inMethod)
		{
			this.setProperty(TransactionData.HTTP_METHOD, ""+inMethod);
		}
		
		public String getPostData()
		{
			Object ret = this.getProperty(HTTP_POST_DATA, false);

			return (ret == null)? null : ret.toString();
		}
		
		/**
		 * Wrapped in EncryptString to tag the value; getPostData returns the plain text through
		 * toString.
		 */
		public void setPostData(String inData)
		{
			this.setProperty(HTTP_POST_DATA, new EncryptString(inData));
		}
		
		/**
		 * Applies the same tagging to any property key the caller chooses.
		 */
		public void setEncryptedProperty(String propertyName, String inData)
		{
			this.setProperty(propertyName, new EncryptString(inData));
		}
		
		public String getHeaders()
		{
			Object ret = this.getProperty(HTTP_HEADERS, false);

			return (ret == null)? null : ret.toString();
		}
		
		public void setHeaders(String data)
		{
			this.setProperty(HTTP_HEADERS, data);
		}
		
		public String getAuthRealm()
		{
			Object ret = this.getProperty(HTTP_AUTH_REALM, false);

			return (ret == null)? null : ret.toString();
		}
		
		public void setAuthRealm(String data)
		{
			this.setProperty(HTTP_AUTH_REALM, data);
		}
		
		public String getAuthUser()
		{
			Object ret = this.getProperty(HTTP_AUTH_USER, false);

			return (ret == null)? null : ret.toString();
		}
		
		public void setAuthUser(String data)
		{
			this.setProperty(HTTP_AUTH_USER, data);
		}
		
		public String getAuthPasswd()
		{
			Object ret = this.getProperty(HTTP_AUTH_PASSWD, false);

			return (ret == null)? null : ret.toString();
		}
		
		/**
		 * Stored wrapped in EncryptString, while setAuthRealm and setAuthUser store plain strings.
		 */
		public void setAuthPasswd(String data)
		{
			this.setProperty(HTTP_AUTH_PASSWD, new EncryptString(data));
		}
		
		public String getTargetFrame()
		{
			Object ret = this.getProperty(HTTP_TARGET_FRAME, false);

			return (ret == null)? null : ret.toString();
		}
		
		public void setTargetFrame(String data)
		{
			this.setProperty(HTTP_TARGET_FRAME, data);
		}

		/**
		 * The stored value must be a Number, or the cast throws ClassCastException; unset gives 0.
		 */
		public int getRequestMode()
		{
			Number val = (Number)this.getProperty(HTTP_REQUEST_MODE, false);		
			return (val == null)? 0 : val.intValue();
		}

		public void setRequestMode(int mode)
		{
			this.setProperty(HTTP_REQUEST_MODE, new Integer(mode));
		}
		
		public char getAnchorHint()
		{
			Object ret = this.getProperty(HTTP_ANCHOR_HINT, false);
			return (ret == null)? ' ' : ret.toString().charAt(0);
		}
		
		public void setAnchorHint(char hint)
		{	
			this.setProperty(HTTP_ANCHOR_HINT, ""+hint);
		}
		
		public String getHiddenInputHint()
		{
			Object ret = this.getProperty(HTTP_HIDDEN_INPUT_HINT, false);

			return (ret == null)? null : ret.toString();				
		}
		
		public void setHiddenInputHint(String hint)
		{	
			this.setProperty(HTTP_HIDDEN_INPUT_HINT, hint);
		}
		
		public void setPingHostname(String hostname)
		{
			this.setProperty(PING_HOST_NAME, hostname);
		}
		
		public String getPingHostname()
		{
			Object ret = this.getProperty(PING_HOST_NAME, false);		
			return (ret == null)? null : ret.toString();
		}
		
		public void setPingMode(int mode)
		{
			this.setProperty(PING_MODE, new Integer(mode));
		}
		
		/**
		 * A read with no stored mode writes PING_NORMAL_MODE into the step, so this getter can
		 * change the properties.
		 */
		public int getPingMode()
		{
			Number val = (Number)this.getProperty(PING_MODE, false);		
			if(val == null)
			{
				setPingMode(PING_NORMAL_MODE);
				return PING_NORMAL_MODE;
			}
			return val.intValue();
		}
		
		public void setPingNumPackets(int numPackets)
		{
			this.setProperty(PING_NUM_PACKETS, new Integer(numPackets));
		}
		
		/**
		 * Unset values fall back to PING_DEF_NUM_PACK without storing it, unlike getPingMode.
		 */
		public int getPingNumPackets()
		{
			Number val = (Number)this.getProperty(PING_NUM_PACKETS, false);		
			return (val == null)? PING_DEF_NUM_PACK : val.intValue();
		}
		
		public void setPingMaxTtl(int maxTtl)
		{
			this.setProperty(PING_MAX_TTL, new Integer(maxTtl));
		}
		
		public int getPingMaxTtl()
		{
			Number val = (Number)this.getProperty(PING_MAX_TTL, false);		
			return (val == null)? PING_DEF_MAX_TTL : val.intValue();
		}
		
		public void setPingTimeout(int timeout)
		{
			this.setProperty(PING_TIMEOUT, new Integer(timeout));
		}
		
		public int getPingTimeout()
		{
			Number val = (Number)this.getProperty(PING_TIMEOUT, false);		
			return (val == null)? PING_DEF_TIMEOUT : val.intValue();	
		}
		
		/**
		 * Add a child for this step.
		 * If the child already has a parent, then remove it from its original parent
		 * first.
		 * 
		 * @param step
		 */
		public void addChild(Step step)
		{
			if (step == null)
			{
				return;
			}
			// The id goes into the outer transaction's savedStepIds, so getRmSteps later notices
			// if this step leaves the tree.
			if (step.getId() != null)
			{
				savedStepIds.add(step.getId());
			}
			// Added here before being removed from its old parent; removeChild works on that
			// parent's own list, so this list keeps the step.
			steps.add(step);
			Step stepParent = step.getParent();
			if (stepParent != null && stepParent != this)
			{
				stepParent.removeChild(step);
			}
			step.setParent(this);
		}

		/**
		 * Add a child for this step and at the proper index.
		 * If the child already has a parent, then remove it from its original 
		 * parent first.
		 * 
		 * @param index
		 * @param step
		 */
		public void insertChild(int index, Step step)
		{
			if (step == null)
			{
				return;
			}
			if (step.getId() != null)
			{
				savedStepIds.add(step.getId());
			}
			// index must lie between 0 and the number of children, or ArrayList throws
			// IndexOutOfBoundsException before the parent changes.
			steps.add(index, step);
			Step stepParent = step.getParent();
			if (stepParent != null && stepParent != this)
			{
				stepParent.removeChild(step);
			}
			step.setParent(this);
		}
		
		/**
		 * Removed children keep their parent reference, and their ids stay in savedStepIds.
		 */
		public void clearChildren()
		{
			steps.clear();
		}
		
		/**
		 * Depth-first, pre-order search: each child is tested before its subtree, and the first
		 * match in that order is returned; with deep false only direct children are checked.
		 */
		public Step getChildWithName(String name, boolean deep)
		{
			if (name == null)
			{
				return null;
			}
			for (int i = 0, n = steps.size(); i < n; ++i)
			{
				Step step = (Step) steps.get(i);
				if (name.equals(step.getName()))
				{
					return step;
				}
				else if (deep)
				{
					step = step.getChildWithName(name, deep);
					if (step != null)
					{
						return step;
					}
				}
			}
			return null;
		}
		
		/**
		 * Same search order as getChildWithName, matching ids instead of names.
		 */
		public Step getChildWithId(String id, boolean deep)
		{
			if (id == null)
			{
				return null;
			}
			for (int i = 0, n = steps.size(); i < n; ++i)
			{
				Step step = (Step) steps.get(i);
				if (id.equals(step.getId()))
				{
					return step;
				}
				else if (deep)
				{
					step = step.getChildWithId(id, deep);
					if (step != null)
					{
						return step;
					}
				}
			}
			return null;
		}
		
		/**
		 * Replace the old child with new step.
		 * 
		 * @param oldStep not null and is a child of this step
		 * @param newStep not null
		 * @return
		 */
		public boolean replaceChild(Step oldStep, Step newStep)
		{
			if (newStep == null || oldStep == null)
			{
				return false;
			}
			if (newStep == oldStep)
			{
				return false;
			}
			// indexOf matches by equals; when oldStep is not a direct child, false is returned
			// with nothing changed.
			int oldIndex = steps.indexOf(oldStep);
			if (oldIndex != -1)
			{
				Step parent = newStep.getParent();
				if (parent != null && parent != this)
				{
					parent.removeChild(newStep);
				}
				newStep.setParent(this);
				steps.set(oldIndex, newStep);
				// Set the children's parent to newStep
				for (int i = 0, n = newStep.getNumberOfChildren(); i < n; ++i)
				{
					// Only direct children are reparented; deeper descendants already point at
					// their own parents.
					Step childStep = newStep.getStepAt(i);
					childStep.setParent(newStep);
				}
				return true;
			}
			else
			{
				return false;
			}
		}
		
		/**
		 * Removes the first match by equals without clearing the step's parent.
		 */
		public boolean removeChild(Step step)
		{
			if (step == null)
			{
				return false;
			}
			return steps.remove(step);
		}
		
		/**
		 * Copies name, id, type, properties and thresholds into a new Step of the same outer
		 * transaction; maps and Metrics are new, property values are shared. The copy keeps this
		 * step's parent. Deep copies every descendant and points each copied child at its copy;
		 * shallow shares the child Steps in a new list, and those children still name this step as
		 * parent.
		 */
		public Step getCopy(boolean deep)
		{
			Step step = new Step();
			
			step.setName(this.name);
			step.setId(this.id);
			step.setType(this.type);
			
			step.setPropertiesMap(this.properties);
			step.setPerbcnPropertiesMaps(this.perBeaconProperties);
			step.thresholds = new ArrayList(this.thresholds.size());
			for (int i = 0, n = this.thresholds.size(); i < n; ++i)
			{
				Metric m = (Metric) this.thresholds.get(i);
				step.thresholds.add(m.getCopy());
			}
			step.perBeaconThresholds = new HashMap(this.perBeaconThresholds.size());
			Iterator itr = this.perBeaconThresholds.entrySet().iterator();
			while (itr.hasNext())
			{
				Map.Entry entry = (Map.Entry) itr.next();
				String bcnId = (String) entry.getKey();
				ArrayList bcnThresholds = (ArrayList) entry.getValue();
				ArrayList newBcnThresholds = new ArrayList(bcnThresholds.size());
				for (int i = 0, n = bcnThresholds.size(); i < n; ++i)
				{
					Metric m = (Metric) bcnThresholds.get(i);
					newBcnThresholds.add(m.getCopy());
				}
				step.perBeaconThresholds.put(bcnId, newBcnThresholds);
			}
			
			step.steps.ensureCapacity(this.steps.size());
			step.setParent(this.parent);
			if (deep)
			{
				for (int i = 0, n = this.steps.size(); i < n; ++i)
				{
					Step childCopy = ((Step)this.steps.get(i)).getCopy(true);
					step.steps.add(childCopy);
					childCopy.setParent(step);
				}
			}
			else
			{
				step.steps = (ArrayList) this.steps.clone();
			}
			
			return step;
		}

		public Step getStepAt(int index)
		{
			return (Step) this.steps.get(index);
		}
		
		public int indexOf(Step step)
		{
			return this.steps.indexOf(step);
		}

		public int getNumberOfChildren()
		{
			return this.steps.size();
		}

		/**
		 * Returns all steps in a flat ArrayList.
		 * The order of the steps in the list are depth-first, i.e. for a sub tree,
		 * the parent is added first, then the children.
		 * 
		 * @return
		 */
		public ArrayList getChildrenFlatList()
		{
			ArrayList result = new ArrayList();
			putChildrenInArray(result, true);
			return result;
		}
		
		/**
		 * Pre-order walk that adds each child before its descendants. Example: children A (with A1
		 * and A2) and B give [A, A1, A2, B].
		 */
		private void putChildrenInArray(ArrayList result, boolean deep)
		{
			if (deep)
			{
				for (int i = 0, n = this.steps.size(); i < n; ++i)
				{
					Step child = (Step)this.steps.get(i);
					// Add parent first
					result.add(child);
					// Add children
					child.putChildrenInArray(result, deep);
				}
			}
			else
			{
				result.addAll(this.steps);
			}
		}

		/**
		 * Relocate a child from an index to another index. The order of elements is
		 * preserved.
		 * 
		 * @param fromIndex
		 * @param toIndex
		 * @return true if the relocation successed, false otherwise
		 */
		public boolean relocateChild(int fromIndex, int toIndex)
		{
			if (fromIndex == toIndex)
			{
				return false;
			}
			
			// swap order if fromIndex and toIndex are adjacent
			if (fromIndex == toIndex - 1 || fromIndex == toIndex + 1)
			{
				// Adjacent indices are swapped: from 1 to 2 in [A, B, C] gives [A, C, B].
				swapChild(fromIndex, toIndex);
				return true;
			}
			
			// Removing the element shifts later ones down by one, so a forward target is reduced
			// to compensate. Example: from 0 to 3 in [A, B, C, D, E] gives [B, C, A, D, E]; from 4
			// to 1 gives [A, E, B, C, D]. In both the moved step lands just before the step that
			// was at toIndex.
			if (fromIndex < toIndex)
			{
				--toIndex;
			}
			Step fromStep = (Step) this.steps.remove(fromIndex);
			this.steps.add(toIndex, fromStep);
			return true;
		}

		/**
		 * Both indices must be valid; ArrayList's own bounds checks are the only ones.
		 */
		private void swapChild(int fromIndex, int toIndex)
		{
			Step fromStep = (Step) this.steps.get(fromIndex);
			Step toStep = (Step) this.steps.get(toIndex);
			this.steps.set(fromIndex, toStep);
			this.steps.set(toIndex, fromStep);
		}
	}	
/******************************************************************************************************************************/
/*******************************************************End of class Step******************************************************/
/******************************************************************************************************************************/

	
	public class Stepgroup extends TxnMetricBaseObject
	{		
		protected String				name;
		protected String				id;
		/**
		 * References to steps in the transaction's tree, not copies; addStep uses containsStep to
		 * keep the same reference out twice.
		 */
		protected ArrayList		steps = new ArrayList();
		/**
		 * Taken from the transaction when the group is constructed.
		 */
		protected String			type = TransactionData.this.type;
		
		/**
		 * The step list is new but holds the same Step objects; thresholds are taken as returned
		 * by getThresholds(null) and getPerbcnThresholdsMap.
		 */
		public Stepgroup getCopy()
		{
			Stepgroup stepgroup = new Stepgroup();
			
			stepgroup.setName(this.name);
			stepgroup.setId(this.id);
			stepgroup.setType(this.type);
			stepgroup.steps = (ArrayList) this.steps.clone();
			stepgroup.thresholds = this.getThresholds(null);
			stepgroup.perBeaconThresholds = this.getPerbcnThresholdsMap();
			
			return stepgroup;
		}

		public String getName()
		{
			return name;
		}
	
		public void setName(String inName)
		{
			this.name = inName;
		}	
		
		public String getId()
		{
			return this.id;
		}
	
		public void setId(String inId)
		{
			this.id = inId;
		}

		public void setType(String inType)
		{
			this.type = inType;
		}

		public String getType()
		{
			return type;
		}
		
		public int getMetricType()
		{
			if (this.type.equals("HTTP"))
			{
				return HTTP_RESP_METRIC;
			}
			else if (this.type.equals("PING"))
			{
				return ICMP_PING_METRIC;
			}
			else if (this.type.equals("FTP"))
			{
				return 3;
			}
			else
			{
				return 0;
			}
		}
		
		public boolean setMetricType(int metType)
		{
			if (metType == HTTP_RESP_METRIC)
			{
				this.setType("HTTP");
			}
			else if (metType == ICMP_PING_METRIC)
			{
				this.setType("PING");
			}
			else if (metType == 3)
			{
				this.setType("FTP");
			}
			else
			{
				return false;
			}
			return true;
		}
		
		/**
		 * Refuses null and a reference already in the group with false; otherwise appends.
		 */
		public boolean addStep(Step step)
		{
			if (step == null)
			{
				return false;
			}
			if (this.containsStep(step))
			{
				return false;
			}
			this.steps.add(step);
			return true;
		}

		/**
		 * Check if a step is in the step group, based on its object reference
		 * 
		 * @Param step a reference to the step
		 * @return true if the step is in the step group, otherwise false
		 */
		public boolean containsStep(Step step)
		{
			if (step == null)
			{
				return false;
			}
			for (int i = 0; i < this.steps.size(); ++i)
			{
				if (step == this.steps.get(i))
				{
					return true;
				}
			}
			return false;
		}

		/**
		 * Matches with equals and removes only the first match.
		 */
		public boolean removeStep(Step step)
		{
			if (step == null)
			{
				return false;
			}
			for (int i = 0; i < this.steps.size(); ++i)
			{
				if (step.equals(this.steps.get(i)))
				{
					this.steps.remove(i);
					return true;
				}
			}
			return false;
		}
		
		public ArrayList getSteps()
		{
			return (ArrayList) this.steps.clone();
		}
		
		/**
		 * Iterates a copy of the list so removals do not disturb the loop; removes every non-null
		 * entry and always returns true.
		 */
		public boolean clearSteps()
		{
			ArrayList currentSteps = this.getSteps();
			for (int i = 0; i < currentSteps.size() ; i++)
			{
				Step stp = (Step)currentSteps.get(i);
				if(stp!=null)
				{
					this.removeStep(stp);	
				}
			}		
			return true;		
		}
	}	
	
/******************************************************************************************************************************/
/***********************************************Static inner classes used to tag values****************************************/
/******************************************************************************************************************************/
	
	public static class EncryptString
	{
		/**
		 * Holds the text as given; value and toString both return it.
		 */
		private String string = null;
		
		public EncryptString(String string)
		{
			this.string = string;
		}

		public String value()
		{
	  		return string;
	  	}
		
		public String toString()
		{
	  		return string;
	  	}
	  	
		/**
		 * An overload, not an override of Object.equals, so collections and calls through an
		 * Object reference still compare by identity. A null argument equals a wrapper whose text
		 * is null; a wrapper with null text never equals another wrapper.
		 */
		public boolean equals(EncryptString str)
		{
	  		if(str == null && string == null)
	  	  		return true;
			if(str != null && string != null)
	  			return string.equals(str.string);
	  		else
	  	  		return false;
		}
	}

	public static class TemplateString
	{
		private String string = null;
		/**
		 * Optional variable map, stored as the caller passes it.
		 */
		private Map variables = null;
		private boolean encrypt = false;
		/**
		 * Becomes 1 whenever encryption is switched on; setEncrypt(false) leaves it as it was, and
		 * setType can set any value.
		 */
		private int type = 0;

		public TemplateString(String string)
		{
			this.string = string;			
		}
		
		public TemplateString(String string, boolean encrypt)
		{
			this.string = string;
			this.encrypt = encrypt;
			if(encrypt)
			{
				type = 1;
			}			
		}

		public String value()
		{
	  		return string;
	  	}
		
		public Map getVariables()
		{
			return variables;
		}
		
		public String toString()
		{
	  		return string;
	  	}

		public void setVariables(Map variables)
		{
			this.variables = variables;
		}

		public void setEncrypt(boolean encrypt)
		{
			this.encrypt = encrypt;
			if(encrypt)
			{
				type = 1;
			}
		}
		
		public boolean isEncrypt()
		{
			return encrypt;
		}
		
		public void setType(int type)
		{
			this.type = type;
		}
		
		public int getType()
		{
			return type;
		}
	  		
		/**
		 * Same rules as EncryptString.equals: an overload, with a null argument equal only to a
		 * wrapper whose text is null.
		 */
		public boolean equals(TemplateString str)
		{
	  		if(str == null && string == null)
	  	  		return true;
			if(str != null && string != null)
	  			return string.equals(str.string);
	  		else
	  	  		return false;
		}
	}
	
	public static class MalformedString
	{
		/**
		 * Wraps a string unchanged; getString and toString both return it.
		 */
		private String value;
		
		public MalformedString(String str)
		{
			this.value = str;
		}

		public String getString()
		{
			return this.value;
		}
		
		public String toString()
		{
			return value;
		}
	}
/*********************************************************************************************************************************/
/*****************************************************End of static inner classes*************************************************/
/*********************************************************************************************************************************/			
}
