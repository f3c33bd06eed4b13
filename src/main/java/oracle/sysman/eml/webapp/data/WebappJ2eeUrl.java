package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

public class WebappJ2eeUrl extends WebappURL implements WebappConstants
{


  // Key of the component and invocation representing the complete page time.

  protected static String URI_MD5_KEY = "336D5EBC5436534E61D16E63DDFCA327";


  // SQL statement to retrieve the performance history of the current page
  // from a rollup table.  Argument {0} is the table name, {1} the bind
  // placeholders for the collection target guids.

  private static final String GET_HIST_SQL =
    "SELECT   uri, rollup_timestamp, sum(hit_count), sum(total_time)/sum(hit_count), " +
    "         sum(servlet_time)/sum(hit_count), sum(jsp_time)/sum(hit_count), " +
    "         sum(ejb_time)/sum(hit_count), sum(jdbc_time)/sum(hit_count) " +
    "FROM     {0} e, " +
    "         ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time " +
    "             FROM MGMT_TARGETS mt " +
    "           WHERE mt.target_name = ? " +
    "              AND mt.target_type = ? ) webapp " +
    "WHERE     target_guid in ({1}) " +
    "  AND     rollup_timestamp > (webapp.tgt_time - ?) " +
    "  AND     rollup_timestamp <= webapp.tgt_time " +
    "  AND     uri = ? " +
    "GROUP BY (uri, rollup_timestamp) " +
    "ORDER BY rollup_timestamp asc";


  private static final String GET_RAW_HIST_SQL =
    "SELECT   uri, collection_timestamp, sum(hit_count), sum(total_time)/sum(hit_count), " +
    "         sum(servlet_time)/sum(hit_count), sum(jsp_time)/sum(hit_count), " +
    "         sum(ejb_time)/sum(hit_count), sum(jdbc_time)/sum(hit_count) " +
    "FROM      {0}, " +
    "         ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time " +
    "             FROM MGMT_TARGETS mt " +
    "           WHERE mt.target_name = ? " +
    "              AND mt.target_type = ? ) webapp " +
    "WHERE     target_guid in ({1}) " +
    "  AND     collection_timestamp > (webapp.tgt_time - ?) " +
    "  AND     collection_timestamp <= webapp.tgt_time " +
    "  AND     uri = ? " +
    "GROUP BY (uri, collection_timestamp) " +
    "ORDER BY collection_timestamp asc";


  // Indices of the columns in the history query result.

  private static final int TIMESTAMP_IDX = 2;
  private static final int HITS_IDX = 3;
  private static final int TOTAL_IDX = 4;
  private static final int SERVLET_IDX = 5;
  private static final int JSP_IDX = 6;
  private static final int EJB_IDX = 7;
  private static final int JDBC_IDX = 8;


  // Indices into each history row.

  private static final int CHT_TIMESTAMP_IDX = 0;
  private static final int CHT_URL_IDX = 1;
  private static final int CHT_HITS_IDX = 2;
  private static final int CHT_SERVLET_IDX = 3;
  private static final int CHT_JSP_IDX = 4;
  private static final int CHT_EJB_IDX = 5;
  private static final int CHT_JDBC_IDX = 6;
  private static final int CHT_J2EE_IDX = 7;
  private static final int CHT_DB_IDX = 8;
  private static final int CHT_TOTAL_IDX = 9;

  private static final int NUM_CHT_COLUMNS = 11;

  // How long a loaded call tree is kept in the cache, in milliseconds.

  private static final long CALLTREE_CACHE_TIMEOUT = 1800000L;


  // Saved metrics.

  private double totalServletTime;
  private double totalJSPTime;
  private double totalEJBTime;
  private double totalJDBCTime;
  private double totalHits;
  private double totalTime;
  private double jspCount;
  private double ejbCount;
  private double servletCount;
  private String vhost;
  private double maxTime;
  private double minTime;

  private double totalDbTierTime;
  private double totalJ2eeTierTime;
  private double totalCacheHits;
  private double totalCacheTime;
  private double totalNoncacheHits;
  private double totalNoncacheTime;

