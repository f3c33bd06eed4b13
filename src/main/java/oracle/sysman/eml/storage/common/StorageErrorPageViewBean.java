package oracle.sysman.eml.storage.common;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

/**  View bean for the Storage Errors subpage of Storage Home Page
 */
public abstract class StorageErrorPageViewBean
{
  /**
   * Constructor of this class. Right now doesn't do anything as all initialization is done via <code>setViewData</code>
   */
  public StorageErrorPageViewBean()
  {
  }
  
  /** 
   * Gets the columns information of the Storage Mapping Issues table 
   *
   * @return String[][] the column information 
  */
  protected String[][] getStorageMappingTableColumnInfo()
  {
    return s_storageMappingIssuesUITableColumns;
  }

  /** 
   * Gets the page title resource bundle ID 
   * 
   * @return String The page title resource bundle ID
  */
  public abstract String getPageTitleResourceBundleID();

  /**
   *  Sets the view object using the model bean using in Storage Errors Page.
   *  Derived implementation can either modify this method or override.
   */
  public void setViewData(PageInfo pageInfo, StorageErrorPageModelBean modelBean) throws SQLException
  {
    HttpServletRequest    request = pageInfo.getServletRequest();
    // m_targetType decides whether the mapping issues table gets a target name column.
    m_targetType                  = request.getParameter ("type");   

    // The formatted timestamp is computed only once; if the bean is used again, the earlier value
    // is kept even when the model changes.
    if (null == m_collectionTimestamp)
    {
      m_collectionTimestamp = NLSUtil.getFormattedDateWithTZ (NLSUtil.getClientLocale(request),
                                                              modelBean.getCollectionTimestamp(), 
                                                              modelBean.getTargetTimeZoneRegion()
                                                             );
    } // end of if  (null == m_collectionTimestamp)

    m_pageTitle = StorageUtil.constructPageTitle (request, 
                                                  StorageResourceBundle.class.getName(),
                                                  getPageTitleResourceBundleID());

    ArrayList hostsWithMissingSnapshost = modelBean.getHostsWithMissingSnapshost();
    // Missing-snapshot hosts are shown 25 per page and cached under "hostsWithMissingSnapshot";
    // that key must match the setUITableInRequest call below.
    StorageUITableUtil.constructHostListUITableAndStoreInSession (pageInfo,
                                                       25,
                                                       hostsWithMissingSnapshost, 
                                                       "hostsWithMissingSnapshot"
                                                      );

    ArrayList hostsWithNoCollectionDefined = modelBean.getHostsWithNoCollectionDefined();
    // The hosts with collection disabled from the model are not built into a table here.
    StorageUITableUtil.constructHostListUITableAndStoreInSession (pageInfo,
                                                       25,
                                                       hostsWithNoCollectionDefined, 
                                                       "hostsWithNoCollectionDefined"
                                                      );

    ArrayList storageCollectionErrors = modelBean.getStorageCollectionErrors();
    // Collection errors are shown 10 per page; s_storageErrorColumnNames must list the model's
    // five error columns in the same order.
    SimpleDataObjectList storageErrorsTable = StorageUITableUtil.constructUITable (
                                                   request,
                                                   s_storageErrorsUITableColumns,                    
                                                   10, 
                                                   s_storageErrorColumnNames, 
                                                   storageCollectionErrors,
                                                   null, null, null, null, s_storageErrorDateColumnIndexes,
                                                   modelBean.getTargetTimeZoneRegion()
                                                  );

    if (s_logger.isDebugEnabled())
    {
      s_logger.debug (toString());
    } // end of if (s_logger.isDebugEnabled())

    // The headers are taken from the table's own column information so the cached headers match
    // the cached table.
    SimpleDataObjectList storageErrorsTableColumnHeaders = storageErrorsTable.getColumnInfo().getColumnDetails(request);

    // Cache the storage stats table and column header group in session 
    StorageUtil.storeObjectInSessionCache (pageInfo, 
                                           "storageMetricCollectionErrorsTable", 
                                           storageErrorsTable, 
                                           900000
                                                    );

    StorageUtil.storeObjectInSessionCache (pageInfo, 
                                           "storageMetricCollectionErrorsTableColumnHeaders", 
                                           storageErrorsTableColumnHeaders, 
                                           900000
                                          );

    ArrayList storageMappingIssues = modelBean.getStorageMappingIssues();
    SimpleDataObjectList storageMappingIssuesTable = constructStorageMappingIssuesUITable(
                                                     request,
                                                     getStorageMappingTableColumnInfo(),                 
                                                     10, 
                                                     storageMappingIssues, 
                                                     modelBean.getTargetTimeZoneRegion()
                                                    );

    SimpleDataObjectList storageMappingIssuesTableColumnHeaders = storageMappingIssuesTable.getColumnInfo().getColumnDetails(request);

    // Cache the storage mapping issues table and column header group in session 
    StorageUtil.storeObjectInSessionCache (pageInfo, 
                                           "storageMappingIssuesTable", 
                                           storageMappingIssuesTable, 
                                           900000
                                                    );

    StorageUtil.storeObjectInSessionCache (pageInfo, 
                                           "storageMappingIssuesTableColumnHeaders", 
                                           storageMappingIssuesTableColumnHeaders, 
                                           900000
                                          );

    // Let's set the table in the request 
    StorageUITableUtil.setUITableInRequest (pageInfo, "storageMetricCollectionErrorsTable");
    // Each key must already be stored in the session above, or the table cannot be placed in the
    // request.
    StorageUITableUtil.setUITableInRequest (pageInfo, "storageMappingIssuesTable");
    StorageUITableUtil.setUITableInRequest (pageInfo, "hostsWithMissingSnapshot");
    StorageUITableUtil.setUITableInRequest (pageInfo, "hostsWithNoCollectionDefined");

    // Sorting and blocking run last, after every table is in the request.
    StorageUITableUtil.doSortIfRequired (pageInfo);
    StorageUITableUtil.doBlockingIfRequired (pageInfo);
  }

