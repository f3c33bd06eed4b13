package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * This is the controller for "Linux Patching" page.
 * It contains details of Patch Enabled Hosts, details about management of hosts/groups and
 * status (problem and suspended executions) of recent Linux Patching Job executions.
 * This controller is used by the Compliance Home page whose bean is ComplianceHomeBean.java.
 */
public class ComplianceHomeCtlr extends HostPatchBaseCtlr
{
	/**
	 * The cache key uses underscores in place of the slashes of the page path, e.g.
	 * ecm_hostpatch_complianceHome.
	 */
	private static final String BEAN = "ecm/hostpatch/complianceHome".replace('/','_');
	private static final String COMPLIANCE_HOME_BEAN = "complianceHomeBean";

	// Option values for search field
	private static final int COMPLIANCE_ALL_GROUPS_OPTION = 1;
	private static final int COMPLIANCE_ALL_HOSTS_OPTION  = 2;

	// The Input Fields Names
	private static final String SEARCH_INPUT = "searchInput";
	private static final String SEARCH_CHOICE = "searchChoice";

	/**
	 * Handle the normal submit events. Also handles the request for the search
	 *
	 * @param PageInfo pageInfo
	 * @return PageForward
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException,ServletException
	{
		PageForward pageForward = null;

		Map params = pageInfo.getQueryParams();
		String event = (String)params.get("event");
		// No event (e.g. a direct page load) or a refresh reloads the data
		if(event == null || "refresh".equals(event))
		{
			//Reset the bean
			doResetBean(pageInfo);
		}else if("search".equals(event) || event.equals("")){
			pageForward = doSearch(pageInfo);
		}else if("showMsg".equals(event)){
			doShowMsg(pageInfo);
		}else{
			pageForward = super.handleEvent(pageInfo);
		}

		return pageForward;
	}

	/**
	 * Prepare and set data needed to create the UI of the page
	 *
	 * @param PageInfo pageInfo
	 * @return PageForward
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws IOException,ServletException
	{
		// Set the compliance home bean in request for the JSP page to use
		ComplianceHomeBean bean = getBean(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		request.setAttribute(COMPLIANCE_HOME_BEAN, bean);

		// Set the image for the tab
		setUIBean(pageInfo, 0);
		// Set the menu
		showSubTabs(pageInfo);

		// Set the page header
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
		String pageHeader = hpRB.getString("LINUX_HOST_PATCHING_HEADER");
		setPageHeader(pageInfo, pageHeader );

		return super.prepareData(pageInfo);
	}

	/**
	 * Do the search for groups/hosts
	 *
	 * @param PageInfo pageInfo
	 * @return PageForward
	 */
	private PageForward doSearch(PageInfo pageInfo)
	{
		Map params = pageInfo.getQueryParams();

		Map queryParams = new HashMap();

		String searchInput = (String)params.get(SEARCH_INPUT);
		// Throws NumberFormatException when searchChoice is missing or not a number.
		int searchChoiceVal = Integer.parseInt((String)params.get(SEARCH_CHOICE));

		String page = null;

		// For a choice other than 1 or 2, page stays null and the URL is built from a null page.
		if(searchChoiceVal == COMPLIANCE_ALL_GROUPS_OPTION)
		{
			page = "ecm/hostpatch/complianceAllGroups";
			queryParams.put("groupRegex", searchInput);
		}else if(searchChoiceVal == COMPLIANCE_ALL_HOSTS_OPTION)
		{
			page = "ecm/hostpatch/complianceAllHosts";
			queryParams.put("hostRegex", searchInput);
		}

		String cPath = HostPatchUtil.getConsolePath(pageInfo);
		String pageURL = cPath + URLUtil.getURL(page, null, queryParams);
		PageForward pageForward = new PageForward(pageURL, true);

		return pageForward;
	}

	private ComplianceHomeBean getBean(PageInfo pageInfo)
	{
		// The bean is loaded from the database only when it is missing from the cache; later
		// requests reuse the cached data until a refresh event.
		ComplianceHomeBean bean = (ComplianceHomeBean)getFromCache(pageInfo, BEAN);
		// If the bean is not found, create one
		if(bean == null)
		{
			bean = new ComplianceHomeBean(pageInfo);
			// Set the data in the bean from DB
			setBeanData(pageInfo, bean);
			// Set the bean in cache
			setInCache(pageInfo, BEAN, bean);
		}
		return bean;
	}

