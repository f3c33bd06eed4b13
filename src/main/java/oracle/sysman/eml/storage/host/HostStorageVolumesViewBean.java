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

// This class holds all the d-o's and view
// data of the host storage volumes page

public class HostStorageVolumesViewBean
{
    /**
     * Default Constructor
     */
    HostStorageVolumesViewBean()
    {
    }

    /**
     * Prepare and set all data values, for use by the JSP
     * @param pageInfo it uses to get the HTTP Request object
     * @param storageDOModel has the data returned from the query
     * @throws SQLException Database access error
     */
    public void setViewData(PageInfo pageInfo, HostStorageVolumesModelBean storageDOModel)
        throws SQLException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        // target/type is the host name/host type passed to this page
        m_target = request.getParameter("target");
        m_type = request.getParameter("type");
        m_ctxType = request.getParameter("ctxType");
        m_selectedTabIndex = request.getParameter("selTab");
    
        // get data from the domodel
        // set up the volumes storage data first
        m_vendorProdCombinations = storageDOModel.getVendorProductCombinations();
        SimpleDataObjectList volumesStorageTable = null;
        SimpleDataObjectList volumesStorageTableColumnHeaders = null;
        String [][] columnHeaderParameters = (String [][])null;
        // The unit is only a header parameter that fills the three size columns; the values are
        // not converted here.
        String volumesStorageUnit = "GB"; // default unit for storage
        ArrayList volumesStorageData = storageDOModel.getVolumesStorageData();
        // if more than one vendor-product combination, then use case 2 
        // else case 1 of the get package proc
        if (m_vendorProdCombinations <= 1)
        {
            volumesStorageTable = 
                StorageUITableUtil.constructUITable(request,
                                      s_volCase1StorageUITableColumns,
                                      10,
                                      s_volCase1ColumnNames, volumesStorageData, 
                                      s_volCase1NumericColumnIndexes,
                                      s_volCase1NumericColumnNames,
                                      s_volCase1NumericColumnFormattingInfo,
                                      s_volClassNamesForResourceBundleInfo,
                                      null, null);
            // One parameter row per column, in column order, so this array must stay as long as
            // s_volCase1ColumnNames (10 entries).
            columnHeaderParameters = new String [][] {
                { "" },                     // resource name, link 
                { "" },                     // resource type
                { "" },                     // disk group
                { "" },                     // os path
                { "" },                     // shared count, link
                { volumesStorageUnit },     // size
                { volumesStorageUnit },     // allocated
                { volumesStorageUnit },     // unallocated
                { "" },                     // configuration
                { "" }                      // guid -- hidden
            };
            volumesStorageTableColumnHeaders = 
                volumesStorageTable.getColumnInfo().getColumnDetails(request,
                                                              columnHeaderParameters);
        }
        else
        {
            volumesStorageTable = 
                StorageUITableUtil.constructUITable(request,
                                      s_volCase2StorageUITableColumns, 
                                      10,
                                      s_volCase2ColumnNames, volumesStorageData,
                                      s_volCase2NumericColumnIndexes, 
                                      s_volCase2NumericColumnNames,
                                      s_volCase2NumericColumnFormattingInfo,
                                      s_volClassNamesForResourceBundleInfo,
                                      null, null);
            // The array must stay as long as s_volCase2ColumnNames (12 entries), with vendor and
            // product after os_path.
            columnHeaderParameters = new String [][] {
                { "" },                     // resource name, link 
                { "" },                     // resource type
                { "" },                     // disk group
                { "" },                     // os path
                { "" },                     // vendor
                { "" },                     // product
                { "" },                     // shared count, link
                { volumesStorageUnit },     // size
                { volumesStorageUnit },     // allocated
                { volumesStorageUnit },     // unallocated
                { "" },                     // configuration
                { "" }                      // guid -- hidden
            };
            volumesStorageTableColumnHeaders = 
                volumesStorageTable.getColumnInfo().getColumnDetails(request,
                                                              columnHeaderParameters);
        }

        // set the vendor and product for the next page
        ArrayList volumesVendorProductData = storageDOModel.getVolumesVendorProductData();

        // store the data in the proper displayable data obj
        String[] vendorProductValues =
            StorageUtil.getColumnValuesFromFirstRow(new int[] {0, 1},
                                                       volumesVendorProductData);
        m_vendor = vendorProductValues[0];
        m_product = vendorProductValues[1];
        
        
        if (s_logger.isDebugEnabled())
        {
            s_logger.debug(this.toString());
        }

