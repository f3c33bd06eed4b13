package oracle.sysman.eml.jobs.ca;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.job.ui.JobMessage;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.create.MultiTaskController;
import oracle.sysman.eml.jobs.create.MultiTaskJobBean;
import oracle.sysman.eml.jobs.create.ParametersIntgBean;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *	This the controller class for the multitask create page for corrective action use case.
 *
 **/
public class MultiTaskCAController extends MultiTaskController
{
	private static final Category m_log = Category.getInstance(MultiTaskCAController.class);



	/*
	 * Override from the super class. Keep our page specific data by passing some 
	 * known properties and delegate rest of the work to the super class.
	 */
	public Map filterPageProperties(String path, Map candidates)throws IllegalArgumentException
	{
		Map newProps = super.filterPageProperties(path, candidates);
		
        // These keys carry the monitoring settings cache and the target or template context across
        // wizard pages, so the save events can find them.
        Object keepObjs[] = {
					 		    "msCacheName",
					 		    "type",
					 		    "target",
								"templateTargetType",
								"templateName",
								"mode",
								"metric",
								"metricColumn"
							};					
		keepSpecificPageProperties(candidates, newProps, keepObjs, false);
		
		return newProps;
		
	}// End of filterPageProperties method



	/* 
	 * Overloaded to return the create wizard page names for different segments/modes of 
	 * the create wizard use for ca.
	 */
	protected String isPageSwitchEvent(String event)
	{
		String newPage = null;
		
		if ("onGeneralSubtab".equals(event))
		{
			newPage =  "jobs/mtca/general" ;
		}
		else if ("onTasksSubtab".equals(event))
		{
			newPage =  "jobs/mtca/tasks" ;
		}
		
		return newPage;
		
	}// End of isPageSwitchEvent method
	


	/*
	 * Returns the index of the given create wizard page.
	 */
	protected int getPageIndex(String pageName)
	{
		int pageIndex = 0;
		
		// A null or unknown page name maps to index 0, the general page.
		if ( pageName == null )
		{
			return pageIndex;
		}
				
		if ( pageName.equals("jobs/mtca/general") )
		{
			pageIndex = 0;
		}
		else if ( pageName.equals("jobs/mtca/tasks") )
		{
			pageIndex = 1;
		}
		
		return pageIndex;
		
	}// End of getPageIndex method
	
				

	/* 
	 * Returns the sheet file name (sheet page without tabs). 
	 */
	protected String getSheetFilename()
	{
		return "jobs/ca/mtCACreate";
		
	}// End of getSheetFilename method
	

	
	/* 
	 * Returns true if the given event is one handled by the sheet page.
	 */ 
	protected boolean isSheetEvent(String event)
	{
		boolean bReturnValue = false;

		if (event == null)
		{
			return bReturnValue;
		}
		
		// Only these four events go to the sheet page; any other event, including null, is handled
		// elsewhere.
		if ( event.equals("editFromFixCA")  ||
			 event.equals("saveToCALibrary") ||
			 event.equals("saveToMonitoringSettings") ||
			 event.equals("cancel") )
		{ 
			bReturnValue = true;
		}			
		
		return bReturnValue;
		
	}// End of isSheetEvent method
	


