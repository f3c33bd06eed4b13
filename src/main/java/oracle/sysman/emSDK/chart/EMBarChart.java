/*
 * Builds a bar or line chart on an AxisChart from a ChartDataSource, and can also describe the
 * same data as XML, an HTML image map or SVG links. Setters only store options in fields. getData
 * then reads the data source, builds the x series from the row keys and adds one y series per
 * column with its graph type, color and graphic descriptor. It then applies borders, grids and
 * axes, fonts and annotations in that order, so every option must be set before getData runs.
 * getDetailedDescription, substituteImageMap and substituteSeriesDesc each fetch the rows again
 * from the data source and walk them column by column.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.Chart;
import oracle.charts.axischart.AxisChart;
import oracle.charts.svg.SVGXLinkArrayDesc;
import oracle.charts.svg.SVGXLinkDesc;
import oracle.charts.types.AnnotationDesc;
import oracle.charts.types.AreaDesc;
import oracle.charts.types.AxisTitleDesc;
import oracle.charts.types.BarDesc;
import oracle.charts.types.ChartException;
import oracle.charts.types.GridDesc;
import oracle.charts.types.ImageMapAreaDesc;
import oracle.charts.types.LineDesc;
import oracle.charts.types.NumAxisDesc;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.viz.util.svg.internal.Util;

import org.apache.log4j.Category;

/**
 * Chart class whose series are drawn either as bars or as lines, chosen by m_chartType, with
 * optional stacking, a second y axis and numeric or string x keys.
 */
public class EMBarChart extends EMChart implements EmChartConstants
{
    /**
     * One logger shared by all instances; debug output is guarded by isDebugEnabled so the message
     * strings are only built when needed.
     */
    private final static Category s_log =
        Category.getInstance(EMBarChart.class);

    //--------------------------------------------------------------------------
    // constructors
    //--------------------------------------------------------------------------

    protected EMBarChart(ChartDataSource dataSource,
                         boolean         timeSeries)
    {
        // Sets only the data source and the symbol table; this constructor creates no AxisChart
        // and does not call init, so getChart returns null after it.
        super(dataSource);
        commonInit();
    }
    
    /**
     * Public constructor that creates the AxisChart before anything else, because init and the
     * setters below act on m_chart.
     */
    public EMBarChart(ChartDataSource dataSource) throws Exception
    {
        super(dataSource);

        if (s_log.isDebugEnabled())
        {
            s_log.debug("EMBarChart.<init>");
        }

        // create an instance of the AxisChart class
        m_chart = new AxisChart();
        
        // call the super then override some layout defaults
        super.init();
        // These defaults must come after super.init so they replace whatever init set; orientation
        // 0 is also the value substituteImageMap treats as listing keys in reverse.
        setOrientation(0);
        setStacked(false);

        // if legend is automatic for this chart class, set the default to east
        if(getLegendPosition().compareTo("default")==0 ||getLegendPosition().compareTo("east")==0)
            setLegendPosition("east");

        // A "default" or "east" legend position ends as "east"; any other position set by init is
        // kept.
        commonInit();
    }

    /**
     * Shared by both constructors; getData draws line markers from this table only when
     * m_symbolsAutomatic is true.
     */
    private void commonInit()
    {
        // Get a default SymbolTable for Symbols.
        m_symbols = ChartSymbolTable.getDefault();
    }

    /**
     * Expects one of LABEL_NONE, LABEL_IN or LABEL_OUT; setSeriesBarAttributes adds point labels
     * only for LABEL_IN or LABEL_OUT, so any other number means no labels.
     */
    public void setBarLabel( int type )
    {
        m_barLabelType = type;
    }

    public int getBarLabel()
    {
        return m_barLabelType;
    }

    /**
     * Exact, case-sensitive match: "in" gives LABEL_IN and "out" gives LABEL_OUT; null, "IN" or
     * any other text gives LABEL_NONE.
     */
    public void setBarLabel( String type )
    {
        if( type == null )
        {
            setBarLabel( LABEL_NONE );
        }
        else if( type.compareTo( "in" ) == 0)
        {
            setBarLabel( LABEL_IN );
        }
        else if( type.compareTo( "out" ) == 0)
        {
            setBarLabel( LABEL_OUT );
        }
        else // done for anything other than in and out
        {
            setBarLabel( LABEL_NONE );
        }
    }
    
    /**
     * Parses a fraction of the available bar slot, e.g. "0.5"; a value outside (0, 1] is logged as
     * a warning, but the parsed number stays set and is later passed to BarDesc.
     */
    public void setBarWidthFraction( String width )
    {
        // Cleared first, so a null or unparsable argument removes any width set by an earlier call
        // instead of keeping it.
        m_barWidthFraction = null;
        if( width == null )
        {
            // do nothing if it's null
        }
        else
        {
            try
            {
                // new Double(String) throws NumberFormatException on text such as "abc", which the
                // catch below turns into a null width.
                m_barWidthFraction = new Double( width );
                // needs to be > 0 and not more than 100%
                if( m_barWidthFraction <= 0 || m_barWidthFraction > 1 )
                {
                    s_log.warn("EMBarChart.setBarWidthFraction(" + width + 
                               ") INVALID WIDTH: must be a number > 0 and <= 1");
                } 
            }
            catch ( NumberFormatException e )
            {
                // illegal input set width to null
                s_log.warn("EMBarChart.setBarWidthFraction(" + width + 
                           ") INVALID WIDTH: " + e.toString());
                m_barWidthFraction = null;
            }
        }
    }

    public Double getBarWidthFraction()
    {
        return m_barWidthFraction;
    }

    /**
     * Absolute bar width; setSeriesBarAttributes truncates it with intValue, so "12.7" draws as
     * 12. A value of zero or less is only logged and still kept.
     */
    public void setBarWidth( String width )
    {
        // Reset before parsing, so a null argument clears a previously set width.
        m_barWidth = null;
        if( width == null )
        {
            // do nothing if it's null
        }
        else
        {
            try
            {
                m_barWidth = new Double( width );
                // needs to be > 0
                if( m_barWidth <= 0 )
                {
                    s_log.warn("EMBarChart.setBarWidth(" + width + 
                               ") INVALID WIDTH: must be a number > 0 ");
                } 
            }
            catch ( NumberFormatException e )
            {
                // illegal input set width to null
                s_log.warn("EMBarChart.setBarWidthFraction(" + width + 
                           ") INVALID WIDTH: " + e.toString());
                m_barWidth = null;
            }
        }
    }

    public Double getBarWidth()
    {
        return m_barWidth;
    }

    /**
     * Upper limit for the bar width, handled like the other width setters: null or unparsable
     * input leaves the field null, and a value of zero or less is logged but kept.
     */
    protected void setBarWidthMax( String maxWidth )
    {
        m_barWidthMax = null;
        
        if ( maxWidth == null )
        {
            // do nothing if it's null
        }
        else
        {
            try
            {
                m_barWidthMax = new Double( maxWidth );
                
                // needs to be > 0
                if ( m_barWidthMax <= 0 )
                {
                    s_log.warn("EMBarChart.setBarWidthMax(" + maxWidth + 
                               ") INVALID MAX WIDTH: must be a number > 0 ");
                } 
            }
            catch ( NumberFormatException e )
            {
                // illegal input set width to null
                s_log.warn("EMBarChart.setBarWidthMax(" + maxWidth + 
                           ") INVALID MAX WIDTH: " + e.toString());
                m_barWidthMax = null;
            }
        }
    }

