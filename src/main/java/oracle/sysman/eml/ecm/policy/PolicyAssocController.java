/*
 * Runs the policy associations page: handleEvent dispatches on the request's "event" and
 * "dupProgParam" parameters and on any pending inter-page message, then either starts an
 * asynchronous SQL search through a progress page or updates the PolicyAssocJspBean held in the
 * session for sorting, paging and edit-settings redirects. Search criteria live in a SearchBean
 * taken from the session or prefilled from query parameters by setPrefill. startAsynchQuery wraps
 * a prepared statement in a CancelableSqlRequest inside a ProcessBean, and a later request whose
 * inter-page message body is that ProcessBean has its result set loaded by processQueryResults.
 * The bean is kept under "policyAssocJspBean" in both session and request, and a PageForward can
 * be parked in the "fwdRqd" request attribute for handleEvent to return.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.search.CancelableSqlRequest;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.table.RootController;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Hooks into RootController by overriding its protected page methods; the one per-instance field,
 * m_search, is only read, as the search definition handed to every SearchBean lookup.
 */
public class PolicyAssocController extends RootController
{
    /**
     * Request-scoped key, so a forward parked while handling one request (the doManageSettings
     * redirect) is gone by the next request.
     */
    private static final String PAGE_FORWARD_ATTR = "fwdRqd";
    /**
     * Value of the "source" parameter naming the results table; the same name prefixes the
     * "PolicyAssocList:selected" parameter read in handleEditSettings.
     */
    private static final String POLICYASSOCLIST = "PolicyAssocList"; 
    /**
     * Supplies the search type and version to SearchBean.getInstance and is the lookup key for
     * SearchBean.getFromSession.
     */
    private PolicyAssocSearch m_search = new PolicyAssocSearch(); 

    /**
     * Breadcrumb of two entries: the violations page run with event doSearch and
     * viol_timeperiod=7, then a plain "Policies" label.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        Link[] links = new Link[2];
        links[0] = new SelectionLink("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
        links[1] = new SelectionLink("Policies");
        return links;
    }

    protected PageForward validate(PageInfo pageInfo)
        throws IOException, ServletException
    {
        return super.validate(pageInfo);
    }
   
    /**
     * Queries synchronously: populateTable runs against the connection service, any returned
     * errors become an inline message, and only then is the SearchBean attached and the bean
     * republished to session and request.
     */
    private void updateSearch(PageInfo pageInfo, PolicyAssocJspBean paJspBean, SearchBean sb)
    	throws IOException, ServletException
    {
    	HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv  = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        Hashtable errors  =new Hashtable();
        errors = paJspBean.populateTable(connSrv,pageInfo);
        PolicyJspUtil.setInlineMessage(errors, request);
        paJspBean.setSearchBean(sb);
	    setPolicyAssocJspBean(request, paJspBean);
    }    
    
	/**
	 * Unlike updateSearch, nothing is queried here; the bean and SearchBean are stored first, so
	 * the session already holds them when the ProcessBean message returns, and the progress-page
	 * forward from startAsynchQuery is returned.
	 */
	private  PageForward handleSearch(PageInfo pageInfo, PolicyAssocJspBean paJspBean,SearchBean sb)
     	throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv  = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        Hashtable errors  =new Hashtable();
        PageForward progressPage = null;
        
        paJspBean.setSearchBean(sb);
	    setPolicyAssocJspBean(request, paJspBean);
        progressPage = startAsynchQuery(request,sb);
        