	/* 
	 * Handle the event coming on the sheet page.
	 * 
	 * This method calls the suitable backend logic through JobBean and integration bean execution 
	 * based on the given event name.
	 */
	protected List handleSheetEvent(String event,  HttpServletRequest request)
	{
		// Initialize the error list object.
		List errors = null;
	
		if (event == null)
		{
			return null;
		}
		
		// Get the job bean from the current session.
		MultiTaskJobBean mtJobBean = getMultiTaskJobBean(request);
		
		// Get the DBConnection from connection service.
		ServletContext context = request.getSession().getServletContext();
		ConnectionService connSrv  = (ConnectionService) ServiceUtil.getService(context,
								     						ConnectionService.class.getName());
				                                         
		
		Connection conn = null;
		String jobId = null;
		
		try
		{
			// A private connection is taken for this request and always closed in the finally
			// block, whether the save succeeds or throws.
			conn = connSrv.getPrivateConnection(request);
			
			// Parameter integration bean to call beans which are responsible for saving parameter
			// information to JobsTab
			ParametersIntgBean intgBean = new ParametersIntgBean(request);
			
			if (event.equals("editFromFixCA"))
			{
				String targetName = (String)request.getParameter( "target" );
				String targetType = (String)request.getParameter( "type" );
				errors = mtJobBean.editFromFixCA(conn, intgBean, targetName, targetType);
				if ( errors == null )
				{
					// The job id is read only when the bean reports no errors, because a failed
					// edit leaves no valid id.
					jobId = mtJobBean.getJobID();
				}				
			}// End of if (event.equals("editFromFixCA"))
			else if (event.equals("saveToMonitoringSettings"))
			{
				m_log.debug("handling saveToMonitoringSettings event");
				HttpSession session = request.getSession();
				CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
				String cacheName = (String)request.getParameter("msCacheName");
				HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
				// A missing cache, for example after it expired, is reported as a localized error,
				// and nothing is saved.
				if ( cacheMap == null )
				{
					errors = new ArrayList();
					ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(),
					 		 										 NLSUtil.getClientLocale(request));
					errors.add(jobsRB.getString("MS_CACHE_ERROR"));
				}
				else
				{
					// Save the changes back to the monitoring settings page.
					errors = mtJobBean.saveToMonitoringSettings(cacheMap, conn);
				}
			}
			else if (event.equals("saveToCALibrary"))
			{
				m_log.debug("handling saveToCALibrary event"); 
				
				// Save the job to the corrective action library.
				errors = mtJobBean.saveToCALibrary( conn, intgBean, event );
				if ( errors == null )
				{
					// Saving to the library reports the source job id, not the current one.
					jobId = mtJobBean.getSourceJobID();
				}
			}// End of else if(event.equals("saveToCALibrary") )
		}
		catch (SQLException e)
		{	
			// errors may still be null when the exception is thrown, so the list is created before
			// the SQL message is added.
			if (errors == null)
			{
				errors = new ArrayList();
			}
			String error = JobUtil.getSQLExceptionMessage(e, NLSUtil.getClientLocale(request));
			errors.add(error);		
		} 
		finally
		{
			JDBCUtil.close(conn);
		}
		
		// A null error list means success; only then is the job message placed on the request for
		// the return page.
		if ( errors == null )
		{
			JobMessage jobMessage = new JobMessage();
			jobMessage.setAction(mtJobBean.getFlagsBean().getAction());
	            				
			String ctxType = mtJobBean.getFlagsBean().getCtxType();
			if (  ctxType != null )
			{
				jobMessage.setCtxType(ctxType);
			}
            jobMessage.setEvent(event);
			jobMessage.setJobType("multitask");
			jobMessage.setJobName(mtJobBean.getGeneralBean().getName());
			jobMessage.setJobId(jobId);
			request.setAttribute("jobMessageObject", jobMessage);
		}
		
