package oracle.sysman.eml.rca;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RcaCausesPageSegmentHandler extends PageSegmentHandler implements RcaConstants
{
	private static final Category m_log = Category
			.getInstance(RcaCausesPageSegmentHandler.class);

	/**
	 * Render the page segment
	 * @param psc <tt>PageSegmentContext</tt>
	 */
	protected void render(PageSegmentContext psc) throws ServletException,
			IOException {
		// set model attribute to the 'causes' page segment data object
		Object pgSegmentBean = psc.getPageSegmentBean();
		// With no bean, "servicesImpacted" is left unset for the JSP.
		if (pgSegmentBean != null) {
			psc.setAttribute("servicesImpacted", pgSegmentBean);
		}

		// refID follows the format <module name>/<File name without page segment extension>
		psc.setRefID("rca/rcaCausesSegment");

		// the JSP file is rcaCausesSegment.jsp
		psc.setFileName("rca/rcaCausesSegment");

		// always invoke super.render at the end
		super.render(psc);
	}
	
	/**
	 * Handle an event on this page segment.  Sort and goto events on the causes
	 * table are applied to the cached table data; a 'Refresh' event from the parent
	 * page that embeds this page segment clears the cache entry for the data of the
	 * table in this page segment, so that it will be refreshed next time the page
	 * segment is rendered.
	 */
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		// get the request for this page segment
		HttpServletRequest request = psc.getHttpServletRequest();

		HttpSession session = request.getSession();
		// ServletContext object for this page segment
		ServletContext context = session.getServletContext();
		
		String cacheName = getCacheName(request);
		
	    // Get the handle to the cache manager service
	    CacheManager cacheMgr = (CacheManager) 
	        ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

		// Check to see if we have a cache entry for this page segment
	    RcaCausesPageSegmentData bean = (RcaCausesPageSegmentData)
			cacheMgr.getCachedObject(session, cacheName);

		// Sort, goto and refresh only act on a cached bean; with no cache entry the event is
		// ignored and the next prepareData builds the table again.
		if (bean != null)
		{
			String event = request.getParameter(EVENT);
			String source = request.getParameter("source");

			// Sort and goto apply only to events from "rcaSegmentTable"; Refresh is accepted from
			// any source.
			if (SORT.equals(event) && "rcaSegmentTable".equals(source)) {
				handleSort(bean, request);
			} else if (GOTO.equals(event) && "rcaSegmentTable".equals(source)) {
				handleGoTo(bean, request);
			} else if (REFRESH.equals(event)) {
				// Dropping the entry makes the next prepareData query the repository again.
				cacheMgr.resetCachedObject(session, cacheName);
			}
		}
		// return null in this case
		return null;
	}

	public static void handleSort(RcaCausesPageSegmentData bean, HttpServletRequest request) {
		// get the grid from the bean.
		GenDataObjectList list = bean.getRows();
		String sortValue = request.getParameter("value");
		String sortState = request.getParameter("state");
		
		RcaUtil.sort(list, sortState, sortValue);
		
		// After a sort the display goes back to the first row.
		bean.setCurrentValue(new Integer(1));
	}	
   
    public static void handleGoTo(RcaCausesPageSegmentData bean, HttpServletRequest request) {
        // get the grid from the bean.
		GenDataObjectList list = bean.getRows();
		String navValue = request.getParameter("value");
        
		RcaUtil.navigate(list, navValue);
		
		// Current value is 1-based while the list start is 0-based, so a start of 10 shows as 11.
		bean.setCurrentValue(new Integer(list.getStart() + 1));		 
    }
    /**
     * Prepare data for rendering this page segment
     * @param pageSegmentContext <tt>PageSegmentContext</tt>
     */
    protected PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        NLSUtil.getBundle(RCAResourceBundle.class.getName(),
                request);

        // get reference to the interface for HttpSession
        HttpSession session = request.getSession();

        // get a reference to the ServletContext instance for this framework
        // application
        ServletContext context = session.getServletContext();

		String cacheName = getCacheName(request);
		
        // Get the handle to the cache manager service
        CacheManager cacheMgr = (CacheManager ) ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // call cache manager utility to obtain a handle to the cached data
        RcaCausesPageSegmentData bean = 
        	(RcaCausesPageSegmentData) cacheMgr
				.getCachedObject(session, cacheName);        
        
		// run an interactive analysis when requested
		String doRca = request.getParameter("interRca");
		// An interactive analysis request returns before any cache lookup or database work, so
		// none of the steps below run for it.
		if(doRca != null && doRca.equals("true"))
		{
			InteractiveRcaHandler interactiveHandler = new InteractiveRcaHandler(request);
			return interactiveHandler.handleDoRca(); 
		}		
      
       
       // Get the current console page address
    	String contPath = EMServletUtil.getContextPath(context) + "/";
    	
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

    	// Get a database connection service
    	ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( 
    		context, ConnectionService.class.getName());
        
        String serviceName = request.getParameter("target");
		String serviceType = request.getParameter("type");
        
		request.setAttribute("showRcaSegmentError", Boolean.FALSE);
		boolean availCheckFailed = false;
		
		// A handler that already ran the availability check in this request leaves "isServiceDown"
		// set, so the database call is skipped and its stored answer is reused.
		if(request.getAttribute("isServiceDown") == null)
		{
			// check to make sure the service is avaiailable
			try
			{			
				final String query = "begin mgmt_rca.get_service_availability(?,?,?); end;"; 
				
				conn = (OracleConnection) connSrv.getConnection( request);
			
				stmt = (OracleCallableStatement) conn.prepareCall(query);
				stmt.setString(1, serviceName);
				stmt.setString(2, serviceType);
				stmt.registerOutParameter(3, Types.NUMERIC);
				
				stmt.execute();
				
				int avail = stmt.getInt(3);   //0:down
				
				if(avail == 0)  //service is down
					request.setAttribute("isServiceDown", "true");
				else
					request.setAttribute("isServiceDown", "false");
			}
			catch (Throwable e)
			{
				// On any failure the bean becomes an error holder, and "isServiceDown" stays
				// unset, so the down-service branch below is skipped and this error is what gets
				// shown.
				availCheckFailed = true;
				bean = new RcaCausesPageSegmentData(e.getMessage());    //return error msg below             
				if (m_log.isDebugEnabled())
					m_log.error(e.getMessage(), e);
			}
			finally
			{
				JDBCUtil.close(conn, stmt);
			}
		}
		
		if("true".equals(request.getAttribute("isServiceDown")))
		{
			// Only reached when the availability check, or an earlier handler, stored "true" for
			// "isServiceDown"; if that check failed, the attribute is never set and the error bean
			// made in its catch is the result.
			ResultSet rcaCauseResults = null;
			ResultSet rcaInfo = null;
			boolean resultsPending = false;
	
	   		// Check to see if we have a cache entry for this page segment        
			if (bean == null)
			{
				bean = new RcaCausesPageSegmentData();
			
				// Since the cache entry did not exist, lets go in search of the
				// data...
				// get poss causes data from the repository
				try
				{          
					String updateId = request.getParameter("updateId");     
					
					if(updateId == null)
					{
						updateId = "-1";
					}
					
					// A non-numeric "updateId" makes parseInt throw, and the catch below turns
					// that into an error bean that is never cached.
					int iUpdateId = -1;
					iUpdateId = Integer.parseInt(updateId);
									
					final String query = "begin mgmt_rca.get_possible_causes_detail(?,?,?,?,?,?,?); end;"; 
					
					conn = (OracleConnection) connSrv.getConnection( request);
				
					stmt = (OracleCallableStatement) conn.prepareCall(query);
					stmt.setString(1, serviceName);
					stmt.setString(2, serviceType);
					stmt.setInt(3, iUpdateId);
					stmt.registerOutParameter(4, Types.NUMERIC);
					stmt.registerOutParameter(5, Types.BINARY);
					stmt.registerOutParameter(6, oracle.jdbc.driver.OracleTypes.CURSOR); //poss cause cursor
					stmt.registerOutParameter(7, oracle.jdbc.driver.OracleTypes.CURSOR); //completion time, severity, and category
					
					stmt.execute();
					
					// When this flag is 1, no results are read and the bean only holds the
					// configuration link and the severity GUID from out parameter 5; cursors 6 and
					// 7 are not opened.
					int interactiveFlag = stmt.getInt(4);   //0:no rca results 1:run interactive
					
					if(interactiveFlag == 1)
					{
						bean.setInteractiveOnly(Boolean.TRUE);
			
						HashMap prop = new HashMap();
						String contPath_console = EMServletUtil.getConsoleServletPath(context) + "/";
						prop.put("target", serviceName);
						prop.put("type", serviceType);
						String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + "gensvc/admin/gensvcRCAConfig",
							prop,
							null);   
						bean.setRcaConfigDest(dest);
						bean.setSeverityGuid(stmt.getString(5));
					}			
					else
					{                                   
			            rcaInfo = (ResultSet)stmt.getCursor(7);
			
			            // Cursor 7 is expected to hold at most one row; only its first row is
			            // read, and an empty cursor means the analysis has not finished yet.
			            if(rcaInfo.next())
			            {
			            	bean.setShowAnalysisResults(Boolean.TRUE);
					  
			            	//adjust completion time
			            	Integer svcTzDelta = RcaUtil.getTargetTimezoneDelta(request, serviceName, serviceType);
			            	
			                Date compTime = rcaInfo.getTimestamp("completionTime"); //in master repository's timezone
			                // The stored time is in the repository's zone and is shifted into the
			                // service's zone before it is formatted for display.
			                compTime = RcaUtil.getAdjTime(compTime, RcaUtil.getRepositoryTimezoneDelta(request), svcTzDelta);		                				                
			            	
			                bean.setRcaCompletionTime(NLSUtil.getFormattedDate(context, request, compTime));
			                bean.setConfidence(RcaUtil.getConfidenceStr(request, rcaInfo.getInt("confidencePossible"), rcaInfo.getInt("confidenceActual")));
			                String severityGuid = rcaInfo.getString("severity");   //severity
			                bean.setSeverityGuid(severityGuid);	
			                
			                //the rca analysis encountered an error
			                String analysisError = rcaInfo.getString("errorText"); 
			                if(analysisError != null)
			                {
			                	bean.setShowRcaSegmentError(Boolean.TRUE);
				                bean.setRcaSegmentErrorMsg(analysisError);
				                bean.setRcaSegmentMsgType("error");
			                }		          		                
			                
			            	rcaCauseResults = (ResultSet)stmt.getCursor(6); //the possible cause  
			            	
			            	//create the table
			            	createCausesTable(serviceName, serviceType, request, context, bean, rcaCauseResults);
					              
			            	//set the destination				            		           
			            	HashMap prop = new HashMap();
							String contPath_console = EMServletUtil.getConsoleServletPath(context) + "/";
							prop.put("target", serviceName);
							prop.put("type", serviceType);
							prop.put("severityGuid", severityGuid);	 
							prop.put(UPDATE_ID, updateId);	
						
							String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + "rca/rcaDetails",
								prop,
								null);               
							bean.setRcaDetailDest(dest);				                   
			            }		            
			            else
			            {
			            	bean = new RcaCausesPageSegmentData(RcaUtil.getMessage(request, "NO_RCA_RESULTS_YET"), "info");   //"Root cause analysis is still running"
			            	resultsPending = true;
			            }
					}

			        // put the data object in the cache once results are available
					if (!resultsPending)
						cacheMgr.setCachedObject(session, cacheName, bean, 2 * 60 * 60 * 1000L);
				}
				catch (Throwable e)
				{
					bean = new RcaCausesPageSegmentData(e.getMessage());    //return error msg below             
					if (m_log.isDebugEnabled())
						m_log.error(e.getMessage(), e);
				}
				finally
				{
					// close the jdbc resources
					JDBCUtil.close(rcaInfo);
					JDBCUtil.close(rcaCauseResults);
					JDBCUtil.close(conn, stmt);
				}            
			}
		}
		else   
		{
			// A service that is not down gets an info message and no database work. This bean is
			// not cached.
			if (!availCheckFailed)
				bean = new RcaCausesPageSegmentData(RcaUtil.getMessage(request, "NO_RCA_SERVICE_NOT_DOWN"), "info");     //"RCA only applies to Services that are down"
		}
		
		//set the attribute so it can be used in the first page		
		request.setAttribute("rcaCausesFound", bean);
		
        // call superclass's prepareData()
        return super.prepareData(pageSegmentContext);
    }      

    /**
     * Fills the bean's table from the causes cursor. On failure it logs the error and sets a
     * warning message through RcaUtil, and the bean is left without rows.
     */
    private void createCausesTable(String serviceName, String serviceType, HttpServletRequest request, 
    		ServletContext context, RcaCausesPageSegmentData bean, ResultSet rcaCauseResults)
    {
		/**
		 * Create a <tt>GenDataObjectList</tt> to hold the tabular data
		 */

		GenDataObjectList causesList = new GenDataObjectList(true, 10);

		// get the resource bundle
		ResourceBundle rcaRB = NLSUtil.getBundle(
			RCAResourceBundle.class.getName(),
			request);   
		
		try
		{
			// fill the table from the cause results
			RCADetailsDataObject.prepareCauseTableData(request.getParameterMap(), rcaCauseResults, causesList, serviceName, serviceType, context, request, "byDay");

            // Set default sort and navigation values for the table
            causesList.setSortState(1, true);         
            // Sorts on column 0, descending, after the sort state is set, so the initial order
            // matches the state the table shows.
            causesList.sort(0, false);                      
            causesList.setStart(0);
            bean.setBlockSize(new Integer(causesList.getBlockSize()));
            
            // Range values are 1-based, so a start of 0 gives a minimum of 1.
            bean.setMinValue(new Integer(causesList.getStart() + 1));
            bean.setCurrentValue(new Integer(1));
            bean.setMaxValue(new Integer(causesList.getMax()));
			
			//set the table data
			bean.setRows(causesList);
			
		}
		catch(Throwable t)	
		{
			/**
			 * If an exception occurs while processing the data, log it
			 * and set a warning message.
			 */
			if (t instanceof SQLException)        
			{
				RcaUtil.logAndSetErrorMsg(request, t, m_log, rcaRB.getString("NO_CAUSES"), WARNING_TYPE);     //"No root causes were identified"
			}
			else
			{
				RcaUtil.logAndSetErrorMsg(request, t, m_log, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), WARNING_TYPE);     //"Unexpected error.  Please try again"
			}							
		}	
    }
    
	/**
	 * The key joins target, type, severity GUID and update id with no separator, so different
	 * parameter sets could produce the same key. A missing GUID becomes "" and a missing update id
	 * becomes "-1", so both methods build the same key for the same request.
	 */
	private static String getCacheName(HttpServletRequest request)
	{
		String serviceName = request.getParameter("target");
		String serviceType = request.getParameter("type");
		String severityGuid = request.getParameter(SEVERITY_GUID);
		
		if(severityGuid == null)
			severityGuid = "";
		
        String updateId = request.getParameter("updateId");     

        if(updateId == null)
        {
        	updateId = "-1";
        }		
		
		return "rca/rcaCausesSegment" + serviceName + serviceType + severityGuid + updateId;
	}     
    
}
