package oracle.sysman.eml.jobs.create;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.job.ui.ParametersMetadata;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TaskController extends PageHandler
{
  private final static Category s_log = Category.getInstance(TaskController.class);

 /**
   * This method overrides the default base class method. Use this
   * method to do any input validation.
   * @param pageInfo PageInfo object containing information provided
   *                 by the calling class.
   * @return PageForward object representing the page to which
   *         the controller will forward based on success
   *         or failure of the validation.
   */
  protected PageForward validate ( PageInfo pageInfo ) 
  throws IOException, ServletException
  {
    PageForward pageForward = super.validate( pageInfo );
    return pageForward;
  }

 /**
   * This method overrides the default base class method. Use this
   * method to do any event handling.
   *
   * @param pageInfo PageInfo object containing information provided
   *                 by the calling class.
   * @return PageForward object representing the page to which
   *         the controller will forward based on success
   *         or failure of the event.  If there was no
   *         error, then pageForward can be null, that is,
   *         the default page to be forwarded will be the same
   *         jsp as the the one specified in the request.
   * @throws IOException if an input/output error
   *         occurs during processing.
   * @throws ServletException for a servlet-related problem.
   */
  protected PageForward handleEvent ( PageInfo pageInfo )
  throws IOException, ServletException
  {
    HttpServletRequest  request     = pageInfo.getServletRequest();
    HttpSession         session     = request.getSession();

    PageForward         pageForward = null;
    String              newPage     = null;
    
    String event = request.getParameter("event");

    if ( event == null )
    {
      // event not specified so no event handling
      return null;
    }

    // Requests whose path equals the result of the page switch lookup for this event need no event
    // handling and render as they are.
    if ( pageInfo.getPath().equals(isPageSwitchEvent(event)) )
    {
      // no event handling required
      return null;
    }    
    else if ( event.equals( "addTask" ) )
    {
      // The cache is cleared first so that "addTask" always starts from a new bean built from the
      // incoming inter page message, not from a bean left by an earlier task.
      clearCache(request);
      TaskBean taskBean = getTaskBean(request);

      // check for error
      List errors = (List)request.getAttribute("jobBeanInitError");
      // When bean initialization failed, the task info and its errors go back to the calling page
      // inside an inter page message, with the add or edit return event appended.
      if (errors != null)
      {
        TaskInfo taskInfo = taskBean.getTaskInfo();
        String returnURL  = getReturnURL(taskInfo);

        taskInfo.setErrors(errors);
        taskInfo.setParametersBean(taskBean.getParametersBean());
        MessageManager mm = MessageManager.getInstance(session);
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(taskInfo);
        returnURL = mm.appendToURL(returnURL, ipm);
        returnURL = URLUtil.appendEvent(returnURL, getReturnEvent(taskInfo));

        pageForward = new PageForward(returnURL, true);
        return pageForward;
      }

      // On success the flow always opens on the general subtab, keeping "ctxType" in the URL.
      pageForward = getFirstPageForward(request);
      return pageForward;
    }
    else if ( event.equals( "cancel" ) )
    {
      TaskBean taskBean = getTaskBean(request);
      TaskInfo taskInfo = taskBean.getTaskInfo();

      String returnURL = getReturnURL(taskInfo);
      // The calling page learns of the cancel from the "addTaskCancel" event; the bean is read
      // before clearCache removes it.
      returnURL = URLUtil.appendEvent(returnURL, "addTaskCancel");

      clearCache(request);
      pageForward = new PageForward(returnURL, true);
      return pageForward;
    }

    // check for data error handling
    DataObject pageErrors = getPageErrors(request);
    if (pageErrors != null)
    {
      request.setAttribute("errors", pageErrors);
      return null;
    }

    if ( isSheetEvent(event) )
    {
      List sheetErrors = handleSheetEvent(event, request);
      // No errors in the sheet handling
      if (sheetErrors == null)
      {
        TaskBean taskBean = getTaskBean(request);
        TaskInfo taskInfo = taskBean.getTaskInfo();
        // The task info sent back must carry the current parameters bean so that the caller
        // receives the values edited on the parameters page.
        taskInfo.setParametersBean(taskBean.getParametersBean());
        String returnURL = getReturnURL(taskInfo);
        MessageManager mm = MessageManager.getInstance(session);
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(taskInfo);
        returnURL = mm.appendToURL(returnURL, ipm);
        returnURL = URLUtil.appendEvent(returnURL, getReturnEvent(taskInfo));
        // The cache is cleared only after the return URL and message are built from the bean,
        // since they read from it.
        clearCache(request);
        pageForward = new PageForward(returnURL, true);        
      }
      else // errors in the sheet handling
      {
          // On save errors no forward is set, so the method returns null and the sheet is shown
          // again with the errors.
          DictionaryData errorData = JobUtil.getErrorData(sheetErrors, request);
          request.setAttribute("errors", errorData);
      }

      return pageForward;
    }

    // check if its an event that changes the main sheet/tab content
    newPage = isPageSwitchEvent(event);
    if ( newPage != null )
    {
      String destPage = ServletUtil.getServletContextPath(request, newPage);
      Map pageProperties = getUrlProperties(request);      
      destPage = URLUtil.getURL(destPage, pageProperties, null);
      pageForward = new PageForward(destPage, true);
      return pageForward;
    }

    // the target type change is applied to the existing TaskBean
    if ( event.equals( "OkSelectTargetType" ))
    {
      List changeTargetTypeErrors = changeTargetType(request);
      // errors in the changeTargetType handling
      if (changeTargetTypeErrors != null)
      {
        DictionaryData errorData = JobUtil.getErrorData(changeTargetTypeErrors, request);
        request.setAttribute("errors", errorData);        
      }
    }

    // Errors a segment records during base class event handling take priority over the forward it
    // returned.
    pageForward = super.handleEvent(pageInfo);

    // check for data error handling
    DataObject pageEventErrors = getPageErrors(request);
    if (pageEventErrors != null)
    {
      request.setAttribute("errors", pageEventErrors);
      return null;
    }

    return pageForward;
  }

  protected List changeTargetType(HttpServletRequest request)
  {
    List errors = null;

    String selectedTargetType = request.getParameter("targetTypeChoice");
    // A null or empty choice leaves the bean untouched and returns null, meaning no errors.
    if (selectedTargetType != null && !(selectedTargetType.equals("")))
    {
      TaskBean      taskBean    = getTaskBean(request);
      GeneralBean   generalBean = taskBean.getGeneralBean();

      ServletContext context    = request.getSession().getServletContext();
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      Connection conn = null;
      try
      {
        conn = connSrv.getConnection(request);
        errors = taskBean.changeTargetType(conn, selectedTargetType);

        // did the type change?
        if (errors == null)
        {
          // The parameters depend on the target type, so they are rebuilt for the new type before
          // the page is drawn again.
          initializeParameters(conn, request, taskBean);
          // set the viewObject of generalBean to null so
          // that the targetTypeChoice field is recreated.
          generalBean.setViewObject(null);
        }
      }
      catch (SQLException sql)
      {
        s_log.error(sql, sql);
        String error = JobUtil.getSQLExceptionMessage(sql, NLSUtil.getClientLocale(request));
        // Errors from changeTargetType are kept and the exception message is added to them, so one
        // list holds both.
        if (errors == null)
          errors = new ArrayList();
        errors.add(error);
      }
      catch (Exception e)
      {
        s_log.error(e, e);
        String error = JobUtil.getExceptionMessage(e);
        if (errors == null)
          errors = new ArrayList();
        errors.add(error);
      }
      finally
      {
        // The connection is closed on every path, including after an exception.
        JDBCUtil.close(conn);
      }
    }

    return errors;
  }

  /**
   * This method overrides the default base class method. Use this
   * method to set data to be used for page segments. 
   * In this implementation, it sets a TaskViewBean with the
   * selected subtab index, header and display information,
   * and selects the sheet jsp.
   *  
   * @param pageInfo PageInfo object containing information provided
   *                 by the calling class.
   * @return PageForward object representing the page to which
   *         the controller will forward based on success
   *         or failure of the event.  If there was no
   *         error, then pageForward can be null, that is,
   *         the default page to be forwarded will be the same
   *         jsp as the the one specified in the request.
   * @throws IOException if an input/output error
   *         occurs during processing.
   * @throws ServletException for a servlet-related problem.
   */
  protected PageForward prepareData ( PageInfo pageInfo ) 
  throws IOException, ServletException
  {
    HttpServletRequest  request     = pageInfo.getServletRequest();
    HttpSession         session     = request.getSession();
    String              currentPage = pageInfo.getPath();
    // The index selects the subtab: 0 general, 1 parameters, 2 credentials; unknown pages fall
    // back to 0.
    int pageIndex                   = getPageIndex(currentPage);
    TaskBean            taskBean    = getTaskBean(request);
    TaskViewBean        taskViewBean = new TaskViewBean();
    taskViewBean.setSelectedIndex(pageIndex);
    taskViewBean.setHeader(request, taskBean);
    taskViewBean.setDisplay(request, taskBean.getFlagsBean());

    // getPageHeader reads the header back from this attribute, so it must be set before the
    // navigator path is built.
    request.setAttribute("mainJobViewBean", taskViewBean);
    pageInfo.setFileName(getSheetFilename());
    return super.prepareData ( pageInfo );
  }


  /**
   * This method overrides the default base class method. It
   * stores a bread crumb link to the current page in the session.
   *
   * @param pageInfo PageInfo object containing information provided
   *                 by the calling class.
   *
   * @return null; no navigator path is built here.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    // The header comes from the TaskViewBean set in prepareData and is null if prepareData has not
    // run for this request.
    String header = getPageHeader(pageInfo);
    Map pageProperties = getUrlProperties(request);
    String page = pageInfo.getPath();
    String url = ServletUtil.getServletContextPath(request, page);
    url = URLUtil.getURL(url, pageProperties, null);
    Link taskLink =new Link();
    taskLink.setName(page);
    taskLink.setText(header);
    taskLink.setDestination(url);
    // The link is stored in the session rather than returned, and clearCache removes it when the
    // flow ends.
    session.setAttribute(("taskBreadCrumb"), taskLink);

    return null;
  }

 /**
   * This method returns the header of the TaskViewBean set
   * by prepareData.
   *
   * @param pageInfo PageInfo object containing information provided
   *                 by the calling class.
   * @return the page header, or null if no TaskViewBean is set.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request      = pageInfo.getServletRequest();
    TaskViewBean        taskViewBean = (TaskViewBean) request.getAttribute("mainJobViewBean");

    if (taskViewBean != null)
      return taskViewBean.getHeader();
    else
      return null;    
  }

 /**
   * This method overrides the default base class method. It is
   * called by the base class method prepareData for any page
   * segment rendering. 
   * <P> Please note that this method has to be a protected 
   * method and not a private method. This is done because this 
   * class will be subclassed so that the sheet can be used for 
   * Job management as well as Task management.
   *
   * @param request HttpServletRequest object.
   * @param response HttpServletResponse object.
   * @return PageSegmentContext[] for this page, or null for the
   *         addTask and cancel events.
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts
    ( String path, HttpServletRequest request, HttpServletResponse response )
  {
    String event = request.getParameter( "event" );
    // The "addTask" and "cancel" events redirect away, so no segments are built for them.
    if ( event != null )
      if ( event.equals( "addTask" ) || event.equals( "cancel" )  )
        return null;

    TaskBean taskBean = getTaskBean(request);
    PageSegmentContext[] pageSegmentContext = null;

    if ( isParametersPage(path) )
    {
      ParametersController parametersController = null;
      ParametersBean parametersBean = taskBean.getParametersBean();
      // Check the flags bean for setting the parameter display
      // mode.
      int paramDispMode = DisplayFlags.getDisplayFlags(taskBean.getFlagsBean()).getParamPageMode();
      // Display mode 2 is used only when the flags ask for it; any other value gives mode 1.
      if (paramDispMode == 2)
      {
         parametersBean.getParametersContext().setDisplayMode(2);
      }
      else
      {
         parametersBean.getParametersContext().setDisplayMode(1);
      }
      ParametersMetadata parametersMetadata = parametersBean.getParametersMetadata();
      if ( parametersMetadata != null )
      {
        String strClass = parametersMetadata.getParameterUriSource().getClassName();
        String segmentType = "jobs/main/parameters";
        // If this custom class is different than the standard parameter controller
        // class then we should have a different (& unique) instance of the PSC type
        // And we should manage it in the PageHandlerManager
        if (!ParametersController.class.getName().equals(strClass))
        {
          // If parameter controller class is not ParameterController.java then
          // it mostly will be extended from ParameterController. 
          // Use "_" literal to append the task type to create 
          // a different instance of PSC (based on task type) & manage them via PageHandlerManager
          segmentType += ("_" + taskBean.getType());
          PageHandlerManager phm = 
            PageHandlerManager.getInstance(request.getSession().getServletContext());

          // Registration happens once per segment type and is shared through the servlet context
          // by all later requests.
          if (!phm.isPageSegmentTypeRegistered(segmentType))
          {
            // Custom PSC with unique segmentType is not registered with PageHandlerManager
            // for managing it. So register it. Register once for every PSC with unique segment type.
            try
            {
              parametersController = 
                 (ParametersController) parametersMetadata.getParameterUriSource().getClassObject();
              phm.setPageSegmentHandler(segmentType, parametersController);
            }
            catch (Exception e)
            {
              s_log.error(e, e);
            }
          }
        }
        
        // When no parameters metadata exists, no segment is built and the parameters page shows no
        // segment content.
        pageSegmentContext = new PageSegmentContext[1];
        pageSegmentContext[0] = 
          new PageSegmentContext(request, response, segmentType, null);
      }
    }
    else 
    {
      pageSegmentContext = super.instantiatePageSegmentContexts( path, request, response );
    }

    // Set the reference so that we know where to include this fragment.
    if ( pageSegmentContext != null && pageSegmentContext.length > 0 )
      pageSegmentContext[0].setRefID("INCLUDING_PAGE_NODE");
    
    return pageSegmentContext;
  }

  
  /**
   * This method is called from the base class to populate
   * PageSegmentBeans of the Contexts, before they are rendered.
   * 
   * @param request HttpServletRequest object.
   * @param allowPrivateCache passed by the base class; not used here.
   */
  protected void populatePageSegmentBeans
    ( HttpServletRequest request, boolean allowPrivateCache )
  {
    TaskBean taskBean = getTaskBean(request);

    PageSegmentContext[] psc = getPageSegmentContexts(request);

    if ( psc == null )
    {
      return;
    }

    for (int i = 0; i < psc.length; i++)
    {
      String pageSegmentType = psc[i].getPageSegmentType();

      if ( pageSegmentType.equals("jobs/main/general") )
      {
        GeneralSegmentBean generalSegmentBean = 
          new GeneralSegmentBean(taskBean.getGeneralBean(), taskBean.getFlagsBean());

        generalSegmentBean.setFormName("createTask");
        generalSegmentBean.setSelectTargetTypeInstrNlsId(getSelectTargetTypeInstrNlsId(request));

        psc[i].setPageSegmentBean(generalSegmentBean);
      }
      else if ( pageSegmentType.startsWith("jobs/main/parameters") )
      {
        ParametersSegmentBean parametersSegmentBean = 
          new ParametersSegmentBean( taskBean.getGeneralBean().getType(),
                                     taskBean.getGeneralBean().getSelectedTargetType(),
                                     taskBean.getParametersBean(), 
                                     taskBean.getFlagsBean() );
        psc[i].setPageSegmentBean(parametersSegmentBean);
      }
      else if ( pageSegmentType.equals("jobs/main/credentials") )
      {
        CredentialsSegmentBean credentialsSegmentBean = 
          new CredentialsSegmentBean( taskBean.getGeneralBean().getType(),
                                      taskBean.getGeneralBean().getSelectedTargetType(),
                                      taskBean.getCredentialsBean(), 
                                      taskBean.getFlagsBean() );

        credentialsSegmentBean.setFormName("createTask");
        psc[i].setPageSegmentBean(credentialsSegmentBean);
      }

      // The help topic is set for each segment in turn, so the last segment's topic is the one
      // that stays.
      Help.setHelpTopic(request, getHelpTopic(pageSegmentType));      
    }
  }


  /**
   * This method retrieves the TaskBean from the cache.
   * On first access the bean is built from the inter page
   * message and cached, else the cached bean is returned.
   * @return TaskBean.
   */
  protected TaskBean getTaskBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();

    // The cache key comes from JobUtil with the "taskBean" name; clearCache must build the same
    // key to remove this bean.
    String cacheKey = JobUtil.getCacheKey(request, "taskBean");
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(session.getServletContext(), CacheManager.class.getName());
    TaskBean taskBean = (TaskBean)cacheMgr.getCachedObject(session, cacheKey);

    if (taskBean == null)
    {
      taskBean = new TaskBean(LoginUtil.getUserName(request));
      taskBean.setLocale(NLSUtil.getClientLocale(request));
      List errors = null;

      // Consuming the message removes it, so only the first request of a flow can build the bean;
      // later requests depend on the cached copy made below.
      InterPageMessage ipm = MessageManager.consumeMessage(request);
      if (ipm != null && ipm.getBody() instanceof TaskInfo) 
      {
        Object body = ipm.getBody();
        if ( !(body instanceof TaskInfo) )
          throw new IllegalArgumentException("Inter page message is not of type TaskInfo");
        TaskInfo taskInfo = (TaskInfo)body;

        // the task info must carry a return url
        doTaskInfoSanityCheck(taskInfo);
        taskBean.setTaskInfo(taskInfo);

        // Get the cache key containing the policy
        // object from the 'msCacheName' parameter.
        String cacheName = request.getParameter("msCacheName");
        if (cacheName != null)
        {
          // The cached map is looked up under the name passed in "msCacheName", and its "policy"
          // entry may be absent, in which case no metric key or violation context columns are
          // copied onto the bean.
          HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
          Policy policy = (cacheMap != null) ? (Policy)cacheMap.get("policy") : null;

          // get the key column info if you have
          // referenced a metric policy
          if (policy != null)
          {
            taskBean.setMSKeyColumns(policy.getNumKeyColumns(), policy.getKeyColumnPart());
            taskBean.setMSPolicyType(policy.getPolicyType());
	    taskBean.setMSViolCtxtColumns(policy.getViolationCtxtColumns());
          }
        }

        ServletContext context    = request.getSession().getServletContext();
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        Connection conn = null;

        try
        {
          conn = connSrv.getConnection(request);
          // populate the bean
          errors = taskBean.initialize(conn);

          if (errors == null)
          {
            // initialize the parameters unless the task info already carries them
            if ( taskInfo.getParametersBean() == null )
            {
              initializeParameters(conn, request, taskBean);
            }
            // The bean is cached only when initialization produced no errors, so a failed start is
            // rebuilt from a fresh inter page message on the next request instead of reusing a
            // half built bean.
            cacheMgr.setCachedObject(session, cacheKey, taskBean, Long.MAX_VALUE);
          }
        }
        catch (SQLException sql)
        {
          s_log.error(sql, sql);
          String error = JobUtil.getSQLExceptionMessage(sql, NLSUtil.getClientLocale(request));
          if (errors == null)
            errors = new ArrayList();
          errors.add(error);
        }
        catch (Exception e)
        {
          s_log.error(e, e);
          String error = JobUtil.getExceptionMessage(e);
          if (errors == null)
            errors = new ArrayList();
          errors.add(error);
        }
        finally
        {
          JDBCUtil.close(conn);
        }
      }
      else
      {
        // Without a TaskInfo message there is nothing to build from, so a single localized error
        // is recorded and the bean is returned uncached.
        ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
        String error = jobsRB.getString("TASK_INIT_INFO_ERROR");
        if (errors == null)
        {
          errors = new ArrayList();
          errors.add(error);
        }
      }

      // got an error.
      if (errors != null)
      {
        // Errors are handed back through a request attribute rather than thrown; handleEvent reads
        // "jobBeanInitError" after the "addTask" event to send the user back to the return URL
        // with the errors.
        request.setAttribute("jobBeanInitError", errors);
      }

    }
    else  // cached as a task bean
    {
      // The locale is refreshed on every request so that a cached bean follows the client's
      // current language.
      taskBean.setLocale(NLSUtil.getClientLocale(request));
    }

    return taskBean;
  }

  /**
   * This method initializes parameters bean in the taskBean.
   *
   * @param conn    Connection
   * @param request HttpServletRequest
   * @param taskBean TaskBean.
   */
  protected void initializeParameters(Connection conn, HttpServletRequest request, TaskBean taskBean)
          throws SQLException, IOException
  {
    ParametersController parametersController = null;
    ParametersBean parametersBean = taskBean.getParametersBean();
    ParametersMetadata parametersMetadata = parametersBean.getParametersMetadata();
    if ( parametersMetadata != null )
    {
      Object clsObj = null;
      try 
      {
        clsObj = parametersMetadata.getParameterUriSource().getClassObject();
      }
      catch (Exception e)
      {
        s_log.error(e, e);
      }
      // If no such class exist, then use default class
      if (clsObj == null)
      {
        try
        {
          clsObj = getClassObject(ParametersController.class.getName()).newInstance();
        }
        catch (Exception e)
        {
          s_log.error(e, e);
        }
      }

      if (clsObj instanceof ParametersController)
      {
        parametersController = (ParametersController)clsObj;
        ParametersContext parametersContext = parametersBean.getParametersContext();
        // Both initializeActualParameters variants run, first without the connection and then with
        // it.
        parametersController.initializeActualParameters(request, parametersBean.getActualParams(), parametersContext);
        parametersController.initializeActualParameters(conn, request, parametersBean.getActualParams(), parametersContext);
        String [] customReqdParams = parametersController.getCustomRequiredParameters(request, parametersContext);
        // Custom required parameter names are taken from the controller so the parameters page can
        // enforce them.
        parametersBean.setCustomRequiredParameterNames(customReqdParams);
      }
    }
  }


  protected void clearCache(HttpServletRequest request)
  {
    HttpSession session = request.getSession();

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(session.getServletContext(), CacheManager.class.getName());
    String beanCacheKey = JobUtil.getCacheKey(request, "taskBean");
    // Removing the bean ends the task flow; the next getTaskBean call builds a new one from an
    // inter page message.
    cacheMgr.removeCachedObject(session, beanCacheKey);

    // remove all bread crumbs
    session.removeAttribute("taskBreadCrumb");
  }

  /**
   * This method verifies if there is a page event and returns a string
   * representing the new target page to be loaded.
   *
   * @param event String representation of the page event.
   */
  protected String isPageSwitchEvent(String event)
  {
    String newPage = null;
    // Returns null for any event that is not a subtab switch, including null.
    if ( "onGeneralSubtab".equals(event) )
      newPage = "jobs/mt/task/general";
    else if ( "onParametersSubtab".equals(event) )
      newPage = "jobs/mt/task/parameters";
    else if ( "onCredentialsSubtab".equals(event) )
      newPage = "jobs/mt/task/credentials";

    return newPage;
  }  

  /**
   * This method returns the page number of the currentPage.
   *
   * @param pageName String representation of the current Page.
   */
  protected int getPageIndex(String pageName)
  {
    int pageIndex = 0;

    if (pageName == null)
    {
      return pageIndex;
    }

    if (pageName.equals("jobs/mt/task/general"))
    {
      pageIndex = 0;
    }
    else if (pageName.equals("jobs/mt/task/parameters"))
    {
      pageIndex = 1;
    }
    else if (pageName.equals("jobs/mt/task/credentials"))
    {
      pageIndex = 2;
    }
    return pageIndex;
  }


  /**
   * This method returns the jsp to be used for the main tabular content.
   */
  protected String getSheetFilename()
  {
    return "jobs/main/taskCreate";
  }

  /**
   * This method returns if the current page is the parameter page or not.
   *
   * @param pageName  String representation of the current Page.
   */
  protected boolean isParametersPage(String pageName)
  {
    // Only the exact parameters page path matches; null gives false.
    return pageName != null && pageName.equals("jobs/mt/task/parameters");
  }

  protected boolean isSheetEvent(String event)
  {
    boolean bReturnValue = false;

    if (event == null)
    {
      return bReturnValue;
    }
    else if (event.equals("edit") || event.equals("cancel"))
    {
      bReturnValue = true; 
    }
    return bReturnValue;
    
  }

  protected List handleSheetEvent(String event, HttpServletRequest request )
  {
    List errors = null;
    if (event == null)
    {
      return null;
    }

    TaskBean taskBean = getTaskBean(request);
    if ( event.equals( "edit" ) )
    {
      // A null result from saveTask means success, and handleEvent then returns to the caller.
      errors = taskBean.saveTask();
    }

    return errors;
  }

  protected String getReturnURL(TaskInfo taskInfo)
  {
    return taskInfo.getReturnURL();
  }

  /**
   * This method retrives the parameters to be passed through the URL.
   *
   * @param request  HttpServletRequest
   * @return map containing properties, or null if there are none.
   */
  protected Map getUrlProperties(HttpServletRequest request)
  {
    // Null is returned when no "ctxType" is present, and URLUtil.getURL is then called with no
    // properties.
    Map properties = null;
    
    String ctxType = request.getParameter("ctxType");
    if (ctxType != null)
    {
      properties = new HashMap();
      properties.put("ctxType", ctxType);
    }

    return properties;
  }

  /**
   * This method obtains the first forward page name.
   *
   * @param request  HttpServletRequest
   */
  protected PageForward getFirstPageForward(HttpServletRequest request)
  {
    Map pageProperties = getUrlProperties(request);
    String newPage = "jobs/mt/task/general";
    String destPage = ServletUtil.getServletContextPath(request, newPage);
    destPage = URLUtil.getURL(destPage, pageProperties, null);
    PageForward pageForward = new PageForward(destPage, true);
    return pageForward;
  }

  protected String getSelectTargetTypeInstrNlsId(HttpServletRequest request)
  {
     return "SELECT_TARGET_TYPE_INSTR";
  }

  protected String getHelpTopic(String pageSegmentType)
  {
    if ( pageSegmentType == null )
    {
      return null;
    }

    String helpTopic = null;
    if ( pageSegmentType.equals("jobs/main/general") )
    {
      helpTopic = "oemjobs_cs_create_task_general";
    }
    else if ( pageSegmentType.startsWith("jobs/main/parameters") )
    {
      helpTopic = "oemjobs_cs_create_task_parameters";
    }
    else if ( pageSegmentType.equals("jobs/main/credentials") )
    {
      helpTopic = "oemjobs_cs_create_task_credentials";
    }
    return helpTopic;
  }
  
  protected DataObject getPageErrors(HttpServletRequest request)
  {
    PageSegmentContext[] psc = getPageSegmentContexts(request);
    if ( psc == null )
    {
      return null;
    }

    // Only the first segment context is checked for errors, matching the single segment each
    // subtab page builds.
    String pageSegmentType = psc[0].getPageSegmentType();
    DataObject errors = null;
    
    if ( pageSegmentType.equals("jobs/main/general") )
    {
      GeneralSegmentBean generalSegmentBean = (GeneralSegmentBean)psc[0].getPageSegmentBean();
      errors = generalSegmentBean.getErrors();
    }
    else if ( pageSegmentType.startsWith("jobs/main/parameters") )
    {
      ParametersSegmentBean parametersSegmentBean = (ParametersSegmentBean)psc[0].getPageSegmentBean();
      errors = parametersSegmentBean.getErrors();
    }
    else if ( pageSegmentType.equals("jobs/main/credentials") )
    {
      CredentialsSegmentBean credentialsSegmentBean = (CredentialsSegmentBean)psc[0].getPageSegmentBean();
      errors = credentialsSegmentBean.getErrors();
    }
    
    return errors;
  }

  private Class getClassObject( String path )
  {
    try{
       // ClassNotFoundException is swallowed and null is returned.
       Class     c = Class.forName( path );
       return c;
    }
    catch( ClassNotFoundException cnfe ){}

    return null;
  }


  private void doTaskInfoSanityCheck(TaskInfo taskInfo)
  {
    if (taskInfo.getReturnURL() == null)
      throw new IllegalArgumentException("Inter page message does not contain return url");
  }

  private String getReturnEvent(TaskInfo taskInfo)
  {
    // A task info with a job type returns "onTaskAdd"; one without returns "onTaskEdit".
    if (taskInfo.getJobType() != null)
      return "onTaskAdd";
    else
      return "onTaskEdit";
  }

}
