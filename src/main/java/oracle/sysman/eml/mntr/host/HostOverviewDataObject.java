/*
 * Supplies the data and event handling behind the host home pages: the overview, the target list,
 * the alerts table, the tab bar and the hardware and policy regions. Data-source methods read the
 * management repository through stored procedures or SQL, and read the logged-on user count from
 * the host's agent. Each returns a DictionaryData keyed for the page templates. The target list
 * and alerts tables are built as GenDataObjectList rows and kept in the session CacheManager under
 * a key made from page name, target and type. doGoto, doSort, doRemove and doRefresh then work on
 * that cached list, or reset it so the next render queries again; sort and navigation choices are
 * also saved as page properties so a rebuilt list reopens the same way.
 */
package oracle.sysman.eml.mntr.host;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfe.RfeMsgBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.admin.rep.blackout.BlackoutUtil;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigEvents;
import oracle.sysman.eml.ecm.policy.TargetPolicyBean;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.esa.ui.EsaSecInfoBean;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.PolicyViolationComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class include function for all 3 pages in host home area - host overview page, host target list page, and host summary page.
 */
public class HostOverviewDataObject implements Constants
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Category m_log = Category.getInstance(HostOverviewDataObject.class);
  
  /**
   * Sentinel -1 that availPct, ofsGB and diskgroupGB start from in getHostInfo. Later equality
   * tests against it choose between showing a figure and showing the not-available or
   * not-applicable text, or hiding a usage region.
   */
  private static int NUM_UNAVAILABLE = -1;

  /**
   * Fixed column positions for the alert query. Inside getAlertData, local finals with the same
   * names are resolved by column name with findColumn, and Java gives those locals precedence over
   * these fields within that method.
   */
  private static final int T_LABEL_INDEX = 1;
  private static final int T_KEY_INDEX = 2;
  private static final int T_SEVERITY_INDEX = 3;
  private static final int T_OPEN_SINCE_INDEX = 4;
  private static final int T_VALUE_NUMBER_INDEX = 5;
  private static final int T_VALUE_STRING_INDEX = 6;
  private static final int T_LAST_CHECKED_INDEX = 7;
  private static final int T_METRIC_NAME_INDEX = 8;
  private static final int T_METRIC_COL_NAME_INDEX = 9;
  private static final int T_LABEL_NLSID_INDEX = 10;
  
  /**
   * Holds either "all" or a 1-based row number as text. doGoto writes it, and the list builders
   * parse it back, so a list rebuilt after its cache entry is reset reopens at the same block.
   */
  private final static String TABLE_NAVIGATION_VALUE = "tableNavValue"; //Keeps track of the "show page associated with table navigation"

  /**
   * Compared for exact equality with the OS platform returned as OUT parameter 14 of
   * getHostSitemapInfo. A match sets ntHost to "true" and leaves the telnet link out of the
   * related links.
   */
  private static final String NT_PLATFORM = "Windows";
  
  /**
   * Sizes the ColumnInfo array in getTargetListInfo; adding a column to the target list means
   * raising this and filling the new slot, since every slot is assigned by index there.
   */
  private static final int TARGET_LIST_BASE_COLUMNS = 8; // 8 base columns in target list

  //~ Methods ----------------------------------------------------------------

  public static EventResult doLoad(BajaContext context, Page page,
                                   PageEvent event)
  {
    // Page load handler. It checks that the target and type properties are still on the page; if
    // either is missing it returns an error page carrying the check's message, otherwise it picks
    // a help topic from the page name and renders the requested page again. doSort also ends by
    // calling this method.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostOverviewDataObject.doLoad: IN");
    }

    /*
     * Check if the required parameters (for now, just the target name and
     * type) have been lost. If so (as can happen when coming from dashboard
     * pages) display an appropriate message.
     */
    EventResult result = null;

    // Only these two properties are required; other properties such as ctxType may be absent
    // without producing the error page.
    String[] params = new String[]{ "target", "type" };
    MessageData msgData = new MessageData();

    // checkParams reports true when a required property is absent and fills msgData with the text
    // shown on the error page.
    boolean error = PageUtil.checkParams(page, params, msgData);

    if (error)
    {
      // The generic error page gets its message from msgData through the data provider set on the
      // result below.
      Page errorPage = new Page("error");
      UIEventResult errResult = (msgData == null) ? (new UIEventResult(errorPage))
                                                 : (new UIEventResult(errorPage));

      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // Only the overview and target list pages set a help topic here; any other page name sets
      // none in this method.
      if ("monitoring/hostOverview".equals(page.getName()))
      {
        Help.setHelpTopic(context, "host_overview_page" );
      }
      else if ("monitoring/hostTargetList".equals(page.getName()))
      {
        Help.setHelpTopic(context, "host_common_cs_host_targets_page"  );
      }


      // A valid load renders the same page; its data comes from the data-source methods of this
      // class when the page is drawn.
      result = new EventResult(page);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostOverviewDataObject.doLoad: OUT");
    }

    return result;
  }

  public static EventResult doGoto(BajaContext context, Page page,
                                   PageEvent event)
  {
    // Table navigation handler. The "value" parameter is either "all" or a 1-based row number. It
    // is saved on the page for later rebuilds and, when the target list is cached, applied to that
    // list, whose pager keys are then rewritten.
    HttpServletRequest request = context.getServletRequest();
    int start = 0;
    String value = event.getParameter("value");
    boolean showAll = false;
    // A null value falls into the parse branch; Integer.parseInt throws NumberFormatException for
    // null, so start stays 0 and the list does not move.
    if (value != null && value.equals("all"))
      showAll = true;
    else
    {
      try {
          start = Integer.parseInt(value);
      } catch (NumberFormatException e) {
          start = 0;
      }
    }
    // Stored even when no list is cached, so getTargetListInfo applies the same navigation after
    // it requeries.
    page.setProperty(TABLE_NAVIGATION_VALUE,value); //remember the show page event
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
    HttpSession session = context.getServletRequest().getSession();
    
    String tName = (String)page.getProperty("target");
    String tType =  (String)page.getProperty("type");
    
    // Same key that getTargetListInfo caches under, so this finds the list the page last rendered.
    String cacheName = getCachedHostTargetsDataName(page);
    
    // A missing cache entry leaves nothing to update here; only the saved page property then
    // affects the next build.
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session,cacheName);
    
    if (cacheData != null)
    {      
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"row");
      if( list != null )
      {
        // Applies this request's checkboxes to the rows before moving, so a later doRemove that
        // reads msSelected from the cached list sees them.
        setSelections(request,event,list); 
        // Converts the 1-based value to the list's 0-based start, for example value "11" gives
        // setStart(10). A value of "0" or below neither moves the list nor shows all.
        if (start > 0) { 
          list.setStart(start-1);
          list.setPieceMeal(true);
        }
        else if (showAll == true) { 
          list.setShowAll(true); 
        }
        // The pager keys are written back into the cache entry, with value reported 1-based again,
        // so a start of 10 shows as 11.
        cacheData.put("blockSize",list.getBlockSize()+"");
        cacheData.put("minValue","1");
        cacheData.put("maxValue",list.getMax()+"");
        cacheData.put("value",(list.getStart()+1)+"");
      }
    }
    
    return new EventResult(page);
    
  }
  
  /*
   * sort by column
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    // Sort handler. When the list is cached it is re-sorted in place, returned to its first block
    // and its column header data replaced; otherwise the sort choice is saved as page properties,
    // which getTargetListInfo and getAlertData apply when they build their list.
    DictionaryData cacheData  = null;

    // get the manager
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
    String hostTargetName = (String)page.getProperty("target");
    String typeName =  (String)page.getProperty("type");
    
    
    // Same format as getCachedHostTargetsDataName, so this reaches the entry of whichever list
    // this page cached.
    String cacheName = page.getName()+"_" + hostTargetName +"_"+typeName;
    
    HttpSession session = context.getServletRequest().getSession();
    cacheData = (DictionaryData)cacheMgr.getCachedObject(session,cacheName);
    
    //get sort column properties
    String sortValue = event.getParameter("value"); // model column number
    String sortState = event.getParameter("state"); 

    // try to update the server cached object            
    if ( cacheData != null )
    {
      // A non-numeric or missing value gives -1 from getSortColumn.
      int columnIndex = HostOverviewDataObject.getSortColumn(sortValue);
      // The state parameter is negated: a state of "ascending" sorts descending, and any other
      // non-blank state sorts ascending.
      boolean ascending = !HostOverviewDataObject.getAscending(sortState);
      
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"row");
      
      // A missing or blank state uses the list's one-argument sort for that column instead of a
      // fixed direction.
      if ((sortState == null) || ("".equals(sortState.trim())))
      {
        list.sort(columnIndex);
      }
      else
      {
        list.sort(columnIndex,ascending);
      }

      // After a reorder the first block is shown, so the user sees the new top rows.
      list.setStart(0); // set the first screen item to beginning
      // Pager keys are rewritten only when rows outnumber one block; otherwise the keys already in
      // the entry stay as they were.
      if( list.getMax() > list.getBlockSize() ) 
      { 
        cacheData.put("blockSize",list.getBlockSize()+"");
        cacheData.put("minValue","1");
        cacheData.put("maxValue",list.getMax()+"");
        cacheData.put("value",(list.getStart()+1)+"");
      }
      // The column header data carries the new sort state for rendering.
      cacheData.put("column",list.getColumnData());
    }
    else //add properties to page
    {
        // These are the "value" and "state" properties read back when the list is next built.
        page.setProperty("value",sortValue);
        page.setProperty("state",sortState);
    }
    // tell cabo to go get the data if it's not already cached
    return doLoad( context, page, event );
  }
  
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
  { 
    // Refresh handler: drops the cached target list for this page so the next render queries the
    // repository again.
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class,null);
    HttpServletRequest request = context.getServletRequest(); 
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession  session  = request.getSession();

    String cacheName = getCachedHostTargetsDataName(page);

    cacheMgr.resetCachedObject(session,cacheName);
    
    return new EventResult(page);
    
  }
  /**
   * Gather data for target delete
   */
  public static EventResult doRemove(BajaContext context, Page page,
                                          PageEvent event)
  {
    // Delete handler for the target list. It collects the selected rows, then sends one target to
    // its type's delete page or to an error page, or sends several targets to a confirmation page;
    // whenever rows were selected, the cached list is reset afterwards.
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class,null);
    HttpServletRequest request = context.getServletRequest(); 
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession  session  = request.getSession();

