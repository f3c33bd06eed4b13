/*
 * Wires the forms application target type into the EM framework when init is called with the
 * servlet context. init runs a fixed sequence: it initializes the formsapp target type
 * configuration and adds one view link and four admin links, then removes a page from that
 * configuration. It then registers the link factory, the target URL generator and the page
 * handlers, and finally installs FormsappTargetConfigHandler. getFormsappHomepage is a separate
 * static lookup that maps the current page name to the page that acts as its home. Exceptions from
 * the service config manager are logged and do not stop the later steps of init.
 */
package oracle.sysman.eml.formsapp;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.tgt.svc.ServiceUICategorizedLinkDetail;
import oracle.sysman.emSDK.tgt.svc.ServiceUILinkDetail;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.eml.formsapp.ctrl.FormsApacheConfigHandler;
import oracle.sysman.eml.formsapp.ctrl.FormsConfigHandler;
import oracle.sysman.eml.formsapp.ctrl.FormsEUMConfigHandler;
import oracle.sysman.eml.formsapp.ctrl.FormsRecorderInstructionController;
import oracle.sysman.eml.formsapp.ctrl.FormsSectionConfigHandler;
import oracle.sysman.eml.gensvc.GenSvcIntegration;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.resources.eml.formsapp.FormsappResourceBundle;

import org.apache.log4j.Category;

/**
 * This is class is the Forms Application's Integration with EM  Framework.
 * This class provides preference's and Webapp's specific behaviour.
 */

public class FormsappIntegration extends Integration
{
  /**
   * Shared by the static and instance methods; used only to log EMException failures during
   * initialization.
   */
  private static final Category m_log = Category.getInstance(FormsappIntegration.class.getName());

  /**
   * The same text is passed as a literal id to the forms monitoring admin link in
   * addAdditionalAdminLinks, so the two must stay equal.
   */
  public static final String MANAGE_FORMS_PAGE_ID = "MANAGE_FORMS_PAGE_ID";

	/*
	 * @see oracle.sysman.emSDK.intg.Integration#init(javax.servlet.ServletContext)
	 */
	public void init(ServletContext context)
	{
		// The body runs exactly once, top to bottom, because the condition is false and there is
		// no break.
		do
		{
			/*
			 * initialize service config manager first
			 */
			initServiceConfigMgr(context);
			/*
			 * Initialize the removal of view links
			 */
			initServiceUIConfig(context);
			/*
			 * Add and replace page handlers required
			 */
			initPageHandlers(context);

      // Installs the target configuration handler under the formsapp target type, after all page
      // and link registration is done.
      ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
      chm.setConfigHandler("formsapp", new FormsappTargetConfigHandler());
		} while (false);
	}

  /**
   * initializes the web service config manager
   * @param context the ServletContext for this app
   */
  public void initServiceConfigMgr(ServletContext context)
  {
    // Looks the manager up by its class name from the servlet context and casts it to
    // ServiceConfigManager.
    ServiceConfigManager svcCfgMgr = (ServiceConfigManager) ServiceUtil.getService(context,
        "oracle.sysman.emSDK.tgt.svc.ServiceConfigManager");
    try
    {
      // The three calls share one try block. If initializeTargetTypeConfig throws, neither link
      // method runs, and the failure is only logged.
      svcCfgMgr.initializeTargetTypeConfig("formsapp");
      addAdditionalViewLinks(svcCfgMgr);
	  addAdditionalAdminLinks(svcCfgMgr);
    } catch (EMException e)
    {
      m_log.error("Unable to initialize gensvc target default service configuration", e);
    }
  }

  //--------------------------------------------------------------
  // private methods
  //--------------------------------------------------------------

	/**
	 * This methods removes page property view link
	 * @param context the ServletContext for this app
	 */
	private static void initServiceUIConfig(ServletContext context) 
	{
    // The same service lookup as initServiceConfigMgr. The manager is fetched again rather than
    // passed in.
    ServiceConfigManager svcCfgMgr = (ServiceConfigManager) 
				ServiceUtil.getService(context,"oracle.sysman.emSDK.tgt.svc.ServiceConfigManager");
		try
		{
			// An EMException here is logged and swallowed, so init still goes on to register the
			// page handlers.
			svcCfgMgr.removePage("formsapp", "TARGET_PROPERTIES_PAGE_ID", 2);
		}
		catch (EMException e)
		{
			m_log.error("Unable to initialize default forms application configuration", e);
		}
	}

