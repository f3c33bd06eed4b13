package oracle.sysman.eml.gensvc.test.data.ui;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnMetricBaseObject;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.ctrl.MonitorConfigUtil;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationError;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.resources.website.WebsiteResourceBundle;

public abstract class ThresholdBean extends TransactionDataBean 
{
	/**
	 * key to entry type
	 */
	public static final String TYPE_KEY = "type";
	
	/**
	 * key to all supported comparisons
	 */
	public static final String COMPARISON_KEY = "comparison";
	
	/**
	 * key to current comparison index
	 */
	public static final String COMPARISON_INDEX_KEY = "comparisonIndex";
	
	/**
	 * key to current comparison value
	 */
	public static final String COMPARISON_VALUE_KEY = "comparisonValue";
	
	/**
	 * key to warning threshold
	 */
	public static final String WARN_THRESHOLD_KEY = "warnThreshold";
	
	/**
	 * key to critical threshold
	 */
	public static final String CRIT_THRESHOLD_KEY = "critThreshold";
	
	/**
	 * key to number of occurrences
	 */
	public static final String NUM_OCCURRENCES_KEY = "numOccurrences";
	
	/**
	 * key to state while determining if occurrence field in individual ui control is to displayed
	 */
	public static final String SHOW_OCCURRENCE_KEY = "showOccurrence";
	
	/**
	 * key to state while determining if threshold field in individual ui control is to displayed
	 */
	public static final String SHOW_THRESHOLD_KEY = "showThreshold";
	
	/**
	 * key to state while determining if override default sub-bits in individual ui control is to displayed
	 */
	public static final String SHOW_DEF_OVERRIDE_KEY = "showDefOverride";
	
	/**
	 * key to state when a beacon entry does not have a default metric
	 */
	public static final String SHOW_DEF_KEY = "showDef";
	
	/**
	 * key to state when a metric entry has been configured  and override link to be displayed
	 */
	public static final String SHOW_OVERRIDE_KEY = "showOverride";
	
	/**
	 * key to state when a beacon entry is an entry purely for display purpose (like metric name etc)
	 */
	public static final String SHOW_NO_DEF_OVERRIDE_KEY = "showNoDefOverride";
	
	/**
	 * key to state while determining if advanced edit sub-bits in individual ui control is to displayed
	 */
	public static final String SHOW_ADV_EDIT_KEY = "showAdvEdit";
	
	/**
	 * key to state while determining if remove sub-bits in individual ui control is to displayed
	 */
	public static final String SHOW_REMOVE_KEY = "showRemove";
	
	/**
	 * key to state while determining if error sub-bits in individual ui control is to displayed
	 */
	public static final String SHOW_ERROR_KEY = "showError";
	
	/**
	 * key to selected error row
	 */
	public static final String SELECTED_INDEX_KEY = "selectedIndex";
	
	/**
	 * name to the whole threshold tree in the HTML page
	 */
	public static final String ID_KEY = "thresholdHGrid";
	
	/**
	 * data to the whole threshold tree
	 */
	public static final String TREE_DATA_KEY = "treeData";
	
	/**
	 * proxy used for tree
	 */
	public static final String PROXY_KEY = "proxy";
	
	/**
	 * indicates the whole tree must be accessed in readonly mode
	 */
	public static final String READ_ONLY_KEY = "readOnly";
	
	/**
	 * key to default hover description used by buttons
	 */
	public static final String DEFAULT_HOVER_KEY = "defaultHover";
	
	/**
	 * key to override hover description used by buttons
	 */
	public static final String OVERRIDE_HOVER_KEY = "overrideHover";
	
	/**
	 * key to the static test label associated with the whole grid tree.
	 */
	public static final String INSTRUCTION_TEXT_KEY = "instructionText";
	
	/**
	 * key to the string (in the HTML page) that describes the command to launch add metric editor
	 */
	public static final String ADD_METRIC_EVENT = "addMetricEvent";
	
	/**
	 * key to the string (in the HTML page) that describes the command to launch beacon override/default specifier
	 */
	public static final String SPECIFY_BEACON_OVERRIDES_EVENT = "specifyBeaconOverridesEvent";
	
	/**
	 * key to the string (in the HTML page) that describes the view type of the threshold table.
	 */
	public static final String VIEW_BY_EVENT = "viewByEvent";
	
	/**
	 * key to the string (in the HTML page) that allows filtering by beacons, if this is not empty
	 */
	public static final String VIEW_BEACONS_EVENT = "viewBeaconsEvent";
	
	/**
	 * key to the string (in the HTML page) that will be used as a prefix to create a command to remove a row
	 */
	public static final String REMOVE_EVENT = "removeEvent";
	
	/**
	 * key to the string (in the HTML page) that will be used as a prefix to create a command to override a particular row
	 */
	public static final String OVERRIDE_EVENT = "overrideEvent";
	
	/**
	 * key to the string (in the HTML page) that will be used as a prefix to create a command to make a particular row inherit
	 * from defaults
	 */
	public static final String DEFAULT_EVENT = "defaultEvent";
	
	/**
	 * key to list containing all beacons
	 */
	public static final String ALL_BEACONS_KEY = "allBeacons";
	
	/**
	 * key to the optionbox control that controls view type of the threshold table
	 */
	public static final String VIEW_BY_KEY = "viewBy";
	
	/**
	 * key to the optionbox control that controls if beacon filtering is being done
	 */
	public static final String VIEW_BEACONS_KEY = " viewBeacons";
	
	/**
	 * key to the currently selected option in the view by option box
	 */
	public static final String VIEW_BY_VALUE_KEY = "viewByValue";
	
	/**
	 * key to the currently selected beacon in the multi-select listbox box
	 */
	public static final String VIEW_BEACONS_VALUE_KEY = "viewBeaconsValue";
	
	/**
	 * view types of the threshold table
	 */
	public static final String VIEW_BY_METRIC = "Metric";
	public static final String VIEW_BY_BEACON = "Beacon";
	public static final String VIEW_BY_PROPERTY = "Property";
	
	public static final String STEP_LEVEL_METRICS_COL_EXIST = "stepLevelMetricsColExist";
	
	/**
	 * Per instance, so setEntryType affects only this ThresholdBean.
	 */
	public String entryType = null;
	
	protected ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
	protected String instanceID;
	protected ArrayList allComparisons = new ArrayList();
	protected MetricColumnOut availMetric;
	private String filterBcnId = ""; // filter by beacon is switched off by default
	private String viewBy = VIEW_BY_METRIC; // metric is the default view
	private boolean doInit = true;
	
	private static final String warning_should_be_greater_than_critical_nls = "VALIDATOR_WARNING_SHOULD_BE_GREATER_THAN_CRITICAL";
	
	private static final String warning_should_be_less_than_critical_nls = "VALIDATOR_WARNING_SHOULD_BE_LESS_THAN_CRITICAL";
	
	private static final String invalid_warning_threshold_nls = "VALIDATOR_INVALID_WARNING_THRESHOLD";
	
	private static final String invalid_critical_threshold_nls = "VALIDATOR_INVALID_CRITICAL_THRESHOLD";
	
	private static final String invalid_num_occurrences_nls = "VALIDATOR_INVALID_NUM_OCCURRENCES";
	
