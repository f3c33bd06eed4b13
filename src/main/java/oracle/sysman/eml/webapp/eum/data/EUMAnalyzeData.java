/*
 * Wraps one PL/SQL procedure that returns end-user response-time analysis for a web application
 * target, and turns its result cursor into a list of DictionaryData rows for display. A caller
 * creates an instance with a time window and adds any per-axis equality filters through
 * addFilterValue. It then calls the PageInfo-based generateAnalyzeData, which opens a connection,
 * runs either the per-item/summary query or the detail query, and closes the connection. Both
 * query methods bind the same eighteen parameters and store the collection time range and row
 * limit the procedure returns into fields read by the getters. The per-item rows also carry
 * drill-down links built by createDestination.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;

/**
 * Class which talks to DB through PLSQL to get the data for EUM Analyse
 * A wrapper for the PLSQL call
 */
public class EUMAnalyzeData
{

  // Category
  private final static Category m_log = Category.getInstance("console.apm.eum");

  /**
   * Axis numbers double as indexes into filterValueArrays; addFilterValue accepts only 0 to
   * NUM_AXES - 1.
   */
  public static int AXIS_URL       = 0;
  public static int AXIS_DOMAIN    = 1;
  public static int AXIS_VISITOR   = 2;
  public static int AXIS_REGION    = 3;
  public static int AXIS_WEBSERVER = 4;
  /**
   * Sizes filterValueArrays, and each query method binds every axis explicitly, so a new axis
   * needs both this count raised and a bind added in each query method.
   */
  public static int NUM_AXES       = 5;
  /**
   * With NUM_EXPRTYPES at 1, equality (0) is the only expression type addFilterValue lets through.
   */
  public static int EXPRTYPE_EQUALS = 0;
  public static int NUM_EXPRTYPES = 1;

  /**
   * Collection time range reported back by the procedure on the last successful query; null until
   * then.
   */
  private Timestamp minCollTimeStamp;
  private Timestamp maxCollTimeStamp;

  /**
   * One list per axis of Object[2] pairs {value, Integer expression type}; the constructor fills
   * every slot, so no list is null.
   */
  private ArrayList[] filterValueArrays = new ArrayList[NUM_AXES];
  /**
   * Holds the rows built by the latest query method; the dispatcher keeps a local variable of the
   * same name for its return value.
   */
  private GenDataObjectList tableData;
  /**
   * "none" after construction and "both" once the detail query has run; the per-item query leaves
   * it unchanged.
   */
  private String columnStatus;
  /**
   * Window bounds bound as the procedure's date filters, with the end bound before the start.
   */
  private Timestamp startTime;
  private Timestamp endTime;
  /**
   * Row limit returned by the procedure, 0 until a query has run.
   */
  private int maxRows;

// begin inner classes
  public class FilterValue
  {
    /**
     * Filter text with its expression type; addFilterValue stores plain Object pairs rather than
     * instances of this class.
     */
    private String value;
    private int expressionType;

    public FilterValue ( String value, int expressionType )
    {
      this.value = value;
      this.expressionType = expressionType;
    }
  }

  /**
   * Constructor
   */
  public EUMAnalyzeData(Timestamp start, Timestamp end)
  {

    startTime = start;
    endTime = end;

    // Every axis starts with an empty list, which the query methods bind as a null ARRAY.
    for ( int i = 0; i < EUMAnalyzeData.NUM_AXES; i++ )
    {
      filterValueArrays[i] = new ArrayList();
    }

    // Initialize current column status
    columnStatus = "none";

  }

