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
import oracle.sysman.emSDK.job.ui.JobMessage;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * MultiTaskController.java
 * 
 * PageHandler for the Create Multi-Task UI.
 * 
 */

public class MultiTaskController extends PageHandler
{
    private static final Category s_log = Category
    .getInstance(MultiTaskController.class);
    
    /**
   	 * Purpose:         To only pass those properties into the page context which are required.
	 *
	 * @param pageName   The Page name.
	 * @param candidates The properties.
	 *
	 * @return          The filtered properties.
	 */
    public Map filterPageProperties( String pageName, Map candidates ) throws IllegalArgumentException 
	{
		// Filter out the unwanted page parameters ...
		Map newProps = super.filterPageProperties( pageName, candidates );
		Object[] keepKeys = {"action", "ctxType", "jobId", "execId", "jobName"};
		// Move the interested items to the new Map
		keepSpecificPageProperties( candidates, newProps, keepKeys, false );
    	return newProps;
	}
    
    // validate the event. 
    protected PageForward validate(PageInfo pageInfo) throws IOException,
	ServletException
    {
        PageForward pageForward = super.validate(pageInfo);

        return pageForward;
    }

    /**
     * Redefined to handle initialization errors and
     * page navigation events.
     */
    protected PageForward handleEvent(PageInfo pageInfo)
        throws IOException, ServletException
    {
    	if(s_log.isDebugEnabled())
    		s_log.debug("MultiTaskController.handleEvent: enter");
    	
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        PageForward pageForward = null;
        String newPage = null;
        
        String event = request.getParameter("event");

        // Without an event, the only work is reporting bean initialization errors left by an
        // earlier step. Otherwise the page is simply rendered.
        if (event == null)
        {
            // Check if there was an initialization error
            List errors = (List)request.getAttribute("jobBeanInitError");
            // Get action from the request not the bean
            String action = JobUtil.getProperty(pageInfo, "action");
            
            if (errors != null)
            {
                // initialization errors detected!
                getReturnURL(request);
                pageForward = 
                    JobUtil.getJobInitErrorPgFwd(request, errors, action, getReturnURL(request), null, null);
                    
                return pageForward;
            }
            else
            {
                // No event detected, nothing to do!
                return null;
            }
        }

        if(s_log.isDebugEnabled())
            s_log.debug("event: " + event);

        // If a page switch event was issued, and it is for the same page
        // just return it straight away.
        if (pageInfo.getPath().equals(isPageSwitchEvent(event)))
        {
            return null;
        }

        // Entering the UI by create, edit, view or a create-like action always starts from an
        // empty cache. The bean is then rebuilt from this request's parameters and the flow lands
        // on the first subtab.
        if (event.equals("createNew")       ||
            event.equals("editJob")         ||
            event.equals("viewJob")         ||
            JobUtil.isCreateLikeAction(event))
        {
            // This is self-initiated event to make sure that we navigating
            // to the subtab handler page every time that we show either
            // the edit or the create UI.

            // Clear the cache so that stale data is not shown again.
            clearCache(request);

            // Needed to cache the return URL after clearing the cache
            // before performing the page redirection.
            cacheReturnURL(request);
            
            // Fetching the bean here creates and initializes it from the request, since the cache
            // was just cleared. Any failure appears as the jobBeanInitError attribute checked
            // next.
            MultiTaskJobBean mtJobBean =
                (MultiTaskJobBean)getMultiTaskJobBean(request);
                
            List errors = (List)request.getAttribute("jobBeanInitError");
            String warningMessage = null;
            if (errors != null)
            {
                // initialization errors detected!
                pageForward = 
                    JobUtil.getJobInitErrorPgFwd(request, errors, mtJobBean.getFlagsBean().getAction(),
                                                 getReturnURL(request),
                                                 mtJobBean.getFlagsBean().getCtxType(), event);
                return pageForward;
            }
            // the first tab should be forwarded to
            pageForward = getFirstPageForward(request);
            
            return pageForward;
        }
        else if (event.equals("cancel"))
        {
            // Cancel event can be issued from the Create/Edit UIs.
            // The caller is told that the create job operation has completed
            // by posting the cancel event to the return URL.
            String returnURL = getReturnURL(request);
            MultiTaskJobBean mtJobBean =
                (MultiTaskJobBean)getMultiTaskJobBean(request);

            // Post the event that create job event has occurred.
            //
            JobMessage jobMessage = new JobMessage();
            jobMessage.setAction(mtJobBean.getFlagsBean().getAction());
            jobMessage.setCtxType(mtJobBean.getFlagsBean().getCtxType());
            jobMessage.setEvent("cancel");

            MessageManager mm = MessageManager.getInstance(session);
            InterPageMessage ipm = new InterPageMessage();
            ipm.setBody(jobMessage);

            // Post the job message to the return URL
            returnURL = mm.appendToURL(returnURL, ipm);
            returnURL = URLUtil.appendEvent(returnURL, "createJobCompletedEvent");

            clearCache(request);

            pageForward = new PageForward(returnURL, true);
            return pageForward;
        }

        // Errors collected by the page segments stop the event before any sheet or navigation
        // handling. The current page is then shown again.
        DataObject pageErrors = getPageErrors(request);
        if(pageErrors != null)
        {
            // If the user had entered invalid information then the page would be 
            // re-displayed, let's show him that information.
            request.setAttribute("errors", pageErrors);
            return null; // so the current page would be forwarded to again
        }

        if (isSheetEvent(event))
        {
            List sheetErrors = handleSheetEvent(event, request);

            // A single String[][] element is not an error. It is the data for a confirmation page,
            // and the forward built here is returned unless a later branch replaces it.
            if(sheetErrors != null && sheetErrors.size() == 1 &&
               sheetErrors.get(0) instanceof String[][])
            {
               String[][] val = (String[][])sheetErrors.get(0);
                    
               pageForward = 
                    TargetPropsUtil.handleConfirmationPage
               (
                   pageInfo,
                   val,
                   getFirstPageForward(request).getPath()
               );
            }

			// In case of save to CA Library, when a message is to be shown in the UI
			// create an infoData Object and put it in the request attribute.
			MultiTaskJobBean mtJobBean =
				(MultiTaskJobBean)getMultiTaskJobBean(request);

			// After a successful save from the msTargetCA context, the page is re-shown with an
			// information message instead of returning to the caller. errorOccurred is set so the
			// template renders the message through its error region under the shared "errors" key.
			if (sheetErrors == null && "saveToCALibrary".equals(event) 
				&& "msTargetCA".equals(mtJobBean.getFlagsBean().getCtxType())) 
			{
				ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
				String infoMsg = jobsRB.getString("LIB_CA_CREATED");
				DictionaryData infoData = new DictionaryData();
				infoData.put("messageType", "information");
				infoData.put("message", infoMsg);
	    		infoData.put("errorOccurred", "true");
				request.setAttribute("errors", infoData);
			}
			else if (sheetErrors == null)
			{
                // In case the event was submit/edit and it was successfully
                // processed then navigate back to the return URL.
          		String returnURL = getReturnURL(request);
            	JobMessage jobMessage = 
					(JobMessage)request.getAttribute("jobMessageObject"); 
            	if(jobMessage != null)
				{
					MessageManager mm = MessageManager.getInstance(session);
					InterPageMessage ipm = new InterPageMessage();
            		ipm.setBody(jobMessage);

               		// Post the job message to the return URL
					returnURL = mm.appendToURL(returnURL, ipm);
				}

            	returnURL = URLUtil.appendEvent(returnURL, "createJobCompletedEvent");
            	clearCache(request);
				pageForward = new PageForward(returnURL, true);
			}
			else
			{
				DictionaryData errorData = JobUtil.getErrorData(sheetErrors, request);
				request.setAttribute("errors", errorData);
			}

            return pageForward;
        }

        // Check if this is a subtab switch event
        newPage = isPageSwitchEvent(event);
        if (newPage != null)
        {
            String destPage = ServletUtil.getServletContextPath(request, newPage);
            // Add the url properties
            Map pageProperties = getUrlProperties(request);
            destPage = URLUtil.getURL(destPage, pageProperties, null);

            pageForward = new PageForward(destPage, true);

            return pageForward;
        }
        
        // Event to select a target type 
        if(event.equals("OkSelectTargetType"))
        {
        	List changeTargetTypeErrors = changeTargetType(request);
        	if(changeTargetTypeErrors != null)
        	{
        		DictionaryData errorData = JobUtil.getErrorData(changeTargetTypeErrors, request);
        		request.setAttribute("errors", errorData);
        	}
        }

        // Event to select targets mode
        if(event.equals("OkSelectTargetsMode"))
        {
        	changeTargetsMode(request);
        }

        // Segment errors are checked again after the base handler, since the handler itself may
        // have produced them.
        pageForward = super.handleEvent(pageInfo);

        DataObject pageEventErrors = getPageErrors(request);
        if(pageEventErrors != null)
        {
            // If the user had entered invalid information then the page would be
            // re-displayed, let's show him that information.
            request.setAttribute("errors", pageEventErrors);
            return null; // so the current page would be forwarded to again
        }

        if(s_log.isDebugEnabled())
    		s_log.debug("MultiTaskController.handleEvent: exit");
        return pageForward;
    }
    
