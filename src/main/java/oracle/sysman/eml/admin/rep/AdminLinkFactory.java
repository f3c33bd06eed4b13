/*
 * Supplies the navigator path for links in the "admin/rep" family. The constructor registers that
 * name with the base factory, and getNavigatorPath returns a fixed path made of the root followed
 * by "setup".
 */
package oracle.sysman.eml.admin.rep;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;

import org.apache.log4j.Category;

final public class AdminLinkFactory extends BaseLinkFactory
{
    
    private static final Category m_log = Category.getInstance("eml.admin.rep.AdminLinkFactory");

    
    public AdminLinkFactory()
    {
        super.setName("admin/rep");
    }


    /**
     * The result is always the same two links, "/" then "setup". The context, the request and the
     * given link's name do not affect it.
     */
    public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link) 
    {
        if (m_log.isDebugEnabled()) m_log.debug("Entry");

        SelectionLink[] path = null;
        String linkName = link.getName();
    
        Vector linkV = new Vector();

        linkV.addElement(new SelectionLink("/"));
        
        SelectionLink setupLink = new SelectionLink("setup");
        linkV.addElement(setupLink);
                
        path = new SelectionLink[linkV.size()];
        linkV.copyInto(path);
        return path;
    }
}
