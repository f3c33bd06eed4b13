/*
 * Builds the breadcrumb path for the host configuration view pages: hardware, the operating system
 * pages and vendor software. The path starts with target links when the snapshot is not a saved
 * one, and with parent links otherwise. Then the page named by the incoming link adds its own
 * entry. Every entry carries the target, type and filename properties, and the operating system
 * entries also carry the tab and component type kept in the session.
 */
package oracle.sysman.eml.ecm.track.hc.view;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

public class HCViewLinkFactory extends BaseLinkFactory 
{

  public HCViewLinkFactory()
  {
    setName("ecm/track/hc/view");
  }

  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
  {
    Link[] path = null;
    Vector vect = new Vector();
    String linkName = link.getName();
    Link lnk  = null;

    String filename   = EcmLinkFactory.getFileName(request);   
    String isCurrent  = EcmLinkFactory.getIsCurrent(request);    
    // The current flag and the filename together decide whether the page shows a saved snapshot,
    // which picks the base links below.
    int source        = EcmLinkFactory.getSnapshotSource(isCurrent, filename);
    boolean isSaved   = EcmLinkFactory.isSaved(source);

    if (!isSaved)
       EcmLinkFactory.addTargetLinks(context, request, link, vect);
    else
       addIntegratedParentLinks(context, request, link, vect);
    
    // Hardware and vendor software must match the end of the name, but the operating system pages
    // only need to contain their path. So the osComponent check also matches osComponents. When no
    // branch matches, the path holds only the base links.
    if (linkName.endsWith("ecm/track/hc/view/hardware"))
       lnk = getHardwareLink(request, link);
    else if (linkName.indexOf("ecm/track/hc/view/osGeneral") != -1)
       lnk = getOSGeneralLink(request, link);
    else if (linkName.indexOf("ecm/track/hc/view/osFileSystems") != -1)
       lnk = getOSFileSystemsLink(request, link);
    else if (linkName.indexOf("ecm/track/hc/view/osComponent") != -1)
       lnk = getOSComponentsLink(request, link);
    else if (linkName.endsWith("ecm/track/hc/view/vendorSoftware"))
      lnk = _getVendorLink(request, link);
    
    //  add to path, unless no branch built a link
    if (lnk != null)
   	  vect.add(lnk);

    //	convert path to Link[] and return
  	path = new Link[vect.size()];
  	vect.copyInto(path);
  	return path;
}

  public static Link getHardwareLink(HttpServletRequest request, Link link)
  {
    String msg = EcmUIUtil.getResourceString(request,HCResourceBundle.class.getName(),"HC_HARDWARE_VIEW_HEADER", null);
    String[] propertyNames = new String[]{"target", "type", "filename"};
    return EcmUIUtil.getLink(request, "ecm/track/hc/view/hardware", msg, link, propertyNames,null);
  }

  
  public static Link getOSGeneralLink(HttpServletRequest request, Link link)
  {
    return _getOSLink(request, link, "ecm/track/hc/view/osGeneral");
  }

  public static Link getOSFileSystemsLink(HttpServletRequest request, Link link)
  {
    return _getOSLink(request, link, "ecm/track/hc/view/osFileSystems");
  }

  public static Link getOSComponentsLink(HttpServletRequest request, Link link)
  {
    return _getOSLink(request, link, "ecm/track/hc/view/osComponents");
  }

  /**
   * All three operating system pages share one header text and differ only in the page path.
   */
  private static Link _getOSLink(HttpServletRequest request, Link link, String page)
  {
    Hashtable parameterTable = new Hashtable();
    parameterTable.put("event","doLoad"); 
    // getSession(true) creates a session when none exists, so the attribute lookup never runs
    // against a null session.
    String indexStr = (String)request.getSession(true).getAttribute("selectedTabIndex");
    // With no tab stored, the link reopens the first tab.
    if (indexStr == null) indexStr = "0";
    parameterTable.put("selectedTabIndex", indexStr);  
    String componentName = (String)request.getSession(true).getAttribute("osComponentType");
    // An empty component type is sent rather than leaving the parameter out.
    if (componentName == null) componentName = "";
    parameterTable.put("osComponentType", componentName);  
    String msg = EcmUIUtil.getResourceString(request,HCResourceBundle.class.getName(),"HC_OS_VIEW_HEADER", null);
    String[] propertyNames = new String[]{"target", "type", "filename"};
      
    // The event is doLoad, so following the breadcrumb reloads the page with the session's tab and
    // component.
    return EcmUIUtil.getLink(request, page, msg, link, propertyNames,parameterTable);
  }
  
  private Link _getVendorLink(HttpServletRequest request, Link link)
  {
    String[] propertyNames    = new String[]{"target", "type", "filename"};
    String msg = EcmUIUtil.getResourceString(request,HCResourceBundle.class.getName(),"HC_VENDOR_VIEW_HEADER", null);
    return EcmUIUtil.getLink(request, "ecm/track/hc/view/vendorSoftware", msg, link, propertyNames,null);
  }  
}
