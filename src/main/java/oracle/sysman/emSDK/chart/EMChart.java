package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.Chart;
import oracle.charts.axischart.AxisChart;
import oracle.charts.piechart.PieChart;
import oracle.charts.types.ChartException;
import oracle.charts.types.NumAxisDesc;
import oracle.charts.types.NumBandDesc;
import oracle.charts.types.NumThresholdDesc;
import oracle.charts.types.StringAxisDesc;
import oracle.charts.types.TimeAxisDesc;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  Base abstract class for all the EM charts.
 */
public abstract class EMChart implements EmChartConstants, XmlParseable, XmlPrintable
{
  private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance(EMChart.class);
  // trace log
  static java.io.FileOutputStream m_log;

  /**
   * Creates the chart using the given chart data source
   */
  public EMChart(oracle.sysman.emSDK.chart.ChartDataSource dataSource)
  {
    // set the data source to be used
    setDataSource(dataSource);
  }

  /**
   * All necessary initializations for the process of generating the chart
   * @throws Exception
   */
  protected void init() throws Exception
  {
    if (s_log.isDebugEnabled())
      s_log.debug("EMChart.init");


    // FONTFACE also requires FONTSIZE. If FONTSIZE is unset or not an integer, Integer.parseInt
    // throws NumberFormatException and init fails. The new font replaces the static default shared
    // by every chart in the JVM.
    if (System.getProperty("FONTFACE") != null)
       m_defaultFont = new Font(System.getProperty("FONTFACE"), Font.PLAIN, Integer.parseInt(System.getProperty("FONTSIZE")));

    // background must be setup before labels
    setBackgroundColor(m_defaultColor);

    // fonts also set colors
    setXAxisFont(m_defaultFont, m_defaultAxisColor);
    setYAxisFont(m_defaultFont, m_defaultAxisColor);
    setAxisTitleFont(m_axisTitleFont);

    // Legend descriptors exist only on some chart types, so every legend call checks for null
    // first.
    if (getChart().getLegendDesc() != null) {
      getChart().getLegendDesc().setLegendDisplaySingleSeries();
    }

    // initialize defaults (and override later if set)
    setSubtitle("", false);

    // An empty footnote still sets centered alignment on the chart's footnote label.
    setFootnote("", false);
    setLegendFont(m_defaultFont, m_defaultAxisColor);
    setLegendBackground(m_defaultColor);
  }

  // do font initialization after subclass getData() is called so fonts can be set.
  protected void setFonts()
  {
    // This re-applies the stored fonts to axis descriptors created by the subclass's getData.
    // Errors are logged and the remaining fonts in the try block are skipped.
    try {

      setXAxisFont();
      setYAxisFont();
      setLegendFont();
      setPieFont();
    }
    catch (Exception e)
    {
      s_log.error("EMChart.setFonts: Exception = " + e.toString());
    }
  }

  /**
   * These fields are static. Changing the font name here changes the defaults of every chart
   * created afterwards, not just this one. The link font is the same object as the default font.
   */
  protected void setFontName(String fontName) {
    m_axisTitleFont = new Font(fontName, Font.BOLD, 12);
    m_defaultFont = new Font(fontName, Font.PLAIN, 12);
    m_smallFont = new Font(fontName, Font.PLAIN, 9);
    m_linkFont = m_defaultFont;
  }

  /**
   * Sets the ChartDataSource instance that knows how to get the chart data
   */
  public void setDataSource(ChartDataSource dataSource)
  {
    m_dataSource = dataSource;
  }

  /**
   * Returns the ChartDataSource instance that knows how to get the chart data
   */
  public ChartDataSource getDataSource()
  {
    return m_dataSource;
  }

  /**
   * Gets data for the EMChart using the ChartDataSource instance
   * The subclasses that have internal data sources can override to provide their
   * own implementation (that may be independent of the ChartDataSource interface)
   * @throws Exception
   */
  public void getData() throws Exception
  {
    // Passes no servlet context or request. Data sources must accept nulls here.
    getData( null, null );
  }

  /**
   * Gets data for the EMChart using the ChartDataSource instance
   * The subclasses that have internal data sources can override to provide their
   * own implementation (that may be independent of the ChartDataSource interface)
   * @throws Exception
   */
  protected void getData(ServletContext servletContext, HttpServletRequest servletRequest) throws Exception
  {
    // The sample time is stamped only after the data source returns. If getData throws, the
    // previous time is kept.
    getDataSource().getData(servletContext, servletRequest);

    setLastSampleTime();
  }

  public Date getLastSampleTime() { return m_lastSampleTime; }

  /**
   * This records the wall-clock time of the fetch, not the time of the newest data point.
   */
  public void setLastSampleTime() { m_lastSampleTime = new Date(); }

  /**
   * Gets the Chart instance associated with this chart
   */
  public abstract oracle.charts.Chart getChart();

  /**
   * Add the chart description to the PrintWriter in XML form
   */
  protected abstract void getDetailedDescription( XmlPrintWriter pw,
                                                  ServletContext servletContext,
                                                  HttpServletRequest servletRequest) throws Exception;

  protected abstract boolean isDataAvailable(ServletContext servletContext,
                                             HttpServletRequest servletRequest) throws Exception;

  protected abstract String substituteImageMap(EmChartImageMapBean imageMapBean,
                                               EmChartImageMapDataSource imageMapDS,
                                               ServletContext servletContext,
                                               HttpServletRequest servletRequest) throws Exception;

  protected abstract void substituteSeriesDesc(EmChartImageMapBean imageMapBean,
                                               EmChartImageMapDataSource imageMapDS,
                                               ServletContext servletContext,
                                               HttpServletRequest servletRequest) throws Exception;

  /**
   * Returns the ChartRenderer instance for this EMChart
   */
  public ChartRenderer getRenderer()
  {
    return getRenderer(null);
  }

  /**
   * Returns the ChartRenderer instance for this EMChart
   */
  public ChartRenderer getRenderer(String imageReference)
  {
    // The renderer is created once and cached. An imageReference passed on later calls is ignored.
    if(m_renderer == null)
      m_renderer = new ChartRenderer(this, imageReference);

    return m_renderer;
  }

  /**
   * Sets the chart background color
   */
  public void setBackgroundColor(Color color)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("EMChart.setBackgroundColor: " + color);

    m_backgroundColor = color;
    Chart chart = getChart();
    chart.setBackground(color);

    // Only axis charts have a plot area. Plot background and edge share the chart color, so the
    // plot edge is invisible.
    if(chart instanceof AxisChart)
    {
      AxisChart axisChart = (AxisChart)chart;
      axisChart.setPlotBackground(color);
      axisChart.setPlotEdgeColor(color);
    }
    chart.setEdgeColor(color); // chart border