    public Double getBarWidthMax()
    {
        return m_barWidthMax;
    }

    public void setOrientation( int orientation )
    {
        super.setOrientation(orientation);
    }
    
    /**
     * Bounds of the primary numeric axis, applied in setGridAndAxis. Each bound is handled on its
     * own, and a null or unparsable string leaves the earlier value unchanged rather than clearing
     * it.
     */
    protected void setAxisExtents( String min, String max )
    {
        if(min != null) // ignore if null
        {
            try
            {
                m_axisMin = new Double(min);
            }
            catch (NumberFormatException e)
            {
            }
        }
        if(max != null) // ignore if null
        {
            try
            {
                m_axisMax  = new Double(max);
            }
            catch (NumberFormatException e)
            {
            }
        }
    }

    protected Double getAxisMin()
    {
        return m_axisMin;
    }
    
    protected Double getAxisMax()
    {
        return m_axisMax;
    }

    /**
     * Bounds for the second y axis; setGridAndAxis uses them only when at least one column is
     * marked isYAxis2.
     */
    protected void setYAxisExtents2( String min, String max )
    {
        if(min != null) // ignore if null
        {
            try
            {
                m_yAxisMin2 = new Double(min);
            }
            catch (NumberFormatException e)
            {
            }
        }
        if(max != null) // ignore if null
        {
            try
            {
                m_yAxisMax2  = new Double(max);
            }
            catch (NumberFormatException e)
            {
            }
        }
    }

    protected Double getYAxisMin2()
    {
        return m_yAxisMin2;
    }
    
    protected Double getYAxisMax2()
    {
        return m_yAxisMax2;
    }

    /**
     * Accepts a numeric String or a Double for each bound, and ignores any other type as well as
     * unparsable text. getData uses these bounds only when the row keys are Double, and there they
     * replace the first and last key.
     */
    protected void setXAxisExtents( Object min, Object max )
    {
        if(min != null) // ignore if null
        {
            try
            {
                if(min instanceof String)
                    m_xAxisMin = new Double((String)min);
                else if(min instanceof Double)
                    m_xAxisMin = (Double) min;
            }
            catch (NumberFormatException e)
            {
            }
        }
        if(max != null) // ignore if null
        {
            try
            {
                if(max instanceof String)
                    m_xAxisMax = new Double((String)max);
                else if(max instanceof Double)
                    m_xAxisMax  = (Double) max;
            }
            catch (NumberFormatException e)
            {
            }
        }
    }
    
    protected Double getXAxisMin()
    {
        return m_xAxisMin;
    }
    
    protected Double getXAxisMax()
    {
        return m_xAxisMax;
    }

    /**
     * X axis title; setFonts adds a title descriptor only when this is non-null.
     */
    protected void setXAxisLabel( String label )
    {
        m_xAxisLabel = label;
    }

    protected String getXAxisLabel()
    {
        return m_xAxisLabel;
    }
    
    /**
     * Primary y axis title, applied by setFonts with the axis title font.
     */
    protected void setYAxisLabel( String label )
    {
        m_yAxisLabel = label;
    }

    protected String getYAxisLabel()
    {
        return m_yAxisLabel;
    }
    
    protected void setYAxisLabel2( String label )
    {
        m_yAxisLabel2 = label;
    }

    protected String getYAxisLabel2()
    {
        return m_yAxisLabel2;
    }

    /**
     * new Boolean(String) is true only for "true" in any case, so null, "false" or any other text
     * turns the y axis labels off at once. An exception from the chart is logged and not passed
     * on.
     */
    protected void setYAxisVisible( String visible )
    {
        if(!(new Boolean(visible)).booleanValue())
        {        
            try
            {
                ((AxisChart)getChart()).setYAxisLabelsOff();
            }
            catch (Exception e)
            {
                s_log.error("Exception calling AxisChart.setYAxisLabelsOff",e);
            }
        }
    }
    
    /**
     * Text added after the primary y axis numbers; setGridAndAxis applies it only when it is
     * non-null.
     */
    protected void setYAxisSuffix( String suffix )
    {
        m_yAxisSuffix = suffix;
    }

    protected String getYAxisSuffix()
    {
        return m_yAxisSuffix;
    }
    
    protected void setYAxisSuffix2( String suffix )
    {
        m_yAxisSuffix2 = suffix;
    }

    protected String getYAxisSuffix2()
    {
        return m_yAxisSuffix2;
    }

    /**
     * Text put before the primary y axis numbers; a null value leaves the chart's current prefix
     * as it is.
     */
    protected void setYAxisPrefix( String prefix )
    {
        m_yAxisPrefix = prefix;
    }

    protected String getYAxisPrefix()
    {
        return m_yAxisPrefix;
    }

    protected void setYAxisPrefix2( String prefix )
    {
        m_yAxisPrefix2 = prefix;
    }

    protected String getYAxisPrefix2()
    {
        return m_yAxisPrefix2;
    }
    
    /**
     * Number format for the primary y axis labels, applied in setGridAndAxis when it is non-null.
     */
    protected void setYAxisNumberFormat( NumberFormat nf )
    {
        m_yAxisNumberFormat = nf;
    }
    
    protected NumberFormat getYAxisNumberFormat()
    {
        return m_yAxisNumberFormat;
    }

    protected void setYAxisNumberFormat2( NumberFormat nf )
    {
        m_yAxisNumberFormat2 = nf;
    }
    
    protected NumberFormat getYAxisNumberFormat2()
    {
        return m_yAxisNumberFormat2;
    }

    /**
     * Parsed without a catch, so unlike the extent setters an unparsable string throws
     * NumberFormatException to the caller; null leaves the earlier increment in place.
     */
    protected void setYAxisLabelIncrement( String n )
    {
        if (n != null)
            m_yAxisLabelIncrement = new Double(n);
    }
    
    protected Double getYAxisLabelIncrement()
    {
        return m_yAxisLabelIncrement;
    }

    /**
     * Label step for the second y axis; it follows the same parsing rules as
     * setYAxisLabelIncrement.
     */
    protected void setYAxisLabelIncrement2( String n )
    {
        if (n != null)
            m_yAxisLabelIncrement2 = new Double(n);
    }
    
    protected Double getYAxisLabelIncrement2()
    {
        return m_yAxisLabelIncrement2;
    }
    
    /**
     * Passed to AxisChart.setXSeries only when the row keys are numeric; string keys ignore it.
     */
    protected void setXAxisNumberFormat( NumberFormat nf )
    {
        m_xAxisNumberFormat = nf;
    }
    
    protected NumberFormat getXAxisNumberFormat()
    {
        return m_xAxisNumberFormat;
    }
    
