/*
 * Builds GIF chart images for the host monitoring pages: a CPU breakdown pie chart, a CPU
 * time-series chart and single-metric summary time-series charts. getImage dispatches on the
 * "imageName" property, parses the numeric properties it needs and calls one of three private
 * builders; any other name yields null. Both time-series builders follow the same path. They read
 * a per-session cached Vector of {label, Timestamp, value-string} rows, refill it from the
 * repository when it is empty and not in single-node mode, append the real-time values passed in,
 * copy it to a two-dimensional array and render it through the chart SDK. getSummaryQuery
 * assembles the summary SQL from small helpers that pick the table, columns, lookback and metric
 * filter by time period and chart type. Exceptions thrown while rendering are logged and leave the
 * returned image null.
 */
package oracle.sysman.eml.mntr.host;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.charts.piechart.PieChart;
import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMChart;
import oracle.sysman.emSDK.chart.EMPieChart;
import oracle.sysman.emSDK.chart.EMTimeSeriesChart;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.Platform;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class creates the dynamic images for the Host Monitoring
 * part of the product.
 */
public class HostImageFactory implements Constants 
{
	/**
	 * Shared by every static method here; each debug message is guarded by isDebugEnabled so the
	 * strings are only built when debug logging is on.
	 */
	private static final Category 
		m_log = Category.getInstance(HostImageFactory.class);

	/**
	 * Width passed to setLineWidth on both kinds of time-series chart and to the warning and
	 * critical threshold lines in the summary chart.
	 */
	private static int _sLINE_THICKNESS = 2;

	private final static float SATURATION      = 0.6f;

	private final static float BRIGHTNESS      = 0.9f;

	private final static float BRIGHTNESS_LOW  = 0.5f;

	private final static float BRIGHTNESS_MEDIUM  = 0.66f;

/*
 * CPU Pie Chart Method
 */

	private static DynamicImage createCPUPieChart(
		ServletContext context,
		HttpServletRequest req,
		int cpuUtil,
		int cpuKernel,
		int cpuUser,
		int cpuIOWait)
	{
		// Builds a four-slice pie from integer percentages: kernel, user, IO wait (or interrupt)
		// and idle, each slice labelled with its share.
		if (m_log.isDebugEnabled())
		{
			m_log.debug("HostImageFactory.createCPUPieChart: IN");
		}

		// Create the image that we are going to return.

		DynamicImage dynamicImage = null;
		String gifPath = null;

		// Total shold normally be 100%, but we won't take chances.

		int total;
		// When the three components disagree with cpuUtil, total takes their sum. For example
		// cpuUtil 40 with kernel 10, user 25 and IO wait 3 gives total 38, and idle below becomes
		// 100 - 38 = 62. total is only written to the debug log.
		int temp = cpuKernel + cpuUser + cpuIOWait;
		if (cpuUtil != temp)
			total = temp;
		else
			total = cpuUtil;


		// Determine the idle time.

		int cpuIdle = 100 - (cpuKernel+cpuUser+cpuIOWait);

		if (m_log.isDebugEnabled())
		{
			m_log.debug("cpuUtil: " + cpuUtil);
			m_log.debug("cpuKernel: " + cpuKernel);
			m_log.debug("cpuUser: " + cpuUser);
			m_log.debug("cpuIOWait: " + cpuIOWait);
			m_log.debug("cpuIdle: " + cpuIdle);
			m_log.debug("total: " + total);
		}

		// Get the resource bundle
		Locale locale = NLSUtil.getClientLocale(req);
		// Slice labels come from the host bundle in the client's locale, so the legend text is
		// translated per request.
		ResourceBundle hostBundle = ResourceBundle.getBundle(HostResourceBundle.class.getName(), locale);

		try
		{
			// Create data for the PieChart
			Object dataSource[][] = new Object[4][2];

			// Each row is {label, value as string}; the row order kernel, user, IO wait/interrupt,
			// idle is the order the slices are drawn in.
			dataSource[0][0] = hostBundle.getString("CPU_IN_SYSTEM_MODE"); 
			dataSource[0][1] = cpuKernel + "";

			dataSource[1][0] = hostBundle.getString("CPU_IN_USER_MODE");
			dataSource[1][1] = cpuUser+"";

			// Platform 912 reports interrupt time instead of IO wait
			if (Platform.getCurPlatform() != 912)
					dataSource[2][0] = hostBundle.getString("CPU_ON_IO_WAIT");
			else
 					dataSource[2][0] = hostBundle.getString("CPU_INTERRUPT"); 	
			// This slot holds whichever of IO wait or interrupt time getImage parsed for the
			// current platform.
			dataSource[2][1] = cpuIOWait+""; 

			dataSource[3][0] = hostBundle.getString("CPU_IDLE"); 
			dataSource[3][1] = cpuIdle+""; 

			// The values are parsed back from the strings just stored so the percentage shares can
			// be computed as doubles.
			double cKernel = Double.valueOf((String)dataSource[0][1]).doubleValue();
			double cUser = Double.valueOf((String)dataSource[1][1]).doubleValue();
			double cIOWait = Double.valueOf((String)dataSource[2][1]).doubleValue();
			double cIOIdle = Double.valueOf((String)dataSource[3][1]).doubleValue();

			// Because idle was computed as 100 minus the other three, tot comes to 100, so each
			// share equals its input. For example kernel 12 stays 12.0 and its label gets "
			// (12%)".
			double tot = cKernel + cUser + cIOWait + cIOIdle;
			cKernel = (cKernel/tot)*100;
			cUser = (cUser/tot)*100;
			cIOWait = (cIOWait/tot)*100;
			cIOIdle = (cIOIdle/tot)*100;


			// Uses the JVM default locale, not the client locale, and keeps at most two fraction
			// digits, e.g. 33.3333 is shown as 33.33.
			NumberFormat format = NumberFormat.getInstance();
			format.setMaximumFractionDigits(2);

			String fmts = format.format(cKernel); 
			// Appends the share to the translated label, e.g. "<label> (12%)", so the legend
			// carries the number without external labels.
			dataSource[0][0] += " ("+ fmts +"%)";

			fmts = format.format(cUser); 
			dataSource[1][0] += " ("+ fmts +"%)";

			fmts = format.format(cIOWait); 
			dataSource[2][0] += " ("+ fmts +"%)";

			fmts = format.format(cIOIdle); 
			dataSource[3][0] += " ("+ fmts +"%)";

			// Column 0 is the string key naming each slice; column 1 is the numeric slice value
			// parsed from the stored string.
			SimpleChartDataSource dataSource1 = 
					new SimpleChartDataSource((Object[][])dataSource);
			dataSource1.setKey(0, "Label", "String");
			dataSource1.addColumn(1, "", "Number");

			// Fixed 500x150 image with no title and internal labels; the pie starts at 90 degrees
			// on the next line.
			EMPieChart pieChart = new EMPieChart(dataSource1);
			pieChart.setSize(500, 150);
			pieChart.setTitle((String)null);
			pieChart.setExternalLabel(false, false);
			((PieChart)pieChart.getChart()).setStartAngle(90);
			// getData is called before the renderer is requested, the same order both time-series
			// builders use.
			pieChart.getData();
			// The GIF is rendered in memory and its byte stream is wrapped in the returned
			// DynamicImage.
			ChartRenderer renderer = pieChart.getRenderer("cpu.gif");

			ByteArrayOutputStream bas = renderer.getChartGIF();
			dynamicImage = new DynamicImage(bas);
		}
		catch (FileNotFoundException exc)
		{
			// Each catch only logs, so any failure while building the chart returns null to
			// getImage.
			m_log.error(exc.getMessage(), exc);			
		}
		catch (IOException exc)
		{
			m_log.error(exc.getMessage(), exc);
		}
		catch (Exception exc)
		{
			m_log.error(exc.getMessage(), exc);
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("HostImageFactory.createCPUPieChart: OUT");
		}
		return (dynamicImage);
	}

/*
 * createCPUTimeSeries method
 *
 * parameter: targetName
 * parameter: Time Stamp and cpuUtil, cpuUser, cpuIOWait, cpuKernel
 */

