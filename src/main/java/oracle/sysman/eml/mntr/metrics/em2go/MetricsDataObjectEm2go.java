/*
 * Builds the data behind the em2go metric pages for one target and type. doLoad sends the request
 * to an error page when the target or type parameter fails its check, and otherwise keeps the
 * page. getAllMetricData queries the repository for the target's metrics, key columns, threshold
 * counts and current severity. It groups the ordered rows into one entry per metric, each holding
 * a list of column entries with status images and links. The result is cached in the session under
 * the page name, target and type. getMetricRowData reuses that result to pick out a single metric
 * for a title bar.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The  class implements required functionality for data binding
 * for the Metric Detail pages.
 *
 */
public class MetricsDataObjectEm2go implements Constants {

	/**
	 * Every debug message here, and also the exception log in getAllMetricData, is written only
	 * when debug logging is enabled.
	 */
	private static final Category m_log =
		Category.getInstance(MetricsDataObjectEm2go.class);

	/**
	 * Page linked from each metric entry. Unlike the other link targets, this path is resolved
	 * against the servlet context directly, without the em2go path helper.
	 */
	public static final String METRIC_ROW_PAGE = "monitoring/em2go/mRow";

	/**
	 * Event callback for page load event for MonitoringDetail page..
	 * performs necessary manipulation of page attributes...
	 *  @param context BajaContext
	 * @param page Page
	 * @param event PageEvent
	 * @return EventResult
	 * @throws Throwable
	 */
	public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
		throws Throwable {

		EventResult result = null;

		// These are the page properties that getAllMetricData uses for its query binds and its
		// cache key.
		String[] params = new String[] {"target", "type" };

		MessageData msgData = new MessageData();

		// A true result takes the error branch, and msgData then carries the messages shown on the
		// error page.
		boolean error = PageUtil.checkParams(page, params, msgData);

		if (error) {

			// because we are in an error case, we need to create a new page
			// object.
			Page errorPage = new Page("error");
			// The messages become the error page's data provider, so the error page can render
			// them.
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = errResult;
		} else {

			// normal case..
			// we need to switch contexts if necessary...
			PageUtil.decodePageProperties(page);
			// On success the request stays on the same page, now with its properties decoded.
			result = new EventResult(page);
		}
		return result;
	}

	/**
	  * The getMetricRowData method is used to populate the " row" -- that
	  * is the title display bar area -- of the metric detail pages.
	  *
	  * @param context the rendering context
	  * @param namespaceURI the namespace URI for the data binding tag.
	  * @param name the name of the item being data bound.
	  *
	  * @return DataObject -- DictionaryData containing the metric
	  *    row data for the display.
	  */
	public static DataObject getMetricRowData(
		RenderingContext context,
		String namespaceURI,
		String name) {

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		bajaContext.getServletRequest();

		// Target, metric and the other values are read from the current page's properties, not
		// from the request.
		Page page = BajaRenderingContext.getPage(context);
		String target = page.getProperty("target");
		page.getProperty("type");
		String metricName = page.getProperty("metric");
		page.getProperty("pageType");

		// Reuses the full metric dictionary. After the first call on this page, target and type,
		// that dictionary comes from the session cache, so looking up one row runs no new query.
		DictionaryData allMetrics =
			(DictionaryData) MetricsDataObjectEm2go.getAllMetricData(
				context,
				namespaceURI,
				name);

		// With no data or no metric property, an empty dictionary is returned and the page shows
		// no header.
		if ((allMetrics == null)
			|| (metricName == null)
			|| (metricName.length() == 0)) {
			if (m_log.isDebugEnabled()) {
				m_log.debug(
					" MetricsDataObjectEm2go.getMetricRowData(): Cannot obtain metric entry.");
			}
			return new DictionaryData();
		}

		DictionaryData metricRow = new DictionaryData();
		DictionaryData mData = null;

		// Per-metric entries in allMetrics are keyed by metric name. Each holds the label under
		// metric1 and the column list under mcData1.
		mData = (DictionaryData) allMetrics.selectValue(context, metricName);

		if (mData != null) {
			String label = (String) mData.selectValue(context, "metric1");
			// A blank label falls back to the trimmed metric name. For example, target db1 with
			// label Load gives the header "db1: Load".
			if ((label == null) || (label.length() == 0)) {
				label = metricName.trim();
			}
			metricRow.put("header", target + ": " + label);
			metricRow.put(
				"title",
				"Oracle Enterprise Manager - " + target + ": " + label);
			metricRow.put("mcData1", mData.selectValue(context, "mcData1"));

		} else {
			// An unknown metric name leaves metricRow empty.
			if (m_log.isDebugEnabled()) {
				m_log.debug(
					" MetricsDataObjectEm2go.getMetricRowData(): Invalid metric column data for "
						+ metricName);
			}
		}
		return metricRow;
	}

