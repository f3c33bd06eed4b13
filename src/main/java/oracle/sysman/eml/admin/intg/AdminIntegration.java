/*
 * Registers the admin pages with the console's per-servlet-context managers when the integration
 * starts: link factories go to LinkFactoryManager, page handlers and page segments to
 * PageHandlerManager, and named URL generators to IntegrationManager. What gets registered depends
 * on two flags read from the context, enterprise mode and embedded DB console mode. Link
 * factories, the access and blackout handlers and all URL generators are added only when either
 * flag is set. The out-of-box and target association pages are added only when DB console mode is
 * off, and the remaining pages in every mode. destroy does nothing.
 */
package oracle.sysman.eml.admin.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.admin.acs.TargetAccessPageHandler;
import oracle.sysman.eml.admin.rep.AccessPageSegmentHandler;
import oracle.sysman.eml.admin.rep.AdminLinkFactory;
import oracle.sysman.eml.admin.rep.ChooseDeleteOptionsPageHandler;
import oracle.sysman.eml.admin.rep.SelectUserRolePageHandler;
import oracle.sysman.eml.admin.rep.ViewObjectsPageHandler;
import oracle.sysman.eml.admin.rep.blackout.BlackoutLinkFactory;
import oracle.sysman.eml.admin.rep.blackout.GroupsBlackoutsSegmentHandler;
import oracle.sysman.eml.admin.rep.blackout.RBKConfigPageHandler;
import oracle.sysman.eml.admin.rep.blackout.ReasonsPageHandler;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigLinkFactory;
import oracle.sysman.eml.config.TargetConfigController;
import oracle.sysman.eml.ecm.csa.CreateAssociationsController;
import oracle.sysman.eml.ecm.csa.OutOfBoxController;
import oracle.sysman.eml.ecm.csa.TargetAssociationsController;
import oracle.sysman.eml.license.LicenseSetupController;
import oracle.sysman.eml.pref.NotifController;
import oracle.sysman.eml.sec.ui.RpwAdminLinkFactory;

import org.apache.log4j.Category;

public class AdminIntegration extends Integration
{

  private static final Category  m_log = Category.getInstance(AdminIntegration.class);