	protected ThresholdBean(TransactionData txnData, String instanceID, Beacon[] allBeacons) 
	{
		super(txnData, instanceID, allBeacons);
		proxy = new ClientStateHGridDataProxy();
		proxy.setBreadCrumbsEnabled(false);
		this.setHGridProxy(proxy);
		put(VIEW_BY_KEY,instanceID+VIEW_BY_KEY);
		put(VIEW_BEACONS_KEY,instanceID+VIEW_BEACONS_KEY);
		put(VIEW_BY_VALUE_KEY,this.viewBy);
		put(VIEW_BEACONS_VALUE_KEY,filterBcnId);
		put(ThresholdBean.TREE_DATA_KEY,instanceID+ThresholdBean.TREE_DATA_KEY);
		put(ThresholdBean.VIEW_BY_EVENT, instanceID+ThresholdBean.VIEW_BY_EVENT );
		put(ThresholdBean.VIEW_BEACONS_EVENT,instanceID+ThresholdBean.VIEW_BEACONS_EVENT );
		put(ThresholdBean.ADD_METRIC_EVENT,instanceID+ThresholdBean.ADD_METRIC_EVENT);
		put(ThresholdBean.REMOVE_EVENT,instanceID+ThresholdBean.REMOVE_EVENT);
		put(ThresholdBean.OVERRIDE_EVENT,instanceID+ThresholdBean.OVERRIDE_EVENT);
		put(ThresholdBean.DEFAULT_EVENT, instanceID+ThresholdBean.DEFAULT_EVENT);
		put(ThresholdBean.SPECIFY_BEACON_OVERRIDES_EVENT, instanceID+ThresholdBean.SPECIFY_BEACON_OVERRIDES_EVENT);
		put("processMetricEvent", instanceID+"processMetricEvent");
		put("processBeaconEvent", instanceID+"processBeaconEvent");
					
		put(SELECTED_INDEX_KEY, new Integer(1));
				
		// Each comparison option keeps the display symbol as text and the stored operator as
		// value; updateEntry matches only on the stored value.
		for (int i = 0; i < allOperators.length; i++)  // setup all supported operators
		{
			DictionaryData compEntry = new DictionaryData();
			compEntry.put("text", allOperators[i][0]);
			compEntry.put("value" ,allOperators[i][1]);
			allComparisons.add(compEntry);
		}
	}
	/**
	 * adds a metric
	 * @param request
	 * @param index
	 * @param metricDef
	 * @throws ThresholdException
	 */
	public abstract void addMetricColumn(HttpServletRequest request, int index, MetricColumnOut metricDef) throws ThresholdException;
	
