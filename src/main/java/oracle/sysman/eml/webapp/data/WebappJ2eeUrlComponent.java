/*
 * Holds one component of a monitored J2EE URL (its id, type, optional node attribute, and the hit
 * and time totals summed from its invocations) and loads that component's per-request timing
 * history from the end-to-end rollup tables. A component is built either with fixed totals or
 * empty and then fed through addInvocation, which keeps a list and a key map of invocations in
 * step and adds each one's figures into the totals. The per-hit getters divide those totals by the
 * parent URL's hit count. getPerformanceHistory picks one of three SQL texts by invocation key and
 * node attribute, fills in table names from the time context, binds parameters in SQL order and
 * returns one chart row per rollup timestamp. Static helpers map type strings to display labels,
 * numeric node types and sort comparators.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Data element representing an J2EE URL component object.  
 * For each URL, there are one or more components.
 */
public class WebappJ2eeUrlComponent implements WebappConstants
{
  // Constants  
  private static final String GET_HIST_SQL_PERHIT =
    "SELECT   d.uri, d.rollup_timestamp, sum(s.hit_count), sum(d.total_time), sum(d.component_time), d.node_id, d.node_type, d.node_attribute "+
    "FROM     {0}, "+
    "         ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time "+
    "             FROM MGMT_TARGETS mt "+
    "           WHERE mt.target_name = ? "+
    "              AND mt.target_type = ? ) webapp "+
    "WHERE    d.target_guid in ({1}) "+
    "  AND    d.rollup_timestamp > (webapp.tgt_time - ?) "+
    "  AND    d.rollup_timestamp <= webapp.tgt_time "+
    "  AND    d.uri = ? "+
    "  AND    d.node_id = ? "+
    "  AND    d.node_type = ? "+
    "  AND    d.node_attribute = ? "+
    "  AND    s.target_guid = d.target_guid "+
    "  AND    s.vhost = d.vhost "+
    "  AND    s.rollup_timestamp = d.rollup_timestamp "+
    "  AND    s.uri = d.uri "+
    "GROUP BY (d.uri, d.node_id, d.node_type, d.node_attribute, d.rollup_timestamp) "+
    "ORDER BY d.rollup_timestamp asc";
  
  /**
   * Same as the query above but matches d.node_attribute IS NULL, because an equality test against
   * a bound value never matches a NULL column, so it takes one bind variable fewer. In all three
   * texts {0} receives the detail and summary table list and {1} the IN-list text for the target
   * GUIDs.
   */
  private static final String GET_HIST_SQL_NULL_ATTR_PERHIT =
    "SELECT   d.uri, d.rollup_timestamp, sum(s.hit_count), sum(d.total_time), sum(d.component_time), d.node_id, d.node_type, d.node_attribute "+
    "FROM     {0}, "+
    "         ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time "+
    "             FROM MGMT_TARGETS mt "+
    "           WHERE mt.target_name = ? "+
    "              AND mt.target_type = ? ) webapp "+
    "WHERE    d.target_guid in ({1}) "+
    "  AND    d.rollup_timestamp > (webapp.tgt_time - ?) "+
    "  AND    d.rollup_timestamp <= webapp.tgt_time "+
    "  AND    d.uri = ? "+
    "  AND    d.node_id = ? "+
    "  AND    d.node_type = ? "+
    "  AND    d.node_attribute is NULL "+
    "  AND    s.target_guid = d.target_guid "+
    "  AND    s.vhost = d.vhost "+
    "  AND    s.rollup_timestamp = d.rollup_timestamp "+
    "  AND    s.uri = d.uri "+
    "GROUP BY (d.uri, d.node_id, d.node_type, d.node_attribute, d.rollup_timestamp) "+
    "ORDER BY d.rollup_timestamp asc";
  
