/*
 * Loads the call statistics of one web application URL over a time window from aggregated
 * end-to-end tables and builds a tree of components and their invocations. The constructor calls
 * loadCallTree, which runs a flat aggregate query and feeds the rows to populateDataStructures.
 * That method creates each distinct component once, records one invocation per row and links each
 * invocation to its parent. If the number of distinct components passes the row cap, everything is
 * cleared and a second, hierarchical query limited by ROWNUM refills the structures on the same
 * connection. sortCallTree then ranks components and invocations, and callers read the results
 * from the public fields.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds the loaded tree in public fields. Each load replaces the URL root's child invocations but
 * appends to the component and invocation collections unless they were cleared at the row cap.
 */
class WebappJ2eeUrlCallTree 
{
  
  /**
   * Set to the current time at the start of each load.
   */
  public Date loadedDate;
  public String url;
  public String timeContextId;
  /**
   * Maps a node type string such as "jdbc" or "ejb" to the list of its components, in the order
   * their first rows were read.
   */
  public HashMap allComponentsByType = new HashMap();
  /**
   * Maps a component key digest to its single component object, so rows for the same component at
   * different call sites share one component.
   */
  public HashMap allComponentsMap = new HashMap();
  /**
   * Maps an invocation key_guid to its invocation; setInvocationParent uses it to resolve parent
   * keys.
   */
  public HashMap allInvocationsMap = new HashMap();
  /**
   * Holds one entry per result row; it stays in row order until sortCallTree reorders it by rank.
   */
  public ArrayList allInvocations = new ArrayList();
  public ArrayList allComponents = new ArrayList();
  public String lastSelType;
  public String lastSortKey;
  public boolean lastSortAsc;
  /**
   * Set when the component count passes the row cap. It makes loadCallTree keep the connection
   * open and run the hierarchical query.
   */
  public boolean maxRowsReached;
  
  // SQL Queries to get data required for display 
  private static final String GET_ALL_CALLS_SQL = 
    "    SELECT  d.key_guid, d.parent_key_guid, d.app_id, d.node_id, d.node_type, d.node_attribute, " +
      "            DECODE(d.node_type,1,1,2,2,3,3,5,4,4,5,99) AS newtype, " +
      "            SUM(d.hit_count) hit_count, " +
      "            SUM(d.total_time) total_time, " +
      "            SUM(d.component_time) component_time, " +
      "            NVL(sum(s.fetch_count),0) fetch_count, " +
      "            NVL(sum(s.fetch_time),0) fetch_time, " +
      "            NVL(sum(s.exec_count),0) exec_count, " +
      "            NVL(sum(s.exec_time),0) exec_time " +
      "       FROM  {0} d, {1} s, " +
      "         ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time " +
      "             FROM MGMT_TARGETS mt " + 
      "           WHERE mt.target_name = ? " + 
      "              AND mt.target_type = ? ) webapp " +
      "      WHERE  d.target_guid in ({2}) " +
      "        AND  d.rollup_timestamp > (webapp.tgt_time - ?) " + 
      "        AND  d.rollup_timestamp <= webapp.tgt_time " +
      "        AND  d.uri = ? " +
      "        AND  d.target_guid = s.target_guid (+) " +
      "        AND  d.vhost = s.vhost (+) " +
      "        AND  d.uri = s.uri (+) " +
      "        AND  d.key_guid = s.key_guid (+) " +
      "        AND  d.rollup_timestamp = s.rollup_timestamp (+)" +
      "   GROUP BY d.key_guid, d.parent_key_guid, d.app_id, d.node_id, d.node_type, d.node_attribute ";
      
