/*
 * Builds the host disks table and the resource-type selector for the view from
 * HostStorageDisksModelBean's data. setViewData builds the table first and reads the display unit
 * from its first row, falling back to GB. It then resolves headers and caches the table, header
 * parameters and headers in the session. Next it adds a sharedCountURL link to each row and
 * registers the table in the request. Last, it builds the choice list with an "All" entry first
 * and records the selected value, defaulting to "All".
 */
package oracle.sysman.eml.storage.host;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

public class HostStorageDisksViewBean
{

	/**
	 * Rebuilt on every setViewData call from the model's resource types.
	 */
	private GenDataObjectList   m_viewChoice;
	private String m_selectedValue;
	private String m_target;
	private String m_type;
	private String m_ctxType;

	HostStorageDisksViewBean()      //Constructor for this class
	{
	}


	public void setViewData(PageInfo p_pageInfo, HostStorageDisksModelBean p_modelBean)
	throws SQLException
	{
		HttpServletRequest httpservletrequest = p_pageInfo.getServletRequest();
		m_target = httpservletrequest.getParameter("target");
		m_type = httpservletrequest.getParameter("type");
		m_ctxType = httpservletrequest.getParameter("ctxType");        


		ArrayList disksStorageData = p_modelBean.getDisksStorageData();

		String[][] disksStorageUITableColumns = s_disksStorageUITableColumns;
		int[] disksNumericColumnIndexes = s_disksNumericColumnIndexes;
		String[] disksNumericColumnNames = s_disksNumericColumnNames;
		String[] disksColumnNames = s_disksColumnNames;

		SimpleDataObjectList disksStorageTable = null;
		SimpleDataObjectList disksStorageTableColumnHeaders = null;

		// device_type is mapped to the storage resource bundle through s_disksNLSizedColumns,
		// matching the header note that device types need translation.
		disksStorageTable = StorageUITableUtil.constructUITable(
				httpservletrequest, disksStorageUITableColumns, 10,
				disksColumnNames, disksStorageData, disksNumericColumnIndexes,
				disksNumericColumnNames, s_disksNumericColumnFormattingInfo,
				s_disksNLSizedColumns, null, null);

		// Example: if the first row's unit column holds TB, the size, allocated and unallocated
		// headers get TB; an empty table or a null value gives GB.
		String disksStorageUnit = (String)StorageUITableUtil.getColumnValueFromFirstRow(
				disksStorageTable, 
				"disks_storage_ui_unit");
		if (disksStorageUnit == null)
		{
			disksStorageUnit = "GB";
		}

		// Nine parameters for the nine UI columns, in the same order as
		// s_disksStorageUITableColumns.
		String disksStorageTableColumnHeaderParameters[][] = {
				{""},  // Name
				{""},  // Resource Type
				{""},  // Device Type - Requires translation
				{""},  // Vendor     
				{""},  // Shared Count 
				{disksStorageUnit},  // Size Value              
				{disksStorageUnit},    // Allocated Value             
				{disksStorageUnit},  // Un-Allocated Value           
				{""}  // Global unique id, not displayed
			};

		disksStorageTableColumnHeaders =
			disksStorageTable.getColumnInfo().getColumnDetails(httpservletrequest,
					disksStorageTableColumnHeaderParameters);

		// Store the disks storage table and its headers in the session cache
		StorageUtil.storeObjectInSessionCache(p_pageInfo,
				"hostDisksStorageTable", disksStorageTable,
				900000);
		StorageUtil.storeObjectInSessionCache(p_pageInfo,
				"hostDisksStorageTableColumnHeaderParameters",
				disksStorageTableColumnHeaderParameters,
				900000);
		StorageUtil.storeObjectInSessionCache(p_pageInfo,
				"hostDisksStorageTableColumnHeaders",
				disksStorageTableColumnHeaders,
				900000);

		// The fixed parameters come from the current request, and the listed row columns identify
		// the resource on the sharing page. The link is stored in each row as sharedCountURL.
		StorageUITableUtil.setURLsForTableRows(
				httpservletrequest, disksStorageTable, "storage/host/hostsSharingResource",
				new String[][]{{"target", m_target}, {"type", m_type}, {"ctxType", m_ctxType}},
				new String[]{"resource_name", "resource_type", "device_type", "vendor", "global_unique_id"}, 
				"hostDisksStorageTable", "sharedCountURL");

		// Registered only after the links are added, so the request sees the finished rows.
		StorageUITableUtil.setUITableInRequest(p_pageInfo, "hostDisksStorageTable");


		ArrayList disksResourceTypesData = p_modelBean.getDisksResourceTypesData();

		m_viewChoice = populateDiskResourceTypes(httpservletrequest, disksResourceTypesData);
		// Falls back to "All" when no selection is found, matching the first entry of the choice
		// list.
		m_selectedValue = StorageUtil.getChoiceSelectedValue(p_pageInfo, "viewResourceTypeChoice" , null, "All");

	}

