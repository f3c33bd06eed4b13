/*
 * Builds the preferred-credentials tree table for Oracle home targets, with hosts at the top and
 * each host's Oracle homes as leaf rows, and tests a home's credentials for DBA rights.
 * getExplicitTable first fetches cluster rows. It then calls getHostRoot, which moves
 * cluster-member host rows out of dbList into the hostList field. When clusters exist it calls
 * getClusterRoot, which copies those saved host rows under their clusters. getHostRoot must
 * therefore run before getClusterRoot. Both roots find a host's homes through the cached map from
 * getOracleHomeList, keyed by host name.
 */
package oracle.sysman.eml.creds;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

// OracleHomeTarget.java --
//
// This class is responsible for generating tables for the credential
// pages

public class OracleHomeTarget extends DefaultTarget
{
	// Holds the cluster type targets and the host rows that are cluster members
	private GenDataObjectList clusterList;
	/**
	 * Filled by getHostRoot with dbList rows whose targetGuid belongs to a cluster member;
	 * getClusterRoot reads it to copy each member host's credential values onto that host's row
	 * under its cluster.
	 */
	private GenDataObjectList hostList = new GenDataObjectList(false);

	public OracleHomeTarget(HttpServletRequest mRequest,
				String emUser)
	{
		super(mRequest, emUser);
		Help.setHelpTopic(mRequest, "oem_admin_cs_pc_ohprefcred");
	}

	/*
	 * Many of the following methods override methods of DefaultTarget.
	 */

	public String getTargetType()
	{
		// All display labels come from the inherited prefBundle, so the ORACLE_HOME_* keys must
		// exist in that bundle.
		return prefBundle.getString("ORACLE_HOME_TARGET");
	}

	public String getTargetTypePlural()
	{
		return prefBundle.getString("ORACLE_HOME_TARGET_PLURAL");
	}

	public String getTargetTypeLC()
	{
		return prefBundle.getString("ORACLE_HOME_TARGET_LC");
	}
	
	public String getTargetTypeLCPlural()
	{
		return prefBundle.getString("ORACLE_HOME_TARGET_LC_PLURAL");
	}

	public String getProxyCacheKey()
	{
		// Cache key for this page's grid state, kept apart from the keys used for other target
		// types.
		return "prefCredOHHGrid";
	}
	
	public String getExplicitTip()
	{
		return prefBundle.getString("ORACLE_HOME_EXPLICIT_CREDS_TIP");
	}
	
	public String getDefaultTip()
	{
		return prefBundle.getString("ORACLE_HOME_DEFAULT_CREDS_TIP");
	}

	public boolean showNameCol()
	{
		// The name column is hidden and the test column shown, since each row's test link drives
		// credential testing.
		return false;
	}
	
	public boolean showTestCol()
	{
		return true;
	}

	public String getCredSetColsSql()
	{
		// Limited to credential set DBOHCreds; rows are ordered by set name, then type-column key
		// descending, then type-column name.
		return "SELECT DISTINCT cs.set_name, csc.set_column_name, csc.type_column_name, csc.set_column_display_nlsid, tsc.key, csc.set_column_display_name FROM MGMT_CREDENTIAL_SETS cs, MGMT_CREDENTIAL_SET_COLUMNS csc, MGMT_CREDENTIAL_TYPE_COLUMNS tsc WHERE cs.target_type=csc.target_type AND cs.target_type=tsc.target_type AND cs.set_name=csc.set_name AND csc.type_column_name = tsc.type_column_name AND cs.set_name = 'DBOHCreds' ORDER BY cs.set_name, tsc.key DESC, csc.type_column_name";
	}

	public String getCredSetValsSql()
	{
		// Takes one bind parameter, the user name. It returns that user's container-level
		// credentials per target and container location, with values decrypted in the query by
		// decrypt.
		return "SELECT target_name \"TARGET\", target_type \"TYPE\", container_location \"CONTAINER\", credential_set_name, credential_set_column, decrypt(credential_value) FROM MGMT_CONTAINER_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t WHERE tc.user_name = ? AND t.target_guid=tc.target_guid AND tc.credential_guid=c.credential_guid ORDER BY target_name, credential_set_name, credential_set_column";
	}

