/*
 * Runs a pluggable search page. The SearchType request parameter picks a search implementation
 * from SearchTypeIntegration, and a per-session SearchPageBean holds that implementation's SQL
 * text and result table; the bean is stored under the implementation's class name. handleEvent
 * applies the submitted form and dispatches the event. A search runs its query behind a progress
 * page, and the CancelableSqlRequest comes back in an inter-page message whose result set is
 * turned into table rows. Sorting, paging, CSV export, the SQL view and host or group pickers are
 * handled here too. prepareData and getNavigatorPath reuse the bean that getBean left in the
 * request as defaultBean, or look the search type up again.
 */
package oracle.sysman.eml.ecm.spf;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.ui.partial.PartialPageEventUtils;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.intg.SearchTypeIntegration;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.search.CancelableSqlRequest;
import oracle.sysman.eml.ecm.search.SaveToFilePropertyBean;
import oracle.sysman.eml.ecm.sql.SearchUsingSqlBean;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Page handler for the search page. Apart from constants and the static logger it has no fields,
 * so every method works only on the request, session and PageInfo it is given, and leaves its
 * results in request attributes or the session bean.
 */
public class SearchPageController extends PageHandler
{
  /**
   * Name of the request parameter that carries the event; handleEvent reads the same literal.
   */
  public final static String EVENT = "event";
  /**
   * Request attribute where getBean publishes the result bean; prepareData and getNavigatorPath
   * read the same literal so they can reuse it.
   */
  public final static String DEFAULT_BEAN = "defaultBean";
  /**
   * Event value that exports the current result rows through onSaveToFile.
   */
  public final static String SAVE_TO_FILE = "savetofile";
  /**
   * Request attribute that setPageForward fills with the forward chosen for export or the SQL
   * view.
   */
  public final static String PAGE_FORWARD_ATTR = "fwdRqd";
  /**
   * Event that rebuilds the result bean; handleEvent also sets the event to this value after such
   * a rebuild.
   */
  public final static String DO_LOAD = "doLoad";
  /**
   * Event that, when no SearchBean is on the session yet, prefills it from the search object and
   * starts the query.
   */
  public final static String DO_SEARCH = "doSearch";
  public final static String SORT = "sort";
  public final static String GOTO = "goto";
  /**
   * Error-level output from logException and debug traces of handleEvent's branches go to this
   * category.
   */
  private static Category logger =
    Category.getInstance(SearchPageController.class.getName());

