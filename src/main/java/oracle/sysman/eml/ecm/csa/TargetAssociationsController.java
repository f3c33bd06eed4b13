/*
 * Serves a page listing each application ID (collection tag) with the number of distinct current
 * snapshots that carry it and the targets mapped to it. handleEvent acts on the request's "event"
 * parameter: "doLoad" starts a new search, "prefill" presets filters from request values, and any
 * other event first updates the search form stored in the session. Searches go through
 * handleSearch, which wraps the search SQL in a grouping query, fills a new table bean and stores
 * it in the session and on the request. prepareData reads the search bean ID that handleEvent left
 * on the request, so handleEvent must run earlier in the same request. m_maxRows is also set in
 * handleEvent and read by TargetAssociationsSearch.getInnerQuery.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.table.RootController;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TargetAssociationsController extends RootController
{

  private final static int s_DEFAULT_INACTIVE_TIME = 2 * 60 * 1000;
  public static final String DELETE_EVENT_LIST_KEY = "eml_ecm_csa_delete_assoc_list";
  public static final String DELETE_EVENT_BEAN_KEY = "eml_ecm_csa_delete_assoc_bean";

  /**
   * Session attribute key for the table bean; getAssocTableBean and setAssocTableBean both use it,
   * so there is one table per session.
   */
  private static final String SEARCH_ASSOC_BEAN = "oracle.sysman.eml.ecm.csa.TargetAssociationsTableBean";
  /**
   * JSP that prepareData always renders; getBean returns the table bean only when the "pageName"
   * parameter equals this path.
   */
  protected static String SEARCH_ASSOC_JSP_PAGE = "/admin/rep/targetAssociations.jsp";
  
  public static final String PREFILL_EVENT = "prefill";

  /**
   * Null until handleEvent first runs; TargetAssociationsSearch reads it through getMaxRows to
   * size its query hint.
   */
  private Integer m_maxRows = null;
  
  /**
   * Search integrator that keeps a reference back to this controller; its search type and version
   * select which SearchBean instances belong to this page.
   */
  TargetAssociationsSearch m_search = new TargetAssociationsSearch(this);

  public TargetAssociationsController()
  {
    super();
  }

  /**
   * Sets up request attributes for the page and picks the search bean: doLoad and prefill take the
   * bean ID that handleEvent stored as a request attribute, and other requests take it from the
   * "searchBeanID" parameter.
   */
  protected PageForward prepareData(PageInfo  pageInfo) 
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();
    Hashtable                errors  = new Hashtable();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    String consoleServletPath = EMServletUtil.getConsoleServletPath(context)+"/";
    ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), pageInfo.getServletRequest());

    String event = (String)request.getParameter("event");

    // breadcrumb
    request.setAttribute("breadDest", PageUtil.getDestination(consoleServletPath + "ecm/csa/gettingStarted", null, null));
    // The help link is a javascript: URL that calls openWindow to show a fixed help topic in a
    // window named helpWindow, 650 by 450 pixels, with menubar, location bar and status bar turned
    // off.
    request.setAttribute("helpDest", "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '/em/console/help/?topic=invabout_the_targets_not_included_message','helpWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0});");
    pageInfo.setFileName(SEARCH_ASSOC_JSP_PAGE);

    // Comes from the session, and is created there on first use, so it holds whatever table the
    // last search or sort left behind.
    TargetAssociationsTableBean assocTableBean = getAssocTableBean(pageInfo);
 
    // A prefill search that matched nothing gets a titled message from the resource bundle instead
    // of an empty table.
    if(PREFILL_EVENT.equals(event)) {
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        if(assocTableBean.getNumRows() == 0) {
        	Hashtable noRowsMsg = new Hashtable();
            noRowsMsg.put("titleText", rb.getString("NO_ASSOCS_HDR"));
            noRowsMsg.put("mainText", rb.getString("NO_ASSOCS_MSG"));
            request.setAttribute("noRowsMsg", noRowsMsg);
        }
    }
        
    // The ID source follows the event, because handleEvent publishes IDs only for doLoad
    // ("doLoad_searchBeanID") and prefill ("prefill_SearchBeanID").
    String beanID = "";
    if(event!= null && event.equals("doLoad")) {
      beanID = (String)request.getAttribute("doLoad_searchBeanID");
    }
    else if( event!= null && event.equals(PREFILL_EVENT)) {
      beanID = (String)request.getAttribute("prefill_SearchBeanID");
    }
    else
      beanID = (String)request.getParameter("searchBeanID");

    SearchBean sb = null;
    // With no ID, a search bean is obtained by type and version alone; with an ID, the lookup also
    // passes that ID and two flags.
    if(beanID == null) {
      sb = SearchBean.getInstance(pageInfo,
                                  m_search.getSearchType(),
                                  m_search.getSearchVersion(),
                                  m_search);
    }
    else {
      sb = SearchBean.getInstance(pageInfo,
                                  m_search.getSearchType(),
                                  m_search.getSearchVersion(),
                                  m_search,
                                  false, true, beanID);
    }
    beanID = sb.getId();


    // A first visit with no event stores the session table bean again and exposes it to the JSP as
    // "assocTableBean".
    if(event == null || event.equals("")) {
      setAssocTableBean(request, assocTableBean);
    }

    // help
    try {
        Help.setHelpTopic(request, "inv_cs_csa_collectiontags_associations");
    }
    catch(Exception h) {
        Trace.displayException(h);
    }
    try {
    	OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch(HelpNoTopicFoundException h) {
    	Trace.displayException(h);
    }

    String OOBDest = PageUtil.getDestination(consoleServletPath + "admin/rep/outOfBox", null, null);
    // The link back to this page carries event=doLoad, so following it runs a fresh, unfiltered
    // search.
    ArrayMap linkProps = new ArrayMap();
    linkProps.put("event", "doLoad");
    String assocDest = PageUtil.getDestination(consoleServletPath + "admin/rep/targetAssociations", null, linkProps);
    
    request.setAttribute("OOBDest", OOBDest);
    request.setAttribute("assocDest", assocDest);

    AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
	request.setAttribute("adminSideNavBean", adminSideNavData);
    
    return super.prepareData(pageInfo);
  }

  /**
   * Dispatches on the "event" parameter. When the form update or the bean's own event handling
   * reports errors, they go to the "errors" request attribute and no search, paging or sorting
   * happens.
   */
  protected PageForward handleEvent(PageInfo  pageInfo)
    throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), pageInfo.getServletRequest());

    // Read again on every event, so a change to the configured maximum takes effect on the next
    // search.
    m_maxRows = new Integer(SearchUtil.getMaxNumRows(context));

    Hashtable                errors  = new Hashtable();

    String event = (String)request.getParameter("event");
    String sqlStatement = "";
    if(event != null) {
      // The new bean is saved to the session and its ID is put on the request, so prepareData
      // finds this same bean.
      if(event.equals("doLoad")) {
        SearchBean sb = SearchBean.getInstance(pageInfo,
                                               m_search.getSearchType(),
                                               m_search.getSearchVersion(),
                                               m_search);
        handleSearch(pageInfo, sb);
        sb.saveToSession(pageInfo);
        pageInfo.getServletRequest().setAttribute("doLoad_searchBeanID", sb.getId());
      }
      else if(event.equals(PREFILL_EVENT)) {
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String collectionTag = request.getParameter("collectionTag");
        SearchBean sb = null;

        // Target name plus type wins over collectionTag; if neither is given, sb stays null and
        // handleSearch stores an empty table bean.
        if(targetName != null && targetType != null) {
        	sb = setTarget(pageInfo, targetName, targetType);
        }
        else if(collectionTag != null) {
        	sb = setTag(pageInfo, collectionTag);
        }
        handleSearch(pageInfo, sb);
      }
      else {

        // Events other than doLoad and prefill need a search bean already in the session; without
        // one, the event is ignored.
        SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
        if(null != sb) {
          Hashtable updateErrors = new Hashtable();
          sb.updateForm(pageInfo, updateErrors);
          if(!updateErrors.isEmpty()) {
            pageInfo.getServletRequest().setAttribute("errors", updateErrors);
          }
          else {
            Hashtable eventErrors = sb.handleEvent(pageInfo);
            if(null != eventErrors && !eventErrors.isEmpty()) {
              pageInfo.getServletRequest().setAttribute("errors", eventErrors);
            }
            else {
              // "SCPES" and "refresh" run the query again. "hide" and "show" only store the
              // existing table again, while "goto" and "sort" change its paging or order.
              if("SCPES".equals(event) || event.equals("refresh")) {
                handleSearch(pageInfo, sb);         
              }
              else if(event.equals("hide") || event.equals("show")) {
                setAssocTableBean(request, getAssocTableBean(pageInfo));          
              }
              else if(event.equals("goto"))
                handleGoto(pageInfo);
              else if(event.equals("sort"))
                handleSort(pageInfo);
            }
          }
        }
      }
    }
    return super.handleEvent(pageInfo);
  } // handleEvent

 
  /**
   * Builds the SQL from the search bean, runs it into a new table bean and replaces the session
   * table with that bean, even when errors occurred or sb is null. Returns the current page file
   * name.
   */
  protected String handleSearch(PageInfo pageInfo, SearchBean sb)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    Hashtable errors = new Hashtable();
    String pageName = pageInfo.getFileName();

    TargetAssociationsTableBean bean = new TargetAssociationsTableBean(request);

    int maxRows = SearchUtil.getMaxNumRows(context);
    if(sb != null) {
      sb.buildSqlStatement();
      String sqlString = getSql(sb);
      // Caps the result at the configured maximum: with a maximum of 500 the text becomes "SELECT
      // * FROM( <grouped sql>) where (rownum <= 500)".
      sqlString = "SELECT * FROM( " + sqlString + ") where (rownum <= " + maxRows + ")";
      bean.setSqlStatement(sqlString);
      // The search bean's event handling runs here too, and the table is filled only if it reports
      // no errors.
      errors = sb.handleEvent(pageInfo);

      if(errors == null || errors.isEmpty()) {
        errors = bean.populateTable(connSrv, pageInfo);
      }
    }

    if(errors != null && !errors.isEmpty()) {
      request.setAttribute("errors", errors);
    }

    setAssocTableBean(request, bean);
    return pageName;
  }


  
  /**
   * The "value" parameter is a column index and must be numeric, or parseInt throws. The sort flag
   * is true unless the column is currently "ascending", so repeated sorts on one column alternate.
   */
  private void handleSort(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();
    String value = (String)request.getParameter("value");
    TargetAssociationsTableBean assocTableBean = getAssocTableBean(pageInfo);

     if(value != null) {
      int columnIndex = Integer.parseInt(value);
      String state = assocTableBean.getColumnSortingStatusString(columnIndex);
      assocTableBean.sort(columnIndex, state == null || !state.equals("ascending"));
    }

    setAssocTableBean(request, assocTableBean);
  } // handleSort

  /**
   * Moves the stored table's window: "all" shows every row, a number such as "26" starts display
   * at row 26, and a missing or empty value resets to row 1.
   */
  private void handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();

    String value = (String)request.getParameter("value");
    int rowIndex = 1;
    boolean showAll = false;
    if(value != null && !value.equals("")) {
      if(value.equals("all")) {
        showAll = true;
      }
      else 
       rowIndex = Integer.parseInt(value);
    }

    TargetAssociationsTableBean assocTableBean = getAssocTableBean(pageInfo);
    assocTableBean.setStartIndex(rowIndex);
    assocTableBean.setShowAll(showAll);
    setAssocTableBean(request, assocTableBean);
  } // handleGoto

 
  /**
   * Creates the table bean and stores it in the session when none is there. Each call attaches the
   * current PageInfo so the bean works against this request.
   */
  private TargetAssociationsTableBean getAssocTableBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();

    String sessionObj = SEARCH_ASSOC_BEAN;
    TargetAssociationsTableBean assocTableBean = (TargetAssociationsTableBean)session.getAttribute(sessionObj);

    if(assocTableBean == null) {
      assocTableBean = new TargetAssociationsTableBean(request);
      session.setAttribute(sessionObj, assocTableBean);
    }

    assocTableBean.setPageInfo(pageInfo);
    return assocTableBean;
  } // getAssocTableBean

  /**
   * Creates the session if needed and puts the bean both in the session for later requests and on
   * the request for the JSP.
   */
  protected void setAssocTableBean( HttpServletRequest request, 
                                  TargetAssociationsTableBean bean) 
  {
    HttpSession session = request.getSession(true);
    String sessionObj = SEARCH_ASSOC_BEAN;
    session.setAttribute(sessionObj, bean);
    request.setAttribute("assocTableBean", bean);
  }

  /**
   * Returns the session table bean only for requests whose "pageName" parameter names this page;
   * any other request gets null.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    if(pageName != null && pageName.equals(SEARCH_ASSOC_JSP_PAGE)) {
      return (Object)getAssocTableBean(pageInfo);
    }
    else 
      return null;
  } // getBean

  private void handleCreate(PageInfo pageInfo) {
	  
	    ServletContext context = pageInfo.getServletContext();
	    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
	    HttpServletRequest request = pageInfo.getServletRequest();
	    ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
	    OracleConnection conn = null;
	    OracleCallableStatement stmt = null;
	    Hashtable                errors  = new Hashtable();
	    
	    HashMap queryParams = (HashMap)pageInfo.getQueryParams();
	    try {
	    	conn = (OracleConnection)connSrv.getConnection(request);
	    	
	    	stmt = (OracleCallableStatement)
	    		conn.prepareCall("begin ? := mgmt_ecm_csa_pkg.create_target_association(?,?); end;");
	    	
	    	Object targetListObj = queryParams.get("targetsList");
	    	Object appIDListObj = queryParams.get("appIDList");
	    	String[] targets = null;
	    	String[] appIDs = null;
	    	if(targetListObj != null) {
	    		if(targetListObj instanceof String) {
	    			targets = new String[1];
	    			targets[0] = (String)targetListObj;
	    		}
	    		else
	    			targets = (String[])targetListObj;
	    		if(appIDListObj != null) {
	    			if(appIDListObj instanceof String) {
		    			appIDs = new String[1];
		    			appIDs[0] = (String)appIDListObj;
		    		}
		    		else
		    			appIDs = (String[])appIDListObj;

	    			ArrayDescriptor targetListDesc = ArrayDescriptor.createDescriptor("CSA_STRING_ARRAY_TYPE", conn); 
	    			ARRAY targetGuidsArray = new ARRAY(targetListDesc, conn, targets);

	    			ArrayDescriptor appIDListDesc = ArrayDescriptor.createDescriptor("CSA_STRING_ARRAY_TYPE", conn); 
	    			ARRAY appIDsArray = new ARRAY(appIDListDesc, conn, appIDs);
	    			stmt.clearParameters();
	    			stmt.registerOutParameter(1, Types.NUMERIC);
	    			stmt.setARRAY(2,targetGuidsArray);
	    			stmt.setARRAY(3,appIDsArray);
	    			stmt.execute();

	    			int code = stmt.getInt(1);

	    			if(code != 0) {
	    				errors.put("titleText", "ERROR");
	    				errors.put("mainText", "code = " + code);
	    			}

	    		}
	    		else {
	    			errors.put("titleText", rb.getString("NO_APPID_SELECTED"));
	    			errors.put("mainText", rb.getString("SELECT_APPID"));	    		
	    		}
	    	}
	    	else {
    			errors.put("titleText", rb.getString("NO_TARGET_SELECTED"));
    			errors.put("mainText", rb.getString("SELECT_TARGET"));
	    	}
	    }
	    catch(SQLException e) {
			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());	    

	    }
	    catch(Exception e) {
			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());	    
	    }
	    finally {
	    	JDBCUtil.close(stmt);
			JDBCUtil.close(conn);
	    }
	    
	    if(errors != null && !errors.isEmpty())
      request.setAttribute("createErrors", errors);
  }  
  
  /**
   * Wraps the search bean's SQL in a query that returns one row per application ID, with the count
   * of distinct snapshot IDs and a list of mapped target names.
   */
  private String getSql(SearchBean sb) {

    sb.getFormFilterInstances();
    sb.getDescriptor();
    String innerSql = "("+sb.getSqlStatement()+")";
    
    // replace doubles single quotes so that the application ID becomes a valid literal inside the
    // predicate passed to concat_col; for example, O'App becomes 'O''App'. Target names are joined
    // with commas.
    String newSql = "SELECT LBL_APPLICATIONID as application_id, LBL_NUMCLIENTS as num_clients, " +
    				"ecm_util.concat_col('t.target_name', 'mgmt_targets t, mgmt_ecm_csa_appid_target_map map', " +
    				"'map.appid = ''' || replace(LBL_APPLICATIONID, '''', '''''') || ''' and map.target_guid = t.target_guid', ',', 10) as targetList " +
    				"FROM ( SELECT LBL_APPLICATIONID, count(DISTINCT LBL_SNAPSHOTID) as LBL_NUMCLIENTS FROM " + innerSql + " " +
    				"GROUP BY LBL_APPLICATIONID" +
    				")";
    
    return newSql;
  }
  
  /**
   * Starts a new search bean with its target name and target type filters preset, builds its SQL
   * and publishes its ID as "prefill_SearchBeanID" for prepareData.
   */
  private SearchBean setTarget(PageInfo pageInfo, String targetName, String targetType) {
	  HttpServletRequest request = pageInfo.getServletRequest();

	  SearchBean sb = SearchBean.getInstance(pageInfo,
              m_search.getSearchType(),
              m_search.getSearchVersion(),
              m_search);
  Filter            filter                    = null;
  SearchDescriptor  descriptor                = sb.getDescriptor();

  // preset the search filters from the request values
  filter = descriptor.getFilter("LBL_TARGET_NAME");
  filter.setValue(sb, targetName);
  
  filter = descriptor.getFilter("LBL_TARGET_TYPE");
  filter.setValue(sb, targetType);

    sb.buildSqlStatement();
    request.setAttribute("prefill_SearchBeanID", sb.getId());
    return sb;
  }    
  
  /**
   * Same as setTarget, but presets only the application ID filter from the collection tag.
   */
  private SearchBean setTag(PageInfo pageInfo, String collectionTag) {
	  HttpServletRequest request = pageInfo.getServletRequest();

	  SearchBean sb = SearchBean.getInstance(pageInfo,
              m_search.getSearchType(),
              m_search.getSearchVersion(),
              m_search);
  Filter            filter                    = null;
  SearchDescriptor  descriptor                = sb.getDescriptor();

  // preset the search filter from the request value
  filter = descriptor.getFilter("LBL_APPLICATIONID");
  filter.setValue(sb, collectionTag);

    sb.buildSqlStatement();
    request.setAttribute("prefill_SearchBeanID", sb.getId());
    return sb;
  }   

  public String getPageHeader(PageInfo    pageInfo)
  {
    HttpServletRequest      request       = pageInfo.getServletRequest();
    ResourceBundle          rb            = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
    return rb.getString("CURRENT_ASSOC_HDR");
  }

  /**
   * Null until handleEvent has run on this controller instance.
   */
  public Integer getMaxRows() {
    return m_maxRows;
  }
}