	private static DynamicImage createCPUTimeSeries(
		ServletContext context,
		HttpServletRequest req,
		String targetName, 
		String targetType, 
		Date timeStamp, 
		double cpuUtil, 
		double cpuUser, 
		double cpuIOWait, 
		double cpuKernel)
	{
		// Stays null unless rendering completes, so callers must handle a null image.
		DynamicImage dynamicImage = null;

		Vector series = null;
		
		// In single-node mode the repository is not queried, so the chart shows only the cached
		// rows plus the four real-time points added below.
		boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);
		    
        // Get the resource bundle
		Locale locale = NLSUtil.getClientLocale(req);
		ResourceBundle hostBundle = ResourceBundle.getBundle(HostResourceBundle.class.getName(), locale); 

        // Get Cache Manager
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Key is per target name and type, and the Vector under it lives in the user's session.
        // Each call therefore appends four more real-time rows to the same cached series, and the
        // chart grows across refreshes.
        String cacheName = "monitoring/hostCPUDetail$targetName=" + targetName + 
								 "$targetType=" + targetType;
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("cacheName: " + cacheName);
		}
		
        // Check to see if our timeseries data is in the cache already.
        HttpSession session = req.getSession();
		// The cached Vector itself is appended to below and stored back, so it is shared between
		// successive requests in the same session.
		series = (Vector)cacheMgr.getCachedObject(session, cacheName);
        
        // The repository is only consulted when nothing, or an empty Vector, is cached under this
        // key.
        if (series == null || series.size() == 0)
        {
			series = new Vector();			
			
			// Get the timeseries data from the repository,
			// which is only queried when not in single node mode.
            if (!isSingleNodeMode)
            {
                final ConnectionService connSrv = (ConnectionService) ServiceUtil.getService
                        (context, ConnectionService.class.getName());
        		
				// Fetches the Load metric's CPU columns for the target over the last 1/12 of a day
				// (two hours) in the target's time zone region. Each category_prop must match the
				// target's or be a single space, and rows are ordered by timestamp, then column.
				// The IO column name depends on the platform, as in getImage.
				String sql = 		
						"SELECT met.metric_column, data.collection_timestamp, data.value " +
						"FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt " +
						" WHERE tgt.target_name=? AND tgt.target_type=? AND " +
						"  tgt.target_type = met.target_type AND " +
						"met.metric_name='Load' AND " +
						"  met.metric_column IN ('cpuUtil','cpuKernel', " + (Platform.getCurPlatform() != 912 ? "'cpuIOWait'" : "'cpuIntr'") + ", 'cpuUser') AND " +
						"  met.metric_guid = data.metric_guid  AND " +
						"  tgt.target_guid = data.target_guid  AND " +
						"  data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) " +
						"   AND met.type_meta_ver = tgt.type_meta_ver " + 
						"  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
						"  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
						"  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
						"  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
						"  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
						"ORDER BY data.collection_timestamp, met.metric_column, data.value";
        
				if (m_log.isDebugEnabled())
				{
					m_log.debug(">>> sql = " + sql);
				}
                
                Connection conn = null;
				PreparedStatement stmt = null;
				ResultSet result = null;
                
                try
                {
                	// A connection is taken for this request and released in the finally block
                	// whatever happens.
                	conn = connSrv.getConnection(req);
					stmt = conn.prepareStatement(sql);
					// Target name and type are bound as parameters, not concatenated into the SQL.
					stmt.setString(1, targetName);
					stmt.setString(2, targetType);
					
					result = stmt.executeQuery();
                    
					// Build the Vector that we'll use to build the chart.
					// this vector will contain arrays of Objects (columns)
					while (result.next())
					{
						// Row shape {series label, Timestamp, value string} must match the
						// real-time rows appended after the query so both land in the same series.
						Object [] tsE = new Object[3];
						
						// Need to map metric column to something that the user
						// can understand
						String mc = result.getString(1);
						// Repository column names are translated to the same bundle labels used
						// for the real-time rows, colours and series labels. A column not listed
						// keeps its raw name.
						if (mc.equals("cpuIOWait"))
							mc = hostBundle.getString("IO_WAIT");
						else if (mc.equals("cpuKernel"))
							mc = hostBundle.getString("SYSTEM");
						else if (mc.equals("cpuUser"))
							mc = hostBundle.getString("USER");
						else if (mc.equals("cpuUtil"))
							mc = hostBundle.getString("TOTAL");
						else if (mc.equals("cpuIntr"))
						 	mc = hostBundle.getString("CPU_INTERRUPT"); 


						tsE[0] = mc;
						tsE[1] = result.getTimestamp(2);
						// The value stays a string; the data source declares column 2 as a Number.
						tsE[2] = result.getString(3);

						series.addElement(tsE);
					}
				}
				catch ( SQLException sqlE)
				{
					// Errors are only logged; rows already read stay in series and the chart is
					// still built from them plus the real-time values.
					m_log.error(sqlE.getMessage(), sqlE);
				}
				catch ( Exception e )
				{
					m_log.error(e.getMessage(), e);
				}
				finally
				{
					// Closes result set, statement and connection together even after a failure.
					JDBCUtil.close(conn, stmt, result);

				}
            }
        }


		// Add the current real-time values passed in

		Object [] tsE = new Object[3];
		
		// Need to map metric column to something that the user
		// can understand
		
		if (Platform.getCurPlatform() != 912)
			tsE[0] = hostBundle.getString("IO_WAIT");
		else
 			tsE[0] = hostBundle.getString("CPU_INTERRUPT");
		// All four real-time rows share this one timestamp taken from the request.
		tsE[1] = new Timestamp(timeStamp.getTime());
		tsE[2] = cpuIOWait+"";
		// The label must be the same bundle string chosen for this platform in the colour and
		// label calls below, or the point forms a separate series.
		series.addElement(tsE);

		tsE = new Object[3];		
		tsE[0] = hostBundle.getString("SYSTEM");
		tsE[1] = new Timestamp(timeStamp.getTime());
		tsE[2] = cpuKernel + "";
		series.addElement(tsE);

		tsE = new Object[3];		
		tsE[0] = hostBundle.getString("USER");
		tsE[1] = new Timestamp(timeStamp.getTime());
		tsE[2] = cpuUser + "";
		series.addElement(tsE);

		tsE = new Object[3];		
		tsE[0] = hostBundle.getString("TOTAL");
		tsE[1] = new Timestamp(timeStamp.getTime());
		tsE[2] = cpuUtil + "";
		// cpuUtil is added under the TOTAL label; for example 45.5 becomes the string "45.5".
		series.addElement(tsE);


