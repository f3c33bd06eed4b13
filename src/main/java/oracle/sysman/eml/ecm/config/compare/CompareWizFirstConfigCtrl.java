/*
 * Drives the first step of a configuration comparison wizard: the user searches either latest or
 * saved configurations, picks one row, and is sent to the second-configuration page with that
 * row's configuration GUID. A CompareWizFirstConfigBean kept in the HTTP session holds the two
 * result tables, the search bean, the search type and a cancel URL, and the handler methods reach
 * it through getBean. handleEvent reads the search form, handles target picker round trips, then
 * lets onEvent dispatch search, continue and cancel events; a destination chosen there travels
 * back through the request attribute "fwdRwd". prepareData applies paging, sorting and back
 * navigation, rebuilds the search SQL and reloads the results table for first-load and search
 * events.
 */
package oracle.sysman.eml.ecm.config.compare;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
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
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.config.compareWizard.ConfigurationInfo;
import oracle.sysman.eml.ecm.config.compareWizard.LatestConfigResult;
import oracle.sysman.eml.ecm.config.compareWizard.LatestConfigResultUI;
import oracle.sysman.eml.ecm.config.compareWizard.SavedConfigResult;
import oracle.sysman.eml.ecm.config.compareWizard.SavedConfigResultUI;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Page handler whose per-user state lives in the session bean; the only instance field, m_search,
 * supplies the search type, version and definition used whenever a SearchBean has to be created or
 * looked up.
 */
public class CompareWizFirstConfigCtrl extends PageHandler
{
	private static Category s_log= Category.getInstance(CompareWizFirstConfigCtrl.class.getName());
	/**
	 * Request attribute names under which getBean and setRequestAttributes publish the same bean
	 * object twice.
	 */
	public static final String DEFAULT_BEAN = "defaultBean";
	public static final String COMPAREWIZ_FIRST_CONFIG_BEAN = "compareWizFirstConfigBean";
	/**
	 * Session key for the wizard bean; resetBean clears it so the next getBean builds a new bean.
	 */
	public static final String SESSION_BEAN = "oracle.sysman.eml.ecm.config.compare.COMPAREWIZ_FIRST_CONFIG_BEAN";
	public static final String COMPAREWIZ_FIRST_CONFIG_CLASS = CompareWizFirstConfigBean.class.getName();
	public static final String COMPARE_CONFIG_BUNDLE = "compareConfigBundle";
	public static final String SDK_BUNDLE = "sdkBundle";
	/**
	 * Keys of the Hashtable that setErrorMsgTxt stores under the ERRORS request attribute.
	 */
	public static final String MAIN_TEXT    ="mainText";
	public static final String TITLE_TEXT = "titleText";
	public static final String ERRORS = "errors";
	public static final String EVENT ="event";
	/**
	 * ERROR_TYPE holds one of the three type values below; within this handler only ERROR_MSG is
	 * passed.
	 */
	public static final String ERROR_TYPE = "errorType";
	public static final String ERROR_MSG = "error";
	public static final String WARNING_MSG = "warning";
	public static final String INFORMATION_MSG = "information";
	private CompareWizFirstConfigSearch m_search = new CompareWizFirstConfigSearch();


