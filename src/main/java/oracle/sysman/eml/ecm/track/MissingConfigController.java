package oracle.sysman.eml.ecm.track;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Text;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.resources.eml.ecm.track.MissingConfigMsg;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;
import oracle.sysman.util.servlet.ServletUtil;

public class MissingConfigController extends PageHandler
{
    public static final String DEFAULT_BEAN                     = "defaultBean";
    public static final String MISSING_CONFIG_BEAN              = "missingConfigBean";
    public static final String SESSION_BEAN                     = "oracle.sysman.eml.ecm.track.MISSING_CONFIG_BEAN";
    public static final String MISSING_CONFIG_CLASS             = MissingConfigBean.class.getName();
    public static final String MISSING_CONFIG_BUNDLE            = "missingConfigBundle";
    public static final String PAGE_FORWARD_ATTR                = "fwdRqd";

    public static final String EVENT                            = "event";
    public static final String DO_LOAD                          = "doLoad";
    public static final String GOTO                             = "goto";
    public static final String REFRESH                          = "refresh";
    public static final String REFRESH_ALL                      = "refreshAll";
    public static final String SORT                             = "sort";
    public static final String VIEW_DETAIL                      = "viewDetail";
    public static final String ASCENDING                        = "ascending";
    public static final String DETAIL_ROW                       = "detailRow";
    public static final String IS_ERROR                         = "isError";
    public static final String PAGE_NAME                        = "pageName";
    public static final String SOURCE                           = "source";
    public static final String STATE                            = "state";
    public static final String VALUE                            = "value";

    public static final String PRESERVE_TAB_DATA                = "preserveData";

    public static final String MISSING_CONFIG_PAGE              = "/ecm/track/missingConfig";
    public static final String MISSING_CONFIG_VIEW_PAGE         = "/ecm/track/missingConfigView";

    public static final String SELECTED_INDEX                   = "missingConfigResult:selected";

    public static final String CAPTURE_MR_SNAPSHOT              = "capture_mr_snapshot";
    public static final String DO_CAPTURE                       = "doCapture";

    public static final String SYSTEM_ERRORS_PAGE               = "health/healthSystemError";
    public static final String METRIC_ERRORS_PAGE               = "monitoring/metricErrors";
    public static final String HOST_OVERVIEW_PAGE               = "monitoring/hostOverview";
    public static final String UPDATE_WIZ_TARGETS_PAGE          = "ecm/track/update/updateWiz_Targets";
    public static final String TRACK_WIZARD_TYPE                = "track_wizard_type";
    public static final String UPDATE_INVENTORY_CACHE_WIZARD    = "UpdateInventoryCacheWizard";
    public static final String LOAD_MISSING                     = "loadMissing";

    public static final String MISSING_TARGET_PAGE              = "/ecm/track/missingTarget";
    public static final String VIEW                             = "view";
    public static final String ERROR                            = "error";

    public static final String ROWKEY_PARAM                     = "missingConfigResult:rowkey:";

    private MissingConfigSearch m_search=new MissingConfigSearch();

    @Override
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        // The session is created if absent because later steps read and write the session bean.
        HttpServletRequest request = pageInfo.getServletRequest();
        String eventStr = request.getParameter(EVENT);
        HttpSession session = request.getSession(true);
        MissingConfigBean missingConfigBean = (MissingConfigBean)session.getAttribute(SESSION_BEAN);

        // Goto and sort only move or reorder the existing table, so they run before the search
        // bean is fetched and need no page forward.
        if(eventStr != null)
        {
            if(eventStr.equals(GOTO))
            {
                onGoto(pageInfo);
            }
            else if(eventStr.equals(SORT))
            {
                onSort(pageInfo);
            }
        }

        try
        {
            OnlineHelp.setJSPHelpTopic(pageInfo);
        }

        catch(HelpNoTopicFoundException h)
        {
            Trace.displayException(h);
        }

        // The returned search bean is ignored; the call is kept for the side effect of
        // SearchBean.getInstance, which may create a search bean when the session bean has no id.
        getSearchBean(pageInfo,missingConfigBean);       