  private double totalOtherTime;

  private Date loaded;

  private Date callTreeLoadedTime;

  // The component representing the complete page time.

  private WebappJ2eeUrlComponent urlComponent;
  
  // The invocation representing the complete page time.

  private WebappJ2eeUrlComponentInvocation urlInvocation;


  // Constructor.

  protected WebappJ2eeUrl( Webapp webapp, String url,
                           Double total, Double hits, Double svlt, Double jsp,
                           Double ejb, Double jdbc )
  {
    // Unboxing throws NullPointerException if any argument is null.
    this( webapp, url, total.doubleValue(), hits.doubleValue(),
          svlt.doubleValue(), jsp.doubleValue(), ejb.doubleValue(),
          jdbc.doubleValue() );
  }

  public WebappJ2eeUrl( Webapp webapp, String url,
                        double total, double hits, double svlt,
                        double jsp, double ejb, double jdbc )
  {
    // The j2ee argument is not stored by the full constructor; the J2EE tier time is always
    // derived from the parts.
    this( webapp, url, total, hits, svlt, jsp, ejb, jdbc,
          0, 0, 0, 0, 0 );
  }

  public WebappJ2eeUrl( Webapp webapp, String url,
                        double total, double hits, double svlt,
                        double jsp, double ejb, double jdbc, double j2ee,
                        double cache_hits, double cache_time, double noncache_hits,
                        double noncache_time )
  {
    super( webapp, url );

    totalServletTime = svlt;
    totalJSPTime = jsp;
    totalEJBTime = ejb;
    totalJDBCTime = jdbc;
    totalTime = total;
    totalHits = hits;
    // Other time is what remains of the total after the four measured parts. For example, total
    // 100 with servlet 40, jsp 20, ejb 10 and jdbc 15 gives 15. When the parts add up to more than
    // the total, it is clamped to 0.
    totalOtherTime = totalTime - totalServletTime - totalJSPTime - totalEJBTime - totalJDBCTime;
    totalCacheHits = cache_hits;
    totalCacheTime = cache_time;
    totalNoncacheHits = noncache_hits;
    totalNoncacheTime = noncache_time;
    
    if (totalOtherTime < 0)
      totalOtherTime = 0;

    // Tier totals split the page time into database (JDBC only) and J2EE (everything else,
    // including other time). With other time clamped, the two tiers can add up to more than
    // totalTime.
    totalDbTierTime = totalJDBCTime;
    totalJ2eeTierTime = totalServletTime + totalJSPTime + totalEJBTime + totalOtherTime;

    // The load time is used by getCallTree: a cached call tree is reused only when it was loaded
    // after this object.
    loaded = new Date();


    // Create the URL component for the complete page time.

    urlComponent = new WebappJ2eeUrlComponent( this, URI_MD5_KEY, url, "uri",
                                               totalTime, 0, hits );

    // Create the URL invocation for the complete page time.

    urlInvocation = new WebappJ2eeUrlComponentInvocation( urlComponent, URI_MD5_KEY, null,
                                                          totalTime, 0, hits );


  }


  // Get the column index for various metric types.

  protected static int getCompColIdx( String compType )
  {
    if ("servlet".equals( compType ))       return CHT_SERVLET_IDX;
    else if ("jsp".equals( compType ))      return CHT_JSP_IDX;
    else if ("ejb".equals( compType ))      return CHT_EJB_IDX;
    else if ("jdbc".equals( compType ))     return CHT_JDBC_IDX;
    else if ("hits".equals( compType ))     return CHT_HITS_IDX;
    else if ("j2ee_tier".equals( compType)) return CHT_J2EE_IDX;
    else if ("db_tier".equals( compType)) return CHT_DB_IDX;
    else if ("combined".equals( compType ))      return CHT_TOTAL_IDX;
    else                                    return -1;
  }