    /**
     * Caches the return URL.
     * 
     * Return URL is consumed by request scope, that means a particular request 
     * object can consume the return URL only once. Hence in case the same return 
     * URL is required then it should be explicitly cached so that subsequent 
     * request objects can make use of the previously passed value.
     * 
     * @param request HttpServletRequest object.
     */    
    protected void cacheReturnURL(HttpServletRequest request)
    {
        HttpSession session = request.getSession();
        
        // Consume the return URL 
        InterPageMessage ipm = MessageManager.consumeMessage(request);
        if(ipm != null)
        {
            Object body = ipm.getBody();
            // Only a String body is taken as the return URL. Any other message body is consumed
            // and dropped.
            if(body instanceof String)
            {
                String returnURL = (String)body;
                
                // Set the cache parameters
                String cacheKey          = 
                    JobUtil.getCacheKey(request, "mtCreateUIReturnURL");
                CacheManager cacheSrv    = 
                    (CacheManager)ServiceUtil.getService( session.getServletContext(),
                                                          "oracle.sysman.emSDK.svc.cache.CacheManager" );  
                // Long.MAX_VALUE keeps the URL cached until clearCache removes it or the session
                // ends.
                cacheSrv.setCachedObject(session, 
                                         cacheKey, 
                                         returnURL, 
                                         Long.MAX_VALUE);
            } // if(body ...)
        } // if(ipm ...)
    } // protected void cacheReturnURL(HttpServletRequest request)
    
