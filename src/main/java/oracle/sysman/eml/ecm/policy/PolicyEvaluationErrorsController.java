package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.table.RootController;

public class PolicyEvaluationErrorsController extends RootController
{
    /* Constants */
    private static final String PAGE_FORWARD_ATTR      = "fwdRqd";

    private static final String POLICY_EVALUATIONERRORS_BEAN =
            "oracle.sysman.eml.ecm.policy.policyEvaluationErrorsJspBean";

	private static final String POLICYEVALUATIONERRORSLIST =
			"PolicyEvaluationErrorsList";

    /* Private members */

	private PolicyEvaluationErrorsSearch m_search = new PolicyEvaluationErrorsSearch();

    @Override
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
		// Override the path
		Link[] links = new Link[2];
		// The first link goes back to the policy violations search for a seven-day period.
		links[0] = new SelectionLink("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
		links[1] = new SelectionLink("Policies");
		return links;
    }

    @Override
    protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
    {
        return super.validate(pageInfo);
    }

	private String handleSearch(PageInfo pageInfo, PolicyEvaluationErrorsJspBean peBean,
			SearchBean sb)throws IOException, ServletException 
	{    
		
		// get servlet request
		HttpServletRequest request = pageInfo.getServletRequest();			
		// Get ConnectionService
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv =
                (ConnectionService)ServiceUtil.getService(context,
                    ConnectionService.class.getName());

        // This table is replaced by the result of populateTable before it is read.
        Hashtable errors = new Hashtable();						
		String pageName = pageInfo.getFileName();		

		// Get data from database for a particular page
		errors = peBean.populateTable(connSrv, pageInfo);	

		// set inline message		
		PolicyJspUtil.setInlineMessage(errors,request);

		// The search bean is attached after populating the table, and the bean is then stored in
		// session and request for the page.
		peBean.setSearchBean(sb);
		setPolicyEvaluationErrorsJspBean(request,peBean);

		return pageName;
	}

	@Override
	protected PageForward getPageForward(PageInfo pageInfo) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();			

		// The forward is kept as a request attribute, so it lasts for one request only and is null
		// when none was set.
		PageForward pageFwd =
				(PageForward)request.getAttribute(PAGE_FORWARD_ATTR);	

