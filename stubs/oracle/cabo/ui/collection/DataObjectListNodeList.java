// Stand-in for the web UI framework's DataObjectListNodeList: one copy of a node (the stamp) per item
// of a data list, each rendered with its item as the current data object.
package oracle.cabo.ui.collection;

import java.io.IOException;
import java.util.Enumeration;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class DataObjectListNodeList implements UINodeList
{
  public DataObjectListNodeList(UINode stamp, DataObjectList data)
  {
    _stamp = stamp;
    _data = data;
  }

  /** data: a binding that gives the list when the page renders. */
  public DataObjectListNodeList(UINode stamp, BoundValue data)
  {
    _stamp = stamp;
    _data = data;
  }

  public int size(RenderingContext context)
  {
    DataObjectList list = _list(context);
    return (list == null) ? 0 : list.getLength();
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    return new Stamped(_list(context).getItem(index));
  }

  private DataObjectList _list(RenderingContext context)
  {
    Object data = (_data instanceof BoundValue) ? ((BoundValue)_data).getValue(context) : _data;
    return (data instanceof DataObjectList) ? (DataObjectList)data : null;
  }

  public void addUINode(UINode node)
  {
    throw new UnsupportedOperationException("the nodes come from the data list");
  }

  public void addUINode(int index, UINode node)
  {
    addUINode(node);
  }

  // The stamp seen with one item as the current data object.
  private class Stamped implements UINode
  {
    Stamped(DataObject item) { _item = item; }

    public String getLocalName() { return _stamp.getLocalName(); }
    public String getNodeID() { return _stamp.getNodeID(); }
    public Enumeration getAttributeNames(RenderingContext c) { return _stamp.getAttributeNames(c); }
    public Object getAttributeValue(RenderingContext c, AttributeKey k) { return _in(c, () -> _stamp.getAttributeValue(c, k)); }
    public int getIndexedChildCount(RenderingContext c) { return _stamp.getIndexedChildCount(c); }
    public UINode getIndexedChild(RenderingContext c, int i) { return _stamp.getIndexedChild(c, i); }
    public Enumeration getChildNames(RenderingContext c) { return _stamp.getChildNames(c); }
    public UINode getNamedChild(RenderingContext c, String n) { return _stamp.getNamedChild(c, n); }

    public void render(RenderingContext c) throws IOException
    {
      DataObject old = c.setCurrentDataObject(_item);
      try { _stamp.render(c); }
      finally { c.setCurrentDataObject(old); }
    }

    private Object _in(RenderingContext c, java.util.function.Supplier<Object> get)
    {
      DataObject old = c.setCurrentDataObject(_item);
      try { return get.get(); }
      finally { c.setCurrentDataObject(old); }
    }

    private final DataObject _item;
  }

  private final UINode _stamp;
  private final Object _data;
}
