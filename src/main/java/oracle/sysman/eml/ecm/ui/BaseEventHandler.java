/*
 * Fetches objects from the session cache through the CacheManager service and applies sort and
 * paging events to cached tables. Instance methods take the context and request from a PageInfo
 * and look up the cache manager on first use. The static handleEvent finds a HashMap cached under
 * cacheName, picks a table from it by the "source" parameter, and then either sorts it or moves
 * its first shown row. constructUITable builds an empty table from rows of column settings.
 */
package oracle.sysman.eml.ecm.ui;

import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

public class BaseEventHandler
{
  private ServletContext  m_context;
  private String          m_consoleServletPath;
  private HttpServletRequest  m_request;
  private CacheManager m_cacheManager;
  
  
  public BaseEventHandler( PageInfo pageInfo)
  {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    
    
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(this.m_context) + "/";
    
  }
  
  public Object getObjectFromSession(String key)
  {
    HttpSession session = this.m_request.getSession();
    
    // Look up the cache manager service on first use
    if (this.m_cacheManager == null)
    {
      this.m_cacheManager = (CacheManager) ServiceUtil.getService(this.m_context, CacheManager.class.getName());
    }
    
    Object object = (DataObject) this.m_cacheManager.getCachedObject(session, key);
    
    return object;
  }
  
  public DataObjectList getUITableColumnHeadersData(String key)
  {
    // The session object under key must be a SimpleDataObjectList with column info set; the header
    // labels are resolved for this request.
    SimpleDataObjectList uiTable = (SimpleDataObjectList) getObjectFromSession (key);
    
    ColumnInfo columnInfo = uiTable.getColumnInfo();
    
    return columnInfo.getColumnDetails(m_request);

  }
  
  public static void handleEvent( PageInfo pageInfo, String cacheName )
  {
    ServletContext context     = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
     
    // The cached map holds tables keyed by the request's "source" parameter.
    HashMap cache = (HashMap) cacheManager.getCachedObject(session, cacheName);

    String event = request.getParameter( "event" );
    if(event.equals("sort"))
    { 
      String sortColumnIndex = request.getParameter("value");
     
      String sourceTable = request.getParameter("source");
      SimpleDataObjectList uiTable = (SimpleDataObjectList) cache.get(sourceTable);
      
      String sortState = request.getParameter("state");
      // The state parameter carries the column's current state, so a column shown as ascending is
      // re-sorted descending, and any other state sorts ascending.
      boolean isAscending = ( ! sortState.equals("ascending")); 
      uiTable.sort(null, sortColumnIndex,isAscending);
      return;
    }

    if(event.equals("goto"))
    {
      String sourceTable = request.getParameter("source");
      SimpleDataObjectList uiTable = (SimpleDataObjectList) cache.get(sourceTable);
      
      String startValue = request.getParameter( "value" );
      // The value parameter is 1-based; for example, 26 sets start to list index 25, which is the
      // first row of the second 25-row page.
      int start = Integer.parseInt(startValue);
      uiTable.setStart(start-1);
      return;
    }
  }
  
  /**
   * Each row of columnInfoArr gives the internal name, bundle class name, message ID and sort
   * state, in that order. The table starts empty and shows tableBlockingSize rows per page.
   */
  public static SimpleDataObjectList constructUITable( String[][] columnInfoArr, int tableBlockingSize )
  {
    Vector list = new Vector();
    
    ColumnInfo columnInfo = ColumnInfo.createColumnInfo( columnInfoArr );
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, tableBlockingSize);
    
    return uiTable;
  }
}