  /**
  *  Integration initialization
  */
  public void init(ServletContext context)
  {
    // Lets add link factories
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
         
    // Both flags are read once and reused by every branch below; with DB console mode on and
    // enterprise mode off, for example, the link factories, access and blackout handlers and URL
    // generators are registered, but the out-of-box and association pages are not.
    boolean isdbmode = EMServletUtil.isEmbeddedDBConsoleMode(context);
    boolean isenterprisemode = EMServletUtil.isEnterpriseMode(context);
    
    if (isenterprisemode || isdbmode)
    {
    	lfm.addLinkFactory(new EmdConfigLinkFactory());
    	lfm.addLinkFactory(new BlackoutLinkFactory());
    	lfm.addLinkFactory(new AdminLinkFactory());
    	lfm.addLinkFactory(new RpwAdminLinkFactory());
    }

    PageHandlerManager phm = PageHandlerManager.getInstance(context);
    

    // Assign remaining page handlers

    if (isenterprisemode || isdbmode)
    {    	
      phm.setPageHandler("admin/rep/emdConfig/addHostInstruction", new TargetConfigController());
      //notifications
      phm.setPageHandler("admin/rep/assignRules", new NotifController());
      // rpw
      phm.setPageHandler("admin/rep/selectUserRole", new SelectUserRolePageHandler());

      //assign targetAccessPage,segmenthandler and page segment
      phm.setPageHandler("admin/access/targetAccessPage", new TargetAccessPageHandler());
      // The segment handler is registered under the key ACCESS_PAGE_SEGMENT, and the next line
      // attaches that same key to the target access page, so the two strings must match.
      phm.setPageSegmentHandler("ACCESS_PAGE_SEGMENT", new AccessPageSegmentHandler());
      phm.addPageSegment("admin/access/targetAccessPage", "ACCESS_PAGE_SEGMENT");

      //assign blackouts management page
      phm.setPageHandler("admin/rep/blackout/blackoutReasons", new ReasonsPageHandler());
      
      phm.setPageHandler("admin/rep/blackout/rbkConfig", new RBKConfigPageHandler());
      // Group blackouts
      phm.setPageSegmentHandler("GROUP_BLACKOUT_SEGMENT", new GroupsBlackoutsSegmentHandler());
    }

    // "View Objects"
    phm.setPageHandler("admin/rep/viewObjects", new ViewObjectsPageHandler());

   //license
     phm.setPageHandler("admin/rep/licenseSetup", new LicenseSetupController());
     // The popup path gets its own LicenseSetupController instance, separate from the one
     // registered for licenseSetup.
     phm.setPageHandler("admin/rep/licensePopup", new LicenseSetupController());
     
    // This branch tests only DB console mode, so it also runs when neither mode flag is set.
    if (!isdbmode)
      {
        // Lets add "Out of the Box" page
        phm.setPageHandler("admin/rep/outOfBox", new OutOfBoxController());

        phm.setPageHandler("admin/rep/targetAssociations", new TargetAssociationsController());
        phm.setPageHandler("admin/rep/associateTargets", new CreateAssociationsController());
      }
      
   // Registered in every mode, like the View Objects and license pages.
   phm.setPageHandler( "admin/rep/chooseDeleteOptions", 
         new ChooseDeleteOptionsPageHandler());
   
    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator ug = null;
  
    // With neither flag set, no URL generator is registered, so names such as BLACKOUTS or
    // TARGET_ACCESS get no generator from this class.
    if(isenterprisemode || isdbmode)
    {
    	// Blackouts
	 String[] propNames =
	 {   
	   "target",
	   "type"
	 };
	 
	 im.setPageURLGenerator("BLACKOUTS", 
			  URLGenerator.create("admin/rep/blackout/blackoutsMain",  "PATHINFO", propNames));
		
	 im.setPageURLGenerator("METRIC_ERRORS", 
				  URLGenerator.create("target/targetMetricErrors", "PATHINFO"));
				  
	 String[] blackoutPropNames =
	 {   
	   "selTargetType",
	   "searchCriteria",
	   "selView",
	   "showIncludedTargets"
	 };			 
	 // STOP_BLACKOUT points at the same page as BLACKOUTS but with a different property list, the
	 // four search and view fields rather than target and type.
	 im.setPageURLGenerator("STOP_BLACKOUT",
	             URLGenerator.create("admin/rep/blackout/blackoutsMain", "PATHINFO", blackoutPropNames));	
	             
	 // The same variable is reused for each following generator's property list.
	 blackoutPropNames = new String[] { "blkName", "blkCreator", "blkCreatedThru" ,
			  "targetName" , "targetType", "repeat", "action", "from", "returnUrl" };            
	 im.setPageURLGenerator("STOP_SINGLE_BLACKOUT",
	             URLGenerator.create("admin/rep/blackout/blackoutDelConfirm", "PATHINFO", blackoutPropNames));	
	             
	 blackoutPropNames = new String[] { "target", "type", "from", "returnUrl" };            
	 im.setPageURLGenerator("CREATE_BLACKOUT",
	             URLGenerator.create("admin/rep/blackout/blackoutConfig", "PATHINFO", blackoutPropNames));	
	             
	// Target Access page
	String[] accessPropNames = {"target","type"};
	
	// Unlike the blackout and metric error generators, this one is created without the PATHINFO
	// argument.
	im.setPageURLGenerator("TARGET_ACCESS", 
	    URLGenerator.create("admin/access/targetAccessPage", accessPropNames));

    }
  }

  /**
  *  Cleanup
  */
  public void destroy(ServletContext context)
  {
  }
}
