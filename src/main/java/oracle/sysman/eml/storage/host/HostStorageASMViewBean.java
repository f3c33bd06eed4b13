/*
 * Builds the ASM storage table for the host storage page from rows loaded by
 * HostStorageASMModelBean. setViewData reads the target, type and ctxType request parameters and
 * builds the table from the column definitions and numeric formatting below. It derives headers
 * with "GB" as the unit parameter, keeps the table, header parameters and headers in the session
 * cache, and attaches per-row links into the ASM site map. Last, it exposes the table to the JSP
 * through the request. The static arrays must describe the same five columns in the same order.
 */
package oracle.sysman.eml.storage.host;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

public class HostStorageASMViewBean 
{
  HostStorageASMViewBean()
  {
  }

  public void setViewData(PageInfo pageInfo, HostStorageASMModelBean modelBean) throws SQLException
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      
      m_target = request.getParameter("target");
      m_type   = request.getParameter("type");
      m_ctxType   = request.getParameter("ctxType");
    
      ArrayList asmStorageData = modelBean.getASMStorageData();
      
      // create and fill up table
      SimpleDataObjectList asmStorageTable = StorageUITableUtil.constructUITable(
          request,
          s_asmStorageUITableColumns,
          10,
          s_asmColumnNames,
          asmStorageData,
          s_asmNumericColumnIndexes,
          s_asmNumericColumnNames,
          s_asmNumericColumnFormattingInfo,
          null,
          null,
          null
      );
      
      // process column header parameters
      String units = "GB";
      // There is one parameter row per column, in the order of s_asmStorageUITableColumns: the
      // name column gets an empty value and each of the four size columns gets the unit, so adding
      // a column means adding a row here.
      String[][] columnHeaderParameters = new String[][] {
                                                         {""},
                                                         {units},
                                                         {units},
                                                         {units},
                                                         {units},                                                  
                                                 }; 
      SimpleDataObjectList asmStorageTableColumnHeaders =
          asmStorageTable.getColumnInfo().getColumnDetails(request, columnHeaderParameters);
      
      // All three entries share the hostASMStorageTable key prefix and the same 900000 argument;
      // the table key matches the name passed to setURLsForTableRows and setUITableInRequest
      // below, and those calls run after this caching.
      StorageUtil.storeObjectInSessionCache(pageInfo, "hostASMStorageTable",asmStorageTable, 900000);
      StorageUtil.storeObjectInSessionCache(pageInfo,"hostASMStorageTableColumnHeaderParameters",columnHeaderParameters,900000);
      StorageUtil.storeObjectInSessionCache(pageInfo,"hostASMStorageTableColumnHeaders",asmStorageTableColumnHeaders,900000);
 
      // Row links go to ASM_SITE_MAP with ctxType fixed to Hosts plus the target, type and event
      // pairs, and are named asmHomePageURL on the table cached as hostASMStorageTable.
      StorageUITableUtil.setURLsForTableRows(
            request,
            asmStorageTable,
            ASM_SITE_MAP,
            new String[][] {{"ctxType", "Hosts"}},
            new String[][] {{"target", "target_name"},
                            {"type","osm_instance"},
                            {"event","doLoad"}},
            "hostASMStorageTable",
            "asmHomePageURL");

      // finally push this UITable information into jsp request
      StorageUITableUtil.setUITableInRequest(pageInfo,"hostASMStorageTable");
  
  }
  
  /**
   * Only the begin and end markers are printed; no field values appear.
   */
  public String toString()
  {
    StringBuffer stringBuffer = new StringBuffer("HostStorageASMViewBean Values begin\n");
    stringBuffer.append("\n\tHostStorageASMViewBean Values end");
    return stringBuffer.toString();
  }

  private int m_nonRacDBCount, m_racDBCount;
  private String m_target, m_type, m_ctxType, m_selectedTabIndex;

  /**
   * Each row gives the column key, the resource bundle class, the bundle key for the header text
   * and a "yes" flag; row order fixes the table's column order.
   */
  private static final String[][] s_asmStorageUITableColumns = new String[][]
  {
    {"target_name", StorageResourceBundle.class.getName(), "NAME", "yes"},
    {"storage_size", StorageResourceBundle.class.getName(), "SIZE", "yes"},
    {"allocated", StorageResourceBundle.class.getName(), "ALLOCATED", "yes"},
    {"unallocated", StorageResourceBundle.class.getName(), "UNALLOCATED", "yes"},
    {"overhead", StorageResourceBundle.class.getName(), "STORAGE_MGMT_OVERHEAD", "yes"}
  };

  /**
   * These are zero-based positions in s_asmColumnNames of the numeric columns: index 1 is
   * storage_size and index 4 is overhead, matching s_asmNumericColumnNames entry by entry.
   */
  private static final int[] s_asmNumericColumnIndexes = new int[] {1, 2, 3, 4};
  private static final String []s_asmNumericColumnNames =
    new String[] {
                     "storage_size",
                     "allocated",
                     "unallocated",
                     "overhead"
                  };
  
  /**
   * Maps each numeric column name to the formatting value "2"; the keys must be the names in
   * s_asmNumericColumnNames.
   */
  private static final HashMap s_asmNumericColumnFormattingInfo =
      StorageUtil.constructHashMap(new String[][] {
                                                       {"storage_size", "2"},
                                                       {"allocated", "2"},
                                                       {"unallocated", "2"},
                                                       {"overhead",    "2"}                                                 
                                                     });
  
  /**
   * Names the five values of each model row in read order, lining up with the five read codes used
   * in HostStorageASMModelBean.
   */
  private static final String[] s_asmColumnNames =
      new String[] {"target_name",
                    "storage_size",
                    "allocated",
                    "unallocated",
                    "overhead"
  };
  
  private static final String ASM_SITE_MAP = "database/osm/osmSitemap";
  private static final Category s_logger =
    Category.getInstance(HostStorageASMViewBean.class);
}
