package oracle.sysman.eml.ip.render.elem.emr.services.charts;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.charts.axischart.AxisChart;
import oracle.charts.types.AxisTitleDesc;
import oracle.charts.types.BevelDesc;
import oracle.charts.types.ChartException;
import oracle.charts.types.DateString;
import oracle.charts.types.FillEdgeDesc;
import oracle.charts.types.LineDesc;
import oracle.charts.types.MarkerDesc;
import oracle.charts.types.NumAxisDesc;
import oracle.charts.types.NumBandDesc;
import oracle.charts.types.TimeBandDesc;
import oracle.charts.types.TimeIntervalDesc;
import oracle.charts.types.TimeIntervalVisualDesc;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;

import org.apache.log4j.Category;

/**
 * The EMRTimeSeriesChartBean class renders an Axis chart that has 2 axis,
 * X which represents a timeline and Y which represents the data.
 */
public class EMRTimeSeriesChartBean extends EMRChartDefaults
{
	private AxisChart m_chart = null;
	private MarkerDesc m_marker = null;
	private LineDesc m_line = null;
	private TimeBandDesc m_timeBand = null;
	
	private ArrayList m_seriesNameList = null;
	private ArrayList m_xList = null;
	private ArrayList m_yList = null;
	private ArrayList m_seriesColorList = null;
	private ArrayList m_timeBandList = null;
	private ArrayList m_timeBandColorList = null;
	private ArrayList m_timeBandEdgeColorList = null;
	private ArrayList m_timeBandStateList = null;
	
	private String m_timeBandType = null;
		
	private AxisTitleDesc m_xTitle = null;
	private AxisTitleDesc m_yTitle = null;
	
	private Locale m_locale = null;
	
	private Date m_xAxisMax = null;
	private Date m_xAxisMin = null;
	private double m_yAxisMax;
	private double m_yAxisMin;
	private double m_yIncrement = 0;
	private double m_xIncrement;
	private double m_minFixedColWidth;
	private double m_maxFixedColWidth;
	
    private boolean m_minFixedColWidthSet = false;
    private boolean m_maxFixedColWidthSet = false;
    private boolean m_yAxisMaxSet = false;
    private boolean m_yAxisMinSet = false;
    private boolean m_yIncrementSet = false;
	private boolean m_xIncrementSet = false;
	
	private double m_warningThreshold;
	private double m_criticalThreshold;
	private double m_lowerWarningBand;
	private double m_upperWarningBand;
	private double m_lowerCriticalBand;
	private double m_upperCriticalBand;
	
	private boolean m_warningThresholdSet = false;
	private boolean m_criticalThresholdSet = false;
	private boolean m_lowerWarningBandSet = false;
	private boolean m_upperWarningBandSet = false;
	private boolean m_lowerCriticalBandSet = false;
	private boolean m_upperCriticalBandSet = false;
	
	private HttpServletRequest request; 	
	private String m_thresholdOperator = ">=";
	
    private static Category m_log = Category.getInstance(EMRTimeSeriesChartBean.class);

	public AxisChart getAxisChart()
	{
		// A new chart is built on every call, but the bean's other state is not reset. Extents,
		// bands and colors worked out in one render carry into the next.
		m_chart = new AxisChart();
		setChartAttributes();
		// Time bands widen the x extent before the series do, so the bands are always fully
		// visible.
		setXMinMaxFromTimeBands();
		// Without series data the y axis, locale and x series are never set, but time bands and
		// thresholds are still applied.
		if((m_xList != null) && (m_xList.size() > 0))
		{
			renderChartSeries();
		}
		if(m_timeBandType != null)
		{
			if(m_timeBandType.toUpperCase().equals("BEVELED"))
			{
				renderBeveledTimeBands();
			}
			else
			{
				renderTimeBands();
			}
		}
		// Thresholds come after the series, because the derived bands depend on the y extent and
		// its headroom computed in renderChartSeries.
		setThresholds();
		renderThresholds();
		return m_chart;
	}

	public String getImageName(String fileType, HttpServletRequest request)
	{
		// The request is stored before rendering, because the client locale is read from it during
		// chart construction.
		this.request = request;
		return EMRChartRender.getImageName(getAxisChart(), fileType, request);
	}
	
