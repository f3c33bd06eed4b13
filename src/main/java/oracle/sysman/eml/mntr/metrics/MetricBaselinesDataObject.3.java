package oracle.sysman.eml.mntr.metrics;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Builds the data objects for the baseline pages: edit, create, copy
 * thresholds, delete and the target header.
 */
public class MetricBaselinesDataObject implements Constants
{
  private static final Category m_log = Category.getInstance(MetricBaselinesDataObject.class);

  /**
   * Data provider for the edit/create baseline page. Requires a non-empty "mode" page property,
   * and in edit mode a non-empty "baselineName"; otherwise it throws RuntimeException. Error and
   * first-visit create paths return early without querying the repository.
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

    String sqlFormat = "'dd-MM-yyyy'";
    String hdrString = "";

    boolean useCachedThrData = false;
    DictionaryData cachedThrData = null;
    GenDataObjectList cachedThrList = null;

    Object[][] cachedThrDataObj = (Object[][])null;

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          request);

    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                                 request);

    // A revisit means the page is being redisplayed after a submit, which changes both the create
    // flow and the query mode.
    String mode = page.getProperty("mode");

    String revisit = page.getProperty("revisit");
    boolean isRevisit = false;

    if (revisit != null && revisit.equals("true"))
    {
      isRevisit = true;
    }

    m_log.debug("mode: " + mode);
    m_log.debug("isRevisit: " + isRevisit);

    if (mode == null || mode.trim().length() == 0)
    {
      throw new RuntimeException("mode is empty for edit baseline page");
    }

    /* set the inline date format message and the tip on locale specific date format */
    data.put("baselineDateInlineMsg", rb.getString("BASELINE_DATE_FORMAT_MSG"));

    String tip = MessageFormat.format(sdkBundle.getString("DATE_INPUT_TIP_CUSTOM"),
                                      new Object[] {MntrUtil.getStandardNLSDate(request)});
    data.put("baselineDateTip", tip);

    baselineName = page.getProperty("baselineName");
    baselineDate = page.getProperty("baselineDate");
    baselineHour = page.getProperty("baselineHour");
    baselineOrigDate = page.getProperty("baselineOrigDate");
    baselineWarnPct = page.getProperty("baselineWarnPct");
    baselineCritPct = page.getProperty("baselineCritPct");
    baselineActive = page.getProperty("baselineActive");

    if (mode.equals("edit") && (baselineName == null || baselineName.trim().length() == 0))
    {
      throw new RuntimeException("baseline name is empty for edit mode for edit baseline page");
    }

    // Later code calls equals, trim and parse on these values, so nulls become "" here.
    // baselineActive defaults to "false" to match its initial value.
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
      // Date and hour are trimmed because their emptiness decides whether they are processed and
      // whether rollup is hourly; the other fields are kept as entered.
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

    if (baselineActive == null)
    {
      baselineActive = "false";
    }

    String baselineHourValue = getHour(baselineHour);
    String baselineHourAmPm = getBaselineHourAmPm(baselineHour);


    if (m_log.isDebugEnabled())
    {
      m_log.debug("Baseline date before processing = " + baselineDate);
    }

    // processBaselineDate is called only for non-empty input. An empty date leaves the processed
    // value "" for getQueryMode.
    String processedBaselineDate = "";
    if (baselineDate != null && baselineDate.length() != 0)
    {
      processedBaselineDate = processBaselineDate(baselineDate, request);
    }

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

    // Default sub header, possibly replaced below once the mode and revisit state are known.
    data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));

    /* if create */
    if (mode.equals("create"))
    {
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

    // On a create or edit error the user's raw input is echoed back unprocessed, so the form
    // redisplays exactly what was typed. The repository is not queried.
    if (errorOccurred)
    {
      /* get the error msg and detail and set in the data */
      getBaselineErrorData(context, data);

      /* set the user entered data in the data object */
      data.put("baselineName", baselineName);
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

      return data;
    }

    // first visit of the create mode
    if (mode.equals("create") && !isRevisit)
    {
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
    data.put("baselineDate", baselineDate);
    data.put("hourList", hourList);
    data.put("baselineOrigDate", baselineOrigDate);
    data.put("baselineWarnPct", baselineWarnPct);
    data.put("baselineCritPct", baselineCritPct);
    data.put("baselineActive", baselineActive);

    // Blank, non-numeric or negative percentages all count as 0, so getQueryMode always receives a
    // value of 0 or more.
    try
    {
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

    int baselineHourIntVal = getBaselineHourIntVal(baselineHour);

    // A parseable hour switches the query to hourly rollup. The date format then gains a time part
    // and the hour is appended to the date, e.g. "15-03-2024" with hour "14" becomes "15-03-2024
    // 14".
    if (baselineHourIntVal != -1)
    {
      rollupMode = 1;
      sqlFormat = "'dd-MM-yyyy HH24:mi:ss'";

      processedBaselineDate = processedBaselineDate + " " + baselineHour;
    }

    m_log.debug("rollupMode: " + rollupMode);
    m_log.debug("sqlFormat: " + sqlFormat);
    m_log.debug("processedBaselineDate: " + processedBaselineDate);

    int queryMode = 0;

    queryMode = getQueryMode(mode, isRevisit, processedBaselineDate,
                             processedBaselineOrigDate, baselineWarnPctIntVal,
                             baselineCritPctIntVal);

    m_log.debug("queryMode: " + queryMode);

    // Only query mode 0 consults the cached thresholds from the edit thresholds page. Both the
    // cached dictionary and its "row" list must be present, and the converted array must be
    // non-null, before the cached values are passed on.
    if (queryMode == 0)
    {
      String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);

      if (cacheName == null)
      {
        cacheName = "";
      }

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
        cachedThrDataObj = getCachedThrDataObj(cachedThrList);

        // A null conversion means the cache holds no usable rows, so fall back to repository data
        // instead of passing null.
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

    getRepBaselineData(bajaContext, page, data, list, useCachedThrData, cachedThrDataObj,
                       sqlFormat, rollupMode, mode, queryMode, baselineName,
                       processedBaselineDate, baselineHour, processedBaselineOrigDate,
                       baselineWarnPct, baselineCritPct, baselineActive,
                       baselineWarnPctIntVal, baselineCritPctIntVal);

    m_log.debug("MetricBaselinesDataObject.getBaselineData(): OUT");

    return (data);
  }

  /**
   * Supplies the header and title for the copy-thresholds-from-baseline page. Target and baseline
   * names are read for debug logging only.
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
   * Supplies the delete confirmation page. The baseline name is inserted into CONFIRMATION_MSG_1
   * with MessageFormat. A null name is formatted as the text "null".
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
    String message = MessageFormat.format(delConfMsg, new Object[] {baselineName});
    data.put("confirmationMsg", message);

    m_log.debug("MetricBaselinesDataObject.getDeleteBaselineData(): OUT");

    return (data);
  }

  /**
   * The header is the target name followed by the baseline label. A missing target property gives
   * a header that starts with "null".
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
}
