package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;

/**
 * A base page controller class containing common functions for Patching pages
 *
 * @see     oracle.sysman.emSDK.svlt.PageHandler
 */
public abstract class HostPatchBaseCtlr extends PageHandler
{
   
   /*
    ============================
    == Static/Instance Fields ==
    ============================
   */
	private final static String TRUE = "true";

    //compatibility data
    private final static String ERROR                       = HostPatchUIConstants.ERROR;
	private final static String FORM_NAME                   = "formName";
	private final static String PAGE_FORM                   = "pageForm";
	private final static String ERROR_MSG                   = "errorMsg";
	private final static String BREAD_CRUMBS                = "breadCrumbs";
	private final static String ERROR_OK_BUTTON_DEST        = "errorOkButtonDest";
    
    //sub-tab control data
    private final static String SUB_TABS_RENDERED           = "subTabsRendered";
    
    //Hide/Show control data
    private final static String HIDE_SHOW                   = "hideShow";
    private final static String HIDE_SHOW_RENDERED          = "hideShowRendered";
    private final static String HIDE_SHOW_DISCLOSED         = "hideShowDisclosed";
    private final static String HIDE_SHOW_DETAIL_TEXT       = "hideShowDetailText";
    private final static String HIDE_SHOW_DISCLOSED_TEXT    = "hideShowDisclosedText";
	private final static String HIDE_SHOW_UNDISCLOSED_TEXT  = "hideShowUndisclosedText";
	private final static String RENDERED                    = "rendered";
	private final static String ERROR_DATA_WITH_DETAILS     = "errorDataWithDetails";
   
   /**
    * Retrieve the bread crumb information necessary for server-side rendering
    * of the bread crumb links, and set that information as a request attribute 
    * before delegating to the parent class for further data preparation.
    *
    * @param s_PageInfo The information about the current page.
    */
   protected PageForward prepareData(PageInfo s_PageInfo) throws ServletException, IOException
   {
      //setting the help topic
      try
      {
         // A missing help topic is logged and the page still renders, so help setup failure never
         // blocks prepareData.
         OnlineHelp.setHostPatchHelpTopic(s_PageInfo);
      }
      catch (HelpNoTopicFoundException e)
      {
        HostPatchUtil.logError("HostPatchBaseCtlr.prepareData",e);
      }
      
      //retrieve the servlet request from the page info, to be used in the code
      //that follows to set servlet request attributes.
		HttpServletRequest request = s_PageInfo.getServletRequest();
		
      //obtain the bread crumb data object based on the current page
      BreadCrumbsBean breadCrumbs = getBreadCrumbs(s_PageInfo);
      //retrieve the console path for URL forwarding
      String consolePath = HostPatchUtil.getConsolePath(s_PageInfo);
      String page = "functions";
      String deploymentPageDest = consolePath + URLUtil.getURL(page, null, null);
      
      // The message box flag may already be set by showMsgBox during event handling; it defaults
      // to false only when nothing set it, and is written back so the view always finds a Boolean.
      Boolean msgBoxRender = (Boolean) request.getAttribute(HostPatchUIConstants.MSG_BOX_RENDER);
      if (msgBoxRender == null)
      {
         msgBoxRender = new Boolean(false);
      }
		//view layer compatibility workaround, need to define a Form name as used in the XML file.
		request.setAttribute(FORM_NAME, PAGE_FORM);

      //set the bread crumb data object for server-side rendering
      request.setAttribute(BREAD_CRUMBS, breadCrumbs);
      
      // The OK button on error dialogs always leads to the "functions" page under the current
      // console path, whatever page raised the error.
      request.setAttribute(ERROR_OK_BUTTON_DEST, deploymentPageDest);
      request.setAttribute(HostPatchUIConstants.MSG_BOX_RENDER, msgBoxRender);

      // The request attributes must be set before delegating, so the parent's data preparation and
      // the view see them.
      return super.prepareData(s_PageInfo);

   }
	
