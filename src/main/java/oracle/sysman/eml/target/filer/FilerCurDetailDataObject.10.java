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

public class FilerCurDetailDataObject implements
  FilerConstants,
  Constants
{
  private static final Category m_log =
     Category.getInstance(FilerCurDetailDataObject.class);
  private static DictionaryData _populateVolumeAllocData
   (
    RenderingContext context             ,
    BajaContext      bajaCtx             ,
    HttpServletRequest request           ,
    ResourceBundle     filerBundle       ,
    String           targetName          ,
    String           targetType          ,
    Page             p,
    MetricResult volumeAllocRes
  ) throws Exception
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject._populateVolumeAllocData: IN");
    }
    Exception ex = null;
    String errMsg = "";
    String pageName = null;
    Map checkContext = ContextUtil.getContext(p);
    ArrayMap props = null;
    ArrayMap eventParam = new ArrayMap();
    // Clears any volume chosen on an earlier request so it does not carry into this page.
    p.setProperty("volumeName", null);
    boolean hasThreshold = false;
    double warning  =   0.0;
    double critical =   0.0;
    GenDataObjectList volumeAllocResList = new GenDataObjectList(true , 10);
    DictionaryData data = new DictionaryData();
    Locale locale = NLSUtil.getClientLocale(request);
    ResourceBundle mrb = ResourceBundle.getBundle(
                                                  FilerResourceBundle.class.getName(), locale);
    String STRING_UNAVAILABLE  = mrb.getString("NOT_AVAILABLE");
    // Seven sortable columns; the array index of each is the column number used by the sort below,
    // where index 5 is the percent allocated.
    int sortableColSize = 7;
    ColumnInfo cInfo[] = new ColumnInfo[sortableColSize];
    cInfo[0] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_COL"),
                              new NamedStringComparator("volKey"), true);
    cInfo[1] = new ColumnInfo(
                             filerBundle.getString("FILER_VOLUME_ALLOC_STATUS_COL"),
                             new SeverityCodeComparator("alertNumStatus"), false);
    cInfo[2] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TOTAL_SIZE_COL"),
                              new NamedValueComparator("volSize"), false);
    cInfo[3] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_UNALLOCATED_COL"),
                              new NamedValueComparator("volUnAllocated"), false);
    cInfo[4] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_ALLOCATED_COL"),
                              new NamedValueComparator("volAllocated"), false);
    cInfo[5] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_PERCENTAGE_ALLOCATED_COL"),
                              new NamedValueComparator("volAllocatedPercent"), true);
    cInfo[6] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TYPE_COL"),
								new NamedStringComparator("volType"), false);
    volumeAllocResList.setColumnInfo(cInfo);
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connService = (ConnectionService)ServiceUtil.getService(
                                                                              bajaCtx, ConnectionService.class.getName());
    try
    {
      Connection conn = connService.getConnection(bajaCtx.getServletRequest());
       stmt = conn.prepareStatement("select thr.warning_threshold, "+
                                    "thr.critical_threshold, "+
                                    "thr.num_occurences "+
                                    " from mgmt_metrics met, "+
                                    "mgmt_targets tgt, "+
                                    "mgmt_metric_thresholds thr "+
                                    "where  tgt.target_name= ? and tgt.target_type=? and "+
                                    " tgt.target_type = met.target_type and  met.metric_name = ? "+
                                    "and met.metric_column = ? and  met.metric_guid = thr.metric_guid "+
                                    "and  tgt.target_guid = thr.target_guid "
                                    );
       stmt.setString(1,targetName);
       stmt.setString(2,targetType);
       stmt.setString(3,"VolumeAllocation");
       stmt.setString(4,"VolumePercentAllocated");
       result =   stmt.executeQuery();
       ResultSetMetaData rsMetadata      =   result.getMetaData();
       int                        colcnt =   rsMetadata.getColumnCount();
       if(m_log.isDebugEnabled() )
         m_log.debug("Column count - Volume Percent Allocated: " + colcnt);

       int wIndx = result.findColumn("warning_threshold");
       int cIndx = result.findColumn("critical_threshold");
       // Only the first matching threshold row is used; with none, the limits stay 0.0 and no
       // severity is computed.
       if(result.next())
       {
         try
         {
           warning =   result.getDouble(wIndx);
         }
         catch(Exception e)
         {
           // A threshold column that cannot be read as a double becomes -1.0, which the severity
           // checks below treat as unset.
           warning = -1.0;
         }

         try
         {
           critical = result.getDouble(cIndx);
         }
         catch(Exception e)
         {
           critical = -1.0;
         }

         // A threshold counts only when at least one limit is positive; both zero or unreadable
         // leaves hasThreshold false.
         if(warning > 0.0 || critical > 0.0)
         {
           hasThreshold = true;
         }
       }
    }
    catch(Exception e)
    {
       m_log.error(e.getMessage(), e );
    }
    finally
    {
        // Closed on every path so the statement and result set are released even when the query
        // throws.
        JDBCUtil.close(stmt, result);
    }

    if(ex == null)
    {
      try
      {
        TypeHeader th = volumeAllocRes.getTypeHdr();
        Vector colH = th.getColTypes();
        int colSize = (colH != null) ? colH.size() : 0;
        int keyCol = -1;
        int sizeCol = -1;
        int allocCol = -1;
        int availCol = -1;
        int allocPctCol = -1;
		int volTypeCol = -1;
        for(int i = 0; i < colSize; i++)
        {
          ColType ctype = (ColType) colH.elementAt(i);
          if("Volume".equals(ctype.getName()))
          {
            keyCol = i;
          }
          else if("VolumeTotalGb".equals(ctype.getName()))
          {
            sizeCol = i;
          }
          else if("VolumeAllocGb".equals(ctype.getName()))
          {
            allocCol = i;
          }
          else if("VolumeUnallocGb".equals(ctype.getName()))
          {
            availCol = i;
          }
          else if("VolumePercentAllocated".equals(ctype.getName()))
          {
            allocPctCol = i;
          }
		  else if("VolumeTypeString".equals(ctype.getName()))
		  {
			volTypeCol = i;
		  }
        }
        // The volume type column is optional; the other five are required and the call fails
        // without them.
        if(keyCol == -1 || sizeCol == -1 || allocCol == -1 || availCol == -1 || allocPctCol == -1)
        {
          if(m_log.isDebugEnabled())
            m_log.debug("All required columns not found in metric result.");

          throw new RuntimeException("All required columns not found in metric result.");
        }
        Vector rows =  volumeAllocRes.getValueRows();
        // With no value rows the column headers are still returned so the table can render empty,
        // and paging and sorting are skipped.
        if(rows == null)
        {
          data.put("column", volumeAllocResList.getColumnData());
          return data;
        }
        DictionaryData oneRow = null;
        int size = rows.size();
        for(int i = 0; i < size; i++)
        {
          ValueRow row = (ValueRow)rows.elementAt(i);
          if(row != null)
          {
            String keyV = row.getValue(keyCol);
            String sizeV = row.getValue(sizeCol);
            String sizeAllocatedV = row.getValue(allocCol);
            String sizeAvailV = row.getValue(availCol);
            String allocPctV = row.getValue(allocPctCol);
			// volTypeCol may be -1 when the type column is absent; getValue then receives -1.
			String volTypeV = row.getValue(volTypeCol);

            int severityCode = -1;
            // When the allocated value is missing, the volume is shown as wholly unallocated:
            // allocated and percent become "0" and unallocated takes the total size, so a row with
            // only a total still shows.
            if(sizeAllocatedV == null)
            {
              sizeAllocatedV = "0";
              sizeAvailV = sizeV;
              allocPctV = "0";
            }
            if(keyV != null && sizeV != null && allocPctV != null &&
               sizeAllocatedV != null && sizeAvailV != null &&
               !(allocPctV.trim().equals("")))
            {
              double sizeVal         = -1.0;
              double allocPctVal     = -1.0;
              double allocVal        = -1.0;
              double availVal = -1.0;
              try
              {
                sizeVal = Double.parseDouble(sizeV);
                allocVal = Double.parseDouble(sizeAllocatedV);
                availVal = Double.parseDouble(sizeAvailV);
                allocPctVal = Double.parseDouble(allocPctV);
                // Displayed sizes and percent are rounded to whole numbers, e.g. 12.6 becomes
                // "13"; the unrounded percent is still used for severity.
                sizeAllocatedV =  "" + Math.round(allocVal);
                sizeV =           "" + Math.round(sizeVal);
                sizeAvailV =      "" + Math.round(availVal);
                allocPctV =       "" + Math.round(allocPctVal);
              }
              catch (NumberFormatException e)
              {
                 if(m_log.isDebugEnabled() )
                   m_log.debug("Conversion from String to double: Set to negative");
                  sizeVal         = -1.0;
                  allocPctVal     = -1.0;
                  allocVal        = -1.0;
              }
              // -1.0 marks a value that failed to parse; such a row still reaches addItem below,
              // carrying the previous row's data or null if none was built yet.
              if(sizeVal != -1.0 && allocPctVal != -1.0 && allocVal != -1.0)
              {
                oneRow = new DictionaryData();
                String severityImage = null;
                if(hasThreshold)
                {
                  // Critical is checked first so a value over both limits gets severity 25. A
                  // limit of zero or below (including -1.0 from an unreadable column) never
                  // triggers, and a value at or under every set limit gets 15.
                  if(allocPctVal > critical && critical > 0)
                  {
                    severityImage = MetricUtil.getSeverityIconDest(request, 25);
                    severityCode = 25;
                  }
                  else if(allocPctVal > warning && warning > 0)
                  {
                    severityImage = MetricUtil.getSeverityIconDest(request, 20);
                    severityCode = 20;
                  }
                  else
                  {
                    severityImage =  MetricUtil.getSeverityIconDest(request, 15);
                    severityCode = 15;
                  }
                }
                else
                {
                  // Without any positive limit the row gets the unknown icon but still severity
                  // code 15, so it sorts with the clear rows.
                  severityImage = BajaUtil.getContextPath(bajaCtx,"images/unknown.gif");
                  severityCode = 15;
                }
                oneRow.put("volumeAllocSeverity", severityImage);
                oneRow.put("statusContextHelp",
                          MetricUtil.getSeverityLabel(request, severityCode));
                String KeyValue = new String(keyV);
                // A key starting with "/" is assumed to look like "/vol/name/": five leading
                // characters and one trailing character are cut, so "/vol/vol0/" becomes "vol0". A
                // key shorter than six characters that starts with "/" throws here and fails the
                // whole call.
                if(keyV.startsWith("/")) // Remove the preceeding "/vol/"
                {
                  KeyValue = keyV.substring(5, keyV.length() - 1);
                }
                oneRow.put("volKey",KeyValue);
                eventParam.put("event" , "doLoad");
                /* Copy connection params and add new params */
                props = new ArrayMap(3 + checkContext.size() );
                ContextUtil.setContext(props, checkContext);
                props.put("type", targetType);
                props.put("target", targetName);
                props.put("volumeName", KeyValue);
                // These page flags are passed through so the qtree page keeps the same view
                // settings.
                props.put("checkCIFSEnabled", p.getProperty("checkCIFSEnabled"));
				props.put("filerShowCapacity", p.getProperty("filerShowCapacity"));
				if(volTypeV != null)
					props.put("volumeType", volTypeV);
                pageName = BajaUtil.getServletContextPath(bajaCtx,
                                  "target/filer/filerDiskQtrees");
                String summaryDest =  PageUtil.getDestination(
                                      pageName,
                                      props,
                                      eventParam
                                      );
                oneRow.put("volDestKey",summaryDest);
                oneRow.put("alertNumStatus", new Integer(severityCode));
                oneRow.put("volSize",sizeV);
                oneRow.put("volAllocated",sizeAllocatedV);
                oneRow.put("volUnAllocated",sizeAvailV);
                /* Create the performance URL*/
                /* The true flag represents the volume name is required*/
                /* The false flag represents that the trend option is absent */
                oneRow.put("filerAvailPctDest",FilerUtil.getMetricDetailUrl(
                                         context, "VolumeAllocation",
                                         "VolumePercentAllocated",
                                         "byDay", keyV, true,
                                         false
                                         )
                                         );
                oneRow.put("volAllocatedPercent", allocPctV);
				if( volTypeV == null)
					oneRow.put("volType",STRING_UNAVAILABLE);
				else
					oneRow.put("volType",volTypeV);
                Cigar.getCigarData(bajaCtx,
                                   oneRow,
                                   sizeAllocatedV,
                                   sizeV);
              }
              volumeAllocResList.addItem(oneRow);
            }
          }
        }
      } catch (Exception e)
      {
        m_log.error(e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format (
                                    filerBundle.getString("ERR_GET_DATA"),
                                    new Object[] {targetName, ex.toString()}
                                    );
        throw e;
      }
    }
    int maxValue = volumeAllocResList.getMax();
    int blockSize = volumeAllocResList.getBlockSize();
    // Paging values are set only when there are more items than one block holds.
    if(maxValue > blockSize)
    {
      data.put("blockSize",""+blockSize);
      data.put("maxValue",""+maxValue);
      data.put("value",""+(volumeAllocResList.getStart() + 1));
    }
    /* Now sort by Cigar Column*/
    FilerUtil.sort(p, volumeAllocResList, 5, "descending");
    data.put("column",volumeAllocResList.getColumnData());
    data.put("row", volumeAllocResList);
    if(m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject._populateVolumeAllocData: OUT");
    }
    return data;
  }
}
