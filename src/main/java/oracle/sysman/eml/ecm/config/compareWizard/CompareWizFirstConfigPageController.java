/*
 * Drives the first page of the configuration-compare wizard, which picks the first configuration
 * and stores it in the wizard's shared step data for later steps. handleEvent is the entry point:
 * when the request already names a configuration by GUID, or by target, type and snapshot type, it
 * goes straight to doNext, which resolves it through initFirstConfigInfo with repository queries;
 * otherwise the user picks a row from a latest or saved result table driven by a search bean. A
 * FirstConfigBean kept in the HTTP session under SESSION_BEAN holds both table data sources, the
 * search type and the search bean id across requests. getBean recreates that bean after resetBean
 * clears it. prepareData applies paging, sorting and back navigation and refreshes the results
 * before the page renders, while a page forward travels from onEvent to handleEvent in the request
 * attribute fwdRwd.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.StepPageCtlr;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/** Controller for the first configuration page of the Compare Configuration
 * Wizard.  Extends the basic page controller with GUID processing to bypass
 * the first configuration page if the user came here via JobDetails or
 * ConfigReport.
 */
public class CompareWizFirstConfigPageController extends CompareWizController
{
	/**
	 * Request attribute names under which getBean and setRequestAttributes publish the session
	 * bean; both names refer to the same object.
	 */
	public static final String DEFAULT_BEAN  = "defaultBean";
	public static final String FIRST_CONFIG_BEAN  = "firstConfigBean";
	/**
	 * Session key for the FirstConfigBean; once resetBean nulls it, the next getBean call builds a
	 * fresh bean with new data sources and a new search bean.
	 */
	public static final String SESSION_BEAN = "oracle.sysman.eml.ecm.config.compareWizard.FIRST_CONFIG_BEAN";

	public static final String FIRST_CONFIG_CLASS = FirstConfigBean.class.getName();
	/**
	 * Request attribute that carries the Hashtable of form or search-event errors back to the
	 * page.
	 */
	public static final String ERRORS = "errors";

	/**
	 * Logs under the StepPageCtlr class name, so this controller's messages share that category
	 * instead of having their own.
	 */
	private static final Category s_log = Category.getInstance(StepPageCtlr.class.getName());
	
	/**
	 * Same form name that prepareData stores in the page data as a literal.
	 */
	public static final String formName = "pageForm";
	
	/**
	 * Search definition handed to SearchBean.getInstance and getFromSession; one per controller
	 * instance, so every request this instance handles uses the same object.
	 */
	private CompareWizFirstConfigPageSearch m_search = new CompareWizFirstConfigPageSearch();
	
	/**
	 * Resolves the first configuration from request parameters alone, without a user selection, in
	 * two stages: find a snapshot GUID, then load that snapshot's attributes. Returns null when no
	 * GUID is found, when a query fails or when the second query returns no rows.
	 */
	public ConfigurationInfo initFirstConfigInfo(PageInfo pageInfo)
	{		
		// get the necessary objects from the pageInfo instance
		HttpServletRequest request = pageInfo.getServletRequest();
		// Makes sure a session exists; the returned session itself is not needed here.
		request.getSession(true);
		ServletContext servletContext = pageInfo.getServletContext();
		
		ConfigurationInfo firstConfig = null;
		ConnectionService connSrv = null;
		OracleConnection oconn = null;
		String configGuid = null;

		connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
				ConnectionService.class.getName());
		
		// An explicit fConfigGuid takes priority; the target lookup below runs only when the
		// parameter is absent. An empty fConfigGuid skips the lookup and then fails the non-empty
		// check, so the method returns null.
		configGuid = request.getParameter("fConfigGuid");
		