  /**
   * Used when a single invocation is requested: it filters on the invocation's key_guid, sent as
   * hex text, instead of node id, type and attribute. It groups by that key and returns only the
   * five columns the history loop reads.
   */
  private static final String GET_HIST_BY_INV_SQL_PERHIT =
    "SELECT   d.uri, d.rollup_timestamp, sum(s.hit_count), sum(d.total_time), sum(d.component_time) "+
    "FROM     {0}, "+
    "         ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time "+
    "             FROM MGMT_TARGETS mt "+
    "           WHERE mt.target_name = ? "+
    "              AND mt.target_type = ? ) webapp "+
    "WHERE    d.target_guid in ({1}) "+
    "  AND    d.rollup_timestamp > (webapp.tgt_time - ?) "+
    "  AND    d.rollup_timestamp <= webapp.tgt_time "+
    "  AND    d.uri = ? "+
    "  AND    d.key_guid = hextoraw(?) "+
    "  AND    s.target_guid = d.target_guid "+
    "  AND    s.vhost = d.vhost "+
    "  AND    s.rollup_timestamp = d.rollup_timestamp "+
    "  AND    s.uri = d.uri "+
    "GROUP BY (d.uri, d.key_guid, d.rollup_timestamp) "+
    "ORDER BY d.rollup_timestamp asc";
  
  /**
   * One-based JDBC column positions in the history result; column 1 is the URI, which the loop
   * never reads, and columns 6 to 8 of the node queries are not read either.
   */
  private static final int TIMESTAMP_IDX         = 2;
  private static final int HITS_IDX              = 3;
  private static final int HIST_TOTAL_TIME_IDX   = 4;
  private static final int HIST_COMPONENT_TIME_IDX = 5;
  
  /**
   * Zero-based slots of each Object[] chart row returned by getPerformanceHistory: timestamp, this
   * component's key, per-hit component time and per-hit sub-component time.
   */
  private static final int CHT_TIMESTAMP_IDX        = 0;
  private static final int CHT_KEY_IDX              = 1;
  private static final int CHT_COMPONENT_IDX        = 2;
  private static final int CHT_SUBCOMPONENT_IDX     = 3; 
  private static final int NUM_CHT_COLUMNS          = 4;
 
  private String application;
  
  /**
   * Parent URL; the per-hit getters divide by its hit count, and the history query takes the
   * webapp name, type, collection GUIDs and URL text from it.
   */
  protected WebappJ2eeUrl url;
  /**
   * Identifies this component in each chart row; distinct from id, which is the name bound to the
   * node_id column and shown on screen.
   */
  private String key;

  private String id;
  private String type;
  private String nodeAttribute;
  /**
   * Running totals: zero after the first constructor, set by the second, and increased by every
   * addInvocation.
   */
  protected double totalHits;
  protected double totalTime;
  private double subComponentTime;
  private double componentTime;
  
  /**
   * Both are created together on the first addInvocation and are null until then; the list keeps
   * insertion order while the map indexes by invocation key.
   */
  private ArrayList invocations;
  private HashMap   invocationMap;
  
  /**
   * Position among the URL's components, set from outside and read by getRankString.
   */
  private int rank;
  
  /**
   * Numeric node_type codes bound into the history query; getNodeType and getTypeFromNode
   * translate between these and type strings.
   */
  protected static final int SERVLET_NODE_TYPE = 1;
  protected static final int JSP_NODE_TYPE = 2;
  protected static final int EJB_NODE_TYPE = 3;
  protected static final int JDBC_NODE_TYPE = 4;
  protected static final int JDBC_CONN_NODE_TYPE = 5;
  protected static final int UNKNOWN_NODE_TYPE = -1;
  /**
   * Longest id shown by getShortId before it is cut and given an ellipsis.
   */
  public static final int TRIM_NAME_LENGTH = 60;
  
  /**
   * Builds an empty component whose times and hits start at zero and grow as invocations are
   * added; a null nodeAttribute selects the IS NULL history query.
   */
  public WebappJ2eeUrlComponent(String key, String id, String type, String nodeAttribute, WebappJ2eeUrl url)
  {
      this.key = key;
      this.id = id;
      this.type = type;
      
      this.url = url;
      this.nodeAttribute = nodeAttribute;
  }
  
  /**
   * Constructor.
   */
  public WebappJ2eeUrlComponent(WebappJ2eeUrl url, String key, String id, String type, double total, double comp, double hits)
  {
    // This form sets the totals directly and leaves nodeAttribute and the invocation collections
    // null.
    this.url = url;
    this.key = key;
    this.id = id;
    this.type = type;
    this.totalTime = total;
    this.componentTime = comp;
    // Sub-component time is the part of the total not spent in the component itself, e.g. total
    // 8.0 and component 3.0 give 5.0.
    this.subComponentTime = total - comp;
    this.totalHits = hits;
  }

