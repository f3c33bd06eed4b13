/*
 * Page handler for the policy confirmation page. prepareData builds a
 * PolicyRemoveConfirmationJspBean from the request and keeps it in both the session and the
 * request. handleEvent later reads it back from the session and forwards to the caller's URL with
 * an event telling the caller what to do.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

public class PolicyRemoveConfirmationController extends PageHandler 
{
  protected PageForward prepareData(PageInfo pageInfo) 
  throws IOException, ServletException
  {
    pageInfo.setFileName("/ecm/policy/policyConfirmation");
    OnlineHelp.setPolicyHelpTopic(pageInfo);
    /*
     * Populate the jspBean
     */
    PolicyRemoveConfirmationJspBean prcJspBean = 
      new PolicyRemoveConfirmationJspBean(pageInfo.getServletRequest());
    prcJspBean.setConfirmationPage(pageInfo); // URL for confirmation page
    prcJspBean.setReturnUrl(pageInfo); // Return URL
    
    // will need this in case handleEvent calls prepare data again
    pageInfo.getServletRequest().getSession(true).
      setAttribute("policyRemoveConfirmationJspBean",prcJspBean);

    // put it in scope if it is a redirect 
    pageInfo.getServletRequest().
      setAttribute("policyRemoveConfirmationJspBean",prcJspBean);
    return super.prepareData(pageInfo);
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    // Depends on prepareData having stored the bean in the session first.
    PolicyRemoveConfirmationJspBean prBean = 
      (PolicyRemoveConfirmationJspBean) 
      pageInfo.getServletRequest().getSession(true).
      getAttribute("policyRemoveConfirmationJspBean");
    return prBean.getPageHeader();
  }  
  
  protected PageForward handleEvent(PageInfo pageInfo) 
  throws ServletException, IOException 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession();
    
    String event = request.getParameter("event");
    if (event != null)
    {
      PolicyRemoveConfirmationJspBean prcJspBean = 
        (PolicyRemoveConfirmationJspBean) 
        pageInfo.getServletRequest().getSession(true).
        getAttribute("policyRemoveConfirmationJspBean");
      
      // The return URL decides the outcome. For the add-policies page, accept appends
      // event=doAddPolicies and any other event returns without one. For other callers, accept
      // appends doRemove and anything else appends cancelConfirm. The URL must already carry a
      // query string, since the event is joined with &.
      String retUrl = prcJspBean.getReturnUrl(); 

      //forword to the appropriate page
      //AddPolicies or RemovePolicies
      if (retUrl.indexOf("/ecm/policy/policyAddPolicies") != -1)
      {
        //Do add and return to caller
        if (event.equals("accept"))
        {
          retUrl = retUrl + "&event=" + "doAddPolicies";
        }
      }
      else
      {
        //Do remove and return to caller
        if (event.equals("accept"))
        {
          retUrl = retUrl + "&event=" + "doRemove";
        }
        else
        {
          retUrl = retUrl + "&event=" + "cancelConfirm";
        }
      }

      return new PageForward(retUrl,true);
    }
    else
    {
      // Requests without an event parameter fall back to the base handler.
      return super.handleEvent(pageInfo);
    }    
  }//handleEvent
}