		if( configGuid == null )
		{
			String target = request.getParameter("target");
			String type = request.getParameter("type");
			String snapshotType = request.getParameter("snapshotType");

			// Looks for the current snapshot in both snapshot tables; each of target, type and
			// snapshot type is bound twice, once per branch, hence six parameters. A missing
			// parameter binds SQL NULL, and a comparison with NULL matches no row.
			String query =	"SELECT snapshot_guid FROM MGMT_ECM_GEN_SNAPSHOT WHERE target_name= ? AND target_type= ? AND snapshot_type= ? AND is_current ='Y' " +
					" UNION " +
					"SELECT snapshot_guid FROM MGMT_ECM_SNAPSHOT WHERE target_name= ? AND target_type= ? AND snapshot_type= ? AND is_current ='Y' ";

			PreparedStatement stmt = null;
			ResultSet rset = null;

			try
			{
				oconn = (OracleConnection)connSrv.getConnection(request);
				stmt = oconn.prepareStatement( query );
				stmt.setString(1, target);
				stmt.setString(2, type);
				stmt.setString(3, snapshotType);
				stmt.setString(4, target);
				stmt.setString(5, type);
				stmt.setString(6, snapshotType);
				rset = stmt.executeQuery();
				
				// Only the first row is read; the query has no ORDER BY, so when both tables
				// match, nothing in the query fixes which GUID comes first.
				if( rset.next() )
				{
					configGuid = rset.getString(1);
				}
			}
			catch (SQLException e) 
			{
				// After a failure configGuid stays null, so the second stage is skipped and the
				// method returns null.
				CompareWizUtils.logException(s_log, e);
				CompareWizUtils.displayException( request,
						e, 
						PolicyJspMsg.class.getName(),
						"SQL_ERROR",
						null);
			}
			finally 
			{	
				// The connection is closed here, so the second stage obtains its own connection.
				JDBCUtil.close(oconn, stmt, rset);
			}
		}

		if(configGuid != null && !configGuid.equals(""))
		{
			connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
					ConnectionService.class.getName());

			oconn = null ;
			java.util.ArrayList result = null;

			// column types and sizes of the result rows
			int returnTypes[] = new int[] { 1, 1, 1,
					1, 1, 1, 
					1, 1,
					4, 4, 1 };

			int maxSizesForVARCHAR[] = new int[] { 32, 64, 256, 64, 256, 128, 4000, 256, 64, 64, 1 };

			// quotes are doubled so the GUID stays inside its SQL string literal
			String guidLiteral = configGuid.replace("'", "''");

			// query over the generic snapshots and the normal snapshots
			String query =	"select s1.snapshot_guid,s1.snapshot_type," +
					"s1.target_name,s1.target_type,s1.display_target_name," +
					"s1.display_target_type, s1.description,s1.creator," +
					"s1.start_timestamp,s1.saved_timestamp, s1.is_current" +
					" from mgmt_ecm_gen_snapshot s1 " +
				"where s1.snapshot_guid = '" + guidLiteral + "'" +
					" union " +
				" select s2.snapshot_guid,s2.snapshot_type,s2.target_name,s2.target_type,s2.display_target_name,s2.display_target_type," +
					" s2.description,null,s2.start_timestamp,null,s2.is_current " +
					" from mgmt_ecm_snapshot s2 " +
				" where s2.snapshot_guid = '" + guidLiteral + "' and s2.is_current='Y'" +
				  " union "+
				" select s2.snapshot_guid,s2.snapshot_type,s2.target_name,s2.target_type,s2.display_target_name,s2.display_target_type," +
					" s2.description,s3.creator,s2.start_timestamp,s3.load_timestamp,s2.is_current" +
					" from mgmt_ecm_snapshot s2,mgmt_ecm_savedhostconfig s3 " +
				" where s2.snapshot_guid = '" + guidLiteral + "' and s3.hostconfig_contents_guid=s2.snapshot_guid" ;

			try
			{
				oconn = (OracleConnection)connSrv.getConnection(request);

				// The query's three branches return a generic snapshot regardless of its current
				// flag, a normal snapshot only when it is current, and a normal snapshot joined to
				// its saved host configuration, which supplies creator and load time. The GUID is
				// written into the text, so no bind values are passed.
				result = TrackUtilities
					.executePreparedStatement(oconn,
								  query,
								  null,
								  null,
								  returnTypes,
								  maxSizesForVARCHAR,
								  false);
			}
			catch (SQLException e) 
			{
				// On either failure result stays null, so no ConfigurationInfo is built and null
				// is returned.
				CompareWizUtils.logException(s_log, e);
				CompareWizUtils.displayException( request,
						e, 
						PolicyJspMsg.class.getName(),
						"SQL_ERROR",
						null);
			}			
			catch (RepositoryOperationException e) 
			{
				CompareWizUtils.logException(s_log, e);
				CompareWizUtils.displayException( request, e );
			}