   /*
    ==================
    == Member Methods ==
    ==================
   */
   /**
    * Create a BreadCrumbsBean based on the current page and the selected sub tab,
    * so that the data can be used to render the bread crumbs links.
    *
    * @param s_PageInfo The information about the current page.
    */
   private BreadCrumbsBean getBreadCrumbs(PageInfo s_PageInfo)
   {
		BreadCrumbsBean bcBean = new BreadCrumbsBean();
      
		String currPage = s_PageInfo.getFileName();

      //get the selected sub tab index from the request. 
		HttpServletRequest  request = s_PageInfo.getServletRequest();
		// Requires setUIBean to have run earlier in this request; without a UI bean in the request
		// this line throws a NullPointerException.
		HostPatchUIBean uiBean = (HostPatchUIBean) request.getAttribute(HostPatchUIConstants.UI_BEAN);
		int subTabSelIdx = uiBean.getSubTabSelIndex();
				
      //construct and add the bread crumb links only for pages other than the home page of the selected sub tab
      
      if(subTabSelIdx == 0 && (!currPage.equals("ecm/hostpatch/complianceHome"))||
         subTabSelIdx == 2 && (!currPage.equals("ecm/hostpatch/ulnChannelsHome"))){

         String consolePath = HostPatchUtil.getConsolePath(s_PageInfo);

         //define some destination links with the current console path
         String page = null;

         page = "ecm/hostpatch/complianceHome";
         String hpHomeDest = consolePath + URLUtil.getURL(page, null);

         page = "ecm/hostpatch/complianceAllGroups";
         String hpAllGroupsDest = consolePath + URLUtil.getURL(page, null);

         page = "ecm/hostpatch/complianceAllHosts";
         String hpAllHostsDest = consolePath + URLUtil.getURL(page, null);
		 
         page = "ecm/hostpatch/ulnChannelsHome";
         String ulnChannelsHomeDest = consolePath + URLUtil.getURL(page, null);
         
         LinkBean lBean = new LinkBean();

         ResourceBundle hpRB = HostPatchUtil.getResourceBundle(s_PageInfo);
         
            //first crumb is the link to the Home page
            lBean.setText(hpRB.getString("LINUX_HOST_PATCHING_HEADER"));
            lBean.setDestination(hpHomeDest);
            bcBean.addLink(lBean);
            

            // Each branch appends crumbs after the Home crumb; a page matching none of them gets
            // the Home crumb alone.
            if (currPage.equals("ecm/hostpatch/complianceAllGroups"))
            {
               lBean = new LinkBean();
               lBean.setText(hpRB.getString("PATCHABLE_LINUX_GROUPS"));
               bcBean.addLink(lBean);
               
            }
            else if (currPage.equals("ecm/hostpatch/complianceAllHosts"))
            {
               lBean = new LinkBean();
               lBean.setText(hpRB.getString("PATCHABLE_LINUX_HOSTS"));
               bcBean.addLink(lBean);
            }
            else if (currPage.equals("ecm/hostpatch/complianceGroup"))
            {
               lBean = new LinkBean();
               lBean.setText(hpRB.getString("PATCHABLE_LINUX_GROUPS"));
               lBean.setDestination(hpAllGroupsDest);
               bcBean.addLink(lBean);
      
               // The last crumb has no destination, so it renders as the current page rather than
               // a link.
               lBean = new LinkBean();
      
               //use the header as the last crumb
               lBean.setText((String) request.getAttribute(HostPatchUIConstants.HEADER));
               bcBean.addLink(lBean);
            }
            else if (currPage.equals("ecm/hostpatch/complianceHost"))
            {
               lBean = new LinkBean();
               lBean.setText(hpRB.getString("PATCHABLE_LINUX_HOSTS"));
               lBean.setDestination(hpAllHostsDest);
               bcBean.addLink(lBean);
      
               lBean = new LinkBean();
      
               //use the header as the last crumb
               lBean.setText((String) request.getAttribute(HostPatchUIConstants.HEADER));
               bcBean.addLink(lBean);
            }
            else if (currPage.equals("ecm/hostpatch/complianceHistory"))
            {
               lBean = new LinkBean();
               lBean.setText(hpRB.getString("HISTORY"));
               bcBean.addLink(lBean);
            }
            else if(currPage.equals("ecm/hostpatch/ulnChannelDetails"))
            {
               //start over: the ULN channels crumbs replace the Home page crumb
               bcBean = new BreadCrumbsBean();
               
               // This reuses the LinkBean that already holds the Home text and destination and
               // overwrites both; the discarded breadcrumb bean held the only other reference to
               // it.
               lBean.setText(hpRB.getString("ULN_CHANNELS"));
               lBean.setDestination(ulnChannelsHomeDest);
               bcBean.addLink(lBean);
               
               lBean = new LinkBean();
               //use the header as the last crumb
               lBean.setText((String) request.getAttribute(HostPatchUIConstants.HEADER));
               bcBean.addLink(lBean);
            }
      }
      
      // On a sub tab's own home page, or when the selected index is neither 0 nor 2, the returned
      // bean has no links.
      return bcBean;
   }
	
