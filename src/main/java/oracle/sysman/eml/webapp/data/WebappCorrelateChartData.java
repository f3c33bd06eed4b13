/*
 * Holds the settings, column list and data for one time series chart, and turns them into a UI
 * node. Callers configure it through the setters (title, columns, key and time column indexes,
 * legend, axis range, data rows) and then call getChartNode or getSqlChartNode. Both build the
 * node once through prepareNode and return the cached chartNode on every later call. prepareNode
 * assembles an EmChartBean whose children are the bound data source, an optional time selector
 * driven by the shared WebappTimeContext, the key, time and data column beans, and an optional
 * legend. Any exception during the build yields an error message box instead.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.ChartExternalLegend;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean;
import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.EmChartTimeSelectorBean;
import oracle.sysman.emSDK.chart.EmChartUtils;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;

/**************************************************************************
 *
 *   Time series chart data holder.
 *
 **************************************************************************/

public class WebappCorrelateChartData implements WebappConstants
{
  /**
   * Uses the given time context and always shows the time selector.
   */
  public WebappCorrelateChartData(PageInfo pageInfo, WebappTimeContext tc)
  {
    this();
    // The message is formatted here, before any setter runs, so a title set later does not appear
    // in the error text.
    chartLoadError = WebappStr.getMessage(pageInfo,"ERR_LOADING_CHART",new Object[]{title});
    timeContext = tc;
    showTimeSelector = true;

    // SVG output needs both an SVG query parameter and a session that EmChartUtils.hasSvgPlugin
    // accepts. It only takes effect when the time selector is shown (see prepareNode).
    showSvg = pageInfo.getQueryParams().get("SVG") != null && EmChartUtils.hasSvgPlugin(pageInfo.getServletRequest().getSession());
  }

  /**
   * Gets the time context for this page and app from WebappTimeContext.getTimeContext, and lets
   * the caller decide whether the time selector bar is shown.
   */
  public WebappCorrelateChartData(WebappCorrelateChartDataProvider db, PageInfo pageInfo,
                                  Webapp wapp, boolean showTimeSelector) throws ServletException, IOException
  {
    this();
    chartLoadError = WebappStr.getMessage(pageInfo,"ERR_LOADING_CHART",new Object[]{title});
    timeContext = WebappTimeContext.getTimeContext(pageInfo,wapp);
    this.showTimeSelector = showTimeSelector;

    showSvg = pageInfo.getQueryParams().get("SVG") != null && EmChartUtils.hasSvgPlugin(pageInfo.getServletRequest().getSession());
  }

  /**
   * Shared defaults for both public constructors: a 500 by DEFAULT_CHART_HEIGHT chart, a visible
   * title, a hidden built-in legend at the south, and no fill. The cached node and the subchart
   * height start empty.
   */
  private WebappCorrelateChartData()
  {
    showKeyInLegend = "true";
    fill = "none";
    legendVisible = "false";
    width = "500";
    height = DEFAULT_CHART_HEIGHT;
    legendPosition = "south";
    titleVisible = "true";
    chartNode = null;
    subChartHeight = null;
  }

  /**
   * Builds the node on the first call only. Settings changed afterwards do not reach the cached
   * node unless prepareNode is called again.
   */
  public UINode getChartNode()
  {
    if (chartNode != null)
    {
      return chartNode;
    }
    return prepareNode();
  }

  /**
   * Before the first build, this switches to palette 8 and builds a horizontal external legend.
   * That legend comes from the columns and image map items present at this moment, so they must be
   * added before the call. Once a node is cached, neither change is made.
   */
  public UINode getSqlChartNode()
  {
    if (chartNode != null)
    {
      return chartNode;
    }
    // Must come before setExternalLegend, because getExternalLegend reads its colors from
    // colorPalette; this keeps the legend colors in line with the chart's colors.
    colorPalette = 8;
    setExternalLegend("south", "horizontal");
    return prepareNode();
  }

