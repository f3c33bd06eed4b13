package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * Builds the network and browser details page: it sets help topics, then publishes the bean and
 * any errors as request attributes for the JSP.
 */
public class NetworkDetailsController extends PageHandler 
{

  /**
  * prepareData for the JSP Client View
  * 
  */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    pageInfo.getServletContext();
    request.getSession();

    
    // Help setup failures are traced and ignored, so a missing help topic never blocks the page
    // from rendering.
    try
    {
      Help.setHelpTopic(request, "invclient_configuration_network_and_browser_details_page");
    }
    catch (Exception h)
    {
      Trace.displayException(h);
    }
    
    // Set the help topic through the online help library
    try
    {
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
      // In case help is missing for a jsp file, just print the exception on the 
      // trace and proceed with the request processing
      Trace.displayException(h);
    }

    String targetName = (String) request.getParameter("target");

    NetworkDetailsBean networkBean = new NetworkDetailsBean(targetName);
  
    Hashtable errors = networkBean.init(pageInfo);
    // init returns an empty table on success, so the errors attribute is set only when the query
    // failed.
    if (errors != null && !errors.isEmpty()) 
    {
      request.setAttribute("errors", errors);
    }
    // The bean is published even after an error, so the page can still render its breadcrumb and
    // error text.
    request.setAttribute("networkDetailsBean", networkBean);

    return super.prepareData(pageInfo);
  }

  /**
  * getPageHeader : gets the page header text
  * @return Page header text
  */
  @Override
  public String getPageHeader(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    request.getParameter("target");
    ResourceBundle hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(), request);
    String title = hcRB.getString("HC_NETWORK_BROWSER_VIEW_HEADER");
    return title;
  }}