	public String getDynamicColTitle(String colName, 
					 HttpServletRequest mRequest,
					 String targetType)
	{
		// Column titles are resolved as for oracle_database whatever targetType is passed, because
		// the DBOHCreds columns are database credential columns.
		return super.getDynamicColTitle(colName, mRequest, "oracle_database");
	}

	public UINode getExplicitTable(BajaContext bctx, Page page, 
				       GenDataObjectList dbList, 
				       Vector dcols) 
		throws SQLException, CredsException
	{
		DictionaryData rootnode = null;
		// clusterList is kept in a field; only its row count decides below whether a cluster
		// branch is built.
		clusterList = SetPrefCreds.getCredsData(
			bctx, page,
			this, "cluster",
			"cluster", prefBundle.getString("CLUSTER_TARGET"),
			emUser, dcols);
		// With no cluster rows, the host root (node type 0) is itself the grid root. Otherwise a
		// type 1 host root and the cluster root become children of a new type 0 root labelled with
		// the plural target type.
		if (clusterList.getMax() == 0) {
			rootnode = getHostRoot(bctx, page, dbList, dcols, 0);
		}
		else {
			DictionaryData hnode = 
				getHostRoot(bctx, page, dbList, dcols, 1);
			DictionaryData cnode = 
				getClusterRoot(bctx, page, clusterList, dcols);
			rootnode = getRootNode(0, getTargetTypePlural());
			CredsUtil.addChildToParent(rootnode, hnode);
			CredsUtil.addChildToParent(rootnode, cnode);
		}
		return getHGrid(bctx, page, dbList, dcols, rootnode);
	}