    // The legend background follows the chart background. The legend edge is then set to the grid
    // color, overriding the edge color set inside setLegendBackground.
    setLegendBackground(color);
    if( chart.getLegendDesc() != null ) {
      getChart().getLegendDesc().setLegendEdgeColor( ChartColorTable.getColorFromString( "gridColor" ) ); // background edge
    }
  }

  public Color getBackgroundColor()
  { return m_backgroundColor; }

  protected void setLegendWidthFraction( String fracString )
  {
    // Null leaves the legend width unchanged. Unparsable text is silently ignored, and an
    // out-of-range number is logged by the double overload.
    if( fracString == null ) return;
    try {
      double legendWidthFraction = Double.parseDouble( fracString );
      setLegendWidthFraction( legendWidthFraction );
    }
    catch(Throwable t) {
      /* ignore; no valid float; keep legend width fraction at default */
    }
  }

  private void setLegendWidthFraction( double fraction )
  {

    // Charts without a legend only log an error; nothing is thrown to the caller.
    if( getChart().getLegendDesc() != null )
    {
      try {
        getChart().getLegendDesc().setLegendMaxWidthFraction( fraction );
      }
      catch (Throwable e) {
        s_log.error( "EMChart.setLegendWidthFraction: invalid legend width fraction, exception message: " + e.getMessage(), e );
      }
    }
    else {
      s_log.error("EMChart.setLegendWidthFraction: chart is not an instanceof Legend");
    }

  }

  protected void setLegendHeightFraction( String fracString )
  {
    // Null or unparsable text leaves the legend height unchanged.
    if( fracString == null ) return;
    try {
      double legendHeightFraction = Double.parseDouble( fracString );
      setLegendHeightFraction( legendHeightFraction );
    }
    catch(Throwable t) {
      /* ignore; not valid */
    }
  }

  private void setLegendHeightFraction( double fraction )
  {

    if( getChart().getLegendDesc() != null )
    {
      try {
        getChart().getLegendDesc().setLegendMaxHeightFraction( fraction );
      }
      catch (Throwable e) {
        s_log.error( "EMChart.setLegendHeightFraction: invalid legend height fraction, exception message: " + e.getMessage(), e );
      }
    }
    else {
      s_log.error("EMChart.setLegendHeightFraction: chart is not an instanceof Legend");
    }

  }

  protected void addLegendEntry(String label, Color color)
  {
    // The list is created lazily, so getLegendEntries returns null until the first entry is added.
    if( m_legendEntries == null )
      m_legendEntries = new ArrayList();
    // Only label and color are kept; the two middle fields are always null here.
    m_legendEntries.add( new ChartLegendEntry( label, null, null, color ) );
  }

  protected ArrayList getLegendEntries()
  { return m_legendEntries; }

  /**
   * Sets the chart title
   */
  public void setTitle(String title)
  {
    m_title = new ChartText(title);
    getChart().getTitle().setText(title);
  }

  /**
   * Sets the chart title
   */
  public void setTitle(String title, boolean show)
  {
    // The title text is always stored, even when hidden. Only the label drawn on the chart is
    // blanked.
    m_title = new ChartText(title);

    if (show == false)
      getChart().getTitle().setText("");
    else
      getChart().getTitle().setText(title);
  }

  /**
   * sets the chart title
   */
  public void setTitle(ChartText title)
  {
    m_title = title;
    getChart().getTitle().setText(title.getText());
    // The font is applied as is, including null. setFootnote, by contrast, skips a null font.
    getChart().getTitle().setFont(title.getFont());
  }

  /**
   * Gets the chart title
   */
  public ChartText getTitle()
  {
    return m_title;
  }

  private void setAxisTitleFont(Font font) throws Exception
  {
    m_chartAxisTitleFont = font;
  }

  /**
   * Sets the font and color used for the X axis labels
   */
  private void setXAxisFont(Font font, Color color) throws Exception
  {
    setXAxisFont( font, color, false );
  }

  private void setXAxisFont(Font font, Color color, boolean underline) throws Exception
  {
    m_xAxisFont = font;
    m_xAxisColor = color;
    m_xAxisUnderline = underline;

    // The font takes effect immediately only if the axis descriptors exist. setFonts re-applies it
    // after getData.
    setXAxisFont();
  }

  /**
   * Applies the X axis font and color to the chart
   */
  private void setXAxisFont() throws Exception
  {
    // Pie and other non-axis charts keep the stored font but nothing is applied here. Pie charts
    // get the X axis font through setPieFont.
    if(getChart() instanceof AxisChart)
    {
      StringAxisDesc descString = ((AxisChart)getChart()).getStringAxisDesc();
      // axis descriptors may not exist yet
      if (descString == null) {
        // Descriptors created here are fresh. Settings from an absent library descriptor are not
        // carried over.
        descString = new StringAxisDesc();
      }
      TimeAxisDesc descTime = ((AxisChart)getChart()).getTimeAxisDesc();
      if (descTime == null) {
        descTime = new TimeAxisDesc();
      }
      // The numeric X axis descriptor is always new, so earlier numeric X axis settings are
      // replaced on every call.
      NumAxisDesc descNum = new NumAxisDesc();

      // Underlined text uses one attribute map holding color, font and underline. In that case
      // only the string axis is styled; the time and numeric X axes keep their previous style.
      if( m_xAxisUnderline )  {
        HashMap attr = new HashMap();

        // add in underline attribute
        attr.put(TextAttribute.FOREGROUND, m_xAxisColor);
        attr.put(TextAttribute.FONT, m_xAxisFont );
        attr.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_LOW_ONE_PIXEL);


        descString.setTextAttributes( attr );
      }
      else {

        descString.setFont(m_xAxisFont);
        descString.setColor(m_xAxisColor);
        descTime.setFont(m_xAxisFont);
        descTime.setColor(m_xAxisColor);
        descNum.setFont(m_xAxisFont);
        descNum.setColor(m_xAxisColor);
      }

      ((AxisChart)getChart()).setChartAttributes(descString);
      ((AxisChart)getChart()).setChartAttributes(descTime);
      ((AxisChart)getChart()).setChartAttributesXAxis(descNum);
    }
  }

  protected void setXAxisFontAsLink()
  {
    try {
      // Failures are swallowed, so the stored link font may be set even if the chart was not
      // updated.
      setXAxisFont( m_linkFont, ChartColorTable.getColorFromString("linkColor"), true );
    }
    catch(Exception e) {
      /* do nothing */
    }
  }

  protected Font getXAxisFont()
  { return m_xAxisFont; }

  protected Color getXAxisColor()
  { return m_xAxisColor; }

  /**
   * Sets the font and color used for the Y axis labels
   */
  private void setYAxisFont(Font font, Color color) throws Exception
  {
    m_yAxisFont = font;
    m_yAxisColor = color;
    setYAxisFont();
  }

  private void setYAxisFont() throws Exception
  {
    if(getChart() instanceof AxisChart)
    {
      // The Y axis uses the numeric descriptor of the main chart. The same descriptor is then
      // applied to every named subchart so all Y axes match.
      NumAxisDesc desc = ((AxisChart)getChart()).getNumAxisDesc();
      if (desc == null) {
        desc = new NumAxisDesc();
      }
      desc.setFont(m_yAxisFont);
      desc.setColor(m_yAxisColor);
      ((AxisChart)getChart()).setChartAttributes(desc);


      String[] subchart = ((AxisChart) getChart()).getSubChartNames();

      // The array must not be null; an empty array skips the loop.
      if ((subchart.length > 0)) {
        for (int i = 0; i < subchart.length; i++) {
          ((AxisChart) getChart()).setChartAttributes(subchart[i], desc);
        }
      }
    }
  }

  private void setPieFont() throws Exception
  {
    // Pie labels reuse the X axis font; the X axis color is not applied.
    if(getChart() instanceof PieChart)
    {
      ((PieChart)getChart()).setFont(m_xAxisFont);
    }
  }


  /**
   * Sets the chart sub title for the main chart title
   */
  public void setSubtitle(String subtitle)
  {
    // This stores the subtitle only; nothing is sent to the chart label.
    m_subtitle = new ChartText(subtitle);
    setSubtitle(m_subtitle);
  }

  /**
   * Sets the chart sub title for the main chart title
   */
  public void setSubtitle(ChartText subtitle)
  {
    m_subtitle = subtitle;
  }

  /**
   * Both the text and the flag are ignored; the subtitle is left unchanged.
   */
  public void setSubtitle(String subtitle, boolean show)
  {
  }

  public void setFootnote(String footnote, boolean show)
  {
    // When hidden, the stored footnote becomes empty, so the original text is not kept.
    if (show == true)
      setFootnote(footnote);
    else {
      setFootnote("");
    }
  }

  public ChartText getSubtitle()
  {
    return m_subtitle;
  }

  /**
   * Sets the footnote text
   */
  public void setFootnote(String footnote)
  {
    setFootnote(new ChartText(footnote));
  }

  /**
   * Sets the footnote
   */
  public void setFootnote(ChartText text)
  {
    // The text must not be null; its getText is called without a check.
    m_footnote = text;

    Chart.ChartLabel footnote = getChart().getFootnote();

    footnote.setText(text.getText());

    Font font = text.getFont();

    // With no font, the chart label keeps whatever font it already had.
    if (font != null)
      footnote.setFont(text.getFont());

    // Alignment value 1 is passed to the chart library's footnote label.
    footnote.setAlignment(1);
  }

  /**
   * Gets the footnote
   */
  public ChartText getFootnote()
  {
    return m_footnote;
  }

  /**
   * Set this value to true if legend should be shown.
   */
  public void setShowLegend(boolean b)
  {
    m_showLegend = b;

    // Only pie charts change alignment when the legend is shown. Turning the legend off changes
    // only the flag; setDisableLegend also hides it.
    if (m_showLegend == true && getChart().getLegendDesc() != null) {
      if (getChart() instanceof PieChart) {
        if(getChart() instanceof PieChart) {
          try {
            ((PieChart)getChart()).getLegendDesc().setLegendAlignment(-1);
          }
          catch (Exception e) {
            s_log.error(e,e);
          }
        }
      }
    }
  }

  public boolean isShowLegend() {
    return m_showLegend;
  }

  /**
   * Sets the legend for the chart
   */
  public void setLegend(ChartLegend legend)
  {
    m_legend = legend;
  }

  public ChartLegend getLegend()
  {
    return m_legend;
  }

  /**
   * Sets the list of charts that are to be produced with this chart
   */
  public void setRelatedCharts(Vector charts)
  {
    m_relatedCharts = charts;
  }

  /**
   * Adds a chart to a list of charts that are to be produced with this chart
   */
  public void addRelatedChart(EMChart chart)
  {
    if (m_relatedCharts == null)
    {
      m_relatedCharts = new Vector();
    }
    // Related charts are appended in call order, and duplicates are kept.
    m_relatedCharts.addElement(chart);
  }

  /**
   * Get the list of charts that are to be produced with this chart
   */
  public Vector getRelatedCharts()
  {
    return m_relatedCharts;
  }

  protected Font getAxisTitleFont()
  { return m_chartAxisTitleFont; }

  /**
   * Sets the X axis title
   */
  public void setXAxis(String xAxis)
  {
    m_xAxis = new ChartText(xAxis);
  }

  /**
   * Set the X axis title
   */
  public void setXAxis(ChartText xAxis)
  {
    m_xAxis = xAxis;
  }

  /**
   * Gets the X axis title
   */
  public ChartText getXAxis()
  {
    return m_xAxis;
  }

  /**
   * Sets the Y axis title
   */
  public void setYAxis(String yAxis)
  {
    m_yAxis = new ChartText(yAxis);
  }

  /**
   * Sets the Y axis title
   */
  public void setYAxis(ChartText yAxis)
  {
    m_yAxis = yAxis;
  }

  /**
   * Gets the Y axis title
   */
  public ChartText getYAxis()
  {
    return m_yAxis;
  }


  /**
   * Sets the overall size for the chart
   */
  public void setSize(Dimension size)
  {
    m_size = size;
    // The size is stored even when no chart exists yet, but it is applied only if one does. A null
    // size throws NullPointerException.
    if (getChart() != null)
      getChart().setSize(m_size.width, m_size.height);
  }

  /**
   * Sets the overall size for the chart
   */
  public void setSize(int width, int height)
  {
    setSize( new Dimension( width, height ) );
  }

  /**
   * Gets the overall size set for the chart
   */
  public Dimension getSize()
  {
    return m_size;
  }

  /**
   * Sets the top border pixel size
   */
  public void setBorderTop(String h)
  {
    if (h != null)
    {
      try
      {
        // An unparsable value is logged and the previous border is kept. The field stays null
        // until a valid value is given.
        m_borderTop = new Integer(Integer.parseInt(h));
      }
      catch (NumberFormatException e)
      {
        s_log.error("EMChart.setBorderTop(" + h + ") EXCEPTION = " + e.toString(), e);
      }
    }
  }

  public Integer getBorderTop()
  {
    return m_borderTop;
  }

  public void setBorderWidth(String h)
  {
    if (h != null)
    {
      try
      {
        // Same rule as the top border: bad input is logged and ignored.
        m_borderWidth = new Integer(Integer.parseInt(h));
      }
      catch (NumberFormatException e)
      {
        s_log.error("EMChart.setBorderWidth(" + h + ") EXCEPTION = " + e.toString(), e);
      }
    }
  }

  public Integer getBorderWidth()
  {
    return m_borderWidth;
  }

  /**
   * Sets the chart orientation
   */
  public void setOrientation(int orientation)
  {
    // The requested orientation is stored even for non-axis charts, where it has no effect.
    m_orientation = orientation;

    if (getChart() instanceof AxisChart)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("EMChart.setOrientation(" + orientation + ")");

      try
      {
        // the chart library's orientation values are the reverse of ours
        if (orientation == HORIZONTAL)
          ((AxisChart)getChart()).setChartOrientation(1);
        else
          ((AxisChart)getChart()).setChartOrientation(0);
      }
      catch (ChartException e)
      {
        s_log.error("Chart.setOrientation(" + orientation + ") EXCEPTION = " + e.toString(), e);
      }
    }
    else
      s_log.info("EMChart.setOrienation: CHART IS NOT AxisChart, setOrientation ignored...");
  }

  public int getOrientation()
  { return m_orientation; }

  protected void setLegendFontAsLink()
  {
    // Link styling always underlines, using the shared link font and link color.
    setLegendFont( m_linkFont, ChartColorTable.getColorFromString("linkColor"), true );
  }

  private void setLegendFont(Font font, Color color)  {
    setLegendFont( font, color, false );
  }

  private void setLegendFont(Font font, Color color, boolean underline)
  {
    m_legendFont = font;
    m_legendColor = color;
    m_legendUnderline = underline;
    setLegendFont();
  }

  private void setLegendFont()
  {
    if( getChart().getLegendDesc() != null ) {

      // Underlined legend text uses a text attribute map. Otherwise font and foreground are set
      // separately; the two styles are not combined.
      if( m_legendUnderline ) {
        HashMap attr = new HashMap();

        // add in underline attribute
        attr.put(TextAttribute.FOREGROUND, m_legendColor);
        attr.put(TextAttribute.FONT, m_legendFont );
        attr.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_LOW_ONE_PIXEL);

        getChart().getLegendDesc().setLegendTextAttributes( attr );
      }
      else {
        getChart().getLegendDesc().setLegendFont(m_legendFont);
        getChart().getLegendDesc().setLegendForeground(m_legendColor);
      }

    }
  }

  public void setLegendBackground(Color color)
  {
    if(getChart().getLegendDesc() != null)
    {
      // The edge uses the background color, which hides the legend border until setBackgroundColor
      // sets it to the grid color.
      getChart().getLegendDesc().setLegendBackground(color);
      getChart().getLegendDesc().setLegendEdgeColor(color);
    }
  }

  // set the position of the legend as a string and set the legend position attribute.
  protected void setLegendPosition(String position) {
    // The position must not be null. Only the four compass names move the legend; any other value,
    // such as "default", leaves the alignment as is but is still stored.
    if(position.equals("north"))
      setLegendPosition(NORTH);
    else if(position.equals("south"))
      setLegendPosition(SOUTH);
    else if(position.equals("east"))
      setLegendPosition(EAST);
    else if(position.equals("west"))
      setLegendPosition(WEST);

    m_legendPosition = position; // set attribute, always
  }

  protected String getLegendPosition() {
    return m_legendPosition;
  }

  protected void setChartFormat(String format) {
    m_chartFormat = format;
  }

  protected String getChartFormat() {
    return m_chartFormat;
  }

  /**
   * Sets the position of the legend
   */
  public void setLegendPosition(int position)
  {
    if( getChart().getLegendDesc() != null )
    {
      if (s_log.isDebugEnabled())
        s_log.debug("EMChart.setLegendPosition(" + position + ")");
      try {
        // The compass constants in this class are passed straight through as the library's
        // alignment codes.
        getChart().getLegendDesc().setLegendAlignment(position);
      }
      catch(ChartException e) {
        s_log.error("EMChart.setLegendPosition: invalid legend position");
      }
    }
    else
      s_log.error("EMChart.setLegendPosition: chart is not an instanceof Legend");
  }

  public void setDisableLegend()
  {
    setShowLegend(false); // set legend variables

    // This sets the show flag off and also disables the legend in the chart library. The reverse
    // is not done by setShowLegend(true).
    if (getChart().getLegendDesc() != null) {
      getChart().getLegendDesc().setLegendDisable();
    }
  }

  public void setDepth(int depth)
  {
    // not implemented
  }

  public void setShadowEffect(String val)
  {
    m_shadowEffect = val;
  }

  public String getShadowEffect()
  {
    return m_shadowEffect;
  }

  public void setShowXAxisLabels(String val)
  {
    m_showXAxisLabels = val;
  }

  public String getShowXAxisLabels()
  {
    return m_showXAxisLabels;
  }


  public Font getLegendFont()
  { return m_legendFont; }

  public Color getLegendColor()
  { return m_legendColor; }

  public void setChartColorTable(ChartColorTable colorTable)
  { m_chartColorTable = colorTable; }

  public ChartColorTable getChartColorTable() {
    // The color table is resolved lazily. An explicit null set later is replaced by the default on
    // the next get.
    if( m_chartColorTable == null ) {
      m_chartColorTable = ChartColorTable.getDefault();
    }
    return m_chartColorTable;
  }

  protected void setSvgScriptText(String svgScriptText) {
    m_svgScriptText = svgScriptText;
  }

  protected String getSvgScriptText() {
    return m_svgScriptText;
  }


  protected void setAdditionalSvgElements(String elementStr) {
    m_additionalSvgElements = elementStr;
  }


  protected String getAdditionalSvgElements() {
    return m_additionalSvgElements;
  }


  protected void setSvgChartId(String chartId){
    m_svgChartId = chartId;
  }

  protected String getSvgChartId() {
    return m_svgChartId;
  }


