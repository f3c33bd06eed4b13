package oracle.sysman.eml.mntr.target;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.EncodeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Builds UIX display rows for target lists. The list type in TargetListData selects which columns
 * each row gets.
 */
public class TargetData
{
  /**
   * Fills the display list of the given target list data with one row per
   * target of the current page (or of all targets when "show all" is active),
   * including availability, alert, policy, service and group member columns.
   * @param bajaContext
   * @param page
   * @param targetListData
   */
  private static void setupDisplayData(BajaContext    bajaContext,
                                       Page           page,
                                       TargetListData targetListData)
  {
    /*-----------------------------
     Initializing local variables
    -----------------------------*/
    HashMap localizedTargetTypeMap = new HashMap();
    int caseNumber = targetListData._type;
    GenDataObjectList displayList = null;

    // Without actual data this call only updates the paging state. It reuses the existing display
    // list and returns before any rows are built. If there is no display list either, paging state
    // is left untouched.
    if (targetListData._actualData == null)  // just need share by reference
    {
      displayList = targetListData._data;
      if (displayList == null) return;
    }
    else
    {
      displayList = new GenDataObjectList(true);
    }

    /*--------------------------
     Determine what to show
    --------------------------*/
    String nav = page.getProperty("tableNavValue");
    boolean all = false;
    int nextstart = 0;
    if(nav != null)
    {
      if(nav.equals("all"))
      {
        all = true;
      }
      else
      {
        try
        {
          // A numeric navigation value is the 1-based index of the first row to show. A value that
          // fails to parse falls back to 0. That shows the first page but leaves the stored "show
          // all" flag as it was.
          nextstart = Integer.parseInt(nav);
        }
        catch(NumberFormatException nfe)
        {
          nextstart = 0;
        }
      }
    }
    else
    {
      boolean curShowAll = targetListData.getListShowAll();
      if (curShowAll)
        all = true;
      else
        nextstart = targetListData.getListStart() + 1;
    }

    int listMaxSize = targetListData.getListMax();
    int counterStart = 0;
    int counterEnd = 0;

    // Pages hold at most 25 rows. With no start and no "all", rows 0 to min(25, listMax) are
    // shown.
    if (listMaxSize > 25)
      counterEnd = 25;
    else
      counterEnd = listMaxSize;

    if (nextstart > 0)
    {
      displayList.setShowAll(false);
      targetListData.setListShowAll(false);
      // A start beyond the list size resets to the first page instead of producing an empty range.
      if (nextstart > listMaxSize)
      {
        counterStart = 0;
        targetListData.setListStart(0);
      }
      else
      {
        counterStart = nextstart - 1;
        targetListData.setListStart(nextstart - 1);
      }
      // The end is clamped to the list size. For example, with listMax 60 and nextstart 51, rows
      // 50 to 59 are shown (counterStart 50, counterEnd 60). With nextstart 26, rows 25 to 49 are
      // shown.
      if (listMaxSize >= (counterStart + 25))
        counterEnd = counterStart + 25;
      else
        counterEnd = listMaxSize;

    }
    else if (all)
    {
      displayList.setShowAll(true);

      targetListData.setListShowAll((boolean) true);
      counterEnd = listMaxSize;
    }

    // Everything below runs only when actual data exists. Paging flags have already been stored on
    // targetListData at this point.
    if (targetListData._actualData == null) return;

    GenDataObjectList actualDataList = targetListData._actualData;

    ColumnInfo[] columnInfo = actualDataList.getColumnInfo();
    if (columnInfo != null)
    {
      displayList.setColumnInfo(columnInfo);
    }

    displayList.setSortState(actualDataList.getSortedColumnIndex(),
                             actualDataList.isSortedColumnAscending());
    // The new list replaces the previous display data, so rows are rebuilt on every call rather
    // than appended.
    targetListData._data = displayList;

    /*-----------------------------
     Initializing local variables
    -----------------------------*/

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        request);

    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    URLGenerator alertPageURLG = null;
    URLGenerator availPageURLG = null;
    HashMap alertURLMap = null;
    HashMap availURLMap = null;
    HashMap policyInformationURLMap = null;
    HashMap policyCriticalURLMap = null;
    HashMap policyWarningURLMap = null;

    // initialized the common lists for all targets
    Vector newColNames = targetListData._actualColumnNames;
    HashMap colMapping = targetListData._actualMetricShortNameMapping;
    HashMap metricMapping = targetListData._actualMetricMapping;
    HashMap racDBAvailSum = targetListData._actualRacAvailSummary;

    DictionaryData oneRow = null;
    DictionaryData dataRow = null;
    String targetName = null;
    String targetType = null;
    String ctxType = null;
    String displayName = null;
    String typeDisplayName = null;

    String currentStatusStr = null;
    int currentStatus = 0;
    String warningStr = null;
    int warning = 0;
    String criticalStr = null;
    int critical = 0;
    String perfWarningStr = null;
    int perfWarning = 0;
    String perfCriticalStr = null;
    int perfCritical = 0;
    String usageWarningStr = null;
    int usageWarning = 0;
    String usageCriticalStr = null;
    int usageCritical = 0;
    String policyInformationStr = null;
    int policyInformation = 0;
    String policyWarningStr = null;
    int policyWarning = 0;
    String policyCriticalStr = null;
    int policyCritical = 0;
    String policyComplianceScoreStr = null;
    int policyComplianceScore = -1;
    String hasMemberStatusStr = null;
    int hasMemberStatus = 0;

    String systemWarningStr = null;
    int systemWarning = 0;
    String systemCriticalStr = null;
    int systemCritical = 0;
    String systemTargetNameStr = null;
    String systemTargetTypeStr = null;
    String systemTargetDestStr = null;
    String systemUpStr = null;
    int systemUp = 0;
    String systemDownStr = null;
    int systemDown = 0;
    String systemErrStr = null;
    int systemErr = 0;
    String systemAgDownStr = null;
    int systemAgDown = 0;
    String systemUnreachableStr = null;
    int systemUnreachable = 0;
    String systemBlackoutStr = null;
    int systemBlackout = 0;
    String systemUnknownStr = null;
    int systemUnknown = 0;
    String testsUpStr = null;
    String testsDownStr = null;
    String testsUnknownStr = null;
    String testsWarningStr = null;
    String testsCriticalStr = null;
    String bcnCountStr = null;
    int testsUp = 0;
    int testsDown = 0;
    int testsUnknown = 0;
    int testsWarning = 0;
    int testsCritical = 0;
    int bcnCount = 0;

