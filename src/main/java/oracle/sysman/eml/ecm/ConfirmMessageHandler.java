/*
 * Page-data providers and event handlers for a job-submission confirmation page. The page carries
 * the job type, name, id and execution id as page properties. The data methods turn these into
 * localized text, an icon path and a title for rendering. The two event handlers read the same
 * properties back and redirect to a jobs view or to the calling page. Both handlers then clear the
 * wizard data held in the HTTP session for that job type, so the session's patch or clone-home
 * wizard state ends once the user leaves the confirmation page.
 */
package oracle.sysman.eml.ecm;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.cloneHome.CloneHomeObject;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.PageUtil;

public class ConfirmMessageHandler
{

  /**
   * Returns an empty data object unless both the job type and job name page properties are
   * present, so the confirmation text appears only for an identified job.
   */
  public static DataObject populateConfirmMessage(RenderingContext rc,
                                                  String namespaceURI,
                                                  String name)
  {
    final String S_MESSAGE = "message";
    final String S_ROOTSHMSG = "rootshMsg";
    final String S_VIEWJOBBTN = "viewJobBtn";
    final String S_JOBTYPE = "jobType";
    final String S_JOBNAME = "jobName";
    final String S_JOBID = "jobId";
    final String S_EXECID = "execId";
    final String S_DISCLAIMER = "warning";
    final String S_CONFIRMICON = "confirmIcon";
    final String S_SUBMITTEXT = "submitText";

    String message = null;
    String rootshMsg = null;

    String destination = null;
    String viewJobBtn = null;

    DictionaryData data = new DictionaryData();
    Page page = BajaRenderingContext.getPage(rc);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    EventResult eventRes = EventResult.getEventResult(bc);

    ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                                          bc.getServletRequest());

    String jType = page.getProperty(S_JOBTYPE);
    String jName = page.getProperty(S_JOBNAME);
    String jId = page.getProperty(S_JOBID);
    String jexecId = page.getProperty(S_EXECID);
    String jcloneHomeJob = page.getProperty("cloneHomeJob");
    String msg = null;

    if ( (jType != null) && (jName != null))
    {
      msg = rb.getString("HDR_JOBCONFIRM");
      data.put(S_SUBMITTEXT, msg);

      // The job type fills the first placeholder of the localized header; for example, if that
      // pattern were "Job {0} submitted" and the type "Patch", the message would be "Job Patch
      // submitted".
      Object[] s_args =
          {
          jType};
      msg = rb.getString("HDR_JOBCONFHEADER");
      message = MessageFormat.format(msg, s_args);

      // Only an exact, case-sensitive "true" adds the extra clone-home message; a missing property
      // or any other value is normalized to "false" before being echoed back.
      if ("true".equals(jcloneHomeJob))
      {
        rootshMsg = rb.getString("HDR_ROOTSHMSG");
        data.put(S_ROOTSHMSG, rootshMsg);
      }
      else
      {
        jcloneHomeJob = "false";
      }

      viewJobBtn = rb.getString("BTN_JOBCONFIRM");
      data.put(S_MESSAGE, message);
      data.put(S_VIEWJOBBTN, viewJobBtn);
      data.put(S_CONFIRMICON,
               EcmSessionUtil.getImageContextPath(rc,
                                                   "/ecm/images/confirmicon_pagetitle.gif"));
      data.put(S_JOBTYPE, jType);
      data.put(S_JOBNAME, jName);
      data.put(S_JOBID, jId);
      data.put(S_EXECID, jexecId);
      data.put("cloneHomeJob", jcloneHomeJob);

    }
    return data;
  } // end populateConfirmMessage


  /**
   * Builds the page title from the localized confirmation header, widened by getFullOEMPageTitle.
   */
  public static DictionaryData getPageTitle(RenderingContext rc,
                                            String namespaceURI, String name)
  {
    final String S_PAGETITLE = "pageTitle";
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                                          context.getServletRequest());
    DictionaryData data = new DictionaryData();
    String pageName = rb.getString("HDR_CONFIRMATION");
    pageName = EcmSessionUtil.getFullOEMPageTitle(rc, pageName);
    data.put(S_PAGETITLE, pageName);
    return data;
  }

  public static EventResult gotoJobsTable(BajaContext context, Page p,
                                          PageEvent pe)
  {
    final String S_JOBNAME = "jobName";
    final String S_JOBTYPE = "jobType";
    final String S_JOBID = "jobId";
    final String S_EXECID = "execId";
    final String S_JOBTYPECHOICE = "jobTypeChoice";

    EcmSessionUtil.getHttpServletResponse(context);
    EcmSessionUtil.getConnection(context);
    String rettoPage = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    EventResult res = null;

    // Page properties must be decoded before any getProperty call below, or the values would be
    // read in their encoded form.
    PageUtil.decodePageProperties(p);

    String jobName = p.getProperty(S_JOBNAME);
    String jobType = p.getProperty(S_JOBTYPE);
    String jobId = p.getProperty(S_JOBID);
    String execId = p.getProperty(S_EXECID);

    String filter = null;

    HashMap pageProps = new HashMap();

    // A known job id sends the user to that job's summary view, keyed by id, execution id and
    // name; without an id, the job type becomes the table's jobTypeChoice filter.
    if (jobId != null)
    {
      rettoPage = EcmSessionUtil.getJobsPage(context);
      pageProps.put(S_JOBID, jobId);
      pageProps.put(S_EXECID, execId);
      pageProps.put(S_JOBNAME, jobName);
      pageProps.put("ctxType", "ctxSummary");
    }
    else
    {
      rettoPage = EcmSessionUtil.getJobsTablePage(context);
      pageProps.put(S_JOBTYPECHOICE, jobType);
    }

    // The target page and property map are combined into one URL, which becomes a redirect page
    // returned as the event result.
    String redirTo = URLUtil.getURL(rettoPage, pageProps);

    Page newPage = RedirectUtils.getRedirectPage(redirTo);

    // Cleanup runs after the redirect is built but before returning, so the wizard data is gone by
    // the time the next request arrives.
    clearSessionObject(httpSess, jobType);

    return new UIEventResult(newPage);

  } // end gotoJobsTable


  public static EventResult returnToCaller(BajaContext context, Page p,
                                           PageEvent pe)
  {
    final String S_JOBTYPE = "jobType";
    final String S_CALLEDFROMPAGE = "calledFrom";

    EventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    PageUtil.decodePageProperties(p);
    String jobType = p.getProperty(S_JOBTYPE);
    // The calledFrom property names the page to go back to, and EcmUtil.returnToCaller builds the
    // navigation from it.
    String nextPage = p.getProperty(S_CALLEDFROMPAGE);

    res = EcmUtil.returnToCaller(context, p, pe, nextPage);
    clearSessionObject(httpSess, jobType);
    return res;
  } // end returnToCaller


  /**
   * Removes the wizard data kept in the session for the given job type.
   **/
  private static void clearSessionObject(HttpSession httpSess, String jobType)
  {
    // Matching is a case-sensitive substring test checked in order, so a type containing both
    // words gets only the patch cleanup, and a type containing neither leaves the session
    // untouched.
    if (jobType.indexOf("Patch") != -1)
    {
      // clean up session object holding wizard data
      PatchWizardObject.cleanup(httpSess);
    }
    else if (jobType.indexOf("Clone") != -1)
    {
      // clean up session object holding wizard data
      CloneHomeObject.cleanup(httpSess);
    }
  } // end clearSessionObject


} // class ConfirmMessageHandler
