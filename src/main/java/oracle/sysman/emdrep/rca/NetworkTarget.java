/*
 * Loads the network target together with its NetworkConnectivity State metric, and gives root
 * cause analysis the network fault test and the host lists that test compares. The constructor
 * runs the target query once and fills the inherited target fields plus networkConnectivityMetric;
 * getTests then caches a list holding a NetworkFaultTest. getComponentHosts reads the analysed
 * service's dependents. getFailedBeaconHosts queries the current violation's failed beacons and
 * appends the host from the service's homepage URL, which getHostFromHomepage reads through the
 * service passed to the constructor. Each query uses the connection from the RootCauseAnalysis and
 * closes its statement and cursor in a finally block.
 */
package oracle.sysman.emdrep.rca;

import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Represents a network target for RCA.
 * 
 */
public class NetworkTarget extends Target
{

	/**
	 * Joins the network target to its metric definition, which must share the target type and type
	 * metadata version. A metric category property equal to a single space matches any target
	 * value. The (+) makes the availability marker an outer join, so a target with no marker row
	 * still comes back with a null MARKER_TIMESTAMP. A missing current availability row drops the
	 * target.
	 */
	private static final String GET_NET_TGT_SQL =
"SELECT " +
"    t.target_guid, t.target_name, t.target_type, t.last_load_time, t.timezone_region, " +
"    t.type_meta_ver, t.category_prop_1, t.category_prop_2, t.category_prop_3, t.category_prop_4, t.category_prop_5, t.emd_url, " +
"    m.metric_guid, m.metric_name, m.metric_column, m.key_column, m.num_keys, m.column_label, m.column_label_nlsid, " +
"    a.marker_timestamp, ca.current_status " +
"FROM " +
"  mgmt_targets t, " +
"mgmt_availability_marker a, " +
"mgmt_current_availability ca, " +
"mgmt_metrics m " +
"WHERE " +
" t.target_type = ? AND " +
"   m.metric_name=? and m.metric_column=? AND " +
"   m.target_type = t.target_type AND " +
"   t.type_meta_ver = m.type_meta_ver AND " +
"   (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ') AND " +
"   (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ') AND " +
"   (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ') AND " +
"   (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ') AND " +
"   (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ') AND " +
"   t.target_guid = a.target_guid (+) AND " +
"   ca.target_guid = t.target_guid ";
	
	// Get any failed beacons for the violation
	private static final String GET_FAILED_BEACONS_SQL =
"SELECT " +
"v.target_guid as svc_guid, v.policy_guid as txn_status_guid, v.key_value, " +
"   k.key_part2_value as beacon_name, t.host_name as beacon_host " +
"FROM mgmt_current_violation v, mgmt_metrics_composite_keys k, mgmt_gensvc_avail_tests ts, mgmt_targets t " +
"WHERE v.violation_guid = ? " +
"AND k.composite_key = v.key_value "+
" AND ts.target_guid = v.target_guid AND ts.metric_guid = v.policy_guid " +
"AND ts.test_name = k.key_part1_value " +
"AND ts.avail_test = 1 " +
"AND t.target_name = k.key_part2_value " +
"AND t.target_type = ? ";

	/**
	 * HEXTORAW turns the hex GUID string bound as the first parameter into the raw value the
	 * property table is keyed on; the second parameter is the property name.
	 */
	private static final String GET_HOMEPAGE_URL = "SELECT property_value FROM mgmt_target_properties " +
												   "WHERE target_guid = HEXTORAW(?) AND property_name = ?";
	
	/**
	 * Stays null unless the constructor's query returns a row; getNetworkConnectivityMetric hands
	 * it out as is.
	 */
	private Metric networkConnectivityMetric;
	/**
	 * The service given at construction; getHostFromHomepage reads its GUID, while the other host
	 * lookups go through rca.getService().
	 */
	private Target service;