    /**
     * Accepted for interface compatibility; this chart never staggers its labels.
     */
    public void setStaggerLabels( boolean b )
    {
        // no-op
    }

    /**
     * When true, getData gives every series graph type 5, whether the chart type is bar or line.
     */
    public void setStacked( boolean b )
    {
        m_stacked = b;
    }

    /**
     * Boolean.valueOf(null) is false, so a null value also ends as not stacked; "TRUE" in any case
     * gives true.
     */
    public void setStacked(String val)
    {
        if (val == null)
        {
            setStacked(false);
        }
        setStacked((Boolean.valueOf(val)).booleanValue());
    }

    /**
     * Stored as given; each item is checked only when setAnnotations runs at the end of getData.
     */
    public void setAnnotations( EmChartAnnotationItem[] annotations )
    {
        m_annotations = annotations;
    }

    public EmChartAnnotationItem[] getAnnotations()
    {
        return m_annotations;
    }
    
    /**
     * Returns the AxisChart typed as the generic Chart; callers in this class cast it back to
     * AxisChart.
     */
    public Chart getChart()
    {
        return m_chart;
    }
    
    /**
     * Stores the locale on the chart itself; getData reads it back from there to load the ChartMsg
     * bundle.
     */
    public void setLocale( Locale locale )
    {
        m_chart.setChartLocale(locale);
    }

    /**
     * Fetches the rows from the data source again on every call and returns true only for a
     * non-null, non-empty vector.
     */
    protected boolean isDataAvailable( ServletContext servletContext,
                                       HttpServletRequest servletRequest )
        throws Exception
    {
        boolean dataAvailable = false;
        Vector dataByKeys =
            getDataSource().getData(servletContext, servletRequest);
        if (dataByKeys == null || 0 == dataByKeys.size())
        {
            return dataAvailable;
        }
        else
        {
            dataAvailable = true;
        }

        return dataAvailable;
    }

    /**
     * Writes the chart data as XML: one chartColumn element holding a header for the key column
     * followed by one header per data column, then one rowData element per key. Does nothing when
     * there are no rows.
     */
    protected void getDetailedDescription( XmlPrintWriter  pw,
                                           ServletContext  servletContext,
                                           HttpServletRequest servletRequest )
        throws Exception
    {
        Vector dataByKeys =
            getDataSource().getData(servletContext, servletRequest);
    
        if (dataByKeys == null || 0 == dataByKeys.size())
        {
            return;
        }
        
        // A missing column or name is written as a single space, so every row keeps the same
        // number of headers.
        pw.startTag("chartColumn");
        ChartColumn chartColumn;
        chartColumn = (ChartColumn) getDataSource().getKey();
        if (null != chartColumn && null != chartColumn.getName())
        {
            printTagAttr(pw, "columnHeader", "displayLabel",
                         chartColumn.getName());
        }
        else printTagAttr(pw, "columnHeader", "displayLabel", " ");
        
        // Headers follow the data source's column order, which is the same order as the values
        // inside each row.
        for (int i=0; i < getDataSource().getColumnCount(); i++)
        {
            chartColumn = (ChartColumn) getDataSource().getColumn(i);
            if (null != chartColumn && null != chartColumn.getName())
            {
                printTagAttr(pw, "columnHeader", "displayLabel",
                             chartColumn.getName());
            }
            else printTagAttr(pw, "columnHeader", "displayLabel", " ");
        }
        pw.endTag("chartColumn");
        
        // Each row writes its key first (a space if null) and then every value through
        // formatNumber with argument 2, matching the header order above.
        for (int i=0; i<dataByKeys.size(); i++)
        {
            ChartDataByKey dbk = (ChartDataByKey) dataByKeys.elementAt(i);
            int colIndex = 0;
            pw.startTag("rowData");
            printTagAttr(pw, "columnData", "value",
                         dbk.getKey() == null ? " " : dbk.getKey().toString());
            Object[] objs = dbk.getData();
            for (int j=0; j<objs.length; j++)
            {
                printTagAttr(pw, "columnData", "value",
                             formatNumber(objs[j], 2));
            }
            pw.endTag("rowData");
        }
        // Threshold descriptions are appended after all rows.
        getThresholdDescriptions(pw);
    }

    /**
     * Convenience form that passes null context and request, so the data source must cope with
     * both being null.
     */
    public void getData()
        throws Exception
    {
        getData(null, null);
    }
    
