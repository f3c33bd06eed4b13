/*
 * Prepares and renders a page where metrics are chosen for a service. With no formSubmit
 * parameter, prepareData builds a fresh SDBSelectMetricsBean from the svcName, perfMetrics,
 * usageMetrics and targetType parameters. On a submit it rebuilds the bean from svcPerfMetrics and
 * svcUsageMetrics and adds any error message. The bean is stored as the viewBean request attribute
 * before the base handler runs, and render then forwards the request to sdbSelectMetrics.jsp.
 */
package oracle.sysman.eml.target.svclvl;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

public class SDBSelectMetricsController extends PageHandler 
{

  /**
   * Performs no checks and returns null for every request.
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String serviceName = request.getParameter("svcName");
    
    return null;
  }
   
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servletCtx = pageInfo.getServletContext();
    String opSelected = SLRuleUtil.getParam(request,"op", new String[]{"showSLRulePage","editSLRule", "Cancel"});
    ResourceBundle errorMsg = NLSUtil.getBundle(ServicesMsg.class.getName(),request);
    String formSubmit = request.getParameter("formSubmit");
    // Three cases: formSubmit absent means first display, "submit" in any letter case means a
    // posted form, and any other value skips bean setup entirely, leaving no viewBean attribute.
    if(formSubmit==null)
	{
	  String serviceName = request.getParameter("svcName");
	  String svcPerfMetrics = request.getParameter("perfMetrics");
          String svcUsageMetrics = request.getParameter("usageMetrics");
          String targetType = request.getParameter("targetType");
	  try{
               SDBSelectMetricsBean bean = getSDBSelectMetricsBean(pageInfo);
               // Stored before it is filled, so the forwarded request carries this same object
               // once the setters and populateBean below have run.
               request.setAttribute("viewBean",bean);
               bean.setSvcName(serviceName);
               // Radio 0 picks the default metrics and radio 1 a custom list; only null or the
               // exact default label selects 0, so an empty string here counts as a custom list,
               // unlike in the submit branch.
               if(svcPerfMetrics == null || svcPerfMetrics.equals("Default Performance Metrics"))
                bean.setSelectedSerPerfRadio(0);
               else
                {
                 bean.setSvcPerfMetrics(svcPerfMetrics);
                 bean.setSelectedSerPerfRadio(1);
                }
               if(svcUsageMetrics == null || svcUsageMetrics.equals("Default Usage and Business Indicators"))
                 bean.setSelectedSerUsageRadio(0);
               else
                {
                 bean.setSvcUsageMetrics(svcUsageMetrics);
                 bean.setSelectedSerUsageRadio(1);
                }
               bean.setTargetType(targetType);
               // An exception in this branch is printed and rethrown wrapped in a
               // ServletException, so it reaches the caller instead of being swallowed as in the
               // submit branch.
               bean.populateBean(servletCtx, request, serviceName, targetType);
	  }catch(Exception e){e.printStackTrace(); throw new ServletException(e);};
	}
    else if(formSubmit.equalsIgnoreCase("submit"))
       {
        String serviceName = request.getParameter("svcName");
        // On submit the lists come from svcPerfMetrics and svcUsageMetrics, not from perfMetrics
        // and usageMetrics.
        String svcPerfMetrics = request.getParameter("svcPerfMetrics");
        String svcUsageMetrics =request.getParameter("svcUsageMetrics");
        String targetType = request.getParameter("targetType");
        try{
            SDBSelectMetricsBean bean = getSDBSelectMetricsBean(pageInfo);
            request.setAttribute("viewBean",bean);
            bean.setSvcName(serviceName);
            // Here an empty string is treated like null and selects the default radio.
            if(svcPerfMetrics == null || svcPerfMetrics.equals("") || svcPerfMetrics.equals("Default Performance Metrics"))
                 bean.setSelectedSerPerfRadio(0);
            else
                {
                 bean.setSvcPerfMetrics(svcPerfMetrics);
                 bean.setSelectedSerPerfRadio(1);
                }
            if(svcUsageMetrics==null || svcUsageMetrics.equals("") || svcUsageMetrics.equals("Default Usage and Business Indicators"))
                   bean.setSelectedSerUsageRadio(0);
            else
              {
               bean.setSvcUsageMetrics(svcUsageMetrics);
               bean.setSelectedSerUsageRadio(1);
              }
            bean.setTargetType(targetType);
            bean.populateBean(servletCtx, request, serviceName, targetType);
            // Error details are only applied when isErrorSet is exactly "true"; errorType must
            // then be present, or the equals call throws and the catch below swallows it. A form
            // that posts neither has more than three metrics chosen told here.
            String iserror=request.getParameter("isErrorSet");
            String errortype = request.getParameter("errorType");
            // With isErrorSet absent, a performance trailing list longer than three gives error
            // type 2; for example, a length of 4 sets iserror "true" and errortype "2". The usage
            // list is checked only when the performance list has three or fewer entries, so type 4
            // can appear only then.
            if(iserror==null && bean.getMetricTrailingList().getLength()>3)
              { iserror="true"; errortype="2"; }
            else if(iserror==null && bean.getMetricUsageTrailingList().getLength()>3)
              { iserror="true"; errortype="4"; }
            if(iserror!=null)
              if(iserror.equals("true"))
            {
              bean.setIsError("true");
              bean.setMessageType("error");
              bean.setErrorMessageTitle(errorMsg.getString("METRIC_SELECTION_ERROR_TITLE"));
            // Types 1 and 3 also force the matching radio to 1, so the custom choice stays
            // selected beside the empty-selection message. Types 2 and 4 only set the message, and
            // any other type leaves just the title.
            if(errortype.equals("1"))//prf no metric selected
              {
                bean.setErrorMessage(errorMsg.getString("METRIC_SELECTION_PERF_NULL_MESSAGE"));
                bean.setSelectedSerPerfRadio(1);
              }
            else if(errortype.equals("2"))//prf more than three metrics selected
             bean.setErrorMessage(errorMsg.getString("METRIC_SELECTION_PERF_MORE_THAN_THREE_MESSAGE"));
            else if(errortype.equals("3"))//usage no metrics selected
              {
               bean.setErrorMessage(errorMsg.getString("METRIC_SELECTION_USAGE_AND_BUSINESS_NULL_MESSAGE"));
               bean.setSelectedSerUsageRadio(1);
              }
            else if(errortype.equals("4"))//usage more than three metrics selected
             bean.setErrorMessage(errorMsg.getString("METRIC_SELECTION_USAGE_AND_BUSINESS_MORE_THAN_THREE_MESSAGE"));
            }
         }
        catch(Exception e){e.printStackTrace();};
   }
   // Reached for every formSubmit value, including ones that build no bean.
   return super.prepareData(pageInfo);
  }

  /**
   * Builds and initialises a new bean on each call, so nothing is shared between requests.
   */
  private SDBSelectMetricsBean getSDBSelectMetricsBean(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SDBSelectMetricsBean bean  = new SDBSelectMetricsBean();
    bean.init(pageInfo);
    return bean;
  }

  protected void render(PageInfo pageInfo) throws IOException, ServletException 
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpServletResponse resp=pageInfo.getServletResponse();
    String opSelected = SLRuleUtil.getParam(req,"op", new String[]{"showSLRulePage","editSLRule", "Cancel"});
    RequestDispatcher dispatchForUI = pageInfo.getServletContext().getRequestDispatcher("/target/svclvl/sdbSelectMetrics.jsp");
    // Always forwards to the same JSP, and request attributes set in prepareData, including
    // viewBean, travel with the forwarded request.
    dispatchForUI.forward(req,resp);
  }
  
}
