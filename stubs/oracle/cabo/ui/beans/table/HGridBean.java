// Stand-in for the web UI framework's HGridBean: the "hGrid" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.HGridDataProxy;

public class HGridBean extends TableBean
{
  public HGridBean()
  {
  }

  public void setChildBlockSize(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("childBlockSize"), Integer.valueOf(value));
  }

  public void setNodeStamp(UINode child)
  {
    setNamedChild("nodeStamp", child);
  }

  public void setProxy(HGridDataProxy value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("proxy"), value);
  }

  public void setTreeData(DataObject value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("treeData"), value);
  }
}
