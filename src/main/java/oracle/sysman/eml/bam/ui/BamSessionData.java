/*
 * Serves the outbound BAM session page: page titles and a timestamp, a sortable table with one row
 * per outbound session, and the OK handlers that run after a session setup finishes. doSortEvent
 * stores the clicked column and the next sort direction in an EventResult. _SORT_COLUMN_HEADER and
 * getSortedTableData read that result back when the page renders. _sCreateTableData rebuilds the
 * rows from the repository on each render, first carrying out a pending Stop request, and asks
 * getFinalStatus for each row's status, action label and link. The session-cached HashMap under
 * "osessionCache" is shared by all of these. getConfirmation, gotoSucceed and gotoFail set its
 * "release" flag, and the next getFinalStatus call then clears the keys of the last completed
 * operation.
 */
package oracle.sysman.eml.bam.ui;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.OutboundDataSession;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.eml.bam.notif.RepoUtilAlert;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  Support routines for Bam session metric pages. This page indicates
 *  the status of the metric job for each BAM session.
 */
public class BamSessionData implements RepConstants{

  /**
   * Message logger
   */
  private static final Category m_log =
                Category.getInstance(BamSessionData.class);

  /**
    * Initializes the data used when this page is served: the page
    * titles and the timestamp.
    * @param context       the current render context
    * @param namespaceURI  the namespace of the string data
    * @param name          the name of the string property to return
    * @return              the page data
    */
  public static DataObject getData(RenderingContext context, String namespaceURI, String name)
   throws Exception
  {
    // Every value used below, including the request that picks the message bundle and the client
    // locale, is reached through this Baja context.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // (Re-)Set this page's context-sensitive online help topic.
    Help.setHelpTopic(bajaContext, "exchange_gc_cs_outbound_data_exchange_session");
    ServletContext servletContext = (ServletContext)
                   bajaContext.getService(ServletContext.class,null);
    //get the HttpServletRequest object
    HttpServletRequest request = bajaContext.getServletRequest();

    // Construct the return result
    DictionaryData data = new DictionaryData();

    // Get the message bundle
    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), bajaContext.getServletRequest());

    // Both headers come from the BamMsg bundle in the client's language, so the page can show
    // either the outbound or the inbound title.
    String oheader = rb.getString("OUTBOUND_SESSION");
    String iheader = rb.getString("INBOUND_SESSION");
    data.put("otitle", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), oheader));
    data.put("ititle", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), iheader));

    // Calculate and format the timestamp string
    Locale locale = NLSUtil.getClientLocale(request);

    // The time is the server's current time, formatted for the client locale and labeled with the
    // server's default time zone ID, not the client's zone.
    data.put("timestamp", (NLSUtil.getFormattedDateWithTZ(locale,
                      (new java.util.Date()), TimeZone.getDefault().getID())));

    // The dictionary holds three keys: otitle, ititle and timestamp.
    return data;
  }

  /**
   * Sort event handler for the Bam session status table.
   * @param bc     CABO's BajaContext (holds service objects).
   * @param page      the CABO page object being rendered.
   * @param event     the page event.
   * @return EventResult  EventResult with needed properties set.
   */
  public static EventResult doSortEvent(BajaContext bc,
                                        Page  page,
                                        PageEvent event) {
          // The clicked column key is passed through unchanged in "value", so later renders know
          // which column was sorted.
          EventResult result = new EventResult(page);
          result.setProperty("value", event.getParameter("value"));
          Object state = event.getParameter("state");
          // The direction toggles, and any incoming state other than exactly "ascending" yields
          // "ascending". For example, a first click on bamServer with no state gives ascending,
          // and a second click that sends "ascending" gives descending.
          result.setProperty("state", "ascending".equals(state)
               ? "descending"
               : "ascending");

          // getSortedTableData and _SORT_COLUMN_HEADER read these two properties back through
          // EventResult.getEventResult.
          return result;
  }

  /**
   * Returns the data object which allows JDBCTableModels to
   * determine which headers should display an ascending or
   * descending sort indicator
   * @param rc     - the RenderingContext
   * @param namespace  - the namespace
   * @param name  - the name
   */
  public static DataObject getSortedColumnHeader(RenderingContext rc,
                                                 String namespace, String name)
  {
    // One shared instance serves every request, because selectValue takes all per-request state
    // from the rendering context it is given.
    return _SORT_COLUMN_HEADER;
  }


  /**
   * Reports the sort state of the column header that was last sorted.
   */
  private static final DataObject _SORT_COLUMN_HEADER =
    new DataObject()
  {
    // For the column key being rendered, returns the stored sort state only if that key matches
    // the column last sorted, and null otherwise, so only one header shows an indicator. For
    // example, after sorting by "status", the "status" key gets "ascending" while "bamUsers" gets
    // null.
    public Object selectValue(RenderingContext rc, Object key)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      // See if there's an event result
      EventResult er = EventResult.getEventResult(bc);
      // Check for event result
      if ((er != null) && key.equals(er.getProperty("value")))
      {
         // This is the direction already toggled by doSortEvent, so it is the same direction
         // getSortedTableData uses to order the rows.
         return er.getProperty("state");
      }
      // With no sort event in this request, no header shows an indicator.
      return null;
    }
  };


  /**
   * Returns the data object which allows the table to sort
   * by clicking on a header.
   * @param rc     RenderingContext
   * @param namespace    namespace
   * @param name    name
   * @return      the DataObject
   */
  public static DataObject getSortedTableData(RenderingContext rc,
                                              String namespace, String name)
  {
    // See if there is a saved event result
    BajaContext bc =
      BajaRenderingContext.getBajaContext(rc);
    // This is null unless doSortEvent ran for this request.
    EventResult er = EventResult.getEventResult(bc);
    // Create the data
    DataObject[] tableData = _sCreateTableData(rc);
    // The rows are rebuilt from the repository on every call and stored in a static field, which
    // every request and session shares.
    _TABLE_DATA = tableData;
    DataObject[] data;
    // Sorting is done on a clone, so the array stored in _TABLE_DATA keeps its repository order.
    if (er != null)
    {
      // Copy the data
      data = tableData.clone();

      // Get the sorting state
      Object state = er.getProperty("state");

      // Get the nav property
      Object key = er.getProperty("value");

      // Create a comparator
      Comparator comp =
        new DataObjectComparator(rc, key,
                 "ascending".equals(state));

      // Sort the data
      Arrays.sort(data, comp);
    }
    else
    {
      // With no sort event, rows stay in the order the repository list returned them.
      data = tableData;
    }
    // Return the data set
    return new ArrayDataSet(data);
  }

  // The cached data set for the table.


  private static DataObject[] _TABLE_DATA = null;

  /**
   * Creates the tabular data
   * @param rc   RenderingContext
   */
  private static DataObject[] _sCreateTableData(
    RenderingContext rc)
  {

    // Builds one row per outbound session. It first carries out a Stop request if one is pending,
    // then resets the shared error fields, prepares the cached create defaults, and finally
    // resolves each session's status, action and links.
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    ServletContext servletContext = (ServletContext)
    bc.getService(ServletContext.class,null);
    HttpServletRequest request = bc.getServletRequest();
    ConnectionService connSrv = (ConnectionService)
           ServiceUtil.getService( servletContext, ConnectionService.class.getName() );
    // This is set only when the page carries operation "Stop". The Stop link built later in this
    // method sets exactly the "operation" and "sessionName" properties.
    String stopSession = null;

    try {
      Page page = BajaRenderingContext.getPage(rc);
      String operation = null;
      operation = (String)page.getProperty("operation");
      if (operation != null && operation.equals("Stop")) {
        stopSession = (String)page.getProperty("sessionName");
      }
    } catch (Exception e) {
      // If reading the page properties fails, the error is logged and the table is still built,
      // with no stop attempted.
      m_log.error(e, e);
    }
    // A blank or whitespace-only session name skips the stop step.
    if (stopSession != null && stopSession.trim().length() > 0) {
      // stop Job

      String jobName = "_" + stopSession + "OSJob";
      // The stop uses the session name as given, so "Orders" stops the job "_OrdersOSJob".
      if (m_log.isDebugEnabled()) {
        m_log.debug("Stop Job clicked. Stopping the Job " + jobName +
                      " for the session " + stopSession);
      }
      Connection jobConn = null;
      int error = 0;
      try {
        String jobOwner = null;
        try {
          // This connection is used only to look up the owner name. If the lookup fails, jobOwner
          // stays null and stopJob is still called with that null owner.
          Connection conn = connSrv.getConnection( request );
          jobOwner = RepoUtil.getUserName(conn);
        } catch (Exception e) {
          m_log.error(e, e);
        }
        if (error == 0) {
          // A separate connection with auto-commit off makes stopJob and the commit one
          // transaction.
          jobConn = connSrv.getConnection( request );
          jobConn.setAutoCommit(false);
          boolean isCommitted = false;
          try {
            JobManager.instance().stopJob(jobConn, jobName, jobOwner);
            if (m_log.isDebugEnabled()) {
              m_log.debug("Stop job executed successfully");
            }
            // The commit runs only after stopJob returns, and isCommitted records that the commit
            // succeeded.
            jobConn.commit();
            isCommitted = true;
            if (m_log.isDebugEnabled()) {
              m_log.debug("action on job " + jobName + " successfully committed");
            }
          } catch (Exception e) {
            m_log.error(e, e);
          } finally {
            // If anything failed before the commit, the stop is rolled back. The job connection is
            // closed either way.
            if (!isCommitted) {
              JDBCUtil.forceTransactionRollback(jobConn);
            }
            JDBCUtil.close(jobConn);
          }
        }
      } catch (Exception e) {
        // Failures getting the job connection or turning off auto-commit end here. They are
        // logged, and the table is still built.
        m_log.error(e, e);
      }
    }

    // Initialize the error
    BamSessionSetupData.error = 0;
    // The static error fields of BamSessionSetupData, together with the error count set just
    // above, are reset each time this table is built.
    BamSessionSetupData.message = null;
    BamSessionSetupData.errorType = null;

    // The outbound cache is kept and reused. The inbound session cache and the entry under the
    // CacheManager class name are reset.
    HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext,
                                                             request.getSession(),
                                                             "osessionCache");
    BamMetrics.resetCachedObject(servletContext,
                                   request.getSession(),
                                   "isessionCache");
    BamMetrics.resetCachedObject(servletContext,
                                   request.getSession(),
                                   "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Only the create-flow choices are removed. The keys sessionName, finishStatus, finalMesg and
    // release stay, so getFinalStatus can still see the last completed operation.
    if (cacheData == null) {
      cacheData = new HashMap();
    } else {
      cacheData.remove("creatLikeSession");
      cacheData.remove("hubName");
      cacheData.remove("users");
      cacheData.remove("schedule");
    }
    // These are the defaults for the next create flow: normalized message format, reschedule later
    // set to true, and operation "create".
    cacheData.put("mesgFormat", new Integer(OutboundDataSession.NORMALIZED_MESSAGE_FORMAT));
    cacheData.put("reScheduleLater", new Boolean(true));
    cacheData.put("operation","create");
    // Get the connection

    OracleConnection conn = null;
    Statement stmt = null;
    DataObject[] data=null;
    int i = 0;
    try {
      // If this fails, conn stays null and is still passed to the repository calls below. Any
      // exception they throw lands in the catch after the loop.
      conn = (OracleConnection) connSrv.getConnection( request );
    } catch (Exception e) {
      m_log.error(e, e);
    }

    try {
      List sessions = OutboundDataSession.getOutboundSessionsListfromRepo(conn);
      // The array has one slot per session. The counter i counts the rows filled so far.
      data = new DataObject[sessions.size()];
      // The loop runs once per session, in list order.
      while (!sessions.isEmpty() && i < sessions.size()) {
        OutboundDataSession session =(OutboundDataSession)sessions.get(i);
        String str = String.valueOf(i);
        String sessionName =session.getName();
        byte sessionGuid[] = session.getSessionGuid();
        String bamUsers =session.getUsers();
        // Null users become an empty string, so the column and the sort always get a String.
        if (bamUsers == null)
          bamUsers ="";
        byte[] hubGuid = session.getHubGuid();

        String bamServer =DataHub.getDataHubName(hubGuid, conn);

        int ind=0;
        String url=null;
        Page newPage=null;
        //get the targets associated with this session
        List targets = RepoUtil.getTargetsForSession(sessionGuid, conn);
        // The targets column holds the count as a string, for example 3 targets gives "3". Sorting
        // by targets therefore compares strings, which puts "10" before "9".
        String count = String.valueOf(targets.size());
        // indexOf finds the slash and substring keeps the text after it, so the page name is
        // "dataOutboundSessionView".
        ind = "bam/dataOutboundSessionView".indexOf('/');
        url="bam/dataOutboundSessionView".substring(ind+1);
        newPage=new Page(url);
        newPage.setProperty("operation","view");
        newPage.setProperty("sessionName",sessionName);
        newPage.setProperty("disclose","false");

        // The prepared cache is written back under osessionCache with Long.MAX_VALUE as its
        // lifetime argument. Because this happens inside the loop, it is not written when there
        // are no sessions.
        BamMetrics.setCachedObject(servletContext,
                                   request.getSession(),
                                   "osessionCache",
                                   cacheData,
                                   Long.MAX_VALUE);
        // This link, with disclose "false", is the target of the session name in the row.
        String destURL=PageUtil.getDestination(newPage);

        // Get the status
        int status = 0;
        String statusLink = null;
        String action = null;
        Boolean running = new Boolean(false);
        // The status lookup uppercases the name, so "Orders" is looked up as "_ORDERSOSJOB".
        String jobName = "_" + sessionName.toUpperCase() + "OSJOB";
        if (m_log.isDebugEnabled()) {
          m_log.debug("Getting the status of Job " +
                      jobName + " for the session " + sessionName);
        }
        try {
          // If the schedule lookup fails, status stays 0 and running stays false.
          HashMap map = RepoUtil.getScheduleInfo(jobName, request, conn);
          Integer stat = (Integer) map.get("status");
          status = stat.intValue();
          running = (Boolean) map.get("running");
        } catch (Exception e) {
          m_log.error(e, e);
        }
        // These are the stored statuses of the session's metric, status and alert parts.
        // getFinalStatus combines them with the job status.
        int metricStatus = RepoUtil.getStatus(sessionGuid, OutboundDataSession.METRIC, conn);
        int statusStatus = RepoUtil.getStatus(sessionGuid, OutboundDataSession.STATUS, conn);
        int alertStatus = RepoUtil.getStatus(sessionGuid, OutboundDataSession.ALERT, conn);
        // The returned status replaces the job status, and a null action means the session has no
        // action link.
        HashMap map = getFinalStatus(status, metricStatus, statusStatus, alertStatus, running, sessionName, servletContext, request);
        Integer stat = (Integer) map.get("status");
        status = stat.intValue();
        action = (String) map.get("action");
        statusLink = (String) map.get("statusLink");
        ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
        String statusMesg = null;
        // Status 22 shows the BamMsg text SCHEDULE_LATER and status 23 shows JMS_FAILURE. Every
        // other code uses the job framework's localized status text.
        if (status == 22) {
          statusMesg = rb.getString("SCHEDULE_LATER");
        } else if (status == 23) {
          statusMesg = rb.getString("JMS_FAILURE");
        } else {
          statusMesg = SchedulableEntity.getNLSStatus(request,status);
        }
        // When no action applies, both the action and the link become the string "none" rather
        // than null.
        if (action == null) {
          action = "none";
          statusLink = "none";
        }

        String subAction = "none";
        String subActionURL = "none";
        // A Stop link is offered for every status outside 18, 8, 5, 4, 3, 0 and 22. For example,
        // status 1 gets a link to dataOutboundSession with operation "Stop", which the next call
        // of this method reads at its start.
        if (status !=18 && status != 8 && status != 5 && status != 4 &&
          status != 3 && status != 0 && status != 22) {
          subAction = "Stop";
          ind = "bam/dataOutboundSession".indexOf('/');
          url="bam/dataOutboundSession".substring(ind+1);
          newPage=new Page(url);
          newPage.setProperty("operation", "Stop");
          newPage.setProperty("sessionName",sessionName);
          subActionURL=PageUtil.getDestination(newPage);
        }
        if (m_log.isDebugEnabled()) {
          m_log.debug("Status of the job for session =" + sessionName + " is = " + status);
        }
        // i advances only after a row is stored, so it always equals the number of complete rows.
        data[i++]=new BamSessionObject(sessionName, count, bamUsers, bamServer,
                                       destURL, statusMesg, statusLink, action,
                                       subAction, subActionURL);

      } // end while
    } catch (Exception e) {
      // An exception on any session ends the loop, and the rows built before it are kept.
      m_log.error(e, e);
    }
    // Trim the data array to actual length used
    DataObject[] result = new DataObject[i];
    // Copying the first i entries drops the null slots left by an early exit. If the array was
    // never allocated, i is 0 and the loop does not touch it.
    for (int j=0; j<i; j++)
    {
     result[j] = data[j];
    }
    // Return the data set
    return result;
  }

  /**
   * Provides a comparator for DataObjects whose selectValue method
   * returns Comparable objects
   */
  private static final class DataObjectComparator implements Comparator
  {
    /**
     * The rendering context is needed because row values are read through selectValue(context,
     * key).
     */
    public DataObjectComparator(
      RenderingContext context,
      Object key,
      boolean ascending)
    {
      _context = context;
      _key = key;
      _ascending = ascending;
    }

    /**
     * Compares two rows by their value for the sort key in natural order, and negates the result
     * for descending. For example, values "B" and "A" compare positive, so "A" comes first
     * ascending and "B" first descending.
     */
    public int compare(Object o1, Object o2)
    {
      DataObject dob1 = (DataObject)o1;
      DataObject dob2 = (DataObject)o2;

      // This requires the first row's value to be a non-null Comparable; the rows built here hold
      // only Strings.
      Comparable val1 =
        (Comparable)dob1.selectValue(_context, _key);
      Object val2 = dob2.selectValue(_context, _key);

      int comp = val1.compareTo(val2);

      return (_ascending) ? comp : -comp;
    }

    /**
     * These are set once in the constructor, so a comparator keeps the same key and direction for
     * the whole sort.
     */
    private final RenderingContext _context;
    private final Object _key;
    private final boolean _ascending;
  }

  /**
   * Row object for one session in the table.
   */
  private static final class BamSessionObject implements DataObject
  {

    /**
     * All ten values are display strings. The second one holds the number of targets, not the
     * targets themselves.
     */
    public BamSessionObject(String sessionName, String targets, String bamUsers,
                            String bamServer, String destURL, String status, String statusLink,
                            String action, String subAction, String subActionURL)
    {
      _sessionName=sessionName;
      _targets=targets;
      _bamUsers=bamUsers;
      _bamServer = bamServer;
      _destURL=destURL;
      _status=status;
      _statusLink=statusLink;
      _action=action;
      _subAction=subAction;
      _subActionURL=subActionURL;
    }

    /**
     * Each table column key maps to one field. These keys are what the sort's "value" property and
     * the header lookup compare against. Any other key returns null.
     */
    public Object selectValue(RenderingContext context, Object key)
    {
      if ("sessionName".equals(key))
      {
        return _sessionName;
      }
      else if ("targets".equals(key))
      {
        return _targets;
      }
      else if ("bamUsers".equals(key))
      {
        return _bamUsers;
      }
      else if ("bamServer".equals(key))
      {
        return _bamServer;
      }
      else if ("destURL".equals(key))
      {
        return _destURL;
      }
      else if ("status".equals(key))
      {
        return _status;
      }
      else if ("statusLink".equals(key))
      {
        return _statusLink;
      }
      else if ("action".equals(key))
      {
        return _action;
      }
      else if ("subAction".equals(key))
      {
        return _subAction;
      }
      else if ("subActionURL".equals(key))
      {
        return _subActionURL;
      }
      else
      {
        return null;
      }
    }
    /**
     * The fields are final, so a row is fixed once it is built. A new render builds new rows.
     */
    private final String _sessionName;
    private final String _targets;
    private final String _bamUsers;
    private final String _bamServer;
    private final String _destURL;
    private final String _status;
    private final String _statusLink;
    private final String _action;
    private final String _subAction;
    private final String _subActionURL;
  }

  /**
    * Returns the confirmation message data for the last completed
    * session operation.
    * @param context       the current render context
    * @param namespaceURI  the namespace of the string data
    * @param name          the name of the string property to return
    * @return              the confirmation data
    */
  public static DataObject getConfirmation(RenderingContext context,
                                           String namespaceURI, String name)
   throws Exception
  {
    // Reads the outcome of the last session operation from osessionCache and decides whether to
    // show a message.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)
                   bajaContext.getService(ServletContext.class,null);
    //get the HttpServletRequest object
    HttpServletRequest request = bajaContext.getServletRequest();
    String sessionName = null;
    String finishStatus = null;
    String finalMesg = null;
    HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext,
                                                             request.getSession(),
                                                             "osessionCache");
    if (cacheData == null) {
      cacheData = new HashMap();
    }
    if (cacheData.get("sessionName") != null) {
      sessionName = (String) cacheData.get("sessionName");
    }
    if (cacheData.get("finishStatus") != null) {
      finishStatus = (String) cacheData.get("finishStatus");
    }
    if (cacheData.get("finalMesg") != null) {
      finalMesg = (String) cacheData.get("finalMesg");
    }
    // release becomes true for any finish status other than "error", so the next getFinalStatus
    // call clears these keys. An "error" result stays cached.
    if (finishStatus != null && !finishStatus.equals("error")) {
      cacheData.put("release",new Boolean(true));
    }

     // The cache is written back even when it was newly created and empty here.
     BamMetrics.setCachedObject(servletContext,
                                request.getSession(),
                                "osessionCache",
                                cacheData,
                                Long.MAX_VALUE);

    // Construct the return result
    DictionaryData data = new DictionaryData();

    // The message renders only when both the session name and the finish status are cached. The
    // finish status string itself becomes the message type.
    if (sessionName != null && finishStatus != null) {
      data.put("render", Boolean.TRUE);
      data.put("messageType", finishStatus);
      data.put("message", finalMesg);
    } else {
      data.put("render", Boolean.FALSE);
    }
    return data;
  }
  /**
   * Handler for the OK button. This routine will be called when the
   * OK button is pressed.
   *
   * @param context      the BAJA config data.
   * @param page         new empty page used to return results
   * @return the event result that indicates the page to display.
   */
  public static EventResult gotoSucceed(BajaContext context,
                                        Page page,
                                        PageEvent event)
   throws Throwable
  {
    // Runs after a successful setup. Depending on the stored part statuses, it schedules the
    // session's metric job, marks the session for later scheduling, or records an unknown status,
    // and then redirects to the session list.
    ServletContext servletContext = (ServletContext)
                   context.getService(ServletContext.class,null);
    //get the HttpServletRequest object
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
   ResourceBundle mntrRb = NLSUtil.getBundle(oracle.sysman.resources.MntrResourceBundle.class.getName(), request);
    ConnectionService connSrv = (ConnectionService)
           ServiceUtil.getService( servletContext, ConnectionService.class.getName() );

    // Get the connection
    OracleConnection conn = null;
    try {
      conn = (OracleConnection) connSrv.getConnection( request );
    } catch (Exception e) {
      m_log.error(e, e);
    }
    String sessionName = null;
    String hubName = null;
    Schedule schedule = null;
    // The session name, hub name and schedule all come from the cache filled during setup. Missing
    // keys leave them null.
    HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext,
                                                             request.getSession(),
                                                             "osessionCache");
    if (cacheData == null) {
      cacheData = new HashMap();
    }
    if (cacheData.get("sessionName") != null) {
      sessionName = (String) cacheData.get("sessionName");
    }
    if (cacheData.get("hubName") != null) {
      hubName = (String) cacheData.get("hubName");
    }
    if (cacheData.get("schedule") != null) {
      schedule = (Schedule) cacheData.get("schedule");
    }
    // release is always set here, so the next table build clears the last-operation keys.
    cacheData.put("release",new Boolean(true));
    BamMetrics.setCachedObject(servletContext,
                                 request.getSession(),
                                   "osessionCache",
                                   cacheData,
                                   Long.MAX_VALUE);


    // The GUID is looked up by the cached session name, and all three part statuses are read with
    // it.
    byte[] sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);

    int metricStatus = RepoUtil.getStatus(sessionGuid, OutboundDataSession.METRIC, conn);
    int statusStatus = RepoUtil.getStatus(sessionGuid, OutboundDataSession.STATUS, conn);
    int alertStatus = RepoUtil.getStatus(sessionGuid, OutboundDataSession.ALERT, conn);
    int jobStatus = 0;
    // The metric status is used unless it is 0, in which case the status part's value is used
    // instead.
    if (metricStatus == 0) {
      jobStatus = statusStatus;
    } else {
      jobStatus = metricStatus;
    }
    String statusMesg = null;
    int status = 0;
    // Nothing is scheduled or recorded unless both the alert status and the job status are
    // nonzero.
    if (alertStatus != 0 && jobStatus != 0) {
      // For example, alert 3 with job 1 schedules the job, and alert 5 with job 4 sets 22. Alert 5
      // with job 1 or alert 3 with job 4 falls through to status 0 with the UNKNOWN text.
      if (alertStatus != 5 && jobStatus != 4) {
        // A job status of 22 is kept as 22 with the SCHEDULE_LATER text, and no job is scheduled.
        if (jobStatus == 22) {
          status = 22;
          statusMesg = rb.getString("SCHEDULE_LATER");
        } else {
          status = 1;
          statusMesg = SchedulableEntity.getNLSStatus(request,status);

          // schedule the metric job for this session
          String jobName = "_" + sessionName + "OSJob";
          Connection jobConn = null;
          int error = 0;
          try {
            String jobOwner = RepoUtil.getUserName(conn);

            if (error == 0) {
              jobConn = connSrv.getConnection( request );
              jobConn.setAutoCommit(false);
              boolean isCommitted = false;
              // Initialize targets and parameters
              Target[] all_targets = new Target[0];
              // The job runs with no targets and two parameters, hubName and sessionName, taken
              // from the cache.
              Parameter[] params = new Parameter[2];
              params[0] = new Parameter("hubName", hubName);
              params[1] = new Parameter("sessionName", sessionName);

              String[] ids = null;
              try {
                String jobID = (String) RepoUtil.getJobID(jobName, conn);

                // schedule job
                ids = JobManager.instance().scheduleJob(jobConn, jobName,
                                                        "SendMetricDataViaJms",
                                                        rb.getString("JOB_SESSION") + ": " + sessionName,
                                                        all_targets, params, schedule);
                // The job is committed only if scheduling succeeds. On failure, status falls back
                // to 0 with the UNKNOWN text and the transaction is rolled back.
                jobConn.commit();
                isCommitted = true;
              } catch (Exception e) {
                m_log.error(e, e);
                status = 0;
                statusMesg = mntrRb.getString("UNKNOWN");
              } finally {
                if (!isCommitted) {
                  JDBCUtil.forceTransactionRollback(jobConn);
                }
                JDBCUtil.close(jobConn);
              }
            }

          } catch (Exception e) {
            m_log.error(e, e);
          }
        }
      } else if (alertStatus == 5 && jobStatus == 4) {
        status = 22;
        statusMesg = rb.getString("SCHEDULE_LATER");
      } else {
        status = 0;
        statusMesg = mntrRb.getString("UNKNOWN");
      }
      // The new status is written only to parts whose stored status is nonzero. The alert part
      // always gets 5, not the computed status.
      if (metricStatus != 0) {
        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.METRIC, status, conn);
      }
      if (statusStatus != 0) {
        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.STATUS, status, conn);
      }
      if (alertStatus != 0) {
        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.ALERT, 5, conn);
      }
    }

    // The per-operation keys are removed from the in-memory map. release stays set.
    cacheData.remove("sessionName");
    cacheData.remove("finishStatus");
    cacheData.remove("finalMesg");
    Page addPage= new Page("bam/dataOutboundSession");
    String szUrl = context.getPageEncoder().encodePageURL(addPage);
    // The encoded URL of the outbound session page becomes a redirect, so the list is rebuilt with
    // the statuses just written.
    Page newPage = RedirectUtils.getRedirectPage(context,szUrl );
    return new EventResult(newPage);
  }

