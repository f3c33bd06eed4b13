package oracle.sysman.eml.ecm.test.testSi;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.search.CancelableSqlRequest;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Sample controller/handler, of search database objects.
 * <p> This controller handles the event to search objects based on the filters defined by the <code>SiBasic</code>
 * search descriptor.
 * <p> This controller extends <code>PageHandler</code> and delegates the search_assistant events to the
 * <code>SearchBean</code>: updateForm and handleEvent are called on the <code>SearchBean</code> delegate.
 * <p> Once the search_assistant event is handled, we execute the sql statement to get the list displayed as proof of
 * concept.  If the long running query option is set, the query is executed asynchronously behind a progress page.
 * Otherwise, the query is executed synchronously.
 */

public class SiController extends PageHandler
{
    /**
     * The search descriptor
     */
    private SiBasic m_si = new SiBasic();
  
    /**
     * This handleEvent() method will handle the following things in the following order:
     * <ul><li>Obtain the <code>SearchBean</code> search_assistant delegate from the session; if there is none,
     * create it and pre-fill it from the request.
     * <li>check for a message coming back from the progress page and process the results of the asynchronous query.
     * <li>check for duplicate request processing, possibly stemmed from the browser back button 
     * after the query was canceled or finished, and report it as an error.
     * <li>If no progress-page activity is detected, handle events associated with the search bean delegate as below
     * <ul><li> Make sure that 'updateForm' is called on every request, since the 
     * <code>SearchBean</code> delegate will need to keep its state updated regardless of the event.
     * <li> For the search event with the long running query option selected,
     * the query is executed as a cancelable request behind the progress page.
     * <li> For the search event without that option, the query is executed synchronously.
     * <li> All other events are handled by the 'handleEvent' of the <code>SearchBean</code> delegate.
     * </ul>
     * </ul>
     */

    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        Hashtable updateErrors = new Hashtable();
        PageForward progressPage = null; // used to redirect, if needed, to the ProgressPage...
                
