package oracle.sysman.eml.ip.render.elem.webapps.e2e;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.elem.webapps.SingleSelectionLOVData;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.ui.edit.IPSetParametersController;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class E2EChartParamBean implements SingleSelectionLOVData, WebappConstants
{
  private static Category s_log = Category.getInstance(oracle.sysman.eml.ip.render.elem.webapps.e2e.E2EChartParamBean.class);

  public E2EChartParamBean(HttpServletRequest request)
  {
    // The LOV page data holds a one-column URL table whose rows sort by "textKey".
    lovPageData = new DictionaryData();
    urlList = new GenDataObjectList();
    ColumnInfo[] columnInfoArray = new ColumnInfo[1];
    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
    String headerBy = rb.getString("URL");
    columnInfoArray[0] = new ColumnInfo(headerBy, new NamedStringComparator("textKey"), true);
    urlList.setColumnInfo(columnInfoArray);
    GenDataObjectList colFormats = new GenDataObjectList();
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "90%");
    colFormats.addItem(column);
    lovPageData.put("columnFormats", colFormats);
    lovPageData.put("headers", urlList.getColumnData());
    lovPageData.put("tableHeader", rb.getString("URL_NAMES"));
    lovPageData.put("headerBy", headerBy);
  }

  public DictionaryData getLOVPageData()
  {
    return lovPageData;
  }

  public DictionaryData filter(HttpServletRequest request)
  {
    // Reuses the targets and params that an earlier non-load prepareData call stored in
    // lovPageData.
    prepareData((IPTarget[])lovPageData.selectValue(null, "targets"), request,

    (HashMap) lovPageData.selectValue(null, "params"), "lovFilter");

    return lovPageData;
  }

  public void selectValue(HttpServletRequest request, String value)
  {
    urlValue = value;
  }

  /**
   * @param value
   */
  public void setUrlValue(String value)
  {
    urlValue = value;
  }

  /**
   * @return the url
   */
  public String getUrlValue()
  {
    return urlValue;
  }

  /**
   * The data bean
   */
  private DictionaryData lovPageData = null;
  private String param = null;
  private String urlValue = null;
  private String errorMsg = null;
  private String errorType = null;
  public static final String URL = "oracle.sysman.eml.ip.render.elem.e2e.url";
  /**
   * {0} receives the table name through MessageFormat, and target_guid is the first bind
   * parameter.
   */
  public static final String QUERY = "select distinct uri from {0} where target_guid=?";
  public static final String FILTER = " and uri like ?";
  private GenDataObjectList urlList;
  

  public String getErrorMsg()
  {
    return errorMsg;
  }

  public String getErrorType()
  {
    return errorType;
  }

  private static Connection getConnection(ServletContext context, HttpServletRequest request)
      throws SQLException
  {
    Connection conn = null;
    ConnectionService connSrv = null;

    connSrv = (ConnectionService) ServiceUtil
        .getService(context, ConnectionService.class.getName());

    conn = connSrv.getConnection(request);
    return conn;
  }
  
  public String selectInputURL(HttpServletRequest request, IPTarget[] targets, HashMap params, String name)
  {
    if(targets != null && targets.length > 0)
    {
      errorType = null;
      errorMsg=null;
      //  Get the table to select the query from
      String fromTable = WebappsElemUtil.getE2ETable(params, targets);
      // create the query with the given params
      String query = MessageFormat.format(QUERY, new Object[]{fromTable});
      // A bind parameter for an exact URL match, taken from name as the second sqlParams entry.
      query += " and uri = ?";
      GenDataObjectList list = new GenDataObjectList();
      ServletContext context = request.getSession().getServletContext();
      String target = targets == null || targets.length == 0 ? "" : (targets[0].getID());
      String[] sqlParams = new String[]{target, name};
      getUrls(request, context, sqlParams, query, list);
      // With no match, the bean records an error message and keeps the entered name for display.
      if (list.getMax() > 0)
      {
        DictionaryData data = (DictionaryData) list.getItem(0);
        String uri = (String)data.selectValue(null, "valueKey");
        return uri;
      }
      else
      {
        // The message text is fixed here, not read from the resource bundle.
        errorMsg = "Enter a valid url name.";
        errorType = "error";
        urlValue = name;
        return null;
      }
    }
    else
      return null;
  }
  
  
  private static void getUrls(HttpServletRequest request, ServletContext context, String[] sqlParams, String query, GenDataObjectList list)
  {
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;

    String target = sqlParams[0];
    try
    {
      conn = getConnection(context, request);
      stmt = conn.prepareStatement(query);
      // Binds one value per entry in order, so sqlParams must match the placeholders in query:
      // target first, then the filter or URL.
      for (int i = 0; i < sqlParams.length; i++)
      {
        stmt.setString(i + 1, sqlParams[i]);
      }
      result = stmt.executeQuery();
      // Add all the data from the result set to the data bean
      while (result.next())
      {
        String uri = result.getString(1);
        DictionaryData data = new DictionaryData();
        data.put("valueKey", uri);
        data.put("textKey", uri);
        list.addItem(data);
      }
    }
    catch (SQLException sqle)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("Exception when getting uri list for target '" + target + "' " + sqle);
      return;
    }
    finally
    {
      // Runs on both success and failure, so the connection, statement and result set are closed
      // after each query.
      JDBCUtil.close(conn, stmt, result);
    }
  }

  public static String getHomepageUrl(HttpServletRequest request, HashMap params,
                                      IPTarget[] targets)
  {
    GenDataObjectList list = new GenDataObjectList();
    ServletContext context = request.getSession().getServletContext();
    String target = targets == null || targets.length == 0 ? "" : (targets[0].getID());
    String fromTable = WebappsElemUtil.getE2ETable(params, targets);
    // create the query with the given params
    String query = MessageFormat.format(QUERY, new Object[]{fromTable});
    String[] sqlParams = new String[]{target};
    getUrls(request, context, sqlParams, query, list);
    if (list.getMax() > 0)
    {
      // Returns the first URL found for the target, using getActualItem where selectInputURL uses
      // getItem.
      DictionaryData data = (DictionaryData) list.getActualItem(0);
        
      return (String) data.selectValue(null, "valueKey");
    }
    else
      return null;
  }

  /**
   * @param targets
   * @param request
   * @return
   */
  public PageForward prepareData(IPTarget[] targets, HttpServletRequest request, HashMap params,

  String eventName)
  {
    // Actually fetches the DATA FOR THE LOV PAGE
    ServletContext context = request.getSession().getServletContext();
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    HttpSession session = request.getSession();
    urlList.clear();
    // With a null event nothing is fetched; "doLoad" only records the return URL in param for the
    // later lovStartup event.
    if (eventName == null || "doLoad".equals(eventName))
    {
      if (eventName != null)
      {
        // remember the return path for the LOV
        String url = getReturnURL(request) + "&event=lovStartup";
        param = url;
        if (urlValue != null)
        {
          lovPageData.put("searchText", urlValue);
        }
      }
    }
    else
    {
      //This is a normal LOV event
      String filter = request.getParameter("searchText");
      // Falls back to lovSource when no searchText is sent, and treats an empty lovSource as no
      // filter.
      if (filter == null)
      {
        filter = request.getParameter("lovSource");
        if (filter != null)
        {
          if (filter.length() == 0)
            filter = null;
        }
      }
      if (targets != null && targets.length > 0)
      {
        //  Reset the targets in pageData
        lovPageData.put("targets", targets);
        //Store the params which the query uses
        lovPageData.put("params", params);
        String target = targets == null || targets.length == 0 ? "" : (targets[0].getID());
        //  Get the table to select the query from
        String fromTable = WebappsElemUtil.getE2ETable(params, targets);
        // create the query with the given params
        String query = MessageFormat.format(QUERY, new Object[]{fromTable});

        String[] sqlParams = null;
        // check if the filter is null
        if (filter != null)
        {
          // add the filter to the query
          query += FILTER;
          // put this filter in the lov parameter
          lovPageData.put("searchText", filter);
          // construct params
          sqlParams = new String[]{target, "%" + filter + "%"};
        }
        else
        {
          sqlParams = new String[]{target};
        }
        getUrls(request, context, sqlParams,query, urlList);
      }
      
      if (urlList.getMax() == 0)
      {
        // no urls were found for the target or the filter
        lovPageData.put("noDataFoundMsg", "No Urls found.");
      }
      lovPageData.put("tableData", urlList);
      // Specify the current row
      lovPageData.put("currValue", new Integer(1));
      // Specify the minimum row
      lovPageData.put("minValue", new Integer(1));
      // specify the maximum row
      lovPageData.put("maxValue", new Integer(urlList.getMax()));
      
      }
    //Check if the event name is entry selector, if yes then prepare the data objects
    if (eventName != null && (eventName.equals("lovStartup")))
    {
      //  set the 'lovSelectActionForwardUrl' parameter
      String forwardUrl = "/em/console/ip/render/elem/webapps/entrySelector";

      //Get hold of the Message Manager for this session
      MessageManager mm = MessageManager.getInstance(session);

      //Creates an empty InterPageMessage object
      InterPageMessage ipm = new InterPageMessage();

      if (ipm != null)
      {
        // append the message to the entry selector url
        forwardUrl = mm.appendToURL(forwardUrl, ipm) + "&event=lovStartup";

        // attach this bean to the message and append it to the return url
        ipm.setBody(this);
        // param holds the value set by an earlier doLoad; without one, the forward URL is built
        // from null.
        String lovSelectActionForwardUrl = mm.appendToURL(param, ipm);

        //save the forward url to the dictionary data object
        lovPageData.put("lovSelectActionForwardUrl", lovSelectActionForwardUrl);
      }
      return new PageForward(forwardUrl, true);
      
    }
    return null;
  }

  public String getOnClickAction()
  {
    return "openWindow(window, '/em/console/target/sel/postBackWithEvent?eventParam=lovStartup', 'lovWindow', " +
    		"{width:750,height:550},true,'dialog','');";
  }

  public static String getReturnURL(HttpServletRequest request)
  {

    // Build the url of the element parameters page
    String console = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext());
    String returnPage = console + "/" + "reports/edit/elementParameters";
    HashMap pageParams = getPageParams(request);
    Hashtable pageQuery = null;
    return URLUtil.getURL(returnPage, pageParams, pageQuery);
  }

  /****************************************************************************
   * Get the Page Parameters needed for re-entry into the element parameters
   * page. These parameters are added to the URL as name/value pairs to
   * construct our final return URL.
   * 
   * @param request
   * @return HashMap of the page parameters.
   ***************************************************************************/
  private static HashMap getPageParams(HttpServletRequest request)
  {
    //save parameters to the HashMap
    HashMap pageParams = new HashMap();

    String id = request.getParameter(IPSetParametersController.SET_PARAMETERS_BEAN_ID);
    pageParams.put(IPSetParametersController.SET_PARAMETERS_BEAN_ID, id);

    return pageParams;
  }
  
  
  /**
   * @return Returns the m_minHits.
   */
  public String getMinHits()
  {
    return m_minHits;
  }
  /**
   * @param hits The m_minHits to set.
   */
  public void setMinHits(String hits)
  {
    m_minHits = hits;
  }
  /**
   * Defaults to "10" until setMinHits changes it.
   */
  private String m_minHits = "10";
  
  public static final String MIN_HITS = "oracle.sysman.eml.ip.render.elem.e2e.minHits";
}
