/*
 * Builds the data for the Em2go console home page by calling one repository stored procedure and
 * turning its result cursors into counts, drop-down rows and link destinations, all held in
 * inherited fields. initConsoleHomeData reads the selected target type from the session cache and
 * binds it as the procedure's filter. It then reads the cursors in a fixed order: target types,
 * availability, severities, metric errors, policy violations and target counts. The getters below
 * only read those fields, so their values mean something only after initConsoleHomeData has run.
 * getGlobalFolders hides every header link whose context type is not in the allowed list.
 */
package oracle.sysman.eml.home.em2go;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.home.ConsoleHome;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class for display Models for display the data on the Console Homepage (Em2Go)
 * retrieved from the repository.
 */
public class ConsoleHomeEm2go extends ConsoleHome
{
  /**
   * Logger used only to record the SQLException caught in initConsoleHomeData.
   */
  private static final Category m_log = Category.getInstance(ConsoleHomeEm2go.class);

  /**
   * Colon-separated list of allowed header context types that the constructor splits into
   * ctxTypes; a colon is the delimiter because "All Targets" contains a space.
   */
  private static final String ALLOWED_CTX_TYPE = "Databases:applicationServers:Hosts:All Targets";

  /**
   * Context types whose header links getGlobalFolders leaves rendered; each instance fills it once
   * in its constructor.
   */
  private ArrayList ctxTypes = new ArrayList();

  public ConsoleHomeEm2go(PageInfo pageInfo)
  {
    super(pageInfo);

    // Initializing the context types to display
    StringTokenizer st = new StringTokenizer(ALLOWED_CTX_TYPE, ":");

    // Splitting the constant yields four entries: "Databases", "applicationServers", "Hosts" and
    // "All Targets".
    while (st.hasMoreTokens())
    {
      this.ctxTypes.add(st.nextToken());
    }
  }

  /**
   * The method sets all of the Console Home data 
   */
  protected void initConsoleHomeData()
  {
    // The session is the key for the cache manager lookup of the "home" name/value map.
    HttpSession session = m_request.getSession();

    // Get the Cache Manager
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Get the name value pair map from the Cache Manager
    HashMap cacheData = (HashMap)cacheMgr.getCachedObject(session, "home");
    // When nothing is cached for this session, m_targetType is left unchanged, and that value is
    // still bound as the procedure's filter.
    if (cacheData != null)
    {
      m_targetType = (String)cacheData.get("targetType");
    }

    // Get the Connection Service. Used to Get a database connection.
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());

    // Connection variables
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet targetTypesCur = null;
    ResultSet availCur = null;
    ResultSet severityCur = null;
    ResultSet metricErrorCur = null;
    ResultSet policyViolationCur = null;
    ResultSet numTargetsCur = null;

