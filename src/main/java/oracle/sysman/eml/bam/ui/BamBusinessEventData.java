/*
 * Backs a servlet form page for adding, editing, copying or viewing a data source that feeds
 * business events (page property type 1) or business indicators (type 0, with a KPI table and an
 * optional namespace), with the saved data sources kept in the HTTP session. The event handlers
 * read the submitted form fields, turn missing ones into empty strings and store them in a
 * per-session map under "eventKPICache", so the page can re-render with what the user typed. The
 * data providers getEventData, getTargetData and getTableData prefer those cached values over the
 * values of the stored DataSource. addDataSource turns the form into a DataSource stored as
 * session attribute "dataSource"+n, rejects duplicate names, runs a JNDI test against the hub
 * named in "isessionCache" and redirects; both it and cancelDataSource clear the form cache.
 * Errors and test results reach the next render through session attributes that getEventData reads
 * and then removes.
 */
package oracle.sysman.eml.bam.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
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
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.DataSource;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.util.JmsEncoder;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

//-------------------------------------------------
// This java class  provides page event functionality
// for data inbound session page when UI is running
// using console appln.
//
//--------------------------------------------------

public class BamBusinessEventData implements SecConstants, Constants, RepConstants {


  /**
   * Name of the page property holding n, the index of the session attribute "dataSource"+n that
   * the page edits, copies or views; addDataSource also uses it as the slot to overwrite on the
   * editDataSource event.
   */
  private static final String COUNTER = "counter";

  /**
   * Session key for a DataSource built from the rejected form when addDataSource fails. While it
   * is set, getEventData switches to errorOperation, and getTargetData and _sCreateTableData take
   * their values from it; getEventData removes it after one render.
   */
  private static final String EVENT_ERROR_SOURCE = "bamEventErrorSource";
  /**
   * Session key for the error text shown with the rejected DataSource; getEventData also removes
   * it after one render.
   */
  private static final String EVENT_ERROR_MESG = "bamEventErrorMesg";
  /**
   * Session key that testJNDI sets to TRUE; getEventData shows the test message once and then
   * removes this flag.
   */
  private static final String EVENT_TEST_DONE = "bamEventTestDone";
  /**
   * Session key for the text testJNDI reports, which getEventData shows while the done flag is
   * set.
   */
  private static final String EVENT_TEST_MESG = "bamEventTestMesg";

  /**
   * Caught exceptions throughout this class are logged here rather than rethrown, so the handlers
   * still return a page after a failed step.
   */
  private static final Category m_log = Category.getInstance (BamBusinessEventData.class);

  private static DataSource errorSource = null;
  private static int error = 0;
  private static String expMesg = null;
  private static boolean testDone = false;
  private static String _message = null;

  public static ArrayList _kpiValues = null;

  /**
   *
   * Caches the values entered on the business event/indicator page,
   * together with the state of the namespace checkbox.
   */

  public static EventResult enableNamespace (BajaContext context

      , Page page

      , PageEvent event)