  /**
   * Returns one Object[] chart row per rollup timestamp inside the time context's window, with
   * per-request component and sub-component time. An invocation key other than null or "$ALL$"
   * restricts the query to that one invocation; otherwise all invocations of this node are
   * aggregated. SQL errors are caught, the connection, statement and cursor closed, and the error
   * rethrown as a ServletException carrying the localized load-error message.
   */
  public ArrayList getPerformanceHistory(PageInfo pageInfo, 
                                         WebappTimeContext timeContext, String invocationKey) throws ServletException, IOException
  {
      OracleConnection conn   = null;
      OraclePreparedStatement stmt   = null;
      ResultSet cursor = null;
      Exception ex = null;

      ArrayList data = new ArrayList();

      try
      {
          conn = HomeUtil.getConnection(pageInfo);

          // The first element is spliced into the IN list as SQL text and each later element is
          // bound as one parameter, so the first must hold one marker per remaining GUID.
          String[] guids = url.getWebapp().getCollectionTargetGuidStrings("supports_e2e_on", pageInfo);
          
          // Create the appropriate SQL.
          String tableName = null;
          String sql = null;
          
          // Three query shapes: a single invocation by key_guid, or the whole node with either an
          // IS NULL or an equality test on the node attribute.
          if (invocationKey != null && !"$ALL$".equals(invocationKey))
          {
            sql = GET_HIST_BY_INV_SQL_PERHIT;
          }
          else if (getNodeAttribute() == null)
          {            
              sql = GET_HIST_SQL_NULL_ATTR_PERHIT;
          }
          else
          {              
              sql = GET_HIST_SQL_PERHIT;
          }

          // Daily views read hourly rollups; weekly and monthly views read daily rollups.
          if(timeContext.getSelectedContext().equals("byDay"))
              tableName = "mgmt_e2e_details_1hour d, mgmt_e2e_summary_1hour s";
          else if(timeContext.getSelectedContext().equals("byWeek"))
              tableName = "mgmt_e2e_details_1day d, mgmt_e2e_summary_1day s";
          else if(timeContext.getSelectedContext().equals("byMonth"))
              tableName = "mgmt_e2e_details_1day d, mgmt_e2e_summary_1day s";
          // {0} becomes the FROM list with the aliases d and s that the query text refers to, {1}
          // the GUID list text.
          sql = MessageFormat.format(sql,tableName,guids[0]);
          
          stmt = (OraclePreparedStatement)conn.prepareStatement(sql);

          int sqlParamCount = 0;

              // Construct bind variables.
          sqlParamCount++;
          // Bind order follows placeholder order in the SQL text: target name and type in the
          // subquery, then the GUIDs, the look-back interval, the URL, and the key or node
          // filters. Adding or removing a placeholder needs the same change here.
          stmt.setString(sqlParamCount, this.url.getWebapp().getName());
          sqlParamCount++;
          stmt.setString(sqlParamCount, this.url.getWebapp().getType());
          for(int i=1;i<guids.length;i++)
          {
              sqlParamCount++;
              stmt.setString(sqlParamCount, guids[i]);
          }
          sqlParamCount++;
          // The look-back is subtracted from the target's own current time, so rows fall in the
          // window (now minus delta, now].
          stmt.setInt(sqlParamCount, Webapp.getDeltaTime(timeContext));
          sqlParamCount++;
          stmt.setString(sqlParamCount, this.url.getURL());
          
          if(invocationKey != null && !"$ALL$".equals(invocationKey))
          {
            sqlParamCount++;
            stmt.setString(sqlParamCount, invocationKey);
          }
          else 
          {
            sqlParamCount++;
            stmt.setString(sqlParamCount, this.getId());
            sqlParamCount++;
            stmt.setInt(sqlParamCount, getNodeType(this.getType()));
            
            // Bound only for the equality query; the IS NULL variant has no placeholder for it.
            if (getNodeAttribute() != null)
            {
              sqlParamCount++;
              stmt.setString(sqlParamCount, this.getNodeAttribute());
            }
          }
          
          // Get data and add one Object[] row per timestamp to the list.
          cursor = stmt.executeQuery();
          
          Object[] row = null;
          
          while (cursor.next())
          {
            // Get history metrics.
              Date timestamp      = cursor.getTimestamp(TIMESTAMP_IDX);
              
              // Rows arrive in ascending timestamp order, so the first one past the view's end
              // date means all later ones are too, and reading stops.
              if(timestamp.getTime() > timeContext.getEndDate().getTime()) break;

            row = new Object[NUM_CHT_COLUMNS];
            data.add(row);
            
            row[CHT_TIMESTAMP_IDX] = cursor.getTimestamp(TIMESTAMP_IDX);
            row[CHT_KEY_IDX] = this.getKey();
              
            double hits = cursor.getDouble(HITS_IDX);
            
            // When all invocations are aggregated, each invocation's detail row joins the same
            // summary row, so the summed URL hit count is divided by the invocation count. For
            // example, 2 invocations and a sum of 200 give 100 hits. This needs at least one
            // invocation added beforehand.
            if (invocationKey == null || "$ALL$".equals(invocationKey))
            {
              hits /= invocations.size();
            }
            
            // Per-request averages, guarded against zero hits; e.g. 100 hits, total 500 and
            // component 200 give 5.0 and 2.0, so the sub-component slot gets 3.0.
            double total        = hits == 0 ? 0 : cursor.getDouble(HIST_TOTAL_TIME_IDX) / hits;
            double component    = hits == 0 ? 0 : cursor.getDouble(HIST_COMPONENT_TIME_IDX) / hits;

            row[CHT_COMPONENT_IDX] = new Double(component);
            row[CHT_SUBCOMPONENT_IDX] = new Double(total - component);
          } 
      }
      catch (SQLException e)
      {
          ex = e;
      } finally
      {
          // Runs on success and failure alike, so resources are closed before any exception is
          // rethrown.
          JDBCUtil.close(conn, stmt, cursor);
      }
      
      if (ex != null)
      {
          throw new ServletException(WebappStr.getMessage(pageInfo,"ERR_LOADING_J2EE_URL_HIST", new Object[] { ex.toString() }));
      }
      return data;
  }
  
