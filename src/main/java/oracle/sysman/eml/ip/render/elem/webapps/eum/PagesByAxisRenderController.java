/*
 * Renders a table of the most popular or slowest pages of a website or formsapp target, broken
 * down by domain, region, visitor or web cache. prepareData checks the request parameters and
 * chooses the object kind, statistic kind and axis. It then calls getAllUrls, which runs a stored
 * procedure and gathers up to ten page names into a comma list. That list is embedded in a PL/SQL
 * call string placed in the render parameters, which the GenericTableRenderBean then runs.
 * processTableData, registered by class name as the table callback, supplies the nine column
 * headers and types and copies each returned row. getAllUrls reads its inputs from request
 * attributes that prepareData sets just before calling it, and the summary text lives in an
 * instance field set during prepareData.
 */
package oracle.sysman.eml.ip.render.elem.webapps.eum;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderController;
import oracle.sysman.eml.ip.render.elem.webapps.TableDataProcessor;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  Table element render controller for page analysis by axis table.
 *
 */
public class PagesByAxisRenderController extends ElemController implements TableDataProcessor
{
  // Returns the table data of the bean to be stored.
  public Serializable getDataToStore(PageSegmentContext psc)
  {
    // Works with the bean created by getPageSegmentBean; any other bean type fails the cast with a
    // ClassCastException.
    GenericTableRenderBean bean = (GenericTableRenderBean)psc.getPageSegmentBean();
    return (Serializable)bean.getDataToStore();
  }