    /**
     * Fills the chart from the data source: sets the x series, then one y series per column with
     * its graph type, color, highlight script and graphic descriptor, then borders, grid and axes,
     * fonts and annotations.
     */
    protected void getData( ServletContext servletContext,
                            HttpServletRequest servletRequest )
        throws Exception
    {
        // Set last sample time
        setLastSampleTime();

        if (s_log.isDebugEnabled())
        {
            s_log.debug("EMBarChart.getData");
        }
        // Load the chart message bundle for the chart locale
        Locale locale = ((AxisChart)getChart()).getChartLocale();
        // The returned bundle is not kept; getBundle throws MissingResourceException when no
        // ChartMsg bundle can be found, so a missing bundle stops getData here.
        ResourceBundle.getBundle(ChartMsg.class.getName(), locale);


        //
        // Get all the data items
        //
        boolean hasYAxis2 = false;
        Vector dataByKeys = getDataSource().getData(servletContext, servletRequest);

        // With no rows the chart gets one blank category and one series with an empty name holding
        // the single value 0, and the legend is turned off. The graph type follows the same fill
        // rules as real series, and the early return skips borders, axes, fonts and annotations.
        if (dataByKeys == null || 0 == dataByKeys.size())
        {
            setDisableLegend();
            String[] xseries = new String[1];
            xseries[0] = "";
            ((AxisChart)getChart()).setXSeries(xseries);
            double[] yseries = new double[1];
            yseries[0] = 0;
            ((AxisChart)getChart()).setYSeries("", yseries);                 
            if(getChartType().equals("lineChart"))
            {
                if (getFill().equals("cumulative"))
                    ((AxisChart)getChart()).setSeriesGraphType("", (short) 3);
                else if (getFill().equals("absolute"))
                    ((AxisChart)getChart()).setSeriesGraphType("", (short) 2);
                else ((AxisChart)getChart()).setSeriesGraphType("", (short) 1);
            }
            else
                ((AxisChart)getChart()).setSeriesGraphType("", (short) 4);
            return;
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("  * dataByKeys = " + dataByKeys);
        }

        //
        // set x-axis series
        //
        String strKeys[] = new String[dataByKeys.size()];
        // Numeric x mode is chosen from the type of the first key alone: if it is a Double, every
        // later key is cast to Double, and a null key becomes 0.
        double dblKeys[] = null;
        // When getShowXAxisLabels is "false", each key becomes " " and dblKeys is never created,
        // so even Double keys are drawn as blank string categories.
        for (int i=0; i<dataByKeys.size(); i++)
        {
            // Check for user setting of x-axis labels off
            if (getShowXAxisLabels().compareTo("false") == 0)
            {
                strKeys[i] = " ";
            }
            else
            {
                ChartDataByKey dbk = (ChartDataByKey) dataByKeys.elementAt(i);
                Object objKey;
                // Only the first row decides between numeric and string mode.
                if (i == 0)
                {
                    objKey = dbk.getKey();
                    if( objKey instanceof Double )
                        dblKeys = new double[dataByKeys.size()];
                }
                
                if (dblKeys != null) 
                {
                    if (dbk.getKey() == null)
                        dblKeys[i] = 0;
                    else dblKeys[i] = ((Double) dbk.getKey()).doubleValue();
                    if (s_log.isDebugEnabled())
                    {
                        s_log.debug("  * dblKeys[" + i + "] = " + dblKeys[i]);
                    }
                }
                else 
                {
                    // String keys are cast to String; a null or empty key becomes " ".
                    if ((null != dbk.getKey()) && (dbk.getKey().toString().length() != 0))
                    {
                        strKeys[i] = (String) dbk.getKey();
                    }
                    else 
                    {
                        // null or empty string
                        strKeys[i] = " ";
                    }
                    
                    if (s_log.isDebugEnabled())
                    {
                        s_log.debug("  * strKeys[" + i + "] = " + strKeys[i]);
                    }
                }
            }
        }
        
        // String mode passes the category labels as they are; numeric mode passes a range and a
        // number format.
        if (dblKeys == null)
        {
        ((AxisChart)getChart()).setXSeries(strKeys);
        }
        else
        {
        	// The range defaults to the first and last key, so keys [3, 7, 10] give 3 to 10;
        	// setXAxisExtents can replace either bound on its own, for example a minimum of 0
        	// gives 0 to 10.
        	double min = dblKeys[0];
        	double max = dblKeys[dblKeys.length-1];
        	if(getXAxisMin() != null)
        		min = getXAxisMin().doubleValue();
        	if(getXAxisMax() != null)
        		max = getXAxisMax().doubleValue();
            ((AxisChart)getChart()).setXSeries(min, max, getXAxisNumberFormat());
        }
        
        //
        // Add threshold lines    
        //
        addThresholdsToChart(dataByKeys.size(), null, null);

        //
        // Iterate over each column and get the data
        //
        double yData[][] = (double [][]) null;
        // String mode reads primitive doubles per column; numeric mode reads Double objects so
        // that missing points show up as null.
        Double objectData[][] = (Double [][]) null;
        if (dblKeys == null)
            yData = getDataSource().getDataByColumn(dataByKeys);
        else
            objectData = getDataSource().getDataObjectsByColumn(dataByKeys);
        // Columns are processed in data source order, and each one's name serves as its series key
        // in all later chart calls.
        for (int i=0; i<getDataSource().getColumnCount(); i++)
        {
            // Get the column itself
            ChartColumn column = getDataSource().getColumn(i);
            // A column without its own color takes the next color from the chart color table; the
            // legend entry and the series both use this one color, so they match.
            Color color = column.getColor();
            if (null == color)
                color = getChartColorTable().get();
            addLegendEntry(column.getName(), color);

            if (s_log.isDebugEnabled())
            {
                s_log.debug("  * setting series for column: " + column.toString());
            }

            // Get the column data

            if (dblKeys == null) 
            {
                double sdata[] = yData[i];
            
                (((AxisChart)getChart())).setYSeries(column.getName(), sdata);
                // One column on the second axis is enough to make setGridAndAxis build the second
                // axis descriptor.
                if (column.isYAxis2())
                {
                    (((AxisChart)getChart())).setYSeriesAxis2(column.getName());
                    hasYAxis2 = true;
                }
            }
            else 
            {
            	// Null points are dropped and the remaining keys stay paired with their values:
            	// keys [1, 2, 3] with data [5, null, 7] give x [1, 3] and y [5, 7].
            	Double sdata[] = objectData[i];
            	int yCount = 0;
            	for(int idx=0; idx<sdata.length; idx++)
            		if(sdata[idx] != null)
            			yCount++;
            	double yData2[] = new double[yCount];
            	double dblKeys2[] = new double[yCount];
            	int xIndex=0;
            	for(int idx=0; idx<sdata.length; idx++)
            		if(sdata[idx] != null)
            		{
            			yData2[xIndex] = sdata[idx].doubleValue();
            			dblKeys2[xIndex] = dblKeys[idx];
            			xIndex++;
            		}			
            	
                (((AxisChart)getChart())).setYSeries(column.getName(), dblKeys2, yData2);
                if (column.isYAxis2())
                {
                    (((AxisChart)getChart())).setYSeriesAxis2(column.getName());
                    hasYAxis2 = true;
                }            	
            }
            
            //
            // Now set the graphic type for the data series

            if(!isStacked())
            {
                // When not stacked, line charts use graph type 3 for "cumulative" fill, 2 for
                // "absolute" and 1 otherwise, and bar charts use 4; a stacked chart uses 5 for
                // every series.
                if(getChartType().equals("lineChart"))
                {
                    if (getFill().equals("cumulative"))
                    {
                        ((AxisChart)getChart()).setSeriesGraphType(
                            column.getName(), (short) 3);
                    }
                    else if (getFill().equals("absolute"))
                    {
                        ((AxisChart)getChart()).setSeriesGraphType(
                            column.getName(), (short) 2);
                    }
                    else
                    {
                        ((AxisChart)getChart()).setSeriesGraphType(
                            column.getName(), (short) 1);
                    }
                }
                else  // bar chart
                {
                    ((AxisChart)getChart()).setSeriesGraphType(column.getName(), (short) 4);
                }
            }
            else
            {
                ((AxisChart)getChart()).setSeriesGraphType(column.getName(), (short) 5);
            }

            ((AxisChart)getChart()).setSeriesColor(column.getName(), color );
            
            // The same mouse-over script goes on the legend entry and on the series, so hovering
            // either one highlights both.
            if(getSvgHighlightLegend())
            {
                m_chart.setSVGScriptLegend(column.getName(),
                                           getSvgHighlightScript(column.getName(), color));
                // Also have the line turn yellow
                m_chart.setSVGScriptSeries(column.getName(),
                                           getSvgHighlightScript(column.getName(), color));
            }
            //
            // Set the series graphic attributes
            //
            if ( getChartType().equals( "lineChart" ) )
            {
                // A marker is fetched from the shared symbol table for each line column only when
                // automatic symbols are on; otherwise lines are drawn without markers.
                ChartSymbol symbol = null;
                if ( m_symbolsAutomatic )
                {
                    symbol = (ChartSymbol) m_symbols.get();
                }
                
                // "cumulative" and "absolute" fills draw the series as a filled area instead of a
                // plain line.
                boolean bFill = false;
                if (getFill().equals("cumulative") || 
                    getFill().equals("absolute"))
                {
                    bFill = true;
                }
                
                setSeriesLineAttributes(column.getName(), color, symbol, bFill);
            }
            else // bar chart or default
            {
                // Bar attributes do not depend on the column, apart from the series name used to
                // attach them.
                setSeriesBarAttributes(column.getName());
            }
        }

        // set border width if it was set
        if(getBorderWidth() != null)
        {
            // A general border width sets all four sides first; a separate top border set
            // afterwards then overrides only the top.
            m_chart.setBorderTop(getBorderWidth());
            m_chart.setBorderBottom(getBorderWidth());
            m_chart.setBorderLeft(getBorderWidth());
            m_chart.setBorderRight(getBorderWidth());
        }
        if(getBorderTop() != null)
        {
            m_chart.setBorderTop(getBorderTop());
        }
        
        // These run after every series exists, because grid, axis, font and annotation settings
        // refer to the series and axes created above.
        setGridAndAxis(hasYAxis2);
        setFonts();
        setAnnotations();
    }