    /**
     * Method handles the event to let the targettype be changed.
     *
     * <P>
     * Note: While changing a target type the values of parameters and targets
     * are not going to be lost, they will be retained to the extent possible
     * while a target type is being changed. 
     * </P>
     *
     * @param request  HttpServletRequest obtained from the Portal.
     *
     * @return List  List of errors, or null if the target type was changed.
     */
    protected List changeTargetType(HttpServletRequest request)
    {
        List errors = null;
        
        String selectedTargetType = request.getParameter("targetTypeChoice");

        // A missing or empty choice leaves the bean untouched and returns null, the same result as
        // a successful change.
        if(selectedTargetType != null && !selectedTargetType.equals(""))
        {
        	MultiTaskJobBean mtJobBean = getMultiTaskJobBean(request);

            GeneralBean generalBean = (GeneralBean)mtJobBean.getGeneralBean();
            
            ServletContext context    = request.getSession().getServletContext();
            ConnectionService connSrv = 
                (ConnectionService)ServiceUtil.getService(context,
                                                          ConnectionService.class.getName());				
            Connection conn = null;
           
            try
            {
            	conn = connSrv.getConnection(request);
                errors = mtJobBean.changeTargetType(conn, selectedTargetType);
                          
                // If the target type was changed to the requested one then
                // the view bean needs to be rebuilt.
                if(errors == null)
                {                    
                    // Clearing the view object makes the general page rebuild its view from the
                    // new target type on the next render.
                    generalBean.setViewObject(null);
                }
            }
            catch(SQLException sql)
            {
                s_log.error(sql, sql);
                
                String error = 
                    JobUtil.getSQLExceptionMessage(sql, NLSUtil.getClientLocale(request));
                
                // Exceptions add to, rather than replace, any error list already returned by the
                // bean.
                if(errors == null)
                {
                    errors = new ArrayList();
                }
                errors.add(error);
            }
            catch(Exception e)
            {
                s_log.error(e, e);
            	String error = JobUtil.getExceptionMessage(e);
                
                if(errors == null)
                {
                    errors = new ArrayList();
                }
                errors.add(error);
            }
            finally
            {
                JDBCUtil.close(conn);
            }
        }

        JobUtil.logErrorList(s_log, "Failed to change target type", errors); 
        
        return errors;
    }

	/**
     * Method handles the event to change the targets mode.
     *
     * <P>
     * Note: While changing the targets mode the values of parameters 
     * are not going to be lost, they will be retained to the extent possible
     * while a targets mode is being changed. 
     * </P>
     *
     * @param request  HttpServletRequest obtained from the Portal.
     */
    protected void changeTargetsMode(HttpServletRequest request)
    {
        String selectedTargetsMode = request.getParameter("targetsModeChoice");
        
        if( selectedTargetsMode != null && !selectedTargetsMode.equals("") )
        {
            // Any choice other than SAME_TARGETS selects the multiple-target mode.
            boolean bSelected = GeneralViewBean.SAME_TARGETS.equals(selectedTargetsMode);
        	MultiTaskJobBean mtJobBean = getMultiTaskJobBean(request);
            GeneralBean generalBean = (GeneralBean)mtJobBean.getGeneralBean();
			
			boolean bCurrent = generalBean.isSingleTarget();
			
            // The mode is changed only when it differs from the current one. Re-selecting the same
            // mode keeps the view object and its state.
            if( bCurrent != bSelected )
			{
				mtJobBean.changeTargetsMode( bSelected );
                generalBean.setViewObject(null);
			}
        }
    }

    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException
    {
        if(s_log.isDebugEnabled())
      		s_log.debug("MultiTaskController.prepareData: enter");

        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession();
        
        String currentPage = pageInfo.getPath();
        int pageIndex = getPageIndex(currentPage);

        // Build up the overall view now.
        MultiTaskJobBean mtJobBean = getMultiTaskJobBean(request);
        MultiTaskJobViewBean mtJobViewBean = new MultiTaskJobViewBean();
        // The selected subtab index comes from the page path. Unknown paths map to 0, the general
        // subtab.
        mtJobViewBean.setSelectedIndex(pageIndex);
        mtJobViewBean.setHeader(request, mtJobBean);
        mtJobViewBean.setDisplay(request, mtJobBean.getFlagsBean());
        
        // store the bean to the request
        request.setAttribute("mainJobViewBean", mtJobViewBean);

        // Obtain the filename for the sheet to be shown!
        pageInfo.setFileName(getSheetFilename());

        if(s_log.isDebugEnabled())
            s_log.debug("MultiTaskController.prepareData: exit");

        return super.prepareData(pageInfo);
    }

