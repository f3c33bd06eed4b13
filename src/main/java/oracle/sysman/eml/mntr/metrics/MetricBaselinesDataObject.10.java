package oracle.sysman.eml.mntr.metrics;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Request-time helpers for the baseline pages: they validate form fields, build the error table,
 * make navigation URLs, sort the baseline list and pick help topics. Every member is static, so
 * the comparator fields are shared by all requests.
 */
public class  MetricBaselinesDataObject implements Constants {

  private static NamedStringComparator m_nameComparator = null;
  private static TimestampComparator m_timestampComparator = null;
  private static NamedStringComparator m_activeComparator = null;

  private static final Category m_log = Category.getInstance(
    MetricBaselinesDataObject.class);



	  /**
	   * Takes a date as day-month-year split on "-" and returns true when it is malformed. It
	   * checks each field only for range, not the calendar, so "31-02-2005" passes. The dateFormat
	   * argument is only null-checked.
	   */
	  private static boolean hasBaselineDateErrorOccurred(String baselineDate, String dateFormat) {

		  if (baselineDate == null ||  dateFormat == null)
			  return true;

		  StringTokenizer tokens = new StringTokenizer(baselineDate, "-");

		  if (tokens == null)
			  return true;
		  
		  int numTokens = tokens.countTokens();

		  // Exactly three tokens are required. StringTokenizer skips empty tokens, so "1--2-2005"
		  // still yields three tokens and passes this check.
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

		  // The day must be between 1 and 31, whatever the month.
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
		  
		  // The month must be between 1 and 12.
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
		  
		  // The year must have exactly four digits, 1000 through 9999. For example, "05" fails but
		  // "2005" passes.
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

    // A null hour is an error, but a blank hour is accepted as no value.
    if (baselineHour == null)
      return true;
    if (baselineHour.trim().length() == 0)
      return false;

    int intVal = 0;
    boolean errorOccurred = false;

    try {
      // The value is parsed untrimmed, so " 5" counts as an error even though it is not blank.
      intVal = Integer.parseInt(baselineHour);
    } catch (NumberFormatException e) {
      errorOccurred = true;
    }

    if (errorOccurred)
      return true;

    // Only the hours 0 through 23 are accepted.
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

    // A null value is an error, while a blank value is accepted. Any non-negative integer passes,
    // with no upper limit of 100.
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

    // This follows the same rules as the warning percentage: a blank value is allowed, a negative
    // or non-integer value is an error, and there is no upper limit.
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

    // With no request there is nothing to inspect, so the result is "no error". A missing mode,
    // however, is a programming fault and throws.
    if (request == null)
      return false;
    if (mode == null || (mode.trim()).length() == 0)
      throw new RuntimeException("mode is empty for checking the baseline errors");

    // The empty-name flag counts only in create mode. In other modes the name is not edited here,
    // so a stale flag must not block the page.
    if (mode.equals("create")) {
      Boolean showEmptyBaselineNameError = (Boolean)
        request.getAttribute("showEmptyBaselineNameError");
      m_log.debug("showEmptyBaselineNameError: " +
        showEmptyBaselineNameError);
      if (showEmptyBaselineNameError != null &&
        showEmptyBaselineNameError.booleanValue() == true)
        return true;
    }

    // The remaining flags apply in every mode. Each one is a Boolean request attribute, and either
    // a missing attribute or FALSE means no error.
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

    // Builds one ErrorData entry per flag. Entry i must line up with errorPropertyKeyArray[i], so
    // ErrorUtil can pair each request flag with its message and anchor.
    if (data == null)
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(
      context);
    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
      request);

    // The returned bundle is discarded.
    NLSUtil.getBundle(SDKUIMsg.class.getName(),
      request);

    String[] errorPropertyKeyArray = {
        "showEmptyBaselineNameError",
        "showEmptyBaselineDateError",
        "showEmptyBaselineHourError",
        "showEmptyBaselineWarnPctError",
        "showEmptyBaselineCritPctError",
        "showEmptyBaselineDataError"  };