	/**
	 * Returns null when setPageHeader has not run in this request.
	 */
	protected String getPageHeader(PageInfo s_PageInfo)
	{
		//get the dynamic header from the request attribute
		HttpServletRequest  request = s_PageInfo.getServletRequest();
		String header = (String) request.getAttribute(HostPatchUIConstants.HEADER);
			 
		return header;
	}
    
   protected void setPageHeader(PageInfo s_PageInfo, String pageHeader)
   {
	   //set the header in the request attribute	
		HttpServletRequest  request = s_PageInfo.getServletRequest();
		request.setAttribute(HostPatchUIConstants.HEADER, pageHeader);
   }
	
	protected void setUIBean(PageInfo s_PageInfo)
	{
		// With no index given, the compliance sub tab (index 0) is selected.
		setUIBean(s_PageInfo, HostPatchUIConstants.COMPLIANCE_SUBTAB_IDX); 
	}
   
   protected void setUIBean(PageInfo s_PageInfo, int subTabSelIdx)
   {
		setUIBean(s_PageInfo,subTabSelIdx,true);
	}
	
	protected void setUIBean(PageInfo s_PageInfo, int subTabSelIdx, boolean timestampReq)
   {   
      String page =  s_PageInfo.getFileName();
      // The cache key is derived from the page path, e.g. "ecm/hostpatch/complianceHost" gives
      // "ecm_hostpatch_complianceHost" followed by the UI_BEAN value, so each page keeps its own
      // bean per session.
      String pageUIBeanLabel = page.replace('/', '_') + HostPatchUIConstants.UI_BEAN;
      
      //retrieve the item 
		HostPatchUIBean pageUIBean = (HostPatchUIBean) getFromCache(s_PageInfo, pageUIBeanLabel);
      
		// A cached bean is reused as is: the sub tab index and timestamp flag passed here apply
		// only when a new bean is built, and its timestamp stays as first set until
		// setFreshTimestamp is called.
		if (pageUIBean == null)
      {
			pageUIBean = new HostPatchUIBean(s_PageInfo, subTabSelIdx, timestampReq);
			setInCache(s_PageInfo, pageUIBeanLabel, pageUIBean);
      }     
      
      HttpServletRequest request = s_PageInfo.getServletRequest(); 
      // getBreadCrumbs reads this attribute, so this must run before prepareData.
      request.setAttribute (HostPatchUIConstants.UI_BEAN, pageUIBean);      
   }
   
    protected void setFreshTimestamp(PageInfo s_PageInfo)
    {   
      String page =  s_PageInfo.getFileName();
      String pageUIBeanLabel = page.replace('/', '_') + HostPatchUIConstants.UI_BEAN;
      HostPatchUIBean pageUIBean = (HostPatchUIBean) getFromCache(s_PageInfo, pageUIBeanLabel);
      
      // Does nothing if the page's bean was never cached or has expired; it does not create one.
      if (pageUIBean != null)
      {
         pageUIBean.setTimestamp(s_PageInfo);
      }
      
    }
   
   protected void setInCache(PageInfo s_PageInfo, String label, Object data)
	{
		// Uses the default time to live of CACHE_EXPIRATION_TIME, 15 minutes.
		setInCache(s_PageInfo, label, data, HostPatchUIConstants.CACHE_EXPIRATION_TIME);
	}
	
