package oracle.sysman.emx.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.StatusInfo;

import org.apache.log4j.Category;

/**
 * Table bean listing management plugin deployments per agent, with one row per plugin/agent pair
 * and links to the details and errors pages.
 */
public class ResultsTableBean extends TableBean
{
  private static final Category m_log = Category.getInstance(ResultsTableBean.class);

  /**
   * Stored into m_tableName by init, so every instance uses this name.
   */
  private String TABLE_NAME = "depResultsTable";

  protected String m_header = "";

  /**
   * The search query used
   */
  protected String m_searchQuery = "select" +
                                  "    mmp.target_type as LBL_MP_NAME," +
                                  "    mmp.mp_version as LBL_MP_VERSION," +
                                  "    mtd.agent as LBL_AGENT," +
                                  "    mtd.deploy_date as LBL_DEPLOY_DATE," +
                                  "    mtd.deploy_date as LBL_DEPLOY_DATE_END," +
                                  "    mtd.status as LBL_STATUS," +
                                  "    mtde.severity as LBL_SEVERITY," +
                                  "    mtde.msg_bundle as LBL_MSG_BUNDLE," +
                                  "    mtde.msg_id as LBL_MSG_ID," +
                                  "    mtde.msg_guid as LBL_MSG_GUID" +
                                "  from" +
                                  "    mgmt_mp_deployments mtd," +
                                  "    mgmt_mp_deployment_errors mtde," +
                                  "    mgmt_management_plugins mmp" +
                                "  where" +
                                  "    mtd.mp_guid = mmp.mp_guid and" +
                                  "    mtd.mp_guid = mtde.mp_guid (+) and" +
                                  "    mtd.agent = mtde.agent (+) and" +
                                  "    ( mtd.status = 0 or mtd.status = 1 )";

  /**
   * The column count passed as 0 is replaced by init, which sets m_columnTypes before any table is
   * built.
   */
  public ResultsTableBean(PageInfo pageInfo)
  {
    super(pageInfo, 0);

    init(pageInfo);
  }

  public void init(PageInfo pageInfo)
  {
    // m_bundle is read here, so the superclass constructor must have set it before init runs.
    m_header = m_bundle.getString("DEPLOY_RESULTS_TITLE");

    m_tableName = TABLE_NAME;

    // Define table columns
    m_columnTypes = new int[] { 100,
                                0,
                                0,
                                2,
                                100,
                                1,
                                1
                              };

    // Headers must exist before getEmptyTable, which copies m_headerLabels into the column names.
    initHeaders();

    // A placeholder table is always set first, so the page can render even when no search runs.
    setTable(getEmptyTable(m_bundle.getString("NO_SEARCH")));

    Map in = pageInfo.getQueryParams();
    if (in.get("event") != null)
    {
      /**
       * If an event is passed through the request object just do a search with the search
       * query defined above
       */
      handleSearch(pageInfo, m_searchQuery);
    }
  }

  /**
   *  Initialize headers
   */
  protected void initHeaders()
  {
    m_headerLabels = new Vector();

    // Column headers - order must correspond to columnTypes vector.
    m_headerLabels.addElement(m_bundle.getString("NAME"));
    m_headerLabels.addElement(m_bundle.getString("VERSION"));
    m_headerLabels.addElement(m_bundle.getString("AGENT"));
    m_headerLabels.addElement(m_bundle.getString("DATE"));
    m_headerLabels.addElement(m_bundle.getString("STATUS"));
    m_headerLabels.addElement(m_bundle.getString("WARNINGS"));
    m_headerLabels.addElement(m_bundle.getString("ERRORS"));
  }

