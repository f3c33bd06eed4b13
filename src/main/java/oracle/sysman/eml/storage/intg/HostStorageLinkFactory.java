/*
 * Builds the breadcrumb trail for the host storage pages in the same way as the group factory: the
 * targets selection link, the target links from TargetUtil, then crumbs chosen by the suffix of
 * the current link's name. For each recognized page Storage Details comes first, followed by the
 * History, Related Errors or hosts-configured-to-access-resource crumb where the page is one of
 * those. Crumb URLs repeat only the target, type and ctxType parameters of the current request.
 */
package oracle.sysman.eml.storage.intg;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.storage.common.StorageUrlUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

public class HostStorageLinkFactory extends BaseLinkFactory
{
  /**
   * Set as the factory's name in the constructor; every page name matched below starts with this
   * prefix.
   */
  private static final String HOST_STORAGE_ROOT_FOR_BREADCRUMBS = "storage/host";

  public HostStorageLinkFactory ()
  {
    setName(HOST_STORAGE_ROOT_FOR_BREADCRUMBS);
  }

  public Link[] getNavigatorPath (ServletContext context, HttpServletRequest request, Link link)
  {
    Link [] path = null;
    Vector  vect = new Vector();
    vect.addElement(new SelectionLink("targets"));
    TargetUtil.addTargetLinks(context, request, link, vect, true);

    String linkName = link.getName();

    // Example: a link named storage/host/hostStorageHistory yields targets, the target links,
    // Storage Details, then History; a name matching no branch stops after the target links.
    if(linkName.endsWith("storage/host/hostStorageDetails"))
    {
      _addStorageLink(request,link,"storage/host/hostStorageDetails", 
                      StorageResourceBundle.class.getName(), "STORAGE_DETAILS", vect);  
    }
    else if(linkName.endsWith("storage/host/hostStorageHistory"))
    {
      _addStorageLink(request,link,"storage/host/hostStorageDetails", 
                      StorageResourceBundle.class.getName(), "STORAGE_DETAILS", vect);  

      _addStorageLink(request,link,"storage/host/hostStorageHistory", 
                      StorageResourceBundle.class.getName(), "HISTORY", vect);  
    }
    else if(linkName.endsWith("storage/host/hostsSharingResource"))
    {
      _addStorageLink(request,link,"storage/host/hostStorageDetails", 
                      StorageResourceBundle.class.getName(), "STORAGE_DETAILS", vect);  

      // get Resource name from request
      String resourceName = request.getParameter("resource_name");
      
      _addStorageLink(request,link,"storage/host/hostsSharingResource", 
                      StorageResourceBundle.class.getName(), "HOSTS_CONFIGURED_TO_ACCESS_RESOURCE", new String[]{resourceName}, vect);  
    }
    else if(linkName.endsWith("storage/host/storageErrors"))
    {
      _addStorageLink(request,link,"storage/host/hostStorageDetails", 
                      StorageResourceBundle.class.getName(), "STORAGE_DETAILS", vect);  

      _addStorageLink(request,link,"storage/host/storageErrors", 
                      StorageResourceBundle.class.getName(), "RELATED_ERRORS", vect);  
    }

    // The array is sized to the Vector, so the add order above is the display order of the trail.
    path = new Link[vect.size()];
    vect.copyInto(path);
    return path;
  }

  /**
   * Every crumb keeps the current link's name while pageName sets only its destination;
   * resourceParameters fills placeholders in the bundle text and may be null.
   */
  private static void _addStorageLink(HttpServletRequest request, 
                                      Link link,
                                      String pageName, 
                                      String resourceBundleClassName, 
                                      String resourceBundleID,
                                      String[] resourceParameters,
                                      Vector vect)
  {
    Link lnk = new Link();
    lnk.setName(link.getName());

    String linkURL = _getLinkURL(request, pageName);
    lnk.setDestination(linkURL);

    String linkText = EcmUIUtil.getResourceString(request, resourceBundleClassName,
                                                  resourceBundleID, resourceParameters);
    lnk.setText(linkText);

    // Add to the vector
    vect.add(lnk);
  }

  /**
   * Overload for labels without placeholders; it passes null as the parameters.
   */
  private static void _addStorageLink(HttpServletRequest request, 
                                      Link link,
                                      String pageName, 
                                      String resourceBundleClassName, 
                                      String resourceBundleID,
                                      Vector vect)
  {
    _addStorageLink(request, link, pageName,
                    resourceBundleClassName, resourceBundleID, 
                    null, vect);
  }

  private static String _getLinkURL(HttpServletRequest request, String pageName)
  {
    String target = request.getParameter("target");
    String type   = request.getParameter("type");
    String ctxType   = request.getParameter("ctxType");

    String subTabURL =
     StorageUrlUtil.getURL( request
                           ,pageName
                           ,new String [][] {{"target", target}, {"type", type}, {"ctxType", ctxType}}
                           ,(String [][])null);

    return subTabURL;
  }
}
