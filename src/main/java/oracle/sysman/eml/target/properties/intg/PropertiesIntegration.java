/*
 * Registers the generic properties page with the console framework when init receives the servlet
 * context, using a link factory for its breadcrumbs, a page handler with a page segment handler,
 * and a URL generator. Each manager is looked up from the same context, so the registrations
 * belong to that web application.
 */
package oracle.sysman.eml.target.properties.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.target.properties.controllers.GenPropsSgmntCont;
import oracle.sysman.eml.target.properties.controllers.GenericPropsCont;

import org.apache.log4j.Category;

public class PropertiesIntegration
  extends Integration
{

  /**
   * Creates a new PropertiesIntegration.
   */
  public PropertiesIntegration()
  {
  }

  /**
   * @param context ServletContext
   */
  public void init(ServletContext context)
  {
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
    // This factory builds the breadcrumb path only for the "properties/genProps" link name and
    // returns an empty path for any other name.
    PropertiesLinkFactory propLF = new PropertiesLinkFactory();
    lfm.addLinkFactory(propLF);

    PageHandlerManager phm = PageHandlerManager.getInstance(context);
    // register generic page handler
    phm.setPageHandler("properties/genProps", new GenericPropsCont() );
    // register the generic props segment handler
    phm.setPageSegmentHandler("properties/genPropsSgmnt", new GenPropsSgmntCont() );
    // Attaches the segment registered just above to the generic page, using the same two names as
    // the handler registrations.
    phm.addPageSegment( "properties/genProps", "properties/genPropsSgmnt");


    
    // get the integration manager
    IntegrationManager im = IntegrationManager.getInstance(context);
    
    URLGenerator ug = null;
    URLGenerator ugEm2go = null;
    

    // generate URL for the generic properties page 
    String[] propNames = { "target", "type", "returnUrl" };
    // Links to the generic properties page are generated from the page name and these three
    // parameter names, in this order.
    im.setPageURLGenerator("GENERIC_PROPERTIES", 
                           URLGenerator.create("properties/genProps",
                                               propNames));
  
  }

  private static final Category m_log = Category.getInstance(PropertiesIntegration.class);
}
