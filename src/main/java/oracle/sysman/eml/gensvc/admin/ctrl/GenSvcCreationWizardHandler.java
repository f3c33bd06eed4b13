package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.testMetadata.DefaultPromotion;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.data.Beacon;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Metric;
import oracle.sysman.eml.gensvc.admin.data.SystemServiceAssoc;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.admin.data.TestMetricSource;
import oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.FormsTestPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.GeneralPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.HTTPTestPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.MetricsPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PageData;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PerfPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.SOAPTestPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.SiebelTestPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.SystemAssocPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestGenUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestMetricsUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.UsagePageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.WizardNavigationData;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

public class GenSvcCreationWizardHandler extends PageHandler
{
	
  /**
  * Get the header of a page.
  * 
  * @param  pageInfo                  The PageInfo object.
  * 
  * @return String                    A header string.
  */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String path = pageInfo.getPath();
    String targetType = GenSvcUtil.getTargetType(request);
    String[] args = new String[2];
    args[0] = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

    int pageIndex = getCurrentPageIndex(path, request);
    WizardNavigationData w = getWizardNavigationData(request);
    PageData pageData = w.getPageData(pageIndex);
    if( pageData != null )
    {
      ResourceBundle pageRb = NLSUtil.getBundle(pageData.getResourceBundle(), request);    
      args[1] = pageRb.getString(pageData.getTitleResId());
    }    
    return GensvcStr.getMessage(request, "CREATE_SERVICE_PAGE_HEADER", args);
  }

	/**
	 * Remove the stored wizard data from the session
	 * 
	 * @param request
	 *			the http servlet request object
	 * 
	 */
	private static void clearWizardNavigationData(HttpServletRequest request)
	{
		GenSvcUtil.clearPropertyFromSession(request, "WIZARD_NAVIGATION_CACHE");
		GenSvcUtil.clearServiceData(request);
	}  // end clearWizardNavigationData(HttpServletRequest request)


	/**
	 * Remove the cached wizard navigation and backend data for the given target type
	 * 
	 * @param request
	 *			the http servlet request object
	 * @param targetType
	 *			the target type the caches belong to
	 * 
	 */ 
	public static void clearWizardNavigationData(HttpServletRequest request, String targetType)
	{
		ServletContext context = request.getSession().getServletContext();
                String cacheName = "WIZARD_NAVIGATION_CACHE_" + targetType;
		CacheHelper.cleanCache(context, request, cacheName);
                cacheName = "BACKEND_DATA_CACHE_NAME_" + targetType;
		CacheHelper.cleanCache(context, request, cacheName);
	}  // end static void clearWizardNavigationData(HttpServletRequest request, String targetType)	  
  
  
	/**
	 * Retrieve the stored wizard data from the session
	 * 
	 * @param request
	 *			the http servlet request object
	 * 
	 */  
	private static WizardNavigationData getWizardNavigationData(HttpServletRequest request)
	{
		// The navigation data lives in the session under one fixed key, so it is shared by every
		// wizard page in the session and lazily created on first access.
		WizardNavigationData w = (WizardNavigationData)GenSvcUtil.getPropertyFromSession(request, "WIZARD_NAVIGATION_CACHE");
		if( w == null )
		{
			w = GenSvcUtil.createWizardNavigationData(request);
			GenSvcUtil.setPropertyFromSession(request, "WIZARD_NAVIGATION_CACHE", w);
		}
		return w;
	}  // end getWizardNavigationData(HttpServletRequest request)


	/**
	 * Store the data from the session into the database
	 * 
	 * @param request
	 *			the http servlet request object
	 * @param wizard
	 *			the wizard navigation data object
	 * 
	 */	
	private static void storeData(HttpServletRequest request, WizardNavigationData wizard)
	{
		if(wizard == null)
			return;
		OracleConnection conn = null;
		boolean success = false;
		// The commit or rollback in finally depends only on success, so a validate failure or an
		// exception from createService rolls back; the connection may still be null if validate
		// threw first.
		try
		{
			GenServiceTargetConfigData serviceData = wizard.getServiceData();
			if( serviceData != null )
			{
				serviceData.validate();
				conn = GenSvcUtil.getConnection(request);
				serviceData.createService(conn);
				success = true;
				
				// remove the session data
				clearWizardNavigationData(request);
			}
		}
		catch( GenSvcException ex )
		{
			m_log.error(ex.getMessage(), ex);
			GenSvcUtil.handleException(request, ex);
		}
		finally
		{
			if( success )
				GenSvcDBUtil.commit(conn);
			else
				JDBCUtil.forceTransactionRollback(conn); 
			JDBCUtil.close(conn);
		}
	} // end storeData(HttpServletRequest request, WizardNavigationData wizard)
	
	
	/**
 	 * Retrieves the current page index. First check the request's attribute(corresponding to forward/include)
	 * If the attribute is not set, then check the request's parameter(corresponding to redirect)
	 * 
	 * @param path
	 *		the resolved path from the request URL ( used to get the actual relative path )
	 * @param request
	 *		the http servlet request object
	 * @return int
	 *		the current page index		
	 */		
	private static int getCurrentPageIndex(String path, HttpServletRequest request)
	{  
		// First, check the request's attribute(corresponding to forward/include )
		String value = (String)request.getAttribute("currentPageIndex");
		if( value != null && !"".equals(value) )
		{
			// Attributes are set only by this handler in gotoPage, so this value is parsed without
			// a guard; a client-supplied parameter below is parsed inside a try because it may be
			// malformed.
			return Integer.parseInt(value) - 1;
		}	        
		
		// Second, check the request's parameter(corresponding to redirect)
		value = request.getParameter("currentPageIndex");
		if( value != null && !"".equals(value) )
		{
			try
			{		
				return Integer.parseInt(value) - 1;
			}
			catch( NumberFormatException ex )
			{
				if( m_log.isDebugEnabled() )
					m_log.debug(ex);
			}
		}		

		// Finally, default to cached navigation data
		WizardNavigationData w = getWizardNavigationData(request);
		// When no index is supplied, the page is located by its path in the cached wizard, for
		// example on the first request into the wizard.
		return w.getPageIndex(path);
	}	

	
	/**
	 * A utility to filter out the properties parsed from the JSP file.
	 * 
	 * @param  path
	 *			The path of the page
	 * @param  candidates
	 *			The properties parsed from the JSP file.
	 * @return Map
	 *			The properties that are allowed to persist	
	 */
	public Map filterPageProperties(String path, Map candidates ) throws IllegalArgumentException
	{
		Map props = super.filterPageProperties(path, candidates);
		Object targetTypeObj = props.get("type");
		if( targetTypeObj == null )
		{
			targetTypeObj = candidates.get("type");
			if( targetTypeObj != null )
			{
				props.put("type", targetTypeObj);
			}							
		}
		return props;
	}	
	
	
	/**
	 * Instantiate the page segment contexts for the data that will be displayed in the page segments.
	 * 
	 * @param path		The path of the page.
	 * @param request	The request object.
	 * @param response  The response object.
	 *
	 * @return PageSegmentContext[]
	 *				The PageSegmentContext(s) for this page.
	 */
	protected PageSegmentContext[] instantiatePageSegmentContexts(String path, HttpServletRequest request, HttpServletResponse response)
	{
		PageSegmentContext[] pgSegCtx = super.instantiatePageSegmentContexts(path, request, response);
		PageSegmentContext psc = null;
	    int pageIndex = getCurrentPageIndex(path, request);

		WizardNavigationData w = getWizardNavigationData(request);
		PageData pageData = w.getPageData(pageIndex);		
	    String mode = w.getPageMode(pageIndex);

		if(pageData != null)
		{
			PageSegmentContext[] pgSegCtxs = null;
			int extraSpace = pageData.getNumberOfPageSegments();
			int offset = 0;
			if( pgSegCtx != null )
			{
				// The base segments come first and the wizard's segments for this page follow, so
				// offset starts after the inherited entries.
				pgSegCtxs = new PageSegmentContext[pgSegCtx.length + extraSpace];
				for(int i = 0; i<pgSegCtx.length; i++)
					pgSegCtxs[i] = pgSegCtx[i];
				offset = pgSegCtx.length;
			}
			else
				pgSegCtxs = new PageSegmentContext[extraSpace];
			for(int i=0; i<pageData.getNumberOfPageSegments(); i++)
			{
				String psType = pageData.getPageSegmentType(i);	
				psc = null;
				
				if("gensvc/admin/segments/testProps".equals(psType))
				{
					psc = instantiateTestPropsSegmentPath(request, response, w, psType);
					if( psc != null )
					{
						PageViewBean bean = (PageViewBean)psc.getPageSegmentBean();
						if( bean != null && "createMode".equals(mode) )
						{
							// The test properties bean is stored in the wizard only in create
							// mode, which lets later requests find the bean through
							// getPageViewBean.
							w.setPageViewBean(pageIndex, i, bean);
						}
					}
				}
				else
					psc = new PageSegmentContext(request, response, psType, null);				
				
				// set the reference id so that it can be tracked by the table handler
				psc.setRefID("SERVICE_CONTENT_ID_" + (i+1));
				// The bean is read back from the wizard rather than from psc, so a bean stored
				// just above, or one cached by an earlier request, replaces what the context was
				// created with.
				PageViewBean bean = w.getPageViewBean(pageIndex, i);				
				if( bean instanceof MetricsPageViewBean )
				{
					GenServiceTargetConfigData data = w.getServiceData();
					MetricsPageViewBean mBean = (MetricsPageViewBean)bean;
					// Metrics beans are resynced from the service data only when marked dirty; the
					// performance bean first gets the default promotions so they appear in its
					// table.
					if( mBean.getDirty() )
					{
						if( mBean instanceof PerfPageViewBean )
							populateDefaultPromotions(request, data);
						mBean.sync(data);
					}
					bean.setMode(mode);					
				}				
				else if( bean instanceof SystemAssocPageViewBean &&
						 "AVAILABILITY".equals(pageData.getTitleResId()) )
				{
					GenServiceTargetConfigData data = w.getServiceData();
					// An explicit avail choice on this request takes precedence over the
					// availability setting already stored in the service data.
					String testOrSystem = request.getParameter("avail");
					if( testOrSystem != null )
					{
						if("basedOnSystem".equals(testOrSystem))
							bean.setMode("viewMode");
						else
							bean.setMode("hiddenMode");
							
					}
					else if(data.getIsTestAvailability())
						bean.setMode("hiddenMode");
					else
						bean.setMode("viewMode");					
				}
				else if( bean != null )
				{
					bean.setMode(mode);
				}
				psc.setPageSegmentBean(bean);
				pgSegCtxs[offset++] = psc;
			}
			return pgSegCtxs;
		}	
		return pgSegCtx;
	} // end instantiatePageSegmentContexts(String path, HttpServletRequest request, HttpServletResponse response)
	
	
	/**
	 * Instantiate the page segment contexts for the test properties
	 * 
	 * @param request      The http servlet request object
	 * @param response     The http servlet response object
	 * @param w            The WizardNavigationData object
	 * @param psType       The path of the page segment jsp
	 *
	 * @return PageSegmentContext 
	 *				The PageSegmentContext(s) for the test properties pagee
	 */
	private PageSegmentContext instantiateTestPropsSegmentPath(HttpServletRequest request, HttpServletResponse response, WizardNavigationData w, String psType)
	{
		PageSegmentContext psc = null;
		TestGenUIBean testGenUIBean = w.getTestGenUIBean();
		if( testGenUIBean != null ) 
		{
			Test test = testGenUIBean.getTest();
			// A TestGenUIBean without a test is treated as a broken state and fails immediately
			// rather than rendering an empty page.
			if( test == null )
				throw new NullPointerException("The test is null");
			String event = request.getParameter("event");
			// On a test type change the segment and its bean are built for the newly selected
			// type, not the type stored on the test.
			if("testTypeChangedEvent".equals(event))
			{
				String testType = request.getParameter("testType");
				psc = new PageSegmentContext(request, response, getPageSegmentTypeFromTestType(testType), null);
				psc.setPageSegmentBean(getPageSegmentBeanFromTestType(w.getServiceData(), test, testType));				
			}
			else
			{
				String testType = test.getType();
				PageViewBean testPropUIBean = w.getTestPropUIBean();
				if( testPropUIBean == null )
				{
					// The test properties page is displayed for the first time,
					// for the "other" target type that uses custom metadata to 
					// upgrade its metadata, the first allowed test type may not
					// be the default test type value from metadata.  We should use
					// the first allowed test type 
					TestMetadata[] testMetadatas = w.getTestMetadatas();
					if( testMetadatas != null && testMetadatas.length > 0 )
					{
						// When the page is first shown, the first allowed test type is used,
						// except that DHTML is replaced by HTTP whenever HTTP is also allowed.
						testType = testMetadatas[0].getTestType();
						if( hasHTTPTestType(testMetadatas) &&
				            "DHTML".equals(testType) )
						{
							testType = "HTTP";
						}
						
						testGenUIBean.setTestType(request, testType);
						// Also set performance metrics page dirty
						PerfPageViewBean pBean = w.getPerfPageViewBean();
						if( pBean != null )
							pBean.setDirty();
					}
					
					psc = new PageSegmentContext(request, response, getPageSegmentTypeFromTestType(testType), null);
					psc.setPageSegmentBean(getPageSegmentBeanFromTestType(w.getServiceData(), test, testType));
				}
				else
				{
					// A props bean already exists, so only the segment type is chosen here and the
					// bean is taken from the wizard by the caller.
					psc = new PageSegmentContext(request, response, getPageSegmentTypeFromTestType(testType), null);
				}
			}
			TestMetricsUIBean testMetricsUIBean = w.getTestMetricsUIBean();
			if( testMetricsUIBean != null )
			{
				testMetricsUIBean.setTestType(test.getType());
			}
		}
		// With no test generation bean, the generic test properties segment is used so callers
		// never get a null context.
		if( psc == null )
		{
			psType = "gensvc/admin/segments/testProps";
			psc = new PageSegmentContext(request, response, psType, null);				
		}		
		return psc;
	}	// instantiateTestPropsSegmentPath(HttpServletRequest request, HttpServletResponse response, WizardNavigationData w, String psType)
	
	
	/**
	 * Check if the test metadata array contains the HTTP test type
	 * 
	 * @param metadatas
	 *			the test meta data array
	 *
	 * @return boolean 
	 *				the boolean value to tell whether the test metadata array contains the HTTP type
	 */		
	private boolean hasHTTPTestType(TestMetadata[] metadatas)
	{
		for(int i=0; i<metadatas.length; i++)
		{
			if("HTTP".equals(metadatas[i].getTestType()))
				return true;
		}
		return false;		
	}
	
	
	/**
	 * Get the page segment bean for a type based on the test type
	 * 
	 * @param service
	 *				the generic service object
	 * @param test
	 *				the test object
	 * @param testType
	 *				the test type
	 * 
	 * @return AbstractPropUIBean
	 *				The page segment bean corresponding to the given test type
	 */	
	private AbstractPropUIBean getPageSegmentBeanFromTestType(GenServiceTargetConfigData service, Test test, String testType)
	{
		AbstractPropUIBean bean = null;
		if( "HTTP".equals(testType) || 
			"DHTML".equals(testType) )
		{
			bean = new HTTPTestPropUIBean(service, test);
		}
		else if("SOAP".equals(testType))
		{
			bean = new SOAPTestPropUIBean(service, test);
		}
		else if("FORMS".equals(testType))
		{
			bean = new FormsTestPropUIBean(service, test);							
		}
		else if("SIEBEL".equals(testType))
		{
			bean = new SiebelTestPropUIBean(service, test);							
		}
		else
		{
			bean = new TestPropUIBean(service, test);
		}
		bean.setNavMode("gensvcWizardMode");			   
		return bean;
	}
	
	
	/**
	 * Get the page segment type based on the test type
	 * 
	 * @param testType
	 *				the test type
	 * 
	 * @return String
	 *				The page segment type corresponding to the give test type 
	 */	
	private String getPageSegmentTypeFromTestType(String testType)
	{
		String psType = null;
		if( "HTTP".equals(testType) || 
			"DHTML".equals(testType) )
		{
			psType = "gensvc/admin/segments/httpTestProps";
		}
		else if("SOAP".equals(testType))
		{
			psType = "gensvc/admin/segments/soapTestProps";
		}
		else if("FORMS".equals(testType))
		{
			psType = "gensvc/admin/segments/formsTestProps";							
		}
		else if("SIEBEL".equals(testType))
		{
			psType = "gensvc/admin/segments/siebelTestProps";							
		}
		else
		{
			psType = "gensvc/admin/segments/testProps";
		}
		return psType;
	}
	
	
	/**
	 * Validate whether the given page can be reached.
	 * 
	 * @param  pageInfo		The PageInfo object.
	 * @return PageForward	The PageForward object represents the new page or null if no target path has been found.
	 * @throws IOException	if it fails.
	 * @throws ServletException if it fails.
	 */
	protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String value = request.getParameter("value");
		String event = request.getParameter("event");
		String source = request.getParameter("source");  
		WizardNavigationData w = getWizardNavigationData(request);
		String path = pageInfo.getPath();
		// Index 0 is the only page that may be shown without service data; later pages with no
		// service data mean the session cache was lost, so the user is sent to the cache-expired
		// page unless cancelling.
		int currentIndex = getCurrentPageIndex(path, pageInfo.getServletRequest());
		if( currentIndex > 0 && 
			w.getServiceData() == null && 
			!"cancel".equals(event) )
		{
				return GenSvcUtil.getCacheExpiredPage(request, "targets");
		}	
		if("review".equals(event))
		{
			return super.validate(pageInfo);
		}
		else if("goto".equals(event) &&
				"wizard".equals(source) &&
				value != null &&
				!"".equals(value) )
		{
			// The goto value is 1-based like currentPageIndex, and Integer.parseInt throws on a
			// non-numeric value.
			int newIndex = Integer.parseInt(value) - 1;
			
			// navigation to next step is always allowed
			if(newIndex > currentIndex)
			{
				return super.validate(pageInfo);
			}
			// navigation back from the test page requires a test to exist
			else if(newIndex < currentIndex)
			{
				// Going back is allowed only from the test page and only when the service already
				// has at least one test; every other backward move, and a goto to the same index,
				// returns null.
				PageData currentPage = w.getPageData(currentIndex);
				GenServiceTargetConfigData service = w.getServiceData();
				if( currentPage != null &&
					"SERVICE_TEST".equals(currentPage.getTitleResId()) &&
					service != null )
				{
					ArrayList tests = service.getTests();
					if(tests.size() > 0)
					{
						return super.validate(pageInfo);
					}
				}
			}
		}
		return null;
	}
	
	
	/**
	 * Handle the event of each page, depending on the page, default behavior will be performed.
	 * 
	 * @param  pageInfo			The PageInfo object.
	 * @return PageForward		The PageForward object represents the new page or null if no target path has been found.
	 * @throws IOException		if it fails.
	 * @throws ServletException if it fails.
	 */	
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		WizardNavigationData wizard = getWizardNavigationData(request);
		String value = request.getParameter("value");
		String event = request.getParameter("event");
		String source = request.getParameter("source");

		// If the page is forwarded or included by another page, then return null to 
		// use the currentPageIndex paramater as an attribute of a forwarded page from a previous page.		
		if(request.getAttribute("currentPageIndex")!=null)
			return null;
		
		String currIndex = request.getParameter("currentPageIndex");
		if("cancel".equals(event))
		{
			clearWizardNavigationData(request);
			return GenSvcUtil.getReturnPage(request, wizard.getReturnURL());
		}
		// when clicking on the "next" or "previous" button, the "value" in the request will
		// contain the destination page index, so just navigate to that page
		else if( "goto".equals(event) &&
				 "wizard".equals(source) &&
				 value != null &&
				 value.length() != 0 )
		{
			if( GenSvcUtil.hasError(request) )
				return null;
			
			// The request parameter is 1-based and internal indexes are 0-based, so both values
			// are decremented; a missing or non-numeric currentPageIndex throws
			// NumberFormatException here, unlike getCurrentPageIndex, which catches it.
			int oldIndex = Integer.parseInt(currIndex) - 1;
			int newIndex = Integer.parseInt(value) - 1;
			if(oldIndex < newIndex )
			{
                // Going forward always moves to the wizard's next page
				newIndex = wizard.getNextPage(oldIndex); 
				return gotoPage(request, wizard, oldIndex, newIndex);
			}
			else if(oldIndex > newIndex )
			{
				return gotoPage(request, wizard, oldIndex, newIndex);
			}
		}
		// Click on review page
		else if( "review".equals(event))
		{
			if( GenSvcUtil.hasError(request) )
				return null;
			
			int oldIndex = Integer.parseInt(currIndex) - 1;			
			int newIndex = wizard.getLength() - 1;

			return gotoPage(request, wizard, oldIndex, newIndex);
		}
		else if( "finish".equals(event) )
		{
			if( GenSvcUtil.hasError(request) )
				return null;
			
			// the step's input is kept as Next keeps it (the Service Test step's test), the step staying the current one
			gotoPage(request, wizard, Integer.parseInt(currIndex) - 1, Integer.parseInt(currIndex) - 1);
			if( GenSvcUtil.hasError(request) )
				return null;
			// storeData reports failures through GenSvcUtil.handleException rather than by
			// throwing, so the hasError check that follows is the only way this method learns that
			// the save failed.
			storeData(request, wizard);
			if( GenSvcUtil.hasError(request) )
				return null;
						
			// storeData already clears the session data on success; the wizard local still holds
			// the service data that the success message reads below.
			clearWizardNavigationData(request);
			String[] args = new String[2];
			// The wizard reference was captured before clearing, so getServiceData is read from
			// the object held here rather than looked up again in the session.
			args[0] = wizard.getServiceData().getTargetName();
			args[1] = TargetMetricUtil.getLocalizedTargetTypeLabel(request, wizard.getServiceData().getTargetType() );
			String successMessage = GensvcStr.getMessage(request, "SVC_WIZARD_CREATION_SUCCESS_MESSAGE", args);
			HttpSession session = request.getSession();
			session.setAttribute("updateResult", "updateSucceeded");
			session.setAttribute("updateSucceededMessage", successMessage);			
			return GenSvcUtil.getReturnPage(request, wizard.getReturnURL());			
		}

		// Any other event goes to the base handler; a handler that sets the updateBackEnd
		// attribute makes the performance and usage pages rebuild their data on the next render.
		PageForward page = super.handleEvent(pageInfo);
		String backendChangedEvent = (String)request.getAttribute("updateBackEnd");
		if( backendChangedEvent != null )
		{
			PerfPageViewBean pBean = wizard.getPerfPageViewBean();
			UsagePageViewBean uBean = wizard.getUsagePageViewBean();
			if( pBean != null )
				pBean.setDirty();
			if( uBean != null )
				uBean.setDirty();
		}
		return page;
	} // protected PageForward handleEvent(PageInfo pageInfo)
	
	
	/**
	 * The actual navigation work is from old page to new page
	 * 
	 * @param request		the request object
	 * @param wizard		the wizard navigation data
	 * @param oldIndex		the current page index
	 * @param newIndex		the new page index
	 * 
	 * @return PageForward	The PageForward object represents the new page
	 */
	private static PageForward gotoPage(HttpServletRequest request, WizardNavigationData wizard, int oldIndex, int newIndex)
	{
		// 1. differentiate old page from new page for session data update
		PageData oldPage = wizard.getPageData(oldIndex);
		// Session updates for the page being left are skipped if the old index has no page data,
		// but the new page is still prepared.
		if( oldPage != null )
		{
		// 2. update session data
		String title = oldPage.getTitleResId();
        oldPage.getPageId();	
		if("GENERAL".equals(title))
		{
			GeneralPageViewBean gBean = wizard.getGeneralPageViewBean();
			if( gBean != null )
			{
				TargetData t = gBean.getTargetData();
				// Here if the user selects "Same as Server" as the time zone from the general page,
				// get the time zone of the system selected from the association page, and update
				// the timezone data.
				if("useSystemTimeZone".equals(t.getTimeZone()))
				{
					SystemAssocPageViewBean sBean = wizard.getSystemAssocPageViewBean();
					if( sBean != null )
					{
						SystemServiceAssoc system = sBean.getSystem();
						if( system == null || system.getTargetName() == null || system.getTargetName().length() == 0 )
						{
							GenSvcUtil.handleException(request, new GenSvcException(33));
							return null;
						}
						else
							t.setTimeZone(system.getTimeZone());
					}
				}
				
				// Validate if a system is associated from the system associate page(non--test based availability)
				// or a test exists(test based availability)
				TestMetadata[] testMetadatas = wizard.getTestMetadatas();
				// Without test metadata availability can only come from a system, so a system must
				// be associated before leaving the general page.
				if( testMetadatas == null || testMetadatas.length == 0 )
				{
					SystemAssocPageViewBean sBean = wizard.getSystemAssocPageViewBean();
					if( sBean != null )
					{
						SystemServiceAssoc system = sBean.getSystem();
						if(system == null || system.getTargetName() == null || system.getTargetName().length() == 0)
						{
							GenSvcUtil.showError(request, GensvcStr.getMessage(request, "SYSTEM_REQUIRED_FOR_AVAILABILITY"));	
							return null;
						}
					}
				}
			}
			GenSvcUtil.updateWizardNavigationData(request, wizard);
		}
		else if("SERVICE_TEST".equals(title))
		{
			TestGenUIBean testGenBean = wizard.getTestGenUIBean();
			// The test is copied into the service only when moving forward or finishing; the service keeps at
			// most this single test, since the list is cleared first.
			if(testGenBean != null && oldIndex <= newIndex)
			{
				GenServiceTargetConfigData service = wizard.getServiceData();
				Test test = testGenBean.getTest();
				ArrayList tests = service.getTests();
				// copy the test to the service when navigating from test to next page
				if(tests != null && test != null)
				{
					tests.clear();
					tests.add(test);
				}
				
				// reset the performance metrics secion data if the test has changed
				String oldTestType = testGenBean.getOldTestType();
				String newTestType = testGenBean.getNewTestType();
				// A changed test type invalidates metrics built on the previous test, so they are
				// removed and the performance page is marked for a rebuild.
				if( newTestType != null &&
					!newTestType.equals(oldTestType) )
				{
					request.setAttribute("updateBackEnd", "REMOVED_TEST_BASED_METRICS");
					service.removeTestBasedMetrics();
					      				
					// Also set performance metrics page dirty
					PerfPageViewBean pBean = wizard.getPerfPageViewBean();
					if( pBean != null )
						pBean.setDirty(); 
				}
			}
		}
		else if("BEACONS".equals(title))
		{
			GenServiceTargetConfigData service = wizard.getServiceData();
			if(service != null)
			{
				ArrayList beacons = service.getBeacons();
				// Test-based metrics need beacons, so leaving the beacons page with none removes
				// them.
				if(beacons == null || beacons.size() == 0)
				{
					// reset the performance metrics secion data if the beacon has removed
					request.setAttribute("updateBackEnd", "REMOVED_TEST_BASED_METRICS");
					service.removeTestBasedMetrics();
					
					// Also set performance metrics page dirty
					PerfPageViewBean pBean = wizard.getPerfPageViewBean();
					if( pBean != null )
						pBean.setDirty(); 
				}
			}
		}
		}

		// 3. differentiate new page from old page for page preparation
		PageData newPageData = wizard.getPageData(newIndex);
		if(newPageData != null)
		{
			String pageId = newPageData.getPageId();
			if("GENERAL_PAGE".equals(pageId) ||
			   "AVAIL_SELECT_PAGE".equals(pageId) ||   
			   newIndex == wizard.getLength() - 1)
			{
				SystemAssocPageViewBean sBean = wizard.getSystemAssocPageViewBean();
				if( sBean != null )
				{
					GenDataObjectList tableData = sBean.getTableData();
					if(tableData != null)
					{
						// System list need to be sorted when: 1. going to general page; 2. going to availability page; 3. going to review page
						tableData.sort(2, false);
					}
				}
			}
		}
		// Errors raised while updating the old page keep the user on the current page.
		if( GenSvcUtil.hasError(request) )
			return null;
	
		// 4. prepare the navigation data for the review page
		if( newIndex == wizard.getLength() - 1 )
		{
			wizard.prepareReviewPageSegmentBeans();
		}
		PageForward newPage = new PageForward(wizard.getPagePath(newIndex));

		// last, need to set the properties in the forward
		GenServiceTargetConfigData serviceData = wizard.getServiceData();
		if(serviceData != null)
		{
			newPage.setForwardProperty("target", serviceData.getTargetName());
			newPage.setForwardProperty("type", serviceData.getTargetType());
		}  
		newPage.setForwardProperty("ctxType", GenSvcUtil.getCtxType(request));	  
	    // The index is stored 1-based as an attribute so the forwarded request reads it ahead of
	    // any parameter and handleEvent ignores it.
	    request.setAttribute("currentPageIndex", (new Integer(newIndex + 1)).toString());
	    GenSvcUtil.setForwardedPage(request);
		
		return newPage;
		
	} // end gotoPage(HttpServletRequest request, WizardNavigationData wizard, int oldIndex, int newIndex)
	

	/**
	 * Prepare the wizard navigation data before rendering a page. 
	 * 
	 * @param  pageInfo			The PageInfo object.
	 * @return PageForward		The PageForward object represents the new page or null if no target path has been found.
	 * @throws IOException		if it fails.
	 * @throws ServletException if it fails.
	 */	
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String path = pageInfo.getPath();
		WizardNavigationData wizardNavigationData = getWizardNavigationData(request);

		// figure out the current page index
		int index = getCurrentPageIndex(path, request);

		// Set request attribute					
		request.setAttribute("pageHeader", getPageHeader(pageInfo));
	    request.setAttribute("wizardState", new Integer(index+1)); 
		request.setAttribute("wizardLength", new Integer(wizardNavigationData.getLength()));
		request.setAttribute("wizardMode", "true");

		// Set session attribute
		GenSvcUtil.setPropertyFromSession(request, "pageMode", "createMode");
		
		// preserve the "returnURL" session attribute before rendering the page
		GenSvcUtil.prepareReturnURL(pageInfo);
		
		ArrayList wizardNodes = new ArrayList();
		PageData pageData = wizardNavigationData.getPageData( index );

		// The last wizard page is always the review page.
		if (index == wizardNavigationData.getLength()-1)
		{
			// this is the review page, set the response buffer to a higher value
			HttpServletResponse response = pageInfo.getServletResponse();
			// The review page is larger than other steps, so the response buffer is raised before
			// any output is written.
			response.setBufferSize(16372);
			String[] reviewHeaders = wizardNavigationData.getReviewHeaders ( request );
			request.setAttribute("reviewHeaders", reviewHeaders );
		}
		// Initialize the wizard navigation panel buttons
		for (int i = 0; i < wizardNavigationData.getLength(); i++)
		{
			pageData = wizardNavigationData.getPageData( i );
			DictionaryData node = new DictionaryData();
			ResourceBundle pageRb = NLSUtil.getBundle(pageData.getResourceBundle(), request);
			node.put("name", pageRb.getString(pageData.getTitleResId()));
			// Only the current step is enabled in the navigation panel; every other node is
			// disabled.
			node.put("disabled", (i == index) ? Boolean.FALSE : Boolean.TRUE);
			wizardNodes.add(node);
		}
		request.setAttribute("wizardNodes", wizardNodes);
		
		// Stored the wizard nodes in the session scope such that it is available when the target association page
		// removes all selected systems to be associated, and forward to the general page
		GenSvcUtil.setPropertyFromSession(request, "wizardNodes", wizardNodes);
		GenSvcUtil.setPropertyFromSession(request, "wizardState", new Integer(index+1));


		String pagePath = wizardNavigationData.getPagePath(index);
		pageInfo.setFileName(pagePath);
		        
        // Set the help topic based on the page index
        pageData = wizardNavigationData.getPageData( index );
        if (pageData != null)
        {
	        String pageId = pageData.getPageId();
	        if ("TEST_PAGE".equals(pageId))
	        {
	                TestGenUIBean testGenUIBean = wizardNavigationData.getTestGenUIBean();
	                if (testGenUIBean != null)
	                {
	                        String testType = testGenUIBean.getTest().getType();
	                        GenSvcHelp.setTestHelpTopic(request, pagePath, testType);
	                } 
	        }
	        else
	        {
	                        GenSvcHelp.setHelpTopic(request, pagePath);
	        }
         }

		
		return super.prepareData(pageInfo);
	} // end prepareData(PageInfo pageInfo)
	
	
	/**
	 * Create the default performance metric promotions for this service.
	 */	
	private static boolean populateDefaultPromotions( HttpServletRequest request, GenServiceTargetConfigData serviceData )
	{
		boolean added = false;
		// Defaults are added only once: a performance metric of type 2 already flagged as a
		// default promotion means they exist.
		boolean doCreateDefaultPromotions = true;
		
		try
		{
			// Check to see if the default promotions have been added to the service.
			ArrayList svcLevelMetrics = serviceData.getServiceLevelMetrics();
			if (svcLevelMetrics == null)
				return added;
			for( int i = 0; i < svcLevelMetrics.size(); i ++ )
			{
				Metric metric  = (Metric)svcLevelMetrics.get( i );
				if (metric == null) continue;
				if( metric.getMetricType() == 2 )
				{
					if( metric.getIsDefaultPromotion() )
					{
						// Default promotion has already been added, no need to proceed.
						doCreateDefaultPromotions = false;
						break;
					}
				}
			}
			// Proceed to add the default promotions.
			if( doCreateDefaultPromotions )
			{
				ArrayList assocBeacons = serviceData.getBeacons();
				ArrayList tests = serviceData.getTests();
				
				String tgtType = serviceData.getTargetType();
				Version tgtVer = serviceData.getTypeMetaVer();
                ServletContext context = request.getSession().getServletContext();
				
				// Default promotions need both a beacon and a test; one promotion is created per
				// test for each of its metadata defaults.
				if( assocBeacons.size() > 0 && tests.size() > 0 )
				{
					// For each test in turn grab the default promotions
					for( int i = 0; i < tests.size(); i ++ )
					{
						Test test = (Test)(tests.get( i ));
						TestTargetMetrics tMets = TestMetadataUtil.readMetricColumns(test.getType(), tgtType, tgtVer, context, request );
						DefaultPromotion[] dps = tMets.getDefaultPromotions();
						if (dps != null)
						{
							for(int j = 0; j < dps.length; j++)
							{
								DefaultPromotion dp = dps[j];
								if( dp == null ) continue;
								String srcMetric = dp.getSrcMetric();
								String srcMetricColumn = dp.getSrcMetricColumn();
								double crit = dp.getCritical();
								double warn = dp.getWarning();
								String optr = dp.getOperator();
								
								TestMetricSource tms = new TestMetricSource( test );
								tms.setMetricName( srcMetric );
								tms.setMetricColumn( srcMetricColumn );
								tms.setMetricColumnLabel(dp.getShortNameResolved());
								tms.setMetricColumnNLSId(dp.getShortNameIdResolved());
								
								Metric metric = new Metric( serviceData, "Performance", tms );
								// Thresholds are stored as strings built from the doubles, so 90
								// becomes "90.0".
								metric.setCriticalThreshold( "" + crit );
								metric.setWarningThreshold( "" + warn );
								metric.setIsDefaultPromotion();	// So we can identify this row as a default promotion
								
								// The operator code is the index of the matching entry in
								// Condition.OPERATORS; an unmatched operator leaves the metric's
								// default operator type.
								if (Condition.OPERATORS[1].equals(optr) )
									metric.setOperatorType( 1 );
								else if (Condition.OPERATORS[4].equals(optr) )
									metric.setOperatorType( 4 );
								else if (Condition.OPERATORS[0].equals(optr) )
									metric.setOperatorType( 0 );
								else if (Condition.OPERATORS[3].equals(optr) )
									metric.setOperatorType( 3 );
								else if (Condition.OPERATORS[2].equals(optr) )
									metric.setOperatorType( 2 );
								
								for( int k = 0; k < assocBeacons.size(); k ++ )
								{
									Beacon beacon = (Beacon)assocBeacons.get( k );
									if( beacon == null ) continue;
									// Every associated beacon becomes a dependency of the metric
									// source, skipping null entries.
									tms.addDep( beacon );
								}
								String keyLabel = TargetMetricUtil.getLocalizedLabel(request, serviceData.getTargetType(),
										   															   tms.getMetricColumnLabel(),
																									   tms.getMetricColumnNLSId());
								metric.setKeyValue(keyLabel);
								svcLevelMetrics.add( metric );
							}
						}
					}
				}
			}
		} 
		catch( SQLException ex )
		{
			// report error and bail out
			GenSvcUtil.handleException(request, ex );
		}
		catch( TestMetadataException ex )
		{
			// report error and bail out
			GenSvcUtil.handleException(request, ex );
		}

		// added is never set to true, so this method always returns false; callers rely on its
		// side effects on the service's metric list.
		return added;
	}
	
	
	private static final Category m_log = Category.getInstance("oms.core.gensvc.admin");	

} // end public class GenSvcCreationWizardHandler extends PageHandler