    /**
     * Builds SVG onmouseover and onmouseout attribute text. For series "CPU", mouse-over shows the
     * element "CPU_legend_highlight" and recolors the stroke of "CPU" and the fill of
     * "CPU_area_fill_highlight" with the highlight color; mouse-out hides the legend element and
     * restores the original color.
     */
    protected static String getSvgHighlightScript( String seriesName,
                                            Color originalColor )
    {
        String highlightColorString = new String("#FFFF66");
        String legendElementName = seriesName + "_legend_highlight";
        String seriesAreaFillName = seriesName + "_area_fill_highlight";
        // The original color is turned into text so the mouse-out handler can put it back.
        String originalColorString =  Util.colorToString(originalColor);

        // The initial capacity only avoids regrowing the buffer for typical series names; longer
        // names still work.
        StringBuffer script = new StringBuffer(600);

        script.append("\n");
        script.append("    onmouseover=\"setVisibility('" +  legendElementName + "', 'visible');\n");
        script.append("                  setStrokeColor('"  + seriesName +  "', '" + highlightColorString + "');\n");
        script.append("                  setFillColor('" +  seriesAreaFillName + "', '" + highlightColorString + "');\"\n");

        script.append("    onmouseout= \"setVisibility('" +  legendElementName + "', 'hidden');\n");
        script.append("                  setStrokeColor('"  + seriesName + "', '" + originalColorString + "');\n");
        script.append("                  setFillColor('" + seriesAreaFillName + "', '" + originalColorString + "');\"\n");
        return script.toString();
    }    

    
    /**
     * Recolors both grids, then configures the primary numeric axis by reusing the chart's current
     * descriptor or creating one, and adds a freshly built second-axis descriptor when hasYAxis2
     * is true.
     */
    protected void setGridAndAxis( boolean hasYAxis2 )
        throws ChartException
    {
        Color gridColor;
        
        // The grid color is looked up by the name "gridColor" in the chart color table.
        gridColor = ChartColorTable.getColorFromString("gridColor");
        
        //
        // Get the current grid descriptor
        //
        GridDesc xGridDesc = ((AxisChart)getChart()).getGridDesc(XAXIS);
        GridDesc yGridDesc = ((AxisChart)getChart()).getGridDesc(YAXIS);
        
        //
        // Reset the grid color
        //
        if (null != xGridDesc)
        {
            xGridDesc.setColor(gridColor);
        }
        if (null != yGridDesc)
        {
            yGridDesc.setColor(gridColor);
        }

        // Only options that were set are written to the descriptor, so settings already on the
        // chart's descriptor survive when an option is null.
        NumAxisDesc axisD = ((AxisChart)getChart()).getNumAxisDesc();
        if (null == axisD) 
        {
            axisD = new NumAxisDesc();
        }
        if (null != getAxisMin())
            axisD.setExtentMin(getAxisMin());
        if (null != getAxisMax())
            axisD.setExtentMax(getAxisMax());
        if (null != getYAxisPrefix())
            axisD.setPrefix(getYAxisPrefix());
        if (null != getYAxisSuffix())
            axisD.setSuffix(getYAxisSuffix());
        if (null != getYAxisNumberFormat())
            axisD.setNumberFormat(getYAxisNumberFormat());
        if (null != getYAxisLabelIncrement())
            axisD.setLabelIncrement(getYAxisLabelIncrement());
        
        ((AxisChart)getChart()).setChartAttributes(axisD);
        // The second axis starts from a new descriptor each time, so it never inherits settings
        // from the primary axis.
        if (hasYAxis2)
        {
            NumAxisDesc axisD2 = new NumAxisDesc();
            axisD2.setSecondAxis();
            if (null != getYAxisMin2())
                axisD2.setExtentMin(getYAxisMin2());
            if (null != getYAxisMax2())
                axisD2.setExtentMax(getYAxisMax2());
            if (null != getYAxisPrefix2())
                axisD2.setPrefix(getYAxisPrefix2());
            if (null != getYAxisSuffix2())
                axisD2.setSuffix(getYAxisSuffix2());
            if (null != getYAxisNumberFormat2())
                axisD2.setNumberFormat(getYAxisNumberFormat2());
            if (null != getYAxisLabelIncrement2())
                axisD2.setLabelIncrement(getYAxisLabelIncrement2());
            
            ((AxisChart)getChart()).setChartAttributes(axisD2);
        }
    }

    /**
     * Lets the superclass set its fonts first, then adds axis titles only for labels that were
     * set; any exception is logged and not passed on.
     */
    protected void setFonts()
    {
        super.setFonts();
        //
        // Set some font properties
        //
        try
        {
            if( getYAxisLabel() != null)
            {
                AxisTitleDesc yAxisTitleD = new AxisTitleDesc();
                yAxisTitleD.setTitle( getYAxisLabel() );
                yAxisTitleD.setFont( getAxisTitleFont() );
                (((AxisChart)getChart())).setChartAttributes(YAXIS, yAxisTitleD);
            }

            if( getXAxisLabel() != null)
            {
                AxisTitleDesc xAxisTitleD = new AxisTitleDesc();
                xAxisTitleD.setTitle( getXAxisLabel() );
                xAxisTitleD.setFont( getAxisTitleFont() );
                (((AxisChart)getChart())).setChartAttributes(XAXIS, xAxisTitleD);
            }
        }
        catch (Exception e)
        {
            s_log.error("EMChart.setFonts: Exception = " + e.toString());
        }
    }
    
    /**
     * Filled series get an AreaDesc whose line and area share the series color, and the symbol is
     * not used. Unfilled series get a LineDesc with the marker only when a symbol is given.
     */
    public void setSeriesLineAttributes( String  seriesName,
                                         Color   color,
                                         ChartSymbol symbol,
                                         boolean fill)
        throws Exception
    {
        if (fill)
        {
             // This is used for cumulative and absolute
             AreaDesc areaDesc = new AreaDesc();
             areaDesc.setLineColor(color);
             areaDesc.setAreaColor(color);
             m_chart.setSeriesGraphic(seriesName, areaDesc); 
        }
        else
        {        
            LineDesc ld = new LineDesc();
            ld.setLineColor(color);
            
            // This is used for line chart lines
            if ( symbol != null )
            {
                ld.setMarkerType(symbol.symbol);
                ld.setMarkerColor(color);
            }
            m_chart.setSeriesGraphic(seriesName, ld);
            m_chart.setSeriesColor(seriesName, color);
        }
    }

