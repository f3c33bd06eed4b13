/*
 * Builds the rows of a five-column patch advisory table in one of two ways. setTableData reads the
 * advisories from the cached CPF data, and setGroupTableData runs a stored procedure for the group
 * named in the request. Each row stores a rowKey, and after sorting getAlertAt uses that key to
 * find the advisory shown at a given table position. Group mode also caches the group name for
 * getGroupHeader and builds the refresh URL and the group link and label. getAlertAt works only
 * after setTableData, because setGroupTableData sets advisoryList to null.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoryDetails;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.util.CollectionUtils;
import oracle.sysman.eml.ecm.patch.critical.util.StrippedStringIntegerComparator;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * CPF Alert Data to be displayed on the grid
 * 
 */
public class PatchAdvisoriesBean extends CPFBaseBean 
{

	private static final String ADVISORY_KEY = "advisory";

	private static final String IMPACT_KEY = "impact";

	private static final String ABSTRACT_KEY = "abstract";

	private static final String HOSTS_KEY = "hosts";

	private static final String HOMES_KEY = "homes";

	private static final String ADVISORY_LINK = "advisoryLink";

	/**
	 * Stays null until setGroupRefreshIconDest builds the group refresh URL.
	 */
	private String refreshIconDest = null;

	/**
	 * Set by setTableData and indexed by each row's rowKey in getAlertAt; set to null in group
	 * mode.
	 */
	private AdvisoryDetails advisoryList[];

	private HashMap advisoryMap;

	private String groupName;

	private String groupType;

	private String groupLabel;

	private String groupLink;

	public PatchAdvisoriesBean(PageInfo pageInfo) 
	{
		super(pageInfo);
	}

	@Override
	public int getSubTabSelIndex() 
	{
		return 0;
	}

	/**
	 * Set of column headers to be displayed on specific page
	 */
	@Override
	public void setColumnHeaders() 
	{
		// The order here fixes the column indexes, so index 0 is the advisory column that both
		// fill methods sort on.
		ColumnInfo colInfo[] = new ColumnInfo[5];
		colInfo[0] = new ColumnInfo(patchRB
				.getString("ADVISORY_COLUMN_HEADER"),
				new StrippedStringIntegerComparator(ADVISORY_KEY), true);
		colInfo[1] = new ColumnInfo(patchRB.getString("IMPACT_COLUMN_HEADER"),
				new NamedStringComparator(IMPACT_KEY), true);
		colInfo[2] = new ColumnInfo(patchRB
				.getString("ABSTRACT_COLUMN_HEADER"), new NamedStringComparator(
				ABSTRACT_KEY), true);
		colInfo[3] = new ColumnInfo(patchRB
				.getString("AFFECTEDHOSTS_COLUMN_HEADER"),
				new NamedIntValueComparator(HOSTS_KEY), true);
		colInfo[4] = new ColumnInfo(patchRB
				.getString("AFFECTEDHOMES_COLUMN_HEADER"),
				new NamedIntValueComparator(HOMES_KEY), true);
		m_rows.setColumnInfo(colInfo);
	}

	/**
	 * Fills the table rows with the patch advisories. Remedies link format:
	 * ?event=showRemedies&search_option=alerts&rowKey=2
	 */
	@Override
	public void setTableData(PageInfo pageInfo, Connection con) 
	{
		// The base link is read once and then extended with a query string for each row in the
		// loop.
		String remedies = getRemediesLink(pageInfo);
		clearRowsData();
		try 
		{

			CPFData cpfData = CPFHelper.getCPFData(pageInfo, con);
			// The first element of getAllDataList is used as the advisory map; its values become
			// the rows.
			advisoryMap = (HashMap) (cpfData.getAllDataList().get(0));
			// An empty map leaves the table empty without setting an error message.
			if (advisoryMap.size() != 0)
			{
				int size = advisoryMap.size();
				DictionaryData data = null;
				DictionaryData finalArray[] = new DictionaryData[size];
				AdvisoryDetails adv = null;
				String hostNames[] = null;
				Collection c = advisoryMap.values();
				// rowKey i is the position in c's iteration order, and getAlertAt uses it directly
				// as an index into this array.
				advisoryList = CollectionUtils.getAdvisoryDetailsArray(c);
				Iterator iter = c.iterator();
				for (int i = 0; iter.hasNext(); i++)
				{
					adv = (AdvisoryDetails) iter.next();
					data = new DictionaryData();
					data.put("rowKey", new Integer(i));
					data.put(ADVISORY_KEY, adv.getAdvisoryName());
					data.put(IMPACT_KEY, adv.getImpact());
					data.put(ABSTRACT_KEY, adv.getAdvisoryAbstract());
					data.put(HOSTS_KEY, new Integer(adv.getHostCount()));
					data.put(HOMES_KEY, new Integer(adv.getHomesCount()));
					data.put(ADVISORY_LINK, adv.getUrl());
					// For i = 2 this appends "?event=showRemedies&search_option=alerts&rowKey=2";
					// the key is the position before sorting, not the row's displayed position.
					data.put("remediesLink", remedies
							+ "?"
							+ "event"
							+ "=" + "showRemedies"
							+ "&" + "search_option"
							+ "=" + "alerts"
							+ "&" + "rowKey"
							+ "=" + i);
					m_rows.addItem(data);
				}
				// After sorting, the order of m_rows no longer matches rowKey, so code that finds
				// a row's advisory must go through rowKey.
				sort(pageInfo, "0", "ascending");
			}
		} 
		catch (Exception e)
		{
			CPFHelper.setErrorMessage(pageInfo, e);
		}
	}