	/**
	 * adds an entry
	 * @param request
	 * @param groupEntry
	 * @param metricDef
	 * @throws ThresholdException
	 */
	protected void addMetricColumn(HttpServletRequest request, GroupEntry groupEntry, MetricColumnOut metricDef) throws ThresholdException
	{
		if (metricDef == null)
			throw new ThresholdException(1);
		
		String metricName = metricDef.getMetricName();
		String metricColumn = metricDef.getMetricColumn();
		
		TxnMetricBaseObject object = groupEntry.getTxnMetricBaseObject();
		ListDataObjectList parentList = groupEntry.getChildrenList();

		if(object.getThreshold(null, metricName, metricColumn) == null) // metric not added yet
		{
			String groupId = groupEntry.getId();
			
			TxnMetricBaseObject.Metric newMetric = txnData.new Metric();
			newMetric.setColumn(metricColumn);
			newMetric.setName(metricName);
			
			if (object.addThreshold(null, newMetric) == false)
				throw new ThresholdException(9);
			
			MetricThreshold metricEntry = new MetricThreshold(request, groupId, newMetric, metricDef, null);
			parentList.addItem(metricEntry);
			
			if (!filterBcnId.equals("")) // we should add an empty beacon
			{
				Beacon beacon = getBeacon(filterBcnId);
				
				if (beacon != null)
				{
					BeaconThreshold beaconEntry = new BeaconThreshold(request, groupId, newMetric, metricDef, beacon);
					
					beaconEntry.put(SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
					beaconEntry.put(SHOW_OCCURRENCE_KEY, READ_ONLY_KEY);
					metricEntry.getChildrenList().addItem(beaconEntry);
					metricEntry.adjust();
				}
			}
			
			groupEntry.adjust();
		}
	}
	
	/**
	 * adds a beacon
	 * @param request
	 * @param index
	 * @param bcnId
	 * @throws ThresholdException
	 */
	public void addBeacon(HttpServletRequest request, int index, String bcnId) throws ThresholdException
	{
		if (bcnId == null)
			throw new ThresholdException(2);
		
		if (proxy == null)
			return;
		
		Entry entry = getEntry(index);
		
		if (entry instanceof MetricThreshold)
		{
			GroupEntry rootEntry = findParentGroup(index);
			addBeacon(request, rootEntry, (MetricThreshold)entry, bcnId);
		}
		else if (entry instanceof GroupEntry)
			throw new ThresholdException(11); // trying to add beacon at a wrong level
		else
			throw new ThresholdException(14); // we don't know what this entry is
	}
	
	/**
	 * adds a beacon 
	 * @param request
	 * @param groupEntry
	 * @param parentEntry
	 * @param bcnId
	 * @throws ThresholdException
	 */
	protected void addBeacon(HttpServletRequest request, GroupEntry groupEntry, MetricThreshold parentEntry, String bcnId) throws ThresholdException
	{
		TxnMetricBaseObject object = groupEntry.getTxnMetricBaseObject();
		String metricColumn = (String)parentEntry.selectValue(null, UIConstants.ID_ATTR);
		
		if (metricColumn == null)
			throw new ThresholdException(14);
		
		TxnMetricBaseObject.Metric metric = parentEntry.getMetric();
		ListDataObjectList children = parentEntry.getChildrenList();
		boolean addOther = false;
		
		// With no children and no filter there is no "other" row to remove, and no duplicate check
		// is needed; otherwise every existing beacon row's ID is compared to reject a beacon added
		// twice (exception 4).
		if ((children.getLength() == 0) && filterBcnId.equals("")) 
			addOther = true;
		else
		{	
			for (int j = 0; j < children.getLength(); ++j)
			{
				// Assumes every child of a metric row is a BeaconThreshold; the "other" row
				// qualifies because OtherBeaconsThreshold extends it, and its ID is unset, so it
				// never matches.
				BeaconThreshold myBeacon = (BeaconThreshold)children.getItem(j);
				
				if (bcnId.equals((String)myBeacon.selectValue(null, UIConstants.ID_ATTR)))
					throw new ThresholdException(4);
			}
		}
		
		// remove dummy "other" threshold if necessary, only if filterBcnId is not set
		if ((children.getLength() != 0) && filterBcnId.equals(""))
			children.removeItem(children.getLength() - 1); 

		// The beacon-level threshold starts as a copy of the metric's current default values, so
		// the new row shows the inherited settings until edited.
		TxnMetricBaseObject.Metric newMetric = txnData.new Metric();
		newMetric.setColumn(metricColumn);
		newMetric.setCriticalThresh(metric.getCriticalThresh());
		newMetric.setWarningThresh(metric.getWarningThresh());
		newMetric.setOperator(metric.getOperator());
		newMetric.setNumOccurrences(metric.getNumOccurrences());
		newMetric.setName(metric.getName());
		
		if (object.addThreshold(bcnId, newMetric) == true)
		{
			Beacon beacon = getBeacon(bcnId);
			
			if (beacon != null)
				children.addItem(new BeaconThreshold(request, groupEntry.getId(), newMetric, parentEntry.getMetricColumnOut(), beacon));
			
			// Only in the unfiltered view is the "other" row rebuilt from the default metric; a
			// filtered view never shows it.
			if (filterBcnId.equals(""))
				children.addItem(new OtherBeaconsThreshold(request, groupEntry.getId(), metric, parentEntry.getMetricColumnOut()));
			
			parentEntry.adjust();
		}
		else
			throw new ThresholdException(9);
	}
	
	
	// various removeEntry methods
	public void removeEntry(String groupId, String metricColumn, String bcnId) throws ThresholdException
	{	
		GroupEntry groupEntry = getGroupEntry(groupId);
		
		if (groupEntry == null)
			return;
		
		if (metricColumn == null || metricColumn.equals(""))	// remove a group 
			;	// do nothing since these guys cannot be removed
		else if (bcnId == null || bcnId.equals(""))				//remove a metric and its related beacons
		{
			// Beacon-level thresholds are removed before the default metric row, because the
			// second call deletes the metric row that the first call searches under.
			removeEntry(groupEntry, metricColumn, null);
			removeEntry(groupEntry, metricColumn);
		}
		else	// remove a metric,beacon ie. an individual beacon threshold data
			removeEntry(groupEntry, metricColumn, bcnId);
	}
	
	protected void removeEntry(String groupId) throws ThresholdException
	{
		GroupEntry root = getRoot();
		ListDataObjectList groups = root.getChildrenList();
		
		for (int i = 0; i < groups.getLength(); ++i)
		{
			GroupEntry groupEntry = (GroupEntry)groups.getItem(i);
			TxnMetricBaseObject group = groupEntry.getTxnMetricBaseObject();
			
			if (group instanceof TransactionData.Step)
			{
				TransactionData.Step step = (TransactionData.Step)group;
				
				if (groupId.equals(step.getId()))
				{
					if (txnData.removeStep(step))
					{
						groups.removeItem(i);
						break;
					}
					else
						throw new ThresholdException(7);
				}
					
			}
			else if (group instanceof TransactionData.Stepgroup)
			{
				TransactionData.Stepgroup stepGroup = (TransactionData.Stepgroup)group;
				
				if (groupId.equals(stepGroup.getId()))
				{
					if (txnData.removeStepgroup(stepGroup))
					{
						groups.removeItem(i);
						break;
					}
					else
						throw new ThresholdException(8);
				}
			}
		}
		root.adjust();
	}
	
	protected void removeEntry(GroupEntry groupEntry, String metricColumn) throws ThresholdException
	{
		TxnMetricBaseObject object = groupEntry.getTxnMetricBaseObject();
		ListDataObjectList metricColumns = groupEntry.getChildrenList();
		MetricThreshold item;
		
		for (int i = 0; i < metricColumns.getLength(); ++i)
		{
			item = (MetricThreshold)metricColumns.getItem(i);
			
			if (metricColumn.equals((String)item.selectValue(null, UIConstants.ID_ATTR)))
			{
				TxnMetricBaseObject.Metric metric = item.getMetric();
				
				if (object.removeThreshold(null, metric.getName(), metric.getColumn()) == true)
					metricColumns.removeItem(i);
				else
					throw new ThresholdException(5);
				break;
			}
		}
		groupEntry.adjust();
	}
	
	protected void removeEntry(GroupEntry groupEntry, String metricColumn, String bcnId) throws ThresholdException
	{
		TxnMetricBaseObject object = groupEntry.getTxnMetricBaseObject();
		ListDataObjectList metricColumns = groupEntry.getChildrenList();
		MetricThreshold item;
		
		for (int i = 0; i < metricColumns.getLength(); ++i)
		{
			item = (MetricThreshold)metricColumns.getItem(i);
			
			if (metricColumn.equals((String)item.selectValue(null, UIConstants.ID_ATTR)))
			{
				BeaconThreshold myBeacon;
				TxnMetricBaseObject.Metric metric = item.getMetric();
				ListDataObjectList beacons = item.getChildrenList();
				
				// Loop bound is re-read on every pass because removeItem and clear shrink the list
				// during iteration.
				for (int j = 0; j < beacons.getLength(); ++j)
				{
					myBeacon = (BeaconThreshold)beacons.getItem(j);
					
					String myBeaconId = myBeacon.getBcnId();
					
					if (bcnId == null || bcnId.equals(myBeaconId))
					{
						if (object.removeThreshold(myBeaconId, metric.getName(), metric.getColumn()) == true)
							beacons.removeItem(j);
						else
							throw new ThresholdException(6);
						
						// When only one child is left after a removal and it is the "other" row,
						// no beacon-specific rows remain, so the whole list is cleared and the
						// metric row becomes a leaf again.
						if (beacons.getLength() == 1) // remove the <other beacons> entry...not necessary
						{
							Object lastEntry = beacons.getItem(0);
							if (lastEntry instanceof OtherBeaconsThreshold) // check to make sure we are removing the right guy. Better safe than sorry
							{
								beacons.clear();
							}
						}
						// A specific beacon ID matches at most one row, so stop; with a null ID
						// all beacon rows are removed. Removing shifts the list, so the index is
						// stepped back to visit the row that moved into this position.
						if (bcnId != null)
							break;
						--j;
					}
				}
				item.adjust();
				break;
			}
		}
	}
	/**
	 * sets a particular beacon metric to override the defaults
	 * @param request
	 * @param groupId
	 * @param metricColumn
	 * @param bcnId
	 * @throws ThresholdException
	 */
	public void setOverrideEntry(HttpServletRequest request, String groupId, String metricColumn, String bcnId) throws ThresholdException
	{
		setDefOverrideEntry(request, groupId, metricColumn, bcnId, true);
	}
	
	public void setDefaultEntry(HttpServletRequest request, String groupId, String metricColumn, String bcnId) throws ThresholdException
	{
		setDefOverrideEntry(request, groupId, metricColumn, bcnId, false);
	}
	
	protected void setDefOverrideEntry(HttpServletRequest request, String groupId, String metricColumn, String bcnId, boolean isOverride) throws ThresholdException
	{
		GroupEntry groupEntry = getGroupEntry(groupId);
		
		if (groupEntry == null || metricColumn == null || bcnId == null)
			throw new ThresholdException(14);
		
		Entry entry = getEntry(groupId, metricColumn, bcnId);
		
		if (entry == null)
			throw new ThresholdException(14);
		
		if (entry instanceof BeaconMetricThreshold)
		{
			TxnMetricBaseObject object = groupEntry.getTxnMetricBaseObject();
			BeaconMetricThreshold metricEntry = (BeaconMetricThreshold)entry;
			TxnMetricBaseObject.Metric metric = metricEntry.getMetric();
			
			String metricName = metric.getName();
			
			if (isOverride)
			{
				TxnMetricBaseObject.Metric newMetric = object.new Metric();
				
				newMetric.setColumn(metricColumn);
				newMetric.setName(metricName);
				newMetric.setCriticalThresh(metric.getCriticalThresh());
				newMetric.setWarningThresh(metric.getWarningThresh());
				newMetric.setOperator(metric.getOperator());
				newMetric.setNumOccurrences(metric.getNumOccurrences());
				boolean bRet = object.addThreshold(bcnId, newMetric);
				if (!bRet)
					throw new ThresholdException (15);				
				metricEntry.setOverride(request, newMetric);
			}
			else // entry is actually overridden. Return it to defaults
			{
				boolean bRet = object.removeThreshold(bcnId, metricName, metricColumn);
				if (!bRet)
					throw new ThresholdException (16);
				
				TxnMetricBaseObject.Metric defaultMetric = object.getThreshold(null, metricName, metricColumn);
				
				if (defaultMetric != null)
				{
					metricEntry.setDefault(request, defaultMetric);
				}
				else
					throw new ThresholdException(14);
			}
		}
		else
			throw new ThresholdException(14);
	}
	
	/**
	 * updates values
	 * @param index
	 * @param op
	 * @param warnThreshold
	 * @param critThreshold
	 * @param numOfOccurrences
	 */
	public void updateEntry(int index, String op, String warnThreshold, String critThreshold, String numOfOccurrences)
	{
		if (proxy == null || index < 0)
			return;
		
		Entry entry = getEntry(index);
		
		if (entry != null && entry instanceof ThresholdEntry)
		{
			ThresholdEntry thresholdEntry = (ThresholdEntry)entry;
			updateEntry(thresholdEntry, op, warnThreshold, critThreshold, numOfOccurrences);
		}
	}
	
	/**
	 * updates values
	 * @param entry
	 * @param op	comparator
	 * @param warnThreshold		warning thereshold
	 * @param critThreshold		critical threshold
	 * @param numOfOccurrences	num of occurencess
	 */
	protected void updateEntry(ThresholdEntry entry, String op, String warnThreshold, String critThreshold, String numOfOccurrences)
	{	
		TxnMetricBaseObject.Metric metric = entry.getMetric();

		if (warnThreshold != null)
			entry.put(WARN_THRESHOLD_KEY, warnThreshold);
		
		if (critThreshold != null)
			entry.put(CRIT_THRESHOLD_KEY, critThreshold);
		
		if (numOfOccurrences != null)
			entry.put(NUM_OCCURRENCES_KEY, numOfOccurrences);
		
		if (op != null)
		{
			for (int i = 0; i < allOperators.length; ++i) // match only on the database value
			{
				if (allOperators[i][1].equals(op))
				{
					metric.setOperator(op);
					entry.put(COMPARISON_VALUE_KEY, allOperators[i][0]);
					entry.put(COMPARISON_INDEX_KEY, new Integer(i)); // no selection is kept track of here
					break;
				}
			}
		}
	}
	
	/**
	 * Does client side validation
	 * @param request
	 * @throws GenSvcException
	 */
	@Override
	public void validate(HttpServletRequest request) throws GenSvcException 
	{
		// The ID key holds the grid's HTML name, so the request parameter "<name>:length" carries
		// the number of rows the client grid posted; each row index up to it is validated.
		String id  = (String)get(ThresholdBean.ID_KEY);
		String sLength = request.getParameter(id+":length");
		
		if(sLength != null && !sLength.equals("")) 
		{		
			// Throws NumberFormatException on a non-numeric length; an empty or missing value
			// skips validation.
			int length = Integer.parseInt(sLength);
			
			ArrayList errors = new ArrayList();
			Locale locale = NLSUtil.getClientLocale(request);
			
			for(int i = 0; i < length; ++i) 
			{
				Entry entry = getEntry(i);
				if (entry instanceof ThresholdEntry)
					validateEntry(request, (ThresholdEntry)entry, locale, errors);
			}
			if(errors.size() > 0 ) {
				throw new ValidationException((ValidationError[]) errors.toArray(new ValidationError[errors.size()]), null, getTransactionData());
			}				
		}
	}
	
	/**
	 * validates a particular entry
	 * @param request
	 * @param entry
	 * @param locale
	 * @param errors
	 */
	private void validateEntry(HttpServletRequest request, ThresholdEntry entry, Locale locale, ArrayList errors)
	{
		if (entry == null)
			return;
		
		Object showThreshold = entry.selectValue(null, ThresholdBean.SHOW_THRESHOLD_KEY);
		Object showOccurrence = entry.selectValue(null, ThresholdBean.SHOW_OCCURRENCE_KEY);
		
		// Fields hidden ("false") or shown read-only are skipped, since the user could not have
		// edited them.
		boolean validateThreshold = !("false".equals(showThreshold) || READ_ONLY_KEY.equals(showThreshold));
		boolean validateOccurrence = !("false".equals(showOccurrence) || READ_ONLY_KEY.equals(showOccurrence));
		
		TxnMetricBaseObject.Metric metric = entry.getMetric();
		
		String warnThreshold = null;
		String critThreshold = null;
		String numOfOccurrences = null;
						
		Object obj = null;
						
		obj = entry.selectValue(null, ThresholdBean.WARN_THRESHOLD_KEY);
		if(obj != null)
			warnThreshold = obj.toString();
												
		obj = entry.selectValue(null, ThresholdBean.CRIT_THRESHOLD_KEY);
		if(obj != null)						
			critThreshold = obj.toString();					

		obj = entry.selectValue(null, ThresholdBean.NUM_OCCURRENCES_KEY);
		if(obj != null)
			numOfOccurrences = obj.toString();
		
		ValidationError error = null;
		
		if (validateThreshold)
		{
			boolean compare = true;
			
			float warn = 0.0f;
			float crit = 0.0f;
				
			try
			{
				if(warnThreshold != null && warnThreshold.length() != 0) 
				{
					warnThreshold = warnThreshold.trim();
					// On a successful parse the parsed value is written to the metric immediately,
					// so valid fields are stored even when a later field fails.
					Number warningThreshold = GenSvcUtil.parseNumber(locale, warnThreshold);
					warn = warningThreshold.floatValue();
					metric.setWarningThresh(warningThreshold);
				}
				else
				{
					// An empty warning value clears the stored threshold and turns off the
					// warning/critical ordering check.
					metric.setWarningThresh(null); // clean up all data
					compare = false;
				}
			}
			catch(ParseException ex)
			{
				compare = false;
				error = new ValidationError(null, invalid_warning_threshold_nls);
				error.setErrorStringParameters(new Object[]{warnThreshold});
				String desc = entry.getMetricDescription(request);
				if (desc != null)
					error.setMetric(desc);
				errors.add(error);
			}
				
			// matching critical threshold
			try
			{
				if(critThreshold != null && critThreshold.length() != 0) 
				{
					critThreshold = critThreshold.trim();
					Number criticalThreshold = GenSvcUtil.parseNumber(locale, critThreshold);
					crit = criticalThreshold.floatValue();
					metric.setCriticalThresh(criticalThreshold);
				}
				else
				{
					compare = false;
					metric.setCriticalThresh(null);
				}
			}
			catch(ParseException ex)
			{
				compare = false;
				error = new ValidationError(null, invalid_critical_threshold_nls);
				error.setErrorStringParameters(new Object[]{critThreshold});
				String desc = entry.getMetricDescription(request);
				if (desc != null)
					error.setMetric(desc);
				errors.add(error);
			}
			
			// matching critical and warning threshold
			if (compare)
			{
				int opType = metric.getIntOperator();
				
				// Operator indexes follow allOperators: 0 is ">", 4 is ">=", 2 is "<", 3 is "<=";
				// "=" (1) has no ordering rule. For ">" with warn 80 and crit 90 the check passes;
				// warn 90 and crit 90 is rejected.
				switch (opType)
				{
					// ">" and ">=" operators
					case 0:
					case 4:
						// For upward comparisons the warning must be strictly below the critical
						// value.
						if (warn >= crit)
						{
							error = new ValidationError(null, warning_should_be_less_than_critical_nls);
							error.setErrorStringParameters(new Object[]{warnThreshold, critThreshold});
							String desc = entry.getMetricDescription(request);
							if (desc != null)
								error.setMetric(desc);
							errors.add(error);
						}
						break;
						
					// "<" and "<=" operators
					case 2:
					case 3:
						// For downward comparisons the warning must be strictly above the critical
						// value.
						if (warn <= crit)
						{
							error = new ValidationError(null, warning_should_be_greater_than_critical_nls);
							error.setErrorStringParameters(new Object[]{warnThreshold, critThreshold});
							String desc = entry.getMetricDescription(request);
							if (desc != null)
								error.setMetric(desc);
							errors.add(error);
						}
						break;
						
					default:
						break;
				}
			}
		}
		
		// occurrences
		try
		{
			if(validateOccurrence)
			if(numOfOccurrences != null && numOfOccurrences.length() != 0) 
			{
				numOfOccurrences = numOfOccurrences.trim();
				int occurences = GenSvcUtil.parseInteger(locale, numOfOccurrences);
				
				// Zero or negative counts produce an error, yet the value is still stored on the
				// metric below.
				if (occurences < 1)
				{
					error = new ValidationError(null, invalid_num_occurrences_nls);
					error.setErrorStringParameters(new Object[]{numOfOccurrences});
					String desc = entry.getMetricDescription(request);
					if (desc != null)
						error.setMetric(desc);
					errors.add(error);
				}
				
				metric.setNumOccurrences(occurences);
			}
		}
		catch (ParseException ex)
		{
			error = new ValidationError(null, invalid_num_occurrences_nls);
			error.setErrorStringParameters(new Object[]{numOfOccurrences});
			String desc = entry.getMetricDescription(request);
			if (desc != null)
				error.setMetric(desc);
			errors.add(error);
		}
	}
	
	/**
	 * sets filtering by beacon if bcnId is not empty
	 * @param bcnId a beacon id, set to empty to reset the view
	 */
	public void setFilter(HttpServletRequest request, String bcnId)
	{
		if (bcnId != null)
		{
			filterBcnId = bcnId;
			put(VIEW_BEACONS_VALUE_KEY,filterBcnId);
			populate(request, viewBy, filterBcnId);
		}
	}
	
	/**
	 * sets view by type
	 * @param viewBy
	 */
	public void setViewBy(HttpServletRequest request, String viewBy)
	{
		if (VIEW_BY_BEACON.equals(viewBy))
		{
			this.viewBy = VIEW_BY_BEACON;
			put(VIEW_BY_VALUE_KEY,this.viewBy);
			populate(request, this.viewBy, filterBcnId);
		}
		else if (VIEW_BY_METRIC.equals(viewBy))
		{
			this.viewBy = VIEW_BY_METRIC;
			put(VIEW_BY_VALUE_KEY,this.viewBy);
			populate(request, this.viewBy, filterBcnId);
		}
	}
	
	/**
	 * gets value of current value of view by
	 * @return
	 */
	public String getViewBy()
	{
		return viewBy;
	}
	
	public void setHGridProxy(ClientStateHGridDataProxy proxy)
	{
		if (proxy != null)
		{
			this.proxy = proxy;
			put(PROXY_KEY, proxy);
		}
	}

	/**
	 * get the root of an entry
	 * @param groupId
	 * @return
	 */
	protected abstract GroupEntry getGroupEntry(String groupId);
	
	protected GroupEntry findParentGroup(int index) throws ThresholdException
	{	
		// Walks upward from the row toward index 0, so the nearest group row above it is the
		// owning group.
		for (int i = index; i >= 0; --i)
		{
			Entry entry = getEntry(i);
			
			if (entry instanceof GroupEntry)
				return (GroupEntry)entry;
		}
		
		throw new ThresholdException(14);
	}
	
	protected GroupEntry getRoot()
	{
		return (GroupEntry)get(TREE_DATA_KEY);
	}
	
	@Override
	public TransactionData getTransactionData()
	{
		return txnData;
	}
	
	@Override
	public String getTransactionId()
	{
		if (txnData != null)
			return txnData.getId();
		return null;
	}
	
	@Override
	public String getTransactionName()
	{
		if (txnData != null)
			return txnData.getName();
		return null;
	}
	
	public String getEntryType()
	{
		return entryType;
	}
	
	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}
	