	/**
	 * Runs the table-level events, then rebuilds the search SQL from the current filters. The
	 * results table is reloaded only for a missing event, doLoad, the search events SCPES, SCPESI
	 * and SCPEA, and errorFirstConfig; back reloads through onBack instead, and other events such
	 * as goto, sort or continue keep the rows already shown so paging and sorting state survive.
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws IOException,
	ServletException {
		HttpServletRequest request  = pageInfo.getServletRequest();
		String event = request.getParameter(EVENT);

	    CompareWizFirstConfigBean bean = (CompareWizFirstConfigBean) getBean(pageInfo);
		SearchBean sb = getSearchBean(pageInfo, bean);

		// Handle the page start here
        if (event != null)
		{
		  if (event.equals("goto")) {
			 onGoto(pageInfo);
		  }
		  else if (event.equals("sort"))
		  {
			  onSort(pageInfo);
		  }

		 // errorFirstConfig only sets an error message here; it still falls into the reload branch
		 // below.
		 if (event.equals("errorFirstConfig") )
		 {
			s_log.error("could not find first configuration in repository") ;
		 	setErrorMsgRsc(pageInfo, "ERROR_MSG_TITLE", "MSG_FIRST_CONFIG_INFO_ERROR", ERROR_MSG);
		 }
       }

		if (sb != null && bean != null)
		{
			// The SQL is rebuilt on every request so the bean holds the statement for the current
			// filter values even when the table is not reloaded.
			sb.buildSqlStatement();
			bean.setSqlStatement(sb.getSqlStatement());
			// For example event=sort skips the reload, while event=SCPES reloads with the
			// statement just built.
			if (null != event && !event.equals("doLoad") && !event.equals("SCPESI")
					&& !event.equals("SCPEA") && !event.equals("SCPES") && !event.equals("errorFirstConfig"))
			{
				if ("back".equals(event))
				{
					onBack(pageInfo) ;
				}
				//  do not update list if first page and refresh
			}
			else
			{
				bean.updateResultsTable(pageInfo);
			}
		}

		  try
		   {
			  // A missing help topic is only logged, so the page still renders.
			  OnlineHelp.setConfigHelpTopic(pageInfo);
		   }
		   catch(HelpNoTopicFoundException h)
		   {
			   CompareWizUtils.logException(s_log, h) ;
		   }

		return super.prepareData(pageInfo);
	}


	 /**
	  * Maps an event to a destination URL: SCP-prefixed search events yield null, continue yields
	  * the second-page URL or null, and cancel yields the stored cancel URL. A non-null
	  * destination is stored as a PageForward in the request, where handleEvent picks it up
	  * through getPageForward.
	  */
	 protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException {

		HttpServletRequest request = pageInfo.getServletRequest();
		String destination = null;

		if (event != null) {
			if (event.startsWith("SCP")) {
				destination = onSearchFilterEvent(pageInfo);
			}

			if (event.equals("continue")) {
				destination = (String)onContinue(pageInfo);
			}

			if (event.equals("cancel")) {
				destination = (String)onCancel(pageInfo);
			}


		    // Runs for every non-null event, including ones not handled here, so the selected row
		    // goes back to 0.
		    setSelectedIndex(pageInfo,0) ;

		} // event is not null


        if (destination != null) {
			PageForward pageFwd = new PageForward(destination, true);
			setPageForward(pageInfo, pageFwd);
		}
		return destination;
	}

    /**
     * Applies a search-region event to the session SearchBean. Form input errors stop processing;
     * otherwise the search bean handles the event, and only if that yields no errors does SCPES
     * copy the new SQL into the bean or SCPESI/SCPEA switch the search mode. Returns null in every
     * case, so search events never navigate away.
     */
    private String onSearchFilterEvent(PageInfo pageInfo) throws ServletException, IOException
	{
	  SearchBean sb = SearchBean.getFromSession(pageInfo,  m_search);

	  if (null != sb)
	  {
	  	Hashtable updateErrors = new Hashtable();
	  	sb.setPageInfo(pageInfo);
	  	sb.updateForm(pageInfo,updateErrors);         // get user entries, if any

		if (!updateErrors.isEmpty())
		{
		  pageInfo.getServletRequest().setAttribute(ERRORS, updateErrors); // there are errors, display them
		}
		else            // no errors
		{
			Hashtable eventErrors = sb.handleEvent(pageInfo);
			if (null != eventErrors && !eventErrors.isEmpty())
		    {
		   		pageInfo.getServletRequest().setAttribute(ERRORS, eventErrors);
			}
			else
			{
			   // The parameter is non-null here because onEvent calls this method only for events
			   // starting with SCP, and handleEvent replaces a missing event with doLoad.
			   String event = pageInfo.getServletRequest().getParameter(EVENT);
			   if ("SCPES".equals(event ))
			   {
				   CompareWizFirstConfigBean bean = (CompareWizFirstConfigBean) getBean(pageInfo);
				   bean.setSqlStatement(sb.getSqlStatement());
			   }

			   if (event.equals("SCPESI") || event.equals("SCPEA"))
			   {
				   onSwitchSearchType(pageInfo) ;
			   }
			}
		}
	  }
	  return null ;
	}

