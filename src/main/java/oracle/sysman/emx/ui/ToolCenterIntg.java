package oracle.sysman.emx.ui;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

import org.apache.log4j.Category;

/**
 *  The integration class;  registers our page handlers with the enterprise
 *  manager servlet and also sets up our link type handlers
 */
public class ToolCenterIntg extends Integration
{
  
    // Logger
    private static final Category m_log = Category.getInstance("emx");

  /**
   *  The initialize method
   */
  @Override
  public void init(ServletContext ctx)
  {

    // Page handlers are registered only in enterprise mode; the import link factory below is
    // registered in every mode.
    PageHandlerManager phm = PageHandlerManager.getInstance(ctx);
    
    if (EMServletUtil.isEnterpriseMode(ctx)) {

        //-- HOME PAGE
        phm.setPageHandler("emx/home", 
          new ToolCenterController());
        
        //-- HOME PAGE [embedded]
        phm.setPageHandler("emx/confirmDelete", 
          new ToolCenterController());

        //-- HOME PAGE [embedded]
        phm.setPageHandler("emx/confirmExport", 
            new ToolCenterController());

        //-- HOME PAGE [embedded]
        ExportController da = new ExportController();
        // The export handler is registered under a file name, so the page path ends in the archive
        // name.
        phm.setPageHandler("emx/management_plugin_archive.jar", da);

        //-- DETAILS
        phm.setPageHandler("emx/details", 
          new DetailsController());
        //-- DEPLOYMENT RESULTS PAGE
        phm.setPageHandler("emx/deploymentStatus", 
          new ResultsController());
        //-- DEPLOYMENT ERRORS PAGE
        phm.setPageHandler("emx/deploymentErrors", 
          new ErrorsController());
        //-- DEPLOY PAGE
        phm.setPageHandler("emx/deploy", 
          new DeployController());
        // The deploy wizard pages and the deployProcessing entry each get their own
        // DeployController instance.
        phm.setPageHandler("emx/deployVerify", 
          new DeployController());
        phm.setPageHandler("emx/deployReview", 
          new DeployController());
        phm.setPageHandler("emx/deploymentPlan", 
          new DeployController());
        //-- UNDEPLOY PAGE
        phm.setPageHandler("emx/undeploy", 
          new UndeployController());
        
        //-- DIRECT API
        phm.setPageHandler("emx/deployProcessing", 
          new DeployController());

        //-- DIRECT API
        phm.setPageHandler("emx/undeployProcessing", 
          new UndeployController());

        phm.setPageHandler("emx/groupEdit", new GroupEditController());

    }

    // Registers the import link factory and binds "emx/import" to it by the factory's name, so
    // addLinkFactory must come first.
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(ctx);
    LinkFactory lf = new ImportLinkFactory();
    lfm.addLinkFactory(lf);
    lfm.addIntegratedFactory("emx/import",lf.getName());
  }
  
  /**
   *  Method to cleanup
   */
  @Override
  public void destroy(ServletContext ctx)
  {
  }
}
