package oracle.sysman.eml.target.filer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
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
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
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
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.FormattedTimestampComparator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This Class provide the computation for current status filers target.
 */
public class FilerCurDetailDataObject implements FilerConstants, Constants
{
   /**
    * The logging object.
    */
   private static final Category m_log =
      Category.getInstance(FilerCurDetailDataObject.class);


   /**
    * Returns a DataObject that represents the field data.
    * Purpose: compute the spare disks metrics and store result in data
    *
    * @param context Rendering context
    * @param namespaceURI Name of the accessing name space
    * @param name Name of data requested
    * @return Data Object containing name value data of disk info
    */
   public static DataObject getFilerSpareDisksInfo
   (RenderingContext context,
    String namespaceURI,
    String name)
   {
     if (m_log.isDebugEnabled())
     {
         m_log.debug("FilerCurDetailDataObject.getFilerSpareDisksInfo: IN");
     }

     //BajaContext can get from the context
     String checkremove = "";
     BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
     ServletContext servletContext = (ServletContext)bajaContext.getService(
                                                               ServletContext.class,
                                                               null);
     HttpServletRequest request = bajaContext.getServletRequest();
     Page page = BajaRenderingContext.getPage(context);
     ContextUtil.getContext(page);
     DictionaryData data = new DictionaryData();
     String targetNamePage = page.getProperty("target");
     String typeName = page.getProperty("type");

     if (m_log.isDebugEnabled())
     {
       m_log.debug("target name: " + targetNamePage);
       m_log.debug("target type: " + typeName);
     }

     // test connection to the target
     EMDClient rc = null;

     String pageName=null;
     GenDataObjectList filerSDList = new GenDataObjectList(true);
     Exception ex = null;
     String errMsg = "";
     Date lastLoadTime=null;

     // Both bundle lookups load the same class for the same request.
     ResourceBundle rb  = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
     ResourceBundle filerBundle  = NLSUtil.getBundle(FilerResourceBundle.class.getName(),
                                                    request);

     CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                bajaContext, CacheManager.class.getName());
     // The key is the page name plus the target name, so a second request for the same page and
     // target in this session reuses the stored result and skips the agent query. An error result
     // is stored under this key too.
     String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
     HttpSession session = bajaContext.getServletRequest().getSession();
     DictionaryData cacheData =
        (DictionaryData) cacheManager.getCachedObject(session,cacheName);
     // A cached entry is only reused when it holds a "row" list. An error entry has no "row", so
     // it falls through and the metric is fetched again.
     if ( cacheData != null )
     {
          GenDataObjectList list = (GenDataObjectList) cacheData.selectValue( null, "row" );
          if ( list != null)
          {
            // The list is put back and the paging keys are recomputed because the list's start
            // position may have moved since the entry was cached. For example, 25 rows with a
            // block size of 10 and a start of 10 give value "11".
            cacheData.put( "row", list );
            int maxValue = list.getMax();
            int blockSize = list.getBlockSize();
            // The paging keys are only added when there are more rows than fit in one block. For a
            // single block, any earlier keys already in the cached entry are left as they were.
            if( maxValue > blockSize ){
               cacheData.put( "blockSize", "" + blockSize );
               cacheData.put( "maxValue", "" + maxValue );
               cacheData.put( "value", ""+(list.getStart()+1) );
            }
            return cacheData;
          }
      }
      else {
       if (m_log.isDebugEnabled())
       {
          m_log.debug("Spare Disks table not in cache\n");
       }
      }