	/**
	 * gets an entry based on its primary key depending on the type of the view presently being used
	 * @param groupId	primary key1
	 * @param metricColumn	primary key2
	 * @param bcnId		primary key3
	 * @return
	 */
	protected Entry getEntry(String groupId, String metricColumn, String bcnId)
	{
		GroupEntry groupEntry = getGroupEntry(groupId);
		String firstLevelKey, secondLevelKey;
		
		if (groupEntry == null) 
			return null;
		
		if ( VIEW_BY_METRIC.equals(this.viewBy))
		{
			firstLevelKey = metricColumn;
			secondLevelKey = bcnId;
		}
		else	// view by beacon
		{
			firstLevelKey = bcnId;
			secondLevelKey = metricColumn;
		}
		
		ListDataObjectList firstLevel = groupEntry.getChildrenList();
		
		for (int i = 0; i < firstLevel.getLength(); ++i)
		{	
			Entry item = (Entry)firstLevel.getItem(i);
			
			// In beacon view the first level is keyed by beacon ID, so a null bcnId throws
			// NullPointerException there; in metric view a null bcnId returns the metric row
			// itself.
			if (firstLevelKey.equals((String)item.selectValue(null, UIConstants.ID_ATTR)))
			{
				if (secondLevelKey == null) // first level metric object is found
					return item;
				
				ListDataObjectList secondLevel = item.getChildrenList();
				
				for (int j = 0; j < secondLevel.getLength (); ++j)
				{
					Entry subItem = (Entry)secondLevel.getItem(j);
					
					if (secondLevelKey.equals((String)subItem.selectValue(null, UIConstants.ID_ATTR)))
						return subItem;
				}
			}
		}
		
		return null;
	}
	