    /**
     * SCPESI switches to the simple search over latest configurations, SCPEA to the advanced
     * search over saved ones. In each direction the target name and type are copied to the
     * matching filters of the other mode, so a name typed into LBL_TARGET_NAME reappears in
     * SEARCH_NO_LBL after switching, and the other way round.
     */
    private  String onSwitchSearchType(PageInfo pageInfo)
	{
		CompareWizFirstConfigBean bean ;
		HttpServletRequest request  = pageInfo.getServletRequest();
		String event = request.getParameter(EVENT);

		bean = (CompareWizFirstConfigBean) getBean(pageInfo);
		SearchBean sb = getSearchBean(pageInfo, bean);
		sb.getDescriptor();

		if (event.equals("SCPESI"))
		{
			bean.setSearchType("latest");
			sb.setSimpleMode(true);
			String target = sb.getFilterValue("LBL_TARGET_NAME");
			String type =  sb.getFilterValue("LBL_TARGET_TYPE");
			if (target != null)
			{
			  sb.setFilterValue("SEARCH_NO_LBL", target);
			}

			if (type != null)
			{
			  sb.setFilterValue("SEARCH_CONFIG_LBL", type);
			}
		}
	    else if (event.equals("SCPEA"))
		{
	    	bean.setSearchType("saved");
	    	sb.setSimpleMode(false);
	    	String target = sb.getFilterValue("SEARCH_NO_LBL");
			String type =  sb.getFilterValue("SEARCH_CONFIG_LBL");
			if (target != null)
			{
			  sb.setFilterValue("LBL_TARGET_NAME", target);
			}

			if (type != null)
			{
			  sb.setFilterValue("LBL_TARGET_TYPE", type);
			}
		}
		return null ;
	 }

    /**
     * Restores the search when the user comes back from the second step. With an fConfigGuid the
     * advanced saved search is restored using the target name and type read from the repository;
     * without it the simple latest search is restored from the target and type parameters. The
     * table is then rebuilt and reloaded with the GUID passed along.
     */
    private  void onBack(PageInfo pageInfo)
	{
		   CompareWizFirstConfigBean bean ;
		   HttpServletRequest request  = pageInfo.getServletRequest();
		   String event = request.getParameter(EVENT);
		   String target = request.getParameter("target");
		   String type = request.getParameter("type");
		   String configGuid = request.getParameter("fConfigGuid") ;
		  //if not first configuration, it will have fConfigGuid
		  if (configGuid != null){
		  	ServletContext servletContext = pageInfo.getServletContext();
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
					ConnectionService.class.getName());
			OracleConnection oconn = null;
			// The GUID may belong to either snapshot table, so the UNION searches both; hextoraw
			// converts the hex string, and both placeholders receive the same GUID.
			StringBuffer sql = new StringBuffer("SELECT target_name,target_type FROM mgmt_ecm_gen_snapshot WHERE snapshot_guid= hextoraw(?) ")
		        .append(" UNION SELECT target_name, target_type FROM mgmt_ecm_snapshot WHERE snapshot_guid= hextoraw(?)");
			PreparedStatement stmt = null ;
            Exception ex = null ;
			ResultSet result = null;
			s_log.debug("look up repository to pre-select first config. SQL:" + sql) ;
			try
			{
			  //----------- Connect to repository and get DB data
				oconn = (OracleConnection) (connSrv.getConnection(pageInfo.getServletRequest()));
				stmt = oconn.prepareStatement(sql.toString()) ;
				stmt.setString(1,configGuid);
				stmt.setString(2,configGuid);
				result = stmt.executeQuery() ;
				// Only the first row is used; with no match the target and type request parameters
				// stay in effect.
				if (result.next())
				{
					target = result.getString(1);
					type = result.getString(2) ;
				}
			}
		    catch (SQLException e) {
		      // On a SQL error the request values are kept and the error is shown on the page
		      // instead of failing the request.
		      CompareWizUtils.logException(s_log, e) ;
		      CompareWizUtils.displayException(request, e,
		                    PolicyJspMsg.class.getName(),
		                    "SQL_ERROR",
		                    null);
		    }
		    finally{
		        // Closes connection, statement and result set whether the query succeeded or not.
		        JDBCUtil.close(oconn,stmt,result);
		     }
	     }