//////////////////////////////////////////////////////////////////////////////////////////////
// Threshold Handling functions

  public ChartThreshold addThresholdLine(String label, double value, Color color, int width)
  {
    // The type is chosen by color alone. Only the configured warning line color yields a warning
    // threshold; every other color, including null-safe custom ones, becomes critical. A null
    // color throws NullPointerException.
    if(color.equals(ChartColorTable.getColorFromString("warningLineColor")))
      return addThresholdLine(label, value, color, width, "warningThreshold");
    else
      return addThresholdLine(label, value, color, width, "criticalThreshold");
  }

  public ChartThreshold addThresholdLine(String label, double value, Color color, int width, String type)
  {
    // create it
    if( m_thresholds == null )
      m_thresholds = new Hashtable();

    // add the threshold to the list by label
    ChartThreshold threshold = new ChartThreshold(label, value, color, width, type);
    // Thresholds are keyed by label. Adding a second threshold with the same label replaces the
    // first.
    m_thresholds.put(label, threshold);

    return threshold;
  }

  // option: add threshold line with default values
  public ChartThreshold addThresholdLine(String label, double value, Color color)
  {
    // Defaults to a one-pixel critical line whatever the color.
    return addThresholdLine(label, value, color, 1, "criticalThreshold");
  }

  // remove a threshold if it exists
  public void removeThresholdLine(String label)
  {
    if (m_thresholds != null)
      m_thresholds.remove(label);
  }

  // get a hashtable of all thresholds
  public Hashtable getThresholds()
  {
    return m_thresholds;
  }


  /**
   * Add the chart threshold description to the PrintWriter in XML form
   */
  protected void getThresholdDescriptions( XmlPrintWriter pw ) throws Exception
  {
    Hashtable thresholds = getThresholds();
    if(thresholds != null)
    {
      ChartThreshold threshold;
      // Threshold elements appear in Hashtable order, which is not the order they were added.
      for(Enumeration e = thresholds.elements(); e.hasMoreElements(); )
      {
        threshold = (ChartThreshold)e.nextElement();
        pw.print("<");
        pw.print( "threshold" );
        pw.printAttr( "displayLabel",  threshold.getLabel() );
        // Values are printed with at most two fraction digits in the default locale.
        pw.printAttr( "value", formatNumber( threshold.getValue(), 2 ) );
        pw.print("/>");
      }
    }
  }

  //////////////////////////////////////////////////////////////////////////////////////////////