  /**
   * Wraps the same aggregation in CONNECT BY, walking down from the rows whose parent is the bound
   * root key, and cuts the result at ROWNUM. Its extra level column sits at position 15, after
   * every column index below, so both queries can be read with the same indexes.
   */
  private static final String GET_ALL_CALLS_HIERARCHY_SQL = 
      " SELECT  key_guid, parent_key_guid, app_id, node_id, node_type, node_attribute, " +
        "         newtype, hit_count, total_time, comp_total_time, fetch_count, fetch_time, exec_count, exec_time, l " +
        "  FROM (" +
        "    SELECT  key_guid, parent_key_guid, app_id, node_id, node_type, node_attribute, " +
        "           newtype, hit_count, total_time, comp_total_time, fetch_count, fetch_time, exec_count, exec_time, level l " +
        "    FROM (" +
        "      SELECT  d.key_guid, d.parent_key_guid, d.app_id, d.node_id, d.node_type, d.node_attribute, " +
        "           DECODE(d.node_type,1,1,2,2,3,3,5,4,4,5,99) AS newtype,"  +
        "               SUM(d.hit_count) hit_count, " +
        "               SUM(d.total_time) total_time, " +
        "               SUM(d.component_time) comp_total_time, " +
        "               NVL(sum(s.fetch_count),0) fetch_count, " +
        "              NVL(sum(s.fetch_time),0) fetch_time, " +
        "               NVL(sum(s.exec_count),0) exec_count, " +
        "               NVL(sum(s.exec_time),0) exec_time " +
        "         FROM  {0} d, {1} s, " +
        "           ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time " +
        "               FROM MGMT_TARGETS mt " + 
        "             WHERE mt.target_name = ? " + 
        "                 AND mt.target_type = ? ) webapp " +
        "       WHERE  d.target_guid in ({2}) " +
        "          AND  d.rollup_timestamp > (webapp.tgt_time - ?) " + 
        "          AND  d.rollup_timestamp <= webapp.tgt_time " +
        "          AND  d.uri = ? " +
        "          AND  d.target_guid = s.target_guid (+) " +
        "          AND  d.vhost = s.vhost (+) " +
        "          AND  d.uri = s.uri (+) " +
        "          AND  d.key_guid = s.key_guid (+) " +
        "          AND  d.rollup_timestamp = s.rollup_timestamp (+)" +
        "     GROUP BY d.key_guid, d.parent_key_guid, d.app_id, d.node_id, d.node_type, d.node_attribute) x " +
        "   START WITH parent_key_guid = ? " +
        "    CONNECT BY PRIOR key_guid = parent_key_guid " +
        " ) y " +
        "    WHERE ROWNUM <= ?";
  
  // Column indexes from the above SQL
  private static final int KEY_GUID_IDX = 1; 
  private static final int PARENT_KEY_GUID_IDX =  2; 
  private static final int APP_ID_IDX =  3; 
  private static final int NODE_ID_IDX =  4; 
  private static final int NODE_TYPE_IDX =  5; 
  private static final int NODE_ATTRIBUTE_IDX =  6;
  private static final int NEW_TYPE_IDX = 7;
  private static final int HIT_IDX = 8;
  private static final int TOTAL_TIME_IDX = 9;
  /**
   * Column 10 is named comp_total_time in the hierarchical query but keeps the same position, so
   * this index fits both queries.
   */
  private static final int COMPONENT_TIME_IDX = 10;
  private static final int FETCH_COUNT_IDX = 11;
  private static final int FETCH_TIME_IDX = 12;
  private static final int EXEC_COUNT_IDX = 13;
  private static final int EXEC_TIME_IDX = 14;
  
  // Constructor
  WebappJ2eeUrlCallTree( WebappJ2eeUrl urlObject, WebappTimeContext timeContext, PageInfo pageInfo ) throws ServletException, IOException {
    this.url = urlObject.getURL();
    this.timeContextId = timeContext.getId();
    // Construction runs the database queries at once and can throw ServletException when loading
    // fails.
    loadCallTree( urlObject, timeContext, pageInfo );
  }
  
