package oracle.sysman.emSDK.chart;

import java.awt.Color;

/**
 * A threshold drawn on a chart: a labeled value with the color and width of its line, of type
 * "warningThreshold", "criticalThreshold" or another name. It is drawn in the main chart, whose
 * sub chart name is "".
 */
public class ChartThreshold
{
  private String m_label;
  private double m_value;
  private Color m_color;
  private int m_width;
  private String m_type;
  private final String m_subChart = "";

  public ChartThreshold(String label, double value, Color color, int width, String type)
  {
    m_label = label;
    m_value = value;
    m_color = color;
    m_width = width;
    m_type = type;
  }

  public String getLabel()
  {
    return m_label;
  }

  public double getValue()
  {
    return m_value;
  }

  public Color getColor()
  {
    return m_color;
  }

  public int getWidth()
  {
    return m_width;
  }

  public boolean isWarning()
  {
    return "warningThreshold".equals(m_type);
  }

  public boolean isCritical()
  {
    return "criticalThreshold".equals(m_type);
  }

  public String getSubChart()
  {
    return m_subChart;
  }
}
