package oracle.sysman.emSDK.chart;

import java.awt.Color;

/**
 * An entry of a ChartColorTable: a color and whether it has been handed out.
 */
class ChartColor
{
  Color color;
  boolean used = false;

  ChartColor(Color color)
  {
    this.color = color;
  }
}
