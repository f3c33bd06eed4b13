/*
 * Builds the confirmation page shown after a template job is submitted. prepareData reads the job
 * name and execution id from the request and formats a localized confirmation message. It also
 * stores the setup tabs and a link to that execution's results as request attributes, then hands
 * off to the base handler. getPageHeader supplies the localized page title on its own, independent
 * of prepareData.
 */
package oracle.sysman.eml.metrics.template;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.util.servlet.ServletUtil;

public class ConfirmTemplateCompareController extends oracle.sysman.emSDK.svlt.PageHandler
{
  private static final java.lang.String ID_PARAM_NAME = "ipMsgID";

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected oracle.sysman.emSDK.svlt.PageForward prepareData(oracle.sysman.emSDK.svlt.PageInfo pi) throws java.io.IOException, javax.servlet.ServletException
  {
    //get the servlet request & servlet context
    HttpServletRequest request = pi.getServletRequest();
    // getSession(true) creates a session when none exists, so a session is there to reach the
    // servlet context through.
    ServletContext appContext = request.getSession(true).getServletContext();

    //get the page properties
    pi.getProperties();

    String jobName = request.getParameter("jobName");
    String execID = request.getParameter("execID");
    request.getParameter("jobID");

    //set the confirmation message
    ResourceBundle rscBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    // jobName fills argument 0 of the localized pattern; if the request has no jobName parameter,
    // MessageFormat renders the argument as the text null.
    String confirmationMessageText = MessageFormat.format(rscBundle.getString("TEMPLATE_JOB_CONFIMATION"), jobName);
    request.setAttribute("messageText", confirmationMessageText);

    //set the links
    Link[] links = AdminData.getSetupTabs(request);
    request.setAttribute("setupLinks", links);

    //set the ui data
    IntegrationManager.getInstance(appContext);
    URLGenerator diffPageURLG = null;
    HashMap compProps = new HashMap();
    compProps.put("event", "showSingleExJob");
    compProps.put("showRun", "");
    compProps.put("execId", execID);

    // The link points at jobs/results under this servlet context with event=showSingleExJob, an
    // empty showRun and execId taken from the request, so it targets this one execution's results.
    String resultsLink = URLUtil.getURL(ServletUtil.getServletContextPath(request, "jobs/results"), compProps, null, true);
    request.setAttribute("resultsLink", resultsLink);

    // Delegates only after every request attribute is set and returns the base handler's forward
    // unchanged.
    return super.prepareData(pi);
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected oracle.sysman.emSDK.svlt.PageForward handleEvent(oracle.sysman.emSDK.svlt.PageInfo pi)
  {
    PageForward pf = null;

    return pf;
  }

  /**
   * @param request
   * @return the URL for Enterprise Manager console
   */
  private String getConsoleHomeURL(HttpServletRequest request)
  {
    String consoleHomeURL = ServletUtil.getServletContextPath(request, "home");
    return consoleHomeURL;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#getPageHeader(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected java.lang.String getPageHeader(oracle.sysman.emSDK.svlt.PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    // The title comes from the shared SDK bundle's CONFIRMATION key, not the template bundle, so
    // it is the same for every job.
    String pageHeader = rb.getString("CONFIRMATION");
    return pageHeader;
  }
}