  /** 
   * Gets the page title for this page
   * @return The page title for this page
   */
  public String getPageTitle()
  {
    return m_pageTitle;
  } // end of getPageTitle()

  /** 
   * Converts this ViewBean to a string representation
   * @return The string representation of this object
   */
  public String toString()
  {
    // No fields are printed; only begin and end markers are written.
    StringBuffer stringBuffer = new StringBuffer("StorageErrorPageViewBean Values begin\n");

    stringBuffer.append ("\n\tStorageErrorPageViewBean Values end");

    return stringBuffer.toString();
  } // end of toString()

  /** 
   * Gets the time zone adjusted timestamp at which the metric was collected
   * @return The time zone adjusted timestamp at which the metric was collected
   */
  public String getCollectionTimestamp()
  {
    return m_collectionTimestamp;
  } // end of getCollectionTimestamp()

  /**
    * Constructs a uitable for a given set of data and column Information for the
    * Storage Mapping Issue Table. This is the <code>SimpleDataObjectList</code> required
    * by the jsp to draw a uitable in search mode.
    * 
    * @param request HttpServletRequest Of the current request
    * @param columnInfoStringArray String[][] 
    * @param tableBlockingSize int Size of table
    * @param tableData ArrayList 
    * @param targetTimeZoneRegion String Time zone region used to format the timestamps
    *
    * @return SimpleDataObjectList
    */  
  protected SimpleDataObjectList constructStorageMappingIssuesUITable (
                                 HttpServletRequest request,
                                 String [][] columnInfoStringArray, 
                                 int tableBlockingSize,
                                 ArrayList tableData,
                                 String targetTimeZoneRegion)
  {
    SimpleDataObjectList table = new SimpleDataObjectList();
    // Each row must hold the seven model columns in order: target name, error type, message ID,
    // message params, action ID, action params and timestamp.
    for (int i = 0; i < tableData.size(); i++) {
      Object [] objArray = (Object [])tableData.get(i);
      Hashtable hTable =  new Hashtable();

      int j                       = 0;
      // The target name is always read to advance j, even when it is not displayed.
      String targetName           = (String) objArray[j++];

      if (!"host".equals (m_targetType))
      {
        // The extra target name column is not displayed if the selected target is already a host target.
        hTable.put("target_name", targetName);
      }

      // The error type is read only to keep the column position and is not displayed.
      String errorType            = (String)    objArray[j++];
      String messageID            = (String)    objArray[j++];
      // The parameters arrive as one comma-separated string and are split to fill the resource
      // message placeholders.
      String [] messageParams     = StorageUtil.convertCommaSeparatedStringIntoStringArray (objArray[j++]);
      String message              = EcmUIUtil.getResourceString (
                                       request, 
                                       StorageResourceBundle.class.getName(), messageID,
                                       messageParams);
      hTable.put("storageMappingMessage", message);

      String actionID             = (String) objArray[j++];
      String [] actionParams      = StorageUtil.convertCommaSeparatedStringIntoStringArray (objArray[j++]);
      String action               = EcmUIUtil.getResourceString (
                                       request, 
                                       StorageResourceBundle.class.getName(), actionID,
                                       actionParams);
      hTable.put("storageMappingAction", action);



      // The timestamp is formatted in the target's time zone and the client locale, not the server
      // defaults.
      String timestampInUIFormat  = NLSUtil.getFormattedDateWithTZ  (
                   NLSUtil.getClientLocale (request), 
                   (Timestamp) objArray[j++], 
                   targetTimeZoneRegion);
      hTable.put("collection_timestamp", timestampInUIFormat);

      KeyedDisplayItem kdi = new KeyedDisplayItem(hTable);
      table.addItem(kdi);
    }
    ColumnInfo columnInfo = ColumnInfo.createColumnInfo(columnInfoStringArray);
    table.setColumnInfo(columnInfo);
    table.setBlockingSize(tableBlockingSize);

    return table;
  } // end of constructStorageMappingIssuesUITable