// utilities to add thresholds to charts
  protected void addThresholdsToChart(int xAxisLength, java.util.Date firstDate, java.util.Date lastDate) throws Exception
  {
    // Non-axis charts only log an error; the call returns normally without bands.
    if(!(getChart() instanceof AxisChart)) {
      s_log.error("EMChart.addThresholdsToChart: ERROR can't add thresholds to a non-bar/line chart.");
      return; // exit routine if not a graph type
    }

    AxisChart chart = (AxisChart)getChart();

    Hashtable thresholds = getThresholds();

    if(thresholds != null)
    {
      ChartThreshold warningThreshold = null;
      ChartThreshold criticalThreshold = null;
      ChartThreshold threshold;

      // first find our thresholds.  The assumption is that there is only 1 warning and 1 critical threshold
      for(Enumeration e = thresholds.elements(); e.hasMoreElements(); )
      {
        threshold = (ChartThreshold)e.nextElement();

        // Only one warning and one critical threshold are used. If several of a kind exist, the
        // one enumerated last wins, and Hashtable enumeration order is not defined.
        if(threshold.isWarning())
          warningThreshold = threshold;
        else if(threshold.isCritical())
          criticalThreshold = threshold;
      }

      // With no warning or critical threshold (for example only other types), no band is drawn at
      // all.
      if(warningThreshold == null && criticalThreshold == null)
        return; // we must have at least one threshold
      else if(warningThreshold != null && criticalThreshold != null) { // we have both thresholds

        // create thresholds bands; border position 0 is the low edge, 1 the high edge
        NumBandDesc criticalBand = new NumBandDesc();
        int borderPos = 1;

        // Border position 0 is the low edge and 1 is the high edge. When critical lies below
        // warning, values get worse downward. The critical band then runs from the critical value
        // down, and both bands get their border on the low edge. For example, warning 20 and
        // critical 10 give a critical band below 10 and a warning band from 10 to 20, each
        // bordered at its lower edge.
        if(criticalThreshold.getValue() < warningThreshold.getValue())
        {
          criticalBand.setLowBand(criticalThreshold.getValue());
          borderPos = 0;
        }
        else {
          criticalBand.setHighBand(criticalThreshold.getValue());
          borderPos = 1;
        }
        criticalBand.setColor(ChartColorTable.getColorFromString("criticalBandColor"));

        criticalBand.setBorderWidth( 2, borderPos );
        criticalBand.setBorderColor( ChartColorTable.getColorFromString("criticalLineColor"), borderPos );

        NumBandDesc warningBand = new NumBandDesc();
        // The warning band always spans the range between the two values, whichever is larger.
        // Warning 80 and critical 90 give a warning band from 80 to 90 and a critical band above
        // 90.
        if(warningThreshold.getValue() > criticalThreshold.getValue())
          warningBand.setRangeBand(criticalThreshold.getValue(), warningThreshold.getValue());
        else
          warningBand.setRangeBand(warningThreshold.getValue(), criticalThreshold.getValue());

        warningBand.setColor(ChartColorTable.getColorFromString("warningBandColor"));
        // The same border position as the critical band is reused, so both bands outline the side
        // facing worse values.
        warningBand.setBorderWidth( 2, borderPos );
        warningBand.setBorderColor( ChartColorTable.getColorFromString("warningLineColor"), borderPos );

        // add bands to chart
        chart.setNumBand(criticalBand);
        // The critical band is set before the warning band. Both descriptors are passed to
        // setNumBand separately.
        chart.setNumBand(warningBand);
      }
      else {
        // otherwise we've got exactly one defined, just add one warning/critical band
        NumBandDesc thresholdBand = new NumBandDesc();

        // With a single threshold the band is always drawn above the value, with its border on the
        // high edge. Direction is not inferred as it is in the two-threshold case.
        thresholdBand.setBorderWidth( 2, 1 );
        if(warningThreshold != null)
        {
          thresholdBand.setHighBand(warningThreshold.getValue());
          thresholdBand.setColor(ChartColorTable.getColorFromString("warningBandColor"));
          thresholdBand.setBorderColor( ChartColorTable.getColorFromString("warningLineColor"), 1 );
        }
        else // must be critical threshold
        {
          thresholdBand.setHighBand(criticalThreshold.getValue());
          thresholdBand.setColor(ChartColorTable.getColorFromString("criticalBandColor"));
          thresholdBand.setBorderColor( ChartColorTable.getColorFromString("criticalLineColor"), 1 );
        }

        // add band to chart
        chart.setNumBand(thresholdBand);
      }
    }
  }

  // adds each threshold to the chart as a separate line series
  private void addThresholdLinesToChart(int xAxisLength, java.util.Date firstDate, java.util.Date lastDate) throws Exception
  {
    // This uses the same guard and message as addThresholdsToChart.
    if(!(getChart() instanceof AxisChart)) {
      s_log.error("EMChart.addThresholdsToChart: ERROR can't add thresholds to a non-bar/line chart.");
      return; // exit routine if not a graph type
    }

    AxisChart chart = (AxisChart)getChart();

    Hashtable thresholds = getThresholds();

    if(thresholds != null)
    {
      // Each threshold becomes its own series named by its label, so a label equal to a data
      // series name shares that name.
      ChartThreshold threshold;
      for(Enumeration e = thresholds.elements(); e.hasMoreElements(); )
      {
        threshold = (ChartThreshold)e.nextElement();

        if(firstDate != null && lastDate != null) // if we've got a date range, use it
        {
          Date[] times = new Date[2]; // start/end date
          times[0] = firstDate;
          times[1] = lastDate;

          // if dates are equal then increase threshold graph range
          if ( firstDate.getTime() == lastDate.getTime() ) {
            GregorianCalendar gcal = new GregorianCalendar();
            gcal.setTime( firstDate );
            // Shifts the start back by two granularity units so a single-sample threshold line
            // still has width. With the default hour granularity, a start and end of 10:00 become
            // 08:00 and 10:00.
            gcal.add(getGranularity(), -2);
            times[0] = gcal.getTime();
          }
          double[] threshValues = new double[2];
          threshValues[0] = threshold.getValue(); // start time Y value
          threshValues[1] = threshold.getValue(); // same threshold for end time

          // set the subchart before the Y series
          chart.setSubChart(threshold.getSubChart());

          // Sparse series take explicit time stamps, so two points are enough to draw a flat line
          // across the date range.
          chart.setYSeriesSparse(threshold.getLabel(), times, threshValues);
        }
        else {
          // otherwise fill in array values for number series
          double[] threshValues = new double[xAxisLength];
          for(int i = 0; i < xAxisLength; i++)
            threshValues[i] = threshold.getValue();

          chart.setSubChart(threshold.getSubChart());

          chart.setYSeries(threshold.getLabel(), threshValues);
        }

        // set threshold line properties
        chart.setSeriesGraphType( threshold.getLabel(), 1 );
        chart.setSeriesColor(threshold.getLabel(), threshold.getColor());
        chart.setSeriesWidth(threshold.getLabel(), threshold.getWidth());
        // Legend suppression only applies to series added after disableThresholdsInLegend was
        // called.
        if( m_disableThresholdLegend )
          chart.setSeriesInLegend(threshold.getLabel(), false );
      }

      // Threshold lines are drawn only vertically. A horizontal chart is switched to vertical
      // after the lines are added.
      if(getOrientation() == EMChart.HORIZONTAL) {
        s_log.error("EMBarChart.getData: WARNING HORIZONTAL orientation not supported with threshold lines; changing to VERTICAL");
        setOrientation(EMChart.VERTICAL);
      }
    }
  }

  protected void addLabeledThreshold(String text, Double val) throws Exception {
    NumThresholdDesc threshD = new NumThresholdDesc();

    // The label is drawn in the same red as the line. The chart must be an AxisChart, or the cast
    // throws ClassCastException.
    threshD.setY(val);

    Color thresholdColor = Color.red;
    threshD.setColor(thresholdColor);
    threshD.setWidth(2);
    threshD.getLabelDesc().setText(text);
    threshD.getLabelDesc().setColor(thresholdColor);

    ((AxisChart)getChart()).setNumThreshold(threshD);
  }