	public static final String NETWORK_TARGET_TYPE = "network";
	public static final String NETWORK_CONNECTIVITY_METRIC = "NetworkConnectivity";
	public static final String NETWORK_CORRELATION_METRIC = "NetworkCorrelation";
	public static final String NETWORK_COMMAND_METRIC = "NetworkCommand";
	public static final String NETWORK_CORR_EVENT_LIST_METRIC = "NetworkEventList";
	public static final String NETWORK_CONNECTIVITY_STATE = "State";
	
	protected NetworkTarget(RootCauseAnalysis rca, Target service) throws SQLException
	{
		super();
		
		this.service = service;
		
		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		ResultSet cursor = null;
		
		networkConnectivityMetric = null;
		
		try
		{
			conn = rca.getConnection();
			
			stmt = (OraclePreparedStatement)conn.prepareStatement(NetworkTarget.GET_NET_TGT_SQL);
			stmt.setString(1, NetworkTarget.NETWORK_TARGET_TYPE);
			stmt.setString(2, NetworkTarget.NETWORK_CONNECTIVITY_METRIC);
			stmt.setString(3, NetworkTarget.NETWORK_CONNECTIVITY_STATE);
	
			cursor = stmt.executeQuery();
			 
			// Every returned row overwrites the same fields, so with several network targets the
			// last row wins; with no rows the target stays unloaded and the metric stays null.
			while(cursor.next())
			{
				setGuid(cursor.getString("TARGET_GUID"));                     
				setName(cursor.getString("TARGET_NAME"));                     
				setType(cursor.getString("TARGET_TYPE"));                     
				setLastLoadTime(cursor.getTimestamp("LAST_LOAD_TIME"));       
				setTimeZoneRegion(cursor.getString("TIMEZONE_REGION"));       
				setMetaVer(cursor.getString("TYPE_META_VER"));                
				setCategoryProp(0, cursor.getString("CATEGORY_PROP_1"));      
				setCategoryProp(1, cursor.getString("CATEGORY_PROP_2"));      
				setCategoryProp(2, cursor.getString("CATEGORY_PROP_3"));      
				setCategoryProp(3, cursor.getString("CATEGORY_PROP_4"));      
				setCategoryProp(4, cursor.getString("CATEGORY_PROP_5"));      
				setEmdUrl(cursor.getString("EMD_URL"));                       
				setLastAvailMarker(cursor.getTimestamp("MARKER_TIMESTAMP"));
				setCurrentStatus(cursor.getInt("CURRENT_STATUS"));
				setIsService(0);
				setLoaded(true);
				
				networkConnectivityMetric = new Metric();
				
				networkConnectivityMetric.setGuid(cursor.getString("METRIC_GUID"));
				networkConnectivityMetric.setName(cursor.getString("METRIC_NAME"));
				networkConnectivityMetric.setColumn(cursor.getString("METRIC_COLUMN"));
				networkConnectivityMetric.setKeyColumn(cursor.getString("KEY_COLUMN"));
				networkConnectivityMetric.setNumKeys(cursor.getInt("NUM_KEYS"));
				networkConnectivityMetric.setColumnLabel(cursor.getString("COLUMN_LABEL"));
				networkConnectivityMetric.setColumnNlsId(cursor.getString("COLUMN_LABEL_NLSID"));
				networkConnectivityMetric.setTargetType(this.getType());
				networkConnectivityMetric.setType(0);
				networkConnectivityMetric.setLoaded(true);
			}
		}
		finally
		{
			// Closes the statement and cursor even when a getter throws; the connection came from
			// rca and is not closed here.
			JDBCUtil.close(stmt, cursor);
		}
	}

	@Override
	protected ArrayList getTests(RootCauseAnalysis rca, Target service, Target parent, boolean compHostScope) throws SQLException
	{
	    // The list is built on the first call and the same instance is returned afterwards,
	    // whatever service, parent or scope later calls pass.
	    if (tests != null)
	        return tests;
	    
	    tests = new ArrayList();
	
	    // In all cases, we want to do the root cause checks for the network:
	    
	    // Was there a network fault?
	    tests.add(new NetworkFaultTest(rca, service, this));
		    
	    return tests;
	}