    /**
     * Adds each valid annotation to its series and then resets the shared annotation descriptor to
     * the legend font, background color and legend color. An exception stops the remaining items
     * but is only logged.
     */
    protected void setAnnotations()
    {
        if ( getAnnotations() == null )
        {
            return;
        }
        try
        {
            for ( int i = 0; i < getAnnotations().length; ++i)
            {
                EmChartAnnotationItem item = getAnnotations()[i];
                if ( isValidAnnotationItem(item) )
                {
                    String seriesName = null;
                    // The series name must match the name used when the series was created: key
                    // "Host1" with column "CPU" gives "Host1 CPU", and without a key the column
                    // name is used alone.
                    if ( item.getKeyName() != null )
                    {
                        // Combine key and column
                        seriesName = item.getKeyName() + " " + item.getColumnName();
                    }
                    else
                    {
                        // column name only
                        seriesName = item.getColumnName();
                    }
                    // When more than one x array is present, dates win over indices and indices
                    // win over doubles; this is the same order isValidAnnotationItem checks.
                    if ( item.getXAxisDates() != null )
                    {
                        if ( s_log.isDebugEnabled() )
                        {
                            s_log.debug ("EMBarChart.setSeriesAnnotation " +
                                         seriesName  + " " + item.getColumnName());
                        }
                        ((AxisChart)getChart()).setSeriesAnnotations(seriesName,
                                                                     item.getXAxisDates(),
                                                                     item.getAnnotationText());
                    }
                    else if ( item.getXAxisIndices() != null )
                    {
                        m_chart.setSeriesAnnotations(seriesName,
                                                     item.getXAxisIndices(),
                                                     item.getAnnotationText());
                    }
                    else if ( item.getXAxisDoubles() != null )
                    {
                        m_chart.setSeriesAnnotations(seriesName,
                                                     item.getXAxisDoubles(),
                                                     item.getAnnotationText());
                    }
                    // set annotation attributes
                    AnnotationDesc annDesc =
                        ((AxisChart)getChart()).getAnnotationDesc();
                    // Reuses the chart's current annotation descriptor when there is one, so
                    // settings not touched here are kept.
                    if (null == annDesc)
                    {
                        annDesc = new AnnotationDesc();
                    }
                    annDesc.setFont( getLegendFont() );
                    Color c = getBackgroundColor();
                    annDesc.setBackground(c);
                    annDesc.setForeground(getLegendColor());
                    ((AxisChart)getChart()).setChartAttributes(annDesc);
                }
                else
                {
                    // Invalid items are skipped one at a time, so the later items are still added.
                    s_log.error("Invalid annotation item encountered and discarded for column:" +
                                item.getColumnName() + " key:" + item.getKeyName());
                }
            }
            
        }
        catch (Exception e)
        {
            // ignore the annotations - do not let an exception escape from here
            s_log.error("Error adding annotations to chart - ignoring annotations",e);
        }
    }

    // check for correct array sizes for annotation text and x-axis values
    private static boolean isValidAnnotationItem( EmChartAnnotationItem item )
    {
        // Valid only with annotation text and at least one x array, and the first non-null array
        // in the order dates, indices, doubles must be as long as the text array; three dates with
        // two texts fail. Arrays after the first are not checked.
        if (item.getAnnotationText() == null)
        {
            return false;
        }
        else if (item.getXAxisDates() == null  && 
                 item.getXAxisIndices() == null &&
                 item.getXAxisDoubles() == null)
        {
            return false;
        }
        else if (item.getXAxisDates() != null)
        {
            Date[] xaxis = item.getXAxisDates();
            if (xaxis.length != item.getAnnotationText().length)
            {
                return false;
            }
        }
        else if (item.getXAxisIndices() != null)
        {
            int[] xaxis = item.getXAxisIndices();
            if (xaxis.length != item.getAnnotationText().length)
            {
                return false;
            }
        }
        else if (item.getXAxisDoubles() != null)
        {
            double[] xaxis = item.getXAxisDoubles();
            if (xaxis.length != item.getAnnotationText().length)
            {
                return false;
            }
        }
        else return false;
        return true;
    }

    /**
     * Builds one BarDesc per series from the chart-wide bar options; returns quietly when there is
     * no chart yet.
     */
    protected void setSeriesBarAttributes( String seriesName )
        throws Exception
    {
        if (getChart() == null)
        {
            return;
        }
        
        BarDesc barDesc = new BarDesc();
        // Shadow effect "3d" gives bar style 2, "shadow" gives 1, and any other value gives 0.
        if ( getShadowEffect().compareTo("3d") == 0 )
        {
            barDesc.setBarStyle(2);
        }
        else if ( getShadowEffect().compareTo("shadow") == 0)
        {
            barDesc.setBarStyle(1);
        }
        else
        {
            barDesc.setBarStyle(0);
        }
        
        // Point labels are turned on for both LABEL_IN and LABEL_OUT, but only LABEL_IN moves them
        // inside the bars; they use the x axis font.
        if(getBarLabel()==EMBarChart.LABEL_IN||getBarLabel()==EMBarChart.LABEL_OUT)
        {
            barDesc.setPointLabelFont( getXAxisFont() );
            if(seriesName != null)
                ((AxisChart)getChart()).setSeriesPointLabels(seriesName);
            if( getBarLabel() == EMBarChart.LABEL_IN)
                barDesc.setPointLabelsInterior();
        }

        // Each width option is applied only when set, so BarDesc keeps its own default for any
        // option left null.
        if( getBarWidthFraction() != null )
        {
            barDesc.setBarWidthFraction(getBarWidthFraction()); 
        }
        
        if( getBarWidth() != null )
        {
            // intValue truncates, so a width of 12.7 becomes 12.
            barDesc.setBarWidth(getBarWidth().intValue());
        }
        
        if ( getBarWidthMax() != null )
        {
            barDesc.setBarWidthMax(getBarWidthMax());
        }

        ((AxisChart)getChart()).setSeriesGraphic(seriesName, barDesc);
    }

    /**
     * Empty two-argument hook; getData calls a three-argument overload, not this one.
     */
    protected void addThresholdsToChart(int nseries, int ngroups)
    {
    }    

    //--------------------------------------------------------------------------
    // public methods
    //--------------------------------------------------------------------------
    
        public boolean isStacked()
    {
        // Read by getData to decide between per-type graph types and the stacked type 5.
        return m_stacked;
    }

    /**
     * Updates the chart's numeric axis descriptor, or a new one, with any non-null prefix, suffix
     * and number format, and always resets its font and color to the EMChart defaults before
     * committing it.
     */
    public void setChartAttributes( String subchart, 
                                    String prefix, 
                                    String suffix, 
                                    NumberFormat nf )
        throws Exception
    {
        //
        // Get the current number axis descriptor, or create a new one if one
        // doesn't already exist
        //
        NumAxisDesc axisD = ((AxisChart)getChart()).getNumAxisDesc();        
        if (null == axisD) axisD = new NumAxisDesc();
        
        //
        // Set the new prefix and suffix on the axis descriptor
        //
        if ( prefix != null ) axisD.setPrefix(prefix);
        if ( suffix != null ) axisD.setSuffix(suffix);
        if ( nf != null ) axisD.setNumberFormat( nf);
        axisD.setFont( EMChart.m_defaultFont );
        axisD.setColor(EMChart.m_defaultAxisColor);
        
        //
        // Commit the modified axis descriptor
        //
        ((AxisChart)getChart()).setChartAttributes(axisD);
    }

