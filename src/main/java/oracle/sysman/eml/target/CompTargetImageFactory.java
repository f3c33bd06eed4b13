/*
 * Renders GIF images on request for target pages. getImage picks a chart by the "imageName"
 * property, either "severityChart" or "timeLine", and returns null for any other name. The
 * severity chart calls a PL/SQL procedure on the request's connection to get severity history
 * segments for a target, metric or key. It draws them as one stacked bar whose coloured segments
 * are scaled by the page period. The time line draws a time-series bar chart over the given start
 * and end times. Errors in either path are logged and yield a null image.
 */
package oracle.sysman.eml.target;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.axischart.AxisChart;
import oracle.charts.types.NumAxisDesc;
import oracle.charts.types.TimeAxisDesc;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMBarChart;
import oracle.sysman.emSDK.chart.EMChart;
import oracle.sysman.emSDK.chart.EMTimeSeriesChart;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class CompTargetImageFactory implements Constants, ImageFactory
{
    private static final Category m_log =
        Category.getInstance(CompTargetImageFactory.class);

    private static final int _sLINE_THICKNESS = 2;

    private static final float SATURATION = 0.6f;
    private static final float BRIGHTNESS = 0.9f;
    private static final float BRIGHTNESS_LOW = 0.5f;
    private static final float BRIGHTNESS_MEDIUM = 0.66f;

    private static final String name = "target";


    public CompTargetImageFactory()
    {
        super();
    }

    /**
     * Dispatches on the "imageName" property; the servlet context and request come from the image
     * context and are passed to each chart builder.
     */
    public DynamicImage getImage(DynamicImageContext imageContext,
                                 Properties imageProperties)
    {
        String chartType = imageProperties.getProperty("imageName");
        if (chartType.equals("severityChart"))
        {
            return getSeverityChart(imageContext.getServletContext(),
                                    imageContext.getHttpServletRequest(),
                                    imageProperties);
        }
        else if (chartType.equals("timeLine"))
        {
            return getTimeLine(imageContext.getServletContext(),
                               imageContext.getHttpServletRequest(),
                               imageProperties);
        }
        else
        {
            if (m_log.isDebugEnabled())
                m_log.debug("*********IN GETIMAGE, UNKNOWN TYPE");
            return null;
        }
    }

    public String getName()
    {
        return name;
    }

    /**
     * Reads target, type, metric, metricColumn, metricGuid, keyValue and pageType from the
     * properties and calls em_severity.get_severity_segments. It turns the returned segments into
     * a bar image and returns null if any step throws.
     */
    private DynamicImage getSeverityChart(ServletContext servletContext,
                                          HttpServletRequest request,
                                          Properties prop)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("CompTargetImageFactory.getSeverityChart IN");

        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(servletContext,
                                                      ConnectionService.class.getName());
                                                      
        DynamicImage dynamicImage = null;
        
        //  get chart properties
        String targetName = prop.getProperty("target");
        String targetType = prop.getProperty("type");
        String metricName = prop.getProperty("metric");
        String metricColumn = prop.getProperty("metricColumn");
        String metricGuid = prop.getProperty("metricGuid");
        String keyValue = prop.getProperty("keyValue");
        String pageType = prop.getProperty("pageType");

        // Blank or whitespace-only strings become null, so the procedure receives SQL NULL rather
        // than an empty string.
        if (metricName != null && (metricName.trim()).length() == 0)
            metricName = null;
        if (metricColumn != null && (metricColumn.trim()).length() == 0)
            metricColumn = null;
        if (keyValue != null && (keyValue.trim()).length() == 0)
            keyValue = null;

        RAW metricGuidRaw = null;
        // The GUID text is converted to bytes with StringUtil and bound as a RAW; a blank or
        // absent GUID binds NULL.
        if (metricGuid != null && (metricGuid.trim()).length() > 0)
            metricGuidRaw =
                    new RAW(StringUtil.asciiStringToByteArray(metricGuid));

        // Period length in days chosen by pageType: "byWeek" gives 7, "byMonth" 31, "by2hr" 1/12,
        // and any other value 1.
        float numDays = 1.0f;
        if (pageType.equals("byWeek"))
            numDays = 7.0f;
        else if (pageType.equals("byMonth"))
            numDays = 31.0f;
        else if (pageType.equals("by2hr"))
            numDays = (float)1.0 / (float)12.0;

        // This scale is sent to the procedure and also divides each segment duration into chart
        // units. For example, "byWeek" gives 3 × 7 = 21, so a duration of 210 becomes a segment 10
        // units wide.
        float pixelSize = 3 * numDays;

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        OracleResultSet result = null;

        long timeNow = new java.util.Date().getTime();
        // Taken again once the query returns, so the "just to chart" figure logged later covers
        // only the work after the query.
        long timeAfterQuery = timeNow;
        
        if (m_log.isDebugEnabled())
            m_log.debug("-before query: " + timeNow);

        try
        {
            String sql =
                " begin em_severity.get_severity_segments(?,?,?,?,?,?,?,?,?,?,?); end; ";

            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(sql);

            // Parameters 7 and 8 are bound as NULL, 9 and 10 carry the period and the scale, and
            // 11 is the output collection.
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, metricName);
            stmt.setString(4, metricColumn);
            stmt.setRAW(5, metricGuidRaw);
            stmt.setString(6, keyValue);
            stmt.setString(7, null);
            stmt.setString(8, null);
            stmt.setFloat(9, numDays);
            stmt.setFloat(10, pixelSize);

            // Registering the out parameter with the SQL collection type name lets the driver
            // return it as an ARRAY after execute.
            stmt.registerOutParameter(11, OracleTypes.ARRAY,
                                      "EM_SEVERITY_HISTORY_ARRAY");

            stmt.execute();
            timeAfterQuery = new java.util.Date().getTime();

            ARRAY array = stmt.getARRAY(11);

            // A null collection leaves an empty array, which produces a chart with no segments.
            Object[] targetObj = new Object[0];
            if (array != null)
                targetObj = (Object[])array.getArray();

            int total = targetObj.length;
            int[] durationArray = new int[total];
            int[] sevCodeArray = new int[total];
            
            // Each element is a STRUCT. Attribute 1 is read as the segment duration and attribute
            // 2 as the severity code, both BigDecimal truncated to int; attribute 0 is not read.
            for (int i = 0; i < total; i++)
            {
                STRUCT struct = (STRUCT)targetObj[i];
                Object[] cols = struct.getAttributes();
                durationArray[i] = ((BigDecimal)cols[1]).intValue();
                sevCodeArray[i] = ((BigDecimal)cols[2]).intValue();
            }

            dynamicImage = _generateSeverityImage(pixelSize,durationArray,sevCodeArray);

        }
        catch (IOException e)
        {
            // Each catch logs the message with its stack trace and falls through, leaving
            // dynamicImage null.
            m_log.error(e.getMessage(), e);
        }
        catch (SQLException e)
        {
            m_log.error(e.getMessage(), e);
        }
        catch (Exception e)
        {
            m_log.error(e.getMessage(), e);
        }

        finally
        {
            // Releases the connection and statement whatever the outcome; result is still null at
            // this point.
            JDBCUtil.close(conn, stmt, result);
        }
        
        // Debug timings: elapsed time since before the query, and elapsed time since the query
        // returned.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("CompTargetImageFactory.getSeverityChart OUT");
            long timeAtEnd = new java.util.Date().getTime();
            m_log.debug("-to chart: " + timeAtEnd +
                        "-- difference from beginning=" +
                        (timeAtEnd - timeNow));
            m_log.debug("-to chart: " + timeAtEnd +
                        "-- difference just to chart=" +
                        (timeAtEnd - timeAfterQuery));
        }
        return dynamicImage;
    }
    
    /**
     * Builds a single-row data source whose column 0 is an empty key and whose columns 1..n are
     * segment lengths, each with its own colour. It then renders a 500×20 stacked bar chart to GIF
     * bytes. Both arrays must be the same length; colors[0] stays null and is not used.
     */
    private DynamicImage _generateSeverityImage(float pixelSize,
                                                int[] durationArray, int[] sevCodeArray) throws Exception
    {

                
        int total = durationArray.length;
        // One slot more than the segment count, because slot 0 holds the bar's key.
        Object[] dataLine = new Object[total + 1];
        Color[] colors = new Color[total + 1];

        dataLine[0] = "";
        
        Vector barChartData = new Vector(1);
        barChartData.add(dataLine);

        for (int i = 0; i < total; i++)
        {
            // Dividing by the float scale and then casting truncates toward zero: with pixelSize
            // 3, durations 300 and 5 become "100" and "1".
            int duration = durationArray[i];
            int sevCode = sevCodeArray[i];
            

            //  convert duration to pixels
            dataLine[i + 1] = "" + (int)(duration / pixelSize);

            //  get color by severity code
            Color c;
            // Codes 15, 20, 25 and -5 map to the colour table's upColor, warningColor, downColor
            // and unknownColor; any other code draws white, the same as the background.
            switch (sevCode)
            {
            case 15:
                c = ChartColorTable.getColorFromString("upColor");
                break;
            case 20:
                c = ChartColorTable.getColorFromString("warningColor");
                break;
            case 25:
                c = ChartColorTable.getColorFromString("downColor");
                break;
            case -5:
                c = ChartColorTable.getColorFromString("unknownColor");
                break;
            default:
                c = Color.white;
                break;
            }
            colors[i + 1] = c;

        }

        SimpleChartDataSource dataSource =
            new SimpleChartDataSource(barChartData);
        dataSource.setKey(0, "", "String"); // Key for each bar (string)
        // each succeeding data column is a group
        for (int i = 1; i < dataLine.length; i++)
        {
            // Column i takes colors[i], which is why the colour array is offset by one just like
            // dataLine.
            dataSource.addColumn(i, "a" + i, "Number", colors[i]);
        }

        EMBarChart chart = null;

        //  generate bar chart
        chart = new EMBarChart(dataSource);
        chart.setSize(500, 20);
        chart.setBackgroundColor(Color.white);
        // Stacking at full bar width puts all segments end to end in one continuous bar.
        chart.setStacked("true");
        chart.setDisableLegend();
        chart.setBarWidthFraction("1.0");

        chart.getData();
        NumAxisDesc yAxisD = new NumAxisDesc();
        // A fixed value range keeps segment widths on the same scale whatever the total; with
        // pixelSize 3, a total duration of 1470 reaches the 490 maximum.
        yAxisD.setExtentMin(0.0);
        yAxisD.setExtentMax(490.);

        //  get the oracle.charts.AxisChart
        AxisChart achart = (AxisChart)chart.getChart();
        achart.setChartAttributes(yAxisD);
        //  hide y axis labels and main axis line
        achart.setYAxisLabelsOff();
        // The grid, axis line and borders are switched off or whitened, so only the coloured bar
        // shows.
        achart.getGridDesc(2).setDrawGridOff();
        achart.setPlotAxisLineColor(Color.white);
        achart.setBorderLeft(0);
        achart.setBorderRight(0);
        achart.setBorderTop(0);
        achart.setBorderBottom(0);

        // The GIF bytes are taken from the renderer's in-memory stream and wrapped in the returned
        // image.
        ChartRenderer renderer = chart.getRenderer("foo.gif");
        ByteArrayOutputStream chartGif = renderer.getChartGIF();
        
        return new DynamicImage(chartGif);
  
    }

    /**
     * Draws a time-series bar chart from two rows at startTime and endTime, each with the value
     * "0". pageType picks the constructor argument and the image height. Returns null if parsing
     * or rendering throws.
     */
    private DynamicImage getTimeLine(ServletContext servletContext, 
                                     HttpServletRequest request, 
                                     Properties imageProperties)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("CompTargetImageFactory.getTimeLine IN");

        DynamicImage dynamicImage = null;

        String pageType = imageProperties.getProperty("pageType");
        String startTime = imageProperties.getProperty("startTime");
        String endTime = imageProperties.getProperty("endTime");

        if (m_log.isDebugEnabled())
            m_log.debug("startTime=" + startTime + " endTime=" + endTime);

        // Both times must be in day-month-year form with a 24-hour clock; any other form makes
        // parse throw, and the method then returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        
        try 
        {           
            // Two rows, each holding a parsed time and the value "0"; column 0 is the time key and
            // column 1 the value.
            Object[][] barChartData =
            { 
              { sdf.parse(startTime), "0" },
              { sdf.parse(endTime), "0" }
            };
        
            SimpleChartDataSource dataSource =
                new SimpleChartDataSource(barChartData);
    
            // First column is for time series data
            dataSource.setTimeSeriesColumn(0, "a", "String", null);
    
            // For each key (time) there is one data value
            dataSource.addColumn(1, "b", "String");
    
            EMTimeSeriesChart chart = null;
            // "byDay" passes 12 to the constructor; every other page type passes 10.
            if (pageType.equals("byDay"))
            {
                chart =
                        new EMTimeSeriesChart(dataSource, 12);
            }
            else
            {
                chart = new EMTimeSeriesChart(dataSource, 10);
            }
            if (chart != null)
            {
                // The chart is 510 pixels wide; it is 72 pixels tall for "byMonth" and 68 for any
                // other page type.
                chart.setSize(510, pageType.equals("byMonth") ? 72 : 68);
                chart.setBackgroundColor(Color.white);
                chart.setOrientation(1);
                chart.setStacked("true");
                chart.setDisableLegend();
                chart.setChartType("timeSeriesBarChart");
                chart.setBarWidthFraction("1.0");
                chart.setLocale(request.getLocale());
                
                // After the data is loaded, EMChart.GIF_DIRECTORY is set to the web application's
                // root path. Because the field is static, the setting applies to every EMChart in
                // the process, not only this one.
                chart.getData();
    
                //  set gif directory withe fully qualified chart dir
                EMChart.GIF_DIRECTORY = servletContext.getRealPath("/");
                if (m_log.isDebugEnabled())
                    m_log.debug(">>> gif dir =" + EMChart.GIF_DIRECTORY);
    
                TimeAxisDesc tAxisD = null; 
                tAxisD = new TimeAxisDesc();
                tAxisD.setLabelAlignment(1);            
                // A time axis description is applied, the y labels are hidden, and an 8-pixel
                // right border is added.
                AxisChart achart = (AxisChart)chart.getChart();
                achart.setChartAttributes(tAxisD);
                //  turn off the y axis
                achart.setYAxisLabelsOff();
                //  add a right border
                achart.setBorderRight(8);  
    
                ChartRenderer renderer = chart.getRenderer("foo.gif");
                ByteArrayOutputStream chartGif = renderer.getChartGIF();
                
                dynamicImage = new DynamicImage(chartGif);
            }
        } 
        catch (Exception e)
        {
            // Any failure, including a parse error on either time, is logged and leaves the image
            // null.
            m_log.error(e);
        }  
                
        if (m_log.isDebugEnabled())
            m_log.debug("CompTargetImageFactory.getTimeLine OUT");

        return dynamicImage;
    }
}
