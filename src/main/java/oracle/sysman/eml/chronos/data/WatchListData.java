/*
 * Builds and caches the watch-list table for a monitored web application target. getWatchListData
 * looks in the servlet-context cache under a key built from the page info and this class; on a
 * miss it constructs an instance, runs prepareData and stores it for ten minutes, and the
 * invalidate methods remove such entries. prepareData calls a PL/SQL procedure, checks its error
 * code, then hands the returned struct array to populateWatchlistData, which builds the edit link
 * and fills the four-column data source through getRowsData. The connection is held in m_conn only
 * during that call, so getRowsData can look up a base URL; it is then cleared and closed.
 */
package oracle.sysman.eml.chronos.data;

import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WatchListData extends MetricBaseObject
{

  private static final Category m_log = Category.getInstance("console.csm.target");
  /**
   * Eight binds: four IN values (target, type, period, metric), then four OUT values: the stats
   * array, the home page URL, an integer error code and an error message.
   */
  private static final String GETWEBAPPWATCHLISTDATA = "BEGIN " + "  EMD_MNTR_WEBSITE.GETWEBAPPWATCHLISTDATA(?, ?, ?, ?, ?, ?, ?, ?);"+"END;";

  private String manageWatchListLink = null;
  private String manageWatchListText = null;
  private String homepageUrl = null;
  /**
   * Set only inside prepareData's try block and reset to null in its finally block, so it is
   * non-null only while rows are being built.
   */
  private transient OracleConnection m_conn = null;
  /**
   * One entry per table column, matching the four names set in setupColumnNames.
   */
  private static final int[] columnTypes =
  {108, 1, 1, 1};

  private TableUIDataSourceImpl watchListDataSource = null;

  /**
   * 10 * 60 * 1000 = 600000 ms, i.e. ten minutes.
   */
  private static final long DEFAULT_WATCHLIST_CACHE_TIMEOUT = 10*60*1000; // milliseconds

  /**
   * If prepareData throws, nothing is cached and the ServletException reaches the caller, so the
   * next request tries again.
   */
  public static final WatchListData getWatchListData(PageInfo pageInfo) 
        throws ServletException
  {
    String cacheKey = CacheHelper.getCachedObjectKey( pageInfo, WatchListData.class);
    ServletContext ctx = pageInfo.getServletContext();

    WatchListData data = (WatchListData)CacheHelper.getCachedObject( ctx, cacheKey);
    if ( data == null)
    {
      data = new WatchListData();
      data.prepareData(pageInfo);
      CacheHelper.setCachedObject( ctx, cacheKey, data, DEFAULT_WATCHLIST_CACHE_TIMEOUT);
    }
    return data;
  }

  public static final void invalidateWatchListData(BajaContext context, 
          String target, String targetType)
  {
      // This overload builds the key from target and type rather than from a PageInfo.
      ServletContext svltCtx  = (ServletContext)context.getService(ServletContext.class, null);
      String cacheKey = CacheHelper.getCachedObjectKey( target, targetType, WatchListData.class);
      CacheHelper.cleanCachedData( svltCtx, cacheKey);
  }

  public static final void invalidateWatchListData(PageInfo pageInfo)
  {
    String cacheKey = CacheHelper.getCachedObjectKey( pageInfo, WatchListData.class);
    CacheHelper.cleanCachedData( pageInfo.getServletContext(), cacheKey);
  }
  
  private WatchListData()
  {
    // These defaults apply only when the base object has no metric or period yet, and they flow
    // into the link parameters built later.
    if (getMetricName() == null)
    {
      setMetricName("latency");
    }
    if (getTimePeriod() == null)
    {
      setTimePeriod("byDay");
    }
  }

  private void initializeDataSource()
  {
    watchListDataSource = new TableUIDataSourceImpl(columnTypes);
    setupColumnNames();
  }
  
  private void setupColumnNames()
  {
    ResourceBundle rb = ResourceBundle.getBundle(UserMntrMsg.class.getName(), this.getLocale());
    
    // If any key is missing, setColumnNames is never reached; the error is logged and the data
    // source keeps working without column names.
    try
    {
      String[] columnNames = new String[4];
      
      columnNames[0] = rb.getString("NAME_COL");
      columnNames[1] = rb.getString("AVERAGE_RESPONSE_TEXT");
      columnNames[2] = rb.getString("AVG_SERVER_RESP_TEXT");
      columnNames[3] = rb.getString("HITS_COL");
      
      watchListDataSource.setColumnNames(columnNames);
    }
    catch (MissingResourceException ex)
    {
      m_log.error("Missing Resource " + ex.getMessage(), ex);
    }
    
  }
  
  /** 
   * Gather URL paramaters needed for page submission. 
   * @return Hash with all URL paramaters to pass to new page
   */
  private Hashtable getURLParams() 
  { 
    // getRowsData adds queryName, dispName and statType to this same table for every row, so a row
    // whose query name is null keeps the previous row's queryName in its link.
    Hashtable params = new Hashtable();
    params.put("target", getTargetName());
    params.put("type", getTargetType());
    params.put("metric", getMetricName());
    params.put("pageType", getTimePeriod());
    params.put("objType", "byUrl");
    return params;
  }

  /** Creates edit watchlist link
   */
  private void createEditWatchlistLink(HttpServletRequest request)
  {
    // These are the same five parameters that getURLParams builds, plus a doLoad event, and they
    // point at the watch-list management page.
    Hashtable eventParams = new Hashtable();
    Hashtable wlistParms = new Hashtable();
    wlistParms.put("target", getTargetName());
    wlistParms.put("type", getTargetType());
    wlistParms.put("metric", getMetricName());
    wlistParms.put("pageType", getTimePeriod());
    wlistParms.put("objType", "byUrl");
    // Edit Watchlist Link
    eventParams.put("event", "doLoad");
    String path = request.getContextPath() + request.getServletPath() + "/"
        + "monitoring/watchlistmain";
    manageWatchListLink = PageUtil.getDestination(path, wlistParms, eventParams);
    manageWatchListText = getString(UserMntrMsg.class.getName(),"EDIT");
    
  }
  
  
  /** Query database for watchlist data and fill the watchlist data source
   */
  private void prepareData(PageInfo pageInfo) 
    throws ServletException
  {
    // The controller is initialized before the data source is created, and the data source exists
    // before any rows are added.
    ControllerUtil.initialize(this, pageInfo);
    initializeDataSource();

    // first create the various parameters to be passed to the PL/SQL call.
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servlet = pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    // These page properties are what get bound to the procedure, while populateWatchlistData
    // checks the target name and type held by the base object.
    String tgt = (String)properties.get("target");
    String type = (String)properties.get("type");
    OracleCallableStatement stmt = null;
    ARRAY array = null;
    Object[] watchListObjArr = null;
    OracleConnection conn = null;

    try
    {
      conn = ControllerUtil.getConnection(pageInfo);

      stmt = (OracleCallableStatement) conn.prepareCall(GETWEBAPPWATCHLISTDATA);
      int iBind = 1;
      stmt.clearParameters();
      stmt.setString(iBind++, tgt);
      stmt.setString(iBind++, type);
      stmt.setString(iBind++, "byDay");
      stmt.setString(iBind++, "latency");
      // After four IN binds iBind is 5, so the OUT parameters sit at 5 to 8 and iBind ends at 8.
      int firstOutParam = iBind;
      stmt.registerOutParameter(iBind++, java.sql.Types.ARRAY, "MGMT_MNTR_USER_STATS_ARRAY");
      stmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(iBind++, java.sql.Types.INTEGER);
      stmt.registerOutParameter(iBind, java.sql.Types.VARCHAR);

      Date dateStart = new Date(System.currentTimeMillis());

      if (m_log.isInfoEnabled())
      {
        m_log.info("==================================");
        m_log.info("PL/SQL statment :  " + GETWEBAPPWATCHLISTDATA);
      }

      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000F;

      if (m_log.isInfoEnabled())
      {
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }
    
      /* quick sanity check for error reporting. */
      int lastParam = iBind;
      /* errCode (integer) uses next to last param, errMsg (string) uses last param. */

      String errMsg = stmt.getString(iBind);
      // The message is read from 8 and the code from 7, then iBind returns to 5 for the array and
      // moves to 6 for the home page URL.
      iBind--;
      int errCode = stmt.getInt(iBind);
      iBind = firstOutParam;
      
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Error Code " + errCode);
        m_log.debug("Error Message " + errMsg);
      }
      
      // A nonzero code stops processing before any rows are read.
      if (errCode != 0) // i.e. 0: succesful execution - no error
      {
        throw ControllerUtil.getPrepareDataException(pageInfo, errCode, errMsg);
      }

      /* creating array for watchListdata. */
      array = (ARRAY) stmt.getARRAY(iBind);
      // A null array leaves watchListObjArr null; populateWatchlistData still builds the edit link
      // but adds no rows.
      if (array != null)
      {
        watchListObjArr = (Object[]) ((Object[]) array.getArray());
      }

      iBind = iBind + 1;
      /* getting the value for homepage url.*/
      homepageUrl = stmt.getString(iBind);

      // Exposes the open connection to getRowsData, which needs it only when it has to resolve a
      // base URL.
      m_conn = conn;
      populateWatchlistData(request, watchListObjArr);
    }
    catch (Exception ex)
    {
      m_log.error("Failed executing SQL.", ex);
      throw ControllerUtil.getPrepareDataException(pageInfo, ex);
    }
    finally
    {
        // Runs on success and on failure, so the statement and connection are closed and m_conn
        // never outlives this call.
        m_conn = null;
        JDBCUtil.close(stmt);
        JDBCUtil.close(conn);
    }
  }
  
  public void populateWatchlistData(HttpServletRequest request, Object[] watchlistObjArr)
  throws Exception
  {
    // Without a target, neither the edit link nor any rows are produced.
    if (getTargetName() == null || getTargetType() == null)
    {
      // Nothing to populate without a target.
      return;
    }
    // get display info
    createEditWatchlistLink(request);

    // get the data.
    Hashtable params = getURLParams();
    String path = request.getContextPath() + request.getServletPath() + "/"
        + "monitoring/userPerfDetail";
    
    if (watchlistObjArr != null)
    {
      getRowsData(watchlistObjArr, request, path, params, m_conn);
    }
    return;
  }
  
  private void getRowsData(Object[] obj, HttpServletRequest request, 
      String path, Hashtable params, OracleConnection connection) 
    throws Exception
  {
    // A null path or parameter table also yields an empty data source.
    if ((obj == null) || (path == null) || (params == null)) return;
    
    Vector rows = new Vector();
    Object[][] objRow = new Object[obj.length][]; // rows of type STRUCT. 
    Object[] objAttr = null; // each attr of a single row
    String urlBase = null;
    // The base URL is worked out once from the home page URL and reused for every row; if that
    // gives nothing, it is looked up later through the connection, at most once per call.
    if (homepageUrl != null)
    {
    	urlBase = MetaDataUtil.getURLBase(homepageUrl);
    }
    float fAvg =0.0f;
    float maxAvgValue = 0.0f;
    // loop through all the rows
    for (int i = 0; i < obj.length; i++)
    {
      String[] rowData = new String[4];
      String displayName = null;
      String serverTime = null;
      String queryName = null; // internal query name 
      String visitUrl = null;
      // Attributes are read by position: 0 query name, 1 display name, 2 average response, 3
      // server time, 4 hit count, 11 visit URL.
      STRUCT struct = (STRUCT) obj[i];
      objAttr = struct.getAttributes();
        
      queryName = (String) objAttr[0];
      
      if ( queryName != null)
      {
          params.put( "queryName", queryName);
      }
      m_log.debug("Query Name " + queryName);
        
      displayName = (String) objAttr[1];
      
      if (displayName != null)
      {
          // we have display name to be displayed
          params.put( "dispName", displayName);
      }
      else
      {
          // set display name to query name
          displayName = queryName;
          params.put( "dispName", queryName);
      }
      params.put("statType","showPerf");
      
      // A row is appended before setDataAt(i, ...) so that index i exists; rows keep the array
      // order.
      watchListDataSource.addRows(1);
      // The detail-page link uses the parameter table as it stands after this row's queryName and
      // dispName are set.
      rowData[0] = PageUtil.getDestination(path, params, null);
      
      rowData[1] = (String) objAttr[2];
      watchListDataSource.setDataAt(i,1,rowData[1]);
      /* track the highest average latency. */
      fAvg = Float.parseFloat(rowData[1]);
      if(fAvg > maxAvgValue)
      {
      	maxAvgValue = fAvg;
      }
      
      serverTime = (String) objAttr[3];
      watchListDataSource.setDataAt(i, 2, serverTime);
      
      rowData[2] = (String) objAttr[4];
      //with a non-zero hit count the visit URL comes from the row itself
      
      int hits = Integer.parseInt(rowData[2]);
      // With hits above zero the row supplies its own visit URL; otherwise it is base URL plus
      // query name, e.g. base B with query "q" or "/q" both give "B/q".
      if(hits > 0)
      {
      	visitUrl = (String)objAttr[11];
      }
      else
      {
        // Fall back to building the URL from the base URL
      	if ( urlBase == null)
      	{
      		// When homepageUrl gives no base URL, it is looked up through the connection passed
      		// from populateWatchlistData, when one is available.
      		if ( connection != null)
      		{
      			// Only reached for zero-hit rows while no base URL has been found, so the database
      			// lookup is skipped when the home page URL already gave one.
      			urlBase = MetaDataUtil.getURLBase(connection, getTargetName(), 
      					getTargetType());
      		}
      	}
      	/*  Set up page link if necessary. */
      	if (queryName != null)
      	{
      		if (queryName.startsWith ("/"))
      		{
      			visitUrl = urlBase + queryName;	
      		}
      		else
      		{
      			visitUrl = urlBase + "/" + queryName;
      		}
      	}
      }
      // The first column holds one cell that combines the display name, the visit URL and the
      // detail link.
      watchListDataSource.setDataAt(i,0,UrlPerfTable.getUrlCell(request.getContextPath(), displayName, visitUrl, rowData[0]));
      
      watchListDataSource.setDataAt(i, 3, rowData[2]);
      rowData[3] = (String) objAttr[7];
      rows.addElement(rowData);
    }
   
    
    return;
  }
  
  
  /**
   * Returns null until prepareData has run initializeDataSource.
   */
  public TableUIDataSourceImpl getWatchListPerDataSource()
  {
    return watchListDataSource;
  }

  
  /**
   * @return Returns the manageWatchListLink.
   */
  public String getManageWatchListLink()
  {
    return manageWatchListLink;
  }

  /**
   * @return Returns the manageWatchListText.
   */
  public String getManageWatchListText()
  {
    return manageWatchListText;
  }
  
}
