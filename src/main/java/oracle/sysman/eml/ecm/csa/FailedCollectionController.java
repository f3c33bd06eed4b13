/*
 * Prepares the detail page for one failed collection. It first sets the online-help topics, then
 * builds a FailedCollectionBean from the request's snapshotID parameter and runs its init. It
 * places the bean, plus any errors, on the request as attributes before handing control to the
 * base handler.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;

public class FailedCollectionController extends PageHandler
{
	protected PageForward prepareData(PageInfo pageInfo)
    		throws ServletException, IOException
	{	
		HttpServletRequest httpServletRequest = pageInfo.getServletRequest();
		pageInfo.getServletContext();
		httpServletRequest.getSession();
	
		//Setting OLH topic id
    	try
    	{
    		// Help-topic failures are only traced, so a missing topic never stops the page from
    		// rendering.
    		Help.setHelpTopic(httpServletRequest,"inv_cs_csa_searchfailed_collections_page");
    	}
    	catch (Exception h)
    	{
    	      Trace.displayException(h);
    	}
    	try
    	{
    		OnlineHelp.setJSPHelpTopic(pageInfo);
    	} 
    	catch (HelpNoTopicFoundException h)
    	{
    		Trace.displayException(h);
    	}
    	
    	// The parameter may be absent. The bean then receives null, which matches no row, and its
    	// getters fall back to the no-data text.
    	String snapshotID = httpServletRequest.getParameter("snapshotID");
    	FailedCollectionBean bean = new FailedCollectionBean(snapshotID);
		Hashtable errors = bean.init(pageInfo);
				
    	// "errors" is set only when init reported a problem, while the bean is always set, so the
    	// page can still read its getters after a failure.
    	if (errors != null && !errors.isEmpty()) 
    			httpServletRequest.setAttribute("errors", errors);
    	httpServletRequest.setAttribute("failedCollectionBean", bean);
    	
    	return super.prepareData(pageInfo);

	}
	
	 public String getPageHeader(PageInfo pageInfo)
	 {	 	
	 	HttpServletRequest request = pageInfo.getServletRequest();
	 	
	 	// now we will read the rb file.
	 	ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(),request);

	 	return rb.getString("FAILED_COLLECTION_HDR"); 	 	

	 }
}