	// non group entry based on index		
	public Entry getEntry(int i) // index based entry
	{
		if (proxy == null)
			return null;
		
		GroupEntry root = getRoot();
		
		try
		{
			// Row indexes count the flattened, expanded tree, so an index names a different entry
			// after an insert or a view change; any lookup failure returns null.
			return (Entry)proxy.getTreeNode(null, root, i);
		}
		catch (Exception ex)
		{}
		
		return null;
	}
	
	/**
	 * set the selection index of a row, use this when validation is performed
	 * @param i	a row index in the tree
	 */
	public void setSelectedIndex(int i)
	{
		put(SELECTED_INDEX_KEY, new Integer(i));
	}
	
	/**
	 * returns the selected row index, or -1 if none is set.
	 * @return
	 */
	public int getSelectedIndex()
	{
		Object obj = get(SELECTED_INDEX_KEY);
		
		if (obj instanceof Integer)
			return ((Integer)obj).intValue();
		else
			return -1;
	}
	
	private void prepareInit() 
	{
		// Runs once per bean: the partial-refresh action for the view-by control targets the grid
		// and the message box.
		if(doInit) 
		{
			String targets[] = {(String)get(ID_KEY), "gensvcMessageBox"};

			String viewByEvent = (String)get(VIEW_BY_EVENT);
			put("viewByAction", new FirePartialAction(viewByEvent, true, targets));				

			doInit = false;
		}
	}
	
	@Override
	public void prepareData(HttpServletRequest request) throws GenSvcException
	{
		prepareInit();
	
		ResourceBundle rb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
		ArrayList allBeacons = new ArrayList();
		Beacon[] beacons = getAllBeacons();
		
		DictionaryData allEntry = new DictionaryData();
		allEntry.put("value", "");
		allEntry.put("text", rb.getString("ALL"));
		allBeacons.add(allEntry);
		
		for (int i = 0; i < beacons.length; ++i)
		{
			Beacon beacon = beacons[i];
			DictionaryData beaconEntry = new DictionaryData();
			beaconEntry.put("value", beacon.getId());
			beaconEntry.put("text", MonitorConfigUtil.getBeaconDisplayName(request, beacon));
			allBeacons.add(beaconEntry);
		}

		put(ALL_BEACONS_KEY, allBeacons);
		prepareData(request, getRoot());
	}	

	protected void prepareData(HttpServletRequest request, Entry entry)
	{
		entry.prepareData(request);
		ListDataObjectList children = (ListDataObjectList)entry.selectValue(null, "nodes");
		
		if (children != null)
		{
			for (int i = 0; i < children.getLength(); ++i)
			{
				Entry child = (Entry)children.getItem(i);
				prepareData(request, child);
			}
		}
	}
	/**
	 * populates the whole tree
	 * @param request
	 * @param viewBy
	 * @param bcnId
	 */
	protected abstract void populate(HttpServletRequest request, String viewBy, String bcnId);

	public abstract MetricColumnOut[] getAllMetricColumns();
	public abstract MetricColumnOut[] getAllMetricColumns(String type);
	
