/*
 * Handles requests for the compliance history page, keeping one ComplianceHistoryBean per session
 * and updating it according to the event query parameter. A missing or refresh event reloads all
 * rows and the chart. The goto and sort events only page through or reorder the rows already held
 * in the bean, and refreshChart reloads just the chart for the group and day range in the request.
 * prepareData then places the bean, the selected range and a partial-page action for the filter
 * into the request. The group name comes from the page's target property and the range from the
 * filter request parameter, defaulting to 7 days.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

public class ComplianceHistoryCtlr extends HostPatchBaseCtlr 
{
  /**
   * Session key for the bean: the page path with slashes turned into underscores,
   * ecm_hostpatch_complianceHistory.
   */
  private static final String BEAN = 
                 "ecm/hostpatch/complianceHistory".replace('/', '_'); 
  private static final String COMPLIANCE_HISTORY_BEAN = "complianceHistoryBean";
  private static final String FILTER     = "filter";
  private static final String GROUP_NAME = "groupName";
  private static final String REFRESH_CHART = "refreshChart";
  private static final String FILTER_SEL_VALUE = "filterSelValue";
  private static final String COMPLIANCE_HISTORY_TABLE = 
                                          "complianceHistory";

  /**
   * Handles the page event given in the query parameters. This
   * method overrides its parent class.
   * 
   * @param PageInfo pageInfo
   * @return PageForward
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) 
                               throws IOException, ServletException
  {
    Map params = pageInfo.getQueryParams();
    String event = (String)params.get("event");
    // An event not listed here leaves the bean untouched; in every case the parent handler runs
    // afterwards.
    if ((event == null) || "refresh".equals(event)) {
      doResetBean(pageInfo);
    } else 
    if ("goto".equals(event)) {
      doGoto(pageInfo);
    } else 
    if ("sort".equals(event)) {
      doSort(pageInfo);
    } else 
    if (REFRESH_CHART.equals(event))  {
      doRefreshChart(pageInfo);
    }
    return super.handleEvent(pageInfo);
  }

  /**
   * Puts the page data into the request. This method overrides
   * its parent class.
   * 
   * @param PageInfo pageInfo
   * @return PageForward
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) 
                               throws IOException, ServletException
  {
    //  Load Filter data
    HashMap formParams = getParams(pageInfo);
    // The selected range is exposed so the filter drop-down shows the current choice; getBean
    // creates and fills the bean if the session has none yet.
    Integer filterSelValue = (Integer)formParams.get(FILTER_SEL_VALUE);

    ComplianceHistoryBean bean = getBean(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(FILTER_SEL_VALUE, filterSelValue);
    request.setAttribute(COMPLIANCE_HISTORY_BEAN, bean);

    setUIBean(pageInfo, 0);

    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    String pageHeader = hpRB.getString("COMPLIANCE_HISTORY");
    setPageHeader(pageInfo, pageHeader);

	  // Partial page update if Filter changes
    FirePartialAction fpa =
        new FirePartialAction(REFRESH_CHART, true,
                new String[]{"dependentID"});
	  // Changing the filter fires the refreshChart event as a partial page update, which reaches
	  // doRefreshChart through handleEvent and redraws only the chart.
	  request.setAttribute("onChangeFilter", fpa);

    return super.prepareData(pageInfo);
  }

  //----------------------------------------------
  //-  Events
  //----------------------------------------------

  private void doGoto(PageInfo pageInfo) throws ServletException {
    int startIdx = 0;
    Map params = pageInfo.getQueryParams();
    String currentVal = (String)params.get("value");
    // A missing value keeps index 0, which setStart ignores; a non-numeric value makes parseInt
    // throw NumberFormatException.
    if (currentVal != null)         startIdx = Integer.parseInt(currentVal);

    ComplianceHistoryBean bean = getBean(pageInfo);
    bean.setStart(startIdx);
  }

  private void doSort(PageInfo pageInfo) 
  {
    int colIdx = 0;
    Map params = pageInfo.getQueryParams();
    String sortState = (String)params.get("state");
    String colIdxStr = (String)params.get("value");
    // The column index defaults to 0, the group name column, and the state string is passed
    // unchanged to the bean's sort.
    if (colIdxStr != null) colIdx = Integer.parseInt(colIdxStr);

    ComplianceHistoryBean bean = getBean(pageInfo);
    bean.sort(sortState, colIdx);
  }

  private void doRefreshChart(PageInfo pageInfo) 
  {
    HashMap formParams = getParams(pageInfo);
    String groupName = (String)formParams.get(GROUP_NAME);
    Integer filterVal = (Integer)formParams.get(FILTER_SEL_VALUE);

    ComplianceHistoryBean bean = getBean(pageInfo);
    Connection conn = HostPatchUtil.getConnection(pageInfo);
    try {
      // Only the chart is rebuilt, while rows and paging stay as they were. The Integer day count
      // is unboxed here, and a SQL failure is shown on the page with its stack trace and logged
      // rather than thrown.
      bean.setChartData(pageInfo, conn, groupName, filterVal);
    } catch (SQLException se) {
      showMessageWithDetails(pageInfo, "error", 
                                    se.toString(),
                                    HostPatchUtil.getStackTrace(se),
                                    "HIDE_TRACE",
                                    "SHOW_TRACE");
      HostPatchUtil.logError(
                         "ComplianceHistoryBean.doRefreshChart: Setting data", 
                         se);
    } finally {
      try {
        // The connection is closed on success and on failure alike; a failed close is only logged.
        conn.close();
      } catch (SQLException se) {
        HostPatchUtil.logError(
                             "ComplianceHistoryBean.doRefreshChart: Closing conn", 
                             se);
      }
    }
    setFreshTimestamp(pageInfo);
  }


  //----------------------------------------------
  //-  Helpers
  //----------------------------------------------

  private ComplianceHistoryBean getBean(PageInfo pageInfo) {
    // The bean is created and filled on the first request of the session, then reused, so later
    // events see the rows and sort order left by earlier ones.
    ComplianceHistoryBean bean = 
	  		(ComplianceHistoryBean)getFromSession(pageInfo, BEAN);
		if (bean == null) {
			bean = new ComplianceHistoryBean(pageInfo);
      setBeanData(pageInfo, bean);

      setInSession(pageInfo, BEAN, bean);
		}  // 1st time into page
    return bean;
  }

  private void doResetBean(PageInfo pageInfo) 
  {
    boolean isToSetInSession = false;
    ComplianceHistoryBean bean = 
	  		(ComplianceHistoryBean)getFromSession(pageInfo, BEAN);
		if (bean == null) {
			bean = new ComplianceHistoryBean(pageInfo);
      isToSetInSession = true;
		} else {
      // Clearing first matters because setData appends rows; without it a refresh would list every
      // group twice.
      bean.resetData();
    }  // 1st time into page
    setBeanData(pageInfo, bean);
    if (isToSetInSession) {
      setInSession(pageInfo, BEAN, bean);
    }
  }
  
  private void setBeanData(PageInfo pageInfo, ComplianceHistoryBean bean) {
    HashMap formParams = getParams(pageInfo);
    String groupName = (String)formParams.get(GROUP_NAME);
    Integer filterVal = (Integer)formParams.get(FILTER_SEL_VALUE);

    Connection conn = HostPatchUtil.getConnection(pageInfo);
    try {
      // The bean loads both table and chart from one connection, which the finally block closes
      // whether or not loading fails.
      bean.setData(pageInfo, conn, groupName, filterVal);
    } catch (SQLException se) {
      showMessageWithDetails(pageInfo, "error", 
                                    se.toString(),
                                    HostPatchUtil.getStackTrace(se),
                                    "HIDE_TRACE",
                                    "SHOW_TRACE");
      HostPatchUtil.logError(
                           "ComplianceHistoryCtlr.setBeanData: Setting data", 
                           se);
    } finally {
      try {
        conn.close();
      } catch (SQLException se) {
        HostPatchUtil.logError(
                             "ComplianceHistoryCtlr.setBeanData: Closing conn", 
                             se);
      }
    }
    // The timestamp is set even when loading failed and an error message was shown.
    setFreshTimestamp(pageInfo);
  }

  private HashMap getParams(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Map props = pageInfo.getProperties();
    String groupName = (String)props.get("target");

    // The default of 7 matches the first filter option; a non-numeric filter value makes parseInt
    // throw NumberFormatException.
    int filterVal = 7;
    String filterValStr = request.getParameter(FILTER);
    if (filterValStr != null) 
      filterVal = Integer.parseInt(filterValStr);

    HashMap params = new HashMap();
    params.put(GROUP_NAME, groupName);
    params.put(FILTER_SEL_VALUE, new Integer(filterVal));

    return params;
  }
}