        return super.prepareData(pageInfo);
    }

    /**
     * Returns the page properties as filtered by the parent implementation.
     *
     * @param pageFileName virtual path of the JSP
     * @param pageProps collected Properties
     * @return Map the filtered properties
     */
    @Override
    public Map filterPageProperties(String pageFileName, Map pageProps)
      throws IllegalArgumentException
    {
        Map retMap = super.filterPageProperties(pageFileName, pageProps);
        return retMap;
    }

    protected String onEvent(String eventName, PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String target = null;

        if(eventName != null)
        {
            // progressSuccess is handled like a load, so the refresh confirmation page starts from
            // a reset bean.
            if(eventName.equals(DO_LOAD) || eventName.equals("progressSuccess"))
            {
                target = onLoad(pageInfo);
            }
            else
            if("SCPES".equals(eventName))
            {
                target = onSearch(pageInfo);
            }
            else if(eventName.equals(REFRESH))
            {
                target = onRefresh(pageInfo);
            }
            else if(eventName.equals(REFRESH_ALL))
            {
                target = onRefreshAll(pageInfo);
            }
            else if(eventName.equals(VIEW_DETAIL))
            {
                Map pageMap = pageInfo.getProperties();
                // DETAIL_ROW must be a whole number in the page properties; a missing or
                // non-numeric value makes parseInt throw NumberFormatException.
                int rowIndex = Integer.parseInt((String)pageMap.get(DETAIL_ROW));

                MissingConfigBean missingConfigBean = (MissingConfigBean)getBean(pageInfo, null);
                MissingConfigResultUI uiDataSource = missingConfigBean.getUiDataSource();

                // Column 0 holds the target name, column 1 the problem type and column 2 the time;
                // a null name is reported as missing row data.
                String hidden = (String) uiDataSource.getDataAt(rowIndex, 0);
                if(hidden == null)
                {
                    throwErrorMessage(request, "MSG_ERROR", "ROW_SELECT_DATA_NOT_FOUND", MissingConfigMsg.class.getName(), SavedConfigMsg.class.getName());
                    return null;
                }

                missingConfigBean.setNameDetail(hidden);
                missingConfigBean.setProblemTypeDetail((String) uiDataSource.getDataAt(rowIndex, 1));
                missingConfigBean.setTimeDetail((String) uiDataSource.getDataAt(rowIndex, 2));
                missingConfigBean.setMessageDetail(uiDataSource.getMessageText(rowIndex));

                target = getViewPage();
            }
        }

        // The detail view is rendered in the same request so the detail fields just set on the
        // bean are kept; every other target is sent as a redirect forward.
        if(target != null && !eventName.equals(VIEW_DETAIL))
        {
            PageForward pageFwd = new PageForward(target, true);
            setPageForward(pageInfo, pageFwd);
        }

        return target;
    }

    /**
     * Gets the UI data source object based on the source information in the
     * request parameter.
     *
     * @param pageInfo The PageInfo object.
     * @param source The name of the source object in which the sorted or go-to
     *            state resides.
     * @return An UI data source object. null if not found.
     */
    protected Object getSourceObject(PageInfo pageInfo, String source) throws IntrospectionException,
      InvocationTargetException, IllegalAccessException
    {
        Object sourceObject = null;
        // The source name only has to be non-empty; its value is never compared, and the bean's
        // table is always returned.
        if(source != null && !source.equals(""))
        {
            MissingConfigBean missingConfigBean = (MissingConfigBean)getBean(pageInfo, null);
            if(missingConfigBean != null)
            {
                sourceObject = missingConfigBean.getUiDataSource();
                // Anything other than a TableUIDataSource yields null, which makes goto and sort
                // do nothing.
                if(sourceObject != null && (sourceObject instanceof TableUIDataSource == false))
                {
                    sourceObject = null;
                }
            }
        }
        return sourceObject;
    }

    /**
     * Updates the page when the user types a new page number in the editbox and
     * clicks the &quot;go&quot; link. Sets the new visible row of the page.
     *
     * @param pageInfo The PageInfo object.
     */
    protected void onGoto(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        try
        {
            String source = request.getParameter(SOURCE);
            Object sourceObject = getSourceObject(pageInfo, source);
            if(sourceObject != null)
            {
                String value = request.getParameter(VALUE);
                if(value != null && !value.equals(""))
                {
                    int rowIndex = 0;
                    MissingConfigResultUI missingConfigResultUI =
                      (MissingConfigResultUI)sourceObject;
                    // "all" turns on show-all and starts at row 0; any other value is a 1-based
                    // page start.
                    if("all".equals(value))
                    {
                        ((MissingConfigResultUI)sourceObject).setShowAll("yes");
                    }// all
                    else
                    {
                        // A value of "11" sets the first visible row to 10; a value past the row
                        // count falls back to 0, and a non-numeric value is rethrown as
                        // ServletException.
                        rowIndex = Integer.parseInt(value) - 1;
                        ((MissingConfigResultUI)sourceObject).setShowAll("no");
                        if(rowIndex >= missingConfigResultUI.getRowCount())
                        {
                            rowIndex = 0;
                        }// if
                    }
                    ((MissingConfigResultUI)sourceObject).setIndexOfFirstVisibleRow(rowIndex);
                }
            }
        }
        catch(Exception e)
        {
            Trace.displayException(e);
            throw new ServletException(e.toString());
        }
    }

    /**
     * Sorts the selected column by the ascending/descending order based on the
     * parameter from the event mapped to this method.
     *
     * @param pageInfo The PageInfo object.
     */
    protected void onSort(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();

        try {
            String source = request.getParameter(SOURCE);
            Object sourceObject = getSourceObject(pageInfo, source);
            if (sourceObject != null) {
                String value = request.getParameter(VALUE);
                if (value != null && !value.equals("")) {
                    MissingConfigResultUI missingConfigResultUI =
                            (MissingConfigResultUI) sourceObject;
                    TwoDDataSource twoDDataSource =
                            missingConfigResultUI.getTwoDDataSource();
                    int columnIndex = Integer.parseInt(value);
                    int state = twoDDataSource.getColumnSortingStatus(columnIndex);
                    // A column whose status is 2 is sorted with true, any other status with false,
                    // so each click toggles the order.
                    twoDDataSource.sort(columnIndex,
                            state == 2);
                    // After a sort the view jumps back to the first row unless the index is -1.
                    if (missingConfigResultUI.getIndexOfFirstVisibleRow() != -1) {
                        missingConfigResultUI.setIndexOfFirstVisibleRow(0);
                    }
                }
            }
        } catch (Exception e) {
            Trace.displayException(e);
            throw new ServletException(e.toString());
        }
    }

    /**
     * Builds the URL for refreshing the configuration of the selected host.
     *
     * @param pageInfo PageInfo object which has all the information about this
     *            page.
     * @return the refresh URL, or null if no valid row is selected
     */

    private String onRefresh(PageInfo pageInfo)
    {
    	HttpServletRequest  request = pageInfo.getServletRequest();
    	
        String target = null;
    	String selected = request.getParameter( SELECTED_INDEX );
    	
    	if ( selected != null && !selected.equals("") )
    	{   	
    		MissingConfigBean missingConfigBean = ( MissingConfigBean ) getBean( pageInfo, null );
    		MissingConfigResultUI uiDataSource = missingConfigBean.getUiDataSource();
    		
    		// The selected index from the request is relative to the visible page, so the first
    		// visible row is added: with row 20 first and selection 3, row 23 is used.
    		int selectIndex = uiDataSource.getIndexOfFirstVisibleRow() + Integer.parseInt( selected );
    		String hidden = uiDataSource.getTargetName(selectIndex);
    		String sStateValue = missingConfigBean.getGroupName();

    		if(hidden == null)
    		{
    			throwErrorMessage( request, "MSG_ERROR", "ROW_SELECT_DATA_NOT_FOUND", MissingConfigMsg.class.getName(), SavedConfigMsg.class.getName() );
    			return null;
    		}

    		// the row key sent with the request must still match the selected row
    		String selectedValue = request.getParameter( ROWKEY_PARAM + selected );
    		// A missing row key is allowed, but a key that no longer matches the row means the
    		// table changed since the page was drawn, so nothing is refreshed.
    		if ( selectedValue != null && !selectedValue.equals(uiDataSource.getTextKey(selectIndex)) )
    		{
                throwErrorMessage(request, "MSG_ERROR", "ROW_SELECT_DATA_NOT_FOUND", MissingConfigMsg.class.getName(), SavedConfigMsg.class.getName());
    			return null;           	
    		}
    		
    		SearchBean sb = getSearchBean(pageInfo, missingConfigBean);
    		
    		/*Set the return value to the Missing_config_page*/
    		HashMap<String, Object> hParam = new HashMap<String, Object>();
    		if(null!=sb)
    			hParam.put("SCPNIN", sb.getId());
    		if(sStateValue!=null)
    			hParam.put("target", sStateValue);
    		hParam.put(MissingConfigController.PRESERVE_TAB_DATA,"true");
    		String returnURL= URLUtil.getURL(
        			ServletUtil.getServletContextPath(request,pageInfo.getFileName()),
        			hParam,
        			null);
    		//Construct the URL to calling refresh host configuration action
    		target = SnapshotUrls.getRefreshHostConfigURL(request, hidden, "host", returnURL);

    	}
    	else
    	{
    		// With nothing selected, no URL is returned, so handleEvent stays on the main page and
    		// shows the message.
    		throwErrorMessage( request, "MSG_ERROR", "MSG_NO_ITEMS_SELECTED", MissingConfigMsg.class.getName(), MissingConfigMsg.class.getName() );
    	}
    	return target;

    	
    }

    /**
     * This is called when rows cannot be detected so that the error messages
     * are shown
     *
     * @param request HttpServletRequest object
     * @param titleId title string resource id
     * @param mainId main string resource id
     * @param mainCls resources file for title string
     * @param titleCls resources file for main string
     */
    private void throwErrorMessage(HttpServletRequest request, String titleId,
      String mainId, String mainCls, String titleCls)
    {
        String titleText = EcmUIUtil.getResourceString(request, mainCls, titleId,
          null);
        String mainText = EcmUIUtil.getResourceString(request, titleCls, mainId,
          null);
        setMessageBox(titleText, mainText, request, ERROR);
    }

    /**
     * This is called when refresh all button is pressed
     *
     * @param pageInfo PageInfo object
     */
    private String onRefreshAll(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String target = null;
        String targetList = "";

        MissingConfigBean missingConfigBean = (MissingConfigBean)getBean(pageInfo,
          null);
        MissingConfigResultUI uiDataSource = missingConfigBean.getUiDataSource();

        HashMap hashMap = new HashMap();
        String value = "1";
        String hidden = null;
        int count = uiDataSource.getRowCount();

        // Each target name is added once, in the order of first appearance, giving a
        // comma-separated list such as "h1,h2" for rows h1, h2, h1.
        for(int i = 0; i < count; i++)
        {
            hidden = (String) uiDataSource.getDataAt(i, 0);
            if(!hashMap.containsKey(hidden))
            {
                hashMap.put(hidden, value);
                if(targetList.length() == 0)
                {
                    targetList = hidden;
                }
                else
                {
                    targetList = targetList + "," + hidden;
                }
            }
        }

        // The update wizard is expected to read the list from this session key; resetBean clears
        // it on the next load or search.
        session.setAttribute("oracle.sysman.eml.ecm.track.REFRESH_TARGET_LIST", targetList);

        target = EcmSessionUtil.getServletContextPath(request,
          UPDATE_WIZ_TARGETS_PAGE +
          Text.pageParameter(TRACK_WIZARD_TYPE, UPDATE_INVENTORY_CACHE_WIZARD) +
          Text.pageEvent(LOAD_MISSING));
        return target;
    }

    private String onLoad(PageInfo pageInfo)
    {
        // The bean is dropped first so the next getBean rebuilds it from the request parameters.
        resetBean(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        String preserveData = request.getParameter( PRESERVE_TAB_DATA );
        // The missing target bean survives only when preserveData is exactly "true".
        if(preserveData==null || !preserveData.equals("true"))
        	resetMissingTargetBean(pageInfo);
        return null;
    }
    
    private String onSearch(PageInfo pageInfo)
    {
        resetBean(pageInfo);
        return null;
    }

    /**
     * Resets the managed bean. This is called when onLoad event is triggered
     *
     * @param pageInfo PageInfo object
     */
    protected void resetBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        session.setAttribute(SESSION_BEAN, null);
        session.setAttribute("oracle.sysman.eml.ecm.track.REFRESH_TARGET_LIST", null);
    }
    
    /**
     * Resets the Missing Target managed bean. This is called when onLoad event is triggered
     * and preserve Data Attribute is not set to true.
     *
     * @param pageInfo PageInfo object
     */
    private void resetMissingTargetBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        session.setAttribute("oracle.sysman.eml.ecm.track.MISSING_TARGET_BEAN", null);
    }
    
    
    /**
     * Sets the request attributes for this page.
     *
     * @param pageInfo PageInfo object
     */
    protected void setRequestAttributes(PageInfo pageInfo, String groupName)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Object hostObject = null;

        hostObject = getBean(pageInfo,groupName); 
        if(hostObject != null) {
            request.setAttribute(DEFAULT_BEAN,hostObject);
            request.setAttribute(MISSING_CONFIG_BEAN,hostObject);
            request.setAttribute(MISSING_CONFIG_BUNDLE,
              new BundleDataObject(NLSUtil.getBundle(MissingConfigMsg.class.getName(),request)));
        }     
    	
        int hostCount = 0;
        try
        {
            hostCount = TrackUtilities.getHostCountInRepository(pageInfo.getServletContext(), request);
        }
        catch(Exception e)
        {
            Trace.displayException(e);
        }

        // The refresh buttons are enabled only when the repository holds at least one host; if
        // the count fails it stays 0 and they are disabled.
        if(hostCount > 0)
        {
            request.setAttribute("enableButtons", "true");
        }
        else
        {
            request.setAttribute("enableButtons", "false");
        }
    }

    /**
     * Gets the PageForward object to forward the web page to other page.
     *
     * @param pageInfo The PageInfo object.
     * @return The page forward object. Returns null when no page forward
     *         happens.
     */
    protected PageForward getPageForward(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
        return pageFwd;
    }

    /**
     * Sets the pageforward to the request.
     *
     * @param pageInfo The pageInfo object.
     * @param pageFwd The pageforward object.
     */
    protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
    }

    /**
     * Gets the name of the new page when the page is forwarded to the specified
     * page.
     *
     * @param pageInfo PageInfo object.
     * @return The name of the new page.
     */
    protected String getNewPage(PageInfo pageInfo)
    {
        return getMainPage();
    }

    /**
     * <P>Handles all the events and events with the forwarded pages.</P>
     *
     * @param pageInfo The PageInfo object
     * @return PageForward object.
     * @exception ServletException
     * @exception IOException
     */
    @Override
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String eventName = request.getParameter(EVENT);
        HttpSession session = request.getSession(true);
        String sStateValue = null;
		// The session bean is read before onEvent runs, so the group name reflects the previous
		// request even if a load or search event later clears the bean.
		MissingConfigBean missingConfigBean = (MissingConfigBean)session.getAttribute(SESSION_BEAN);
		
		if (missingConfigBean != null)
		{
			sStateValue = missingConfigBean.getGroupName();
		}
		
        /**
         * A missing event is treated as doLoad; the group is dropped unless
         * the tab data is to be preserved.
         */
        if (eventName == null || eventName.equals(DO_LOAD))
        {
        	eventName = DO_LOAD;
        	
        	// Only the presence of preserveData is checked here, while onLoad compares it with
        	// "true"; any value keeps the group name in this method.
        	if ( request.getParameter(PRESERVE_TAB_DATA) == null )
        	{
        		sStateValue = null;
        	}
        }
        
        // The two picker events bypass onEvent entirely and always answer with a forward to the
        // target selection page.
        if(!"initTargetSelect".equals(eventName) &&
            !"initGroupSelect".equals(eventName) )
        {
            // Selected targets are written into the search filter before onEvent runs, so a load
            // or search in the same request sees the new filter value.
            if("processSelectedTargets".equals(eventName))
            {
                handleProcessSelectedTargets(
                    pageInfo, 
                    getSearchBean(pageInfo,
                            (MissingConfigBean)getBean(pageInfo, null)));
            }
            else if("progressSuccess".equals(eventName))
            {
                String hidden = EcmUIUtil.getResourceString(
                        request, MissingConfigMsg.class.getName(), "MSG_CONFIRMATION",
                        null);
                String displayStr = EcmUIUtil.getResourceString(request,
                        MissingConfigMsg.class.getName(), "MSG_REFRESH_HOST_SUCCESS",
                        null);
                setMessageBox( hidden, displayStr, request, "confirmation" );               
            }

            String page = onEvent(eventName, pageInfo);

            // A forward stored by onEvent wins over any page name it returned; only VIEW_DETAIL
            // returns a page without storing a forward.
            PageForward pageFwd = getPageForward(pageInfo);
            if(pageFwd != null)
            {
                return pageFwd;
            }

            if(page == null)
            {
                page = getNewPage(pageInfo);
            }

            pageInfo.setFileName(page);
            // The group name captured at the top is passed on so that a freshly created bean can
            // be seeded with it.
            setRequestAttributes(pageInfo, sStateValue);
            return null;
        } else
        {
		// getBean may create and store a new bean here, so the group name is read again after the
		// call instead of reusing the earlier value.
		missingConfigBean = (MissingConfigBean)getBean(pageInfo,null);
		if ( missingConfigBean != null )
		    {
			sStateValue = missingConfigBean.getGroupName();
		    }
            PageForward pageFwd =
                handleInitializeTargetSelection(
                    pageInfo, 
                    getSearchBean(pageInfo, missingConfigBean), sStateValue, eventName );
            return pageFwd;
            
        }
    }

    /**
     * Gets the missing configuration bean from the session, creating it if
     * needed.
     *
     * @param pageInfo The PageInfo object.
     * @return Object The Managed bean for this page.
     */
    protected Object getMissingConfigBean(PageInfo pageInfo, String sStateValue) {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        MissingConfigBean missingConfigBean = null;
        Object sessionBean = session.getAttribute(SESSION_BEAN);

        // An existing bean still runs createSearchSQL so that form changes in this request update
        // its SQL statement.
        if (sessionBean != null && sessionBean instanceof MissingConfigBean) {
            missingConfigBean = (MissingConfigBean)sessionBean;
            createSearchSQL(pageInfo, missingConfigBean);
        } else {
            String servletContextPath =
                EcmSessionUtil.getContextPath(request);
            missingConfigBean = new MissingConfigBean();
			// The group name is set before createSearchSQL, which may override it with the
			// request's "target" parameter when prefilling.
			missingConfigBean.setGroupName(sStateValue);
            missingConfigBean.setServletContextPath(servletContextPath);
            createSearchSQL(pageInfo, missingConfigBean);
            // The bean is stored in the session before the search bean lookup, so getBean calls
            // made during setup find it instead of recursing.
            session.setAttribute(SESSION_BEAN, missingConfigBean);
            SearchBean searchBean =
            getSearchBean(pageInfo, missingConfigBean);
            // Without a search bean the new bean has no data source, and callers that read
            // getUiDataSource get null.
            if(null!=searchBean)
            {
                missingConfigBean.setSqlStatement(searchBean.getSqlStatement());
                MissingConfigResultUI missingConfigResultUI = 
                new MissingConfigResultUI(new MissingConfigResult(pageInfo));
                missingConfigResultUI.setServletContextPath(servletContextPath);
                missingConfigBean.setUiDataSource(missingConfigResultUI);

                Locale locale = NLSUtil.getClientLocale(request,
                    2);
                if (locale != null) {
                    missingConfigBean.setLocale(locale);
                }
            }
        }
        return missingConfigBean;
    }
    
    private void createSearchSQL(
            PageInfo pageInfo, MissingConfigBean missingConfigBean)
    {
        try
        {
            // Start Search Support code
            SearchBean sb = null;
            checkPrefillSearchSQL(pageInfo,missingConfigBean);
            sb = getSearchBean(pageInfo,missingConfigBean);
            
            if(null!=sb)
            {
            	Hashtable hErrors= new Hashtable();
            	// first do the update
                sb.updateForm(pageInfo, hErrors);
                
                // Form errors stop the search; the previous SQL statement on the bean is kept and
                // the errors are shown.
                if(!hErrors.isEmpty())
                {
                    //update forms failed because of some invalid states of
                    // form, send these errors back so they can be displayed
                    // to the users.
                    pageInfo.getServletRequest().setAttribute("errors", hErrors);
                }
                else
                {
                    // update form was successful, call the handle event
                    // now to handle the ready to search events
                    hErrors = sb.handleEvent(pageInfo);
                    
                    // if the events have generated errors, store them so
                    // they can be displayed.
                    if(null != hErrors && !hErrors.isEmpty())
                    {
                        pageInfo.getServletRequest().setAttribute(
                                "errors", hErrors);
                    }
                    else
                    {
                        // keep the search SQL in the missing config bean
                        missingConfigBean.setSqlStatement(sb.getSqlStatement());
                        pageInfo.getServletRequest().setAttribute(DEFAULT_BEAN, missingConfigBean);
                        missingConfigBean.setSearchBeanId(sb.getId());
                    }
                }
            }
            // end Search Support code
        }
        catch(Exception se)
        {
        	// Failures are printed and shown as errors; the bean keeps its earlier SQL and search
        	// id and the page still renders.
        	se.printStackTrace();
        	Hashtable errors = new Hashtable();
        	errors.put("mainText", se.toString());
        	pageInfo.getServletRequest().setAttribute("errors", errors);

        }	
    }
    
    
    private void checkPrefillSearchSQL(PageInfo pageInfo,MissingConfigBean missingConfigBean)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String eventName = request.getParameter(EVENT);
        String tabData = request.getParameter( PRESERVE_TAB_DATA );
        // Prefilling happens only on a first load, doLoad, or when the bean has no search id,
        // never for a search submit, and never when preserveData is present.
        if ((eventName == null || eventName.equals(DO_LOAD) || missingConfigBean.getSearchBeanId() == null) && (eventName==null || !eventName.equals("SCPES")) && tabData==null)
        {
        
        int problemType = 0;
        String sProbleType = null;
        String action = request.getParameter( "configChoice" );
        String group = (String)request.getParameter("target");
        String filterView = request.getParameter( VIEW );
        // The group name is replaced by the request's "target" parameter, which may be null.
        missingConfigBean.setGroupName(group);
       
        if( null != action  )
        {
            // Without configChoice the problem type filter is set to index 0 with a null value.
            problemType = missingConfigBean.getViewTypeIndex( action, filterView );
            sProbleType = missingConfigBean.getViewType(problemType);
        }

        SearchBean sb = SearchBean.getInstance(pageInfo,
                m_search.getSearchType(),m_search.getSearchVersion(),
                m_search,
                false,
                false);
        
        // set the selected problem type in the search form.
        Filter searchFilter = sb.getDescriptor().getFilter("LBL_COMP_PROB_TYPE");
        sb.setFormFilterInfo(searchFilter.getLabelId(), 0, "SCPSI", problemType, sProbleType);
        
        if (null != group)
        {   
            searchFilter = sb.getDescriptor().getFilter("LBL_TARGET_NAME$");
            sb.setFormFilterInfo(searchFilter.getLabelId(), 0,
                    "SCPGIE", -1, group);
        }
            
        // The prefilled search bean is re-fetched by id and its id stored so later lookups reuse
        // it instead of creating a new one.
        SearchBean.getInstance(pageInfo,true,sb.getId());
        missingConfigBean.setSearchBeanId(sb.getId());
        }
    }

    
    /**
     * Gets the missing configuration bean from the session, creating it if
     * needed, and publishes it as request attributes.
     *
     * @param pageInfo The PageInfo object.
     * @return Object The Managed bean for this page.
     */
    protected Object getBean(PageInfo pageInfo, String sStateValue)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        // The result of this call is not used.
        request.getParameter(EVENT);
        MissingConfigBean beanObject = null;
        Object sessionBean = session.getAttribute(SESSION_BEAN);

        if(sessionBean != null && sessionBean instanceof MissingConfigBean)
        {
            beanObject = (MissingConfigBean)sessionBean;
        }
        else
        {
        	  beanObject = (MissingConfigBean)getMissingConfigBean(pageInfo, sStateValue);
        }
        // Both attribute names point to the same bean so pages using either name see the current
        // one.
        beanObject.setPageInfo(pageInfo);
        request.setAttribute(DEFAULT_BEAN,beanObject);
        request.setAttribute(MISSING_CONFIG_BEAN,beanObject);
        return beanObject;
    }

    private String getMainPage()
    {
        return MISSING_CONFIG_PAGE;
    }

    private String getViewPage()
    {
        return MISSING_CONFIG_VIEW_PAGE;
    }

    /**
     * Gets header for the page.
     *
     * @param pageInfo The PageInfo object.
     * @return The header for the page.
     */
    @Override
    protected String getPageHeader(PageInfo pageInfo)
    {
        return this.getString("TITLE_COLLECTION_STATUS", pageInfo.getServletRequest());
    }

    private String getString(String MsgID, HttpServletRequest request)
    {
        return getBundle(request).getString(MsgID);
    }

    private ResourceBundle getBundle(HttpServletRequest request)
    {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(MissingConfigMsg.class.getName(), NLSUtil.getClientLocale(request));
        return resourceBundle;
    }
    
    private SearchBean getSearchBean(PageInfo pageInfo,
            MissingConfigBean bean)
    {
        SearchBean searchBean = null;
        // A null bean yields a null search bean, and callers check for that.
        if (null == bean)
        {
                    // No bean, ignore
        }
        else
        {
            if (bean.getSearchBeanId() != null)
            {
                searchBean = SearchBean.getInstance(pageInfo, true, bean
                        .getSearchBeanId());
            }
            else
            {
                // create a new one
                searchBean = SearchBean.getInstance(pageInfo,
                            m_search.getSearchType(),
                        m_search.getSearchVersion(), m_search, true, true, null);
            }
        }
        return searchBean;
    }
    
            
    private PageForward handleInitializeTargetSelection(
            PageInfo pageInfo, SearchBean sb, String sStateValue, String sEvent)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();

        // initGroupSelect picks among groups and fills LBL_TARGET_NAME$; initTargetSelect picks
        // single targets and fills LBL_TARGET_NAME.
        boolean bGroupPicker = ( sEvent.equals("initGroupSelect") ? true : false);

        // update form with current search settings, so that this search
        // starts with "same" settings as the ones on the architecture page
        sb.updateForm(pageInfo, new Hashtable());

        TargetSelectionUIBean targetSelection= new TargetSelectionUIBean();
        
        // Indicate that only one target can be selected at a time
        targetSelection.setAllowOnlySingleSelection(true);
        // last selection used to prefill the page.
        targetSelection.setPreSelectOn(true);
        
        SearchParamBean tpSearchBean = new SearchParamBean();
        String sTargetName = ( bGroupPicker ? sb.getFilterValue("LBL_TARGET_NAME$") : sb.getFilterValue("LBL_TARGET_NAME"));
        if ( sTargetName != null && sTargetName.trim().length() > 0)
        {
            tpSearchBean.setTargetName(sTargetName);    
        }
        targetSelection.setSearchParamBean(tpSearchBean);
        //perform search as soon as the page is loaded
        targetSelection.setSearchOnLoad(true);


        // check if only showing group target is required.
        if(bGroupPicker)
        {
            // This restricts the picker to targets whose type has the is_aggregate property set to
            // 1.
            targetSelection.setSqlToRestrictSelection(
                            "SELECT host.target_guid FROM mgmt_targets host, mgmt_type_properties p WHERE host.target_type = p.target_type AND p.property_name = 'is_aggregate'  AND p.property_value='1'");
        }

        //After returning from the target page, the selected target is
        // written into this filter
        if(bGroupPicker)
        {
            properties.put("filterToSet", "LBL_TARGET_NAME$");
        }
        else
        {
            properties.put("filterToSet", "LBL_TARGET_NAME");
        }
        //Construct the URL to return to this page
        properties.put("SCPNIN", sb.getId());
        if(sStateValue!=null)
        	properties.put("target", sStateValue);
		properties.put(MissingConfigController.PRESERVE_TAB_DATA,"true");
        String returnURL= URLUtil.getURL(
                ServletUtil.getServletContextPath(request,pageInfo.getFileName()),
                properties,
                null);
        targetSelection.setReturnURL(returnURL);

        String target = TargetSelectionUtil.getTargetSelectionURL(request, targetSelection);        
        return new PageForward(target, true);    
    }
    
    
    private void handleProcessSelectedTargets(PageInfo pageInfo, SearchBean sb)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        //get the selected targets. 
        String filterToSet = request.getParameter("filterToSet");
        
        TargetSelectionUIBean targetSelection = 
                        TargetSelectionUtil.getTargetSelectionUIBean(request);

        // set filter based on whether we're selecting targets or target groups
            if(targetSelection != null)
            {
                //
                // At this time, only 1 single target is selected.  So we should
                // not see multiple selections here
                //
                ArrayList selectedTargets = targetSelection.getSelectedTargets();
                // If several targets arrive, each overwrites the filter, so the last one wins.
                for(int lcv=0; lcv<selectedTargets.size(); lcv ++)
                {
                    SelectedTarget st = (SelectedTarget)selectedTargets.get(lcv);
                    String targetName = st.getTargetName();
                    String targetType = st.getTargetType();
                    String displayName = targetName + targetType;
                    sb.setFilterValue(filterToSet,targetName);
                }
            }
        
    }

   /** This method is used to display the error messages and the confirmation messages
    *
    * @param title 		title   String object which has to be shown as title
    * @param data  		data String object which has to be shown
    * @param request    request object containing the http request data
    * @param msgType 	Message Type as ERROR/CONFIRMATION
    */
    private void setMessageBox(String title, String data,  HttpServletRequest request, String  msgType )
	{
		 // A null title or main text is left out of the table instead of being stored.
		 Hashtable hErrors = new Hashtable();
	        if ( title != null){
	            hErrors.put(
	              "titleText", title);
	        }
	        if ( data != null){
	            hErrors.put(
	              "mainText", data);
	        }
	        request.setAttribute("msgType", msgType );
	        EcmUtil.addErrorsToRequest(request, hErrors);
	}
}
