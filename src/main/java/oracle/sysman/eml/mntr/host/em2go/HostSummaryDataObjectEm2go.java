/*
 * Builds the data for a mobile host summary page and its CPU, memory and disk I/O overview pages,
 * and handles the load and refresh events that lead to those pages. doSummaryRefresh picks the
 * target page from the sumryChoice parameter, stores the chosen refresh mode in page state and
 * passes control to doLoad. doLoad checks that target and type are present and routes to an error
 * page if they are not. getHostSummary reads thresholds, severities and the agent location from
 * the repository, or uses a local agent in single-node real-time mode. When the period is current
 * it also fetches live Load and Processes metrics, then fills in chart image URLs, values,
 * severity icons, titles and top-process lists, and calls getSummaryRefreshData, which reads back
 * the refresh mode that doSummaryRefresh stored.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.sql.ResultSet;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.host.HostUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HostSummaryDataObjectEm2go implements Constants {
	/**
	 * Shared by all the static methods; the debug lines trace entry to and exit from each handler.
	 */
	private static final Category m_log = Category
			.getInstance(HostSummaryDataObjectEm2go.class);

	/**
	 * The EventListener method for Host Overview page load.
	 * 
	 * @param bajaContext
	 *            the BajaContext
	 * @param page
	 *            the Page
	 * @param event
	 *            the PageEvent
	 */
	public static EventResult doLoad(BajaContext bajaContext, Page page,
			PageEvent event) {
		m_log.debug("HostOverviewDataObject.doLoad: IN");
		EventResult result = null;

		// Both names must be present as page properties. checkParams returns true when any is
		// missing and fills msgData with the messages.
		String[] params = { "target", "type" };
		MessageData msgData = new MessageData();
		boolean error = PageUtil.checkParams(page, params, msgData);
		if (error) {
			// The error page receives the collected messages through its data provider. Without an
			// error, the result simply redisplays the page that was passed in.
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = errResult;
		} else
			result = new EventResult(page);

		m_log.debug("HostOverviewDataObject.doLoad: OUT");
		return result;
	}

	/**
	 * The EventListener method for Summary page refresh.
	 * 
	 * @param bajaContext
	 *            the BajaContext
	 * @param page
	 *            the Page
	 * @param event
	 *            the PageEvent
	 */
	public static EventResult doSummaryRefresh(BajaContext bajaContext,
			Page page, PageEvent event) {

		// Navigate between Host summary page and Host Overview pages
		String sumryChoice = event.getParameter("sumryChoice");

		// Each choice maps to a page name plus an overviewOption from 0 to 3. The new page copies
		// every property of the current page, so target, type and pageType carry over to it.
		Page newPage = null;
		if (sumryChoice != null && sumryChoice.equals("sumryOverviewOpt")) {
			newPage = new Page("monitoring/em2go/hostSummary", page
					.getProperties());

			newPage.setProperty("overviewOption", "0");
		}
		// The hostSummary test above stands on its own, but its choice value cannot match any
		// branch of this chain, so the page it assigned is kept.
		if (sumryChoice != null && sumryChoice.equals("cpuOverviewOpt")) {
			newPage = new Page("monitoring/em2go/hostCPUOverview", page
					.getProperties());
			newPage.setProperty("overviewOption", "1");
		} else if (sumryChoice != null && sumryChoice.equals("memoryOverviewOpt")) {
			newPage = new Page("monitoring/em2go/hostMemoryOverview", page
					.getProperties());
			newPage.setProperty("overviewOption", "2");
		} else if (sumryChoice != null && sumryChoice.equals("diskIOOverviewOpt")) {
			newPage = new Page("monitoring/em2go/hostDiskIOOverview", page
					.getProperties());
			newPage.setProperty("overviewOption", "3");
		}

		// refChoice drives both the refresh mode and pageType. Both "auto" and "manual" mean the
		// current, real-time view. Any other value is copied as pageType, and an absent value
		// falls back to manual on the current view.
		String refChoice = event.getParameter("refChoice");
		String refMode = "manual";

		if (refChoice != null && refChoice.equals("auto")) // handle auto
		// refresh dropdown
		// item
		{
			refMode = "auto";
			newPage.setProperty("pageType", "current");
		} else if (refChoice != null && refChoice.equals("manual")) {
			refMode = "manual";
			newPage.setProperty("pageType", "current");
		}
		// handle other drop down list items and set the page type
		else if (refChoice != null) {
			// For example, "byWeek" becomes pageType "byWeek", which getSummaryRefreshData later
			// maps to dropdown selection 3, while refMode stays "manual".
			newPage.setProperty("pageType", refChoice); // set the property on
			// the new page
		} else {
			// By default refresh panel should not be auto refresh mode
			refMode = "manual";
			newPage.setProperty("pageType", "current");
		}

		// set refresh state on the page
		MutableState state = (MutableState) PageUtil.getPageState(bajaContext,
				newPage, true);
		state.putValue("refreshMode", refMode);

		// Going through doLoad gives the new page the same target/type check as a fresh load.
		return doLoad(bajaContext, newPage, event);

	}

	/**
	 * Gets the refresh modes
	 * 
	 * @param bajaContext
	 *            the BajaContext.
	 * @param page
	 *            the Page.
	 * @param data
	 *            the DictionaryData.
	 * @param pageType
	 *            the page type
	 */
	private static void getSummaryRefreshData(BajaContext bajaContext,
			Page page, DictionaryData data, String pageType) {
		// Dropdown index: 0 for manual current, 1 for auto current, 2 for byDay, 3 for byWeek and
		// 4 for byMonth. An unrecognised pageType keeps 0.
		String selection = "0";
		// false by default
		data.put("showRefreshTag", "false");

		if ("current".equals(pageType)) {
			MutableState state = (MutableState) PageUtil.getPageState(
					bajaContext, page, true);
			String mode = (String) state.getValue("refreshMode");
			// "-1" is written as refreshRate for manual mode. Only historical page types skip
			// putting refreshRate.
			String rate = "-1";

			// On the first render no mode is stored yet. Recording "manual" here means later reads
			// find a value.
			if (mode == null) {
				state.putValue("refreshMode", "manual");
				selection = "0";
			} else if (mode.equals("auto")) {
				// Auto mode is the only case that reports a rate of 30 and turns on the refresh
				// tag.
				rate = "30"; // hardcoded for now
				selection = "1";
				data.put("showRefreshTag", "true");
			}

			data.put("refreshRate", rate);
		} else if ("byDay".equals(pageType)) {
			selection = "2";
		} else if ("byWeek".equals(pageType)) {
			selection = "3";
		} else if ("byMonth".equals(pageType)) {
			selection = "4";
		}

		// The selection is always written, even for page types that match no branch.
		data.put("refreshSelection", selection);
	}

	/**
	 * Gets the host overview data.
	 * 
	 * @param ctx
	 *            the RenderingContext.
	 * @param namespaceURI
	 *            the NamespaceURI.
	 * @param name
	 *            the Name.
	 * @return DataObject the host overview data.
	 */
	public static DataObject getHostSummary(RenderingContext ctx,
			String namespaceURI, String name) {
		m_log.debug("HostSummaryDataObjectEm2go.getHostSummary: IN");

		// The request, servlet context and page all come from the rendering context of the page
		// that is being drawn.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);

		ServletContext servletContext = (ServletContext) bajaContext
				.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();

		Page page = BajaRenderingContext.getPage(ctx);
		// The navigation context is copied later into the parameters of each metric data link.
		Map map = ContextUtil.getContext(page);

		DictionaryData data = new DictionaryData();

		// get properties from the page
		String targetName = page.getProperty("target");
		String typeName = page.getProperty("type");

		// "current" selects the real-time view. Any other value is treated as a historical period
		// and passed on to the image and detail URLs.
		String timePeriod = page.getProperty("pageType");
		ResourceBundle mntrBundle = NLSUtil.getBundle(
				MntrResourceBundle.class.getName(), request);
		// showBy only matters in real time. Any value other than "Mem" is treated as CPU below.
		String showBy = page.getProperty("showBy");
		if (showBy == null) {
			showBy = "CPU";
		}
		EMDClient rc = null;

		String pageName = null;

		GenDataObjectList memTopProcList = new GenDataObjectList(false);
		GenDataObjectList cpuTopProcList = new GenDataObjectList(false);

		Vector cpuList = new Vector();
		Vector memList = new Vector();

		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;

		String emd = null;
		String typeDisplayName = typeName;
		Hashtable severities = new Hashtable();
		Hashtable wThresholds = new Hashtable();
		Hashtable cThresholds = new Hashtable();
		// Caps the top-process lists at 10 rows. It is lowered when the Processes result has fewer
		// rows.
		int procSize = 10;
		String osPlatform = null;

		// Outside real time both flags stay false. As a result the Processes query is never issued
		// and no top-process list is built.
		boolean realTime = "current".equals(timePeriod);
		boolean showByCPU = false;
		boolean showByMem = false;
		if (realTime) {
			showByMem = "Mem".equals(showBy);
			showByCPU = !showByMem;
		}

		data.put("showBy", showBy);

		boolean isSingleNodeMode = EMServletUtil
				.isSingleNodeMode(servletContext);

		// In single-node real-time mode the repository is not queried at all. The threshold and
		// severity tables stay empty, so no warning or critical chart parameters or severity icons
		// appear.
		if (realTime && isSingleNodeMode) {
			rc = EMDClient.createLocalEMDClient(servletContext);
			pageName = "host/summary";
		} else {
			ConnectionService connSrv = (ConnectionService) ServiceUtil
					.getService(ctx, ConnectionService.class.getName());

			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			ResultSet sevResult = null;
			ResultSet thrResult = null;

			// Parameters 1 and 2 are inputs (target, type). Outputs are: 3 the type display name,
			// 4 the last load time, 5 the agent location for the remote client, 6 a threshold
			// cursor, 7 a severity cursor and 8 the OS platform.
			String sql = "begin emd_mntr_host.getHostSummaryInfo(?,?,?,?,?,?,?,?); end;";

			m_log.debug(">>> sql = " + sql);

			try {
				conn = (OracleConnection) connSrv.getConnection(request);

				stmt = (OracleCallableStatement) conn.prepareCall(sql);
				stmt.clearParameters();
				stmt.setString(1, targetName);
				stmt.setString(2, typeName);
				stmt.registerOutParameter(3, Types.VARCHAR);
				stmt.registerOutParameter(4, Types.DATE);
				stmt.registerOutParameter(5, Types.VARCHAR);
				stmt.registerOutParameter(6, OracleTypes.CURSOR);
				stmt.registerOutParameter(7, OracleTypes.CURSOR);
				stmt.registerOutParameter(8, Types.VARCHAR);

				boolean ignore = stmt.execute();
				m_log.debug("ignore: " + ignore);
				typeDisplayName = stmt.getString(3);
				lastLoadTime = stmt.getTimestamp(4);
				emd = stmt.getString(5);

				// Thresholds are keyed as "metric|column", e.g. "Load|cpuUtil". Null warning or
				// critical values are not stored, so a missing key means no threshold of that
				// kind.
				thrResult = stmt.getCursor(6);
				while (thrResult != null && thrResult.next()) {
					String metricN = thrResult.getString(1);
					String mcN = thrResult.getString(2);
					String wThr = thrResult.getString(3);
					if (wThr != null) {
						wThresholds.put(metricN + "|" + mcN, wThr);
					}

					String cThr = thrResult.getString(4);
					if (cThr != null) {
						cThresholds.put(metricN + "|" + mcN, cThr);
					}

					m_log.debug("-" + mcN + "-" + wThr + "-" + cThr + "-");
				}

				// Severities use the same "metric|column" key as the thresholds, so lookups below
				// pair each metric with its threshold and severity.
				sevResult = stmt.getCursor(7);
				while (sevResult != null && sevResult.next()) {
					String metricN = sevResult.getString(1);
					String mcN = sevResult.getString(2);
					String sevStr = sevResult.getString(3);
					if (sevStr != null) {
						severities.put(metricN + "|" + mcN, sevStr);
					}
				}
				osPlatform = stmt.getString(8);

				// The remote client is created only after every out parameter has been read. If
				// anything above throws, rc stays null, but ex is set, so the real-time fetch
				// below is skipped.
				rc = EMDClient.createRemoteEMDClient(emd);
				m_log.debug("Using EMD: " + emd);
			} catch (Exception e) {
				// On failure the error text carries the target and the exception text, and ex
				// makes the page render its error node at the end.
				m_log.error(e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(mntrBundle
						.getString("ERR_GET_DATA"), new Object[] { targetName,
						ex.toString() });
			} finally {
				// Both cursors are closed before the statement and connection, whether or not the
				// call succeeded.
				JDBCUtil.close(sevResult);
				JDBCUtil.close(thrResult);
				JDBCUtil.close(conn, stmt);
			}

			pageName = "monitoring/em2go/hostSummary";
		}

		// variables to hold the metric values
		double cpuIOWaitVal = -1;
		double cpuLoadVal = -1;
		double cpuUtilVal = -1;
		double memUsedPctVal = -1;
		double swapUtilVal = -1;

		double pgScanRateVal = -1;
		double longestServVal = -1;
		double totIOVal = -1;

		int noOfProcsVal = -1;
		int noOfUsersVal = -1;

		// Live metrics are fetched only for the current view, and only when the repository step
		// did not fail.
		if (realTime && ex == null) {
			m_log.debug("Begin EMD Access..");

			Date collectingDate = null;
			// Order matters: getResult(0) is read as Load and getResult(1) as Processes, so
			// Processes must stay second.
			Vector queries = new Vector();
			// get the metric values from the appropriate datasource i.e. db
			// or emd
			// 1. Load
			queries.addElement(new MetricQuery(typeName, targetName, "Load"));

			// 2.Processes - top 10
			if (showByCPU || showByMem) {
				queries.addElement(new MetricQuery(typeName, targetName,
						"Processes"));
			}

			// Metric defaults are "0" and process/user count defaults are "-1". They replace any
			// value the agent leaves null.
			String cpuUtil = "0";
			String cpuIOWait = "0";
			String cpuLoad = "0";
			String memUsedPct = "0";
			String swapUtil = "0";

			String pgScanRate = "0";
			String longestServ = "0";
			String totIO = "0";
			String noOfProcs = "-1";
			String noOfUsers = "-1";

			MetricResultSet rsEMD = null;
			try {
				rsEMD = rc.getMetrics(queries, false);

			} catch (Exception e) {
				// On an agent failure the period falls back to byDay and realTime is cleared, so
				// the rest of the method builds historical charts. ex stays set, so the page still
				// ends on its error node with this message.
				m_log.error(e.getMessage(), e);
				ex = e; // error getting data.. store the exception
				errMsg = MessageFormat.format(mntrBundle
						.getString("ERR_OBTAIN_EMD_DATA"),
						new Object[] { targetName });

				// The hint about switching to the 24-hour view is appended only when a repository
				// is available to serve that view.
				if (!isSingleNodeMode) {
					errMsg = errMsg
							+ mntrBundle.getString("ERR_SWITCH_24H_VIEW");
				}

				data.put("error", "true");
				data.put("errMsg", errMsg);

				// fall back to the 24 hour view
				timePeriod = "byDay";
				realTime = false;

			}

			// rsEMD is only touched when getMetrics returned without throwing.
			if (ex == null)
				try {
					MetricResult loadRes = rsEMD.getResult(0);

					// The agent's compute date replaces any repository load time and becomes the
					// timestamp shown on the page and on the charts.
					lastLoadTime = loadRes.getComputeDate();

					TypeHeader th = loadRes.getTypeHdr();
					Vector colH = th.getColTypes();
					int colSize = colH != null ? colH.size() : 0;

					// Columns are found by name, so the order of columns in the agent header does
					// not matter. A column that is not found keeps index -1.
					int cpuUtilCol = -1;
					int cpuIOWaitCol = -1;
					int cpuLoadCol = -1;
					int memUsedPctCol = -1;
					int swapUtilCol = -1;

					int pgScanRateCol = -1;
					int longestServCol = -1;
					int totIOCol = -1;
					int noOfProcsCol = -1;
					int noOfUsersCol = -1;

					for (int i = 0; i < colSize; i++) {
						ColType ctype = (ColType) colH.elementAt(i);
						String colName = ctype.getName();
						m_log.debug("Col name : " + colName);
						if ("cpuUtil".equals(colName))
							cpuUtilCol = i;
						else if ("cpuIOWait".equals(colName))
							cpuIOWaitCol = i;
						else if ("cpuLoad".equals(colName))
							cpuLoadCol = i;
						else if ("memUsedPct"
								.equals(colName))
							memUsedPctCol = i;
						else if ("swapUtil".equals(colName))
							swapUtilCol = i;
						else if ("longestServ"
								.equals(colName))
							longestServCol = i;
						else if ("pgScanRate"
								.equals(colName))
							pgScanRateCol = i;
						else if ("totIO".equals(colName))
							totIOCol = i;
						else if ("noOfProcs".equals(colName))
							noOfProcsCol = i;
						else if ("noOfUsers".equals(colName))
							noOfUsersCol = i;
					}

					Vector rows = loadRes.getValueRows();
					int size = rows.size();

					// Each row overwrites the previous values, so with several rows the last one
					// wins. Null values fall back to the defaults set above.
					for (int i = 0; i < size; i++) {
						ValueRow row = (ValueRow) rows.elementAt(i);
						cpuUtil = row.getValue(cpuUtilCol);
						if (cpuUtil == null) {
							cpuUtil = "0";
						}

						cpuIOWait = row.getValue(cpuIOWaitCol);
						if (cpuIOWait == null) {
							cpuIOWait = "0";
						}

						cpuLoad = row.getValue(cpuLoadCol);

						if (cpuLoad == null) {
							cpuLoad = "0";
						}

						memUsedPct = row.getValue(memUsedPctCol);

						if (memUsedPct == null) {
							memUsedPct = "0";
						}

						swapUtil = row.getValue(swapUtilCol);

						if (swapUtil == null) {
							swapUtil = "0";
						}

						// second row values
						pgScanRate = row.getValue(pgScanRateCol);
						if (pgScanRate == null) {
							pgScanRate = "0";
						}

						longestServ = row.getValue(longestServCol);

						if (longestServ == null) {
							longestServ = "0";
						}

						totIO = row.getValue(totIOCol);

						if (totIO == null) {
							totIO = "0";
						}

						noOfProcs = row.getValue(noOfProcsCol);

						if (noOfProcs == null) {
							noOfProcs = "-1";
						}

						noOfUsers = row.getValue(noOfUsersCol);

						if (noOfUsers == null) {
							noOfUsers = "-1";
						}
					}

					// All ten values are parsed in one block. A single unparsable string, e.g.
					// cpuLoad "n/a", resets every value to -1, including ones already parsed.
					try {
						cpuIOWaitVal = Double.parseDouble(cpuIOWait);
						cpuUtilVal = Double.parseDouble(cpuUtil);
						cpuLoadVal = Double.parseDouble(cpuLoad);
						memUsedPctVal = Double.parseDouble(memUsedPct);
						swapUtilVal = Double.parseDouble(swapUtil);

						longestServVal = Double.parseDouble(longestServ);
						pgScanRateVal = Double.parseDouble(pgScanRate);
						totIOVal = Double.parseDouble(totIO);

						noOfProcsVal = Integer.parseInt(noOfProcs);
						noOfUsersVal = Integer.parseInt(noOfUsers);
					} catch (NumberFormatException e) {
						cpuIOWaitVal = -1;
						cpuUtilVal = -1;
						cpuLoadVal = -1;
						memUsedPctVal = -1;
						swapUtilVal = -1;

						pgScanRateVal = -1;
						longestServVal = -1;
						totIOVal = -1;

						noOfProcsVal = -1;
						noOfUsersVal = -1;
					}

					// The Processes result exists only when it was queried, that is, in real time.
					if (showByCPU || showByMem) {
						MetricResult topProcRes = rsEMD.getResult(1);
						th = topProcRes.getTypeHdr();
						colH = th.getColTypes();
						colSize = colH != null ? colH.size() : 0;

						int keyCol = -1;
						int cpuCol = -1;
						int memCol = -1;
						int sizeCol = -1;
						int resCol = -1;
						int timeCol = -1;

						for (int i = 0; i < colSize; i++) {
							ColType ctype = (ColType) colH.elementAt(i);
							String colName = ctype.getName();
							m_log.debug("Col name : " + colName);
							if ("pid".equals(colName))
								keyCol = i;
							else if ("pcpu".equals(colName))
								cpuCol = i;
							else if ("pmem".equals(colName))
								memCol = i;
							else if ("pvmsize".equals(colName))
								sizeCol = i;
							else if ("pressize".equals(colName))
								resCol = i;
							else if ("tottime".equals(colName))
								timeCol = i;
						}

						// All six process columns are required. A missing one throws, and the
						// catch below treats it like any other fetch failure, switching to the
						// byDay view.
						if (keyCol == -1 || memCol == -1 || cpuCol == -1
								|| sizeCol == -1 || resCol == -1
								|| timeCol == -1)
							throw new RuntimeException(
									"Required Columns not found in metric result.");

						rows = topProcRes.getValueRows();
						// procSize becomes the smaller of 10 and the row count, e.g. 6 rows gives
						// a cap of 6.
						if (rows.size() < 10) {
							procSize = rows.size();
						}

						DictionaryData cpuRow = null;
						DictionaryData memRow = null;
						int size1 = rows.size();

						for (int i = 0; i < size1; i++) {
							ValueRow row = (ValueRow) rows.elementAt(i);

							String keyV = row.getValue(keyCol);

							// Rows without a pid are skipped entirely.
							if (row == null || keyV == null
									|| keyV.trim().equals("")) {
								continue;
							}

							boolean addRow = true;
							cpuRow = new DictionaryData();
							memRow = new DictionaryData();

							cpuRow.put("pid", keyV);
							memRow.put("pid", keyV);

							// Every column except pid is copied into both dictionaries under its
							// column name. A single blank value drops the whole row from both
							// lists.
							for (int j = 0; j < colSize; j++) {
								if (j == keyCol)
									continue;

								String value = row.getValue(j);
								if (value == null || value.trim().equals("")) {
									// Skip this row, one or more data of
									// the row is missing
									addRow = false;
									break;
								}
								ColType ctype = (ColType) colH.elementAt(j);
								String colName = ctype.getName();

								memRow.put(colName, value);
								cpuRow.put(colName, value);
							}

							// Only the list for the selected view is filled, inserted through
							// HostUtil.sortInsert keyed on pcpu or pmem.
							if (addRow) {

								if (showByCPU)
									HostUtil.sortInsert(cpuList, cpuRow,
											"pcpu");
								if (showByMem)
									HostUtil.sortInsert(memList, memRow,
											"pmem");
							}
						}
					}
				} catch (Exception e) {
					// This catch handles parse errors, missing columns and failures while reading
					// results. It uses the same message, 24-hour hint and byDay fallback as the
					// agent failure above.
					m_log.error(e.getMessage(), e);
					ex = e; // error getting data.. store the exception
					errMsg = MessageFormat.format(mntrBundle
							.getString("ERR_GET_DATA"),
							new Object[] { targetName, ex.toString() });

					if (!isSingleNodeMode) {
						errMsg = errMsg
								+ mntrBundle.getString("ERR_SWITCH_24H_VIEW");
					}

					data.put("error", "true");
					data.put("errMsg", errMsg);

					// fall back to the 24 hour view
					timePeriod = "byDay";
					realTime = false;
				}

		}

		// CPU Utilization available

		// Set parameters to build the image url
		ArrayMap params = new ArrayMap(9);
		params.put("type", typeName);
		params.put("target", targetName);
		params.put("pageType", timePeriod);
		params.put("imageName", "hostSummaryImage");

		String cpuUtilChartType;
		// The CPU overview page uses a different chart type. The same string is both the selChoice
		// parameter and the data key under which the URL is stored.
		if (page.getName().equals("monitoring/em2go/hostCPUOverview")) {
			cpuUtilChartType = "hostSummaryCpuUtilOnly";
		} else
			cpuUtilChartType = "hostSummaryCpuUtil";

		params.put("selChoice", cpuUtilChartType);

		// Real-time charts carry the load timestamp and the current value. Historical charts
		// receive only the period and draw from stored data.
		if (realTime) {
			params.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
					lastLoadTime));

			params.put("cpuUtil", normalizeNumStr(cpuUtilVal));
		}

		String warning = (String) wThresholds.get("Load|cpuUtil");
		String critical;
		if (warning != null) {
			params.put("warning", warning);
		}

		critical = (String) cThresholds.get("Load|cpuUtil");
		if (critical != null) {
			params.put("critical", critical);
		}

		// cpu detail
		data.put("cpuUtil", normalizeNumStr(cpuUtilVal)); // keep the
		// cpu details
		// same irrespective of time
		data.put("cpuUtilUrl", HostUtil.getMetricDetailUrl(servletContext,
				request, targetName, typeName, "Load", "cpuUtil",
				null, "byDay")); // keep...this
		// is
		// same
		// for all
		// time
		// period
		// views

		// get the destination for the image to be generated
		data.put(cpuUtilChartType, PageUtil.getDestination(ImageUtil
				.getImageServletPath(servletContext, bajaContext
						.getServletRequest())
				+ "/" + "monitoring/host", null, params));

		// CPU IO Wait available
		warning = (String) wThresholds.get("Load|cpuIOWait");
		// The thresholds looked up here decide below whether a severity icon is shown for I/O
		// wait.
		if (warning != null) {
			params.put("warning", warning);
		}

		critical = (String) cThresholds.get("Load|cpuIOWait");
		if (critical != null) {
			params.put("critical", critical);
		}

		if (cpuIOWaitVal != -1) {
			data.put("cpuIOWait", normalizeNumStr(cpuIOWaitVal));

			data.put("cpuIOWaitUrl", HostUtil.getMetricDetailUrl(servletContext,
					request, targetName, typeName, "Load",
					"cpuIOWait", null, timePeriod));

			// A severity icon appears only when some threshold is defined. The stored severity
			// string is parsed, and 15 is used when it is missing or unparsable.
			if (warning != null || critical != null) {
				String sev = (String) severities.get("Load|cpuIOWait");
				int severityC = 15;
				if (sev != null) {
					try {
						severityC = Integer.parseInt(sev);
					} catch (Exception e) {
						severityC = 15;
					}
				}

				data.put("cpuIOWaitSev", MetricUtil.getSeverityIconDest(request,
						severityC));
				data.put("cpuIOWaitSevDesc", MetricUtil.getSeverityLabel(request,
						severityC));
			}
		}

		// CPU IO wait chart on the CPU overview page
		if (page.getName().equals("monitoring/em2go/hostCPUOverview")) {

			params = new ArrayMap(9);
			params.put("type", typeName);
			params.put("target", targetName);
			params.put("pageType", timePeriod);
			params.put("imageName", "hostSummaryImage");

			params.put("selChoice", "hostSummaryCpuIOWait");

			if (realTime) {
				params.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
						lastLoadTime));
				params.put("cpuIOWait", cpuIOWaitVal + "");
			}

			warning = (String) wThresholds.get("Load|cpuIOWait");
			if (warning != null) {
				params.put("warning", warning);
			}

			critical = (String) cThresholds.get("Load|cpuIOWait");
			if (critical != null) {
				params.put("critical", critical);
			}

			data.put("cpuIOWaitUrl", HostUtil.getMetricDetailUrl(servletContext,
					request, targetName, typeName, "Load",
					"cpuIOWait", null, timePeriod));

			data.put("hostSummaryCpuIOWait", PageUtil.getDestination(
					ImageUtil.getImageServletPath(servletContext, bajaContext
							.getServletRequest())
							+ "/" + "monitoring/host", null, params));
		}

		// The CPU load chart is built for every historical view. In real time it is built only on
		// the CPU overview page, where it also carries the timestamp and value.
		if (!realTime) {
			// CPU Load Chart
			params = new ArrayMap(9);
			params.put("type", typeName);
			params.put("target", targetName);
			params.put("pageType", timePeriod);
			params.put("imageName", "hostSummaryImage");

			params.put("selChoice", "hostSummaryCpuLoad");

			warning = (String) wThresholds.get("Load|cpuLoad");
			if (warning != null) {
				params.put("warning", warning);
			}

			critical = (String) cThresholds.get("Load|cpuLoad");
			if (critical != null) {
				params.put("critical", critical);
			}

			data.put("hostSummaryCpuLoad", PageUtil.getDestination(
					ImageUtil.getImageServletPath(servletContext, bajaContext
							.getServletRequest())
							+ "/" + "monitoring/host", null, params));
		}
		// overview page and time is current
		else if (page.getName().equals("monitoring/em2go/hostCPUOverview")) {

			params = new ArrayMap(9);
			params.put("type", typeName);
			params.put("target", targetName);
			params.put("pageType", timePeriod);
			params.put("imageName", "hostSummaryImage");

			params.put("selChoice", "hostSummaryCpuLoad");
			params.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
					lastLoadTime));
			params.put("cpuLoad", normalizeNumStr(cpuLoadVal));
			warning = (String) wThresholds.get("Load|cpuLoad");
			if (warning != null) {
				params.put("warning", warning);
			}

			critical = (String) cThresholds.get("Load|cpuLoad");
			if (critical != null) {
				params.put("critical", critical);
			}

			data.put("hostSummaryCpuLoad", PageUtil.getDestination(
					ImageUtil.getImageServletPath(servletContext, bajaContext
							.getServletRequest())
							+ "/" + "monitoring/host", null, params));

		}

		// Avg Load
		data.put("avgLoadUrl", HostUtil.getMetricDetailUrl(servletContext,
				request, targetName, typeName, "Load", "cpuLoad", null, "byDay")); // keep...this
		// is
		// same
		// for all
		// time
		// period
		// views

		if (cpuLoadVal != -1) {
			data.put("cpuLoad", normalizeNumStr(cpuLoadVal));
			warning = (String) wThresholds.get("Load|cpuLoad");
			critical = (String) cThresholds.get("Load|cpuLoad");

			// The load severity icon follows the same rules as I/O wait: it needs a threshold, and
			// 15 is the fallback severity.
			if (warning != null || critical != null) {

				String sev = (String) severities.get("Load|cpuLoad");
				int severityC = 15;
				if (sev != null) {
					try {
						severityC = Integer.parseInt(sev);
					} catch (Exception e) {
						severityC = 15;
					}
				}

				data.put("avgLoadSev", MetricUtil.getSeverityIconDest(request,
						severityC));
				data.put("avgLoadSevDesc", MetricUtil.getSeverityLabel(request,
						severityC));
			}
		}

		// Set when either memory threshold exists. It decides whether the memory severity icon is
		// shown below.
		boolean hasMemUsedPctThreshold = false;
		// Memory Utilization
		params = new ArrayMap(9);
		params.put("type", typeName);
		params.put("target", targetName);
		params.put("pageType", timePeriod);
		params.put("imageName", "hostSummaryImage");

		params.put("selChoice", "hostSummaryMemUtilOnly");

		if (realTime) {
			params.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
					lastLoadTime));
			params.put("memUsedPct", normalizeNumStr(memUsedPctVal));
		}

		warning = (String) wThresholds.get("Load|memUsedPct");
		if (warning != null) {
			params.put("warning", warning);
			hasMemUsedPctThreshold = true;
		}

		critical = (String) cThresholds.get("Load|memUsedPct");
		if (critical != null) {
			params.put("critical", critical);
			hasMemUsedPctThreshold = true;
		}

		data.put("memUtilUrl", HostUtil.getMetricDetailUrl(servletContext,
				request, targetName, typeName, "Load",
				"memUsedPct", null, "byDay")); // keep...this
		// is
		// same
		// for all
		// time
		// period
		// views

		data.put("hostSummaryMemUtilOnly", PageUtil.getDestination(ImageUtil
				.getImageServletPath(servletContext, bajaContext
						.getServletRequest())
				+ "/" + "monitoring/host", null, params));

		// On the summary page the thresholds are collected into fresh parameters. Only historical
		// views then turn them into the larger memory chart.
		if (page.getName().equals("monitoring/em2go/hostSummary")) {
			//restore values
			params = new ArrayMap(9);
			warning = (String) wThresholds.get("Load|memUsedPct");
			
			if (warning != null) {
				params.put("warning", warning);
				hasMemUsedPctThreshold = true;

			}
			critical = (String) cThresholds.get("Load|memUsedPct");
			
			if (critical != null) {
				params.put("critical", critical);
				hasMemUsedPctThreshold = true;
			}

			if (!realTime) {
				// memory chart
				params.put("type", typeName);
				params.put("target", targetName);
				params.put("pageType", timePeriod);
				params.put("imageName", "hostSummaryImage");

				params.put("selChoice", "hostSummaryMemUtil");

				data.put("hostSummaryMemUtil", PageUtil.getDestination(
						ImageUtil.getImageServletPath(servletContext,
								bajaContext.getServletRequest())
								+ "/" + "monitoring/host", null, params));
			}

			data
					.put("memUtilUrl", HostUtil.getMetricDetailUrl(
							servletContext, request, targetName, typeName,
							"Load", "memUsedPct", null,
							"byDay")); // keep...this
			// is
			// same
			// for all
			// time
			// period
			// views

		}

		// Only the memory overview page gets the swap chart.
		if (page.getName().equals("monitoring/em2go/hostMemoryOverview")) {
			params = new ArrayMap(9);
			params.put("type", typeName);
			params.put("target", targetName);
			params.put("pageType", timePeriod);
			params.put("imageName", "hostSummaryImage");

			params.put("selChoice", "hostSummarySwapUtil");

			if (realTime) {
				params.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
						lastLoadTime));
				params.put("swapUtil", normalizeNumStr(swapUtilVal));
			}

			warning = (String) wThresholds.get("Load|swapUtil");
			if (warning != null) {
				params.put("warning", warning);
			}

			critical = (String) cThresholds.get("Load|swapUtil");
			if (critical != null) {
				params.put("critical", critical);
			}

			data.put("swapUtilUrl", HostUtil.getMetricDetailUrl(servletContext,
					request, targetName, typeName, "Load",
					"swapUtil", null, "byDay")); // keep...this
			// is
			// same
			// for all
			// time
			// period
			// views

			data.put("hostSummarySwapUtil", PageUtil.getDestination(
					ImageUtil.getImageServletPath(servletContext, bajaContext
							.getServletRequest())
							+ "/" + "monitoring/host", null, params));
		}

		// The memory value and its severity are set only when the value was read and parsed
		// successfully.
		if (memUsedPctVal != -1) {
			data.put("memUtil", normalizeNumStr(memUsedPctVal)); // keep
			// the
			// memory
			// details
			// same
			// irrespective
			// of time

			if (hasMemUsedPctThreshold) {
				String sev = (String) severities.get("Load|memUsedPct");
				int severityC = 15;
				if (sev != null) {
					try {
						severityC = Integer.parseInt(sev);
					} catch (Exception e) {
						severityC = 15;
					}
				}

				data.put("memUtilSev", MetricUtil.getSeverityIconDest(request,
						severityC));
				data.put("memUtilSevDesc", MetricUtil.getSeverityLabel(request,
						severityC));
			}
		}

		// swap utilization
		if (swapUtilVal != -1) {
			data.put("swapUtil", normalizeNumStr(swapUtilVal));
			data.put("swapUtilUrl", HostUtil.getMetricDetailUrl(servletContext,
					request, targetName, typeName, "Load",
					"swapUtil", null, "byDay")); // keep...this
			// is
			// same
			// for all
			// time
			// period
			// views

			warning = (String) wThresholds.get("Load|swapUtil");
			critical = (String) cThresholds.get("Load|swapUtil");
			if (warning != null || critical != null) {
				String sev = (String) severities.get("Load|swapUtil");
				int severityC = 15;
				if (sev != null) {
					try {
						severityC = Integer.parseInt(sev);
					} catch (Exception e) {
						severityC = 15;
					}
				}

				data.put("swapUtilSev", MetricUtil.getSeverityIconDest(request,
						severityC));
				data.put("swapUtilSevDesc", MetricUtil.getSeverityLabel(request,
						severityC));
			}
		}

		// page scan rate
		params = new ArrayMap(9);
		params.put("type", typeName);
		params.put("target", targetName);
		params.put("pageType", timePeriod);
		params.put("imageName", "hostSummaryImage");

		params.put("selChoice", "hostSummaryPgScanRate");

		if (realTime) {
			params.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
					lastLoadTime));
			params.put("pgScanRate", normalizeNumStr(pgScanRateVal));
		}

		warning = (String) wThresholds.get("Load|pgScanRate");
		if (warning != null) {
			params.put("warning", warning);
		}

		critical = (String) cThresholds.get("Load|pgScanRate");
		if (critical != null) {
			params.put("critical", critical);
		}

		data.put("pgScanRate", normalizeNumStr(pgScanRateVal));
		data.put("pgScanRateUrl", HostUtil.getMetricDetailUrl(servletContext,
				request, targetName, typeName, "Load",
				"pgScanRate", null, "byDay")); // keep...this
		// is
		// same
		// for all
		// time
		// period
		// views

		data.put("hostSummaryPgScanRate", PageUtil.getDestination(
				ImageUtil.getImageServletPath(servletContext, bajaContext
						.getServletRequest())
						+ "/" + "monitoring/host", null, params));

		// Thresholds go into the new map first because the same map becomes the chart parameters
		// when the chart is built.
		boolean hasLongestServThreshold = false;

		params = new ArrayMap(9);

		warning = (String) wThresholds.get("Load|longestServ");
		if (warning != null) {
			params.put("warning", warning);
			hasLongestServThreshold = true;
		}

		critical = (String) cThresholds.get("Load|longestServ");
		if (critical != null) {
			params.put("critical", critical);
			hasLongestServThreshold = true;
		}

		// longest service time chart for historical views and for the disk
		// IO overview page
		if (!realTime
				|| page.getName().equals("monitoring/em2go/hostDiskIOOverview")) {
			params.put("type", typeName);
			params.put("target", targetName);
			params.put("pageType", timePeriod);
			params.put("imageName", "hostSummaryImage");

			params.put("selChoice", "hostSummaryLongestServ");
			if (realTime) {
				params.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
						lastLoadTime));
				params.put("longestServ", normalizeNumStr(longestServVal));

			}
			data.put("hostSummaryLongestServ", PageUtil.getDestination(
					ImageUtil.getImageServletPath(servletContext, bajaContext
							.getServletRequest())
							+ "/" + "monitoring/host", null, params));
		}

		data.put("longestServUrl", HostUtil.getMetricDetailUrl(servletContext,
				request, targetName, typeName, "Load",
				"longestServ", null, "byDay")); // keep...this
		// is
		// same
		// for all
		// time
		// period
		// view

		if (longestServVal != -1) {
			data.put("longestServ", normalizeNumStr(longestServVal));

			if (hasLongestServThreshold) {
				String sev = (String) severities.get("Load|longestServ");
				int severityC = 15;
				if (sev != null) {
					try {
						severityC = Integer.parseInt(sev);
					} catch (Exception e) {
						severityC = 15;
					}
				}

				data.put("longestServSev", MetricUtil.getSeverityIconDest(
						request, severityC));
				data.put("longestServSevDesc", MetricUtil.getSeverityLabel(
						request, severityC));
			}
		}

		// total I/O per second
		params = new ArrayMap(9);
		params.put("type", typeName);
		params.put("target", targetName);
		params.put("pageType", timePeriod);
		params.put("imageName", "hostSummaryImage");

		params.put("selChoice", "hostSummaryTotIO");
		// The total I/O value is exposed to the page only in real time. The chart itself is built
		// for every view.
		if (realTime) {
			params.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
					lastLoadTime));
			params.put("totIO", normalizeNumStr(totIOVal));
			data.put("totIO", normalizeNumStr(totIOVal));
		}

		warning = (String) wThresholds.get("Load|totIO");
		if (warning != null) {
			params.put("warning", warning);
		}

		critical = (String) cThresholds.get("Load|totIO");
		if (critical != null) {
			params.put("critical", critical);
		}

		data.put("totIOUrl", HostUtil.getMetricDetailUrl(servletContext,
				request, targetName, typeName, "Load", "totIO",
				null, "byDay")); // keep...this is same for all time period
		// view

		data.put("hostSummaryTotIO", PageUtil.getDestination(ImageUtil
				.getImageServletPath(servletContext, bajaContext
						.getServletRequest())
				+ "/" + "monitoring/host", null, params));

		// Process and user counts exist only as live values and are hidden when unavailable (-1).
		if (realTime) {
			if (noOfProcsVal != -1) {
				data.put("noOfProcs", normalizeNumStr(noOfProcsVal));

				// keep...this is same for all time period view
				data.put("noOfProcsUrl", HostUtil.getMetricDetailUrl(servletContext,
						request, targetName, typeName, "Load",
						"noOfProcs", null, "byDay"));
			}

			if (noOfUsersVal != -1) {
				data.put("noOfUsers", normalizeNumStr(noOfUsersVal));

				// keep...this is same for all time period view
				data.put("noOfUsersUrl", HostUtil.getMetricDetailUrl(servletContext,
						request, targetName, typeName, "Load",
						"noOfUsers", null, "byDay"));
			}

		}

		// The summary title uses HOST_SUMMARY with the target name. Overview titles use
		// HOST_OVERVIEW with the target and a header, and the header stays empty when the page
		// name matches no known overview.
		if (page.getName().equals("monitoring/em2go/hostSummary")) {
			data.put("header", "");
			data
					.put("title", MntrUtil.getFormattedPageTitle(
							request,
							MessageFormat.format(mntrBundle
									.getString("HOST_SUMMARY"),
									new Object[] { targetName })));
		} else {
			String header = "";

			ResourceBundle hostBundle = NLSUtil.getBundle(
					HostResourceBundle.class.getName(), request);
			// now page title set according to the overview option selected
			if (page.getName().equals("monitoring/em2go/hostCPUOverview")) {
				header = hostBundle.getString("CPU_UTILIZATION");
			} else if (page.getName().equals(
					"monitoring/em2go/hostMemoryOverview")) {
				header = hostBundle.getString("MEMORY_USAGE");
			} else if (page.getName().equals(
					"monitoring/em2go/hostDiskIOOverview")) {
				header = hostBundle.getString("DISK_IO_USAGE");
			} else if (page.getName().equals(
				Em2goUtil.getEm2goPathForLink("monitoring/hostFilesystemOverview"))) {
				header = hostBundle.getString("FILE_SYSTEM");
			}

			data.put("header", header);
			data.put("title", MntrUtil.getFormattedPageTitle(request,
					MessageFormat.format(mntrBundle
							.getString("HOST_OVERVIEW"), new Object[] {
							targetName, header })));

		}

		// realTime reflects any fallback above. The timestamp is shown only when a load time came
		// from the repository or the agent.
		data.put("realtime", realTime + "");
		if (lastLoadTime == null)
			data.put("showtime", "false");
		else {
			data.put("showtime", "true");
			data.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
					lastLoadTime));
		}

		// This runs after any fallback, so a failed real-time fetch shows dropdown selection 2
		// (byDay) instead of the current view.
		getSummaryRefreshData(bajaContext, page, data, timePeriod);

		// okNode and the detail data are produced only when no step failed. Otherwise errNode
		// carries the last error message.
		if (ex == null) {
			data.put("node", "okNode");

		    // handle top process data
			data.put("showByCPU", showByCPU+"");
			if (!showByCPU) {
				ArrayMap mdMap = new ArrayMap(8 + map.size());
				ContextUtil.setContext(mdMap, map);

				mdMap.put("type", typeName);
				mdMap.put("target", targetName);
				mdMap.put("pageType", timePeriod);
				mdMap.put("showBy", "CPU");

			}

			data.put("showByMem", showByMem+"");
			if (!showByMem) {
				ArrayMap mdMap = new ArrayMap(8 + map.size());
				ContextUtil.setContext(mdMap, map);

				mdMap.put("type", typeName);
				mdMap.put("target", targetName);
				mdMap.put("pageType", timePeriod);
				mdMap.put("showBy", "Mem");

			}

			// Only when in realtime, do we have a value for the top processes.
			if (realTime) {
				if (showByCPU) {
					for (int i = 0; i < procSize && i < cpuList.size(); i++)
						cpuTopProcList.addItem((DictionaryData) cpuList
								.elementAt(i));

					data.put("rowCPU", cpuTopProcList);
				}

				if (showByMem) {
					for (int i = 0; i < procSize && i < memList.size(); i++)
						memTopProcList.addItem((DictionaryData) memList
								.elementAt(i));

					data.put("rowMEM", memTopProcList);
				}
			}

			// Paging Activity
			HashMap metricProp = new HashMap(map);
			metricProp.put("target", targetName);
			metricProp.put("type", typeName);
			metricProp.put("metric", "PagingActivity");
			String dest = URLUtil.getURL(request.getServletPath() + "/"
					+ "metrics/metricData", metricProp);
			data.put("pagingActivityDest", dest);

			// Logon Users
			metricProp = new HashMap(map);

			metricProp.put("target", targetName);
			metricProp.put("type", typeName);
			metricProp.put("metric", "Users");
			dest = URLUtil.getURL(request.getServletPath() + "/"
					+ "metrics/metricData", metricProp);
			data.put("logonUserDest", dest);

			// Disk Activity
			metricProp = new HashMap(map);
			metricProp.put("target", targetName);
			metricProp.put("type", typeName);
			metricProp.put("metric", "DiskActivity");
			dest = URLUtil.getURL(request.getServletPath() + "/"
					+ "metrics/metricData", metricProp);
			data.put("diskActivityDest", dest);

			// CPU Usage
			metricProp = new HashMap(map);
			metricProp.put("target", targetName);
			metricProp.put("type", typeName);
			metricProp.put("metric", "CPUUsage");
			dest = URLUtil.getURL(request.getServletPath() + "/"
					+ "metrics/metricData", metricProp);
			data.put("cpuUsageDest", dest);

			data.put("refreshIcon", request.getContextPath() + "/"
					+ "images/refresh.gif");

			// set the drop down list for summary page
			if (page.getName().equals("monitoring/em2go/hostSummary"))
				data.put("overviewOption", "0");
			else if (page.getName().equals("monitoring/em2go/hostCPUOverview"))
				data.put("overviewOption", "1");
			else if (page.getName().equals("monitoring/em2go/hostMemoryOverview"))
				data.put("overviewOption", "2");
			else if (page.getName()
					.equals("monitoring/em2go/hostDiskIOOverview"))
				data.put("overviewOption", "3");
			else if (page.getName().equals("monitoring/hostFilesystemOverview"))
				data.put("overviewOption", "4");
		} else {
			data.put("node", "errNode");

			data.put("error", "true");
			data.put("errMsg", errMsg);
		}

		m_log.debug("HostSummaryDataObjectEm2go.getHostSummary: OUT");
		return data;
	}

	// Truncates to two decimal places; whole numbers are shown without
	// decimals.
	private static String normalizeNumStr(double num) {
		// Values are truncated, not rounded. For example, 3.5 gives 350 % 100 = 50, so the result
		// is "3.5"; 12.345 becomes "12.34"; 7.0 becomes "7"; and -1 gives 0 here, so it prints as
		// "-1".
		int left = (int) (num * 100) % 100;
		if (left == 0)
			return Integer.toString((int) num);

		return Double.toString(((int) (num * 100)) / 100.0);
	}

}
