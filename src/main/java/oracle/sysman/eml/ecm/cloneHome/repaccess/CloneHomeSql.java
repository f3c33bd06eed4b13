/*
 * Reads host, Oracle Home and cluster details from the management repository for the Copy Oracle
 * Home feature, using static methods on a connection the caller supplies. Host lookups match a
 * name against the target name or display name and read the host's current host-configuration
 * snapshot. The single-value lookups keep only the first row. getClonableHomes does most of the
 * work: it counts homes, loads the patch advisory home list, calls the get_clone_source stored
 * function and turns each cursor row into a DictionaryData row, adding links and warnings only
 * when a servlet request is available. The cluster methods read the CLUSTER_NODES and IS_CRS
 * container properties to mark a CloneHomeObject as a RAC or Clusterware home and to list a host's
 * CRS nodes. Some methods log a SQLException and return null or an empty result, while others
 * throw it.
 */
package oracle.sysman.eml.ecm.cloneHome.repaccess;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.cloneHome.CloneConsts;
import oracle.sysman.eml.ecm.cloneHome.CloneFromObject;
import oracle.sysman.eml.ecm.cloneHome.CloneHomeObject;
import oracle.sysman.eml.ecm.cloneHome.TLCompXMLUtil;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Repository queries used by the Copy (Clone) Oracle Home feature.
 * All the methods are static.
 */
public class CloneHomeSql
{

	/**
	 * HOSTNAME and ORACLEHOMELOC are the two keys of the map built by getHostHomeforTarget.
	 */
	public static final String HOSTNAME = "HostName";

	public static final String ORACLEHOMELOC = "Location";

	public static final String EMDURL = "EmdURL";

	/**
	 * OSNAME, OUI_PLATFORM and BITLEN are the keys of the map built by getHostPlatformInfo; BITLEN
	 * holds the address size with the '-bit' suffix already stripped by the SQL.
	 */
	public static final String OSNAME = "OSName";
	
	public static final String ADDRLEN = "AddrLen";
	
	public static final String BITLEN="BitLen";

	public static final String OUI_PLATFORM = "OUIPlatform";

	/**
	 * Shared logger; the methods that catch SQLException report it here at error level.
	 */
	private static final Category s_log = Category
			.getInstance(CloneHomeSql.class);

	/**
	 * Looks up the OS property of a host target by its exact target name; unlike getTargetName,
	 * display names are not matched here.
	 */
	private static final String getPlatformType = "SELECT tp.property_value " +
	                                               "FROM mgmt_target_properties tp, mgmt_targets tgt " +
	                                               "WHERE (tp.property_name = 'OS') "+
	                                               "  AND (tgt.target_type = 'host') "+
	                                               "AND (tgt.target_name = ?) "+
	                                               "  AND (tgt.target_guid = tp.target_guid) ";

	/**
	 * Both placeholders receive the same value, so a host is found by either its target name or
	 * its display name, and the target name is what gets selected.
	 */
	private static final String getTargetName = "SELECT tgt.target_name " +
                                                 "FROM mgmt_targets tgt " +
                                                 "WHERE (tgt.target_type = 'host') "+
                                                 "AND (tgt.target_name = ? OR tgt.display_name = ?) ";

	/**
	 * The target is filtered by name and the snapshot and OS summary tables are tied to that
	 * target, so a host without its own current snapshot yields no URL.
	 */
	private static final String getTargetEmdURL = "SELECT t.emd_url as emd_url " +
                                                   "FROM mgmt_targets t, mgmt_ecm_snapshot s, mgmt_hc_os_summary os " +
                                                   "WHERE (t.target_type = 'host' AND "+
                                                   "(t.target_name = ? OR t.display_name = ?) AND "+
                                                   "s.snapshot_type = 'host_configuration' AND "+
                                                   "s.target_type = 'host' AND "+
                                                   "s.target_name = t.target_name AND "+
                                                   "s.is_current = 'Y' AND "+
                                                   "s.snapshot_guid = os.snapshot_guid) ";