// trace routine configured by the CHARTTRACE system property:
// a file name writes the trace to that file,
// an empty value writes the trace to the debug log,
// no value disables tracing.
// static so we can trace within inner classes
  public static void trace(String text)
  {
    // The property is read on every call, so tracing can be switched at runtime.
    if (System.getProperty("CHARTTRACE") != null)
    {
      String trc = "[" + Thread.currentThread().toString() + "][" + new java.util.Date().toString() + "] " + text;
      // An empty value routes the trace to the debug log, which is written only when debug is
      // enabled.
      if (System.getProperty("CHARTTRACE").compareTo("") == 0)
      {
        if (s_log.isDebugEnabled())
          s_log.debug(trc);
      }
      else
      {
        try
        {
          // The file is opened once per JVM and truncated on that first open. Later property
          // changes do not switch files. Write errors are swallowed.
          if (m_log == null)
            m_log = new java.io.FileOutputStream(System.getProperty("CHARTTRACE"));
          trc = trc + "\n";
          m_log.write(trc.getBytes());
          m_log.flush();
        }
        catch (IOException e)
        {

        }
      }
    }
  }


  // subclasses with their own granularity should override this
  protected int getGranularity()
  {
    // Calendar.HOUR
    return 10;
  }

  public static String formatNumber(Number number, int precision)
  {
    // A null number is formatted as "0".
    if (number == null)
      number = new Integer(0);


    String value = number.toString();
    java.text.NumberFormat formatter = getFormatter(precision);
    try
    {
      // The value is formatted as a double. A large long may lose precision; for example,
      // 12345.678 with precision 2 gives "12,345.68" in an English locale. If formatting throws,
      // the value's toString is kept.
      String formVal = formatter.format(number.doubleValue());
      value = formVal;
    }
    catch (Exception e)
    {}

    return value;
  }

  public static String formatNumber(double number, int precision)
  {
    java.text.NumberFormat formatter=getFormatter(precision);

    try {
      // NaN and infinities are formatted by NumberFormat itself; the toString fallback is used
      // only on an exception.
      return formatter.format(number);
    }
    catch(Exception e) {
      return Double.toString(number);
    }
  }


  public static String formatNumber(Object number, int precision)
  {
    // Unlike the other overloads, a null object returns null rather than "0".
    if (number == null)
      return null;

    if (number instanceof Number)
      return formatNumber((java.lang.Number)number, precision);
    else if (number instanceof String)
      return formatNumber((String)number, precision);
    else
      return number.toString();
  }


  public static String formatNumber(String number, int precision)
  {
    // A null string is formatted as "0". Text that does not parse as a double is returned
    // unchanged, for example "n/a".
    if (number == null)
      number = "0";


    String value = number;
    java.text.NumberFormat formatter = getFormatter(precision);
    try
    {
      // do a conversion to double, if it fails to format the object assume it is not a number and leave it
      String formVal = formatter.format(Double.parseDouble(value));
      value = formVal;
    }
    catch (Exception e)
    {}

    return value;
  }


  private static NumberFormat getFormatter(int precision)
  {
    // Formatters are cached per precision and each caller gets its own copy, so the cached settings
    // must not be changed after creation. The locale is fixed when each one is first built.
    if (s_formatters == null)
      s_formatters = new Hashtable();

    NumberFormat formatter = (NumberFormat)s_formatters.get(new Integer(precision));

    if (formatter == null)
    {
      formatter = java.text.NumberFormat.getInstance();
      // Precision caps fraction digits only; trailing zeros are dropped, so 2.50 at precision 2
      // prints as "2.5". A minimum of one integer digit makes 0.5 print as "0.5", not ".5".
      formatter.setMaximumFractionDigits(precision);
      formatter.setMinimumIntegerDigits(1); // 0 default
      formatter.setGroupingUsed(true);

      s_formatters.put(new Integer(precision), formatter);
    }

    return (NumberFormat)formatter.clone();
  }

  private static Hashtable s_formatters;


 // keeps threshold lines out of the legend
 public void disableThresholdsInLegend()
 {
  m_disableThresholdLegend = true;
 }



