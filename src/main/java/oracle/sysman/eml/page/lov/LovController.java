/*
 * Backs the list-of-values selection page. It keeps one LovBean per HTTP session in the
 * CacheManager and rebuilds it, with a fresh database connection, whenever the request does not
 * come from the LOV page itself. handleEvent reads the "event" parameter and dispatches to paging,
 * sorting, cancel, search-change or close-connection handling. Each handler reloads the bean
 * through getBean, changes it, and writes it back to the session cache. SQL failures are not
 * thrown: they are turned into a localized "errors" map stored as a request attribute. The view
 * then finds the bean under the "lovBean" request attribute.
 */
package oracle.sysman.eml.page.lov;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.page.lov.util.LovMsg;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class LovController extends PageHandler
{
  private static final String VALUE = "value";
  private static final String EVENT = "event";
  private static final String SELECTED = "selected";
  private static final String PAGE_NAME = "pageName";
  private static final String CANCEL_URL = "cancelURL";
  private static final String STATE = "state";

  /**
   * Receives the full stack traces written by logException.
   */
  private static Category logger = Category.getInstance("eml.page.lov.PolicyController");

  /**
   * One key is used both for the session cache entry and for the request attribute that the page
   * reads the bean from.
   */
  private static final String SESSION_ATTR_LOV_BEAN = "lovBean";
  /**
   * Page name that marks a request as coming from the LOV page itself; any other pageName makes
   * getBean build a new bean.
   */
  private static final String PAGE_LOV = "/page/selectLOV";

  public final static String EVENT_CLOSE_CONNECTION = "closeConn";
  public final static String EVENT_CHANGE_SEARCH_CRITERIA = "changeSearchCriteria";
  public final static String EVENT_SORT = "sort";
  public final static String EVENT_GOTO = "goto";
  /**
   * Request attribute through which setPageForward hands a redirect target (such as the cancel
   * URL) to the caller.
   */
  public final static String PAGE_FORWARD_ATTR = "fwdRqd";
  /**
   * Cache key under which a ready EMConnection is looked up for descriptors that ask to use the EM
   * connection.
   */
  public final static String SESSION_ATTR_SPECIAL_LOV_EMCONNECTION = "specialLOVEMConnection";

  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
	return super.prepareData(pageInfo);
  }


  /**
   * Places whatever getBean yields into the request under "lovBean". Nothing is set when getBean
   * returns null.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object bean = getBean(pageInfo);
    if (bean == null)    
      return;

    request.setAttribute(SESSION_ATTR_LOV_BEAN, bean);

    return;
  }

  /**
   * Returns null when pageInfo is null. Otherwise it reads the cached EMConnection for the current
   * session without creating a session.
   */
  public static EMConnection getSpecialEMConnection(PageInfo pageInfo)
  {
    if (pageInfo == null)
      return null;
    CacheManager cm = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(),CacheManager.class.getName());
    HttpSession session = pageInfo.getServletRequest().getSession(false);
    return (EMConnection)cm.getCachedObject(session, SESSION_ATTR_SPECIAL_LOV_EMCONNECTION);
  }

  /**
   * Asks the servlet context's ConnectionService for a connection bound to this request and treats
   * it as an OracleConnection.
   */
  private OracleConnection establishConn(PageInfo pageInfo)
    throws SQLException
  {
    ConnectionService cs = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(),ConnectionService.class.getName());
    return (OracleConnection)cs.getConnection(pageInfo.getServletRequest());
  }

  /**
   * The bean's descriptor decides which connection source every handler uses: the cached
   * EMConnection or a new ConnectionService connection.
   */
  private boolean isUseEmConn(LovBean lovBean)
  {
    return lovBean.getLovDescriptor().getUseEMConnection();
  }

  /**
   * Returns the session's LovBean, replacing it with a freshly queried one when needed, and always
   * stores the result back in the session cache.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter(PAGE_NAME);
    LovBean bean = (LovBean)getFromSession(pageInfo,SESSION_ATTR_LOV_BEAN);

    // A cached bean is reused only while the request's pageName is the LOV page. Opening the LOV
    // from any other page therefore starts from a new bean and the first block.
    if ((bean == null) || !PAGE_LOV.equals(pageName))
    {
      try
      {
        bean = new LovBean(request);

        if (isUseEmConn(bean))
          bean.setLovConnection(request, getSpecialEMConnection(pageInfo));
        else
          bean.setLovConnection((HttpServletRequest)request, (OracleConnection)establishConn(pageInfo));        

        // Loads block 1 immediately, so a new bean already holds its first page of rows.
        bean.getBlockData(1);
      }
      catch (Exception e)
      {
        // Any failure while building, connecting or querying is reported as an "errors" map titled
        // with the localized LOV_ERROR text. If the constructor itself threw, bean keeps whatever
        // the session held, possibly null.
        ResourceBundle rb = ResourceBundle.getBundle(LovMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));
        Hashtable error = new Hashtable();
        logException(e);
        error.put("titleText", rb.getString("LOV_ERROR"));
        error.put("mainText",  e.getMessage());
        pageInfo.getServletRequest().setAttribute("errors", error);
      }
    }
    // Saving happens even after a failure, which refreshes the cache entry's time to live.
    saveToSession(pageInfo, SESSION_ATTR_LOV_BEAN, bean);

    return bean;
  }

  /**
   * Re-arms query execution on a connection from the descriptor's source, keeps the user's current
   * selections, and sets the sort order. The column index comes from "value" and defaults to 0.
   */
  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException, SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();    
    String sState = request.getParameter(STATE);
    int iSortColumn = stringToInt(request.getParameter(VALUE), 0);
    // Sorting is descending only when state is exactly "ascending"; null or any other value gives
    // ascending. For example, state=ascending with value=2 sorts column 2 descending.
    boolean bSortAscending = ((sState == null) || !sState.equals("ascending")); 
    
    LovBean lovBean = (LovBean)getBean(pageInfo);

    if (lovBean != null)
    {
      if (isUseEmConn(lovBean))
        lovBean.setExecuteQuery(true, getSpecialEMConnection(pageInfo));
      else
        lovBean.setExecuteQuery(true, (OracleConnection)establishConn(pageInfo));

      lovBean.saveSelectionItem(request);
      lovBean.setOrderBy(iSortColumn, bSortAscending);

      saveToSession(pageInfo, SESSION_ATTR_LOV_BEAN, lovBean);
    }

    return PAGE_LOV;
  }

  /**
   * Moves to the block named by "value" after re-arming the query and keeping the current
   * selections.
   */
  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException, SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();    
    String sBlock = request.getParameter(VALUE);
    LovBean lovBean = (LovBean)getBean(pageInfo);

    if (lovBean != null)
    {
      if (isUseEmConn(lovBean))
        lovBean.setExecuteQuery(true, getSpecialEMConnection(pageInfo));
      else
        lovBean.setExecuteQuery(true, (OracleConnection)establishConn(pageInfo));

      lovBean.saveSelectionItem(request);
      // "all" switches to showing all rows. Because stringToInt("all", 1) yields 1, block 1 is
      // then loaded; a missing or non-numeric value also loads block 1.
      lovBean.setShowAll("all".equals(sBlock));
      lovBean.getBlockData(stringToInt(sBlock, 1));

      saveToSession(pageInfo, SESSION_ATTR_LOV_BEAN, lovBean);
    }
    return PAGE_LOV;
  }

  /**
   * Always returns null. The chosen page reaches the caller through pageInfo's file name and the
   * pageName request attribute, and a redirect through PAGE_FORWARD_ATTR. A missing event becomes
   * "" and falls through to onEvent.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    String fwdPage = null;
    String event = pageInfo.getServletRequest().getParameter(EVENT);

    if (event == null) 
      event = "";

    try
    {
      if (event.equals(EVENT_GOTO))
        fwdPage = handleGoto(pageInfo);
      else if (event.equals(EVENT_SORT))
        fwdPage = handleSort(pageInfo);
      else if (event.equals("cancel"))
        fwdPage = onCancel(pageInfo);
      else
        fwdPage = onEvent(event, pageInfo);
    } 
    catch (SQLException e)
    {
      // Only SQLException is caught here; ServletException and IOException from the handlers
      // propagate to the caller.
      ResourceBundle rb = ResourceBundle.getBundle(LovMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));
      Hashtable error = new Hashtable();
      logException(e);
      error.put("titleText", rb.getString("SQL_ERROR"));
      error.put("mainText", e.getMessage());
      pageInfo.getServletRequest().setAttribute("errors", error);
    }

    // A null page, from cancel, close-connection or unknown events, leaves pageInfo's file name
    // unchanged.
    if (fwdPage != null) 
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      pageInfo.setFileName(fwdPage);
      request.setAttribute(PAGE_NAME, fwdPage);
    }

    // Runs even after an SQL error, so the page still receives the bean.
    setRequestAttributes(pageInfo);

    return null;
  }

  /**
   * Redirects to the cancel URL and returns null, so handleEvent does not change the file name.
   */
  protected String onCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String cancelurl = "";
    // a request parameter pointing into this application takes precedence over the session attribute
    String paramUrl = request.getParameter(CANCEL_URL);
    if (paramUrl != null && isLocalUrl(request, paramUrl))
      cancelurl = paramUrl;
    else if (session.getAttribute(CANCEL_URL) != null)
      cancelurl = (String)session.getAttribute(CANCEL_URL);  

    // If neither source gives a URL, the forward target is the empty string.
    setPageForward(pageInfo,new PageForward(cancelurl, true));
    return null;
  }

  /**
   * Handles close-connection and search-criteria events. It returns PAGE_LOV only for a search
   * change and null otherwise.
   */
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException, SQLException
  {    
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter(PAGE_NAME);
    String value = request.getParameter(VALUE);
    LovBean bean = (LovBean)getBean(pageInfo);
    String retVal = null;

    // Form values and the start index (from "value", default 1) are applied only to a bean coming
    // back from the LOV page.
    if ((bean != null && PAGE_LOV.equals(pageName)))
    {    
      bean.setProperty(request);
      bean.setStartIndex(stringToInt(value, 1));     
    }

    // Here bean may be null if getBean failed, so these events are skipped then.
    if (bean == null)
      return retVal;

    // Events other than these two only get the property update above.
    if (EVENT_CLOSE_CONNECTION.equals(event))
    {
      bean.closeConnection(); 
    }
    else if (EVENT_CHANGE_SEARCH_CRITERIA.equals(event))
    {
      // The new criteria run against a connection from the same source the descriptor picks
      // elsewhere.
      if (isUseEmConn(bean))
        bean.setNewSearchCriteria(request, getSpecialEMConnection(pageInfo), true); 
      else
        bean.setNewSearchCriteria(request, (OracleConnection)establishConn(pageInfo), true); 

      retVal = PAGE_LOV;
    }      

    return retVal;
 }

  /**
   * Accepts a URL only if it stays on this server. Scheme-less URLs need no authority, so "/em/x"
   * passes and "//host/x" fails. Absolute URLs must be http or https with a host equal, ignoring
   * case, to the request's server name. Anything unparsable fails.
   */
  private static boolean isLocalUrl(HttpServletRequest request, String url)
  {
    try
    {
      URI uri = new URI(url.trim());
      String scheme = uri.getScheme();
      if (scheme == null)
        return uri.getRawAuthority() == null;
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
             && request.getServerName() != null
             && request.getServerName().equalsIgnoreCase(uri.getHost());
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }

  /**
   * Parses a trimmed integer and returns the default for null, blank or unparsable input. For
   * example, " 3 " gives 3 and "all" gives the default.
   */
  private int stringToInt(String sValue,
                          int iDefaultValue)
  {
    int iValue = iDefaultValue;

    if ((sValue != null) && (sValue.trim().length() > 0))
    {
      try {iValue = Integer.parseInt(sValue.trim());}
      catch(Exception e) {iValue = iDefaultValue;}
    }

    return iValue;
  }

  /**
   * Stores the bean in the CacheManager under the session, creating the session if needed.
   */
  public void saveToSession(PageInfo pageInfo, String objName, LovBean bean)
  {
    CacheManager cm = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(),CacheManager.class.getName());
    HttpSession session = pageInfo.getServletRequest().getSession(true);
    // Time to live is 1000*60*20 = 1,200,000 ms, that is 20 minutes.
    cm.setCachedObject(session, objName, (Object)bean, 1000L*60*20);//timeToLiveinMillis
    return;  
  }

  /**
   * Does not create a session; it looks up the cached entry for whatever getSession(false)
   * returns.
   */
  public static LovBean getFromSession(PageInfo pageInfo, String objName)
  {
    CacheManager cm = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(),CacheManager.class.getName());
    HttpSession session = pageInfo.getServletRequest().getSession(false);
    return (LovBean)cm.getCachedObject(session, objName);
  }

  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
  }

  /**
   * Renders the whole stack trace into one string so that it is logged as a single error entry.
   */
  protected static void logException(Throwable t)
  {
    StringWriter errTrace = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(errTrace));
    logger.error(errTrace.toString());
  }  
}
