/*
 * Builds the usage or performance view of one service-like target as a list of time-series charts,
 * one per metric. prepareData checks the PUValue parameter and the target type, then picks the
 * value type. It gets the metric GUIDs and names from ServiceStatusDBHelper, and getMetricvalues
 * turns each metric into a TimeSeriesChartRenderBean, writing its PL/SQL query and bind values
 * into the shared params map. The chart list is the state that ties the calls together:
 * getDataToStore and setDataFromStore save and restore it, and prepareData returns before querying
 * when it is already filled. The page then walks the list with getCurrentTimeSeriesChart.
 */
package oracle.sysman.eml.ip.render.elem.webapps.summary;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusDBHelper;
import oracle.sysman.eml.ip.render.elem.webapps.Processor;
import oracle.sysman.eml.ip.render.elem.webapps.TimeSeriesChartRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

public class PURenderBean extends RenderBean implements Processor
{
	public PURenderBean()
	{
		super();
	}

	/**
	 * Keeps the request so that charts rebuilt in setDataFromStore, and the bundle lookup in
	 * getTitle, can use it before prepareData runs.
	 */
	public PURenderBean(HttpServletRequest request)
	{
		super();
		this.request = request;
	}

	/**
	 * Flattens the chart list into a map in list order: "size" holds the count, and the keys "0",
	 * "1", ... hold each chart's own stored data, so two charts give the keys size=2, "0" and "1".
	 */
	public Serializable getDataToStore()
	{
		HashMap hm = new HashMap();
		int size   = timeSeriesCharts.size();
		hm.put("size", Integer.valueOf(size) );
		TimeSeriesChartRenderBean timeSeriesChartRenderBean = null;
		for (int i=0; i<size; i++)
		{
			timeSeriesChartRenderBean = (TimeSeriesChartRenderBean)(timeSeriesCharts.get(i));
			hm.put(String.valueOf(i), timeSeriesChartRenderBean.getDataToStore() );
		}
		return hm;
	}

	// Called by store ctrlr
	public void setDataFromStore(Object obj, String savingOMSTimezone)
	{
		TimeSeriesChartRenderBean timeSeriesChartRenderBean = null;
		// Input that is not a HashMap is ignored and leaves the charts unchanged.
		if (obj instanceof HashMap)
		{
			HashMap hm = (HashMap)obj;
			// When charts already exist, stored entries overwrite them in place by index, so the
			// list must hold at least "size" charts; otherwise new chart beans are created and
			// appended in index order.
			boolean exists = false;
			if (timeSeriesCharts.size() > 0)
			{
				exists =true;
			}
			// Unboxing requires an Integer under "size"; a map without that key throws
			// NullPointerException here.
			int size           = (Integer)(hm.get("size"));
			for (int i=0; i<size; i++)
			{
				timeSeriesChartRenderBean = null;	
				if (!exists)
				{
					timeSeriesChartRenderBean = new TimeSeriesChartRenderBean(request);
					timeSeriesCharts.add(timeSeriesChartRenderBean);
				}
				else
				{
					timeSeriesChartRenderBean = (TimeSeriesChartRenderBean)timeSeriesCharts.get(i);
				}
				timeSeriesChartRenderBean.setDataFromStore(hm.get(String.valueOf(i)), savingOMSTimezone);	
			}
		}
	}

	/**
	 * Returns the same call whatever the arguments; its three placeholders take the target GUID, a
	 * value type and an out cursor, as bound in getResponseMetricList and getUsageMetricList.
	 */
	public String getQueryString(ServletContext                 context,
							   HttpServletRequest             request,
							   HashMap                        params,
							   oracle.sysman.eml.ip.render.reg.IPTarget[] targets)
	{
		return "{call ip_webapp.get_metric_list(?,?,?)}";
	}