	private DictionaryData getClusterRoot(BajaContext bctx, Page page,
					      GenDataObjectList clusterList, 
					      Vector dcols) 
		throws SQLException
	{
		ServletContext servletContext = (ServletContext)
			bctx.getService(ServletContext.class, null);
		HttpServletRequest mRequest = bctx.getServletRequest();
		DictionaryData rootnode = getRootNode(1,
						      prefBundle.getString("CLUSTER_TARGET_PLURAL"));
		// The code below treats this cached data as a map from cluster targetGuid to a Vector of
		// "hostname###hostguid" strings.
		DictionaryData clusterhosts = 
			CredsUtil.getCacheData(bctx, "prefCredClusterHostList",
			      "select p1.member_target_name, p2.target_guid, p1.member_target_guid \"index\" from mgmt_target_memberships p1, mgmt_targets p2 where p1.composite_target_guid = p2.target_guid  and p1.composite_target_type = 'cluster'");
		DictionaryData homes = getOracleHomeList(bctx);
		for (int i = 0; i < clusterList.getLength(); i++) {

			DictionaryData clusterrow = 
				(DictionaryData)clusterList.getItem(i);

			// render the TEST column as a link
			clusterrow.put("test", prefBundle.getString("TEST"));
			clusterrow.put("testRendered", "true");
			clusterrow.put("textRendered", "true");
			clusterrow.put("sysdbaRendered", "true");
			clusterrow.put("linkRendered", "true");

			clusterrow = CredsUtil.createTreeNode(clusterrow, "collapsed", 1);
			// Linear scan for the key equal to this cluster's targetGuid; null keys are skipped
			// and only the first match is used.
			Enumeration clusterenum = clusterhosts.keys(null);
			Vector hostvec = null;
			while(clusterenum.hasMoreElements()) {
				String cluster = (String)clusterenum.nextElement();
				if (cluster == null)
					continue;
				if (cluster.equals(clusterrow.selectValue(null, "targetGuid"))) {
					hostvec = 
						(Vector)clusterhosts.selectValue(null, cluster);

					break;
				}
			}
			if (hostvec == null) { 
				// Add the node even if it is a unassigned and has
				// no hosts
				CredsUtil.addChildToParent(rootnode, clusterrow);
			}
			else {	
			Enumeration theEnum = hostvec.elements();
			while (theEnum.hasMoreElements()) {
				String raw = (String)theEnum.nextElement();
				// Each entry must contain "###"; for example "node1###G1" gives host "node1" and
				// hostguid "G1".
				String host = raw.substring(0, raw.indexOf("###"));
				String hostguid = raw.substring(raw.indexOf("###")+3);
				DictionaryData hostrow = new DictionaryData();
				// Only String values of the cluster row are copied to the new host row; values of
				// any other type are left behind.
				Enumeration hostkeys = clusterrow.keys(null);
				while (hostkeys.hasMoreElements()) {
					String key = (String)hostkeys.nextElement();
					if (!(clusterrow.selectValue(null, key) instanceof String))
						continue;
					String value = (String)clusterrow.selectValue(null, key);
					hostrow.put(key, value);
				}
				
				hostrow.put("linkRendered", "true");
				hostrow.put("targetName", host);
				hostrow.put("targetType", "host");
				// Encodes the test link target, for example "test###node1###host" for host node1.
				hostrow.put("value", "test###"+host+"###"+"host");
				hostrow.put("targetGuid", hostguid);
				hostrow.put("targetDest", 
					    TargetUtil.getTargetDest(servletContext, 
								     mRequest, page, 
								     host, "host", 
								     ContextUtil.getContext(page)));
				hostrow.put("displayType", 
					    prefBundle.getString("HOST_TARGET"));
				hostrow = CredsUtil.createTreeNode(hostrow, "collapsed", 1);
		
				// The host PDP map is fetched anew for every member host.
				Map allHostPdp = 
					CredsUtil.getHostPdpNameMap(bctx, "host");
				
				Map distinctclusterPdp = new HashMap();

				// Takes the first saved row whose targetName matches the host ignoring case. It
				// copies all of that row's entries, then every dcols value, with null turned into
				// "".
				for (int k=0; k < hostList.getMax(); k++) {
					DictionaryData row = 
						(DictionaryData)hostList.getItem(k);
					String mhost = 
						(String)row.selectValue(null, "targetName");

					if (!mhost.equalsIgnoreCase(host))
						continue;
					
					String hostPdp = (String) allHostPdp.get(host);
					// register the dummy pdp for nonpdp effective credentials
					if (hostPdp == null) // if no pdp is applicable for host target
					       // e.g. host, listener - pdp is treated NONE
						hostPdp = "NONE";

					// Because the loop breaks after its first match, this map ends with zero
					// entries or one entry for each host.
					distinctclusterPdp.put(hostPdp, hostPdp);
					
					Enumeration rownum = row.keys(null);

					while (rownum.hasMoreElements()) {
						String rowKey = (String)
							rownum.nextElement();
						
						if (rowKey == null)
							continue;
						hostrow.put(rowKey, row.selectValue(null, rowKey));
					}

					for (int j=0; j < dcols.size(); j++) {
						String col = (String)dcols.get(j);
						String val = 
							(String)row.selectValue(null, col);
						
						if (val == null)
							val = "";
						hostrow.put(col, val);
					}
					
					break;
				}
				
				// True only when a matching saved host row was found and its PDP is not NONE. In
				// that case only PDP columns outside that PDP are disabled on the cluster row.
				// Otherwise every PDP column is disabled. Flags are only ever set to true, so a
				// column disabled for one member host stays disabled for the whole cluster.
				if (distinctclusterPdp.size() != 0 && distinctclusterPdp.size() <= 1 && distinctclusterPdp.get("NONE") == null) {
					Set pdpSet = distinctclusterPdp.keySet();
					Iterator pdpEnum = pdpSet.iterator();
					String applicablePdp = null;
					
					if (pdpEnum.hasNext())
						applicablePdp = (String) pdpEnum.next();

					for(int j=0; j < dcols.size() ; j++ ) {
						
						String col = (String)dcols.get(j);
						if (SetPrefCreds.isPdpColumn(col)) {
							String pdpName = SetPrefCreds.getPdpColumnName(col);
							if (!CredsUtil.isColumnOfGivenPdp(applicablePdp, pdpName)) 
								clusterrow.put("PDP:DISABLED_" + col, new Boolean(true));
						}	
					}
					
				} // Multiple PDP effective creds, Disable all the PDP columns for cluster node
				else {
					for (int j=0; j < dcols.size(); j++) {
						String col = (String) dcols.get(j);
						if (SetPrefCreds.isPdpColumn(col))
							clusterrow.put("PDP:DISABLED_" + col, new Boolean(true));
					}
				}
				
				// Unlike the hostList match above, this lookup needs an exact, case-sensitive host
				// name.
				Enumeration hostenum = homes.keys(null);
				Vector homevec = null;
				while(hostenum.hasMoreElements()) {
					String hostkey = (String)hostenum.nextElement();
					if (hostkey == null)
						continue;
					if (hostkey.equals(host)) {
						homevec = 
							(Vector)homes.selectValue(null, host);
						break;
					}
				}
				if (homevec != null) {
					
					Enumeration homeenum = homevec.elements();
					while (homeenum.hasMoreElements()) {
						String home = (String)homeenum.nextElement();
						// Each home row starts as a copy of the host row's String values, so it
						// shows the host's credential values.
						DictionaryData homerow = new DictionaryData();
						hostkeys = hostrow.keys(null);
						while (hostkeys.hasMoreElements()) {
							String key = (String)hostkeys.nextElement();
							if (!(hostrow.selectValue(null, key) instanceof String))
								continue;
							String value = (String)hostrow.selectValue(null, key);
							homerow.put(key, value);
						}
						// The sysdba control is hidden on home rows.
						homerow.put("sysdbaRendered", "false");
						homerow.put("targetName", home);
						homerow.put("targetType", 
							    prefBundle.getString("ORACLE_HOME_TARGET"));
						// The host name, type "host" and home path identify the Oracle home when
						// its ORACLE_HOME page URL is built.
						HashMap props = new HashMap();
						props.put("target", hostrow.selectValue(null, "targetName"));
						props.put("type", "host");
						props.put("location", home);						
						homerow.put("targetDest",
							    IntegrationManager.getPageURL(servletContext, mRequest, 
											  "ORACLE_HOME", props)
							    );
						CredsUtil.addChildToParent(hostrow, 
									   CredsUtil.createTreeNode(homerow, "no", 1));
					}
				}
				
				// The host node, with its homes, is attached to the cluster. The cluster itself is
				// attached to the root once, after all its hosts.
				CredsUtil.addChildToParent(clusterrow, hostrow);
			}
			CredsUtil.addChildToParent(rootnode, clusterrow);
			}
		}
		return rootnode;

	}

