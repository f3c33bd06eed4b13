/*
 * Builds the file-system storage table and its resource-type filter choice from a
 * HostStorageFSListModelBean that setModelData has already filled. setViewData reads the page's
 * request parameters and puts "All" ahead of the model's resource types to make the choice. It
 * then builds the table from the model rows and the static column arrays and caches the table and
 * its headers in the session. Finally it attaches per-row links and puts the table in the request.
 */
package oracle.sysman.eml.storage.host;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

public class HostStorageFSListViewBean {

	HostStorageFSListViewBean() {
	}

	/**
	 * Both model lists are read here, so the model must already hold data; the request parameters
	 * kept in fields are reused below to build each row's link.
	 */
	public void setViewData(PageInfo pageInfo, HostStorageFSListModelBean modelBean) throws SQLException {
		HttpServletRequest request = pageInfo.getServletRequest();

		/*
		 * Extract request parameters
		 */
		m_target = request.getParameter("target");
		m_type = request.getParameter("type");
		m_ctxType = request.getParameter("ctxType");
		m_selectedTabIndex = request.getParameter("selTab");

		/*
		 * Create choice for choosing different view
		 */
		ArrayList fsResourceTypesData = modelBean.getFSResourceTypesData();
		// The fixed pair {"All", null} goes before the model's types, so the choice offers All
		// even when the model returns no types.
		m_viewChoice = StorageUtil.constructUIChoiceElementWithFixedOptionsPrepended(pageInfo, fsResourceTypesData, new String[][] { { "All", null } });

		/*
		 * Use the selected value of choice for additional filtering
		 */
		m_selectedValue = StorageUtil.getChoiceSelectedValue(pageInfo, "viewResourceTypeChoice", null, "All");

		/*
		 * Populate table
		 */
		ArrayList fsStorageData = modelBean.getFSStorageData();
		// Row values must follow the order of s_fsColumnNames; columns 3, 4 and 5 are passed as
		// numeric, storage_size and used get the formatting value "2", and writeable is tied to
		// the resource bundle class.
		SimpleDataObjectList fsStorageTable = StorageUITableUtil.constructUITable(request, s_fsStorageUITableColumns, 10, s_fsColumnNames,
				fsStorageData, s_fsNumericColumnIndexes, s_fsNumericColumnNames, s_fsNumericColumnFormattingInfo, s_fsClassNamesForResourceBundleInfo,
				null, null);

		String storageUnit = "GB";

		/*
		 * Create string array for headers
		 */
		String[][] columnHeaderParameters = new String[][] { { "" }, { "" }, { "" }, { storageUnit }, { storageUnit }, { storageUnit }, { "" }, { "" } };
		// One parameter array per column in table order; entries four to six pass storageUnit to
		// the size, used and shared count headers, and the rest are empty.
		SimpleDataObjectList fsStorageTableColumnHeaders = fsStorageTable.getColumnInfo().getColumnDetails(request, columnHeaderParameters);

		/*
		 * Put data into session objects for sort and block - use same to
		 * construct URL for storage mapping also as the same set is used for
		 * mapping.
		 */
		StorageUtil.storeObjectInSessionCache(pageInfo, "hostStorageFSTable", fsStorageTable, 15 * 60 * 1000);
		// The table, its header parameters and its headers are cached under separate keys with the
		// same 15*60*1000 lifetime, so they can be read back together.
		StorageUtil.storeObjectInSessionCache(pageInfo, "hostStorageFSTableColumnHeaderParameters", columnHeaderParameters, 15 * 60 * 1000);
		StorageUtil.storeObjectInSessionCache(pageInfo, "hostStorageFSTableColumnHeaders", fsStorageTableColumnHeaders, 15 * 60 * 1000);

		// Each row links to storage/host/hostsSharingResource with the page's target, type,
		// ctxType and selTab plus that row's values from s_fsColumnsToBePutInUrl; the table is
		// found by the "hostStorageFSTable" key cached above.
		StorageUITableUtil.setURLsForTableRows(request, fsStorageTable, "storage/host/hostsSharingResource", new String[][] { { "target", m_target },
				{ "type", m_type }, { "ctxType", m_ctxType }, { "selTab", m_selectedTabIndex } }, s_fsColumnsToBePutInUrl,
				"hostStorageFSTable", "sharedCountURL");

		StorageUITableUtil.setUITableInRequest(pageInfo, "hostStorageFSTable");
	}

	/**
	 * Returns a string describing this view bean.
	 * 
	 * @return A String describing the view bean
	 */
	public String toString() {
		// Only the begin and end markers are written; no field values appear.
		StringBuffer stringBuffer = new StringBuffer("HostStorageFSListViewBean Values begin\n");
		stringBuffer.append("\n\tHostStorageFSListViewBean Values end");
		return stringBuffer.toString();
	}

	public GenDataObjectList getViewChoice() {
		return m_viewChoice;
	}

	public String getSelectedValue() {
		return m_selectedValue;
	}

	private GenDataObjectList m_viewChoice;

	private String m_selectedValue;

	private String m_target;

	private String m_type;

	private String m_ctxType;

	private String m_selectedTabIndex;

	/*
	 * Data used for File Systems table - for constructing UITable
	 */
	private static final String s_fsStorageUITableColumns[][] = new String[][] {
			{ "resource_name", StorageResourceBundle.class.getName(), "RESOURCE_NAME_HEADER", "yes" },
			{ "resource_type", StorageResourceBundle.class.getName(), "RESOURCE_TYPE_HEADER", "yes" }, { "mount_point", StorageResourceBundle.class.getName(), "MOUNT_POINT", "yes" },
			{ "storage_size", StorageResourceBundle.class.getName(), "SIZE", "yes" }, { "used", StorageResourceBundle.class.getName(), "USED", "yes" },
			{ "shared_count", StorageResourceBundle.class.getName(), "SHARED_COUNT_HEADER", "yes" }, { "writeable", StorageResourceBundle.class.getName(), "WRITEABLE", "yes" },
			{ "global_unique_id", StorageResourceBundle.class.getName(), null, "yes" } };

	/**
	 * Same eight columns in the same order as s_fsStorageUITableColumns and the model's result
	 * set.
	 */
	private static final String s_fsColumnNames[] = new String[] { "resource_name", "resource_type", "mount_point", "storage_size", "used", "shared_count",
			"writeable", "global_unique_id" };

	/**
	 * Read as zero-based positions in s_fsColumnNames, these are storage_size, used and
	 * shared_count, the names in s_fsNumericColumnNames.
	 */
	private static final int s_fsNumericColumnIndexes[] = new int[] { 3, 4, 5 };

	private static final String s_fsNumericColumnNames[] = new String[] { "storage_size", "used", "shared_count" };

	private static final HashMap s_fsNumericColumnFormattingInfo = StorageUtil.constructHashMap(new String[][] { { "storage_size", "2" },
			{ "used", "2" } });

	private static final HashMap s_fsClassNamesForResourceBundleInfo = StorageUtil.constructHashMap(new String[][] { { "writeable",
			StorageResourceBundle.class.getName() } });

	private static final String s_fsColumnsToBePutInUrl[] = new String[] { "resource_name", "resource_type", "mount_point", "global_unique_id" };
	
	private static final Category s_logger = Category.getInstance(HostStorageFSListViewBean.class);
}
