/*
 * Builds the request data for a group topology page segment and picks its auto-refresh setting.
 * prepareData stores several request attributes under the key constants below and names
 * topoViewSegment.jsp as the file to render: a two-entry list of refresh choices with localized
 * labels, a summary UI node for the group named by the "target" and "type" parameters, and
 * JavaScript that opens a legend popup. render reads the "refChoice" parameter and stores the
 * selected choice and a refresh time-and-URL string as two more attributes. It then hands off to
 * the superclass render.
 */
package oracle.sysman.eml.target.grps;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class GroupsTopoViewSegHandler extends PageSegmentHandler {
	private static final Category log = Category
			.getInstance(GroupsTopoViewSegHandler.class);
	private static final String SUMMARY_LIST_ATTRIBUTE_NAME = "summaryList";
	private static final String REFRESH_OPTIONS_KEY = "refreshOptions";
	private static final String REFRESH_LABEL_KEY = "refreshLabel";
	private static final String SELECTED_VALUE_KEY = "selectedValue";
	private static final String REFRESH_TIME_AND_URL_KEY = "refreshTimeAndURL";
	private static final String REALTIME_MANUAL = "realTimeManual";
	private static final String REALTIME_30SEC = "realTime30Sec";
	private static final String REFRESH_EVENT_NAME = "Refresh";

	/**
	 * Request attribute name for the legend popup's onClick script; whatever reads that attribute
	 * must use this exact string.
	 */
	private static final String LEGEND_ON_CLICK_KEY = "oracle_sysman_eml_target_grps_GroupsTopoViewSegHandler_legend_on_click_key";

	protected PageForward prepareData(PageSegmentContext psc) {
		prepareRefreshListData(psc);
		HttpServletRequest request = psc.getHttpServletRequest();
		HttpServletResponse response = psc.getHttpServletResponse();
		request.getSession().getServletContext();
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");

		UINode summaryUINode = GroupUtil.getSummaryUINode(request, response,
				targetName, targetType);
		request.setAttribute(SUMMARY_LIST_ATTRIBUTE_NAME, summaryUINode);
		request.setAttribute(LEGEND_ON_CLICK_KEY, getOnClickCode(psc));

		psc.setFileName("/target/groups/topoViewSegment.jsp");
		return super.prepareData(psc);
	}

	/**
	 * Each option row carries a localized "text" from the SDKUIMsg bundle and a "value" equal to
	 * one of the two REALTIME constants, manual first. render compares the "refChoice" parameter
	 * against these same value strings.
	 */
	private void prepareRefreshListData(PageSegmentContext psc) {
		HttpServletRequest request = psc.getHttpServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		ListDataObjectList refOptions = new ListDataObjectList();
		DictionaryData row = new DictionaryData();
		row.put("text", rb.getString("VIEWDATA_REALTIME_MANUAL"));
		row.put("value", REALTIME_MANUAL);
		refOptions.addItem(row);
		row = new DictionaryData();
		row.put("text", rb.getString("VIEWDATA_REALTIME_30SEC"));
		row.put("value", REALTIME_30SEC);
		refOptions.addItem(row);

		request.setAttribute(REFRESH_LABEL_KEY, rb.getString("VIEWDATA_TEXT"));
		request.setAttribute(REFRESH_OPTIONS_KEY, refOptions);
	}

	private String getOnClickCode(PageSegmentContext psc) {
		HttpServletRequest request = psc.getHttpServletRequest();
		ServletContext servletContext = request.getSession()
				.getServletContext();

		String legendURL = EMServletUtil.getConsoleServletPath(servletContext)
				+ "/" + "target/groups/topoLegend";

		// The result is a javascript: URL that opens the legend in an 800 by 800 window with
		// scrollbars and resizing, and with no location bar, menu bar or toolbar. For example, a
		// console servlet path of "/em/console" gives the legend URL
		// "/em/console/target/groups/topoLegend".
		String onClickCode = "javascript:window.open(\"" + legendURL + "\", null, "
				+ "\"location=no, menubar=no, toolbar=no, "
				+ "scrollbars=yes, height=800, width=800, " + "resizable=yes\");";
		return onClickCode;
	}

	protected void render(PageSegmentContext psc) throws ServletException,
			IOException {

		HttpServletRequest request = psc.getHttpServletRequest();
		// These defaults stay in place when refChoice is missing or holds anything other than the
		// 30 second value.
		String refreshTimeAndURL = "-1";
		String selectedValue = REALTIME_MANUAL;
		String refChoice = request.getParameter("refChoice");
		// Auto refresh only when the 30 second option was chosen
		if (!REALTIME_MANUAL.equals(refChoice) && REALTIME_30SEC.equals(refChoice)) {
			selectedValue = REALTIME_30SEC;
			refreshTimeAndURL = "\"30";
			// The request must carry a URLEncoder under its class name, or getDefaultURL throws
			// NullPointerException.
			URLEncoder emURLEncoder = (URLEncoder) request
					.getAttribute(URLEncoder.class.getName());
			String defaultURL = emURLEncoder.getDefaultURL();
			Map queryParams = new HashMap();
			// Putting refChoice=realTime30Sec back into the refresh URL means each refreshed
			// request takes this branch again, so the 30 second refresh keeps repeating.
			queryParams.put("refChoice", REALTIME_30SEC);
			String appendedURL = URLUtil.appendQueryParams(defaultURL,
					queryParams);
			appendedURL = URLUtil.appendEvent(appendedURL, REFRESH_EVENT_NAME);
			refreshTimeAndURL += "; URL=" + appendedURL + "\"";
		}

		request.setAttribute(SELECTED_VALUE_KEY, selectedValue);
		request.setAttribute(REFRESH_TIME_AND_URL_KEY, refreshTimeAndURL);
		super.render(psc);
	}
}
