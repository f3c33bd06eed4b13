/*
 * Builds and configures the time-band selector drawn alongside a parent chart, and works out which
 * time bands it shows and which of them are selected. resolveTimeSelector turns a child UI node
 * into a selector bean and copies the axis range, font, locale and width from the parent. It then
 * returns the bean cached in the session under its bean id, or caches the new one. Bands are
 * computed lazily by getTimeIntervals from a calendar step, a step in seconds or a timeband data
 * source, and are memoized with their selected flags. getSelectedStart and getSelectedEnd map the
 * selected index, or the selected min date plus a band count, onto band boundaries.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;

import org.apache.log4j.Category;

public class EmChartTimeSelectorBean
  extends EmChartBean implements EmChartConstants
{
  /**
   * Shared logger; most debug strings below are built only when debug output is enabled.
   */
  private static final Category s_log = Category.getInstance(EmChartTimeSelectorBean.class);
  /**
   * Parent chart of this selector; set only when resolveTimeSelector creates and caches a new
   * selector.
   */
  private EmChartBean m_chartBean;
  /**
   * Memoized band array; once non-null, getTimeIntervals returns it as is, with the selected flags
   * that resolveSelection set on it.
   */
  private EmChartTimebandItem[] m_intervals;
  /**
   * Memoized timeband source: either the explicit attribute value or one wrapped around the result
   * of the reflective call.
   */
  private EmChartTimebandDataSource m_TimebandDataSource;
  
  /**
   * Registers the bean under the "timeSelector" chart type, with no legend and no no-data message.
   */
  public EmChartTimeSelectorBean()
    throws Exception
  {
    super("timeSelector");
    setChartType("timeSelector");
    setLegendVisible("false");
    setShowNoDataMsg(false);
  }
  
  /**
   * A child that is already a selector has its attribute values resolved; any other node is copied
   * into a new selector bean. Parent settings are applied before the cache lookup. When a selector
   * is already cached in the session under the resolved bean id, that cached instance is returned
   * and the one prepared here is dropped.
   */
  protected static EmChartTimeSelectorBean resolveTimeSelector(EmChartBean chartBean, UINode child, RenderingContext context)
    throws Exception
  {
    EmChartTimeSelectorBean timeSelBean = null;
    if ((child instanceof EmChartTimeSelectorBean))
    {
      timeSelBean = (EmChartTimeSelectorBean)EmChartUtils.resolveAttributeValues(child, context);
    }
    else
    {
      timeSelBean = (EmChartTimeSelectorBean)EmChartUtils.copyUINodeToBean("oracle.sysman.emSDK.chart.EmChartTimeSelectorBean", child, context, false);
    }
    // Width, y-axis width, font and locale come from the parent so the selector lines up with the
    // chart.
    timeSelBean.setChartType("timeSelector");
    timeSelBean.setLegendVisible("false");
    timeSelBean.setFontName(chartBean.getFontName());
    timeSelBean.setLocale(chartBean.getLocale());
    timeSelBean.setWidth(chartBean.getWidth() + "");
    timeSelBean.setYAxisWidth(chartBean.getYAxisWidth());
    // The x-axis range is inherited only where the child left it unset. A selector child is
    // checked through its bean getters; any other mutable node is checked through its raw
    // attribute map.
    if ((child instanceof EmChartTimeSelectorBean))
    {
      if (timeSelBean.getXAxisMin() == null) {
        timeSelBean.setXAxisMin(chartBean.getXAxisMin());
      }
      if (timeSelBean.getXAxisMax() == null)
      {
        timeSelBean.setXAxisMax(chartBean.getXAxisMax());
        s_log.debug("*** setXAxisMax(chartBean.getXAxisMax()" + chartBean.getXAxisMax());
      }
    }
    else if ((child instanceof BaseMutableUINode))
    {
      BaseMutableUINode baseNode = (BaseMutableUINode)child;
      AttributeMap attributes = baseNode.getAttributeMap();
      Object xaxismin = attributes.getAttribute(chartBean.getRenderingContext(), XAXISMIN_ATTR);
      if (xaxismin == null) {
        timeSelBean.setXAxisMin(chartBean.getXAxisMin());
      }
      Object xaxismax = attributes.getAttribute(chartBean.getRenderingContext(), XAXISMAX_ATTR);
      if (xaxismax == null) {
        timeSelBean.setXAxisMax(chartBean.getXAxisMax());
      }
    }
    if (chartBean.getYAxisLabel() != null) {
      timeSelBean.setYAxisLabel(chartBean.getYAxisLabel());
    }
    // Adds a right border of 25 for the scroll-next control only when the parent chart has no
    // right border of its own.
    if ((timeSelBean.getXAxisScrollNext() != null) && (!chartBean.hasXAxisRightBorder())) {
      timeSelBean.setBorderRight("25");
    }
    timeSelBean.resolveAttributes(context);
    // The resolved bean id is the key for the per-session cache lookup below.
    String beanId = timeSelBean.resolveBeanId(context);
    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
    // getSession(false) never creates a session; whatever it returns, including null, goes
    // straight to the cache manager.
    HttpSession session = servletRequest.getSession(false);
    ServletContext servletContext = EmChartUtils.getServletContext(context);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    EmChartTimeSelectorBean cachedTimeSel = (EmChartTimeSelectorBean)cacheMgr.getCachedObject(session, beanId);
    // Only a newly made selector gets its parent link, an empty bound data source and, when a
    // selection destination is set, an image map pointing back at it before being cached. A cached
    // selector keeps what it got when it was first created.
    if (cachedTimeSel == null)
    {
      cachedTimeSel = timeSelBean;
      cachedTimeSel.setChartBean(chartBean);
      EmChartBoundDataSourceBean dsBean = new EmChartBoundDataSourceBean();
      // The data source is given no rows.
      dsBean.setChartDataSource(new SimpleChartDataSource((ArrayList)null));
      cachedTimeSel.setDataSource(dsBean, context);
      if (cachedTimeSel.getSelectionDest() != null)
      {
        EmChartImageMapBean imBean = new EmChartImageMapBean();
        cachedTimeSel.setImageMap(imBean);
        imBean.setChartBean(cachedTimeSel);
      }
      cachedTimeSel.cacheBean(context);
    }
    return cachedTimeSel;
  }
  
  public void setChartBean(EmChartBean bean)
  {
    m_chartBean = bean;
  }
  
  public EmChartBean getChartBean()
  {
    return m_chartBean;
  }
  
  public void setInterval(String value)
  {
    setAttributeValue(INTERVAL_ATTR, value);
  }
  
  /**
   * Reads the bean's local value through the inherited m_rCtx, as the other getters below do. Once
   * getResolvedTimebandDataSource has run past its memo check, m_rCtx is null.
   */
  public String getInterval()
  {
    return (String)getLocalAttributeValue(m_rCtx, INTERVAL_ATTR);
  }
  
  public void setIntervalTimeSec(String value)
  {
    setAttributeValue(INTERVALTIMESEC_ATTR, value);
  }
  
  public String getIntervalTimeSec()
  {
    return (String)getLocalAttributeValue(m_rCtx, INTERVALTIMESEC_ATTR);
  }
  
  public void setSelectedIndex(String value)
  {
    setAttributeValue(SELECTEDINDEX_ATTR, value);
  }
  
  public String getSelectedIndex()
  {
    return (String)getLocalAttributeValue(m_rCtx, SELECTEDINDEX_ATTR);
  }
  
  public void setNumBandsSelected(String value)
  {
    setAttributeValue(NUMBANDSSELECTED_ATTR, value);
  }
  
  public String getNumBandsSelected()
  {
    return (String)getLocalAttributeValue(m_rCtx, NUMBANDSSELECTED_ATTR);
  }
  
  public void setSelectionDest(String value)
  {
    setAttributeValue(SELECTIONDEST_ATTR, value);
  }
  
  public String getSelectionDest()
  {
    return (String)getLocalAttributeValue(m_rCtx, SELECTIONDEST_ATTR);
  }
  
  public void setSelectionDestType(String value)
  {
    setAttributeValue(SELECTIONDESTTYPE_ATTR, value);
  }
  
  public String getSelectionDestType()
  {
    return (String)getLocalAttributeValue(m_rCtx, SELECTIONDESTTYPE_ATTR);
  }
  
  public void setSelectionAltText(String value)
  {
    setAttributeValue(SELECTIONALTTEXT_ATTR, value);
  }
  
  public String getSelectionAltText()
  {
    return (String)getLocalAttributeValue(m_rCtx, SELECTIONALTTEXT_ATTR);
  }
  
  public void setPosition(String value)
  {
    setAttributeValue(POSITION_ATTR, value);
  }
  
  public String getPosition()
  {
    return (String)getLocalAttributeValue(m_rCtx, POSITION_ATTR);
  }
  
  public void setDynamicTimeSelector(String value)
  {
    setAttributeValue(DYNAMICTIMESELECTOR_ATTR, value);
  }
  
  public String getDynamicTimeSelector()
  {
    return (String)getLocalAttributeValue(m_rCtx, DYNAMICTIMESELECTOR_ATTR);
  }
  
  /**
   * Values that are not a Color are ignored, so any earlier color stays in place.
   */
  public void setDynamicTimeSelectorColor(Object color)
  {
    if ((color instanceof Color)) {
      setAttributeValue(DYNAMICTIMESELECTORCOLOR_ATTR, color);
    }
  }
  
  public Color getDynamicTimeSelectorColor()
  {
    return (Color)getLocalAttributeValue(m_rCtx, DYNAMICTIMESELECTORCOLOR_ATTR);
  }
  
  public void setDynamicTimeSelectorEdgeColor(Object color)
  {
    if ((color instanceof Color)) {
      setAttributeValue(DYNAMICTIMESELECTOREDGECOLOR_ATTR, color);
    }
  }
  
  public Color getDynamicTimeSelectorEdgeColor()
  {
    return (Color)getLocalAttributeValue(m_rCtx, DYNAMICTIMESELECTOREDGECOLOR_ATTR);
  }
  
  public void setSelectedMinDate(Date value)
  {
    setAttributeValue(SELECTEDMINDATE_ATTR, value);
  }
  
  public Date getSelectedMinDate()
  {
    return (Date)getLocalAttributeValue(m_rCtx, SELECTEDMINDATE_ATTR);
  }
  
  public void setSelectedMaxDate(Date value)
  {
    setAttributeValue(SELECTEDMAXDATE_ATTR, value);
  }
  
  public Date getSelectedMaxDate()
  {
    return (Date)getLocalAttributeValue(m_rCtx, SELECTEDMAXDATE_ATTR);
  }
  
  public void setTimebandClass(String value)
  {
    setAttributeValue(TIMEBANDCLASS_ATTR, value);
  }
  
  public String getTimebandClass()
  {
    return (String)getLocalAttributeValue(m_rCtx, TIMEBANDCLASS_ATTR);
  }
  
  public void setTimebandMethod(String value)
  {
    setAttributeValue(TIMEBANDMETHOD_ATTR, value);
  }
  
  public String getTimebandMethod()
  {
    return (String)getLocalAttributeValue(m_rCtx, TIMEBANDMETHOD_ATTR);
  }
  
  public void setTimebandDataSource(EmChartTimebandDataSource value)
  {
    setAttributeValue(TIMEBANDDATASOURCE_ATTR, value);
  }
  
  /**
   * Returns null when the attribute is unset or holds a value of another type.
   */
  public EmChartTimebandDataSource getTimebandDataSource()
  {
    Object value = getLocalAttributeValue(m_rCtx, TIMEBANDDATASOURCE_ATTR);
    if ((value instanceof EmChartTimebandDataSource)) {
      return (EmChartTimebandDataSource)value;
    }
    return null;
  }
  
  public void setXAxisScrollDest(String value)
  {
    setAttributeValue(XAXISSCROLLDEST_ATTR, value);
  }
  
  public String getXAxisScrollDest()
  {
    return (String)getLocalAttributeValue(m_rCtx, XAXISSCROLLDEST_ATTR);
  }
  
  public void setXAxisScrollDestType(String value)
  {
    setAttributeValue(XAXISSCROLLDESTTYPE_ATTR, value);
  }
  
  public String getXAxisScrollDestType()
  {
    return (String)getLocalAttributeValue(m_rCtx, XAXISSCROLLDESTTYPE_ATTR);
  }
  
  public void setXAxisScrollPrev(String value)
  {
    setAttributeValue(XAXISSCROLLPREV_ATTR, value);
  }
  
  public String getXAxisScrollPrev()
  {
    return (String)getLocalAttributeValue(m_rCtx, XAXISSCROLLPREV_ATTR);
  }
  
  public void setXAxisScrollNext(String value)
  {
    setAttributeValue(XAXISSCROLLNEXT_ATTR, value);
  }
  
  public String getXAxisScrollNext()
  {
    return (String)getLocalAttributeValue(m_rCtx, XAXISSCROLLNEXT_ATTR);
  }
  
  public void setXAxisScrollPrevAltText(String value)
  {
    setAttributeValue(XAXISSCROLLPREVALTTEXT_ATTR, value);
  }
  
  public String getXAxisScrollPrevAltText()
  {
    return (String)getLocalAttributeValue(m_rCtx, XAXISSCROLLPREVALTTEXT_ATTR);
  }
  
  public void setXAxisScrollNextAltText(String value)
  {
    setAttributeValue(XAXISSCROLLNEXTALTTEXT_ATTR, value);
  }
  
  public String getXAxisScrollNextAltText()
  {
    return (String)getLocalAttributeValue(m_rCtx, XAXISSCROLLNEXTALTTEXT_ATTR);
  }
  
  public void setSelectionIndicator(String value)
  {
    setAttributeValue(SELECTIONINDICATOR_ATTR, value);
  }
  
  public String getSelectionIndicator()
  {
    return (String)getLocalAttributeValue(m_rCtx, SELECTIONINDICATOR_ATTR);
  }
  
  public void setShowBorder(String value)
  {
    setAttributeValue(SHOWBORDER_ATTR, value);
  }
  
  public String getShowBorder()
  {
    return (String)getLocalAttributeValue(m_rCtx, SHOWBORDER_ATTR);
  }
  
  /**
   * Position defaults to north; only the exact string "south" places the selector south.
   */
  public boolean isNorth()
  {
    if (getPosition() == null) {
      return true;
    }
    return !getPosition().equals("south");
  }
  
  /**
   * Gives the start date of the band chosen by selectedIndex, shifted by numBandsSelected. When no
   * valid index resolves, it falls back to selectedMinDate exactly as given.
   */
  public Date getSelectedStart()
  {
    EmChartTimebandItem[] intervals = getTimeIntervals();
    int selIndex = getStartIndex(intervals, false);
    if (selIndex >= 0)
    {
      if (selIndex >= intervals.length) {
        return null;
      }
      return intervals[selIndex].getStartDate();
    }
    return getSelectedMinDate();
  }
  
  /**
   * Example: with 10 bands, selectedIndex "maximumIndex" and numBandsSelected "3", the start
   * becomes 7 and the end 9, so band 9's end date is returned.
   */
  public Date getSelectedEnd()
  {
    EmChartTimebandItem[] intervals = getTimeIntervals();
    int selIndex = getEndIndex(intervals, false);
    if (selIndex >= 0) {
      return intervals[selIndex].getEndDate();
    }
    return getSelectedMaxDate();
  }
  
  /**
   * With bUseMinMax set and a selectedMinDate present, the start is the band that contains that
   * date; otherwise it is the hard selectedIndex. Either one is then passed through adjustStart.
   */
  private int getStartIndex(EmChartTimebandItem[] intervals, boolean bUseMinMax)
  {
    if ((bUseMinMax) && (getSelectedMinDate() != null))
    {
      int idx = adjustStart(intervals, findInterval(intervals, getSelectedMinDate()), getNumBandsSelected());
      if (s_log.isDebugEnabled()) {
        s_log.debug("getStartIndex is returning " + idx);
      }
      return idx;
    }
    int idx = adjustStart(intervals, getHardSelectedIndex(intervals), getNumBandsSelected());
    if (s_log.isDebugEnabled()) {
      s_log.debug("getStartIndex is returning " + idx);
    }
    return idx;
  }
  
  /**
   * The end index is always derived from the start index, so both come from the same selection
   * source.
   */
  private int getEndIndex(EmChartTimebandItem[] intervals, boolean bUseMinMax)
  {
    int idx = adjustEnd(intervals, getStartIndex(intervals, bUseMinMax), getNumBandsSelected());
    if (s_log.isDebugEnabled()) {
      s_log.debug("getEndIndex is returning " + idx);
    }
    return idx;
  }
  
  /**
   * "maximumIndex" means the last band, and an unset value gives -1. Any other value must parse as
   * an int, or a NumberFormatException propagates.
   */
  private int getHardSelectedIndex(EmChartTimebandItem[] intervals)
  {
    int selIndex = -1;
    if (getSelectedIndex() != null)
    {
      if (getSelectedIndex().equals("maximumIndex")) {
        selIndex = intervals.length - 1;
      } else {
        selIndex = Integer.parseInt(getSelectedIndex());
      }
    }
    return selIndex;
  }
  
  /**
   * Bounds are inclusive at both ends, and the first matching band wins. A date outside every band
   * gives -1.
   */
  private static int findInterval(EmChartTimebandItem[] intervals, Date date)
  {
    for (int i = 0; i < intervals.length; i++) {
      if ((date.getTime() >= intervals[i].getStartDate().getTime()) && 
        (date.getTime() <= intervals[i].getEndDate().getTime())) {
        return i;
      }
    }
    return -1;
  }
  
  /**
   * Moves the start back so that numBandsSelected bands fit: with 10 bands, a start of 8 and 3
   * bands gives 8+3 > 10, so the start becomes 7. Anything outside 0..length-1 afterwards becomes
   * -1, including the result of a band count larger than the array.
   */
  private static int adjustStart(EmChartTimebandItem[] intervals, int selIndex, String numBandsSelected)
  {
    if (numBandsSelected != null)
    {
      int numBands = Integer.parseInt(numBandsSelected);
      if (selIndex + numBands > intervals.length) {
        selIndex = intervals.length - numBands;
      }
    }
    if ((selIndex < 0) || (selIndex >= intervals.length)) {
      selIndex = -1;
    }
    return selIndex;
  }
  
  /**
   * The end is start plus bands minus 1 (one band when the count is unset), clamped to the last
   * band. For example, a start of 7 with 3 bands gives 9. A negative start stays -1.
   */
  private static int adjustEnd(EmChartTimebandItem[] intervals, int selIndex, String numBandsSelected)
  {
    if (selIndex >= 0)
    {
      int numBands = 1;
      if (numBandsSelected != null) {
        numBands = Integer.parseInt(numBandsSelected);
      }
      selIndex += numBands - 1;
      if (selIndex >= intervals.length) {
        selIndex = intervals.length - 1;
      }
    }
    if ((selIndex < 0) || (selIndex >= intervals.length)) {
      selIndex = -1;
    }
    return selIndex;
  }
  
  /**
   * Marks the bands from start to end as selected, preferring selectedMinDate over selectedIndex.
   * When no start resolves, every flag is left untouched; flags are never cleared here.
   */
  private void resolveSelection(EmChartTimebandItem[] intervals)
  {
    int selectedIndex = getStartIndex(intervals, true);
    if (selectedIndex < 0) {
      return;
    }
    int maxSelectedIndex = getEndIndex(intervals, true);
    if (s_log.isDebugEnabled()) {
      s_log.debug("selectedStart=" + selectedIndex + "  selectedEnd=" + maxSelectedIndex);
    }
    // Loops over m_intervals rather than the argument; every caller passes m_intervals itself.
    for (int i = 0; i < m_intervals.length; i++) {
      if ((i >= selectedIndex) && (i <= maxSelectedIndex)) {
        m_intervals[i].setSelected(true);
      }
    }
  }
  
  /**
   * Tries the three sources in order, and each one that applies replaces the previous result. The
   * order matters because the timeband class method receives the bands already built from interval
   * or intervalTimeSec. Exceptions from the timeband source are swallowed, leaving the earlier
   * bands. A null result is not memoized, so the next call tries again.
   */
  protected EmChartTimebandItem[] getTimeIntervals()
  {
    if (m_intervals != null) {
      return m_intervals;
    }
    String strInterval = getInterval();
    if (strInterval != null)
    {
      m_intervals = getTimeIntervals(strInterval);
      resolveSelection(m_intervals);
    }
    strInterval = getIntervalTimeSec();
    if (strInterval != null)
    {
      m_intervals = getTimeIntervalsSec(strInterval);
      resolveSelection(m_intervals);
    }
    try
    {
      EmChartTimebandDataSource tbds = getResolvedTimebandDataSource();
      if (tbds != null)
      {
        m_intervals = tbds.getDataItems();
        resolveSelection(m_intervals);
      }
    }
    catch (Exception e) {}
    return m_intervals;
  }
  
  /**
   * An explicit timebandDataSource attribute wins. Otherwise the static method named by
   * timebandMethod on class timebandClass is invoked with (RenderingContext, this selector, Vector
   * of current bands) and must return EmChartTimebandItem[]. A missing name gives null, and any
   * failure is rethrown as a plain Exception carrying the cause's text.
   */
  protected EmChartTimebandDataSource getResolvedTimebandDataSource()
    throws Exception
  {
    if (m_TimebandDataSource != null) {
      return m_TimebandDataSource;
    }
    try
    {
      EmChartTimebandDataSource ds = getTimebandDataSource();
      if (ds != null)
      {
        m_TimebandDataSource = ds;
        return m_TimebandDataSource;
      }
      String className = getTimebandClass();
      String methodName = getTimebandMethod();
      if ((className == null) || (methodName == null)) {
        return null;
      }
      try
      {
        // The timeband items are produced by a static method on a configured class
        Class mapClass = Class.forName(className);
        Class[] mapMethodParams = {
          Class.forName("oracle.cabo.ui.RenderingContext"), 
          Class.forName("oracle.sysman.emSDK.chart.EmChartTimeSelectorBean"), 
          Class.forName("java.util.Vector") };
        Method mapMethod = mapClass.getMethod(methodName, mapMethodParams);
        Vector vIntervals = new Vector();
        // The intervals built so far are handed to the method. When there are none yet, the
        // Vector is passed empty.
        if (m_intervals != null) {
          for (int i = 0; i < m_intervals.length; i++) {
            vIntervals.add(m_intervals[i]);
          }
        }
        // m_rCtx is captured in the argument array here, before the finally block clears it.
        Object[] parameters = {
          m_rCtx, 
          this, 
          vIntervals };
        EmChartTimebandItem[] dataItems = (EmChartTimebandItem[])mapMethod.invoke(null, parameters);
        m_TimebandDataSource = new EmChartTimebandDataSource(dataItems);
        return m_TimebandDataSource;
      }
      catch (Exception e)
      {
        throw new Exception("Error getting Timeband items: " + e.toString());
      }
    }
    finally
    {
      // Runs on every path past the memo check, so later attribute getters on this bean pass a
      // null rendering context.
      m_rCtx = null;
    }
  }
  
  /**
   * Builds bands of intervalTimeSec seconds across the x-axis range, whose ends must be Date
   * values. Adjacent bands sit 1 ms apart, so their inclusive bounds never overlap.
   */
  private EmChartTimebandItem[] getTimeIntervalsSec(String strInterval)
  {
    double interval = Long.parseLong(strInterval) * 1000L;
    Date minDate = (Date)getXAxisMin();
    Date maxDate = (Date)getXAxisMax();
    double duration = maxDate.getTime() - minDate.getTime();
    // A zero or negative step becomes the whole range, which gives one band.
    if (interval <= 0.0D)
    {
      if (s_log.isDebugEnabled()) {
        s_log.debug("invalid intervalTimeSec value supplied - setting intervalTimeSec(MS) to " + duration);
      }
      interval = duration;
    }
    // The band count is the ceiling of range over step; for example, 10000 ms over 3000 ms gives
    // 3.33, so 4.
    double intvls = duration / interval;
    int numIntervals = (int)Math.ceil(intvls);
    if (intvls <= 0.0D)
    {
      if (s_log.isDebugEnabled()) {
        s_log.debug("time interval seems bogus - setting number of intervals to 1 from " + intvls);
      }
      intvls = 1.0D;
      numIntervals = 1;
    }
    EmChartTimebandItem[] intervals = null;
    if (s_log.isDebugEnabled()) {
      s_log.debug("in getTimeIntervalsSec - minDate=" + minDate.toString() + " maxDate=" + maxDate.toString());
    }
    // When both selected dates are set, bands are aligned on selectedMinDate so the selection
    // starts exactly on a band boundary; selectedMaxDate only gates this branch. Example: range
    // 0..10000 ms, step 3000 and selected min 5000 give [0,1998], [1999,4999], [5000,8000] and
    // [8001,10000].
    if ((getSelectedMinDate() != null) && (getSelectedMaxDate() != null))
    {
      // numIntervals only sizes the list here; the two loops decide the band count.
      ArrayList arrayIntervals = new ArrayList(numIntervals + 1);
      if (s_log.isDebugEnabled())
      {
        s_log.debug("** Calculating intervals based on selected start and end dates");
        s_log.debug("   getSelectedMinDate()= " + getSelectedMinDate());
        s_log.debug("   getSelectedMaxDate()= " + getSelectedMaxDate());
      }
      Date startTime;
      // Walks backwards from 1 ms before selectedMinDate, inserting each band at the front to keep
      // ascending order and clipping the earliest band at minDate.
      for (Date endTime = new Date(getSelectedMinDate().getTime() - 1L); endTime.getTime() > minDate.getTime(); endTime = new Date(startTime.getTime() - 1L))
      {
        startTime = new Date(endTime.getTime() - (long)interval);
        if (startTime.getTime() < minDate.getTime())
        {
          if (s_log.isDebugEnabled()) {
            s_log.debug("start time less than min date - setting to startTime to " + minDate);
          }
          startTime = minDate;
        }
        arrayIntervals.add(0, new EmChartTimebandItem(startTime, endTime));
      }
      Date endTime;
      // Forward pass from selectedMinDate to maxDate, clipping the last band at maxDate.
      for (startTime = getSelectedMinDate(); startTime.getTime() < maxDate.getTime(); startTime = new Date(endTime.getTime() + 1L))
      {
        endTime = new Date(startTime.getTime() + (long)interval);
        if (startTime.getTime() < minDate.getTime())
        {
          if (s_log.isDebugEnabled()) {
            s_log.debug("start time less than min date - setting to startTime to " + minDate);
          }
          startTime = minDate;
        }
        if (endTime.getTime() > maxDate.getTime())
        {
          if (s_log.isDebugEnabled()) {
            s_log.debug("end time greater than max date - setting to endTime to " + maxDate);
          }
          endTime = maxDate;
        }
        arrayIntervals.add(new EmChartTimebandItem(startTime, endTime));
      }
      intervals = new EmChartTimebandItem[arrayIntervals.size()];
      for (int i = 0; i < arrayIntervals.size(); i++)
      {
        intervals[i] = ((EmChartTimebandItem)arrayIntervals.get(i));
        if (s_log.isDebugEnabled()) {
          s_log.debug("New interval: " + i + " is start time=" + intervals[i].getStartDate() + " end time=" + intervals[i].getEndDate());
        }
      }
    }
    else
    {
      if (s_log.isDebugEnabled()) {
        s_log.debug("** Calculate intervals starting at the endTime going backwards");
      }
      // Without both selected dates, bands are anchored on maxDate and filled from the last slot
      // backwards. Example: range 0..10000 ms with step 3000 gives [0,997], [998,3998],
      // [3999,6999] and [7000,10000].
      intervals = new EmChartTimebandItem[numIntervals];
      int idx = numIntervals - 1;
      Date endTime;
      // Stops when the walk passes minDate or when every slot is filled, whichever comes first.
      for (Date startTime = endTime = maxDate; (endTime.getTime() >= minDate.getTime()) && (idx >= 0); idx--)
      {
        startTime = new Date(endTime.getTime() - (long)interval);
        if (startTime.getTime() < minDate.getTime())
        {
          if (s_log.isDebugEnabled()) {
            s_log.debug("   start time less than min date - setting to startTime to " + minDate);
          }
          startTime = minDate;
        }
        if (s_log.isDebugEnabled()) {
          s_log.debug("   New interval:   idx is " + idx + "start time=" + startTime.toString() + " end time=" + endTime.toString());
        }
        intervals[idx] = new EmChartTimebandItem(startTime, endTime);
        endTime = new Date(startTime.getTime() - 1L);
      }
    }
    return intervals;
  }
  
  /**
   * The interval value is a java.util.Calendar field number. 10 (HOUR) gives hourly marks with
   * bands reaching 30 minutes to each side, and 5 (DAY_OF_MONTH) gives daily marks with 12 hours
   * to each side. Any other value, or no marks, returns null.
   */
  private EmChartTimebandItem[] getTimeIntervals(String strInterval)
  {
    int interval = Integer.parseInt(strInterval);
    int increment = -1;
    int incrUnit = -1;
    Date minDate = (Date)getXAxisMin();
    Date maxDate = (Date)getXAxisMax();
    if (interval == 10)
    {
      incrUnit = 12;
      increment = 30;
    }
    else if (interval == 5)
    {
      incrUnit = 10;
      increment = 12;
    }
    else
    {
      return null;
    }
    Date[] times = getStartTimes();
    if ((times == null) || (times.length == 0)) {
      return null;
    }
    // There is one band per mark plus one. The first band runs from the x-axis min to the first
    // mark plus half a step. Each middle band is centered on its mark, so an hourly mark at 11:00
    // gives 10:30 to 11:30. The last band starts half a step after the final mark and ends at the
    // x-axis max.
    EmChartTimebandItem[] intervals = new EmChartTimebandItem[times.length + 1];
    Date startDate = null;
    Date endDate = null;
    // Calendar.getInstance uses the JVM default time zone, not the bean's locale setting.
    Calendar calendar = Calendar.getInstance();
    for (int i = 0; i < intervals.length; i++)
    {
      if (i == 0)
      {
        startDate = minDate;
        calendar.setTime(times[i]);
        calendar.add(incrUnit, increment);
        endDate = calendar.getTime();
      }
      else if (i == intervals.length - 1)
      {
        endDate = maxDate;
        calendar.setTime(times[(i - 1)]);
        calendar.add(incrUnit, increment);
        startDate = calendar.getTime();
      }
      else
      {
        calendar.setTime(times[i]);
        calendar.add(incrUnit, -1 * increment);
        startDate = calendar.getTime();
        calendar.add(incrUnit, 2 * increment);
        endDate = calendar.getTime();
      }
      intervals[i] = new EmChartTimebandItem(startDate, endDate);
    }
    return intervals;
  }
  
  /**
   * Marks start from the x-axis min with its minutes zeroed and step one unit of the interval
   * field at a time. The bound is checked before each step, so when min is not after max the final
   * mark lies past maxDate. For example, min 09:20 and max 11:10, stepped hourly, give 10:00,
   * 11:00 and 12:00.
   */
  private Date[] getStartTimes()
  {
    int interval = Integer.parseInt(getInterval());
    Date minDate = (Date)getXAxisMin();
    Date maxDate = (Date)getXAxisMax();
    Calendar cal = Calendar.getInstance();
    cal.setTime(minDate);
    // Fields 1, 2, 5 and 11 are YEAR, MONTH, DAY_OF_MONTH and HOUR_OF_DAY; this set call leaves
    // seconds and milliseconds unchanged.
    cal.set(cal.get(1), cal.get(2), cal.get(5), cal.get(11), 0);
    ArrayList timeList = new ArrayList();
    Date curTime = minDate;
    while (curTime.getTime() <= maxDate.getTime())
    {
      cal.add(interval, 1);
      curTime = cal.getTime();
      timeList.add(curTime);
    }
    Date[] times = new Date[timeList.size()];
    for (int i = 0; i < timeList.size(); i++) {
      times[i] = ((Date)timeList.get(i));
    }
    return times;
  }
}
