/*
 * Builds a pie chart from a ChartDataSource, either one slice per row using each row's first
 * value, or one slice per column using the first row. Setters record options such as slice colors,
 * legend numbers, zero-slice hiding, slice orientation, number format and locale. getData then
 * reads the data and fills the chart with PieSliceDesc entries and matching legend entries.
 * getDetailedDescription writes the same data as an XML table, substituteImageMap emits HTML map
 * areas in drawn-slice order, and substituteSeriesDesc attaches SVG links. The slice count is
 * computed once and cached, so the rendering and image-map passes share it.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.Chart;
import oracle.charts.piechart.PieChart;
import oracle.charts.svg.SVGXLinkArrayDesc;
import oracle.charts.types.ImageMapAreaDesc;
import oracle.charts.types.PieSliceDesc;
import oracle.charts.types.PieStyleDesc;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

public class EMPieChart extends EMChart implements EmChartConstants {
  public EMPieChart(ChartDataSource dataSource) throws Exception {
    super(dataSource);

    if(s_log.isDebugEnabled()) {
      s_log.debug("EMPieChart.<init>");
    }

    // getChart returns this field, so creating the pie chart before super.init() means any
    // getChart call made during base initialisation sees the chart rather than null.
    m_chart = new oracle.charts.piechart.PieChart();
        
    m_colors = ChartColorTable.getDefault();

    super.init();

    setLegendPosition(3);
        
    ((PieChart)m_chart).setStartAngle(90);
    m_chart.setSeriesDirection(true);
  }

  public Chart getChart() {
    return m_chart;
  }
  /**
   * The locale goes to the chart and is also kept in m_locale, because getLegendNumeric formats
   * numbers with m_locale and falls back to the JVM default only while it is still null.
   */
  public void setLocale(Locale locale) {
    m_chart.setChartLocale(locale);
    m_locale = locale;
  }
  
  /**
   * Each flag is parsed with Boolean.valueOf, so only a case-insensitive "true" counts, and null
   * or any other text means false. Either flag turns labels on, and percent wins over value:
   * ("false","true") becomes setExternalLabel(true, false), which shows values.
   */
  protected void setExternalLabel(String showPercentBool, String showValueBool) {
    boolean showLabel = false;
    boolean showValue = false;
    boolean showPercent = false;

    if(showValueBool != null) {
      showValue = Boolean.valueOf(showValueBool).booleanValue();
    }

    if(showPercentBool != null) {
      showPercent = Boolean.valueOf(showPercentBool).booleanValue();
    }

    if(showValue || showPercent) {
      setExternalLabel(true, showPercent);
    } else {
      setExternalLabel(false, false);
    }
  }

  /**
   * Only "value" or "percent" is kept; null and any other text become "none", so the later equals
   * calls on m_sliceInLegend never see null.
   */
  public void setPieLegendLabel(String pieSlice) { 
    if(pieSlice != null && (pieSlice.equals("value") || pieSlice.equals("percent"))) {
      m_sliceInLegend = pieSlice;
    } else {
      m_sliceInLegend = "none";
    }
  }
  /**
   * showLabel false switches labels off whatever showPercentage says. If switching to percent
   * labels throws, the error is only logged and the chart keeps its previous label mode.
   */
  public void setExternalLabel(boolean showLabel, boolean showPercentage) {
    if(!showLabel) {
      m_chart.setExternalLabelsOff();
    } else if(showPercentage) {
      try {
	m_chart.setLabelInteriorPct();
      } catch(oracle.charts.types.ChartException e) {
	s_log.error("EMPieChart.setExternalLabel: error in setLabelInteriorPct", e);
      }
    } else {
      m_chart.setLabelInteriorVal();
    }
  }

  // set slice color by slice index
  public void setSliceColor(int sliceIndex, java.awt.Color color) {
    // Index keys (Integer) and label keys (String) share one table without colliding, and
    // getSliceColor tries the label before the index.
    if(m_sliceColors == null) {
      m_sliceColors = new java.util.Hashtable();
    }

    m_sliceColors.put(new Integer(sliceIndex), color);
  }

  // set slice color by slice label
  public void setSliceColor(String series, java.awt.Color color) {
    if(m_sliceColors == null) {
      m_sliceColors = new java.util.Hashtable();
    }

    m_sliceColors.put(series, color);
  }
  /**
   * Position i in the list colors slice index i. Null entries are skipped, and strings are
   * resolved through ChartColorTable. Unresolvable strings and other object types are logged and
   * ignored, so that slice falls back to a label color or the default table.
   */
  protected void setSliceColors(java.util.ArrayList colors) {
    if(colors == null) {
      return;
    }
    for(int i = 0; i < colors.size(); i++) {
      Object color = colors.get(i);
      if(color == null) {
	continue;
      }

      if(color instanceof java.awt.Color) {
	setSliceColor(i, (java.awt.Color)color);
      } else if(color instanceof String) {
	java.awt.Color c =  ChartColorTable.getColorFromString((String)color);
	if(c == null) {
	  s_log.error("Attempting to set Pie slice color using an invalid color string ("+color+"); setting ignored.");
	} else {
	  setSliceColor(i, c);
	}
      } else {
	s_log.error("Attempting to set Pie slice color using an Object that is not a String or Color (is "+color+"); setting ignored.");
      }
    }
  }

  /**
   * A null flag resets hiding to off rather than leaving the previous setting.
   */
  protected void setHideZeroSlices(String hideBool) {
    if(hideBool != null) {
      m_hideZeroSlices = Boolean.valueOf(hideBool).booleanValue();
    } else {
      m_hideZeroSlices = false;
    }    
  }

  private boolean hideZeroSlices() {
    return m_hideZeroSlices;
  }
  
  /**
   * Lookup order is label key, then index key, then the next value from the m_colors table. In row
   * mode the caller passes the row index, hidden rows included: with row 1 hidden, row 2 still
   * looks up index 2 even though it is the second drawn slice.
   */
  private java.awt.Color getSliceColor(int sliceIndex, String series) {
    java.awt.Color color = null;

    if(m_sliceColors != null) {
      color = (java.awt.Color)m_sliceColors.get(series);      
      if(color == null) {
	color = (java.awt.Color)m_sliceColors.get(new Integer(sliceIndex));
      }
    }

    if(color == null) {
      color = m_colors.get();
    }

    return color;
  }

  public boolean areSlicesColumns() {
    return m_slicesAreColumns;
  }
  /**
   * Null means rows supply the slices; otherwise the text is parsed like the other boolean flags.
   */
  public void setSlicesAreColumns(String val) {
    if(val == null) {
      m_slicesAreColumns = false;
    } else {
      m_slicesAreColumns =  Boolean.valueOf(val).booleanValue();
    }
  }

  /**
   * When set, this format replaces both default legend formats. In percent mode it receives the 0
   * to 100 share (for example 25.0), not the 0.25 fraction the default percent formatter is given.
   */
  protected void setNumberFormat(NumberFormat nf) {
    m_numberFormat = nf;
  }
  protected NumberFormat getNumberFormat() {
    return m_numberFormat;
  }

  /**
   * Fetches the data again from the source and reports only whether the returned Vector is
   * non-null and non-empty.
   */
  protected boolean isDataAvailable(ServletContext servletContext, HttpServletRequest servletRequest) throws Exception {
    Vector dataByKeys = getDataSource().getData(servletContext, servletRequest);

    if(dataByKeys == null || dataByKeys.size() == 0) { 
      return false; 
    }
    return true;
  }

  /**
   * Writes a dataAvailable attribute and stops if there is no data. Otherwise it writes a
   * two-label header row and then one rowData per row or column, with the legend label and the
   * formatted value. Unlike getData, this loop does not skip zero values when hiding is on.
   */
  protected void getDetailedDescription(XmlPrintWriter pw, ServletContext servletContext, HttpServletRequest servletRequest) throws Exception  {

    Vector dataByKeys = getDataSource().getData(servletContext, servletRequest);

    if(dataByKeys == null || dataByKeys.size() == 0) {
      pw.printAttr("dataAvailable", "false");      
      return;
    } else {
      pw.printAttr("dataAvailable", "true");      
    }

    // The header labels come from the ChartMsg bundle in the chart's own locale, not from
    // m_locale.
    Locale locale = ((oracle.charts.piechart.PieChart)getChart()).getChartLocale();
    ResourceBundle rb = ResourceBundle.getBundle(ChartMsg.class.getName(), locale);
    pw.startTag("chartColumn");
    printTagAttr(pw, "columnHeader", "displayLabel", rb.getString("5002"));
    printTagAttr(pw, "columnHeader", "displayLabel", rb.getString("5003"));
    pw.endTag("chartColumn");
        
    if(!m_slicesAreColumns) {
      getDataSource().getColumn(0);
      // The array is null unless the legend mode is "percent", and getLegendNumeric indexes into
      // it only in that mode.
      double[] percentages=getPercentages(dataByKeys,null,m_sliceInLegend,
					  m_slicesAreColumns,
                                          getDataSource().getColumnTable().size());

      for(int j = 0; j < dataByKeys.size(); j++) {
	ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(j);
	Object[] data = (Object[])dbk.getData();
	String legendLabel= (String)dbk.getKey();
	// In row mode the share is indexed by row j, and the value always comes from the row's first
	// element (index 0).
	String strNum = getLegendNumeric(m_sliceInLegend,percentages,j,data,0);
	if (strNum != null)
	  legendLabel+="("+strNum+")";
	pw.startTag("rowData");
	printTagAttr(pw, "columnData", "value", legendLabel);
	printTagAttr(pw, "columnData", "value", formatNumber(data[0], 2));
	pw.endTag("rowData");
      }
    } else {
      // In column mode only the first row is read, and each column i supplies both the share index
      // and the value index.
      ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(0);
      Object[] data = (Object[])dbk.getData();
      double[] percentages=getPercentages(null,data,m_sliceInLegend,
                                          m_slicesAreColumns,
                                          getDataSource().getColumnTable().size());

      for(int i = 0; i < getDataSource().getColumnCount(); i++){
	ChartColumn column = getDataSource().getColumn(i);
	String legendLabel = column.getName();
	String strNum = getLegendNumeric(m_sliceInLegend,percentages,i,data,i);
	if (strNum != null)
	  legendLabel+="("+strNum+")";
	pw.startTag("rowData");
	printTagAttr(pw, "columnData", "value", legendLabel);
	printTagAttr(pw, "columnData", "value", formatNumber(data[i], 2));
	pw.endTag("rowData");
      }
    }
  }

  /**
   * Each share is value / total * 100, so values 1 and 3 give 25 and 75. Row mode sums each row's
   * first element; column mode sums the given data array into an array sized by the column count.
   * Any mode other than "percent" returns null.
   */
  private static double[] getPercentages(Vector dataByKeys,Object[] data,
                                         String sliceInLegend,
                                         boolean slicesAreColumns,
                                         int nColumns) {
    double[] percentages = null;
    if(sliceInLegend.equals("percent")){
      if(!slicesAreColumns){
	percentages = new double[dataByKeys.size()];
	double total=0.0;
	for (int j=0;j<dataByKeys.size();j++){
	  ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(j);
	  Object[] dat = (Object[])dbk.getData();
	  percentages[j]=ChartDataSource.toDouble(dat[0]);
	  total+=percentages[j];
	}
	for (int j=0;j<percentages.length;j++)
	  percentages[j]=percentages[j]/total*100;
      }
      else{
	percentages = new double[nColumns];
	double total=0.0;
	for (int n=0;n<data.length;n++){
	    percentages[n]=ChartDataSource.toDouble(data[n]);
	    total +=percentages[n];
	}
	for (int j=0;j<percentages.length;j++)
	  percentages[j]=percentages[j]/total*100;
      }
    }
    return percentages;
  }

  /**
   * Passes null context and request through to the data source.
   */
  public void getData() throws Exception {
    getData(null, null);
  }

  /**
   * The -1 sentinel means not yet computed. The first call stores the count, and later calls
   * return it whatever Vector they receive. With hiding on, only values other than exactly zero
   * are counted, mirroring the rendering loops. Otherwise the count is the number of rows, or the
   * length of the first row's data in column mode.
   */
  private int getNumberSlices(Vector dataByKeys) {
    if(m_numberSlices == -1) {
      m_numberSlices = 0;
      if(dataByKeys != null && dataByKeys.size() > 0) {
        // With hiding on, only non-zero values count, matching the rendering loops, which skip only
        // values exactly equal to zero.
        if(hideZeroSlices()) {
          if(!m_slicesAreColumns){
            for(int j = 0; j < dataByKeys.size(); j++) {
	      ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(j);
	      Object[] data = (Object[])dbk.getData();
	   
	      if(ChartDataSource.toDouble(data[0]) != 0) {
	        m_numberSlices++;
              }
            }
          } else {
            ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(0);
            Object[] data = (Object[])dbk.getData();        
            for(int i = 0; i < getDataSource().getColumnCount(); i++){
              if(ChartDataSource.toDouble(data[i]) != 0) {
                m_numberSlices++;
              }
            }
          }
        } else {
          if(!m_slicesAreColumns){
            m_numberSlices = dataByKeys.size();
          } else {
            ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(0);
            m_numberSlices = dbk.getData().length;
          }
        }
      }
    }

    return m_numberSlices;
  }

  protected void getData(ServletContext servletContext, HttpServletRequest servletRequest) throws Exception {
    // The sample time is recorded before the fetch, so it is set even when the data turns out to
    // be empty.
    setLastSampleTime(); // Setting last sample time/last data refresh time.

    Locale locale = ((oracle.charts.piechart.PieChart)getChart()).getChartLocale();
    ResourceBundle.getBundle(ChartMsg.class.getName(), locale);
    if(s_log.isDebugEnabled()) {
      s_log.debug("EMPieChart.getData");
    }

    Vector dataByKeys = getDataSource().getData(servletContext, servletRequest);

    if(s_log.isDebugEnabled()) {
      s_log.debug("  * dataByKeys = " + dataByKeys);
    }

    // This count sizes the slice array below. Because the loops skip exactly the zero values left
    // out of the count, sliceNum ends at numberSlices.
    int numberSlices = getNumberSlices(dataByKeys);
    // No non-zero slices (or no data): draw one white slice of 100 with an empty label, and turn
    // off the legend and interior labels so nothing misleading is shown.
    if(numberSlices == 0) {
      // show empty pie
	
      PieSliceDesc emptySlice[] = new PieSliceDesc[1];

      String noData = "";
      // The single placeholder slice has an empty label and a value of 100, so it fills the whole
      // circle.
      emptySlice[0] = new PieSliceDesc(noData, 100.0);
      emptySlice[0].setBackground(java.awt.Color.white);

      // empty plot area, no legend, no interior labels
      setDisableLegend();
      ((PieChart)m_chart).setSeries(emptySlice);
      ((PieChart)m_chart).setLabelInteriorPctOff();

      ((PieChart)m_chart).setLabelInteriorValOff();

      return;
    }
    
    PieStyleDesc pieDesc = new PieStyleDesc();
    
    // compareTo == 0 is an exact, case-sensitive match: "3d" or "default" select style 2, "shadow"
    // selects 1, and any other text, lower-case variants included, falls through to 0.
    if(getShadowEffect().compareTo("3d") ==0 || 
       getShadowEffect().compareTo("default") ==0){
      pieDesc.setStyleType(2);
    }
    else if(getShadowEffect().compareTo("shadow") == 0){
      pieDesc.setStyleType(1);
    }
    else{
      pieDesc.setStyleType(0);
      }
    
    ((PieChart)m_chart).setChartAttributes(pieDesc);


    // Row mode: each row becomes one slice, and any columns beyond the first are only reported in
    // the debug log.
    if(!m_slicesAreColumns) {
      if (getDataSource().getColumnCount()>1)
        s_log.debug("EMPieChart.getData: data source provides multiple columns, but pie chart only supports 1 with slicesAreColumns = false"); 
      getDataSource().getColumn(0);
      double[] percentages = getPercentages(dataByKeys,null,m_sliceInLegend,
					    m_slicesAreColumns,getDataSource().getColumnTable().size());

      if(m_sliceInLegend.equals("percent")){
	percentages=new double[dataByKeys.size()];
	double total=0.0;
	for (int j=0;j<dataByKeys.size();j++){
	  ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(j);
	  Object[] data = (Object[])dbk.getData();
	  percentages[j]=getDataSource().toDouble(data[0]);
	  total+=percentages[j];
	}
	for (int j=0;j<percentages.length;j++)
	  percentages[j]=percentages[j]/total*100;
      }
      
      PieSliceDesc[] slices = new PieSliceDesc[numberSlices];

      int sliceNum = 0;

      // set up pie
      ChartColorTable.getDefault();

      // j walks every row while sliceNum counts only kept slices. Colors and legend numbers use j,
      // and the slice array uses sliceNum.
      for(int j = 0; j < dataByKeys.size(); j++) {
	ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(j);
	Object[] data = (Object[])dbk.getData();
	
	// determine skip
	if(hideZeroSlices()) {
	  if(getDataSource().toDouble(data[0]) == 0){
	    continue;
	  }
	}

	Color col = getSliceColor(j, (String)dbk.getKey());
	
	// The key is cast to String, so a data source whose keys are not Strings fails here with a
	// ClassCastException.
	String legendLabel= (String)dbk.getKey();
	String strNum = getLegendNumeric(m_sliceInLegend,percentages,j,data,0);

	if (strNum!=null)
	  legendLabel+="("+strNum+")";

	slices[sliceNum] = new PieSliceDesc(legendLabel, getDataSource().toDouble(data[0]));
	slices[sliceNum].setBackground(col);

	// The legend entry gets the same text and color as the slice, so the legend and the pie agree.
	addLegendEntry(legendLabel, col);

	if(s_log.isDebugEnabled()) {
	  s_log.debug("  * key[" + j + "] = " + dbk.getKey());
	  s_log.debug("  * seriesData[" + sliceNum + "] = " + getDataSource().toDouble(data[0]));
	}

	++sliceNum;
      }

      ((PieChart)m_chart).setSeries(slices);
	
    } else { 
      // Slices are columns
      if (dataByKeys.size()>1)
        s_log.debug("EMPieChart.getData: data source provides multiple rows, but pie chart only supports 1 with slicesAreColumns = true");

      // Column mode: only the first row is used, and extra rows are only logged.
      ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(0);
      Object[] data = (Object[])dbk.getData();
      double[] percentages = getPercentages(null,data,m_sliceInLegend,
					    m_slicesAreColumns,getDataSource().getColumnTable().size());

      // set up pie
      ChartColorTable.getDefault();
  
      PieSliceDesc[] slices = new PieSliceDesc[numberSlices];
      
      int sliceNum = 0;

      for(int i = 0; i < getDataSource().getColumnCount(); i++){
	ChartColumn column = getDataSource().getColumn(i);
	// A column's own color takes precedence. Only when it is null does the index and label table
	// or the default color table apply, and that lookup happens after the zero-skip check.
	Color col = column.getColor();
	
	// determine skip
	if(hideZeroSlices()) {
	  if(getDataSource().toDouble(data[i]) == 0){
	    continue;
	  }
	}
	if(col == null) {
	  col = getSliceColor(i, column.getName());
	}

	String legendLabel = column.getName();
	String strNum = getLegendNumeric(m_sliceInLegend,percentages,i,data,i);
	
	if (strNum!=null)
		legendLabel+="("+strNum+")";
	slices[sliceNum] = new PieSliceDesc(legendLabel, getDataSource().toDouble(data[i]));
	slices[sliceNum].setBackground(col);
	    
	addLegendEntry(legendLabel, col);

	if(s_log.isDebugEnabled()) {
	    s_log.debug("  * column[" + i + "] = " + column.getName());
	    s_log.debug("  * seriesData[" + sliceNum + "] = " + getDataSource().toDouble(data[i]));
	  }	
	++sliceNum;
      }

      ((PieChart)m_chart).setSeries(slices);
    }
    
    
    // A common border width is applied to all four sides first, so a separate top border set
    // afterwards overrides only the top.
    if(getBorderWidth() != null) {
      m_chart.setBorderTop(getBorderWidth());
      m_chart.setBorderBottom(getBorderWidth());
      m_chart.setBorderLeft(getBorderWidth());
      m_chart.setBorderRight(getBorderWidth());
    }
	
    if(getBorderTop() != null) {
      m_chart.setBorderTop(getBorderTop());
    }

    // set font
    setFonts();
 }

  /**
   * Returns the HTML map markup, or null when there are no slices. The n-th kept slice is paired
   * with the n-th entry of the pie and legend coordinate arrays, so the skip rules here must match
   * the ones used in getData.
   */
  protected String substituteImageMap(EmChartImageMapBean mapBean, EmChartImageMapDataSource mapDataSource, ServletContext servletContext, HttpServletRequest servletRequest) throws Exception {
    EmChartBean bean = mapBean.getChartBean();

    // When default labelling is true, the alt text is the legend label and per-item map entries
    // are never consulted.
    boolean altIsValue = Boolean.valueOf(mapBean.getDefaultLabelling()).booleanValue();

    // Find the number of slices; if zero, there is no image map.
    int start = 0;
    Vector dataByKeys = bean.getDataSource().getChartDataSource().getData(servletContext, servletRequest);
    // Because getNumberSlices caches its result, this normally returns the count computed while
    // rendering rather than recounting this fetch.
    int numSlices = getNumberSlices(dataByKeys);
    if (numSlices==0)
      return null; // Can't have an image map without slices.

    String mapName = bean.getBeanId();

    StringBuffer buf = new StringBuffer();
    EmChartImageMapBean.startMap(buf, mapName);

    // Get the pie+label image map
    ImageMapAreaDesc imAreaDesc = m_chart.getImageMapAreaDesc();
    int[][] imCoords = imAreaDesc.getCoords();
    String imShape = EmChartImageMapBean.getImageMapShape(imAreaDesc.getShape());

    // Get the legend image map
    ImageMapAreaDesc legAreaDesc = ((PieChart)m_chart).getLegendDesc().getLegendImageMapAreaDesc();
    int[][] legCoords = legAreaDesc.getCoords();
    String legShape = EmChartImageMapBean.getImageMapShape(legAreaDesc.getShape());

    // Orientation and legend mode are read from the bean here, not from this object's
    // m_slicesAreColumns and m_sliceInLegend.
    int numColumns = bean.getDataSource().getChartDataSource().getColumnTable().size();
    boolean slicesAreCol = Boolean.valueOf(bean.getPieSlicesFromColumns()).booleanValue();
    String sliceInLegend = bean.getPieValuesInLegend();

    EmChartImageMapItem[] legItems = null;     // Text for the legend
    EmChartImageMapItem[][] mapItems = null; // Image + label index, series

    // Specific map data source, if supplied
    if(mapDataSource != null){
      legItems=mapDataSource.getLegendItems();
      mapItems=mapDataSource.getDataItems();
      // Legend items that were derived on an earlier pass are treated as absent, so the legend
      // areas use per-slice text and the derived list is rebuilt at the end.
      if(mapDataSource.isLegendItemsDerived())
        legItems = null;
    }

    // Gather external legend hrefs
    Vector vExternalLegendItems = new Vector();

    if(!slicesAreCol) {
      bean.getDataSource().getChartDataSource().getColumn(0);
      double[] percentages=getPercentages(dataByKeys,null,sliceInLegend,
                                          slicesAreCol,numColumns);

      if(sliceInLegend.equals("percent")){
	percentages=new double[dataByKeys.size()];
	double total=0.0;
	for (int j=0;j<dataByKeys.size();j++){
	  ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(j);
	  Object[] data = (Object[])dbk.getData();
	  percentages[j]=ChartDataSource.toDouble(data[0]);
	  total+=percentages[j];
	}
	for (int j=0;j<percentages.length;j++)
	  percentages[j]=percentages[j]/total*100;
      }

      int sliceNum=0;
      for(int j = 0; j < dataByKeys.size(); j++) {
	ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(j);
	Object[] data = (Object[])dbk.getData();

	String legendLabel= (String)dbk.getKey();
	
	if( hideZeroSlices() ) {
	  if(ChartDataSource.toDouble(data[0]) == 0){
	    continue;
	  }
	}

	String strNum = getLegendNumeric(sliceInLegend,percentages,j,data,0);

	if (strNum!=null)
	  legendLabel+="("+strNum+")";

	EmChartImageMapItem mapEntry = null;
	String altText = null;
	String hrefText = null;
	// Map entries are looked up by row index j in the first row of mapItems only. A missing entry
	// throws ArrayIndexOutOfBoundsException, which is swallowed and leaves mapEntry null, so that
	// slice gets no href.
	try{
	  if(!altIsValue && mapItems != null)
	    mapEntry = mapItems[0][j];
	  }catch(ArrayIndexOutOfBoundsException ar){}
	if(altIsValue)
	  altText = legendLabel;
	if(mapEntry!= null){
	  if(!mapEntry.isDefaultDescription())
	    altText=mapEntry.getDescription();
	  hrefText=mapEntry.getDestination();
	}
	// An area is added only when the chart reported coordinates for this slice number.
	if(imCoords != null && imCoords.length > sliceNum)  // Pie+label
	  EmChartImageMapBean.addArea(buf, imCoords[sliceNum], imShape, altText, hrefText);

	// Slices without legend coordinates in the image are collected for an external legend, but
	// only when no explicit legend items were supplied.
	if(legCoords != null && legCoords.length > sliceNum){// legend
	  if(legItems == null)
	    EmChartImageMapBean.addArea(buf, legCoords[sliceNum], legShape, altText, hrefText);
	  else
	    EmChartImageMapBean.addArea(buf, legCoords[sliceNum], legShape, legItems, j);
	}else{
	  if(legItems == null){
	    vExternalLegendItems.add(new EmChartImageMapItem(altText, hrefText));
	  }
	}

	++sliceNum;
      }
    }
    else{
      // Column mode reads the first row of the bean's data but takes column names and count from
      // this chart's own data source.
      ChartDataByKey dbk = (ChartDataByKey)dataByKeys.elementAt(0);
      Object[] data = (Object[])dbk.getData();
      double[] percentages = getPercentages(null,data,sliceInLegend,
                                          slicesAreCol,numColumns);
      int sliceNum = 0;
      for(int i = 0; i < getDataSource().getColumnCount(); i++){
	ChartColumn column = getDataSource().getColumn(i);
	String legendLabel = column.getName();
	if (hideZeroSlices()) {
	  if(ChartDataSource.toDouble(data[i]) == 0){
	    continue;
	  }
	}

	String strNum = getLegendNumeric(sliceInLegend,percentages,i,data,i);
	    
	if (strNum!=null)
	  legendLabel+="("+strNum+")";

	EmChartImageMapItem mapEntry = null;
	String altText = null;
	String hrefText = null;
	try{
	  if(!altIsValue && mapItems != null)
	    mapEntry=mapItems[0][i];
	  }catch(ArrayIndexOutOfBoundsException ar){}
	if(altIsValue){
	  altText = legendLabel;
	}
	if(mapEntry!= null){
	  if(!mapEntry.isDefaultDescription())
	    altText=mapEntry.getDescription();
	  hrefText=mapEntry.getDestination();
	}	
	if(imCoords != null && imCoords.length > sliceNum)  // Pie+label
	  EmChartImageMapBean.addArea(buf, imCoords[sliceNum], imShape, altText, hrefText);

	if(legCoords != null && legCoords.length > sliceNum){// legend
	  if(legItems == null)
	    EmChartImageMapBean.addArea(buf, legCoords[sliceNum], legShape, altText, hrefText);
	  else
	    EmChartImageMapBean.addArea(buf, legCoords[sliceNum], legShape, legItems, i);
	}else{
	  if(legItems == null){
	    vExternalLegendItems.add(new EmChartImageMapItem(altText, hrefText));
	  }
	}
	++sliceNum;
      }
    }

    // Set the mapDataSource with the items from the derived external legend imagemap.
    // (This is same for the bean map as well)
    if(mapDataSource != null && legItems == null && vExternalLegendItems.size() > 0) {
      EmChartImageMapItem externalLegendItems[] = new EmChartImageMapItem[vExternalLegendItems.size()];
      for(int i=0; i<vExternalLegendItems.size(); i++) {
        externalLegendItems[i]=(EmChartImageMapItem)vExternalLegendItems.elementAt(i);
      }
      mapDataSource.setLegendItemsDerived(externalLegendItems);
      if ((mapBean != null) && (mapBean.getResolvedImageMapDataSource() != null)) {
        mapBean.getResolvedImageMapDataSource().setLegendItemsDerived(externalLegendItems);
      }
    }

    return EmChartImageMapBean.endMap(buf);
  }

  /**
   * The href for position i comes from mapItems[0][i], encoded with XmlPrintWriter.encodeChars. No
   * zero-slice skipping is applied, unlike the image map.
   */
  protected void substituteSeriesDesc(EmChartImageMapBean mapBean, EmChartImageMapDataSource mapDataSource, ServletContext servletContext, HttpServletRequest servletRequest) throws Exception {
    // Substitutes the href attributes of the map data items into the SVG
    // series descriptors of the pie.

    if((mapBean == null) || (mapDataSource == null))
      return;

    SVGXLinkArrayDesc svgSeriesD = new SVGXLinkArrayDesc();

    EmChartImageMapItem[][] mapItems = mapDataSource.getDataItems();
    if(mapItems == null)
      return; // can't be links

    String[] seriesHRef = new String[mapItems[0].length];
    
    for(int i=0; i<mapItems[0].length; i++) {
      seriesHRef[i] = XmlPrintWriter.encodeChars(mapItems[0][i].getDestination());
    }

    svgSeriesD.setHRef(seriesHRef);
    ((PieChart)getChart()).setSVGAttributes(svgSeriesD);
       
  }

  /**
   * Returns null for the "none" mode or when any exception occurs (logged only at debug level),
   * and the callers then add no parenthesised number. Percent mode with no custom format formats
   * share/100 with one fraction digit, so 37.5 becomes 0.375 and prints "37.5%" in an English
   * locale. Value mode accepts only String or Number, and without a custom format it rounds to a
   * whole number, so 1234.6 prints "1,235" in a US locale.
   */
  private String getLegendNumeric(String sliceInLegend, double[] pct, 
				  int pctIdx, Object[] val, int valIdx)
  {
    String strNum=null;

    Locale locale = m_locale;
    if(locale == null) {
      locale = Locale.getDefault();
    }

    try{
      if(sliceInLegend.equals("percent")){
	if(m_numberFormat != null)
	  strNum=m_numberFormat.format(pct[pctIdx]);
	else{
	  NumberFormat pnf = NumberFormat.getPercentInstance(locale);
	  pnf.setMinimumIntegerDigits(1);
	  pnf.setMaximumFractionDigits(1);
	  strNum = pnf.format(pct[pctIdx]/100);
	}
      }
      else if (sliceInLegend.equals("value")){
		
	double dval=0.0;
	if (val[valIdx] instanceof java.lang.String)
	  dval=Double.parseDouble((String)val[valIdx]);
	else if (val[valIdx] instanceof java.lang.Number)
	  dval=((Number)val[valIdx]).doubleValue();
	else throw new NumberFormatException("Number or String required");
	if (m_numberFormat !=null)
	  strNum = m_numberFormat.format(dval);
	else{
	  NumberFormat nf = NumberFormat.getInstance(locale);
	  nf.setMinimumIntegerDigits(1);
	  nf.setMaximumFractionDigits(0);
	  strNum=nf.format(dval);
	}
      }
     
    }catch(Exception e){
      if(s_log.isDebugEnabled()){
	s_log.debug("Error formatting pieChart legend "+e);
      }
    }
    return strNum;
  }

  private static final Category s_log = Category.getInstance(EMPieChart.class);

  /**
   * Holds the concrete PieChart, so getChart, the casts and the setters all act on one object.
   */
  private PieChart m_chart;

  /**
   * Keys are either Integer slice indices or String slice labels; see setSliceColor.
   */
  private Hashtable m_sliceColors;
  private ChartColorTable m_colors;
  /**
   * One of "none", "value" or "percent", as kept by setPieLegendLabel.
   */
  private String m_sliceInLegend = "none";
  private boolean m_hideZeroSlices=false;
  /**
   * -1 until getNumberSlices first runs, then the cached count of drawn slices.
   */
  private int m_numberSlices = -1;
  private NumberFormat m_numberFormat = null;

  /**
   * Null until setLocale runs; getLegendNumeric then uses the JVM default locale.
   */
  private Locale m_locale = null;
  private boolean m_slicesAreColumns = false;
}
