/*
 * Backs a transaction availability page together with an alerts table of availability changes. The
 * constructor reads the target and test properties from the PageInfo, builds a refresh link, turns
 * the pageType query value into a period through setPeriod, which creates the TxnAvailData, and
 * then loads the monitoring bundle. prepareData checks the required fields, fetches availability,
 * fills the availOverview dictionary, builds the availability bar and the timeline, and turns each
 * non-empty availability state into a five-cell row before handing itself to a reused TableUtils.
 * saveCachedPageProperties and loadCachedPageProperties keep the period across requests; loading a
 * different period rebuilds the data bean, so it has to happen before prepareData.
 */
package oracle.sysman.eml.chronos.data;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.AvailState;
import oracle.sysman.eml.gensvc.view.data.SvcAvailData;
import oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean;
import oracle.sysman.eml.gensvc.view.data.ui.TableUtils;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * glue between global transaction stats availability tab and the bean
 *
 */
public class TxnAvailViewBean extends TableDescriptor { 
	private String targetName;
	private String targetType;
	private String testName;
	private String testType;
    private int period;

    private HttpServletRequest m_request;
    private TxnAvailData m_data;
    private ResourceBundle mntrRB;
    private String refreshLink;
	private String lastUpdateTime;

    public DictionaryData availOverview;
    private StackLayoutBean timeLine;
    private RowLayoutBean selfAvailLine;

	// for table
	private TableUtils table;
	private Object[][] data;

	public TxnAvailViewBean(PageInfo pageInfo) {
		m_request = pageInfo.getServletRequest();
        this.targetName = (String) GenSvcUtil.getPropertyFromPageInfo("target", pageInfo);
        this.targetType = (String) GenSvcUtil.getPropertyFromPageInfo("type", pageInfo);
        this.testName = (String) GenSvcUtil.getPropertyFromPageInfo("txnName", pageInfo);
        this.testType = (String) GenSvcUtil.getPropertyFromPageInfo("txnType", pageInfo);

		// byDay, byWeek and byMonth select periods 1, 7 and 31; any other value, including a
		// missing one, falls back to 1.
		String per = (String) GenSvcUtil.getQueryParamFromPageInfo("pageType",pageInfo);

		Map props = new HashMap();
	    // The refresh link sends back the test name and type with a Refresh event.
	    props.put("txnName", testName);
	    props.put("txnType", testType);
        props.put("event", "Refresh");
        refreshLink = GenSvcUtil.getLink("monitoring/website/txn/txnAvailData", m_request, props);

		// setPeriod must run after the four name fields are read, because it builds the
		// TxnAvailData from them; mntrRB is loaded last, and getColLabels and getAlternateText
		// need it.
		setPeriod(per);
		mntrRB = ResourceBundle.getBundle(MntrResourceBundle.class.getName(), getLocale());
	}

	public boolean getViewByDay() {
		// setPeriod produces only 1, 7 or 31, but a cached period outside these values makes all
		// three view flags false.
		return period == TxnAvailData.DEFAULT_PERIOD;
	}

	public boolean getViewByWeek() {
		return period == 7;
	}

	public boolean getViewByMonth() {
		return period == 31;
	}

