package oracle.sysman.eml.ecm.csa;

import java.awt.Color;
import java.util.ArrayList;

import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;

/**
 * This class is a bean used to store pie chart data
 *
 */
public class PieChartBean  
{
    private ArrayList m_pieChartColors = null;
    private SimpleChartDataSource m_pieChartData = null;
    private EmChartImageMapItem[][] m_pieChartImageMap = null;
    private Color m_pieChartBackgroundColor = null;
    private String m_shortDesc = null;
    
    public PieChartBean()
    {
    }
    
    /**
     * Sets the colors to use in the pie chart
     * @param colors the list of colors to use
     */
    public void setPieChartColors(ArrayList colors)
    {
        m_pieChartColors = colors;
    }
    
    /**
     * Sets the data for the pie chart
     * @param data the pie chart data
     */
    public void setPieChartData(SimpleChartDataSource data)
    {
        m_pieChartData = data;
    }
    
    /**
     * Sets the pie chart image map
     * @param imageMap the array of image map items
     */
    public void setPieChartImageMap(EmChartImageMapItem[][] imageMap)
    {
        m_pieChartImageMap = imageMap;
    }
    
    /**
     * Sets the background color
     * @param color the background color
     */
    public void setPieChartBackgroundColor(Color color)
    {
        m_pieChartBackgroundColor = color;
    }
    
    /** 
     * Gets the pie chart colors
     * @return the pie chart colors
     */
    public ArrayList getPieChartColors()
    {
        return m_pieChartColors;
    }
    
    /** 
     * Gets the pie chart data
     * @return the pie chart data
     */
    public SimpleChartDataSource getPieChartData()
    {
        return m_pieChartData;
    }
    
    /** 
     * Gets the pie chart image map
     * @return the image map for the pie chart
     */
    public EmChartImageMapItem[][] getPieChartImageMap()
    {
        return m_pieChartImageMap;
    }
    
    /** 
     * Gets the background color
     * @return the background color
     */
    public Color getPieChartBackgroundColor()
    {
        return m_pieChartBackgroundColor;
    }
    
    /**
     * Sets the short desc.
     * @param shortDesc the short desc
     */
    public void setShortDesc(String shortDesc)
    {
    	m_shortDesc = shortDesc;
    }
    
    /** 
     * Gets the short desc.
     * @return the short desc
     */
    public String getShortDesc()
    {
        return m_shortDesc;
    }
    
}