  /**
   * Always builds a new node and overwrites chartNode, even when one is cached. Children are added
   * in this order: data source, time selector, key column, time column, data columns, legend.
   */
  public UINode prepareNode()
  {
    EmChartBean chartBean;
    EmChartColumnBean colBean;
    Iterator colIter;

    try
    {
      chartBean = new EmChartBean();
      // Unless setCustomColorPalette or getSqlChartNode changed it, colorPalette still holds its
      // field default, 65535, which is passed on unchanged.
      chartBean.setColorPalette(Webapp.getCustomColorPaletteList(this.colorPalette));
      chartBean.setTitle(getCorrelateChartTitle());
      chartBean.setSubtitle(getSubtitle());
      chartBean.setChartType("timeSeriesChart");
      chartBean.setWidth(getWidth());
      chartBean.setHeight(getHeight());
      chartBean.setTitleVisible(getTitleVisible());
      chartBean.setLegendVisible(getLegendVisible());
      chartBean.setLegendPosition(getLegendPosition());
      chartBean.setExternalLegendOrientation(getExternalLegendOrientation());
      chartBean.setFill(getFill());
      chartBean.setSubChartHeight(getSubChartHeight());
      chartBean.setShowKeyInLegend(getShowKeyInLegend());
      chartBean.setTimeLabelAlignment("wholeXAxis");
      // An explicit granularity wins; otherwise the time context supplies it. With neither,
      // timeContext is dereferenced, and if it is null the resulting exception ends in the error
      // box.
      if (getTimeGranularity() != null)
      {
        chartBean.setTimeGranularity(getTimeGranularity());
      } else
      {
        chartBean.setTimeGranularity(timeContext.getChartTimeGranularity());
      }
      // The axis bounds are only set when given, so a null leaves the chart bean to choose its own
      // range.
      if (xAxisMin != null)
      {
        chartBean.setXAxisMin(xAxisMin);
      }
      if (xAxisMax != null)
      {
        chartBean.setXAxisMax(xAxisMax);
      }

      chartBean.setYAxisWidth(new Integer(50));

      EmChartBoundDataSourceBean carDataSourceBean = new EmChartBoundDataSourceBean();
      carDataSourceBean.setChartDataSource(getCorrelateChartDataSource());
      chartBean.addIndexedChild(carDataSourceBean);

      // The selector spans the time context's full start and end dates, and marks the selected
      // range and index from that same context.
      if (showTimeSelector)
      {
        if(showSvg)
        {
          chartBean.setChartFormat("svg");
        }
        EmChartTimeSelectorBean ts = new EmChartTimeSelectorBean();
        ts.setHeight("15");
        ts.setWidth(getWidth());
        // The selection is sent to this destination as a URL (see setSelectionDestType below). The
        // destination stays null unless setTimeSelectorDestination was called.
        ts.setSelectionDest(getTimeSelectorDestination());
        ts.setXAxisMin(timeContext.getStartDate());
        ts.setXAxisMax(timeContext.getEndDate());
        ts.setSelectedIndex(timeContext.getTimeSelection());
        ts.setSelectedMinDate(timeContext.getSelectedTimeStart());
        ts.setSelectedMaxDate(timeContext.getSelectedTimeEnd());
        ts.setIntervalTimeSec(timeContext.getHiglightSecStr());
        ts.setDynamicTimeSelector("true");
        ts.setSelectionDestType("URL");
        chartBean.addIndexedChild(ts);
      }

      colBean = null;
      // -1 is the field default and means no key column; index 0 is a valid column.
      if (getKeyColumnIdx() >= 0)
      {
        colBean = new EmChartColumnBean();
        colBean.setIsKey("true");
        colBean.setSourceIndex(Integer.toString(getKeyColumnIdx()));
        chartBean.addIndexedChild(colBean);
      }
      if (getTimeSeriesColumnIdx() >= 0)
      {
        colBean = new EmChartColumnBean();
        colBean.setIsTimeColumn("true");
        colBean.setSourceIndex(Integer.toString(getTimeSeriesColumnIdx()));
        chartBean.addIndexedChild(colBean);
      }
      // Data columns follow the key and time column beans, in the order they were added.
      if (getChartColumns() != null && getChartColumns().size() > 0)
      {
        colIter = getChartColumns().iterator();
        while (colIter.hasNext())
        {
          // The cast requires the list to hold only EmChartColumnBean objects; anything else
          // throws, and the catch below turns that into the error box.
          colBean = (EmChartColumnBean)colIter.next();
          chartBean.addIndexedChild(colBean);
        }
      }
      if (getCorrelateChartLegend() != null)
      {
        chartBean.addIndexedChild(getCorrelateChartLegend());
      }
      chartNode = new StackLayoutBean();
      chartNode.addIndexedChild(chartBean);
    }
    catch (Exception e)
    {
      // The text is the prebuilt load error followed by the exception's toString. The error
      // replaces the whole chart in a new StackLayoutBean.
      MessageBoxBean errorMessage = new MessageBoxBean("error", chartLoadError + e.toString());
      chartNode = new StackLayoutBean();
      chartNode.addIndexedChild(errorMessage);
    }
    return chartNode;
  }

