/*
 * Prepares everything a storage summary page shows for a host or a group target: page title,
 * localized headers, one pie chart and two bar charts, a single message box, refresh job info and
 * a related-errors link. A concrete subclass supplies the page names and the title resource ID.
 * The page code calls setViewData once with a model bean and then reads the getters. setViewData
 * reads request parameters and loads history and refresh-job flags. It then decides through
 * _setStorageDataAvailabilityInfoAndErrorMessageIfRequired whether details are shown at all, and
 * only then fills m_headers before the chart builders that read it. The message box holds one
 * message, so each _populateMsgBoxData call replaces the previous one.
 */
package oracle.sysman.eml.storage.common;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Abstract view bean. Subclasses provide four page-specific answers: title resource ID, sub-tab
 * destination pages, error page and history page. All instance fields are filled during
 * setViewData and read back by the getters, so getters called before it return nulls, zeros or the
 * field defaults.
 */
public abstract class StorageCommonSectionViewBean
{
    /**
     * Every debug message in this class is guarded by isDebugEnabled so that string building is
     * skipped when debug logging is off.
     */
    private   static final Category s_logger                        = Category.getInstance(StorageCommonSectionViewBean.class);
    /**
     * Keyed by consumption column name. Each value is either an array of two-string pairs or null,
     * and is handed to StorageUtil.constructShortDescWithStorageSourceInfo as the storage source
     * info for that column. Provisioning column names are not keys, so lookups for them yield
     * null.
     */
    private   static       HashMap  s_storageSourceShortDescMap   	= null;  
  
    static
    {
    	// The six keys and six values line up by position, as the inline comments mark. The
    	// writeable NFS used and free columns get null. Local FS columns get two pairs and
    	// database columns get five.
    	s_storageSourceShortDescMap = StorageUtil.constructHashMap
    	                              (
    	                                 new String[] {"writeable_nfs_used",        "writeable_nfs_free", 
    	                                		       "local_fs_used",             "local_fs_free", 
    	                                		       "db_used",                   "db_free"}, 
    	                                                                                            //writeable nfs used, writeable nfs free
    	                                 new Object[] {null, null,
    	                                 
    	                                               new String[][] {                             //local fs used
    	                                                                {"LOCAL_FS_ON_LOCAL_DISKS_HEADER", "local_fs_on_local_disks"}, 
    	                                                                {"LOCAL_FS_ON_VOLUMES_HEADER",     "local_fs_on_volumes"}
    	                                                              }, 
    	                                               
    	                                               new String[][] {                              //local fs free
    	                                            		            {"LOCAL_FS_ON_LOCAL_DISKS_HEADER", "local_fs_on_local_disks"}, 
                                                                        {"LOCAL_FS_ON_VOLUMES_HEADER",     "local_fs_on_volumes"}
                                                                      },
                                                                      
    	                                               new String[][] {                              //databases used
    	                                                                {"DB_ON_LOCAL_DISKS_HEADER",    "db_on_local_disks"}, 
    	                                                                {"DB_ON_VOLUMES_HEADER",        "db_on_volumes"}, 
    	                                                                {"DB_ON_ASM_HEADER",            "db_on_asm"},
    	                                                                {"DB_ON_LOCAL_FS_HEADER",       "db_on_local_fs"}, 
    	                                                                {"DB_ON_WRITEABLE_NFS_HEADER",  "db_on_writeable_nfs"}
   	                                                              }, 
   	                                               new String[][] {                              //databases free
                                                                        {"DB_ON_LOCAL_DISKS_HEADER",    "db_on_local_disks"}, 
                                                                        {"DB_ON_VOLUMES_HEADER",        "db_on_volumes"}, 
                                                                        {"DB_ON_ASM_HEADER",            "db_on_asm"},
                                                                        {"DB_ON_LOCAL_FS_HEADER",       "db_on_local_fs"}, 
                                                                        {"DB_ON_WRITEABLE_NFS_HEADER",  "db_on_writeable_nfs"}
                                                                      }
   	                                             }
    	                               );
    }

    /**
     * Keys into m_headers. _setHeadersWithStorageUnit and _setOverallUtilizationChartData write
     * and read the map with matching string literals rather than these constants, so a changed
     * value here must be matched in those literal arrays too.
     */
    private   static final String   USED_HEADER                           = "usedHeader";
    private   static final String   FREE_HEADER                           = "freeHeader";
    private   static final String   COLLECTION_ERROR_COUNT_HEADER         = "collectionErrorCountHeader";
    private   static final String   ALLOCATED_HEADER                      = "allocatedHeader";
    private   static final String   UNALLOCATED_HEADER                    = "unallocatedHeader";
    private   static final String   TOTAL_ALLOCATABLE_HEADER              = "totalAllocatableHeader";
    private   static final String   STORAGE_MGMT_OVERHEAD_HEADER          = "overheadHeader";

    private   static final String   VOLUMES_HEADER                        = "volumesHeader";
    private   static final String   DISKS_HEADER                          = "disksHeader";
    private   static final String   ASM_HEADER                            = "asmHeader";

    /**
     * Keys for disk headers that exclude volume and ASM storage; they are filled by the large
     * resource mapping call in _setHeadersWithStorageUnit.
     */
    private   static final String   DISKS_EXCL_VOLUMES_ASM_HEADER         = "disksExclVolumesASMHeader";
    private   static final String   DISKS_EXCL_VOLUMES_HEADER             = "disksExclVolumesHeader";
    private   static final String   DISKS_EXCL_ASM_HEADER                 = "disksExclASMHeader";

    private   static final String   WRITEABLE_NFS_HEADER                  = "writeableNFSHeader";
    private   static final String   DB_USAGE_HEADER                       = "dbUsageHeader";
    private   static final String   DB_STORAGE_SOURCE_HEADER              = "dbStorageSourceHeader";
    private   static final String   LOCAL_FS_USAGE_HEADER                 = "localFSUsageHeader";
    private   static final String   LOCAL_FS_STORAGE_SOURCE_HEADER        = "localFSStorageSourceHeader";
    private   static final String   WRITEABLE_NFS_USAGE_HEADER            = "writeableNFSUsageHeader";

    private   static final String   TOTAL_HEADER                          = "totalHeader";

    /**
     * Header keys for database storage broken down by where the database lives; filled alongside
     * the database usage header.
     */
    private   static final String   DB_ON_LOCAL_DISKS_HEADER              = "dbOnLocalDisksHeader";
    private   static final String   DB_ON_VOLUMES_HEADER                  = "dbOnVolumesHeader";
    private   static final String   DB_ON_ASM_HEADER                      = "dbOnASMHeader";
    private   static final String   DB_ON_LOCAL_FS_HEADER                 = "dbOnLocalFSHeader";
    private   static final String   DB_ON_WRITEABLE_NFS_HEADER            = "dbOnWriteableNFSHeader";

    private   static final String   LOCAL_FS_ON_LOCAL_DISKS_HEADER        = "localFSOnLocalDisksHeader";
    private   static final String   LOCAL_FS_ON_VOLUMES_HEADER            = "localFSOnVolumesHeader";

    /**
     * Header keys for the three chart titles. The allocation and usage summary keys are filled
     * twice in _setHeadersWithStorageUnit.
     */
    private   static final String   UTILIZATION_SUMMARY_HEADER            = "utilSummaryHeader";
    private   static final String   ALLOCATION_SUMMARY_HEADER             = "allocationSummaryHeader";
    private   static final String   USAGE_SUMMARY_HEADER                  = "usageSummaryHeader";

    private   String                m_pageTitle;
    /**
     * Sub-tab index read from the "selTab" request parameter; it is only set on the full-details
     * path of setViewData.
     */
    private   Integer               m_selectedTabIndexAsInteger;

    /* data source for chart of overall storage utilization */
    private   SimpleChartDataSource  m_storageUtilizationPieChartData;
    /**
     * Always one row of four items (used, free, unallocated, overhead), matching the single data
     * row of the pie chart.
     */
    private   EmChartImageMapItem[][]  m_storageUtilizationPieChartImageMap;
    /**
     * Maps "used", "free", "unallocated" and "overhead" to the localized headers that carry the
     * storage unit.
     */
    private   HashMap                  m_storageUtilizationPieChartDisplayLabels; 
    
    /* data source for the allocation summary bar chart */
    private   SimpleChartDataSource    m_storageAllocationSummaryChartData;
    /**
     * One row per bar chart layer that was actually displayed, in the same order as the rows of
     * m_storageAllocationSummaryChartData.
     */
    private   EmChartImageMapItem[][]  m_storageAllocationBarImageMap; 
    /**
     * Maps "allocated", "unallocated" and "overhead" to resource strings formatted with "GB".
     */
    private   HashMap                  m_storageAllocationSummaryDisplayLabels;
    
    /* data source for the usage summary bar chart */
    private   SimpleChartDataSource    m_storageUsageSummaryChartData;
    /**
     * Maps "used" and "free" to resource strings formatted with "GB".
     */
    private   HashMap                  m_storageUsageSummaryDisplayLabels;
    /**
     * Rows parallel the displayed consumption layers, like the allocation image map.
     */
    private   EmChartImageMapItem[][]  m_storageUsageBarImageMap;
    
    /**
     * "Y" or "N" from the history flags model bean, or null when setViewData returned before
     * reading it; getStorageHistoryEnabledFlag reports null as "Y".
     */
    private   String                   m_storageHistoryEnabled;
    /**
     * Read together with m_storageHistoryEnabled: both being "N" turns on the history-enable
     * confirmation.
     */
    private   String                   m_historyDataExistsFlag;

    //refresh job info
    private   boolean               m_refreshJobRunningFlag;
    /**
     * Localized "being refreshed" text, set only when the history flags bean reports a refresh job
     * name.
     */
    private   String                m_refreshJobMessage;
    /**
     * Link to the jobs/runDetails page carrying execId and jobName parameters, used as the message
     * box link.
     */
    private   String                m_refreshJobDestination;
    private   String                m_refreshJobExecId;
    private   Integer               m_refreshJobStatus;   
    private   String                m_refreshJobName; 