  /**
   * Records one filter on an axis after range-checking axis and expression type; invalid input
   * raises an Exception with a localized message built from pageInfo, axis, value and type. Values
   * are appended without a duplicate check, so adding "/" twice to the URL axis sends two entries.
   * Filters must be added before generateAnalyzeData runs to be included in its binds.
   */
  public void addFilterValue ( PageInfo pageInfo, int axis, String value,
                               int expressionType ) throws Exception
  {
    // Example: axis 5 equals NUM_AXES and is rejected, as is -1; 0 through 4 pass.
    if ( ( axis < 0 ) || ( axis >= EUMAnalyzeData.NUM_AXES ) )
    {
      throw new Exception (
          WebappStr.getMessage(pageInfo, "ANALYZE_ADD_BAD_AXIS", 
                              new Object[] { new Integer(axis), value, 
                                             new Integer(expressionType) }));
    }
    else if ( ( expressionType < 0 ) || 
              ( expressionType >= EUMAnalyzeData.NUM_EXPRTYPES ))
    {
      throw new Exception (
          WebappStr.getMessage(pageInfo, "ANALYZE_BAD_EXPRTYPE", 
                              new Object[] { new Integer(axis), value, 
                                             new Integer(expressionType) }));
    }
    else
    {
      //
      // Ok, it's a new value.  Complete the filter value and
      // add it to the list.
      //

      Object [] thisFilterValue = new Object[2];
      // The list's elements go to the ARRAY constructor as they are, so each element has to keep
      // this two-slot layout.
      thisFilterValue[0] = value;
      thisFilterValue[1] = new Integer(expressionType);
      filterValueArrays[axis].add ( thisFilterValue );
    }
  }


  /**
   * Getters
   */

  public Timestamp getMaxCollectionTimestamp()
  {
    // Value from the last successful query; null before any query.
    return maxCollTimeStamp;
  }

  public Timestamp getMinCollectionTimestamp()
  {
    return minCollTimeStamp;
  }

  public int getMaxRows()
  {
    // Limit reported by the last successful query; 0 before any query.
    return maxRows;
  }


  // Number of data columns
  public static int numCols = 9;


  /**
   * Entry point: borrows a connection from HomeUtil, routes on axis, and closes the connection in
   * every case. A null axis gives one row per item of reportAxis with summary flag "false".
   * "summary" gives aggregate rows with the flag "summary". Any other value runs the detail query
   * with that value as its reporting axis. A SQLException is logged and null is returned; other
   * exceptions propagate after the connection is closed.
   */
  public GenDataObjectList generateAnalyzeData( PageInfo pageInfo, 
                                                String reportAxis,
                                                String targetName,
                                                String targetType,
                                                ArrayList selectedItemsList,
                                                String searchStr,
                                                String axis ) throws Exception
  {
    // generateData
    GenDataObjectList tableData = null;
    OracleConnection conn = null;

    try
    {
      conn = HomeUtil.getConnection( pageInfo );
      if (axis == null )
      {
        // Generate the reporting axis data
        tableData = generateAnalyzeData( reportAxis, targetName, targetType,
                                pageInfo, conn, selectedItemsList, searchStr, 
                                "false" );
      }
      else if ( axis.equals("summary") )
      {
        // Passing axis here sends the string "summary" as the summary flag, which makes the row
        // loop skip the item-name column.
        tableData = generateAnalyzeData( reportAxis, targetName, targetType,
                                pageInfo, conn, selectedItemsList, searchStr, axis );
      }
      else
      {
        // Details for the particular axis
        tableData = generateAnalyzeData( targetName, targetType,
                                pageInfo, conn, axis, searchStr );
      }
    }
    catch ( SQLException e )
    {
      // The error is swallowed, so callers get a null list rather than an exception for SQL
      // failures.
      m_log.error( "Got exception ", e );
    }
    finally
    {
      if ( conn != null )
      {
        JDBCUtil.close ( conn );
      }
    }

    return tableData;
  }

  /**
   * Method which gets the visitors and urls with the response times associated with them
   */
  public GenDataObjectList generateAnalyzeData( String targetName,
                                             String targetType, PageInfo pageInfo,
                                             OracleConnection conn,
                                             String axis, String searchStr ) throws Exception
  {
    // Column names and values will be stored here
    tableData = new GenDataObjectList(true);
    OracleCallableStatement analyzeStmt = null;
    ResultSet analyzeCursor = null;

    // For Getting the values from the plsql
    try
    {
      // Descriptor for the SQL collection type each axis filter list is converted into; it is
      // looked up on the caller's connection, which this method leaves open.
      ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor( 
                                  "MGMT_CHRONOS_ANALYZE_ARRAY", conn );
  
      // prepare the plsql block to run
      analyzeStmt =  
      ( OracleCallableStatement )conn.prepareCall
                       ( "begin EMD_CHRONOS_ANALYZE.CHRONOS_GET_ANALYZE_DATA" +
                         "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;" );
  
      // iBind walks positions 1 to 18: two strings, five filter arrays, axis, search string,
      // summary flag, end and start times, then six OUT parameters. It stops at 18 so the reads
      // after execute can count back down.
      int iBind = 1;

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ( "target = " + targetName);
        m_log.debug ( "targetType = " + targetType);
        m_log.debug ( "reportAxis = " + axis);
      }

      analyzeStmt.setString ( iBind++, targetName );
      analyzeStmt.setString ( iBind++, targetType );
  
      Object [] arr = null;
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting domain axis filters ");
      }

