/*
 * Models one SQL statement seen inside a J2EE URL breakdown: it keeps fetch and execute totals,
 * derives averages per component hit and per URL hit, and loads the statement text from the
 * repository database. Statement text lives in a static cache keyed by statement id and shared by
 * every instance; cacheAllSqlText fills it for many components in one call, and
 * getSqlText(PageInfo) fills it one id at a time. The no-argument getters only read what is
 * already resolved. getSqlText() returns null until the text is cached, and getSchema,
 * getConnectString and getUntranslatedConnectString return "Not Available" until getJDBCConnection
 * has run. getDatabaseHome stays null until then too.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.ServletException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.qsma.QsmaSql;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringEncoder;

public class WebappJ2eeUrlSql extends WebappJ2eeUrlComponent 
  implements WebappConstants {
  /**
   * Running totals; setSqlStats adds to them, while the individual setters replace them outright.
   */
  private double execTime, execCount, fetchTime, fetchCount;
  /**
   * Filled on the first getFormattedSqlText call and then reused, so later changes to the text
   * cache do not reformat it.
   */
  private String formattedSql;  
  /**
   * Set only inside getJDBCConnection; null when the resolved database is not a managed one.
   */
  private String databaseHome;
  /**
   * Resolved lazily on the first getJDBCConnection call and kept for the life of this object.
   */
  private WebappDbIdentifier dbIdentifier;
  private static final int FULL_DISPLAY_COLUMNS = 100;

  public WebappJ2eeUrlSql(String key, String id, String type, 
                          String attribute, WebappJ2eeUrl url) {
    super(key, id, type, attribute, url);
  }

  /**
   * Wraps the figures in a SQL-specific invocation bound to this component and registers it
   * through the superclass.
   */
  public WebappJ2eeUrlComponentInvocation addInvocation(String invKey, 
    String parKey, double tot, double comp, double hit) {
       return addInvocation(new WebappJ2eeUrlSqlInvocation(this, invKey, parKey, tot, comp, hit));
  }
   

  /**
   * Built from the no-argument getters, so the values are null or "Not Available" unless the text
   * was cached and the connection was resolved beforehand.
   */
  public HashMap getSqlDrilldownForwardParams () {
    String     sqlText = getSqlText();
    String     connStr = getUntranslatedConnectString();
    String     schemaNm = getSchema();
   
    HashMap sqlParams = new HashMap();
    sqlParams.put("connString", connStr);
    sqlParams.put("stmt", sqlText);
    sqlParams.put("schema", schemaNm);
    return sqlParams;
  }

  public String [] getComponentAdvice(PageInfo pageInfo) {
    return new String [] { WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA1"),
                            WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA2"),
                            WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA3"),
                            WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA4")};
  }
  
  public String [] getAdviceLink(PageInfo pageInfo) {
    return new String [] {WebappStr.getMessage(pageInfo, "IAS_BEST_PRACTICES_TITLE"),
                          "http://technet.oracle.com/products/ias/ohs/collateral/r2/bp-core-v2.PDF"};
  }
  /**
   * Texts longer than 60 characters are cut to their first 60 and get "..." appended, so a
   * 75-character statement becomes 63 characters; a null text becomes a localized unknown-item
   * message naming the key.
   */
  public String getShortSqlText(PageInfo pageInfo) throws ServletException, IOException {
    String sqlText = getSqlText(pageInfo);
    if (sqlText == null) {
      sqlText = WebappStr.getMessage(pageInfo, "UNKNOWN_ITEM", new Object[] {getKey()});
    }
    else if (sqlText.length() > 60) {
      return sqlText.substring(0,60) + "...";
    }
    return sqlText;
  }
  
  public String getDisplayLabel(PageInfo pageInfo) throws ServletException, IOException
  {
    return getShortSqlText(pageInfo);
  }
  
  /**
   * Reads the shared cache only and never touches the database, so it returns null for an id not
   * loaded yet.
   */
  public String getSqlText() {
    return (String) sqlTextTable.get(getId());
  }
  /**
   * Pretty-prints the statement to the full display width. If that throws for any reason, it falls
   * back to stripping newlines and letting the tokenizer wrap the single line at the same width.
   */
  public String getFormattedSqlText() {
    if (formattedSql != null) {
        return formattedSql;
    }
    String sql = getSqlText();
    int width = getFullDisplayColumns();
    try {
      formattedSql = (new QsmaSql()).prettyPrint(sql, 0, width);
    }
    catch (Exception e) {
      StringBuffer singleLine = new StringBuffer();
      int sqlLength = sql.length();
      for (int i=0; i<sqlLength; i++) {
        char c = sql.charAt(i);
        if (c != '\n') {
          singleLine.append(c);
        }
      }
      formattedSql = StringEncoder.SQLStringTokenizer(singleLine.toString(), width, true);
    }
    return formattedSql;
  }

  public int getFullDisplayColumns(){
    return FULL_DISPLAY_COLUMNS;
  }
  
  /**
   * Forces lazy resolution of the database identifier, unlike the no-argument overload.
   */
  public String getSchema(PageInfo pageInfo) throws ServletException, IOException {
    return getJDBCConnection(pageInfo).getSchema();
  }
  
  public String getSchema() {
    if (dbIdentifier == null) return "Not Available";
    return dbIdentifier.getSchema();
  }  
  public String getShortConnectString(PageInfo pageInfo) throws ServletException, IOException {
    return getJDBCConnection(pageInfo).getShortConnectString();
  }

  public String getConnectString(PageInfo pageInfo) throws ServletException, IOException {
    return getJDBCConnection(pageInfo).getTranslatedConnectString();
  }

  public String getConnectString() {
    if (dbIdentifier == null) return "Not Available";
    return dbIdentifier.getTranslatedConnectString();
  }

  public String getUntranslatedConnectString() {
    if (dbIdentifier == null) return "Not Available";
    return dbIdentifier.getConnectString();
  }
  
  /**
   * The first call resolves the identifier from the node attribute and, for managed databases,
   * computes the database home link. Later calls return the same identifier even when given a
   * different PageInfo.
   */
  WebappDbIdentifier getJDBCConnection(PageInfo pageInfo) throws ServletException, IOException {
    if (dbIdentifier == null) {
      dbIdentifier = WebappDbIdentifier.getDbIdentifier(pageInfo, getNodeAttribute());
      if (dbIdentifier.isManagedDatabase()) {
        databaseHome = HomeUtil.getHomePageLink(pageInfo, dbIdentifier.getTranslatedConnectString(),
                                                "oracle_database");
      } else databaseHome = null;
    }
    return dbIdentifier;
  }

 /**
  * Batch loader: collects the ids missing from the cache and sends them to a PL/SQL procedure as
  * one string array. It then reads back a cursor of (guid, text part) rows. It returns at once on
  * a null list or when every id is already cached.
  */
 public static void cacheAllSqlText (PageInfo pageInfo, ArrayList sqlList) throws ServletException, IOException {

    if (sqlList == null) return;
    ArrayList noncachedList = new ArrayList();
    for (int i=0; i < sqlList.size(); i++) {
      WebappJ2eeUrlComponent item = (WebappJ2eeUrlComponent) sqlList.get(i);
      // An id that appears twice in the list is added twice, since only the cache is checked, not
      // the pending list.
      if (sqlTextTable.containsKey(item.getId()) == false) {
        noncachedList.add(item.getId());
      }
    }
    if (noncachedList.size() == 0) return;
    OracleConnection       conn  = null;
    OracleCallableStatement stmt = null;
    ResultSet               cursor = null;
    Exception               ex = null;
    try {
      conn  = HomeUtil.getConnection(pageInfo);
      String sql = "begin EMD_CHRONOS_PRMAPPING.E2E_GET_SQL_TEXT_DATA(?,?); end;";
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor(
                                     "SMP_EMD_STRING_ARRAY",conn);
                                     
      ARRAY noncachedARRAY = new ARRAY(arrayDesc,conn,noncachedList.toArray());  
      
      // Parameter 1 is the input id array and parameter 2 the output ref cursor, which is read
      // from the same index after execute.
      int iBind =1;
      stmt.setARRAY(iBind, noncachedARRAY);
      iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR);
      stmt.execute();

      cursor = stmt.getCursor(iBind);
      String sqlGUID=null;
      String sqlText=null;
      StringBuffer sqlTextStrBuffer = null;
      String prevSqlGUID = null;
      int SQL_GUID_INDEX = 1;
      int SQL_TEXT_INDEX = 2;
      // Consecutive rows with the same GUID are parts of one statement and get concatenated
      while (cursor.next()) {
        // The first row seeds the group. For rows (A,"sel"), (A,"ect 1"), (B,"x"), A is stored as
        // "select 1" when B arrives, and B is stored after the loop.
        if(prevSqlGUID == null ) {
          prevSqlGUID = cursor.getString(SQL_GUID_INDEX);
          sqlTextStrBuffer = new StringBuffer(cursor.getString(SQL_TEXT_INDEX));
        } else if (sqlTextStrBuffer != null && prevSqlGUID != null) {
          sqlGUID = cursor.getString(SQL_GUID_INDEX);
          sqlText = cursor.getString(SQL_TEXT_INDEX);
          if (prevSqlGUID.equals(sqlGUID) == false) {
              sqlTextTable.put(prevSqlGUID,sqlTextStrBuffer.toString());
              prevSqlGUID = sqlGUID;
              sqlTextStrBuffer = new StringBuffer(sqlText);
          } else {
						sqlTextStrBuffer.append(sqlText);
						prevSqlGUID = sqlGUID;
					}
				}
      }
      // Flushes the final group, which has no following row to trigger storage; an empty cursor
      // leaves both values null and stores nothing.
      if (sqlTextStrBuffer != null && prevSqlGUID != null) {
        sqlTextTable.put(prevSqlGUID,sqlTextStrBuffer.toString());
      }
    } catch (SQLException e) {
      ex = e;
    } finally {
      JDBCUtil.close(conn, stmt, cursor);
    }
    if (ex != null) {
      throw new ServletException(WebappStr.getMessage(pageInfo,
                                 "ERR_LOADING_SQL_DETAILS", new Object[] { ex.toString()}));
    }
 }
  /**
   * Checks the cache first. On a miss it queries the statement parts in part_no order and
   * concatenates them, passing the id as a hex string for HEXTORAW. An id with no rows yields and
   * caches an empty string.
   */
  public String getSqlText(PageInfo pageInfo) throws ServletException, IOException {
    String sqlText = (String)sqlTextTable.get(getId());
    if (sqlText != null) {
      return sqlText;
    }
    OracleConnection       conn  = null;
    OraclePreparedStatement stmt  = null;
    ResultSet               cursor = null;
    Exception               ex = null;
    StringBuffer            sqlTextStrBuffer = new StringBuffer();
    try {
      conn  = HomeUtil.getConnection(pageInfo);
      String sql = "SELECT   stmt_text, part_no FROM     mgmt_e2e_sql_stmt "
                   + "WHERE    stmt_guid = HEXTORAW(?) ORDER BY part_no";
      stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
      stmt.setString(1, getId());
      cursor = stmt.executeQuery();
      while (cursor.next()) {
        sqlTextStrBuffer.append(cursor.getString(1));
      }
    } catch (SQLException e) {
      ex = e;
    } finally {
      JDBCUtil.close(conn, stmt, cursor);
    }
    if (ex != null) {
      throw new ServletException(WebappStr.getMessage(pageInfo,
                                 "ERR_LOADING_SQL_DETAILS", new Object[] { ex.toString()}));
    }
    // The result is cached, even when empty, so later calls for this id do not query again.
    if (sqlTextStrBuffer != null) {
      sqlText = sqlTextStrBuffer.toString();
      sqlTextTable.put(getId(), sqlText);
    }
    return sqlText;
  }

  /**
   * Time not explained by execute and fetch, floored at zero: total 100, exec 70 and fetch 40 give
   * -10, which is returned as 0.
   */
  public double getOtherTime () { 
    double other = totalTime - execTime - fetchTime;
    if (other < 0) {
      other = 0;
    }
    return other;
  }

  /**
   * Averages over this component's own hits; for example, other time 30 over 3 hits gives 10. Zero
   * hits yield 0 instead of dividing by zero.
   */
  public double getAvgOtherTime () {
    return (totalHits > 0 ? getOtherTime() / totalHits : 0);
  }

  /**
   * Averages over the parent URL's hits rather than this component's, so the same total spreads
   * across every URL request.
   */
  public double getAvgOtherTimePerHit () {
    return (url.getTotalHits() > 0 ? getOtherTime() / url.getTotalHits() : 0);
  }

  public double getExecTime () {
    return execTime;
  }

  public double getAvgExecTime () {
    return (totalHits > 0 ? execTime / totalHits : 0);
  }

  public void setExecTime (double time) {
    execTime = time;
  }

  public double getAvgExecTimePerHit () {
    return (url.getTotalHits() > 0 ? execTime / url.getTotalHits() : 0);
  }

  public double getFetchTime () {
    return fetchTime;
  }

  public double getAvgFetchTime () {
    return (totalHits > 0 ? fetchTime / totalHits : 0);
  }

  public void setFetchTime (double time) {
    fetchTime = time;
  }

  public double getAvgFetchTimePerHit () {
    return (url.getTotalHits() > 0 ? fetchTime / url.getTotalHits() : 0);
  }

  public double getFetchCount () {
    return fetchCount;
  }

  public double getAvgFetchCount () {
    // The multiplication by 1.0 does not change the result, since fetchCount is already a double.
    return (totalHits > 0 ? fetchCount * 1.0 / totalHits : 0);
  }

  public void setFetchCount (double count) {
    fetchCount = count;
  }

  public double getAvgFetchCountPerHit () {
    return (url.getTotalHits() > 0 ? fetchCount * 1.0 / url.getTotalHits() : 0);
  }

  public double getExecCount () {
    return execCount;
  }

  public double getAvgExecCount () {
    return (totalHits > 0 ? execCount / totalHits : 0);
  }

  public void setExecCount (double count) {
    execCount = count;
  }

  public double getAvgExecCountPerHit () {
    return (url.getTotalHits() > 0 ? execCount / url.getTotalHits() : 0);
  }

  public String getDatabaseHome() {
    return databaseHome;
  }
  
  /**
   * Accumulates into the existing totals, so repeated calls sum the figures instead of replacing
   * them.
   */
  protected void setSqlStats (double fc, double ft, double ec, double et) {
    fetchCount += fc;
    fetchTime += ft;
    execCount += ec;
    execTime += et;
  }

  /**
   * Static and shared by all instances and request threads, keyed by statement id; the Hashtable's
   * synchronized methods guard single puts and gets, and nothing in this class evicts entries.
   */
  private static Hashtable sqlTextTable = new Hashtable();
}