    /*-----------------------------------------------------------------------
     Run through the list of targets for the given target type
    -----------------------------------------------------------------------*/

    for (int k = counterStart; k < counterEnd; k++)
    {
      // Status icon paths are rebuilt for every row, because the system or aggregate-service
      // checks below may null them for this row only.
      String systemUpImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(1);
      String systemDownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(0);
      String systemErrImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(2);
      String systemAgDownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(3);
      String systemUnreachableImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(4);
      String systemBlackoutImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(5);
      String systemUnknownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(6);

      String testUpImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(1);
      String testDownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(0);
      String testUnknownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(6);

      // These stay empty unless no system target exists. In that case they carry the "not
      // available" text to the page.
      String systemNoData = "";
      String noData = "";
      dataRow = (DictionaryData) actualDataList.getActualItem(k);

      // get target name, type and displayName
      targetName = (String) dataRow.selectValue(null, "targetNameData");
      targetType = (String) dataRow.selectValue(null, "targetTypeData");
      // Without a context type on the page, "All Targets" is used in the gensvc alert links.
      ctxType = page.getProperty("ctxType");

      if (ctxType == null)
        ctxType = "All Targets";

      displayName = (String) dataRow.selectValue(null, "displayNameData");
      typeDisplayName = (String) dataRow.selectValue(null, "typeDisplayNameData");
      // Only the display name is encoded. It is used as the single-select short description, while
      // the target name is stored unchanged.
      displayName = EncodeUtil.encode(displayName);

      currentStatus = 0;
      currentStatusStr = (String) dataRow.selectValue(null, "currentStatusCode");
      // Counts are parsed without catching NumberFormatException. A non-numeric value in any count
      // field aborts the whole list, while a missing (null) value counts as 0.
      if (currentStatusStr != null)
        currentStatus = Integer.parseInt(currentStatusStr);

      warning = 0;
      warningStr = (String) dataRow.selectValue(null, "warningCountName");
      if (warningStr != null)
        warning = Integer.parseInt(warningStr);

      critical = 0;
      criticalStr = (String) dataRow.selectValue(null, "criticalCountName");
      if (criticalStr != null)
        critical = Integer.parseInt(criticalStr);

      perfWarning = 0;
      perfWarningStr = (String) dataRow.selectValue(null, "perfWarningCountNameKey");
      if (perfWarningStr != null)
        perfWarning = Integer.parseInt(perfWarningStr);

      perfCritical = 0;
      perfCriticalStr = (String) dataRow.selectValue(null, "perfCriticalCountNameKey");
      if (perfCriticalStr != null)
        perfCritical = Integer.parseInt(perfCriticalStr);

      usageWarning = 0;
      usageWarningStr = (String) dataRow.selectValue(null, "usageWarningCountNameKey");
      if (usageWarningStr != null)
        usageWarning = Integer.parseInt(usageWarningStr);

      usageCritical = 0;
      usageCriticalStr = (String) dataRow.selectValue(null, "usageCriticalCountNameKey");
      if (usageCriticalStr != null)
        usageCritical = Integer.parseInt(usageCriticalStr);

      policyInformation = 0;
      policyInformationStr = (String) dataRow.selectValue(null, "policyInformationCountName");
      if (policyInformationStr != null)
        policyInformation = Integer.parseInt(policyInformationStr);

      policyWarning = 0;
      policyWarningStr = (String) dataRow.selectValue(null, "policyWarningCountName");
      if (policyWarningStr != null)
        policyWarning = Integer.parseInt(policyWarningStr);

      policyCritical = 0;
      policyCriticalStr = (String) dataRow.selectValue(null, "policyCriticalCountName");
      if (policyCriticalStr != null)
        policyCritical = Integer.parseInt(policyCriticalStr);

      systemWarning = 0;
      systemWarningStr = (String) dataRow.selectValue(null, "systemWarningNameKey");
      if (systemWarningStr != null)
        systemWarning = Integer.parseInt(systemWarningStr);
      // Rewriting the string from the parsed int turns a missing value into "0" and normalizes the
      // text to plain decimal.
      systemWarningStr = systemWarning + "";

      systemCritical = 0;
      systemCriticalStr = (String) dataRow.selectValue(null, "systemCriticalNameKey");
      if (systemCriticalStr != null)
        systemCritical = Integer.parseInt(systemCriticalStr);
      systemCriticalStr = systemCritical + "";

      // -1 marks "no compliance score". Case 2 shows an empty cell only for negative scores. Case
      // 4 also blanks a score of 0, because it requires a score above 0.
      policyComplianceScore = -1;
      policyComplianceScoreStr = (String) dataRow.selectValue(null, "policyComplianceScore");
      if (policyComplianceScoreStr != null)
        policyComplianceScore = Integer.parseInt(policyComplianceScoreStr);

      systemUp = 0;
      systemUpStr = (String) dataRow.selectValue(null, "systemUpNameKey");
      if (systemUpStr != null)
        systemUp = Integer.parseInt(systemUpStr);
      systemUpStr = systemUp + "";

      systemDown = 0;
      systemDownStr = (String) dataRow.selectValue(null, "systemDownNameKey");
      if (systemDownStr != null)
        systemDown = Integer.parseInt(systemDownStr);
      systemDownStr = systemDown + "";

      systemErr = 0;
      systemErrStr = (String) dataRow.selectValue(null, "systemErrNameKey");
      if (systemErrStr != null)
        systemErr = Integer.parseInt(systemErrStr);
      systemErrStr = systemErr + "";

      systemAgDown = 0;
      systemAgDownStr = (String) dataRow.selectValue(null, "systemAgDownNameKey");
      if (systemAgDownStr != null)
        systemAgDown = Integer.parseInt(systemAgDownStr);
      systemAgDownStr = systemAgDown + "";

      systemUnreachable = 0;
      systemUnreachableStr = (String) dataRow.selectValue(null, "systemUnreachableNameKey");
      if (systemUnreachableStr != null)
        systemUnreachable = Integer.parseInt(systemUnreachableStr);
      systemUnreachableStr = systemUnreachable + "";

      systemBlackout = 0;
      systemBlackoutStr = (String) dataRow.selectValue(null, "systemBlackoutNameKey");
      if (systemBlackoutStr != null)
        systemBlackout = Integer.parseInt(systemBlackoutStr);
      systemBlackoutStr = systemBlackout + "";

      systemUnknown = 0;
      systemUnknownStr = (String) dataRow.selectValue(null, "systemUnknownNameKey");
      if (systemUnknownStr != null)
        systemUnknown = Integer.parseInt(systemUnknownStr);
      systemUnknownStr = systemUnknown + "";

      testsUp = 0;
      testsUpStr = (String)dataRow.selectValue(null, "testUpCountKey");
      if (testsUpStr != null)
        testsUp = Integer.parseInt(testsUpStr);
      testsUpStr = testsUp + "";

      testsDown = 0;
      testsDownStr = (String)dataRow.selectValue(null, "testDownCountKey");
      if (testsDownStr != null)
        testsDown = Integer.parseInt(testsDownStr);
      testsDownStr = testsDown + "";

      testsUnknown = 0;
      testsUnknownStr = (String)dataRow.selectValue(null, "testUnknownCountKey");
      if (testsUnknownStr != null)
        testsUnknown = Integer.parseInt(testsUnknownStr);
      testsUnknownStr = testsUnknown + "";

      testsWarning = 0;
      testsWarningStr = (String)dataRow.selectValue(null, "testWarningNameKey");
      if (testsWarningStr != null)
        testsWarning = Integer.parseInt(testsWarningStr);
      testsWarningStr = testsWarning + "";

      testsCritical = 0;
      testsCriticalStr = (String)dataRow.selectValue(null, "testCriticalNameKey");
      if (testsCriticalStr != null)
        testsCritical = Integer.parseInt(testsCriticalStr);
      testsCriticalStr = testsCritical + "";

      bcnCount = 0;
      bcnCountStr = (String)dataRow.selectValue(null, "monitoringBcnsCountKey");
      if (bcnCountStr != null)
        bcnCount = Integer.parseInt(bcnCountStr);
      bcnCountStr = bcnCount + "";

      // an aggregate service has no beacon count
      if (oracle.sysman.emSDK.util.tgt.TargetUtil.isAggregateService(request, targetType) )
      {
        // -1 marks a beacon count that does not apply. The display string is replaced by the "not
        // available" text.
        bcnCount = -1;
        bcnCountStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
      }

      // Populating system target info
      systemTargetNameStr = (String) dataRow.selectValue(null, "systemNameKey");
      systemTargetTypeStr = (String) dataRow.selectValue(null, "systemTypeKey");

      // Populating system targets
      if (systemTargetNameStr != null && systemTargetNameStr.length() != 0)
      {
        // Populating system target destination
        HashMap systemMap = new HashMap();
        systemMap.put("target", systemTargetNameStr);
        systemMap.put("type", systemTargetTypeStr);
        systemTargetDestStr = IntegrationManager.getTargetHomepageURL(
            servletContext, request, systemTargetTypeStr, systemMap);
      }
      else
      {
        // Without a system target, every system column shows either the "not available" text or an
        // empty string. Image paths and the homepage link are nulled, so no icon or link is
        // rendered for it.
        systemTargetNameStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemWarningStr = "";
        systemCriticalStr = "";
        systemNoData = rb.getString("DATA_NOT_AVAILABLE_STRING");
        noData = rb.getString("DATA_NOT_AVAILABLE_STRING");

        systemDownStr = "";
        systemUpStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemErrStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemAgDownStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemUnreachableStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemBlackoutStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemUnknownStr = rb.getString("DATA_NOT_AVAILABLE_STRING");

        systemUpImageStr = null;
        systemDownImageStr = null;
        systemErrImageStr = null;
        systemAgDownImageStr = null;
        systemUnreachableImageStr = null;
        systemBlackoutImageStr = null;
        systemUnknownImageStr = null;

        systemTargetDestStr = null;
      }

      String testsNoDataStr = "";
      String testsNoStatusDataStr = "";

      // an aggregate service has no beacon and test data
      if (oracle.sysman.emSDK.util.tgt.TargetUtil.isAggregateService(request, targetType) )
      {
        // Aggregate services show no test status icons. Nulling the image paths makes the render
        // flags below false, even for positive counts.
        testUpImageStr = null;
        testDownImageStr = null;

        bcnCountStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        testsUpStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        testsDownStr = "";
        testsWarningStr = "";
        testsCriticalStr = "";
        testsNoDataStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        testsNoStatusDataStr = rb.getString("DATA_NOT_AVAILABLE_STRING");

        // This test relies on line 447 having replaced a missing system name with the "not
        // available" text. For aggregate services it then blanks the remaining system status texts
        // as well.
        if (systemTargetNameStr.equals(rb.getString("DATA_NOT_AVAILABLE_STRING")) )
        {
          systemUpStr = "";
          systemErrStr = "";
          systemAgDownStr = "";
          systemUnreachableStr = "";
          systemBlackoutStr = "";
          systemUnknownStr = "";
        }

      }

      // Check for group member composite status
      hasMemberStatus = 0;
      hasMemberStatusStr = (String)dataRow.selectValue(null, "hasMemberStatusData");
      if (hasMemberStatusStr != null)
        hasMemberStatus = Integer.parseInt(hasMemberStatusStr);

      /*--------------------------
       Display targets on page
      --------------------------*/

      oneRow = new DictionaryData();

      if (targetListData._showTypeColumn)
      {
        String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,
            targetType);
        // When no localized label is found for the type, the display name read from the row is
        // kept.
        typeDisplayName = (localizedDisplayName!=null) ? localizedDisplayName : typeDisplayName;
      }