    /**
     * Stores the job breadcrumb and removes the generated navigator bar.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession sess           = request.getSession();

        // Remove stale variables
        sess.removeAttribute("taskBreadCrumb");

        // Get the page header
        String header = getPageHeader(pageInfo);

        Map pageProperties = getUrlProperties(request);

        String page = pageInfo.getPath();
        String url  = ServletUtil.getServletContextPath(request, page);
        url = URLUtil.getURL(url, pageProperties, null);

        Link jobLink = new Link();
        jobLink.setName(page);
        jobLink.setText(header);
        jobLink.setDestination(url);

        // Set the attributes
        sess.setAttribute("jobBreadCrumb", jobLink); 
    
        return null; // No navigation bar for Create Job UI as a whole.
    }
    
    /**
     * Return the page header.
     *
     * @param pageInfo PageInfo bean associated with the request.
     *
     * @return A String containing the page header.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        MultiTaskJobViewBean mtJobViewBean = 
            (MultiTaskJobViewBean)request.getAttribute("mainJobViewBean");
        
        // The header is available only after prepareData has stored the view bean in the request.
        // Before that, this returns null.
        if(mtJobViewBean != null)
        {
            return mtJobViewBean.getHeader();
        }
        return null;
    }
    
    /**
     * Instantiates the page segment contexts, except for the events that
     * redirect right away.
     */
    protected PageSegmentContext[] instantiatePageSegmentContexts(String path, HttpServletRequest request, HttpServletResponse response)
    {
        // These events only redirect, so no segments are built. getPageErrors and
        // populatePageSegmentBeans then find no contexts and do nothing.
        String event = request.getParameter("event");
        if(event != null &&
                           (event.equals("createNew") ||
                            event.equals("editJob") || 
                            JobUtil.isCreateLikeAction(event) || 
                            event.equals("viewJob") ||
                            event.equals("cancel")))
        {
            // These events redirect right away and need no page segments.
            return null;
        }
        
        // This call makes sure the bean exists, or records init errors, before the segments are
        // instantiated.
        getMultiTaskJobBean(request);
        
        PageSegmentContext[] pageSegmentContext = null;
        pageSegmentContext = super.instantiatePageSegmentContexts(path, request, response);
        
        // The include does not carry a refID, so one is assigned here;
        // only a single include is expected.
        pageSegmentContext[0].setRefID("INCLUDING_PAGE_NODE");
        
        return pageSegmentContext;
    }
    

    /**
     * Override of PageHandler method to provide callback for page segments
     * These callbacks set the data objects for the associated page segment.
     */
    protected void populatePageSegmentBeans( HttpServletRequest request,
                                             boolean allowPrivateCache) 
    {
        PageSegmentContext[] psc = getPageSegmentContexts(request);

        // Maybe we don't have any loaded
        if(psc == null)
        {
            return;
        }

        MultiTaskJobBean mtJobBean    = getMultiTaskJobBean(request);
        FlagsBean flagsBean           = mtJobBean.getFlagsBean();
        DisplayFlags displayFlags     = DisplayFlags.getDisplayFlags(flagsBean);
        String pageSegmentType        = psc[0].getPageSegmentType();
        
        //General subtab
        if (pageSegmentType.equals("jobs/main/general"))
        {
            GeneralSegmentBean generalSegmentBean = 
                new GeneralSegmentBean(mtJobBean.getGeneralBean(), flagsBean);
            generalSegmentBean.setFormName("mtCreateJob");                
            generalSegmentBean.setSelectTargetTypeInstrNlsId(getSelectTargetTypeInstrNlsId(request));
            generalSegmentBean.setSelectTargetsModeInstrNlsId(getSelectTargetsModeInstrNlsId(request));

            psc[0].setPageSegmentBean(generalSegmentBean);
        }
        
        //Tasks subtab
        if (pageSegmentType.equals("jobs/main/tasks"))
        {
            // set the flag to edit mode if in edit mode
            if(displayFlags.getTasksPageMode() == 2)
            {
	            flagsBean.change(4);
            }
            
            TasksSegmentBean tasksSegmentBean =  new TasksSegmentBean(mtJobBean.getGeneralBean().getSelectedTargetType(), 
                                                                      flagsBean, 
                                                                      mtJobBean.getMultiTaskBean()); 
            
            psc[0].setPageSegmentBean(tasksSegmentBean);
        }

        if (pageSegmentType.equals("SCHEDULE_SEGMENT"))
        {                        
            // set the flag to edit mode if in edit mode
            if(displayFlags.getSchedulePageMode() == 2)
            {
                flagsBean.change(32);
            }
            
            ScheduleSegmentBean scheduleSegmentBean =
                mtJobBean.getScheduleSegmentBean();            
            scheduleSegmentBean.setFormName("mtCreateJob");
            // Show the duration as a grace period.
            scheduleSegmentBean.setShowDurationAsGracePeriod(true);
            scheduleSegmentBean.setminimumAllowableGracePeriod(10);                        
            psc[0].setPageSegmentBean(scheduleSegmentBean);                
        }
        
        //Access subtab
        if (pageSegmentType.equals("jobs/main/access"))
        {
            // set the access and notification flags to edit mode if in edit mode
            if(displayFlags.getAccessPageMode() == 2)
            {
	            flagsBean.change(64);
                flagsBean.change(128);
            }
            
            AccessSegmentBean accessSegmentBean = 
                new AccessSegmentBean(mtJobBean.getAccessBean());

            accessSegmentBean.setFormName("mtCreateJob");
            
            psc[0].setPageSegmentBean(accessSegmentBean);

            JobCreateNotifSegment jobCreateNotifSegment =
                new JobCreateNotifSegment(mtJobBean.getJobCreateNotifBean(),
                                          flagsBean);
            psc[1].setPageSegmentBean(jobCreateNotifSegment);
        }

        // The help topic is null for an unknown segment type.
        Help.setHelpTopic(request, getHelpTopic(pageSegmentType));
    }

