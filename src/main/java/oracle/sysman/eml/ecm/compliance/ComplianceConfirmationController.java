/*
 * Shows a confirmation page and sends the user's answer back to the page that asked for it.
 * prepareData builds a new confirmation bean and fills its text from an inter-page message, or,
 * for the results page, from a delete prompt built with the standard's name; the bean goes into
 * the session and the request. handleEvent reads that session bean on the next request, turns
 * "accept" or "cancel" into a "doDelete" or "doCancel" event for jobs and results pages, and
 * redirects to the return page.
 */
package oracle.sysman.eml.ecm.compliance;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class ComplianceConfirmationController extends PageHandler 
{

	
  public Link[] getNavigatorPath(PageInfo pageInfo)
  { 

    return ComplianceJspUtil.setComplianceNavPath();  
        
  }
    protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      pageInfo.setFileName("ecm/compliance/complianceConfirmation");
	  ComplianceConfirmationJspBean cJspBean = new ComplianceConfirmationJspBean(pageInfo.getServletRequest());
      
      InterPageMessage ipMsg = MessageManager.consumeMessage(request);
      ConfirmMsgObject mb=null;
      if(ipMsg != null)
      {
        Object msgObj = ipMsg.getBody();
        	   
        // Only a ConfirmMsgObject body is used; any other message body leaves mb null, as if there
        // were no message.
        if (msgObj instanceof ConfirmMsgObject)
        {
          mb =  (ConfirmMsgObject) msgObj;
        }
      }
      
      setParams(pageInfo, mb, cJspBean);
      
      // Kept in the session as well as the request, because getPageHeader and handleEvent read it
      // from the session when the user answers.
      pageInfo.getServletRequest().getSession(true).setAttribute("complianceConfirmationJspBean", cJspBean);
      pageInfo.getServletRequest().setAttribute("complianceConfirmationJspBean", cJspBean);
      return super.prepareData(pageInfo);
    }

    /**
     * The "csid" and "return" parameters overwrite bean fields only when present. A message
     * object, when there is one, supplies the instruction and message text. Only without one, and
     * only when returning to the results page, is the delete-results prompt built from the
     * standard's name looked up by guid.
     */
    protected void setParams(PageInfo pageInfo, ConfirmMsgObject mb, ComplianceConfirmationJspBean bean)
    {
	    HttpServletRequest request = pageInfo.getServletRequest();

	    bean.setConfirmationPage(pageInfo);     
                    
	    String guid = request.getParameter("csid");
	    String pageName = request.getParameter("return");
	  
	    if (guid != null)
	    {
	      bean.setStandardGuid(guid);
	    }
	    if (pageName != null)
	    {
	      bean.setReturn(pageName);
	    }
	   
	    if (mb != null)
	    {
	      if (mb.getConfirmInstr() != null)
	      {
	    	bean.setConfirmInstr(mb.getConfirmInstr());
	      }
	      if (mb.getConfirmMsg() != null)
	      {
	    	bean.setConfirmMsg(mb.getConfirmMsg());
	      }
	    }    
	    else if ("/ecm/compliance/complianceResults".equals(pageName))
	    {
		  String stdName = bean.getStandardName(pageInfo, guid);
		  
		  bean.setStandardName(stdName);
	
		  Locale locale =  NLSUtil.getClientLocale(request, 1);
		  ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), locale);
		  Object [] s_args = {stdName};
		  MessageFormat mf = new MessageFormat(rb.getString("MSG_CONFIRM_DELETE_RESULTS"));
		  String msg = mf.format(s_args);
		  bean.setConfirmMsg(msg);
	     }
    }
    
    protected String getPageHeader(PageInfo pageInfo)
    {
    	ComplianceConfirmationJspBean prBean =
	    (ComplianceConfirmationJspBean) pageInfo.getServletRequest().getSession(true).getAttribute("complianceConfirmationJspBean");
    	
        return prBean.getPageHeader();
    }
    
    protected PageForward handleEvent(PageInfo pageInfo)  throws ServletException, IOException
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
    
      String event = request.getParameter("event");
    
      if (event != null)
      {
        HashMap props = new HashMap();
        ComplianceConfirmationJspBean cJspBean = (ComplianceConfirmationJspBean)pageInfo.getServletRequest().getSession(true).getAttribute("complianceConfirmationJspBean");
        String pageName = cJspBean.getReturn();
        String stdName = cJspBean.getStandardName();
        // indexOf > 0 requires "complianceJobs" after the first character, as in
        // "/ecm/compliance/complianceJobs"; any other return page is redirected to without csid or
        // event parameters.
        if (pageName.indexOf("complianceJobs") > 0  || pageName.equals("/ecm/compliance/complianceResults"))
        {
            String csid = cJspBean.getStandardGuid();
            props.put("csid", csid);
            if (event.equals("accept"))
            {  
              props.put("event", "doDelete");
              if ( stdName != null)
              {
                // The standard's name is left in the session under "stdName" only on acceptance,
                // so the page that receives "doDelete" can read it.
                session.setAttribute("stdName", cJspBean.getStandardName());
              }
            }
            else if (event.equals("cancel"))
            {
              props.put("event", "doCancel");
            }
        }
      
        // The return path is joined to the servlet context path, and the collected properties are
        // added as request parameters.
        String retURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName), props, null);

        return new PageForward( retURL,  true);
      
      }

      
      // Requests without an event parameter fall through to the base handler.
      return super.handleEvent(pageInfo);
    }

 }
