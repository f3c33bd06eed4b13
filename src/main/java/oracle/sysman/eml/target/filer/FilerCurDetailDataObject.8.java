package oracle.sysman.eml.target.filer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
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

/**
 * Builds the volume table for a filer target from the current Volumes metric result, coloring each
 * row by the thresholds stored for its used-space and used-files percentages.
 */
public class FilerCurDetailDataObject implements FilerConstants, Constants
{
  private static final Category m_log = Category.getInstance(FilerCurDetailDataObject.class);

  /**
   * Returns a DictionaryData holding "column" and, when rows were processed, "row" plus paging
   * keys. Database failures are logged and swallowed, which skips row building. Column lookup or
   * row failures are rethrown.
   */
  private static DictionaryData _populateVolumeData(RenderingContext context, BajaContext bajaContext, HttpServletRequest request, ResourceBundle filerBundle, String targetName, String strTargetType, Page page, MetricResult volumeRes) throws Exception
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject._populateVolumeData: IN");
    }
    Exception ex = null;
    String errMsg = "";
    String pageName = null;
    Map map = ContextUtil.getContext(page);
    ArrayMap eventParams = new ArrayMap();
    // Clears any volume selection left on the page from an earlier request.
    page.setProperty("volumeName", null);
    Locale locale = NLSUtil.getClientLocale(request);
    String STRING_UNAVAILABLE = ResourceBundle.getBundle(FilerResourceBundle.class.getName(), locale).getString("NOT_AVAILABLE");
    boolean hasThreshold = false;
    double warning = 0.0;
    double critical = 0.0;
    double warningFiles = 0.0;
    double criticalFiles = 0.0;
    // Paging list with a block size of 10. The table paging keys are filled in only when the row
    // count exceeds that block.
    GenDataObjectList volumeResList = new GenDataObjectList(true, 10);
    DictionaryData data = new DictionaryData();
    // Must equal the number of ColumnInfo entries below. Index 5, percentage used, is the column
    // the final sort uses.
    int sortableColSize = 11;
    ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
    columnInfoArray[0] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_COL"), new NamedStringComparator("volKey"), true);
    columnInfoArray[1] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_STATUS_COL"), new SeverityCodeComparator("alertNumStatus"), false);
    columnInfoArray[2] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TOTAL_SIZE_COL"), new NamedValueComparator("volSize"), false);
    columnInfoArray[3] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_AVAILABLE_SIZE_COL"), new NamedValueComparator("volAvailable"), false);
    columnInfoArray[4] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_USED_SIZE_COL"), new NamedValueComparator("volUsed"), false);
    columnInfoArray[5] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_PERCENTAGE_USED_COL"), new NamedValueComparator("volUsedPercent"), true);
    columnInfoArray[6] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_MAX_FILES_COL"), new NamedValueComparator("volMaxFiles"), false);
    columnInfoArray[7] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_AVAIL_FILES_COL"), new NamedValueComparator("volAvaiFiles"), false);
    columnInfoArray[8] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_USED_FILES_COL"), new NamedValueComparator("volUsedFiles"), false);
    columnInfoArray[9] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_PERCENT_FILES_COL"), new NamedValueComparator("volPercentFiles"), false);
    columnInfoArray[10] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TYPE_COL"), new NamedStringComparator("volType"), false); 
    volumeResList.setColumnInfo(columnInfoArray);
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    try
    {
      Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
      // One statement is run twice, once per metric column, by rebinding parameter 4. Only the
      // first threshold row is read each time.
      stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences "
          + " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where "
          + " tgt.target_name= ? and " + "tgt.target_type=? and "
          + " tgt.target_type = met.target_type and " + " met.metric_name = ? and "
          + "met.metric_column = ? and " + " met.metric_guid = thr.metric_guid and "
          + " tgt.target_guid = thr.target_guid ");
      stmt.setString(1, targetName);
      stmt.setString(2, strTargetType);
      stmt.setString(3, "Volumes");
      stmt.setString(4, "VolumePercentUsed");
      result = stmt.executeQuery();
      ResultSetMetaData metadata = result.getMetaData();
      int colcnt = metadata.getColumnCount();
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Column count - Volumes+Percent_Used: " + colcnt);
      }
      int wIndx = result.findColumn("warning_threshold");
      int cIndx = result.findColumn("critical_threshold");
      if (result.next())
      {
        try
        {
          // An unreadable threshold becomes -1, which the "> 0" checks then treat the same as no
          // threshold.
          warning = result.getDouble(wIndx);
        }
        catch (Exception e)
        {
          warning = -1.0;
        }
        try
        {
          critical = result.getDouble(cIndx);
        }
        catch (Exception e)
        {
          critical = -1.0;
        }
        // A zero or negative threshold counts as unset. Either the warning or the critical value
        // alone enables severity coloring.
        if ((warning > 0) || (critical > 0))
          hasThreshold = true;
      }
      // Closes the first result before the statement is rebound and run again.
      JDBCUtil.close(result);
      stmt.setString(1, targetName);
      stmt.setString(2, strTargetType);
      stmt.setString(3, "Volumes");
      stmt.setString(4, "VolumePercentFiles");
      result = stmt.executeQuery();
      ResultSetMetaData metadataFiles = result.getMetaData();
      int colcntFiles = metadataFiles.getColumnCount();
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Column count - Volumes+Percent_Files: " + colcntFiles);
      }
      int wIndxFiles = result.findColumn("warning_threshold");
      int cIndxFiles = result.findColumn("critical_threshold");
      if (result.next())
      {
        try
        {
          warningFiles = result.getDouble(wIndxFiles);
        }
        catch (Exception e)
        {
          warningFiles = -1.0;
        } 
        try
        {
          criticalFiles = result.getDouble(cIndxFiles);
        }
        catch (Exception e)
        {
          criticalFiles = -1.0;
        }
        // Used-files thresholds can enable coloring even when no used-space thresholds are set.
        if ((warningFiles > 0.0) || (criticalFiles > 0.0))
        {
          hasThreshold = true;
        }
      }
    }
    catch (Exception e)
    {
      // The error is kept in ex rather than rethrown. A non-null ex skips all row building, so the
      // method returns an empty table instead of failing.
      ex = e;
      m_log.error(e.getMessage(),e);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    if (ex == null)
    {
      try
      {
        // Locates each metric column by name, so the order of columns in the metric result does
        // not matter.
        TypeHeader th = volumeRes.getTypeHdr();
        Vector colH = th.getColTypes();
        int colSize = colH != null ? colH.size() : 0;
        int keyCol = -1;
        int sizeCol = -1;
        int usedCol = -1;
        int availCol = -1;
        int pctCol = -1;
        int mntOnCol = -1;
        int maxFilesCol = -1;
        int usedFilesCol = -1;
        int availFilesCol = -1;
        int percentFilesCol = -1;
        // VolumeTypeString is optional and is left out of the required-column check below. If it
        // is absent, every row shows the "not available" text as its type.
        int volTypeCol = -1; 
        for (int i=0; i<colSize; i++)
        {
          ColType ctype = (ColType)colH.elementAt(i);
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
          else if ("VolumePercentUsed".equals(ctype.getName()))
          {
            pctCol = i;
          }
          else if ("VolumeMaxFiles".equals(ctype.getName()))
          {
            maxFilesCol = i;
          }
          else if ("VolumeFilesUsed".equals(ctype.getName()))
          {
            usedFilesCol = i;
          }
          else if ("VolumeFilesAvailable".equals(ctype.getName()))
          {
            availFilesCol = i;
          }
          else if ("VolumePercentFiles".equals(ctype.getName()))
          {
            percentFilesCol = i;
          }
          else if("VolumeTypeString".equals(ctype.getName())){
            volTypeCol = i;
          }
        }
        if ((keyCol == -1) || (sizeCol == -1) || (usedCol == -1) || (availCol == -1) || (pctCol == -1) || (maxFilesCol == -1) || (usedFilesCol == -1) || (availFilesCol == -1) || (percentFilesCol == -1))
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("All required columns not found in metric result.");
          }
          throw new RuntimeException("All required columns not found in metric result.");
        }
        Vector rows = volumeRes.getValueRows();
        // A result with no rows returns only the column headers, without "row" or paging keys.
        if (rows == null)
        {
          data.put("column", volumeResList.getColumnData());
          return data;
        }
        DictionaryData oneRow = null;
        int size = rows.size();
        for (int i=0; i<size; i++)
        {
          ValueRow row = (ValueRow)rows.elementAt(i);
          if (row != null)
          {
            String keyV = row.getValue(keyCol);
            String sizeV = row.getValue(sizeCol);
            String sizeUsedV = row.getValue(usedCol);
            String sizeAvailV = row.getValue(availCol);
            String pctV = row.getValue(pctCol);
            String maxFilesV = row.getValue(maxFilesCol);
            String usedFilesV = row.getValue(usedFilesCol);
            String availFilesV = row.getValue(availFilesCol);
            String percentFilesV = row.getValue(percentFilesCol);
            String volTypeV = row.getValue(volTypeCol);
            // Skips any row with a missing or blank required value. Available size is checked for
            // null but not for blank; a blank value fails parsing below.
            if ((keyV == null) || (sizeV == null) || (pctV == null) || (sizeUsedV == null) || (sizeAvailV == null) || (maxFilesV == null) || (usedFilesV == null) || (availFilesV == null) || (percentFilesV == null) || (keyV.trim().equals("")) || (sizeV.trim().equals("")) || (pctV.trim().equals("")) || (sizeUsedV.trim().equals("")) || (maxFilesV.trim().equals("")) || (usedFilesV.trim().equals("")) || (availFilesV.trim().equals("")) || (percentFilesV.trim().equals("")))
            {
              continue;
            }
            double sizeVal = -1.0,
            usedPctVal = -1.0,
            usedVal = -1.0, availVal = -1.0;
            String usedPctV = "",
            usedV = "",
            availV = "";
            try
            {
              sizeVal = Double.parseDouble(sizeV);
              usedVal = Double.parseDouble(sizeUsedV);
              availVal = Double.parseDouble(sizeAvailV);
              usedPctVal = Double.parseDouble(pctV);
              // Sizes and used percentage are shown rounded to whole numbers, so 12.6 is shown as
              // "13". The other columns are shown as raw strings.
              usedV = Math.round(usedVal) + "";
              sizeV = Math.round(sizeVal) + "";
              availV = Math.round(availVal) + "";
              usedPctV = Math.round(usedPctVal) + "";
            }
            catch (NumberFormatException e)
            {
              if (m_log.isDebugEnabled())
              {
                m_log.debug("Conversion from String to double: Set to negative");
              }
              sizeVal = -1.0;
              usedPctVal = -1.0;
              usedVal = -1.0;
            }
            // An exact -1 serves as the parse-failure marker, so a real value of -1 also drops the
            // row.
            if ((sizeVal == -1) || (usedPctVal == -1) || (usedVal == -1))
            {
              continue;
            }
            oneRow = new DictionaryData();
            // Severity is compared on the unrounded percentage. percentFilesV is parsed here
            // without a guard, so a non-numeric value throws and aborts the whole table.
            double pctUsed = Double.parseDouble(pctV);
            double pctFilesUsed = Double.parseDouble(percentFilesV);
            String severityImage = null;
            int severityCode = -1;
            // severity codes: 25 critical, 20 warning, 15 clear/unknown
            if (hasThreshold)
            {
              // Critical wins over warning. Either percentage strictly above its threshold
              // triggers it, so with critical at 90 a value of 90.0 is not critical. A threshold
              // of 0 or -1 never triggers.
              if (((pctUsed > critical) && (critical > 0.0)) || ((pctFilesUsed > criticalFiles) && (criticalFiles > 0.0)))
              {
                severityImage = MetricUtil.getSeverityIconDest(request, 25);
                severityCode = 25;
              }
              else if (((pctUsed > warning) && (warning > 0.0)) || ((pctFilesUsed > warningFiles) && (warningFiles > 0.0)))
              {
                severityImage = MetricUtil.getSeverityIconDest(request, 20);
                severityCode = 20;
              }
              else
              {
                severityImage = MetricUtil.getSeverityIconDest(request, 15);
                severityCode = 15;
              }
            }
            else
            {
              // Without any thresholds every row gets the unknown icon but still sorts with code
              // 15, the same as clear.
              severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
              severityCode = 15;
            }
            oneRow.put("volSeverity", severityImage);
            oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));
            String KeyValue = keyV;
            // path-style keys: drop the first five characters and the last one
            if (keyV.startsWith("/"))
            {
              // For example, "/vol/vol0/" becomes "vol0". The code assumes at least five leading
              // characters plus a trailing one; a shorter key starting with "/" throws.
              KeyValue = keyV.substring(5, (keyV.length() - 1));
            }
            // The trimmed name is used for display, sorting and the qtree link. The metric detail
            // links below use the raw keyV.
            oneRow.put("volKey", KeyValue);
            
            eventParams.put("event", "doLoad");
            // Each row gets its own parameter map seeded with the page context, so the link keeps
            // the current navigation state.
            ArrayMap summaryPropMap = new ArrayMap(3 + map.size());
            ContextUtil.setContext(summaryPropMap, map);
            summaryPropMap.put("type", strTargetType);
            summaryPropMap.put("target", targetName);
            summaryPropMap.put("volumeName", KeyValue);
            summaryPropMap.put("checkCIFSEnabled", page.getProperty("checkCIFSEnabled"));
            summaryPropMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));
            
            if (volTypeV!=null){
            	summaryPropMap.put("volumeType", volTypeV);
            }
            pageName = BajaUtil.getServletContextPath(bajaContext, "target/filer/filerDiskQtrees");
            String summaryDest = PageUtil.getDestination(pageName, summaryPropMap, eventParams);
            oneRow.put("volDestKey", summaryDest);
            // The numeric code drives sorting on the status column, as set up by
            // SeverityCodeComparator.
            oneRow.put("alertNumStatus", new Integer(severityCode));
            oneRow.put("volSize", sizeV);
            oneRow.put("volUsed", usedV);
            oneRow.put("volAvailable", availV);
            oneRow.put("volMaxFiles", maxFilesV);
            oneRow.put("volUsedFiles", usedFilesV);
            oneRow.put("volAvaiFiles", availFilesV);
            oneRow.put("filerAvailPctDest", FilerUtil.getMetricDetailUrl(context, "Volumes", "VolumePercentUsed", "byDay", keyV, true, false));
            oneRow.put("filerPercentDest", FilerUtil.getMetricDetailUrl(context, "Volumes", "VolumePercentFiles", "byDay", keyV, true, false));
            oneRow.put("volUsedPercent", pctV);
            // Builds the used-versus-total bar from the rounded strings, so it runs after usedV
            // and sizeV are rewritten.
            Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);
            oneRow.put("volPercentFiles", percentFilesV);
            if(volTypeV==null){
            	oneRow.put("volType",STRING_UNAVAILABLE);
            }else{
            	oneRow.put("volType",volTypeV);
            }
            volumeResList.addItem(oneRow);
          }
        }
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(),e);
        ex = e;
        // errMsg is formatted here but the exception is rethrown to the caller.
        errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetName, ex.toString());
        throw e;
      }
    }
    int maxValue = volumeResList.getMax();
    int blockSize = volumeResList.getBlockSize();
    if (maxValue > blockSize)
    {
      // The displayed start position is one-based: getStart() + 1.
      data.put("blockSize", "" + blockSize);
      data.put("maxValue", "" + maxValue);
      data.put("value", "" + (volumeResList.getStart() + 1));
    }
    // Default order is column 5, percentage used, descending. The page's own sort settings, if
    // any, are handled inside FilerUtil.sort.
    FilerUtil.sort(page, volumeResList, 5, "descending");
    data.put("column", volumeResList.getColumnData());
    data.put("row", volumeResList);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject._populateVolumeData: OUT");
    }
    return data;
  }
}
