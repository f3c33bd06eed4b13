/*
 * Drives the metric baseline screens: page-event handlers decide which page comes next and leave
 * messages in request attributes, and rendering-time data providers fill DictionaryData objects
 * for the views. Apart from useBaseline's redirects, every handler returns through doLoad, which
 * checks the page's required properties and picks a help topic. Baselines are read, saved and
 * deleted through emd_mntr_baseline stored procedures. getRepBaselineData and addRowData shape the
 * rows read back into a flat list of parent, key-value child and "all others" child nodes, whose
 * short keys (mg, kv, ic, dkc, dr, nk) the editBaselineTable form posts back. Three caches join
 * the requests: the paged target baselines list, a per-target map of ticked metric rows keyed
 * "guid:keyValue", and a per-baseline threshold map that useBaseline copies into the cached
 * monitoring settings. Form errors travel as request attributes that saveBaseline or getBaselines
 * set and getBaselineData reads in the same request.
 */
package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Iterator;
import java.util.ResourceBundle;
import javax.servlet.ServletContext;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.bali.share.collection.ArrayMap;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.page.msg.ErrorMessage;
import oracle.sysman.emSDK.page.msg.InformationMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.metrics.target.TargetSettings;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsController;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.PolicyConfigParam;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Builds the data objects for the baseline pages: edit, create, copy
 * thresholds, delete and the target header.
 *
 * This class prepares the data object to be consumed by the caller
 * for displaying the view on the screen.
 *
 * Builds the row arrays for saving metric baselines and thresholds from the "editBaselineTable"
 * page event. It also keeps a per-page cache of which baseline metrics are selected.
 *
 * Request-time helpers for the baseline pages: they validate form fields, build the error table,
 * make navigation URLs, sort the baseline list and pick help topics. Every member is static, so
 * the comparator fields are shared by all requests.
 */