	private void setChartAttributes()
	{
		try
		{
			m_chart.setSize(m_chartWidth, m_chartHeight);
		
			// Set the Grid values of the chart
			m_chart.getGridDesc(2).setColor(m_gridColor);
			m_chart.getGridDesc(2).setGridStyle(m_gridStyle);
		
			// Set the Legend values of the chart
			m_chart.getLegendDesc().setLegendBackground(m_legendBackground);
			m_chart.getLegendDesc().setLegendAlignment(m_legendPosition);
			m_chart.getLegendDesc().setLegendForeground(m_legendForeColor);
			m_chart.getLegendDesc().setLegendFont(m_legendFont);
			m_chart.getLegendDesc().setLegendEdgeColor(m_legendEdgeColor);
		
			// Set the Axis attributes of the chart
			m_chart.setPlotAxisLineColor(m_axisColor);
			if(m_xTitle != null)
			{
				m_chart.setChartAttributes(1, m_xTitle);
			}
			if(m_yTitle != null)
			{
				m_chart.setChartAttributes(2, m_yTitle);
			}
			
			m_chart.getTimeAxisDesc().setColor(m_axisLabelColor);
			
			// Pick an axis label font that can display the client's language
			String FootFontName = "Arial";
			// The locale must come from the request stored by getImageName. Calling getAxisChart
			// directly leaves request null.
			m_locale = NLSUtil.getClientLocale(request);
			Locale messageLocale = new Locale(m_locale.getLanguage(), m_locale.getCountry());
			if(Locale.SIMPLIFIED_CHINESE.equals(messageLocale))
				FootFontName = "Albany WT SC";
			else if(Locale.TRADITIONAL_CHINESE.equals(messageLocale))
				FootFontName = "Albany WT TC";
			else if(Locale.JAPANESE.getLanguage().equals(m_locale.getLanguage()))
				FootFontName = "Albany WT J";
			else if(Locale.KOREAN.getLanguage().equals(m_locale.getLanguage()))
				FootFontName = "Albany WT K";
			m_axisLabelFont = new Font(FootFontName,Font.PLAIN,11);
			m_chart.getTimeAxisDesc().setFont(m_axisLabelFont);
			
			NumAxisDesc num = new NumAxisDesc();
			num.setColor(m_axisLabelColor);
			num.setFont(m_axisLabelFont);
			num.setLabelLocation(m_axisLabelPosition);
			num.setLabelJustify(m_axisLabelJustify);
			m_chart.setChartAttributes(num);
			
			
			// 	Set the Chart layout properties of the chart
			m_chart.setPlotBackground(m_plotBackground);
			m_chart.setPlotEdgeColor(m_plotEdgeColor);
			m_chart.setBackground(m_background);
			m_chart.setEdgeColor(m_chartEdgeColor);
		}
		catch(ChartException e)
		{
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
	}
	
	/**
	 * This method allows a user to set multiple (<b>name, x-series, y-series, color</b>)
	 * series for the chart.
	 * @param List String<br>
	 * A List of series names.
	 * @param List ArrayList<br>
	 * A List of X Series coordinates
	 * The prescribed format shall be List of ArrayList of data type
	 * <b>java.util.Date</b>.
	 * @param  List ArrayList<br>
	 * A List of Y Series coordinates
	 * The prescribed format shall be List of ArrayList of data type
	 * <b>java.util..Double</b>.
	 * @param List Color<br>
	 * A List of colors. 
	 */
	public void setMultipleSeriesData(ArrayList seriesNameList, ArrayList xList, ArrayList yList, ArrayList seriesColorList)
	{
		m_seriesNameList = seriesNameList;
		m_xList = xList;
		m_yList = yList;
		m_seriesColorList = seriesColorList;
	}
	
	/**
	 * This method allows a user to set multiple (<b>name, x-series, y-series</b>)
	 * series for the chart.<br>
	 * The method calls the overloaded method with the colors paramater set to null and
	 * a random pick for series color of the lines would be made.
	 * @param List String<br>
	 * A List of series names.
	 * @param  List ArrayList<br>
	 * A List of X Series coordinates
	 * The prescribed format shall be List of ArrayList of data type
	 * <b>java.util.Date</b>.
	 * @param List ArrayList<br>
	 * A List of Y Series coordinates
	 * The prescribed format shall be List of ArrayList of data type
	 * <b>java.util.Double</b>.
	 */
	public void setMultipleSeriesData(ArrayList seriesNameList, ArrayList xList, ArrayList yList)
	{
		setMultipleSeriesData(seriesNameList,xList,yList,null);
	}
	
	/**
	 * This method allows a user to set a single (<b>name, x-series, y-series, color</b>)
	 * series for the chart.
	 * The above parameters will be internall converted to List and sent to a generic method that
	 * accepts a List of arrays.
	 * @param  String<br>
	 * A Series Name
	 * @param  ArrayList<br>
	 * An array of X coordinates.
	 * The prescribed format shall be ArrayList of data type
	 * <b>java.util.Date</b>.
	 * @param ArrayList<br>
	 * An array of Y Series coordinates
	 * The prescribed format shall be ArrayList of data type
	 * <b>java.util.Double</b>.
	 * @param Color<br>
	 * The color of the line. 
	 */
	public void setSingleSeriesData(String seriesName,ArrayList xSeries,ArrayList ySeries,Color seriesColor)
	{
		ArrayList seriesList = new ArrayList();
		ArrayList xList = new ArrayList();
		ArrayList yList = new ArrayList();
		ArrayList seriesColorList = new ArrayList();
		
		seriesList.add(seriesName);
		xList.add(xSeries);
		yList.add(ySeries);
		if(seriesColor != null)
		{
			seriesColorList.add(seriesColor);
		}
		else
		{
			seriesColorList.add(m_seriesColor);
		}
		setMultipleSeriesData(seriesList,xList,yList,seriesColorList);
	}
	
	/**
	 * This method allows a user to set a single (<b>name, x-series, y-series</b>)
	 * series for the chart.
	 * The above parameters will be internall converted to List and sent to a generic method that
	 * accepts a List of arrays.
	 * The method overloads the original method. In this case,the color parameter is
	 * set to null and the default series color is used.
	 * @param String<br> 
	 * A Series Name
	 * @param ArrayList<br>
	 * An array of X coordinates.
	 * The prescribed format shall be ArrayList of data type
	 * <b>java.util.Date</b>.
	 * @param ArrayList<br>
	 * An array of Y Series coordinates
	 * The prescribed format shall be ArrayList of data type
	 * <b>java.util.Double</b>.
	 */
	public void setSingleSeriesData(String seriesName,ArrayList xSeries,ArrayList ySeries)
	{
		setSingleSeriesData(seriesName,xSeries,ySeries,null);
	}
	
	/**
	 * This method allows a user to set time series bands for the x-axis<br>
	 * This method shall be used for filled bands.<br>
	 * The method calls the overloaded method with color and edge color parameter
	 * set to null.
	 * @param List ArrayList<br>
	 * This paramter is a List of ArrayList of type <b>java.util.Date</b>.
	 */
	public void setTimeBands(ArrayList timeBandList)
	{
		setTimeBands(timeBandList,null,null);		
	}
	
	/**
	 * This method allows a user to set time series bands for the x-axis<br>
	 * This method shall be used for filled bands.<br>	 
	 * @param List ArrayList<br>
	 * This paramter is a List of ArrayList of type <b>java.util.Date</b>.
	 * @param List Color<br>
	 * This paramter is a List of colors for the time series bands.
	 * @param List Color<br>
	 * This paramter is a List of edge colors for the time series bands.
	 */
	public void setTimeBands(ArrayList timeBandList, ArrayList timeBandColorList, ArrayList timeBandEdgeColorList)
	{
		// Each band is a two-element list of start and end dates. Null entries and bands whose
		// start is not strictly before their end are dropped. Kept bands are appended to bands
		// from earlier calls rather than replacing them.
		for(int count = 0; count < timeBandList.size(); count++)
		{
			if(timeBandList.get(count) != null)
			{	
				if(((Date)((ArrayList)timeBandList.get(count)).get(0)).compareTo(
					((Date)((ArrayList)timeBandList.get(count)).get(1)))<0	)
				{
					if(m_timeBandList == null)
					{
						m_timeBandList = new ArrayList();
					}
					m_timeBandList.add((ArrayList)timeBandList.get(count));
				}
			}
		}
		m_timeBandColorList = timeBandColorList;
		m_timeBandEdgeColorList = timeBandEdgeColorList;
		// The last band setter called decides the rendering style for every stored band, including
		// bands added through the other setter.
		m_timeBandType = "FILLEDGE";
	}
	
	/**
	 * This method allows a user to set time series beveled bands for the x-axis<br>
	 * This method shall be used for beveled bands.<br>
	 * The method calls the overloaded method with the color and state parameter
	 * set to null.
	 * @param List ArrayList<br>
	 * This paramter is a List of ArrayList of type <b>java.util.Date</b>.
	 */
	public void setBeveledTimeBands(ArrayList timeBandList)
	{
		setBeveledTimeBands(timeBandList,null,null);
	}
	
	/**
	 * This method allows a user to set time series beveled bands for the x-axis<br>
	 * This method shall be used for beveled bands only.<br>
	 * In case of beveled bands, the edge color of the time band is ignored.
	 * @param List ArrayList<br>
	 * This paramter is a List of ArrayList of type <b>java.util.Date</b>.
	 * @param List Color<br>
	 * This paramter is a List of colors for the time series beveled bands.
	 * @param List Integer<br>
	 * This paramter is a List of states for a beveled band.
	 */
	public void setBeveledTimeBands(ArrayList timeBandList, ArrayList timeBandColorList,ArrayList timeBandStateList)
	{
		// The same filtering applies as for filled bands: only non-null intervals whose start is
		// strictly before their end are kept, and they accumulate across calls.
		for(int count = 0; count < timeBandList.size(); count++)
		{
			if(timeBandList.get(count) != null)
			{	
				if(((Date)((ArrayList)timeBandList.get(count)).get(0)).compareTo(
					((Date)((ArrayList)timeBandList.get(count)).get(1)))<0	)
				{
					if(m_timeBandList == null)
					{
						m_timeBandList = new ArrayList();
					}
					m_timeBandList.add((ArrayList)timeBandList.get(count));					
				}
			}
		}
		m_timeBandColorList = timeBandColorList;
		m_timeBandStateList = timeBandStateList;
		m_timeBandType = "BEVELED";
	}
	
	/**
	 * This method allows a user to set XAxis Title.<br>
	 * The method sets the color and font of the title to null. The color and font of the
	 * axis title will be same as the defaults.
	 * @param String<br>
	 * The axis title
	 */
	public void setXAxisTitle(String xTitle)
	{
		setXAxisTitle(xTitle, null, null);
	}
	
	/**
	 * This method allows a user to set XAxis Title.<br>
	 * @param String<br>
	 * The axis title
	 * @param Color<br>
	 * The color of the Axis title.
	 * @param Font<br>
	 * The Font of the axis title.
	 */
	public void setXAxisTitle(String xTitle,Color titleColor, Font titleFont)
	{
		m_xTitle = new AxisTitleDesc();
		m_xTitle.setTitle(xTitle);
		if(titleColor != null)
		{
			m_xTitle.setColor(titleColor);
		}
		else
		{
			m_xTitle.setColor(m_axisTitleColor);
		}
		if(titleFont != null)
		{
			m_xTitle.setFont(titleFont);
		}
		else
		{
			m_xTitle.setFont(m_axisTitleFont);
		}
	}
	
	/**
	 * This method allows a user to set YAxis Title.<br>
	 * The method sets the color and font of the title to null. The color and font of the
	 * axis title will be same as the defaults.
	 * @param String<br>
	 * The axis title
	 */
	public void setYAxisTitle(String yTitle)
	{
		setYAxisTitle(yTitle, null, null);
	}
	
	/**
	 * This method allows a user to set YAxis Title.<br>
	 * @param String<br>
	 * The axis title
	 * @param Color<br>
	 * The color of the Axis title.
	 * @param Font<br>
	 * The Font of the axis title.
	 */
	public void setYAxisTitle(String yTitle,Color titleColor, Font titleFont)
	{
		m_yTitle = new AxisTitleDesc();
		m_yTitle.setTitle(yTitle);
		if(titleColor != null)
		{
			m_yTitle.setColor(titleColor);
		}
		else
		{
			m_yTitle.setColor(m_axisTitleColor);
		}
		if(titleFont != null)
		{
			m_yTitle.setFont(titleFont);
		}
		else
		{
			m_yTitle.setFont(m_axisTitleFont);
		}
	}
	
	/**
	 * This method is invoked in case a single series is being displayed 
	 * and a legend needs to be displayed for it.
	 */
	public void setLegendForSingleSeries()
	{
		// This needs a chart, so it only has an effect after getAxisChart has created one. Before
		// that m_chart is null.
		m_chart.getLegendDesc().setLegendDisplaySingleSeries();
	}
	
	/**
	 * This method provides the user with the ability to specify deviation
	 * from the actual Y-axis label count.<br>
	 * The chart expands the values to be even to ensure even spacing. This
	 * may lead to additional labels in contrast to what the user provided.
	 * @param int<br>
	 * The new Y-axis label count
	 */
	public void setYLabelCount(int numLabels)
	{
		m_yLabelCount = numLabels;		
	}
	
	/**
	 * This method is used to explicitly set the maximum value for the Y-axis
	 * @param double<br>
	 * The maximum value to be set
	 */
	public void setYAxisMax(double yMax)
	{
		// Data above this value still extends it during rendering.
		m_yAxisMax = yMax;
		m_yAxisMaxSet = true;
	}
	
	/**
	 * This method is used to explicitly set the minimum value for the Y-axis
	 * @param double<br>
	 * The minimum value to be set
	 */
	public void setYAxisMin(double yMin)
	{
		// Data below this value still extends it, and setYAxisLabels then lowers it to 0 or
		// extends it downward.
		m_yAxisMin = yMin;
		m_yAxisMinSet = true;
	}
	
	/**
	 * This method is used to set the Warning Band(if any) for the chart.<br>
	 * The method assumes default values of the colors for the Upper and Lower
	 * warning Bands
	 * @param double<br>
	 * Lower warning band value
	 * @param double<br>
	 * Upper warning band value
	 */
	public void setWarningBand(double lowerWarningBand, double upperWarningBand)
	{
		setWarningBand(lowerWarningBand, upperWarningBand, null, null);
	}
	
	/**
	 * This method is used to set the Warning Band(if any) for the chart<br>
	 * @param double<br>
	 * Lower warning band value
	 * @param double<br>
	 * Upper warning band value
	 * @param Color<br>
	 * Color for the lower warning band
	 * @param Color<br>
	 * Color for the upper warning band
	 */
	public void setWarningBand(double lowerWarningBand,double upperWarningBand, Color lowerWarningBandColor, Color upperWarningBandColor)
	{
		// Under the "=" operator bands are ignored. The operator must therefore be set before this
		// call for it to take effect, because setThresholdOperator clears bands that were set
		// earlier.
		if (m_thresholdOperator.equals("="))
		{			
			return;
		}
		m_lowerWarningBand = lowerWarningBand;
		m_lowerWarningBandSet = true;
		m_upperWarningBand = upperWarningBand;
		m_upperWarningBandSet = true;
		
		if (lowerWarningBandColor != null)
		{
			m_lowerWarningColor = lowerWarningBandColor;
		}
		if (upperWarningBandColor != null)
		{
			m_upperWarningColor = upperWarningBandColor;
		}
	}
	
	/**
	 * This method is used to set the Critical Band(if any) for the chart.<br>
	 * The method assumes default values of the colors for the Upper and Lower
	 * warning Bands
	 * @param double<br>
	 * Lower critical band value
	 * @param double<br>
	 * Upper critical band value
	 */
	public void setCriticalBand(double lowerCriticalBand,double upperCriticalBand)
	{
		setCriticalBand(lowerCriticalBand, upperCriticalBand, null, null);
	}
	
	/**
	 * This method is used to set the Critical Band(if any) for the chart<br>
	 * @param double<br>
	 * Lower critical band value
	 * @param double<br>
	 * Upper critical band value
	 * @param Color<br>
	 * Color for the lower critical band
	 * @param Color<br>
	 * Color for the upper critical band
	 */
	public void setCriticalBand(double lowerCriticalBand,double upperCriticalBand, Color lowerCriticalBandColor, Color upperCriticalBandColor)
	{
		if (m_thresholdOperator.equals("="))
		{			
			return;
		}
		
		m_lowerCriticalBand = lowerCriticalBand;
		m_lowerCriticalBandSet = true;
		m_upperCriticalBand = upperCriticalBand;
		m_upperCriticalBandSet = true;
		
		if (lowerCriticalBandColor != null)
		{
			m_lowerCriticalColor = lowerCriticalBandColor;
		}
		
		if (upperCriticalBandColor != null)
		{
			m_upperCriticalColor = upperCriticalBandColor;
		}
	}
	
	/**
	 * This method is used to the set the boundary of the warning threshold.
	 * Details can be seen in the method which sets the warning band.
	 * @param double<br>
	 * Warning threshold value
	 */
	public void setWarningThreshold(double warningThreshold)
	{
		m_warningThreshold = warningThreshold;
		m_warningThresholdSet = true;
	}
	
	/**
	 * This method allows the user to set the value of the exact critical threshold
	 * in the chart.
	 * @param double<br>
	 * Exact critical threshold value
	 */
	public void setCriticalThreshold(double criticalThreshold)
	{
		m_criticalThreshold = criticalThreshold;
		m_criticalThresholdSet = true;
	}
	
	/**
	 * This method allows a user to set the threshold operator so as to decide the
	 * boundary of the warning and the critical band.
	 * The operators that are allowed are "<b>>=, <=, =</b>".
	 * @param String<br>
	 * Sets the operator for the threshold
	 * Valid values are <b>>=, <=, =</b>.
	 */
	public void setThresholdOperator(String thresholdOperator)
	{
		m_thresholdOperator = thresholdOperator;
		
		// Switching to "=" drops any bands already set, while the stored band values and colors
		// remain.
		if (m_thresholdOperator.equals("="))
		{
			m_upperCriticalBandSet = false;
			m_lowerCriticalBandSet = false;
			m_lowerWarningBandSet = false;
			m_upperWarningBandSet = false;
		}
	}
	
    /**
     * This method is used to set the minimum and the maximum width of the y-axis.
     * @param double<br>
     * minimum width
     * @param double<br>
     * maximum width
     */
    public void setMinMaxFixedColWidth(double minFixedColWidth, double maxFixedColWidth)
    {
        m_minFixedColWidth = minFixedColWidth;
        m_minFixedColWidthSet = true;
        m_maxFixedColWidth = maxFixedColWidth;
        m_maxFixedColWidthSet = true;
    }
    
    /**
     * This method is used for setting the x-axis max and the min values.<br>
     * It forces the axis max and the axis min values.
     * @param Date<br>
     * Minimum x-axis value
     * @param Date<br>
     * Maximum x-axis value
     */
    public void setXExtremes(Date minValue, Date maxValue)
    {
    	// This seeds the x extent. Series data and time bands can still widen it but never narrow
    	// it.
    	m_xAxisMin = minValue;
    	m_xAxisMax = maxValue;
    }
    
    /**
     * Sorts the List of series in ascending order so
     * as to calculate the maximum and minimum values
     * for the chart. The method invoking this method
     * does not have to sort the x-series being sent.
     * @param List of series<br>
     * List of Date coordinates of the x-series
     * @param List of series<br>
     * List of Double coordinates of the y-series
     */
	private void sortXLists(ArrayList xList, ArrayList yList)
    {
		ArrayList xSeries = new ArrayList();
        ArrayList ySeries = new ArrayList();
        Date tempDate = null;
        Double tempVal = null;
        int compareTo = 0;
        ArrayList xSeriesList = new ArrayList();
        
        for (int seriesCount = 0; seriesCount < xList.size(); seriesCount++)
        {
        	xSeries = (ArrayList) xList.get(seriesCount);
            ySeries = (ArrayList) yList.get(seriesCount);
            
            // A pairwise exchange sort reorders each y list together with its x list, so every
            // value stays with its date. The lists passed in are modified.
            for (int seriesLen = 0; seriesLen < xSeries.size(); seriesLen++)
            {
                for (int index = seriesLen + 1; index < xSeries.size(); index++)
                {
                    compareTo = ((Date) xSeries.get(seriesLen)).compareTo((Date) xSeries.get(index));
    
                    if (compareTo > 0)
                    {
                    	tempDate = (Date) xSeries.get(index);
                    	xSeries.set(index, (Date) xSeries.get(seriesLen));
                    	xSeries.set(seriesLen, tempDate);
                    	
                    	tempVal = (Double) ySeries.get(index);
                    	ySeries.set(index, (Double) ySeries.get(seriesLen));
                    	ySeries.set(seriesLen, tempVal);
                    }
                }
            }
            xList.set(seriesCount,xSeries);
            yList.set(seriesCount,ySeries);
        	// An empty series throws here, because its first element does not exist.
        	setXMinMax((Date) xSeries.get(0), (Date) xSeries.get(xSeries.size() - 1));
            setYMinMax(ySeries);
        }
    }
    
    /**
     * This method is invoked to set the min and max of the time bands in order
     * to adjust the values of the min and max of the x-axis.
     */
    private void setXMinMaxFromTimeBands()
    {
    	if(m_timeBandList != null)
    	{
	    	for(int count = 0; count < m_timeBandList.size(); count++)
	    	{
	        	setXMinMax((Date) ((ArrayList)m_timeBandList.get(count)).get(0), 
	        			(Date) ((ArrayList)m_timeBandList.get(count)).get(1));
	    	}
    	}
    }
    
    /**
     * This method sets the minimum and the maximum values for the x-axis
     * by taking into consideration all the points of the x-array passed
     * by the invoking method.
     * @param Date<br>
     * Minimum value for the x-series
     * @param Date<br>
     * Maximum value for the x-series
     */
    private void setXMinMax(Date minValue, Date maxValue) 
	{
		// Widens only. The first call fixes the starting extent and later calls can only grow it.
		if (m_xAxisMin == null)
		{
			m_xAxisMin = minValue;
		}
		else if (m_xAxisMin.compareTo(minValue) > 0)
		{
			m_xAxisMin = minValue;
		}
		
		if (m_xAxisMax == null)
		{
			m_xAxisMax = maxValue;
		}
		else if (m_xAxisMax.compareTo(maxValue) < 0)
		{
			m_xAxisMax = maxValue;
		}					
	}

	/**
     * This method is used for the calculation of the minimum and the
     * maximum value of the axis points for the Y-Series. 
     * @param double<br>
     * Data point for the y-axis
     */
    private void setYMinMax(double yValue)
    {
        // The first value seeds each bound not set explicitly. The flags are never cleared, so
        // values from earlier renders still count.
        if (!m_yAxisMinSet)
        {
            m_yAxisMin = yValue;
            m_yAxisMinSet = true;
        }
        else if (m_yAxisMin > yValue)
        {
            m_yAxisMin = yValue;
        }
        
        if (!m_yAxisMaxSet)
        {
            m_yAxisMax = yValue;
            m_yAxisMaxSet = true;
        }
        else if (m_yAxisMax < yValue)
        {
            m_yAxisMax = yValue;
        }
    }
    
    /**
     * This method is used to set the minimum and the maximum values of the
     * Y-Series in order to calculate the axis min and max.
     * @param ArrayList of DataPoints<br>
     */
    private void setYMinMax(ArrayList yList)
    {
        for(int count = 0; count <yList.size(); count++)
        {
        	setYMinMax(((Double)yList.get(count)).doubleValue());
        }        
    }
    
    /**
     * The method is used for extracting the X-Series coordinates
     * from the ArrayList.
     * @param ArrayList<br>
     * An Array of X coordinates.
     * The prescribed format shall be ArrayList of data type
	 * <b>java.util.Date</b>.
     * @return Date[]<br>
     * The X-series of the chart.
     */
	private Date[] getXArray(ArrayList xList)
	{
	    Date[] xArray = new Date[xList.size()];
	    xArray = (Date[]) xList.toArray(xArray);
	    return xArray;
	}
	
    /**
     * The method is used for extracting the Y-Series coordinates
     * from the ArrayList.
     * @param ArrayList<br>
     * An Array of Y coordinates.
     * The prescribed format shall be ArrayList of data type
	 * <b>java.util.Double</b>.
     * @return double[]<br>
     * The Y-series of the chart.
     */
	private double[] getYArray(ArrayList yList)
	{
	    double[] yArray = new double[yList.size()];
	    for (int index = 0; index < yList.size(); index++)
	    {
	        yArray[index] = ((Double) yList.get(index)).doubleValue();
	    }
	    return yArray;
	}
	
	/**
	 * This method is used for the creation of the X-Y locations on the chart.
	 */
	private void renderChartSeries()
	{
		try
		{
			// Sort the X-axis values in ascending order
			sortXLists(m_xList, m_yList);
			// if the chart being displayed is a point chart then the x min shall be <= x max
			if(m_xList.size() == 1 && 
				((ArrayList)m_xList.get(0)).size() == 1)
			{
				setXPointMinMax((ArrayList)m_xList.get(0));
			}
			
			// set the y-axis labels
			setYAxisLabels();
			
			// Set the locale of the chart
			Locale locale = NLSUtil.getClientLocale(request);
			m_chart.setChartLocale(locale);
			
			// Set the x-series on the chart
			m_chart.setXSeries(m_xAxisMin, m_xAxisMax);
			
			// set the horizontal grid
			setHorizontalGrid();
			
			// set the load series on the chart
			for(int count = 0; count < m_yList.size(); count++)
			{
				if(m_seriesColorList == null)
				{
					// Without a color list, a single series keeps the default series color.
					// Several series get random palette colors, which may repeat.
					if(m_seriesNameList.size() > 1)
					{
						m_seriesColor = colors[(int)(Math.random()*colors.length)];
					}
				}
				else
				{
					if(count < m_seriesColorList.size())
					{
						m_seriesColor = (Color)m_seriesColorList.get(count);
					}
					else
					{
						m_seriesColor = colors[(int)(Math.random()*colors.length)];
					}
				}
				drawChartLines((String)m_seriesNameList.get(count),getXArray((ArrayList)m_xList.get(count)), 
						getYArray((ArrayList)m_yList.get(count)), m_lineStyle, m_seriesLineWidth, m_seriesColor);
				
				// A one-point series cannot form a line, so it is shown as a marker.
				if (((ArrayList)m_xList.get(count)).size() == 1)
				{
					renderPointSeries((String) m_seriesNameList.get(count),(ArrayList)m_xList.get(count), (ArrayList)m_yList.get(count), m_seriesColor);
				}
				else
				{
					m_chart.setSeriesGraphType((String)m_seriesNameList.get(count), m_graphType);
				}
			}
		}

		catch(ChartException e)
		{
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
	}
	
	/**
	 * This method is used for the rendering of the filled time bands on the x-axis.
	 */
	private void renderTimeBands()
	{
		try
		{
			if(m_timeBandList != null)
			{
				m_timeBand = new TimeBandDesc();
				// There is one interval and one visual per stored band, kept in matching order.
				TimeIntervalDesc[] timeIntVal = new TimeIntervalDesc[m_timeBandList.size()];
				TimeIntervalVisualDesc[] timeIntVisual = new TimeIntervalVisualDesc[timeIntVal.length];
				FillEdgeDesc fd = null;
				for(int count = 0; count < m_timeBandList.size(); count++)
				{
					timeIntVal[count]=new TimeIntervalDesc(	((Date)((ArrayList)m_timeBandList.get(count)).get(0)),( (Date) ((ArrayList)m_timeBandList.get(count)).get(1)) );
					timeIntVisual[count]= new TimeIntervalVisualDesc(	timeIntVal[count] );
					fd = new FillEdgeDesc();
					// A band without its own color reuses the last color assigned, or the default
					// if none was given. The field itself is overwritten.
					if(m_timeBandColorList != null)
					{
						if(count < m_timeBandColorList.size())
						{
							m_timeBandColor = (Color)m_timeBandColorList.get(count);	
						}
					}
					if(m_timeBandEdgeColorList  != null)
					{
						if(count < m_timeBandEdgeColorList.size())
						{
							m_timeBandEdgeColor = (Color)m_timeBandEdgeColorList.get(count);	
						}
					}
					fd.setColor( m_timeBandColor);
					fd.setEdgeColor( m_timeBandEdgeColor);
					timeIntVisual[count].getBevelRectIconDesc().setFillEdgeDesc(fd);
				}
				m_timeBand.setTimeBandIntervals( timeIntVal );
				m_timeBand.setTimeBandIntervalsVisual( timeIntVisual );
				m_timeBand.setRenderInForeground(true);
				m_chart.setChartAttributes(m_timeBand);
			}	
		}
		catch(ChartException e)
		{
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
		catch(IndexOutOfBoundsException e)
		{
			SLUtil.logDebugMsg(m_log, "Time Band Generation Failed..." + e.getMessage());
			throw new IndexOutOfBoundsException(e.getMessage());
		}
		catch(Exception e)
		{
			SLUtil.logDebugMsg(m_log, "Time Band Generation Failed..." + e.getMessage());
		}
	}

	/**
	 * This method is used for the rendering of the beveled time bands on the x-axis.
	 */
	private void renderBeveledTimeBands()
	{
		try
		{
			if(m_timeBandList != null)
			{
				m_timeBand = new TimeBandDesc();
				TimeIntervalDesc[] timeIntVal = new TimeIntervalDesc[m_timeBandList.size()];
				TimeIntervalVisualDesc[] timeIntVisual = new TimeIntervalVisualDesc[timeIntVal.length];
				BevelDesc bd = null;
				for(int count = 0; count < m_timeBandList.size(); count++)
				{
					timeIntVal[count]=new TimeIntervalDesc(	((Date)((ArrayList)m_timeBandList.get(count)).get(0)),( (Date) ((ArrayList)m_timeBandList.get(count)).get(1)) );
					timeIntVisual[count]= new TimeIntervalVisualDesc(timeIntVal[count] );
					bd = new BevelDesc();					
					if(m_timeBandStateList != null)
					{
						if(count < m_timeBandStateList.size())
						{
							// State entries must be Integers; any other type fails the cast and
							// the band is skipped through the generic catch.
							m_timeBandState = ((Integer)m_timeBandStateList.get(count)).intValue();	
						}
					}
					if(m_timeBandColorList != null)
					{
						if(count < m_timeBandColorList.size())
						{
							m_timeBandColor = (Color)m_timeBandColorList.get(count);	
						}
					}					
					bd.setBaseColor( m_timeBandColor);
					bd.setState( m_timeBandState );
					timeIntVisual[count].getBevelRectIconDesc().setBevelDesc(bd);
				}
				m_timeBand.setTimeBandIntervals( timeIntVal );
				m_timeBand.setTimeBandIntervalsVisual( timeIntVisual );
				m_timeBand.setRenderInForeground(true);
				m_chart.setChartAttributes(m_timeBand);
			}	
		}
		catch(ChartException e)
		{
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
		catch(IndexOutOfBoundsException e)
		{
			SLUtil.logDebugMsg(m_log, "Beveled Time Band Generation Failed..." + e.getMessage());
			throw new IndexOutOfBoundsException(e.getMessage());
		}
		catch(Exception e)
		{
			SLUtil.logDebugMsg(m_log, "Beveled Time Band Generation Failed..." + e.getMessage());
		}
	}
	
	/**
	 * This method tries to adjust the values of the warning and critical bands
	 * to keep some consistency in the drawing of the thresholds.<br>
	 * E.g. If within a graph,
	 * <ul>
	 * <li>The warning threshold value is set to x</li>
	 * <li>The critical threshold value is not set</li>
	 * </ul>
	 * Then this method would alter the critical band values so that the critical
	 * threshold is automatically set.
	 */
	private void setThresholds()
	{
		// With the "=" operator no bands are derived; only the threshold lines are drawn.
		if (m_thresholdOperator.equals("="))
		{
			return;
		}
		
		// if the warning threshold has been set
		if(m_warningThresholdSet)
		{
			// and the critical has been set too
			if(m_criticalThresholdSet)
			{
				// and the operator is not equals, then that means the warning band and the
				// critical band shall also be set
				if(m_thresholdOperator.equals(">="))
				{
					// Derived bands are filled in only when neither bound was set explicitly
					// through setWarningBand or setCriticalBand.
					if (!m_upperWarningBandSet && !m_lowerWarningBandSet)
					{
						m_upperWarningBand = m_criticalThreshold;
						m_lowerWarningBand = m_warningThreshold;						
					}
					
					if (!m_upperCriticalBandSet && !m_lowerCriticalBandSet)
					{
						// The automatic critical band runs up to m_yAxisMax. By the time this
						// runs, setYAxisLabels has already raised that value by one increment, and
						// renderThresholds clips the band to the same bound.
						m_upperCriticalBand = m_yAxisMax;
						m_lowerCriticalBand = m_criticalThreshold;
					}
				}
				else
				{
					if (!m_upperWarningBandSet && !m_lowerWarningBandSet)
					{
						m_upperWarningBand = m_warningThreshold;
						m_lowerWarningBand = m_criticalThreshold;
					}
					
					if (!m_upperCriticalBandSet && !m_lowerCriticalBandSet)
					{
						m_upperCriticalBand = m_criticalThreshold;
						m_lowerCriticalBand = m_yAxisMin;
					}
				}
				// The critical band is marked as set even when only explicit bounds exist, so
				// renderThresholds always draws it once both thresholds are present.
				m_lowerCriticalBandSet = true;
				m_upperCriticalBandSet = true;
			}
			else
			{
				if(m_thresholdOperator.equals(">="))
				{
					if (!m_upperWarningBandSet && !m_lowerWarningBandSet)
					{
						m_upperWarningBand = m_yAxisMax;
						m_lowerWarningBand = m_warningThreshold;
					}
				}
				else
				{
					// Under "<=", the warning band is rewritten from the y minimum up to the
					// threshold even if explicit bounds were given. This differs from the ">="
					// branch, which keeps explicit bounds.
					m_upperWarningBand = m_warningThreshold;
					m_lowerWarningBand = m_yAxisMin;
				}
				m_lowerWarningBandSet = true;
				m_upperWarningBandSet = true;
			}
		}		
		else if (m_criticalThresholdSet)
		{
			if(m_thresholdOperator.equals(">="))
			{
				if (!m_upperCriticalBandSet && !m_lowerCriticalBandSet)
				{
					m_upperCriticalBand = m_yAxisMax;
					m_lowerCriticalBand = m_criticalThreshold;
				}
			}
			else
			{
				// As in the warning case, under "<=" the critical band always runs from the y
				// minimum up to the threshold and replaces any explicit bounds.
				m_upperCriticalBand = m_criticalThreshold;
				m_lowerCriticalBand = m_yAxisMin;				
			}
			m_lowerCriticalBandSet = true;
			m_upperCriticalBandSet = true;
		}
	}
	
	/**
	 * This method is used for the rendering of the warning threshold, warning bands,
	 * critical threshold and critical bands.<br>
	 * The bands are clipped to the y-axis extent before being rendered.
	 */
	private void renderThresholds()
	{
		try
		{
			double upperBound = 0;
            double lowerBound = 0;
           
            Color tempColor = null;
            Color thresholdLineColor = m_upperWarningColor;
            
            /**
             * In case of the rendering of the warning band and warning threshold,
             * there exists an overlap between the lines for the warning band and the
             * threshold line. Hence to take care of that issue, drawing of the 
             * threshold line takes place in such a manner that it is put a couple of
             * pixels above the width of the line of the warning band
             */
            int thresholdLineWidth =  m_warningThresholdLineWidth + 1;
            
            if(m_lowerWarningBandSet && m_upperWarningBandSet)
            {
            	// Under "<=", the band grows darker toward the low end, so the colors are swapped.
            	// The swap writes back to the fields, which means a second render on the same bean
            	// swaps them back again.
            	if ((m_warningThresholdSet) && (m_thresholdOperator.equals("<=")))
            	{
            		tempColor = m_lowerWarningColor;
            		m_lowerWarningColor = m_upperWarningColor;
            		m_upperWarningColor = tempColor;
            	}
            	
            	// Bands are clipped to the y extent, and a band that starts at or above the axis
            	// top is not drawn at all.
            	if (m_lowerWarningBand < m_yAxisMin)
                {
                    m_lowerWarningBand = m_yAxisMin;
                }
            	
                if (m_upperWarningBand > m_yAxisMax)
                {
                    m_upperWarningBand = m_yAxisMax;
                }

                if (m_lowerWarningBand < m_yAxisMax)
                {
                	setThresholdBand(m_lowerWarningBand, m_upperWarningBand, m_lowerWarningColor, m_upperWarningColor);
                }
                
                thresholdLineColor = m_warningThresholdLineColor;
                // When a band is drawn, the threshold line uses its own color and its base width.
                // Without a band it takes the band's upper color and is one pixel wider.
                thresholdLineWidth--;
            }
            if (m_warningThresholdSet)
            {
            	// A threshold at or above the axis maximum is not drawn, because it would lie
            	// outside the plot.
            	if(m_warningThreshold < m_yAxisMax)
            	{
                // The threshold line spans the whole x extent. It is drawn as a two-point sparse
                // series so that no points are interpolated in between.
                Date[] warnThreshDates = new Date[] { m_xAxisMin, m_xAxisMax };
                double[] warnThreshVals = new double[] { m_warningThreshold, m_warningThreshold };
                drawChartLines("warnThreshold", warnThreshDates, warnThreshVals,
						m_warningThresholdLineStyle, thresholdLineWidth, thresholdLineColor);
            	}
            }
			
            // The color and width are reset here, so the critical line does not inherit the
            // adjustments made for the warning line.
            thresholdLineColor = m_upperCriticalColor;
            thresholdLineWidth = m_criticalThresholdLineWidth + 1;
            
            if(m_lowerCriticalBandSet && m_upperCriticalBandSet)
            {
            	if ((m_criticalThresholdSet) && (m_thresholdOperator.equals("<=")))
            	{
            		tempColor = m_lowerCriticalColor;
            		m_lowerCriticalColor = m_upperCriticalColor;
            		m_upperCriticalColor = tempColor;
            	}
            	
            	if (m_lowerCriticalBand < m_yAxisMin)
                {
                    m_lowerCriticalBand = m_yAxisMin;
                }
            	
            	if (m_upperCriticalBand > m_yAxisMax)
                {
                    m_upperCriticalBand = m_yAxisMax;
                }

                if (m_lowerCriticalBand < m_yAxisMax)
                {
				    setThresholdBand(m_lowerCriticalBand, m_upperCriticalBand, m_lowerCriticalColor, m_upperCriticalColor);
                }
                
                thresholdLineColor = m_criticalThresholdLineColor;
                thresholdLineWidth--;                
            }
            if (m_criticalThresholdSet)
            {
            	if(m_criticalThreshold < m_yAxisMax)
            	{
                Date[] critThreshDates = new Date[] { m_xAxisMin, m_xAxisMax };
                double[] critThreshVals = new double[] { m_criticalThreshold, m_criticalThreshold };
                drawChartLines("critThreshold", critThreshDates, critThreshVals,
						m_criticalThresholdLineStyle, thresholdLineWidth, thresholdLineColor);
            	}
            }
            		
		}
		catch(Exception e)
		{
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
	}
	
	/**
	 * This method is used to create a gradient color band between two limits
	 * starting from the lowest bound to the upper bound
	 * @param double<br>
	 * The lower bound of the band
	 * @param double<br>
	 * The upper bound of the band
	 * @param Color<br>
	 * Color at the lower bound of the band
	 * @param Color<br>
	 * Color at the upper bound of the band
	 */
	private void setThresholdBand(double lowerBound, double upperBound, Color lowerBoundColor, Color upperBoundColor)
	{
		try
		{
			int cRed=0,cGreen=0,cBlue=0,diff = 0;
			Color c = lowerBoundColor;						
			// diff is the largest per-channel change between the two colors. The band is cut into
			// that many slices, each one intensity step apart.
			diff = (Math.abs(lowerBoundColor.getRed() - upperBoundColor.getRed()));
			
			/**
			 * In order to use the color gradient technique, diff value is the max(difference)
			 * in the intensity of the three colors, red, green or blue.
			 */
			if(Math.abs(lowerBoundColor.getGreen() - upperBoundColor.getGreen()) > Math.abs(diff))
			{
				diff = (Math.abs( lowerBoundColor.getGreen() - upperBoundColor.getGreen()));
			}
			if( Math.abs(lowerBoundColor.getBlue() -upperBoundColor.getBlue()) > Math.abs(diff))
			{
				diff = Math.abs(lowerBoundColor.getBlue() - upperBoundColor.getBlue());
			}
			
			/**
			 * In case the diff is greater than zero then cRed, cGreen and cBlue will set the color of each
			 * 1 integer unit at a real valued bound of each band. But if the diff is equal to zero, 
			 * then that will indicate that the gradient shade of the band is based on the transparency
			 * of a particular color chosen.<br>
			 * The following calculation is made for clear understanding.<br>
			 *
			 * For red, the algorithm works as follows.
			 * @param Red Difference<br>
			 * The algorithm puts <i>diff<i> no of colors in between the extremes. If the actual difference 
			 * in intensity of a color is taken between the extremes, then till it reaches the threshold
			 * of the <i>diff</i> number of fuzzy colors, the value of the intensity is constant and just 
			 * when it reaches the threshold, the intensity value is diminished by 1 and the algorithm
			 * continues.<br>
			 * The lightest fuzzy color is out of its range by 1 to avoid obtaining 
			 * the exact color at the upper bound, which will lead to error
                 
			 * So the calculation goes as follows.
			 * <pre>
			 * diff = r1 - r2
			 * cRed = diff / actualRedDiff(r1 - r2)
			 * 
			 * if (x % cRed == 0)
			 * cRed    cRed            cRed
			 * |              |              |                   <----- this sense of cRed
			 * r1 r1-1 r1-2........r1-diff
			 * </pre>
			 * or
			 * <pre>
			 * if (x % cRed == 0)
			 * cRed           cRed           cRed      <----- this sense of cRed
			 * |              |              |                 <----- this sense of diff
			 * r1 r1+1 r1+2........r1+diff
			 * </pre>
			 */
			if(diff > 0)
			{
				// a channel that does not change between the bounds keeps its step at 0
				if (lowerBoundColor.getRed() != upperBoundColor.getRed())
					cRed = diff/(lowerBoundColor.getRed() - upperBoundColor.getRed());
				if (lowerBoundColor.getGreen() != upperBoundColor.getGreen())
             		cGreen = diff/(lowerBoundColor.getGreen() - upperBoundColor.getGreen());
				if (lowerBoundColor.getBlue() != upperBoundColor.getBlue())
                	cBlue = diff/(lowerBoundColor.getBlue() - upperBoundColor.getBlue());
			}
			            
            int r = lowerBoundColor.getRed(), g = lowerBoundColor.getGreen(), b = lowerBoundColor.getBlue();
            double i;
            double bandDiff;
			       
			bandDiff = (upperBound - lowerBound);
			
            // The loop emits exactly diff slices of bandDiff/diff each. Floating-point
            // accumulation may end slightly short of or past upperBound. An empty or inverted band
            // (bandDiff <= 0) emits nothing.
            for (i = 1; i <= Math.abs(diff) && bandDiff > 0 && Math.abs(diff) > 0; i++)
            {
                // A channel stops changing once it reaches the upper color, so it never
                // overshoots.
                if( Math.abs(cRed) > 0 && (i % cRed == 0) && r != upperBoundColor.getRed())
                {
                	if (cRed > 0)
                    {
                		r--;
                    }
                    else
                    {
                    	r++;
                    }
                    // Alpha is carried over from the lower color, so any transparency survives the
                    // gradient.
                    c =new Color(r, g, b, c.getAlpha());
                }
                if( Math.abs(cGreen) > 0 && (i % cGreen == 0) && g != upperBoundColor.getGreen() )
                {
                	if (cGreen > 0)
                    {
                        g--;
                    }
                    else
                    {
                    	g++;
                    }
                    c =new Color(r, g, b, c.getAlpha());
                }
                if( Math.abs(cBlue) > 0 && (i % cBlue == 0) && b != upperBoundColor.getBlue() )
                {
                	if (cBlue > 0)
                    {
                        b--;
                    }
                    else
                    {
                    	b++;
                    }
                    c =new Color(r, g, b, c.getAlpha());
                }
                NumBandDesc nbC = new NumBandDesc();
                nbC.setRangeBand(lowerBound, lowerBound + (bandDiff / Math.abs(diff)));
                nbC.setColor(c);
                m_chart.setNumBand(nbC);
                lowerBound = lowerBound + (bandDiff / Math.abs(diff));
            }
                
            /*
            In case the diff was equal to 0, leaving the value of the bandDiff intact
            and deviating from the gradient coloring technique, the following code 
            would color the FULL band with the color passed. It may be the lower or 
			the upper color and not a fuzzy color.
                */
            if(diff == 0)
            {
            	NumBandDesc nbC = new NumBandDesc();
                nbC.setRangeBand(lowerBound, upperBound);
                nbC.setColor(c);
                m_chart.setNumBand(nbC);
            }
		}
		catch(ChartException e)
        {
			SLUtil.logDebugMsg(m_log, e.getMessage());
        }
	}
	
	/**
	 * This method allows a user to draw a line on the chart.
	 * @param String<br>
	 * Indicates the name of the series being drawn.
	 * @param Date[]<br>
	 * Indicates the x-coordinates of the line to be drawn.
	 * @param double[]<br>
	 * Indicates the y-coordinates of the line to be drawn.
	 * @param int<br>
	 * The style of the line.
	 * @param int<br>
	 * The width of the line.
	 * @param Color<br>
	 * A valid color for the line.
	 */
	private void drawChartLines(String lineName,Date[] xValues,double[] yValues,int lineStyle,int lineWidth,Color lineColor)
	{
		try
		{
			LineDesc chartLine = new LineDesc();
			chartLine.setLineStyle(lineStyle);
			chartLine.setLineWidth(lineWidth);
			chartLine.setLineColor(lineColor);

			//call the setYSeriesSparse method - it will NOT perform any  interpolation on the data
			m_chart.setYSeriesSparse(lineName, xValues, yValues);
			m_chart.setSeriesGraphic(lineName, chartLine);
			//reset series in the chart LEGEND -if a series is not in any true sense a data point
			//being charted (like a threshold line), no point showing it up on a legend
			m_chart.setSeriesInLegend(lineName, false);
		}
        catch(ChartException e)
        {
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
	}

	/**
	 * This method sets the local labels for the x-axis labels.
	 */
	public void setXLabels()
   	{
		try 
		{
			// Integer milliseconds are divided by the label count. For a 24-hour span and 4 labels
			// the increment is 21,600,000 ms, which is 6 hours.
			m_xIncrement = (m_xAxisMax.getTime() - m_xAxisMin.getTime())
	                 / (m_xLabelCount);

			DateString[] ds = new DateString[m_xLabelCount];
			Date dt = null;
			String strD = null;
			Calendar tempCal = Calendar.getInstance();
			Date prev = null;
			Date nxt = null;
			int lblCount = 0;

			// Labels sit at the centers of the intervals, at min + inc/2 and then every increment
			// after that. The array holds m_xLabelCount entries; floating-point drift past that
			// count ends in an IndexOutOfBoundsException.
			for (double i = m_xAxisMin.getTime()+(m_xIncrement/2); i <= m_xAxisMax.getTime()-(m_xIncrement/2); i = i + m_xIncrement) {
	
				dt = new Date(new Double(i).longValue());
				
				// Exact double comparison detects the first and last labels, so that their
				// neighbors are clamped to the axis ends.
				if ( i == (m_xAxisMin.getTime()+(m_xIncrement/2)) ) {
					prev = m_xAxisMin;
				} else {
					prev = new Date( new Double(i-m_xIncrement).longValue() );
				}
				
				if ( i == (m_xAxisMax.getTime()-(m_xIncrement/2)) ) {
					nxt = m_xAxisMax;
				} else {
					nxt = new Date( new Double(i+m_xIncrement).longValue() );
				}
				
				// The first label always carries the full date. The later labels show only what
				// changed since the neighboring label.
				if (i==(m_xAxisMin.getTime()+(m_xIncrement/2))) {
					SimpleDateFormat simpleDf = new SimpleDateFormat( "MMM d ''yy" );
					ds[lblCount] =  new DateString(dt, simpleDf.format( dt ));						
				} else {
					ds[lblCount] =  new DateString(dt, getFormattedStringDate(prev, dt, nxt));						
				}
				lblCount++;		
			}						
			
			m_chart.setUserXLabel(ds);
		}
		catch (ChartException e)
		{
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
		
	}

	/**
	 * This method is used to format the date show on the x-axis
	 * labels based on the actual date value and precendent values.
	 * @param date<br>
	 * A date value that precedes the current date.
	 * @param date<br>
	 * The current date on the x-axis
	 * @param date<br>
	 * A date value that succedes the current date.
	 * @return String<br>
	 * The formatted date value for the x-axis labels.
	 */
	public static String getFormattedStringDate(Date prevDate, Date currDate, Date nextDate) {
		Calendar prevCal = Calendar.getInstance();		
		Calendar currCal = Calendar.getInstance();
		Calendar nextCal = Calendar.getInstance();
		SimpleDateFormat simpleDf = null;
		String dtFormat = null;

		prevCal.setTime(prevDate);
		currCal.setTime(currDate);
		nextCal.setTime(nextDate);
		
		// Check if year is same
		if (currCal.get(Calendar.YEAR) == prevCal.get(Calendar.YEAR) && 
			currCal.get(Calendar.YEAR) == nextCal.get(Calendar.YEAR)) {
			// Check if month is same
			if (currCal.get(Calendar.MONTH) == prevCal.get(Calendar.MONTH) &&
				currCal.get(Calendar.MONTH) == nextCal.get(Calendar.MONTH)) {					
				// Check if date is Same
				if (currCal.get(Calendar.DATE) == prevCal.get(Calendar.DATE) &&
					currCal.get(Calendar.DATE) == nextCal.get(Calendar.DATE)) {
					dtFormat = getFormattedTime(currCal);
				} else {
					// Compare only with previous date
					if (currCal.get(Calendar.DATE) == prevCal.get(Calendar.DATE)) {
						dtFormat = getFormattedTime(currCal);
					} else if (currCal.get(Calendar.DATE) == nextCal.get(Calendar.DATE)) {
						// A day shown with a time marks the first label of a new day, where the
						// next label falls on the same day.
						dtFormat = "d"+" "+getFormattedTime(currCal);
					} else {
						dtFormat = "d";
					}
				}
			} else {
				dtFormat = getFormattedMonthDay(prevCal, currCal, nextCal);
			}
		} else {
			if (currCal.get(Calendar.YEAR) == prevCal.get(Calendar.YEAR)) {
				dtFormat = getFormattedMonthDay(prevCal, currCal, nextCal);
			} else {
				// Check only with next date
				if (currCal.get(Calendar.YEAR) == nextCal.get(Calendar.YEAR)) {
					if (currCal.get(Calendar.MONTH) == nextCal.get(Calendar.MONTH)) {					
						if (currCal.get(Calendar.DATE) == nextCal.get(Calendar.DATE)) {
							dtFormat = "MMM d "+getFormattedTime(currCal);
						} else {
							dtFormat = "MMM d";
						}
					} else {
						dtFormat = "MMM ''yy";
					}
				} else {
					dtFormat = "MMM ''yy";
				}
			}			
		}
		
		simpleDf = new SimpleDateFormat(dtFormat);
		return simpleDf.format( currDate );
	}
	
	/**
	 * This method formats the time in the X-axis values
	 * labels.
	 * @param Calendar<br>
	 * The current date time value
	 * @return String<br>
	 * A formatted time value.
	 */
	public static String getFormattedTime(Calendar cal) {
		String dtFormat = "";
		
		if(cal != null) {
			// HOUR is the 12-hour field, so this check also matches noon with zero minutes and
			// shows no time for it.
			if (cal.get(Calendar.MINUTE) == 0) {
				if (cal.get(Calendar.HOUR) == 0)
					dtFormat = "";
				else 
					dtFormat = "Ka";
			} else {
				// In "K:mma", K counts hours 0 to 11, so one in the afternoon prints as 1:00PM and
				// noon prints as 0:00PM.
				dtFormat = "K:mma";
			}
		}
		return dtFormat;
	}

	/**
	 * This method is used for the formatting of the month/day and year value
	 * of the date chosen for the label on the X-axis
	 * @param Calendar<br>
	 * Date value preceding the current date
	 * @param Calendar<br>
	 * The current date value
	 * @param Calendar<br>
	 * Date value succeding the current date
	 * @return String<br>
	 * String representation of the formatted month day value
	 */
	public static String getFormattedMonthDay(Calendar prevCal, Calendar currCal, Calendar nextCal) {
		String dtFormat = "";
		// This is used once the year is known to match the previous label, so only the month and
		// day need comparing.
		if (currCal.get(Calendar.MONTH) == prevCal.get(Calendar.MONTH)) {
			// check the date, if only same
			if (currCal.get(Calendar.DATE) == prevCal.get(Calendar.DATE)) {
				// Same month, same day
				dtFormat = getFormattedTime(currCal);
			} else {
				// Same month, different day
				dtFormat = "d";
			} 
		} else {
			// check with next month
			if (currCal.get(Calendar.MONTH) == nextCal.get(Calendar.MONTH)) {
				// Check the Date
				if (currCal.get(Calendar.DATE) == nextCal.get(Calendar.DATE)) {
					// Same month, same day
					dtFormat = "MMM d "+getFormattedTime(currCal);
				} else {
					// Same month, different day
					dtFormat = "MMM d";
				}
			} else {
				// Different month, same year
				dtFormat = "MMM";
			}
		}				

		return dtFormat;
	}
	
	/**
	 * This method sets the local values for the y-axis labels.
	 */
	private void setYAxisLabels()
	{
		try
		{
			// The y minimum is pinned to 0 whenever it would stay positive, so a series ranging
			// from 40 to 90 starts its axis at 0. A zero or negative minimum is pushed down by the
			// current increment instead.
			if( (m_yAxisMin - m_yIncrement) > 0){
				m_yAxisMin = 0D;
			}else{
				m_yAxisMin =	m_yAxisMin - m_yIncrement;
			}
			
			// An even label count divides the range into count - 2 steps and an odd count into
			// count - 1 steps. With min 0, max 90 and 5 labels, the increment is 22.5. A label
			// count of 1 or 2 divides by zero and yields an infinite or NaN increment.
			if( (m_yLabelCount) % 2 == 0)
				m_yIncrement = ( m_yAxisMax - m_yAxisMin )/( (m_yLabelCount) - 2 );
			else
				m_yIncrement = ( m_yAxisMax - m_yAxisMin )/( (m_yLabelCount) - 1 );

			// One increment of headroom is added above the data maximum. In the example above the
			// axis ends at 112.5.
			m_yAxisMax = m_yAxisMax + m_yIncrement;

			// A series whose values are all equal and not positive would otherwise leave a
			// zero-height axis. In that case the maximum is forced to 5 and the increment is
			// recomputed; for an all-zero series with 5 labels that gives 1.25.
			if (m_yIncrement == 0.0D)
			{
				m_yAxisMax = 5.0D;
				
				if( (m_yLabelCount) % 2 == 0)
					m_yIncrement = (  m_yAxisMax - m_yAxisMin )/( (m_yLabelCount) - 2 );
				else
					m_yIncrement = (  m_yAxisMax - m_yAxisMin )/( (m_yLabelCount) - 1 );
			}

			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(m_yMaxFractionDigits);
			nf.setMinimumFractionDigits(m_yMinFractionDigits);
				
			m_chart.getNumAxisDesc().setNumberFormat(nf);

			// Unless setMinMaxFixedColWidth was called, the fixed column width follows the
			// computed y extent.
			if(!m_minFixedColWidthSet)
			{
				m_minFixedColWidth = m_yAxisMin;
			}
			if(!m_maxFixedColWidthSet)
			{
				m_maxFixedColWidth = m_yAxisMax;
			}
			m_chart.getNumAxisDesc().setFixedColumnWidth(m_minFixedColWidth, m_maxFixedColWidth);
			m_chart.getNumAxisDesc().setExtent( m_yAxisMin, m_yAxisMax );
			m_chart.getNumAxisDesc().setLabelIncrement( m_yIncrement );
		}
		catch(ChartException e)
		{
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
	}
	
	/**
	 * This method renders the horizontal grid for the chart
	 * thus allowing the elements of the chart to be viewed
	 * with respect to the y-axis labels
	 */
	private void setHorizontalGrid()
	{
		Date[] xGridValues = new Date[] { m_xAxisMin, m_xAxisMax };
		double yValue = 0;
		try
		{
			// Grid lines fall midway between label increments, from min + inc/2 up to max - inc/2.
			// A zero increment never advances the value, so the loop does not end.
			for(yValue = m_yAxisMin + (m_yIncrement/2); 
				yValue <= m_yAxisMax - (m_yIncrement/2); 
					yValue+=m_yIncrement)
			{
				double[] yGridValues = new double[] { yValue, yValue };
				// The series name includes the y value so that each grid line gets a distinct
				// series.
				drawChartLines("gridLine" + yValue, xGridValues, yGridValues, 
						m_gridStyle, m_gridLineWidth, m_gridColor);
			}
		}
		catch(Exception e)
		{
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
	}
	
	/**
	 * This method renders the vertical grid for the chart
	 * thus allowing the elements of the chart to be viewed
	 * with respect to the x-axis labels
	 */
	private void setVerticalGrid()
	{
		double[] yGridValues = new double[] { m_yAxisMin, m_yAxisMax };
		try
		{
			// Steps by half the x increment, which is set only by setXLabels. If that has not run,
			// the increment is 0 and the loop does not end.
			for(double xValue = m_xAxisMin.getTime(); xValue < m_xAxisMax.getTime(); xValue+=(m_xIncrement/2))
			{
				Date[] xGridValues = new Date[] { new Date((long)xValue), new Date((long)xValue) };
				drawChartLines("gridLine" + xValue, xGridValues, yGridValues, 
						m_gridStyle, m_gridLineWidth, m_gridColor);
			}
		}
		catch(Exception e)
		{
			SLUtil.logDebugMsg(m_log, e.getMessage());
		}
	}
	
	/**
	 * This method renders the series of points on the chart of
	 * a particular shape and color.
	 * @param String<br>
	 * The name of the series
	 * @param ArrayList<br>
	 * Date values of the x-axis
	 * The format of the list shall be the ArrayList of data 
	 * type <b>java.util.Date</b>
	 * @param ArrayList<br>
	 * Double values of the y-axis
	 * The format of the list shall be the ArrayList of data 
	 * type <b>java.util.Double</b>
	 * @param Color<br>
	 * The color of the series line
	 */
    private void renderPointSeries(String seriesName, ArrayList xList, ArrayList yList, Color seriesColor)
    {
        try
        {
			MarkerDesc markerDesc = new MarkerDesc();
			markerDesc.setMarkerType(m_markerType);
			markerDesc.setMarkerScale(m_markerScale);
			
			// The marker color field is overwritten, so later markers without a color inherit this
			// series' color.
			if (seriesColor != null)
				m_markerColor = seriesColor;
			
			markerDesc.setMarkerColor(m_markerColor);
		    m_chart.setSeriesGraphic(seriesName, markerDesc);
        }
		catch(ChartException e)
        {
			SLUtil.logDebugMsg(m_log, e.getMessage());
        }
    }
    
    /**
     * This method is used to adjust the axis labels in a point chart. So if there is only one data point
     * available for a particular metric, then the min max values of the x-axis have to be altered in such a way that
     * it shall display the point correctly.
     * @param ArrayList
     * An array of X coordinates.
     * The prescribed format shall be ArrayList of data type
	 * <b>java.util.Date</b>.
     */
    private void setXPointMinMax(ArrayList xList)
    {
    	// Widens a lone data point into a one-day window: 43200 seconds is 12 hours on each side,
    	// truncated to whole seconds first. A point at 10:00:00.750 gives a minimum of
    	// 22:00:00.000 the previous day and a maximum of 22:00:00.000 the same day.
    	long xMinTime = (((((Date)xList.get(0)).getTime())/1000)-(43200)) * 1000;
		long xMaxTime = (((((Date)xList.get(0)).getTime())/1000)+(43200)) * 1000;
	
		Date xMin = new Date(xMinTime);
		Date xMax = new Date(xMaxTime);
	
		// Goes through setXMinMax, so an x extent that is already wider than this window, such as
		// one from time bands or setXExtremes, is kept.
		setXMinMax(xMin,xMax);
    }
}