// Convert to a two dimensional Object array
		
		Object[][] twoDim = new Object[series.size()][3];
		// Each Object[3] row reference is copied into twoDim, giving series.size() rows of {label,
		// timestamp, value}.
		series.copyInto(twoDim);
        
		if (m_log.isDebugEnabled())
		{
			int size=series.size();

			for (int i = 0; i < size; i++)
			{
				m_log.debug("-" + twoDim[i][0] + "-" +
								 twoDim[i][1] + "-" +
								 twoDim[i][2] + "-");
				                    			
			}
		}


		/*
		 * Put it in the cache 
		 */
		cacheMgr.setCachedObject(session, cacheName, series);

        
        // The series was already written back to the session cache with no lifetime argument,
        // before rendering, so it stays updated even if rendering fails.
        try
        {
			// Create arrays out of our data.
			SimpleChartDataSource dataSource = new SimpleChartDataSource((Object[][])twoDim);
			// Column 0 names the series, column 1 is the time axis and column 2 is the numeric
			// value under "Mode", the column name every colour and label call below refers to.
			dataSource.setKey(0, "", "String");
			dataSource.setTimeSeriesColumn(1, "", "String", null);
			dataSource.addColumn(2, "Mode", "Number");

			// Real-time display type
			int dType = 13;
			// The display type 13 is the same one the summary chart uses for real-time data.
			EMTimeSeriesChart chart = new EMTimeSeriesChart(dataSource, dType);

			if (chart != null)
			{
				// Fixed 560x200 image with a translated title and a white background.
				chart.setSize(560, 200);

				chart.setTitle(hostBundle.getString("TIME_SERIES"), false);

				chart.setBackgroundColor(Color.white);

				chart.setLegendPosition(4);
				chart.setLineWidth(_sLINE_THICKNESS);

				chart.setShowLegend(true);

				//assign series color - list order
				chart.setSeriesColor(hostBundle.getString("SYSTEM"), "Mode",  Color.yellow, false);

				// Colours are keyed by the translated labels, so they must be built from the same
				// bundle keys as the rows; the platform decides between IO wait and interrupt.
				if (Platform.getCurPlatform() != 912)
					chart.setSeriesColor(hostBundle.getString("IO_WAIT"), "Mode",  Color.red, false);
				else
					chart.setSeriesColor(hostBundle.getString("CPU_INTERRUPT"), "Mode",  Color.red, false); 
				chart.setSeriesColor(hostBundle.getString("USER"), "Mode",  Color.green, false);
				chart.setSeriesColor(hostBundle.getString("TOTAL"), "Mode",  Color.blue, false);
				
				//assign names to data series 
				chart.setSeriesLabel(hostBundle.getString("USER"), "Mode", hostBundle.getString("USER"));

				// Series labels map each translated key to itself, so the legend shows the same
				// text used as the key.
				if (Platform.getCurPlatform() != 912)
					chart.setSeriesLabel(hostBundle.getString("IO_WAIT"), "Mode", hostBundle.getString("IO_WAIT"));
				else
					chart.setSeriesLabel(hostBundle.getString("CPU_INTERRUPT"), "Mode", hostBundle.getString("CPU_INTERRUPT")); 

				chart.setSeriesLabel(hostBundle.getString("SYSTEM"), "Mode", hostBundle.getString("SYSTEM"));
				chart.setSeriesLabel(hostBundle.getString("TOTAL"), "Mode", hostBundle.getString("TOTAL"));

				// GIF_DIRECTORY is a static field on EMChart, set to the web application's real
				// root path before getData is called.
				EMChart.GIF_DIRECTORY = context.getRealPath("/");
				// The line attributes are set after getData, repeating the colours above with a
				// width of 2.
				chart.getData();

				//more line indication
				chart.setSeriesLineAttributes(hostBundle.getString("SYSTEM"), "Mode",  Color.yellow, 2);
				if (Platform.getCurPlatform() != 912)
					chart.setSeriesLineAttributes(hostBundle.getString("IO_WAIT"), "Mode",  Color.red, 2);
				else
					chart.setSeriesLineAttributes(hostBundle.getString("CPU_INTERRUPT"), "Mode",  Color.red, 2); 
				chart.setSeriesLineAttributes(hostBundle.getString("USER"), "Mode",  Color.green, 2);
				chart.setSeriesLineAttributes(hostBundle.getString("TOTAL"), "Mode",  Color.blue, 2);

				// The renderer is asked for a file name, but the image bytes are taken from the
				// in-memory stream.
				ChartRenderer renderer = chart.getRenderer("foo.gif");

				ByteArrayOutputStream bas = renderer.getChartGIF();
				dynamicImage = new DynamicImage(bas);
			}
        }
        catch (IOException exc)
        {
        	// Rendering failures are logged and leave dynamicImage null.
        	m_log.error(exc.getMessage(), exc);
        }
        catch (Exception exc)
        {
        	m_log.error(exc.getMessage(), exc);
        }

		// Returns null when rendering failed.
		return (dynamicImage);
	}



