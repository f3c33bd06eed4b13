package oracle.sysman.eml.ecm.track;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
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
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.resources.eml.ecm.track.MissingTargetMsg;
import oracle.sysman.util.servlet.ServletUtil;

public class MissingTargetController extends PageHandler {
	//defines names of beans used in the page
	public final static String DEFAULT_BEAN = "defaultBean";
	public final static String MISSING_TARGET_BEAN = "missingTargetBean";
	public final static String SESSION_BEAN = "oracle.sysman.eml.ecm.track.MISSING_TARGET_BEAN";
	public final static String MISSING_TARGET_CLASS = MissingTargetBean.class.getName();
	public final static String MISSING_TARGET_BUNDLE = "missingTargetBundle";

	// Jsp page forwarding attribute
	public final static String PAGE_FORWARD_ATTR = "fwdRqd";


	//action type of requests that we process
	public static final String EVENT = "event";
	public static final String DO_LOAD = "doLoad";
	public static final String GOTO = "goto";
	public static final String SORT = "sort";
	public static final String TOGGLE = "toggle";
	public static final String SEARCH = "search";
	public static final String VIEW_DETAIL = "viewDetail";

	//request parameter names
	public static final String ASCENDING = "ascending";
	public static final String DETAIL_ROW = "detailRow";
	public static final String IS_ERROR = "isError";
	public static final String PAGE_NAME = "pageName";
	public static final String SOURCE = "source";
	public static final String STATE = "state";
	public static final String VALUE = "value";
	public static final String PRESERVE_TAB_DATA = "preserveData";
	public static final String CONFIGCHOICE = "configChoice";
	public static final String INIT_TARGET_SELECTION  = "initTargetSelect";
	public static final String INIT_GROUP_SELECTION  = "initGroupSelect";
	public static final String FILTERTOSET = "filterToSet";
	public static final String PROCESS_SELECTED_TARGETS = "processSelectedTargets";

	//pages that we know how to handle
	public final static String MISSING_TARGET_PAGE	= "/ecm/track/missingTarget";
	public final static String HOST_OVERVIEW_PAGE	= "monitoring/hostOverview";
	public final static String MISSING_CONFIG_PAGE  = "/ecm/track/missingConfig";

	private MissingTargetSearch	m_search; 

	public MissingTargetController(){
		m_search = new MissingTargetSearch();
	}

	/**
	 * PrepareData method in PageHandler interface. Handles the navigation events (goto, sort),
	 * sets the default page and registers the JSP help topic.
	 * @param pageInfo The page info of the current request.
	 * @return A PageForward for to the final page.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();

		// First find the event being executed
		String event = servletRequest.getParameter(EVENT);
		HttpSession session = servletRequest.getSession(true); // If a session does not exist create a new on
		MissingTargetBean bean = (MissingTargetBean)session.getAttribute(SESSION_BEAN);

		if (event != null) {
			// Handle navigation  events
			if (event.equals(GOTO)) {
				onGoto(pageInfo);
			}
			else if (event.equals(SORT)) {
				onSort(pageInfo);
			}
		}

		// Looks up or creates the search bean for the session bean; the result is not used here.
		getSearchBean(pageInfo, bean);
			
		pageInfo.setFileName(getDefaultPage(pageInfo));
		// register jsp help topic to online help
		try
		{
			OnlineHelp.setJSPHelpTopic(pageInfo);
		}
		catch(HelpNoTopicFoundException h)
		{
			Trace.displayException(h);
		}
		return super.prepareData(pageInfo);
	}

	/**
	 * Override of the PageHandler method; returns the property set filtered by the super class.
	 * @param pageName (in)  The JSP page name
	 * @param pageParams (in)  The initial property set needed for this page
	 * @return Map (out) The complete property set needed for this page.
	 * @throws  IllegalArgumentException if property is not recognized
	 */
	@Override
	public Map filterPageProperties(String pageName, Map pageParams) 
		    throws IllegalArgumentException {
		Map newPageParams = super.filterPageProperties(pageName, pageParams);
		return newPageParams;
	}

	/**
	 * onEvent(). Process action/event
	 */
	protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest	servletRequest = pageInfo.getServletRequest();
		String destination = null;