	protected void setInCache(PageInfo s_PageInfo, String label, Object data, long timeToLive)
	{
      //get the CacheManager instance so that it can be used to store the data
      HttpServletRequest  request = s_PageInfo.getServletRequest();
      // getSession() creates a session if none exists, so cached data is always tied to a session.
      HttpSession         session = request.getSession();
      ServletContext      context = s_PageInfo.getServletContext();

      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
        context, "oracle.sysman.emSDK.svc.cache.CacheManager");

      //store the data in the cache with the given TTL (time to live)
      cacheMgr.setCachedObject(session, label, data, timeToLive);
		
	}
   
   protected Object getFromCache(PageInfo s_PageInfo, String label)
   {
      HttpServletRequest  request = s_PageInfo.getServletRequest();
      HttpSession         session = request.getSession();
      ServletContext      context = s_PageInfo.getServletContext();

      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
        context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      // Returns null when the label was never stored or its entry is no longer available.
      Object theData = cacheMgr.getCachedObject(session, label);
      
      return theData;
   }

    protected void setInSession(PageInfo s_PageInfo, String label, Object data)
    {
        //Retrieve an HttpSession reference from the PageInfo servlet request.
        HttpServletRequest  request = s_PageInfo.getServletRequest();
        HttpSession         session = request.getSession();

        // Add the attribute to the session using the label as key.
        session.setAttribute(label, data);
        return;
    }

    protected Object getFromSession(PageInfo s_PageInfo, String label)
    {
        //Retrieve an HttpSession reference from the PageInfo servlet request.
        HttpServletRequest  request = s_PageInfo.getServletRequest();
        HttpSession         session = request.getSession();

        //Get the attribute out of the session using the label as a key.
        Object theData = session.getAttribute(label);

        return theData;
    }

   /**
    * This method is used to set the "error" indicator value to "true", and set the resulting error
    * message text in the attribute named "errorMsg".
    * @param s_PageInfo The information about the current page.
    * @param errorMsg The literal String error message to display
    */
   protected void setErrorMsg(PageInfo s_PageInfo, String errorMsg)
   {
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(s_PageInfo);
		String errorMsgNLS = null;
		try
		{
			// The argument is tried first as a resource key; if no such key exists, the text is
			// shown unchanged.
			errorMsgNLS = hpRB.getString(errorMsg);
		}
		catch (MissingResourceException mre)
		{
			errorMsgNLS = errorMsg;
		}
		
		HttpServletRequest  request = s_PageInfo.getServletRequest();
		// ERROR is set to the string "true", not a Boolean.
		request.setAttribute(ERROR, TRUE);
      
		//view layer compatibility workaround, need to use a name for an error message attribute as used in view layer
		//within dialog boxes.
		request.setAttribute(ERROR_MSG, errorMsgNLS);
   }
   void showMsgBox (PageInfo s_PageInfo, String msgType, String msgText, ListDataObjectList childData)
   {
      HttpServletRequest  request = s_PageInfo.getServletRequest();
      // prepareData keeps this value because it only defaults the flag when it is null.
      request.setAttribute(HostPatchUIConstants.MSG_BOX_RENDER, new Boolean(true));
      request.setAttribute (HostPatchUIConstants.MSG_TYPE, msgType);
      request.setAttribute (HostPatchUIConstants.MSG_TEXT, msgText);
      
      // Child data is optional; with null, any earlier value of the attribute in this request is
      // left as is.
      if (childData != null)
      {
         request.setAttribute (HostPatchUIConstants.MSG_BOX_CHILD_DATA, childData);
      }
      
   }   

   protected void showMessageWithDetails(PageInfo s_PageInfo, String msgType, String msg,
                                       String detailText)
   {
      showMessageWithDetails(s_PageInfo, msgType, msg, detailText, null, null);
   }
    //show message in message box with the details.
    protected void showMessageWithDetails(PageInfo s_PageInfo,
                                          String msgType,
                                          String msg,
                                          String detailText,
                                          String disclosedText,
                                          String undisclosedText)
    {
        ResourceBundle hpRB = HostPatchUtil.getResourceBundle(s_PageInfo);
        String msgNLS = null;

        try
        {
            msgNLS = hpRB.getString(msg);
        }
        catch (MissingResourceException mre)
        {
            msgNLS = msg;
        }

        String disclosedTextNLS   = disclosedText;
        String undisclosedTextNLS = undisclosedText;
        // Both texts are looked up only when disclosedText is given, so undisclosedText must then
        // be a key too; a null or unknown key throws here, unlike msg, which falls back to its
        // literal text.
        if(disclosedText!=null)
        {
            disclosedTextNLS   = hpRB.getString(disclosedText);
            undisclosedTextNLS = hpRB.getString(undisclosedText);
        }
        //Create a hashmap with the message box data and the hide/show detail data
        HashMap errorData = new HashMap();
        errorData.put(HostPatchUIConstants.MSG_TYPE, msgType);
        errorData.put(HostPatchUIConstants.MSG_TEXT, msgNLS);
        errorData.put(HostPatchUIConstants.MSG_BOX_RENDER, Boolean.TRUE);
        errorData.put(HIDE_SHOW_RENDERED, Boolean.TRUE);
        // The detail text is wrapped in pre tags to keep its line breaks and spacing; a null
        // detail gives "<pre>null</pre>".
        errorData.put(HIDE_SHOW_DETAIL_TEXT, "<pre>" + detailText + "</pre>");
        if(disclosedText!=null)
        {
            errorData.put(HIDE_SHOW_DISCLOSED_TEXT, disclosedTextNLS);
        }
        if(undisclosedText!=null)
        {
            errorData.put(HIDE_SHOW_UNDISCLOSED_TEXT, undisclosedTextNLS);
        }
        //Add the full error data hashmap in request.
        HttpServletRequest request = s_PageInfo.getServletRequest();
        request.setAttribute(ERROR_DATA_WITH_DETAILS, errorData);
        // The map is also saved in the session because the later hide/show events arrive in new
        // requests and re-read it from there.
        this.setInSession(s_PageInfo, ERROR_DATA_WITH_DETAILS, errorData);
        return;
    }
    
    //Overriding the handleEvent to enable the processing of "show" and "hide" events from the framework.
    protected PageForward handleEvent(PageInfo s_PageInfo)
            throws IOException, ServletException 
    {
        Map params = s_PageInfo.getQueryParams();
        String event = (String)params.get("event");
        String source = (String)params.get("source");

        // Hide and show toggle only the disclosed flag on the session copy, then republish it so
        // the message box is redrawn in its new state.
        if ("hide".equals(event) && HIDE_SHOW.equals(source))
        {
            // Nothing is toggled when showMessageWithDetails has not stored the map in this
            // session.
            HashMap errorData = (HashMap)this.getFromSession(s_PageInfo, ERROR_DATA_WITH_DETAILS);
            if (errorData != null)
            {
                errorData.put(HIDE_SHOW_DISCLOSED, Boolean.FALSE);
                HttpServletRequest request = s_PageInfo.getServletRequest();
                request.setAttribute(ERROR_DATA_WITH_DETAILS, errorData);
            }
        }
        else if ("show".equals(event) && HIDE_SHOW.equals(source))
        {
            HashMap errorData = (HashMap)this.getFromSession(s_PageInfo, ERROR_DATA_WITH_DETAILS);
            if (errorData != null)
            {
                errorData.put(HIDE_SHOW_DISCLOSED, Boolean.TRUE);
                HttpServletRequest request = s_PageInfo.getServletRequest();
                request.setAttribute(ERROR_DATA_WITH_DETAILS, errorData);
            }
        }
        // Delegates for every event, including hide and show, so the parent's event handling
        // always runs.
        return super.handleEvent(s_PageInfo);
    }

    protected void showSubTabs(PageInfo s_PageInfo)
   {    
        HttpServletRequest request = s_PageInfo.getServletRequest();
        request.setAttribute(SUB_TABS_RENDERED, Boolean.TRUE);
   }

}