    /*-----------------------------Protected / Private Methods--------------------------*/

    /**
     * Return MultiTaskJobBean initialized with appropriate values.
     *
     * <P>
     * In case the bean couldn't be initialized then the errors are set
     * as a request attribute.
     * </P>
     * 
     * @param request HttpServletRequest object.
     *
     * @return Reference to MultiTaskJobBean object. 
     */
    protected MultiTaskJobBean getMultiTaskJobBean(HttpServletRequest request)
    {
        String  initialTargetType    = null;
        String  initialTarget        = null;
        String  initialMbrTargetType = null;
        
        HttpSession session = request.getSession();
        
        // Obtain the bean using the key
        String cacheKey = JobUtil.getCacheKey(request, "mtJobBean");
                
        // get the cache manager
        CacheManager cacheMgr = (CacheManager)ServiceUtil
                                    .getService(session.getServletContext(),
                                                "oracle.sysman.emSDK.svc.cache.CacheManager");
        
        MultiTaskJobBean mtJobBean = 
            (MultiTaskJobBean)cacheMgr.getCachedObject(session, cacheKey);
    
        // Check to see if the bean has to be created and initialized.
        if(mtJobBean == null)
        {
            if(s_log.isDebugEnabled())
                s_log.debug("Initializing MultiTaskJobBean");
            
            mtJobBean = new MultiTaskJobBean(LoginUtil.getUserName(request));
            mtJobBean.setLocale( NLSUtil.getClientLocale(request) );
            
            // Get the parameters from the URL query string.
            String action = request.getParameter("event");    // create (DEFAULT) / edit / view

            String ctxType = request.getParameter("ctxType"); // active(DEFAULT), library

            // Set the flags
            FlagsBean flagsBean = mtJobBean.getFlagsBean();
            
            if( action != null && !action.equals( "" ) )
                flagsBean.setAction( action );
           
            if( ctxType != null && !ctxType.equals( "" ) )
			{
                flagsBean.setCtxType( ctxType );
                
                // Any of these four corrective-action contexts marks the job as TypeCA. Other
                // context types leave the type as the bean set it.
                if("userCA".equals(ctxType) ||
                   "msTargetCA".equals(ctxType) || 
                   "msTemplateCA".equals(ctxType)||
                   "targetCA".equals(ctxType))
                {
                    flagsBean.setType("TypeCA");
                }
            }

            // Source job and execution IDs are only recorded when the event is not createNew. A
            // fresh job never carries over an ID left in the query string.
            if( ! "createNew".equals(action) )
            {
                // If job id has been passed as a parameter then cache it, this 
                // is typically required when view/edit existing jobs in the Jobs
                // Library or view execution.
				
                String jobID = request.getParameter("jobId");// source job ID
                if(jobID != null && !jobID.equals(""))
                    mtJobBean.setSourceJobID(jobID);

                // In case this is a request to create a clone the source of which
                // was a job instance.
                String execID = request.getParameter("execId");// source execution ID
                if(execID != null && !execID.equals(""))
                    mtJobBean.setSourceExecID(execID);
            }
            
            // Set the initial target type and target.
            // For ctxType = msTemplateCA, the request has a different parameter defined 
			// for targetType, "templateTargetType".
            if("msTemplateCA".equals(ctxType))
            {
                initialTargetType = request.getParameter( "templateTargetType" );
            }
            else
            {
                initialTargetType = request.getParameter( "type" );
            }

            initialTarget = request.getParameter( "target" );
            initialMbrTargetType = request.getParameter( "mbrTgtType" );
            
            mtJobBean.setInitialTargetType(initialTargetType);
            mtJobBean.setInitialTarget(initialTarget);
            mtJobBean.setInitialMbrTargetType(initialMbrTargetType);
            
            String cacheName = request.getParameter( "msCacheName" );
            if(cacheName != null)
            {
                // The named cache entry is expected to be a HashMap holding correctiveAction and
                // hasPriv. The privilege flag is applied only when a model is present.
                HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
                
                CorrectiveAction model = (CorrectiveAction)cacheMap.get("correctiveAction");
                String hasPriv = (String)cacheMap.get("hasPriv");
                if (model != null)
                {
                    mtJobBean.setModelCA(model);
                    mtJobBean.setMSPriv(hasPriv);
                }
            }
            
            // Initialize the bean
            // get the repository connection
            ServletContext context    = request.getSession().getServletContext();
            
            ConnectionService connSrv = 
                (ConnectionService)ServiceUtil.getService(context,
                                                          ConnectionService.class.getName());

            Connection conn = null;
            List errors = null;
            try
            {
                conn = connSrv.getConnection(request);
                errors = mtJobBean.initialize(conn);
                // The bean is cached only when initialize returns no errors. After a failure, the
                // next request builds and initializes a new bean instead of reusing a
                // half-initialized one.
                if(errors == null)
                {
                    // initialization succeeded, so add the bean to cache
                    cacheMgr.setCachedObject(session, cacheKey, mtJobBean, Long.MAX_VALUE);
                }
            }
            catch(SQLException sql)
            {
                s_log.error(sql, sql);
                
                String error = 
                    JobUtil.getSQLExceptionMessage(sql, NLSUtil.getClientLocale(request));
                
                if(errors == null)
                {
                    errors = new ArrayList();
                }
                errors.add(error);
            }
			catch(Exception e)
			{
				s_log.error(e, e);

				String error = JobUtil.getExceptionMessage(e);
				if(errors == null)
				{
					errors = new ArrayList();
				}
				errors.add(error);
			}
            finally
            {
                JDBCUtil.close(conn);
            }
            
            if(errors != null)
            {
                JobUtil.logErrorList(s_log, "Failed to initialize MultiTaskJobBean", errors);
                
                // Set a warning message as an attribute
                request.setAttribute("jobBeanInitError", errors);
            }
        } // if(mtJobBean ...
        else
        {
            // A cached bean keeps the locale of the request that created it unless it is refreshed
            // here. This lets a locale change reach later pages.
            mtJobBean.setLocale(NLSUtil.getClientLocale(request));
        }
        
        return mtJobBean;
    }
    