     // The array has exactly six slots, one for each column put into the row map below. The
     // indexes are the column numbers passed to FilerUtil.sort.
     int sortableColSize = 6;
     ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];

     //sortableColumnsInfo
     columnInfoArray[0] =
          new ColumnInfo(rb.getString("FILER_FD_SRNO_COL"),
                         new NamedValueComparator("filerSDSrno"),
                         false);
     columnInfoArray[1] =
          new ColumnInfo(rb.getString("FILER_FD_DISK_NAME_COL"),
                         new NamedStringComparator("filerSDDiskName"),
                         true);
     columnInfoArray[2] =
          new ColumnInfo(rb.getString("FILER_FD_SPARE_STATUS_COL"),
                         new NamedStringComparator("filerSDSpareStatus"),
                         true);
     columnInfoArray[3] =
          new ColumnInfo(rb.getString("FILER_FD_TOTALMB_COL"),
                         new NamedNumericComparator("filerSDTotalGB"),
                         false);
    columnInfoArray[4] =
          new ColumnInfo(rb.getString("FILER_FD_SPARE_SHELF_COL"),
                         new NamedValueComparator("filerSDSpareShelf"),
                         true);
    columnInfoArray[5] =
          new ColumnInfo(rb.getString("FILER_FD_SPARE_BAY_COL"),
                         new NamedValueComparator("filerSDSpareBay"),
                         true);
    filerSDList.setColumnInfo(columnInfoArray);

    try {
       // If the agent client cannot be obtained, ex is set here and the metric query below is
       // skipped.
       rc=FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
     } catch (Exception e) {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(
                    filerBundle.getString("FILER_AGENT_NOT_FOUND"),
                    targetNamePage);
      }
      pageName = "target/filer/filerSpareDisks";
      // The refresh link points back to the spare-disk page, and it is added on every path that
      // reaches this point, whether the result is success or error.
      data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
      data.put("refreshIcon",(request.getContextPath())+"/"+"images/refresh.gif");

      // Each later stage runs only while ex is still null, so the first failure decides errMsg and
      // the remaining stages are skipped.
      if (ex == null) {
       if (m_log.isDebugEnabled()) {
                m_log.debug("Begin EMD Access..");
        }
        MetricResult rs = null;
        try {
                rs = rc.getMetric(new MetricQuery(
                    typeName, targetNamePage, "Sparedisks"), false);
          }
        catch (Exception e) {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(
                    filerBundle.getString("ERR_GET_DATA"),
                    targetNamePage,ex.toString());
        }

        if (ex == null) {
                try {
                    TypeHeader th = rs.getTypeHdr();
                    Vector colH = th.getColTypes();
                    // A missing header gives a column count of 0. That leaves every index at -1,
                    // and the check below then rejects the result.
                    int colSize = colH != null ? colH.size() : 0;
                    int keyCol = -1;
                    int diskNameCol = -1;
                    int spareStatusCol= -1;
                    int totalGbCol= -1;
                    int spareShelfCol= -1;
                    int spareBayCol= -1;


                    for (int i=0; i<colSize; i++)
                    {
                        ColType ctype = (ColType) colH.elementAt(i);
                        if ("Index".equals(ctype.getName()))
                            keyCol = i;
                        else if ("Diskname".equals(ctype.getName()))
                            diskNameCol = i;
                        else if ("SpareStatus".equals(ctype.getName()))
                            spareStatusCol = i;
                        else if ("TotalGb".equals(ctype.getName()))
                            totalGbCol = i;
                        else if ("SpareShelf".equals(ctype.getName()))
                            spareShelfCol = i;
                        else if ("SpareBay".equals(ctype.getName()))
                            spareBayCol = i;
                    }

                    // Every one of the six columns must be present in the header, whatever order
                    // the agent sends them in. A missing one raises an exception that the
                    // surrounding catch turns into the ERR_GET_DATA message.
                    if(keyCol == -1 || diskNameCol == -1 || spareStatusCol == -1
                          || totalGbCol == -1 || spareShelfCol == -1 || spareBayCol == -1)
                    {
                      throw new RuntimeException("All required columns not found in metric result.");
                    }


                    Vector rows = rs.getValueRows();
                    // A result with no row vector returns at once with an empty table and
                    // "okNode". It does not set "row", and it returns before the cache is written,
                    // so the next request queries the agent again.
                    if (rows == null) {
                        lastLoadTime = rs.getComputeDate();

                        if (lastLoadTime == null)
                        {
                                data.put("showtime", "false");
                        }

                        else
                        {
                                data.put("showtime", "true");

                                data.put("timestamp",
                                     NLSUtil.getFormattedDate(servletContext,
                                                              request,
                                                              lastLoadTime));
                        }

                        data.put("column", filerSDList.getColumnData());
                        data.put("node", "okNode");
                        return data;
                    }
                    DictionaryData oneRow = null;

                    int size = rows.size();
                    for (int i=0; i<size; i++) {
                        ValueRow row = (ValueRow)rows.elementAt(i);
                        if (row != null) {
                            String keyV = row.getValue(keyCol);
                            String diskNameV = row.getValue(diskNameCol);
                            String spareStatusV = row.getValue(spareStatusCol);
                            String totalGbV = row.getValue(totalGbCol);
                            String spareShelfV = row.getValue(spareShelfCol);
                            String spareBayV = row.getValue(spareBayCol);
                            String spareStatusEnumerate ="";
                            //map spare status from number to string
                            if("1".equals(spareStatusV)){
                                spareStatusEnumerate ="Spare";
                            }
                            else if("2".equals(spareStatusV)){
                                spareStatusEnumerate="Adding Spare";
                            }
                            // Rows missing the key, name, status or size are dropped. Shelf and
                            // bay are optional and are simply left unset when absent.
                            if (keyV != null && diskNameV != null
                                && spareStatusV != null
                                && totalGbV != null)
                            {
                                  oneRow = new DictionaryData();
                                  oneRow.put("filerSDSrno", keyV);
                                  oneRow.put("filerSDDiskName", diskNameV);
                                  oneRow.put("filerSDSpareStatus", spareStatusEnumerate);
                                  oneRow.put("filerSDTotalGB", totalGbV);
                                  if(spareShelfV!=null){
                                    oneRow.put("filerSDSpareShelf", spareShelfV);
                                  }
                                  if(spareBayV!=null){
                                    oneRow.put("filerSDSpareBay", spareBayV);
                                  }

                                  filerSDList.addItem(oneRow);
                            }
                        }

                    }

                    // The compute date is read only after every row has been handled. If the loop
                    // throws, lastLoadTime stays null and "showtime" becomes "false".
                    lastLoadTime = rs.getComputeDate();

                }catch (Exception e)
                {
                    m_log.error(e.getMessage(), e);
                    ex = e;
                    errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"),
                                                  targetNamePage,
                                                  ex.toString());
                }
        }

     }
     // lastLoadTime is set only after all rows were processed without error, so "timestamp" only
     // appears for a complete load.
     if (lastLoadTime == null)
     {
          data.put("showtime", "false");

     }
     else
     {
          data.put("showtime", "true");
          data.put("timestamp",
                   NLSUtil.getFormattedDate(servletContext,request,
                   lastLoadTime));
     }

     if (ex == null)
     {
          data.put("node", "okNode");

          // The paging values are taken before the sort. The sort reorders the rows but does not
          // change their count.
          int maxValue = filerSDList.getMax();
          int blockSize = filerSDList.getBlockSize();

          if( maxValue > blockSize )
          {
             data.put( "blockSize", "" + blockSize );
             data.put( "maxValue", "" + maxValue );
             data.put( "value", ""+(filerSDList.getStart()+1) );
          }

          //sort data and cache information
          FilerUtil.sort(page, filerSDList, 0,
                        "ascending");
          data.put("column", filerSDList.getColumnData());
          data.put("row", filerSDList);
     }

     else
     {
          data.put("node", "errNode");
          data.put("errMsg", errMsg);
     }
     //Set the cached information
     cacheManager.setCachedObject(session,cacheName,data);
     if (m_log.isDebugEnabled())
      {
         m_log.debug("FilerCurDetailDataObject.getFilerSpareDisksInfo: OUT");
      }
     return data;
    }


     /**
      * Returns a DataObject that represents the field data.
      * Purpose: Get All Alert Info data
      * @param context Rendering context
      * @param namespaceURI Name of the accessing name space
      * @param name Name of data requested
      * @return Data Object containing name value data of the alert information
      */
     public static DataObject getAlertInfo
     (RenderingContext context,
      String namespaceURI,
      String name)
     {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("FilerCurDetailDataObject.getAlertInfo: IN");
      }




         BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
         ServletContext servletContext = (ServletContext)bajaContext.getService(
                                                                   ServletContext.class,
                                                                   null);
         HttpServletRequest request = bajaContext.getServletRequest();
         Page page = BajaRenderingContext.getPage(context);

         String pageName=null;
         ContextUtil.getContext(page);
         page.getProperties();
         DictionaryData data = new DictionaryData();
         String filerTargetName = page.getProperty("target");
         String typeName = page.getProperty("type");
         page.getProperty("showLast");

         Exception ex = null;
         String errMsg = "";
         long startT=0, endT=0;

         Locale locale = NLSUtil.getClientLocale(request);
         if (m_log.isDebugEnabled())
         {
              m_log.debug("Target Name: " +  filerTargetName);
              m_log.debug("Target Type: " +  typeName);
         }


         ResourceBundle rb  = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

         CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                    bajaContext, CacheManager.class.getName());
         // This key has the same form as the spare-disk key but uses the alert page's name, so the
         // two tables are cached separately in the session.
         String cacheName = page.getName() + "_" + filerTargetName + "_" + filerTargetName;
         HttpSession session = request.getSession();
         DictionaryData cacheData =
            (DictionaryData) cacheManager.getCachedObject(session,cacheName);
         if ( cacheData != null )
         {
          GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null,"row");
          if ( list != null )
          {
           cacheData.put( "row", list );
           int maxValue = list.getMax();
           int blockSize = list.getBlockSize();
           if( maxValue > blockSize )
           {
              cacheData.put( "blockSize", "" + blockSize );
              cacheData.put( "maxValue", "" + maxValue );
              cacheData.put( "value", ""+(list.getStart()+1) );
           }
           return cacheData;
          }
          }
          else {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("target alert table not in cache\n");
            }
         }


         /* Query the repository for the target's alerts. */
         OracleConnection conn = null;
         OracleCallableStatement stmt = null;
         ResultSet result = null;
         int collectionErrorCount = 0;
         int numWarning = 0;
         int numCritical = 0;
         // Unlike the spare-disk list, this list is built with a block size of 10, so more than 10
         // alerts turns on paging.
         GenDataObjectList filerAlertList = new GenDataObjectList(
                                                      true,
                                                      10);
         DictionaryData oneRow = null;
         Date lastLoadTime = null;
         int newcolSize = 5;
         ColumnInfo[] columnInfoArray = new ColumnInfo[newcolSize];
         columnInfoArray[0]  =  new ColumnInfo(rb.getString("METRIC_NAME"),
                                               new NamedStringComparator("alertMetricName"),
                                               true);

         //alert Status is Code, Sorted by Numeric
         columnInfoArray[1] = new ColumnInfo(rb.getString("SEVERITY"),
                                             new SeverityCodeComparator("alertNumStatus"),
                                             false);

         columnInfoArray[2] = new ColumnInfo(rb.getString("ALERT_TRIGGERED"),
                                             new FormattedTimestampComparator("alertTriggered",bajaContext),
                                             false);

         columnInfoArray[3] = new ColumnInfo(rb.getString("LAST_CHECKED"),
                                             new FormattedTimestampComparator("alertLastChecked",bajaContext),
                                             false);

         columnInfoArray[4] = new ColumnInfo(rb.getString("MESSAGE"),
                                             new NamedStringComparator("alertMessage"),
                                             true);

         filerAlertList.setColumnInfo(columnInfoArray);
         try
         {
                    String query = "";
                    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                                                                        bajaContext,
                                                                        ConnectionService.class.getName());
                    conn = (OracleConnection)connSrv.getConnection(request);

                    //Count the collection errors of the target
                    collectionErrorCount = FilerUtil.getFilerErrorCount(conn,filerTargetName, typeName);

                        query = "begin emd_mntr_filer.getFilerAlertsInfo(?,?,?); end;";
                        stmt = (OracleCallableStatement)conn.prepareCall(query);
                        if (m_log.isDebugEnabled())
                        {
                                m_log.debug("Query: " + query);
                        }
                        stmt.clearParameters();
                        stmt.setString(1, filerTargetName);
                        stmt.setString(2, typeName);
                        // Parameter 3 is registered as a REF CURSOR, so the rows are read from
                        // getCursor(3) after execute rather than from a query result.
                        stmt.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);

                        startT = System.currentTimeMillis();

                        stmt.execute();

                        endT = System.currentTimeMillis();

                        if (m_log.isDebugEnabled()) {
                            // Integer division truncates, so a 1500 ms call is logged as 1 second
                            // and anything under a second as 0.
                            m_log.debug("Query execution time (seconds): " + (endT-startT)/1000);
                        }

                        result = stmt.getCursor(3);

                    String columnLabel;
                    int metricSevirity;
                    Timestamp alertTriggered, lastChecked;
                    String metricName, metricCol;
                    String keyValue;
                    String message = null;

            // Cursor columns are read by position: 1 label, 2 key value, 3 severity code, 4
            // triggered time, 5 message, 6 last checked, 7 metric name and 8 metric column. Null
            // strings become "" so the map and the comparators never see null.
            while (result != null && result.next()) {
                       columnLabel = result.getString(1);
                       if (columnLabel == null)
                               columnLabel = "";
                       keyValue = result.getString(2);
                       if(keyValue == null)
                                   keyValue = "";
                       //metricSeverity is encoded code
                       metricSevirity = result.getInt(3);
                       // Code 20 is counted as a warning and 25 as critical, matching the values
                       // returned by getSeverityValue.
                       if(metricSevirity == 20) {
                                  numWarning ++;
                       }
                       else if(metricSevirity == 25) {
                                  numCritical ++;
                       }
                       alertTriggered = result.getTimestamp(4);
                       message = result.getString(5);
                       if (message == null)
                               message = "";
                       lastChecked = result.getTimestamp(6);
                       // The following two columns are invisible
                       metricName = result.getString(7);
                       if (metricName == null)
                               metricName = "";
                       metricCol = result.getString(8);
                       if (metricCol == null)
                               metricCol = "";

                       oneRow = new DictionaryData();
                       oneRow.put("alertMetricName", columnLabel);
                       //Alert Status Gem Image=======also set metricSevirity--Encoded Severity
                       String severityImage = MetricUtil.getSeverityIconDest(request, metricSevirity);
                       oneRow.put("alertStatus", severityImage);
                       // The numeric code is stored next to the icon because the severity column
                       // sorts on this Integer value, not on the icon path.
                       oneRow.put("alertNumStatus", new Integer(metricSevirity));
                       oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, metricSevirity));


                       // Both times are formatted in the client locale with MEDIUM style. The
                       // timestamp comparators then sort these strings using the same Baja
                       // context.
                       oneRow.put("alertTriggered", DateFormat.getDateTimeInstance(
                                                                   DateFormat.MEDIUM,
                                                                   DateFormat.MEDIUM,
                                                                   locale).format(alertTriggered));

                       oneRow.put("alertLastChecked", DateFormat.getDateTimeInstance(
                                                                   DateFormat.MEDIUM,
                                                                   DateFormat.MEDIUM,
                                                                   locale).format(lastChecked));

                       oneRow.put("alertMessage", message);

                       // The link carries the target, type, metric, column and key so the metric
                       // detail page can open on this alert's data with a by-day view.
                       ArrayMap msgEventMap = new ArrayMap();
                       msgEventMap.put("target", filerTargetName );
                       msgEventMap.put("type", typeName );
                       msgEventMap.put("metric", metricName);
                       msgEventMap.put("metricColumn", metricCol);
                       msgEventMap.put("keyValue", keyValue);
                       msgEventMap.put("pageType",
                                       "byDay");
                       String destPage =
                         ServletUtil.getServletContextPath(request,
                                                      "monitoring/metricDetail");
                       ArrayMap eventParams = new ArrayMap();
                       // Fire doLoad event for metricDetail page controller.
                       eventParams.put("event", "doLoad");
                       oneRow.put(
                         "alertDest",
                         PageUtil.getDestination(destPage, msgEventMap, eventParams));
                       filerAlertList.addItem(oneRow);
                      }
         }
           catch (Exception e) {
               ex = e;
               m_log.error(e.getMessage(), e);

               if (e instanceof SQLException) {
                   int sqlCode = ((SQLException) e).getErrorCode();
                   m_log.error("SQL Error Code: " + sqlCode);
                   // Error code 20206 is reported as the target not existing. Every other SQL
                   // error, like any non-SQL error, gets the generic repository message with the
                   // exception text.
                   if (sqlCode == 20206)
                       errMsg = MessageFormat.format(
                                    rb.getString("ERR_TARGET_DOES_NOT_EXIST"),
                                    filerTargetName);
                 else
                      errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"),filerTargetName,e.toString());

                }
                else
                  errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"),filerTargetName,e.toString());


                // These keys are written again after the finally block. "showNormal" is only ever
                // set to "false", and only on this failure path.
                data.put("node", "errNode");
                data.put("errMsg", errMsg);
                data.put("showNormal", "false");
         }
         finally {
              // The connection, statement and cursor are released on every path, whether the loop
              // finishes or an exception is thrown.
              JDBCUtil.close(conn,stmt,result);
         }

         if (ex == null)
         {


                 // Paging is computed from the total count of alerts added, before the sort.
                 int maxValue = filerAlertList.getMax();
                 int blockSize = filerAlertList.getBlockSize();
                 if( maxValue > blockSize )
                 {
                         data.put( "blockSize", "" + blockSize );
                         data.put( "maxValue", "" + maxValue );
                         data.put( "value", ""+(filerAlertList.getStart()+1) );
                  }
                 // The default ordering is ascending on column 1, which is the severity code.
                 FilerUtil.sort(page,filerAlertList,1,
                                       "ascending");
                 data.put("column", filerAlertList.getColumnData());
                 data.put("node", "okNode");
                 data.put("row", filerAlertList);
          }
          else
          {
                 data.put("node", "errNode");
                 data.put("errMsg", errMsg);
          }

        if (m_log.isDebugEnabled())
        {
              m_log.debug("FilerCurDetailDataObject.getAlertInfo: OUT");
        }
        // Like the spare-disk result, error results are cached as well, but they are not reused
        // because they have no "row".
        cacheManager.setCachedObject(session,cacheName,data);
        return data;
   }


    /**
           * Return SeverityValue from health of the filer.
           * @param healthValue healthValue from the filer
           * @param healthWarning warning threshold of the health value
           * @param healthCritical critical threshold of the health value
           * @return The health Status of the filer.
    */
    public static int getSeverityValue ( String healthValue, String healthWarning, String healthCritical)
    {

           if (m_log.isDebugEnabled())
           {
                m_log.debug("FilerCurDetailDataObject.getSeverityValue: IN");
           }

           String healthStringValue = "";
           int severityValueV = -1;
           // Each value is parsed as a double and then truncated toward zero, so "85.9" is
           // compared as 85 and "-0.5" as 0. A null or non-numeric string makes parseDouble throw,
           // and that exception is not caught here.
           int healthIntValue = (int)Double.parseDouble(healthValue);
           int healthIntWarning = (int)Double.parseDouble(healthWarning);
           int healthIntCritical = (int)Double.parseDouble(healthCritical);

           //map healthType
           if (healthIntValue > healthIntCritical)
           {
                    severityValueV = 25;
           }
           else if (healthIntValue > healthIntWarning)
           {
                    severityValueV = 20;
           }
           else
           {
                    // Anything at or below the warning threshold, including every negative value,
                    // falls through to 15. These are the same codes that getAlertInfo counts as
                    // warning (20) and critical (25).
                    severityValueV = 15;
           }

           if (m_log.isDebugEnabled())
           {
                m_log.debug("FilerCurDetailDataObject.getSeverityValue: OUT");
           }
           return severityValueV;
     }



}
