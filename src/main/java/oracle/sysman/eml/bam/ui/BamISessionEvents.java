/*
 * Backs the pages that list, view, create, edit and delete inbound data-exchange sessions, as
 * static event handlers and data providers. Event handlers mostly load the chosen session's
 * details into a per-user cache map under "isessionCache" and into HTTP session attributes, then
 * redirect to another page that reads them. The HTTP session attributes are
 * "SessionTrack1.counter", "dataSource1".."dataSourceN" and, for edit, the old KPI lists and
 * target GUIDs. Data providers rebuild rows or dictionaries from the repository on every render,
 * each getting its own connection from the connection service. Sorting goes through an EventResult
 * that carries the clicked column and the new direction, and both the sorted header and the sorted
 * table read it. Deletion takes two requests: gotoDeleteConfirm stores the name under
 * "deleteSession", and removeSession reads it back to remove the sources, diagnostics, session and
 * job.
 */
package oracle.sysman.eml.bam.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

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
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.DataSource;
import oracle.sysman.eml.bam.config.InboundDataSession;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.jobs.RepoServiceUtil;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.pref.NotifRuleConstants;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static handlers, providers and nested helper types; the shown code never creates an
 * instance of it.
 */
public class BamISessionEvents
    implements SecConstants, RepConstants, NotifRuleConstants
{
  private static final Category m_log = Category.getInstance(BamISessionEvents.class);
  /**
   * Label shown in the table's type column for sources whose type is 1; the next constant is used
   * for type 0.
   */
  private static final String  BUSINESS_EVENTS =        "Business Events";
  private static final String  BUSINESS_INDICATORS  =   "Business Indicators";

  /**
   * Orders table rows by the value each row returns for one column key, reversing the result when
   * the direction is descending.
   */
  private static final class DataObjectComparator
      implements Comparator
  {
    private final RenderingContext _context;
    private final Object _key;
    private final boolean _ascending;

    public DataObjectComparator(RenderingContext context, Object key, boolean ascending)
    {
      _context = context;
      _key = key;
      _ascending = ascending;
    }

    public int compare(Object o1, Object o2)
    {
      DataObject dob1 = (DataObject)o1;
      DataObject dob2 = (DataObject)o2;

      // The first row's value must be non-null, and both values must be mutually comparable, such
      // as two Strings for "dataSource" or two Integers for "number".
      Comparable val1 = (Comparable)dob1.selectValue(_context, _key);
      Object val2 = dob2.selectValue(_context, _key);

      int comp = val1.compareTo(val2);
      // Descending order negates the natural result, so a comparison of -3 for two names becomes 3
      // and the rows swap places.
      return _ascending ? comp : -comp;
    }
  }

  /**
   * Toggles the sort direction for the clicked column: a posted state of "ascending" becomes
   * "descending", and any other state, including none on the first click, becomes "ascending". The
   * returned EventResult is what getSortedColumnHeader and getSortedTableData later read through
   * EventResult.getEventResult.
   */
  public static EventResult  doSortEvent(BajaContext  bc, Page page, PageEvent event)
  {
    EventResult result = new EventResult(page);

    result.setProperty("value", event.getParameter("value"));

    Object state = event.getParameter("state");

    result.setProperty("state", "ascending".equals(state) ? "descending" : "ascending");

    return result;
  }

  /**
   * Ignores its arguments and always hands back the one shared header object below.
   */
  public static DataObject getSortedColumnHeader( RenderingContext rc, String namespace, String name )
  {
    return _SORT_COLUMN_HEADER;
  }

  /**
   * Keeps no state of its own, so one instance serves every request. It reports the stored
   * direction only for the column whose key equals the stored "value", and every other column gets
   * null, which renders as unsorted.
   */
  private static final DataObject _SORT_COLUMN_HEADER = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object key)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);

      if ((er != null) &&
          (key.equals(er.getProperty("value"))))
      {
        return er.getProperty("state");
      }
        return null;

    }
  };

  /**
   * The rows are rebuilt from the repository on every render, and the result is kept in a local
   * array for this call only. A sort works on a clone, so the stored array keeps repository
   * order.
   */
  public static DataObject getSortedTableData( RenderingContext rc, String namespace, String name )
  {
    DataObject[] data;

    BajaContext bc = BajaRenderingContext.getBajaContext(rc);

    EventResult er = EventResult.getEventResult(bc);


    DataObject[] tableData = _sCreateDataSourceData(rc, namespace, name) ;

    // With no EventResult in this request (no sort click), the rows stay in repository order.
    if (er != null)
    {
      data = (DataObject[])tableData.clone();


      Object state = er.getProperty("state");

      Object key = er.getProperty("value");

      // Any state other than "ascending" sorts descending; for example, state "descending" with
      // key "number" turns rows numbered 5, 2, 9 into 9, 5, 2.
      Comparator comp = new DataObjectComparator(rc, key, "ascending".equals(state));

      Arrays.sort(data, comp);
    }
    else
    {
       data = tableData;
    }

    return new ArrayDataSet(data);
  }

  private static DataObject[] _TABLE_DATA = null;

  /**
   * Opens the read-only view of the selected session, passing the triggering event's name as
   * "operation" and starting with the details section collapsed.
   */
  public static EventResult gotoView(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    HttpServletRequest request = context.getServletRequest();
    String operation = event.getName();
    Page addPage = new Page("bam/dataInboundSessionView");
    addPage.setProperty("operation", operation);
    addPage.setProperty("disclose", "false");

    // The table posts the selected row index in "sessionTable:selected" and each row's name under
    // "sessionTable:sessionName:<index>", so a selection of "2" reads
    // "sessionTable:sessionName:2".
    String selected = request.getParameter("sessionTable:selected");
    String sessionName = request.getParameter("sessionTable:sessionName:"+selected);

    addPage.setProperty("sessionName", sessionName);

    String szUrl = context.getPageEncoder().encodePageURL(addPage);

    // The handler answers with a redirect to the encoded URL rather than rendering the target page
    // in this request.
    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

    return new EventResult(newPage);
  }


  /**
   * Prepares a blank create flow: it clears session-specific keys from the cache, marks the
   * operation as "create" and removes data-source attributes a previous flow left in the HTTP
   * session.
   */
  public static EventResult gotoCreate(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    // This is a static field, so the reset is shared by every user of the setup page, not only
    // this request.
    BamISessionSetupData.error = 0;

    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();


    int i = 1;
    HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
    if(cacheData == null)
    {
      cacheData = new HashMap();
    }
    else
    {
       // Drops the keys an earlier edit or create-like flow stored; "disclose" and "deleteSession"
       // stay in the map.
       cacheData.remove("sessionName");
       cacheData.remove("creatLikeSession");
       cacheData.remove("hubName");
    }
    cacheData.put("operation", "create");

   BamMetrics.setCachedObject(servletContext, request.getSession(), "isessionCache", cacheData,Long.MAX_VALUE);

    try
    {
      // The counter holds the number of data sources that setupSession or _sCreateDataSourceData
      // last recorded, which tells how many "dataSourceN" attributes to clear. For example, a
      // counter of 3 removes dataSource1 to dataSource3. With no counter, cnt stays 0 and nothing
      // is removed, and the "old_" attributes are not touched.
      Integer ival = (Integer)session.getAttribute("SessionTrack1.counter");

      int cnt = 0;

      if (ival != null)
      {
        cnt = ival.intValue();
      }

      session.removeAttribute("SessionTrack1.counter");

      for ( ; i <= cnt; i++)
      {
        session.removeAttribute("dataSource" + i);
      }
    }
    catch (Exception e)
    {
      m_log.error(e,e);
    }

    Page addPage = new Page("bam/dataInboundSessionSetup");

    String szUrl = context.getPageEncoder().encodePageURL(addPage);

    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

    return new EventResult(newPage);
  }

  /**
   * Uses the event name as the operation, so setupSession treats it as a copy unless that name is
   * "edit", and the setup page receives both the operation and the source session's name.
   */
  public static EventResult gotoCreateLike(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    BamISessionSetupData.error = 0;

    String operation = event.getName();

    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();


    String selected = request.getParameter("sessionTable:selected");
    String sessionName = request.getParameter("sessionTable:sessionName:"+selected);

    setupSession(servletContext, request, operation, sessionName);

    Page addPage = new Page("bam/dataInboundSessionSetup");
    addPage.setProperty("operation", operation);

    addPage.setProperty("sessionName", sessionName);

    String szUrl = context.getPageEncoder().encodePageURL(addPage);

    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

    return new EventResult(newPage);
  }

  /**
   * Loads one session, its hub and its data sources from the repository and spreads them over two
   * stores. The cache map gets the name, operation and hub name. The HTTP session gets the source
   * count, each source object and, for "edit", each source's original KPI list and target GUID.
   * Callers must run it before redirecting to the setup or schedule page, which read these values.
   */
  public static void setupSession(ServletContext servletContext, HttpServletRequest request, String operation, String sessionName)
  {
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    HashMap cacheData  = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
    if(cacheData == null)
    {
      cacheData = new HashMap();
    }
    OracleConnection conn = null;
    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
    }
    catch( Exception e )
    {
      m_log.error(e,e);
    }
    InboundDataSession isession = null;
    try
    {
      isession = InboundDataSession.getInboundSessionfromRepo(sessionName, conn);
    }
    catch( Exception e )
    {
      m_log.error(e,e);
    }
    byte[] hubGuid = isession.getHubGuid();
    String hubName = DataHub.getDataHubName( hubGuid, conn);

    // "edit" keeps the name as "sessionName" so the setup page works on the existing session. Any
    // other operation, null included, clears that key and records the name as "creatLikeSession"
    // instead.
    if (operation != null && operation.equals("edit"))
    {
      cacheData.put("sessionName", isession.getName());
    }
    else
    {
      cacheData.remove("sessionName");
      cacheData.put("creatLikeSession", isession.getName());
    }
    cacheData.put("operation", operation);
    cacheData.put("hubName", hubName);

    List dataSources = null;

    try
    {
      dataSources = DataSource.getInboundSessionSources(sessionName, conn);
    }
    catch( Exception e )
    {
      m_log.error(e, e);
    }

    HttpSession session = request.getSession(true);

    // The counter equals the number of sources loaded; gotoCreate later uses it to clear the same
    // "dataSourceN" attributes.
    session.setAttribute("SessionTrack1.counter", new Integer(dataSources.size()));
    ArrayList kpis;
    ArrayList dS_kpi = new ArrayList();
     for( int i = 0; i < dataSources.size(); i++)
      {

          DataSource dS = (DataSource)dataSources.get(i);

          kpis = DataSource.getKPIs(dS, conn);
          if(kpis == null)
          {
            kpis = new ArrayList();
          }

          // A new list is built for each source, holding "<source>_<kpi>" entries; for example,
          // source "orders" with KPIs "count" and "total" gives "orders_count" and "orders_total".
          // A null KPI list is treated as empty.
          dS_kpi = new ArrayList();
          for(int j=0; j < kpis.size();j++)
           {
             dS_kpi.add(dS.getName()+"_"+kpis.get(j));
           }
          // Attribute indexes are 1-based, so the source at list position 0 is stored as
          // "dataSource1", matching the loop in gotoCreate that starts at 1.
          session.setAttribute("dataSource" + (i + 1), dataSources.get(i));
          if(operation.equals("edit"))
          {
            session.setAttribute("old_dS_kpiValues"+(i+1),dS_kpi);
            session.setAttribute("old_targetGuid"+(i+1),dS.getTargetGuid());
          }
      }

    // The map is written back only after all keys for this operation have been set.
    BamMetrics.setCachedObject(servletContext, request.getSession(), "isessionCache", cacheData,Long.MAX_VALUE);
  }

  /**
   * Builds one table row per data source of the session named in the page's "sessionName"
   * property, and refreshes the HTTP session's source counter as a side effect. The index i is
   * declared outside the try so rows built before a failure survive. For example, with four
   * sources and a failure on the third, i is 2 and two rows are returned. If the source list
   * itself cannot be read, i stays 0 and an empty array is returned.
   */
  public static DataObject[] _sCreateDataSourceData(RenderingContext context, String namespaceURI, String name)
  {
    final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    final Page page = BajaRenderingContext.getPage(context);
    final String pageName = page.getName();

    String sessionName = PageUtil.getDecodedProperty(page, "sessionName");
    DataObject[] data = null;

    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    OracleConnection conn = null;
    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
    }
    catch (Exception e)
    {
      m_log.error(e, e);
    }

    int i = 0;

    try
    {
      List dataSources = DataSource.getInboundSessionSources(sessionName, conn);
      HttpSession session = request.getSession(true);
      session.setAttribute("SessionTrack1.counter", new Integer(dataSources.size()));
      data = new DataObject[dataSources.size()];
      for( ; i < dataSources.size(); i++)
      {
        DataSource dataSource = (DataSource)dataSources.get(i);
        String dataSourceName = dataSource.getName();
        int sourceType = dataSource.getType();
        // Indicator sources (type 0) show their KPI count, or 0 when they have no KPI list; every
        // other source shows 1.
        int number = 1;
        if (sourceType == 0)
        {
          ArrayList kpis = (ArrayList)dataSource.getKpiNames();
          if(kpis != null)
          {
            number = kpis.size();
          }
          else
          {
            number = 0;
          }
        }
        // Types other than 0 and 1 leave the type label null.
        String type = null;

        if (sourceType == 1)
        {
          type = BUSINESS_EVENTS;
        }
        else if (sourceType == 0)
        {
          type = BUSINESS_INDICATORS;
        }

        // Keeps only the text after the first '/', giving the page name
        // "dataInboundSessionBusinessView" for the per-source view link.
        int index = "bam/dataInboundSessionBusinessView".indexOf('/');
        String url = "bam/dataInboundSessionBusinessView".substring(index+1);

        Page newPage = new Page(url);

        newPage.setProperty("sessionName", sessionName);

        newPage.setProperty("dataSource", dataSourceName);

        String viewURL = PageUtil.getDestination(newPage);

           // create associated target link
        String assoTarget = Target.getTargetDisplayName(dataSource.getTargetGuid(),conn);
        String tgtType = Target.getTargetType(dataSource.getTargetGuid(),conn);
        String tgtName = Target.getTargetName(dataSource.getTargetGuid(),conn);
        String assoTargetURL = "";

        // Host targets get a "$"-separated overview link, for example
        // "/console/monitoring/hostOverview$type=host$target=h1". Every other target type links to
        // the general service home when the repository lists the type as a service type, and to
        // the generic target home otherwise. The url variable is reused for that path after the
        // view link has already been built.
        if (tgtType.equals("host"))
        {
          assoTargetURL = "/console/monitoring/hostOverview" + "$type=" + tgtType + "$target=" + tgtName;
         } else { // general service pages
          List targetTypes = Target.getServiceTypeList(conn);
          if ( targetTypes.contains(tgtType) )
          {
              url = "/console/gensvc/view/gensvcHome";
          }
          else
          {
              url = "/console/target/homepage";
          }

          assoTargetURL = url + "?type=" + tgtType + "&target="+ tgtName;
        }

        data[i] =  new DataSourceObject(dataSourceName,
            type,
            new Integer(number),
            assoTarget,
            assoTargetURL,
            dataSource.getTopicConnectionFactory(),
            dataSource.getTopicName(),
            dataSource.getSubscriber(),viewURL);
      }
    }
    catch (Exception e)
    {
      m_log.error(e, e);
    }
    // Copies only the filled slots, so the result never holds the empty tail left when the loop
    // stops early.
    DataObject[] data1 = new DataObject[i];
    for (int j = 0; j < i; j++) {
      data1[j] = data[j];
    }


    return data1;

  }

  /**
   * Immutable table row that answers the column keys the session table binds to, such as
   * "dataSource" or "number"; any other key yields null.
   */
  private static final class DataSourceObject
      implements DataObject
  {
    private final String _dataSource;
    private final String _sourceType;
    private final String _assoTarget;
    private final String _assoTargetURL;
    private final String _viewURL;
    private final String _topicFactory;
    private final String _topicName;
    private final String _subscriber;
    private final Integer          _number;


    public DataSourceObject(String dataSource, String sourceType, Integer number, String assoTarget, String assoTargetURL,
                           String topicFactory, String topicName, String subscriber, String viewURL)
    {
      _dataSource = dataSource;
      _sourceType = sourceType;
      _number = number;
      _assoTarget = assoTarget;
      _assoTargetURL = assoTargetURL;
      _topicFactory = topicFactory;
      _topicName = topicName;
      _subscriber = subscriber;
      _viewURL = viewURL;

    }

    public Object selectValue(RenderingContext context, Object key)
    {
      if ("dataSource".equals(key))
        return _dataSource;
      else if ("sourceType".equals(key))
        return _sourceType;
      else if ("number".equals(key))
        return _number;
      else if ("assoTarget".equals(key))
        return _assoTarget;
      else if ("assoTargetURL".equals(key))
        return _assoTargetURL;
      else if ("topicFactory".equals(key))
        return _topicFactory;
      else if ("topicName".equals(key))
        return _topicName;
      else if ("subscriber".equals(key))
        return _subscriber;
      else if ("viewURL".equals(key))
        return _viewURL;

      return null;
    }
  }

  /**
   * Loads the session in edit mode and then opens the outbound schedule page. The session name
   * comes from the page's own "sessionName" property when present, and otherwise from the selected
   * table row.
   */
  public static EventResult doReschedule(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    BamISessionSetupData.error = 0;

    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();

    String sessionName = PageUtil.getDecodedProperty(page, "sessionName");
    if (sessionName == null)
    {
        String selected = request.getParameter("sessionTable:selected");
        sessionName = request.getParameter("sessionTable:sessionName:"+selected);
    }

    setupSession(servletContext, request, "edit", sessionName);
    Page addPage = new Page("bam/dataOutboundSessionSchedule");
    String szUrl = context.getPageEncoder().encodePageURL(addPage);
    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
    return new EventResult(newPage);
  }

  /**
   * Stops the scheduled job of the session named on the current page and then shows the same page
   * again; it does nothing when the name is missing or blank. The job name is "_" + name +
   * "ISJob", so session "sales" maps to "_salesISJob". The job owner is the repository user name
   * read through a connection for this request.
   */
  public static EventResult doStopJob(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
        ConnectionService.class.getName());

    String stopSession = PageUtil.getDecodedProperty(page, "sessionName");

    if (stopSession != null && stopSession.trim().length() > 0 )
    {
      //the view page has specified a session name, so use it.
     String jobName = "_" + stopSession + "ISJob";
     if(m_log.isDebugEnabled())
     {
        m_log.debug("Stop Job clicked. Stopping the Job "+jobName+" for the session "+stopSession);
      }

     Connection conn1 = null;

     int error = 0;
      try
      {
        String jobOwner = null;
        try
        {
          Connection conn = connSrv.getConnection(request);
          jobOwner = RepoUtil.getUserName(conn);
        }
        catch( Exception e)
        {
          m_log.error(e, e);
        }

        if (error == 0)
        {
          conn1 = connSrv.getConnection(request);
          // With auto-commit off, the stop takes effect only at the commit below. If stopJob or
          // the commit throws, isCommitted stays false and the finally block rolls the transaction
          // back before closing the connection.
          conn1.setAutoCommit(false);

          boolean isCommitted = false;

          try
          {
            JobManager.instance().stopJob(conn1, jobName, jobOwner);
            if(m_log.isDebugEnabled())
            {
              m_log.debug("Stop job executed successfully");
              }
            conn1.commit();
            isCommitted = true;
            if(m_log.isDebugEnabled())
            {
              m_log.debug("action on job "+jobName+" successfully committed");
              }
          }
          catch( Exception e )
          {
            m_log.error(e, e);
          }
          finally
          {
            if(!isCommitted)
            {
              JDBCUtil.forceTransactionRollback(conn1);
              }
              JDBCUtil.close(conn1);
            }
          }
        }
      catch( Exception e )
      {
        m_log.error(e, e);
      }
    }

    // redisplay this page
    return new EventResult(page);
  }

  /**
   * Same lookup and edit-mode setup as doReschedule, but it redirects to the setup page without
   * any page properties, leaving that page to rely on the cache and HTTP session values set by
   * setupSession.
   */
  public static EventResult gotoEdit(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    BamISessionSetupData.error = 0;

    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();

    String sessionName = PageUtil.getDecodedProperty(page, "sessionName");
    if (sessionName == null)
    {
      String selected = request.getParameter("sessionTable:selected");
      sessionName = request.getParameter("sessionTable:sessionName:"+selected);

    }

    setupSession(servletContext, request, "edit", sessionName);

    Page addPage = new Page("bam/dataInboundSessionSetup");

    String szUrl = context.getPageEncoder().encodePageURL(addPage);

    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

    return new EventResult(newPage);
  }


  /**
   * Stores the collapsed state in the cache as well as on the page. getViewData reads the cache
   * value first, so this choice outlives the "disclose" property that gotoView puts on the URL.
   */
  public static EventResult doHide(BajaContext context, Page page, PageEvent event) throws Throwable
    {
      ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

      HttpServletRequest request = context.getServletRequest();
      HashMap cacheData  = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
      if(cacheData == null)
      {
        cacheData = new HashMap();
      }
      cacheData.put("disclose", new Boolean(false));

      BamMetrics.setCachedObject(servletContext, request.getSession(), "isessionCache", cacheData,Long.MAX_VALUE);

      page.setProperty("disclose", "false") ;

      return new EventResult(page);
    }

  /**
   * Counterpart of doHide that records an expanded state in both places.
   */
  public static EventResult doShow(BajaContext context, Page page, PageEvent event) throws Throwable
    {
      ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

      HttpServletRequest request = context.getServletRequest();

      HashMap cacheData  = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
      if(cacheData == null)
      {
        cacheData = new HashMap();
      }

      cacheData.put("disclose", new Boolean(true));
      BamMetrics.setCachedObject(servletContext, request.getSession(), "isessionCache", cacheData,Long.MAX_VALUE);
      page.setProperty("disclose", "true") ;

      return new EventResult(page);
    }

  /**
   * Builds the title and description of the delete confirmation page from the name
   * gotoDeleteConfirm stored under "deleteSession", joining localized text and the name by plain
   * concatenation.
   */
  public static DataObject getDeleteData(RenderingContext context, String namespaceURI, String name)
  {
    final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    final ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), bajaContext.getServletRequest());
    final ResourceBundle rb1 = NLSUtil.getBundle(NotifMsg.class.getName(), bajaContext.getServletRequest());
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();
    Help.setHelpTopic(bajaContext, "exchange_gc_cs_inbound_data_exchange_session");
    final Page page = BajaRenderingContext.getPage(context);
    String pageName = page.getName();

    DictionaryData data = new DictionaryData();
    String deleteSession = null;
    HashMap cacheData  = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
    if(cacheData == null)
    {
      cacheData = new HashMap();
    }
    if(cacheData.get("deleteSession") != null)
    {
      deleteSession = (String)cacheData.get("deleteSession");
      }

    String header = rb.getString("DELETE_ISESSION")+deleteSession+ " "+rb1.getString("CONFIRMATION");
    data.put( "title", MntrUtil.getFormattedPageTitle( bajaContext.getServletRequest(), header ) );
    data.put( "desc", rb.getString("DELETE_ISESSION_MSG")+deleteSession+". "+rb.getString("PROCEED"));
    return data;
  }



  /**
   * First step of deletion: it remembers the selected row's name in the cache so that the
   * confirmation page and removeSession both act on the same session, and then redirects to the
   * confirmation page.
   */
  public static EventResult gotoDeleteConfirm(BajaContext context, Page page, PageEvent event)  throws Throwable
  {
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();
    String selected = request.getParameter("sessionTable:selected");
    String sessionName = request.getParameter("sessionTable:sessionName:"+selected);
    HashMap cacheData  = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
    if(cacheData == null)
    {
      cacheData = new HashMap();
    }

    cacheData.put("deleteSession", sessionName);

    BamMetrics.setCachedObject(servletContext, request.getSession(), "isessionCache", cacheData,Long.MAX_VALUE);
    Page addPage = new Page("bam/dataInboundSessionDeleteConfirm");

    String szUrl = context.getPageEncoder().encodePageURL(addPage);

    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

    return new EventResult(newPage);
  }

  /**
   * Deletes the session stored under "deleteSession" in a fixed order. It reads the sources,
   * removes them, disables the repository business data of each indicator's KPIs, removes the
   * diagnostics and the session, and finally stops and deletes the job. Every path that completes
   * ends in a redirect to the session list.
   */
  public static EventResult removeSession (BajaContext context, Page page, PageEvent event) throws Throwable
  {
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    OracleConnection conn = null;
    PreparedStatement pstmt = null;
    String serverGUID = null;
    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
    }
    catch( Exception e )
    {
      m_log.error( e,e );
    }
    String sessionName = null;

    HashMap cacheData  = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
    if(cacheData == null)
    {
      cacheData = new HashMap();
    }
    if(cacheData.get("deleteSession") != null)
    {
       sessionName = (String)cacheData.get("deleteSession");
    }

    // The source list has to be read before removeInboundSessionSources deletes the rows, because
    // the loop below needs each source's target and KPI names.
    ArrayList dataSources = (ArrayList)DataSource.getInboundSessionSources(sessionName, conn);
    DataSource.removeInboundSessionSources(sessionName, conn);
     for( int i = 0; i < dataSources.size(); i++ )
     {
       DataSource dataSource = (DataSource)dataSources.get(i);
       // Only indicator sources (type 0) carry KPIs to disable; event sources are skipped.
       if(dataSource.getType() == 0)
       {
          byte[] targetGuid = dataSource.getTargetGuid();
          String targetType = Target.getTargetType(targetGuid, conn);
          String targetName = Target.getTargetName(targetGuid, conn);

          ArrayList kpiNames = (ArrayList)dataSource.getKpiNames();
          String[] deleteArray = null;
          if (kpiNames != null)
         {
          deleteArray = new String[kpiNames.size()];
          for (int j =0; j < kpiNames.size(); j++)
          {
            String kpi = (String)kpiNames.get(j);
            deleteArray[j] = dataSource.getName() + "_" + kpi;
          }
          if(m_log.isDebugEnabled())
          {
            m_log.debug("disabling deleteArray = "+kpiNames) ;
            }

          // Disabling needs both the target name and the target type, so a source whose target
          // lookup returns null for either is skipped.
          if( ( targetName != null ) && ( targetType != null ) && ( deleteArray != null ) )
          {
                RepoServiceUtil.disableBusinessData( targetName, targetType, sessionName, deleteArray, conn );
          }

         }
        }
      }
     RepoUtil.removeInboundSessionDiag(sessionName, conn);
     InboundDataSession.removeInboundSession(sessionName, conn);
     if(m_log.isDebugEnabled())
     {
       m_log.debug("Inbound Data Exchange session "+sessionName+" successfully deleted" );
       }


    // retrieve the job, stop it and delete it
    String jobName = "_" + sessionName + "ISJob";
    Connection conn1 = null;

    int error = 0;
    try
    {
      // The owner is read on the main connection, while the stop and delete run on a second
      // connection with auto-commit off.
      String jobOwner = RepoUtil.getUserName(conn);

      if (error == 0)
      {
              conn1 = connSrv.getConnection(request);
              conn1.setAutoCommit(false);
              boolean isCommitted = false;
              try
              {

        // an error while stopping the job does not prevent its deletion
            try
            {
              JobManager.instance().stopJob(conn1, jobName, jobOwner);
            }
            catch( Exception e )
            {
              m_log.error( e,e );
            }
            // As in doStopJob, conn1 is committed only on success and is always closed.
            JobManager.instance().deleteJob(conn1, jobName, false, false);
            conn1.commit();
            isCommitted = true;
              }
              finally
              {
                if(!isCommitted)
                {
                  JDBCUtil.forceTransactionRollback(conn1);
                }
                JDBCUtil.close(conn1);
              }
      }

        if(m_log.isDebugEnabled())
        {
           m_log.debug(jobName+" successfully deleted");
        }
      }
      catch( Exception e )
      {
        m_log.error( e,e );
      }

      // The steps before the job cleanup sit outside any try, so an exception there leaves this
      // handler before it reaches this redirect.
      Page addPage = new Page("bam/dataInboundSession");

      String szUrl = context.getPageEncoder().encodePageURL(addPage);

      Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

      return new EventResult(newPage);
  }

  /**
   * Builds the dictionary for the session view page. It holds the title, the hub name with a link
   * to its view page, the schedule rows, a status message with its action and link, and the
   * disclosure state. It also holds the last received time and received count per source type,
   * plus the current time.
   */
  public static DataObject getViewData(RenderingContext context, String namespaceURI, String name) throws Exception
  {
    final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();
    boolean disclose = false;
    HashMap cacheData  = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");

    if(cacheData == null)
    {
      cacheData = new HashMap();
    }

    Help.setHelpTopic(bajaContext, "exchange_gc_cs_inbound_data_exchange_session");
    final Page page = BajaRenderingContext.getPage(context);
    String pageName = page.getName();

    DictionaryData data = new DictionaryData();

    String operation = PageUtil.getDecodedProperty(page, "operation");

    String sessionName = PageUtil.getDecodedProperty(page, "sessionName");

    String discloseStr = PageUtil.getDecodedProperty(page, "disclose");

    // A cached value from doHide or doShow wins over the page property; the property is parsed by
    // Boolean, so only "true" in any letter case counts as expanded.
    if(cacheData.get("disclose") != null)
    {
     disclose = ((Boolean)cacheData.get("disclose")).booleanValue();
    }
    else if(discloseStr != null)
        {
  disclose = new Boolean(discloseStr).booleanValue();
    }


    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), bajaContext.getServletRequest());

    data.put("operation", operation);

    String title = rb.getString("VIEW_ISESSION")+": "+sessionName;
    data.put("viewTitle", title);
    data.put( "title", MntrUtil.getFormattedPageTitle( bajaContext.getServletRequest(), title ) );
    data.put("sessionName", sessionName);

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    OracleConnection conn = null;
    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
    }
    catch( Exception e )
    {
      m_log.error(e,e);
    }

    InboundDataSession isession = null;
    try
    {
      isession = InboundDataSession.getInboundSessionfromRepo(sessionName, conn);
    }
    catch( Exception e )
    {
      m_log.error( e, e );
    }
    InboundDataSession session = isession;

    byte[] sessionGuid =  InboundDataSession.getInboundSessionGuid(sessionName,conn);

    byte[] hubGuid = isession.getHubGuid();
    String hubName = DataHub.getDataHubName( hubGuid, conn);

    // Strips the prefix up to the first '/' to get the hub view page name, then opens that page in
    // view mode for this session's hub.
    int index = "bam/dataHubView".indexOf('/');
    String url = "bam/dataHubView".substring(index+1);

    Page newPage = new Page(url);

    newPage.setProperty("operation", "view");

    newPage.setProperty("serverName", hubName);

    String viewURL = PageUtil.getDestination(newPage);
    data.put("serverName", hubName);

    data.put("serverDest", viewURL);

    // This form upper-cases the whole name, so session "sales" gives "_SALESISJOB".
    String jobName = "_"+sessionName.toUpperCase()+"ISJOB";

    String startTime = null;

    String endTime = null;

    String repeating = null;

    String region = null;

    int status = 0;

    Boolean running = new Boolean(false);


    try
    {
      // Any exception while reading the schedule map is logged. Fields read before the failure
      // keep their values, and the rest keep the defaults above: null strings, status 0 and
      // running false.
      HashMap map = RepoUtil.getScheduleInfo(jobName, request, conn);
      startTime = (String) map.get("startTime");
      endTime = (String) map.get("endTime");
      Integer stat = (Integer) map.get("status");
      status = stat.intValue();
      repeating = (String) map.get("repeating");
      region = (String) map.get("region");
      running = (Boolean)map.get("running");
    }
    catch( Exception e )
    {
      m_log.error( e, e );
    }

    if (startTime != null)
    {
      data.put("start", Boolean.TRUE);

      data.put("startTime", startTime);
    }

    // A known end time is shown as it is. Otherwise a repeat description containing "Every" shows
    // "Indefinite", and with neither no end row is flagged.
    if (endTime != null)
    {
      data.put("end", Boolean.TRUE);

      data.put("endTime", endTime);
    }
    else if ((repeating != null) && (repeating.indexOf("Every") >= 0))
    {
      data.put("end", Boolean.TRUE);

      data.put("endTime", "Indefinite");
    }

    if(repeating != null)
    {
      data.put("repeat",Boolean.TRUE);

      data.put("repeating",repeating);
    }

    // The second argument selects the source type (0 for indicators, 1 for events). The indicator
    // status is used unless it is 0, in which case the event status is used. For example, 0 and 7
    // give 7, while 3 and 7 give 3.
    int indicatorStatus = RepoUtil.getIStatus(sessionGuid,0,conn);
    int eventStatus = RepoUtil.getIStatus(sessionGuid,1,conn);

    int jobStatus = 0;
    if(indicatorStatus == 0)
    {
        jobStatus = eventStatus;
    }
    else
    jobStatus = indicatorStatus;

    // The returned map supplies the "status", "action" and "statusLink" values read on the next
    // lines.
    HashMap map = BamISessionData.getFinalStatus(status, jobStatus,running,sessionName,servletContext,request);
    Integer stat = (Integer)map.get("status");
    status = stat.intValue();
    String action = (String)map.get("action");
    String statusLink = (String)map.get("statusLink");
    String statusMesg = null;

    // Statuses 22 and 23 take their messages from this page's own bundle, and every other status
    // gets its text from SchedulableEntity.getNLSStatus.
    if (status == 22)
    {
      statusMesg = rb.getString("SCHEDULE_LATER");
    }
      else if (status == 23)
    {
      statusMesg = rb.getString("JMS_FAILURE");
    }
    else
    statusMesg = SchedulableEntity.getNLSStatus( request, status );

    // A missing action, or one equal to the localized VIEW_SCHEDULE label, is rendered as "none"
    // for both the action and its link.
    if ((action == null) || ((action != null) && action.equals(rb.getString("VIEW_SCHEDULE"))) )
    {
      action = "none";
      statusLink = "none";

     }
    String subAction = "none";
    // The listed status codes set "subAction" to false, and every other status sets it to true.
    if ((status == 18)
        || (status == 8)
        || (status == 5)
        || (status == 4)
        || (status == 3)
        || (status == 0)
        || (status == 22) ) {

      data.put("subAction", Boolean.FALSE);
    } else {

      data.put("subAction", Boolean.TRUE);
    }

         data.put("status", statusMesg);

         data.put("action", action);
        data.put("statusLink", statusLink);

    data.put("disclose", new Boolean (disclose));


      String lastTime = null;

      Locale locale = NLSUtil.getClientLocale(request);

      // Fallback pattern in the client's locale, used only when the schedule gave no region: month
      // name, day, year, 12-hour time with seconds, AM/PM marker and time zone.
      SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy h:mm:ss a z", locale);



      // Runs once for each source type, 0 and 1, writing keys that carry the type as a suffix,
      // such as "lastTimestamp0" and "numberReceived1". A count is shown only when a time has been
      // formatted and the count is not negative.
      for( int i = 0; i < 2; i++ )
      {
        Timestamp timestamp = RepoUtil.getLastReceivedTimestampForSession(sessionGuid,i,conn);
        if( timestamp != null )
        {
         if(region != null )
         {
           lastTime = JobUtil.getFormattedReposDate(timestamp, region, request );
         }
         else
         {
           lastTime = sdf.format(timestamp);
         }

         if( lastTime != null )
         {
           data.put("timestamp"+i,Boolean.TRUE);
           data.put("lastTimestamp"+i,lastTime);
         }
        }

        int numberReceived = RepoUtil.getNumberReceived(sessionGuid,i,conn);
        if( (lastTime != null) && (numberReceived >= 0) )
        {
          data.put("received"+i,Boolean.TRUE);
          data.put("numberReceived"+i,new Integer(numberReceived));
        }
      }

      // The current time is formatted in the server's default time zone rather than the job's
      // region.
      data.put("time", NLSUtil.getFormattedDateWithTZ(locale, new Date(), TimeZone.getDefault().getID()));
    return data;
  }

  /**
   * Builds the dictionary for one data source's view page, selected by the page's "sessionName"
   * and "dataSource" properties. It holds the target link, namespace, type, topic details,
   * subscriber and user, a type-specific title, a link back to the session view and one row per
   * KPI. Any exception inside the try is logged, and the keys put before it are still returned.
   */
  public static DataObject getSourceData(RenderingContext context, String namespaceURI, String name) throws Exception
  {
    final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    Help.setHelpTopic(bajaContext, "exchange_gc_cs_inbound_data_exchange_session");

    final Page page = BajaRenderingContext.getPage(context);

    String pageName = page.getName();

    DictionaryData data = new DictionaryData();

    String sessionName = PageUtil.getDecodedProperty(page, "sessionName");

    String dataSourceName = PageUtil.getDecodedProperty(page, "dataSource");

    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());

    OracleConnection conn = null;

      try {
          conn = (OracleConnection)connSrv.getConnection(request);
      }catch(Exception e){ m_log.error(e,e); }
    try
    {
      DataSource dataSource = DataSource.getDataSourceFromName(dataSourceName, sessionName, conn);

      String tgtType = Target.getTargetType(dataSource.getTargetGuid(),conn);
      String tgtName = Target.getTargetName(dataSource.getTargetGuid(),conn);

      // find the link for target  homepage
      String assoTargetURL = "";

      // Uses the same link rule as the session table: a "$"-separated host overview for hosts, and
      // otherwise the service home or generic target home depending on the repository's service
      // type list.
      if (tgtType.equals("host"))
      {
        assoTargetURL = "/console/monitoring/hostOverview" + "$type=" + tgtType + "$target=" + tgtName;
      }
      else // general service pages
      {
          List targetTypes = Target.getServiceTypeList(conn);
          String url = "/console/target/homepage";
          if ( targetTypes.contains(tgtType) )
          {
            url = "/console/gensvc/view/gensvcHome";
            }

          assoTargetURL = url + "?type=" + tgtType + "&target=" + tgtName;
      }

      data.put("dataSource", dataSourceName);
        // "nspRender" tells the page whether a namespace row should be shown at all.
        if (dataSource.getNamespace() != null)
        {
          data.put("nspRender", Boolean.TRUE);
          data.put("namespace", dataSource.getNamespace());
        }
        else
        {
          data.put("nspRender", Boolean.FALSE);
        }

      // The type is stored as the text "0" or "1" rather than as a label.
      data.put("type", String.valueOf(dataSource.getType()));

      data.put("assoTarget", Target.getTargetDisplayName(dataSource.getTargetGuid(),conn));

      data.put("assoTargetURL", assoTargetURL );

      data.put("topicFactory", dataSource.getTopicConnectionFactory());

      data.put("topicName", dataSource.getTopicName());

      ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), bajaContext.getServletRequest());

      // A missing subscriber or user name is shown as the localized NOT_SPECIFIED text rather than
      // left empty.
      if (dataSource.getSubscriber() != null)
      {
        data.put("subscriber", dataSource.getSubscriber());
      }
      else
      {
        data.put("subscriber", rb.getString("NOT_SPECIFIED"));
      }

      if( dataSource.getUserName() != null )
      {
        data.put("userName", dataSource.getUserName());
      }
      else
      {
        data.put("userName", rb.getString("NOT_SPECIFIED"));
      }


      // Here "title" holds the plain text and "viewTitle" the formatted page title, the reverse of
      // the keys getViewData uses. Types other than 0 and 1 get no title.
      if (dataSource.getType() == 1)
        {
           String title = rb.getString("VIEW_EVENT")+": "+dataSourceName;
           data.put("title", title);
           data.put( "viewTitle", MntrUtil.getFormattedPageTitle( bajaContext.getServletRequest(), title ) );
        }

      else if (dataSource.getType() == 0)
        {
            String title = rb.getString("VIEW_INDICATOR")+": "+dataSourceName;
            data.put("title", title);
            data.put( "viewTitle", MntrUtil.getFormattedPageTitle( bajaContext.getServletRequest(), title ) );

                    }

      // The return link strips "bam/" to target the session view page, in view mode for the same
      // session.
      int ind = "bam/dataInboundSessionView".indexOf('/');
      String url = "bam/dataInboundSessionView".substring(ind+1);

      Page newPage = new Page(url);

      newPage.setProperty("operation", "view");
        newPage.setProperty("sessionName", sessionName);

        String returnURL = PageUtil.getDestination(newPage);

        data.put("returnURL", returnURL);
        data.put("returnLink", rb.getString("VIEW_ISESSION")+": "+sessionName);
      ArrayList kpiNames = (ArrayList)dataSource.getKpiNames();

      ArrayList kpiValues = new ArrayList();

      for( int i = 0; i < kpiNames.size(); i++ )
      {
        kpiValues.add(new KPIValuesObject((String)kpiNames.get(i)));
      }

      data.put("rows",kpiValues);

    }
    catch (Exception e)
    {
      m_log.error(e,e);
    }

    return data;
  }

  /**
   * Single-column row that returns a KPI name for the key "kpiValue" and null for any other key.
   */
  private static final class KPIValuesObject implements DataObject
    {
      private final String _kpiValue;


      public KPIValuesObject(String kpiValue)
      {
      _kpiValue = kpiValue;
      }

      public Object selectValue(RenderingContext context, Object key)
      {
      if ("kpiValue".equals(key))
      return _kpiValue;
        return null;
      }

    } // END KPIValuesObject


}
