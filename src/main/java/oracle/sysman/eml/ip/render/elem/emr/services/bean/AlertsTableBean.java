/*
 * Builds the alerts table for one service target as a tree of UIX layout beans. populateBean must
 * run first. It stores the request, target GUID, date range and timezone, then getAlertValues
 * calls a database procedure and fills one set of parallel lists, one entry per alert.
 * getFilterValues copies the rows of the selected alert type into a second set of filtered lists,
 * and sortAlertValues reorders those lists by the column named in the request's sortBy parameter.
 * getAlertsTableLayoutBean then reads only the filtered lists, the shared request map and the
 * resource bundle to lay out a title row, a view filter with paging controls, sortable column
 * headers and one page of data rows.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormParameterBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.eml.bam.jobs.RepoServiceUtil;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.constants.ServiceConstants;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLDBHelper;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

/**
 * This Bean class renders the alerts table of a Service.
 * This class has methods which compose the HTML for the alerts table.
 */

public class AlertsTableBean extends RenderBean
{
  /*****UI**********/
  // Variables to maintain "Sortability"
  private String  m_sortBy = null;
  /**
   * Read from the sortOrder parameter only when sortBy is present. While it is null, getReportURI
   * offers asc for every column and no header gets a sort arrow.
   */
  private String  m_sortOrder = null;
  /**
   * Alert type shown in the table. It comes from the alertType request parameter, else the
   * caller's default, else All, and is also preselected in the view list box.
   */
  private String option =null;
  /**
   * The start and end dates are passed to the procedure as strings, unparsed, together with the
   * target GUID and display timezone.
   */
  private String startdate = null;
  private String enddate = null;
  private String targetGUID = null;
  private String dispTimezone = null;
  /**
   * Message bundle for every label in the table. populateBean loads it before getAlertValues runs,
   * because the load already needs the ongoing and alert-type labels.
   */
  private ResourceBundle atRB = null;
  /**
   * Kept from populateBean because getConnection, date formatting, metric label lookup, paging and
   * URL building all need the current request.
   */
  private HttpServletRequest request;
  private HttpServletResponse response;

  /*******DB VARIABLES*************/

  private ArrayList descriptionList = null;
  /**
   * The raw lists filled by getAlertValues are parallel. Index i in each list describes the same
   * alert row, in the order the procedure's cursor returned it.
   */
  private ArrayList startList = null;
  /**
   * Holds Timestamp objects, so sorting by start date is chronological, while startList holds the
   * locale-formatted text that is displayed.
   */
  private ArrayList starttsList = null;
  private ArrayList endList = null;
  private ArrayList endtsList = null;
  private ArrayList durationList =null;
  /**
   * Duration in milliseconds as a Long. An ongoing alert is measured up to the moment the data was
   * loaded, so sorting by duration is numeric, not by the displayed text.
   */
  private ArrayList durationValueList =null;
  /**
   * Remarks per alert from the annotation lookup. Null entries are replaced by an empty string
   * before anything else reads them.
   */
  private ArrayList RCAMsgList =null;
  private ArrayList TruncRCAMsgList =null;
  private ArrayList TruncDescriptionList =null;
  /**
   * Status code per row as an Integer. It decides which status image the row gets.
   */
  private ArrayList statuscodeList = null;
  /**
   * Severity GUID per row, passed as a whole list to the annotation lookup that fills RCAMsgList.
   */
  private ArrayList severityGUIDList = null;
  /**
   * Alert type text per row, such as Performance or Usage. It is compared case-insensitively when
   * filtering and when picking the status image.
   */
  private ArrayList alertTypeList = null;

  /*******DB FILTERED VARIABLES*************/


  private ArrayList filstartList = null;
  /**
   * The filtered lists, rebuilt by getFilterValues, hold only the rows whose type matches option,
   * or every row for All. They stay parallel to each other, and the renderer and sorter read only
   * these.
   */
  private ArrayList filstarttsList = null;
  private ArrayList filendList = null;
  private ArrayList filendtsList = null;
  private ArrayList fildurationList = null;
  private ArrayList fildurationValueList = null;
  private ArrayList filstatuscodeList = null;
  private ArrayList fildescriptionList = null;
  private ArrayList filRCAMsgList =null;
  private ArrayList filTruncRCAMsgList =null;
  private ArrayList filTruncDescriptionList =null;
  private ArrayList filalertTypeList =null;



  final String DISPLAY_DATE_FORMAT = "MMM dd, yyyy HH:mm:ss";
  /**
   * Copy of the request parameters without sortBy and sortOrder, created in sortAlertValues.
   * getReportURI writes those two keys back for each header link, so the map must exist before the
   * table layout is built.
   */
  HashMap reqMap;

  /**
   * Path prefix joined to image file names such as sortUp.jpg and redDot.jpg when image beans are
   * created.
   */
  private String m_imagesPath = null;

  private static Category m_log = Category.getInstance(ServiceChartsBean.class);


