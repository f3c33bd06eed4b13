/*
 * Backs the transaction, user-action-group and user-action performance pages. The constructor
 * reads the target, transaction and item ids from the request and picks the page level from the
 * page file name, and setLocale loads the resource bundles. setPerformanceData then pulls beacons,
 * metric columns and components from a PerformanceData source, scoped to that level. Beacon,
 * component and metric selections are kept in three sets. These sets feed the selection lists
 * built for the page and configureChartParams, which hands id arrays to the PerformanceData before
 * the chart bean is prepared. Tables and HGrid trees read rows from the same source and pick
 * metric columns by index through metricColumnFilter, while cumulative rows are drawn as stacked
 * cigar charts whose legend is kept for the page.
 */
package oracle.sysman.eml.chronos.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.test.data.PerformanceData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Helper bean for the transaction performance pages. It processes input from the UI and prepares the data shown in the UI.
 */
public class TxnPerfUIBean  {

	private static final Category m_log = Category.getInstance("console.csm.target");

	private String linkPath = null;
	private String basePath = null;
	
	/**
	 * Identity of the page, filled by the constructor from request parameters; initLink copies
	 * these values into every link the bean builds.
	 */
	public String txnName = null, txnType = null, txnId = null, targetName = null, targetType = null, itemId = null;
	private String testType = null;
	/**
	 * beacons maps beacon id to beacon name and metrics maps metric column to its label;
	 * setPerformanceData replaces both with the maps held by the PerformanceData.
	 */
	private HashMap beacons = new HashMap(), metrics = new HashMap();
	private HashMap chartMetrics = new HashMap(); // chartable metric columns to their labels
	/**
	 * Component id to display name for the transaction, its user action groups and its user
	 * actions; which of these setPerformanceData fills depends on pageStatus, and the rest keep
	 * their earlier contents.
	 */
	private HashMap components_txn = new HashMap(), components_grp = new HashMap(), components_step = new HashMap();
	/**
	 * Group and step ids in display order, because the component maps have no order;
	 * ComponentListPrepare and buildTreeData iterate these lists, not the map keys.
	 */
	private ArrayList orderedSteps = new ArrayList();
	private ArrayList orderedGrps = new ArrayList();
	/**
	 * isSelected tests the union of the three sets, so an id that appears in one dimension counts
	 * as selected wherever it is looked up.
	 */
	private HashSet selectedBeacons = new HashSet(), selectedComponents = new HashSet(), selectedMetrics = new HashSet();
	/**
	 * showHdr1 is set false on the transaction page and set back to true whenever the real-time
	 * period is chosen.
	 */
	public boolean showHdr1 = true, showHdr2 = true;
	private TxnPerfChartBean cb = null;
	private TxnPerfTableBean allMetricsTableBean = null;
	private TxnPerfTableBean cumulativeTableBean = null;
	private PerformanceData pd;
	private Locale m_locale;
	private HttpServletRequest request;
	private String stepURL;
	/**
	 * Indexes returned by metricColumnFilter are positions in this array after removeAvailMetric
	 * has shrunk it.
	 */
	private MetricColumnOut[] metricCols;
	public static final String GroupActionVsBcnPivotMsg = "GrpActionVsBcnPivot";
	private boolean viewByBeacons = false;
	
	/**
	 * BeaconListPrepare compares each raw beacon name length with this value before any
	 * local-beacon suffix is appended.
	 */
	public static final int OPTIMAL_WIDTH = 15;
	public static final String pageWidth = "100%";

	/**
	 * Period codes accepted by setTimePeriod and forwarded to the PerformanceData; drilldown links
	 * carry the current one under CHANGE_PERIOD_EVENT.
	 */
	public static final String P24H = "p24h";
	public static final String P1H = "p1h";
	public static final String P7D = "p7d";
	public static final String P31D = "p31d";
	public static final String PCURRENT = "pCur";
	
	public static final String HGRID_AllMetrics = "HGridAllMetrics";
	public static final String HGRID_Cumulative = "HGridCumulative";
	public static final String TABLE_AllMetrics = "TableAllMetrics";
	public static final String TABLE_Cumulative = "TableCumulative";
	public static final String TRANSACTION_HIDESHOW	="TXN";
	public static final String UAGRPS_HIDESHOW	="UAGRPS";

	
	// UI strings from Resource Bundle
	public String UI_STRING_METRICS=null;
	public String UI_STRING_COMPONENTS=null;
	public String UI_STRING_BEACONS=null;
	public String UI_STRING_BEACON=null;
	public String UI_STRING_CHART_HEADER=null;
	public String UI_STRING_TRANSACTION=null;			
	public String UI_STRING_UA_GRPS_ACTIONS_HEADER=null;
	public String UI_STRING_TRANSACTION_HEADER = null;
	public String UI_STRING_USER_ACTIONS_HDR = null;
	public String UI_STRING_UA_GRP=null;
	public String UI_STRING_STEP=null;
	public String UI_STRING_TP_CURRENT=null;
	public String UI_STRING_TP_24H=null;
	public String UI_STRING_TP_1H=null;
	public String UI_STRING_TP_7D=null;
	public String UI_STRING_TP_31D=null;
	public String UI_STRING_NAME=null;
	public String UI_STRING_TIMESTAMP = null;
	public String UI_STRING_TRANSACTION_HDR = null;
	public String UI_STRING_UA_GRPS_ACTIONS = null;
	public String UI_STRING_GRP_HDR = null;
	public String UI_STRING_STEP_HDR = null;
	public String UI_STRING_USER_ACTIONS = null;

	
	/**
	 * Loaded by setLocale and null until it runs, so setStaticStrings and the label builders
	 * depend on setLocale having been called first.
	 */
	private ResourceBundle beaconRB, websiteRB, mntrRB;
	
	
	/**
	 * The checks run in order, and timePeriod holds exactly one code, so at most one of them
	 * matches; P31D and any code not tested here both fall through to the month label.
	 */
	private String getTimePeriodStr()
	{
	   if(getViewByDay()) return UI_STRING_TP_24H;
	   if(getViewByWeek()) return UI_STRING_TP_7D;
	   if(getViewByHour()) return UI_STRING_TP_1H;
	   if(getViewByCurrent()) return UI_STRING_TP_CURRENT;
	   return UI_STRING_TP_31D;      
	}	
	
