package oracle.sysman.eml.metrics.template;

import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TableView;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.resources.CommonResourceBundle;

import org.apache.log4j.Category;

/**
 * View bean for the batch credential update page, which shows a multi-select list of targets and a
 * multi-select list of UDMs. Both tables are built once and cached in the model bean's view data.
 */
public class UDMCredsBatchUpdateViewBean
{

	private static final Category m_log =
		Category.getInstance(UDMCredsBatchUpdateViewBean.class);


	private ApplyTemplateSettings m_modelBean = null;

	public UDMCredsBatchUpdateViewBean(ApplyTemplateSettings modelBean)
	{
		m_modelBean = modelBean;
	}

	/**
	 * Builds the map for the binding expressions of the page.
	 *
	 * @return map for the binding expressions
	 */
	public HashMap toData(HttpServletRequest request)
	{
		HashMap dataMap = new HashMap();


		HashMap viewDataMap =
			(HashMap)m_modelBean.getViewData(getClass().getName());

		//create a view data map if the view data map is null.
		if (viewDataMap == null)
		{
			viewDataMap = new HashMap();
			m_modelBean.setViewData(getClass().getName(), viewDataMap);
		}

		TableView tgtTableView =
			(TableView)viewDataMap.get("credBatchUpdTgtTable");

		// The target table is built only on first use. Later changes to the destination targets
		// are not picked up while this view data persists.
		if (tgtTableView == null)
		{
			//table is not initialized yet. Initialize it.

			tgtTableView = new TableView("credBatchUpdTgtTable");
			GenDataObjectList tableData = getTgtTableData(request);
			tableData.setColumnInfo(getTgtColumnHeaderData(request));

			tgtTableView.setTableData(tableData);
			tgtTableView.setTableColumnFormats(getTableColumnFormats());
            // The value 2 is passed to setSelectionMode for both tables here.
            tgtTableView.setSelectionMode(2);

			// Sort by the first column by default.
			tgtTableView.setSortColumn(0);
			tgtTableView.setSortState(true);
			tgtTableView.sort();

			// add the tableView object to the view data map.
			viewDataMap.put("credBatchUpdTgtTable", tgtTableView);
		}
        

		//add the tgt table view.
		dataMap.put("tgtTableView", tgtTableView);

		TableView udmTableView =
			(TableView)viewDataMap.get("credBatchUpdUDMTable");

		if (udmTableView == null)
		{
			//table is not initialized yet. Initialize it.

			udmTableView = new TableView("credBatchUpdUDMTable");
			GenDataObjectList tableData = getUdmTableData(request);
			tableData.setColumnInfo(getUdmColumnHeaderData(request));

			udmTableView.setTableData(tableData);
			udmTableView.setTableColumnFormats(getTableColumnFormats());
            udmTableView.setSelectionMode(2);

			// Sort by the first column by default.
			udmTableView.setSortColumn(0);
			udmTableView.setSortState(true);
			udmTableView.sort();

			// add the tableView object to the view data map.
			viewDataMap.put("credBatchUpdUDMTable", udmTableView);
		}

		//add the udm table view.
		dataMap.put("udmTableView", udmTableView);


		// The username and password are read from this view's own data map, not from the model's
		// credentials map.
		String username =
			(String)viewDataMap.get("username");
		if (username != null && username.trim().length() > 0)
		{
			dataMap.put("username", username);
		}

		String pswd =
			(String)viewDataMap.get("password");
		// A whitespace-only password is treated as absent. Any real password is shown only as the
		// mask.
		if (pswd != null && pswd.trim().length() > 0)
			dataMap.put("password", "******");

		return dataMap;

	}


	private ColumnInfo[] getTgtColumnHeaderData(HttpServletRequest request)
	{
		ResourceBundle commonResourceBundle =
			NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		ColumnInfo[] colInfo = new ColumnInfo[1];

		colInfo[0] =
				new ColumnInfo(commonResourceBundle.getString("NAME"),
							   new TargetNameComparator(), true);

		return colInfo;
	}

	private ColumnInfo[] getUdmColumnHeaderData(HttpServletRequest request)
	{

		ResourceBundle commonResourceBundle =
			NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		ColumnInfo[] colInfo = new ColumnInfo[1];

		colInfo[0] =
				new ColumnInfo(commonResourceBundle.getString("NAME"),
							   new NamedStringComparator("udm"), true);

		return colInfo;

	}


	/**
	 * Only one format is returned, because both batch tables have a single Name column.
	 */
	public GenDataObjectList getTableColumnFormats()
	{
		GenDataObjectList columnFormatsData = new GenDataObjectList(false);
		DictionaryData columnFormat = new DictionaryData();

		// "Name" column
		columnFormat.put("columnDataFormat", "textFormat");
		columnFormat.put("width", "40%");
		columnFormatsData.addItem(columnFormat);

		return columnFormatsData;
	}


	/**
	 * Each row carries the UDM key for later lookup, the display name under "udm" to match the
	 * sort comparator, and selected=false.
	 */
	private GenDataObjectList getUdmTableData(HttpServletRequest request)
	{

		// Initialize rowData to null
		DictionaryData rowData = null;

		GenDataObjectList tableData = new GenDataObjectList(true, 10);

			// get the map containing the username, passwords per udm.
			HashMap UDMCredentialsMap = m_modelBean.getUDMCredentialsMap();

			// This null check is never used, because the map it defaults is not read anywhere in
			// the method.
			if (UDMCredentialsMap == null)
			{
				UDMCredentialsMap = new HashMap();
			}

			// get a map of the UDMs to be configured.
			HashMap UDMMap = m_modelBean.getUDMMap();


			Iterator udmkeys = UDMMap.keySet().iterator();

			while (udmkeys.hasNext()) {
				String curkey = (String)udmkeys.next();
				rowData = new DictionaryData(); // Create a new row
				String udmname = (String)UDMMap.get(curkey);


			rowData.put("key", curkey); // need to create a key that can be passed into the URL for the detail page..
			rowData.put("udm", udmname);
			rowData.put("selected", Boolean.FALSE);

			// Now that we have populated the row with data, add the
			// row to the DataObjectList
			tableData.addItem(rowData);
		}

		return tableData;
	}

	/**
	 * The rows carry only the target name and an unselected flag. The map key of the target is not
	 * stored.
	 */
	private GenDataObjectList getTgtTableData(HttpServletRequest request)
	{

		// Initialize rowData to null
		DictionaryData rowData = null;

		GenDataObjectList tableData = new GenDataObjectList(true, 10);

		// get a map of the targets whose names are to be retrieved
		HashMap targetsMap = m_modelBean.getFinalDestinationTargetsMap();


		// now for each target add a row, iterate over targets
		Iterator tgtkeys = targetsMap.keySet().iterator();

		while (tgtkeys.hasNext()) {
			String curkey = (String)tgtkeys.next();
			rowData = new DictionaryData(); // Create a new row
			String tgt = (String)targetsMap.get(curkey);


			rowData.put("targetName", tgt);
			rowData.put("selected", Boolean.FALSE);

			// Now that we have populated the row with data, add the
			// row to the DataObjectList
			tableData.addItem(rowData);
		}

		return tableData;
	}

}