  /**
   * Prepares the search page for rendering. It finds the search object, makes sure a result bean
   * and search bean exist, and sets the error flag and help topic. Every path, including the
   * failure paths, ends in the superclass's prepareData.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // The JSP is set before any early return, so the error paths render the same page with their
    // error attributes.
    pageInfo.setFileName("/ecm/search/searchPage.jsp");
    HttpServletRequest request = pageInfo.getServletRequest();
    String searchpageType = request.getParameter("SearchType");
    
    // handling for the update form data gathered therein	  
    Hashtable updateErrors = null;
    SearchPageFrameworkInterface searchObject = null;
    // getBean leaves the bean here, so when handleEvent ran earlier in this request the same
    // search object is reused instead of being looked up and initialized a second time.
    SearchPageBean baseBean = (SearchPageBean) request.getAttribute("defaultBean");
    if(baseBean != null)
      searchObject = baseBean.getSearchObject();
    else
    {
      // An unknown or unregistered SearchType gives null here, and with it the error path below.
      searchObject = SearchTypeIntegration.getSearchType(searchpageType);
      if (searchObject == null)
      {
        // The error path links the functions tab to the DEPLOYMENTS page with no parameters, puts
        // the bad type into the message text and sets SearchTypeError to "true" for the page.
        String url = IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "DEPLOYMENTS", new HashMap<String, String>());
        request.setAttribute("functionsTab", url);
        request.setAttribute("ErrorMessage","Integrator Search Type passed is Incorrect -- It may not be registered with the SearchPage Framework ! Wrong Type is -- "+searchpageType);
        request.setAttribute("SearchTypeError","true");
        return super.prepareData(pageInfo);
      }
      // Initialization has to come before getBean, because a new bean takes the object's SQL
      // string and builds its empty result table from it.
      searchObject.initSearchObject(pageInfo);
      baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
      updateErrors = searchObject.getUpdateErrors();
	  // Errors from initialization are added to the request, and the page renders without building
	  // a search bean or setting a help topic.
	  if (!updateErrors.isEmpty())
    	{
	    	EcmUtil.addErrorsToRequest(request, updateErrors);
	    	return super.prepareData(pageInfo);
	    }
    }

    if (searchObject == null)
    {
      String url = IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "DEPLOYMENTS", new HashMap<String, String>());
      request.setAttribute("functionsTab", url);
      request.setAttribute("ErrorMessage","Integrator Search Type passed is Incorrect -- It may not be registered with the SearchPage Framework ! Wrong Type is -- "+searchpageType);
      request.setAttribute("SearchTypeError","true");
      return super.prepareData(pageInfo);
    }
    // The search bean is created only when the request carries no eml_ecm_sc_uiNode attribute.
    if(null == request.getAttribute("eml_ecm_sc_uiNode"))
    {
    searchObject.createSearchBean(request);
    }
    request.setAttribute("SearchTypeError","false");
    // The SQL URL is reset to null on every render, and the statement is written back unchanged.
    String sqlString = baseBean.getSqlStatement();
    String destinationURL = null;

    baseBean.setSqlUrl(destinationURL);
    baseBean.setSqlStatement(sqlString);

    // get searchpage Fx help topic
    try
    {
      // A missing help topic is only traced; the page still renders.
      searchObject.setSearchPageFrameworkHelpTopic(request, searchpageType);
    }
    catch (HelpNoTopicFoundException h)
    {
      Trace.diagnostic(h.getMessage());
    }
    return super.prepareData(pageInfo);
  }

  /**
   * Returns the session's SearchPageBean for this search object, creating it on first use. Each
   * call also refreshes the SQL text, PageInfo and context path, and publishes the bean in the
   * request as defaultBean.
   */
  protected Object getBean(PageInfo pageInfo, SearchPageFrameworkInterface searchObject)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String className = searchObject.getClass().getName();
    // The session key is the implementation's class name, so each search type has one result bean
    // per session, shared by every request for that type.
    SearchPageBean bean = (SearchPageBean) session.getAttribute(className);
    // The search object, locale and empty result table are set only when the bean is created; a
    // bean taken from the session keeps the search object it was created with.
    if (bean == null)
    {
      bean = new SearchPageBean();
      bean.setSearchObject(searchObject);
      String sqlString = searchObject.getSqlString();
      bean.setSqlStatement(sqlString);
      bean.setLocale(NLSUtil.getClientLocale(request));
      bean.prepareEmptyResultTable(pageInfo);
      session.setAttribute(className, bean);
    }
    // The SQL is read from the search object again on every call, so the bean follows any change
    // that the form made to the object.
    String sqlString = searchObject.getSqlString();
    bean.setSqlStatement(sqlString);
    bean.setPageInfo(pageInfo);
    // For example, a context path of "/em" and a servlet path of "/console" give "/em/console/".
    String srvCtxPath = request.getContextPath() + request.getServletPath() + "/";
    bean.setContextPath(srvCtxPath);
    request.setAttribute("defaultBean", bean);
    return bean;
  }

  /**
   * Looks the search type up again from the SearchType parameter, without initializing it; the
   * group picker uses this to find its filter label.
   */
  protected Object getSearchObject(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String searchpageType = request.getParameter("SearchType");
    SearchPageFrameworkInterface searchObject = SearchTypeIntegration.getSearchType(searchpageType);
    return searchObject;
  }

  /**
   * Filters the page properties that the superclass passes on, keeping SearchType among them so
   * that generated URLs still select the same search type.
   */
  public java.util.Map filterPageProperties(String path, java.util.Map candidates) throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(path, candidates);

    // The list of props to keep
    Object[] optkeys = { "SearchType" };

    // Modify props
    keepSpecificPageProperties(candidates, newProps, optkeys, false);
    return newProps;
  }

  /**
   * @param pageInfo
   *          the PageInfo object
   * @return the PageForward object
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    // Handles a posted event. It picks a search object by SearchType, then takes one of two paths,
    // depending on whether a SearchBean is already on the session. Those paths apply the form,
    // take a finished query result, or dispatch sort, paging, export, picker or search events. A
    // forward chosen along the way is returned; otherwise the superclass renders the page.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    Hashtable eventErrors = null;
    Hashtable updateErrors = new Hashtable();
    PageForward pageForward = null;
    InterPageMessage interPageMessage = null;
    // This bundle supplies the info text for a duplicate progress request.
    ResourceBundle searchRb =
      (ResourceBundle) ResourceBundle.getBundle("oracle.sysman.eml.ecm.search.util.SearchResourceBundle",
        NLSUtil.getClientLocale(request));
    try
    {
      String searchpageType = request.getParameter("SearchType");
      SearchPageFrameworkInterface searchObject = SearchTypeIntegration.getSearchType(searchpageType);
      String event = request.getParameter("event");
      String dupRequestEvent = request.getParameter("dupProgParam");
      if (searchObject == null)
      {
        logger.error("SearchObject = NULL for SearchType -->> "+searchpageType);
        String url = IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "DEPLOYMENTS", new HashMap<String, String>());
        request.setAttribute("functionsTab", url);
        request.setAttribute("ErrorMessage","Integrator Search Type passed is Incorrect -- It may not be registered with the SearchPage Framework ! Wrong Type is -- "+searchpageType);
        request.setAttribute("SearchTypeError","true");
        return super.handleEvent(pageInfo);
      }
      if(logger.isDebugEnabled()) logger.debug(" REQUESTED EVENT "+event);
      request.setAttribute("SearchTypeError","false");
      SearchBean sb = null;
      // From here on the flow splits: an existing SearchBean keeps its filters, while a missing
      // one is built and filled from the form below.
      sb = searchObject.getSBFromSession(request); // Get SB from SearchObject and return to Searchpage

      if (sb != null) // SB already found on session
      {
         if(logger.isDebugEnabled()) logger.debug("SEARCHBEAN != NULL"+sb);
         // The picker's return is handled before the form or any pending message is looked at, and
         // the method returns at once.
         if ("processSelectedTargets".equals(event))
         {
           handleProcessSelectedTargets(pageInfo,sb);
           return super.handleEvent(pageInfo);
         }

        // dupProgParam being present, with any value, only adds an info message; processing
        // carries on.
        if (dupRequestEvent != null)
        {
          Hashtable dupErrorTable = new Hashtable();

          dupErrorTable.put("mainText", searchRb.getString("LBL_CANCEL_FINISH_MSG"));

          request.setAttribute("messageType", "info");
          request.setAttribute("errors", dupErrorTable);
         }

        // A null event, doLoad, progressError or progressCancel skips this branch; the else branch
        // below resets the result bean, but for a null event.
        if ((event != null && (!(event.equals(DO_LOAD))))
          && !"progressError".equals(event) && !"progressCancel".equals(event))
          {
            // The message is only peeked first. It is consumed only when its body is a
            // ProcessBean; any other body stays queued, and in that case this request neither
            // applies the form nor dispatches the event.
            if (null != (interPageMessage = MessageManager.peekMessage(request)))
            {
              Object ipb = interPageMessage.getBody();
              if (ipb instanceof ProcessBean)
              {
                ProcessBean pb = (ProcessBean) ipb;
                CancelableSqlRequest csr = (CancelableSqlRequest) pb.getProcessingObject();
                interPageMessage = MessageManager.consumeMessage(request);
                ResultSet resultSet = csr.getResultSet();
                // Status 0 fills the table, -1 reports the database error, and -2 skips the whole
                // block, cleanup included.
                if (-2 == csr.getStatus())
                  ;
                else
                  try
                  {
                    if (resultSet != null)
                    {
                      if(logger.isDebugEnabled()) logger.debug("RESULTSET != NULL"+resultSet);
                      // getBean is called for any status other than -2 when a result set exists,
                      // but only status 0 turns the rows into table data.
                      SearchPageBean baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
                      if (0 == csr.getStatus())
                      {
                        baseBean.prepareResultData(pageInfo, resultSet);
                      }
                    }
                  }
                  catch (Throwable t)
                  {
                    // This ServletException is caught by this method's own catch below, after the
                    // finally block has run, so it ends up as an error message on the page.
                    throw new ServletException(t);
                  }
                  finally
                  {
                    // For status -1 the title comes from EcmResourceBundle and the main text from
                    // the request's status string, and the session bean is dropped so that the
                    // page shows an empty table.
                    if (-1 == csr.getStatus())
                    {
                      ResourceBundle bundle = NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                        request);
                      java.util.Hashtable errors = new java.util.Hashtable();

                      errors.put("titleText", bundle.getString("SQL_DATABASE_ERROR"));
                      errors.put("mainText", csr.getStatusString());
                      request.setAttribute("messageType", "error");
                      EcmUtil.addErrorsToRequest(request, errors);
                      resetBean(pageInfo, searchObject);
                    }
                    // The connection, statement and result set are always closed here, whatever
                    // the status, by the request's cleanup, which drops them, so the session's end
                    // finds nothing left to close. Setting status -2 afterwards keeps them from
                    // being read a second time.
                    csr.cleanup();
                    csr.setStatus(-2);
                  }
              }
            }
            else
            // no pending search result: apply the form and perform the requested event
            {
               if(logger.isDebugEnabled()) logger.debug("IPMSG === NULL"); 
               // With no pending result, the search object is reinitialized and the form is
               // applied before the event runs.
               searchObject.initSearchObject(pageInfo);
               updateErrors = searchObject.getUpdateForm(pageInfo, updateErrors);
               if (!updateErrors.isEmpty())
               {
                 EcmUtil.addErrorsToRequest(request, updateErrors);
               }
               else
               {
                // Any error that handleEventBean returns skips every dispatch below, including a
                // search start.
                eventErrors = searchObject.handleEventBean(pageInfo);
                if(logger.isDebugEnabled()) logger.debug("PERFORMING EVENT "+event);

                if ((null == eventErrors) || eventErrors.isEmpty())
                {
                    if ((event != null) && (!(event.equals(DO_LOAD))) && !"progressError".equals(event))
                    {
                      // event is not doLoad or doSearch
                      // hence search bean will be obtained from session

                      if(event.equals("initGroupSelection"))
                      {
                        // The picker events return at once with a forward to the target selection
                        // page.
                        return handleInitGroupSelection(pageInfo, sb);
                      }
                      if(event.equals("initHostSelection"))
                      {
                        return handleInitHostSelection(pageInfo, sb);
                      }
                      if ("processSelectedTargets".equals(event))
                      {
                        handleProcessSelectedTargets(pageInfo,sb);
                      }
                      else if (event.equals(SORT))
                      {
                        handleSort(pageInfo, searchObject);
                      }
                      else if (event.equals(GOTO))
                      {
                        handleGoto(pageInfo, searchObject);
                      }
                    }
                    else
                    // event is doLoad
                    {
                      String className = searchObject.getClass().getName();
                      SearchPageBean baseBean = (SearchPageBean) session.getAttribute(className);
                      if (baseBean != null) session.removeAttribute(className);
                      baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
                      event = DO_LOAD;
                    }
                    // Export and the SQL view are tested after the sort and goto chain, so their
                    // forwards come from the same pass.
                    if (event.equals(SAVE_TO_FILE))
                    {
                      pageForward = onSaveToFile(pageInfo,searchObject);
                    }
                    if (event.equals("sqlsearch"))
                    {
                      pageForward = onSqlSearch(pageInfo,searchObject);
                    }
                    else if ("SCPEA".equals(event))
                    {
                      // SCPEA and SCPESI only make sure that the session result bean exists and is
                      // published as defaultBean.
                      SearchPageBean baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
                    }
                    else if ("SCPESI".equals(event))
                    {
                      SearchPageBean baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
                    }

                    // SCPES reruns the search with the search object's current SQL, keeping the
                    // SearchBean that is already on the session.
                    if ("SCPES".equals(event))
                      {
                       if(logger.isDebugEnabled()) logger.debug("SEARCH EVENT FOUND SEARCH START ---- >> "+event);
                       SearchPageBean baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
                       // setSearchObject is needed here because a bean taken from the session
                       // keeps the search object it was created with.
                       baseBean.setSearchObject(searchObject);
                       baseBean.resetIsMethodCalled();
                       String sqlString = null;
                       sqlString = searchObject.getSqlString();
                       baseBean.setSqlStatement(sqlString);
                       // startSearch returns the progress page forward, which is returned at the
                       // end of this method.
                       pageForward = startSearch(searchpageType, pageInfo,sqlString, sb,searchObject);
                      }
                  }
                }
              }
          }
           else
           {
               // The search object is set up before a result bean is made of it (its table's
               // columns). No event (the page opened again at its address, the search's id in it)
               // keeps the session's result bean, so the search's results are drawn again.
               searchObject.initSearchObject(pageInfo);
               String className = searchObject.getClass().getName();
               SearchPageBean baseBean = (SearchPageBean) session.getAttribute(className);
               if(baseBean!=null && event!=null) session.removeAttribute(className);
               baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
               event = DO_LOAD;
           }
        }
        else // SB is NULL
        {
            // With no SearchBean on the session, one is created, filled from the form and updated
            // from the request before any event runs.
            searchObject.initSearchObject(pageInfo);
            searchObject.createSearchBean(request);
            sb = searchObject.getSearchBean();
            updateErrors = searchObject.getUpdateForm(pageInfo, updateErrors);
      
            searchObject.updateSearchBean(request);

            // Removing the session bean and then calling getBean gives this path a fresh result
            // bean with an empty table on every request.
            resetBean(pageInfo,searchObject);
            SearchPageBean searchpageBean = (SearchPageBean) getBean(pageInfo,searchObject);
            if (!updateErrors.isEmpty())
            {
              EcmUtil.addErrorsToRequest(request, updateErrors);
            }
            else
            {
              // A leftover ProcessBean message is consumed here without its result being read.
              interPageMessage = MessageManager.peekMessage(request);

              if (null != interPageMessage)
                {
                  Object ipb = interPageMessage.getBody();
                  if (ipb instanceof ProcessBean) 
                     MessageManager.consumeMessage(request);
                }

              // A missing event or doLoad removes and recreates the result bean once more, so the
              // page starts from an empty table.
              if ((event == null) || (event.equals(DO_LOAD)))
              {
                      String className = searchObject.getClass().getName();
                      SearchPageBean baseBean = (SearchPageBean) session.getAttribute(className);
                      if (baseBean != null)
                       {
                    	  session.removeAttribute(className);
                       }
                      baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
                      event = DO_LOAD;
              }
              else if (event.equals(DO_SEARCH))
                    {
                    if(logger.isDebugEnabled()) logger.debug("DOSEARCH EVENT NO SB ON SESSION -- "+event);
                    SearchPageBean baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
                    baseBean.setSearchObject(searchObject);
                    baseBean.resetIsMethodCalled();
                    String sqlString = null;
                    // A non-null parameter list selects the preFillSearchBean overload that takes
                    // it, and the SQL it returns is the statement that gets run.
                    ArrayList paramList = (ArrayList) searchObject.getParameterListForPrefilling();
                    if(paramList != null)
                      sqlString = searchObject.preFillSearchBean(pageInfo,paramList);
                    else
                      sqlString = searchObject.preFillSearchBean(pageInfo);
                    baseBean.setSqlStatement(sqlString);
                    pageForward = startSearch(searchpageType, pageInfo,sqlString, sb,searchObject);
                    }
              else 
              {
                    // These events go through the same picker forwards as the path with a
                    // SearchBean, passing the newly built bean.
                    if (event.equals("initGroupSelection"))
                    {
                      return handleInitGroupSelection(pageInfo, sb);
                    }
                    if (event.equals("initHostSelection"))
                    {
                      return handleInitHostSelection(pageInfo, sb);
                    }
                  if (event.equals(SORT))
                  {
                    handleSort(pageInfo, searchObject);
                  }
                  else if (event.equals(GOTO))
                  {
                    handleGoto(pageInfo, searchObject);
                  }
                  else if (event.equals(SAVE_TO_FILE))
                  {
                    pageForward = onSaveToFile(pageInfo,searchObject);
                  }
                  else if (event.equals("sqlsearch"))
                  {
                    pageForward = onSqlSearch(pageInfo,searchObject);
                  }
                    // Here SCPES takes its SQL from getSqlString, after the form has been applied
                    // to the new bean.
                    if ("SCPES".equals(event))
                    {
                      if(logger.isDebugEnabled()) logger.debug("SEARCH EVENT FOUND NO SESSION SB -- "+event);
                      SearchPageBean baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
                      baseBean.setSearchObject(searchObject);
                      baseBean.resetIsMethodCalled();
                      String sqlString = null;
                      // SB empty first time around
                      sqlString = searchObject.getSqlString();
                      baseBean.setSqlStatement(sqlString);
                      pageForward = startSearch(searchpageType, pageInfo,sqlString, sb,searchObject);
                    }
              }
            }
        }
     }
    catch (Exception e)
    {
      // Any Exception from the branches above, including ServletExceptions from the helpers, is
      // logged with its stack and shown as an error message. A forward chosen before the failure
      // is still returned.
      logException(e);
      Hashtable errors = new Hashtable();
      errors.put("mainText", e.toString());
      request.setAttribute("messageType", "error");
      EcmUtil.addErrorsToRequest(request, errors);
    }
    if (pageForward != null)
    {
      return pageForward;
    }
    return super.handleEvent(pageInfo);
  }

  /**
   * Runs the bean's query, then builds a CSV export description and forwards to the page that
   * SnapshotUrls gives for it. The forward is also stored in the request.
   */
  private PageForward onSaveToFile(PageInfo pageInfo,SearchPageFrameworkInterface searchObject)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    SearchPageBean bean = (SearchPageBean) getBean(pageInfo,searchObject);
    // The query runs again here, so the exported rows match the current statement rather than an
    // earlier page.
    bean.executeSqlQuery(pageInfo);
    SaveToFilePropertyBean propertyBean = new SaveToFilePropertyBean();
    // Integrator tables supply their own export bean; otherwise the rows and column names come
    // from the result bean, under the fixed file name Result.csv.
    if(searchObject.IsIntegratorTable())
      propertyBean = searchObject.getSaveToFilePropertyBean();
    else
    {
      String fileName = "Result.csv";
      List rowData = bean.getRowData();
      String[] colNames = bean.getColumnNames();
      propertyBean = new SaveToFilePropertyBean();
      propertyBean.setRowData(rowData);
      propertyBean.setColumnNames(colNames);
      propertyBean.setFileName(fileName);
    }
    PageForward pageFwd = SnapshotUrls.getPageForward(pageInfo, propertyBean);
    setPageForward(pageInfo, pageFwd);
    return pageFwd;
  }

  /**
   * Forwards to the SQL view page with the statement being searched; integrator tables supply
   * their own bean instead.
   */
  private PageForward onSqlSearch(PageInfo pageInfo,SearchPageFrameworkInterface searchObject)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    SearchPageBean bean = (SearchPageBean) getBean(pageInfo,searchObject);
    SearchUsingSqlBean propertyBean = new SearchUsingSqlBean();
    if(searchObject.IsIntegratorTable())
      propertyBean = searchObject.getSearchUsingSqlBean();
    else
    {
      propertyBean = new SearchUsingSqlBean();
      // The query text is the statement the result bean holds, which getBean has just refreshed
      // from the search object.
      propertyBean.setQueryText(bean.getSqlStatement());
      propertyBean.setBundleName(searchObject.getResourceBundleName());
    }
    PageForward pageFwd = SnapshotUrls.getPageForward(pageInfo, propertyBean);
    setPageForward(pageInfo, pageFwd);
    return pageFwd;
  }

  /**
   * @param pageInfo
   *          the PageInfo object
   */
  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    // Stores the forward under fwdRqd in the request; nothing else is changed.
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
  }

  /**
   * @param pageInfo
   *          the PageInfo object
   * @param searchObject
   *          the SearchObject object
   */
  protected void resetBean(PageInfo pageInfo, SearchPageFrameworkInterface searchObject)
  {
    // Drops the session's result bean for this search type, so the next getBean builds a new one
    // with an empty table. If no bean is stored, nothing changes.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String className = searchObject.getClass().getName();
    SearchPageBean bean = (SearchPageBean) session.getAttribute(className);
    session.removeAttribute(className);
  }

  /**
   * @param pageInfo
   *          the PageInfo object
   * @param searchObject
   *          the SearchObject object
   * @exception ServletException
   */
  protected void handleSort(PageInfo pageInfo, SearchPageFrameworkInterface searchObject) throws ServletException, IOException
  {
    // Sorts the result table from a sort event's source, value and state parameters. Parse
    // failures are logged and rethrown as ServletException.
    HttpServletRequest request = pageInfo.getServletRequest();
    try
    {
      // An empty or missing source returns quietly, so sort events from other components are
      // ignored.
      String source = request.getParameter("source");
      if (source == null || source.equals(""))
      {
        // message not intended for us
        return;
      }
      // this tag generates two values: the column number being clicked on,
      // as well as the column's state
      String value = request.getParameter("value");
      // state stays "" when no column number is given. Then the state != null branch runs and
      // column 0 is sorted with the flag true.
      String state = "";
      int columnIndex = 0;
      if (value != null && !value.equals(""))
      {
        // A non-numeric value throws NumberFormatException, which the catch below turns into a
        // ServletException.
        columnIndex = Integer.parseInt(value);
        // do not go looking for state if the column number isn't there
        state = request.getParameter("state");
      }
      // now perform the appropriate sorting on the appropriate table
      if (source.equals("resultTable"))
      {
        SearchPageBean baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
        // state is null only when a column number came without a state parameter; that case passes
        // false.
        if (state != null)
        {
          // sorting by the same column; switch the sorting
          // from ascending to descending or viceversa
          boolean ascending = false;
          // For example, value "2" with state "ascending" calls the sort for column 2 with false,
          // and any other state passes true.
          if (state.equals("ascending"))
          {
            // change state to descending, and reverse the sorting
            if(searchObject.IsIntegratorTable())
              searchObject.sortDataList(columnIndex, false);
            else
              baseBean.sortDataList(pageInfo,columnIndex, false);
          }
          else
          {
            // change state to ascending, sorting is ascending by default
            if(searchObject.IsIntegratorTable())
              searchObject.sortDataList(columnIndex, true);
            else
              baseBean.sortDataList(pageInfo,columnIndex, true);
          }
        }
        else
        {
          // sorting by a different column
          if(searchObject.IsIntegratorTable())
            searchObject.sortDataList(columnIndex, false);
          else
            baseBean.sortDataList(pageInfo,columnIndex, false);
         }
      }
    }
    catch (Exception e)
    {
      logException(e);
      throw new ServletException(e.toString());
    }
  }

  /**
   * @param pageInfo
   *          the PageInfo object
   * @param searchObject
   *          the SearchObject object
   * @exception ServletException
   */
  protected void handleGoto(PageInfo pageInfo, SearchPageFrameworkInterface searchObject) throws ServletException, IOException
  {
    // Moves the result table to another page, or to all rows, from a goto event's source and
    // value.
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");
    if (source != null && !source.equals(""))
    {
      String value = request.getParameter("value");
      // A missing value is treated as "1", so the first page is shown.
      if (value == null)
        value = "1";
      // A partial page context is created for any non-empty source, even when the source is not
      // resultTable.
      PartialPageEventUtils.createPartialPageContext(request);

      // For example, "all" sets all to true and leaves start at 1, because the parse fails; "21"
      // gives start 21 with all false; any other text gives start 1.
      boolean all = value.equals("all");
      int start = 1;
      try
      {
        start = Integer.parseInt(value); // can throw NumberFormatException
      }
      catch (NumberFormatException ex)
      {
      }
      // now perform the appropriate goto
      if (source.equals("resultTable"))
      {
       SearchPageBean baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
       if(searchObject.IsIntegratorTable())
         searchObject.setStartIndex(start, all);
       else
         baseBean.setStartIndex(start, all);
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.emSDK.svlt.PageHandler#getNavigatorPath(oracle.sysman.emSDK.svlt.PageInfo)
   */
  /**
   * This method is used to obtain the breadcrumb path up to the searchpage of a particular integrator.
   * 
   * @param pageInfo
   *          the PageInfo object
   * @return the navigator path upto that breadcrumb
   */
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Builds the breadcrumb links from the search object, looked up the same way as in
    // prepareData.
    Link[] path = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String searchpageType = request.getParameter("SearchType");
    SearchPageFrameworkInterface searchObject = null;

    SearchPageBean baseBean = (SearchPageBean) request.getAttribute("defaultBean");
    if(baseBean != null)
      searchObject = baseBean.getSearchObject();
    else
    {
      searchObject = SearchTypeIntegration.getSearchType(searchpageType);
      if (searchObject == null)
      {
        // An unknown search type gives an empty path rather than an error.
        return new Link[0];
      }
      searchObject.initSearchObject(pageInfo);
      baseBean = (SearchPageBean) getBean(pageInfo,searchObject);
    }

    if (searchObject == null)
    {
      return new Link[0];
    }
    if(null == request.getAttribute("eml_ecm_sc_uiNode"))
    {
    searchObject.createSearchBean(request);
    }
    // The Vector's size sets the array's length, and copyInto keeps the order the search object
    // gave.
    Vector vect = searchObject.getBreadCrumbLinkArray(pageInfo);

    path = new Link[vect.size()];

    vect.copyInto(path);

    return path;
  }

  protected static void logException(Throwable t)
  {
    // The whole stack trace is written to the log as one error entry.
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

  /**
   * Prepares the SQL on a per-user connection, wraps it in a cancelable request and forwards to a
   * progress page. The progress page returns to this page with the SearchBean's id added. Any
   * failure closes what was opened and is rethrown as ServletException.
   */
  private PageForward startSearch(String searchpageType, PageInfo pageInfo, String sqlString, SearchBean sb, SearchPageFrameworkInterface searchObject) throws ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle searchRb =
      (ResourceBundle) ResourceBundle.getBundle("oracle.sysman.eml.ecm.search.util.SearchResourceBundle",
        NLSUtil.getClientLocale(request));
    

    Connection connection = null;
    PreparedStatement statement = null;
    try
    {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
          request.getSession(true).getServletContext(), ConnectionService.class
              .getName());

       // The connection is a private view connection for the logged-in user's name.
       connection = connSrv.getPrivateViewConnection(LoginUtil
            .getUserName(request));

      // The connection and statement belong to the CancelableSqlRequest from here on. They are
      // closed in handleEvent once the result has been taken from the inter-page message, or by
      // its cleanup when the session ends.
      statement = connection.prepareStatement(sqlString);
      Object processingObject = new CancelableSqlRequest(connection, statement);
      ProcessBean pb = new ProcessBean();

      pb.setProcessingObject(processingObject);
      // The progress framework is given method names on the processing object: execute runs the
      // query, cancel stops it, and cleanup releases it. A failure stops the run, because
      // continueOnError is false.
      pb.setClientUpdatedStatus(true);
      pb.setShowCancelButton(true);
      pb.setContinueOnError(false);
      pb.setMethodName("execute");
      pb.setCancelMethodName("cancel");
      pb.setCleanupMethodName("cleanup");
      // A single progress step is added, with no object and a localized label.
      pb.addStep(null, searchRb.getString("LBL_PROG_STEP"));
      pb.setPageHeader(searchObject.getPageHeader());
      pb.setPrimaryMessage(searchRb.getString("LBL_PROG_PRIM_MSG"));
      pb.setSecondaryMessage(searchRb.getString("LBL_PROG_SEC_MSG"));

      HashMap hmap = new HashMap();

      hmap.put("SearchType", searchpageType);

      IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
      URLGenerator ug = im.getPageURLGenerator("SEARCH_PAGE");

      ug.clearRequestParams();

      String queryString = request.getQueryString();
      // A request without a query string is treated as empty, so the loop below can run on it.
      if (queryString == null)
        queryString = "";
      String qsNoIdPrev = null;

      // Each pass removes the first ipMsgID, event and SCPNIN, and the loop repeats until nothing
      // changes. For example, "event=a&SearchType=X&event=b" becomes "SearchType=X" after two
      // passes.
      do
      {
        qsNoIdPrev = queryString;
        queryString = removeQueryParam(queryString, "ipMsgID");
        queryString = removeQueryParam(queryString, "event");
        queryString = removeQueryParam(queryString, "SCPNIN");
      } while (!queryString.equals(qsNoIdPrev));

      // For example, "SearchType=X&event=SCPES" with a SearchBean id of 42 gives
      // "?SearchType=X&SCPNIN=42" after the request URL; an empty query string gives
      // "?&SCPNIN=42".
      pb.setReturnURL(request.getRequestURL() + "?" + queryString + "&" + "SCPNIN" + "=" + sb.getId());
      pb.setSelectedGlobalTabOrButton("functions");
      pb.setSelectedGlobalHeader(SubtabPref.getFunctionsTabLabel( request, "Hardware & Software"));

      // The ProcessBean is stored on the request before the progress page forward is built from
      // it.
      pb.storeData(request);

      
      PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);

      return pageForward;
    }
    catch (Throwable t)
    {
      // Any failure, including a bad SQL string or a missing resource key, is reported as a
      // ServletException; a connection obtained before the failure is closed here.
      JDBCUtil.close(connection, statement);
      // The thrown ServletException reaches handleEvent's catch, which shows it as an error
      // message.
      throw new ServletException(t);
    }
  }

  /**
   * Removes the first occurrence of one name=value pair from a query string and returns the rest
   * unchanged; if the name is absent, the input is returned as it is.
   */
  private String removeQueryParam(String queryString, String paramName)
  {
    String qsNew = queryString;
    // The name is matched after an ampersand, or at the very start below, so a name that only ends
    // with paramName does not match.
    int paramIndex = qsNew.indexOf("&" + paramName + "=");
    int paramEnd;
    String part1;
    String part2;

    if (-1 == paramIndex)
    {
      paramIndex = (qsNew.startsWith(paramName + "=")) ? 0 : -1;
    }
    if (-1 != paramIndex)
    {
      part1 = qsNew.substring(0, paramIndex);
      part2 = qsNew.substring(paramIndex);
      // Skipping part2's first character lets the search find the next ampersand, which ends this
      // pair. Without one, the pair runs to the end of the string.
      paramEnd = part2.substring(1).indexOf("&");
      if (-1 == paramEnd)
      {
        paramEnd = part2.substring(1).length();
      }
      part2 = part2.substring(paramEnd + 1);
      // For example, "SearchType=X&event=S&ipMsgID=5" without event gives
      // "SearchType=X&ipMsgID=5". "event=S&SearchType=X" gives "&SearchType=X", and its leading
      // ampersand is then dropped.
      qsNew = part1 + ((0 == paramIndex && 0 < part2.length()) ? part2.substring(1) : part2);
    }
    return qsNew;
  }

  /*
   * Method: handleInitGroupSelection Takes user to composite target selection page to select a group
   */
  private PageForward handleInitGroupSelection(PageInfo pageInfo, SearchBean sb)
  {
    // Forwards to a single-select target picker for composite targets, prefilled with the current
    // member-of filter value. Its return URL carries filterToSet and SCPNIN back to this page.
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    ResourceBundle searchRb = ResourceBundle.getBundle("oracle.sysman.eml.ecm.search.util.SearchResourceBundle", 
      NLSUtil.getClientLocale(request));
    TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
    targetSelection.setAllowOnlySingleSelection(true);
    targetSelection.setPreSelectOn(true);
    targetSelection.setShowOnHost(false);
    targetSelection.setTargetSelectionPageHeader(searchRb.getString("HEADER_GROUP_SEL"));
    targetSelection.setShowAllTargetType(false);
    targetSelection.setTargetTypes(new String[] {"composite"});


     SearchParamBean tpSearchBean = new SearchParamBean();
     // The search object is looked up again by SearchType, since only the SearchBean is passed in.
     SearchPageFrameworkInterface searchObject = (SearchPageFrameworkInterface) this.getSearchObject(pageInfo);
     String filterVal = sb.getFilterValue(searchObject.getMemberOfFilterLabelId());
     // A blank or missing filter value leaves the picker's search parameters empty, while search
     // on load stays on.
     if(filterVal!=null && filterVal.trim().length()>0)
     {
      tpSearchBean.setTargetName(filterVal);
      tpSearchBean.setTargetType("composite");
     }
     targetSelection.setSearchParamBean(tpSearchBean);
     targetSelection.setSearchOnLoad(true);

    // The picker only offers targets whose type is in this list.
    String restrictingQuery =
      "SELECT target_guid FROM mgmt_targets WHERE target_type IN ('oracle_emrep','oracle_beacon','composite','generic_system','oracle_database_group','oracle_database_group','host_group')";

    targetSelection.setSqlToRestrictSelection(restrictingQuery);
    // These entries are written straight into the PageInfo's property map, so the return URL built
    // from it carries them.
    properties.put("filterToSet", searchObject.getMemberOfFilterLabelId());
    properties.put("SCPNIN", sb.getId());
    String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageInfo.getFileName()),
      properties, null);

    targetSelection.setReturnURL(returnURL);
    String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelection);
    return new PageForward(targetSelectionURL, true);
  }

  /*
   * Method : handleInitHostSelection Takes user to host target selection page to select a Host
   */
  private PageForward handleInitHostSelection(PageInfo pageInfo, SearchBean sb)
  {
    // Forwards to a single-select host picker, prefilled from the LBL_HOSTNAME filter and
    // restricted to host targets, returning here the same way as the group picker.
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
    ResourceBundle searchRb =
      (ResourceBundle) ResourceBundle.getBundle("oracle.sysman.eml.ecm.search.util.SearchResourceBundle",
        NLSUtil.getClientLocale(request));
    targetSelection.setAllowOnlySingleSelection(true);
    targetSelection.setPreSelectOn(true);
    targetSelection.setShowOnHost(false);
    targetSelection.setTargetSelectionPageHeader(searchRb.getString("HEADER_HOST_SEL"));

    targetSelection.setTargetTypes(new String[] {"host"});
    targetSelection.setShowAllTargetType(false);
    
     SearchParamBean tpSearchBean = new SearchParamBean();
     // The filter key is fixed as LBL_HOSTNAME, the same key put under filterToSet below, so the
     // chosen host lands in that filter.
     String filterVal = sb.getFilterValue("LBL_HOSTNAME");
    if(filterVal!=null && filterVal.trim().length()>0)
    {
     tpSearchBean.setTargetName(filterVal);
     tpSearchBean.setTargetType("host");
     }
     targetSelection.setSearchParamBean(tpSearchBean);
     targetSelection.setSearchOnLoad(true);

    String restrictingQuery = "SELECT target_guid FROM mgmt_targets WHERE target_type IN ('host')";

    targetSelection.setSqlToRestrictSelection(restrictingQuery);
    properties.put("filterToSet", "LBL_HOSTNAME");
    properties.put("SCPNIN", sb.getId());
    String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageInfo.getFileName()),
      properties, null);

    targetSelection.setReturnURL(returnURL);
    String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelection);
    return new PageForward(targetSelectionURL, true);
  }
  /*
   * Method: handleProcessSelectedTargets When user clicks OK on target selection page, control comes here. The selected
   * target(s) is retrieved from below methods.
   */
  private void handleProcessSelectedTargets(PageInfo pageInfo,SearchBean sb)
  {
    // Copies the names of the targets chosen in the picker into the SearchBean filter named by the
    // filterToSet parameter. When the picker bean is missing, nothing changes.
    HttpServletRequest request = pageInfo.getServletRequest();
    String filterToSet = request.getParameter("filterToSet");
    TargetSelectionUIBean targetSelection = TargetSelectionUtil.getTargetSelectionUIBean(request);
    if (targetSelection != null)
    {
      ArrayList selectedTargets = targetSelection.getSelectedTargets();
      for (int i = 0; i < selectedTargets.size(); i++)
      {
        SelectedTarget selectedTarget = (SelectedTarget) selectedTargets.get(i);
        String targetName = selectedTarget.getTargetName();
        String targetType = selectedTarget.getTargetType();
        String key = targetName + targetType;
        // Every selected target is written under the same filter name, and only its name is used,
        // not its type.
        sb.setFilterValue(filterToSet, targetName);
      }
    }
  }
}
