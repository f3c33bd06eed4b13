package oracle.sysman.eml.webapp.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
The WebappDbIdentifier class is used to store information about the database involved in an end-to-end transaction.
*/
class WebappDbIdentifier
{

  private final String m_connectString;
  private final String m_schema;
  private final String m_translatedConnectString;
  private final boolean m_managedDatabase;

  /**
    Keep a list of all the database identifiers that are being used in this transaction.
  */
  private static Hashtable allDbIdentifiers = new Hashtable();

  /**
    Query for details from E2E_SQL_CONN using a GUID.
  */
  private final static String GET_CONN_STRING_SCHEMA_FROM_GUID =
    "SELECT distinct conn_string, conn_schema FROM mgmt_e2e_sql_conn WHERE conn_guid = HEXTORAW(?) ";

  /**
    The getDbIdentifier function returns a WebappDbIdentifier.
    @param  pageInfo - A valid PageInfo object
    @param  nodeAttribute - Can be a connectString or GUID for a database.
    @return WebappDbIdentifier - Returns a valid WebappDbIdentifier
  */
  static WebappDbIdentifier getDbIdentifier(PageInfo pageInfo, String nodeAttribute)
    throws ServletException
  {
    WebappDbIdentifier dbIdentifier = (WebappDbIdentifier) allDbIdentifiers.get(nodeAttribute);

    if (dbIdentifier != null)
    {
      return dbIdentifier;
    }

    return fetchDbIdentifierFromConnectString(pageInfo, nodeAttribute);
  }

  /**
    The fetchDbIdentifierFromConnectString function returns a WebappDbIdentifier.
    @param  pageInfo - A valid PageInfo object.
    @param  nodeAttribute - The GUID of a database connection.
    @return WebappDbIdentifier - Returns a valid WebappDbIdentifier
  */
  private static WebappDbIdentifier fetchDbIdentifierFromConnectString
    (PageInfo pageInfo, String nodeAttribute)
    throws ServletException
  {
    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    WebappDbIdentifier dbIdentifier;
    String connectString = null;
    String schema = null;
    try
    {
      conn = HomeUtil.getConnection(pageInfo);
      stmt = (OraclePreparedStatement) conn.prepareStatement(GET_CONN_STRING_SCHEMA_FROM_GUID);
      stmt.setString(1, nodeAttribute);
      cursor = stmt.executeQuery();
      // If several distinct rows match, the last one read wins; no error is raised for more than
      // one.
      while (cursor.next())
      {
        connectString = cursor.getString(1);
        schema = cursor.getString(2);
      }
      // When the GUID matches no row, both values stay null and the constructor substitutes the
      // not-available message, so an identifier is still built but is not cached.
      dbIdentifier = new WebappDbIdentifier(pageInfo, connectString, schema);
      // Cached by the raw node attribute, so later lookups with the same key skip the query; the
      // table is static and shared by every caller.
      if (connectString != null && schema != null)
      {
        allDbIdentifiers.put(nodeAttribute, dbIdentifier);
      }
    }
    catch (SQLException e)
    {
      throw new ServletException(
        WebappStr.getMessage(pageInfo, "ERR_LOADING_SQL_DETAILS",
        new Object[]{ e.toString() }));
    }
    finally
    {
      JDBCUtil.close(conn, stmt, cursor);
    }
    return dbIdentifier;
  }

  static WebappDbIdentifier getDbIdentifierProxy(PageInfo pageInfo)
    throws ServletException
  {
    // Builds an identifier with both values not available and does not add it to the cache.
    return new WebappDbIdentifier(pageInfo, null, null);
  }

  private WebappDbIdentifier(PageInfo pageInfo, String connString, String schema)
    throws ServletException
  {
    // Nulls are replaced before the lookup and before equals and hashCode use the fields, so those
    // never see a null connect string or schema.
    if (connString == null)
    {
      connString = WebappStr.getMessage(pageInfo, "NOT_AVAILABLE_MSG");
    }

    if (schema == null)
    {
      schema = WebappStr.getMessage(pageInfo, "NOT_AVAILABLE_MSG");
    }

    m_connectString = connString;
    m_schema = schema;

    Object[] transConnInfo = WebappUtil.getDatabaseByConnectString(pageInfo, m_connectString);
    if(transConnInfo != null)
    {
      // Element 0 is the translated string and element 1 a Boolean managed flag; a null in either
      // falls back to the raw connect string or false.
      m_translatedConnectString = transConnInfo[0]!=null ? (String)transConnInfo[0] : m_connectString;
      m_managedDatabase = transConnInfo[1]!=null ? ((Boolean)transConnInfo[1]).booleanValue() : false;
    }
    else
    {
      m_translatedConnectString = m_connectString;
      m_managedDatabase = false;
    }
  }

  String getConnectString() { return(m_connectString); }

  String getSchema() { return(m_schema); }

  String getTranslatedConnectString() { return(m_translatedConnectString); }

  boolean isManagedDatabase() { return(m_managedDatabase); }

  String getShortConnectString()
  {
    // Strings over 60 characters are cut to 60 and get "...", so a 75-character string shows as 63
    // characters.
    if (m_translatedConnectString.length() > 60)
    {
      return(m_translatedConnectString.substring(0,60)+"...");
    }
    return(m_translatedConnectString);
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof WebappDbIdentifier)) { return false; }
    WebappDbIdentifier dbId = (WebappDbIdentifier) obj;

    if (!m_connectString.equals(dbId.getConnectString())) { return false; }
    if (!m_schema.equals(dbId.getSchema())) { return false; }
    return true;
  }

  public int hashCode()
  {
    // Concatenation makes "ab"+"c" and "a"+"bc" hash alike; that is allowed because equals
    // compares each field separately.
    return (m_connectString+m_schema).hashCode();
  }
}