	/**
	 * Reads the host and home from em$ecm_targets_view for an exact pair of target name and type.
	 */
	private static final String getTargetHostHome = "SELECT host, oracle_home "+
	                                                 "FROM em$ecm_targets_view " +
	                                                 "WHERE (target_name = ?) "+
	                                                 "AND (target_type = ?)";

	/**
	 * Matches the host name case-insensitively against current host-configuration snapshots and
	 * joins the inventory containers and OS summary of the same snapshot; replace turns an address
	 * length such as '64-bit' into '64', and DISTINCT collapses rows that repeat the same values
	 * across containers.
	 */
	private static final String getTargetPlatformInfo = "select distinct os.name as platform, c.oui_platform, replace(os.address_length_in_bits, '-bit','') as address_size " +
                                                         "from mgmt_ecm_snapshot s, mgmt_inv_container c, mgmt_hc_os_summary os " +
                                                         "where " + 
                                                         "s.target_type = 'host' and " +
                                                         "s.snapshot_type = 'host_configuration' and " +
                                                         "s.is_current = 'Y' and " +
                                                         "os.snapshot_guid = s.snapshot_guid and " +
                                                         "c.snapshot_guid = s.snapshot_guid and " +
                                                         "upper(s.target_name) = upper(?) ";

	/**
	 * Each row is a distinct pair of host and home found in mgmt_bug_adv_home_patch;
	 * getClonableHomes marks these homes with a patch advisory warning.
	 */
	private static final String getCPHomes = "select unique host_name as host, home_location as home " +
                                              " from mgmt_bug_adv_home_patch";

	/**
	 * Counts distinct container locations over every current snapshot, whatever its host, so the
	 * same path on two hosts counts once: /u01/db on hostA and on hostB gives 1.
	 */
	private static final String getOHCount = "select count(*) from (select unique container_location from " + 
                                              " mgmt_inv_container c, mgmt_ecm_snapshot s where " +
                                              " c.snapshot_guid = s.snapshot_guid and s.is_current = 'Y')";

	/**
	 * Finds the cluster targets that the host is linked to through the cluster_instance
	 * association.
	 */
	private static final String getCRSName =         "SELECT ASSOC_TARGET_NAME " + 
	                                                 "FROM MGMT$TARGET_ASSOCIATIONS " + 
	                                                 "WHERE ASSOC_DEF_NAME = 'cluster_instance'" +
	                                                 "AND SOURCE_TARGET_NAME = ? " +
                                                     "AND SOURCE_TARGET_TYPE = 'host' " +
                                                     "AND ASSOC_TARGET_TYPE = 'cluster'";

	/**
	 * Gives one row per host that has a CRS home (IS_CRS = 'Y') in its current host-configuration
	 * snapshot and a cluster_instance association: the host, that home's CLUSTER_NODES value and
	 * the cluster name. A host in several clusters or with several CRS homes yields several rows.
	 */
	private static final String getCRSHostsnNodes =  "SELECT assoc.SOURCE_TARGET_NAME,prop2.PROPERTY_VALUE,assoc.ASSOC_TARGET_NAME FROM MGMT_INV_CONTAINER_PROPERTY prop, MGMT_INV_CONTAINER_PROPERTY prop2, MGMT_INV_CONTAINER cont," + 
                                                        "MGMT_ECM_SNAPSHOT snap, MGMT$TARGET_ASSOCIATIONS assoc, MGMT_TARGETS targ " +
                                                        "WHERE " +
                                                        "assoc.ASSOC_DEF_NAME = 'cluster_instance' " +
                                                        "AND assoc.SOURCE_TARGET_TYPE = 'host' " +
                                                        "AND snap.snapshot_type = 'host_configuration' " +
                                                        "AND snap.target_type = 'host' " +
                                                        "AND snap.is_current = 'Y' " +
                                                        "AND snap.target_name = assoc.SOURCE_TARGET_NAME " +
                                                        "AND targ.target_name = snap.target_name " +
                                                        "AND targ.target_type = 'host' " +
                                                        "AND snap.snapshot_guid = cont.snapshot_guid " +
                                                        "AND cont.container_guid = prop.container_guid " +
                                                        "AND prop.property_name = 'IS_CRS' " +
                                                        "AND prop.property_value = 'Y' " +
                                                        "AND prop2.property_name = 'CLUSTER_NODES' " + 
                                                        "AND prop2.container_guid = prop.container_guid";