      oneRow.put("targetName", targetName);
      oneRow.put("typeName", typeDisplayName);

      /*----------------------------------------------------------
       Create link URLs to be parsed on the UIX and JSP pages
      ----------------------------------------------------------*/
      Map map = ContextUtil.getContext(page);

      alertURLMap = new HashMap();
      alertURLMap.put("target", targetName);
      alertURLMap.put("type", targetType);
      alertURLMap.put("timePeriod", "current");
      ContextUtil.setContext(alertURLMap,map);
      availURLMap = new HashMap();
      availURLMap.put("target", targetName);
      availURLMap.put("type", targetType);
      availURLMap.put("timePeriod", "byDay");
      ContextUtil.setContext(availURLMap,map);

      policyInformationURLMap = PolicyJspUtil.getPolicyURLMap(request, targetName, targetType, "information");
      ContextUtil.setContext(policyInformationURLMap,map);
      policyWarningURLMap = PolicyJspUtil.getPolicyURLMap(request, targetName, targetType, "warning");
      ContextUtil.setContext(policyWarningURLMap,map);
      policyCriticalURLMap = PolicyJspUtil.getPolicyURLMap(request, targetName, targetType, "critical");
      ContextUtil.setContext(policyCriticalURLMap,map);

      /*-------------------------------------------
       Add short description in single select view
      -------------------------------------------*/
      oneRow.put("singleSelectShortDesc", displayName);