    protected void clearCache(HttpServletRequest request)
    {
        HttpSession session = request.getSession();
        
        CacheManager cacheMgr = 
            (CacheManager)ServiceUtil.getService( session.getServletContext(),
                                                  "oracle.sysman.emSDK.svc.cache.CacheManager" );
                                                  
        // Clear 1. JobBeans
        String beanCacheKey = JobUtil.getCacheKey(request, "mtJobBean");
        cacheMgr.removeCachedObject(session, beanCacheKey);

        // Clear 2. Multi-Task Create Job Return URL    
        String urlCacheKey = JobUtil.getCacheKey(request, "mtCreateUIReturnURL");
        cacheMgr.removeCachedObject(session, urlCacheKey);

		// Clear 3. currentSelectedTask for targetType change
		session.removeAttribute("currentSelectedTask");
    }

    /**
     * Returns the target page path for a subtab-switch event, or null for any other event,
     * including null.
     */
    protected String isPageSwitchEvent(String event)
    {
        String newPage = null;

        // Check for subtab switching events
        if("onGeneralSubtab".equals(event))
        {
                        newPage = "jobs/mt/general";
        }
        else if("onTasksSubtab".equals(event))
        {
                        newPage = "jobs/mt/tasks";
        }
        else if("onScheduleSubtab".equals(event))
        {
                        newPage = "jobs/mt/schedule";
        }
        else if("onAccessSubtab".equals(event))
        {
                        newPage = "jobs/mt/access";
        }

        return newPage;
    }


    /**
    * Method returns the page index for a given pagename.
    * 
    * @param pageName Page name for which index value is needed.
    * 
    * @return int Index value for a page.
    */
    protected int getPageIndex(String pageName)
    {
        // Null and unknown page names both map to index 0, the general subtab.
        int pageIndex = 0;
        if(pageName == null)
        {
            return pageIndex;
        }
        
        if (pageName.equals("jobs/mt/general"))
                        pageIndex = 0;
        else if (pageName.equals("jobs/mt/tasks"))
                        pageIndex = 1;
        else if (pageName.equals("jobs/mt/schedule"))
                        pageIndex = 2;
        else if (pageName.equals("jobs/mt/access"))
                        pageIndex = 3;

        return pageIndex;
    }

    /**
     * Method returns the name for the sheet that should be displayed
     * to the user.
     * 
     * @return The filename for the sheet, base name would do.
     */
    protected String getSheetFilename()
    {
        return "jobs/main/mtJobCreate";
    }
    
    protected boolean isSheetEvent(String event)
    {
        boolean bReturnValue = false;
        
        if(event == null)
        {
            return bReturnValue;
        }
        
        // Cancel is listed here, but handleEvent handles cancel before sheet events are checked.
        if(event.equals("submit")    ||
           event.equals("edit")      ||
           event.equals("saveToLibrary") ||
           event.equals("cancel")) 
        {
            bReturnValue = true;
        }
        
        return bReturnValue;
    }
    