  ///////////////// Private member variables ///////////////////
  // Constants for UI Columns
  private static final String [][] s_storageErrorsUITableColumns = {
                                               {"target_name", StorageResourceBundle.class.getName(), "TARGET_NAME", "yes"},
                                               {"target_type", StorageResourceBundle.class.getName(), "TARGET_TYPE", "yes"},
                                               {"metric_name", StorageResourceBundle.class.getName(), "METRIC_NAME", "yes"},
                                               {"collection_timestamp", StorageResourceBundle.class.getName(), "COLLECTION_TIMESTAMP", "yes"},
                                               {"metric_collection_error_msg", StorageResourceBundle.class.getName(), "METRIC_COLLECTION_ERROR_MESSAGE", "yes"}
                                                      };                                                

  /**
   * No column here is keyed "target_name", so the value put for non-host targets is not shown
   * unless a subclass returns different column info.
   */
  private static final String [][] s_storageMappingIssuesUITableColumns = {
                                               {"storageMappingMessage", StorageResourceBundle.class.getName(), "STORAGE_MAPPING_MESSAGE", "yes"},
                                               {"storageMappingAction", StorageResourceBundle.class.getName(), "STORAGE_MAPPING_ACTION", "yes"},
                                               {"collection_timestamp", StorageResourceBundle.class.getName(), "COLLECTION_TIMESTAMP", "yes"},
                                                      };

  private static final String [] s_storageErrorColumnNames = {"target_name", "target_type", 
                                                              "metric_name", "collection_timestamp",
                                                              "metric_collection_error_msg"                                                              
                                                             };
  /**
   * The date column is index 3, which is collection_timestamp in s_storageErrorColumnNames, so
   * that column is formatted as a date with the time zone.
   */
  private static final HashMap s_storageErrorDateColumnIndexes = StorageUtil.constructHashMap (
                                                                  new String[][] { {"3", ""}});
  private String m_pageTitle;
  private String m_collectionTimestamp;
  private String m_targetType;

  private static final Category s_logger                       = Category.getInstance (StorageErrorPageViewBean.class);
}