        // The three objects are cached under fixed keys for 900000, which would be 15 minutes if
        // the unit is milliseconds; other pages reading these keys depend on the names.
        StorageUtil.storeObjectInSessionCache(pageInfo, 
                                              "hostStorageVolumesTable",
                                               volumesStorageTable, 
                                               900000);
        StorageUtil.storeObjectInSessionCache(pageInfo, 
                                              "hostStorageVolumesTableColumnHeaderParameters",
                                              columnHeaderParameters, 
                                              900000);
        StorageUtil.storeObjectInSessionCache(pageInfo, 
                                              "hostStorageVolumesTableColumnHeaders",
                                               volumesStorageTableColumnHeaders, 
                                               900000);
        
        // call Storage UI common table utility to set the URLs for the table rows
        StorageUITableUtil.setURLsForTableRows(request, volumesStorageTable,
                                               "storage/host/hostsSharingResource",
                                               new String[][]
                                               { {"target", m_target },
                                               {"type", m_type },
                                               {"ctxType", m_ctxType },
                                               {"vendor", m_vendor },
                                               {"product", m_product },
                                               {"selTab",m_selectedTabIndex } },
                                               new String[] {"resource_name", "resource_type", 
                                                             "disk_group", "os_path", "global_unique_id"},
                                                             "hostStorageVolumesTable",
                                                             "sharedCountURL");
        // set up the page data
        request.setAttribute("hostStorageVolumesTable", volumesStorageTable);        
        
        // set up the view choice 
        // set up the resource types 
        ArrayList volumesResourceTypesData = storageDOModel.getVolumesResourceTypesData();        
        // "All", with a null value, is put ahead of the repository resource types, and a null type
        // means no filter when it is passed to the model bean.
        m_viewChoice = 
            StorageUtil.constructUIChoiceElementWithFixedOptionsPrepended(pageInfo, 
                                                                         volumesResourceTypesData,
                                                                         new String [][] { {"All", null } }
            ); // the choice will have data beginning with this as default string.

