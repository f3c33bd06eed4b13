package oracle.sysman.eml.storage.common;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

/**
 * Base class for all the historical storage view beans (in support of Storage Provisioning history 
 * and Storage Consumption history) 
 */
public abstract class StorageHistoryBaseViewBean 
{
  
  /**
   * Resource keys of the chart headers; implemented by each layer. 
   */
  public abstract String[] getHeaderResourceStrings();
  
  /**
   * Keys under which the chart headers are stored; implemented by each layer. 
   */
  public abstract String[] getHeaderKeys();
  
  /**
   * Names of the chart columns; implemented by each layer. 
   */
  public abstract String[] getChartColumnNames();
  
  /**
   * Layers with more chart columns override this method. 
   */
  public int getMaxNumOfChartColumns()
  {
    // Should match the number of column types the paired model bean reads for the summary chart.
    return 3;
  }
  
  public String[] getSubTabUrlPageNames()
  {
    // All four sub tabs point at the same page name.
    return new String[] {
        "storage/host/hostStorageHistory","storage/host/hostStorageHistory","storage/host/hostStorageHistory","storage/host/hostStorageHistory", 
        };
  }
  
  public void setViewData(PageInfo pageInfo, StorageHistoryBaseModelBean modelBean) throws SQLException, ParseException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    m_storageUnit       = modelBean.getStorageUnit();
    m_targetTimeZoneRegion  = modelBean.getTargetTimeZoneRegion();
    m_xAxisMinDate                = modelBean.getMinTimeSeriesDate();
    m_xAxisMaxDate                = modelBean.getMaxTimeSeriesDate();
    
    // Missing request parameters come through as null and are passed on unchanged.
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String ctxType = request.getParameter("ctxType");
    StorageUtil.setSubTabDestinationUrls(request, target, type, ctxType,
        getSubTabUrlPageNames(), (String[][]) null, m_subTabUrls);
    
    m_storageHistoryEnabled = modelBean.getStorageHistoryEnabledFlag();

    ArrayList historySummaryStatsData    = modelBean.getStorageHistoryStats();
    SimpleDataObjectList storageHistoryStatsTable =
      StorageUITableUtil.constructUITable(
        request,
        s_historyStatsUITableColumns,
        10, // default pagesize
        s_historyStatsColumnNames,
        historySummaryStatsData,
        s_historyStatsNumericColumnIndexes,
        s_historyStatsNumericColumnNames,
        s_historyStatsNumericColumnFormattingInfo,
        s_historyStatsNLSizedColumns,
        null,
        null
        );

    // Needs one row per stats table column, five in all; the first row holds a single empty string
    // because an empty array cannot stand in for a missing parameter.
    String[][] columnHeaderParameters = new String[][] {
        { "" }, // for the 1st column, there is no header, so there is no parameter. the entry cannot be the empty set.
        { m_storageUnit },  // parameters for the 2nd column header
        { m_storageUnit }, // parameters for the 3rd column header
        { m_storageUnit }, // parameters for the 4th column header
        { m_storageUnit }, // parameters for the 5th column header

    };

    /*
     * Cache the table, its column header parameters and its column headers in the session.
     */
    SimpleDataObjectList storageHistoryStatsTableColumnHeaders = storageHistoryStatsTable.getColumnInfo().getColumnDetails(request, columnHeaderParameters);

    // cached for 15 minutes
    StorageUtil.storeObjectInSessionCache(pageInfo, "hostStorageHistoryStatsTable", storageHistoryStatsTable, 900000);
    // All three entries use the same 900000 ms lifetime, which is 15 minutes, so the table and its
    // headers expire together.
    StorageUtil.storeObjectInSessionCache(pageInfo, "hostStorageHistoryStatsTableColumnHeaderParameters", columnHeaderParameters, 900000);
    StorageUtil.storeObjectInSessionCache(pageInfo, "hostStorageHistoryStatsTableColumnHeaders", storageHistoryStatsTableColumnHeaders, 900000);
    // This must run after m_targetTimeZoneRegion is set above, because the formatting reads it.
    _setCollectionTimeStampInUIFormat(request, modelBean.getCollectionTimestamp());
    
    m_selectedTabIndexAsInteger = StorageUrlUtil.getParameterAsIntegerObject(pageInfo, "selTab");

    // Set chart headers
    StorageUtil.setHashMapWithResourceBundleValues(
      request,
      getHeaderResourceStrings(),
      getHeaderKeys(),
      new String[] { m_storageUnit},
      m_headers
    );