	public void prepareData(ServletContext context, 
	  		        HttpServletRequest request,
	  			oracle.sysman.eml.ip.render.reg.IPTarget[] targets,
	  			HashMap params,
		  		boolean printablePage)
	{
		// Stored so that getConnection in the query helpers and getTitle can reach them later.
		this.request= request;
		this.context = context;
		ResourceBundle rb = (ResourceBundle) NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
		
		ArrayList metricNames = null;
		ArrayList metricList = null;
		ArrayList metricGUID = null;
		ArrayList keyValue   = null;

		try{
			String puTypeStr = (String)params.get("PUValue");
			// A missing PUValue or an absent or empty target array sets an error and stops; only
			// targets[0] is used below.
			if((puTypeStr == null) || (targets == null) || (targets.length ==0)){
				setErrorWithString(request, rb.getString("IP_PARAMETERS_ERROR"),"error");
				return;
			}

			String targetType = targets[0].getType();
			// Only these four target types are accepted; any other type gets a localized error
			// that lists the four localized labels inside single quotes.
			if (!( ("website".equals(targetType)) || 
			       ("generic_service".equals(targetType)) || 
			       ("aggregate_service".equals(targetType)) || 
			       ("formsapp".equals(targetType)) ))
			{
				ResourceBundle rbIpMsg = (ResourceBundle) NLSUtil.getBundle(IPMsg.class.getName(), request);
				String allowedTargetTypesString = 
				 				"'" + 
								TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website") + ", " +
								TargetMetricUtil.getLocalizedTargetTypeLabel(request, "generic_service") + ", " +
								TargetMetricUtil.getLocalizedTargetTypeLabel(request, "aggregate_service") + ", " +
								TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp") +
				 				"'";
				String errorMsg = java.text.MessageFormat.format(rbIpMsg.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), allowedTargetTypesString);
				setErrorWithString(request, errorMsg, "error");
				return;
			}

			String sqlStmt = getQueryString(context, request, params,targets);
			String targetGUID = targets[0].getID();
			String serviceName = targets[0].getName(); //appln_service
			String serviceType =        targets[0].getType();     //appln_type
			// A non-numeric PUValue makes parseInt throw NumberFormatException, which reaches the
			// catch below and shows the PL_SQL_ERROR message.
			int puType = Integer.parseInt(puTypeStr);

			//Getting metric data for the timeseries charts
			if (puType == 2){
				valueType=VAL_USAGE;
			}else if (puType == 1){
				valueType=VAL_SERIES;
			}
			// The charts of a saved copy, restored from the store (setDataFromStore), are drawn as
			// they were generated.
			if (timeSeriesCharts.size() > 0)
				return;
			
			// The helper's result is read by position: index 0 gives the metric GUIDs and index 4
			// the names, matched by list index, and index 1 is read into keyValue.
			if(puType == 2){
				metricList = ServiceStatusDBHelper.getMetrics(request, serviceName, serviceType,VAL_USAGE, true);
				metricGUID =  (ArrayList)metricList.get(0);
				metricNames = (ArrayList)metricList.get(4);
				keyValue = (ArrayList)metricList.get(1);
				getMetricvalues(targetGUID,metricGUID, metricNames, context, request, targets, params);
			}
			else if (puType==1){
			    metricList = getResponseMetricList(sqlStmt, targetGUID);
				// The helper is asked for VAL_PERFORMANCE ("Performance"), while valueType holds
				// VAL_SERIES ("Response").
				metricList = ServiceStatusDBHelper.getMetrics(request, serviceName, serviceType,VAL_PERFORMANCE, true);
				metricGUID =  (ArrayList)metricList.get(0);
				metricNames = (ArrayList)metricList.get(4);
				keyValue = (ArrayList)metricList.get(1);
				getMetricvalues(targetGUID,metricGUID, metricNames, context, request, targets, params);
			}

		}
		catch(Exception e){
			e.printStackTrace();
			setErrorWithString(request, rb.getString("PL_SQL_ERROR"), "error");
		}
	}
			  

	/* This function returns the main title of the Usage/Performance element
	 */
	public String getTitle()
	{
		// Stays empty when valueType is null or unmatched, that is, when prepareData never got
		// past the PUValue check.
		String title= "";
		ResourceBundle rb= (ResourceBundle) NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
		if (PURenderBean.VAL_SERIES.equals(valueType) ) {
			title = rb.getString("PERFORMANCE");
		}
		else if(PURenderBean.VAL_USAGE.equals(valueType) ) {
				title = rb.getString("USAGE"); 
		}
		return title;
	}

	/**
	 * Gets a database {@link Connection} using the static instance of the {@link ConnectionService}.
	 *
	 * @param aServletContext
	 *            the servlet context that is needed to retrieve the instance of the {@link ConnectionService}.
	 *
	 * @param aRequest
	 *            the servlet request that is needed by the {@link ConnectionService#getConnection(HttpServletRequest)}.
	 *
	 * @return the {@link Connection} object actually returned by the instance of the {@link ConnectionService}
	 *
	 * @throws SQLException
	 *             when thrown by {@link ConnectionService#getConnection(HttpServletRequest)}.
	 */
	protected Connection getConnection(ServletContext      aServletContext,
								   HttpServletRequest  aRequest) throws SQLException
	{
		Connection conn = null;
		ConnectionService connSrv = null;

		connSrv = (ConnectionService) ServiceUtil.getService(aServletContext, ConnectionService.class.getName());

		conn = connSrv.getConnection(aRequest);

		// The caller owns the returned connection; the query methods here close it through
		// JDBCUtil.close in their finally blocks.
		return conn;
	}


	/**
	 * Runs the call with the target GUID and "Performance", taking the GUID from column 2 and the
	 * name from column 3 of the out cursor. It returns a two-element list [GUIDs, names] whose
	 * inner lists share indexes.
	 */
	public ArrayList getResponseMetricList(String plsqlcall, String targetGUID) throws SQLException
	{
		Connection con = getConnection(context, request);
		CallableStatement cstmt = null;
		ResultSet rs = null;
		ArrayList metricLocalList = new ArrayList();
		ArrayList metricLocalGUID = new ArrayList();
		ArrayList metricLocalName = new ArrayList();

		try
		{
			cstmt = con.prepareCall(plsqlcall);
			cstmt.setString(1, targetGUID);
			cstmt.setString(2, VAL_PERFORMANCE);
			cstmt.registerOutParameter(3, OracleTypes.CURSOR);

			cstmt.execute();
			rs = (ResultSet) cstmt.getObject(3);

			while (rs.next())
			{
				metricLocalGUID.add(rs.getString(2));
				metricLocalName.add(rs.getString(3));
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			// Rethrown after printing, so the caller's catch reports it; the finally block still
			// closes the connection, statement and cursor.
			throw e;
		}
		finally
		{
			JDBCUtil.close(con, cstmt, rs);
		}
		metricLocalList.add(metricLocalGUID);
		metricLocalList.add(metricLocalName);
		return metricLocalList;
	}

	/**
	 * Returns a two-slot array [warning, critical]. For example, out values 80 and 0 give {80.0,
	 * null}. SQL errors are printed and swallowed, which leaves both slots null.
	 */
	public Double[] getMetricThresholds(String targetGUID, String metricGuid, String keyValue)
	{
		String query="begin ip_webapp.get_metric_thresholds(?,?,?,?,?); end;";
		Double thresholds [] = new Double[2];
		Connection con = null;
		CallableStatement cstmt  = null;
		try
		{
			con = getConnection(context, request);
			cstmt = con.prepareCall(query);
			cstmt.setString(1,targetGUID);
			cstmt.setString(2,metricGuid);
			cstmt.setString(3,keyValue);
			cstmt.registerOutParameter(4,java.sql.Types.NUMERIC);
			cstmt.registerOutParameter(5,java.sql.Types.NUMERIC);
			cstmt.execute();
			double warningThreshold = cstmt.getDouble(4);
			double criticalThreshold = cstmt.getDouble(5);
			// getDouble reads a SQL NULL as 0, so a zero or negative value is treated as no
			// threshold and leaves the slot null.
			if (warningThreshold > 0) 
			{
				thresholds[0] = new Double(warningThreshold);
			} 

			if (criticalThreshold > 0) 
			{
				thresholds[1] = new Double (criticalThreshold);
			}
		} 
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		finally
		{
			JDBCUtil.close(con, cstmt);
		}
		return thresholds;
	}
	/* This function processes the data in the view mode.
	 */
  	public ArrayList processData(
		HttpServletRequest                 request,
		HashMap                            params,
		ArrayList                          data,
		ArrayList                          columnData)
	{
	   // No processing is done on the data.
		return data;
	}
	
	/* This function returns the GUIDs and names of the metrics of the given target
	 * for the current value type.
	 */ 
	public ArrayList getUsageMetricList(String sqlStmt, String targetGUID) throws SQLException
	{
		Connection con = getConnection(context, request);
		CallableStatement cstmt = null;
		ResultSet rs = null;
		ArrayList metricLocalList = new ArrayList();
		ArrayList metricLocalGUID = new ArrayList();
		ArrayList metricLocalName = new ArrayList();
		try{
			cstmt = con.prepareCall(sqlStmt);
			cstmt.setString(1,targetGUID);
			// Binds the current valueType rather than a fixed string, so prepareData must have set
			// it first; the cursor is read through the Oracle-specific getCursor, so the statement
			// must be Oracle's.
			cstmt.setString(2,valueType);
			cstmt.registerOutParameter(3, OracleTypes.CURSOR);

			cstmt.execute();
			rs = ((OracleCallableStatement)cstmt).getCursor(3);
			while(rs.next()){
				metricLocalGUID.add(rs.getString(2));
				metricLocalName.add(rs.getString(3));
			}
		}
		catch(SQLException e){
			e.printStackTrace();
			throw e;
}
		finally
		{
			JDBCUtil.close(con, cstmt, rs);
		}
		
		metricLocalList.add(metricLocalGUID);
		metricLocalList.add(metricLocalName);
		return metricLocalList;
	}


	/* This function accepts the metric GUID list and builds a time series chart for each metric.
	 */
	public void getMetricvalues(String targetGUID,ArrayList metricGUIDList, ArrayList metricNameList, ServletContext context, HttpServletRequest request, 						oracle.sysman.eml.ip.render.reg.IPTarget[] targets, HashMap params)
	{
		// Clearing first keeps repeated calls from appending duplicate charts; an empty GUID list
		// leaves the list empty.
		timeSeriesCharts.clear();
		if(metricGUIDList.size() > 0)
		{
			NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
			// The params map is shared and changed in place. These chart settings (a 400x200 time
			// series) stay fixed, while the per-metric entries below are overwritten on each pass,
			// so each bean must consume them before the next iteration.
			params.put("reports.elem.webapps.chartCallback",this.getClass().getName());
			params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.chartType","timeSeriesChart");
			params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.height","200");
			params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.width","400");
			WebappsElemUtil.setMinMaxDates(params, targets);

			params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.resourceBundle", oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource.class.getName());
			
			for(int i=0; i<metricGUIDList.size(); i++)
			{

				String metricGUID;
				String metricName;
				metricGUID = (String)metricGUIDList.get(i);
				// The name list must be at least as long as the GUID list, or get(i) throws.
				metricName = (String)metricNameList.get(i);
				//getting warning and critical threshold values for the metric chart
				Double [] thresholds = getMetricThresholds(targetGUID, metricGUID, metricName);
            
			// MessageFormat fills {0} to {6} with placeholder tokens, not values. Each
			// ??EMIP_BIND_PARAMx?? token is placed next to a params entry "bindVarx" that holds
			// its value, for example ??EMIP_BIND_PARAMmetricGUID?? next to bindVarmetricGUID.
			String query="begin ip_webapp.get_metric_data({0},{1},{2},{3},{4},{5},{6}); end;";
            Object[] args = new Object[7];
			args[0]="??EMIP_BIND_RESULTS_CURSOR??";
			args[1]="??EMIP_BIND_TARGET_GUID??";
			args[2]="??EMIP_BIND_PARAMmetricGUID??";
		    params.put("bindVarmetricGUID", metricGUID);
			args[3]="??EMIP_BIND_PARAMmetricName??";
		    params.put("bindVarmetricName", metricName);
			args[4]="??EMIP_BIND_START_DATE??";
			args[5]="??EMIP_BIND_END_DATE??";
			args[6]="??EMIP_BIND_PARAMtimezoneRegion??";
		    // String.valueOf turns a missing timezone region into the text "null" rather than a
		    // null value.
		    params.put("bindVartimezoneRegion", String.valueOf(params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion")));
			query = MessageFormat.format(query, args);

			params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql","true");
			params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", query);

			String titlePref = (String)metricName;

			TimeSeriesChartRenderBean bean = new TimeSeriesChartRenderBean(request);
			// A null slot from getMetricThresholds is passed through when no threshold was found.
			bean.setWarningThreshold(thresholds[0]);
			bean.setCriticalThreshold(thresholds[1]);
			bean.setShowlegend(false);
			bean.setParameters( request, params, null, null, titlePref, false);
			bean.setShortDesc(metricName);
			// The date range is written into params again just before the chart reads them in
			// prepareData.
			WebappsElemUtil.setMinMaxDates(params, targets);
			bean.prepareData(context, request, targets, params);
			timeSeriesCharts.add(bean);
			}
		}
	}

	//This method is called by the render controller
	protected boolean validateParameters(ServletContext                         context,
			                     HttpServletRequest             request,
			                     HashMap                        params,
			                     oracle.sysman.eml.ip.render.reg.IPTarget[] targets)
	{
		// Checks only the targets; PUValue and the target type are checked later in prepareData.
		boolean valid = true;
		ResourceBundle rb= (ResourceBundle) NLSUtil.getBundle(IPWebappsResource.class.getName(), request);

		if((targets == null) || (targets.length ==0 )){
			setErrorWithException(request,new IllegalArgumentException(rb.getString("IP_PARAMETERS_ERROR")),"error");
			valid = false;
		}
		return valid;
	}

	/**
	 * Hands out the charts in rotation and wraps to the start, so three charts are returned as 0,
	 * 1, 2, 0, ... An empty list throws IndexOutOfBoundsException. The position belongs to the
	 * bean and is not reset when getMetricvalues rebuilds the list.
	 */
	public TimeSeriesChartRenderBean getCurrentTimeSeriesChart()
	{
		TimeSeriesChartRenderBean currentChart= null;
		currentChart = (TimeSeriesChartRenderBean)timeSeriesCharts.get(currentIndex);
		currentIndex++;
		if (currentIndex == timeSeriesCharts.size())
		{
			currentIndex = 0;
		}
		return currentChart;

	}

	int currentIndex = 0;

	public ArrayList getTimeSeriesChartsList()
	{
		return timeSeriesCharts;
	}

    /**
     * Charts in metric order; filled by getMetricvalues or setDataFromStore and read by
     * getDataToStore and the two accessors.
     */
    private ArrayList timeSeriesCharts = new ArrayList();

	/**
	 * Null until prepareData sees PUValue 1 or 2; getTitle keys on it.
	 */
	private String valueType= null;

	private static final String VAL_USAGE="Usage";
	private static final String VAL_SERIES="Response";
	public static final String VAL_PERFORMANCE="Performance";

	private  HttpServletRequest request = null;

	private ServletContext context = null;

}
