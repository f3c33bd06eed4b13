/*
 * Builds the DictionaryData attribute maps that a chart renderer reads: chart type, size, title,
 * legend, palette, which row positions act as key, time, data and sub columns, and the rows
 * themselves wrapped in a SimpleChartDataSource. The time-series builder fetches its rows by
 * calling one of three emd_mntr_user stored procedures on a connection from the ConnectionService
 * and reading the returned ref cursor. The pie and bar builders take rows the caller already
 * holds. Each builder calls hideDataCols so that the numbered data column slots it did not fill
 * are still defined but marked hidden. Failures are logged and the partly filled map is returned
 * instead of thrown.
 */
package oracle.sysman.eml.mntr.user;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.SQLChartDataSource;
import oracle.sysman.emSDK.chart.SQLChartTarget;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class UserMntrImageFactory {
	/**
	 * Exclusive upper bound of the numbered dataColN slots that hideDataCols defines, so slots 0
	 * through 9 always end up with keys.
	 */
	private final static int MAX_DATA_COLUMNS = 10;

    private final static Category m_log = Category.getInstance("eml.mntr.user.UserMntrImageFactory");

	/**
	 * Sent as the seventh input bind of getResponseDist to request a distribution by response
	 * time.
	 */
	private static final int DIST_TYPE_RESPONSE_TIME = 0;

    /**
     * Given the parameters, runs the matching PL/SQL query and packages the chart data into a DictionaryData.
     * @param context Cabo rendering context
     * @param statType<BR> <TABLE>

     *          <TR><TD>showPerf, showLoad, showServTime</TD><TD>Shows average response times</TD></TR>

     *            <TR><TD>showWebfarmPerf, showWebfarmLoad</TD><TD>Shows web farm response times or hit counts</TD></TR>

     *            <TR><TD>showMetrics</TD><TD>Shows metric response times with their thresholds</TD></TR>

     *            <TR><TD>showDist</TD><TD>Shows distribution of number of accesses grouped by range of response times</TD></TR>

     *            </TABLE>

     * @param pageType <BR>

     *         <TABLE><TR><TD>byDay</TD><TD>Shows data for the last day</TD></TR>

     *                <TR><TD>byWeek</TD><TD>Show data for the last 7 days</TD></TR>

     *                <TR><TD>byMonth</TD><TD>Show data for the last 31 days</TD></TR>

     *                </TABLE>

     * @param xsize chart width

     * @param ysize chart height

     *@param colorPalette

     *            The chart colors are picked in the order of this list. If null, the default palette will be used.


     * @return the chart data

     */
    public static DictionaryData getTimeSeriesChartData(RenderingContext context, HttpServletRequest request,String tgt, String tgttype, boolean isFormType, String pageType,String metricName, String statType,String objType,String displayName,String queryName,String warnThreshold,String critThreshold,String strTitle,int xsize,int ysize,ArrayList colorPalette,boolean bShowTitle, String sShowLegend,boolean bShowLocalLoopback)
    {
		// Created before the try so that the caller still receives a map when the query fails,
		// holding whatever keys were set before the exception.
		DictionaryData data = new DictionaryData();
		// showLoad and showServTime requests are charted exactly like showPerf: average response
		// and server time as data columns, with hits as the sub column.
		if (statType.equals("showLoad") || statType.equals("showServTime"))
		{
		   statType = "showPerf";
		}
		// Whole-number format used as the y-axis format for hit counts and for distribution
		// counts.
		NumberFormat load_nf = NumberFormat.getInstance();
		load_nf.setMaximumFractionDigits(0);
		NumberFormat resp_nf = NumberFormat.getInstance();
		resp_nf.setMaximumFractionDigits(2);
		resp_nf.setMinimumFractionDigits(1);
		// Series headers are localized from the UserMntrMsg bundle for the request's locale:
		// average response, hits, server time and database time.
		String strColSec = NLSUtil.getBundle(UserMntrMsg.class.getName(),request).getString("AVERAGE_RESPONSE_TEXT");
		String strColHits = NLSUtil.getBundle(UserMntrMsg.class.getName(),request).getString("HITS_TEXT");
		String strServTime = NLSUtil.getBundle(UserMntrMsg.class.getName(),request).getString("AVG_SERVER_RESP_TEXT");
		String strDatabaseTime = NLSUtil.getBundle(UserMntrMsg.class.getName(),request).getString("AVG_DATABASE_RESP_TEXT");
		String sqlString = null;
		// The connection service is reached through the servlet context held by the rendering
		// context, so a rendering context is required here.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
		Connection conn = null;
		OracleCallableStatement ostmt = null;
	    ResultSet result = null;
        // Counts the numbered dataColN slots filled below, and hideDataCols starts hiding at this
        // index. Example: showPerf with isFormType fills dataCol0 and dataCol1, leaving 2, so
        // slots 2 to 9 are hidden.
        int lastColumnIndex = 0; //This is used to hide data columns that are not being used if some column is being used.
		  try
		  {
			conn = connSrv.getConnection(request);
			SQLChartTarget tar = new SQLChartTarget(conn);
			SQLChartDataSource dataSource = null;
			// Picks a stored procedure by statType and keeps its ref cursor in result. For any
			// other statType no procedure runs, result stays null, and the later branches skip it
			// too, so only the common display keys get set.
			if (statType.equals("showPerf") || statType.equals("showLoad")  || statType.equals("showWebfarmPerf")  || statType.equals("showWebfarmLoad"))
			{
				// Web farm views grouped by URL are requested per web server per URL.
				if ((statType.equals("showWebfarmPerf") || statType.equals("showWebfarmLoad")) && objType.equals("byUrl"))
				{
					objType = "byWebserverbyUrl";
				}
				// Binds 1 to 6 are inputs (target, target type, period, metric, object grouping,
				// query name), and bind 7 returns the cursor.
				String query
                       ="begin emd_mntr_user.getResponseTimeseries(?,?,?,?,?,?,?); end; ";
				ostmt = (OracleCallableStatement)conn.prepareCall(query);
				ostmt.clearParameters();
				int iBind=1;
				ostmt.setString(iBind, tgt);
				iBind++;
				ostmt.setString(iBind, tgttype);
				iBind++;
				ostmt.setString(iBind, pageType);
				iBind++;
				ostmt.setString(iBind, metricName);
				iBind++;
				ostmt.setString(iBind, objType);
				iBind++;
				ostmt.setString(iBind, queryName);
				iBind++;
                // The cursor must be registered as an OUT parameter before execute for getCursor
                // to fetch it afterwards.
                ostmt.registerOutParameter(iBind, OracleTypes.CURSOR);
                iBind++;

				// Wall-clock time around execute is logged in seconds, e.g. 1500 ms logs 1.5.
				Date dateStart = new Date(System.currentTimeMillis());
				m_log.info("==================================");
				m_log.info("PL/SQL statment getResponseTimeseries : " + " " + objType + " " + statType);
				ostmt.execute();
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed= (dateEnd.getTime() - dateStart.getTime())/1000.0F;
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
				iBind=7;
				result = ostmt.getCursor(iBind);
			}
			else if (statType.equals("showMetrics"))
			{
                // This procedure takes only target, type and period. Binds 4 and 5 return the
                // warning and critical thresholds as strings, replacing the caller's values, and
                // bind 6 returns the cursor.
                String query
                     ="begin emd_mntr_user.getMetricsResponseTimeseries(?,?,?,?,?,?); end; ";
				ostmt = (OracleCallableStatement)conn.prepareCall(query);
				ostmt.clearParameters();
				int iBind=1;
				ostmt.setString(iBind, tgt);
				iBind++;
				ostmt.setString(iBind, tgttype);
				iBind++;
				ostmt.setString(iBind, pageType);
				iBind++;
                ostmt.registerOutParameter(iBind, Types.VARCHAR);
				iBind++;
                ostmt.registerOutParameter(iBind, Types.VARCHAR);
				iBind++;
                ostmt.registerOutParameter(iBind, OracleTypes.CURSOR);
				iBind++;

				Date dateStart = new Date(System.currentTimeMillis());
				m_log.info("==================================");
				m_log.info("PL/SQL statment getMetricsResponseTimeseries :  " + objType + " " + statType);
				ostmt.execute();
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed= (dateEnd.getTime() - dateStart.getTime())/1000.0F;
				m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.info("==================================");
				// OUT values are read back after execute in bind order 4, 5, 6.
				iBind=4;
				warnThreshold = ostmt.getString(iBind);
				iBind++;
				critThreshold = ostmt.getString(iBind);
				iBind++;
				result = ostmt.getCursor(iBind);
			}
			else if (statType.equals("showDist")){
				{
	                // Same six inputs as the time-series call, plus the distribution type as bind
	                // 7 and the cursor as bind 8.
	                String query
                       ="begin emd_mntr_user.getResponseDist(?,?,?,?,?,?,?,?); end; ";
					ostmt = (OracleCallableStatement)conn.prepareCall(query);
					ostmt.clearParameters();
					int iBind=1;
					ostmt.setString(iBind, tgt);
					iBind++;
					ostmt.setString(iBind, tgttype);
					iBind++;
					ostmt.setString(iBind, pageType);
					iBind++;
					ostmt.setString(iBind, metricName);
					iBind++;
					ostmt.setString(iBind, objType);
					iBind++;
					ostmt.setString(iBind, queryName);
					iBind++;
					ostmt.setInt(iBind, DIST_TYPE_RESPONSE_TIME);
					iBind++;
	                ostmt.registerOutParameter(iBind, OracleTypes.CURSOR);
					iBind++;

					Date dateStart = new Date(System.currentTimeMillis());
					m_log.info("==================================");
					m_log.info("PL/SQL statment getResponseDist :  " + objType + " " + statType);
					ostmt.execute();
					Date dateEnd = new Date(System.currentTimeMillis());
					float iElapsed= (dateEnd.getTime() - dateStart.getTime())/1000.0F;
					m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
					m_log.info("==================================");
					iBind=8;
					result = ostmt.getCursor(iBind);
				}
			}
			int iGran=10;
			if (pageType.equals("byMonth"))
			{iGran=10;}
			// Defaults that the statType branches below override.
			data.put("showTimeCol", "false");
			data.put("showChart", "true");
			data.put("showSubCol", "false");
			if (bShowTitle){
				data.put("showTitle", "true");
			}
			else
			{
				data.put("showTitle", "false");
			}
			// Each row array built below holds, by zero-based index: 0 series key, 1 timestamp, 2
			// average response, 3 server time, 4 database time, 5 hits. The index strings put here
			// refer to those positions.
			if (statType.equals("showPerf") || statType.equals("showWebfarmPerf") || statType.equals("showLoad")  || statType.equals("showWebfarmLoad")  || statType.equals("showMetrics"))
			{
				data.put("keyCol", "");
			  	data.put("keyColIdx", "0");
				data.put("timeCol", "");
			   	data.put("timeColIdx", "1");
				data.put("showTimeCol", "true");
				 
				// Load charts plot hits at index 5 as the main series with whole-number axis
				// labels. Other charts plot average response at index 2, server time at index 3,
				// and database time at index 4 for form types.
				if (statType.equals("showWebfarmLoad") || statType.equals("showLoad")){
					data.put("dataCol", strColHits);		 
					data.put("dataColIdx", "5");
                    data.put("yAxisNumberFormat", load_nf);
				}
				else
				{
					data.put("dataCol", strColSec);		
					data.put("dataColIdx", "2");
				  	data.put("dataCol"+lastColumnIndex+"Idx","3");
				  	data.put("dataCol"+lastColumnIndex, strServTime);
				  	data.put("showDataCol"+lastColumnIndex, "true");
					lastColumnIndex++;
					if (isFormType){
				      	data.put("dataCol"+lastColumnIndex+"Idx","4");
				      	data.put("dataCol"+lastColumnIndex, strDatabaseTime);
				      	data.put("showDataCol"+lastColumnIndex, "true");
						lastColumnIndex++;
					}
				}
				// Performance charts also show hits as a subordinate series.
				if (statType.equals("showPerf"))
				{
			     	data.put("subCol", strColHits);		 
				   	data.put("subColIdx", "5");
			     	data.put("showSubCol", "true");
				} 

				// Each cursor row becomes a six-element array. sampleNames collects the distinct
				// keys from column 1 in first-seen order, one per plotted series.
				Vector rows = new Vector();
				Vector sampleNames = new Vector();
				while (result.next())
				{
					rows.addElement(new Object[]{result.getString(1),result.getTimestamp(2),result.getString(3),
					   								result.getString(4),result.getString(5),result.getString(6)});
						if (sampleNames.contains(result.getString(1)) == false)
						{
							sampleNames.addElement(result.getString(1));
						}
				}
			    data.put("chartData", new SimpleChartDataSource(rows));

				data.put("sampleNames", sampleNames);
				data.put("chartType", "timeSeriesChart");
//
// set up start and end date
//
                Calendar cal = Calendar.getInstance();
                // The current instant is formatted as wall-clock text in the target's zone and
                // then parsed in the server's zone. This gives a Date whose server-local reading
                // equals the target's local time. Example: server on UTC, target on UTC+2, at
                // 10:00 UTC the text reads 12:00 and endTime becomes 12:00 UTC.
                Date curTime = cal.getTime();
				TimeZone curTZ = cal.getTimeZone();
				TimeZone tgtTZ = TimeZone.getTimeZone(UserMntrUtil.getTZRegion(context));
				DateFormat dateFormat = DateFormat.getDateTimeInstance();
				dateFormat.setTimeZone(tgtTZ);
				String dateString = dateFormat.format(curTime);
				dateFormat.setTimeZone(curTZ);
				Date endTime = dateFormat.parse(dateString);
				// Chart window length: byDay 1, byWeek 7, byMonth 31 days. Any other pageType
				// keeps 1 and sets no granularity.
				int delta_days = 1; //for granularity by day
				if (pageType.equals("byDay"))
				{
					data.put("granularity", "hour");
					delta_days = 1;
				}
				else if (pageType.equals("byWeek"))
				{
					data.put("granularity", "HOUR");
					delta_days = 7;
				}
				else if (pageType.equals("byMonth"))
				{
					data.put("granularity", "HOUR");
					delta_days = 31;
				}
//
// Set the max range for the charts based on the granularity
//
				cal.setTime(endTime);
				// minTime is endTime minus delta_days calendar days, with month ends handled by
				// Calendar. Example: byWeek ending Friday 12:00 starts at the previous Friday
				// 12:00.
				cal.add(Calendar.DATE,-1*delta_days);
				Date startTime = cal.getTime();
				data.put("maxTime", endTime);
				data.put("minTime", startTime);
				// Together with maxTime and minTime, this fixes the x axis to the whole window
				// even where data is sparse.
				data.put("wholeXAxis", "wholeXAxis");
			}
			else if (statType.equals("showDist"))
			{
				// Distribution rows are pairs, with the bucket label at index 0 used as the bar
				// key and the occurrence count at index 1 as the data column.
				data.put("granularity", "HOUR");
				data.put("chartType", "barChart"); 
				data.put("keyCol", strColSec);
				data.put("keyColIdx", "0");   
				data.put("dataCol", "Number of Occurences per Response Time in Seconds");  
				data.put("dataColIdx", "1");
				Vector rows = new Vector();
				while (result.next())
				{
					rows.addElement(new Object[]{result.getString(1),result.getString(2)});
				}
			    data.put("chartData", new SimpleChartDataSource(rows));
		      	data.put("yAxisNumberFormat", load_nf);
			}

			// Dimensions are stored as strings, like the other flag and index attributes.
			data.put("chartWidth", Integer.toString(xsize));
			data.put("chartHeight", Integer.toString(ysize));
			// A null title is replaced by a fixed placeholder, so chartTitle is always present.
			if (strTitle != null)
			{
				data.put("chartTitle", strTitle); 
			}
			else
			{
				data.put("chartTitle", "Chart With No Title");
			}

		  	// The legend sits below the chart, and its entries are stacked vertically.
		  	data.put("legendPos", "south");
			  data.put("extLegendPos", "vertical");
			  data.put("showLegend", sShowLegend);

			  if (colorPalette != null)
			  {
			  	data.put("colorPalette",colorPalette);
			  }
			  
			// Thresholds apply only to response-time charts. For showMetrics they come from the
			// procedure's OUT binds, otherwise from the caller, and a null one is left unset.
			if (statType.equals("showPerf") || statType.equals("showWebfarmPerf") || statType.equals("showMetrics"))
			{
				try
				{
					if (critThreshold != null)
					{
						data.put("critThresh", critThreshold);
					}
					if (warnThreshold != null)
					{
						data.put("warnThresh", warnThreshold);
					}
				}
				catch(Exception e)
				{
					m_log.debug("exception encountered setting chart attributes " + e.toString());

				}
			}
			// hide columns if necessary.
            hideDataCols(lastColumnIndex, data);
		}
		catch (SQLException e)
		{
			// Errors are logged and not rethrown, so the caller gets the map as filled up to the
			// failure.
			if (m_log.isDebugEnabled())
			 {
					m_log.debug("SQL Exception generating image");
			 }
	    	m_log.error("SQLException message: "+e.getMessage(),e);
		}
		catch (Exception e)
		{
			if (m_log.isDebugEnabled())
			 {
					m_log.debug("Exception encountered generating image" + e.toString());
			 }
	    	m_log.error("Exception message: "+e.getMessage(),e);
		}
        finally
        {
            // Closes connection, statement and cursor together on every path. Any of them may
            // still be null if the failure happened before it was obtained.
            JDBCUtil.close(conn, ostmt, result);
        }

    	return data;

	}
    /**
     * Boolean legend flag is passed as its string value, and no palette is
     * given.
     */
    public static DictionaryData getTimeSeriesChartData(RenderingContext context, HttpServletRequest request,String tgt, String tgttype, boolean isFormType, String pageType,String metricName, String statType, String objType,String displayName, String queryName,String warnThreshold,String critThreshold,String strTitle,int xsize,int ysize,boolean bShowTitle, boolean bShowLegend, boolean bShowLocalLoopback)
    {
		// The boolean legend flag becomes "true" or "false", and the null palette keeps the
		// renderer's default colors.
		return getTimeSeriesChartData(context,request,tgt,tgttype,isFormType,pageType,metricName, statType,objType,displayName,queryName,warnThreshold,critThreshold,strTitle, xsize, ysize,null,bShowTitle,String.valueOf(bShowLegend),bShowLocalLoopback);
    }
	
    /**
     * Each pieData element must be an Object[] of label then value. The elements are copied in
     * list order into the array the data source wraps. A non-array element throws a
     * ClassCastException, which the catch below logs.
     */
    public static DictionaryData getPieChartData(ServletContext servletContext, HttpServletRequest request,ArrayList pieData,String tgt,String tgttype,String pageType, String strTitle,int xsize,int ysize,ArrayList colorPalette,String sShowLegend)
	{
		DictionaryData data = new DictionaryData();
		  try
		  {
			Object[][] dataArray = new Object[pieData.size()][];
			int in = 0;
			for (Iterator i= pieData.iterator(); i.hasNext();)
			{
				Object[] row = (Object[])i.next();
				dataArray[in] = row;
				in++;
			}

	  		SimpleChartDataSource dataSource = new SimpleChartDataSource(dataArray);
			data.put("chartType", "pieChart");
			data.put("chartTitle", strTitle); 
		  	data.put("chartWidth", Integer.toString(xsize));
			data.put("chartHeight", Integer.toString(ysize));
		    data.put("showChart", "true");
		    data.put("chartData", dataSource);
		 	data.put("showTimeCol", "false");
			data.put("showSubCol", "false");
		  	data.put("extLegendPos", "vertical");
			// The label at index 0 names each slice, and the value at index 1 sizes it.
			data.put("keyColIdx", "0");
			data.put("keyCol", "Label");
			data.put("dataColIdx", "1");
			data.put("dataCol", " ");
			data.put("showLegend", sShowLegend);

			  if (colorPalette != null)
			  {
			  	data.put("colorPalette",colorPalette);
			  }

			// Hide datacol
            hideDataCols(0, data);
		}
		catch (Exception e)
		{
			// Failures are logged only at debug level, and the map is returned as filled so far.
			m_log.debug("exception encountered setting chart attributes " + e.toString());

		}
    
    	return data;
	}

    public static DictionaryData getPieChartData(ServletContext servletContext, HttpServletRequest request,ArrayList pieData,String tgt,String tgttype,String pageType, String strTitle,int xsize,int ysize,boolean bShowLegend)
    {
    	// The boolean legend flag is passed as its string value, with no palette.
    	return getPieChartData(servletContext,request, pieData,tgt,tgttype,pageType, strTitle,xsize,ysize,null,String.valueOf(bShowLegend));
    }

	/**
	 * Transposes barData, a list of label and value pairs, into a single data row with a blank
	 * first cell, so item i lands at position i+1. Example: items A, B, C give row [" ", a, b, c];
	 * A becomes dataCol at index 1, B becomes dataCol0 at index 2 and C dataCol1 at index 3,
	 * leaving n = 2. An empty list makes labels[1] out of range, and the catch logs it.
	 */
	public static DictionaryData getBarChartData(ServletContext servletContext, HttpServletRequest request,ArrayList barData, String strYAxis, String tgt,String tgttype, String pageType,String strTitle, int xsize, int ysize, ArrayList colorPalette, String sShowLegend)
	{
			
		DictionaryData data = new DictionaryData();
		try
		{
		// Our objects will be strings, though that's not technically necessary
		Object[] labels = new Object[barData.size() + 1];
		Object[][] values = new Object[1][barData.size() + 1];
		values[0][0] = " ";
		labels[0] = " ";
		for(int i = 0; i < barData.size(); i++)
		{
			Object[] barRow = (Object[])barData.get(i);
			labels[i+1] = barRow[0];
			values[0][i+1] = barRow[1];
		}
				// Create the data source
		SimpleChartDataSource dataSource = new SimpleChartDataSource(values);
		data.put("chartType", "barChart");
		data.put("chartTitle", strTitle); 
	  	data.put("chartWidth", Integer.toString(xsize));
		data.put("chartHeight", Integer.toString(ysize));
		data.put("showChart", "true");
		data.put("chartData", dataSource);
		data.put("showTimeCol", "false");
		data.put("showSubCol", "false");
	  	data.put("extLegendPos", "vertical");
		data.put("keyColIdx", "0");
		data.put("keyCol", labels[0]);
		data.put("dataColIdx", "1");
		data.put("dataCol", labels[1]);
		data.put("showDataCol", "true");
		// Counts the extra numbered columns, taken from the third label onward, and is handed to
		// hideDataCols as the first slot to hide. Labels from index 2 must be Strings for the cast
		// below.
		int n = 0;
		for(int i = 2; i < labels.length; i++ )
		{
			data.put("dataCol"+n+"Idx",Integer.toString(i));
			data.put("dataCol"+n, (String)labels[i]);
			data.put("showDataCol"+n, "true");
			n++;
		}
		// Hide data col
        hideDataCols(n, data);

		// The legend flag and the optional palette are set after hiding, so they follow the same
		// rules as in the other builders.
		data.put("showLegend", sShowLegend);
		  if (colorPalette != null)
		  {
			  data.put("colorPalette",colorPalette);
		  }
		}
		catch (Exception e)
		{
			m_log.debug("Exception creating bar chart " + e.toString());
		}
		return data;
	}

    public static DictionaryData getBarChartData(ServletContext servletContext, HttpServletRequest request,ArrayList barData, String strYAxis, String tgt,String tgttype, String pageType,String strTitle, int xsize, int ysize,boolean bShowLegend)
    {
        // The boolean legend flag is passed as its string value, and the palette is null.
        return getBarChartData(servletContext,request,barData,strYAxis,tgt,tgttype,pageType,strTitle,xsize,ysize,null,String.valueOf(bShowLegend));
    }

    /**
     * Put empty data columns into the DictionaryData based on MAX_DATA_COLUMNS specified above.
     * @param start Start index no to start putting empty data columns
     * @param data DictionaryData to put empty data columns
     */
    private static void hideDataCols (int start, DictionaryData data)
    {
        // Each unused slot gets its own number as index string, a blank header and a false show
        // flag, so the renderer finds keys for every slot up to the limit. Example: start 2
        // defines dataCol2 to dataCol9. A start of 10 or more adds nothing.
        for ( int i = start; i < MAX_DATA_COLUMNS; i++)
        {
            data.put("dataCol" + i + "Idx", Integer.toString(i));
            data.put("dataCol" + i, " ");    // Set the column header name of these cols to blank space
            data.put("showDataCol" + i,"false");
        }
    }

}
