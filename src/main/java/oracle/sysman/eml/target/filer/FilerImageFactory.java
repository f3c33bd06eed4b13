/*
 * Draws the filer performance summary chart as a GIF image for one target, metric and time period.
 * getImage hands the request to createSummaryChart when the image name matches. createSummaryChart
 * first looks for the series in the session cache, and on a miss queries the repository with SQL
 * that getSummaryQuery builds from small selectors keyed on the period and chart type. In
 * "current" mode it adds the live value passed in the request, keeps only the last hour and stores
 * the series back in the cache. It then builds a time-series chart with optional warning and
 * critical lines and returns it, or null if any step fails.
 */
package oracle.sysman.eml.target.filer;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMChart;
import oracle.sysman.emSDK.chart.EMTimeSeriesChart;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Filer Image Factory.
 * 
 */

public class FilerImageFactory implements FilerConstants, Constants
{
    private static final Category m_log = Category
            .getInstance(FilerImageFactory.class);

    /**
     * Width used both for the data line and for the warning and critical threshold lines.
     */
    private static final int _sLINE_THICKNESS = 2;

    private static final float SATURATION = (float) 0.6;
    private static final float BRIGHTNESS = (float) 0.9;

    private static final float BRIGHTNESS_LOW = (float) 0.50;

    private static final float BRIGHTNESS_MEDIUM = (float) 0.66;

    /**
     * Properties read are target, type, pageType, selChoice, timestamp, warning and critical, plus
     * one live metric value in "current" mode. Each series row is an Object[3] of metric column
     * name (the series key), Timestamp and value as a String.
     */
    private static DynamicImage createSummaryChart(ServletContext context,
            HttpServletRequest req, Properties imageProperties)
    {
        if (m_log.isDebugEnabled()) m_log
                .debug("FilerImageFactory.createSummaryChart: IN");

        DynamicImage dynamicImage = null;
        Vector series = null;
        // In single node mode the repository is never queried, so the series holds only cached
        // rows or the live point.
        boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);

        // Get the cache manager for the pom cache handling
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Find out the target name
        String targetName = imageProperties.getProperty("target");

        // Find out the target type
        String targetType = imageProperties.getProperty("type");

        // Find out the future time period selected by the user (by hour, week,
        // month, day).
        String timePeriod = imageProperties.getProperty("pageType");

        // Find out the future metric type selected by the user (CIFS Call Rate,
        // CIFS % Bad Calls).
        String chartType = imageProperties.getProperty("selChoice");

        // Convert the timestamp string to a Date, then pass that Date to the
        // parser to convert to UTC for server
        Date timeStamp = NLSUtil.parseDate(context, req, imageProperties
                .getProperty("timestamp"), new Date());

        // Get the client-side locale
        Locale locale = NLSUtil.getClientLocale(req);

        // Find out the warning and the critical thresholds, if set, for the
        // given metric.
        // If there there are no thresholds set, they will be returned as "".
        String warningStr = imageProperties.getProperty("warning");
        String criticalStr = imageProperties.getProperty("critical");

        // -1 means "no threshold line". A missing or empty property makes parseDouble throw (null
        // gives a NullPointerException, "" a NumberFormatException), so both fall back to -1; for
        // example "80" gives 80.0 and "" gives -1.
        double warning = (double) -1.0;
        try
        {
            warning = Double.parseDouble(warningStr);
        }
        catch (Exception e)
        {
            warning = (double) -1.0;
        }
        if (m_log.isDebugEnabled()) m_log.debug("Warning threshold: "
                + warning);

        double critical = (double) -1.0;
        try
        {
            critical = Double.parseDouble(criticalStr);
        }
        catch (Exception e)
        {
            critical = (double) -1.0;
        }
        if (m_log.isDebugEnabled()) m_log.debug("Critical threshold: "
                + critical);

        // Check if the data for this metric is cached already...
        String cacheName = "target/filer/filerPerformanceSummary$targetName="
                + targetName + "$targetType=" + targetType + "$timePeriod="
                + timePeriod + "$chartType=" + chartType;

        // Only "current" adds a live point, trims the series and writes it to the cache; byDay,
        // byWeek and byMonth use only the stored data.
        boolean realTime = "current".equals(timePeriod);

        if (m_log.isDebugEnabled()) m_log.debug("cacheName: " + cacheName);

        // getSession() creates a session if none exists, so the cache lookup and the later store
        // always have a session to use.
        HttpSession session = req.getSession();
        series = (Vector) cacheMgr.getCachedObject(session, cacheName);