		return pageFwd;

	}

	@Override
	protected void setPageForward(PageInfo pageInfo, PageForward pageFwd) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();			

		request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);		

	}

	/**
	 * Perform sort on click of column header of the table
	 * 
	 * @param 		pageInfo
	 * @return		null		
	 * @exception   ServletException, IOException
	 * */

	protected String handleSort(PageInfo pageInfo)                               
	throws ServletException, IOException
	{
		// get servlet request
		HttpServletRequest request = pageInfo.getServletRequest();

		String source = (String)request.getParameter("source");	

		// Only sort requests from this page's table are handled here; requests from any other
		// table, or with no source, go to the inherited onSort.
		if ((source != null) && source.equals(POLICYEVALUATIONERRORSLIST)) 
		{
			// Update the store with correct page data
			PolicyEvaluationErrorsJspBean peBean =
					getPolicyEvaluationErrorsJspBean(pageInfo);

			String value = (String)request.getParameter("value");	

			if( value != null )
			{
				// The value parameter carries the column index, so a non-numeric value makes
				// Integer.parseInt throw NumberFormatException out of this handler.
				int columnIndex = Integer.parseInt(value);		
				String state    = peBean.getColumnSortingStatusString(columnIndex);
				// The sort flips direction: a column currently sorted ascending is re-sorted
				// descending, and any other state, including no state at all, sorts ascending.
				peBean.sort(columnIndex, !(state != null && state.equals("ascending")));
			}

			setPolicyEvaluationErrorsJspBean(request,peBean);	
		}
		else
			// Let Bean handle.
			super.onSort(pageInfo);

		return null;
	}


	/**
	 * Handles the event on click of "goto" in pagination
	 * 
	 * @param 		pageInfo
	 * @return              null		
	 * @exception           ServletException, IOException
	 * */

	protected String handleGoto(PageInfo pageInfo)                               
	throws ServletException, IOException
	{
		// get servlet request
		HttpServletRequest request = pageInfo.getServletRequest();

		String pageName = (String)request.getParameter("pageName");	

		String value    = (String)request.getParameter("value");	

		String source   = (String)request.getParameter("source");	

		if ((source != null) && source.equals(POLICYEVALUATIONERRORSLIST)) 
		{
			// Update the store with correct page data

			// Initialize
			int startIndex    = 1;

			boolean	 showAll  = false;

			// An empty or missing value shows the first page; the literal "all" shows every row
			// and keeps the start index at 1.
			if ((value != null) && !value.equals("")) 
			{
				// Check if user has requested to view "All" the data
				if (value.equals("all"))
					showAll = true;
				else
					startIndex = Integer.parseInt(value);
			}

			PolicyEvaluationErrorsJspBean peeJspBean =
					getPolicyEvaluationErrorsJspBean(pageInfo);

			peeJspBean.setStartIndex(startIndex);
			peeJspBean.setShowAll(showAll);

			// The bean is written back to both the session and the request so the page reads the
			// updated start index and show-all flag.
			setPolicyEvaluationErrorsJspBean(request,peeJspBean);	
		}

		return null;
	}

	/**
	 * Fetches the PolicyEvaluationErrorsJspBean from the session
	 * 
	 * @param pageInfo
	 * @return peJspBean
	 * */	

	protected PolicyEvaluationErrorsJspBean getPolicyEvaluationErrorsJspBean
								(PageInfo pageInfo)
	{
		HttpServletRequest request   = pageInfo.getServletRequest();			

		// getSession(true) creates a session if there is none, so this never returns null for a
		// lack of a session.
		HttpSession session = request.getSession(true);

		String sessionObj =
				POLICY_EVALUATIONERRORS_BEAN;    		

		PolicyEvaluationErrorsJspBean peBean =
				(PolicyEvaluationErrorsJspBean) 
				session.getAttribute(sessionObj);

		// The table bean is created once per session and reused; later calls only attach the
		// current page info.
		if( peBean == null )
		{
			peBean = new PolicyEvaluationErrorsJspBean(request);
			
			session.setAttribute(sessionObj, peBean);
		}

		// The page info is refreshed on every fetch, including on a bean taken from an earlier
		// request.
		peBean.setPageInfo(pageInfo);			    

		return peBean;

	}

	/**
	 * Sets the PolicyEvaluationErrorsJspBean in the session and the request
	 * 
	 * @param request
	 * @param peeBean
	 * */	

	protected void setPolicyEvaluationErrorsJspBean
			( HttpServletRequest request, PolicyEvaluationErrorsJspBean peeBean )
	{		
		HttpSession session = request.getSession(true);

		String sessionObj =
				POLICY_EVALUATIONERRORS_BEAN;	

		// The session copy keeps the state across requests; the request attribute is the name the
		// page reads in this request.
		session.setAttribute(sessionObj, peeBean);
		request.setAttribute("policyEvaluationErrorsJspBean", peeBean);
	}


	/**
	 * Resets the PolicyEvaluationErrorsJspBean in the session
	 * 
	 * @param pageInfo
	 * */	

	protected void resetPolicyEvaluationErrorsJspBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();             
		HttpSession session        = request.getSession(true);


		// Setting the attribute to null removes it, so the next getPolicyEvaluationErrorsJspBean
		// builds a new bean.
		session.setAttribute(POLICY_EVALUATIONERRORS_BEAN,null);
	}

	@Override
	protected Object getBean(PageInfo pageInfo) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();             

		String pageName = request.getParameter("pageName");

		// The table bean is offered to the framework only when the pageName parameter is exactly
		// this page's path; any other page gets null.
		if (pageName != null &&	pageName.equals("/ecm/policy/policyErrors"))
			return getPolicyEvaluationErrorsJspBean(pageInfo);
		else
			return null;
	}

	/**
	 * This methods determines the action to be performed according to the value
	 * of the <code>event</code> parameter.
	 *
	 * @param pageInfo
	 * @return
	 **/
	@Override
	protected PageForward handleEvent(PageInfo pageInfo)
			throws ServletException, IOException {

		// Controller can take action based on "event" parameter and do any
		// processing
		String event = pageInfo.getServletRequest().getParameter("event");
		HttpServletRequest request = pageInfo.getServletRequest();

		Hashtable errors = new Hashtable();

		// A doSearch event starts over: the session table bean is dropped first, so the following
		// lookups create a fresh one instead of reusing old rows, sorting or paging.
		if ("doSearch".equals(event)) {
			// DoSearch Event is fired from policyViolations. This event must                                                          
			// be handled in order to set the prefill info into searchbean.
			resetPolicyEvaluationErrorsJspBean(pageInfo);
			SearchBean sb = setPrefill(pageInfo);
			// Update the SearchBean form in case the prefill params were valid and 
			// so must be processed; use the coreid from the new search bean.
			sb.updateForm(pageInfo, errors);

			// When the prefilled form reports errors, only the error message is set and no table
			// is populated or search bean saved.
			if (!errors.isEmpty()) 
			{
				// Set the inline error message
				PolicyJspUtil.setErrorMessage(errors, request);

			} else {
				// If the form update is successful, take the search bean from
				// the session and re-populate the table
				PolicyEvaluationErrorsJspBean peJspBean = getPolicyEvaluationErrorsJspBean(pageInfo);
				
				handleSearch(pageInfo, peJspBean, sb);
				// The search bean is saved after the table is populated, so later events in this
				// session find it with SearchBean.getFromSession.
				sb.saveToSession(pageInfo);
			}

		} else if ("SCPEFC".equals(event))     { //CANCEL event            
			resetSearchBean(pageInfo);                                                                 
		} else {
			// For any event other than doSearch or the cancel event, nothing happens unless a
			// search bean is already in the session.
			SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
			// If any other action other than current nav page is performed, show,                         
			// hide and form submit for eg, get the search bean from session.                          
			//                                                                                         
			if (sb != null) {
				// Update the SearchBean form no matter what the event
				// because the properties of the search bean that are bound
				// to UI components will be persisted with the page of EMCB
				// and should be set back to the search bean associated with
				// the session.

				sb.updateForm(pageInfo, errors);

				if (!errors.isEmpty()) {
					// Set the inline error message
					PolicyJspUtil.setErrorMessage(errors, request);                                                
				}

				// If no processing was done for the click of event button, now is                         
				// the time to perform the operation on collection such as quick                           
				// delete or quick flush.                                                                  
				Hashtable qErrors = sb.handleEvent(pageInfo);

				// Errors from the search bean's own event handling stop the table events below;
				// form errors found just above do not.
				if (null != qErrors && !qErrors.isEmpty()) 
				{
					// Set the inline error message
					PolicyJspUtil.setErrorMessage(qErrors, request);                                                
				} 
				else if (event != null)
				{
					// Only if event is not null, establish consistency between                        
					// next page and sql statement                                                                    
					if ("SCPES".equals(event)) { // GO/New Search event                                                          

						PolicyJspUtil.preserveSimpleAdvancedTargetName(sb,event);
						// Always use a fresh bean object on performing a new search.                         
						// Reset the table store with all new filtered data.                                   
						PolicyEvaluationErrorsJspBean peeJspBean =
								new PolicyEvaluationErrorsJspBean(pageInfo.getServletRequest());

						// The statement must be built before it is read on the next line, or the
						// table bean gets a stale or null statement.
						sb.buildSqlStatement();
						peeJspBean.setSqlStatement(sb.getSqlStatement());

						handleSearch(pageInfo, peeJspBean, sb);
						// Remove fromsession. Next time from_session will be 
						// used (pagination, sorting, event button, filter)   
						pageInfo.getServletRequest().removeAttribute
										("prefill_SearchBeanID");
					} 
					else if ((sb.getSqlStatement() != null) &&
							 ("SCPESI".equals(event) ||
							  "SCPEA".equals(event)))
					{

						PolicyJspUtil.preserveSimpleAdvancedTargetName(sb,event);

						PolicyEvaluationErrorsJspBean peeJspBean =
								getPolicyEvaluationErrorsJspBean(pageInfo);

						peeJspBean.setSearchBean(sb);
						setPolicyEvaluationErrorsJspBean(request,peeJspBean);
					
					} 
					else if (event.equals("goto")) 
					{ // Pagination service                    

						// getPageInfo and populateTable, setInlineMessage and
						// set the forward to jsp page
						handleGoto(pageInfo);

					}
					else if (event.equals("sort"))       // sort table column 
					{
						handleSort(pageInfo);  

					}  
				}
			}
		}	

		// Every branch falls through to the inherited handling, which produces the forward for the
		// page.
		return super.handleEvent(pageInfo);
	}

	/**      
	 * Re-applies the request to the search bean held by the table bean.      
	 */    
	private SearchBean resetSearchBean(PageInfo pageInfo)                                        
	{           
		HttpServletRequest request = pageInfo.getServletRequest();                                          
		Hashtable errors = new Hashtable();                                                       

		// Fetch the table store and update the search store in it               
		SearchBean sb = null;                                                                     

		PolicyEvaluationErrorsJspBean peBean =
		              getPolicyEvaluationErrorsJspBean(pageInfo);                                                                                                     
		if (peBean != null) 
		{                                                                            
			sb = peBean.getSearchBean();                                                              
			if (sb != null) 
			{                                                                
				sb.setRequest(request);                                                               
				sb.setPageInfo(pageInfo);                                                             
				sb.updateForm(request, errors);                                                       
				// The search bean id is put on the request so that prepareData looks up this same
				// bean by id in the same request.
				request.setAttribute("prefill_SearchBeanID",
						sb.getId());                                                                      
			}                                                                                         
		}                                                                                         

		// Put back the updated values                                           
		setPolicyEvaluationErrorsJspBean(request, peBean);                                                                                                                            

		return sb;                                                                                
	} 

	@Override
	protected PageForward prepareData(PageInfo pageInfo)
	throws ServletException, IOException 
	{
		pageInfo.setFileName("/ecm/policy/policyErrors");                                             


		OnlineHelp.setPolicyHelpTopic(pageInfo);                                                                             
		// first try reading from session                                                                                    
		PolicyEvaluationErrorsJspBean pepJspBean = getPolicyEvaluationErrorsJspBean(pageInfo);                                    

		SearchBean sb = null;                                                                                                

		String prefill_sbID = (String)pageInfo.getServletRequest()                                                   
		.getAttribute("prefill_SearchBeanID");                                       

		// A prefill id on the request means this request came through setPrefill or a cancel;
		// otherwise the search bean is fetched or created by this page's search type and version.
		if (prefill_sbID != null)                                                                                            
			//if coming from search result page                                                                          
			sb = SearchBean.getInstance(pageInfo, false, prefill_sbID);                                                   
		else {                                                                                                               
			// Fetch/Create the search bean                                                                               
			sb = SearchBean.getInstance( pageInfo,                                                                        
					m_search.getSearchType(), m_search.getSearchVersion(), m_search);                        
		}                                                                                                                    

		return super.prepareData(pageInfo);                                                                                  
	}


	/**            
	 * This method sets the prefill info into searchForm and advancedSearchForm  
	 * @param pageInfo                                                         
	 */               
	private SearchBean setPrefill( PageInfo pageInfo ) 
	{                     
		HttpServletRequest request = pageInfo.getServletRequest();                 		
		
		ServletContext context = pageInfo.getServletContext();                     
		ConnectionService connSrv =                                                
				(ConnectionService) ServiceUtil.getService(context,                    
						ConnectionService.class.getName());                             
		Hashtable errors = new Hashtable();                                        
		
		SearchBean sb = SearchBean.getInstance( pageInfo,         
							m_search.getSearchType(), m_search.getSearchVersion(), m_search);    
		// Fetch the params from location                                          
		String type = request.getParameter("type");          
		String target = request.getParameter("target");         
		String groupName = request.getParameter("groupName");        
		String rule 	= request.getParameter("rule");    

		/** ************************************************************************* */
		/** *************Set the Target Type first ********************************** */
		/** ************************************************************************* */
		if (type != null && type.trim().length() > 0) {                            
			// Set on filter                                                        
			sb.getDescriptor().getFilter("LBL_TARGETTYPE").setValue(sb, type);  
		}                                                                          

		/** ************************************************************************* */
		/** *************Set the Target name next ************************************ */
		/** ************************************************************************* */
		if (target != null && target.trim().length() > 0) { 
			// Set the field info to facilitate the UI                                  
			sb.setFormFilterInfo("LBL_TARGETNAME",                   
					0, "SCPSIE",
					"pre-filled-targetname");

			// Set the value                                     
			sb.getDescriptor().getFilter("LBL_TARGETNAME").setValue(sb, target);            
		}           

		/** ************************************************************************* */
		/** *************Set the Group name next ************************************ */
		/** ************************************************************************* */
		if (groupName != null && groupName.trim().length() > 0) {                   
			// Set the field info to facilitate the UI                              
			sb.setFormFilterInfo("LBL_TARGETNAME$LBL_TARGETTYPE",   
					0, "SCPSIE",
					"pre-filled-groupname");

			// Set the value                                 
			sb.getDescriptor().getFilter("LBL_TARGETNAME$LBL_TARGETTYPE").setValue(sb, groupName); 
		}                                                                              


		/** ************************************************************************* */
		/** *************Set the PolicyRule next ************************************ */
		/** ************************************************************************* */
		if (rule != null && rule.trim().length() > 0 && type != null) {

			// Set the field info to facilitate the UI
			// Fetch the displayName
			Locale locale = NLSUtil.getClientLocale(request,
					1);

			String displayName =
					PolicyJspUtil.getPolicyRuleDisplayName( pageInfo,
							locale, rule, type );

			sb.setFormFilterInfo( "LBL_POLICYRULE_DISPLAY",
					0,
					"SCPSIE",
					"pre-filled-policyname");

			sb.getDescriptor().getFilter("LBL_POLICYRULE_DISPLAY").setValue(sb,
					displayName);
		}                  

		// After the prefill params are set, the sql statement                          
		// must be built so that the table can be displayed.                            
		// Update sb to set prefill mode.                                               
		sb = SearchBean.getInstance(pageInfo, true, sb.getId());                        
		PolicyEvaluationErrorsJspBean peJspBean = getPolicyEvaluationErrorsJspBean( pageInfo );
		// The prefill statement is stored on the table bean before handleSearch populates the
		// table from it.
		peJspBean.setSqlStatement(sb.getSqlStatement());                                
		setPolicyEvaluationErrorsJspBean(request, peJspBean);                          
		// Also set it so that if the page is instantiated from now on,                 
		// we continue in prefill mode                                                  
		// sb isn't  set in session, but is ok since on next page load                  
		// sb will be fetched from session because of this to present                   
		// actual results and not as prefill results                                    
		//                                                                              
		pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID",
				sb.getId());                                                           

		return sb;                                                                      
	}                                                                             

	// -------------------------------------------------------------------------
	// Get Page Header
	// -------------------------------------------------------------------------
	@Override
	protected String getPageHeader( PageInfo pageInfo ) {
		// The header comes from the session table bean, which is created here if it does not yet
		// exist.
		PolicyEvaluationErrorsJspBean papJspBean = getPolicyEvaluationErrorsJspBean( pageInfo );
		return papJspBean.getPageHeader();
	}

}
