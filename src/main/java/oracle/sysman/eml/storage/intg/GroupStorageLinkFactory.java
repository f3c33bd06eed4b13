/*
 * Builds the breadcrumb trail for the group storage pages. getNavigatorPath starts with the
 * targets selection link and the target links that TargetUtil adds, then picks further crumbs by
 * the suffix of the current link's name. The details page adds one Storage Details crumb, while
 * the history and errors pages add Storage Details followed by their own crumb. Each crumb gets a
 * localized label and a URL rebuilt from the target, type and ctxType parameters of the current
 * request.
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

public class GroupStorageLinkFactory extends BaseLinkFactory
{
  /**
   * Set as the factory's name in the constructor; every page name this factory serves starts with
   * this prefix.
   */
  private static final String GROUP_STORAGE_ROOT_FOR_BREADCRUMBS = "storage/group";

  public GroupStorageLinkFactory ()
  {
    setName(GROUP_STORAGE_ROOT_FOR_BREADCRUMBS);
  }

  public Link[] getNavigatorPath (ServletContext context, HttpServletRequest request, Link link)
  {
    Link [] path = null;
    Vector  vect = new Vector();
    vect.addElement(new SelectionLink("targets"));
    TargetUtil.addTargetLinks(context, request, link, vect, true);

    String linkName = link.getName();

    // Because matching uses endsWith, any link name ending in one of these page names is handled;
    // a name that matches none yields only the targets and target crumbs.
    if(linkName.endsWith("storage/group/groupStorageDetails"))
    {
      _addStorageLink(request,link,"storage/group/groupStorageDetails", 
                      StorageResourceBundle.class.getName(), "STORAGE_DETAILS", vect);  
    }
    else if(linkName.endsWith("storage/group/groupStorageHistory"))
    {
      _addStorageLink(request,link,"storage/group/groupStorageDetails", 
                      StorageResourceBundle.class.getName(), "STORAGE_DETAILS", vect);  

      _addStorageLink(request,link,"storage/group/groupStorageHistory", 
                      StorageResourceBundle.class.getName(), "HISTORY", vect);  
    }
    else if(linkName.endsWith("storage/group/groupStorageErrors"))
    {
      _addStorageLink(request,link,"storage/group/groupStorageDetails", 
                      StorageResourceBundle.class.getName(), "STORAGE_DETAILS", vect);  

      _addStorageLink(request,link,"storage/group/groupStorageErrors", 
                      StorageResourceBundle.class.getName(), "RELATED_ERRORS", vect);  
    }

    // The Vector is copied into an array of exactly its size, so the order of the addElement and
    // add calls is the left-to-right order of the trail.
    path = new Link[vect.size()];
    vect.copyInto(path);
    return path;
  }

  /**
   * Every crumb keeps the current link's name, and pageName only drives its destination URL;
   * resourceParameters fills placeholders in the bundle text and is null when the shorter overload
   * is used.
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
    // Only these three request parameters carry over into crumb URLs; no other parameter of the
    // current page is added.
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