  /**
   * Rebuilds the tree for the given URL and time context and resets the last selection and sort
   * key. Any SQL failure is rethrown as ServletException with a localized message.
   */
  protected void loadCallTree( WebappJ2eeUrl urlObject, WebappTimeContext timeContext, PageInfo pageInfo )
    throws ServletException, IOException
  {
    this.loadedDate = new Date();
    lastSortKey = null;
    lastSelType = null;

    OracleConnection       conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet                    cursor = null;
    Exception                        ex = null;
    this.maxRowsReached = false;
    
    String sql;
    int sqlParamCount, maxRowCount;
    String detailsTable = null;
    String sqlTable = null;
    
    // Initialize invocation
    urlObject.getInvocation().clearInvocations();
    // The cap on distinct components; populateDataStructures compares allComponents.size() against
    // it.
    maxRowCount = SearchUtil.getMaxNumRows( pageInfo.getServletContext() );
    
    // guids[0] is spliced into the IN list as SQL text, and guids[1] onward are bound as
    // parameters. The placeholders in guids[0] must therefore number guids.length - 1.
    String guids[] = urlObject.getWebapp().getCollectionTargetGuidStrings("supports_e2e_on",pageInfo);
    
    // DB Connection
    try 
    {
      // Initialize Connection and SQL statement 
      conn     = HomeUtil.getConnection(pageInfo);
      // "byDay" reads the hourly rollup tables; "byWeek" and every other context read the daily
      // ones.
      if( timeContext.getSelectedContext().equals("byDay") )
      {
        detailsTable = "mgmt_e2e_details_1hour";
        sqlTable = "mgmt_e2e_sql_1hour";
      }
      else if( timeContext.getSelectedContext().equals("byWeek") )
      {
        detailsTable = "mgmt_e2e_details_1day";
        sqlTable = "mgmt_e2e_sql_1day";
      }
      else
      {
        detailsTable = "mgmt_e2e_details_1day";
        sqlTable = "mgmt_e2e_sql_1day";
      }
      // Fills {0} and {1} with table names and {2} with the IN list text before preparing.
      sql = MessageFormat.format( GET_ALL_CALLS_SQL, detailsTable, sqlTable,guids[0] );
      stmt    = (OraclePreparedStatement)conn.prepareStatement( sql );
   
      // Map all statement parameters and execute
      sqlParamCount = 0;
      // Binding order is target name, target type, the guid list, delta time and URL. With
      // guids.length 3, for example, indexes 1 and 2 are name and type, 3 and 4 are guids[1] and
      // guids[2], 5 is the delta and 6 is the URL.
      stmt.setString( ++sqlParamCount, urlObject.getWebapp().getName() );
      stmt.setString( ++sqlParamCount, urlObject.getWebapp().getType() );
      for( int i=1; i < guids.length; i++ )
      {
        stmt.setString( ++sqlParamCount, guids[i] );
      }
      stmt.setInt(     ++sqlParamCount, Webapp.getDeltaTime( timeContext ) );
      stmt.setString(  ++sqlParamCount, urlObject.getURL() );

      cursor   = stmt.executeQuery();
      // Can set maxRowsReached and return early with all collections emptied.
      populateDataStructures( cursor, urlObject, maxRowCount, pageInfo );

    } 
    catch( SQLException e )
    {
      ex = e;
    }
    finally
    {
      // When the first query succeeded but hit the cap, null is passed for the connection, so it
      // stays open for the second query; in every other case the connection is closed here.
      JDBCUtil.close( ( ex == null && this.maxRowsReached ) ? null : conn, stmt, cursor );
    }
    
    // An error in the first query stops the load before the hierarchical query is tried.
    if( ex != null )
    {
      throw new ServletException( WebappStr.getMessage( pageInfo, 
                                    "ERR_LOADING_J2EE_URL_DETAILS", new Object[]{ ex.toString() } ) );
    }
    
    // Backup record set logic
    try
    {
      // The first finally block leaves the connection open when the row cap was reached, so it
      // can be reused here; it is closed in the finally block below.
      if( this.maxRowsReached )
      {
        // Run one more query to make sure we get the rollup of the top N
        sql = MessageFormat.format( GET_ALL_CALLS_HIERARCHY_SQL, detailsTable, sqlTable, guids[0] );
        // Reuses the connection left open by the first finally block.
        stmt    = (OraclePreparedStatement)conn.prepareStatement( sql );
     
        // Map all statement parameters and execute
        sqlParamCount = 0;
        stmt.setString( ++sqlParamCount, urlObject.getWebapp().getName() );
        stmt.setString( ++sqlParamCount, urlObject.getWebapp().getType() );
        for( int i=1; i < guids.length; i++ )
        {
          stmt.setString( ++sqlParamCount, guids[i] );
        }
        stmt.setInt(    ++sqlParamCount, Webapp.getDeltaTime( timeContext ) );
        stmt.setString( ++sqlParamCount, urlObject.getURL() );
        // Binds the START WITH parent key, so the walk begins at calls made directly by the URL.
        stmt.setString( ++sqlParamCount, WebappJ2eeUrl.URI_MD5_KEY );
        // Caps the rows, and so the components, at maxRowCount. The refill can therefore never
        // exceed the cap again: rows ≤ maxRowCount means components ≤ maxRowCount.
        stmt.setInt(    ++sqlParamCount, maxRowCount );
  
        cursor   = stmt.executeQuery();
        // The collections were cleared when the cap was hit, so this pass fills them from scratch
        // with the capped hierarchy.
        populateDataStructures( cursor, urlObject, maxRowCount, pageInfo );
      }
    } 
    catch( SQLException e )
    {
      ex = e;
    }
    finally
    {
      JDBCUtil.close( conn, stmt, cursor );
    }
    
    if( ex != null )
    {
      throw new ServletException( WebappStr.getMessage( pageInfo, 
                                    "ERR_LOADING_J2EE_URL_DETAILS", new Object[]{ ex.toString() } ) );    
    }

    // Now sort everything
    sortCallTree();
  }
  
