/*
 * Holds the query result as a three-column sortable table for a UIX page. The constructor sets the
 * column comparators and loads messages in the client's locale. A caller then sets the SQL text
 * with setSqlStatement and calls populateTable, which fills the rows, sorts them and reports
 * failures or a reached row limit. During rendering, selectValue answers the page's keys from the
 * row at the parent's current row index. Besides its arguments, populateTable reads only the SQL
 * text.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Table data source listing the collection tags (application ids) with
 * their number of clients and the targets associated with them.
 */
public class TargetAssociationsTableBean extends UIXDataSource
{
  /**
   * Positions of the cells within each row. populateTable writes these indices and selectValue
   * reads them, so changing one means changing both.
   */
  public static final int S_COLIDX_APPID       = 0;
  public static final int S_COLIDX_NUMCLIENTS  = 1;
  public static final int S_COLIDX_TARGETS     = 2;
  public static final int S_NUM_COLS           = 3;

  private static Category logger = Category.getInstance("em.ecm.csa.targetAssociationsTable.bean");

  private ResourceBundle m_csaRB = null;
  /**
   * This starts empty, so setSqlStatement must be called before populateTable. The statement is
   * run with no bind parameters.
   */
  private String m_sqlStatement = "";
  /**
   * Kept only for the accessors below. populateTable works from the PageInfo passed to it, not
   * from this field.
   */
  private PageInfo m_pageInfo = null;

  public TargetAssociationsTableBean(HttpServletRequest request)
  {
    super(S_NUM_COLS);
    setBlockSize(25);

    for (int i = 0; i < S_NUM_COLS; i++)
    {
      setColumnSortingStatus(i, 1);
      // The client count is stored as a Long, so that column compares numerically. The other two
      // columns hold strings.
      if (i == S_COLIDX_NUMCLIENTS)
        setComparator(i, new UIXDataSourceComparatorLong(i));
      else
        setComparator(i, new UIXDataSourceComparatorString(i));
    }
    // Supplies the SQL_ERROR and ROW_LIMIT_EXCEEDED_TITLE texts that populateTable uses.
    m_csaRB = ResourceBundle.getBundle(CSAResourceBundle.class.getName(),
                                       NLSUtil.getClientLocale(request));
  }

  public void setSqlStatement(String sql)
  {
    m_sqlStatement = sql;
  }

  public String getSqlStatement()
  {
    return m_sqlStatement;
  }

  public int getNumRows()
  {
    return m_rows.size();
  }

  /**
   * Runs the statement, which gives application_id, num_clients and
   * targetList, one table row per result row, sorted by application id.
   * Returns an error table on failure, otherwise an empty one.
   */
  public Hashtable populateTable(ConnectionService connSrv, PageInfo pageInfo)
  {
    Hashtable errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet set = null;

    try
    {
      conn = connSrv.getConnection(request);
      stmt = conn.prepareStatement(m_sqlStatement);
      set = stmt.executeQuery();

      // Each pass appends one row and fills it at index row, so after the loop row equals the
      // number of rows read.
      int row = 0;
      while (set.next())
      {
        addRows(1);
        setDataAt(row, S_COLIDX_APPID, set.getString("application_id"));
        // getLong yields 0 for a SQL NULL, so a missing count shows as 0.
        setDataAt(row, S_COLIDX_NUMCLIENTS, new Long(set.getLong("num_clients")));
        setDataAt(row, S_COLIDX_TARGETS, set.getString("targetList"));
        row++;
      }

      sort(S_COLIDX_APPID, true);
      // Once the rows are sorted by this column, its sort status changes from the 1 set in the
      // constructor to 2.
      setColumnSortingStatus(S_COLIDX_APPID, 2);

      // All rows are kept. Reaching the limit only puts a message under rowMsg in the request; for
      // example, 500 rows with a limit of 500 sets it.
      if (row >= SearchUtil.getMaxNumRows(context))
      {
        Hashtable rowNumTable = new Hashtable();
        rowNumTable.put("titleText", m_csaRB.getString("ROW_LIMIT_EXCEEDED_TITLE"));
        rowNumTable.put("mainText", SearchUtil.getMaxRowsExceededMsg(context, request, null));
        request.setAttribute("rowMsg", rowNumTable);
      }
    }
    catch (SQLException e)
    {
      logException(e);
      errors.put("titleText", m_csaRB.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
    }
    finally
    {
      // Runs on both success and failure, and any of the three may still be null if an earlier
      // step threw.
      JDBCUtil.close(conn, stmt, set);
    }
    return errors;
  }

  /**
   * Maps a page key to the current row's cell (the LBL keys) or to a
   * column's sort status (the SORT keys); other keys go to the parent class.
   */
  public Object selectValue(RenderingContext context, Object select)
  {
    if ("LBL_APPID".equals(select))
      return getDataAt(m_rowIndex, S_COLIDX_APPID);
    if ("SORT_APPID".equals(select))
      return getColumnSortingStatusString(S_COLIDX_APPID);
    if ("LBL_NUMCLIENTS".equals(select))
      return getDataAt(m_rowIndex, S_COLIDX_NUMCLIENTS);
    if ("SORT_NUMCLIENTS".equals(select))
      return getColumnSortingStatusString(S_COLIDX_NUMCLIENTS);
    if ("LBL_TARGETS".equals(select))
      return getDataAt(m_rowIndex, S_COLIDX_TARGETS);
    if ("SORT_TARGETS".equals(select))
      return getColumnSortingStatusString(S_COLIDX_TARGETS);
    return super.selectValue(context, select);
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  /**
   * Writes the whole stack trace into one string, so it is logged as a single error entry.
   */
  protected static void logException(Throwable t)
  {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }
}
