package oracle.sysman.eml.ecm.policy;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;

import org.apache.log4j.Category;

public class PolicyViolDetailsController extends PageHandler
{
    private static Category logger = Category.getInstance("em.ecm.PolicyViolsDetails.controller");
    
    protected static void logException(Throwable t)
    {
		StringWriter stack = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(stack));
		logger.error(stack.toString());
    }
    
	/**
	 * Return the next page in the workflow.
	 *
	 * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @return the name of the next page to output.
	 */
    protected String getNewPage(PageInfo pageInfo)
    { 
        return getPolicyViolDetailsPage();
    }
    
    private String getPolicyViolDetailsPage()
    {
        return "/ecm/policy/policyViolDetails";
    }

    /**
     * Obtains the URL of the Policy Exemption page
     * @param pageInfo
     * @return The URL of the Exemption page
     */
    private String getPolicyViolExemptionPage(PageInfo pageInfo,
            PolicyViolDetailsJspBean pvdBean) {
        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap props = new HashMap();

        // pageName and pageType tell the generated page where to return and which mode to open in.
        props.put("pageName", getPolicyViolDetailsPage());
        props.put("pageType", "exempt");
        props.put("target", pvdBean.getTargetName());
        props.put("type", pvdBean.getTargetType());
        props.put("rule", pvdBean.getRuleDisplayName());
        props.put("location", pvdBean.getOracleHomeLocation());

        IntegrationManager im = IntegrationManager.getInstance(pageInfo
                .getServletContext());

        URLGenerator ug = im
                .getPageURLGenerator("POLICY_VIOL_EXEMPT");

        String url = ug.getURL(pageInfo.getServletContext(), pageInfo
                .getServletRequest(), props);

        return url;
    }


    /**
     * Obtains the URL of the Policy Comment page
     * @param pageInfo
     * @return The URL of the Comment page
     */
    private String getPolicyViolCommentPage(PageInfo pageInfo,
        PolicyViolDetailsJspBean pvdBean)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
    
        HashMap props = new HashMap();    
    
        props.put("pageName", getPolicyViolDetailsPage());    
        props.put("pageType", "addComment");
        props.put("target", pvdBean.getTargetName());
        props.put("type", pvdBean.getTargetType());
        props.put("rule", pvdBean.getRuleDisplayName());
        props.put("location", pvdBean.getOracleHomeLocation());
        IntegrationManager im = IntegrationManager.getInstance(pageInfo
                .getServletContext());

        URLGenerator ug = im
                .getPageURLGenerator("POLICY_VIOL_ADD_COMMENT");

        String url = ug.getURL(pageInfo.getServletContext(), pageInfo
                .getServletRequest(), props);

        return url;
    }


	/**
	 * Populate any object data the page needs.
	 *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
	 * @return a PageForward object if a page forward (NOT redirect) is
     * required after page data has been prepared.
     * @throw IOException if there is an I/O error.
     * @throw ServletException (may wrap another exception)
	 */
    @Override
    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException
    {
        pageInfo.setFileName(getPolicyViolDetailsPage());

		//Set up help URLs
		OnlineHelp.setPolicyHelpTopic(pageInfo);

        // Partial refresh of the table and the shown-violations setting on "go":
        FirePartialAction choiceAction =
            new FirePartialAction("go", true,
               new String[] {
                    "policyViolDetailsTable",
                    "violationsShownSetting"
                }
            );
        pageInfo.getServletRequest().setAttribute("choiceAction", choiceAction);
        return super.prepareData(pageInfo);
    }
    
    @Override
    protected String getPageHeader(PageInfo pageInfo)
    {

		// The header is empty unless the request names the details page.
		HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = (String)request.getParameter("pageName");
        String pageHeader = "";
        if (pageName == null)
        {
            return pageHeader;
        }

        if (pageName.equals(getPolicyViolDetailsPage()))
        {
            pageHeader = getPolicyViolDetailsJspBean(pageInfo).getTitle();
        }

        return pageHeader;

    }
            
    /**
     *  Handles the event
     * @param     event    The event string
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @return    the page to go to, or null
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */
    protected String onEvent(String event, PageInfo pageInfo)
                throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String pageName = (String)request.getParameter("pageName");
        String destination = null;
        // A null event, or an empty event with no page name, is a fresh entry: the cached bean is
        // dropped and handleEvent falls back to the default page.
        if ((event == null) || ((event.length() == 0) && (pageName == null)))
        {
            resetBean(pageInfo);
            destination = null;
            return destination;
        }
        // This event starts a new view, so the bean is reset first and rebuilt from the request
        // parameters. "go" keeps the current bean and only reapplies the parameters.
        if (event.equals("policyViolDetails"))
        {
            resetBean(pageInfo);
            destination = handlePolicyViolDetails(pageInfo);
        }
        else if (event.equals("go"))
        {
            destination = handlePolicyViolDetails(pageInfo);
        }
        else if (event.equals("goto"))
        {
            destination = handleGoto(pageInfo);
        }
		else if (pageName == null)
		{
            resetBean(pageInfo);
			destination = pageName;
		}
        else if (event.equals("exempted") || event.equals("comment_added")
                 || event.equals("navigate"))
        {
        

            // These events return from the exemption or comment pages or navigate back. The
            // selection is cleared because the previous action has consumed it, then the bean data
            // is refreshed.
            PolicyViolDetailsJspBean pvdBean = (PolicyViolDetailsJspBean)getBean(pageInfo);
        
            if(pvdBean == null)
            {
                return null;
            }
            
            pvdBean.setSelectedItems(null);
            
            pvdBean.update(pageInfo);
        
            String mainText = null, titleText = null;
            if (event.equals("exempted"))
            {
                mainText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "MSG_EXEMPT_ADDITION_SUCCESS_TEXT", null);
                titleText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "MSG_EXEMPT_ADDITION_SUCCESS_TITLE", null);
            }
            else if(event.equals("comment_added"))
            {
                mainText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "MSG_VIEW_COMMENT_ICON_TEXT", null);
                titleText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "MSG_COMMENT_ADDITION_SUCCESS_TITLE", null);
            }
    
            // A confirmation box is shown only for "exempted" and "comment_added"; "navigate"
            // refreshes the data silently.
            if ((mainText != null) && (titleText != null))
                PolicyJspUtil.setMessageBox(titleText, mainText, request, "confirmation");
        
            destination = pageName;
        
        }
        
        return destination;
    }
    
	/**
	 * Returns the details bean only when the request's pageName is the details page; otherwise
	 * null, which makes the callers that depend on it do nothing.
	 */
	protected Object getBean(PageInfo pageInfo)
	{
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = (String)request.getParameter("pageName");
		Object pvdJspBean = null;

        if (pageName != null && pageName.equals(getPolicyViolDetailsPage()))
        {
            pvdJspBean = getPolicyViolDetailsJspBean(pageInfo);
        }
      
		return pvdJspBean;
	}

    /**
     * Creates the bean lazily in the client's locale and caches it in the session, so it lasts
     * across requests until resetBean clears it.
     */
    protected PolicyViolDetailsJspBean getPolicyViolDetailsJspBean(PageInfo pageInfo)
    {
		HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        PolicyViolDetailsJspBean pvdJspBean =
            (PolicyViolDetailsJspBean)session.getAttribute("policyViolDetailsJspBean");
		if (pvdJspBean == null)
		{
			pvdJspBean = new PolicyViolDetailsJspBean(NLSUtil.getClientLocale(request, 1));
            setPolicyViolDetailsJspBean(request, pvdJspBean);
		}
        return pvdJspBean;
    }

    protected void setPolicyViolDetailsJspBean(HttpServletRequest request, PolicyViolDetailsJspBean bean)
    {
        HttpSession session = request.getSession(true);
		// Under the servlet API, setting a null value removes the attribute. That is how resetBean
		// forces a fresh bean on the next lookup.
		session.setAttribute("policyViolDetailsJspBean", bean);
		// The request copy uses a different key from the session copy; setRequestAttributes also
		// publishes the bean under the session key name.
		request.setAttribute("policyViolationsJspBean", bean);
    }

    /**
     * Handle the exempt event.
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @return the page to go to, or null if nothing is selected.
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */
    protected String handleExempt(PageInfo pageInfo)
        throws ServletException, IOException
    {
        // validateSelection returns true on error. In that case nothing is forwarded and the
        // method returns null, so handleEvent redisplays the default page with the error message.
        boolean isError = validateSelection(pageInfo);

         String dest = null;
         if (!isError)
         {
           dest = onExempt(pageInfo);
           if (dest != null)
           {
				// The forward URL is stored as a request attribute; handleEvent picks it up
				// through getPageForward and returns it.
				PageForward pageFwd = new PageForward(dest, true);
				setPageForward(pageInfo, pageFwd);
           }
         }
        return dest;
    }

    /**
     * Handle the remove exemption event.
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @return the current page name.
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */
    protected String handleRemoveExempt(PageInfo pageInfo)
        throws ServletException, IOException
    {
        boolean isError = validateSelection(pageInfo);

        if (!isError)
        {
            onRemoveExempt(pageInfo);
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        // Always returns to the current page, whether or not the removal ran.
        return request.getParameter("pageName");
    }
    
    /**
     * Handle the comment event.
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @return the page to go to, or null if nothing is selected.
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */
    protected String handleComment(PageInfo pageInfo)
        throws ServletException, IOException
    {
      boolean isError = validateSelection(pageInfo);

      String dest = null;
      if (!isError)
      {
        dest = onComment(pageInfo);
        if (dest != null)
        {
			PageForward pageFwd = new PageForward(dest, true);
			setPageForward(pageInfo, pageFwd);
        }
      }
      return dest;
    }
    
    /**
     * Handle the sort event.
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @return the current page name.
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */
    protected String handleSort(PageInfo pageInfo)
        throws ServletException, IOException
    {
        // cache the user selections on the current page:
        preserveSelectedPoliciesOnPage(pageInfo);

        // this sets the table columns to display in ascending/descending order:
        onSort(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        return request.getParameter("pageName");
    }
    
    /**
     * Sort the event source.
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */
    protected void onSort(PageInfo pageInfo)
        throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        try
        {
    		String source = request.getParameter("source");
    		// A sort without a source table changes nothing.
    		if (source == null || source.equals(""))
    			return;

    		String value = request.getParameter("value");
    		String state = "";
    		int columnIndex = 0;

            if ((value != null) && !value.equals(""))
            {
                // A non-numeric column value makes parseInt throw; the catch below logs it and
                // rethrows it as a ServletException.
                columnIndex = Integer.parseInt(value);
                state = request.getParameter("state");
            }

            PolicyViolDetailsJspBean pvdJspBean;
            
            if (source.equals("policyViolDetailsTable"))
            {
                pvdJspBean = getPolicyViolDetailsJspBean(pageInfo);
                // With no state the second argument is false. With a state it is true for any
                // value other than "ascending", including unknown strings.
                if ((state == null) || (state.trim().equals("")))
                {
                    pvdJspBean.sortPolicyList(columnIndex, false);
                }
                else
                {
                    boolean ascending = false;
                    if (state.equals("ascending"))
                    {
                        ascending = true;
                    }
                    pvdJspBean.sortPolicyList(columnIndex, !ascending);
                }
            }
        }
        catch (Exception e)
        {
            logException(e);
            throw new ServletException(e.toString());
        }

    }
    
	/**
	 * Return the source of the event.
	 *
	 * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @param source - String: the name of the source.
	 */
    protected Object getSourceObject(PageInfo pageInfo, String source)
        throws IntrospectionException, InvocationTargetException,
            IllegalAccessException
    {
        // The event source names a bean property; its value is read by reflection, or null when
        // there is no bean.
        Object bean = getBean(pageInfo);
		if (bean == null)
		{
			return null;
		}
        return BeanUtil.readBeanProperty(bean, source);
    }

    /**
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @return PageForward object
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */ 
    @Override
    protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException
	{
		// The forward is read from the request after the handler runs; it is non-null only when
		// handleExempt or handleComment stored one.
		PageForward pageFwd = null;

        HttpServletRequest request = pageInfo.getServletRequest();

        // What event?
        String event = request.getParameter("event");
        String newPage = null;
        if (event != null)
        {
            if (event.equals("exemptViolations"))
            {
                newPage = this.handleExempt(pageInfo);
            }
            else if (event.equals("removeExemption"))
            {
                newPage = this.handleRemoveExempt(pageInfo);
            }
            else if (event.equals("addComment"))
            {
                newPage = this.handleComment(pageInfo);
            }
            else if (event.equals("sort"))
            {
                newPage = this.handleSort(pageInfo);
            }
            else
            {
                newPage = onEvent(event, pageInfo);
            }
        }

        pageFwd = getPageForward(pageInfo);

        // Any handler that returns null falls back to the details page. The chosen page is
        // remembered in the session and becomes the file to render.
        newPage = (newPage == null) ? getNewPage(pageInfo) : newPage;
        request.getSession(true).setAttribute("pageName", newPage);

        pageInfo.setFileName(newPage);
        // Runs after the event so the page gets the bean as it stands once the event has been
        // handled.
        setRequestAttributes(pageInfo);

        return pageFwd;
	}
    
    private boolean
    validateSelection(PageInfo pageInfo)
    {
        preserveSelectedPoliciesOnPage(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();

        // What event?
        String event = request.getParameter("event");
        boolean isError = false;
        if (event != null)
        {
            String mainText = null;
            
            // Verify that at least one policy is selected:
            PolicyViolDetailsJspBean pvdBean
                = getPolicyViolDetailsJspBean(pageInfo);
            Vector selectedItems = pvdBean.getSelectedItems();
    
            // Only the three selection-based events set isError; the handlers that call this
            // method pass exactly those events.
            if (selectedItems.size() == 0)
            {
                String titleText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "ERR_NO_SELECTION", null);
                if (event.equals("exemptViolations"))
                {
                    mainText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "ERRMSG_ADD_EXEMPT", null);
                    isError = true;
                }
                else if (event.equals("removeExemption"))
                {
                    mainText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "ERRMSG_REMOVE_EXEMPT", null);
                    isError = true;
                }
                else if (event.equals("addComment"))
                {
                    mainText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "ERRMSG_ADD_COMMENT", null);
                    isError = true;
                }
                PolicyJspUtil.setErrorMessage(titleText, mainText, request);
            }
        }
        
        return isError;
        
    }

    private PageForward getPageForward(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward pageFwd = (PageForward)request.getAttribute("fwdRqd");
        return pageFwd;
    }

    protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute("fwdRqd", pageFwd);
    }

	protected void setRequestAttributes(PageInfo pageInfo)
	{
		PolicyViolDetailsJspBean pvdBean = (PolicyViolDetailsJspBean)getBean(pageInfo);
        
		if (pvdBean == null)
		{
			return;
		}

        HttpServletRequest request = pageInfo.getServletRequest();
           
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        String ruleName = request.getParameter("rule");
        String policyGuid = request.getParameter("policyGuid");
        String oracleHomeLocation = request.getParameter("location");

        String showExempted = request.getParameter("showExempted");
        
        request.setAttribute("target", target);
        request.setAttribute("type", type);
        request.setAttribute("rule", ruleName);
        request.setAttribute("policyGuid", policyGuid);
        request.setAttribute("policyViolDetailsJspBean", pvdBean);
        request.setAttribute("location", oracleHomeLocation);
        request.setAttribute("showExempted", showExempted);

        String editSettingsDest = pvdBean.getEditSettingsDest();
        request.setAttribute("editSettingsDest", editSettingsDest);
        
    	request.setAttribute("policyBundle", new BundleDataObject(NLSUtil.getBundle(PolicyJspMsg.class.getName(), request)));
    }
 
    
	/**
	 * Return the path in the navigator frame for this page.
	 *
	 * @param pageInfo PageInfo: the PageInfo object created by the servlet.
	 */
    @Override
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletResponse();
        String pageName = (String)request.getParameter("pageName");

        Link tmpLink;
		String msg;
		String[] args;

		Vector vect = new Vector();

        Object bean = getBean(pageInfo);

        // Level 0 -  Enterprise manager root.
        tmpLink = new Link();
        // The breadcrumb starts with three fixed levels, followed by the target homepage, an
        // optional Oracle home page, and finally the current page.
        tmpLink.setName("/");
        vect.addElement(tmpLink);

        // Level 1 -  All Targets.
        tmpLink = new Link();
        tmpLink.setName("targets");
        vect.addElement(tmpLink);

        //Level 2 - Entire Environment
        tmpLink = new Link();
        tmpLink.setName("db");
        vect.addElement(tmpLink);

        // Without a details bean, the target link is still built from empty name and type strings.
        String target = "", type = "", currentPage = null;

		String location = null;
		String category = null;

        if (bean instanceof PolicyViolDetailsJspBean)
        {

            //Level 3 - View Violation Details page (e.g. mydb)
            PolicyViolDetailsJspBean pvdJspBean = (PolicyViolDetailsJspBean)bean;

            target = pvdJspBean.getTargetName();
            type = pvdJspBean.getTargetType();
            location = pvdJspBean.getOracleHomeLocation();

			args = new String[1];
			args[0] = pvdJspBean.getRuleDisplayName();
            currentPage = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "POLICY_VIOLDETAILS_TITLE", args);
    
        }
        else
        {
            currentPage = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "UNKNOWN", null);
        }

        // Level 2 -  Target Type
        // Level 3 - Target Name

        HashMap props = new HashMap();
        props.put("target", target);
        props.put("type", type);
        String url = IntegrationManager.getTargetHomepageURL(context, request, type, props);

        msg = TargetUtil.getTypeName(context, request, target, type) + ": " + target;

        tmpLink = new Link();
        tmpLink.setName(msg);
        tmpLink.setDestination(url);
        tmpLink.setText(msg);
        vect.addElement(tmpLink);

        // The Oracle home level appears only when the bean has a non-blank location.
        if (location != null && !location.trim().equals(""))
        {
            
            String hPage = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext())+"/ecm/track/view/oracleHome";

            props = new HashMap();
            props.put("target", target);
            props.put("type", type);
            props.put("location", location);
            props.put("event", "doLoad");

            String oracleHomeUrl = URLUtil.getUixURL(request, pageInfo.getServletResponse(), context, hPage, props, null);
    
            args = new String[1];
            args[0] = location;            
    
            msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "OH_HOMEPAGE_HEADER", args);
    
            tmpLink = new Link();
            tmpLink.setName(msg);
            tmpLink.setDestination(oracleHomeUrl);
            tmpLink.setText(msg);
    
            vect.addElement(tmpLink);

        }


        // Level 4 - Current page with an empty destination so that it isn't a link.
        tmpLink = new Link();
        tmpLink.setName(currentPage);
        tmpLink.setDestination("");
        tmpLink.setText(currentPage);
        vect.addElement(tmpLink);
        
        // Add the links to the array.
        Link path[] = new Link[vect.size()];
        vect.copyInto(path);
        
        return path;
    }
    
    /**
     * Reset the bean and Page Attribute so that a new page can be built.
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     */
    protected void resetBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        // Clears both the remembered page name and the session bean so the next lookup builds a
        // new bean.
        session.setAttribute("pageName", null);
        setPolicyViolDetailsJspBean(request, null);
    }
    
    /**
     * View Environment Policy Violations Details
     *   
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */
    private String handlePolicyViolDetails(PageInfo pageInfo)
                throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String dest = request.getParameter("pageName");

		// The message is consumed only if its body is a Hashtable of confirmation text; any other
		// message is left in place for its intended reader.
		InterPageMessage ipm = MessageManager.peekMessage(request);
        if ((ipm != null) && (ipm.getBody() instanceof Hashtable))
        { 
            ipm = MessageManager.consumeMessage(request);
            Hashtable confirmation = (Hashtable)ipm.getBody();

            PolicyJspUtil.setMessageBox(confirmation, request, "confirmation");
		}

        dest = onPolicyViolDetails(pageInfo);
        return dest;
    }
    
    private String onPolicyViolDetails(PageInfo pageInfo)
    {
        Hashtable errors = new Hashtable();
		ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
 
		PolicyViolDetailsJspBean pvdJspBean = getPolicyViolDetailsJspBean(pageInfo);
        if (pvdJspBean == null)
        {
            // No bean!
            return null;
        }
        
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String ruleName = request.getParameter("rule");
        String policyGuid = request.getParameter("policyGuid");

        // The partial-refresh control's value takes precedence over the plain showExempted
        // parameter.
        String showExempted = request.getParameter("violationsShownSetting");
        if (showExempted == null)
        {
            showExempted = request.getParameter("showExempted");        
        }
        
        String oracleHomeLocation = request.getParameter("location");
        
        // Target name and type are required. Without them the bean is left unchanged and null is
        // returned, so handleEvent falls back to the default page.
        if (targetName == null || targetType == null)
		{
			// No further navigation.
			return null;
		}
        
		pvdJspBean.setTargetName(targetName);
		pvdJspBean.setTargetType(targetType);
        
        // The following parameters are optional
        if(ruleName != null)
            pvdJspBean.setRuleName(ruleName);
        if(policyGuid != null)
            pvdJspBean.setPolicyGuid(policyGuid);
        if(showExempted != null)
            pvdJspBean.setViolationsShownSetting(showExempted);
        if(oracleHomeLocation != null)
            pvdJspBean.setOracleHomeLocation(oracleHomeLocation);

        // initialize reports problems as a table of errors rather than throwing; an empty or null
        // table means success.
        errors = pvdJspBean.initialize(pageInfo);
        
        if (errors != null && !errors.isEmpty())
        {
            PolicyJspUtil.setErrorMessage(errors, request);
        }

        return getPolicyViolDetailsPage();
    }
    
    /**
     * Handle the goto event.
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @return the current page name.
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */
    protected String handleGoto(PageInfo pageInfo)
        throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String dest = request.getParameter("pageName");
        
        // cache the user selections on the current page:
        preserveSelectedPoliciesOnPage(pageInfo);
        onGoto(pageInfo);
        return dest;
    }

    /**
     * Perform the page's goto function when the GO button is pressed.
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     * @exception IOException if there is an input/output error.
     * @exception ServletException (may wrap another exception)
     */
    protected void onGoto(PageInfo pageInfo)
        throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String source = request.getParameter("source");
		if (source == null || source.equals(""))
			return;

        String value = (String)request.getParameter("value");
        // With no value the table goes to row 1.
        if (value == null) value = "1";
		
        // For "all", parseInt fails and is ignored, so start stays 1 and the all flag is true. Any
        // other non-numeric value also falls back to 1, with all false.
        boolean all = value.equals("all");

        int start = 1;

        try
        {
            start = Integer.parseInt(value);
        }
        catch (NumberFormatException ne) { }
  
        if (source.equals("policyViolDetailsTable"))
        {
            getPolicyViolDetailsJspBean(pageInfo).setStartIndex(start, all);
        }

    }

    
    private String onExempt(PageInfo pageInfo)
    {
        String dest = appendViolationGuids(pageInfo,true);
        return dest;
    }

    private String onComment(PageInfo pageInfo)
    {
        String dest = appendViolationGuids(pageInfo,false);
        return dest;
    }


    /**
     * Copies the selected violation guids into a list and attaches it to the target page URL as an
     * inter-page message. The exemption or comment page reads the selection from there rather than
     * from the session.
     */
    private String appendViolationGuids(PageInfo pageInfo, boolean exempt)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        PolicyViolDetailsJspBean pvdBean = getPolicyViolDetailsJspBean(pageInfo);
        
        if (pvdBean == null)
        {
            // No bean!
            return null;
        }

        Vector selectedItems = pvdBean.getSelectedItems();
        // The URL carries the current target, rule and Oracle home so the next page can return
        // here.
        String dest = exempt?getPolicyViolExemptionPage(pageInfo, pvdBean):getPolicyViolCommentPage(pageInfo, pvdBean);
        ArrayList selectedViolGuids = new ArrayList();

        String violationGuid = null;

        for (int i=0; i < selectedItems.size(); i++)
        {
            violationGuid = (String)selectedItems.get(i);
            selectedViolGuids.add(violationGuid);
        }
         
		InterPageMessage interPageMessage = new InterPageMessage();
		interPageMessage.setBody(selectedViolGuids);

        MessageManager messageManager = MessageManager.getInstance(request);

        dest = messageManager.appendToURL(dest, interPageMessage);

        return dest;
    }
    
    /**
     * Remove the exemption from the selected violations.
     *
     * @param pageInfo PageInfo: the PageInfo object created by the servlet.
     */
    private void onRemoveExempt(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        PolicyViolDetailsJspBean pvdBean = (PolicyViolDetailsJspBean)getBean(pageInfo);
        
        if (pvdBean == null)
        {
            // No bean!
            return;
        }
        
        // The selection is cleared and the data reloaded even when removal reports errors, so the
        // table reflects what actually changed.
        Hashtable errors = pvdBean.removeExemption(pageInfo);
        pvdBean.setSelectedItems(null);
        pvdBean.update(pageInfo);
        if (errors != null && !errors.isEmpty()) {
            PolicyJspUtil.setErrorMessage(errors, request);
        } else {
            String mainText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "MSG_EXEMPT_REMOVAL_SUCCESS_TEXT", null);
            String titleText = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),  "MSG_EXEMPT_REMOVAL_SUCCESS_TITLE", null);
            PolicyJspUtil.setMessageBox(titleText, mainText, request, "confirmation");
         }
    }

    /**
     * Returns null when no row exists at the given index.
     */
    private String
    getViolationGuid(PolicyViolDetailsJspBean bean, int index)
    {
        DictionaryData data = bean.getRow(index);
        return (data == null ? null :
            (String) data.selectValue(null, "violationGuid"));
    }

    
    /**
     * Merges the checkbox state of the rows shown on the current page into the bean's selection
     * vector, which spans all pages. Selections on other pages are left untouched, so paging or
     * sorting does not lose them.
     */
    private void
    preserveSelectedPoliciesOnPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        
        // Determine which rows are selected now:
        PolicyViolDetailsJspBean pvdBean
            = getPolicyViolDetailsJspBean(pageInfo);
        Vector v = pvdBean.getSelectedItems();

        ServletRequestDataSet selectDS = new ServletRequestDataSet(request,
                                                    "policyViolDetailsTable");
        SelectionUtils.getSelectedIndices(selectDS);
        
        // Get length.
        String sLen = (String) request.getParameter("policyViolDetailsTable"
                                                        + ":length");
        // The largest valid absolute row index. For example, with 25 violations maxLen is 24, so a
        // page starting at 20 with length 10 stops after row 24.
        int maxLen = pvdBean.getViolationListMax() - 1;
        int len = 0;
        if (sLen != null)
            len = Integer.parseInt(sLen);

        // Rows are numbered relative to the page, so the page start is added to get the absolute
        // index into the full list.
        int firstRow = pvdBean.getStart();
        for (int i = 0; i < len; i++)
        {
            DataObject data = selectDS.getItem(i);
            String isSel
                = (String) data.selectValue(null, "selected");
            int index = firstRow + i;
            if (index > maxLen)
                break;

            // A missing row yields a null guid, which is then added or removed like any other
            // value.
            DictionaryData rowData = pvdBean.getActualRow(index);
            String pGuid = (rowData == null ? null :
                (String) rowData.selectValue(null, "violationGuid"));

            // Row is selected:
            if (isSel != null)
            {
                // The contains check keeps the vector free of duplicates when the same row is
                // submitted again.
                if (!v.contains(pGuid))
                {
                    // Add the selected violation guid:
                    v.addElement(pGuid);
                }
            }
            // Row is deselected:
            else
            {
                // Remove the deselected violation guid:
                v.remove(pGuid);
            }
        }

        // The same vector was modified in place; it is stored back and republished on the session
        // and request so the page sees the merged selection.
        pvdBean.setSelectedItems(v);
        
        // Set the selected array on the jsp bean:
        setPolicyViolDetailsJspBean(request, pvdBean);
        
    }
}
