/*
 * Builds the getting-started page. It sets the help topics, then puts three destination paths on
 * the request: outOfBox, deployCSA and targetAssociations, each under the console servlet path.
 * After that it hands control to the base handler. The page header is a string read from the CSA
 * resource bundle.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * This class takes care of running the getting started page. It sets up
 * the links to the following pages
 *    1. Collection Tag Assignments
 *    2. Deploy Client System
 *    3. Upload Out-of-box-Files
 */

public class GettingStartedController extends PageHandler {
    
	protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();

    String consolePath = EMServletUtil.getConsoleServletPath(context);

    // A help failure is traced and ignored, so a missing help topic does not stop the page from
    // loading.
    try
    {
      Help.setHelpTopic(request, "inv_cs_csa_gettingstarted");
    }
    catch(Exception h)
    {
      Trace.displayException(h);
    }
    try
    {
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch(HelpNoTopicFoundException h)
    {
      Trace.displayException(h);
    }
    
    // setup destinations to various pages
    request.setAttribute("manageOOBDest", consolePath + "/" +
        "admin/rep/outOfBox");
    
    request.setAttribute("deployCSADest", consolePath + "/ecm/csa/deployCSA");
    
    // The doLoad event makes the target-associations page load at once. With a console path of
    // "/console", the result is "/console/admin/rep/targetAssociations?event=doLoad".
    request.setAttribute("collectionTagDest", consolePath + "/" +
        "admin/rep/targetAssociations" + "?event=doLoad");

    // The attributes are set before this delegation so that the view it forwards to can read them.
    return super.prepareData(pageInfo);
  }
    
    public String getPageHeader(PageInfo info)
    {
        // Get the Request object from the pageinfo.
        HttpServletRequest request = info.getServletRequest();
        
        // The bundle is chosen for the request's locale, and GETTING_STARTED must be present in
        // it.
        ResourceBundle rb = NLSUtil.getBundle("oracle.sysman.eml.ecm.csa.CSAResourceBundle", request);
  
        return rb.getString("GETTING_STARTED");
    }
    
}
