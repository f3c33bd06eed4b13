/*
 * Builds a time-series chart on an AxisChartInteractive from a ChartDataSource whose samples are
 * grouped by key, plotting one line, area, bar or high-low-close series per key-column pair.
 * Setters either store options in fields or push descriptors straight into m_chart. getData then
 * loads the data, sets the X range, drops samples whose time does not strictly increase, and plots
 * each series using per-series attributes kept in m_seriesAttributes under the name built by
 * getSeriesKey. substituteImageMap and substituteSeriesDesc walk the same key-major, column-minor
 * order, so their seriesCount index lines up with the series that getData created.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.Chart;
import oracle.charts.axischart.AxisChart;
import oracle.charts.axischart.AxisChartInteractive;
import oracle.charts.svg.SVGXLinkArrayDesc;
import oracle.charts.svg.SVGXLinkDesc;
import oracle.charts.types.AreaDesc;
import oracle.charts.types.BarDesc;
import oracle.charts.types.ButtonDesc;
import oracle.charts.types.ChartException;
import oracle.charts.types.FillEdgeDesc;
import oracle.charts.types.GridDesc;
import oracle.charts.types.ImageMapAreaDesc;
import oracle.charts.types.LegendDesc;
import oracle.charts.types.LineDesc;
import oracle.charts.types.NumAxisDesc;
import oracle.charts.types.SubChartSeparatorStyleDesc;
import oracle.charts.types.TimeAxisDesc;
import oracle.charts.types.TimeBandDesc;
import oracle.charts.types.TimeIntervalDesc;
import oracle.charts.types.TimeIntervalVisualDesc;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.viz.util.svg.internal.Util;

import org.apache.log4j.Category;

/**
 * Create a time-series chart.
 */
public class EMTimeSeriesChart extends EMBarChart implements EmChartConstants {

  /**
   * Log4j category; the debug and info calls below are guarded by isDebugEnabled or isInfoEnabled
   * so their message strings are only built when that level is on.
   */
  private static final Category s_log = Category.getInstance(EMTimeSeriesChart.class);

  public static final int BAR     = 4;
  public static final int YAXIS   = 2;
  public static final int XAXIS   = 1;

  /**
   * Marker codes are passed unchanged to LineDesc.setMarkerType by setSeriesLineAttributes; the
   * sequence skips 4.
   */
  public static final int MARKER_NONE    = 0;
 /**
  * @see #setSeriesLineAttributes(String, String, Color, int)
  */
  public static final int MARKER_CIRCLE  = 1;
 /**
  * @see #setSeriesLineAttributes(String, String, Color, int)
  */
  public static final int MARKER_SQUARE  = 2;
 /**
  * @see #setSeriesLineAttributes(String, String, Color, int)
  */
  public static final int MARKER_DIAMOND = 3;
 /**
  * @see #setSeriesLineAttributes(String, String, Color, int)
  */
  public static final int MARKER_PLUS    = 5;
 /**
  * @see #setSeriesLineAttributes(String, String, Color, int)
  */
  public static final int MARKER_X       = 6;

  /**
   * The chart that every setter and getData write into; it is created in the constructor and
   * returned by getChart, so all descriptors end up on this one object.
   */
  private AxisChartInteractive m_chart;

  /**
   * The band is drawn only when both start and end are non-null at the time getData runs.
   */
  private Date timeBandStart;
  private Date timeBandEnd;
  /**
   * setTimeBandSliderColor replaces each of these only when its argument is non-null, so either
   * color can be changed alone.
   */
  private Color m_timebandColor = ChartColorTable.TIME_BAND_COLOR;
  private Color m_timebandEdgeColor = ChartColorTable.TIME_BAND_EDGE_COLOR;
  /**
   * Null leaves the numeric axis width to the chart; otherwise getData fixes the axis column to
   * this many pixels.
   */
  private Integer yAxisWidth;
  /**
   * Applied only when greater than zero, and getData applies it before the uniform border width,
   * which overrides the right border again when getBorderWidth() is set.
   */
  private int m_borderRight;
  /**
   * When true, getData forces a top border of 5 pixels, and this wins over getBorderTop().
   */
  private boolean showTimeSelector = false;

  
  /**
   * Every series gets this width unless the chart type is "timeSeriesBarChart".
   */
  private int m_lineWidth = 2;

  /**
   * A java.util.Calendar field constant. getData steps back two of these units when all samples
   * share one time, getDefaultXAxisLabel picks its message from it, and getGranularity returns it.
   */
  private int m_granularity = Calendar.HOUR;

  /**
   * Holds only "timeSeriesChart" or "timeSeriesBarChart"; setChartType maps every other input to
   * the first.
   */
  private String m_chartType = "timeSeriesChart";
 /**
  * Key = series key String;
  * Value = EMTimeSeriesAttributes attributes of a series
  */
  private Hashtable m_seriesAttributes;
  /**
   * When true, a series that has no stored attributes gets the next color from the chart color
   * table at the moment its attributes are first created, and keeps that color afterwards.
   */
  private boolean m_colorsAutomatic = false;

  /**
   * A shared default-locale formatter; substituteImageMap clones it before use because a
   * DateFormat instance is not safe to share between threads.
   */
  protected static DateFormat s_dateFormatter = null;
  /**
   * Read by getSeriesKey: true gives series names of the form "key column", false gives just the
   * column name, so with false two keys that share a column name map to the same attributes and
   * the same label.
   */
  private boolean m_showKeyInLegend = true;
  /**
   * Zero means the default fraction. getData treats a value above 1 as pixels to add per
   * lineEachSeries subchart and a value between 0 and 1 as a fraction of the chart height.
   */
  private double m_subChartHeight = 0;

  /**
   * When set, getData can take legend labels from this bean's resolved image-map legend items.
   */
  private EmChartImageMapBean m_imageMapBean = null;
  private static final double DEFAULT_SUBCHART_HEIGHT_FRACTION = 0.3d;
  /**
   * Explicit X-axis bounds from setXAxisExtents; when non-null they replace the first or last
   * sample date in getData.
   */
  private Date                m_xAxisMin = null;
  private Date                m_xAxisMax = null;

  static {
    // Medium date and time in the JVM default locale, not the chart locale; getDetailedDescription
    // builds its own locale-specific formatter instead.
    s_dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
  }

  /**
   * Mutable per-series record kept in m_seriesAttributes. It is an inner class so the
   * four-argument constructor can call the outer getSeriesKey for a default label. A null _color
   * means the color is resolved at plot time by resolveColor.
   */
  class EMTimeSeriesAttributes {
    EMTimeSeriesAttributes(String key, String column,
                           Color color, boolean fill, String label) {
      _key = key;
      _column = column;
      _color = color;
      _fill = fill;
      _label = label;
    }

    /**
     * The label defaults to the series key, so key "db1" and column "cpu" give the label "db1 cpu"
     * when keys are shown in the legend, or "cpu" when they are not.
     */
    EMTimeSeriesAttributes(String key, String column, Color color, boolean fill) {
      this(key, column, color, fill, EMTimeSeriesChart.this.getSeriesKey(key, column));
    }

    /**
     * No color is stored, so plotting falls back to the column color or the color table.
     */
    EMTimeSeriesAttributes(String key, String column, String label, boolean fill) {
      this(key, column, (Color)null, fill, label);
    }
    Color _color;
    String _key;
    String _column;
    boolean _fill;
    String _label;
  }

  /**
   * Granularity stays at its Calendar.HOUR default with this constructor.
   */
  public EMTimeSeriesChart(ChartDataSource dataSource, DateFormat formatter) throws Exception {
    this(dataSource);
    // The formatter parameter is not used
  }