	/**
	 * Reset and obtain fresh data for the bean
	 *
	 * @param PageInfo pageInfo
	 * @return void
	 */
    private void doResetBean(PageInfo pageInfo)
    {
        boolean isToSetInCache = false;

        // Get the Bean from Cache
        ComplianceHomeBean bean = (ComplianceHomeBean)getFromCache(pageInfo, BEAN);

        // If the bean is not found, create one
        if(bean == null)
        {
            bean = new ComplianceHomeBean(pageInfo);
			isToSetInCache = true;
        }

        // Set the data in the bean from DB
        setBeanData(pageInfo, bean);
        // The cache is written only for a newly created bean; a cached one is updated in place.
        if(isToSetInCache)
            setInCache(pageInfo, BEAN, bean);
    }

	/**
	 * Get the data for bean and populates the bean
	 *
	 * @param PageInfo pageInfo
	 * @param ComplianceHomeBean bean
	 * @return void
	 */
	private void setBeanData(PageInfo pageInfo, ComplianceHomeBean bean)
	{
		Connection conn = HostPatchUtil.getConnection(pageInfo);
		try{
			// Prepare the data
			bean.resetData();
			bean.setData(pageInfo, conn);
		}catch(SQLException se){
			showMessageWithDetails( pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se),"HIDE_TRACE","SHOW_TRACE");
			HostPatchUtil.logError("ComplianceHomeCtlr.setBeanData: Setting data", se);
		}finally{
			// The connection is closed on every path, and a failure to close is only logged.
			try{ conn.close(); }catch(SQLException se){HostPatchUtil.logError("ComplianceHomeCtlr.setBeanData: Closing conn", se);};
		}

		setFreshTimestamp( pageInfo );
	}// End method: setBeanData(PageInfo, ComplianceHomeBean)

	/**
	 * Show incoming inter page message. Incoming may be, for example, on completion of Downloading Patch Info job
	 *
	 * @param PageInfo pageInfo
	 * @return void
	 */
    private void doShowMsg( PageInfo pageInfo )
    {
		ListDataObjectList jobsInfo = null;
		// Get the inter page message
        HttpServletRequest request = pageInfo.getServletRequest();
        // The message is consumed, so it is shown once; a later showMsg request finds nothing.
        InterPageMessage ipMsg = MessageManager.consumeMessage(request);
		if(ipMsg != null)
		{
			HashMap msgInfo = (HashMap)ipMsg.getBody();
			if(msgInfo != null)
			{
				String msgType =(String) msgInfo.get("msgType");
				String msgText = (String) msgInfo.get("msgText");
				String stackTrace = (String) msgInfo.get("stackTrace");

				// If exception occurred
				if(stackTrace != null)
					showMessageWithDetails( pageInfo, "error", msgText, stackTrace,"HIDE_TRACE","SHOW_TRACE");
				else
				{
					// Without an emergency type the message carries a single job name and link
					String emergencyType = "";
					emergencyType = (String)msgInfo.get("EmergencyType");
					if(emergencyType == null || emergencyType.equals(""))
					{
						// This branch expects a single name and link pair: index 0 is the text,
						// index 1 the link.
						String[] jobNameAndLink = (String[])msgInfo.get("jobsNamesAndLinks");
						if(jobNameAndLink != null)
						{
							jobsInfo = new ListDataObjectList();
							DictionaryData aDict = new DictionaryData();
							aDict.put("text", jobNameAndLink[0]);
							aDict.put("link", jobNameAndLink[1]);
							jobsInfo.addItem(aDict);
						}

						showMsgBox(pageInfo, msgType, msgText, jobsInfo);
					}
					else if(emergencyType.equals("group"))
					{
						// Group emergency messages carry one name and link pair per job. Other
						// emergency types show no message box.
						String[][] jobsNamesAndLinks = (String[][])msgInfo.get("jobsNamesAndLinks");
						if(jobsNamesAndLinks != null)
						{
							int size = jobsNamesAndLinks.length;
							jobsInfo = new ListDataObjectList(size);
							for(int i=0; i<size; i++)
							{
								DictionaryData aDict = new DictionaryData();
								aDict.put("text", jobsNamesAndLinks[i][0]);
								aDict.put("link", jobsNamesAndLinks[i][1]);
								jobsInfo.addItem(aDict);
							}// End for loop
						}// If block (if jobsNamesAndLinks != null) ends here
						showMsgBox(pageInfo, msgType, msgText, jobsInfo);
					}// else if block ends here
				}// else block ends here
			}// if(msgInfo != null) ends here
		}// if(ipMsg != null) ends here
    }// End method: doShowMsg(Pageinfo)
}