	/**
	 * The getAllMetricData method is used to populate metric data for a
	 * target/type.  The data will be a PageFlow local cache structure that
	 * can be accessed by the JSPs and tagclasses.
	 * @param context RenderingContext
	 * @param namespaceURI String
	 * @param name String
	 * @return DictionaryData
	 */
	public static DataObject getAllMetricData(
		RenderingContext context,
		String namespaceURI,
		String name) {

		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricsDataObjectEm2go.getAllMetricData(): IN");
		}
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		Page page = BajaRenderingContext.getPage(context);
		// This navigation context is copied into the parameters of every link built below, so the
		// linked pages keep the same context.
		Map map = ContextUtil.getContext(page);

		ConnectionService connSrv =
			(ConnectionService) ServiceUtil.getService(
				bajaContext,
				ConnectionService.class.getName());

		String target = page.getProperty("target");
		String type = page.getProperty("type");

		// With no pageType property, pageType falls back to byDay. It is passed on to the column
		// links.
		String pageType = page.getProperty("pageType");
		if (pageType == null)
			pageType = "byDay"; //default to by day if we get no sub param

		if (m_log.isDebugEnabled()) {

			m_log.debug("Target: " + target + " -- type: " + type);

		}
		// Top-level result. It holds a fixed header and title, one entry per metric keyed by
		// metric name, and finally either node and errMsg or node and row.
		DictionaryData data = new DictionaryData();
		data.put("header", target + ": All Metrics");
		data.put("title", "Oracle Enterprise Manager - " + target + ": All Metrics");

		if (m_log.isDebugEnabled()) {
			m_log.debug("Need to get the repository info **********");
		}