	/*
	 * Query the OS property of a host target
	 * @param conn a database connection handle
	 * @param targetName The name of the host target
	 * @return String The OS property value or null
	 */

	public static String getPlatformType(Connection conn, String targetName)
	{
		// Returns the first OS value found, or null when the host is unknown or the query fails; a
		// SQLException is logged, not thrown.
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = getPlatformType;
		String platformType = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, targetName);
			rs = stmt.executeQuery();
			if (rs != null)
			{
				if (rs.next())
					platformType = rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			s_log.error("error while retrieving platform-type for target:"
					+ targetName, e);
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return platformType;
	}

	/*
	 * returns host name if it exists in the Grid Control repository, else
	 * returns null. param conn a database connection handle param hostName
	 * target name of the host
	 */
	public static String getHostExists(Connection conn, String hostName)
	{
		// Because the display name is also matched, the returned value can differ from the
		// argument and is the target name to use in later queries. Null means either not found or
		// a failed query; the two cases are not told apart.
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = getTargetName;
		String retHostName = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, hostName);
			stmt.setString(2, hostName);
			rs = stmt.executeQuery();
			if (rs.next())
			{
				retHostName = rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			s_log.error("error while checking if host " + hostName + " exists",
					e);
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return retHostName;
	}

	/*
	 * returns the OS summary for a given host
	 * @param conn a database connection handle 
	 * @param hostName target name of the host
	 * @return a map containing the OS name, the OUI platform and the bit length, or null
	 */
	public static HashMap getHostPlatformInfo(Connection conn, String hostName)
			throws SQLException
	{
		// Unlike getPlatformType, a SQLException reaches the caller here; the finally block still
		// closes the statement and result set.
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = getTargetPlatformInfo;
		String retOSName = null;
		String retPlatformID = null;
		String retBitLen = null;
		HashMap hp =null;
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, hostName);
			rs = stmt.executeQuery();
			// Only the first row is read; when the host has no current snapshot the method returns
			// null, not an empty map.
			if (rs.next())
			{
				retOSName = rs.getString(1);
				retPlatformID = rs.getString(2);
				retBitLen = rs.getString(3);
				hp = new HashMap(2);
				hp.put(OSNAME, retOSName);
				hp.put(OUI_PLATFORM,retPlatformID);
				hp.put(BITLEN,retBitLen);
				
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		
		return hp;
	}
	