        // An empty cached Vector is treated like a miss and loaded again.
        if (series == null || series.size() == 0)
        {
            series = new Vector();

            if (!isSingleNodeMode)
            {
                // Get the connection service
                ConnectionService connSrv = (ConnectionService) ServiceUtil
                        .getService(context, ConnectionService.class.getName());

                // Only the target name and type are bound as parameters; the table, columns,
                // metric and interval are fixed strings chosen from timePeriod and chartType.
                String sql = getSummaryQuery(timePeriod, chartType);

                if (m_log.isDebugEnabled()) m_log.debug(">>> sql = " + sql);

                Connection conn = null;
                PreparedStatement stmt = null;
                ResultSet result = null;

                try
                {
                    conn = connSrv.getConnection(req);
                    stmt = conn.prepareStatement(sql);

                    stmt.setString(1, targetName);
                    stmt.setString(2, targetType);

                    result = stmt.executeQuery();

                    // Column order matches getSummaryQuery's select list: metric column,
                    // timestamp, value; rows arrive sorted by timestamp.
                    while (result.next() == true)
                    {
                        Object tsE[] = new Object[3];

                        tsE[0] = result.getString(1);
                        tsE[1] = result.getTimestamp(2);
                        tsE[2] = result.getString(3);

                        series.addElement(tsE);
                    }
                }
                catch (SQLException e)
                {
                    // Rows read before the error stay in the series, so a chart is still drawn
                    // from a partial result.
                    m_log.error(e.getMessage(), e);
                }
                catch (Exception e)
                {
                    m_log.error(e.getMessage(), e);
                }
                finally
                {
                    // Runs after success or failure so the connection, statement and result set
                    // are all released.
                    JDBCUtil.close(conn, stmt, result);
                }
            }
        }

        // Plot the real-time point for current mode data
        if (realTime)
        {
            // One array serves every branch; it is added only when chartType matches a branch and
            // the live value is not -1.
            Object tsE[] = new Object[3];

            // Each branch reads the request property named after the metric column and uses that
            // same name as the series key, so the point joins the queried series. For an unknown
            // chartType nothing is added.
            if ("filerCallsRateChart".equals(chartType))
            {
                double CifsCallsRate = Double.parseDouble(imageProperties
                        .getProperty("CifsCallsRate"));

                // -1 in the request means no current value, so no point is plotted.
                if (CifsCallsRate != -1)
                {
                    tsE[0] = "CifsCallsRate";
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = (CifsCallsRate) + "";
                    series.addElement(tsE);
                }
            }
            else if ("filerBadCallsRateChart".equals(chartType))
            {
                double CifsBadCallsRate = Double.parseDouble(imageProperties
                        .getProperty("CifsPercentBadCalls"));

                if (CifsBadCallsRate != -1)
                {
                    tsE[0] = "CifsPercentBadCalls";
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = CifsBadCallsRate + "";
                    series.addElement(tsE);
                }
            }
            else if ("filerCpuPercentChart".equals(chartType))
            {
                double PctBusy = Double.parseDouble(imageProperties
                        .getProperty("PctBusy"));

                if (PctBusy != -1)
                {
                    tsE[0] = "PctBusy";
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = PctBusy + "";
                    series.addElement(tsE);
                }
            }
            else if ("filerNfsCallsRateChart".equals(chartType))
            {
                double NfsCallsRate = Double.parseDouble(imageProperties
                        .getProperty("NfsCallsRate"));

                if (NfsCallsRate != -1)
                {
                    tsE[0] = "NfsCallsRate";
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = (NfsCallsRate) + "";
                    series.addElement(tsE);
                }
            }
            else if ("filerNfsBadCallsRateChart".equals(chartType))
            {
                double NfsBadCallsRate = Double
                        .parseDouble(imageProperties
                                .getProperty("NfsServPercentBadCalls"));

                if (NfsBadCallsRate != -1)
                {
                    tsE[0] = "NfsServPercentBadCalls";
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = (NfsBadCallsRate) + "";
                    series.addElement(tsE);
                }
            }
            else if ("filerTotalDiskIOChart".equals(chartType))
            {
                double TotalDiskIORate = Double.parseDouble(imageProperties
                        .getProperty("TotalDiskIORate"));

                if (TotalDiskIORate != -1)
                {
                    tsE[0] = "TotalDiskIORate";
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = (TotalDiskIORate) + "";
                    series.addElement(tsE);
                }
            }
            else if ("filerTotalNetworkIOChart".equals(chartType))
            {
                double TotalNetworkIORate = Double
                        .parseDouble(imageProperties
                                .getProperty("TotalNetworkIORate"));

                if (TotalNetworkIORate != -1)
                {
                    tsE[0] = "TotalNetworkIORate";
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = (TotalNetworkIORate) + "";
                    series.addElement(tsE);
                }
            }

            // Keep only the points inside the one-hour window used by the current-mode query.
            long cutoff = timeStamp.getTime() - 60 * 60 * 1000L;
            // Walking backwards lets removeElementAt shift only rows already visited. Example:
            // timestamp 10:30 gives a cutoff of 09:30, so a row at 09:15 is removed and one at
            // 09:45 kept.
            for (int i = series.size() - 1; i >= 0; i--)
            {
                Object[] row = (Object[]) series.elementAt(i);
                if (row[1] instanceof Date && ((Date) row[1]).getTime() < cutoff)
                    series.removeElementAt(i);
            }
        }

