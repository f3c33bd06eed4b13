/*
 * Hands out chart colors from an ordered list in which each entry is marked used or free, and maps
 * fixed state, band and line names to set colors. get takes the first free entry and marks it
 * used, release frees matching entries, and reset frees all of them. getDefault fills a table from
 * the 30-color palette, and getCustom fills one from the Color elements of a list. Color-chip
 * strings made by ChartRenderer are cached per table. getColorFromString turns a known name into
 * its color and hands any other string to the CSS parser.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import oracle.cabo.style.util.CSSUtils;

import org.apache.log4j.Category;

public class ChartColorTable
{
  private static final Category s_log = Category.getInstance(ChartColorTable.class);

  /**
   * Holds two kinds of keys in one map: Color objects for single chips, and concatenated color
   * strings for overlay chips. Failed lookups are never stored, so they are retried on the next
   * call.
   */
  private HashMap chipTable = new HashMap();
  /**
   * Holds ChartColor entries in insertion order, and that order decides which color get returns
   * next.
   */
  private Vector m_colors = new Vector();

  public static final String STATE_COLOR_UP = "upColor";
  public static final String STATE_COLOR_WARNING = "warningColor";
  public static final String STATE_COLOR_DOWN = "downColor";
  public static final String STATE_COLOR_BLACKOUT = "blackoutColor";
  public static final String STATE_COLOR_ERROR = "errorColor";
  public static final String STATE_COLOR_AGENTDOWN = "agentDownColor";
  public static final String STATE_COLOR_UNREACHABLE = "unreachableColor";
  public static final String STATE_COLOR_STATUSPENDING = "statusPendingColor";
  public static final String STATE_COLOR_UNKNOWN = "unknownColor";
  
  public static final String GRID_COLOR = "gridColor";
  public static final String WARNING_BAND_COLOR = "warningBandColor";
  public static final String CRITICAL_BAND_COLOR = "criticalBandColor";
  public static final String WARNING_LINE_COLOR = "warningLineColor";
  public static final String CRITICAL_LINE_COLOR = "criticalLineColor";
  public static final String LINK_COLOR = "linkColor";

  private static final Color cSTATE_COLOR_UP = new Color(0,204,0);
  private static final Color cSTATE_COLOR_WARNING = new Color(255, 246, 94);
  private static final Color cSTATE_COLOR_DOWN = new Color (255,51,0);
  private static final Color cSTATE_COLOR_BLACKOUT = new Color(79, 79, 79);
  private static final Color cSTATE_COLOR_ERROR = new Color (153,153,0);
  private static final Color cSTATE_COLOR_AGENTDOWN = new Color(204,204,153);
  private static final Color cSTATE_COLOR_UNREACHABLE = new Color (0,153,204);
  private static final Color cSTATE_COLOR_STATUSPENDING = new Color (0,153,153);
  private static final Color cSTATE_COLOR_UNKNOWN = new Color (208,208,208);

  private static final Color cGRID_COLOR = new Color(204,204,102);
  private static final Color cWARNING_BAND_COLOR = new Color(255,255,226);
  private static final Color cCRITICAL_BAND_COLOR = new Color(255,220,220);
  private static final Color cWARNING_LINE_COLOR = new Color(255,255,0);
  private static final Color cCRITICAL_LINE_COLOR = new Color(255,153,153);
  private static final Color cLINK_COLOR = new Color(102,51,0);
  
  /**
   * Thirty colors that getDefault adds in this order, so the first get on a default table returns
   * the first entry.
   */
  private static final Color [] m_palette = new Color[]
  {
    new Color(51,102,204), 
    new Color(153,204,204), 
    new Color(153,153,51),
    new Color(102,102,153),
    new Color(204,153,51),
    new Color(0,102,102),
    new Color(51,153,255),
    new Color(153,51,0),
    new Color(204,204,153),
    new Color(102,102,102),
    new Color(255,204,102),
    new Color(102,153,204),
    new Color(102,51,102),
    new Color(153,153,204),
    new Color(204,204,204),
    new Color(102,153,153),
    new Color(204,204,102),
    new Color(204,102,0),
    new Color(153,153,255),
    new Color(0,102,204),
    new Color(153,204,255),
    new Color(153,153,153),
    new Color(255,204,0),
    new Color(0,153,153),
    new Color(153,204,51),
    new Color(255,153,0),
    new Color(153,153,102),
    new Color(102,204,204),
    new Color(51,153,102),
    new Color(204,204,51)
  };

  /**
   * Alpha 128 makes the band about half see-through. The edge color is a darker shade of the same
   * color.
   */
  public static final Color TIME_BAND_COLOR = new Color(230, 230, 230, 128);
  public static final Color TIME_BAND_EDGE_COLOR = TIME_BAND_COLOR.darker();
  
  public void add(Color color)
  {
    m_colors.addElement(new ChartColor(color));
  }
  
  /**
   * Scans from the start each time. For example, after two gets on a default table, the third get
   * returns the third palette color. When every entry is used, black is returned without being
   * recorded, so later calls keep returning black until a release or reset.
   */
  public Color get()
  {
    for (int i = 0; i < m_colors.size(); i++)
    {
      ChartColor chtColor = (ChartColor)m_colors.elementAt(i);
      if (!chtColor.used)
      {
        chtColor.used = true;
        return chtColor.color;
      }
    }
    
    // No more colors, just return black
    return Color.black;
  }
  
  /**
   * Frees every entry, so the next get starts again at the first color.
   */
  public void reset()
  {
    for (int i = 0; i < m_colors.size(); i++)
    {
      ChartColor chtColor = (ChartColor)m_colors.elementAt(i);
      chtColor.used = false;
    }
  }
  
  /**
   * Reads by position without changing the used mark. An index outside the list makes
   * Vector.elementAt throw.
   */
  public Color peek(int i)
  {
    return ((ChartColor)m_colors.elementAt(i)).color;
  }
  
  /**
   * Compares by reference, so only the same Color instance the table holds is freed; an equal but
   * separate Color object frees nothing. Every entry holding that instance is freed, which matters
   * when a custom list repeats a color.
   */
  public void release(Color color)
  {
    for (int i = 0; i < m_colors.size(); i++)
    {
      ChartColor chtColor = (ChartColor)m_colors.elementAt(i);
      if (chtColor.color == color)
      {
        chtColor.used = false;
      }
    }
  }
    
  /**
   * Elements that are not Colors are skipped. Duplicates are kept as separate entries, each marked
   * used on its own.
   */
  public static ChartColorTable getCustom(ArrayList colors)
  {
    ChartColorTable customTable = new ChartColorTable();
    for(int i = 0; i < colors.size(); i++)
    {
      if(colors.get(i) instanceof Color)
      {
        customTable.add((Color)colors.get(i));
      }
    }
    return customTable;
  }
  
  public static ChartColorTable getDefault()
  {
    ChartColorTable defaultTable = new ChartColorTable();
    for (int i = 0; i < m_palette.length; i++)
    {
      defaultTable.add(m_palette[i]);
    }
    return defaultTable;
  }

  public String getColorChip(int index)
  {
    return getColorChip(peek(index));
  }
  
  /**
   * Computes the chip once per Color and caches it. If the renderer throws, the error is logged
   * and null is returned.
   */
  public String getColorChip(Color color)
  {
    String chip = (String)chipTable.get(color);
    if (chip == null)
    {
      try
      {
        chip = ChartRenderer.getColorChip(color);
        chipTable.put(color, chip);
      }
      catch(Exception e)
      {
        s_log.error(e);
      }
    }
    return chip;
  }

  /**
   * The inner color is the outer color darkened twice. The cache key joins the two colors'
   * toString texts, so it cannot clash with the Color keys used for single chips.
   */
  public String getOverlayColorChip(int outIndex)
  {
    Color outerColor = peek(outIndex);
    Color innerColor = outerColor.darker().darker();
    String key = outerColor.toString() + innerColor.toString();
    String chip = (String)chipTable.get(key);
    if (chip == null)
    {
      try
      {
        chip = ChartRenderer.getColorChip(outerColor, innerColor);
        chipTable.put(key, chip);
      }
      catch (Exception e)
      {
        s_log.error(e);
      }
    }
    return chip;
  }

  /**
   * Names match exactly and case-sensitively, and null gives null. Any other string, including a
   * differently cased name, goes to CSSUtils.parseColor.
   */
  public static Color getColorFromString(String color)
  {
    if(color == null)
      return null;
    else if (color.compareTo(STATE_COLOR_UP) == 0)
      return(cSTATE_COLOR_UP);
    else if (color.compareTo(STATE_COLOR_WARNING) == 0)
      return(cSTATE_COLOR_WARNING);
    else if ( color.compareTo(STATE_COLOR_DOWN) == 0)
      return(cSTATE_COLOR_DOWN);
    else if (color.compareTo(STATE_COLOR_BLACKOUT) == 0)
      return(cSTATE_COLOR_BLACKOUT);
    else if (color.compareTo(GRID_COLOR) == 0)
      return(cGRID_COLOR);
    else if (color.compareTo(STATE_COLOR_ERROR) == 0)
      return(cSTATE_COLOR_ERROR);
    else if (color.compareTo(STATE_COLOR_AGENTDOWN) == 0)
      return(cSTATE_COLOR_AGENTDOWN);
    else if (color.compareTo(STATE_COLOR_UNREACHABLE) == 0)
      return(cSTATE_COLOR_UNREACHABLE);
    else if (color.compareTo(STATE_COLOR_STATUSPENDING) == 0)
      return(cSTATE_COLOR_STATUSPENDING);
    else if (color.compareTo(STATE_COLOR_UNKNOWN) == 0)
      return(cSTATE_COLOR_UNKNOWN);
    else if (color.compareTo(WARNING_BAND_COLOR) == 0)
      return(cWARNING_BAND_COLOR);
    else if (color.compareTo(CRITICAL_BAND_COLOR) == 0)
      return(cCRITICAL_BAND_COLOR);
    else if (color.compareTo(WARNING_LINE_COLOR) == 0)
      return(cWARNING_LINE_COLOR);
    else if (color.compareTo(CRITICAL_LINE_COLOR) == 0)
      return(cCRITICAL_LINE_COLOR);
    else if (color.compareTo(LINK_COLOR) == 0)
      return(cLINK_COLOR);
    else
    {
      Color c = CSSUtils.parseColor(color);
      return(c);
    }
  }

}