	public static Vector getCPHomes(Connection conn) throws SQLException
	{
		// Returns an empty Vector, never null, when the table has no rows.
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Vector vHomes = new Vector();
		
		String sql = getCPHomes;

		try
		{
			stmt = conn.prepareStatement(sql);
			rs = stmt.executeQuery();
			while (rs != null && rs.next())
			{
				String homeLoc = rs.getString(2);
				String host = rs.getString(1);
				// The format is home:host, for example '/u01/app/db1:hostA'; getClonableHomes
				// tests membership with a string built in the same order, so both formats must
				// change together.
				String uniquePair = homeLoc + ":" + host;
				vHomes.add(uniquePair);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return vHomes;
	}

	public static int getOHCount(Connection conn) throws SQLException
	{
		// A SQLException propagates; the finally block closes the result set and then the
		// statement directly.
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Vector vHomes = new Vector();
		
		String sql = getOHCount;
		int noHomes = 0;
		try
		{
			stmt = conn.prepareStatement(sql);
			rs = stmt.executeQuery();
			// COUNT(*) always yields one row, so noHomes stays 0 only when the count itself is 0.
			if (rs.next())
			{
				noHomes = rs.getInt(1);
			}
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
			}
			if (stmt != null)
			{
				stmt.close();
			}
		}
		s_log.info("No. of inv containers:" + noHomes);
		return noHomes;
	}

	/*
	 * returns the emd URL for a given host target
	 * @param conn a database connection handle 
	 * @param hostName target name of the host
	 */
	public static String getHostEmdURL(Connection conn, String hostName)
			throws SQLException
	{
		// Both placeholders are bound to hostName so either name form matches; a SQLException
		// reaches the caller, and null is returned when no row comes back.
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = getTargetEmdURL;
		String retEmdURL = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, hostName);
			stmt.setString(2, hostName);
			rs = stmt.executeQuery();
			if (rs.next())
			{
				retEmdURL = rs.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return retEmdURL;
	}

	/*
	 * returns the Hostname and the OracleHome Location for a given target
	 * @param conn a database connection handle 
	 * @param targetName target name which needs to be looked up
	 */
	public static HashMap getHostHomeforTarget(Connection conn,
			String targetName, String targetType) throws SQLException
	{
		// The target type must match as well as the name; with no row the result is null,
		// otherwise a map holding the host and the home location.
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = getTargetHostHome;
		String retHostName = null;
		String retOracleHomeLoc = null;
		HashMap hp = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();
			if (rs != null && rs.next())
			{
				retHostName = rs.getString(1);
				retOracleHomeLoc = rs.getString(2);
				hp = new HashMap(2);
				hp.put(HOSTNAME, retHostName);
				hp.put(ORACLEHOMELOC, retOracleHomeLoc);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return hp;
	}

	/*
	 * this method will find if a particular home is clonable from a particular source
	 */
	public static boolean isHomeClonable(Connection conn, String homeLocation, String hostName)
		throws SQLException
    {
		TableDOL t1 = new TableDOL();
		// Uses an exact HOME_LOCATION filter and no context, so the rows carry no links or
		// warnings; hostName is passed as the targetName argument of the stored function.
		t1 = getClonableHomes(conn, (BajaContext) null, "HOME_LOCATION", homeLocation, true, hostName);
	    // An empty homeLocation turns the call into an unfiltered search, which returns an empty
	    // table when more than 100 homes exist, so this method then answers false.
	    if(t1 == null || t1.getLength() == 0)
	    	return false;
	    // A non-empty table answers true only when getMax() is positive.
	    if(t1.getMax() > 0)
	    	return true;
	    return false;
    	
    }
	
	/**
	 * Get the list of Oracle Homes that can be used as clone sources.
	 * This calls a stored procedure and then processes all of its output.
	 * @param conn Database connection handle
	 * @param request    The servlet request object (used for page links and
	 *                   localized messages), may be null
	 * @param filterVal  Filter value (if any) to search for
	 * @param filterExact  true if the filter must exactly match a source home string) false otherwise
	 * @return The clonable homes, one row per home
	 */
	public static TableDOL getClonableHomes(Connection conn, HttpServletRequest request, String filterType, 
			String filterVal, boolean filterExact, String targetName) throws SQLException
	{
		// The table stays empty and is returned as is when an unfiltered search is refused below.
		TableDOL tableDOL = new TableDOL();
		if(filterVal == null || filterVal.length() == 0)
		{
			// The count is taken only for unfiltered searches: with no filter, 150 distinct home
			// locations return an empty table without calling the stored function, while 100 go
			// ahead.
			int noPotentialHomes = getOHCount(conn);
			//without a filter, return nothing if there are too many homes
			if(noPotentialHomes > 100)
				return tableDOL;
		}
		ResultSet rset = null;
		CallableStatement call = null;
		String homeLocation;
		String homeName;
		String hostName;
		String platform;
		String addressSize;
		String targets;
		String products;
		String emdURL;
		String ouiPlatform;
		String homeKind;
		String adhocClonable;
		String productVersions;
		String productInternalNames;
		
		DictionaryData newRow;
		String uniqueHome;
		String locDest;
		String locHome;
		
		// Loaded before the call on every invocation; its home:host entries are compared with
		// uniqueHome below.
		Vector vCPHomes = getCPHomes(conn);
		String exactSearch = filterExact ? "true" : "false";
		
		// A null or empty filter makes both filterType and filterVal empty strings, so the stored
		// function sees an unfiltered search whatever filterType was passed.
		if(filterVal == null || filterVal.length() == 0)
		{
			filterType = "";
			filterVal = "";
		}
		// Escaping depends on the search mode: EcmUtil receives false for an exact match and true
		// for a partial one, and the escaped value is what gets bound.
		if (filterExact)
		{
			filterVal = EcmUtil.getStringWithEscapeChars(filterVal, false);
		}
		else
		{
			filterVal = EcmUtil.getStringWithEscapeChars(filterVal, true);
		}
        // The component lists come from the XML and XSD files named in CloneConsts; only the first
        // two entries of compLists are bound, so the array must hold at least two.
        TLCompXMLUtil xmlUtil = TLCompXMLUtil.getInstance(CloneConsts.S_TL_COMP_XML, 
				CloneConsts.S_TL_COMP_XSD);
        String[] compLists = xmlUtil.getCompLists();
		try
		{
			// The stored function returns a REF CURSOR registered as parameter 1; parameters 2 to
			// 7 are bound in the order exactSearch, filterType, filterVal, the two component lists
			// and targetName.
			call = conn.prepareCall("{ ? = call ecm_util.get_clone_source(?, ?, ?, ?, ?, ?)}");
			call.registerOutParameter(1, OracleTypes.CURSOR);
			call.setString(2, exactSearch);
			call.setString(3, filterType);
			call.setString(4, filterVal);
			call.setString(5, compLists[0]);
			call.setString(6, compLists[1]);
			call.setString(7, targetName);
			call.execute();
			rset = (ResultSet)call.getObject(1);
			// Each cursor row has 13 columns read by position, so the column order of
			// get_clone_source and these indexes must agree.
			while(rset.next()) {
				homeLocation = rset.getString(1);
				homeName = rset.getString(2);
				hostName = rset.getString(3);
				platform = rset.getString(4);
				addressSize = rset.getString(5);
				targets = rset.getString(6);
				products = rset.getString(7);
				emdURL = rset.getString(8);
				ouiPlatform = rset.getString(9);
				homeKind = rset.getString(10);
				adhocClonable = rset.getString(11);
				productVersions = rset.getString(12);
				productInternalNames = rset.getString(13);
				
				// Every null column becomes an empty string, so all values put into a row are
				// non-null.
				if(homeLocation == null) homeLocation = "";
				if(homeName == null) homeName = "";
				if(hostName == null) hostName = "";
				if(platform == null) platform = "";
				if(addressSize == null) addressSize = "";
				if(targets == null) targets = "";
				if(products == null) products= "";
				if(emdURL == null) emdURL= "";
				if(ouiPlatform == null) ouiPlatform= "";
				if(homeKind == null) homeKind= "";
				if(adhocClonable == null) adhocClonable= "";
				if(productVersions == null) productVersions= "";
				if(productInternalNames == null) productInternalNames= "";
				
				newRow = new DictionaryData();
				// Built as location:host in the same order as the getCPHomes entries, so
				// '/u01/app/db1' on hostA gives '/u01/app/db1:hostA'.
				uniqueHome = homeLocation + ":" + hostName;
				// string used for display
				locHome = homeLocation + " (" + homeName + ")";
				newRow.put("locHome", locHome);
				newRow.put("host", hostName);
				// Links and the patch advisory warning need the request for the context path and
				// the locale; without a request, as from isHomeClonable, rows omit dest,
				// patchadvwarning and warningdesc.
				if(request != null)
				{
					locDest = SnapshotUrls.getOracleHomePageURL(request, hostName , "host", null, homeLocation);
					// dest is left out when no Oracle Home page URL can be built.
					if(locDest != null)
					{
						newRow.put("dest", locDest);
					}
					if(vCPHomes.contains(uniqueHome) )
					{
						// The icon path is prefixed with the web application context path, and the
						// warning text is read from CloneHomeResourceBundle in the request's
						// locale.
						newRow.put("patchadvwarning", request.getContextPath() + "/" + "images/warningind_status.gif");
						ResourceBundle rsrc = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), request);
						newRow.put("warningdesc", rsrc.getString("PATCH_ADV_WARNING"));
					}
				}
				newRow.put("platform", platform);
				newRow.put("bitLength", addressSize);
				newRow.put("targets", targets);
				newRow.put("products", products);
				newRow.put("emdURL", emdURL);
				newRow.put("ouiPlatform", ouiPlatform);
				newRow.put("homeKind", homeKind);
				newRow.put("adHocClonable", adhocClonable);
				newRow.put("productVersions", productVersions);
				// directory holds the bare location, while locHome adds the home name for display.
				newRow.put("directory",homeLocation);
				newRow.put("productInternalNames", productInternalNames);
				tableDOL.addItem(newRow);
			}
		} finally {
			// The cursor is closed before the statement that produced it; a SQLException from the
			// call reaches the caller.
			if(rset != null) rset.close();
			if(call != null) call.close();
		}
		return tableDOL;
		
	}
	/**
	 * Get the list of Oracle Homes that can be used as clone sources.
	 * @param conn Database connection handle
	 * @param context    The servlet context to get the request object
	 * @param filterVal  Filter value (if any) to search for
	 * @param filterExact  true if the filter must exactly match a source home string) false otherwise
	 * @return The clonable homes, one row per home
	 */
	public static TableDOL getClonableHomes(Connection conn, BajaContext context, String filterType, 
			String filterVal, boolean filterExact, String targetName) throws SQLException
	{
		// A null context yields a null request, which leaves links and warnings out of the rows;
		// the work is then done by the request-based overload.
		HttpServletRequest request=null;
		if(context != null)
			request = context.getServletRequest();
		return getClonableHomes(conn,request,filterType,filterVal,filterExact,targetName);
	}	
	