/**
   * Handler for the OK button. This routine will be called when the
   * OK button is pressed.
   *
   * @param context      the BAJA config data.
   * @param page         new empty page used to return results
   * @return the event result that indicates the page to display.
   */
  public static EventResult gotoFail(BajaContext context,
                                     Page page,
                                     PageEvent event)
   throws Throwable
  {
    // Runs after a failed setup. It removes either the session's job or its notification rule,
    // writes status 4 to every part with a nonzero status, and redirects to the session list.
    ServletContext servletContext = (ServletContext)
                   context.getService(ServletContext.class,null);
    //get the HttpServletRequest object
    HttpServletRequest request = context.getServletRequest();
    ConnectionService connSrv = (ConnectionService)
           ServiceUtil.getService( servletContext, ConnectionService.class.getName() );

    // Get the connection
    OracleConnection conn = null;
    try {
      conn = (OracleConnection) connSrv.getConnection( request );
    } catch (Exception e) {
      m_log.error(e, e);
    }
    String sessionName = null;
    HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext,
                                                             request.getSession(),
                                                             "osessionCache");
    if (cacheData == null) {
      cacheData = new HashMap();
    }
    if (cacheData.get("sessionName") != null) {
      sessionName = (String) cacheData.get("sessionName");
    }
    // release is always set here, so the next table build clears the last-operation keys.
    cacheData.put("release",new Boolean(true));
     BamMetrics.setCachedObject(servletContext,
                                request.getSession(),
                                "osessionCache",
                                cacheData,
                                Long.MAX_VALUE);


    byte[] sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);

    int metricStatus = RepoUtil.getStatus(sessionGuid, OutboundDataSession.METRIC, conn);
    int statusStatus = RepoUtil.getStatus(sessionGuid, OutboundDataSession.STATUS, conn);
    int alertStatus = RepoUtil.getStatus(sessionGuid, OutboundDataSession.ALERT, conn);
    // Unlike gotoSucceed, jobStatus stays 0 when both the metric and status values are nonzero.
    // For example, metric 4 with status 3 leaves it at 0, so nothing below runs.
    int jobStatus = 0;
    if (metricStatus == 0) {
      jobStatus = statusStatus;
    } else if (statusStatus == 0) {
      jobStatus = metricStatus;
    }
    // The value 4 is used both as the comparison value and as the status written below.
    int status = 4;
    if (alertStatus != 0 && jobStatus != 0) {
      // If the alert is already 4 and the job is not, the job is deleted. In every other case the
      // notification rule is deleted instead.
      if (alertStatus == status && jobStatus != status) {
        // delete the metric job for this session
        String jobName = "_" + sessionName + "OSJob";
        Connection jobConn = null;
        int error = 0;
        try {
          String jobOwner = RepoUtil.getUserName(conn);
          if (error == 0) {
            jobConn = connSrv.getConnection( request );
            jobConn.setAutoCommit(false);
            boolean isCommitted = false;
            try {
              // The delete runs in its own transaction and is rolled back if the commit is not
              // reached.
              JobManager.instance().deleteJob(jobConn, jobName, false, false);
              jobConn.commit();
              isCommitted = true;
            } catch (Exception e) {
              m_log.error(e, e);
            } finally {
              if (!isCommitted) {
                JDBCUtil.forceTransactionRollback(jobConn);
              }
              JDBCUtil.close(jobConn);
            }
          }
        } catch (Exception e) {
          m_log.error(e, e);
        }
      } else {
        try {
          RepoUtilAlert.deleteNotificationRule(sessionName, conn);
        } catch (Exception e) {
          m_log.error(e, e);
        }
      }
      // Each part with a nonzero stored status gets 4, including the alert part.
      if (metricStatus != 0) {
        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.METRIC, status, conn);
      }
      if (statusStatus != 0) {
        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.STATUS, status, conn);
      }
      if (alertStatus != 0) {
        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.ALERT, status, conn);
      }
    }

    // The per-operation keys are removed from the in-memory map. release stays set.
    cacheData.remove("sessionName");
    cacheData.remove("finishStatus");
    cacheData.remove("finalMesg");
    Page addPage= new Page("bam/dataOutboundSession");
    String szUrl = context.getPageEncoder().encodePageURL(addPage);
    Page newPage = RedirectUtils.getRedirectPage(context,szUrl );
    return new EventResult(newPage);
  }

  /**
   * Computes the display status, the action label and the action link
   * for a session's job.
   */
  public static HashMap getFinalStatus(int currentJobStatus, int metricStatus, int statusStatus, int alertStatus, boolean running, String sessionName, ServletContext servletContext, HttpServletRequest request) {
    // Combines the live job status with the stored part statuses into one display status, an
    // action label and a link. It also clears the cached last-operation keys once release is set.
    String action = null;
    String statusLink = null;
    HashMap map = new HashMap();
    int ind=0;
    String url=null;
    Page newPage=null;
    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
    ResourceBundle mntrRb = NLSUtil.getBundle(oracle.sysman.resources.MntrResourceBundle.class.getName(), request);
    String completedSessionName = null;
    boolean release = false;
    String finishStatus = null;
    String finalMesg = null;
    HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext,
                                                             request.getSession(),
                                                             "osessionCache");
    if (cacheData == null) {
      cacheData = new HashMap();
    }
    if (cacheData.get("sessionName") != null) {
      completedSessionName = (String) cacheData.get("sessionName");
    }
    if (cacheData.get("release") != null) {
      release = ((Boolean) cacheData.get("release")).booleanValue();
    }
    if (cacheData.get("finishStatus") != null) {
      finishStatus = (String) cacheData.get("finishStatus");
    }
    if (cacheData.get("finalMesg") != null) {
      finalMesg = (String) cacheData.get("finalMesg");
    }
    int status = 0;
    // The session whose last operation ended in "error" gets status 0 with a null action and link,
    // which the caller turns into "none". This check runs before the release cleanup.
    if (completedSessionName != null && completedSessionName.equals(sessionName) && finishStatus != null && finishStatus.equals("error")) {
      map.put("status", new Integer(status));
      map.put("action", action);
      map.put("statusLink", statusLink);
      return map;
    }
    // Once release is set, the last-operation keys are removed so later calls no longer match
    // them.
    if (release) {
      cacheData.remove("sessionName");
      cacheData.remove("release");
      cacheData.remove("finishStatus");
      cacheData.remove("finalMesg");
      release=false;
    }

    // The stored metric status wins, then the status part's value, then the live job status. For
    // example, metric 0, status 0 and current 5 give 5.
    int jobStatus = 0;
    if (metricStatus == 0) {
      jobStatus = statusStatus;
    } else {
      jobStatus = metricStatus;
    }
    if (jobStatus == 0) {
      jobStatus = currentJobStatus;
    }
    // With no job status anywhere, the alert status is shown. An alert of 23 adds the REREG_SUBMIT
    // action with a link to the review page.
    if (jobStatus == 0) {
      if (alertStatus != 0) {
        status = alertStatus;
      }
      if (alertStatus == 23) {
        status = 23;
        action = rb.getString("REREG_SUBMIT");
        // Make an EM link that points to the session review
        ind = "bam/dataOutboundSessionReview".indexOf('/');
        url="bam/dataOutboundSessionReview".substring(ind+1);
        newPage=new Page(url);
        newPage.setProperty("reSchedule", sessionName);
        statusLink = PageUtil.getDestination(newPage);
      }
    } else {
      // A job status of 23 gets the REREGISTER action with a link to the schedule page for this
      // outbound session.
      if (jobStatus == 23) {
        status = 23;
        action = rb.getString("REREGISTER");
        // Make an EM link that points to the schedule
        ind = "bam/dataOutboundSessionSchedule".indexOf('/');
        url="bam/dataOutboundSessionSchedule".substring(ind+1);
        newPage=new Page(url);
        newPage.setProperty("sessionType", "outbound");
        newPage.setProperty("reSchedule", sessionName);
        statusLink = PageUtil.getDestination(newPage);
      } else {
        // A job status of 22 gets the SCHEDULE action, with the same schedule-page link.
        if (jobStatus == 22) { //unscheduled session
          status = jobStatus;
          action = mntrRb.getString("SCHEDULE");
          // Make an EM link that points to the schedule
          ind = "bam/dataOutboundSessionSchedule".indexOf('/');
          url="bam/dataOutboundSessionSchedule".substring(ind+1);
          newPage=new Page(url);
          newPage.setProperty("sessionType", "outbound");
          newPage.setProperty("reSchedule", sessionName);
          statusLink = PageUtil.getDestination(newPage);
        } else {
          // A status of 4 from the live job, the combined job status or the alert gives status 4
          // with no action.
          if (currentJobStatus != 0 && currentJobStatus == 4) {
            status = 4;
          } else {
            if (jobStatus == 4 || (alertStatus != 0 && alertStatus == 4)) {
              status = 4;
            } else {
              if (jobStatus == 4) {
                status = 4;
              } else {
                // Otherwise the live job status, when nonzero, takes precedence over the stored
                // one.
                if (currentJobStatus != 0) {
                  status = currentJobStatus;
                } else {
                  status = jobStatus;
                }
                // A status of 5 with the job not running, or a status of 8, gets RESCHEDULE. For
                // example, current 5 with running false links to the schedule page.
                if ((status == 5 && !running) || status == 8) {
                  action = rb.getString("RESCHEDULE");
                  // Make an EM link that points to the schedule
                  ind = "bam/dataOutboundSessionSchedule".indexOf('/');
                  url="bam/dataOutboundSessionSchedule".substring(ind+1);
                  newPage=new Page(url);
                  newPage.setProperty("sessionType", "outbound");
                  newPage.setProperty("reSchedule", sessionName);
                  statusLink = PageUtil.getDestination(newPage);
                } else {
                  // Every other status gets VIEW_SCHEDULE, which links to the view page with
                  // disclose "true", unlike the name link, which uses "false".
                  action = rb.getString("VIEW_SCHEDULE");
                  // Make an EM link that points to the session view
                  ind = "bam/dataOutboundSessionView".indexOf('/');
                  url="bam/dataOutboundSessionView".substring(ind+1);
                  newPage=new Page(url);
                  newPage.setProperty("operation", "view");
                  newPage.setProperty("sessionName", sessionName);
                  newPage.setProperty("disclose", "true");
                  statusLink = PageUtil.getDestination(newPage);
                }
              }
            }
          }
        }
      }
    }
    // The map always has the keys status, action and statusLink. action and statusLink may be
    // null.
    map.put("status", new Integer(status));
    map.put("action", action);
    map.put("statusLink", statusLink);
    return map;
  }
}