          throws Throwable {

    // The servlet context is passed, together with the session, to BamMetrics, which holds the
    // per-session form cache.
    ServletContext servletContext = (ServletContext) context.getService (ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest ();

    String _dataSourceName  = null;
    String _topicFactory    = null;
    String _topicName       = null;
    String _subscriber      = null;
    String _userName        = null;
    String _password        = null;
    ArrayList _kpiValues    = null;
    String _targetType      = null;
    String _targetName      = null;
    boolean _disable        = true;
    String _namespace       = null;

    // Fetches the per-session form map, or starts a new one when the cache holds none, for example
    // on the first event after addDataSource or cancelDataSource reset it.
    HashMap cacheData       = (HashMap) BamMetrics.getCachedObject(servletContext
                                , request.getSession(), "eventKPICache" );

    if (cacheData == null)
    {
      cacheData =  new HashMap();
    }

    try
    {
      // The page property type selects the form: 0 is an indicator page with a KPI table, and any
      // other number skips the table. A missing or non-numeric type throws here, before any
      // parameter is read, so the catch below leaves every field null when the fields are written
      // to the cache.
      String type =  PageUtil.getDecodedProperty(page, "type");
      int sType = new Integer(type).intValue();
      {
        // serviceType and serviceName come from the target pickers and are cached as they are, so
        // they stay null when absent.
        _targetType      = event.getParameter("serviceType");
        _targetName      = event.getParameter("serviceName");

        _dataSourceName  = event.getParameter("dataSource");
        _namespace       = event.getParameter("namespace");
        _topicFactory    = event.getParameter("topicFactory");
        _topicName       = event.getParameter("topicName");
        _subscriber      = event.getParameter("subscriber");
        _userName        = event.getParameter("userName");
        _password        = event.getParameter("password");

        // Missing fields become empty strings so that getEventData treats them as entered values
        // and does not fall back to the stored DataSource. The namespace is not normalized and
        // stays null when absent.
        if (_dataSourceName == null)
        {
          _dataSourceName = "";
        }

        if (_topicFactory == null)
        {
          _topicFactory = "";
        }

        if (_topicName == null)
        {
          _topicName = "";
        }

        if (_subscriber == null)
        {
          _subscriber = "";
        }

        if (_userName == null)
        {
          _userName = "";
        }

        if (_password == null)
        {
          _password = "";
        }

        // Only indicator pages (type 0) read the KPI rows; on event pages _kpiValues stays null
        // and the null is cached.
        if (sType == 0)
        {
          int length = 0;
          // kpiTable:length is the row count posted by the table, capped by kpiRowCount. A
          // non-numeric value throws NumberFormatException, which the catch below logs.
          String lengthStr = request.getParameter("kpiTable:length");
          if(lengthStr != null && lengthStr.length()>0)
                  length = kpiRowCount(request, Integer.parseInt(lengthStr));
          ArrayList kpiValues = new ArrayList();

          // Rows are read by index as kpiTable:kpi:0 up to kpiTable:kpi:(length-1); a missing row
          // parameter adds null to the list.
          for(int i=0;i<length;i++)
          {
            String kpi = request.getParameter("kpiTable:kpi:"+i);
            if (m_log.isDebugEnabled()) m_log.debug("kpiTable:kpi="+kpi);
            kpiValues.add(kpi);
          }

          // The new list replaces any cached KPIs, so rows added or removed earlier through addKPI
          // survive only if the form still posts them.
          _kpiValues  = kpiValues;

          if (m_log.isDebugEnabled()) m_log.debug("_kpiValues="+_kpiValues);
        }
      }
    }

    catch(Exception e)
    {
      m_log.error (e, e);
    }

    // The checkbox state is stored as its inverse: "true" gives disable=false, and any other value
    // or none gives disable=true. getEventData turns it back into the disable and checked flags.
    String namespaceCheck = event.getParameter ("namespaceCheck");

    if (namespaceCheck != null && namespaceCheck.equals ("true"))
    {
      _disable = false;
    }

    else {

      _disable = true;
    }


    // Every key is overwritten, so a field the user cleared replaces the cached value. This
    // handler is the one that writes the disable key.
    cacheData.put ("dSName", _dataSourceName);
    cacheData.put ("topicFactory", _topicFactory);
    cacheData.put ("topicName", _topicName);
    cacheData.put ("subscriber", _subscriber);
    cacheData.put ("userName", _userName);
    cacheData.put ("password", _password);
    cacheData.put ("namespace", _namespace);
    cacheData.put ("disable", new Boolean (_disable));
    cacheData.put ("KPI", _kpiValues);
    cacheData.put ("targetType", _targetType);
    cacheData.put ("targetName", _targetName);


    BamMetrics.setCachedObject (servletContext, request.getSession(),
                                "eventKPICache", cacheData, Long.MAX_VALUE);


    // Returns the same page so that it re-renders from the cache.
    return new EventResult (page);
  }


  /**
   *
   * Caches the values entered on the business event/indicator page,
   * including the chosen target type and name.
   */

  public static EventResult getTargetName (BajaContext context

          , Page page

          , PageEvent event)

          throws Throwable {

      ServletContext servletContext = (ServletContext) context.getService (ServletContext.class, null);
      HttpServletRequest request = context.getServletRequest ();

      String _dataSourceName  = null;
      String _topicFactory    = null;
      String _topicName       = null;
      String _subscriber      = null;
      String _userName        = null;
      String _password        = null;
      ArrayList _kpiValues    = null;
      String _targetType      = null;
      String _targetName      = null;
      String _namespace       = null;

      // This is the same per-session map as in enableNamespace. This handler does not touch the
      // disable key, so the last checkbox state stays cached.
      HashMap cacheData       = (HashMap) BamMetrics.getCachedObject(servletContext
                                , request.getSession(), "eventKPICache" );

      if (cacheData == null)
      {
        cacheData =  new HashMap();
      }
      try
      {
        String type =  PageUtil.getDecodedProperty(page, "type");
        int sType = new Integer(type).intValue();
        {
          // The newly chosen serviceType is what getTargetData uses next to pick the preselected
          // type and to fill the target list for it.
          _targetType      = event.getParameter("serviceType");
          _targetName      = event.getParameter("serviceName");

          _dataSourceName  = event.getParameter("dataSource");
          _namespace       = event.getParameter("namespace");
          _topicFactory    = event.getParameter("topicFactory");
          _topicName       = event.getParameter("topicName");
          _subscriber      = event.getParameter("subscriber");
          _userName        = event.getParameter("userName");
          _password        = event.getParameter("password");

          if (_dataSourceName == null)
          {
            _dataSourceName = "";
          }

          if (_topicFactory == null)
          {
            _topicFactory = "";
          }

          if (_topicName == null)
          {
            _topicName = "";
          }

          if (_subscriber == null)
          {
            _subscriber = "";
          }

          if (_userName == null)
          {
            _userName = "";
          }

          if (_password == null)
          {
            _password = "";
          }

          if (sType == 0)
          {
            int length = 0;
            String lengthStr = request.getParameter("kpiTable:length");
            if (lengthStr != null && lengthStr.length()>0)
            {
              length = kpiRowCount(request, Integer.parseInt(lengthStr));
            }

            if (m_log.isDebugEnabled()) m_log.debug("kpiTable:length="+length);

            ArrayList kpiValues = new ArrayList();

            for (int i=0;i<length;i++)
            {
              String kpi = request.getParameter("kpiTable:kpi:"+i);
              if (m_log.isDebugEnabled()) m_log.debug("kpiTable:kpi="+kpi);
              kpiValues.add(kpi);
            }

            _kpiValues  = kpiValues;

            if (m_log.isDebugEnabled()) m_log.debug("_kpiValues="+_kpiValues);
          }
        }
      }

      catch(Exception e)
      {
        m_log.error (e, e);
      }

      // namespace, targetType and targetName may be stored as null; getEventData and getTargetData
      // take a cached value only when it is non-null.
      cacheData.put ("dSName", _dataSourceName);
      cacheData.put ("topicFactory", _topicFactory);
      cacheData.put ("topicName", _topicName);
      cacheData.put ("subscriber", _subscriber);
      cacheData.put ("userName", _userName);
      cacheData.put ("password", _password);
      cacheData.put ("namespace", _namespace);

      cacheData.put ("KPI", _kpiValues);
      cacheData.put ("targetType", _targetType);
      cacheData.put ("targetName", _targetName);


      BamMetrics.setCachedObject (servletContext, request.getSession(),
                                "eventKPICache", cacheData, Long.MAX_VALUE);


      return new EventResult (page);
  }


  /**
   * Supplies the target type and target name choice lists for the page. The type and name come
   * from the form cache or, when the page edits or copies a stored DataSource and no type is
   * cached, from that source's target GUID via Target. Types come from Target.getServiceTypeList
   * on indicator pages (type 0) and from Target.getTargetTypeList otherwise. The preselected type
   * is the one matching the cached or derived type, or else the first in the list. Names for that
   * type fill targetList, and an empty type list sets errorOccurred with the NO_SERVICE_MESG text.
   */
  public static DataObject getTargetData (RenderingContext context

          , String namespaceURI

          , String name)

  {

    BajaContext bc = BajaRenderingContext.getBajaContext (context);

    Page page = BajaRenderingContext.getPage (context);
      
    ServletContext servletContext = (ServletContext) bc.getService (ServletContext.class, null);
	  HttpServletRequest request = bc.getServletRequest();

      String _targetType      = null;
      String _targetName      = null;

      // Reads the form map written by the event handlers; a missing map means nothing has been
      // entered in this session yet.
      HashMap cacheData       = (HashMap) BamMetrics.getCachedObject(servletContext
                                , request.getSession(), "eventKPICache");

      if (cacheData == null)
      {
        cacheData =  new HashMap();
      }

      if (cacheData.get("targetType") != null)
      {
        _targetType = (String) cacheData.get("targetType");
      }

      if (cacheData.get("targetName") != null)
      {
        _targetName = (String) cacheData.get("targetName");
      }

    // operation selects the page mode (addLike, edit and view are tested in this class), and
    // counter is the index of the session DataSource it works on.
    String operation =  PageUtil.getDecodedProperty(page, "operation");
    String counter =  PageUtil.getDecodedProperty(page, COUNTER);

    // Fetches a JDBC connection for the request. On failure the error is logged and conn stays
    // null.
    ConnectionService connSrv = (ConnectionService) ServiceUtil
    .getService (servletContext, ConnectionService.class.getName ());

    OracleConnection conn = null;


    try {

      conn = (OracleConnection) connSrv.getConnection (request);
    }

    catch (Exception e) {

      m_log.error (e, e);
    }

    DictionaryData data = new DictionaryData();
    GenDataObjectList typeList = new GenDataObjectList(false);
    GenDataObjectList targetList = new GenDataObjectList(false);

    DictionaryData oneRow = null;

    int i = 0;
    String chosenType = "";

    // Index into targetTypes of the type to preselect. It stays 0, the first type, when no cached
    // or derived type matches.
    int typeIndex = 0;
    int targetIndex = 0;
    String serviceType = null;
    String serviceName = null;

    String type =  PageUtil.getDecodedProperty(page, "type");
    int sType = new Integer(type).intValue();

    DataSource ds = null;

    // When the page edits or copies, the source DataSource is the rejected one from a failed add
    // if present, otherwise the session slot dataSource+counter.
    if (operation!=null && (operation.equals("addLike") || operation.equals("edit")))
    {
      HttpSession session =  request.getSession(true);
      ds = (DataSource)session.getAttribute(EVENT_ERROR_SOURCE);
      if(ds == null)
      {
        ds = (DataSource)session.getAttribute("dataSource"+counter);            
      }


      // Type and name are derived from the DataSource's target GUID only when no type is cached
      // yet, so a type picked later through getTargetName takes priority.
      if (_targetType == null)
      {

        _targetName = Target.getTargetName( ds.getTargetGuid(), conn);
        if (m_log.isDebugEnabled()) m_log.debug("The  chosen targetName = " + _targetName);
        _targetType = Target.getTargetType(ds.getTargetGuid(),conn);
      }

    }


    List targetTypes = new ArrayList();

    try
    {
      // Indicator pages list service types; other pages list all target types.
      if (sType==0)
      {
        targetTypes = Target.getServiceTypeList(conn);
      }

      else
      {
        targetTypes = Target.getTargetTypeList(conn);
      }

      for(i=0;!targetTypes.isEmpty() && i<targetTypes.size();i++)
      {
        ArrayMap typeRow = new ArrayMap(1, 1);
        String displayType = null;

        String targetType = (String)targetTypes.get(i);

        displayType = Target.getTargetTypeLabel(targetType, conn);

        // Only types with a non-blank display label go into typeList, but typeIndex counts
        // positions in the full targetTypes list, and the chosen type is read from that list.
        // Example: types [a, b, c] with cached type c give typeIndex 2 and chosenType c.
        if(displayType != null && displayType.trim().length()>0)
        {
          typeRow.put("type", displayType);
          typeRow.put("typeID", targetType);
          typeList.addItem(new DictionaryData(typeRow));

        }

        if(_targetType != null && _targetType.equals(targetType))
        {
          typeIndex = i;
        }

      }

      if(!targetTypes.isEmpty()){

        chosenType = (String)targetTypes.get(typeIndex);
        if (m_log.isDebugEnabled()) m_log.debug("Chosen targetType = "+chosenType);
        // Names are fetched for the chosen type only, so a type change needs a re-render (via
        // getTargetName) before the name list follows it.
        List targetNames = Target.getTargetNameList((String)chosenType, conn);

        // the list holds pairs of target name and display name
        for(i=0;!targetNames.isEmpty() && i<targetNames.size();i=i+2)
        {
          oneRow = new DictionaryData();


          // Example: the list [n1, d1, n2, d2] gives two rows whose service values are d1 and d2;
          // only the display name goes into the row. An odd-length list makes get(i+1) throw, and
          // the catch below logs it.
          String targetName = (String)targetNames.get(i);
          String displayName = (String)targetNames.get(i+1);

          oneRow.put("service", displayName);
          targetList.addItem(oneRow);
        }

      }
    }

    catch(Exception e)
    {
      m_log.error(e, e);
    }

    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(),
            request);

    // An empty type list, including one left empty because the lookup threw, shows the no-service
    // warning.
    if (targetTypes.isEmpty())
    {

      if (m_log.isDebugEnabled()) m_log.debug("No services found - give a warning");
      data.put("errorOccurred", Boolean.TRUE);
      data.put("message", rb.getString("NO_SERVICE_MESG"));
    }


    // typeList and targetList are always set, possibly empty; chosenType stays "" when there are
    // no types.
    data.put("typeList", typeList);
    data.put("chosenType", chosenType);
    data.put("targetList", targetList);
    if (_targetName!=null)
    data.put("chosenName", _targetName);

      // The target name, cached or derived from the DataSource, is written back so that later
      // renders read it from the cache without another lookup.
      cacheData.put("targetName", _targetName);
      BamMetrics.setCachedObject (servletContext, request.getSession(),
                                "eventKPICache", cacheData, Long.MAX_VALUE);
    
    return data;
  }