  /**
   * Gets the connection object
   */
  public Connection getConnection()
  {

    // Returns null when the service lookup or the connection request throws. The exception is only
    // printed, so every caller must check for null, as getAlertValues and getAlertsTableLayoutBean
    // do. It needs request to be set, which populateBean does.
    Connection con = null;
    ServletContext context = request.getSession().getServletContext();
    try
    {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      con = connSrv.getConnection(request);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    return con;
  }


  /**
   * Loads the alerts information for the alerts table.
   * @throws SQLException
   */


  public void getAlertValues() throws SQLException
    {
    // Each call opens its own connection, which the finally block below closes once the cursor has
    // been read.
    Connection con = getConnection();
    SimpleDateFormat sdf = new SimpleDateFormat(DISPLAY_DATE_FORMAT);

    // Every raw list is recreated on each call, so a repeated load replaces earlier results
    // instead of appending to them.
    descriptionList = new ArrayList();
    durationList = new ArrayList();
    durationValueList = new ArrayList();
    startList = new ArrayList();
    starttsList =new ArrayList();
    endList = new ArrayList();
    endtsList = new ArrayList();
    TruncRCAMsgList = new ArrayList();
    TruncDescriptionList = new ArrayList();
    RCAMsgList =new ArrayList();
    statuscodeList = new ArrayList();
    severityGUIDList = new ArrayList();
    alertTypeList = new ArrayList();

    // The procedure takes four string inputs (target GUID, start date, end date, display timezone)
    // and returns the alert rows as a cursor in the fifth parameter.
    String plsqlcall = "{call em_dashboard_service.get_alert_data(?,?,?,?,?)}";
    CallableStatement cstmt = null;
    try
    {
      if (con == null)
      {
        throw new SQLException("Connection not available");
      }
      cstmt = con.prepareCall(plsqlcall);


      // Target GUID
      cstmt.setString(1,targetGUID);

      // Start Date
      cstmt.setString(2,startdate);

      // End date
      cstmt.setString(3,enddate);

      //Display timezone
      cstmt.setString(4,dispTimezone);

      // Result Set (Oracle cursor type)
      cstmt.registerOutParameter(5,-10);


      // After execute, the cursor in parameter 5 is read as a ResultSet. Every row of it is
      // consumed before the finally block closes the statement and connection.
      cstmt.execute();
      ResultSet rs = (ResultSet) cstmt.getObject(5);

      // Taken once before the loop, so every ongoing alert in one load is measured to the same
      // instant and their durations stay comparable.
      Timestamp currts = new Timestamp(new Date().getTime());

      /********DB values**********/
      while(rs.next()){

          // Cursor columns read here: 1 start time, 2 end time, 4 status code, 5 severity GUID, 6
          // alert type. Columns 7 to 12 carry metric attributes and are read only for Performance,
          // Usage and Business rows.
          Timestamp startts = rs.getTimestamp(1);
          starttsList.add(startts);
          startList.add(ServiceStatusUtil.getLocaleFormattedDate(startts,request));
          Timestamp endts = rs.getTimestamp(2);
          // A SQL NULL end time marks an alert that is still open. Its end timestamp becomes the
          // load time, and the ongoing label is shown for both end date and duration.
          if (rs.wasNull())
          {
              endts = currts;
              // Duration and End Date are the same when there is no end date.
              endList.add(atRB.getString("SC_ONGOING"));
              durationList.add(atRB.getString("SC_ONGOING"));
          }
          else
          {
             endList.add(ServiceStatusUtil.getLocaleFormattedDate(endts,request));
             durationList.add(SLUtil.getDuration(startts, endts));
          }
          endtsList.add(endts);
          // Example: a start of 10:00:00 and an end of 10:30:00 give 1800000 ms. For an open alert
          // that began at 10:00:00 and was loaded at 10:45:00, the value is 2700000 ms.
          durationValueList.add(new Long(endts.getTime()-startts.getTime()));
          statuscodeList.add(new Integer(rs.getInt(4)));
          severityGUIDList.add(rs.getString(5));
          alertTypeList.add(rs.getString(6));

          String description = null;

          // Metric identifier values, used to get the metric label
          // that describes the alert.
          String targetType;
          String label;
          String labelNlsId;
          String shortName;
          String shortNameNlsId;
          String keyPartValues;

          // Only these three types get a metric-based description. For Availability, description
          // stays null and a fixed label from the bundle is used below.
          if (   rs.getString(6).equalsIgnoreCase("Performance")
              || rs.getString(6).equalsIgnoreCase("Usage")
              || rs.getString(6).equalsIgnoreCase("Business") 
          )
          {
              // For a Performance, Usage, or Business alert, extract the extra
              // attributes used to identify the metric.
              targetType = rs.getString(7);
              targetType = rs.wasNull() ? null : targetType;
              label = rs.getString(8);
              label = rs.wasNull() ? null : label;
              labelNlsId = rs.getString(9);
              labelNlsId = rs.wasNull() ? null : labelNlsId;
              shortName = rs.getString(10);
              shortName = rs.wasNull() ? null : shortName;
              shortNameNlsId = rs.getString(11);
              shortNameNlsId = rs.wasNull() ? null : shortNameNlsId;
              keyPartValues = rs.getString(12);
              keyPartValues = rs.wasNull() ? null : keyPartValues;

              //  Find the metric label to use to describe this metric,
              //  falling back from the short name to the label.
              String metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, shortName, shortNameNlsId);
              // The short-name label is tried first. If it yields null, the full metric label and
              // its message id are used instead.
              if (metricLabel == null)
              {
                  metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, label, labelNlsId);
              }
              // Key values are appended only when a label was found. For example, label Response
              // Time with key values page1 gives Response Time,page1.
              if ((metricLabel != null) && (keyPartValues != null))
              {
                  metricLabel = metricLabel + "," + keyPartValues;
              }

              description = metricLabel;
          }

          // Each branch appends to descriptionList and TruncDescriptionList together, so both stay
          // aligned by index with the other raw lists filled above for the same row.
          if (rs.getString(6).equalsIgnoreCase("Performance"))
          {
              String message = atRB.getString("SC_PERFORMANCE")+" - "+description;
              descriptionList.add(message);
              TruncDescriptionList.add(getTruncDescription(message));
          }
          else if (rs.getString(6).equalsIgnoreCase("Usage"))
          {
              String message = atRB.getString("SC_USAGE")+" - "+description;
              descriptionList.add(message);
              TruncDescriptionList.add(getTruncDescription(message));
          }
          else if  (rs.getString(6).equalsIgnoreCase("Availability"))
          {
              descriptionList.add(atRB.getString("SC_AVAILABILITY"));
              TruncDescriptionList.add(getTruncDescription(atRB.getString("SC_AVAILABILITY")));
          }

          else if (rs.getString(6).equalsIgnoreCase("Business"))
          {
              String message = atRB.getString("SC_BUSINESS")+" - "+description;
              descriptionList.add(message);
              TruncDescriptionList.add(getTruncDescription(message));
          }

      }

      // Get the RCA Message
      SLUtil.logDebugMsg(m_log,"severity GUID "+severityGUIDList.toString());
      // getFilterValues later reads RCAMsgList.get(i) by alert index, so it relies on this result
      // having one entry per alert, in the same order as severityGUIDList.
      RCAMsgList = SLDBHelper.getAnnotations(severityGUIDList,request.getSession().getServletContext(),request);
      for(int i = 0; i<RCAMsgList.size(); i++)
      {
          // Null remarks become an empty string. The renderer calls equals("") on each filtered
          // remark, and the truncated list would otherwise hold null.
          if(RCAMsgList.get(i) == null)
          {
              RCAMsgList.set(i,"");
          }
          TruncRCAMsgList.add(getTruncRCAMessage((String)RCAMsgList.get(i)));
      }
    }
    catch (SQLException e)
    {
      // The trace is printed and the same exception is rethrown, so populateBean stops here and
      // filtering and sorting do not run for this request.
      e.printStackTrace();
      throw e;
    }
    finally
    {
      // The statement and connection are closed on every path. The catch block rethrows
      // after printing the trace.
      JDBCUtil.close(con, cstmt);
    }
    // These debug dumps are reached only when the load succeeded, since a failure rethrows before
    // this point.
    SLUtil.logDebugMsg(m_log,"descriptionList "+descriptionList.toString());
    SLUtil.logDebugMsg(m_log,"startList "+startList.toString());
    SLUtil.logDebugMsg(m_log,"endList "+endList.toString());
    SLUtil.logDebugMsg(m_log,"durationList "+durationList.toString());
    SLUtil.logDebugMsg(m_log,"statuscodeList "+statuscodeList.toString());
    SLUtil.logDebugMsg(m_log,"severityGUIDList "+severityGUIDList.toString());
    SLUtil.logDebugMsg(m_log,"TruncRCAMsgList "+TruncRCAMsgList.toString());
    SLUtil.logDebugMsg(m_log,"TruncDescriptionList "+TruncDescriptionList.toString());

   }

  /**
   * Returns the truncated SHORT description of Remarks.
   */
  public String getTruncRCAMessage(String msg)
  {
      // Remarks longer than 40 characters keep their first 40 characters plus "...". A
      // 55-character remark becomes 43 characters, one of 40 or fewer is returned unchanged, and
      // null gives null.
      String truncMsg = null;
      if(msg != null)
      {
          if(msg.length()>40)
          {
              truncMsg = msg.substring(0,40)+"...";
          }
          else
          {
              truncMsg = msg;
          }
          return truncMsg;
      }
      else
      {
          return null;
      }
  }

  /**
  * Returns the truncated SHORT description of Description.
  */
  public String getTruncDescription(String msg)
  {
      // Descriptions are cut at 30 characters plus "...". A 42-character Performance message
      // becomes 33 characters. The full text is still shown as the cell's short description.
      String truncMsg = null;
      if(msg != null)
      {
          if(msg.length()>30)
          {
              truncMsg = msg.substring(0,30)+"...";
          }
          else
          {
              truncMsg = msg;
          }
          return truncMsg;
      }
      else
      {
          return null;
      }

}


 /**
   * returns the form URI used for sorting with the inclusion of sortBy and sortOrder values (toggled).
   *
   * @param sortIndex the sort column index.
   * @return the url to be used for sort.
   */
  public String getReportURI(String sortIndex)
  {
    // sortIndex must not be null, because toString is called on it here.
    SLUtil.logDebugMsg(m_log,"SORT Index : "+sortIndex.toString());

    // Clicking the column that is already sorted ascending requests descending. Every other case
    // requests ascending. Example: on a page sorted by startdate asc, the startdate link gets desc
    // and the duration link gets asc; on startdate desc, the startdate link goes back to asc.
    String sortOrder = null;
    sortOrder = "asc";
    if (m_sortOrder != null && m_sortBy != null)
    {
      SLUtil.logDebugMsg(m_log,"Sort Order : "+m_sortOrder.toString());
      SLUtil.logDebugMsg(m_log,"Sort By : "+m_sortBy.toString());
      if (m_sortBy.equals(sortIndex) && m_sortOrder.equals("asc"))
      {
        sortOrder = "desc";
      }
    }
    // reqMap is shared by all header links. Each call overwrites the same two keys and builds its
    // URL at once, so each link captures its own values before the next call changes them.
    reqMap.put("sortBy", sortIndex);
    reqMap.put("sortOrder", sortOrder);

    // The #alerts anchor scrolls the reloaded page back to this table.
    return URLUtil.getURL(request.getRequestURI(), null, reqMap)+"#alerts";
  }
  /**
   * This method creates the table layout for the alerts table.
   *
   * @return the TableLayoutBean
   */

  public TableLayoutBean getAlertsTableLayoutBean()
  {
    // Must run after populateBean, because it reads the filtered lists, reqMap, atRB, option and
    // m_imagesPath. The result is three nested tables stacked as rows of alertsTable: title, view
    // filter with paging, and column headings with data rows.
    TableLayoutBean alertsTable = new TableLayoutBean();
    // Slot 0 is the title row, slot 1 the view filter and paging row, and slot 2 the column header
    // row.
    RowLayoutBean headerRows[] = new RowLayoutBean[3];
    CellFormatBean cell = null;
    RowLayoutBean row = null;

    // Option select box javascript
    final String ALERT_VIEW_ONCHANGE = "var urlStr=getParamsAddedURL(new Array('alertType'),"+
                                "new Array(TYPE_LIST_BOX),null);" +
                                "urlStr=getParamAddedxURL(urlStr,'resetList0','true','alerts');" +
                                "browsexURL(urlStr);";

    // Number of columns in the table
    final int colNums = 6;

    SpacerBean spacer = new SpacerBean();
    spacer.setWidth(9); // Font gap for fit and forget box
    SpacerBean spacer1 = new SpacerBean();
    spacer1.setWidth(5); // Spacer between status image and text

    CellFormatBean headerCols[] = null;
    StyledTextBean alertText = null;
    ImageBean sortImg = null;
    ImageBean statusImg = null;

    // Header title row
    alertText = new StyledTextBean();
    // The title cell spans all six columns, so the title bar stretches across the whole table
    // width.
    headerCols = new CellFormatBean[1];
    headerCols[0] = new CellFormatBean();
    headerCols[0].setHeight("20");
    TableLayoutBean headTable = new TableLayoutBean();
    alertText.setText(atRB.getString("SC_ALERTS"));
    headerCols[0].addIndexedChild(spacer);
    headerCols[0].addIndexedChild(alertText);
    headerCols[0].setColumnSpan(colNums);

    // Row 0
    headerRows[0] = new RowLayoutBean();
    headerRows[0].setVAlign("left");
    headerRows[0].setStyleClass("OraCompactTableColumnHeader");
    headerRows[0].setWidth("100%");
    headerRows[0].addIndexedChild(headerCols[0]);
    headTable.addIndexedChild(headerRows[0]);
    headTable.setWidth("100%");
    headTable.setBorderWidth(0);

    // The filter and paging row sits in its own table, so it can use zero cell spacing while the
    // data table uses a spacing of one.
    TableLayoutBean innerTable = new TableLayoutBean();
    innerTable.setWidth("100%");
    innerTable.setBorderWidth(0);

    // View filter and paging row
    alertText = new StyledTextBean();
    headerCols = new CellFormatBean[1];
    headerCols[0] = new CellFormatBean();
    // The list is named alertType, so its selection returns as the alertType parameter that
    // populateBean reads. The option values match alert types compared case-insensitively in
    // getFilterValues, plus All.
    ListBean pagingList = new ListBean("alertType");
    pagingList.setShortDesc((String)atRB.getString("SC_ALERTS"));
    headerCols[0].setHeight("20");
    alertText.setText(atRB.getString("SC_VIEW"));
    alertText.setStyleClass("OraFilterText");
    headerCols[0].addIndexedChild(spacer);
    headerCols[0].setColumnSpan(colNums);
    headerCols[0].addIndexedChild(alertText);
    pagingList.addOption(atRB.getString("SC_ALL_ALERTS"),"All");
    pagingList.addOption(atRB.getString("SC_AVAIL_ALERTS"),"Availability");
    pagingList.addOption(atRB.getString("SC_PERF_ALERTS"),"Performance");
    pagingList.addOption(atRB.getString("SC_USAGE_ALERTS"),"Usage");
    // The Business option is offered only when a connection was obtained and the repository
    // reports the business feature enabled. The finally block closes the connection even if that
    // check throws.
    Connection conn = null;
    try{
        conn = getConnection();
        if(conn != null && RepoServiceUtil.isBusinessEnabled(conn))
        {
            pagingList.addOption(atRB.getString("SC_BUSINESS_ALERTS"),"Business");
        }
    }finally{
        JDBCUtil.close(conn);
    }
    pagingList.setStyleClass("OraFilterText");
    pagingList.setSize(1);
    // Preselects the current filter, so the list shows what the table is displaying.
    pagingList.setSelectedValue(option);
    // The onchange script passes the alertType list value, a resetList0 value of true and the
    // alerts anchor to page-side functions that build a new URL and browse to it.
    pagingList.setOnChange(ALERT_VIEW_ONCHANGE);
    headerCols[0].addIndexedChild(pagingList);

    // Row 1
    headerRows[1] = new RowLayoutBean();
    headerRows[1].setVAlign("left");
    headerRows[1].setStyleClass("OraCompactTableNormalSubHeader");
    headerRows[1].addIndexedChild(headerCols[0]);

    CellFormatBean pagingListCol = new CellFormatBean();
    pagingListCol.setHAlign("right");
    pagingListCol.setVAlign("middle");
    // A startIndex of 0 means no paging information was returned. In that case every filtered row
    // is rendered.
    int startIndex = 0;
    int endIndex = 0;
    int RowsPerPage = 10;
     // Paging is computed over the filtered row count, not the raw count, at 10 rows per page.
     Object[] pagingComponents = SLUtil.getPagingList(fildescriptionList.size(),RowsPerPage,request, "srvChartsPaging",null,"alerts");
    if (pagingComponents != null)
    {
        ListBean pagingBean = (ListBean) pagingComponents[ServiceConstants.PAGING_LISTBOX];
        LinkBean preLink = (LinkBean) pagingComponents[ServiceConstants.PAGING_PREV_LINK];
        LinkBean nextLink = (LinkBean) pagingComponents[ServiceConstants.PAGING_NEXT_LINK];
        SpacerBean spaceForImg = new SpacerBean();
        spaceForImg.setWidth(ServiceConstants.PAGING_IMG_SPACE);

        //get the startIndex or endIndex which will be used later
        startIndex = ((Integer)pagingComponents[ServiceConstants.PAGING_START_INDEX]).intValue();
        endIndex = startIndex+RowsPerPage-1;

        // The hidden form parameters go into the paging cell, so the paging state is submitted
        // along with the page.
        ArrayList hiddenCollection = (ArrayList)pagingComponents[ServiceConstants.PAGING_HIDDEN_COLLECTION];
        FormParameterBean hidden = null;
        for (int i = 0; i< hiddenCollection.size(); i++)
        {
            hidden = (FormParameterBean)hiddenCollection.get(i);
            pagingListCol.addIndexedChild(hidden);
        }

        ImageBean prevImg = (ImageBean) pagingComponents[ServiceConstants.PAGING_PREV_IMG_INDEX];
        ImageBean nextImg = (ImageBean) pagingComponents[ServiceConstants.PAGING_NEXT_IMG_INDEX];
        pagingListCol.addIndexedChild(prevImg);
        pagingListCol.addIndexedChild(spaceForImg);
        pagingListCol.addIndexedChild(preLink);
        pagingListCol.addIndexedChild(pagingBean);
        pagingListCol.addIndexedChild(nextLink);
        pagingListCol.addIndexedChild(spaceForImg);
        pagingListCol.addIndexedChild(nextImg);
    }
    else
    {
        // A plain spacer keeps the right-hand cell present when there are no paging controls.
        pagingListCol.addIndexedChild(new SpacerBean());
    }
    headerRows[1].addIndexedChild(pagingListCol);
    innerTable.addIndexedChild(headerRows[1]);

    // One six-slot array is reused, first for the header cells and then for every data row, with a
    // fresh cell bean put into each slot.
    CellFormatBean colData[] = new CellFormatBean[colNums];
    // This 17-wide spacer replaces the earlier one. It fills column 0 of the header and of every
    // data row, and empty remark cells.
    spacer = new SpacerBean();
    spacer.setWidth("17"); // FontGap for fit and forget

    // Inner table for Rows
    TableLayoutBean innerTableForRows = new TableLayoutBean();
    innerTableForRows.setWidth("100%");

    int colCount = 0;

    // Column 0 Spacer
    colData[colCount]=new CellFormatBean();
    colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
    colData[colCount].setHeight("17");
    colData[colCount].setWidth("17");
    colData[colCount].addIndexedChild(spacer);
    colCount ++;

    // Column 1 Alert type
    colData[colCount]=new CellFormatBean();
    alertText = new StyledTextBean();
    alertText.setText(atRB.getString("SC_ALERT_TYPE"));
    // Each sortable header links to getReportURI with its sort key. The keys description,
    // startdate, enddate, duration and RCA must match the ones tested in sortAlertValues.
    alertText.setDestination(getReportURI("description"));
    alertText.setStyleClass("OraCompactSortableColumnSubHeaderLink");
    colData[colCount].addIndexedChild(alertText);
    // An arrow is added only to the column currently sorted: sortUp for asc, and sortDown for any
    // other sortOrder.
    if (m_sortBy != null && m_sortBy.equals("description"))
    {
        if (m_sortOrder != null && m_sortOrder.equals("asc"))
        {
            sortImg = new ImageBean(m_imagesPath + "sortUp.jpg");
        }
        else
        {
            sortImg = new ImageBean(m_imagesPath + "sortDown.jpg");
        }
        colData[colCount].addIndexedChild(sortImg);
    }
    colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
    colData[colCount].setWidth("20%");
    colData[colCount].setHeight("17");
    colData[colCount].setHAlign("left");

    colCount ++;

    // Column 2 Start date
    colData[colCount]=new CellFormatBean();
    alertText = new StyledTextBean();
    alertText.setText(atRB.getString("SC_STARTDATE"));
    alertText.setDestination(getReportURI("startdate"));
    alertText.setStyleClass("OraCompactSortableColumnSubHeaderLink");
    colData[colCount].addIndexedChild(alertText);
    if (m_sortBy != null && m_sortBy.equals("startdate"))
    {
        if (m_sortOrder != null && m_sortOrder.equals("asc"))
        {
            sortImg = new ImageBean(m_imagesPath + "sortUp.jpg");
        }
        else
        {
            sortImg = new ImageBean(m_imagesPath + "sortDown.jpg");
        }
        colData[colCount].addIndexedChild(sortImg);
    }
    colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
    colData[colCount].setWidth("18%");
    colData[colCount].setHeight("17");
    colData[colCount].setHAlign("left");
    colCount ++;

    // Column 3 End date
    colData[colCount]=new CellFormatBean();
    alertText = new StyledTextBean();
    alertText.setText(atRB.getString("SC_ENDDATE"));
    alertText.setDestination(getReportURI("enddate"));
    alertText.setStyleClass("OraCompactSortableColumnSubHeaderLink");
    colData[colCount].addIndexedChild(alertText);
    if (m_sortBy != null && m_sortBy.equals("enddate"))
    {
        if (m_sortOrder != null && m_sortOrder.equals("asc"))
        {
            sortImg = new ImageBean(m_imagesPath + "sortUp.jpg");
        }
        else
        {
            sortImg = new ImageBean(m_imagesPath + "sortDown.jpg");
        }
        colData[colCount].addIndexedChild(sortImg);
    }
    colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
    colData[colCount].setWidth("18%");
    colData[colCount].setHeight("17");
    colData[colCount].setHAlign("left");
    colCount ++;

    // Column 4 Duration
    colData[colCount]=new CellFormatBean();
    alertText = new StyledTextBean();
    alertText.setText(atRB.getString("SC_DURATION"));
    alertText.setDestination(getReportURI("duration"));
    alertText.setStyleClass("OraCompactSortableColumnSubHeaderLink");
    colData[colCount].addIndexedChild(alertText);
    if (m_sortBy != null && m_sortBy.equals("duration"))
    {
        if (m_sortOrder != null && m_sortOrder.equals("asc"))
        {
            sortImg = new ImageBean(m_imagesPath + "sortUp.jpg");
        }
        else
        {
            sortImg = new ImageBean(m_imagesPath + "sortDown.jpg");
        }
        colData[colCount].addIndexedChild(sortImg);
    }
    colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
    colData[colCount].setWidth("8%");
    colData[colCount].setHeight("17");
    colData[colCount].setHAlign("left");
    colCount ++;

    // Column 5 Remarks
    colData[colCount]=new CellFormatBean();
    alertText = new StyledTextBean();
    alertText.setText(atRB.getString("SC_REMARKS"));
    alertText.setDestination(getReportURI("RCA"));
    alertText.setStyleClass("OraCompactSortableColumnSubHeaderLink");
    colData[colCount].addIndexedChild(alertText);
    if (m_sortBy != null && m_sortBy.equals("RCA"))
    {
        if (m_sortOrder != null && m_sortOrder.equals("asc"))
        {
            sortImg = new ImageBean(m_imagesPath + "sortUp.jpg");
        }
        else
        {
            sortImg = new ImageBean(m_imagesPath + "sortDown.jpg");
        }
        colData[colCount].addIndexedChild(sortImg);
    }
    colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
    colData[colCount].setHeight("17");
    colData[colCount].setHAlign("left");
    colCount ++;



    // Insert Column Header Cell Data into Header row
    headerRows[2] = new RowLayoutBean();
    headerRows[2].addIndexedChildren(colData);
    headerRows[2].setHAlign("left");
    headerRows[2].setVAlign("center");
    innerTableForRows.addIndexedChild(headerRows[2]);

    // The row count comes from the filtered description list. All other filtered lists are read at
    // the same indexes.
    int numRows = fildescriptionList.size();
    int dataRowsSize = 0;
    int rowsSizeCount = 0;

    // Example with 25 filtered rows: startIndex 11 gives a full page of 10 rows. startIndex 21
    // gives endIndex 30, which is beyond 25, so dataRowsSize is 25-21+1=5 and endIndex is clamped
    // to 25.
    if(startIndex == 0)
    {
       endIndex = numRows;
       dataRowsSize = numRows;
    }
    else if(numRows<endIndex)
    {
        dataRowsSize = numRows -startIndex +1;
        endIndex = numRows;
    }
    else
    {
        dataRowsSize = RowsPerPage;
    }

    // Sized to exactly the rows that will be rendered. rowsSizeCount fills it in order, from 0 up.
    RowLayoutBean dataRows[] = new RowLayoutBean[dataRowsSize];
    SLUtil.logDebugMsg(m_log,"numRows "+new Integer(numRows).toString());
    if (numRows > 0)
    {
        for (int rowCount = 0; rowCount<numRows; rowCount ++)
        {
            // rowCount is zero-based while startIndex and endIndex are one-based. Without paging,
            // every row passes this test.
            if(startIndex == 0 || (rowCount>=startIndex-1 && rowCount<=endIndex-1))
            {
                // Row Data
                // Column 0 Spacer
                colData[0]=new CellFormatBean();
                colData[0].setStyleClass("OraCompactTableColumnSubHeader");
                colData[0].setHeight("17");
                colData[0].addIndexedChild(spacer);
                // colCount is reset to 1 because it still holds the count left from building the
                // header row.
                colCount = 1;


                // Column 1 Status image and description
                    colData[colCount] = new CellFormatBean();
                    alertText = new StyledTextBean();
                    alertText.setText((String) filTruncDescriptionList.get(rowCount));
                    alertText.setShortDesc((String) fildescriptionList.get(rowCount));
                    // A status code of 6 or below gets the red dot whatever the type. Above that,
                    // Usage gets purple, Business gets blue, and any other type gets pink.
                    if(((Integer) filstatuscodeList.get(rowCount)).intValue() <= 6){
                        // For Availabilty
                        statusImg = new ImageBean(m_imagesPath + "redDot.jpg");
                        statusImg.setShortDesc(atRB.getString("DOWN"));
                        colData[colCount].addIndexedChild(statusImg);
                    }
                    else if(filalertTypeList.get(rowCount).toString().equalsIgnoreCase("Usage"))
                    {
                        // For Usage
                        statusImg = new ImageBean(m_imagesPath + "purpleDot.jpg");
                        statusImg.setShortDesc(atRB.getString("USAGE_CRITICAL"));
                        colData[colCount].addIndexedChild(statusImg);
                    }
                    else if(filalertTypeList.get(rowCount).toString().equalsIgnoreCase("Business"))
                    {
                         // For Business
                         statusImg = new ImageBean(m_imagesPath + "blueDot.jpg");
                         statusImg.setShortDesc(atRB.getString("SC_BUSINESS"));
                         colData[colCount].addIndexedChild(statusImg);
                    }
                    else
                    {
                        // For Performance
                        statusImg = new ImageBean(m_imagesPath + "pinkDot.jpg");
                        statusImg.setShortDesc(atRB.getString("SLOW"));
                        colData[colCount].addIndexedChild(statusImg);
                    }
                    colData[colCount].addIndexedChild(spacer1);
                    colData[colCount].addIndexedChild(alertText);
                    colData[colCount].setStyleClass("OraCompactTableCellStyle");
                    colData[colCount].setHeight("17");
                    colData[colCount].setHAlign("left");
                    // Cells in the last rendered row get the bottom-border style instead of the
                    // plain one. For columns 1 to 4, colCount is always below colNums-1.
                    if(rowCount == endIndex -1 && colCount<colNums-1)
                    {
                        colData[colCount].setStyleClass("OraCompactCellBottomBorder");
                    }
                    colCount++;
                    SLUtil.logDebugMsg(m_log,"Col 1 Set ");

                 // Column 2 Start date
                 colData[colCount] = new CellFormatBean();
                 alertText = new StyledTextBean();
                 alertText.setText((String) filstartList.get(rowCount));
                 colData[colCount].addIndexedChild(alertText);
                 colData[colCount].setStyleClass("OraCompactTableCellStyleFixed");
                 colData[colCount].setHeight("17");
                 colData[colCount].setHAlign("left");
                 if(rowCount == endIndex -1 && colCount<colNums-1)
                 {
                     colData[colCount].setStyleClass("OraCompactCellBottomBorderFixed");
                 }
                 colCount ++;
                 SLUtil.logDebugMsg(m_log,"Col 2 Set ");

                 // Column 3 End date
                 colData[colCount] = new CellFormatBean();
                 alertText = new StyledTextBean();
                 alertText.setText((String) filendList.get(rowCount));
                 colData[colCount].addIndexedChild(alertText);
                 colData[colCount].setStyleClass("OraCompactTableCellStyleFixed");
                 colData[colCount].setHeight("17");
                 colData[colCount].setHAlign("left");
                 if(rowCount == endIndex -1 && colCount<colNums-1)
                 {
                 colData[colCount].setStyleClass("OraCompactCellBottomBorderFixed");
                 }
                 colCount ++;
                 SLUtil.logDebugMsg(m_log,"Col 3 Set ");


                 // Column 4 Duration
                 colData[colCount] = new CellFormatBean();
                 alertText = new StyledTextBean();
                 alertText.setText((String) fildurationList.get(rowCount));
                 colData[colCount].addIndexedChild(alertText);
                 colData[colCount].setStyleClass("OraCompactTableCellStyleFixed");
                 colData[colCount].setHeight("17");
                 colData[colCount].setHAlign("left");
                 if(rowCount == endIndex -1 && colCount<colNums-1)
                 {
                 colData[colCount].setStyleClass("OraCompactCellBottomBorderFixed");
                 }
                 colCount ++;
                 SLUtil.logDebugMsg(m_log,"Col 4 Set ");


                 // Column 5 Remarks
                 colData[colCount] = new CellFormatBean();
                 alertText = new StyledTextBean();
                 // An empty remark, which the earlier null-to-empty substitution guarantees is not
                 // null, shows only a spacer. Otherwise the truncated text is shown with the full
                 // remark as its short description.
                 if(((String)filRCAMsgList.get(rowCount)).equals(""))
                 {
                     colData[colCount].addIndexedChild(spacer);
                 }
                 else
                 {
                     alertText.setText((String) filTruncRCAMsgList.get(rowCount));
                     alertText.setShortDesc((String) filRCAMsgList.get(rowCount));
                     colData[colCount].addIndexedChild(alertText);
                 }
                colData[colCount].setStyleClass("OraCompactTableCellStyle");
                colData[colCount].setHeight("17");
                colData[colCount].setHAlign("left");
                SLUtil.logDebugMsg(m_log,"Col 5 Set ");

                // The remarks cell gets a right border on every row above the last, and a
                // bottom-right border on the last rendered row.
                if(colCount == colNums-1 && rowCount<endIndex -1)
                {
                 colData[colCount].setStyleClass("OraCompactCellRightBorder");
                }
                if(rowCount == endIndex -1 && colCount == colNums-1)
                {
                 colData[colCount].setStyleClass("OraCompactCellBottomRightBorder");
                }
                // Insert Data Cell data into the Data Row.
                 dataRows[rowsSizeCount] = new RowLayoutBean();
                 dataRows[rowsSizeCount].addIndexedChildren(colData);
                 dataRows[rowsSizeCount].setHAlign("left");
                 dataRows[rowsSizeCount].setVAlign("center");
                 rowsSizeCount ++;
            }
        }

        // All rendered rows are added at once after the loop, in page order.
        innerTableForRows.addIndexedChildren(dataRows);
    }
    else
    {
        // When no rows match, a spacer cell and a message cell spanning the remaining five columns
        // keep the row as wide as the six-column header.
        CellFormatBean noDataCol[] = new CellFormatBean[2];
        noDataCol[0] = new CellFormatBean();
        noDataCol[0].setStyleClass("OraCompactTableColumnSubHeader");
        noDataCol[0].setHeight("17");           // Appropriate height here.
        noDataCol[0].addIndexedChild(spacer);

        alertText = new StyledTextBean();
        alertText.setText(atRB.getString("SC_NO_ALERTS"));

        noDataCol[1] = new CellFormatBean();
        noDataCol[1].setStyleClass("OraCompactTableCellStyle");
        noDataCol[1].setHeight("17");           // Appropriate height here.
        noDataCol[1].setColumnSpan(colNums-1);
        noDataCol[1].addIndexedChild(alertText);

        RowLayoutBean noDataRow = new RowLayoutBean();
        noDataRow.addIndexedChildren(noDataCol);
        noDataRow.setHAlign("left");
        noDataRow.setVAlign("center");
        innerTableForRows.addIndexedChild(noDataRow);

        if(colCount<colNums-1)
        {
         noDataCol[colCount].setStyleClass("OraCompactCellBottomBorder");
        }
        if(colCount == colNums-1)
        {
         noDataCol[colCount].setStyleClass("OraCompactCellBottomRightBorder");
        }
    }

    // Open main table.
    cell = new CellFormatBean();
    row = new RowLayoutBean();
    // The title table uses a cell spacing of one and no padding. It becomes the first stacked row
    // of the outer table.
    headTable.setCellSpacing(1);
    headTable.setCellPadding(0);
    cell.addIndexedChild(headTable);
    row.addIndexedChild(cell);
    alertsTable.addIndexedChild(row);

    // Open main table.
    cell = new CellFormatBean();
    row = new RowLayoutBean();
    // The filter and paging table uses no spacing, so its row sits flush as the second stacked
    // row.
    innerTable.setCellSpacing(0);
    innerTable.setCellPadding(0);
    cell.addIndexedChild(innerTable);
    row.addIndexedChild(cell);
    alertsTable.addIndexedChild(row);

    // Add the nested Inner table which has rows.
    cell = new CellFormatBean();
    row = new RowLayoutBean();
    // The data table keeps a cell spacing of one, which matches the title table and separates the
    // data cells visually.
    innerTableForRows.setCellSpacing(1);
    innerTableForRows.setCellPadding(0);
    cell.addIndexedChild(innerTableForRows);
    row.addIndexedChild(cell);
    alertsTable.addIndexedChild(row);

    // Close main table.
    alertsTable.setCellSpacing(0);
    alertsTable.setCellPadding(0);
    alertsTable.setWidth("100%");

   // The returned bean holds the whole table. Building it has no effect on the loaded data apart
   // from overwriting the sort keys in reqMap.
   return alertsTable;
  }

   /**
   * Calls other methods to populate data into the JSP.
   *
   * @param request
   */
  public void populateBean(HttpServletRequest request,String targetGUID,String startdate,String enddate,String dispTimezone,String defaultOption)throws SQLException
  {
        // The bundle and request are stored before anything else, because getAlertValues and
        // getConnection read both.
        atRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
        this.request = request;
        this.targetGUID = targetGUID;
        this.startdate = startdate;
        this.enddate = enddate;
        this.dispTimezone = dispTimezone;
        // Precedence: the alertType parameter wins, then the caller's defaultOption, then All.
        // Example: with no parameter and a null default, the table shows All.
        this.option = request.getParameter("alertType");
        m_imagesPath = ServiceStatusUtil.getImagesPath(request);
        getDefaultAlertType(defaultOption);
        if(option == null)
        {
            option = defaultOption;
        }
        if(option == null)
        {
            option = "All";
        }
        // The order matters: the load fills the raw lists, filtering reads them, and sorting
        // reorders the filtered lists. sortAlertValues also builds reqMap, which the header links
        // need even when no sort is requested.
        getAlertValues();
        getFilterValues(option);
        sortAlertValues();
   }

   private void getDefaultAlertType(String defaultOption)
   {
        if(defaultOption != "Perf" || defaultOption !="Avail" || defaultOption != "Usage" || defaultOption != "All")
        {
            defaultOption = null;
        }
   }

   /******************************************************\
   * This is a filter method to filter alerts
   * data according to option list.
   *
   * Variable option : selected value from the list.
   */

   private void getFilterValues(String option)
   {
       // j is the next free slot in the filtered lists when a single type is selected.
       int j = 0;
       // The filtered lists are recreated on every call, so a new option never mixes with rows
       // kept from a previous filter.
       fildescriptionList = new ArrayList();
       fildurationList = new ArrayList();
       fildurationValueList = new ArrayList();
       filstartList = new ArrayList();
       filstarttsList = new ArrayList();
       filendList = new ArrayList();
       filendtsList = new ArrayList();
       filTruncRCAMsgList = new ArrayList();
       filTruncDescriptionList = new ArrayList();
       filRCAMsgList = new ArrayList();
       filstatuscodeList = new ArrayList();
       filalertTypeList = new ArrayList();

       for(int i=0; i<alertTypeList.size(); i++)
       {
            // A case-insensitive match. Example: option Usage with types [Usage, Performance,
            // usage] keeps raw rows 0 and 2 at filtered indexes 0 and 1.
            if(alertTypeList.get(i).toString().equalsIgnoreCase(option))
            {
                fildescriptionList.add(j,descriptionList.get(i));
                fildurationList.add(j,durationList.get(i));
                fildurationValueList.add(j,durationValueList.get(i));
                filstartList.add(j,startList.get(i));
                filstarttsList.add(j,starttsList.get(i));
                filendList.add(j,endList.get(i));
                filendtsList.add(j,endtsList.get(i));
                filTruncRCAMsgList.add(j,TruncRCAMsgList.get(i));
                filTruncDescriptionList.add(j,TruncDescriptionList.get(i));
                filRCAMsgList.add(j,RCAMsgList.get(i));
                filstatuscodeList.add(j,statuscodeList.get(i));
                filalertTypeList.add(j,alertTypeList.get(i));
                j++;
            }

            // For All, each raw row is copied at its own index, so the filtered lists keep the
            // procedure's row order.
            if(option.equalsIgnoreCase("All"))
            {
                fildescriptionList.add(i,descriptionList.get(i));
                fildurationList.add(i,durationList.get(i));
                fildurationValueList.add(i,durationValueList.get(i));
                filstartList.add(i,startList.get(i));
                filstarttsList.add(i,starttsList.get(i));
                filendList.add(i,endList.get(i));
                filendtsList.add(i,endtsList.get(i));
                filTruncRCAMsgList.add(i,TruncRCAMsgList.get(i));
                filTruncDescriptionList.add(i,TruncDescriptionList.get(i));
                filRCAMsgList.add(i,RCAMsgList.get(i));
                filstatuscodeList.add(i,statuscodeList.get(i));
                filalertTypeList.add(i,alertTypeList.get(i));
            }
       }
   }


    // Sorting methods
    private void sortAlertValues() {

        // A new HashMap is built, so removing the sort keys leaves the request's own parameter map
        // untouched. Only the other parameters carry into the header links.
        reqMap = new HashMap(request.getParameterMap());
        if (reqMap.get("sortBy") != null)
        {
            reqMap.remove("sortBy");
        }
        if (reqMap.get("sortOrder") != null)
        {
            reqMap.remove("sortOrder");
        }

        // A missing sortBy returns early, leaving m_sortOrder null. In that state no arrow is
        // drawn and every header link requests ascending order.
        m_sortBy = request.getParameter("sortBy");
        // m_sortBy will be null when the page is accessed for the first time (so not using string utility methods)

        if (m_sortBy == null)
        {
            return;
        }
        // The sortOrder parameter is read through ServiceStatusUtil.getParam, which receives asc
        // and desc as the allowed values.
        m_sortOrder = ServiceStatusUtil.getParam(request,
                   "sortOrder",
                   new String[] {"asc", "desc"});

         int[] sortOrderList = null;
        SLUtil.logDebugMsg(m_log,"SORTBY "+m_sortBy.toString());

        // Dates sort by the Timestamp lists and duration by the millisecond list, so the ordering
        // is chronological or numeric, not by formatted text. Empty lists are skipped.
        if(m_sortBy.equals("description") && (fildescriptionList!=null) && (fildescriptionList.size()>0))

            sortOrderList=  SLUtil.getSortIndexList(fildescriptionList , m_sortOrder );
        if(m_sortBy.equals("startdate") && filstarttsList != null && filstarttsList.size()>0)
            sortOrderList=  SLUtil.getSortIndexList(filstarttsList , m_sortOrder );
        if(m_sortBy.equals("enddate") && filendtsList != null && filendtsList.size()>0)
            sortOrderList=  SLUtil.getSortIndexList(filendtsList , m_sortOrder );
        if(m_sortBy.equals("duration") && fildurationValueList != null && fildurationValueList.size()>0)
            sortOrderList=  SLUtil.getSortIndexList(fildurationValueList , m_sortOrder );
        if(m_sortBy.equals("RCA") && filRCAMsgList != null && filRCAMsgList.size() >0)
            sortOrderList=  SLUtil.getSortIndexList(filRCAMsgList , m_sortOrder );

        // An unrecognised sort key or an empty list leaves the rows unsorted. m_sortBy is still
        // set, so a matching header can still show its arrow.
        if (sortOrderList == null)
        {
            return;
        }
        SLUtil.logDebugMsg(m_log,"SORT ORDER LIST "+sortOrderList.toString());

        // The returned index array gives the row order, and reOrderBean rearranges the filtered
        // lists to follow it.
        reOrderBean(sortOrderList);
    }
     /**
     * Sort the underlying data objects based on the results of sorting the selected column.
     *
     * @param sortOrderList the row indices in sorted order.
     */
    public void reOrderBean(int[] sortOrderList)
    {

        // These nine lists are rearranged with the same index array, so they stay aligned by row.
        // They are exactly the nine lists the renderer reads.
        fildescriptionList = SLUtil.sortList(fildescriptionList, sortOrderList);
        filstartList = SLUtil.sortList(filstartList, sortOrderList);
        filendList = SLUtil.sortList(filendList, sortOrderList);
        fildurationList = SLUtil.sortList(fildurationList, sortOrderList);
        filRCAMsgList = SLUtil.sortList(filRCAMsgList,sortOrderList);
        filTruncRCAMsgList = SLUtil.sortList(filTruncRCAMsgList,sortOrderList);
        filTruncDescriptionList = SLUtil.sortList(filTruncDescriptionList,sortOrderList);
        filalertTypeList = SLUtil.sortList(filalertTypeList,sortOrderList);
        filstatuscodeList = SLUtil.sortList(filstatuscodeList,sortOrderList);
    }

 }
 
 /************************************************************************************************************
 /******************************************Alerts Table Ends*************************************************
 /************************************************************************************************************/
