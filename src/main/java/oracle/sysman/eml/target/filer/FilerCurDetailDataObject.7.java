package oracle.sysman.eml.target.filer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class FilerCurDetailDataObject implements FilerConstants, Constants
{

  private static final Category m_log =
    Category.getInstance(FilerCurDetailDataObject.class);

  /**
   * Builds the localized title strings for each filer page. The first group is built by FilerUtil
   * from the target name. The rest format TITLE_WITH_USER with the logged-in user name and a page
   * label.
   */
  public static DataObject getFilerPageTitles(RenderingContext context,
                                              String namespaceURI,
                                              String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getPageTitles: IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    // get the ServletContext and HttpServletRequest objects from BajaContext
    ServletContext servletContext =
      (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    String targetName = (String) page.getProperty("target");
    String typeName = (String) page.getProperty("type");
    ResourceBundle filerBundle =
      NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetName);
      m_log.debug("target type: " + typeName);
    }

    // set the page title
    data.put("FILER_OVERVIEW_PAGE_TITLE",
      FilerUtil.getTitleBarString(request, targetName,
        filerBundle.getString("FILER_OVERVIEW")));

    data.put("FILER_PERFORMANCE_PAGE_TITLE",
      FilerUtil.getTitleBarString(request, targetName,
        filerBundle.getString("FILER_PERFORMANCE")));

    data.put("FILER_VOLUMES_PAGE_TITLE",
      FilerUtil.getTitleBarString(request, targetName,
        filerBundle.getString("FILER_VOLUMES")));

    data.put("FILER_VOLUME_DETAILS_PAGE_TITLE", FilerUtil.getTitleBarString(
      request, targetName, filerBundle.getString("FILER_DISK_QTREE_DETAILS_TITLE")));

    data.put("FILER_QTREES_PAGE_TITLE",
      FilerUtil.getTitleBarString(request, targetName,
        filerBundle.getString("FILER_QTREES")));
    // MessageFormat fills {0} with the user name and {1} with the page label, for example "title
    // for user: label".
    data.put("FILER_SPARE_DISKS_PAGE_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_SPARE_DISKS")
    }));
    data.put("FILER_DISK_SUMMARY_PAGE_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_DISK_SUMMARY")
    }));
    data.put("FILER_RAID_CONFIGURATION_PAGE_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_RAID_CONFIGURATION")
    }));

    data.put("FILER_NFS_STATISTICS_PAGE_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_NFS_STATISTICS")
    }));
    data.put("FILER_NETWORK_DETAILS_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_NETWORK_DETAILS")
    }));

    data.put("FILER_ADD_NETAPP_FILER_TARGET_PROPS_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_ADD_NETAPP_FILER_TARGET")
    }));
    data.put("FILER_ADD_NETAPP_FILER_TARGET_SUMMARY_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_ADD_NETAPP_FILER_TARGET")
    }));

    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getPageTitles: OUT");

    return (DataObject) data;
  }

  /**
   * Builds the table data for the volume-with-aggregate page, from the volume metric result and
   * the percent-used thresholds of the target. For a flexible volume it returns the row of its
   * aggregate. For an aggregate it returns the rows of its flexible volumes.
   */
  private static DictionaryData _populateVolumeWithAggregateData
    (RenderingContext context,
     BajaContext bajaContext,
     HttpServletRequest request,
     ResourceBundle filerBundle,
     String targetName,
     String targetType, Page page,
     MetricResult volumeWithAggRes) throws Exception
  {
    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject." +
                  "__populateVolumeWithAggregateData: IN");

    Exception ex = null;
    String errMsg = "";
    String pageName = null;

    //  Get context information and page properties.
    java.util.Map map = ContextUtil.getContext(page);
    java.util.HashMap flexTables = new java.util.HashMap();
    java.util.ArrayList flexRow = new java.util.ArrayList();
    ArrayMap eventParams = new ArrayMap();
    String volumeName = (String) page.getProperty("volumeName");
    String volumeType = (String) page.getProperty("volumeType");

    java.util.HashMap aggregateMap = new java.util.HashMap();

    String aggnameOfVolume = null;
    boolean hasThreshold = false;
    double warning = 0;
    double critical = 0;
    double warningFiles = 0;
    double criticalFiles = 0;

    GenDataObjectList volumeWithAggResList = new GenDataObjectList(true, 10);
    GenDataObjectList volumeInAggResList = new GenDataObjectList(true, 10);

    DictionaryData data = new DictionaryData();
    DictionaryData oneRowAggregate = new DictionaryData();

    // sortableColSize must equal the number of ColumnInfo entries assigned below. Adding or
    // removing a column without changing it overflows or leaves a null entry.
    int sortableColSize = 6;  //Attention: Need change value if delete or add new column

    ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];

    columnInfoArray[0] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_COL"), new
        NamedStringComparator("volKey"), true);
    columnInfoArray[1] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_STATUS_COL"), new
        SeverityCodeComparator("alertNumStatus"), false);

    columnInfoArray[2] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_TOTAL_SIZE_COL"), new
        NamedValueComparator("volSize"), false);
    columnInfoArray[3] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_AVAILABLE_SIZE_COL"), new
        NamedValueComparator("volAvailable"), false);
    columnInfoArray[4] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_USED_SIZE_COL"), new
        NamedValueComparator("volUsed"), false);

    columnInfoArray[5] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_PERCENTAGE_USED_COL"),
                     new NamedValueComparator("volUsedPercent"), true);

    volumeWithAggResList.setColumnInfo(columnInfoArray);

    PreparedStatement stmt = null;
    ResultSet result = null;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
      bajaContext, ConnectionService.class.getName());

    try
    {
      // Get connection for request
      Connection conn = connSrv.getConnection(bajaContext.
                                                  getServletRequest());

      stmt = conn.prepareStatement(
        "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences  " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where  tgt.target_name= ? and tgt.target_type=? and  tgt.target_type = met.target_type and  met.metric_name = ? and met.metric_column = ? and  met.metric_guid = thr.metric_guid and  tgt.target_guid = thr.target_guid ");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, "Volumes");
      stmt.setString(4, "VolumePercentUsed");
      result = stmt.executeQuery();

      ResultSetMetaData metadata = result.getMetaData();
      int colcnt = metadata.getColumnCount();
      if (m_log.isDebugEnabled())
        m_log.debug("Column count - Volumes+Percent_Used: " + colcnt);

      // Only the first threshold row is read. The column lookup is by name, so the order of
      // columns in the select does not matter.
      int wIndx = result.findColumn("warning_threshold");
      int cIndx = result.findColumn("critical_threshold");
      if (result.next())
      {
        // A failure reading either threshold sets it to -1. Since only values above zero count,
        // that side is then ignored.
        try
        {
          warning = result.getDouble(wIndx);
        }
        catch (Exception e)
        {
          warning = -1;
        }
        try
        {
          critical = result.getDouble(cIndx);
        }
        catch (Exception e)
        {
          critical = -1;
        }
        // One positive threshold is enough to enable severity checks. The other side is then
        // skipped by its own greater-than-zero test.
        if (warning > 0 || critical > 0)
          hasThreshold = true;
      }
      // The result is closed here and again in finally. Both paths go through JDBCUtil, so the
      // second close must tolerate an already closed result.
      JDBCUtil.close(result);
    }
    catch (Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }

    //Start building the data when statement ran ok.
    if (ex == null)
    {

      try
      {

        TypeHeader th = volumeWithAggRes.getTypeHdr();
        java.util.Vector colH = th.getColTypes();
        int colSize = colH != null ? colH.size() : 0;
        int keyCol = -1, sizeCol = -1, usedCol = -1, availCol = -1,
          pctCol = -1, volTypeCol = -1, aggNameCol = -1;

        for (int i = 0; i < colSize; i++)
        {
          ColType ctype = (ColType) colH.elementAt(i);
          if ("Volume".equals(ctype.getName()))
          {
            keyCol = i;
          }
          else if ("VolumeTotalGb".equals(ctype.getName()))
          {
            sizeCol = i;
          }
          else if ("VolumeUsedGb".equals(ctype.getName()))
          {
            usedCol = i;
          }
          else if ("VolumeAvailGb".equals(ctype.getName()))
          {
            availCol = i;
          }
          else if ("VolumePercentUsed".equals(ctype.
                                                getName()))
          {
            pctCol = i;
          }
          else if ("VolumeTypeString".equals(ctype.getName()))
          {
            volTypeCol = i;
          }
          else if ("AggName".equals(ctype.getName()))
          {
            aggNameCol = i;
          }
        }

        // check that all required columns are found
        if (keyCol == -1 || sizeCol == -1 || usedCol == -1 || availCol == -1 || pctCol == -1 || volTypeCol == -1 || aggNameCol == -1)
        {
          if (m_log.isDebugEnabled())
            m_log.debug("All required columns not found in metric result.");
          throw new RuntimeException(
            "All required columns not found in metric result.");
        }

        //  Populate the volume-with-aggregate data object.

        java.util.Vector rows = volumeWithAggRes.getValueRows();
        // With no value rows, only the column headers are returned. No row, paging or aggregate
        // entries are set on this path.
        if (rows == null)
        {
          data.put("column", volumeWithAggResList.getColumnData());
          return data;
        }

        DictionaryData oneRow = null;

        int size = rows.size();

        // start returning values
        for (int i = 0; i < size; i++)
        {
          ValueRow row = (ValueRow) rows.elementAt(i);
          if (row != null)
          {

            String keyV = (String) row.getValue(keyCol);
            String sizeV = (String) row.getValue(sizeCol);
            String sizeUsedV = (String) row.getValue(usedCol);
            String sizeAvailV = (String) row.getValue(availCol);
            String pctV = (String) row.getValue(pctCol);
            String volType = (String) row.getValue(volTypeCol);
            String aggName = (String) row.getValue(aggNameCol);
            //  If key, total size, used size or percentage-used is null or
            //  empty string, do not display this volume.

            if (keyV != null && sizeV != null && pctV != null &&
                sizeUsedV != null &&
                !keyV.trim().equals("") &&
                !sizeV.trim().equals("") &&
                !pctV.trim().equals("") &&
                !sizeUsedV.trim().equals("")
               )
            {

              double sizeVal = -1;
              double usedPctVal = -1;
              double usedVal = -1;
              double availVal = -1;

              String usedPctV = "";
              String usedV = "";
              String availV = "";

              // Have to convert strings and back in order to round the displayed values
              try
              {
                sizeVal = Double.parseDouble(sizeV);
                usedVal = Double.parseDouble(sizeUsedV);
                availVal = Double.parseDouble(sizeAvailV);
                usedPctVal = Double.parseDouble(pctV);

                usedV = Math.round(usedVal) + "";
                sizeV = Math.round(sizeVal) + "";
                availV = Math.round(availVal) + "";
                usedPctV = Math.round(usedPctVal) + "";
              }
              catch (NumberFormatException e)
              {

                if (m_log.isDebugEnabled())
                  m_log.debug(
                    "Conversion from String to double: Set to negative");
                sizeVal = -1;
                usedPctVal = -1;
                usedVal = -1;
              }

              String KeyValue = null;
              // A row with unparsable numbers keeps the -1 markers and gets no new oneRow.
              // Grouping below then reuses whatever oneRow held from the previous row, or null for
              // the first row.
              if (sizeVal != (double) (-1) && usedPctVal != (double) (-1) &&
                  usedVal != (double) (-1)
                 )
              {

                oneRow = new DictionaryData();
                double pctUsed = Double.parseDouble(pctV);
                String severityImage = null;
                int severityCode = -1;

                // The first matching branch wins. Critical is tested before warning, and a
                // threshold of zero or less is treated as unset. For example, with warning 80,
                // critical 95 and 97 percent used, the code is 25; at 85 percent it is 20; at 50
                // percent it is 15.
                if (hasThreshold)
                {
                  if (pctUsed > critical && critical > 0)
                  {
                    severityImage =
                      MetricUtil.getSeverityIconDest(request, 25);
                    severityCode = 25;
                  }
                  else if (pctUsed > warning && warning > 0)
                  {
                    severityImage =
                      MetricUtil.getSeverityIconDest(request, 20);
                    severityCode = 20;
                  }
                  else
                  {
                    severityImage =
                      MetricUtil.getSeverityIconDest(request, 15);
                    severityCode = 15;
                  }
                }
                else
                {
                  severityImage =
                    BajaUtil.getContextPath(bajaContext,
                                            "images/unknown.gif");
                  severityCode = 15;
                }

                oneRow.put("volSeverity", severityImage);
                oneRow.put( "statusContextHelp", MetricUtil.getSeverityLabel( request,
                                                                              severityCode ));

                // Only non-aggregate keys are trimmed: the first five characters and the last one
                // are dropped, so a 12-character key becomes its characters 5 through 10.
                // Aggregate keys are kept whole. The trimmed value is what the row shows and what
                // the detail link passes as "volumeName".
                if (!volType.equals("Aggregate"))
                  KeyValue = keyV.substring(5, keyV.length() - 1);
                else
                  KeyValue = keyV;

                oneRow.put("volKey", KeyValue);
                eventParams.put("event", "doLoad");

                // The capacity covers the copied context plus the extra properties. The detail
                // link carries the target, the trimmed volume name and the volume type, so the
                // next page can tell which view to build.
                ArrayMap summaryPropMap = new ArrayMap(3 + map.size());
                ContextUtil.setContext(summaryPropMap, map);
                summaryPropMap.put("type", targetType);
                summaryPropMap.put("target", targetName);
                summaryPropMap.put("volumeName", KeyValue);
                summaryPropMap.put("checkCIFSEnabled",
                                   page.getProperty("checkCIFSEnabled"));
                summaryPropMap.put("filerShowCapacity",
                                   (String) page.getProperty("filerShowCapacity"));
                summaryPropMap.put("volumeType", volType);

                pageName =
                    BajaUtil.getServletContextPath(bajaContext,
                                                 "target/filer/filerDiskQtrees");
                String summaryDest = PageUtil.getDestination(pageName,
                  summaryPropMap, eventParams);

                oneRow.put("volDestKey", summaryDest);
                oneRow.put("alertNumStatus",
                           new Integer(severityCode));
                oneRow.put("volSize", sizeV);
                oneRow.put("volUsed", usedV);
                oneRow.put("volAvailable", availV);

                // The metric detail link uses the untrimmed key, since that is the key the metric
                // rows carry.
                oneRow.put("filerAvailPctDest",
                           FilerUtil.getMetricDetailUrl(context,
                                                        "Volumes",
                                                        "VolumePercentUsed",
                                                        "byDay",
                                                        keyV,
                                                        true,
                                                        false));

                oneRow.put("volUsedPercent", pctV);

                // Cigar takes the rounded used and total strings. A row whose numbers failed to
                // parse never reaches this call.
                Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);
              }
              // This matches against the untrimmed key, so "volumeName" on the page must carry the
              // full key for the aggregate of the current volume to be found.
              if (volumeName.equals(keyV))
                aggnameOfVolume = aggName;

              //              group oneRow values by aggregate
              if (volType != null && volType.equals("Aggregate") &&
                  volumeType.equals("Flexible Volume"))
                aggregateMap.put(aggName, oneRow);
              else if (volumeType.equals("Aggregate") && aggName != null)
              {

                if (flexTables.containsKey(aggName))
                {
                  flexRow = (java.util.ArrayList) flexTables.get(aggName);
                }
                else
                {
                  flexRow = new java.util.ArrayList();
                }
                flexRow.add(oneRow);
                flexTables.put(aggName, flexRow);
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
                                      new Object[]
                                      {
                                      targetName, ex.toString()
        }

        );
        throw (e);
      }
    }

    //    Aggregate details for a flexible volume
    if (volumeType.equals("Flexible Volume"))
      data.put("filer_aggregate_details",
               (DictionaryData) aggregateMap.get(aggnameOfVolume));

    String aggregateName = null;

    if (volumeType.equals("Aggregate"))
    {

      volumeInAggResList = null;
      Iterator itr = flexTables.keySet().iterator();
      DictionaryData oneRow = new DictionaryData();

      // The loop walks the keys once and stops at the bucket whose name equals the page's
      // volumeName. Each pass replaces the list, so if no name matches, the list left is an empty
      // one from the last pass.
      for (int i = 0; i < flexTables.size(); i++)
      {
        volumeInAggResList = new GenDataObjectList();
        volumeInAggResList.setColumnInfo(columnInfoArray);

        aggregateName = (String) itr.next();

        if (aggregateName.equals(volumeName))
        {

          flexRow = (java.util.ArrayList) flexTables.get(aggregateName);
          for (int j = 0; j < flexRow.size(); j++)
          {
            volumeInAggResList.addItem((DictionaryData) flexRow.get(j));
          }
          break;
        }
      }

      // Paging values are published only when there are more rows than fit in one block. "value"
      // is the one-based start position.
      int maxValue = volumeInAggResList.getMax();
      int blockSize = volumeInAggResList.getBlockSize();
      if (maxValue > blockSize)
      {
        data.put("blockSize", "" + blockSize);
        data.put("maxValue", "" + maxValue);
        data.put("value", "" + (volumeInAggResList.getStart() + 1));

      }

// Sort data based on default sort column name
      FilerUtil.sort(page, volumeInAggResList, 5, "descending");

      // Column headers always come from volumeWithAggResList, which is the list that received
      // columnInfoArray above. The row list gets the same array so the sort keys line up.
      data.put("column", volumeWithAggResList.getColumnData());
      data.put("row", volumeInAggResList);

    }
    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject." +
                  "_populateVolumeWithAggregateData: OUT");

    return data;

  }

}