  /**
   * Method to handle the search request.
   * @param pageInfo The page information
   * @param searchQuery The search query
   */
  public void handleSearch(PageInfo pageInfo, String searchQuery)
  {
    /**
     * Obtain the connection service and then the connection to the repository
     * database.
     */
    String serviceName = ConnectionService.class.getName();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), serviceName);

    Connection conn = null;
    Map vi = null;
    // The query is kept, so the bean remembers the last search it ran.
    m_searchQuery = searchQuery;

    try
    {
      conn = connSrv.getConnection(pageInfo.getServletRequest());
      vi = SearchUtil.getDeployment(m_searchQuery, conn, true);
    }
    catch (SQLException e)
    {
      // A failed connection or query is logged and its message is shown in place of the results.
      m_log.error(e, e);
      setTable(getEmptyTable(e.getLocalizedMessage()));
      return;
    }

    generateTable(vi);
  }

  /**
   * Use this method to determine if an link is to be displayed for the row
   * @param si StatusInfo object
   * @return boolean which indicates if a details link should be displayed
   */
  public boolean isLink(StatusInfo si)
  {
    // Status 0 always gets a link to the errors page, even with no warnings or errors counted.
    if (si.getStatus() == 0)
    {
      return true;
    }
    else if ((si.getWarningCount() > 0) ||
             (si.getErrorCount() > 0))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Builds a one-row table whose first cell holds msg and whose other cells are left unset.
   */
  private TableUIDataSourceImpl getEmptyTable(String msg)
  {
    TableUIDataSourceImpl table = new TableUIDataSourceImpl(getColumnTypes());
    table.addRows(1);

    table.setDataAt(0, 0, msg);

    String[] tmpHdrs = new String[m_headerLabels.size()];
    m_headerLabels.copyInto(tmpHdrs);
    table.setColumnNames(tmpHdrs);

    table.setIndexOfFirstVisibleRow(0);

    return table;
  }

  /**
   * method to fill out the table bean with data from the map
   * @param vi Map of sets of StatusInfo objects keyed via ManagementPluginKey's
   */
  public void generateTable(Map vi)
  {
    // Create an empty TableUIDataSourceImpl
    TableUIDataSourceImpl table = new TableUIDataSourceImpl(getColumnTypes());

    // A null map and an empty map both show the same "no data" message.
    if (vi == null || vi.size() <= 0)
    {
      setTable(getEmptyTable(MessageFormat.format(m_bundle.getString("NO_DATA_CUSTOM"), m_bundle.getString("DEPLOYS"))));
      return;
    }

    int row = 0;

    String errPage = TCConstants.DEPLOY_ERRORS_PAGE;
    Iterator j = vi.keySet().iterator();
    while (j.hasNext())
    {
      ManagementPluginKey key = (ManagementPluginKey)j.next();
      Set v = (Set)vi.get(key);
      // Rows are added per key before filling, so row always stays below the rows added so far.
      table.addRows(v.size());

      Iterator i = v.iterator();
      while (i.hasNext())
      {
        StatusInfo sInfo = (StatusInfo)i.next();
        // These three parameters identify one plugin/agent pair and feed both the details and
        // errors URLs.
        Map m = new HashMap();
        m.put(TCConstants.TYPE_PAGE_PROPERTY, sInfo.getKey().getName());
        m.put(TCConstants.VERSION_PAGE_PROPERTY, sInfo.getKey().getVersion());
        m.put(TCConstants.AGENT_PAGE_PROPERTY, sInfo.getAgent());

        String status = DeployUtil.getStatus(sInfo.getStatus(), m_bundle);

        int col = 0;

        // The name column links to the details page; the URL is set at col before col is advanced.
        table.setUrlAt(URLUtil.getURL(TCConstants.DETAILS_PAGE, m), row, col);
        table.setDataAt(row, col++, sInfo.getKey().getName());
        table.setDataAt(row, col++, sInfo.getKey().getVersion());
        table.setDataAt(row, col++, sInfo.getAgent());
        table.setDataAt(row, col++, formatDate(sInfo.getDate()));

        // Here col is 4, so the errors link sits on the status column.
        if (isLink(sInfo))
        {
          table.setUrlAt(URLUtil.getURL(errPage, m), row, col);
        }

        table.setDataAt(row, col++, status);
        // Counts are stored as strings; columns 5 and 6 sort through FloatComparator, not as text.
        table.setDataAt(row, col++, sInfo.getWarningCount() + "");
        table.setDataAt(row, col++, sInfo.getErrorCount() + "");
        row++;
      }
    }

    String[] tmpHdrs = new String[m_headerLabels.size()];
    m_headerLabels.copyInto(tmpHdrs);
    table.setColumnNames(tmpHdrs);

    // set a comparator for each column
    table.setComparator(0, new StringComparator(0));
    // Versions get their own comparator, so an ordering like "10.1" after "9.2" is not decided by
    // plain text order.
    table.setComparator(1, new VersionComparator(1));
    table.setComparator(2, new StringComparator(2));
    // The date column sorts as a string of the short locale format, which need not match date
    // order.
    table.setComparator(3, new StringComparator(3));
    table.setComparator(4, new StringComparator(4));
    table.setComparator(5, new FloatComparator(5));
    table.setComparator(6, new FloatComparator(6));
    for (int ii = 0; ii < m_headerLabels.size(); ii++)
    {
      table.setColumnSortingStatus(ii, 1);
    }

    table.setIndexOfFirstVisibleRow(0);

    // Rows are shown sorted by plugin name ascending, whatever order the HashMap gave.
    table.sort(0, true);

    // Update table
    setTable(table);
  }

  /**
   * A null date shows as an empty cell; other dates use the client locale's short date form.
   */
  private String formatDate(Date d)
  {
    if (d == null)
    {
      return "";
    }

    Locale clientLocale = NLSUtil.getClientLocale(m_request);
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, clientLocale);
    return df.format(d);
  }

  public String getHeader()
  {
    return m_header;
  }

  /**
   * get the date in the current locale format
   * @return String containing timestamp
   */
  public String getTimestamp()
  {
    return NLSUtil.getFormattedDate(m_context, m_request, new Date());
  }

  @Override
  public String getTableTip()
  {
    // The tip appears only when rows exceed one block; for example, 30 rows with a block size of
    // 25 gives the tip with 30.
    if (m_table.getRowCount() > m_blockSize)
    {
      return MessageFormat.format(m_bundle.getString("TABLE_SELECTION_TIP"), new Integer(
          m_table.getRowCount()));
    }
    return "";
  }
}
