// Stand-in for the web UI framework's StyleConstants: where a rendering context keeps its StyleMap.
package oracle.cabo.style;

public interface StyleConstants
{
  public static final String STYLE_MAP_PROPERTY = "styleMap";
}