    /**
     * Target, type and context type come straight from the request parameters of the same names. A
     * type of "host" switches the message and error-count logic to the host variants; any other
     * type is treated as a group.
     */
    private   String                m_target;
    private   String                m_type;
    private   String                m_ctxType;
    /**
     * Stays null unless the related error count computed in _setRelatedErrorURLAndImage is above
     * zero.
     */
    private   String                m_relatedErrorURL;
    /**
     * For a host this is collection errors plus mapping issues. For a group it also adds targets
     * with missing snapshots and targets with no collection defined.
     */
    private   int                   m_relatedErrorCount;
    /**
     * Collection time formatted for the client locale in the target's time zone region.
     */
    private   String                m_collectionTimestamp;
    private   String                m_refreshSnapshotURL;
    /**
     * Target counts copied from the model bean. The getNumOfTargetsWith... getters and the
     * related-error count derive their numbers from differences between these fields.
     */
    private   int                   m_numOfTargets;
    private   int                   m_numOfTargetsHavingSnapshots;
    private   int                   m_numOfTargetsWithCollectionDefined;
    private   int                   m_numOfTargetsWithCollectionEnabled;
    /**
     * Unit text from the model bean, substituted into the used, free, allocated, unallocated and
     * overhead headers.
     */
    private   String                m_storageUnit;
    /**
     * Only "Y" makes the chart slices and bars link to the history page; any other value,
     * including null, leaves their image map URLs null.
     */
    private   String                m_storageHistoryMetricDefinedFlag;

    /* specifies all compulsory parameters that need to be appended to all page URLs that
     * are referenced from this view.
     */
    private   String[][]            m_fixedPageProperties;
    /**
     * Context path of the exists-not-clickable image, set with the other full-details fields.
     */
    private   String               m_existsNotClickableImage;

    /**
     * Header key to localized text. It must be filled by _setHeadersWithStorageUnit before the
     * chart builders run, because they read labels from it and a missing key yields a null label.
     */
    private   HashMap              m_headers                 = new HashMap();
    /**
     * Filled by StorageUtil.setSubTabDestinationUrls at the end of setViewData.
     */
    private   HashMap              m_subTabUrls              = new HashMap();
    
    //message box related data
    private   boolean              m_showStorageDetailsPage  = true;
    /**
     * Set to true by the first _populateMsgBoxData call and never reset, so any message in the
     * request renders the box.
     */
    private   boolean              m_messageRendered         = false;
    /**
     * "error", "warning" or "info" as passed to _populateMsgBoxData. _setRelatedErrorURLAndImage
     * checks it for "error" before attaching the related-errors link.
     */
    private   String               m_messageType;
    private   String               m_message;
    private   String               m_messageLinkText;
    private   String               m_messageLinkDest;
    private   String               m_messageLongDesc;
    /**
     * Focus script set only for the three view-by-resource events, or through setFocusJavaScript.
     */
    private   String               m_focusJavaScript;
    private   String               m_hostStorageRefreshURL;
    /**
     * History page URL built from m_fixedPageProperties, so it carries cfmHistEnableInit when the
     * confirmation is active.
     */
    private   String               m_historyRelatedLinkURL; 
    
    /**
     * Switched to "Y" in setViewData when both history flags are "N".
     */
    private   String               m_confirmHistoryEnable         = "N";
    /**
     * Reset to false at the start of the availability check; when true, setViewData returns before
     * building charts.
     */
    private   boolean              m_storageSnapshotToBeRefreshed;
    /**
     * Set when collection is defined and enabled yet no snapshot exists. Setting it also makes the
     * availability check compute the related-error URL, because setViewData will return early.
     */
    private   boolean              m_showRefreshButtonEvenWhenError  = false;
    private   String               m_hasErrorOKButtonDest = null;

    /**
     * Short description resource IDs indexed by column position within a consumption layer: used,
     * then free.
     */
    private static String   s_consumptionSummaryShortDescResourceBundles[]       = new String[] {"USED", "FREE"};
    /**
     * Indexed by column position within a provisioning layer, matching its three columns:
     * allocated, unallocated, overhead.
     */
    private static String   s_provisioningSummaryShortDescResourceBundles[]      = new String[] {"ALLOCATED", "UNALLOCATED", "STORAGE_MGMT_OVERHEAD"};

    /**
     * Row i belongs to consumption layer i. Only the second element is read: its localized text
     * becomes the viewStorageChoice parameter on that layer's history URLs.
     */
    private static String   s_consumptionSummaryUrlHeaderResourcePairs   [][]     = 
                                                            new String[][] {{"writeableNFSUsageHeader",  "WRITEABLE_NFS"},
                                                                            {"localFSUsageHeader",       "LOCAL_FILE_SYSTEMS"},
                                                                            {"dbUsageHeader",            "DATABASES"}
                                                                           };

    /**
     * Row i belongs to provisioning layer i; as with the consumption pairs, only the resource ID
     * in the second slot is used.
     */
    private static String   s_provisioningSummaryUrlHeaderResourcePairs [][]     =
                                                            new String[][] {{"writeableNFSHeader",       "WRITEABLE_NFS_HEADER"},
                                                                            {"disksHeader",              "DISKS_HEADER"},
                                                                            {"volumesHeader",            "VOLUMES_HEADER"},
                                                                            {"asmHeader",                "ASM"}
                                                                           };
    
    private static String   s_columnsContainingNumericData[]                    = new String[] {"writeable_nfs_allocated",
			                                                                                          "writeable_nfs_unallocated",
			                                                                                          "writeable_nfs_overhead",
			                                                                                          "disks_allocated",
			                                                                                          "disks_unallocated",
			                                                                                          "disks_overhead",
			                                                                                          "vol_allocated",
			                                                                                          "vol_unallocated",
			                                                                                          "vol_overhead",
			                                                                                          "asm_allocated",
			                                                                                          "asm_unallocated",
			                                                                                          "asm_overhead",
			                                                                                          "db_on_local_disks",
			                                                                                          "db_on_local_disks"
			                                                                                         };

	//layer positions in s_provisioningSummaryLayerColumns
	private final static int WRITEABLE_NFS_INDEX                 = 0;
	private final static int DISKS_INDEX        		         = 1;
	private final static int VOLUMES_INDEX      		         = 2;
	private final static int ASM_INDEX          		         = 3;
	
    /**
     * Parallel to s_provisioningSummaryLayerColumns: entry i names the m_headers key whose text
     * labels layer i's bar.
     */
    private static String   s_provisioningSummaryLayerColumnHeaderKeys[]        = new String[]{WRITEABLE_NFS_HEADER, 
                                                                                                     DISKS_HEADER, 
                                                                                                     VOLUMES_HEADER, 
                                                                                                     ASM_HEADER};
    	
    /**
     * Parallel to s_consumptionSummaryLayerColumns, giving the bar label key for each consumption
     * layer.
     */
    private static String   s_consumptionSummaryLayerColumnHeaderKeys[]        = new String[]{WRITEABLE_NFS_USAGE_HEADER, 
                                                                                                     LOCAL_FS_USAGE_HEADER, 
                                                                                                     DB_USAGE_HEADER};
	
	/**
	 * First element is the key in the display label map, second the resource ID formatted with
	 * "GB".
	 */
	private static String   s_consumptionSummaryDisplayLabelInfo[][]           = new String[][]{{"used",       "USED"},
	                                                                                                  {"free",       "FREE"}};
	private static String   s_provisioningSummaryDisplayLabelInfo[][]          = new String[][]{{"allocated",   "ALLOCATED"},
                                                                                                          {"unallocated", "UNALLOCATED"},
                                                                                                          {"overhead",    "STORAGE_MGMT_OVERHEAD"}};
    
	/**
	 * Three layers of two columns. Row order must match s_consumptionSummaryLayerColumnHeaderKeys
	 * and s_consumptionSummaryUrlHeaderResourcePairs, and column order must match
	 * s_consumptionSummaryShortDescResourceBundles.
	 */
	private static String   s_consumptionSummaryLayerColumns[][]               = new String[][]{
                                                                                                         //first column layer of writeable_nfs_used 
	                                                                                                     {"writeable_nfs_used",    "writeable_nfs_free"},
			                
                                                                                                         //second column layer to show local fs used
	                                                                                                     {"local_fs_used",         "local_fs_free"},
                                                                                                         
                                                                                                         //third column layer of databases (db_used)
	                                                                                                     {"db_used",               "db_free"}
                                                                                                     };
	
    /**
     * Four layers of three columns each. Rows parallel the provisioning header keys and URL pairs,
     * and columns parallel the three provisioning short description IDs.
     */
    private static String   s_provisioningSummaryLayerColumns[][]              = new String[][]{
	                                                                                                     //first column layer of writeable NFS
	                                                                                                     {"writeable_nfs_allocated", "writeable_nfs_unallocated",  "writeable_nfs_overhead"},
			                
                                                                                                         //second column layer of disks
	                                                                                                     {"disks_allocated",         "disks_unallocated",          "disks_overhead"},
                                                                                                         
                                                                                                         //third column layer of volumes
	                                                                                                     {"vol_allocated",           "vol_unallocated",            "vol_overhead"},
			                
                                                                                                         {"asm_allocated",           "asm_unallocated",            "asm_overhead"}
                                                                                                     };
                                 
    private static final String   s_hostRelatedErrorShortDescResourceIDs[];
  
    static 
    {
    	s_hostRelatedErrorShortDescResourceIDs  = new String[]{                  "HOST_RELATED_ERRORS_SHORT_DESC_COLL_ERROR",
				                                                                 "HOST_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE"
                                                               };
    }
    
    private static final String   s_groupRelatedErrorShortDescResourceIDs[];
        
