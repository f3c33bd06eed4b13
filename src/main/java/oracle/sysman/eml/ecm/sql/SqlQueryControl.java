package oracle.sysman.eml.ecm.sql;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.Trace;

public class SqlQueryControl extends PageHandler
{

  //
  // the value of this constant can be seen by the JSP page.
  //

  /**
   * Value to represent "all" in several places.
   */
  public static final String  ALL = "all";

  /*
   * prepareData()
   *
   * This is the override of the prepareData() method of the PageHandler class.
   * We examine the request and either respond directly or else set up the
   * bean and JSP page as appropriate for a standard submission.
   *
   *    @param  pageInfo  the PageInfo object that stores the JSP page support
   *                      objects for a page
   *    @return  a PageForward if we need to redirect, else null
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    pageInfo.setFileName("/ecm/sql/sqlQuery.jsp");

    HttpServletRequest request = pageInfo.getServletRequest();

    //
    // get, create, or update the SqlQueryBean for this page
    //

    SqlQueryBean sqlBean = (SqlQueryBean)getBean(pageInfo, request);
    String event = request.getParameter("event");    
    //
    // Depending on the event in the request take specific actions
    //
    
    if ((event == null) || sqlBean.getSqlQueryResult()== null)
      sqlBean.execQuery();
    
    if (event != null)
    {
      if (event.equals("doSql"))
      {
        sqlBean.execQuery();
        String SqlQueryText  = (String)pageInfo.getQueryParams().get("sqlQueryText");
        String clientBundleName = request.getParameter("ecmClientBundle");
        SearchUsingSqlBean propertyBean = null;
        if (clientBundleName == null && SqlQueryText == null)
        {
         InterPageMessage interPageMessage = MessageManager.peekMessage(request);     
         if (interPageMessage != null)
         {
          propertyBean = (SearchUsingSqlBean)interPageMessage.getBody();
          clientBundleName = propertyBean.getBundleName();
         }
        }
        propertyBean = new SearchUsingSqlBean();
        propertyBean.setQueryText(sqlBean.getSqlQueryText());
        propertyBean.setBundleName(clientBundleName);
	    PageForward pageFwd = SnapshotUrls.getPageForward(pageInfo, propertyBean);
	    return pageFwd;        	    
      }

      if (event.equals("goto"))
        onGoto(sqlBean, request) ;
      else if (event.equals("sort"))
        onSort(sqlBean, request) ;
    }

    //
    // Determine the appropriate help topic to be associated with this page.
    // Then forward to the super so it can determine which JSP page to display.
    //
    try
    {
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
      Trace.diagnostic(h.getMessage());
    }
    

    return super.prepareData(pageInfo);
  }

  /*
   * getBean()
   *
   * Retrieve the SqlQueryBean's  for this page.
   *
   *
   *    @param  pageInfo  The PageInfo object
   *    @param  request   The HttpServletRequest object for the request
   *    @return  The  SqlQueryBean
   *    
   * This creates the bean if not present (i.e. first call)
   */
  protected Object getBean(PageInfo pageInfo, HttpServletRequest request)
  {
    //
    // get  SqlQueryBean object -- instantiate if necessary
    //
    HttpSession session = request.getSession(true);
    SqlQueryBean bean = (SqlQueryBean) session.getAttribute (
           "oracle.sysman.eml.ecm.sql.sqlQueryBean");
    
    Object initParam = request.getParameter("INIT");
    if (bean == null || initParam != null)
    {
      
      bean = new SqlQueryBean();
      session.setAttribute(
        "oracle.sysman.eml.ecm.sql.sqlQueryBean",
       bean);

    }
    
    //
    // Set the pageInfo object on the bean
    //
    bean.setPageInfo(pageInfo);
    
    // Set the context path on the bean
    
    String srvCtxPath = request.getContextPath()+
      request.getServletPath() + "/";
    
    bean.setContextPath(srvCtxPath);

    // Put ResourceBundle in the request
    request.setAttribute("searchResourceBundle",
                         new BundleDataObject 
                         (NLSUtil.getBundle(SearchResourceBundle.class.getName(), request))); 
    
    request.setAttribute("sdkbundle",
                         new BundleDataObject
                         (NLSUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", request)));

    // Put reference to the SqlQueryBean in the request
    request.setAttribute("defaultBean",bean);
    
    bean.setLocale(NLSUtil.getClientLocale(request)); 
    
    String SqlQueryText  = (String)pageInfo.getQueryParams().get("sqlQueryText");
    String clientBundleName = request.getParameter("ecmClientBundle");
    
    if (clientBundleName == null && SqlQueryText == null)
    {
      SearchUsingSqlBean propertyBean = null;
      InterPageMessage interPageMessage = MessageManager.peekMessage(request);
      if (interPageMessage == null)
        return bean;
       propertyBean = (SearchUsingSqlBean)interPageMessage.getBody();
      SqlQueryText = propertyBean.getQueryText();
      clientBundleName = propertyBean.getBundleName();
    }    
    bean.setSqlQueryText(SqlQueryText);
    if(clientBundleName != null && !clientBundleName.equals(""))
    {
      bean.setClientBundle(NLSUtil.getBundle(clientBundleName, request));
    }
        
    return bean;
  }

  /*
   * onGoto()
   *
   *********************************************************************
   * This method deals with a goto event.
   *
   *
   *    @param  bean                 the SqlQueryBean of the page
   *    @param  request              an HttpServletRequest object that contains
   *                                 the request the client has made of the
   *                                 servlet
   */
  protected void onGoto(
      SqlQueryBean bean,
    HttpServletRequest request) throws ServletException, IOException
  {
    SqlQueryResultUI tableUIDataSource = bean.getSqlQueryResult();

    String value = request.getParameter("value") ;

    if((value == null) || (value.equals("")))
    {
      return;
    }

    if(ALL.equals(value))
    {
      tableUIDataSource.setShowAll("yes");
    }
    else
    {
      // the value is a 1-based row number
      int rowIndex = Integer.parseInt(value) - 1;

      tableUIDataSource.setShowAll("no");
      tableUIDataSource.setIndexOfFirstVisibleRow(rowIndex);
    }
  }

  /*
   * onSort()
   *
   * This method sorts the query result by the column given in the request.
   */
  protected void onSort(
    SqlQueryBean bean,
    HttpServletRequest request) throws ServletException, IOException
  {
    SqlQueryResultUI tableUIDataSource = bean.getSqlQueryResult();
    SqlQueryResult twoDDataSource = 
	(SqlQueryResult)tableUIDataSource.getTwoDDataSource();

    String value = request.getParameter("value") ;

    if((value == null) || (value.equals("")))
    {
      return;
    }
    else
    {
      int columnIndex = Integer.parseInt(value);
      String state = request.getParameter("state") ;
      boolean descending = (state == null) ||
        !state.equals("ascending");
      twoDDataSource.sort(columnIndex, descending);
    }
  }


  /*
   * getDefaultPage()
   * Return the name of the page to use if page does not dictate.
   *
   *    @return  The name of the first page to use.
   */
  protected String getDefaultPage() 
  {
    return "ecm/sql/sqlQuery.jsp";
  }


  /**
   * This method handles a HTTP GET request. The HttpServletRequest represents the request the HttpServletResponse 
   * encapsulates the  communication from  the servlet back to the client.
   * @param  servlet_file_name           a String specifying the name of the servlet 
   * @param  session_bean_form_data      a Map specifying the list of JavaBeans for this servlet
   * @param  query_params                a Map specifying the Http query parameters 
   * @param  servlet_context             a ServletContext
   * @param  req                         an HttpServletRequest object that contains 
   *                                     the request the client has made of the servlet
   * @param  res                         an HttpServletResponse object that contains 
   *                                     the response the servlet sends to the client
   * @return a PageForward to redirect to, or null if the page was rendered
   * @exception throws java.io.IOException , ServletException 
   **/
  @Override
  public PageForward handleRequest(String servlet_file_name, 
                              Map session_bean_form_data, 
	                      Map query_params, 
                              ServletContext servlet_context, 
                              HttpServletRequest req, 
                              HttpServletResponse res)   throws IOException, ServletException 
  {
	long tmpTime =0; 
    PageForward pageForward = null ;

    PageInfo pageInfo = new PageInfo(servlet_file_name, session_bean_form_data,
                                     query_params, servlet_context, req, res);
    try
    {
      // Check if this request must be validated.
      pageForward = validate(pageInfo);
      if (pageForward != null)
        return pageForward ;

      // See if an event is defined for this request. If so, handle it.
      pageForward = handleEvent(pageInfo);	

      // Prepare the data that is going to be displayed on the JSP page.
      if (pageForward == null)
        pageForward = prepareData(pageInfo) ;

      // Render the page unless prepareData dictated otherwise.
      if (pageForward == null)
    	render(pageInfo);     
    	
    }
    finally  {
      cleanup(pageInfo) ;
    }
    return pageForward ;
  }

  /**
   * Method getNavigatorPath()
   * This method provides the navigation path for display in the header of the JSP page.
   * Appropriate strings should be added here.
   *
   * @param pageInfo reference to the PageInfo data object
   *
   * @return The array of Link objects
   */
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] path = null ;
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext() ;

    ResourceBundle m_resourceBundle = NLSUtil.getBundle(SearchResourceBundle.class.getName(), request);

    Vector vect = new Vector() ;
    String url = null ;

    Link tmpLink = new Link() ;

    tmpLink.setName("/") ;
    vect.addElement(tmpLink) ;

    tmpLink = new Link() ;
    tmpLink.setName("functions") ;
    vect.addElement (tmpLink) ;
    tmpLink = new Link() ;

    tmpLink.setName("General");
    vect.addElement(tmpLink) ;

    HashMap props = new HashMap() ;

    url = IntegrationManager.getPageURL(context, request,
        "SEARCH_CONFIGURATION", props) ;
    
    String msg = null ;
    
    msg = m_resourceBundle.getString("BREADCRUMB_STRING");

    tmpLink = new Link() ;
    tmpLink.setName(msg);
    tmpLink.setDestination(url) ;
    tmpLink.setText(msg);
    vect.addElement(tmpLink) ;

    tmpLink = new Link() ;
    tmpLink.setName(pageInfo.getFileName()) ;
    tmpLink.setText(
                    m_resourceBundle.getString("HDR_SQLSEARCH"));

    vect.addElement(tmpLink) ;

    path = new Link[vect.size()] ;

    vect.copyInto(path) ;
    return (path) ;
  }
}
