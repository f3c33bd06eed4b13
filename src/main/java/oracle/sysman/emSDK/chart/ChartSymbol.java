package oracle.sysman.emSDK.chart;

/**
 * An entry of a ChartSymbolTable: a series marker type, as the chart's line descriptions take
 * it, and whether it has been handed out.
 */
class ChartSymbol
{
  int symbol;
  boolean used = false;

  ChartSymbol(int symbol)
  {
    this.symbol = symbol;
  }
}
