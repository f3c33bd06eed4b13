package oracle.sysman.emSDK.page.mtrx.bsln;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.chart.ChartDataByKey;
import oracle.sysman.emSDK.chart.ChartDataSource;

/**
 * This class encapsulates the presentation of a DataSource.
 */

public class DataSourceView extends BaselineContentView 
                            implements BaselineMetricMetadata {

  private static final short _CHART_CONTEXT_NONE = 0;

  private static final short _CHART_CONTEXT_DISTRIBUTION = 1;

  private static final short _CHART_CONTEXT_NORMALIZATION = 2;

  public static final String ATTR_GUID                   = "guid";

  public static final String ATTR_METRICLABEL            = "metricLabel";

  public static final String ATTR_REGISTRATIONSTATUS     = "registrationStatus";

  public static final String ATTR_THRESHOLDTYPE          = "thresholdType";

  public static final String ATTR_WARNINGLEVEL           = "warningLevel";

  public static final String ATTR_CRITICALLEVEL          = "criticalLevel";

  public static final String ATTR_OCCURRENCES            = "occurrences";

  public static final String ATTR_NODATAACTION           = "noDataAction";

  public static final String ATTR_DETAILIMAGE            = "detailImage";

  public static final String ATTR_ASSESSMENTTOTAL        = "assessmentTotalValues";

  public static final String ATTR_ASSESSMENTDISTINCT     = "assessmentDistinctValues";

  public static final String ATTR_ASSESSMENTRESULTIMAGE  = "assessmentResultImage";
  
  public static final String ATTR_MODELFITQUALITYIMAGE   = "modelFitQualityImage";

  public static final String ATTR_DETAILURI              = "detailURI";

  public static final String ATTR_DISTRIBUTIONCHARTDATASOURCE     = "distributionChartDataSource";
  public static final String ATTR_NORMALIZATIONCHARTDATASOURCE    = "normalizationChartDataSource";

  /**
   * The previously constructed DataSource against which this item will present some information.
   */
  protected DataSource m_dataSource = null;

  /**
   * The previously constructed data for this item.
   */
  protected DataSourceViewData m_dataObject = null;

  /**
   * The database metric label.
   */
  protected String m_metricLabel = null;

  /**
   * Constructs a view presenting the supplied data source within the page view.
   */
  public DataSourceView(BaselinePageView pageView,
                        DataSource dataSource) {
    super(pageView);
    m_dataSource = dataSource;
    m_dataObject = null;
    m_metricLabel = null;
  }

  /**
   * Returns the source to which this rule presents some information.
   */
  public DataSource getDataSource() {
    return (m_dataSource);
  }

  /**
   * Returns the rule guid.
   */
  public String getGuid() {
    return m_dataSource.getGuid();
  }
  
  /**
   * Returns the rule target type.
   */
  public String getTargetType() {
    return m_dataSource.getTargetType();
  }

  /**
   * Returns the rule metric name.
   */
  public String getMetricName() {
    return m_dataSource.getMetricName();
  }

  /**
   * Returns the rule metric column.
   */
  public String getMetricColumn() {
    return m_dataSource.getMetricColumn();
  }

  /**
   * Returns the rule metric label.
   */
  public String getMetricLabel() {
    // The label is computed once and cached. Later changes to the data source's key or display
    // resources are not reflected.
    if (null == m_metricLabel) {
     String keyValue = m_dataSource.getKeyValue();
     // Transposed sources are labeled by their key value alone.
     if (m_dataSource.isTransposed()) {
      m_metricLabel = keyValue;
     }
     else {
        String metricColumn = m_dataSource.getMetricColumn();
        m_metricLabel = metricColumn;
        String[] msgID = new String[1];
        String[] msgDefault = new String[1];
        ArrayList resources = new ArrayList(2);
        m_dataSource.getMetricDisplay(resources,
                                      msgID,
                                      msgDefault);

        // if default message provided, use it as an override.
        if (null != msgDefault[0]) {
          m_metricLabel = msgDefault[0];
        }


        // if message key provided, try to look up the NLS resource bundle prefixes
        // passed from the agent, and use it as an override of that override.
        if (null != msgID[0]) {
          // Only the first resource bundle prefix is tried. If the key is missing, the label keeps
          // the default text or the column name.
          if (resources.size() > 0) {
            try {
              String resource = (String)resources.get(0);
              m_metricLabel = ResourceBundle.getBundle(resource,
                                                       getLocale()).getString(msgID[0]);
            }
            catch (MissingResourceException mrx) {
              BaselinePageView.s_log.error(mrx.getMessage(),mrx);
            }
          }
        }

        // append the key value, if non-empty, to the label.
        if ((null != keyValue) && (keyValue.length() > 0) && (!(" ".equals(keyValue)))) {
          m_metricLabel += ": " + keyValue;
        }
      }
    }
    return (m_metricLabel);
  }

  /**
   * Returns the rule metric category.
   */
  public String getCategory() {
    return m_dataSource.getCategory();
  }
  
  /**
   * Indicates whether this rule's metric supports metric identifiers,
   * their being a unique identifier associated wih a metric type which
   * unambiguously identifies that metric throughout the metric system.
   */
  public boolean supportsMetricId() {
    return m_dataSource.supportsMetricId();
  };

  /**
   * Returns the rule metric identifier (if supported).
   */
  public int getMetricId() {
    return m_dataSource.getMetricId();
  }

  /**
   * Indicates whether this rule is transposed (with multiple rows being
   * returned from the target).
   */
  public boolean isTransposed() {
    return m_dataSource.isTransposed();
  }

  /**
   * Returns the rule registration status.
   */
  public String getRegistrationStatus() {
    return (getBundle().getString(m_dataSource.isRegistered() ? "ATTRVAL_REGISTERED" : "ATTRVAL_UNREGISTERED"));
  }

  /**
   * Returns the threshold type.
   */
  public String getThresholdType() {
    String methodText = "";
    String methodID = null;
    String method = m_dataSource.getThresholdMethod();
    if ("SIGLVL".equals(method)) {
      methodID = "ATTRVAL_SIGLVL";
    }
    else if ("PCTMAX".equals(method)) {
      methodID = "ATTRVAL_PCTMAX";
    }
    else if ("NULL".equals(method) || (null == method)) {
      methodID = "ATTRVAL_NONE";
    }
    if (null != methodID) {
      methodText = getBundle().getString(methodID);
    }
    return methodText;
  }

  /**
   * Returns the threshold warning level.
   */
  public String getWarningLevel() {
    return (_formatLevel(m_dataSource.getWarningParameter()));
  }

  /**
   * Returns the threshold critical level.
   */
  public String getCriticalLevel() {
    return (_formatLevel(m_dataSource.getCriticalParameter()));
  }

  /**
   * Returns the number of occurrences.
   */
  public String getOccurrences() {
    String occurrencesText = "";
    Integer occurrences = m_dataSource.getOccurrences();
    if (null != occurrences) {
      int occurrencesVal = occurrences.intValue();
      // Zero or negative occurrences display as blank, the same as when the value is absent.
      if (occurrencesVal > 0) {
        occurrencesText = NumberFormat.getNumberInstance(getLocale()).format(occurrencesVal);
      }
    }
    return occurrencesText;
  }

  /**
   * Returns the statistical nodata action.
   */
  public String getNoDataAction() {
    String noDataActionText = "";
    // Without statistical thresholds the action is blank. Otherwise anything other than PRESERVE
    // shows as suppress.
    if (m_dataSource.hasStatisticalThresholds()) {
      String noDataActionNLSId = "ATTRVAL_SUPPRESS";
      String noDataAction = m_dataSource.getNoDataAction();
      if ("PRESERVE".equals(noDataAction)) {
        noDataActionNLSId = "ATTRVAL_ALLOW";
      }
      noDataActionText = getBundle().getString(noDataActionNLSId);
    }
    return (noDataActionText);
  }

  /**
   * Returns the URI of the detail image.
   */
  public String getDetailImage() {
    return (m_pageView.getContextPath() +
            "/images/eyeglasses.gif");
  }

  /**
   * Returns the total assessment values.
   */
  public String getAssessmentTotalValues() {
    String total = null;
    SubdivisionSummary summary = _getRepresentativeSummary();
    if (null != summary) {
      total = NumberFormat.getInstance(getLocale()).format(summary.getSamples());
    }
    return (total);
  }

  /**
   * Returns the distinct assessment values.
   */
  public String getAssessmentDistinctValues() {
    String distinct = null;
    SubdivisionSummary summary = _getRepresentativeSummary();
    if (null != summary) {
      distinct = NumberFormat.getInstance(getLocale()).format(summary.getTailSamples());
    }
    return (distinct);
  }

  /**
   * Returns the result of the assessment of value goodness for this rule.
   */
  public String getAssessmentResultImage() {
    StringBuffer image = null;
    SubdivisionSummary summary = _getRepresentativeSummary();
    if (null != summary) {
      image = new StringBuffer(m_pageView.getContextPath());
      double fit = summary.getFit();
      // The sign of the first summary's fit picks the indicator: negative is critical, exactly
      // zero is warning, and positive is ok.
      if (fit < 0d) {
        image.append("/images/criticalind_status.gif");
      }
      else if (fit == 0d) {
        image.append("/images/warningind_status.gif");
      }
      else {
        image.append("/images/okind_status.gif");
      }
    }
    return (image != null) ? image.toString() : null;
  }

  /**
   * Returns an assessment of the goodness-of-fit of the model upon which the
   * computed thresholds are based.
   */
  public String getModelFitQualityImage() {
    // TODO: improved image granularity
    boolean anyData = false;
    boolean allGoodFits = true;
    SubdivisionSummary[] summaries = m_dataSource.getSummaries();
    for (int summaryI = 0;
        summaryI < summaries.length;
        summaryI++) {
      // A summary with no samples counts as a poor fit. The ok image appears only when every
      // summary has data and passes its significance check.
      if (summaries[summaryI].getSamples() > 0) {
        anyData = true;
        allGoodFits &= summaries[summaryI].getDataOkSignificanceLevel();
      }
      else {
        allGoodFits = false;
      }
    }
    return m_pageView.getContextPath() +
           ((anyData && allGoodFits) ? "/images/okind_status.gif" :
                                       "/images/warningind_status.gif");
  }

  /**
   * Returns the URI to the detailed information.
   */
  public String getDetailURI() {
    String detailURI = "";
    // The link is empty unless baselining is enabled and the source is baselined.
    if (!m_pageView.getBaseliningDisabled() && m_dataSource.isBaselined()) {
      Baseline bsln = m_dataSource.getBaseline();
      HashMap props = new HashMap();
      props.put("target",bsln.getTargetName());
      props.put("type",bsln.getTargetType());
      props.put("bsln",bsln.getName());
      // Extra creation parameters are sent only for a baseline still being created. A static
      // baseline passes just its first interval, and only when both begin and end arrays are
      // non-empty.
      if (bsln.isCreating()) {
        boolean isStatic = bsln.isStatic();
        props.put("bltp",(isStatic ? "S" : "R")); // baseline type
        if (!isStatic) {
          props.put("ivdy",new Integer(bsln.getIntervalDays()).toString());
        }
        else {
          Timestamp[] intervalBegins = bsln.getIntervalBegins();
          Timestamp[] intervalEnds = bsln.getIntervalEnds();
          if ((intervalBegins.length > 0) && (intervalEnds.length > 0)) {
            Locale locale = m_pageView.getLocale();
            DateFormat fmt = DateFormat.getDateInstance(DateFormat.MEDIUM,locale);
            props.put("ivdb",fmt.format(intervalBegins[0])); // begin spec
            props.put("ivde",fmt.format(intervalEnds[0])); // end spec
          }
        }
        props.put("sivk",bsln.getSubdividedBy()); // subdivision kind
      }
      props.put("mtrc",m_dataSource.getGuid()); // metric guid
      detailURI = m_pageView.getURL("baselines/metricStatistics",
                                    props);
    }
    return (detailURI);
  }

  /**
   * Returns the distribution chart contents.
   */
  public DataObject getDataObject() {
    if (null == m_dataObject) {
      m_dataObject = new DataSourceViewData();
    }
    return (m_dataObject);
  }

  /**
   * Returns the distribution chart data source.
   */
  public ChartDataSource getDistributionChartDataSource() {
    if (null == m_dataObject) {
      m_dataObject = new DataSourceViewData();
    }
    // The single data object is shared by both charts, and this call switches its context.
    // Whichever getter ran last decides what getData, the title and the size return.
    m_dataObject.setChartContext(_CHART_CONTEXT_DISTRIBUTION);
    return (m_dataObject);
  }

  /**
   * Returns the normalization chart data source.
   */
  public ChartDataSource getNormalizationChartDataSource() {
    if (null == m_dataObject) {
      m_dataObject = new DataSourceViewData();
    }
    m_dataObject.setChartContext(_CHART_CONTEXT_NORMALIZATION);
    return (m_dataObject);
  }

  /**
   * Provides a NLS translation of the significance level pct value.
   */
  public String toSignificanceLevel(float pctVal) {
    String levelID = "ATTRVAL_NONE";
    // Thresholds are inclusive and checked from strictest down: 0.995 maps to very high, and
    // anything below 0.95 maps to none.
    if (pctVal >= .9999f) {
      levelID = "ATTRVAL_EXTREME";
    }
    else if (pctVal >= .999f) {
      levelID = "ATTRVAL_SEVERE";
    }
    else if (pctVal >= .99f) {
      levelID = "ATTRVAL_VERYHIGH";
    }
    else if (pctVal >= .95f) {
      levelID = "ATTRVAL_HIGH";
    }
    return getBundle().getString(levelID);
  }

  /**
   * Returns the label for a subdivision summary record with the supplied
   * subdivison, containing hourly and/or daily subdivisions.
   *
   * @param subdivision weekly subdivision.
   * @param hourOfDay The hour of day to use when the subdivision has no
   *         hour component.
   * @param dayOfWeek The day of week to use when the subdivision has no
   *         day component.
   */
  public String getSubdivisionLabel(WeeklySubdivision subdivision,
                                           int hourOfDay,
                                           int dayOfWeek) {
    String label = "";

    // determine labeling components from subdivision kind.
    String subdividedBy = subdivision.getSubdividedBy();
    Locale locale = getLocale();
    Calendar thisWeek = Calendar.getInstance(locale);
    NumberFormat.getNumberInstance();
    // Fixing Sunday as the week start keeps DAY_OF_WEEK placement independent of the locale's week
    // start.
    thisWeek.setFirstDayOfWeek(Calendar.SUNDAY);
    try {
      ResourceBundle msgs = getBundle();

      // construct date format for this week
      // according to subdivision criteria.
      SimpleDateFormat timeFmt = null;
      int hour = subdivision.hasHourComponent() ? subdivision.getHour().intValue() :
                                                  hourOfDay;
      int day = subdivision.hasDayComponent() ? subdivision.getDay().intValue() :
                                                  dayOfWeek;
      // When both components are present, only hours 0 and 12 get a label. Hour 12 is labeled with
      // the day-of-week pattern and hour 0 with the hour pattern, so at most two labels appear per
      // day on the day-by-hour axis.
      if ((hour >= 0) && (day >= 0)) {
        if ((hour % 12) == 0) {
          timeFmt = new SimpleDateFormat(msgs.getString((hour == 12) ? "PATTERN_DAYOFWEEK" :
                                                                       "PATTERN_HOUROFDAY"),
                                         locale);
          thisWeek.set(Calendar.HOUR_OF_DAY,hour);
          thisWeek.set(Calendar.DAY_OF_WEEK,day);
        }
      }
      else if (hour >= 0) {
        // Hour-only charts label only even hours to thin the axis. Odd hours get an empty label.
        if ((hour % 2) == 0) {
          timeFmt = new SimpleDateFormat(msgs.getString("PATTERN_HOUROFDAY"),
                                         locale);
          thisWeek.set(Calendar.HOUR_OF_DAY,hour);
        }
      }
      else if (day >= 0) {
        timeFmt = new SimpleDateFormat(msgs.getString("PATTERN_DAYOFWEEK"),
                                       locale);
        thisWeek.set(Calendar.DAY_OF_WEEK,day);
      }

      // format as date (or time, whichever is supplied).
      if (null != timeFmt) {
        label = timeFmt.format(thisWeek.getTime());
      }
    }
    catch (Throwable t) {
      BaselinePageView.s_log.error(t.getMessage(),t);
      if (BaselinePageView.s_log.isDebugEnabled()) {
        BaselinePageView.s_log.debug("sivk: " + subdividedBy);
        BaselinePageView.s_log.debug("sivc: " + subdivision.getSubdivisionCode());
      }
    }
    return (label);
  }

  // private implementation --------------------------------------------------

  private String _formatLevel(Float param) {
    String level = "";
    String method = m_dataSource.getThresholdMethod();
    if ("SIGLVL".equals(method)) {
      if (null != param) {
        level = toSignificanceLevel(param.floatValue());
      }
    }
    else if ("PCTMAX".equals(method)) {
      if (null != param) {
        // Percentage-of-maximum levels show at most two decimals, so 12.345 displays as 12.35 in
        // an English locale.
        NumberFormat numFmt = NumberFormat.getNumberInstance(getLocale());
        numFmt.setMaximumFractionDigits(2);
        level = numFmt.format(param.doubleValue());
      }
    }
    return level;
  }

  /**
   * The first summary stands for the whole source in the assessment columns. This returns null
   * when there are no summaries, and callers then show nothing.
   */
  private SubdivisionSummary _getRepresentativeSummary() {
    SubdivisionSummary rep = null;
    SubdivisionSummary[] summaries = m_dataSource.getSummaries();
    if (summaries.length > 0) {
      rep = summaries[0];
    }
    return (rep);
  }

  class DataSourceViewData 
  extends ChartDataSource 
  implements DataObject {

    /**
     * The related chart context, either distribution or normalization.
     */
    private short m_chartContext = 0;

    /**
     * Returns the chart title.
     */
    public String getTitle() {
      // Only the distribution chart has a title. Other contexts return an empty string.
      String titleNLSId = null;
      switch (m_chartContext) {
        case _CHART_CONTEXT_DISTRIBUTION :
          titleNLSId = "CHART_METRICVALUEDISTRIBUTION";
          break;
      }
      return ((null != titleNLSId) ? 
                      MessageFormat.format(getBundle().getString(titleNLSId),
                                         new Object[] { getMetricLabel() }) : "");
    }

    /**
     * Returns the chart width.
     */
    public String getWidth() {
      int width = 400;
      switch (m_chartContext) {
        case _CHART_CONTEXT_DISTRIBUTION :
          if (m_dataSource.isBaselined() && m_dataSource.hasSummaries()) {
            String subdividedBy = m_dataSource.getBaseline().getSubdividedBy();
            // Charts subdivided by both hour and day are widest. Any other subdivided kind gets a
            // medium width, and undivided XX stays at the default 400.
            if ("HD".equals(subdividedBy) ||
                "HW".equals(subdividedBy) ||
                "ND".equals(subdividedBy) ||
                "NW".equals(subdividedBy)) {
              width = 800;
            }
            else if (!"XX".equals(subdividedBy)) {
              width = 600;
            }
          }
          break;
      }
      return new Integer(width).toString();
    }

    /**
     * Returns the chart height.
     */
    public String getHeight() {
      int height = 400;
      switch (m_chartContext) {
        case _CHART_CONTEXT_DISTRIBUTION :
          if (m_dataSource.isBaselined() && m_dataSource.hasSummaries()) {
            String subdividedBy = m_dataSource.getBaseline().getSubdividedBy();
            // Extra height is reserved for hourly kinds, presumably for their labels, while
            // undivided and day-only kinds keep 400.
            if (!"XX".equals(subdividedBy) &&
                !"XD".equals(subdividedBy) &&
                !"XW".equals(subdividedBy)) {
              height = 450;
            }
          }
          break;
      }
      return new Integer(height).toString();
    }

    /**
     * Returns the chart x-axis label.
     */
    public String getXAxisLabel() {
      String xAxisLabel = "";
      switch (m_chartContext) {
        case _CHART_CONTEXT_DISTRIBUTION :
          if (m_dataSource.isBaselined()) {
            ResourceBundle msgs = getBundle();
            String subdividedBy = m_dataSource.getBaseline().getSubdividedBy();
            if ("HW".equals(subdividedBy) ||
                "HD".equals(subdividedBy) ||
                "NW".equals(subdividedBy) ||
                "ND".equals(subdividedBy)) {
              xAxisLabel = msgs.getString("LABEL_TIME_DAYxHOUR");
            }
            else if ("XW".equals(subdividedBy) ||
                     "XD".equals(subdividedBy)) {
              xAxisLabel = msgs.getString("LABEL_TIME_DAY");
            }
            else if ("HX".equals(subdividedBy) ||
                     "NX".equals(subdividedBy)) {
              xAxisLabel = msgs.getString("LABEL_TIME_HOUR");
            }
            else if ("XX".equals(subdividedBy)) {
              xAxisLabel = msgs.getString("LABEL_TIME_ALL");
            }
          }
          break;
      }
      return (xAxisLabel);
    }

    /**
     * Sets the related chart context, either distribution or normalization.
     * 
     * @param chartContext the subject chart context, either distribution
     *          or normalization.
     */
    public void setChartContext(short chartContext) {
      m_chartContext = chartContext;
    }

    /**
     * Creates a set of ChartDataByKey instances to distribute each of the
     * assessment summaries.
     *
     * @param refresh indicates whether the data is being refreshed.
     * @param servletContext the related servlet context.
     * @param servletRequest the related servlet request.
     *
     * @return the related set of ChartDataByKey instances.
     *
     * @throws java.lang.Exception if an error is incurred accessing
     *           underlying data.
     */
    protected Vector getData(boolean refresh,
                             ServletContext servletContext,
                             HttpServletRequest servletRequest) throws Exception {
      Vector series = new Vector();
      switch (m_chartContext) {
        case _CHART_CONTEXT_DISTRIBUTION :
          // distribution within time-based rule assessment summary.
          SubdivisionSummary[] summaries = m_dataSource.getSummaries();

          // count n/a summaries.
          int empty = 0;
          for (int summaryI = 0;
               summaryI < summaries.length;
               summaryI++) {
            if (summaries[summaryI].getSamples() == 0l) {
              empty++;
            }
          }

          // compute max bin positions.
          if (empty < summaries.length) {
            WeeklySubdivision subdivision = null;
  
            // obtain hourly/daily normative distribution portions.
            summaries[0].getSubdivision().hasHourComponent();
            summaries[0].getSubdivision().hasDayComponent();
            // The unrolling mode is taken from the first summary alone, so every summary is
            // assumed to share the same subdivision kind. An empty summary array would fail here,
            // but this guard already excludes that case.
            boolean daytimely = summaries[0].getSubdivision().hasDaytimeComponent();
            boolean workweekly = summaries[0].getSubdivision().hasWorkWeekComponent();
  
            // copy percentile data elements (bins).
            for (int summaryI = 0;
                 summaryI < summaries.length;
                 summaryI++) {
              SubdivisionSummary summary = summaries[summaryI];
  
              subdivision = summary.getSubdivision();
              double pct50 = summary.getPct50();
              double pct95 = summary.getPct95();
              double pct99 = summary.getPct99();
              double pct999 = summary.getPct999();
              double pct9999 = summary.getPct9999();
  
              // Five stacked segments, each the gap between adjacent percentiles, so the chart's
              // cumulative height at each band equals that percentile. Example: pct50=10,
              // pct95=30, pct99=35 gives segments 10, 20, 5. The top two fall back to 0.0 when
              // they sit below the band beneath them, so a stacked segment is never negative on that account.
              Object[] data = {new Double(pct50),
                               new Double(pct95 - pct50),
                               new Double(pct99 - pct95),
                               new Double((pct999 >= pct99) ? pct999 - pct99 : 0.0),
                               new Double((pct9999 >= Math.max(pct99, pct999)) ? pct9999 - Math.max(pct99, pct999) : 0.0)};
  
              // compute related ordinal position from this item's subdivision.
              if (workweekly || daytimely) {
                // Daytime and nighttime subdivisions each stand for twelve hours, and each is
                // repeated once per hour so the chart shows a bar for every hour it covers.
                int hours = daytimely ? 12 : 1; // unroll both hours of daytime.  unroll hourly.
                // A weekday subdivision repeats over five days and a weekend one over two.
                int days = workweekly ? (subdivision.isWeekday() ? 5 : 2) : 1; // unroll both days of week.
  
                for (int hour = 0;
                     hour < hours;
                     hour++) {
                  int hourOfDay;
                  if (daytimely) {
                    // Night hours wrap past midnight: hour 5 gives (5 + 19) % 24 = 0, and hour 11
                    // gives 6.
                    hourOfDay = subdivision.isDaytime() ? hour + 7 : // convert 0..11 to 7..18
                                                          (hour + 19) % 24; // convert 0..11 to 19..6
                  }
                  else {
                    // Minus one means "no hour". The slot computation and getSubdivisionLabel both
                    // read it that way.
                    hourOfDay = subdivision.hasHourComponent() ? subdivision.getHour().intValue() : -1;
                  }
  
                  for (int day = 0;
                       day < days;
                       day++) {
                    int dayOfWeek;
  
                    if (workweekly) {
                      // Weekdays map 0..4 to day values 2..6, and weekend days keep 0 and 1. These
                      // are the values used in the slot arithmetic and the label.
                      dayOfWeek = subdivision.isWeekday() ? day + 2 : // convert 0..4 to 2..6
                                                            day;   // weekend days stay 0,1
                    }
                    else {
                      dayOfWeek = subdivision.hasDayComponent() ? subdivision.getDay().intValue() : -1;
                    }
  
                    ChartDataByKey summaryChartData = new ChartDataByKey(getSubdivisionLabel(subdivision,
                                                                                             hourOfDay,
                                                                                             dayOfWeek));
                    summaryChartData.setData(data);
  
                    // assign to distribution.
                    int datapos;
                    if (hourOfDay == -1) {
                      datapos = dayOfWeek;
                    }
                    else {
                      if (dayOfWeek == -1) {
                        datapos = hourOfDay;
                      }
                      else {
                        // Hour-by-day layout uses one slot per hour of the week, so day 2 hour 7
                        // lands at 7 + 2*24 = 55. With only one component present the slot is the
                        // plain hour or day value.
                        datapos = hourOfDay + (dayOfWeek * 24);
                      }
                    }
                    // Pads the vector with nulls up to the slot, since unrolled entries arrive out
                    // of order and setElementAt needs the index to exist. Slots no subdivision
                    // reaches stay null.
                    while (datapos >= series.size()) {
                      series.addElement(null);
                    }
                    series.setElementAt(summaryChartData,datapos);
                  }
                }
              }
              else {
                // Subdivisions without daytime or workweek components are appended in array order.
                // This differs from the unrolled case, where entries are indexed by their time
                // slot.
                ChartDataByKey summaryChartData = new ChartDataByKey(getSubdivisionLabel(subdivision,-1,-1));
                summaryChartData.setData(data);
                series.addElement(summaryChartData);
              }
            }
          }
          break;
        case _CHART_CONTEXT_NORMALIZATION :
          // normalization for a systemwide metric.
          ArrayList times = new ArrayList();
          ArrayList values = new ArrayList();
          m_dataSource.getNormalizedObservations(values,times);
          // Times and values are paired by index, so the two lists are expected to be the same
          // length.
          final int _TIME_C = times.size();
          for (int timeI = 0;
               timeI < _TIME_C;
               timeI++) {
            ChartDataByKey normalChartData = new ChartDataByKey(getMetricLabel());
            normalChartData.setData(new Object[]{times.get(timeI),values.get(timeI)});
            series.addElement(normalChartData);
          }
          break;
      }
      return (series);
    }

    /**
     * Maps the page attribute names, plus the chart keys title, xAxisLabel, width and height, to
     * their computed values. Unknown keys yield null.
     */
    public Object selectValue(RenderingContext ctxt,
                              Object select) {
      Object value = null;

      if (ATTR_METRICLABEL.equals(select)) {
        value = getMetricLabel();
      }
      else if (ATTR_GUID.equals(select)) {
        value = getGuid();
      }
      else if (ATTR_REGISTRATIONSTATUS.equals(select)) {
        value = getRegistrationStatus();
      }
      else if (ATTR_THRESHOLDTYPE.equals(select)) {
        value = getThresholdType();
      }
      else if (ATTR_WARNINGLEVEL.equals(select)) {
        value = getWarningLevel();
      }
      else if (ATTR_CRITICALLEVEL.equals(select)) {
        value = getCriticalLevel();
      }
      else if (ATTR_OCCURRENCES.equals(select)) {
        value = getOccurrences();
      }
      else if (ATTR_NODATAACTION.equals(select)) {
        value = getNoDataAction();
      }
      else if (ATTR_DETAILIMAGE.equals(select)) {
        value = getDetailImage();
      }
      else if (ATTR_DETAILURI.equals(select)) {
        value = getDetailURI();
      }
      else if (ATTR_ASSESSMENTTOTAL.equals(select)) {
        value = getAssessmentTotalValues();
      }
      else if (ATTR_ASSESSMENTDISTINCT.equals(select)) {
        value = getAssessmentDistinctValues();
      }
      else if (ATTR_ASSESSMENTRESULTIMAGE.equals(select)) {
        value = getAssessmentResultImage();
      }
      else if (ATTR_MODELFITQUALITYIMAGE.equals(select)) {
        value = getModelFitQualityImage();
      }
      else if ("title".equals(select)) {
        value = getTitle();
      }
      else if ("xAxisLabel".equals(select)) {
        value = getXAxisLabel();
      }
      else if ("width".equals(select)) {
        value = getWidth();
      }
      else if ("height".equals(select)) {
        value = getHeight();
      }

      return (value);
    }

  }

}
