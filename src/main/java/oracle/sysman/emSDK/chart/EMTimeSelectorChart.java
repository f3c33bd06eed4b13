package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.charts.Chart;
import oracle.charts.axischart.AxisChart;
import oracle.charts.axischart.AxisChartInteractive;
import oracle.charts.types.AxisChartStyleDesc;
import oracle.charts.types.AxisTitleDesc;
import oracle.charts.types.BevelDesc;
import oracle.charts.types.BevelRectIconDesc;
import oracle.charts.types.FillEdgeDesc;
import oracle.charts.types.ImageMapAreaDesc;
import oracle.charts.types.NumAxisDesc;
import oracle.charts.types.SideIconDesc;
import oracle.charts.types.TimeAxisDesc;
import oracle.charts.types.TimeBandDesc;
import oracle.charts.types.TimeIntervalDesc;
import oracle.charts.types.TimeIntervalVisualDesc;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

public class EMTimeSelectorChart extends EMChart implements EmChartConstants
{

	// Logger
	private static final Category s_log = Category
			.getInstance(EMTimeSelectorChart.class);

	// property fields
	private int m_numBandsSelected = 1; // number of time bands selected

	private String m_dest; // element item javascript or URL, see m_destType

	private String m_destType; // "JavaScript", anything else is a URL

	private String m_xAxisDest; // x-axis scroll element item javascript or URL,
								// see m_xAxisDestType

	private String m_xAxisDestType; // "JavaScript", anything else is a URL

	private Integer m_yAxisWidth;

	private int m_borderRight;

	private String m_strAltText;

	private String m_strXAxisScrollPrevAltText = "";

	private String m_strXAxisScrollNextAltText = "";

	private boolean m_bXAxisScrollNext = false;

	private boolean m_bXAxisScrollPrev = false;

	// Whether to draw the edge around the plot area
	private boolean m_bShowBorder = true;

	private String m_selectionIndicator = null; // Possible values: "icon" or "shading"


	private String m_yAxisLabel = null;

	private static final int AXIS_OFFSET = 0;

	// Timeband slider color
	private Color m_timebandColor = ChartColorTable.TIME_BAND_COLOR;

	private Color m_timebandEdgeColor = ChartColorTable.TIME_BAND_EDGE_COLOR;