	/**
	 * Reads mntrRB, beaconRB and websiteRB, so setLocale must have run before this is called. The
	 * Gensvc bundle is loaded fresh on each call for the current m_locale.
	 */
	public void setStaticStrings()
	{
		ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), m_locale);

		UI_STRING_METRICS=mntrRB.getString("METRICS");
		UI_STRING_COMPONENTS=gensvcRB.getString("COMPONENTS");
		UI_STRING_BEACONS=beaconRB.getString("BEACONS_HEADER");
		UI_STRING_BEACON=beaconRB.getString("BEACON");
		UI_STRING_TRANSACTION=beaconRB.getString("TRANSACTION");			
		UI_STRING_TRANSACTION_HEADER = websiteRB.getString("TXN_VIEW_PAGE_HEADER");
		UI_STRING_UA_GRP=gensvcRB.getString("USER_ACTION_GROUP");
		UI_STRING_STEP=gensvcRB.getString("USER_ACTION");
		UI_STRING_USER_ACTIONS = websiteRB.getString("USER_ACTIONS");
		UI_STRING_TP_CURRENT=mntrRB.getString("REAL_TIME");
		UI_STRING_TP_1H=mntrRB.getString("LAST_HOUR");
		UI_STRING_TP_24H=mntrRB.getString("LAST_DAY");
		UI_STRING_TP_7D=mntrRB.getString("LAST_WEEK");
		UI_STRING_TP_31D=mntrRB.getString("LAST_MONTH");
		UI_STRING_TIMESTAMP = mntrRB.getString("TIMESTAMP");
		UI_STRING_UA_GRPS_ACTIONS = gensvcRB.getString("UA_GRPS_ACTIONS_HDR");
		UI_STRING_CHART_HEADER = gensvcRB.getString("HISTORIC_CHART_HDR");
		// Several header strings reuse the label fetched just above instead of reading a separate
		// key.
		UI_STRING_UA_GRPS_ACTIONS_HEADER = UI_STRING_UA_GRPS_ACTIONS;
		UI_STRING_TRANSACTION_HDR = gensvcRB.getString("TEST_PERFORMANCE");
		UI_STRING_USER_ACTIONS_HDR = UI_STRING_USER_ACTIONS;
		UI_STRING_GRP_HDR = UI_STRING_UA_GRP;
		UI_STRING_STEP_HDR = UI_STRING_STEP;

	}
	
	
	/**
	 * Changed only by setTimePeriod, which assigns only the five known codes, so the equals checks
	 * in the getViewBy methods never see null.
	 */
	private String timePeriod = P24H; // default is the last day
		
	/**
	 * These proxies keep the client-side expand and collapse state of the two HGrids; resetProxies
	 * replaces both of them when the tree pivots.
	 */
	private ClientStateHGridDataProxy cumulativeProxy=null;
	private ClientStateHGridDataProxy allMetricsProxy=null;
	
	/**
	 * Parameter name under which initMultChoiceLinks stores the list that should become the
	 * multi-select one.
	 */
	public final String CHANGE_MULTIPLE="changeMult";
	
	
	/* var defining the status of the app:
	 *  0 => 'txn perf' page i.e. the first page, which displays info for entire txn
	 *  1 => 'group perf' page i.e. the second level drill-down page, which describes info for a single 'group' within txn
	 *  2 => 'step perf' page i.e. the third level drill-down page, which describes info for a single step
	*/
	private int pageStatus = 0;
	/**
	 * The setStatus methods give pageStatus only the values TXN_LEVEL, GRP_LEVEL and STEP_LEVEL;
	 * buildTreeData uses BCN_LEVEL to mark beacon rows when the tree is viewed by beacons.
	 */
	public static final int TXN_LEVEL=0, GRP_LEVEL=1, STEP_LEVEL=2, BCN_LEVEL=3, COMP_LEVEL=4;
	public static final String ITEM_ID = "ItemID", TXN_ID = "txnId", TXN_NAME = "txnName",
	METRIC_LIST = "Metrics", BEACON_LIST = "Beacons", COMPONENT_LIST = "Components", DRILLDOWN_EVENT = "Drilldown", CHANGE_PERIOD_EVENT = "ChangePeriod",
	CHART_PARAMS_EVENT = "ChangeChartParams", CHANGE_PIVOT_EVENT="ChangePivot",
	REFRESH_UIBEAN="RefreshUIBean", NO_REFRESH="no"; 

	/**
	 * setMultSelectOn stores any string here. isMultBeacons and isMultComps compare it with the
	 * two list names, so a value that is neither makes both false, and the list getters then treat
	 * beacons as the multi-select list.
	 */
	private String multSelectOn = BEACON_LIST;

	public boolean getViewByCurrent()
	{
		return timePeriod.equals(PCURRENT);
	}	
	
	public boolean getViewByHour()
	{
		return timePeriod.equals(P1H);
	}

	public boolean getViewByDay()
	{
		return timePeriod.equals(P24H);
	}

	public boolean getViewByWeek()
	{
		return timePeriod.equals(P7D);
	}

	public boolean getViewByMonth()
	{
		return timePeriod.equals(P31D);
	}

	/**
	 * Combines the label stored in metrics for the column with the NLS id the PerformanceData
	 * gives for it, so request, targetType and pd must all be set.
	 */
	private String getMetricDisplayName(String metric_col_name)
	{
		return TargetMetricUtil.getLocalizedLabel(request, targetType, (String)metrics.get(metric_col_name), pd.getMetricNLSID(metric_col_name)); 
	}

	/**
	 * An unknown code is ignored, and both the stored period and the PerformanceData period stay
	 * as they were; for example "p7d" is stored and forwarded, but "x" changes nothing. A null
	 * argument throws on the first equals call.
	 */
	public void setTimePeriod(String _t)
	{
		if(_t.equals(P1H)||_t.equals(P24H)||_t.equals(P31D)||_t.equals(P7D)||_t.equals(PCURRENT))
		{
			this.timePeriod = _t;
			pd.setPeriod(timePeriod);
		}
		
		// This line can only turn the header on; leaving the real-time view does not turn it off
		// again.
		if(_t.equals(PCURRENT)) showHdr1=true; 
	}

	
	
	public void setStatusTxn()
	{
		this.pageStatus = TXN_LEVEL;
	}

	public void setStatusGrp()
	{
		this.pageStatus = GRP_LEVEL;
	}

	public void setStatusStep()
	{
		this.pageStatus = STEP_LEVEL;
	}

	/**
	 * The historic chart is shown for every period except the real-time one.
	 */
	public boolean getShowHistoricChart()
	{
		return !this.getViewByCurrent();
	}
	
	/**
	 * The groups and actions section appears when at least one group or step component is loaded
	 * for the current level.
	 */
	public boolean getShowGrpsActions()
	{
		return !components_grp.isEmpty() || !components_step.isEmpty();
	}  
	
	/**
	 * testType is null until setPerformanceData loads metric columns, so until then this returns
	 * false.
	 */
	public boolean getShowCumulative()
	{
		return "HTTP".equals(testType);
	}	
	
	public String getChangeMult()
	{
		return multSelectOn;
	} 
	
	/**
	 * Looks in the group map first and falls back to the step map, so an id found in neither map,
	 * including the transaction id, resolves to null.
	 */
	public String resolveComponent(String id)
	{
		return components_grp.get(id)==null ? (String)components_step.get(id) : (String)components_grp.get(id);
	} 

	/**
	 * Lookup order is group, then step, then beacon, so an id that occurs in more than one map
	 * gets its group or step name. Beacon names for the local beacon get the LOCAL_BCN_APPEND
	 * text. buildTreeData uses this method because a tree node id can be either a component or a
	 * beacon.
	 */
	public String resolveBcnComponent(String id, ResourceBundle gensvcRB)
	{
		if( components_grp.get(id)!= null) return (String)components_grp.get(id);
		if( components_step.get(id)!= null) return (String)components_step.get(id);
		if( beacons.get(id)!= null)
		{
			String name = (String)beacons.get(id);
			if( (id != null) && id.equals(pd.getLocalBcnId()))
				name += gensvcRB.getString("LOCAL_BCN_APPEND");
			return name;
		}
		else return null;
	} 
	
	/* lists displayed on the page are sorted alphabetically by TEXT */
	private void sortDisplayedLists(GenDataObjectList returnThis)
	{				
		// A single TEXT column with a string comparator is installed, and the list is sorted on
		// column 0, which is that column.
		ColumnInfo cl = new ColumnInfo("TEXT", new NamedStringComparator("TEXT"), true);		
		returnThis.setColumnInfo(new ColumnInfo [] {cl});
		returnThis.sort(0, true);
	}
	
	/**
	 * Builds TEXT, VALUE and SELECTED rows for the transaction, its groups and its steps. Each
	 * name is followed by its type label in parentheses, so a group named Login becomes Login
	 * followed by the UI_STRING_UA_GRP label in parentheses. The final sort by TEXT replaces the
	 * order in which the rows were added.
	 */
	private GenDataObjectList ComponentListPrepare()
	{
		GenDataObjectList returnThis = new GenDataObjectList();
		 
		// The transaction entries come from the map keys, while groups and steps come from the
		// ordered lists. Each id in those lists must be a key of the matching map, or its name
		// concatenates as "null".
		Iterator it_txn = components_txn.keySet().iterator(),
		it_grp = orderedGrps.iterator(), it_stp = orderedSteps.iterator();
		String name=null, id=null;
		
		while(it_txn.hasNext())
		{
			id =(String)it_txn.next();
			name = (String)components_txn.get(id) + " ("+UI_STRING_TRANSACTION+")";;
			boolean selected = isSelected(id);

			DictionaryData row = new DictionaryData();
			row.put("TEXT",name); // this is the text to display
			row.put("VALUE",id); // this is the value returned when SelectableItem is selected
			row.put("SELECTED", new Boolean(selected)); // tells whether it's selected or not

			returnThis.addItem(row);
		}
		while(it_grp.hasNext())
		{
			id =(String)it_grp.next();
			name = (String)components_grp.get(id) + " ("+UI_STRING_UA_GRP+")";;
			boolean selected = isSelected(id);

			DictionaryData row = new DictionaryData();
			row.put("TEXT",name); // this is the text to display
			row.put("VALUE",id); // this is the value returned when SelectableItem is selected
			row.put("SELECTED", new Boolean(selected)); // tells whether it's selected or not

			returnThis.addItem(row);
		}

		while(it_stp.hasNext())
		{
			id =(String)it_stp.next();
			name = (String)components_step.get(id) + " ("+UI_STRING_STEP+")";;
			boolean selected = isSelected(id);

			DictionaryData row = new DictionaryData();
			row.put("TEXT",name); // this is the text to display
			row.put("VALUE",id); // this is the value returned when SelectableItem is selected
			row.put("SELECTED", new Boolean(selected)); // tells whether it's selected or not

			returnThis.addItem(row);
		}

		sortDisplayedLists(returnThis);
		return returnThis;     
	}   


	/**
	 * Rows are built from the beacons map; the local beacon, as given by the PerformanceData, gets
	 * the LOCAL_BCN_APPEND text after the width test. Every beacon name must be non-null because
	 * its length is read.
	 */
	private GenDataObjectList BeaconListPrepare()
	{
		GenDataObjectList returnThis = new GenDataObjectList();
		Iterator ids = beacons.keySet().iterator();
		String name=null, id=null;
		boolean found = false;
		ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), m_locale);
		while(ids.hasNext())
		{
			id =(String)ids.next();
			name = (String)beacons.get(id);
			boolean selected = isSelected(id);
			// found becomes true as soon as any raw beacon name has 15 or more characters.
			if(name.length()>=OPTIMAL_WIDTH) found=true;
			if(id.equals(pd.getLocalBcnId()))
				name += gensvcRB.getString("LOCAL_BCN_APPEND");
			
			DictionaryData row = new DictionaryData();
			row.put("TEXT",name); // this is the text to display
			row.put("VALUE",id); // this is the value returned when SelectableItem is selected
			row.put("SELECTED", new Boolean(selected)); // tells whether it's selected or not

			returnThis.addItem(row);
		}
		// no beacon name reaches OPTIMAL_WIDTH: the first row's text is rewritten unchanged
		if(!found && returnThis.getLength() > 0)
		{
			DictionaryData dataOne = (DictionaryData)returnThis.getActualItem(0);
			StringBuffer bcnName = new StringBuffer((String)dataOne.selectValue(null, "TEXT"));			
			dataOne.put("TEXT", bcnName.toString());			
		}


		sortDisplayedLists(returnThis);
		return returnThis;     
	}
	
	// used for displaying chart.
	private GenDataObjectList MetricListPrepare()
	{
		GenDataObjectList returnThis = new GenDataObjectList();
		Iterator ids = chartMetrics.keySet().iterator();
		String name=null, id=null;
		 
		while(ids.hasNext())
		{
			id =(String)ids.next();
			
			if( metricGroups.containsKey(id))
				name = (String)chartMetrics.get(id);
			else
				name = getMetricDisplayName(id);
				
			boolean selected = isSelected(id);

			DictionaryData row = new DictionaryData();
			row.put("TEXT",name); // this is the text to display
			row.put("VALUE",id); // this is the value returned when SelectableItem is selected
			row.put("SELECTED", new Boolean(selected)); // tells whether it's selected or not

			returnThis.addItem(row);
		}
		sortDisplayedLists(returnThis);
		return returnThis;     
	}   

	/**
	 * Whichever list is the multi-select one here, getSingleSTableOne returns the other one, so
	 * beacons and components always swap roles together.
	 */
	public GenDataObjectList getMultipleSTable()
	{		
		if(isMultComps()) return ComponentListPrepare(); else return BeaconListPrepare();
	}
	
	public GenDataObjectList getSingleSTableOne()
	{		
		if(isMultComps()) return BeaconListPrepare(); else return ComponentListPrepare();
	}
	
	public GenDataObjectList getSingleSTableTwo()
	{		
		return MetricListPrepare();
	}
	
	public void setLinkPath(String _l)
	{
		linkPath = _l;
	}
	
	/**
	 * Returns a new Hashtable on each call, so callers may add their own parameters. Hashtable
	 * rejects null values, so targetName, targetType, txnName and txnId must be non-null; only
	 * txnType and itemId are guarded.
	 */
	public Hashtable initLink()
	{
		Hashtable defaultInfo = null;
		
		defaultInfo = new Hashtable();
		defaultInfo.put("target", targetName);
		defaultInfo.put("type", targetType);
		defaultInfo.put(TXN_NAME, txnName);
		defaultInfo.put(TXN_ID, txnId);
		if (txnType != null)
		{
			defaultInfo.put("txnType", txnType);
		}
		if (itemId != null)
			defaultInfo.put(ITEM_ID, itemId);
		
		return defaultInfo;
	}

	// set the "basePath" used to derive href's 
	  public void setBasePath(String _b) {
	    basePath=_b;
	  }	
	
	
	/**
	 * Both links are built on the first getMultChoiceList call and then cached. setLinkPath must
	 * therefore come first, and later changes to the path or ids are not reflected in them.
	 */
	private String bcnLink = null, compsLink = null;
	private void initMultChoiceLinks()
	{	
		Hashtable bcnParams = initLink(), compParams = initLink();
				
		bcnParams.put(CHANGE_MULTIPLE, BEACON_LIST);		
		compParams.put(CHANGE_MULTIPLE, COMPONENT_LIST);
		
		// The REFRESH_UIBEAN parameter set to NO_REFRESH marks a pivot switch, telling the request
		// handler that the bean need not be rebuilt.
		bcnParams.put(REFRESH_UIBEAN, NO_REFRESH);
		compParams.put(REFRESH_UIBEAN, NO_REFRESH);
		
		bcnLink = PageUtil.getDestination(linkPath, null, bcnParams);
		compsLink = PageUtil.getDestination(linkPath, null, compParams);
	}
	
	/**
	 * Returns one [label, destination] pair offering a switch to the other pivot. When beacons are
	 * the multi-select list it offers the components link; otherwise it offers the beacons link.
	 */
	public Object[] getMultChoiceList()
	{         
		if(bcnLink ==null) initMultChoiceLinks();

		String [] link1 = {UI_STRING_BEACONS, bcnLink};
		String [] link2 = {UI_STRING_COMPONENTS, compsLink};
				
		if(isMultBeacons())
		{
			Object[] retun = {link2};
			return retun;
		}
		
		Object[] retun = {link1};
		return retun;
	}   
	
	/**
	 * Counts every loaded component; for example, a transaction with no groups or steps gives 1,
	 * so no rotation links are offered.
	 */
	public boolean getShowComponents()
	{
		return components_txn.size()+components_step.size()+components_grp.size() > 1;
	}
	
	/**
	 * The result is empty whenever getShowComponents is false; otherwise each link becomes a row
	 * with TEXT and DEST.
	 */
	public GenDataObjectList getRotationLinks()
	{
		GenDataObjectList returnThis = new GenDataObjectList();
		
	  	if(getShowComponents())
	  	{
	  		Object[] links = getMultChoiceList();
	  		
			for( int i=0; i < links.length; i++)
			{			
				String[] link = (String[])links[i];
				DictionaryData row = new DictionaryData();
				
				row.put("TEXT",link[0]);
				row.put("DEST",link[1]);					
				returnThis.addItem(row);  
			}
	  	}
		
		return returnThis;
	}
	
	/* true when a metric group was selected, so that several metrics are charted at once */
	private boolean isMultMetrics()
	{
		return noMultSelectionAllowed;
	}

	private boolean isMultBeacons()
	{
		return (multSelectOn.equals(BEACON_LIST));
	}
	
	private boolean isMultComps()
	{
		return (multSelectOn.equals(COMPONENT_LIST));
	}

	public void setMultSelectOn(String pivotOn)
	{
		multSelectOn = pivotOn;
	}
	
	public String getMultSelectionName()
	{
		if(isMultBeacons()) return BEACON_LIST;
		else return COMPONENT_LIST;		
	}
	
	public String getMultSelectionMsg()
	{
		if(isMultBeacons()) return UI_STRING_BEACONS;
		else return UI_STRING_COMPONENTS;
	}
	
	public String getSingSelectionName1()
	{
		if (isMultComps()) return BEACON_LIST;
		else return COMPONENT_LIST;
	}
	
	public String getSingSelectionMsg1()
	{
		if (isMultComps()) return UI_STRING_BEACONS;
		else return UI_STRING_COMPONENTS;
	}
	
	public String getSingSelectionName2()
	{
		return METRIC_LIST;
	}
	
	public String getSingSelectionMsg2()
	{
		return UI_STRING_METRICS;
	}
	
	/**
	 * All three sets are searched, so this works for beacon, component and metric ids alike.
	 */
	public boolean isSelected(Object obj_name)
	{
		return (selectedBeacons.contains(obj_name) || selectedComponents.contains(obj_name)
				 || selectedMetrics.contains(obj_name));
	}

	public void clearSelections()
	{
		selectedBeacons.clear();
		selectedComponents.clear();
		selectedMetrics.clear();
	}
	
	/**
	 * Set when several beacons or components arrive while a metric group is chosen; only the
	 * setter clears it again.
	 */
	private boolean renderMultipleSelectionError=false;
	/**
	 * Recomputed by every addToSelectedMetrics call: true when the chosen metric is a key of
	 * metricGroups, which means the chart pivots on metrics.
	 */
	private boolean noMultSelectionAllowed=false;
	/**
	 * Filled by createMetricGroups with a single group that holds every chart metric column.
	 */
	private Hashtable metricGroups = new Hashtable(); // key is the group id, value is the set of metric columns in the group
		
	// the list may be a multi-select, so Object[] may contain multiple selections
	public void addToSelectedBcns(Object [] addthis)
	{
		if(addthis==null) return;
		if(noMultSelectionAllowed && addthis.length>1)
		{
			renderMultipleSelectionError=true;
			selectedBeacons.add(addthis[0]);						
		}
		else
		{
			// take all selections
			for (int i=0;i<addthis.length;i++)
			{
				selectedBeacons.add(addthis[i]);
			}
		}
	}

	/**
	 * Same rule as addToSelectedBcns, applied to the component set.
	 */
	public void addToSelectedComps(Object [] addthis)
	{
		if(addthis==null) return;
		if(noMultSelectionAllowed && addthis.length>1)
		{
			renderMultipleSelectionError=true;
			selectedComponents.add(addthis[0]);						
		}
		else
		{
			// take all selections
			for (int i=0;i<addthis.length;i++)
			{
				selectedComponents.add(addthis[i]);
			}
		}
	}
	
	/**
	 * Callers must pass at least one element, because addthis[0] is read unconditionally. Later
	 * elements are dropped, and each call adds to the set without clearing it.
	 */
	public void addToSelectedMetrics(Object [] addthis)
	{
		if(addthis==null) return;
		
		noMultSelectionAllowed = metricGroups.containsKey(addthis[0]);
		// always take first selection, ignore all others
		selectedMetrics.add(addthis[0]);
	}

	
	/**
	 * Returns whichever key the HashMap iterator yields first, or null when no beacons are loaded.
	 */
	private String getFirstBeacon()
	{
		return beacons.keySet().iterator().hasNext() ? (String)beacons.keySet().iterator().next() : null;
	}
	
	
	
	
	/**
	 * Resets selections to the defaults: the local beacon, or any beacon when there is none; the
	 * chart metric from the PerformanceData; and either the transaction or the item the page was
	 * opened for. pd must be set. noMultSelectionAllowed is changed here only when a default
	 * metric exists.
	 */
	public void setDefaultSelections()
	{		
		clearSelections();	
		
		Object bcn_id = pd.getLocalBcnId();
		if(bcn_id==null) bcn_id= getFirstBeacon();
		
		Object metric = pd.getChartMetric();
		
		if (bcn_id!=null) addToSelectedBcns( new Object[] {bcn_id} );
		if (metric!=null) addToSelectedMetrics( new Object[] {metric} );
		
		// the default component is the transaction itself, or the item the page was opened for
		if (itemId==null) // coming from TXN Page
		{
			if (txnId!=null) selectedComponents.add(txnId);
		} else selectedComponents.add( itemId );
	}
	
	/**
	 * These getters return the live sets, so changes made by callers alter the bean's selection.
	 */
	public HashSet getSelectedBeacons()
	{
		return selectedBeacons;
	}
	
	public HashSet getSelectedComponents()
	{
		return selectedComponents;
	}
	
	public HashSet getSelectedMetrics()
	{
		return selectedMetrics;
	}
	
	public void clearSelectedComps()
	{
		selectedComponents.clear();
	}
	
	public void clearSelectedBcns()
	{
		selectedBeacons.clear();
	}

	public void clearSelectedMetrics()
	{
		selectedMetrics.clear();
	}


	
	
	
	/**
	 * Threshold values from the last configureChartParams call, read by PerfChart.getThresholds;
	 * null whenever more than one series is charted.
	 */
	private float [] thres = null;

	// configure params based on selected components/metrics	
	public void configureChartParams()
	{	
		// if a group was selected, chart all metric columns of that group
		HashSet realSelectedMetrics = selectedMetrics;
		
		if(this.noMultSelectionAllowed)
		{
			// Uses the first selected metric, so at least one must be selected while the flag is
			// set; clearSelections and clearSelectedMetrics leave the flag as it is.
			HashSet metricSet = (HashSet)metricGroups.get(selectedMetrics.iterator().next());	
			realSelectedMetrics = new HashSet();
			realSelectedMetrics.addAll( metricSet );
		}
			
	  	String[] bcn_id_array = new String[selectedBeacons.size()];
		String[] mtr_id_array = new String[ realSelectedMetrics.size() ];
		String[] comp_id_array = new String[selectedComponents.size()];
		
		selectedBeacons.toArray(bcn_id_array); 
		realSelectedMetrics.toArray(mtr_id_array);
		selectedComponents.toArray(comp_id_array);		
		
		//threshold limits only set if only a single bcn, metric, and component chosen
		if(bcn_id_array.length == 1 && mtr_id_array.length == 1 && comp_id_array.length == 1)
		{
			thres = pd.getThreshold(bcn_id_array[0], mtr_id_array[0], comp_id_array[0]);
		}
		else
		{
			thres = null;
		}		

		// The PerformanceData keeps these arrays, and PerfChart.getChartData later reads the
		// series built from them.
		pd.setChart_bcn_ids(bcn_id_array);
		pd.setChart_compids(comp_id_array);
		pd.setChart_metrics(mtr_id_array );		
	}
		
	public void setTxnPerfChartBean(TxnPerfChartBean _cb)
	{
		this.cb = _cb;
	}
	public TxnPerfChartBean getTxnPerfChartBean()
	{
		return this.cb;
	}
	
	
	public void setTxnPerfTableBean(TxnPerfTableBean allMetricsTableBean) {
		this.allMetricsTableBean = allMetricsTableBean;
	}
	
	public TxnPerfTableBean getTxnPerfTableBean() {
		return this.allMetricsTableBean;
	}

	
	/**
	 * As an inner class it reads the bean's fields at call time, so thresholds and pivot settings
	 * reflect the latest configureChartParams call. The key is column 2 when metrics multiply, 0
	 * for beacons and 1 for components; time and data are always columns 3 and 4 of each chart
	 * row.
	 */
	private class PerfChart implements TxnPerfChartBean.chartDescriptor
	{
		private String yAxisLabel;
		
		/* The key of the chart is the dimension that has multiple selections:
		 * metrics when a metric group is chosen, else beacons or components.
		 */		
		public int getSrcIndexForKey()
		{
			if(isMultMetrics()) return 2;
			if(isMultBeacons())	return 0; 
			return 1;
		}
		
      	public void setYAxisLabel(String _yAxis)
      	{
      		yAxisLabel = _yAxis;
      	}
		  
		  public String getYAxisLabel()
		{
			return yAxisLabel;
		}

		public int getSrcIndexForData()
		    { return 4; }
		
		public int getSrcIndexForTime()
		    { return 3; }
		
		public float[] getThresholds()
		    { return thres;}
		
		public Vector getChartData()
		{
			return pd.getChartData();
		}		
	}
	

	/**
	 * Should run after configureChartParams so that the thresholds and the PerformanceData arrays
	 * are current. The y-axis label comes from the first selected metric, and with no chart bean
	 * set nothing is prepared.
	 */
	public void prepareTxnPerfChartBean()
	{
		PerfChart pp = new PerfChart();
		if (selectedMetrics.size()!=0) pp.setYAxisLabel(getMetricDisplayName( (String)selectedMetrics.iterator().next()));
		if(cb!=null)
		{
			cb.prepChartData(pp);
	  		cb.setLegendPos("east");
	  		cb.setWidth("800");
	  		cb.setHeight("300");
		}
	}
	

	/**
	 * allMetricsTableBean must already be set, since its table bean is read at once. The table is
	 * rebuilt only when none exists or a refresh is asked for, and it uses a block size of 5.
	 */
	public void prepareTxnPerfTableBean(boolean refresh,HttpServletRequest request)
	{		
		if(this.allMetricsTableBean.getTableBean()==null || refresh)
		{
			HTTPAllMetricsTable test = new HTTPAllMetricsTable(request);
			HashMap passThis = new HashMap();
			passThis.put("BLOCK_SIZE", new Integer(5));
			passThis.put("TABLE_ID", TxnPerfUIBean.TABLE_AllMetrics);
			passThis.put("TEST_TYPE", test);
			passThis.put("LOCALE", NLSUtil.getClientLocale(request));
			this.allMetricsTableBean.prepTableData(passThis);
		}
	}
	
	public TxnPerfTableBean getCumulativeTable(){
		return cumulativeTableBean;
	}
	public void setCumulativeTable(TxnPerfTableBean cumulativeTableBean){
		this.cumulativeTableBean = cumulativeTableBean;
	}	


	/**
	 * The && short-circuits, so cumulativeTableBean is dereferenced only for HTTP tests, and only
	 * those need it set.
	 */
	public void prepareCumulativeTable(boolean refresh, HttpServletRequest request)
	{		
		if(getShowCumulative() && (this.cumulativeTableBean.getTableBean()==null || refresh))
		{
			HTTPCumulativeTable test = new HTTPCumulativeTable(request);
			
			HashMap passThis = new HashMap();
			passThis.put("BLOCK_SIZE", new Integer(5));
			passThis.put("TABLE_ID", TxnPerfUIBean.TABLE_Cumulative);
			passThis.put("TEST_TYPE", test);
			passThis.put("LOCALE", NLSUtil.getClientLocale(request));
			this.cumulativeTableBean.prepTableData(passThis);
		}
		
	}
	
	/**
	 * Each element must be a Double or null, and nulls become 0.0; for example {1.5, null, 2.0}
	 * gives {1.5, 0.0, 2.0}.
	 */
	private double [] getCigarDataFromDouble (Object[] row) {
		double[] rowCigar = new double[row.length];
		
		// build the ordered array needed to generate the cigar image component
		for(int j=0;j<row.length;j++)
		{
			Double d = (Double)row[j];
			if (d!=null) {					
				rowCigar[j] = d.doubleValue();					
			}else rowCigar[j] = 0.0;
		}				
		return rowCigar;
	}
	
	/**
	 * Only Double values are formatted, using WebappUtil and the bean locale; anything else,
	 * including null, becomes an empty string.
	 */
	private String formatNumber (Object o) {
			if(o instanceof Double)
			{
				double d = ((Double)o).doubleValue();
				return WebappUtil.formatNumber(m_locale, d, 1, true);
			}
			else
				return "";
	}
	
	/* Describes the labels, column types and rows of the cumulative table */
	
	private class HTTPCumulativeTable extends TableDescriptor
	{
		int colNum = 3; // number of columns
		private int[] colTypes;
		private String[] colLabels;
		
		public String[] getColLabels()
		{
			return this.colLabels;
		}
		
		public int[] getColTypes()
		{
			return this.colTypes;
		}
		
		/**
		 * For HTTP the text columns are beacon and metric column 7, and the cigar segments are
		 * columns 2 to 6, so each row gets five segments. Both queries go to the same
		 * level-specific method, and rows of the two results are paired by index. The
		 * PerformanceData must therefore return them in the same order and count.
		 */
		public Object[][] getData()
		    {
			String [] dataTextCols = new String[2];
			int dataColumn [] = metricColumnFilter(table_Cumulative_Data);
			int columnInfo[] = metricColumnFilter(table_Cumulative_Chart);
			// Any test type whose filter gives no data or chart column produces no table.
			if(dataColumn == null || dataColumn.length == 0 || columnInfo == null || columnInfo.length == 0) return null;
			// each row is a cigar chart with one segment per column
			String[] dataCigarCols = new String[columnInfo.length];
			dataTextCols[0] = "beacon";
			dataTextCols[1] = metricCols[dataColumn[0]].getMetricColumn();
			for (int i =0; i < columnInfo.length; i++) {
				dataCigarCols[i] = metricCols[columnInfo[i]].getMetricColumn();
			}
			
			Object[][] dataText = null;
			Object [][] dataCigar = null;
			// Any pageStatus outside the three levels leaves both results null, which returns null
			// just below.
			switch(pageStatus)
			{
				case TXN_LEVEL : 
					dataText = pd.getTxnTblData(txnId, dataTextCols);
					dataCigar = pd.getTxnTblData(txnId, dataCigarCols);
					break;
				case GRP_LEVEL :
					dataText = pd.getGrpTblData(txnId, itemId, dataTextCols);
					dataCigar = pd.getGrpTblData(txnId, itemId, dataCigarCols);
					break;
				case STEP_LEVEL :
					dataText = pd.getStepTblData(txnId, itemId, dataTextCols);
					dataCigar = pd.getStepTblData(txnId, itemId, dataCigarCols);
					break;
			}
			if (dataText == null || dataCigar == null) return null;
			// convert dataCigar values to the data used by the StackedCigar class
			ArrayList cigarData = new ArrayList();
			StackedCigar cg = null;
			int numOfRows = dataCigar.length;
			String[] metric_nls_names = new String[columnInfo.length];
			ArrayList colList_forcigars = new ArrayList();
			for(int i=0; i < columnInfo.length; i++)
			{
				String metric_nls_name = getMetricDisplayName(metricCols[columnInfo[i]].getMetricColumn());
				metric_nls_names[i] = metric_nls_name;
				colList_forcigars.add(new ChartLegendEntry(metric_nls_name, null, null));		
			}			
			// One tooltip per segment, in the form label: value. Each data row may have at most as
			// many values as there are chart columns.
			EmChartImageMapItem descriptors[][] = new EmChartImageMapItem[dataCigar.length][columnInfo.length];
			for(int i=0;i<numOfRows;i++)
			{			
				double[] rowCigar = getCigarDataFromDouble(dataCigar[i]);
				for(int j=0;j<rowCigar.length;j++)
				{								
					descriptors[i][j] =new EmChartImageMapItem(metric_nls_names[j] + ": " + String.valueOf(rowCigar[j]), null);						
				}
				cigarData.add(rowCigar);
			}
			// need to create the cigar once
			cg = new StackedCigar(cigarData);		
			cg.setColumns(colList_forcigars);
			cg.setColumnWidth(350);
			cg.setSegmentDescriptors(descriptors);
			// Now create the last column which is full of cigars
			Object [][] data = new Object[numOfRows][3]; // beacon, value (number), cigar plot
			for(int i=0;i<numOfRows;i++)
			{
				data[i][0] = dataText[i][0]; // beacon
				data[i][1] = dataText[i][1]; // metric value number
				// Each row's cigar is followed by a 5-pixel spacer and the formatted metric value.
				FlowLayoutBean cigar = cg.getCigar(i);
				SpacerBean space = new SpacerBean();
				space.setWidth(5);
				cigar.addIndexedChild(space);
				cigar.addIndexedChild(formatNumber(dataText[i][1]));
				data[i][2] = cigar; // cigar plot
			}
			// The legend is shared with createCigars, so whichever table or tree was built last
			// decides what getTableLegend returns.
			tableLegend = cg.getLegend();
			return data;
		}			
		    
		/**
		 * Labels and types are built with the same flags, so index i of each describes the same
		 * column: beacon, the value column, then details.
		 */
		public HTTPCumulativeTable(HttpServletRequest request)
		{
			
			/* 
			 * columns displayed
			 *  <beaconName> <value> <details>
			 */
			this.colLabels = getColumnLabels(table_Cumulative_Data, true, false, true);
			this.colTypes = getColumnTypes (table_Cumulative_Data, true, false, true);	
			
		}
	}
	
	
	/**
	 * Columns are the beacon, the three scope-0 metric columns for HTTP and, in the real-time view
	 * only, a timestamp.
	 */
	private class HTTPAllMetricsTable extends TableDescriptor
	{
		private String[] colLabels;
		private int[] colTypes = null;
		
		public String[] getColLabels()
		{
			return this.colLabels;
		}
		
		public int[] getColTypes()
		{
			return this.colTypes;
		}
		
		/**
		 * Column ids are built with the same flags as the labels and types in the constructor, so
		 * data columns line up with the headers.
		 */
		public Object[][] getData()
		{
			if( pd == null) return null;
			String colIds[] = getColumnInformation(table_AllMetrics, true, getViewByCurrent());
			Object[][] data = null;
			switch(pageStatus)
			{
				case TXN_LEVEL : data = pd.getTxnTblData(txnId, colIds);
					break;
				case GRP_LEVEL : data = pd.getGrpTblData(txnId, itemId, colIds);
					break;
				case STEP_LEVEL : data = pd.getStepTblData(txnId, itemId, colIds);
					break;
			}
			return data;
		}
		public HTTPAllMetricsTable(HttpServletRequest request)
		{
			this.colTypes = getColumnTypes(table_AllMetrics, true, getViewByCurrent(), false);
			this.colLabels = getColumnLabels (table_AllMetrics, true, getViewByCurrent(), false);	
		}
	}
	
	// gets an array, where each value is the static 'type' of data displayed in a particular column
	private int[] getColumnTypes(int scope, boolean includeBeacon, boolean includeTimestamp, boolean includeCigar)
	{
		int colIdx[] = metricColumnFilter(scope);
		Vector retThis = new Vector();
		
		if(includeBeacon) retThis.add("0");
		for(int i=0;i<colIdx.length; i++)
		{
		
			if(metricCols[colIdx[i]].getMetricType() == 0)
					retThis.add("1");
				else if(metricCols[colIdx[i]].getMetricType() == 1)
					retThis.add("0");
				else
					retThis.add("4");
		}
		if(includeCigar) retThis.add("2");
		if(includeTimestamp) retThis.add("3");
		int [] result = new int [retThis.size()];
		for(int i=0;i<retThis.size(); i++)	
					result[i] = Integer.parseInt((String)retThis.get(i));
		return result;
	}
	

	/**
	 * Same order as getColumnTypes: beacon, metric labels, details, timestamp.
	 */
	private String [] getColumnLabels(int scope, boolean includeBeacon, boolean includeTimestamp, boolean includeCigar)
	{
		int colIdx[] = metricColumnFilter(scope);
		Vector retThis = new Vector();
		if(includeBeacon) retThis.add(beaconRB.getString("BEACON"));
		
		for(int i=0;i<colIdx.length; i++)
		{
			
			String name =null;
			name = getMetricDisplayName(metricCols[colIdx[i]].getMetricColumn());
			retThis.add( name );
		}
		if(includeCigar) retThis.add(websiteRB.getString("DETAILS"));
		if(includeTimestamp) retThis.add(UI_STRING_TIMESTAMP);
		String [] result = new String [retThis.size()];
		retThis.toArray(result);
		return result;
	}
	
	// now with extra params for beacon column and timestamp
	private String[] getColumnInformation(int scope, boolean includeBeacon, boolean includeTimestamp)
	{
		int colIdx[] = metricColumnFilter(scope);
		Vector retThis = new Vector();
		if(includeBeacon) retThis.add("beacon");
		for(int i=0;i<colIdx.length; i++)
			retThis.add(metricCols[colIdx[i]].getMetricColumn());
		if(includeTimestamp) retThis.add("timestamp");
		String [] result = new String [retThis.size()];
		retThis.toArray(result);
		return result;
	}	
	
	public boolean getViewByBeacons()
	{
		return this.viewByBeacons;
	}
	
	public boolean getViewByComponents()
	{
		return !this.viewByBeacons;
	}
	
	/**
	 * Proxies are reset only on an actual change, so the HGrid starts from fresh client state
	 * after the tree pivots but keeps its state otherwise.
	 */
	public void setViewByBeacons(boolean viewByBeacons)
	{
		if(this.viewByBeacons != viewByBeacons)
		{
			this.viewByBeacons = viewByBeacons;
			this.resetProxies();
		}
	}
	
	public DataObjectList getColumnFormatsForAllMetricsHGrid()
	{
		// column 0 is always expandable, always text
		int[] colTypes = this.getColumnTypes(table_AllMetrics, false, false, false);
		if(colTypes!=null) return getColumnFormatsForHGrid(colTypes);
		return new GenDataObjectList();
	}
	
	public DataObjectList getColumnFormatsForCumulativeHGrid()
	{
		// column 0 is always expandable, always text
		int[] colTypes = this.getColumnTypes(table_Cumulative_Data, false, false, true);
		if(colTypes!=null) return getColumnFormatsForHGrid(colTypes);
		return new GenDataObjectList();		
	}	
	
	/**
	 * A leading text entry describes the expandable name column, and then code 1 becomes
	 * numberFormat while every other code becomes textFormat. For example, [1, 0, 2] gives text,
	 * number, text, text.
	 */
	private DataObjectList getColumnFormatsForHGrid(int[] colTypes)
	{
		GenDataObjectList list = new GenDataObjectList();
		DictionaryData column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		list.addItem(column);
		
		// expandable column is always first
		for(int i=0;i<colTypes.length;i++)
		{
			column = new DictionaryData();
			if(colTypes[i]==1) column.put("columnDataFormat", "numberFormat");
			else column.put("columnDataFormat", "textFormat");
			list.addItem(column);
		}		
		return list;
	}	
	
	public DataObject getAllMetricsTreeData()
	{
		String[] colIds = this.getColumnInformation(table_AllMetrics, false, false);
		return buildTreeData( true, colIds);
	}
	
	/**
	 * For HTTP this scope gives columns 7, 2, 3, 4, 5 and 6. createNode takes the first as
	 * CumulativeTime and the other five as cigar segments.
	 */
	public DataObject getCumulativeTreeData()
	{
		String[] colIds = this.getColumnInformation(hGrid_Cumulative, false, false);
		return buildTreeData( false, colIds);
	}	
	
	/**
	 * Builds an invisible root, one collapsed node per outer id holding averaged values, and one
	 * leaf per outer and inner pair. It returns null as soon as the PerformanceData gives no row
	 * for any node. For cumulative trees the cigars are attached once all nodes exist.
	 */
	private DictionaryData buildTreeData(boolean isAllMetrics, String[] mtrList)
	{
		// Populate the table
		ArrayList rootInfo = new ArrayList();
		ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), m_locale);

		if( pageStatus == TXN_LEVEL)
			rootInfo.add(UI_STRING_UA_GRPS_ACTIONS);
		else
			rootInfo.add(UI_STRING_UA_GRP);
		
		// This is the top, invisible root
		DictionaryData root = createNode (rootInfo, true, false, -1, isAllMetrics,null,null );
		
		Iterator outerLoop=null, innerLoop=null;
		Object[] outerSet=null, innerSet=null;
		ArrayList[] components=null;
		ArrayList cigarData = new ArrayList();
		ArrayList chartDescs= new ArrayList();
		
		// At GRP_LEVEL and STEP_LEVEL only the steps list is used; in setPerformanceData it holds
		// the group's steps or the single step.
		switch (pageStatus)
		{
			case TXN_LEVEL:				
				components = new ArrayList[] {orderedGrps, orderedSteps};
				
				break;
			case GRP_LEVEL:
				components= new ArrayList[] {orderedSteps};
				break;
			case STEP_LEVEL:
				components= new ArrayList[] {orderedSteps};
				break;
		}
		
		// the outer loop runs over beacons or components depending on the view, the inner loop over the other
		if(viewByBeacons)
		{
			outerSet = new HashMap[] {beacons};  
			innerSet = components;
		}
		else
		{
			// At STEP_LEVEL components holds only the step being viewed.
			outerSet = components;  
			innerSet = new HashMap[] {beacons};
		}
		
		for (int i = 0; i<outerSet.length; i++)
		{
			// A HashMap contributes beacon ids from its keys, and an ArrayList contributes
			// component ids in display order.
			if (outerSet[i] instanceof HashMap) // it is a beacon
			{
				HashMap bcons = (HashMap)outerSet[i];		
				outerLoop = bcons.keySet().iterator();
			}	
			else
			{
				ArrayList comps = (ArrayList)outerSet[i];
				outerLoop = comps.iterator();			
			}
			
			while (outerLoop.hasNext())
			{
				String outerData = (String)outerLoop.next();
				String name = resolveBcnComponent(outerData, gensvcRB);
				ArrayList row = null;
				if (viewByBeacons)
					row = pd.getAvgBcnData(outerData, txnId, mtrList);
				else
					row = pd.getAvgCompData(outerData, txnId, mtrList);
				
				if(row == null) return null;
				
				// The PerformanceData row starts with a level Integer. After it is removed, the id
				// and then the name are pushed to the front so that createNode reads name, id and
				// values in that order. In the beacon view the level is forced to BCN_LEVEL.
				int level = ((Integer)row.remove(0)).intValue();
				if(viewByBeacons) level = BCN_LEVEL;
				row.add(0, outerData);
				row.add(0, name);
				
				
				DictionaryData ParentNode = null;				
				ParentNode = createNode (row, false, true, level, isAllMetrics ,chartDescs, cigarData);
				addChildToParent (root, ParentNode);

					// inner
					for (int j = 0; j < innerSet.length; j++)
					{
						if (innerSet[j] instanceof HashMap)
						{
							HashMap bcons = (HashMap)innerSet[j];		
							innerLoop = bcons.keySet().iterator();			
						}
						else
						{
							ArrayList comps = (ArrayList)innerSet[j];
							innerLoop = comps.iterator();			
						}
						while (innerLoop.hasNext())
						{
							String innerData = (String)innerLoop.next();
							name = resolveBcnComponent(innerData, gensvcRB);
							row = null;
							
							if (viewByBeacons)
							{
								// innerData is Component here
								row = pd.getCompData(innerData, txnId, outerData /*beacon*/, mtrList);
							}
							else
							{
								// innerData is Beacon here									
									row = pd.getBcnData(outerData /*component*/, txnId, innerData /*beacon*/, mtrList);
							}
							
							if(row == null) return null;
							
							level = ((Integer)row.remove(0)).intValue();
							
							row.add(0, innerData);
							row.add(0, name);

							DictionaryData ChildNode = null;			
							
							ChildNode = createNode (row, false, false, level, isAllMetrics, chartDescs, cigarData);
							addChildToParent (ParentNode, ChildNode);								

						} // end inner while loop
					}					
			} // end outer while loop					
		} // end outer for loop
		
		// Only cumulative nodes add to cigarData and chartDescs, in creation order: each parent,
		// then its children. For an all-metrics tree both lists are empty and no cigars are made.
		StackedCigar cg = createCigars (cigarData, chartDescs.toArray(), createColumnsForCigar());
		
		// attach the cigars to the nodes, in the order the nodes were created

		DictionaryData current = root;
		GenDataObjectList childList = (GenDataObjectList) (current.selectValue(null, "nodes"));
		if(childList!=null && cg!=null)
		{
			int count = 0;
			for(int i=0;i<childList.getLength();i++)
			{
				DictionaryData childofRoot = (DictionaryData) (childList.getItem(i));
				String totalTime = (String)childofRoot.selectValue(null, "CumulativeTime" );
				if (cg.getCigar(count) != null)
				{
				FlowLayoutBean cigar = (FlowLayoutBean)cg.getCigar(count);
				SpacerBean space = new SpacerBean();
				space.setWidth(5);
				cigar.addIndexedChild(space);
				cigar.addIndexedChild(totalTime);
				childofRoot.put("CumulativeChart", cigar );
				}
				count++;
				GenDataObjectList childInnerList = (GenDataObjectList) (childofRoot.selectValue(null, "nodes"));
				if(childInnerList==null) continue;
				for(int j=0;j<childInnerList.getLength();j++)
				{
					DictionaryData leaf = (DictionaryData)childInnerList.getItem(j);
					totalTime = (String)leaf.selectValue(null, "CumulativeTime" );				
					if (cg.getCigar(count) != null)
					{
					FlowLayoutBean cigar = (FlowLayoutBean)cg.getCigar(count);
					SpacerBean space = new SpacerBean();
					space.setWidth(5);
					cigar.addIndexedChild(space);
					cigar.addIndexedChild(totalTime);
					leaf.put("CumulativeChart", cigar );
					}
					count++;
				}
			}
		}
		return root;
	}
	
	
	/**
	 * Legend entries use the labels of the chart-scope columns, which for HTTP are indexes 2 to 6.
	 */
	private ArrayList createColumnsForCigar()
	{
			ArrayList colList = new ArrayList();
			int[] columnInfo = metricColumnFilter(table_Cumulative_Chart);
			colList = new ArrayList();
			for(int i=0; i < columnInfo.length; i++)
				colList.add(new ChartLegendEntry(getMetricDisplayName(metricCols[columnInfo[i]].getMetricColumn()), null, null));
			return colList;			
	}
		
	/**
	 * Returns null when there is no data. Each placeholder row of the five-wide array is replaced
	 * by the descriptor row built in createNode.
	 */
	private StackedCigar createCigars (ArrayList cigarData, Object[] descs, ArrayList useTheseAsColumns)
	{
		if (descs.length == 0 || cigarData.isEmpty()) return null;
		
		EmChartImageMapItem [][] emCharts = new EmChartImageMapItem [descs.length][5];
			for (int i = 0; i < descs.length ; i++){
				EmChartImageMapItem[] obj =   (EmChartImageMapItem[])descs[i];
				emCharts[i] = obj;
			}
			
			StackedCigar cg = new StackedCigar(cigarData);
			cg.setColumns(useTheseAsColumns);
			cg.setColumnWidth(350);
			cg.setSegmentDescriptors(emCharts);		
			this.tableLegend = cg.getLegend();
			return cg;
	}
	
	// creates a node of the HGrid tree from a data row
	private DictionaryData createNode (ArrayList row, boolean isRoot, boolean childOfRoot, int isGroupOrStep, boolean isAllMetrics, ArrayList chartDescs, ArrayList cigarData)
	{
		
		DictionaryData dat = new DictionaryData();
		String typeString = "";
		dat.put("text", row.remove(0));

		if (isRoot)
		{
			dat.put("expandable", "expanded");
			return dat; // the caller is not interested in populating the root, so empty dat is OK.
		}
		
		if (childOfRoot)
		{
			dat.put("expandable", "collapsed");
		}
		else
		{
			dat.put("expandable", "no");
		}

		String id = (String)row.remove(0);
		String forwardFileName = null;
		if(isGroupOrStep == GRP_LEVEL)
		{
			forwardFileName = "monitoring/website/txn/txnGroupPerf";
			typeString = UI_STRING_UA_GRP;
		}
		else if(isGroupOrStep==STEP_LEVEL)
		{
			forwardFileName = "monitoring/website/txn/txnStepPerf";
			typeString = UI_STRING_STEP;
			String url = pd.getStepURL(id);
			if(url!=null) dat.put("url",url);
		}
		else if(isGroupOrStep == BCN_LEVEL)
		{
			typeString = UI_STRING_BEACON;
		}
		
		if(forwardFileName!=null)
		{		
			  // The drilldown link carries the page identity, the item id and the current period,
			  // so the group or step page opens with the same time range.
			  Hashtable destParams = initLink();
			  destParams.put(ITEM_ID, id);
			  destParams.put("event", DRILLDOWN_EVENT);
			  destParams.put(CHANGE_PERIOD_EVENT, timePeriod);
			  dat.put("dest", PageUtil.getDestination(basePath + forwardFileName, null, destParams) );
		}
		  
		dat.put("EntityType", typeString);
	   
		if(isAllMetrics==true)
		{
			// Values become Col1, Col2 and so on; for example, three values fill Col1 to Col3,
			// matching the headers after the TYPE column.
			int i = 1; // value columns are numbered from 1
			while (!row.isEmpty())
			{								
				dat.put("Col"+i, convertDoubleToHGridValue((Double)row.remove(0)));
				i++;
			}
		}
		else
		{
		  // this is the top node
		  	if(isRoot)
		  	{			  	  
			  StackLayoutBean rdThis = new StackLayoutBean();
			  dat.put("CumulativeChart", rdThis);
			  dat.put("CumulativeTime", "" );				  
			  return dat;			  
		  	}
			
			// The first value is the cumulative time and the rest are cigar segments. The tooltip
			// code reads five values, so the row must hold at least five after the time; if any of
			// them is null, all five tooltips show "0".
			dat.put("CumulativeTime", convertDoubleToHGridValue((Double)row.remove(0)));
			cigarData.add(getCigarDataFromDouble (row.toArray()));
			Object [] rowArray = (Object[])row.toArray();
			if (rowArray[0] != null && rowArray[1] != null && rowArray[2] != null && rowArray[3] != null && rowArray[4] != null)
			{
				EmChartImageMapItem col1 =new EmChartImageMapItem(rowArray[0].toString(), null);
				EmChartImageMapItem col2 = new EmChartImageMapItem(rowArray[1].toString(), null);
				EmChartImageMapItem col3 = new EmChartImageMapItem(rowArray[2].toString(), null);
				EmChartImageMapItem col4 = new EmChartImageMapItem(rowArray[3].toString(), null);
				EmChartImageMapItem col5 = new EmChartImageMapItem(rowArray[4].toString(), null);
				chartDescs.add(new EmChartImageMapItem[] {col1, col2, col3, col4, col5 });
			}
			else
			{
				EmChartImageMapItem col1 =new EmChartImageMapItem("0", null);
				EmChartImageMapItem col2 =new EmChartImageMapItem("0", null);
				EmChartImageMapItem col3 =new EmChartImageMapItem("0", null);
				EmChartImageMapItem col4 =new EmChartImageMapItem("0", null);
				EmChartImageMapItem col5 =new EmChartImageMapItem("0", null);
				chartDescs.add(new EmChartImageMapItem[] {col1, col2, col3, col4, col5});
			}
		}		
		return dat;
	}	
	
	/**
	 * A null value shows as "-"; any other value is formatted through WebappUtil for the bean
	 * locale.
	 */
	private String convertDoubleToHGridValue(Double val)
	{
	  if(val == null) return "-";
	  Locale m_locale=this.m_locale;
	  double doubleValue=val.doubleValue();
	  PerformanceData pd=this.pd;
	  return WebappUtil.formatNumber(m_locale, doubleValue, 1);	  
	}
	
	
	private UINode tableLegend;
	public UINode getTableLegend()
	{
		return this.tableLegend;
	}
	
	/**
	 * The child list is created on first use and stored back after every add.
	 */
	private void addChildToParent(DictionaryData parentNode, DictionaryData childNode)
	{
		GenDataObjectList childList = (GenDataObjectList) (parentNode.selectValue(null, "nodes"));
		if(childList==null)
		{
		  childList = new GenDataObjectList(false);		  
		}
		childList.addItem(childNode);
		parentNode.put("nodes", childList);
	}
	
	/**
	 * Headers are TYPE followed by the scope-0 labels, so they line up with the text column and
	 * Col1 to ColN of the all-metrics tree.
	 */
	public GenDataObjectList getAllMetricsHGridHdr()		
	{
		// first column is always 'TYPE'
		GenDataObjectList hdrs = new GenDataObjectList();
		DictionaryData dat = new DictionaryData();
		dat.put("AllMetricsHGridHdrKey", mntrRB.getString("TYPE"));
		hdrs.addItem(dat);

		String [] colLabels = getColumnLabels(table_AllMetrics, false, false, false);		
		for(int i=0; i<colLabels.length; i++)
		{
			dat = new DictionaryData();
			dat.put("AllMetricsHGridHdrKey", colLabels[i]);
			hdrs.addItem(dat);
		}
		
		return hdrs;
	}
	
	/**
	 * Headers are TYPE, the data column label and the details label, matching the cumulative HGrid
	 * column formats.
	 */
	public GenDataObjectList getCumulativeHGridHdr()
	{
		// first column is always 'TYPE'
		GenDataObjectList hdrs = new GenDataObjectList();
		DictionaryData dat = new DictionaryData();
		dat.put("CumulativeHGridHdrKey", mntrRB.getString("TYPE"));
		hdrs.addItem(dat);
		
		String [] colLabels = getColumnLabels(table_Cumulative_Data, false, false, true);		
		for(int i=0; i<colLabels.length; i++)
		{
			dat = new DictionaryData();
			dat.put("CumulativeHGridHdrKey", colLabels[i]);
			hdrs.addItem(dat);
		}
		
		return hdrs;
	}	
	
	public void resetProxies()
	{
		cumulativeProxy = new ClientStateHGridDataProxy();
		cumulativeProxy.setBreadCrumbsEnabled(false);
		allMetricsProxy = new ClientStateHGridDataProxy();
		allMetricsProxy.setBreadCrumbsEnabled(false);
	}	
	
	/**
	 * Breadcrumbs are switched off on the given proxy before it is stored; a null argument throws.
	 */
	public void setCumulativeProxy(ClientStateHGridDataProxy cumulativeProxy)
	{
		cumulativeProxy.setBreadCrumbsEnabled(false);
		this.cumulativeProxy = cumulativeProxy;
	}
	/**
	 * Created lazily with breadcrumbs off, like the proxies that resetProxies creates.
	 */
	public ClientStateHGridDataProxy getCumulativeProxy()
	{
		if(cumulativeProxy==null)
		{
			cumulativeProxy = new ClientStateHGridDataProxy();
			cumulativeProxy.setBreadCrumbsEnabled(false);
		}
		return cumulativeProxy;
	}	
	
	public void setAllMetricsProxy(ClientStateHGridDataProxy allMetricsProxy)
	{
		allMetricsProxy.setBreadCrumbsEnabled(false);
		this.allMetricsProxy = allMetricsProxy;
	}
	public ClientStateHGridDataProxy getAllMetricsProxy()
	{
		if(allMetricsProxy==null)
		{
		  allMetricsProxy = new ClientStateHGridDataProxy();
		  allMetricsProxy.setBreadCrumbsEnabled(false);
		}
		return allMetricsProxy;
	}	
	
	public int getPageStatus()
	{
		return pageStatus;
	}
	
	/**
	 * Scope codes for metricColumnFilter; hGrid_Cumulative joins the cumulative data column with
	 * the chart columns.
	 */
	private final int table_AllMetrics=0, table_Cumulative_Data=1, table_Cumulative_Chart=2, hGrid_Cumulative=3;
	public String errors; // used to pass up errors on current page as necessary
	
	/* returns the indexes into metricCols of the columns shown for the given table scope */	
	private int[] metricColumnFilter(int scope)
	{	
		int [] retThis = null;
		if(metricCols==null) return new int [0];
		
		if (testType.equals("HTTP"))
		{
			switch(scope)
			{
			case 0 : retThis = new int []{0,10,9,};
					break;
			case 1 : retThis = new int []{7};
					break;
			case 2 :
				retThis = new int [] {2,3,4,5,6};
				break;	
			case 3: 
				retThis = new int [] {7, 2, 3, 4, 5,6};
				break;
			}
		}
		else if ("DHTML".equals(testType))
		{
			retThis = new int[]{0};
			
		}
		else // non-http
		{
			// Slot 0 keeps its default of 0, so the result lists every index from 0 to length
			// minus 1.
			retThis = new int[metricCols.length];
			
			for(int i=1;i<metricCols.length;i++)
				retThis[i] = i;
		}
		return retThis;
	}	
	
	/**
	 * Only columns of metric type 0 can be charted, each keeping its label from metrics. This runs
	 * after removeAvailMetric, so the availability column never appears.
	 */
	private void filterChartMetrics()
	{
		for(int i=0;i<metricCols.length;i++)
		{
			if(metricCols[i].getMetricType() == 0)
			{
				String mtrColName = metricCols[i].getMetricColumn();
				chartMetrics.put( mtrColName, metrics.get(mtrColName) );
			}
		}		
	}
	
	/* drops the availability metric column from the metrics and metric columns */
	private void removeAvailMetric()
	{
		String availMtr = pd.getAvailMetricCol();
		
		if(availMtr != null)
		{
			ArrayList copy = new ArrayList();
			metrics.remove(availMtr);
			
			for(int i=0;i<metricCols.length;i++)
			{
				if(!metricCols[i].getMetricColumn().equals(availMtr)) copy.add(metricCols[i]);
			}
			metricCols = new MetricColumnOut[copy.size()];
			copy.toArray(metricCols);
		}
	}
	
	/**
	 * The member set is copied before the group's own label is added to chartMetrics, so the group
	 * never lists itself.
	 */
	private void createMetricGroups()
	{
		// there is only a single group
		Iterator all_m = chartMetrics.keySet().iterator();
		HashSet all_metric_group = new HashSet();
		while(all_m!=null &&  all_m.hasNext()) all_metric_group.add(all_m.next());
		metricGroups.put("all_metrics", all_metric_group);
		chartMetrics.put("all_metrics", mntrRB.getString("ALL_METRICS"));
	}
	

	// sets the client locale and the resource bundles for this request
	public void setLocale(HttpServletRequest request)
	{
	   this.request=request;
	   Locale locale = NLSUtil.getClientLocale(request);
       m_locale=locale;
       if(pd!=null) pd.setLocale(locale);
       websiteRB= ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(), locale);
       beaconRB= ResourceBundle.getBundle(BeaconResourceBundle.class.getName(), locale);
       mntrRB= ResourceBundle.getBundle(MntrResourceBundle.class.getName(), locale);
	}
	
	/**
	 * A null source is ignored. Fields not assigned for the current level keep their earlier
	 * contents; for example, at STEP_LEVEL components_grp stays as it was. pageStatus and itemId
	 * must already be set, since they choose and scope the component queries.
	 */
	public void setPerformanceData(PerformanceData _pd)
	{
		if(_pd == null)return;
		this.pd = _pd;		
		this.beacons = pd.getBeacons();
		this.metricCols = pd.getMetricColumns();
		this.metrics = pd.getTxnMetrics();
		
		if(metricCols==null) return;		
		switch(pageStatus)
		{
			case TXN_LEVEL: components_txn = pd.getTxnComps();
							components_grp = pd.getAllGrpComps();
							components_step = pd.getAllStepComps();
							orderedGrps = pd.getOrderedArrayGrp();
							orderedSteps = pd.getOrderedArrayStep();
							break;
			case GRP_LEVEL: components_grp = pd.getGrpComp(itemId);
							components_step = pd.getGrpStepComps(itemId);
							orderedGrps = new ArrayList();
							orderedGrps.add(itemId); // remains constant
							orderedSteps = pd.getOrderedGrpStepComps(itemId);
							break;
			case STEP_LEVEL: components_step = pd.getStepComp(itemId);
							orderedSteps = new ArrayList();
							orderedSteps.add(itemId); // remains constant
							setStepURL( pd.getStepURL(itemId) );
							break;
		}		
		testType = pd.getTestType();
		removeAvailMetric();
		filterChartMetrics();
	}
	
	/**
	 * Any other file name keeps TXN_LEVEL, the default of pageStatus, but leaves showHdr1 true.
	 */
	public TxnPerfUIBean(PageInfo pg)
	{
		this.request = pg.getServletRequest();
		// set ResourceBundle for updating NLS for this page
		setLocale(this.request);
		this.targetName = request.getParameter("target");
		this.targetType = request.getParameter("type");
		this.txnName = request.getParameter(TXN_NAME);
		this.txnType = request.getParameter("txnType");
		this.txnId = request.getParameter(TXN_ID);
		this.itemId = request.getParameter(ITEM_ID);
		String filename = pg.getFileName();
		
		if(filename.equals("monitoring/website/txn/txnPerfPage")) 
		{
			setStatusTxn();
			showHdr1 = false;
		}
		if(filename.equals("monitoring/website/txn/txnGroupPerf")) 
				{
				setStatusGrp();
				}
		if(filename.equals("monitoring/website/txn/txnStepPerf")) 
				setStatusStep();
	}
	
	/**
	 * @param stepURL The stepURL to set.
	 */
	public void setStepURL(String stepURL) 
	{
		this.stepURL = stepURL;
	}
	
	public String getStepURL()
	{
		return this.stepURL;
	}	
	
	/**
	 * Reports whether a multi-select list was cut down to one entry because a metric group was
	 * selected.
	 */
	public boolean getRenderMultipleSelectionError(){
		return renderMultipleSelectionError;
	}
	
	public void setRenderMultipleSelectionError(boolean renderMultipleSelectionError) {
		this.renderMultipleSelectionError = renderMultipleSelectionError;
	}
	
}
