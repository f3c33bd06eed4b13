package oracle.sysman.eml.health.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.eml.config.EmdTargetConfigHandler;
import oracle.sysman.eml.health.SystemHealthController;

import org.apache.log4j.Category;

/**
 * This class is the main integration/driver class for the "health" functional area.
 */
public class HealthIntegration extends Integration
{
	private static final Category m_log = Category.getInstance (HealthIntegration.class);

	/**
	 * Constructor
	 */
	public HealthIntegration()
	{
	}

	/**
	 * Initialize integration
	 */
	public void init (ServletContext context)
	{
		// Register page handlers
		PageHandlerManager phm = PageHandlerManager.getInstance (context);
		
		/* Register OEM Grid Control page handlers */
		if (EMServletUtil.isEnterpriseMode (context) || EMServletUtil.isEmbeddedDBConsoleMode (context))
		{
			// Both the "health" path and its "health/data" path get their own
			// SystemHealthController instance. They are registered only in enterprise or embedded
			// DB console mode.
			phm.setPageHandler ("health", new SystemHealthController());
			phm.setPageHandler ("health/data", new SystemHealthController());
		}

		// Register URL generators
		IntegrationManager im = IntegrationManager.getInstance (context);
		URLGenerator       ug = null;
		
		/* Target URL generators for Grid Control */
		if (EMServletUtil.isEnterpriseMode (context) || EMServletUtil.isEmbeddedDBConsoleMode (context))
		{
			// Target URL generators for Agent
			ug = URLGenerator.create ("admin/rep/emdConfig/emdTargetsMain", "PATHINFO");
			// Agent targets ("oracle_emd") link to the agent configuration page, passing the
			// target in the path info.
			im.setTargetURLGenerator ("oracle_emd", ug);

			// Target URL generators for Repository
			ug = URLGenerator.create ("health/healthHome", "PATHINFO");
			// Repository targets ("oracle_emrep") link to the health home page of this functional
			// area.
			im.setTargetURLGenerator ("oracle_emrep", ug);
		}

		// Config handlers
		ConfigHandlerManager chm = ConfigHandlerManager.getInstance (context);
		// This sits outside the mode checks above, so the agent config handler is registered in
		// every mode.
		chm.setConfigHandler ("oracle_emd", new EmdTargetConfigHandler (false, true, false, false));
	}

	/**
	 * Destroy integration
	 */
	public void destroy (ServletContext context)
	{}
}