/*
 * createSummaryChart method.
 *
 * parameter: Time Period, targetName, targetType, chart type, time stamp and 
 * realtime metric values if applicable.
 *
 */

    private static DynamicImage createSummaryChart(ServletContext context,
                                                   HttpServletRequest req,
                                                   Properties imageProperties)
    {
        // Stays null unless rendering completes.
        DynamicImage dynamicImage = null;

        Vector series = null;
        
        boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);
        
        // Get Cache Manager
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

		// target and type bind the query, pageType selects table, lookback and display type, and
		// selChoice selects the metric columns and labels.
		String targetName = imageProperties.getProperty("target");
		String targetType = imageProperties.getProperty("type");
		String timePeriod = imageProperties.getProperty("pageType");
		String chartType = imageProperties.getProperty("selChoice");
		
		// The "timestamp" property stamps the real-time point; the current Date is passed as the
		// third argument.
		Date timeStamp = NLSUtil.parseDate(context, req, 
										  imageProperties.getProperty("timestamp"),
										  new Date());

		String warningStr = imageProperties.getProperty("warning");
		String criticalStr = imageProperties.getProperty("critical");
		
		// A missing property makes parseDouble throw, as does text that is not a number; both end
		// at -1, which means no warning line is drawn.
		double warning = -1;
		try
		{
			warning = Double.parseDouble(warningStr);
		}
		catch (Exception exc)
		{
			warning = -1;
		}
		
		// Same rule as warning: -1 means no critical threshold line.
		double critical = -1;
		try
		{
			critical = Double.parseDouble(criticalStr);
		}
		catch (Exception exc)
		{
			critical = -1;
		}


		if (m_log.isDebugEnabled())
		{
			m_log.debug("Warning threshold: " + warning);
			m_log.debug("Critical threshold: " + critical);
		}

        // See if the data for this chart is in the cache.
        String cacheName = "monitoring/hostSummary$targetName=" + targetName + 
                                                       "$targetType=" + targetType +
                                                       "$timePeriod=" + timePeriod +
                                                       "$chartType=" + chartType;

		
		// The "current" period means real-time data; only real-time
		// series are stored back into the cache.
		boolean realTime = "current".equals(timePeriod);
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("cacheName: " + cacheName);
		}
		// Check to see if our timeseries data is in the cache already.
        HttpSession session = req.getSession();
		// Keys include time period and chart type, so each summary chart on a page keeps its own
		// cached series.
		series = (Vector)cacheMgr.getCachedObject(session, cacheName);
        
        // Only real-time series are stored back, so the other periods miss the cache and re-query
        // on every request.
        if (series == null || series.size() == 0)
        {
			series = new Vector();			

			// Get the timeseries data from the repository,
			// which is only queried when not in single node mode.
            if (!isSingleNodeMode)
            {
	            final ConnectionService connSrv = (ConnectionService) ServiceUtil.getService
                        (context, ConnectionService.class.getName());
        		
        		// The SQL text depends only on time period and chart type; the target is bound as
        		// parameters 1 and 2.
        		String sql = getSummaryQuery(timePeriod, chartType);
        
				if (m_log.isDebugEnabled())
				{
					m_log.debug(">>> sql = " + sql);
				}
                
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
                    
					// Build the Vector that we'll use to build the chart.
					// this vector will contain arrays of Objects (columns)
					while (result.next())
					{
						// Raw metric column names are kept as series keys; the translated text is
						// applied later through setSeriesLabel.
						Object [] tsE = new Object[3];
						
						tsE[0] = result.getString(1);
						tsE[1] = result.getTimestamp(2);
						tsE[2] = result.getString(3);

						series.addElement(tsE);
					}
				}
				catch ( SQLException sqlE)
				{
					// Failures are logged only, and the chart is built from whatever rows were
					// read.
					m_log.error(sqlE.getMessage(), sqlE);
				}
				catch ( Exception e )
				{
					m_log.error(e.getMessage(), e);
				}
				finally
				{
					// Releases result set, statement and connection in one call.
					JDBCUtil.close(conn, stmt, result);

				}
            }
        }


		// Add the current real-time value passed in
		if (realTime)
		{
			// One row object is built; at most one branch adds it, chosen by chartType.
			Object [] tsE = new Object[3];

			if ("hostSummaryCpuUtil".equals(chartType) ||
				"hostSummaryCpuUtilOnly".equals(chartType))
			{
				// These parseDouble calls sit outside any try, so a missing or non-numeric
				// property throws out of this method. A value of -1 skips the point.
				double cpuUtil = Double.parseDouble(imageProperties.getProperty("cpuUtil"));
				if (cpuUtil != -1)
				{
					tsE[0] = "cpuUtil";
					tsE[1] = new Timestamp(timeStamp.getTime());
					tsE[2] = cpuUtil + "";
					series.addElement(tsE);
				}
			}

			// A separate if, not part of the else-if chain that follows, since cpuLoad needs no
			// other case.
			if ("hostSummaryCpuLoad".equals(chartType))
			{
				double cpuLoad = Double.parseDouble(imageProperties.getProperty("cpuLoad"));
				if (cpuLoad != -1)
				{
					tsE[0] = "cpuLoad";
					tsE[1] = new Timestamp(timeStamp.getTime());
					tsE[2] = cpuLoad + "";
					series.addElement(tsE);
				}
			}

			// hostSummaryMemUtil has no branch here, so in current mode it shows only repository
			// rows.
			if ("hostSummaryCpuIOWait".equals(chartType))
			{
				double cpuIOWait = Double.parseDouble(imageProperties.getProperty("cpuIOWait"));
				if (cpuIOWait != -1)
				{
					tsE[0] = "cpuIOWait";
					tsE[1] = new Timestamp(timeStamp.getTime());
					tsE[2] = cpuIOWait + "";
					series.addElement(tsE);
				}
			}
			else if ("hostSummaryPgScanRate".equals(chartType))
			{
				// The page scan rate point is keyed "pgScanRate", matching the metric column the
				// query returns for this chart.
				double pgScanRate = Double.parseDouble(imageProperties.getProperty("pgScanRate"));
				if (pgScanRate != -1)
				{
					tsE[0] = "pgScanRate";
					tsE[1] = new Timestamp(timeStamp.getTime());
					tsE[2] = pgScanRate + "";
					series.addElement(tsE);
				}
			}
			else if ("hostSummaryMemUtilOnly".equals(chartType))
			{
				// The point is keyed "memUsedPct", which is the memUsedPct property name and the
				// query's column name.
				double memUtil = Double.parseDouble(imageProperties.getProperty("memUsedPct"));
				if (memUtil != -1)
				{
					tsE[0] = "memUsedPct";
					tsE[1] = new Timestamp(timeStamp.getTime());
					tsE[2] = memUtil + "";
					series.addElement(tsE);
				}
			}			
			else if ("hostSummarySwapUtil".equals(chartType))
			{
				// The swap point is keyed "swapUtil", matching the column name used in the query
				// and in setSeriesLabel.
				double swapUtil = Double.parseDouble(imageProperties.getProperty("swapUtil"));
				if (swapUtil != -1)
				{
					tsE[0] = "swapUtil";
					tsE[1] = new Timestamp(timeStamp.getTime());
					tsE[2] = swapUtil + "";	
					series.addElement(tsE);
				}
			}
			else if ("hostSummaryLongestServ".equals(chartType))
			{
				// The point is keyed "longestServ" to join the repository series with the same
				// key.
				double longestServ = Double.parseDouble(imageProperties.getProperty("longestServ"));
				if (longestServ != -1)
				{
					tsE[0] = "longestServ";
					tsE[1] = new Timestamp(timeStamp.getTime());
					tsE[2] = longestServ + "";
					series.addElement(tsE);
				}
			}
			else if ("hostSummaryTotIO".equals(chartType))
			{
				// The point is keyed "totIO" to join the repository series with the same key.
				double totIO = Double.parseDouble(imageProperties.getProperty("totIO"));
				if (totIO != -1)
				{
					tsE[0] = "totIO";
					tsE[1] = new Timestamp(timeStamp.getTime());
					tsE[2] = totIO + "";
					series.addElement(tsE);
				}
			}
			
		}// end of realTime

		
