/*
 * Drives the page for adding a comment to, or exempting, a set of policy violations, and sends the
 * user back afterwards. On the first request (no event parameter) the violation GUIDs are taken
 * from an inter-page message and kept in a session bean. An ok post reads that bean back and has
 * it write to the database; on success it stores a redirect under the request attribute fwdRqd.
 * Cancel stores a redirect without saving. The redirect goes to the violation details page when
 * pageName names it, and to the view-comment page otherwise. A pageType of exempt switches the
 * JSP, header and success event from comment to exemption.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;

import org.apache.log4j.Category;

public class PolicyAddCommentExemptController extends PageHandler
{
  private static Category m_logger = Category.getInstance("em.ecm.PolicyViolExemptController.controller");

  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    return super.prepareData(pageInfo);
  }


  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // An absent event means the first display, and ok and cancel come from the form. Any other
    // value neither builds a bean nor sets a forward.
    String event = request.getParameter("event");
    String pageType = request.getParameter("pageType");

    if(event != null)
    {
      if(event.equals("ok"))
      {
        onOK(pageInfo);
      }
      else
      if(event.equals("cancel"))
      {
        onCancel(pageInfo);
      }
    }
	else
	{
	    // The GUIDs arrive only with this first request's message. Storing the bean in the session
	    // lets the later ok post see them, and the request copy feeds the JSP now.
	    PolicyAddCommentExemptJspBean bean = new PolicyAddCommentExemptJspBean(getViolationGuids(request),request);
		setBeanInSession(request, bean);
		request.setAttribute("policyViolExemptJspBean", bean);
    }
    
    // Null unless onOK or onCancel stored a forward in fwdRqd. After a failed ok it stays null,
    // and onOK has already put the bean back in the request for the JSP chosen below.
    PageForward pageFwd = getPageForward(pageInfo);
	// Any pageType other than exempt, including none, selects the add-comment JSP, the same rule
	// getPageHeader and onOK use.
	if(pageType != null && pageType.equals("exempt"))
	{
      pageInfo.setFileName("/ecm/policy/policyViolExempt");
	}
	else
	{
      pageInfo.setFileName("/ecm/policy/policyViolAddComment");
	}
	OnlineHelp.setPolicyHelpTopic(pageInfo);

	// Runs on every path, including a redirect, so the JSP always finds the PolicyJspMsg bundle.
	setRequestAttributes(pageInfo);

    return pageFwd;
  }

  /**
   * Builds the breadcrumb in this order: three fixed entries, the target home page, an oracleHome
   * entry only when location is non-blank, the violation details for the rule, a view-comment
   * entry only when no pageName was passed, and last this page's own header.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo) 
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Vector vect = new Vector();
    Link tmpLink = new Link();
    tmpLink.setName("/"); vect.addElement(tmpLink);
    tmpLink = new Link();
    tmpLink.setName("targets"); vect.addElement(tmpLink);
    tmpLink = new Link();
    tmpLink.setName(" "); vect.addElement(tmpLink); 

    //Add target link
    String target = request.getParameter("target");
    String type   = request.getParameter("type");
	String ruleName = request.getParameter("rule");
	String location = request.getParameter("location");
	String msg = null;
	HashMap props = new HashMap();
	props.put("target", target);
	props.put("type", type);
    String url = IntegrationManager.getTargetHomepageURL(context,request, type, props);
	// The label is the target's type name, a colon and the target name; for target db1 the text
	// ends in ": db1".
	msg = TargetUtil.getTypeName(context,request,target,type) +": "+target;
    tmpLink = new Link();
    tmpLink.setName(msg);
    tmpLink.setDestination(url);
    tmpLink.setText(msg);
    vect.addElement(tmpLink);  

    if(location != null && !location.trim().equals(""))
    {
		String hPage = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/ecm/track/view/oracleHome";
		props = new HashMap();
		props.put("target",target);
		props.put("type",type);
		props.put("location",location);
		props.put("event","doLoad");
		// The link reloads the oracleHome page (event doLoad) for the same target, type and
		// location.
		String oracleHomeUrl = URLUtil.getUixURL(request,pageInfo.getServletResponse(),context, hPage, props, null);

		String[] args = { location };
		msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "OH_HOMEPAGE_HEADER", args);

		tmpLink = new Link();
		tmpLink.setName(msg);
		tmpLink.setDestination(oracleHomeUrl);
		tmpLink.setText(msg);
		vect.addElement(tmpLink); 
	}	

    tmpLink = new Link();
	String[] args = { ruleName };
	msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "POLICY_VIOLDETAILS_TITLE", args);
    tmpLink.setName(msg);
	props = new HashMap();
	props.put("pageName","/ecm/policy/policyViolDetails");
	props.put("event","navigate");
	props.put("target",request.getParameter("target"));
	props.put("type",request.getParameter("type"));
	IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
	URLGenerator ug = im.getPageURLGenerator("POLICY_VIOL_DETAILS");
	url = ug.getURL(pageInfo.getServletContext(),pageInfo.getServletRequest(),props);
	tmpLink.setDestination(url);
	tmpLink.setText(msg);
	vect.addElement(tmpLink);

    String pageName = request.getParameter("pageName");
	// getDestinationPage treats a missing pageName as the view-comment page, so that page also
	// gets an entry between the details and this page.
	if(pageName == null)
	{
		tmpLink = new Link();
		msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "HDR_VIEW_COMMENT", null);
		tmpLink.setName(msg);
        tmpLink.setDestination(getDestinationPage(pageInfo, null));
		tmpLink.setText(msg);
		vect.addElement(tmpLink);
	}

    tmpLink = new Link();
	msg = getPageHeader(pageInfo);
    tmpLink.setName(msg);
    // An empty destination marks the last entry as the current page.
    tmpLink.setDestination("");
	tmpLink.setText(msg);
    vect.addElement(tmpLink); 
    
    Link[] path = new Link[vect.size()];
    vect.copyInto(path);
    return path;
  }

	// Sets the violation exemption bean in session 
  private void setBeanInSession(HttpServletRequest request, PolicyAddCommentExemptJspBean bean)
  {
	  // On first display this creates the session if needed, so the bean can be stored for the ok
	  // post.
	  HttpSession session = request.getSession(true);
	  session.setAttribute("policyViolExemptJspBean", bean);
  }

	// Gets the violation exemption bean from session
	private PolicyAddCommentExemptJspBean getBeanFromSession(HttpServletRequest request)
	{
		PolicyAddCommentExemptJspBean bean = null;
		// getSession(true) creates a session if none exists, so this never returns null. A missing
		// bean is replaced by one with null GUIDs, which onOK refuses as expired.
		HttpSession session = request.getSession(true);                           
		bean = (PolicyAddCommentExemptJspBean)session.getAttribute("policyViolExemptJspBean"); 
		if(bean == null)
		{
			bean = new PolicyAddCommentExemptJspBean(null, request);	
		}
		return bean;
	}
	// Process event when user clicks on link
	private void onOK(PageInfo pageInfo)
	{
	    HttpServletRequest request = pageInfo.getServletRequest();
		String dest = null;
		// dest carries an event naming what was saved: exempted for exemptions, comment_added for
		// everything else.
		String pageType = request.getParameter("pageType");

		if(pageType != null && pageType.equals("exempt"))
            dest = getDestinationPage(pageInfo,"exempted");
		else
            dest = getDestinationPage(pageInfo,"comment_added");

		PolicyAddCommentExemptJspBean bean = getBeanFromSession(request);
		
		// Without the violations of the first display (the session expired) nothing can be saved:
		// the form is shown again with the expiry message, as for an error below.
		if (bean.getViolationGuids() == null)
		{
			String mainText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "CACHE_EXPIRE_MESSAGE",null) ;
			String titleText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "ERROR",null) ;
			PolicyJspUtil.setErrorMessage(titleText,mainText,request);
			request.setAttribute("policyViolExemptJspBean",bean);
			return;
		}

		// updateDB returns true for validation and SQL failures, having already set the error
		// message. An empty but non-null GUID list saves nothing and returns false, so it still
		// redirects as a success.
		boolean isError = bean.updateDB(pageInfo);		
		
		if (isError)
		{
			request.setAttribute("policyViolExemptJspBean",bean);
			return;
		}
		// The forward is read back by handleEvent through getPageForward. It is set only when
		// updateDB reported no error.
		PageForward pageFwd = new PageForward(dest,true);
		setPageForward(pageInfo,pageFwd); 
	}

    /**
     * Besides what the superclass keeps, these keys go to keepSpecificPageProperties. pageType,
     * pageName, target, type, rule and location are the parameters this controller reads to pick
     * the JSP, build the breadcrumb and build the return URL.
     */
    public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException 
    {
		Map newProps = super.filterPageProperties( path, candidates );
		Object[] optKeys = {"ipMsgID", "pageType", "pageName", "target", "type", "rule", "location"};
		keepSpecificPageProperties( candidates, newProps, optKeys, false );
		return newProps;
    }

	// Gets the destination URL
	private String getDestinationPage(PageInfo pageInfo, String event)
	{
	    HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
		// Only an exact match on the details page path returns there. Null or any other pageName
		// falls back to the view-comment page. A null event (cancel, breadcrumb) gives a URL with
		// no event.
		if(pageName != null && pageName.equals("/ecm/policy/policyViolDetails"))
		{
			return getPolicyViolDetailsPage(pageInfo, event);
		}
		else
		{
			return getPolicyViewCommentPage(pageInfo, event);
		}
	}

	/**
	 * Returns null when there is no message or its body is not an ArrayList. A bean built with
	 * that null list makes a later ok show the cache-expiry message.
	 */
	private ArrayList getViolationGuids(HttpServletRequest request)
	{
      ArrayList violationGuids = null;
      InterPageMessage interPageMessage = MessageManager.consumeMessage(request);
      if (interPageMessage != null) 
	  {
        Object messageBody = interPageMessage.getBody();
        if (messageBody instanceof ArrayList)
	    {
          violationGuids = (ArrayList) messageBody;
        }
      }
	  return violationGuids;
	}

	// Process event when user clicks on link
	private void onCancel(PageInfo pageInfo)
	{
        String dest = null;
		// Cancel saves nothing and goes to the same destination as a successful ok, but without an
		// event.
		dest = getDestinationPage(pageInfo,null);
		PageForward pageFwd = new PageForward(dest,true);
		setPageForward(pageInfo,pageFwd); 
	}

	// Gets the page forward
  private PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // fwdRqd is the request attribute shared with setPageForward.
    PageForward pageFwd = (PageForward)request.getAttribute("fwdRqd");
    return pageFwd;
  }

	// Sets the page forward
  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("fwdRqd",pageFwd);  
  }

	// sets all the request attributes this page needs
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

	// Setting a BundleDataObject in request scope so that the JSP
	// can use it to get the localized values.

	request.setAttribute(
		"policyBundle",
		new BundleDataObject(
			NLSUtil.getBundle(PolicyJspMsg.class.getName(), request)));
  }

	/*
     * Constructs the URL for the policy violation details jsp page
     */
    private String getPolicyViolDetailsPage(PageInfo pageInfo, String event)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap props  = null;
		IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
		URLGenerator ug = im.getPageURLGenerator("POLICY_VIOL_DETAILS");
		props = new HashMap();
		props.put("pageName","/ecm/policy/policyViolDetails");
		props.put("target",request.getParameter("target"));
		props.put("type",request.getParameter("type"));
		String url = ug.getURL(pageInfo.getServletContext(),pageInfo.getServletRequest(),props);
		// The event is appended literally after the generated URL; for an exemption the URL ends
		// in &event=exempted.
		if(event != null)
            url  = url + "&" + "event" + "=" + event;
		return url;
	}

	/*
     * Constructs the URL for the policy violation comment jsp page
     */
    private String getPolicyViewCommentPage(PageInfo pageInfo, String event)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap props = new HashMap();
		props.put("target",request.getParameter("target"));
		props.put("type",request.getParameter("type"));
		IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
		URLGenerator ug = im.getPageURLGenerator("POLICY_VIEW_COMMENT");
        String url = ug.getURL(pageInfo.getServletContext(),pageInfo.getServletRequest(),props);
		if(event != null)
            url  = url + "&" + "event" + "=" + event;
		return url;
	}

	/*
     * Constructs the URL for the policy violation exemption jsp page
     */
    private String getPolicyViolExemptionPage(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap props = new HashMap();
		props.put("target",request.getParameter("target"));
		props.put("type",request.getParameter("type"));
		IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
		URLGenerator ug = im.getPageURLGenerator("POLICY_VIOL_EXEMPT");
		String url = ug.getURL(pageInfo.getServletContext(),pageInfo.getServletRequest(),props);
		return url;
	}

  /**
   * Supplies the title for the breadcrumb's last entry, chosen by the same exempt-or-comment test
   * on pageType as handleEvent.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageType = request.getParameter("pageType");
	String pageHeader = null;
	if(pageType != null && pageType.equals("exempt"))
	{
        pageHeader = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(), "PAGE_TITLE_ADDEXEMPTION", null);
	}
	else 
	{
        pageHeader = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(), "PAGE_TITLE_ADDCOMMENT", null);
	}
	  return pageHeader;
  }
}
