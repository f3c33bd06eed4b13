/*
 * Drives the target configuration page on top of PageHandler. Event handling passes straight to
 * the base class. Data preparation first attaches a help topic to the request. The page header
 * comes from the SDK message bundle, and the navigator path is a fixed three-step trail.
 */
package oracle.sysman.eml.config;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 * This class is responsible for processing the target configuration pages
 */
public class TargetConfigController extends PageHandler
{
    // A static reference to the logger for this class
    private static final Category m_log = Category.getInstance(TargetConfigController.class);

    //*********************************************************************
    //
    // Overriden methods
    //
    //*********************************************************************
    protected PageForward handleEvent(PageInfo pageInfo) 
    throws ServletException, IOException
    {
        // There are no page-specific events; the base class decides the forward.
        PageForward forward = super.handleEvent(pageInfo);

        return forward;
    }

    protected PageForward prepareData(PageInfo pageInfo) 
    throws ServletException, IOException
    {

        HttpServletRequest     request = pageInfo.getServletRequest();
        
        // Add the help topic for this page
        Help.setHelpTopic(request, "oem_admin_task_add_host");

        // The help topic is set on the request before the base class prepares the page data, so it
        // is in place whatever forward the base returns.
        PageForward forward = super.prepareData(pageInfo);
        return forward;
    }
    
    protected String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The bundle is looked up with the request; getString throws MissingResourceException if
        // the INFORMATION key is absent.
        ResourceBundle m_sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        return m_sdkRB.getString("INFORMATION");
    }
    
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        // parentPath is null when checked, so the result is the three SelectionLinks /, targets
        // and pref, in that order. The Vector is then copied into an array of exactly its size.
        Link[] path = null;
        Vector vect = new Vector();
        Link[] parentPath = null;
        Link tmpLink = null;
        // this is hard coded
        if ((parentPath == null) || (parentPath.length == 0))
        {
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
            vect.addElement(new SelectionLink("pref"));
        }
        else
        {
            for (int i = 0; i < parentPath.length; ++i)
            {
                vect.addElement(parentPath[i]);
            }
        }
            
        path = new Link[vect.size()];
        vect.copyInto(path);
        return path;
    }
}