  /**
   * Gets the default time that will be highlighted in the time series bar:
   * the time of the first raw data row.
   *
   * @param pageInfo the page information object
   * @return the default time to highlight in the time series bar
   */
  public Date getDefaultSelectionTime(PageInfo pageInfo)
  {
    ArrayList dataRows = getRawChartData();
    Date selectionTime = null;

    if (dataRows != null && dataRows.size() > 0)
    {
      // Only the first row is read; an empty list gives a null time, and the time
      // column index must be set (not -1) and hold a Date.
      Object[] row = (Object[])dataRows.get(0);
      selectionTime = (Date)row[getTimeSeriesColumnIdx()];
    }

    return selectionTime;
  }

  /**
   * Gets the time that the chart data was loaded.  Default implementation
   * uses the current time.  This method should be overridden to return
   * the time the data was loaded if different from the current time
   *
   * @param pageInfo the page information object
   * @param timeContext the current time context
   * @return the data load time
   */
  public Date getLoadTime(PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    return new Date();
  }

  public String getCorrelateChartTitle()
  {
    return title;
  }

  public void setCorrelateChartTitle(String value)
  {
    title = value;
  }

  public String getSubtitle()
  {
    return subtitle;
  }

  public void setSubtitle(String value)
  {
    subtitle = value;
  }

  public String getTimeGranularity()
  {
    return timeGranularity;
  }

  public void setTimeGranularity(String value)
  {
    timeGranularity = value;
  }

  public void setSubChartHeight(String value)
  {
    subChartHeight = value;
  }

  public String getSubChartHeight()
  {
    return subChartHeight;
  }

  public ArrayList getChartColumns()
  {
    return columns;
  }

  public void setChartColumns(ArrayList cols)
  {
    columns = cols;
  }

  /**
   * Creates the list on first use, so columns is only null before any column is added or after
   * setChartColumns(null).
   */
  public void addChartColumn(EmChartColumnBean col)
  {
    if (columns == null)
    {
      columns = new ArrayList();
    }
    columns.add(col);
  }

  public void addColumn(int idx, String label)
  {
    addColumn(Integer.toString(idx),label,false);
  }

  public void addColumn(int idx, String label, boolean subchart)
  {
    addColumn(Integer.toString(idx),label,subchart);
  }

  public void addColumn(String idx, String label)
  {
    addColumn(idx,label,false);
  }

  /**
   * Every addColumn overload ends here. The subchart flag is only set to "true" and otherwise left
   * unset on the bean.
   */
  public void addColumn(String idx, String label, boolean subchart)
  {
    EmChartColumnBean col = new EmChartColumnBean();
    col.setSourceIndex(idx);
    col.setDisplayLabel(label);
    if (subchart)
    {
      col.setIsSubchart("true");
    }
    addChartColumn(col);
  }

