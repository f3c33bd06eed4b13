/*
 * Runs a wizard page where the user searches for configurations, either latest or saved, ticks
 * rows in a result table and appends them to the comparison list held in the session's wizard
 * info. One CompareWizAddMoreConfigsBean lives in the session under SESSION_BEAN. getBean builds
 * it on demand, together with both result data sources and a SearchBean, and republishes it as
 * request attributes. handleEvent updates the search form, runs the target selection popup round
 * trip and dispatches through onEvent. prepareData applies paging and sorting, rebuilds the SQL
 * and reloads results for load and search events. Checkbox state posted for the visible rows is
 * copied into the data source before paging, sorting or OK, so ticks made on earlier pages are
 * kept.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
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
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class CompareWizAddMoreConfigsController extends PageHandler 
{
	// ======================
	// Instance Variables
	// ======================	
	public static final String DEFAULT_BEAN = "defaultBean";
	/**
	 * Request attribute name under which the page reads the bean; getBean and setRequestAttributes
	 * publish the same object under this name and under DEFAULT_BEAN.
	 */
	public static final String COMPAREWIZ_ADDMORE_CONFIGS_BEAN = "compareWizAddMoreConfigsBean";
	/**
	 * Session key of the single page bean; resetBean clears it so that the next getBean call
	 * builds a fresh bean.
	 */
	public static final String SESSION_BEAN =  "oracle.sysman.eml.ecm.config.compare.COMPAREWIZ_ADDMORE_CONFIGS_BEAN";
	public static final String COMPAREWIZ_ADDMORE_CONFIGS_CLASS = CompareWizAddMoreConfigsBean.class.getName();
	public static final String COMPARE_CONFIG_BUNDLE = "compareConfigBundle";
	public static final String SDK_BUNDLE = "sdkBundle";
    public static final String ERRORS = "errors";
	/**
	 * Search definition handed to SearchBean.getInstance whenever a new search bean has to be
	 * created for this page.
	 */
	private  CompareWizAddMoreConfigsSearch m_search = new CompareWizAddMoreConfigsSearch(this);	
	private static Category s_log = Category.getInstance(CompareWizAddMoreConfigsController.class.getName());

	/**
	 * Runs the table paging and sorting events, then reloads the results from the current search
	 * SQL when the request is a load or a search event.
	 */
	protected PageForward prepareData(PageInfo pageInfo)
	throws IOException, ServletException
	{
        HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");

		HttpSession session = request.getSession(true);

		//Get the Bean from the request
		CompareWizAddMoreConfigsBean bean = (CompareWizAddMoreConfigsBean)request.getAttribute("compareWizAddMoreConfigsBean");

		// initialize searchbean
		SearchBean sb = getSearchBean(pageInfo, bean);

		// Only "goto" (paging) and "sort" coming from one of the two result tables are handled
		// here; handleSelection runs first, so the ticks on the page being left are stored before
		// the visible window moves.
		if(event != null)
		{
			String source = request.getParameter("source");
			if(("latestConfigResult".equals(source) || "savedConfigResult".equals(source)) && event.equals("goto"))
			{
				handleSelection(pageInfo);
				onGoto(pageInfo);
			}
			else if(("latestConfigResult".equals(source) || "savedConfigResult".equals(source)) && event.equals("sort"))
			{
				handleSelection(pageInfo);
				onSort(pageInfo);
			}
		}
		// The bean is read from a request attribute, so both it and the search bean stay null
		// unless getBean already published it during this request; in that case nothing is rebuilt
		// or reloaded.
		if(sb != null && bean != null)
		{
			//build the sql statetment
			sb.buildSqlStatement();
			//set the sqlStatement of the concreteSearch, and the result will be updated according to it.
			bean.setSqlStatement(sb.getSqlStatement());
			//load the result in specific event
			if(event == null || event.equals("doLoad") || event.equals("SCPESI") || event.equals("SCPEA") || event.equals("SCPES"))
			{
				// Results are requeried only on load and on the SCPESI, SCPEA and SCPES search
				// events; on paging and sorting the existing rows stay, so sort order and
				// selections survive.
				bean.updateResultsTable(pageInfo);
			}
		}
        // This gets the context sensitive help for our page.
        try 
        {
            // A missing help topic is only logged, so the page still renders.
            OnlineHelp.setConfigHelpTopic(pageInfo);
        } catch (HelpNoTopicFoundException h) {
            CompareWizUtils.logException(s_log, h);
        }

		return super.prepareData(pageInfo);
	}

	/*
	 *This handles all selection on a page and updates the model accordingly.
     */
	private void  handleSelection(PageInfo pageInfo) {
		// Copies the posted checkboxes of the visible page into the data source that matches the
		// bean's search type; any other type changes nothing.
		HttpServletRequest request = pageInfo.getServletRequest();
		CompareWizAddMoreConfigsBean bean = (CompareWizAddMoreConfigsBean)getBean(pageInfo);
		String searchType = bean.getSearchType();

		if(searchType.equals("latest"))
		{
			LatestConfigResultUI uiDataSource = bean.getLatestConfigResultUI();
			// Checkbox parameters are numbered from the top of the visible page, so this offset
			// turns them into absolute rows: with first visible row 20 and
			// "latestConfigResult:selected:3" present, row 23 is selected.
			int startAt = uiDataSource.getIndexOfFirstVisibleRow();
			
			int rowCount = uiDataSource.getRowCount();
			
			String source = "latestConfigResult";
			String lengthParam = request.getParameter(source + ":length");
			// Without the length parameter the table was not posted and existing selections are
			// left alone; with it, every visible row is set, so an unticked box clears an earlier
			// selection.
			if (lengthParam != null)
			{
				// A non-numeric length makes Integer.parseInt throw NumberFormatException.
				int length = Integer.parseInt(lengthParam);
				String selectedPrefix = source + ":" +
				"selected" +
				":";
				for(int i=0; i<length; i++)
				{
					if (request.getParameter(selectedPrefix + i) != null)
					{
						uiDataSource.setRowSelection(startAt+i, Boolean.TRUE);
					}
					else
					{
						uiDataSource.setRowSelection(startAt+i, Boolean.FALSE);
					}

				}

			}
		}
		else if(searchType.equals("saved"))
		{
			// Same row mapping as the latest branch, driven by the "savedConfigResult" parameters.
			SavedConfigResultUI uiDataSource = bean.getSavedConfigResultUI();
			int startAt = uiDataSource.getIndexOfFirstVisibleRow();
			int rowCount = uiDataSource.getRowCount();
			
			String source = "savedConfigResult";
			String lengthParam = request.getParameter(source + ":length");
			if (lengthParam != null)
			{
				int length = Integer.parseInt(lengthParam);
				String selectedPrefix = source + ":" +
				"selected" +
				":";
				for(int i=0; i<length; i++)
				{
					if (request.getParameter(selectedPrefix + i) != null)
					{
						uiDataSource.setRowSelection(startAt+i, Boolean.TRUE);
					}
					else
					{
						uiDataSource.setRowSelection(startAt+i, Boolean.FALSE);
					}

				}

			}
		}
	}

	/**
	 * Picks the destination page for an event. SCP-prefixed events belong to the search panel and
	 * never navigate; "ok" stores the ticks and then adds the selected configurations; "cancel"
	 * only navigates.
	 */
	protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();

		String destination = null;

		if (event != null) {
			
			if (event.startsWith("SCP")) {
				destination = onSearchFilterEvent(pageInfo);	
			}
			
			if (event.equals("ok")) {
				handleSelection(pageInfo);
				destination = onOk(pageInfo);
			}
			if (event.equals("cancel")) {
				destination = onCancel(pageInfo);
			}
			// Every non-null event sets the bean's selected index back to 0.
			setSelectedIndex(pageInfo,0);
		}

		// A destination is stored as the request's forward, which handleEvent reads back through
		// getPageForward and returns in place of rendering this page.
		if (destination != null){
			PageForward pageFwd = new PageForward(destination, true);
			setPageForward(pageInfo, pageFwd);
		}
		return destination;
	}	

	/**
	 * Applies the posted search form and then the search event. Errors from either step are placed
	 * on the request under ERRORS, and in that case no SQL or search type change is made. It
	 * always returns null, so search events stay on this page.
	 */
	private String onSearchFilterEvent(PageInfo pageInfo) throws ServletException, IOException {
		SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
		if (null != sb){
			Hashtable updateErrors = new Hashtable();
			sb.setPageInfo(pageInfo);
			sb.updateForm(pageInfo, updateErrors);

			if (!updateErrors.isEmpty()){
				pageInfo.getServletRequest().setAttribute(ERRORS, updateErrors);
			}else{
				Hashtable eventErrors = sb.handleEvent(pageInfo);
				if (null != eventErrors && !eventErrors.isEmpty()){
					pageInfo.getServletRequest().setAttribute(ERRORS, eventErrors);				
				}else{
					String event = pageInfo.getServletRequest().getParameter("event");
					// After a search, the bean takes over the search bean's new SQL so the result
					// table queries with the new filter.
					if ("SCPES".equals(event))
					{
						//get new sql statement and reset it
						CompareWizAddMoreConfigsBean bean = (CompareWizAddMoreConfigsBean)getBean(pageInfo);
						bean.setSqlStatement(sb.getSqlStatement());
					}
					// SCPESI and SCPEA switch between the latest and saved search modes.
					if (event.equals("SCPESI") || event.equals("SCPEA")){
						onSwitchSearchType(pageInfo);
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Switches the bean between the latest and saved searches. The target name typed in one mode's
	 * filter is copied into the other mode's filter, so switching keeps the entered target.
	 */
	private String onSwitchSearchType(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		//get event type
		String event = request.getParameter("event");
		// get bean and searchBean
		CompareWizAddMoreConfigsBean bean = (CompareWizAddMoreConfigsBean)getBean(pageInfo);
		SearchBean sb = getSearchBean(pageInfo,bean);
		
		sb.getDescriptor();
		if(event.equals("SCPESI"))
		{
			// Latest configurations use the simple search mode and the SEARCH_CONFIG_LBL filter.
			bean.setSearchType("latest");
			sb.setSimpleMode(true);
			String target = sb.getFilterValue("LBL_TARGET_NAME");
			if(target!=null)
			{
				sb.setFilterValue("SEARCH_CONFIG_LBL", target);
			}
		}
		else if(event.equals("SCPEA"))
		{
			// Saved configurations use the advanced mode and the LBL_TARGET_NAME filter.
			bean.setSearchType("saved");
			sb.setSimpleMode(false);
			String target = sb.getFilterValue("SEARCH_CONFIG_LBL");
			if(target!=null)
			{
				sb.setFilterValue("LBL_TARGET_NAME", target);
			}
		}
		return null;
	}

	//Add configurations to the list of first config  
	private String onOk(PageInfo pageInfo) 
	{
		// Adds every selected row of the active result table to the wizard's comparison
		// configurations, then leaves for the comparison list page.
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		CompareWizAddMoreConfigsBean bean = (CompareWizAddMoreConfigsBean)getBean(pageInfo);

		int[] multiIndices = null;
		String destination = null;
		// The wizard state is shared with the main compare wizard through the session under
		// CompareWizController's key.
		CompareConfigBaseWizInfo wizInfo = 
		(CompareConfigBaseWizInfo)session.getAttribute(CompareWizController.COMPARE_CONFIG_BASE_WIZ_INFO);		

		ConfigurationInfo tempConfig = null;
		int firstVisibleRowIdx=0;
		int rowIndex=0;

		ArrayList selectedConfigs=null;

		// Selections come from the data source matching the current search type, so rows ticked in
		// the other mode are not added.
		if("latest".equals(bean.getSearchType()))
		{
			LatestConfigResultUI uiDataSource = bean.getLatestConfigUIDataSource();
			selectedConfigs=uiDataSource.getMultiSelectionConfigInfos();
			firstVisibleRowIdx = uiDataSource.getIndexOfFirstVisibleRow();
		}else if("saved".equals(bean.getSearchType()))
		{
			SavedConfigResultUI uiDataSource = bean.getSavedConfigUIDataSource();
			selectedConfigs=uiDataSource.getMultiSelectionConfigInfos();			
		}

		int count = selectedConfigs.size();
		for (int i=0; i < count; i++) {
			tempConfig = (ConfigurationInfo)selectedConfigs.get(i);
			// Selected configurations are appended one by one in list order to the wizard info.
			wizInfo.addComparisonConfig(tempConfig);
		}

		// OK and cancel end on the same page; OK differs only by the additions above.
		return onCancel(pageInfo);
	}



	/*
	 * This handles all the tasks to be done while initializing the
	 * Target Selection Popup
	 * @param PageInfo
	 * @param  SearchBean
	 * @return PageForward
	 */

	private PageForward handleInitializeMyTargetSelection(PageInfo pageInfo, SearchBean sb)
	{


		// Builds the single-selection target picker popup, pre-fills it with the target typed in
		// the active filter, and sets a return URL that brings the choice back to this page.
		HttpServletRequest request = pageInfo.getServletRequest();
		Map properties = pageInfo.getProperties();
		TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();

		// The popup header text comes from the wizard message bundle in the client's locale.
		ResourceBundle rb = ResourceBundle.getBundle(CompareConfigWizMsg.class.getName(),
				NLSUtil.getClientLocale(request));


		//Allow only Single Selection
		targetSelection.setAllowOnlySingleSelection(true);
		targetSelection.setPreSelectOn(true);
		targetSelection.setShowOnHost(false);
		//	Set the targetselection page's title
		targetSelection.setTargetSelectionPageHeader(rb.getString(
		"HDR_TARGET_SEL"));

		//Show all types
		targetSelection.setShowAllTargetType(true);


		SearchParamBean tpSearchBean = new SearchParamBean();

		// Get the searchBean from session
		CompareWizAddMoreConfigsBean bean = (CompareWizAddMoreConfigsBean) getBean(pageInfo);
		String searchType = bean.getSearchType();
		String filterVal = null;
		// The filter read here matches the search type, the same pair of fields that
		// onSwitchSearchType swaps between.
		String filterId = "latest".equals(bean.getSearchType())? "SEARCH_CONFIG_LBL" :"LBL_TARGET_NAME";
		// get target info from search page
		filterVal = sb.getFilterValue(filterId);
		// pre set selected target on target select page
		if (filterVal !=null && filterVal.trim().length()>0)
		{
			// The picker is pre-filled only when the filter holds non-blank text.
			tpSearchBean.setTargetName(filterVal);
		}

		targetSelection.setSearchParamBean(tpSearchBean);
		//if Search option is set to search on load then search
		targetSelection.setSearchOnLoad(true);
		//Create the returnURL
		properties.put("filterToSet", filterId);
		// These entries are written into the page's own property map and travel in the return URL;
		// on return, "filterToSet" tells handleProcessSelectedTargets which filter to fill, and
		// "SCPNIN" carries the search bean id.
		properties.put("SCPNIN", sb.getId());
		// The return URL points back to this page's file with the properties above as parameters.
		String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageInfo.getFileName()),
				properties, null);

		targetSelection.setReturnURL(returnURL);

		//Add the target selection page's url to the pageforwrd
		String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelection);
		return new PageForward(targetSelectionURL, true);
	}
	
	/**
	 * This handles all the tasks to be done after the selection of target
	 * @param PageInfo
	 * @param  SearchBean
	 */

	private void handleProcessSelectedTargets(PageInfo pageInfo, SearchBean sb)
	{
		// Writes the target chosen in the popup into the filter named by the "filterToSet"
		// parameter placed in the return URL.
		HttpServletRequest request = pageInfo.getServletRequest();
		String filterToSet = request.getParameter("filterToSet");
		TargetSelectionUIBean targetSelection = TargetSelectionUtil.getTargetSelectionUIBean(request);
		if (targetSelection != null)
		{
			ArrayList selectedTargets = targetSelection.getSelectedTargets();
			// Each selected target overwrites the same filter, so with several selections the last
			// one wins; the popup is set to single selection.
			for (int i = 0; i < selectedTargets.size(); i++)
			{		
				SelectedTarget selectedTarget = (SelectedTarget) selectedTargets.get(i);		
				String targetName = selectedTarget.getTargetName();
				String targetType = selectedTarget.getTargetType();
				String key = targetName + targetType;	
				sb.setFilterValue(filterToSet, targetName);   
			}
		}
	}

	/**
	 * Returns the path of the wizard's comparison configurations page.
	 */
	private String onCancel(PageInfo pageInfo) {
		CompareWizAddMoreConfigsBean bean = (CompareWizAddMoreConfigsBean)getBean(pageInfo);
		return "/em/console/ecm/config/compareWizard/compareWizComparisonConfigs";
	}		


	/**
	 * Returns the bean's current UI data source for paging and sorting when source is non-empty.
	 * Its exact value is not checked, and null is returned when the data source is not a
	 * TableUIDataSource, so goto and sort then do nothing.
	 */
	protected Object getSourceObject(PageInfo pageInfo, String source) throws IntrospectionException, InvocationTargetException, IllegalAccessException {
		Object sourceObject = null;
		if ( source != null && !source.equals("")){
			CompareWizAddMoreConfigsBean bean = (CompareWizAddMoreConfigsBean)getBean(pageInfo);
			if (bean != null) {
				sourceObject = bean.getUiDataSource();
				if (sourceObject != null && !(sourceObject instanceof TableUIDataSource)) {
					sourceObject = null;
				}
			}
		}
		return sourceObject;
	}


	/**
	 * Moves the visible window of the result table. "all" shows every row from index 0; a number
	 * is a 1-based row, so value "11" becomes first visible index 10 with show-all off.
	 */
	protected void onGoto(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		try {
			String source = request.getParameter("source");
			Object sourceObject = getSourceObject(pageInfo, source);
			if (sourceObject != null) {
				String value = request.getParameter("value");
				if (value != null && !value.equals("")){
					int rowIndex = 0; 
					SimpleTableUIDataSource uiDataSource = (SimpleTableUIDataSource)sourceObject;
					if ( "all".equals(value))
						uiDataSource.setShowAll( "yes" );
					else
					{
						rowIndex = Integer.parseInt(value) - 1;
						uiDataSource.setShowAll("no");
					}
					uiDataSource.setIndexOfFirstVisibleRow(rowIndex);							
				}
			}
		} catch (Exception e) {
			// Any failure, including a non-numeric value or the data source cast, is logged and
			// rethrown as ServletException.
			CompareWizUtils.logException(s_log, e);
			throw new ServletException(e.toString());
		}     	
	}

	/**
	 * Sorts the result table by the column index in "value", ascending only when "state" is
	 * "ascending" and descending for any other or missing state.
	 */
	protected void onSort(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		try {
			String source = request.getParameter("source");
			Object sourceObject = getSourceObject(pageInfo, source);
			if (sourceObject != null) {
				String value = request.getParameter("value");
				if (value != null && !value.equals("")){
					SimpleTableUIDataSource uiDataSource = (SimpleTableUIDataSource)sourceObject;
					TwoDDataSource twoDDataSource = uiDataSource.getTwoDDataSource();						
					int columnIndex = Integer.parseInt(value);
					String state = request.getParameter("state");
					twoDDataSource.sort(columnIndex, (state!=null && state.equals("ascending")));
					// After sorting, the view jumps back to the first row unless the first visible
					// index is -1, which is kept.
					if(uiDataSource.getIndexOfFirstVisibleRow()!=-1)
					{
						uiDataSource.setIndexOfFirstVisibleRow(0);
					}
				}
			}
		} catch (Exception e) {
			CompareWizUtils.logException(s_log, e);
			throw new ServletException(e.toString());
		}     			
	}


	protected void setSelectedIndex(PageInfo pageInfo, int ind) {
		CompareWizAddMoreConfigsBean beanObject = (CompareWizAddMoreConfigsBean)getBean(pageInfo);
		beanObject.setSelectedIndex(ind);		
	}


	/**
	 * Removes the page bean from the session; under the Servlet API, setting a null attribute
	 * value is the same as removing it.
	 */
	protected void resetBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		session.setAttribute(SESSION_BEAN, null);
	}

	/**
	 * Publishes the bean under both request names, plus the wizard and SDK message bundles in the
	 * client's locale, for the page to render.
	 */
	protected void setRequestAttributes(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();

		// Bean
		Object beanObject = getBean(pageInfo);
		if (beanObject != null) {
			request.setAttribute(DEFAULT_BEAN, beanObject);
			request.setAttribute(COMPAREWIZ_ADDMORE_CONFIGS_BEAN, beanObject);
			request.setAttribute(COMPARE_CONFIG_BUNDLE, new BundleDataObject(NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), request)));
			request.setAttribute(SDK_BUNDLE, new BundleDataObject(NLSUtil.getBundle(SDKUIMsg.class.getName(),request)));
		}
	}


	/**
	 * Request entry point. A missing event is treated as "doLoad" and resets the session bean. The
	 * search form is then updated, the target picker events are handled, and onEvent is
	 * dispatched. If onEvent stored a forward it is returned; otherwise the default page is
	 * prepared.
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
	throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		PageForward pageFwd = null;
		String event = request.getParameter("event");
		CompareWizAddMoreConfigsBean bean = (CompareWizAddMoreConfigsBean)getBean(pageInfo);
		// A first visit with no event and an explicit load both start from a fresh session bean.
		if (event == null || event.equals("doLoad")) {
			resetBean(pageInfo);
			event = "doLoad";
		}

		SearchBean sb = getSearchBean(pageInfo, bean);

		// Update the form
		@SuppressWarnings("unchecked")
		Hashtable updateErrors = new Hashtable();
		sb.setPageInfo(pageInfo);
		// The form is updated on every request, so filter values are current before any event
		// reads them.
		sb.updateForm(pageInfo, updateErrors);
		if (!updateErrors.isEmpty()) {
			pageInfo.getServletRequest().setAttribute(ERRORS, updateErrors);
		} else {
			// Opening the picker returns its forward at once and skips onEvent and request
			// attribute setup.
			if ("initializeMyTargetSelection".equals(event)) {
				return handleInitializeMyTargetSelection(pageInfo, sb);
			} else if ("processSelectedTargets".equals(event)) {
				handleProcessSelectedTargets(pageInfo, sb);
			}
		}

		String newPage = onEvent(event, pageInfo);
		// A forward set by onEvent takes priority over rendering this page.
		pageFwd = getPageForward(pageInfo);
		if (pageFwd != null) {
			return pageFwd;
		}
		// Without a destination the request stays on this page's default view.
		if (newPage == null) {
			newPage = getNewPage(pageInfo);
		}	    

		pageInfo.setFileName(newPage);

		//request Attributes.
		setRequestAttributes(pageInfo);

		return pageFwd;       
	}

	/**
	 * Returns the session bean, first building and storing it when it is absent or of another
	 * type.
	 */
	protected Object getCompareWizAddMoreConfigsBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);

		CompareWizAddMoreConfigsBean bean = null;
		Object beanObject = session.getAttribute(CompareWizAddMoreConfigsController.SESSION_BEAN);
		if (beanObject == null || !(beanObject instanceof CompareWizAddMoreConfigsBean)) {				
			// Use the absolute path of the context
			String servletContextPath =  EcmSessionUtil.getContextPath(request);
			bean = new CompareWizAddMoreConfigsBean();
			bean.setServletContextPath(servletContextPath);
			// The new bean's first configuration info is set from the page request.
			bean.initFirstConfigInfo(pageInfo);

			// Both result tables get their own data source with the same context path, so
			// switching search types keeps each table's rows and selections.
			LatestConfigResultUI latestConfigUiDataSource = new LatestConfigResultUI(new LatestConfigResult(pageInfo));
			SavedConfigResultUI savedConfigUiDataSource   = new SavedConfigResultUI(new SavedConfigResult(pageInfo));						
			
			latestConfigUiDataSource.setServletContextPath(servletContextPath);
			savedConfigUiDataSource.setServletContextPath(servletContextPath);

			bean.setLatestConfigUIDataSource(latestConfigUiDataSource);
			bean.setSavedConfigUIDataSource(savedConfigUiDataSource);

			// A new search bean is created from m_search and attached, so later getSearchBean
			// calls can find it by id.
			SearchBean sb = SearchBean.getInstance(pageInfo,m_search.getSearchType(),m_search.getSearchVersion(),m_search);
			bean.setSearchBean(sb);
			
			if (NLSUtil.getClientLocale(request) != null)
			{
				bean.setLocale(NLSUtil.getClientLocale(request));
			}			

			session.setAttribute(CompareWizAddMoreConfigsController.SESSION_BEAN, bean);
		} else {
			bean = (CompareWizAddMoreConfigsBean)beanObject;
		}
		return bean;
	}

	/**
	 * Returns the session bean, creating it if needed, and refreshes its page info and the two
	 * request attributes on every call.
	 */
	public Object getBean(PageInfo pageInfo){
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		String event = request.getParameter("event");			
		CompareWizAddMoreConfigsBean bean = null;
		Object beanObject = session.getAttribute(SESSION_BEAN);
		if (beanObject != null && (beanObject instanceof CompareWizAddMoreConfigsBean)){
			bean = (CompareWizAddMoreConfigsBean)beanObject;
		} else {
			bean = (CompareWizAddMoreConfigsBean)getCompareWizAddMoreConfigsBean(pageInfo);
		}
		// The bean gets the current request's page info each time, so later calls on it see this
		// request.
		bean.setPageInfo(pageInfo);
		request.setAttribute(DEFAULT_BEAN, bean);
		request.setAttribute(COMPAREWIZ_ADDMORE_CONFIGS_BEAN, bean);
		return bean;
	}
	
	/**
	 * @param pageInfo
	 * @param bean
	 * @return the Instance of the searchbean
	 */
	private SearchBean getSearchBean(PageInfo pageInfo, CompareWizAddMoreConfigsBean bean)
	{
		// Returns null for a null bean.
		SearchBean searchBean = null;
		if(null != bean)
		{
			// A bean that already has a search bean id reuses that instance; otherwise a new one
			// is created and stored on the bean so later calls reuse it.
			if(bean.getSearchBeanId() != null){
				searchBean = SearchBean.getInstance(pageInfo, true, bean.getSearchBeanId());
			}else{
				searchBean = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion() ,m_search);
				bean.setSearchBean(searchBean);
			}
		}
		return searchBean;
	}

	/**
	 * The forward lives only in the request attribute "fwdRwd", so it never carries over to
	 * another request.
	 */
	protected PageForward getPageForward(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		PageForward pageFwd = (PageForward) request.getAttribute("fwdRwd");
		return pageFwd;
	}

	protected void setPageForward(PageInfo pageInfo,
			PageForward pageFwd) {
		HttpServletRequest request = pageInfo.getServletRequest();
		request.setAttribute("fwdRwd", pageFwd);
	}

	/**
	 * Default page of this wizard step, used when no event picks another destination.
	 */
	private String getMainPage(){
		return "ecm/config/compareWizard/compareWizAddMoreConfigs";
	}

	protected String getDefaultPage(PageInfo pageInfo) {
		return getMainPage();
	}

	protected String getNewPage(PageInfo pageInfo) {
		return getDefaultPage(pageInfo);
	}


	/**
	 * Places a single error with title and main text on the request under ERRORS, the same
	 * attribute the search form errors use.
	 */
	private void setErrorMessage(HttpServletRequest request, String title, String msg) {
		Hashtable errorTable = new Hashtable();
		errorTable.put("titleText", title);
		errorTable.put("mainText",  msg);
		request.setAttribute(ERRORS, errorTable);
	}    
}
