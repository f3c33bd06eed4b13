/*
 * Builds the tree behind an HGrid availability segment: a root node for a target, then child nodes
 * for its associated targets, or for a test-based service, one node per test with its beacons
 * beneath it. Each node carries a status icon, links and an availability bar. setTreeData calls
 * getHGridData. On a first load that method creates the root from the given target; on an
 * expansion request it finds the clicked node through the HGrid proxy and fills in only that
 * node's children. Component rows come from a PL/SQL call returning two cursors, which
 * processResultSet groups by target guid into ComponentState objects and lists of states;
 * test-based services are filled by getTestBasedAvail instead. The root node, proxy, period and
 * timeline are instance state kept between calls, so the proxy must be set before an expansion
 * request is handled.
 */
package oracle.sysman.eml.target.svc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.view.data.AvailState;
import oracle.sysman.eml.gensvc.view.data.PeriodProcessor;
import oracle.sysman.eml.gensvc.view.data.SvcAvailData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcKeyTestViewBean;
import oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

public class SvcAvailHistoryHGridSegmentViewBean 
{
	private static final Category m_log = Category.getInstance(oracle.sysman.eml.target.svc.SvcAvailHistoryHGridSegmentViewBean.class);

	private GenDataObjectList m_alertsColumnFormatsData = null;
	private DictionaryData m_alertsTableData = null;
	protected String m_consoleServletPath = null;
	private String m_contextPath = null;
	private ResourceBundle m_mntrBundle = null;
	private ResourceBundle m_sdkMsg = null;
	private ResourceBundle m_aggSvcMsg = null;
	private ArrayList m_alertTypesList = null;
	private String m_destination = null;
	/**
	 * Built by getHGridData or getTestBasedAvail, stored on the root node under "timeLine", and
	 * read back from there when a node is expanded later.
	 */
	private StackLayoutBean m_timeLine = null;
	/**
	 * Starts as the request's pageType parameter; getTestBasedAvail replaces it with the type
	 * derived from the period and passes it into test and beacon links.
	 */
	private String m_pageType = null;
	/**
	 * Period in days, parsed in getHGridData before any bar is built; getAvailCigar and
	 * getTestBasedAvail read it for bars and the timeline.
	 */
	private int m_period = 0;
	private static String USAGE_CATEGORY = "Usage";
	private static String RESPONSE_CATEGORY = "Response";
	/**
	 * Association type sent as the ninth PL/SQL argument when the target is a system, group,
	 * redundancy group or aggregate service.
	 */
	private static String ASSOC_TYPE_CONTAINS = "contains";
	/**
	 * Association type sent when only key components are shown for other target types; with all
	 * components shown an empty string is sent instead.
	 */
	private static String ASSOC_TYPE_DEPENDS_ON = "depends_on";
	
	/**
	 * findParentNode casts this to ClientStateHGridDataProxy, so any proxy set here must be of
	 * that type for expansion requests to work.
	 */
	protected HGridDataProxy m_proxy = null;
	protected Boolean m_showType = Boolean.FALSE;
	protected DataObject m_rootNode = null;
	private boolean m_disableLinksFlag = false;
	private String m_name = null;
	/**
	 * Starts true and is cleared at the end of every getHGridData call, whether or not the query
	 * succeeded.
	 */
	private boolean m_hGridUpdateFlag = true;
	protected static String AVAILHIST_SEG_CACHE = "AVAILHIST_SEG_CACHE";
	
	/**
	 * The components map holds a ComponentState under each plain guid and that target's list of
	 * AvailState under this prefix plus the guid, so the two kinds of entry never share a key.
	 */
	private String avail_array_prefix = ("AVAIL:");
	/**
	 * Stands for a SQL NULL status; nodes with it get the not-applicable text and an empty bar
	 * instead of an icon and link.
	 */
	private final static int NO_STATUS = -1;
	
	// used for testavail
	private static int MAX_LEN = 50;
	/**
	 * Appended to test names cut to MAX_LEN characters; beacon names are cut without it.
	 */
	private static String ELLIPSIS = "...";
	/**
	 * Key under which each beacon node keeps its full name, while "text" holds the possibly
	 * shortened display name.
	 */
	public final static String TXN_BCN_DESC_KEY = "TXN_BCN_DESC_KEY";
	