      // Arrays are bound in domain, webserver, region, URL, visitor order, which differs from the
      // AXIS_ constant order; an empty list is bound as a null ARRAY.
      arr = filterValueArrays[AXIS_DOMAIN].toArray();
      ARRAY array = new ARRAY( arrayDesc, conn,
                               arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting Webserver axis filters ");
      }
      arr = filterValueArrays[AXIS_WEBSERVER].toArray();
      array = new ARRAY( arrayDesc, conn,
                         arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting Region axis filters ");
      }
      arr = filterValueArrays[AXIS_REGION].toArray();
      array = new ARRAY( arrayDesc, conn,
                         arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting URL axis filters ");
      }
      arr = filterValueArrays[AXIS_URL].toArray();
      array = new ARRAY( arrayDesc, conn,
                         arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting Visitor axis filters ");
      }

      arr = filterValueArrays[AXIS_VISITOR].toArray();
      array = new ARRAY( arrayDesc, conn,
                         arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );

      // Column status is always both here
      columnStatus = "both";
  
      // Now set the reporting axis
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ( "Setting reporting axis " + axis );
      }
      // The detail axis name fills the reporting-axis slot at position 8, and the search string
      // goes to position 9.
      analyzeStmt.setString(iBind++, axis);
      analyzeStmt.setString(iBind++, searchStr);

      // Position 10 is the summary flag; this method always sends "true", while the per-item
      // method passes its summary argument.
      analyzeStmt.setString(iBind++, "true");
  
      // Date time filters
      if ( m_log.isDebugEnabled() )
      {
        DateFormat df = DateFormat.getDateTimeInstance (
                                     DateFormat.LONG, DateFormat.LONG );
        m_log.debug ("Setting max Date " + df.format ( endTime ) );
        m_log.debug ("Setting min Date " + df.format ( startTime ) );
      }


      // End time goes to position 11 and start time to 12, so swapping these lines would invert
      // the window.
      analyzeStmt.setTimestamp(iBind++, endTime );
      analyzeStmt.setTimestamp(iBind++, startTime );

      // OUT positions 13 to 18 are the row limit, two collection dates, the result cursor, a
      // status code and a status message.
      analyzeStmt.registerOutParameter(iBind++, java.sql.Types.INTEGER);
      analyzeStmt.registerOutParameter(iBind++, java.sql.Types.DATE);
      analyzeStmt.registerOutParameter(iBind++, java.sql.Types.DATE);
      analyzeStmt.registerOutParameter(iBind++, oracle.jdbc.OracleTypes.CURSOR );
      analyzeStmt.registerOutParameter(iBind++, java.sql.Types.INTEGER);
      analyzeStmt.registerOutParameter(iBind, java.sql.Types.VARCHAR);

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("last iBind = " + iBind );
      }
      analyzeStmt.execute();
  
      // OUT values are read from 18 back to 13, decrementing iBind after each: message, code,
      // cursor, then the two dates and the row limit.
      String errMsg = analyzeStmt.getString( iBind );
      iBind--;
  
      int errCode = analyzeStmt.getInt( iBind );
      iBind--;
  
      // Any code other than 1 aborts with the procedure's message before the cursor or the getter
      // fields are read, so the getters keep their earlier values.
      if ( errCode != 1 )
      {
        m_log.error ( errMsg );
        throw new Exception( errMsg );
      }
  
      analyzeCursor = analyzeStmt.getCursor( iBind );
      iBind--;
  

      // Position 15 is stored as the minimum collection time and 14 as the maximum.
      minCollTimeStamp = analyzeStmt.getTimestamp( iBind );
      iBind--;

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("minCollTimeStamp = " + minCollTimeStamp );
      }

      maxCollTimeStamp = analyzeStmt.getTimestamp( iBind );
      iBind--;

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("maxCollTimeStamp = " + maxCollTimeStamp );
      }

      // Position 13, the last OUT value read.
      maxRows = analyzeStmt.getInt( iBind );

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("maxRows = " + maxRows );
      }
  
      // Result set should not be null
      if ( analyzeCursor == null )
      {
        // Throw error.
        throw new Exception(WebappStr.getMessage(pageInfo, 
                                                 "ANALYZE_PLSQL_NORESULT"));
      }
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ( "Fetching results " );
      }

      // Fetch data from PLSQL
      while( analyzeCursor.next() )
      {
  
        // Each cursor row becomes one dictionary. Columns are read strictly by position, eleven in
        // all, so the procedure's column order must match this sequence.
        DictionaryData row = new DictionaryData();
  
        // The column fetch
        int cursorIdx = 1;
        
        // First are the visitor and url
        row.put ( "visitor", analyzeCursor.getString( cursorIdx++ ));
        
        // "url" holds at most 60 characters plus "..." for display, while "shortDesc" keeps the
        // full text; getShortURL needs a non-null string.
        String url = analyzeCursor.getString( cursorIdx++ );
        row.put ( "url", getShortURL(url) );
        row.put ( "shortDesc", url );

        // Columns 3 to 5 are total, server and DB response times, each wrapped in FormattedNumber
        // with 2 as its last argument.
        row.put ( "avgRespTime", new FormattedNumber ( pageInfo,  analyzeCursor.getDouble( cursorIdx++ ), 2 ) );
        row.put ( "avgSrvRespTime", new FormattedNumber ( pageInfo,  analyzeCursor.getDouble( cursorIdx++ ), 2 ) );
        row.put ( "avgDBRespTime", new FormattedNumber ( pageInfo, analyzeCursor.getDouble( cursorIdx++ ), 2 ) );
        
        // Submit action timestamp is sent as a double
        row.put ( "analyze_submit_action_timestamp", new Double( analyzeCursor.getDouble( cursorIdx++ ) ));

        // Collection timestamp formatted for the client locale
        Locale locale = NLSUtil.getClientLocale (
                        pageInfo.getServletRequest());

        // Column 7; the client locale is taken from the servlet request for each row.
        String formatedTimeStamp = NLSUtil.getFormattedDate( locale, analyzeCursor.getTimestamp( cursorIdx++ ) );

        row.put ( "analyze_collection_timestamp", formatedTimeStamp );

        // Browser Name, version and operating system
        row.put ( "browserOS", 
          EUMAdvAnalyzeData.buildNameAndVersion ( analyzeCursor.getString( cursorIdx++ ), 
                                                  analyzeCursor.getString( cursorIdx++ ), pageInfo ) );


        // Columns 8 and 9 feed browserOS and columns 10 and 11 feed browser, both through
        // EUMAdvAnalyzeData.buildNameAndVersion.
        row.put ( "browser", 
          EUMAdvAnalyzeData.buildNameAndVersion ( analyzeCursor.getString( cursorIdx++ ),
                                                  analyzeCursor.getString( cursorIdx++ ), pageInfo ) );

        tableData.addItem( row );

      }
  
    }
    finally
    {
      // The cursor is closed before the statement that produced it, and both are closed even when
      // an exception was thrown above.
      if ( analyzeCursor != null )
      {
        JDBCUtil.close ( analyzeCursor );
      }
  
      if ( analyzeStmt != null )
      {
        JDBCUtil.close ( analyzeStmt );
      }
  
    }

    // Same object as the tableData field.
    return tableData;

  }

  /**
   * Method which gets the response time statistics for each item of the
   * reporting axis, or the summary of them
   */
  public GenDataObjectList generateAnalyzeData( String reportAxis,
                                                String targetName,
                                                String targetType, 
                                                PageInfo pageInfo,
                                                OracleConnection conn,
                                                ArrayList selectedItemsList,
                                                String searchStr,
                                                String summary ) throws Exception
  {
    // Column names and values will be stored here
    tableData = new GenDataObjectList(true);
    OracleCallableStatement analyzeStmt = null;
    ResultSet analyzeCursor = null;

    // For Getting the values from the plsql
    try
    {
      // Binding matches the detail query except that reportAxis fills position 8 and the summary
      // argument fills position 10; the caller's connection is left open.
      ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor( 
                                  "MGMT_CHRONOS_ANALYZE_ARRAY", conn );
  
      // prepare the plsql block to run
      analyzeStmt =  
      ( OracleCallableStatement )conn.prepareCall
                       ( "begin EMD_CHRONOS_ANALYZE.CHRONOS_GET_ANALYZE_DATA" +
                         "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;" );
  
      int iBind = 1;

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ( "target = " + targetName);
        m_log.debug ( "targetType = " + targetType);
        m_log.debug ( "reportAxis = " + reportAxis);
      }

      analyzeStmt.setString ( iBind++, targetName );
      analyzeStmt.setString ( iBind++, targetType );
  
      Object [] arr = null;
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting domain axis filters ");
      }

      arr = filterValueArrays[AXIS_DOMAIN].toArray();
      ARRAY array = new ARRAY( arrayDesc, conn,
                               arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting Webserver axis filters ");
      }
      arr = filterValueArrays[AXIS_WEBSERVER].toArray();
      array = new ARRAY( arrayDesc, conn,
                         arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting Region axis filters ");
      }
      arr = filterValueArrays[AXIS_REGION].toArray();
      array = new ARRAY( arrayDesc, conn,
                         arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting URL axis filters ");
      }
      arr = filterValueArrays[AXIS_URL].toArray();
      array = new ARRAY( arrayDesc, conn,
                         arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );
  
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("Setting Visitor axis filters ");
      }

      arr = filterValueArrays[AXIS_VISITOR].toArray();
      array = new ARRAY( arrayDesc, conn,
                         arr.length == 0 ? null : arr );
      analyzeStmt.setARRAY( iBind++, array );
  
      // Now set the reporting axis
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ( "Setting reporting axis " + reportAxis );
      }
      // reportAxis also decides below whether shortDesc is shortened.
      analyzeStmt.setString(iBind++, reportAxis);

      // Set the search string
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ( "Setting search string " + searchStr );
      }
      analyzeStmt.setString(iBind++, searchStr);
  
      // "false" selects per-item rows with a leading name column; the dispatcher sends either
      // "false" or "summary".
      analyzeStmt.setString ( iBind++, summary );
  
      // Date time filters
      if ( m_log.isDebugEnabled() )
      {
        DateFormat df = DateFormat.getDateTimeInstance (
                                     DateFormat.LONG, DateFormat.LONG );
        m_log.debug ("Setting max Date " + df.format ( endTime ) );
        m_log.debug ("Setting min Date " + df.format ( startTime ) );
      }


      analyzeStmt.setTimestamp(iBind++, endTime );
      analyzeStmt.setTimestamp(iBind++, startTime );

      analyzeStmt.registerOutParameter(iBind++, java.sql.Types.INTEGER);
      analyzeStmt.registerOutParameter(iBind++, java.sql.Types.DATE);
      analyzeStmt.registerOutParameter(iBind++, java.sql.Types.DATE);
      analyzeStmt.registerOutParameter(iBind++, oracle.jdbc.OracleTypes.CURSOR );
      analyzeStmt.registerOutParameter(iBind++, java.sql.Types.INTEGER);
      analyzeStmt.registerOutParameter(iBind, java.sql.Types.VARCHAR);

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("last iBind = " + iBind );
      }
      analyzeStmt.execute();
  
      // Same backward read as the detail query: message at 18, code at 17, cursor at 16, then 15,
      // 14 and 13.
      String errMsg = analyzeStmt.getString( iBind );
      iBind--;
  
      int errCode = analyzeStmt.getInt( iBind );
      iBind--;
  
      if ( errCode != 1 )
      {
        m_log.error ( errMsg );
        throw new Exception( errMsg );
      }
  
      analyzeCursor = analyzeStmt.getCursor( iBind );
      iBind--;
  

      minCollTimeStamp = analyzeStmt.getTimestamp( iBind );
      iBind--;

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("minCollTimeStamp = " + minCollTimeStamp );
      }

      maxCollTimeStamp = analyzeStmt.getTimestamp( iBind );
      iBind--;

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("maxCollTimeStamp = " + maxCollTimeStamp );
      }

      maxRows = analyzeStmt.getInt( iBind );

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ("maxRows = " + maxRows );
      }
  
      // Result set should not be null
      if ( analyzeCursor == null )
      {
        // Throw error.
        throw new Exception(WebappStr.getMessage(pageInfo, 
                                                 "ANALYZE_PLSQL_NORESULT"));
      }
  
      // Stays null when no items are selected, which turns off row marking.
      HashMap selItemsMap = null;

      if ( selectedItemsList !=null && selectedItemsList.size() > 0 )
      {
        // Convert the input array to a hashmap to speed up search later.
        selItemsMap = new HashMap();
        for ( int index = 0; index < selectedItemsList.size(); index++ )
        {
          // Only keys matter and values are null. Duplicates in the list collapse, so for a list
          // [a, a, b] the debug line reports list size 3 and map size 2.
          selItemsMap.put( selectedItemsList.get( index ), null );

          if ( m_log.isDebugEnabled() )
          {
            m_log.debug ( "selected item = " + (String)selectedItemsList.get( index ) );
          }
        }

        if ( m_log.isDebugEnabled() )
        {
          m_log.debug ( "Input list size = " + selectedItemsList.size() + ", converted map size = " + selItemsMap.size() );
        }
      }

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug ( "Fetching results " );
      }

      // Fetch data from PLSQL
      while( analyzeCursor.next() )
      {
  
        DictionaryData row = new DictionaryData();
  
        // The column fetch
        int cursorIdx = 1;
        
        String itemName = null;

        // In per-item mode column 1 is the item name and the numeric columns start at 2; otherwise
        // they start at 1 and itemName stays null.
        if ( summary.equals("false") )
        {
          // First is the item name
          itemName = analyzeCursor.getString( cursorIdx++ );

          // Only the url axis shortens shortDesc; other axes show the full name.
          if ( reportAxis.equals("url") )
            row.put ( "shortDesc", getShortURL(itemName) );
          else
            row.put ( "shortDesc", itemName );

          row.put ( "itemName", itemName );

          // Removing the matched key means only the first row with a given name is marked
          // selected; a later row with the same name stays unmarked.
          if ( selItemsMap != null && 
               selItemsMap.size() > 0 && 
               selItemsMap.containsKey(itemName) )
          {
            row.put ( "selected", Boolean.TRUE );
            // Remove this entry from the map
            selItemsMap.remove( itemName );

            if ( m_log.isDebugEnabled() )
            {
              m_log.debug ( "Item found, itemName = " + itemName );
            }
          }
        }

        // The sample count comes first, then nine doubles in groups of three (average, maximum,
        // standard deviation) for total, server and DB time: ten columns after the optional name.
        row.put ("samples",  new Integer ( analyzeCursor.getInt(cursorIdx++)));

        // Average Response Time
        row.put ("avgRespTime", 
                 new FormattedNumber (pageInfo, analyzeCursor.getDouble(cursorIdx++), 2));
        
        // Maximum Response Time
        row.put ("maxRespTime", 
                 new FormattedNumber (pageInfo, analyzeCursor.getDouble(cursorIdx++), 2));
        
        // Std Dev of Resopnse Time
        row.put ("stdDev", 
                 new FormattedNumber (pageInfo, analyzeCursor.getDouble(cursorIdx++), 2));

        // Server Average Response Time
        row.put ("avgSrvRespTime", 
                 new FormattedNumber (pageInfo, analyzeCursor.getDouble(cursorIdx++), 2));
        
        // Server Maximum Response Time
        row.put ("maxSrvRespTime", 
                 new FormattedNumber (pageInfo, analyzeCursor.getDouble(cursorIdx++), 2));
        
        // Std Dev of Server Resopnse Time
        row.put ("stdDevSrvTime", 
                 new FormattedNumber (pageInfo, analyzeCursor.getDouble(cursorIdx++), 2));
 

        // DB Average Response Time
        row.put ("avgDBRespTime", 
                 new FormattedNumber (pageInfo, analyzeCursor.getDouble(cursorIdx++), 2));
        
        // DB Maximum Response Time
        row.put ("maxDBRespTime", 
                 new FormattedNumber (pageInfo, analyzeCursor.getDouble(cursorIdx++), 2));
        
        // Std Dev of DB Resopnse Time
        row.put ("stdDevDBTime", 
                 new FormattedNumber (pageInfo, analyzeCursor.getDouble(cursorIdx++), 2));


        // In summary mode itemName is null, so null is put as axisValue in the link's parameters.
        String urlDest = createDestination( pageInfo, targetName, 
                                            targetType, reportAxis, itemName );

        row.put ( "urldestination", urlDest );

        tableData.addItem( row );

      }
  
    }
    finally
    {
      if ( analyzeCursor != null )
      {
        JDBCUtil.close ( analyzeCursor );
      }
  
      if ( analyzeStmt != null )
      {
        JDBCUtil.close ( analyzeStmt );
      }
  
    }

    return tableData;

  }

  /**
   * Reflects whether the detail query has run on this instance.
   */
  public String getColumnStatus()
  {
    return columnStatus;
  }

  /**
   * Builds a drill-down link to the current page. It starts from a copy of the page's query
   * parameters, then overwrites the target, type, context, axis, axis value, new axis, event and
   * reporting-level keys. Later puts win, so an incoming "axis" parameter is replaced by
   * reportAxis.
   */
  public static String createDestination( PageInfo pageInfo, 
                                          String targetName,
                                          String targetType, 
                                          String reportAxis,
                                          String axisValue )
  {
    ResourceBundle rb = 
          NLSUtil.getBundle( UserMntrMsg.class.getName(), 
                             pageInfo.getServletRequest() );
    HashMap pageMap = new HashMap();

    // Take the current search attributes and put it as it is to
    // the link.
    // Read the queryParams from the page
    Iterator itr = pageInfo.getQueryParams().keySet().iterator();
    HashMap queryParams = (HashMap)pageInfo.getQueryParams();

    // copy all the query params as is.
    while (itr.hasNext())
    {
      try
      {
        // A key or value that is not a String makes the cast throw; that entry is logged at debug
        // level and skipped, and copying continues.
        String prvKey = (String)itr.next();
        String prvVal = (String)queryParams.get (prvKey);
        pageMap.put (prvKey, prvVal);
      }
      catch (Throwable th)
      {
        m_log.debug (th);
      }

    }

    // Put the current pivot and page for drilling in to the next page.
    pageMap.put("target", targetName );
    // ctxType is fixed to "Web Applications" for every link.
    pageMap.put("type", targetType );
    pageMap.put("ctxType", "Web Applications" );

    pageMap.put("axis", (String)reportAxis );
    pageMap.put("axisValue", (String)axisValue );
    
    // The new axis becomes hits always.
    pageMap.put("newAxis", rb.getString( "HITS_TEXT" ) );

    // The hits button is launched, so that a fresh pivot can be displayed.
    pageMap.put("event", "analyzeAgain" );

    // Fixed at "-1" on every link, next to the fixed "analyzeAgain" event and the localized
    // HITS_TEXT new axis.
    pageMap.put("sampleReportingLevel", "-1" );

    // The link targets the current page's own file name.
    return HomeUtil.getPageLink( pageInfo.getFileName(), pageInfo, 
                                  pageMap );
  }

  /**
   * Strings longer than 60 characters are cut to the first 60 plus "...": a 75-character URL
   * becomes 63 characters, while one of exactly 60 comes back unchanged. url must not be null.
   */
  public static String getShortURL( String url )
  {
    String shortdesc = url;
    if (url.length() > 60 )
      shortdesc = url.substring(0,60) + "...";

    return shortdesc;
  }
  /**
   * Usage of test harness
   */
  private static void usage()
  {
    // Usage is written only through the logger at debug level, so nothing appears unless debug is
    // enabled.
    if ( m_log.isDebugEnabled() )
    {
      m_log.debug( "java EUMAnalyzeData <connect-string> <username> <password> <logfile>");
    }
  }

  public static void main(String args[])
  {
    // Any count other than four prints usage and exits with status 1.
    if ( args.length != 4 )
    {
      EUMAnalyzeData.usage();
      System.exit(1);
    }
    
    // Only the fourth argument, the log file, is read.
    String outFile = args[3];
    try
    {
      // Set up file appender
      FileAppender  appender = new FileAppender(new PatternLayout("%m \n"), 
                               outFile );
      // The appender is added to the shared category, so every later message from this class also
      // goes to the file.
      m_log.addAppender( appender);
  
      DriverManager.registerDriver(new OracleDriver());

      // Null window and null pageInfo; pageInfo is used only to build error messages, which a
      // valid axis and expression type never reach.
      EUMAnalyzeData analyzeData =  new EUMAnalyzeData( null, null );
      // Adds a valid URL equality filter; no query is run afterwards.
      analyzeData.addFilterValue ( null, EUMAnalyzeData.AXIS_URL, 
                                       "/", EUMAnalyzeData.EXPRTYPE_EQUALS );

    }
    catch( Exception e )
    {
      // Log the exception.
      m_log.error( e );
    }
  }
}
