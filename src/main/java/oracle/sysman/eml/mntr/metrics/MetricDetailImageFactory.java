/*
 * Draws metric-detail charts as GIF images, and getImage picks the chart by the chartType
 * property. The current-data chart is built from rows already cached in the user's session. The
 * time-series chart first asks getTimeSeriesDataSource for data. Those public overloads widen the
 * primary target and key with compare lists read from the session cache, call a stored procedure,
 * and turn its cursor into chart rows. They also fill caller-supplied Vectors with the rows and,
 * for multi-series charts, the distinct targets and keys that returned data.
 * setTimeSeriesChartAttributes applies size, title, colours and thresholds, and exceptions caught
 * in the try blocks are logged and leave the image or data source null.
 */
package oracle.sysman.eml.mntr.metrics;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.chart.ChartColumn;
import oracle.sysman.emSDK.chart.ChartDataByKey;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMChart;
import oracle.sysman.emSDK.chart.EMTimeSeriesChart;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds no instance fields; per-request data travels only through method parameters and the
 * caller-supplied Vectors, while the logger and chart constants are static and shared.
 */
public class MetricDetailImageFactory implements Constants, ImageFactory
{          

    // Chart Constants    
    private static final int _sLINE_THICKNESS = 2;             
    /**
     * Fallback chart size used when the width or height property is blank; the string-based
     * overloads repeat these values as "560" and "200".
     */
    private static final int _sDEFAULT_WIDTH = 560;
    private static final int _sDEFAULT_HEIGHT = 200;
    
    private final static float SATURATION = 0.6f;
    private final static float BRIGHTNESS = 0.9f;
    private final static float BRIGHTNESS_LOW = 0.5f;    
    private final static float BRIGHTNESS_MEDIUM = 0.66f;     
    
    private static Category m_log = Category.getInstance(MetricDetailImageFactory.class);
    /**
     * Fixed identifier returned by getName, independent of which chart type a request asks for.
     */
    private static final String name = "monitoring/metricDetail";

    public MetricDetailImageFactory() 
    {
    }


