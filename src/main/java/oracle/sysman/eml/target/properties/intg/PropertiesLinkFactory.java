package oracle.sysman.eml.target.properties.intg;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.target.properties.util.PropertiesUtil;

import org.apache.log4j.Category;

public class PropertiesLinkFactory
  extends BaseLinkFactory
{
  public PropertiesLinkFactory()
  {
    setName("properties");
  }
  
  public Link[] getNavigatorPath(ServletContext context, 
                                 HttpServletRequest request, 
                                 Link link)
  {
    Link[]   path  = null;
    Vector   vect  = new Vector();
    String linkName = link.getName();
    if(linkName.equals("properties/genProps"))
    {
      // create a Link object for the current page (the page to be displayed)
      Link tmpLink = new Link();
      // provide the link name and text
      tmpLink.setName(linkName);
      String linkText = PropertiesUtil.getMessage(request, "GENERIC_PROPERTIES_PG", 
                                  SDKUIMsg.class.getName());
      tmpLink.setText(linkText);
      // first add host links before adding the tmpLink to the vector
      addHostLinks(context, request, link, vect);
      
      vect.addElement(tmpLink);
    }


    // Construct the breadcrumbs array
    Link[] tmpPath = (Link[])vect.toArray(new Link[vect.size()]);
    path = tmpPath;
    return path;
  }
  
    /**
     * Adds the home, targets, preferences and target links to the vector.
     */
    private void addHostLinks(ServletContext context, HttpServletRequest request,
                            Link link, Vector vect)
    {
        LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context, LinkFactoryManager.class.getName());
        vect.addElement(new SelectionLink("/"));
        vect.addElement(new SelectionLink("targets"));

        vect.addElement(new SelectionLink("pref"));    //preferences    
        // add target links
        TargetUtil.addTargetLinks (context,request,link,vect,
            true);

    }

      
  
  private static final Category m_log = Category.getInstance(PropertiesLinkFactory.class);
}
