/*
 * Supplies the navigator path for the "bam" link set as a fixed two-link trail: the root "/"
 * followed by "setup".
 */
package oracle.sysman.eml.bam.ui;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;

import org.apache.log4j.Category;

public final class BamSessionLinkFactory extends BaseLinkFactory {

    private static final Category m_log = Category.getInstance(BamSessionLinkFactory.class);


    public BamSessionLinkFactory() {
        super();
        setName("bam");
    }

    /**
     * The returned path is the same for every request and every current link.
     */
    public Link[] getNavigatorPath(  ServletContext context,
                                         HttpServletRequest request,
                                         Link currentLink) {
        if (m_log.isDebugEnabled()) {
        m_log.debug("Entry");
        } 

        SelectionLink[] path = null;
        
        String label = currentLink.getName();
        
        // The links are collected in order in a Vector, then copied into a SelectionLink array of
        // the same size, which is returned.
        Vector linkV = new Vector();
        linkV.addElement(new SelectionLink("/"));
        
        SelectionLink setupLink = new SelectionLink("setup");
        linkV.addElement(setupLink);
    
        path = new SelectionLink[linkV.size()];
        linkV.copyInto(path); 
        
        return path;
    }


}