  /**
   * Maps a type string to its localized singular label; any unlisted type, including "unknown",
   * gets the unknown-type label. The type must not be null, since equals is called on it.
   */
  public static String getTypeString(PageInfo pageInfo, String type)
  {
      if (type.equals("uri"))
      {
          return WebappStr.getMessage(pageInfo,"REQUEST");
      }
      else if (type.equals("servlet"))
      {
          return WebappStr.getMessage(pageInfo,"SERVLET_COMP_TYPE");
      }
      else if (type.equals("jsp"))
      {
          return WebappStr.getMessage(pageInfo,"JSP_COMP_TYPE");
      }
      else if (type.equals("jdbc"))
      {
          return WebappStr.getMessage(pageInfo,"JDBC_COMP_HDR");
      }
      else if (type.equals("jdbcConn"))
      {
          return WebappStr.getMessage(pageInfo,"JDBC_CONN_COMP_TYPE");
      }
      else if (type.equals("ejb"))
      {
          return WebappStr.getMessage(pageInfo,"EJB_METHOD_COMP_TYPE");
      }
      else if (type.equals("db_tier"))
      {
          return WebappStr.getMessage(pageInfo,"DB_TIER_COMP_TYPE");
      }
      else if (type.equals("j2ee_tier"))
      {
          return WebappStr.getMessage(pageInfo,"J2EE_TIER_COMP_TYPE");
      }
      else if (type.equals("webserver_component"))
      {
          return WebappStr.getMessage(pageInfo,"WEBSERVER");
      }
      else if (type.equals("no_breakdown"))
      {
          return WebappStr.getMessage(pageInfo,"TOTAL_TIME_NO_BREAKDOWN");
      }
      else if (type.equals("dispatch"))
      {
          return WebappStr.getMessage(pageInfo,"DISPATCH_TIME");
      }
      else
      {
          return WebappStr.getMessage(pageInfo,"UNKNOWN_COMP_TYPE");
      }
  }
  