    // The size 6 must match the number of keys above. Any new error needs a key, an entry here and
    // the same index in both places.
    ErrorData errorDataObj[] = new ErrorData[6];

    // Baseline name error data
    String baselineName = rb.getString("BASELINE_NAME");
    String baselineNameErrMsg = rb.getString("BASELINE_NAME_ERR_MSG");
    String baselineNameErrAction = rb.getString(
      "BASELINE_NAME_ERR_ACTION");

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

    if (data == null)
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(
      context);
    HttpServletRequest request = bajaContext.getServletRequest();

    // The flag is set on the request before ErrorUtil reads it, so the duplicate-name error always
    // shows when this method is called.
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

    // A null name gives an empty URL instead of a link without a baseline. An empty string is not
    // rejected here.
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
    m_log.debug("MetricBaselinesDataObject.addSortData(): IN");
    m_log.debug("page.getName(): " + page.getName());
    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
      request);

    // This check comes after the request and bundle are read, so a null page or bajaContext still
    // fails before it.
    if (data == null || list == null)
      return;

    // get sort column labels
    String nameLabel = rb.getString("NAME_COLHDR_LABEL");
    String dateLabel = rb.getString("DATE_COLHDR_LABEL");
    String activeLabel = rb.getString("ACTIVE_COLHDR_LABEL");

    // These static fields are reassigned on every call. Concurrent requests therefore overwrite
    // one another's instances.
    m_nameComparator = new NamedStringComparator("baselineName");
    m_timestampComparator = new TimestampComparator();
    m_activeComparator = new NamedStringComparator("baselineActive");


    // The column order fixes the sort indexes: 0 is name, 1 is date, 2 is active. The "value" page
    // property refers to this order.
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
      // getSortState returns true for "ascending", so the result is negated. The sort direction is
      // the opposite of the state the page reported, which lets clicking a column toggle its
      // order.
      boolean ascending = !getSortState(sortState);
      // A blank state uses the list's default direction for that column.
      if (sortState == null ||
        "".equals(sortState.trim()))
        list.sort(columnIndex);
      else
        list.sort(columnIndex, ascending);
    } else
      // no sort column requested: sort ascending by the first column
      list.sort(0, true);

    data.put("column", list.getColumnData());
    m_log.debug("MetricBaselinesDataObject.addSortData(): OUT");
  }

  /**
   * An unparsable value falls back to column 0. An out-of-range number is passed through
   * unchanged.
   */
  private static int getSortColumn(String sortValue) {
    int columnIndex = 0;

    try { columnIndex = Integer.parseInt(sortValue); } catch (NumberFormatException e) {
      columnIndex = 0;
    }
    return columnIndex;
  }

  /**
   * Returns true only for the exact string "ascending". Null and any other value give false.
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
   * Zero-pads day and month to two digits and leaves the year as it is. For example, "5-3-2005"
   * becomes "05-03-2005". A token that cannot be parsed is kept as is. The input must already have
   * three "-" tokens, or nextElement throws.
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

    // Parses the date using the client locale's medium date style. The dd-MM-yyyy output matches
    // the day-month-year order that hasBaselineDateErrorOccurred expects.
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
      NLSUtil.getClientLocale(request));

    String processedDate = "";

    try {
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
      processedDate = sdf.format(dateFormat.parse(baselineDate));
    } // try
    catch (ParseException e) {
      // Null signals an unparsable date to the caller, unlike the empty string the variable starts
      // with.
      processedDate = null;
    }

    return processedDate;
  }

  /**
   * Sets help for edit/view/add baseline pages
   */
  private static void setupHelp(BajaContext context, Page page) {
    // An unknown page leaves the help ID empty, and that empty ID is still passed to Help.
    String helpID = "";
    String curPageName = page.getName();

    m_log.debug("setting help for page: " + curPageName);
    if (curPageName.equals("monitoring/targetBaselines"))
      helpID = "alert_cs_use_baseline_page";
    else if (curPageName.equals("monitoring/editBaseline")) {
      String mode = (String) page.getProperty("mode");
      // A missing or blank mode counts as create, so a fresh editBaseline page gets the create
      // help.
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