  public int getTimeSeriesColumnIdx()
  {
    return timeSeriesColumnIdx;
  }

  public void setTimeSeriesColumnIdx(int idx)
  {
    timeSeriesColumnIdx = idx;
  }

  public void setTimeSeriesColumn(int idx, String label)
  {
    setTimeSeriesColumnIdx(idx);
  }

  public int getKeyColumnIdx()
  {
    return keyColumnIdx;
  }

  public void setKeyColumnIdx(int idx)
  {
    keyColumnIdx = idx;
  }

  public void setKeyColumn(int idx, String label)
  {
    setKeyColumnIdx(idx);
  }

  public UINode getCorrelateChartLegend()
  {
    return chartLegend;
  }

  public void setCorrelateChartLegend(UINode leg)
  {
    chartLegend = leg;
  }

  /**
   * Use chart data to build external legend for this chart
   * 
   */
  public void setExternalLegend(String pos, String orient)
  {
    // The legend is fixed when this is called. Columns or image map items added afterwards do not
    // appear in it.
    setCorrelateChartLegend(getExternalLegend(orient));
  }

  protected void setImageMapItems(ArrayList items)
  {
    imageMapItems = items;
  }

  protected ArrayList getImageMapItems()
  {
    return imageMapItems;
  }

  /**
   * Use chart data to build external legend for this chart
   * 
   */
  private UINode getExternalLegend(String orientStr)
  {
    // Any orientation other than exactly "horizontal", including null, gives a vertical legend.
    boolean horizontal = false;

    if (orientStr != null)
    {
      if (orientStr.equals("horizontal"))
      {
        horizontal = true;
      } else
      {
        horizontal = false;
      }
    }
    ArrayList legendEntries = new ArrayList();
    // Entry i takes colors[i]. For example, with three columns, their labels get colors[0],
    // colors[1] and colors[2]. The palette array must therefore hold at least as many colors as
    // there are columns, or the lookup throws.
    String[] colors = Webapp.getCustomColorPalette(colorPalette);
    int c = 0;
    if (getChartColumns() != null && getChartColumns().size() > 0)
    {
      Iterator colIter = getChartColumns().iterator();
      EmChartColumnBean colBean;
      while (colIter.hasNext())
      {
        colBean = (EmChartColumnBean)colIter.next();
        legendEntries.add(new ChartLegendEntry(colBean.getDisplayLabel(), null, null, colors[c]));
        c++;
      }
    }
    // Image map item i updates legend entry i with its description and destination. This matches
    // items to columns by position, so there can be no more items than columns, or get(i) throws.
    if (getImageMapItems() != null)
    {
      Iterator imIter = getImageMapItems().iterator();
      EmChartImageMapItem item;
      ChartLegendEntry entry;
      int i=0;
      while (imIter.hasNext())
      {
        item = (EmChartImageMapItem)imIter.next();
        entry = (ChartLegendEntry)legendEntries.get(i);
        if(entry != null)
        {
          entry.update(item.getDescription(),item.getDestination());
        }
        i++;
      }
    }
    // With no columns this returns null, and prepareNode then adds no legend child.
    if (legendEntries.size() > 0)
    {
      return ChartExternalLegend.getLegend(null, legendEntries, horizontal);
    } else
    {
      return null;
    }
  }

  public ChartDataSource getCorrelateChartDataSource()
  {
    return chartData;
  }

  public void setCorrelateChartDataSource(ChartDataSource ds)
  {
    chartData = ds;
  }

  /**
   * Keeps the raw rows for getDefaultSelectionTime and wraps them for the chart. A null list
   * clears the raw rows but leaves any earlier data source in place.
   */
  protected void setCorrelateChartData(ArrayList data) throws Exception
  {
    rawChartData = data;
    if (data != null)
    {
      chartData = new SimpleChartDataSource(data);
    }
  }