	public static void setClusterDetails(OracleConnection conn, CloneHomeObject cho, String host, String loc) throws SQLException, RepositoryOperationException
	{
		// Starts as not clustered with empty node lists; the setters at the end always write these
		// values, so when the queries find nothing any earlier RAC or CRS values on cho and cfo
		// are cleared.
		CloneFromObject cfo = cho.getCloneFrom();
		boolean isClustered = false, isCrs=false, isRac=false;
		String crsNodes = "",racNodes = "";
		ArrayList params = new ArrayList(1);
		ArrayList returnVal = null;
		Object[] tempReturn=null;
		
		// One Object[] of bind values, host then location, fills the two placeholders of the query
		// below.
		params.add(new Object [] {host, loc});
		// Reads the CLUSTER_NODES property of the inventory container at loc in the host's current
		// host-configuration snapshot; the first entry of the result is read as an Object[] row.
		returnVal = TrackUtilities.executePreparedStatement(
				conn, "  select prop.PROPERTY_VALUE " +
						"from MGMT_INV_CONTAINER_PROPERTY prop, MGMT_INV_CONTAINER cont, " +
						"MGMT_ECM_SNAPSHOT snap, MGMT_TARGETS targ " +
						" where " +
						"   	snap.snapshot_type = 'host_configuration' and " +
						"   	snap.target_type = 'host' and " +
						"   	snap.is_current = 'Y' and " +
						"   	snap.target_name = ? and " +
						"   	targ.target_name = snap.target_name and " +
						"   	targ.target_type = 'host' and " +
						"   	snap.snapshot_guid = cont.snapshot_guid and " +
						"   	cont.container_location = ? and " +
						"   	cont.container_guid = prop.container_guid and " +
						"   	prop.property_name = 'CLUSTER_NODES'",
				new int[] { 1, 1 }, params, new int[] { 1 },
			new int[] { 1024 }, false);

		if(returnVal != null)
		{
			tempReturn = (Object[])returnVal.get(0);
			if(tempReturn != null)
			{
				// The home counts as clustered only when a CLUSTER_NODES row is returned for its
				// container.
				isClustered = true;
			}
			if(isClustered)
			{
				// The product decides the role: Clusterware makes this the CRS home and its node
				// list the CRS nodes, and any other product makes it a RAC home; getProduct() must
				// be non-null here.
				if(cho.getProduct().equals("Clusterware"))
				{
					isCrs = true;
					crsNodes = (String)tempReturn[0];
				}
				else
				{
					isRac = true;
					//Get the CRS nodes of the host for the current RAC-Home
					racNodes = (String)tempReturn[0];
					params = new ArrayList(1);
					params.add(new Object [] {host});
					// The second query reads the CLUSTER_NODES value of the host's CRS home, found
					// through IS_CRS = 'Y'; only the first row is used, and crsNodes stays empty
					// when none comes back.
					returnVal = TrackUtilities.executePreparedStatement(
							conn, "  select prop2.PROPERTY_VALUE " +
							" from MGMT_INV_CONTAINER_PROPERTY prop, MGMT_INV_CONTAINER_PROPERTY prop2, MGMT_INV_CONTAINER cont, " +
							"MGMT_ECM_SNAPSHOT snap, MGMT_TARGETS targ " +
							" where " +
							"   	snap.snapshot_type = 'host_configuration' and " +
							"   	snap.target_type = 'host' and " +
							"   	snap.is_current = 'Y' and " +
							"   	snap.target_name = ? and " +
							"   	targ.target_name = snap.target_name and " +
							"   	targ.target_type = 'host' and " +
							"   	snap.snapshot_guid = cont.snapshot_guid and " +
							"   	cont.container_guid = prop.container_guid and " +
							"   	prop.property_name = 'IS_CRS' and " +
							"   	prop.property_value = 'Y' and " +
							"   	prop2.property_name = 'CLUSTER_NODES' and " +
							"   	prop2.container_guid = prop.container_guid ",
							new int[] { 1 }, params, new int[] { 1 },
							new int[] { 1024 }, false);

					if(returnVal != null)
					{
						tempReturn = (Object[])returnVal.get(0);

						if(tempReturn != null && tempReturn.length > 0)
						{
							crsNodes = (String)tempReturn[0];
						}
					}
				}

			}
		}
		cho.setIsClustered(isClustered);
		cho.setIsRacHome(isRac);
		cho.setIsCrsHome(isCrs);
		cfo.setRACNodes(racNodes);
		cfo.setCRSNodes(crsNodes);
	}
	