        // With every request, try to get the SearchBean instance
        // It may happen to be null not only during first time search. Also in cases
        // where the Search page was ended a certain way, but is restarted within the
        // same session in some other way (say, by clicking a tab, or using the Main
        // menu's Navigate feature etc)
        //
        SearchBean sb = SearchBean.getFromSession(request,m_si);
        // When a delegate is already in the session, a progress-page result or a duplicate marker
        // takes priority, and the form and event are handled only when neither is present.
        if (null != sb)
        {
        	String dupReq = request.getParameter("dupProgParam");
        	InterPageMessage interPageMessage = null;

        	// The progress-page message is only peeked at here; it is consumed further down, and
        	// only after its body turns out to be a ProcessBean.
        	if (null == dupReq)
        	{
                interPageMessage = MessageManager.peekMessage(request);
        	}
        	else
        	{
                //generate an error message reflecting perhaps the User pressed the back-button
                Hashtable dupErrorTable = new Hashtable();
                // A request carrying dupProgParam never reaches updateForm or handleEvent, so a
                // replayed progress-page URL cannot start a second query.
                dupErrorTable.put("Duplicate request", "Processing has already been canceled or finshed.");
                EcmUtil.addErrorsToRequest(request, dupErrorTable); 
        	}

        	
            if (null != interPageMessage)
            {
                // got a message about coming from a progress-page, we entered an asynch code flow: get message and process it
                Object ipb = interPageMessage.getBody();

                // A message whose body is not a ProcessBean is left in the manager unconsumed, and
                // the request then does nothing more than the base handler does.
                if (ipb instanceof ProcessBean)
                {
                    ProcessBean pb = (ProcessBean) ipb;
                    CancelableSqlRequest csr = (CancelableSqlRequest) (pb.getProcessingObject());
                    interPageMessage = MessageManager.consumeMessage(request); //consume the inter-page message, we will use the data from it

                    Connection connection = csr.getConnection();
                    PreparedStatement statement = csr.getStatement();
                    ResultSet resultSet = csr.getResultSet();

                    // A status of -2 means the results of this request have already been processed
                    if (-2 != csr.getStatus())
                    {
                        try
                        {
                        	// The status is mapped to a prefix for the output: 0 gives an empty
                        	// prefix, 1 gives "canceled", -1 gives "failed: " followed by the
                        	// status string, and any other value gives "unknown status".
                        	processQueryResults(request, sb, resultSet, (0 == csr.getStatus()? "" : (1 == csr.getStatus()? "canceled" : (-1 == csr.getStatus()? "failed: "+csr.getStatusString() : "unknown status") ) ));
                        }
                        catch (Throwable t)
                        {
                            throw new ServletException(t);
                        }
                        finally
                        {
                            // Unlike the synchronous path, the connection is closed here as well,
                            // because it is the private connection opened in startAsynchQuery.
                            JDBCUtil.close(connection, statement, resultSet);
                            // The status is set in finally, so even a failed processing run marks
                            // the request as handled and a later return through the same message
                            // skips the results.
                            csr.setStatus(-2); // meaning ProcessBean has been invalidated
                        }
                    }
                }

            }
            else
            {
            	if (null == dupReq)
            	{
                    // First update the form: wether or not the event is handled
					 sb.updateForm( request, updateErrors);
                    // When the form reports errors, the event is not handled at all, so a search
                    // never runs on an invalid form.
                    if (!updateErrors.isEmpty())
                    {
                        EcmUtil.addErrorsToRequest(request, updateErrors);
                    }
                    else
                    {
                        boolean longRunningQuery = (null != request.getParameter("longQuery"));

                        if ("SCPES".equals(event))
                        {
                            // union appended to the inner query to make it run long
                            final String  LONG_QUERY = " union"+
                                 " select"+
                                 " column_name as LBL_PRODUCTNAME,"+
                                 " column_name as LBL_HOSTNAME,"+
                                 " column_name as LBL_BASEVERSION,"+
                                 " column_name as LBL_COMPNAME,"+
                                 " column_name as LBL_HOMELOCATION"+
                                 " from"+
                                 " (select c.column_name, t.table_name from all_tab_columns c, dba_tables t where rownum < 500000) ";
                            SearchDescriptor sd = sb.getDescriptor();
                            String iq           = sd.getInnerQuery();
                            // The long suffix is stripped before anything else, so toggling the
                            // option repeatedly never stacks several unions onto the query. A
                            // query that does not end with the suffix is used as is.
                            String iqShort      = (iq.endsWith(LONG_QUERY) ? iq.substring(0, iq.indexOf(LONG_QUERY)) : iq);
                            if (!longRunningQuery)
                            {
                                // The descriptor has to be made writable for the change and locked
                                // again right afterwards. Without the first call the inner query
                                // could not be replaced.
                                sd.setReadOnly(false);
                                sd.setInnerQuery(iqShort);
                                sd.setReadOnly(true);
                            }
                            else
                            {
                                sd.setReadOnly(false);
                                // Appending to iqShort rather than to iq keeps exactly one copy of
                                // the suffix at the end.
                                iqShort = iqShort + LONG_QUERY;
                                sd.setInnerQuery(iqShort);
                                sd.setReadOnly(true);
                            }
                        }

                        // The inner query is adjusted before handleEvent, presumably so that the
                        // SQL statement read afterwards reflects the chosen mode.
                        Hashtable eventErrors = sb.handleEvent(request);
                        if (null != eventErrors && !eventErrors.isEmpty())
                        {
                            EcmUtil.addErrorsToRequest(request, eventErrors);
                        }
                        else
                        {
                            if ("SCPES".equals(event))
                            {
                                if (!longRunningQuery)
                                {
                                    //execute the query (simple/synch)
                                    doSynchQuery(request, sb);
                                }
                                else
                                {
                                    //start the progress page, and execute the query there (long/asynch)
                                    progressPage = startAsynchQuery(request, sb);
                                }
                            }
                        }
                        
                    } //end else from checking 'updateErrors'
                } //end if for no duplicate request
            } //end else for checking messages coming from Progress Page
        }
        else
        {
            // With no delegate in the session, a new one is created and filled either from the
            // preset host name or from the submitted form. No query is executed on this path.
            sb = SearchBean.getInstance(request, m_si.getSearchType(), m_si.getSearchVersion(), m_si, false, false);

            if ("preset".equals(event))
            {
                String hostNameValue = request.getParameter("hostName");
                if (null != hostNameValue)
                {
                    sb.setFilterValue("LBL_HOSTNAME", hostNameValue);
                }
            }
            else
            {
                // Assume that user was at search page, so update the form with the fields received
                sb.updateForm(request, updateErrors);
                if (!updateErrors.isEmpty())
                {
                    EcmUtil.addErrorsToRequest(request, updateErrors);
                }
            }

            // This call registers the delegate under its id, with the flag set to true, before the
            // page renders.
            SearchBean.getInstance(request, true, sb.getId());

            SiBean iBean = new SiBean();
            iBean.setSqlStatement(sb.getSqlStatement());
            request.setAttribute("defaultBean", iBean);

        } //end else from checking the SearchBean

        
        // The progress page is set only by the asynchronous search path; every other path
        // continues through the base handler.
        if (null == progressPage)
        {
            return super.handleEvent(pageInfo);
        }
        else
        {
            return progressPage;
        }
        
    }//end handleEvent

    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        pageInfo.setFileName("/ecm/test/testSi/testSi.jsp");
    	
    	// The preset delegate is built only when handleEvent has not already placed the search UI
    	// node on the request.
    	if (null == request.getAttribute("eml_ecm_sc_uiNode"))
        {
            //render a 'preset' SearchBean based on the 'si' search descriptor before reaching to the JSP level
            SearchBean.getInstance(request, m_si.getSearchType(), m_si.getSearchVersion(), m_si);
        }
        
        return super.prepareData(pageInfo);
    }

    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
    {
        return super.validate(pageInfo);
    }
    
    private void doSynchQuery(HttpServletRequest request, SearchBean sb) throws ServletException
    // Synchronous sql execution on the connection of the ConnectionService.
    {
        ConnectionService  connSrv     = null;
        Connection         connection  = null;
        PreparedStatement  statement   = null;
        ResultSet          resultSet   = null;

        try
        {
            //connects
            connSrv         = (ConnectionService) ServiceUtil.getService(request.getSession(true).getServletContext(), ConnectionService.class.getName());
            connection      = connSrv.getConnection(request);
            statement       = connection.prepareStatement(sb.getSqlStatement());

            resultSet       = statement.executeQuery();

            processQueryResults(request, sb, resultSet, "");
        }
        catch (Throwable t)
        {
            throw new ServletException(t);
        }
        finally
        {
            // Only the statement and the result set are closed; the shared service connection
            // stays open.
            JDBCUtil.close(statement, resultSet); //the connection acquired from Connection Service SHOUD NOT be release by applicaitons.
        }
    }
    
    private void processQueryResults(HttpServletRequest request, SearchBean sb, ResultSet resultSet, String callerOutput)
    {
        int    rowCount	= 0;
        String output   = callerOutput;
        String value    = null;
        
        try
        { 
        	if (null != resultSet)
        	{
               // Every row is read just to count it. The value of the first column is fetched but
               // never used.
               while(null!=resultSet && resultSet.next()){
               	rowCount++;
                   value = resultSet.getString(1);
               }
               // A null result set leaves the caller's prefix as the whole output, without a row
               // count.
               output += "done; rowCount=" + rowCount + " for: "+ sb.getSqlStatement();	
        	}
        }
        catch(SQLException e){ 
        	// On a SQL error the caller's prefix is discarded and the stack trace replaces it.
        	output = BaseTrackUtilities.getStackTrace(e) + " for: "+ sb.getSqlStatement(); 
        }
        
        //For this example, store the output for printing in the JSP
        SiBean iBean = new SiBean();
        iBean.setSqlStatement(output);
        request.setAttribute("defaultBean", iBean);
    } //end processQueryResults
    
	private PageForward startAsynchQuery(HttpServletRequest request, SearchBean sb) throws ServletException
	// Cancelable sql execution on a private connection, driven by the progress page.
    {
        Connection connection = null;
        PreparedStatement statementPrimary = null;
        try
        {
            // Create a new Connection from the ConnectionService
			ConnectionService cs = (ConnectionService) ServiceUtil.getService(request.getSession(true).getServletContext(), ConnectionService.class.getName());
			// A private connection is taken so that the progress page can cancel and clean it up
			// independently. The JDBC resources are handed over to the CancelableSqlRequest and
			// are not closed here.
			connection  = cs.getPrivateConnection(request);
            statementPrimary   = connection.prepareStatement(sb.getSqlStatement());
            // This object is what handleEvent later gets back through the inter-page message; its
            // status tells whether the results were already shown.
            Object duplicationSafeAttrMarkerForTheProgressPage = new CancelableSqlRequest(connection, statementPrimary);
            
            //Create the Process Bean for the cancelable request
            ProcessBean pb = new ProcessBean();
            pb.setProcessingObject(duplicationSafeAttrMarkerForTheProgressPage);
            pb.setClientUpdatedStatus(true);
            pb.setShowCancelButton(true);
            pb.setContinueOnError(false);
            // The progress page invokes the following methods on the processing object by name, so
            // the strings must match the method names of CancelableSqlRequest.
            pb.setMethodName("execute"); //The name of the method that does the actual work for the processing object
            pb.setCancelMethodName("cancel"); //The name of the method that's invoked by a "Cancel" on the client side
            pb.setCleanupMethodName("cleanup"); //The name of the method that releases the resources of the processing object
            pb.addStep( null, "Executing SQL request");//we have a one-step effort

            // Descriptions
            pb.setPageHeader("a pageHeader");
            pb.setPrimaryMessage("primaryMessage");
            pb.setSecondaryMessage("secondaryMessage");
            
            //ensure removal of any ipMsgID from the query sring
            String qsNoId = (null == request.getQueryString() ? "" : request.getQueryString());
            String qsNoIdPrev = null;
            do{
            	qsNoIdPrev = qsNoId;
            	qsNoId = removeQueryParam(qsNoId, "ipMsgID");
            }while (!qsNoId.equals(qsNoIdPrev));
            // A request without a query string is treated as having an empty one.
            pb.setReturnURL(request.getRequestURL() + "?" + qsNoId);
            
            // Headers
            pb.setSelectedGlobalTabOrButton("functions");
            pb.setSelectedGlobalHeader(SubtabPref.getFunctionsTabLabel(request, "Hardware & Software"));
            
            // Identify data as being for Progress Page and store it
            pb.storeData(request);
    
            // Forward to the progress page, which runs the processing object
            PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
            
            return pageForward;
        }
        catch (Throwable t)
        {
	    JDBCUtil.close(connection, statementPrimary, (ResultSet) null);
	    throw new ServletException(t);
            
        }
    }
    
	/**
	 * Only whole parameters are matched, either at the start or after an '&'. For example,
	 * "a=1&ipMsgID=5&b=2" becomes "a=1&b=2", and "ipMsgID=5&b=2" becomes "b=2".
	 */
	private static String removeQueryParam(String queryString, String paramName){
		String qsNew = queryString;
		int paramIndex = qsNew.indexOf("&"+paramName+"=");
		if (-1 == paramIndex){
			paramIndex = (qsNew.startsWith(paramName+"=") ? 0 : -1);
		}
		if (-1 != paramIndex){
			String part1 = qsNew.substring(0, paramIndex);
			String part2 = qsNew.substring(paramIndex);
			//cut the parameter off, up to the next '&'
			int paramEnd = part2.substring(1).indexOf("&");
			// The last parameter has no '&' after it, so it is cut up to the end of the string.
			if (-1 == paramEnd) paramEnd = part2.substring(1).length();
			part2 = part2.substring(paramEnd+1);
			//a leading parameter leaves a '&' in front of the rest, which is dropped; removes one occurrence per call
			qsNew = part1+(0 == paramIndex && 0 < part2.length() ? part2.substring(1) : part2);
		}
		return qsNew;
	}

}