  /**
   * Builds the form values for the event or indicator page. Each field comes from the form cache
   * when cached, otherwise from the DataSource being edited, copied or viewed (session slot
   * dataSource+counter), or from the rejected DataSource after a failed addDataSource. It also
   * sets the help topic, page titles, view-mode links, one-time test and error messages, and the
   * namespace checkbox state on indicator pages. At the end it clears the error attributes and
   * caches the KPI list for the table.
   */
  public static DataObject getEventData (RenderingContext context

      , String namespaceURI

      , String name)

  {

    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
    ServletContext servletContext = (ServletContext) bajaContext.getService (ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest ();

    // BamMsg supplies the page texts; the NotifMsg bundle below supplies only the VIEW and EDIT
    // words used in titles.
    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(),
            bajaContext.getServletRequest());

    ResourceBundle notifRb = NLSUtil.getBundle(NotifMsg.class.getName(),
                bajaContext.getServletRequest());


    Page page = BajaRenderingContext.getPage (context);

    String pageName = page.getName();

    DictionaryData data = new DictionaryData();

    String _dataSourceName  = null;
    String _topicFactory    = null;
    String _topicName       = null;
    String _subscriber      = null;
    String _userName        = null;
    String _password        = null;
    ArrayList _kpiValues    = null;
    String _targetType      = null;
    String _targetName      = null;
    boolean _disable        = true;
    String _namespace       = null;
    
    HashMap cacheData       = (HashMap) BamMetrics.getCachedObject(servletContext
                                , request.getSession(), "eventKPICache" );

    if (cacheData == null)
    {
      cacheData =  new HashMap();
    }

    // Only non-null cached values override the locals. After any form event the handlers have
    // turned missing strings into "", so those values are non-null and take priority over the
    // DataSource below.
    if (cacheData.get("dSName") != null)
    {
      _dataSourceName = (String)cacheData.get("dSName");
    }

    if (cacheData.get("topicFactory") != null)
    {
      _topicFactory = (String)cacheData.get("topicFactory");
    }
    if (cacheData.get("topicName") != null)
    {
      _topicName = (String)cacheData.get("topicName");
    }
    if (cacheData.get("subscriber") != null)
    {
      _subscriber = (String)cacheData.get("subscriber");
    }
    if (cacheData.get("userName") != null)
    {
      _userName = (String)cacheData.get("userName");
    }
    if (cacheData.get("password") != null)
    {
      _password = (String)cacheData.get("password");
    }
    if (cacheData.get("KPI") != null)
    {
      _kpiValues = (ArrayList) cacheData.get("KPI");
    }
    if (cacheData.get("targetType") != null)
    {
      _targetType = (String) cacheData.get("targetType");
    }
    if (cacheData.get("targetName") != null)
    {
      _targetName = (String) cacheData.get("targetName");
    }
    // disable defaults to true (namespace field off) when no handler has stored it.
    if (cacheData.get("disable") != null)
    {
      _disable = ((Boolean) cacheData.get("disable")).booleanValue();
    }
    if (cacheData.get("namespace") != null)
    {
      _namespace = (String) cacheData.get("namespace");
    }

    String operation =  PageUtil.getDecodedProperty(page, "operation");
    String counter =  PageUtil.getDecodedProperty(page, COUNTER);

    String sourceType =  PageUtil.getDecodedProperty(page, "type");
    int type = new Integer(sourceType).intValue();

    // type 1 gets the event help topic, and any other type gets the indicator topic.
    if (type==1)             Help.setHelpTopic(bajaContext,
                       "exchange_gc_cs_inbound_create_add_events");
    else Help.setHelpTopic(bajaContext,
                       "exchange_gc_cs_inbound_create_add_indicators");


    // Reads the one-time state left by addDataSource (rejected source and message) and by testJNDI
    // (done flag and text); error is 1 exactly when a rejected source is present.
    HttpSession evtSession = request.getSession(true);
    DataSource errorSource = (DataSource) evtSession.getAttribute(EVENT_ERROR_SOURCE);
    int error = (errorSource != null) ? 1 : 0;
    String expMesg = (String) evtSession.getAttribute(EVENT_ERROR_MESG);
    boolean testDone = Boolean.TRUE.equals(evtSession.getAttribute(EVENT_TEST_DONE));
    data.put("testDone", new Boolean(testDone));

    // The done flag is removed here so that the test result appears on one render only. The
    // message attribute stays in the session until the next test overwrites it.
    if(testDone)
    {
      evtSession.removeAttribute(EVENT_TEST_DONE);
      String _message = (String) evtSession.getAttribute(EVENT_TEST_MESG);
      data.put("mesg", _message);
      data.put("messageType", rb.getString("TEST_CONN_RESULT"));
    }

    try
    {

      if (m_log.isDebugEnabled()) m_log.debug("getEventData:operation:"+operation);
      if (operation!=null)
      data.put("operation", operation);

      // View mode adds an editURL that reopens the same DataSource in edit mode, with the same
      // counter and type.
      if (operation!=null && operation.equals("view"))
      {
        data.put("type", sourceType);
        // indexOf('/') in "bam/..." is 3, so substring(4) drops the "bam/" prefix: type 1 yields
        // dataInboundSessionAddBusinessEvent and type 0 yields
        // dataInboundSessionAddBusinessIndicator. Both strings share the prefix, so the one index
        // fits either.
        int index = "bam/dataInboundSessionAddBusinessIndicator".indexOf('/');
        String url1 = null;
        if(type==1)
        {
          url1  =   "bam/dataInboundSessionAddBusinessEvent".substring(index+1);
        }
        else if(type==0)
        {
          url1  =   "bam/dataInboundSessionAddBusinessIndicator".substring(index+1);
        }
        Page newPage = new Page(url1);
        newPage.setProperty("operation", "edit");
        newPage.setProperty("counter", counter);
        newPage.setProperty("type", sourceType);
        String editURL =  PageUtil.getDestination(newPage);
        data.put("editURL", editURL);
      }

      // A pending error overrides whatever operation the page carries, so the form is refilled
      // from the rejected DataSource.
      if(error==1)
      operation = "errorOperation";

      if (operation!=null)
      {
        // These modes fill from a DataSource; with no operation, the else branch below fills from
        // the cache alone.
        if (operation.equals("errorOperation") || operation.equals("addLike") || operation.equals("edit")
                               || operation.equals("view") )
        {
          HttpSession session =  request.getSession(true);

          ConnectionService connSrv = (ConnectionService) ServiceUtil
          .getService (servletContext, ConnectionService.class.getName ());

          OracleConnection conn = null;


          try {

            conn = (OracleConnection) connSrv.getConnection (request);
          }

          catch (Exception e) {

            m_log.error (e, e);
          }

          // With an error pending, the rejected source is used; otherwise the stored source at
          // slot counter.
          DataSource dataSource = errorSource;
          if(error==0)
            dataSource = (DataSource)session.getAttribute("dataSource"+counter);
          else
          {
            if (m_log.isDebugEnabled()) m_log.debug("Error occurred - enter correct values");
            data.put("errorType","error");
            data.put("errorOccurred", Boolean.TRUE);
            data.put("message", expMesg);
          }

          // The cached value comes first, then the DataSource. Because cached strings are "" after
          // a form event, a field the user cleared stays cleared instead of reverting to the
          // stored value.
          if (_topicFactory != null)
          data.put("topicFactory", _topicFactory);
          else data.put("topicFactory", dataSource.getTopicConnectionFactory());

          if (_topicName != null)
          data.put("topicName", _topicName);
          else data.put("topicName", dataSource.getTopicName());

          if (_subscriber != null)
          {
            data.put("subscriber", _subscriber);
          }
          else
          {
            // A blank stored subscriber (and likewise user name) shows the localized NOT_SPECIFIED
            // text in view mode and an empty field in the other modes.
            if ( dataSource.getSubscriber()!=null && dataSource.getSubscriber().trim().length()>0)
            {
              data.put("subscriber", dataSource.getSubscriber());
            }
            else
            {
              if (operation.equals("view"))
              {
                data.put("subscriber", rb.getString("NOT_SPECIFIED"));
              }
              else
              {
                data.put("subscriber", "");
              }
            }
          }

          if (_userName != null)
          data.put("userName", _userName);
          else
          {
            if ( dataSource.getUserName()!=null && dataSource.getUserName().trim().length()>0)
            {
              data.put("userName", dataSource.getUserName());
            }
            else
            {
              if (operation.equals("view"))
              {
                data.put("userName", rb.getString("NOT_SPECIFIED"));
              }
              else
              {
                data.put("userName", "");
              }
            }
          }

          // The password has no NOT_SPECIFIED text; a blank one is shown empty in every mode.
          if (_password != null)
          data.put("password", _password);
          else
          {
            if ( dataSource.getPassword()!=null && dataSource.getPassword().trim().length()>0)
            {
              data.put("password", dataSource.getPassword());
            }
            else
            {
              data.put("password", "");
            }
          }

          // The namespace applies only to indicator pages. A cached namespace is used with the
          // cached disable flag; otherwise a non-blank stored namespace turns the checkbox on.
          // Example: no cached namespace and stored namespace ns1 give namespace ns1, disable
          // false and checked true. nspRender tells the view page whether to show the namespace.
          if(type==0)
          {
            if (_namespace!=null)
            {
              data.put("namespace", _namespace);
              if (operation.equals("view"))
              {
                data.put("nspRender", Boolean.TRUE);
              }
            }
            else if(dataSource.getNamespace()!=null && dataSource.getNamespace().trim().length()>0)
            {
              _disable  = false;
              data.put("namespace", dataSource.getNamespace());
              if (operation.equals("view"))
              {
                data.put("nspRender", Boolean.TRUE);
              }
            }
            else
            {
              if (operation.equals("view"))
              {
                data.put("nspRender", Boolean.FALSE);
              }
              data.put("namespace", "");
            }
            data.put("disable", new Boolean(_disable));
            data.put("checked", new Boolean(!_disable));
          }


          try
          {

            // The DataSource's KPI list is taken only when nothing is cached; it is written to the
            // cache at the end so that the KPI table shows it.
            if (_kpiValues==null && dataSource.getKpiNames() != null)
            _kpiValues =  (ArrayList)dataSource.getKpiNames();

          }
          catch(Exception e)
          {
            m_log.error (e, e);
          }


          // Each mode gets its own title: SELECT_BUSINESS, then the VIEW, EDIT or ADD_LIKE1 word,
          // then the DataSource name. errorOperation falls through to the create header.
          if (operation.equals ("view"))
          {
            String title = rb.getString("SELECT_BUSINESS")+": "+notifRb.getString("VIEW")+" "+dataSource.getName();

            data.put ("title", title);
            data.put ("businessTitle",  MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest (), title));

            // In view mode the link to the associated target is built from the DataSource's target
            // GUID.
            String tgtType = Target.getTargetType( dataSource.getTargetGuid(), conn);
            String tgtName = Target.getTargetName( dataSource.getTargetGuid(), conn);

            String assoTargetURL = "";
            // Example: type host and name h1 give
            // /console/monitoring/hostOverview$type=host$target=h1.
            if(tgtType.equals("host"))
              assoTargetURL = "/console/monitoring/hostOverview$type="+tgtType+"$target="+tgtName;
            else
            {
                // Other types link to the generic service home when they are service types,
                // otherwise to the target home page. Example: a non-service type t with name n
                // gives /console/target/homepage?type=t&target=n.
                List targetTypes = Target.getServiceTypeList(conn);
                
                String homeURL = "/console/target/homepage";
                if(targetTypes.contains(tgtType))
                    homeURL = "/console/gensvc/view/gensvcHome";
                
                assoTargetURL = homeURL+"?type="+tgtType+"&target="+tgtName;
            }
              
            // assoTarget shows the target's display name, while the link uses its internal type
            // and name.
            data.put("assoTarget", Target.getTargetDisplayName(dataSource.getTargetGuid(), conn));
            data.put("assoTargetURL", assoTargetURL);
          }

          else if(operation.equals("edit"))
          {
            String title = rb.getString("SELECT_BUSINESS")+": "+notifRb.getString("EDIT")+" "+dataSource.getName();
            data.put ("title", title);
            data.put ("businessTitle",  MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest (), title));
          }

          else if(operation.equals("addLike"))
          {
            String title = rb.getString("SELECT_BUSINESS")+": "+rb.getString("ADD_LIKE1")+" "+dataSource.getName();
            data.put ("title", title);
            data.put ("businessTitle",  MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest (), title));
          }

          else
          {
            String header = null;
            if(type == 1)
            {
              header = rb.getString("CREATE_ADD_EVENT");
            }
            else header = rb.getString("CREATE_ADD_INDICATOR");
            data.put("businessTitle", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
          }

          // The name field takes the cached value except in view mode, which shows the stored
          // name. A copy without an error starts with an empty name, since addDataSource rejects a
          // name used by another session data source.
          if(_dataSourceName!=null && !operation.equals("view"))
          {
            data.put("dataSource", _dataSourceName);
          }

          else
          {
            if (operation.equals("addLike") && error==0) 	data.put("dataSource", "");
            else
            data.put("dataSource", dataSource.getName());
          }


        }
      }