	public static ArrayList getCRSNodes(OracleConnection oraConn, String host)
	{
		// Returns an empty list, never null, when the query fails or finds nothing; failures are
		// logged.
		ArrayList params = new ArrayList(1); 
		ArrayList crsCluster =  new ArrayList();
		ArrayList returnVal = null;
	    params.add(new Object [] {host});         
	    try
	    {
	    // Same CRS home query as in setClusterDetails, keyed by host only.
	    returnVal = TrackUtilities.executePreparedStatement(oraConn, "  select prop2.PROPERTY_VALUE " + 
				" from MGMT_INV_CONTAINER_PROPERTY prop, MGMT_INV_CONTAINER_PROPERTY prop2, MGMT_INV_CONTAINER cont, " +
				"MGMT_ECM_SNAPSHOT snap, MGMT_TARGETS targ " +
				" where " +
				"   	snap.snapshot_type = 'host_configuration' and " +
				"   	snap.target_type = 'host' and " +
				"   	snap.is_current = 'Y' and " +
				"   	snap.target_name = ? and " +
				"   	targ.target_name = snap.target_name and " +
				"   	targ.target_type = 'host' and " +
				"   	snap.snapshot_guid = cont.snapshot_guid and " +
				"   	cont.container_guid = prop.container_guid and " +
				"   	prop.property_name = 'IS_CRS' and " +
				"   	prop.property_value = 'Y' and " +
				"   	prop2.property_name = 'CLUSTER_NODES' and " +
				"   	prop2.container_guid = prop.container_guid ", 
		        new int[] { 1 }, params, new int[] { 1 },
		        new int[] { 1024 }, false);
	    }
	    catch(SQLException sqle)
		{
			s_log.error("error while retrieving CRS nodes for host:" + host, sqle);
		}
		catch (RepositoryOperationException e)
		{
			s_log.error("error while retrieving CRS nodes for host:" + host, e);
		}

	    if(returnVal != null)
		      {
		        Object[] temp = ((Object[])returnVal.get(0));

		        if (temp != null)
		        {
		          // The comma-separated value is split into node names, so 'node1,node2' gives
		          // [node1, node2]; StringTokenizer skips empty tokens, so 'node1,,node2' gives
		          // the same two names.
		          String crsNodes = (String)temp[0];
		          StringTokenizer tokenizer = new StringTokenizer(crsNodes, ",");
		          // countTokens sizes the array before tokenizing, so every slot is filled.
		          String[] tempNodes = new String[tokenizer.countTokens()];
		          int i = 0;

		          while (tokenizer.hasMoreElements()) {
		            tempNodes[(i++)] = tokenizer.nextToken();
		          }

		          crsCluster.addAll(Arrays.asList(tempNodes));
		        }
		      }
	    return crsCluster;
	}
	