    /**
     * Method handles the save/cancel/edit / event for the sheet.
     *
     * NOTE: Most of the attributes that are going to be needed for the
     *       completion message are set as attributes in this method.
     *       The String objects are directly set, because these strings might
     *       be different from the what the request get parameter method is
     *       going to give.
     * 
     * @param event String representing the event for which this method is called.
     *
     * @param request HttpServletRequest object.
     *
     * @return List  List of errors
     */
    protected List handleSheetEvent(String event, HttpServletRequest request)
    {
        List errors = null;
        
        if(event == null)
        {
            return null;
        }
        
        // Validation is skipped only when the request comes back from the confirmation page, which
        // carries a cnfPage parameter. Any other submission is validated.
        boolean validate = (request.getParameter("cnfPage") == null);

        MultiTaskJobBean mtJobBean = getMultiTaskJobBean(request);
        FlagsBean flagsBean = mtJobBean.getFlagsBean();
        
        // check the operation is valid
        boolean bValid = flagsBean.isOperationValid(event); 
        
        // An operation not allowed by the current flags returns a single localized error before
        // any connection is opened. No write is attempted.
        if(!bValid)
        {
            ResourceBundle jobsRB    = 
                NLSUtil.getBundle(JobsResource.class.getName(), request);
            
            String errorMsg = jobsRB
                                .getString("CREATE_JOB_OPERATION_NOT_PERMITTED");
            
            if(errors == null)
            {
                errors = new ArrayList();
            }
            errors.add(errorMsg);

            return errors;
        }
        
        // Get connection
        ServletContext context    = request.getSession().getServletContext();
        
        ConnectionService connSrv = 
            (ConnectionService)ServiceUtil.getService(context,
                                                  ConnectionService.class.getName());
        
        Connection conn = null;
        String jobId       = null;
        String executionId = null;
        
        try
        {
            // Use the private connection for the write operation.
            conn = connSrv.getPrivateConnection(request);

            ParametersIntgBean intgBean = new ParametersIntgBean(request);
            
            // Check the event that was received.
            if(event.equals("submit"))
            {
                errors = mtJobBean.submitJob(conn, intgBean, validate);
                if(errors == null)
                {
                    // Only submit yields an execution ID. Edit reports the job ID, and
                    // saveToLibrary reports the source job ID, so the message's executionId stays
                    // null for those two events.
                    jobId       = mtJobBean.getJobID();
                    executionId = mtJobBean.getExecID();
                }
            }
            else if(event.equals("edit"))
            {
                errors = mtJobBean.editJob(conn, intgBean, validate);
                if(errors == null)
                {
                	jobId = mtJobBean.getJobID();
                }
            }
            else if(event.equals("saveToLibrary"))
            {
                errors = mtJobBean.saveToLibrary(conn, intgBean);
                if(errors == null)
                {
					jobId = mtJobBean.getSourceJobID();
                }
            }
        }
        catch(SQLException e)
        {
            s_log.error(e, e);
            
            if(errors == null)
            {
                errors = new ArrayList();
            }
            
            // get error message and exception message
            String error = 
                JobUtil.getSQLExceptionMessage(e, NLSUtil.getClientLocale(request));
            errors.add(error);
        }
        finally
        {
            JDBCUtil.close(conn);
        }

        
        // cache the job message object -- set the relevant 
        // attributes of that object
        if(errors == null)
        {
            JobMessage jobMessage = new JobMessage();
            jobMessage.setAction(mtJobBean.getFlagsBean().getAction());
            
            String ctxType = mtJobBean.getFlagsBean().getCtxType();
            // Pass on any ctxType other than the default one
            if(ctxType != null && !ctxType.equals("ctxActive"))
            {
                jobMessage.setCtxType(ctxType);
            }
            
            jobMessage.setEvent(event);
            jobMessage.setJobType("multitask");
            jobMessage.setJobName(mtJobBean.getGeneralBean().getName());
            jobMessage.setJobId(jobId);
            jobMessage.setExecutionId(executionId);
    
            // handleEvent reads this attribute to post the completion message to the return URL.
            // It is set only when the sheet event succeeded.
            request.setAttribute ("jobMessageObject", jobMessage);
        }
        else
        {
            JobUtil.logErrorList(s_log, "Failed to handle sheet event", errors);
        }
        
        return errors;
    }

    /**
     * Return the returnURL for the job. When the user has finished the creation of 
     * this job, then this URL would redirected to.
     *
     * @param request
     *
     * @return String containing the return URL 
     */
    protected String getReturnURL(HttpServletRequest request)
    {
        String returnURL = null;

        // Check if library was the context where the job was originally
        // launched!
        String ctxType = request.getParameter("ctxType");        
        // In the library context, the return URL always points to the jobs table in library
        // context, and the cached URL is ignored.
        if(ctxType != null && ctxType.equals("ctxLibrary"))
        {
            returnURL = "jobs/jobsTable";
            returnURL = ServletUtil.getServletContextPath(request, returnURL);
            Map properties = new HashMap();
            properties.put("ctxType", ctxType);
            returnURL = URLUtil.getURL(returnURL, properties, null);
        }
        else
        {
            // Otherwise use the return URL cached for the CreateJob UI.
            HttpSession session = request.getSession();
        
            CacheManager cacheMgr = (CacheManager)ServiceUtil
                                    .getService(session.getServletContext(),
                                                "oracle.sysman.emSDK.svc.cache.CacheManager");
        
            String cacheKey = JobUtil.getCacheKey(request, "mtCreateUIReturnURL");
            returnURL = (String)cacheMgr.getCachedObject(session, cacheKey);
        } // if(ctxType ...

        // With no cached URL, for example after clearCache or when none was passed in, the jobs
        // table is the fallback, so this never returns null.
        if(returnURL == null)
        {
            // Use the job Library UI as the return URL 
            String returnPage = "jobs/jobsTable";
            returnURL = ServletUtil.getServletContextPath(request, returnPage);
            returnURL = URLUtil.getURL(returnURL, null, null);
        }
        
        return returnURL;
    }
        
