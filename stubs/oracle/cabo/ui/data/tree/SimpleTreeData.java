// Stand-in for the web UI framework's SimpleTreeData: a tree node holding its values, its text, whether
// it opens, and its children under "nodes".
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

public class SimpleTreeData extends DictionaryData
{
  public void setText(String text) { put("text", text); }
  public void setExpandable(String expandable) { put("expandable", expandable); }
  public String getExpandable() { return (String)selectValue(null, "expandable"); }
  public void setDestination(String destination) { put("destination", destination); }
  public String getDestination() { return (String)selectValue(null, "destination"); }
  public void setDestinationText(String text) { put("destinationText", text); }
  public void setIcon(String icon) { put("icon", icon); }
  public void setSelected(boolean selected) { put("selected", Boolean.valueOf(selected)); }

  /** The children added, or null before the first. */
  public DataObjectList getChildren() { return (DataObjectList)selectValue(null, "nodes"); }

  public void addChild(SimpleTreeData child)
  {
    _children.addItem(child);
    put("nodes", _children);
  }

  private final ListDataObjectList _children = new ListDataObjectList();
}