        return progressPage;
	    
    }
    
    /**
     * Reads back what setPageForward stored; null when nothing was parked in this request.
     */
    protected PageForward getPageForward(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
 
        return pageFwd;
    }

    protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
    }
    
    /**
     * Sorting toggles per click: a column whose status is "ascending" is re-sorted descending, and
     * a null or any other status sorts ascending. Example: first click on column 3 finds null and
     * sorts ascending; the next click finds "ascending" and sorts descending. A non-numeric
     * "value" throws NumberFormatException; other sources go to super.onSort. Always returns null.
     */
    protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String source = request.getParameter("source");

        if (source != null && source.equals(POLICYASSOCLIST))
        {
            PolicyAssocJspBean showPolicyAssocJspBean = getPolicyAssocJspBean(pageInfo);
            String value = request.getParameter("value");

            if (value != null)
            {
                int columnIndex = Integer.parseInt(value);
                String state = showPolicyAssocJspBean.getColumnSortingStatusString(columnIndex);
                // isAsc is true unless the column is currently "ascending", which makes repeated
                // clicks alternate.
                boolean isAsc = state == null || !state.equals("ascending");

                showPolicyAssocJspBean.sort(columnIndex, isAsc);

                //remember the sort column and ascending state in the session
                rememberSortColumn(request, columnIndex, isAsc);
            }

            // Republished even when "value" is missing, so the request attribute is always set for
            // this table.
            setPolicyAssocJspBean(request, showPolicyAssocJspBean);
        }
        else
            super.onSort(pageInfo);

        return null;
    }

    /**
     * Save the id of the column being sorted.
     * @param request
     * @param colIdx index of the sort column saved in the session
     * @param isAsc value indicating the sort direction.
     */
    private void rememberSortColumn(HttpServletRequest request, int colIdx, boolean isAsc)
    {
        // Both values are stored as strings; getSession() creates a session if none exists.
        request.getSession().setAttribute("assocSortIdx", Integer.toString(colIdx));
        request.getSession().setAttribute("assocSortAsc", Boolean.toString(isAsc));
    }

    /**
     * A "value" of "all" shows every row, a number sets the first shown row, and a missing or
     * empty value resets to row 1 with showAll off. Example: value "26" starts the page at row 26;
     * a non-numeric value other than "all" throws NumberFormatException.
     */
    protected String handleGoto(PageInfo pageInfo)
        throws ServletException, IOException 
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("pageName");
        String value = request.getParameter("value");
        String source = request.getParameter("source");
        
        if (source != null && source.equals(POLICYASSOCLIST))
        {
            // Start indices are 1-based, which handleEditSettings relies on when it turns a
            // page-relative selection into an absolute row.
            int rowIndex = 1;
            boolean showAll = false;

            if (value != null && !value.equals(""))
            {
                if (value.equals("all"))
                    showAll = true;
                else
                    rowIndex = Integer.parseInt(value);
            }

            PolicyAssocJspBean paJspBean = getPolicyAssocJspBean(pageInfo);
            paJspBean.setStartIndex(rowIndex);
            paJspBean.setShowAll(showAll);
            
            setPolicyAssocJspBean(request, paJspBean);
        }
        
        return null;
    }

    /**
     * Never returns null: a missing bean is created and stored in the session. setPageInfo runs on
     * every call because the bean outlives the request that created it.
     */
    protected PolicyAssocJspBean getPolicyAssocJspBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = "policyAssocJspBean";

        PolicyAssocJspBean paJspBean = (PolicyAssocJspBean)session.getAttribute(sessionObj);

        if (paJspBean == null)
        {
            paJspBean = new PolicyAssocJspBean(request);
            session.setAttribute(sessionObj, paJspBean);
        }
        
        paJspBean.setPageInfo(pageInfo);

        return paJspBean;
    }
    
    /**
     * The session copy serves later requests, and the request attribute makes the same instance
     * visible for the rest of this request.
     */
    protected void setPolicyAssocJspBean(HttpServletRequest request, PolicyAssocJspBean paJspBean)
    {
        HttpSession session = request.getSession(true);

		session.setAttribute("policyAssocJspBean", paJspBean);
        request.setAttribute("policyAssocJspBean", paJspBean);
    }

    /**
     * Clears only the session attribute, so the next getPolicyAssocJspBean builds a fresh bean;
     * any request attribute already set keeps the old instance.
     */
    protected void resetPolicyAssocJspBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);

        session.setAttribute("policyAssocJspBean", null);
    }
    
    /**
     * Returns the bean only when pageName is exactly "/ecm/policy/policyAssociations", otherwise
     * null.
     */
    protected Object getBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        
        if(pageName != null && pageName.equals("/ecm/policy/policyAssociations"))
        {
            return getPolicyAssocJspBean(pageInfo);
        }
        
        return null;
    }

    /**
     * Branch order matters: doConfirmApply is checked first, then dupProgParam, then any pending
     * inter-page message, then doSearch, doCancel/SCPEFC, and finally the SearchBean's own events.
     * Because a pending message is tested before doSearch, any message, even one whose body is not
     * a ProcessBean, takes that branch and no event handling below it runs.
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
        final String event = pageInfo.getServletRequest().getParameter("event"); 
        final String dupRequestEvent = pageInfo.getServletRequest().getParameter("dupProgParam");
        
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable updateErrors  =new Hashtable();
        PageForward progressPage = null;

        // Only peeked, so the message stays queued until a branch confirms its body type and
        // consumes it.
        InterPageMessage ipm = MessageManager.peekMessage(request);

        // Shows the confirmation table carried by the message, rebuilds the SQL, replaces the bean
        // with a fresh one and reruns the search synchronously through updateSearch.
        if (event != null && "doConfirmApply".equals(event))
	        {            
	            if (ipm != null && ipm.getBody() instanceof Hashtable)
	            {            
	                ipm = MessageManager.consumeMessage(request);
	                Hashtable confirmation = (Hashtable) ipm.getBody();
	                PolicyJspUtil.setMessageBox(confirmation, request, "confirmation");
	            }
	            
	            // Take this opportunity to reset the SearchBean
	            SearchBean sb = resetSearchBean(pageInfo);
	            if (sb != null)
	                sb.buildSqlStatement();
	            
	            // Take this opportunity to reset the PolicyAssoc Bean
            	resetPolicyAssocJspBean(pageInfo);
            	PolicyAssocJspBean paJspBean = getPolicyAssocJspBean(pageInfo);
            	if (sb != null)
            	{
            	paJspBean.setSqlStatement(sb.getSqlStatement());
            	
	            updateSearch(pageInfo, paJspBean, sb); 
            	}
            	else
            	    setPolicyAssocJspBean(request, paJspBean);
	
	        }
	        else if (dupRequestEvent != null)
	        {
	
	            
	            // "cancel" empties the table and shows the canceled message; any other
	            // dupProgParam value reattaches the session SearchBean without re-querying.
	            Hashtable info = null;
	            ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
	            PolicyAssocJspBean paJspBean = getPolicyAssocJspBean(pageInfo);
	            if (dupRequestEvent.equals("cancel"))
	            {
	                info = new Hashtable();
	                info.put("type", "info");
	                info.put("mainText", rb.getString("MSG_SEARCH_ASSOC_CANCELED"));
	   	            paJspBean.removeAllRows();
	   	            paJspBean.setPopulated(false);
	                PolicyJspUtil.setInlineMessage(info, request);
	            }
	            else // just a reload.
	            {
	                SearchBean sb = SearchBean.getFromSession(pageInfo,
	                                                      m_search);
	
		            if (sb != null)
		            {
		            	PolicyJspUtil.preserveSimpleAdvancedTargetName(sb, event);

		                // Update the newly acquired SearchBean.
		                paJspBean.setSearchBean(sb);
		            } 
	            }

	             setPolicyAssocJspBean(request, paJspBean);
	        }
	
	        else if (null != ipm)
	        {
	            // Looked up before the body is checked; processQueryResults stores it on the bean
	            // when a result set is loaded.
	            SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
	            Object ipb = ipm.getBody();
	
	            if (ipb instanceof ProcessBean)
	            {
	                ipm = MessageManager.consumeMessage(request);
	                ProcessBean pb = (ProcessBean)ipb;
	
	                // The processing object is the CancelableSqlRequest created in
	                // startAsynchQuery, carrying the connection, statement and result set of the
	                // asynchronous query.
	                CancelableSqlRequest csr = (CancelableSqlRequest)pb.getProcessingObject();
	                Connection            connection = csr.getConnection();
	                PreparedStatement     statement  = csr.getStatement();
	                ResultSet             resultSet  = csr.getResultSet();
	
	                // Skip requests whose results have already been processed (status -2).
	                if (-2 != csr.getStatus())
	                {
	                    try
	                    {
	                        // Status is mapped to the caller output: 0 gives null (read the result
	                        // set), 1 gives "canceled", -1 gives the request's status string, and
	                        // anything else gives "unknown". Example: status 1 makes
	                        // processQueryResults show MSG_SEARCH_ASSOC_CANCELED and clear the
	                        // rows.
	                        processQueryResults(pageInfo,
	                                            event, sb, resultSet,
	                                            (0 == csr.getStatus()) ? null
	                                                                    : ((1 == csr.getStatus()) ? "canceled"
	                                                                                              : (-1 == csr.getStatus()) ? csr.getStatusString()
	                                                                                                                        : "unknown"));
	                    }
	                    catch (Throwable t)
	                    {
	                        // Any Throwable, including errors, is rethrown as a ServletException
	                        // after the finally block runs.
	                        throw new ServletException(t);
	                    }
	                    finally
	                    {
	                        // Runs on success and failure alike; marking -2 after closing means
	                        // the same CancelableSqlRequest, if it reaches this branch again, is
	                        // skipped instead of reading a closed result set.
	                        JDBCUtil.close(connection,
	                                       statement,
	                                       resultSet);
	
	                        csr.setStatus(-2);
	                    }
	                }
	            }
	        }
	        else if("doSearch".equals(event))
	        {
	        	// The old bean is discarded before prefilling, so results from an earlier search
	        	// are never shown with new criteria.
	        	resetPolicyAssocJspBean(pageInfo);
	        	SearchBean sb = setPrefill(pageInfo);
	        	sb.updateForm(pageInfo, updateErrors);
	            // Validation errors stop the search; only a clean form reaches handleSearch and
	            // the progress page.
	            if (!updateErrors.isEmpty())
	            {
	                PolicyJspUtil.setErrorMessage(updateErrors, request);            
	            }
	            else
	            {
	            	progressPage = handleSearch(pageInfo, getPolicyAssocJspBean(pageInfo),sb);
	            }            
	        }
	        else if ("doCancel".equals(event) || "SCPEFC".equals(event))
	        {
	        	// Only re-syncs the SearchBean with the request; the bean's rows are left as they
	        	// are.
	        	resetSearchBean(pageInfo);
	        }
	        else
	        {
	            // Remaining events belong to the search region or the results table, so the
	            // session SearchBean must first absorb the submitted form.
	            SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
	
	            if (sb != null)
	            {
	                // Automatically updates its internal data structures based on
	                // current criteria.
	
	                sb.updateForm(pageInfo, updateErrors);
	
	                if (!updateErrors.isEmpty())
	                {
	                    PolicyJspUtil.setErrorMessage(updateErrors, request);            
	                }
	
	                // Form errors are shown but do not stop the event; only errors from
	                // sb.handleEvent suppress the event branches below.
	                Hashtable eventErrors = 
	                sb.handleEvent(pageInfo);
	                
	                if (null != eventErrors && !eventErrors.isEmpty())
	                {
	                    PolicyJspUtil.setErrorMessage(eventErrors, request);
	                }
	                else if (event != null)
	                {
	
		                PolicyJspUtil.preserveSimpleAdvancedTargetName(sb, event);
		                // A brand-new bean is used rather than the session one, so the
		                // asynchronous search starts empty; removing prefill_SearchBeanID makes
		                // prepareData fall back to the default SearchBean lookup.
		                if ("SCPES".equals(event)) 
		                {
		                    PolicyAssocJspBean paJspBean = new PolicyAssocJspBean(request);
		                    // Build the statement right here
		                    sb.buildSqlStatement();
		                    paJspBean.setSqlStatement(sb.getSqlStatement());
		                    progressPage = handleSearch(pageInfo, paJspBean,sb);
		                    // Do not resubmit the request if the user refreshes the browser
		                    request.removeAttribute("prefill_SearchBeanID");		                    
		                }
		                else if (sb.getSqlStatement() != null &&
	                             (event.equals("SCPESI") ||
	                              event.equals("SCPEA")  ||
	                              event.equals("hide")   ||
	                              event.equals("show")   ||
	                              "progressSuccess".equals(event)))
	    	            {
				            // For these events the existing SQL is kept and only the SearchBean
				            // reference on the session bean is refreshed, without re-querying.
				            PolicyAssocJspBean paJspBean = getPolicyAssocJspBean(pageInfo);
				            paJspBean.setSearchBean(sb);
					        setPolicyAssocJspBean(request, paJspBean);
	    	            }
	    	            else if (event.equals("goto"))
	                    {
	                        handleGoto(pageInfo);
	                    }
	                    else if (event.equals("sort"))
	                    {
	                        handleSort(pageInfo);
	                    }
	                    else if (event.equals("doManageSettings"))
		                {
		                	// A null destination leaves no parked forward, so the superclass
		                	// result is returned instead.
		                	String redirURL = handleEditSettings(pageInfo, sb); 
		                	if (redirURL != null)
		                		setPageForward(pageInfo, new PageForward(redirURL, true));  
		                }
	                }
	            }
	            else
	            {
            	    // With no SearchBean in the session, a fresh empty bean is published so the
            	    // page still has a table to render.
            	    resetPolicyAssocJspBean(pageInfo);
	            	setPolicyAssocJspBean(request, getPolicyAssocJspBean(pageInfo));
	            }
	        }
	        // A progress-page forward wins; otherwise a forward parked in "fwdRqd" is used, and
	        // only when neither exists does the superclass decide.
	        if ( null == progressPage)
	        {
	            PageForward pageFwd = getPageForward(pageInfo);
	            return pageFwd == null ? super.handleEvent(pageInfo) : pageFwd;
	        }
	        else
	        {
	            return(progressPage);
	        }    
	}
    
    /**
     * The selected row is page-relative and 1-based, so the absolute row is selected + start index
     * - 1; example: selecting row 3 while the page starts at row 26 reads row 28. A missing or
     * non-numeric selection makes Integer.decode throw. Columns 0, 12, 2, 9 and 11 give target,
     * type, rule, rule destination and policy GUID.
     */
    private String handleEditSettings(PageInfo pageInfo, SearchBean sb)
	{
        HttpServletRequest request = pageInfo.getServletRequest();
        EMServletUtil.getConsoleServletPath(request.getSession().getServletContext());
        
        PolicyAssocJspBean paJspBean = getPolicyAssocJspBean(pageInfo);
        // The bean takes the SearchBean's current SQL before the row data is read.
        paJspBean.setSqlStatement(sb.getSqlStatement());

        String forwardDest = null;
        ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
        String selRow = request.getParameter("PolicyAssocList:selected");
        int relRow = Integer.decode(selRow);
        int actRow = relRow + paJspBean.getStartIndex() -1;
        
        
        String target = (String)paJspBean.getDataAt(actRow,  0);
        String type = (String)paJspBean.getDataAt(actRow, 12);
        String rule = (String)paJspBean.getDataAt(actRow, 2);  
        String ruleDest = (String)paJspBean.getDataAt(actRow, 9);
        String policyGuid = (String)paJspBean.getDataAt(actRow, 11);
        String pageName = "/ecm/policy/policyAssociations";

        // Verify that the user has edit privileges for the target
        boolean hasPrivs = PolicyMSUtil.hasOperTargetPriv(pageInfo, target, type);	        
        // With operator privilege the edit-settings destination carries this page's name and the
        // "doEditInit" event; without it the no-privileges warning travels as an inter-page
        // message appended to the rule destination URL.
        if (hasPrivs)
        {
            forwardDest = PolicyJspUtil.getEditSettingsDest(request, policyGuid, rule, type, target, null, null, null, null, pageName, "doEditInit");
        }
        else // Don't have privileges.  Redirect to the rule destination with a warning indicating no edit privileges for the target.
        {
            MessageManager mm = MessageManager.getInstance(request.getSession());
        	InterPageMessage ipm = new InterPageMessage();
            ipm.setBody(setNoPrivsMessage(pageInfo));
            forwardDest = mm.appendToURL(ruleDest, ipm);                	        	
        }

        return forwardDest;
    	
	}
    
    /**
     * Same titleText/mainText table shape that the other message helpers in this class pass to
     * PolicyJspUtil.
     */
    private Hashtable setNoPrivsMessage(PageInfo pageInfo)
	{
    	HttpServletRequest request = pageInfo.getServletRequest();
    	Hashtable warning = new Hashtable();
		
		String title = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "TITLE_NOEDITPRIVS", null);
		String msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "MSG_NOEDITPRIVS", null);

		warning.put("titleText",title);

		warning.put("mainText",msg);		
		return warning;
	}
	
	/**
     * Called to refresh the SearchBean from the current request.
     * 
     * @param pageInfo the PageInfo for the current request.
     * 
     * @return the SearchBean, or null if none was found.
     */
    private SearchBean resetSearchBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable updateErrors  =new Hashtable();
	    SearchBean sb = null;
        
        PolicyAssocJspBean paBean = getPolicyAssocJspBean(pageInfo);

        if (paBean != null)
        {
            sb = paBean.getSearchBean();
            
            if (sb == null)
                sb = SearchBean.getFromSession(pageInfo,
                                               m_search);

            if (sb != null)
            {
                sb.setRequest(request);
                sb.setPageInfo(pageInfo);
                sb.updateForm(request, updateErrors);
                request.setAttribute("prefill_SearchBeanID", sb.getId());
	        }
        }

        // Republished even when no SearchBean was found, so the request attribute is always set.
        setPolicyAssocJspBean(request, paBean);

        return(sb);
    }

    protected PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException
    {
        // Fixes the page file name regardless of the event that was handled.
        pageInfo.setFileName("/ecm/policy/policyAssociations");       
        OnlineHelp.setPolicyHelpTopic(pageInfo);
         // Create bean
        PolicyAssocJspBean papBean = getPolicyAssocJspBean(pageInfo);
        // Take this opportunity to create the search bean
        // Use the prepopulated one if a prefill id was stored
        String prefill_sbID  = (String)pageInfo.getServletRequest().getAttribute("prefill_SearchBeanID");
        SearchBean sb = null;

        // A prefill id left by setPrefill, resetSearchBean or the cancel path earlier in this
        // request selects that exact SearchBean; otherwise one is obtained by the search type and
        // version of m_search.
        if (prefill_sbID != null )
        {
        	sb = SearchBean.getInstance(pageInfo, false, prefill_sbID);        	
        }
        else
        {
            sb = SearchBean.getInstance(pageInfo,
                                        m_search.getSearchType(),
                                        m_search.getSearchVersion(),
                                        m_search);
        }
        
        return super.prepareData(pageInfo);
    }
    
    /**
     * Builds a SearchBean from the query parameters type, target, groupName, severityType,
     * category and rule; blank or missing ones are skipped. Any of groupName, severityType or
     * category forces advanced mode. After filling filters the bean is fetched again by id, its
     * SQL copied onto the session bean, and the id recorded for prepareData.
     */
    private SearchBean setPrefill(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv  = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        Hashtable errors  =new Hashtable();
        
	    SearchBean sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(), m_search);

        // get any possible policy assoc page query parameters
        String type         = request.getParameter("type");
        String target       = request.getParameter("target");
        String groupName    = request.getParameter("groupName");
        String severityType = request.getParameter("severityType");
        String category     = request.getParameter("category");
        String rule         = request.getParameter("rule");
        
        // Switch to advanced search mode, if any of the following filters are prepopulated
        if (null != groupName || null != severityType || null != category)
        {
            sb.setSimpleMode(false);
        }

        
        if( type != null && type.trim().length() > 0 )
        {
            // set its value immediately
            sb.getDescriptor().getFilter("LBL_TARGETTYPE").setValue(sb, type);
        }
        if( target != null && target.trim().length() > 0)
        {
            sb.setFormFilterInfo("LBL_TARGETNAME", 0, "SCPSIE","pre-filled-targetname");
            sb.getDescriptor().getFilter("LBL_TARGETNAME").setValue(sb, target);
        }
        if( groupName != null && groupName.trim().length() > 0)
        {
            sb.setFormFilterInfo("LBL_TARGETNAME$LBL_TARGETTYPE", 0, "SCPSIE","pre-filled-groupname");
            sb.getDescriptor().getFilter("LBL_TARGETNAME$LBL_TARGETTYPE").setValue(sb, groupName);
        }
        if( severityType != null && severityType.trim().length() > 0)
        {
            // Severity words map to filter values: "critical" to 25, "warning" to 20, and any
            // other non-blank value to 18.
            if( severityType.equals("critical"))
            {
                severityType = (new Integer(25)).toString();
            }
            else if (severityType.equals("warning"))
            {
                severityType = (new Integer(20)).toString();
            }
            else
            {
                severityType = (new Integer(18)).toString();
            }
            sb.getDescriptor().getFilter("LBL_SEVERITY").setValue(sb,severityType);
        }
        if( category != null && category.trim().length() > 0)
        {
            sb.getDescriptor().getFilter("LBL_CATEGORY").setValue(sb,category);
        }
        // A rule is applied only with a non-null type, because its display name is resolved from
        // both.
        if (rule != null && rule.trim().length() > 0 && type != null)
        {
        	Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest(), 1);
            String displayName = PolicyJspUtil.getPolicyRuleDisplayName(pageInfo, locale, rule, type);
            sb.setFormFilterInfo("LBL_POLICYRULE_DISPLAY", 0, "SCPSIE","pre-filled-policyname");
            sb.getDescriptor().getFilter("LBL_POLICYRULE_DISPLAY").setValue(sb, displayName);
        }
        // Re-fetch the prepopulated search bean
    	sb = SearchBean.getInstance(pageInfo, true, sb.getId());     
        PolicyAssocJspBean paJspBean = getPolicyAssocJspBean(pageInfo);
    	paJspBean.setSqlStatement(sb.getSqlStatement());
        setPolicyAssocJspBean(request, paJspBean);
        // Store prepopulated id for later retrieval
        pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID", sb.getId());
        return sb;
    }
    
    
    protected String getPageHeader(PageInfo pageInfo)
    {
        PolicyAssocJspBean papJspBean = getPolicyAssocJspBean(pageInfo);
        
        return papJspBean.getPageHeader();
    }
    
    /**
     * A non-null callerOutput means cancellation or failure: "canceled" becomes an info message,
     * anything else an error titled TITLE_PROGRESS_ERROR with the output as text, and the rows are
     * cleared. Otherwise a non-null result set is loaded into the bean. SQL and other exceptions
     * are logged and reported under the SQL_ERROR title; the bean and message are published in
     * every case.
     */
    private void processQueryResults(PageInfo      pageInfo,
                                     String        event,
                                     SearchBean    sb,  
                                     ResultSet     resultSet,
                                     String      callerOutput)
        throws ServletException
    {
        final int            rowCount   = 0;
        final String         output     = callerOutput;
        final String         value      = null;
        final HttpServletRequest request    = pageInfo.getServletRequest();
        Hashtable                errors     = new Hashtable();
        ResourceBundle       rb         = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));

        PolicyAssocJspBean paJspBean = getPolicyAssocJspBean(pageInfo);

        try
        {
	        if(null != callerOutput)
	        {
	            if (callerOutput.equals("canceled"))
	            {
	                errors.put("type", "info");
	                errors.put("mainText", rb.getString("MSG_SEARCH_ASSOC_CANCELED"));
	            }
	            else
	            {
	                errors.put("titleText", rb.getString("TITLE_PROGRESS_ERROR"));
	                errors.put("mainText", callerOutput);
	            }
	            paJspBean.removeAllRows();
	            paJspBean.setPopulated(false);
	        }
	        else if(null != resultSet)
	        {	                
	            // Loads rows, then drops the prefill id so prepareData obtains the SearchBean by
	            // its default lookup.
	            paJspBean.setDisplayResultSet(pageInfo, resultSet);
	            request.removeAttribute("prefill_SearchBeanID");
	            paJspBean.setSearchBean(sb);
	        }
        }
        catch(SQLException e)
        {
            logException(e);

            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText",  e.getMessage());
        }
        catch(Exception e)
        {
            logException(e);

            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText",  e.getMessage());
        }

        setPolicyAssocJspBean(request, paJspBean);
        PolicyJspUtil.setInlineMessage(errors, request);
        
    }   
	/**
	 * Start an asynchronous query and redirect to the
	 * ProgressPage.
	 *
	 * @param request the HttpServletRequest for this request.
	 * @param sb      the SearchBean holding the SQL statement.
	 *
	 * @return the PageForward to the progress page.
	 * 
	 * @throws ServletException if the query or the ProgressPage
	 *                          could not be set up.
	 */
	private PageForward startAsynchQuery(HttpServletRequest request, SearchBean sb)
		throws ServletException
	{
        ResourceBundle rb  = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
		Connection         connection  = null;
		PreparedStatement  stmt        = null;

		try
		{
			PageForward        pageForward;
			ConnectionService  connSrv     = (ConnectionService)ServiceUtil.getService(request.getSession(true).getServletContext(), ConnectionService.class.getName());
			connection  = connSrv.getPrivateConnection(request);
			stmt        = connection.prepareStatement(sb.getSqlStatement());

	        // Binds six parameters as three language/country pairs; the SQL built by the
	        // SearchBean must expect exactly this order.
	        Locale locale = NLSUtil.getClientLocale(request, 1);
	        String country = PolicyJspUtil.getCountry(locale);
	        stmt.setString(1, locale.getLanguage());
	        stmt.setString(2, country);
	        stmt.setString(3, locale.getLanguage());
	        stmt.setString(4, country);
	        stmt.setString(5, locale.getLanguage());
	        stmt.setString(6, country);

		    Object               processingObject = new CancelableSqlRequest(connection, stmt);
		    ProcessBean          pb               = new ProcessBean();

		    pb.setProcessingObject(processingObject);
		    pb.setClientUpdatedStatus(true);
		    pb.setShowCancelButton(true);
		    pb.setContinueOnError(false);
		    pb.setMethodName("execute");
		    pb.setCancelMethodName("cancel");
		    pb.addStep(null,
		               rb.getString("PROGRESS_EXECUTINGSQL"));
		    pb.setPageHeader(rb.getString("PAGE_TITLE_ASSOC"));
		    pb.setPrimaryMessage(rb.getString("PROGRESS_INPROGRESS"));
		    pb.setSecondaryMessage(rb.getString("PROGRESS_PLEASEWAIT"));

		    // Return URL is the request URL plus "?SCPNIN=" and the SearchBean id, then the
		    // original query string after "&". Example: id 42 and query "event=doSearch" give
		    // "?SCPNIN=42&event=doSearch" after the URL.
		    String  qsNoId   = request.getQueryString();
		    String  sbId     = "?SCPNIN=" + sb.getId();

		    if(null != qsNoId)
		    {
		        // Remove every ipMsgID parameter, not just the first one,
		        // so that a message is not shown twice.
		        String qsNoIdPrev = null;
		        // Repeats removal until the string stops changing.
		        do
		        {
		            qsNoIdPrev = qsNoId;
		            qsNoId = PolicyJspUtil.removeQueryParam(qsNoId, "ipMsgID");
		        }
		        while (!qsNoId.equals(qsNoIdPrev));
		    }            
		    qsNoId = null != qsNoId ? "&" + qsNoId : "";            
		    pb.setReturnURL(request.getRequestURL() + sbId + qsNoId);
		    
		    pb.setSelectedGlobalTabOrButton("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
		    pb.setSelectedGlobalHeader(SubtabPref.getPolicyTabLabel(request, "Policies"));
		    pb.storeData(request);
		    pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
	
		    return(pageForward);
		}
		catch(Throwable t)
		{
			// Resources are closed here only on failure, because after a successful setup they
			// belong to the CancelableSqlRequest.
			JDBCUtil.close(connection, stmt, (ResultSet) null);
			throw new ServletException(t);
		}
	}// startAsynchQuery()
}