    protected Map getUrlProperties(HttpServletRequest request)
    {
        Map pageProperties = new HashMap();

        MultiTaskJobBean mtJobBean =
                (MultiTaskJobBean)getMultiTaskJobBean(request);

        mtJobBean.getGeneralBean();
        FlagsBean flagsBean        = mtJobBean.getFlagsBean();

        // Read the ctxType first!
        String ctxType = request.getParameter( "ctxType" ); // active(DEFAULT), library
        // A ctxType on the request overrides the one stored in the flags bean. Only when the
        // request carries none does the cached bean's value travel on to the next page.
        if(ctxType == null)
        {
            ctxType = flagsBean.getCtxType();
        }

        String action = flagsBean.getAction();
        String jobId = mtJobBean.getSourceJobID();
        String execId = mtJobBean.getSourceExecID();
 			
	    if(execId != null)
	    {
		    pageProperties.put("execId", execId);
	    }
	    else if(jobId != null)
	    {
		    pageProperties.put("jobId", jobId);
	    }  

        // ctxActive is the default context and is left off the URL, so the page stays addressed
        // the same way whether or not the caller passed it.
        if(ctxType != null && !ctxType.equals("ctxActive"))
        {
            pageProperties.put("ctxType", ctxType);
        }

        if(action != null)
        {
            pageProperties.put("action", action);
        }

        return pageProperties;
    }

    protected PageForward getFirstPageForward(HttpServletRequest request)
    {
        // Add the url properties
        Map pageProperties = getUrlProperties(request);

        // the first tab should be forwarded to
        String newPage = "jobs/mt/general";
        // The first subtab always carries the same URL properties as every other subtab link.
        String destPage = ServletUtil.getServletContextPath(request, newPage);

        destPage = URLUtil.getURL(destPage, pageProperties, null);

        PageForward pageForward = new PageForward(destPage, true);

        return pageForward;
    }
    
    /**
    * May be over-ridden to provide a MRF key for selecting target type instruction string (prompt)
    * Default is "SELECT_MT_TARGET_TYPE_INSTR"
    *
    * @param  request  HTTP servlet request object
    * 
    * @return Target type MRF key
    *
    */
    protected  String  getSelectTargetTypeInstrNlsId(HttpServletRequest request)
    {
        return "SELECT_MT_TARGET_TYPE_INSTR";
    }

    /*
     * @return Targets mode selection MRF key
     */
    protected  String  getSelectTargetsModeInstrNlsId(HttpServletRequest request)
    {
        return "SELECT_TARGETS_MODE_INSTR";
    }

    /**
     * Returns the help topic for a page segment type; the topic is stored in
     * the HttpServletRequest and rendered by the template.
     * @param pageSegmentType
     * @return the help topic, or null if the page segment type is unknown
     */
        protected String getHelpTopic(String pageSegmentType) 
        {     
            if (pageSegmentType == null)
            {
                return null;
            }
        
                String helpTopic = null;
            
                if (pageSegmentType.equals("jobs/main/general"))
                {
                    helpTopic = "oemjobs_cs_multi_create_general";
                }
                else if (pageSegmentType.equals("jobs/main/tasks"))
                {
                    helpTopic = "oemjobs_cs_multi_create_tasks" ;
                }
                else if (pageSegmentType.equals("SCHEDULE_SEGMENT"))
                {
                    helpTopic = "oemjobs_cs_create_schedule";
                }
                else if (pageSegmentType.equals("jobs/main/access"))
                {
                    helpTopic = "oemjobs_cs_create_access";
                }
            
            return helpTopic;
        }

    /**
     * This method would get the errors associated with this page.
     * This will be then put into the request parameter and hence made available
     * to the templates. Since the template's need to render all errors , they need
     * a common key, for now this is "errors"
     */
    protected DataObject getPageErrors(HttpServletRequest request)
    {
        PageSegmentContext[] psc = getPageSegmentContexts(request);

        // Maybe we don't have any loaded
        if(psc == null)
        {
            return null;
        }

        // Only the first segment's errors are considered.
        String pageSegmentType        = psc[0].getPageSegmentType();

        DataObject errors = null;
        
        if (pageSegmentType.equals("jobs/main/general"))
        {
            GeneralSegmentBean generalSegmentBean = (GeneralSegmentBean)(psc[0].getPageSegmentBean());
            errors = generalSegmentBean.getErrors();
        }
        else if (pageSegmentType.equals("jobs/main/tasks"))
        {
            TasksSegmentBean tasksSegmentBean = (TasksSegmentBean)(psc[0].getPageSegmentBean());
            errors = tasksSegmentBean.getErrors();
        }
        else if (pageSegmentType.equals("SCHEDULE_SEGMENT"))
        {
        ScheduleSegmentBean scheduleSegmentBean =
                            (ScheduleSegmentBean)(psc[0].getPageSegmentBean());
                        errors = scheduleSegmentBean.getErrors();
        }
        else if (pageSegmentType.equals("jobs/main/access"))
        {
            AccessSegmentBean accessSegmentBean =
                (AccessSegmentBean)(psc[0].getPageSegmentBean());
        }

        return errors;
    }

}