  /**
   * Plural counterpart covering only the URL and the five component types; tier and other types
   * fall back to the unknown label.
   */
  public static String getPluralTypeString(PageInfo pageInfo, String type)
  {
      if (type.equals("uri"))
      {
          return WebappStr.getMessage(pageInfo,"URL_HDR");
      }
      else if (type.equals("servlet"))
      {
          return WebappStr.getMessage(pageInfo,"SERVLET_COMP_PLURAL");
      }
      else if (type.equals("jsp"))
      {
          return WebappStr.getMessage(pageInfo,"JSP_COMP_PLURAL");
      }
      else if (type.equals("jdbc"))
      {
          return WebappStr.getMessage(pageInfo,"JDBC_COMP_PLURAL");
      }
      else if (type.equals("jdbcConn"))
      {
          return WebappStr.getMessage(pageInfo,"JDBC_CONN_COMP_PLURAL");
      }
      else if (type.equals("ejb"))
      {
          return WebappStr.getMessage(pageInfo,"EJB_COMP_PLURAL");
      }
      else
      {
          return WebappStr.getMessage(pageInfo,"UNKNOWN_COMP_TYPE");
      }
  }
  
  /**
   * Creates an invocation owned by this component and adds it through the protected overload.
   */
  public WebappJ2eeUrlComponentInvocation addInvocation(String invKey, String parKey, double tot, double comp, double hit)
  {
    return addInvocation(new WebappJ2eeUrlComponentInvocation(this, invKey, parKey, tot, comp, hit));
  }
  
  /**
   * Appends to the list and map and folds the invocation's hits and times into this component's
   * totals. A repeated key replaces the map entry, yet the list keeps both and both are counted in
   * the totals.
   */
  protected WebappJ2eeUrlComponentInvocation addInvocation(WebappJ2eeUrlComponentInvocation inv)
  {
    if (invocations == null)
    {
      invocationMap = new HashMap();
      invocations = new ArrayList();
    }
    
    invocations.add(inv);
    invocationMap.put(inv.getKey(), inv);
    
    totalHits += inv.getTotalHits();
    totalTime += inv.getTotalTime();
    componentTime += inv.getComponentTime();
    subComponentTime += inv.getSubComponentTime();
    
    return inv;
  }

  public ArrayList getInvocations()
  {
    return invocations;
  }
  
  /**
   * Scans the list in insertion order, so with duplicate keys it returns the earliest while the
   * map holds the latest; returns null when none match.
   */
  public WebappJ2eeUrlComponentInvocation getInvocation(String invKey)
  {
    Iterator invIter = invocations.iterator();
    
    while (invIter.hasNext())
    {
      WebappJ2eeUrlComponentInvocation invocation = (WebappJ2eeUrlComponentInvocation)invIter.next();
      
      if (invocation.getKey().equals(invKey))
      {
        return invocation;
      }
    }
    
    return null;
  }
    
  /**
   * Translates a type string to its node_type code for binding; anything unlisted, tier types
   * included, becomes -1.
   */
  private static int getNodeType(String type)
  {
    if (type.equals("servlet"))
    {
      return SERVLET_NODE_TYPE;
    }
    else if (type.equals("jsp"))
    {
      return JSP_NODE_TYPE;
    }
    else if (type.equals("ejb"))
    {
      return EJB_NODE_TYPE;
    }
    else if (type.equals("jdbc"))
    {
      return JDBC_NODE_TYPE;
    } 
    else if (type.equals("jdbcConn"))
    {
      return JDBC_CONN_NODE_TYPE;
    }
    
    // All else
    return UNKNOWN_NODE_TYPE;
  }
  
  /**
   * Inverse of getNodeType; codes with no match come back as "unknown".
   */
  protected static String getTypeFromNode(int nodeType)
  {
    switch (nodeType)
    {
    case SERVLET_NODE_TYPE:
      return "servlet";    
    case JSP_NODE_TYPE:
      return "jsp";
    case EJB_NODE_TYPE:
      return "ejb";
    case JDBC_NODE_TYPE:
      return "jdbc";
    case JDBC_CONN_NODE_TYPE:
      return "jdbcConn";
    default:
      return "unknown";
    }
  }
      
  /**
   * Type groupings: all component types, the two tiers, the J2EE and database component types, and
   * the tiers shown on the request performance view.
   */
  public static String[] COMPONENT_TYPES = new String[] 
                                                      { "servlet",
                                                        "jsp",
                                                        "ejb",
                                                        "jdbc" };

  public static String[] TIER_TYPES = new String[] 
                                                 { "j2ee_tier",
                                                   "db_tier" };