        // copyInto overwrites each preallocated inner array with the row array held in the Vector,
        // so twoDim[i] is the same Object[3] as series element i.
        int noOfElements = series.size();
        Object[][] twoDim = new Object[noOfElements][3];
        series.copyInto(twoDim);

        // debug
        int size = noOfElements;
        // Logs each row as -key-timestamp-value-.
        for (int i = 0; i < size; i++)
        {
            if (m_log.isDebugEnabled()) m_log.debug("-" + twoDim[i][0] + "-"
                    + twoDim[i][1] + "-" + twoDim[i][2] + "-");
        }

        if (realTime)
        {
            // In "current" mode the series of the last hour, live points included, is cached for 30
            // minutes (30 * 60 * 1000 = 1,800,000 ms). Each refresh appends to this same Vector, so
            // later requests reuse the points kept.
            cacheMgr.setCachedObject(session, cacheName, series,
                    30 * 60 * 1000L); // 30*60 s*1000 ms/s.
        }

        try
        {
            // Column 0 is the series key, column 1 the time axis and column 2 the plotted numeric
            // value, labelled "Mode".
            SimpleChartDataSource dataSource = new SimpleChartDataSource(
                    twoDim);

            dataSource.setKey(0, "", "String");
            dataSource.setTimeSeriesColumn(1, "", "String", null);
            dataSource.addColumn(2, "Mode", "Number");

            EMTimeSeriesChart chart = null;

            // The constructor's second argument is chosen by period: 13 for "current", 12 for
            // byDay, and 10 for byWeek, byMonth and any other value.
            if (realTime)
            {
                chart = new EMTimeSeriesChart(dataSource, 13);
            }
            else
            {
                if ("byDay".equals(timePeriod))
                {
                    chart = new EMTimeSeriesChart(dataSource, 12);
                }
                else
                {
                    chart = new EMTimeSeriesChart(dataSource, 10);
                }
            }

            if (chart != null)
            {
                chart.setSize(300, 150);
                chart.setBackgroundColor(Color.white);
                chart.setLineWidth(_sLINE_THICKNESS);
                chart.setLocale(locale);
                chart.setShowLegend(false);
                chart.setLegendPosition(4);

                // The bundle follows the request's locale, so series labels match the client
                // language.
                ResourceBundle rb = NLSUtil.getBundle(
                        FilerResourceBundle.class.getName(), req);

                // The series name passed here must equal the key in column 0 of the rows
                // ("PctBusy", for example), or the color and label do not apply to the plotted
                // line.
                if ("filerCallsRateChart".equals(chartType))
                {
                    chart
                            .setSeriesColor("CifsCallsRate", "Mode",
                                    Color.blue, false);
                    chart.setSeriesLabel("CifsCallsRate", "Mode", rb
                            .getString("FILER_CIFS_CALLS_RATE_GRAPH_TEXT"));
                }
                else if ("filerBadCallsRateChart".equals(chartType))
                {
                    chart.setSeriesColor("CifsPercentBadCalls", "Mode",
                            Color.blue, false);
                    chart.setSeriesLabel("CifsPercentBadCalls", "Mode",
                            rb
                                    .getString("FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT"));
                }
                else if ("filerCpuPercentChart".equals(chartType))
                {
                    chart.setSeriesColor("PctBusy", "Mode", Color.blue, false);
                    chart.setSeriesLabel("PctBusy", "Mode", rb
                            .getString("FILER_CPU_UTILIZATION_GRAPH_TEXT"));
                }
                else if ("filerNfsCallsRateChart".equals(chartType))
                {
                    chart.setSeriesColor("NfsCallsRate", "Mode", Color.blue,
                            false);
                    chart.setSeriesLabel("NfsCallsRate", "Mode", rb
                            .getString("FILER_NFS_CALLS_RATE_GRAPH_TEXT"));
                }
                else if ("filerNfsBadCallsRateChart".equals(chartType))
                {
                    chart.setSeriesColor("NfsServPercentBadCalls", "Mode",
                            Color.blue, false);
                    chart
                            .setSeriesLabel("NfsServPercentBadCalls", "Mode",
                                    rb
                                            .getString("FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT"));
                }
                else if ("filerTotalDiskIOChart".equals(chartType))
                {
                    chart.setSeriesColor("TotalDiskIORate", "Mode",
                            Color.blue, false);
                    chart.setSeriesLabel("TotalDiskIORate", "Mode", rb
                            .getString("FILER_DISK_IO_GRAPH_TEXT"));
                }
                else if ("filerTotalNetworkIOChart".equals(chartType))
                {
                    chart.setSeriesColor("TotalNetworkIORate", "Mode",
                            Color.blue, false);
                    chart.setSeriesLabel("TotalNetworkIORate", "Mode", rb
                            .getString("FILER_NETWORK_IO_GRAPH_TEXT"));
                }

                // Compared with the -1 sentinel set when the threshold string failed to parse. A
                // threshold really set to -1 is therefore drawn as no line.
                if (warning != -1)
                {
                    chart.addThresholdLine("Warning", warning, Color.yellow,
                            _sLINE_THICKNESS);
                }
                if (critical != -1)
                {
                    chart.addThresholdLine("Critical", critical, Color.red,
                            _sLINE_THICKNESS);
                }

                // Thresholds are drawn as lines but left out of the legend, which is hidden
                // anyway.
                chart.disableThresholdsInLegend();

                // Grab the chartGIF for display
                EMChart.GIF_DIRECTORY = context.getRealPath("/");

                if (m_log.isDebugEnabled())
                {
                    m_log.debug(">>> gif dir =" + EMChart.GIF_DIRECTORY);
                }

                // Called before the renderer is taken, after all series, color and threshold
                // settings are in place.
                chart.getData();

                ChartRenderer renderer = chart.getRenderer("foo.gif");

                ByteArrayOutputStream chartGif = renderer
                        .getChartGIF();
                // The image wraps the GIF bytes held in memory.
                dynamicImage = new DynamicImage(chartGif);
            }
        }
        catch (IOException e)
        {
            m_log.error(e.getMessage(), e);
        }
        catch (Exception e)
        {
            m_log.error(e.getMessage(), e);
        }

