package oracle.sysman.eml.host;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
   This is the controller for all host pages.  Depending on whether or not the application is being run in single
   node mode, it sets the host target properties and the request attributes which are then used by the view to
   populate the navigation bar and/or page title.
 */
public class HostController extends PageHandler
{
	/**
	   log4j category for debug logging.
	 */
	private static final Category m_log = Category.getInstance(HostController.class);

	/**
	   @param pi the PageInfo instance that identifies this page
	   @exception ServletException thrown if a generic problem occurs in a servlet
	   @exception IOException thrown if an i/o error occurs
	   @return the result of the superclass validation
	 */
	protected PageForward validate(PageInfo pi) throws IOException, ServletException
	{
		ServletContext ctx = pi.getServletContext();
		Map props = pi.getProperties();
		boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(ctx);
		if(!isSingleNodeMode)
		{
			// Outside single node mode the page cannot derive its own target, so both "target" and
			// "type" must come in the properties; a null map counts as missing. The error only
			// redirects the page to "error", and validation still continues to the superclass.
			if ((props == null) || (!props.containsKey("target")) || (!props.containsKey("type")))
			{
				ResourceBundle rb = NLSUtil.getBundle(HostResourceBundle.class.getName(),pi.getServletRequest());
				setErrorMessage(pi,rb.getString("ERR_MISSING_PROP"));
			}
		}
		return super.validate(pi);
	}

	/**
	   @param pi the PageInfo instance that identifies this page
	   @exception ServletException thrown if a generic problem occurs in a servlet
	   @exception IOException thrown if an i/o error occurs
	   @return a PageForward instance or null
	 */
	protected PageForward handleEvent(PageInfo pi) throws ServletException, IOException
	{
		return super.handleEvent(pi);
	}

	/**
	   @param pi the PageInfo instance that identifies this page
	   @exception ServletException thrown if a generic problem occurs in a servlet
	   @exception IOException thrown if an i/o error occurs
	   @return a PageForward instance or null
	 */
	protected PageForward prepareData(PageInfo pi) throws ServletException, IOException
	{
		ServletContext ctx = pi.getServletContext();
		HttpServletRequest request = pi.getServletRequest();
		PageInfo pi_new = pi;
		boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(ctx);
		if(isSingleNodeMode)
		{
			// Returns null when the local agent reports no host target or throws; the error table
			// is set in that case, so the check below stops before pi_new is used.
			pi_new = addHostProperties(ctx, pi);
			Help.setHelpTopic(request,"iastop_cs_host_home_page");
		}
		// If the errorTable is set in the request, then we know that
		// an error has occurred, and so we will avoid continuing to prepare
		// data at this point...
		if(request.getAttribute("errorTable") == null)
		{
			//Set any data that we always expect to be available...
			request.setAttribute("hostSitemap",new HostSitemap(pi_new));
			request.setAttribute("commonResourceBundle",CommonResourceBundle.class.getName());
			request.setAttribute("mntrResourceBundle",MntrResourceBundle.class.getName());
			request.setAttribute("hostResourceBundle",HostResourceBundle.class.getName());
			return super.prepareData(pi_new);
		}
		// Returning null after an error leaves the forward to the "error" file name set by
		// setErrorMessage, with no sitemap or bundle attributes prepared.
		return null;
	}


	/**
	   Gets the host name from the local agent's host target and adds the appropriate properties to a new PageInfo instance for this page.

	   @return a new PageInfo instance with the required properties set, or null if an error occurred
	 */
	private PageInfo addHostProperties(final ServletContext ctx, final PageInfo pi)
	{
		String name = "";
		boolean error = false;
		EMDClient client = EMDClient.createLocalEMDClient(ctx);
		ResourceBundle rb = NLSUtil.getBundle(HostResourceBundle.class.getName(),pi.getServletRequest());
		try
		{
			TargetInstance[] target = client.getTargetInstances("host");
			// Only the first host target reported by the local agent is used; an empty or null
			// array, or a null first entry, is treated as an error rather than leaving the name
			// empty.
			if ((target != null) && (target.length > 0) && (target[0] != null))
				name = target[0].getName();
			else
			{
				error = true;
				setErrorMessage(pi,rb.getString("ERR_GET_HOSTNAME"));
			}
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(),e);
			error = true;
			String msg = MessageFormat.format(rb.getString("ERR_EXCEPTION"),new Object[] {e.toString()});
			setErrorMessage(pi,msg);
		}
		if(!error)
		{
			Map props = pi.getProperties();
			// Properties are written into the caller's map when one exists, so the original
			// PageInfo sees "target" and "type" too; a new Hashtable is used only when none
			// exists.
			if(props == null) 
				props = new Hashtable();
			props.put("target",name);
			props.put("type","host");
			// A fresh PageInfo is built because a newly created property map would not otherwise
			// be attached to the page.
			PageInfo pi_new = new PageInfo(pi.getPath(),props,pi.getQueryParams(),pi.getServletContext(),pi.getServletRequest(),pi.getServletResponse());
			return pi_new;
		}
		return null;
	}

	/**
	   Assigns the error message translation and text to the request so that they can be displayed by error.jsp.
	   @param pi the PageInfo instance that identifies this page
	   @param msg the text of the error message
	 */
	private void setErrorMessage(final PageInfo pi,final String msg)
	{
		// Switching the file name makes the view render error.jsp; the "errorTable" attribute is
		// also the signal prepareData checks to skip normal data preparation.
		pi.setFileName("error");
		Hashtable errorTable = new Hashtable();
		ResourceBundle rb = NLSUtil.getBundle(HostResourceBundle.class.getName(),pi.getServletRequest());
		errorTable.put("titleText",rb.getString("ERROR"));
		errorTable.put("mainText",msg);
		HttpServletRequest req = pi.getServletRequest();
		req.setAttribute("errorTable",errorTable);
	}
}