	/**
	 * Add and replace page handlers for webapp
	 * @param context servlet context view which
	 * lookup for page handler must be performed
	 */
	private void initPageHandlers(ServletContext context)
	{
		/*
		 * add forms application's link factory for identifying links at runtime
		 */
		FormsappLinkFactory formsappLF = new FormsappLinkFactory();
		// Registering the factory lets the shell call FormsappLinkFactory.getNavigatorPath for
		// formsapp links.
		LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
		lfm.addLinkFactory(formsappLF);
		/*
			Adding Target URL generator
		 */
		IntegrationManager im = IntegrationManager.getInstance(context);
		// Links to formsapp targets resolve to the generic service home page, the same page
		// getFormsappHomepage returns for a null current page.
		im.setTargetURLGenerator("formsapp", URLGenerator.create("gensvc/view/gensvcHome"));

		PageHandlerManager phm = PageHandlerManager.getInstance(context);

		// Each page name gets its own handler instance. The names match the FormsappPageNames
		// constants but are written as literals, so renaming a page means editing both places and
		// the link factory. The three Apache pages all map to FormsApacheConfigHandler.
		phm.setPageHandler("formsapp/formsApacheLogin",       new FormsApacheConfigHandler());
		phm.setPageHandler("formsapp/formsApacheConfig",      new FormsApacheConfigHandler());
		phm.setPageHandler("formsapp/formsApacheRestart",     new FormsApacheConfigHandler());
                
		phm.setPageHandler("formsapp/formsConf",              new FormsConfigHandler());
		phm.setPageHandler("formsapp/formsConfigLogin",       new FormsSectionConfigHandler());
		phm.setPageHandler("formsapp/formsConfigConfirm",     new FormsSectionConfigHandler());
                
		phm.setPageHandler("formsapp/formsEUMConfigLogin",    new FormsEUMConfigHandler());
		phm.setPageHandler("formsapp/formsEUMConfigSection",  new FormsEUMConfigHandler());
		phm.setPageHandler("formsapp/formsEUMConfigConfirm",  new FormsEUMConfigHandler());
		phm.setPageHandler("formsapp/formsRecorderInstruct",  new FormsRecorderInstructionController());

	}
         
	/**
	 * Get the home page for the forms application depending on the current page
	 *
	 * @return   The formsapp home page
	 */
	public static final String getFormsappHomepage(String currentPage)
	{
		// Checks run in order and the first match wins. For example, "formsapp/formsConf" returns
		// the default monitoring config path, "monitoring/userPerfBy" returns
		// "webapp/webappURLPerf", and any unlisted page is passed to
		// GenSvcIntegration.getServiceHomepage. A null page returns the service home without
		// calling equals.
		if (currentPage == null)
		{
			return "gensvc/view/gensvcHome";
		}
		else if (currentPage.equals("webapp/webappURLConf") || 
				 currentPage.equals("formsapp/formsConf"))
		{
			return GenSvcIntegration.getDefaultMntrConfigPath();
		}
		else if (currentPage.equals("monitoring/watchlistmain") ||
				 currentPage.equals("monitoring/regionmain") || 
				 currentPage.equals("monitoring/regiondetail") || 
				 currentPage.equals("monitoring/watchlistdetail"))
		{
			return GenSvcIntegration.getDefaultMntrConfigPath();
		}
		else if (currentPage.equals("formsapp/formsConfigLogin") || 
				 currentPage.equals("formsapp/formsConfigConfirm"))
		{
			return GenSvcIntegration.getDefaultMntrConfigPath();
		}
		else if (currentPage.equals("formsapp/formsApacheLogin") || 
				 currentPage.equals("formsapp/formsApacheConfig") ||
				 currentPage.equals("formsapp/formsApacheRestart"))
		{
			return GenSvcIntegration.getDefaultMntrConfigPath();
		}
		else if (currentPage.equals("formsapp/formsEUMConfigLogin") || 
				 currentPage.equals("formsapp/formsEUMConfigSection") ||
				 currentPage.equals("formsapp/formsEUMConfigConfirm"))
		{
			return GenSvcIntegration.getDefaultMntrConfigPath();
		}
		else if (currentPage.equals("monitoring/userPerfBy")       || 
			        currentPage.equals("monitoring/userUrlHits")    || 
			        currentPage.equals("monitoring/userPerfTable")  || 
			        currentPage.equals("monitoring/userFilter")     ||
			        currentPage.equals("monitoring/userPerfWebserver") ||
			        currentPage.equals("webapp/analyzeReports") ||
              currentPage.equals("webapp/analyzeReportsAdvanced") ||
              currentPage.equals("webapp/customPeriod") ||
              currentPage.equals("webapp/requestComponents") ||
                 currentPage.equals("monitoring/userPerfDetail"))
		{
      return "webapp/webappURLPerf";
		}
		else
		{
			return GenSvcIntegration.getServiceHomepage(currentPage);
		}
	}

