package oracle.sysman.emSDK.chart;

import java.awt.Color;

/**
 * One entry of a chart legend: its label, a short description (the chip's alternate text), an
 * optional link destination, and either a color or the URL of a color chip image; with neither,
 * the legend picks a color by the entry's position.
 */
public class ChartLegendEntry
{
  private String m_label;
  private String m_shortDesc;
  private String m_destination;
  private Color m_color;
  private String m_colorChip;

  public ChartLegendEntry(String label, String shortDesc, String destination)
  {
    m_label = label;
    m_shortDesc = shortDesc;
    m_destination = destination;
  }

  public ChartLegendEntry(String label, String shortDesc, String destination, Color color)
  {
    this(label, shortDesc, destination);
    m_color = color;
  }

  public ChartLegendEntry(String label, String shortDesc, String destination, String colorChip)
  {
    this(label, shortDesc, destination);
    m_colorChip = colorChip;
  }

  public String getLabel()
  {
    return m_label;
  }

  public String getShortDesc()
  {
    return m_shortDesc;
  }

  public String getDestination()
  {
    return m_destination;
  }

  public Color getColor()
  {
    return m_color;
  }

  public String getColorChip()
  {
    return m_colorChip;
  }

  /**
   * Replaces the label and the destination.
   */
  public void update(String label, String destination)
  {
    m_label = label;
    m_destination = destination;
  }
}