  public static String[] J2EE_COMP_TYPES = new String[] 
                                                 { "servlet",
                                                   "jsp",
                                                   "ejb" };

  public static String[] DB_COMP_TYPES = new String[] 
                                                 { "jdbc" };

  public static String[] REQUESTPERF_TIER_TYPES = new String[] 
                                                     { "webserver_component", 
                                                       "j2ee_tier",
                                                       "db_tier",
                                                       "no_breakdown" };

  /**
   * Returns four localized advice paragraphs for EJB, JSP and servlet components and null for any
   * other type, jdbc included, so callers must test for null.
   */
  public String[] getComponentAdvice(PageInfo pageInfo)
  {
    
    if (type.equals("ejb"))
    {
      return new String[] { WebappStr.getMessage(pageInfo,"EJB_ADVICE_PARA1"),
                            WebappStr.getMessage(pageInfo,"EJB_ADVICE_PARA2"),
                            WebappStr.getMessage(pageInfo,"EJB_ADVICE_PARA3"),
                            WebappStr.getMessage(pageInfo,"EJB_ADVICE_PARA4")
                            };
    }
    else if (type.equals("jsp"))
    {
      return new String[] { WebappStr.getMessage(pageInfo,"JSP_ADVICE_PARA1"),
                            WebappStr.getMessage(pageInfo,"JSP_ADVICE_PARA2"),
                            WebappStr.getMessage(pageInfo,"JSP_ADVICE_PARA3"),
                            WebappStr.getMessage(pageInfo,"JSP_ADVICE_PARA4")
                            };
    }
    else if (type.equals("servlet"))
    {
      return new String[] { WebappStr.getMessage(pageInfo,"SERVLET_ADVICE_PARA1"),
                            WebappStr.getMessage(pageInfo,"SERVLET_ADVICE_PARA2"),
                            WebappStr.getMessage(pageInfo,"SERVLET_ADVICE_PARA3"),
                            WebappStr.getMessage(pageInfo,"SERVLET_ADVICE_PARA4")
                            };
    }
    else
    {
      return null;
    }
  }
  
  /**
   * Sort keys, each registered with its own comparator in the static block below. They must stay
   * above that block, because static initializers run in text order and keys declared later would
   * still be null when registered.
   */
  protected static String ID_KEY = "ID_KEY";
  protected static String NODE_ATTRIBUTE_KEY = "NODE_ATTRIBUTE_KEY";
  protected static String TOTAL_TIME_KEY = "TOTAL_TIME_KEY";
  protected static String HITS_KEY = "HITS_KEY";
  protected static String COMPONENT_TIME_KEY = "COMPONENT_TIME_KEY";
  protected static String SUBCOMPONENT_TIME_KEY = "SUBCOMPONENT_TIME_KEY";
  protected static String TYPE_KEY = "TYPE_KEY";

  protected static String PERC_RANK_KEY = "PERC_RANK_KEY";
  protected static String APPLICATION_KEY = "APPLICATION_KEY";
  protected static String SCHEMA_KEY = "SCHEMA_KEY";
  
  private static HashMap comparators;
  
  // Advice link
  public String[] getAdviceLink(PageInfo pageInfo)
  {
    // Element 0 is the localized title, element 1 the fixed address of a best-practices document.
    String[] ret = new String[2];            
    
    ret[0] = WebappStr.getMessage(pageInfo,"IAS_BEST_PRACTICES_TITLE");      
    ret[1] = "http://technet.oracle.com/products/ias/ohs/collateral/r2/bp-core-v2.PDF";
    
    return ret;
  }
      
  public String getTypeString(PageInfo pageInfo)
  {
    return getTypeString(pageInfo, type);
  }
    
  public int getRank()
  {
    return rank;
  }
  
  public void setRank(int rank)
  {
    this.rank = rank;
  }
  
  /**
   * Formats this component's rank against the parent URL's component count for the same time
   * context, e.g. rank 3 of 12.
   */
  public String getRankString(PageInfo pageInfo, WebappTimeContext timeContext) throws ServletException, IOException
  {
    return WebappStr.getMessage(pageInfo,"RANK_POSITION", new Object[] { Integer.toString(rank),
                                                                Integer.toString(getURLParent().getTotalComponents(pageInfo, timeContext))
                                                                });
  }
  