//////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Instantiate internal variables from the values in the attributes
   */
  public void init(Attributes atts) throws SAXException {
  }

  /**
   * Prints a detailed description of the chart to the XMLPrintWriter
   */
  public void printXml(XmlPrintWriter pr)
  {
    try
    {
      // if using text description, print that instead of the image data
      if(getTextDataSourceClass() != null) {
        printTextDescription(pr);
      }
      else {
        // No servlet context or request is available when printing XML.
        getDetailedDescription(pr, null, null );
      }
    }
    catch (Exception e)
    {
      // Errors are logged and the XML may be left partly written.
      s_log.error("EMChart.printXml: EXCEPTION = " + e.toString());
    }
  }

  protected static void printTagAttr(XmlPrintWriter pw, String tag, String attr, String value) {
    pw.print("<");
    pw.print(tag);
    pw.printAttr(attr, value);
    pw.print("/>");
  }


  ////////////////////////////////////////////////////////////////////////////////////////////
// routines to support generation of a text description of the chart if required

  // invokes the configured static method to get the text description data source
  protected void initTextDataSource(oracle.sysman.emSDK.chart.EmChartBean bean) throws Exception
  {
    // Without a configured class, the text data source stays null and printTextDescription prints
    // nothing.
    if(getTextDataSourceClass() == null) // if not setup, exit
      return;

    try
    {
      Class dataClass = Class.forName(getTextDataSourceClass());
      // The method is looked up with exactly one EmChartBean parameter. An overload taking a
      // supertype is not found by getMethod.
      Class[] dataMethodParams = { Class.forName("oracle.sysman.emSDK.chart.EmChartBean") };
      Method dataMethod = dataClass.getMethod(getTextDataSourceMethod(),dataMethodParams);

      Class dataMethodReturnClass = dataMethod.getReturnType();
      // The return type must match exactly. A method declared to return a subtype or
      // implementation of TwoDDataSource is rejected here.
      if(!dataMethodReturnClass.equals(Class.forName("oracle.sysman.emSDK.data.TwoDDataSource")))
      {
        throw new Exception("method " + getTextDataSourceMethod() + " does not return oracle.sysman.emSDK.data.TwoDDataSource");
      }
      Object[] parameters = { bean };

      // The target is null, so the configured method must be static. Any failure, including a
      // thrown InvocationTargetException, is rethrown as a plain Exception with only the message
      // text.
      m_textDataSource = (TwoDDataSource) dataMethod.invoke( null, parameters);
    }
    catch(InvocationTargetException ie)
    {
      throw new Exception("Error initializing chart text description data source: " + ie.getTargetException().toString());
    }
    catch (Exception e)
    {
      throw new Exception("Error initializing chart text description data source: " + e.toString());
    }
  }

  public static TwoDDataSource getTestDataSource(EmChartBean bean)
  {
    // build test data source
    int[] columnTypes = {
                        0,  // string
                        1,  // number
                        1   };  // number
    TableUIDataSourceImpl ds = new TableUIDataSourceImpl(columnTypes);

    String[] columnNames = { "Employee", "Salary", "Bonus"};
    ds.setColumnNames(columnNames);
    ds.addRows(3);

    ds.setDataAt(0,0,"Jones");
    ds.setDataAt(0,1,new Integer(120000));
    ds.setDataAt(0,2,new Integer(2000));
    ds.setDataAt(1,0,"Adams");
    ds.setDataAt(1,1,new Integer(140000));
    ds.setDataAt(1,2,new Integer(4000));
    ds.setDataAt(2,0,"Smith");
    ds.setDataAt(2,1,new Integer(130000));
    ds.setDataAt(2,2,new Integer(3000));

    return ds;
  }

  protected void printTextDescription(XmlPrintWriter pw) {
    oracle.sysman.emSDK.data.TwoDDataSource data = m_textDataSource;
    // This prints nothing unless initTextDataSource has run successfully.
    if (data == null)
      return;

    String[] columns =  data.getColumnNames();

    // print out column names first
    if (columns != null)
    {
      pw.startTag( "chartColumn" );
      for (int i=0; i<columns.length; i++) {
        printTagAttr(pw, "columnHeader", "displayLabel", columns[i]);
      }
      pw.endTag( "chartColumn" );
    }

    // print out rows; column types: 0 string, 1 number, 2 date
    for(int i = 0; i < data.getRowCount(); i++)
    {
      pw.startTag( "rowData" );
      for (int j=0; j<data.getColumnCount(); j++) {
        Object item = data.getDataAt(i, j);

        // Number columns must hold Number values, date columns Date values and string columns
        // String values, or the cast throws. Other types use toString, which throws on null cells.
        if(data.getColumnType(j) == 1) {
          printTagAttr(pw, "columnData", "value", formatNumber((Number)item, 2));
        }
        else if(data.getColumnType(j) == 2) {
          printTagAttr(pw, "columnData", "value", ((java.text.DateFormat)EMTimeSeriesChart.s_dateFormatter.clone()).format((Date)item));
        }
        else if(data.getColumnType(j) == 0) {
          printTagAttr(pw, "columnData", "value", (String)item);
        }
        else {
          // for other, use default string conversion
          printTagAttr(pw, "columnData", "value", item.toString());
        }
      }
      pw.endTag( "rowData" );
    }
  }

  // class name for data source to be used for text description of chart
  protected void setTextDataSourceClass(String s) { m_textDataSourceClass = s; }
  protected String getTextDataSourceClass() { return m_textDataSourceClass; }
  private String m_textDataSourceClass;


  // method name for data source to be used for text description of chart
  protected void setTextDataSourceMethod(String s) { m_textDataSourceMethod = s; }
  protected String getTextDataSourceMethod() { return m_textDataSourceMethod; }
  private String m_textDataSourceMethod;

  // data source used for the text description of the chart
  private TwoDDataSource m_textDataSource;

  // flag to indicate whether a pda style chart should be generated (smaller font sizes)
  protected void setPdaDisplay( String pdaStr ) {
    boolean pda=false;
    if(pdaStr != null) {
      // Only "true" (case-insensitive) enables PDA mode; null or other text disables it.
      pda = Boolean.valueOf(pdaStr).booleanValue();
    }
    setPdaDisplay( pda );
  }

  public void setPdaDisplay( boolean pda ) {
    m_pdaDisplay = pda;
    if( m_pdaDisplay ) {
      // This requires the fonts to be set first, normally by init; otherwise it throws
      // NullPointerException. Setting it again keeps size 9. Turning PDA off does not restore the
      // larger sizes.
      m_chartAxisTitleFont = m_chartAxisTitleFont.deriveFont( m_pdaFontSize );
      m_legendFont = m_legendFont.deriveFont( m_pdaFontSize );
      m_xAxisFont  = m_xAxisFont.deriveFont( m_pdaFontSize );
      m_yAxisFont  = m_yAxisFont.deriveFont( m_pdaFontSize );
    }
  }

  protected boolean getPdaDisplay() {
    return m_pdaDisplay;
  }

  protected void setSvgHighlightLegend( String svgHL ) {
    boolean highlight =false;
    if(svgHL != null) {
      highlight = Boolean.valueOf(svgHL).booleanValue();
    }
    setSvgHighlightLegend( highlight );
  }

  public void setSvgHighlightLegend( boolean svgHL ) {
    m_svgHighlightLegend = svgHL;
  }

  protected boolean getSvgHighlightLegend() {
    return m_svgHighlightLegend;
  }

  public void setSvgDynamicUpdate( boolean allow )
  { m_SvgDynamicUpdate = allow; }

  public boolean getSvgDynamicUpdate()
  { return m_SvgDynamicUpdate; }

  public void setSvgDynamicUpdateMethodKey( String mKey )
  { m_SvgDynamicUpdateMethodKey = mKey; }

  public String getSvgDynamicUpdateMethodKey()
  { return m_SvgDynamicUpdateMethodKey; }

  public void setSvgWidth( String width) {
    m_SvgWidth = width;
  }

  public String getSvgWidth(){
    return m_SvgWidth;
  }

  public void setSvgHeight(String height){
    m_SvgHeight = height;
  }

  public String getSvgHeight(){
    return m_SvgHeight;
  }

  protected void debugState() {
    // The chart state is built only when debug logging is on.
    if( s_log.isDebugEnabled() ) { // if enabled, print Chart State
      try {
        if( getChart() instanceof AxisChart ) {
          AxisChart ch = (AxisChart) getChart();
          s_log.debug("** Chart state: " );
          String chState = ch.getChartState();
          s_log.debug(chState);
        }
        if( getChart() instanceof PieChart) {
          PieChart ch = (PieChart) getChart();
          s_log.debug("** Chart state: " );
          String chState = ch.getChartState();
          s_log.debug(chState);
        }
      }
      catch (Exception e) {
        s_log.debug(e);
      }
    }
  }

  private boolean m_showLegend = false;

  /**
   * The attributes specific for the chart
   */
  private oracle.sysman.emSDK.chart.ChartDataSource m_dataSource;
  private oracle.sysman.emSDK.chart.ChartRenderer m_renderer;

  private oracle.sysman.emSDK.chart.ChartText m_title;
  private oracle.sysman.emSDK.chart.ChartText m_subtitle;
  private oracle.sysman.emSDK.chart.ChartText m_footnote;

  private oracle.sysman.emSDK.chart.ChartLegend m_legend;

  private java.util.Vector m_relatedCharts;

  private oracle.sysman.emSDK.chart.ChartText m_xAxis;
  private oracle.sysman.emSDK.chart.ChartText m_yAxis;

  // thresholds added to the charts
  private Hashtable m_thresholds;

  private Dimension m_size;

  private Integer m_borderTop;
  private Integer m_borderWidth;


  // chart orientation
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;


  public static final Color m_defaultColor = Color.white;
  public static final Color m_defaultAxisColor = Color.black;

  /**
   * The size is a float so deriveFont changes the size rather than the style.
   */
  private static final float m_pdaFontSize = 9; // smaller font size for pda display
  public static Font m_axisTitleFont;

  public static Font m_defaultFont; // default is 12 plain
  public static Font m_smallFont;
  public static Font m_linkFont;  // used for nav links

  private String m_shadowEffect = "default";
  private String m_labeledThreshold = null;
  private String m_showXAxisLabels = "true";
  private String m_chartFormat = "gif";
  private String m_legendPosition = "default";
  private java.util.Date m_lastSampleTime;

  private Font m_legendFont;
  private Color m_legendColor;
  private boolean m_legendUnderline;
  private Font m_xAxisFont;
  private Font m_yAxisFont;
  private Font m_chartAxisTitleFont;
  private Color m_xAxisColor;
  private Color m_yAxisColor;
  private boolean m_xAxisUnderline;

  private Color m_backgroundColor;

  // javascript to be included in SVG output
  private String m_svgScriptText;
  // non javascript elements to be included in svg (such as animated links/ fonts / etc
  private String m_additionalSvgElements;

  // svg chart id
  private String m_svgChartId;

  private boolean m_svgHighlightLegend = false;

  // pda display; fonts are scaled down to m_pdaFontSize
  private boolean m_pdaDisplay = false;


  private ArrayList m_legendEntries;
  private ChartColorTable m_chartColorTable = null;
  /**
   * Orientation starts as HORIZONTAL, so addThresholdLinesToChart switches charts to vertical
   * unless it was set otherwise.
   */
  private int m_orientation = EMChart.HORIZONTAL;

  static {
    // Static defaults shared by every chart. init and setFontName may replace them for the whole
    // JVM.
    try {

      m_axisTitleFont = new Font("SansSerif", Font.BOLD, 12);
      m_smallFont = new Font("SansSerif", Font.PLAIN, 9);
      m_defaultFont = new Font("SansSerif", Font.PLAIN, 12);
      m_linkFont = m_defaultFont;
    }
    catch(Exception exception) {
      // Font creation can fail in a headless environment without a display. The fonts then stay
      // null and later font calls fail.
      s_log.error("Error initializing chart fonts; DISPLAY may not be properly set.", exception);
    }
  }

  public static String GIF_DIRECTORY;
  private boolean m_SvgDynamicUpdate = false;
  private String m_SvgDynamicUpdateMethodKey = null;
  private String m_SvgHeight = null;
  private String m_SvgWidth = null;

  private boolean m_disableThresholdLegend = false;

  /**
   * Constant to indicate the northeastern (upper right) part of the chart
   */
  public final static int NORTHEAST = 8;

  /**
   * Constant to indicate the northwestern (upper left) part of the chart
   */
  public final static int NORTHWEST = 9;

  /**
   * Constant to indicate the southeastern (lower right) part of the chart
   */
  public final static int SOUTHEAST = 5;

  /**
   * Constant to indicate the southwestern (lower left) part of the chart
   */
  public final static int SOUTHWEST = 6;

  /**
   * Constant to indicate the northern (upper) part of the chart
   */
  public final static int NORTH = 7;

  /**
   * Constant to indicate the southern (lower) part of the chart
   */
  public final static int SOUTH = 4;

  /**
   * Constant to indicate a user-defined area of the chart
   */
  private final static int USERDEFINED = 0;

  /**
   * Constant to indicate the eastern (right) part of the chart
   */
  public final static int EAST = 3;

  /**
   * Constant to indicate the western (left) part of the chart
   */
  public final static int WEST = 2;
}
