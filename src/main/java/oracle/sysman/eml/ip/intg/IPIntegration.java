/*
 * Wires the reports feature into the console when the servlet context starts. init adds a global
 * "ipreports" link, maps each reports path to a new controller through the context's
 * PageHandlerManager, attaches the access page segment, and registers a URL generator under
 * "REPORTS". In embedded DB Console mode init returns before any of this, so none of the reports
 * paths, the link or the generator exist there. destroy does nothing, so registrations made by
 * init are not undone when the context shuts down.
 */
package oracle.sysman.eml.ip.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.admin.rep.AccessPageSegmentHandler;
import oracle.sysman.eml.ip.render.IPRenderController;
import oracle.sysman.eml.ip.render.IPRenderJITController;
import oracle.sysman.eml.ip.ui.edit.IPAddCategoryController;
import oracle.sysman.eml.ip.ui.edit.IPElementSelectionController;
import oracle.sysman.eml.ip.ui.edit.IPRepDefAccessController;
import oracle.sysman.eml.ip.ui.edit.IPRepDefEditController;
import oracle.sysman.eml.ip.ui.edit.IPRepDefPublishController;
import oracle.sysman.eml.ip.ui.edit.IPSetLayoutController;
import oracle.sysman.eml.ip.ui.edit.IPSetParametersController;
import oracle.sysman.eml.ip.ui.nav.IPPublishedController;
import oracle.sysman.eml.ip.ui.nav.PublicUserController;
import oracle.sysman.eml.ip.ui.nav.ReportsController;

import org.apache.log4j.Category;

/**
 * This class provides the initializer/destructor of the reports integration.
 */
public class IPIntegration extends Integration
{
    /**
     * Shared by all instances; the debug calls below are guarded by isDebugEnabled so the message
     * strings are only built when debug logging is on.
     */
    private static Category s_log = Category.getInstance(IPIntegration.class);
    
    public IPIntegration()
    {
    }


    /**
     * Registers the reports global link, page handlers and URL generator.
     */
    @Override
    public void init(ServletContext context)
    { 
        if (s_log.isDebugEnabled())
        {
          s_log.debug ("IPIntegration.init() ");
        }
        
        // Reports are not included in DB Console mode
        if (EMServletUtil.isEmbeddedDBConsoleMode(context))
        {
            if (s_log.isDebugEnabled())
            {
              s_log.debug ("DBConsole mode - skip IP init");
            }
            // Returning here skips every registration below, so no reports page handler, link,
            // segment or URL generator is set up in this mode.
            return;
        }
        
        // The link points at "reports/admin", the same path that receives ReportsController below,
        // and passes SDKUIMsg's class name with the "REPORTS" key.
        LinkUtil.addGlobalLink(context, "ipreports",
                               SDKUIMsg.class.getName(), "REPORTS", "reports/admin", "/reports/admin", 
                               1);
        // Obtained per servlet context, so handlers registered here belong to this context only.
        PageHandlerManager phm = PageHandlerManager.getInstance(context);
        
        // -- IP Controllers --
        phm.setPageHandler("reports/admin", 
                                new ReportsController());
        phm.setPageHandler("reports/render", new IPRenderController());                                        
        phm.setPageHandler("reports/renderRequest", new IPRenderJITController());
        phm.setPageHandler("reports/previousCopies", new IPPublishedController());         
        // The bare "reports" path gets its own controller, separate from "reports/admin".
        phm.setPageHandler("reports", 
                                new PublicUserController());                                        
        phm.setPageHandler("reports/edit", 
                                new IPRepDefEditController());
        phm.setPageHandler("reports/edit/elementSelection", 
                                new IPElementSelectionController());
        phm.setPageHandler("reports/edit/elementParameters", 
                                new IPSetParametersController());
        phm.setPageHandler("reports/edit/addCategory", 
                                new IPAddCategoryController());
        phm.setPageHandler("reports/edit/elementLayout", 
                                new IPSetLayoutController());
        phm.setPageHandler("reports/edit/publishPage", 
                                new IPRepDefPublishController());
        phm.setPageHandler("reports/edit/accessPage", 
                                new IPRepDefAccessController());
        
        // -- IP Controllers' page segments --
        phm.setPageSegmentHandler("ACCESS_PAGE_SEGMENT",
                                new AccessPageSegmentHandler());
        // The segment is attached by the name it was registered under just above, so the two
        // strings must stay identical or the access page gets no segment.
        phm.addPageSegment("reports/edit/accessPage", "ACCESS_PAGE_SEGMENT");

        // register URL generator
        IntegrationManager im = IntegrationManager.getInstance(context);
        // Property names handed to the URL generator along with the request-parameter mode.
        String[] properties = new String[] {
            "target",
            "type",
        };
        // Generated URLs target the "reports/admin" handler registered above.
        URLGenerator ug = URLGenerator.create("reports/admin", "REQUEST_PARAMETER", true, properties);
        // Every URL this generator builds carries the fixed request parameter event=SCPES.
        ug.addRequestParam("event", "SCPES");
        // Other code asks the IntegrationManager for this generator by the "REPORTS" key.
        im.setPageURLGenerator("REPORTS", ug);
    }

    /**
     * Left empty, so shutdown leaves the link, handlers and generator in place.
     */
    @Override
    public void destroy(ServletContext context)
    {
        
    }
}