  /**
   * Share of the URL's average time spent in this component itself, as a percentage; e.g. 30 per
   * hit against an average of 120 gives 25.
   */
  public double getPercentOfRequest()
  {
    return this.getComponentTimePerHit() / getURLParent().getAvgTime() * 100;
  }
    
  static
  {
    comparators = new HashMap();
    
    comparators.put(ID_KEY, new WebappJ2eeUrlComponentComparator(ID_KEY));    
    comparators.put(NODE_ATTRIBUTE_KEY, new WebappJ2eeUrlComponentComparator(NODE_ATTRIBUTE_KEY));
    comparators.put(TOTAL_TIME_KEY, new WebappJ2eeUrlComponentComparator(TOTAL_TIME_KEY));
    comparators.put(HITS_KEY, new WebappJ2eeUrlComponentComparator(HITS_KEY));
    comparators.put(COMPONENT_TIME_KEY, new WebappJ2eeUrlComponentComparator(COMPONENT_TIME_KEY));
    comparators.put(SUBCOMPONENT_TIME_KEY, new WebappJ2eeUrlComponentComparator(SUBCOMPONENT_TIME_KEY));
    comparators.put(TYPE_KEY, new WebappJ2eeUrlComponentComparator(TYPE_KEY));
    comparators.put(PERC_RANK_KEY, new WebappJ2eeUrlComponentComparator(PERC_RANK_KEY));
    comparators.put(APPLICATION_KEY, new WebappJ2eeUrlComponentComparator(APPLICATION_KEY));
    comparators.put(SCHEMA_KEY, new WebappJ2eeUrlComponentComparator(SCHEMA_KEY));
  }
  
  /**
   * Returns null for a key not registered in the static block.
   */
  protected static WebappJ2eeUrlComponentComparator getComparator(String sortKey)
  {
    return (WebappJ2eeUrlComponentComparator)comparators.get(sortKey);
  }
  
  public String getKey()
  {
    return key;
  }
  
  public String getApplication()
  {
    return application;
  }
  
  public void setApplication(String application)
  {
    this.application = application;
  }
  
  /**
   * Labels show the trimmed id; see getShortId.
   */
  public String getDisplayLabel(PageInfo pageInfo) throws ServletException, IOException
  {
    return getShortId();
  }
  
  /**
   * Sum of hits over all added invocations, which counts calls of this component rather than URL
   * requests.
   */
  public double getTotalInvocations() {
      return totalHits;
  }
  
  /**
   * Calls of this component per URL request, e.g. 300 invocation hits over 100 URL hits give 3.0;
   * zero URL hits yield 0.0 instead of dividing.
   */
  public double getInvocationsPerHit()
  {
      return url.getTotalHits() > 0 ? totalHits/url.getTotalHits() : 0.0;
  }
    
  public WebappJ2eeUrl getURLParent()
  {
      return url;
  }

  public double getComponentTime() {
      return this.componentTime;
  }
  
  /**
   * All per-hit getters follow the same rule: the total divided by the parent URL's hit count, or
   * 0.0 when that count is zero.
   */
  public double getComponentTimePerHit()
  {
      return url.getTotalHits() > 0 ? componentTime/url.getTotalHits() : 0.0;
  }
  
  public double getSubComponentTime() {
      return this.subComponentTime;
  }
  
  public double getSubComponentTimePerHit()
  {
      return url.getTotalHits() > 0 ? subComponentTime/url.getTotalHits() : 0.0;
  }
  
  public double getTotalTime() {
    return this.totalTime;
  }
  
  public double getTotalTimePerHit() {
      return url.getTotalHits() > 0 ? totalTime/url.getTotalHits() : 0.0;
  }
  
  public String getId() {
      return id;
  }
  
  /**
   * Ids longer than 60 characters are cut to 60 and given "...", so a 75-character id becomes 63
   * characters; an id of exactly 60 is returned as is.
   */
  public String getShortId() {
    if(id.length() > TRIM_NAME_LENGTH) {
      return id.substring(0,TRIM_NAME_LENGTH) + "...";
    } 
    return id;
  }
  
  public String getType() {
      return type;
  }
  
  /**
   * Null for components built with the totals constructor; getPerformanceHistory then uses the IS
   * NULL query.
   */
  public String getNodeAttribute()
  {
    return nodeAttribute;
  }
}