      else
      {
        // For a new entry, the page gets the create header plus whatever the cache holds; fields
        // that are not cached are left out of data.
        String header = null;
        if(type == 1)
        {
          header = rb.getString("CREATE_ADD_EVENT");
        }
        else header = rb.getString("CREATE_ADD_INDICATOR");
        data.put("businessTitle", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

        if(_dataSourceName != null)
          data.put("dataSource", _dataSourceName);
        if (_topicFactory != null)
          data.put("topicFactory", _topicFactory);
        if (_topicName != null)
          data.put("topicName", _topicName);
        if (_subscriber != null)
          data.put("subscriber", _subscriber);
        if (_userName != null)
          data.put("userName", _userName);
        if (_password != null)
          data.put("password", _password);

        if(type==0)
        {

          if (_namespace!=null)
            data.put("namespace", _namespace);


          data.put("disable", new Boolean(_disable));
          data.put("checked", new Boolean(!_disable));

        }
      }
    }

    catch(Exception e){
      m_log.error (e, e);}

    // Clears the one-time error state so that the next render starts again from the cache or the
    // stored DataSource.
    errorSource = null;
    error = 0;
    expMesg = null;
    evtSession.removeAttribute(EVENT_ERROR_SOURCE);
    evtSession.removeAttribute(EVENT_ERROR_MESG);