    /**
     * Only the exact text "lineChart" gives a line chart; null or any other value, including
     * "LineChart", gives "barChart".
     */
    public void setChartType( String type )
    {
        if (type == null)
        {
            m_chartType = "barChart";
        }
        else
        {
            if (type.compareTo("lineChart") == 0)
            {
                m_chartType = "lineChart";
            }
            else
            {
                m_chartType = "barChart";
            }
        }
    }

    public String getChartType()
    {
        return m_chartType;
    }

    /**
     * Turns on the marker lookup in getData; it has an effect only for line charts.
     */
    public void setSeriesSymbolsAutomatic( boolean auto )
    {
        m_symbolsAutomatic = auto;
    }

    public void setDefaultFill( boolean fill )
    {
        m_defaultFill = fill;
    }

    /**
     * getData compares this against "cumulative" and "absolute"; any other value, including the
     * default "none", draws plain lines.
     */
    protected void setFill(String fillType) {
        m_fill = fillType;
    }
    
    protected String getFill() {
        return m_fill;
    }

	/**
	 * Builds an HTML image map for the chart, or returns null when there are no rows. Legend and
	 * axis areas are added only when the map data source supplies those items. Each non-null data
	 * point gets an area with alt text and an optional link.
	 */
	@Override
	protected String substituteImageMap(EmChartImageMapBean mapBean,
			EmChartImageMapDataSource mapDataSource,
			ServletContext servletContext, HttpServletRequest servletRequest)
			throws Exception {
		EmChartBean bean = mapBean.getChartBean();
		// Boolean.valueOf is true only for "true" in any case, so any other labelling value leaves
		// the alt text empty unless a map item supplies one.
		boolean altIsValue = Boolean.valueOf(mapBean.getDefaultLabelling());
		Vector dataByKeys = bean.getDataSource().getChartDataSource().getData(servletContext, servletRequest);
	    if(dataByKeys == null || dataByKeys.size() == 0)
	    {
	    	return null;
	    }
	    else
	    {
	    	// The map name comes from the bean id, so the image element has to refer to that same
	    	// id.
	    	StringBuffer buf = new StringBuffer(5000);
	    	String mapName = bean.getBeanId();
	    	EmChartImageMapBean.startMap(buf,mapName);
	    	// Get area descriptions
            ImageMapAreaDesc legAreaDesc = null;
            ImageMapAreaDesc axisAreaDesc = null;
	    	int legCoords[][] = null;
	    	int axisCoords[][] = null;
	    	
	    	String legShape = null;
	    	String axisShape = null;
	    	EmChartImageMapItem[] legItems = null;
	    	EmChartImageMapItem[] axisItems = null;
	    	// Area coordinates are read from the chart's legend and string axis descriptors only
	    	// when matching items exist, so their coordinate arrays stay null otherwise.
	    	if(mapDataSource != null)
	    	{
	    		if(mapDataSource.getLegendItems() != null)
	    		{
	    			legItems = mapDataSource.getLegendItems();
	    			legAreaDesc = m_chart.getLegendDesc().getLegendImageMapAreaDesc();
	    			legCoords = legAreaDesc.getCoords();
	    			legShape = EmChartImageMapBean.getImageMapShape(legAreaDesc.getShape());
	    		}
	    		if(mapDataSource.getAxisItems() != null)
	    		{
	    			axisItems = mapDataSource.getAxisItems();
	    			axisAreaDesc = m_chart.getStringAxisImageMapAreaDesc();
	    			axisCoords = axisAreaDesc.getCoords();
	    			axisShape = EmChartImageMapBean.getImageMapShape(axisAreaDesc.getShape());
	    		}
	    	}
	    	
	        // Double objects are needed here so that null points can be skipped, in the same way
	        // getData skips them in numeric mode.
	        Double [][] dataByColumn = 
	            ((bean.getDataSource().getChartDataSource()).getDataObjectsByColumn(dataByKeys));

	    	int numColumns = (bean.getDataSource().getChartDataSource()).getColumnCount();
	    	
	    	EmChartImageMapItem[][] mapItems = null;
	        if(mapDataSource != null)
	        	mapItems = mapDataSource.getDataItems();
	    	    	
	    	for(int i=0; i<numColumns; ++i)
	    	{    		
	    		ChartColumn column = bean.getDataSource().getChartDataSource().getColumn(i);
	    		column.getNameInMap();
	    		Double seriesData[] = dataByColumn[i];		
	            
	            // Each series has its own area descriptor with one coordinate set per drawn point.
	            ImageMapAreaDesc imAreaDesc = m_chart.getSeriesImageMapAreaDesc(column.getName());
	            String imShape = EmChartImageMapBean.getImageMapShape(imAreaDesc.getShape());
	            int imCoords[][] = imAreaDesc.getCoords();
	            
	            // Legend coordinates are indexed by column, so column i gets the legend area i.
	            if(legCoords != null && legCoords[i] != null)
	            	EmChartImageMapBean.addArea(buf, legCoords[i], legShape, legItems, i);
	            
	            int yCount = 0;
	            for(int j=0; j<seriesData.length; ++j)
	            {
	            	// Now for x axis coordinates
	        		ChartDataByKey dbk = (ChartDataByKey) dataByKeys.elementAt(j);
	            	// Axis areas are indexed by row and are emitted only during the first column,
	            	// so each appears once.
	            	if(i == 0)
	            	{
		            	if(axisCoords != null && axisCoords[j] != null)
		            		EmChartImageMapBean.addArea(buf, axisCoords[j], axisShape, axisItems, j);
	            	}
	            	// Null values produce no area and do not advance yCount, so imCoords[yCount]
	            	// stays paired with the points that were actually drawn.
	            	if(seriesData[j] != null)
	            	{
	            		EmChartImageMapItem mapEntry = null;
	            		String altText = null;
	            		String hrefText = null;
	            		try
	            		{
	            			// With orientation 0 the row index is reversed: with 4 keys, row 0
	            			// reads mapItems[3][i]. An index out of range leaves the point without
	            			// a map item.
	            			if(mapItems!=null)
	            			{
	            				// horizontal orientation lists the keys in reverse order
	            				if( getOrientation() == 0 )
	            					mapEntry = mapItems[seriesData.length -1 - j][i];
	            				else
	            					mapEntry = mapItems[j][i];
	            			}
	            		}
	            		catch (ArrayIndexOutOfBoundsException ar)
	            		{
	            			// Do nothing, mapEntry stays null
	            		}
	            		
	            		// Compute AltText...
	            		if(altIsValue)
	            		{
	            			// Alt text such as "Mon: 5.0" for a single column, or "Mon:CPU: 5.0"
	            			// with several columns.
	            			if (numColumns == 1)
	            			{
	            				altText = dbk.getKey() + ": " + seriesData[j];
	            			}
	            			else
	            			{
		            			altText = dbk.getKey() + ":" + column.getName() + ": " + seriesData[j];
	            			}
	            		}

	            		// Compute HRef
	            		if(mapEntry != null)
	            		{
	            			// A map item with its own description replaces the computed alt text;
	            			// its destination becomes the link.
	            			if(!mapEntry.isDefaultDescription())
	            				altText = mapEntry.getDescription();
	            			hrefText = mapEntry.getDestination();
	            		}
	            		
	                	EmChartImageMapBean.addArea(buf, imCoords[yCount],
	                								imShape, altText, hrefText);
            			++yCount;
	            	}
	            }
	    	}
	    	// endMap closes the buffer and returns the complete map text.
	    	return EmChartImageMapBean.endMap(buf);
	    }
	}
	