	public static String getCRSName(OracleConnection oraConn, String host)
	{
		// Returns the first associated cluster name, or an empty string when the query fails or
		// returns nothing.
		String strCrsName = "";
		ArrayList returnVal = null;
		ArrayList params = new ArrayList(1);
		params.add(new Object[] { host });		
		 try
		 {
		 returnVal = TrackUtilities.executePreparedStatement(oraConn, getCRSName, new int[] { 1 }, params, new int[] { 1 }, new int[] { 1024 }, false);
		 }
		 catch(SQLException sqle)
			{
				s_log.error("error while retrieving CRS Name for host:" + host, sqle);
			}
			catch (RepositoryOperationException e)
			{
				s_log.error("error while retrieving CRS name for host:" + host, e);
			}
		 if(returnVal != null)
		 {
		 // Only the first row is read, so a host linked to several clusters yields just one of
		 // them.
		 Object[] objs = (Object[]) returnVal.get(0);
		 strCrsName = (String) objs[0];
		 }
	    return strCrsName;
	}
	
	public static HashMap getCRSHostsnNodes(Connection conn)
	{
		// Maps each host name to nodes:cluster, for example 'node1,node2:crs1'; on a SQLException
		// the rows already read remain and the map is still returned.
		HashMap CRSDetails = new HashMap();
		String hostName = "";
		String nodes = "";
		String clusName = "";
		String nodeNclus = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(getCRSHostsnNodes);
			rs = stmt.executeQuery();
			if(rs != null){
				while (rs.next())
				{
					hostName = rs.getString("SOURCE_TARGET_NAME");
					nodes = rs.getString("PROPERTY_VALUE");
					clusName = rs.getString("ASSOC_TARGET_NAME");
					nodeNclus = nodes + ":" + clusName;
					// A host with several result rows keeps only the last one read, since put
					// replaces the earlier value.
					CRSDetails.put(hostName, nodeNclus);
				}
			}
		}

		catch (SQLException sqle)
		{
			s_log.error("error while retrieving CRS hosts:", sqle);
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return CRSDetails;
	}

}