	/**
	 * The vector should be a type Vector of EmChartTimebandItems
	 * @param vIntervals
	 * @return an array of Time intervals
	 */
	public static EmChartTimebandItem[] testTimebandCallback(RenderingContext ctx,EmChartTimeSelectorBean bean, Vector vIntervals) 
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("In testTimebandCallback");
		}
		
		if (vIntervals == null)
		{
			return null;
		}
		
		// Every element must be an EmChartTimebandItem, or the cast below throws.
		EmChartTimebandItem[] intervals = new EmChartTimebandItem[vIntervals.size()];

		for (int i = 0; i < vIntervals.size(); i++)
		{
			EmChartTimebandItem item = (EmChartTimebandItem) vIntervals
					.elementAt(i);
			
			if (s_log.isDebugEnabled())
			{
				s_log.debug("interval " + i + ": " + item.getStartDate().toString() + " - " + item.getEndDate().toString());
			}			

			item.setIconFilename("snapshot.gif", true);
			
			// With a single interval, it takes the left-edge alignment.
			if (i == 0)
			{
				item.setAlignment("alignLeftEdge");
			}
			else if (i == vIntervals.size()-1)
			{
			    item.setAlignment("alignRightEdge");
			}
			else
			{
				item.setAlignment("alignRight");
			}


			if (i == 2)
			{
				item.setSelectionDest("");
				item.setSelectionDestType("");

			}

			if (i == 3)
			{
				item.setSelectionDest("http://www.yahoo.com");
				item.setSelectionDestType("URL");
				item.setSelectionDestOptParam("YAHOO");
				item.setSelectionAltText("Go to Yahoo");
			}

			intervals[i] = item;
		}

		return (intervals);
	}

	/**
	 * Demo callback that always returns an empty array, which renders a time band with no
	 * intervals.
	 */
	public static EmChartTimebandItem[] testTimebandCallbackEmpty(RenderingContext ctx, EmChartTimeSelectorBean bean, Vector vIntervals) 
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("In testTimebandCallbackEmpty");
		}

		EmChartTimebandItem[] intervals = new EmChartTimebandItem[0];

		return (intervals);
	}

	/**
	 * The chart must be created before super.init(), since initialization works on this chart
	 * object.
	 */
	public EMTimeSelectorChart(EmChartTimeSelectorBean tsBean) throws Exception
	{
		super(null);
		
		m_timeSelectorBean = tsBean;
		
		m_chart = new AxisChartInteractive();

		super.init();
	}

	public Chart getChart()
	{
		return m_chart;
	}

	/**
	 * The composite chart is responsible for setting up the axis which is
	 * used as the timeband.
	 * @param min
	 * @param max
	 */
	public void setDateRange(Date min, Date max)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("*** setDateRange min=" + min + " max=" + max);
		}

		m_minDate = min;
		m_maxDate = max;

	}

	/**
	 * Set the discrete time selection length.
	 * @param intv
	 */
	public void setInterval(String intv)
	{
	    if(intv != null)
	    {
		    m_interval = Integer.parseInt(intv);
	    }
	}

	/**
	 * Sets the discrete time selection length.
	 * @param intv
	 */
	public void setIntervalTimeSec(String intv)
	{
	    if(intv != null)
	    {
		    m_intervalTimeSec = Long.parseLong(intv);
	    }
	}
	
	/**
	 * Set the number of time bands selected.
	 * This determines the discrete time space that the time
	 * band icon highlights.
	 * @param s
	 */
	public void setNumBandsSelected(String s)
	{
	    if(s != null)
	    {
		    // Throws NumberFormatException on non-numeric input. Null resets the count to 1.
		    m_numBandsSelected = Integer.parseInt(s);
	    }
	    else
	    {
	        // default to 1
	        m_numBandsSelected = 1;
	    }
	}

	/**
	 * Set the URL or javascript function name used
	 * if the timeband icon is clicked.
	 * @param dest
	 */
	public void setDest(String dest)
	{
		m_dest = dest;
	}

	/**
	 * Set the type of destination if the timeband icon is clicked.
	 * "JavaScript" calls a javascript function, any other value is a URL.
	 * @param dest
	 */
	public void setDestType(String dest)
	{
		m_destType = dest;
	}

	/**
	 * Set the URL or javascript function name used if the x-axis
	 * left or right arrow is clicked.
	 * @param dest
	 */
	public void setXAxisScrollDest(String dest)
	{
		m_xAxisDest = dest;
	}

	/**
	 * Set the destination type for x-axis scroll bands.
	 * "JavaScript" calls a javascript function, any other value is a URL.
	 * @param dest
	 */
	public void setXAxisScrollDestType(String dest)
	{
		m_xAxisDestType = dest;
	}

	/**
	 * Set the alt text for the "scroll" or "previous time band" bevel.
	 * @param s
	 */
	public void setXAxisScrollPrevAltText(String s)
	{
		m_strXAxisScrollPrevAltText = s;
	}

	/**
	 * Set the alt text for the "scroll" or "next time band" bevel.
	 * @param s
	 */
	public void setXAxisScrollNextAltText(String s)
	{
		m_strXAxisScrollNextAltText = s;
	}

	/**
	 * If "true", draws the "scroll" or "previous time band" bevel 
	 * for allowing the viewer to go to the previous set of time bands.
	 * @param s
	 */
	public void setXAxisScrollPrev(String s)
	{
	    // This only ever turns scrolling on. Passing anything other than "true" later does not
	    // clear it.
	    if(s != null && s.equals("true"))
	    {
	        m_bXAxisScrollPrev = true;
	    }
	}

	/**
	 * If "true", draws the "scroll" or "next time band" bevel 
	 * for allowing the viewer to go to the next set of time bands.
	 * @param s
	 */
	public void setXAxisScrollNext(String s)
	{
	    if(s != null && s.equals("true"))
	    {
	        m_bXAxisScrollNext = true;
	    }
	}

	/**
	 * Set Alt Text for time band selection
	 * @param s
	 */
	public void setSelectionAltText(String s)
	{
		m_strAltText = s;
	}

	/**
	 * Sets the selected time band selection indicator, "icon" or "shading"
	 * @param s
	 */
	public void setSelectionIndicator(String s)
	{
	    m_selectionIndicator = s;
	}
	
	protected String getSelectionIndicator()
	{
	    // A null indicator defaults to "icon", and that default is stored back into the field.
	    if (m_selectionIndicator == null) {
	        m_selectionIndicator = "icon";
	    } 
	    return m_selectionIndicator;
	}

	/**
	 * Boolean on whether or not to show the border around the chart 
	 * @param s "false" hides the border.
	 */
	public void setShowBorder(String s)
	{
	    // Only the exact string "false" hides the border, and the change cannot be undone.
	    if ((s != null) && s.equals("false"))
	    {
	        m_bShowBorder = false;
	    }
	}

	/**
	 * The width of the left column in pixels.  This only is needed if the
	 * pixel width needs to be set to line up with a table that it is
	 * above or below.
	 * @param d The column width in pixels.
	 */
	protected void setYAxisWidth(Integer d)
	{
		m_yAxisWidth = d;
	}

	/**
	 * Size of the right border in pixels.  Only applied if greater than 0.
	 * @param width The right border width in pixels.
	 */
	public void setBorderRight(int width)
	{
		m_borderRight = width;
	}

	/**
	 * Set the timeband y axis label.
	 * @param label The y axis label.
	 */
	protected void setYAxisLabel(String label)
	{
		m_yAxisLabel = label;
	}

	/**
	 * Get the timeband y axis label.
	 * @return String The timeband y axis label.
	 */
	protected String getYAxisLabel()
	{
		return m_yAxisLabel;
	}

	/**
	 * Set the color and the edge color for the time band.
	 * A null value leaves the current color unchanged.
	 * @param b time band color
	 * @param e time band edge color
	 */
	public void setTimeBandSliderColor(Color b, Color e)
	{
	    if(b != null)
	    {
		    m_timebandColor = b;
	    }
	    if(e != null)
	    {
	        m_timebandEdgeColor = e;
	    }
	}

	/**
	 * The time selector chart has no detailed description.
	 * @param pw XmlPrintWriter object
	 * @param servletContext Servlet context
	 * @param servletRequest Servlet request
	 * @throws Exception
	 */
	protected void getDetailedDescription(XmlPrintWriter pw,
			ServletContext servletContext, HttpServletRequest servletRequest)
			throws Exception
	{
	 // nothing to do here
	}

	/**
	 * Sets up the time axis and the time band of the chart.
	 * @param servletContext Servlet context
	 * @param servletRequest Servlet request
	 * @throws Exception
	 */
	protected void getData(ServletContext servletContext,
			HttpServletRequest servletRequest) throws Exception
	{
        // reset size
        m_chart.setSize(getSize().width, getSize().height);

        // The x range comes from setDateRange. Both dates must be set before rendering.
        m_chart.setXSeries(m_minDate, m_maxDate);

		if (m_yAxisWidth != null)
		{
			NumAxisDesc ndd = new NumAxisDesc();
			ndd.setFixedColumnWidthPixels(m_yAxisWidth.intValue());
			m_chart.setChartAttributes(ndd);
		}
		
		m_chart.setPlotBackground(Color.white);

		if (m_bShowBorder)
		{
			m_chart.setPlotEdgeColor(Color.darkGray);
		}
		m_chart.setYSeriesEmpty("series0");

		// Just render the time axis
		m_chart.setChartAttributes(getTimeBandDesc(servletContext));

		TimeAxisDesc txd = new TimeAxisDesc();

		// Time axis labels are switched off; the top border below then makes up for the missing
		// label row.
		txd.setLabelAlignment(1);

		txd.setDrawLabelOff();

		m_chart.setChartAttributes(txd);

		//Set bottom border to 1 pixel to get a line under the time axis.
		// Set top border to 3 pixels to skip the time axis numbers that
		// we have disabled.
		m_chart.setBorderBottom(1);
		m_chart.setBorderTop(3);

		if (m_borderRight > 0)
		{
			m_chart.setBorderRight(m_borderRight);
		}
		
		//set the chart to turn off axis lines.  We dont want them in
		//the time selector chart
		AxisChartStyleDesc atstyleDesc = new AxisChartStyleDesc();
		atstyleDesc.setEnableAxisLines(false);
		m_chart.setChartAttributes(atstyleDesc);

		// Enables the time band image map, which addTimebandImageMapAreas reads after rendering.
		m_chart.setEnableTimeBandImageMapArea(true);
        
		if (getYAxisLabel() != null) 
		{           
		    AxisTitleDesc yAxisTitleD = new AxisTitleDesc();  
		    yAxisTitleD.setTitle(getYAxisLabel());
		    yAxisTitleD.setFont(getAxisTitleFont());
		    // The y-axis title is drawn in white, matching the white plot background.
		    yAxisTitleD.setColor(Color.white);

			((AxisChart) getChart()).setChartAttributes(2,
					yAxisTitleD);
		}

		// Set the various font properties in the chart.
		setFonts();
	}

	protected void setRightBorder(int i)
	{
		m_chart.setBorderRight(i);
	}

	protected TimeIntervalDesc[] getIntervalDesc()
	{

		EmChartTimebandItem[] timeIntervals = 
		    m_timeSelectorBean.getTimeIntervals();

		// Returns null, not an empty array, when there are no intervals.
		if ((timeIntervals == null) || timeIntervals.length == 0)
		{

			return null;
		}

		TimeIntervalDesc[] intervalDesc = new TimeIntervalDesc[timeIntervals.length];

		for (int i = 0; i < timeIntervals.length; i++)
		{
		    intervalDesc[i] = new TimeIntervalDesc(
					timeIntervals[i].getStartDate(), 
					timeIntervals[i].getEndDate());
		}

		return intervalDesc;
	}

	protected TimeBandDesc getTimeBandDesc(ServletContext servletContext)
	{

		//This method sets up the timeband that is rendered in the chart.

		EmChartTimebandItem[] timeIntervals = 
		    m_timeSelectorBean.getTimeIntervals();

		TimeBandDesc tband = new TimeBandDesc();

		// A null interval array yields an empty time band. An empty array yields a band with no
		// visual intervals.
		if (timeIntervals == null)
		{
			//Nothing to do here
			s_log.debug("timeIntervals is null");
			return tband;
		}

		// Establish visual representation
		
		TimeIntervalVisualDesc[] tiViz = new TimeIntervalVisualDesc[timeIntervals.length];

		// Caches the decoded icons by file name for this call only, so that intervals sharing an
		// icon load it once. The cache is cleared before returning.
		HashMap buffImageMap = new HashMap();

		for (int i = 0; i < timeIntervals.length; i++)
		{
			tiViz[i] = new TimeIntervalVisualDesc(new TimeIntervalDesc(
					timeIntervals[i].getStartDate(), 
					timeIntervals[i].getEndDate()));
			

			// Used if we need it later for the time band selector

			FillEdgeDesc fileD = new FillEdgeDesc();
			fileD.setColor(Color.white);
			fileD.setEdgeColor(Color.white);

	        if (timeIntervals[i].getSelected())
	        {
				if (s_log.isDebugEnabled())
				{
					s_log
							.debug("*** selected interval:  start="
									+ timeIntervals[i].getStartDate()
									+ " end="
									+ timeIntervals[i].getEndDate());
				}
				// A selected interval either gets the marker icon or is filled with the band
				// color. Any other indicator value leaves it looking unselected.
				if (getSelectionIndicator().equals("icon"))                        {
	                //Use the default marker icon, oriented by the bean position
					if (m_timeSelectorBean.isNorth())
					{
					    tiViz[i].getBevelRectIconDesc().setIcon(
							    ChartRenderer.getMarkerImage(false));
					}
					else
					{
					    tiViz[i].getBevelRectIconDesc().setIcon(
							    ChartRenderer.getMarkerImage(true));
					}
				}
				else if (getSelectionIndicator().equals("shading")) {
				    //use color indicator only!
				    fileD.setColor(m_timebandColor);
				    fileD.setEdgeColor(m_timebandColor);
				}
			}
			// Unselected intervals are filled white with white edges, which makes them blend into
			// the plot background.
			tiViz[i].getBevelRectIconDesc().setFillEdgeDesc(fileD);
			

			if (timeIntervals[i].getIconFilename() != null)
			{
				// re-cache buffered images if needed
				
				BufferedImage bi = null;
								
				if(buffImageMap.containsKey(timeIntervals[i].getIconFilename()))
				{
				    bi = (BufferedImage)buffImageMap.get(
				    		timeIntervals[i].getIconFilename());
				}
				else
				{				    
		            String file = timeIntervals[i].getIconFilename();
		            
					if(timeIntervals[i].useImagesDirectory())
					{
						file = getImagesFilename(servletContext, file);
					}
					
		            bi = getBufferedImage(file);
		            // The key is the raw file name, not the resolved path. A null image is cached
		            // too, so a failing file is tried only once per render.
		            buffImageMap.put(timeIntervals[i].getIconFilename(), bi);				    
				}

				// An explicit icon file replaces the selection marker set above. Alignment is
				// applied only when the image loaded.
				if (bi != null)
				{
				    tiViz[i].getBevelRectIconDesc().setIcon(bi);

					// Now set the alignment property
					if (timeIntervals[i].getAlignment() != null)
					{
						if (timeIntervals[i].getAlignment().equals(
								"alignCenter"))
						{
		                    tiViz[i].getBevelRectIconDesc().setIconAlignment(
									1);
						}
						else if (timeIntervals[i].getAlignment().equals(
								"alignLeft"))
						{
						    tiViz[i].getBevelRectIconDesc().setIconAlignment(
									2);
						}
						else if (timeIntervals[i].getAlignment().equals(
								"alignRight"))
						{
						    tiViz[i].getBevelRectIconDesc().setIconAlignment(
									3);
						}
						else if (timeIntervals[i].getAlignment().equals(
								"alignRightEdge"))
						{
						    // Both edge alignments push the time band to render in the foreground
						    // so that icons at the plot edges stay visible.
						    tiViz[i].getBevelRectIconDesc().setIconAlignment(
									5);
						    tband.setRenderInForeground(true);						    
						}
						else if (timeIntervals[i].getAlignment().equals(
								"alignLeftEdge"))
						{
		                    tiViz[i].getBevelRectIconDesc().setIconAlignment(
			                        4);						    
							tband.setRenderInForeground(true);
						}
					}

				}
            
			}
			
		}
		
		tband.setTimeBandIntervalsVisual(tiViz);

		//Set side icons if needed
		
		if (m_bXAxisScrollPrev || m_bXAxisScrollNext)
		{
		    // Scroll arrows need a destination. Without one, the band is returned with no side
		    // icons.
		    if(m_xAxisDest == null)
		    {
		        return tband;
		    }
			
			BevelDesc bevelD = new BevelDesc();
			bevelD.setBaseColor(m_timebandColor);

			
			SideIconDesc sideIcons = new SideIconDesc();
			sideIcons.setWidth(CHART_SIDE_ICON_WIDTH);				
						
			if (m_bXAxisScrollPrev)
			{
			    BevelRectIconDesc bevelLeft = new BevelRectIconDesc();
				bevelLeft.setIcon(getBufferedImage(
							getImagesFilename(servletContext, CHART_PREV_GIF)));
				sideIcons.setLeftBevelRectIconDesc(bevelLeft);
			}
			if (m_bXAxisScrollNext)
			{
			    BevelRectIconDesc bevelRight = new BevelRectIconDesc();
				bevelRight.setIcon(getBufferedImage(
						getImagesFilename(servletContext, CHART_NEXT_GIF)));
				sideIcons.setRightBevelRectIconDesc(bevelRight);
			}
			
			tband.setSideIconDesc(sideIcons);
		}

		buffImageMap.clear();
			
		return tband;
	}

	/**
	* The time selector chart renders no substitute series.
	* @param mapBean EmChartImageMapBean object
	* @param mapDataSource EmChartImageMapDataSource object
	* @param servletContext Servlet context
	* @param servletRequest Servlet request
	* @throws Exception Various exceptions
	*/
	protected void substituteSeriesDesc(EmChartImageMapBean mapBean,
			EmChartImageMapDataSource mapDataSource,
			ServletContext servletContext, HttpServletRequest servletRequest)
			throws Exception
	{
		// nothing to do here
	}

	/************************************************************************************
	 * Methods used to determine whether or not there is any data to render for this chart.
	 ************************************************************************************/

	/**
	* The time selector chart always has data to render.
	* @param servletContext Servlet context
	* @param servletRequest Servlet request
	* @return true.
	* @throws Exception
	*/
	protected boolean isDataAvailable(ServletContext servletContext,
			HttpServletRequest servletRequest) throws Exception
	{
	    return true;
	}

	/**
	 * Returns the path of the given file in the chart images directory.
	 * @param servletContext Servlet context
	 * @param file file name
	 * @return image filename
	 */
	private String getImagesFilename(ServletContext servletContext,
			String file)
	{

	    // Only the chart cache manager is used to resolve the images directory.
	    CacheManager cacheMgr = null;
	    EmChartCacheManager chartCacheMgr = null;
	    
	    // instantiate the cache manager
		
	    cacheMgr = (CacheManager)ServiceUtil.getService(
				 servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
	    
		// now get the chart cache manager
		
		chartCacheMgr = (EmChartCacheManager)
		ServiceUtil.getService(servletContext,
				"oracle.sysman.emSDK.chart.EmChartCacheManager");

		return chartCacheMgr.getImagesDirectory()
				+ File.separator + file;
	}
	
	/**
	 * Support interactive chart by creating the href and alt text for
	 * the icon and the selection.
	 * @param mapBean EmChartImageMapBean object
	 * @param mapDataSource EmChartImageMapDataSource object
	 * @param servletContext Servlet context
	 * @param servletRequest Servlet request
	 * @return Image map.  The is the code for a <map> tag (a form of html image
	 * map tag) that are used to pick areas of the graphical chart.
	 * @throws Exception Possible exception from generate html content
	 */
	protected String substituteImageMap(EmChartImageMapBean mapBean,
			EmChartImageMapDataSource mapDataSource,
			ServletContext servletContext, HttpServletRequest servletRequest)
			throws Exception
	{
		// Without a selection destination the chart gets no image map at all, including the scroll
		// arrows.
		if (m_dest == null)
		{
			return null;
		}

		EmChartBean bean = mapBean.getChartBean();

		boolean defaultToolTips = (Boolean.valueOf(mapBean
				.getDefaultLabelling())).booleanValue();

		StringBuffer buf = new StringBuffer(12000);

		// Use the bean name so we can tie it to the form onload logic.

		String mapName = bean.getBeanId();

		EmChartImageMapBean.startMap(buf, mapName);

        ImageMapAreaDesc timeBandSideAreaDesc =
			m_chart.getTimeBandSideImageMapAreaDesc();
        
        if (timeBandSideAreaDesc != null)
        {
            // Index 0 holds the previous-arrow area and index 1 the next-arrow area. Both are
            // always added when coordinates exist, even if only one arrow was enabled.
            int[][] timeBandSideCoords = timeBandSideAreaDesc.getCoords();
            String timeBandSideShape = EmChartImageMapBean.
				getImageMapShape(timeBandSideAreaDesc.getShape());

            if (timeBandSideCoords != null)
            {
                String hrefPrev;
                String hrefNext;
    		    // A null or any non-"JavaScript" type is treated as a URL, and the scroll
    		    // direction is appended as the tbscroll parameter.
    		    if (isDestURL(m_xAxisDestType))
    		    {
    		        String leadChar;
    		        
        			leadChar = "?";
    				
        			if (m_xAxisDest != null && m_xAxisDest.indexOf("?") > 0)
        			{
    					leadChar = "&";
        			}
    				
    				
        			hrefPrev = m_xAxisDest
    			        + leadChar
    					+ "tbscroll"
    					+ "="
    					+ "prev";

            		hrefNext = m_xAxisDest
        		        + leadChar
        				+ "tbscroll"
        				+ "="
        				+ "next";
            	}
        		else
        		{
        			hrefPrev = "javascript:" + m_xAxisDest
        					+ "('" + "prev"   + "');";

        			hrefNext = "javascript:" + m_xAxisDest
					+ "('" + "next"   + "');";
        		}
                
                EmChartImageMapBean.addArea(buf,
                        timeBandSideCoords[0],
                        timeBandSideShape,
                        m_strXAxisScrollPrevAltText,
                        hrefPrev);
                
                EmChartImageMapBean.addArea(buf,
                        timeBandSideCoords[1],
                        timeBandSideShape,
                        m_strXAxisScrollNextAltText,
                        hrefNext);                
            }
        }
		
		
		addTimebandImageMapAreas(buf, 0);

		return EmChartImageMapBean.endMap(buf);
	}
	
	protected void addTimebandImageMapAreas(StringBuffer buf, int heightParentChart)
		throws Exception 
	{
	    // This assumes the time band image map has already been built by rendering. It also
	    // assumes a non-null time intervals array whenever coordinates exist.
	    ImageMapAreaDesc timeBandAreaDesc = m_chart.getTimeBandImageMapAreaDesc();
		
	    int[][] timeBandCoords = timeBandAreaDesc.getCoords();
		String timeBandShape = EmChartImageMapBean.
			getImageMapShape(timeBandAreaDesc.getShape());
		
		EmChartTimebandItem[] times = 
		    m_timeSelectorBean.getTimeIntervals();
		
		String altText = null;
		String hrefText = null;
		    		
		int yCoordOffset = 0;
		
		// A zero or negative parent height means the chart stands alone, so the image map
		// coordinates are used unshifted.
		if(heightParentChart > 0)
		{
    		// if this timeband is being used on a composite, figure out the 
    		// actual usuable y location of the timeband
		    
    		yCoordOffset = heightParentChart - getChart().getHeight() - 10;
    		
    		if(yCoordOffset < 0)
    		{
    		    yCoordOffset = 0;
    		}
		}
		
		if (timeBandCoords != null)
		{
		    for (int i = 0; i < timeBandCoords.length; i++)
		    {
				// Keep the selected range of bands inside the available intervals.
					
				int startIndex = i;
		        
				// Clamps the window so it never runs past the last interval: with 5 intervals and
				// 2 bands selected, area 4 starts at index 3 and covers 3..4.
				if (startIndex + m_numBandsSelected > times.length)
				{
		            startIndex = times.length - m_numBandsSelected;
				}
				
				// The end index is inclusive. With 1 band selected, start and end are the same
				// interval.
				int endIndex = startIndex + m_numBandsSelected - 1;
					
				if (endIndex >= times.length)
				{
		            endIndex = times.length - 1;
				}
		        
		        // If more bands are selected than there are intervals, the start goes negative
		        // above, so it is pinned to 0 and the end is capped at the last interval.
		        if (startIndex < 0)
		        {
		            startIndex = 0; 
		        }
		        
		        String selectedAltText = m_strAltText;
		        
		        if (times[startIndex].getSelectionAltText() !=
					null)
		        {
		            selectedAltText = times[startIndex].
							getSelectionAltText();
		        }
		        
		        // A formatter is built for every area, in the bean's locale, and both date and
		        // time are shown in MEDIUM style.
		        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
						DateFormat.MEDIUM,
						m_timeSelectorBean.getLocale());
		        
		        if (df == null)
		        {
					df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.MEDIUM);
		        }
		        
		        
		        if (selectedAltText != null)
		        {
		            int numArgs = 0;
		            
		            ArrayList list = new ArrayList();
		            
		            // The start date is passed at index 0 whenever any placeholder is present, so
		            // the end date always lands at index 1 for "{1}".
		            if (selectedAltText.indexOf("{0}") != -1
		                    || selectedAltText.indexOf("{1}") != -1)
		            {
		                numArgs += 1;
		                
		                list.add(df.format(times[startIndex].getStartDate()));
		            }
		            
		            if (selectedAltText.indexOf("{1}") != -1)
		            {
		                numArgs += 1;
		                
		                list.add(df.format(times[endIndex].getEndDate()));
		            }
		            
		            if (numArgs > 0)
		            {
		                String[] args = new String[numArgs];
		                
		                for (int iarg = 0; iarg < list.size(); iarg++)
		                {
		                    args[iarg] = list.get(iarg).toString();
		                }
		                
		                altText = MessageFormat.format(selectedAltText, args);
		            }
		            else
		            {
		                altText = selectedAltText;
		            }
		        }
		        else
		        {
					altText = df.format(times[startIndex].getStartDate())
							+ "-"
							+ df.format(times[endIndex].getEndDate());
		        }
		        
		        String selectionDest = m_dest;
					String selectionDestType = m_destType;
		        String selectionDestOptParam = null;
		        
		        // Per-interval settings override the chart-wide destination, type and alt text.
		        // They are always taken from the first interval of the selected window.
		        if (times[startIndex].getSelectionDest() != null)
		        {
		            selectionDest = times[startIndex].getSelectionDest();
		        }
		        
		        if (times[startIndex].getSelectionDestType() != null)
		        {
		            selectionDestType = times[startIndex].getSelectionDestType();
		        }
		        
		        if (times[startIndex].getSelectionDestOptParam() != null)
		        {
		            selectionDestOptParam = 
						times[startIndex].getSelectionDestOptParam();
		        }
		        
		        // A band whose destination type and destination are both empty gets no area. This
		        // lets a single interval opt out of being clickable. The destination must not be
		        // null here, or length() throws.
		        if ((selectionDestType == null || selectionDestType.length() == 0) &&
						selectionDest.length() == 0)
		        {
		            // no-op
		            hrefText = null;
		        }
		        else if (isDestURL(selectionDestType))
		        {
		            String leadChar;
		        
					leadChar = "?";
					
					// The check uses "> 0" rather than "!= -1", so a destination that starts with
					// "?" still gets another "?" rather than "&".
					if (selectionDest.indexOf("?") > 0)
					{
						leadChar = "&";
					}
					
					// The URL carries the start index and the start and end times in epoch
					// milliseconds. For example, "page.jsp" becomes
					// "page.jsp?tbsi=2&tbsvs=...&tbsve=...".
					StringBuffer sbuff = new StringBuffer(150);
					
					sbuff.append(selectionDest);
					sbuff.append(leadChar);
					sbuff.append("tbsi");
					sbuff.append("=");
					sbuff.append(startIndex);	        	        
					sbuff.append("&");
					sbuff.append("tbsvs");
					sbuff.append("=");
					sbuff.append(times[startIndex].getStartDate().getTime());
					sbuff.append("&");
					sbuff.append("tbsve");
					sbuff.append("=");
					sbuff.append(times[endIndex].getEndDate().getTime());
					
					if (selectionDestOptParam != null)
					{
						sbuff.append("&");
						sbuff.append("tbsopt");
						sbuff.append("=");
						sbuff.append(selectionDestOptParam);
					}
					
					hrefText = sbuff.toString();
		        }
		        else
		        {				
					// The JavaScript form passes the same values as quoted string arguments, in
					// the order index, start millis, end millis, then the optional parameter.
					StringBuffer sbuff = new StringBuffer(150);
					
					sbuff.append("javascript:");
					sbuff.append(selectionDest);
					sbuff.append("('");
					sbuff.append(startIndex);
					sbuff.append("', '");
					sbuff.append(times[startIndex].getStartDate().getTime());
					sbuff.append("','");
					sbuff.append(times[endIndex].getEndDate().getTime());
					
					if (selectionDestOptParam != null)
					{
						sbuff.append("', '");
						sbuff.append(selectionDestOptParam);
					}
					
					sbuff.append("');");
					
					hrefText = sbuff.toString();
					
									
		        }
		            	                       
				// Each time band area is shifted down by the same y offset, so the clickable
				// regions line up when the time band is drawn inside a taller composite chart.
				if (hrefText != null)
				{
		            // use temporary coordinates to allow y-offset on a composite
		            // chart

					int[] tmpCoords = {timeBandCoords[i][0],
							timeBandCoords[i][1] + yCoordOffset,
							timeBandCoords[i][2],
							timeBandCoords[i][3] + yCoordOffset};
					
					EmChartImageMapBean.addArea(buf,
					tmpCoords,
					timeBandShape,
					altText,
					hrefText);
				}
				
            }
        }
			
	}
	
	/**
	 * Only the exact, case-sensitive string "JavaScript" selects JavaScript. Anything else,
	 * including null, counts as a URL.
	 */
	private boolean isDestURL(String d)
	{
		boolean bURL = true;
		
		if (d != null)
		{
			if (d.equals("JavaScript"))
			{
				bURL = false;
			}
		}
		
		return bURL;
	}
	
	/**
	 * Load failures are logged and turned into null, and callers then skip the icon instead of
	 * failing the render.
	 */
	private static BufferedImage getBufferedImage(String fileName)
	{
		BufferedImage bi = null;
		
		try
		{
		    bi = ChartRenderer.getImageFromFile(fileName);
		}
		catch (Exception e)
		{
			s_log.error(e);
		}
		
		return bi;
	}
	
	// Chart state
	private AxisChartInteractive m_chart;
	
	private Date[] times;
	
	private EmChartTimeSelectorBean m_timeSelectorBean;
	
	private Date m_minDate; // start date of all time band intervals

	private Date m_maxDate; // end date of all time band intervals
	
	// discrete time selection length
	private int m_interval;
	
	private long m_intervalTimeSec;

	private static final String CHART_PREV_GIF  = "chart_prev.gif";
	private static final String CHART_NEXT_GIF  = "chart_next.gif";
	private static final int CHART_SIDE_ICON_WIDTH = 14;

	protected static final int SCROLL_BORDER_RIGHT = 25;
}
