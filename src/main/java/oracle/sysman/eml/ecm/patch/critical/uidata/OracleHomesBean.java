package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class OracleHomesBean extends CPFBaseBean 
{
	/**
	 * The headers are resolved from the bundle per instance, in the constructor, so they follow
	 * the request's locale.
	 */
	private final String HOST_HEADER;
	private final String DIRECTORY_HEADER;

	private static final String HOST_KEY = "host";
	private static final String DIRECTORY_KEY = "directory";

	private OracleHome m_homes[] = null;
	private ArrayList selectList = null;

	/**
	 * Bean class to display Oracle Home data selected
	 * 
	 * @param pageInfo
	 */
	public OracleHomesBean(PageInfo pageInfo) 
	{
		super(pageInfo);
		HOST_HEADER = patchRB.getString("COLHDR_HOST");
		DIRECTORY_HEADER = patchRB.getString("COLHDR_ORACLE_HOMES");

	}

	/**
	 * Index of the selected sub tab
	 */
	@Override
	public int getSubTabSelIndex() 
	{
		// This bean's page is the third sub tab (index 2).
		return 2;
	}

	/**
	 * Set of column headers to be displayed on specific page
	 */
	@Override
	public void setColumnHeaders() 
	{
		ColumnInfo colInfo[] = new ColumnInfo[2];
		colInfo[0] = new ColumnInfo(HOST_HEADER, new NamedStringComparator(
				HOST_KEY), true);
		colInfo[1] = new ColumnInfo(DIRECTORY_HEADER,
				new NamedStringComparator(DIRECTORY_KEY), true);
		m_rows.setColumnInfo(colInfo);

	}

	/**
	 * Fills the table rows with the cached Oracle homes
	 */
	@Override
	public void setTableData(PageInfo pageInfo, Connection con) 
	{
		clearRowsData();
		// The homes are taken from the page cache under "RDB_HOMES", not from the connection.
		// Whatever filled that cache decides what appears here.
		m_homes = (OracleHome[]) CPFHelper.getFromCache(pageInfo,
				"RDB_HOMES");
		if (m_homes != null && m_homes.length > 0) 
		{
			for (int i = 0; i < m_homes.length; i++) 
			{
				DictionaryData data = new DictionaryData();
				data.put(HOST_KEY, m_homes[i].getHostName());
				// Shown as directory(uniqueName). For example, /u01/db plus orcl gives
				// "/u01/db(orcl)".
				data.put(DIRECTORY_KEY, m_homes[i].getInstallationDirectory()
						+ "("+m_homes[i].getUniqueNameOnHost()+")");
				// rowKey keeps the home's index in m_homes. Sorting reorders the rows, and this
				// key is how a row is mapped back to its home.
				data.put("rowKey", new Integer(i));

				m_rows.addItem(data);
			}

			// Sorting happens after all rows are added, so row positions no longer equal m_homes
			// indexes.
			sort(pageInfo, "0", "ascending");
		} 
		else 
		{
			// This text is fixed and not taken from the resource bundle.
			CPFHelper.setErrorMessage(pageInfo, new Exception(
					"No Homes Found"));
		}
	}

	/**
	 * List of selected OracleHome
	 * 
	 * @return the selected homes, empty if none
	 */
	public OracleHome[] getSelectedHomes() 
	{
		ArrayList selHomes = new ArrayList();
		ArrayList selectList = getSelectList();
		if (selectList != null && selectList.size() > 0) 
		{
			int size = selectList.size();

			for (int i = 0; i < size; i++) 
			{
				// The select list entry at position i is read as belonging to row i of the sorted
				// table.
				HashMap sel = (HashMap) selectList.get(i);

				Boolean selected = (Boolean) sel.get("selection");
				// Each entry must carry a non-null "selection" Boolean.
				if (selected.booleanValue()) 
				{
					// To hold same sequence as in Row
					DictionaryData data = (DictionaryData) m_rows.getItem(i);
					Integer selIdxObj = (Integer) data.selectValue(null,
							"rowKey");
					// Holds same sequence as Summary table
					OracleHome home = m_homes[selIdxObj.intValue()];
					selHomes.add(home);
				}
			}
		}

		// When nothing is selected this is an empty array, never null.
		OracleHome[] homesArray = new OracleHome[selHomes.size()];
		selHomes.toArray(homesArray);
		return homesArray;
	}

}