  // Get the history for the current page.  Returns an ArrayList of Object[] rows.
  // The order of columns in each row is as follows:
  //
  //   0 = timestamp
  //   1 = url (String)
  //   2 = hit count
  //   3 = servlet time
  //   4 = jsp time
  //   5 = ejb time
  //   6 = jdbc time
  //   7 = j2ee tier time
  //   8 = db tier time
  //   9 = total request time
  //

  public ArrayList getPerformanceHistory( PageInfo pageInfo, WebappTimeContext timeContext )
    throws ServletException, IOException
  {
    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    Exception ex = null;

    ArrayList data = new ArrayList();

    try
    {
      conn = HomeUtil.getConnection( pageInfo );


      // Get the collection target guids.

      String[] guids = getWebapp().getCollectionTargetGuidStrings( "supports_e2e_on", pageInfo );


      // The daily view reads the hourly rollups; the weekly and monthly
      // views read the daily rollups.

      String tableName = null;
      String sql = null;

      if (timeContext.getSelectedContext().equals("byDay"))
      {
        sql=GET_HIST_SQL;
        tableName = "mgmt_e2e_summary_1hour";
      }
      else if (timeContext.getSelectedContext().equals("byWeek"))
      {
        sql=GET_HIST_SQL;
        tableName = "mgmt_e2e_summary_1day";
      }
      else if (timeContext.getSelectedContext().equals("byMonth"))
      {
        sql=GET_HIST_SQL;
        tableName = "mgmt_e2e_summary_1day";
      }

      // guids[0] is spliced into the SQL text as the bind placeholder list for the IN clause, and
      // guids[1..] are bound one by one below; the number of placeholders in guids[0] must equal
      // guids.length - 1 or binding fails. If the selected context is none of byDay, byWeek or
      // byMonth, sql stays null here.
      sql = MessageFormat.format( sql, new Object[] { tableName, guids[0] } );

      stmt = (OraclePreparedStatement)conn.prepareStatement( sql );
      int sqlParamCount = 0;
      // Bind order must follow the placeholders in the SQL text: target name, target type, the
      // guid list, the delta subtracted from the target's current time, then the URI.
      stmt.setString( ++sqlParamCount, this.getWebapp().getName() );
      stmt.setString( ++sqlParamCount, this.getWebapp().getType() );

      for (int i = 1; i < guids.length; i++)
        stmt.setString( ++sqlParamCount, guids[i] );
          
      // The delta is subtracted from a DATE value in SQL, so its unit is days.
      stmt.setInt( ++sqlParamCount, Webapp.getDeltaTime( timeContext ) );
      stmt.setString( ++sqlParamCount, getURL() );

      cursor = stmt.executeQuery();


      // Build one row per timestamp up to the end of the time range.

      Object[] row = null;
      Date ts = null;

      while (cursor.next())
      {
        ts = cursor.getTimestamp( TIMESTAMP_IDX );

        // Rows arrive in ascending timestamp order, so the first row past the end date means all
        // later rows are past it too, and the loop can stop.
        if (ts.getTime() > timeContext.getEndDate().getTime())
          break;

        row = new Object[NUM_CHT_COLUMNS];

        data.add( row );

        // Index 10 of each row is never filled and stays null.
        row[CHT_TIMESTAMP_IDX] = cursor.getTimestamp( TIMESTAMP_IDX );
        row[CHT_URL_IDX] = this.getURL();

        double total = cursor.getDouble( TOTAL_IDX );
        double jdbc = cursor.getDouble( JDBC_IDX );

        row[CHT_TOTAL_IDX] = new Double( total );
        row[CHT_SERVLET_IDX] = new Double( cursor.getDouble( SERVLET_IDX ) );
        row[CHT_JSP_IDX] = new Double( cursor.getDouble( JSP_IDX ) );
        // The db tier series is the JDBC time itself; both columns share one Double object.
        row[CHT_DB_IDX] = row[CHT_JDBC_IDX] = new Double( jdbc );
        row[CHT_EJB_IDX] = new Double( cursor.getDouble( EJB_IDX ) );
        row[CHT_HITS_IDX] = new Double( cursor.getDouble( HITS_IDX ) );
        // The J2EE tier time is whatever part of the total is not JDBC, e.g. total 120 and jdbc 30
        // give 90. The query already divides by hit count, so these values are per request.
        row[CHT_J2EE_IDX] = new Double( total - jdbc );
      }
    }
    catch (SQLException e)
    {
      ex = e;
    }
    finally
    {
      // The connection, statement and cursor are closed before any error is rethrown, so a failing
      // query does not leak them.
      JDBCUtil.close( conn, stmt, cursor );
    }

    if (ex != null)
    {
      // Any SQL failure becomes a ServletException carrying only the message text of the original
      // exception.
      throw new ServletException( WebappStr.getMessage( pageInfo, "ERR_LOADING_J2EE_URL_HIST",
                                                        new Object[] {ex.toString()} ) );
    }

    return data;
  }