  /**
   * The granularity, a Calendar field constant such as Calendar.DATE, is assigned after the shared
   * constructor has finished, including its super.init() call.
   */
  public EMTimeSeriesChart(ChartDataSource dataSource, int granularity) throws Exception {
    this(dataSource);
    m_granularity = granularity;
  }

  /**
   * All public constructors pass through here. The super constructor runs first, then a data
   * source that is not a time series is rejected before m_chart is created, and super.init() is
   * called only after m_chart exists.
   */
  private EMTimeSeriesChart(ChartDataSource dataSource) throws Exception {
    super(dataSource, true);

    if ( !(dataSource.isTimeSeries())) {
      throw new Exception("EMTimeSeriesChart.<init> DataSource must be TimeSeries.");
    }

    if (s_log.isDebugEnabled()) s_log.debug("EMTimeSeriesChart.<init>");
    m_chart = new AxisChartInteractive();

    // A "default" legend position becomes "east"; "east" is simply set again, and any other
    // position is left as it is.
    if ((getLegendPosition().compareTo("default")==0) ||
        (getLegendPosition().compareTo("east")==0 )) {
      setLegendPosition("east");
    }

    super.init();
  }

  @Override
  public Chart getChart() {
    return m_chart;
  }

  /**
   * Reuses the chart's current TimeAxisDesc when there is one, so earlier settings such as the
   * minimum dimension survive; a fresh descriptor is used only when none exists.
   */
  public void setTimeLabelAlignmentWholeXAxis() throws ChartException {
      TimeAxisDesc myTimeAxisDesc = (TimeAxisDesc)m_chart.getTimeAxisDesc();
      if(myTimeAxisDesc == null)
              myTimeAxisDesc = new TimeAxisDesc()  ;

      myTimeAxisDesc.setLabelAlignment(1);
      m_chart.setChartAttributes(myTimeAxisDesc);
  }
  
  public void setDisableZeroSeries(boolean disableZeroSeries) {
    m_chart.setSeriesDisableZeroSeries(disableZeroSeries);
  }

  /**
   * Names are matched case-insensitively to dimension codes 5 down to 1, so "day" gives 3. An
   * unknown or null name is logged at debug level and the axis is left unchanged.
   */
  public void setMinDimension(String dimension) throws ChartException {
      int dim;
      if ("YEAR".equalsIgnoreCase(dimension))
              dim = 5;
      else if ("MONTH".equalsIgnoreCase(dimension))
              dim = 4; 
      else if ("DAY".equalsIgnoreCase(dimension))
              dim = 3; 
      else if ("HOUR".equalsIgnoreCase(dimension))
              dim = 2;
      else if ("MINUTE".equalsIgnoreCase(dimension))
              dim = 1; 
      else {
          if(s_log.isDebugEnabled()) s_log.debug("Invalid dimension parameter : " + dimension);
          return;
      }
      // The existing time-axis descriptor is updated in place when present, keeping its other
      // settings.
      TimeAxisDesc myTimeAxisDesc = (TimeAxisDesc)m_chart.getTimeAxisDesc();
      if(myTimeAxisDesc == null)
              myTimeAxisDesc = new TimeAxisDesc()  ;

      myTimeAxisDesc.setMinDimension(dim);
      m_chart.setChartAttributes(myTimeAxisDesc);
  }

  /**
   * The locale is kept on the chart itself; getDetailedDescription, getData, getDefaultXAxisLabel
   * and addButtons read it back from the chart to pick message bundles and date formats.
   */
  @Override
  public void setLocale(Locale locale) {
    m_chart.setChartLocale(locale);
  }

  @Override
  public void setStaggerLabels(boolean b) {
    // not supported
  }

  /**
   * The match uses compareTo and is case-sensitive, so "TimeSeriesBarChart" or null both fall back
   * to "timeSeriesChart".
   */
  @Override
  public void setChartType(String type) {
    if (type == null) {
      m_chartType = "timeSeriesChart";
    }
    else if (type.compareTo("timeSeriesBarChart") == 0) {
      m_chartType = "timeSeriesBarChart";
    }
    else {
      m_chartType = "timeSeriesChart";
    }
  }

  @Override
  public String getChartType() {
    return m_chartType;
  }

  public void setSeriesColorsAutomatic(boolean auto) {
    m_colorsAutomatic = auto;
  }

  protected void setShowKeyInLegend(String attr) {
    // new Boolean(String) is true only for "true" in any letter case; null or any other text turns
    // keys off in the legend.
    m_showKeyInLegend = new Boolean(attr).booleanValue();
  }

  private boolean isShowKeyInLegend() {
    return m_showKeyInLegend;
  }

  /**
   * A null argument keeps the previous value; text that does not parse is logged and resets the
   * height to 0, which selects the default fraction.
   */
  protected void setSubChartHeight(String attr) {
    if (attr == null) return;
    try {
    m_subChartHeight = Double.parseDouble(attr);
    } catch (Exception e) {
      s_log.error(e,e);
      m_subChartHeight = 0d;
    }
  }

  private double getSubChartHeight() {
    return m_subChartHeight;
  }

  /**
   * @param color specify null to specify automatic color generation.
   */
  public void setSeriesColor(String key, String column, Color color, boolean areaFill) {
    String seriesKey = getSeriesKey(key, column);
    if (m_seriesAttributes == null) {
      m_seriesAttributes = new Hashtable();
    }
    EMTimeSeriesAttributes attr =
      (EMTimeSeriesAttributes)m_seriesAttributes.get(seriesKey);
    if (attr == null) {
      attr = new EMTimeSeriesAttributes(key, column, color, areaFill, seriesKey);
    }
    else {
      // specify a different color
      attr._color = color;
      attr._fill = areaFill;
    }
    m_seriesAttributes.put(seriesKey, attr);
  }



  /**
   * Looks up the series attributes, creating and storing them on first use. Because an automatic
   * color is drawn from the table only at creation, later callers such as the image-map and
   * description methods see the same color. The key is cast to String when an entry is created, so
   * it must be a String or null then.
   */
  private EMTimeSeriesAttributes getSeriesAttributes(Object key, String column) {
    if (s_log.isDebugEnabled()) s_log.debug("EMTimeSeriesChart.getSeriesAttributes: " + key + " " + column);
    EMTimeSeriesAttributes attr = null;
    if (m_seriesAttributes != null) {
      attr = (EMTimeSeriesAttributes)m_seriesAttributes.get(getSeriesKey(key, column));
    }
    if (attr == null) {
      Color color = null;
      if (m_colorsAutomatic) {
        color = getChartColorTable().get();
      }
      attr = new EMTimeSeriesAttributes((String)key, column, color, this.m_defaultFill, getSeriesKey(key, column));
      if (m_seriesAttributes == null) {
        m_seriesAttributes = new Hashtable();
      }
      m_seriesAttributes.put(getSeriesKey(key, column), attr);
    }
    if (s_log.isDebugEnabled()) s_log.debug("  * attr._color = " + attr._color);
    if (s_log.isDebugEnabled()) s_log.debug("  * attr._fill = " + attr._fill);

    return attr;
  }

  /**
   * Precedence is the stored color, then the column's own color, then the next color from the
   * chart color table. A table color picked here is not stored back, so each such call takes
   * another color from the table.
   */
  private Color resolveColor(Color defaultColor, ChartColumn column) {
    Color color = null;
    if (defaultColor == null) {
      color = column.getColor();
      if (color == null) {
        color = getChartColorTable().get();
      }
    }
    else {
      color = defaultColor;
    }
    return color;
  }

  /**
   * Both dates must be non-null for getData to draw the band; passing a null clears it.
   */
  public void setTimeBand(Date s, Date e) {
    timeBandStart = s;
    timeBandEnd = e;
  }
  public void setTimeBandSliderColor(Color b,Color e) {
    if (b!= null)
      m_timebandColor = b;
    if (e != null)
      m_timebandEdgeColor = e;
  }