  /**
   * Counterpart of getDataToStore: the stored object goes back into the same bean type, together
   * with the timezone region taken from the render parameters.
   */
  public void setDataFromStore(PageSegmentContext psc,
                               Object data)
  {
    GenericTableRenderBean bean = (GenericTableRenderBean)psc.getPageSegmentBean();

    // get other params
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(psc);
    HashMap params = renderCtx.getParameters();

    // restore the data using the timezone region
    bean.setDataFromStore(data, (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
  }

  // Creates  GenericTableRenderBean bean form PageSegmentContext,
  // uniqueInstance is obtained from PageSegmentContext.
  public Object getPageSegmentBean(PageSegmentContext psc, boolean isDistributed)
  {
    return new  GenericTableRenderBean(psc.getPageSegmentInstanceName());
  }

  /**
   * Always returns null. On bad input it records an error on the bean and returns early, before
   * any query parameters are set. When there is no render context it does nothing at all.
   */
  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    GenericTableRenderBean bean = (GenericTableRenderBean)pageSegmentContext.getPageSegmentBean();
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);

    String  targetName    = null;
    String  targetType    = null;
    Timestamp  startDt      = null;
    Timestamp  endDt        = null;
    String  pageType      = null;


    if (renderCtx != null) {
      HashMap params = renderCtx.getParameters();
      IPTarget[] targets = renderCtx.getTargets();

      String pageTypeStr = (String)params.get("PageTypeValue");

      // A missing or blank page type, or an empty target list, gives the generic parameter error.
      // A non-blank but non-numeric page type passes this check and throws NumberFormatException
      // at the integer parse below.
      if (pageTypeStr == null || pageTypeStr.trim().length() == 0 || targets == null || targets.length == 0 ) {
        bean.setErrorWithString(request, rb.getString("IP_PARAMETERS_ERROR"), "error");
        return null;
      }
      // VALIDATE THE TARGET to make sure that it is only website or formsapp.
      if (targets != null && targets.length > 0 ) {
        targetType = targets[0].getType();
        if (!("website".equals(targetType) || "formsapp".equals(targetType))) {
          ResourceBundle ipRb = NLSUtil.getBundle( IPMsg.class.getName(), request);
          // Builds one quoted string of the two localized type labels joined by a comma, for
          // example 'A, B', which fills the first placeholder of the invalid-type message.
          String allowedTargetTypesString = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website") +
                                            ", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp") + "'";
          String error = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), allowedTargetTypesString);
          bean.setErrorWithString(request, error, "error");
          return null;
        }
      }


      // Only the first target is used.
      targetName      = targets[0].getName();
      targetType      = targets[0].getType();
      targets[0].getID();
      String    objType   = null;
      String    statType  = null;

      Object[] titleArgs = new String[3];
      // Fixed granularity, passed to the stored procedure as its third argument in getAllUrls.
      pageType = "byDay";

      // For String pageTypeStr = tablePageType=1 TOP_5_MOST_POPULAR_PAGES
      String      titleStr        = "";
      int         minHits = 0;
      // Only 1 (popular) and 2 (slowest) are handled. Any other number leaves objType and statType
      // null, the title empty and minHits at 0, and those values still reach the procedure call.
      int pageTypeInt = new Integer(pageTypeStr).intValue();

      if ( pageTypeInt == 1 ) {
        // Most popular pages
        if ("website".equals(targetType)) {
          objType         = "byUrl";
        }
        else if ("formsapp".equals(targetType)) {
          objType         = "byFormUrl";
        }
        else {
          objType         = "byUrl";
        }
        statType        = null;

        // TOP_5_MOST_POPULAR_PAGES
        titleStr        = rb.getString("TOP_5_MOST_POPULAR_PAGES");

        // Sent to the procedure as its minimum-hits argument. getAllUrls separately keeps only
        // rows with more than 10 hits, so a page with 7 hits can be returned yet still be left
        // out.
        minHits = 5; 
      }
      else if (pageTypeInt ==  2) {
        // Slowest pages
        if ("website".equals(targetType)) {
          objType         = "byUrl";
        }
        else if ("formsapp".equals(targetType)) {
          objType         = "byFormUrl";
        }
        else {
          objType         = "byUrl";
        }
        statType        = "showPerf";

        titleStr        = rb.getString("SLOWEST_5_PAGES");
        minHits = 5;
      }

      // For String pageTypeStr = tablePageType=1 TOP_N_MOST_POPULAR_PAGES
      // For String pageTypeStr = tablePageType=2 SLOWEST_N_PAGE_LOAD_TIMES
      String axisType = (String)params.get("AxisValue");
      // Only null is rejected here; a non-numeric axis value throws NumberFormatException on the
      // parse that follows.
      if (axisType == null) {
        bean.setErrorWithException(request, new IllegalArgumentException(rb.getString("IP_PARAMETERS_ERROR")),
                               "error");
        return null;
      }
      int     axisTypeInt = new Integer(axisType).intValue();
      String  axisTypeStr ="";

      String axisTypeSqlStr = "";

      // Each case sets the axis word used in the PL/SQL call, the resource key shown when the
      // table is empty, and the summary. An unknown axis leaves the axis word empty and keeps
      // whatever summary an earlier call on this instance stored.
      switch(axisTypeInt)  {
      case 1:
            titleArgs[0] = rb.getString("BY_DOMAIN");
            axisTypeSqlStr = "domain";
            // Message shown when there is no domain data
            params.put("reports.elem.webapps.tableAlternateTextRBName", "NO_DOMAIN_DATA_FOUND");

            // Set the summary string for pages by domain
            if ( pageTypeInt == 1 ) {
              setSummaryString (rb.getString("TOP_N_POPULAR_PAGES_DOM_SUMMARY"));
            }
            else {
              setSummaryString (rb.getString("SLOWEST_N_PAGES_BY_DOM_SUMMARY"));

            }
            break;
      case 2:
            titleArgs[0] = rb.getString("BY_REGION");
            axisTypeSqlStr = "region";
            params.put("reports.elem.webapps.tableAlternateTextRBName", "NO_REGION_DATA_FOUND");
            if ( pageTypeInt == 1 ) {
              setSummaryString (rb.getString("TOP_N_POPULAR_PAGES_REG_SUMMARY"));
            }
            else {
              setSummaryString (rb.getString("SLOWEST_N_PAGES_BY_REG_SUMMARY"));
            }
            break;
      case 3:
            titleArgs[0] = rb.getString("BY_VISITOR");
            axisTypeSqlStr = "visitor";
            params.put("reports.elem.webapps.tableAlternateTextRBName", "NO_VISITOR_DATA_FOUND");
            if ( pageTypeInt == 1 ) {
              setSummaryString (rb.getString("TOP_N_POPULAR_PAGES_VIS_SUMMARY"));
            }
            else {
              setSummaryString (rb.getString("SLOWEST_N_PAGES_BY_VIS_SUMMARY"));
            }
            break;
      case 4:
            titleArgs[0] = rb.getString("BY_WEB_CACHE");
            axisTypeSqlStr = "webcache";
            params.put("reports.elem.webapps.tableAlternateTextRBName", "NO_WEBCACHE_DATA_FOUND");
            if ( pageTypeInt == 1 ) {
              setSummaryString (rb.getString("TOP_N_POPULAR_PAGES_WC_SUMMARY"));
            }
            else {
              setSummaryString (rb.getString("SLOWEST_N_PAGES_BY_WC_SUMMARY"));
            }
            break;
      default:
           break;
     }

      // These are passed to getAllUrls as request attributes
      ServletContext context = request.getSession().getServletContext();
      // getAllUrls reads these back by the same names, so they must be set before it is called.
      // startDt and endDt are still null at this point.
      request.setAttribute("targetName", targetName);
      request.setAttribute("targetType", targetType);
      request.setAttribute("objType", objType);
      request.setAttribute("statType", statType);
      request.setAttribute("startDt", startDt);
      request.setAttribute("endDt", endDt);
      request.setAttribute("pageType", pageType);
      String urlList;
      urlList = getAllUrls(context, request, minHits);
      // Null means the lookup failed and its exception was stored under urlListError. An empty
      // string means no page qualified, and the table query then runs with '' as the list. For the
      // list a,b on the region axis, the call gets the arguments 'a,b' and 'region' between the
      // cursor and date markers.
      if (urlList == null) {
        bean.setErrorWithException(request, (Exception)request.getAttribute("urlListError"), "error");
        return null;
      }
      titleArgs[1] = targetName;
      String title = titleStr;

      // PL/SQL call returning the data of the selected URLs along the chosen axis
      String tableQuery = MessageFormat.format( "begin ip_webapp.get_analyze_data_by_url({0},{1},{2},{3},{4},{5},{6}); end;",
          new Object[]{"??EMIP_BIND_RESULTS_CURSOR??", toSqlLiteral(targetName), toSqlLiteral(targetType),
                       toSqlLiteral(urlList), toSqlLiteral(axisTypeSqlStr), "??EMIP_BIND_START_DATE??", "??EMIP_BIND_END_DATE??"});

      // Nine widths, one for each column defined in processTableData: 15 + 15 + 7 × 10 = 100%.
      String[] colWidthPcts = new String[]{"15%", "15%", "10%", "10%", "10%", "10%", "10%", "10%", "10%"};

      // setting parameters of excecuting the table query
      params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", tableQuery);

      // set the html formatting
      WebappsElemUtil.setTableHeaderFormatPcts(params, colWidthPcts);

      // Columns 3 to 8 use decimal formatting
      {  
        boolean[] decimalFormatCols = new boolean[]
        {false,false,false,true,true,true,true,true,true};
        // Index-aligned with the nine columns. Page, axis and sample count are shown as they are,
        // and the six response-time and server-time figures get decimal formatting.
        params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);
      }

      // below are for call back and web config files. 
      params.put("reports.elem.webapps.tableCallback", this.getClass().getName());
      // Marks the statement as a PL/SQL block, which matches the begin … end string built above.
      params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "true");
      params.put("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle", IPWebappsResource.class.getName());
      // sort will always be descending   
      params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortOrder", "descending");
      // sort on the first column
      params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn", String.valueOf(0));

      // Prepare data functions
      bean.prepareData(request.getSession().getServletContext(), request, renderCtx.getTargets(), renderCtx.getParameters(), renderCtx.isPrintablePage());

    }
    // nothing to forward/redirect
    return null;

  }

  /**
   * Header text for the second column. For example "3" gives the VISITOR label, while null or any
   * value outside "1"–"4" falls back to the DOMAIN label.
   */
  private String getAxisType(HashMap params, ResourceBundle rb)
  {
    Object axisTypeValue = params.get("AxisValue");

    if ("1".equals(axisTypeValue)) {
      return rb.getString("DOMAIN");
    }
    else if ("2".equals(axisTypeValue)) {
      return rb.getString("REGION");
    }
    else if ("3".equals(axisTypeValue)) {
      return rb.getString("VISITOR");
    }
    else if ("4".equals(axisTypeValue)) {
      return rb.getString("WEB_CACHE");
    }
    // Defaults to domain
    return rb.getString("DOMAIN");
  }

  /**
   * Table events such as sorting and paging are handled entirely by the shared generic table
   * controller.
   */
  protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
  {
    return GenericTableRenderController.handleTableEvents(pageSegmentContext);
  }

  /**
   * Fills columnNameTypes[0] with the headers and [1] with the types, so the array needs at least
   * two slots. Each row must hold at least nine elements or an ArrayIndexOutOfBoundsException is
   * thrown; any extra trailing elements are dropped. Empty data gives an empty list.
   */
  public ArrayList processTableData(HttpServletRequest request, HashMap params, ArrayList data, IPTarget[] targets,
                                    Object[] columnNameTypes)
  {
    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);

    columnNameTypes[0] =
      new String[]{rb.getString("PAGE"), getAxisType(params, rb), rb.getString("SAMPLES"), 
                   rb.getString("AVG_RESPONSE_TIME_MS"), rb.getString("MAX_RESPONSE_TIME"),
                   rb.getString("SD_RESPONSE_TIME"), rb.getString("AVG_SERVER_TIME"), 
                   rb.getString("MAX_SERVER_TIME"), rb.getString("SD_SERVER_TIME")};


    // Aligned with the headers: page and axis are text, and samples plus the six timing columns
    // are numbers.
    columnNameTypes[1] =
      new String[]{"STRING", "STRING", "NUMBER", "NUMBER",
                   "NUMBER", "NUMBER",
                   "NUMBER", "NUMBER",
                   "NUMBER"};

    // process the returned data.
    int length = data.size();
    // For now send back the data as is.
    ArrayList mergedResults = new ArrayList();

    for (int i = 0; i < length; i++) {
      Object[] actualData = new Object[9];
      // must cast it to Object[] 
      Object[] rowData = (Object[])((Object[])data.get(i));
      actualData[0] = rowData[0];
      actualData[1] = rowData[1];
      actualData[2] = rowData[2];
      actualData[3] = rowData[3];
      actualData[4] = rowData[4];
      actualData[5] = rowData[5];
      actualData[6] = rowData[6];
      actualData[7] = rowData[7];
      actualData[8] = rowData[8];

      mergedResults.add(actualData);
    }
    return mergedResults;
  }


  public String getPagePath()
  {
    return GenericTableRenderController.getPath();
  }

  /**
   * Calls emd_mntr_user.getRowsByObjAndStat with values read from request attributes and joins the
   * qualifying page names with commas. On any exception it stores that exception as the
   * urlListError attribute and returns null.
   */
  private String getAllUrls(ServletContext context, HttpServletRequest request, int minHits)
  {
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");
 
    String objType = (String)request.getAttribute("objType");
    String statType = (String)request.getAttribute("statType");
    Timestamp startDt = (Timestamp)request.getAttribute("startDt");
    Timestamp endDt = (Timestamp)request.getAttribute("endDt");
    String pageType = (String)request.getAttribute("pageType");

    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
  
    ARRAY array = null;
    Object[] watchListObjArr = null;
    Exception ex = null;

    StringBuffer urlList = new StringBuffer();
    try {
      try {
        conn = getConnection(context, request);
        // Ten placeholders, eight IN followed by two OUT. The binding sequence below must follow
        // exactly this order, because positions are counted with iBind.
        String query = "BEGIN" + "   emd_mntr_user.getRowsByObjAndStat(" + "?, " + // targetName
                       "?, " + // targetType
                       "?, " + // pageType
                       "?, " + // "latency"
                       "?, " + // objType
                       "?, " + // statType
                       "?, " + // null
                       "?, " + // minHits
                       "?, " + // error code (OUT)
                       "?" + // result cursor (OUT)
                       ");END;";
       
       
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        
        // Bind all IN parameters - we never set defaults for
        // IN/OUT or OUT params.
        int iBind = 1;
        // iBind advances once per bind, so the IN values take positions 1 to 8 and the OUT
        // parameters take 9 and 10.
        stmt.clearParameters();
        
        // targetName (IN)
        stmt.setString(iBind++, targetName);
  
        // targetType (IN)
        stmt.setString(iBind++, targetType);
  
        // pageType (IN)
        stmt.setString(iBind++, pageType);

        // "latency" (IN)
        stmt.setString(iBind++, "latency");
  
        // objType (IN)
        stmt.setString(iBind++, objType);
  
        // statType (IN)
        stmt.setString(iBind++, statType);
  
        // null (IN)
        stmt.setString(iBind++, null);

        // minHits (IN)
        stmt.setInt(iBind++, minHits);
  
        // Register "OUT" parameters for CallableStatement  
        int firstOutParam = iBind;
        // error code (OUT)
        stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
  
        // result cursor (OUT)
        stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);  

        // execute the statement
        stmt.execute();
        // Rewinds to the first OUT position so the error code (9) and then the cursor (10) are
        // read in registration order.
        iBind = firstOutParam;
  
        // Read the error code OUT parameter, then the result cursor
        stmt.getInt(iBind++);
        result = ((OracleCallableStatement)stmt).getCursor(iBind);

        int n = 0;
        int rowCount=10;
        // result.next() runs before the counter check, so at most ten qualifying rows are
        // collected. Rows with 10 or fewer hits are skipped and do not count. For example, rows
        // a(12), b(8), c(15) give "a,c".
        while ( result.next() && n < rowCount ) {
          String queryName = result.getString(QUERY_SQL_IDX);
          String displayName = result.getString(URL_SQL_IDX);
          int    minHitsCount = result.getInt(HITS_SQL_IDX);
          // A row with no value in the URL column uses the query column as its display name.
          if ( displayName == null ) {
            displayName = queryName;
          }
          if ( minHitsCount > 10 ) {
            if (urlList.length() > 0)
              urlList.append(",");
           
            urlList.append(displayName);
            n++;
          }
        }
        
        stmt.close();

      } catch (SQLException e) {
        // Errors are kept in ex; the method then stores the error as a request attribute and
        // returns null.
        ex = e;

      } catch (Exception e) {
        // Only these non-SQL exceptions are logged here; SQLExceptions are just kept for the
        // caller.
        String errMsg = "Caught exception in table element data generation: ";
        s_log.error(errMsg + e);
        ex = e;
      } 
    } finally {
      // Runs on both success and failure, so the connection, statement and cursor are released
      // even when execute or the cursor read throws.
      closeConnection(conn, stmt, result);
    }

    // The stored exception is what prepareData passes to the bean's error display.
    if (ex != null) {
      request.setAttribute("urlListError", ex);
      return null;
    }
    return urlList.toString();
  }

  // Quotes a value as a SQL string literal, doubling embedded single quotes
  private static String toSqlLiteral(String value)
  {
    // Wraps the value in single quotes and doubles any quote inside it, so O'Brien becomes
    // 'O''Brien' inside the generated PL/SQL call.
    return "'" + (value == null ? null : value.replace("'", "''")) + "'";
  }

  /**
   * Formats with the pattern yyyy-MM-dd hh:mm:ss. Any exception, for example from a null date,
   * yields an empty string instead of propagating.
   */
  private String formatSQLDate(Timestamp date)
  {
    String dateString = null;

    try {
      // Format the date
      String pattern = "yyyy-MM-dd hh:mm:ss";
      SimpleDateFormat formatter = new SimpleDateFormat(pattern);
      dateString = formatter.format(date);
    } catch (Exception exception) {
      // erroneous date string; ignore it
      dateString = "";
    }

    return dateString;
  }

  /**
   * Called by getAllUrls from its finally block, where any of the three arguments may still be
   * null if setup failed early.
   */
  protected void closeConnection(Connection conn, OraclePreparedStatement stmt, ResultSet result)
  {
    JDBCUtil.close(conn, stmt, result);
  }

  /**
   * Looks up the ConnectionService registered in the servlet context and asks it for a connection
   * for this request. The caller owns the connection and must close it; a SQLException propagates.
   */
  protected Connection getConnection(ServletContext context, HttpServletRequest request) throws SQLException
  {
    Connection conn = null;
    ConnectionService connSrv = null;

    // Determine the ConnectionService
    connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    // get the actual connection to the schema required
    conn = connSrv.getConnection(request);

    return conn;

  }


  /**
   * Instance state set by prepareData for the chosen page type and axis, and returned by
   * getSummaryString.
   */
  private String m_summaryString = null;
  /**
   * One-based column positions in the cursor returned by getRowsByObjAndStat, as JDBC getters
   * expect.
   */
  private static final int URL_SQL_IDX = 1;
  private static final int QUERY_SQL_IDX = 2;
  private static final int FULLURL_SQL_IDX = 3;
  private static final int HITS_SQL_IDX = 4;

  public void setSummaryString(String summary)
  {
    m_summaryString = summary;
  }

  public String getSummaryString()
  {
    return m_summaryString;
  }

  /**
   * Used by getAllUrls to log exceptions that are not SQLExceptions.
   */
  private static Category s_log = Category.getInstance(PagesByAxisRenderController.class);

}
