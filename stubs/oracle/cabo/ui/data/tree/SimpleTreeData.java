// Stand-in for the web UI framework's SimpleTreeData: a tree node holding its values, its text, whether
// it opens, and its children under "nodes".
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

public class SimpleTreeData extends DictionaryData
{
  public void setText(String text) { put("text", text); }
  public void setExpandable(String expandable) { put("expandable", expandable); }
  public String getExpandable() { return (String)selectValue(null, "expandable"); }

  public void addChild(SimpleTreeData child)
  {
    _children.addItem(child);
    put("nodes", _children);
  }

  private final ListDataObjectList _children = new ListDataObjectList();
}
