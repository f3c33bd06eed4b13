/*
 * Builds the threshold grid for a transaction's user actions. The constructor merges the step and
 * step-group metric columns into one array and stores a disabled, non-removable root entry as
 * "treeData". populate clears the root's children and adds one group per step, then one per
 * step-group, and fills each group by beacon or by metric. getGroupEntry finds one of those groups
 * by id, and prepareData sets the root text and instruction text for the current view before
 * handing off to the superclass.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnMetricBaseObject;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public class UAGroupThresholdBean extends ThresholdBean
{
	public static final String UAGROUP_THRESHOLD_ID_KEY = "uaGroupThreshold";
	private MetricColumnOut[] stepMetrics;
	private MetricColumnOut[] stepgroupMetrics;
	/**
	 * Holds the step metrics first, then the step-group metrics.
	 */
	private MetricColumnOut[] allMetrics;

	public UAGroupThresholdBean(TransactionData txnData, String instanceID, Beacon[] allBeacons,
								MetricColumnOut[] stepMetrics, MetricColumnOut[] stepgroupMetrics)
	{
		super(txnData, instanceID, allBeacons);
		this.stepMetrics = stepMetrics;
		this.stepgroupMetrics = stepgroupMetrics;

		// merge step metrics and step-group metrics
		int allMetricsCount = 0;
		if (this.stepMetrics != null)
		{
			allMetricsCount += this.stepMetrics.length;
		}
		if (this.stepgroupMetrics != null)
		{
			allMetricsCount += this.stepgroupMetrics.length;
		}
		// A null input array adds nothing, so 3 step metrics and null step-group metrics give
		// length 3, and two nulls give an empty array rather than null.
		this.allMetrics = new MetricColumnOut[allMetricsCount];
		// j keeps counting across both loops, so with 3 step and 2 step-group metrics the
		// step-group ones land at indices 3 and 4.
		int j = 0;
		if (this.stepMetrics != null)
		{
			for (int i=0, n=this.stepMetrics.length; i < n; i++, j++)
			{
				this.allMetrics[j] = this.stepMetrics[i];
			}
		}
		if (this.stepgroupMetrics != null)
		{
			for (int i=0, n=this.stepgroupMetrics.length; i < n; i++, j++)
			{
				this.allMetrics[j] = this.stepgroupMetrics[i];
			}
		}

		GroupEntry uaRoot = new GroupEntry(txnData, "", "", null, null);
        uaRoot.put("disabled", Boolean.TRUE);
        uaRoot.put("showRemove", Boolean.FALSE);
		put("treeData", uaRoot);
		put("thresholdHGrid", UAGROUP_THRESHOLD_ID_KEY);
	}

	public MetricColumnOut[] getAllMetricColumns()
	{
		return this.allMetrics;
	}

	/**
	 * Any level other than "STEP", null included, yields the step-group metrics; either array may
	 * be null exactly as passed in.
	 */
	public MetricColumnOut[] getAllMetricColumns(String level)
	{
		if ("STEP".equals(level))
		{
			return this.stepMetrics;
		}
		return this.stepgroupMetrics;
	}

    public void addMetricColumn(HttpServletRequest request, int index, MetricColumnOut metricDef) throws ThresholdException
    {
        // Without a proxy the call returns quietly, with no error and nothing added.
        if (this.proxy == null)
        {
            return;
        }
        // The entry is looked up before the index check, so index 0 returns even when no entry
        // exists there.
        DictionaryData entry = getEntry(index);
        
        // adding at the grid level does nothing
        if (index == 0)
        {
            return;
        }
        
        // verify that we have an entry
        if (entry == null)
        {
            throw new ThresholdException(10);
        }

        // verify that we have a metric def
        if (metricDef == null)
        {
            throw new ThresholdException(1);
        }

        // if index is of a group level add to all children
        if (entry instanceof GroupEntry)
        {
            GroupEntry group = (GroupEntry)entry;
            addMetricColumn(request, group, metricDef);
        }
        else if (entry instanceof MetricThreshold)
        {
            throw new ThresholdException(12);
        }
    }

	/**
	 * loads/refreshes the data of the grid.
	 * 
	 * @param request
	 * @param viewBy
	 * @param bcnId
	 */
	protected void populate(HttpServletRequest request, String viewBy, String bcnId)
	{
		GroupEntry root = getRoot();
		TransactionData txnData = (TransactionData)root.getTxnMetricBaseObject();
		// The children are cleared first so that repeated calls rebuild the list instead of adding
		// duplicate groups.
		ListDataObjectList children = root.getChildrenList();
		
		 // remove all children from table
		children.clear();

		// add entries for all steps
		ArrayList steps = txnData.getSteps();
		for (int i = 0; i < steps.size(); i++)
		{
			TransactionData.Step step = (TransactionData.Step)steps.get(i);
			GroupEntry stepRoot = new GroupEntry(step, step.getId(), step.getName(),
											 GensvcResourceBundle.class.getName(), "USER_ACTION"); //NOI18N
			children.addItem(stepRoot);
			// A viewBy other than "Beacon" or "Metric" leaves each group added but empty.
			if ("Beacon".equals(viewBy))
			{
				populateByBeacon(request, stepRoot, bcnId);
			}
			else if ("Metric".equals(viewBy))
			{
				populateByMetric(request, stepRoot, bcnId);
			}
		}

		// add entries for all step-groups
		ArrayList stepGroups = txnData.getStepgroups();
		for (int i = 0; i < stepGroups.size(); i++)
		{
			TransactionData.Stepgroup stepGroup = (TransactionData.Stepgroup)stepGroups.get(i);
			GroupEntry groupRoot = new GroupEntry(stepGroup, stepGroup.getId(), stepGroup.getName(),
											  GensvcResourceBundle.class.getName(), "USER_ACTION_GROUP"); //NOI18N
			children.addItem(groupRoot);
			if ("Beacon".equals(viewBy))
			{
				populateByBeacon(request, groupRoot, bcnId);
			}
			else if ("Metric".equals(viewBy))
			{
				populateByMetric(request, groupRoot, bcnId);
			}
		}
		
		root.adjust();
	}

	/**
	 * Returns the group for the given step or step-group id.
	 * 
	 * @param groupId
	 * @return the matching group, or null if there is none
	 */
	protected GroupEntry getGroupEntry(String groupId)
	{
		if (groupId == null)
		{
			return null;
		}
		GroupEntry root = getRoot();
		ListDataObjectList groups = root.getChildrenList();
		// Each child is cast to GroupEntry, which relies on populate having added only groups;
		// steps and step-groups are searched in one pass, so the first id match wins.
		for (int i=0; i < groups.getLength();i++)
		{
			GroupEntry groupEntry = (GroupEntry)groups.getItem(i);
			TxnMetricBaseObject group = groupEntry.getTxnMetricBaseObject();
			if (group instanceof TransactionData.Step)
			{
				TransactionData.Step step = (TransactionData.Step)group;
				if (groupId.equals(step.getId()))
				{
					return groupEntry;
				}
			}
			else if (group instanceof TransactionData.Stepgroup)
			{
				TransactionData.Stepgroup stepGroup = (TransactionData.Stepgroup)group;
				if (groupId.equals(stepGroup.getId()))
				{
					return groupEntry;
				}
			}
		}
		return null;
	}

	public void prepareData(HttpServletRequest request) throws GenSvcException
	{
		ResourceBundle grb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
		GroupEntry root = getRoot();
		String viewBy = (String)get("viewByValue");
		// Any other view leaves both texts unchanged, but the superclass is still called.
		if ("Metric".equals(viewBy))
		{
			root.put("text", grb.getString("MON_SETTINGS_STEP_METRIC_BEACON")); //NOI18N
			put("instructionText", grb.getString("STEP_THRESHOLD_VIEW_BY_METRIC_TEXT1")); //NOI18N
		}
		else if ("Beacon".equals(viewBy))
		{
			root.put("text", grb.getString("MON_SETTINGS_STEP_BEACON_METRIC")); //NOI18N
			put("instructionText", grb.getString("STEP_THRESHOLD_VIEW_BY_BEACON_TEXT1")); //NOI18N
		}
		super.prepareData(request);
	}

}