// Convert to a two dimensional Object array for the graph-drawing classes
		
		int noOfElements = series.size(); 		
		// Each row reference is copied into twoDim; an empty series gives a zero-row array.
		Object[][] twoDim = new Object[noOfElements][3];
		series.copyInto(twoDim);
        
		if (m_log.isDebugEnabled())
		{
			int size = noOfElements;

			for (int i = 0; i < size; i++)
			{
				m_log.debug("-" + twoDim[i][0] + "-" +
								 twoDim[i][1] + "-" +
								 twoDim[i][2] + "-");
				                    			
			}
		}


		// Cached for 1800000 ms, which is 30 minutes.
		if (realTime)
		{
			// No reason to put it into the cache if it's not real-time.
			
		   	// 30 minutes cache lifetime
		   	cacheMgr.setCachedObject(session, cacheName, series, 1800000L);
		}

        
        // Rendering steps only; errors here are logged and leave the image null.
        try
        {

			// Create arrays out of our data.

			SimpleChartDataSource dataSource = new SimpleChartDataSource((Object[][])twoDim);

			dataSource.setKey(0, "", "String");
			dataSource.setTimeSeriesColumn(1, "", "String", null);
			dataSource.addColumn(2, "Mode", "Number");

			EMTimeSeriesChart chart = null;

			// The display type is 13 for "current", 12 for "byDay" and 10 for anything else, such
			// as "byWeek" or "byMonth".
			if (realTime)
			{
				chart = new EMTimeSeriesChart(dataSource, 13);
			}
			else if ("byDay".equals(timePeriod))
			{
				chart = new EMTimeSeriesChart(dataSource, 12);
			}
			else
			{
				chart = new EMTimeSeriesChart(dataSource, 10);
			}

			if (chart != null)
			{
				// Here the bundle is looked up through NLSUtil from the request, unlike the
				// ResourceBundle.getBundle calls in the CPU builders.
				ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), req);
				// Requests from the em2go application get a 200x150 image in PDA display mode;
				// others get 300x150.
				if(EMServletUtil.isEm2goApp(req))
				{
					chart.setSize(200, 150);
					chart.setPdaDisplay(true);
				}
				else
					chart.setSize(300, 150);			

				chart.setBackgroundColor(Color.white);
				chart.setLineWidth(_sLINE_THICKNESS);

				chart.setLegendPosition(4);
				chart.setShowLegend(true);
				// Colours are automatic because series keys differ by chart type and no fixed
				// colour is assigned.
				chart.setSeriesColorsAutomatic(true);

				// Use translated labels
                
				if ("hostSummaryCpuUtil".equals(chartType) ||
					"hostSummaryCpuUtilOnly".equals(chartType))
				{
					// Keys are the raw metric column names from the query or real-time rows.
					// cpuIOWait is labelled only for hostSummaryCpuUtil outside real time, the
					// only case where the query's IN clause returns it.
					chart.setSeriesLabel("cpuUtil", "Mode", hostBundle.getString("CPU_UTILIZATION") );
					if ("hostSummaryCpuUtil".equals(chartType) && !realTime)
					{
						chart.setSeriesLabel("cpuIOWait", "Mode", hostBundle.getString("CPU_IO_WAIT") );
					}
				}
				else if ("hostSummaryCpuIOWait".equals(chartType))
				{
					chart.setSeriesLabel("cpuIOWait", "Mode", hostBundle.getString("CPU_IO_WAIT") );
				}
				else if ("hostSummaryCpuLoad".equals(chartType))
				{
					chart.setSeriesLabel("cpuLoad", "Mode", hostBundle.getString("CPU_LOAD") );
				}
				else if ("hostSummaryMemUtil".equals(chartType))
				{
					// Both memory and swap series are labelled because the query clause for this
					// chart returns both columns.
					chart.setSeriesLabel("memUsedPct", "Mode", hostBundle.getString("MEM_UTIL") );
					chart.setSeriesLabel("swapUtil", "Mode", hostBundle.getString("SWAP_UTIL") );
				}
				else if ("hostSummaryMemUtilOnly".equals(chartType))
				{
					chart.setSeriesLabel("memUsedPct", "Mode", hostBundle.getString("MEM_UTIL") );
				}
				else if ("hostSummarySwapUtil".equals(chartType))
				{
					chart.setSeriesLabel("swapUtil", "Mode", hostBundle.getString("SWAP_UTIL") );
				}
				else if ("hostSummaryPgScanRate".equals(chartType))
				{
					chart.setSeriesLabel("pgScanRate", "Mode", hostBundle.getString("MEM_SCAN_RATE") );
				}
				else if ("hostSummaryLongestServ".equals(chartType))
				{
					chart.setSeriesLabel("longestServ", "Mode", hostBundle.getString("AVG_IO") );
				}
				else if ("hostSummaryTotIO".equals(chartType))
				{
					chart.setSeriesLabel("totIO", "Mode", hostBundle.getString("TOTAL_IO") );
				}
                
				// Threshold lines are added only for values parsed successfully; for example
				// warning 80 draws a yellow line at 80.
				if (warning    != -1)
					chart.addThresholdLine("Warning", warning, Color.yellow, _sLINE_THICKNESS);
				if (critical != -1)
					chart.addThresholdLine("Critical", critical, Color.red, _sLINE_THICKNESS);

				// Need to do this go-round because if the values are out
				// of scope then the thresholds are added to the legend, but
				// we don't want that.

				chart.disableThresholdsInLegend();

				// Static output directory set before getData, as in the CPU time-series chart.
				EMChart.GIF_DIRECTORY = context.getRealPath("/");
				chart.getData();

				// Bytes come from the in-memory GIF stream and are wrapped as the returned image.
				ChartRenderer renderer = chart.getRenderer("foo.gif");
                
				ByteArrayOutputStream bas = renderer.getChartGIF();
				dynamicImage = new DynamicImage(bas);
			}
		}
        catch (IOException exc)
        {
        	m_log.error(exc.getMessage(), exc);
        }
        catch (Exception exc)
        {
        	m_log.error(exc.getMessage(), exc);
        }

		return (dynamicImage);
	}

