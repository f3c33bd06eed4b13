/*
 * Plugs the service-level pages into the console when init is called. init always registers the
 * link factory. In enterprise or embedded database console mode it also wires page handlers for
 * the rule, metric selection and details pages, and adds a render segment to the details page. It
 * always registers the SL_DETAILS_PAGE URL generator, which encodes serviceName, serviceType and
 * comboIndex as request parameters. destroy does nothing.
 */
package oracle.sysman.eml.target.svclvl.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.ip.render.elem.emr.services.controller.render.SLDetailsRenderController;
import oracle.sysman.eml.target.svclvl.SDBSelectMetricsController;
import oracle.sysman.eml.target.svclvl.SLDetailsConsoleController;
import oracle.sysman.eml.target.svclvl.SLLinkFactory;
import oracle.sysman.eml.target.svclvl.SLRuleController;

import org.apache.log4j.Category;

public class SLIntegration extends Integration
{
	private static final Category m_log					= Category.getInstance("eml.target.svclvl");

	public void init(ServletContext context)
	{		
		if( m_log.isDebugEnabled() )
		{
			m_log.debug("SLIntegration.init()");
		}

		SLLinkFactory	lf;
		
		LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
		
		lf = new SLLinkFactory();

		lfm.addLinkFactory(lf);

		// Page handlers are registered only in these two modes. In any other mode, only the link
		// factory and the URL generator are set up.
		if(EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
		{		
			PageHandlerManager phm			= PageHandlerManager.getInstance(context);

			phm.setPageHandler("target/svclvl/slrule", new SLRuleController());
			phm.setPageHandler("target/svclvl/sdbselectmetrics", new SDBSelectMetricsController());

			// The same class-name string is used both for setPageSegmentHandler and for
			// addPageSegment, which ties this handler to the segment added on the details page;
			// the two must stay identical.
			phm.setPageHandler("target/svclvl/sldetails", new SLDetailsConsoleController());
		
		    // Register a controller for this render fragment. 
			phm.setPageSegmentHandler("oracle.sysman.eml.ip.render.elem.emr.services.controller.render.SLDetailsRenderController",
					new SLDetailsRenderController());

			// Add a page segment to be rendered on the page.
			phm.addPageSegment("target/svclvl/sldetails", "oracle.sysman.eml.ip.render.elem.emr.services.controller.render.SLDetailsRenderController");
						
		}

		
		String propName[] ={"serviceName", "serviceType","comboIndex"};		

		IntegrationManager im = IntegrationManager.getInstance(context);

		im.setPageURLGenerator("SL_DETAILS_PAGE", 
                URLGenerator.create("target/svclvl/sldetails", "REQUEST_PARAMETER", propName));

	}		

	public void destroy(ServletContext context)
	{
	}
}
