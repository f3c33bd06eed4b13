/*
 * Wires host monitoring pages into the console when init receives the servlet context: it fetches
 * the page handler, image factory, config handler, integration and group managers from that
 * context and gives each its host entries, keyed by page path or target type. The related links
 * all go to "host_homepage"; the storage one uses the inner HostStorageURLGenerator, whose getURL
 * only delegates to the superclass. The name "command/target/hostOperationsSegment" is given both
 * to the page handler manager and to the group page entry, so the two strings must stay equal.
 */
package oracle.sysman.eml.host.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.img.MethodImageFactory;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.intg.em2go.URLGeneratorEm2go;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.grps.GroupManager;
import oracle.sysman.emSDK.tgt.grps.GroupSegmentInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.config.HostTargetConfigHandler;
import oracle.sysman.eml.host.HostController;
import oracle.sysman.eml.host.HostOperationsHandler;
import oracle.sysman.eml.mntr.host.mgmt.LogFileAlertsController;
import oracle.sysman.eml.page.hcr.HcrPageController;
import oracle.sysman.eml.page.rfe.RfePageController;
import oracle.sysman.eml.page.rfs.RfsPageController;

/**
 * Integration of host monitoring
 * 
 */
public class HostIntegration extends Integration 
{
  public HostIntegration() 
  {
  }
  

  /**
   * Host Integration contributions
   * 
   */
  public void init(ServletContext contexttt) 
  {
    PageHandlerManager phm = PageHandlerManager.getInstance(contexttt);
    
  // The sitemap handler is set only when both checks are false; in enterprise mode, for example,
  // the first test fails and "host/sitemap" gets no handler from this class.
  if(!EMServletUtil.isEnterpriseMode(contexttt) && !EMServletUtil.isEmbeddedDBConsoleMode(contexttt))
    {
        phm.setPageHandler("host/sitemap", new HostController());
    }

    phm.setPageHandler("monitoring/host/mgmt/logFileAlerts",
                        new LogFileAlertsController());
    
 
    phm.setPageHandler("page/hcr/hostCreds",
                      new HcrPageController());
    phm.setPageHandler("page/hcr/hostCredsPopup",
                      new HcrPageController());
                      
    phm.setPageHandler
      ("page/rfs/remoteFileSelector",
       new RfsPageController());

    phm.setPageHandler
      ("page/rfe/remoteFileEditor",
       new RfePageController());


    // Register the Host Active Image 
    ImageFactoryManager ifm = ImageFactoryManager.getInstance(contexttt);
    // The factory class and method are given as plain strings, so renaming HostImageFactory or its
    // getImage method is not caught by the compiler.
    ifm.addImageFactory("monitoring/host", new MethodImageFactory("monitoring/host", "oracle.sysman.eml.mntr.host.HostImageFactory", "getImage"));

    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(contexttt);
    chm.setConfigHandler("host", new HostTargetConfigHandler(false));

    IntegrationManager im = IntegrationManager.getInstance(contexttt);
    URLGenerator ugEm2go = null;
          // The em2go path is looked up for the same page name the generator targets, with
          // PATHINFO encoding.
          ugEm2go = URLGeneratorEm2go.getInstance("monitoring/hostOverview", 
                                                           Em2goUtil.getEm2goPathForLink("monitoring/hostOverview"),  
                                                           "PATHINFO",
                                                           false);
        
    im.setTargetURLGenerator("host", ugEm2go);
    
    Link link = new DynamicLink(new HostStorageURLGenerator());
    link.setName("storage/host/hostStorageDetails");
    link.setProperty("bundleClass", "oracle.sysman.eml.storage.resources.StorageResourceBundle");
    link.setProperty("textKey",  "STORAGE_DETAILS");
    im.addRelatedLink("host_homepage", link);


    // The log-file-alerts link sends target, type and ctxType as request parameters, not in the
    // path as the em2go generator above does.
    String[] propNames = new String[] { 
      "target", 
      "type", 
      "ctxType" };
    // The link variable is reused, so each link must be fully set up and passed to addRelatedLink
    // before the next assignment replaces it.
    link = new DynamicLink(URLGenerator.create("monitoring/host/mgmt/logFileAlerts", 
                                                                "REQUEST_PARAMETER", 
                                                                propNames)); 
   
    link.setName("monitoring/host/mgmt/logFileAlerts");
    link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
    link.setProperty("textKey", "LOG_FILE_ALERTS");
    im.addRelatedLink("host_homepage", link);
    
    // This plain Link has no URL generator; its pageType property is the only page information set
    // here.
    link = new Link();
    link.setName("USER_DEFINED_METRICS");
    link.setProperty("bundleClass", "oracle.sysman.resources.MntrResourceBundle");
    link.setProperty("textKey", "USER_DEFINED_METRICS");
    link.setProperty("pageType", "USER_DEFINED_METRICS");
    im.addRelatedLink("host_homepage", link); 
    
    phm.setPageSegmentHandler("command/target/hostOperationsSegment", new HostOperationsHandler());

    
    // to get host operations link into group Admin console
    GroupManager gm = GroupManager.getInstance(contexttt);
    // When no GroupManager is returned the group admin page gets no host operations segment, while
    // the segment handler set above stays in place.
    if (gm != null)
    {
        GroupSegmentInfo hostOpSegment = new GroupSegmentInfo("command/target/hostOperationsSegment", "host"); 
        gm.addSegmentToGroupPage("target/groups/admin", hostOpSegment);
    }
    
    
  }

  // HostStorage Links
  class HostStorageURLGenerator extends URLGenerator
  {
  public HostStorageURLGenerator()
  {
    // Storage detail URLs carry the target, type and ctxType properties; no encode type is set, so
    // the URLGenerator default applies.
    String[] propNames = new String[] { "target", "type", "ctxType" };
    setProperties(propNames);
    setPageName("storage/host/hostStorageDetails");
  }
    public String getURL(ServletContext ctx, ServletRequest request, Map pageProps) 
    {
      return (super.getURL(ctx,request,pageProps));
    }
  }


}