    static 
    {
    	s_groupRelatedErrorShortDescResourceIDs = new String[]{"GROUP_RELATED_ERRORS_SHORT_DESC_COLL_ERROR",
			                                                   "GROUP_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE",
			                                                   "GROUP_RELATED_ERRORS_SHORT_DESC_MISSING_SNAP",
			                                                   "GROUP_RELATED_ERRORS_SHORT_DESC_NO_COLL_DEFINED"};
    }
    
    /* Returns the resource ID of this page's title. 
     */
    public abstract String getPageTitleResourceID();
    
    /* Returns an array of names of pages that are destinations for sub-tabs in this page.
     * The first page name in the array is for the first sub-tab, the second for the second
     * sub-tab, and so on.
     */
    public abstract String[] getSubtabDestinationPageNames();

    /* Returns the name of the page that lists the related errors. 
     */
    public abstract String getErrorPageName();
    
    /**
     * Destination of every history link: the related link, pie chart slices and bar chart bars.
     */
    public abstract String  getHistoryPageName();

    /** Populates the view data from the request and the model bean.  
     */
    public void setViewData
    (
        PageInfo                         pageInfo,
        StorageCommonSectionModelBean    modelBean
    )
        throws SQLException, RepositoryOperationException
    {
        // The request supplies target, type, ctxType and the triggering event name.
        HttpServletRequest request           = pageInfo.getServletRequest();
        String             eventName         = request.getParameter("event");
        ServletContext     context           = pageInfo.getServletContext();
        m_target                             = request.getParameter("target");
        m_type                               = request.getParameter("type");
        m_ctxType                            = request.getParameter("ctxType");
        // The title is built before the null check so that it is present even when the method
        // returns early.
        m_pageTitle                          = StorageUtil.constructPageTitle
                                               (
                                                   request,
                                                   StorageResourceBundle.class.getName(),
                                                   getPageTitleResourceID()
                                               );
        
        // A null model bean hides the details and shows only the cached-data-expired error.
        // Headers, charts, flags and URLs stay unset, and getStorageHistoryEnabledFlag then
        // reports "Y".
        if (modelBean == null)
        {
        	m_showStorageDetailsPage = false;
            
            _populateMsgBoxData
            (
                        "error",
                        EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "CACHED_DATA_EXPIRED", null),
                        null, null, null
            );
            
            return;//nothing to do
        } 
        
