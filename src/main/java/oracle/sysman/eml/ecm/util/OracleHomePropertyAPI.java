package oracle.sysman.eml.ecm.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * API's related to Oracle Home Properties
 * (such as HOME_GUID and HOME_RW_STATUS)
 *
 *
 */
public class OracleHomePropertyAPI
{
  /**
   * Incomplete on its own: the where clause built by createQueryString is appended to it.
   */
  private static final String SELECT_HOME_GUID          = "select prop.PROPERTY_VALUE from " +
                                                          "MGMT_INV_CONTAINER_PROPERTY prop, MGMT_INV_CONTAINER cont, " +
                                                          "MGMT_ECM_SNAPSHOT snap, MGMT_TARGETS targ " +
                                                          "where ";

  private static final String WHERE_HOME_GUID           = "snap.snapshot_type = 'host_configuration' and  " +
                                                          "snap.target_type = 'host' and  " +
                                                          "snap.is_current = 'Y' and  " +
                                                          "targ.target_name = snap.target_name and  " +
                                                          "targ.target_type = 'host' and  " +
                                                          "snap.snapshot_guid = cont.snapshot_guid and  " +
                                                          "cont.container_guid = prop.container_guid and ";

  private static final String HOME_GUID                 = "prop.property_name = 'HOME_GUID'";

  private static final String HOME_RW_STATUS            = "prop.property_name = 'HOME_RW_STATUS'";

  private static final String HOSTNAME                  = "snap.target_name = ";

  private static final String LOCATION                  = "cont.container_location = ";

  private static final String AND                       = " and ";

  private static final String OR                        = " or ";

  private static final String L_PARENTHESIS             = " ( ";

  private static final String R_PARENTHESIS             = " ) ";

  private static final String QUOTE                     = "'";

  private static final String SELECT_HOMES_FROM_GUID    = "select snap.TARGET_NAME, cont.CONTAINER_LOCATION from " +
                                                          "MGMT_INV_CONTAINER_PROPERTY prop, MGMT_INV_CONTAINER cont, " +
                                                          "MGMT_ECM_SNAPSHOT snap, MGMT_TARGETS targ " +
                                                          "where " +
                                                          " prop.PROPERTY_VALUE = ? and " +
                                                          " prop.PROPERTY_NAME = 'HOME_GUID' and " +
                                                          " prop.CONTAINER_GUID = cont.CONTAINER_GUID and " +
                                                          " cont.SNAPSHOT_GUID = snap.SNAPSHOT_GUID and " +
                                                          " snap.TARGET_NAME = targ.TARGET_NAME and " +
                                                          " snap.TARGET_TYPE = targ.TARGET_TYPE and " +
                                                          " snap.IS_CURRENT = 'Y'";

  private static final Category   s_log    = Category.getInstance(OracleHomePropertyAPI.class.getName());


  /**
   * Get the HOME_GUID property values for the Oracle Homes specified
   * through the passed in ArrayList of <host,location> pairs.
   *
   * @param conn - Database connection
   * @param hostnameAndLocation - ArrayList of Objects with each Object containing <host,location> pairs
   * @return ArrayList - ArrayList containing homeGuids
   */
  public static ArrayList getOracleHomeGUID(Connection conn, ArrayList hostnameAndLocation) {

    // Error checking
    String    queryString   = null;
    ArrayList values        = null;

    if (null == conn) {
      s_log.info("ECM: Connection used to access getOracleHomeGUID is null.");
      return null;
    }
    // A null or empty list returns null rather than an empty list, so callers must check for null.
    if (null == hostnameAndLocation || 0 == hostnameAndLocation.size()) {
      return null;
    }

    // Create query string
    queryString = createQueryString(hostnameAndLocation, HOME_GUID);

    // Return value of query
    values = executeQuery(conn, queryString, null);
    return values;
  } // getOracleHomeGUID


  /**
   * Get the HOME_RW_STATUS property values for the Oracle Homes specified
   * through the passed in ArrayList of <host,location> pairs.
   *
   * @param conn - Database connection
   * @param hostnameAndLocation - ArrayList of Objects with each Object containing <host,location> pairs
   * @return ArrayList - ArrayList containing read/write status for each Home
   */
  public static ArrayList getOracleHomeReadWriteStatus(Connection conn, ArrayList hostnameAndLocation) {

    // Error checking
    String    queryString   = null;
    ArrayList values        = null;

    if (null == conn) {
      s_log.info("ECM: Connection used to access getOracleHomeReadWriteStatus is null.");
      return null;
    }
    if (null == hostnameAndLocation || 0 == hostnameAndLocation.size()) {
      return null;
    }

    // Create query string
    queryString = createQueryString(hostnameAndLocation, HOME_RW_STATUS);

    // Return value of query
    values = executeQuery(conn, queryString, null);
    return values;
  } // getOracleHomeReadWriteStatus


