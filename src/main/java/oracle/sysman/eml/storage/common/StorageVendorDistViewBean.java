/*
 * Reads the target parameters and the vendor distribution rows from a StorageVendorDistModelBean,
 * turns those rows into a three-column UI table of vendor, storage layer and host-visible size,
 * and caches the table, its header parameters and its header details in the session under fixed
 * keys. The static arrays below describe the same three columns by position: the UI column info,
 * the plain column names and the numeric index 2 all put host_visible third, so a change to one
 * must be made in all of them.
 */
package oracle.sysman.eml.storage.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

/*
 * View Bean used in the Storage sections of the targets
 */
public class StorageVendorDistViewBean 
{
  /**
   * Target name, type and context type, copied from the request parameters of the same names on
   * each setViewData call.
   */
  private String m_target;
  private String m_type; 
  private String m_ctxType;

  /**
   * Builds the table from the model rows and then caches three objects; the header details are
   * derived from the built table, so the table has to be constructed before them.
   */
  public void setViewData(PageInfo pageInfo, StorageVendorDistModelBean modelBean) throws SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    m_target = request.getParameter("target");
    m_type = request.getParameter("type");
    m_ctxType = request.getParameter("ctxType");
        
    // The rows are handed on unchanged; their shape must match the three static column descriptors
    // below.
    ArrayList vendorDistStorageData = modelBean.getVendorDistData();

    // Column descriptors, names, the numeric index and name pair, number formatting and the
    // resource-bundle map for storage_layer all come from the static arrays, so they describe the
    // same columns in the same order.
    SimpleDataObjectList vendorDistTable = StorageUITableUtil.constructUITable(request,
                                                                               s_vendorDistUITableColumns,
                                                                               10,
                                                                               s_vendorDistColumnNames,
                                                                               vendorDistStorageData,
                                                                               s_vendorDistNumericColumnIndexes,
                                                                               s_vendorDistNumericColumnNames,
                                                                               s_vendorDistNumericColumnFormattingInfo,
                                                                               s_vendorDistNLSizedColumns,
                                                                               null,
                                                                               null);  
    if (s_logger.isDebugEnabled())
      s_logger.debug(toString());
        
        // One parameter row per column in display order: vendor and storage layer headers get an
        // empty parameter, while the third column, host_visible, gets GB.
        String [][] columnHeaderParameters = { { "" }, { "" }, { "GB" } };
        // Header details come from the column info of the table just built, combined with the
        // per-column parameters above.
        SimpleDataObjectList vendorDistTableColumnHeaders = 
          vendorDistTable.getColumnInfo().getColumnDetails(request,
                                                           columnHeaderParameters);
        
        //Place the data into the session
        StorageUtil.storeObjectInSessionCache (pageInfo, "vendorDistTable", vendorDistTable, 900000);
        // The parameters are cached next to the headers built from them, all three under keys
        // prefixed vendorDistTable and with the same cache argument.
        StorageUtil.storeObjectInSessionCache (pageInfo, "vendorDistTableColumnHeaderParameters", columnHeaderParameters, 900000);
        StorageUtil.storeObjectInSessionCache (pageInfo, "vendorDistTableColumnHeaders", vendorDistTableColumnHeaders, 900000);
  }

  /**
   * Used for the debug log in setViewData; it yields only begin and end markers, with no field
   * values between them.
   */
  public String toString()
  {
    StringBuffer stringBuffer = new StringBuffer("StorageVendorDistViewBean Values begin\n");
   
    stringBuffer.append("\n\tStorageVendorDistViewBean Values end");
    return stringBuffer.toString();
  }

  /**
   * Four strings per column: the data column name, the resource bundle class, the header resource
   * key and a yes flag that is passed through to constructUITable.
   */
  private static final String [][] s_vendorDistUITableColumns =  {
                                                        { "vendor", StorageResourceBundle.class.getName(), 
                                                          "VENDOR_HEADER", "yes" },
                                                        { "storage_layer", StorageResourceBundle.class.getName(), 
                                                          "STORAGE_TYPE", "yes" },
                                                        { "host_visible", StorageResourceBundle.class.getName(), 
                                                          "HOST_VISIBLE", "yes" }
  };

  /**
   * Same order as the descriptors above, so position 2 here is the host_visible entry that the
   * numeric arrays refer to.
   */
  private static final String [] s_vendorDistColumnNames =  {
                                                        "vendor",
                                                        "storage_layer",
                                                        "host_visible",
  };

  /**
   * Parallel to the index array on the next line: host_visible sits at position 2 of the column
   * names.
   */
  private static final String [] s_vendorDistNumericColumnNames = { "host_visible" };
  private static final int []  s_vendorDistNumericColumnIndexes = { 2 };
  
  /**
   * Built from name and value pairs by StorageUtil.constructHashMap; gives the numeric column the
   * formatting value 2.
   */
  private static final HashMap s_vendorDistNumericColumnFormattingInfo = StorageUtil.constructHashMap(
                                                                               new String [][] { 
                                                                                 { "host_visible", "2" }
                                                                               });
  
  /**
   * Pairs storage_layer with the StorageResourceBundle class name and is passed as the NL-sized
   * columns argument of constructUITable.
   */
  private static final HashMap s_vendorDistNLSizedColumns = StorageUtil.constructHashMap(
                                                                              new String [][] { 
                                                                                { "storage_layer", StorageResourceBundle.class.getName() }
                                                                      });
  
  private static final Category s_logger = Category.getInstance(StorageVendorDistViewBean.class);
}