        // Host storage limit warnings. Each setting reported as "0" issues a warning, but each
        // warning replaces the previous one. With all three at "0", only the volume warning
        // remains. Any exception here is logged at debug and ignored, so the page still renders.
        try
        {
           
          HashMap storageconfigvalue = new HashMap();
          // The map created on the line above is discarded and replaced by this lookup's result.
          storageconfigvalue = StorageUtil.getHostStorageConfig(context, request, m_target, m_type);
          if(storageconfigvalue != null && !storageconfigvalue.isEmpty())
          {
        	  // The value is compared after toString().trim(), so " 0" counts as zero. A missing
        	  // key skips the warning.
        	  if((storageconfigvalue.get("Disks") != null) && storageconfigvalue.get("Disks").toString().trim().equals("0"))
        	  _populateMsgBoxData
              (
                  "warning",
                  EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "DISK_LIMIT_ERR", null),
                  null, null, null
              );
        	  if((storageconfigvalue.get("FileSystems") != null) && storageconfigvalue.get("FileSystems").toString().trim().equals("0"))
        	  _populateMsgBoxData
              (
                  "warning",
                  EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "FILESYSTEM_LIMIT_ERR", null),
                  null, null, null
              );
        	  if((storageconfigvalue.get("Volumes") != null) && storageconfigvalue.get("Volumes").toString().trim().equals("0"))
        	  _populateMsgBoxData
              (
                  "warning",
                  EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "VOLUME_LIMIT_ERR", null),
                  null, null, null
              );
          }   
        }
        catch(Exception ex)
        {
        	s_logger.debug("Exception occured while getting Host Storage Config data.");
        }
        
        // Column key to value map read by the headers, error count, timestamp and all three chart
        // builders.
        HashMap values                       = modelBean.getValues();
        m_storageUnit                        = modelBean.getStorageUnit();
        m_storageHistoryMetricDefinedFlag    = modelBean.getStorageHistoryMetricDefinedFlag();
        
        if (s_logger.isDebugEnabled())
        {
            s_logger.debug
            (
                "Storage history metric defined flag for target: " + m_target + " of type: " + m_type + " = " + 
                m_storageHistoryMetricDefinedFlag
            );
        }
        
        // For the three view-by-resource events, MessageFormat fills {0} to produce
        // "document.forms[0].viewResourceTypeChoice.focus();".
        if 
        (
               "viewDisksByResource".equals(eventName) 
            || "viewFSByResource"  .equals(eventName)
            || "viewVolumesByResource".equals(eventName)
        )
        {
            m_focusJavaScript = MessageFormat.format
                                (
                                    "document.forms[0].{0}.focus();", 
                                    new String[]{"viewResourceTypeChoice"}
                                );
        }
                
        //check whether storage history is enabled and whether a refresh job is running.
        StorageHistoryGetEnabledAndDataExistsFlagModelBean getStorageFlagsModelBean = new StorageHistoryGetEnabledAndDataExistsFlagModelBean();
        // setModelData must run before any of the getters below, which only return what it loaded.
        getStorageFlagsModelBean.setModelData(pageInfo);

        m_storageHistoryEnabled              = getStorageFlagsModelBean.getStorageHistoryEnabledFlag(); 
        m_historyDataExistsFlag              = getStorageFlagsModelBean.getHistoryDataExistsFlag();       
        m_refreshJobName                     = getStorageFlagsModelBean.getRefreshJobName();
        m_refreshJobRunningFlag              = getStorageFlagsModelBean.getRefreshJobRunningFlag();
        m_refreshJobExecId                   = getStorageFlagsModelBean.getRefreshJobExecId();
        m_refreshJobStatus                   = getStorageFlagsModelBean.getRefreshJobStatus();
        
        if (s_logger.isDebugEnabled())
        {
            s_logger.debug("refresh job name : job name = " + m_refreshJobName + ", refresh job exec id = " + m_refreshJobExecId);
        }
        
        // Refresh job info is cached in the session only when both name and exec id are known,
        // keyed by target and type, as a two-element array of name then exec id.
        if ((m_refreshJobName != null) && (m_refreshJobExecId != null))
        {
            if (s_logger.isDebugEnabled())
            {
                s_logger.debug("Storing refresh job info in session: job name = " + m_refreshJobName + ", job exec id = " + m_refreshJobExecId);
            }
                
            StorageUtil.storeObjectInSessionCache
            (
                pageInfo, 
                StorageUtil.getRefreshJobInfoSessionKey(m_target, m_type), 
                new Object[]{m_refreshJobName, m_refreshJobExecId}, 900000
            );
        }
        
        // Only the job name is checked here. The info message replaces any storage limit warning,
        // uses the job name as link text and the runDetails URL as the link.
        if (getStorageFlagsModelBean.getRefreshJobName() != null)
        {
            m_refreshJobMessage     = EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "GROUP_BEING_REFRESHED_MESSAGE", null);        
            HashMap pageProps       = new HashMap();
            pageProps.put("execId", m_refreshJobExecId);
            pageProps.put("jobName", m_refreshJobName);
            m_refreshJobDestination = URLUtil.getURL(ServletUtil.getServletContextPath(request, "jobs/runDetails"), pageProps);

            _populateMsgBoxData
            (
                    "info",
                    m_refreshJobMessage, m_refreshJobName, m_refreshJobDestination,
                    null
            );
       }

        // This must run after the refresh job flags are read, because the group branch checks
        // m_refreshJobRunningFlag to decide whether to show its error. It may replace the message
        // and hide the details.
        _setStorageDataAvailabilityInfoAndErrorMessageIfRequired
        (
            pageInfo, request, modelBean
        );

        // With details hidden, no headers, charts, history URL or sub-tab URLs are built. The
        // title is rebuilt the same way it was at the start.
        if (!m_showStorageDetailsPage || m_storageSnapshotToBeRefreshed)
        {
        	m_pageTitle = StorageUtil.constructPageTitle
                          (
                                request,
                                StorageResourceBundle.class.getName(),
                                getPageTitleResourceID()
                          );
        	return;
        }
 
        //don't remove object from session cache without any checks!!
        //by messing around with session cache, you might be hurting 
        //someone else 
        String renderSessionExpiryMessage = (String)StorageUtil.getObjectFromSessionCache(pageInfo, "renderSessionExpiredMessage");
        
        if ("Y".equals(renderSessionExpiryMessage))
        {
            _populateMsgBoxData
            (
                "info",
                EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "SESSION_EXPIRATION_MESSAGE", null),
                null, null,
                null
            );            

            StorageUtil.removeObjectFromSessionCache
            (
                pageInfo, 
                "renderSessionExpiredMessage" 
            );
        }
        
        // After the user declines the history confirmation, an info message names the target as
        // its argument.
        if ("confirmationNo".equals(eventName))
        {
            //The page has been refreshed following a response to the confirmation
            //message that history is not enabled. 
        	_populateMsgBoxData
            (
                 "info",
                 EcmUIUtil.getResourceString
                 (
                     request,
                     StorageResourceBundle.class.getName(),
                     "HISTORY_NOT_ENABLED", new String[] {m_target}
                 ),
                 null, null, null
            );
        }        

        // A null flag does not equal "N". When both flags are "N", cfmHistEnableInit is added to
        // every URL built from m_fixedPageProperties, including the chart links and the history
        // link.
        if 
        (
            "N".equals(m_storageHistoryEnabled)  &&
            "N".equals(m_historyDataExistsFlag)  
        )
        {
            m_confirmHistoryEnable = "Y";
            
            m_fixedPageProperties  = new String[][] 
            {
                {"target",                m_target},  
                {"type",                  m_type},  
                {"ctxType",               m_ctxType},
                {"event",                 "cfmHistEnableInit"}
            };
        }
        else
        {
            m_fixedPageProperties  = new String[][] 
            {
                {"target",                m_target},  
                {"type",                  m_type},  
                {"ctxType",               m_ctxType}
            };
        }
        
        // Must follow the m_fixedPageProperties assignment so that the link carries the right
        // event parameter.
        m_historyRelatedLinkURL    = StorageUrlUtil.getURL(request, getHistoryPageName(), m_fixedPageProperties, (String[][])null);
                
        // Read from the "selTab" request parameter and exposed through getSelectedTabIndex.
        m_selectedTabIndexAsInteger = StorageUrlUtil.getParameterAsIntegerObject
                                      (
                                          pageInfo, 
                                          "selTab"
                                      );

        // Headers are filled first because the chart builders below read their labels from
        // m_headers.
        _setHeadersWithStorageUnit
        (
            request, values
        );
        // This can also have run in the availability check. Both runs compute the count from the
        // same values and counts, so the second run repeats the first.
        _setRelatedErrorURLAndImage
        (
            request, values
        );
        _setStorageUIImages
        (
            request
        );
        _setCollectionTimeStampInUIFormat
        (
            request, values
        );
        
        // The charts use m_fixedPageProperties and m_storageHistoryMetricDefinedFlag set above to
        // build their history links.
        _setOverallUtilizationChartData      (request, values);
        _setProvisioningSummaryChartData     (pageInfo, values);
        _setConsumptionSummaryChartData      (pageInfo, values);

        // Sub-tab links carry target, type and ctxType and no extra properties; the results go
        // into m_subTabUrls.
        StorageUtil.setSubTabDestinationUrls
        (
            request, 
            m_target, 
            m_type, 
            m_ctxType, 
            getSubtabDestinationPageNames(), 
            (String[][])null,     // additional page properties 
            m_subTabUrls
        );
        
        // toString lists the title, the selected tab and every header entry.
        if (s_logger.isDebugEnabled())
        {
            s_logger.debug(toString());
        }
    }
    
    /**
     * Null until setViewData reaches the full-details path.
     */
    public Integer     getSelectedTabIndex                        (){return m_selectedTabIndexAsInteger;} 
    public SimpleChartDataSource getStorageUtilizationPieChartData()   {return m_storageUtilizationPieChartData;}

    public EmChartImageMapItem[][]                          getStorageUtilizationPieChartImageMap()   {return m_storageUtilizationPieChartImageMap;}
    public HashMap                  getStorageUtilizationPieChartDisplayLabels()   {return m_storageUtilizationPieChartDisplayLabels;}
    
    public SimpleChartDataSource getStorageAllocationSummaryChartData()                  {return m_storageAllocationSummaryChartData;}
    public EmChartImageMapItem[][]  getStorageAllocationBarImageMap()                      {return m_storageAllocationBarImageMap;}
    public HashMap                                                 getStorageAllocationSummaryDisplayLabels(){return m_storageAllocationSummaryDisplayLabels;}
    
    public SimpleChartDataSource getStorageUsageSummaryChartData ()                               {return m_storageUsageSummaryChartData;}
    public HashMap                  getStorageUsageSummaryDisplayLabels()                           {return m_storageUsageSummaryDisplayLabels;}
    public EmChartImageMapItem[][]  getStorageUsageBarImageMap  ()                           {return m_storageUsageBarImageMap;}
    
    /* Returns the storage UI color map, logging its entries when debugging is enabled.
     */
    public HashMap  getStorageUIColorMap  ()
    {
    	// When debugging, the color map is fetched and each entry logged. The value returned comes
    	// from a separate getColorMap call.
    	if(s_logger.isDebugEnabled()) 
        {
    		HashMap mapContent = StorageUtil.getColorMap();
    		
    		if(s_logger.isDebugEnabled())
    		{
    			s_logger.debug("\ncolor mapping begins");
		        for (Iterator iter = mapContent.entrySet().iterator(); iter.hasNext();)
		        {
		            Map.Entry entry = (Map.Entry)iter.next();
		            
		            s_logger.debug("\n\tkey = "   + entry.getKey());
		            s_logger.debug(", value = "  + entry.getValue());
		        }
    		
    		    s_logger.debug("\ncolor mapping ends");
    		}
        }
    	return StorageUtil.getColorMap();
    }    

    public HashMap getHeaders         ()     {return m_headers;}
    public HashMap getSubTabUrls      ()     {return m_subTabUrls;}
    public String  getPageTitle       ()     {return m_pageTitle;
    }
    /**
     * Rendered as a decimal string, "0" when no error count has been computed.
     */
    public String  getRelatedErrorCount()    {return m_relatedErrorCount + "";}
    /**
     * Null when the related error count is zero.
     */
    public String  getCollectionErrorURL  () {return m_relatedErrorURL;}
    public String  getExistsNotClickableImage()
    {
        return m_existsNotClickableImage;
    }
    
    public String getCollectionTimestamp     () {return m_collectionTimestamp;}
    public String getStorageUnit             () {return m_storageUnit;}
    
    /**
     * Example: if setViewData returned early on a null model bean, the flag was never read and
     * this returns "Y".
     */
    public String  getStorageHistoryEnabledFlag    ()
    {
        if (m_storageHistoryEnabled == null)
        {
           return "Y"; // history is treated as enabled when the flag is unknown
        }
        else
        {
           return m_storageHistoryEnabled;
        }
        
    }
        
    /**
     * Produces a multi-line dump of the title, the tab index when present, and each header key and
     * value.
     */
    public String toString()
    {
        StringBuffer stringBuffer = new StringBuffer("StorageCommonSectionViewBean Values begin\n");
        
        stringBuffer.append("\tpage title: " + m_pageTitle);
        
        if (m_selectedTabIndexAsInteger != null)
        {
            stringBuffer.append("\n\tselected tab index: " + m_selectedTabIndexAsInteger.toString());
        }
        
        if (m_headers == null)
        {
        	stringBuffer.append("headers is null!");
        }
        else
        {
            stringBuffer.append("\n\tHeaders begin");
        	
	        for (Iterator iter = m_headers.entrySet().iterator(); iter.hasNext();)
	        {
	            Map.Entry entry = (Map.Entry)iter.next();
	            
	            stringBuffer.append("\n\tkey = "   + entry.getKey());	            
	            stringBuffer.append(", value = "   + entry.getValue());
	        }

            stringBuffer.append("\n\tHeaders end");
        }
            
        stringBuffer.append("\n\tStorageCommonSectionViewBean Values end");
        return stringBuffer.toString();
    }
    
    /* Sets the storage history enabled flag.
     */
    public void  setStorageHistoryEnabledFlag(String storageHistoryEnabledFlag)
    {
        m_storageHistoryEnabled = storageHistoryEnabledFlag;
    }
    
    public int        getNumOfTargets                          ()        
    {
    	return m_numOfTargets;
    }
    /**
     * Total minus targets with snapshots. For example, 5 targets with 3 having snapshots gives
     * "2". A negative difference returns null. Unlike the related-error count, this does not
     * subtract targets with no collection defined.
     */
    public String getNumOfTargetsWithMissingSnapshots      ()
    {
    	int numOfTargetsWithMissingSnapshots = m_numOfTargets - m_numOfTargetsHavingSnapshots;
        
    	if (numOfTargetsWithMissingSnapshots >= 0)
        {
    		return numOfTargetsWithMissingSnapshots + "";
        }
        
        return null;
    }
    
    /**
     * Total minus targets with collection defined. For example, 4 and 4 gives "0"; a negative
     * difference returns null.
     */
    public String   getNumOfTargetsWithNoCollectionDefined   ()        
    {
        int numOfTargetsWithNoCollectionDefined = m_numOfTargets - m_numOfTargetsWithCollectionDefined;
        
        if (numOfTargetsWithNoCollectionDefined >= 0)
        {
            return numOfTargetsWithNoCollectionDefined + "";
        }
        
        return null;
    }
    
    /**
     * Total minus targets with collection enabled, or null if the difference is negative.
     */
    public String   getNumOfTargetsWithCollectionDisabled    ()        
    {
        int numOfTargetsWithCollectionDisabled  = m_numOfTargets - m_numOfTargetsWithCollectionEnabled;
        
        if (numOfTargetsWithCollectionDisabled >= 0)
        {
           return numOfTargetsWithCollectionDisabled + "";
        }
        
        return null;
    }
        
    /**
     * When true, setViewData stops before building charts.
     */
    public boolean          storageSnapshotToBeRefreshed                  ()        
    {
        return m_storageSnapshotToBeRefreshed; 
    }
    public String     getHostStorageRefreshURL                 ()        {return m_hostStorageRefreshURL;}
    public String     getTargetName                            ()        {return m_target;}
    public String     getTargetType                            ()        {return m_type;}
    public String     getContextType                           ()        {return m_ctxType;}
    public String     getHistoryRelatedLinkURL                 ()        {return m_historyRelatedLinkURL;}
    
    
    // refresh job related getters and setters
    public Boolean    getRefreshJobRunningFlag                 ()        {return new Boolean(m_refreshJobRunningFlag);}
    /**
     * Setting this before setViewData has no lasting effect, because setViewData overwrites it
     * from the history flags bean.
     */
    public void       setRefreshJobRunningGlag                 (boolean refreshJobRunningFlag)        
    {
        m_refreshJobRunningFlag = refreshJobRunningFlag;
    }
    public String     getRefreshJobMessage                     ()        {return m_refreshJobMessage;}
    public String     getRefreshJobName                        ()        {return m_refreshJobName;}
    public String     getRefreshJobDestination                 ()        {return m_refreshJobDestination;}
    public String     getRefreshJobExecId                      ()        {return m_refreshJobExecId;}
    public Integer    getRefreshJobStatus                      ()        {return m_refreshJobStatus;}
    
    public String     getHasErrorOKButtonDest                  ()        {return m_hasErrorOKButtonDest;}

    /**
     * Not touched by setViewData; callers set it directly.
     */
    public void       setHasErrorOKButtonDest
    (
        String hasErrorOkButtonDest
    )
    {
        m_hasErrorOKButtonDest = hasErrorOkButtonDest;
    }
    
    /**
     * True only for the "data not yet available" cases in the availability check.
     */
    public boolean  getShowRefreshButtonEvenWhenError()   {return m_showRefreshButtonEvenWhenError;}
    
    /**
     * False on a null model bean or when no target has a snapshot.
     */
    public boolean  getShowStorageDetailsPage        ()        {return m_showStorageDetailsPage;}
    public boolean  getMessageRendered               ()        {return m_messageRendered;}
    public String   getMessageType                   ()        {return m_messageType;}
    public String   getMessage                       ()        {return m_message;}
    public String   getMessageLinkText               ()        {return m_messageLinkText;}
    public String   getMessageLinkDest               ()        {return m_messageLinkDest;}
    public String   getMessageLongDesc               ()        {return m_messageLongDesc;}
    public String   getFocusJavaScript               ()        {return m_focusJavaScript;}
    public void     setFocusJavaScript               (String focusJavaScript)
    {
        m_focusJavaScript = focusJavaScript;
    }
 
    // method to set refresh job info
    public void setRefreshJobMessage       (String refreshJobMessage){m_refreshJobMessage     = refreshJobMessage;}
    public void setRefreshJobName          (String refreshJobName)   {m_refreshJobName        = refreshJobName;   }
    public void setRefreshJobDestination   (String refreshJobDest)   {m_refreshJobDestination = refreshJobDest;   }
    public void setRefreshJobExecId        (String refreshJobExecId) {m_refreshJobExecId      = refreshJobExecId; }
    public void setRefreshJobStatus        (Integer refreshJobStatus){m_refreshJobStatus      = refreshJobStatus; }
    
    public String     getStorageHistoryMetricDefinedFlag       ()     {return m_storageHistoryMetricDefinedFlag;}
    
    /**
     * Builds one debug message listing each label key and value between begin and end markers.
     */
    private static void _debugLogDisplayLabels
	(
	     String                                               chartDesc, 
	     HashMap                                                displayLabels
	)
    {
        StringBuffer logMessage = new StringBuffer("\nPRINTING " + chartDesc + " DISPLAY LABELS\n");
        
        for (Iterator iter = displayLabels.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry)iter.next();
            
            logMessage.append("\n\tkey = "   + entry.getKey());               
            logMessage.append(", value = "  + entry.getValue());
        }
         
        logMessage.append("\nPRINTING " + chartDesc + " DISPLAY LABELS ENDS");
    
        s_logger.debug(logMessage.toString());
    }
	
    /**
     * Each row is wrapped in braces, with items written as description:URL and separated by
     * newlines within the row.
     */
    private static void _debugLogChartImageMapItems
    (
	     String                                               chartDesc, 
	     EmChartImageMapItem[][]                           barChartImageMapItems
    )
    {
        StringBuffer logMessage   = new StringBuffer("\nPRINTING " + chartDesc + " IMAGE MAP ITEMS\n");
        
        for (int i = 0; i < barChartImageMapItems.length; i++)
        {
            logMessage.append("{ ");
        	
            for (int j = 0; j < barChartImageMapItems[i].length; j++)
            {
            	String shortDesc = barChartImageMapItems[i][j].getDescription();
            	String url       = barChartImageMapItems[i][j].getDestination();
            	
            	logMessage.append("\t" + shortDesc + ":" +  url);
	            
				if (j < barChartImageMapItems[i].length - 1)
	            {
				    logMessage.append("\n");
	            }
            }
            
            logMessage.append("}\n");
        }
         
        logMessage.append("PRINTING " + chartDesc + " IMAGE MAP ITEMS ENDS");
    
        s_logger.debug(logMessage.toString());
    }
    
    /* Builds the data, image map items and display labels of a storage bar chart.
     * Only layers with at least one non-zero value are included.
     */
    private Object [] _getBarChartInfo                    
    (
        HttpServletRequest                          request, 
        HashMap                                     values,
        String                                      valueKeys[][],
        HashMap                                     headers,
        String[]                                    headerKeys,
        String                                      displayLabelInfo   [][],
        String                                      historyUrlHeaderResourcePairs[][],
        String                                      shortDescResourceBundles[],
        String                                      chartDesc
    )
    {
        // _getBarChartInfo is shared by both bar charts. The caller passes parallel arrays: layer
        // i uses valueKeys[i], headerKeys[i] and historyUrlHeaderResourcePairs[i], and column j
        // uses shortDescResourceBundles[j].
        Object[][]                                      barChartDataArrayOfArrayOfObjects     = null;
        EmChartImageMapItem[][]                         barChartImageMapArrayOfArray          = null;
        HashMap                                         barChartDisplayLabels                 = new HashMap();
        // One flag per layer from StorageUtil. The loop below walks this array's length and uses
        // the same index into the parallel arrays.
        boolean[]                                       shouldLayerBeDisplayed                = StorageUtil.atLeastOneNonZeroValueExists(values, valueKeys);
        
        // The capacity is only a hint; the lists grow with the number of displayed layers.
        ArrayList                                       barChartDataArrayList                 = new ArrayList(headerKeys.length);  //columns will be dynamically added, as we don't know how many columns will have non-zero values
        ArrayList                                       emChartImageItemsArrayList            = new ArrayList(headerKeys.length);

        String                                          historyPageName                       = getHistoryPageName();

        // only layers that have non-zero values are added to the chart
        for (int i = 0; i < shouldLayerBeDisplayed.length; i++)
        {
            if (shouldLayerBeDisplayed[i])
            {
		        // A null label results if m_headers has not been filled yet.
		        String   header                    = (String)headers.get(headerKeys[i]);
		        // The row holds the label plus one value per column. For a provisioning layer that
		        // is four slots: header, allocated, unallocated, overhead.
		        Object[] barChartData              = new Object   [valueKeys[i].length + 1];
		        EmChartImageMapItem[] emChartDataItemsArray = new EmChartImageMapItem[valueKeys[i].length];
		        
	            barChartData[0]                    = header;
	            
	            for (int j = 0; j < valueKeys[i].length; j++)
	            {
	                Object storageDataValue = values.get(valueKeys[i][j]);
	                
	                // Missing values become StorageUIConstants.ZERO so the chart never receives
	                // null.
	                if (storageDataValue == null)
	                {
	                	storageDataValue   = StorageUIConstants.ZERO;
	                }
	
	                barChartData[j+1]          = storageDataValue;
                    String url                 = null;

                    // Without the metric-defined flag the bar has no link, but it still gets a
                    // short description.
                    if ("Y".equals(m_storageHistoryMetricDefinedFlag))
                    {
	                    // The history URL adds viewStorageChoice, set to the localized text of
	                    // this layer's resource ID, to the fixed page properties. The trailing 2
	                    // is passed to StorageUtil unchanged.
	                    url = StorageUrlUtil.getURL
	                          (
	                              request, 
	                              historyPageName, 
	                              StorageUtil.combineStringArrayOfArrays
	                              (
	                                  m_fixedPageProperties,
	                                  new String[][]
	                                  {
	                                      {
	                                          "viewStorageChoice", 
	                                          EcmUIUtil.getResourceString
	                                          (
	                                			  request, 
	                                              StorageResourceBundle.class.getName(), 
	                                              historyUrlHeaderResourcePairs[i][1], 
	                                              null
	                                          )
	                                      }
	                                  }, 
	                                  2
	                              ), (String[][])null
	                          );
                    }
                    
                    // "GB" is passed as the unit here rather than m_storageUnit. The source info
                    // comes from s_storageSourceShortDescMap, which is null for provisioning
                    // columns and writeable NFS columns.
                    String shortDesc = StorageUtil.constructShortDescWithStorageSourceInfo
	                                   (
                                           request, 
	                                       StorageResourceBundle.class.getName(), 
	                                       shortDescResourceBundles[j],
	                                       "GB", 
                                           "STORAGE_SOURCE", 
	                                       (String[][])s_storageSourceShortDescMap.get(valueKeys[i][j]),
	                                       values,
	                                       valueKeys[i][j]
	                                   );

                    //this should be added to the end of the short description,
                    //indicating that storage history for this particular layer 
                    //element can be viewed by clicking here.
                    ResourceBundle storageUIBundle = NLSUtil.getBundle(StorageResourceBundle.class.getName(), request);
                    // The click-to-view-history suffix is appended even when url is null.
                    String   suffix                = "\n" + storageUIBundle.getString("CLICK_TO_VIEW_HISTORY");
                    shortDesc += suffix;

	                emChartDataItemsArray[j]      = new EmChartImageMapItem
                                                    (
		                                                shortDesc,  
		                                                url
                                                    );
	            }
	            
	            // Data row and image map row are added together, so their indexes stay aligned.
	            barChartDataArrayList     .add(barChartData);     //header followed by the layer values
	            emChartImageItemsArrayList.add(emChartDataItemsArray);
            }
        }
                
        // Rows exist only for displayed layers, so a row index no longer equals a layer index. For
        // example, if only disks and ASM have non-zero values, row 0 is disks and row 1 is ASM.
        int numOfLayersToBeDisplayed = barChartDataArrayList.size();
        barChartDataArrayOfArrayOfObjects  = new Object          [numOfLayersToBeDisplayed][];
        barChartImageMapArrayOfArray       = new EmChartImageMapItem[numOfLayersToBeDisplayed][];
        
        for (int i = 0; i < numOfLayersToBeDisplayed; i++)
        {
            barChartDataArrayOfArrayOfObjects[i]  = (Object          [])barChartDataArrayList     .get(i);
            barChartImageMapArrayOfArray     [i]  = (EmChartImageMapItem[])emChartImageItemsArrayList.get(i);
        }
        
        //put the display labels into the hash map
        for (int i = 0; i < displayLabelInfo.length; i++)
        {
            // Each label resource is formatted with "GB" as its argument, independent of
            // m_storageUnit.
            barChartDisplayLabels.put
            (
                 displayLabelInfo[i][0], 
                 EcmUIUtil.getResourceString
                 (
                     request, StorageResourceBundle.class.getName(),
                     displayLabelInfo[i][1], new String[] {"GB"}
                 )
            );
        }
                
        // Chart data, image map items and labels are each logged separately.
        if (s_logger.isDebugEnabled())
        {
            StorageUtil        .debugLogChartData         (chartDesc, barChartDataArrayOfArrayOfObjects);
        
            _debugLogChartImageMapItems(chartDesc, barChartImageMapArrayOfArray);
            _debugLogDisplayLabels     (chartDesc, barChartDisplayLabels);
        }
        
        // Callers unpack this by position: 0 is the data rows, 1 the image map rows, 2 the display
        // labels.
        return new Object[]
        {
            barChartDataArrayOfArrayOfObjects, 
            barChartImageMapArrayOfArray,
            barChartDisplayLabels
        };
    }   

	/* Sets the data, image map and display labels of the provisioning summary bar chart.
     */
    private void _setProvisioningSummaryChartData       
    (
        PageInfo                                    pageInfo,
        HashMap                                     values                    
    )
    {
        // Runs _getBarChartInfo over the four provisioning layers and their three columns.
        HttpServletRequest                      request                               = pageInfo.getServletRequest();

        //get the list of arrays of label elements of the bar chart, its corresponding
        //image map items, and data to be displayed in the chart.
    	Object []                               provisioningSummaryInfo               = _getBarChartInfo
                                                                                        (
                                                                                            request, 
                                                                                            values,
                                                                                            s_provisioningSummaryLayerColumns,
                                                                                            m_headers,
                                                                                            s_provisioningSummaryLayerColumnHeaderKeys,
                                                                                            s_provisioningSummaryDisplayLabelInfo,
                                                                                            s_provisioningSummaryUrlHeaderResourcePairs,
                                                                                            s_provisioningSummaryShortDescResourceBundles,
                                                                                            "PROVISIONING SUMMARY BAR CHART" // just for printing to log 
                                                                                        ); 

    	// The casts rely on the positional order of the array returned by _getBarChartInfo.
    	Object                          [][]   barChartData                           = (Object           [][])provisioningSummaryInfo[0];
        EmChartImageMapItem             [][]   barChartImageItems                     = (EmChartImageMapItem [][])provisioningSummaryInfo[1];
        HashMap                                displayLabelInfo                       = (HashMap)provisioningSummaryInfo[2];
        
        // Bar labels are saved in the session under "provisioningSummaryChartLabels", with the
        // same 900000 argument the refresh job info uses.
        _putLabelsInSessionForHistoryPages
        (  
            pageInfo,
            barChartData,
            "provisioningSummaryChartLabels"
        );
        
        // The chart data, image map and labels are assigned together so the page sees rows, links
        // and legend from one pass.
        m_storageAllocationSummaryChartData  = new SimpleChartDataSource(barChartData);
        m_storageAllocationBarImageMap      = barChartImageItems;
        m_storageAllocationSummaryDisplayLabels= displayLabelInfo;
    }    

    /*
     * Sets the data, image map and display labels of the consumption summary bar chart.
     */
    private void _setConsumptionSummaryChartData       
    (
        PageInfo                                    pageInfo,
        HashMap                                     values                    
    )
    {
        // Same flow as the provisioning chart, over the three consumption layers of used and free.
        HttpServletRequest                      request                               = pageInfo.getServletRequest();

        //get the list of arrays of label elements of the bar chart, its corresponding
        //image map items, and data to be displayed in the chart.
    	Object []                               consumptionSummaryInfo                = _getBarChartInfo
                                                                                        (
                                                                                            request, 
                                                                                            values,
                                                                                            s_consumptionSummaryLayerColumns,
                                                                                            m_headers,
                                                                                            s_consumptionSummaryLayerColumnHeaderKeys,
                                                                                            s_consumptionSummaryDisplayLabelInfo,
                                                                                            s_consumptionSummaryUrlHeaderResourcePairs,
                                                                                            s_consumptionSummaryShortDescResourceBundles,
                                                                                            "CONSUMPTION SUMMARY BAR CHART" // just for printing to log 
                                                                                        ); 

    	Object                          [][]   barChartData                           = (Object           [][])consumptionSummaryInfo[0];
        EmChartImageMapItem             [][]   barChartImageItems                     = (EmChartImageMapItem [][])consumptionSummaryInfo[1];
        HashMap                                displayLabelInfo                       = (HashMap)consumptionSummaryInfo[2];
        
        // These labels go to the session under "consumptionSummaryChartLabels".
        _putLabelsInSessionForHistoryPages
        (  
            pageInfo,
            barChartData,
            "consumptionSummaryChartLabels"
        );
        
        m_storageUsageSummaryChartData       = new SimpleChartDataSource(barChartData);
        m_storageUsageBarImageMap           = barChartImageItems;
        m_storageUsageSummaryDisplayLabels   = displayLabelInfo;
    }    

    /* parameters:
     * 1. the number of rows, 
     * 2. headers -- but displayed for only rows for which it is applicable, 
     * 3. string corresponding to the value to be displayed in the bar chart, 
     * 4. hashmap object denoting the destination page for the image map item
     * 5. string array denoting the short desc of the image map item.
     */
    private EmChartImageMapItem                    [][]        _constructEmBarChartImageMap
	                                          (
	                                              HttpServletRequest                    request,
	                                              int                                   numOfRows,
	                                              String                                displayLabelHeaderKeys[], //if needed
	                                              String                                valueKeys[][],
	                                              HashMap                               valueDestinationPages,
	                                              String                                imageMapShortDescs[][] //must be numOfRows in length
	                                          )
    {
    	// The result always has numOfRows rows, but only rows with at least one destination are
    	// filled, packed from the top. For example, with 3 rows where only rows 0 and 2 have
    	// destinations, the result is [row 0 items, row 2 items, empty].
    	EmChartImageMapItem                    [][]  imageMapItems                     = new EmChartImageMapItem[numOfRows][];
        ArrayList[]                                  rowsOfEmChartImageItemsList    = new ArrayList[numOfRows];
        
        //initialize with ArrayList objects numOfRows times
        for(int i=0; i<rowsOfEmChartImageItemsList.length; i++)
        {
        	rowsOfEmChartImageItemsList[i] = new ArrayList();
        }

        // only values that have a destination page become image map items;
        // rows without any such value are skipped
        int mapRow = 0, mapCol = 0;
        
        for (int i = 0; i < numOfRows; i++)
        {
        	boolean atleastOneValue = false;
        	
        	mapCol = 0; 
        	
        	for (int j = 0; j < valueKeys[i].length; j++)
            {
                // A value with no entry in valueDestinationPages produces no image map item, so
                // row lengths can be shorter than valueKeys[i].
                String destinationPage = (String)valueDestinationPages.get(valueKeys[i][j]);
                String shortDesc       = imageMapShortDescs[i][j];
                
                if (destinationPage != null)
                {
                	rowsOfEmChartImageItemsList[mapRow].add(new EmChartImageMapItem(shortDesc, destinationPage));
                	
                	atleastOneValue = true;
                }
            }
        	
        	if (atleastOneValue)
        	{
                // mapRow only advances past filled rows, which is what packs the non-empty rows to
                // the top.
                mapRow++; //move to next row if atleast one value is mapped to an image map item
        	}
        }

        // copy each row list into an array
        for (int i = 0; i < rowsOfEmChartImageItemsList.length; i++)
        {
        	// Rows never written are converted to zero-length arrays rather than left null.
        	EmChartImageMapItem [] imageMapItemArr = new EmChartImageMapItem[rowsOfEmChartImageItemsList[i].size()];
        	
        	for (int j = 0; j < imageMapItemArr.length; j++)
        	{
        		imageMapItemArr[j] = (EmChartImageMapItem)rowsOfEmChartImageItemsList[i].get(j);
        	}
        	
        	imageMapItems[i] = imageMapItemArr;
        }
        
        return imageMapItems;
	}    

    
    /* Formats the collection timestamp for the client locale in the target's time zone region.
     */
    private void _setCollectionTimeStampInUIFormat
    (
        HttpServletRequest    request,
        HashMap               values
    )
    {
        // The collection time and time zone region come from the model bean's value map.
        Timestamp collectionTimestamp = (Timestamp)values.get("collection_timestamp");        
        String    targetTimeZoneRegion= (String)values.get("target_time_zone_region");
        
        // Formatted for the client locale of the request, in the target's own time zone region.
        m_collectionTimestamp = NLSUtil.getFormattedDateWithTZ
                                (
                                        NLSUtil.getClientLocale(request),
                                        collectionTimestamp,
                                        targetTimeZoneRegion 
                                );
    }
    
    /* Reads the snapshot and collection counts from the model bean. When no target has a
     * snapshot, the storage details are hidden and an error message is shown in the message box.
     */
    private void _setStorageDataAvailabilityInfoAndErrorMessageIfRequired
    (
        PageInfo                        pageInfo,
        HttpServletRequest              request,
    	StorageCommonSectionModelBean   modelBean                                   
    )
    {
    	// The counts are copied before any branching so the count getters work even when the
    	// details are hidden.
    	m_numOfTargets                                = modelBean.getNumOfTargets();
        m_numOfTargetsHavingSnapshots                 = modelBean.getNumOfTargetsHavingSnapshots();
    	m_numOfTargetsWithCollectionDefined           = modelBean.getNumOfTargetsWithCollectionDefined();
    	m_numOfTargetsWithCollectionEnabled           = modelBean.getNumOfTargetsWithCollectionEnabled();
    	
        if (s_logger.isDebugEnabled())
        {
            s_logger.debug("num of targets: " + m_numOfTargets);
            s_logger.debug("num of targets having snapshots: " + m_numOfTargetsHavingSnapshots);
            s_logger.debug("num of targets with collection defined: " + m_numOfTargetsWithCollectionDefined);
            s_logger.debug("num of targets with collection enabled: " + m_numOfTargetsWithCollectionEnabled);
        }
        
        // Reset so that a value from an earlier request cannot cause an early return.
        m_storageSnapshotToBeRefreshed                = false;                   

    	// Host branch. Nothing happens while at least one snapshot exists. With no snapshot, the
    	// cases are checked in order: collection both defined and enabled means data is not yet
    	// available, no collection defined means not available, and collection disabled comes
    	// last. For example, defined 1 and enabled 0 reaches the disabled message.
    	if ("host".equals(m_type))
        {
            //case 1: when there are no snapshots for host
        	if 
            (
        	       (m_numOfTargetsHavingSnapshots  == 0)
            )
            {
            	m_showStorageDetailsPage = false;
            	
                if (   (m_numOfTargetsWithCollectionDefined != 0)
                    && (m_numOfTargetsWithCollectionEnabled != 0)
                   )
                {
                    _populateMsgBoxData
                    (
                        "error", 
                        EcmUIUtil.getResourceString
                        (
                            request, 
                            StorageResourceBundle.class.getName(),
                            "HOST_STORAGE_DATA_NOT_YET_AVAILABLE_MSG", 
                            null
                        ),
                        null,                      //message link text
                        null,                      //message link dest
                        null                       //message long desc 
                    );
                    
                    // The refresh button stays visible because a refresh can produce the missing
                    // snapshot.
                    m_showRefreshButtonEvenWhenError  = true;
                }
                else if (m_numOfTargetsWithCollectionDefined == 0)
                {
                	_populateMsgBoxData
                    (
                        "error", 
                        EcmUIUtil.getResourceString
                        (
                            request, 
                            StorageResourceBundle.class.getName(),
                            "HOST_STORAGE_NOT_AVAILABLE_ERROR_MSG", 
                            null
                        ),
                        null,                      //message link text
                        null,                      //message link dest
                        null                       //message long desc 
                    );
                }
                else if (m_numOfTargetsWithCollectionEnabled == 0)
                {
                	_populateMsgBoxData
                    (
                        "error", 
                        EcmUIUtil.getResourceString
                        (
                            request, 
                            StorageResourceBundle.class.getName(),
                            "HOST_STORAGE_COLLECTION_DISABLED_ERROR_MSG", 
                            null
                        ),
                        null,                      //message link text
                        null,                      //message link dest
                        null                       //message long desc 
                    );
                }
            } 
        }
        else
        {
            // Group branch. It follows the host logic with group messages, except that the "not
            // yet available" error is skipped while a refresh job runs. That keeps the refresh
            // info message in the box, though the refresh button flag is still set.
            if (m_numOfTargetsHavingSnapshots == 0)
            {
            	m_showStorageDetailsPage = false;
            	
                if (   (m_numOfTargetsWithCollectionDefined != 0)
                	&& (m_numOfTargetsWithCollectionEnabled != 0)	
                   )            	    
                {
                    if (!m_refreshJobRunningFlag)
                    {
                        _populateMsgBoxData
                        (
                            "error",                            
                            EcmUIUtil.getResourceString
                            (
                                request, 
                                StorageResourceBundle.class.getName(),
                                "GROUP_STORAGE_DATA_NOT_YET_AVAILABLE_MSG", 
                                null
                            ),
                            null,                      //message link text
                            null,                      //message link dest
                            null                       //message long desc 
                        );
                    }
                	m_showRefreshButtonEvenWhenError  = true;
                }
                else if (m_numOfTargetsWithCollectionDefined == 0)
                {
                	//collection is not defined for any targets in the group
                	_populateMsgBoxData
                    (
                        "error", 
                        EcmUIUtil.getResourceString
                        (
                            request, 
                            StorageResourceBundle.class.getName(),
                            "GROUP_STORAGE_NOT_AVAILABLE_ERROR_MSG", 
                            null
                        ),
                        null,                      //message link text
                        null,                      //message link dest
                        null                       //message long desc 
                    );
                }
                else if (m_numOfTargetsWithCollectionEnabled == 0)
                {
                	//collection is not enabled for any targets in the group
                	_populateMsgBoxData
                    (
                        "error", 
                        EcmUIUtil.getResourceString
                        (
                            request, 
                            StorageResourceBundle.class.getName(),
                            "GROUP_STORAGE_COLLECTION_DISABLED_ERROR_MSG", 
                            null
                        ),
                        null,                      //message link text
                        null,                      //message link dest
                        null                       //message long desc 
                    );
                }
            } 
        }
        
        // setViewData returns early when the details are hidden, so the related-error link for
        // this error message is built here instead.
        if (m_showRefreshButtonEvenWhenError == true)
        {
            HashMap values = modelBean.getValues();
            _setRelatedErrorURLAndImage(request, values);
	    }
    }
    
    private void _setRelatedErrorURLAndImage
    (
    	HttpServletRequest      request,
        HashMap                 values
    )
    {
		// Missing counts in the value map count as zero.
		int collectionErrorCountVal = 0;
		int mappingIssuesCountVal   = 0;
		
	    Integer collectionErrorCountInteger = (Integer)values.get("collection_error_count");
	    
	    //check if collection error count is null
	    if (collectionErrorCountInteger != null)
	    {
		    collectionErrorCountVal = collectionErrorCountInteger.intValue();
		}
	    
	    Integer mappingIssuesCountInteger = (Integer)values.get("mapping_issues_count");

	    //check if mapping issues count is null
	    if (mappingIssuesCountInteger != null)
	    {
		    mappingIssuesCountVal = mappingIssuesCountInteger.intValue();
		}
	    
	    // Example: 10 targets, 6 with snapshots and 8 with collection defined. That gives 2 with
	    // no collection and 10 − 6 − 2 = 2 with missing snapshots.
	    int numOfTargetsWithNoCollectionDefined = m_numOfTargets - m_numOfTargetsWithCollectionDefined;
	    
	    int numOfTargetsWithMissingSnapshots    = m_numOfTargets - 
	                                              m_numOfTargetsHavingSnapshots -
	                                              numOfTargetsWithNoCollectionDefined;
	    
	    // A host counts only collection errors and mapping issues. A group adds the two
	    // target-level shortfalls computed above.
	    if ("host".equals(m_type))
	    {
	    	m_relatedErrorCount = collectionErrorCountVal + mappingIssuesCountVal;
	    }
	    else
	    {
	    	//sum of collection error, mapping issues, missing snapshot (if any) and no collection defined (if any)
	    	m_relatedErrorCount = collectionErrorCountVal + mappingIssuesCountVal + numOfTargetsWithMissingSnapshots + numOfTargetsWithNoCollectionDefined; 
	    }

	    if (m_relatedErrorCount > 0)
	    {
		   // The error page URL carries target, type, ctxType and a viewStorageChoice set to the
		   // localized writeable NFS text.
		   m_relatedErrorURL =                  
		                       StorageUrlUtil.getURL
			                   (
			                           request, getErrorPageName(),
			                           new String[][]
                                                   {
                                                      {"target",                    m_target},
                                                      {"type",                      m_type},
                                                      {"ctxType",                   m_ctxType},
                                                      {"viewStorageChoice",        EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "WRITEABLE_NFS", null)}
                                                   },
			                           (String[][])null
			                   );
		    
		    // The related-errors link is attached only to an error message and only when no
		    // refresh job is running. It fills the link fields of the message already in the box.
		    if (!m_refreshJobRunningFlag && "error".equals(m_messageType))
		    {
		        m_messageLinkText = EcmUIUtil.getResourceString
		                            (
		                                request, StorageResourceBundle.class.getName(),
		                                "RELATED_ERRORS", null
		                            );
		        m_messageLinkDest = m_relatedErrorURL;
		    }
	    }
	}
        
    private void _setStorageUIImages
	(
	    HttpServletRequest request
	)
	{
        // Context path of the image resource, stored for the page.
        m_existsNotClickableImage = ServletUtil.getContextPath(request, "images/exists_not_clickable.gif");
	}
    
    /* Returns the overall storage utilization values of the target in the order:
     * used, free, unallocated and overhead.
     */
    private Double[] _getStorageUtilizationData
    (
        HttpServletRequest      request,
    	HashMap                 values
    )
    {
    	// Values are cast from the map and may be null; the caller zeroes nulls. The returned
    	// order is used, free, unallocated, overhead.
    	Double   totalUnallocated  = (Double)values.get("total_unallocated");
        Double   totalUsed         = (Double)values.get("total_used");
        Double   totalFree         = (Double)values.get("total_free");
        Double   totalOverhead     = (Double)values.get("total_overhead");
        
        return new Double[]
        {
        	totalUsed, totalFree, totalUnallocated, totalOverhead
        };
    }
    
    /* Sets the data, image map and display labels of the overall utilization pie chart,
     * which is made up of used, free, unallocated and overhead.
     */
    private void _setOverallUtilizationChartData
    (
        HttpServletRequest      request,
        HashMap                 values
    )
    {
    	Double[]  storageUtilizationData                  = _getStorageUtilizationData(request, values);
    	                                                     
        Double    used                                    = storageUtilizationData[0];
        // Labels come from m_headers, so _setHeadersWithStorageUnit must have run first.
        String    usedHeader                              = (String)m_headers.get("usedHeader");
        
        Double    free                                    = storageUtilizationData[1];
        String    freeHeader                              = (String)m_headers.get("freeHeader");
        
        Double    unallocated                             = storageUtilizationData[2];
        String    unallocatedHeader                       = (String)m_headers.get("unallocatedHeader");

        Double    overhead                                = storageUtilizationData[3];
        String    overheadHeader                          = (String)m_headers.get("overheadHeader");

        if (s_logger.isDebugEnabled())
        {
            s_logger.debug("used = " + used + ", free = " + free + ", unallocated = " + unallocated + ", overhead = " + overhead);
        }
        
        // A single row of four values forms the pie chart.
        Object[][] pieChartRows = new Object[][]
        {            
            {
                used,
                free,
                unallocated, 
                overhead
            }
        };
        
        // Null and negative entries in the row are turned into zero in place before the chart data
        // source is built.
        StorageUtil.convertNullsAndNegativeDoublesIntoZeros
        (
            pieChartRows[0],
            "Overall Utilization Summary ",
            new String[]
            {
                "Used",
                "Free",
                "Unallocated",
                "Allocated"
            }
        );
        
        m_storageUtilizationPieChartData = new SimpleChartDataSource(pieChartRows);
        
        // All four slices link to the same history page URL, built from the fixed page properties.
        String historySummaryPageURL = StorageUrlUtil.getURL
                                       (
                                           request, 
                                           getHistoryPageName(), 
                                           m_fixedPageProperties,
                                           (String[][])null
                                       );
        String[] destinationURLs     = null;
        
        // Without the metric-defined flag, destinationURLs stays null and every slice gets a null
        // link.
        if ("Y".equals(m_storageHistoryMetricDefinedFlag))
        {
            destinationURLs = new String[]{historySummaryPageURL, historySummaryPageURL, historySummaryPageURL, historySummaryPageURL};
        }
        
        ResourceBundle storageUIBundle = NLSUtil.getBundle(StorageResourceBundle.class.getName(), request);
        // The suffix is added to each slice description even when there is no link.
        String         suffix          = "\n" + storageUIBundle.getString("CLICK_TO_VIEW_HISTORY");
        
        _setStorageUtilizationPieChartImageMap
        (
            request, 
            pieChartRows, 
            new String[]
            {
                usedHeader        + suffix, 
                freeHeader        + suffix, 
                unallocatedHeader + suffix, 
                overheadHeader    + suffix
            }, 
            destinationURLs
        );

        // Pie chart labels reuse the unit-bearing headers, unlike the bar charts, whose labels are
        // formatted with "GB".
        m_storageUtilizationPieChartDisplayLabels = StorageUtil.constructHashMap
                                                    (
                                                        new String[][]
                                                        {
                                                            {"used",        usedHeader},
                                                            {"free",        freeHeader},
                                                            {"unallocated", unallocatedHeader},
                                                            {"overhead",    overheadHeader}
                                                        }
                                                    );
    }
    
    /* Fills m_headers with the localized headers, using the storage unit where it applies.
     */
    private void _setHeadersWithStorageUnit
    (
        HttpServletRequest request,
        HashMap            values
    )
    {                
    	// Arrays pair resource IDs with header keys by position. These five headers receive
    	// m_storageUnit as the format argument.
    	StorageUtil.setHashMapWithResourceBundleValues(
               request, 
               new String[]{"USED",   "ALLOCATED", "UNALLOCATED", "FREE", "STORAGE_MGMT_OVERHEAD"},
               new String[]{"usedHeader", "allocatedHeader", "unallocatedHeader", "freeHeader", "overheadHeader"}, 
               new String[]{m_storageUnit},
               m_headers);
    	
    	// The summary titles are written without a unit argument and written again by the large
    	// call below.
    	StorageUtil.setHashMapWithResourceBundleValues(
                request, 
                new String[]{"ALLOCATION_SUMMARY"},
                new String[]{"allocationSummaryHeader"}, 
                null,
                m_headers);
     	
     	StorageUtil.setHashMapWithResourceBundleValues(
                request, 
                new String[]{"USAGE_SUMMARY"},
                new String[]{"usageSummaryHeader"}, 
                null,
                m_headers);
     	
    	// This maps many IDs to keys by position; RELATED_ERRORS fills collectionErrorCountHeader.
    	// Several IDs target the same key (volumesHeader three times, disksHeader twice), so which
    	// text ends up under that key depends on the order StorageUtil writes them.
    	StorageUtil.setHashMapWithResourceBundleValues(
               request, 
               new String[]{"UTILIZATION_SUMMARY", 
        		        	    "ALLOCATION_SUMMARY",
        		                "USAGE_SUMMARY",
        		                "TOTAL_ALLOCATABLE", 
        		                "VOLUMES",
        		    	        "DISKS",
        		    	        "ASM",
        		    	        "VOLUMES_HEADER",
        		    	        "VOLUMES_HEADER",
        		    	        "DISKS_EXCL_VOLUMES_ASM_HEADER",
        		    	        "DISKS_EXCL_VOLUMES_HEADER",
        		    	        "DISKS_EXCL_ASM_HEADER",
        		    	        "DISKS_HEADER",
        		    	        "WRITEABLE_NFS_HEADER",
        		    	        "TOTAL_HEADER", 
        		                "DATABASES",
        		                "DB_STORAGE_SOURCE_HEADER", 
        		                "DB_ON_LOCAL_DISKS_HEADER",
        		                "DB_ON_VOLUMES_HEADER", 
        		                "DB_ON_ASM_HEADER", 
        		                "DB_ON_LOCAL_FS_HEADER",
        		                "DB_ON_WRITEABLE_NFS_HEADER",
        		                "LOCAL_FS_USAGE_HEADER", 
        		                "LOCAL_FS_STORAGE_SOURCE_HEADER", 
        		                "LOCAL_FS_ON_LOCAL_DISKS_HEADER",
        		                "LOCAL_FS_ON_VOLUMES_HEADER",
        		                "WRITEABLE_NFS_USAGE_HEADER",
        		                "RELATED_ERRORS"
               },
               
               new String[]{"utilSummaryHeader", 
        		            "allocationSummaryHeader", 
        		            "usageSummaryHeader", 
        		            "totalAllocatableHeader", 
                            "volumesHeader",
                            "disksHeader",
                            "asmHeader",
                            "volumesHeader",
                            "volumesHeader",
                            "disksExclVolumesASMHeader",
                            "disksExclVolumesHeader", 
                            "disksExclASMHeader", 
                            "disksHeader",
                            "writeableNFSHeader",
                            "totalHeader",
                            "dbUsageHeader",
                            "dbStorageSourceHeader", 
                            "dbOnLocalDisksHeader",
                            "dbOnVolumesHeader", 
                            "dbOnASMHeader", 
                            "dbOnLocalFSHeader",
                            "dbOnWriteableNFSHeader",
                            "localFSUsageHeader", 
                            "localFSStorageSourceHeader", 
                            "localFSOnLocalDisksHeader", 
                            "localFSOnVolumesHeader", 
                            "writeableNFSUsageHeader",
                            "collectionErrorCountHeader" 
               }, 
               null,
               m_headers
        );
    }
    
    /* Builds one image map item per pie chart value; destination URLs may be null.
     */
    private void _setStorageUtilizationPieChartImageMap
    (
        HttpServletRequest                                     request,
        Object                                              [][]pieChartRows,
        String                                                 []headers,
        String                                                 []destinationPageURLs
    )
    {
        // One item per value in the first row. The headers array, and destinationPageURLs when not
        // null, must be at least that long (four here).
        int numOfImageMapItems                              = pieChartRows[0].length;
        
        m_storageUtilizationPieChartImageMap            = new EmChartImageMapItem[1][numOfImageMapItems];
        
        for (int i = 0; i < numOfImageMapItems; i++)
        {  
            // A null URL array gives every item a null destination.
            String url = (destinationPageURLs == null) ? null : destinationPageURLs[i];
            
            m_storageUtilizationPieChartImageMap[0][i] = new EmChartImageMapItem(headers[i], url);
        }        
    }    

    /**
     * Collects each bar chart row's first element, its label, so that history pages can reuse the
     * same layer names.
     */
    private static void _putLabelsInSessionForHistoryPages
    (
        PageInfo                    pageInfo,
        Object[][]                  barChartRows,
        String                      labelsKeyInSession
    )
    {
    	HttpServletRequest request     = pageInfo.getServletRequest();
    	String[]           chartLabels = new String[barChartRows.length]; 
    	
    	for (int i = 0; i<barChartRows.length; i++)
    	{
    		chartLabels[i] = (String)barChartRows[i][0]; // first element is 
    		                                             // the label that will
                                                         // be shown on the 
                                                         // vertical axis
    	}
    	
    	// Stored under the caller's key with the 900000 argument also used for the refresh job
    	// info.
    	StorageUtil.storeObjectInSessionCache
    	(
    	      pageInfo,
    	      labelsKeyInSession,
    	      chartLabels,
    	      900000
    	);
    }
    
    /**
     * Logs every item's description and destination row by row, only when debug logging is on.
     */
    private static void _printEmChartImageMapItems(EmChartImageMapItem[][] emChartImageItems)
    {
    	if(s_logger.isDebugEnabled()) //only for debugging
    	{
    		StringBuffer logMessage = new StringBuffer("Printing of chart image map items begins");
    		
	        for (int i = 0; i<emChartImageItems.length; i++)
	        {
	            logMessage.append("chart items row number: " + i + "\n");
	            System.out.flush();
	            for (int j = 0; j<emChartImageItems[i].length;j++) 
	            {
	                EmChartImageMapItem item = emChartImageItems[i][j];
	                logMessage.append("\tdescription: " + item.getDescription() + "\n");
	                logMessage.append("\tdestination: " + item.getDestination() + "\n");
	            }
	        }
	        
	        logMessage.append("Printing of chart image map items ends\n");
	        
	        s_logger.debug(logMessage.toString());
    	}
    }
    
    /**
     * Overwrites all five message fields at once, so the last call in a request wins. Passing
     * nulls for the link arguments clears any link left by an earlier message.
     */
    private void _populateMsgBoxData
    (
        String messageType,
        String message,
        String messageLinkText,
        String messageLinkDest,
        String messageLinkLongDesc
    )
    {
        m_messageRendered = true;
        m_messageType     = messageType;
        m_message         = message;
        m_messageLinkText = messageLinkText;
        m_messageLinkDest = messageLinkDest;
        m_messageLongDesc = messageLinkLongDesc;
    }    
}
