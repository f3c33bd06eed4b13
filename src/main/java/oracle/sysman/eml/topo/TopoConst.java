/*
 * Holds two public string constants, the keys "layout" and "iconSize".
 */
package oracle.sysman.eml.topo;

public class TopoConst
{
  public static final String LAYOUT_KEY = "layout";
  public static final String ICON_SIZE_KEY = "iconSize";
}