	/**
	 * This method adds the forms application specific view links.
	 * @param svcCfgMgr config manager
	 * @throws EMException
	 */
  private void addAdditionalViewLinks(ServiceConfigManager svcCfgMgr) throws EMException
  {
    // A null manager adds nothing and throws nothing.
    if (svcCfgMgr == null)
      return;
    /*
     * Add any view links required by forms application
     */
    String propertyNames[] = {"target", "type", "ctxType"};

    // The generator builds the page URL with target, type and ctxType as request parameters.
    URLGenerator ug = URLGenerator.create("webapp/webappURLPerf", "REQUEST_PARAMETER",
        propertyNames);
    ServiceUILinkDetail linkDetail = new ServiceUILinkDetail("webapp/webappURLPerf", WebappMsg.class.getName(),
        "PAGE_PERFORMANCE", "Page Performance", "webapp/webappURLPerf", ug);

    // The link text comes from WebappMsg under PAGE_PERFORMANCE, with "Page Performance" as the
    // literal default. The 4 is passed through as given.
    svcCfgMgr.addAdditionalViewLink("formsapp", 4, linkDetail);
	}

	/**
	 * This method adds the forms application specific admin links
	 * @param svcCfgMgr config manager
	 * @throws EMException
	 */
	private void addAdditionalAdminLinks(ServiceConfigManager svcCfgMgr) throws EMException 
	{
		if (svcCfgMgr == null)
			return;
		/*
		 * add custom admin links
		 */
		String propertyNames[] = {"target", "type", "ctxType"};
		// All four admin links share this bundle and resource id, so they are grouped under the
		// same category.
		String FORMSAPP_CATEGORY_RESOURCE_BUNDLE =	FormsappResourceBundle.class.getName(); 
		String FORMSAPP_CATEGORY_RESOURCE_ID = "FORMSAPP_TASKS";
	
		// WatchList Page
		URLGenerator ug = URLGenerator.create("monitoring/watchlistmain", "PATHINFO", propertyNames);
		ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail(
			"EDIT_WATCHLIST_PAGE_ID", WebappMsg.class.getName(),
			"EDIT_WATCHLIST", "Manage Watch List", "monitoring/watchlistmain", ug,
			FORMSAPP_CATEGORY_RESOURCE_BUNDLE, FORMSAPP_CATEGORY_RESOURCE_ID);
		svcCfgMgr.addAdditionalAdminLink("formsapp", 8, linkDetail);

	   // Region Page
	    ug = URLGenerator.create("monitoring/regionmain", "PATHINFO", propertyNames);
	    linkDetail = new ServiceUICategorizedLinkDetail(
			"EDIT_REGIONS_PAGE_ID", WebappMsg.class.getName(),
			"MANAGE_REGIONS", "Manage Regions", "monitoring/regionmain", ug,
			FORMSAPP_CATEGORY_RESOURCE_BUNDLE, FORMSAPP_CATEGORY_RESOURCE_ID);
		svcCfgMgr.addAdditionalAdminLink("formsapp", 9, linkDetail);
	
		// E2E Configuration Page
	    ug = URLGenerator.create("webapp/webappURLConf", "REQUEST_PARAMETER", propertyNames);
	    // The fixed compType of oracle_webserver matches the value FormsappLinkFactory passes to
	    // addE2EConfigLink, so both routes open the same configuration view.
	    ug.addRequestParam("compType", "oracle_webserver");
	    linkDetail = new ServiceUICategorizedLinkDetail(
			"EDIT_WEBSERVER_CONFIG_PAGE_ID", WebappMsg.class.getName(),
			"MANAGE_WEBAPP_WEBSERVER", "Manage Web Server Data Collection", "webapp/webappURLConf",
			ug, FORMSAPP_CATEGORY_RESOURCE_BUNDLE, FORMSAPP_CATEGORY_RESOURCE_ID);
		svcCfgMgr.addAdditionalAdminLink("formsapp", 10, linkDetail);

		//FORMSAPP_CONFIG
		ug = URLGenerator.create("formsapp/formsConf", "REQUEST_PARAMETER", propertyNames);
		// Unlike the other admin links, this link reads its text from FormsappResourceBundle
		// rather than WebappMsg.
		linkDetail = new ServiceUICategorizedLinkDetail(
			"MANAGE_FORMS_PAGE_ID", 
			FormsappResourceBundle.class.getName(),
			"ENABLE_FORMS_TRANSACTION_MONITORING", 
			"Enable Forms Transaction Monitoring",
		 	"formsapp/formsConf", 
		 	ug,
			FORMSAPP_CATEGORY_RESOURCE_BUNDLE, 
			FORMSAPP_CATEGORY_RESOURCE_ID
		);
		svcCfgMgr.addAdditionalAdminLink("formsapp", 11, linkDetail);
	}
}
