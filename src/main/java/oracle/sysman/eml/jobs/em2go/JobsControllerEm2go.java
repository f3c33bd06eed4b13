package oracle.sysman.eml.jobs.em2go;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.JobsController;
import oracle.sysman.eml.jobs.JobsListBean;

/**
 * Title: The em2go main controller
 * <br>Description: This the the Controller servlet for the JobsSummary page.
 * It extends the JobsController class and contains some
 * mods that are specific for Em2Go.
 * <br>
 * Prerequisites and limitations: None
 *
 */
public class JobsControllerEm2go extends JobsController
{
    /**
     * Sets the Em2go logo attribute, then delegates to the shared handler with the request's event
     * name.
     */
    protected PageForward doHandleEvent(PageInfo pageInfo, String eventName, String pageName, String ctxType, 
                                          String viewChoice,String execId, String jobId, 
                                          String selectedJobType, String stepsets) 
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    /* since this controller is being used with out F_W, 
     * any attributes required to set alternate icons, 
     * need to be set here. 
    */

    request.setAttribute("oraclelogo", request.getContextPath() + "/images/em2go/pdaOracle.gif");
    eventName = Em2goUtil.getParameterFromRequest(request, "event");
    // The event name is always taken from the request, replacing the value passed in by the
    // caller.
    stepsets = Em2goUtil.getParameterFromRequest(request, "showStepsets");
    // The stepsets choice is not passed on.
   stepsets = null;
    
    return super.doHandleEvent(pageInfo, eventName, pageName, ctxType, 
                               viewChoice, execId,jobId, selectedJobType,
                               stepsets);
  }
    
    
    protected String getConfirmURI()
  {
    return EcmUtil.getConfirmURIEm2go();
  }

  protected String getJobsListPage() {
    return "jobs/em2go/jobsTable";
  }

  protected JobsListBean getJobsListBean() {
    return (new JobsListBeanEm2go());
  }

  protected String getResultsPage() {
    return "jobs/em2go/results";
  }

  protected String getPageHeader(PageInfo pageInfo) {
    String pageName = pageInfo.getPath();
    String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
    showActionLink(pageInfo);
    // A header is built only for the jobs table page; any other page gets null.
    if ("jobs/em2go/jobsTable".equals(pageName)) {
      // A fresh bean is created and its data is prepared here, so each header request runs the
      // jobs query again.
      JobsListBean bean = getJobsListBean();
      bean.setListType(ctxType);
      bean.prepareData(pageInfo);
      return bean.getHeader();
    }
    else {
      return null;
    }
  }

  
}