//  Get the selected targets from the session cacheObj
    String cacheName = getCachedHostTargetsDataName(page);
    
    // The cached list is read first because it holds every row across blocks; the request's table
    // data set is used only when nothing is cached.
    DataObject cacheData = (DataObject)cacheMgr.getCachedObject(session,cacheName);
    
    Vector rows = new Vector();
    if (cacheData != null)
    {
       GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"row");
       if( list != null )
       {
        // Applies this request's checkboxes before msSelected is read below.
        setSelections(request,event,list);
       }
       
        // Walks every row with getActualItem up to getMax and collects those whose msSelected is
        // the string "true" into maps of guid, name, type, agent URL and agent name.
        for( int i = 0; i < list.getMax(); i++ )
        {
          DictionaryData repData = (DictionaryData)list.getActualItem( i );
          String selected = (String)repData.selectValue(null,"msSelected");
          if( selected != null && selected.equals("true") )
          {
          
            String targetGuid =(String)repData.selectValue(null,"targetGuid");
            String targetName = (String)repData.selectValue(null,"targetName");
            String targetType = (String)repData.selectValue(null,"type");
            String emdUrl = (String)repData.selectValue(null,"emdUrl");
            String agent = (String)repData.selectValue(null,"agent");
            
            HashMap map= new HashMap();
            map.put("targetGuid", targetGuid);
            map.put("target", targetName);
            map.put("type", targetType);
            map.put("emdUrl", emdUrl);
            map.put("agent", agent);
            rows.add(map);
          }
        }
      
    }
    else
    {
      // Without a cache entry the selection comes straight from the submitted "hostTargets" table,
      // whose selected indices count from 0.
      ServletRequestDataSet dataSet = new ServletRequestDataSet(request,"hostTargets");
      
      int[] indices = SelectionUtils.getSelectedIndices(dataSet);
      if ( indices != null )
      {
        for( int i = 0; i < indices.length; i++ )
        {    
          String targetGuid = (String)(dataSet.getItem(indices[i])).selectValue(null,"targetGuid"); //index base 0
          String targetName = (String)(dataSet.getItem(indices[i])).selectValue(null,"target");
          String targetType = (String)(dataSet.getItem(indices[i])).selectValue(null,"type");
          String emdUrl = (String)(dataSet.getItem(indices[i])).selectValue(null,"emdUrl");
          String agent = (String)(dataSet.getItem(indices[i])).selectValue(null,"agent");
          
          HashMap map= new HashMap();
          map.put("targetGuid", targetGuid);
          map.put("target", targetName);
          map.put("type", targetType);
          map.put("emdUrl", emdUrl);
          map.put("agent", agent);

          rows.add(map);
        }
       }
     }
    
    // Nothing selected: render the same page with no redirect and leave the cache untouched.
    if (rows.size() == 0)
    {
      // forward to hostTargetList
      return new EventResult(page);
    }
    
    // This page's URL serves as the return address of the delete flow and as part of the
    // confirmation cache key that getTargetListInfo later reads.
    String returnUrl = URLUtil.getUixURL(context, page);
    
    //Make Forward page
    Page newPage = null;
    // Single target: the type's config handler supplies the delete URL, which is replaced by an
    // error page URL when one of the checks below fails.
    if (rows.size()==1)
    {
      HashMap properties = new HashMap();
      boolean allowDelete = true;
      String errMsgId="";
      String errMsgType="";
      // Each row map carries target, type, guid, agent URL and agent name; for a single delete
      // only target, type and the agent URL are read.
      HashMap map = (HashMap)rows.get(0);
      
      String name = (String)map.get("target");
      String type = (String)map.get("type");
      
      properties.put("returnUrl", returnUrl);
      properties.put("target", name); 
      properties.put("type", type); 

      if (m_log.isDebugEnabled()) {
        m_log.debug("only one target to be deleted: " + name + ":" +
                    type);
      }
      
      ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);

      TargetConfigHandler handler =
        chm.getConfigHandler(type);

      // properties carries returnUrl, target and type to the handler when it builds the delete
      // URL.
      String dest = handler.getDeleteURL(servletContext,request, properties);
      ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
      
      //set the default page forward to the target's delete url
      newPage = RedirectUtils.getRedirectPage(dest);
      int errorCode = 0;
      // Checks run in order and only the first failure is reported: a privilege result other than
      // 1, then an agent target that answers a ping, then a handler that disables delete.
      if ( (errorCode = TargetConfigEvents.hasPrivOnTarget(context, name, type, "FULL_TARGET")) != 1)
      {
        //This target cannot be deleted because you dont have the right privileges 
        allowDelete = false;
        errMsgId = "NO_PRIV_ERR_MSG";
      }
      else if ("oracle_emd".equals(type)) 
      {  
        // if can ping, then don't delete
        String emdUrl = (String)map.get("emdUrl");
        // An agent target is deletable only when its own URL does not answer; a CommException
        // counts as not answering, so the delete goes ahead.
        EMDClient emdClt =
          EMDClient.createRemoteEMDClient(emdUrl);
        boolean agentUp = false;
        try {
          agentUp = emdClt.ping();
        } catch (CommException e) { agentUp = false;}
    
        if (agentUp == true) 
          {
          allowDelete = false;
          //This agent is up, can't delete
          errMsgId = "DEL_HOSTAGENT";  
          }
      }
      /*
       * If the target doesn't allow delete, put the error message in the
       * inter-page message and redirect to the error page.
       */
      else if (handler.disableDelete())
      {
        //This target is not allowd to be deleted, error message:
        allowDelete = false;
        errMsgId = "NO_DELETE";
      }
      if (!allowDelete)
      {
        // The message type text comes from the admin bundle's FULL_TARGET entry whichever check
        // failed; errMsgId tells the error page which case it was.
        errMsgType = arb.getString( "FULL_TARGET" );
        //build a target not allow delete error page url
        dest = URLUtil.getURL(request.getContextPath()+request.getServletPath()+"/"+"admin/rep/emdConfig/targetConfigError"
            , properties, null, false);
        
        if ( m_log.isDebugEnabled() )
        {
          m_log.debug("dest=" + dest);
          m_log.debug("errMsgId=" + errMsgId);
        }
        
        //put variables into hashmap
        HashMap errData = new HashMap();
        // errMsgID and errMsgType travel to the error page inside an inter-page message appended
        // to its URL.
        errData.put("errMsgID", errMsgId);
        errData.put("errMsgType", errMsgType);
        //set message to InterPageMessage
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(errData);
        //insert Inter page message to specified url
        MessageManager mm = MessageManager.getInstance(request);
        // appendToURL returns the destination with the message attached, and that URL becomes the
        // redirect target.
        dest = mm.appendToURL(dest, ipm);
       
        if ( m_log.isDebugEnabled() )
        {
          m_log.debug("dest including error=" + dest);
        }
        newPage = RedirectUtils.getRedirectPage(dest);
      }
    }
    else
    {
      // Several targets: the confirmation page gets this page's properties plus returnUrl and the
      // name of the page to return to.
      newPage = new Page("monitoring/targetsDeleteConfirm",page.getProperties());
      newPage.setProperty("returnUrl", returnUrl);
      newPage.setProperty("pageName", page.getName());
      
      //put targets on data object and cache it to session
      DictionaryData targetsData = new DictionaryData();
      targetsData.put("rows", rows);
      // Keyed by the confirmation page name plus returnUrl, which is the key getTargetListInfo
      // looks up for inline confirmation text; Long.MAX_VALUE is passed as the lifetime argument.
      cacheMgr.setCachedObject(session,"monitoring/targetsDeleteConfirm"+returnUrl,targetsData,Long.MAX_VALUE);         
    }
    
    //reset cached targets data     
    cacheMgr.resetCachedObject(session,cacheName);
    
    // By here the target list cache has been reset for both branches, so returning to the list
    // requeries it; the chosen page is reached by redirect.
    return new EventResult(RedirectUtils.getRedirectPage(context, newPage));
  }

  public static EventResult doLaunchRfePage(BajaContext context, Page page,
      PageEvent event)
  {
    // Opens the remote file editor for this host. The editor URL carries target, type, ctxType and
    // a launch event, and an RfeMsgBean in an inter-page message tells the editor to use the
    // host's preferred credentials and to return to the host overview.
    ServletContext servletContext = (ServletContext) context.getService(
            ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();
    
      String targetName = (String)page.getProperty("target");
      String targetType = (String)page.getProperty("type");
      String ctxType = (String)page.getProperty("ctxType");
      
      HashMap propsMap = new HashMap();
      HashMap eventsMap = new HashMap();
      propsMap.put("target", targetName);
      propsMap.put("type", targetType);
      propsMap.put("ctxType", ctxType);
      eventsMap.put("event", "launch");
      
      String rfePageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "page/rfe/remoteFileEditor"), propsMap, eventsMap);

      RfeMsgBean rfeMsgData = new RfeMsgBean();
      rfeMsgData.setUseHostPrefCredsOfHostTgt(true);
      rfeMsgData.setHostName(targetName);

      // The return URL points at the host overview with the same target, type and ctxType and no
      // event.
      rfeMsgData.setRfeReturnUrl(URLUtil.getUixURL(context, ServletUtil.getServletContextPath(request, "monitoring/hostOverview"),
          propsMap, null));
      
      // Fixed key built from this class name, so every launch from the home page uses the same
      // key.
      rfeMsgData.setCacheKey(HostOverviewDataObject.class.getName()+"_RFE_Related_Link_In_HomePage");
      
      // Unlike doRemove, the message manager here is obtained from the session rather than from
      // the request.
      MessageManager mm = MessageManager.getInstance(request.getSession());

      InterPageMessage ipm = new InterPageMessage();
      ipm.setBody(rfeMsgData);
      
      rfePageURL = mm.appendToURL(rfePageURL, ipm);

      return new EventResult(RedirectUtils.getRedirectPage(context, rfePageURL));
  }



  /**
   * This method is a data source for the host target list table on the host
   * target list page.  Properties for this source include:
   * <li>target: the name of the host target </li>
   * <li>type: target type for the host </li> </p>
   * Output properties from this source include: <li>row: ordered list of
   * target names, types, availablity, warning alerts, critical alerts,
   * policy violations, Oracle Home ...</li>.
   * 
   * @param context
   *            The rendering context for this mesage handler method call
   * @param namespaceURI
   * @param name
   *            The name of the data source being processed
   * @return Data object containing the ordered list of targets and the data
   *         values for each target.
   */
  public static DataObject getTargetListInfo(RenderingContext context,
                                             String namespaceURI, String name)
  {
    // Builds or returns the host target list. A cached entry is returned after its pager keys are
    // refreshed. Otherwise one procedure call produces the rows, which are sorted and paged from
    // page properties and cached, and then per-request keys such as the refresh icon and any
    // inline delete confirmation are added.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostOverviewDataObject.getTargetListInfo: IN");
    }

    // 
    // Access context information for the request
    //
     BajaContext bajaContext =
       BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Locale userLoc = NLSUtil.getClientLocale(request);
 
    Page page = BajaRenderingContext.getPage(context);

    // get the manager
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
    
    String hostTargetName = (String)page.getProperty("target");
    String typeName =  (String)page.getProperty("type");
    
    
    // Key shared with doGoto, doSort, doRemove and doRefresh, so their changes to the list show up
    // here.
    String cacheName = getCachedHostTargetsDataName(page);
    
    HttpSession session = bajaContext.getServletRequest().getSession();
    DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session,cacheName);

    // try to update the server cached object            
    if ( cacheData != null )
    {
       GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"row");
       // Puts the same list object back under "row".
       cacheData.put("row",list);
       // Pager keys appear only when rows outnumber one block, for example 30 rows with a block
       // size of 25 give minValue 1, maxValue 30 and value getStart()+1.
       if( list.getMax() > list.getBlockSize() ) 
       { 
         cacheData.put("blockSize",list.getBlockSize()+"");
         cacheData.put("minValue","1");
         cacheData.put("maxValue",list.getMax()+"");
         cacheData.put("value",(list.getStart()+1)+""); 
       }
      return cacheData;
    }

    if ( m_log.isDebugEnabled() )
    {
      m_log.debug("Host target list not in cache\n");
    }

    //
    // Define the data source for the core fragment: keep it simple for now
    //
    Map map = ContextUtil.getContext(page);
    // handle showLast hyperlink.
    Dictionary properties = page.getProperties(); 
    // initialize required properties
    DictionaryData data = new DictionaryData();
    String showLast = (String)page.getProperty("showLast");
    String hostTypeDisplayName = "";

      /* 
       * Obtain the target name and target type for the host page.
       */
      String query = "";
      
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug("target name: " + hostTargetName);
        m_log.debug("target type: " + typeName); 
      }

      // Selection checkboxes are shown only in enterprise mode; this flag does not change which
      // rows are built.
      if (EMServletUtil.isEnterpriseMode(servletContext))
      {
        data.put("showSelection", Boolean.TRUE);
      }
      else
      {
        data.put("showSelection", Boolean.FALSE);
      }

      ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
      ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(),request);
      ResourceBundle trackBundle = NLSUtil.getBundle(TrackResourceBundle.class.getName(),request);
      ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),request);
      
      String STRING_UNAVAILABLE = bundle.getString("NOT_AVAILABLE");
      
      IntegrationManager im = IntegrationManager.getInstance(servletContext);
      
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.conn.ConnectionService");
      ResultSet memberDetailsResult = null;
      Exception ex = null;
      String errMsg = "";
      long startT = 0;
      long endT = 0;

      // Sortable list for the rows; emdTable maps each agent's URL to its target name so rows can
      // be tagged with their agent after the loop.
      GenDataObjectList list = new GenDataObjectList(true);
      Hashtable emdTable = new Hashtable();
      
      try
      {
          // The connection comes from the request's connection service and is closed in the
          // finally block together with the statement.
          conn = (oracle.jdbc.OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
          
          startT = System.currentTimeMillis();
          
          //Create the callableStatement  for database
          query = "begin emd_mntr_host.getHostTargetListInfo(?,?,?,?); end;";
          // Parameters 1 and 2 are the host name and type; OUT 3 returns the host type's display
          // name and OUT 4 a cursor with one row per target on the host.
          stmt = (OracleCallableStatement)conn.prepareCall(query);
                    
          if ( m_log.isDebugEnabled() )
          {
            m_log.debug("Query: " + query);
          }
          
          stmt.clearParameters();
          stmt.setString(1, hostTargetName);
          stmt.setString(2, typeName);
          stmt.registerOutParameter(3, OracleTypes.VARCHAR);
          stmt.registerOutParameter(4, OracleTypes.CURSOR);
          

          // Executing the statement
          boolean ignore = stmt.execute();
          if ( m_log.isDebugEnabled() )
          {
            m_log.debug("ignore: " + ignore);
          }

          // get results into UI data objects
          String targetName;
          String targetType;
          String typeDisplayName;
          String targetAvail;
          int targetStatus;
          int warningAlert;
          int criticalAlert;
          String targetOracleHome;
          String targetGuid;
          String emdUrl;

          Timestamp lastLoadTime;
        
          // General variable
          DictionaryData oneRow = null;
          HashMap targetHomeMap = new HashMap();
          
          // use stmt.getCursor if it could be possible that no data is returned
          memberDetailsResult = (ResultSet)stmt.getCursor(4);

          int policyInformation = 0;
          int policyWarning = 0;
          int policyCritical = 0;
          int policyComplianceScore = 0;
          
          // now read in data to data object
          int numTargets = 0;
          int numAgents = 0;
          boolean hasAdvisory;
          // Each cursor row becomes one DictionaryData. Columns 1 to 16 are read in order: name,
          // type, type label, availability, status, warnings, load time, criticals, Oracle home,
          // three policy counts, compliance score, advisory flag, guid and agent URL.
          while ((memberDetailsResult!=null) && memberDetailsResult.next())
          {
            numTargets++;
            oneRow = new DictionaryData();
            targetName = "";
            targetType = "";
            typeDisplayName = "";
            targetAvail = "0";
            targetStatus = 2;
            warningAlert = 0;
            criticalAlert = 0;
            targetOracleHome = "";
            lastLoadTime = null;
            targetGuid="";
            emdUrl = "";
            hasAdvisory = false;

            targetName = memberDetailsResult.getString(1);
            targetType = memberDetailsResult.getString(2);
            typeDisplayName = memberDetailsResult.getString(3);
            // Availability is read as an int and stored as text.
            targetAvail = memberDetailsResult.getInt(4) + "";
            targetStatus = memberDetailsResult.getInt(5);
          
            warningAlert = memberDetailsResult.getInt(6);

            lastLoadTime = memberDetailsResult.getTimestamp(7);
            // A null load time shows the not-available text and leaves timeStampDate unset, which
            // is the key the load time column sorts on.
            if (lastLoadTime == null) 
             oneRow.put("lastLoadTime",((ResourceBundle)bundle).getString("NOT_AVAILABLE"));
            else
            {
            // Formatted text is for display; the raw Timestamp goes under timeStampDate for
            // sorting.
            oneRow.put("lastLoadTime", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
            oneRow.put("timeStampDate", lastLoadTime);
            }
              
            criticalAlert = memberDetailsResult.getInt(8);
            targetOracleHome = memberDetailsResult.getString(9);
            policyInformation = memberDetailsResult.getInt(10);
            policyWarning = memberDetailsResult.getInt(11);
            policyCritical = memberDetailsResult.getInt(12);
            policyComplianceScore = memberDetailsResult.getInt(13);
            hasAdvisory = memberDetailsResult.getBoolean(14);
            
            targetGuid = memberDetailsResult.getString(15);
            emdUrl = memberDetailsResult.getString(16);

            oneRow.put("targetName", targetName);

            // A localized label for the target type replaces the repository label when one exists.
            String localizedHostTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
            typeDisplayName = localizedHostTypeDisplayName != null ? localizedHostTypeDisplayName : typeDisplayName;
            oneRow.put("typeName", typeDisplayName );
            oneRow.put("type", targetType);
            oneRow.put("availName", targetAvail +"");
            oneRow.put("warningCountName", warningAlert + "");
            oneRow.put("warningDesc", MessageFormat.format(hostBundle.getString("WARNING_ALERT"), warningAlert + ""));
            oneRow.put("criticalCountName", criticalAlert + "");
            oneRow.put("criticalDesc", MessageFormat.format(hostBundle.getString("CRITICAL_ALERT"), criticalAlert + ""));
            
            String policyInformationStr = String.valueOf(policyInformation);
            oneRow.put("policyInformationCountName", policyInformationStr);
            oneRow.put("policyInformationDesc", MessageFormat.format(sdkBundle.getString("POLICY_INFORMATION_SHORT_DESC"), policyInformationStr));
            oneRow.put("informationStyle", TargetData.getInformationStyle());
            
            String policyWarningStr = String.valueOf(policyWarning);
            oneRow.put("policyWarningCountName", policyWarningStr);
            oneRow.put("policyWarningDesc", MessageFormat.format(sdkBundle.getString("POLICY_WARNING_SHORT_DESC"), policyWarningStr));
            oneRow.put("warningStyle", TargetData.getWarningStyle());
            
            String policyCriticalStr = String.valueOf(policyCritical);
            oneRow.put("policyCriticalCountName", policyCriticalStr);
            oneRow.put("policyCriticalDesc", MessageFormat.format(sdkBundle.getString("POLICY_CRITICAL_SHORT_DESC"), policyCriticalStr));
            oneRow.put("criticalStyle", TargetData.getCriticalStyle());
            
            // Violation links are added only for non-zero counts, so a zero count has no
            // destination.
            if(policyInformation > 0)
            {
              HashMap urlMap = getPolicyURLMap(targetName, targetType, "information");
              oneRow.put("policyInformationDest", IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", urlMap) + "&event="+"doSearch");
            }
            
            if(policyWarning > 0)
            {
              HashMap urlMap = getPolicyURLMap(targetName, targetType, "warning");
              oneRow.put("policyWarningDest", IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", urlMap) + "&event="+"doSearch");
            }
            
            if(policyCritical > 0)
            {
              HashMap urlMap = getPolicyURLMap(targetName, targetType, "critical");
              oneRow.put("policyCriticalDest", IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", urlMap) + "&event="+"doSearch");
            }
            
            // A score of 0 or below shows as empty text rather than a number.
            oneRow.put("policyComplianceScore", policyComplianceScore > 0 ? String.valueOf(policyComplianceScore) : "" );
            
            // A null Oracle home shows the not-applicable text with no link and no advisory
            // marker; only a non-null home gets the snapshot link and, when flagged, the patch
            // advisory icon.
            if ( targetOracleHome == null)
            {
              targetOracleHome = bundle.getString("NOT_APPLICABLE");
            }
            else
            {
              // The Oracle home link is built from the page's host name and type, not from this
              // row's target.
              oneRow.put("targetOracleHomeDest", SnapshotUrls.getOracleHomePageURL(bajaContext, hostTargetName, typeName, null, targetOracleHome));
              
              if( hasAdvisory == true ) 
              {
                oneRow.put("patchadvwarning", request.getContextPath() + "/" + "images/warningind_status.gif");
                oneRow.put("warningdesc",hostBundle.getString("PATCHADV_WARNING"));
              }
            }
            
            oneRow.put("targetOracleHome", targetOracleHome);
            oneRow.put("currentStatusCode", targetStatus + "");
            if (targetStatus == 100)
            {
              oneRow.put("isValidStatus", "false"); // do not show icon and status
              // string in this case
            }
            else
            {
              // Any status other than 100 gets a clickable icon and a label from MetricUtil, and
              // isValidStatus "true".
              oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request,targetStatus));
              oneRow.put("statusDesc", MetricUtil.getAvailabilityLabel(request,targetStatus));
              oneRow.put("isValidStatus", "true");
            }

            // targetHomeMap is reused across rows; each row overwrites target and type before its
            // homepage URL is built.
            targetHomeMap.put("target", targetName);
            targetHomeMap.put("type", targetType);
            oneRow.put("targetDest",
               IntegrationManager.getTargetHomepageURL(servletContext, request,targetType, targetHomeMap));

            // One map serves both alert links: alertType switches from warning to critical after
            // the first URL is built.
            HashMap sevParams = new HashMap();
            sevParams.put("target", targetName);
            sevParams.put("type", targetType);
            sevParams.put("alertType", "warning");
            sevParams.put("timePeriod", "current");
            oneRow.put("warningDest", IntegrationManager.getPageURL(servletContext, request, "ALERT_DETAILS", sevParams));
            sevParams.put("alertType", "critical");
            oneRow.put("criticalDest", IntegrationManager.getPageURL(servletContext, request, "ALERT_DETAILS", sevParams));
            oneRow.put("availDest", TargetUtil.getDestination(request, page, targetName, targetType, null, 
                                                     "monitoring/availOverview", "byDay"));
            
            // Rows for the host itself, any agent and any cluster get msDisabled TRUE; other hosts
            // listed here keep msDisabled FALSE.
            boolean currentHost = false;
            if ("host".equals(targetType)) {
                currentHost = hostTargetName.equals(targetName);
            }

            if (currentHost || "oracle_emd".equals(targetType) || "cluster".equals(targetType)) {
                oneRow.put("msDisabled", Boolean.TRUE);
            } else {
                oneRow.put("msDisabled", Boolean.FALSE);
            }
            
            oneRow.put("targetGuid", targetGuid);
            // A null agent URL becomes an empty string so the agent lookup and the removal maps
            // get a non-null value.
            if (emdUrl == null)
                emdUrl=new String(""); 
            oneRow.put("emdUrl", emdUrl);

            list.addItem( oneRow );
            
            // Agent rows are counted and recorded by URL; two agents with the same URL leave the
            // later name in emdTable.
            if ("oracle_emd".equals(targetType)) {
              numAgents++;
              emdTable.put(emdUrl, targetName);
            }
          }
          
          // Second pass: any row whose agent URL matches a listed agent gets that agent's name
          // under "agent", which doRemove passes along with the row.
          for (int i=0; i<list.getMax(); i++)
          {
            DictionaryData row = (DictionaryData) list.getItem(i);
            emdUrl = (String) row.selectValue(null, "emdUrl");
            String agentName = (String) emdTable.get(emdUrl);
            
            if (agentName != null)
              row.put("agent", agentName);           
          }

          //enable selection if every target in the table is an agent
          if (numAgents == numTargets) 
            for( int i = 0; i < list.getLength(); i++ )
            {
              // Example: a list of three agents gives numAgents 3 equal to numTargets 3, so all
              // three rows become selectable; an empty list also gives 0 equal to 0 but the loop
              // has nothing to change.
              DictionaryData row = (DictionaryData)list.getItem(i);
              row.put("msDisabled", Boolean.FALSE);
            }
          
          // Slot order fixes the column numbers that sort values refer to, for example 0 for the
          // name column and 6 for the type column.
          ColumnInfo[] columnInfoArray = new ColumnInfo[TARGET_LIST_BASE_COLUMNS];
          columnInfoArray[0] = new ColumnInfo(hostBundle.getString("NAME"), new NamedStringComparator("targetName"), true);
          columnInfoArray[1] = new ColumnInfo(trackBundle.getString("OHOME"), new NamedStringComparator("targetOracleHome"), true);
          columnInfoArray[2] = new ColumnInfo(bundle.getString("AVAILABILITY"), new NamedStringComparator("currentStatusCode"), true);
          columnInfoArray[3] = new ColumnInfo(hostBundle.getString("ALERTS"), new AlertComparator(), true);
          columnInfoArray[4] = new ColumnInfo(bundle.getString("POLICY_VIOLATIONS"), new PolicyViolationComparator(), false);
          columnInfoArray[5] = new ColumnInfo(bundle.getString("POLICY_COMPLIANCE_SCORE"), new NamedValueComparator("policyComplianceScore"), false);
          columnInfoArray[6] = new ColumnInfo(hostBundle.getString("TYPE"), new NamedStringComparator("typeName"), false);
          columnInfoArray[7] = new ColumnInfo(bundle.getString("LAST_LOAD_TIME"), new TimestampComparator("timeStampDate"), true);
          list.setColumnInfo(columnInfoArray);

          //check for sort properties
          String sortValue = (String)page.getProperty("value"); // model column number
          String sortState = (String)page.getProperty("state"); 

          // Sort choices saved by doSort when no list was cached are applied here after a rebuild.
          if (sortValue != null) {
            int columnIndex = HostOverviewDataObject.getSortColumn(sortValue);
            boolean ascending = !HostOverviewDataObject.getAscending(sortState);
            
            if ((sortState == null) || ("".equals(sortState.trim())))
            {
              list.sort(columnIndex);
            }
            else
            {
              list.sort(columnIndex,ascending);
            }
          } else {
            list.setSortState(6,true); // default sort state on the type column
          }

          /* if pagenav values are set, handle them */
          String value = (String)page.getProperty(TABLE_NAVIGATION_VALUE);
          // Reapplies the navigation saved by doGoto: "all" shows every row, a number n starts at
          // index n-1, and anything else stays at the first block.
          boolean showAll = false;
          int start = 0;
          if (value != null)
          {
            if (value.equals("all"))
            showAll = true;
            else
            {
            try {
                start = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                start = 0;
            }
            }
          }
            
          if (start > 0) {
          list.setStart(start-1);
          }
          else if (showAll == true) {
          list.setShowAll(true);
          }
          if( list.getMax() > list.getBlockSize() ) 
          { 
            data.put("blockSize",list.getBlockSize()+"");
            data.put("minValue","1");
            data.put("maxValue",list.getMax()+"");
            data.put("value",(list.getStart()+1)+"");
          }         
          data.put("column",list.getColumnData());          

        /* 
         * Get hostTypeDisplayName from the query, preferring the localized
         * type label when there is one.
         */
        hostTypeDisplayName = stmt.getString(3);
        // OUT parameter 3 is read after the cursor has been consumed; a localized label for the
        // host type wins over it.
        String localizedHostTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName);
          hostTypeDisplayName = localizedHostTypeDisplayName != null ? localizedHostTypeDisplayName : hostTypeDisplayName;
          String header = hostTargetName;
      
          // A blank label leaves the header as the bare host name; otherwise it reads "label:
          // host", for example "T: h1".
          if ( (hostTypeDisplayName == null) || 
               (hostTypeDisplayName.trim().equals("")) ) {
              // some thing wrong, but pass by
          } else {  
              header = hostTypeDisplayName + ": " + hostTargetName;
          }        
        data.put("header",header);
        data.put("title",MntrUtil.getFormattedPageTitle(request,header));
        
        // Only a successful build reaches the cache; the catch below returns without caching, so
        // an error is retried on the next render.
        cacheManager.setCachedObject(session,cacheName,data);
      } // try
      catch (Exception e)
      {
        // The error path returns only errNode and errMsg; the finally block still closes the
        // cursor, statement and connection before the return completes.
        ex = e;
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);
          data.put("node", "errNode");
          errMsg = MessageFormat.format(((ResourceBundle)bundle).getString("ERR_GET_DATA_FROM_REPOS"),hostTargetName,ex.toString()); 
          data.put("errMsg",errMsg);
         return data;
      }
      finally
      {
        // The cursor is closed before the statement and connection that produced it.
        JDBCUtil.close(memberDetailsResult);
        JDBCUtil.close(conn, stmt);
      }
    
    data.put("refreshIcon",request.getContextPath() + "/" + "images/refresh.gif");
    data.put("row",list);
    // telnetDest is built from the host name alone.
    data.put("telnetDest", "telnet://" + hostTargetName);
    
    // Same key doRemove uses for a multi-target delete, since its returnUrl is this page's UIX
    // URL; non-empty inline confirmation text in that entry is shown once, and the entry is then
    // reset.
    String deleteCache = "monitoring/targetsDeleteConfirm" + URLUtil.getUixURL(bajaContext, page);
    DictionaryData deleteData = 
      (DictionaryData)cacheManager.getCachedObject(session,deleteCache);
    if (deleteData != null)
    {
      String inlineConfirmMsg = 
        (String)deleteData.selectValue(null,"inlineConfirm");   
      if ((inlineConfirmMsg != null) && (inlineConfirmMsg.length() > 0))
      {
        data.put("inlineConfirm", inlineConfirmMsg);
        data.put("showDeleteConfirm", Boolean.TRUE);
      }
     
      cacheManager.resetCachedObject(session,deleteCache);
    }
 
    // 
    // Return the data object to be used by the core fragment.
    //

    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostOverviewDataObject.getTargetListInfo: OUT");
    }

    return data;
  }

  /**
   * This method is a data source for the 'host overview' page/tab in host
   * home area.  Properties for this source include: <li>target: the name of
   * the host target </li> <li>type: target type for the host - "host" </li></p>
   * Output includes the host OS, platform, IP address, boot time, current
   * availability, blackout link, hardware and storage summary, logon users
   * and related links.
   * 
   * @param context
   *            The rendering context for this mesage handler method call
   * @param namespaceURI
   * @param name
   *            The name of the data source being processed
   * @return Data object containing the generic host data noted above
   */
  public static DataObject getHostInfo(RenderingContext context,
                                       String namespaceURI, String name)
  {
    // Builds the host overview. One call to getHostSitemapInfo supplies status, availability, OS,
    // platform, boot and IP data, storage totals, hardware counts and cluster membership, and the
    // rest of the method turns those values into display text and links. A repository error
    // returns only errNode data; success continues into blackout links, related links, logon users
    // and the update inventory message.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostOverviewDataObject.getHostInfo: IN");
    }

    // 
    // Access context information for the request
    //
    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    bajaContext.getServletResponse();
    HttpSession  session  = request.getSession();
    Locale userLoc = NLSUtil.getClientLocale(request);
 
    Page page = BajaRenderingContext.getPage(context);

    //
    // Define the data source for the core fragment: keep it simple for now
    //
    Map map = ContextUtil.getContext(page);
    Dictionary properties = page.getProperties(); 

    // initialize required properties
    DictionaryData data = new DictionaryData();

    /* 
     * Obtain the target name and target type for the host page.
     */
    String hostTargetName = (String)page.getProperty("target");
    String typeName =  (String)page.getProperty("type");
    String showLast = (String)page.getProperty("showLast");
 
    
    String query = "";
    
    if ( m_log.isDebugEnabled() )
    {
      m_log.debug("target name: " + hostTargetName);
      m_log.debug("target type: " + typeName); 
    }

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),request);
    
    String STRING_UNAVAILABLE = bundle.getString("NOT_AVAILABLE");

    // Destinations for the top processes and file system detail pages.
    String detailDest = TargetUtil.getDestination(request, page, hostTargetName, typeName, map,
       "monitoring/hostTopProcDetail", null);
    // Both process links point at the same detail page and differ only in the anchor.
    data.put("memTopProcsDest",detailDest+"#TOP_MEM_PROCS");
    data.put("cpuTopProcsDest",detailDest+"#TOP_CPU_PROCS");

    detailDest = TargetUtil.getDestination(request, page, hostTargetName, typeName, map,
       "monitoring/hostFileSystemDetail", null);
    data.put("fsDetailsDest",detailDest);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.conn.ConnectionService");
    
    String nodeStatus="";
    String availInfo="";
    String timeZone="";
    String os = "";
    String platform = "";
    String tName = "", tType = "", dName = "";
    String hostTypeDisplayName = "";
    String tAvail = "0";
    int tStatus = 2;
    int wAlert = 0, cAlert = 0;
    String upsincedatetime = "";
    String upsincedays = "";
    String upsincehours = "";
    String hosttimezone = "";
    String ipAddress = "";
    int policyViolations = 0;
    String osPlatform = "";
    int numCPU = 0;
    int memorySize = 0;
    String diskSize = "";
    Timestamp startTimestamp = null;
    String startTime = "";
    String currentStatus = "";
    String statusStr = "";
    String imageName = "";
    double availPct = NUM_UNAVAILABLE;
    ResultSet memberDetailsResult = null;
    ResultSet configValuesResult = null;
    Exception ex = null;
    String errMsg = "";
    long startT = 0;
    long endT = 0;

    String clusterName = null;
    String clusterTypeName = null; // acutal label
    String osmTargetName = null; // target name
    // ofsGB and diskgroupGB are compared with NUM_UNAVAILABLE later to decide whether storage
    // sizes are shown.
    double ofsGB = NUM_UNAVAILABLE;
    double diskgroupGB = NUM_UNAVAILABLE;

    try
    {
        conn = (oracle.jdbc.OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
        
        startT = System.currentTimeMillis();
        
        //Create the callableStatement  for database
        query = "begin emd_mntr_host.getHostSitemapInfo(?,?,?,?,?,?,?,?,?,?," 
                   + "?,?,?,?,?,?,?,?,?); end;";
        // Parameters 1 and 2 are host name and type; OUT parameters 3 to 19 follow, with 10 a
        // cursor of configuration name and value pairs.
        stmt = (OracleCallableStatement)conn.prepareCall(query);
                  
        if ( m_log.isDebugEnabled() )
        {
          m_log.debug("Query: " + query);
        }
        
        stmt.clearParameters();
        stmt.setString(1, hostTargetName);
        stmt.setString(2, typeName);
        stmt.registerOutParameter(3, OracleTypes.VARCHAR);
        stmt.registerOutParameter(4, OracleTypes.NUMBER);
        stmt.registerOutParameter(5, OracleTypes.NUMBER);
        stmt.registerOutParameter(6, OracleTypes.VARCHAR);
        stmt.registerOutParameter(7, OracleTypes.VARCHAR);
        stmt.registerOutParameter(8, OracleTypes.VARCHAR);
        stmt.registerOutParameter(9, OracleTypes.DATE);
        stmt.registerOutParameter(10, OracleTypes.CURSOR);
        stmt.registerOutParameter(11, OracleTypes.VARCHAR);
        stmt.registerOutParameter(12, OracleTypes.NUMBER);
        stmt.registerOutParameter(13, OracleTypes.NUMBER);
        stmt.registerOutParameter(14, OracleTypes.VARCHAR);
        stmt.registerOutParameter(15, OracleTypes.NUMBER);
        stmt.registerOutParameter(16, OracleTypes.NUMBER);
        stmt.registerOutParameter(17, OracleTypes.NUMBER);
        stmt.registerOutParameter(18, OracleTypes.VARCHAR);
        stmt.registerOutParameter(19, OracleTypes.VARCHAR);
        // Executing the statement
        boolean ignore = stmt.execute();
        if ( m_log.isDebugEnabled() )
        {
          m_log.debug("ignore: " + ignore);
        }

       /* 
        * Get hostTypeDisplayName from the query.
        */
        hostTypeDisplayName = stmt.getString(3);
        // Current status comes back as text and is parsed to an int further down, falling back to
        // 6.
        currentStatus = stmt.getString(4);
        availPct = stmt.getDouble(5);

        // A null or blank time zone becomes the not-available text.
        timeZone = stmt.getString(6);
        if ( (timeZone == null) || (timeZone.trim().equals("")) )
        {
          timeZone = bundle.getString("NOT_AVAILABLE");
        }
        
        os = stmt.getString(7);
        platform = stmt.getString(8);
        
        // A null start time leaves startTime empty, which sinceTime later shows as not available.
        startTimestamp =   stmt.getTimestamp(9);
        if (startTimestamp != null)
        {
          startTime = NLSUtil.getFormattedDate(userLoc, startTimestamp);
        }
    
        configValuesResult = (ResultSet)stmt.getCursor(10);
        
        // Only the Boottime and IP_address entries are used; other names are ignored, and a later
        // duplicate overwrites an earlier one.
        while((configValuesResult!=null) && configValuesResult.next())
        {
          String pName = configValuesResult.getString(1);

          String sValue = configValuesResult.getString(2);
          if( sValue == null ) 
            sValue = "";

          if ("Boottime".equals(pName))
          {                    
            // Example: five space-separated tokens A B C D E give days A, hours B, date-time "C D"
            // and zone E. Any other count keeps the whole value as the date-time and leaves days,
            // hours and zone as they were, normally empty.
            StringTokenizer  strTok = new StringTokenizer(sValue, " ", false);             
            // With five tokens, split into days, hours, date, time and time zone.
            // Otherwise just use sValue instead.
            if ( strTok.countTokens() == 5 )
            {
              upsincedays = strTok.nextToken();
              upsincehours = strTok.nextToken();
              upsincedatetime = strTok.nextToken();
              upsincedatetime += " " + strTok.nextToken();
              hosttimezone = strTok.nextToken();      
            } 
            else 
            {
              upsincedatetime = sValue;
            }
            
            // Trimmed so a value of only spaces counts as empty in the boot info checks.
            upsincedatetime = upsincedatetime.trim();
          }
          else if ("IP_address".equals(pName))
          {
            ipAddress = sValue;
          }
        }   
       
        // A null or blank ASM target name later hides both storage usage regions.
        osmTargetName = stmt.getString(11);
        // getDouble reports an SQL NULL as 0, not as NUM_UNAVAILABLE.
        ofsGB = stmt.getDouble(12);
        diskgroupGB = stmt.getDouble(13);
        
  
        // endT is taken here, so the logged query time leaves out the reads that follow.
        endT = System.currentTimeMillis();
        
        clusterName = stmt.getString(18);
        clusterTypeName = stmt.getString(19);
    
        // osPlatform is compared with NT_PLATFORM later for the ntHost flag and the telnet link.
        osPlatform = stmt.getString(14);
        numCPU = stmt.getInt(15);
        memorySize = stmt.getInt(16);                        
        
        try {
            // If the disk size cannot be normalized, the "not available" text is kept in diskSize
            // and shown at the hwDiskSpace put below.
            diskSize = HostUtil.normalizeNumStr(stmt.getDouble(17), NLSUtil.getClientLocale(request));
        }
        catch (NumberFormatException e) { diskSize = bundle.getString("NOT_AVAILABLE"); }   
        
    }  
    catch (Exception e)
    {
      // The error path sets what the page needs to show only the error: errNode, errMsg, and
      // showNormal and showOsmUsage both "false".
      ex = e;
      if (e instanceof SQLException)
      {
        int sqlCode = ((SQLException) e).getErrorCode();
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error("SQL Error Code: " + sqlCode);
        // SQL error code 20206 gives the target-does-not-exist message without logging a stack
        // trace; any other error puts the exception text into the message.
        if (sqlCode == 20206)
          errMsg = MessageFormat.format(((ResourceBundle)bundle).getString("ERR_TARGET_DOES_NOT_EXIST"),hostTargetName);
        else
        {
          if (m_log.isEnabledFor(Priority.ERROR))
            m_log.error(e.getMessage(), e);
          errMsg = MessageFormat.format(((ResourceBundle)bundle).getString("ERR_GET_DATA_FROM_REPOS"),hostTargetName,e.toString()); 
        }
      }
      else
      {
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);
          errMsg = MessageFormat.format(((ResourceBundle)bundle).getString("ERR_GET_DATA_FROM_REPOS"),hostTargetName,e.toString());
      }

      data.put("node", "errNode");
      data.put("errMsg",errMsg);
      data.put("showNormal", "false");
      data.put("showOsmUsage", "false");
    }
    finally
    {
      JDBCUtil.close(memberDetailsResult);
      // Both cursors and the statement are closed even on the early return that follows.
      JDBCUtil.close(configValuesResult);
      JDBCUtil.close(conn, stmt);
    }

    /*
     * If we got database error, no need to further
     */
    if (ex != null)
      return data; 

    /* 
     * End database access and analyze data returned from query
     */

    /*
     * Output various information for debugging purpose
     */
    if ( m_log.isDebugEnabled() )
    {
      m_log.debug("End database access ...");
      m_log.debug("OS: " + os);
      m_log.debug("Platform: " + platform);
      m_log.debug("Boot Time: " + upsincedatetime + " " + hosttimezone);
      m_log.debug("Up Since: " + upsincedays + " Days and "  + upsincehours + " Hours.");
      m_log.debug("IP Address: " + ipAddress);
      m_log.debug("nodeStatus: " + nodeStatus);
      m_log.debug("availInfo: " + availInfo);
      m_log.debug("time zone: " + timeZone);
      m_log.debug("tName: " + tName);
      m_log.debug("tType: " + tType);
      m_log.debug("dName: " + dName);
      m_log.debug("hostTypeDisplayName: " + hostTypeDisplayName);
      m_log.debug("tAvail: " + tAvail);
      m_log.debug("tStatus: " + tStatus); 
      m_log.debug("wAlert: " + wAlert);
      m_log.debug("cAlert: " + cAlert);     
      m_log.debug("osmTargetName: " + osmTargetName); 
      m_log.debug("ofsGB: " + ofsGB);
      m_log.debug("diskgroupGB: " + diskgroupGB);    
      m_log.debug("clusterName: " + clusterName);

      m_log.debug("No.of milliseconds for executing query: " + (endT-startT));
    }

    /*
     * ntHost indicates whether the managed host is running as Windows NT type of 
     * operating system or not. It impacts UI layout.
     */
    if (osPlatform.equals(NT_PLATFORM)) {
        // handle Windows systems
        data.put("ntHost", "true");
    }
    else {
        // Any platform other than NT_PLATFORM, compared case-sensitively, sets ntHost "false".
        data.put("ntHost", "false");
    }
    
    /*
     * Output available hardware information for the host
     */
    data.put("hwMemorySize", Integer.toString(memorySize));
    // hwDiskSpace holds either the normalized size or the not-available text set in the catch
    // above.
    data.put("hwDiskSpace", diskSize);
    data.put("hwCpuCount", Integer.toString(numCPU));
    
    /* 
     * Start processing OS name, 
     *    start time, 
     *    non-availability warning and 
     *    current status.
     */

    data.put("showNormal", "true");
    
    if ((startTime == null) || (startTime.trim().equals(""))) 
      data.put("sinceTime", STRING_UNAVAILABLE);    
    else 
      data.put("sinceTime", startTime);

    // Header is "label: host" when a type label is known, the localized one first, otherwise the
    // host name alone; the title is formatted from it.
    String header = hostTargetName;
    String localizedHostTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName);
    hostTypeDisplayName = localizedHostTypeDisplayName != null ? localizedHostTypeDisplayName : hostTypeDisplayName;

    if ( (hostTypeDisplayName == null) || 
           (hostTypeDisplayName.trim().equals("")) ) {
      // some thing wrong, but pass by
    } else {  
      header = hostTypeDisplayName + ": " + hostTargetName;
    }      
 
    data.put("header",header);
    data.put("title",MntrUtil.getFormattedPageTitle(request,header));
    
    int curStatus = 6; // unknown status
    
    try {
        // A null or non-numeric status throws here, is logged as an error and keeps 6.
        curStatus = Integer.parseInt(currentStatus);
    }
    catch (Exception e) {
        if (m_log.isEnabledFor(Priority.ERROR))
            m_log.error(e.getMessage(), e);
        curStatus = 6;
    }

    //if all ok then display boot time
    if (curStatus == 1)
    {  //start of IF host is up
          // Boot info has three outcomes: not available when no boot time was read, the raw
          // date-time when days, hours or zone is missing, and the localized HOST_BOOT_INFO
          // message when all parts exist.
          if (upsincedatetime.equals("")) { //start of IF boottime NP or emptyStr or Nullstr

               data.put("bootInfo", STRING_UNAVAILABLE);//Not Available
          } //end of IF boottime NP or emptyStr or Nullstr
          else 
          { //start of ELSE booottime is populated 
              if ( ((upsincedays.equals("") || upsincehours.equals("") || hosttimezone.equals("")))) { //Start IF component is NP or emptyStr or null 
                 data.put("bootInfo", upsincedatetime);
              } //end of IF component is NP or emptyStr or null      
              else { //start of ELSE all comp avail 
                  // Now make upsincedatetime Nls compliant
                  Date upSinceDate = null;
                  ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
                
                  try
                  {
                      // Parsing comes first; if it fails the raw pieces are joined with spaces,
                      // and if only the zone-aware formatting fails the raw date-time and zone go
                      // into the HOST_BOOT_INFO message instead.
                      upSinceDate = DateTimeParser.parseDateTime(upsincedatetime);
                      try
                      { //Start about to NLS-ize the date conveyed by boot time followed by timezone
                          String upSince = NLSUtil.getFormattedDateWithTZ(userLoc, upSinceDate, hosttimezone);
                          data.put("bootInfo", MessageFormat.format(mntrRB.getString("HOST_BOOT_INFO"),
                                               upsincedays,upsincehours,upSince));
                      } //End of about to NLS-ize the date conveyed by boot time followed by timezone
                      catch (Exception tzparseEx)
                      { //start about TZ parse exception condition
                          if( m_log.isDebugEnabled() )
                            m_log.debug("Cound not make NLS complient upsincedatetime: " + upsincedatetime);    
                          data.put("bootInfo", MessageFormat.format(mntrRB.getString("HOST_BOOT_INFO"),
                                                                 upsincedays,upsincehours, 
                                                                 upsincedatetime + " " + hosttimezone));
                      } //End about TZ parse exception condition
                  } //end of IF upsincedatetime can successfully be parsed as a date
                  catch(Exception parseEx)
                  { //Start of could not parse outer upsincedatetime
                      if( m_log.isDebugEnabled() )
                        m_log.debug("Cound not parse date and time in upsincedatetime: " + upsincedatetime);    

                      data.put("bootInfo", upsincedays + " " + upsincehours + " " + 
                                            upsincedatetime + " " + hosttimezone);
                  } //End of could not parse outer upsincedatetime

             } //end of ELSE all comp avail
     } //end of ELSE booottime is populated

    }   // end of IF host is up

    else { //start of ELSE host is not up
          //we need to set show normal to false to suppress booting info in this case

          if (showLast == null || !showLast.equals("true"))
              data.put("showNormal", "false"); 
    }  //end of ELSE host is not up

    /*
     * Put time zone in the data for use both from the side bar (when ShowLast false) and 
     * also from the header display (when ShowLast true).
     * 
     */
    data.put("timeZone", timeZone);
    
    /*
     * Set the data for current status
     */
    data.put("sinceText", MntrUtil.getAvailableSinceLabel(request,curStatus));
    // When status is not 1, showNormal stays "true" only if showLast is "true"; the since text,
    // traffic icon and status label are chosen from curStatus either way.
    data.put("trafficImage", MetricUtil.getAvailTrafficIconDest(request,curStatus)); 
    data.put("trafficStatusStr", MetricUtil.getAvailabilityLabel(request,curStatus));

    // if target status is blackout enable "stop blackout link" else enable
    // "create blackout link"
    HashMap propertiesHashMap = new HashMap();
    String strDestination = null;
    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    URLGenerator ug = null;
    
    // Status 5 takes the stop-blackout branch. A null result from getBlackoutForTarget leads to a
    // search of active blackouts that include this host; a map leads to stopping that single
    // blackout with a return URL.
    if (curStatus == 5) {
      data.put("isStopBlackout", Boolean.TRUE);
      data.put("isCreateBlackout", Boolean.FALSE);

      // check if single target blackout
      HashMap blackoutDetailsMap = null;
      blackoutDetailsMap = BlackoutUtil.getBlackoutForTarget(
          hostTargetName, typeName, request, servletContext);
      if (blackoutDetailsMap == null) { // multiple target blackout
        propertiesHashMap.put("selTargetType",typeName);
        propertiesHashMap.put("searchCriteria", hostTargetName);
        propertiesHashMap.put("selView","active");
        propertiesHashMap.put("showIncludedTargets", "true");
        ug = im.getPageURLGenerator(servletContext, request,
            "STOP_BLACKOUT", propertiesHashMap);
        strDestination = ug.getURL(servletContext, request, propertiesHashMap);
        data.put("blackoutsLinkDest",strDestination);
      } else { // single target blackout
        blackoutDetailsMap.put("action", "stop");
        String returnUrl = URLUtil.getUixURL(bajaContext, page);
        blackoutDetailsMap.put("returnUrl", returnUrl);
        if (m_log.isDebugEnabled()) {
          m_log.debug("Return Url: " + returnUrl);
        }
        ug = im.getPageURLGenerator(servletContext, request,
            "STOP_SINGLE_BLACKOUT", blackoutDetailsMap);
        strDestination = ug.getURL(servletContext, request, blackoutDetailsMap);
        data.put("blackoutsLinkDest",strDestination);
        // Blackout session properties are cleared once the single-blackout URL is built;
        // getSession(false) does not create a session when none exists.
        BlackoutUtil.clearSessionProperties(request.getSession(false));
      }
    } else {
      data.put("isStopBlackout", Boolean.FALSE);
      data.put("isCreateBlackout", Boolean.TRUE);
      
      // Any other status offers create-blackout for this host, returning to this page afterwards.
      propertiesHashMap.put("target", hostTargetName);
      propertiesHashMap.put("type", typeName);
      // Set return url
      String returnUrl = URLUtil.getUixURL(bajaContext, page);
      if (m_log.isDebugEnabled()) {
        m_log.debug("Return Url: " + returnUrl);
      }
      propertiesHashMap.put("returnUrl", returnUrl);
      ug = im.getPageURLGenerator(servletContext, request,
          "CREATE_BLACKOUT", propertiesHashMap);
      strDestination = ug.getURL(servletContext, request, propertiesHashMap);
      data.put("blackoutsLinkDest",strDestination);
    }
    
    /* Put Availablity percent data */
    if( availPct != NUM_UNAVAILABLE ) 
    {
       // Whole hundredths decide the format: 100.0 gives 10000 % 100 = 0 and shows "(100 %)", 99.5
       // gives 50 and shows "(99.5 %)", and 99.004 gives 9900 % 100 = 0 and shows "(99 %)".
       int availPctAsInt = (int)(availPct * 100)%100;
       if( availPctAsInt == 0 ) {
         data.put("trafficAvailStr", "("+(int)(availPct)+" %)");
         data.put("availPercent", (int)availPct+"");
       }
       else {
         data.put("trafficAvailStr", "("+availPct+" %)");
         data.put("availPercent", availPct+"");
       }
       data.put("showAvailPercent", Boolean.TRUE);
    }
    else {
      // The not-applicable text appears only when availPct equals NUM_UNAVAILABLE, and
      // showAvailPercent is then FALSE.
      data.put("trafficAvailStr", "("+sdkBundle.getString("NOT_APPLICABLE")+")");
      data.put("showAvailPercent", Boolean.FALSE);
    }

    // Set the summary page link destination
    ArrayMap summaryPropMap = new ArrayMap(3+map.size());
    // Sized for the context entries plus pageType, type and target; this map is reused for the
    // filesystem, OFS and disk group overview links.
    ContextUtil.setContext(summaryPropMap, map);
    summaryPropMap.put("pageType", "current");
    summaryPropMap.put("type", typeName);
    summaryPropMap.put("target", hostTargetName);
    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/hostSummary");

    String summaryDest = PageUtil.getDestination(pageName, summaryPropMap, null) ;
    data.put("summaryDest", summaryDest);

    // Set the availability destination page link
    data.put("availDest", HostUtil.getAvailDest(context));

    // Set host OS name 
    if ( (os != null) && (!os.trim().equals("")) )
    {
      // OS, platform and IP address each fall back to the not-available text when null or blank,
      // and osAvail and hwAvail turn "false" in those cases.
      data.put("hostOS", os);
      data.put("osAvail", "true");
    }
    else
    {
      data.put("hostOS", STRING_UNAVAILABLE);
      data.put("osAvail", "false");
    }
    // Set hardware platform
    if ( (platform != null) && (!platform.trim().equals("")) )
    {
      data.put("platform", platform);
      data.put("hwAvail", "true");
    }
    else
    {
      data.put("platform", STRING_UNAVAILABLE);
      data.put("hwAvail", "false");
    }
    // Set IP address
    if ( (ipAddress != null) && (!ipAddress.trim().equals("")) )
    data.put("ipAddress", ipAddress);
    else
    data.put("ipAddress", STRING_UNAVAILABLE);

    // Create overall filesystem usage
    data.put("spaceOverallSevDest",PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"monitoring/hostFilesystemOverview"),
                                                  summaryPropMap,null));
    
    // No ASM target hides both OFS and disk group usage and shows not-available sizes; with one,
    // disk group usage always shows, and OFS usage shows only when ofsGB differs from
    // NUM_UNAVAILABLE.
    if ( (osmTargetName == null) || (osmTargetName.trim().equals("")) )
    {
      // no ASM target associated, do not show its overall usage
      data.put("showOfsUsage", "false");
      data.put("hwOfsSpace", bundle.getString("NOT_AVAILABLE"));
      data.put("showOsmUsage", "false");
      data.put("hwDiskgroupsSpace", bundle.getString("NOT_AVAILABLE"));
    }
    else {
          // ofs overall usage
          if (ofsGB != NUM_UNAVAILABLE) {
              data.put("showOfsUsage", "true");
              data.put("ofsSpaceOverallSevDest",PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"monitoring/hostOfsOverview"),
                       summaryPropMap,null));
              data.put("hwOfsSpace", HostUtil.normalizeNumStr(ofsGB, NLSUtil.getClientLocale(request)));
              
          }
          else {
              data.put("showOfsUsage", "false");
          }       
          
          // asm overall usage
          data.put("showOsmUsage", "true");
          data.put("diskgroupsSpaceOverallSevDest",PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"monitoring/hostDiskgroupsOverview"),
                   summaryPropMap,null));
          
          if (diskgroupGB != NUM_UNAVAILABLE)
              data.put("hwDiskgroupsSpace", HostUtil.normalizeNumStr(diskgroupGB, NLSUtil.getClientLocale(request)));
          else
              data.put("hwDiskgroupsSpace", bundle.getString("NOT_AVAILABLE"));                                           
    }

    // Create home link to host target list page that show last viewed target state
    properties.put("showLast", "true");
    // Built from the page's property dictionary with showLast set to "true", pointed at the host
    // overview, so the link reopens it in show-last mode.
    data.put("lastStateDest", TargetUtil.getDestination(null, new Page(
                                            ServletUtil.getServletContextPath(request,"monitoring/hostOverview"), properties), map));
    
    // add "Refresh Host Configuration Now" action link on side bar
    String dest = SnapshotUrls.getRefreshHostConfigURL(bajaContext, 
                                                        hostTargetName, typeName);
    data.put("updateInventoryCache", dest);

    // add "Export" action link on side bar
    dest = SnapshotUrls.getExportConfigURL(bajaContext, 
                                          hostTargetName, typeName);
      
    data.put("exportInventoryData", dest);
    

    // Create related and other links for the host 
    HashMap prop = new HashMap(4+map.size());
    // Context entries plus target, type and pageType "byDay" are passed when fetching the
    // host_homepage related links.
    ContextUtil.setContext(prop, map);
    prop.put("target", hostTargetName);
    prop.put("type", typeName);
    prop.put("pageType", "byDay");
    Link[] links = IntegrationManager.getRelatedLinks(servletContext,request,
                      "host_homepage", prop);
    Link[] relatedLinks = null;
      
    m_log.debug("HostOverviewDataObject OS Link : IN");
     
     /* Hide the OS storage details link when the host storage config turns it off */
      HashMap hs_config = StorageUtil.getHostStorageConfig(servletContext, request, hostTargetName, typeName);
      // Storage details are hidden only when the host storage config holds "0" under "Operating
      // System"; a missing entry leaves them visible.
      boolean hideStorageDetails = ( ((hs_config.get("Operating System")!=null))
                         && (hs_config.get("Operating System").equals("0")));
    
        m_log.debug("JORDAN :: " + hideStorageDetails);
    
     m_log.debug("JORDAN :: HostOverviewDataObject OS Link : OUT");
     
    if (!(osPlatform.equals(NT_PLATFORM)))
    {
        // On non-Windows hosts a telnet link is appended after any configured links; a new array
        // is made because Java arrays have fixed length.
        Link link=new Link();                                       
        link.setLocale(userLoc);
        link.setName("Open Telnet Session");
        link.setProperty("bundleClass","oracle.sysman.eml.host.HostResourceBundle");
        link.setProperty("textKey","TELNET");  
        link.setDestination("telnet://"+ hostTargetName);
    // A null links array gives a one-element array holding only the telnet link.
    int size = (links == null) ? 0 : links.length;
    relatedLinks = new Link[ size + 1 ];
    if (links != null)
      System.arraycopy(links,0,relatedLinks,0,size);  
    relatedLinks[size] = link;
    }
    else
        relatedLinks = links;

    //Sort the links on the basis of their text
    IntegrationManager.sortRelatedLinks(servletContext,request,relatedLinks);
    
    //Create the list
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData oneRow = null;
    int count=0;
    
    // Two links may be skipped: the functions link in embedded database console mode when the host
    // is in no cluster, and the storage details link when the config hides it.
    for (int i = 0; i < relatedLinks.length ;i++)
    { 
      //for embedded console without a cluster, skip the functions link
      if(EMServletUtil.isEmbeddedDBConsoleMode(servletContext)&&(clusterName==null)
         && relatedLinks[i].getName().equals("functions")){
         continue;
      }
      
      //skip the OS storage details link when it is hidden
       if( hideStorageDetails && relatedLinks[i].getName().equals("storage/host/hostStorageDetails") )
         continue;
      
        oneRow=new DictionaryData();
        oneRow.put("text",relatedLinks[i].getText());
        String destination = relatedLinks[i].getDestination();
        // A link without a destination gets only its text in the row.
        if(destination != null)
          oneRow.put("destination",destination);
        list.addItem(oneRow);
    }
    data.put("relatedLinks",list);
    data.put("boldStyle", HostUtil.getBoldStyle());
    
    data.put("refreshIcon",request.getContextPath() + "/" + "images/refresh.gif");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostOverviewDataObject.getHostInfo: OUT");
    }

    // okNode is set only on the success path; the error path returned errNode earlier.
    data.put("node", "okNode");

    // Cluster membership comes from OUT parameter 18; a localized cluster type label wins over OUT
    // parameter 19.
    if ( clusterName != null ) {
      data.put("isInCluster", Boolean.TRUE);
      data.put("clusterName", clusterName);
      
      String localizedTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, "cluster");
      clusterTypeName = localizedTypeDisplayName != null ? localizedTypeDisplayName : clusterTypeName;

      data.put("clusterTypeName", clusterTypeName);
      Map props = new HashMap();
      props.put("target", clusterName);
      props.put("type", "cluster");
      String url = IntegrationManager.getTargetHomepageURL(servletContext, request, "cluster", props);
      data.put("clusterLink", url);
    } else {
      data.put("isInCluster", Boolean.FALSE);
    }
    
    // add logon users info 
    getLogonInfo(hostTargetName, typeName, data, servletContext, request, map);
   
    /*
     * Consume the message from update inventory properties
     */
    InterPageMessage ipm = MessageManager.consumeMessage(request);
    // The update inventory message is consumed here, so its result shows on this render only; only
    // a HashMap body is read.
    HashMap hsmObjectInfo = null;
    if (ipm != null)
      {
        Object body = ipm.getBody();    
        if ((body != null) && (body instanceof HashMap))
        {
          hsmObjectInfo = (HashMap) body;
        }
      }
    String updateResult = null; 
    String updateSucMsg = null; 
    if (hsmObjectInfo != null)
    {
      updateResult = (String) hsmObjectInfo.get("updateResult");
      updateSucMsg = (String) hsmObjectInfo.get("updateSucceededMessage");
    }
    // updateResult becomes TRUE when the message carried non-empty updateResult text; the success
    // text is passed on only when it is non-empty too.
    if ((updateResult != null) && (updateResult.length() > 0))
    {
      data.put("updateResult", new Boolean(true));
      if ((updateSucMsg != null) && (updateSucMsg.length() > 0))
      {
        data.put("updateSucceededMessage", updateSucMsg);
      }
    }
    else
    {
      data.put("updateResult", new Boolean(false));
    }
   
    // 
    // Return the data object to be used by the core fragment.
    //

    return data;
  }
  
  public static void getLogonInfo( String targetName, String typeName, DictionaryData data,
                     ServletContext servletContext,
                                    HttpServletRequest request, Map map ) {
      // Fills noOfUsers and two links into data. The agent serving the host is asked for the Load
      // metric, and the noOfUsers column of its result gives the count.
      String LOAD_METRIC_ID = "Load";
      String NUM_USERS_COL_ID = "noOfUsers";
      //Use EMDClient to fetch metric info;      
      String emd = HostSummaryDataObject.getEMD(servletContext, request, targetName, typeName);
      EMDClient rc =null;
      // The value from getEMD is used as the agent URL of the remote client.
      rc = EMDClient.createRemoteEMDClient(emd);
      
      MetricResultSet rsEMD = null;
      Vector queries = new Vector();
      
      // noOfUsers and noOfUsersVal start at -1, which later selects the not-available text.
      String noOfUsers = "-1";
      int noOfUsersCol = -1;
      int noOfUsersVal = -1;
      queries.addElement(new MetricQuery(typeName, targetName, LOAD_METRIC_ID));
      try{
          rsEMD = rc.getMetrics(queries, false);
          
          // Only the first result is read, matching the single query added above.
          MetricResult loadRes = rsEMD.getResult(0);
          TypeHeader th = loadRes.getTypeHdr();

          Vector colH = th.getColTypes();
          int colSize = colH != null ? colH.size() : 0;
        
          // Finds the position of the noOfUsers column; if no column has that name, the index
          // stays -1.
          for (int i=0; i<colSize; i++){
              ColType ctype = (ColType)colH.elementAt(i);           
              String colName = ctype.getName();
              if ( m_log.isDebugEnabled() ) m_log.debug("Col name : " + colName);				
              if ( NUM_USERS_COL_ID.equals(colName) ) noOfUsersCol = i;
          }
          
          Vector rows = loadRes.getValueRows();
          int size = rows.size();

          // Each row overwrites noOfUsers, so with several rows the last one's value is used; a
          // null value becomes "-1".
          for(int i=0; i<size; i++){
              ValueRow row = (ValueRow) rows.elementAt(i);
              noOfUsers = row.getValue(noOfUsersCol);
              if (noOfUsers == null) noOfUsers ="-1";
          }   
      
          try { 
              noOfUsersVal = Integer.parseInt(noOfUsers);
          } catch (NumberFormatException e) { noOfUsersVal = -1; }
          
      }
      catch(Exception e){
          // Any failure while querying or reading is logged and leaves noOfUsersVal at its last
          // value, -1 unless the parse had succeeded.
          m_log.error(e.getMessage(),e);	          
      }    

      // A value of -1, whether from a failure, a missing or unparsable value or a reported -1,
      // shows the not-available text; otherwise the count is formatted for the client locale.
      if (noOfUsersVal == -1){
          ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
          noOfUsers = bundle.getString("NOT_AVAILABLE");
      }
      else
          noOfUsers = HostUtil.normalizeNumStr(noOfUsersVal, NLSUtil.getClientLocale(request));

      data.put("noOfUsers", noOfUsers);
      // The count links to the detail page of Load/noOfUsers with the byDay view.
      data.put("noOfUsersUrl",HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName,
                                          LOAD_METRIC_ID, NUM_USERS_COL_ID, null, "byDay"));	

      // Copies the page context map and adds target, type and the Users metric for the logon users
      // link, built under the servlet path.
      HashMap metricProp = new HashMap(map);
      metricProp.put("target", targetName);
      metricProp.put("type", typeName);
      metricProp.put("metric", "Users");
      String dest = URLUtil.getURL(request.getServletPath()+"/"+"metrics/metricData",metricProp);
      data.put("logonUserDest", dest);
  }

  /**
   * This method is a data source for the folder names and the tabs for this area.
   * Properties for this source include:
   * <li>target: the name of the host target </li> <li>type: target type for
   * the host - "host" </li></p>
   * Output properties from this source include the selected tab and the
   * destinations of the host overview, performance, administration and
   * target list pages.
   * 
   * @param context
   *            The rendering context for this mesage handler method call
   * @param namespaceURI
   * @param name
   *            The name of the data source being processed
   * @return Data object containing the tab data noted above
   * 
   */
  public static DataObject getFoldersInfo(RenderingContext context,
                                       String namespaceURI, String name)
  {
    // Supplies the selected tab index and the destinations of the host tabs and performance
    // sub-pages, all built with the page context map.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostOverviewDataObject.getFolderInfo: IN");
    }

    // 
    // Access context information for the request
    //
     BajaContext bajaContext =
       BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
 
    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);
    DictionaryData data = new DictionaryData();

    /* 
     * Obtain the target name and target type.
     */
    String targetName = (String)page.getProperty("target");
    String typeName =  (String)page.getProperty("type");
    String selTab = (String)page.getProperty("selTab");
    // An explicit selTab property wins; otherwise the tab comes from the page name, with 0 for the
    // overview and any unlisted page.
    if (selTab == null)
    {
      String pageName = page.getName();

      // determine the selected tab
      if ("monitoring/hostTargetList".equals(pageName))
        selTab = "3";
      else if ("monitoring/hostSummary".equals(pageName))
        selTab = "1";
      else if ("monitoring/host/admin/hostAdmin".equals(pageName))
        selTab = "2";
      else if ("ecm/track/view/hostConfigSummary".equals(pageName))
        selTab = "4";
      else                
        selTab = "0";
    } 
    
    if ( m_log.isDebugEnabled() )
    {
      m_log.debug("target name: " + targetName);
      m_log.debug("target type: " + typeName); 
    }


    // Set the destiniation and the labels.
    ArrayMap destPropMap = new ArrayMap(5+map.size());
    // One map is reused for every link, so order matters: selTab is rewritten before each group,
    // pageType "current" is added for the performance links and removed before the overview link.
    destPropMap.put("type", typeName);
    destPropMap.put("target", targetName);
    destPropMap.put("selTab", "2");
    String hostAdminDest = TargetUtil.getDestination(request, page, "monitoring/host/admin/hostAdmin", 
                                                      destPropMap, null, map);

    destPropMap.put("selTab", "3");
    String targetListDest = TargetUtil.getDestination(request, page, "monitoring/hostTargetList", 
                                                      destPropMap, null, map);
 
    destPropMap.put("selTab", "1");
    destPropMap.put("pageType","current"); 
    String perfOverviewDest = TargetUtil.getDestination(request, page, "monitoring/hostSummary", 
                                                      destPropMap, null, map);
    String hostCPUOverviewDest = TargetUtil.getDestination(request, page, "monitoring/hostCPUOverview", 
                                                      destPropMap, null, map);
    String hostMemoryOverviewDest = TargetUtil.getDestination(request, page, "monitoring/hostMemoryOverview", 
                                                      destPropMap, null, map);
    String hostDiskIOOverviewDest = TargetUtil.getDestination(request, page, "monitoring/hostDiskIOOverview", 
                                                      destPropMap, null, map);
    String hostProgramResourceOverviewDest = TargetUtil.getDestination(request, page, "monitoring/hostProgramResourceUtil", 
                                                      destPropMap, null, map);
                                                        
    // selectedTab is the explicit or derived index, independent of the selTab values written into
    // the links.
    data.put("selectedTab", selTab);
    data.put("hostAdminDest", hostAdminDest);
    data.put("targetListDest", targetListDest);
    data.put("perfOverviewDest", perfOverviewDest);
    data.put("hostCPUOverviewDest", hostCPUOverviewDest);
    data.put("hostMemoryOverviewDest", hostMemoryOverviewDest);
    data.put("hostDiskIOOverviewDest", hostDiskIOOverviewDest);
    data.put("hostProgramResourceOverviewDest", hostProgramResourceOverviewDest);

    // Get the host overview destination.
    destPropMap.put("selTab", "0");
    destPropMap.remove("pageType");
    String pageName = BajaUtil.getServletContextPath(bajaContext,"monitoring/hostOverview");
    String hostOverviewDest = TargetUtil.getDestination(request, page, "monitoring/hostOverview", destPropMap, 
                                                      null, map);
    data.put("targetDest", hostOverviewDest);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostOverviewDataObject.getFolderInfo: OUT");
    }
    return data;
  }

 /**
   * This method is a data source for the alerts table in the host overview
   * page.  Properties for this source include: <li>target: the name of the
   * host target </li> <li>type: target type for the host - "host" </li> </p>
   * Output properties from this source include: <li>row: ordered list of
   * alerts with metric name, severity, trigger time, value and last check
   * time </li>.
   * 
   * @param context
   *            The rendering context for this mesage handler method call
   * @param namespaceURI
   * @param name
   *            The name of the data source being processed
   * @return Data object containing the ordered list of alerts and the data
   *         values for each alert.
   */
  public static DataObject getAlertData(RenderingContext context,
                                       String namespaceURI, String name)
  {
    // 
    // Access context information for the request
    //
     BajaContext bajaContext =
       BajaRenderingContext.getBajaContext(context);
    // Builds the current alerts table, from cache when present, otherwise from one SQL query
    // joining stateful current severities with stateless current violations, plus a count of
    // collection errors. Each row carries the name with key, severity icon, open-since and
    // last-checked times, a formatted value and a metric detail link.
    ServletContext servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest(); 
    HttpSession  session  = bajaContext.getServletRequest().getSession();
    NLSUtil.getClientLocale(request);
 
    Page page = BajaRenderingContext.getPage(context);

    // get the manager
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
    
    String hostTargetName = (String)page.getProperty("target");
    String typeName =  (String)page.getProperty("type");
    
    // Key has the same form as getCachedHostTargetsDataName, taken from the page showing the
    // alerts.
    String cacheName = page.getName()+"_" + hostTargetName +"_"+typeName;
    
    DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session,cacheName);
    
    if (cacheData != null)
    {
         // A cached list is returned with its pager keys refreshed, as in getTargetListInfo.
         GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"row");
         cacheData.put("row",list);
         if( list.getMax() > list.getBlockSize() ) 
         { 
          cacheData.put("blockSize",list.getBlockSize()+"");
          cacheData.put("minValue","1");
          cacheData.put("maxValue",list.getMax()+"");
          cacheData.put("value",(list.getStart()+1)+""); 
        }
      return cacheData;
    }

    if ( m_log.isDebugEnabled() )
    {
      m_log.debug("target alert table not in cache\n");
    }

    //
    // Define the data source for the core fragment: keep it simple for now
    //
    Map map = ContextUtil.getContext(page);
    // handle showLast hyperlink.
    Dictionary properties = page.getProperties(); 
    // initialize required properties
    DictionaryData data = new DictionaryData();
    String showLast = (String)page.getProperty("showLast");
    String hostTypeDisplayName = "";

      ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
      
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug("target name: " + hostTargetName);
        m_log.debug("target type: " + typeName); 
      }
      
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.conn.ConnectionService");
      try
      {
          conn = (oracle.jdbc.OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      }
      catch(SQLException sqlEx)
      {
         // A failed connection is only logged; conn stays null, the error count becomes -1, and
         // the query below then throws into the generic catch, marking the load failed.
         if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error("ERROR getting alerts for " + hostTargetName + " " + typeName + " : ", sqlEx);
      }
      // Set the metric detail destinations.
      IntegrationManager im = IntegrationManager.getInstance(servletContext);
      // URL generators are fetched once and reused for every row's value link and the error link.
      URLGenerator metricDetailsURLG = im.getPageURLGenerator("METRIC_DETAILS");
      URLGenerator metricErrorsURLG = im.getPageURLGenerator("METRIC_ERRORS");
      
      HashMap mdMap = null;
      HashMap errorsMap = null;
      // Query the number of collection errors to display in the header and the navbar.
      int collectionErrorCount = (conn == null) ? -1 : getErrorCount(conn,hostTargetName,typeName);
      
      int numWarning = 0;
      int numCritical = 0;
      boolean failed = false;
      ResultSet cursor = null;
      try
      {
          //Create the callableStatement  for database
          stmt = (oracle.jdbc.OracleCallableStatement)conn.prepareCall(" SELECT  mm.column_label, cs.key_value, cs.severity_code, "
           + "         cs.collection_timestamp AS severity_timestamp, "
          + "         cm.value, cm.string_value, cm.collection_timestamp, "
          + "         mm.metric_name, mm.metric_column, mm.column_label_nlsid, "
          + "         mm.num_keys, ck.* "
          + "FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, "
          + "         mgmt_targets tg, mgmt_metrics_composite_keys ck "
          + "  WHERE   tg.target_name = ? AND "
          + "         tg.target_type = ? AND "
          + "         cs.target_guid = tg.target_guid AND "
          + "         cs.target_guid = cm.target_guid AND "
          + "         cs.metric_guid = cm.metric_guid AND "
          + "         cm.metric_guid = mm.metric_guid AND "
          + "         cm.key_value = cs.key_value AND "
          + "         cm.target_guid = ck.target_guid(+) AND "
          + "         cm.key_value = ck.composite_key(+) AND "
          + "         mm.target_type = tg.target_type AND "
          + "         mm.metric_guid = cm.metric_guid AND "
          + "         mm.usage_type = 0 AND "
          + "         mm.statefull = 1 AND "
          + "         mm.type_meta_ver = tg.type_meta_ver AND "
          + "         NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') AND "
          + "         (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') AND "
          + "         (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') AND "
          + "         (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') AND "
          + "         (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') AND "
          + "         (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') "
          + "union "
          + " SELECT  mm.column_label, cs.key_value, cs.violation_level AS severity_code, "
          + "         cs.collection_timestamp AS severity_timestamp, "
          + "         cs.value, cs.string_value, cs.collection_timestamp, "
          + "         mm.metric_name, mm.metric_column, mm.column_label_nlsid, "
          + "         mm.num_keys, ck.* "
          + "FROM    mgmt_current_violation cs, mgmt_metrics mm, "
          + "         mgmt_targets tg, mgmt_metrics_composite_keys ck "
          + "  WHERE   tg.target_name = ? AND "
          + "         tg.target_type = ? AND "
          + "         cs.target_guid = tg.target_guid AND "
          + "         cs.target_guid = ck.target_guid(+) AND "
          + "         cs.key_value = ck.composite_key(+) AND "
          + "         mm.target_type = tg.target_type AND "
          + "         mm.metric_guid = cs.policy_guid AND "
          + "         mm.usage_type = 0 AND "
          + "         mm.statefull = 0 AND "
          + "         mm.type_meta_ver = tg.type_meta_ver AND "
          + "         NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') AND "
          + "         (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') AND "
          + "         (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') AND "
          + "         (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') AND "
          + "         (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') AND "
          + "         (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') "
          + "ORDER BY severity_code desc, collection_timestamp desc");

          // Each half of the union binds its own name and type, so parameters 1 and 3 are the host
          // name and 2 and 4 its type; rows come ordered by severity, then collection time, both
          // descending.
          stmt.clearParameters();
          stmt.setString(1, hostTargetName);
          stmt.setString(2, typeName);  
          stmt.setString(3, hostTargetName);
          stmt.setString(4, typeName);  
          
          cursor = stmt.executeQuery();
          
          // Positions are found by name because the select lists end in ck.*, whose columns follow
          // the named ones.
          final int T_LABEL_INDEX = cursor.findColumn("column_label");
          final int T_KEY_INDEX = cursor.findColumn("key_value");
          final int T_SEVERITY_INDEX = cursor.findColumn("severity_code");
          final int T_OPEN_SINCE_INDEX = cursor.findColumn("severity_timestamp");
          final int T_VALUE_NUMBER_INDEX = cursor.findColumn("value");
          final int T_VALUE_STRING_INDEX = cursor.findColumn("string_value");
          final int T_LAST_CHECKED_INDEX = cursor.findColumn("collection_timestamp");
          final int T_METRIC_NAME_INDEX = cursor.findColumn("metric_name");
          final int T_METRIC_COL_NAME_INDEX = cursor.findColumn("metric_column");
          final int T_NUM_KEY_COLS_INDEX = cursor.findColumn("num_keys");
          final int T_LABEL_NLSID_INDEX = cursor.findColumn("column_label_nlsid");
          int[] T_KEY_PART_INDEX = new int[5];
          
          // Expects key_part1_value through key_part5_value from ck.*; findColumn throws when one
          // is absent, which fails the whole load.
          for(int i=0; i<5; i++) {
             T_KEY_PART_INDEX[i] = cursor.findColumn("key_part"+(i+1)+"_value");
          }
          
          // get results into UI data objects
          String label;
          String rawKey;
          String key;
          int numKeyCols;
          String labelNLSId;
          StringBuffer compKey;
          String[] keyPart;
          int severity;
          Timestamp openSinceTimestamp;
          Timestamp lastCheckedTimestamp;
          String value;
        
          // General variable
          DictionaryData oneRow = null;
        
          // now read in data to data object
          GenDataObjectList list = new GenDataObjectList(true, 10);
          while( (cursor!=null) && cursor.next() )
          {
            oneRow = new DictionaryData();
            label = cursor.getString(T_LABEL_INDEX);
            labelNLSId = cursor.getString(T_LABEL_NLSID_INDEX);
            // The label is localized from its NLS id for the host's type.
            label = TargetMetricUtil.getLocalizedLabel(
                bajaContext.getServletRequest(), typeName, 
                label, labelNLSId);
            rawKey = cursor.getString(T_KEY_INDEX);
            key = rawKey;
            numKeyCols = cursor.getInt(T_NUM_KEY_COLS_INDEX);
            // With more than one key column the key is rebuilt from the key parts joined by ";",
            // for example parts a and b give "a;b"; otherwise the raw key is used.
            if ( numKeyCols > 1 ) {
              compKey = new StringBuffer();
              keyPart = new String[5];
              for(int k=0; k<5; k++) {
                 keyPart[k] = cursor.getString(T_KEY_PART_INDEX[k]);
                 if ( keyPart[k] != null ) {
                   if ( k>0 ) compKey.append(";");
                   compKey.append(keyPart[k]);
                 }
              }
              key = compKey.toString();
            }
            // A null or blank key leaves the bare label; otherwise FOR_KEY combines label and key.
            if ( key != null && key.trim().length() > 0 )
              oneRow.put("name", MessageFormat.format(bundle.getString("FOR_KEY"), new String[] {label, key}));
            else
              oneRow.put("name", label);
            severity = cursor.getInt(T_SEVERITY_INDEX);
            // Severities 20 and 25 are tallied into numWarning and numCritical; every code is
            // shown through its icon and label.
            if ( severity == 20 ) {
              numWarning++;
            } else if ( severity == 25 ) {
              numCritical++;
            }
            oneRow.put("severity", MetricUtil.getSeverityIconDest(request, severity));
            oneRow.put("severityDesc", MetricUtil.getSeverityLabel(request, severity));
            openSinceTimestamp = cursor.getTimestamp(T_OPEN_SINCE_INDEX);
            // Display text goes under openSince and the raw Timestamp under timeStampDate, which
            // the trigger time column sorts on.
            oneRow.put("openSince", NLSUtil.getFormattedDate(bajaContext, openSinceTimestamp));
            oneRow.put("timeStampDate", openSinceTimestamp);
            // The numeric column is read as text; wasNull switches to the string column when it
            // was SQL NULL.
            value = cursor.getString(T_VALUE_NUMBER_INDEX);
            if ( cursor.wasNull() ) {
              value = cursor.getString(T_VALUE_STRING_INDEX);
            }
            // When both value columns are null, the "unknown" text is stored as the value.
            if ( value == null ) {
              value = bundle.getString("UNKNOWN");
              oneRow.put("value", value);
            } else {
              // Numeric text is reformatted for the client locale. Other text longer than 132
              // characters is cut to its first 128 plus "...", so a 200-character value becomes
              // 131 characters, while a 130-character value is kept whole.
              try {
                oneRow.put("value", HostUtil.normalizeNumStr(Double.parseDouble(value), NLSUtil.getClientLocale(request)));
              } catch ( NumberFormatException nfe ) {
                if ( value.length() > 132 ) {
                  value = value.substring(0, 128) + "...";
                }
                oneRow.put("value", value);
              }
            }
            lastCheckedTimestamp = cursor.getTimestamp(T_LAST_CHECKED_INDEX);
            oneRow.put("lastChecked", NLSUtil.getFormattedDate(bajaContext, lastCheckedTimestamp));
            oneRow.put("timestamp", lastCheckedTimestamp);
              
            mdMap = new HashMap();
            mdMap.put("target", hostTargetName);
            mdMap.put("type", typeName);
            mdMap.put("metric", cursor.getString(T_METRIC_NAME_INDEX));
            mdMap.put("metricColumn", cursor.getString(T_METRIC_COL_NAME_INDEX));
            // keyValue is added only for a real key; null or a single space leaves it out.
            if ( rawKey != null && !rawKey.equals(" ") )
              mdMap.put("keyValue", rawKey);
            mdMap.put("pageType", "byDay");
              
            String destPage = metricDetailsURLG.getURL(servletContext, request, mdMap);
            oneRow.put("valueDest", destPage);
              
            list.addItem(oneRow);
          }
       
          // Five sortable columns; slot 2 is the trigger time used for the default sort.
          int newcolSize = 5;
          ColumnInfo columnInfoArray[] = new ColumnInfo[newcolSize]; 
          columnInfoArray[0] = new ColumnInfo(bundle.getString("METRIC_NAME"), new NamedStringComparator("name"), true);
          columnInfoArray[1] = new ColumnInfo(bundle.getString("SEVERITY"), new AlertComparator(), false);
          columnInfoArray[2] = new ColumnInfo(bundle.getString("ALERT_TRIGGERED"), new TimestampComparator("timeStampDate"), true);
          columnInfoArray[3] = new ColumnInfo(bundle.getString("VALUE"), new NamedNumericComparator("value"), true);
          columnInfoArray[4] = new ColumnInfo(bundle.getString("LAST_CHECKED"), new TimestampComparator("timestamp"), true);
          list.setColumnInfo(columnInfoArray);

          //check for sort properties
          String sortValue = (String)page.getProperty("value"); // model column number
          String sortState = (String)page.getProperty("state"); 

          // Saved sort properties win; otherwise the list is sorted by trigger time with the
          // ascending flag true.
          if (sortValue != null) 
          {
            int columnIndex = HostOverviewDataObject.getSortColumn(sortValue);
            boolean ascending = !HostOverviewDataObject.getAscending(sortState);
            
            if ((sortState == null) || ("".equals(sortState.trim())))
            {
              list.sort(columnIndex);
            }
            else
            {
              list.sort(columnIndex,ascending);
            }
          } 
          else 
          {
            list.sort(2,true); // sort by alert trigger time by default
          }  
          /* if pagenav values are set, handle them */
          String value1 = (String)page.getProperty(TABLE_NAVIGATION_VALUE);
          // Same navigation handling as the target list: "all" shows every row and a number n
          // starts at index n-1.
          boolean showAll = false;
          int start = 0;
          if (value1 != null)
          {
            if (value1.equals("all"))
            showAll = true;
            else
            {
            try 
            {
                start = Integer.parseInt(value1);
            } catch (NumberFormatException nfe) {
                start = 0;
            }
            }
          }
            
          if (start > 0) {
          list.setStart(start-1);
          }
          else if (showAll == true) {
          list.setShowAll(true);
          }
          if( list.getMax() > list.getBlockSize() ) 
          { 
            data.put("blockSize",list.getBlockSize()+"");
            data.put("minValue","1");
            data.put("maxValue",list.getMax()+"");
            data.put("value",(list.getStart()+1)+"");
          }         
          data.put("column",list.getColumnData());          
              
          // The rows go under "row" only on success, so a failed load returns data without that
          // key.
          data.put("row",list);
      }
      catch (SQLException sqlEx)
      {
        // Either catch marks the load failed so it is not cached; data still gets the error count
        // keys below.
        failed = true;
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error("ERROR getting alerts for " + hostTargetName + " " + typeName + " : ", sqlEx);
      }
      catch (Exception e) 
      {
        failed = true;
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error("ERROR getting alerts for " + hostTargetName + " " + typeName + " : ", e);
      }
      finally
      {
        JDBCUtil.close(cursor);
        JDBCUtil.close(conn, stmt);
      }
      
      // Put the collection error data into the response.
      if (collectionErrorCount > 0)
      {
        // The error link and icon appear only for a positive count; 0 and the -1 failure value
        // both hide them.
        data.put("showErrorCount", Boolean.TRUE);
        data.put("errorCount", Integer.toString(collectionErrorCount));
      
        errorsMap = new HashMap();
        errorsMap.put("target", hostTargetName);
        errorsMap.put("type", typeName);
      
        String meDestPage = metricErrorsURLG.getURL(servletContext, 
                                                    request, errorsMap);
        data.put("errorDest", meDestPage);
        data.put("metricErrorImage",MetricUtil.getSeverityIconDest(request, 325));
      }
      else
      {
        data.put("showErrorCount", Boolean.FALSE);
      }
     
    // The data is cached only when the alert query succeeded, so a failed load is retried on the
    // next render.
    if (!failed)
      cacheManager.setCachedObject(session,cacheName,data);
      
    return data;
  }
   private static int getErrorCount(OracleConnection connection,
                                  String name, String type)
  {
    // Counts metric errors that have a message for the named target, or returns -1 when the query
    // fails. The caller owns the connection, so only the statement and result set are closed here.
    OracleCallableStatement stmt = null;
    ResultSet results = null;
    int errorCount = -1;

    try
    {     
       stmt =
         (OracleCallableStatement)connection.prepareCall(" SELECT count(metric_guid) "
           + " FROM   mgmt_current_metric_errors err, mgmt_targets tgt "
           + " WHERE  tgt.target_guid = err.target_guid AND "
           + "        tgt.target_name = ? AND "
           + "        tgt.target_type = ? AND "
           + "        err.metric_error_message IS NOT NULL");
         
         stmt.clearParameters();
         stmt.setString(1, name);
         stmt.setString(2, type);
         
        results = stmt.executeQuery();
     
        // A COUNT query returns one row, so this normally assigns the count, 0 included.
        if (results.next()) {
          errorCount = results.getInt(1);
        }
    }
    catch (SQLException sqlEx)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("ERROR getting collection error count for " +
                                      name + " " + type + " : ", sqlEx);
    }
    finally
    {
      JDBCUtil.close(stmt, results);
    }
    return errorCount;
  }
  /**
   * This method is a data source for the description of a host and its
   * hardware configuration.  Properties for this source include:
   * <li>target: host name </li> <li>type: type of the host: e.g. "host"
   * </li></p>
   * Output properties from this source include: <li>hwConfig: the system
   * configuration <li>hwArchitect: the machine architecture <li>
   * hwCpuClockSpeed, hwMemorySize, hwDiskSpace and hwCpuCount <ul>
   * 
   * @param context
   *            The rendering context for this mesage handler method call
   * @param namespaceURI
   * @param name
   *            The name of the data source being processed
   * @return Data object containing the generic host data noted above
   */
  public static DataObject getDetailedHardwareInfo(RenderingContext context,
                                       String namespaceURI, String name)
  {
    // Access context information for the request
    //
     BajaContext bajaContext =
       BajaRenderingContext.getBajaContext(context);
    // Reads the hardware row of the target's current host_configuration snapshot into hw keys,
    // using only the first row. With no row every key gets the not-available text; on any error
    // the returned object has no hw keys at all.
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    //
    // Define the data source for the core fragment: keep it simple for now
    //

    // initialize required properties
    DictionaryData data = new DictionaryData();
      
    /* 
     * Obtain the target name and target type for the host page.
     */
    String hostTargetName = (String)page.getProperty("target");
    String typeName =  (String)page.getProperty("type");
    
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
    
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.conn.ConnectionService");
    try
    {
        conn = (oracle.jdbc.OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
    }
    catch(SQLException sqlEx)
    {
       // A failed connection is only logged; the null conn then makes the query step throw into
       // the generic catch.
       if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("ERROR getting hardware info for " + hostTargetName + " " + typeName + " : ", sqlEx);
    }

    ResultSet cursor = null;
    // 1-based positions matching the order of the select list.
    final int HW_INFO_CONFIG_INDEX = 1;
    final int HW_INFO_ARCH_INDEX = 2;
    final int HW_INFO_CLOCK_SPEED_INDEX = 3;
    final int HW_INFO_MEMORY_SIZE_INDEX = 4;
    final int HW_INFO_DISK_SPACE_INDEX = 5;
    final int HW_INFO_CPU_COUNT_INDEX = 6;
     
    try
    {     
        //Create the callableStatement  for database
        stmt = (oracle.jdbc.OracleCallableStatement)conn.prepareCall("select hw.system_config, "
         +" machine_architecture, clock_freq_in_mhz, memory_size_in_mb, "
         +"local_disk_space_in_gb, cpu_count "
          +"from mgmt_hc_hardware_master hw, mgmt_ecm_snapshot s "
          +"where s.snapshot_guid = hw.snapshot_guid and "
            +"s.is_current = 'Y' and s.snapshot_type = 'host_configuration' "
          +"and s.target_name = ? and s.target_type = ? ");
                        
        stmt.clearParameters();
        stmt.setString(1, hostTargetName);
        stmt.setString(2, typeName);
        
        cursor = stmt.executeQuery();

        if ( (cursor!=null ) && cursor.next())
        {      
                // get results into UI data objects
            data.put("hwConfig", cursor.getString(HW_INFO_CONFIG_INDEX));
          data.put("hwArchitect", cursor.getString(HW_INFO_ARCH_INDEX));                                      
          data.put("hwCpuClockSpeed", cursor.getString(HW_INFO_CLOCK_SPEED_INDEX));
            data.put("hwMemorySize", cursor.getString(HW_INFO_MEMORY_SIZE_INDEX));
            // Disk space is parsed as a double and formatted for the client locale; a non-numeric
            // value shows the not-available text.
            try {
                data.put("hwDiskSpace", HostUtil.normalizeNumStr(Double.parseDouble(cursor.getString(
                                            HW_INFO_DISK_SPACE_INDEX)), NLSUtil.getClientLocale(request)));
            }
            catch (NumberFormatException e) { data.put("hwDiskSpace", bundle.getString("NOT_AVAILABLE")); }                                
          data.put("hwCpuCount", cursor.getString(HW_INFO_CPU_COUNT_INDEX));
        }
        else
        {
          // No current snapshot row: every hw key gets the not-available text.
          data.put("hwConfig", bundle.getString("NOT_AVAILABLE"));
          data.put("hwArchitect", bundle.getString("NOT_AVAILABLE"));
          data.put("hwCpuClockSpeed", bundle.getString("NOT_AVAILABLE"));
          data.put("hwMemorySize", bundle.getString("NOT_AVAILABLE"));
          data.put("hwDiskSpace", bundle.getString("NOT_AVAILABLE"));
          data.put("hwCpuCount", bundle.getString("NOT_AVAILABLE"));
        }
    }      
      
    catch (SQLException sqlEx)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("ERROR getting hardware info for " + hostTargetName + " " + typeName + " : ", sqlEx);
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("ERROR getting hardware info for " + hostTargetName + " " + typeName + " : ", e);
    }
    finally
    {
      JDBCUtil.close(cursor);
      JDBCUtil.close(conn, stmt);
    }
    return data;

  }
 
   
  /**
   * This method is a data source for the policy information of the target
   * named by the page's target, type and ctxType properties.
   * 
   * @param context
   *            The rendering context for this mesage handler method call
   * @param namespaceURI
   * @param name
   *            The name of the data source being processed
   * @return Data object holding the policy node, if there is one.
   */
  public static DataObject getPolicyData(RenderingContext context,
                                         String namespaceURI, String name)
  {
    // Access context information for the request
    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(context);
    // Delegates to TargetPolicyBean for the page's target, type and ctxType; policyNode is put
    // only when the bean returns a node, so the key is absent otherwise.
    ServletContext servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest(); 
    HttpSession  session  = bajaContext.getServletRequest().getSession();
    Page page = BajaRenderingContext.getPage(context);
    
    String targetName = (String)page.getProperty("target");
    String targetType =  (String)page.getProperty("type");
    String contextType =  (String)page.getProperty("ctxType");
    
    TargetPolicyBean bean = new TargetPolicyBean(targetName, targetType, contextType);
    
    UINode policyNode = bean.getPolicyData(request, servletContext);
    
    DictionaryData policyData = new DictionaryData();
    
    if(policyNode != null) {
      policyData.put("policyNode", policyNode);
      }
    
    return policyData;
  }
  
  /**
   * Gather security policy data for the page's target name, target type
   * and context type.
   * 
   * @return Data object holding the security policy node, if there is one.
   */
  public static DataObject getSecurityPolicyData(RenderingContext context,
                                         String namespaceURI, String name)
  {
    // Access context information for the request
    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(context);
    // Same pattern with EsaSecInfoBean: secPolicyNode is present only when the bean builds a node.
    ServletContext servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest(); 
    HttpSession  session  = bajaContext.getServletRequest().getSession();
    Page page = BajaRenderingContext.getPage(context);
    String targetName = (String)page.getProperty("target");
    String targetType =  (String)page.getProperty("type");
    String contextType =  (String)page.getProperty("ctxType");
    EsaSecInfoBean bean = new EsaSecInfoBean(targetName, targetType, contextType);
    UINode secPolicyNode = bean.createTgtHomeData(request, servletContext);
    DictionaryData secPolicyData = new DictionaryData();
    if(secPolicyNode != null) {
      secPolicyData.put("secPolicyNode", secPolicyNode);
      }
    return secPolicyData;
  }

  //Returns the column to sort by.  Returns -1 if sortValue is not a number.
  static int getSortColumn(String sortValue) 
    {
      // Example: "3" gives 3, while null or "abc" makes parseInt throw NumberFormatException and
      // -1 is returned.
      int columnIndex = -1;
      
      try 
      { 
        columnIndex = Integer.parseInt(sortValue);
      } 
      catch (NumberFormatException e) {}

      return columnIndex;
    }
  
  //Returns true if sortState is 'ascending'.  Returns false otherwise.
  static boolean getAscending(String sortState) 
    {
      // Exact, case-sensitive match, so null or "Ascending" gives false; callers negate the result
      // to choose the sort direction.
      boolean ascending = false;
      
      if ("ascending".equals(sortState)) 
      {
        ascending = true;
      }
      
      return ascending;
    }

    /**
     * Marks the rows selected in the "hostTargets" table as selected in the
     * list and all other rows as unselected.
     */
    private static void setSelections(HttpServletRequest request,
                                      PageEvent event, GenDataObjectList list)
      {
        // Reads the selection from the submitted "hostTargets" table. When indices is non-null,
        // every row reached by getItem up to getLength is cleared first and then the chosen
        // indices are marked "true"; when it is null, existing marks are left as they were.
        ServletRequestDataSet dataSet = new ServletRequestDataSet(request,"hostTargets");
        
        int[] indices = SelectionUtils.getSelectedIndices(dataSet);
        
        if ( indices != null )
        {
          for( int i = 0; i < list.getLength(); i++ )
          {
            DictionaryData repData = (DictionaryData)list.getItem(i);
            repData.put("msSelected","false");
          }
          // Indices address the list through getItem, the same accessor used for clearing above.
          for( int i = 0; i < indices.length; i++ )
          {
            DictionaryData repData = (DictionaryData)list.getItem(indices[i]);
            repData.put("msSelected","true");
          }
        }
      }

   /**
    * Cache key for a page's host data: page name, target and type joined by underscores, for
    * example "monitoring/hostTargetList_h1_host"; a missing property appears as the text "null".
    */
   public static String getCachedHostTargetsDataName(Page page){
      
      String hostTargetName = (String)page.getProperty("target");
      String typeName =  (String)page.getProperty("type");
      return page.getName()+"_" + hostTargetName +"_"+typeName;
   }
  
  /**
   * Builds the query properties for a policy violations link; getTargetListInfo passes
   * "information", "warning" or "critical" as severityLevel.
   */
  private static HashMap getPolicyURLMap(String tName, String tType, String severityLevel)
  {
    HashMap urlMap = new HashMap();
    
    urlMap.put("target", tName);
    urlMap.put("type", tType);
    urlMap.put("severityType", severityLevel);
    
    return urlMap;
  }
}