      /*----------------------------------------------------------
       Create target links to be parsed on the UIX and JSP pages.
       In the em2go application only target types with a sitemap
       get a link.
      ----------------------------------------------------------*/
      if (EMServletUtil.isEm2goApp(request))
      {
        if (Em2goUtil.isTargetTypeSitemapSupported(targetType))
        {
          String configTargetDestURL = TargetUtil.getTargetDest(servletContext,
              request, page, targetName, targetType, map);
          oneRow.put("targetDest", configTargetDestURL);
        }
      }
      else
      {
        String configTargetDestURL = TargetUtil.getTargetDest(servletContext,
            request, page, targetName, targetType, map);
        oneRow.put("targetDest", configTargetDestURL);
      }

      oneRow.put("target", targetName);
      oneRow.put("type", targetType);

      // Cases 1, 4, 5 and 7 use the generic branch further down. Cases 3 and 6 use the service
      // layout, and every other case uses the target layout with availability and metric columns.
      if ( caseNumber != 1 && caseNumber != 4 && caseNumber != 5 && caseNumber != 7 )
      {
        if ( caseNumber == 6 || caseNumber == 3 )
        {
          oneRow.put("currentStatusCode", currentStatus+"");
          oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, currentStatus));
          availPageURLG = im.getPageURLGenerator(servletContext, request, "AVAILABILITY", availURLMap);

          // The availability URL is built first only to test for null. When present, it is
          // rebuilt: as an em2go path in the em2go application, otherwise from the generator
          // again.
          String availDest = availPageURLG.getURL(servletContext, request, availURLMap);
          if (availDest != null)
          {
             if (EMServletUtil.isEm2goApp(request))
             {
                availDest = TargetUtil.getDestination(request, page, targetName,
                        targetType, map, Em2goUtil.getEm2goPathForLink("monitoring/availOverview"), "byDay");
             }
             else
             {
                availDest = availPageURLG.getURL(servletContext, request, availURLMap);
             }
             oneRow.put("availDest", availDest);
          }
          oneRow.put("hasAvailability", "true");

          oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(srb, currentStatus));

          // performance alerts
          oneRow.put("perfWarningCountNameKey", perfWarning+"");
          oneRow.put("perfWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), perfWarning+""));
          oneRow.put("perfCriticalCountNameKey", perfCritical+"");

          if (oracle.sysman.emSDK.util.tgt.TargetUtil.isAggregateService(request, targetType))
          {
            HashMap serviceMap = new HashMap();
            serviceMap.put("target", targetName);
            serviceMap.put("type", targetType);
            serviceMap.put("alertsChoice", "Performance");
            serviceMap.put("event", "alertsSegForm_alertsChoice");

            // Alert links are set whenever the count is not negative, so a count of 0 still gets a
            // link.
            if (perfWarning >= 0)
              oneRow.put("perfWarningDestKey", new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "AGG_SERVICE_HOME_PAGE", serviceMap))
              .append("#")
              .append("alertsTable").toString());

            if (perfCritical >= 0)
              oneRow.put("perfCriticalDestKey", new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "AGG_SERVICE_HOME_PAGE", serviceMap))
              .append("#")
              .append("alertsTable").toString());
          }
          else
          {
            HashMap serviceMap = new HashMap();
            serviceMap.put("target", targetName);
            serviceMap.put("type", targetType);
            serviceMap.put("ctxType", ctxType);
            serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");
            serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "Performance");
            // Each alerts link is built twice from the same map, changing only "severityType". The
            // link built with 25 is used for the critical column and the one with 20 for the
            // warning column. The put before each getLink call decides which is which.
            serviceMap.put("severityType", String.valueOf(25));
            String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);
            serviceMap.put("severityType", String.valueOf(20));
            String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);

            if (perfWarning >= 0)
              oneRow.put("perfWarningDestKey", alertsLinkWarning);

            if (perfCritical >= 0)
              oneRow.put("perfCriticalDestKey", alertsLinkCritical);
          }

          oneRow.put("perfCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), perfCritical+""));
          oneRow.put("perfWarningStyle", getWarningStyle());
          oneRow.put("perfCriticalStyle", getCriticalStyle());

          // usage alerts
          oneRow.put("usageWarningCountNameKey", usageWarning+"");
          oneRow.put("usageWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), usageWarning+""));
          oneRow.put("usageCriticalCountNameKey", usageCritical+"");
          oneRow.put("usageCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), usageCritical+""));
          oneRow.put("usageWarningStyle", getWarningStyle());
          oneRow.put("usageCriticalStyle", getCriticalStyle());

          if (oracle.sysman.emSDK.util.tgt.TargetUtil.isAggregateService(request, targetType))
          {
            HashMap serviceMap = new HashMap();
            serviceMap.put("target", targetName);
            serviceMap.put("type", targetType);
            serviceMap.put("alertsChoice", "Usage");
            serviceMap.put("event", "alertsSegForm_alertsChoice");

            if (usageWarning >= 0)
              oneRow.put("usageWarningDestKey", new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "AGG_SERVICE_HOME_PAGE", serviceMap))
              .append("#")
              .append("alertsTable").toString());

            if (usageCritical >= 0)
              oneRow.put("usageCriticalDestKey", new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "AGG_SERVICE_HOME_PAGE", serviceMap))
              .append("#")
              .append("alertsTable").toString());
          }
          else
          {
            HashMap serviceMap = new HashMap();
            serviceMap.put("target", targetName);
            serviceMap.put("type", targetType);
            serviceMap.put("ctxType", ctxType);
            serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");
            serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "Usage");
            serviceMap.put("severityType", String.valueOf(25));
            String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);
            serviceMap.put("severityType", String.valueOf(20));
            String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);

            if (usageWarning >= 0)
              oneRow.put("usageWarningDestKey", alertsLinkWarning);

            if (usageCritical >= 0)
              oneRow.put("usageCriticalDestKey", alertsLinkCritical);
          }

          // alert detail links of the service itself
          HashMap sMap = new HashMap();
          sMap.put("target", targetName);
          sMap.put("type", targetType);
          sMap.put("timePeriod", "current");
          sMap.put("alertType", "warning");
          String url = IntegrationManager.getPageURL(servletContext, request, "ALERT_DETAILS", sMap);
          oneRow.put("statusWarningDest", url);
          sMap.put("alertType", "critical");
          url = IntegrationManager.getPageURL(servletContext, request, "ALERT_DETAILS", sMap);
          oneRow.put("statusCriticalDest", url);

          // system target columns
          oneRow.put("systemNameKey", systemTargetNameStr);
          if (systemTargetDestStr != null)
            oneRow.put("systemTargetDest", systemTargetDestStr);

          oneRow.put("systemWarningNameKey", systemWarningStr);
          oneRow.put("systemCriticalNameKey", systemCriticalStr);

          HashMap serviceMap = new HashMap();
          serviceMap.put("target", targetName);
          serviceMap.put("type", targetType);
          serviceMap.put("ctxType", ctxType);
          serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");
          serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "SYSTEM_ALERTS");
          serviceMap.put("severityType", String.valueOf(25));
          String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);
          serviceMap.put("severityType", String.valueOf(20));
          String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);

          if (systemCritical >= 0)
          {
            oneRow.put("systemAlertsCritical", alertsLinkCritical);
            oneRow.put("systemCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), systemCritical+""));
          }

          if (systemWarning >= 0)
          {
            oneRow.put("systemAlertsWarning", alertsLinkWarning);
            oneRow.put("systemWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), systemWarning+""));
          }

          // links to the current availability of the system members by status
          String destPage = "monitoring/availCurrent";
          // propsMap is reused across the status links below. Each block overwrites "curStatus"
          // before building its URL, so only the value set just before each call takes effect.
          HashMap propsMap = new HashMap(5);
          propsMap.put("target", systemTargetNameStr);
          propsMap.put("type", systemTargetTypeStr);
          propsMap.put("svcTarget", targetName);
          propsMap.put("svcType", targetType);
          HashMap eventMap = new HashMap(1);
          eventMap.put("event", "refresh");

          // Status counts and their links are added only for positive counts. The "curStatus"
          // values 0 to 6 match the icon indexes used for the same statuses when the image paths
          // are built.
          if (systemUp > 0)
          {
            oneRow.put("systemUpNameKey", systemUpStr);
            propsMap.put("curStatus", "1");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemUpDestKey", systemDest);
          }

          if (systemDown > 0)
          {
            oneRow.put("systemDownNameKey", systemDownStr);
            propsMap.put("curStatus", "0");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemDownDestKey", systemDest);
          }

          if (systemErr > 0)
          {
            oneRow.put("systemErrNameKey", systemErrStr);
            propsMap.put("curStatus", "2");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemErrDestKey", systemDest);
          }

          if (systemAgDown > 0)
          {
            oneRow.put("systemAgDownNameKey", systemAgDownStr);
            propsMap.put("curStatus", "3");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemAgDownDestKey", systemDest);
          }

          if (systemUnreachable > 0)
          {
            oneRow.put("systemUnreachableNameKey", systemUnreachableStr);
            propsMap.put("curStatus", "4");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemUnreachableDestKey", systemDest);
          }

          if (systemBlackout > 0)
          {
            oneRow.put("systemBlackoutNameKey", systemBlackoutStr);
            propsMap.put("curStatus", "5");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemBlackoutDestKey", systemDest);
          }

          if (systemUnknown > 0)
          {
            oneRow.put("systemUnknownNameKey", systemUnknownStr);
            propsMap.put("curStatus", "6");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemUnknownDestKey", systemDest);
          }

          oneRow.put("noSystemData", systemNoData);
          oneRow.put("noData", noData);

          // status icons of the system and the tests
          if (systemUpImageStr != null && systemUp > 0)
          {
            oneRow.put("systemUpImageKey", systemUpImageStr);
            oneRow.put("renderSystemUpKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemUpKey", Boolean.FALSE);

          if (systemDownImageStr != null && systemDown > 0)
          {
            oneRow.put("systemDownImageKey", systemDownImageStr);
            oneRow.put("renderSystemDownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemDownKey", Boolean.FALSE);

          if (systemErrImageStr != null && systemErr > 0)
          {
            oneRow.put("systemErrImageKey", systemErrImageStr);
            oneRow.put("renderSystemErrKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemErrKey", Boolean.FALSE);

          if (systemAgDownImageStr != null && systemAgDown > 0)
          {
            oneRow.put("systemAgDownImageKey", systemAgDownImageStr);
            oneRow.put("renderSystemAgDownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemAgDownKey", Boolean.FALSE);

          if (systemUnreachableImageStr != null && systemUnreachable > 0)
          {
            oneRow.put("systemUnreachableImageKey", systemUnreachableImageStr);
            oneRow.put("renderSystemUnreachableKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemUnreachableKey", Boolean.FALSE);

          if (systemBlackoutImageStr != null && systemBlackout > 0)
          {
            oneRow.put("systemBlackoutImageKey", systemBlackoutImageStr);
            oneRow.put("renderSystemBlackoutKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemBlackoutKey", Boolean.FALSE);

          if (systemUnknownImageStr != null && systemUnknown > 0)
          {
            oneRow.put("systemUnknownImageKey", systemUnknownImageStr);
            oneRow.put("renderSystemUnknownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemUnknownKey", Boolean.FALSE);

          if (testUpImageStr != null && testsUp > 0)
          {
            oneRow.put("testUpImageKey", testUpImageStr);
            oneRow.put("renderTestUpKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderTestUpKey", Boolean.FALSE);

          if (testDownImageStr != null && testsDown > 0)
          {
            oneRow.put("testDownImageKey", testDownImageStr);
            oneRow.put("renderTestDownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderTestDownKey", Boolean.FALSE);

          if (testUnknownImageStr != null && testsUnknown > 0)
          {
            oneRow.put("testUnknownImageKey", testUnknownImageStr);
            oneRow.put("renderTestUnknownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderTestUnknownKey", Boolean.FALSE);

          // key test alerts
          oneRow.put("testWarningNameKey", testsWarningStr);
          oneRow.put("testCriticalNameKey", testsCriticalStr);
          oneRow.put("dataAvailable", testsNoDataStr);

          serviceMap = new HashMap();
          serviceMap.put("target", targetName);
          serviceMap.put("type", targetType);
          serviceMap.put("ctxType", ctxType);
          serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");
          serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "KEY_TEST_ALERTS");
          serviceMap.put("severityType", String.valueOf(25));
          alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);
          serviceMap.put("severityType", String.valueOf(20));
          alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);

          if (testsCritical >= 0)
          {
            oneRow.put("testCriticalDestKey", alertsLinkCritical);
            oneRow.put("testCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), testsCritical+""));
          }

          if (testsWarning >= 0)
          {
            oneRow.put("testWarningDestKey", alertsLinkWarning);
            oneRow.put("testWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), testsWarning+""));
          }

          // test status counts; "not available" unless some count is positive
          testsNoStatusDataStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
          if (testsUp > 0)
          {
            oneRow.put("testUpCountKey", testsUpStr);
            testsNoStatusDataStr = "";
          }

          if (testsDown > 0)
          {
            oneRow.put("testDownCountKey", testsDownStr);
            testsNoStatusDataStr = "";
          }

          if (testsUnknown > 0)
          {
            oneRow.put("testUnknownCountKey", testsUnknownStr);
            testsNoStatusDataStr = "";
          }

          oneRow.put("testStatusAvailable", testsNoStatusDataStr);
          oneRow.put("monitoringBcnsCountKey", bcnCountStr);
        }
        else
        {
          String targetGUID = (String) dataRow.selectValue(null, "targetGUIDData");

          String dataGuardStatus = (String) dataRow.selectValue(null, "dataGuardStatusData");

          oneRow.put("currentStatusCode", currentStatus+"");
          oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, currentStatus));

          availPageURLG = im.getPageURLGenerator(servletContext, request, "AVAILABILITY", availURLMap);
          String availDest = availPageURLG.getURL(servletContext, request, availURLMap);
          if (availDest != null)
            oneRow.put("availDest", availDest);

          oneRow.put("hasAvailability", "true");

          oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(srb, currentStatus));

          // With a Data Guard status, case 2 appends ":" to the type name and adds the status,
          // localized for the client locale.
          if (caseNumber == 2)
          {
             if (dataGuardStatus != null)
             {
               oneRow.put("typeName", typeDisplayName+":");

               Locale locale = NLSUtil.getClientLocale(request);
               oneRow.put("DataGuardStatus",  getLocalizedDataGuardStatus(dataGuardStatus, locale));

             }
             else
             {
               oneRow.put("typeName", typeDisplayName);
             }
          }

          // populate warning/critical alert counts and links
          if ( hasMemberStatus == 1 || currentStatus == 1 )
          {
            oneRow.put("warningCountName", warning+"");
            oneRow.put("warningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), warning+""));

            oneRow.put("criticalCountName", critical+"");
            oneRow.put("criticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), critical+""));

            oneRow.put("warningStyle", getWarningStyle());
            oneRow.put("criticalStyle", getCriticalStyle());

            // RAC database: show how many instances are up
            if (targetType.equals("rac_database"))
            {
              // This flag is added before the alert-detail links are built, so RAC database links
              // carry it. The map is new for each row, so the flag does not carry over.
              alertURLMap.put("memberStatus", "true");

              // RAC availability totals are keyed by target GUID plus ".totalcount" or ".upcount".
              // With 4 total and 3 up, the row shows the "AVAIL_DETAIL" summary with the
              // partially-up icon. When all are up or a count is missing, nothing changes.
              Integer totalCount = (Integer) racDBAvailSum.get(targetGUID + ".totalcount");
              Integer upCount = (Integer) racDBAvailSum.get(targetGUID + ".upcount");

              if (totalCount != null && upCount != null && totalCount.compareTo(upCount) > 0)
              {
                oneRow.put("instStatSum", MessageFormat.format(srb.getString("AVAIL_DETAIL"), upCount, totalCount) );
                oneRow.put("currentStatusSrc", request.getContextPath()+"/images/partially_up.gif");
              }
            }

            String dPage = null;

            alertURLMap.put("alertType", "warning");
            alertPageURLG = im.getPageURLGenerator(servletContext, request, "ALERT_DETAILS", alertURLMap);

            // Each alert link depends on the "alertType" put just before it. The warning and
            // critical URLs share alertURLMap, so each put must come before its matching getURL
            // call.
            alertPageURLG = im.getPageURLGenerator(servletContext, request, "ALERT_DETAILS", alertURLMap);
            dPage = alertPageURLG.getURL(servletContext, request, alertURLMap);
            // A null page name leaves the status link unset, so no link is shown.
            String alertDest = Em2goUtil.getPageName(request, dPage);
            if (alertDest != null)
                oneRow.put("statusWarningDest", alertDest);

            alertURLMap.put("alertType", "critical");
            alertPageURLG = im.getPageURLGenerator(servletContext, request, "ALERT_DETAILS", alertURLMap);
            dPage = alertPageURLG.getURL(servletContext, request, alertURLMap);
            alertDest = Em2goUtil.getPageName(request, dPage);
            if (alertDest != null)
                oneRow.put("statusCriticalDest", alertDest);
          }

          // populate policy information/warning/critical and score fields
          if (caseNumber == 2)
          {
            oneRow.put("policyInformationCountName", String.valueOf(policyInformation));
            oneRow.put("policyInformationShortDesc", MessageFormat.format(srb.getString("POLICY_INFORMATION_SHORT_DESC"), String.valueOf(policyInformation)));

            oneRow.put("policyWarningCountName", String.valueOf(policyWarning));
            oneRow.put("policyWarningShortDesc", MessageFormat.format(srb.getString("POLICY_WARNING_SHORT_DESC"), String.valueOf(policyWarning)));

            oneRow.put("policyCriticalCountName", String.valueOf(policyCritical));
            oneRow.put("policyCriticalShortDesc", MessageFormat.format(srb.getString("POLICY_CRITICAL_SHORT_DESC"), String.valueOf(policyCritical)));

            oneRow.put("policyInformationStyle", getInformationStyle());
            oneRow.put("policyWarningStyle", getWarningStyle());
            oneRow.put("policyCriticalStyle", getCriticalStyle());

            if(policyInformation > 0)
              oneRow.put("policyInformationDest",new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyInformationURLMap))
              .append("&event=")
              .append("doSearch").toString());

            if(policyWarning > 0)
              oneRow.put("policyWarningDest",new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyWarningURLMap))
              .append("&event=")
              .append("doSearch").toString());

            if(policyCritical > 0)
              oneRow.put("policyCriticalDest",new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyCriticalURLMap))
              .append("&event=")
              .append("doSearch").toString());

            oneRow.put("policyComplianceScore", policyComplianceScore < 0 ?"":String.valueOf(policyComplianceScore));
          }

          // populate current metric data attached to severity columns
          if (currentStatus == 1)
          {
            Iterator metricKeys = colMapping.keySet().iterator();

            while (metricKeys.hasNext())
            {
              // Metric columns are filled only when the current status is 1. Each column id is
              // looked up in both colMapping and metricMapping.
              String metricKey = (String) metricKeys.next(); //this is column id
              String targetKey = targetGUID + metricKey;
              String metricName = (String) metricMapping.get(metricKey);

              // The metric mapping value must have the form "metric|column". For "a|b" this gives
              // metric "a" and column "b". A value without "|" makes indexOf return -1, and
              // substring(0, -1) then throws.
              String metric = metricName.substring(0, metricName.indexOf("|"));
              String metricColumn = metricName.substring(metricName.indexOf("|")+1,
                                                         metricName.length());

              String metShortName = (String) colMapping.get(metricKey);
              String value = (String) dataRow.selectValue(null, metShortName+"currentValue");

              if (value != null)
              {
                oneRow.put(metShortName+"currentValue", value);
                if (EMServletUtil.isEm2goApp(request))
                {
                  String destPageEm2go =
                      ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink(
                          "monitoring/metricDetail"));
                  oneRow.put(metShortName+"currentUrl", TargetUtil.getMetricDetailDest(destPageEm2go,
                    page, targetName, targetType, map, metric, metricColumn,
                    "byDay",
                    null, false, false));
                }
                else
                  oneRow.put(metShortName+"currentUrl", TargetUtil.getMetricDetailDest(request,
                    page, targetName, targetType, map, metric, metricColumn,
                    "byDay"));

                String severityStr = (String) dataRow.selectValue(null, metShortName+"severity");
                // Unlike the counts above, a malformed severity is tolerated and treated as 0. No
                // severity icon or label is added then.
                int severity = 0; // 0 means undefined. link won't be displayed
                if (severityStr != null)
                {
                  try
                  {
                    severity = Integer.parseInt(severityStr);
                  }
                  catch (NumberFormatException e) {severity = 0;}
                }

                if (severity != 0)
                {
                  oneRow.put(metShortName+"severity",MetricUtil.getSeverityIconDest(request, severity));
                  oneRow.put(metShortName+"severityDesc", MetricUtil.getSeverityLabel(request, severity));
                }
              }
              else // no current value: a RAC database shows its severity icon or a not-applicable value
              {
                // When a metric has no current value, only a RAC database gets either a severity
                // icon linking to the components table or a "not applicable" value. Other types
                // leave the cell empty.
                if (targetType.equals("rac_database"))
                {
                  String severityStr = (String) dataRow.selectValue(null, metShortName+"severity");
                  int severity = 0; // 0 means undefined. link won't be displayed
                  if (severityStr != null)
                  {
                    try
                    {
                      severity = Integer.parseInt(severityStr);
                    }
                    catch (NumberFormatException e) {severity = 0;}
                  }
                  if (severity != 0)
                  {
                    oneRow.put(metShortName+"severity",MetricUtil.getSeverityIconDest(request, severity));
                    oneRow.put(metShortName+"RAC_SEVERITY_ICON_URL", TargetUtil.getTargetDest(servletContext, request, page, targetName, targetType, map)+"#compsTable");
                  }
                  else
                  {
                    oneRow.put(metShortName+"currentValue", srb.getString("NOT_APPLICABLE_SHORT"));
                  }
                }
              }
            } // end of while metric keys
          }
        }
      }
      else
      {
        if ( caseNumber != 7 )
        {
          // Targets with a composite member status show no own availability. "hasAvailability" is
          // "false" then.
          if ( hasMemberStatus != 1 )
          {
            oneRow.put("currentStatusCode", currentStatus+"");
            oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, currentStatus));
            availPageURLG = im.getPageURLGenerator(servletContext, request, "AVAILABILITY", availURLMap);
            String availDest = availPageURLG.getURL(servletContext, request, availURLMap);
            if (availDest != null)
            {
               if (EMServletUtil.isEm2goApp(request))
               {
                  availDest = TargetUtil.getDestination(request, page, targetName,
                         targetType, map, Em2goUtil.getEm2goPathForLink("monitoring/availOverview"), "byDay");
               }
               else
               {
                  availDest = availPageURLG.getURL(servletContext, request, availURLMap);
               }
               oneRow.put("availDest", availDest);
            }
            oneRow.put("hasAvailability", "true");
            oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(srb, currentStatus));
          }
          else
            oneRow.put("hasAvailability", "false");
        }

        // populate warning/critical alert counts and links
        if ( caseNumber != 1 &&
             ( hasMemberStatus == 1 || currentStatus == 1 ) ||
               caseNumber == 7  )
        {
          oneRow.put("warningCountName", warning+"");
          oneRow.put("warningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), warning+""));

          oneRow.put("criticalCountName", critical+"");
          oneRow.put("criticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), critical+""));

          oneRow.put("warningStyle", getWarningStyle());
          oneRow.put("criticalStyle", getCriticalStyle());

          if (hasMemberStatus == 1)
          {
            // "map" is the page context returned by ContextUtil.getContext and is shared by every
            // row. Keys put into it here stay for later rows and for other links built from it.
            // That is why "memberStatus" is removed again after the URLs are built.
            map.put("memberStatus", "true");
          }

          map.put("target", targetName);
          map.put("type", targetType);
          map.put("curStatus", "1");
          map.put("timePeriod", "current");
          map.put("alertType", "warning");
          String url = IntegrationManager.getPageURL(servletContext, request,
                 "ALERT_DETAILS", map);
          oneRow.put("statusWarningDest", url);

          map.put("alertType", "critical");
          url = IntegrationManager.getPageURL(servletContext, request,
                 "ALERT_DETAILS", map);
          oneRow.put("statusCriticalDest", url);

          // Removing the key keeps a group's member-status flag from leaking into the next row's
          // alert links.
          if (hasMemberStatus == 1)
            map.remove("memberStatus");
        }

        // populate policy information/warning/critical and score fields
        if ( caseNumber != 1 )
        {
          oneRow.put("policyInformationCountName", policyInformation+"");
          oneRow.put("policyInformationShortDesc", MessageFormat.format(srb.getString("POLICY_INFORMATION_SHORT_DESC"), policyInformation+""));

          oneRow.put("policyWarningCountName", policyWarning+"");
          oneRow.put("policyWarningShortDesc", MessageFormat.format(srb.getString("POLICY_WARNING_SHORT_DESC"), policyWarning+""));

          oneRow.put("policyCriticalCountName", policyCritical+"");
          oneRow.put("policyCriticalShortDesc", MessageFormat.format(srb.getString("POLICY_CRITICAL_SHORT_DESC"), policyCritical+""));

          oneRow.put("policyInformationStyle", getInformationStyle());
          oneRow.put("policyWarningStyle", getWarningStyle());
          oneRow.put("policyCriticalStyle", getCriticalStyle());

          // Policy violation links are added only for positive counts, unlike the alert links
          // above, which also link a zero.
          if(policyInformation > 0)
            oneRow.put("policyInformationDest",new StringBuilder()
            .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyInformationURLMap))
            .append("&event=")
            .append("doSearch").toString());

          if(policyWarning > 0)
            oneRow.put("policyWarningDest",new StringBuilder()
            .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyWarningURLMap))
            .append("&event=")
            .append("doSearch").toString());

          if(policyCritical > 0)
            oneRow.put("policyCriticalDest",new StringBuilder()
            .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyCriticalURLMap))
            .append("&event=")
            .append("doSearch").toString());

          if ( caseNumber == 4 )
          {
            oneRow.put("policyComplianceScore", policyComplianceScore > 0?String.valueOf(policyComplianceScore):"");
          }
        }

        // populate group by type members
        if ( caseNumber == 5 ||
             caseNumber == 7 )
        {
          String mType0 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE0");
          String mType1 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE1");
          String mType2 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE2");
          String mTypeInt0 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE_INT0");
          String mTypeInt1 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE_INT1");
          String mTypeInt2 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE_INT2");
          String mTypeCount0 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE_COUNT0");
          String mTypeCount1 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE_COUNT1");
          String mTypeCount2 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE_COUNT2");

          // Only member types 0 and 1 are localized. Type 2 is shown as stored.
          mType0 = getLocalizedTargetTypeLabel(request, localizedTargetTypeMap,
                                               mTypeInt0, mType0);
          mType1 = getLocalizedTargetTypeLabel(request, localizedTargetTypeMap,
                                               mTypeInt1, mType1);
          oneRow.put("GROUP_MEMBER_TYPE0", mType0);
          oneRow.put("GROUP_MEMBER_TYPE1", mType1);
          oneRow.put("GROUP_MEMBER_TYPE2", mType2);

          HashMap memberMap = new HashMap();
          memberMap.put("target", targetName);
          memberMap.put("type", targetType);
          String memberLink = URLUtil.getURL(ServletUtil.getServletContextPath(request,"target/groups/view/members"), memberMap);

          oneRow.put("GROUP_MEMBER_TYPE_COUNT0", mTypeCount0);
          // "".equals(null) is false, so a missing count is treated like a present one. Only an
          // empty string hides the row.
          if ( !"".equals(mTypeCount0) ) // put count0
          {
            memberMap.put("event", "searchTargets");
            // memberMap is shared by the member links in this row. "searchType" is overwritten for
            // each row before its URL is built.
            memberMap.put("searchType", mTypeInt0);
            String dest = URLUtil.getURL(ServletUtil.getServletContextPath(request,"target/groups/view/members"), memberMap);

            oneRow.put("GROUP_MEMBER_TYPE_COUNT_DEST0", dest);
            oneRow.put("SHOW_ROW_0", Boolean.TRUE);
          }
          else
          {
            oneRow.put("SHOW_ROW_0", Boolean.FALSE); //hide row if no count for row 0
          }

          oneRow.put("GROUP_MEMBER_TYPE_COUNT1", mTypeCount1);
          if ( !"".equals(mTypeCount1) ) // put count1
          {
            memberMap.put("event", "searchTargets");
            memberMap.put("searchType", mTypeInt1);
            String dest = URLUtil.getURL(ServletUtil.getServletContextPath(request,"target/groups/view/members"), memberMap);

            oneRow.put("GROUP_MEMBER_TYPE_COUNT_DEST1", dest);
            oneRow.put("SHOW_ROW_1", Boolean.TRUE);
          }
          else
          {
            oneRow.put("SHOW_ROW_1", Boolean.FALSE); //hide row if no count for row 1
          }

          oneRow.put("GROUP_MEMBER_TYPE_COUNT2", mTypeCount2);
          if ( !"".equals(mTypeCount2) ) // put count2
          {
            // A third count links to the unfiltered member list, built before any search keys were
            // added to memberMap.
            oneRow.put("GROUP_MEMBER_TYPE_COUNT_DEST2", memberLink);

            oneRow.put("SHOW_ROW_2", Boolean.TRUE);
          }
          else if ( !"".equals(mType2) && "".equals(mTypeCount2) ) // no count2 number but still need the link
          {
            memberMap.put("event", "searchTargets");
            memberMap.put("searchType", "");
            String dest = URLUtil.getURL(ServletUtil.getServletContextPath(request,"target/groups/view/members"), memberMap);
            oneRow.put("more", dest);

            oneRow.put("SHOW_ROW_2", Boolean.TRUE);
          }
          else
          {
            oneRow.put("SHOW_ROW_2", Boolean.FALSE); //hide row if no count for row 2
          }
        }

      }//end if case target

      // populate any additional property columns
      if (targetListData._propMap != null)
      {
        String propName;
        String propVal;
        Iterator propKeys = targetListData._propMap.keySet().iterator();
        while (propKeys.hasNext())
        {
          propName = (String)propKeys.next();
          propVal = (String)dataRow.selectValue(null, "PROP_"+propName);
          if (propVal != null)
            oneRow.put("PROP_"+propName, propVal);
        }
      }

      // Rows are added in page order. For a page window, the display list holds only the rows from
      // counterStart to counterEnd.
      displayList.addItem(oneRow);
    }// end of for loop

  } //end of function setupDisplayData

}