  public void setYAxisWidth(Integer width) {
    yAxisWidth = width;
  }
  public void setBorderRight(int width) {
    m_borderRight = width;
  }

  public void setShowTimeSelector (boolean b) {
	    showTimeSelector = b;
  }

  /**
   * Creates an entry with this label and a null color, or replaces only the label on an existing
   * entry, keeping its color and fill. The label becomes the chart series name that getSeriesLabel
   * later uses to address the series in setSeriesLineAttributes, setSeriesBarAttributes and
   * deleteSeries.
   */
  public void setSeriesLabel(String key, String column, String label) {
    String seriesKey = getSeriesKey(key, column);
    if (m_seriesAttributes == null) {
      m_seriesAttributes = new Hashtable();
    }
    EMTimeSeriesAttributes attr =
      (EMTimeSeriesAttributes)m_seriesAttributes.get(seriesKey);
    if (attr == null) {
      attr = new EMTimeSeriesAttributes(key, column, label, m_defaultFill);
    }
    else {
      // specify a different label
      attr._label = label;
    }
    m_seriesAttributes.put(seriesKey, attr);
  }


  @Override
  protected boolean isDataAvailable(ServletContext servletContext, HttpServletRequest servletRequest) throws Exception {
    // Called for its side effect of loading the data; availability is then judged only by whether
    // the data source has a first date.
    getDataSource().getData(servletContext, servletRequest);

    if (getDataSource().getFirstDate() == null) {
      return false;
    }
    return true;
  }

  /*
   * This method extracts the data points that are plotted on the graph
   * and converts them into human readable form.
   */
  @Override
  protected void getDetailedDescription(XmlPrintWriter pw,
                                        ServletContext servletContext,
                                        HttpServletRequest servletRequest) throws Exception {
    ArrayList data;
    // getFirstDate is checked before this method fetches data, so it reflects whatever the data
    // source already holds, for example after isDataAvailable.
    if (getDataSource().getFirstDate() == null) {
      pw.printAttr("dataAvailable","false");
      return;
    }
    pw.printAttr("dataAvailable","true");
    Vector dataByKeys = getDataSource().getData(servletContext, servletRequest);

    Locale locale = ((AxisChartInteractive)getChart()).getChartLocale();
    // Locale-specific formatter for the row times, built from the chart locale rather than the
    // shared static formatter.
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM,locale);
    ResourceBundle rb = ResourceBundle.getBundle(ChartMsg.class.getName(), locale);
    pw.startTag("chartColumn");
    printTagAttr(pw,"columnHeader","displayLabel",
                 rb.getString("5004"));
    // One header column follows the time header for each key-column pair in key-major order;
    // getSeriesAttributes creates attributes for pairs not seen before, and a null label prints as
    // a single space so the column still exists.
    for (int k=0; k<dataByKeys.size(); k++) {
      ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(k);

      for (int i=0; i < getDataSource().getColumnCount(); i++) {
        ChartColumn column = getDataSource().getColumn(i);
        EMTimeSeriesAttributes attr = getSeriesAttributes(dbk.getKey(), column.getName());
        if (attr._label!=null) {
            printTagAttr(pw,"columnHeader","displayLabel",attr._label);
        } else {
            printTagAttr(pw,"columnHeader","displayLabel"," ");
        }

      }
    }
    pw.endTag("chartColumn");

    // Each row prints its formatted time followed by every value formatted with two decimal
    // places.
    data = getDataSource().get2DTimeSeries(dataByKeys);
    for (int i=0; i<data.size(); i++) {
      ChartTimeRow row = (ChartTimeRow)data.get(i);
      pw.startTag("rowData");
      printTagAttr(pw,"columnData","value",df.format(row.getTime()));
      Object[]dat = row.getData();

      for (int j =0; j < dat.length; j ++ ) {
        printTagAttr(pw, "columnData", "value", formatNumber(dat[j], 2));
      }
      pw.endTag("rowData");
    }