  // Populate the data structures
  private void populateDataStructures( ResultSet cursor, WebappJ2eeUrl urlObject, int maxRowCount, PageInfo pageInfo ) 
    throws ServletException, IOException, SQLException
  {
    WebappJ2eeUrlComponent comp = null;
    WebappJ2eeUrlComponentInvocation invocationmax = null;
    String nodeType, nodeId, nodeAttribute, invocationKey, componentKey, parentKey;
    ArrayList sqlComponents = new ArrayList(); 
    
    try 
    {
      // Loop through all the records - one record = one stat for one component
      while( cursor.next() ) 
      {
        // Turns the numeric node type into the type string used for the branches below and as the
        // allComponentsByType key.
        nodeType = WebappJ2eeUrlComponent.getTypeFromNode( cursor.getInt( NODE_TYPE_IDX ) );
        nodeId = cursor.getString( NODE_ID_IDX );
        nodeAttribute = cursor.getString( NODE_ATTRIBUTE_IDX );
        invocationKey = cursor.getString( KEY_GUID_IDX );
        // Built from the component fields and not from key_guid, so one component can collect
        // several invocations from different call sites.
        componentKey = getComponentKey(  nodeId, nodeType, nodeAttribute );
        parentKey = cursor.getString( PARENT_KEY_GUID_IDX );
        
        // Component stuff
        comp = (WebappJ2eeUrlComponent)this.allComponentsMap.get( componentKey );
        
        // A component is built only on its first row; later rows add invocations to it.
        if( comp == null )
        {
          // Create component
          if( nodeType.equals( "jdbc" ) )
          {
            // Collected so that all SQL text can be cached in one call after the loop.
            comp = new WebappJ2eeUrlSql( componentKey, nodeId, nodeType, nodeAttribute, urlObject );
            sqlComponents.add( comp );
          }
          else if( nodeType.equals( "jdbcConn" ) )
          {
            comp = new WebappJ2eeUrlJDBCConnection( componentKey, nodeId, nodeType, nodeAttribute, urlObject );
          }
          else if( nodeType.equals( "ejb" ) )
          {
            // This constructor takes no node type argument, unlike the others.
            comp = new WebappJ2eeUrlEjbMethod( componentKey, nodeId, nodeAttribute, urlObject );
          }
          else
          {
            comp = new WebappJ2eeUrlComponent( componentKey, nodeId, nodeType, nodeAttribute, urlObject );
          }
          
          // Groups new components by type, creating each list on the first component of that type.
          ArrayList compList = (ArrayList)this.allComponentsByType.get(nodeType);
          
          if( compList == null )
          {
            compList = new ArrayList();
            this.allComponentsByType.put(nodeType, compList );
          }    
          compList.add( comp );
          
          // Component only needs to be in the collection once
          allComponentsMap.put( componentKey, comp );
          allComponents.add( comp );   
        }
        
        // Invocation stuff
        comp.setApplication( cursor.getString( APP_ID_IDX ) );
        // Each row becomes its own invocation carrying the total time, component time and hit
        // count summed over the window.
        invocationmax = comp.addInvocation( invocationKey, parentKey,
                                    cursor.getDouble( TOTAL_TIME_IDX ),
                                    cursor.getDouble( COMPONENT_TIME_IDX ),
                                    cursor.getDouble( HIT_IDX) );
        
        // The cast relies on a jdbc component returning a WebappJ2eeUrlSqlInvocation. The NVL
        // calls in the query make these stats 0 when the outer join found no SQL rows.
        if( nodeType.equals( "jdbc" ) )
        {
          ((WebappJ2eeUrlSqlInvocation)invocationmax).setSqlStats( cursor.getDouble( FETCH_COUNT_IDX ), 
                                                              cursor.getDouble( FETCH_TIME_IDX ),
                                                              cursor.getDouble( EXEC_COUNT_IDX ),
                                                              cursor.getDouble( EXEC_TIME_IDX ) );
        }
        
        // Store in these invocations - but clear everything when maximum is reached
        allInvocationsMap.put( invocationKey, invocationmax );
        allInvocations.add( invocationmax );
        
        // With a cap of 500, for example, reading the 501st distinct component clears every
        // collection and returns. SQL text caching and parent linking are skipped for that partial
        // load.
        if( allComponents.size() > maxRowCount )
        {
          maxRowsReached = true;
          allComponentsMap.clear();
          allComponents.clear();
          allInvocations.clear(); 
          allInvocationsMap.clear();
          this.allComponentsByType.clear();
          return;
        }
      }
      
      // Cache the SQL text of the SQL components
      if( sqlComponents.size() > 0 )
      {
        // Only runs when the loop finished without hitting the cap.
        WebappJ2eeUrlSql.cacheAllSqlText( pageInfo, sqlComponents );
      }
      
      // Link invocations to their parents
      Iterator invIter = allInvocations.iterator();
      
      // Linking waits until every row is read, because a parent's row may come after its child's
      // in the result order.
      while( invIter.hasNext() )
      {
        invocationmax = (WebappJ2eeUrlComponentInvocation)invIter.next();
        setInvocationParent( urlObject, invocationmax );
      }
    }
    catch( SQLException e )
    {
      // Rethrows unchanged, so loadCallTree's catch turns it into a ServletException.
      throw e;
    }
  }
  