	/**
	 * Attaches SVG links to each series: the legend item's destination for the whole series, and
	 * an array with one encoded destination per row. Returns early when either argument is null or
	 * there are no rows.
	 */
	@Override
	protected void substituteSeriesDesc(EmChartImageMapBean mapBean,
			EmChartImageMapDataSource mapDataSource,
			ServletContext servletContext, HttpServletRequest servletRequest)
			throws Exception {
		if(mapBean == null || mapDataSource == null)
			return;
		EmChartBean bean = mapBean.getChartBean();
		
	    // The rows are fetched again here, so the result depends on the data source returning the
	    // same rows as during drawing.
	    Vector dataByKeys = (bean.getDataSource().getChartDataSource()).getData(servletContext, servletRequest);
		if(dataByKeys == null || dataByKeys.size() == 0)
			return;

        (bean.getDataSource().getChartDataSource()).getDataByColumn(dataByKeys);
        
        int numColumns = (bean.getDataSource().getChartDataSource()).getColumnCount();
        
        EmChartImageMapItem[] legItems = null;
        if((mapDataSource != null) && (mapDataSource.getLegendItems() != null))
        	legItems = mapDataSource.getLegendItems();

        EmChartImageMapItem[][] mapItems = null;
        if(mapDataSource != null)
        	mapItems = mapDataSource.getDataItems();
        for(int i=0; i<numColumns; ++i)
        {
        	ChartColumn column = bean.getDataSource().getChartDataSource().getColumn(i);
        	// One entry per row, indexed by row position; unlike substituteImageMap this does not
        	// reverse the order for orientation 0.
        	String seriesHRef[] = new String[dataByKeys.size()];
            for (int j=0; j<dataByKeys.size(); j++)
            {
                ChartDataByKey dbk = (ChartDataByKey) dataByKeys.elementAt(j);
                
                // Series legend link goes to the legend item for this series
                if((legItems != null) && (legItems.length > i))
                {
                	// The legend link is set only when the legend items reach this column's index;
                	// destinations go through encodeChars before they are used as an attribute
                	// value.
                	SVGXLinkDesc svgLinkDesc = new SVGXLinkDesc(XmlPrintWriter.encodeChars(legItems[i].getDestination()));
                    ((((AxisChart)bean.getChart().getChart()))).setSVGAttributesSeries(column.getName(), svgLinkDesc);
                }
                
	            EmChartImageMapItem mapEntry = null;
	            try
	            {
	            	if(mapItems != null)
	            		mapEntry = mapItems[j][i];
	            }
	            catch (ArrayIndexOutOfBoundsException ar)
	            {
	            	// Do nothing, mapEntry stays null
	            }
	            
	            // A missing or out-of-range map item gives an empty link instead of leaving a null
	            // in the array.
	            if(mapEntry != null)
	            	seriesHRef[j] = XmlPrintWriter.encodeChars(mapEntry.getDestination());
	            else
	            	seriesHRef[j] = "";
            }
            // The per-row link array is set on the same series after all rows have been handled.
            SVGXLinkArrayDesc svgSeriesD = new SVGXLinkArrayDesc();
            svgSeriesD.setHRef(seriesHRef);
            ((((AxisChart)bean.getChart().getChart()))).setSVGAttributesSeries(column.getName(), svgSeriesD);            	
        }
	}

    //--------------------------------------------------------------------------
    // private data
    //--------------------------------------------------------------------------

    private boolean  m_stacked;
    /**
     * Starts with no bar labels until setBarLabel is called.
     */
    private int      m_barLabelType = LABEL_NONE;
    /**
     * The three bar width options stay null until set, and null means BarDesc keeps its default.
     */
    private Double   m_barWidthFraction = null;
    private Double   m_barWidth = null;
    private Double   m_barWidthMax = null;
    /**
     * Primary axis bounds; null means the chart chooses the extent.
     */
    private Double   m_axisMin = null;
    private Double   m_axisMax = null;
    private Double   m_yAxisMin2 = null;
    private Double   m_yAxisMax2 = null;
    /**
     * Used only for numeric x keys, where each non-null bound replaces the first or last key.
     */
    private Double   m_xAxisMin = null;
    private Double   m_xAxisMax = null;
    private String   m_xAxisLabel = null;
    private String   m_yAxisLabel = null;
    private String   m_yAxisLabel2 = null;
    private String   m_yAxisPrefix = null;
    private String   m_yAxisSuffix = null;
    private String   m_yAxisPrefix2 = null;
    private String   m_yAxisSuffix2 = null;
    /**
     * Number formats for the two y axes; null leaves the descriptor's format unchanged.
     */
    private NumberFormat  m_yAxisNumberFormat = null;
    private NumberFormat  m_yAxisNumberFormat2 = null;
    private Double  m_yAxisLabelIncrement = null;
    private Double  m_yAxisLabelIncrement2 = null;
    private NumberFormat  m_xAxisNumberFormat = null;
    /**
     * Annotation items as passed to setAnnotations; each one is validated only when drawn.
     */
    private EmChartAnnotationItem[] m_annotations = null;
    /**
     * Created only by the public constructor; most chart calls in this class go through it.
     */
    private AxisChart m_chart;
    /**
     * Either "barChart" or "lineChart", as forced by setChartType.
     */
    private String   m_chartType = "barChart";

    /**
     * Values accepted by setBarLabel(int) and tested in setSeriesBarAttributes.
     */
    public static final int LABEL_NONE       = 1; // no labels
    public static final int LABEL_IN         = 2; // labels inside of bars
    public static final int LABEL_OUT        = 3; // labels outside of bars

    /**
     * Axis identifiers passed to getGridDesc and to setChartAttributes for the axis titles.
     */
    public static final int YAXIS            = 2;
    public static final int XAXIS            = 1;
    
    /**
     * When true, getData takes a marker from m_symbols for each line series.
     */
    protected boolean       m_symbolsAutomatic = false;
    protected ChartSymbolTable m_symbols = null;

    protected boolean m_defaultFill = false;
    /**
     * Fill type read by getData; the default "none" gives unfilled lines.
     */
    protected String m_fill = "none";
    private boolean m_hasYAxis2 = false;
    
}
