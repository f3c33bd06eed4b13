package oracle.sysman.eml.target.filer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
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
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class FilerCurDetailDataObject implements FilerConstants, Constants
{

  private static final Category 	m_log = Category.getInstance(FilerCurDetailDataObject.class);

  /**********************************************************************************
   *
   * getFilerQtreeInfo
   *
   *  Builds the FILER Qtree Details Page
   *
   * @param context
   * @param namespaceURI
   * @param name
   * @return para - oracle.cabo.ui.data.DataObject
   **********************************************************************************/
  public static DataObject getFilerQtreeInfo(
    RenderingContext context,
    String namespaceURI,
    String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject.getFilerQtreeInfo: IN");
    }

    //Get context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);
    DictionaryData para = new DictionaryData();

    ResourceBundle rb;

    //Get properties
    String targetNamePage = page.getProperty("target");
    String typeName = page.getProperty("type");
    String volumeName = page.getProperty("volumeName");
    String qtreeEnabled = page.getProperty("filerShowCapacity");
    page.setProperty("filerShowCapacity", qtreeEnabled);

    String pageType = page.getProperty("pageType");
    page.setProperty("pageType", pageType);

    //Load nls resource bundle
    rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
    ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

		if (m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }

    //Instantiate variables
    EMDClient rc = null;
    String pageName = null;
    GenDataObjectList filerQtreeList = new GenDataObjectList(true);
    Exception ex = null;  // no exception yet
    String errMsg = "";   // no message yet
    Date lastLoadTime = null;
    String emd = null;

    Map qtreeIdMap = new HashMap();
    ArrayMap filerPropMap = new ArrayMap(3 + map.size());
    ArrayMap eventParams = new ArrayMap();

    pageName = "target/filer/filerQtrees";
    para.put("header", FilerUtil.getHeaderString(request, targetNamePage,
                                 filerBundle.getString("FILER_QTREES")));
    para.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
    para.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));

    // Table cache
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext, CacheManager.class.getName());
    // The cache key is built from the page name and the target name, with the target name used
    // twice; the target type and volumeName are not part of it, so a cached table is returned even
    // when the volume filter differs.
    String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
    HttpSession session = bajaContext.getServletRequest().getSession();
    DictionaryData cachedPara = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    // A cached result is returned before any agent or repository access, so the data stays as it
    // was when first cached for this session.
    if ((cachedPara != null))
    {
      // Reuse the cached table and restore its pagination values.
      GenDataObjectList tmpList = (GenDataObjectList)cachedPara.selectValue(null, "row");
      // A cached entry with no "row" list is ignored and the table is rebuilt from scratch.
      if (tmpList != null)
      {
        cachedPara.put("row", tmpList);
        int max = tmpList.getMax();
        int blockSize = tmpList.getBlockSize();
        // The pagination keys are written only when there is more than one block of rows.
        if (max > blockSize)
        {
          cachedPara.put("blockSize", "" + blockSize);
          cachedPara.put("maxValue", "" + max);
          cachedPara.put("value", "" + (tmpList.getStart() + 1));
        }
        return cachedPara;
      }
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Qtrees table not in cache\n");
      }
    }

    // Set the column names and metadata
    int sortableColSize = 6;
    ColumnInfo[] cols = new ColumnInfo[sortableColSize];
    cols[0] = new ColumnInfo(rb.getString("FILER_QTREE_NAME_COL"),
                             new NamedStringComparator("qtreeName"), true);
    cols[1] = new ColumnInfo(rb.getString("FILER_QTREE_STATUS_COL"),
                             new SeverityCodeComparator("alertNumStatus"), false);
    cols[2] = new ColumnInfo(rb.getString("FILER_QTREE_VOLUME_COL"),
                             new NamedStringComparator("qtreeVolume"), true);
    cols[3] = new ColumnInfo(rb.getString("FILER_QTREE_TOTAL_COL"),
                             new NamedValueComparator("qtreeTotal"), false);
    cols[4] = new ColumnInfo(rb.getString("FILER_QTREE_USED_COL"),
                             new NamedValueComparator("qtreeUsed"), false);
    cols[5] = new ColumnInfo(rb.getString("FILER_QTREE_PCT_USED_COL"),
                             new NamedValueComparator("qtreePctUsed"), false);

    filerQtreeList.setColumnInfo(cols);

    // connect to emd
    try
    {
      rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
    }
    catch (Exception exp)
    {
      m_log.error(exp.getMessage(), exp);
      ex = exp;
      // A missing agent is not returned at once; ex being set skips the metric fetch below, and
      // the error node is rendered at the end.
      errMsg = MessageFormat.format
        (filerBundle.getString("FILER_AGENT_NOT_FOUND"),
         new Object[] {targetNamePage}
        );
    }

    boolean hasThreshold = false;
    double warning = 0;
    double critical = 0;

    PreparedStatement stmt = null;
    ResultSet rs = null;

    ConnectionService connService = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Connection emRepConn = null;
    try
    {
      emRepConn = connService.getConnection(bajaContext.getServletRequest());

      // get the threshold info
      stmt = emRepConn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences  from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where  tgt.target_name= ? and tgt.target_type=? and  tgt.target_type = met.target_type and  met.metric_name = ? and met.metric_column = ? and  met.metric_guid = thr.metric_guid and  tgt.target_guid = thr.target_guid ");
      stmt.setString(1, targetNamePage);
      stmt.setString(2, typeName);
      stmt.setString(3, "Qtrees");
      stmt.setString(4, "QtreePercentUsed"); // Get the Percent Used column threshold for all qtrees.

      //execute sql
      rs = stmt.executeQuery();
      ResultSetMetaData rsm = rs.getMetaData();
      int colcnt = rsm.getColumnCount();

      if (m_log.isDebugEnabled())
      {
       m_log.debug("Column count - Qtrees-Percent_Used: " + colcnt);
      }


      int wIndx = rs.findColumn("warning_threshold");
      int cIndx = rs.findColumn("critical_threshold");

      if (rs.next())
      {
        try
        {
          warning = rs.getDouble(wIndx);
        }
        catch (Exception exp)
        {
          // A negative value fails the "> 0" tests below, so a failed read counts as no threshold.
          warning = -1; // this is an error case...set it to negative
        }
        try
        {
          critical = rs.getDouble(cIndx);
        }
        catch (Exception exp)
        {
          critical = -1; // this is an error case...set it to negative
        }

        if ((warning > 0) || (critical > 0))
        {
          hasThreshold = true;
        }
      }
    }
    catch (Exception e)
    {
      // A repository failure is logged only; the table is still built, just without thresholds.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      //Note : JDBCUtil handles null values for all objects in method
      JDBCUtil.close(stmt,rs);
    }


    //access metrics using emdclient
    if (ex == null)
    {
      if (m_log.isDebugEnabled())
      {
       m_log.debug("Begin EMD Access..");
      }

      MetricResult result = null;
      try
      {
        result = rc.getMetric(new MetricQuery(typeName,
                                          targetNamePage,
                                          "Qtrees"),
                                          false);
      }
      catch(Exception exp)
      {
        m_log.error(exp.getMessage(), exp);
        ex = exp;
        errMsg = MessageFormat.format
            (filerBundle.getString("ERR_GET_DATA"),
            new Object[] {targetNamePage, ex.toString()}
            );
      }

      //get values
      if (ex == null)
      {
        try
        {
         TypeHeader typeHeader = result.getTypeHdr();
         Vector cTAryV = typeHeader.getColTypes();
         int cTLen = (cTAryV != null) ? cTAryV.size() : 0;
         int keyCol = -1;
         int qNameCol = -1;
         int qTotalCol = -1;
         int qUsedCol = -1;
         int qPercentCol = -1;

         String keyV = "";
         String qNameV = "";
         String qVolumeV = "";
         String qTotalV = "";
         String qUsedV = "";
         String qPercentV = "";

         //Get Columns Needed
         for (int i = 0; i < cTLen; i++)
         {
               ColType cType = (ColType) (cTAryV.elementAt(i));
               if("PathName".equals(cType.getName()))
                   keyCol = i; // key column, used for drill down (index number)

               if("QtreeName".equals(cType.getName()))
                   qNameCol = i;

               if("QtreeTotalGb".equals(cType.getName()))
                   qTotalCol = i;

               if("QtreeUsedGb".equals(cType.getName()))
                   qUsedCol = i;

               if("QtreePercentUsed".equals(cType.getName()))
                   qPercentCol = i;
         }

         // All five columns are required; when one is missing, the exception is caught below and
         // the error node is shown.
         if (keyCol==-1 || qNameCol==-1 || qTotalCol==-1 || qUsedCol==-1 || qPercentCol==-1)
         {
          if (m_log.isDebugEnabled())
          {
           m_log.debug("All required columns not found in metric result.");
          }
          throw new RuntimeException("All required columns not found in metric result.");
         }

         Vector rows = result.getValueRows();

         // A result with no row list is returned early with an empty table and is not cached,
         // unlike the normal path.
         if( rows==null )
         {
          lastLoadTime = result.getComputeDate();
          if (lastLoadTime == null)
          {
           para.put("showtime", "false");
          }
          else
          {
           para.put("showtime", "true");
           para.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
          }

          para.put("column", filerQtreeList.getColumnData());

          para.put("node","okNode");

          return para;
         }

        //traverse through data and build list
        DictionaryData row = null;
        int nrow = rows.size();
        for(int i = 0; i<nrow; i++)
        {
         ValueRow vRow = (ValueRow)rows.elementAt(i);
         if(vRow!=null)
         {
           keyV = vRow.getValue(keyCol);
           qNameV = vRow.getValue(qNameCol);

           //Volume name is taken from the key path
           int lastIndexofSlash = keyV.lastIndexOf("/");
           if (lastIndexofSlash != -1)
           {
            // Takes the text between the fifth character and the last slash as the volume name;
            // the first five characters of the path are skipped, so for "/vol/vol0/q1" this gives
            // "vol0". A path with no slash leaves qVolumeV holding the previous row's value, or ""
            // on the first row, and a path whose last slash comes before index 5 throws and ends
            // the whole load with an error.
            qVolumeV = keyV.substring(5,lastIndexofSlash);
           }

           qTotalV = vRow.getValue(qTotalCol);
           qUsedV = vRow.getValue(qUsedCol);
           qPercentV = vRow.getValue(qPercentCol);


           // Rows missing any required value are skipped, not shown as errors; qVolumeV is never
           // null at this point because it starts as "" and only substring results are assigned to
           // it.
           if (keyV == null || qNameV == null || qVolumeV == null || qTotalV == null || qUsedV == null || qPercentV == null)
           {
            continue; // this row has a null value, go to next level
           }

           // Parsed before the rounding block, so a non-numeric percent throws
           // NumberFormatException here and is caught by the outer handler as a data error, not by
           // the handler below.
           double qPercentUsed = Double.parseDouble(qPercentV);
           String severityImage = null;
           int severityCode = -1;


           try
           {
             // Values are rounded to whole numbers for display, e.g. "12.6" becomes "13"; the
             // unrounded qPercentUsed is still what gets compared against the thresholds.
             qTotalV = Math.round(Double.parseDouble(qTotalV))+"";
             qUsedV = Math.round(Double.parseDouble(qUsedV))+"";
             qPercentV = Math.round(Double.parseDouble(qPercentV))+"";
           }
           catch (NumberFormatException e)
           {
           if (m_log.isDebugEnabled())
           {
            m_log.debug("Conversion from String to double: Set to negative");
           }
           // Any unparsable total, used or percent value aborts the whole table rather than only
           // this row.
           throw new RuntimeException("Negative values found for Qtree Total/Used in metric result.");
           }

            // use the threshold and qpercentUsed to determine severity code
            row = new DictionaryData();

            if (hasThreshold)
            {
              // Critical is tested first so a value above both thresholds gets severity 25; a
              // threshold of zero or less, including the -1 read error value, is treated as not
              // set.
              if ((qPercentUsed > critical) && (critical > 0))
              {
                // critical
                severityImage = MetricUtil.getSeverityIconDest(request, 25);
                severityCode = 25;
              }
              else if ((qPercentUsed > warning) && (warning > 0))
              {
                // warn
                severityImage = MetricUtil.getSeverityIconDest(request, 20);
                severityCode = 20;
              }
              else
              {
                // ok
                severityImage = MetricUtil.getSeverityIconDest(request, 15);
                severityCode = 15;
              }
            }
            else
            {
              // not sure, some problem in getting the threshold...set it to OK
              severityImage =  BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
              // Without a usable threshold the row is sorted as OK (15) but shows the unknown
              // icon.
              severityCode = 15;
            }

            //Filter if qtree specific to volume
            if (volumeName == null || qVolumeV.equals(volumeName))
            {
              row.put("qtreeName", qNameV);
              row.put("alertNumStatus", new Integer(severityCode));
              row.put("qtreeVolume", qVolumeV);
              row.put("qtreeTotal", qTotalV);
              row.put("qtreeUsed", qUsedV);
              row.put("qtreeStatus", severityImage);
              row.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

              //Below section is added to provide link to disk
              //Destination to disk within virtual disk qtrees
              ArrayMap propMap = new ArrayMap(3 + map.size());
              // eventParams and filerPropMap are shared by every row and overwritten on each pass,
              // so each destination URL must be built before the next row changes them.
              eventParams.put("event", "doLoad");

              //set the context param
              ContextUtil.setContext(propMap, map);
              propMap.put("type", typeName);
              propMap.put("target", targetNamePage);
              propMap.put("volumeName", qVolumeV);
              propMap.put("checkCIFSEnabled",page.getProperty("checkCIFSEnabled"));
              propMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));

              pageName = BajaUtil.getServletContextPath(bajaContext,
                               "target/filer/filerDiskQtrees");
              String destPage = PageUtil.getDestination(pageName, propMap, eventParams);
              row.put("volDestKey", destPage);

              //Destination to metricdetail page for QTREE_PCT_USED
              filerPropMap.put("pageType", "byDay");
              filerPropMap.put("type", typeName);
              filerPropMap.put("target", targetNamePage);
              filerPropMap.put("metric", "Qtrees");
              filerPropMap.put("keyValue", keyV);

              String destPageMetricDetail = ServletUtil.getServletContextPath(request, "monitoring/metricDetail");
              filerPropMap.put("metricColumn", "QtreePercentUsed");

              row.put("qtreePctUsedDest", PageUtil.getDestination(destPageMetricDetail,filerPropMap,eventParams));
              //End of link to virtual disk

              row.put("qtreePctUsed", qPercentV);

              Cigar.getCigarData(bajaContext, row, qUsedV, qTotalV);

              filerQtreeList.addItem(row);
            }
         }
        }//End for(i=0; i<nrow; i++)...

      // The timestamp is set only after every row has been processed successfully.
      lastLoadTime = result.getComputeDate();

      }
      catch(Exception exp)
      {
        m_log.error(exp.getMessage(),exp);
        ex = exp;
        errMsg = MessageFormat.format
            (rb.getString("ERR_GET_DATA"),
            new Object[] {targetNamePage, ex.toString()}
            );
      }
     }//End if (ex==null)...
    }// If ex == null first time:

    if (lastLoadTime == null)
    {
      para.put("showtime", "false");
    }
    else
    {
     para.put("showtime", "true");
     para.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
    }

    if (ex == null)
    {
      para.put("node", "okNode");

     // Pagination, sorted descending by default
     int max = filerQtreeList.getMax();
     int blockSize = filerQtreeList.getBlockSize();

     // The pagination values are read before sorting, and only the sort order changes them.
     if (max > blockSize)
     {
      para.put("blockSize", "" + blockSize);
      para.put("maxValue", "" + max);
      para.put("value", "" + (filerQtreeList.getStart() + 1));
     }
     // Column 5 is the percent used column, so by default the fullest qtrees are listed first.
     FilerUtil.sort
        (page,
        filerQtreeList,
        5,
        "descending"
        );
       para.put("column", filerQtreeList.getColumnData());
       para.put("row", filerQtreeList);
     }
     else
     {
       para.put("node", "errNode");
       para.put("errMsg", errMsg);
     }

     if (m_log.isDebugEnabled())
     {
      m_log.debug("FilerCurDetailDataObject.getFilerQtreeInfo: OUT");
     }

     // Add table to cache
     cacheManager.setCachedObject(session, cacheName, para);
     return para;
  }//End getFilerQtreeInfo
}