  // Find and attach the parent invocation to a invocation
  private boolean setInvocationParent( WebappJ2eeUrl urlObject, WebappJ2eeUrlComponentInvocation invocation )
  {
    // Returns true when a parent was found and linked. The caller ignores the result, and an
    // invocation whose parent row is absent from the result stays detached.
    WebappJ2eeUrlComponentInvocation parentInvocation = null;
    
    // Find the parent
    if( invocation.getParentKey().equals( WebappJ2eeUrl.URI_MD5_KEY ) )
    {
      parentInvocation = urlObject.getInvocation();
    }
    else
    {
      parentInvocation = (WebappJ2eeUrlComponentInvocation)allInvocationsMap.get( 
                                invocation.getParentKey() );      
    }
    
    // Assign and attach
    if( parentInvocation != null )
    {
      // Links both ways: the child points to its parent, and the parent lists the child.
      invocation.setParentInvocation( parentInvocation );
      parentInvocation.addInvocation( invocation );
      return true;
    }
    return false;
  }  
  
  // Combine all the fields in the component name to create the globally unique name
  private static String getComponentKey( String nodeId, String nodeType, String nodeAttribute )
  {
    // Joins the three fields with dots before digesting, so id "A", type "ejb" and attribute "m"
    // give "A.ejb.m". Null fields become the text "null" through string concatenation.
    String rawKey = nodeId + "." + nodeType + "." + nodeAttribute;
    return WebappUtil.getDigest( rawKey );

  }
  
  // Sort the call tree
  private void sortCallTree() 
  {
    // Sort and store the rank placement
    if( this.allComponents != null && this.allComponents.size() > 0 )
    {
      // Orders components by exclusive time per hit, then numbers them 1 to n in that order.
      Collections.sort( this.allComponents, sComponentComparator );
      int n = 0;
      Iterator i = this.allComponents.iterator();
      while( i.hasNext() )
      {
        WebappJ2eeUrlComponent comp = (WebappJ2eeUrlComponent)i.next();
        comp.setRank( n + 1 );
        n++;
      }
    }
    if( this.allInvocations != null && this.allInvocations.size() > 0 )
    {
      // Ranks invocations the same way, independently of the component ranks.
      Collections.sort( this.allInvocations, sInvocationComparator );
      int n = 0;
      Iterator i = this.allInvocations.iterator();
      while( i.hasNext() )
      {
        WebappJ2eeUrlComponentInvocation inv = (WebappJ2eeUrlComponentInvocation)i.next();
        inv.setRank( n + 1 );
        n++;
      }
    }
  }
  
  // Component rank comparators
  private static WebappInvocationComparator sComponentComparator = new WebappInvocationComparator( 
      WebappInvocationComparator.COMPONENT_COMPARATOR,
      WebappInvocationComparator.EXCLUSIVE_TIME_PER_HIT );
  

  
  /**
   * A shared static comparator that sortCallTree uses for invocations, with the same exclusive
   * time per hit key as the component comparator.
   */
  private static WebappInvocationComparator sInvocationComparator = new WebappInvocationComparator( 
      WebappInvocationComparator.INVOCATION_COMPARATOR,
      WebappInvocationComparator.EXCLUSIVE_TIME_PER_HIT );
}