  protected ArrayList getRawChartData()
  {
    return rawChartData;
  }

  public void setShowKeyInLegend(String value)
  {
    showKeyInLegend = value;
  }

  public String getShowKeyInLegend()
  {
    return showKeyInLegend;
  }

  public void setFill(String value)
  {
    fill = value;
  }

  public String getFill()
  {
    return fill;
  }

  public void setLegendVisible(String value)
  {
    legendVisible = value;
  }

  public String getLegendVisible()
  {
    return legendVisible;
  }

  public void setExternalLegendOrientation(String value)
  {
    extLegendOrient = value;
  }

  public String getExternalLegendOrientation()
  {
    return extLegendOrient;
  }

  public void setHeight(String value)
  {
    height = value;
  }

  public String getHeight()
  {
    return height;
  }

  public void setWidth(String value)
  {
    width = value;
  }

  public String getWidth()
  {
    return width;
  }

  public void setLegendPosition(String value)
  {
    legendPosition = value;
  }

  public String getLegendPosition()
  {
    return legendPosition;
  }

  public void setTitleVisible(String value)
  {
    titleVisible = value;
  }

  public String getTitleVisible()
  {
    return titleVisible;
  }

  public void setTitle(String value)
  {
    title = value;
  }

  public String getTitle()
  {
    return title;
  }

  public void setShowSplitCombine(Boolean value)
  {
    showSplitCombine = value;
  }

  public Boolean getShowSplitCombine()
  {
    return showSplitCombine;
  }

  /**
   * Returns null here, meaning there is no summary data at any time.
   */
  public ArrayList getSummaryData(PageInfo pageInfo, Date atTime)
  {
    return null;
  }

  public String getSummaryDataTitle(PageInfo pageInfo)
  {
    return null;
  }

  public void setXAxisMin(Date min)
  {
    xAxisMin = min;
  }

  public Date getXAxisMin()
  {
    return xAxisMin;
  }

  public void setXAxisMax(Date max)
  {
    xAxisMax = max;
  }

  public Date getXAxisMax()
  {
    return xAxisMax;
  }

  public void setSelectedTime(Date[] times)
  {
    selectedTime = times;
  }

  public Date[] getSelectedTime()
  {
    return selectedTime;
  }

  public void setTimeSelectorDestination(String dest)
  {
    timeSelectorDestination = dest;
  }

  public String getTimeSelectorDestination()
  {
    return timeSelectorDestination;
  }

  public void setCustomColorPalette(int colorP)
  {
    colorPalette = colorP;
  }

  private String title;
  private String subtitle;
  private Boolean showSplitCombine;
  private ChartDataSource chartData;
  private ArrayList columns;
  private String showKeyInLegend;
  private String fill;
  private String height;
  private String width;
  private String legendVisible;
  private String legendPosition;
  private String extLegendOrient;
  private String titleVisible;
  private String timeGranularity;
  private UINode chartLegend;
  private StackLayoutBean chartNode;
  private ArrayList rawChartData;
  /**
   * -1 means no time column. In that case prepareNode adds no time column bean, and
   * getDefaultSelectionTime cannot index a row.
   */
  private int timeSeriesColumnIdx = -1;
  private String subChartHeight;
  private int keyColumnIdx = -1;
  private Date xAxisMin;
  private Date xAxisMax;
  private Date[] selectedTime;
  private String chartLoadError;
  private WebappTimeContext timeContext;
  private String timeSelectorDestination;
  private boolean showTimeSelector = true;
  private boolean showSvg = false;
  private ArrayList imageMapItems;
  /**
   * This default is used until setCustomColorPalette or getSqlChartNode changes it; prepareNode
   * and getExternalLegend both read it.
   */
  private int colorPalette = 65535;

  public static final String CORRELATE_CHART_DATA = "correlateChartData";
  public static final String DEFAULT_CHART_HEIGHT = "200";
}