/*
 * Entry point for all graphics used by host monitoring.
 */
	public static DynamicImage getImage( DynamicImageContext imageContext, 
                                         Properties imageProperties )
	{

        // find the name of the property
        String imageName = imageProperties.getProperty( "imageName" );

		/*
		 * Create the pie chart or timeseries charts.
		 */
        if (imageName.equals("hostSummaryImage"))
			return createSummaryChart(imageContext.getServletContext(), imageContext.getHttpServletRequest(), imageProperties);
		else if (imageName.equals("cpu"))
		{
			// Integer.parseInt rejects a missing or fractional value such as "12.5", and the
			// exception propagates to the caller. The platform decides whether IO wait or
			// interrupt time is read.
			int cpuUtil = Integer.parseInt(imageProperties.getProperty( "cpuUtil" ));
			int cpuKernel = Integer.parseInt(imageProperties.getProperty( "cpuKernel" ));
			int cpuUser = Integer.parseInt(imageProperties.getProperty( "cpuUser" ));
			int cpuIOWait;
			if (Platform.getCurPlatform() != 912)
				cpuIOWait = Integer.parseInt(imageProperties.getProperty( "cpuIOWait" ));
			else 
			 	cpuIOWait = Integer.parseInt(imageProperties.getProperty( "cpuIntr" ));

			// The pie builder receives request and context from the image context; only the
			// request is used there, for the locale.
			return createCPUPieChart(imageContext.getServletContext(), imageContext.getHttpServletRequest(), cpuUtil, cpuKernel, cpuUser, cpuIOWait);
		}
		else if (imageName.equals("cpuTimeSeries"))
		{
			// This branch reads the property "timeStamp"; the summary chart reads "timestamp".
			String targetName = imageProperties.getProperty( "target" );
			String targetType = imageProperties.getProperty( "type" );

			// The current Date is passed as the third argument alongside the "timeStamp" text.
			Date timeStamp = NLSUtil.parseDate(imageContext.getServletContext(), imageContext.getHttpServletRequest(),
											   imageProperties.getProperty( "timeStamp" ),
											   new java.util.Date());
			
			// Values are parsed as doubles here, unlike the integer pie inputs; a missing property
			// throws before any chart work.
			double cpuUtil = Double.parseDouble(imageProperties.getProperty( "cpuUtil" ));
			double cpuUser = Double.parseDouble(imageProperties.getProperty( "cpuUser" ));
			double cpuIOWait;
			if (Platform.getCurPlatform() != 912)
				cpuIOWait = Double.parseDouble(imageProperties.getProperty( "cpuIOWait" ));
			else
				cpuIOWait = Double.parseDouble(imageProperties.getProperty( "cpuIntr" ));
			double cpuKernel = Double.parseDouble(imageProperties.getProperty( "cpuKernel" ));

			// The argument order is util, user, IO wait, kernel, matching the builder's parameter
			// list.
			return createCPUTimeSeries(imageContext.getServletContext(), imageContext.getHttpServletRequest(),
									   targetName, targetType,
									   timeStamp, cpuUtil, cpuUser,
									   cpuIOWait, cpuKernel);

		}
		else
			return null;
	}