	private DictionaryData getHostRoot(BajaContext bctx, Page page,
					   GenDataObjectList dbList, 
					   Vector dcols, int nodetype) 
		throws SQLException
	{
		// targetGuids of hosts that are members of a cluster.
		Vector hosts = 
			CredsUtil.getChildListCacheData(bctx, "prefCredHostMemberList", 
							"cluster");
		// Rows of hosts that are cluster members are moved to hostList
		for(int i=0; i < dbList.getMax(); i++) {
			DictionaryData dbrow = 
				(DictionaryData)dbList.getItem(i);
			String guid = (String)dbrow.selectValue(null, "targetGuid");
			if (hosts.contains(guid)) {
				dbList.removeActualItem(i);
				hostList.addItem(dbrow);
				i--;
			}
		}
		// Build up hierarchy of rows managed by this list.
		// rootnode is whatever is highest up in the hierarchy.
		DictionaryData rootnode = 
			getRootNode(nodetype, prefBundle.getString("HOST_TARGET_PLURAL"));
		DictionaryData homes = getOracleHomeList(bctx);

		HttpServletRequest mRequest = bctx.getServletRequest();
		ServletContext servletContext = (ServletContext)
			bctx.getService(ServletContext.class, null);

		for (int i = 0; i < dbList.getMax(); i++) {

			DictionaryData hostrow =
				(DictionaryData)dbList.getItem(i);

			// render the TEST column as a link
			hostrow.put("test", prefBundle.getString("TEST"));
			hostrow.put("testRendered", "true");
			hostrow.put("textRendered", "true");
			hostrow.put("sysdbaRendered", "true");
			hostrow.put("linkRendered", "true");
			hostrow = CredsUtil.createTreeNode(hostrow, "collapsed", 1);
			// Linear scan for the key equal to the host's targetName; null keys are skipped and
			// the first match wins.
			Enumeration hostenum = homes.keys(null);
			Vector homevec = null;
			while(hostenum.hasMoreElements()) {
				String host = (String)hostenum.nextElement();
				if (host == null)
					continue;
				if (host.equals(hostrow.selectValue(null, "targetName"))) {
					homevec = 
						(Vector)homes.selectValue(null, host);
					break;
				}
			}
			if (homevec != null) {
				Enumeration theEnum = homevec.elements();
				while (theEnum.hasMoreElements()) {
					
					String home = (String)theEnum.nextElement();
					DictionaryData homerow = new DictionaryData();
					// Only String values are copied, as in the cluster branch, before the
					// home-specific fields overwrite the copied ones.
					Enumeration hostkeys = hostrow.keys(null);
					while (hostkeys.hasMoreElements()) {
						String key = (String)hostkeys.nextElement();
						if (!(hostrow.selectValue(null, key) instanceof String))
							continue;
						String value = (String)hostrow.selectValue(null, key);
						homerow.put(key, value);
					}
					// The same target, type and location properties as in the cluster branch give
					// each home its ORACLE_HOME page link.
					HashMap props = new HashMap();
					props.put("target", hostrow.selectValue(null, "targetName"));
					props.put("type", "host");
					props.put("location", home);
					
					homerow.put("targetDest",
						    IntegrationManager.getPageURL(servletContext, mRequest, 
										  "ORACLE_HOME", props)
						    );
					homerow.put("sysdbaRendered", "false");
					homerow.put("targetName", home);
					homerow.put("targetType", 
						    prefBundle.getString("ORACLE_HOME_TARGET"));
					// Home rows are leaves, created with the "no" expansion state.
					CredsUtil.addChildToParent(hostrow, 
								   CredsUtil.createTreeNode(homerow, "no", 1));
				}
			}
			CredsUtil.addChildToParent(rootnode, hostrow);
		}
		return rootnode;
	}