		return errors;
		
	}// End of handleSheetEvent method

	
			
	/* 
	 * Overloaded for returning the CA based target type label. 
	 */	
	protected String getSelectTargetTypeInstrNlsId(HttpServletRequest request)
	{
		return "SELECT_MT_TARGET_TYPE_INSTR_CA";
	}



	/* 
	 * Overloaded for returning the CA based target type label. 
	 */	
	protected String getSelectTargetsModeInstrNlsId(HttpServletRequest request)
	{
		return "SELECT_TARGETS_MODE_INSTR_CA";
	}

	
		
	/*
	 * Find the return URL and return to the caller.
	 */
	protected String getReturnURL(HttpServletRequest request)
	{
		String returnURL = null;
		
		// Find the ca list type.
		String ctxType = request.getParameter("ctxType");
		// Library entries go back to the jobs table with ctxType, so the table opens on the
		// correct tab; all other contexts use the URL that was cached under a request-specific
		// key.
		if (  ctxType != null && ctxType.equals("userCA"))
		{
			//	From the library. So forward to the call list page with ctx type so
			//that it can open correct tab for the page.
			
			returnURL = "jobs/jobsTable";
			returnURL = ServletUtil.getServletContextPath(request,returnURL);
			
			Map properties = new HashMap();
			properties.put("ctxType",ctxType);
			
			returnURL = URLUtil.getURL(returnURL, properties, null);
		}
		else
		{
			HttpSession session = request.getSession();
	    	CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(session.getServletContext(), 
	        			 CacheManager.class.getName());

		    // Read the return URL from the cache.
		    String cacheKey = JobUtil.getCacheKey(request, "mtCreateUIReturnURL");
		    // This is null if nothing was cached under the key.
		    returnURL =  (String)cacheMgr.getCachedObject(session, cacheKey);      	  
		}
		
		return returnURL;
		
	}// End of getReturnURL method

		  
	

	/* 
	 * Helper method to extract all the creation time url parameters and returns a map 
	 * of such collected parameters. This map can be used for page forwarding.
	 */
	protected Map getUrlProperties(HttpServletRequest request)
	{
		// Get the super class properties first and attach our own to it.
		Map pageProperties = super.getUrlProperties(request);

		// Get the target type and name from the request
		String targetType = request.getParameter("type");    
		// Only parameters present on the request are copied, so absent ones leave any values set
		// by the base class.
		if ( targetType != null )                                                     
		{                                                                               
			pageProperties.put("type", targetType);       
		}                                                                               
		String targetName = request.getParameter("target");    
		if ( targetName != null ) 
		{
			pageProperties.put("target", targetName);
		}
		
		String cacheName = request.getParameter("msCacheName");    
		if ( cacheName != null ) 
		{
			pageProperties.put("msCacheName", cacheName);
		} 
		
		String templateTargetType = request.getParameter("templateTargetType");    
		if ( templateTargetType != null ) 
		{
			pageProperties.put("templateTargetType", templateTargetType);
		}
		
		String templateName = request.getParameter("templateName");    
		if ( templateName != null ) 
		{
			pageProperties.put("templateName", templateName);
		} 
		
		String templateMode = request.getParameter("mode");    
		if ( templateMode != null ) 
		{
			pageProperties.put("mode", templateMode);
		}
		
		String metric = request.getParameter("metric");    
		if ( metric != null ) 
		{
			pageProperties.put("metric", metric);
		}
		
		String metricColumn = request.getParameter("metricColumn");    
		if ( metricColumn != null ) 
		{
			pageProperties.put("metricColumn", metricColumn);
		}
		
		return pageProperties;
	
	}// End of getUrlProperties method



	/*
	 *	This overrides the base method to forward to the general page of the
	 *  multitask ca create wizard.	
	 */
	protected PageForward getFirstPageForward(HttpServletRequest request)
	{
		Map pageProperties = this.getUrlProperties(request);
		String newPage = "jobs/mtca/general";
        String destPage = ServletUtil.getServletContextPath(request, newPage);
        destPage = URLUtil.getURL(destPage, pageProperties, null);
		PageForward pageForward = new PageForward(destPage, true);

		return pageForward;

	}// getFirstPageForward method



	/*
	 * Set the breadum path based on the context type.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// Find the ca list type.
		String ctxType = request.getParameter("ctxType");
		// The admin side nav bean is set only for the library context, and the base class still
		// builds the breadcrumb.
		if (  "userCA".equals(ctxType))
		{
			// For library side nav, so we need to set breadcrum link.
		    AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
		    request.setAttribute("adminSideNavBean", adminSideNavData);
		}
		
		// Delegate the rest of the job to the super class.
		return super.getNavigatorPath(pageInfo);
			
	}// End of getNavigatorPath method

	 
	
	/*
	 * Returns the help topic for the page segment.
	 */
	protected String getHelpTopic(String pageSegmentType)
	{ 
		if ( pageSegmentType == null )
		{
			return null;
		}
		
		String helpTopic = null;
		
	    // These are the base "jobs/main" segment names, not the "jobs/mtca" page names; any other
	    // segment gets no help topic.
	    if ( pageSegmentType.equals("jobs/main/general") )
	    {
	    	helpTopic = "corr_cs_multi_create_general_page";
	    }
		else if ( pageSegmentType.equals("jobs/main/tasks") )
		{
			helpTopic = "oemjobs_cs_multi_create_tasks"; 
		}

		return helpTopic;
		
	}// End of getHelpTopic method
	
	
	
}// End of MultiTaskCAController class