	public String getHeaderPage() {
		ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), getLocale());
		// The test name, prefixed with a colon and a space, is passed as the single format
		// argument to the STATUS_HISTORY pattern.
		return MessageFormat.format(gensvcRB.getString("STATUS_HISTORY"), ": "+ testName);
	}

	/** Alert table **/
	/**
	 * @return  types of data in each table column
	 */
	public int[] getColTypes() {
		// Gives one type per column (severity, start time, duration, message, details), in the
		// order of getColLabels and of the rows built in prepareData.
		return new int[] { 6,
							3,
							1,
							0,
							2 };
	}

	/**
	 * @return  labels of columns
	 */
	public String[] getColLabels() {
		return new String[] { mntrRB.getString("SEVERITY"),
				mntrRB.getString("START_TIME"),
				mntrRB.getString("SEVERITY_DURATION_MI"),
				mntrRB.getString("MESSAGE"),
				mntrRB.getString("DETAILS") };
	}

	/**
	 * @return default sorting column index
	 */
	public int getDefaultSortingIdx() {
		// Sorts by start time (index 1), with newer states first because isAscendSort returns
		// false.
		return 1;
	}

	/**
	 * @return default sorting direction
	 */
	public boolean isAscendSort() {
		return false;
	}

	public String getContextPath() {
		return m_request.getContextPath();
	}

	public String getAlternateText() {
		return mntrRB.getString("NO_ALERTS_ALT");
	}

	public Locale getLocale() {
		// The constructor already calls this through the bundle lookup, which works only because
		// m_request is assigned first there.
		return NLSUtil.getClientLocale(m_request);
	}

	public String getTableID() {
		return "AVAIL_ALERTS_TABLE";
	}

	public String[] getColWidths() {
		// Only the message column (index 3) gets a width.
		return new String[] { null, null, null, "60%",  null };
	}

	/** Data Bean **/
	public TxnAvailData getDataBean() {
		return m_data;
	}

	public UINode getTableBean() {
		return table != null ? table.getTableBean() : null;
	}

	public TableUtils getTable() {
		return table;
	}

	public Object[][] getData() {
		// Stays null until prepareData builds rows from a test that has a state list.
		return data;
	}

	public void setPeriod(String per) {
		if ("byDay".equals(per)) {
			period = TxnAvailData.DEFAULT_PERIOD;
		} else if ("byMonth".equals(per)) {
			period = 31;
		} else if ("byWeek".equals(per)) {
			period = 7;
		} else { // default
			period = TxnAvailData.DEFAULT_PERIOD;
		}
		// Every call builds a new TxnAvailData, which drops any results fetched by the previous
		// one.
		this.m_data = new TxnAvailData(targetName, targetType, period, testName, testType);
	}

	/**
	 * throw exception if missing critical information
	 */
	private void checkParams() throws GenSvcException {
		// The target fields are checked before the test fields, so when both are missing the first
		// error code is the one thrown.
		if (m_data == null || targetName == null || targetType == null)
			throw new GenSvcException(21);
		if (testName == null || testType == null)
			throw new GenSvcException(20903);
	}

	private void checkParams(OracleConnection conn) throws GenSvcException {
		checkParams();
		if (conn == null) 
			throw new GenSvcException(9);
	}

	public void prepareData(PageInfo pageInfo, OracleConnection conn) throws GenSvcException {
		// Validation comes first, so a missing field or a null connection throws before any query
		// runs.
		checkParams(conn);

		this.availOverview = new DictionaryData();

		m_data.grabTestAvailability(conn);
		// The request is replaced after the fetch, and the timestamp, overview, images and links
		// below all use the new one.
		m_request = pageInfo.getServletRequest();
		// last reload
		lastUpdateTime = GenSvcUtil.getTimestampInTargetTZ(m_request, GenSvcUtil.getTargetTZ(m_request));

		TxnAvailData.TestState currTest = m_data.getTest();
		// If no test was fetched, the overview, bars and rows are skipped, but the table is still
		// prepared, with whatever data was stored before.
		if( currTest != null )
			{
			// preprocess data
			SvcAvailData.AvailOverviewData dat = currTest.availOverview;
			if (dat != null && !dat.isEmpty()) {
				double uptime = 0., downTime = 0., blackOutTime = 0., unMonTime = 0.;
				double errTime = 0., unknownTime = 1., perfProbTime = 0.;

				// Each interval is divided by 60 before it is passed on; for example, an interval
				// of 3600 becomes 60.0.
				uptime = dat.getInterval(1)/60.;
				downTime = dat.getInterval(0)/60.;
				blackOutTime = dat.getInterval(5)/60.;
				unMonTime = dat.getInterval(3)/60.;
				errTime = dat.getInterval(2)/60.;
				unknownTime = dat.getInterval(6)/60.;
				perfProbTime = dat.getInterval(SvcAvailData.PERFORMANCE_PROBLEM)/60.;

				int status = currTest.status;
				SvcCompAvailUIBean.getAvailOverviewData(uptime, downTime, blackOutTime, unMonTime,
						errTime, unknownTime, perfProbTime, status,
						currTest.availPercentage,
						currTest.sinceTime, availOverview, m_request);
			}

			String imagePath = m_request.getContextPath()+"/";
			this.selfAvailLine = SvcCompAvailUIBean.buildAvailCigar(currTest.availStates, period, imagePath, getLocale());

			this.timeLine = SvcCompAvailUIBean.buildTimeLine(period, imagePath, currTest.startTime,
					currTest.endTime, getLocale(), null);

			ArrayList transitions = currTest.availStates;
			if (transitions != null) {
				ArrayList dynData = new ArrayList();
				for (int i = 0; i < transitions.size(); i++) {
					AvailState state = (AvailState) transitions.get(i);
					// EMPTY_STATUS states are left out, so there can be fewer rows than states.
					if (state.status != SvcAvailData.EMPTY_STATUS) {
						Object[] data = new Object[5];
						// severity
						if (state.status != 1) {
							data[0] = new Integer(25);
						} else {
							data[0] = new Integer(15);
						}
						// date
						data[1] = state.start;
						// duration
						data[2] = state.end.equals(currTest.endTime) ? null :
							new Double(state.interval/60.);
						// message
						data[3] = MetricUtil.getAvailabilityLabel(m_request, state.status);

						// Details eye icon
						if (state.sev_guid != null) {
							ImageBean imgBean = new ImageBean();
							imgBean.setSource(imagePath + "images/eyeglasses.gif");
				
							HashMap newPage = new HashMap();
							newPage.put("target", targetName);
							newPage.put("type", targetType);
							newPage.put("severityGuid", state.sev_guid);
											
							String dest = HomeUtil.getDestination(m_request, "monitoring/alertDetails", newPage, null);
							imgBean.setDestination(dest);
							data[4] = imgBean;
						} else
							data[4] = null;
						dynData.add(data);
					}
				}
				// toArray fills this field's array in place because its length equals the list
				// size; the loop's local array named data shadows this field.
				this.data = new Object[dynData.size()][5];
				dynData.toArray(this.data);
			}
		}
		// The TableUtils is created once and reused on later calls.
		if (table == null)
			table = new TableUtils();
		table.prepTableData(this);
	}

	/**
	 * object used to save/restore page settings
	 * 
	 */
	class PageSettings {
		/**
		 * Starts at the same default period that setPeriod falls back to.
		 */
		public int period = TxnAvailData.DEFAULT_PERIOD;
	}

	public String getRefreshLink() {
		return refreshLink;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public String getRefreshImage() {
		return HomeUtil.getContextPath(m_request, "images/refresh.gif");
	}

	public StackLayoutBean getTimeLine() {
		return this.timeLine;
	}

	public RowLayoutBean getSelfAvailLine() {
		return this.selfAvailLine;
	}

	public String getTestName() {
		return testName;
	}

	public void loadCachedPageProperties(PageInfo ctx) {
		PageSettings pageSettings = (PageSettings)GenSvcUtil.loadCachedPageProperties(ctx, PageSettings.class);

		// Only a cached period that differs from the current one is applied and rebuilds the data
		// bean; a null result from the cache changes nothing.
		if (pageSettings != null && period != pageSettings.period) {
			period = pageSettings.period;
			// rebuild the data bean for the restored period
			m_data = new TxnAvailData(targetName, targetType, period, testName, testType);
		}
	}

	public void saveCachedPageProperties(PageInfo ctx) {
		// The period is the only setting that is saved.
		PageSettings settings = new PageSettings();
		settings.period = period;

		GenSvcUtil.saveCachedPageProperties(ctx, settings);
	}
}
