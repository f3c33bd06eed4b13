/*
 * Holds the rows of saved configurations shown in a sortable, selectable table. updateResults runs
 * the given query over a repository connection. It turns each result row into a seven-slot string
 * row (six displayed columns plus the config guid) and a ConfigurationInfo stored in a map under
 * that guid. It then resets sorting and selection and sorts by collected time, descending. Table
 * callers read cells through getDataAt, reorder them through sort (which drives the inner
 * Comparator) and mark rows through setRowSelection; selection and config lookups are keyed by
 * guid, so they follow a row after a sort moves it.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SavedConfigResult extends AbstractTwoDDataSource
{
  /**
   * Descriptions longer than this are cut in getRows to MAX_MSG_SIZE - 3 characters plus "...", so
   * the shown text is at most 40 characters.
   */
  public static final int MAX_MSG_SIZE = 40 ;
  public static final int COLLECTED_TIME_COLUMN     = 0 ;
  public static final int NAME_COLUMN               = 1 ;
  public static final int TYPE_COLUMN               = 2 ;
  public static final int SAVED_TIME_COLUMN         = 3 ;
  public static final int DESC_COLUMN               = 4 ;
  public static final int OWNER_COLUMN              = 5 ;
  /**
   * Not a visible column: it is the slot after the six displayed columns where getRows stores the
   * config guid, which getTextKey reads as the row key.
   */
  public static final int MAX_COLUMN_INDEX          = 6 ;

  /**
   * Number of visible columns; each row array is one longer, to hold the guid at MAX_COLUMN_INDEX.
   */
  private int m_columnCount = 6 ;
  private int [] m_columnTypes  ;
  private String [] m_columnNames ;
  /**
   * Each entry is a String array built by getRows; sort reorders this list in place.
   */
  private List m_rows ;
  /**
   * Maps guid to ConfigurationInfo and is filled by getRows.
   */
  private HashMap m_configInfos ;
  /**
   * Per-column sort marker: setSortState sets it to 2 for an ascending sorted column, 3 for a
   * descending one and 1 for the other columns.
   */
  protected int[] m_sortingStatus ;
  /**
   * Maps guid to a Boolean, so a selection stays with its row when the list is reordered.
   */
  private HashMap m_rowSelection;
  /**
   * -1 means no column is sorted yet, which makes the next sort call run a full comparator sort
   * rather than a reverse.
   */
  protected int m_sortedColumnIndex = -1 ;
  protected boolean m_sortedColumnAscending = true ;
   
  /**
   * One instance is reused for every sort; sort configures it through setVals each time.
   */
  protected Comparator m_comparator = new Comparator() ;

  private ResourceBundle m_bundle = null ;
  private String S_ERROR = null,
                 S_WARNING = null,
                 S_NOT_AVAILABLE = null ;

  private static Category s_log = Category.getInstance( SavedConfigResult.class.getName() ) ;
  
  
  public SavedConfigResult(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The locale is set first because getRows formats dates with it and sort passes it to the
    // comparator's date parser.
    this.setLocale(NLSUtil.getClientLocale(request));
    // The bundle must be loaded before initColumnNames, since getString reads from it.
    m_bundle = NLSUtil.getBundle(SavedConfigMsg.class.getName(), request);
    m_columnNames = initColumnNames() ;
    m_columnTypes = initColumnTypes() ;
    m_sortingStatus = initSortingStatus() ;
    m_rows = new ArrayList() ;
    m_configInfos= new HashMap() ;
    m_rowSelection = new HashMap();
  }

  public void updateResults( PageInfo pageInfo, String sqlQuery )
  {
    ServletContext servletContext = pageInfo.getServletContext( );
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( servletContext, ConnectionService.class.getName( ) );
    OracleConnection oconn = null;
    HttpServletRequest request = pageInfo.getServletRequest( );
    ArrayList result = null;

    // Positions here and in maxSizesForVARCHAR line up with the query's select list as commented;
    // getRows casts the two entries marked 4 to Timestamp and every other entry to String.
    int[] returnTypes = {  
                            1, // guid
                            1, // type
                            1, // target name
                            1, // target type
                            1, // display target name
                            1, // display target type  
                            1, // description   
                            1, // owner
                            4, // collected time
                            4, // saved time
                            1, // compare url
                            1, // view url
                            1 // time zone
                         };

      int[] maxSizesForVARCHAR = {  
                            32,
                            64,
                            256, 
                            64,
                            256,
                            128,  
                            4000,
                            256,
                            64,
                            64,
                            256,
                            256,
                            16
                         };

    try
      {
        s_log.debug("Sql Query for savedcongfigs: "+sqlQuery);
        oconn = (OracleConnection) connSrv.getConnection( pageInfo.getServletRequest( ) );
        // On either exception below, the error is logged and shown on the request and result stays
        // null; the finally block closes the connection in every case.
        result = TrackUtilities.executePreparedStatement( oconn, sqlQuery, null, null, returnTypes,
            maxSizesForVARCHAR, false );
      }
    catch ( SQLException e )
      {
        CompareWizUtils.logException( s_log, e );
        CompareWizUtils.displayException( request, e, PolicyJspMsg.class.getName( ), "SQL_ERROR", null);
      }
    catch ( RepositoryOperationException e )
      {
        CompareWizUtils.logException( s_log, e );
        CompareWizUtils.displayException( request, e );
      }
    finally
      {
        JDBCUtil.close( oconn );
      }
      // A failed query leaves an empty row list rather than keeping the rows from the previous
      // call.
      if( result != null )
        m_rows = getRows( result, m_columnCount ) ;
      else
        m_rows =new ArrayList();
        
      // Clearing the sorted column forces sort onto the full-sort path; otherwise column 0,
      // already recorded as sorted, would be reversed or skipped.
      m_sortedColumnIndex = -1 ;
      m_sortedColumnAscending = true ;
      m_sortingStatus = initSortingStatus( );
      // initSortingStatus marks column 0 with 3, so this passes ascending = false and sorts by
      // collected time in descending order.
      sort( 0, m_sortingStatus[0]==2 );
      // New rows start with no selection.
      m_rowSelection = new HashMap();
  }

  public int getColumnCount()
  {
    return m_columnCount ;
  }

  public int getRowCount()
  {
    return m_rows.size() ;
  }

  public String[] getColumnNames()
  {
    return m_columnNames ;
  }

  public int getColumnType(int columnIndex)
  {
    return m_columnTypes[columnIndex] ;
  }

  public int getColumnSortingStatus(int columnIndex )
  {
    // Returns 0 when there is no status array; otherwise the index is not range-checked.
    if( m_sortingStatus == null || m_sortingStatus.length == 0 )
      return 0 ;

    return m_sortingStatus[columnIndex] ;
  }
  /**
   * Collects the ConfigurationInfo of every guid whose selection value is the Boolean.TRUE
   * instance and that has an entry in m_configInfos. The result follows HashMap key order, not row
   * order.
   */
  public ArrayList getMultiSelectionConfigInfos( )
  {
      ArrayList selectedConfigs = new ArrayList();
      Set keys = m_rowSelection.keySet();
    
      for( Iterator iter = keys.iterator() ; iter.hasNext() ; ) 
      {
          String textKey = (String) iter.next() ;
          if( Boolean.TRUE == (Boolean)m_rowSelection.get(textKey))
          {
              Object tempConfig= m_configInfos.get(textKey);
              if( tempConfig != null)
              {
                  selectedConfigs.add(tempConfig);
              }
          }
       }
      return selectedConfigs;
  }

  public ConfigurationInfo getConfigInfo( int rowIndex )
  {
    ConfigurationInfo configInfo = null ;
    // An index at or beyond the row count gives null instead of an exception.
    if( rowIndex  < m_rows.size() )
      configInfo = (ConfigurationInfo) m_configInfos.get( getTextKey( rowIndex )) ;
    
    return configInfo ;
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    String result = null ;
    // The message is loaded on first use and then kept for this instance.
    if( S_NOT_AVAILABLE == null )
      S_NOT_AVAILABLE = getString( "MSG_NOT_AVAILABLE" ) ;

    if( rowIndex  < m_rows.size() )
    {
      String [] row = (String []) m_rows.get( rowIndex ) ;
      if (row != null && columnIndex < row.length)
      {
        result = row[columnIndex] ;
        // Null or empty cells, including times that getRows left null, are shown as the
        // not-available message.
        if (result == null || result.length() == 0)
        {
            result = S_NOT_AVAILABLE ;
        }
      }
    }

    return result ;
  }
  /**
   * Returns null both for an index beyond the rows and for a row whose selection was never set.
   */
  public Boolean getRowSelection(int rowIndex )
  {
      Boolean rowSelection =null;
      if( rowIndex  < m_rows.size() )
    	rowSelection = (Boolean) m_rowSelection.get( getTextKey( rowIndex ) ) ;
        
      return rowSelection;
  }
  
  /**
   * There is no range check, so an index outside the rows throws from List.get. The flag is keyed
   * by the row's guid, so it follows the row through later sorts until updateResults replaces the
   * map.
   */
  public void setRowSelection(int rowIndex,Boolean isSelected )
  {
      m_rowSelection.put( getTextKey( rowIndex ), isSelected ) ;
  }
  /**
   * This method returns the config guid of the row, used as its key.
   */
  private String getTextKey( int rowIndex )
  {
    return getTextKey((String[])m_rows.get( rowIndex )) ;
  }

  /**
   * Reads slot MAX_COLUMN_INDEX (6), where getRows puts the guid; a row with fewer slots throws.
   */
  private String getTextKey( String [] s )
  {
    return s[ MAX_COLUMN_INDEX ] ;
  }

  /**
   * Labels come from the bundle, so m_bundle must already be set.
   */
  private String[] initColumnNames()
  {
    String [] columnNames = new String[ m_columnCount ] ;

    columnNames[ COLLECTED_TIME_COLUMN ] = getString( "LBL_COLLECTED_TIME" ) ;
    columnNames[ NAME_COLUMN ] = getString( "LBL_NAME" ) ;
    columnNames[ TYPE_COLUMN ] = getString( "LBL_TYPE" ) ;
    columnNames[ SAVED_TIME_COLUMN ] = getString( "LBL_SAVED_TIME" ) ;
    columnNames[ DESC_COLUMN ] = getString( "LBL_DESC" ) ;
    columnNames[ OWNER_COLUMN ] = getString( "LBL_OWNER" ) ;

    return columnNames ;
  }

  private int[] initColumnTypes()
  {
    int [] columnTypes = new int[ m_columnCount ] ;

    // 2: date, 0: string
    columnTypes[ COLLECTED_TIME_COLUMN ] = 2 ;
    columnTypes[ NAME_COLUMN ] = 0 ;
    columnTypes[ TYPE_COLUMN ] = 0 ;
    columnTypes[ SAVED_TIME_COLUMN ] = 2 ;
    columnTypes[ DESC_COLUMN ] = 0 ;
    columnTypes[ OWNER_COLUMN ] = 0 ;

    return columnTypes ;
  }

  /**
   * All six columns start nonzero, which lets setSortState mark any of them; the 3 on column 0
   * makes the first sort in updateResults descending.
   */
  private int[] initSortingStatus()
  {
    int[] sortingStatus = new int[ m_columnCount ] ;

    // Default: SORT COLLECTED_TIME DESC
    sortingStatus[ COLLECTED_TIME_COLUMN ] = 3 ;
    sortingStatus[ NAME_COLUMN ] = 1 ;
    sortingStatus[ TYPE_COLUMN ] = 1 ;
    sortingStatus[ SAVED_TIME_COLUMN ] = 1 ;
    sortingStatus[ DESC_COLUMN ] = 1 ;
    sortingStatus[ OWNER_COLUMN ] = 1 ;

    return sortingStatus ;
  }

  /**
   * Converts each raw result row (13 values in query order) into a display row of num + 1 strings
   * and a ConfigurationInfo registered under the guid. A repeated guid replaces the earlier info
   * in the map, but both display rows are kept.
   */
  private List getRows(ArrayList result, int num)
  {
    List v = new ArrayList();
    String configGuid = null, compareUrl = null,  viewUrl=null;
    String displayTargetName = null, displayTargetType = null, targetName = null, targetType = null;
    String description = null, owner = null;
    Timestamp collectedTime = null, savedTime = null;
    String snapshotType = null,
           collectedTimeStr = null,
           savedTimeStr = null,
           timezone = null ;

    if ( S_ERROR == null )
      S_ERROR = getString( "MSG_ERROR" ) ;

    if ( S_WARNING == null )
      S_WARNING = getString( "MSG_WARNING" ) ;

    for (int i = 0; i < result.size(); i++)
    {
      // One extra slot beyond the visible columns holds the guid at MAX_COLUMN_INDEX.
      String [] s = new String[num + 1] ;
      Object [] row = (Object []) result.get( i ) ;

      configGuid             = (String) row[ 0 ];
      snapshotType           = (String) row[ 1 ];
      targetName             = (String) row[ 2 ];
      targetType             = (String) row[ 3 ];
      displayTargetName      = (String) row[ 4 ];
      displayTargetType      = (String) row[ 5 ];
      description            = (String) row[ 6 ];
      owner                  = (String) row[ 7 ];
      collectedTime          = (Timestamp) row[ 8 ];
      savedTime              = (Timestamp) row[ 9 ];
      compareUrl             = (String) row[ 10 ];
      viewUrl                = (String) row[ 11 ];
      timezone               = (String) row[ 12 ];

      // j runs from 0 through num inclusive so that the guid case is reached; each of the num + 1
      // slots is written by exactly one case.
      for (int j = 0; j <= num ; j++)
      {
        switch ( j )
        {
          case COLLECTED_TIME_COLUMN:
            // Times are formatted for the client locale in the row's own time zone, and the same
            // string is kept for the ConfigurationInfo.
            if( collectedTime == null )
              s[ j ] = null ;
            else
              s[ j ] = NLSUtil.getFormattedDateWithTZ( getLocale(), collectedTime, timezone );
            collectedTimeStr = s[ j ] ;
            break;

          case SAVED_TIME_COLUMN:
            if( savedTime == null )
              s[ j ] = null ;
            else
              s[ j ] = NLSUtil.getFormattedDateWithTZ( getLocale(), savedTime, timezone );
            savedTimeStr = s[ j ] ;
            break;

          case NAME_COLUMN:
            s[ j ] = displayTargetName ;
            break ;

          case TYPE_COLUMN:
            s[ j ] = displayTargetType ;
            break ;

           case DESC_COLUMN :
             if( description == null || description.length() == 0 )
               s[ j ] = "N/A" ;

             // Example: a 50-character description becomes its first 37 characters plus "...", 40
             // characters in all.
             if( description != null && description.length() > MAX_MSG_SIZE )
               s[ j ] = description.substring(0, MAX_MSG_SIZE - 3 ) + "..." ;
             else
               s[ j ] = description ;
             break ;

           case OWNER_COLUMN :
             if( owner == null || owner.length() == 0 )
               s[ j ] = "N/A" ;
             else
               s[ j ] = owner ;
             break ;

          case MAX_COLUMN_INDEX:
            s[ j ] = configGuid ;
            break ;

        }
      }
      // The key is the guid just stored in slot MAX_COLUMN_INDEX.
      String key = getTextKey( s ) ;
      // The info keeps the full description and the raw owner, not the shortened or substituted
      // cell text.
      ConfigurationInfo tempConfig = new ConfigurationInfo( configGuid, snapshotType, targetName, targetType, 
                                                            displayTargetName, displayTargetType,
                                                             false /* Tracked config(saved config) */) ;
      tempConfig.setDescription( description );
      tempConfig.setOwner( owner );
      tempConfig.setCollected( collectedTimeStr );
      tempConfig.setSavedToRepos( savedTimeStr ) ;
      tempConfig.setCompareUrl( compareUrl );
      tempConfig.setViewUrl( viewUrl );

      // key is guid
      m_configInfos.put( key, tempConfig) ;
      v.add(s);
    }

    return v;
  }

  /**
   * ResourceBundle.getString throws MissingResourceException for an unknown key.
   */
  public String getString( String MsgID )
  {
    return getBundle().getString( MsgID );
  }

  private ResourceBundle getBundle()
  {
    return m_bundle;
  }

  /**
   * When the column is already the sorted one, a request whose direction matches the current one
   * reverses the list and flips the recorded direction. A request in the other direction returns
   * with nothing changed. Any other column is fully sorted by the comparator. Example: after
   * updateResults, sort(0, true) returns at once, while sort(0, false) reverses the rows and
   * records column 0 as ascending.
   */
  public void sort( int columnIndex, boolean ascending)
  {
    if ( columnIndex == m_sortedColumnIndex )
    {
      if ( m_sortedColumnAscending != ascending )
        return ;
      // Reversing is valid only because the list is still in the order of the last sort on this
      // same column.
      Collections.reverse(m_rows);
      ascending = !m_sortedColumnAscending;
    }
    else
    {
      // must set vals so comparator knows what to do
      m_comparator.setVals( m_columnTypes[ columnIndex ], columnIndex,
                            ascending, getLocale() ) ;
      Collections.sort(m_rows, m_comparator);
    }

    setSortState( columnIndex, ascending ) ;
  }

  /**
   * Records the sorted column and direction and resets every nonzero marker to 1. It then sets the
   * chosen column's marker to 2 (ascending) or 3 (descending); a column whose marker is 0 stays 0.
   */
  public void setSortState( int columnIndex, boolean ascending )
  {
    // Set these state so a reverse sort is performed if appropriate
    m_sortedColumnIndex = columnIndex ;
    m_sortedColumnAscending = ascending ;

    for( int i = 0; i < m_sortingStatus.length; i++)
      if( 0 != m_sortingStatus[i])
        m_sortingStatus[i] = 1;

    if( 0 != m_sortingStatus[columnIndex])
      m_sortingStatus[ columnIndex ] =
        ascending ? 2 :
        3;
  }

  /**
   * Orders row arrays by one column; setVals must be called before sorting to choose the column,
   * direction, comparison kind and date format.
   */
  class Comparator implements java.util.Comparator
  {
    private int m_compType;
    private int m_columnIndex;
    private boolean m_ascending;
    private DateFormat m_dateFormatter;

    public void setVals( int compType, int columnIndex, boolean ascending, Locale locale )
    {
      m_compType = compType;
      m_columnIndex = columnIndex;
      m_ascending = ascending;
      // Date cells are parsed with the locale's medium date-time format; a cell that getRows
      // formatted differently fails to parse and is then ordered like a null date below.
      m_dateFormatter = DateFormat.getDateTimeInstance( DateFormat.MEDIUM,
                                                        DateFormat.MEDIUM,
                                                        locale ) ;
    }

    public int compare( Object o1, Object o2 )
    {
      String[] row1 = (String[]) o1 ;
      String [] row2 = (String[]) o2 ;
      String value1 = row1[ m_columnIndex ] ;
      String value2 = row2[ m_columnIndex ] ;

      // Handle null values
      if( value1 == null && value2 == null ) return 0 ;
      // In ascending order a null cell sorts first, and in descending order it sorts last.
      if( value1 == null || value2 == null )
        if( m_ascending )
          return value1 == null ? -1 : 1;
        else
          return value2 == null ? -1 : 1 ;

      // date column
      if ( m_compType == 2 )
      {
        Date date1 = null, date2 = null ;

        // If value1 fails to parse, value2 is not parsed, so both dates stay null.
        try
        {
          date1 = m_dateFormatter.parse( value1 ) ;
          date2 = m_dateFormatter.parse( value2 ) ;
        }
        catch ( ParseException e )
        {
          CompareWizUtils.logException( s_log, e );
        }
        if (m_ascending)
        {
          if( date1 == null || date2 == null )
            return date1 == null ? -1 : 1 ;

          return date1.compareTo(date2);
        }
        else
        {
          if( date1 == null || date2 == null )
            return  date2 == null ? -1 : 1 ;
          return date2.compareTo(date1);
        }
      }

      // number column
      if ( m_compType == 1 )
      {
        BigDecimal n1 = null, n2 = null ;

        try
        {
          n1 = new BigDecimal( value1.trim() ) ;
        }
        catch ( NumberFormatException e )
        {
          CompareWizUtils.logException( s_log, e );
        }
        try
        {
          n2 = new BigDecimal( value2.trim() ) ;
        }
        catch ( NumberFormatException e )
        {
          CompareWizUtils.logException( s_log, e );
        }
        if ( n1 == null && n2 == null )
          return 0 ;
        if (m_ascending)
        {
          if( n1 == null || n2 == null )
            return n1 == null ? -1 : 1 ;

          return n1.compareTo(n2);
        }
        else
        {
          if( n2 == null || n1 == null)
            return  n2 == null ? -1 : 1 ;
          return n2.compareTo(n1);
        }
      }

      // Other columns compare as plain strings, using Java's case-sensitive lexicographic order.
      if ( m_ascending )
        return value1.compareTo(value2);
      else
        return value2.compareTo(value1);
    }
  } // END INTERNAL COMPARATOR CLASS
} // END DATA SOURCE CLASS