public class MetricBaselinesDataObject implements Constants
{
  /**
   * Width of one baseline row: ten scalar columns plus five key-part columns, the same 15 columns
   * that getBaselineDataObj allocates and printBaselineData walks.
   */
  private static final int BASELINE_DATA_OBJ_LENGTH = 12 + 3;
  /**
   * Column positions inside a baseline row, in the order getBaselineDataObj fills them: 0 the
   * metric guid as RAW, 1 the key value, 2 to 4 the average, minimum and maximum, 5 and 7 the
   * operator (the same value in both), 6 and 8 the warning and critical thresholds as text, 9 the
   * number of key parts. cacheBaselineData reads columns 0, 1, 6 and 8 at these positions.
   */
  private static final int BASELINE_DATA_OBJ_METRIC_GUID_IDX = 0;
  private static final int BASELINE_DATA_OBJ_KEY_VALUE_IDX = 1;
  private static final int BASELINE_DATA_OBJ_VALUE_AVG_IDX = 2;
  private static final int BASELINE_DATA_OBJ_VALUE_MIN_IDX = 3;
  private static final int BASELINE_DATA_OBJ_VALUE_MAX_IDX = 4;
  private static final int BASELINE_DATA_OBJ_WARN_OP_IDX = 5;
  private static final int BASELINE_DATA_OBJ_WARN_THR_IDX = 6;
  private static final int BASELINE_DATA_OBJ_CRIT_OP_IDX = 7;
  private static final int BASELINE_DATA_OBJ_CRIT_THR_IDX = 8;
  private static final int BASELINE_DATA_OBJ_NUM_KEYS_IDX = 9;
  /**
   * There are five key-part slots, at indices 10 through 14, so a row can carry at most five key
   * parts.
   *
   * Column positions of the five composite key parts in each 15-column baseline row. Columns 0 to
   * 9 hold the scalar fields.
   */
  private static final int BASELINE_DATA_OBJ_KEY_PART_IDX[] = {10, 11, 12, 13, 14};
  /**
   * Operator values for the two threshold directions: addRowData derives a threshold above the
   * maximum when the warning operator is 0 and below the minimum when it is 2, using those
   * literals.
   */
  private static final int COMPARATOR_GT_KEY = 0;
  private static final int COMPARATOR_LT_KEY = 2;
  /**
   * Repository error codes that saveBaseline tests: a duplicate name sends a create request back
   * to the edit page, and a missing baseline adds the baseline name to the edit failure text.
   * useBaseline, deleteBaseline and getRepBaselineData test the literal 20235 for the
   * missing-baseline case.
   */
  private static final int DUPLICATE_BASELINE_NAME_ERR_CODE = 20234;
  private static final int BASELINE_DOES_NOT_EXIST_ERR_CODE = 20235;
  /**
   * -1 marks a missing value: addRowData shows a minimum and a maximum that are both -1 as "not
   * available", and a -1 threshold as an empty cell.
   */
  private static final int IGNORE_VALUE_KEY = -1;
  private static final int DATA_NOT_AVAILABLE_KEY = -1;
  /**
   * Lookup kinds matching getQueryMode's results: 0 fetches data for a date (optionally with the
   * cached thresholds), 1 loads a stored baseline by its name (see getRepBaselineData).
   */
  private static final int USE_DATE_KEY = 0;
  private static final int USE_BASELINE_NAME_KEY = 1;
  /**
   * Rollup values handed to the date-based procedures: getBaselineData uses 0 for a whole-day
   * baseline and 1 once a valid hour is set.
   */
  private static final int DAY_ROLLUP_MODE_KEY = 0;
  private static final int HOUR_ROLLUP_MODE_KEY = 1;
  /**
   * Comparators for the name, date and active columns of the baselines list; addSortData replaces
   * all three on every call before wrapping them in the list's ColumnInfo array.
   */
  private static NamedStringComparator m_nameComparator = null;
  private static TimestampComparator m_timestampComparator = null;
  private static NamedStringComparator m_activeComparator = null;
  private static final Category m_log                       = Category.getInstance(MetricBaselinesDataObject.class);
  /**
   * Last step of every handler here except useBaseline's redirects. It checks that the page
   * carries the properties its page name requires and, when PageUtil.checkParams reports an error,
   * swaps in the "error" page with the collected messages; otherwise it sets the help topic,
   * decodes the page properties and hands the same page back.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;
    String[] params = null;
    m_log.debug("page: " + page.getName());
    String curPageName = page.getName();
    // targetBaselines and editBaselines need target and type, the edit page also needs mode, and
    // the view page needs baselineName and mode as well. Any other page, for example
    // editMetricThresholds or baselineDelConfirm, falls back to target and type.
    if (curPageName.equals("monitoring/targetBaselines") || curPageName.equals("monitoring/editBaselines"))
      params = new String[] {"target", "type"};
    else if (curPageName.equals("monitoring/editBaseline"))
      params = new String[] {"target", "type", "mode"};
    else if (curPageName.equals("monitoring/baselineDefView"))
      params = new String[] {"target", "type", "baselineName", "mode"};
    else
      params = new String[] {"target", "type"};
    MessageData msgData = new MessageData();
    // PageUtil.checkParams writes its messages into msgData and returns true when any listed
    // property fails its check.
    boolean error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
      // The failing page is replaced, not returned: the "error" page renders msgData through the
      // data provider set on this result.
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // Help and property decoding run only for a page that passed the check; setupHelp reads the
      // mode property before decodePageProperties runs.
      setupHelp(context, page);
      PageUtil.decodePageProperties(page);
      result = new EventResult(page);
    }
    return result;
  }
  /**
   * Sorts the baselines list when a column header is clicked. When the whole list is cached it is
   * reordered in place, so the next render serves the sorted cache; otherwise the request is
   * parked on the page for addSortData to apply when the list is rebuilt.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    m_log.debug("MetricBaselinesDataObject.doSort(): IN");
    DictionaryData cacheData = null;
    String cacheName = null;
    cacheName = getTargetBaselinesCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    // The cache key holds only target and type (see getTargetBaselinesCacheName), and
    // getTargetBaselinesData stores an entry only when the list spans more than one block.
    cacheData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(context, cacheName);
    if (cacheData != null)
    {
      m_log.debug("Cached data for target baselines table found. Sorting based on cached data ...");
      // getSortColumn turns a missing or non-numeric value into column 0, the name column.
      int columnIndex = getSortColumn(sortValue);
      // getSortState is true only for the text "ascending", so the negation sorts the other way:
      // state "ascending" gives ascending false, while "descending" or any other non-empty text
      // gives ascending true.
      boolean ascending = !getSortState(sortState);
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null ,"row");
      // With a blank or missing state the one-argument sort is used, leaving the direction to
      // GenDataObjectList.
      if (sortState != null && !"".equals(sortState.trim()))
        list.sort(columnIndex, ascending);
      else
        list.sort(columnIndex);
      // A new sort jumps back to the first block; value is 1-based, so start 0 is stored as "1"
      // for the navigation bar.
      list.setStart(0);
      cacheData.put("value", "" + (list.getStart()+1));
      // The column data is taken from the list after sorting and replaces the copy in the cached
      // object the page renders.
      cacheData.put("column", list.getColumnData());
    }
    else
    {
      m_log.debug("Cached data for target baselines table not found. Setting values to page property ...");
      // Without a cached list the request is kept on the page; addSortData reads value and state
      // back through PageUtil.getDecodedProperty when getTargetBaselinesData rebuilds the list.
      page.setProperty("value", sortValue);
      page.setProperty("state", sortState);
    }
    m_log.debug("page: " + page);
    m_log.debug("MetricBaselinesDataObject.doSort(): OUT");
    // The page goes through doLoad either way; getTargetBaselinesData then either returns the
    // cached, re-sorted object or rebuilds and sorts the list.
    return doLoad(context, page, event);
  }
  /**
   * Moves the cached baselines list to another block for the table's navigation bar; the event
   * value is the 1-based index of the first row to show.
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    m_log.debug("MetricBaselinesDataObject.doGoto");
    m_log.debug("page: " + page);
    EventResult result = null;
    // A missing or non-numeric value throws NumberFormatException out of the handler, since it is
    // parsed without a guard.
    int start = Integer.parseInt(event.getParameter("value"));
    m_log.debug("start: " + start);
    String cacheName = getTargetBaselinesCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    // Without a cache entry the list fits one block (getTargetBaselinesData caches only longer
    // lists), so there is nothing to move and the page is just reloaded.
    DictionaryData cacheData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(context, cacheName);
    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null ,"row");
      // A start of 0 or less, a cached object without a row list, or no cache at all leaves the
      // list where it is.
      if (list != null && start > 0)
      {
        m_log.debug("list.getBlockSize(): " + list.getBlockSize());
        m_log.debug("list.getMax(): " + list.getMax());
        m_log.debug("list.getStart(): " + list.getStart());
        // Converts back to the list's 0-based start, e.g. value 26 sets start 25, which the value
        // field then reports again as "26".
        list.setStart(start-1);
        // blockSize, minValue and maxValue are rewritten as the same strings
        // getTargetBaselinesData stored when it first cached the list, so the navigation bar stays
        // consistent.
        cacheData.put("blockSize", "" + list.getBlockSize());
        cacheData.put("minValue", "1");
        cacheData.put("maxValue", "" + list.getMax());
        cacheData.put("value", "" + (list.getStart()+1));
      }
    }
    return doLoad(context, page, event);
  }
  /**
   * Rebuilds the edit baseline page from the submitted form without saving, for example after the
   * date, hour or percentages were changed, so that getBaselineData recomputes the table. The form
   * values become properties of a new editBaseline page, and validation failures become request
   * attributes read during the same render.
   */
  public static EventResult getBaselines(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getBaselines(): IN");
    EventResult result = null;
    Dictionary props = page.getProperties();
    // Drops the duplicate-name flag that a failed create put on the page, so the duplicate-name
    // message is not shown again after the user edits the form.
    if (props.get("SHOW_DUP_BASELINE_ERROR") != null)
    {
      props.remove("SHOW_DUP_BASELINE_ERROR");
    }
    // The new page is built from the submitted page's property dictionary, so target, type, mode
    // and baselineName carry over unchanged.
    Page newPage = new Page("monitoring/editBaseline", props);
    String baselineName = "";
    String baselineDate = "";
    String baselineHourValue = "";
    String baselineHourAmPm = "0";
    String baselineHour = "";
    String baselineOrigDate = "";
    String baselineWarnPct = "";
    String baselineCritPct = "";
    String revisitProp = "";
    boolean isRevisit = false;
    // Stores the row checkboxes of the submitted table in the selection cache first, so the
    // rebuilt rows keep the user's ticks instead of falling back to all selected.
    updateSelectBaselineMetricsCache(context, page, event);
    String mode = page.getProperty("mode");
    m_log.debug("mode: " + mode);
    // The mode must come from the submitted page; a missing or blank mode throws instead of
    // building a page.
    if (mode != null && mode.trim().length() != 0)
    {
      baselineName = event.getParameter("baselineName");
      baselineDate = event.getParameter("baselineDate");
      baselineHourValue = event.getParameter("hourTypeChoice");
      baselineHourAmPm = event.getParameter("hourRadioButton");
      baselineOrigDate = event.getParameter("baselineOrigDate");
      baselineWarnPct = event.getParameter("baselineWarnPct");
      baselineCritPct = event.getParameter("baselineCritPct");
      revisitProp = event.getParameter("revisit");
      // Only create mode turns a missing name into ""; in edit mode a missing name stays null and
      // is not trimmed below.
      if (mode.equals("create") && baselineName == null)
      {
        baselineName = "";
      }
      if (baselineDate == null)
        baselineDate = "";
      // Hour and percentages are trimmed, so " 10 " is validated and carried as "10"; the date is
      // kept as typed because it is parsed in the client's format.
      if (baselineHourValue == null)
        baselineHourValue = "";
      else
        baselineHourValue = baselineHourValue.trim();
      if (baselineOrigDate == null)
        baselineOrigDate = "";
      if (baselineWarnPct == null)
        baselineWarnPct = "";
      else
        baselineWarnPct = baselineWarnPct.trim();
      if (baselineCritPct == null)
        baselineCritPct = "";
      else
        baselineCritPct = baselineCritPct.trim();
      // getBaselineHour converts the 12-hour choice plus the am/pm radio ("0" for am) into a
      // 24-hour string, e.g. "3" with "1" gives "15"; a non-empty hour outside 1 to 12 makes it
      // throw RuntimeException, and a chosen hour needs a non-null am/pm value.
      baselineHour = getBaselineHour(baselineHourValue, baselineHourAmPm);
      m_log.debug("baselineName: " + baselineName);
      m_log.debug("baselineDate: " + baselineDate);
      m_log.debug("baselineHourValue: " + baselineHourValue);
      m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
      m_log.debug("baselineHour: " + baselineHour);
      m_log.debug("baselineOrigDate: " + baselineOrigDate);
      m_log.debug("baselineWarnPct: " + baselineWarnPct);
      m_log.debug("baselineCritPct: " + baselineCritPct);
      m_log.debug("revisitProp: " + revisitProp);
      if (revisitProp != null && revisitProp.trim().equals("true"))
      {
        isRevisit = true;
      }
      HttpServletRequest req = context.getServletRequest();
      m_log.debug("Checking for the baseline error properties to be set to http servlet request ...");
      // These attributes live only for this request; getBaselineData reads them through
      // hasBaselineErrorOccurred and getBaselineErrorData while rendering the rebuilt page.
      if (mode.equals("create") && baselineName.trim().length() == 0)
      {
        m_log.debug("Setting the empty baseline name error property to http servlet request ...");
        baselineName = "";
        req.setAttribute("showEmptyBaselineNameError", Boolean.TRUE);
      }
      // An empty date counts as an error, because it cannot be parsed in the client's medium date
      // format.
      if (hasBaselineDateErrorOccurred(baselineDate, req))
      {
        m_log.debug("Setting the empty baseline date error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineDateError", Boolean.TRUE);
      }
      // A blank percentage is accepted and means no derived threshold; a negative or non-integer
      // one such as "-5" or "7.5" raises its error flag.
      if (hasBaselineWarnPctErrorOccurred(baselineWarnPct))
      {
        m_log.debug("Setting the empty baseline warning percentage error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineWarnPctError", Boolean.TRUE);
      }
      if (hasBaselineCritPctErrorOccurred(baselineCritPct))
      {
        m_log.debug("Setting the empty baseline critical percentage error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineCritPctError", Boolean.TRUE);
      }
      // The typed values, not the processed ones, are carried to the new page, so the form shows
      // them again exactly as entered.
      newPage.setProperty("baselineName", baselineName);
      newPage.setProperty("baselineDate", baselineDate);
      newPage.setProperty("baselineHour", baselineHour);
      // Only edit mode keeps the original date; getBaselineData compares it with the new date to
      // decide whether the stored baseline can simply be reloaded.
      if (mode.equals("edit"))
      {
        m_log.debug("Setting baselineOrigDate to: " + baselineOrigDate);
        newPage.setProperty("baselineOrigDate", baselineOrigDate);
      }
      newPage.setProperty("baselineWarnPct", baselineWarnPct);
      newPage.setProperty("baselineCritPct", baselineCritPct);
      // revisit "true" keeps getBaselineData off its first-visit create path, so it recomputes the
      // table from these values.
      newPage.setProperty("revisit", "true");
    }
    else
    {
      throw new RuntimeException("mode is empty for edit baseline page");
    }
    m_log.debug("MetricBaselinesDataObject.getBaselines(): OUT");
    return doLoad(context, newPage, event);
  }
  /**
   * Handles the Save and SaveAndApply buttons of the edit baseline page: it validates the form,
   * writes the baseline through saveBaselineData and chooses the next page from the event name and
   * the outcome.
   */
  public static EventResult saveBaseline(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.saveBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
    // newPage starts as the submitted page; the validation-error path and the final fallback
    // reload that same page with updated properties.
    Page newPage = page;
    String baselineName = "";
    String baselineDate = "";
    String baselineHourValue = "";
    String baselineHourAmPm = "0";
    String baselineHour = "";
    String baselineOrigDate = "";
    String baselineWarnPct = "";
    String baselineCritPct = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");
    m_log.debug("mode: " + mode);
    if (mode != null && mode.trim().length() != 0)
    {
      baselineName = event.getParameter("baselineName");
      baselineDate = event.getParameter("baselineDate");
      baselineHourValue = event.getParameter("hourTypeChoice");
      baselineHourAmPm = event.getParameter("hourRadioButton");
      baselineOrigDate = event.getParameter("baselineOrigDate");
      baselineWarnPct = event.getParameter("baselineWarnPct");
      baselineCritPct = event.getParameter("baselineCritPct");
      if (mode.equals("create") && baselineName == null)
      {
        baselineName = "";
      }
      if (baselineDate == null)
        baselineDate = "";
      if (baselineHourValue == null)
        baselineHourValue = "";
      else
        baselineHourValue = baselineHourValue.trim();
      if (baselineOrigDate == null)
        baselineOrigDate = "";
      if (baselineWarnPct == null)
        baselineWarnPct = "";
      else
        baselineWarnPct = baselineWarnPct.trim();
      if (baselineCritPct == null)
        baselineCritPct = "";
      else
        baselineCritPct = baselineCritPct.trim();
      baselineHour = getBaselineHour(baselineHourValue, baselineHourAmPm);
      m_log.debug("baselineName: " + baselineName);
      m_log.debug("baselineDate: " + baselineDate);
      m_log.debug("baselineHourValue: " + baselineHourValue);
      m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
      m_log.debug("baselineHour: " + baselineHour);
      m_log.debug("baselineOrigDate: " + baselineOrigDate);
      m_log.debug("baselineWarnPct: " + baselineWarnPct);
      m_log.debug("baselineCritPct: " + baselineCritPct);
      HttpServletRequest req = context.getServletRequest();
      // errorOccurred collects every failing field, so all error flags are set before the page is
      // shown again rather than stopping at the first.
      boolean errorOccurred = false;
      m_log.debug("Setting the baseline error properties to http servlet request ...");
      if (mode.equals("create") && baselineName.trim().length() == 0)
      {
        m_log.debug("Setting the empty baseline name error property to http servlet request ...");
        baselineName = "";
        req.setAttribute("showEmptyBaselineNameError", Boolean.TRUE);
        errorOccurred = true;
      }
      if (hasBaselineDateErrorOccurred(baselineDate, req))
      {
        m_log.debug("Setting the empty baseline date error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineDateError", Boolean.TRUE);
        errorOccurred = true;
      }
      if (hasBaselineWarnPctErrorOccurred(baselineWarnPct))
      {
        m_log.debug("Setting the empty baseline warning percentage error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineWarnPctError", Boolean.TRUE);
        errorOccurred = true;
      }
      if (hasBaselineCritPctErrorOccurred(baselineCritPct))
      {
        m_log.debug("Setting the empty baseline critical percentage error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineCritPctError", Boolean.TRUE);
        errorOccurred = true;
      }
      // The table check runs only once the fields are valid, so the empty-data message is not
      // shown together with field errors.
      if (!errorOccurred)
      {
        PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
        // Valid fields are still refused when editBaselineTable has no rows or when
        // noMetricsSelected finds no ticked parent row; child rows do not count.
        if (dataSet == null || dataSet.getLength() == 0 || noMetricsSelected(event))
        {
          m_log.debug("no data to update or no metrics selected ...");
          m_log.debug("Setting the empty baseline data to http servlet request ...");
          req.setAttribute("showEmptyBaselineDataError", Boolean.TRUE);
          errorOccurred = true;
        }
      }
      // newPage is still the submitted page here, so the entered values are written onto it and
      // the same page is redisplayed with revisit "true".
      if (errorOccurred)
      {
        newPage.setProperty("baselineName", baselineName);
        newPage.setProperty("baselineDate", baselineDate);
        newPage.setProperty("baselineHour", baselineHour);
        if (mode.equals("edit"))
        {
          m_log.debug("Setting baselineOrigDate to: " + baselineOrigDate);
          newPage.setProperty("baselineOrigDate", baselineOrigDate);
        }
        newPage.setProperty("baselineWarnPct", baselineWarnPct);
        newPage.setProperty("baselineCritPct", baselineCritPct);
        newPage.setProperty("revisit", "true");
        m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
        return doLoad(context, newPage, event);
      }
      else
      {
        m_log.debug("Saving the baseline data ...");
        String eventName = event.getName();
        m_log.debug("event name: " + eventName);
        // saveBaselineData reports failure by returning the exception instead of throwing it; null
        // means the procedure call committed, or that no rows were left to send.
        Exception ex = saveBaselineData(context, page, event);
        // The selection cache is dropped after every save attempt, successful or not, so the next
        // visit of the edit page starts with all metrics ticked.
        String cacheName = getSelectBaselineMetricsCacheName(page);
        m_log.debug("cacheName: " + cacheName);
        MetricThresholdsDataObject.resetCachedObject(context, cacheName);
        if (ex == null)
        {
          m_log.debug("no exception occurred in save baseline data ...");
          // Only after success is the cached baselines list dropped, so the list page reads the
          // baselines again and shows the new or changed one.
          cacheName = getTargetBaselinesCacheName(page);
          m_log.debug("cacheName: " + cacheName);
          MetricThresholdsDataObject.resetCachedObject(context, cacheName);
          // Success with the "Save" event goes back to the target baselines list for the same
          // target; with "SaveAndApply" it goes on to the thresholds editor with the new baseline.
          if (eventName.equals("Save"))
          {
            // Success with Save returns to the baselines list of the same target.
            newPage = new Page("monitoring/targetBaselines");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
            return doLoad(context, newPage, event);
          }
          else if (eventName.equals("SaveAndApply"))
          {
            // Success with SaveAndApply opens the thresholds editor with the saved baseline's name
            // as a page property.
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            newPage.setProperty("baselineName", baselineName);
            // The attributes carry the prompt that the saved baseline can now be used for the
            // thresholds; updateSucceeded is "true" on this path.
            request.setAttribute("updateSucceeded", "true");
            request.setAttribute("updateMessage", rb.getString("USE_BASELINE"));
            request.setAttribute("updateSucceededMessage", rb.getString("USE_BASELINE_FOR_EDIT_THR_PROMPT_MSG"));
            m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
            return doLoad(context, newPage, event);
          }
        }
        else
        {
          m_log.debug("an exception occurred in save baseline data ...");
          // The headline message depends on the mode, while the detail text below depends on the
          // SQL error code.
          String updateMsgValue = rb.getString("BASELINE_CREATE_ERR_MSG");
          if(mode.equals("edit"))
        	  updateMsgValue = rb.getString("BASELINE_EDIT_ERR_MSG");
          String updateFailedMsg = "";
          int sqlCode = 0;
          // Only SQLException codes select a specific message; any other exception is shown as an
          // internal error followed by its message.
          if (ex instanceof SQLException)
          {
            sqlCode = ((SQLException)ex).getErrorCode();
            m_log.debug("sqlCode: " + sqlCode);
            // 20206 and 20303 are reported with the target-not-found and insufficient-privileges
            // texts; the duplicate-name and missing-baseline codes get a detail only in the mode
            // where they apply (create and edit), otherwise the detail stays empty.
            if (sqlCode == 20206)
            {
              updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
            }
            else if (sqlCode == 20303)
            {
              updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
            }
            else if (sqlCode == DUPLICATE_BASELINE_NAME_ERR_CODE)
            {
              if (mode.equals("create"))
              {
                updateFailedMsg = rb.getString("DUPLICATE_BASELINE_NAME_ERROR_MSG");
              }
            }
            else if (sqlCode == BASELINE_DOES_NOT_EXIST_ERR_CODE)
            {
              if (mode.equals("edit"))
              {
                updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG") + ": " + baselineName;
              }
            }
            else
            {
              updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException)ex).getMessage();
            }
          }
          else
          {
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
          }
          // A duplicate name in create mode keeps the user on the form: the submitted page's
          // properties are copied to a fresh editBaseline page, and the SHOW_DUP_BASELINE_ERROR
          // property makes getBaselineData show the duplicate-name error on that revisit.
          if (sqlCode == DUPLICATE_BASELINE_NAME_ERR_CODE)
          {
            if (mode.equals("create"))
            {
              newPage = new Page("monitoring/editBaseline");
              Dictionary props = page.getProperties();
              // Each property value is cast to String while copying; the keys include target,
              // type, mode and the form values set by an earlier revisit.
              Enumeration keys = props.keys();
              while (keys != null && keys.hasMoreElements())
              {
                String pagePropKey = (String)keys.nextElement();
                String pagePropValue = (String)props.get(pagePropKey);
                newPage.setProperty(pagePropKey, pagePropValue);
              }
              //set a property to differentiate the this error case from others.
              newPage.setProperty("SHOW_DUP_BASELINE_ERROR", "true");
              m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
              return doLoad(context, newPage, event);
            }
          }
          else
          {
            // Other failures go to the page a success would have opened, with updateSucceeded
            // "false" and both messages; getTargetBaselinesData shows them on the list page as
            // exceptionOccurred.
            if (eventName.equals("Save"))
            {
              newPage = new Page("monitoring/targetBaselines");
              newPage.setProperty("target", targetName);
              newPage.setProperty("type", targetType);
              request.setAttribute("updateSucceeded", "false");
              request.setAttribute("updateMessage", updateMsgValue);
              request.setAttribute("updateFailedMessage", updateFailedMsg);
              m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
              return doLoad(context, newPage, event);
            }
            else if (eventName.equals("SaveAndApply"))
            {
              newPage = new Page("monitoring/editMetricThresholds");
              newPage.setProperty("target", targetName);
              newPage.setProperty("type", targetType);
              newPage.setProperty("baselineName", baselineName);
              request.setAttribute("updateSucceeded", "false");
              request.setAttribute("updateMessage", updateMsgValue);
              request.setAttribute("updateFailedMessage", updateFailedMsg);
              m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
              return doLoad(context, newPage, event);
            }
          }
        }
      }
    }
    else
    {
      throw new RuntimeException("mode is empty for edit baseline page");
    }
    // Reached when a duplicate name arrives outside create mode, or when the event is neither Save
    // nor SaveAndApply; the submitted page is then reloaded.
    m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Cancel on the edit baseline page: drops the metric selection cache of the target, so a later
   * create or edit starts with all metrics ticked, and returns to that target's baselines list.
   */
  public static EventResult cancelSaveBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.cancelSaveBaseline(): IN");
    Page newPage = page;
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // The selection cache is per target, not per baseline (see getSelectBaselineMetricsCacheName),
    // so leaving without clearing it would carry these ticks into the next baseline of the same
    // target.
    String cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    MetricThresholdsDataObject.resetCachedObject(context, cacheName);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    newPage = new Page("monitoring/targetBaselines");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    m_log.debug("MetricBaselinesDataObject.cancelSaveBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Cancel on the copy-thresholds-from-baseline page: returns to the thresholds editor of the same
   * target without touching any cache.
   */
  public static EventResult cancelCopyThresholdsFromBaseline(
      BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.cancelCopyThresholdsFromBaseline(): IN");
    Page newPage = page;
    EventResult result = null;
    context.getServletRequest();

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    newPage = new Page("monitoring/editMetricThresholds");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    m_log.debug("MetricBaselinesDataObject.cancelCopyThresholdsFromBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Opens the read-only view of the baseline selected in the list table.
   */
  public static EventResult viewBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.viewBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Page newPage = page;
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    // The table posts the selected row index in tgtBaselineTable:selected and each row's name as
    // tgtBaselineTable:baselineName:<index>; e.g. selected "2" reads
    // tgtBaselineTable:baselineName:2.
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"
        + selectedIndex);
    
    String pageName = event.getParameter("pageName");    
    System.out.println("in view baseline event, pageName = " + pageName);

    // A missing name means no row was selected or the index matched no row; the handler throws
    // rather than opening an empty view.
    if (baselineName == null)
    {
      throw new RuntimeException(
          "baseline name is empty for editing a baseline");
    }
    m_log.debug("baselineName: " + baselineName);

    // The view page is opened in mode "view"; doLoad requires baselineName and mode for it, and
    // getBaselineData then loads the baseline by name.
    newPage = new Page("monitoring/baselineDefView");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    newPage.setProperty("mode", "view");
    m_log.debug("MetricBaselinesDataObject.viewBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Opens an empty edit baseline page in create mode, after checking that the user may change the
   * target's thresholds.
   */
  public static EventResult createBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.createBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), 
                                          request);

    Page newPage = page;
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    int hasPrivileges = -1;
    // isValidTarget returns an int; 1 is treated as lacking edit privileges.
    hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName,
        targetType, context);
    // Without privileges the user stays on the baselines list; getTargetBaselinesData reads the
    // updateFailed, updateMessage and updateFailedMessage attributes set here and shows them.
    if (hasPrivileges == 1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage", rb
          .getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      return doLoad(context, newPage, event);
    }
    // Any other result opens the edit page in create mode; getBaselineData shows an empty table
    // until a date is entered and the page is revisited.
    newPage = new Page("monitoring/editBaseline");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("mode", "create");
    m_log.debug("MetricBaselinesDataObject.createBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Opens the selected baseline in edit mode after the same privilege check as createBaseline;
   * because this first visit has no revisit flag, getQueryMode returns 1 and getBaselineData loads
   * the baseline by name.
   */
  public static EventResult editBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.editBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), 
                                          request);

    Page newPage = page;
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    int hasPrivileges = -1;
    hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName,
        targetType, context);
    if (hasPrivileges == 1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage", rb
          .getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      return doLoad(context, newPage, event);
    }
    // The baseline name is taken from the list table the same way as in viewBaseline.
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"
        + selectedIndex);

    if (baselineName == null)
    {
      throw new RuntimeException(
          "baseline name is empty for editing a baseline");
    }
    m_log.debug("baselineName: " + baselineName);
    newPage = new Page("monitoring/editBaseline");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    newPage.setProperty("mode", "edit");
    m_log.debug("MetricBaselinesDataObject.editBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Applies the thresholds of the selected baseline to the target's cached monitoring settings and
   * redirects to the thresholds page, carrying a success or error message in the URL. With no
   * baseline selected it redirects without loading anything.
   */
  public static EventResult useBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.useBaseline(): IN");
    EventResult result = null;
    ServletContext servletContext = ((ServletContext) context.getService(
      ServletContext.class, null));
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), 
                                          request);

    String baselineName = "";
    String selectedIndex = "";
    // The navigation context of the current page is copied into the URL properties and, on the
    // privilege-failure page, into the new page, so the side navigation survives the jump.
    Map map = ContextUtil.getContext(page);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"
        + selectedIndex);
    m_log.debug("baselineName: " + baselineName);
    HashMap prop = new HashMap();
    ContextUtil.setContext(prop, map);
    prop.put("target", targetName);
    prop.put("type", targetType);
    // The thresholds page URL is resolved before branching, so all redirects below go to the same
    // place.
    String dest = IntegrationManager.getPageURL(servletContext, request,
        "MANAGE_THRESHOLDS", prop);
    // Only a selected, non-blank baseline name triggers the privilege check and the repository
    // read.
    if ((baselineName != null) && baselineName.trim().length() != 0)
    {
      int hasPrivileges = -1;
      hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName,
          targetType, context);
      // The privilege failure stays on the baselines list through doLoad instead of redirecting,
      // like createBaseline.
      if (hasPrivileges == 1)
      {
        Page newPage = new Page("monitoring/targetBaselines");
        ContextUtil.setContext(newPage, map);
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        request.setAttribute("updateFailed", "true");
        request.setAttribute("updateMessage", cb.getString("INFORMATION"));
        request.setAttribute("updateFailedMessage", rb
            .getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
        return doLoad(context, newPage, event);
      }
      m_log.debug("Getting the data for use for thresholds for baseline: "
          + baselineName);
      // getUseBaselineData caches the baseline's thresholds under target|type|baselineName, taking
      // the name from the event rather than from the page.
      java.lang.Exception ex = getUseBaselineData(context, page, event);
      if (ex == null)
      {
        // No exception occurred while getting data for the baseline
        m_log.debug("no exception occurred in getting data for use baseline ...");
        // Thresholds are applied only to a monitoring-settings bean already cached for this
        // target; without one the user is redirected with no message and the loaded thresholds
        // stay in the cache.
        TargetSettings modelBean = MonitoringSettingsUtil
            .getCachedTargetModelBean(servletContext, request, targetName,
                targetType);
        if (modelBean != null)
        {
          // useBaselineData finds the cached thresholds through getBaselineCacheName(page), so the
          // name must be on the page before the call to produce the same key getUseBaselineData
          // used.
          page.setProperty("baselineName", baselineName);
          useBaselineData(servletContext, request, page, modelBean
              .getMonitoringSettings());
          // Append the settings changed message to the redirect URL
          InformationMessage infoMsg = new InformationMessage();
          infoMsg.setText(rb.getString("SETTINGS_CHANGE_MESSAGE"));
          InterPageMessage interPageMsg = new InterPageMessage();
          interPageMsg.setBody(infoMsg);
          MessageManager messageManager = MessageManager.getInstance(request
              .getSession());
          // MessageManager appends the message to the destination URL, which is how it survives
          // the redirect to another page.
          dest = messageManager.appendToURL(dest, interPageMsg);
        }
        m_log.debug("MetricBaselinesDataObject.useBaseline(): OUT");
        // The handler ends in a redirect rather than doLoad, because the thresholds page is
        // addressed by the URL from IntegrationManager.
        return new EventResult((RedirectUtils.getRedirectPage(dest)));
      }
      // Use the error code to determine the error message
      // string
      m_log.debug("an exception occurred in getting data for use baseline ...");
      String updateFailedMsg = "";
      int sqlCode = 0;
      // Error codes are mapped as in deleteBaseline: 20206 names the target, 20303 reports missing
      // privileges, 20235 names the baseline, and anything else is an internal error with the
      // exception's message.
      if (ex instanceof SQLException)
      {
        sqlCode = ((SQLException) ex).getErrorCode();
        m_log.debug("sqlCode: " + sqlCode);
        if (sqlCode == 20206)
        {
          updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")
              + ": " + targetName;
        }
        else if (sqlCode == 20303)
        {
          updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
        }
        else if (sqlCode == 20235)
        {
          updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG")
              + ": " + baselineName;
        }
        else
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n"
              + ((SQLException) ex).getMessage();
        }
      }
      else
      { // Unknown exception
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n"
            + ex.getMessage();
      }
      // Append the update failed message to the redirect URL
      ErrorMessage errorMsg = new ErrorMessage();
      errorMsg.setText(updateFailedMsg);
      InterPageMessage interPageMsg = new InterPageMessage();
      interPageMsg.setBody(errorMsg);
      MessageManager messageManager = MessageManager.getInstance(request
          .getSession());
      // The error text travels in the redirect URL as an ErrorMessage, so it is shown on the
      // thresholds page rather than on the list.
      dest = messageManager.appendToURL(dest, interPageMsg);
      m_log.debug("MetricBaselinesDataObject.useBaseline(): OUT");
      return new EventResult((RedirectUtils.getRedirectPage(dest)));
    }

    // No baseline selected: a plain redirect, with no repository call and no message.
    return new EventResult((RedirectUtils.getRedirectPage(dest)));
  }

  /**
   * Shows the delete confirmation for the selected baseline after the same privilege check as
   * createBaseline; the name travels on as the baselineName page property, which
   * getDeleteBaselineData and deleteBaseline read.
   */
  public static EventResult confirmDelete(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.confirmDelete(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), 
                                          request);

    Page newPage = page;
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    int hasPrivileges = -1;
    hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName,
        targetType, context);
    if (hasPrivileges == 1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage", rb
          .getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      return doLoad(context, newPage, event);
    }
    // The name comes from the list table's selected row, as in viewBaseline.
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"
        + selectedIndex);

    if (baselineName == null)
    {
      throw new RuntimeException(
          "baseline name is empty for editing a baseline");
    }
    m_log.debug("baselineName: " + baselineName);
    // The confirmation page keeps target and type so deleteBaseline can return to the right list.
    newPage = new Page("monitoring/baselineDelConfirm");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    m_log.debug("MetricBaselinesDataObject.confirmDelete(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Handles the buttons of the delete confirmation page. Only the event named "Delete" removes the
   * baseline; any other event, such as a cancel, just returns to the target's baselines list.
   */
  public static EventResult deleteBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.deleteBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);

    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    // tgtBaselineTable is the name (id) of the table and
    // selectedIndex is the selected row in it
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    // the baseline to delete
    baselineName = page.getProperty("baselineName");
    // On the confirmation page the name is the page property confirmDelete set, not a table
    // parameter; selectedIndex is only logged.
    m_log.debug("baselineName: " + baselineName);
    if (baselineName == null)
    {
      throw new RuntimeException(
          "baseline name is empty for editing a baseline");
    }
    // The list page is the destination for both outcomes and for any other button.
    Page newPage = new Page("monitoring/targetBaselines");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    // The event name is compared with a constant first, so a null name counts as "not Delete".
    if ("Delete".equals(event.getName()))
    {
      java.lang.Exception ex = deleteBaselineData(context, page, event);
      // Failure details go into request attributes that getTargetBaselinesData turns into the
      // exceptionOccurred message on the list page.
      if (ex != null)
      {
        // Set the delete baseline data failed flag
        // in the request
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", rb
            .getString("DELETE_BASELINES_DB_ERR"));
        // Use the error code to determine the error
        // message string
        String updateFailedMsg = "";
        if (ex instanceof SQLException)
        {
          int sqlCode = ((SQLException) ex).getErrorCode();
          m_log.debug("sqlCode: " + sqlCode);
          if (sqlCode == 20206)
          {
            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")
                + ": " + targetName;
          }
          else if (sqlCode == 20303)
          {
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          }
          else if (sqlCode == 20235)
          {
            updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG")
                + ": " + baselineName;
          }
          else
          {
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n"
                + ((SQLException) ex).getMessage();
          }
        }
        else
        { // Unknown exception
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n"
              + ex.getMessage();
        }
        // Set the update failed message in the request
        request.setAttribute("updateFailedMessage", updateFailedMsg);
      }
      else
      { // reset baselines page cached objects
        // Only after a successful delete is the cached list dropped, so the list is read again
        // without the removed baseline.
        String cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: " + cacheName);
        MetricThresholdsDataObject.resetCachedObject(context, cacheName);
      }
    }
    m_log.debug("MetricBaselinesDataObject.deleteBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Fills the header of the edit, view and create baseline pages: the two subtabs with their
   * destinations, the OK button's destination and the header, title and explanatory text for the
   * page's mode.
   */
  public static DataObject getBaselineHeaderData(RenderingContext context,
      String namespaceURI, String name)
  {

    m_log.debug("MetricBaselinesDataObject.getBaselineHeaderData(): IN");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    // get the resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("mode: " + mode);

    // Unlike the other providers this one throws when mode is missing, since the header text
    // depends on it.
    if (mode == null)
    {
      throw new RuntimeException(
          "mode property for edit baseline page is null");
    }

    // need a map for action and target props.
    ArrayMap eventParameters = new ArrayMap(1);
    // Both destinations below are built with the doLoad event and the target's name and type, so
    // each page loads for the same target.
    eventParameters.put("event", "doLoad"); // action: event
    ArrayMap properties = new ArrayMap(2);
    properties.put("type", targetType); // target properties
    properties.put("target", targetName);

    // The thresholds subtab to be put in the sub-tab block
    data.put("thresholdsSubtab", rb.getString("THRESHOLDS"));
    // Destination of the thresholds subtab
    String manageMetricsPageName = BajaUtil.getServletContextPath(bajaContext,
        "monitoring/manageMetrics");
    // The thresholds subtab points at the monitoring/manageMetrics page in the servlet context
    // path.
    String thresholdsSubtabDest = PageUtil.getDestination(
        manageMetricsPageName, properties, eventParameters);
    data.put("thresholdsSubtabDest", thresholdsSubtabDest);

    // The baselines subtab to be put in the sub-tab block
    data.put("baselinesSubtab", rb.getString("BASELINES"));
    // The OK button returns to the page named by the pageName property,
    // the target baselines page by default
    String pageName = page.getProperty("pageName");
    // pageName records where the view was opened from; getBaselineViewUrl sets it to
    // targetBaselines or copyMetricThresholdsFromBaseline.
    String baselinesPageName = null;
    // A missing pageName or "targetBaselines" leads back to the list,
    // "copyMetricThresholdsFromBaseline" leads back to that page, and any other value leaves
    // baselinesPageName null.
    if (pageName != null && !pageName.equals("targetBaselines"))
    {
      if (pageName.equals("copyMetricThresholdsFromBaseline"))
      {
        baselinesPageName = BajaUtil.getServletContextPath(bajaContext,
            "monitoring/copyMetricThresholdsFromBaseline");
      }
    }
    else
    {
      baselinesPageName = BajaUtil.getServletContextPath(bajaContext,
          "monitoring/targetBaselines");
    }
    // If no known pageName matched, baselinesPageName is still null when PageUtil.getDestination
    // builds the OK destination.
    String okButtonDest = PageUtil.getDestination(baselinesPageName, 
                                                  properties, 
                                                  eventParameters);

    data.put("okButtonDestination", okButtonDest);

    String msg1 = "";
    String msg2 = "";
    // Edit and view headers append ": <baselineName>" when a name is set; every other mode, in
    // practice create, uses the create header and text.
    if (mode.equals("edit"))
    {
      msg1 = rb.getString("EDIT_BASELINE_HEADER");
      String baselineName = page.getProperty("baselineName");
      m_log.debug("baselineName: " + baselineName);
      if ((baselineName != null) && baselineName.trim().length() != 0)
      {
        msg1 = msg1 + ": " + baselineName;
      }
      msg2 = rb.getString("EDIT_BASELINE_HEADER_TEXT");
    }
    else if (mode.equals("view"))
    {
      msg1 = rb.getString("VIEW_BASELINE_HEADER");
      String baselineName = page.getProperty("baselineName");
      m_log.debug("baselineName: " + baselineName);
      if ((baselineName != null) && baselineName.trim().length() != 0)
      {
        msg1 = msg1 + ": " + baselineName;
      }
      msg2 = rb.getString("VIEW_BASELINE_HEADER_TEXT");
    }
    else
    {
      msg1 = rb.getString("CREATE_BASELINE_HEADER");
      msg2 = rb.getString("CREATE_BASELINE_HEADER_TEXT");
    }
    data.put("header", msg1);
    // The page title is the header text formatted by MntrUtil, so title and header always match.
    data.put("title", MntrUtil.getFormattedPageTitle(request, msg1));
    data.put("baselineHeader", msg2);
    m_log.debug("MetricBaselinesDataObject.getBaselineHeaderData(): OUT");
    return data;
  }

  /**
   * Data provider for the create, edit and view baseline page. It normalizes the page properties,
   * handles the early-return cases (form errors and the first create visit), decides between
   * reloading a stored baseline and computing one for a date, and then lets getRepBaselineData
   * fill the table and overwrite some fields.
   */
  public static DataObject getBaselineData(RenderingContext context,
                                           String namespaceURI,
                                           String name)
  {
    m_log.debug("MetricBaselinesDataObject.getBaselineData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    // getRepBaselineData adds the rows; the early-return paths leave the list empty apart from the
    // column headers set by addColumnHeaders.
    GenDataObjectList list = new GenDataObjectList(false);

    /* initialize */
    String baselineName = "";
    String baselineDate = "";
    String baselineHour = "";
    String baselineOrigDate = "";
    String baselineWarnPct = "";
    String baselineCritPct = "";
    String baselineActive = "false";

    int baselineWarnPctIntVal = 0;
    int baselineCritPctIntVal = 0;

    int rollupMode = 0;

    // Date format mask passed to the date-based procedures, quotes included; it is switched to one
    // with a time part once a valid hour is set.
    String sqlFormat = "'dd-MM-yyyy'";
    String hdrString = "";

    // useCachedThrData becomes true only when the thresholds editor's cached list could be
    // converted to the object array in cachedThrDataObj.
    boolean useCachedThrData = false;
    DictionaryData cachedThrData = null;
    GenDataObjectList cachedThrList = null;

    Object[][] cachedThrDataObj = (Object[][])null;

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          request);

    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                                 request);

    String mode = page.getProperty("mode");

    // revisit is "true" on pages rebuilt by getBaselines or by a failed save validation, never on
    // the first visit opened by createBaseline or editBaseline.
    String revisit = page.getProperty("revisit");
    boolean isRevisit = false;

    if (revisit != null && revisit.equals("true"))
    {
      isRevisit = true;
    }

    m_log.debug("mode: " + mode);
    m_log.debug("isRevisit: " + isRevisit);

    // Every branch below depends on the mode, so a page without one is rejected here.
    if (mode == null || mode.trim().length() == 0)
    {
      throw new RuntimeException("mode is empty for edit baseline page");
    }

    /* set the inline date format message and the tip on locale specific date format */
    data.put("baselineDateInlineMsg", rb.getString("BASELINE_DATE_FORMAT_MSG"));

    // The tip shows the date pattern MntrUtil reports for the request, inserted into the SDK
    // bundle's DATE_INPUT_TIP_CUSTOM message.
    String tip = MessageFormat.format(sdkBundle.getString("DATE_INPUT_TIP_CUSTOM"),
                                      new Object[] {MntrUtil.getStandardNLSDate(request)});
    data.put("baselineDateTip", tip);

    // All form values come from page properties that getBaselines or saveBaseline copied from the
    // form; on the first visit they are mostly absent and fall back to defaults below.
    baselineName = page.getProperty("baselineName");
    baselineDate = page.getProperty("baselineDate");
    baselineHour = page.getProperty("baselineHour");
    baselineOrigDate = page.getProperty("baselineOrigDate");
    baselineWarnPct = page.getProperty("baselineWarnPct");
    baselineCritPct = page.getProperty("baselineCritPct");
    baselineActive = page.getProperty("baselineActive");

    // Edit mode cannot look up a baseline without its name, so a missing name is rejected rather
    // than defaulted.
    if (mode.equals("edit") && (baselineName == null || baselineName.trim().length() == 0))
    {
      throw new RuntimeException("baseline name is empty for edit mode for edit baseline page");
    }

    if (baselineName == null)
    {
      baselineName = "";
    }

    if (baselineDate == null)
    {
      baselineDate = "";
    }
    else
    {
      baselineDate = baselineDate.trim();
    }

    if (baselineHour == null)
    {
      baselineHour = "";
    }
    else
    {
      baselineHour = baselineHour.trim();
    }

    if (baselineOrigDate == null)
    {
      baselineOrigDate = "";
    }

    if (baselineWarnPct == null)
    {
      baselineWarnPct = "";
    }

    if (baselineCritPct == null)
    {
      baselineCritPct = "";
    }

    // An absent active flag is shown as "false"; getRepBaselineData replaces it from the
    // repository in edit and view.
    if (baselineActive == null)
    {
      baselineActive = "false";
    }

    // The stored hour is 24-hour; e.g. "14" gives hour value "2" with am/pm "1", "0" gives "12"
    // with "0", and an empty hour gives "" with "0". A non-numeric or out-of-range hour makes
    // getHour throw.
    String baselineHourValue = getHour(baselineHour);
    String baselineHourAmPm = getBaselineHourAmPm(baselineHour);


    if (m_log.isDebugEnabled())
    {
      m_log.debug("Baseline date before processing = " + baselineDate);
    }

    String processedBaselineDate = "";
    // processBaselineDate converts the client's medium-format date into dd-MM-yyyy, or returns
    // null when the text does not parse.
    if (baselineDate != null && baselineDate.length() != 0)
    {
      processedBaselineDate = processBaselineDate(baselineDate, request);
    }

    // The original date is converted the same way, so getQueryMode can compare the two.
    String processedBaselineOrigDate = "";
    if (baselineOrigDate != null && baselineOrigDate.length() != 0)
    {
      processedBaselineOrigDate = processBaselineDate(baselineOrigDate, request);
    }

    m_log.debug("baselineName: " + baselineName);
    m_log.debug("baselineDate: " + baselineDate);
    m_log.debug("processedBaselineDate: " + processedBaselineDate);
    m_log.debug("baselineHourValue: " + baselineHourValue);
    m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
    m_log.debug("baselineHour: " + baselineHour);
    m_log.debug("baselineOrigDate: " + baselineOrigDate);
    m_log.debug("processedBaselineOrigDate: " + processedBaselineOrigDate);
    m_log.debug("baselineWarnPct: " + baselineWarnPct);
    m_log.debug("baselineCritPct: " + baselineCritPct);
    m_log.debug("baselineActive: " + baselineActive);

    // The hour list has a blank entry followed by 1 to 12, with the current 12-hour value marked
    // as selected.
    GenDataObjectList hourList = getHourList(baselineHourValue);

    /* pre-select AM/PM */
    if (baselineHourAmPm.equals("0"))
    {
      data.put("selectAM", "true");
      data.put("selectPM", "false");
    }
    else
    {
      data.put("selectAM", "false");
      data.put("selectPM", "true");
    }

    /* add the column headers */
    addColumnHeaders(bajaContext, page, data, list, baselineWarnPct, baselineCritPct, mode);

    // Default subheader text; later steps may replace it with one that shows the baseline date.
    data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));

    /* if create */
    if (mode.equals("create"))
    {
      // createmode and editmode switch page regions on; ds is "false" only in create mode.
      data.put("createmode", "true");
      data.put("ds", "false");
    }
    else /* any other mode */
    {
      data.put("editmode", "true");
      data.put("ds", "true");
    }

    /* if error occurred while creating or editing a baseline */
    boolean errorOccurred = hasBaselineErrorOccurred(request, mode);

    // With form errors the repository is not queried: the error table, the typed values and an
    // empty list are returned so the user can correct the form.
    if (errorOccurred)
    {
      /* get the error msg and detail and set in the data */
      getBaselineErrorData(context, data);

      /* set the user entered data in the data object */
      data.put("baselineName", baselineName);
      // The typed values are echoed as entered, not as processed, so the form shows exactly what
      // was submitted.
      data.put("baselineDate", baselineDate);
      data.put("hourList", hourList);
      data.put("baselineOrigDate", baselineOrigDate);
      data.put("baselineWarnPct", baselineWarnPct);
      data.put("baselineCritPct", baselineCritPct);
      data.put("baselineActive", baselineActive);

      /* set the node status */
      data.put("node", "okNode");
      /* set the row */
      data.put("row", list);

      // AM/PM selection and column headers were set above, so this early return still renders a
      // complete form.
      return data;
    }

    // first visit of the create mode
    if (mode.equals("create") && !isRevisit)
    {
      // First create visit: no date has been chosen yet, so the table is left empty and no query
      // runs.
      data.put("baselineName", baselineName);
      data.put("baselineDate", baselineDate);
      data.put("hourList", hourList);
      data.put("baselineOrigDate", baselineOrigDate);
      data.put("baselineWarnPct", baselineWarnPct);
      data.put("baselineCritPct", baselineCritPct);

      data.put("node", "okNode");
      data.put("row", list);

      return data;
    }

    // revisit of the create mode: show the duplicate baseline error if flagged
    if (mode.equals("create"))
    {
      // Set by saveBaseline when the repository reported a duplicate name for a new baseline;
      // getDuplicateBaselineErrorData turns it into the error shown on the form.
      String dupBaselineErrorOccurred = page.getProperty("SHOW_DUP_BASELINE_ERROR");

      if (dupBaselineErrorOccurred != null && dupBaselineErrorOccurred.trim().equals("true"))
      {
        getDuplicateBaselineErrorData(context, data);
      }
    }

    /* if no error occurred and if all the above conditions didnt get true then
     * fetch the baseline related data from the rep and display it in the UI
     */

    /* set the sub header text dynamically. on a revisit of the create mode
       the baseline date is shown on the title */
    if (!mode.equals("view") && (!mode.equals("create") || isRevisit == true))
    {
      // A create revisit shows the chosen date and hour in the subheader, formatted by
      // getBaselineTableDateString in the client's date-time style.
      if (mode.equals("create") && isRevisit)
      {
        hdrString = getBaselineTableDateString(request, baselineDate, baselineHour);
        hdrString = rb.getString("BASELINES_SUBHEADER2_FROM_TEXT") + " " +
                    hdrString;

        m_log.debug("hdrString: " + hdrString);

        data.put("baselinesSubHdr2Txt", hdrString);
      }
      else
      {
        data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));
      }
    }
    else
    {
      /* if view mode or create mode, then do not display the dates on the title */
      data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("HEADER 2 = " + hdrString);
    }

    /* set the baseline values in the data object for jsp */
    data.put("baselineName", baselineName);
    // These values may be overwritten by getRepBaselineData, which in edit and view replaces the
    // date, hour list, original date and active flag with stored ones.
    data.put("baselineDate", baselineDate);
    data.put("hourList", hourList);
    data.put("baselineOrigDate", baselineOrigDate);
    data.put("baselineWarnPct", baselineWarnPct);
    data.put("baselineCritPct", baselineCritPct);
    data.put("baselineActive", baselineActive);

    try
    {
      // A blank, non-numeric or negative percentage becomes 0, and 0 means addRowData derives no
      // threshold from it.
      baselineWarnPctIntVal = Integer.parseInt(baselineWarnPct);
    }
    catch (NumberFormatException e)
    {
      baselineWarnPctIntVal = 0;
    }

    if (baselineWarnPctIntVal < 0)
    {
      baselineWarnPctIntVal = 0;
    }

    try
    {
      baselineCritPctIntVal = Integer.parseInt(baselineCritPct);
    }
    catch (NumberFormatException e)
    {
      baselineCritPctIntVal = 0;
    }

    if (baselineCritPctIntVal < 0)
    {
      baselineCritPctIntVal = 0;
    }

    // getBaselineHourIntVal returns -1 for a blank, non-numeric or out-of-range hour, which means
    // a whole-day baseline.
    int baselineHourIntVal = getBaselineHourIntVal(baselineHour);

    if (baselineHourIntVal != -1)
    {
      // With an hour the procedures get rollup mode 1 and a mask that includes the time.
      rollupMode = 1;
      sqlFormat = "'dd-MM-yyyy HH24:mi:ss'";

      // The processed date becomes dd-MM-yyyy followed by a space and the 24-hour value, e.g. "
      // 14"; processBaselineDate in getRepBaselineData keeps the text after the second dash whole,
      // so the hour survives its re-formatting.
      processedBaselineDate = processedBaselineDate + " " + baselineHour;

      // DateFormat.parse ignores trailing text, so the processed original date lost its hour; when
      // date and hour are unchanged the processed original date is made equal to the processed new
      // date, letting getQueryMode see them as equal.
      if (baselineOrigDate.equals(baselineDate + " " + baselineHour))
        processedBaselineOrigDate = processedBaselineDate;
    }

    m_log.debug("rollupMode: " + rollupMode);
    m_log.debug("sqlFormat: " + sqlFormat);
    m_log.debug("processedBaselineDate: " + processedBaselineDate);

    int queryMode = 0;

    // queryMode 1 reloads the stored baseline by name; 0 computes data for the chosen date.
    queryMode = getQueryMode(mode, isRevisit, processedBaselineDate,
                             processedBaselineOrigDate, baselineWarnPctIntVal,
                             baselineCritPctIntVal);

    m_log.debug("queryMode: " + queryMode);

    // Only a date-based computation can take the thresholds the user has open in the thresholds
    // editor; they are sent with get_baseline_data_for_thr instead of get_baseline_data_for_date.
    if (queryMode == 0)
    {
      String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);

      // A null cache name is looked up as "", which normally finds nothing.
      if (cacheName == null)
      {
        cacheName = "";
      }

      // The cached object is the DictionaryData of the edit metric thresholds page, whose "row"
      // entry holds the thresholds rows.
      cachedThrData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(bajaContext, cacheName);

      cachedThrList = null;

      if (cachedThrData != null)
      {
        cachedThrList = (GenDataObjectList)cachedThrData.selectValue(null, "row");
      }

      if (cachedThrData != null && cachedThrList != null)
      {
        m_log.debug("cached thresholds data available ... ");

        useCachedThrData = true;
        // getCachedThrDataObj returns null when the list holds only dummy rows, in which case the
        // plain date query is used.
        cachedThrDataObj = getCachedThrDataObj(cachedThrList);

        if (cachedThrDataObj == null)
        {
          m_log.debug("cached thr data obj is null, so setting useCachedThrData to false ...");

          useCachedThrData = false;
        }

        m_log.debug("sending the following cached thresholds data to the pl/sql ...");
        MetricThresholdsDataObject.printThresholdsDataObj(cachedThrDataObj);
      }
    }

    /* in edit mode with query mode 0 the baseline date is shown on the title */
    if (mode.equals("edit") && queryMode == 0)
    {
      // In edit mode with a recomputation the subheader shows the newly chosen date and hour
      // instead of the stored one.
      hdrString = getBaselineTableDateString(request, baselineDate, baselineHour);
      hdrString = rb.getString("BASELINES_SUBHEADER2_FROM_TEXT") + " " +
                  hdrString;

      m_log.debug("hdrString: " + hdrString);

      data.put("baselinesSubHdr2Txt", hdrString);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Getting baseline date from rep with processedBaselineDate = " + processedBaselineDate);
      m_log.debug("Getting baseline date from rep with processedBaselineOrigDate = " + processedBaselineOrigDate);
    }

    // getRepBaselineData receives the processed dates; it writes the rows, node status and table
    // destination into data and list.
    getRepBaselineData(bajaContext, page, data, list, useCachedThrData, cachedThrDataObj,
                       sqlFormat, rollupMode, mode, queryMode, baselineName,
                       processedBaselineDate, baselineHour, processedBaselineOrigDate,
                       baselineWarnPct, baselineCritPct, baselineActive,
                       baselineWarnPctIntVal, baselineCritPctIntVal);

    m_log.debug("MetricBaselinesDataObject.getBaselineData(): OUT");

    return (data);
  }

  /**
   * Fills only the header and page title of the copy-thresholds-from-baseline page; target, type
   * and baseline name are read for logging.
   */
  public static DataObject getCopyMetricThresholdsFromBaselineData(RenderingContext context,
                                                                   String namespaceURI,
                                                                   String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          request);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String baselineName = page.getProperty("baselineName");

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("baselineName: " + baselineName);

    String header = rb.getString("COPY_THRESHOLDS_FROM_BASELINE");
    data.put("header", header);
    data.put("title", MntrUtil.getFormattedPageTitle(request, header));

    return (data);
  }

  /**
   * Fills the delete confirmation page with its header, title, the baseline name and the
   * confirmation text.
   */
  public static DataObject getDeleteBaselineData(RenderingContext context,
                                                 String namespaceURI,
                                                 String name)
  {
    m_log.debug("MetricBaselinesDataObject.getDeleteBaselineData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          request);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String baselineName = page.getProperty("baselineName");

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("baselineName: " + baselineName);

    String confMsg = rb.getString("CONFIRMATION_MSG");
    data.put("header", confMsg);
    data.put("title", MntrUtil.getFormattedPageTitle(request, confMsg));
    data.put("baselineName", baselineName);

    String delConfMsg = rb.getString("CONFIRMATION_MSG_1");
    // The CONFIRMATION_MSG_1 pattern receives the baseline name as its first argument, e.g. a
    // pattern containing {0} shows the name there.
    String message = MessageFormat.format(delConfMsg, new Object[] {baselineName});
    data.put("confirmationMsg", message);

    m_log.debug("MetricBaselinesDataObject.getDeleteBaselineData(): OUT");

    return (data);
  }

  /**
   * Fills the header of the baselines list page as "<target name>: " followed by the
   * USE_BASELINE_HEADER text, and uses it for the title as well.
   */
  public static DataObject getTargetBaselinesHeaderData(RenderingContext context,
                                                        String namespaceURI,
                                                        String name)
  {
    m_log.debug("MetricBaselinesDataObject.getTargetBaselinesHeaderData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          request);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);

    String temp = targetName + ": " + rb.getString("USE_BASELINE_HEADER");

    data.put("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

    m_log.debug("MetricBaselinesDataObject.getTargetBaselinesHeaderData(): OUT");

    return (data);
  }

    /**
       * Returns the DataObject corresponding to the input RenderingContext.
   * This method provides the logic for retrieving the data to be displayed
   * in the view.This particular method retrieves the data corresponding to
   * the page "monitoring/targetBaselines".
   */

    public static DataObject getTargetBaselinesData(RenderingContext context,
                                                      String         namespaceURI,
                                                    String         name)
    {
        // Builds the list for one target: a cached copy is returned when present, otherwise
        // get_target_baselines is called, each row becomes a DictionaryData, the list is sorted
        // and, when it needs paging, cached for doSort and doGoto.
        if (m_log.isDebugEnabled())
            m_log.debug("MetricBaselinesDataObject.getTargetBaselinesData(): IN");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();

        Page page = BajaRenderingContext.getPage(context);

        DictionaryData  data = new DictionaryData();
        GenDataObjectList  list = new GenDataObjectList(true);
        ResourceBundle rb =
                       NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                         request);

        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        if (m_log.isDebugEnabled())
        {
            m_log.debug("targetName: " + targetName);
            m_log.debug("targetType: " + targetType);
        }

        /* Get and put the 'Create Baseline' button URL in the
           dataobject */
        String createButtonUrl = getTargetBaselineCreateButtonUrl(context);
        // A null URL is stored as "" so the page never receives a null destination.
        if (createButtonUrl == null) createButtonUrl = "";
        data.put("createButtonUrl", createButtonUrl);

        /* Get and put the 'Cancel' button URL in the dataobject */

        String cancelButtonUrl = getTargetBaselineCancelButtonUrl(context);
        if (cancelButtonUrl == null) cancelButtonUrl = "";
        data.put("cancelButtonUrl", cancelButtonUrl);

        /* extract from the request and see whether the update
           failed in the previous attempt. If it is so (by checking
           'updateFailed' attribute value) get the failure message from
           'updateMessage' attribute and put that message in 'updateMessage'
           attribute in data object and 'updateFailed' attribute value
           from 'updateFailed' to data object.
         */

        String updateFailedVal    = null;
        String updateFailedMessage = null;
        String updateMsgVal        = null;

        updateFailedVal = (String)request.getAttribute("updateFailed");
        m_log.debug("updateFailedVal: " + updateFailedVal);
        // updateFailed "true" is set by the privilege checks in createBaseline, editBaseline,
        // useBaseline and confirmDelete.
        if ((updateFailedVal != null) && (updateFailedVal.trim().equals("true")))
        {
            updateMsgVal = (String)request.getAttribute("updateMessage");
            updateFailedMessage = (String)request.getAttribute("updateFailedMessage");
            if (m_log.isDebugEnabled())
            {
                m_log.debug("updateMsgVal: " + updateMsgVal);
                m_log.debug("updateFailedMessage: " + updateFailedMessage);
            }
            if (updateMsgVal == null) updateMsgVal = "";
            if (updateFailedMessage == null) updateFailedMessage = "";
            data.put("updateFailed",updateFailedVal);
            data.put("updateMessage",updateMsgVal);
            data.put("updateFailedMessage",updateFailedMessage);
        }

        String updateSucceedVal    = null;
        updateSucceedVal = (String)request.getAttribute("updateSucceeded");
        m_log.debug("updateSucceedVal: " + updateSucceedVal);
        // updateSucceeded "false" is set by saveBaseline and deleteBaseline when the repository
        // call failed; the page shows it as exceptionOccurred.
        if ((updateSucceedVal != null) && (updateSucceedVal.trim().equals("false")))
        {
            updateMsgVal = (String)request.getAttribute("updateMessage");
            updateFailedMessage = (String)request.getAttribute("updateFailedMessage");
            if (updateMsgVal == null) updateMsgVal = "";
            if (updateFailedMessage == null) updateFailedMessage = "";
            data.put("exceptionOccurred", "true");
            data.put("updateMessage",updateMsgVal);
            data.put("updateFailedMessage",updateFailedMessage);
        }


        // first let's check in the cache ... if available use from there
        boolean  useCache       = true;
        // A useCache property of "false" skips the lookup and rebuilds the list from the
        // repository.
        String   useCacheVal     = page.getProperty("useCache");
        if (useCacheVal != null && useCacheVal.equals("false"))
            useCache = false;

        String cacheName = "";

        if (useCache)
        {
            cacheName = getTargetBaselinesCacheName(page);
            DataObject      cacheData = (DataObject)MetricThresholdsDataObject.
                                                       getCachedObject(bajaContext, cacheName);

            if (m_log.isDebugEnabled())
            {
                m_log.debug(
                    "OBJECT CACHE: in MetricBaselinesDataObject.getTargetBaselinesData(), " +
                    cacheName + ", " + cacheData);
            }

            // The cached object is returned as it is, including the sort order and block position
            // that doSort and doGoto changed.
            if (cacheData != null)
            {
                if (m_log.isDebugEnabled())
                    m_log.debug("\n\t\t\tObject found in cache ...\n");

                return cacheData;
            }
            else
            if (m_log.isDebugEnabled())
                m_log.debug("\n\t\t\tObject not found in cache ...\n");
        }

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv  = (ConnectionService)
                                     ServiceUtil.getService(bajaContext,
                                                            ConnectionService.class.
                                                            getName());
        Exception ex = null;
        String    errMsg = "";
        long startTime = 0;
        long endTime = 0;
        ResultSet result = null;
        String savedMetricGuid   = "";
        int    count = 0;

        // Retrieve the baselines data and populate the dataobject
        try
        {
            startTime = System.currentTimeMillis();
            // The procedure takes target name and type and returns the baselines in a cursor out
            // parameter.
            String query =
                "begin emd_mntr_baseline.get_target_baselines(?,?,?); end; ";
            if (m_log.isDebugEnabled())
                m_log.debug("Query: " + query);
            conn =
                    (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement)conn.prepareCall(query);

            stmt.clearParameters();
            stmt.setString(1,targetName);
            stmt.setString(2,targetType);
            stmt.registerOutParameter(3,OracleTypes.CURSOR);
            boolean ignore = stmt.execute();

            if (m_log.isDebugEnabled())
                m_log.debug("ignore: " + ignore);

            result =  stmt.getCursor(3);

            // Get the column indexes now to reduce some calls to
            // resultset.findColumn(column) later
            int    bnIndex         = result.findColumn("baseline_name");
            // Column positions are looked up once, before the loop, instead of on every row.
            int    bdIndex         = result.findColumn("baseline_date");
            int    bdsIndex        = result.findColumn("baseline_date_string");
            int    iaIndex         = result.findColumn("is_active");
            int    tgIndex         = result.findColumn("target_guid");

            while ((result != null) && (result.next()))
            {
                count++;
                DictionaryData oneRow = new DictionaryData();

                String baselineName = result.getString(bnIndex);
                String baselineDate = result.getDate(bdIndex).toString();
                Timestamp tStamp     = result.getTimestamp(bdIndex);
                String baselineDateStringVal = result.getString(bdsIndex);
                int    isActive = result.getInt(iaIndex);
                String targetGuid = result.getString(tgIndex);

                // populate the local variables and assign "" if the
                // returned value is null
                if (baselineName == null)         baselineName = "";
                if (baselineDate == null)         baselineDate = "";
                if (baselineDateStringVal == null)baselineDateStringVal = "";
                if (targetGuid == null)           targetGuid = "";

                // is_active 1 is shown as "Yes"; any other value, including a null read as 0,
                // shows "No".
                String isActiveStr = "No";
                if (isActive == 1)
                    isActiveStr = "Yes";

               if (m_log.isDebugEnabled())
                    m_log.debug(
                        baselineName + " - " + baselineDate + " - " +
                        baselineDateStringVal + " - " + tStamp + " - " + isActiveStr + " - " +
                        targetGuid);

                // Each row links to the view page of its baseline; getBaselineViewUrl records this
                // list as the origin so the view's OK button comes back here.
                String baselineViewUrl =
                                      getBaselineViewUrl(context, baselineName);
                if (baselineViewUrl == null) baselineViewUrl = "";
                if (m_log.isDebugEnabled())
                    m_log.debug("baselineViewUrl: " + baselineViewUrl);

                String processedDate =
                                       getProcessedDate(baselineDateStringVal);
                if (m_log.isDebugEnabled())
                    m_log.debug("processedDate: " + processedDate);

                // lets add this row (which is now a DictionaryData of
                // data) to the GenDataObjectList.
                oneRow.put("baselineName", baselineName);
                oneRow.put("baselineViewUrl", baselineViewUrl);
                // The displayed date is formatted for the client, while the raw Timestamp is kept
                // next to it under timeStampDate when present.
                oneRow.put("baselineDate", NLSUtil.getFormattedDate(bajaContext, tStamp));
                if (tStamp != null)
                   oneRow.put("timeStampDate", tStamp);
                oneRow.put("isActive",isActiveStr);
                oneRow.put("targetGuid", targetGuid);

                list.addItem(oneRow);
            } // End While

            endTime = System.currentTimeMillis();

        } // End try
        catch (Exception e)
        {
            ex = e;
            m_log.error(e.getMessage(), e);
            // On failure the page switches to the error node, its buttons are disabled and the
            // partially filled list is not used.
            data.put("node","errNode");
            data.put("disableButtons","true");
            // Check for particular SQLException error codes and take
            // specific action. If the target does not exist set the
            // corresponding message in the dataobject. Otherwise set the
            // internal error message in the dataobject.

            if (e instanceof SQLException)
            {
                int sqlCode = ((SQLException)e).getErrorCode();
                m_log.debug("sqlCode: "  + sqlCode);
                // 20206 is reported with the target-not-found text plus the target's name and
                // type; every other error shows the internal-error text with the driver's message.
                if (sqlCode == 20206)
                errMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " +
                         targetName + " of type: " + targetType;
                else
                errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" +
                         ((SQLException)e).getMessage();
            }
            else
            errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" +
                     e.getMessage();

            data.put("errMsg", errMsg);
            JDBCUtil.close(conn, stmt, result);
            return data;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("No.of milliseconds for executing query: " +
                        (endTime - startTime));

        // sort the data before adding to dataobject
        addSortData(bajaContext, page, data, list);

        // The success node and the sorted rows are set whether or not the list is cached.
        data.put("node", "okNode");
        data.put("row", list);

        // if we have to implement paging add the following to data object
        if (list.getMax() > list.getBlockSize())
        {
            // Paging fields and caching apply only to a list longer than one block; a shorter list
            // is read from the repository on every render.
            data.put("blockSize", list.getBlockSize() + "");
            data.put("minValue", "1");
            data.put("maxValue", list.getMax() + "");
            data.put("value", (list.getStart() + 1) + "");

            // now let's cache the whole object
            /* get the target name and type, as we are caching more than
               one dataobjects for the baseline name display
               namespace mntrMetric */
            cacheName = getTargetBaselinesCacheName(page);


            // The whole data object is cached, so doSort and doGoto can change the list and
            // navigation fields in place for later renders.
            MetricThresholdsDataObject.setCachedObject(bajaContext, cacheName,
                                                       data);

            if(m_log.isDebugEnabled())
                m_log.debug(
                    "OBJECT CACHE: set cache" + cacheName + ", " + data);
        }
        else
        {
          if(m_log.isDebugEnabled())
            m_log.debug("OBJECT CACHE: condition unsatified, not set cache");
        }

        String anchor = "";

        anchor = "#table_top";
        data.put("anchor", "table_top");

        // The table posts back to the current page with its current properties, plus the
        // #table_top anchor so the browser returns to the table.
        data.put(
                "tableDestination",
                BajaUtil.getServletContextPath(bajaContext,
                                               PageUtil.getDestination(page.
                getName(), page.getProperties(),
                                                    null)) + anchor);

        if (m_log.isDebugEnabled())
            m_log.debug("MetricBaselinesDataObject.getTargetBaselinesData(): OUT");

        return data;
    }


    /**
     * This method we write, so we maintain a consistent definition
     * of what makes up the key for the cache
     *
     * @param page The input page for which we have to get the cache
     *             name
     */
    public static String getTargetBaselinesCacheName(Page page)
    {
        // The page name is read but not part of the key, so the list, edit and delete pages of one
        // target address the same entry; e.g. target "host1" of type "host" gives
        // "monitoring/targetBaselines|host1|host". A missing property appears as the text "null".
        String ignore1 = page.getName();
        String targetName = (String)page.getProperty("target");
        String targetType = (String)page.getProperty("type");
        return "monitoring/targetBaselines|"+targetName+"|"+targetType;
    }

    /**
     * This method we write, so we maintain a consistent definition
     * of what makes up the key for the cache
     *
     * @param page The input page for which we have to get the cache
     *             name
     */
    public static String getBaselineCacheName(Page page)
    {
        // get the target name and type, as we are caching more than
        // one dataobjects for viewBaseline name display
        // namespace mntrMetric

        String ignore1 = page.getName();
        String targetName   = (String)page.getProperty("target");
        String targetType   = (String)page.getProperty("type");
        String baselineName = (String)page.getProperty("baselineName");
       
        // Same target|type|baselineName shape as the key getUseBaselineData builds from the
        // selected table row, which lets useBaselineData find that entry once baselineName is set
        // on the page.
        return targetName+"|"+targetType+"|"+baselineName;
    }

    /**
     * This method we write, so we maintain a consistent definition
     * of what makes up the key for the cache
     *
     * @param page The input page for which we have to get the cache
     *             name
     */
    public static String getSelectBaselineMetricsCacheName(Page page)
    {
        String targetName = (String)page.getProperty("target");
        String targetType = (String)page.getProperty("type");
        // One map per target, shared by every baseline of that target, which is why saveBaseline
        // and cancelSaveBaseline drop it when leaving the edit page.
        return "selectBaselineMetrics|"+targetName+"|"+targetType;
    }

  /**
   * Loads the baseline data of the page's target from the repository and fills
   * the page data and the row list with the results.
   * A queryMode of 1 looks the baseline up by name, otherwise by date.
   */
  private static void getRepBaselineData(BajaContext bajaContext, Page page, DictionaryData data,
                                         GenDataObjectList list, boolean useCachedThrData,
                                         Object[][] cachedThrDataObj, String sqlFormat,
                                         int rollupMode, String mode, int queryMode,
                                         String baselineName, String baselineDate, String baselineHour,
                                         String baselineOrigDate, String baselineWarnPct,
                                         String baselineCritPct, String baselineActive,
                                         int baselineWarnPctIntVal, int baselineCritPctIntVal)
  {
    // Depending on queryMode and the cached thresholds it calls one of three procedures, reads a
    // cursor of metric rows and groups them by metric guid into parent, key-value child and
    // default "all others" child nodes through addRowData. In edit and view it also replaces the
    // date, hour, original date and active fields with stored values.
    m_log.debug("MetricBaselinesDataObject.getRepBaselineData(): IN");

    HttpServletRequest request = bajaContext.getServletRequest();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext,
                                                                           ConnectionService.class.getName());
    String errMsg = "";
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    long startTime = 0L;
    long endTime = 0L;
    ResultSet result = null;
    String savedMetricGuid = "";
    int defaultKeyValueChildNodeIndex = 0;
    int count = 0;
    int baselineActiveIntVal = 0;
    String val = "";
    DictionaryData parentNode = null;
    DictionaryData childNode = null;
    DictionaryData savedDefaultKeyValueChildNode = null;
    Timestamp bTimestamp = null;
    String bTimestampString = "";
    rb.getString("NOT_AVAILABLE_MSG");
    String hdrString = "";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);

    // The selection cache decides each row's isSelected value; without it addRowData marks every
    // row as selected.
    boolean selectBaselineMetCacheAvailable = true;
    String cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);

    HashMap selectBaselineMetMap = (HashMap) MetricThresholdsDataObject.getCachedObject(bajaContext, cacheName);

    // An empty map counts as no cache, so every row shows as selected.
    if ((selectBaselineMetMap == null) || (selectBaselineMetMap.size() == 0))
      selectBaselineMetCacheAvailable = false;

    // The view page always shows all rows as selected, whatever the edit page had ticked.
    if (mode.equals("view"))
      selectBaselineMetCacheAvailable = false;

    m_log.debug("selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable);

    try
    {
      startTime = System.currentTimeMillis();

      String query = "";

      // By name uses seven parameters with the cursor in 7; by date with thresholds also uses
      // seven with the cursor in 7; by date alone uses six with the cursor in 6.
      if (queryMode == 1)
        query = "begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";
      else if (useCachedThrData)
        query = "begin emd_mntr_baseline.get_baseline_data_for_thr(?,?,?,?,?,?,?); end; ";
      else
        query = "begin emd_mntr_baseline.get_baseline_data_for_date(?,?,?,?,?,?); end; ";

      m_log.debug("Query: " + query);

      // The connection comes from the ConnectionService for this request and is closed in the
      // finally block below.
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);

      if (queryMode == 1)
      {
        stmt.setString(3, baselineName);
        // The out parameters are the stored date, its text form, the active flag and the row
        // cursor, read below with getTimestamp(4), getString(5), getInt(6) and getCursor(7); the
        // numbers are the JDBC type codes for date, varchar and integer and the driver's cursor
        // type.
        stmt.registerOutParameter(4, 91);
        stmt.registerOutParameter(5, 12);
        stmt.registerOutParameter(6, 4);
        stmt.registerOutParameter(7, -10);
      }
      else
      {
        // Re-pads day and month to two digits; the hour appended by getBaselineData stays inside
        // the third token, e.g. "05-03-yyyy 14" comes back unchanged.
        baselineDate = processBaselineDate(baselineDate);
        stmt.setString(3, baselineDate);
        stmt.setString(4, sqlFormat);
        stmt.setInt(5, rollupMode);

        if (useCachedThrData)
        {
          // The cached thresholds rows, 22 columns each from getCachedThrDataObj, are passed as
          // one collection of the MGMT_METRIC_THR_OBJ_ARRAY type.
          ArrayDescriptor desc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
          ARRAY newArray = new ARRAY(desc, conn, cachedThrDataObj);
          stmt.setARRAY(6, newArray);
          stmt.registerOutParameter(7, -10);
        }
        else
          stmt.registerOutParameter(6, -10);
      }

      // The boolean result of execute is only logged; all data is read from the out parameters and
      // the cursor.
      boolean ignore = stmt.execute();
      m_log.debug("ignore: " + ignore);

      if (queryMode == 1)
      {
        bTimestamp = stmt.getTimestamp(4);
        bTimestampString = stmt.getString(5);
        m_log.debug("bTimestamp: " + bTimestamp);
        baselineActiveIntVal = stmt.getInt(6);

        // A baseline without a stored date is reported through the catch below as a non-SQL error,
        // i.e. the internal-error text followed by EDIT_BASELINES_DB_ERR.
        if (bTimestamp == null)
          throw new Exception(rb.getString("EDIT_BASELINES_DB_ERR"));

        if (mode.equals("edit"))
        {
          // In edit mode the active flag is kept as "true" or "false" for the form; any non-zero
          // value counts as active.
          if (baselineActiveIntVal == 0)
            baselineActive = "false";
          else
            baselineActive = "true";

          // The stored date is shown in the client's medium format, the same form the date field
          // is parsed with on submit.
          baselineDate = getBaselineDateAsStringValue(bTimestamp, request);
          data.put("baselineDate", baselineDate);

          if (m_log.isDebugEnabled())
            m_log.debug("Processed date for EDIT = " + baselineDate);

          // Midnight exactly becomes "" (no hour) and 00:00:01 becomes "0", matching how
          // saveBaselineData stores hour 0 as " 00:00:01".
          baselineHour = getBaselineHourAsStringValue(bTimestamp);

          if (m_log.isDebugEnabled())
            m_log.debug("Processed hour for EDIT = " + baselineHour);

          int baselineHourIntVal = getBaselineHourIntVal(baselineHour);

          // The subheader shows the stored date and time in the client's format.
          hdrString = NLSUtil.getFormattedDate(bajaContext, bTimestamp);
          hdrString = rb.getString("BASELINES_SUBHEADER2_FROM_TEXT") + " " + hdrString;
          m_log.debug("hdrString: " + hdrString);
          data.put("baselinesSubHdr2Txt", hdrString);

          // The original date is kept as the displayed date plus " " and the hour when one is set,
          // the form getBaselineData compares on the next revisit to detect an unchanged date.
          baselineOrigDate = baselineDate;

          if (baselineHourIntVal != -1)
            baselineOrigDate = baselineDate + " " + baselineHour;
        }
        else if (mode.equals("view"))
        {
          // In view mode the active flag is shown as the bundle's yes or no text, and the hour is
          // cleared so no hour is preselected.
          if (baselineActiveIntVal == 0)
            baselineActive = rb.getString("NO_MSG");
          else
            baselineActive = rb.getString("YES_MSG");

          // The view shows the stored date in the client's date format.
          data.put("baselineDate", NLSUtil.getFormattedDate(bajaContext, bTimestamp));
          baselineDate = getProcessedDate(bTimestampString);
          baselineHour = "";
          baselineOrigDate = "";
        }

        // The hour list and AM/PM selection are rebuilt from the loaded hour, replacing what
        // getBaselineData derived from the page properties.
        String baselineHourValue = getHour(baselineHour);
        GenDataObjectList hourList = getHourList(baselineHourValue);
        String baselineHourAmPm = getBaselineHourAmPm(baselineHour);

        if (baselineHourAmPm.equals("0"))
        {
          data.put("selectAM", "true");
          data.put("selectPM", "false");
        }
        else
        {
          data.put("selectAM", "false");
          data.put("selectPM", "true");
        }

        data.put("hourList", hourList);
        data.put("baselineOrigDate", baselineOrigDate);
        data.put("baselineActive", baselineActive);

        m_log.debug("obtained the following values for baseline: " + baselineName);
        m_log.debug("baselineDate: " + baselineDate);
        m_log.debug("baselineHourValue: " + baselineHourValue);
        m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
        m_log.debug("baselineHour: " + baselineHour);
        m_log.debug("baselineOrigDate: " + baselineOrigDate);
        m_log.debug("baselineActive: " + baselineActive);

        // In name mode the rows are in the cursor registered as parameter 7.
        result = stmt.getCursor(7);
      }
      else if (useCachedThrData)
        result = stmt.getCursor(7);
      else
        result = stmt.getCursor(6);

      while ((result != null) && result.next())
      {
        String metricName = result.getString(result.findColumn("metric_name"));
        String metricColumn = result.getString(result.findColumn("metric_column"));
        String keyColumn = result.getString(result.findColumn("key_column"));
        String keyValue = result.getString(result.findColumn("key_value"));
        String metricGuid = result.getString(result.findColumn("metric_guid"));

        if (metricName == null)
          metricName = "";

        if (metricColumn == null)
          metricColumn = "";

        if (keyColumn == null)
          keyColumn = "";

        if (keyValue == null)
          keyValue = "";

        if (metricGuid == null)
          metricGuid = "";

        // Rows that MetricThresholdsDataObject.ignoreMetric rejects never reach the list and do
        // not count.
        if (MetricThresholdsDataObject.ignoreMetric(metricName, metricColumn))
        {
          m_log.debug("response status or udm metric found, so continuing ...");
          continue;
        }

        count++;

        // first row of a new metric
        if (!metricGuid.equals(savedMetricGuid))
        {
          // Grouping compares only with the previous row's metric_guid, so a metric's rows form
          // one group only when the cursor returns them next to each other.
          savedMetricGuid = metricGuid;

          boolean hasColumn = false;

          if ((keyColumn != null) && (keyColumn.trim().length() > 0))
            hasColumn = true;

          // A first row that already carries a key value gets a dummy parent, a placeholder that
          // holds the label but no values, followed by its own child; a key value without a key
          // column adds nothing at all.
          if ((keyValue != null) && (keyValue.trim().length() > 0))
          {
            if (hasColumn)
            {
              // The dummy parent has dr "true", so getBaselineDataObj never saves it and no
              // default child is built for it until a blank-key row of the same metric fills it
              // in.
              parentNode = new DictionaryData();
              addRowData(0, false, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                         savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                         true, selectBaselineMetCacheAvailable, selectBaselineMetMap);
              childNode = new DictionaryData();
              addRowData(1, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                         savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                         false, selectBaselineMetCacheAvailable, selectBaselineMetMap);
            }

            continue;
          }

          // A first row without a key value becomes a real parent that shows the row's own values.
          parentNode = new DictionaryData();
          addRowData(0, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                     savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                     true, selectBaselineMetCacheAvailable, selectBaselineMetMap);
          continue;
        }

        // Guards against a group whose first row added no parent, so the put calls below have a
        // node to write to.
        if (parentNode == null)
          parentNode = new DictionaryData();

        // Once a default "all others" child exists, it is taken out of the list here and appended
        // again after the new row, so it stays the last row of its metric.
        val = (String) parentNode.selectValue(null, "defaultKeyValueAdded");

        if ((val != null) && val.equals("true"))
        {
          m_log.debug("obtaining saved default key value child node at index: " + defaultKeyValueChildNodeIndex);
          savedDefaultKeyValueChildNode = (DictionaryData) list.getActualItem(defaultKeyValueChildNodeIndex);
          m_log.debug("removing saved default key value child node at index: " + defaultKeyValueChildNodeIndex +
                      " for list of length: " + list.getLength());
          // The index was recorded when the default child was added; removing it shifts later
          // items, which is why it is re-added at the end.
          list.removeActualItem(defaultKeyValueChildNodeIndex);
        }

        boolean modifySavedDefaultKeyValueChildNode = false;

        // A later row with a blank key value carries the metric-level values, so it fills the
        // existing parent (often a dummy one) instead of adding a row, and the default child must
        // then be refreshed from the parent.
        if (keyValue.trim().length() == 0)
        {
          m_log.debug("real parent node found at index: " + list.getLength());
          modifySavedDefaultKeyValueChildNode = true;
          addRowData(0, false, 1, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                     savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                     true, selectBaselineMetCacheAvailable, selectBaselineMetMap);
        }
        else
        {
          // A later row with a key value becomes another child under the same parent.
          childNode = new DictionaryData();
          addRowData(1, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                     savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                     true, selectBaselineMetCacheAvailable, selectBaselineMetMap);
        }

        m_log.debug("setting showValKey for parent node to false");
        // Once a metric has children the parent no longer shows its own values row, so sv is
        // switched off.
        parentNode.put("sv", "false");

        // A removed default child is appended again, refreshed from the parent when the parent was
        // just updated; the saved reference is cleared for the next row.
        if (savedDefaultKeyValueChildNode != null)
        {
          addRowData(2, true, 2, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                     savedDefaultKeyValueChildNode, modifySavedDefaultKeyValueChildNode, baselineWarnPctIntVal,
                     baselineCritPctIntVal, false, selectBaselineMetCacheAvailable, selectBaselineMetMap);
          defaultKeyValueChildNodeIndex = list.getLength() - 1;
          savedDefaultKeyValueChildNode = null;
          continue;
        }

        // After addRowData builds the default child it marks the parent with dr "true", so this
        // check also keeps a second default child from being built for the same parent.
        val = (String) parentNode.selectValue(null, "dr");

        if (val == null)
          val = "false";

        if (val.equals("true"))
        {
          m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
          continue;
        }

        m_log.debug("parent node is a not a dummy parent node and so creating a default key value child node ...");
        // The first child under a real parent also gets an "all others" child that carries the
        // parent's values with an empty key.
        addRowData(2, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                   savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                   false, selectBaselineMetCacheAvailable, selectBaselineMetMap);
        // Records where the default child sits so the next row of the same metric can take it out
        // and append it again.
        defaultKeyValueChildNodeIndex = list.getLength() - 1;
      }

      endTime = System.currentTimeMillis();
    }
    catch (Exception ex)
    {
      m_log.error(ex.getMessage(), ex);

      // Any failure replaces the table with the error node and disables the buttons; rows already
      // added are not shown.
      data.put("node", "errNode");

      // exceptionOccurred is set only for the lookup by name.
      if (queryMode == 1)
        data.put("exceptionOccurred", "true");

      data.put("disableButtons", "true");

      if (ex instanceof SQLException)
      {
        int sqlCode = ((SQLException) ex).getErrorCode();
        m_log.debug("sqlCode: " + sqlCode);

        if (sqlCode == 20206)
          errMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
        else if (sqlCode == 20235)
        {
          // 20235 gets the missing-baseline text only in name mode; in date mode errMsg stays
          // empty for that code.
          if (queryMode == 1)
            errMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG") + ": " + baselineName;
        }
        else
          errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
      }
      else
        errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();

      data.put("errMsg", errMsg);

      JDBCUtil.close(conn, stmt, result);
      return;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    // The success path sets the node and rows only after the cursor was read completely.
    data.put("node", "okNode");
    data.put("row", list);

    String anchor = "";
    anchor = "#table_top";
    data.put("anchor", "table_top");
    // The table posts back to the current page with its properties and the #table_top anchor, as
    // in getTargetBaselinesData.
    data.put("tableDestination",
             BajaUtil.getServletContextPath(bajaContext,
                                            PageUtil.getDestination(page.getName(), page.getProperties(), null)) + anchor);

    m_log.debug("MetricBaselinesDataObject.getRepBaselineData(): OUT");
  }

   /**
    * Fills the node chosen by node type and operation type from the current
    * result row and adds it to the list where needed.
    * @throws Exception
    */
   private static void addRowData(int nodeType,
           boolean realNode,
           int opType,
           String mode,
           int queryMode,
           BajaContext bajaContext,
           ResultSet result,
           GenDataObjectList list,
           DictionaryData parentNode,
           DictionaryData childNode,
           DictionaryData savedDefaultKeyValueChildNode,
           boolean modifySavedDefaultKeyValueChildNode,
           int baselineWarnPctIntVal,
           int baselineCritPctIntVal,
           boolean printValues,
           boolean selectBaselineMetCacheAvailable,
                                  HashMap selectBaselineMetMap) throws Exception
   {
      // Reads the current cursor row, computes the displayed and derived values, and writes one of
      // five node shapes chosen by nodeType (0 parent, 1 key child, 2 default child), realNode and
      // opType (0 add, 1 update, 2 re-add). Nodes with opType 0 are appended to list; an update
      // only rewrites the parent already in it.
      if(result == null)
      {
         m_log.debug("result is null for addRowData ..."); 
         return;
      }

      HttpServletRequest request = bajaContext.getServletRequest();
      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      // The bundle's "not available" text replaces values that are both -1.
      String notAvialMsg = rb.getString("NOT_AVAILABLE_MSG");
      String val = "";
      
      String metricName, metricColumn, metricNameLabel, metricColumnLabel, keyColumn, keyValue, warningThreshold, criticalThreshold, metricGuid, targetGuid;
      String[] keyValues;
      int avgMetricValue, minMetricValue, maxMetricValue, warningOperator, numKeys, metricType;

      String metricLabel = "";

      // Every column is looked up by name on each call, so the cursor must contain all of them,
      // including the five key_partN_value columns.
      metricName = result.getString(result.findColumn("metric_name"));
      metricColumn = result.getString(result.findColumn("metric_column"));
      metricNameLabel = result.getString(result.findColumn("metric_label"));
      metricColumnLabel = result.getString(result.findColumn("column_label"));
      metricType = result.getInt(result.findColumn("metric_type"));
      keyColumn = result.getString(result.findColumn("key_column"));
      keyValue = result.getString(result.findColumn("key_value"));
      avgMetricValue = result.getInt(result.findColumn("value_average"));
      minMetricValue = result.getInt(result.findColumn("value_minimum"));
      maxMetricValue = result.getInt(result.findColumn("value_maximum"));      

      warningThreshold = result.getString(result.findColumn("warning_threshold"));
      criticalThreshold = result.getString(result.findColumn("critical_threshold"));
      
      // The warning operator drives both derived thresholds and is the operator shown and saved;
      // critical_operator is read but its value is not kept.
      warningOperator = result.getInt(result.findColumn("warning_operator"));
      result.getInt(result.findColumn("critical_operator"));
      metricGuid = result.getString(result.findColumn("metric_guid"));
      targetGuid = result.getString(result.findColumn("target_guid"));
      numKeys = result.getInt(result.findColumn("num_keys"));

      // Always five key parts, matching the five key-part columns of the saved rows; a null part
      // becomes "".
      keyValues = new String[5];
      for(int i = 0; i < 5; i++)
      {
         keyValues[i] = result.getString(result.findColumn("key_part"+(i+1)+"_value"));
         if(keyValues[i] == null)
            keyValues[i] = "";
      }
      
      
      String metricNameLabelNLSId = result.getString(result.findColumn("metric_label_nlsid"));
      String metricColumnLabelNLSId = result.getString(result.findColumn("column_label_nlsid"));
      String tType = result.getString(result.findColumn("target_type"));

      // Labels are localized through TargetMetricUtil with the row's target type and NLS ids,
      // falling back to names when no label comes back.
      metricNameLabel = TargetMetricUtil.getLocalizedLabel(request, tType, metricNameLabel, metricNameLabelNLSId);
               
      metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, tType, metricColumnLabel, metricColumnLabelNLSId);

      if(metricName == null)
         metricName = "";
      if(metricColumn == null)
         metricColumn = "";
      if(metricNameLabel == null)
         metricNameLabel = metricName;
      if(metricColumnLabel == null)
         metricColumnLabel = metricColumn;
      if(keyColumn == null)
         keyColumn = "";
      if(keyValue == null)
         keyValue = "";
      if(warningThreshold == null)
         warningThreshold = "";
      if(criticalThreshold == null)
         criticalThreshold = "";
      if(metricGuid == null)
         metricGuid = "";
      if(targetGuid == null)
         targetGuid = "";


      // The operator's UI text is shown in the co column; a null result becomes "".
      String opString = MetricThresholdsDataObject.getOperatorUIString(warningOperator, request);

      if(opString == null)
         opString = "";

      // -1 means no threshold; it is shown as an empty cell.
      int warnThrIntVal = -1;
      int critThrIntVal = -1;
      
      // Stored thresholds are parsed only when a stored baseline is shown (view, or edit loaded by
      // name); a non-integer value such as "1.5" becomes -1 and shows empty.
      if((mode.equals("view")) ||
         ((mode.equals("edit")) && (queryMode == 1)))
      {
        try
        {
          warnThrIntVal = Integer.parseInt(warningThreshold);
        }
        catch(NumberFormatException e)
        {
          warnThrIntVal = -1;
        }

        try
        {
          critThrIntVal = Integer.parseInt(criticalThreshold);
        }
        catch(NumberFormatException e)
        {
          critThrIntVal = -1;
        }
      }

      // Derive thresholds from the baseline percentages: above the maximum
      // for operator 0, below the minimum for operator 2
      if(mode.equals("create") || 
         ((mode.equals("edit") && (queryMode == 0))))
      {
        // Only percentages above 0 and metric_type 0 rows are derived; in create mode and in edit
        // by date the stored threshold columns are ignored, so a percentage of 0 leaves the cell
        // empty.
        if(baselineWarnPctIntVal > 0)
        {
          if(metricType == 0)
          {
            if(warningOperator == 0)
            {
              if(maxMetricValue != -1)
              {
                // Example: maximum 200 with warning percentage 10 gives (int)(200 * 1.10) = 220; a
                // maximum of -1 (not available) derives nothing.
                warnThrIntVal = (int)(maxMetricValue * (1 + (baselineWarnPctIntVal/100.0)));
              }
            }
            else if(warningOperator == 2)
            {
              if(minMetricValue != -1)
              {
                // Example: minimum 50 with percentage 20 gives (int)(50 * 0.8) = 40; a percentage
                // above 100 would go negative, e.g. 150 gives -25, which is clipped to 0.
                warnThrIntVal = (int)(minMetricValue * (1 - (baselineWarnPctIntVal/100.0)));

                if(warnThrIntVal < 0)
                  warnThrIntVal = 0;
              }
            }
          }
        }

        // The critical threshold uses the same warning operator and the same formulas with the
        // critical percentage.
        if(baselineCritPctIntVal > 0)
        {
          if(metricType == 0)
          {
            if(warningOperator == 0)
            {
              if(maxMetricValue != -1)
              {
                critThrIntVal = (int)(maxMetricValue * (1 + (baselineCritPctIntVal/100.0)));
              }
            }
            else if(warningOperator == 2)
            {
              if(minMetricValue != -1)
              {
                critThrIntVal = (int)(minMetricValue * (1 - (baselineCritPctIntVal/100.0)));

                if(critThrIntVal < 0)
                  critThrIntVal = 0;
              }
            }
          }
        }

      }

      boolean hasColumn = false;

      if(keyColumn != null)
      {
         if(keyColumn.trim().length() > 0)
            hasColumn = true;
      }

      // printValues only controls the debug line below; it changes no data.
      if(printValues)
      {
         String nodeTypeVal = "PARENT NODE";
  
         if(nodeType != 0)
            nodeTypeVal = "CHILD NODE";

         m_log.debug(nodeTypeVal + " - " +         
                   metricName + " - " + 
                   metricColumn + " - " + 
                   metricNameLabel + " - " + 
                   metricColumnLabel + " - " +
                   metricType + " - " +
                   keyColumn + " - " +
                   keyValue + " - " +
                   avgMetricValue + " - " +
                   minMetricValue + " - " +         
                   maxMetricValue + " - " +
                   warningThreshold + " - " +
                   criticalThreshold + " - " +
                   metricGuid + " - " +
                   targetGuid + " - " +
                   numKeys);
      }

      m_log.debug("No.of rows already added: " + list.getLength());

      // A dummy parent carries only the label, operator and metric guid; its values are -1 and its
      // thresholds empty, and dr "true" keeps it out of the saved rows.
      if((nodeType == 0) && (realNode == false) &&
          (opType == 0))
      {        
         // Dummy parent node
         metricLabel = metricColumnLabel;

         parentNode.put("ml", metricLabel);
         parentNode.put("minMetricValueForUi", notAvialMsg);
         parentNode.put("maxMetricValueForUi", notAvialMsg);
         parentNode.put("avgMetricValue", "-1");
         parentNode.put("minMetricValue", "-1");
         parentNode.put("maxMetricValue", "-1");
         parentNode.put("mg", metricGuid);         
         parentNode.put("co", opString);
         parentNode.put("ov", warningOperator+"");
         parentNode.put("wt", "");
         parentNode.put("ct", "");
         parentNode.put("ic", "false");
         parentNode.put("sv", "false");
         parentNode.put("dkc", "false");
         parentNode.put("dr", "true");
         parentNode.put("ds", "false");
         parentNode.put("kv", "");         
         parentNode.put("nk", numKeys+"");

         // Selection of a parent is looked up under "<guid>:" because parents have an empty key
         // value.
         if(!selectBaselineMetCacheAvailable)
         {
           m_log.debug("setting is selected of dummy parent node to true");
           parentNode.put("isSelected", "true");
         }
         else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
         {
           m_log.debug("setting is selected of dummy parent node to true");
           parentNode.put("isSelected", "true");
         }
         else
         {
           // parent node key value will be empty
           String parentKey = metricGuid + ":" + "";
           String parentValue = (String) selectBaselineMetMap.get(parentKey);
           m_log.debug("isSelected: " + parentValue);

           // A parent missing from the map is treated as selected, and that default is written
           // into the cached map itself, so its children inherit it.
           if(parentValue == null)
           {
             parentValue = "true";
             selectBaselineMetMap.put(parentKey, parentValue);
           }

           m_log.debug("setting is selected of dummy parent node to: " + parentValue);
           parentNode.put("isSelected", parentValue);
         }

         m_log.debug("Adding dummy parent node first ... ");
         // The dummy parent is added before its first child, so parents always precede their
         // children in the list, which updateSelectBaselineMetricsCache relies on.
         list.addItem(parentNode);
      }
      else if((nodeType == 0) && (realNode == true) && 
              (opType == 0))
      {
         // Real parent node
         
        metricLabel = metricColumnLabel;

        String minValue = minMetricValue+"";
        String maxValue = maxMetricValue+"";
        // The value range is shown as "min - max"; only when both are -1 is it replaced by the
        // not-available text, so e.g. minimum 5 and maximum -1 shows "5 - -1".
        String metricValue = minMetricValue + " - " + maxMetricValue;

        if((minMetricValue == -1))
        {
          if((maxMetricValue == -1))
          {
            minValue = notAvialMsg;
            maxValue = notAvialMsg;
            metricValue = notAvialMsg;            
          }
        }

        String warnValue = warnThrIntVal+"";

        if(warnThrIntVal == -1)
          warnValue = "";

        String critValue = critThrIntVal+"";

        if(critThrIntVal == -1)
          critValue = "";

        parentNode.put("ml", metricLabel);
        parentNode.put("metricValue", metricValue);
        parentNode.put("minMetricValueForUi", minValue);
        parentNode.put("maxMetricValueForUi", maxValue);
        parentNode.put("avgMetricValue", avgMetricValue+"");
        parentNode.put("minMetricValue", minMetricValue+"");
        parentNode.put("maxMetricValue", maxMetricValue+"");
        parentNode.put("mg", metricGuid);        
        parentNode.put("co", opString);
        parentNode.put("ov", warningOperator+"");
        parentNode.put("wt", warnValue);
        parentNode.put("ct", critValue);
        parentNode.put("ic", "false");
        // A real parent starts with sv "true", showing its values, until getRepBaselineData adds a
        // child and switches it off.
        parentNode.put("sv", "true");
        parentNode.put("dkc", "false");
        parentNode.put("dr", "false");
        parentNode.put("ds", "false");
        parentNode.put("kv", "");
        parentNode.put("nk", numKeys+"");


        if(!selectBaselineMetCacheAvailable)
        {
          m_log.debug("setting is selected of real parent node to true");
          parentNode.put("isSelected", "true");
        }
        else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
        {
          m_log.debug("setting is selected of real parent node to true");
          parentNode.put("isSelected", "true");
        }
        else
        {
          // parent node key value will be empty
          String parentKey = metricGuid + ":" + "";
          String parentValue = (String) selectBaselineMetMap.get(parentKey);
          m_log.debug("isSelected: " + parentValue);

          if(parentValue == null)
          {
            parentValue = "true";
            selectBaselineMetMap.put(parentKey, parentValue);
          }

          m_log.debug("setting is selected of real parent node to: " + parentValue);
          parentNode.put("isSelected", parentValue);
        }

         m_log.debug("Adding real parent node ... ");
         list.addItem(parentNode);        
      }
      else if((nodeType == 0) && (realNode == false) &&
              (opType == 1))
      {
         // Update of an already added parent node
         metricLabel = metricColumnLabel;

         // The update keeps the parent in place and fills it with the blank-key row's values,
         // turning a dummy parent into a real one.
         String minValue = minMetricValue+"";
         String maxValue = maxMetricValue+"";
         String metricValue = minMetricValue + " - " + maxMetricValue;

         if((minMetricValue == -1))
         {
           if((maxMetricValue == -1))
           {
             minValue = notAvialMsg;
             maxValue = notAvialMsg;
             metricValue = notAvialMsg;
           }
         }

         String warnValue = warnThrIntVal+"";

         if(warnThrIntVal == -1)
           warnValue = "";

         String critValue = critThrIntVal+"";

         if(critThrIntVal == -1)
           critValue = "";


         parentNode.put("ml", metricLabel);
         parentNode.put("metricValue", metricValue);
         parentNode.put("minMetricValueForUi", minValue);
         parentNode.put("maxMetricValueForUi", maxValue);
         parentNode.put("avgMetricValue", avgMetricValue+"");
         parentNode.put("minMetricValue", minMetricValue+"");
         parentNode.put("maxMetricValue", maxMetricValue+"");
         parentNode.put("mg", metricGuid);        
         parentNode.put("co", opString);
         parentNode.put("ov", warningOperator+"");
         parentNode.put("wt", warnValue);
         parentNode.put("ct", critValue);
         parentNode.put("ic", "false");
         parentNode.put("sv", "false");
         
         // dkc is reset only while no default child exists; once one was added the parent's
         // existing markers are left alone.
         val = (String)parentNode.selectValue(null, "defaultKeyValueAdded");
         
         if(val == null) // Indicates that default key value has not been added ...
         {
           parentNode.put("dkc", "false");
         }
         
         // dr "false" makes the parent a real row again until a default child is added for it,
         // which sets dr back to "true".
         parentNode.put("dr", "false");
         parentNode.put("kv", "");         
         parentNode.put("nk", numKeys+"");

         if(!selectBaselineMetCacheAvailable)
         {
           m_log.debug("setting is selected of real parent node to true");
           parentNode.put("isSelected", "true");
         }
         else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
         {
           m_log.debug("setting is selected of real parent node to true");
           parentNode.put("isSelected", "true");
         }
         else
         {
           // parent node key value will be empty
           String parentKey = metricGuid + ":" + "";
           String parentValue = (String) selectBaselineMetMap.get(parentKey);
           m_log.debug("isSelected: " + parentValue);

           if(parentValue == null)
           {
             parentValue = "true";
             selectBaselineMetMap.put(parentKey, parentValue);
           }

           m_log.debug("setting is selected of real parent node to: " + parentValue);
           parentNode.put("isSelected", parentValue);
         }
      }
      else if((nodeType == 1) && (realNode == true) &&
              (opType == 0))
      {
         // Real child node
         
            String minValue = minMetricValue+"";
            // A key-value child shows its own row's values and thresholds, labelled from its key
            // parts.
            String maxValue = maxMetricValue+"";
            String metricValue = minMetricValue + " - " + maxMetricValue;

            if((minMetricValue == -1))
            {
              if((maxMetricValue == -1))
              {
                minValue = notAvialMsg;
                maxValue = notAvialMsg;
                metricValue = notAvialMsg;
              }
            }

            String warnValue = warnThrIntVal+"";
            
            if(warnThrIntVal == -1)
              warnValue = "";

            String critValue = critThrIntVal+"";
            
            if(critThrIntVal == -1)
              critValue = "";

            // MetricThresholdsDataObject.getLabelForKeyValue builds the label from the key count,
            // key value and the five key parts.
            childNode.put("ml", MetricThresholdsDataObject.getLabelForKeyValue(numKeys, keyValue, keyValues));
            childNode.put("metricValue", metricValue);
            childNode.put("minMetricValueForUi", minValue);
            childNode.put("maxMetricValueForUi", maxValue);
            childNode.put("avgMetricValue", avgMetricValue+"");
            childNode.put("minMetricValue", minMetricValue+"");
            childNode.put("maxMetricValue", maxMetricValue+"");
            childNode.put("mg", metricGuid);        
            childNode.put("co", opString);
            childNode.put("ov", warningOperator+"");
            childNode.put("wt", warnValue);
            childNode.put("ct", critValue);
            childNode.put("ic", "true");
            // ic "true" marks the row as a child for the posted form; kv keeps the key value for
            // composite keys.
            childNode.put("sv", "true");                  
            childNode.put("dkc", "false");                  
            childNode.put("dr", "false");
            childNode.put("ds", "true");
            childNode.put("kv", keyValue);
            childNode.put("nk", numKeys+"");
            

            if(!selectBaselineMetCacheAvailable)
            {
              m_log.debug("setting is selected of real child node to true");
              childNode.put("isSelected", "true");
            }
            else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
            {
              m_log.debug("setting is selected of real child node to true");
              childNode.put("isSelected", "true");
            }
            else
            {
              // the child node takes over the selection of its parent
              String parentKey = metricGuid + ":" + "";
              // The child's map entry is keyed by its key value and gets the parent's selection,
              // so unticking a parent also unticks its children on the next render.
              String childKey = metricGuid + ":" + keyValue;                                            
              String parentValue = (String) selectBaselineMetMap.get(parentKey);
              m_log.debug("isSelected(parentValue): " + parentValue);

              if(parentValue == null)
              {
                parentValue = "true";
                selectBaselineMetMap.put(parentKey, parentValue);
              }

              selectBaselineMetMap.put(childKey, parentValue);
              m_log.debug("setting is selected of real child node to: " + parentValue);
              childNode.put("isSelected", parentValue);
            }
            
            m_log.debug("adding real child node to parent node at index: " + list.getLength() + " ... " +
                        "parentNode==null: " + ((parentNode == null)?"true":"false"));
            // The child is appended right after its parent or its siblings.
            list.addItem(childNode);
         }
         else if((nodeType == 2) && (realNode == true) &&
               (opType == 0))
         {
           // Add a default key value child node built from the parent node's data,
           // unless the parent node is a dummy one
           val = (String)parentNode.selectValue(null, "dr");
            
            // A parent with dr "true" is a dummy or already has a default child, so no second
            // default child is built for it.
            if(val == null)
              val = "false";
            
            if(val.equals("true"))
            {
              m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");                                                          
            }
            else
            {
              m_log.debug("parent node is a not a dummy parent node and so creating a default key value child node ...");
              // The default child copies the parent's already formatted values and thresholds,
              // read back as strings; missing ones become "".
              String metVal = (String) parentNode.selectValue(null, "metricValue");
              String avgMetVal = (String) parentNode.selectValue(null, "avgMetricValue");
              String minMetVal = (String) parentNode.selectValue(null, "minMetricValue");
              String maxMetVal = (String) parentNode.selectValue(null, "maxMetricValue");
              String metGuidVal = (String) parentNode.selectValue(null, "mg");
              String opStr = (String) parentNode.selectValue(null,"co");
              String opIntValKey = (String) parentNode.selectValue(null, "ov");
              String warnThr = (String) parentNode.selectValue(null, "wt");
              String critThr = (String) parentNode.selectValue(null, "ct");
              
              if(metVal == null)
                metVal = "";

              if(avgMetVal == null)
                avgMetVal = "";

              if(minMetVal == null)
                minMetVal = "";

              if(maxMetVal == null)
                maxMetVal = "";

              if(metGuidVal == null)
                metGuidVal = "";

              if(opStr == null)
                opStr = "";

              if(opIntValKey == null)
                opIntValKey = "";

              if(warnThr == null)
                warnThr = "";

              if(critThr == null)
                critThr = "";
              
              // Child node for the default key value, labelled as all others
              childNode = new DictionaryData();
              // The default child is labelled with the bundle's ALL_OTHERS_LABEL text and has an
              // empty key value.
              metricLabel = rb.getString("ALL_OTHERS_LABEL");
         
              String minValue = minMetVal;
              String maxValue = maxMetVal;
              String metricValue = metVal;              
              
              // The not-available text is used only when both stored minimum and maximum are the
              // string "-1".
              if((minMetVal.equals("-1")) && (maxMetVal.equals("-1")) )
              {
                          minValue = notAvialMsg;
                          maxValue = notAvialMsg;
                          metricValue = notAvialMsg;
              }

              childNode.put("ml", metricLabel);
              childNode.put("metricValue", metricValue);
              childNode.put("minMetricValueForUi", minValue);
              childNode.put("maxMetricValueForUi", maxValue);              
              childNode.put("avgMetricValue", avgMetVal);
              childNode.put("minMetricValue", minMetVal);
              childNode.put("maxMetricValue", maxMetVal);
              childNode.put("mg", metricGuid);        
              childNode.put("co", opStr);
              childNode.put("ov", opIntValKey);
              childNode.put("wt", warnThr);
              childNode.put("ct", critThr);
              childNode.put("ic", "true");       
              childNode.put("sv", "true");                     
              // dkc "true" tells getBaselineDataObj and the selection cache to save this row with
              // an empty key, which is how the parent's metric-level values reach the repository.
              childNode.put("dkc", "true");      
              childNode.put("dr", "false");
              childNode.put("ds", "true");
              childNode.put("kv", "");               
              childNode.put("nk", numKeys+"");
 
              if(!selectBaselineMetCacheAvailable)
              {
                m_log.debug("setting is selected of default key value child node to true");
                childNode.put("isSelected", "true");
              }
              else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
              {
                m_log.debug("setting is selected of default key value child node to true");
                childNode.put("isSelected", "true");
              }
              else
              {
                // parent node key value will be empty
                String parentKey = metricGuid + ":" + "";
                // Parent and default child share the same "<guid>:" selection key, so their
                // selection cannot differ.
                String childKey = metricGuid + ":" + "";
                String parentValue = (String) selectBaselineMetMap.get(parentKey);
                m_log.debug("isSelected(parentValue): " + parentValue);

                if(parentValue == null)
                {
                  parentValue = "true";
                  selectBaselineMetMap.put(parentKey, parentValue);
                }

                selectBaselineMetMap.put(childKey, parentValue);                
                m_log.debug("setting is selected of default key value child node to: " + parentValue);
                childNode.put("isSelected", parentValue);
              }

              m_log.debug("adding default key value child node to parent node at index: " + list.getLength() + " ... ");              
              // After the default child is added the parent is marked as a dummy row, so
              // getBaselineDataObj skips it and its values are saved only through this child.
              list.addItem(childNode); 
              parentNode.put("dr", "true");
              parentNode.put("defaultKeyValueAdded", "true");
            }
         }
         else if((nodeType == 2) && (realNode == true) &&
               (opType == 2))
         {
             // A saved default child is refreshed only when the parent was just updated from a
             // blank-key row; otherwise it keeps its values and is only re-appended.
             if(modifySavedDefaultKeyValueChildNode)
             {
               m_log.debug("need to modify saved default key value child node ...");
               String metVal = (String) parentNode.selectValue(null, "metricValue");
               String avgMetVal = (String) parentNode.selectValue(null, "avgMetricValue");
               String minMetVal = (String) parentNode.selectValue(null, "minMetricValue");
               String maxMetVal = (String) parentNode.selectValue(null, "maxMetricValue");
               String metGuidVal = (String) parentNode.selectValue(null, "mg");
               String opStr = (String) parentNode.selectValue(null, "co");
               String opIntValKey = (String) parentNode.selectValue(null, "ov");
               String warnThr = (String) parentNode.selectValue(null, "wt");
               String critThr = (String) parentNode.selectValue(null, "ct");

               if(metVal == null)
                 metVal = "";

               if(avgMetVal == null)
                 avgMetVal = "";

               if(minMetVal == null)
                 minMetVal = "";

               if(maxMetVal == null)
                 maxMetVal = "";

               if(metGuidVal == null)
                 metGuidVal = "";

               if(opStr == null)
                 opStr = "";

               if(opIntValKey == null)
                 opIntValKey = "";

               if(warnThr == null)
                 warnThr = "";

               if(critThr == null)
                 critThr = "";

               metricLabel = rb.getString("ALL_OTHERS_LABEL");
         
               String minValue = minMetVal;
               String maxValue = maxMetVal;
               String metricValue = metVal;              
              
               if((minMetVal.equals("-1")) && (maxMetVal.equals("-1")) )
               {
                  minValue = notAvialMsg;
                  maxValue = notAvialMsg;
                  metricValue = notAvialMsg;
               }

               // The refresh writes into the same DictionaryData object that was removed from the
               // list, so the re-added row shows the parent's new values.
               savedDefaultKeyValueChildNode.put("ml", metricLabel);
               savedDefaultKeyValueChildNode.put("metricValue", metricValue);
               savedDefaultKeyValueChildNode.put("minMetricValueForUi", minValue);
               savedDefaultKeyValueChildNode.put("maxMetricValueForUi", maxValue);
               savedDefaultKeyValueChildNode.put("avgMetricValue", avgMetVal);
               savedDefaultKeyValueChildNode.put("minMetricValue", minMetVal);
               savedDefaultKeyValueChildNode.put("maxMetricValue", maxMetVal);
               savedDefaultKeyValueChildNode.put("mg", metricGuid);
               savedDefaultKeyValueChildNode.put("co", opStr);
               savedDefaultKeyValueChildNode.put("ov", opIntValKey);
               savedDefaultKeyValueChildNode.put("wt", warnThr);
               savedDefaultKeyValueChildNode.put("ct", critThr);
               savedDefaultKeyValueChildNode.put("ic", "true");
               savedDefaultKeyValueChildNode.put("sv", "true");                     
               savedDefaultKeyValueChildNode.put("dkc", "true");
               savedDefaultKeyValueChildNode.put("dr", "false");
               savedDefaultKeyValueChildNode.put("ds", "true");
               savedDefaultKeyValueChildNode.put("kv", "");
               savedDefaultKeyValueChildNode.put("nk", numKeys+"");
 
               if(!selectBaselineMetCacheAvailable)
               {
                 m_log.debug("setting is selected of default key value child node to true");
                 savedDefaultKeyValueChildNode.put("isSelected", "true");
               }
              else if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
              {
                m_log.debug("setting is selected of default key value child node to true");
                savedDefaultKeyValueChildNode.put("isSelected", "true");
              }
              else
              {
                String parentKey = metricGuid + ":" + "";
                String childKey = metricGuid + ":" + "";
                String parentValue = (String) selectBaselineMetMap.get(parentKey);
                m_log.debug("isSelected(parentValue): " + parentValue);

                if(parentValue == null)
                {
                  parentValue = "true";
                  selectBaselineMetMap.put(parentKey, parentValue);
                }

                selectBaselineMetMap.put(childKey, parentValue);                
                m_log.debug("setting is selected of default key value child node to: " + parentValue);
                savedDefaultKeyValueChildNode.put("isSelected", parentValue);
              }
             }
             else             
               m_log.debug("no need to modify saved default key value child node ...");

         // The saved default child is appended in both cases, so it ends up after the row just
         // added.
         m_log.debug("adding saved default key value child node to parent node at index: " + list.getLength() + " ... " +
                        "parentNode==null: " + ((parentNode == null)?"true":"false"));
         list.addItem(savedDefaultKeyValueChildNode);                     
      } 
   }

  /**
   * Sends the edited baseline to edit_baseline in one transaction and returns the exception
   * instead of throwing it. The selection cache is refreshed from the form first, because
   * getBaselineDataObj uses it to drop unticked rows.
   */
  private static Exception saveBaselineData(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.saveBaselineData(): IN");

    HttpServletRequest request = context.getServletRequest();

    // Must run before getBaselineDataObj, which reads the selection map this call writes.
    updateSelectBaselineMetricsCache(context, page, event);

    Object[][] baselineDataObj = getBaselineDataObj(context, page, event);

    printBaselineData(page, event, baselineDataObj);

    // With no rows to send nothing is written and null is returned, which saveBaseline treats as
    // success.
    if(baselineDataObj == null)
      return null;

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");

    String baselineName = event.getParameter("baselineName");
    String baselineDate = event.getParameter("baselineDate");
    String baselineHourValue = event.getParameter("hourTypeChoice");
    String baselineHourAmPm = event.getParameter("hourRadioButton");

    String dateFormat = "'dd-MM-yyyy'";

    // Target, type, name and mode are required; a missing one throws RuntimeException rather than
    // returning an error.
    if( (targetName == null) || (targetType == null) ||
        (baselineName == null) || (mode == null) )
      throw new RuntimeException("insufficient data for save baseline ...");

    if(baselineDate == null)
      baselineDate = "";
    else
      baselineDate = baselineDate.trim();

    if(baselineHourValue == null)
      baselineHourValue = "";
    else
      baselineHourValue = baselineHourValue.trim(); 

    int modeIntVal = 0;
    int baselineHourIntVal = -1;
    // The date is converted from the client's medium format to dd-MM-yyyy; saveBaseline validated
    // it before calling this.
    baselineDate = processBaselineDate(baselineDate, request);
    String baselineHour = getBaselineHour(baselineHourValue, baselineHourAmPm);

    int activeCheckBoxIntVal = -1;

    // The procedure gets 1 for edit and 0 for every other mode.
    if(mode.equals("edit"))
      modeIntVal = 1;

    baselineHourIntVal = getBaselineHourIntVal(baselineHour);

    // With an hour, hour 0 is sent as " 00:00:01" so it differs from a whole-day baseline stored
    // at midnight, and any other hour is appended as its number, e.g. " 14", with a mask that has
    // a time part; getBaselineHourAsStringValue reads the one-second marker back as hour 0.
    if(baselineHourIntVal != -1)
    {
      if(baselineHourIntVal == 0)
        baselineDate += " 00:00:01";
      else
        baselineDate += (" " + baselineHourIntVal);

      dateFormat = "'dd-MM-yyyy HH24:mi:ss'";
    }

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("mode: " + mode);
    m_log.debug("modeIntVal: " + modeIntVal);
    m_log.debug("baselineName: " + baselineName);
    m_log.debug("baselineDate: " + baselineDate);
    m_log.debug("baselineHourValue: " + baselineHourValue);
    m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
    m_log.debug("baselineHour: " + baselineHour);
    m_log.debug("dateFormat: " + dateFormat);
    m_log.debug("activeCheckBoxIntVal: " + activeCheckBoxIntVal);

    Exception ex = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.conn.ConnectionService");
    String errMsg = "";
    boolean transactionDone = false;
    long startTime = 0;
    long endTime = 0;
    try
    {
      String query = "";
      conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
      startTime = System.currentTimeMillis();
      // edit_baseline takes target, type, name, date, mask, active flag, the rows and the mode.
      query =  "begin emd_mntr_baseline.edit_baseline(?,?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(query);

      m_log.debug("Query: " + query);

      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, baselineName);
      stmt.setString(4, baselineDate);
      stmt.setString(5, dateFormat);
      stmt.setInt   (6, activeCheckBoxIntVal);

      // The rows are passed as one collection of the MGMT_BASELINE_OBJ_ARRAY type, built from the
      // 15-column arrays.
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("MGMT_BASELINE_OBJ_ARRAY", conn);
      ARRAY newArray = new ARRAY(desc, conn, baselineDataObj);
      stmt.setARRAY(7, newArray);
      stmt.setInt(8, modeIntVal);
      stmt.execute();
      // Commit happens only after execute succeeds; transactionDone then stops the rollback in the
      // finally block.
      conn.commit();
      endTime = System.currentTimeMillis();
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Any failure rolls the transaction back before the connection is closed.
      if(!transactionDone) JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    // The saved thresholds are cached only after a successful Save; SaveAndApply does not cache
    // them.
    if(ex == null && event.getName().equals("Save"))
      cacheBaselineData(context, page, event, baselineDataObj);

    m_log.debug("MetricBaselinesDataObject.saveBaselineData(): OUT");
    return ex;
  }

  /**
   * Reads the thresholds of the baseline selected in the list table and caches them as a map from
   * "<metric guid>:<key value>" to a DictionaryData with wt and ct, under
   * target|type|baselineName. Returns the exception on failure, or null.
   */
  private static Exception getUseBaselineData(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getUseBaselineData(): IN");

    String baselineName = "";
    String selectedIndex = "";
    String baselineCacheName = "";
 
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    // The name comes from the list table's selected row, like in viewBaseline.
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    baselineName = event.getParameter("tgtBaselineTable:baselineName:" + selectedIndex);
    baselineCacheName = targetName + "|" + targetType + "|" + baselineName;
    m_log.debug("baselineCacheName: " + baselineCacheName);
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.conn.ConnectionService");
    long startTime = 0;
    long endTime = 0;

    ResultSet result = null;
    int count = 0; 

    try
    {
      startTime = System.currentTimeMillis();
      String query =  "begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";

      m_log.debug("Query: " + query);

      conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, baselineName);
      // The date, text and active out parameters must be registered for the procedure call even
      // though only the cursor is read here.
      stmt.registerOutParameter(4, Types.DATE);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.INTEGER);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      boolean ignore = stmt.execute();

      m_log.debug("ignore: " + ignore);

      result = stmt.getCursor(7);

      // Column positions are looked up once before the loop.
      int kvIndex = result.findColumn("key_value");
      int wtIndex = result.findColumn("warning_threshold");
      int ctIndex = result.findColumn("critical_threshold");
      int mgIndex = result.findColumn("metric_guid");

      HashMap baselineCache = new HashMap();
      String key = "";
      DictionaryData value = null;

      while(result!=null && result.next())
      {
        count++;
        String keyValue = result.getString(kvIndex);
        String warningThreshold = result.getString(wtIndex);
        String criticalThreshold = result.getString(ctIndex);
        String metricGuid = result.getString(mgIndex);

        // A blank key value is stored as "", so metric-level entries have keys of the form
        // "<guid>:".
        if( (keyValue == null) || (keyValue.trim().length() == 0) )
          keyValue = "";

        if(warningThreshold == null)
          warningThreshold = "";

        if(criticalThreshold == null)
          criticalThreshold =  "";

        if(metricGuid == null)
          metricGuid =  "";

        m_log.debug(keyValue + " - " + warningThreshold + " - " + 
                    criticalThreshold + " - " + metricGuid);

        key = metricGuid + ":" + keyValue;
        value = new DictionaryData();
        value.put("wt", warningThreshold);
        value.put("ct", criticalThreshold);
        // A later row with the same key replaces the earlier entry.
        baselineCache.put(key, value);
      }//while(result.next())

      endTime = System.currentTimeMillis();
      // Any previous entry for this baseline is dropped before the new map is stored.
      MetricThresholdsDataObject.resetCachedObject(context, baselineCacheName);
      m_log.debug("setting baseline data to cache ... ");
      MetricThresholdsDataObject.setCachedObject(context, baselineCacheName, baselineCache);
    }//try
    catch(Exception exception)
    {
      // The cursor, statement and connection are closed before returning the exception.
      m_log.error(exception.getMessage(), exception);
      JDBCUtil.close(conn, stmt, result);
      return exception;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    m_log.debug("MetricBaselinesDataObject.getUseBaselineData(): OUT");
    return null;
  }

  /**
   * Copies the cached baseline thresholds into the target's monitoring settings bean, then removes
   * the baseline cache entry. Each entry's key "<guid>:<key value>" selects a policy and a policy
   * configuration; entries without a matching policy or configuration are skipped.
   */
  private static void useBaselineData(ServletContext context, HttpServletRequest request, Page page, MonitoringSettings MSBean)
  {
    HttpSession session = request.getSession();
    // This uses the CacheManager and the session directly, while the other caches here go through
    // MetricThresholdsDataObject.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getBaselineCacheName(page);
    HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);

    // Without cached thresholds the settings are left unchanged.
    if(cacheMap == null)
      return;

    Iterator iter = cacheMap.entrySet().iterator();
    while(iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String)entry.getKey();
      DictionaryData data = (DictionaryData)entry.getValue();
      // The key is split at its first colon, so a key value that itself contains colons stays
      // whole, e.g. "ABC:disk:1" gives guid "ABC" and key value "disk:1".
      int index = key.indexOf(":");
      String metricGuid = key.substring(0, index);
      String keyValue = key.substring(index + 1);

      // An empty key value is looked up as a single space, the blank key getCachedThrDataObj also
      // sends for parent and default rows.
      if(keyValue.equals(""))
        keyValue = " ";

      Policy policy = MSBean.getPolicy(metricGuid);

      if(policy == null)
        continue;

      PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);

      if(policyConfig == null)
        continue;

      // Thresholds are written to the configuration parameter with the single-space name.
      PolicyConfigParam policyConfigParam = policyConfig.getPolicyConfigParam(" ");
      String warning = (String)data.selectValue(null, "wt");
      String critical = (String)data.selectValue(null, "ct");

      // Only a missing entry is skipped; an empty threshold string is written as it is.
      if(warning != null)
        policyConfigParam.setWarnThreshold(warning);

      if(critical != null)
        policyConfigParam.setCritThreshold(critical);
    }

    HashMap prop = new HashMap();
    prop.put("target", page.getProperty("target"));
    prop.put("type", page.getProperty("type"));
    String theCacheName = MonitoringSettingsController.getCacheName(prop);
    HashMap theCacheMap = (HashMap)cacheMgr.getCachedObject(session, theCacheName);

    // The metricThresholdsSegment entry of the target's monitoring-settings cache map is set to
    // null after the thresholds change.
    if(theCacheMap != null)
      theCacheMap.put("metricThresholdsSegment", null);

    // The baseline cache entry is removed, so the thresholds are applied once per load.
    cacheMgr.resetCachedObject(session, cacheName);
  }

  /**
   * Builds the same "<guid>:<key value>" to wt/ct map that getUseBaselineData makes, but from the
   * rows just saved, and stores it under getBaselineCacheName(page).
   */
  private static void cacheBaselineData(BajaContext bajaContext, Page page, PageEvent event, Object[][] baselineDataObj)
  {
    String baselineCacheName = getBaselineCacheName(page);
    m_log.debug("baselineCacheName: " + baselineCacheName);

    if( (baselineCacheName == null) || (baselineCacheName.trim().length() == 0) )
      throw new RuntimeException("baseline cache name is empty ...");

    // The old entry is dropped before checking the rows, so an empty save leaves no cached
    // thresholds.
    MetricThresholdsDataObject.resetCachedObject(bajaContext, baselineCacheName);

    if( (baselineDataObj == null) || (baselineDataObj.length == 0) )
    {
      m_log.debug("baseline data obj is null or empty, no baseline cache to construct ...");
      return ;
    }

    HashMap baselineCache = new HashMap();
    String key = "";
    DictionaryData value = null;

    for(int i = 0; i < baselineDataObj.length; i++)
    {
      // Columns 0, 1, 6 and 8 are the metric guid, key value, warning and critical threshold of
      // the rows getBaselineDataObj built.
      String metricGuid = ((RAW)baselineDataObj[i][0]).stringValue();
      String keyValue = baselineDataObj[i][1].toString();
      // getBaselineDataObj replaces null thresholds with "", so toString is called on strings
      // here.
      String warningThreshold = baselineDataObj[i][6].toString();
      String criticalThreshold = baselineDataObj[i][8].toString();

      if( (keyValue == null) || (keyValue.trim().length() == 0) )
        keyValue = "";

      if(warningThreshold == null)
        warningThreshold =  "";

      if(criticalThreshold == null)
        criticalThreshold =  "";

      // A blank key, including the single space getBaselineDataObj can store, becomes "", giving
      // metric-level keys of the form "<guid>:".
      key = metricGuid + ":" + keyValue;
      value = new DictionaryData();
      value.put("wt", warningThreshold);
      value.put("ct", criticalThreshold);
      baselineCache.put(key, value);
    }

    m_log.debug("setting baseline data to cache ... ");
    MetricThresholdsDataObject.setCachedObject(bajaContext, baselineCacheName, baselineCache);
  }

  /**
   * Deletes one baseline of the target through delete_baseline in its own transaction and returns
   * the exception instead of throwing.
   */
  private static Exception deleteBaselineData(BajaContext bajaContext, Page page, PageEvent event)
  {
    m_log.debug("MetricsBaselinesDataObject.deleteBaselineData(): IN");

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String baselineName = page.getProperty("baselineName");
    long startTime = 0;
    long endTime = 0;

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("baselineName: " + baselineName);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.conn.ConnectionService");
    Exception ex = null;
    String errMsg = "";
    boolean transactionDone = false;
 
    try
    {
      // The baseline name is the page property confirmDelete set.
      String query =  "begin emd_mntr_baseline.delete_baseline(?,?,?); end; ";
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      m_log.debug("Query: " + query);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, baselineName);
      stmt.execute();
      // Commit happens only after execute succeeds; otherwise the finally block rolls back.
      conn.commit();
      endTime = System.currentTimeMillis();
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if(!transactionDone) JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    m_log.debug("MetricsBaselinesDataObject.deleteBaselineData(): OUT ");
    return ex;
  }

  /**
   * Turns the posted editBaselineTable rows into the 15-column objects that edit_baseline expects.
   * Unticked rows and dummy rows are skipped, and the array is sized in advance with
   * getNumRowsToIgnore, so the skip rules here and there must stay the same or rows are left empty
   * or the index runs past the array.
   */
  private static Object[][]     getBaselineDataObj(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getBaselineDataObj(): IN");
    
    // Returns null when the table posted no rows.
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
    if (dataSet == null)
    {
      m_log.debug("dataSet is null");
      return null;
    }
    int                       dataLength       = dataSet.getLength();
    m_log.debug("dataLength: " + dataLength);
    if (dataLength == 0)
    {
      m_log.debug("no data to update ...");
      return null;
    }
    
    Object[][]                baselineDataObject;
    int                       i;
    
    /* determine how many rows do we need to ignore */
    /* these are the rows we need not save to database */
    int                       numRowsToIgnore  = getNumRowsToIgnore(context, page, event, dataLength);
    // The count uses the same selection map and key rules as the loop below.
    m_log.debug("numRowsToIgnore: " + numRowsToIgnore);
    
    /* number of rows to be saved to database */
    int                       result           = dataLength - numRowsToIgnore;
    // If every row is skipped there is nothing to save and null is returned.
    if (result <= 0)
    {
      return null;
    }
    // Example: 10 posted rows with 2 unticked and 3 dummy rows give 5 saved rows.
    m_log.debug("result: " + result);
    
    /* allocate memory for the rows to be saved */
    baselineDataObject = new Object[result][15];
    
    /* read the cached select baseline metrics data object, if any */
    boolean selectBaselineMetCacheAvailable = true;
    HashMap selectBaselineMetMap             = null;
    String cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    // An empty map means no selections were recorded, so every row counts as ticked.
    selectBaselineMetMap = (HashMap) MetricThresholdsDataObject.getCachedObject(context, cacheName);
    if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
    {
      selectBaselineMetCacheAvailable = false;
    }
    m_log.debug("selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable);
    
    /* variable declarations */
    String  metricGuidValue;
    String  metricLabelValue;
    String  avgMetricValueValue;
    String  minMetricValueValue;
    String  maxMetricValueValue;
    String  operatorValue;
    String  warningThrValue;
    String  criticalThrValue;
    String  isChildValue;
    String  defaultKeyValueChildNodeValue;
    
    /* node keys related parameters */
    String  keyValue;
    String  numKeys;
    
    /* values we derive */
    RAW     metricGuidRawValue   = null;
    int     avgMetricValueIntValue     = 0;
    int     minMetricValueIntValue     = 0;
    int     maxMetricValueIntValue     = 0;
    int     opIntVal             = 0;
    int     numKeysIntVal        = 0;
    int     currentCount         = 0;
    
    /* process rows one by one */
    for (i=0;i<dataLength;++i)
    {
      /* read the parameters from the event */
      metricGuidValue                   = event.getParameter("editBaselineTable:mg:" + i);
      // Each field of row i is posted as editBaselineTable:<key>:<i>, using the short keys
      // addRowData wrote into the nodes.
      metricLabelValue                  = event.getParameter("editBaselineTable:ml:" + i);
      avgMetricValueValue               = event.getParameter("editBaselineTable:avgMetricValue:" + i);
      minMetricValueValue               = event.getParameter("editBaselineTable:minMetricValue:" + i);
      maxMetricValueValue               = event.getParameter("editBaselineTable:maxMetricValue:" + i);
      operatorValue                     = event.getParameter("editBaselineTable:ov:" + i);
      warningThrValue                   = event.getParameter("editBaselineTable:wt:" + i);
      criticalThrValue                  = event.getParameter("editBaselineTable:ct:" + i);
      isChildValue                      = event.getParameter("editBaselineTable:ic:" + i);
      defaultKeyValueChildNodeValue     = event.getParameter("editBaselineTable:dkc:" + i);
      keyValue                          = event.getParameter("editBaselineTable:kv:" + i);
      numKeys                           = event.getParameter("editBaselineTable:nk:" + i);
      
      /* massage the parameters if needed */
      if (metricGuidValue == null)
      {
        metricGuidValue = "";
      }
      if (metricLabelValue == null)
      {
        metricLabelValue = "";
      }
      
      /* derived values */
      /* ================== */
      try
      {
        // A missing or non-numeric number becomes 0, so a "not available" text becomes 0 in the
        // saved row.
        avgMetricValueIntValue = Integer.parseInt(avgMetricValueValue);
      }
      catch (NumberFormatException e)
      {
        avgMetricValueIntValue = 0;
      }
      try
      {
        minMetricValueIntValue = Integer.parseInt(minMetricValueValue);
      }
      catch (NumberFormatException e)
      {
        minMetricValueIntValue = 0;
      }
      try
      {
        maxMetricValueIntValue = Integer.parseInt(maxMetricValueValue);
      }
      catch (NumberFormatException e)
      {
        maxMetricValueIntValue = 0;
      }
      try
      {
        opIntVal = Integer.parseInt(operatorValue);
      }
      catch (NumberFormatException e)
      {
        opIntVal = 0;
      }
      
      /* massage further if needed */
      if (warningThrValue == null)
      {
        warningThrValue = "";
      }
      if (criticalThrValue == null)
      {
        criticalThrValue = "";
      }
      if (isChildValue == null)
      {
        isChildValue = "false";
      }
      if (defaultKeyValueChildNodeValue == null)
      {
        defaultKeyValueChildNodeValue = "false";
      }
      // The guid text is converted to a RAW from its ASCII bytes.
      metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuidValue));
      
      /* 
       * key stuff 
       */
      if (keyValue == null || keyValue.trim().length() == 0)
      {
        // A blank key starts as a single space, but the rules below replace it for every row
        // except a multi-key child.
        keyValue = " ";
      }
      try
      {
        numKeysIntVal = Integer.parseInt(numKeys);
      }
      catch (Exception e)
      {
        numKeysIntVal = 0;
      }
      // Parents and default children are saved with key "", a single-key child uses its label as
      // the key (even when blank), and a multi-key child keeps the posted key value.
      if (isChildValue.equals("true"))
      {
        if (defaultKeyValueChildNodeValue.equals("true"))
        {
          keyValue = "";
        }
        else
        {
          if (numKeysIntVal < 2)
          {
            /* metric label is the key here even if it is blank */
            keyValue = metricLabelValue; 
          }
        }
      }
      else
      {
        keyValue = "";
      }
      // Unused key parts are "", so every row has all five key-part columns filled.
      String[]    keyValues = new String[5];
      for (int j=0;j<5;++j)
      {
        keyValues[j] = "";
      }
      // Only multi-key children get key parts, split from the label by getCompositeKeyPartValue
      // with ";" as the separator.
      if (isChildValue.equals("true") && defaultKeyValueChildNodeValue.equals("false") && numKeysIntVal > 1)
      {
        for (int j=0;j<numKeysIntVal;++j)
        {
          keyValues[j] = MetricThresholdsDataObject.getCompositeKeyPartValue(metricLabelValue,j+1,";");
        }
      }
      
      /* get the selected status of this metric from cache */
      String isSelectedKey   = metricGuidValue + ":" + keyValue;
      // The selection key has the same form as in updateSelectBaselineMetricsCache, e.g. "<guid>:"
      // for a parent or default child.
      String isSelectedValue = "true";
      if (selectBaselineMetCacheAvailable)
      {
        isSelectedValue = (String) selectBaselineMetMap.get(isSelectedKey);
        if (isSelectedValue == null)
        {
          isSelectedValue = "true";
        }
      }
      
      /* ignore metrics that were not selected */
      if (isSelectedValue.equals("false"))
      {
        // An unticked row is skipped and does not advance currentCount.
        m_log.debug("skipping a not selected metric in the construction of baseline data object");
        continue;
      }
      
      /* ignore the dummy row which is injected to show blank rows */
      String val = event.getParameter("editBaselineTable:dr:" + i);
      // A missing dr also counts as a dummy row; this includes parents that got a default child,
      // whose values are saved through that child.
      if (val == null || val.equals("true"))
      {
        m_log.debug("skipping a dummy row in the construction of baseline data object");
        continue;
      }
      
      /* construct the next row */
      /* ======================== */
      baselineDataObject[currentCount][0] = metricGuidRawValue;
      baselineDataObject[currentCount][1] = keyValue;
      baselineDataObject[currentCount][2] = new Integer(avgMetricValueIntValue);
      baselineDataObject[currentCount][3] = new Integer(minMetricValueIntValue);
      baselineDataObject[currentCount][4] = new Integer(maxMetricValueIntValue);
      // The same operator is stored for warning and critical.
      baselineDataObject[currentCount][5] = new Integer(opIntVal);
      baselineDataObject[currentCount][6] = warningThrValue;
      baselineDataObject[currentCount][7] = new Integer(opIntVal);
      baselineDataObject[currentCount][8] = criticalThrValue;
      baselineDataObject[currentCount][9] = new Integer(numKeysIntVal);
      for (int j=0;j<5;++j)
      {
        baselineDataObject[currentCount][BASELINE_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
      }
      // currentCount advances only for saved rows, so the array is filled from the start without
      // gaps.
      ++currentCount;
    }

    m_log.debug("MetricBaselinesDataObject.getBaselineDataObj(): OUT");
    return baselineDataObject;
  }
  
  /**
   * Converts the thresholds editor's cached row list into the 22-column threshold objects sent
   * with get_baseline_data_for_thr. Dummy rows are skipped and the array is sized by
   * getNumDummyRows on the same list; blank keys are sent as a single space here, unlike
   * getBaselineDataObj, which uses "".
   */
  private static Object[][] getCachedThrDataObj(GenDataObjectList thrList)
  {
    m_log.debug("MetricBaselinesDataObject.getCachedThrDataObj(): IN");
    
    if (thrList == null)
    {
      return null;
    }
    
    Object[][]      thrDataObject;
    int             i;
    
    /* find the number of dummy rows in the list */
    int             numDummyRows   = getNumDummyRows(thrList);
    // getNumDummyRows on a list counts only rows with dr "true", the same test used to skip rows
    // below.
    m_log.debug("numDummyRows: " + numDummyRows);
    
    /* list length; does include the dummy rows */
    int             listLength     = thrList.getLength();
    
    /* number of real rows in the thrList */
    /* ie. rows that need to be updated to the data base */
    int             result         = listLength - numDummyRows;
    m_log.debug("result: " + result);
    // A list with no real rows gives null, and getBaselineData then uses the plain date query.
    if (result <= 0)
    {
      return null;
    }
    
    /* allocate memory based on the number of rows we found */
    thrDataObject = new Object[result][22];
    
    /* declare variables */
    String          metricName;
    String          metricColumn;
    String          metricType;
    String          keyColumn;
    String          metricLabel;
    String          collName;
    String          keyValue;
    String          evalOrder;
    String          numOccurences;
    
    String          warningThreshold;
    String          criticalThreshold;
    
    String          warningOperator;
    String          criticalOperator;
    
    String          metricGuid;
    String          targetGuid;
    String          isChild;
    String          defaultKeyValueChildNodeValue;
    String          numKeys;
    
    String          dummyRowValue;
    
    int             currentCount = 0;
    
    /* process the rows in the thr list one by one */
    for (i=0;i<listLength;++i)
    {
      /* read the DictionaryData at this row index */
      DictionaryData rowData = (DictionaryData) thrList.getActualItem(i);
      // Missing items are skipped without filling a row.
      if (rowData == null)
      {
        continue;
      }
      
      /* ignore the dummy row which is injected to show blank rows */
      dummyRowValue = (String) rowData.selectValue(null, "dr");
      if (dummyRowValue != null && dummyRowValue.equals("true"))
      {
        m_log.debug("dummy row found at index: " + i + ", so continuing ...");
        continue;
      }
      
      /* read the fields from DictionaryData */
      metricName                    = (String) rowData.selectValue(null, "metricName");
      // Fields are read under the thresholds page's own short keys (kc, cn, eo, no, and so on),
      // not the baseline table's.
      metricColumn                  = (String) rowData.selectValue(null, "metricColumn");
      metricType                    = (String) rowData.selectValue(null, "metricType");
      keyColumn                     = (String) rowData.selectValue(null, "kc");
      metricLabel                   = (String) rowData.selectValue(null, "ml");
      collName                      = (String) rowData.selectValue(null, "cn");
      keyValue                      = (String) rowData.selectValue(null, "kv");
      evalOrder                     = (String) rowData.selectValue(null, "eo");
      numOccurences                 = (String) rowData.selectValue(null, "no");
      warningThreshold              = (String) rowData.selectValue(null, "wt");
      criticalThreshold             = (String) rowData.selectValue(null, "ct");
      warningOperator               = (String) rowData.selectValue(null, "ov");
      // The critical operator is read from the same ov key as the warning operator.
      criticalOperator              = (String) rowData.selectValue(null, "ov");
      metricGuid                    = (String) rowData.selectValue(null, "mg");
      targetGuid                    = (String) rowData.selectValue(null, "targetGuid");
      isChild                       = (String) rowData.selectValue(null, "ic");
      defaultKeyValueChildNodeValue = (String) rowData.selectValue(null, "dkc");
      numKeys                       = (String) rowData.selectValue(null, "nk");
      
      /* massage the fields if needed */
      if (metricName == null)
      {
        metricName = "";
      }
      if (metricColumn == null)
      {
        metricColumn = "";
      }
      if (metricType == null)
      {
        metricType = "0";
      }
      if (keyColumn == null)
      {
        keyColumn = "";
      }
      // A blank collection name falls back to the metric name.
      if (collName == null || collName.trim().length() == 0)
      {
        collName = metricName;
      }
      if (keyValue == null)
      {
        keyValue = "";
      }
      if (evalOrder == null)
      {
        evalOrder = "";
      }
      // A missing occurrence count becomes 1, while a missing operator or evaluation order becomes
      // 0.
      if (numOccurences == null)
      {
        numOccurences = "1";
      }
      if (warningThreshold == null)
      {
        warningThreshold = "";
      }
      if (criticalThreshold == null)
      {
        criticalThreshold = "";
      }
      if (warningOperator == null)
      {
        warningOperator = "";
      }
      if (criticalOperator == null)
      {
        criticalOperator = "";
      }
      if (metricGuid == null)
      {
        metricGuid = "";
      }
      if (targetGuid == null)
      {
        targetGuid = "";
      }
      if (isChild == null)
      {
        isChild = "false";
      }
      if (defaultKeyValueChildNodeValue == null)
      {
        defaultKeyValueChildNodeValue = "false";
      }
      if (metricLabel == null)
      {
        metricLabel = "";
      }
      if (numKeys == null)
      {
        numKeys = "0";
      }
      
      /* derive some values and see we massage them to make them more meaningful */
      int     metricTypeIntVal;
      int     evalOrderIntVal;
      int     warningOperatorIntVal;
      int     criticalOperatorIntVal;
      int     numOccIntVal;
      int     numKeysIntVal;
      
      metricTypeIntVal = 0;
      evalOrderIntVal = 0;
      warningOperatorIntVal = 0;
      criticalOperatorIntVal = 0;
      numOccIntVal = 1;
      numKeysIntVal = 0;
      
      /* derived values */
      /* ================== */
      try
      {
        metricTypeIntVal = Integer.parseInt(metricType);
      }
      catch (NumberFormatException e)
      {
        metricTypeIntVal = 0;
      }
      try
      {
        evalOrderIntVal = Integer.parseInt(evalOrder);
      }
      catch (NumberFormatException e)
      {
        evalOrderIntVal = 0;
      }
      try
      {
        warningOperatorIntVal = Integer.parseInt(warningOperator);
      }
      catch (NumberFormatException e)
      {
        warningOperatorIntVal = 0;
      }
      try
      {
        criticalOperatorIntVal = Integer.parseInt(criticalOperator);
      }
      catch (NumberFormatException e)
      {
        criticalOperatorIntVal = 0;
      }
      try
      {
        numOccIntVal = Integer.parseInt(numOccurences);
      }
      catch (NumberFormatException e)
      {
        numOccIntVal = 1;
      }
      try
      {
        numKeysIntVal = Integer.parseInt(numKeys);
      }
      catch (Exception e)
      {
        numKeysIntVal = 0;
      }
      /* 
       * key stuff 
       */
      if (isChild.equals("true"))
      {
        // Default children, non-child rows and blank single-key labels are sent with a
        // single-space key; a single-key child uses its label and a multi-key child keeps its
        // posted key value.
        if (defaultKeyValueChildNodeValue.equals("true"))
        {
          keyValue = " ";
        }
        else
        {
          if (numKeysIntVal < 2)
          {
            /* metric label is the key here; a blank label becomes " " */
            keyValue = metricLabel; 
            if (keyValue.trim().length() == 0)
            {
              keyValue = " ";
            }
          }
        }
      }
      else
      {
        keyValue = " ";
      }
      String[]    keyValues = new String[5];
      for (int j=0;j<5;++j)
      {
        keyValues[j] = "";
      }
      if (isChild.equals("true") && defaultKeyValueChildNodeValue.equals("false") && numKeysIntVal > 1)
      {
        for (int j=0;j<numKeysIntVal;++j)
        {
          // Key parts are split from the label with ";" as the separator, only for multi-key
          // children.
          keyValues[j] = MetricThresholdsDataObject.getCompositeKeyPartValue(metricLabel,j+1,";");
        }
      }
      
      m_log.debug(
        "***** " +
        evalOrder + " - " +
        collName + " - " +
        metricName + " - " + 
        keyValue + " - " +
        metricLabel + " - " +
        metricColumn + " - " +
        metricTypeIntVal + " - " +
        keyColumn + " - " + 
        evalOrderIntVal + " - " +
        numOccIntVal + " - " +
        warningThreshold + " - " + 
        criticalThreshold + " - " + 
        warningOperator + " - " +
        criticalOperator + " - " +
        isChild + " - " +
        defaultKeyValueChildNodeValue + " - " +
        metricGuid + " - " +
        targetGuid + " - " +
        numKeys
      );
      
      /* more derived / temporary values */
      RAW     metricGuidRawValue     = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
      // Metric and target guids are converted to RAW from their ASCII bytes, as in
      // getBaselineDataObj.
      RAW     targetGuidRawValue     = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
      
      /* construct the next row */
      /* ======================== */
      thrDataObject[currentCount][0] = metricName;
      thrDataObject[currentCount][1] = metricColumn;
      thrDataObject[currentCount][2] = new Integer(metricTypeIntVal);
      thrDataObject[currentCount][3] = keyColumn;
      thrDataObject[currentCount][4] = collName;
      thrDataObject[currentCount][5] = keyValue;
      thrDataObject[currentCount][6] = new Integer(evalOrderIntVal);
      thrDataObject[currentCount][7] = new Integer(numOccIntVal);
      // Column 8 is sent as a single space and column 13 as 0 for every row.
      thrDataObject[currentCount][8] = " ";
      thrDataObject[currentCount][9] = warningThreshold;
      thrDataObject[currentCount][10] = criticalThreshold;
      thrDataObject[currentCount][11] = new Integer(warningOperatorIntVal);
      thrDataObject[currentCount][12] = new Integer(criticalOperatorIntVal);
      thrDataObject[currentCount][13] = new Integer(0);
      thrDataObject[currentCount][14] = metricGuidRawValue;
      thrDataObject[currentCount][15] = targetGuidRawValue;
      thrDataObject[currentCount][16] = new Integer(numKeysIntVal);
      for (int j=0;j<5;++j)
      {
        // The key parts go to the positions
        // MetricThresholdsDataObject.METRIC_THR_DATA_OBJ_KEY_PART_IDX defines for this layout.
        thrDataObject[currentCount][MetricThresholdsDataObject.METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
      }
      ++currentCount;
    }
    
    m_log.debug("MetricBaselinesDataObject.getCachedThrDataObj(): OUT");
    return thrDataObject;
  }
  
  /**
   * Records the ticks of the posted editBaselineTable in the target's selection map, keyed
   * "<guid>:<key value>" with "true" or "false". It works in row order: parents precede their
   * children in the table, so a child reads its parent's value written moments earlier in the same
   * loop.
   */
  private static void updateSelectBaselineMetricsCache(BajaContext bajaContext, Page page, PageEvent event)
  {
    // Without posted rows the existing cache is left untouched.
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
    if (dataSet == null || dataSet.getLength() == 0)
    {
      m_log.debug("no baseline metrics data available ...");
      return;
    }
    
    String  cacheName;
    HashMap selectBaselineMetMap;
    
    /* read the cached select baseline metrics data object, if any */
    cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    selectBaselineMetMap = (HashMap) MetricThresholdsDataObject.getCachedObject(bajaContext, cacheName);
    // A missing or empty map starts a fresh one; entries for rows not posted in this request stay
    // as they were.
    if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
    {
      m_log.debug("no baseline metrics cached, creating a new one ...");
      selectBaselineMetMap = new HashMap();
    }
    
    /* read the values from page event parameters and set them to the selectBaselineMetMap */
    m_log.debug("updating the select baseline metrics cache based on the values from the event parameters");
    
    String  metricGuidValue;
    String  metricLabelValue;
    String  isChildValue;
    String  defaultKeyValueChildNodeValue;
    String  isSelectedValue;
    String  keyValue;
    String  numKeys;
    String  key;
    
    int numKeysIntVal;
    for (int i=0;i<dataSet.getLength();++i)
    {
      metricGuidValue                  = event.getParameter("editBaselineTable:mg:" + i);
      metricLabelValue                 = event.getParameter("editBaselineTable:ml:" + i);
      isChildValue                     = event.getParameter("editBaselineTable:ic:" + i);
      defaultKeyValueChildNodeValue    = event.getParameter("editBaselineTable:dkc:" + i);
      // A checkbox parameter is posted only for ticked rows, so its presence alone means "true";
      // its text is not examined.
      isSelectedValue                  = event.getParameter("editBaselineTable:selected:" + i);
      keyValue                         = event.getParameter("editBaselineTable:kv:" + i);
      numKeys                          = event.getParameter("editBaselineTable:nk:" + i);
      
      numKeysIntVal = 0;
      try
      {
        numKeysIntVal = Integer.parseInt(numKeys);
      }
      catch (Exception e)
      {
        numKeysIntVal = 0;
      }
      
      if (isSelectedValue == null)
      {
        isSelectedValue     =      "false";
      }
      else
      {
        isSelectedValue     =      "true";
      }
      
      /* 
       * key stuff 
       */
      if (isChildValue.equals("true"))
      {
        // The key value follows the same rules as getBaselineDataObj: "" for parents and default
        // children, the label for single-key children, and the posted key value for multi-key
        // children.
        if (defaultKeyValueChildNodeValue.equals("true"))
        {
          keyValue = "";
        }
        else
        {
          if (numKeysIntVal < 2)
          {
            /* metric label is the key here even if it is blank */
            keyValue = metricLabelValue; 
          }
        }
      }
      else
      {
        keyValue = "";
      }
      key                    = metricGuidValue + ":" + keyValue;
      
      /* child nodes take the selected state of their parent */
      if (isChildValue.equals("true"))
      {
        // A child takes its parent's selection and ignores its own checkbox, so unticking a parent
        // unticks its children; a parent missing from the map counts as ticked.
        String parentKey   = metricGuidValue + ":" + "";
        String parentValue = (String) selectBaselineMetMap.get(parentKey);
        if (parentValue == null)
        {
          parentValue = "true";
        }
        isSelectedValue    = parentValue;
      }
      
      m_log.debug(key + " -> selected property is: " + isSelectedValue);
      // A default child writes to the same "<guid>:" key as its parent, with the parent's value.
      selectBaselineMetMap.put(key, isSelectedValue);
    }
    
    /* set this updated data object to the cache */
    m_log.debug("set the updated select baseline metrics cache data back to cache");
    // Unlike the other caches here, this one is stored with the four-argument setCachedObject and
    // Long.MAX_VALUE as its last argument.
    MetricThresholdsDataObject.setCachedObject(bajaContext, cacheName, selectBaselineMetMap, Long.MAX_VALUE);
  }
  
  /**
   * Returns true when the table posted no rows or no parent row is ticked; child rows are ignored,
   * e.g. an unticked parent with a ticked child still counts as nothing selected.
   */
  private static boolean noMetricsSelected(PageEvent event)
  {
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
    if (dataSet == null || dataSet.getLength() == 0)
    {
      m_log.debug("no baseline metrics data available ...");
      m_log.debug("no metrics selected: true");
      return true;
    }
    
    // Row checkboxes are posted as editBaselineTable:selected:<i> and child markers as
    // editBaselineTable:ic:<i>.
    String  isSelectedKey   = "editBaselineTable:selected";
    String  isChildKey      = "editBaselineTable:ic";
    String  isSelectedValue;
    String  isChildValue;
    
    /* process the rows one by one */
    for (int i=0;i<dataSet.getLength();++i)
    {
      /* read the parameters from event */
      isSelectedValue = event.getParameter(isSelectedKey + ":" + i);
      isChildValue    = event.getParameter(isChildKey + ":" + i);
      
      /* ignore the child nodes */
      if (isChildValue != null && isChildValue.equals("true"))
      {
        continue;
      }
      
      // Only the presence of the checkbox parameter matters, as in
      // updateSelectBaselineMetricsCache.
      if (isSelectedValue == null)
      {
        isSelectedValue        = "false";
      }
      else
      {
        isSelectedValue     = "true";
      }
      
      if (isSelectedValue.equals("true"))
      {
        m_log.debug("no metrics selected: false");
        // The first ticked parent ends the scan.
        return false;
      }
    }
    
    m_log.debug("no metrics selected: true");
    return true;
  }
  
  /* returns 1 for "view" mode, for a first visit in "edit" mode, and for a revisit */
  /* in "edit" mode with an unchanged baseline date and no positive percentages */
  /* otherwise returns 0 */
  private static int getQueryMode(
    String  mode, 
    boolean isRevisit, 
    String baselineDate,
    String baselineOrigDate,
    int baselineWarnPctIntVal,
    int baselineCritPctIntVal
  )
  {
    if (mode == null)
    {
      return 0;
    }
    
    if (mode.equals("create"))
    {
      return 0;
    }
    if (mode.equals("view"))
    {
      return 1;
    }
    if (mode.equals("edit") && !isRevisit)
    {
      return 1;
    }
    
    // A date that did not parse reaches here as null and forces a recomputation.
    if (baselineDate == null)
    {
      /* no baseline date set */
      return 0;
    }
    
    if (baselineOrigDate == null)
    {
      baselineOrigDate = "";
    }
    /* check to see if the metric selection percentages are 0 also */
    if (mode.equals("edit") && 
        isRevisit && 
        baselineDate.equals(baselineOrigDate) &&
        baselineWarnPctIntVal <= 0 &&
        baselineCritPctIntVal <= 0
    )
    {
      // Example: an edit revisit that keeps the date and leaves both percentages blank reloads the
      // stored baseline, while changing the date or entering a warning percentage of 10 recomputes
      // from the date.
      return 1;
    }
    
    return 0;
  }

	/**
	 * Counts the rows of the edit baseline table that are either deselected
	 * in the cached selection map or are dummy rows.
	 */
	private static int getNumRowsToIgnore(BajaContext context,
			Page page,
			PageEvent event,
			int dataLength)
	{
		// The count feeds the array size in getBaselineDataObj, so a row is counted once even when
		// it is both unticked and a dummy.
		int count = 0;
		boolean selectBaselineMetCacheAvailable = true;

		String cacheName = getSelectBaselineMetricsCacheName(page);

		m_log.debug("cacheName: " + cacheName);

		HashMap selectBaselineMetMap = (HashMap)MetricThresholdsDataObject.getCachedObject(context,
				cacheName);

		// An empty map counts as no selections, so only dummy rows are counted then.
		if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
		{
			selectBaselineMetCacheAvailable = false;
		}

		m_log.debug("selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable);

		for (int i = 0; i < dataLength; i++)
		{
			String metricGuidValue = event.getParameter("editBaselineTable:mg:" + i);

			String metricLabelValue = event.getParameter("editBaselineTable:ml:" + i);

			String isChildValue = event.getParameter("editBaselineTable:ic:" + i);

			String defaultKeyValueChildNodeValue = event.getParameter("editBaselineTable:dkc:" + i);

			String dummyRowValue = event.getParameter("editBaselineTable:dr:" + i);

			String keyValue = event.getParameter("editBaselineTable:kv:" + i);

			String numKeys = event.getParameter("editBaselineTable:nk:" + i);

			int numKeysIntVal = 0;

			try
			{
				numKeysIntVal = Integer.parseInt(numKeys);
			}
			catch (Exception e)
			{
				numKeysIntVal = 0;
			}

			// The key value follows the same rules as getBaselineDataObj, so both build identical
			// selection keys for the same row.
			if (isChildValue.equals("true"))
			{
				if (defaultKeyValueChildNodeValue.equals("true"))
				{
					keyValue = "";
				}
				else if (numKeysIntVal < 2)
				{
					keyValue = metricLabelValue;
				}
			}
			else
			{
				keyValue = "";
			}

			String key = metricGuidValue + ":" + keyValue;

			String isSelectedValue = "true";

			if (selectBaselineMetCacheAvailable)
			{
				isSelectedValue = (String)selectBaselineMetMap.get(key);

				if (isSelectedValue == null)
				{
					isSelectedValue = "true";
				}
			}

			if (isSelectedValue.equals("false"))
			{
				count++;
			}
			else
			{

				// A missing dr counts as a dummy row, as in getBaselineDataObj.
				if (dummyRowValue == null || dummyRowValue.equals("true"))
				{
					count++;
				}

			}

		}

		return count;
	}

	/**
	 * Counts posted rows whose dr parameter is "true" or missing, the same test getBaselineDataObj
	 * uses to skip dummy rows.
	 */
	private static int getNumDummyRows(PageEvent event,
			int dataLength)
	{
		int count = 0;

		for (int i = 0; i < dataLength; i++)
		{
			String key = "editBaselineTable:dr:" + i;

			String value = event.getParameter(key);

			if (value == null || value.equals("true"))
			{
				count++;
			}
		}

		return count;
	}

	/**
	 * Counts list rows whose dr is "true"; unlike the posted-row version a missing dr does not
	 * count here, matching the skip test in getCachedThrDataObj.
	 */
	private static int getNumDummyRows(GenDataObjectList list)
	{
		if (list == null)
		{
			return 0;
		}

		int count = 0;

		for (int i = 0; i < list.getLength(); i++)
		{
			DictionaryData rowData =
					(DictionaryData)list.getActualItem(i);

			if (rowData == null)
			{
				continue;
			}

			String dummyRowValue =
					(String)rowData.selectValue(null,
							"dr");

			if (dummyRowValue != null && dummyRowValue.equals("true"))
			{
				count++;
			}

		}

		return count;
	}

	/**
	 * Writes the baseline header fields and every 15-column row to the debug log; column 0 is a
	 * RAW, so it is printed through stringValue.
	 */
	private static void printBaselineData(Page page,
			PageEvent event,
			Object[][] baselineDataObj)
	{
		if (baselineDataObj == null)
		{
			return;
		}

		String mode = page.getProperty("mode");

		if (mode == null)
		{
			m_log.debug("mode is empty for edit baseline page");
			return;
		}

		if (mode.equals("create"))
		{
			m_log.debug("creating baseline ...");
		}
		else if (mode.equals("edit"))
		{
			m_log.debug("editing baseline ...");
		}

		m_log.debug("baseline name: " +
				event.getParameter("baselineName"));

		m_log.debug("baseline date: " +
				event.getParameter("baselineDate"));

		m_log.debug("baseline warn pct: " +
				event.getParameter("baselineWarnPct"));

		m_log.debug("baseline crit pct: " +
				event.getParameter("baselineCritPct"));

		m_log.debug("baseline active: " +
				event.getParameter("activeCheckBox"));

		m_log.debug("Printing baselineDataObj ...");

		for (int i = 0; i < baselineDataObj.length; i++)
		{
			StringBuffer buffer = new StringBuffer();

			for (int j = 0; j < 15; j++)
			{
				if (j == 0)
				{
					buffer.append(((RAW)baselineDataObj[i][j]).stringValue() + " - ");
				}
				else
				{
					buffer.append(baselineDataObj[i][j] + " - ");
				}
			}

			m_log.debug(buffer.toString());

		}

	}

	/**
	 * Parses a date with a SimpleDateFormat pattern and returns it as a java.sql.Date, or null
	 * when the text does not match the pattern.
	 */
	private static java.sql.Date getProcessedDate(String dateStr,
			String dateFormat)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

		java.util.Date temp_date = null;

		try
		{
			temp_date = sdf.parse(dateStr);
		}
		catch (ParseException e)
		{
			return null;
		}

		java.sql.Date bDate = new java.sql.Date(temp_date.getTime());

		return bDate;

	}

	/**
	 * Drops a "00:00:00" time part; a "00:00:01" time part is turned into " 00:00:00".
	 */
	private static String getProcessedDate(String dateStr)
	{
		// Used for the list rows and for the date text of the view mode; a null or blank string
		// returns "".
		if (dateStr == null || dateStr.trim().length() == 0)
		{
			return "";
		}

		int index = dateStr.indexOf("00:00:00");

		// Example: "dd-MM-yyyy 00:00:00" keeps only the text before the space, "dd-MM-yyyy"; any
		// other time part leaves the string unchanged.
		if (index != -1)
		{
			return dateStr.substring(0, index - 1);
		}
		else
		{
			index = dateStr.indexOf("00:00:01");

			if (index != -1)
			{
				String sub = dateStr.substring(0, index - 1);
				return (sub + " 00:00:00");
			}

		}

		return dateStr;
	}

	/**
	 * Formats the timestamp in the client's medium date style, the same style the date field is
	 * parsed with, so a stored date can be resubmitted unchanged.
	 */
	private static String getBaselineDateAsStringValue(Timestamp bTimestamp,
			HttpServletRequest request)
	{
		if (bTimestamp == null)
		{
			return "";
		}

		String processedDate = "";

		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				NLSUtil.getClientLocale(request));

		processedDate = dateFormat.format(bTimestamp);

		return processedDate;
	}

	/**
	 * Builds a dd-MM-yyyy string by hand in the default time zone; Calendar months are 0-based, so
	 * month index 2 becomes "03", and days below 10 are padded, e.g. 5 becomes "05".
	 */
	private static String getBaselineDateAsStringValue(Timestamp bTimestamp)
	{
		if (bTimestamp == null)
		{
			return "";
		}

		Calendar cal = Calendar.getInstance();

		cal.setTime(bTimestamp);

		int day = cal.get(Calendar.DAY_OF_MONTH);

		int month = cal.get(Calendar.MONTH);

		int year = cal.get(Calendar.YEAR);

		String processedDay = "";

		if (day < 10)
		{
			processedDay = "0" + day;
		}
		else
		{
			processedDay = day + "";
		}

		String processedMonth = "";

		if (month == 0)
		{
			processedMonth = "01";
		}
		else if (month == 1)
		{
			processedMonth = "02";
		}
		else if (month == 2)
		{
			processedMonth = "03";
		}
		else if (month == 3)
		{
			processedMonth = "04";
		}
		else if (month == 4)
		{
			processedMonth = "05";
		}
		else if (month == 5)
		{
			processedMonth = "06";
		}
		else if (month == 6)
		{
			processedMonth = "07";
		}
		else if (month == 7)
		{
			processedMonth = "08";
		}
		else if (month == 8)
		{
			processedMonth = "09";
		}
		else if (month == 9)
		{
			processedMonth = "10";
		}
		else if (month == 10)
		{
			processedMonth = "11";
		}
		else if (month == 11)
		{
			processedMonth = "12";
		}

		return (processedDay + "-" + processedMonth +
				"-" + year);
	}

	/**
	 * Returns the hour of day; midnight with zero seconds means no hour,
	 * midnight with one second means hour 0.
	 */
	private static String getBaselineHourAsStringValue(Timestamp bTimestamp)
	{
		// The hour is read in the JVM's default time zone; minutes and seconds matter only at
		// midnight, e.g. 14:30:00 still gives "14".
		if (bTimestamp == null)
		{
			return "";
		}

		Calendar cal = Calendar.getInstance();

		cal.setTime(bTimestamp);

		int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);

		int minute = cal.get(Calendar.MINUTE);

		int seconds = cal.get(Calendar.SECOND);

		m_log.debug("hourOfDay: " + hourOfDay);

		m_log.debug("minute: " + minute);

		m_log.debug("seconds: " + seconds);

		// Midnight exactly is a whole-day baseline and 00:00:01 is the marker saveBaselineData
		// writes for hour 0.
		if (hourOfDay == 0 && minute == 0 && seconds == 0)
		{
			return "";
		}

		if (hourOfDay == 0 && minute == 0 && seconds == 1)
		{
			return "0";
		}

		return hourOfDay + "";
	}

	/**
	 * Converts a 12-hour value and an am/pm flag ("0" for am) into a 24-hour value.
	 */
	private static String getBaselineHour(String baselineHourValue,
			String baselineHourAmPm)
	{
		String baselineHour = "";

		// A blank hour means no hour and returns "" without looking at the am/pm value.
		if (baselineHourValue == null || baselineHourValue.trim().length() == 0)
		{
			return "";
		}

		int baselineHourIntValue = 0;

		try
		{
			baselineHourIntValue = Integer.parseInt(baselineHourValue);
		}
		catch (Exception e)
		{
			baselineHourIntValue = -1;
		}

		// Examples: "12" with am "0" gives "0", "12" with pm gives "12", "3" with pm gives "15",
		// and "13" or "x" throws RuntimeException.
		if (baselineHourIntValue >= 1 && baselineHourIntValue <= 12)
		{
			if (baselineHourAmPm.equals("0"))
			{
				if (baselineHourIntValue == 12)
				{
					baselineHour = "0";
				}
				else
				{
					baselineHour = baselineHourIntValue + "";
				}
			}
			else
			{
				if (baselineHourIntValue == 12)
				{
					baselineHour = "12";
				}
				else
				{
					baselineHour = (baselineHourIntValue + 12) + "";
				}
			}
		}
		else
		{
			throw new RuntimeException("Invalid hour value");
		}

		return baselineHour;
	}

	/**
	 * Inverse of getBaselineHour for the 12-hour dropdown: 0 and 12 give "12", 1 to 11 stay the
	 * same, and 13 to 23 lose 12, e.g. "15" gives "3"; blank gives "", and a non-numeric or
	 * out-of-range value throws RuntimeException.
	 */
	private static String getHour(String baselineHour)
	{
		int baselineHourIntVal = 0;

		if (baselineHour == null || baselineHour.trim().length() == 0)
		{
			return "";
		}

		try
		{
			baselineHourIntVal = Integer.parseInt(baselineHour);
		}
		catch (Exception e)
		{
			baselineHourIntVal = -1;
		}

		if (baselineHourIntVal >= 0 && baselineHourIntVal <= 23)
		{
			if (baselineHourIntVal == 0 || baselineHourIntVal == 12)
			{
				return "12";
			}
			else
			{
				if (baselineHourIntVal >= 1 && baselineHourIntVal <= 11)
				{
					return baselineHourIntVal + "";
				}
				else if (baselineHourIntVal >= 13 && baselineHourIntVal <= 23)
				{
					return (baselineHourIntVal - 12) + "";
				}

				return "";
			}
		}
		else
		{
			throw new RuntimeException("Invalid hour value");
		}

	}

	/**
	 * Gives "0" (am) for 0 to 11 or a blank hour and "1" (pm) for 12 to 23; a non-numeric or
	 * out-of-range value throws RuntimeException.
	 */
	private static String getBaselineHourAmPm(String baselineHour)
	{
		int baselineHourIntVal = 0;

		if (baselineHour == null || baselineHour.trim().length() == 0)
		{
			return "0";
		}

		try
		{
			baselineHourIntVal = Integer.parseInt(baselineHour);
		}
		catch (Exception e)
		{
			baselineHourIntVal = -1;
		}

		if (baselineHourIntVal >= 0 && baselineHourIntVal <= 23)
		{
			if (baselineHourIntVal >= 0 && baselineHourIntVal <= 11)
			{
				return "0";
			}
			else if (baselineHourIntVal >= 12 && baselineHourIntVal <= 23)
			{
				return "1";
			}
			else
			{
				return "0";
			}
		}
		else
		{
			throw new RuntimeException("Invalid hour value");
		}

	}

	/**
	 * Builds the 13 entries of the hour dropdown: a blank entry, selected when no hour is set,
	 * followed by 1 to 12, where the entry equal to the given 12-hour text is selected.
	 */
	private static GenDataObjectList getHourList(String baselineHourValue)
	{
		GenDataObjectList list = new GenDataObjectList(false);

		if (baselineHourValue == null)
		{
			baselineHourValue = "";
		}

		DictionaryData firstData = new DictionaryData();

		firstData.put("available", "");

		firstData.put("availID", "");

		if (baselineHourValue.trim().length() > 0)
		{
			firstData.put("selected", "false");
		}
		else
		{
			firstData.put("selected", "true");
		}

		list.addItem(firstData);

		for (int i = 1; i <= 12; i++)
		{
			DictionaryData rowData = new DictionaryData();

			rowData.put("available", (i + ""));

			rowData.put("availID", (i + ""));

			// The match is on text, so "03" would select nothing while "3" selects entry 3.
			if (baselineHourValue.equals(i + ""))
			{
				rowData.put("selected", "true");
			}
			else
			{
				rowData.put("selected", "false");
			}

			list.addItem(rowData);
		}

		return list;
	}

	/**
	 * Returns the 24-hour value 0 to 23, or -1 for a blank, non-numeric or out-of-range hour,
	 * which callers treat as a whole-day baseline.
	 */
	private static int getBaselineHourIntVal(String baselineHour)
	{
		if (baselineHour == null || baselineHour.trim().length() == 0)
		{
			return -1;
		}

		int intVal = -1;

		boolean errorOccurred = false;

		try
		{
			intVal = Integer.parseInt(baselineHour);
		}
		catch (Exception e)
		{
			errorOccurred = true;
		}

		if (errorOccurred)
		{
			return -1;
		}

		if (intVal >= 0 && intVal <= 23)
		{
			return intVal;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Formats the chosen date and hour for the subheader: the date is parsed in the client's
	 * medium style, set to the hour with zero minutes and seconds, and printed in the client's
	 * medium date-time style; a missing hour means 0, and an unparseable date returns "".
	 */
	private static String getBaselineTableDateString(HttpServletRequest request,
			String baselineDate,
			String baselineHour)
	{
		if (baselineDate == null)
		{
			return "";
		}

		Calendar calendar = Calendar.getInstance();

		java.util.Date date = null;

		int hours = -1;

		if (baselineHour == null || baselineHour.equals(""))
		{
			baselineHour = "0";
		}

		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				NLSUtil.getClientLocale(request));

		try
		{
			date = dateFormat.parse(baselineDate);
			// Only ParseException is caught, so a non-numeric hour text throws
			// NumberFormatException to the caller.
			hours = Integer.parseInt(baselineHour);
		}
		catch (ParseException e)
		{
			return "";
		}

		calendar.setTime(date);

		calendar.set(Calendar.HOUR_OF_DAY,
				hours);

		calendar.set(Calendar.MINUTE,
				0);

		calendar.set(Calendar.SECOND,
				0);

		DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
				DateFormat.MEDIUM,
				NLSUtil.getClientLocale(request));

		return dateTimeFormat.format(calendar.getTime());
	}

	/**
	 * Builds a subheader text from a dd-MM-yyyy date as "<month name>. <day>, <year>" with the
	 * month name from the bundle, followed by the bundle's label for the hour when a valid one is
	 * given, e.g. month index 2, day 5 and hour 13 give the MARCH_MONTH text, ". 5, ", the year
	 * and the HOUR_1PM text.
	 */
	private static String getBaselineTableDateString(BajaContext bajaContext,
			String baselineDate,
			String baselineHour)
	{
		if (baselineDate == null)
		{
			return "";
		}

		String processedDateString = "";

		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
				request);

		baselineDate = baselineDate.trim();

		baselineHour = baselineHour.trim();

		// This variant expects the dd-MM-yyyy form, not the client's format; unparseable text
		// returns "".
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

		java.util.Date temp_date = null;

		try
		{
			temp_date = sdf.parse(baselineDate);
		}
		catch (ParseException e)
		{
			return "";
		}

		Calendar cal = Calendar.getInstance();

		cal.setTime(temp_date);

		int day = cal.get(Calendar.DAY_OF_MONTH);

		int month = cal.get(Calendar.MONTH);

		int year = cal.get(Calendar.YEAR);

		String processedMonth = "";

		if (month == 0)
		{
			processedMonth = rb.getString("JANUARY_MONTH");
		}
		else if (month == 1)
		{
			processedMonth = rb.getString("FEBRUARY_MONTH");
		}
		else if (month == 2)
		{
			processedMonth = rb.getString("MARCH_MONTH");
		}
		else if (month == 3)
		{
			processedMonth = rb.getString("APRIL_MONTH");
		}
		else if (month == 4)
		{
			processedMonth = rb.getString("MAY_MONTH");
		}
		else if (month == 5)
		{
			processedMonth = rb.getString("JUNE_MONTH");
		}
		else if (month == 6)
		{
			processedMonth = rb.getString("JULY_MONTH");
		}
		else if (month == 7)
		{
			processedMonth = rb.getString("AUGUST_MONTH");
		}
		else if (month == 8)
		{
			processedMonth = rb.getString("SEPTEMBER_MONTH");
		}
		else if (month == 9)
		{
			processedMonth = rb.getString("OCTOBER_MONTH");
		}
		else if (month == 10)
		{
			processedMonth = rb.getString("NOVEMBER_MONTH");
		}
		else if (month == 11)
		{
			processedMonth = rb.getString("DECEMBER_MONTH");
		}

		processedDateString = processedMonth + ". " +
				day + ", " + year;

		int baselineHourIntVal = getBaselineHourIntVal(baselineHour);

		// Without a valid hour only the date part is returned.
		if (baselineHourIntVal == -1)
		{
			return processedDateString;
		}

		String processedHour = "";

		if (baselineHourIntVal == 0)
		{
			processedHour = rb.getString("HOUR_12AM");
		}
		else if (baselineHourIntVal == 1)
		{
			processedHour = rb.getString("HOUR_1AM");
		}
		else if (baselineHourIntVal == 2)
		{
			processedHour = rb.getString("HOUR_2AM");
		}
		else if (baselineHourIntVal == 3)
		{
			processedHour = rb.getString("HOUR_3AM");
		}
		else if (baselineHourIntVal == 4)
		{
			processedHour = rb.getString("HOUR_4AM");
		}
		else if (baselineHourIntVal == 5)
		{
			processedHour = rb.getString("HOUR_5AM");
		}
		else if (baselineHourIntVal == 6)
		{
			processedHour = rb.getString("HOUR_6AM");
		}
		else if (baselineHourIntVal == 7)
		{
			processedHour = rb.getString("HOUR_7AM");
		}
		else if (baselineHourIntVal == 8)
		{
			processedHour = rb.getString("HOUR_8AM");
		}
		else if (baselineHourIntVal == 9)
		{
			processedHour = rb.getString("HOUR_9AM");
		}
		else if (baselineHourIntVal == 10)
		{
			processedHour = rb.getString("HOUR_10AM");
		}
		else if (baselineHourIntVal == 11)
		{
			processedHour = rb.getString("HOUR_11AM");
		}
		else if (baselineHourIntVal == 12)
		{
			processedHour = rb.getString("HOUR_12PM");
		}
		else if (baselineHourIntVal == 13)
		{
			processedHour = rb.getString("HOUR_1PM");
		}
		else if (baselineHourIntVal == 14)
		{
			processedHour = rb.getString("HOUR_2PM");
		}
		else if (baselineHourIntVal == 15)
		{
			processedHour = rb.getString("HOUR_3PM");
		}
		else if (baselineHourIntVal == 16)
		{
			processedHour = rb.getString("HOUR_4PM");
		}
		else if (baselineHourIntVal == 17)
		{
			processedHour = rb.getString("HOUR_5PM");
		}
		else if (baselineHourIntVal == 18)
		{
			processedHour = rb.getString("HOUR_6PM");
		}
		else if (baselineHourIntVal == 19)
		{
			processedHour = rb.getString("HOUR_7PM");
		}
		else if (baselineHourIntVal == 20)
		{
			processedHour = rb.getString("HOUR_8PM");
		}
		else if (baselineHourIntVal == 21)
		{
			processedHour = rb.getString("HOUR_9PM");
		}
		else if (baselineHourIntVal == 22)
		{
			processedHour = rb.getString("HOUR_10PM");
		}
		else if (baselineHourIntVal == 23)
		{
			processedHour = rb.getString("HOUR_11PM");
		}

		processedDateString = processedDateString + " " +
				processedHour;

		return processedDateString;
	}

	/**
	 * Sets six column headers on the list and copies them into data; the two threshold headers
	 * read "calculated" only when their percentage is non-blank, valid and the form has no errors,
	 * matching the cases where addRowData derives thresholds.
	 */
	private static void addColumnHeaders(BajaContext bajaContext,
			Page page,
			DictionaryData data,
			GenDataObjectList list,
			String warnPct,
			String critPct,
			String mode)
	{
		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
				request);

		String warnPctColLabel = "";

		String critPctColLabel = "";

		if (warnPct == null || warnPct.trim().length() == 0 ||
				hasBaselineWarnPctErrorOccurred(warnPct) || hasBaselineErrorOccurred(request,
						mode))
		{
			warnPctColLabel = rb.getString("WARNING_THRESHOLD_COLHDR_LABEL");
		}
		else
		{
			warnPctColLabel = rb.getString("CALCULATED_WARN_THR_COLHDR_LABEL");
		}

		if (critPct == null || critPct.trim().length() == 0 ||
				hasBaselineCritPctErrorOccurred(critPct) || hasBaselineErrorOccurred(request,
						mode))
		{
			critPctColLabel = rb.getString("CRITICAL_THRESHOLD_COLHDR_LABEL");
		}
		else
		{
			critPctColLabel = rb.getString("CALCULATED_CRIT_THR_COLHDR_LABEL");
		}

		// The columns are metric, low value, high value, comparison operator, warning and critical
		// threshold; none has a comparator, so the table cannot be sorted.
		ColumnInfo[] columnInfoArray =
				new ColumnInfo[6];

		columnInfoArray[0] = new ColumnInfo(rb.getString("METRIC_COLHDR_LABEL"),
				null,
				false);

		columnInfoArray[1] = new ColumnInfo(rb.getString("LOW_VALUE_COLHDR_LABEL"),
				null,
				false);

		columnInfoArray[2] = new ColumnInfo(rb.getString("HIGH_VALUE_COLHDR_LABEL"),
				null,
				false);

		columnInfoArray[3] =
				new ColumnInfo(rb.getString("COMPARISION_OP_COLHDR_LABEL"),
						null,
						false);

		columnInfoArray[4] = new ColumnInfo(warnPctColLabel,
				null,
				false);

		columnInfoArray[5] = new ColumnInfo(critPctColLabel,
				null,
				false);

		list.setColumnInfo(columnInfoArray);

		data.put("columnHeaders",
				list.getColumnData());

	}

	/**
	 * Returns false when the date parses in the client's medium date style and true for null or
	 * unparseable text; the parsed value itself is not kept.
	 */
	private static boolean hasBaselineDateErrorOccurred(String baselineDate,
			HttpServletRequest request)
	{
		if (baselineDate == null)
		{
			return true;
		}

		java.util.Date date = null;

		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				NLSUtil.getClientLocale(request));

		ParseException parseException = null;

		try
		{
			// DateFormat.parse reads from the start and ignores trailing text, so only the leading
			// part must be a date.
			date = dateFormat.parse(baselineDate);
		}
		catch (ParseException e)
		{
			parseException = e;
		}

		if (parseException == null)
		{
			m_log.debug("NO PARSE EXCEPTION");
			return false;
		}
		else
		{
			m_log.debug("PARSE EXCEPTION");
			return true;
		}
	}



	  /**
	   * Checks a dd-mm-yyyy text by fields: exactly three dash-separated parts, day 1 to 31, month
	   * 1 to 12 and year 1000 to 9999; the format argument is only checked for null. Day and month
	   * are not checked against each other, e.g. day 31 with month 2 passes.
	   */
	  private static boolean hasBaselineDateErrorOccurred(String baselineDate, String dateFormat) {

		  if (baselineDate == null ||  dateFormat == null)
			  return true;

		  StringTokenizer tokens = new StringTokenizer(baselineDate, "-");

		  if (tokens == null)
			  return true;
		  
		  int numTokens = tokens.countTokens();

		  if (numTokens != 3)
			  return true;

		  boolean parseExceptionOccurred = false;
		  String stringVal = null;
		  int intVal = 0;

		  stringVal = (String) tokens.nextElement();

		  if (stringVal == null)
			  return true;

		  m_log.debug("day field: " + stringVal);

		  try {
			  intVal = Integer.parseInt(stringVal);		 		  
		  } catch (Exception e) {
			  parseExceptionOccurred = true;
		  }

		  if (parseExceptionOccurred)
			  return true;

		  if (intVal <=0 || intVal > 31)
			  return true;
		  
		  parseExceptionOccurred = false;
		  stringVal = null;
		  intVal = 0;
		  
		  stringVal = (String) tokens.nextElement();

		  if (stringVal == null)
			  return true;

		  m_log.debug("month field: " + stringVal);

		  try {
			  intVal = Integer.parseInt(stringVal);
		  } catch (Exception e) {
			  parseExceptionOccurred = true;
		  }
		  
		  if (parseExceptionOccurred)
			  return true;
		  
		  if (intVal <=0 || intVal > 12)
			  return true;
		  
		  parseExceptionOccurred = false;
		  stringVal = null;
		  intVal = 0;
		  
		  stringVal = (String) tokens.nextElement();

		  if (stringVal == null)
			  return true;

		  m_log.debug("year field: " + stringVal);

		  try {
			  intVal = Integer.parseInt(stringVal);
		  } catch (Exception e) {
			  parseExceptionOccurred = true;
		  }
		  
		  if (parseExceptionOccurred)
			  return true;
		  
		  if (intVal <=999 || intVal > 9999)
			  return true;
		  
		  return false;
	  }

  /**
   * Returns whether an error has occurred for baseline hour.
   * @param baselineHour
   * @return A boolean indicating whether an error has occurred for
   * baseline hour.
   */

  private static boolean hasBaselineHourErrorOccurred(String baselineHour) {

    // A null hour is an error, a blank hour means no hour and is accepted, and otherwise the value
    // must be an integer from 0 to 23.
    if (baselineHour == null)
      return true;
    if (baselineHour.trim().length() == 0)
      return false;

    int intVal = 0;
    boolean errorOccurred = false;

    try {
      intVal = Integer.parseInt(baselineHour);
    } catch (NumberFormatException e) {
      errorOccurred = true;
    }

    if (errorOccurred)
      return true;

    if (intVal < 0 || intVal > 23)
      return true;
    
    return false;
  }



  /**
   * Returns whether an error has occurred for baseline warning percentage.
   * @param baselineWarnPct
   * @return A boolean indicating whether an error has occurred for
   * baseline warn percentage.
   */

  private static boolean hasBaselineWarnPctErrorOccurred(String
    baselineWarnPct) {

    // Any non-negative integer is accepted, with no upper bound, so "500" passes while "-1" and
    // "7.5" fail.
    if (baselineWarnPct == null)
      return true;
    if (baselineWarnPct.trim().length() == 0)
      return false;

    int intVal = 0;
    boolean errorOccurred = false;

    try {
      intVal = Integer.parseInt(baselineWarnPct);
    } catch (NumberFormatException e) {
      errorOccurred = true;
    }

    if (errorOccurred)
      return true;

    if (intVal < 0)
      return true;

    return false;
  }



  /**
   * Returns whether an error has occurred for baseline critical
   * percentage.
   * @param baselineCritPct
   * @return A boolean indicating whether an error has occurred for
   * baseline crtitical percentage.
   */

  private static boolean hasBaselineCritPctErrorOccurred(String
    baselineCritPct) {

    // Same rules as the warning percentage: blank is accepted and means no derived threshold.
    if (baselineCritPct == null)
      return true;
    if (baselineCritPct.trim().length() == 0)
      return false;

    int intVal = 0;
    boolean errorOccurred = false;

    try {
      intVal = Integer.parseInt(baselineCritPct);
    } catch (NumberFormatException e) {
      errorOccurred = true;
    }

    if (errorOccurred)
      return true;

    if (intVal < 0)
      return true;

    return false;
  }



  /**
   * Returns whether baseline errors have occurred
   * @param request
   * @param mode
   * @return boolean
   */

  private static boolean hasBaselineErrorOccurred(HttpServletRequest
    request, String mode) {

    // Returns true when any of the request attributes set by saveBaseline or getBaselines is
    // Boolean.TRUE; the empty-name flag counts only in create mode, since a name is asked for only
    // there.
    if (request == null)
      return false;
    // A missing mode throws, because the name check depends on it.
    if (mode == null || (mode.trim()).length() == 0)
      throw new RuntimeException("mode is empty for checking the baseline errors");

    if (mode.equals("create")) {
      Boolean showEmptyBaselineNameError = (Boolean)
        request.getAttribute("showEmptyBaselineNameError");
      m_log.debug("showEmptyBaselineNameError: " +
        showEmptyBaselineNameError);
      if (showEmptyBaselineNameError != null &&
        showEmptyBaselineNameError.booleanValue() == true)
        return true;
    }

    Boolean showEmptyBaselineDateError = (Boolean)
      request.getAttribute("showEmptyBaselineDateError");
    m_log.debug("showEmptyBaselineDateError: " +
      showEmptyBaselineDateError);
    if (showEmptyBaselineDateError != null &&
      showEmptyBaselineDateError.booleanValue() == true)
      return true;

    Boolean showEmptyBaselineHourError = (Boolean)
      request.getAttribute("showEmptyBaselineHourError");
    m_log.debug("showEmptyBaselineHourError: " +
      showEmptyBaselineHourError);
    if (showEmptyBaselineHourError != null &&
      showEmptyBaselineHourError.booleanValue() == true)
      return true;

    Boolean showEmptyBaselineWarnPctError = (Boolean)
      request.getAttribute("showEmptyBaselineWarnPctError");
    m_log.debug("showEmptyBaselineWarnPctError: " +
      showEmptyBaselineWarnPctError);
    if (showEmptyBaselineWarnPctError != null &&
      showEmptyBaselineWarnPctError.booleanValue() == true)
      return true;

    Boolean showEmptyBaselineCritPctError = (Boolean)
      request.getAttribute("showEmptyBaselineCritPctError");
    m_log.debug("showEmptyBaselineCritPctError: " +
      showEmptyBaselineCritPctError);
    if (showEmptyBaselineCritPctError != null &&
      showEmptyBaselineCritPctError.booleanValue() == true)
      return true;

    // The empty-data flag comes from saveBaseline when no table rows were posted or no parent row
    // was ticked.
    Boolean showEmptyBaselineDataError = (Boolean) request.getAttribute("showEmptyBaselineDataError");
    m_log.debug("showEmptyBaselineDataError: " +
      showEmptyBaselineDataError);
    if (showEmptyBaselineDataError != null &&
      showEmptyBaselineDataError.booleanValue() == true)
      return true;

    return false;
  }


  /**
   * Sets the baseline error data in DictionaryData object
   * @param context
   * @param data
   */
  private static void getBaselineErrorData(RenderingContext
    context, DictionaryData data) {

    // The six attribute names and the six ErrorData entries are kept in the same order, so entry i
    // of each describes the same field; ErrorUtil writes the result into data under "errorData"
    // and "errorOccurred".
    if (data == null)
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(
      context);
    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
      request);

    // The SDK bundle is loaded, but only the monitoring bundle's texts are used below.
    NLSUtil.getBundle(SDKUIMsg.class.getName(),
      request);

    String[] errorPropertyKeyArray = {
        "showEmptyBaselineNameError",
        "showEmptyBaselineDateError",
        "showEmptyBaselineHourError",
        "showEmptyBaselineWarnPctError",
        "showEmptyBaselineCritPctError",
        "showEmptyBaselineDataError"  };


    ErrorData errorDataObj[] = new ErrorData[6];

    // Baseline name error data
    String baselineName = rb.getString("BASELINE_NAME");
    String baselineNameErrMsg = rb.getString("BASELINE_NAME_ERR_MSG");
    String baselineNameErrAction = rb.getString(
      "BASELINE_NAME_ERR_ACTION");

    // Each entry names the anchor, field id, inline-message key and message-type key the page uses
    // to mark the failing field.
    errorDataObj[0] =
      new ErrorData(false, baselineName, baselineNameErrMsg,
        "baselineNameAnchor", "baselinename",
        "baselineNameInlineMsg", baselineNameErrAction,
        "baselineNameMsgType");

    // Baseline date error data
    String baselineDate = rb.getString("BASELINE_DATE");
    String baselineDateErrMsg = rb.getString("BASELINE_DATE_ERR_MSG");
    String baselineDateErrAction = rb.getString(
      "BASELINE_DATE_FORMAT_MSG");

    errorDataObj[1] =
      new ErrorData(false, baselineDate, baselineDateErrMsg,
        "baselineDateAnchor", "baselinedate",
        "baselineDateInlineMsg", baselineDateErrAction,
        "baselineDateMsgType");

		// Baseline hour error data
		String baselineHour = rb.getString("BASELINE_HOUR");
		String baselineHourErrMsg = rb.getString("BASELINE_HOUR_ERR_MSG");
		String baselineHourErrAction = rb.getString(
		  "BASELINE_HOUR_ERR_ACTION");

		errorDataObj[2] =
		  new ErrorData(false, baselineHour, baselineHourErrMsg,
			"baselineHourAnchor", "baselinehour",
			"baselineHourInlineMsg", baselineHourErrAction,
			"baselineHourMsgType");

		// Baseline warning percentage error data

		String baselineWarnPct = rb.getString("BASELINE_WARN_PCT");
		String baselineWarnPctErrMsg = rb.getString(
		  "BASELINE_WARN_PCT_ERR_MSG");
		String baselineWarnPctErrAction = rb.getString(
		  "BASELINE_WARN_PCT_ERR_ACTION");

		errorDataObj[3] =
		  new ErrorData(false, baselineWarnPct,
			baselineWarnPctErrMsg,
			"baselineWarnPctAnchor", "baselinewarnpct",
			"baselineWarnPctInlineMsg", baselineWarnPctErrAction,
			"baselineWarnPctMsgType");

		// Baseline critical percentage error data

		String baselineCritPct = rb.getString("BASELINE_CRIT_PCT");
		String baselineCritPctErrMsg = rb.getString(
		  "BASELINE_CRIT_PCT_ERR_MSG");
		String baselineCritPctErrAction = rb.getString(
		  "BASELINE_CRIT_PCT_ERR_ACTION");

		errorDataObj[4] =
		  new ErrorData(false, baselineCritPct,
			baselineCritPctErrMsg,
			"baselineCritPctAnchor", "baselinecritpct",
			"baselineCritPctInlineMsg", baselineCritPctErrAction,
			"baselineCritPctMsgType");

		// Baseline empty data error
		String baselineEmptyData = rb.getString("BASELINE_EMPTY_DATA");
		String baselineEmptyDataErrMsg = rb.getString("BASELINE_EMPTY_DATA_ERR_MSG");
		String baselineEmptyDataErrAction = rb.getString(
		  "BASELINE_EMPTY_DATA_ERR_ACTION");

		errorDataObj[5] =
		  new ErrorData(false, baselineEmptyData,
				baselineEmptyDataErrMsg, 
			"baselineEmptyDataAnchor", "baselineemptydata",
			"baselineEmptyDataInlineMsg", baselineEmptyDataErrAction,
			"baselineEmptyDataMsgType");


    // Adding the error data to the dictionary data object
    ErrorUtil.
      getErrorData(data, request, errorPropertyKeyArray,
        errorDataObj, "errorData",
        "errorOccurred");

  }



  /**
   * Sets duplicate baseline error data in DictionaryData object
   * @param context
   * @param data
   */
  private static void getDuplicateBaselineErrorData(RenderingContext
    context, DictionaryData data) {

    // Shows the duplicate-name error on the name field. The flag arrives as a page property, so it
    // is copied into a request attribute first, where ErrorUtil looks for the keys it is given.
    if (data == null)
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(
      context);
    HttpServletRequest request = bajaContext.getServletRequest();

    request.setAttribute("SHOW_DUP_BASELINE_ERROR", Boolean.TRUE);


    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
      request);

    String[] errorPropertyKeyArray = {
        "SHOW_DUP_BASELINE_ERROR"
    };


    ErrorData errorDataObj[] = new ErrorData[1];

    // Baseline name error data
    String baselineName = rb.getString("BASELINE_NAME");
    String baselineNameErrMsg = rb.getString(
      "DUPLICATE_BASELINE_NAME_ERR_MSG");
    String baselineNameErrAction = rb.getString(
      "DUPLICATE_BASELINE_NAME_ERR_ACTION");

    errorDataObj[0] =
      new ErrorData(false, baselineName, baselineNameErrMsg,
        "baselineNameAnchor", "baselinename",
        "baselineNameInlineMsg", baselineNameErrAction,
        "baselineNameMsgType");

    ErrorUtil.
      getErrorData(data, request, errorPropertyKeyArray,
        errorDataObj, "errorData",
        "errorOccurred");

  }

  /**
   * Returns the url for viewing the baseline
   * @param context
   * @param baselineName
   * @return the destination url, or an empty string if no baseline name is given
   */
  private static String getBaselineViewUrl(RenderingContext context, String
    baselineName) {

    // Builds the link from a list row to the view page in mode "view", with pageName telling
    // getBaselineHeaderData where the OK button should lead back to; a null name returns "".
    if (baselineName == null)
      return "";
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(
      context);
    Page page = BajaRenderingContext.getPage(context);
    String name = page.getName();
    if (m_log.isDebugEnabled())
      m_log.debug("PAGE NAME = " + name); // For debugging

    /* maintain side tabs for all targets */
    String targetName = page.getProperty("target");

    /* maintain side tabs for all target types */
    String targetType = page.getProperty("type");

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");

    // pageName is set only for the list page and the copy-thresholds page; from any other page the
    // view's OK button has no destination.
    ArrayMap bMap = new ArrayMap(4);
    bMap.put("mode", "view");
    bMap.put("baselineName", baselineName);
    bMap.put("type", targetType);
    bMap.put("target", targetName);
    /* maintain side tabs for other hierarchical/non-hierarchical pages */
    if (name.equals("monitoring/targetBaselines"))
      bMap.put("pageName", "targetBaselines");
    else if (name.equals("monitoring/copyMetricThresholdsFromBaseline"))
      bMap.put("pageName", "copyMetricThresholdsFromBaseline");

    String pageName = BajaUtil.getServletContextPath(bajaContext,
      "monitoring/baselineDefView");
    String pageDest = PageUtil.getDestination(pageName, bMap,
      eventParams);

    return pageDest;
  }

  /**
   * Returns the url for creating the baseline
   * @param context
   * @return the destination url of the baseline create page
   */

  private static String getTargetBaselineCreateButtonUrl(RenderingContext
    context) {

    // Builds the create button's link to the edit baseline page in mode "create" for the current
    // target, loaded through the doLoad event.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(
      context);
    Page page = BajaRenderingContext.getPage(context);

    /* maintain side tabs for all targets */
    String targetName = page.getProperty("target");

    /* maintain side tabs for all target types */
    String targetType = page.getProperty("type");

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");

    ArrayMap bMap = new ArrayMap(3);
    bMap.put("mode", "create");
    bMap.put("type", targetType);
    bMap.put("target", targetName);

    String pageName = BajaUtil.getServletContextPath(bajaContext,
      "monitoring/editBaseline");
    String pageDest = PageUtil.getDestination(pageName, bMap,
      eventParams);
    return pageDest;
  }


  /**
   * Returns the url for canceling baseline create/edit operation
   * @param context
   * @return the destination url of the metric thresholds page
   */
  private static String getTargetBaselineCancelButtonUrl(RenderingContext
    context) {
    // Builds the cancel button's link to the thresholds editor of the current target, loaded
    // through the doLoad event.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(
      context);
    Page page = BajaRenderingContext.getPage(context);

    /* maintain side tabs for all targets */
    String targetName = page.getProperty("target");

    /* maintain side tabs for all target types */
    String targetType = page.getProperty("type");

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");

    ArrayMap bMap = new ArrayMap(2);
    bMap.put("type", targetType);
    bMap.put("target", targetName);


    String pageName = BajaUtil.getServletContextPath(bajaContext,
      "monitoring/editMetricThresholds");
    String pageDest = PageUtil.getDestination(pageName, bMap,
      eventParams);

    return pageDest;
  }


  /**
   * Sets sort data in DictionaryData object
   * @param bajaContext
   * @param page
   * @param data
   * @param list
   */
  private static void addSortData(BajaContext bajaContext, Page page, DictionaryData data, GenDataObjectList list) {
    // Makes the list sortable by name, date and active flag and applies the sort requested through
    // the page's value and state properties; without a requested column it sorts ascending by
    // name.
    m_log.debug("MetricBaselinesDataObject.addSortData(): IN");
    m_log.debug("page.getName(): " + page.getName());
    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
      request);

    // The bundle is loaded before this check, so a null data or list returns only after that
    // lookup.
    if (data == null || list == null)
      return;

    // get sort column labels
    String nameLabel = rb.getString("NAME_COLHDR_LABEL");
    String dateLabel = rb.getString("DATE_COLHDR_LABEL");
    String activeLabel = rb.getString("ACTIVE_COLHDR_LABEL");

    // New comparators are created on every call and stored in the shared static fields before the
    // list uses them.
    m_nameComparator = new NamedStringComparator("baselineName");
    m_timestampComparator = new TimestampComparator();
    m_activeComparator = new NamedStringComparator("baselineActive");


    ColumnInfo[] columnInfoArray =
      new ColumnInfo[] {
        new ColumnInfo( nameLabel, m_nameComparator, true),
        new ColumnInfo(dateLabel, m_timestampComparator, true),
        new ColumnInfo(activeLabel, m_activeComparator, true)
      };

    list.setColumnInfo(columnInfoArray);

    String sortValue = PageUtil.getDecodedProperty(page, "value");
    String sortState = PageUtil.getDecodedProperty(page, "state");

    if (sortValue != null) {
      int columnIndex = getSortColumn(sortValue);
      // As in doSort, state "ascending" sorts descending and any other non-blank state sorts
      // ascending.
      boolean ascending = !getSortState(sortState);
      // A blank state uses the one-argument sort, leaving the direction to GenDataObjectList.
      if (sortState == null ||
        "".equals(sortState.trim()))
        list.sort(columnIndex);
      else
        list.sort(columnIndex, ascending);
    } else
      // no sort column requested: sort ascending by the first column
      list.sort(0, true);

    // The column data carries the sort state for the table headers.
    data.put("column", list.getColumnData());
    m_log.debug("MetricBaselinesDataObject.addSortData(): OUT");
  }

  /**
   * Parses the sort column index; Integer.parseInt throws NumberFormatException for null as well,
   * so a missing value also gives column 0.
   */
  private static int getSortColumn(String sortValue) {
    int columnIndex = 0;

    try { columnIndex = Integer.parseInt(sortValue); } catch (NumberFormatException e) {
      columnIndex = 0;
    }
    return columnIndex;
  }

  /**
   * True only for the exact text "ascending"; callers negate it to choose the new direction.
   */
  private static boolean getSortState(String sortState) {

    boolean ascending = false;
    if (sortState == null)
      return false;

    if ("ascending".equals(sortState))
      ascending = true;

    return ascending;
  }

  /**
   * Pads day and month of a dash-separated date to two digits and keeps the third part as it is,
   * e.g. "5-3-yyyy" becomes "05-03-yyyy" and "05-03-yyyy 14" keeps " 14" in the year part.
   * Non-numeric parts are kept unchanged, and text with fewer than three parts makes nextElement
   * throw NoSuchElementException.
   */
  private static String processBaselineDate(String baselineDate) {

    String dayValue = "";
    String monthValue = "";
    String yearValue = "";
    String tokenValue = "";
    int intVal = 0;

    StringTokenizer tokens = new StringTokenizer(baselineDate, "-");

    //get day
    tokenValue = (String) tokens.nextElement();

    try {
      intVal = Integer.parseInt(tokenValue);
      m_log.debug("day value: " + intVal);
      if (intVal < 10)
        dayValue = "0" + intVal;
      else
        dayValue = "" + intVal;
    } catch (Exception e) {
      dayValue = tokenValue;
    }

    // get month
    tokenValue = (String) tokens.nextElement();

    try {
      intVal = Integer.parseInt(tokenValue);
      m_log.debug("month value: " + intVal);
      if (intVal < 10)
        monthValue = "0" + intVal;
      else
        monthValue = "" + intVal;
    } catch (Exception e) {
      monthValue = tokenValue;
    }

    tokenValue = (String) tokens.nextElement();
    yearValue = tokenValue;


    String processedDate = dayValue + "-" + monthValue + "-" + yearValue;

    m_log.debug("processed date: " + processedDate);

    return processedDate;

  }

  /**
   * Converts a date given in the client locale's medium date format to
   * dd-MM-yyyy; returns null if the date cannot be parsed.
   */

  private static String processBaselineDate(String baselineDate, HttpServletRequest request) {

    // Parsing uses the client's locale and trailing text is ignored; the result is printed with
    // the fixed dd-MM-yyyy pattern the procedures expect.
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
      NLSUtil.getClientLocale(request));

    String processedDate = "";

    try {
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
      processedDate = sdf.format(dateFormat.parse(baselineDate));
    } // try
    catch (ParseException e) {
      processedDate = null;
    }

    return processedDate;
  }

  /**
   * Sets help for edit/view/add baseline pages
   */
  private static void setupHelp(BajaContext context, Page page) {
    // Pages not listed here get an empty help id passed to Help.setHelpTopic.
    String helpID = "";
    String curPageName = page.getName();

    m_log.debug("setting help for page: " + curPageName);
    if (curPageName.equals("monitoring/targetBaselines"))
      helpID = "alert_cs_use_baseline_page";
    else if (curPageName.equals("monitoring/editBaseline")) {
      String mode = (String) page.getProperty("mode");
      // A blank mode on the edit page is treated as create, the same as the page's default mode.
      if (mode == null || mode.trim().length() == 0)
        mode = "create";
      if (mode.equals("create"))
        helpID = "alert_cs_create_baseline_page";
      else
        helpID = "alert_cs_edit_baseline_page";
    } else if (curPageName.equals("monitoring/baselineDefView"))
      helpID = "alert_cs_view_baseline_page";
    else if (curPageName.equals("monitoring/editMetricThresholds"))
      helpID = "alert_cs_edit_metric_thresholds_page";

    Help.setHelpTopic(context, helpID);
  }
}
