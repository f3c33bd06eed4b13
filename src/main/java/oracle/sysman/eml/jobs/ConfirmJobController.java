package oracle.sysman.eml.jobs;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

/*===================================================================

  A controller for confirming page activities in the jobs app.

    * The "ok" event forwards to the page given by the yesDest
      parameter, passing along the optionEvent parameter if present.
    * The "cancel" event forwards to the page given by the noDest
      parameter.
    * When forwarding, the input message is consumed from the message
      manager.
    * The confirm page data is taken from the body of the pending
      inter-page message, if it is a DictionaryData.

*/

public class ConfirmJobController extends PageHandler  {

	
    /**
     * Handles ok and cancel. Any other event, a missing event or a missing destination returns
     * null, and the inter-page message is left in place.
     */
    protected PageForward handleEvent(PageInfo pageInfo)
	throws IOException, ServletException {
	
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession();
        PageForward pageForward = null;
	String newPage = null;

	// get the event
	String event = request.getParameter("event");

	// if an event was received take the appropriate action
	if ( event != null ) {
	    if ( event.equals("ok") ) {
		newPage = request.getParameter("yesDest");
		String optionEvent = request.getParameter("optionEvent");
		if ( optionEvent != null ) {
		    Map param = new HashMap();
		    param.put("optionEvent", optionEvent);
		    // The destination keeps its own query string; optionEvent is added to it as a further
		    // parameter.
		    newPage = URLUtil.appendQueryParams(newPage, param);
		}
	    } else if ( event.equals("cancel") ) {
		newPage = request.getParameter("noDest");
	    }
	}

	// redirect the user
	if ( newPage != null && isLocalDestination(request, newPage) ) {
	    // The message is consumed only when a forward really happens, so a refused or absent
	    // destination keeps the data for the next render.
	    removeData(request);
	    pageForward = new PageForward(newPage, true);
	}
	return pageForward;
    }

    protected PageForward prepareData(PageInfo pageInfo)
	throws IOException, ServletException {
	HttpServletRequest request = pageInfo.getServletRequest();
	request.getSession();

	// May be null when no message is pending or its body is not a DictionaryData; the page has to
	// cope with a null confPageData.
	DictionaryData confPageData = getData(request);
	// put the input message in the request for access later
	request.setAttribute("confPageData", confPageData);


	// Loads the jobs resource bundle for this request before the page renders.
	NLSUtil.getBundle(JobsResource.class.getName(),
			  request);

	return super.prepareData(pageInfo);
    }

    // provide the page header
    protected String getPageHeader(PageInfo pageInfo) {

	return (String)pageInfo.getServletRequest().getAttribute("header");
    }

    // provide the navigatory path
    public Link[] getNavigatorPath( PageInfo pageInfo ) {
	// Always two entries, the jobs table first and then the active context.
	Link[] links = new Link[2];
	
	pageInfo.getServletRequest();
	pageInfo.getProperties();
		
	// update the navigator path
	links[0] = new SelectionLink("jobs/jobsTable");
	links[1] = new SelectionLink("ctxActive");
	return links;
    }
    
    private DictionaryData getData(HttpServletRequest request) {

	// fetch the message data from the request
	InterPageMessage interPageMessage =
	    MessageManager.peekMessage(request);
	// Peeks without consuming, so reloading the confirm page shows the same data.
	DictionaryData cpData = null;

	// if this is not a message we know how to process then return null
	if ( interPageMessage == null ) {
	    return null;
	} else {

	    // just get the body, not the meta
	    Object messageBody = interPageMessage.getBody();
	    if ( messageBody instanceof DictionaryData ) {
		cpData = (DictionaryData)messageBody;
	    }
	}
	return cpData;
    }

    private void removeData(HttpServletRequest request) {
	MessageManager.consumeMessage(request);
    }

    // destinations must be relative or point back to this server
    private static boolean isLocalDestination(HttpServletRequest request,
					      String dest) {
	// Text that fails URI parsing is rejected rather than forwarded.
	URI uri;
	try {
	    uri = new URI(dest);
	} catch (URISyntaxException e) {
	    return false;
	}
	String scheme = uri.getScheme();
	// Relative paths such as "/em/jobs" have no scheme and no authority, so they always stay on
	// this server.
	if ( scheme == null && uri.getRawAuthority() == null ) {
	    return true;
	}
	if ( scheme != null && !"http".equalsIgnoreCase(scheme)
	     && !"https".equalsIgnoreCase(scheme) ) {
	    return false;
	}
	String host = uri.getHost();
	// The host is compared with the request's server name, ignoring case; the port is not
	// compared. A URI with no host, such as "http:/x", is rejected.
	return host != null && host.equalsIgnoreCase(request.getServerName());
    }
}