	public void setGroupTableData(PageInfo pageInfo, Connection con)
	{
		getRemediesLink(pageInfo);
		clearRowsData();
		advisoryList = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		groupName = request.getParameter("groupName");
		groupType = request.getParameter("groupType");
		ResourceBundle patchRB;
		patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(),
				pageInfo.getServletRequest());
		// Both parameters are required; if either is missing, the table stays cleared and
		// advisoryList stays null.
		if ((groupName == null) || (groupName.trim().equals(""))
				|| (groupType == null) || (groupType.trim().equals("")))
		{
			CPFHelper.setErrorMessage(pageInfo, new Exception(patchRB
					.getString("NO_COMPLETE_GROUP_INFO")));
			return;
		}
		setGroupLabelAndLink(request, patchRB);
		// getGroupHeader reads "groupName" from the same cache to add the name to its header.
		CPFHelper.putIntoCache(pageInfo, groupName, "groupName");

		// set the refreshIconDest
		setGroupRefreshIconDest(pageInfo, groupName, groupType);

		// get the data for the group
		ResultSet rs = null;
		CallableStatement stmt = null;
		try 
		{
			// Parameters 1 and 2 are inputs, and parameter 3 returns a cursor whose rows are read
			// below.
			stmt = con
					.prepareCall("BEGIN GROUP_PATCH_ADVISORIES.get_group_patch_advisories(?,?,?); END;");
			stmt.setString(1, groupName);
			stmt.setString(2, groupType);
			// Oracle REF CURSOR type
			stmt.registerOutParameter(3, -10);
			stmt.execute();
			rs = (ResultSet) stmt.getObject(3);

			DictionaryData data = null;
			int i = 0;
			// A null cursor produces an empty table instead of an exception.
			while (rs != null && rs.next()) 
			{
				data = new DictionaryData();
				// Group rows number rowKey from 1, whereas setTableData numbers from 0.
				data.put("rowKey", new Integer(++i));
				data.put(ADVISORY_KEY, rs.getString(1));
				data.put(ADVISORY_LINK, rs.getString(2));

				data.put(IMPACT_KEY, rs.getString(3));
				data.put(ABSTRACT_KEY, rs.getString(4));
				data.put(HOSTS_KEY, new Integer(rs.getInt(5)));
				data.put(HOMES_KEY, new Integer(rs.getInt(6)));

				m_rows.addItem(data);
			}
			sort(pageInfo, "0", "ascending");
		} 
		catch (Exception e)
		{
			CPFHelper.setErrorMessage(pageInfo, e);
		} 
		finally 
		{
			// Runs on success, on exception and after the early exit from the loop, so the
			// statement and cursor are always released.
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * advisory stored provided index
	 * 
	 * @param pageInfo
	 * @param indx
	 * @return the advisory name at the given row
	 */
	public String getAlertAt(PageInfo pageInfo, int indx) throws Exception 
	{
		// Throws when no advisories are loaded, which includes group mode; indx is a position in
		// the sorted m_rows.
		if (advisoryList == null || advisoryList.length == 0
				|| advisoryList.length < indx)
		{
			throw new Exception(getPatchRB(pageInfo).getString(
					"INVALID_ALERT_SELECTED"));
		}
		DictionaryData dd = (DictionaryData) m_rows.getItem(indx);
		// Sequence should be hold from advisoryMap
		Integer rowKey = (Integer) dd.selectValue(null, "rowKey");
		AdvisoryDetails adv = advisoryList[rowKey.intValue()];
		return adv.getAdvisoryName();
	}

	public String getGroupHeader(PageInfo pageInfo)
	{
		// Replaces the inherited bundle field with the bundle for this request before it is read.
		patchRB = getPatchRB(pageInfo);
		String header = patchRB.getString("GROUP_CPF_HEADER");
		String groupName = (String) CPFHelper.getFromCache(pageInfo,
				"groupName");
		if (groupName != null) 
		{
			// For a cached name "Sales", the result is the GROUP_CPF_HEADER text followed by " :
			// Sales".
			header += " : " + groupName;
		}
		return header;
	}

	public void setGroupRefreshIconDest(PageInfo pageInfo, String groupName,
			String groupType) 
	{
		HashMap eventParams = new HashMap();
		String pageName = pageInfo.getFileName();
		HttpServletRequest request = pageInfo.getServletRequest();
		eventParams.put("event", "refresh");
		eventParams.put("groupName", groupName);
		eventParams.put("groupType", groupType);
		// The URL targets the current page file with event=refresh and the group's name and type,
		// so the refresh reloads the same group.
		refreshIconDest = EcmUIUtil.constructURLWithPageProperties(request,
				pageName, null, eventParams);
	}

	public String getGroupRefreshIconDest() 
	{
		return refreshIconDest;
	}

	private void setGroupLabelAndLink(HttpServletRequest request,
			ResourceBundle patchRB) 
	{
		// Empties both values when either is null; when called from setGroupTableData, both have
		// already been checked as non-blank.
		if (groupName == null || groupType == null)
		{
			groupLink = "";
			groupLabel = "";
			return;
		}
		// The query parameters identify the group target for the groups home page URL built below.
		HashMap memberMap = new HashMap();
		memberMap.put("target", groupName);
		memberMap.put("type", groupType);
		memberMap.put("ctxType", "Groups");
		groupLink = URLUtil.getURL(ServletUtil.getServletContextPath(request,
				"target/groups/view/home"), memberMap);
		// For group "Sales", the label is the GROUP_LBL text followed by " : Sales > ".
		groupLabel = patchRB.getString("GROUP_LBL") + " : " + groupName + " > ";
	}

	public String getGroupLabel() 
	{
		return groupLabel;
	}

	public String getGroupLink() 
	{
		return groupLink;
	}
}