    try
    {
      conn = (OracleConnection)connSrv.getConnection(m_request);
      // The procedure takes ten parameters: one IN target type followed by nine OUT values; the
      // rest of this method reads cursors 3 through 8, in that order.
      stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_console_homepage_info(?,?,?,?,?,?,?,?,?,?); end;");
      stmt.clearParameters();

      // Bind the target type
      stmt.setString(1, m_targetType); // target_type param

      // Every OUT parameter has to be registered before execute so the driver can return it.
      stmt.registerOutParameter(2, OracleTypes.NUMERIC);
      stmt.registerOutParameter(3, OracleTypes.CURSOR); // target types
      stmt.registerOutParameter(4, OracleTypes.CURSOR); // availability
      stmt.registerOutParameter(5, OracleTypes.CURSOR); // severities
      stmt.registerOutParameter(6, OracleTypes.CURSOR); // metric errors
      stmt.registerOutParameter(7, OracleTypes.CURSOR); // policy violations
      stmt.registerOutParameter(8, OracleTypes.CURSOR); // target counts
      stmt.registerOutParameter(9, OracleTypes.CURSOR);
      stmt.registerOutParameter(10, OracleTypes.CURSOR);
      stmt.execute();

      // The list is rebuilt on each call, and its first row is "All Targets" with an empty value,
      // meaning no type filter; an empty or blank type later adds no "type" property to the links.
      m_targetTypeList = new GenDataObjectList(false);

      DictionaryData oneRow = new DictionaryData();
      oneRow.put("text", m_prefRB.getString("All Targets"));
      oneRow.put("value", "");
      m_targetTypeList.addItem(oneRow);

      // Get the target types to display in the drop down.
      targetTypesCur = (ResultSet)stmt.getCursor(3);
      // Column positions are looked up by name once, so the loop can read each row by index.
      int ttypCol = targetTypesCur.findColumn("target_type");
      int tdnCol = targetTypesCur.findColumn("type_display_name");
      int isGroupCol = targetTypesCur.findColumn("is_group");

      while ((targetTypesCur != null) && (targetTypesCur.next()))
      {
        String tType = targetTypesCur.getString(ttypCol);
        String tDisplayName = targetTypesCur.getString(tdnCol);
        int isGroup = targetTypesCur.getInt(isGroupCol);

        // The display name of the selected type is recorded even when that type is not
        // sitemap-supported and therefore gets no drop-down row.
        if ((m_targetType != null) && (m_targetType.equals(tType)))
        {
          m_typeDisplayName = tDisplayName;
        }

        if (Em2goUtil.isTargetTypeSitemapSupported(tType))
        {
          oneRow = new DictionaryData();
          oneRow.put("text", tDisplayName);
          oneRow.put("value", tType);
          // Group types (is_group not 0) are still added to the list but marked not rendered; only
          // non-group rows show.
          oneRow.put("rendered", ((isGroup == 0) ? Boolean.TRUE : Boolean.FALSE));
          m_targetTypeList.addItem(oneRow);
        }
      }

      // Get the current status for specified target types.
      availCur = (ResultSet)stmt.getCursor(4);

      int csCol = availCur.findColumn("current_status");
      int cntCol = availCur.findColumn("count");

      // Status codes map onto m_avail slots: 0 (down) to [0], 1 (up) to [3], 5 (blackout) to [2],
      // and 2, 3, 4 and 6 (unknown) summed into [1]; other codes are ignored. Only the unknown
      // slot accumulates, so rows (2, 3) and (4, 5) add 8 to m_avail[1], while the other slots
      // take the last matching row's count.
      while ((availCur != null) && (availCur.next()))
      {
        int currStatus = availCur.getInt(csCol);
        int cnt = availCur.getInt(cntCol);

        if (currStatus == 0)
        {
          // Down
          m_avail[0] = cnt;
        }
        else if (currStatus == 1)
        {
          // Up
          m_avail[3] = cnt;
        }
        else if ((currStatus == 2) || (currStatus == 3) || (currStatus == 4) || (currStatus == 6))
        {
          // Unknown
          m_avail[1] += cnt;
        }
        else if (currStatus == 5)
        {
          // Blackout
          m_avail[2] = cnt;
        }
      }

      // Sums the four slots; for example, 2 down, 8 unknown, 1 blacked out and 10 up add 21. A
      // total of 0 later makes getTotalMonitoredTargetsDest return null.
      for (int i = 0; i < 4; i++)
      {
        m_totalMonitoredTargets += m_avail[i];
      }

      // Initializing the Event Criteria URLs
      ArrayMap prop = new ArrayMap(2);

      if ((m_targetType != null) && (m_targetType.trim().length() > 0))
      {
        prop.put("type", m_targetType);
      }

      m_metricErrorDest = PageUtil.getDestination(m_consoleServletPath + "monitoring/metricErrors", prop, null);
      prop.put("ctxType", "targetsDown");
      m_availDest[0] = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);
      prop.put("ctxType", "unreachable");
      m_availDest[1] = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);
      prop.put("ctxType", "blackedOut");
      m_availDest[2] = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);

      // Set the severity information.
      severityCur = (ResultSet)stmt.getCursor(5);
      int scCol = severityCur.findColumn("severity_code");
      cntCol = severityCur.findColumn("count");

      // Severity code 20 sets m_warning and 25 sets m_critical; rows with any other code are
      // ignored.
      while ((severityCur != null) && (severityCur.next()))
      {
        int sc = severityCur.getInt(scCol);
        int cnt = severityCur.getInt(cntCol);

        if (sc == 20)
        {
          m_warning = cnt;
        }
        else if (sc == 25)
        {
          m_critical = cnt;
        }
      }

      // prop still holds the "type" entry set earlier, so these event links carry the same filter.
      prop.put("ctxType", "warning");
      m_warningDest = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);
      prop.put("ctxType", "critical");
      m_criticalDest = PageUtil.getDestination(m_consoleServletPath + "events", prop, null);

      // Get metric errors count
      metricErrorCur = (ResultSet)stmt.getCursor(6);
      cntCol = metricErrorCur.findColumn("count");

      // If the cursor returns several rows, the last row's count wins; with no rows, m_metricError
      // is left unchanged.
      while ((metricErrorCur != null) && (metricErrorCur.next()))
      {
        m_metricError = metricErrorCur.getInt(cntCol);
      }

      // Set policy violations information
      policyViolationCur = (ResultSet)stmt.getCursor(7);
      int infCol = policyViolationCur.findColumn("informational_count");
      int warnCol = policyViolationCur.findColumn("warning_count");
      int critCol = policyViolationCur.findColumn("critical_count");

      // Only the first row is read; the three policy counts come from columns of that single row.
      if ((policyViolationCur != null) && (policyViolationCur.next()))
      {
        m_policyInformational = policyViolationCur.getInt(infCol);
        m_policyWarning = policyViolationCur.getInt(warnCol);
        m_critical = policyViolationCur.getInt(critCol);
      }

      // Search error attributes in the request. If one is set, display
      // that message.
      Boolean seachNameEmpty = (Boolean)m_request.getAttribute("seachNameEmptyError");
      // These request attributes are set before this page is built; the empty-name error takes
      // precedence when both are true.
      Boolean targetNotFound = (Boolean)m_request.getAttribute("targetNotFoundError");

      if ((seachNameEmpty != null) && (seachNameEmpty.booleanValue()))
      {
        m_inlineMessageType = "error";
        m_inlineMessage = m_mntrRB.getString("SEARCH_NAME_EMPTY");
      }
      else if ((targetNotFound != null) && (targetNotFound.booleanValue()))
      {
        m_inlineMessageType = "error";
        m_inlineMessage = m_mntrRB.getString("SEARCH_NAME_NOT_FOUND");
      }

      // Set the unconfigured target information
      numTargetsCur = (ResultSet)stmt.getCursor(8);
      int brdCol = numTargetsCur.findColumn("broken_reason");
      cntCol = numTargetsCur.findColumn("count");

      // A broken_reason of 0 counts as monitored. Any non-zero reason sets m_unconfigured to that
      // row's count, so with several non-zero rows only the last row's count remains.
      while ((numTargetsCur != null) && (numTargetsCur.next()))
      {
        int broken = numTargetsCur.getInt(brdCol);
        int cnt = numTargetsCur.getInt(cntCol);

        if (broken == 0)
        {
          // Monitored
          m_monitored = cnt;
        }
        else
        {
          // All other broken errors are treated as unconfigured.
          m_unconfigured = cnt;
        }
      }

      // Reached only when every cursor step succeeded; "okNode" and "errNode" select which node
      // the page renders.
      m_nodeValue = "okNode";
    }
    catch (SQLException e)
    {
      // Fields assigned before the failure keep their values; the message wraps the exception text
      // in the ERR_RETRIEVING pattern.
      m_log.error(e.getMessage(), e);
      m_nodeValue = "errNode";
      m_errMsg = MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"), e.getMessage());
    }
    finally
    {
      // Cursors are closed in the finally block, so they are released whether or not the calls
      // succeed, and only then are the statement and connection closed.
      JDBCUtil.close(targetTypesCur);
      JDBCUtil.close(availCur);
      JDBCUtil.close(severityCur);
      JDBCUtil.close(metricErrorCur);
      JDBCUtil.close(policyViolationCur);
      JDBCUtil.close(numTargetsCur);
      JDBCUtil.close(conn, stmt);
    }
  }

  /**
   * This method gets the links for headers
   */
  public Link[] getGlobalFolders()
  {
    // Each non-null link is first hidden, then shown again only if its ctxType property is one of
    // the four allowed types. A link without that property stays hidden, and a null array is
    // returned as is.
    Link[] folders = SubtabPref.getGlobalHeaders(m_context, m_request, null);

    for (int i = 0; ((folders != null) && (i < folders.length)); i++)
    {
      Link aLink = folders[i];

      if (aLink != null)
      {
        aLink.setRendered(false);

        // Check to see if the context type is part of the list
        String ctxType = aLink.getProperty("ctxType");
        if (ctxTypes.contains(ctxType))
        {
          aLink.setRendered(true);
        }
      }
    }

    return folders;
  }

  public String getTargetsUp()
  {
    // Returns the up count (slot 3) as text, or null when m_avail has not been set.
    String val = null;

    if (m_avail != null)
    {
      int count = m_avail[3];
      val = new Integer(count).toString();
    }

    return val;
  }

  public String getTargetsUpDest()
  {
    String val = null;

    // A destination is returned only when the matching count is above 0, so a zero count yields
    // null and no link; the other three Dest getters follow the same rule.
    if ((m_availDest != null) && (m_avail != null) && (m_avail[3] > 0))
    {
      val = Em2goUtil.getEm2goPathForLink(m_availDest[3]);
    }

    return val;
  }

  public String getTargetsDown()
  {
    String val = null;

    if (m_avail != null)
    {
      int count = m_avail[0];
      val = new Integer(count).toString();
    }

    return val;
  }

  public String getTargetsDownDest()
  {
    String val = null;

    if ((m_availDest != null) && (m_avail != null) && (m_avail[0] > 0))
    {
      val = Em2goUtil.getEm2goPathForLink(m_availDest[0]);
    }

    return val;
  }

  public String getTargetsUnknown()
  {
    String val = null;

    if (m_avail != null)
    {
      int count = m_avail[1];
      val = new Integer(count).toString();
    }

    return val;
  }

  public String getTargetsUnknownDest()
  {
    String val = null;

    if ((m_availDest != null) && (m_avail != null) && (m_avail[1] > 0))
    {
      val = Em2goUtil.getEm2goPathForLink(m_availDest[1]);
    }

    return val;
  }

  public String getTargetsBlackedOut()
  {
    String val = null;

    if (m_avail != null)
    {
      int count = m_avail[2];
      val = new Integer(count).toString();
    }

    return val;
  }

  public String getTargetsBlackedOutDest()
  {
    String val = null;

    if ((m_availDest != null) && (m_avail != null) && (m_avail[2] > 0))
    {
      val = Em2goUtil.getEm2goPathForLink(m_availDest[2]);
    }

    return val;
  }

  public boolean getShowTargetsUnknown()
  {
    // The length check keeps the index in range before slot 1 is read; the blacked-out version
    // below checks slot 2 the same way.
    return ((m_avail != null) && (m_avail.length > 1) && (m_avail[1] > 0));
  }

  public boolean getShowTargetsBlackedOut()
  {
    return ((m_avail != null) && (m_avail.length > 2) && (m_avail[2] > 0));
  }

  /**
   * Get the list object that contains all the target types that can
   * be displayed on the Home page drop-down list.
   *
   * @return DataObjectList
   *           The list object
   */
  @Override
  public DataObjectList getTargetTypes()
  {
    return m_targetTypeList;
  }

  @Override
  public String getCriticalDest()
  {
    // These overrides pass the inherited destinations through Em2goUtil so the links resolve to
    // Em2go paths.
    return Em2goUtil.getEm2goPathForLink(super.getCriticalDest());
  }

  @Override
  public String getWarningDest()
  {
    return Em2goUtil.getEm2goPathForLink(super.getWarningDest());
  }

  @Override
  public String getMetricErrorDest()
  {
    return Em2goUtil.getEm2goPathForLink(super.getMetricErrorDest());
  }

  /**
   *
   * Get the destination URL of the Total Monitored Targets link.
   *
   * @return String
   *          The destination URL.
   */
  @Override
  public String getTotalMonitoredTargetsDest()
  {
    // With no monitored targets, no link is offered.
    if (m_totalMonitoredTargets == 0)
    {
      return null;
    }

    ArrayMap properties = new ArrayMap(2);

    // Set the type if one is set.
    if ((m_targetType != null) && (m_targetType.trim().length() > 0))
    {
      properties.put("type", m_targetType);
    }

    // "All Targets" is one of the allowed header context types, and the event=refresh query
    // parameter is added to the URL.
    properties.put("ctxType", "All Targets");

    ArrayMap queryParams = new ArrayMap(1);
    queryParams.put("event", "refresh");

    // Unlike the other getters, which convert a finished destination, this one converts only the
    // "targets" path segment before the destination is built.
    return PageUtil.getDestination(m_consoleServletPath
      + Em2goUtil.getEm2goPathForLink("targets"), properties, queryParams);
  }
}