	/**
	 * Loads the three message bundles for the request's locale and records the console path and
	 * segment name; no tree is built until setTreeData is called.
	 */
	public SvcAvailHistoryHGridSegmentViewBean(HttpServletRequest request, String pageSegmentName) 
	{
		ServletContext context = request.getSession().getServletContext();

		//Initializing ResourceBundles
		m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		m_sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), request);

		// A trailing slash is added so that page names can be appended directly.
		m_consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";

		// determine if this page is being accessed thru summary page of the histroy page
		m_pageType = request.getParameter("pageType"); 

		m_name = pageSegmentName;
	}

	/**
	 * Builds or extends the tree and keeps the result as the root node. A node value of null, "0"
	 * or empty means a fresh build from the given target; any other value is the HGrid index of
	 * the node being expanded.
	 */
	public void setTreeData(PageSegmentContext psc,
							String targetName,
							String targetType,
							String pageType,
							String periodStr,
							Timestamp startDate,
							Timestamp endDate,
							String node
							)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		DataObject rootNode =
			getHGridData(psc,
						 targetName, 
						 targetType,
						 pageType,
						 node,
						 periodStr,
						 startDate,
						 endDate);
		setRootNode(rootNode);
	}
	
	/**
	 * Initial-load form: period "0", no page type and no node index, so getHGridData always
	 * creates a new root from targetName and targetType.
	 */
	public void setTreeData(PageSegmentContext psc,
							String targetName,
							String targetType,
							Timestamp startDate,
							Timestamp endDate )
	{
		String periodStr = "0";
		String pageType = null;
		setTreeData(psc,
					targetName, 
					targetType,
					pageType,
					periodStr,
					startDate,
					endDate,
					null
					);
	}
	
	public StackLayoutBean getTimeLine() {
		return(m_timeLine);
	}
	
	public boolean getDisableLinksFlag() {
		return(m_disableLinksFlag);
	}
	
	public void setDisableLinksFlag(boolean flag) {
		m_disableLinksFlag = flag;
	}
	
	public boolean getHGridUpdateFlag() {
		return(m_hGridUpdateFlag);
	}
	
	public void setHGridUpdateFlag(boolean flag) {
		m_hGridUpdateFlag = flag;
	}
    
    public HGridDataProxy getProxy() {
		return(m_proxy);
	}
	
	public void setProxy(HGridDataProxy proxy) {
		m_proxy = proxy;
	}
	
	public String getName() {
		return(m_name);
	}
	
	/**
	 * Returns the same object as getRootNode.
	 */
	public DataObject getTreeData() {
		return(m_rootNode);
	}
	
	public DataObject getRootNode() {
		return(m_rootNode);
	}
	  
	public void setRootNode(DataObject node) {
		m_rootNode = node;
	}
	  
	public Boolean getShowType() {
		return(m_showType);
	} 

	public void setShowType(Boolean showType) {
		m_showType = showType;
	} 
	
	/**
	 * Returns the root of the tree. On a first load with a null target name or type no root is
	 * made and null is returned. On expansion the children of the located node are queried only if
	 * it has none yet; otherwise the cached tree is returned unchanged.
	 */
	protected DataObject getHGridData(PageSegmentContext psc,
									  String targetName, 
									  String targetType,
									  String pageType,
									  String node,
									  String periodStr,
									  Timestamp startDate,
									  Timestamp endDate)
	{	
		HttpServletRequest request = psc.getHttpServletRequest();
		ServletContext context = request.getSession().getServletContext();
		DictionaryData rootNode = null;
		DictionaryData parentNode = null;
		// The top-level page target from the request is passed as PL/SQL arguments 3 and 4, or as
		// SQL NULL when a parameter is absent.
		String topLevelTargetName = request.getParameter("target");
		String topLevelTargetType = request.getParameter("type");
		// The tree from an earlier call, or null on the first call.
		rootNode = (DictionaryData)getRootNode();	

		int period = 0;
		// A null or empty period gives 0; "7" gives 7.
		if((periodStr != null) && (periodStr.length()>0)) {
			period = (new Integer(periodStr)).intValue();
		}
		m_period = period;
		boolean hasExpanded = false;
		boolean keyOnly = true;
		String rootTarget = null;
		String rootType = null;
		String assoc_type = ASSOC_TYPE_DEPENDS_ON;
		String testBased = null;

		// Key components only when the request carries a SvcCompAvailUIBean that reports
		// showKeyComponents; with no bean, all components are shown.
		SvcCompAvailUIBean ui_bean = (SvcCompAvailUIBean)request.getAttribute("_DATA_SOURCE");
		if (ui_bean != null && ui_bean.getshowKeyComponents()) {
			keyOnly = true;
		} else {
			keyOnly = false;
		}
		// node to be expanded
		if((rootNode != null) && (node != null) && (!"0".equals(node)) && (!"".equals(node))) {
			GenDataObjectList childList = (GenDataObjectList)rootNode.selectValue(null, "nodes");
			Integer nodeIndex = new Integer(node);
			// The target name, type and test flag for the query come from the located node, not
			// from the method's arguments.
			parentNode = findParentNode(rootNode, nodeIndex);
			// True when the node already has children, so the database read below is skipped.
			hasExpanded = hasExpanded(parentNode);
			targetName = (String)parentNode.selectValue(null, "text");
			targetType = (String)parentNode.selectValue(null, "type");
			testBased = (String)parentNode.selectValue(null, "testBased");

			// The timeline and the root's identity are read from the root node, where the first
			// load stored them.
			m_timeLine = (StackLayoutBean)rootNode.selectValue(null, "timeLine");
			rootTarget = (String)rootNode.selectValue(null, "text");
			rootType = (String)rootNode.selectValue(null, "type");
        } else {
			// create the root node
			if((targetName != null) && (targetType != null)) {
				rootNode = createNode(request, context, targetName, targetType, "expanded");
			}
			// On a first load the root is also the parent, so components are added directly
			// beneath it.
			parentNode = rootNode;
			rootTarget = targetName;
			rootType = targetType;

			if (TargetUtil.isService(request, targetType)) {
				// A service whose request marks isTestAvail as "true" takes the test-based path
				// below.
				String testBasedAvail = (String)request.getAttribute("isTestAvail");
				if ((testBasedAvail != null) &&
					("true".equals(testBasedAvail))) {
					testBased = "1";
				}
			}
		}

		// For example, a group uses "contains"; a plain host uses "depends_on" when only key
		// components are shown, or "" when all are shown.
		if (TargetUtil.isSystem(request, targetType) ||
			TargetUtil.isGroup(request, targetType) ||
			TargetUtil.isRedundancyGroup(request, targetType) ||
			TargetUtil.isAggregateService(request, targetType)) {
			assoc_type = ASSOC_TYPE_CONTAINS;
		} else {
			if (keyOnly) {
				assoc_type = ASSOC_TYPE_DEPENDS_ON;
			} else {
				assoc_type = "";
			}
		}

		// only read the availability PL/SQL and construct nodes if not already expanded
		if(!hasExpanded) {
			ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			if (targetType != null) {
				// Test-based services get their rows from getTestBasedAvail on this connection;
				// that method does not close it, so it is closed in the finally block here.
				if ((testBased != null && testBased.equals("1")) && (targetType != null)) {
					try {
						conn = (OracleConnection)connSrv.getConnection(request);
						getTestBasedAvail(request, targetName, targetType, periodStr, keyOnly, parentNode, conn);
					}
					catch (SQLException e){
						m_log.error(e.getMessage(), e);
					}
                    finally {
                        JDBCUtil.close(conn);
                    }
				} else {
					ResultSet compAvail = null;
					ResultSet compAvail1 = null;
					try {
						conn = (OracleConnection)connSrv.getConnection(request);
						// Arguments 1-2 are the target being expanded, 3-4 the top-level target, 5
						// is always NULL, 6-7 the requested range, 8 the period and 9 the
						// association type. Outputs 10-11 are the actual range, 12 the time zone
						// and 13-14 two cursors.
						String query = "begin em_aggsvc_ui.get_avail_all_assoc_targets(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
						stmt = (OracleCallableStatement)conn.prepareCall(query);
						stmt.clearParameters();
						stmt.setString(1,targetName);
						stmt.setString(2,targetType);

						if (topLevelTargetName == null) {
							stmt.setNull(3, OracleTypes.VARCHAR);
						} 
						else {
							stmt.setString(3,topLevelTargetName);
						}
						
						if (topLevelTargetType == null) {
							stmt.setNull(4, OracleTypes.VARCHAR);
						}
						else {
							stmt.setString(4, topLevelTargetType);
						}
						
						stmt.setNull(5, OracleTypes.VARCHAR);
						stmt.setTimestamp(6, startDate);
						stmt.setTimestamp(7, endDate);
						stmt.setInt(8,period);
						stmt.setString(9, assoc_type);
						stmt.registerOutParameter(10, OracleTypes.DATE);
						stmt.registerOutParameter(11, OracleTypes.DATE);
						stmt.registerOutParameter(12,OracleTypes.VARCHAR);
						stmt.registerOutParameter(13,OracleTypes.CURSOR);
						stmt.registerOutParameter(14,OracleTypes.CURSOR);
						
						stmt.execute(); 
						// Outputs are readable only after execute, and the actual range here, not
						// the requested one, bounds both the timeline and the gap filling.
						Timestamp startTime = stmt.getTimestamp(10);
						Timestamp endTime = stmt.getTimestamp(11);
						String tzOut = stmt.getString(12);
						compAvail = (ResultSet)stmt.getCursor(13);
						compAvail1 = (ResultSet)stmt.getCursor(14);
						ArrayList component_ids = new ArrayList();
						HashMap components = new HashMap();

						// The first cursor's rows are marked self and the second's are not; both
						// fill the same list and map, so the first cursor's targets come first in
						// the tree.
						processResultSet(compAvail, component_ids, components, startTime, endTime, true);
						processResultSet(compAvail1, component_ids, components, startTime, endTime, false);
						
						m_timeLine = SvcCompAvailUIBean.buildTimeLine(m_period, 
																	  request.getContextPath() + "/", 
																	  startTime, 
																	  endTime, 
																	  request.getLocale(),
																	  tzOut);
		
						for(int i=0; (component_ids != null) && (i < component_ids.size()); i++) {
							ComponentState comp = (ComponentState)components.get(component_ids.get(i));
							ArrayList states = (ArrayList)components.get((avail_array_prefix + component_ids.get(i)));
							String compTargetName = comp.getName();
							String compTargetType = comp.getType();
							int currentStatus = comp.getStatus();
		
							boolean isService = TargetUtil.isService(request, compTargetType);							
							// A component gets an expand icon only if it reports component targets
							// and is a system, group, redundancy group or service.
							boolean showComponentTargets = 
								(comp.getHasComponentTargets() && 
								 (TargetUtil.isSystem(request, compTargetType) ||
								  TargetUtil.isGroup(request, compTargetType) ||
								  TargetUtil.isRedundancyGroup(request, compTargetType) ||								  
								  isService));

							boolean isSelf = comp.getIsSelf();

							boolean isTestBased = false;
							if (isService) {
								isTestBased = comp.getIsTestBased();
							} 
							
							
							// A test-based service gets testBased "1" and starts collapsed; a self
							// row or a row with component targets starts collapsed; any other row
							// gets "no" and cannot be expanded.
							DictionaryData compNode = null;
							if (isTestBased) {
								compNode = createNode(request, context, compTargetName, compTargetType, "1", "collapsed");
							} else {
								if (isSelf || showComponentTargets) {
									compNode = createNode(request, context, compTargetName, compTargetType, "collapsed");
								} else {
									compNode = createNode(request, context, compTargetName, compTargetType, "no");
								}
							}
							// The row for the root target puts its status and bar on the existing
							// root node; the node just created for that row is dropped.
							if(compTargetName.equals(rootTarget) && compTargetType.equals(rootType)) {						
								if (isTestBased) {
									rootNode.put("testBased", "1");
								}
								compNode = rootNode;
							}
							compNode.put("targetType", compTargetType);
		
							// A NULL status shows only the not-applicable text; any other status
							// adds a label, code, icon and a link to the availability page.
							if(currentStatus == NO_STATUS) {
								compNode.put("statusText", m_sdkMsg.getString("NOT_APPLICABLE_SHORT"));
							} else {
								compNode.put("statusShortDesc", 
											 MetricUtil.getAvailabilityLabel(request, currentStatus));	
								compNode.put("currentStatusCode", 
											 currentStatus + "");	
								compNode.put("currentStatusSrc", 
											 MetricUtil.getAvailClickableShortIconDest(request, currentStatus));	
								compNode.put("availDest", getAvailDest(request, context, compTargetName, compTargetType, periodStr));									
							}		
							compNode.put("availBarKey", 
										 getAvailCigar(request, currentStatus, states));
							
							// The row for the target being expanded is not added as a child of
							// itself.
							if((!targetName.equals(compTargetName)) ||
							   (!targetType.equals(compTargetType))) {
								addChildToParent(parentNode, compNode);
							}						
						}
						//Add timeLine back to rootNode
						rootNode.put("timeLine", m_timeLine);
					} catch (SQLException e) 
					{
						m_log.error(e.getMessage(), e);
					} 
					finally {
						// Cursors are closed before the statement and connection that produced
						// them.
						JDBCUtil.close(compAvail);
						JDBCUtil.close(compAvail1);
						JDBCUtil.close(conn, stmt);
					}		
				}
			}
		} 
		// Runs even after a logged SQL error, so the caller always gets the current root back.
		setRootNode(rootNode);
		setHGridUpdateFlag(false);
		return(rootNode);
	}


	/**
	 * Sets the service's own status and bar on parentNode, then adds one expanded child per test
	 * with one child per beacon. SvcAvailData is queried against the target and type that
	 * GenSvcUtil reads from the request, not against targetName.
	 */
	private void getTestBasedAvail(HttpServletRequest request,
								   String targetName, 
								   String targetType, 
								   String periodStr,
								   boolean keyOnly,
								   DictionaryData parentNode,
								   OracleConnection conn) {

		ServletContext context = request.getSession().getServletContext();										   
		
		String parentTarget = GenSvcUtil.getTargetName(request);
		String parentTargetType = GenSvcUtil.getTargetType(request);

		SvcAvailData availabilityData = 
			new SvcAvailData(targetName, 
							 targetType, 
							 periodStr);

		ResourceBundle gensvcRB =
			ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), request.getLocale());
		
		// For example, period "7" gives "byWeek"; this value goes into every test and beacon link
		// below.
		m_pageType = getPeriodPageType(periodStr);
		
		try {
			// main avail information
			SvcAvailData.ComponentState selfAvail = 
				availabilityData.getSelfAvail(parentTarget, 
											  parentTargetType,
											  null,
											  conn);

			// Chooses between key tests and all tests; either call fills the list that
			// getTestAvails returns later.
			if (keyOnly) {
				availabilityData.grabKeyTestAvails(parentTarget, 
												   parentTargetType, 
												   null,  
												   conn);
			} else {
				availabilityData.grabAllTestAvails(parentTarget, 
												   parentTargetType, 
												   null,  
												   conn);
			}
			
			int currentStatus = selfAvail.getStatus();
			if(currentStatus == NO_STATUS) {
				parentNode.put("statusText", 
							   m_sdkMsg.getString("NOT_APPLICABLE_SHORT"));
				
			} else {
				parentNode.put("statusShortDesc", 
							   MetricUtil.getAvailabilityLabel(request, currentStatus));	
				parentNode.put("currentStatusCode", 
							   currentStatus + "");	
				parentNode.put("currentStatusSrc", 
							   MetricUtil.getAvailClickableShortIconDest(request, currentStatus));	
				parentNode.put("availDest", getAvailDest(request, context, targetName, targetType, periodStr));
			}
			parentNode.put("availBarKey",
						   getAvailCigar(request, currentStatus, selfAvail.getStates()));
			
			String tz = availabilityData.getTimezone();
			m_timeLine = 
				SvcCompAvailUIBean.buildTimeLine(m_period, 
												 request.getContextPath() + "/", 
												 selfAvail.getStartTime(), 
												 selfAvail.getEndTime(),
												 request.getLocale(),
												 tz);
		} catch (SQLException e) 
		{
			// The error is logged and the test nodes are still built from whatever data was
			// loaded.
			m_log.error(e.getMessage(), e);
		} 
		
		ArrayList txns = null;
		txns = availabilityData.getTestAvails();

		// nothing to do!
		if ((txns == null) ||
			(txns.isEmpty())) {
			return;
		}
		
		// Falls back to 1 when the period does not parse, for example "abc"; the bars below use
		// this value, not m_period.
		int period_int = 1;
		try {
			period_int = Integer.parseInt(periodStr);
		} catch (Exception e) {}
		
		// cached availability metric names per test type
		HashMap availMetricNames = new HashMap();

		for (int i=0; i < txns.size(); i++) {
			SvcAvailData.SingleTestAvail txn = 
				(SvcAvailData.SingleTestAvail)txns.get(i);

			// display name for transaction
			String name = txn.test_name;
			String disp_name = name;
			if (name.length() > MAX_LEN) {
				disp_name = name.substring(0, MAX_LEN) + ELLIPSIS;
			}

			// Looks up the cache by test type plus "MTR" or "MTRCOL". On a miss, both values are
			// read from the test metadata for the target type's metadata version. A null stored
			// after an error is still a miss, so the next test of that type reads the metadata
			// again.
			String availMetricName = 
				(String)availMetricNames.get(txn.test_type + "MTR");
			String availMetricColGuid = 
				(String)availMetricNames.get(txn.test_type + "MTRCOL");
			if ((availMetricName == null) ||
				(availMetricColGuid == null)) {
				try {
					Version version  = TargetData.readTypeMetaVer(targetName, targetType, conn);
					TestTargetMetrics mtr = 
						TestMetadataUtil.readMetricColumns(txn.test_type, 
														   targetType, 
														   version,
														   conn);
					availMetricName = mtr.getAvailabilityMetric();
					availMetricColGuid = mtr.getAvailabilityMetricColumn();
				} catch (SQLException e) {
					m_log.error(e.getMessage(), e);
				} catch (TestMetadataException e) {
					m_log.error(e.getMessage(), e);
				}
				availMetricNames.put(txn.test_type + "MTR", 
									 availMetricName);
				availMetricNames.put(txn.test_type + "MTRCOL", 
									 availMetricColGuid);
			}
		
			// The same properties build both the test's home page link and its availability data
			// link.
			Map props = new HashMap();
			props.put("target", targetName);
			props.put("type", targetType);
			props.put("txnId", txn.test_guid);
			props.put("txnName", txn.test_name);
			props.put("txnType", txn.test_type);
			props.put("pageType", m_pageType);
			
			String dest = 
				HomeUtil.getDestination(request, 
										"monitoring/website/txn/txnHomepage", 
										null, 
										props);
			
			String availDest = 
				HomeUtil.getDestination(request, 
										"monitoring/website/txn/txnAvailData", 
										null, 
										props);
			
			int status = txn.test_status;
			String img_src = 
				MetricUtil.getAvailClickableShortIconDest(request, 
														  status);
			String img_desc = 
				MetricUtil.getAvailabilityLabel(request, 
												status);
			// The status icon of a test links to its availability data page.
			String img_dest = availDest;
			
			RowLayoutBean avail_bar = 
				SvcCompAvailUIBean.buildAvailCigar(txn.test_availStates,
												   period_int,  
												   request.getContextPath() + "/", 
												   request.getLocale());
		
			DictionaryData txnNode =
				new DictionaryData();
			
			txnNode.put("typeDisplay", "");
			txnNode.put("text", name);
			txnNode.put("targetDest", dest);
			txnNode.put("currentStatusSrc",img_src);
			txnNode.put("statusShortDesc",img_desc);
			txnNode.put("availDest",img_dest);
			txnNode.put("availBarKey",avail_bar);
			// Tests start expanded, so their beacons are visible without a further request.
			txnNode.put("expandable", "expanded");
			txnNode.put("nodes", new GenDataObjectList(false));
			
			// add beacons as children
			HashMap bcns = txn.beacons;

			if ((bcns != null) &&
			    (!bcns.isEmpty())) {
				// iterate collection
				Iterator curr = bcns.keySet().iterator();
				SvcAvailData.BeaconAvail bcn = null;

				while (curr.hasNext()) {
					// Beacons come from a HashMap, so their order under a test is not fixed.
					bcn = (SvcAvailData.BeaconAvail)bcns.get(curr.next());
					name = bcn.beacon_name;
					disp_name = name;
					// For example, a 60-character beacon name shows as its first 50 characters,
					// with no ellipsis.
					if (name.length() > MAX_LEN) {
						disp_name = name.substring(0, MAX_LEN);
					}
					// Local beacons get a suffix from the gensvc bundle.
					if (bcn.isLocal) {
						disp_name = disp_name + gensvcRB.getString("LOCAL_BCN_APPEND");
					}
 
					status = bcn.beacon_status;
					img_src = 
						MetricUtil.getAvailClickableShortIconDest(request, 
																  status);
					img_desc = 
						MetricUtil.getAvailabilityLabel(request, 
														status);
					// The beacon's status link is built from its key value and the test type's
					// availability metric and column found above.
					img_dest = 
						GenSvcKeyTestViewBean.getStatusLink(request, 
															bcn.keyVal, 
															targetName, 
															targetType, 
															availMetricName, 
															availMetricColGuid,
															m_pageType);
					
					avail_bar = 
						SvcCompAvailUIBean.buildAvailCigar(bcn.beacon_availStates, 
														   period_int,											   
														   request.getContextPath() + "/", 
														   request.getLocale());						
					
					DictionaryData bcnNode =
						new DictionaryData();
					bcnNode.put("text", disp_name);
					bcnNode.put(TXN_BCN_DESC_KEY, name);
					bcnNode.put("currentStatusSrc",img_src);
					bcnNode.put("statusShortDesc",img_desc);
					bcnNode.put("availDest",img_dest);
					bcnNode.put("availBarKey",avail_bar);
					bcnNode.put("expandable", "no");
					addChildToParent(txnNode, bcnNode);
				}
			}
			
			addChildToParent(parentNode, txnNode);
		}
	}
	
	/**
	 * "1" gives "byDay", "7" gives "byWeek" and "31" gives "byMonth"; null, "0" and any other
	 * value give "byDay".
	 */
	private String getPeriodPageType (String period ) {
		
		if (period == null)
			return "byDay";

		if(period.equals("1"))
			return "byDay";
		else if(period.equals("7"))
			return "byWeek";
		else if(period.equals("31"))
			return "byMonth";
		else
			return "byDay";	   		
	}

	
	/**
	 * Each row is one availability period of one target, and the rows of a target must be
	 * adjacent, because a new component starts whenever the guid differs from the previous row.
	 * For example, rows g1, g1, g2 give two components, with two states for g1 and one for g2.
	 */
	private void processResultSet(ResultSet compAvail, 
								  ArrayList component_ids, 
								  HashMap components,
								  Timestamp startTime,
								  Timestamp endTime,
								  boolean isSelf) 
		throws SQLException {

		Timestamp endTimeOfLastAvailState = null;
		ComponentState singleComponent = null;
		AvailState availState = null;
		ArrayList availStates = null;
		String compTargetGuid = null;
		// Starting from "" makes the first row always begin a component.
		String prevGuid = "";

		while ((compAvail != null) &&
			   (compAvail.next())) {
	
			// get column indexes for each component
			int compTargetGuidIdx = compAvail.findColumn("target_guid");
			int compTargetIdx     = compAvail.findColumn("target_name");
			int compTargetTypeIdx = compAvail.findColumn("target_type");
			int currentStatusIdx  = compAvail.findColumn("current_status");
			int testBasedIdx      = compAvail.findColumn("test_based");
			int compTargetsCountIdx = compAvail.findColumn("comp_targets_count");
			
			// retrieve guid and check if it has appeared before
			compTargetGuid  = compAvail.getString(compTargetGuidIdx);
			
			// if the guid is differnt from previous, then create
			// new component information
			if (!prevGuid.equals(compTargetGuid)) {
				// store previous availState and deal with any filling
				if (singleComponent != null) {
					// The finished list is gap-filled over the whole range before it is stored, so
					// bars cover the full timeline.
					PeriodProcessor.gapFiller(availStates, startTime, endTime);
					components.put((avail_array_prefix + prevGuid), availStates);								
				}
				
				String compName        = compAvail.getString(compTargetIdx);
				String compType        = compAvail.getString(compTargetTypeIdx);
				
				// getInt returns 0 for SQL NULL, so wasNull is checked to tell "no status" apart
				// from status 0.
				int currentStatus = compAvail.getInt(currentStatusIdx);
				if (compAvail.wasNull()) {
					currentStatus = NO_STATUS;
				}
											
				singleComponent = new ComponentState(compName, compType);
				singleComponent.setIsSelf(isSelf);
				singleComponent.setState(currentStatus);
				singleComponent.setStartTime(startTime);
				singleComponent.setEndTime(endTime);
				
				// A NULL count or flag reads as 0, which counts as false.
				boolean isTestBased = (compAvail.getInt(testBasedIdx) > 0);
				boolean hasComponentTargets = (compAvail.getInt(compTargetsCountIdx) > 0);
				singleComponent.setIsTestBased(isTestBased);
				singleComponent.setHasComponentTargets(hasComponentTargets);		

				component_ids.add(compTargetGuid);
				components.put(compTargetGuid, singleComponent);
				prevGuid = compTargetGuid;

				// reset for new component
				availState = null; 
				endTimeOfLastAvailState = null;
				availStates = new ArrayList();
			}
				
			// create AvailabilityState for each target
			int status = compAvail.getInt("historical_status");
			if (compAvail.wasNull()) {
				status = NO_STATUS;
			}
				
			double interval = compAvail.getDouble("duration");
			Timestamp availStateStartTimeStamp = compAvail.getTimestamp("start_timestamp");
			endTimeOfLastAvailState = compAvail.getTimestamp("end_timestamp");

			// A period with no end time is taken to last until the end of the range.
			if (endTimeOfLastAvailState == null) {
				endTimeOfLastAvailState = endTime;
			}
			
			// create AvailState from results and add to current component
			availState = new AvailState(status,
										interval,
										availStateStartTimeStamp,
										endTimeOfLastAvailState);
			availStates.add(availState);
		}

		// Stores the last component's states after the loop; an empty or null cursor adds nothing.
		if (singleComponent != null) {
			PeriodProcessor.gapFiller(availStates, startTime, endTime);
			components.put((avail_array_prefix + compTargetGuid), availStates);								
		}
	}


	/**
	 * Same as the shorter createNode, plus a testBased flag that getHGridData reads back when this
	 * node is expanded.
	 */
	private DictionaryData createNode(HttpServletRequest request,
									  ServletContext context,
									  String targetName,
									  String targetType,
									  String testBased, 
									  String expandKey) {
	
		DictionaryData data = createNode(request, 
										 context,
										 targetName, 
										 targetType, 
										 expandKey);
		data.put("testBased", testBased);
		return(data);
	}
	
	/**
	 * The type label falls back to the raw type when no localized label exists, and the home page
	 * link is left out when links are disabled.
	 */
	private DictionaryData createNode(HttpServletRequest request,
									  ServletContext context,
									  String targetName,
									  String targetType,
									  String expandKey) {
	
		DictionaryData data = new DictionaryData();
		data.put("text", targetName);
		data.put("type", targetType);
		String typeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
		data.put("typeDisplay", (typeDisplay != null) ? typeDisplay : targetType);
		HashMap serviceMap = new HashMap();
		serviceMap.put("target", targetName);
		serviceMap.put("type", targetType);
		if(!getDisableLinksFlag()) {
			String dest = IntegrationManager.getTargetHomepageURL(context, request, targetType, serviceMap);
			data.put("targetDest", dest);
		}
		if(expandKey != null) {
			data.put("expandable", expandKey);
		} 
		//If a node isn't marked as expandable, it will not
		//appear to have an icon for expanding or contracting
		//and therefore will not be expandable within the
		//availability segment.
		
		//An empty child list is added to each node so that
		//hasExpanded can tell whether its children have been read.
		data.put("nodes", new GenDataObjectList(false));
		// Every node starts with expandAll set to FALSE.
		data.put("expandAll", Boolean.FALSE);
		
		return(data);	
	}
	
	/**
	 * Builds the link to the AVAILABILITY page for a target, with the period mapped by
	 * getPeriodPageType; for example, "31" gives timePeriod "byMonth".
	 */
	private String getAvailDest(HttpServletRequest request,
								ServletContext context,
								String compTargetName,
								String compTargetType,
								String periodStr) {

		IntegrationManager im = IntegrationManager.getInstance(context);
		HashMap availURLMap = new HashMap();
		availURLMap.put("target", compTargetName);
		availURLMap.put("type", compTargetType );
		availURLMap.put("timePeriod", getPeriodPageType(periodStr));			
		URLGenerator availPageURLG = 
			im.getPageURLGenerator(context, request, "AVAILABILITY", availURLMap);
		String availDest = availPageURLG.getURL(context, request, availURLMap);
		return(availDest);
	}

	/**
	 * A NULL status gives a row holding one empty text bean; otherwise the bar is built from the
	 * states using m_period.
	 */
	private RowLayoutBean getAvailCigar(HttpServletRequest request,
										int currentStatus,
										ArrayList states) {
	
		RowLayoutBean availBar = null;
			if(currentStatus == NO_STATUS) {
				availBar = new RowLayoutBean();
				availBar.setVAlign("middle");
				StyledTextBean label = new StyledTextBean("OraFieldText");
				label.setText("");
				availBar.addIndexedChild(label);
			} else {
				availBar = SvcCompAvailUIBean.buildAvailCigar(states, 
															  m_period, 
															  request.getContextPath() + "/", 
															  request.getLocale());
			}
		return(availBar);
	}
	
	/**
	 * Appends the child to the parent's "nodes" list, which createNode and the test-node code set
	 * up in advance.
	 */
	private void addChildToParent(DictionaryData parentNode, DictionaryData childNode) {
		GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null, "nodes");
		
		// create list if the parent node did not already have one
		if(childList == null) {
			childList = new GenDataObjectList(false);
		}
		childList.addItem(childNode);
	}
	
	/**
	 * Tells getHGridData whether a node's children still need to be queried.
	 */
	private boolean hasExpanded(DictionaryData node) {
		GenDataObjectList childList = (GenDataObjectList)node.selectValue(null, "nodes");
		
		// if the data object list is null then the children have not been searched yet, if the
		// data object list is not empty then the children have been searched
		return((childList == null) || (childList.getLength() > 0));
	}
	
	/**
	 * Turns the HGrid index of a clicked node into its node in the tree; returns null when no
	 * proxy has been set.
	 */
	private DictionaryData findParentNode(DictionaryData rootNode, int nodeIdx)
	{
		ClientStateHGridDataProxy proxy = (ClientStateHGridDataProxy)m_proxy;
		if(proxy != null) {
			return((DictionaryData)proxy.getTreeNode(null, rootNode, nodeIdx));
		}
		return(null);
	}
	
	/**
	 * Holds one target row from processResultSet. getHGridData reads its name, type, status and
	 * its self, test-based and component-targets flags; the list of states is kept separately in
	 * the components map.
	 */
	public class ComponentState {
	
		private String component_name = null;
		private String component_type = null;
		private int currentState = 0;
		/**
		 * -1.0 means no percentage has been set.
		 */
		private double availPercentage = -1.0;
		private ArrayList availStates = null;
		private Timestamp startTime = null;
		private Timestamp endTime = null;
		private Timestamp sinceTime = null;
		private boolean isTestBased = false;
		private boolean hasComponentTargets = false;
		private boolean isSelf = false;
			
		public ComponentState(String component_name, String component_type) {
			this.component_name = component_name;
			this.component_type = component_type;
			availStates = new ArrayList();
		}
	
		public void addState(AvailState newState) {
			availStates.add(newState);
		}
		
		public Timestamp getSinceTime() {
			return(sinceTime);
		}
	
		public String getName() {
			return(component_name);
		}
	
		public String getType() {
			return(component_type);
		}
		
		public int getStatus() {
			return(currentState);
		}
		
		public ArrayList getStates() {
			return(availStates);
		}
	
		public double getAvailPercentage() {
			return(availPercentage);
		}

		public Timestamp getStartTime() {
			return(startTime);
		}

		public Timestamp getEndTime() {
			return(endTime);
		}
		
		public boolean getIsTestBased() {
			return(isTestBased);
		}

		public boolean getHasComponentTargets() {
			return(hasComponentTargets);
		}
		
		public boolean getIsSelf() {
			return(isSelf);
		}
		
		public void setSinceTime(Timestamp since) {
			sinceTime = since;
		}	
		
		public void setState(int state) {
			currentState = state;
		}
		
		public void setAvailPercentage(double percentage) {
			availPercentage = percentage;
		}

		public void setStartTime(Timestamp startTime) {
			this.startTime = startTime;
		}

		public void setEndTime(Timestamp endTime) {
			this.endTime = endTime;
		}
		
		public void setIsTestBased(boolean isTestBased) {
			this.isTestBased = isTestBased;
		}

		public void setHasComponentTargets(boolean hasComponentTargets) {
			this.hasComponentTargets = hasComponentTargets;
		}

		public void setIsSelf(boolean isSelf) {
			this.isSelf = isSelf;
		}
	}
}
