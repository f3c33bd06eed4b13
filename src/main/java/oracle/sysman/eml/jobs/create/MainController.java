package oracle.sysman.eml.jobs.create;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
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
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.job.ui.ParametersMetadata;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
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
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/*
 * This is a controller for the main portion of Create Job. It controls
 * the Job Wizard views.
 */

public class MainController extends PageHandler
{

	/**
	 * Debugging
	 */
	private static final Category s_log = Category
			.getInstance(MainController.class);

	// ---------------------------------------
	//
	// Methods that override PageHandler
	//
	// ---------------------------------------

	public Map filterPageProperties(String pageName, Map pageProperties)
			throws IllegalArgumentException
	{
		// Only these properties are kept when page properties are filtered.
		Map newProps = super.filterPageProperties(pageName, pageProperties);
		Object[] keepKeys = { "jobType", "showCredsSide", "action", "ctxType",
				"jobId", "execId", "jobName", "returnDest", "canEdit" };

		keepSpecificPageProperties(pageProperties, newProps, keepKeys, false);

		return newProps;
	}

	protected PageForward validate(PageInfo pageInfo) throws IOException,
			ServletException
	{
		PageForward pageForward = super.validate(pageInfo);
		if (pageForward != null)
		{
			return pageForward;
		}

		return pageForward;
	}

	protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
			ServletException
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("MainController.handleEvent: enter");
		}

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		PageForward pageForward = null;
		String newPage = null;

		String event = (String) request.getParameter("event");
		if (event == null)
		{
			/*
			 * No event: report any errors from initializing the job bean.
			 */
			List errors = (List) request.getAttribute("jobBeanInitError");
			// With no event, any error left by building the bean is shown before anything else.
			// The context type and event are passed as null because no bean state is used here.
			String action = (String) JobUtil.getProperty(pageInfo, "action");
			if (errors != null)
			{
				String returnURLval = getReturnURL(request);
				pageForward = JobUtil.getJobInitErrorPgFwd(request, errors,
						action, getReturnURL(request), null, null);
				return pageForward;
			}

			// handleEvent() was called because the event is null. This
			// PageHandler cannot handle this
			return null;
		}

		if (s_log.isDebugEnabled())
		{
			s_log.debug("event: " + event);
		}

		// if the page specified by the event is the current page,
		// do nothing. Just let the page get rendered

		if (pageInfo.getPath().equals(isPageSwitchEvent(event)))
		{
			return null;
		}

		// Start of a create, edit or view
		else if (event.equals("createNew") || event.equals("editJob")
				|| JobUtil.isCreateLikeAction(event)
				|| event.equals("viewJob"))
		{
			/*
			 * Initialize data beans
			 */

			clearCache(request); // clear any old version of bean from cache
			// This must run before the first getReturnURL call, because it consumes the inter-page
			// message that carries the return URL.
			cacheReturnURL(request); // store the return URL passed in an
										// inter-page message, if any

			MainJobBean mainJobBean = getMainJobBean(request);

			List errors = (List) request.getAttribute("jobBeanInitError");
			String warningMessage = null;
			if (errors != null)
			{
				pageForward = JobUtil.getJobInitErrorPgFwd(request, errors,
						mainJobBean.getFlagsBean().getAction(),
						getReturnURL(request), mainJobBean.getFlagsBean()
								.getCtxType(), event);
				return pageForward;
			} else
			{
				String createURI = (String) request
						.getAttribute("jobCustomCreateURI");
				if (createURI != null)
				{
					pageForward = getCustomPageForward(request, createURI,
							mainJobBean.isJsp());
					return pageForward;
				} else
				{
					pageForward = getFirstPageForward(request);
					return pageForward;
				}
			}
		}

		// cancel is also a sheet event, but this branch returns before page errors are checked, so
		// the user can cancel even while the page shows errors.
		if (event.equals("cancel"))
		{
			String returnURL = getReturnURL(request);
			MainJobBean mainJobBean = getMainJobBean(request);

			// Tell the return page that the job creation was cancelled
			JobMessage jobMessage = new JobMessage();
			jobMessage.setAction(mainJobBean.getFlagsBean().getAction());
			String ctxType = mainJobBean.getFlagsBean().getCtxType();
			// A cancel is reported back with the bean's action. The context type is included only
			// when it is not ctxActive.
			if (ctxType != null && !ctxType.equals("ctxActive"))
			{
				jobMessage.setCtxType(ctxType);
			}
			jobMessage.setEvent("cancel");
			MessageManager mm = MessageManager.getInstance(session);
			InterPageMessage ipm = new InterPageMessage();
			ipm.setBody(jobMessage);
			returnURL = mm.appendToURL(returnURL, ipm);
			returnURL = URLUtil.appendEvent(returnURL,
					"createJobCompletedEvent");

			// Clear caches
			clearCache(request);

			pageForward = new PageForward(returnURL, true);
			return pageForward;
		}

		// Validation errors held by the current segment bean keep the user on the page before any
		// sheet or tab event is acted on.
		DataObject pageErrors = getPageErrors( request );

		if (pageErrors != null)
		{
			// Send the errors back to the page handled by this class,
			// and stay on this page
			request.setAttribute("errors", pageErrors );
			return null;
		}

		if(isSheetEvent(event))
		{
			// Sheet events attempt to commit the job to the database. If no
			// errors are present, the user is returned to the return URL.
			List sheetErrors = handleSheetEvent(event, request);
			// A list holding exactly one String[][] is treated as a request to show a confirmation
			// page, not as a list of errors. The confirmation page falls back to the first wizard
			// page.
			if (sheetErrors != null && sheetErrors.size() == 1 && sheetErrors.get( 0 ) instanceof String[][] )
			{
				String[][] val = (String[][])sheetErrors.get( 0 );
				pageForward = TargetPropsUtil.handleConfirmationPage( pageInfo, val, getFirstPageForward(request).getPath() );
			}

			MainJobBean mainJobBean = getMainJobBean(request);
			// saveToCALibrary with the msTargetCA context stays on the page and shows an
			// information message. The errorOccurred flag is set so that the message gets
			// displayed.
			if (sheetErrors == null
					&& "saveToCALibrary".equals(event)
					&& "msTargetCA".equals(mainJobBean.getFlagsBean()
							.getCtxType()))
			{
				ResourceBundle jobsRB = NLSUtil.getBundle(
						JobsResource.class.getName(), request);
				String infoMsg = jobsRB.getString("LIB_CA_CREATED");

				DictionaryData infoData = new DictionaryData();
				infoData.put("messageType", "information");
				infoData.put("message", infoMsg);
				infoData.put("errorOccurred", "true");
				request.setAttribute("errors", infoData);
			}

			else if (sheetErrors == null)
			{
				String returnURL = getReturnURL(request);

				// Get the job message object and create an InterPageMessage object
				JobMessage jobMessage = (JobMessage) request
						.getAttribute("jobMessageObject");
				if (jobMessage != null)
				{
					// Pass a JobMessage through the InterPageMessage payload so
					// that
					// the main Jobs page can get the information required.
					MessageManager mm = MessageManager.getInstance(session);
					InterPageMessage ipm = new InterPageMessage();
					ipm.setBody(jobMessage);
					returnURL = mm.appendToURL(returnURL, ipm);
				}

				// Append job completed event to url
				String event2 = "createJobCompletedEvent";
				returnURL = URLUtil.appendEvent(returnURL, event2);

				// Clear caches
				clearCache(request);

				// Forward to Jobs page
				pageForward = new PageForward(returnURL, true);
			} else
			{
				// If errors occured, then display them to the user and stay
				// on the current page. The JOB was not successfully submitted.
				DictionaryData errorData = JobUtil.getErrorData(sheetErrors,
						request);
				request.setAttribute("errors", errorData);
			}
			// When the confirmation branch applies, its page forward is returned. Otherwise the
			// value is null on errors, or the return URL forward on success.
			return pageForward;
		}// sheet event
		else if ((newPage = isPageSwitchEvent(event)) != null)
		{
			// handle the page switch
			String destPage = ServletUtil.getServletContextPath(request,
					newPage);
			Map pageProps = getUrlProperties(request);
			destPage = URLUtil.getURL(destPage, pageProps, null);

			pageForward = new PageForward(destPage, true);

			return pageForward;
		}// change target type
		else if (event.equals("OkSelectTargetType"))
		{
			// Change the target type (if applicable). All other changes
			// are made directly to the MainJobBean
			List changeTargetTypeErrors = changeTargetType(request);
			if(changeTargetTypeErrors != null)
			{
				// Show the errors on the current page
				DictionaryData errorData = JobUtil.getErrorData(changeTargetTypeErrors,
						request);
				request.setAttribute("errors", errorData);
			}
		}
		
		// handle every other event as an actual page event

		pageForward = super.handleEvent(pageInfo);
		DataObject pageEventErrors = getPageErrors( request );

		if (pageEventErrors != null)
		{
			// Send the errors back to the page handled by this class,
			// and stay on this page

			request.setAttribute("errors", pageEventErrors );
			return null;
		}

		if (s_log.isDebugEnabled())
		{
			s_log.debug("MainController.handleEvent: exit");
		}

		return pageForward;
	}
	
	protected void cacheReturnURL(HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		
		InterPageMessage ipm = MessageManager.consumeMessage(request);
		if (ipm != null)
		{
			Object body = ipm.getBody();
			
			// Only a String body is taken as a return URL. Any other body is consumed and dropped.
			if (body instanceof String)
			{
				String returnURL = (String)body;
				String cacheKey = JobUtil.getCacheKey(request,
						"createUIReturnURL");
				CacheManager cacheMgr = (CacheManager) ServiceUtil
						.getService(session.getServletContext(),
								"oracle.sysman.emSDK.svc.cache.CacheManager");
				// Long.MAX_VALUE is passed as the cache lifetime, so the URL stays cached until
				// clearCache removes it or the session ends.
				cacheMgr.setCachedObject(session, cacheKey, returnURL,
						Long.MAX_VALUE);
			}
	}

	}

	protected List changeTargetType( HttpServletRequest request )
	{
		List errors = null;
		String selectedTargetType = request.getParameter("targetTypeChoice");
		if (selectedTargetType != null && !selectedTargetType.equals(""))
		{
			MainJobBean mainJobBean = getMainJobBean(request);
			GeneralBean generalBean = mainJobBean.getGeneralBean();

			// Get a connectionService
			ServletContext context = request.getSession()
					.getServletContext();
			ConnectionService connSrv = (ConnectionService) ServiceUtil
					.getService(context, ConnectionService.class
							.getName());

			Connection conn = null;

			try
			{
				conn = connSrv.getConnection(request);
				// Call the changeTargetType method on the main job bean to make 
				// the change
				errors = mainJobBean.changeTargetType(conn,
						selectedTargetType);

				if (errors == null)
				{
					// Initialize the parameters if the target 
					// type change wasn't rejected
					initializeParameters(conn, request, mainJobBean);
					// Clean out the general bean view object
					generalBean.setViewObject(null);

				}
			}
			catch (SQLException sql)
			{
				s_log.error(sql, sql);
				String error = JobUtil.getSQLExceptionMessage(sql, NLSUtil
						.getClientLocale(request));
				if (errors == null)
				{
					errors = new ArrayList();
				}
				errors.add(error);
			}
			catch (Exception e)
			{
				s_log.error(e, e);
				String error = JobUtil.getExceptionMessage(e);
				if (errors == null)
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

	protected PageForward prepareData(PageInfo pageInfo) throws IOException,
			ServletException
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("MainController.prepareData: enter");
		}

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		/*
		 * Prepare the view bean for the header and the tabs.
		 */

		String currentPage = pageInfo.getPath();
		int pageIndex = getPageIndex(currentPage);
		MainJobBean mainJobBean = getMainJobBean(request);
		MainJobViewBean mainJobViewBean = new MainJobViewBean();
		mainJobViewBean.setSelectedIndex(pageIndex);
		mainJobViewBean.setHeader(request, mainJobBean);
		mainJobViewBean.setDisplay(request, mainJobBean);
		request.setAttribute("mainJobViewBean", mainJobViewBean);

		pageInfo.setFileName(getSheetFilename());

		if (s_log.isDebugEnabled())
		{
			s_log.debug("MainController.prepareData: exit");
		}

		return super.prepareData(pageInfo);
	}

	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		String header = getPageHeader(pageInfo);
		Map pageProps = getUrlProperties(request);

		String page = pageInfo.getPath();
		String url = ServletUtil.getServletContextPath(request, page);
		url = URLUtil.getURL(url, pageProps, null);

		// create the link that represents this page and set its display name
		Link jobLink = new Link();
		jobLink.setName(page);
		jobLink.setText(header);
		jobLink.setDestination(url);

		// set the breadcrumb
		session.setAttribute("jobBreadCrumb", jobLink);
		return null;
	}

	protected String getPageHeader(PageInfo pageInfo)
	{

		// get the header from the view bean
		HttpServletRequest request = pageInfo.getServletRequest();
		MainJobViewBean mainJobViewBean = (MainJobViewBean) request
				.getAttribute("mainJobViewBean");
		if (mainJobViewBean != null)
		{
			return mainJobViewBean.getHeader();
		}
		return null;
	}

	protected PageSegmentContext[] instantiatePageSegmentContexts(
			String pageName, HttpServletRequest request,
			HttpServletResponse response)
	{
		// If this is a createNew, editJob, create-like, viewJob or cancel
		// event then don't process PageSegmentContexts
		String event = (String) request.getParameter("event");
		// The events that start or cancel the wizard skip segment setup. They rebuild or drop the
		// bean, so there is no segment state yet.
		if (event != null
				&& (event.equals("createNew") || event.equals("editJob")
						|| JobUtil.isCreateLikeAction(event)
						|| event.equals("viewJob") || event.equals("cancel")))
		{
			return null;
		} else
		{
			// Get the MBB and instantiate a PageSegmentContext
			MainJobBean mainJobBean = getMainJobBean(request);

			PageSegmentContext[] pageSegmentContext = null;
			if (isParametersPage(pageName))
			{
				ParametersController parametersController = null;
				ParametersBean parametersBean = mainJobBean
						.getParametersBean();
				ParametersMetadata parametersMetadata = parametersBean
						.getParametersMetadata();
				// With no parameters metadata, the parameters page gets no segment context, and
				// the method returns null.
				if (parametersMetadata != null)
				{
					String strClass = parametersMetadata
							.getParameterUriSource().getClassName();
					String segmentType = "jobs/main/parameters";
					// A parameters class other than the default ParametersController is registered
					// once per job type, under the segment type "jobs/main/parameters_" followed
					// by the job type. Later requests reuse that registration.
					if (!"oracle.sysman.emSDK.job.ui.ParametersController"
							.equals(strClass))
					{
						// A custom controller gets its own segment type
						segmentType = segmentType + "_"
								+ mainJobBean.getType();
						PageHandlerManager phm = PageHandlerManager
								.getInstance(request.getSession()
										.getServletContext());
						if (!phm.isPageSegmentTypeRegistered(segmentType))
						{
							try
							{
								parametersController = (ParametersController) parametersMetadata
										.getParameterUriSource()
										.getClassObject();
								phm.setPageSegmentHandler(segmentType,
										parametersController);
							} catch (Exception e)
							{
								s_log.error(e, e);
							}
						}
					}
					pageSegmentContext = new PageSegmentContext[1];
					pageSegmentContext[0] = new PageSegmentContext(
							request, response, segmentType, null);
				}
			} else
			{
				pageSegmentContext = super
						.instantiatePageSegmentContexts(pageName,
								request, response);
			}
			if (pageSegmentContext != null && pageSegmentContext.length > 0)
			{
				// Only the first segment context is tagged as the including page node.
				pageSegmentContext[0].setRefID("INCLUDING_PAGE_NODE");
			}
			return pageSegmentContext;
		}
	}

	protected void populatePageSegmentBeans(HttpServletRequest request,
			boolean allowPrivateCache)
	{
		
		// Get the page segment contexts, then set up 
		// the page segment beans depending upon the current
		// tab.
		PageSegmentContext[] psc = getPageSegmentContexts(request);
		// A null context array means the events that skip segment setup. No beans are attached and
		// no help topic is set.
		if(psc == null)
		{
			return;
		}
		// Identify the page segment type
		MainJobBean mainJobBean = getMainJobBean(request);
		FlagsBean flagsBean = mainJobBean.getFlagsBean();
		DisplayFlags displayFlags = DisplayFlags.getDisplayFlags(flagsBean);
		String pageSegmentType = psc[0].getPageSegmentType();

		if (pageSegmentType.equals("jobs/main/general"))
		{
			// Create the general segment bean
			GeneralSegmentBean generalSegmentBean = new GeneralSegmentBean(
					mainJobBean.getGeneralBean(), flagsBean);
			generalSegmentBean.setFormName("createJob");
			generalSegmentBean
					.setSelectTargetTypeInstrNlsId(getSelectTargetTypeInstrNlsId(request));

			psc[0].setPageSegmentBean(generalSegmentBean);
		} else if (pageSegmentType.startsWith("jobs/main/parameters"))
		{

			// Create the parameters segment bean. Change the mode to display if
			// the parameters tab is not editable
			int mode = displayFlags.getParamPageMode();
			if (mode == 2)
			{
				flagsBean.change(8);
			}

			ParametersSegmentBean parametersSegmentBean = new ParametersSegmentBean(
					(mainJobBean.getGeneralBean()).getType(), mainJobBean
							.getGeneralBean().getSelectedTargetType(),
					mainJobBean.getParametersBean(), flagsBean);
			psc[0].setPageSegmentBean(parametersSegmentBean);
		} else if (pageSegmentType.equals("jobs/main/credentials"))
		{
			// Create the credentials segment bean. Change the mode to display
			// if the credentials tab is not editable
			int mode = displayFlags.getCredsPageMode();
			if (mode == 2)
			{
				flagsBean.change(16);
			}

			CredentialsSegmentBean credentialsSegmentBean = new CredentialsSegmentBean(
					(mainJobBean.getGeneralBean()).getType(), mainJobBean
							.getGeneralBean().getSelectedTargetType(),
					mainJobBean.getCredentialsBean(), flagsBean);
			psc[0].setPageSegmentBean(credentialsSegmentBean);
		} else if (pageSegmentType.equals("SCHEDULE_SEGMENT"))
		{
			// Create the schedule segment bean.
			int mode = displayFlags.getSchedulePageMode();
			if (mode == 2)
			{
				flagsBean.change(32);
			}
			// Get the ScheduleSegmentBean and make some modifications
			// to it.
			ScheduleSegmentBean scheduleSegmentBean = (ScheduleSegmentBean) mainJobBean
					.getScheduleSegmentBean();
			scheduleSegmentBean.setFormName("createJob");
			scheduleSegmentBean.setShowDurationAsGracePeriod(true);
			// The schedule shows duration as a grace period with a minimum of 10.
			scheduleSegmentBean.setminimumAllowableGracePeriod(10);
			psc[0].setPageSegmentBean((ScheduleSegmentBean) scheduleSegmentBean);
		} else if (pageSegmentType.equals("jobs/main/access"))
		{
			// Create the access segment bean. Change the mode to display if
			// the access tab is not editable
			int mode = displayFlags.getAccessPageMode();
			// The access page changes two flags, one for access and one for the notification
			// segment shown beside it.
			if (mode == 2)
			{
				flagsBean.change(64);
				flagsBean.change(128);
			}

			//
			// Now fill in both access and notification segment beans
			//
			AccessSegmentBean accessSegmentBean = new AccessSegmentBean(
					mainJobBean.getAccessBean());
			accessSegmentBean.setFormName("createJob");

			psc[0].setPageSegmentBean(accessSegmentBean);

			JobCreateNotifSegment jobCreateNotifSegment = new JobCreateNotifSegment(
					mainJobBean.getJobCreateNotifBean(), flagsBean);

			// The access page relies on a second segment context for notifications. It is filled
			// in here, next to the access bean in psc[0].
			psc[1].setPageSegmentBean(jobCreateNotifSegment);

		}
		// Set the help topic
		Help.setHelpTopic( request, getHelpTopic( pageSegmentType ) );
	}

	// ---------------------------------------
	//
	// Additional methods unique to THIS class
	//
	// ---------------------------------------

	/*
	 * Get the main job bean from cache; if not present, initialize a new bean
	 * from the request parameters and put it into the cache.
	 */
	protected MainJobBean getMainJobBean(HttpServletRequest request)
	{
		String initialTargetType = null;

		HttpSession session = request.getSession();
		/*
		 Pull the request's jobType parameter and store it 
		 into a local variable. 
		 */

		String type = request.getParameter("jobType");

		/*
		 * Get from cache a null or previously initialized main job bean.
		 */

		String cacheKey = JobUtil.getCacheKey(request, "mainJobBean");
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				session.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		MainJobBean mainJobBean = (MainJobBean) cacheMgr.getCachedObject(
				session, cacheKey);

		/*
		 * If a previously initialized MainJobBean was not found, instantiate a
		 * new MainJobBean and initialize it.
		 */

		if (mainJobBean == null)
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("Initializing MainJobBean");
			}

			mainJobBean = new MainJobBean(LoginUtil.getUserName(request));
			mainJobBean.setLocale(NLSUtil.getClientLocale(request));
			mainJobBean.setType(type);

			/*
			 * Pull the action and ctxType parameters in the request into the
			 * main bean flagsBean (so we can keep track of what form to show
			 * based on this data)
			 */

			String action = (String) request.getParameter("event");
			String ctxType = (String) request.getParameter("ctxType");

			FlagsBean flagsBean = mainJobBean.getFlagsBean();

			if (action != null && !action.equals(""))
			{
				flagsBean.setAction(action);
			}
			if (ctxType != null && !ctxType.equals(""))
			{
				flagsBean.setCtxType(ctxType);
				// These four CA contexts switch the flags bean type to TypeCA. Any other ctxType
				// is stored without changing the type.
				if ("userCA".equals(ctxType)
						|| "msTargetCA".equals(ctxType)
						|| "msTemplateCA".equals(ctxType)
						|| "targetCA".equals(ctxType))
				{
					flagsBean.setType("TypeCA");
				}
			}

			// set the jobId or execId of the job as the source of the cloned
			// job.
			// In case action is createNew,then we do not need to set the
			// jobId/execId

			if (!"createNew".equals(action))
			{
				String jobID = (String) request.getParameter("jobId");
				if (jobID != null && !jobID.equals(""))
				{
					mainJobBean.setSourceJobID(jobID);
				}

				String execID = (String) request.getParameter("execId");
				if (execID != null && !execID.equals(""))
				{
					mainJobBean.setSourceExecID(execID);
				}
			}

			// Retrieve and set the initialTargetType if present.
			// Check the ctxType to figure out which parameter to use.
			if ("msTemplateCA".equals(ctxType))
			{
				initialTargetType = (String) request
						.getParameter("templateTargetType");
			} else
			{
				initialTargetType = (String) request.getParameter("type");
			}

			// retrieve and set the initial target
			String initialTarget = (String) request.getParameter("target");

			// retrieve and set the initialMbrTgtType
			String initialMbrTargetType = (String) request
					.getParameter("mbrTgtType");

			mainJobBean.setInitialTargetType(initialTargetType);
			mainJobBean.setInitialTarget(initialTarget);
			mainJobBean.setInitialMbrTargetType(initialMbrTargetType);

			/*
			 * Populate the MS fields from the cache. The cache name is passed
			 * as a request parameter.
			 */

			String cacheName = (String) request.getParameter("msCacheName");
			// A map under msCacheName that has expired or was never stored reads as empty.
			// Missing keys are allowed, because each value is checked for null before use.
			if (cacheName != null)
			{
				HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(
						session, cacheName);
				if (cacheMap == null)
					cacheMap = new HashMap();

				CorrectiveAction model = (CorrectiveAction) cacheMap
						.get("correctiveAction");
				String hasPriv = (String) cacheMap.get("hasPriv");
				Policy policy = (Policy) cacheMap.get("policy");

				if (model != null)
				{
					mainJobBean.setModelCA(model);
					mainJobBean.setMSPriv(hasPriv);
					// The corrective action model's job type overrides the jobType request
					// parameter set earlier.
					mainJobBean.setType(model.getJobType());
				}
				if (policy != null)
				{
					mainJobBean.setMSKeyColumns(
							policy.getNumKeyColumns(), policy
									.getKeyColumnPart());
					mainJobBean
							.setMSPolicyType(policy.getPolicyType());
					mainJobBean.setMSViolCtxtColumns(policy
							.getViolationCtxtColumns());
				}
			}

			// Get a connectionService
			ServletContext context = request.getSession()
					.getServletContext();
			ConnectionService connSrv = (ConnectionService) ServiceUtil
					.getService(context, ConnectionService.class
							.getName());

			Connection conn = null;
			List errors = null;

			try
			{
				conn = connSrv.getConnection(request);

				// Initialize the main job bean
				errors = mainJobBean.initialize(conn);

				// Fix an invalid timezone on the schedule segment bean
				// when the schedule page is shown in display mode
				ScheduleSegmentBean sch = mainJobBean
						.getScheduleSegmentBean();
				TimeZoneInfo tz = mainJobBean.getEditOpTimezone();
				// The timezone is replaced only when it is invalid and the schedule page is in
				// mode 2. Jobs that require targets get a TimeZoneInfo built from (2, 1); other
				// jobs get the server default timezone.
				if (JobUtil.isInvalidTimezone(sch, tz, flagsBean)
						&& 2 == DisplayFlags.getDisplayFlags(
								flagsBean).getSchedulePageMode())
				{
					if (mainJobBean.getGeneralBean()
							.getTargetsAreRequired())
					{
						// job running on targets
						sch.setSelectedTimezone(new TimeZoneInfo(
								2, 1));
					} else
					{
						sch
								.setSelectedTimezone(new TimeZoneInfo(NLSUtil
										.getDefaultTimeZone()));
					}
				}

				if (errors == null)
				{
					// Main Job Bean was initialized, but can we
					// use the default UI for the rest of the
					// controller, or do we need to use a custom 
					// UI?
					if (mainJobBean.gotoCustomUI())
					{
						String createURI = mainJobBean.getCreateURI();
						request.setAttribute("jobCustomCreateURI", createURI);
						return mainJobBean;
					}

					if (mainJobBean.getModelCA() != null
							&& mainJobBean.getModelCA()
									.getCALargeParamIntgBean() != null
							&& mainJobBean.getModelCA()
									.getCALargeParamIntgBean()
									.getParametersBean() != null)
					{
						mainJobBean.setParameterBean(mainJobBean.getModelCA()
								.getCALargeParamIntgBean().getParametersBean());
					} else
					{
						// Initialize the parameter bean
						initializeParameters(conn, request, mainJobBean);
					}

					// store the fully initialized mainJobbean in the cache
					cacheMgr.setCachedObject(session, cacheKey,
							mainJobBean, Long.MAX_VALUE);
				}
			}
			catch (SQLException sql)
			{
				s_log.error(sql, sql);
				String error = JobUtil.getSQLExceptionMessage(sql, NLSUtil
						.getClientLocale(request));
				if (errors == null)
				{
					errors = new ArrayList();
				}
				errors.add(error);
			}
			catch (Exception e)
			{
				s_log.error(e, e);
				String error = JobUtil.getExceptionMessage(e);
				if (errors == null)
				{
					errors = new ArrayList();
				}
				errors.add(error);
			}
			finally
			{
				JDBCUtil.close(conn);
			}

			// If any errors were collected set an error attribute on the
			// request.
			if (errors != null)
			{
				JobUtil.logErrorList(s_log,
						"Failed to initialize MainJobBean", errors);
				// handleEvent reads this attribute straight after calling getMainJobBean. That
				// order matters: the attribute exists only on the request that tried to build the
				// bean.
				request.setAttribute("jobBeanInitError", errors);
			}
		}

		/*
		 * A cached bean can be used across locales, so re-set the locale.
		 */
		else
		{
			// This branch runs only for a bean found in the cache. Such a bean keeps the locale of
			// the request that built it, so the locale is set again on every request.
			mainJobBean.setLocale(NLSUtil.getClientLocale(request));
		}

		return mainJobBean;
	}

	/*
	 * Set up or rebuild the parameter bean. Retrieve the current parameter
	 * context and pass it into the ParametersController so that it can
	 * initialize the actual and custom required parameters.
	 */
	protected void initializeParameters(Connection conn,
			HttpServletRequest request, MainJobBean mainJobBean)
			throws SQLException, IOException
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("MainController.initializeParameters: enter");
		}

		ParametersController parametersController = null;

		// Get the parametersBean from the input mainJobBean. 
		ParametersBean parametersBean = mainJobBean.getParametersBean();
		ParametersMetadata parametersMetadata = parametersBean
				.getParametersMetadata();

		// Find the class for parametersController.
		if (parametersMetadata != null)
		{
			// See if there is a class object.
			Object clsObj = null;
			// A failure to load the configured class is ignored here, and the code falls back to
			// the default class below.
			try
			{
				clsObj = parametersMetadata.getParameterUriSource()
						.getClassObject();
			} catch (Exception m)
			{
			}

			// If there is no class object, fall back to the
			// ParametersController class.
			if (clsObj == null)
			{
				Class fallbackCls = getClassObject("oracle.sysman.emSDK.job.ui.ParametersController");
				if (fallbackCls != null)
				{
					try
					{
						clsObj = fallbackCls.newInstance();
					} catch (Exception e)
					{
						s_log.error(e, e);
					}
				}
			}

			if (clsObj instanceof ParametersController)
			{
				parametersController = ((ParametersController) clsObj);

				// Retrieve the current parameterContext
				ParametersContext parametersContext = parametersBean
						.getParametersContext();

				// Set the source job id if present in the CA.
				CorrectiveAction modelCA = mainJobBean.getModelCA();
				// The source job ID is copied from the corrective action model, unless the model
				// has no job ID while editing a job. Outside editJob it is copied even when it is
				// null.
				if (modelCA != null
						&& (modelCA.getJobID() != null || !"editJob"
								.equals(mainJobBean.getFlagsBean().getAction())))
				{
					parametersContext.setSourceJobId(modelCA.getJobID());
				}

				// Set up the actual parameters list in the plugged in
				// ParametersController
				parametersController.initializeActualParameters(
						request, parametersBean.getActualParams(),
						parametersContext);

				parametersController.initializeActualParameters(conn,
						request, parametersBean.getActualParams(),
						parametersContext);

				// Set up any custom required parameters in the plugged in
				// ParametersController
				String[] customReqdParams = parametersController
						.getCustomRequiredParameters(request,
								parametersContext);
				parametersBean
						.setCustomRequiredParameterNames(customReqdParams);
			}

		}

		if (s_log.isDebugEnabled())
		{
			s_log.debug("MainController.initializeParameters: exit");
		}
	}

	/*
	 * Remove the mainJobBean and the job create UI return URL from the cache
	 */
	protected void clearCache(HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				session.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");

		String beanCacheKey = JobUtil.getCacheKey(request, "mainJobBean");
		// Both the bean and the return URL are stored under keys built by JobUtil.getCacheKey from
		// this request. Removal must use the same key names, "mainJobBean" and
		// "createUIReturnURL".
		cacheMgr.removeCachedObject(session, beanCacheKey);

		String urlCacheKey = JobUtil.getCacheKey(request, "createUIReturnURL");
		cacheMgr.removeCachedObject(session, urlCacheKey);

		// The breadcrumb set in getNavigatorPath is removed together with the cached state.
		session.removeAttribute("jobBreadCrumb");
	}

	protected String isPageSwitchEvent(String event)
	{
		String newPage = null;

		if ("onGeneralSubtab".equals(event))
		{
			newPage = "jobs/main/general";
		} else if ("onParametersSubtab".equals(event))
		{
			newPage = "jobs/main/parameters";
		} else if ("onCredentialsSubtab".equals(event))
		{
			newPage = "jobs/main/credentials";
		} else if ("onScheduleSubtab".equals(event))
		{
			newPage = "jobs/main/schedule";
		} else if ("onAccessSubtab".equals(event))
		{
			newPage = "jobs/main/access";
		}

		return newPage;
	}

	/**
	 * The index follows the tab order general, parameters, credentials, schedule, access. Both
	 * null and unknown names map to 0.
	 */
	protected int getPageIndex(String pageName)
	{
		int pageIndex = 0;

		if (pageName == null)
		{
			return pageIndex;
		}

		if (pageName.equals("jobs/main/general"))
		{
			pageIndex = 0;
		} else if (pageName.equals("jobs/main/parameters"))
		{
			pageIndex = 1;
		} else if (pageName.equals("jobs/main/credentials"))
		{
			pageIndex = 2;
		} else if (pageName.equals("jobs/main/schedule"))
		{
			pageIndex = 3;
		} else if (pageName.equals("jobs/main/access"))
		{
			pageIndex = 4;
		}

		return pageIndex;
	}

	/**
	 * Returns the filename which determines the file that
	 * contains user input sections. Defaults to jobCreate.
	 * 
	 * @return Filename that represents this wizard sheet
	 */
	protected String getSheetFilename()
	{
		return "jobs/main/jobCreate";
	}

	protected boolean isParametersPage(String pageName)
	{
		return pageName != null && pageName.equals("jobs/main/parameters");
	}

	/**
	 * Returns if this event is related to completing
	 * the Job Wizard
	 * 
	 * @param event The event on the page
	 * @return Whether the event is a submit, edit, save to library
	 * or cancel event
	 */
	protected boolean isSheetEvent(String event)
	{
		boolean bReturnValue = false;

		if (event == null)
		{
			return bReturnValue;
		}
		// saveToCALibrary is not in this list, so the saveToCALibrary check inside the sheet
		// branch of handleEvent depends on how events are named elsewhere.
		if (event.equals("submit") || event.equals("edit")
				|| event.equals("saveToLibrary")
				|| event.equals("cancel"))
		{
			bReturnValue = true;
		}
		return bReturnValue;
	}

	/**
	 * Attempt to create the job from the MBB. Any errors occurring
	 * during this portion of job creation are caught so that
	 * the user stays on the current sheet
	 * @return List of errors collected during the
	 * operation.
	 */
	protected List handleSheetEvent(String event,
			HttpServletRequest request)
	{
		List errors = null;

		if (event == null)
		{
			return null;
		}

		// If the confirmation page was not the source of this
		// event, then validate the job. If we entered on the
		// cnfPage, then we previously passed validation and can simply
		// submit the job.
		boolean validate = (request.getParameter("cnfPage") == null);

		// Get the mainJobBean
		MainJobBean mainJobBean = getMainJobBean(request);
		FlagsBean flagsBean = mainJobBean.getFlagsBean();

		// Ensure that this operation is actually valid
		boolean bValid = flagsBean.isOperationValid(event);
		if (!bValid)
		{
			ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class
					.getName(), request);
			String errorMsg = jobsRB
					.getString("CREATE_JOB_OPERATION_NOT_PERMITTED");
			if (errors == null)
			{
				errors = new ArrayList();
			}
			errors.add(errorMsg);
			return errors;
		}

		// Get a connectionService
		ServletContext context = request.getSession()
				.getServletContext();
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(context, ConnectionService.class.getName());
		Connection conn = null;

		String jobId = null;
		String executionId = null;

		// Create the ParametersIntgBean from the request. 
		ParametersIntgBean paramIntgBean = new ParametersIntgBean(
				request);

		// Perform the requested operation on the job.
		try
		{

			// A private connection is used here, while the other methods use getConnection.
			conn = connSrv.getPrivateConnection(request);
			if (event.equals("submit"))
			{
				errors = mainJobBean.submitJob(conn, paramIntgBean,
						validate);
				if (errors == null)
				{
					jobId = mainJobBean.getJobID();
					executionId = mainJobBean.getExecID();
				}
			} else if (event.equals("edit"))
			{
				errors = mainJobBean.editJob(conn, paramIntgBean, validate);
				if (errors == null)
				{
					jobId = mainJobBean.getJobID();
				}
			} else if (event.equals("saveToLibrary"))
			{
				errors = mainJobBean.saveToLibrary(conn, paramIntgBean);
				if (errors == null)
				{
					// After saveToLibrary, the job ID reported is the source job ID. No execution
					// ID is set, so executionId stays null for both edit and saveToLibrary.
					jobId = mainJobBean.getSourceJobID();
				}
			}

		}
		catch (SQLException e)
		{
			s_log.error(e, e);
			if (errors == null)
			{
				errors = new ArrayList();
			}
			String error = JobUtil.getSQLExceptionMessage(e, NLSUtil
					.getClientLocale(request));
			errors.add(error);
		}
		finally
		{
			JDBCUtil.close(conn);
		}

		// The jobMessageObject request attribute is set only on success. handleEvent reads it to
		// build the inter-page message sent back to the return page.
		if (errors == null)
		{
			// Set the InterPageMessage body to contain the details of
			// the job. This can be read by the main Jobs page.
			JobMessage jobMessage = new JobMessage();
			jobMessage.setAction(mainJobBean.getFlagsBean().getAction());
			String ctxType = mainJobBean.getFlagsBean().getCtxType();
			// ctxActive is never passed on; any other non-null context is. The cancel path and
			// getUrlProperties follow the same rule.
			if (ctxType != null && !ctxType.equals("ctxActive"))
			{
				jobMessage.setCtxType(ctxType);
			}
			jobMessage.setEvent(event);
			jobMessage.setJobType(mainJobBean.getType());
			jobMessage.setJobName(mainJobBean.getGeneralBean().getName());
			jobMessage.setJobId(jobId);
			jobMessage.setExecutionId(executionId);
			request.setAttribute("jobMessageObject", jobMessage);
		} else
		{
			JobUtil.logErrorList(s_log, "Failed to handle sheet event",
					errors);
		}
		return errors;
	}

	/**
	 * Returns the return URL for the current request. Falls back
	 * to the jobs table page if no return URL is cached.
	 * 
	 * @param request
	 * @return A string - the return URL
	 */
	protected String getReturnURL(HttpServletRequest request)
	{
		String returnURL = null;

		String ctxType = (String) request
				.getParameter("ctxType");
		// The library context always returns to the jobs table with ctxType=ctxLibrary and ignores
		// any cached return URL.
		if (ctxType != null && ctxType.equals("ctxLibrary"))
		{
			// If the Job is being created from the Library context, return
			// the link back to the jobs page
			returnURL = "jobs/jobsTable";
			returnURL = ServletUtil.getServletContextPath(request,
					returnURL);
			Map properties = new HashMap();
			properties.put("ctxType", ctxType);
			returnURL = URLUtil.getURL(returnURL, properties, null);
		} else
		{
			// If there is a return URL from the context
			// page, then get it from cache
			HttpSession session = request.getSession();
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
					session.getServletContext(),
					"oracle.sysman.emSDK.svc.cache.CacheManager");

			String cacheKey = JobUtil.getCacheKey(request, "createUIReturnURL");
			returnURL = (String) cacheMgr.getCachedObject(session, cacheKey);
		}

		// With no cached URL, the jobs table page is used without any properties.
		if (returnURL == null)
		{
			// If the return URL was not set, then just set
			// it to the jobsTable page
			String returnPage = "jobs/jobsTable";
			returnURL = ServletUtil.getServletContextPath(request,
					returnPage);
			returnURL = URLUtil.getURL(returnURL, null, null);
		}

		return returnURL;
	}

	/*
	 * Get a map of properties that must be persisted for each page in the
	 * wizard.
	 */
	protected Map getUrlProperties(HttpServletRequest request)
	{
		Map pageProperties = new HashMap();

		MainJobBean mainJobBean = getMainJobBean(request);
		GeneralBean generalBean = (GeneralBean) mainJobBean
				.getGeneralBean();
		FlagsBean flagsBean = mainJobBean.getFlagsBean();

		String type = generalBean.getType();
		String name = generalBean.getName();

		// The ctxType parameter in the request takes precedence over the
		// one in the flags bean, so the Library context is not lost.
		String ctxType = (String) request.getParameter("ctxType");
		// A ctxType in the request takes precedence over the one stored in the flags bean.
		if (ctxType == null)
		{
			ctxType = (String) flagsBean.getCtxType();
		}

		String action = flagsBean.getAction();

		String jobId = mainJobBean.getSourceJobID();
		String execId = mainJobBean.getSourceExecID();

		boolean typeAdded = false;

		/*
		 * Identify the job being created by either the execId, the jobId
		 * or the job type; only one of them.
		 */
		if (execId != null)
		{
			pageProperties.put("execId", execId);
		} else if (jobId != null)
		{
			pageProperties.put("jobId", jobId);
		} else if (type != null)
		{
			pageProperties.put("jobType", type);
			typeAdded = true;
		}

		/*
		 * Also add the job type for contexts other than the library,
		 * active, all and logs contexts.
		 */

		if (!typeAdded)
		{
			if (type != null)
			{
				if (ctxType != null && !ctxType.equals("ctxLibrary") && 
                    !ctxType.equals("ctxActive") && !ctxType.equals("ctxAll") &&
						!ctxType.equals("ctxLogs")
					)
				{
					pageProperties.put("jobType", type);
				}
			}
		}

		// Set the ctxType if known and not 'ctxActive'
		if (ctxType != null && !ctxType.equals("ctxActive"))
		{
			pageProperties.put("ctxType", ctxType);
		}

		if (action != null)
		{
			pageProperties.put("action", action);
		}

		return pageProperties;
	}

	protected PageForward getFirstPageForward(HttpServletRequest request)
	{
		Map pageProps = getUrlProperties(request);
		String newPage = "jobs/main/general";
		String destPage = ServletUtil.getServletContextPath(request,
				newPage);
		destPage = URLUtil.getURL(destPage, pageProps, null);

		PageForward pageForward = new PageForward(destPage, true);
		return pageForward;
	}

	protected String getSelectTargetTypeInstrNlsId(HttpServletRequest request)
	{
		return "SELECT_TARGET_TYPE_INSTR";
	}

	/**
	 * Get help topic to be displayed based on page
	 * being rendered. 
	 */
	protected String getHelpTopic(String pageSegmentType)
	{
		if(pageSegmentType == null)
		{
			return null;
		}

		// Based on the page segment type, return the appropriate help topic string
		String helpTopic = null;
		if (pageSegmentType.equals("jobs/main/general"))
		{
			helpTopic = "oemjobs_cs_create_general";
		} else if (pageSegmentType.startsWith("jobs/main/parameters"))
		{
			helpTopic = "oemjobs_cs_create_parameters";
		} else if (pageSegmentType.equals("jobs/main/credentials"))
		{
			helpTopic = "oemjobs_cs_create_credentials";
		} else if (pageSegmentType.equals("SCHEDULE_SEGMENT"))
		{
			helpTopic = "oemjobs_cs_create_schedule";
		} else if (pageSegmentType.equals("jobs/main/access"))
		{
			helpTopic = "oemjobs_cs_create_access";
		}
		return helpTopic;
	}
	
	protected PageForward getCustomPageForward(
			HttpServletRequest request, String createURI , boolean isJSP)
	{
		
		String type = (String)request.getParameter("jobType");
		String ctxType = (String)request.getParameter("ctxType");
		String event = (String)request.getParameter("event");

		// Create a URL based on the input createURI.
		String destPage = ServletUtil.getServletContextPath(request,
				createURI);

		// Set up the query parameters
		Hashtable pageProperties = new Hashtable();
		Hashtable eventParam = null;
		
		if(type != null)
		{
			pageProperties.put("jobType", type);
		}
		if(ctxType != null)
		{
			pageProperties.put("ctxType", ctxType);
		}
		// The event is carried only when it is present in the request. A null eventParam is passed
		// on as is.
		if(event != null)
		{
			eventParam = new Hashtable();
			eventParam.put("event", event);
		}

		// Append the parameters based on whether or not
		// this is a jsp or html file.
		if(isJSP)
		{
			destPage = URLUtil.appendQueryParams(destPage, pageProperties);
			destPage = URLUtil.appendQueryParams(destPage, eventParam);
		}
		else
		{
			destPage = PageUtil.getDestination(destPage, pageProperties, eventParam);
		}

		// Return the page forward.
		return new PageForward(destPage, true);
	}

	/**
	 * Returns the errors held by the page segment bean of the
	 * current page segment, or null if there are none.
	 */
	protected DataObject getPageErrors( HttpServletRequest request ) 
	{
		PageSegmentContext[] psc = getPageSegmentContexts(request);
		if(psc == null)
		{
			return null;
		}
		// Only the first segment context is checked for errors, which means the notification
		// segment on the access page is not checked.
		String pageSegmentType = psc[0].getPageSegmentType();

		DataObject errors = null;

		if (pageSegmentType.equals("jobs/main/general"))
		{
			GeneralSegmentBean generalSegmentBean = (GeneralSegmentBean)psc[0].getPageSegmentBean();
			errors = generalSegmentBean.getErrors();
		} 
		else if (pageSegmentType.startsWith("jobs/main/parameters"))
		{
			ParametersSegmentBean parametersSegmentBean =  (ParametersSegmentBean)psc[0].getPageSegmentBean();
			errors = parametersSegmentBean.getErrors();
		} 
		else if (pageSegmentType.equals("jobs/main/credentials"))
		{
			CredentialsSegmentBean credentialsSegmentBean = (CredentialsSegmentBean)psc[0].getPageSegmentBean();
			errors = credentialsSegmentBean.getErrors();
		} 
		else if (pageSegmentType.equals("SCHEDULE_SEGMENT"))
		{
			ScheduleSegmentBean scheduleSegmentBean = (ScheduleSegmentBean)psc[0].getPageSegmentBean();
			errors = scheduleSegmentBean.getErrors();
		} 
		else if (pageSegmentType.equals("jobs/main/access"))
		{
			// The access page returns no errors here, so errors stays null for it.
			AccessSegmentBean accessSegmentBean = (AccessSegmentBean)psc[0].getPageSegmentBean();
		}

		return errors;

	}

	private Class getClassObject(String path)
	{
		try
		{
			// This returns the Class object itself, not an instance. A missing class is logged and
			// gives null.
			Class c = Class.forName(path);
			return c;
		}
		catch (ClassNotFoundException cnfe)
		{
			s_log.error(cnfe, cnfe);
			return null;
		}
	}

}