		// construct cache name...
		CacheManager cacheMgr;
		cacheMgr =
			(CacheManager) ServiceUtil.getService(
				bajaContext,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		// The cache key joins the page name, target and type, skipping whichever are null. For
		// example, page P, target db1 and type host give Pdb1host.
		String cacheName = page.getName();
		if (target != null) {
			cacheName += target;
		}
		if (type != null) {
			cacheName += type;
		}
		if (m_log.isDebugEnabled()) {
			m_log.debug("cacheName: " + cacheName);
		}
		HttpSession session = request.getSession();
		DictionaryData cacheData = null;
		// The cache is per session, so each user builds and reuses their own copy.
		cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
		if (cacheData != null) {
			return cacheData;
		}

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		// A caught exception is kept here so that the result can be finished after the finally
		// block has closed the JDBC resources.
		Exception ex = null;

		// Holds one dictionary per metric, with LABEL, MNAME and MCLIST entries, in query order.
		// They are turned into display entries after the loop.
		Vector metrics = new Vector();
		DictionaryData metricData = null;
		GenDataObjectList mcList = null;
		GenDataObjectList list = new GenDataObjectList(false);

		try {

			conn = connSrv.getConnection(bajaContext.getServletRequest());

			// Returns the header row of each metric (blank metric_column) and its key-order-0
			// columns for the target's type. Rows must match the target's metadata version and its
			// category properties, where a blank value on the metric side matches any. The thr
			// subquery counts the non-null warning and critical thresholds per metric for this
			// target. The sev subquery takes the highest current severity code. Both use outer
			// joins, so metrics without either still appear, with nulls. Rows are ordered by
			// metric label, then column label.
			stmt =
				conn.prepareStatement(
					" select /*+ INDEX(met) INDEX(thr) INDEX(sev) */ "
						+ "        met.metric_name as metric, "
						+ "        met.metric_column as metricColumn, "
						+ "        met.key_column as key, "
						+ "        met.metric_label AS metric_label, "
						+ "        met.column_label AS column_label, "
						+ "        met.metric_type as mtype, "
						+ "        thr.warning_threshold as warning, "
						+ "        thr.critical_threshold as critical, "
						+ "        sev.severity_code as severity "
						+ "        from mgmt_targets tgt, mgmt_metrics met, "
						+ "        ( SELECT metric_guid, "
						+ "                 SUM(DECODE(tr.warning_threshold, NULL, 0, 1)) "
						+ "                      as warning_threshold, "
						+ "                SUM(DECODE(tr.critical_threshold, NULL, 0, 1)) "
						+ "                      as critical_threshold "
						+ "           FROM mgmt_metric_thresholds tr, mgmt_targets t "
						+ "           WHERE t.target_name=? "
						+ "             and t.target_type=? "
						+ "             and tr.target_guid = t.target_guid "
						+ "           GROUP BY metric_guid "
						+ "       ) thr, "
						+ "        ( SELECT metric_guid, max(severity_code) AS severity_code "
						+ "           FROM mgmt_current_severity s, mgmt_targets t "
						+ "           WHERE t.target_name=? "
						+ "             and t.target_type=? "
						+ "             and s.target_guid = t.target_guid "
						+ "           GROUP BY metric_guid "
						+ "       ) sev "
						+ "  where tgt.target_name=? "
						+ "    and tgt.target_type=? "
						+ "    and tgt.target_type = met.target_type "
						+ "    and (met.metric_column = ' ' or "
						+ "         met.key_order = 0) "
						+ "    and met.metric_guid=thr.metric_guid (+) "
						+ "    and met.metric_guid=sev.metric_guid (+) "
						+ "    AND met.usage_type = 0 "
						// use the metric for this version...
						+ "   AND met.type_meta_ver = tgt.type_meta_ver "
						// we need to check the category properties...
						+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
						+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
						+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
						+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
						+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') "
						+ " order by met.metric_label, met.column_label");

			// The six placeholders are three target/type pairs, one each for the thr subquery, the
			// sev subquery and the outer query.
			stmt.setString(1, target);
			stmt.setString(2, type);
			stmt.setString(3, target);
			stmt.setString(4, type);
			stmt.setString(5, target);
			stmt.setString(6, type);

			result = stmt.executeQuery();

			ResultSetMetaData metadata = result.getMetaData();
			metadata.getColumnCount();

			// populate set with metrics information
			int mIndx = result.findColumn("metric");
			int mcIndx = result.findColumn("metricColumn");
			int kIndx = result.findColumn("key");
			int sIndx = result.findColumn("severity");
			int mlIndx = result.findColumn("metric_label");
			int mclIndx = result.findColumn("column_label");
			int tIndx = result.findColumn("mtype");
			int wIndx = result.findColumn("warning");
			int cIndx = result.findColumn("critical");

			// Link targets. Keyed columns link to the mcAvg page, unkeyed columns to metricDetail,
			// and warning or critical icons to statusCurrent.
			String newPageName =
				BajaUtil.getServletContextPath(bajaContext,
					Em2goUtil.getEm2goPathForLink(
						"monitoring/mcAvg"));
			String metricDetailPageName =
				BajaUtil.getServletContextPath(bajaContext,
					Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
			String sevPageName =
				BajaUtil.getServletContextPath(bajaContext, Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"));

			String metricRowPageName=
				BajaUtil.getServletContextPath(bajaContext, METRIC_ROW_PAGE);

			// oldMetric names the metric whose column list is being collected. It is written out
			// when the next header row or the end of the rows is reached.
			String oldMetric = null;
			// Maps metric name to metric label. It is filled from header rows and read when a
			// metric's entry is written out.
			Hashtable metricLabels = new Hashtable();

			boolean hasKey = false;
			if (m_log.isDebugEnabled()) {
				m_log.debug(
					"-metricName-metricColumn-metricType-"
						+ "keyColumn-metricNameLabel-metricColumnLabel-"
						+ "warning-critical-severity");
			}

			// The initial capacity leaves room for the copied context entries plus a few fixed
			// keys.
			Hashtable mcParams = new Hashtable(7+map.size());
			Hashtable mcEventParams = new Hashtable(7);

			Hashtable sevParams = new Hashtable(7+map.size());
			Hashtable sevEventParams = new Hashtable(7);
			// rawMetric makes column rows be skipped after a type 3 row. metricNeedsSaving records
			// that column rows were added since the last header row.
			boolean rawMetric = false;
			int metricNumber = 0;
			boolean metricNeedsSaving = false;

			while (result != null && result.next()) {

				// Each row first refills the shared parameters with the event, context, target and
				// type. A header row then clears them again.
				mcEventParams.put("event", "doLoad");
				ContextUtil.setContext((Map) mcParams, map);
				mcParams.put("target", target);
				mcParams.put("type", type);

				sevEventParams.put("event", "doLoad");
				ContextUtil.setContext((Map) sevParams, map);
				sevParams.put("target", target);
				sevParams.put("type", type);

				String metricName = result.getString(mIndx);
				String metricColumn = result.getString(mcIndx);
				String keyColumn = result.getString(kIndx);
				// getInt yields 0 for a SQL NULL, so a metric with no current severity falls
				// through to the threshold check.
				int severity = result.getInt(sIndx);
				int metricType = result.getInt(tIndx);
				String metricNameLabel = result.getString(mlIndx);
				String metricColumnLabel = result.getString(mclIndx);
				String warning = result.getString(wIndx);
				String critical = result.getString(cIndx);

				if (m_log.isDebugEnabled()) {
					m_log.debug(
						"-"
							+ metricName
							+ "-"
							+ metricColumn
							+ "-"
							+ metricType
							+ "-"
							+ keyColumn
							+ "-"
							+ metricNameLabel
							+ "-"
							+ metricColumnLabel
							+ "-"
							+ warning
							+ "-"
							+ critical
							+ "-"
							+ severity);
				}
				// A type 2 or 5 row opens a new metric. It records the label, resets the link
				// parameters, writes out the previously collected metric, and starts an empty
				// column list.
				if ((metricType == 2) || (metricType == 5)) {

					metricLabels.put(metricName, metricNameLabel);

					//we encountered a new metric, so start a new
					//mcParams hash
					mcParams.clear();
					mcEventParams.clear();
					sevParams.clear();
					sevEventParams.clear();

					// showRealTime is set to yes only for type 2 on targets that are not
					// composite. Column rows do not clear mcParams, so the value carries over to
					// the metric's following columns.
					if ((metricType != 5) && (!type.equals("composite")))
						mcParams.put("showRealTime", "yes");
					else
						mcParams.put("showRealTime", "no");

					// Writes out the previous metric with its label, or with its name when it has
					// no label, and its column list collected so far.
					if (oldMetric != null) {
						String label =
							(String) metricLabels.get(oldMetric);
						if (label == null) {
							label = oldMetric;
						}
						metricData = new DictionaryData();
						metricData.put("LABEL", label);
						metricData.put("MNAME", oldMetric);
						metricData.put("MCLIST", mcList);
						metrics.addElement(metricData);

						if (!oldMetric.equals(metricName)) {
							oldMetric = metricName;
						}
					}
					// metricNeedsSaving is reset here because the collected list was just written
					// out. rawMetric is reset because a new header ends any skipping.
					metricNumber++;
					metricNeedsSaving = false;
					rawMetric = false;
					mcList = new GenDataObjectList(false);

				} else if (metricType == 3) {
					// Type 3 rows are skipped, and every following column row is skipped too,
					// until the next type 2 or 5 row.
					rawMetric = true;
					continue;
				} else if (metricType == 4) {
					// A type 4 row is skipped by itself, without affecting the rows after it.
					continue;
				} else if (rawMetric) {
					continue;
				} else {
					if (!metricNeedsSaving)
						metricNeedsSaving = true;

					if (oldMetric == null || !oldMetric.equals(metricName)) {
						oldMetric = metricName;
					}

					//------------------------------------------------------------------------
					// Check for thresholds and set the hasThreshold value
					//------------------------------------------------------------------------
					boolean hasCondition = false;
					// The thresholds are counts of non-null values per metric, so any non-blank,
					// non-zero count means at least one threshold is defined.
					if (((warning != null) && (warning.trim().length() > 0)
							&& !warning.trim().equals("0"))
						|| ((critical != null)
							&& (critical.trim().length() > 0)
							&& !critical.trim().equals("0"))) {
						hasCondition = true;
					}
					// One entry per column: the column label, the status image and its link, and
					// the link for the column itself.
					DictionaryData thrData = new DictionaryData();

					thrData.put("metricColumn", metricColumnLabel);

					mcParams.put("metric", metricName);
					mcParams.put("metricColumn", metricColumn);
					mcParams.put("pageType", pageType);

					sevParams.put("metric", metricName);
					sevParams.put("metricColumn", metricColumn);

					// The parameter tables are shared across rows. A blank key is therefore
					// removed, so a key from the previous column does not leak into this column's
					// links.
					if ((keyColumn != null) && (keyColumn.trim().length() != 0)) {
						mcParams.put("key", keyColumn);
						sevParams.put("key", keyColumn);
					} else {
						mcParams.remove("key");
						sevParams.remove("key");
					}

					//------------------------------------------------------------------------
					// We must check status first before we set the thresholds
					// otherwise the threshold image will always be displayed.
					//------------------------------------------------------------------------
					if (severity == 20) {
						// Severity 20 shows the warning image, linked to the current status page.
						thrData.put("hasSeverity", "true");
						thrData.put(
							"severity",
							BajaUtil.getContextPath(bajaContext, "images/warning.gif"));
						thrData.put(
							"severityDest",
							PageUtil.getDestination(
								sevPageName,
								sevParams,
								sevEventParams));
					} else if (severity == 25) {
						// Severity 25 shows the critical image, with the same link.
						thrData.put("hasSeverity", "true");
						thrData.put(
							"severity",
							BajaUtil.getContextPath(bajaContext, "images/critical.gif"));
						thrData.put(
							"severityDest",
							PageUtil.getDestination(
								sevPageName,
								sevParams,
								sevEventParams));
					} else if (hasCondition) {
						// With no current severity but at least one defined threshold, the ok
						// image is shown with no link.
						thrData.put("hasSeverity", "true");
						thrData.put(
							"severity",
							BajaUtil.getContextPath(bajaContext, "images/ok.gif"));
					} else {
						thrData.put("hasSeverity", "false");
					}

					// Columns with a key link to the mcAvg page, and columns without one link to
					// metricDetail. Both links carry pageType.
					if ((keyColumn != null)
						&& (keyColumn.trim().length() != 0)) {
						thrData.put(
							"metricColumnDest",
							PageUtil.getDestination(
								newPageName,
								mcParams,
								mcEventParams));
					} else {
						thrData.put(
							"metricColumnDest",
							PageUtil.getDestination(
								metricDetailPageName,
								mcParams,
								mcEventParams));
					}
					// A column row can come before any header row, so the list is created here
					// when none exists yet.
					if (mcList == null) {
						mcList = new GenDataObjectList(false);
					}

					mcList.addItem(thrData);
					continue;
				}
			}

			// The last metric is written out after the loop, because inside the loop a metric is
			// only written out when the next header row arrives.
			if (metricNeedsSaving) {
				//set this current metric
				String label =
					(String) metricLabels.get(oldMetric);
				if (label == null) {
					label = oldMetric;
				}
				metricData = new DictionaryData();

				metricData.put("LABEL", label);
				metricData.put("MNAME", oldMetric);
				metricData.put("MCLIST", mcList);
				metrics.addElement(metricData);
			}

			//------------------------------------------------------------------------
			// create final data object
			//------------------------------------------------------------------------

			Hashtable mrParams=new Hashtable();//used by each row -- (1) metricDetail

			// mrParams is shared by all entries. metric and metricLabel are overwritten on each
			// pass, so each link is built from the current metric's values.
			mrParams.put("type",type);
			mrParams.put("target", target);

			Hashtable mrEvent=new Hashtable();//used by each row -- (2) metricDetail

			mrEvent.put("event","doLoad");

			int size = metrics.size();

			for (int i = 0; i < size; i++) {
				metricData = (DictionaryData) metrics.elementAt(i);
				DictionaryData mData = new DictionaryData();

				// metric1, mcData1 and hasMetric1 are the keys the pages and getMetricRowData
				// read.
				mData.put("metric1", metricData.selectValue(context, "LABEL"));
				mData.put("mcData1", metricData.selectValue(context, "MCLIST"));
				mData.put("hasMetric1", "true");

				mrParams.put("metric", metricData.selectValue(context, "MNAME"));
				mrParams.put("metricLabel", metricData.selectValue(context,"LABEL"));
				mData.put("metric1Dest",
					PageUtil.getDestination(
						metricRowPageName,
						mrParams,
						mrEvent));

				list.addItem(mData);
				// Storing each entry under its metric name is what lets getMetricRowData find a
				// metric by the page's metric property.
				data.put(metricData.selectValue(context, "MNAME"), mData);
			}

			// The cache is filled only when the whole query succeeds. After an exception, the next
			// call queries again.
			cacheMgr.setCachedObject(session, cacheName, data);
			if (m_log.isDebugEnabled()) {
				m_log.debug("OBJECT CACHE: in getAllMetrics(), set cache" + cacheName + ", " + data);
			}

		} catch (Exception e) {
			if (m_log.isDebugEnabled()) {
				m_log.error(e.getMessage(), e);
			}
			ex = e;
		} finally {
			// close connection, statement and result set
			JDBCUtil.close(conn, stmt, result);
		}
		if (m_log.isDebugEnabled()) {
			m_log.debug("End Database Access..");
		}

		// node picks the branch the page shows. On failure errMsg carries the exception text. On
		// success row carries the list of metric entries in query order.
		if (ex != null) {
			data.put("node", "errNode");
			data.put("errMsg", ex.toString());
		} else {
			data.put("node", "okNode");
			data.put("row", list);
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricsDataObjectEm2go.getAllMetricData(): OUT");
		}
		return data;
	}
}
