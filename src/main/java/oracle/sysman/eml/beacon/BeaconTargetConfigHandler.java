package oracle.sysman.eml.beacon;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Overrides the add and remove URLs for Beacon targets.
 *
 */
public class BeaconTargetConfigHandler extends TargetConfigHandler
{
	/**
	 * Same literal as BeaconConstants.CATEGORY_BEACON; keep the two in step.
	 */
	private static final Category m_log = Category.getInstance("console.csm.beacon");

	/**
	 * Initialize with false passed to the superclass.
	 *
	 */
	public BeaconTargetConfigHandler()
	{
		super(false);
	}

    
        // Override the URL where this servlet is to navigate once an Add target button is clicked.
        /**
        * Get the URL for adding a target.
        * @param context Servlet context
        * @param request ServletRequest
        * @param properties Property map to be passed to the add handler servlet.
        */
        @Override
        public String getAddURL(ServletContext context, ServletRequest request, Map properties)
        {
        	// Throws ClassCastException if the request is not an HttpServletRequest.
        	HttpServletRequest req = (HttpServletRequest)request;

		// The caller's map is passed as the third argument with null as the fourth. getDeleteURL
		// passes its copy in the fourth position instead.
		return URLUtil.getURL(
                        req.getContextPath() + req.getServletPath() + "/" + "gensvc/admin/gensvcCreateBeacon",
                        properties, null, true);
	}

        // The same as above but overridden for Remove target.
        /**
        * Get the URL for deleting a target.
        * @param context Servlet context
        * @param request ServletRequest
        * @param properties Property map to be passed to the remove handler servlet.
        */
         @Override
         public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
         {

	        HttpServletRequest req = (HttpServletRequest)request;
		String ctxPath = req.getContextPath();
		String svltPath = req.getServletPath();

		// Prepare property map to be ready for eventing:
		HashMap eventProps = new HashMap(properties);

		//Get the remove servlet URL for navigating:
		String retUrl;
		retUrl = ctxPath + svltPath + "/monitoring/beacon/beaconRemove";

                // This throws ClassCastException if the returnUrl entry is not a String, and
                // prints "null" when it is absent. The string is built even when debug logging is
                // off.
                m_log.debug("Remove me (retUrl): " + (String)properties.get("returnUrl"));
		// eventProps is a shallow copy made with the HashMap copy constructor, so changing it does
		// not touch the caller's map. The values themselves are shared.
		return URLUtil.getURL(retUrl, null, eventProps, true);
	}

}
