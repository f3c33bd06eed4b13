package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class MetricBaselinesDataObject implements Constants
{
  /**
   * Each baseline row is a 15-slot array: slots 0 to 9 hold the fields indexed below, and slots 10
   * to 14 hold up to five key parts (12 + 3 = 15).
   */
  private static final int BASELINE_DATA_OBJ_LENGTH = 12 + 3;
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
   */
  private static final int BASELINE_DATA_OBJ_KEY_PART_IDX[] = {10, 11, 12, 13, 14};
  private static final int COMPARATOR_GT_KEY = 0;
  private static final int COMPARATOR_LT_KEY = 2;
  private static final int DUPLICATE_BASELINE_NAME_ERR_CODE = 20234;
  private static final int BASELINE_DOES_NOT_EXIST_ERR_CODE = 20235;
  private static final int IGNORE_VALUE_KEY = -1;
  private static final int DATA_NOT_AVAILABLE_KEY = -1;
  private static final int USE_DATE_KEY = 0;
  private static final int USE_BASELINE_NAME_KEY = 1;
  private static final int DAY_ROLLUP_MODE_KEY = 0;
  private static final int HOUR_ROLLUP_MODE_KEY = 1;
  private static NamedStringComparator m_nameComparator = null;
  private static TimestampComparator m_timestampComparator = null;
  private static NamedStringComparator m_activeComparator = null;
  private static final Category m_log                       = Category.getInstance(MetricBaselinesDataObject.class);
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;
    String[] params = null;
    m_log.debug("page: " + page.getName());
    // Each page requires its own set of parameters; any page not listed here only needs target and
    // type.
    String curPageName = page.getName();
    if (curPageName.equals("monitoring/targetBaselines") || curPageName.equals("monitoring/editBaselines"))
      params = new String[] {"target", "type"};
    else if (curPageName.equals("monitoring/editBaseline"))
      params = new String[] {"target", "type", "mode"};
    else if (curPageName.equals("monitoring/baselineDefView"))
      params = new String[] {"target", "type", "baselineName", "mode"};
    else
      params = new String[] {"target", "type"};
    MessageData msgData = new MessageData();
    // A true result means a required parameter is missing, and msgData then holds the messages
    // shown on the error page.
    boolean error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // Help is set up before the page properties are decoded.
      setupHelp(context, page);
      PageUtil.decodePageProperties(page);
      result = new EventResult(page);
    }
    return result;
  }
  public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    m_log.debug("MetricBaselinesDataObject.doSort(): IN");
    DictionaryData cacheData = null;
    String cacheName = null;
    cacheName = getTargetBaselinesCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    // Sorting is done in the cached list when one is present. Without a cache, the sort request is
    // stored as page properties instead.
    cacheData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(context, cacheName);
    if (cacheData != null)
    {
      m_log.debug("Cached data for target baselines table found. Sorting based on cached data ...");
      int columnIndex = getSortColumn(sortValue);
      // The sort direction is the inverse of what getSortState returns for the incoming state.
      boolean ascending = !getSortState(sortState);
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null ,"row");
      // A null or blank state uses the single-argument sort, which leaves the direction to the
      // list.
      if (sortState != null && !"".equals(sortState.trim()))
        list.sort(columnIndex, ascending);
      else
        list.sort(columnIndex);
      // After a sort the view goes back to the first row. The stored "value" is 1-based, so start
      // 0 is written as "1".
      list.setStart(0);
      cacheData.put("value", "" + (list.getStart()+1));
      cacheData.put("column", list.getColumnData());
    }
    else
    {
      m_log.debug("Cached data for target baselines table not found. Setting values to page property ...");
      page.setProperty("value", sortValue);
      page.setProperty("state", sortState);
    }
    m_log.debug("page: " + page);
    m_log.debug("MetricBaselinesDataObject.doSort(): OUT");
    return doLoad(context, page, event);
  }
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    m_log.debug("MetricBaselinesDataObject.doGoto");
    m_log.debug("page: " + page);
    EventResult result = null;
    // A missing or non-numeric "value" makes parseInt throw NumberFormatException.
    int start = Integer.parseInt(event.getParameter("value"));
    m_log.debug("start: " + start);
    String cacheName = getTargetBaselinesCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    DictionaryData cacheData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(context, cacheName);
    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null ,"row");
      // A start of 0 or less is ignored, and the cached view stays unchanged.
      if (list != null && start > 0)
      {
        m_log.debug("list.getBlockSize(): " + list.getBlockSize());
        m_log.debug("list.getMax(): " + list.getMax());
        m_log.debug("list.getStart(): " + list.getStart());
        // The event value is 1-based and the list start is 0-based. For example, value "11" gives
        // setStart(10), and "value" is written back as 11.
        list.setStart(start-1);
        cacheData.put("blockSize", "" + list.getBlockSize());
        // The navigation range is always 1 to list.getMax().
        cacheData.put("minValue", "1");
        cacheData.put("maxValue", "" + list.getMax());
        cacheData.put("value", "" + (list.getStart()+1));
      }
    }
    return doLoad(context, page, event);
  }
  public static EventResult getBaselines(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getBaselines(): IN");
    EventResult result = null;
    Dictionary props = page.getProperties();
    // The duplicate-name flag is removed from the properties before they seed the new page, so a
    // plain reload of the edit page does not show that error again.
    if (props.get("SHOW_DUP_BASELINE_ERROR") != null)
    {
      props.remove("SHOW_DUP_BASELINE_ERROR");
    }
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
    // The metrics selection cache is updated before the form fields are read back into the new
    // page.
    updateSelectBaselineMetricsCache(context, page, event);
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
      revisitProp = event.getParameter("revisit");
      // Only create mode turns a null name into "". In edit mode a null name stays null, and the
      // trim below is skipped because the mode check comes first.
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
      // The hour is derived from both the hour choice and the AM/PM radio value; the radio value
      // is passed through even when it is null.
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
      // The page counts as a revisit only when the parameter is exactly "true" after trimming.
      if (revisitProp != null && revisitProp.trim().equals("true"))
      {
        isRevisit = true;
      }
      HttpServletRequest req = context.getServletRequest();
      m_log.debug("Checking for the baseline error properties to be set to http servlet request ...");
      // An empty name is an error only in create mode.
      if (mode.equals("create") && baselineName.trim().length() == 0)
      {
        m_log.debug("Setting the empty baseline name error property to http servlet request ...");
        baselineName = "";
        req.setAttribute("showEmptyBaselineNameError", Boolean.TRUE);
      }
      if (hasBaselineDateErrorOccurred(baselineDate, req))
      {
        m_log.debug("Setting the empty baseline date error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineDateError", Boolean.TRUE);
      }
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
      newPage.setProperty("baselineName", baselineName);
      newPage.setProperty("baselineDate", baselineDate);
      newPage.setProperty("baselineHour", baselineHour);
      // The original date is kept only in edit mode.
      if (mode.equals("edit"))
      {
        m_log.debug("Setting baselineOrigDate to: " + baselineOrigDate);
        newPage.setProperty("baselineOrigDate", baselineOrigDate);
      }
      newPage.setProperty("baselineWarnPct", baselineWarnPct);
      newPage.setProperty("baselineCritPct", baselineCritPct);
      // This marks the next rendering as a revisit of the form.
      newPage.setProperty("revisit", "true");
    }
    else
    {
      // A missing or blank mode ends with an exception instead of the error page that doLoad would
      // show.
      throw new RuntimeException("mode is empty for edit baseline page");
    }
    m_log.debug("MetricBaselinesDataObject.getBaselines(): OUT");
    return doLoad(context, newPage, event);
  }
  public static EventResult saveBaseline(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.saveBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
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
      // Every check below runs even after one fails, so all error attributes for the form are set
      // in a single round trip.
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
      // The table is checked only when the form fields passed, so the empty-data error never
      // appears together with a field error.
      if (!errorOccurred)
      {
        PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
        // The dataset is rejected when it has no rows or when no metric is selected.
        if (dataSet == null || dataSet.getLength() == 0 || noMetricsSelected(event))
        {
          m_log.debug("no data to update or no metrics selected ...");
          m_log.debug("Setting the empty baseline data to http servlet request ...");
          req.setAttribute("showEmptyBaselineDataError", Boolean.TRUE);
          errorOccurred = true;
        }
      }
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
        // Failures come back as a returned exception rather than being thrown; null means the save
        // succeeded.
        Exception ex = saveBaselineData(context, page, event);
        String cacheName = getSelectBaselineMetricsCacheName(page);
        m_log.debug("cacheName: " + cacheName);
        // The select-metrics cache is cleared whether or not the save worked. The target baselines
        // cache is cleared only on success, further down, so the list page rebuilds with the new
        // baseline.
        MetricThresholdsDataObject.resetCachedObject(context, cacheName);
        if (ex == null)
        {
          m_log.debug("no exception occurred in save baseline data ...");
          cacheName = getTargetBaselinesCacheName(page);
          m_log.debug("cacheName: " + cacheName);
          MetricThresholdsDataObject.resetCachedObject(context, cacheName);
          // Success with the "Save" event goes back to the target baselines list for the same
          // target.
          if (eventName.equals("Save"))
          {
            newPage = new Page("monitoring/targetBaselines");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
            return doLoad(context, newPage, event);
          }
          else if (eventName.equals("Save"))
          {
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            newPage.setProperty("baselineName", baselineName);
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
          // The generic message depends on the mode: the create message by default, or the edit
          // message in edit mode.
          String updateMsgValue = rb.getString("BASELINE_CREATE_ERR_MSG");
          if(mode.equals("edit"))
        	  updateMsgValue = rb.getString("BASELINE_EDIT_ERR_MSG");
          String updateFailedMsg = "";
          // This stays 0 for exceptions that are not SQLExceptions, so the duplicate-name check
          // below can only match a real SQL error code.
          int sqlCode = 0;
          if (ex instanceof SQLException)
          {
            sqlCode = ((SQLException)ex).getErrorCode();
            m_log.debug("sqlCode: " + sqlCode);
            // Code 20206 names the missing target and 20303 reports missing privileges. Any other
            // unmatched SQL code adds the database message to the internal error text.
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
              // The duplicate-name text is set only in create mode. In edit mode updateFailedMsg
              // stays "".
              if (mode.equals("create"))
              {
                updateFailedMsg = rb.getString("DUPLICATE_BASELINE_NAME_ERROR_MSG");
              }
            }
            else if (sqlCode == BASELINE_DOES_NOT_EXIST_ERR_CODE)
            {
              // The does-not-exist text is set only in edit mode. In create mode updateFailedMsg
              // stays "".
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
          // A duplicate name in create mode sends the user back to the edit page with every
          // current property plus SHOW_DUP_BASELINE_ERROR. In edit mode this branch returns
          // nothing, so control reaches the final doLoad with the current page.
          if (sqlCode == DUPLICATE_BASELINE_NAME_ERR_CODE)
          {
            if (mode.equals("create"))
            {
              newPage = new Page("monitoring/editBaseline");
              Dictionary props = page.getProperties();
              Enumeration keys = props.keys();
              // Every property is copied across, and each value is cast to String, so a property
              // holding any other type would throw ClassCastException here.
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
            // A failure with the "Save" event goes back to the list page with the failure flag and
            // messages set as request attributes.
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
            else if (eventName.equals("Save"))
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
      // A missing or blank mode ends with an exception, as in getBaselines.
      throw new RuntimeException("mode is empty for edit baseline page");
    }
    // This is reached only when none of the branches above has returned.
    m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
    return doLoad(context, newPage, event);
  }
}
