/*
 * Wires the storage pages into the console when init is called with the servlet context. It adds a
 * Storage Details related link to the composite home page, registers the host and group breadcrumb
 * factories, and maps each storage page name to the controller that prepares it. The page names
 * given here are the same strings the link factories match by suffix, so renaming a page means
 * changing both places.
 */
package oracle.sysman.eml.storage.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.storage.group.GroupStorageController;
import oracle.sysman.eml.storage.group.GroupStorageErrorPageController;
import oracle.sysman.eml.storage.group.GroupStorageHistoryController;
import oracle.sysman.eml.storage.host.HostStorageController;
import oracle.sysman.eml.storage.host.HostStorageErrorPageController;
import oracle.sysman.eml.storage.host.HostStorageHistoryController;
import oracle.sysman.eml.storage.host.HostsSharingResourceController;

public class StorageIntegration extends Integration
{
  
  public StorageIntegration()
  {
    super();
  }
  
  public void init( ServletContext context )
  {
    IntegrationManager im = IntegrationManager.getInstance( context );
    
    //Storage - add to Home
    Link link = new DynamicLink( new GroupStorageURLGenerator() );
    link.setName("storage/group/groupStorageDetails");
    link.setProperty("bundleClass", "oracle.sysman.eml.storage.resources.StorageResourceBundle");
    link.setProperty("textKey"    , "STORAGE_DETAILS");
    im.addRelatedLink("composite_homepage", link);

    //Configure breadcrumb handlers
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);

    lfm.addLinkFactory(new HostStorageLinkFactory());
    lfm.addLinkFactory(new GroupStorageLinkFactory());
    
    //Setup page handlers
    PageHandlerManager phm = PageHandlerManager.getInstance(context);

    phm.setPageHandler("storage/host/hostStorageDetails", 
                       new HostStorageController()); 

    phm.setPageHandler("storage/host/hostStorageHistory", 
                       new HostStorageHistoryController()); 

    phm.setPageHandler("storage/host/storageErrors", 
                       new HostStorageErrorPageController()); 

    // One controller instance is created here for each page name.
    phm.setPageHandler("storage/host/hostsSharingResource", 
                       new HostsSharingResourceController());

    phm.setPageHandler("storage/group/groupStorageDetails", 
                       new GroupStorageController()); 

    phm.setPageHandler("storage/group/groupStorageErrors", 
                       new GroupStorageErrorPageController()); 

    phm.setPageHandler("storage/group/groupStorageHistory", 
                       new GroupStorageHistoryController()); 

  }
  
  /**
   * Inner, non-static class, so each instance needs an enclosing StorageIntegration; init creates
   * the only instance.
   */
  class GroupStorageURLGenerator extends URLGenerator
  {
    public GroupStorageURLGenerator()
    {
      // Declares target, type and ctxType as the generator's properties, and fixes the page and
      // the event=displayGroupStorage request parameter for every URL it makes.
      String [] propNames = {"target","type","ctxType"};
      setProperties (propNames);
      setPageName("storage/group/groupStorageDetails");
      addRequestParam("event", "displayGroupStorage");
    }
    
    public String getURL( ServletContext context, ServletRequest req, Map pageProps )
    {
      // Adds no behavior of its own; URL building is left to URLGenerator.
      return super.getURL(context, req, pageProps);
    }
  }
  
}