    // Writes the resolved KPI list into the cache, where _sCreateTableData reads it for the KPI
    // table.
    cacheData.put("KPI", _kpiValues);
    BamMetrics.setCachedObject (servletContext, request.getSession(),
                                "eventKPICache", cacheData, Long.MAX_VALUE);
    return data;
  }

  /**
   * Discards the cached form values and redirects to the bam/dataInboundSessionAddBusiness page,
   * leaving the stored DataSource entries in the session as they are.
   */
  public static EventResult cancelDataSource (BajaContext context

          , Page page

          , PageEvent event)

          throws Throwable

  {
    ServletContext servletContext = (ServletContext) context.getService (ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest ();

    BamMetrics.resetCachedObject (servletContext, request.getSession(),
                                "eventKPICache");
    Page addPage = new Page("bam/dataInboundSessionAddBusiness");
    // encode the target page
    String szUrl = context.getPageEncoder().encodePageURL(addPage);

    // The destination is encoded into a URL and wrapped in a redirect page, so the browser makes a
    // new request for it instead of re-rendering this page.
    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
    return new EventResult (newPage);
  }

  /**
   * Tests the JNDI settings typed on the form against the hub named in isessionCache and keeps the
   * user on the form. It caches the submitted fields like the other handlers and calls
   * JmsEncoder.testJNDI with the hub's provider URL and credentials plus the topic factory, topic
   * name, user and password. It turns some known failure texts into localized messages and leaves
   * the message in the session, where getEventData shows it once.
   */
  public static EventResult testJNDI(BajaContext context

          , Page page

          , PageEvent event)

          throws Throwable {

	  // type is parsed outside any try, so a missing or non-numeric value throws out of the
	  // handler before the done flag is set.
	  String type =  PageUtil.getDecodedProperty(page, "type");
	    int sType = new Integer(type).intValue();
    // The done flag is set before the test runs, so getEventData shows a result block even when
    // the message ends up null.
    context.getServletRequest().getSession(true).setAttribute(EVENT_TEST_DONE, Boolean.TRUE);

    ServletContext servletContext = (ServletContext) context.getService (ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest ();

    HttpSession session =  request.getSession(true);

    if(m_log.isDebugEnabled()) m_log.debug("Test Connection: Entry");

    String _dataSourceName  = null;
    String _topicFactory    = null;
    String _topicName       = null;
    String _subscriber      = null;
    String _userName        = null;
    String _password        = null;
    ArrayList _kpiValues    = null;
    String _targetType      = null;
    String _targetName      = null;

    String _namespace       = null;
    String _message         = null;

    HashMap cacheData       = (HashMap) BamMetrics.getCachedObject(servletContext
                                , request.getSession(), "eventKPICache" );

    if (cacheData == null)
    {
      cacheData =  new HashMap();
    }

    try
    {
      _dataSourceName  = event.getParameter("dataSource");
      _namespace       = event.getParameter("namespace");
      _topicFactory    = event.getParameter("topicFactory");
      _topicName       = event.getParameter("topicName");
      _subscriber      = event.getParameter("subscriber");
      _userName        = event.getParameter("userName");
      _password        = event.getParameter("password");
      _targetType      = event.getParameter("serviceType");
      _targetName      = event.getParameter("serviceName");

    if (_dataSourceName == null)
    {
      _dataSourceName = "";
    }

    if (_topicFactory == null)
    {
      _topicFactory = "";
    }

    if (_topicName == null)
    {
      _topicName = "";
    }

    if (_subscriber == null)
    {
      _subscriber = "";
    }

    if (_userName == null)
    {
      _userName = "";
    }

    if (_password == null)
    {
      _password = "";
    }

      if( sType == 0 )
      {
         int length = 0;
         String lengthStr = request.getParameter("kpiTable:length");
         if(lengthStr != null && lengthStr.length()>0)
         {
           length = kpiRowCount(request, Integer.parseInt(lengthStr));
         }

         ArrayList kpiValues = new ArrayList();

         for(int i=0;i<length;i++)
         {
           String kpi = request.getParameter("kpiTable:kpi:"+i);
           kpiValues.add(kpi);
         }
        _kpiValues  = kpiValues;
      }
    }
    catch(Exception e)
    {
      m_log.error (e, e);
    }


    ConnectionService connSrv = (ConnectionService) ServiceUtil
    .getService (servletContext, ConnectionService.class.getName ());

    OracleConnection conn = null;

    try {

      conn = (OracleConnection) connSrv.getConnection (request);
    }

    catch (Exception e) {

      m_log.error (e, e);
    }


    String hubName = null;

    // hubName stays null when isessionCache is missing or has no hubName entry, and that null is
    // passed to DataHub.getDataHubFromName.
    HashMap cacheDataHub      = (HashMap) BamMetrics.getCachedObject(servletContext, context.getServletRequest().getSession(), "isessionCache");

    if (cacheDataHub == null)
    {
      cacheDataHub =  new HashMap();
    }

    else
    {
      if (cacheDataHub.get("hubName") != null)
        hubName = (String) cacheDataHub.get("hubName");
    }

    // The hub supplies the JNDI provider URL and its own credentials; the topic user and password
    // come from the form.
    DataHub server = DataHub.getDataHubFromName(hubName, conn);
    String result = JmsEncoder.testJNDI(server.getJndiProviderURL(),
                                        server.getUserName(),
                                        server.getPassword(),
                                        _topicFactory, _topicName, _userName, _password, request);

    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(),
            request);

    // Known failures are rewritten in order, and the first match wins: "Not authorized" gives
    // ERROR_HUB, the hub name and NOT_AUTH; "Connection refused" gives REFUSED_CONN; "not found"
    // gives the topic name with NOT_FOUND. Other failure texts and the success text are shown
    // unchanged. Success is detected by equality with the JNDI_SUCCESS text localized for this
    // request.
    if(result!=null)
    {
      _message = result;
      if(!result.equals(rb.getString("JNDI_SUCCESS")))
      {
        if(result.indexOf("Not authorized")>=0 || result.indexOf("Connection refused")>=0 || result.indexOf("not found")>=0)
        {
          if(result.indexOf("Not authorized")>=0)
          {
            _message = rb.getString("ERROR_HUB")+" "+ server.getName()+": "+rb.getString("NOT_AUTH");
          }
          else if (result.indexOf("Connection refused")>=0)
          {
            _message = rb.getString("ERROR_HUB")+" "+ server.getName()+": "+rb.getString("REFUSED_CONN");
          }
          else if (result.indexOf("not found")>=0)
          {
            _message = _topicName+" "+rb.getString("NOT_FOUND");
          }
        }
      }
    }

    // The form is cached so that the re-rendered page keeps what was typed before the test.
    cacheData.put ("dSName", _dataSourceName);
    cacheData.put ("topicFactory", _topicFactory);
    cacheData.put ("topicName", _topicName);
    cacheData.put ("subscriber", _subscriber);
    cacheData.put ("userName", _userName);
    cacheData.put ("password", _password);
    cacheData.put ("namespace", _namespace);

    cacheData.put ("KPI", _kpiValues);
    cacheData.put ("targetType", _targetType);
    cacheData.put ("targetName", _targetName);

    BamMetrics.setCachedObject (servletContext, request.getSession(),
                                "eventKPICache", cacheData, Long.MAX_VALUE);
    
    session.setAttribute(EVENT_TEST_MESG, _message);
    return new EventResult(page);
  }


  /**
   * Saves the form as a DataSource in the session, or returns to the same page with an error. It
   * rejects a name used by another session data source, picks the slot (the edit slot for
   * editDataSource, otherwise the next counter), and stores the DataSource with its KPI list only
   * if the service resolves to a target GUID. It then clears the form cache and tests the JNDI
   * settings against the hub. On a failed test or a missing service it leaves a warning for the
   * next page, and then it redirects to bam/dataInboundSessionAddBusiness.
   */
  public static EventResult addDataSource (BajaContext context

          , Page page

          , PageEvent event)

          throws Throwable

  {

    ServletContext servletContext = (ServletContext) context.getService (ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest ();

    HttpSession session =  request.getSession(true);

    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(),
            request);
    ConnectionService connSrv = (ConnectionService) ServiceUtil
    .getService (servletContext, ConnectionService.class.getName ());

    OracleConnection conn = null;


    try {

      conn = (OracleConnection) connSrv.getConnection (request);
    }

    catch (Exception e) {

      m_log.error (e, e);
    }

    String type =  PageUtil.getDecodedProperty(page, "type");
    int sType = new Integer(type).intValue();

    Integer editCounter = null;

    // Only the editDataSource event edits in place, at the slot named by the page's counter
    // property; any other event name adds a new slot. A non-numeric counter throws before the try.
    if(event.getName().equals("editDataSource"))
    {
         editCounter = new Integer( PageUtil.getDecodedProperty(page, COUNTER));
    }

    String dataSourceName = null;
    String namespace      = null;
      String topicFactory   = null;
    String topicName      = null;
    String subscriber     = null;
    String userName       = null;
    String password       = null;
    String serviceType    = null;
    String serviceName    = null;
    byte[] targetGuid     = null;
        boolean noService = false;

    try
    {
      dataSourceName  = event.getParameter("dataSource");
      // The namespace is saved only when the checkbox posted "true"; otherwise it is saved as
      // null.
      String namespaceCheck = event.getParameter("namespaceCheck");
      if( namespaceCheck != null && namespaceCheck.equals("true") )
      {
        namespace = event.getParameter("namespace");
      }
      else
      {
        namespace = null;
      }
      topicFactory    = event.getParameter("topicFactory");
      topicName       = event.getParameter("topicName");
      subscriber      = event.getParameter("subscriber");
      userName        = event.getParameter("userName");
      password        = event.getParameter("password");
      serviceType     = event.getParameter("serviceType");
      serviceName     = event.getParameter("serviceName");


      int length = 0;
      ArrayList kpiValues = null;
      ArrayList dS_kpiValues = new ArrayList();

      // On indicator pages KPIs are kept twice: as entered, for the DataSource, and prefixed with
      // the data source name, for the dS_kpiValues slot. Example: name orders and KPI total give
      // total and orders_total.
      if( sType == 0 )
      {
                 String lengthStr = request.getParameter("kpiTable:length");
                 if(lengthStr != null && lengthStr.length()>0)
                         length = kpiRowCount(request, Integer.parseInt(lengthStr));

                 kpiValues = new ArrayList();

                 for(int i=0;i<length;i++)
                 {
                   String kpi = request.getParameter("kpiTable:kpi:"+i);
                   kpiValues.add(kpi);
                   dS_kpiValues.add(dataSourceName+"_"+kpi);
                 }
      }

      // SessionTrack1.counter is the highest slot number in use; slots run from dataSource1 to
      // dataSource+counter.
      Integer sessionCounter = (Integer)session.getAttribute("SessionTrack1.counter");

      DataSource dataSource = null;
    // reject a name already used by another data source of the session
    if(sessionCounter!=null)
    {
      // The slot being edited is skipped so that a source can be saved under its own name. Each
      // other slot from 1 to counter is read and must hold a DataSource for getName to succeed;
      // otherwise the catch below handles the exception.
      for(int i=1 ;i <= sessionCounter.intValue(); i++){
      if(editCounter == null || (editCounter != null && i!=editCounter.intValue()))
      {
        dataSource = (DataSource)session.getAttribute("dataSource"+i);
                String dSName = dataSource.getName();
                if(dSName.equals(dataSourceName)) {

                        // On a name clash the typed values are kept as the rejected DataSource
                        // with the message, and the same page is returned. The finally block still
                        // clears the form cache, so getEventData refills the form from this
                        // DataSource.
                        try
                        {
                                targetGuid = Target.getTargetGuid(serviceName, serviceType, conn);
                        } catch(Exception e){
                                m_log.error(e, e);
                        }
                                session.setAttribute(EVENT_ERROR_SOURCE, new DataSource(null, dataSourceName, namespace, topicFactory, topicName, subscriber,
                                                userName, password, targetGuid, sType, kpiValues));
                                session.setAttribute(EVENT_ERROR_MESG, "Another data source with the same name exists! Choose another name to continue.");
                                return new EventResult (page);
                        }
                }
         }
      }




      // Slot choice examples: counter 3 gives slot 4 and a new counter of 4; editing slot 2 keeps
      // slot 2 and the counter unchanged; no counter yet gives slot 1 and counter 1.
      int count = 1;

      DataSource ds = null;

      if(editCounter != null)
      {
        count = editCounter.intValue();
      }


      else if(sessionCounter==null)
      {
        sessionCounter = new Integer(1);
      }

      else
      {
        count = sessionCounter.intValue()+1;
        sessionCounter = new Integer(count);
      }

      try
      {
        targetGuid = Target.getTargetGuid(serviceName, serviceType, conn);
      }catch(Exception e) {
        m_log.error(e,e);
       }

      // Without a target GUID for the chosen service nothing is stored, and noService makes the
      // redirect carry the ADD_SERVICE warning when the test returns a result.
      if(targetGuid != null)
      {
          ds = new DataSource(null, dataSourceName, namespace, topicFactory, topicName, subscriber,
                                      userName, password, targetGuid, sType, kpiValues);

          // The counter is saved only together with a DataSource, so an unresolved service does
          // not advance it.
          session.setAttribute("SessionTrack1.counter", sessionCounter);
          session.setAttribute("dataSource"+count, ds);
          session.setAttribute("dS_kpiValues"+count, dS_kpiValues);


      }
      else
      {
        noService = true;
      }
    }

    catch(Exception e)
    {
      // Any exception while reading or storing keeps the typed values, without KPIs, as the
      // rejected DataSource with the exception message, and returns the same page.
      m_log.error (e, e);
      session.setAttribute(EVENT_ERROR_MESG, e.getMessage());
      try
      {
        targetGuid = Target.getTargetGuid(serviceName, serviceType, conn);
      } catch(Exception e1){
        m_log.error(e1, e1);
      }
      session.setAttribute(EVENT_ERROR_SOURCE, new DataSource(null, dataSourceName, namespace, topicFactory, topicName, subscriber,
                      userName, password, targetGuid, sType, null));
      return new EventResult (page);
    }
        finally
        {

                // This runs on every exit from the try, including both early returns, so the form
                // cache is cleared after each save attempt.
                BamMetrics.resetCachedObject (servletContext, request.getSession(),
                                        "eventKPICache");
        }


    String hubName              = null;

    HashMap cacheDataHub      = (HashMap) BamMetrics.getCachedObject(servletContext, context.getServletRequest().getSession(), "isessionCache");

    if (cacheDataHub == null)
    {
      cacheDataHub =  new HashMap();
    }

    else
    {
      if (cacheDataHub.get("hubName") != null)
      hubName = (String) cacheDataHub.get("hubName");
    }

    // Clears an earlier test flag of the destination page before deciding whether to set a new
    // warning.
    session.removeAttribute(BamISessionSetupData.TEST_DONE);

    DataHub server = DataHub.getDataHubFromName(hubName, conn);


    // The settings are tested after the DataSource has been stored; a failure only adds a warning
    // and does not remove the stored source.
    String result = JmsEncoder.testJNDI(server.getJndiProviderURL(),
                                        server.getUserName(),
                                        server.getPassword(),
                                        topicFactory, topicName, userName, password, request);

    if(result!=null)
    {
      // A warning is raised when the test did not return the localized success text or the service
      // was missing, and ADD_SERVICE takes priority over the test text. A null result raises
      // nothing.
      if(!result.equals(rb.getString("JNDI_SUCCESS")) || noService)
      {
                session.setAttribute(BamISessionSetupData.TEST_DONE, Boolean.TRUE);
                if (noService)
                {
                        session.setAttribute(BamISessionSetupData.TEST_MESSAGE, rb.getString("ADD_SERVICE"));
                }
                else
                {
                        if(result.indexOf("Not authorized")>=0 || result.indexOf("Connection refused")>=0 || result.indexOf("not found")>=0)
                        {
                          if(result.indexOf("Not authorized")>=0)
                          {
                            result = rb.getString("ERROR_HUB")+" "+ server.getName()+": "+rb.getString("NOT_AUTH");
                          }
                          else if (result.indexOf("Connection refused")>=0)
                          {
                            result = rb.getString("ERROR_HUB")+" "+ server.getName()+": "+rb.getString("REFUSED_CONN");
                          }
                          else if (result.indexOf("not found")>=0)
                          {
                            result = topicName+" "+rb.getString("NOT_FOUND");
                          }
                        }
                        session.setAttribute(BamISessionSetupData.TEST_MESSAGE, result);
                }
                // The next page shows the stored message as a warning.
                session.setAttribute(BamISessionSetupData.TEST_MESSAGE_TYPE, "warning");

      }
    }

    Page addPage = new Page("bam/dataInboundSessionAddBusiness");
    // encode the target page
    String szUrl = context.getPageEncoder().encodePageURL(addPage);

    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
    return new EventResult (newPage);
  }



  /**
   * Adds a blank KPI row or deletes the checked row of the KPI table, depending on the event name,
   * and caches the whole form so that the page re-renders with the changed table. Unlike the other
   * handlers, it reads the table whatever the page type is.
   */
  public static EventResult addKPI(

      BajaContext bc

    , Page page

    , PageEvent event

  )

                                        throws Throwable

  {

    EventResult result = new EventResult (page);


    ServletContext servletContext = (ServletContext) bc.getService (ServletContext.class, null);
    HttpServletRequest request = bc.getServletRequest ();


    String _dataSourceName  = null;
    String _topicFactory    = null;
    String _topicName       = null;
    String _subscriber      = null;
    String _userName        = null;
    String _password        = null;
    ArrayList _kpiValues    = null;
    String _targetType      = null;
    String _targetName      = null;
    String _namespace       = null;
    
    HashMap cacheData       = (HashMap) BamMetrics.getCachedObject(servletContext
                                , request.getSession(), "eventKPICache");

    if (cacheData == null)
    {
      cacheData =  new HashMap();
    }

    try
    {
      _dataSourceName  = event.getParameter("dataSource");
      _namespace       = event.getParameter("namespace");
      _topicFactory    = event.getParameter("topicFactory");
      _topicName       = event.getParameter("topicName");
      _subscriber      = event.getParameter("subscriber");
      _userName        = event.getParameter("userName");
      _password        = event.getParameter("password");
      _targetType      = event.getParameter("serviceType");
      _targetName      = event.getParameter("serviceName");

      if (_dataSourceName == null)
      {
        _dataSourceName = "";
      }

      if (_topicFactory == null)
      {
        _topicFactory = "";
      }

      if (_topicName == null)
      {
        _topicName = "";
      }

      if (_subscriber == null)
      {
        _subscriber = "";
      }

      if (_userName == null)
      {
        _userName = "";
      }

      if (_password == null)
      {
        _password = "";
      }


      int length = 0;
      String lengthStr = request.getParameter("kpiTable:length");
      if (lengthStr != null && lengthStr.length()>0)
      {
        length = kpiRowCount(request, Integer.parseInt(lengthStr));
      }

      ArrayList kpiValues = new ArrayList();

      // A row is dropped only on deleteIndicator and only when its kpiTable:selected:i parameter
      // equals its own index i. Example: rows [a, b, c] with selected:1 = "1" give [a, c]. For any
      // other event every row is kept.
      for(int i=0;i<length;i++)
      {
        String kpi = request.getParameter("kpiTable:kpi:"+i);
        if (m_log.isDebugEnabled()) m_log.debug("kpiTable:kpi="+kpi);

        String selected = request.getParameter("kpiTable:selected:"+i);
        if (m_log.isDebugEnabled()) m_log.debug("kpiTable:selected:"+i +":="+selected);

        if(selected == null || !selected.equals(i+""))
        {
          kpiValues.add(kpi);

        }

        else{

          if(event.getName().equals("deleteIndicator"))
          {
            // The selected row is only logged here; leaving it out of kpiValues is what deletes
            // it.
            String source = request.getParameter("kpiTable:kpi:"+selected);
            if (m_log.isDebugEnabled()) m_log.debug(source+" is to be deleted");
          }

          else
          {
            kpiValues.add(kpi);
          }
        }
      }
      // addIndicator appends one empty KPI, which renders as a blank row; example [a, c] becomes
      // [a, c, ""].
      if (event.getName().equals("addIndicator"))
      {
        if (m_log.isDebugEnabled()) m_log.debug("Just add a new (blank) indicator");
        kpiValues.add("");
      }

      _kpiValues  = kpiValues;

      if (m_log.isDebugEnabled()) m_log.debug("_kpiValues="+_kpiValues);
    }

    catch(Exception e)
    {
      m_log.error (e, e);
    }

      // The new list replaces the cached KPI list, which _sCreateTableData then renders.
      cacheData.put ("dSName", _dataSourceName);
      cacheData.put ("topicFactory", _topicFactory);
      cacheData.put ("topicName", _topicName);
      cacheData.put ("subscriber", _subscriber);
      cacheData.put ("userName", _userName);
      cacheData.put ("password", _password);
      cacheData.put ("namespace", _namespace);

      cacheData.put ("KPI", _kpiValues);
      cacheData.put ("targetType", _targetType);
      cacheData.put ("targetName", _targetName);


      BamMetrics.setCachedObject (servletContext, request.getSession(),
                                "eventKPICache", cacheData, Long.MAX_VALUE);

    return result;
  }



  /**
   * Limits the row count of the KPI table to the number of request
   * parameters, since every row submits at least one parameter.
   */
  private static int kpiRowCount(HttpServletRequest request, int length)
  {
    // Example: a posted length of 1000 with 12 request parameters yields 12, and a length of 3
    // with 12 parameters yields 3. A negative length passes through, and the callers' loops then
    // run zero times.
    return Math.min(length, request.getParameterMap().size());
  }

  /**
   * One KPI table row as a DataObject: the key kpiValue returns the KPI text and the key selected
   * returns the selection value; any other key gives null.
   */
  private final static class KPIValuesObject implements DataObject

  {

    private final String _kpiValue;
    private final String _selected;

    public KPIValuesObject(

        String kpiValue,
        String selected)

    {

      _kpiValue = kpiValue;
      _selected  = selected;
    }



    public Object selectValue(RenderingContext context, Object key)

    {

      if ("kpiValue".equals(key))

        return _kpiValue;

      if ("selected".equals(key))

        return _selected;

      return null;

    }

  }

  /**
   * Table data provider for the KPI table; it builds the rows with _sCreateTableData and wraps
   * them in an ArrayDataSet.
   */
  public static DataObject getTableData (RenderingContext context

      , String namespace

      , String name)

  {

    // the table data is recreated on every call
    BajaRenderingContext.getBajaContext (context);

    DataObject[] tableData =
      _sCreateTableData(context, namespace, name);
    return new ArrayDataSet(tableData);
  }

// The DataObject objects for the KPI table
  private static DataObject[] _TABLE_DATA = null;

  /**
   * Builds one row per KPI from the cached KPI list when present, else from the KPI names of the
   * rejected DataSource after a failed add, else no rows. Each row is marked selected "true".
   * Example: cached [a, b] gives two rows with kpiValue a and b.
   */
  public static DataObject[] _sCreateTableData(RenderingContext context, String namespace, String name )
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService (ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest ();

         ArrayList _kpiValues    = null;
    DataSource errorSource = (DataSource) request.getSession().getAttribute(EVENT_ERROR_SOURCE);

    HashMap cacheData       = (HashMap) BamMetrics.getCachedObject(servletContext
                                , request.getSession(), "eventKPICache");

    if (cacheData == null)
    {
      cacheData =  new HashMap();
    }

    if (cacheData.get("KPI") != null)
    {
      _kpiValues = (ArrayList) cacheData.get("KPI");
    }

    else if(errorSource != null && errorSource.getKpiNames() != null)
    {
      _kpiValues =  (ArrayList)errorSource.getKpiNames();
    }

    DataObject[] data = null;
         int i = 0;

         try
    {
      ArrayList kpiValues  = _kpiValues;

      // A null list gives a zero-length array, so the table renders empty rather than failing.
      if(kpiValues==null)
      kpiValues = new ArrayList();

      data = new DataObject[kpiValues.size()];

      for(i=0;i<kpiValues.size();i++){

      String kpiValue = (String)kpiValues.get(i);
      data[i] =  new KPIValuesObject(kpiValue, "true");
    }
    }
    catch(Exception e) {m_log.error (e, e);}

    return data;
  }



  /**
   * Orders DataObjects by the value each one returns for a single key, using the first value's
   * compareTo; descending order negates the result. Example: values 3 and 5 give a negative result
   * ascending and a positive one descending.
   */
  private static final class DataObjectComparator implements Comparator {

    private final RenderingContext _context;

    private final Object           _key;

    private final boolean          _ascending;



    public DataObjectComparator(RenderingContext context, Object key, boolean ascending) {

      _context = context;

      _key = key;

      _ascending = ascending;

    }



    public int compare(Object o1, Object o2) {

      DataObject dob1 = (DataObject) o1;

      DataObject dob2 = (DataObject) o2;

      // The first value must be Comparable; the second is passed to its compareTo as it is.
      Comparable val1 = (Comparable) dob1.selectValue(_context, _key);

      Object val2 = dob2.selectValue(_context, _key);



      /*
      * XXX: not doing null checks here ...

       */

      int comp = val1.compareTo(val2);



      return _ascending ? comp : -comp;

    }

  }



}