        // get the selected value of the resource type choice,
        // falling back to the default value.
        m_selectedValue = 
                  StorageUtil.getChoiceSelectedValue(pageInfo, 
                                                     "viewResourceTypeChoice", 
                                                     null,
                                                     "All"); // default on page load

    }

    /**
     * Prepare and set all data values, for logging purposes, when the java object's toString() is invoked
     * @return All the data values as a string
     */
    @Override
    public String toString()
    {

        // Only fixed markers are written, so the debug log shows no field values.
        StringBuffer sb = new StringBuffer("HostStorageVolumesViewBean Values begin\n");
        sb.append("\n\tHostStorageVolumesViewBean Values end");       
        
        return sb.toString();
    }
    
    /**
     * Get the choice data for the view
     * @return GenDataObjectList - the choice data
     */
    public GenDataObjectList getViewChoice()
    {
      return m_viewChoice;
    }

    
    /**
     * Get the view selected value
     * @return String
     */
    public String getSelectedValue()
    {
      return m_selectedValue;
    }

    /**
     * Get the vendor for the url of next page
     * @return String
     */
    public String getVendor()
    {
       return m_vendor;
    }

    /**
     * Get the product for the url of next page
     * @return String
     */
    public String getProduct()
    {
       return m_product;
    }
    
    /**
     * Get the vendor product combination cnt value 
     * @return int
     */
    public int getVendorProductCombinations()
    {
      return m_vendorProdCombinations;
    }

    // data obj for all the UI sections of this page
    private GenDataObjectList m_viewChoice;
    private String m_vendor; // required for URL creation of the next page
    private int    m_vendorProdCombinations;
    private String m_product; // required for URL creation of the next page
    private String m_selectedValue; // all by default.
    private String m_selectedTabIndex; // selected tab passed on in the URLs
    private String m_target; // name to use for string purposes
    private String m_type; // type to use for string purposes
    private String m_ctxType; // context type to use for string purposes

    // define the UI table cols headers and column order
    // for host volumes storage data when there are several
    // vendor-product combinations
    // the last entry is a no-display-variable for the guid for each row
    private static final String [][] s_volCase2StorageUITableColumns = 
    {
        { "resource_name", StorageResourceBundle.class.getName(), "RESOURCE_NAME_HEADER", "yes" },
        { "resource_type", StorageResourceBundle.class.getName(), "RESOURCE_TYPE_HEADER", "yes" },
        { "disk_group", StorageResourceBundle.class.getName(),  "DISK_GROUP", "yes"},
        { "os_path", StorageResourceBundle.class.getName(), "OS_PATH", "yes" },
        { "vendor", StorageResourceBundle.class.getName(), "VENDOR_HEADER", "yes" },
        { "product", StorageResourceBundle.class.getName(), "PRODUCT", "yes"},
        { "shared_count", StorageResourceBundle.class.getName(), "SHARED_COUNT_HEADER", "yes"},
        { "storage_size", StorageResourceBundle.class.getName(),  "SIZE", "yes"},
        { "allocated", StorageResourceBundle.class.getName(), "ALLOCATED", "yes"},
        { "unallocated", StorageResourceBundle.class.getName(), "UNALLOCATED", "yes"},
        { "configuration", StorageResourceBundle.class.getName(),  "CONFIGURATION", "yes"},
        { "global_unique_id", StorageResourceBundle.class.getName(),  null, "yes" }                              
    };

    // String[] data corresponding to the above UI table column and display settings.
    private static final String[] s_volCase2ColumnNames =
    {
        "resource_name",
        "resource_type",
        "disk_group",
        "os_path",
        "vendor",
        "product",
        "shared_count",
        "storage_size",
        "allocated",
        "unallocated",
        "configuration",
        "global_unique_id"
    };

    // int[] data corresponding to the list of UI table columns having numeric data,
    // in ascending order.
    private static final int[] s_volCase2NumericColumnIndexes =
    {
            6, 7, 8, 9
    };

    // String[] data corresponding to the list of UI table columns having numeric data
    // in ascending order.
    private static final String[] s_volCase2NumericColumnNames =
    {
        "shared_count", "storage_size", "allocated", "unallocated"                                
    };

    // HashMap data corresponding to the list of UI table columns having numeric data.
    // 1st part of pair: name of column, 2nd part of pair: number of decimal places to round to
    private static final HashMap s_volCase2NumericColumnFormattingInfo = 
        StorageUtil.constructHashMap(new String[][]
          {
              { "shared_count", "0" },
              { "storage_size", "2" },
              { "allocated", "2" },
              { "unallocated", "2" }
          }
    );
    
    // define the UI table cols headers and column order
    // for host volumes storage data when there is at most one
    // vendor-product combination
    // the last entry is a no-display-variable for the guid for each row
    private static final String [][] s_volCase1StorageUITableColumns = 
    {
        { "resource_name", StorageResourceBundle.class.getName(), "RESOURCE_NAME_HEADER", "yes" },
        { "resource_type", StorageResourceBundle.class.getName(), "RESOURCE_TYPE_HEADER", "yes" },
        { "disk_group", StorageResourceBundle.class.getName(),  "DISK_GROUP", "yes"},
        { "os_path", StorageResourceBundle.class.getName(), "OS_PATH", "yes" },
        { "shared_count", StorageResourceBundle.class.getName(), "SHARED_COUNT_HEADER", "yes"},
        { "storage_size", StorageResourceBundle.class.getName(),  "SIZE", "yes"},
        { "allocated", StorageResourceBundle.class.getName(), "ALLOCATED", "yes"},
        { "unallocated", StorageResourceBundle.class.getName(), "UNALLOCATED", "yes"},
        { "configuration", StorageResourceBundle.class.getName(),  "CONFIGURATION", "yes"},
        { "global_unique_id", StorageResourceBundle.class.getName(),  null, "yes" }                              
    };

    // String[] data corresponding to the above UI table column and display settings.
    private static final String[] s_volCase1ColumnNames =
    {
        "resource_name",
        "resource_type",
        "disk_group",
        "os_path",
        "shared_count",
        "storage_size",
        "allocated",
        "unallocated",
        "configuration",
        "global_unique_id"
    };

    // int[] data corresponding to the list of UI table columns having numeric data,
    // in ascending order.
    private static final int[] s_volCase1NumericColumnIndexes =
    {
            4, 5, 6, 7
    };

    // String[] data corresponding to the list of UI table columns having numeric data
    // in ascending order.
    private static final String[] s_volCase1NumericColumnNames =
    {
        "shared_count", "storage_size", "allocated", "unallocated"                                
    };

    // HashMap data corresponding to the list of UI table columns having numeric data.
    // 1st part of pair: name of column, 2nd part of pair: number of decimal places to round to
    private static final HashMap s_volCase1NumericColumnFormattingInfo = 
        StorageUtil.constructHashMap(new String[][]
          {
              { "shared_count", "0" },
              { "storage_size", "2" },
              { "allocated", "2" },
              { "unallocated", "2" }
          }
    );
    
    // resource bundle class for the columns whose values are localized.
    private static final HashMap s_volClassNamesForResourceBundleInfo = 
        StorageUtil.constructHashMap(new String[][]
          {
              { "configuration", StorageResourceBundle.class.getName() }
          }
    );
    
    // set up a logger for debugging
    private static final Category s_logger = 
        Category.getInstance(HostStorageVolumesViewBean.class);
} // HostStorageVolumesViewBean
