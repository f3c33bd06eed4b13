/*
 * Supplies the database-specific labels, column choices and explicit-credentials table for the
 * preferred credentials page, choosing between a flat table and a tree grid by whether any RAC
 * databases exist. getExplicitTable must run first: it sets racCount, which every label, tip and
 * column toggle reads, so before that call they all report the single-instance wording. In the RAC
 * case getDBRoot moves RAC member instances out of the flat list into instList, and getRACRoot
 * then nests those rows under their cluster nodes, merging in each instance's stored credential
 * values. Both subtrees are joined under one root and rendered by getHGrid.
 */
package oracle.sysman.eml.creds;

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
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class DatabaseTarget extends DefaultTarget
{
	/**
	 * Cluster rows fetched for the rac_database type; set only when getExplicitTable finds at
	 * least one RAC target.
	 */
	private GenDataObjectList racList;
	/**
	 * Database rows that are RAC members, appended to by getDBRoot and read by getRACRoot to copy
	 * each instance's credential values into its tree row.
	 */
	private GenDataObjectList instList = new GenDataObjectList(false);
	/**
	 * Number of rac_database targets; it stays zero until getExplicitTable has run, and zero
	 * selects the non-cluster wording and columns in the getters below.
	 */
	private int racCount;
	public final static org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("eml.creds");
	
	public DatabaseTarget(HttpServletRequest req, String user)
	{
		super(req, user);
		Help.setHelpTopic(req, "oem_admin_cs_pc_dbprefcred");	
	}

	/**
	 * Non-zero racCount picks the cluster-aware label; the three getters that follow use the same
	 * test for the plural and lower-case forms.
	 */
	public String getTargetType()
	{
		String ret;
		if (racCount == 0)
			ret = prefBundle.getString("DB_TARGET");
		else
			ret = prefBundle.getString("DB_RAC_TARGET");
		
		return ret;
	}

	public String getTargetTypePlural()
	{
		String ret;
		if (racCount == 0)
			ret = prefBundle.getString("DB_TARGET_PLURAL");
		else
			ret = prefBundle.getString("DB_RAC_TARGET_PLURAL");
		
		return ret;
	}

	public String getTargetTypeLC()
	{
		String ret;
		if (racCount == 0)
			ret = prefBundle.getString("DB_TARGET_LC");
		else
			ret = prefBundle.getString("DB_RAC_TARGET_LC");
		
		return ret;
	}

	public String getTargetTypeLCPlural()
	{
		String ret;
		if (racCount == 0)
			ret = prefBundle.getString("DB_TARGET_LC_PLURAL");
		else
			ret = prefBundle.getString("DB_RAC_TARGET_LC_PLURAL");
		
		return ret;
	}
	
	public String getProxyCacheKey()
	{
		return "prefCredDBHGrid";
	}
	
	/**
	 * Only the RAC layout shows an extra tip above the explicit table; otherwise null.
	 */
	public String getExplicitTip()
	{
		String ret;
		if (racCount == 0)
			ret = null;
		else
			ret = prefBundle.getString("DB_RAC_EXPLICIT_CREDS_TIP");
		
		return ret;
	}
	
	public String getDefaultTip()
	{
		return prefBundle.getString("DB_DEFAULT_CREDS_TIP");
	}
	
	/**
	 * In the RAC layout the type column is shown and the host column hidden, because rows mix
	 * clusters and instances; showNameCol mirrors showHostCol.
	 */
	public boolean showTypeCol()
	{
		boolean ret;
		if (racCount == 0)
			ret = false;
		else
			ret = true;
		
		return ret;
	}
	
	public boolean showHostCol()
	{
		boolean ret;
		if (racCount == 0)
			ret = true;
		else
			ret = false;
		
		return ret;
	}
	
	public boolean showNameCol()
	{
		boolean ret;
		if (racCount == 0)
			ret = true;
		else
			ret = false;
		
		return ret;
	}
	
	public boolean showTestCol()
	{
		return true;
	}
	
	public String getHostColTitle()
	{
		String ret;
		if (racCount == 0)
			ret = prefBundle.getString("HOST");
		else
			ret = prefBundle.getString("HOST_CLUSTER");
		
		return ret;
	}
	
	/**
	 * Limits the offered credential sets to the single set "OHCreds".
	 */
	public Vector getCredSetFilter()
	{
		Vector ret = new Vector();
		ret.addElement("OHCreds");
		return ret;
	}
	
	public UINode getExplicitTable(BajaContext req, Page page, GenDataObjectList list, Vector dcols) throws java.sql.SQLException, CredsException
	{
		DictionaryData rootnode = null;
		// Must come before the label getters used below, such as getTargetTypePlural for the root
		// node, so that they see the RAC count.
		racCount = CredsUtil.getTargetCount(req, "rac_database");
		
		// With no RAC databases the flat table from DefaultTarget is used unchanged.
		if (racCount == 0)
			return super.getExplicitTable(req,page, list, dcols);
		
		racList = SetPrefCreds.getCredsData(req, page, this, "rac_database", "rac_database", prefBundle.getString("RAC_TARGET"), emUser, dcols);
		
		// getDBRoot must run before getRACRoot because it fills instList, which getRACRoot reads
		// to copy instance credential values.
		DictionaryData hnode = getDBRoot(req,page, list, dcols, 1);
		DictionaryData cnode = getRACRoot(req,page, racList, dcols);
		// Level 0 root that holds the database subtree and the cluster subtree, both of which are
		// built at level 1.
		rootnode = getRootNode(0, getTargetTypePlural());
		CredsUtil.addChildToParent(rootnode,hnode);
		CredsUtil.addChildToParent(rootnode,cnode);
		return getHGrid(req,page, list, dcols, rootnode);
	}
	
	/**
	 * For each cluster row in list, builds a collapsed tree node whose children are its member
	 * instances, found by cluster GUID in the cached membership query. Each instance row starts
	 * from the cluster's string values, then takes its own name, GUID, host and test value, and
	 * finally the matching instList row's values.
	 */
	public DictionaryData getRACRoot(BajaContext req, Page page, GenDataObjectList list, Vector dcols)
                                             throws java.sql.SQLException
	{
		ServletContext servletContext = (ServletContext) req.getService (ServletContext.class, null);
		HttpServletRequest request = req.getServletRequest();
		DictionaryData rootnode = getRootNode(1,prefBundle.getString("RAC_TARGET_PLURAL"));
		// Cached by key; maps a cluster GUID to a Vector of member entries that are split below.
		DictionaryData insts = CredsUtil.getCacheData(req, "prefCredRacInstanceList", "select p1.member_target_name, p2.target_guid, p1.member_target_guid \"index\" from mgmt_target_memberships p1, mgmt_targets p2 where p1.composite_target_guid = p2.target_guid  and p1.composite_target_type = 'rac_database'");
		// Maps a member instance GUID to a Vector whose first element is its host name.
		DictionaryData hostmap = CredsUtil.getCacheData(req, "prefCredRacInstHostMap", "select p3.host_name, p1.member_target_guid from mgmt_target_memberships p1, mgmt_targets p2, mgmt_targets p3 where p1.composite_target_guid = p2.target_guid and p1.composite_target_type = 'rac_database' and p1.member_target_guid = p3.target_guid");
		for (int i = 0; i < list.getMax(); i++)
		{
			DictionaryData racrow = (DictionaryData) list.getItem(i);
			racrow.put("testRendered", "true");
			racrow.put("textRendered", "true");
			racrow.put("sysdbaRendered", "true");
			racrow.put("linkRendered", "true");
			racrow = CredsUtil.createTreeNode(racrow, "collapsed", 1);
			// Linear scan of the cluster keys for this row's GUID; null keys are skipped, and a
			// cluster with no members is added as a childless node.
			Enumeration racenum = insts.keys(null);
			Vector instvec = null;
			while (racenum.hasMoreElements())
			{
				String rac = (String) racenum.nextElement();
				if (rac == null)
					continue;
					
				if (rac.equals(racrow.selectValue(null, "targetGuid")))
				{
					instvec = (Vector) insts.selectValue(null, rac);
					break;					
				}
			}

			if (instvec == null)
				CredsUtil.addChildToParent(rootnode,racrow);
			else
			{
				Enumeration theEnum = instvec.elements();
				while (theEnum.hasMoreElements())
				{
					// each entry is "<instance name>###<instance guid>"
					String raw = (String) theEnum.nextElement();
					String inst = raw.substring(0,raw.indexOf("###"));
					String instguid = raw.substring(raw.indexOf("###")+3);
					DictionaryData instrow = new DictionaryData();
					// Only String values are inherited from the cluster row, so Boolean PDP flags
					// and other non-String data are left out.
					Enumeration hostkeys = racrow.keys(null);
					while(hostkeys.hasMoreElements())
					{
						String key = (String) hostkeys.nextElement();
						
						if(!((racrow.selectValue(null,key) instanceof String)))
							continue;
						
						String value = (String)racrow.selectValue(null,key);
						instrow.put(key,value);
					}
					instrow.put("linkRendered", "true");
					instrow.put("targetName",inst);
					instrow.put("targetType","oracle_database");
					instrow.put("targetGuid",instguid);									
					// An instance with no host entry gets an empty host, which then also appears
					// in its test value and host link.
					String insthost = "";
					if (hostmap.selectValue(null, instguid) != null)
					{
						Vector hvec = (Vector) hostmap.selectValue(null,instguid);
						insthost = (String) hvec.elementAt(0);
					}
					instrow.put("targetHost",insthost);
					// Bound to the Test button's value; for example, instance orcl1 on node1 gives
					// "test###orcl1###oracle_database###node1".
					instrow.put("value","test###"+inst+"###"+"oracle_database"+"###"+insthost);
					instrow.put("targetDest",TargetUtil.getTargetDest(servletContext, request, page,inst,"oracle_database", ContextUtil.getContext(page)));
					instrow.put("hostDest",TargetUtil.getTargetDest(servletContext, request, page,insthost,"host", ContextUtil.getContext(page)));
					instrow.put("displayType",prefBundle.getString("CLUSTER_INSTANCE"));
					
					Map allHostPdp = CredsUtil.getHostPdpNameMap(req , "oracle_database");
					Map distinctclusterPdp = new HashMap();
					
					// Takes the first instList row whose name matches the instance ignoring case;
					// its keys, then its credential columns (missing ones as empty strings),
					// overwrite the instance row.
					for(int k = 0; k < instList.getMax(); k++ )
					{
						DictionaryData row = (DictionaryData) instList.getItem(k);
						String minst = (String)row.selectValue(null,"targetName");
						if(!minst.equalsIgnoreCase(inst))
							continue;

						String host_pdp = (String)allHostPdp.get(inst);
						if(host_pdp == null)
							host_pdp = "NONE";
						// The map is created anew for each instance and the loop stops at the
						// first match, so it holds at most one PDP name; an unmatched instance
						// leaves it empty.
						distinctclusterPdp.put(host_pdp,host_pdp);
						
						Enumeration rownum = row.keys(null);
						while(rownum.hasMoreElements())
						{
							String rowKey = (String)rownum.nextElement();
							if(rowKey == null)
								continue;

							instrow.put(rowKey,row.selectValue(null,rowKey));
						}

						for (int j=0; j < dcols.size(); j++)
						{
							String col = (String) dcols.get(j);
							String val = (String) row.selectValue(null, col);
							if (val == null)
								val = "";
							instrow.put(col, val);
						}
						break;
					}
					// No match, or the name "NONE" (no entry in allHostPdp for this instance),
					// disables every PDP column; otherwise only PDP columns not belonging to that
					// PDP are disabled. The flags go on the cluster row under "PDP:DISABLED_" plus
					// the column id, the key DefaultTarget binds to each input's disabled
					// attribute.
					if(distinctclusterPdp.size() == 0 || distinctclusterPdp.size() > 1 || distinctclusterPdp.get("NONE") != null)
					{
						  for (int j=0; j < dcols.size(); j++)
								{
									String col = (String) dcols.get(j);
									if(SetPrefCreds.isPdpColumn(col))
										racrow.put("PDP:DISABLED_"+col,new Boolean(true));
								}
					}
					else
					{
							Set pdpSet = distinctclusterPdp.keySet();
							Iterator pdpEnum = pdpSet.iterator();
							String applicablePdp = null;
							if(pdpEnum.hasNext())
								applicablePdp = (String)pdpEnum.next();
							for (int j=0; j < dcols.size(); j++)
							{
									String col = (String) dcols.get(j);
									if(SetPrefCreds.isPdpColumn(col))
									{
										String pdp = SetPrefCreds.getPdpColumnName(col);
										if(!CredsUtil.isColumnOfGivenPdp(applicablePdp,pdp))
											racrow.put("PDP:DISABLED_"+col,new Boolean(true));
									}
							}
					}
					CredsUtil.addChildToParent(racrow,CredsUtil.createTreeNode(instrow, "no", 1));
				}	
				// The cluster node is attached only after all of its instances have been nested
				// under it.
				CredsUtil.addChildToParent(rootnode,racrow);
			}
		}
		return rootnode;
	}

	private DictionaryData getDBRoot(BajaContext req, Page page, GenDataObjectList list, Vector dcols, int nodetype) throws java.sql.SQLException
	{
		// GUIDs of targets that are members of a rac_database, read from the cache.
		Vector insts = CredsUtil.getChildListCacheData(req, "prefCredInstMemberList", "rac_database");
		for (int i = 0; i < list.getMax(); i++)
		{
			DictionaryData dbrow = (DictionaryData) list.getItem(i);
			String guid = (String) dbrow.selectValue(null,"targetGuid");
			String host = (String) dbrow.selectValue(null,"targetHost");
			if (insts.contains(guid))
			{
				// Removing shifts later rows down, so i is decremented to recheck this index; with
				// rows A, B, C and B a member, C moves to index 1 and is checked next.
				list.removeActualItem(i);
				instList.addItem(dbrow);
				i--;
			}
		}
		// Only databases outside any cluster remain, each added as a leaf under this node.
		DictionaryData rootnode = getRootNode(nodetype,prefBundle.getString("DB_TARGET_PLURAL"));					
		for (int i = 0; i < list.getMax(); i++)
		{
			DictionaryData dbrow = (DictionaryData) list.getItem(i);
			dbrow.put("testRendered", "true");
			dbrow.put("textRendered", "true");
			dbrow.put("sysdbaRendered", "true");
			dbrow.put("linkRendered", "true");
			dbrow = CredsUtil.createTreeNode(dbrow, "no", 1);
			CredsUtil.addChildToParent(rootnode, dbrow);							
		}
		
		return rootnode;
	}

	/**
	 * Database targets are tested through DBTestStruct, built from the given target, host and
	 * connection.
	 */
	public TestStruct getTestStruct(String target, String type, String host, BajaContext req, OracleConnection conn)
	{
		return new DBTestStruct(target, type, host, req, conn);
	}

	

}