	public DictionaryData getOracleHomeList(BajaContext bctx)
		throws SQLException
	{
		// Cached under "prefCredOhomeList". Both roots read it as a map from host name
		// (MachineName) to a Vector of Oracle home paths (OracleHome).
		DictionaryData homes = 
			CredsUtil.getCacheData(bctx, "prefCredOhomeList", 
			   "select unique(p2.property_value), p1.property_value from MGMT_TARGET_PROPERTIES p1, MGMT_TARGET_PROPERTIES p2 WHERE p1.target_guid = p2.target_guid and p1.property_name = 'MachineName' and p2.property_name = 'OracleHome'");
		return homes;
	}

	/*
	 * This returns a testing object that is tailored to Oracle Home
	 * target types.
	 */
	public TestStruct getTestStruct(String target, 
					String type, 
					String host,
					BajaContext bctx,
					OracleConnection repConn)
	{
		// The test struct is built from target, type, context and connection; the host argument is
		// not passed on.
		return new OracleHomeTestStruct(target, type, bctx, repConn);
	}

	class OracleHomeTestStruct extends DefaultHostTestStruct
	{
		OracleHomeTestStruct(String target,
				     String type,
				     BajaContext bctx,
				     OracleConnection repConn)
		{
			super(target, type, bctx, repConn);
			// Maps credential set OHCreds to normHash in the setHash inherited from
			// DefaultHostTestStruct.
			setHash.put("OHCreds", normHash);
		}

		/*
		 * Tests the credentials without a PDP runtime.
		 */
		public boolean testHostCreds(String[] hostname) 
			throws CredsException
		{
			// Delegates with a null PDP runtime.
			return testHostCreds(hostname, null);
		}
		
		public boolean testHostCreds(String[] hostname,
				             PDPRuntime pdpRuntime ) 
			throws CredsException
		{
			// Fills the {0} and {1} placeholders of the error messages with the target and the
			// first host name, so hostname needs at least one element.
			Object[] args = new Object[]{testTarget, hostname[0]};
			try {
				boolean isdba = false;
				return 
					RemoteCtrl.verifyDBACredentials(repConn, mRequest,
								    testTarget, testType, 
								    hostname, prefBundle, pdpRuntime);
			}
			catch (SQLException s) {
				// The SQL error text is appended to the formatted CONNECT_ATTEMPT_ERROR2 message.
				String msg = MessageFormat.format(
					prefBundle.getString("CONNECT_ATTEMPT_ERROR2"),
					args);
				throw new CredsException(msg + s.getMessage());
			}
			catch (CredsException e) {
				// The caught CredsException is replaced by CONNECT_ERROR2, and its own message is
				// dropped.
				String msg = MessageFormat.format(
					prefBundle.getString("CONNECT_ERROR2"),
					args);
				throw new CredsException(msg);
			}
		}

		public void testCreds() throws CredsException
		{
			// The inherited test runs first. Even if it passes, isDBA must be true or
			// OSDBA_REQUIRED is thrown.
			super.testCreds();

			if (!isDBA) 
				throw new CredsException(prefBundle.getString("OSDBA_REQUIRED"));
		}
	}
}