	/**
	 * Each value must be a non-null String, since it is cast and equals is called on it directly.
	 */
	private GenDataObjectList populateDiskResourceTypes(HttpServletRequest httpServletRequest,
			ArrayList disksResourceTypesData)
	{
		DictionaryData oneRow;
		// get the storage UI resource bundle
		ResourceBundle storageUIBundle = NLSUtil.getBundle(
				StorageResourceBundle.class.getName(), httpServletRequest);   

		// The "All" entry is always added first, before any model rows.
		GenDataObjectList resourceTypeList = new GenDataObjectList(false);
    	oneRow = new DictionaryData();
    	oneRow.put("text", storageUIBundle.getString("STORAGE_DISK_ALL"));
    	oneRow.put("value", "All");
    	resourceTypeList.addItem(oneRow);
    			
		for (int i=0 ; i<disksResourceTypesData.size() ; i++)
		{
			Object[] objArray = (Object[]) disksResourceTypesData.get(i);
			
			for (int j=0 ; j<objArray.length ; j++)
			{
				oneRow = new DictionaryData();
				String resourceType = (String) objArray[j];
				if (resourceType.equals("All"))
				{
					
					oneRow.put("text", storageUIBundle.getString("STORAGE_DISK_ALL"));
					oneRow.put("value", objArray[j]);
					
				}
				else if(resourceType.equals("Disk"))
                {       
                    oneRow.put("text", storageUIBundle.getString("STORAGE_DISK_DISK"));
                    oneRow.put("value", objArray[j]);
                }
				else if (resourceType.equals("Disk Partition"))
                {       
                    oneRow.put("text", storageUIBundle.getString("STORAGE_DISK_PARTITION"));
                    oneRow.put("value", objArray[j]);
                }
				else
				{
					oneRow.put("text", objArray[j]);
					oneRow.put("value", objArray[j]);
					
				}
			}
			// The row built for the last element is added; the model returns one column per row,
			// so that is the row's only value.
			resourceTypeList.addItem(oneRow);
		}
		return resourceTypeList;
	}

    /**
     * toString
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer(
                "HostStorageDisksViewBean Values begin\n");
        stringbuffer.append("\n");
        stringbuffer.append("\tHostStorageDisksViewBean Values end");
        return stringbuffer.toString();
    }



	/**
	 * Null until setViewData has run.
	 */
	public GenDataObjectList getViewChoice()
	{
		return m_viewChoice;
	}


	public String getSelectedValue()
	{
		return m_selectedValue;
	}	




	/**
	 * Nine UI columns; global_unique_id has no header key and is carried so the row links can
	 * include it.
	 */
	private static final String[][] s_disksStorageUITableColumns = {
		{"resource_name", StorageResourceBundle.class.getName(), "RESOURCE_NAME_HEADER","yes"  },
        {"resource_type", StorageResourceBundle.class.getName(), "RESOURCE_TYPE_HEADER","yes"  },
        {"device_type", StorageResourceBundle.class.getName(), "DEVICE_TYPE_HEADER","yes"  },
		{"vendor", StorageResourceBundle.class.getName(), "VENDOR_HEADER","yes"  },
		{"shared_count", StorageResourceBundle.class.getName(), "SHARED_COUNT_HEADER", "yes" },
        {"storage_size", StorageResourceBundle.class.getName(), "SIZE", "yes" },
        {"allocated", StorageResourceBundle.class.getName(), "ALLOCATED","yes"  },
		{"unallocated", StorageResourceBundle.class.getName(), "UNALLOCATED","yes"  }, 
		{"global_unique_id", StorageResourceBundle.class.getName(), null,"yes"  }                
	};
    /**
     * Ten data columns in the model's column order, including disks_storage_ui_unit, which has no
     * UI column but supplies the header unit.
     */
    private static final String[] s_disksColumnNames = {"resource_name", "resource_type", "device_type",
    		"vendor", "shared_count", "storage_size", "allocated", "unallocated", "disks_storage_ui_unit", "global_unique_id" };
    /**
     * Positions of shared_count through unallocated within s_disksColumnNames.
     */
    private static final int[] s_disksNumericColumnIndexes = { 4, 5, 6, 7 };
    private static final String[] s_disksNumericColumnNames = { "shared_count", "storage_size","allocated", "unallocated"};

    /**
     * shared_count maps to formatting value "0" and the three size columns to "2".
     */
    private static final HashMap s_disksNumericColumnFormattingInfo =
        StorageUtil.constructHashMap(
		new String[][]{
			{"shared_count", "0"},
			{"storage_size", "2"},
			{"allocated", "2"},
			{"unallocated", "2"},
		});

	private static final HashMap s_disksNLSizedColumns =
        StorageUtil.constructHashMap(
		new String[][]{
			{"device_type", StorageResourceBundle.class.getName()}
		});



    private static final Category s_logger = 
        Category.getInstance(HostStorageDisksViewBean.class);

}
