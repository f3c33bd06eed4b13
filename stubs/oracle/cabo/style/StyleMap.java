// Stand-in for the web UI framework's StyleMap: the styles of a look and feel, by name.
package oracle.cabo.style;

public interface StyleMap
{
  public Style getStyleByName(Object styleContext, String name);
}