  // Load the call tree.

  public WebappJ2eeUrlCallTree getCallTree(PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    WebappJ2eeUrlCallTree callTree = null;

    // Reuse the cached call tree if it is for the same URL and time context
    // and was loaded after this instance.

    String cacheKey = WebappJ2eeUrlCallTree.class.getName();
      
    WebappJ2eeUrlCallTree cachedTree = (WebappJ2eeUrlCallTree)CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheKey);

    // The cached tree is reused only if the URL and the time context id both match and it was
    // loaded after this object was built. A newer WebappJ2eeUrl therefore forces a reload.
    if (cachedTree != null && cachedTree.loadedDate != null &&
        cachedTree.url.equals( this.getURL() ) &&
        cachedTree.loadedDate.after(loaded) && cachedTree.timeContextId.equals(timeContext.getId()))
    {
      callTree = cachedTree;      
    }
    else
    {
      // Have to load the call tree.
      callTree = new WebappJ2eeUrlCallTree( this, timeContext, pageInfo );

      // The load time is recorded only on a reload; a cache hit leaves the earlier value in place.
      callTreeLoadedTime = callTree.loadedDate;
      
      CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheKey, callTree, CALLTREE_CACHE_TIMEOUT);
    }
    
    return callTree;
  }


  // Get an ArrayList of all the components by type for the current selected page.
  // Pass in NULL for 'type' for all components.

  public ArrayList getComponentsByType( PageInfo pageInfo, String type, WebappTimeContext timeContext )
    throws ServletException, IOException
  {
    // Get the call tree.

    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    
    if (type == null)
      return ct.allComponents;
    else
      return (ArrayList)ct.allComponentsByType.get(type);
  }



  // Load the call tree to determine if the number of rows per request reached the max.

  public boolean isCallTreeMaxRows(PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    // Get the call tree.

    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    
    return ct.maxRowsReached;
  }


  // Get the time the details were actually loaded.

  public Date getDetailsLoadTime(PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    // Returns null until getCallTree has loaded a tree through this instance; the arguments are
    // unused.
    return callTreeLoadedTime;
  }



  // Get an ArrayList of all the components by type for the current selected page.
  // The ArrayList will be sorted as specified by the given WebappJ2eeUrlComponentComparator.
  // Pass in NULL for 'type' for all components.

  public ArrayList getComponentsByType(PageInfo pageInfo, String type, WebappTimeContext timeContext,
                                       WebappJ2eeUrlComponentComparator comparator, boolean sortAsc)
    throws ServletException, IOException
  {
    // Load the call tree.

    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    
    ArrayList components = null;
    
    if (type == null)
      components = ct.allComponents;
    else
      components = (ArrayList)ct.allComponentsByType.get(type);

    // Sort the components according to the given comparator.
    
    if (comparator != null && components != null)
    {
      // The list held in the call tree is sorted in place, so the order carries over between
      // calls. If the type and sort key are unchanged, the list is already sorted by that key and
      // only needs reversing when the direction flips.
      if ((type == null && ct.lastSelType == null ||
           type != null && type.equals( ct.lastSelType )) &&
          comparator.key.equals( ct.lastSortKey ))
      {
        // The component and sort column have not changed.  Just
        // reverse the current sort if the sort direction has changed

        if (ct.lastSortAsc != sortAsc)
        {
          ct.lastSortAsc = sortAsc;
          Collections.reverse( components );
        }
      }
      else
      {
        // Do the sort based on direction.

        Collections.sort( components, comparator );

        // Descending order is produced by reversing the ascending sort, so equal elements also end
        // up in reverse order.
        if (!sortAsc)
          Collections.reverse( components );
      }
    }

    // Cache the sort criteria.
    
    ct.lastSelType = type;
    ct.lastSortKey = (comparator != null) ? comparator.key : null;
    ct.lastSortAsc = sortAsc;

    return components;
  }

  
  // Get the WebappJ2eeUrlComponent with the given keys or null if
  // there isn't one.
  
  public WebappJ2eeUrlComponent getUrlComponentByKey(PageInfo pageInfo, String compKey, String compType, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    // Get the call tree.
    
    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    
    // See if we find the component.
    
    return (WebappJ2eeUrlComponent)ct.allComponentsMap.get(compKey);
  }


  // Get the total number of invocations in the call tree.

  public int getTotalInvocations(PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    // Get the call tree.

    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
        
    return ct.allInvocationsMap.size();
  }


  // Get the total number of components in the call tree.

  public int getTotalComponents(PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    // Get the call tree.

    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);

    return ct.allComponentsMap.size();
  }


  // Get the summary table metrics.

  public Object[][] getSummaryMetrics(PageInfo pageInfo, String type, Object context)
  {
    // A null type throws NullPointerException. Types not handled here return null.
    if (type.equals( "jdbc" ))
    {
      double exec = 0, execTime = 0, fetch = 0, fetchTime = 0;

      if (context != null)
      {
        ArrayList sqlItems = (ArrayList)context;
        Iterator i = sqlItems.iterator();
        WebappJ2eeUrlSql sql;

        while (i.hasNext())
        {
          sql = (WebappJ2eeUrlSql)i.next();

          fetch += sql.getFetchCount();
          fetchTime += sql.getFetchTime();
          exec += sql.getExecCount();
          execTime += sql.getExecTime();
        }
      }

      // With no hits, the raw totals are returned without being divided per request.
      if (getTotalHits() > 0)
      {
        exec /= getTotalHits();
        execTime /= getTotalHits();
        fetch /= getTotalHits();
        fetchTime /= getTotalHits();
      }

      return new Object[][] {
                           {WebappStr.getMessage( pageInfo, "SQL_EXEC_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, exec )},
                           {WebappStr.getMessage( pageInfo, "SQL_EXEC_TIME_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, execTime )},
                           {WebappStr.getMessage( pageInfo, "FETCHES_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, fetch )},
                           {WebappStr.getMessage( pageInfo, "FETCH_TIME_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, fetchTime )}
                         };
    }
    else if (type.equals( "jdbcConn" ))
    {
      double connects = 0, connectTime = 0;

      if (context != null)
      {
        ArrayList connections = (ArrayList)context;
        Iterator i = connections.iterator();
        WebappJ2eeUrlJDBCConnection conn;

        while (i.hasNext())
        {
          conn = (WebappJ2eeUrlJDBCConnection)i.next();

          // The values are already per hit, so they are not divided again by the hit count.
          connects += conn.getInvocationsPerHit();
          connectTime += conn.getComponentTimePerHit();
        }
      }

      return new Object[][] {
                           {WebappStr.getMessage( pageInfo, "CONNECTS_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, connects )},
                           {"", ""},
                           {WebappStr.getMessage( pageInfo, "CONNECT_TIME_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, connectTime )},
                           {"", ""}
                         };
    }
    else if (type.equals( "ejb" ))
    {
      return new Object[][] {
                           {WebappStr.getMessage( pageInfo, "INVOCATIONS_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, getAvgEJBCount() )},
                           {"", ""},
                           {WebappStr.getMessage( pageInfo, "EJB_TIME_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, getAvgEJBTime() )},
                           {"", ""},
                           {WebappStr.getMessage( pageInfo, "TIME_PER_EJB" ), WebappUtil.formatNumber( pageInfo, getAvgEJBTimePerInv() )}
                         };
    }
    else if (type.equals( "jsp" ))
    {
      return new Object[][] {
                           {WebappStr.getMessage( pageInfo, "INVOCATIONS_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, getAvgJSPCount() )},
                           {"", ""},
                           {WebappStr.getMessage( pageInfo, "JSP_TIME_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, getAvgJSPTime() )},
                           {"", ""},
                           {WebappStr.getMessage( pageInfo, "TIME_PER_JSP" ), WebappUtil.formatNumber( pageInfo, getAvgJSPTimePerInv() )}
                         };
    }
    else if (type.equals( "servlet" ))
    {
      return new Object[][] {
                           {WebappStr.getMessage( pageInfo, "INVOCATIONS_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, getAvgServletCount() )},
                           {"", ""},
                           {WebappStr.getMessage( pageInfo, "SERVLET_TIME_PER_REQUEST" ), WebappUtil.formatNumber( pageInfo, getAvgServletTime() )},
                           {"", ""},
                           {WebappStr.getMessage( pageInfo, "TIME_PER_SERVLET" ), WebappUtil.formatNumber( pageInfo, getAvgServletTimePerInv() )}
                         };
    }

    return null;
  }


  // Get the time breakdown cigar for this URL, one segment per main
  // component with a link to the component details.
  //
  // Index:
  //   0   Servlet
  //   1   JSP
  //   2   JDBC
  //   3   EJB

  public UINode getComponentTimeCigar( PageInfo pageInfo, int width )
  {
    final String pgLink = HomeUtil.getPageLink( "webapp/webappURLPerfDetails", pageInfo );
    final String urlDetailLink = pgLink + "&" + "url" + "=" + URLUtil.encode( this.getURL() );

    String[] cols = new String[WebappJ2eeUrlComponent.COMPONENT_TYPES.length];

    for (int x = 0; x < WebappJ2eeUrlComponent.COMPONENT_TYPES.length; x++)
      cols[x] = WebappStr.getMessage( pageInfo, "ITEM_TIME_NOUNITS",
                                      new Object[] {WebappJ2eeUrlComponent.getTypeString( pageInfo, WebappJ2eeUrlComponent.COMPONENT_TYPES[x] )} );

    EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[1][cols.length];

    // Segment order is servlet, JSP, JDBC, EJB, which assumes COMPONENT_TYPES lists its labels in
    // that same order. The array has COMPONENT_TYPES.length entries, so it must have at least
    // four.
    cigarDescriptor[0][0] = new EmChartImageMapItem( cols[0] + ": " + WebappUtil.formatNumber( pageInfo, getAvgServletTime() ) + WebappStr.getMessage( pageInfo, "UNIT_MS" ),
                                                     urlDetailLink + "&" + "detailBy" + "=" + "servlet" );
    cigarDescriptor[0][1] = new EmChartImageMapItem( cols[1] + ": " + WebappUtil.formatNumber( pageInfo, getAvgJSPTime() ) + WebappStr.getMessage( pageInfo, "UNIT_MS" ),
                                                     urlDetailLink + "&" + "detailBy" + "=" + "jsp" );
    cigarDescriptor[0][2] = new EmChartImageMapItem( cols[2] + ": " + WebappUtil.formatNumber( pageInfo, getAvgJDBCTime() ) + WebappStr.getMessage( pageInfo, "UNIT_MS" ),
                                                     urlDetailLink + "&" + "detailBy" + "=" + "jdbc" );
    cigarDescriptor[0][3] = new EmChartImageMapItem( cols[3] + ": " + WebappUtil.formatNumber( pageInfo, getAvgEJBTime() ) + WebappStr.getMessage( pageInfo, "UNIT_MS" ),
                                                     urlDetailLink + "&" + "detailBy" + "=" + "ejb" );

    ArrayList cigarData = new ArrayList();
    // Segment values must stay in the same order as the descriptors above.
    double[] cigarRow = {getAvgServletTime(), getAvgJSPTime(), getAvgJDBCTime(), getAvgEJBTime()};

    cigarData.add( cigarRow );

    StackedCigar cigar = new StackedCigar( cigarData);
    ArrayList colList = new ArrayList();

    for (int c = 0; c < cols.length; c++)
      colList.add( new ChartLegendEntry( cols[c], null, null) );

    cigar.setColumns( colList );
    cigar.setSegmentDescriptors(cigarDescriptor);
    cigar.setColumnWidth( width );

    return cigar.getCigar( 0 );
  }


  // Set the total component counts.

  protected void setComponentCounts( double svlt, double jsp, double ejb )
  {
    this.servletCount = svlt;
    this.jspCount = jsp;
    this.ejbCount = ejb;
  }


  // Total page hits.

  public double getTotalHits()
  {
    return this.totalHits;
  }


  // Total request time.

  public double getTotalTime()
  {
    return this.totalTime;
  }


  // Average service time per request.

  public double getAvgTime()
  {
    // Each average returns 0 when its divisor is 0, so a page with no hits shows zeros instead of
    // NaN.
    return (totalHits > 0) ? totalTime/totalHits : 0;
  }


  // Total other time.

  public double getOtherTime()
  {
    return totalOtherTime;
  }


  // Average other time per request.

  public double getAvgOtherTime()
  {
    return (totalHits > 0) ? totalOtherTime/totalHits : 0;
  }

  
  // Total servlet time.

  public double getTotalServletTime()
  {
    return this.totalServletTime;
  }


  // Average servlet service time per request.

  public double getAvgServletTime()
  {
    return (totalHits > 0) ? totalServletTime/totalHits : 0;
  }


  public double getAvgJ2eeTierTime()
  {
    return (totalHits > 0) ? totalJ2eeTierTime/totalHits : 0;
  }


  public double getAvgDbTierTime()
  {
    return (totalHits > 0) ? totalDbTierTime/totalHits : 0;
  }


  public double getCacheHits()
  {
    return totalCacheHits;
  }


  public double getCacheTime()
  {
    // This is an average per cached hit, not a total time.
    return (totalCacheHits > 0) ? totalCacheTime/totalCacheHits : 0;
  }


  public double getNoncacheHits()
  {
    return totalNoncacheHits;
  }


  public double getNoncacheTime()
  {
    return (totalNoncacheHits > 0) ? totalNoncacheTime/totalNoncacheHits : 0;
  }
  
  
  public String getItemValString( PageInfo pageInfo, String id )
  {
    if (pageInfo != null && id != null)
    {
      double val = -1;
      
      // The ids webserver_component and no_breakdown both show the non-cached average time. An
      // unknown id gives null, not a formatted -1.
      if (id.equals( "servlet" )) val = getAvgServletTime();
      else if (id.equals( "jsp" )) val = getAvgJSPTime();
      else if (id.equals( "ejb" )) val = getAvgEJBTime();
      else if (id.equals( "jdbc" )) val = getAvgJDBCTime();
      else if (id.equals( "j2ee_tier" )) val = getAvgJ2eeTierTime();
      else if (id.equals( "db_tier" )) val = getAvgDbTierTime();
      else if (id.equals( "cacheHits" )) val = getCacheHits();
      else if (id.equals( "cacheAvgTime" )) val = getCacheTime();
      else if (id.equals( "noncacheHits" )) val = getNoncacheHits();
      else if (id.equals( "noncacheAvgTime" )) val = getNoncacheTime();
      else if (id.equals( "webserver_component" )) val = getNoncacheTime();
      else if (id.equals( "no_breakdown" )) val = getNoncacheTime();
      else if (id.equals( "dispatch" )) val = getAvgOtherTime();
      else return null;
      
      return WebappUtil.formatNumber( pageInfo, val );
    }
    
    return null;
  }


  public double getItemValue( String id )
  {
    // -1 marks an unknown or null id. Unlike getItemValString, no_breakdown is not recognised
    // here.
    if (id == null)
      return -1;      
      
    if (id.equals( "servlet" )) return getAvgServletTime();
    else if (id.equals( "jsp" )) return getAvgJSPTime();
    else if (id.equals( "ejb" )) return getAvgEJBTime();
    else if (id.equals( "jdbc" )) return getAvgJDBCTime();
    else if (id.equals( "j2ee_tier" )) return getAvgJ2eeTierTime();
    else if (id.equals( "db_tier" )) return getAvgDbTierTime();
    else if (id.equals( "cacheHits" )) return getCacheHits();
    else if (id.equals( "cacheAvgTime" )) return getCacheTime();
    else if (id.equals( "noncacheHits" )) return getNoncacheHits();
    else if (id.equals( "noncacheAvgTime" )) return getNoncacheTime();
    else if (id.equals( "webserver_component" )) return getNoncacheTime();
    else if (id.equals( "dispatch" )) return getAvgOtherTime();      
    else
      return -1;      
  }


  // Total servlet count.

  public double getServletCount()
  {
    return this.servletCount;
  }


  // Average servlet invocation count.

  public double getAvgServletCount()
  {
    return (totalHits > 0) ? servletCount/totalHits : 0;
  }


  // Average servlet time per invocation.

  public double getAvgServletTimePerInv()
  {
    return (servletCount > 0) ? totalServletTime/servletCount : 0;
  }


  // Total JSP time.

  public double getTotalJSPTime()
  {
    return this.totalJSPTime;
  }


  // Average JSP time.

  public double getAvgJSPTime()
  {
    return (totalHits > 0) ? totalJSPTime/totalHits : 0;
  }


  // Total JSP count.

  public double getJSPCount()
  {
    return this.jspCount;
  }


  // Average JSP count.

  public double getAvgJSPCount()
  {
    return (totalHits > 0) ? jspCount/totalHits : 0;
  }


  // Average JSP time per invocation.

  public double getAvgJSPTimePerInv()
  {
    return (jspCount > 0) ? totalJSPTime/jspCount : 0;
  }


  // Total EJB time.

  public double getTotalEJBTime()
  {
    return this.totalEJBTime;
  }


  // Average EJB time.

  public double getAvgEJBTime()
  {
    return (totalHits > 0) ? totalEJBTime/totalHits : 0;
  }


  // Total EJB count.

  public double getEJBCount()
  {
    return this.ejbCount;
  }


  // Average EJB count.

  public double getAvgEJBCount()
  {
    return (totalHits > 0) ? ejbCount/totalHits : 0;
  }


  // Average EJB time per invocation.

  public double getAvgEJBTimePerInv()
  {
    return (ejbCount > 0) ? totalEJBTime/ejbCount : 0;
  }


  // Total JDBC time.

  public double getTotalJDBCTime()
  {
    return this.totalJDBCTime;
  }


  // Average JDBC time.

  public double getAvgJDBCTime()
  {
    return (totalHits > 0) ? totalJDBCTime/totalHits : 0;
  }


  // Save the VHost.

  public void setVHost(String host)
  {
    vhost = host;
  }


  // Get the VHost.

  public String getVHost()
  {
    return vhost;
  }


  // Max time.

  public void setMaxTime( double time )
  {
    maxTime = time;
  }

  public double getMaxTime()
  {
    return maxTime;
  }




  // Min time.

  public void setMinTime( double time )
  {
    minTime = time;
  }

  public double getMinTime()
  {
    return minTime;
  }




	// Get the single component representing the complete page time.
	
	public WebappJ2eeUrlComponent getComponent()
	{
		return urlComponent;
	}
	
	
	// Get the single invocation representing the complete page time.
	
	public WebappJ2eeUrlComponentInvocation getInvocation()
	{
		return urlInvocation;
	}
  

}