        // Null when an exception was caught during chart building or rendering.
        return dynamicImage;
    }

    /**
     * Entry point that FilerIntegration registers by method name for the "target/filer" image
     * factory. imageName must be present, since equals is called on it; any name other than
     * "filerSummaryImage" returns null.
     */
    public static DynamicImage getImage(DynamicImageContext imageContext,
            Properties imageProperties)
    {
        // find out what image to generate
        String imageName = imageProperties.getProperty("imageName");
        DynamicImage dynamicImage = null;

        if (imageName.equals("filerSummaryImage"))
        {
            dynamicImage = createSummaryChart(imageContext
                    .getServletContext(), imageContext
                    .getHttpServletRequest(), imageProperties);
        }

        return dynamicImage;
    }

    /**
     * Example: byWeek with filerCpuPercentChart selects data.rollup_timestamp and
     * data.value_average from mgmt_metrics_1hour, with met.metric_name = 'CPU', met.metric_column
     * = 'PctBusy' and data.rollup_timestamp >= SYSDATE-7.
     */
    private static String getSummaryQuery(String timePeriod, String chartType)
    {
        String table = getSummaryTableName(timePeriod);
        String tsCol = getSummaryTimestampColumnName(timePeriod);
        String valueCol = getSummaryValueColumnName(timePeriod);
        String timeDiff = getSummaryTimeDifference(timePeriod);
        String mcClause = getSummaryMetricColumnClause(timePeriod, chartType);
        String mName = getSummaryMetricName(timePeriod, chartType);

        if (m_log.isDebugEnabled()) m_log.debug("Metric Name: " + mName + "\n");

        StringBuffer sb = new StringBuffer();

        // The three selected columns feed tsE[0], tsE[1] and tsE[2] in createSummaryChart.
        sb.append("select met.metric_column, " + tsCol + ", " + valueCol
                + "\n");
        sb.append("from mgmt_targets tgt, mgmt_metrics met," + table
                + " data\n");
        // The two placeholders are bound to target name and type, in that order.
        sb.append("where tgt.target_name=? and tgt.target_type=? and\n");
        sb.append("met.target_type = tgt.target_type and\n");
        sb.append("met.metric_name = " + mName + " and\n");
        sb.append(mcClause + " and\n");
        sb.append("data.metric_guid = met.metric_guid and\n");
        sb.append("data.target_guid = tgt.target_guid and\n");
        // Rows without a value are dropped so every point has a number.
        sb.append(valueCol + " is not null and\n");
        // Oracle date arithmetic counts in days, so SYSDATE-1/24 reaches back one hour and
        // SYSDATE-7 one week.
        sb.append(tsCol + " >= SYSDATE-" + timeDiff + " ");
        sb.append("order by " + tsCol);

        if (m_log.isDebugEnabled()) m_log.debug("Given SQL: " + sb);

        return sb.toString();
    }

    /**
     * byWeek reads the hourly rollups and byMonth the daily ones; byDay, current and any other
     * value read raw samples.
     */
    private static String getSummaryTableName(String timePeriod)
    {
        if ("byWeek".equals(timePeriod)) return "mgmt_metrics_1hour";
        if ("byMonth".equals(timePeriod)) return "mgmt_metrics_1day";
        return "mgmt_metrics_raw";
    }

    /**
     * Rollup tables are read through their average value, raw samples through their single value.
     */
    private static String getSummaryValueColumnName(String timePeriod)
    {
        if ("byWeek".equals(timePeriod) || "byMonth".equals(timePeriod))
            return "data.value_average";

        return "data.value";
    }

    /**
     * Rollup tables are keyed by rollup time, raw samples by collection time.
     */
    private static String getSummaryTimestampColumnName(String timePeriod)
    {
        if ("byWeek".equals(timePeriod) || "byMonth".equals(timePeriod))
            return "data.rollup_timestamp";

        return "data.collection_timestamp";
    }

    /**
     * The day counts appended after SYSDATE-: 7 for byWeek, 31 for byMonth, 1 for byDay and 1/24
     * (one hour) for current or any other value.
     */
    private static String getSummaryTimeDifference(String timePeriod)
    {
        if ("byWeek".equals(timePeriod)) return "7";
        if ("byMonth".equals(timePeriod)) return "31";
        if ("byDay".equals(timePeriod)) return "1";
        return "1/24";
    }

    /**
     * Maps each chart type to the metric column whose name also becomes the series key; timePeriod
     * is not used.
     */
    private static String getSummaryMetricColumnClause(String timePeriod,
            String chartType)
    {
        if ("filerCallsRateChart".equals(chartType))
        {
            return "met.metric_column = 'CifsCallsRate'";
        }

        if ("filerBadCallsRateChart".equals(chartType))
            return "met.metric_column = 'CifsPercentBadCalls'";

        if ("filerNfsCallsRateChart".equals(chartType))
            return "met.metric_column = 'NfsCallsRate'";

        if ("filerNfsBadCallsRateChart".equals(chartType))
            return "met.metric_column = 'NfsServPercentBadCalls'";

        if ("filerCpuPercentChart".equals(chartType))
            return "met.metric_column = 'PctBusy'";

        if ("filerTotalDiskIOChart".equals(chartType))
            return "met.metric_column = 'TotalDiskIORate'";

        if ("filerTotalNetworkIOChart".equals(chartType))
            return "met.metric_column = 'TotalNetworkIORate'";

        // An unrecognized chart type yields a clause comparing the column with a single space.
        return "met.metric_column = ' '";
    }

    /**
     * Returns the quoted metric name grouping the column above; CIFS and NFS rate charts share
     * their operations metric, and the disk and network IO charts share SystemLoad.
     */
    private static String getSummaryMetricName(String timePeriod,
            String chartType)
    {
        if ("filerCallsRateChart".equals(chartType)
                || "filerBadCallsRateChart".equals(chartType))
            return "'CifsOperations'";

        if ("filerNfsCallsRateChart".equals(chartType)
                || "filerNfsBadCallsRateChart".equals(chartType))
            return "'NfsOperations'";

        if ("filerCpuPercentChart".equals(chartType)) return "'CPU'";

        if ("filerTotalDiskIOChart".equals(chartType)
                || "filerTotalNetworkIOChart".equals(chartType))
            return "'SystemLoad'";

        return "' '";
    }

}  // End FilerImageFactory