			// Only the first row is used, even when more than one branch matched the GUID.
			if (result != null && result.size()>0)
			{
				Object []row = (Object[])result.get(0);
				// Built as current first; the block below switches it to stored when the row's
				// is_current column is N.
				firstConfig = new ConfigurationInfo( (String)row[0],    // SNAPSHOT_GUID
						(String)row[1],    // SNAPSHOT_TYPE
						(String)row[2],    // TARGET_NAME
						(String)row[3],    // TARGET_TYPE
						(String)row[4],    // DISPLAY_TARGET_NAME
						(String)row[5],    // DISPLAY_TARGET_TYPE
						true);             // isCurrent

				// if this is a stored configuration get other attributes
				if(null!= row[10] && "N".equals((String)row[10]))
				{
					// obtain locale to return datetime attributes in correct
					// format.
					Locale m_locale = NLSUtil.getClientLocale(request);
					// Falls back to the JVM default locale when the client locale cannot be
					// determined.
					if( m_locale == null )
					{
						m_locale = java.util.Locale.getDefault();
					}
					
					// Only rows whose is_current is N get collected time, saved time, description
					// and owner; rows with Y or null keep isCurrent true and leave these
					// attributes unset.
					firstConfig.setIsCurrent(false);

					// Column 8 holds start_timestamp and column 9 the saved or load timestamp,
					// both formatted for the client locale.
					String collTime = NLSUtil.getFormattedDate(m_locale,(Timestamp)row[8]);
					firstConfig.setCollected(collTime);

					String savedTime = NLSUtil.getFormattedDate(m_locale, (Timestamp)row[9]);
					firstConfig.setSavedToRepos(savedTime);

					firstConfig.setDescription((String)row[6]);
					firstConfig.setOwner((String)row[7]);
				}
			}
		}
		return firstConfig;
	}

	/**
	 * Advances the wizard once a first configuration is known, taken from request parameters first
	 * and otherwise from the selected row of the result table matching the bean's search type.
	 * Returning null keeps the user on this page.
	 */
	protected PageForward doNext(PageInfo pageInfo)
	throws IOException, ServletException
	{ 
		Steps steps = getSteps(pageInfo);
		steps.getPages();
		pageInfo.getQueryParams();
		HttpServletRequest request = pageInfo.getServletRequest();
		FirstConfigBean bean = (FirstConfigBean)getBean(pageInfo);
		String value = null;

		String configGuid = null;

		NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), request);
		
		CompareConfigBaseWizInfo wizInfo = null;

		ConfigurationInfo firstConfig = null;
		firstConfig = initFirstConfigInfo(pageInfo);
		
		if(firstConfig == null)
		{
			// The search type decides which radio-group parameter is read; any search type other
			// than latest or saved leaves value null, so the method returns null.
			if("latest".equals(bean.getSearchType()))
			{
				value = request.getParameter("latestConfigResult:selected");
			}
			else if("saved".equals(bean.getSearchType()))
			{
				value = request.getParameter("savedConfigResult:selected");
			}

			// If nothing selected, stay on the first configuration page
			if( value != null && !value.equals("") )
			{
				if("latest".equals(bean.getSearchType()))
				{
					// retrieve the selected target
					LatestConfigResultUI uiDataSource = bean.getLatestConfigUIDataSource();
					// The selected parameter indexes the visible page, so the first visible row is
					// added to get the absolute row; for example, first visible row 10 and
					// selection 3 give row 13. A non-numeric value throws NumberFormatException.
					int rowIndex = uiDataSource.getIndexOfFirstVisibleRow() + Integer.parseInt(value);
					firstConfig = uiDataSource.getConfigInfo(rowIndex);
				}
				else if("saved".equals(bean.getSearchType()))
				{
					// retrieve the selected target
					SavedConfigResultUI uiDataSource = bean.getSavedConfigUIDataSource();
					int rowIndex = uiDataSource.getIndexOfFirstVisibleRow() + Integer.parseInt(value);
					firstConfig = uiDataSource.getConfigInfo(rowIndex);
				}
			}
			else
			{
				return null;
			}
		}

		if(firstConfig != null)
		{
			// Reuses the wizard info already kept in the step data so settings from other steps
			// survive; a new object is created only when none is stored.
			wizInfo = (CompareConfigBaseWizInfo)steps.getData(COMPARE_CONFIG_BASE_WIZ_INFO);
			if(wizInfo == null)
				wizInfo = new CompareConfigBaseWizInfo();
			wizInfo.setIsJob(true);
			wizInfo.setTargetType(firstConfig.getTargetType());
			wizInfo.setDisplayTargetType(firstConfig.getDisplayTargetType());
			wizInfo.setFirstConfig(firstConfig);
			
			// Label for later pages made of the display name and display type, for example db1 and
			// Database Instance give "db1 (Database Instance)".
			steps.setData("firstConfigTargetText",firstConfig.getDisplayTargetName()+" ("+wizInfo.getDisplayTargetType()+")");
			steps.setData("firstConfigCollectedTime",firstConfig.getCollected(pageInfo));

			// Stored back so that a newly created wizard info is kept in the step data.
			steps.setData(COMPARE_CONFIG_BASE_WIZ_INFO, wizInfo);

			return super.doNext(pageInfo);
		}
		else
			return null;
	}

	/**
	 * Runs before the page renders: clears the detail flag, applies goto and sort on the result
	 * tables, rebuilds the search SQL, then either refreshes or restores the results and sets the
	 * help topic.
	 */
	protected PageForward prepareData(PageInfo pageInfo)
	throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");
		SearchBean sb;
		FirstConfigBean bean = (FirstConfigBean)getBean(pageInfo);

		sb = getSearchBean(pageInfo,bean);
		Steps steps = getSteps(pageInfo);
		StepPage page = getCurrentPage(pageInfo);
		
		steps.setData("showFirstConfigDetail", Boolean.FALSE);
		page.setData( "formName", "pageForm" );

		// handle cases for latest configuration and saved configuration
		// selection
		if(event != null )
		{
			String source = request.getParameter("source");
			// Paging and sorting are applied only when the event comes from one of the two result
			// tables; handleEvent skips the base handling for those sources, so they are applied
			// here instead.
			if ((("latestConfigResult".equals(source))||
					("savedConfigResult".equals(source)))&& 
			event.equals("goto"))
			{
				onGoto(pageInfo);
			}
			else if ((("latestConfigResult".equals(source))||
					("savedConfigResult".equals(source)))&&
					event.equals("sort"))
			{
				onSort(pageInfo);
			}
		}

		
		if ((sb != null)&&(bean != null))
		{
			// The SQL is rebuilt on each render so the bean always follows the current filter
			// values.
			sb.buildSqlStatement();
			bean.setSqlStatement(sb.getSqlStatement());
			
			// An event stored in the page data overrides the request's event; this is how a back
			// navigation reaches the branch below.
			String pageEvent = (String) page.getData("event");
			if (pageEvent != null)
				event = pageEvent;
			
			// Only load and the search-filter events SCPESI, SCPEA and SCPES rerun the query; goto
			// and sort leave the current rows alone so paging and sort order are kept.
			if ((event == null) || (event.equals("doLoad")) || event.equals("SCPESI") || event.equals("SCPEA") || event.equals("SCPES"))
			{
				bean.updateResultsTable(pageInfo);
			}
			else if ("back".equals(event))
			{	
				onBack(pageInfo);
			}
		}

		// A missing help topic is only logged; the page still renders.
		try
		{
			OnlineHelp.setConfigHelpTopic(pageInfo);
		}
		catch( HelpNoTopicFoundException h)
		{
			CompareWizUtils.logException(s_log, h);
		}

		return super.prepareData( pageInfo );
	}

	/**
	 * Rebuilds the search from values saved in the page data when the user comes back to this
	 * page: a stored configuration restores saved mode with the saved filter ids, a current one
	 * restores latest mode with the simple filter ids. The page data must hold isCurrent, since
	 * unboxing a null Boolean throws NullPointerException.
	 */
	private void onBack(PageInfo pageInfo)
	{
		getSteps(pageInfo);
		StepPage page = getCurrentPage(pageInfo);
		String target = null;
		String type = null;
		String configGuid = null;

		Boolean isCurrent = (Boolean)page.getData("isCurrent");
		target = (String)page.getData("target");
		type = (String)page.getData("type");
		// Only a stored configuration has its GUID passed on to updateResultsTable; in latest mode
		// configGuid stays null.
		if(!isCurrent)
			configGuid = (String)page.getData("fConfigGuid");

		FirstConfigBean bean = (FirstConfigBean)getBean(pageInfo);
		if(bean != null)
		{
			SearchBean sb = getSearchBean(pageInfo,bean);			
			sb.getDescriptor();

			if(!isCurrent)
			{
				bean.setSearchType("saved");
				sb.setSimpleMode(false);

				if(target != null)
				{
					sb.setFilterValue("LBL_TARGET_NAME",target);
					// Applies the SCPSIE operator to the target name filter.
					sb.getDescriptor().getFilter("LBL_TARGET_NAME").setTopOperator("SCPSIE");
				}
				if(type != null)
				{
					sb.setFilterValue("LBL_TARGET_TYPE",type);
				}
			}
			else
			{
				bean.setSearchType("latest");
				sb.setSimpleMode(true);

				if(target != null)
				{
					sb.setFilterValue("SEARCH_NO_LBL",target);
				}
				if(type != null)
				{
					sb.setFilterValue("SEARCH_CONFIG_LBL",type);
				}
				// In latest mode the selection goes back to the first row.
				bean.setSelectedIndex(0);
			}
			
			sb.inSimpleMode();			
			sb.getDescriptor();
			sb.buildSqlStatement();
			bean.setSqlStatement(sb.getSqlStatement());
			bean.updateResultsTable(pageInfo, configGuid);
		}
		getSearchBean(pageInfo,bean);
	}

	/** handle an event.
	 * @param event The event to be handled.
	 * @throws ServletException Exception thrown when there is a problem with processing.
	 * @throws IOException Exception thrown when there is a an I/O error.
	 */
	protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
	{
		// SCP-prefixed events go to onSearchFilterEvent, which returns null, and submitSearch sets
		// null as well, so destination stays null and handleEvent falls back to its default page
		// file.
		pageInfo.getServletRequest();
		String destination = null;

		if(event != null)
		{
			if (event.startsWith("SCP"))
				destination = onSearchFilterEvent(pageInfo);

			if (event.equals("submitSearch"))
				destination = null;
			// Any non-null event, including doLoad, moves the selection back to the first row.
			setSelectedIndex( pageInfo, 0 );
		}
		if(destination !=null)
		{
			PageForward pageFwd = new PageForward(destination, true);
			setPageForward( pageInfo, pageFwd );
		}
		
		return destination;
	}

	/**
	 * Applies a search-filter event in three stages: form update errors stop processing, then
	 * search event errors stop it, and only a clean event updates the bean. Nothing happens when
	 * the session holds no search bean, and it always returns null.
	 */
	private String onSearchFilterEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);       
		if (null != sb)
		{
			Hashtable updateErrors = new Hashtable();
			sb.setPageInfo(pageInfo);
			sb.updateForm(pageInfo, updateErrors);
			if (!updateErrors.isEmpty())
			{	
				// The event is not handled when the form itself has errors.
				pageInfo.getServletRequest().setAttribute(ERRORS, updateErrors);
			}
			else
			{
				Hashtable eventErrors = sb.handleEvent(pageInfo);
				if(null != eventErrors && !eventErrors.isEmpty())
				{
					pageInfo.getServletRequest().setAttribute(ERRORS, eventErrors);
				}
				else
				{
					String event = pageInfo.getServletRequest().getParameter("event");

					// search criteria (SC) has changed
					if ("SCPES".equals(event))
					{
						FirstConfigBean bean = (FirstConfigBean)getBean(pageInfo);
						// A changed search (SCPES) copies the rebuilt SQL into the bean so
						// prepareData queries with it.
						bean.setSqlStatement(sb.getSqlStatement());
					}

					// switch from latest to saved search
					// the latest and saved search pages use different filter
					// values.  reset the filter values in the SC criteria
					if(event.equals("SCPESI") || event.equals("SCPEA"))
					{
						onSwitchSearchType(pageInfo);
					}
				}
			}
		}

		return null;
	}

	/**
	 * The latest and saved modes keep the target name and type in different filters, SEARCH_NO_LBL
	 * and SEARCH_CONFIG_LBL versus LBL_TARGET_NAME and LBL_TARGET_TYPE, so switching copies the
	 * values across. A null source value is not copied, which leaves the old destination value in
	 * place.
	 */
	private String onSwitchSearchType(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");
		FirstConfigBean bean = (FirstConfigBean)getBean(pageInfo);
		SearchBean sb = getSearchBean(pageInfo,bean);
		sb.getDescriptor();

		if(event.equals("SCPESI"))
		{
			bean.setSearchType("latest");
			sb.setSimpleMode(true);
			String target = sb.getFilterValue("LBL_TARGET_NAME");
			String type = sb.getFilterValue("LBL_TARGET_TYPE");
			
			if(target != null)
			{
				sb.setFilterValue("SEARCH_NO_LBL",target);
			}
			if(type != null)
			{
				sb.setFilterValue("SEARCH_CONFIG_LBL",type);				
			}
		}
		else if(event.equals("SCPEA"))
		{
			bean.setSearchType("saved");
			sb.setSimpleMode(false);
			String target = sb.getFilterValue("SEARCH_NO_LBL");
			String type = sb.getFilterValue("SEARCH_CONFIG_LBL");
			
			if(target != null)
			{
				sb.setFilterValue("LBL_TARGET_NAME",target);
			}
			if(type != null)
			{
				sb.setFilterValue("LBL_TARGET_TYPE",type);
			}
		}

		return null;
	}

	/**
	 * Sends the user to the shared target-selection page for a single target, searching at once
	 * with the current name filter. The return URL brings back filterToSet and SCPNIN, so
	 * handleProcessSelectedTargets knows which filter to fill.
	 */
	private PageForward handleInitializeMyTargetSelection(PageInfo pageInfo, SearchBean sb) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		Map properties = pageInfo.getProperties();
		TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
		ResourceBundle rb = ResourceBundle.getBundle(CompareConfigWizMsg.class.getName(), 
				NLSUtil.getClientLocale(request));

		targetSelection.setAllowOnlySingleSelection(true);
		targetSelection.setPreSelectOn(true);
		targetSelection.setShowOnHost(false);
		targetSelection.setTargetSelectionPageHeader(rb.getString("HDR_TARGET_SEL"));
		targetSelection.setShowAllTargetType(true);

		SearchParamBean tpSearchBean = new SearchParamBean();

		// the latest and saved pages use different filters for the
		// target name.  use the search type to determine which one to use...
		FirstConfigBean bean = (FirstConfigBean)getBean(pageInfo);
		bean.getSearchType();
		String filterVal = null;

		// Latest mode uses SEARCH_NO_LBL; any other search type, null included, uses
		// LBL_TARGET_NAME.
		String filterId = "latest".equals(bean.getSearchType()) ? "SEARCH_NO_LBL" : "LBL_TARGET_NAME";
		filterVal = sb.getFilterValue(filterId);

		// Empty or whitespace-only filter values are not passed as the initial search name.
		if (filterVal != null && filterVal.trim().length() > 0)
			tpSearchBean.setTargetName(filterVal);

		targetSelection.setSearchParamBean(tpSearchBean);
		targetSelection.setSearchOnLoad(true); 
		// These entries go into the page properties and from there into the return URL.
		properties.put("filterToSet", filterId);
		properties.put("SCPNIN", sb.getId());
		String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,pageInfo.getFileName()),
										  properties,
										  null);
		targetSelection.setReturnURL(returnURL);

		String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelection);

		return new PageForward(targetSelectionURL, true);
	}

	/**
	 * Copies the names of the targets chosen on the selection page into the filter named by
	 * filterToSet; target types are not applied. With several selections the last name would win,
	 * but selection was limited to one target.
	 */
	private void handleProcessSelectedTargets(PageInfo pageInfo, SearchBean sb) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String filterToSet = request.getParameter("filterToSet");
		TargetSelectionUIBean targetSelection = TargetSelectionUtil.getTargetSelectionUIBean(request);

		if (targetSelection != null) 
		{
			ArrayList selectedTargets = targetSelection.getSelectedTargets();

			for (int i = 0; i < selectedTargets.size(); i++) 
			{
				SelectedTarget selectedTarget = (SelectedTarget)selectedTargets.get(i);
				
				String targetName = selectedTarget.getTargetName();
				String targetType = selectedTarget.getTargetType();
				
				String s = targetName + targetType;
				sb.setFilterValue(filterToSet, targetName);
			}
		}
	}

	/**
	 * The source value is only checked for being non-empty; the bean's current UI data source is
	 * returned only when it is a TableUIDataSource, otherwise null.
	 */
	protected Object getSourceObject(PageInfo pageInfo, String source)
	throws IntrospectionException, InvocationTargetException, IllegalAccessException
	{
		Object sourceObject = null;

		if ((source != null) && (!source.equals("")))
		{
			FirstConfigBean bean = (FirstConfigBean)getBean(pageInfo);
			if (bean != null)
			{
				// currently only support for table data source
				sourceObject = bean.getUiDataSource();
				if (sourceObject != null)
				{
					if(!(sourceObject instanceof TableUIDataSource))
						sourceObject = null;
				}
			}
		}
		return sourceObject;
	}

	/**
	 * Handles paging: the value all shows every row starting at row 0, while a number is a 1-based
	 * row that becomes the 0-based first visible row, so 11 gives 10 and turns show-all off.
	 */
	protected void onGoto(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		try
		{
			String source = request.getParameter("source");
			Object sourceObject = getSourceObject(pageInfo,source);
			if (sourceObject != null)
			{
				String value = request.getParameter("value");
				if ((value != null) && (!value.equals("")))
				{
					int rowIndex = 0; 
					// A TableUIDataSource that is not a SimpleTableUIDataSource throws
					// ClassCastException, which the catch below turns into a ServletException.
					SimpleTableUIDataSource uiDataSource = (SimpleTableUIDataSource)sourceObject;
					if ("all".equals(value))
					{
						uiDataSource.setShowAll("yes");
					}
					else
					{
						rowIndex = Integer.parseInt(value)-1;
						uiDataSource.setShowAll("no");
					}
					uiDataSource.setIndexOfFirstVisibleRow(rowIndex);
				}
			}
		}
		catch(Exception e)
		{
			// Any failure, including a non-numeric value, is logged and rethrown as a
			// ServletException carrying only the exception's text.
			CompareWizUtils.logException(s_log, e);
			throw new ServletException(e.toString());
		}
	}

	/**
	 * Sorts the current table by the column index in value; the order is ascending only when state
	 * is exactly ascending, and descending for any other or missing state.
	 */
	protected void onSort(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		try
		{
			String source = request.getParameter("source");
			Object sourceObject = getSourceObject(pageInfo,source);
			if (sourceObject != null)
			{
				String value = request.getParameter("value");
				if ((value != null) && (!value.equals("")))
				{
					SimpleTableUIDataSource uiDataSource = (SimpleTableUIDataSource)sourceObject;
					TwoDDataSource twoDDataSource = uiDataSource.getTwoDDataSource();
					int columnIndex = Integer.parseInt(value);
					String state = request.getParameter("state");
					// A first visible row of -1 is left unchanged; any other value resets the
					// table to its first page after the sort.
					twoDDataSource.sort(columnIndex, ((state != null) && (state.equals("ascending"))));
					//also set the page index to the beginning of the table after sort
					if (uiDataSource.getIndexOfFirstVisibleRow() != -1)
						uiDataSource.setIndexOfFirstVisibleRow(0);
				}
			}
		}
		catch(Exception e)
		{
			CompareWizUtils.logException(s_log, e);
			throw new ServletException(e.toString());
		}
	}

	protected void setSelectedIndex(PageInfo pageInfo, int ind)
	{
		FirstConfigBean beanObject = (FirstConfigBean)this.getBean(pageInfo);
		beanObject.setSelectedIndex(ind);
	}

	/**
	 * Clears the session bean so that the next getBean call rebuilds it from scratch.
	 */
	protected void resetBean(PageInfo pageInfo) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		session.setAttribute(SESSION_BEAN, null);
	}

	// expose the bean as request attributes
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		Object beanObject = getBean(pageInfo);

		if (beanObject != null) 
		{
			request.setAttribute(DEFAULT_BEAN, beanObject);
			request.setAttribute(FIRST_CONFIG_BEAN, beanObject);
		}
	}

	/**
	 * Entry point for each request on this page. A configuration named by parameters skips
	 * straight to doNext; otherwise the form is updated, target-selection round trips are handled,
	 * onEvent runs, and either the forward it left in the request or the base handler's forward is
	 * returned.
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");
		String firstConfigGuid = request.getParameter("fConfigGuid");
		String target = request.getParameter("target");
		String type = request.getParameter("type");
		// Either fConfigGuid alone or all three of target, type and snapshotType skip the
		// selection page; target and type without snapshotType fall through to the normal page.
		String snapshotType = request.getParameter("snapshotType");

		// the first configuration has been passed in; go on to the next page
		if(firstConfigGuid != null || (target != null && type != null && snapshotType != null))
			return doNext(pageInfo);

		// doLoad means basically the page is reloaded
		if (event == null || event.equals("doLoad") )
		{
			// A request without an event counts as a fresh load and starts over with a new session
			// bean.
			resetBean(pageInfo);
			event = "doLoad";
		}

		FirstConfigBean bean2 = (FirstConfigBean)getBean(pageInfo);
		SearchBean sb = getSearchBean(pageInfo,bean2);

		// update the search form
		Hashtable updateErrors = new Hashtable();
		sb.setPageInfo(pageInfo);
		sb.updateForm(pageInfo, updateErrors);
		if (!updateErrors.isEmpty())
		{
			// Form errors prevent the target-selection events below from running.
			pageInfo.getServletRequest().setAttribute(ERRORS, updateErrors);
		} 
		else
		{
			// Opening target selection leaves this page at once; processing the returned targets
			// only fills the filter and carries on.
			if ("initializeMyTargetSelection".equals(event))
					return handleInitializeMyTargetSelection(pageInfo, sb);
			else if ("processSelectedTargets".equals(event))
					handleProcessSelectedTargets(pageInfo ,sb);

		}

		String newPage = onEvent(event, pageInfo);
		// A forward stored under fwdRwd by setPageForward during this request wins over everything
		// below.
		PageForward pageFwd = getPageForward(pageInfo);
		if (pageFwd != null)
			return pageFwd;
		
		String source = request.getParameter("source");
		// Result-table events skip the base handler; prepareData applies them instead.
		if ((!("latestConfigResult".equals(source))&& !(("savedConfigResult".equals(source)))))
			pageFwd = super.handleEvent(pageInfo);

		// Without a destination the same page file is shown again.
		if (newPage == null)
			newPage = "ecm/config/compareWizard/compareWizFirstConfig";

		pageInfo.setFileName(newPage);

		setRequestAttributes(pageInfo);

		return pageFwd;
	}
	
	/**
	 * Returns the session bean or builds a new one holding data sources for latest and saved
	 * results, a search bean and the client locale when known. It is stored in the session so
	 * later requests reuse the same data sources and paging state.
	 */
	protected Object getFirstConfigBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		
		HttpSession session = request.getSession(true);
		FirstConfigBean bean = null;
		Object beanObject = session.getAttribute(SESSION_BEAN);
		if (beanObject != null && beanObject instanceof FirstConfigBean) 
		{
			bean = (FirstConfigBean) beanObject;
		}
		else 
		{
			String servletContextPath = EcmSessionUtil.getContextPath(request);

			bean = new FirstConfigBean();
			bean.setServletContextPath(servletContextPath);

			// instantiate the data source for the latest and saved configurations
			// store them in the bean data.
			LatestConfigResultUI latestConfigUiDataSource = new LatestConfigResultUI(new LatestConfigResult(pageInfo));
			SavedConfigResultUI savedConfigUiDataSource = new SavedConfigResultUI(new SavedConfigResult(pageInfo));
			latestConfigUiDataSource.setServletContextPath(servletContextPath);
			savedConfigUiDataSource.setServletContextPath(servletContextPath);
			bean.setLatestConfigUIDataSource(latestConfigUiDataSource);
			bean.setSavedConfigUIDataSource(savedConfigUiDataSource);

			// initialize the search bean
			SearchBean sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(), m_search);
			bean.setSearchBean(sb);

			// The bean's locale is set only when the client locale is known.
			if (null != NLSUtil.getClientLocale(request))
			{
				bean.setLocale(NLSUtil.getClientLocale(request));
			}
			session.setAttribute (SESSION_BEAN, bean);
		}
		return bean;
	}


	/** Returns the first configuration bean of the session, creating it if needed,
	 * and exposes it as request attributes.
	 */
	protected Object getBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		HttpSession session = request.getSession(true);
		request.getParameter("event");
		FirstConfigBean bean = null;
		Object beanObject = session.getAttribute(SESSION_BEAN);

		if (beanObject != null && beanObject instanceof FirstConfigBean)
		{
			bean = (FirstConfigBean) beanObject;
		}
		else
		{
			bean = (FirstConfigBean) getFirstConfigBean(pageInfo);
		}

		// The bean outlives requests, so it receives the current request's PageInfo on every call.
		bean.setPageInfo(pageInfo);

		request.setAttribute(DEFAULT_BEAN, bean);
		request.setAttribute(FIRST_CONFIG_BEAN, bean);
		return bean;
	}


/**
 * Returns the search bean recorded on the page bean by id; without an id it creates one from
 * m_search and records it on the bean so later calls find it. A null bean yields null.
 */
private SearchBean getSearchBean(PageInfo pageInfo, FirstConfigBean bean)
{
	SearchBean searchBean = null;
	if(null != bean)
	{
		if(null != bean.getSearchBeanId())
		{
			searchBean = SearchBean.getInstance(pageInfo, true, bean.getSearchBeanId());
		}
		else
		{
			searchBean = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(), m_search);
			bean.setSearchBean(searchBean);
		}
	}
	return searchBean;
}

/**
 * Request attributes last one request, so only a forward set earlier in the same request is seen.
 */
protected PageForward getPageForward(PageInfo pageInfo)
{
	HttpServletRequest request = pageInfo.getServletRequest();
	PageForward pageFwd = (PageForward)request.getAttribute("fwdRwd");
	return pageFwd;
}

protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
{
	HttpServletRequest request = pageInfo.getServletRequest();
	request.setAttribute("fwdRwd", pageFwd);
}

}
