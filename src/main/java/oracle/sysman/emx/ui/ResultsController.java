package oracle.sysman.emx.ui;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.apache.log4j.Category;

/**
 * Controls the deployment results page for the Tool Center application.
 */
public class ResultsController extends PageHandler {
	/** Category for logging */
	private static final Category m_log = Category.getInstance(ResultsController.class);

	/**
	 * The default cache key for the ResultsTableBean
	 */
	public static String TABLE_BEAN = "deployResults";

	/**
	 * Cache key for the ResultsTableBean
	 */
	protected String m_tableBean = TABLE_BEAN;

	/**
	 * Search integration for the "deploymentStatus" search type, shared by the search bean calls
	 * on this page.
	 */
	private TCSearchIntegrator m_searchInteg;

	public ResultsController() {
		m_searchInteg = new TCSearchIntegrator("deploymentStatus");
	}

	/**
	 * Prepare necessary data for the deployment results page.
	 * 
	 * @param pageInfo
	 * @return PageForward
	 * @throws ServletException
	 * @throws IOException
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		// The search bean is created only when this request attribute is absent.
		if (null == request.getAttribute("eml_ecm_sc_uiNode"))
			SearchBean.getInstance(request, m_searchInteg.getSearchType(), m_searchInteg.getSearchVersion(),
					m_searchInteg);
		ResultsTableBean rtb = null;
		String event = request.getParameter("event");
		// These events work on the existing cached table, keeping its sort, page and results. Any
		// other event replaces it with a fresh bean.
		if (event != null
				&& (event.equals("SCPES") || event.equals("sort")
						|| event.equals("goto") || event.equals("preset"))) {
			rtb = getResultsTableBean(pageInfo);
		} else {
			rtb = new ResultsTableBean(pageInfo);
			MPUtil.setCachedObject(pageInfo, m_tableBean, rtb);
		}
		request.setAttribute(m_tableBean, rtb);

		// Set the tabs
		Link[] links = AdminData.getSetupTabs(request);
		request.setAttribute("setupLinks", links);
		// Setup error message bean
		MPUtil.setupErrorHandling(pageInfo.getServletContext(), request, true);

		// setup help topic
		HelpUtil.setPageHelpTopic(pageInfo);

		return super.prepareData(pageInfo);
	}

	/**
	 * Get the page header.
	 * 
	 * @param pageInfo
	 * @return page header
	 */
	@Override
	protected String getPageHeader(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);
		return bundle.getString("DEPLOY_RESULTS_TITLE");
	}

	/**
	 * Handle an event for the deployment results page
	 * 
	 * @param pageInfo PageInfo
	 * @return PageForward
	 * @throws IOException
	 * @throws ServletException
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");
		Hashtable updateErrors = new Hashtable();
		// When a search bean is already in the session, form updates and events go through it.
		// Otherwise a search with the preset filters runs directly.
		SearchBean sb = SearchBean.getFromSession(pageInfo, m_searchInteg);
		if (sb != null) {
			PageForward nextPage = null;
			sb.updateForm(pageInfo, updateErrors);
			if (!updateErrors.isEmpty()) {
				EcmUtil.addErrorsToRequest(pageInfo, updateErrors);
			} else {
				if (event != null) {
					if (event.equals("sort"))
						nextPage = handleSortEvent(pageInfo);
					else if (event.equals("goto"))
						nextPage = handleGotoEvent(pageInfo);
				}

				Hashtable eventErrors = sb.handleEvent(pageInfo);
				if (eventErrors != null && !eventErrors.isEmpty()) {
					EcmUtil.addErrorsToRequest(pageInfo, eventErrors);
				} else {
					// A new search replaces the cached table before the search runs, so the
					// results never mix with the old ones.
					if ("SCPES".equals(event)) {
						ResultsTableBean bean = new ResultsTableBean(pageInfo);
						MPUtil.setCachedObject(pageInfo, m_tableBean, bean);
						// Date errors are only cached as a message; the search still runs.
						checkDateFields(pageInfo, sb);
						bean.handleSearch(pageInfo, sb.getSqlStatement());
					}
				}
			}
			if (nextPage != null)
				return nextPage;
			return super.handleEvent(pageInfo);
		}

		sb = SearchBean.getInstance(pageInfo, m_searchInteg.getSearchType(), m_searchInteg.getSearchVersion(),
				m_searchInteg, false, false);

		// The "preset" event fills in the filters from the query parameters type, version and
		// agent. Absent parameters leave their filters unchanged.
		if (event != null && event.equals("preset")) {
			Map queryParams = pageInfo.getQueryParams();
			String paramValue = (String) queryParams.get("type");
			if (paramValue != null) {
				sb.setFilterValue("LBL_MP_NAME", paramValue);
			}
			paramValue = (String) queryParams.get("version");
			if (paramValue != null) {
				sb.setFilterValue("LBL_MP_VERSION", paramValue);
			}
			paramValue = (String) queryParams.get("agent");
			if (paramValue != null) {
				sb.setFilterValue("LBL_AGENT", paramValue);
			}
		}

		sb.updateForm(pageInfo, updateErrors); //to save fields in form
		if (!updateErrors.isEmpty()) {
			EcmUtil.addErrorsToRequest(pageInfo, updateErrors);
		}
		// Registers the search bean in the session, so the next request takes the branch above.
		SearchBean.getInstance(pageInfo, true, sb.getId()); //to set sb to session

		ResultsTableBean bean = new ResultsTableBean(pageInfo);
		MPUtil.setCachedObject(pageInfo, m_tableBean, bean);
		checkDateFields(pageInfo, sb);
		bean.handleSearch(pageInfo, sb.getSqlStatement());

		handleGotoEvent(pageInfo);

		return super.handleEvent(pageInfo);
	}

	/**
	 * Handle the sort event for the results table.
	 * 
	 * @param pageInfo PageInfo
	 * @return PageForward Returns null since no page forwarding is needed to handle the sort event for the results
	 *         table on the deployment results page.
	 */
	private PageForward handleSortEvent(PageInfo pageInfo) {
		ResultsTableBean bean = getResultsTableBean(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		bean.handleSelection(request);
		bean.handleSort(request);
		return null;
	}

	/**
	 * Handle the goto event for the results table.
	 * 
	 * @param pageInfo PageInfo
	 * @return PageForward Returns null since no page forwarding is needed to handle the goto event for the results
	 *         table on the deployment results page.
	 */
	private PageForward handleGotoEvent(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ResultsTableBean bean = getResultsTableBean(pageInfo);
		bean.handleGoto(request);
		return null;
	}

	/**
	 * Check the values of the date fields. The beginning date must be earlier than or equal to the ending date. If the
	 * values are illegal, an error message is cached for the session. The dates should be in the client's
	 * locale's short format.
	 * 
	 * @param pageInfo PageInfo
	 * @param searchBean SearchBean
	 */
	private void checkDateFields(PageInfo pageInfo, SearchBean searchBean) {
		// Get the begin and end date filter values.
		String beginDateValue = searchBean.getFilterValue("LBL_DEPLOY_DATE");
		// Either value may hold a date, then "%SCP%", then a time. splitDate separates the two
		// parts.
		String endDateValue = searchBean.getFilterValue("LBL_DEPLOY_DATE_END");

		// Parse dates/times string to a Date object so that we can do compare and
		// check validity of the dates
		Locale clientLocale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
		DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, clientLocale);
		// The time part must match "hh:mm:ss:a", a 12-hour clock with an AM/PM marker, for example
		// "03:15:00:PM".
		DateFormat time_df = new SimpleDateFormat("hh:mm:ss:a");

		Date beginDate = null;
		Date beginTime = null;
		Date endDate = null;
		Date endTime = null;
		if (beginDateValue != null)// Remove leading and trailing blank spaces for safety
			beginDateValue = beginDateValue.trim();
		if (endDateValue != null)// Remove leading and trailing blank spaces for safety
			endDateValue = endDateValue.trim();

		// Does the user put in a Beginning Date?

		// Yes, parse the string
		// Get the beginning date and, if a time was entered, the time of day.
		// If the begin date is invalid set the error that it's invalid
		// within the current client browser's locale.
		if (beginDateValue != null && beginDateValue.length() > 0) {
			try {
				String[] dateAndTime = splitDate(beginDateValue);
				beginDate = client_df.parse(dateAndTime[0]);
				if (dateAndTime[1] != null)
					beginTime = time_df.parse(dateAndTime[1]);
			} catch (ParseException ex) {
				HttpServletRequest request = pageInfo.getServletRequest();
				ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);
				MPUtil.setErrorMessage(pageInfo.getServletContext(), request.getSession(), bundle
						.getString("ERROR_BEGIN_DATE"));
			}

		}

		// Does the user put in a Ending Date?

		// Yes, parse the string
		// Get the ending date and, if a time was entered, the time of day.
		// If the end date is invalid set the error that it's invalid
		// within the current client browser's locale.
		if (endDateValue != null && endDateValue.length() > 0) {
			try {
				String[] dateAndTime = splitDate(endDateValue);
				endDate = client_df.parse(dateAndTime[0]);
				if (dateAndTime[1] != null)
					endTime = time_df.parse(dateAndTime[1]);
			} catch (ParseException ex) {
				HttpServletRequest request = pageInfo.getServletRequest();
				ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);
				MPUtil.setErrorMessage(pageInfo.getServletContext(), request.getSession(), bundle
						.getString("ERROR_END_DATE"));
			}
		}

		// Do we have two valid dates?
		boolean dateError = false;
		// Compared only when both dates parse. Times matter only on the same day, and only when
		// both times are given.
		if (beginDate != null && endDate != null) {
			// Yes, are they on the same day?
			if (beginDate.equals(endDate)) {
				// Yes, are there beginning and ending times?
				if (beginTime != null && endTime != null) {
					// if ending time is before beginning time we have an error
					dateError = endTime.before(beginTime);
				}
			} else {
				// No, is the beginning date the later date?
				dateError = beginDate.after(endDate);
			}
		}

		// the date combination is in error so set the error message
		if (dateError) {
			HttpServletRequest request = pageInfo.getServletRequest();
			ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);
			MPUtil.setErrorMessage(pageInfo.getServletContext(), request.getSession(), bundle
					.getString("ERROR_BEGIN_END_DATE"));
		}

	}

	/**
	 * Splits "date%SCP%time" into {date, time}. Without the marker the time is null; for example,
	 * "1/2/09" gives {"1/2/09", null}.
	 */
	private String[] splitDate(String dateValue) {
		String[] result = new String[2];
		final String SCP = "%SCP%";
		int pos = dateValue.indexOf(SCP);
		if (pos < 0) {
			result[0] = dateValue;
			result[1] = null;
		} else {
			result[0] = dateValue.substring(0, pos);
			result[1] = dateValue.substring(pos + SCP.length());
		}
		return result;
	}

	/**
	 * Retrieve the results table bean from the cached object. If a bean is not found, create a new one.
	 * 
	 * @param pageInfo PageInfo
	 * @return ResultsTableBean
	 */
	private ResultsTableBean getResultsTableBean(PageInfo pageInfo) {
		ResultsTableBean bean = (ResultsTableBean) MPUtil.getCachedObject(pageInfo, m_tableBean);
		if (bean == null) {
			bean = new ResultsTableBean(pageInfo);
			MPUtil.setCachedObject(pageInfo, m_tableBean, bean);
		}

		return bean;
	}

	@Override
	public Link[] getNavigatorPath(PageInfo pageInfo) {
		// The array has room for four links: the three breadcrumb base links plus this page's
		// title. The list's contents are copied into it.
		Link[] links = new Link[4];

		ArrayList l = new ArrayList(Arrays.asList(MPUtil.getBreadcrumbBase(pageInfo)));

		// add the page title
		Link resPage = new Link();
		resPage.setText(getPageHeader(pageInfo));
		l.add(resPage);

		l.toArray(links);
		return links;
	}
}
