// Stand-in for the web UI framework's CSSUtils: colors to and from CSS.
package oracle.cabo.style.util;

import java.awt.Color;

public class CSSUtils
{
  /** "#rrggbb". */
  public static String getColorValue(Color color)
  {
    return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
  }

  /** "#rgb", "#rrggbb" or "rgb(r,g,b)"; null if none of these. */
  public static Color parseColor(String value)
  {
    if (value == null)
      return null;
    String v = value.trim();
    try
    {
      if (v.startsWith("#") && v.length() == 4)
        return new Color(Integer.parseInt(v.substring(1, 2), 16) * 17, Integer.parseInt(v.substring(2, 3), 16) * 17,
                         Integer.parseInt(v.substring(3, 4), 16) * 17);
      if (v.startsWith("#") && v.length() == 7)
        return new Color(Integer.parseInt(v.substring(1), 16));
      if (v.startsWith("rgb(") && v.endsWith(")"))
      {
        String[] p = v.substring(4, v.length() - 1).split(",");
        return new Color(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
      }
    }
    catch (IllegalArgumentException e)
    {
      return null;
    }
    return null;
  }

  private CSSUtils()
  {
  }
}