  /**
   * Get a list of Target Names and Container Location (Oracle Homes) given a HOME_GUID
   *
   * @param conn - Database connection
   * @param guid - The HOME_GUID value to query by.
   * @return ArrayList - ArrayList containing OracleHome classes
   */
  public static ArrayList getOracleHomesForGUID(Connection conn, String guid) {
    ArrayList values = null;

    if (null == conn) {
      s_log.info("ECM: Connection used to access getOracleHomesForGUID is null.");
      return null;
    }
    // A null or empty guid returns null without querying.
    if (null == guid || "".equals(guid)) {
      return null;
    }

    // Execute the query against the passed DB connection
    values = executeQuery(conn, SELECT_HOMES_FROM_GUID, guid);
    return values;
  } // getOracleHomesForGUID


  /**
   * Create the query string for the given list of <host, location> pairs.
   *
   * @param hostnameAndLocation - ArrayList of Objects with each Object containing <host,location> pairs
   * @param property - String containing the name of the property whose value is requested
   * @return String - containing the query string that searches for property with the given <host,location>
   */
  private static String createQueryString (ArrayList hostnameAndLocation, String property) {
    int           size        = hostnameAndLocation.size();
    StringBuffer  whereClause = new StringBuffer();
    OracleHome    oh          = null;
    String        whereProperty = WHERE_HOME_GUID + property;
    String        queryString = null;

    // Add parenthesis around where clauses for each <host, location> pair
    // Build up each individual <host, location> pair query using AND and join them together using OR.
    oh      = (OracleHome)hostnameAndLocation.get(0);
    // Null entries are skipped; if every entry is null the query string stays null and
    // executeQuery returns null.
    if (null != oh) {
      whereClause.append(L_PARENTHESIS + whereProperty +
                         AND + HOSTNAME + QUOTE +
                         escapeLiteral(oh.getHost()) + QUOTE +
                         AND + LOCATION + QUOTE +
                         escapeLiteral(oh.getDirectory()) + QUOTE +
                         R_PARENTHESIS);
    }
    for(int i = 1; i < size; i++) {
      oh = (OracleHome)hostnameAndLocation.get(i);
      if (null != oh) {
        whereClause.append((0 != whereClause.length() ? OR : "") + L_PARENTHESIS + whereProperty +
                           AND + HOSTNAME + QUOTE +
                           escapeLiteral(oh.getHost()) + QUOTE +
                           AND + LOCATION + QUOTE +
                           escapeLiteral(oh.getDirectory()) + QUOTE +
                           R_PARENTHESIS);
      }
    }

    // Check to see if any Objects existed to produce a where clause
    if (0 != whereClause.length())
      queryString = SELECT_HOME_GUID + whereClause.toString();

    return queryString;
  } // createQueryString


  /**
   * Doubles single quotes so the value can be placed inside an SQL string literal.
   */
  private static String escapeLiteral (String value) {
    // Host and directory are placed inside quoted SQL literals, so their quotes are doubled first,
    // e.g. O'Home becomes O''Home.
    return (null == value) ? null : Text.escapeQuotes(value);
  }


  /**
   * Execute the passed in queryString and return the values found.
   *
   * @param conn - Database connection
   * @param sql - sql string to execute on the DB
   * @param parameter - Any parameters that must be set in the sql string
   * @return ArrayList - For each <host, location>, the property value is returned
   */
  private static ArrayList executeQuery (Connection conn, String sql, String parameter) {
    ResultSet    rs       = null;
    PreparedStatement   stmt     = null;
    ArrayList    values   = new ArrayList();
    OracleHome   oh       = null;

    // A null query, such as one from a list of only null entries, gives null rather than an empty
    // list.
    if (null == sql || "".equals(sql)) {
      s_log.info("ECM: sql query passed to executeQuery is empty or null");
      return null;
    }

    try {
      // create and submit a query
      stmt = conn.prepareStatement (sql);

      // If we've passed in a parameter, set it.
      if (null != parameter)
        stmt.setString(1, parameter);
      rs = stmt.executeQuery();
      while (null != rs && rs.next()) {

        // No parameter was passed so this is a homeGUID query
        if (null == parameter) {
          // Without a parameter each row yields one string value, in the order the database
          // returns them.
          values.add(rs.getString(1));
        } else {

          // We passed a parameter so this is an <host, location> query
          String host = rs.getString(1);
          String location = rs.getString(2);
          oh = new OracleHome(host, location);
          values.add(oh);
        }
      }
    }
    catch ( SQLException e )
    {
      // SQL errors are logged and swallowed; callers get the rows read so far, possibly an empty
      // list.
      s_log.warn("ECM: Error executing SQL statement." + e.getMessage() );
    } finally
    {
      JDBCUtil.close(stmt, rs);
    }

    // Trim unused space at the end of the list
    values.trimToSize();
    return values;
  } // executeQuery


} // class OracleHomePropertyAPI