		// process event
		if (event != null) {
			// Load the default page
			if (event.equals(DO_LOAD)) {
				destination = onLoad(pageInfo);
			}
			else if ("SCPES".equals(event)) {
				// Load the default page
				destination = onSearch(pageInfo);
			}
		}
		// get page forward if necessary
		if ((destination != null)  && (!event.equals(VIEW_DETAIL))) {
			PageForward pageFwd = new PageForward(destination, true);
			setPageForward(pageInfo, pageFwd);
		}
		return destination;
	}

	/**
	 * Returns the table UI data source of the bean, or null if there is none.
	 */
	protected Object getSourceObject(PageInfo pageInfo, String source)
		throws IntrospectionException, InvocationTargetException, IllegalAccessException {
		Object sourceObject = null;

		if (source != null && !source.equals("")) {
			MissingTargetBean bean = (MissingTargetBean)getBean(pageInfo, null);
			if (bean != null) {
				sourceObject = bean.getUiDataSource();
				// Only a TableUIDataSource counts as a source, so goto and sort do nothing for any
				// other data source; the source parameter only needs to be non-empty, its value is
				// not checked.
				if ((sourceObject != null) && !(sourceObject instanceof TableUIDataSource)) {
					sourceObject = null;
				}
			}
		}
		return sourceObject;
	}

	/**
	 * onGoto (Goto button clicked). Process Goto event
	 */
	protected void onGoto(PageInfo pageInfo)
		throws ServletException, IOException {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();

		try {
			String source = servletRequest.getParameter(SOURCE);
			Object  sourceObject = getSourceObject(pageInfo, source);
			if (sourceObject != null) {
				String value = servletRequest.getParameter(VALUE);
				if (value != null && !value.equals("")) {
					int rowIndex = 0;

					MissingTargetResultUI	uiDataSource =
						(MissingTargetResultUI)sourceObject;

					if("all".equals(value))
						uiDataSource.setShowAll("yes");
					else {
						// The request value is 1-based, so "3" makes row index 2 the first visible
						// row; a value past the row count falls back to the first row, and a
						// non-numeric value fails in parseInt and is rethrown as a
						// ServletException.
						rowIndex = Integer.parseInt(value) - 1;
						uiDataSource.setShowAll("no");
						if (rowIndex >= uiDataSource.getRowCount())
							rowIndex = 0;
					}
					uiDataSource.setIndexOfFirstVisibleRow(rowIndex);
				}
			}
		}
		catch (Exception e) {
			Trace.displayException(e);
			throw new ServletException(e.toString());
		}
	}

	/**
	 * onSort (Sort button clicked). Process sort event by column. flips the
	 * the order between AscendingOrder and DescendingOrder every time the
	 * user clicks on the same column.
	 */
	protected void onSort(PageInfo pageInfo)
		throws ServletException, IOException {
		HttpServletRequest	servletRequest = pageInfo.getServletRequest();

		try {
			String source = servletRequest.getParameter(SOURCE);
			Object  sourceObject = getSourceObject(pageInfo, source);
			if (sourceObject != null) {
				String value = servletRequest.getParameter(VALUE);

				if (value != null && !value.equals("")) {

					MissingTargetResultUI	uiDataSource =
						(MissingTargetResultUI)sourceObject;
					TwoDDataSource  ds = uiDataSource.getTwoDDataSource();

					int columnIndex = Integer.parseInt(value);
					int state = ds.getColumnSortingStatus(columnIndex);

					// Sort the DataSource.
					ds.sort(columnIndex, (state == 2));

					// After sorting, paging restarts at the first row unless the index is -1.
					if (uiDataSource.getIndexOfFirstVisibleRow() != -1) {
						uiDataSource.setIndexOfFirstVisibleRow(0);
					}
				}
			}
		}
		catch (Exception e) {
			Trace.displayException(e);
			throw new ServletException(e.toString());
		}
	}

	/**  
	 * resetBean reset the session level missing target bean 
	 */
	protected  void resetBean(PageInfo pageInfo) {
		HttpServletRequest  servletRequest = pageInfo.getServletRequest();
		// Clearing the session attribute makes the next getBean build a new bean and search from
		// the request.
		HttpSession session = servletRequest.getSession(true); // If a session does not exist create a new on
		session.setAttribute(SESSION_BEAN, null);
	}

	private void resetMissingConfigBean(PageInfo pageInfo) {
		HttpServletRequest  servletRequest = pageInfo.getServletRequest();
		HttpSession session = servletRequest.getSession(true); // If a session does not exist create a new on
		session.setAttribute("oracle.sysman.eml.ecm.track.MISSING_CONFIG_BEAN", null);
	}

	/**
	 * setRequestAttributes(): stores the bean and the message bundle in the request.
	 */
	protected void setRequestAttributes(PageInfo pageInfo, String groupName) {
		HttpServletRequest  servletRequest = pageInfo.getServletRequest();
		Object  beanObject = getBean(pageInfo, groupName);
		if (beanObject != null) {
			servletRequest.setAttribute(DEFAULT_BEAN, beanObject);
			servletRequest.setAttribute(MISSING_TARGET_BEAN, beanObject);
			servletRequest.setAttribute(MISSING_TARGET_BUNDLE,
										new BundleDataObject(NLSUtil.getBundle(MissingTargetMsg.class.getName(), servletRequest)));
		}
	}

	/**
	 * Override handle event. Supply our own special request attributes.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo)
		throws ServletException, IOException {

		HttpServletRequest  servletRequest = pageInfo.getServletRequest();
		HttpSession session = servletRequest.getSession(true); // If a session does not exist create a new on
		String groupName = null;
		String event = servletRequest.getParameter(EVENT);
		MissingTargetBean beanObject = (MissingTargetBean)session.getAttribute(SESSION_BEAN);
		if ( beanObject != null )
			groupName = beanObject.getGroupName();

		// A request with no event is treated as doLoad. On a load without preserveData the group
		// name from the session bean is dropped, so a plain reload does not carry the previous
		// group into the page.
		if (event == null  ||  event.equals(DO_LOAD)) {
			event = DO_LOAD;
			if   (servletRequest.getParameter(PRESERVE_TAB_DATA) == null  ) 
				groupName = null;
		}

		// handle target selection
		if ( INIT_TARGET_SELECTION.equals(event) || INIT_GROUP_SELECTION.equals(event) )
			return handleInitializeTargetSelection( pageInfo, getSearchBean(pageInfo, 
																			(MissingTargetBean)getBean(pageInfo, null)), groupName, event);
		else if ( PROCESS_SELECTED_TARGETS.equals(event) ) {
			// Selected targets are copied into the search filter before onEvent runs, so the
			// search that follows uses them.
			handleProcessSelectedTargets( pageInfo, getSearchBean(pageInfo, (MissingTargetBean)getBean(pageInfo, null)));
		}
		String newpage;

		// Default New Page.
		newpage =  onEvent(event, pageInfo);

		//onEvent sets the page forward, hence this hack.
		PageForward pageFwd = getPageForward(pageInfo);
		if (pageFwd !=  null) {
			return pageFwd;
		}
		// either a new page is returned by the override function or use the newPage obtained earlier
		// the new page return by the overriden onEvent  has higher precedence thant the default page
		if (newpage == null) {
			newpage = getNewPage(pageInfo);
		}

		// sets the new page
		pageInfo.setFileName(newpage);

		// Set Request Bean/request attributes.
		setRequestAttributes(pageInfo, groupName);
			
		return null;
	}

	/** 
	 * Return entry into missing target bean 
	 */
	protected Object getMissingTargetBean(PageInfo pageInfo, String groupName) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		HttpSession session = servletRequest.getSession(true); // If a session does not exist create a new on
		MissingTargetBean bean = null;
			
		Object beanObject = session.getAttribute(SESSION_BEAN);
		// A bean already in the session only has its data source re-pointed at the current context
		// and request, and its search is rebuilt; the stored data source must be a
		// MissingTargetResultUI wrapping a MissingTargetResult or these casts fail.
		if ((beanObject != null) && (beanObject instanceof MissingTargetBean)) {
			// Bean already in Session. Extract it and use it.
			bean = (MissingTargetBean)beanObject;
				
			// refresh the servlet context and request on the data source
			MissingTargetResultUI	uiDataSource = (MissingTargetResultUI)bean.getUiDataSource();
			MissingTargetResult ds = (MissingTargetResult)uiDataSource.getTwoDDataSource();
				
			ds.setServletContext(pageInfo.getServletContext());
			ds.setServletRequest(pageInfo.getServletRequest());
				
			createSearchSQL(pageInfo, bean);
				
		} else {
			// Create and store a page bean
			String servletContextPath = EcmSessionUtil.getContextPath(servletRequest);
			bean = new MissingTargetBean();
			bean.setGroupName(groupName);
			bean.setServletContextPath(servletContextPath);
			createSearchSQL(pageInfo, bean);
				
			// The bean is put in the session before the data source is attached, so if no search
			// bean is found it stays in the session without a data source.
			session.setAttribute(SESSION_BEAN, bean);
				
			SearchBean searchBean = getSearchBean(pageInfo, bean);
			if(null != searchBean) {
				bean.setSqlStatement(searchBean.getSqlStatement());

				MissingTargetResultUI uiDataSource = new MissingTargetResultUI(new MissingTargetResult(pageInfo));
				uiDataSource.setServletContextPath(servletContextPath);
				bean.setUiDataSource(uiDataSource);
				// The locale is only overwritten when the client locale lookup returns one.
				Locale locale = NLSUtil.getClientLocale(servletRequest, 2);
				if (locale != null) {
					bean.setLocale(locale);
				}
			}
		}
		return bean;
	}

	private void createSearchSQL(PageInfo  pageInfo,
								 MissingTargetBean missingTargetBean )
	{
		try
		{
			SearchBean       sb       = null;

			//Before the sb is created, modify the search parms for our pre-filtering
			checkPrefillSearchSQL(pageInfo, missingTargetBean);

			sb = getSearchBean(pageInfo, missingTargetBean);
			if(null != sb) {
				//read the form values into the search bean
				Hashtable updateErrors = new Hashtable();
				sb.updateForm(pageInfo, updateErrors);
				// Form errors stop the event from reaching the search bean; either kind of error
				// is placed in the request under "errors" for the JSP.
				if( !updateErrors.isEmpty() ) {
					// we have errors propagate to jsp
					pageInfo.getServletRequest().setAttribute("errors", updateErrors);
				}
				else {
					//let the search bean handle the event; it returns any errors
					Hashtable eventErrors = sb.handleEvent(pageInfo);
					if( (null != eventErrors) &&  !eventErrors.isEmpty()) {
						// we have errors propagate to jsp
						pageInfo.getServletRequest().setAttribute("errors", eventErrors);
					}
					else {
						pageInfo.getServletRequest().setAttribute("defaultBean", missingTargetBean);
						missingTargetBean.setSearchBeanId(sb.getId());
					}
				}
			}
		}
		catch (Exception se) {
			se.printStackTrace();
			Hashtable errors = new Hashtable();
			errors.put("mainText", se.toString());
			pageInfo.getServletRequest().setAttribute("errors", errors);
		}
	}

	private void checkPrefillSearchSQL(PageInfo  pageInfo,
									   MissingTargetBean missingTargetBean ) {
		HttpServletRequest  servletRequest = pageInfo.getServletRequest();
		String event = servletRequest.getParameter(EVENT);
		String preserveData = servletRequest.getParameter(PRESERVE_TAB_DATA);
		// Pre-filtering happens only on a fresh load (no event, doLoad, or no search bean id yet),
		// never for an "SCPES" event and never when preserveData is present, so a search or a
		// return from target selection keeps the form values the user entered.
		if ((event == null  ||  event.equals(DO_LOAD)  || missingTargetBean.getSearchBeanId() == null)  &&
			((event == null  ||  !event.equals("SCPES")) && (preserveData == null )) ) {
			int typeIndex = 0;
			String type = null;
			String configChoice = servletRequest.getParameter(CONFIGCHOICE);
			String groupName = servletRequest.getParameter("target");
			missingTargetBean.setGroupName(groupName);
			// With no configChoice, the type filter is set with index 0 and a null type.
			if ( null != configChoice ) {
				typeIndex = missingTargetBean.getTargetTypeIndex(configChoice );
				type = missingTargetBean.getTargetType(typeIndex);
			}
			// This search bean is registered under a new id that replaces any id the bean held, so
			// the following getSearchBean call picks up these filter settings.
			SearchBean sb = SearchBean.getInstance( pageInfo, m_search.getSearchType(),
													m_search.getSearchVersion(), m_search, false, false);
			Filter filter = sb.getDescriptor().getFilter("LBL_SW_TYPE");
			sb.setFormFilterInfo(filter.getLabelId(), 0, "SCPSI", 
								 typeIndex, type );
			if ( null != groupName ) {
				filter = sb.getDescriptor().getFilter("LBL_TARGET_NAME$");
				sb.setFormFilterInfo(filter.getLabelId(), 0, "SCPGIE", 
									 -1, groupName );
			}
			SearchBean.getInstance(pageInfo, true, sb.getId());
			missingTargetBean.setSearchBeanId(sb.getId());
		}

	}

	protected Object getBean(PageInfo pageInfo, String groupName) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		HttpSession session = servletRequest.getSession(true); // If a session does not exist create a new on
		MissingTargetBean bean = null;
			
		servletRequest.getParameter(EVENT);
			
		Object beanObject = session.getAttribute(SESSION_BEAN);
		if ((beanObject != null) && (beanObject instanceof MissingTargetBean)) {
			// Bean already in Session. Extract it and use it.
			bean = (MissingTargetBean)beanObject;
		} else {
			bean = (MissingTargetBean)getMissingTargetBean( pageInfo, groupName);
		}
			
		// Attach the current page info to the bean
		bean.setPageInfo(pageInfo);
		servletRequest.setAttribute(DEFAULT_BEAN, bean);
		servletRequest.setAttribute(MISSING_TARGET_BEAN, bean);
		return bean;
	}

	/**
	 * Get the PageForward object being requested directly by this handler
	 * @param pageInfo PageInfo to get servlet context from
	 * @return PageForward object, else null
	 */
	protected PageForward getPageForward(PageInfo pageInfo) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();

		// get the page forward stored in the request
		PageForward pageFwd = (PageForward)servletRequest.getAttribute(PAGE_FORWARD_ATTR);

		return pageFwd;
	}

	/**
	 * Set the PageForward object
	 * @param pageInfo PageInfo to get servlet context from
	 */
	protected void setPageForward(PageInfo pageInfo, PageForward pageFwd) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();

		servletRequest.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
	}

	/**
	 * Return the page to display when no other page was chosen.
	 * @param pageInfo  The page info of the current request
	 * @return The default page.
	 */
	protected String getNewPage(PageInfo pageInfo) {
		return getDefaultPage(pageInfo);
	}

	/**
	 * onLoad (the function that is called on a DO_LOAD action)
	 * Resets the bean and, unless data is preserved, the missing config bean.
	 */
	private String onLoad(PageInfo pageInfo) {
		resetBean(pageInfo);

		// Reset the missing config bean unless data is to be preserved
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		String preserveData = servletRequest.getParameter(PRESERVE_TAB_DATA);
		// Only the exact value "true" preserves the missing config bean; any other value, or none,
		// clears it.
		if (preserveData == null  || !preserveData.equals("true"))
			resetMissingConfigBean(pageInfo);

		return null;
	}

	private String onSearch(PageInfo pageInfo) {
		resetBean(pageInfo);
		return null;
	}

	/**
	 * getMainPage (small helper function that returns the missing target page)
	 */
	private String getMainPage() {
		return MISSING_TARGET_PAGE;
	}

	/**
	 * Return the default page
	 * @return String the default page.
	 */
	protected String getDefaultPage(PageInfo pageInfo) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		servletRequest.getParameter(EVENT);

		return getMainPage();
	}

	/**
	 * a hook to retrive the page header
	 * @param pageInfo      (IN)    The page info.
	 * @return The page header.
	 */
	@Override
	protected String getPageHeader(PageInfo pageInfo) {
		return getString("TITLE_COLLECTION_STATUS", pageInfo.getServletRequest());
	}

	private String getString(String MsgID, HttpServletRequest request) {
		return getBundle(request).getString(MsgID);
	}

	private ResourceBundle getBundle(HttpServletRequest request) {
		// The bundle is looked up on each call with the client locale; a missing key throws
		// MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle(MissingTargetMsg.class.getName(), (NLSUtil.getClientLocale(request)));
		return bundle;
	}

	private SearchBean getSearchBean( PageInfo pageInfo, MissingTargetBean bean ) {
		SearchBean searchBean = null;

		if(null != bean) {
			if(bean.getSearchBeanId() != null)
				searchBean = SearchBean.getInstance(pageInfo, true, bean.getSearchBeanId());
			else
				searchBean = SearchBean.getInstance( pageInfo, m_search.getSearchType(),
													 m_search.getSearchVersion(), m_search,
													 true,
													 true,
													 null);
		}

		return searchBean;
	}
	/**
	 * This method creates a TargetSelection object and forwards to the target selection page.
	 */

	private PageForward handleInitializeTargetSelection( PageInfo pageInfo, SearchBean sb, String groupName, String event )
	{
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		Map pageProperties = pageInfo.getProperties();
		// The group picker uses the "LBL_TARGET_NAME$" filter and is restricted to aggregate
		// target types; otherwise "LBL_TARGET_NAME" is used with no restriction.
		boolean bGroupPicker = event.equals(INIT_GROUP_SELECTION);
			
		sb.updateForm(pageInfo, new Hashtable()); 
		TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
		targetSelection.setAllowOnlySingleSelection(true);
		targetSelection.setPreSelectOn(true);

		SearchParamBean tpSearchBean = new SearchParamBean();
		String filterVal = bGroupPicker? sb.getFilterValue("LBL_TARGET_NAME$") : sb.getFilterValue("LBL_TARGET_NAME"); 

		if ((filterVal != null) && (filterVal.trim().length() > 0))
			tpSearchBean.setTargetName(filterVal);
		targetSelection.setSearchParamBean(tpSearchBean);
		targetSelection.setSearchOnLoad(true);
		if ( bGroupPicker ) {
			String sql = "SELECT host.target_guid FROM mgmt_targets host, mgmt_type_properties p WHERE host.target_type = " +
				"p.target_type AND p.property_name = 'is_aggregate'  AND p.property_value='1'";
			targetSelection.setSqlToRestrictSelection( sql  );
		}
		if ( bGroupPicker )
			pageProperties.put( FILTERTOSET, "LBL_TARGET_NAME$");
		else 
			pageProperties.put( FILTERTOSET, "LBL_TARGET_NAME");
		// The return URL carries preserveData, the search bean id and the filter name so that
		// coming back skips the pre-filtering and handleProcessSelectedTargets knows which filter
		// to fill.
		pageProperties.put(PRESERVE_TAB_DATA, "true");
		pageProperties.put("SCPNIN", sb.getId());
		if ( null != groupName )
			pageProperties.put("target", groupName);
		String returnURL = 
			URLUtil.getURL(ServletUtil.getServletContextPath(servletRequest, pageInfo.getFileName()), pageProperties, null);
		targetSelection.setReturnURL(returnURL);
		String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(servletRequest, targetSelection);

		return (new PageForward(targetSelectionURL, true));
	}

	private void handleProcessSelectedTargets( PageInfo pageInfo, SearchBean sb ) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
        
		String filterToSet = servletRequest.getParameter(FILTERTOSET);

		TargetSelectionUIBean targetSelectionUIBean = 
			TargetSelectionUtil.getTargetSelectionUIBean(servletRequest);
        
		if(null != targetSelectionUIBean) {
			String targetName;
			String targetType;
			ArrayList selectedTarget = targetSelectionUIBean.getSelectedTargets();

			// Each selection overwrites the same filter, so with several targets only the last
			// name remains; single selection is enforced when the picker is opened.
			for(int i = 0; i < selectedTarget.size(); i++) {
				SelectedTarget tempSelectedTarget = (SelectedTarget)(selectedTarget.get(i));
				String targetKey;
				targetName = tempSelectedTarget.getTargetName();
				targetType = tempSelectedTarget.getTargetType();
				targetKey = targetName + targetType;

				sb.setFilterValue(filterToSet, targetName);
			}
		}
	}
}