	/**
	 * populates the whole tree depending on the viewtype
	 * @param request
	 * @param groupEntry	the node to be populated
	 * @param bcnId			filter by this beacon id, if this is not empty
	 */
	protected void populateByBeacon(HttpServletRequest request, GroupEntry groupEntry, String bcnId)
	{
		ListDataObjectList parentList = groupEntry.getChildrenList();
		parentList.clear();
		boolean doAll = false;
		
		if (bcnId.equals("")) // filter by beacon is skipped
			doAll = true;
		
		Beacon[] beacons = getAllBeacons();
		MetricColumnOut[] metrics = getAllMetricColumns();
		TxnMetricBaseObject object = groupEntry.getTxnMetricBaseObject();
		String groupId = groupEntry.getId();
		String mode = getMode();
		
		for (int i = 0; i < beacons.length; ++i) // loop through all beacons
		{	
			String beaconId = beacons[i].getId();
			
			if (beaconId.equals(bcnId) || doAll) // only process data that has to be taken care of, filter
			{
				BeaconLabel beaconLabel = new BeaconLabel(beacons[i]);
				ListDataObjectList children = beaconLabel.getChildrenList();
				
				for (int j = 0; j < metrics.length; ++j) // loop through all metrics
				{
					MetricColumnOut m = metrics[j];
					String metricColumn = m.getMetricColumn();
					String metricName = m.getMetricName();
					
					TxnMetricBaseObject.Metric defMetric = object.getThreshold(null, metricName, metricColumn);
					TxnMetricBaseObject.Metric bcnMetric = object.getThreshold(beaconId, metricName, metricColumn);

					// A beacon override with no default threshold makes a default threshold here
					// so the override has a parent; this changes the model while the view is only
					// being rebuilt.
					if (bcnMetric != null && defMetric == null)
					{
						defMetric = txnData.new Metric();
						defMetric.setName(metricName);
						defMetric.setColumn(metricColumn);
						
						// Compared by reference with the availability metric set through
						// setAvailabilityMetricColumn; a synthesized default for it gets
						// thresholds of 0 and 0.
						if (m == availMetric)
						{
							defMetric.setWarningThresh(new Integer(0));
							defMetric.setCriticalThresh(new Integer(0));
						}
						object.addThreshold(null, defMetric);
					}
					
					TxnMetricBaseObject.Metric metric = (bcnMetric != null) ? bcnMetric : defMetric;
					
					if (metric != null)
					{
						// def is true when the row shows the inherited default, which makes it
						// read-only with an override button.
						boolean def = (bcnMetric == null) && (defMetric != null);
						BeaconMetricThreshold metricEntry = new BeaconMetricThreshold(request, groupId, metric, m, beaconId, def);
											
						children.addItem(metricEntry);
						
						// for viewmode add readonly rule.
						if(mode == "viewMode") {
							metricEntry.put(SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
							metricEntry.put(SHOW_OCCURRENCE_KEY, READ_ONLY_KEY);	
						}
					}
				}
				beaconLabel.adjust();
				parentList.addItem(beaconLabel);
			}
		}
		groupEntry.adjust();
	}
	
	/**
	 * populates the whole tree depending on the viewtype
	 * @param request
	 * @param groupEntry
	 * @param bcnId
	 */
	protected void populateByMetric(HttpServletRequest request, GroupEntry groupEntry, String bcnId)
	{
		String groupId = groupEntry.getId();
		ListDataObjectList parentList = groupEntry.getChildrenList();
		parentList.clear();
		
		boolean doAll = false;
		
		if (bcnId.equals("")) // filter by beacon is skipped
			doAll = true;
		
		Beacon[] beacons = getAllBeacons();
		MetricColumnOut[] metrics = getAllMetricColumns();
		TxnMetricBaseObject object = groupEntry.getTxnMetricBaseObject();
		String mode = getMode();
		
		for (int i = 0; i < metrics.length; ++i) // loop thru all metrics
		{	
			MetricColumnOut m = metrics[i];
			String metricName = m.getMetricName();
			String metricColumn = m.getMetricColumn();
			
			TxnMetricBaseObject.Metric metric = object.getThreshold(null, metricName, metricColumn);
			MetricThreshold metricEntry = null;
			ListDataObjectList children = null;
			
			if (metric != null) // populate this node only if we have one connected to the default metric, except if filter by beacon has been enabled
			{
				metricEntry = new MetricThreshold(request, groupId, metric, m, null);
				children = metricEntry.getChildrenList();
			}
			
			for (int j = 0; j < beacons.length; ++j) // loop thru all beacons
			{	
				String beaconId = beacons[j].getId();
				
				if (bcnId.equals(beaconId) || doAll) // if filter beacon then only a single beacon will be considered, or else all beacons
				{
					TxnMetricBaseObject.Metric beaconMetric = object.getThreshold(beaconId, metricName, metricColumn);
				
					if (beaconMetric != null) // if a beacon-metric has been found
					{
						// The metric row is created lazily: a metric without a default threshold
						// still appears when some beacon overrides it, after a default is
						// synthesized.
						if (metricEntry == null) // metric has not been added to the default table, so add the metric first
						{
							metric = txnData.new Metric();
							metric.setName(metricName);
							metric.setColumn(metricColumn);
							object.addThreshold(null, metric);
							
							if (m == availMetric)
							{
								metric.setWarningThresh(new Integer(0));
								metric.setCriticalThresh(new Integer(0));
							}
							metricEntry = new MetricThreshold(request, groupId, metric, m, null);
							children = metricEntry.getChildrenList();
						}
						BeaconThreshold beaconThresholdEntry = new BeaconThreshold(request, groupId, beaconMetric, m, beacons[j]);
						children.addItem(beaconThresholdEntry);
						
						// for viewmode add readonly rule.
						if(mode == "viewMode") {
							beaconThresholdEntry.put(SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
							beaconThresholdEntry.put(SHOW_OCCURRENCE_KEY, READ_ONLY_KEY);	
						}
					}
					else if (!doAll && (children != null))
					{				
						BeaconThreshold beaconEntry = new BeaconThreshold(request, groupId, metric, m, beacons[j]);
						beaconEntry.put(SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
						beaconEntry.put(SHOW_OCCURRENCE_KEY, READ_ONLY_KEY);
						beaconEntry.put(SHOW_REMOVE_KEY, Boolean.FALSE);
						children.addItem(beaconEntry);
						
						// for viewmode add readonly rule.
						if(mode == "viewMode") {
							beaconEntry.put(SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
							beaconEntry.put(SHOW_OCCURRENCE_KEY, READ_ONLY_KEY);	
						}
					}
				}
			}
			
			// add an entry called <other> beacons
			if (doAll && (children != null) && (children.getLength() > 0)) 
			{
				BeaconThreshold beaconEntry = new OtherBeaconsThreshold(request, groupId, metric, m);
				
				children.addItem(beaconEntry);
				
				// for viewmode add readonly rule.
				if(mode == "viewMode") {
					beaconEntry.put(SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
					beaconEntry.put(SHOW_OCCURRENCE_KEY, READ_ONLY_KEY);	
				}
			}
			
			if (metricEntry != null)  // show this entry only if it exist
			{
				parentList.addItem(metricEntry);
				metricEntry.adjust();
			}
		}
		groupEntry.adjust();
	}
	
	public Beacon[] getRemainingBeacons(int selectedIndex) throws ThresholdException
	{
		ArrayList remainingBeacons = new ArrayList();
		
		if 	(selectedIndex != -1) // selected metric
		{
			Entry entry = getEntry(selectedIndex);
			
			if (entry instanceof ThresholdEntry)
			{
				ThresholdEntry thresholdEntry = (ThresholdEntry) entry;
				GroupEntry groupEntry = findParentGroup(selectedIndex);
				
				TxnMetricBaseObject object = groupEntry.getTxnMetricBaseObject();
				TxnMetricBaseObject.Metric metric = thresholdEntry.getMetric();
				
				if (object != null && metric != null)
				{
					Beacon[] allBeacons = getAllBeacons();
					
					for (int i = 0; i < allBeacons.length; ++i)
					{
						Beacon b = allBeacons[i]; 
						
						if (object.getThreshold(b.getId(), metric.getName(), metric.getColumn()) == null)
							remainingBeacons.add(b);
					}
				}
			}
			else
				throw new ThresholdException(11);
		}
		else
			throw new ThresholdException(11);
		
		Beacon[] temp = null;
		temp = (Beacon[])remainingBeacons.toArray(new Beacon[remainingBeacons.size()]);
		return temp;		
	}
	/**
	 * gets user friendly and db operator descriptions
	 */
	private static String allOperators[][] = {{">", Condition.OPERATORS[0]}, 
											  {"=", Condition.OPERATORS[1]},
											  {"<", Condition.OPERATORS[2]},
											  {"<=", Condition.OPERATORS[3]},
											  {">=", Condition.OPERATORS[4]}};
	
	private Beacon getBeacon(String bcnId)
	{
		if (bcnId == null)
			return null;
		
		for (int i = 0; i < allBeacons.length; ++i)
		{
			if (bcnId.equals(allBeacons[i].getId()))
				return allBeacons[i];
		}
		
		return null;
	}
	
	public void setAvailabilityMetricColumn(MetricColumnOut availMetric)
	{
		this.availMetric = availMetric;
	}
	
	// inner classes follow
	// threshold datamodels
	public class Entry extends DictionaryData 
	{
		private String type;
		private String resourceName;
		private boolean init = true;
		
		public Entry(String name, String resourceName, String type) 
		{
			if (name != null)
				put("text", name);
			
			this.type = type;
			this.resourceName = resourceName;
		}
		
		public String getEntryType()
		{
			return type;
		}
	
		public ListDataObjectList getChildrenList()
		{
			ListDataObjectList children = (ListDataObjectList)selectValue(null, "nodes");
			
			if (children == null)
			{
				children = new ListDataObjectList();
				put("nodes", children);
			}
				
			return children;
		}
		
		/**
		 * Rows with children are shown expanded; leaves are marked non-expandable. Subclasses set
		 * their own flags before calling this.
		 */
		protected void adjust()
		{
			ListDataObjectList children = (ListDataObjectList)selectValue(null, "nodes");
			
			if (children != null && children.getLength() > 0)
			{
				put("expandable", "expanded");
				put("expandAll", Boolean.FALSE);
			}
			else
			{
				put("expandable", "no");
				put("expandAll", Boolean.FALSE);
			}
		}
		
		protected void prepareInit() 
		{
			//nothing to be initialized.  Is overridden by subclasses.  Called once per class instance.
		}
		
		
		protected void prepareData(HttpServletRequest request) 
		{
			if(init) 
			{
				prepareInit();
				init = false;
			}
			
			String mode = ThresholdBean.this.getMode();
			
			// Compares by reference, not equals(): only a mode string that is the same instance as
			// the "viewMode" literal (for example another compile-time constant) counts as view
			// mode; an equal string built at runtime falls into the editable branch.
			if(mode == "viewMode") {
				put("isViewMode", Boolean.TRUE);
				put("notViewMode", Boolean.FALSE);
			}
			else {
				put("isViewMode", Boolean.FALSE);
				put("notViewMode", Boolean.TRUE);
			}
			
			if(this.resourceName != null && this.type != null) 
			{					
				ResourceBundle rb = NLSUtil.getBundle(this.resourceName, request);
				String result = rb.getString(this.type);
				
				if(result != null) {
					put(TYPE_KEY, result);
				}
			}
			String contextPath = request.getContextPath();
			put("removeSource", (contextPath + "/" + "images/remove_enabled.gif"));
			put("advEditSource", (contextPath + "/" + "images/updateicon_enabled.gif"));
			put("ovSource", (contextPath + "/" + "images/local.gif"));
			put("defSource", (contextPath + "/" + "images/inherited.gif"));		
		}
	}
	
	/**
	 * represents a group node in the treegrid
	 */
	public class GroupEntry extends Entry 
	{
		private TxnMetricBaseObject object;
		private String queryParams;
		private String groupId;
		
		/**
		 * constructs the firePartialAction event.  Used during init.
		 * @param event
		 * @return
		 */
		protected FirePartialAction constructPartialAction(String event) 
		{
			// The event name gets the group ID appended, so the handler can tell which group fired
			// it.
			FirePartialAction action = new FirePartialAction(event+groupId, true, new String[]{"gensvcMessageBox", (String)ThresholdBean.this.get(ID_KEY)});
			action.setUnvalidated(true);
			return action;
		}

		public GroupEntry(TxnMetricBaseObject object, String groupId, String name, String resourceName, String type)
		{
			super(name, resourceName, type);
			this.object = object;
			this.groupId = groupId;
			
			put("disabled", Boolean.FALSE);
			put(ThresholdBean.SHOW_THRESHOLD_KEY, "false");
			put(ThresholdBean.SHOW_OCCURRENCE_KEY, "false");
			put(ThresholdBean.SHOW_DEF_OVERRIDE_KEY, ThresholdBean.SHOW_NO_DEF_OVERRIDE_KEY);
			put(ThresholdBean.SHOW_ADV_EDIT_KEY, Boolean.FALSE); // turn on adv edit only when user puts metric into the client state grid
			put(ThresholdBean.SHOW_REMOVE_KEY, Boolean.FALSE);
			put("expandable", "expanded");
			put("expandAll", Boolean.FALSE);
			queryParams = "&metricGroup" + '=' + groupId;
		}
		
		public TxnMetricBaseObject getTxnMetricBaseObject()
		{
			return object;
		}
		
		@Override
		protected void prepareData(HttpServletRequest request) 
		{
			super.prepareData(request);
		}
		
		protected String getId()
		{
			return groupId;
		}
	}
	
	/**
	 * represents threshold data
	 */
	public abstract class ThresholdEntry extends Entry
	{
	  	protected String groupId;
		protected TxnMetricBaseObject.Metric metric;
		protected String bcnId;
		protected String queryParams;		
		protected MetricColumnOut metricDef;
		
		/**
		 * constructs the firePartialAction event.  Used during init.
		 * @param event
		 * @return
		 */
		protected FirePartialAction constructPartialAction(String event) 
		{
			String bcnParam = "";
			if(bcnId != null) 
				bcnParam = "/"+bcnId;
			// Event format is prefix + groupId + "/" + column, plus "/" + beaconId when a beacon
			// is set; the "other beacons" row has no beacon ID, so it omits that part.
			String actualEvent = event+groupId+"/"+metric.getColumn()+bcnParam;
			FirePartialAction action = new FirePartialAction(actualEvent, true, new String[]{"gensvcMessageBox", (String)ThresholdBean.this.get(ID_KEY)});
			action.setUnvalidated(true);
			return action;
		}
		
		protected ThresholdEntry(HttpServletRequest request, String groupId, TxnMetricBaseObject.Metric metric, MetricColumnOut metricDef, String bcnId, String displayName, String resourceName, String type)
		{
			super(displayName, resourceName, type);
			this.groupId = groupId;
			this.bcnId = bcnId;
			this.metricDef = metricDef;
			updateMetric(request, metric);
			
			// The availability metric (matched by reference) always shows its thresholds read-only
			// and cannot be removed.
			if (this.metricDef != ThresholdBean.this.availMetric)
			{
				put(SHOW_THRESHOLD_KEY, "true");
				put(SHOW_REMOVE_KEY, Boolean.TRUE);
			}
			else
			{
				put(SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
				put(SHOW_REMOVE_KEY, Boolean.FALSE);
			}
		}

		protected void updateMetric(HttpServletRequest request, TxnMetricBaseObject.Metric metric)
		{
			Locale locale = NLSUtil.getClientLocale(request);
			this.metric = metric;
		    Number warning = metric.getWarningThresh();
		    Number critical = metric.getCriticalThresh();
			put(WARN_THRESHOLD_KEY, warning != null ? GenSvcUtil.formatNumber(locale, warning, false) : "");
			put(CRIT_THRESHOLD_KEY, critical != null ? GenSvcUtil.formatNumber(locale, critical, false) : "");
			put(NUM_OCCURRENCES_KEY, GenSvcUtil.formatInteger(locale, new Integer(metric.getNumOccurrences()), false));
			put(COMPARISON_KEY, allComparisons);
			
			String op = metric.getOperator();
			
			for (int i = 0; i < allOperators.length; ++i) // match only on the database value
			{
				if (allOperators[i][1].equals(op))
				{
					put(COMPARISON_VALUE_KEY, allOperators[i][0]);
					put(COMPARISON_INDEX_KEY, new Integer(i));  // no selection is kept track of here
					break;
				}
			}
		}
		
		protected MetricColumnOut getMetricColumnOut() 
		{
			return metricDef;
		}
		
		@Override
		protected void prepareInit() 
		{
			put("removeAction", constructPartialAction((String)ThresholdBean.this.get(REMOVE_EVENT)));
			put("overrideAction", constructPartialAction((String)ThresholdBean.this.get(OVERRIDE_EVENT)));	
			put("defaultAction", constructPartialAction((String)ThresholdBean.this.get(DEFAULT_EVENT)));
		}

		@Override
		protected void prepareData(HttpServletRequest request) 
		{
			super.prepareData(request);
			
			StringBuffer requestURL = request.getRequestURL();
			requestURL.append("?");
			if(queryParams != null) {
				requestURL.append(queryParams);
			}				
			
			String additionalQueryParams = "&txnId="+getTransactionId() +"&txnName="+ getTransactionName()+"&target="+getTargetName()+"&type="+getTargetType();
			
			put("editURL",request.getContextPath()+request.getServletPath()+"/gensvc/test/advEdit?"+queryParams+additionalQueryParams);			
		}
		
		public TxnMetricBaseObject.Metric getMetric() 
		{
			return metric;
		}
		
		public String getBcnId()
		{
			return bcnId;
		}
		
		public String getGroupId()
		{
			return groupId;
		}
		
		protected abstract String getMetricDescription(HttpServletRequest request);
	}
			
	/**
	 * represents a metric entry in the treegrid
	 */
	public class MetricThreshold extends ThresholdEntry 
	{

		public MetricThreshold(HttpServletRequest request, String groupId, TxnMetricBaseObject.Metric metric, MetricColumnOut metricDef, String bcnId)
		{
			super(request, groupId, metric, metricDef, bcnId, "", BeaconResourceBundle.class.getName(), "METRIC");
			put("disabled", Boolean.FALSE);
			updateMetric(request, metric);
			put(ThresholdBean.SHOW_OCCURRENCE_KEY, "true");
			put(ThresholdBean.SHOW_ADV_EDIT_KEY, Boolean.TRUE);
		}
		
		@Override
		protected void updateMetric(HttpServletRequest request, TxnMetricBaseObject.Metric metric)
		{
			super.updateMetric(request, metric);	
			String metricColumn = metric.getColumn();
			
			if (metricColumn != null)
				put(UIConstants.ID_ATTR, metricColumn);
		}
		
		@Override
		protected void adjust()
		{
			String mode = ThresholdBean.this.getMode();

			ListDataObjectList children = (ListDataObjectList)selectValue(null, "nodes");
		
			
			// A metric with beacon rows moves editing down to those rows and hides its own fields.
			if (children != null && children.getLength() > 0)
			{
				put(ThresholdBean.SHOW_THRESHOLD_KEY, "false");
				put(ThresholdBean.SHOW_OCCURRENCE_KEY, "false");
				put(ThresholdBean.SHOW_ADV_EDIT_KEY, Boolean.FALSE);
			}
			else
			{	
				if (metricDef == ThresholdBean.this.availMetric)
					put(ThresholdBean.SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
				else if (mode == "viewMode")
					put(ThresholdBean.SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
				else
					put(ThresholdBean.SHOW_THRESHOLD_KEY, "true");
				
				if (mode == "viewMode")
					put(ThresholdBean.SHOW_OCCURRENCE_KEY, READ_ONLY_KEY);
				else
					put(ThresholdBean.SHOW_OCCURRENCE_KEY, "true");
				
				put(ThresholdBean.SHOW_ADV_EDIT_KEY, Boolean.TRUE);
			}
			
			super.adjust();
		}
		
		@Override
		protected void prepareData(HttpServletRequest request)
		{
			StringBuffer hover = new StringBuffer();
			String metricColumn = metric.getColumn();
			
			String displayName  =  MonitorConfigUtil.getMetricDisplayName(request, getTargetType(), metricDef);
			if(displayName != null)
				put("text", displayName);
			
			if (metricColumn != null && VIEW_BY_BEACON.equals(ThresholdBean.this.viewBy))
			{
				GroupEntry groupEntry = ThresholdBean.this.getGroupEntry(groupId);
				
				if (groupEntry != null)
				{
					TxnMetricBaseObject object = groupEntry.getTxnMetricBaseObject();
					TxnMetricBaseObject.Metric defaultMetric = object.getThreshold(null, metric.getName(), metric.getColumn());
					
					if (defaultMetric != null)
					{
						// Indexes allOperators by the default metric's integer operator, so it
						// assumes the value lies in 0..4.
						hover.append(ThresholdBean.allOperators[defaultMetric.getIntOperator()][0]);
						hover.append(",");
						hover.append(defaultMetric.getWarningThreshString());
						hover.append(",");
						hover.append(defaultMetric.getCriticalThreshString());
						hover.append(",");
						hover.append(new Integer(defaultMetric.getNumOccurrences()));
						
						String args[] = {hover.toString()};
						put(DEFAULT_HOVER_KEY, GensvcStr.getMessage(request, "THRESHOLD_DEFAULT_BTN_DESC", args)); // at the beacon level show the thresholds the values over riding
					}
				}
				
				put(OVERRIDE_HOVER_KEY, GensvcStr.getMessage(request, "THRESHOLD_OVERRIDE_BTN_DESC"));
			}
			
			super.prepareData(request);
		}
		
		@Override
		protected String getMetricDescription(HttpServletRequest request)
		{
			return MonitorConfigUtil.getMetricDisplayName(request, getTargetType(), metricDef);
		}
	}
	
	/**
	 * the metric entry as beacon shows it
	 */
	public class BeaconMetricThreshold extends MetricThreshold
	{
		protected BeaconMetricThreshold(HttpServletRequest request, String groupId, TxnMetricBaseObject.Metric metric, MetricColumnOut metricDef, String bcnId, boolean def)
		{
			super(request, groupId, metric, metricDef, bcnId);
			if (def)
			{
				put(ThresholdBean.SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
				put(ThresholdBean.SHOW_OCCURRENCE_KEY, READ_ONLY_KEY);
				put(ThresholdBean.SHOW_DEF_OVERRIDE_KEY, ThresholdBean.SHOW_OVERRIDE_KEY);
			}
			else
				put(ThresholdBean.SHOW_DEF_OVERRIDE_KEY, ThresholdBean.SHOW_DEF_KEY);
		}
		
		/**
		 * sets a metric on the client state grid/tree to override the default metrics.
		 */
		private void setOverride(HttpServletRequest request, TxnMetricBaseObject.Metric newMetric)
		{
			updateMetric(request, newMetric);
			
			if (metricDef == ThresholdBean.this.availMetric)
				put(ThresholdBean.SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
			else
				put(ThresholdBean.SHOW_THRESHOLD_KEY, "true");
			
			put(ThresholdBean.SHOW_OCCURRENCE_KEY, "true");
			put(ThresholdBean.SHOW_DEF_OVERRIDE_KEY, ThresholdBean.SHOW_DEF_KEY);
		}
		
		/**
		 * if metric is in client state grid and inherits from the default metrics
		 * @param defaultMetric	the default metrics whos values are to be used instead of the overridden ones
		 */
		private void setDefault(HttpServletRequest request, TxnMetricBaseObject.Metric defaultMetric)
		{
			updateMetric(request, defaultMetric);
			put(ThresholdBean.SHOW_THRESHOLD_KEY, READ_ONLY_KEY);
			put(ThresholdBean.SHOW_OCCURRENCE_KEY, READ_ONLY_KEY);
			put(ThresholdBean.SHOW_DEF_OVERRIDE_KEY, ThresholdBean.SHOW_OVERRIDE_KEY);
		}

		@Override
		protected String getMetricDescription(HttpServletRequest request)
		{
			StringBuffer displayValue = new StringBuffer();
			
			if (bcnId != null)
			{
				Beacon beacon = getBeacon(bcnId);
				
				if (beacon != null)
				{
					displayValue.append(MonitorConfigUtil.getBeaconDisplayName(request, beacon));
					displayValue.append(", ");
				}
			}
			
			displayValue.append(MonitorConfigUtil.getMetricDisplayName(request, getTargetType(), metricDef));
			return displayValue.toString();
		}
	}
	
	/**
	 * represents a beacon threshold in treegrid
	 */
	public class BeaconThreshold extends ThresholdEntry
	{
		private Beacon beacon;
		
		public BeaconThreshold(HttpServletRequest request, String groupId, TxnMetricBaseObject.Metric metric, MetricColumnOut metricDef, Beacon beacon)
		{
			super (request, groupId, metric, metricDef, beacon == null ? null : beacon.getId(), beacon == null ? "" : beacon.getName(), BeaconResourceBundle.class.getName(), "BEACON");
			this.beacon = beacon;
			put("disabled", Boolean.TRUE);
		
			if (bcnId != null)
				put(UIConstants.ID_ATTR, bcnId);
			
			put(SHOW_REMOVE_KEY, Boolean.TRUE); // default metric does not show up here, unless necessary
		}
		
		@Override
		protected void prepareData(HttpServletRequest request)
		{				
			super.prepareData(request);
			
			if (beacon != null)
			{
				String displayName  = MonitorConfigUtil.getBeaconDisplayName(request, beacon);
				put("text", displayName);
			}
		}
		
		@Override
		protected String getMetricDescription(HttpServletRequest request)
		{
			StringBuffer displayValue = new StringBuffer();
			displayValue.append(MonitorConfigUtil.getMetricDisplayName(request, getTargetType(), metricDef));
			
			if (bcnId != null)
			{
				Beacon beacon = getBeacon(bcnId);
				
				if (beacon != null)
				{
					displayValue.append(", ");
					displayValue.append(MonitorConfigUtil.getBeaconDisplayName(request, beacon));
				}
			}
			
			return displayValue.toString();
		}
	}
	
	/**
	 * represents the pseudo row in the treegrid beacon datamodel
	 */
	public class BeaconLabel extends Entry
	{
		private Beacon beacon;
		
		public BeaconLabel(Beacon beacon)
		{
			super(null, BeaconResourceBundle.class.getName(), "BEACON");
			this.beacon = beacon;
			
			if (beacon != null)
				put(UIConstants.ID_ATTR, beacon.getId());
			
			put(ThresholdBean.SHOW_THRESHOLD_KEY, "false");
			put(ThresholdBean.SHOW_OCCURRENCE_KEY, "false");
			put(ThresholdBean.SHOW_DEF_OVERRIDE_KEY, ThresholdBean.SHOW_NO_DEF_OVERRIDE_KEY);
		}
		
		@Override
		protected void prepareData(HttpServletRequest request)
		{				
			super.prepareData(request);
			
			if (beacon != null)
			{
				String displayName  = MonitorConfigUtil.getBeaconDisplayName(request, beacon);
				put("text", displayName);
			}
		}
	}
	
	public class OtherBeaconsThreshold extends BeaconThreshold
	{
		public OtherBeaconsThreshold(HttpServletRequest request, String groupId, TxnMetricBaseObject.Metric metric, MetricColumnOut metricDef)
		{
			// A null beacon gives this row no ID or beacon ID, which the ID and removal lookups
			// rely on to skip it.
			super (request, groupId, metric, metricDef, null);
			put(SHOW_REMOVE_KEY, Boolean.FALSE);
		}
		
		@Override
		protected void prepareData(HttpServletRequest request)
		{				
			super.prepareData(request);	
			ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
			put("text", rb.getString("ALL_OTHER_BEACONS"));
		}
		
		@Override
		protected String getMetricDescription(HttpServletRequest request)
		{
			ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
			StringBuffer displayValue = new StringBuffer();
			displayValue.append(MonitorConfigUtil.getMetricDisplayName(request, getTargetType(), metricDef));
			displayValue.append(", ");
			displayValue.append(rb.getString("ALL_OTHER_BEACONS"));
			return displayValue.toString();
		}
	}
}