    getThresholdDescriptions(pw);
  }

  @Override
  public void getData() throws Exception {
    getData((ServletContext)null,(HttpServletRequest)null);
  }

  @Override
  protected void getData(ServletContext servletContext,
                         HttpServletRequest servletRequest) throws Exception {

    setLastSampleTime();

    int i,j;
    // The legend's current foreground color and font are copied into a TextAttribute map and
    // applied as the legend text attributes.
    if (m_chart.getLegendDesc() != null)
    {
      Hashtable map=new Hashtable();
      map.put(TextAttribute.FOREGROUND, m_chart.getLegendDesc().getLegendForeground());
      map.put(TextAttribute.FONT, m_chart.getLegendDesc().getLegendFont());
      //Set the text attribute for the legend
      m_chart.getLegendDesc().setLegendTextAttributes(map);
    }

    Locale locale = ((AxisChartInteractive)getChart()).getChartLocale();
    ResourceBundle rb = ResourceBundle.getBundle(ChartMsg.class.getName(), locale);
    Vector dataByKeys = getDataSource().getData(servletContext, servletRequest);
    boolean hasYAxis2 = false;

    if (dataByKeys != null && dataByKeys.size() > 0 &&
        getDataSource().getFirstDate() != null &&
        s_log.isDebugEnabled())
      s_log.debug("  * setting X date range = " +
                  getDataSource().getFirstDate().toString() + " " +
                  getDataSource().getLastDate().toString());

    // A single interval from timeBandStart to timeBandEnd is drawn in the foreground, with the
    // configured fill and edge colors on its bevel rectangle.
    if (timeBandStart!=null && timeBandEnd!=null) {
      TimeBandDesc tband = new TimeBandDesc();
      tband.setRenderInForeground(true);
      TimeIntervalVisualDesc[] tiv = { new TimeIntervalVisualDesc(new TimeIntervalDesc(timeBandStart,timeBandEnd)) };
      FillEdgeDesc fed = new FillEdgeDesc();
      fed.setColor(m_timebandColor);
      fed.setEdgeColor(m_timebandEdgeColor);
      tiv[0].getBevelRectIconDesc().setFillEdgeDesc(fed);
      tband.setTimeBandIntervalsVisual(tiv);
      m_chart.setChartAttributes(tband);
    }

    if(m_borderRight >0) {
    	m_chart.setBorderRight(m_borderRight);
    }

    if (yAxisWidth!=null) {
      NumAxisDesc numDesc = new NumAxisDesc();
      numDesc.setFixedColumnWidthPixels(yAxisWidth.intValue());
      m_chart.setChartAttributes(numDesc);
    }

    // Plotting needs at least one key and a first date; otherwise the else branch at the end draws
    // a one-point placeholder chart.
    if ((dataByKeys != null) && (dataByKeys.size() != 0) && (getDataSource().getFirstDate() != null)) {

      // for timeseries, use the first and last date by default
      Date xMin = null;
      // When the first and last sample share one time, the range would have zero width, so the
      // minimum is moved back two granularity units. With both at 10:00 and Calendar.HOUR this
      // gives 08:00 to 10:00. Explicit X-axis extents replace either end in both branches, and
      // xMin is reused for placeholder points.
      if (getDataSource().getFirstDate().getTime() == getDataSource().getLastDate().getTime()) {
        GregorianCalendar gcal = new GregorianCalendar();
        gcal.setTime(getDataSource().getFirstDate());
        gcal.add(m_granularity, -2);
        xMin = gcal.getTime();
        Date xMax = getDataSource().getLastDate();
        if ( getXAxisMinDate() != null) {
          xMin = getXAxisMinDate();
        }
        if ( getXAxisMaxDate() != null) {
          xMax = getXAxisMaxDate();
        }
        m_chart.setXSeries(xMin, xMax);
      }
      else {
        if (s_log.isInfoEnabled())
          s_log.info("EMTimeSeriesChart.getData: setXSeries(" + m_granularity + ", " + getDataSource().getFirstDate() + ", " + getDataSource().getLastDate() + ")");
        xMin = getDataSource().getFirstDate();
        Date xMax = getDataSource().getLastDate();
        if ( getXAxisMinDate() != null) {
          xMin = getXAxisMinDate();
        }
        if ( getXAxisMaxDate() != null) {
          xMax = getXAxisMaxDate();
        }
        m_chart.setXSeries(xMin, xMax);
      }
      // Thresholds always span the data's first and last dates, not the overridden X-axis extents.
      addThresholdsToChart(2, getDataSource().getFirstDate(), getDataSource().getLastDate());


      // This flag is shared across keys and checked only at the last key, so the no-data path is
      // taken only when no key has any plottable value; earlier empty keys have by then already
      // been plotted with placeholder points.
      boolean allNullData = true;

      int seriesCount = 0;
      // Starts from the current height and grows for each lineEachSeries subchart; setSize applies
      // it after all series are plotted.
      int adjustedHeight = getSize().height;
      // first check the data for all null - loop through all the series
      //    rows in the outer loop, columns in the inner loop
      for (int k=0; k<dataByKeys.size(); k++) {
        ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(k);
        Date[] rawTimes = getDataSource().getTimes(dbk.getTimeRows());
        int numSamples  =rawTimes.length;
        Double[][] rawDataByColumn =
          getDataSource().getDataObjectsByColumn(dbk.getTimeRows(), true);

        // Eliminate data points that are not strictly increasing in time ...
        // Accept the first point, and then only those that are later than the last accepted point
        if (s_log.isInfoEnabled()) s_log.info("EMTimeSeriesChart.getData, calling getCleanedData with " + numSamples + " samples, and " + rawTimes.length + " times...");
        // useData is filled by getCleanedData with one flag per raw sample and is reused below to
        // drop the same samples from the min and max arrays.
        boolean useData[] = new boolean[numSamples];
        EmChartTimeDataContainer ctr = getCleanedData(rawDataByColumn, numSamples, rawTimes, useData);

        Double[][] dataByColumn = ctr.dataObjects;
        Date[]     times = ctr.times;

        // Clear the flag if any column has data
        for (i=0; i < getDataSource().getColumnCount(); i++) {
          getDataSource().getColumn(i);
          boolean[] useTempData = new boolean[ctr.times.length];
          // getChartable extracts column i from the cleaned data; an empty data[0] means that
          // column has nothing to plot for this key.
          EmChartTimeDataContainer seriesDataCtr = ctr.getChartable(i, useTempData);
          if (seriesDataCtr.data[0].length != 0) {
            allNullData = false;
          }
        }
        // If all series are null, show a no-data footnote and stop
        if (allNullData && k == dataByKeys.size() - 1) {
          double[] data = {0};
          Date[]   dates = {xMin};
          // A single zero point at xMin gives the chart a series to render, while the legend is
          // disabled so it does not show.
          m_chart.setYSeriesSparse("series1", dates, data);
          m_chart.getLegendDesc().setLegendDisable();

          Chart.ChartLabel footnote = m_chart.getFootnote();
          String noData = rb.getString("5001");
		
		  footnote.setText(noData);
          footnote.setAlignment(1);

          String FootFontName = "SansSerif";
          Locale messageLocale = NLSUtil.getClientLocale(servletRequest);

          // Chinese locales are matched on the full locale, Japanese and Korean on the language
          // only; every other locale keeps SansSerif.
          if (Locale.SIMPLIFIED_CHINESE.equals(messageLocale)) {
            FootFontName = "Albany WT SC";
          }
          else
          if (Locale.TRADITIONAL_CHINESE.equals(messageLocale)) {
            FootFontName = "Albany WT TC";
          }
          else
          if (Locale.JAPANESE.getLanguage().equals(messageLocale.getLanguage())) {
            FootFontName = "Albany WT J";
          }
          else
          if (Locale.KOREAN.getLanguage().equals(messageLocale.getLanguage())) {
            FootFontName = "Albany WT K";
          }
          footnote.setFont(new Font(FootFontName,Font.PLAIN,12));

          return;
        }

        // overwrite the legend labels if users specified them in the image map data source
        boolean isOverwriteLabel = false;
        EmChartImageMapItem[] mapItems = null;
        if (m_imageMapBean != null) {
          if (m_imageMapBean.getResolvedImageMapDataSource() != null)
            mapItems = m_imageMapBean.getResolvedImageMapDataSource().getLegendItems();

          // Labels are overwritten only when the bean has resolved legend items and its overwrite
          // flag reads "true".
          if (mapItems != null &&  m_imageMapBean.getOverwriteLabels() != null) {
            isOverwriteLabel = (Boolean.valueOf(m_imageMapBean.getOverwriteLabels())).booleanValue();
          }
        }
        // loop through the columns of data
        int colCount = getDataSource().getColumnCount();
        for (i=0; i < colCount; i++) {
          ChartColumn column = getDataSource().getColumn(i);

          double[] min = null;
          double[] max = null;
          // Min and max arrays come from the raw samples and still include out-of-order times.
          // When their length differs from the cleaned times they are compacted using useData; for
          // example, five raw samples with one out of order leave four entries.
          if (column.showMinMax()) {
            min = ChartDataSource.toDouble(dbk.getMinDataByColumn(i));
            max = ChartDataSource.toDouble(dbk.getMaxDataByColumn(i));
            if (ctr.times.length != min.length) {
              // Clean out the min and max arrays too
              if (s_log.isDebugEnabled()) s_log.debug("Cleaning TIMESERIES data points from min and max arrays");
              double[] minTmp = new double[ctr.times.length];
              double[] maxTmp = new double[ctr.times.length];
              int count = 0;
              for (j = 0; j < useData.length; j++) {
                if (useData[j]) {
                  minTmp[count] = min[j];
                  maxTmp[count] = max[j];
                  count ++;
                }
              }
              min = minTmp;
              max = maxTmp;
            }
          }
          // Overwrite the legend label if users specified in the EmChartImageMapDataSource item
          if (isOverwriteLabel) {
            // Legend items are indexed key-major: with 2 columns, key 1 and column 0 use item 2.
            // The new label is stored before getSeriesAttributes reads it below.
            String overwriteLabel = mapItems[k * colCount + i].getDescription();
            setSeriesLabel((String)dbk.getKey(), column.getName() , overwriteLabel);
          }
          // useColumnData marks which cleaned times the column keeps after getChartable, and is
          // used in the min/max branch to compact those arrays a second time.
          boolean[] useColumnData = new boolean[ctr.times.length];
          EmChartTimeDataContainer seriesDataCtr = ctr.getChartable(i, useColumnData);

          if (s_log.isDebugEnabled()) s_log.debug("  * setting series for key-column: " + dbk.getKey() + " " + column.toString());
          EMTimeSeriesAttributes attr = getSeriesAttributes(dbk.getKey(), column.getName());
          Color color = resolveColor(attr._color, column);
          String label = attr._label;

          ChartSymbol symbol = null;
          if (m_symbolsAutomatic) {
            symbol = (ChartSymbol)m_symbols.get();
          }

          // The legend entry uses the same label and resolved color as the series itself.
          addLegendEntry(label, color);

          if (s_log.isDebugEnabled()) s_log.debug("  * setting series : " + label);

          // With "lineEachSeries", the second and later series each get their own subchart, named
          // "TaglibSubchartLine1", "TaglibSubchartLine2" and so on, with no height fraction set.
          // Every such series, the first included, grows the chart: for a 300-pixel chart, a
          // height of 0 adds 90 pixels, 0.5 adds 150 and 120 adds 120.
          if ((column.getSubChart() != null) && (column.getSubChart().length() > 0)) {
            if (column.getSubChart().equals("lineEachSeries")) {
              // every series is in its own sub chart
              if (seriesCount > 0) {
                String subChartName = "TaglibSubchartLine" + seriesCount;
                m_chart.setSubChart(subChartName);
                setTaglibSubchart(subChartName, 0d);
              }
              if (getSubChartHeight() > 1.0d) {
                adjustedHeight = (int)(adjustedHeight + getSubChartHeight());
              }
              else if (getSubChartHeight() > 0d) {
                adjustedHeight = (int)(adjustedHeight + getSize().height*getSubChartHeight());
              }
              else {
                adjustedHeight = (int)(adjustedHeight + ((double)getSize().height) *
                                       DEFAULT_SUBCHART_HEIGHT_FRACTION);
              }
            }
            else if (seriesCount > 0) {
              m_chart.setSubChart(column.getSubChart());

              double heightFraction = getSubChartHeight();
              if ((heightFraction == 0d) || (heightFraction >= 1d)) {
								heightFraction = DEFAULT_SUBCHART_HEIGHT_FRACTION;
              }
              if (column.getSubChart().equals("TaglibSubchart")
                  || column.getSubChart().equals("TaglibSubchartLine")) {
                setTaglibSubchart(column.getSubChart(), heightFraction);
              }
            }
          }
          seriesCount ++;

          if (!column.showMinMax()) { // compensate if no points are plotted - plot a fake point.

            // A column with no plottable values still gets a single zero point at xMin and an
            // explicit color, so the series exists for the legend and the image map.
            if (seriesDataCtr.data[0].length == 0)  {
              double[] data = {0};
              Date[]   dates = {xMin};
              m_chart.setYSeriesSparse(label, dates, data);

              m_chart.setSeriesColor(label, color);
            }
            else {
              m_chart.setYSeriesSparse(label, seriesDataCtr.times, seriesDataCtr.data[0]);
            }
            if ((getChartType().compareTo("timeSeriesBarChart") != 0)
                && (column.getSubChart().compareTo("TaglibSubchart") != 0)) {
              // Line plotting, graph type 1, is used for the "TaglibSubchartLine" subchart or when
              // the fill mode is neither "cumulative" nor "absolute"; otherwise the series gets
              // one of the area types.
              if (column.getSubChart().equals("TaglibSubchartLine") || (!(getFill().equals("cumulative")) && !(getFill().equals("absolute")))) {
                  // A single point draws no line segment, so a reduced-size marker in the series
                  // color is added to keep it visible.
                  if (seriesDataCtr.data[0].length == 1) {
                    //one data point plot a marker so that it will show up
                    LineDesc markerDesc = new LineDesc();
                    markerDesc.setMarkerType(1);
                    markerDesc.setMarkerScale(0.75d); // make it a little smaller
                    markerDesc.setMarkerColor(color);
                    m_chart.setSeriesGraphic(label, markerDesc);
                  }

                m_chart.setSeriesGraphType(label, 1);
              }
              else {
                // for a single data point, use a bar chart
                if (seriesDataCtr.data[0].length == 1) {
                    if (getFill().equals("cumulative")) {
                        m_chart.setSeriesGraphType(label, 5);
                    }
                    else {
                        m_chart.setSeriesGraphType(label, 4);
                    }
                    setSeriesBarAttributes(label);
                } else {
                    AreaDesc areaDesc = new AreaDesc();
                    areaDesc.setLineColor(color);
                    areaDesc.setAreaColor(color);
                    m_chart.setSeriesGraphic(label, areaDesc);
                    // Cumulative fill gives graph type 3, absolute fill gives 2.
                    if (getFill().equals("cumulative")) {
                        m_chart.setSeriesGraphType(label, 3);
                    }
                    else {
                        m_chart.setSeriesGraphType(label, 2);
                    }
                    // With exactly one key and one column the stored _fill flag is set to true, so
                    // the fill block further down replaces the graphic with a two-pixel AreaDesc;
                    // the change persists in m_seriesAttributes.
                    if (dataByKeys.size() == 1 && getDataSource().getColumnCount() == 1) {
  				        attr._fill = true;
  				        if(s_log.isDebugEnabled()) s_log.debug(" * single key column area chart - set attr._fill to true");
  				  }
                }
              }
            }
            else {
              // Bar charts and the "TaglibSubchart" subchart use graph type 5 when stacked and 4
              // otherwise.
              if (!isStacked()) {
                m_chart.setSeriesGraphType(label, 4);
              }
              else {
                m_chart.setSeriesGraphType(label, 5);
              }
              setSeriesBarAttributes(label);
            }
          }
          else {

            // min and max are non-null here because this branch runs only when showMinMax is true;
            // they are compacted again with useColumnData so their length matches the series
            // times.
            if (seriesDataCtr.times.length != min.length) {
               // Clean out the min and max arrays too
               if (s_log.isDebugEnabled()) s_log.debug("Cleaning COLUMN data points from min and max arrays");
               double[] minTmp = new double[seriesDataCtr.times.length];
               double[] maxTmp = new double[seriesDataCtr.times.length];
               int count = 0;
               for (j = 0; j < useColumnData.length; j++) {
                 if (useColumnData[j]) {
                   minTmp[count] = min[j];
                   maxTmp[count] = max[j];
                   count ++;
                 }
               }
               min = minTmp;
               max = maxTmp;
            }
            // Arguments follow the high, low, close order: max, then min, then the column values.
            m_chart.setHiLoCloseSeriesSparse(label, seriesDataCtr.times, max, min, seriesDataCtr.data[0]);
          }
          // hasYAxis2 tells setGridAndAxis to set up the second Y axis.
          if (column.isYAxis2()) {
            m_chart.setYSeriesAxis2(label);
            hasYAxis2 = true;
          }

          // Symbol markers apply only to line series (graph type 1) and replace any graphic set
          // above; every other series gets just its color.
          if (symbol != null && (m_chart.getSeriesGraphType(label) == 1)) {
            LineDesc ld = new LineDesc();
            ld.setLineColor(color);
            ld.setMarkerColor(color);
            ld.setMarkerType(symbol.symbol);
            m_chart.setSeriesGraphic(label, ld);
          }
          else {
              m_chart.setSeriesColor(label, color);
          }
          if (getSvgHighlightLegend()) {
            m_chart.setSVGScriptLegend(label, getSvgHighlightScript(label, color));
            m_chart.setSVGScriptSeries(label, getSvgHighlightScript(label, color));
          }

          
          // Bar charts keep the library's bar width; every other chart type uses m_lineWidth.
          if (getChartType().compareTo("timeSeriesBarChart") != 0) {
              m_chart.setSeriesWidth(label, getLineWidth());
          }

          // Fill applies only to plain series in non-bar charts; it replaces the line or area
          // graphic with an AreaDesc in the series color.
          if (attr._fill && (getChartType().compareTo("timeSeriesBarChart") != 0)) {
            if (!column.showMinMax()) {
              AreaDesc desc = new AreaDesc();
              desc.setLineColor(color);
              desc.setAreaColor(color);
              desc.setLineWidth(2.0);
              m_chart.setSeriesGraphic(label, desc);
            }
          }
        }
      }   // for every key

      // A uniform border width overrides the right border set earlier from m_borderRight; the top
      // border may then be overridden again by the time selector or getBorderTop().
      if (getBorderWidth() != null) {
        m_chart.setBorderTop(getBorderWidth().intValue());
        m_chart.setBorderBottom(getBorderWidth().intValue());
        m_chart.setBorderLeft(getBorderWidth().intValue());
        m_chart.setBorderRight(getBorderWidth().intValue());
      }
      if (showTimeSelector) {
        m_chart.setBorderTop(5);
      } else if (getBorderTop() != null) {
        m_chart.setBorderTop(getBorderTop().intValue());
      }

      // The enlarged height must be applied before the grid, axes, fonts and annotations are set.
      setSize(getSize().width, adjustedHeight);
      setGridAndAxis(hasYAxis2);

      setFonts();

      setAnnotations();

    }
    else {
      // With no data the X axis is categorical with one empty label and a single zero value, and
      // the legend is hidden.
      String[] label = {""};
      m_chart.setXSeries(label);
      double[] data = {0};
      m_chart.setYSeries("series1", data);
      m_chart.getLegendDesc().setLegendDisable();
    }
  } // end of getData


  protected String getDefaultXAxisLabel() {

    // default label for the x axis, depending upon the granularity

      Locale locale = ((AxisChartInteractive)getChart()).getChartLocale();
      ResourceBundle rb = ResourceBundle.getBundle(ChartMsg.class.getName(), locale);

      // Each supported granularity maps to its own message key; any other value, such as
      // Calendar.WEEK_OF_MONTH, yields no default label.
      switch (m_granularity) {
          case Calendar.YEAR:
              return rb.getString("5013");
          case Calendar.MONTH:
              return rb.getString("5012");
          case Calendar.DATE:
              return rb.getString("5011");
          case Calendar.HOUR:
              return  rb.getString("5010");
          case Calendar.MINUTE:
              return  rb.getString("5009");
          case Calendar.SECOND:
              return  rb.getString("5008");
          default:
              return null;
      } // end of switch
  } // end of getDefaultXAxisLabel

  // Holds both the cleaned data and the revised times
  private EmChartTimeDataContainer getCleanedData(Double[][] rawDataByColumn, int numSamples, Date[] rawTimes, boolean[] useData) {
    EmChartTimeDataContainer ctr = null;
    long prevTime = 0L;
    int badPoints = 0;
    getTimeSeparation(m_granularity);
    for (int i = 0; i < numSamples; i ++) {
      long curTime = rawTimes[i].getTime();
      if (curTime > prevTime) {
        // take the point
        useData[i] = true;
        prevTime = curTime;
      }
      else {
        // this point must be ignored
        useData[i] = false;
        badPoints++;
      }
    }

    // if some points are bad, then remove them and update DataByColumn
    Date[]     times = null;
    Double[][] dataByColumn = (Double[][])null;
    int columnCount = getDataSource().getColumnCount();
    // Dropped samples are removed from the times and from every column row at the same positions,
    // so values stay aligned with their times.
    if (badPoints > 0) {
      times = new Date[numSamples-badPoints];
      dataByColumn = new Double[columnCount][numSamples-badPoints];
      int count = 0;
      for (int i = 0; i < numSamples; i++) {
        if (useData[i]) {
          times[count]  = rawTimes[i];
          for (int j = 0; j < columnCount; j++) {
            dataByColumn[j][count] = rawDataByColumn[j][i];
          }
          count ++;
        }
        else if (i > 0) {
          if (s_log.isDebugEnabled()) s_log.debug("Data point at " + rawTimes[i] + " ignored - previous time " + rawTimes[i-1]);
        }
      }
    }
    else {
      // Nothing to do
      times = rawTimes;
      dataByColumn = rawDataByColumn;
    }
    ctr = new EmChartTimeDataContainer(times, dataByColumn);


    return ctr;
  }

  @Override
  protected void addThresholdsToChart(int nseries, Date firstDate, Date lastDate) throws Exception {
    super.addThresholdsToChart(nseries, firstDate, lastDate);
  }

  /**
   * String concatenation turns a null key into "null", so key null and column "cpu" give "null
   * cpu" when keys are shown.
   */
  private String getSeriesKey(Object key, String column) {
    if (isShowKeyInLegend()) {
      return key + " " + column;
    }
    else {
      return column;
    }
  }


  /**
   * Returns the stored label when the series has attributes, or else the series key; this must
   * match the label getData plotted under for the label-addressed methods to find the series.
   */
  private String getSeriesLabel(String key, String column) {
    String label = getSeriesKey(key, column);
    EMTimeSeriesAttributes attr = null;
    if (m_seriesAttributes != null) {
      attr = (EMTimeSeriesAttributes)m_seriesAttributes.get(getSeriesKey(key, column));
    }
    if (attr != null) {
      label = attr._label;
    }
    return label;
  }

  public void setLineWidth(int width){
    m_lineWidth = width;
  }

  public int getLineWidth(){
    return m_lineWidth;
  }

  public void setYAxisScaleMax(boolean bSetScale) {
    // not supported
  }

  public void setYAxisScaleMin(boolean bSetScale) {
    // not supported
  }

  /**
   * Only Date values are accepted; a null or non-Date argument leaves the previous bound in place.
   */
  @Override
  protected void setXAxisExtents(Object min, Object max) {
    if (min != null && min instanceof Date) {
      m_xAxisMin = (Date)min;
    }
    if (max != null && max instanceof Date) {
      m_xAxisMax  = (Date)max;
    }
  }

  protected Date getXAxisMinDate() {
    return m_xAxisMin;
  }

  protected Date getXAxisMaxDate() {
    return m_xAxisMax;
  }

  /**
   * Builds an HTML image map: legend areas, one area per plotted point and legend button areas.
   * Coordinates are read back from m_chart, so the series must already be plotted under the same
   * labels as getSeriesAttributes returns here.
   */
  @Override
  protected String substituteImageMap(EmChartImageMapBean mapBean, EmChartImageMapDataSource mapDataSource,
                                      ServletContext servletContext,
                                      HttpServletRequest servletRequest) throws Exception {
    EmChartBean bean = mapBean.getChartBean();
    // Default labelling is parsed from text, so only "true" in any case builds alt text from the
    // data values.
    boolean altIsValue =
    ( (Boolean)Boolean.valueOf(mapBean.getDefaultLabelling())).booleanValue();

    int k, i;

    // The data comes from the bean's data source, while the emptiness check uses this chart's own
    // data source.
    Vector dataByKeys = bean.getDataSource().getChartDataSource().getData(servletContext, servletRequest);

    if ( (dataByKeys == null) || (dataByKeys.size() == 0) ||
        (getDataSource().getFirstDate() == null))
      return null;

    StringBuffer buf = new StringBuffer(5000);

    String mapName = bean.getBeanId();

    EmChartImageMapBean.startMap(buf, mapName);

    ImageMapAreaDesc legAreaDesc = null;
    ImageMapAreaDesc axisAreaDesc = null;

    int[][] legCoords = (int[][])null;
    int[][] axisCoords = (int[][])null;

    String legShape = null;
    String axisShape = null;

    EmChartImageMapItem[] legItems = null;
    EmChartImageMapItem[] axisItems = null;

    if (mapDataSource != null && mapDataSource.getLegendItems() != null) {
      legItems = mapDataSource.getLegendItems();
      legAreaDesc = m_chart.getLegendDesc().getLegendImageMapAreaDesc();
      legCoords = legAreaDesc.getCoords();
      legShape = EmChartImageMapBean.getImageMapShape(legAreaDesc.getShape());
    }

    EmChartImageMapItem[][] mapItems = (EmChartImageMapItem[][])null;
    if (mapDataSource != null) {
      mapItems = mapDataSource.getDataItems();
    }

    int seriesCount = 0;

    for (k = 0; k < dataByKeys.size(); k++) {
      ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(k);
      for (i = 0; i < getDataSource().getColumnCount(); i++) {
          ChartColumn column = getDataSource().getColumn(i);
          EMTimeSeriesAttributes attr =
              getSeriesAttributes(dbk.getKey(), column.getName());
          String label = attr._label;

          // The legend area for this series is added only when the legend image map holds
          // coordinates at that index.
          if (legCoords != null && seriesCount < legCoords.length && legCoords[seriesCount] != null) {
              EmChartImageMapBean.addArea(buf, legCoords[seriesCount], legShape, legItems, seriesCount);
          }

          ImageMapAreaDesc imAreaDesc;
          try {
              // A series that was never plotted has no image map area, so it is skipped.
              // seriesCount is still advanced for it, so later mapItems indexes stay aligned.
              imAreaDesc = m_chart.getSeriesImageMapAreaDesc(label);
          }
          catch (ChartException ce) {
              // if data was not plotted then move on
              seriesCount++;
              continue;
          }
          String imShape = EmChartImageMapBean.getImageMapShape(imAreaDesc.getShape());
          int[][] imCoords = imAreaDesc.getCoords();

          EmChartImageMapItem mapEntry = null;
          String altText = null;
          String hrefText = null;

          for (int j = 0; j < imCoords.length; j++) {
              try {
                  if (mapItems != null) {
                    // mapItems is indexed by series position and then point position; an index out
                    // of range is ignored.
                    mapEntry = mapItems[seriesCount][j]; // try to be aligned
                  }
              }
              catch (ArrayIndexOutOfBoundsException ar) { /* no worries */
              }

              // Alt text has the form "key:column: time v1 v2", with the time row at the same
              // position j and values formatted with two decimal places.
              if (altIsValue) {
                 ChartTimeRow row = (ChartTimeRow)dbk.getTimeRows().get(j);
                 String strText  = ((DateFormat)s_dateFormatter.clone()).format(row.getTime());
                 Object[]dat = row.getData();
                 for (int d = 0; d < dat.length; d++) {
                   strText = strText + " " + formatNumber(dat[d],2);
                 }
                 altText = dbk.getKey() + ":" + column.getName() + ": " + strText;
              }

              // A map entry's custom description replaces the computed alt text, and its
              // destination becomes the link.
              if (mapEntry != null) {
                  if (!mapEntry.isDefaultDescription()) {
                    altText = mapEntry.getDescription();
                  }
                  hrefText = mapEntry.getDestination();
              }

              EmChartImageMapBean.addArea(buf, imCoords[j], imShape, altText, hrefText);
          } // end of inner loop
          seriesCount++;
      }
    }

    // image map areas for the legend buttons
    try {
      // Any exception while adding legend buttons is printed and swallowed, so the map is still
      // closed and returned.
      if (bean.getButtons()) {
         ImageMapAreaDesc buttonIMAD = m_chart.getLegendDesc().getLegendButtonImageMapAreaDesc();
         int[][] imCoords = buttonIMAD.getCoords();
         String imShape = EmChartImageMapBean.getImageMapShape(buttonIMAD.getShape());
         if (imCoords != null) {
           EmChartImageMapItem[] buttonItems = bean.getButtonImageMapItems();
           for (int j = 0; j < imCoords.length; j++) {
             String altText = buttonItems[j].getDescription();
             String hrefText = buttonItems[j].getDestination();
             EmChartImageMapBean.addArea(buf, imCoords[j], imShape, altText, hrefText);
          } // end of inner loop
        }
      }
    }
    catch(Exception e) {
        e.printStackTrace(System.out);
    }

    return EmChartImageMapBean.endMap(buf);
  }


   /**
    * Builds SVG event attributes for one legend button: mouse-over fills the element named
    * buttonName plus "_button_highlight" with a fixed highlight color, mouse-out restores the
    * original color and a click opens the URL in the same window. A button "Refresh" targets
    * "Refresh_button_highlight".
    */
   private static String getHighlightButtonScript(String buttonName, Color originalColor, String url) {
	   Color highlightColor = new Color(204, 204, 153);
	    String highlightColorString = Util.colorToString(highlightColor);
	    String buttonElementName = buttonName + "_button_highlight";
	    String originalColorString = Util.colorToString(originalColor);
	    String script = "\n" +
	          "    onmouseover=\"setFillColor('" +
	          buttonElementName + "', '" +
	          highlightColorString + "');\"\n" +
	          "    onmouseout= \"setFillColor('" +
	          buttonElementName + "', '" +
	          originalColorString + "');\"\n" +
	          "    onclick= \"open('" + url + "', '_self');\"\n";
	    return script;
	}


  // buttons in html legends
  protected void addButtons(EmChartImageMapItem[] buttonItems) {
    ButtonDesc[] b = new ButtonDesc[buttonItems.length];
    Color cream = new Color(0xf7, 0xf7, 0xe7);
    Locale locale = ((AxisChartInteractive)getChart()).getChartLocale();
    for (int i = 0; i < buttonItems.length; i++) {
      b[i] = new ButtonDesc();
      b[i].setBackgroundColor(cream);
      b[i].getLabelDesc().setText(buttonItems[i].getDescription());

      // pad the label for Chinese, Japanese and Korean locales
      if (locale.getLanguage().equals("zh") ||
          locale.getLanguage().equals("ja") ||
          locale.getLanguage().equals("ko") ) {
        b[i].getLabelDesc().setText(buttonItems[i].getDescription()+"     ");
      }
      b[i].setSVGScript(getHighlightButtonScript(b[i].getLabelDesc().getText(), b[i].getBackgroundColor(), buttonItems[i].getDestination()));
      }
    getChart().getLegendDesc().setLegendButtons(b);
  }


  /**
   * Attaches SVG links to the chart held by the image-map bean: one legend link per series and an
   * array of per-point links. It returns at once unless both the bean and the data source are
   * given.
   */
  @Override
  protected void substituteSeriesDesc(EmChartImageMapBean mapBean,
                                      EmChartImageMapDataSource mapDataSource,
                                      ServletContext servletContext,
                                      HttpServletRequest servletRequest) throws Exception {
    if ((mapBean == null) || (mapDataSource == null)) return; // no custom <a href support.


    EmChartBean bean = mapBean.getChartBean();
    Boolean.valueOf(mapBean.getDefaultLabelling()).booleanValue();

    int k, i;

    SVGXLinkDesc svgLinkDesc;
    SVGXLinkArrayDesc svgSeriesD;

    Vector dataByKeys = bean.getDataSource().getChartDataSource().getData(servletContext, servletRequest);

    if ((dataByKeys == null) || (dataByKeys.size() == 0) || (getDataSource().getFirstDate() == null))
      return;

    EmChartImageMapItem[] legItems = null;
    if (mapDataSource != null && mapDataSource.getLegendItems() != null)
      legItems = mapDataSource.getLegendItems();

    EmChartImageMapItem[][] mapItems = (EmChartImageMapItem[][])null;
    if (mapDataSource != null)
      mapItems = mapDataSource.getDataItems();

    int seriesCount = 0;

    for (k = 0; k < dataByKeys.size(); k++) {
      ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(k);
      for (i = 0; i < getDataSource().getColumnCount(); i++) {
          ChartColumn column = getDataSource().getColumn(i);
          EMTimeSeriesAttributes attr = getSeriesAttributes(dbk.getKey(), column.getName());
          String label = attr._label;

          // The legend link is taken from the legend item at the same series index, encoded for
          // XML.
          if (legItems != null && (legItems.length > seriesCount)) {
              svgLinkDesc = new SVGXLinkDesc(XmlPrintWriter.encodeChars(legItems[seriesCount].getDestination()));
             ((AxisChart)bean.getChart().getChart()).setSVGAttributesSeries(label, svgLinkDesc);
          }

          if (mapItems != null) {
              EmChartImageMapItem mapEntry = null;
              String altText = null;
              String hrefText = null;
              // The array has one slot per raw time row; slots stay null where the entry has a
              // default description or where mapItems runs out, because the exception ends the
              // loop early.
              String[] seriesHRef = new String[dbk.getTimeRows().size()];
	       try {
                  for (int j = 0; j < dbk.getTimeRows().size(); j++) {
                      hrefText = null;
                      if (mapItems != null) {
                        mapEntry = mapItems[seriesCount][j]; // try to be aligned
                        if (mapEntry != null && !mapEntry.isDefaultDescription()) {
                          hrefText = XmlPrintWriter.encodeChars(mapEntry.getDestination());

                        }
                      }
                      seriesHRef[j] = hrefText;
                }// end of inner loop
              }
              catch (ArrayIndexOutOfBoundsException ar) { /* no worries */
              }
              svgSeriesD = new SVGXLinkArrayDesc();
              svgSeriesD.setHRef(seriesHRef);
              ((AxisChart)bean.getChart().getChart()).setSVGAttributesSeries(label, svgSeriesD);
          }
          seriesCount++;
      }
    }
  } // end of substituteSeriesDesc()

  @Override
  protected int getGranularity() {
    return m_granularity;
  }

  /**
   * Sets the named subchart's height fraction and black grid. The separator style is set on the
   * whole chart, so the last call of this or setTaglibSubchart decides it for all subcharts.
   */
  public void setSubChart(String chartName, double heightFraction) throws Exception {
    m_chart.setSubChartHeightFraction(chartName, heightFraction);
    m_chart.getGridDesc(chartName).setColor(Color.black);
    SubChartSeparatorStyleDesc desc = new SubChartSeparatorStyleDesc();
    desc.setBackgroundColor(new Color(0xe6,0xe6,0xe6));
    desc.setEdgeColor(m_defaultAxisColor);
    m_chart.setSubChartSeparatorStyleDesc(desc);
  }

  /**
   * The height fraction is set only when positive, so the lineEachSeries subcharts created with 0
   * keep the library's sizing. The grid color comes from the color table, and the inherited
   * setChartAttributes then styles the subchart.
   */
  private void setTaglibSubchart(String subchartName, double heightFraction) throws Exception {
    if (heightFraction > 0d) {
      m_chart.setSubChartHeightFraction(subchartName, heightFraction);
    }
    m_chart.getGridDesc(subchartName).setColor(ChartColorTable.getColorFromString("gridColor"));
    SubChartSeparatorStyleDesc desc = new SubChartSeparatorStyleDesc();
    desc.setBackgroundColor(new Color(0xe6,0xe6,0xe6));
    desc.setEdgeColor(m_defaultAxisColor);
    m_chart.setSubChartSeparatorStyleDesc(desc);
    setChartAttributes(subchartName, null, null, null);
  }

  /**
   * Only Calendar.DATE, WEEK_OF_MONTH and MONTH change the minimum and maximum dimensions; any
   * other value reapplies the descriptor unchanged. This does not change m_granularity.
   */
  public void setTimeAxisGranularity(int iGranularity) throws Exception
  {
    TimeAxisDesc myTimeAxisDesc = (TimeAxisDesc)m_chart.getTimeAxisDesc();

    if(myTimeAxisDesc == null)
      myTimeAxisDesc = new TimeAxisDesc()  ;

    if(iGranularity == Calendar.DATE)
    {
      myTimeAxisDesc.setMinDimension(1);
      myTimeAxisDesc.setMaxDimension(4);
    }
    else if(iGranularity == Calendar.WEEK_OF_MONTH)
    {
      myTimeAxisDesc.setMinDimension(2);
      myTimeAxisDesc.setMaxDimension(4);
    }
    else if(iGranularity == Calendar.MONTH)
    {
       myTimeAxisDesc.setMinDimension(3);
       myTimeAxisDesc.setMaxDimension(4);
    }
    m_chart.setChartAttributes(myTimeAxisDesc);
  }

  public void setChartGridlines(boolean bOn) throws Exception
  {
    // Axes 1 and 2 are handled alike: an axis that does not draw its grid gets the new light-gray
    // descriptor, and one that does is recolored in place; both then get a style threshold of 3.
    if(bOn)
    {
      GridDesc gd = new GridDesc();
      gd.setColor(Color.lightGray);
      gd.setGridStyle(2);

      if(!m_chart.getGridDesc(1).getDrawGrid())
        m_chart.setChartAttributes(1, gd);
      else
      {
        m_chart.getGridDesc(1).setColor(Color.lightGray);
        m_chart.getGridDesc(1).setGridStyle(2);
      }

      if(!m_chart.getGridDesc(2).getDrawGrid())
		  m_chart.setChartAttributes(2, gd);
      else
      {
        m_chart.getGridDesc(2).setColor(Color.lightGray);
        m_chart.getGridDesc(2).setGridStyle(2);
      }

      m_chart.getGridDesc(1).setGridStyleThreshold(3);
      m_chart.getGridDesc(2).setGridStyleThreshold(3);
    }
    else
    {
      m_chart.getGridDesc(1).setDrawGridOff()  ;
      m_chart.getGridDesc(2).setDrawGridOff()  ;
    }
  }


  /**
   * The series is addressed through getSeriesLabel, so key and column must resolve to the label it
   * was plotted under. getData sets a graphic or color on every series it plots, so values set
   * here before getData runs can be replaced.
   */
  public void setSeriesLineAttributes(String key, String column, Color color,  int markertype) throws Exception
  {
    LineDesc ld = new LineDesc();
    ld.setLineColor(color);
    ld.setMarkerType(markertype);
    ld.setMarkerColor(color);
    m_chart.setSeriesGraphic(getSeriesLabel(key, column), ld);
    m_chart.setSeriesColor(getSeriesLabel(key, column), color);
  }

  /**
   * The width is applied both to the bar descriptor and as the series width.
   */
  public void setSeriesBarAttributes(String key, String column, Color color,  int width) throws Exception
  {
    BarDesc  desc = new BarDesc();
	  desc.setBarColor(color);
    desc.setBarWidth(width);
    m_chart.setSeriesGraphic(getSeriesLabel(key, column), desc);
    m_chart.setSeriesColor(getSeriesLabel(key, column), color);
    m_chart.setSeriesWidth(getSeriesLabel(key, column), width);
  }



  public void deleteSeries(String key, String column) throws Exception
  {
    // The series is found by the same label rules as getSeriesLabel.
    m_chart.setDeleteYSeries(getSeriesLabel(key, column));
  }


  /**
   * Returns the length of one granularity unit in milliseconds, for example 3,600,000 for
   * Calendar.HOUR and 86,400,000 for Calendar.DATE; an unlisted granularity gives one minute.
   */
  private int getTimeSeparation(int granularity) {
      int timeSeparation =  60 * 1000; //Default is 1 minute
      switch (granularity) {
          case Calendar.YEAR :
              timeSeparation = (int)365 * 24 * 60 * 60 * 1000;
              break;
          case Calendar.MONTH :
              timeSeparation = (int)28 * 24 * 60 * 60 * 1000;
              break;
          case java.util.Calendar.DATE :
              timeSeparation = (int)24 * 60 * 60 * 1000;
              break;
          case Calendar.HOUR :
              timeSeparation = (int)60 * 60 * 1000;
              break;
          case Calendar.MINUTE :
              timeSeparation = 60 * 1000;
              break;
          case Calendar.SECOND:
              timeSeparation = 1000;
              break;
        }
        return timeSeparation;
   }

  /**
   * Package-private so only code in this package supplies the bean that getData consults for
   * legend labels.
   */
  void setImageMapBean(EmChartImageMapBean bean) {
    m_imageMapBean = bean;
  }

    /**
     * Returns the right border of the chart.
     */
    protected int getChartBorderRight() {
        return m_chart.getBorderRight();
    }

	/**
	 * Returns the vertical offset of the legend, or 0 if it is not available.
	 */

	protected int getChartLegendOffsetY() {
		// Any exception while reading the legend is ignored and 0 is returned.
		int w = 0;
		try{
			LegendDesc desc = m_chart.getLegendDesc();

			if (desc != null) {
				w = desc.getLegendOffsetY();
			}
		}catch(Exception ce){
		}
		return w;
	}


}