        bean = (CompareWizFirstConfigBean)getBean(pageInfo);
		if (bean != null)
		{
			SearchBean sb = getSearchBean(pageInfo, bean);
			
			sb.getDescriptor();

			if (configGuid != null){      // saved config search
		       bean.setSearchType("saved");
		       sb.setSimpleMode(false);
		       if (target != null)
			   {
			     sb.setFilterValue("LBL_TARGET_NAME", target);
			     sb.getDescriptor().getFilter("LBL_TARGET_NAME").setTopOperator("SCPSIE") ;

			   }
			   if (type != null)
			   {
			     sb.setFilterValue("LBL_TARGET_TYPE", type);
			   }
			}
	    	else{                        //for the latest configuration
	    		bean.setSearchType("latest");
	    		sb.setSimpleMode(true);
	    		if (target != null)
			    {
			      sb.setFilterValue("SEARCH_NO_LBL", target);
			    }

			  if (type != null)
			  {
			      sb.setFilterValue("SEARCH_CONFIG_LBL", type);
		      }
	    		// Only the latest branch resets the selected row to 0; in this branch configGuid
	    		// is null when passed to updateResultsTable below.
	    		bean.setSelectedIndex(0) ;
			}
		   sb.inSimpleMode();
		   sb.getDescriptor();
		   // Rebuilt after the mode and filters changed, so the reload uses the restored search
		   // rather than the statement built earlier in prepareData.
		   sb.buildSqlStatement();
		   bean.setSqlStatement(sb.getSqlStatement());
		   bean.updateResultsTable(pageInfo,configGuid);

		 }
	 getSearchBean(pageInfo, bean);
	}


	/**
	 * Resolves the selected radio button to a ConfigurationInfo and returns the URL of the
	 * second-configuration page, or null with an error message set when nothing usable is
	 * selected.
	 */
	private String onContinue(PageInfo pageInfo)
	{
		HttpServletRequest request  = pageInfo.getServletRequest();
		CompareWizFirstConfigBean bean = (CompareWizFirstConfigBean) getBean(pageInfo);
		String value = null ;
		String destination = null;

		if ("latest".equals(bean.getSearchType()))
		{
			// Each result table posts its own selection parameter; a search type other than latest
			// or saved leaves value null and ends in the no-selection error.
			value = request.getParameter("latestConfigResult:selected");
		}
		else if ("saved".equals(bean.getSearchType()))
		{
			value = request.getParameter("savedConfigResult:selected");
		}

		if (value != null && !value.equals(""))
		{
			String configGuid = null ;
			String cancelUrl = null ;
			
			HashMap props = new HashMap();
			HashMap favProps = new HashMap();
			ConfigurationInfo configInfo =null ;
			if ("latest".equals(bean.getSearchType()))
			{
				LatestConfigResultUI uiDataSource = bean.getLatestConfigUIDataSource();
				// The posted value is relative to the visible page, so it is offset by the first
				// visible row: with the first visible row at 10 and value "2", rowIndex is 12.
				int rowIndex = uiDataSource.getIndexOfFirstVisibleRow() + Integer.parseInt(value);
				configInfo = uiDataSource.getConfigInfo(rowIndex) ;
			}
			else if ("saved".equals(bean.getSearchType()))
			{
				SavedConfigResultUI uiDataSource = bean.getSavedConfigUIDataSource();
				int rowIndex = uiDataSource.getIndexOfFirstVisibleRow() + Integer.parseInt(value);
				configInfo = uiDataSource.getConfigInfo(rowIndex) ;
			}

			// No configuration at the computed row: the page shows ROW_SELECT_DATA_NOT_FOUND and
			// null is returned, so no forward happens.
			if (configInfo == null)
			{
				String errorMsg = EcmUIUtil.getResourceString(request, SavedConfigMsg.class.getName(), "ROW_SELECT_DATA_NOT_FOUND", null);
				setErrorMsgTxt(pageInfo,"ERROR_MSG_TITLE",errorMsg,ERROR_MSG);
				return destination;
			}

			configGuid = configInfo.getConfigGuid() ;
			
			// The second page starts fresh with doLoad and receives the chosen GUID as
			// fConfigGuid, the parameter name onBack reads, plus the cancel URL.
			props.put("event", "doLoad");
			cancelUrl = bean.getCancelUrl() ;
			props.put("fConfigGuid",(String)configGuid);
			props.put("cancelUrl", (String)cancelUrl) ;
			s_log.debug("first configuration selected for comparison:"  +
				         "target = " + configInfo.getTargetName() +
				         "type = " + configInfo.getTargetType() +
				         "configGUID = " + configInfo.getConfigGuid()
				        );
			
			destination = IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "COMPARE_CONFIG_SECONDCONFIG", props);

            s_log.info("Comparison wizard, go to second config page " + destination) ; 	        }
		    else
		    {
		      ResourceBundle rb = NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), request) ;
		      //message for first time or try to continue after clicking error link
			   setErrorMsgRsc(pageInfo, "ERROR_MSG_TITLE", "MSG_FIRST_CONFIG_NOSELECT", ERROR_MSG);
		    }
          return destination;
	}



	/**
	 * Builds the forward to the single-selection target picker, pre-filled with
	 * the current target filter value.
	 */
	private PageForward handleInitializeMyTargetSelection(PageInfo pageInfo, SearchBean sb)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		Map properties = pageInfo.getProperties();
		TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
		ResourceBundle rb = ResourceBundle.getBundle(CompareConfigWizMsg.class.getName(), NLSUtil.getClientLocale(request));

		targetSelection.setAllowOnlySingleSelection(true);
		targetSelection.setPreSelectOn(true);
		targetSelection.setShowOnHost(false);
		targetSelection.setTargetSelectionPageHeader(rb.getString("HDR_TARGET_SEL"));
		targetSelection.setShowAllTargetType(true) ;
		SearchParamBean tpSearchBean = new SearchParamBean();

		CompareWizFirstConfigBean bean = (CompareWizFirstConfigBean) getBean(pageInfo);
		String searchType = bean.getSearchType() ;
		String filterVal = null ;
		// The target name sits in a different filter per search mode: SEARCH_NO_LBL for latest,
		// LBL_TARGET_NAME for saved.
		String filterId = "latest".equals(bean.getSearchType()) ? "SEARCH_NO_LBL" : "LBL_TARGET_NAME";
		filterVal = sb.getFilterValue(filterId); /* get any existing filter Value */
		// Only a non-blank value is passed to the picker; a value of spaces only is ignored.
		if (filterVal != null && filterVal.trim().length() > 0)
  	       tpSearchBean.setTargetName(filterVal);  /* inherit that value into the target selection page */

		targetSelection.setSearchParamBean(tpSearchBean);

		targetSelection.setSearchOnLoad(true);

		// The return URL carries the filter id and, under SCPNIN, the search bean id, so
		// handleProcessSelectedTargets knows which filter to fill when the picker sends the user
		// back.
		properties.put("filterToSet", filterId); // type of this filter to support both targetName and configName
		properties.put("SCPNIN", sb.getId());
		String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageInfo.getFileName()), properties, null);
		targetSelection.setReturnURL(returnURL);

		// URL to target popup page
		String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelection);

		PageForward pageForward = new PageForward(targetSelectionURL, true);

		return pageForward;
	}

	/**
	 * Copies the targets chosen in the target picker into the requested search filter.
	 */
	private void  handleProcessSelectedTargets(PageInfo pageInfo, SearchBean sb)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// filterToSet comes back from the return URL built in handleInitializeMyTargetSelection.
		String filterToSet = request.getParameter("filterToSet");
		TargetSelectionUIBean targetSelection = TargetSelectionUtil.getTargetSelectionUIBean(request);
		if (targetSelection != null)
		{
			ArrayList selectedTargets = targetSelection.getSelectedTargets();
			// Each selected target overwrites the same filter, so with several selections the last
			// name remains; the picker is opened in single-selection mode.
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
	 * Returns the cancel URL captured when the bean was created; it is null when none was given or
	 * isLocalUrl rejected it, and onEvent then stores no forward.
	 */
	private String onCancel(PageInfo pageInfo)
	{
		CompareWizFirstConfigBean bean = (CompareWizFirstConfigBean) getBean(pageInfo);
		return (bean.getCancelUrl());
	}

	/**
	 * Get the bean's table data source.
	 * Returns null if <code>source</code> is null or empty, or if the bean's
	 * data source is not a table data source.
	 */
	protected Object getSourceObject(PageInfo pageInfo, String source)
		throws IntrospectionException, InvocationTargetException, IllegalAccessException
	{
		Object sourceObject = null;

		// The source name is only checked for presence; the bean's current data source is returned
		// whatever name was posted.
		if (source!=null && !source.equals(""))
		{
			CompareWizFirstConfigBean bean = (CompareWizFirstConfigBean) getBean(pageInfo);
			if (bean != null)
			{
				sourceObject= bean.getUiDataSource();

				if (sourceObject != null && !(sourceObject instanceof TableUIDataSource))
				{
					sourceObject = null;
				}
			}


		}

		return sourceObject;
	}


	/**
	 * Moves the results table's window: "all" shows all rows starting at index 0; otherwise value
	 * is a 1-based row number, so "11" makes index 10 the first visible row and turns show-all
	 * off.
	 */
	protected void onGoto(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		try
		{
			  // the table source
			String source = request.getParameter("source");
			Object sourceObject = getSourceObject(pageInfo,source);


			if (sourceObject != null)
			{


			// the related value, either "all" or a page number
			String value = request.getParameter("value");

			if (value != null && !value.equals(""))
			{
					int rowIndex = 0;
					SimpleTableUIDataSource uiDataSource = (SimpleTableUIDataSource)sourceObject;
					if ("all".equals(value))
					{
						uiDataSource.setShowAll("yes");
					}
					else
					{
						rowIndex = Integer.parseInt(value) -1;
						uiDataSource.setShowAll("no");
					}
					uiDataSource.setIndexOfFirstVisibleRow(rowIndex);
			}

			} //if (sourceObject != null)

		}
		catch(Exception e)
		{
		  // Any failure, including a non-numeric value or a data source that is not a
		  // SimpleTableUIDataSource, is logged and rethrown as a ServletException carrying only
		  // the original's text.
		  CompareWizUtils.logException(s_log, e) ;
		  throw new ServletException(e.toString());
		}

	}

    protected void onSort(PageInfo pageInfo) throws ServletException, IOException
	  {
	    HttpServletRequest request = pageInfo.getServletRequest();

		try // event handler's try block
		{
			String source = request.getParameter("source");	  // the table source

			Object sourceObject = getSourceObject(pageInfo, source) ;


		if (sourceObject != null)
		{

       		String value = request.getParameter("value");	 // the column index

			if (value != null && !value.equals(""))
			{
				SimpleTableUIDataSource uiDataSource = (SimpleTableUIDataSource)sourceObject;
				TwoDDataSource twoDDataSource = uiDataSource.getTwoDDataSource();
				int columnIndex = Integer.parseInt(value);
				String state = request.getParameter("state");
			    // State "ascending" sorts ascending; any other or missing state sorts descending.
			    twoDDataSource.sort(columnIndex, state != null && state.equals("ascending"));

               	/**
				   * For TableUI, when sorting or filtering, we need to reset the indexOfFirstVisibleRow to zero,
				   * because previously clicked "GOTO" set indexOfFirstVisibleRow to a higher number, and later sort
				   * or filter will cause missing rows or extra blank rows.  **/
				   if (uiDataSource.getIndexOfFirstVisibleRow()!= -1)
				   { uiDataSource.setIndexOfFirstVisibleRow(0);
				   }
			}
		}

		} // event handler's try block
		catch(Exception e)
		{   CompareWizUtils.logException(s_log, e) ;
		    throw new ServletException(e.toString());
		}
	 }

	/**
	 * Called by onEvent on every event to reset the bean's row selection.
	 */
	protected void setSelectedIndex(PageInfo pageInfo, int ind)
	{

		CompareWizFirstConfigBean beanObject = (CompareWizFirstConfigBean)getBean(pageInfo) ;
		beanObject.setSelectedIndex(ind) ;
	 }


	/**
	 * Reset (cleaning the fields) the managed bean.<BR>
	 */
	protected void resetBean(PageInfo pageInfo){
		HttpServletRequest request  = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);

		 // Only removes the session entry; the next getBean creates and stores a new bean with new
		 // data sources and a new search bean.
		 session.setAttribute(SESSION_BEAN,null);
	}

	/**
	 * Puts the bean and the resource bundles into the request for the page.
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		HttpServletRequest request  = pageInfo.getServletRequest();
		Object beanObject = getBean(pageInfo);
		if (beanObject !=null){
			request.setAttribute(DEFAULT_BEAN, beanObject);
			request.setAttribute(COMPAREWIZ_FIRST_CONFIG_BEAN, beanObject);

				 // The bundles are wrapped in BundleDataObject so the page can look up localized
				 // text from CompareConfigWizMsg and SDKUIMsg.
				 request.setAttribute(COMPARE_CONFIG_BUNDLE,
										  new BundleDataObject(NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), request)));
				 request.setAttribute(SDK_BUNDLE,
										  new BundleDataObject(NLSUtil.getBundle(SDKUIMsg.class.getName(), request)));
		}

	}

	/**
	 * Entry point for a request's event. A missing event is treated as doLoad and discards the
	 * session bean. Form input errors skip the target picker events, but onEvent still runs. A
	 * forward stored by onEvent wins; otherwise the default page is rendered with the bean and
	 * bundles in the request, and null is returned.
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		PageForward pageFwd = null;
		HttpServletRequest request  = pageInfo.getServletRequest();
		String event = request.getParameter(EVENT);
		CompareWizFirstConfigBean bean =  (CompareWizFirstConfigBean) getBean(pageInfo);

		if (event == null || event.equals("doLoad"))  // Just entered as if new
		{
			resetBean(pageInfo);
			event = "doLoad";
		}

		SearchBean sb = getSearchBean(pageInfo, bean);
		Hashtable updateErrors = new Hashtable();
	  	sb.setPageInfo(pageInfo);
	  	sb.updateForm(pageInfo,updateErrors);         // get user entries, if any

		if (!updateErrors.isEmpty())
		{
		  pageInfo.getServletRequest().setAttribute(ERRORS, updateErrors); // there are errors, display them
		}
		else            // no errors
		{
			if ("initializeMyTargetSelection".equals(event))
			{
				// Returns at once, skipping onEvent, so the browser goes straight to the target
				// picker.
				return handleInitializeMyTargetSelection(pageInfo, sb);
			}
			else if ("processSelectedTargets".equals(event))
			{
				handleProcessSelectedTargets(pageInfo, sb);
			}
		}
		String newPage =  (String) onEvent(event, pageInfo);
		pageFwd   = getPageForward(pageInfo);
		if (null != pageFwd)
		{
			return pageFwd;
		}

		// When onEvent chose a destination it also stored a forward and the method has returned
		// above, so here newPage is null and the default page is used.
		if (newPage == null)
			newPage = getNewPage(pageInfo);

		pageInfo.setFileName(newPage);
		setRequestAttributes(pageInfo);
		return pageFwd;
	}


	/**
	 * Returns the session bean, building and storing a new one when the session has none; a new
	 * bean gets both result data sources, the search bean, the client locale when known and the
	 * cancelUrl parameter.
	 */
	protected Object getCompareWizFirstConfigBean(PageInfo pageInfo)
	{

		HttpServletRequest request  = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		CompareWizFirstConfigBean bean = null;
		Object beanObject = session.getAttribute(SESSION_BEAN);
		if (beanObject != null && beanObject instanceof CompareWizFirstConfigBean){
			bean = (CompareWizFirstConfigBean) beanObject;
		}
		else{
			String servletContextPath = EcmSessionUtil.getContextPath(request);
			bean = new CompareWizFirstConfigBean() ;
			bean.setServletContextPath(servletContextPath);
			LatestConfigResultUI latestConfigUiDataSource = new LatestConfigResultUI(new LatestConfigResult(pageInfo));
			SavedConfigResultUI savedConfigUiDataSource = new SavedConfigResultUI(new SavedConfigResult(pageInfo));
			latestConfigUiDataSource.setServletContextPath(servletContextPath);
			savedConfigUiDataSource.setServletContextPath(servletContextPath);
			bean.setLatestConfigUIDataSource(latestConfigUiDataSource);
			bean.setSavedConfigUIDataSource(savedConfigUiDataSource);
			String cancelUrl = request.getParameter("cancelUrl");
			// Only a URL accepted by isLocalUrl is kept, so cancel can forward only to a relative
			// path or to the request's own host.
			bean.setCancelUrl(isLocalUrl(request, cancelUrl) ? cancelUrl : null);
			SearchBean sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(),m_search);
			bean.setSearchBean((SearchBean) sb);

			if (NLSUtil.getClientLocale(request) != null)
			{
				bean.setLocale(NLSUtil.getClientLocale(request));
			}
			session.setAttribute(SESSION_BEAN, bean);
		}
		return bean;
	}

	/**
	 * Returns true if the URL is relative or points to the host of the current request.
	 */
	private static boolean isLocalUrl(HttpServletRequest request, String url)
	{
		// A missing URL counts as local; the caller then stores null anyway.
		if (url == null)
			return true;
		try
		{
			URI uri = new URI(url.trim());
			// No scheme and no authority means a relative reference such as "/em/console".
			if (uri.getScheme() == null && uri.getRawAuthority() == null)
				return true;
			String scheme = uri.getScheme();
			// A scheme-relative URL like "//host/path" has an authority but no scheme and is
			// rejected here, as is any scheme other than http or https.
			if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)))
				return false;
			String host = uri.getHost();
			// Only the host is compared, ignoring case; the port is not checked.
			return host != null && host.equalsIgnoreCase(request.getServerName());
		}
		catch (URISyntaxException e)
		{
			// A URL that cannot be parsed is not treated as local.
			return false;
		}
	}

	/**
	 * Get the managed bean from the session, creating it if absent. <BR>
	 * Also stores it in the request. <BR>
	 */
	protected Object getBean(PageInfo pageInfo) {
		HttpServletRequest request  = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String id = request.getParameter(EVENT);

		CompareWizFirstConfigBean bean = null;

		 Object beanObject = session.getAttribute(SESSION_BEAN);
		if (beanObject != null && beanObject instanceof CompareWizFirstConfigBean){
			bean = (CompareWizFirstConfigBean) beanObject;
		}
		else{
			bean = (CompareWizFirstConfigBean)getCompareWizFirstConfigBean(pageInfo);
		}

		// The session bean outlives the request, so it is handed the current PageInfo on every
		// call.
		bean.setPageInfo(pageInfo);

		request.setAttribute(DEFAULT_BEAN, bean);
		request.setAttribute(COMPAREWIZ_FIRST_CONFIG_BEAN, bean);

		return bean;
	}

	/*
	 * Creates SearchBean instance for the given bean object and sets it as an attribute in the bean.
	 */
	private SearchBean getSearchBean(PageInfo pageInfo, CompareWizFirstConfigBean bean)
	{
		SearchBean searchBean = null;
		if (null != bean)
		{

			// When the bean already has a search bean id, that search bean is fetched by id;
			// otherwise a new one is created from m_search and attached to the bean.
			if (bean.getSearchBeanId() != null)
				searchBean = SearchBean.getInstance(pageInfo, true, bean.getSearchBeanId());
			else
			{
				searchBean = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion() , m_search);
				bean.setSearchBean(searchBean) ;

			}
		}
		return searchBean;
	}

	/**
	 * Get PageForward stored in HttpServletRequest.
	 * Page forward should be set in the onEvent() method but should be acted upon in handleEvent() after
	 * the search data are saved in bean.
	 *
	 */
	protected PageForward getPageForward(PageInfo pageInfo){
		HttpServletRequest request  = pageInfo.getServletRequest();
		// Key shared with setPageForward; null when no forward was stored in this request.
		PageForward pageFwd = (PageForward) request.getAttribute("fwdRwd");
		return pageFwd;
	}

	/**
	 * Set PageForward in HttpServletRequest.
	 */
	protected void setPageForward(PageInfo pageInfo, PageForward pageFwd){
		HttpServletRequest request  = pageInfo.getServletRequest();
		request.setAttribute("fwdRwd",pageFwd);
	}

	private String getMainPage() {
		// Page path without extension, used as the file name handleEvent sets for rendering.
		return "ecm/config/compare/compareWizFirstConfig";
	}

	/**
	 * Return JSP name of the default page. It does not have to be the first page.
	 */
	protected String getDefaultPage(PageInfo pageInfo){
		return getMainPage();
	}

	/**
	 * Return name of the current page.
	 * By default this returns the default page.
	 */
	protected String getNewPage(PageInfo pageInfo){
		return getDefaultPage(pageInfo);
	}

	/**
	 * Set error title and text, looking the text up in the resource bundle.
	 * Set attribute in the request for errors.
	 * Set attribute in the request from errorType
	 */
	protected void setErrorMsgRsc(PageInfo pageInfo, String title, String error, String type){
		ResourceBundle scRB = getResourceBundle(pageInfo);
		String errorNLS = null;
		try {
			errorNLS = scRB.getString(error);
		} catch (MissingResourceException mre)
		{
			CompareWizUtils.logException(s_log, mre) ;
			errorNLS = error;
		}
		setErrorMsgTxt(pageInfo, title, errorNLS, type);
	}


	protected ResourceBundle getResourceBundle(PageInfo pageInfo){
		ServletContext servletContext = pageInfo.getServletContext();
		HttpServletRequest request  = pageInfo.getServletRequest();
		String baseName = CompareConfigWizMsg.class.getName();
		ResourceBundle scRB = NLSUtil.getBundle(baseName, request);
		return scRB;
	}

	/**
	 * Set error title, text, and type.
	 * Set attributes in the request for errors and the type.
	 */
	protected void setErrorMsgTxt(PageInfo pageInfo, String title, String error, String type){
		ResourceBundle scRB = getResourceBundle(pageInfo);
		// get title
		String titleNLS = scRB.getString(title);
		HttpServletRequest request  = pageInfo.getServletRequest();
		Hashtable errorTable = new Hashtable();
		errorTable.put(TITLE_TEXT, titleNLS);
		errorTable.put(MAIN_TEXT, error);
		// Replaces any ERRORS value set earlier in the same request, such as search form errors.
		request.setAttribute(ERRORS,  errorTable);
		request.setAttribute(ERROR_TYPE, type);
	}

}
