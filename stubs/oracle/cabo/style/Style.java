// Stand-in for the web UI framework's Style: a named set of style properties.
package oracle.cabo.style;

public interface Style
{
  public static final String FONT_FAMILIES_KEY = "fontFamilies";

  public Object getParsedProperty(Object key);
}