    /**
     * Chooses the chart by the chartType property: "metricDetailCurrent" draws the cached
     * current-data chart, "metricDetailTimeSeries" draws the repository-backed time series, and
     * any other value returns null. Every other property is passed on as raw text, so a missing
     * one arrives as null, and width and height fall back to the defaults only because the callee
     * treats null or blank as unset.
     */
    public DynamicImage getImage(DynamicImageContext dynctx, Properties props) 
    {
        String chartType = props.getProperty("chartType");
        // chartType must be present, since equals is called on the property value itself.
        if (chartType.equals("metricDetailCurrent"))
        {
            String target_name = props.getProperty("target");
            String target_type = props.getProperty("type");
            String metric_name = props.getProperty("metric");
            String metric_column = props.getProperty("metricColumn");
            String key_value = props.getProperty("keyValue");
            String pageType = props.getProperty("pageType");
            // Thresholds stay as text here; parsing them and ignoring values that are not positive
            // happen later in the chart code.
            String warning  = props.getProperty("warning");
            String critical = props.getProperty("critical");
            String width = props.getProperty("width");
            String height = props.getProperty("height");
            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("*********IN GETIMAGE, REAL TIME()");
            }
            
            return getTimeSeriesChartCurrent(dynctx.getServletContext(), dynctx.getHttpServletRequest(),
                                             target_name, target_type, metric_name, metric_column, 
                                             key_value, pageType, warning, critical,
                                             width, height);
        }
        else if(chartType.equals("metricDetailTimeSeries"))
        {
        	String target_name = props.getProperty("target");
            String target_type = props.getProperty("type");
            String metric_name = props.getProperty("metric");
            String metric_column = props.getProperty("metricColumn");
            String key_value = props.getProperty("keyValue");
            String pageType = props.getProperty("pageType");
            String timeseriestype = props.getProperty("timeSeriesType");
            String warning  = props.getProperty("warning");
            String critical = props.getProperty("critical");
            // These two are flags: only the exact string "true" enables them, and the actual
            // target and key names come from the session cache inside getTimeSeriesDataSource, not
            // from these properties.
            String compareTargets = props.getProperty("compareTargets");
            String compareKeys = props.getProperty("compareKeys");
            // The latest value and its collection time are used only on byWeek and byMonth pages,
            // where they may add one extra point newer than the rolled-up data.
            String metricLatestValue = props.getProperty("metricLatestValue");
            String collectionTime    = props.getProperty("collectionTime");
            String width = props.getProperty("width");
            String height = props.getProperty("height");
            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("*********IN GETIMAGE, TIME SERIES");
            }   
            return getTimeSeriesChart(dynctx.getServletContext(), dynctx.getHttpServletRequest(),
                                      target_name, target_type, metric_name, metric_column, 
                                      key_value, pageType, timeseriestype, warning, critical,
                                      compareTargets, compareKeys, metricLatestValue, collectionTime,
                                      width, height);    
        }
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("*********IN GETIMAGE, UNKNOWN TYPE");
        }                

        return null;    
    }

    public String getName() 
    {    
        return name;
    }
    
    /** 
     * Returns a Time Series Chart with the default size.
     */
    private DynamicImage getTimeSeriesChart(ServletContext ctx, 
                                      HttpServletRequest req,
                                      String target_name, 
                                      String target_type,
                                      String metric_name,
                                      String metric_column,
                                      String key_value,
                                      String pageType,
                                      String timeseriestype,
                                      String warning, 
                                      String critical,
                                      String compareTargets,
                                      String compareKeys,
                                      String metricLatestValue,
                                      String collectionTime)
    {

        // Delegates with the same 560 by 200 size as _sDEFAULT_WIDTH and _sDEFAULT_HEIGHT, passed
        // as strings because the full overload receives width and height as request text.
        return getTimeSeriesChart(ctx, req, target_name, target_type, 
                                metric_name, metric_column, key_value, 
                                pageType, timeseriestype, warning, critical, compareTargets,
                                compareKeys, metricLatestValue, collectionTime,
                                "560", "200");
    }
    
    /** 
     * Returns a Time Series Chart built from the metric data read from the
     * repository.
     */
    @SuppressWarnings("unchecked")
	private DynamicImage getTimeSeriesChart(ServletContext ctx, 
                                      HttpServletRequest req,
                                      String target_name, 
                                      String target_type,
                                      String metric_name,
                                      String metric_column,
                                      String key_value,
                                      String pageType,
                                      String timeseriestype,
                                      String warning, 
                                      String critical,
                                      String compareTargets,
                                      String compareKeys,
                                      String metricLatestValue,
                                      String collectionTime,
                                      String width,
                                      String height)
    {
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug(">>>>>>>>MetricDetailImageFactory.getTimeSeriesChart IN");
        }
        // Bundle looked up for this request; it supplies the TIMESERIES title text used below.
        ResourceBundle rb = 
              NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
        
        DynamicImage dynamicImage = null;
      
        // The three Vectors act as out-parameters of getTimeSeriesDataSource: the chart rows, and
        // the distinct targets and distinct series keys that actually returned data.
        Vector dataVector           = new Vector();
        Vector targetListWithData   = new Vector(); 
        Vector keyListWithData      = new Vector();

        // Runs the query before the try block; the data source logs its own failures and surfaces
        // them here only as a null return value.
        ChartDataSource chartDataSource = getTimeSeriesDataSource(
                ctx, req, target_name, target_type, 
                metric_name, metric_column, key_value,
                pageType, timeseriestype, compareTargets, compareKeys,
                metricLatestValue, collectionTime, 
                dataVector, targetListWithData, keyListWithData);


        try
        {

            String time ="";            
            EMTimeSeriesChart chart = null;

            time = rb.getString("TIMESERIES");

            // Rolled-up pages (byWeek, byMonth) construct the chart with the integer 10, every
            // other page with 13, the same value the current-data chart uses.
            if("byWeek".equals(pageType)||
               "byMonth".equals(pageType))//byDay, byWeek, byMonth
            {
                chart = new EMTimeSeriesChart(chartDataSource, 10);
            }
            else
            {
               chart = new EMTimeSeriesChart(chartDataSource, 13);
            }
            
            if (chart != null)
            {
                Locale clientLocale = NLSUtil.getClientLocale(req);
                chart.setLocale(clientLocale);

                // Applies size, title and thresholds; a non-numeric width or height throws
                // NumberFormatException there, which the catch below turns into a null image.
                setTimeSeriesChartAttributes(
                         chart, pageType, time, warning, critical, 
                         width, height, compareTargets, compareKeys,
                         targetListWithData, keyListWithData);

                if(EMServletUtil.isEm2goApp(req))
                    chart.setPdaDisplay(true);

                // GIF_DIRECTORY is a static field of EMChart, so this assignment before rendering
                // applies to every chart in the JVM, not only this one.
                EMChart.GIF_DIRECTORY = ctx.getRealPath("/");

                // Called before the single-row block below reads per-key data from the chart's
                // data source.
                chart.getData();
                //Special handling for the case when only one data row is involved
                if(dataVector.size() == 1)
                {                    
                    Vector dataByKeys = chart.getDataSource().getData();
                    if (m_log.isDebugEnabled()) 
                    { 
                       m_log.debug("DATABYKEYS SIZE = " + dataByKeys.size());
                    }

                    for (int counter = 0; counter < dataByKeys.size(); counter++)
                    {
                      ChartDataByKey chartDataByKey = (ChartDataByKey)dataByKeys.elementAt(counter);
                      
                      for (int i = 0; i < chart.getDataSource().getColumnCount(); i++)
                      {
                        if (m_log.isDebugEnabled()) 
                        { 
                           m_log.debug(">>>>>>COUNTER i = " + i);
                        }
                        ChartColumn column = chart.getDataSource().getColumn(i);
                        chart.setSeriesLineAttributes((String)chartDataByKey.getKey(), column.getName(), 
                                                    Color.blue, _sLINE_THICKNESS);                    
                      }
                    }
                }
                
                // The chart is rendered as GIF bytes held in memory, which are wrapped as the
                // returned image.
                ChartRenderer renderer = chart.getRenderer("foo.gif");
                ByteArrayOutputStream chartGif = renderer.getChartGIF();                    
                dynamicImage = new DynamicImage(chartGif);
            }
        }
        catch(IOException e)
        {
            // Any failure is logged and leaves dynamicImage null, so the caller receives no image
            // rather than an exception.
            m_log.error(e.getMessage(), e);
        }
        catch(Exception e)
        {
            m_log.error(e.getMessage(), e);
        }
        
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("MetricDetailImageFactory.getTimeSeriesChart OUT");
        }
        
        return dynamicImage;
        
    }        

    /**
     * Builds the target and key lists and hands them to the Vector/Vector overload. target_name is
     * always first in targetList, followed by names from the cached "compareTargets" entry only
     * when compareTargets is "true". A non-empty key_value leads the key list, followed by the
     * cached "compareKeys" entry when compareKeys is "true". The last three Vectors are filled by
     * the final overload.
     */
    public static ChartDataSource getTimeSeriesDataSource(
                                ServletContext ctx, 
                                HttpServletRequest req,
                                String target_name, 
                                String target_type,
                                String metric_name,
                                String metric_column,
                                String key_value,
                                String pageType,
                                String timeseriestype,
                                String compareTargets,
                                String compareKeys,
                                String metricLatestValue,
                                String collectionTime,
                                Vector dataVector,
                                Vector targetListWithData,
                                Vector keyListWithData)
    {
         boolean hasCompareTargets = false;
         Vector targetList = new Vector();
         boolean hasCompareKeys = false;
         Vector compareKeysList = new Vector();
         
          // getSession(true) creates a session when none exists, so the cache lookup below always
          // has a session to read from.
          HttpSession session = req.getSession(true);
          // Cache key built from the target, metric, column and key; the first argument is null
          // here, whereas getTimeSeriesChartCurrent passes a name.
          String cacheName = MetricDetailDataObject.getCacheName(
              null, target_name, target_type,
              metric_name, metric_column, key_value);
          CacheManager cacheMgr = 
            (CacheManager)ServiceUtil.getService(ctx,
            "oracle.sysman.emSDK.svc.cache.CacheManager");      
          // The cached dictionary may be absent; then both compare lists stay limited to the
          // primary target and key.
          DictionaryData cacheData = 
              (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
          if ("true".equals(compareTargets))
          {
              hasCompareTargets = true; 
              if (m_log.isDebugEnabled()) 
              {
                 m_log.debug(">>>>>>>HAS COMPARETARGETS IS TRUE");
              }
          }
          
          //First: put target name in list
          targetList.addElement(target_name);
                      
          if (hasCompareTargets && cacheData != null)
          {
               // The names come from the cached dictionary's "compareTargets" entry; the
               // compareTargets parameter only decides whether that entry is read.
               String compare_Targets = (String)cacheData.selectValue(null, "compareTargets");
               if (compare_Targets != null)
               {
                   // Splits on both ';' and ','. Runs of delimiters count as one, and duplicates
                   // are not removed. Example: target t1 with cached "t2;,t3" yields [t1, t2, t3].
                   StringTokenizer tokenizer = 
                        new StringTokenizer(compare_Targets, ";,");
                   
                   while (tokenizer != null && tokenizer.hasMoreTokens())
                   {
                        String target2 = tokenizer.nextToken();                       
                        if (target2 != null && !target2.equals(""))
                        {
                            targetList.addElement(target2); 
                        }
                   }
               }
          }

          //Then: put key values in list
          if ("true".equals(compareKeys))
          {
              hasCompareKeys = true; 
              if (m_log.isDebugEnabled()) 
              {
                 m_log.debug(">>>>>>>HAS COMPARETARGETS IS TRUE");
              }
          }
          
          // An empty or null key_value means no primary key, so a metric without keys leaves this
          // list empty unless compare keys are cached.
          if (key_value != null && !key_value.equals(""))
          {
            compareKeysList.addElement(key_value);                
          }
          
          if (hasCompareKeys && cacheData != null)
          {
              String c_Keys = (String)cacheData.selectValue(null, "compareKeys");
              if (c_Keys != null)
              {
                  // Same splitting as for targets. Example: key_value k1 with cached "k2,k3" gives
                  // [k1, k2, k3], and more than one entry later switches the rows to per-key
                  // series.
                  StringTokenizer tokenizer = 
                   new StringTokenizer(c_Keys, ";,");
                  
                  while (tokenizer != null && tokenizer.hasMoreTokens())
                  {
                      String key2 = tokenizer.nextToken();                       
                      if (key2 != null && !key2.equals(""))
                      {
                          compareKeysList.addElement(key2); 
                      }
                  }
              }
          }

         // Both lists are Vectors here, so this resolves to the overload that runs the query.
         return getTimeSeriesDataSource(
            ctx, req, target_name, target_type, metric_name, metric_column, key_value,
            pageType, timeseriestype, targetList, compareKeysList, metricLatestValue, collectionTime, 
            dataVector, targetListWithData, keyListWithData);
    }
    
    /**
     * Variant for callers that already hold the target list: targetsList is passed through
     * unchanged, and only the key list is assembled, using the same rules as the string-flag
     * overload.
     */
    public static ChartDataSource getTimeSeriesDataSource(
                    ServletContext ctx, 
                    HttpServletRequest req,
                    String target_name, 
                    String target_type,
                    String metric_name,
                    String metric_column,
                    String key_value,
                    String pageType,
                    String timeseriestype,
                    Vector targetsList,
                    String compareKeys,
                    String metricLatestValue,
                    String collectionTime,
                    Vector dataVector,
                    Vector targetListWithData,
                    Vector keyListWithData)
    {
        boolean hasCompareKeys = false;
        Vector compareKeysList = new Vector();

        HttpSession session = req.getSession(true);
        String cacheName = MetricDetailDataObject.getCacheName(
              null, target_name, target_type,
              metric_name, metric_column, key_value);
        CacheManager cacheMgr = 
            (CacheManager)ServiceUtil.getService(ctx,
            "oracle.sysman.emSDK.svc.cache.CacheManager");      
          DictionaryData cacheData = 
              (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

        //Second: put key values in list
        if ("true".equals(compareKeys))
        {
            hasCompareKeys = true; 
            if (m_log.isDebugEnabled()) 
            {
             m_log.debug(">>>>>>>HAS COMPARETARGETS IS TRUE");
            }
        }
      
        if (key_value != null && !key_value.equals(""))
        {
            compareKeysList.addElement(key_value); 
        }
      
        // Targets are not touched in this overload; only the cached "compareKeys" entry can extend
        // the key list.
        if (hasCompareKeys && cacheData != null)
        {            
            String c_Keys = (String)cacheData.selectValue(null, "compareKeys");
            if (c_Keys != null)
            {
                StringTokenizer tokenizer = 
                 new StringTokenizer(c_Keys, ";,");
              
                while (tokenizer != null && tokenizer.hasMoreTokens())
                {
                  String key2 = tokenizer.nextToken();                       
                  if (key2 != null && !key2.equals(""))
                  {
                      compareKeysList.addElement(key2); 
                  }
                }
            }
        }

        // compareKeysList is a Vector, so this resolves to the overload that runs the query.
        return getTimeSeriesDataSource(
            ctx, req, target_name, target_type, metric_name, metric_column, key_value,
            pageType, timeseriestype, targetsList, compareKeysList, metricLatestValue, collectionTime, 
            dataVector, targetListWithData, keyListWithData);
    }
    
    /**
     * Runs the stored procedure and turns its cursor into chart rows, treating element 0 of each
     * list as the primary target and key. Rows are appended to the caller's dataVector, and in
     * multi-series mode the distinct targets and keys seen go into the two with-data lists.
     * Returns a SimpleChartDataSource over dataVector, or null when an exception is caught before
     * it is created.
     */
    public static ChartDataSource getTimeSeriesDataSource(
                            ServletContext ctx, 
                            HttpServletRequest req,
                            String target_name, 
                            String target_type,
                            String metric_name,
                            String metric_column,
                            String key_value,
                            String pageType,
                            String timeseriestype,
                            Vector targetsList,
                            Vector compareKeysList,
                            String metricLatestValue,
                            String collectionTime,
                            Vector dataVector,
                            Vector targetListWithData,
                            Vector keyListWithData)
    {          
            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("targetList INCOMING:" + targetsList);
                m_log.debug("compareKeysList INCOMING:" + compareKeysList);
                m_log.debug("targetListWithData INCOMING:" + targetListWithData);
                m_log.debug("keyListWithData INCOMING:" + keyListWithData);
            }
            
            ChartDataSource chartDataSource = null;
            ResourceBundle rb = 
                NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);

            ConnectionService connService = 
                (ConnectionService) ServiceUtil.getService(
                                            ctx, ConnectionService.class.getName());
            Timestamp timestamp = null;
            boolean hasKey = false;
            boolean hasCompareKeys = false;
            boolean canAddLatestValue = false;            
            
            // Null lists are treated as empty, so a call with neither list runs for target_name
            // alone and hasKey stays false.
            if(targetsList == null)
                targetsList = new Vector();
            if(compareKeysList == null)
                compareKeysList = new Vector();
            
            int targetSize = targetsList.size();
            int keysSize = compareKeysList.size();
            
            // hasKey (at least one key) controls the primary-series filter for the latest
            // timestamp; hasCompareKeys (two or more keys) switches rows to one series per key.
            if(keysSize > 0)
                hasKey = true;
            if(keysSize > 1)
                hasCompareKeys = true;
            
            // The latest value can only be appended on rolled-up pages, and only when both the
            // value and its time are non-blank.
            if(metricLatestValue != null&&metricLatestValue.trim().length()>0&&
                collectionTime != null&&collectionTime.trim().length()>0)
            {
               if("byWeek".equals(pageType)||"byMonth".equals(pageType))
               {
                  canAddLatestValue = true;
                  // Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss[.f] form; any other text
                  // throws IllegalArgumentException here, outside the try block, so it reaches the
                  // caller.
                  timestamp = Timestamp.valueOf(collectionTime);
                  
                  if (m_log.isDebugEnabled()) 
                  {
                      m_log.debug(">>>>>>>CAN ADD LATEST VALUE");
                  }
               }
            }
            
            OracleConnection oConn = null;
            OracleCallableStatement stmt = null;
            ResultSet rset = null;            
            Object [] row = null;     
            
            StringTokenizer tok = null;
            String target = "";
            String key = "";
            
            String [] targetArray = null;
            String [] keysArray = null;
            
            // The arrays are built only for two or more entries; with a single target or key they
            // stay null and are passed as null to the ARRAY constructors below.
            if(targetSize>1)
            {
               targetArray = new String[targetSize];
               for(int tsize = 0; tsize < targetSize; tsize++)
               {
                  targetArray[tsize] = (String)targetsList.elementAt(tsize);
               }
            }
           
            if(keysSize>1)
            {
                keysArray = new String[keysSize];
                for(int ksize = 0; ksize < keysSize; ksize++)
                {
                   keysArray[ksize] = (String)compareKeysList.elementAt(ksize);
                }
            }
            
            if (m_log.isDebugEnabled())
            {
              m_log.debug("targetList:" + targetsList);
              m_log.debug("targetType:" + target_type);
              m_log.debug("metricName:" + metric_name);
              m_log.debug("metricColumn:" + metric_column);
              m_log.debug("KEY VALUE List : " + compareKeysList);
            }
            
            try
            {
             oConn = 
                 (OracleConnection)connService.getConnection(req);            

             // Eleven binds: 1 to 6 identify the target, metric, column, key and page type, 7 and
             // 8 carry the compare targets and keys as SMP_EMD_STRING_ARRAY collections, and 9
             // returns the result cursor.
             stmt = (OracleCallableStatement)oConn.prepareCall(
                 "begin emd_mntr.get_metric_details_ts(?,?,?,?,?,?,?,?,?,?,?); end;");
             
             // Parameter 5 always receives key_value, even when the compare list carries further
             // keys.
             stmt.setString(1, target_name);
             stmt.setString(2, target_type);
             stmt.setString(3, metric_name);
             stmt.setString(4, metric_column);
             stmt.setString(5, key_value);    
             stmt.setString(6, pageType);
             
             ArrayDescriptor arrayDescriptor =
               ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",oConn);
             
             ARRAY arrayToPass = new ARRAY(arrayDescriptor, oConn, targetArray);
             stmt.setARRAY(7, arrayToPass);
             
             ArrayDescriptor arrayDescriptor2 =
               ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",oConn);
             
             ARRAY arrayToPass2 = new ARRAY(arrayDescriptor2, oConn, keysArray);             
             stmt.setARRAY(8, arrayToPass2);

             stmt.registerOutParameter(9, OracleTypes.CURSOR);
             // no custom period's start and end: the period is the page type's
             stmt.setString(10, null);
             stmt.setString(11, null);
             stmt.execute();
             
             // The cursor is read only after execute, and it is closed together with the statement
             // and connection in the finally block.
             rset = stmt.getCursor(9);      
             

             // keyParts and the five key_part column indexes cap a composite key at five parts, so
             // num_keys must not exceed five.
             String  [] keyParts = new String[5];
             String keysString    = "";
             int num_keys        = 0;             
             Timestamp max = null;
             Timestamp timeValue = null;    
             String tgtName = "";
             String ky = "";

             // Column positions are resolved once by name, so the loop does not depend on the
             // cursor's column order. findColumn throws SQLException if a name is absent, which
             // ends the method with a null data source.
             int targetNameColNumber = rset.findColumn("target_name");
             int keyValueColNumber = rset.findColumn("key_value");
             int num_keyColNumber = rset.findColumn("num_keys");
             
             int keyColNumbers [] = new int[keyParts.length];
             for(int j=0;j<5;j++)
             {
                int keyNum = j+1;
                keyColNumbers[j] = rset.findColumn("key_part"+keyNum+"_value");                
             }
             
             int maxColNumber = -1;
             int minColNumber = -1;
             int timesColNumber = -1;
             int valueColNumber = -1;
             
             // Raw pages read collection_timestamp and value; byWeek and byMonth read the
             // rolled-up timestamp plus maximum, minimum and average. The maximum and minimum
             // indexes stay -1 on raw pages.
             if(!pageType.equals("byWeek")&&!pageType.equals("byMonth"))
             {
                timesColNumber = rset.findColumn("collection_timestamp");
                valueColNumber = rset.findColumn("value");
             }
             else
             {
                timesColNumber = rset.findColumn("rollup_timestamp");
                maxColNumber = rset.findColumn("value_maximum");
                minColNumber = rset.findColumn("value_minimum");
                valueColNumber = rset.findColumn("value_average");
             }
             
             while (rset.next()) 
             {
                tgtName = rset.getString(targetNameColNumber);
                ky = rset.getString(keyValueColNumber);
                
                timeValue = rset.getTimestamp(timesColNumber);
                // Named avg, but on raw pages this is the single collected value rather than an
                // average.
                String avg = rset.getString(valueColNumber);
                                
                //By-day data, several targets or compare keys: one value per row;
                //otherwise rows carry maximum, minimum and average
                if(pageType.equals("byDay")||targetsList.size()>1||hasCompareKeys)
                {
                    // Three-wide row [series, time, value]. Example: two targets on a byWeek page
                    // give rows like [t2, ts, average], so the chart draws one average line per
                    // target.
                    row = new Object[3];
                    
                    if(!hasCompareKeys) //No compare keys - use target
                    {
                        row[0] = tgtName;
                    }
                    else //compare keys - use the key as series name
                    {
                      // num_keys is the number of key parts in this row's key; with a single part,
                      // the key_value column itself becomes the series name.
                      num_keys = rset.getInt(num_keyColNumber);
                      
                      //Only one key
                      if(num_keys==1)
                         row[0] = ky;
                      //Multiple key parts joined with ';'
                      else if(num_keys>1)
                      {
                        // Example: num_keys 2 with parts d1 and p1 gives the series name "d1;p1".
                        // With num_keys of zero or less, row[0] stays null.
                        StringBuffer key2 = new StringBuffer();
                        for(int keyi=0;keyi<num_keys;keyi++)
                        {
                          keyParts[keyi] = rset.getString(keyColNumbers[keyi]);
                          if(keyi!=0)
                          {
                             key2.append(";");
                          }
                          key2.append(keyParts[keyi]);  
                        }                    
                        row[0] = key2.toString();
                      }
                      
                      //Keep track of keys for later to set series names
                      addToKeyListWithData(keyListWithData, (String)row[0]);
                      
                      //Remember the series name of the primary key
                      if(ky.equals((String)compareKeysList.elementAt(0)))
                        keysString = (String)row[0];
                    }
                    
                    // The time stays a Timestamp for the time-series column, while the value is
                    // kept as the cursor's string text.
                    row[1] = timeValue;
                    row[2] = avg;
                    
                    dataVector.addElement(row);                
                
                    //Keep track of targets for later to set series name
                    addToTargetListWithData(targetListWithData, tgtName);
                }
                else
                {
                    // Five-wide row [target_name, time, max, min, avg] for a single rolled-up
                    // series; in this shape the series name is always target_name.
                    row = new Object[5];
                    
                    row[0] = target_name;
                    row[1] = timeValue;    
                    row[2] = rset.getString(maxColNumber);
                    row[3] = rset.getString(minColNumber);
                    row[4] = avg;

                    dataVector.addElement(row);                               
                }
                
                //We need to know the latest collection_timestamp for this target
                if((tgtName.equals(target_name))
                    && 
                    ((!hasKey)||
                     (hasKey && (ky.equals((String)compareKeysList.elementAt(0))))))
                      
                {
                   // Tracks the newest timestamp of the primary series only: rows of other
                   // targets, or of other keys when a key is set, are skipped. Example: primary
                   // rows at 09:00 and 10:00 leave max at 10:00.
                   if((max==null)||(max!=null&&timeValue.after(max)))
                   {
                      max = timeValue;
                   }
                }
             }
             
             //Add one more point to the series to represent most recent data
             if(canAddLatestValue)
             {
                 //Only add a point if nothing was collected within the last hour
                if(max == null||
                   (timestamp.getTime()-max.getTime()>60*(60*1000))||                   
                   (compareKeysList.size()>1&&max!=null&&
                    (timestamp.getTime()-max.getTime()>60*(60*1000))))
                {
                   // The extra point is added when the primary series has no rows, or when
                   // collectionTime is more than 3,600,000 ms (one hour) after max. Example: max
                   // 10:00 and collection time 11:30 differ by 5,400,000 ms, so a point is added,
                   // while 10:45 differs by 2,700,000 ms and adds none. The row shape must match
                   // the rows above.
                   if(targetsList.size()>1||hasCompareKeys)
                   {
                      if(m_log.isDebugEnabled())
                      {
                         m_log.debug(">>>>>>> Add one more point for avg chart");
                      }
                      // In multi-series mode the point joins the primary series. Its name is the
                      // target name, or keysString, which holds the primary key's series name only
                      // if a row for that key was read and otherwise stays empty.
                      row = new Object[3];                      
                      if(!hasCompareKeys)
                         row[0] = target_name;
                      else
                         row[0] = keysString;                     
                   }
                   else
                   {
                      if(m_log.isDebugEnabled())
                      {
                        m_log.debug(">>>>>>> Add one more point for min-max-avg chart");
                      }
                      // In the min/max/avg row, maximum, minimum and average are all the latest
                      // value, so the point shows no spread; row[2] is filled just below for both
                      // shapes.
                      row = new Object[5];                      
                      row[0] = target_name;
                      row[3] = metricLatestValue;
                      row[4] = metricLatestValue;
                   }
                   row[1] = timestamp;    
                   row[2] = metricLatestValue;
                   dataVector.addElement(row);
               }
            }
             
             if (m_log.isDebugEnabled()) 
             {
                m_log.debug("TIMESTAMP :" + collectionTime);
                m_log.debug("LATEST VALUE :" + metricLatestValue);
                m_log.debug("number of results:" + dataVector.size());
             }
             
             // Taken before the columns are added, and decides below whether the min/max band can
             // be drawn.
             int dataVectorSize = dataVector.size();
             chartDataSource = 
                 new SimpleChartDataSource(dataVector);
             
             // Column 0 is the series key and column 1 the timestamp, matching row[0] and row[1]
             // of both row shapes.
             chartDataSource.setKey(0, "", "String");            
             chartDataSource.setTimeSeriesColumn(1, "", "String",null);
              
             ChartColumn yCol = null;
             
             //Min/max/avg chart only for rolled-up data of a single target without compare keys
             if((pageType.equals("byWeek")||pageType.equals("byMonth"))&&
                 (targetsList.size()<=1&&!hasCompareKeys))
             {
                 if(m_log.isDebugEnabled())
                 {
                    m_log.debug("Chart type is TIME SERIES MIN MAX");
                 }
                 // With two or more rows, column 4 (the average) is added twice: once as a plain
                 // average line, and once as the min-max-avg series whose band uses columns 2 and
                 // 3. With one row, only the min-max-avg series is added, without band indexes.
                 if(dataVectorSize>1)
                 {
                   chartDataSource.addColumn(4, 
                      rb.getString("AVG_LINE"), "Number");
                   
                   yCol = 
                     chartDataSource.addColumn(4, 
                     rb.getString("MIN_MAX_AVG_LINE"), "Number");
                   
                   yCol.setMaxColIndex(2);
                   yCol.setMinColIndex(3);
                 }
                 else
                 {
                   yCol = 
                     chartDataSource.addColumn(4, 
                    rb.getString("MIN_MAX_AVG_LINE"), "Number");   
                 }
             }
             else
             {
               if(m_log.isDebugEnabled())
               {
                 m_log.debug("Chart type is TIME SERIES AVG");
               }
               
               // Multi-series charts and raw pages use column 2 as the value; its label is blank
               // on raw pages and the AVG_LINE text on rolled-up pages.
               if(!pageType.equals("byWeek")&&!pageType.equals("byMonth"))
               {
                  yCol = chartDataSource.addColumn(2, "", "Number");
               }
               else
               {
                  yCol = 
                   chartDataSource.addColumn(2, 
                                             rb.getString("AVG_LINE"), "Number");               
               }                       
             }             
            }
            catch(IOException e)
            {
                // Caught exceptions are logged. chartDataSource is null if the failure came before
                // it was created, and otherwise it is returned with whatever columns were already
                // added; dataVector keeps the rows appended so far.
                m_log.error(e.getMessage(), e);
            }
            catch(SQLException e)
            {
                m_log.error(e.getMessage(), e);
            }
            catch(Exception e)
            {
                m_log.error(e.getMessage(), e);
            }
            finally
            {
                // Closes the result set, statement and connection on every path, including after a
                // caught exception.
                JDBCUtil.close(oConn, stmt, rset);
            }
            
            return chartDataSource;  
    }
    

    /**
     * Parses width and height as integers, defaulting to 560 by 200 when blank; non-numeric text
     * throws NumberFormatException to the caller. Warning and critical values become threshold
     * lines only when positive, and only when neither compareTargets nor compareKeys is "true", so
     * compared series are drawn without thresholds.
     */
    private static void setTimeSeriesChartAttributes(EMTimeSeriesChart chart, String pageType,
                                    String title, String warning, String critical,
                                    String width, String height, String compareTargets, String compareKeys,
                                    Vector targetListWithData, Vector keyListWithData)
    {
        int w = _sDEFAULT_WIDTH;
        int h = _sDEFAULT_HEIGHT;
        if(width!=null&&width.trim().length()>0)
           w = Integer.valueOf(width).intValue();
        if(height!=null&&height.trim().length()>0)
           h = Integer.valueOf(height).intValue();
        chart.setSize(w, h);
        chart.setTitle(title, false);                
        chart.setBackgroundColor(Color.white);
        // Legend position, line width and automatic colours use the same values as the
        // current-data chart.
        chart.setLegendPosition(4);
        chart.setLineWidth(_sLINE_THICKNESS);    
        chart.setSeriesColorsAutomatic(true);                
                            
        // Unparseable text leaves the value at 0, which the checks below treat as no threshold.
        // For example, warning "85" draws a yellow line at 85, and warning "abc" draws none.
        double bvalue = 0d;
      
        if(warning != null)
        {
            try
            {
                bvalue = Double.valueOf(warning).doubleValue();
            }
            catch(NumberFormatException nfe)
            {
                //do nothing
            }
        }                
       
        double tvalue = 0d;
        
        if(critical != null)
        {
            try
            {
                tvalue = Double.valueOf(critical).doubleValue();
            }
            catch(NumberFormatException nfe)
            {
                //do nothing
            }
        }        
     
        //Threshold lines only when nothing is compared
        if (!"true".equals(compareTargets) && !"true".equals(compareKeys))
        {                                            
            if(bvalue > 0)
            {                
                chart.addThresholdLine("Warning", bvalue, Color.yellow, _sLINE_THICKNESS);
            }
            if(tvalue > 0)
            {                
                chart.addThresholdLine("Critical", tvalue, Color.red, _sLINE_THICKNESS);
            }
            chart.disableThresholdsInLegend();
       }
    }
    
    /**
     * Configures an EmChartBean instead of drawing lines. Size stays as strings, with "560" and
     * "200" as defaults. Time granularity is SECOND on raw pages and HOUR on byWeek and byMonth.
     * Thresholds are set only when exactly one series has data, counting distinct targets, or
     * distinct keys when hasCompareKeys is true, from the lists filled by getTimeSeriesDataSource.
     */
    public static void setTimeSeriesChartAttributes(EmChartBean chart, String pageType,
            String title, String warning, String critical,
            String width, String height, boolean hasCompareKeys,
            Vector targetListWithData, Vector keyListWithData)
    {
        String w, h;
        // The blank test uses trim, but the bean receives the original string, spaces included.
        if(width!=null&&width.trim().length()>0)
            w = width;
        else
            w = "560";
        if(height!=null&&height.trim().length()>0)
            h = height;
        else
            h = "200";
        
        chart.setWidth(w);
        chart.setHeight(h);
        chart.setTitle(title);
        
        // number of series 
        int numSeries = 0;
        // Example: rows for two targets and no compare keys give numSeries 2, so no thresholds are
        // set; rows for one target give 1.
        if (!hasCompareKeys)
           numSeries = targetListWithData.size();
        else
           numSeries = keyListWithData.size();
        
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug(">>>>>>>>>NUM SERIES SIZE IS : " + numSeries);
        }

        if (!("byWeek".equals(pageType)||
                "byMonth".equals(pageType)))
        {
            chart.setTimeGranularity("SECOND");
        }
        else 
        {
            chart.setTimeGranularity("HOUR");
        }

        chart.setSeriesColorsAutomatic("TRUE");
                            
        double bvalue = 0d;
      
        if(warning != null)
        {
            try
            {
                bvalue = Double.valueOf(warning).doubleValue();
            }
            catch(NumberFormatException nfe)
            {
                //do nothing
            }
        }                
       
        double tvalue = 0d;
        
        if(critical != null)
        {
            try
            {
                tvalue = Double.valueOf(critical).doubleValue();
            }
            catch(NumberFormatException nfe)
            {
                //do nothing
            }
        }
        
          // Only a single series gets thresholds; with zero series, such as an empty result, none
          // are set either, and each value must still be positive.
          if(numSeries == 1)
          {
            if(bvalue > 0)
            {                
                chart.setWarningThreshold(new Double(bvalue));
            }
            if (m_log.isDebugEnabled())
            {
                m_log.debug("tvalue: " + tvalue);
            }
            if(tvalue > 0)
            {                
                chart.setCriticalThreshold(new Double(tvalue));
            }
          }
    }

    /** 
     * Used for the real time chart
     */
    private static DynamicImage getTimeSeriesChartCurrent(ServletContext ctx, 
                                      HttpServletRequest req,
                                      String target_name, 
                                      String target_type,
                                      String metric_name,
                                      String metric_column,
                                      String key_value,
                                      String pageType,
                                      String warning,
                                      String critical)
    {
        // Uses the same default size as the other overloads, passed as strings.
        return getTimeSeriesChartCurrent(ctx, req, target_name, target_type, metric_name, metric_column, key_value,
                                         pageType, warning, critical, "560", "200");
    }
    /** 
     * Used for the real time chart
     */
    private static DynamicImage getTimeSeriesChartCurrent(ServletContext ctx, 
                                      HttpServletRequest req,
                                      String target_name, 
                                      String target_type,
                                      String metric_name,
                                      String metric_column,
                                      String key_value,
                                      String pageType,
                                      String warning,
                                      String critical,
                                      String width,
                                      String height)
    {        
        DynamicImage dynamicImage = null;        
        String cacheName = null;
                        
        ResourceBundle rb = 
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
            
        // Data for this chart comes only from the session cache; this method runs no query.
        CacheManager cacheMgr = 
            (CacheManager)ServiceUtil.getService(ctx,
          "oracle.sysman.emSDK.svc.cache.CacheManager");    
        
        // The key is the "monitoring/metricDetailCurrent" prefix plus the target, metric, column
        // and key, so whatever stores the current data must use the same arguments for this lookup
        // to find it.
        cacheName = 
            MetricDetailDataObject.getCacheName("monitoring/metricDetailCurrent",
                                  target_name, target_type, metric_name, metric_column, key_value);            
      
        if (m_log.isDebugEnabled()) 
        {
           m_log.debug("cacheName: " + cacheName);
        }
            
        // getSession() behaves like getSession(true) and creates a session when none exists.
        HttpSession session = req.getSession();        
        Object [] cacheData = (Object [])cacheMgr.getCachedObject(session, cacheName);
        // No cached entry means there is nothing to draw, so null is returned before any chart
        // work.
        if (cacheData == null)
        {
            return dynamicImage;
        }
        
        // Element 2 of the cached array holds the series rows, and each element must be an
        // Object[] of [series key, time, value].
        Vector series = (Vector)cacheData[2];
      
        Object twoDim [][] = new Object[series.size()][3];
      
        
        Vector vec1 = series;
        // copyInto replaces the preallocated inner arrays with the Vector's own elements, so
        // twoDim shares those row arrays. A non-Object[] element throws ArrayStoreException, and
        // this happens outside the try block.
        vec1.copyInto(twoDim);
           
        if (m_log.isDebugEnabled()) 
        {
            int size = vec1.size();
            for (int i = 0; i < size; i++)
            { 
               m_log.debug("-"+twoDim[i][0]+"-"+twoDim[i][1]+"-"+twoDim[i][2]+"-");
               
            }
        }      
        
        try
        {    
            SimpleChartDataSource chartDataSource = null;
            
            // Same column layout as the time-series data source: key, timestamp, then column 2 as
            // the unlabelled value.
            chartDataSource = new SimpleChartDataSource(twoDim);
            chartDataSource.setKey(0, "", "String");
            chartDataSource.setTimeSeriesColumn(1, "", "String",null);
            chartDataSource.addColumn(2, "", "Number");

            //Current data
            EMTimeSeriesChart chart = new EMTimeSeriesChart(
                    chartDataSource, 13);

            Locale clientLocale = NLSUtil.getClientLocale(req);
            chart.setLocale(clientLocale);
            
            int w = _sDEFAULT_WIDTH;
            int h = _sDEFAULT_HEIGHT;
            // Parsing happens inside the try, so a non-numeric width or height is logged and
            // yields a null image.
            if(width!=null&&width.trim().length()>0)
                w = Integer.valueOf(width).intValue();
            if(height!=null&&height.trim().length()>0)
                h = Integer.valueOf(height).intValue();
            chart.setSize(w, h);    

            chart.setTitle(rb.getString("TIMESERIES"), false);                
            chart.setBackgroundColor(Color.white);
            chart.setLegendPosition(4);

            chart.setLineWidth(_sLINE_THICKNESS);                            
            chart.setShowLegend(true);

            chart.setSeriesColorsAutomatic(true);                

            if(chart != null)
            {
                if(EMServletUtil.isEm2goApp(req))
                {
                  chart.setPdaDisplay(true);
                }
            }                

            // Same threshold parsing as setTimeSeriesChartAttributes, but the lines are added
            // without any compare check, because this method takes no compare flags.
            double bvalue = 0d;
          
            if(warning != null)
            {
                try
                {
                    bvalue = Double.valueOf(warning).doubleValue();
                }
                catch(NumberFormatException nfe)
                {
                    //do nothing
                }
            }                
           
            double tvalue = 0d;
            
            if(critical != null)
            {
                try
                {
                    tvalue = Double.valueOf(critical).doubleValue();
                }
                catch(NumberFormatException nfe)
                {
                    //do nothing
                }
            }

            if(bvalue > 0)
            {                
                chart.addThresholdLine("Warning", bvalue, Color.yellow, _sLINE_THICKNESS);
            }
            if(tvalue > 0)
            {                
                chart.addThresholdLine("Critical", tvalue, Color.red, _sLINE_THICKNESS);
            }
            chart.disableThresholdsInLegend();
          
            // Set before rendering, as in getTimeSeriesChart; the static field is shared by all
            // charts.
            EMChart.GIF_DIRECTORY = ctx.getRealPath("/");
          
            // Called before the loop below reads per-key data from the chart's data source, the
            // same order getTimeSeriesChart keeps.
            chart.getData();  
          
            //dataByKeys holds the data for the line series we are using
            Vector dataByKeys = chart.getDataSource().getData();                            
            for (int counter = 0; counter < dataByKeys.size(); counter++)
            {
              ChartDataByKey chartDataByKey = (ChartDataByKey)dataByKeys.elementAt(0);
              
              for (int i = 0; i < chart.getDataSource().getColumnCount(); i++)
              {
                ChartColumn column = chart.getDataSource().getColumn(0);
                chart.setSeriesLineAttributes((String)chartDataByKey.getKey(), column.getName(), 
                                            Color.blue, _sLINE_THICKNESS);
              }
            }
            // Rendered as GIF bytes in memory and wrapped as the returned image.
            ChartRenderer renderer = chart.getRenderer("foo.gif");
            ByteArrayOutputStream chartGif = renderer.getChartGIF();                    
            dynamicImage = new DynamicImage(chartGif);
        }
        catch(IOException e)
        {
            // A logged failure returns null, the same result as an empty cache.
            m_log.error(e.getMessage(), e);
        }
        catch(Exception e)
        {
            m_log.error(e.getMessage(), e);
        }
        
        return dynamicImage;
    }
    
    /**
     * Appends target_name only when no equal entry is present, keeping first-seen order with a
     * linear scan. For example, rows for t1, t2, t1 leave [t1, t2]. It is called once per
     * multi-series row, so the list ends up holding the distinct targets that returned data.
     */
    private static void addToTargetListWithData(Vector targetListWithData, String target_name)
    {
        for (int i = 0; i < targetListWithData.size(); i++)
        {
            String temp = (String) targetListWithData.elementAt(i);
            if (target_name.equals(temp))
            {
               return;
            }
        }
        
        targetListWithData.addElement(target_name);
    }

    /**
     * Same first-seen de-duplication for series names: rows named k1, "k1;k2", k1 leave [k1,
     * "k1;k2"]. The EmChartBean overload of setTimeSeriesChartAttributes counts this list when
     * keys are compared.
     */
    private static void addToKeyListWithData(Vector keyListWithData, String key)
    {
        for (int i = 0; i < keyListWithData.size(); i++)
        {
            String temp = (String) keyListWithData.elementAt(i);
            if (key.equals(temp))
            {
               return;
            }
        }
        
        keyListWithData.addElement(key);
    }
}