// ------------------------------------------------------------------------------------

    private static String getSummaryQuery(String timePeriod, String chartType)
    {
        // Example: byWeek with hostSummaryCpuLoad gives table mgmt_metrics_1hour, timestamp
        // data.rollup_timestamp, value data.value_average, lookback 7 and the clause
        // met.metric_column = 'cpuLoad'.
        String table = getSummaryTableName(timePeriod);
        String tsCol = getSummaryTimestampColumnName(timePeriod);
        String valueCol = getSummaryValueColumnName(timePeriod);
        String timeDiff = getSummaryTimeDifference(timePeriod);
        String mcClause = getSummaryMetricColumnClause(timePeriod, chartType);
        
		StringBuffer sb = new StringBuffer();
    	
        // Result columns are always metric_column, timestamp, value, the order createSummaryChart
        // reads by index 1 to 3.
        sb.append("select met.metric_column, " + tsCol + ", " + valueCol + "\n");
        sb.append("from mgmt_targets tgt, mgmt_metrics met," + table + " data\n");
        sb.append("where tgt.target_name=? and tgt.target_type=? and\n");
        sb.append("met.target_type = tgt.target_type and\n");
		sb.append("met.metric_name = 'Load' and\n");
        sb.append(mcClause + " and\n");
        sb.append("met.type_meta_ver = tgt.type_meta_ver AND\n");
        sb.append("(met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') AND\n");
        sb.append("(met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') AND\n");
        sb.append("(met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') AND\n");
        sb.append("(met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') AND\n");
        sb.append("(met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') AND\n");
        sb.append("data.metric_guid = met.metric_guid and\n");
        sb.append("data.target_guid = tgt.target_guid and\n");
        // Subtracts the lookback in days from the target-zone SYSDATE, e.g. "1/24" keeps the last
        // hour for current and "31" the last month.
        sb.append(tsCol + " >= mgmt_global.SYSDATE_TZRGN(tgt.timezone_region)-" + timeDiff + " ");        
        // Ordered by timestamp only, so rows of different columns at the same time come back in no
        // set order.
        sb.append("order by " + tsCol);
        
        return sb.toString();
    }
	
    /**
     * This method is used to get the table rollup name with specified
     * time period
     *
     * @param timePeriod String such as byWeek, byMonth, byDay or current
     * @return String which represents a table name
     */
    private static String getSummaryTableName(String timePeriod)
    {
        // byWeek reads hourly rollups and byMonth daily rollups; byDay, current and any other
        // value read raw data.
        if("byWeek".equals(timePeriod))
            return "mgmt_metrics_1hour";
        else if("byMonth".equals(timePeriod))
            return "mgmt_metrics_1day";

        return "mgmt_metrics_raw";
    }

    private static String getSummaryValueColumnName(String timePeriod)
    {
        // The rollup tables supply data.value_average; raw data supplies data.value, so this
        // choice must stay in step with getSummaryTableName.
        if("byWeek".equals(timePeriod) 
			|| "byMonth".equals(timePeriod))
            return "data.value_average";
        
        return "data.value";
    }

    private static String getSummaryTimestampColumnName(String timePeriod)
    {
        // Must stay consistent with the table choice: rollup tables are filtered and ordered by
        // rollup_timestamp, raw data by collection_timestamp.
        if("byWeek".equals(timePeriod) 
			|| "byMonth".equals(timePeriod))
            return "data.rollup_timestamp";

        return "data.collection_timestamp";
    }
    
    private static String getSummaryTimeDifference(String timePeriod)
    {
        // Lookback in days: 7, 31, 1, or 1/24 (one hour) for current and any unrecognised period.
        if("byWeek".equals(timePeriod))
            return "7";
        else if("byMonth".equals(timePeriod))
            return "31";
        else if("byDay".equals(timePeriod))
            return "1";
            
        return "1/24";
    }
    
    private static String getSummaryMetricColumnClause(String timePeriod, String chartType)
    {
        // In current mode only cpuUtil is queried, which matches the single real-time point and
        // the missing cpuIOWait label.
        if("hostSummaryCpuUtil".equals(chartType))
        {
            if("current".equals(timePeriod))
                return "met.metric_column = 'cpuUtil'";
            else
                return "met.metric_column IN ('cpuUtil', 'cpuIOWait')";
        }
        else if("hostSummaryCpuUtilOnly".equals(chartType))
        {
            return "met.metric_column = 'cpuUtil'";
        }
        else if("hostSummaryCpuIOWait".equals(chartType))
        {
            return "met.metric_column = 'cpuIOWait'";
        }
        else if("hostSummaryCpuLoad".equals(chartType))
        {
            return "met.metric_column = 'cpuLoad'";
        }
        else if("hostSummaryMemUtil".equals(chartType))
        {
            // Memory and swap come together for hostSummaryMemUtil, which is why that chart labels
            // two series.
            return "met.metric_column IN ('memUsedPct', 'swapUtil')";
        }
        else if("hostSummaryPgScanRate".equals(chartType))
        {
            return "met.metric_column = 'pgScanRate'";
        }
        else if("hostSummaryMemUtilOnly".equals(chartType))
        {
            return "met.metric_column = 'memUsedPct'";
        }
        else if("hostSummarySwapUtil".equals(chartType))
        {
            return "met.metric_column = 'swapUtil'";
        }
        else if("hostSummaryLongestServ".equals(chartType))
        {
            return "met.metric_column = 'longestServ'";
        }
       	else if("hostSummaryTotIO".equals(chartType))
        {
			return "met.metric_column = 'totIO'";
        }
        
        // An unrecognised chart type filters on a single-space column name instead of failing.
        return "met.metric_column = ' '";
    }


}
