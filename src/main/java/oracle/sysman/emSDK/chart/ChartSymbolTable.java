package oracle.sysman.emSDK.chart;

import java.util.Vector;

/**
 * The series markers a chart hands out one per series when symbols are automatic, in table
 * order, like ChartColorTable does with colors.
 */
public class ChartSymbolTable
{
  /** Marker types of the default table, in the order they are handed out. */
  private static final int[] m_defaultSymbols = {1, 2, 3, 4, 5, 6, 7, 8};

  private Vector m_symbols = new Vector();

  public void add(int symbol)
  {
    m_symbols.addElement(new ChartSymbol(symbol));
  }

  /**
   * The first symbol not handed out yet, or null when all are in use.
   */
  public Object get()
  {
    for (int i = 0; i < m_symbols.size(); i++)
    {
      ChartSymbol sym = (ChartSymbol)m_symbols.elementAt(i);
      if (!sym.used)
      {
        sym.used = true;
        return sym;
      }
    }
    return null;
  }

  public static ChartSymbolTable getDefault()
  {
    ChartSymbolTable table = new ChartSymbolTable();
    for (int i = 0; i < m_defaultSymbols.length; i++)
      table.add(m_defaultSymbols[i]);
    return table;
  }
}
