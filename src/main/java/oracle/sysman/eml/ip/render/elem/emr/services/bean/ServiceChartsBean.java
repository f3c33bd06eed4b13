/*
 * Builds a service's metric charts page for either a Usage or a Response tab, plus an alerts table
 * and links that switch between the tabs. prepareData drives everything. It reads the request
 * parameters, finds the target's GUID, name, type and timezone in session lists by index, and
 * works out the date range. It then fetches the tab's metric list, calls a PL/SQL procedure once
 * per metric for thresholds, data points and down intervals, and renders one chart image per
 * metric. The fields it fills are shared state read by the getters, so those getters only give
 * meaningful results after prepareData has run.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.charts.EMRTimeSeriesChartBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusDBHelper;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.eml.ip.render.util.IPReportURL;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

public class ServiceChartsBean extends RenderBean
{
  /**
   * Parallel per-metric lists: entry i of valuesList and timestampsList belongs to metric i, and
   * each entry is itself a list of Doubles or Timestamps.
   */
  private ArrayList	valuesList=null;
  private ArrayList	timestampsList=null;
  private ArrayList	metricGUID = null;
  private ArrayList keyValue = null;
  private ArrayList	metricName = null;
  /**
   * Threshold strings per metric; an empty string stands for a threshold the database returned as
   * null.
   */
  private ArrayList	criticalList=null;
  private ArrayList	warningList=null;
  /**
   * One two-element [start, end] Timestamp list per row of every metric's down cursor, all
   * gathered in a single list rather than one entry per metric.
   */
  private ArrayList downsList=null;
  private HttpServletRequest	request;
  private HttpServletResponse	response;
  private ArrayList filenameList=null;
  /**
   * Range instants; startdate and enddate first hold the raw request strings and are later
   * rewritten as DATE_FORMAT text in the display timezone.
   */
  private Date stDate = null;
  private Date enDate = null;
  private String startdate=null;
  private String enddate = null;
  private String targetGUID=null;
  private String serviceName = null;
  private String serviceType = null;
  private String tgtTimezone = null;
  private String showTab = null;
  private String choiceValue = null;
  private String targetIndex = null;
  private String path = null;
  private String usageTabPath = null;
  private String responseTabPath = null;
  private String businessTabPath = null;
  private String dashpath = null;
  private String repTimezoneID = null;
  private String dispTimezone = null;
  private AlertsTableBean atb=null;
  private String pageRefreshString = null;
  private ResourceBundle scRB = null;
  private String	m_reportElemId=null;
  private String dashRep = null;
  private String reportId=null;
  /**
   * Position of the first ':' in m_reportElemId, or -1 if there is none.
   */
  int index=0;
  private String refreshURL=null;
  private ArrayList operatorList = null;
  /**
   * Running extremes over every value of every metric, shared by all charts; both start at zero,
   * so values 5 and 12 give min 0 and max 12.
   */
  Double globalMin = new Double(0);
  Double globalMax = new Double(0);
  /**
   * Format of the dates carried in page links; DATE_FORMAT below is the text passed to PL/SQL and
   * to the alerts table.
   */
  final String PARAM_DATE_FORMAT="dd-MMM-yy-HH-mm-ss";
  final String DATE_FORMAT="MM-dd-yyyy HH:mm:ss";
  private String m_imagesPath = null;
  private static Category m_log = Category.getInstance(ServiceChartsBean.class);
  HashMap queryParams;
  TableLayoutBean tableNode;
  ElemRenderContext renderCtx = null;
  ServletContext context = null;
  private String businessEnabled = null;

  public String getTab()
  {
    return showTab;
  }

  public String getReportElemID()
  {
    return m_reportElemId;
  }

  public String getDashRep()
  {
      return dashRep;
  }

  public String getDashpath()
  {
    return dashpath;
  }

  public String getTargetIndex()
  {
    return targetIndex;
  }

  /**
   * Returns null if the service lookup or the connection fails, after logging; callers own the
   * connection and must close it.
   */
  public Connection getConnection() {
    Connection con = null;
    context = request.getSession().getServletContext();
    try
    {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      con = connSrv.getConnection(request);
    } catch (Exception e){
      e.printStackTrace();
      SLUtil.logDebugMsg(m_log, "StackTrace" + e.getMessage());
    }
    return con;
  }

  /**
   * The metric list is a list of lists; prepareData reads position 0 as GUIDs, 1 as key values and
   * 4 as display names.
   */
  public ArrayList getUsageMetricList() throws SQLException
  {
	ArrayList usagemetrics = ServiceStatusDBHelper.getMetrics(request, serviceName,serviceType,"Usage",true);
    return usagemetrics;
  }

 public ArrayList getResponseMetricList() throws SQLException
  {
   ArrayList responsemetrics = ServiceStatusDBHelper.getMetrics(request, serviceName,serviceType,"Performance",true);
   return responsemetrics;
  }

  /**
   * Must run before getResponsepath or getUsagepath, which add showTab to this same map. new
   * Integer(targetIndex) normalises the index, so "03" becomes "3", and throws on non-numeric
   * text.
   */
  private void getBasePath() {
	queryParams = new HashMap();
    
    queryParams.put("guidIndex",new Integer(targetIndex).toString());
    queryParams.put("reportElemId",m_reportElemId);
    queryParams.put("dashRep", dashRep);
    queryParams.put("rptTZ", repTimezoneID);
    queryParams.put("dispTZ", dispTimezone);
    // A preset range is carried as choiceValue alone. An explicit range is formatted with the JVM
    // default zone, the same zone that parses it in prepareData, so the instants survive the round
    // trip.
    if(choiceValue == null){
    DateFormat pf = new SimpleDateFormat(PARAM_DATE_FORMAT);
    queryParams.put("startdate",pf.format(stDate));
    queryParams.put("enddate", pf.format(enDate));
    }
    else
    queryParams.put("choiceValue", choiceValue);
    
  }

  /**
   * Builds the link to the Response tab from the shared queryParams.
   */
  public void getResponsepath() {
    queryParams.put("showTab","Response");
    responseTabPath = IPReportURL.getURLForName(request.getSession().getServletContext(), 
    		request, "Service_Charts", "SYSMAN", null, queryParams, false);
  }

  public void getUsagepath() {
    queryParams.put("showTab","Usage");
    usageTabPath = IPReportURL.getURLForName(request.getSession().getServletContext(), 
    	request, "Service_Charts", "SYSMAN", null, queryParams, false);    
  }
 
 /**
  * Sets enDate to now and steps back whole seconds: "1" is 86400 s (one day), "7" is 604800 s
  * (seven days) and "31" is 2678400 s (31 days). Any other value leaves stDate as it was.
  */
 private void getDates(String choiceValue) 
 {
   DateFormat df = new SimpleDateFormat(DATE_FORMAT);
   df.setTimeZone(TimeZone.getTimeZone(dispTimezone));
   enDate = new Date();
   if(choiceValue.equalsIgnoreCase("1"))
	  stDate = new Date(((enDate.getTime()/1000)-86400)*1000);
   else if(choiceValue.equalsIgnoreCase("7"))
	  stDate = new Date((enDate.getTime()/1000-604800)*1000);
   else if(choiceValue.equalsIgnoreCase("31"))
	  stDate = new Date((enDate.getTime()/1000 - 2678400)*1000);
  
    // These strings are in the display timezone; they feed the PL/SQL call and the alerts table.
    startdate = df.format(stDate);
    enddate = df.format(enDate);
    SLUtil.logDebugMsg(m_log,"StartDate "+ startdate.toString());
    SLUtil.logDebugMsg(m_log,"EndDate "+ enddate.toString());
 } 
 public String getCondition() {
    String condition = null;
    int i= 0;
        // The match ignores case, so "usage" also gives "Usage".
        if(showTab.equalsIgnoreCase("Usage"))
          condition = "Usage";
        else if(showTab.equalsIgnoreCase("Response"))
          condition = "Response";
        SLUtil.logDebugMsg(m_log,"Condition "+ condition.toString());
	return condition;
  }
  /**
   * Shifts the instant so the Timestamp's fields show the wall-clock time in the given zone. 12:00
   * UTC with a UTC+9 zone gives a Timestamp that reads 21:00, because valueOf interprets the text
   * in the JVM default zone.
   */
  public Timestamp getTimezonedate(Date inDate, String timezone)
  {
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    df.setTimeZone(TimeZone.getTimeZone(timezone));
	Timestamp ts = Timestamp.valueOf(df.format(inDate));
	return ts;
  }

  /**
   * Creates one chart per metric and keeps filenameList index-aligned with metricList, adding null
   * where a metric has no data. getChartsTableLayoutBean turns each null into an error message.
   */
  public void getseriesvalues(ArrayList metricList, 
		  ArrayList metricName, ArrayList warningList, 
		  ArrayList criticalList, ArrayList operatorList) {
    filenameList = new ArrayList();
    for(int i=0; i< metricList.size();i++){
    EMRTimeSeriesChartBean bean = new EMRTimeSeriesChartBean();
    // Both axis ends are shifted into display-zone wall-clock time, like the data timestamps from
    // the procedure.
    Timestamp stexDate = getTimezonedate(stDate, dispTimezone);
    Timestamp enexDate = getTimezonedate(enDate, dispTimezone);
    SLUtil.logDebugMsg(m_log, "startextreme "+ stexDate);
    SLUtil.logDebugMsg(m_log, "endextreme "+ enexDate);
    
    //set operator
    if(operatorList.get(i) != null)
      bean.setThresholdOperator((String)operatorList.get(i));
    
    bean.setXExtremes(stexDate, enexDate);
    
    // A chart is drawn only when metric i has at least one timestamp and one value.
    if(timestampsList!= null && timestampsList.size() > 0 &&
    		timestampsList.get(i)!= null
    		&&((ArrayList)timestampsList.get(i)).size() > 0 &&
    		valuesList != null && valuesList.size() > 0 && valuesList.get(i) != null &&
    		((ArrayList)valuesList.get(i)).size() > 0){
		SLUtil.logDebugMsg(m_log, "timestamp "+ timestampsList.get(i).toString());
		SLUtil.logDebugMsg(m_log, "value"+ valuesList.get(i).toString());
		bean.setSingleSeriesData("Series"+i, (ArrayList)timestampsList.get(i), (ArrayList)valuesList.get(i));
    // Blank thresholds are skipped; non-blank text must parse as a double or NumberFormatException
    // ends the tab with the PL/SQL error.
    if(!((String)warningList.get(i)).trim().equals(""))
			   bean.setWarningThreshold(Double.parseDouble((String)warningList.get(i)));
		if(!((String)criticalList.get(i)).trim().equals(""))
			   bean.setCriticalThreshold(Double.parseDouble((String)criticalList.get(i)));    		
		bean.setYAxisTitle((String)metricName.get(i));                	                	     		    		
        // The check looks at downsList entry i, but the whole list of intervals from every metric
        // is passed to the chart.
        if(downsList != null && downsList.size() > 0 && (ArrayList)downsList.get(i) != null
                  &&((ArrayList)downsList.get(i)).size() > 0 )
        	bean.setTimeBands(downsList);
        
        // Every chart shares the same y-range, so all metrics are drawn on one scale.
        bean.setMinMaxFixedColWidth(globalMin, globalMax);
        String fileName = bean.getImageName("png",request);
        filenameList.add(fileName);
    }
    else filenameList.add(null);
    }
    SLUtil.logDebugMsg(m_log, "filenameList "+ filenameList.toString());
  }

  /**
   * Calls em_dashboard_service.get_metric_data once per metric, each on its own connection that is
   * closed in finally. On each successful call it appends one entry to operatorList, warningList,
   * criticalList, timestampsList and valuesList. A SQLException is logged and rethrown, and
   * prepareData catches it and shows the PL/SQL error.
   */
  public void getMetricvalues(ArrayList metricGUIDList, ArrayList metricKeyValueList) throws SQLException {
    operatorList = new ArrayList();
  	for(int i = 0; i <metricGUIDList.size(); i++){
    Connection con = getConnection();
    
    String metricGUID = (String)metricGUIDList.get(i);
    String metricKeyValue = (String)metricKeyValueList.get(i);
    String plsqlcall = "{call em_dashboard_service.get_metric_data(?,?,?,?,?,?,?,?,?,?,?,?)}";
    CallableStatement cstmt = null;
    try {
           cstmt = con.prepareCall(plsqlcall);
           // Inputs are the target GUID, metric GUID, key value, the DATE_FORMAT range strings and
           // the display timezone; outputs are two numbers, two strings and two cursors.
           cstmt.setString(1,targetGUID);
           cstmt.setString(2,metricGUID);
           cstmt.setString(3,metricKeyValue);
           cstmt.setString(4,startdate);
           cstmt.setString(5,enddate);
           cstmt.setString(6, dispTimezone);
           cstmt.registerOutParameter(7,Types.NUMERIC);
           cstmt.registerOutParameter(8,Types.NUMERIC);
           cstmt.registerOutParameter(9,Types.VARCHAR);
           cstmt.registerOutParameter(10,Types.VARCHAR);
           cstmt.registerOutParameter(11,oracle.jdbc.driver.OracleTypes.CURSOR);
           cstmt.registerOutParameter(12,oracle.jdbc.driver.OracleTypes.CURSOR);
           cstmt.execute();
           String operator = null;
           //get the threshold operator
           int operatorVal = cstmt.getInt(7);
           if(!cstmt.wasNull()){
             // Code 1 maps to "=", 2 and 3 map to "<=", and 0, 4, 5, 6 and 7 map to ">="; any
             // other code leaves operator null.
             switch (operatorVal){
             
             case 1: 
                 operator = "=";
                 break;
             case 0: 
             case 4: 
                 operator = ">=";
                 break;
             case 2: 
             case 3: 
                 operator = "<=";
                 break;
             case 5: 
             case 6: 
             case 7:
                 operator = ">=";
                 break;
             }
           }
           operatorList.add(operator);
           // Null thresholds become "" so getseriesvalues can test for blanks without null checks.
           String warning= cstmt.getString(9);
           if(warning == null)
   	  	   warningList.add("");
           else 
           warningList.add(new String(warning));
           SLUtil.logDebugMsg(m_log, "warningList "+ warningList.toString());
           
           String critical= cstmt.getString(10);
           if(critical == null)
      	  	   criticalList.add("");
           else 
           criticalList.add(new String(critical));
           SLUtil.logDebugMsg(m_log, "criticalList "+ criticalList.toString());
           // Cursor 11 rows are (timestamp, value); getDouble returns 0.0 for a null value, so
           // that point is charted as zero.
           ResultSet rs=(ResultSet)cstmt.getObject(11);
           //convert resultset to arraylist
          
           ArrayList timestampList = new ArrayList();
           ArrayList valueList = new ArrayList();
          
           while(rs.next()){
        	timestampList.add((Timestamp)rs.getTimestamp(1));
            valueList.add(new Double(rs.getDouble(2)));
             
           }
          
         // Widens the shared extremes; compareTo on Double also orders NaN above every other
         // value.
         for(int j = 0; j < valueList.size(); j++)
         {
        	 if(((Double)valueList.get(j)).compareTo(globalMin) < 0)
      	     globalMin = (Double)valueList.get(j);
        	 if(((Double)valueList.get(j)).compareTo(globalMax) > 0)
      	     globalMax = (Double)valueList.get(j);
         }
          
        
           // Cursor 12 rows are (start, end) intervals; they go into the shared downsList with no
           // record of which metric they came from.
           ResultSet rs1=(ResultSet)cstmt.getObject(12);
           while(rs1.next()){
        		ArrayList downList = new ArrayList();
        		downList.add(rs1.getTimestamp(1));
        		downList.add(rs1.getTimestamp(2));
        		downsList.add(downList);
           }
       
          timestampsList.add(timestampList);
          valuesList.add(valueList);
    } 
    catch (SQLException e){
    	e.printStackTrace();
    	SLUtil.logDebugMsg(m_log, "StackTrace" + e.getMessage());
    	throw e;
    	}
    finally {
    	JDBCUtil.close(con, cstmt);
    	}
   }
  }

  /**
   * Needs metricGUID, metricName and filenameList from a successful prepareData. Lays out a 10-px
   * top spacer, then for each metric a header row, a chart row and an 8-px spacer row.
   */
  public TableLayoutBean getChartsTableLayoutBean(){
    TableLayoutBean tlb = new TableLayoutBean();
    RowLayoutBean headRow = new RowLayoutBean();
    RowLayoutBean chartRow = new RowLayoutBean();
    RowLayoutBean spaceRow = new RowLayoutBean();
    CellFormatBean cell= null;
    RowLayoutBean row = null;
    StyledTextBean text = null;
    SpacerBean sp = null;
    ImageBean img = null;
    
    //Create an empty row with spacer for top space
    cell = new CellFormatBean();
    
    spaceRow = new RowLayoutBean();
    sp = new SpacerBean();
    sp.setHeight(10);
    cell.addIndexedChild(sp);
    spaceRow.addIndexedChild(cell);
    spaceRow.setWidth("100%");
    tlb.addIndexedChild(spaceRow);
    
    for(int i = 0; i< metricGUID.size(); i++){
    
    cell = new CellFormatBean();
    text = new StyledTextBean();
    headRow = new RowLayoutBean();
    sp = new SpacerBean();
      //add left padding
    sp.setWidth(10);
    cell.addIndexedChild(sp);
    text.addIndexedChild((String)metricName.get(i));
    cell.addIndexedChild(text);
    cell.setStyleClass("OraNonCompactTableColumnHeader");
    cell.setHeight("10");
    headRow.addIndexedChild(cell);
    headRow.setWidth("100%");

    tlb.addIndexedChild(headRow);
    
    cell = new CellFormatBean();
    text = new StyledTextBean();
    sp = new SpacerBean();
      //add left padding
    sp.setWidth(20);
    cell.addIndexedChild(sp);
    cell.setHeight("10");
    chartRow = new RowLayoutBean();
    // A null entry means the metric had no data points, so the localized SC_ERROR text replaces
    // the image.
    if(filenameList.get(i) == null){
      text = new StyledTextBean(scRB.getString("SC_ERROR"), "OraNonCompactTableTextStyle");
      cell.addIndexedChild(text);
    }
    else {
      img = new ImageBean();
      img.setSource((String)filenameList.get(i));
      img.setShortDesc((String)metricName.get(i));
      cell.addIndexedChild(img);
    }
    chartRow.addIndexedChild(cell);
    chartRow.setWidth("100%");
    tlb.addIndexedChild(chartRow);
    
    //Create an empty row with spacer
    cell = new CellFormatBean();
    
    spaceRow = new RowLayoutBean();
    sp = new SpacerBean();
    sp.setHeight(8);
    cell.addIndexedChild(sp);
    cell.setHeight("8");
    spaceRow.addIndexedChild(cell);
    spaceRow.setWidth("100%");
    tlb.addIndexedChild(spaceRow);
    }

    tlb.setWidth("100%");
    return tlb;
  }

  /**
   * Stays null if prepareData returned early, hit an error, or saw a tab other than Usage or
   * Response.
   */
  public TableLayoutBean getAlertsTableLayoutBean(){
    return tableNode;
  }

  /**
   * Fills {0} of the given pattern with the service name; a pattern such as "Usage of {0}" with
   * service "Store" gives "Usage of Store".
   */
  public String getPagetitle(String page)
  {
  //format the service name into the page title
   
   String pageTitle = serviceName;
   Object[] timeStamp = new Object[1];
   String tString = null;
   timeStamp[0] = pageTitle;
   tString = MessageFormat.format(page, timeStamp);
   return tString;
  }

  /**
   * The order matters. Timezones are resolved before any date is formatted. The date range is set
   * before the metric queries. Metric values are fetched before the charts, and the base path is
   * built before the tab link.
   */
  public void prepareData(HashMap paramMap, PageSegmentContext pageSegmentContext){
    request = pageSegmentContext.getHttpServletRequest();
    response = pageSegmentContext.getHttpServletResponse();
    scRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
    renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    //getting images path
    refreshURL = ServiceStatusUtil.getURL(request);
    m_imagesPath = ServiceStatusUtil.getImagesPath(request);
    startdate = (String)paramMap.get("startdate");
    enddate = (String)paramMap.get("enddate");
    showTab = (String)paramMap.get("showTab");
    choiceValue = (String) paramMap.get("choiceValue");
    targetIndex = (String)paramMap.get("guidIndex");
    m_reportElemId = (String)paramMap.get("reportElemId");
    dashRep = (String)paramMap.get("dashRep");
    //check for repository timezone id, 
    //fall back to the default timezone if it is missing
    repTimezoneID = (String)paramMap.get("rptTZ");
    // A missing, blank or literal "null" rptTZ falls back to the JVM default zone; dispTZ then
    // falls back to the resolved repository zone.
    repTimezoneID = (repTimezoneID != null && !repTimezoneID.trim().equals("") && 
      !repTimezoneID.trim().equals("null"))?repTimezoneID:TimeZone.getDefault().getID();
    dispTimezone = (String)paramMap.get("dispTZ");
    dispTimezone = (dispTimezone != null && !dispTimezone.trim().equals("") && 
    !dispTimezone.trim().equals("null"))?dispTimezone:repTimezoneID;

    // The report id is the text before the first colon, so "12:3" gives "12"; without a colon
    // reportId keeps its previous value.
    index=m_reportElemId.indexOf(":");
    if(index != -1)
		{
		 reportId=m_reportElemId.substring(0,index);
	   }

  //Get the repurl 	
    dashpath=IPReportURL.getURLForID(request.getSession().getServletContext(), request, reportId, null, null, false);
    // All three of showTab, guidIndex and reportElemId must be non-empty; otherwise only the
    // access error is set.
    if(showTab != null && !showTab.equals("") && targetIndex != null && 
    		!targetIndex.equals("") && m_reportElemId != null && 
    		!m_reportElemId.equals("")){
    try{
    // The session lists are parallel, and targetIndex selects one entry from each. A bad index
    // throws, which sets the access error, and the null check below then sets it again.
    ArrayList guidList = ServiceStatusUtil.getGUIDListFromSession(request, m_reportElemId);
    if(guidList != null)
    targetGUID = (String)guidList.get(Integer.parseInt(targetIndex));
    ArrayList svcList = ServiceStatusUtil.getSvcListFromSession(request, m_reportElemId);
    if(svcList != null)
    serviceName = (String)svcList.get(Integer.parseInt(targetIndex));
    ArrayList typeList = ServiceStatusUtil.getTypeListFromSession(request, m_reportElemId);
    if(typeList != null)
    serviceType = (String)typeList.get(Integer.parseInt(targetIndex));
    ArrayList timezoneList = ServiceStatusUtil.getTimezoneListFromSession(request, m_reportElemId);
    if(timezoneList != null)
    tgtTimezone = (String)timezoneList.get(Integer.parseInt(targetIndex));
    }
    catch(Exception e) {
    	setErrorWithString(request, scRB.getString("SC_ACCESS_ERROR"), "info");
     	e.printStackTrace();
     	SLUtil.logDebugMsg(m_log, "StackTrace" + e.getMessage());
    	}
    if(targetGUID == null || serviceName == null || serviceType == null){
    	setErrorWithString(request, scRB.getString("SC_ACCESS_ERROR"), "info");
    }
    else {
			      
	ArrayList metricList = new ArrayList();

	// Fresh accumulators for getMetricvalues, which appends to these fields directly.
	valuesList = new ArrayList();
	timestampsList  = new ArrayList();
	criticalList  = new ArrayList();
	warningList = new ArrayList();
	downsList = new ArrayList();
    // A preset choice wins over explicit dates. Explicit dates are parsed in the JVM default zone
    // and reformatted in the display zone. A parse failure or missing dates fall back to a
    // seven-day range.
    if(choiceValue != null){
              getDates(choiceValue);
      }
    else if(startdate != null  && enddate != null ){
       try{
           DateFormat df = new SimpleDateFormat(PARAM_DATE_FORMAT);
           Date sdate = df.parse(startdate);
           Date edate = df.parse(enddate);
           stDate = sdate;
           enDate = edate;
           df = new SimpleDateFormat(DATE_FORMAT);
           df.setTimeZone(TimeZone.getTimeZone(dispTimezone));
           startdate = df.format(stDate);
           enddate = df.format(enDate);
           SLUtil.logDebugMsg(m_log,"Start "+ startdate.toString());
           SLUtil.logDebugMsg(m_log,"End "+ enddate.toString());
           }
          catch(Exception e)
          {
        	// Setting choiceValue here also makes getBasePath and getChoiceValue carry "7" instead
        	// of dates.
        	choiceValue = "7";
            getDates(choiceValue);
          	e.printStackTrace();
          	SLUtil.logDebugMsg(m_log, "StackTrace" + e.getMessage());
          }
       }
     else {	
    	choiceValue = "7";
        getDates(choiceValue);
        }

    // The Usage tab charts "Usage" metrics and links to the Response tab. Any exception sets the
    // PL/SQL error and returns before tableNode is assigned.
    if(showTab .equalsIgnoreCase("Usage")){
    try {   
                ServiceStatusUtil.generateDashboardGlobalLinks(request, response, renderCtx, "info_pub_gc_cs_svc_elem_charts");

    	  String pageTitle = getPagetitle(scRB.getString("SC_USAGE_TITLE"));
  	      request.setAttribute("_emSDK_PageTitle", pageTitle);
    	  metricList = getUsageMetricList();
    	  metricGUID = (ArrayList)metricList.get(0);
    	  keyValue = (ArrayList)metricList.get(1);
    	  metricName = (ArrayList)metricList.get(4);
    	  SLUtil.logDebugMsg(m_log, "metricGUID "+ metricGUID.toString());
    	  getMetricvalues(metricGUID, keyValue);
    	  getseriesvalues(metricGUID, metricName, warningList, criticalList, operatorList);
    	  getBasePath();
    	  getResponsepath();
    	  atb=new AlertsTableBean();
          atb.populateBean(request, targetGUID, startdate, enddate, dispTimezone, "Usage");
          System.out.println("end of Usage response tab");
          }
    catch(Exception e) {
    	e.printStackTrace();
    	SLUtil.logDebugMsg(m_log, "StackTrace" + e.getMessage());
    	setErrorWithString(request, scRB.getString("SC_PLSQL_ERROR"), "error");
     	return;
    	}
      }
    else if(showTab .equalsIgnoreCase("Response")){
    	System.out.println("in response");
      try {  
    	  ServiceStatusUtil.generateDashboardGlobalLinks(request, response, renderCtx, "info_pub_gc_cs_svc_elem_charts");

    	  String pageTitle = getPagetitle(scRB.getString("SC_PERF_TITLE"));
   	  request.setAttribute("_emSDK_PageTitle", pageTitle);

    	  metricList = getResponseMetricList();
          metricGUID = (ArrayList)metricList.get(0);
          keyValue = (ArrayList)metricList.get(1);
          metricName = (ArrayList)metricList.get(4);
       	  SLUtil.logDebugMsg(m_log, "metricGUID "+ metricGUID.toString());
          getMetricvalues(metricGUID, keyValue);
    	  getseriesvalues(metricGUID, metricName, warningList, criticalList, operatorList);
    	  getBasePath();
    	  getUsagepath();
          atb=new AlertsTableBean();
          atb.populateBean(request, targetGUID, startdate, enddate, dispTimezone, "Performance");
          System.out.println("end of response tab");
          }
      catch(Exception e) {
    	e.printStackTrace();
    	SLUtil.logDebugMsg(m_log, "StackTrace" + e.getMessage());
    	setErrorWithString(request, scRB.getString("SC_PLSQL_ERROR"), "error");
 	  return;
    	}
      }
    // atb stays null when showTab is neither Usage nor Response, and tableNode is then left unset.
    if(atb != null)
    tableNode = atb.getAlertsTableLayoutBean();
    }
  }
  
 else {
	 setErrorWithString(request, scRB.getString("SC_ACCESS_ERROR"), "info");
 }
  }
  
  public String getPath(){
	  return path;
  }
  
  public String getRefreshURL(){
	  return refreshURL;
  }

  public String getDashboard() {
    String repTitle = dashRep;
    return repTitle;
  }
  
  public String getTitle() {
    String title = serviceName + scRB.getString("SC_SERVICE_DETAIL");
    return title;
  }
  
  public String getDispTimezone() {
     return dispTimezone;
   }
  
  public String getTgtTimezone() {
    return tgtTimezone;
  }

  /**
   * Fills {0} with the zone's short daylight-time name, used even outside daylight time;
   * "America/New_York" gives "EDT", and an unknown ID falls back to GMT.
   */
  public String getTimezone(String timezone, String timezoneID)
  {
//format the timezone display name into the message
	String fullTimezone = TimeZone.getTimeZone(timezoneID).getDisplayName(true, TimeZone.SHORT);
	Object[] timeStamp = new Object[1];
	String tString = null;
	timeStamp[0] = fullTimezone;
	tString = java.text.MessageFormat.format(timezone, timeStamp);
	return tString;
  }

  /**
   * Labels the dashboard with the repository timezone.
   */
  public String getDashname()
  {
	String dashname = getTimezone(scRB.getString("SC_DASHBOARD"), repTimezoneID);
    return dashname;
  }

  /**
   * Labels the service with the target timezone taken from the session list.
   */
  public String getSername()
  {
	String sername = getTimezone(scRB.getString("SC_SERVICE"), tgtTimezone);
    return sername;
  }
  
  public String getRepTimezoneID() {
	    return repTimezoneID;
	  }
	  
  public String getPageRefresh() {
		  return ServiceStatusUtil.getPageRefreshByTimeZone(dispTimezone, request);
  }

  public String getHeaderImage() {
	    return m_imagesPath+"bannerOemLight.gif";
  }
  /**
   * True when SLUtil.chkOffsets returns false for the repository and target zones.
   */
  public boolean getFlagToRenderTZ() {
	  return !(SLUtil.chkOffsets(getRepTimezoneID(),getTgtTimezone()));
  }

  public String getUsageTabPath()
{
return usageTabPath;
}

  public String getResponseTabPath()
{
return responseTabPath;
}
  
  /**
   * The request parameter wins over the stored value; the local variable shadows the field, so
   * this.choiceValue is whatever prepareData left, including a fallback "7".
   */
  public String getChoiceValue()
  {
	  String choiceValue = null;
	  if(request != null)
	  choiceValue = request.getParameter("choiceValue");
	  // With no parameter this falls back to the range actually loaded, or empty for an explicit
	  // range. The value is URL-encoded because it is echoed into page links.
	  choiceValue = (choiceValue == null?this.choiceValue:choiceValue);
	  choiceValue = (choiceValue == null?"":choiceValue);
	  choiceValue = URLUtil.encode(choiceValue);
	  return choiceValue; 
  }
  
}