    // populate the chart data based on the unit
    ArrayList storageHistorySummary = modelBean.getStorageHistorySummary();
    // The result array holds the chart data source, display labels, colors and image map, in that
    // order, and the casts below depend on that order.
    Object[] barChartData = 
      StorageUtil.getTimeSeriesBarChartData(
          request, 
          storageHistorySummary, 
          getMaxNumOfChartColumns(), 
          getChartColumnNames(), 
          0, // no color offset 
          null, // No location JavaScript
          m_headers);
    m_storageUtilChartData         = (SimpleChartDataSource) barChartData[0];
    m_storageUtilChartDisplayLabels = (Object[]) barChartData[1];
    m_storageUtilChartColors  = (Object[]) barChartData[2];
    m_storageChartImageMap = (EmChartImageMapItem[][]) barChartData[3];    
  }
  

  public HashMap getSubTabUrls()
  {
    return m_subTabUrls;
  }

  public Integer getSelectedTabIndex()
  {
    return m_selectedTabIndexAsInteger;
  }

  public SimpleChartDataSource getStorageUtilChartData()
  {
    return m_storageUtilChartData;
  }
  
  public Object[] getStorageUtilChartDisplayLabels()
  {
    return m_storageUtilChartDisplayLabels;
  }
  
  public Object[] getStorageUtilChartColors()
  {
    return m_storageUtilChartColors;
  }
  
  
  public EmChartImageMapItem[][] getStorageChartImageMap() 
  {
    return m_storageChartImageMap;
  }
  
  
  /**
   * Returns the date/time the storage was collected 
   */
  public String getCollectionTimestamp()
  {
    return m_collectionTimestamp;
  }
  
  /**
   * Returns the headers.
   */
  public HashMap getHeaders()
  {
    return m_headers;
  }
  
  public Date getMinTimeSeriesDate()
  {
    return m_xAxisMinDate;
  }
  
  public Date getMaxTimeSeriesDate()
  {
    return m_xAxisMaxDate;
  }
  
  public String getStorageHistoryEnabledFlag()
  {
    if (m_storageHistoryEnabled == null)
    {
      // Treat a missing flag as enabled
      return "Y";
    }
    return m_storageHistoryEnabled;
  }
  
  public void setStorageHistoryEnabledFlag(String storageHistoryEnabledFlag)
  {
    m_storageHistoryEnabled = storageHistoryEnabledFlag;
  }
  
  // URLs target pages
  /** Stores the destination URLs to which different tabs or links in the page go to. */
  private HashMap m_subTabUrls = new HashMap();
  
  // 0 based index of currently selected tab
  private Integer m_selectedTabIndexAsInteger;
    
  /** The selected storage unit (e.g. GB). */
  private String m_storageUnit;

  /** Horizontal axis and header information. */
  private HashMap m_headers = new HashMap();
  
     
  /** Data used to show the Storage Management Utilization plot.
   *  The data must be in SimpleChartDataSource format. */
  private SimpleChartDataSource m_storageUtilChartData;
  
  /** Labels to be displayed below the bars in the chart. */
  private Object[] m_storageUtilChartDisplayLabels;
  
  /**
   * Image map with link and tooltip information for the bar chart. 
   */
  private EmChartImageMapItem m_storageChartImageMap[][];
  
  /**
   * Colors to be used for the various elements of the bars in the bar chart. 
   */
  private Object[] m_storageUtilChartColors;

  /**
   * Time zone region of the target.
   */
  private String m_targetTimeZoneRegion;
    
  /**
   * Timestamp when the storage was collected for display on the page. 
   */
  private String m_collectionTimestamp;
  
  // Min and Max dates to be displayed on the horizontal axis
  private Date m_xAxisMinDate, m_xAxisMaxDate;
   
  /**
   * Keeps a flag that indicates if storage history metric collection is enabled.
   */
  private String m_storageHistoryEnabled;
  
  /**
   * Converts the timestamp from the repository to the current NLS format.
   * 
   * @param request
   * @param collectionTimestamp
   */
  private void _setCollectionTimeStampInUIFormat(HttpServletRequest request, Timestamp collectionTimestamp)
  {
    // Formats only once per bean instance; a second call to setViewData keeps the first value,
    // even if the timestamp changes.
    if (m_collectionTimestamp == null)
    { 
      m_collectionTimestamp = 
        NLSUtil.getFormattedDateWithTZ(
          NLSUtil.getClientLocale(request),
          collectionTimestamp,
          m_targetTimeZoneRegion);
    }
  }

  /**
   * Each row gives the column key, the resource bundle class, the resource key and a flag, in that
   * order; the row order must match s_historyStatsColumnNames.
   */
  private static final String[][] s_historyStatsUITableColumns = new String[][] {
      // 1st column
      {
        "storage_attribute",
        StorageResourceBundle.class.getName(),
        "STORAGE_ATTRIBUTE",
        "yes"
      },
      // 2nd column
      { 
        "average",
        StorageResourceBundle.class.getName(),
        "AVERAGE",
        "yes"
      },
      // 3rd column
      {
        "maximum",
        StorageResourceBundle.class.getName(),
        "MAXIMUM",
        "yes"
      },
      // 4th column
      {
          "minimum",
          StorageResourceBundle.class.getName(),
          "MINIMUM",
          "yes"
      },
      // 5th column
      {
          "last_known_value",
          StorageResourceBundle.class.getName(),
          "LAST_KNOWN_VALUE",
          "yes"
      }

  };

  private static final String[] s_historyStatsColumnNames = new String[] {
      "storage_attribute",
      "average",
      "maximum",
      "minimum",
      "last_known_value"
  };

  /**
   * Indexes 1 to 4 are average through last known value; column 0 is the text attribute and is not
   * numeric.
   */
  private static final int[] s_historyStatsNumericColumnIndexes = new int[] {
      1,
      2,
      3,
      4
  };

  private static final String[] s_historyStatsNumericColumnNames = new String[] {
      "average",
      "maximum",      
      "minimum",      
      "last_known_value"
  };

  // Map containing the columns that need to go through internationalization,
  // along with the resource bundle needed for it.
  private static final HashMap s_historyStatsNLSizedColumns = StorageUtil.constructHashMap(
    new String[][] {
        { "storage_attribute", StorageResourceBundle.class.getName() }
    }
  );
  // Map containing the columns that have numbers in them, along with the number of decimal points
  private static final HashMap s_historyStatsNumericColumnFormattingInfo = StorageUtil.constructHashMap(
    new String[][] {
        { "average", "2"},
        { "maximum", "2"},
        { "minimum", "2"},
        { "last_known_value", "2"}
        
    }
  );

  private static final Category s_logger = Category.getInstance(StorageHistoryBaseViewBean.class);
}
