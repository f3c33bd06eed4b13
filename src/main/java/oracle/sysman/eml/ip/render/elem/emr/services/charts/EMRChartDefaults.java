/*
 * Holds default chart settings (size, grid, time band, threshold bands and lines, series, legend,
 * axes, markers, titles and footnote) as public, mutable fields with no methods. Each instance
 * gets fresh copies of the instance fields, so changing one object's defaults leaves other
 * instances untouched. Only the static colors array is shared by every instance.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.charts;

import java.awt.Color;
import java.awt.Font;

/** The Default settings for Auto generate chart*/
public class EMRChartDefaults  {
  
  public int m_chartWidth = 458;
  public int m_chartHeight = 230;
  public int m_graphType = 1;
  public Color m_gridColor = new Color(235,241,250);
  public int m_gridStyle = 2;
  public int m_gridLineWidth = 1;
  public Color m_plotBackground = Color.white;
  public Color m_plotEdgeColor = Color.white;
  public Color m_chartEdgeColor = Color.white;
  public Color m_background = Color.white;
  public Color m_timeBandColor = new Color(255,83,83);
  public Color m_timeBandEdgeColor  = new Color(255,83,83);
  public int m_timeBandState = 0 ;
  public Color m_upperWarningColor = new Color(238, 238, 183);
  public Color m_lowerWarningColor = new Color(255,255,224);
  /**
   * The fourth argument is alpha on a 0 to 255 scale, so 50 makes this band about 20% opaque and
   * lets the plot show through.
   */
  public Color m_lowerCriticalColor = new Color(255,0,0,50);
  public Color m_upperCriticalColor = new Color(183, 72, 72, 50);
  public int m_warningThresholdLineStyle = 2;
  /**
   * An alpha of 255 makes this line colour fully opaque, unlike the translucent critical bands
   * above.
   */
  public Color m_warningThresholdLineColor = new Color(120,120,120,255);
  public int m_criticalThresholdLineStyle = 2;
  public Color m_criticalThresholdLineColor = new Color(120,120,120,255);
  public int m_warningThresholdLineWidth =1;
  public int m_criticalThresholdLineWidth =1;
  public Color m_seriesColor = new Color(90, 130, 215);
  public int m_seriesLineWidth = 2;
  public int m_lineStyle = 1 ;
  public Font m_legendFont = new Font("Arial",Font.PLAIN,14);
  public Color m_legendBackground = Color.white;
  public int m_legendPosition = 4;
  public Color m_legendForeColor = Color.darkGray;
  public Color m_legendEdgeColor = Color.white;
  public Font m_axisLabelFont = new Font("Arial",Font.PLAIN, 11);
  /**
   * Each darker() call scales the RGB components by 0.7 and truncates, so lightGray's 192 becomes
   * 134, then 93, then 65.
   */
  public Color m_axisLabelColor = Color.lightGray.darker().darker().darker();
  public int m_axisLabelPosition = 0 ;
  public int m_axisLabelJustify = 1;
  public Color m_axisColor = Color.lightGray.darker();
  public int m_xLabelCount = 5;
  public int m_yLabelCount = 4;
  public double m_xLabelStart = 0.5 ;
  public int m_yMaxFractionDigits = 2 ;
  public int m_yMinFractionDigits = 2 ;
  public Color m_axisTitleColor = Color.lightGray.darker().darker();
  public Font m_axisTitleFont = new Font("Arial", Font.PLAIN, 12);
  public int m_markerType = 3;
  public Color m_markerColor = new Color(0 , 80, 255, 170);
  public double m_markerScale = 1.5;
  public Color m_titleColor = Color.darkGray;
  public Font m_titleFont = new Font("Verdana" ,Font.BOLD,16);
  public int m_titleAlignment = 1;
  public Color m_subTitleColor = Color.darkGray;
  public Font m_subTitleFont = new Font("Arial", Font.PLAIN, 12);
  public int m_subTitleAlignment = 1;
  public Color m_footnoteColor = Color.lightGray.darker();
  public Font m_footnoteFont = new Font("Arial", Font.PLAIN, 10);
  public int m_footnoteAlignment = 0;

  /**
   * This array is static and mutable, so replacing an element changes it for every user of the
   * class at once.
   */
  public static Color[] colors = { Color.black, Color.blue,Color.cyan,
                            Color.darkGray,Color.gray, Color.green,
                            Color.lightGray, Color.magenta, Color.orange,
                            Color.pink, Color.red, Color.white, Color.yellow};
}