	/**
	 * Get a list of component host names for the service. Each dependent that is not a network
	 * provides its host name in the list, excluding repeats.
	 * @param rca The RCA information
	 * @return The list, or null if the service has no dependents.
	 * @throws SQLException
	 */
	protected ArrayList getComponentHosts(RootCauseAnalysis rca) throws SQLException
	{
		// Dependents come from rca.getService(), not the service field; a null list is passed back
		// as null rather than as an empty list.
		ArrayList deps = rca.getService().getDependents(rca);
		
		if (deps == null)
			return null;
		
		ArrayList hosts = new ArrayList();
		
		Iterator it = deps.iterator();
		
		while (it.hasNext())
		{
			Target dep = (Target)it.next();
			if (dep instanceof NetworkTarget)
				continue;
			String hst = dep.getHostName();
			// Deduplicates by equals, so dependents on h1, h1, a network and h2 give [h1, h2];
			// network dependents are skipped before their host is read.
			if (!hosts.contains(hst))
				hosts.add(hst);
		}	
		
		return hosts;
	}

	/**
	 * Get the hosts of the failed beacons for the service's violation, plus the host of the
	 * service's homepage URL if there is one.
	 * @return The list of host names.
	 */
	protected ArrayList getFailedBeaconHosts(RootCauseAnalysis rca) throws SQLException
	{
		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		ResultSet cursor = null;
		ArrayList beaconHosts = null;
		
		try
		{
			conn = rca.getConnection();
			
			stmt = (OraclePreparedStatement)conn.prepareStatement(NetworkTarget.GET_FAILED_BEACONS_SQL);
			
			// The violation to match is the GUID of the severity behind the RCA event of the
			// analysed service; only beacon targets of type oracle_beacon resolve to hosts.
			stmt.setString(1, rca.getService().getRcaEvent().getSeverity().getGuid());
			stmt.setString(2, "oracle_beacon");
	
			cursor = stmt.executeQuery();
			
			beaconHosts = new ArrayList();
			 
			while(cursor.next())
			{
				// Collect each beacon host once
				cursor.getString("BEACON_NAME");
				String hst = cursor.getString("BEACON_HOST");
				if (!beaconHosts.contains(hst))
					beaconHosts.add(hst);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, cursor);
		}	

		// Also include the host name from the URL specified in the homepage.
		String urlHost = getHostFromHomepage(rca);
		
		// The homepage host is appended without the duplicate check used for beacon hosts, so it
		// can appear twice in the list.
		if (urlHost != null)
		{
			if (beaconHosts == null)
				beaconHosts = new ArrayList();

			beaconHosts.add(urlHost);
		}
		
		return beaconHosts;
	}

	private String getHostFromHomepage(RootCauseAnalysis rca) throws SQLException
	{
		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		ResultSet cursor = null;
		String url = null;
		String urlHost;
		
		try
		{
			conn = rca.getConnection();
			
			stmt = (OraclePreparedStatement)conn.prepareStatement(NetworkTarget.GET_HOMEPAGE_URL);
			
			stmt.setString(1, this.service.getGuid());
			stmt.setString(2, "homepageUrl");
	
			cursor = stmt.executeQuery();
			 
			// If several property rows match, the last value read is kept; no row leaves url null
			// and the method returns null.
			while(cursor.next())
			{
				url = cursor.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, cursor);
		}	
		
		urlHost = null;
		
		if (url != null)
		{
			try
			{
				// Only the host part of the URL is kept, without scheme, port or path; a string
				// that does not parse as a URL is logged and yields null instead of failing the
				// lookup.
				URL homepage = new URL(url);
				urlHost = homepage.getHost();
			}
			catch (Exception e)
			{
				s_log.error(e);
			}
		}

		return urlHost;
	}

	protected Metric getNetworkConnectivityMetric()
	{
		return networkConnectivityMetric;
	}
	
	static final Category s_log = Category.getInstance("em.rca");
}
